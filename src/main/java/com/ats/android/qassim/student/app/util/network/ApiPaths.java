/*
 * Builds the request URLs for the student service's REST resources as plain strings. Every public
 * static method joins the base URL, a resource prefix, an endpoint name and its arguments into
 * slash-separated path segments. The arguments follow the order in which the parameters are
 * declared, except where noted below. No method sends a request, keeps mutable state or checks its
 * input, so callers hand the returned string to their own network client. The only shared value is
 * the base URL, which is fixed once when the class is initialized.
 */
package com.ats.android.qassim.student.app.util.network;

/**
 * Holds only static members, so no instance is ever needed. Each method's output depends only on
 * its arguments and the base URL, which makes the order of calls between methods irrelevant.
 */
public class ApiPaths {

    /**
     * Read from the system property qu.base.url when the class is first initialized, falling back
     * to the built-in default when the property is unset. Setting the property after that point
     * changes no URL built later. The value has no trailing slash, so every path appended to it
     * starts with one.
     */
    public static final String BASE_URL_RESOURCES = System.getProperty("qu.base.url", "http://203.0.113.10:8080/qu/resources");


    /**
     * Paths
     */
    private static final String LOANS = "/loans/";
    /**
     * Each prefix begins and ends with a slash, so a method writes the endpoint name directly
     * after it. For example, REGISTRATION + "getAttemptedHours/" yields "/reg/getAttemptedHours/",
     * and the arguments follow.
     */
    private static final String REGISTRATION = "/reg/";
    private static final String SCHEDULE = "/schedule/";
    private static final String TRANSCRIPT = "/transcript/";
    private static final String COURSES_RESULTS = "/coursesResults/";
    private static final String STUDENT_ATM_REQUEST = "/student_ATM_request/";
    private static final String STUDENT_PETITION = "/student_petition/";
    private static final String STUDENT_PLAN = "/studentPlan/";
    /**
     * Unlike the prefixes above, these four are public, so code outside this class can assemble
     * paths under the same resources.
     */
    public static final String ENTERED_TRANS = "/enteredTrans/";
    public static final String COURSE_WITHDRAWAL = "/courseWithdrawal/";
    public static final String STUDENT_MARK_EXPECTED = "/student_mark_expected/";
    public static final String REQUEST_MAJOR_CHANGE = "/requestMajorChange/";


    // ********** Start Withdrawal **********
    public static String getWithdrawalCourse(String stdNo, String stdPass, String lang) {
        // With stdNo "123", stdPass "p" and lang "en", the result ends in
        // "/courseWithdrawal/getWithdrawalCourse/123/p/en". Arguments are appended exactly as
        // given, with no encoding. A null argument becomes the text "null", and a value containing
        // a slash spans more than one segment. The same holds for every method in this class.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "getWithdrawalCourse" + "/" + stdNo + "/" + stdPass + "/" + lang;
    }

    /**
     * Uses the same three-segment shape as getWithdrawalCourse: number, then password, then
     * language. Only the endpoint name differs.
     */
    public static String getCourses(String serviceNo, String passWord, String lang) {
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "getCourses" + "/" + serviceNo + "/" + passWord + "/" + lang;
    }

    /**
     * Sends two segments only, number and password, with no language segment, so the server
     * receives no language choice from this path.
     */
    public static String getWithdrawalSemester(String stdNo, String stdPass) {
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "getWithdrawalSemester" + "/" + stdNo + "/" + stdPass;
    }

    public static String checkCanWithdrawalCourse(String semester, String examId, String level, String stdNo) {
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "checkCanWithdrawalCourse" + "/" + semester + "/" + examId + "/" + level;
    }

    /**
     * Builds a two-segment path, number then password, under the withdrawal prefix. Similarly
     * named halted checks exist under the transcript and schedule prefixes, and each resolves to a
     * different resource.
     */
    public static String checkHaltedStudent(String stdNo, String stdPass) {
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "checkHaltedStudent" + "/" + stdNo + "/" + stdPass;
    }

    /**
     * Takes the student number and language only; no password is placed in this path.
     */
    public static String sendTransSms(String stdNo, String lang) {
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "sendTransSms" + "/" + stdNo + "/" + lang;
    }
    // ********* End Withdrawal *********

    public static String getUrlAuthenticate(String userName, String passWord,
                                             String processID, String userID, String userPass, String userLangid) {
        // Appends six segments after "/stdInfo/authenticate/" in parameter order, from userName
        // through userLangid. Swapping two arguments of the same type compiles fine but sends the
        // values to the wrong positions.
        return BASE_URL_RESOURCES + "/stdInfo/authenticate/" + userName + "/" + passWord + "/" + processID + "/" + userID + "/" + userPass + "/" + userLangid;

    }

    public static String getUrlservices(String userLangid) {
        // The language is the only variable segment, so every user requesting the same language
        // gets the identical URL.
        return BASE_URL_RESOURCES + "/stdInfo/services/" + userLangid;

    }

    public static String studentDetails(String stdNo, String langId) {
        // Takes the student number first and the language last. There is no password segment.
        return BASE_URL_RESOURCES + "/stdInfo/studentDetails/" + stdNo + "/" + langId;
    }

