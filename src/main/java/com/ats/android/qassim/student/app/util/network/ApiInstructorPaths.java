/*
 * Builds full request URLs for instructor-side REST endpoints: staff messaging, schedules, marks
 * confirmation, absence entry, final exams, petitions and password change. Every method is a
 * static string concatenation with no side effects. It joins BASE_URL, a resource prefix, an
 * endpoint name and the arguments as path segments separated by "/", in parameter order. Arguments
 * are inserted exactly as given, with no URL encoding, so callers must pass values that are
 * already valid path segments; a null argument becomes the text "null". Every parameter is a
 * String, so swapping two arguments compiles but puts segments in the wrong positions.
 */
package com.ats.android.qassim.student.app.util.network;

public class ApiInstructorPaths {

    /**
     * Read once when the class loads, from the system property qu.base.url or else the built-in
     * default. It has no trailing slash, so every path appended to it starts with "/".
     */
    private static final String BASE_URL = System.getProperty("qu.base.url", "http://203.0.113.10:8080/qu/resources");

    /**
     * Each resource prefix starts and ends with "/", so an endpoint name is appended with no
     * separator of its own.
     */
    private static String sendMail = "/instructorSendEmail/";
    private static String insertConfirmMarks = "/insertConfirmMarks/";
    private static String insertAbsence = "/insertAbsence/";

    private static String STAFF_SEND_SMS = "/staff_send_SMS/";

    private static String STAFF_PETITION = "/staff_petition/";

    private static String STAFF_FINAL_EXAMS = "/staff_final_exams/";


    // get staff sections
    public static String getStaffSections(String alias, String orgId, String year) {
        // Example: getStaffSections("A1", "7", "Y") returns BASE_URL +
        // "/staff_send_SMS/getStaffSections/A1/7/Y".
        return BASE_URL + STAFF_SEND_SMS + "getStaffSections/" + alias + "/" + orgId + "/" + year;
    }


    // get Staff short name
    public static String instructorDetails(String orgId, String instId) {
        // Uses the /instructorInfo resource directly rather than a prefix field, with orgId before
        // instId.
        return BASE_URL + "/instructorInfo/instructorDetails/" + orgId + "/" + instId;
    }


    public static String getAdvisorStudents(String instId, String orgId) {
        // Here instId comes before orgId, the reverse of instructorDetails above.
        return BASE_URL + sendMail + "getAdvisorStudents/" + instId + "/" + orgId;
    }

    public static String getSectionStudents(String sectionID, String orgId, String year) {
        return BASE_URL + sendMail + "getSectionStudents/" + sectionID + "/" + orgId + "/" + year;
    }

    public static String sendEmail(String userid, String password, String sectionID, String staffAlias, String studentArr, String message) {
        // Six segments. message is placed raw in the path, so a message holding "/" splits into
        // extra segments unless the caller encodes it first.
        return BASE_URL + sendMail + "sendEmail/" + userid + "/" + password + "/" + sectionID + "/" + staffAlias + "/" + studentArr + "/" + message;
    }


    public static String instructorSchedule(String orgId, String year, String instId) {
        return BASE_URL + "/instructorSchedule/instructorSchedule/" + orgId + "/" + year + "/" + instId;
    }

    public static String get_staff_semesters(String orgId, String year, String staffAlias) {
        return BASE_URL + "/instructorSchedule/get_staff_semesters/" + orgId + "/" + year + "/" + staffAlias;
    }

    public static String checkForbidAbsence(String orgId, String year) {

        // Only organisation and year form the path, with no instructor or token.
        return BASE_URL + insertAbsence + "checkForbidAbsence/" + orgId + "/" + year;
    }

    public static String checkAbsencePeriod() {

        // Has no parameters, so the URL ends at the endpoint name with no trailing slash.
        return BASE_URL + insertAbsence + "checkAbsencePeriod";
    }

    public static String getStaffSectionStudents(String orgId, String year, String instructorId, String courseInfoId, String periodId) {

        // Five segments under the SMS prefix, ending with periodId.
        return BASE_URL + STAFF_SEND_SMS + "getStaffSectionStudents/" + orgId + "/" + year + "/" + instructorId + "/" + courseInfoId + "/" + periodId;
    }

    public static String findStudent(String orgId, String InstructorAlias, String input) {

        // input is the search text and goes last, unencoded.
        return BASE_URL + "/staff_search_student/findStudent/" + orgId + "/" + InstructorAlias + "/" + input;
    }

    public static String getSentMessagesCount(String instructorAlias, String orgId) {
        return BASE_URL + STAFF_SEND_SMS + "getSentMessagesCount/" + instructorAlias + "/" + orgId;
    }

