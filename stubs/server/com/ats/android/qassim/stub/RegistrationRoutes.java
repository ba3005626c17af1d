/*
 * Registers the registration-area paths over the reg* lists. Sections are looked up by semester,
 * course and section. A section counts as main when its mainSection equals its own courseSection,
 * and attempted() turns a section into the record the add/drop paths return. GPA weights each
 * result's points by the course's credit hours. doRegistration applies drops, then changes, then
 * adds to a copy of the student's registrations. The first failing entry makes the rest get
 * skipped, and the copy replaces the stored rows only while the code is still "10". Every request
 * is logged in regAcademicRecords whatever its result. CRF and add/drop periods are dd/MM/yyyy
 * dates that include both ends.
 */
package com.ats.android.qassim.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in server's paths for the registration area: offered courses, the schedule, results
 * and GPA, and add/drop. The data: regCourses (the catalogue, with exam periods and
 * prerequisites), regSections (each semester's sections with their meeting times; a section whose
 * mainSection is another one is an activity of that one), regStudentCourses (the sections each
 * student is registered in), regResults (grades), regSemesters (dates and periods) and regStudents
 * (halt, CRF confirmations, min/max hours). lang "1" is Arabic.
 */
final class RegistrationRoutes {

    private static final String[] DAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private static final String[] DAYS_AR = {"الأحد", "الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت"};

