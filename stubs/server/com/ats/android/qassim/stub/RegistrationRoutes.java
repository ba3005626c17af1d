package com.ats.android.qassim.stub;

/** The stand-in server's paths for the registration area. */
final class RegistrationRoutes {

    private RegistrationRoutes() {
    }

    static void register(StandInServer server) {
    }
}