    public static String insertSMSRecord(String semesterId, String academicYear, String programId, String orgId, String instructorAlias, String phones, String message, String sent, String token, String sectionId) {
        // Ten segments in fixed order, semesterId first and sectionId last. phones and message are
        // inserted raw, like every other argument.
        return BASE_URL + STAFF_SEND_SMS + "insertSMSRecord/" + semesterId + "/" + academicYear + "/" + programId + "/" + orgId + "/" + instructorAlias + "/" + phones + "/" + message + "/" + sent + "/" + token + "/" + sectionId;
    }

    public static String getConfigs() {

        return BASE_URL + STAFF_SEND_SMS + "getConfigs";
    }

    public static String getSentMessages(String instructorAlias, String orgId, String programId) {

        return BASE_URL + STAFF_SEND_SMS + "getSentMessages/" + instructorAlias + "/" + orgId + "/" + programId;
    }

    public static String getStaffMessages(String instructorAlias, String semesterId, String academicYear, String programId, String orgId, String messageId, String token) {

        // Seven segments, with messageId and token as the last two.
        return BASE_URL + "/staff_show_messages/getStaffMessages/" + instructorAlias + "/" + semesterId + "/" + academicYear + "/" + programId + "/" + orgId + "/" + messageId + "/" + token;
    }

    public static String getCourseStatuses(String orgId, String year, String instructorId, String sectionID, String indicatorArr, String course_Student_Identifier, String token, String role) {

        // Eight segments; indicatorArr and course_Student_Identifier each pass through unchanged
        // as one segment.
        return BASE_URL + insertConfirmMarks + "getCourseStatuses/" + orgId + "/" + year + "/" + instructorId + "/" + sectionID + "/" + indicatorArr + "/" + course_Student_Identifier + "/" + token + "/" + role;
    }

    //confirm marks apis

    // get course new status
    public static String isShowCourseStatusEnabled() {

        return BASE_URL + insertConfirmMarks + "isShowCourseStatusEnabled";
    }

    // active grade type
    public static String getGradeType(String orgId, String instructorId, String sectionID, String indicatorArr, String course_Student_Identifier, String isEffectiveDate, String token) {

        // Seven segments, with isEffectiveDate between the identifier and the token.
        return BASE_URL + insertConfirmMarks + "getGradeType/" + orgId + "/" + instructorId + "/" + sectionID + "/" + indicatorArr + "/" + course_Student_Identifier + "/" + isEffectiveDate + "/" + token;
    }


    // get section assessments
    public static String getSectionAssessments(String instructorId, String orgId, String indicatorArr, String course_Student_Identifier, String userId, String password, String role, String token) {

        // Eight segments, ending with role and token.
        return BASE_URL + insertConfirmMarks + "getSectionAssessments/" + instructorId + "/" + orgId + "/" + indicatorArr + "/" + course_Student_Identifier + "/" + userId + "/" + password + "/" + role + "/" + token;
    }

    // get students marks
    public static String getStudentsMarks(String instructorId, String orgId, String indicatorArr, String course_Student_Identifier, String sectionId, String clauseId, String gradeType, String userId, String token) {
        // Nine segments; clauseId and gradeType come between sectionId and userId.
        return BASE_URL + insertConfirmMarks + "getStudentsMarks/" + instructorId + "/" + orgId + "/" + indicatorArr + "/" + course_Student_Identifier + "/" + sectionId + "/" + clauseId + "/" + gradeType + "/" + userId + "/" + token;
    }

    // get grades letters
    public static String getCourseGradingLetters(String token) {

        // token is the only path segment.
        return BASE_URL + insertConfirmMarks + "getCourseGradingLetters/" + token;
    }

    // get timing in confirm marks
    public static String checkMarksPeriod(String instructorId, String orgId) {

        // instructorId comes before orgId here.
        return BASE_URL + insertConfirmMarks + "checkMarksPeriod/" + instructorId + "/" + orgId;
    }

    // save marks
    public static String saveMarksPost() {

        // Returns the bare saveMarks endpoint with no segments; saveMarks below builds the same
        // endpoint with every value in the path.
        return BASE_URL + insertConfirmMarks + "saveMarks";
    }

    // save marks get
    public static String saveMarks(String orgId, String instructorId, String indicatorString, String identifierString, String sectionId, String clauseId, String userId, String marks, String token) {

        // Nine segments in this order: orgId, instructorId, indicatorString, identifierString,
        // sectionId, clauseId, userId, marks, token.
        return BASE_URL + insertConfirmMarks + "saveMarks/" + orgId + "/" + instructorId + "/" + indicatorString + "/" + identifierString + "/" + sectionId + "/" + clauseId + "/" + userId + "/" + marks + "/" + token;
    }

