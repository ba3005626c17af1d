/*
 * Holds one user's login profile as a flat bean of String, boolean and int fields, filled in one
 * pass from a JSONObject and then read through plain getters. getProperties walks a fixed list of
 * keys, converts each with the org.json getter that matches the field's type, stores it through
 * that field's public setter and returns the same instance. Nothing here validates values or keeps
 * fields consistent with one another, and every setter is public, so any holder of the object can
 * overwrite a value after parsing. Every field declared here is a String or a primitive, so Java
 * serialization can write a filled instance field by field.
 */
package com.ats.android.qassim.instructor.app.entity.login;

import com.ats.android.qassim.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passing InstructorEntity as JsonEntity's type argument lets the overridden getProperties return
 * InstructorEntity, so a caller can chain new InstructorEntity().getProperties(json) without a
 * cast. No serialVersionUID is declared, so the runtime computes one from the class shape, and
 * adding, removing or retyping a field changes it.
 */
public class InstructorEntity extends JsonEntity<InstructorEntity> implements Serializable {

    /**
     * Account and job strings, each copied with getString from the JSON key spelled exactly like
     * the field. All are null until getProperties runs.
     */
    private String userId, username, userNameWS, password, uniNo, job, rank, category, formCode, actualWorkDept
            , actualWorkDeptDesc, hireCode, studyDescS;
    /**
     * Flags read with getBoolean, which takes a JSON boolean or the text "true" or "false" in any
     * letter case and throws JSONException otherwise, ending the parse at that key. isAlarm shares
     * this declaration but is read much later, next to probationMsg.
     */
    private boolean enabled,isAlarm, signOut, showLangLink;
    /**
     * questionnaire is text while the two questionnaire fields two lines below are booleans. Each
     * is read with the getter for its own type: getString for "questionnaire" and getBoolean for
     * the two flags.
     */
    private String skin, questionnaire;
    /**
     * Three independent flags read with getBoolean; none is derived from another.
     */
    private boolean newStudent, planType3, loginLDAP;
    /**
     * loginType is read separately from loginLDAP and ssologin, and the class never derives any of
     * the three from the others.
     */
    private String loginType;
    /**
     * The two questionnaire flags are read together with the actor fields. isExpGrad is read
     * later, right after isAlarm and probationMsg and just before expGradMsg.
     */
    private boolean affairsQuestionnaire, graduationQuestionnaire,isExpGrad;
    /**
     * actorName and actorNameEn come from separate keys. Nothing here falls back from one to the
     * other when a value is empty.
     */
    private String actorName, actorNameEn,  instructor_Name_S,  actorType, degreeCode, contextRoot,
            degreeCodeDesc, expGradMsg;
    /**
     * Separate from isExpGrad and higtExpectGraduate; the three booleans come from three different
     * keys and are never combined here.
     */
    private boolean expectedGraduated;
    /**
     * Read with getInt, so the JSON value must be a number or numeric text, or getProperties
     * throws at this key. It is 0 before parsing.
     */
    private int langId;
    /**
     * langStr and langBool below are read next to langId from their own keys. If a setter later
     * changes only one of the three, the class does not keep the others in step.
     */
    private String langStr;
    private boolean langBool;
    /**
     * Layout values kept as plain strings exactly as received; none is checked against a fixed
     * set.
     */
    private String direction, align, align2, imgLang;


    /**
     * Study, status and university codes with their descriptions. probationCount and alarmsNumber
     * are Strings, not ints, so any arithmetic needs an explicit parse by the caller, who must
     * also handle non-numeric text.
     */
    private String studyCode, studyDesc, statusCode, statusDesc, univCode, univDesc, univCountry,
            studyType, studyTypeDesc, probationCount, alarmsNumber;
    /**
     * superAdmin is a String rather than a boolean, so any check on it is a text comparison.
     */
    private String superAdmin, campusNo, regCampusNo;
    /**
     * Read with getBoolean right after regCampusNo.
     */
    private boolean visitorRegCampus;
    /**
     * Ids and names are read from separate keys and are not cross-checked against each other.
     */
    private String facultyId, majorId, deptId, facultyName, majorName, deptName, campusName, regCampusName;
    /**
     * All Strings, including age and the hour totals, so planTotalHrs, planTakenHrs and
     * planRemainHrs are never summed or compared here. academicEmail and academicMail come from
     * two distinct keys and are stored independently.
     */
    private String age, birthDate, gender, genderDes, mobile, maritalStatus, maritalStatusDes, nationalId,
            nationality, nationalityType, nationalityCode, isEmployeeDes, advisorName, email,
            planTotalHrs, planRemainHrs, planTakenHrs, planEdition, planeType, academicEmail,academicMail,
            regHrs, profileImageName;
    /**
     * Each semester code and its description are separate keys and fields. A code can change
     * through its setter without its description following.
     */
    private String prvSemester, currentSemester, nextSemester, regSemester, marksSemester,
            prvSemesterDesc, currentSemesterDesc, nextSemesterDesc, regSemesterDesc, printSemesterDesc,
            marksSemesterDesc, probationMsg, studentGPA;
    /**
     * isEmployee pairs by name with the isEmployeeDes string, but the boolean and the text are
     * read from separate keys.
     */
    private boolean isEmployee, isSupervisor,receiveMassege, streamCode;
    /**
     * yearlySemester is read with the other semester codes, while yearlySemesterDesc is read
     * later, after stdAccountingConnection.
     */
    private String feesLawId,stdAccountingConnection,yearlySemester,yearlySemesterDesc,schoolBranch,
                    studentType,studentlevel;

