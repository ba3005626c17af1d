package com.ats.android.qassim.stub;

/** The stand-in server's paths for the requests area. */
final class RequestsRoutes {

    private RequestsRoutes() {
    }

    static void register(StandInServer server) {
    }
}