    private RegistrationRoutes() {
    }

    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new Date());
    }

    /** Whether today lies in the period from..to (dd/MM/yyyy, both days included). */
    private static boolean within(String from, String to) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
        Date now = format.parse(today());
        return !now.before(format.parse(from)) && !now.after(format.parse(to));
    }

    private static List<JSONObject> all(JSONObject db, String list) throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        JSONArray array = db.getJSONArray(list);
        for (int i = 0; i < array.length(); i++)
            result.add(array.getJSONObject(i));
        return result;
    }

    private static JSONObject course(JSONObject db, String courseId) throws JSONException {
        return StandInServer.find(db, "regCourses", "courseId", courseId);
    }

    private static JSONObject section(JSONObject db, String semester, String courseId, String courseSection) throws JSONException {
        for (JSONObject s : all(db, "regSections"))
            if (s.getString("semester").equals(semester) && s.getString("courseId").equals(courseId) && s.getString("courseSection").equals(courseSection))
                return s;
        return null;
    }

    private static List<JSONObject> registrations(JSONObject db, String uniNo, String semester) throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject r : all(db, "regStudentCourses"))
            if (r.getString("uniNo").equals(uniNo) && r.getString("semester").equals(semester))
                result.add(r);
        return result;
    }

    private static JSONObject sectionOf(JSONObject db, JSONObject registration) throws JSONException {
        return section(db, registration.getString("semester"), registration.getString("courseId"), registration.getString("courseSection"));
    }

    private static String label(JSONObject db, String kind, String code, boolean ar) throws JSONException {
        return db.getJSONObject("regLabels").getJSONObject(kind).getJSONArray(code).getString(ar ? 1 : 0);
    }

    private static boolean isMain(JSONObject section) throws JSONException {
        return section.getString("mainSection").equals(section.getString("courseSection"));
    }

    private static JSONArray timeTable(JSONObject section, boolean ar) throws JSONException {
        JSONArray times = section.getJSONArray("times"), result = new JSONArray();
        for (int i = 0; i < times.length(); i++) {
            String dayNo = times.getJSONArray(i).getString(0);
            result.put(new JSONObject().put("day", (ar ? DAYS_AR : DAYS)[Integer.parseInt(dayNo) - 1]).put("dayNo", dayNo)
                    .put("time", times.getJSONArray(i).getString(1)).put("room", section.getString("roomDesc")));
        }
        return result;
    }

    /** The section's days, then its times, each as one line of text. */
    private static String[] daysAndTimes(JSONObject section, boolean ar) throws JSONException {
        StringBuilder days = new StringBuilder(), times = new StringBuilder();
        JSONArray table = timeTable(section, ar);
        for (int i = 0; i < table.length(); i++) {
            days.append(i > 0 ? " " : "").append(table.getJSONObject(i).getString("day"));
            if (times.indexOf(table.getJSONObject(i).getString("time")) < 0)
                times.append(times.length() > 0 ? " " : "").append(table.getJSONObject(i).getString("time"));
        }
        return new String[]{days.toString(), times.toString()};
    }

    /** A section as AttemptedCoursesEntity reads it. */
    private static JSONObject attempted(JSONObject db, JSONObject s, boolean ar) throws JSONException {
        JSONObject c = course(db, s.getString("courseId"));
        boolean activities = false;
        for (JSONObject other : all(db, "regSections"))
            activities |= other.getString("semester").equals(s.getString("semester")) && other.getString("courseId").equals(s.getString("courseId")) && !isMain(other);
        String[] daysAndTimes = daysAndTimes(s, ar);
        return new JSONObject().put("campusId", s.getString("campusId")).put("courseId", s.getString("courseId"))
                .put("courseName", c.getString(ar ? "courseNameAr" : "courseName")).put("activityDesc", label(db, "activity", s.getString("activityCode"), ar))
                .put("activityCode", s.getString("activityCode")).put("courseCode", c.getString("courseCode")).put("courseEdition", c.getString("courseEdition"))
                .put("courseSection", s.getString("courseSection")).put("creditHours", c.getInt("creditHours")).put("buildingName", s.getString("buildingName"))
                .put("roomCode", s.getString("roomCode")).put("roomDesc", s.getString("roomDesc")).put("secDays", daysAndTimes[0]).put("secTimes", daysAndTimes[1])
                .put("teacherName", s.getString("teacherName")).put("isMain", isMain(s) ? "1" : "0").put("isClosed", s.getString("closed"))
                .put("sectionSeq", s.getString("sectionSeq")).put("oldSection", "").put("oldSectionSeq", "").put("examPeriod", c.getString("examPeriod"))
                .put("status", "").put("overlapMsg", "").put("regError", "").put("containActivity", activities)
                .put("mainSection", s.getString("mainSection")).put("timeTable", timeTable(s, ar));
    }

    /** The sections of a semester offered on a campus to a gender; main sections only when asked. */
    private static List<JSONObject> offered(JSONObject db, String semester, String campus, String gender, boolean mainOnly) throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject s : all(db, "regSections"))
            if (s.getString("semester").equals(semester) && s.getString("campusId").equals(campus) && s.getString("gender").equals(gender) && (!mainOnly || isMain(s)))
                result.add(s);
        return result;
    }

    /** "from-to" in minutes since midnight. */
    private static int[] minutes(String time) {
        String[] parts = time.replace(" ", "").split("[-:]");
        return new int[]{Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]), Integer.parseInt(parts[2]) * 60 + Integer.parseInt(parts[3])};
    }

    private static boolean timesOverlap(JSONObject a, JSONObject b) throws JSONException {
        JSONArray ta = a.getJSONArray("times"), tb = b.getJSONArray("times");
        for (int i = 0; i < ta.length(); i++)
            for (int j = 0; j < tb.length(); j++) {
                int[] x = minutes(ta.getJSONArray(i).getString(1)), y = minutes(tb.getJSONArray(j).getString(1));
                if (ta.getJSONArray(i).getString(0).equals(tb.getJSONArray(j).getString(0)) && x[0] < y[1] && y[0] < x[1])
                    return true;
            }
        return false;
    }

    private static String[] list(String commaSeparated) {
        return commaSeparated.replace("'", "").split(",");
    }

    /** Whether the user last logged in in Arabic (for paths that carry no language). */
    private static boolean arabic(JSONObject db, String uniNo) throws JSONException {
        JSONObject user = LoginRoutes.user(db, uniNo);
        return user != null && "1".equals(user.optString("lastLang"));
    }

    /** The student's passed courses: a result with at least 2 points (D). */
    private static List<String> passed(JSONObject db, String uniNo) throws JSONException {
        List<String> result = new ArrayList<>();
        for (JSONObject r : all(db, "regResults"))
            if (r.getString("uniNo").equals(uniNo) && r.getDouble("points") >= 2)
                result.add(r.getString("courseId"));
        return result;
    }

    /** The grade point average of the student's results in the semester, or up to it (cumulative). */
    private static String gpa(JSONObject db, String uniNo, String semester, boolean cumulative) throws JSONException {
        double points = 0, hours = 0;
        for (JSONObject r : all(db, "regResults"))
            if (r.getString("uniNo").equals(uniNo) && (cumulative ? r.getString("semester").compareTo(semester) <= 0 : r.getString("semester").equals(semester))) {
                int h = course(db, r.getString("courseId")).getInt("creditHours");
                points += r.getDouble("points") * h;
                hours += h;
            }
        return String.format(Locale.ROOT, "%.2f", hours == 0 ? 0 : points / hours);
    }

    /** The CRF check: a message while the period is open and the student has not confirmed. */
    private static String checkCrf(JSONObject db, String uniNo, String semester, String kind, boolean ar) throws Exception {
        JSONObject student = StandInServer.find(db, "regStudents", "uniNo", uniNo), sem = StandInServer.find(db, "regSemesters", "semester", semester);
        if (student == null || sem == null || !within(sem.getString("crfFrom"), sem.getString("crfTo")) || student.getJSONArray(kind).toString().contains("\"" + semester + "\""))
            return "";
        return ar ? "يرجى تأكيد نموذج تسجيل المقررات لهذا الفصل" : "Please confirm your course registration form for this semester";
    }

    private static String updateCrf(JSONObject db, String uniNo, String semester, String kind) throws JSONException {
        JSONObject student = StandInServer.find(db, "regStudents", "uniNo", uniNo);
        if (student == null)
            return "false";
        student.getJSONArray(kind).put(semester);
        return "true";
    }

    static void register(StandInServer server) {
        // /offeredCourses/getOfferedCourses/{user}/{degree}/{semester}/{faculty}/{campus}/{gender}/{major}/{planType}/{planEdition}/{dept}/{lang}
        server.on("/offeredCourses/getOfferedCourses", r -> {
            boolean ar = "1".equals(r.arg(10));
            JSONObject user = LoginRoutes.user(r.db, r.arg(0));
            JSONArray result = new JSONArray();
            for (JSONObject s : offered(r.db, r.arg(2), r.arg(4), r.arg(5), false)) {
                JSONObject c = course(r.db, s.getString("courseId"));
                boolean open = s.getString("closed").equals("0");
                String[] daysAndTimes = daysAndTimes(s, ar);
                result.put(new JSONObject().put("courseNumber", s.getString("courseId")).put("courseCode", c.getString("courseCode"))
                        .put("courseEdition", c.getString("courseEdition")).put("section", s.getString("courseSection"))
                        .put("courseName", c.getString(ar ? "courseNameAr" : "courseName")).put("activity", label(r.db, "activity", s.getString("activityCode"), ar))
                        .put("campusName", label(r.db, "campus", s.getString("campusId"), ar)).put("buildingName", s.getString("buildingName"))
                        .put("instructor", s.getString("teacherName")).put("studyCode", user == null ? "" : user.optString("studyCode"))
                        .put("isClosed", open ? (ar ? "مفتوحة" : "Open") : (ar ? "مغلقة" : "Closed")).put("detials", s.getString("roomDesc"))
                        .put("gender", s.getString("gender")).put("degree", r.arg(1)).put("statusColor", open ? "green" : "red")
                        .put("sectionTimes", daysAndTimes[0] + " " + daysAndTimes[1]).put("sectionSeq", s.getString("sectionSeq"))
                        .put("isMain", isMain(s) ? "1" : "0").put("examPeriod", c.getString("examPeriod")).put("showActivity", true)
                        .put("creditHours", c.getString("creditHours")).put("timeTable", timeTable(s, ar)));
            }
            return result;
        });

        // /schedule/get_student_semesters/{user}/{lang}/{degree}: the semesters the student has courses in
        server.on("/schedule/get_student_semesters", r -> {
            boolean ar = "1".equals(r.arg(1));
            JSONArray result = new JSONArray();
            for (JSONObject sem : all(r.db, "regSemesters"))
                if (!registrations(r.db, r.arg(0), sem.getString("semester")).isEmpty())
                    result.put(new JSONObject().put("semester", sem.getString("semester")).put("semesterDesc", sem.getString(ar ? "descAr" : "desc"))
                            .put("semesterStartDate", sem.getString("start")).put("semesterEndDate", sem.getString("end")).put("serverDate", today()));
            return result;
        });
        // /schedule/checkHaltedSchedule/{user}/{lang}
        server.on("/schedule/checkHaltedSchedule", r -> {
            JSONObject student = StandInServer.find(r.db, "regStudents", "uniNo", r.arg(0));
            return student != null && student.getBoolean("halted") ? student.getString("1".equals(r.arg(1)) ? "haltReasonAr" : "haltReason") : "";
        });
        // /schedule/checkCRFDate/{user}/{degree}/{semester}/{faculty}/{campus}/{gender}/{lang}/{studyCode}
        server.on("/schedule/checkCRFDate", r -> checkCrf(r.db, r.arg(0), r.arg(2), "crfSchedule", "1".equals(r.arg(6))));
        // /schedule/updateCRFDate/{user}/{semester}
        server.on("/schedule/updateCRFDate", r -> updateCrf(r.db, r.arg(0), r.arg(1), "crfSchedule"));
        // /schedule/studentSchedule/{user}/{semester}/{studyCode}/{lang}/{major}/{planType}/{planEdition}
        server.on("/schedule/studentSchedule", r -> {
            boolean ar = "1".equals(r.arg(3));
            JSONObject user = LoginRoutes.user(r.db, r.arg(0));
            JSONArray result = new JSONArray();
            for (JSONObject reg : registrations(r.db, r.arg(0), r.arg(1))) {
                JSONObject s = sectionOf(r.db, reg), c = course(r.db, s.getString("courseId"));
                String[] daysAndTimes = daysAndTimes(s, ar);
                result.put(new JSONObject().put("courseCode", c.getString("courseCode")).put("courseEdition", c.getString("courseEdition"))
                        .put("section", s.getString("courseSection")).put("courseName", c.getString(ar ? "courseNameAr" : "courseName"))
                        .put("activityDesc", label(r.db, "activity", s.getString("activityCode"), ar)).put("campusName", label(r.db, "campus", s.getString("campusId"), ar))
                        .put("instructor", s.getString("teacherName")).put("gender", s.getString("gender")).put("sectionSeq", s.getString("sectionSeq"))
                        .put("isMain", isMain(s) ? "1" : "0").put("showActivity", true).put("crdHrs", c.getString("creditHours"))
                        .put("loadHrs", isMain(s) ? c.getString("creditHours") : "0").put("time", daysAndTimes[0] + " " + daysAndTimes[1])
                        .put("courseNo", s.getString("courseId")).put("activityCode", s.getString("activityCode")).put("campusNo", s.getString("campusId"))
                        .put("degreeCode", user == null ? "" : user.optString("degreeCode")).put("tableIndex", String.valueOf(result.length() + 1))
                        .put("entryDate", reg.getString("entryDate")).put("timeTable", timeTable(s, ar)));
            }
            return result;
        });

        // /coursesResults/getCoursesResults/{user}/{semester}/{lang}
        server.on("/coursesResults/getCoursesResults", r -> {
            boolean ar = "1".equals(r.arg(2));
            JSONArray result = new JSONArray();
            for (JSONObject res : all(r.db, "regResults"))
                if (res.getString("uniNo").equals(r.arg(0)) && res.getString("semester").equals(r.arg(1))) {
                    JSONObject c = course(r.db, res.getString("courseId"));
                    result.put(new JSONObject().put("courseNo", c.getString("courseId")).put("courseCode", c.getString("courseCode"))
                            .put("courseName", c.getString(ar ? "courseNameAr" : "courseName")).put("activityDesc", label(r.db, "activity", "1", ar))
                            .put("creditHours", c.getString("creditHours")).put("gradeDesc", res.getString("gradeDesc")));
                }
            return result;
        });
        // /coursesResults/getStudentGPA/{user}/{semester}
        server.on("/coursesResults/getStudentGPA", r -> new JSONObject().put("semesterGPA", gpa(r.db, r.arg(0), r.arg(1), false))
                .put("cumGPA", gpa(r.db, r.arg(0), r.arg(1), true)));

        // /reg/validateStudent/{user}/{semester}/{statusCode}/{degree}/{lang}
        server.on("/reg/validateStudent", r -> {
            boolean ar = "1".equals(r.arg(4));
            JSONObject student = StandInServer.find(r.db, "regStudents", "uniNo", r.arg(0)), sem = StandInServer.find(r.db, "regSemesters", "semester", r.arg(1));
            if (student == null)
                return ar ? "لا يوجد لك سجل تسجيل" : "You have no registration record";
            if (student.getBoolean("halted"))
                return student.getString(ar ? "haltReasonAr" : "haltReason");
            if (sem == null || !within(sem.getString("addDropFrom"), sem.getString("addDropTo")))
                return ar ? "فترة الحذف والإضافة مغلقة" : "The add and drop period is closed";
            return "pass";
        });
        // /reg/checkCRFDate/{user}/{semester}/{lang}
        server.on("/reg/checkCRFDate", r -> checkCrf(r.db, r.arg(0), r.arg(1), "crfRegistration", "1".equals(r.arg(2))));
        // /reg/updateCRFDate/{user}/{semester}
        server.on("/reg/updateCRFDate", r -> updateCrf(r.db, r.arg(0), r.arg(1), "crfRegistration"));
        // /reg/getAttemptedHours/{user}/{semester}: the hours of the registered main sections
        server.on("/reg/getAttemptedHours", r -> {
            int hours = 0;
            for (JSONObject reg : registrations(r.db, r.arg(0), r.arg(1)))
                if (isMain(sectionOf(r.db, reg)))
                    hours += course(r.db, reg.getString("courseId")).getInt("creditHours");
            return String.valueOf(hours);
        });
        // /reg/getMinMaxHrs/{user}/{major}/{planType}/{planEdition}/{studyCode}/{semester}/{faculty}/{dept}
        server.on("/reg/getMinMaxHrs", r -> {
            JSONObject student = StandInServer.find(r.db, "regStudents", "uniNo", r.arg(0));
            return student == null ? "" : student.getInt("minHours") + "_" + student.getInt("maxHours");
        });
        // /reg/getAttemptedCourses/{user}/{semester}/{degree}/{lang}/{major}/{planType}/{planEdition}
        server.on("/reg/getAttemptedCourses", r -> {
            JSONArray result = new JSONArray();
            for (JSONObject reg : registrations(r.db, r.arg(0), r.arg(1)))
                result.put(attempted(r.db, sectionOf(r.db, reg), "1".equals(r.arg(3))));
            return result;
        });
        // /reg/getOfferedCourses/{user}/{semester}/{gender}/{campus}/{faculty}/{dept}/{courseIds to leave out}/{lang}/{degree}
        server.on("/reg/getOfferedCourses", r -> {
            List<String> leaveOut = List.of(list(r.arg(6)));
            JSONArray result = new JSONArray();
            for (JSONObject s : offered(r.db, r.arg(1), r.arg(3), r.arg(2), true))
                if (!leaveOut.contains(s.getString("courseId")))
                    result.put(attempted(r.db, s, "1".equals(r.arg(7))));
            return result;
        });
        // /reg/getCourseSections/{user}/{semester}/{gender}/{campus}/{faculty}/{dept}/{courseId}/{edition}/{activity}/{degree}/{section}/{lang}/...:
        // the other sections of the course's activity
        server.on("/reg/getCourseSections", r -> {
            JSONArray result = new JSONArray();
            for (JSONObject s : offered(r.db, r.arg(1), r.arg(3), r.arg(2), false))
                if (s.getString("courseId").equals(r.arg(6)) && s.getString("activityCode").equals(r.arg(8)) && !s.getString("courseSection").equals(r.arg(10)))
                    result.put(attempted(r.db, s, "1".equals(r.arg(11))));
            return result;
        });
        // /reg/getActivityCourses/{user}/{semester}/{gender}/{campus}/{faculty}/{dept}/{courseId}/{section}/{lang}/{isTemp}/...:
        // the section and the activity sections that go with it
        server.on("/reg/getActivityCourses", r -> {
            JSONArray result = new JSONArray();
            for (JSONObject s : offered(r.db, r.arg(1), r.arg(3), r.arg(2), false))
                if (s.getString("courseId").equals(r.arg(6)) && (s.getString("courseSection").equals(r.arg(7)) || s.getString("mainSection").equals(r.arg(7))))
                    result.put(attempted(r.db, s, "1".equals(r.arg(8))));
            return result;
        });
        // /reg/checkTimeOverlap/{semester}/{'courseId_edition_activity_section_campus',...}: the first two sections whose times
        // meet, as courseId_edition_activity_section@..., or "" (two sections of one course's activity are alternatives)
        server.on("/reg/checkTimeOverlap", r -> {
            List<String[]> entries = new ArrayList<>();
            for (String entry : list(r.arg(1)))
                if (entry.split("_").length >= 4)
                    entries.add(entry.split("_"));
            for (int i = 0; i < entries.size(); i++)
                for (int j = i + 1; j < entries.size(); j++) {
                    String[] a = entries.get(i), b = entries.get(j);
                    if (a[0].equals(b[0]) && a[2].equals(b[2]))
                        continue;
                    JSONObject sa = section(r.db, r.arg(0), a[0], a[3]), sb = section(r.db, r.arg(0), b[0], b[3]);
                    if (sa != null && sb != null && timesOverlap(sa, sb))
                        return String.join("_", a[0], a[1], a[2], a[3]) + "@" + String.join("_", b[0], b[1], b[2], b[3]);
                }
            return "";
        });
        // /reg/checkExamOverlap/{semester}/{campus}/{courseId_examPeriod,...}: the first two courses with one stored exam period
        server.on("/reg/checkExamOverlap", r -> {
            List<String> ids = new ArrayList<>();
            for (String entry : list(r.arg(2)))
                if (!entry.isEmpty() && !ids.contains(entry.split("_")[0]) && course(r.db, entry.split("_")[0]) != null)
                    ids.add(entry.split("_")[0]);
            for (int i = 0; i < ids.size(); i++)
                for (int j = i + 1; j < ids.size(); j++) {
                    String pa = course(r.db, ids.get(i)).getString("examPeriod"), pb = course(r.db, ids.get(j)).getString("examPeriod");
                    if (pa.equals(pb))
                        return ids.get(i) + "_" + pa + "@" + ids.get(j) + "_" + pb;
                }
            return "";
        });
        // /reg/onDeleteValidateCourse/{user}/{semester}/{courseId}/{edition}/{activity}/{section}/{campus}/{major}/{planType}/{planEdition}/{lang}
        server.on("/reg/onDeleteValidateCourse", r -> {
            for (JSONObject reg : registrations(r.db, r.arg(0), r.arg(1)))
                if (reg.getString("courseId").equals(r.arg(2)) && reg.optBoolean("dropLocked"))
                    return "1".equals(r.arg(10)) ? "لا يمكن حذف هذه المادة" : "This course cannot be dropped";
            return "";
        });
        // /reg/validateCoursesPrerequisites/{courseId,...}/{user}/{semester}/{major}/{planType}/{planEdition}/{faculty}/{dept}
        server.on("/reg/validateCoursesPrerequisites", r -> {
            boolean ar = arabic(r.db, r.arg(1));
            List<String> passed = passed(r.db, r.arg(1));
            for (String id : list(r.arg(0))) {
                JSONObject c = id.isEmpty() ? null : course(r.db, id);
                JSONArray pre = c == null ? new JSONArray() : c.getJSONArray("prerequisites");
                for (int i = 0; i < pre.length(); i++)
                    if (!passed.contains(pre.getString(i))) {
                        String needed = course(r.db, pre.getString(i)).getString("courseCode");
                        return ar ? "المادة " + c.getString("courseCode") + " تتطلب اجتياز " + needed
                                : c.getString("courseCode") + " needs " + needed + " to be passed first";
                    }
            }
            return "";
        });
        // /reg/doRegistration/{user}/{semester}/{faculty}/{dept}/{campus}/{major}/{planType}/{planEdition}/
        // {courseId-edition-activity-section-sectionSeq-campus-operation,...}/{lang}: drops (3) take the whole course (-1005 for one
        // not held or dropLocked), changes (5) replace the course's section of that activity, adds (1) insert; all or nothing. Codes as RegistrationErrors.
        server.on("/reg/doRegistration", r -> {
            String uniNo = r.arg(0), semester = r.arg(1);
            List<JSONObject> before = registrations(r.db, uniNo, semester), after = new ArrayList<>(before);
            String code = "10";
            for (int op : new int[]{3, 5, 1})
                for (String entry : list(r.arg(8))) {
                    String[] e = entry.split("-");
                    if (e.length < 7 || Integer.parseInt(e[6]) != op || !code.equals("10"))
                        continue;
                    JSONObject s = section(r.db, semester, e[0], e[3]);
                    boolean had = false;
                    for (int i = after.size() - 1; i >= 0; i--) {
                        JSONObject reg = after.get(i);
                        if (reg.getString("courseId").equals(e[0]) && (op == 3 || sectionOf(r.db, reg).getString("activityCode").equals(e[2]))) {
                            had = true;
                            if (op != 1)
                                after.remove(i);
                        }
                    }
                    if (op == 3) {
                        boolean locked = false;
                        for (JSONObject reg : before)
                            if (reg.getString("courseId").equals(e[0])) {
                                had = true;
                                locked |= reg.optBoolean("dropLocked");
                            }
                        code = had && !locked ? code : "-1005";
                    }
                    else if (s == null || s.getString("closed").equals("1"))
                        code = "-1003";
                    else if (op == 5 && !had)
                        code = "-1250";
                    else if (op == 1 && had)
                        code = "-1000";
                    else
                        after.add(new JSONObject().put("uniNo", uniNo).put("semester", semester).put("courseId", e[0])
                                .put("courseSection", e[3]).put("entryDate", today()));
                }
            if (code.equals("10")) {
                JSONArray courses = r.db.getJSONArray("regStudentCourses");
                for (int i = courses.length() - 1; i >= 0; i--)
                    if (courses.getJSONObject(i).getString("uniNo").equals(uniNo) && courses.getJSONObject(i).getString("semester").equals(semester))
                        courses.remove(i);
                for (JSONObject reg : after)
                    courses.put(reg);
            }
            StandInServer.insert(r.db, "regAcademicRecords", new JSONObject().put("uniNo", uniNo).put("semester", semester)
                    .put("stream", r.arg(8)).put("result", code).put("date", today()));
            return code;
        });
        // /reg/deleteAcademicRecord/{user}/{semester}: removes the records of the student's registration requests
        server.on("/reg/deleteAcademicRecord", r -> {
            JSONArray records = r.db.getJSONArray("regAcademicRecords");
            int removed = 0;
            for (int i = records.length() - 1; i >= 0; i--)
                if (records.getJSONObject(i).getString("uniNo").equals(r.arg(0)) && records.getJSONObject(i).getString("semester").equals(r.arg(1))) {
                    records.remove(i);
                    removed++;
                }
            return String.valueOf(removed);
        });
    }
}
