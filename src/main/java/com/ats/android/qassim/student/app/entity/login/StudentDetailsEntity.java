/*
 * Holds one record of string, boolean and int values as private fields with a getter and a setter
 * each, and fills them all at once from a JSONObject in getProperties. getProperties reads each
 * value with a required org.json accessor (getString, getBoolean or getInt), under a key spelled
 * like the field, and passes it to the matching setter. It then returns the same instance rather
 * than a new one. Nothing in the class derives, checks or links values: every getter returns what
 * the last setter call or getProperties stored. The fields declared here are all String, boolean
 * or int, so a filled instance can go through Java serialization as it stands.
 */
package com.ats.android.qassim.student.app.entity.login;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends JsonEntity with this class itself as the type argument, which is what lets getProperties
 * be declared to return StudentDetailsEntity. Callers therefore get the concrete type back without
 * a cast. Implementing Serializable lets ObjectOutputStream write an instance, and every field
 * declared below is a String or a primitive.
 */
public class StudentDetailsEntity extends JsonEntity<StudentDetailsEntity>
        implements Serializable {

    /**
     * Java serialization compares this number between the class that wrote a stream and the class
     * that reads it. While it stays 1L, an older stream still reads back after fields are added:
     * the new fields come back as null, false or 0, and fields no longer declared are skipped.
     * Changing the number makes every earlier stream fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The three strings that start here are copied unchanged from the JSON keys "username",
     * "userNameWS" and "password". Nothing here trims, compares or validates them. Like every
     * other field, they are written out with the object when it is serialized.
     */
    private String username;
    private String userNameWS;
    private String password;
    private String uniNo;
    private String job;
    private String rank;
    private String category;
    private String formCode;
    private String actualWorkDept;
    private String actualWorkDeptDesc;
    private String hireCode;
    private String studyDescS;
    /**
     * These flags are read with getBoolean. It accepts a JSON true or false, or the strings "true"
     * and "false" in any letter case. Any other value, such as the number 1 or the text "yes",
     * throws JSONException, and getProperties stops at that point.
     */
    private boolean enabled;
    private boolean signOut;
    private boolean showLangLink;
    /**
     * skin is plain text from the "skin" key, and no value is chosen or defaulted for it here.
     */
    private String skin;


    /**
     * Each of these booleans stays false, the Java default, until getProperties or its setter
     * runs. A false read from an unfilled instance therefore looks the same as a false that came
     * from the JSON.
     */
    private boolean newStudent;
    private boolean questionnaire;
    private boolean planType3;
    private boolean loginLDAP;
    /**
     * loginType is text, while loginLDAP above and ssologin further down are booleans. Each comes
     * from its own key, and the class never derives one from another, so they agree only if the
     * JSON makes them agree.
     */
    private String loginType;
    private boolean affairsQuestionnaire;
    private boolean graduationQuestionnaire;

    /**
     * These names and the type are independent strings. The field instructor_Name_S is read from
     * the key "instructor_Name_S", with the same underscores and letter case, because org.json key
     * lookup is exact.
     */
    private String actorName;
    private String actorNameEn;
    private String instructor_Name_S;
    private String actorType;

    /**
     * degreeCode and degreeCodeDesc are a code and its text, filled from separate keys.
     * contextRoot, between them, is unrelated text from its own key.
     */
    private String degreeCode;
    private String contextRoot;
    private String degreeCodeDesc;
    private boolean expectedGraduated;
    /**
     * langId is read with getInt. A JSON 2 or "2" gives 2, a fractional 2.9 is cut down to 2, and
     * text that is not numeric throws JSONException. The language strings and langBool that follow
     * come from their own keys, and nothing keeps them consistent with langId.
     */
    private int langId;
    private String langStr;
    private String direction;
    private String align;
    private String align2;
    private String imgLang;
    private boolean langBool;
    /**
     * Each code and its description, such as studyCode and studyDesc or univCode and univDesc, is
     * read from its own key. No description is looked up from its code, so a pair matches only if
     * the JSON supplies matching values.
     */
    private String studyCode;
    private String studyDesc;
    private String statusCode;
    private String statusDesc;
    private String univCode;
    private String univDesc;
    private String univCountry;
    private String studyType;
    private String studyTypeDesc;
    /**
     * superAdmin is a String rather than a boolean. Any test on it has to compare text, because
     * there is no is-method for it.
     */
    private String superAdmin;
    /**
     * campusNo and regCampusNo, together with campusName and regCampusName below, are separate
     * values from separate keys. visitorRegCampus is a flag of its own, and none of these is
     * checked against allowedRegCampuses.
     */
    private String campusNo;
    private String regCampusNo;
    private boolean visitorRegCampus;
    private String facultyId;
    private String majorId;
    private String deptId;
    private String facultyName;
    private String majorName;
    /**
     * alarmsNumber, like probationCount, visitorsCount and age, is a count held as a String
     * because getProperties reads it with getString. A caller that needs arithmetic must parse it,
     * and any failure of that parse happens in the caller, not here.
     */
    private String alarmsNumber;
    private String deptName;
    private String campusName;
    private String regCampusName;
    private String probationCount;
    /**
     * The field keeps its "is" prefix, its getter is isAlarm() and its setter is setAlarm.
     * getProperties reads it from the key "isAlarm". isExpGrad, isEmployee, isSupervisor,
     * isRegValid, isRegValid2, isLoggedIn, isAdvisor and isChangePassword follow the same pattern:
     * the getter has the field's name, the setter drops "is", and the JSON key keeps it.
     */
    private boolean isAlarm;
    private String probationMsg;
    private boolean isExpGrad;
    private String expGradMsg;
    /**
     * studentGPA and cumGPA are both text from separate keys, and neither is computed from the
     * other or from any hours field.
     */
    private String studentGPA;
    /**
     * planEdition and planeType are strings from their own keys. They have no tie to the boolean
     * planType3.
     */
    private String planEdition;
    private String planeType;
    private String gender;
    private String genderDes;
    private String mobile;
    private String email;
    /**
     * academicMail and academicEmail are two distinct fields read from two distinct keys,
     * "academicMail" and "academicEmail". Both keys must be present in the JSON, even if they
     * carry the same address.
     */
    private String academicMail;
    private String academicEmail;
    /**
     * These four hour counts are read with getInt and stored as given. The class never checks that
     * taken plus remaining hours equals the total. For example, 132, 40 and 90 would be kept
     * without complaint.
     */
    private int planTotalHrs;
    private int planRemainHrs;
    private int planTakenHrs;
    private int regHrs;
    /**
     * birthDate and age are independent strings. age is not computed from birthDate, and the date
     * is never parsed here.
     */
    private String birthDate;
    private String age;
    private String maritalStatus;
    private String maritalStatusDes;
    /**
     * isEmployee is a boolean and isEmployeeDes is a separate text description. Each has its own
     * key, and setting one leaves the other unchanged.
     */
    private boolean isEmployee;
    private String isEmployeeDes;
    private String nationalId;
    private String nationality;
    private String nationalityType;
    private String nationalityCode;
    private String advisorName;
    private boolean isSupervisor;
    private boolean receiveMassege;
    /**
     * The semester codes and their Desc strings, from prvSemesterDesc down to
     * admissionSemesterDesc, are all read from separate keys. The class neither orders nor
     * compares semesters, so current and next are only as consistent as the JSON makes them.
     */
    private String prvSemester;
    private String currentSemester;
    private String nextSemester;
    private String regSemester;
    private String marksSemester;
    private String yearlySemester;
    private String prvSemesterDesc;
    private String currentSemesterDesc;
    private String nextSemesterDesc;
    private String regSemesterDesc;
    private String printSemesterDesc;
    private String marksSemesterDesc;
    /**
     * The key read for this flag is "stdShouldEnterChoicesOrChangeMagor", spelled exactly like the
     * field. Renaming the field without updating that key leaves getProperties reading the old
     * key.
     */
    private boolean stdShouldEnterChoicesOrChangeMagor;
    private String feesLawId;
    private String stdAccountingConnection;
    private String yearlySemesterDesc;
    private String schoolBranch;
    private String studentType;
    private String studentlevel;
    private boolean isRegValid;
    private boolean isRegValid2;
    /**
     * isLoggedIn is only a stored copy of the "isLoggedIn" key. Nothing in this class sets it as a
     * result of an action.
     */
    private boolean isLoggedIn;
    private boolean financialValid;
    private boolean visitorStudent;
    private String empId;
    private boolean isAdvisor;
    private boolean markEntry;
    /**
     * advisedStudents is kept as one unparsed string. selectedAdvisedStudent is an int read with
     * getInt, and it is never checked against the contents of advisedStudents.
     */
    private String advisedStudents;
    private int selectedAdvisedStudent;
    private boolean active;
    private boolean halted;
    private String joinSemester;
    private String joinSemesterDesc;
    private boolean postLevelStudy;
    private boolean graduated;
    private boolean updateEnglishName;
    private String serialUpdateEnglishName;
    private boolean uploadStudentImage;
    /**
     * enteredServiceId and enteredPageNo are ints via getInt, so a JSON string such as "3" is
     * accepted and parsed. enteredServiceTitle beside them is plain text.
     */
    private int enteredServiceId;
    private int enteredPageNo;
    private String enteredServiceTitle;
    private boolean entesabStudy;
    /**
     * studentServices and staffServices are held as raw strings, and nothing here splits or
     * decodes them.
     */
    private String studentServices;
    private String staffServices;
    /**
     * The div strings are stored exactly as received, with no escaping or other processing. Any
     * handling they need happens wherever they are used.
     */
    private String divMessage;
    private String divMessageClass;
    private String divContentOfPage;
    private String rankCode;
    private String reportMessage;

    private String careerDesc;
    private String graduationSemester;
    /**
     * tempRandomNumber is copied from the JSON like any other string, and this class generates no
     * random value of its own.
     */
    private String tempRandomNumber;
    private boolean activateWarningMsg;
    private String visitorsCount;
    private String displaySemesterDesc;
    private String admissionSemesterDesc;

    private boolean acadimcDetachedMsg;
    private boolean enableFilter;

    private boolean continuesStudent;
    private boolean specificationActive;
    private String allowedRegCampuses;
    private boolean isChangePassword;
    /**
     * actionRaseBy is an int read with getInt. A fractional JSON number is truncated toward zero,
     * so 1.8 becomes 1.
     */
    private int actionRaseBy;
    private String streamCode;
    private boolean hasDuty;
    /**
     * These attempt counters are copied from the JSON. Nothing in this class increments them,
     * resets them or compares them with a limit, so they reflect only the last getProperties call
     * or setter.
     */
    private int invalidLogin;
    private int invalidCapatch;
    private int loginAttempts;
    private int capatchAttempts;
    /**
     * capatchaStatus and capatchaValidate are independent booleans from their own keys. Their
     * values are not computed from the counters above.
     */
    private boolean capatchaStatus;
    private boolean capatchaValidate;
    /**
     * hasImage and profileImageName are filled separately. A true hasImage does not mean
     * profileImageName is non-null or non-empty, because each simply holds what its key supplied.
     */
    private boolean hasImage;
    private String profileImageName;
    /**
     * lastLoginDate and bisectPeriod stay text and are never parsed as dates or periods here.
     */
    private String lastLoginDate;
    private String bisectPeriod;
    private boolean higtExpectGraduate;
    /**
     * The three registration-period flags are independent booleans. The class compares none of
     * them with semester or date values.
     */
    private boolean regAddCoursesPeriod;
    private boolean regDeleteCoursesPeriod;
    private boolean regChangeSectionPeriod;
    private String dutyCode;
    private boolean ssologin;
    private String countryStr;
    private String loginMessageFirstShow;
    /**
     * cumGPA is declared last, and its getter and setter come after getProperties. It is still
     * read there, as the final key, so it is filled along with all the others.
     */
    private String cumGPA;


    /**
     * Each getter returns the stored field directly, with no copy and no default. A String getter
     * returns null, a boolean getter false and an int getter 0 until getProperties or the matching
     * setter has run.
     */
    public String getUsername() {
        return username;
    }

    public String getUserNameWS() {
        return userNameWS;
    }

    public String getPassword() {
        return password;
    }

    public String getUniNo() {
        return uniNo;
    }

    public String getJob() {
        return job;
    }

    public String getRank() {
        return rank;
    }

    public String getCategory() {
        return category;
    }

    public String getFormCode() {
        return formCode;
    }

    public String getActualWorkDept() {
        return actualWorkDept;
    }

    public String getActualWorkDeptDesc() {
        return actualWorkDeptDesc;
    }

    public String getHireCode() {
        return hireCode;
    }

    public String getStudyDescS() {
        return studyDescS;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSignOut() {
        return signOut;
    }

    public boolean isShowLangLink() {
        return showLangLink;
    }

    public String getSkin() {
        return skin;
    }

    public boolean isNewStudent() {
        return newStudent;
    }

    public boolean isQuestionnaire() {
        return questionnaire;
    }

    public boolean isPlanType3() {
        return planType3;
    }

    public boolean isLoginLDAP() {
        return loginLDAP;
    }

    public String getLoginType() {
        return loginType;
    }

    public boolean isAffairsQuestionnaire() {
        return affairsQuestionnaire;
    }

    public boolean isGraduationQuestionnaire() {
        return graduationQuestionnaire;
    }

    public String getActorName() {
        return actorName;
    }

    public String getActorNameEn() {
        return actorNameEn;
    }

    public String getInstructor_Name_S() {
        return instructor_Name_S;
    }

    public String getActorType() {
        return actorType;
    }

    public String getDegreeCode() {
        return degreeCode;
    }

    public String getContextRoot() {
        return contextRoot;
    }

    public String getDegreeCodeDesc() {
        return degreeCodeDesc;
    }

    public boolean isExpectedGraduated() {
        return expectedGraduated;
    }

    public int getLangId() {
        return langId;
    }

    public String getLangStr() {
        return langStr;
    }

    public String getDirection() {
        return direction;
    }

    public String getAlign() {
        return align;
    }

    public String getAlign2() {
        return align2;
    }

    public String getImgLang() {
        return imgLang;
    }

    public boolean isLangBool() {
        return langBool;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public String getStudyDesc() {
        return studyDesc;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getUnivCode() {
        return univCode;
    }

    public String getUnivDesc() {
        return univDesc;
    }

    public String getUnivCountry() {
        return univCountry;
    }

    public String getStudyType() {
        return studyType;
    }

    public String getStudyTypeDesc() {
        return studyTypeDesc;
    }

    public String getSuperAdmin() {
        return superAdmin;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public String getRegCampusNo() {
        return regCampusNo;
    }

    public boolean isVisitorRegCampus() {
        return visitorRegCampus;
    }

    public String getFacultyId() {
        return facultyId;
    }

    public String getMajorId() {
        return majorId;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getAlarmsNumber() {
        return alarmsNumber;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getRegCampusName() {
        return regCampusName;
    }

    public String getProbationCount() {
        return probationCount;
    }

    /**
     * Returns the isAlarm field. Bean introspection names this property "alarm", which matches the
     * setter setAlarm.
     */
    public boolean isAlarm() {
        return isAlarm;
    }

    public String getProbationMsg() {
        return probationMsg;
    }

    public boolean isExpGrad() {
        return isExpGrad;
    }

    public String getExpGradMsg() {
        return expGradMsg;
    }

    public String getStudentGPA() {
        return studentGPA;
    }

    public String getPlanEdition() {
        return planEdition;
    }

    public String getPlaneType() {
        return planeType;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderDes() {
        return genderDes;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAcademicMail() {
        return academicMail;
    }

    public String getAcademicEmail() {
        return academicEmail;
    }

    public int getPlanTotalHrs() {
        return planTotalHrs;
    }

    public int getPlanRemainHrs() {
        return planRemainHrs;
    }

    public int getPlanTakenHrs() {
        return planTakenHrs;
    }

    public int getRegHrs() {
        return regHrs;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getAge() {
        return age;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMaritalStatusDes() {
        return maritalStatusDes;
    }

    /**
     * Returns the boolean isEmployee field. For the text description, use getIsEmployeeDes.
     */
    public boolean isEmployee() {
        return isEmployee;
    }

    /**
     * Returns the text stored from the key "isEmployeeDes". It is separate from the isEmployee()
     * flag, and no value is derived from that flag.
     */
    public String getIsEmployeeDes() {
        return isEmployeeDes;
    }

    public String getNationalId() {
        return nationalId;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNationalityType() {
        return nationalityType;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public boolean isSupervisor() {
        return isSupervisor;
    }

    public boolean isReceiveMassege() {
        return receiveMassege;
    }

    public String getPrvSemester() {
        return prvSemester;
    }

    public String getCurrentSemester() {
        return currentSemester;
    }

    public String getNextSemester() {
        return nextSemester;
    }

    public String getRegSemester() {
        return regSemester;
    }

    public String getMarksSemester() {
        return marksSemester;
    }

    public String getYearlySemester() {
        return yearlySemester;
    }

    public String getPrvSemesterDesc() {
        return prvSemesterDesc;
    }

    public String getCurrentSemesterDesc() {
        return currentSemesterDesc;
    }

    public String getNextSemesterDesc() {
        return nextSemesterDesc;
    }

    public String getRegSemesterDesc() {
        return regSemesterDesc;
    }

    public String getPrintSemesterDesc() {
        return printSemesterDesc;
    }

    public String getMarksSemesterDesc() {
        return marksSemesterDesc;
    }

    public boolean isStdShouldEnterChoicesOrChangeMagor() {
        return stdShouldEnterChoicesOrChangeMagor;
    }

    public String getFeesLawId() {
        return feesLawId;
    }

    public String getStdAccountingConnection() {
        return stdAccountingConnection;
    }

    public String getYearlySemesterDesc() {
        return yearlySemesterDesc;
    }

    public String getSchoolBranch() {
        return schoolBranch;
    }

    public String getStudentType() {
        return studentType;
    }

    public String getStudentlevel() {
        return studentlevel;
    }

    public boolean isRegValid() {
        return isRegValid;
    }

    public boolean isRegValid2() {
        return isRegValid2;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public boolean isFinancialValid() {
        return financialValid;
    }

    public boolean isVisitorStudent() {
        return visitorStudent;
    }

    public String getEmpId() {
        return empId;
    }

    public boolean isAdvisor() {
        return isAdvisor;
    }

    public boolean isMarkEntry() {
        return markEntry;
    }

    public String getAdvisedStudents() {
        return advisedStudents;
    }

    public int getSelectedAdvisedStudent() {
        return selectedAdvisedStudent;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isHalted() {
        return halted;
    }

    public String getJoinSemester() {
        return joinSemester;
    }

    public String getJoinSemesterDesc() {
        return joinSemesterDesc;
    }

    public boolean isPostLevelStudy() {
        return postLevelStudy;
    }

    public boolean isGraduated() {
        return graduated;
    }

    public boolean isUpdateEnglishName() {
        return updateEnglishName;
    }

    public String getSerialUpdateEnglishName() {
        return serialUpdateEnglishName;
    }

    public boolean isUploadStudentImage() {
        return uploadStudentImage;
    }

    public int getEnteredServiceId() {
        return enteredServiceId;
    }

    public int getEnteredPageNo() {
        return enteredPageNo;
    }

    public String getEnteredServiceTitle() {
        return enteredServiceTitle;
    }

    public boolean isEntesabStudy() {
        return entesabStudy;
    }

    public String getStudentServices() {
        return studentServices;
    }

    public String getStaffServices() {
        return staffServices;
    }

    public String getDivMessage() {
        return divMessage;
    }

    public String getDivMessageClass() {
        return divMessageClass;
    }

    public String getDivContentOfPage() {
        return divContentOfPage;
    }

    public String getRankCode() {
        return rankCode;
    }

    public String getReportMessage() {
        return reportMessage;
    }

    public String getCareerDesc() {
        return careerDesc;
    }

    public String getGraduationSemester() {
        return graduationSemester;
    }

    public String getTempRandomNumber() {
        return tempRandomNumber;
    }

    public boolean isActivateWarningMsg() {
        return activateWarningMsg;
    }

    public String getVisitorsCount() {
        return visitorsCount;
    }

    public String getDisplaySemesterDesc() {
        return displaySemesterDesc;
    }

    public String getAdmissionSemesterDesc() {
        return admissionSemesterDesc;
    }

    public boolean isAcadimcDetachedMsg() {
        return acadimcDetachedMsg;
    }

    public boolean isEnableFilter() {
        return enableFilter;
    }

    public boolean isContinuesStudent() {
        return continuesStudent;
    }

    public boolean isSpecificationActive() {
        return specificationActive;
    }

    public String getAllowedRegCampuses() {
        return allowedRegCampuses;
    }

    /**
     * Reports only the flag stored from "isChangePassword". It says nothing about the password
     * field's value.
     */
    public boolean isChangePassword() {
        return isChangePassword;
    }

    public int getActionRaseBy() {
        return actionRaseBy;
    }

    public String getStreamCode() {
        return streamCode;
    }

    public boolean isHasDuty() {
        return hasDuty;
    }

    public int getInvalidLogin() {
        return invalidLogin;
    }

    public int getInvalidCapatch() {
        return invalidCapatch;
    }

    public int getLoginAttempts() {
        return loginAttempts;
    }

    public int getCapatchAttempts() {
        return capatchAttempts;
    }

    public boolean isCapatchaStatus() {
        return capatchaStatus;
    }

    public boolean isCapatchaValidate() {
        return capatchaValidate;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public String getProfileImageName() {
        return profileImageName;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public String getBisectPeriod() {
        return bisectPeriod;
    }

    public boolean isHigtExpectGraduate() {
        return higtExpectGraduate;
    }

    public boolean isRegAddCoursesPeriod() {
        return regAddCoursesPeriod;
    }

    public boolean isRegDeleteCoursesPeriod() {
        return regDeleteCoursesPeriod;
    }

    public boolean isRegChangeSectionPeriod() {
        return regChangeSectionPeriod;
    }

    public String getDutyCode() {
        return dutyCode;
    }

    public boolean isSsologin() {
        return ssologin;
    }

    public String getCountryStr() {
        return countryStr;
    }

    public String getLoginMessageFirstShow() {
        return loginMessageFirstShow;
    }

    /**
     * Every setter stores its argument as given, with no null check or validation. getProperties
     * goes through these setters, so a check added to one of them would also apply to values
     * parsed from JSON.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserNameWS(String userNameWS) {
        this.userNameWS = userNameWS;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUniNo(String uniNo) {
        this.uniNo = uniNo;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public void setActualWorkDept(String actualWorkDept) {
        this.actualWorkDept = actualWorkDept;
    }

    public void setActualWorkDeptDesc(String actualWorkDeptDesc) {
        this.actualWorkDeptDesc = actualWorkDeptDesc;
    }

    public void setHireCode(String hireCode) {
        this.hireCode = hireCode;
    }

    public void setStudyDescS(String studyDescS) {
        this.studyDescS = studyDescS;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSignOut(boolean signOut) {
        this.signOut = signOut;
    }

    public void setShowLangLink(boolean showLangLink) {
        this.showLangLink = showLangLink;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public void setNewStudent(boolean newStudent) {
        this.newStudent = newStudent;
    }

    public void setQuestionnaire(boolean questionnaire) {
        this.questionnaire = questionnaire;
    }

    public void setPlanType3(boolean planType3) {
        this.planType3 = planType3;
    }

    public void setLoginLDAP(boolean loginLDAP) {
        this.loginLDAP = loginLDAP;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setAffairsQuestionnaire(boolean affairsQuestionnaire) {
        this.affairsQuestionnaire = affairsQuestionnaire;
    }

    public void setGraduationQuestionnaire(boolean graduationQuestionnaire) {
        this.graduationQuestionnaire = graduationQuestionnaire;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public void setActorNameEn(String actorNameEn) {
        this.actorNameEn = actorNameEn;
    }

    public void setInstructor_Name_S(String instructor_Name_S) {
        this.instructor_Name_S = instructor_Name_S;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

    public void setContextRoot(String contextRoot) {
        this.contextRoot = contextRoot;
    }

    public void setDegreeCodeDesc(String degreeCodeDesc) {
        this.degreeCodeDesc = degreeCodeDesc;
    }

    public void setExpectedGraduated(boolean expectedGraduated) {
        this.expectedGraduated = expectedGraduated;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public void setLangStr(String langStr) {
        this.langStr = langStr;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setAlign2(String align2) {
        this.align2 = align2;
    }

    public void setImgLang(String imgLang) {
        this.imgLang = imgLang;
    }

    public void setLangBool(boolean langBool) {
        this.langBool = langBool;
    }

    public void setStudyCode(String studyCode) {
        this.studyCode = studyCode;
    }

    public void setStudyDesc(String studyDesc) {
        this.studyDesc = studyDesc;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setUnivCode(String univCode) {
        this.univCode = univCode;
    }

    public void setUnivDesc(String univDesc) {
        this.univDesc = univDesc;
    }

    public void setUnivCountry(String univCountry) {
        this.univCountry = univCountry;
    }

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }

    public void setStudyTypeDesc(String studyTypeDesc) {
        this.studyTypeDesc = studyTypeDesc;
    }

    public void setSuperAdmin(String superAdmin) {
        this.superAdmin = superAdmin;
    }

    public void setCampusNo(String campusNo) {
        this.campusNo = campusNo;
    }

    public void setRegCampusNo(String regCampusNo) {
        this.regCampusNo = regCampusNo;
    }

    public void setVisitorRegCampus(boolean visitorRegCampus) {
        this.visitorRegCampus = visitorRegCampus;
    }

    public void setFacultyId(String facultyId) {
        this.facultyId = facultyId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setAlarmsNumber(String alarmsNumber) {
        this.alarmsNumber = alarmsNumber;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public void setRegCampusName(String regCampusName) {
        this.regCampusName = regCampusName;
    }

    public void setProbationCount(String probationCount) {
        this.probationCount = probationCount;
    }

    /**
     * The assignment needs no "this." because the parameter is named alarm while the field is
     * isAlarm. If the parameter were renamed to isAlarm, this line would assign the parameter to
     * itself and the field would stay unchanged.
     */
    public void setAlarm(boolean alarm) {
        isAlarm = alarm;
    }

    public void setProbationMsg(String probationMsg) {
        this.probationMsg = probationMsg;
    }

    public void setExpGrad(boolean expGrad) {
        isExpGrad = expGrad;
    }

    public void setExpGradMsg(String expGradMsg) {
        this.expGradMsg = expGradMsg;
    }

    public void setStudentGPA(String studentGPA) {
        this.studentGPA = studentGPA;
    }

    public void setPlanEdition(String planEdition) {
        this.planEdition = planEdition;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderDes(String genderDes) {
        this.genderDes = genderDes;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAcademicMail(String academicMail) {
        this.academicMail = academicMail;
    }

    public void setAcademicEmail(String academicEmail) {
        this.academicEmail = academicEmail;
    }

    public void setPlanTotalHrs(int planTotalHrs) {
        this.planTotalHrs = planTotalHrs;
    }

    public void setPlanRemainHrs(int planRemainHrs) {
        this.planRemainHrs = planRemainHrs;
    }

    public void setPlanTakenHrs(int planTakenHrs) {
        this.planTakenHrs = planTakenHrs;
    }

    public void setRegHrs(int regHrs) {
        this.regHrs = regHrs;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMaritalStatusDes(String maritalStatusDes) {
        this.maritalStatusDes = maritalStatusDes;
    }

    /**
     * Writes only the boolean isEmployee. isEmployeeDes is set separately by setIsEmployeeDes, and
     * the two are not kept in step.
     */
    public void setEmployee(boolean employee) {
        isEmployee = employee;
    }

    public void setIsEmployeeDes(String isEmployeeDes) {
        this.isEmployeeDes = isEmployeeDes;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNationalityType(String nationalityType) {
        this.nationalityType = nationalityType;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public void setSupervisor(boolean supervisor) {
        isSupervisor = supervisor;
    }

    public void setReceiveMassege(boolean receiveMassege) {
        this.receiveMassege = receiveMassege;
    }

    public void setPrvSemester(String prvSemester) {
        this.prvSemester = prvSemester;
    }

    public void setCurrentSemester(String currentSemester) {
        this.currentSemester = currentSemester;
    }

    public void setNextSemester(String nextSemester) {
        this.nextSemester = nextSemester;
    }

    public void setRegSemester(String regSemester) {
        this.regSemester = regSemester;
    }

    public void setMarksSemester(String marksSemester) {
        this.marksSemester = marksSemester;
    }

    public void setYearlySemester(String yearlySemester) {
        this.yearlySemester = yearlySemester;
    }

    public void setPrvSemesterDesc(String prvSemesterDesc) {
        this.prvSemesterDesc = prvSemesterDesc;
    }

    public void setCurrentSemesterDesc(String currentSemesterDesc) {
        this.currentSemesterDesc = currentSemesterDesc;
    }

    public void setNextSemesterDesc(String nextSemesterDesc) {
        this.nextSemesterDesc = nextSemesterDesc;
    }

    public void setRegSemesterDesc(String regSemesterDesc) {
        this.regSemesterDesc = regSemesterDesc;
    }

    public void setPrintSemesterDesc(String printSemesterDesc) {
        this.printSemesterDesc = printSemesterDesc;
    }

    public void setMarksSemesterDesc(String marksSemesterDesc) {
        this.marksSemesterDesc = marksSemesterDesc;
    }

    public void setStdShouldEnterChoicesOrChangeMagor(boolean stdShouldEnterChoicesOrChangeMagor) {
        this.stdShouldEnterChoicesOrChangeMagor = stdShouldEnterChoicesOrChangeMagor;
    }

    public void setFeesLawId(String feesLawId) {
        this.feesLawId = feesLawId;
    }

    public void setStdAccountingConnection(String stdAccountingConnection) {
        this.stdAccountingConnection = stdAccountingConnection;
    }

    public void setYearlySemesterDesc(String yearlySemesterDesc) {
        this.yearlySemesterDesc = yearlySemesterDesc;
    }

    public void setSchoolBranch(String schoolBranch) {
        this.schoolBranch = schoolBranch;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public void setStudentlevel(String studentlevel) {
        this.studentlevel = studentlevel;
    }

    public void setRegValid(boolean regValid) {
        isRegValid = regValid;
    }

    public void setRegValid2(boolean regValid2) {
        isRegValid2 = regValid2;
    }

    public void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public void setFinancialValid(boolean financialValid) {
        this.financialValid = financialValid;
    }

    public void setVisitorStudent(boolean visitorStudent) {
        this.visitorStudent = visitorStudent;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setAdvisor(boolean advisor) {
        isAdvisor = advisor;
    }

    public void setMarkEntry(boolean markEntry) {
        this.markEntry = markEntry;
    }

    public void setAdvisedStudents(String advisedStudents) {
        this.advisedStudents = advisedStudents;
    }

    /**
     * Stores the index without any bounds or consistency check against advisedStudents.
     */
    public void setSelectedAdvisedStudent(int selectedAdvisedStudent) {
        this.selectedAdvisedStudent = selectedAdvisedStudent;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setHalted(boolean halted) {
        this.halted = halted;
    }

    public void setJoinSemester(String joinSemester) {
        this.joinSemester = joinSemester;
    }

    public void setJoinSemesterDesc(String joinSemesterDesc) {
        this.joinSemesterDesc = joinSemesterDesc;
    }

    public void setPostLevelStudy(boolean postLevelStudy) {
        this.postLevelStudy = postLevelStudy;
    }

    public void setGraduated(boolean graduated) {
        this.graduated = graduated;
    }

    public void setUpdateEnglishName(boolean updateEnglishName) {
        this.updateEnglishName = updateEnglishName;
    }

    public void setSerialUpdateEnglishName(String serialUpdateEnglishName) {
        this.serialUpdateEnglishName = serialUpdateEnglishName;
    }

    public void setUploadStudentImage(boolean uploadStudentImage) {
        this.uploadStudentImage = uploadStudentImage;
    }

    public void setEnteredServiceId(int enteredServiceId) {
        this.enteredServiceId = enteredServiceId;
    }

    public void setEnteredPageNo(int enteredPageNo) {
        this.enteredPageNo = enteredPageNo;
    }

    public void setEnteredServiceTitle(String enteredServiceTitle) {
        this.enteredServiceTitle = enteredServiceTitle;
    }

    public void setEntesabStudy(boolean entesabStudy) {
        this.entesabStudy = entesabStudy;
    }

    public void setStudentServices(String studentServices) {
        this.studentServices = studentServices;
    }

    public void setStaffServices(String staffServices) {
        this.staffServices = staffServices;
    }

    public void setDivMessage(String divMessage) {
        this.divMessage = divMessage;
    }

    public void setDivMessageClass(String divMessageClass) {
        this.divMessageClass = divMessageClass;
    }

    public void setDivContentOfPage(String divContentOfPage) {
        this.divContentOfPage = divContentOfPage;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public void setReportMessage(String reportMessage) {
        this.reportMessage = reportMessage;
    }

    public void setCareerDesc(String careerDesc) {
        this.careerDesc = careerDesc;
    }

    public void setGraduationSemester(String graduationSemester) {
        this.graduationSemester = graduationSemester;
    }

    public void setTempRandomNumber(String tempRandomNumber) {
        this.tempRandomNumber = tempRandomNumber;
    }

    public void setActivateWarningMsg(boolean activateWarningMsg) {
        this.activateWarningMsg = activateWarningMsg;
    }

    public void setVisitorsCount(String visitorsCount) {
        this.visitorsCount = visitorsCount;
    }

    public void setDisplaySemesterDesc(String displaySemesterDesc) {
        this.displaySemesterDesc = displaySemesterDesc;
    }

    public void setAdmissionSemesterDesc(String admissionSemesterDesc) {
        this.admissionSemesterDesc = admissionSemesterDesc;
    }

    public void setAcadimcDetachedMsg(boolean acadimcDetachedMsg) {
        this.acadimcDetachedMsg = acadimcDetachedMsg;
    }

    public void setEnableFilter(boolean enableFilter) {
        this.enableFilter = enableFilter;
    }

    public void setContinuesStudent(boolean continuesStudent) {
        this.continuesStudent = continuesStudent;
    }

    public void setSpecificationActive(boolean specificationActive) {
        this.specificationActive = specificationActive;
    }

    public void setAllowedRegCampuses(String allowedRegCampuses) {
        this.allowedRegCampuses = allowedRegCampuses;
    }

    /**
     * Sets only the isChangePassword flag. The password field is unaffected.
     */
    public void setChangePassword(boolean changePassword) {
        isChangePassword = changePassword;
    }

    public void setActionRaseBy(int actionRaseBy) {
        this.actionRaseBy = actionRaseBy;
    }

    public void setStreamCode(String streamCode) {
        this.streamCode = streamCode;
    }

    public void setHasDuty(boolean hasDuty) {
        this.hasDuty = hasDuty;
    }

    public void setInvalidLogin(int invalidLogin) {
        this.invalidLogin = invalidLogin;
    }

    public void setInvalidCapatch(int invalidCapatch) {
        this.invalidCapatch = invalidCapatch;
    }

    public void setLoginAttempts(int loginAttempts) {
        this.loginAttempts = loginAttempts;
    }

    public void setCapatchAttempts(int capatchAttempts) {
        this.capatchAttempts = capatchAttempts;
    }

    public void setCapatchaStatus(boolean capatchaStatus) {
        this.capatchaStatus = capatchaStatus;
    }

    public void setCapatchaValidate(boolean capatchaValidate) {
        this.capatchaValidate = capatchaValidate;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    public void setProfileImageName(String profileImageName) {
        this.profileImageName = profileImageName;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public void setBisectPeriod(String bisectPeriod) {
        this.bisectPeriod = bisectPeriod;
    }

    public void setHigtExpectGraduate(boolean higtExpectGraduate) {
        this.higtExpectGraduate = higtExpectGraduate;
    }

    public void setRegAddCoursesPeriod(boolean regAddCoursesPeriod) {
        this.regAddCoursesPeriod = regAddCoursesPeriod;
    }

    public void setRegDeleteCoursesPeriod(boolean regDeleteCoursesPeriod) {
        this.regDeleteCoursesPeriod = regDeleteCoursesPeriod;
    }

    public void setRegChangeSectionPeriod(boolean regChangeSectionPeriod) {
        this.regChangeSectionPeriod = regChangeSectionPeriod;
    }

    public void setDutyCode(String dutyCode) {
        this.dutyCode = dutyCode;
    }

    public void setSsologin(boolean ssologin) {
        this.ssologin = ssologin;
    }

    public void setCountryStr(String countryStr) {
        this.countryStr = countryStr;
    }

    public void setLoginMessageFirstShow(String loginMessageFirstShow) {
        this.loginMessageFirstShow = loginMessageFirstShow;
    }

    /**
     * Fills this instance from the JSONObject and returns it, so a caller can write new
     * StudentDetailsEntity().getProperties(json) in one expression. Every value is read with a
     * required accessor rather than an opt variant, so each key must be present. A missing key or
     * an unconvertible value throws JSONException at that line and nothing after it is read,
     * leaving earlier fields already overwritten. Calling it on an instance that already holds
     * values therefore mixes old and new data after a failure. A null object throws
     * NullPointerException at the first read.
     */
    @Override
    public StudentDetailsEntity getProperties(JSONObject object) throws JSONException {

        // getString throws JSONException if the key is absent. With Android's org.json, a
        // non-string value is turned into its text form instead of failing, so a number 3 becomes
        // "3" and a JSON null becomes the four-letter text "null", not a Java null.
        setUsername(object.getString("username"));
        setUserNameWS(object.getString("userNameWS"));
        setPassword(object.getString("password"));
        setUniNo(object.getString("uniNo"));
        setJob(object.getString("job"));
        setRank(object.getString("rank"));
        setCategory(object.getString("category"));
        setFormCode(object.getString("formCode"));
        setActualWorkDept(object.getString("actualWorkDept"));
        setActualWorkDeptDesc(object.getString("actualWorkDeptDesc"));
        setHireCode(object.getString("hireCode"));
        setStudyDescS(object.getString("studyDescS"));
        // getBoolean accepts true, false, "true" or "false" in any case. "enabled": 1 throws
        // JSONException and leaves every later field unread.
        setEnabled(object.getBoolean("enabled"));
        setSignOut(object.getBoolean("signOut"));
        setShowLangLink(object.getBoolean("showLangLink"));
        setSkin(object.getString("skin"));
        setNewStudent(object.getBoolean("newStudent"));
        setQuestionnaire(object.getBoolean("questionnaire"));
        setPlanType3(object.getBoolean("planType3"));
        setLoginLDAP(object.getBoolean("loginLDAP"));
        setLoginType(object.getString("loginType"));
        setAffairsQuestionnaire(object.getBoolean("affairsQuestionnaire"));
        // The keys are read in field order, and each one is independent of the others. Reordering
        // these lines changes only which fields are already set if a later read throws.
        setGraduationQuestionnaire(object.getBoolean("graduationQuestionnaire"));

        // The key "instructor_Name_S" must match exactly, including the underscores and capital
        // letters, because JSONObject lookup is case-sensitive.
        setActorName(object.getString("actorName"));
        setActorNameEn(object.getString("actorNameEn"));
        setInstructor_Name_S(object.getString("instructor_Name_S"));
        setActorType(object.getString("actorType"));
        setDegreeCode(object.getString("degreeCode"));
        setContextRoot(object.getString("contextRoot"));
        setDegreeCodeDesc(object.getString("degreeCodeDesc"));
        setExpectedGraduated(object.getBoolean("expectedGraduated"));
        // getInt accepts a number or numeric text. "langId": 2.9 yields 2, "2" yields 2, and "ar"
        // throws JSONException.
        setLangId(object.getInt("langId"));
        setLangStr(object.getString("langStr"));
        setDirection(object.getString("direction"));
        setAlign(object.getString("align"));
        setAlign2(object.getString("align2"));
        setImgLang(object.getString("imgLang"));
        setLangBool(object.getBoolean("langBool"));
        setStudyCode(object.getString("studyCode"));
        setStudyDesc(object.getString("studyDesc"));
        setStatusCode(object.getString("statusCode"));
        setStatusDesc(object.getString("statusDesc"));
        setUnivCode(object.getString("univCode"));
        setUnivDesc(object.getString("univDesc"));
        setUnivCountry(object.getString("univCountry"));
        setStudyType(object.getString("studyType"));
        setStudyTypeDesc(object.getString("studyTypeDesc"));
        // superAdmin is read with getString, so a JSON boolean here would arrive as its text form
        // rather than as a flag.
        setSuperAdmin(object.getString("superAdmin"));
        setCampusNo(object.getString("campusNo"));
        setRegCampusNo(object.getString("regCampusNo"));
        setVisitorRegCampus(object.getBoolean("visitorRegCampus"));
        setFacultyId(object.getString("facultyId"));
        setMajorId(object.getString("majorId"));
        setDeptId(object.getString("deptId"));
        setFacultyName(object.getString("facultyName"));
        setMajorName(object.getString("majorName"));
        setAlarmsNumber(object.getString("alarmsNumber"));
        setDeptName(object.getString("deptName"));
        setCampusName(object.getString("campusName"));
        setRegCampusName(object.getString("regCampusName"));

        // probationCount and alarmsNumber are read as text, so the JSON may send them as numbers
        // or strings. Either way the field ends up holding a String.
        setProbationCount(object.getString("probationCount"));
        // This line and the other "is"-prefixed keys, such as "isExpGrad" and "isEmployee", feed
        // setters whose names drop the prefix: setAlarm, setExpGrad, setEmployee.
        setAlarm(object.getBoolean("isAlarm"));
        setProbationMsg(object.getString("probationMsg"));
        setExpGrad(object.getBoolean("isExpGrad"));
        setExpGradMsg(object.getString("expGradMsg"));
        setStudentGPA(object.getString("studentGPA"));
        setPlanEdition(object.getString("planEdition"));
        setPlaneType(object.getString("planeType"));
        setGender(object.getString("gender"));
        setGenderDes(object.getString("genderDes"));
        setMobile(object.getString("mobile"));
        setEmail(object.getString("email"));

        // Both "academicMail" and "academicEmail" are required keys. Dropping either from the JSON
        // makes this method throw at that line.
        setAcademicMail(object.getString("academicMail"));
        setAcademicEmail(object.getString("academicEmail"));
        // The hour counts are read with getInt, so a JSON total of 132.5 is stored as 132. The
        // four values are never checked against each other.
        setPlanTotalHrs(object.getInt("planTotalHrs"));
        setPlanRemainHrs(object.getInt("planRemainHrs"));
        setPlanTakenHrs(object.getInt("planTakenHrs"));
        setRegHrs(object.getInt("regHrs"));
        setBirthDate(object.getString("birthDate"));
        setAge(object.getString("age"));
        setMaritalStatus(object.getString("maritalStatus"));
        setMaritalStatusDes(object.getString("maritalStatusDes"));
        setEmployee(object.getBoolean("isEmployee"));
        setIsEmployeeDes(object.getString("isEmployeeDes"));
        setNationalId(object.getString("nationalId"));
        setNationality(object.getString("nationality"));
        setNationalityType(object.getString("nationalityType"));
        setNationalityCode(object.getString("nationalityCode"));
        setAdvisorName(object.getString("advisorName"));
        setSupervisor(object.getBoolean("isSupervisor"));
        setReceiveMassege(object.getBoolean("receiveMassege"));
        // Each semester code and description comes from its own key, so a missing description
        // throws even when its code is present.
        setPrvSemester(object.getString("prvSemester"));
        setCurrentSemester(object.getString("currentSemester"));
        setNextSemester(object.getString("nextSemester"));
        setRegSemester(object.getString("regSemester"));
        setMarksSemester(object.getString("marksSemester"));
        setYearlySemester(object.getString("yearlySemester"));
        setPrvSemesterDesc(object.getString("prvSemesterDesc"));
        setCurrentSemesterDesc(object.getString("currentSemesterDesc"));
        setNextSemesterDesc(object.getString("nextSemesterDesc"));
        setRegSemesterDesc(object.getString("regSemesterDesc"));
        setPrintSemesterDesc(object.getString("printSemesterDesc"));
        setMarksSemesterDesc(object.getString("marksSemesterDesc"));
        // The key here is "stdShouldEnterChoicesOrChangeMagor", with this exact spelling. A JSON
        // that spells it another way makes this line throw.
        setStdShouldEnterChoicesOrChangeMagor(object.getBoolean("stdShouldEnterChoicesOrChangeMagor"));
        setFeesLawId(object.getString("feesLawId"));
        setStdAccountingConnection(object.getString("stdAccountingConnection"));
        setYearlySemesterDesc(object.getString("yearlySemesterDesc"));
        setSchoolBranch(object.getString("schoolBranch"));
        setStudentType(object.getString("studentType"));
        setStudentlevel(object.getString("studentlevel"));
        setRegValid(object.getBoolean("isRegValid"));
        setRegValid2(object.getBoolean("isRegValid2"));
        setLoggedIn(object.getBoolean("isLoggedIn"));
        setFinancialValid(object.getBoolean("financialValid"));
        setVisitorStudent(object.getBoolean("visitorStudent"));
        setEmpId(object.getString("empId"));
        setAdvisor(object.getBoolean("isAdvisor"));
        setMarkEntry(object.getBoolean("markEntry"));
        // advisedStudents is taken as text and selectedAdvisedStudent as an int. The index is not
        // validated against the list text.
        setAdvisedStudents(object.getString("advisedStudents"));
        setSelectedAdvisedStudent(object.getInt("selectedAdvisedStudent"));
        setActive(object.getBoolean("active"));
        setHalted(object.getBoolean("halted"));
        setJoinSemester(object.getString("joinSemester"));
        setJoinSemesterDesc(object.getString("joinSemesterDesc"));
        setPostLevelStudy(object.getBoolean("postLevelStudy"));
        setGraduated(object.getBoolean("graduated"));
        setUpdateEnglishName(object.getBoolean("updateEnglishName"));
        setSerialUpdateEnglishName(object.getString("serialUpdateEnglishName"));
        setUploadStudentImage(object.getBoolean("uploadStudentImage"));
        // enteredServiceId and enteredPageNo go through getInt, so numeric strings are accepted. A
        // value with letters stops parsing here.
        setEnteredServiceId(object.getInt("enteredServiceId"));
        setEnteredPageNo(object.getInt("enteredPageNo"));
        setEnteredServiceTitle(object.getString("enteredServiceTitle"));
        setEntesabStudy(object.getBoolean("entesabStudy"));
        setStudentServices(object.getString("studentServices"));
        setStaffServices(object.getString("staffServices"));
        setDivMessage(object.getString("divMessage"));
        setDivMessageClass(object.getString("divMessageClass"));
        setDivContentOfPage(object.getString("divContentOfPage"));
        setRankCode(object.getString("rankCode"));
        setReportMessage(object.getString("reportMessage"));

        setCareerDesc(object.getString("careerDesc"));
        setGraduationSemester(object.getString("graduationSemester"));
        // tempRandomNumber is read like any other string, and no value is generated here.
        setTempRandomNumber(object.getString("tempRandomNumber"));
        setActivateWarningMsg(object.getBoolean("activateWarningMsg"));
        setVisitorsCount(object.getString("visitorsCount"));
        setDisplaySemesterDesc(object.getString("displaySemesterDesc"));
        setAdmissionSemesterDesc(object.getString("admissionSemesterDesc"));
        setAcadimcDetachedMsg(object.getBoolean("acadimcDetachedMsg"));
        setEnableFilter(object.getBoolean("enableFilter"));
        setContinuesStudent(object.getBoolean("continuesStudent"));
        setSpecificationActive(object.getBoolean("specificationActive"));
        setAllowedRegCampuses(object.getString("allowedRegCampuses"));

        // "isChangePassword" fills only the flag through setChangePassword. The password itself
        // was already read from "password" near the start.
        setChangePassword(object.getBoolean("isChangePassword"));
        setActionRaseBy(object.getInt("actionRaseBy"));
        setStreamCode(object.getString("streamCode"));
        setHasDuty(object.getBoolean("hasDuty"));
        // The four counters are copied as sent, and nothing here adds to them or resets them. A
        // later setter call is the only other way they change.
        setInvalidLogin(object.getInt("invalidLogin"));
        setInvalidCapatch(object.getInt("invalidCapatch"));
        setLoginAttempts(object.getInt("loginAttempts"));
        setCapatchAttempts(object.getInt("capatchAttempts"));
        setCapatchaStatus(object.getBoolean("capatchaStatus"));
        setCapatchaValidate(object.getBoolean("capatchaValidate"));
        setHasImage(object.getBoolean("hasImage"));
        setProfileImageName(object.getString("profileImageName"));
        setLastLoginDate(object.getString("lastLoginDate"));
        setBisectPeriod(object.getString("bisectPeriod"));
        setHigtExpectGraduate(object.getBoolean("higtExpectGraduate"));
        setRegAddCoursesPeriod(object.getBoolean("regAddCoursesPeriod"));
        setRegDeleteCoursesPeriod(object.getBoolean("regDeleteCoursesPeriod"));
        setRegChangeSectionPeriod(object.getBoolean("regChangeSectionPeriod"));
        setDutyCode(object.getString("dutyCode"));
        setSsologin(object.getBoolean("ssologin"));
        setCountryStr(object.getString("countryStr"));
        setLoginMessageFirstShow(object.getString("loginMessageFirstShow"));
        // cumGPA is the final read, so it is set only if every key before it was present and
        // convertible.
        setCumGPA(object.getString("cumGPA"));
        // Returns the same object that was filled, not a copy. Later setter calls on the returned
        // reference change this instance.
        return this;
    }

    /**
     * Returns the text read from "cumGPA", or null before getProperties or setCumGPA has run.
     */
    public String getCumGPA() {
        return cumGPA;
    }

    /**
     * Stores the value as given, with no parsing or range check. getProperties calls this as its
     * last step.
     */
    public void setCumGPA(String cumGPA) {
        this.cumGPA = cumGPA;
    }
}
