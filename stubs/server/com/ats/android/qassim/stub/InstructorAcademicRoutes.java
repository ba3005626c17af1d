package com.ats.android.qassim.stub;

/** The stand-in server's paths for the instructor absences, marks, section lists, SMS, e-mail and petitions. */
final class InstructorAcademicRoutes {

    private InstructorAcademicRoutes() {
    }

    static void register(StandInServer server) {
    }
}
