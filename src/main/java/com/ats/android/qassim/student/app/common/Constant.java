/*
 * Mutable static values shared across the app: credit-hour totals, pending and attempted course
 * lists, add/drop button flags, GPA text, version numbers and actor type codes.
 */
package com.ats.android.qassim.student.app.common;

import com.ats.android.qassim.student.app.entity.registration.adddrop.AttemptedCoursesEntity;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    public final static String SENDER_ID = "183850314336";
    public static int TOTAL_ATTEMPTED_HOURS = 0;
    public static int TOTAL_HOURS_AFTER_CONFIRMATION = 0;

    public static List<AttemptedCoursesEntity> LIST_OF_PENDING_COURSES = new ArrayList<>();
    public static List<AttemptedCoursesEntity> LIST_OF_ATTEMPTED_COURSES = new ArrayList<>();

    /**
     * Set to true by ServicesLoaderSinglton.validateAddDropButtonsService when the matching
     * registration service is enabled.
     */
    public static boolean VALIDATE_BUTTON_ADD = false;
    public static boolean VALIDATE_BUTTON_DELETE = false;
    public static boolean VALIDATE_BUTTON_DELETE_ALL = false;

    public static boolean VALIDATE_BUTTON_UPDATE = false;

    public static String STUDENT_GPA;

    public static int AUTH_ASCII_LETTER_CODE = 108;
    public static double dbLastversion = 0;
    public static double lastVersion = 5.0;


    /**
     * actorType is compared with the stored user's actor type to pick the student or instructor
     * service mapping.
     */
    public enum ACTOR_TYPE {
        STUDENT(1),
        INSTRUCTOR(14);


        public int actorType;

        ACTOR_TYPE(int actorType) {
            this.actorType = actorType;
        }
    }
}
