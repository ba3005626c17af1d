package com.ats.android.qassim.stub;

/** The stand-in server's paths for the personal area. */
final class PersonalRoutes {

    private PersonalRoutes() {
    }

    static void register(StandInServer server) {
    }
}