    public static String semesters(String branchId, String stdNo, String lang) {
        // The branch id comes before the student number. For example, branch "2", student "55" and
        // language "ar" give "/stdInfo/semesters/2/55/ar".
        return BASE_URL_RESOURCES + "/stdInfo/semesters/" + branchId + "/" + stdNo + "/" + lang;
    }

    public static String  academicTransactions(String stdNo, String lang) {
        // Lives under "/transactions/academic/" and takes only number and language.
        return BASE_URL_RESOURCES + "/transactions/academic/" + stdNo + "/" + lang;
    }

    public static String  warnings(String serviceNo, String passWord, String langid) {
        return BASE_URL_RESOURCES + "/absences/absences/" + serviceNo + "/" + passWord + "/" + langid;
    }

    public static String  absences(String serviceNo, String passWord, String langid) {
        return BASE_URL_RESOURCES + "/absences/absences/" + serviceNo + "/" + passWord + "/" + langid;
    }
    /**
     * The semester is the third and last segment, and no language segment is sent.
     */
    public static String get_absence_warning(String stdNo, String stdPass, String semester) {
        return BASE_URL_RESOURCES + "/absences/get_absence_warning/" + stdNo + "/" + stdPass + "/" + semester;
    }
    public static String  gpa(String stdNo, String lang) {
        // Uses "/stdInfo/gpa/". The getStudentGPA method further down targets
        // "/coursesResults/getStudentGPA/" instead, so these two paths reach different resources.
        return BASE_URL_RESOURCES + "/stdInfo/gpa/" + stdNo + "/" + lang;
    }

    public static String academicData(String stdNo, String lang) {
        return BASE_URL_RESOURCES + "/stdInfo/academicData/" + stdNo + "/" + lang;
    }

    public static String getConditions(String stdNo, String stdPass) {
        return BASE_URL_RESOURCES + "/loans/getConditions/" + stdNo + "/" + stdPass;
    }

    public static String getLoansTypes(String lang) {
        // Takes only the language, so the URL is the same for every student requesting the same
        // language.
        return BASE_URL_RESOURCES + "/loans/getLoansTypes/" + lang;
    }

    public static String getLoansDetails(String stdNo, String stdPass, String lang) {
        // Builds a three-segment path under "/loans/": number, password, language.
        return BASE_URL_RESOURCES + "/loans/getLoansDetails/" + stdNo + "/" + stdPass + "/" + lang;
    }

    public static String  calculateAverageStudentMarkExpected(String departmentID, String student_num) {
        // The department id precedes the student number. No password or language is included.
        return BASE_URL_RESOURCES + STUDENT_MARK_EXPECTED + "calculateAverage/" + departmentID + "/" + student_num;
    }

    public static String getCoursesResultsStudentMarkExpected(String Student_No, String passWord, String lang) {
        return BASE_URL_RESOURCES + STUDENT_MARK_EXPECTED + "getCoursesResults/" + Student_No + "/" + passWord + "/" + lang;
    }

    public static String deleteWithdrawalCourseRequest(String stdNo, String ExamId, String level, String semester) {
        // The student number comes first here. The matching save method places it third, after
        // courseId and examId, so the two paths do not share an argument order.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "deleteWithdrawalCourseRequest" + "/" + stdNo + "/" + ExamId + "/" + level + "/" + semester;
    }

    public static String saveWithdrawalCourseRequest(String courseId, String examId, String stdNo, String level, String semester) {
        // With courseId "C1", examId "E2", stdNo "9", level "3" and semester "1", the result ends
        // in "/courseWithdrawal/saveWithdrawalCourseRequest/C1/E2/9/3/1".
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "saveWithdrawalCourseRequest" + "/" + courseId + "/" + examId + "/" + stdNo + "/" + level + "/" + semester;
    }

    public static String getStudentGPA(String sid, String lang) {
        // Takes an id and a language under the course results resource; no password segment is
        // added.
        return BASE_URL_RESOURCES + "/coursesResults/getStudentGPA/" + sid + "/" + lang;
    }

    public static String getEnteredTransactions(String stdNo, String stdPass) {
        // Uses the ENTERED_TRANS prefix with number and password only.
        return BASE_URL_RESOURCES + ENTERED_TRANS + "getEnteredTransactions" + "/" + stdNo + "/" + stdPass;
    }

    public static String getDean(String stdNo, String stdPass, String langId) {
        // Sits under "/UploadStudentImage/" despite the endpoint name. It takes number, password
        // and language.
        return BASE_URL_RESOURCES + "/UploadStudentImage/getDean/" + stdNo + "/" + stdPass + "/" + langId;
    }

    public static String disclaimerMsg(String serviceNumber, String langId) {
        return BASE_URL_RESOURCES + "/disclaimer/disclaimerMsg/" + serviceNumber + "/" + langId;
    }

    public static String checkEnteredRequestBefore(String mQeryParam) {
        // The single argument is appended after "checkEnteredRequestBefore/" exactly as the caller
        // assembled it. Any slashes it contains therefore become additional segments, which lets
        // one string carry several values.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST + "checkEnteredRequestBefore/" + mQeryParam;
    }