    // validate before save
    public static String validateBefore(String orgId, String instructorId, String indicatorString, String identifierString, String sectionId, String gradingId, String userId, String gradeType, String token) {

        // Same shape as saveMarks, except gradingId takes the place of clauseId and gradeType the
        // place of marks.
        return BASE_URL + insertConfirmMarks + "validateBefore/" + orgId + "/" + instructorId + "/" + indicatorString + "/" + identifierString + "/" + sectionId + "/" + gradingId + "/" + userId + "/" + gradeType + "/" + token;
    }


    // end confirm marks apis

    // insert absence apis


    // get list of sections for current semester
    public static String sectionTimes(String orgId, String year, String instructorId, String courseInfoIdArr, String date, String token, String absencePolicyId, String role, String semester) {

        // Nine segments, orgId then year, ending with semester.
        return BASE_URL + insertAbsence + "sectionTimes/" + orgId + "/" + year + "/" + instructorId + "/" + courseInfoIdArr + "/" + date + "/" + token + "/" + absencePolicyId + "/" + role + "/" + semester;
    }


    // get date validate
    public static String validateDate(String year, String orgId, String semester, String token, String instructorId, String courseInfoIdArr, String date, String type, String absencePolicyId, String role) {

        // year comes before orgId here, unlike sectionTimes, so segment order must follow this
        // signature and not the neighbouring methods.
        return BASE_URL + insertAbsence + "validateDate/" + year + "/" + orgId + "/" + semester + "/" + token + "/" + instructorId + "/" + courseInfoIdArr + "/" + date + "/" + type + "/" + absencePolicyId + "/" + role;
    }

    // check date with old absences
    public static String absencesDates(String orgId, String year, String instructorId, String courseInfoIdArr, String date, String type, String token) {

        // Seven segments; type follows date and comes before token.
        return BASE_URL + insertAbsence + "absencesDates/" + orgId + "/" + year + "/" + instructorId + "/" + courseInfoIdArr + "/" + date + "/" + type + "/" + token;
    }

    // get active date for absence
    public static String getDateInfo(String year, String orgId, String semester, String instructorId, String courseInfoIdArr, String date, String absencePolicyId, String role, String token) {

        // year again precedes orgId, and token is last.
        return BASE_URL + insertAbsence + "getDateInfo/" + year + "/" + orgId + "/" + semester + "/" + instructorId + "/" + courseInfoIdArr + "/" + date + "/" + absencePolicyId + "/" + role + "/" + token;
    }

    // get all students in selected section to mark them
    public static String studentAbsences(String instructorId, String courseInfoIdArr, String orgId, String year, String date, String token, String absencePolicyId, String role) {

        // instructorId leads, and orgId is the third segment.
        return BASE_URL + insertAbsence + "studentAbsences/" + instructorId + "/" + courseInfoIdArr + "/" + orgId + "/" + year + "/" + date + "/" + token + "/" + absencePolicyId + "/" + role;
    }

    // get absence details for selected students in selected section
    public static String sectionAbsences(String instructorId, String courseInfoIdArr, String sectionId, String year, String date, String clauseId, String userId, String token, String studentArr, String absencePolicyId, String role) {

        // Eleven segments; studentArr is a single segment between token and absencePolicyId.
        return BASE_URL + insertAbsence + "sectionAbsences/" + instructorId + "/" + courseInfoIdArr + "/" + sectionId + "/" + year + "/" + date + "/" + clauseId + "/" + userId + "/" + token + "/" + studentArr + "/" + absencePolicyId + "/" + role;
    }

    // if all presence link is false, hide it
    public static String isAllPresenceLinkEnabled() {

        // No parameters and no trailing slash.
        return BASE_URL + insertAbsence + "isAllPresenceLinkEnabled";
    }

    // update all students presence if continue = false
    public static String updateAllPresence(String instructorId, String orgId, String studentArr, String date, String clauseId, String userId, String sessionNo, String presenceDuration, String token, String role, String ipAddress, String sectionId) {

        // Twelve segments, with ipAddress just before the final sectionId.
        return BASE_URL + insertAbsence + "updateAllPresence/" + instructorId + "/" + orgId + "/" + studentArr + "/" + date + "/" + clauseId + "/" + userId + "/" + sessionNo + "/" + presenceDuration + "/" + token + "/" + role + "/" + ipAddress + "/" + sectionId;
    }


