package com.ats.android.qassim.stub;

/** The stand-in server's paths for the academic area. */
final class AcademicRoutes {

    private AcademicRoutes() {
    }

    static void register(StandInServer server) {
    }
}
