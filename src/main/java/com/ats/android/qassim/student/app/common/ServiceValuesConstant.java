package com.ats.android.qassim.student.app.common;

public class ServiceValuesConstant {
    /*********************************
     *       Register  Services      *
     *********************************/

    public static final int OFFERED = 103;
    public static final int ATTEMPTED = 102;
    public static final int ADD_DROP = 104;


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


    public static final int LOANS = 135;
    public static final int VERIFY_STUDENT_IDENTITY = 489;


}
