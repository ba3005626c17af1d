/*
 * Turns a list of ServicesEntity records into EnableServiceEntity items that callers can filter by
 * category. getInstance creates one shared instance and binds it to the first Context and to a
 * UserSession built from it. loadEnableServices must run before getEnabledServices, because it
 * fills the list that getEnabledServices filters; until then that list is empty. Each load reads
 * the stored actor type and maps every service ID to a category letter ('r', 'a' or 'p') and a
 * description from a string array. validateAddDropButtonsService separately raises the add/drop
 * button flags in Constant from the services stored in UserSession.
 */
package com.ats.android.qassim.student.app.common;

import android.content.Context;

import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.entity.login.ServicesEntity;

import java.util.ArrayList;
import java.util.List;

public class ServicesLoaderSinglton {
    /**
     * Static and assigned only on the first getInstance call. Later calls ignore their Context, so
     * the instance stays bound to the first one passed.
     */
    private static UserSession userPref;
    private static Context mContext;

    /**
     * Description tables reloaded from resources on every loadEnableServices call. The student
     * table must hold at least 26 entries (indices 0 to 25) and the instructor table at least 12
     * (0 to 11), or the matching case throws ArrayIndexOutOfBoundsException.
     */
    private String[] servicesArrayStudent;
    private String[] servicesArrayInstructor;


    /**
     * Result of the last loadEnableServices call, one entry per input service in input order;
     * getEnabledServices filters it.
     */
    private List<EnableServiceEntity> listOfEnabledServices = new ArrayList<EnableServiceEntity>();


    private ServicesLoaderSinglton() {
    }

    private static ServicesLoaderSinglton servicesSinglton;

    /**
     * Synchronized lazy creation, so concurrent first calls still build a single instance.
     */
    public synchronized static ServicesLoaderSinglton getInstance(Context context) {
        if (servicesSinglton == null) {
            servicesSinglton = new ServicesLoaderSinglton();
            mContext = context;
            userPref = new UserSession(mContext);
        }

        return servicesSinglton;
    }

    /**
     * Returns a new list of the entries whose category letter equals categoryType and whose enable
     * flag is true, in load order. For example, after a student load 'r' can yield only ATTEMPTED,
     * OFFERED, ADD_DROP and RESULTS, and only those that are enabled; after an instructor load no
     * entry has 'r', so the result is empty.
     */
    public List<EnableServiceEntity> getEnabledServices(char categoryType) {
        List<EnableServiceEntity> filterdList = new ArrayList<EnableServiceEntity>();
        for (EnableServiceEntity tempService : listOfEnabledServices) {

            // Compared with ==, so case matters: 'R' matches nothing.
            if (tempService.getCategoryType() == categoryType && tempService.isEnable()) {
                filterdList.add(tempService);
            }
        }
        return filterdList;
    }