    // insert absence for the selected students
    public static String insertAbsences(String orgId, String instructorAlias, String processType, String clauseId, String studentArr, String userId, String date, String sessionNo, String duration, String token, String role, String ipAddress, String sectionId, String semesterId, String academicYear) {

        // Fifteen segments, the longest path here, closed by semesterId and academicYear.
        return BASE_URL + insertAbsence + "insertAbsences/" + orgId + "/" + instructorAlias + "/" + processType + "/" + clauseId + "/" + studentArr + "/" + userId + "/" + date + "/" + sessionNo + "/" + duration + "/" + token + "/" + role + "/" + ipAddress + "/" + sectionId + "/" + semesterId + "/" + academicYear;
    }


    // end insert absence apis

    public static String getFinalExamsTable(String orgId, String instructorAlias, String role) {

        // Both final-exam builders share this prefix and the orgId, instructorAlias, role order.
        return BASE_URL + STAFF_FINAL_EXAMS + "getFinalExamsTable/" + orgId + "/" + instructorAlias + "/" + role;
    }

    public static String getModeratorExamsSections(String orgId, String instructorAlias, String role) {

        return BASE_URL + STAFF_FINAL_EXAMS + "getModeratorExamsSections/" + orgId + "/" + instructorAlias + "/" + role;
    }


    // end getting final exam tables

    public static String getSectionsList(String orgId, String year, String semester, String instructorId) {

        // This resource sits directly under BASE_URL, with no endpoint name.
        return BASE_URL + "/sections/" + orgId + "/" + year + "/" + semester + "/" + instructorId;
    }

    public static String instructorInfo(String orgId, String instructorId) {

        return BASE_URL + "/instInfo/getInfo/" + orgId + "/" + instructorId;
    }

    public static String getListOfStudents(String orgId, String year, String semester, String programId, String departmentId, String sectionId, String instructorId) {

        // Seven segments, with instructorId last.
        return BASE_URL + "/lists/students/" + orgId + "/" + year + "/" + semester + "/" + programId + "/" + departmentId + "/" + sectionId + "/" + instructorId;
    }


    public static String updateInfo(String orgId, String instructorId, String info, String imgName) {

        // info is one raw segment, so its text must not contain "/".
        return BASE_URL + "/instInfo/updateInfo/" + orgId + "/" + instructorId + "/" + info + "/" + imgName;
    }

    public static String services() {

        // Keeps a trailing slash, unlike the other builders without parameters.
        return BASE_URL + "/instructorInfo/services/";
    }

    public static String semesters(String orgId, String year, String instructorId) {

        return BASE_URL + "/instructorInfo/semesters/" + orgId + "/" + year + "/" + instructorId;
    }

    //petition apis for staff

    public static String getPetitionTypeItems(String orgId) {

        // Only orgId follows the endpoint name.
        return BASE_URL + STAFF_PETITION + "getPetitionTypeItems/" + orgId;
    }

    public static String getPetitionSectionItems(String instructorId) {

        // Keyed by instructorId alone, without orgId.
        return BASE_URL + STAFF_PETITION + "getPetitionSectionItems/" + instructorId;
    }

    // get petitions
    public static String showStaffEnteredPetitions(String instructorId, String orgId, String year) {

        return BASE_URL + STAFF_PETITION + "showStaffEnteredPetitions/" + instructorId + "/" + orgId + "/" + year;

    }

    // delete petitions
    public static String deleteEnteredPetition(String pid, String instructorId, String orgId, String year) {

        // pid leads, ahead of instructorId, orgId and year.
        return BASE_URL + STAFF_PETITION + "deleteEnteredPetition/" + pid + "/" + instructorId + "/" + orgId + "/" + year;

    }

    // get over allowance request
    public static String checkOverAllowRequest(String instId, String orgId, String year, String request) {

        // request is the last segment.
        return BASE_URL + STAFF_PETITION + "checkOverAllowRequest/" + instId + "/" + orgId + "/" + year + "/" + request;
    }

    // send petitions
    public static String insertPetition(String data, String instId, String orgId, String year) {
        // data is passed as one segment, ahead of the ids.
        return BASE_URL + STAFF_PETITION + "insertPetition/" + data + "/" + instId + "/" + orgId + "/" + year;
    }


    /*** Change Password URL  ****/
    public static String changePassword(String userName,String newPassword){
        // Two segments, userName then newPassword, under /user_change_password/changePassword.
        return BASE_URL+"/user_change_password/changePassword/"+userName+"/"+newPassword;
    }
}