    /**
     * Registration and session flags, read with getBoolean one after another.
     */
    private boolean isRegValid,isRegValid2, isLoggedIn;
    /**
     * financialValid and visitorStudent follow the registration flags in the parse. isAdvisor and
     * markEntry are read later, together with empId.
     */
    private boolean financialValid, visitorStudent, isAdvisor, markEntry;
    /**
     * Read with getBoolean between marksSemesterDesc and feesLawId.
     */
    private boolean stdShouldEnterChoicesOrChangeMagor;
    /**
     * advisedStudents holds a single String, not a list; splitting it into entries is left to
     * callers.
     */
    private String empId, advisedStudents;
    /**
     * An int read with getInt. Nothing here relates it to the contents of advisedStudents or
     * checks its range.
     */
    private int selectedAdvisedStudent;
    /**
     * Independent flags; nothing here stops both from being true at once.
     */
    private boolean active, halted;
    /**
     * Join semester code and its description as separate Strings.
     */
    private String joinSemester, joinSemesterDesc;
    /**
     * Read with getBoolean. updateEnglishName is followed in the parse by the String
     * serialUpdateEnglishName.
     */
    private boolean postLevelStudy, graduated,  updateEnglishName;
    /**
     * A String read with getString right after updateEnglishName.
     */
    private String serialUpdateEnglishName;
    private boolean uploadStudentImage;
    /**
     * Two ints read with getInt. Both are 0 until getProperties runs, and a non-numeric JSON value
     * for either aborts the parse.
     */
    private int enteredServiceId, enteredPageNo;
    private String enteredServiceTitle;
    /**
     * Read with getBoolean right after enteredServiceTitle.
     */
    private boolean entesabStudy;
    /**
     * Text fields stored verbatim; getProperties does no trimming or decoding.
     */
    private String studentServices, staffServices,
            divMessage, divMessageClass, divContentOfPage;
    /**
     * rankCode is read independently of the rank field declared at the top. visitorsCount and
     * tempRandomNumber are Strings, so any numeric use requires parsing.
     */
    private String rankCode, reportMessage, careerDesc, graduationSemester, tempRandomNumber,
            visitorsCount;
    /**
     * Read with getBoolean. activateWarningMsg sits between tempRandomNumber and visitorsCount in
     * the parse order.
     */
    private boolean activateWarningMsg,enableFilter,continuesStudent,specificationActive;
    /**
     * Description strings stored as received.
     */
    private String displaySemesterDesc, admissionSemesterDesc, acadimcDetachedMsg;
    /**
     * allowedRegCampuses is one String, separate from regCampusNo, and this class never checks
     * whether one contains the other.
     */
    private String allowedRegCampuses, loginMessageFirstShow;
    /**
     * isChangePassword and hasDuty are read close together, around the actionRaseBy reads.
     */
    private boolean isChangePassword, hasDuty;
    /**
     * Counters held as ints and read with getInt. The class never increments or compares them;
     * they change only through getProperties or their setters.
     */
    private int actionRaseBy, invalidLogin, invalidCapatch, loginAttempts, capatchAttempts;
    /**
     * Two flags read right after the two attempt counters.
     */
    private boolean capatchaStatus, capatchaValidate;
    /**
     * hasImage is read just before profileImageName, and the class does not clear the name when
     * the flag is false.
     */
    private boolean hasImage;
    /**
     * Kept as the raw String from JSON; no date parsing happens here.
     */
    private String lastLoginDate;
    /**
     * A String read with getString, placed among flags but not one itself.
     */
    private String bisectPeriod;
    private boolean higtExpectGraduate;

    /**
     * Three independent flags read together near the end of the parse.
     */
    private boolean regAddCoursesPeriod, regDeleteCoursesPeriod, regChangeSectionPeriod;
    /**
     * A String read right after the three period flags.
     */
    private String dutyCode;
    /**
     * Read with getBoolean from the key "ssologin", spelled all in lower case.
     */
    private boolean ssologin;
    /**
     * Read just before loginMessageFirstShow, which is the last key the parse reads.
     */
    private String countryStr;

    /**
     * Returns the value read from the "academicEmail" key. academicMail has its own key and
     * getter, and neither getter falls back to the other.
     */
    public String getAcademicEmail() {
        return academicEmail;
    }

    public String getAcademicMail() {
        return academicMail;
    }

    public String getAcadimcDetachedMsg() {
        return acadimcDetachedMsg;
    }

    /**
     * Returns the last value stored by setActionRaseBy, which getProperties fills from the
     * "actionRaseBy" key with getInt.
     */
    public int getActionRaseBy() {
        return actionRaseBy;
    }

    public String getActorName() {
        return actorName;
    }

    public String getActorNameEn() {
        return actorNameEn;
    }

    public String getActorType() {
        return actorType;
    }

    public String getActualWorkDept() {
        return actualWorkDept;
    }

    public String getActualWorkDeptDesc() {
        return actualWorkDeptDesc;
    }

    public String getAdmissionSemesterDesc() {
        return admissionSemesterDesc;
    }