    public static String executionDateValid(String mQeryParam) {
        // Follows the same single-argument pattern as checkEnteredRequestBefore, so the caller
        // supplies the whole remainder of the path.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST + "executionDateValid/" + mQeryParam;
    }

    public static String isPeriodValid(String mQeryParam) {
        // Also passes its one argument through unchanged as the tail of the path.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST + "isPeriodValid/" + mQeryParam;
    }

    public static String checkPeriodValid(String requestID) {
        // Uses "/student_final_exams/" with only a request id, so no student identity appears in
        // this URL.
        return BASE_URL_RESOURCES + "/student_final_exams/checkPeriodValid/" + requestID;
    }

    public static String getFinalExamsRecords(String stdNo, String stdPass, String semester, String year,
                                              String requestID, String langId) {
        // Builds six segments: number, password, semester, year, request id and language, in that
        // order.
        return BASE_URL_RESOURCES + "/student_final_exams/getFinalExamsRecords/" + stdNo + "/" + stdPass + "/" + semester
                + "/" + year + "/" + requestID + "/" + langId;
    }

    public static String getNotificationHistory(String studNum) {
        // The notification endpoints take the student number without a password.
        return BASE_URL_RESOURCES + "/push_notification/user_notifications/" + studNum;
    }

    public static String updateReadTime(String studNum, String readType) {
        // The read type is appended as the second segment, after the student number.
        return BASE_URL_RESOURCES + "/push_notification/update_read_time/" + studNum + "/" + readType;
    }

    public static String unreadNotificationCount(String studNum) {
        // Uses the single-segment shape shared with getNotificationHistory, under the same
        // "/push_notification/" resource.
        return BASE_URL_RESOURCES + "/push_notification/unread_notification_count/" + studNum;
    }

    public static String studentAids(String studNum, String stdPass) {
        return BASE_URL_RESOURCES + "/loans/studentAids/" + studNum + "/" + stdPass;
    }

    public static String insertLoanAid(String stdNo, String stdPass, String aidId, String aidNo, String lang) {
        // Builds five segments: number, password, aid id, aid number, language.
        return BASE_URL_RESOURCES + "/loans/insertLoanAid/" + stdNo + "/" + stdPass + "/" + aidId + "/" + aidNo + "/" + lang;
    }

    public static String enteredLoansAids(String stdNo, String stdPass) {
        return BASE_URL_RESOURCES + "/loans/enteredLoansAids/" + stdNo + "/" + stdPass;
    }

    public static String deleteEnteredLoansAids(String stdNo, String stdPass) {
        // Uses the same two-segment shape as enteredLoansAids; only the endpoint name
        // distinguishes the delete call from the read.
        return BASE_URL_RESOURCES + "/loans/deleteEnteredLoansAids/" + stdNo + "/" + stdPass;
    }

    public static String deleteAcademicRecord(String studNum, String studPassword) {
        // Placed under the registration prefix. It takes number and password only.
        return BASE_URL_RESOURCES + REGISTRATION + "deleteAcademicRecord/" + studNum + "/" + studPassword;
    }

    @Deprecated
    public static String allPlan(String studNum, String studPassword, String langId) {
        return BASE_URL_RESOURCES + STUDENT_PLAN + "all/" + studNum + "/" + studPassword + "/" + langId;
    }

    public static String remainPlan(String studNum, String studPassword, String langId) {
        // The remain and taken plan paths include a language segment, while the remainCats and
        // takenCats variants below take number and password only.
        return BASE_URL_RESOURCES + STUDENT_PLAN + "remain/" + studNum + "/" + studPassword + "/" + langId;
    }

    public static String takenPlan(String studNum, String studPassword, String langId) {
        return BASE_URL_RESOURCES + STUDENT_PLAN + "taken/" + studNum + "/" + studPassword + "/" + langId;
    }

    public static String remainPlanCats(String studNum, String studPassword) {
        return BASE_URL_RESOURCES + STUDENT_PLAN + "remainCats/" + studNum + "/" + studPassword;
    }

    public static String takenPlanCats(String studNum, String studPassword) {
        return BASE_URL_RESOURCES + STUDENT_PLAN + "takenCats/" + studNum + "/" + studPassword;
    }

    public static String getATMRecord(String studNum, String studPassword) {
        // Uses the STUDENT_ATM_REQUEST prefix with number and password.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST + "getATMRecord/" + studNum + "/" + studPassword;
    }

    public static String allTranscript(String studNum, String studPassword) {
        // The endpoint name and its trailing slash are written as two separate pieces, which gives
        // the same "/transcript/all/" result.
        return BASE_URL_RESOURCES + TRANSCRIPT + "all" + "/" + studNum + "/" + studPassword;
    }