    /**
     * Rebuilds the list and returns it. The enabled flag and the service ID are both parsed with
     * Integer.parseInt, so a null or non-numeric value throws NumberFormatException and stops the
     * load with the list only partly filled.
     */
    public List<EnableServiceEntity> loadEnableServices(List<ServicesEntity> listofServices) {

        servicesArrayStudent = mContext.getResources().getStringArray(R.array.services_array_student);
        servicesArrayInstructor = mContext.getResources().getStringArray(R.array.services_array_instructor);

        // The list is replaced, not cleared, so a list returned by an earlier call keeps its old
        // contents.
        listOfEnabledServices = new ArrayList<EnableServiceEntity>();
        EnableServiceEntity tempService = null;

        // An empty input yields an empty result, after which getEnabledServices returns nothing
        // for any category; a null input throws NullPointerException here.
        for (ServicesEntity tempEntity : listofServices) {
            tempService = new EnableServiceEntity();
            // Only a value that parses to exactly 1 enables the service; 0, 2 or -1 all give
            // false.
            tempService.setEnable((Integer.parseInt(tempEntity.getEnabled()) == 1) ? true : false);

            // Parsed once for the switch; each case parses the same ID again for setServiceIndex
            // and gets the same number.
            int serviceId = Integer.parseInt(tempEntity.getServiceId());
            // The actor type is read from UserSession on every iteration and compared with the two
            // Constant.ACTOR_TYPE codes; any other value skips both switches.
            if (userPref.retrieveAliveUserDataActorType() == Constant.ACTOR_TYPE.STUDENT.actorType) {
                // Each case sets the category letter, a description from servicesArrayStudent, and
                // setServiceIndex with the service ID itself rather than the array position.
                // Worked case: ID "106" with enabled "1" becomes RESULTS, with category 'r',
                // description servicesArrayStudent[17], index 106 and enable true.
                switch (serviceId) {
                    // Student categories: 'r' for ATTEMPTED, OFFERED, ADD_DROP and RESULTS; 'p'
                    // for STUDENT_INFORMATION, ABSENCES, PUNISHMENT, REWARDS,
                    // STUDENT_SHOW_MESSAGES, STUDENT_ID_CARD, VOTING, SETTINGS and
                    // NOTIFICATION_HISTORY; 'a' for the remaining thirteen.
                    case ServiceValuesConstant.ATTEMPTED:

                        tempService.setCategoryType('r');
                        tempService.setServiceDesc(servicesArrayStudent[14]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.OFFERED:

                        tempService.setCategoryType('r');
                        tempService.setServiceDesc(servicesArrayStudent[15]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.ADD_DROP:

                        tempService.setCategoryType('r');
                        tempService.setServiceDesc(servicesArrayStudent[16]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.ACADEMIC_TRANSACTION:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayStudent[6]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.RESULTS:

                        tempService.setCategoryType('r');
                        tempService.setServiceDesc(servicesArrayStudent[17]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.STUDENT_INFORMATION:

                        tempService.setCategoryType('p');
                        tempService.setServiceDesc(servicesArrayStudent[4]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.REQUEST_MAJOR_CHANGE:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayStudent[11]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.ENTERED_ACADEMIC_TRANSACTIONS:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayStudent[10]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.TAKEN:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayStudent[7]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.REMAINING:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayStudent[8]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;

                    case ServiceValuesConstant.TRANSCRIPT:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayStudent[9]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.STUDENT_DISCLAIMER:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayStudent[12]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.ABSENCES:

                        tempService.setCategoryType('p');
                        tempService.setServiceDesc(servicesArrayStudent[0]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.PUNISHMENT:

                        tempService.setCategoryType('p');
                        tempService.setServiceDesc(servicesArrayStudent[1]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.REWARDS:

                        tempService.setCategoryType('p');
                        tempService.setServiceDesc(servicesArrayStudent[2]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.STUDENT_SHOW_MESSAGES:

                        tempService.setCategoryType('p');
                        tempService.setServiceDesc(servicesArrayStudent[3]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.STUDENT_ID_CARD:

                        tempService.setCategoryType('p');
                        tempService.setServiceDesc(servicesArrayStudent[5]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.VOTING:

                        tempService.setCategoryType('p');
                        tempService.setServiceDesc(servicesArrayStudent[13]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.SETTINGS:

                        tempService.setCategoryType('p');
                        // SETTINGS and NOTIFICATION_HISTORY use indices 24 and 25, the highest in
                        // the student table, which fixes its minimum length at 26.
                        tempService.setServiceDesc(servicesArrayStudent[24]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.NOTIFICATION_HISTORY:

                        tempService.setCategoryType('p');
                        tempService.setServiceDesc(servicesArrayStudent[25]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.LOANS:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayStudent[18]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.ATM_REQUEST:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayStudent[19]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.STUDENT_PETITION:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayStudent[20]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.COURSE_WITHDRAWAL:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayStudent[21]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.FINAL_EXAM_SCHEDULE:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayStudent[22]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.STUDENT_MARK_EXPECTED:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayStudent[23]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;

                }
            } else if (userPref.retrieveAliveUserDataActorType() == Constant.ACTOR_TYPE.INSTRUCTOR.actorType) {
                // Instructor services use indices 0 to 11 of servicesArrayInstructor in case
                // order. The first four (information, schedule, staff messages, settings) get 'p'
                // and the other eight get 'a', so none gets 'r'.
                switch (serviceId) {
                    case ServiceValuesConstant.INSTRUCTOR_INFORMATION:

                        tempService.setCategoryType('p');
                        tempService.setServiceDesc(servicesArrayInstructor[0]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.INSTRUCTOR_SCHEDULE:

                        tempService.setCategoryType('p');
                        tempService.setServiceDesc(servicesArrayInstructor[1]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.STAFF_SHOW_MESSAGES:

                        tempService.setCategoryType('p');
                        tempService.setServiceDesc(servicesArrayInstructor[2]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.INSTRUCTOR_SETTINGS:

                        tempService.setCategoryType('p');
                        tempService.setServiceDesc(servicesArrayInstructor[3]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.INSTRUCTOR_FINAL_EXAMS:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayInstructor[4]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.VERIFY_STUDENT_IDENTITY:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayInstructor[5]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.INSERT_ABSENCES:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayInstructor[6]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.INSERT_MARKS:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayInstructor[7]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.SECTIONS_LIST:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayInstructor[8]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.SEND_SMS:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayInstructor[9]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.SEND_EMAIL:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayInstructor[10]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                    case ServiceValuesConstant.STAFF_PETITION:

                        tempService.setCategoryType('a');
                        tempService.setServiceDesc(servicesArrayInstructor[11]);
                        tempService.setServiceIndex(Integer.parseInt(tempEntity.getServiceId()));
                        break;
                }
            }

            // Added whether or not a case matched. An unmatched ID, or an unknown actor type,
            // leaves an entry with only its enable flag set, so the output has exactly as many
            // entries as the input, duplicates included.
            listOfEnabledServices.add(tempService);
        }

        // The caller receives the same list object that getEnabledServices later filters, so
        // changes made through this reference show up there too.
        return listOfEnabledServices;
    }




    /**
     * Raises Constant.VALIDATE_BUTTON_ADD, UPDATE, DELETE and DELETE_ALL for stored services 202,
     * 203, 204 and 205 whose enabled value is exactly "1". It only ever assigns true, so a flag
     * set by an earlier call stays true even if that service is later disabled.
     */
    public void validateAddDropButtonsService()
    {
        // Reads the list stored in UserSession rather than listOfEnabledServices, so it gives the
        // same result whether or not loadEnableServices has run.
        for(ServicesEntity temEntity:userPref.retrieveServicesList()) {

            // Both fields are compared as strings with equals, so a value with spaces or a leading
            // zero does not match, although loadEnableServices parses "01" as enabled; a null ID
            // throws NullPointerException.
            if (temEntity.getServiceId().equals("202")&& temEntity.getEnabled().equals("1"))
            {
                Constant.VALIDATE_BUTTON_ADD = true;
            }

            if (temEntity.getServiceId().equals("204")&& temEntity.getEnabled().equals("1"))
            {
                Constant.VALIDATE_BUTTON_DELETE = true;
            }

            if (temEntity.getServiceId().equals("205")&& temEntity.getEnabled().equals("1"))
            {
                Constant.VALIDATE_BUTTON_DELETE_ALL = true;
            }

            if (temEntity.getServiceId().equals("203")&& temEntity.getEnabled().equals("1"))
            {
                Constant.VALIDATE_BUTTON_UPDATE = true;
            }
        }
    }




}