    public String getAdvisedStudents() {
        return advisedStudents;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    /**
     * age is returned as the String received. Convert it before comparing, since string order puts
     * "9" after "10".
     */
    public String getAge() {
        return age;
    }

    public String getAlarmsNumber() {
        return alarmsNumber;
    }

    public String getAlign() {
        return align;
    }

    public String getAlign2() {
        return align2;
    }

    public String getAllowedRegCampuses() {
        return allowedRegCampuses;
    }

    /**
     * Returned exactly as the server sent it; this class neither assumes nor checks a date format.
     */
    public String getBirthDate() {
        return birthDate;
    }

    public String getBisectPeriod() {
        return bisectPeriod;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getCampusNo() {
        return campusNo;
    }

    /**
     * Returns the int read from "capatchAttempts", or 0 if getProperties never ran.
     */
    public int getCapatchAttempts() {
        return capatchAttempts;
    }

    public String getCareerDesc() {
        return careerDesc;
    }

    public String getCategory() {
        return category;
    }

    public String getContextRoot() {
        return contextRoot;
    }

    public String getCountryStr() {
        return countryStr;
    }

    public String getCurrentSemester() {
        return currentSemester;
    }

    public String getCurrentSemesterDesc() {
        return currentSemesterDesc;
    }

    public String getDegreeCode() {
        return degreeCode;
    }

    public String getDegreeCodeDesc() {
        return degreeCodeDesc;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDirection() {
        return direction;
    }

    public String getDisplaySemesterDesc() {
        return displaySemesterDesc;
    }

    public String getDivContentOfPage() {
        return divContentOfPage;
    }

    public String getDivMessage() {
        return divMessage;
    }

    public String getDivMessageClass() {
        return divMessageClass;
    }

    public String getDutyCode() {
        return dutyCode;
    }

    public String getEmail() {
        return email;
    }

    public String getEmpId() {
        return empId;
    }

    /**
     * enteredPageNo and enteredServiceId are ints, unlike enteredServiceTitle, which is text.
     */
    public int getEnteredPageNo() {
        return enteredPageNo;
    }

    public int getEnteredServiceId() {
        return enteredServiceId;
    }

    public String getEnteredServiceTitle() {
        return enteredServiceTitle;
    }

    public String getExpGradMsg() {
        return expGradMsg;
    }

    public String getFacultyId() {
        return facultyId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getFeesLawId() {
        return feesLawId;
    }

    public String getFormCode() {
        return formCode;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderDes() {
        return genderDes;
    }

    public String getGraduationSemester() {
        return graduationSemester;
    }

    public String getHireCode() {
        return hireCode;
    }

    public String getImgLang() {
        return imgLang;
    }

    public String getInstructor_Name_S() {
        return instructor_Name_S;
    }

    public int getInvalidCapatch() {
        return invalidCapatch;
    }

    public int getInvalidLogin() {
        return invalidLogin;
    }

    public String getIsEmployeeDes() {
        return isEmployeeDes;
    }

    public String getJob() {
        return job;
    }

    public String getJoinSemester() {
        return joinSemester;
    }

    public String getJoinSemesterDesc() {
        return joinSemesterDesc;
    }

    /**
     * Returns the int from "langId". It is 0 both before parsing and when the JSON sends 0, so 0
     * alone does not show whether parsing happened.
     */
    public int getLangId() {
        return langId;
    }

    public String getLangStr() {
        return langStr;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public int getLoginAttempts() {
        return loginAttempts;
    }

    public String getLoginMessageFirstShow() {
        return loginMessageFirstShow;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMajorId() {
        return majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMaritalStatusDes() {
        return maritalStatusDes;
    }

    public String getMarksSemester() {
        return marksSemester;
    }

    public String getMarksSemesterDesc() {
        return marksSemesterDesc;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNationalId() {
        return nationalId;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public String getNationalityType() {
        return nationalityType;
    }

    public String getNextSemester() {
        return nextSemester;
    }

    public String getNextSemesterDesc() {
        return nextSemesterDesc;
    }

    /**
     * Returns the "password" value as stored; getProperties applies no transformation to it.
     */
    public String getPassword() {
        return password;
    }

    public String getPlanEdition() {
        return planEdition;
    }

    public String getPlanRemainHrs() {
        return planRemainHrs;
    }

    public String getPlanTakenHrs() {
        return planTakenHrs;
    }

    /**
     * Returns planTotalHrs as a String. For example, "132" and "132.0" are different strings, so
     * parse before comparing.
     */
    public String getPlanTotalHrs() {
        return planTotalHrs;
    }

    public String getPlaneType() {
        return planeType;
    }

    public String getPrintSemesterDesc() {
        return printSemesterDesc;
    }

    public String getProbationCount() {
        return probationCount;
    }

    public String getProbationMsg() {
        return probationMsg;
    }

    public String getProfileImageName() {
        return profileImageName;
    }

    /**
     * Fills this instance from jsonData and returns it. Keys are read in the order written, each
     * with getString, getBoolean or getInt, and passed to the matching setter. Every key must be
     * present and convertible. The first missing or mistyped key throws JSONException: fields set
     * before it keep their new values, and later fields keep their old ones, leaving the object
     * partly updated. Extra keys in jsonData are ignored. Calling it again on the same object
     * overwrites every field it reads.
     */
    @Override
    public InstructorEntity getProperties(JSONObject jsonData) throws JSONException {
        // Identity and job keys, read with getString in the same order as their field declaration.
        setUserId(jsonData.getString("userId"));
        setUsername(jsonData.getString("username"));
        setUserNameWS(jsonData.getString("userNameWS"));
        setPassword(jsonData.getString("password"));
        setUniNo(jsonData.getString("uniNo"));
        setJob(jsonData.getString("job"));
        setRank(jsonData.getString("rank"));
        setCategory(jsonData.getString("category"));
        setFormCode(jsonData.getString("formCode"));
        setActualWorkDept(jsonData.getString("actualWorkDept"));
        setActualWorkDeptDesc(jsonData.getString("actualWorkDeptDesc"));
        setHireCode(jsonData.getString("hireCode"));
        setStudyDescS(jsonData.getString("studyDescS"));

        // Flags and the strings skin and questionnaire are interleaved. A failure on skin
        // therefore happens after enabled, signOut and showLangLink are already stored.
        setEnabled(jsonData.getBoolean("enabled"));
        setSignOut(jsonData.getBoolean("signOut"));
        setShowLangLink(jsonData.getBoolean("showLangLink"));
        setSkin(jsonData.getString("skin"));
        setNewStudent(jsonData.getBoolean("newStudent"));
        setQuestionnaire(jsonData.getString("questionnaire"));
        setPlanType3(jsonData.getBoolean("planType3"));
        setLoginLDAP(jsonData.getBoolean("loginLDAP"));
        setLoginType(jsonData.getString("loginType"));
        setAffairsQuestionnaire(jsonData.getBoolean("affairsQuestionnaire"));
        setGraduationQuestionnaire(jsonData.getBoolean("graduationQuestionnaire"));
        // Actor names and type, all read as text.
        setActorName(jsonData.getString("actorName"));
        setActorNameEn(jsonData.getString("actorNameEn"));
        setInstructor_Name_S(jsonData.getString("instructor_Name_S"));
        setActorType(jsonData.getString("actorType"));

        // degreeCode, contextRoot and degreeCodeDesc are strings; expectedGraduated ends this
        // block as a boolean.
        setDegreeCode(jsonData.getString("degreeCode"));
        setContextRoot(jsonData.getString("contextRoot"));
        setDegreeCodeDesc(jsonData.getString("degreeCodeDesc"));
        setExpectedGraduated(jsonData.getBoolean("expectedGraduated"));

        // Language block. langId must convert to an int; a value such as "x" throws before langStr
        // and the layout strings are set, leaving them as they were.
        setLangId(jsonData.getInt("langId"));
        setLangStr(jsonData.getString("langStr"));
        setDirection(jsonData.getString("direction"));
        setAlign(jsonData.getString("align"));
        setAlign2(jsonData.getString("align2"));
        setImgLang(jsonData.getString("imgLang"));
        // langBool is read last in this block, after imgLang, so a failure on any layout string
        // leaves it unchanged.
        setLangBool(jsonData.getBoolean("langBool"));

        // Study, status, university and campus keys. visitorRegCampus is the only boolean in this
        // run.
        setStudyCode(jsonData.getString("studyCode"));
        setStudyDesc(jsonData.getString("studyDesc"));
        setStatusCode(jsonData.getString("statusCode"));
        setStatusDesc(jsonData.getString("statusDesc"));
        setUnivCode(jsonData.getString("univCode"));
        setUnivDesc(jsonData.getString("univDesc"));
        setUnivCountry(jsonData.getString("univCountry"));
        setStudyType(jsonData.getString("studyType"));
        setStudyTypeDesc(jsonData.getString("studyTypeDesc"));
        setSuperAdmin(jsonData.getString("superAdmin"));
        setCampusNo(jsonData.getString("campusNo"));
        setRegCampusNo(jsonData.getString("regCampusNo"));
        setVisitorRegCampus(jsonData.getBoolean("visitorRegCampus"));

        // alarmsNumber is read in the middle of this block, between majorName and deptName, and
        // probationCount is read at its end.
        setFacultyId(jsonData.getString("facultyId"));
        setMajorId(jsonData.getString("majorId"));
        setDeptId(jsonData.getString("deptId"));
        setFacultyName(jsonData.getString("facultyName"));
        setMajorName(jsonData.getString("majorName"));
        setAlarmsNumber(jsonData.getString("alarmsNumber"));
        setDeptName(jsonData.getString("deptName"));
        setCampusName(jsonData.getString("campusName"));
        setRegCampusName(jsonData.getString("regCampusName"));
        setProbationCount(jsonData.getString("probationCount"));

        // isAlarm is read here rather than with the flags it is declared with, directly followed
        // by probationMsg.
        setIsAlarm(jsonData.getBoolean("isAlarm"));
        setProbationMsg(jsonData.getString("probationMsg"));

        // isExpGrad and expGradMsg are read as an adjacent pair.
        setIsExpGrad(jsonData.getBoolean("isExpGrad"));
        setExpGradMsg(jsonData.getString("expGradMsg"));

        // studentGPA, planEdition and planeType are all Strings. studentGPA is not parsed, so a
        // value like "3.5" stays text.
        setStudentGPA(jsonData.getString("studentGPA"));
        setPlanEdition(jsonData.getString("planEdition"));
        setPlaneType(jsonData.getString("planeType"));

        // academicMail is read before academicEmail; both are kept.
        setGender(jsonData.getString("gender"));
        setGenderDes(jsonData.getString("genderDes"));
        setMobile(jsonData.getString("mobile"));
        setEmail(jsonData.getString("email"));
        setAcademicMail(jsonData.getString("academicMail"));
        setAcademicEmail(jsonData.getString("academicEmail"));

        // Hour values read as text. planTotalHrs is not checked to equal planTakenHrs plus
        // planRemainHrs.
        setPlanTotalHrs(jsonData.getString("planTotalHrs"));
        setPlanRemainHrs(jsonData.getString("planRemainHrs"));
        setPlanTakenHrs(jsonData.getString("planTakenHrs"));
        setRegHrs(jsonData.getString("regHrs"));

        // isEmployee, isSupervisor and receiveMassege are the booleans in this block, read with
        // getBoolean between string keys.
        setBirthDate(jsonData.getString("birthDate"));
        setAge(jsonData.getString("age"));
        setMaritalStatus(jsonData.getString("maritalStatus"));
        setMaritalStatusDes(jsonData.getString("maritalStatusDes"));
        setIsEmployee(jsonData.getBoolean("isEmployee"));
        setIsEmployeeDes(jsonData.getString("isEmployeeDes"));
        setNationalId(jsonData.getString("nationalId"));
        setNationality(jsonData.getString("nationality"));
        setNationalityType(jsonData.getString("nationalityType"));
        setNationalityCode(jsonData.getString("nationalityCode"));
        setAdvisorName(jsonData.getString("advisorName"));
        setIsSupervisor(jsonData.getBoolean("isSupervisor"));
        setReceiveMassege(jsonData.getBoolean("receiveMassege"));

        // Semester codes come first, including yearlySemester, then their descriptions.
        // yearlySemesterDesc is read later, so that code and its description are not adjacent.
        setPrvSemester(jsonData.getString("prvSemester"));
        setCurrentSemester(jsonData.getString("currentSemester"));
        setNextSemester(jsonData.getString("nextSemester"));
        setRegSemester(jsonData.getString("regSemester"));
        setMarksSemester(jsonData.getString("marksSemester"));
        setYearlySemester(jsonData.getString("yearlySemester"));
        setPrvSemesterDesc(jsonData.getString("prvSemesterDesc"));
        setCurrentSemesterDesc(jsonData.getString("currentSemesterDesc"));
        setNextSemesterDesc(jsonData.getString("nextSemesterDesc"));
        setRegSemesterDesc(jsonData.getString("regSemesterDesc"));
        setPrintSemesterDesc(jsonData.getString("printSemesterDesc"));
        setMarksSemesterDesc(jsonData.getString("marksSemesterDesc"));
        // A boolean placed between the semester descriptions and the fee strings.
        setStdShouldEnterChoicesOrChangeMagor(jsonData.getBoolean("stdShouldEnterChoicesOrChangeMagor"));
        setFeesLawId(jsonData.getString("feesLawId"));
        setStdAccountingConnection(jsonData.getString("stdAccountingConnection"));
        setYearlySemesterDesc(jsonData.getString("yearlySemesterDesc"));
        setSchoolBranch(jsonData.getString("schoolBranch"));
        setStudentType(jsonData.getString("studentType"));
        setStudentlevel(jsonData.getString("studentlevel"));

        // Registration and status flags in one run of getBoolean calls.
        setIsRegValid(jsonData.getBoolean("isRegValid"));
        setIsRegValid2(jsonData.getBoolean("isRegValid2"));
        setIsLoggedIn(jsonData.getBoolean("isLoggedIn"));
        setFinancialValid(jsonData.getBoolean("financialValid"));
        setVisitorStudent(jsonData.getBoolean("visitorStudent"));

        // empId, then two flags, then advisedStudents as text and selectedAdvisedStudent as an
        // int. A non-numeric selectedAdvisedStudent throws and leaves active and halted unchanged.
        setEmpId(jsonData.getString("empId"));
        setIsAdvisor(jsonData.getBoolean("isAdvisor"));
        setMarkEntry(jsonData.getBoolean("markEntry"));
        setAdvisedStudents(jsonData.getString("advisedStudents"));
        setSelectedAdvisedStudent(jsonData.getInt("selectedAdvisedStudent"));
        setActive(jsonData.getBoolean("active"));
        setHalted(jsonData.getBoolean("halted"));

        // Join semester and name-update fields, followed by the entered-service values.
        setJoinSemester(jsonData.getString("joinSemester"));
        setJoinSemesterDesc(jsonData.getString("joinSemesterDesc"));
        setPostLevelStudy(jsonData.getBoolean("postLevelStudy"));
        setGraduated(jsonData.getBoolean("graduated"));
        setUpdateEnglishName(jsonData.getBoolean("updateEnglishName"));
        setSerialUpdateEnglishName(jsonData.getString("serialUpdateEnglishName"));
        setUploadStudentImage(jsonData.getBoolean("uploadStudentImage"));
        // Two ints among strings and booleans; each needs a numeric JSON value.
        setEnteredServiceId(jsonData.getInt("enteredServiceId"));
        setEnteredPageNo(jsonData.getInt("enteredPageNo"));
        setEnteredServiceTitle(jsonData.getString("enteredServiceTitle"));
        setEntesabStudy(jsonData.getBoolean("entesabStudy"));

        // Text fields copied verbatim with getString. activateWarningMsg and enableFilter are the
        // only booleans between here and enableFilter's read.
        setStudentServices(jsonData.getString("studentServices"));
        setStaffServices(jsonData.getString("staffServices"));
        setDivMessage(jsonData.getString("divMessage"));
        setDivMessageClass(jsonData.getString("divMessageClass"));
        setDivContentOfPage(jsonData.getString("divContentOfPage"));
        setRankCode(jsonData.getString("rankCode"));
        setReportMessage(jsonData.getString("reportMessage"));
        setCareerDesc(jsonData.getString("careerDesc"));
        setGraduationSemester(jsonData.getString("graduationSemester"));
        setTempRandomNumber(jsonData.getString("tempRandomNumber"));
        setActivateWarningMsg(jsonData.getBoolean("activateWarningMsg"));
        setVisitorsCount(jsonData.getString("visitorsCount"));
        setDisplaySemesterDesc(jsonData.getString("displaySemesterDesc"));
        setAdmissionSemesterDesc(jsonData.getString("admissionSemesterDesc"));
        setAcadimcDetachedMsg(jsonData.getString("acadimcDetachedMsg"));
        setEnableFilter(jsonData.getBoolean("enableFilter"));


        // continuesStudent and specificationActive follow enableFilter, then allowedRegCampuses is
        // read as text.
        setContinuesStudent(jsonData.getBoolean("continuesStudent"));
        setSpecificationActive(jsonData.getBoolean("specificationActive"));
        setAllowedRegCampuses(jsonData.getString("allowedRegCampuses"));

        // The password-change flag, then the actionRaseBy int.
        setIsChangePassword(jsonData.getBoolean("isChangePassword"));
        setActionRaseBy(jsonData.getInt("actionRaseBy"));
        setActionRaseBy(jsonData.getInt("actionRaseBy"));
        setHasDuty(jsonData.getBoolean("hasDuty"));
        // invalidLogin and invalidCapatch are stored as received ints and never incremented here.
        setInvalidLogin(jsonData.getInt("invalidLogin"));
        setInvalidCapatch(jsonData.getInt("invalidCapatch"));

        // Attempt counters, then the two capatcha flags. The counters must be numeric or the parse
        // stops before the flags are set.
        setLoginAttempts(jsonData.getInt("loginAttempts"));
        setCapatchAttempts(jsonData.getInt("capatchAttempts"));
        setCapatchaStatus(jsonData.getBoolean("capatchaStatus"));
        setCapatchaValidate(jsonData.getBoolean("capatchaValidate"));

        // hasImage is read before profileImageName, and the two are stored independently.
        setHasImage(jsonData.getBoolean("hasImage"));
        setProfileImageName(jsonData.getString("profileImageName"));

        // lastLoginDate and bisectPeriod stay raw strings; higtExpectGraduate follows as a
        // boolean.
        setLastLoginDate(jsonData.getString("lastLoginDate"));
        setBisectPeriod(jsonData.getString("bisectPeriod"));
        setHigtExpectGraduate(jsonData.getBoolean("higtExpectGraduate"));

        // The three period flags, then dutyCode as text.
        setRegAddCoursesPeriod(jsonData.getBoolean("regAddCoursesPeriod"));
        setRegDeleteCoursesPeriod(jsonData.getBoolean("regDeleteCoursesPeriod"));
        setRegChangeSectionPeriod(jsonData.getBoolean("regChangeSectionPeriod"));
        setDutyCode(jsonData.getString("dutyCode"));

        // The final keys. A failure here still leaves every earlier field updated.
        setSsologin(jsonData.getBoolean("ssologin"));
        setCountryStr(jsonData.getString("countryStr"));
        setLoginMessageFirstShow(jsonData.getString("loginMessageFirstShow"));
        // Returns the same instance, not a copy, so the caller's reference and the returned one
        // are one object.
        return this;
    }

    public String getPrvSemester() {
        return prvSemester;
    }

    public String getPrvSemesterDesc() {
        return prvSemesterDesc;
    }

    public String getQuestionnaire() {
        return questionnaire;
    }

    public String getRank() {
        return rank;
    }

    public String getRankCode() {
        return rankCode;
    }

    public String getRegCampusName() {
        return regCampusName;
    }

    public String getRegCampusNo() {
        return regCampusNo;
    }

    public String getRegHrs() {
        return regHrs;
    }

    public String getRegSemester() {
        return regSemester;
    }

    public String getRegSemesterDesc() {
        return regSemesterDesc;
    }

    public String getReportMessage() {
        return reportMessage;
    }

    public String getSchoolBranch() {
        return schoolBranch;
    }

    /**
     * selectedAdvisedStudent is an int, so it defaults to 0 rather than null when unset.
     */
    public int getSelectedAdvisedStudent() {
        return selectedAdvisedStudent;
    }

    public String getSerialUpdateEnglishName() {
        return serialUpdateEnglishName;
    }

    public String getSkin() {
        return skin;
    }

    public String getStaffServices() {
        return staffServices;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStdAccountingConnection() {
        return stdAccountingConnection;
    }

    /**
     * studentGPA comes back as text, such as "3.75". Double.parseDouble is needed before
     * arithmetic, and it throws NumberFormatException on an empty string.
     */
    public String getStudentGPA() {
        return studentGPA;
    }

    public String getStudentServices() {
        return studentServices;
    }

    public String getStudentType() {
        return studentType;
    }

    public String getStudentlevel() {
        return studentlevel;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public String getStudyDesc() {
        return studyDesc;
    }

    public String getStudyDescS() {
        return studyDescS;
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

    public String getTempRandomNumber() {
        return tempRandomNumber;
    }

    public String getUniNo() {
        return uniNo;
    }

    public String getUnivCode() {
        return univCode;
    }

    public String getUnivCountry() {
        return univCountry;
    }

    public String getUnivDesc() {
        return univDesc;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNameWS() {
        return userNameWS;
    }

    public String getUsername() {
        return username;
    }

    public String getVisitorsCount() {
        return visitorsCount;
    }

    public String getYearlySemester() {
        return yearlySemester;
    }

    public String getYearlySemesterDesc() {
        return yearlySemesterDesc;
    }

    /**
     * Each boolean getter below returns false, the Java default, until getProperties or its setter
     * assigns it.
     */
    public boolean isActivateWarningMsg() {
        return activateWarningMsg;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Reads the field isAdvisor. Its setter is setIsAdvisor, so the getter and setter names do not
     * mirror each other.
     */
    public boolean isAdvisor() {
        return isAdvisor;
    }

    public boolean isAffairsQuestionnaire() {
        return affairsQuestionnaire;
    }

    public boolean isAlarm() {
        return isAlarm;
    }

    public boolean isCapatchaStatus() {
        return capatchaStatus;
    }

    public boolean isCapatchaValidate() {
        return capatchaValidate;
    }

    /**
     * Reads the field of the same name; its setter is setIsChangePassword.
     */
    public boolean isChangePassword() {
        return isChangePassword;
    }

    public boolean isContinuesStudent() {
        return continuesStudent;
    }

    public boolean isEmployee() {
        return isEmployee;
    }

    public boolean isEnableFilter() {
        return enableFilter;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isEntesabStudy() {
        return entesabStudy;
    }

    public boolean isExpGrad() {
        return isExpGrad;
    }

    public boolean isExpectedGraduated() {
        return expectedGraduated;
    }

    public boolean isFinancialValid() {
        return financialValid;
    }

    public boolean isGraduated() {
        return graduated;
    }

    public boolean isGraduationQuestionnaire() {
        return graduationQuestionnaire;
    }

    public boolean isHalted() {
        return halted;
    }

    public boolean isHasDuty() {
        return hasDuty;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public boolean isHigtExpectGraduate() {
        return higtExpectGraduate;
    }

    public boolean isLangBool() {
        return langBool;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public boolean isLoginLDAP() {
        return loginLDAP;
    }

    public boolean isMarkEntry() {
        return markEntry;
    }

    public boolean isNewStudent() {
        return newStudent;
    }

    public boolean isPlanType3() {
        return planType3;
    }

    public boolean isPostLevelStudy() {
        return postLevelStudy;
    }

    public boolean isReceiveMassege() {
        return receiveMassege;
    }

    public boolean isRegAddCoursesPeriod() {
        return regAddCoursesPeriod;
    }

    public boolean isRegChangeSectionPeriod() {
        return regChangeSectionPeriod;
    }

    public boolean isRegDeleteCoursesPeriod() {
        return regDeleteCoursesPeriod;
    }

    /**
     * isRegValid and isRegValid2 are separate keys and fields, and neither getter combines them.
     */
    public boolean isRegValid() {
        return isRegValid;
    }

    public boolean isRegValid2() {
        return isRegValid2;
    }

    public boolean isShowLangLink() {
        return showLangLink;
    }

    public boolean isSignOut() {
        return signOut;
    }

    public boolean isSpecificationActive() {
        return specificationActive;
    }

    public boolean isSsologin() {
        return ssologin;
    }

    public boolean isStdShouldEnterChoicesOrChangeMagor() {
        return stdShouldEnterChoicesOrChangeMagor;
    }

    public boolean isStreamCode() {
        return streamCode;
    }

    public boolean isSupervisor() {
        return isSupervisor;
    }

    public boolean isUpdateEnglishName() {
        return updateEnglishName;
    }

    public boolean isUploadStudentImage() {
        return uploadStudentImage;
    }

    public boolean isVisitorRegCampus() {
        return visitorRegCampus;
    }

    public boolean isVisitorStudent() {
        return visitorStudent;
    }

    /**
     * Each setter below only assigns its field, with no checks, so null, empty or out-of-range
     * values are stored as given. getProperties stores every key it reads through these setters.
     */
    public void setAcademicEmail(String academicEmail) {
        this.academicEmail = academicEmail;
    }

    public void setAcademicMail(String academicMail) {
        this.academicMail = academicMail;
    }

    public void setAcadimcDetachedMsg(String acadimcDetachedMsg) {
        this.acadimcDetachedMsg = acadimcDetachedMsg;
    }

    /**
     * Plain assignment; a later call replaces the earlier value.
     */
    public void setActionRaseBy(int actionRaseBy) {
        this.actionRaseBy = actionRaseBy;
    }

    public void setActivateWarningMsg(boolean activateWarningMsg) {
        this.activateWarningMsg = activateWarningMsg;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public void setActorNameEn(String actorNameEn) {
        this.actorNameEn = actorNameEn;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public void setActualWorkDept(String actualWorkDept) {
        this.actualWorkDept = actualWorkDept;
    }

    public void setActualWorkDeptDesc(String actualWorkDeptDesc) {
        this.actualWorkDeptDesc = actualWorkDeptDesc;
    }

    public void setAdmissionSemesterDesc(String admissionSemesterDesc) {
        this.admissionSemesterDesc = admissionSemesterDesc;
    }

    public void setAdvisedStudents(String advisedStudents) {
        this.advisedStudents = advisedStudents;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public void setAffairsQuestionnaire(boolean affairsQuestionnaire) {
        this.affairsQuestionnaire = affairsQuestionnaire;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAlarmsNumber(String alarmsNumber) {
        this.alarmsNumber = alarmsNumber;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setAlign2(String align2) {
        this.align2 = align2;
    }

    public void setAllowedRegCampuses(String allowedRegCampuses) {
        this.allowedRegCampuses = allowedRegCampuses;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBisectPeriod(String bisectPeriod) {
        this.bisectPeriod = bisectPeriod;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public void setCampusNo(String campusNo) {
        this.campusNo = campusNo;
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

    public void setCareerDesc(String careerDesc) {
        this.careerDesc = careerDesc;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContextRoot(String contextRoot) {
        this.contextRoot = contextRoot;
    }

    public void setContinuesStudent(boolean continuesStudent) {
        this.continuesStudent = continuesStudent;
    }

    public void setCountryStr(String countryStr) {
        this.countryStr = countryStr;
    }

    public void setCurrentSemester(String currentSemester) {
        this.currentSemester = currentSemester;
    }

    public void setCurrentSemesterDesc(String currentSemesterDesc) {
        this.currentSemesterDesc = currentSemesterDesc;
    }

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

    public void setDegreeCodeDesc(String degreeCodeDesc) {
        this.degreeCodeDesc = degreeCodeDesc;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDisplaySemesterDesc(String displaySemesterDesc) {
        this.displaySemesterDesc = displaySemesterDesc;
    }

    public void setDivContentOfPage(String divContentOfPage) {
        this.divContentOfPage = divContentOfPage;
    }

    public void setDivMessage(String divMessage) {
        this.divMessage = divMessage;
    }

    public void setDivMessageClass(String divMessageClass) {
        this.divMessageClass = divMessageClass;
    }

    public void setDutyCode(String dutyCode) {
        this.dutyCode = dutyCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setEnableFilter(boolean enableFilter) {
        this.enableFilter = enableFilter;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnteredPageNo(int enteredPageNo) {
        this.enteredPageNo = enteredPageNo;
    }

    public void setEnteredServiceId(int enteredServiceId) {
        this.enteredServiceId = enteredServiceId;
    }

    public void setEnteredServiceTitle(String enteredServiceTitle) {
        this.enteredServiceTitle = enteredServiceTitle;
    }

    public void setEntesabStudy(boolean entesabStudy) {
        this.entesabStudy = entesabStudy;
    }

    public void setExpGradMsg(String expGradMsg) {
        this.expGradMsg = expGradMsg;
    }

    public void setExpectedGraduated(boolean expectedGraduated) {
        this.expectedGraduated = expectedGraduated;
    }

    public void setFacultyId(String facultyId) {
        this.facultyId = facultyId;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public void setFeesLawId(String feesLawId) {
        this.feesLawId = feesLawId;
    }

    public void setFinancialValid(boolean financialValid) {
        this.financialValid = financialValid;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderDes(String genderDes) {
        this.genderDes = genderDes;
    }

    public void setGraduated(boolean graduated) {
        this.graduated = graduated;
    }

    public void setGraduationQuestionnaire(boolean graduationQuestionnaire) {
        this.graduationQuestionnaire = graduationQuestionnaire;
    }

    public void setGraduationSemester(String graduationSemester) {
        this.graduationSemester = graduationSemester;
    }

    public void setHalted(boolean halted) {
        this.halted = halted;
    }

    public void setHasDuty(boolean hasDuty) {
        this.hasDuty = hasDuty;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    public void setHigtExpectGraduate(boolean higtExpectGraduate) {
        this.higtExpectGraduate = higtExpectGraduate;
    }

    public void setHireCode(String hireCode) {
        this.hireCode = hireCode;
    }

    public void setImgLang(String imgLang) {
        this.imgLang = imgLang;
    }

    public void setInstructor_Name_S(String instructor_Name_S) {
        this.instructor_Name_S = instructor_Name_S;
    }

    public void setInvalidCapatch(int invalidCapatch) {
        this.invalidCapatch = invalidCapatch;
    }

    public void setInvalidLogin(int invalidLogin) {
        this.invalidLogin = invalidLogin;
    }

    /**
     * Uses the setIs prefix while the getter is isAdvisor(). setIsAlarm, setIsChangePassword,
     * setIsEmployee, setIsExpGrad, setIsLoggedIn, setIsRegValid, setIsRegValid2 and
     * setIsSupervisor follow the same pattern.
     */
    public void setIsAdvisor(boolean isAdvisor) {
        this.isAdvisor = isAdvisor;
    }

    public void setIsAlarm(boolean isAlarm) {
        this.isAlarm = isAlarm;
    }

    public void setIsChangePassword(boolean isChangePassword) {
        this.isChangePassword = isChangePassword;
    }

    public void setIsEmployee(boolean isEmployee) {
        this.isEmployee = isEmployee;
    }

    /**
     * Despite the setIs prefix, this takes and stores a String, separate from the boolean
     * isEmployee.
     */
    public void setIsEmployeeDes(String isEmployeeDes) {
        this.isEmployeeDes = isEmployeeDes;
    }

    public void setIsExpGrad(boolean isExpGrad) {
        this.isExpGrad = isExpGrad;
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public void setIsRegValid(boolean isRegValid) {
        this.isRegValid = isRegValid;
    }

    public void setIsRegValid2(boolean isRegValid2) {
        this.isRegValid2 = isRegValid2;
    }

    public void setIsSupervisor(boolean isSupervisor) {
        this.isSupervisor = isSupervisor;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setJoinSemester(String joinSemester) {
        this.joinSemester = joinSemester;
    }

    public void setJoinSemesterDesc(String joinSemesterDesc) {
        this.joinSemesterDesc = joinSemesterDesc;
    }

    public void setLangBool(boolean langBool) {
        this.langBool = langBool;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public void setLangStr(String langStr) {
        this.langStr = langStr;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public void setLoginAttempts(int loginAttempts) {
        this.loginAttempts = loginAttempts;
    }

    public void setLoginLDAP(boolean loginLDAP) {
        this.loginLDAP = loginLDAP;
    }

    public void setLoginMessageFirstShow(String loginMessageFirstShow) {
        this.loginMessageFirstShow = loginMessageFirstShow;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMaritalStatusDes(String maritalStatusDes) {
        this.maritalStatusDes = maritalStatusDes;
    }

    public void setMarkEntry(boolean markEntry) {
        this.markEntry = markEntry;
    }

    public void setMarksSemester(String marksSemester) {
        this.marksSemester = marksSemester;
    }

    public void setMarksSemesterDesc(String marksSemesterDesc) {
        this.marksSemesterDesc = marksSemesterDesc;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public void setNationalityType(String nationalityType) {
        this.nationalityType = nationalityType;
    }

    public void setNewStudent(boolean newStudent) {
        this.newStudent = newStudent;
    }

    public void setNextSemester(String nextSemester) {
        this.nextSemester = nextSemester;
    }

    public void setNextSemesterDesc(String nextSemesterDesc) {
        this.nextSemesterDesc = nextSemesterDesc;
    }

    /**
     * Stores the given text as is; getProperties passes the raw "password" value here.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlanEdition(String planEdition) {
        this.planEdition = planEdition;
    }

    public void setPlanRemainHrs(String planRemainHrs) {
        this.planRemainHrs = planRemainHrs;
    }

    public void setPlanTakenHrs(String planTakenHrs) {
        this.planTakenHrs = planTakenHrs;
    }

    public void setPlanTotalHrs(String planTotalHrs) {
        this.planTotalHrs = planTotalHrs;
    }

    public void setPlanType3(boolean planType3) {
        this.planType3 = planType3;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public void setPostLevelStudy(boolean postLevelStudy) {
        this.postLevelStudy = postLevelStudy;
    }

    public void setPrintSemesterDesc(String printSemesterDesc) {
        this.printSemesterDesc = printSemesterDesc;
    }

    public void setProbationCount(String probationCount) {
        this.probationCount = probationCount;
    }

    public void setProbationMsg(String probationMsg) {
        this.probationMsg = probationMsg;
    }

    public void setProfileImageName(String profileImageName) {
        this.profileImageName = profileImageName;
    }

    public void setPrvSemester(String prvSemester) {
        this.prvSemester = prvSemester;
    }

    public void setPrvSemesterDesc(String prvSemesterDesc) {
        this.prvSemesterDesc = prvSemesterDesc;
    }

    public void setQuestionnaire(String questionnaire) {
        this.questionnaire = questionnaire;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public void setReceiveMassege(boolean receiveMassege) {
        this.receiveMassege = receiveMassege;
    }

    public void setRegAddCoursesPeriod(boolean regAddCoursesPeriod) {
        this.regAddCoursesPeriod = regAddCoursesPeriod;
    }

    public void setRegCampusName(String regCampusName) {
        this.regCampusName = regCampusName;
    }

    public void setRegCampusNo(String regCampusNo) {
        this.regCampusNo = regCampusNo;
    }

    public void setRegChangeSectionPeriod(boolean regChangeSectionPeriod) {
        this.regChangeSectionPeriod = regChangeSectionPeriod;
    }

    public void setRegDeleteCoursesPeriod(boolean regDeleteCoursesPeriod) {
        this.regDeleteCoursesPeriod = regDeleteCoursesPeriod;
    }

    public void setRegHrs(String regHrs) {
        this.regHrs = regHrs;
    }

    public void setRegSemester(String regSemester) {
        this.regSemester = regSemester;
    }

    public void setRegSemesterDesc(String regSemesterDesc) {
        this.regSemesterDesc = regSemesterDesc;
    }

    public void setReportMessage(String reportMessage) {
        this.reportMessage = reportMessage;
    }

    public void setSchoolBranch(String schoolBranch) {
        this.schoolBranch = schoolBranch;
    }

    /**
     * Accepts any int, including negatives; nothing checks it against advisedStudents.
     */
    public void setSelectedAdvisedStudent(int selectedAdvisedStudent) {
        this.selectedAdvisedStudent = selectedAdvisedStudent;
    }

    public void setSerialUpdateEnglishName(String serialUpdateEnglishName) {
        this.serialUpdateEnglishName = serialUpdateEnglishName;
    }

    public void setShowLangLink(boolean showLangLink) {
        this.showLangLink = showLangLink;
    }

    public void setSignOut(boolean signOut) {
        this.signOut = signOut;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public void setSpecificationActive(boolean specificationActive) {
        this.specificationActive = specificationActive;
    }

    public void setSsologin(boolean ssologin) {
        this.ssologin = ssologin;
    }

    public void setStaffServices(String staffServices) {
        this.staffServices = staffServices;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setStdAccountingConnection(String stdAccountingConnection) {
        this.stdAccountingConnection = stdAccountingConnection;
    }

    public void setStdShouldEnterChoicesOrChangeMagor(boolean stdShouldEnterChoicesOrChangeMagor) {
        this.stdShouldEnterChoicesOrChangeMagor = stdShouldEnterChoicesOrChangeMagor;
    }

    public void setStreamCode(boolean streamCode) {
        this.streamCode = streamCode;
    }

    public void setStudentGPA(String studentGPA) {
        this.studentGPA = studentGPA;
    }

    public void setStudentServices(String studentServices) {
        this.studentServices = studentServices;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public void setStudentlevel(String studentlevel) {
        this.studentlevel = studentlevel;
    }

    public void setStudyCode(String studyCode) {
        this.studyCode = studyCode;
    }

    public void setStudyDesc(String studyDesc) {
        this.studyDesc = studyDesc;
    }

    public void setStudyDescS(String studyDescS) {
        this.studyDescS = studyDescS;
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

    public void setTempRandomNumber(String tempRandomNumber) {
        this.tempRandomNumber = tempRandomNumber;
    }

    public void setUniNo(String uniNo) {
        this.uniNo = uniNo;
    }

    public void setUnivCode(String univCode) {
        this.univCode = univCode;
    }

    public void setUnivCountry(String univCountry) {
        this.univCountry = univCountry;
    }

    public void setUnivDesc(String univDesc) {
        this.univDesc = univDesc;
    }

    public void setUpdateEnglishName(boolean updateEnglishName) {
        this.updateEnglishName = updateEnglishName;
    }

    public void setUploadStudentImage(boolean uploadStudentImage) {
        this.uploadStudentImage = uploadStudentImage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNameWS(String userNameWS) {
        this.userNameWS = userNameWS;
    }

    /**
     * setUsername and setUserNameWS write two different fields, each filled from its own key.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setVisitorRegCampus(boolean visitorRegCampus) {
        this.visitorRegCampus = visitorRegCampus;
    }

    public void setVisitorStudent(boolean visitorStudent) {
        this.visitorStudent = visitorStudent;
    }

    public void setVisitorsCount(String visitorsCount) {
        this.visitorsCount = visitorsCount;
    }

    public void setYearlySemester(String yearlySemester) {
        this.yearlySemester = yearlySemester;
    }

    /**
     * Assigns only yearlySemesterDesc and leaves yearlySemester untouched.
     */
    public void setYearlySemesterDesc(String yearlySemesterDesc) {
        this.yearlySemesterDesc = yearlySemesterDesc;
    }


}