    public static String doRegistration(String studNum, String studPassword, String Comments, String submitType, String courseJsonArray, String sections,
                                        String language, String department, String sem, String Year) {
        // Appends ten segments in this order: number, password, Comments, submitType,
        // courseJsonArray, sections, language, department, sem, Year. Nothing is encoded here, so
        // any slash, space, brace or quote in the comments or the course JSON reaches the URL
        // unchanged unless the caller encoded it beforehand.
        return BASE_URL_RESOURCES + REGISTRATION + "doRegistration/" + studNum + "/" + studPassword + "/" + Comments + "/" + submitType + "/"
                + courseJsonArray + "/" + sections + "/" + language + "/" + department + "/" + sem + "/" + Year;
    }

    public static String getMajors(String branchId, String departmentId, String level, String typeId,
                                   String alias, String calenderId, String eduTypeId, String facId, String serviceNo,
                                   String stdPass, String transReasonId, String eduLevelId, String langId,
                                   String holdReasonId, String stdCollegeId) {
        // Builds fifteen segments. The first eleven, branchId through transReasonId, match
        // getFaculties and getCampuses. After those come eduLevelId and langId, followed by
        // holdReasonId and stdCollegeId, which those two methods lack.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getMajors/" + branchId + "/" + departmentId + "/" + level + "/" + typeId + "/" + alias + "/" + calenderId
                + "/" + eduTypeId + "/" + facId + "/" + serviceNo + "/" + stdPass + "/" + transReasonId + "/" + eduLevelId + "/" + langId + "/" + holdReasonId + "/" + stdCollegeId;
    }

    public static String getFaculties(String branchId, String departmentId, String level, String typeId,
                                      String alias, String calenderId, String eduTypeId, String facId, String serviceNo,
                                      String stdPass, String transReasonId, String langId) {
        // Builds twelve segments: the eleven shared with getMajors, then langId.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getFaculties/" + branchId + "/" + departmentId + "/" + level + "/" + typeId + "/" + alias + "/" + calenderId
                + "/" + eduTypeId + "/" + facId + "/" + serviceNo + "/" + stdPass + "/" + transReasonId + "/" + langId;
    }

    public static String getCampuses(String branchId, String departmentId, String level, String typeId,
                                     String alias, String calenderId, String eduTypeId, String facId, String serviceNo,
                                     String stdPass, String transReasonId, String langId) {
        // Has the same twelve-segment layout as getFaculties; only the endpoint name differs.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getCampuses/" + branchId + "/" + departmentId + "/" + level + "/" + typeId + "/" + alias + "/" + calenderId
                + "/" + eduTypeId + "/" + facId + "/" + serviceNo + "/" + stdPass + "/" + transReasonId + "/" + langId;
    }

    public static String getStudyTypes(String branchId, String departmentId, String level, String typeId,
                                       String alias, String calenderId, String eduTypeId, String facId, String langId) {
        // Builds nine segments: the first eight of the getMajors list, ending at facId, then
        // langId. No student number or password is included.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getStudyTypes/" + branchId + "/" + departmentId + "/" + level + "/" + typeId + "/" + alias + "/" + calenderId
                + "/" + eduTypeId + "/" + facId + "/" + langId;
    }

    public static String getMajorChangeRequests(String studCollegeId, String studentNumber, String studPass, String langId) {
        // The college id precedes the student number. deleteMajorChangeRequest builds the same
        // four-segment shape.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getMajorChangeRequests/" + studCollegeId + "/" + studentNumber + "/" + studPass + "/" + langId;
    }

    public static String checkNumOfSemesters(String studentNumber, String studPass, String langId) {
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkNumOfSemesters/" + studentNumber + "/" + studPass + "/" + langId;
    }

    public static String checkSemester(String branchId, String stCollegeId) {
        // Uses only two segments, branch id and college id, with no student credentials.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkSemester/" + branchId + "/" + stCollegeId;
    }

    public static String checkPolicies(String branchId, String departmentId, String level, String typeId,
                                       String alias, String calenderId, String eduTypeId, String langId) {
        // Builds eight segments: the first seven of the getMajors list, then langId.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkPolicies/" + branchId + "/" + departmentId + "/" + level + "/" + typeId + "/" + alias + "/" + calenderId
                + "/" + eduTypeId + "/" + langId;
    }

    public static String checkMajorPolicies(String serviceNo, String pass, String requestId, String alias, String requestTypeId, String semester,
                                            String msg, String statusId, String calenderId, String eduTypeId, String fac,
                                            String langId
    ) {
        // Builds twelve segments. msg is free text placed as the seventh segment, so its content
        // is subject to the unencoded concatenation described above.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkMajorPolicies/" + serviceNo + "/" + pass + "/" + requestId + "/" + alias + "/" + requestTypeId +
                "/" + semester + "/" + msg + "/" + statusId + "/" + calenderId + "/" + eduTypeId + "/" + fac + "/" + langId;
    }

    public static String deleteMajorChangeRequest(String studCollegeId, String studentNumber, String studPass, String langId) {
        // Uses the same four-segment shape as getMajorChangeRequests under a different endpoint
        // name.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "deleteMajorChangeRequest/" + studCollegeId + "/" + studentNumber + "/" + studPass + "/" + langId;
    }

