/*
 * Numeric service IDs, grouped by area. loadEnableServices in ServicesLoaderSinglton parses each
 * ServicesEntity ID and switches on these values to pick a category letter and a description.
 */
package com.ats.android.qassim.student.app.common;

/**
 * Values must stay compile-time constants and distinct within each actor's branch, because they
 * are used as switch case labels there; two equal labels in one switch will not compile.
 */
public class ServiceValuesConstant {
    /*********************************
     *       Register  Services      *
     *********************************/

    public static final int OFFERED = 103;
    public static final int ATTEMPTED = 102;
    public static final int ADD_DROP = 104;


    /**
     * The registration action IDs 202 to 205 are not switched on. validateAddDropButtonsService
     * compares service IDs against the same numbers written as string literals, so a change here
     * must be repeated there.
     */
    public static final int REGISTRATION_ADD = 202;
    public static final int REGISTRATION_UPDATE=203;
    public static final int REGISTRATION_DELETE=204;
    public static final int REGISTRATION_DELETE_ALL=205;



    /*********************************
     *       Academic  Services      *
     *********************************/

    public static final int ACADEMIC_TRANSACTION = 105;
    public static final int TRANSCRIPT = 116;
    public static final int RESULTS = 106;
    public static final int ENTERED_ACADEMIC_TRANSACTIONS = 127;
    public static final int REQUEST_MAJOR_CHANGE = 128;

    /*********************************
     *       Credits  Services       *
     *********************************/

    public static final int TAKEN = 110;
    public static final int REMAINING = 111;

    /*********************************
     *       Discipline  Services       *
     *********************************/
    public static final int REWARDS = 113;
    public static final int ABSENCES=108;
    public static final int PUNISHMENT = 112;


    /*********************************
     *       Instructor  Services       *
     *********************************/

    public static final int STUDENT_INFORMATION = 129;
    /**
     * STUDENT_INFORMATION, STUDENT_MARK_EXPECTED and STUDENT_PETITION sit under the instructor
     * heading, yet loadEnableServices maps them only in the student branch.
     */
    public static final int STUDENT_MARK_EXPECTED = 178;
    public static final int STUDENT_PETITION = 248;

    /*********************************
     *       Other   Services       *
     *********************************/

    public static final int STUDENT_DISCLAIMER = 147;
    public static final int COURSE_WITHDRAWAL = 151;
    public static final int FINAL_EXAM_SCHEDULE = 154;
    public static final int ATM_REQUEST = 194;
    public static final int STUDENT_SHOW_MESSAGES = 160;
    public static final int STUDENT_ID_CARD = 130;
    public static final int VOTING = 161;
    public static final int SETTINGS = 162;
    public static final int NOTIFICATION_HISTORY = 163;


    /**
     * LOANS is mapped in the student branch; the IDs from 480 to 491 that follow are mapped only
     * in the instructor branch.
     */
    public static final int LOANS = 135;
    public static final int VERIFY_STUDENT_IDENTITY = 489;
    public static final int INSTRUCTOR_INFORMATION = 480;
    public static final int INSTRUCTOR_SCHEDULE = 481;
    public static final int STAFF_SHOW_MESSAGES = 482;
    public static final int INSTRUCTOR_SETTINGS = 483;
    public static final int INSTRUCTOR_FINAL_EXAMS = 484;
    public static final int INSERT_ABSENCES = 485;
    public static final int INSERT_MARKS = 486;
    public static final int SECTIONS_LIST = 487;
    public static final int SEND_SMS = 488;
    public static final int SEND_EMAIL = 490;
    public static final int STAFF_PETITION = 491;


}
