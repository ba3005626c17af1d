package com.ats.android.qassim.stub;

/** The stand-in server's paths for the instructor profile, schedule, messages, password, exams and identity checks. */
final class InstructorRoutes {

    private InstructorRoutes() {
    }

    static void register(StandInServer server) {
    }
}