    public static String getActivityCourses(String calenderId, String eduTypeId, String serviceNo,
                                            String pass, String statusId, String transReason, String trackingNo,
                                            String nextLevel, String review,
                                            String maxHours, String specialCase, String fristRegistration,
                                            String level, String branchId, String langId) {
        // Builds fifteen segments. getCourseSections uses the identical layout except that
        // examYear takes the tenth slot where this method puts maxHours.
        return BASE_URL_RESOURCES + REGISTRATION + "getActivityCourses/" + calenderId + "/" + eduTypeId + "/" + serviceNo + "/" + pass + "/" + statusId + "/"
                + transReason + "/" + trackingNo + "/" + nextLevel + "/" + review + "/" + maxHours + "/" + specialCase +
                "/"+fristRegistration+
                "/" + level + "/" + branchId + "/" + langId;
    }

    public static String getAttemptedCourses(String calenderId, String eduTypeId, String serviceNo, String pass, String nextLevel,
                                             String transReason, String langId
    ) {
        // Builds seven segments, ending with transReason and then langId.
        return BASE_URL_RESOURCES + REGISTRATION + "getAttemptedCourses/" + calenderId + "/" + eduTypeId + "/" + serviceNo + "/" + pass + "/" + nextLevel
                + "/" + transReason + "/" + langId;
    }

    public static String getAttemptedHours(String serviceNo, String pass) {
        // Takes two segments under the registration prefix: number and password.
        return BASE_URL_RESOURCES + REGISTRATION + "getAttemptedHours/" + serviceNo + "/" + pass;
    }

    public static String getOfferedCoursesRegistration(String calenderId, String eduTypeId, String transReason,
                                                       String serviceNo, String pass, String levelId, String branchId,
                                                       String maxHours, String langId) {
        // Targets "/reg/getOfferedCourses/", a different resource from getOfferedCourses further
        // down. Here transReason is the third segment, ahead of the service number and password.
        return BASE_URL_RESOURCES + REGISTRATION + "getOfferedCourses/" + calenderId + "/" + eduTypeId + "/" + transReason
                + "/" + serviceNo + "/" + pass + "/" + levelId + "/" + branchId + "/" + maxHours + "/" + langId;
    }

    public static String getCourseSections(String calenderId, String eduTypeId, String serviceNo,
                                           String pass, String statusId, String transReason, String trackingNo,
                                           String nextLevel, String review,
                                           String examYear, String specialCase, String isFirstRegistration,
                                           String level, String branchId, String langId

    ) {
        // Builds fifteen segments. For example, with every argument set to its slot number, the
        // path ends in "/1/2/3/4/5/6/7/8/9/10/11/12/13/14/15", with examYear at 10 and
        // isFirstRegistration at 12.
        return BASE_URL_RESOURCES + REGISTRATION + "getCourseSections/" + calenderId + "/" + eduTypeId + "/" + serviceNo + "/" + pass + "/" + statusId + "/"
                + transReason + "/" + trackingNo + "/" + nextLevel + "/" + review + "/" + examYear +
                "/" + specialCase+
                "/" + isFirstRegistration + "/"+level + "/" + branchId + "/" + langId;
    }

    public static String validateStudent(String serviceNo, String pass, String calenderId, String eduTypeId, String statusId
    ) {
        // Builds five segments, starting with credentials and ending with statusId. There is no
        // language segment.
        return BASE_URL_RESOURCES + REGISTRATION + "validateStudent/" + serviceNo + "/" + pass + "/" + calenderId + "/" + eduTypeId + "/" + statusId;
    }


    public static String getMinMaxHrs(String serviceNo, String pass, String calenderId, String eduTypeId, String transType,
                                      String transReason, String nextLevel, String langId
    ) {
        // Builds eight segments, ending with nextLevel and then langId.
        return BASE_URL_RESOURCES + REGISTRATION + "getMinMaxHrs/" + serviceNo + "/" + pass + "/" + calenderId + "/" + eduTypeId + "/" + transType
                + "/" + transReason + "/" + nextLevel + "/" + langId;
    }

    public static String onDeleteValidateCourse(String serviceNo, String pass, String courseCode, String calenderId, String eduTypeId, String transType, String transReason,
                                                String nextLevel, String examYear, String trackingNo, String langId
    ) {
        // Builds eleven segments. courseCode is third, right after the credentials, and langId is
        // last.
        return BASE_URL_RESOURCES + REGISTRATION + "onDeleteValidateCourse/" + serviceNo + "/" + pass + "/" + courseCode + "/" + calenderId + "/" + eduTypeId + "/" + transType +
                "/" + transReason + "/" + nextLevel + "/" + examYear + "/" + trackingNo + "/" + langId;
    }

    public static String checkHaltedTranscript(String registrationProcessId, String stdAcadmicId) {
        // Uses the transcript prefix with a process id and an academic id, and no password.
        return BASE_URL_RESOURCES + TRANSCRIPT + "checkHalted/" + registrationProcessId + "/" + stdAcadmicId;
    }

    public static String checkTimeOverlap(String weekDay, String timeFrom) {
        // Takes only a week day and a start time, with no student segment. Time text containing
        // characters such as colons is appended unchanged.
        return BASE_URL_RESOURCES + REGISTRATION + "checkTimeOverlap/" + weekDay + "/" + timeFrom;
    }

    public static String checkExamOverlap(String examDate, String timeFrom, String timeTo) {
        // Builds three segments: exam date, start time, end time.
        return BASE_URL_RESOURCES + REGISTRATION + "checkExamOverlap/" + examDate + "/" + timeFrom + "/" + timeTo;
    }

    public static String validateCoursesPrerequisites(String calenderId, String eduTypeId, String serviceNo,
                                                      String pass, String trackingNo, String prerq,
                                                      String courseSectionNo, String langId
    ) {
        // Builds eight segments. The prerequisite value and the section number sit between
        // trackingNo and langId.
        return BASE_URL_RESOURCES + REGISTRATION + "validateCoursesPrerequisites/" + calenderId + "/" + eduTypeId + "/" + serviceNo + "/" + pass + "/" + trackingNo + "/"
                + prerq + "/" + courseSectionNo + "/" + langId;
    }

    public static String getCoursesResults(String studentNo, String studPass, String langId) {
        // Uses the COURSES_RESULTS prefix. getCoursesResultsStudentMarkExpected targets an
        // endpoint with the same name under STUDENT_MARK_EXPECTED, so the two produce different
        // URLs.
        return BASE_URL_RESOURCES + COURSES_RESULTS + "getCoursesResults/" + studentNo + "/" + studPass + "/" + langId;
    }


    public static String signature(String serviceNo, String passWord) {
        // Takes number and password under "/UploadStudentImage/".
        return BASE_URL_RESOURCES + "/UploadStudentImage/signature/" + serviceNo + "/" + passWord;
    }

    public static String studentImage(String serviceNo) {
        // Uses only the service number, so the URL needs no password.
        return BASE_URL_RESOURCES + "/UploadStudentImage/studentImage/" + serviceNo;
    }

    public static String allNonRewardsReasons(String serviceNo, String langId) {
        // The all-reasons and all-rewards paths take number and language only, while the detail
        // paths take five segments.
        return BASE_URL_RESOURCES + "/rewards/allNonRewardsReasons/" + serviceNo + "/" + langId;
    }

    public static String nonRewardReasons(String serviceNo, String studPass, String departmentCode, String settingCode, String langId) {
        // Builds five segments: number, password, department code, setting code, language.
        return BASE_URL_RESOURCES + "/rewards/nonRewardReasons/" + serviceNo + "/" + studPass + "/" + departmentCode + "/" + settingCode + "/" + langId;
    }

    public static String allRewards(String serviceNo, String langId) {
        return BASE_URL_RESOURCES + "/rewards/allRewards/" + serviceNo + "/" + langId;
    }

    public static String rewardDetails(String serviceNo, String studPass, String departmentCode, String settingCode, String langId) {
        // Uses the same five-segment layout as nonRewardReasons under the rewards resource.
        return BASE_URL_RESOURCES + "/rewards/rewardDetails/" + serviceNo + "/" + studPass + "/" + departmentCode + "/" + settingCode + "/" + langId;
    }

    public static String getStudentMessages(String studentNumber, String studPass, String calenderId,
                                            String branchId, String eduTypeId, String nextLevel,
                                            String langId, String transReason, String stdCollegeId,
                                            String trackingNo) {
        // Builds ten segments. The language sits seventh, between nextLevel and transReason,
        // rather than last.
        return BASE_URL_RESOURCES + "/student_show_messages/getStudentMessages/" + studentNumber + "/" + studPass + "/" + calenderId + "/"
                + branchId + "/" + eduTypeId + "/" + nextLevel + "/" + langId + "/" + transReason + "/" + stdCollegeId + "/" + trackingNo;
    }

    public static String getPetitionSectionItems(String lang) {
        // Writes the "/student_petition/" literal, which is the same text as STUDENT_PETITION.
        // These lookups therefore sit under the same resource as insertPetition.
        return BASE_URL_RESOURCES + "/student_petition/getPetitionSectionItems/" + lang;
    }

    public static String getPetitionTypeItems(String lang) {
        return BASE_URL_RESOURCES + "/student_petition/getPetitionTypeItems/" + lang;
    }

    public static String getActiveVoting(String userId, String userPass, String langId) {
        // Builds three segments: user id, password, language.
        return BASE_URL_RESOURCES + "/voting/getActiveVoting/" + userId + "/" + userPass + "/" + langId;
    }

    public static String voteBefore(String studentId, String votingId) {
        // Takes the student id and voting id with no password. saveVoting adds a language segment
        // after these two.
        return BASE_URL_RESOURCES + "/voting/voteBefore/" + studentId + "/" + votingId;
    }


    public static String studentSchedule(String CRFDateFrom, String CRFDateTo, String Docid, String lang, String std_no, String stdpassword, String studyLevel) {
        // Builds seven segments with the two date values first. A date written with slashes would
        // split into extra segments, because nothing is encoded.
        return BASE_URL_RESOURCES + SCHEDULE + "studentSchedule/" + CRFDateFrom + "/" + CRFDateTo + "/" + Docid + "/" + lang + "/" + std_no + "/" + stdpassword + "/" + studyLevel;
    }

    public static String getSchadualSemesters(String studentNo, String studPass) {
        // Builds "studentSemesters/" with number and password. This is a different endpoint under
        // the same prefix from get_student_semesters, which adds a language.
        return BASE_URL_RESOURCES + SCHEDULE + "studentSemesters/" + studentNo + "/" + studPass;
    }

    public static String checkCRFDateSchadule(String std_no, String stdpassword, String CRFDate, String studyLevel, String year, String semester, String LangId, String StdLevel) {
        // Builds eight segments under the schedule prefix. The transcript and registration
        // versions of checkCRFDate take different argument lists under their own prefixes.
        return BASE_URL_RESOURCES + SCHEDULE + "checkCRFDate/" + std_no + "/" + stdpassword + "/" + CRFDate + "/" + studyLevel + "/" + year + "/" + semester + "/" + LangId + "/" + StdLevel;
    }

    public static String checkHaltedSchedule(String service_no, String password) {
        return BASE_URL_RESOURCES + SCHEDULE + "checkHaltedSchedule/" + service_no + "/" + password;
    }

    public static String updateCRFDateSchadule(String service_no, String password) {
        // Each updateCRFDate path, whether under schedule, transcript or registration, takes only
        // number and password.
        return BASE_URL_RESOURCES + SCHEDULE + "updateCRFDate/" + service_no + "/" + password;
    }

    public static String get_student_semesters(String SERVICE_NO,String std_pass,String langId){
        return BASE_URL_RESOURCES + SCHEDULE + "get_student_semesters/" + SERVICE_NO + "/" + std_pass + "/" + langId;
    }

    public static String saveEnteredTransaction(String stdNo, String stdPass, String elem_code, String code, String additional, String name, String service_processid, String creditHours, String total_hrs, String wednstart, String wednend) {
        // Builds eleven segments. The last two, wednstart and wednend, follow creditHours and
        // total_hrs.
        return BASE_URL_RESOURCES + ENTERED_TRANS + "saveEnteredTransaction/" + stdNo + "/" + stdPass + "/" + elem_code + "/" + code +
                "/" + additional + "/" + name + "/" + service_processid + "/" + creditHours + "/" + total_hrs + "/" + wednstart + "/" + wednend;
    }

    public static String items(String stdNo, String stdPass) {
        return BASE_URL_RESOURCES + ENTERED_TRANS + "items/" + stdNo + "/" + stdPass;
    }

    public static String reasons(String stdNo, String stdPass) {
        return BASE_URL_RESOURCES + ENTERED_TRANS + "reasons/" + stdNo + "/" + stdPass;
    }

    public static String postponementSemesters(String year, String stdNo, String stdPass) {
        // The year comes first, before the student number and password.
        return BASE_URL_RESOURCES + ENTERED_TRANS + "postponementSemesters/" + year + "/" + stdNo + "/" + stdPass;
    }

    public static String deleteEnteredTransaction(String log_id, String log_user, String itemCode) {
        // Identifies the entry by log id, log user and item code, with no password.
        return BASE_URL_RESOURCES + ENTERED_TRANS + "deleteEnteredTransaction/" + log_id + "/" + log_user + "/" + itemCode;
    }

    public static String validateEnteredTransaction(String logId, String logUser, String itemCode, String arabLang, String engLang, String this_st, String calenderId) {
        // Builds seven segments. Both language arguments are sent, followed by this_st and
        // calenderId.
        return BASE_URL_RESOURCES + ENTERED_TRANS + "validateEnteredTransaction/" + logId + "/" + logUser + "/" + itemCode + "/" + arabLang + "/" + engLang + "/" + this_st + "/" + calenderId;
    }

    public static String checkCRFDateTranscript(String std_no, String stdpassword, String CRFDate, String loginLang, String creditHours, String gpa, String ACALEVEL, String trackingNO) {
        // Builds eight segments under the transcript prefix, with gpa and ACALEVEL placed before
        // trackingNO.
        return BASE_URL_RESOURCES + TRANSCRIPT + "checkCRFDate/" + std_no + "/" + stdpassword + "/" + CRFDate + "/" + loginLang + "/" + creditHours + "/" + gpa + "/" + ACALEVEL + "/" + trackingNO;
    }

    public static String updateCRFDateTranscript(String service_no, String password) {
        return BASE_URL_RESOURCES + TRANSCRIPT + "updateCRFDate/" + service_no + "/" + password;
    }

    public static String reValidateStudent(String service_no, String password, String langId) {
        // Takes three segments under the registration prefix: number, password, language.
        return BASE_URL_RESOURCES + REGISTRATION + "reValidateStudent/" + service_no + "/" + password + "/" + langId;
    }

    public static String insertMajorChangeRequest(String major, String studyType, String campus,
                                                  String faculty, String semester, String creditHours, String gpa, String service_no,
                                                  String stdpassword, String studyLevel, String language, String college_no,
                                                  String status, String processId, String requestId, String reason
    ) {
        // Builds sixteen segments. The major through faculty choices come first, credentials sit
        // eighth and ninth, and the free-text reason is last.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "insertMajorChangeRequest/"
                + major + "/" + studyType + "/" + campus + "/" + faculty
                + "/" + semester + "/" + creditHours + "/" + gpa + "/" + service_no
                + "/" + stdpassword + "/" + studyLevel + "/" + language + "/" + college_no
                + "/" + status + "/" + processId + "/" + requestId + "/" + reason;
    }

    public static String checkCRFDateRegistration(String std_no, String stdpassword, String CRFDate) {
        // This registration variant of checkCRFDate takes only three segments.
        return BASE_URL_RESOURCES + REGISTRATION + "checkCRFDate/" + std_no + "/" + stdpassword + "/" + CRFDate;
    }

    public static String updateCRFDateRegistration(String service_no, String password) {
        return BASE_URL_RESOURCES + REGISTRATION + "updateCRFDate/" + service_no + "/" + password;
    }

    public static String getAllRequestRecords(String serviceNumber, String password) {
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST + "getAllRequestRecords/" + serviceNumber + "/" + password;
    }

    public static String deleteATMRequest(String logId, String itemCode) {
        // Takes a log id and an item code, with no password.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST + "deleteATMRequest/" + logId + "/" + itemCode;
    }

    public static String getRequestTypes(String logId) {
        // Uses a single log id segment.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST + "getRequestTypes/" + logId;
    }

    public static String studentLoans(String studNum, String stdPass) {
        return BASE_URL_RESOURCES + "/loans/studentLoans/" + studNum + "/" + stdPass;
    }

    public static String studentPunishments(String studNum, String stdPass) {
        return BASE_URL_RESOURCES + "/punishments/studentPunishments/" + studNum + "/" + stdPass;
    }

    public static String saveVoting(String studentId, String votingId, String lang) {
        return BASE_URL_RESOURCES + "/voting/saveVoting/" + studentId + "/" + votingId + "/" + lang;
    }

    public static String addATMRequest(String departmentID, String studentNo, String requestTypeId) {
        // Builds three segments in this order: department id, student number, request type id.
        return BASE_URL_RESOURCES + STUDENT_ATM_REQUEST + "addATMRequest/" + departmentID + "/" + studentNo + "/" + requestTypeId;
    }

    public static String insertPetition(String balance, String case_id, String remarks, String studentNo) {
        // Builds four segments with remarks as the third, free-text segment. The student number
        // comes last.
        return BASE_URL_RESOURCES + STUDENT_PETITION + "insertPetition/" + balance + "/" + case_id + "/" + remarks + "/" + studentNo;
    }

    public static String getContacts(String studentNo) {
        return BASE_URL_RESOURCES + "/contacts/getContacts/" + studentNo;
    }

    public static String updateStudentInfo(String studentNumber, String studPass, String phone, String mobile, String email, String emergencyPhone) {
        // Builds six segments. The email and phone values are appended unchanged, including
        // characters such as "@" and "+".
        return BASE_URL_RESOURCES + "/contacts/updateStudentInfo/" + studentNumber + "/" + studPass + "/" + phone + "/" + mobile + "/" + email + "/" + emergencyPhone;
    }

    public static String showEnteredPetitionTable(String level, String studNo, String lang) {
        // The level comes first, before the student number.
        return BASE_URL_RESOURCES + STUDENT_PETITION + "showEnteredPetitionTable/" + level + "/" + studNo + "/" + lang;
    }

    public static String deleteEnteredPetition(String service_no, String password, String itemcode, String lang) {
        return BASE_URL_RESOURCES + STUDENT_PETITION + "deleteEnteredPetition/" + service_no + "/" + password + "/" + itemcode + "/" + lang;
    }

    public static String checkOverAllowRequest(String balance, String service_no, String logUser, String lang) {
        // The balance comes first, followed by the service number, the log user and the language.
        return BASE_URL_RESOURCES + STUDENT_PETITION + "checkOverAllowRequest/" + balance + "/" + service_no + "/" + logUser + "/" + lang;
    }

    public static String studentDisclaimer(String studentno, String pass) {
        // Takes number and password under "/disclaimer/".
        return BASE_URL_RESOURCES + "/disclaimer/studentDisclaimer/" + studentno + "/" + pass;
    }

    public static String getOfferedCourses(String branchId, String calendarId, String levelId, String firstRegistration,
                                           String passWord, String programId, String stdNo, String transReasonCode,
                                           String typeId, String maxhrs, String languageId) {
        // Builds eleven segments under "/offeredCourses/". The password is the fifth segment and
        // the student number the seventh, so the password precedes the number here.
        return BASE_URL_RESOURCES + "/offeredCourses/getOfferedCourses/" + branchId + "/" + calendarId + "/" + levelId
                + "/" + firstRegistration + "/" + passWord + "/" + programId +
                "/" + stdNo + "/" + transReasonCode + "/" + typeId + "/" + maxhrs + "/" + languageId;

    }

}
