package com.ats.android.qassim.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The stand-in server's paths for the instructor absences, marks, section lists, SMS, e-mail and petitions.
 * It also stands in for the SMS and mail gateways: each message sent is recorded with its recipient(s).
 * A section is named in paths by campusNo/degreeCode/courseNo/courseEdition/activityCode/section, or by sectionSeq.
 */
final class InstructorAcademicRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final String IA = "/insertAbsence/", IM = "/insertConfirmMarks/", SMS = "/staff_send_SMS/",
            MAIL = "/instructorSendEmail/", PET = "/staff_petition/";

    private InstructorAcademicRoutes() {
    }

    /** The objects of db[list] whose fields equal the given values (field, value, field, value...). */
    static JSONArray where(JSONObject db, String list, String... pairs) throws JSONException {
        JSONArray result = new JSONArray(), array = db.optJSONArray(list);
        next:
        for (int i = 0; array != null && i < array.length(); i++) {
            for (int k = 0; k < pairs.length; k += 2)
                if (!array.getJSONObject(i).optString(pairs[k]).equals(pairs[k + 1]))
                    continue next;
            result.put(array.getJSONObject(i));
        }
        return result;
    }

    static JSONObject first(JSONObject db, String list, String... pairs) throws JSONException {
        JSONArray found = where(db, list, pairs);
        return found.length() > 0 ? found.getJSONObject(0) : null;
    }

    /** The section named by r.args from index i on: campusNo, degreeCode, courseNo, courseEdition, activityCode, section. */
    static JSONObject section(StandInServer.Request r, int i) throws JSONException {
        return first(r.db, "staffSections", "campusNo", r.arg(i), "degreeCode", r.arg(i + 1), "courseNo", r.arg(i + 2),
                "courseEdition", r.arg(i + 3), "activityCode", r.arg(i + 4), "section", r.arg(i + 5));
    }

    /** The same, without the degree code (campusNo, courseNo, courseEdition, activityCode, section). */
    static JSONObject sectionNoDegree(JSONObject db, String campus, String course, String edition, String activity, String section) throws JSONException {
        return first(db, "staffSections", "campusNo", campus, "courseNo", course, "courseEdition", edition, "activityCode", activity, "section", section);
    }

    static JSONObject student(JSONObject db, String id) throws JSONException {
        return StandInServer.find(db, "students", "uniNo", id);
    }

    static String name(JSONObject student, String lang) {
        return student.optString("1".equals(lang) ? "actorName" : "actorNameEn");
    }

    static boolean open(JSONObject period) {
        LocalDate today = LocalDate.now();
        return !today.isBefore(LocalDate.parse(period.optString("startDate"), DAY)) && !today.isAfter(LocalDate.parse(period.optString("endDate"), DAY));
    }

    /** Every section key the section lists, the e-mail and SMS rows share. */
    static JSONObject sectionKeys(JSONObject section, JSONObject target, String... keys) throws JSONException {
        for (String key : keys)
            target.put(key, section.getString(key));
        return target;
    }

    static JSONObject smsRow(JSONObject section, JSONObject student) throws JSONException {
        JSONObject row = sectionKeys(section, new JSONObject(), "courseNo", "courseEdition", "activityCode", "section", "courseCode",
                "courseName", "activityDesc", "campusNo", "sectionKey", "sectionSeq", "degreeCode");
        return row.put("studentId", student.getString("uniNo")).put("studentName", student.getString("actorNameEn"))
                .put("email", student.getString("email")).put("mobileNo", student.getString("mobile"))
                .put("campus", section.getString("campusName")).put("studyCode", student.getString("studyCode"))
                .put("bridging", student.optString("bridging", "0")).put("message", "").put("sent", false).put("sentResult", "");
    }

    static JSONObject mailRow(JSONObject section, JSONObject student) throws JSONException {
        JSONObject row = new JSONObject().put("studentId", student.getString("uniNo")).put("studentName", student.getString("actorNameEn"))
                .put("email", student.getString("email"));
        if (section == null) {
            for (String key : new String[]{"courseNo", "courseEdition", "activityCode", "section", "courseCode", "courseName", "activityDesc", "campus", "sectionKey", "sectionSeq"})
                row.put(key, "");
            return row;
        }
        return sectionKeys(section, row, "courseNo", "courseEdition", "activityCode", "section", "courseCode", "courseName",
                "activityDesc", "sectionKey", "sectionSeq").put("campus", section.getString("campusName"));
    }

    static String sectionDesc(JSONObject s) throws JSONException {
        return s.getString("courseCode") + " " + s.getString("courseName") + " - " + s.getString("activityDesc") + " " + s.getString("section");
    }

    /** The absence record of a student in a section's lecture (date, time), created when asked to. */
    static JSONObject absence(JSONObject db, String seq, String date, String time, String id, boolean create) throws JSONException {
        JSONObject record = first(db, "staffAbsences", "sectionSeq", seq, "date", date, "timeCode", time, "studentId", id);
        if (record == null && create)
            record = StandInServer.insert(db, "staffAbsences", new JSONObject().put("sectionSeq", seq).put("date", date).put("timeCode", time)
                    .put("studentId", id).put("absence", false).put("late", false).put("excused", false));
        return record;
    }

    /** Removes the given object (when not null) from db[list]. */
    static void drop(JSONObject db, String list, JSONObject item) throws JSONException {
        JSONArray array = db.getJSONArray(list);
        for (int i = array.length() - 1; item != null && i >= 0; i--)
            if (array.get(i) == item)
                array.remove(i);
    }

    static String[] ids(String stream) {
        return "null".equals(stream) || stream.trim().isEmpty() ? new String[0] : stream.split(",");
    }

    static String weighted(String mark, JSONObject assessment) {
        return String.valueOf(Float.parseFloat(mark) / Float.parseFloat(assessment.optString("maxMark")) * Float.parseFloat(assessment.optString("weight")));
    }

    static void register(StandInServer server) {
        // ---- absences ----
        server.on(IA + "checkAbsencePeriod", r -> open(r.db.getJSONObject("staffAbsencePeriod")) ? r.db.getJSONObject("staffAbsencePeriod").getString("semester") : "");
        // /sections/{absences|marks|lists}/{userId}/{semester}/{lang}
        for (String type : new String[]{"absences", "marks", "lists"})
            server.on("/sections/" + type, r -> where(r.db, "staffSections", "instructorId", r.arg(0), "semester", r.arg(1)));
        // absencesDates/{semester}/{campusNo}/{degreeCode}/{courseNo}/{courseEdition}/{activityCode}/{section}
        server.on(IA + "absencesDates", r -> {
            JSONObject section = section(r, 1);
            return section == null ? new JSONArray() : where(r.db, "staffLectureDates", "sectionSeq", section.getString("sectionSeq"));
        });
        // getDateInfo/{date}/{semester}/{campusNo}/{degreeCode}/{courseNo}/{courseEdition}/{activityCode}/{section}/{lang}
        server.on(IA + "getDateInfo", r -> {
            JSONObject section = section(r, 2);
            JSONObject date = section == null ? null : first(r.db, "staffLectureDates", "sectionSeq", section.getString("sectionSeq"), "date", r.arg(0) + " 00:00:00");
            return date == null ? null : new JSONObject().put("dayCode", date.getString("dayNo")).put("timeCode", "").put("dayName", date.getString("dayDesc"))
                    .put("timeDesc", "").put("hijriDate", date.getString("hijriDate")).put("weekNo", date.getString("weekNo")).put("isAllPresence", false);
        });
        // checkForbidAbsence/{date}/{lang}: blank when absences may be entered on that date
        server.on(IA + "checkForbidAbsence", r -> {
            JSONObject forbidden = first(r.db, "staffForbiddenAbsenceDates", "date", r.arg(0));
            return forbidden == null ? "" : forbidden.getString("1".equals(r.arg(1)) ? "msgAr" : "msg");
        });
        // sectionTimes/{semester}/{campusNo}/{degreeCode}/{courseNo}/{courseEdition}/{activityCode}/{section}/{dayCode}/{date}
        server.on(IA + "sectionTimes", r -> {
            JSONObject section = section(r, 1);
            JSONArray result = new JSONArray();
            if (section == null)
                return result;
            String seq = section.getString("sectionSeq");
            JSONObject date = first(r.db, "staffLectureDates", "sectionSeq", seq, "date", r.arg(8) + " 00:00:00");
            JSONArray times = where(r.db, "staffSectionTimes", "sectionSeq", seq, "dayCode", r.arg(7));
            for (int i = 0; date != null && i < times.length(); i++)
                result.put(new JSONObject().put("dayCode", r.arg(7)).put("timeCode", times.getJSONObject(i).getString("timeCode"))
                        .put("dayName", date.getString("dayDesc")).put("timeDesc", times.getJSONObject(i).getString("timeDesc"))
                        .put("hijriDate", date.getString("hijriDate")).put("weekNo", date.getString("weekNo")).put("isAllPresence", false));
            return result;
        });
        // sectionAbsences/{semester}/{campusNo}/{degreeCode}/{courseNo}/{courseEdition}/{activityCode}/{section}/{dayCode}/{date}/{lang}/{timeCode}
        server.on(IA + "sectionAbsences", r -> {
            JSONObject section = section(r, 1);
            JSONArray result = new JSONArray();
            if (section == null)
                return result;
            String seq = section.getString("sectionSeq");
            JSONArray enrolled = where(r.db, "staffSectionStudents", "sectionSeq", seq);
            JSONArray times = where(r.db, "staffSectionTimes", "sectionSeq", seq, "dayCode", r.arg(7));
            JSONArray dates = where(r.db, "staffLectureDates", "sectionSeq", seq);
            int lectures = 0;
            for (int i = 0; i < dates.length(); i++)
                lectures += where(r.db, "staffSectionTimes", "sectionSeq", seq, "dayCode", dates.getJSONObject(i).getString("dayNo")).length();
            for (int i = 0; i < enrolled.length(); i++) {
                JSONObject e = enrolled.getJSONObject(i), student = student(r.db, e.getString("studentId"));
                String id = e.getString("studentId");
                JSONArray table = new JSONArray();
                JSONObject current = null;
                for (int t = 0; t < times.length(); t++) {
                    String time = times.getJSONObject(t).getString("timeCode");
                    JSONObject a = absence(r.db, seq, r.arg(8), time, id, false);
                    boolean abs = a != null && a.getBoolean("absence"), late = a != null && a.getBoolean("late"), exc = a != null && a.getBoolean("excused");
                    JSONObject entry = new JSONObject().put("timeCode", time).put("timeDesc", times.getJSONObject(t).getString("timeDesc"))
                            .put("stdAbsence", abs).put("stdLate", late).put("stdExcused", exc).put("stdOldAbsence", abs).put("stdOldLate", late)
                            .put("stdOldExcused", exc).put("stdProhibited", e.getBoolean("prohibited"));
                    table.put(entry);
                    if (time.equals(r.arg(10)))
                        current = entry;
                }
                if (current == null)
                    current = new JSONObject().put("stdAbsence", false).put("stdLate", false).put("stdExcused", false);
                JSONArray all = where(r.db, "staffAbsences", "sectionSeq", seq, "studentId", id);
                int count = 0, excused = 0, lates = 0;
                for (int k = 0; k < all.length(); k++) {
                    JSONObject a = all.getJSONObject(k);
                    count += a.getBoolean("absence") ? 1 : 0;
                    excused += a.getBoolean("absence") && a.getBoolean("excused") ? 1 : 0;
                    lates += a.getBoolean("late") ? 1 : 0;
                }
                int percent = lectures == 0 ? 0 : count * 100 / lectures;
                result.put(new JSONObject().put("seqNo", String.valueOf(i + 1)).put("studentId", id).put("studentName", name(student, r.arg(9)))
                        .put("studentAbsence", current.getBoolean("stdAbsence")).put("studentExcused", current.getBoolean("stdExcused"))
                        .put("studentLate", current.getBoolean("stdLate")).put("oldStudentAbsence", current.getBoolean("stdAbsence"))
                        .put("oldStudentExcused", current.getBoolean("stdExcused")).put("oldStudentLate", current.getBoolean("stdLate"))
                        .put("count", String.valueOf(count)).put("countWithExcused", String.valueOf(excused))
                        .put("countWithoutExcused", String.valueOf(count - excused)).put("countWithLate", String.valueOf(lates))
                        .put("index", String.valueOf(i)).put("disabledExcused", false).put("showLink", true).put("studyType", student.getString("studyType"))
                        .put("enableAbsence", e.getBoolean("enableAbsence")).put("warningPercent", "15").put("totalAbsencePercent", String.valueOf(percent))
                        .put("stdAbsence", String.valueOf(current.getBoolean("stdAbsence"))).put("stdLate", String.valueOf(current.getBoolean("stdLate")))
                        .put("stdOldAbsence", String.valueOf(current.getBoolean("stdAbsence"))).put("stdOldLate", String.valueOf(current.getBoolean("stdLate")))
                        .put("statusCodeDesc", e.getString("crsStatusTxt")).put("timeCode", r.arg(10)).put("aboutToDenaid", String.valueOf(percent >= 15))
                        .put("stdProhibited", String.valueOf(e.getBoolean("prohibited"))).put("insertAbsencesTableSectionList", table));
            }
            return result;
        });
        // insertAbsences/{semester}/{campusNo}/{degreeCode}/{courseNo}/{courseEdition}/{activityCode}/{section}/{dayCode}/{timeCode}/{date}/{weekNo}
        //   /{absences}/{lates}/{deletes}/{excuses}: each stream "id1,id2" or "null"; the deletes go first, an excuse is an excused absence
        server.on(IA + "insertAbsences", r -> {
            JSONObject section = section(r, 1);
            if (section == null || first(r.db, "staffSectionTimes", "sectionSeq", section.getString("sectionSeq"), "timeCode", r.arg(8)) == null)
                return "false";
            String seq = section.getString("sectionSeq");
            for (int s = 11; s <= 14; s++)
                for (String id : ids(r.arg(s)))
                    if (first(r.db, "staffSectionStudents", "sectionSeq", seq, "studentId", id) == null)
                        return "false";
            for (String id : ids(r.arg(13)))
                drop(r.db, "staffAbsences", absence(r.db, seq, r.arg(9), r.arg(8), id, false));
            for (String id : ids(r.arg(11)))
                absence(r.db, seq, r.arg(9), r.arg(8), id, true).put("absence", true);
            for (String id : ids(r.arg(12)))
                absence(r.db, seq, r.arg(9), r.arg(8), id, true).put("late", true);
            for (String id : ids(r.arg(14)))
                absence(r.db, seq, r.arg(9), r.arg(8), id, true).put("absence", true).put("excused", true);
            return "true";
        });
        // studentAbsences/{semester}/{campusNo}/{courseNo}/{courseEdition}/{activityCode}/{section}/{studentId}/{lang}
        server.on(IA + "studentAbsences", r -> {
            JSONObject section = sectionNoDegree(r.db, r.arg(1), r.arg(2), r.arg(3), r.arg(4), r.arg(5));
            JSONArray result = new JSONArray();
            if (section == null)
                return result;
            String seq = section.getString("sectionSeq");
            JSONArray all = where(r.db, "staffAbsences", "sectionSeq", seq, "studentId", r.arg(6));
            for (int i = 0; i < all.length(); i++) {
                JSONObject a = all.getJSONObject(i);
                JSONObject date = first(r.db, "staffLectureDates", "sectionSeq", seq, "date", a.getString("date") + " 00:00:00");
                JSONObject time = first(r.db, "staffSectionTimes", "sectionSeq", seq, "timeCode", a.getString("timeCode"));
                if (a.getBoolean("absence") || a.getBoolean("late") || a.getBoolean("excused"))
                    result.put(new JSONObject().put("weekNo", date.getString("weekNo")).put("day", date.getString("dayDesc"))
                            .put("time", time.getString("timeDesc")).put("absence", a.getBoolean("absence")).put("execused", a.getBoolean("excused"))
                            .put("late", a.getBoolean("late")).put("lectureDate", a.getString("date")));
            }
            return result;
        });

        // ---- marks ----
        // checkMarksPeriod/{degreeCode}/{courseNo}: the marks semester, blank outside the period
        server.on(IM + "checkMarksPeriod", r -> {
            JSONObject period = r.db.getJSONObject("staffMarksPeriod");
            return period.getString("degreeCode").equals(r.arg(0)) && open(period) ? period.getString("semester") : "";
        });
        // validateBefore/{userId}/{semester}/{campusNo}/{degreeCode}/{courseNo}/{courseEdition}/{activityCode}/{section}/{lang}
        server.on(IM + "validateBefore", r -> {
            JSONObject section = section(r, 2);
            if (section == null)
                return "1".equals(r.arg(8)) ? "الشعبة غير موجودة" : "No such section";
            return !section.getBoolean("marksConfirmed") ? "" : "1".equals(r.arg(8))
                    ? "تم اعتماد درجات هذه الشعبة ولا يمكن تعديلها" : "The marks of this section are confirmed and can no longer be changed";
        });
        server.on(IM + "isShowCourseStatusEnabled", r -> String.valueOf(r.db.getBoolean("staffShowCourseStatus")));
        // getSectionAssessments/{semester}/{campusNo}/{degreeCode}/{courseNo}/{courseEdition}/{activityCode}/{section}/{lang}
        server.on(IM + "getSectionAssessments", r -> section(r, 1) == null ? new JSONArray() : where(r.db, "staffAssessments", "courseNo", r.arg(3)));
        server.on(IM + "getCourseStatuses", r -> r.db.getJSONArray("staffCourseStatuses"));
        // getStudentsMarks/{semester}/{campusNo}/{degreeCode}/{courseNo}/{courseEdition}/{activityCode}/{section}/{lang}/{assessmentCode}
        server.on(IM + "getStudentsMarks", r -> {
            JSONObject section = section(r, 1);
            JSONObject assessment = first(r.db, "staffAssessments", "courseNo", r.arg(3), "assessmentCode", r.arg(8));
            JSONArray result = new JSONArray();
            if (section == null || assessment == null)
                return result;
            String seq = section.getString("sectionSeq");
            boolean enabled = !section.getBoolean("marksConfirmed") && assessment.getBoolean("isAssessmentPeriod");
            JSONArray enrolled = where(r.db, "staffSectionStudents", "sectionSeq", seq);
            for (int i = 0; i < enrolled.length(); i++) {
                JSONObject e = enrolled.getJSONObject(i);
                JSONObject mark = first(r.db, "staffMarks", "sectionSeq", seq, "assessmentCode", r.arg(8), "studentId", e.getString("studentId"));
                JSONObject row = sectionKeys(section, new JSONObject(), "campusNo", "degreeCode", "courseNo", "courseEdition", "activityCode", "section");
                result.put(row.put("assessmentCode", r.arg(8)).put("mark", mark == null ? "" : mark.getString("mark"))
                        .put("oldMark", mark == null ? "" : mark.getString("mark")).put("entryUser", mark == null ? "" : mark.getString("entryUser"))
                        .put("entryDate", mark == null ? "" : mark.getString("entryDate")).put("disabled", !enabled)
                        .put("seqNo", String.valueOf(i + 1)).put("studentId", e.getString("studentId"))
                        .put("studentName", name(student(r.db, e.getString("studentId")), r.arg(7))).put("studentIndex", String.valueOf(i + 1))
                        .put("statusCode", e.getString("crsStatus")).put("crsStatus", e.getString("crsStatus")).put("crsStatusTxt", e.getString("crsStatusTxt"))
                        .put("totalMark", mark == null ? "" : mark.getString("totalMark")).put("grade", "").put("oldCrsStatus", e.getString("crsStatus"))
                        .put("enabled", enabled).put("regular", "1".equals(e.getString("crsStatus"))).put("crsGradeCode", "").put("crsGradeCodeDesc", "")
                        .put("financialOk", e.getBoolean("financialOk")).put("semester", r.arg(0)).put("langId", Integer.parseInt(r.arg(7))));
            }
            return result;
        });
        // POST saveMarks: a JSON array of the students' rows (getStudentsMarks' keys); "true" when all were saved
        server.on(IM + "saveMarks", r -> {
            JSONArray rows = new JSONArray(r.body);
            for (int pass = 0; pass < 2; pass++)
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    JSONObject section = sectionNoDegree(r.db, row.optString("campusNo"), row.optString("courseNo"), row.optString("courseEdition"),
                            row.optString("activityCode"), row.optString("section"));
                    JSONObject assessment = first(r.db, "staffAssessments", "courseNo", row.optString("courseNo"), "assessmentCode", row.optString("assessmentCode"));
                    if (section == null || assessment == null)
                        return "No such section or assessment";
                    if (section.getBoolean("marksConfirmed"))
                        return "The marks of this section are confirmed and can no longer be changed";
                    String seq = section.getString("sectionSeq"), id = row.optString("studentId"), mark = row.optString("mark").trim();
                    JSONObject enrolled = first(r.db, "staffSectionStudents", "sectionSeq", seq, "studentId", id);
                    if (enrolled == null)
                        return "Student " + id + " is not in this section";
                    boolean blank = mark.isEmpty() || mark.equals("null");
                    if (!blank && (!mark.matches("\\d+(\\.\\d+)?") || Float.parseFloat(mark) > Float.parseFloat(assessment.getString("maxMark"))))
                        return "The mark of student " + id + " is not valid";
                    if (pass == 0)
                        continue;
                    JSONObject record = first(r.db, "staffMarks", "sectionSeq", seq, "assessmentCode", assessment.getString("assessmentCode"), "studentId", id);
                    if (blank && record != null)
                        record.put("mark", "").put("totalMark", "");
                    else if (!blank) {
                        if (record == null)
                            record = StandInServer.insert(r.db, "staffMarks", new JSONObject().put("sectionSeq", seq)
                                    .put("assessmentCode", assessment.getString("assessmentCode")).put("studentId", id));
                        record.put("mark", mark).put("totalMark", weighted(mark, assessment)).put("entryUser", section.getString("instructorId"))
                                .put("entryDate", LocalDate.now().format(DAY));
                    }
                    JSONObject status = first(r.db, "staffCourseStatuses", "itemValue", row.optString("crsStatus"));
                    if (status != null)
                        enrolled.put("crsStatus", status.getString("itemValue")).put("crsStatusTxt", status.getString("itemDesc"));
                }
            return "true";
        });

        // ---- section lists ----
        // /lists/students/{semester}/{courseNo}/{courseEdition}/{activityCode}/{section}/{campusNo}/{lang}
        server.on("/lists/students", r -> {
            JSONObject section = sectionNoDegree(r.db, r.arg(5), r.arg(1), r.arg(2), r.arg(3), r.arg(4));
            JSONArray result = new JSONArray();
            if (section == null)
                return result;
            JSONArray enrolled = where(r.db, "staffSectionStudents", "sectionSeq", section.getString("sectionSeq"));
            for (int i = 0; i < enrolled.length(); i++) {
                JSONObject e = enrolled.getJSONObject(i);
                JSONArray marks = where(r.db, "staffMarks", "sectionSeq", section.getString("sectionSeq"), "studentId", e.getString("studentId"));
                float total = 0;
                for (int k = 0; k < marks.length(); k++)
                    total += marks.getJSONObject(k).optString("totalMark").isEmpty() ? 0 : Float.parseFloat(marks.getJSONObject(k).getString("totalMark"));
                result.put(new JSONObject().put("seqNo", String.valueOf(i + 1)).put("studentId", e.getString("studentId"))
                        .put("studentName", name(student(r.db, e.getString("studentId")), r.arg(6))).put("studentIndex", String.valueOf(i + 1))
                        .put("crsStatus", e.getString("crsStatus")).put("crsStatusTxt", e.getString("crsStatusTxt")).put("marks", String.valueOf(total))
                        .put("totalMark", "100").put("oldCrsStatus", e.getString("crsStatus")));
            }
            return result;
        });

        // ---- SMS ----
        server.on(SMS + "getStaffSections", r -> where(r.db, "staffSections", "instructorId", r.arg(0), "semester", r.arg(1)));
        // getConfigs: [messages per student, characters per message, main instructor value]
        server.on(SMS + "getConfigs", r -> r.db.getJSONArray("staffSmsConfigs"));
        server.on(SMS + "getSentMessagesCount", r -> String.valueOf(where(r.db, "staffSentSms", "instructorId", r.arg(0), "semester", r.arg(1)).length()));
        // getStaffSectionStudents/{userId}/{semester}/{mainInstructor}/{sectionSeq}/{lang}
        server.on(SMS + "getStaffSectionStudents", r -> {
            JSONObject section = first(r.db, "staffSections", "instructorId", r.arg(0), "semester", r.arg(1), "sectionSeq", r.arg(3));
            JSONArray result = new JSONArray();
            JSONArray enrolled = section == null ? new JSONArray() : where(r.db, "staffSectionStudents", "sectionSeq", r.arg(3));
            for (int i = 0; i < enrolled.length(); i++)
                result.put(smsRow(section, student(r.db, enrolled.getJSONObject(i).getString("studentId"))));
            return result;
        });
        // insertSMSRecord/{mobileNo}/{studentId}/{degreeCode}/{studyCode}/{bridging}/{campusNo}/{sectionSeq}/{semester}/{message}/{userId}:
        // the gateway's stand-in records the message; it is not sent past the messages allowed a student
        server.on(SMS + "insertSMSRecord", r -> {
            JSONObject section = first(r.db, "staffSections", "instructorId", r.arg(9), "sectionSeq", r.arg(6));
            if (section == null || first(r.db, "staffSectionStudents", "sectionSeq", r.arg(6), "studentId", r.arg(1)) == null)
                return "false";
            int allowed = Integer.parseInt(r.db.getJSONArray("staffSmsConfigs").getString(0));
            boolean sent = !r.arg(0).isEmpty() && where(r.db, "staffSentSms", "instructorId", r.arg(9), "semester", r.arg(7), "studentId", r.arg(1), "sent", "true").length() < allowed;
            StandInServer.insert(r.db, "staffSentSms", new JSONObject().put("instructorId", r.arg(9)).put("semester", r.arg(7)).put("sectionSeq", r.arg(6))
                    .put("studentId", r.arg(1)).put("mobileNo", r.arg(0)).put("message", r.arg(8)).put("sent", sent)
                    .put("sentResult", sent ? "Delivered" : r.arg(0).isEmpty() ? "No mobile number" : "Message limit reached")
                    .put("sentDate", LocalDate.now().format(DAY)));
            return "true";
        });
        // getSentMessages/{userId}/{semester}/{lang}
        server.on(SMS + "getSentMessages", r -> {
            JSONArray sent = where(r.db, "staffSentSms", "instructorId", r.arg(0), "semester", r.arg(1)), result = new JSONArray();
            for (int i = 0; i < sent.length(); i++) {
                JSONObject m = sent.getJSONObject(i);
                result.put(smsRow(first(r.db, "staffSections", "sectionSeq", m.getString("sectionSeq")), student(r.db, m.getString("studentId")))
                        .put("mobileNo", m.getString("mobileNo")).put("message", m.getString("message")).put("sent", m.getBoolean("sent"))
                        .put("sentResult", m.getString("sentResult")));
            }
            return result;
        });

        // ---- e-mail ----
        // getSectionStudents/{userId}/{semester}/{lang}: one group per section
        server.on(MAIL + "getSectionStudents", r -> {
            JSONArray sections = where(r.db, "staffSections", "instructorId", r.arg(0), "semester", r.arg(1)), result = new JSONArray();
            for (int i = 0; i < sections.length(); i++) {
                JSONObject section = sections.getJSONObject(i);
                JSONArray enrolled = where(r.db, "staffSectionStudents", "sectionSeq", section.getString("sectionSeq")), students = new JSONArray();
                for (int k = 0; k < enrolled.length(); k++)
                    students.put(mailRow(section, student(r.db, enrolled.getJSONObject(k).getString("studentId"))));
                result.put(new JSONObject().put("sectionKey", section.getString("sectionKey")).put("sectionDesc", sectionDesc(section))
                        .put("sectionStudents", students));
            }
            return result;
        });
        // getAdvisorStudents/{userId}/{lang}: one group of the advisees
        server.on(MAIL + "getAdvisorStudents", r -> {
            JSONArray advisees = where(r.db, "staffAdvisees", "instructorId", r.arg(0)), students = new JSONArray();
            for (int i = 0; i < advisees.length(); i++)
                students.put(mailRow(null, student(r.db, advisees.getJSONObject(i).getString("studentId"))));
            return new JSONArray().put(new JSONObject().put("sectionKey", "advisees")
                    .put("sectionDesc", "1".equals(r.arg(1)) ? "الطلاب المرشدون" : "Advisees").put("sectionStudents", students));
        });
        // sendEmail/{userId}/{to: a@x;b@y;}/{subject}/{body}/{cc}/{attachment}: the mail gateway's stand-in records the message
        server.on(MAIL + "sendEmail", r -> {
            if (StandInServer.find(r.db, "instructors", "uniNo", r.arg(0)) == null)
                return "Unknown sender";
            JSONArray to = new JSONArray();
            for (String address : r.arg(1).split(";"))
                if (!address.trim().isEmpty())
                    to.put(address.trim());
            if (to.length() == 0)
                return "No recipients";
            StandInServer.insert(r.db, "staffSentEmails", new JSONObject().put("instructorId", r.arg(0)).put("to", to).put("subject", r.arg(2))
                    .put("body", r.arg(3)).put("sentDate", LocalDate.now().format(DAY)));
            return "The message was sent to " + to.length() + (to.length() == 1 ? " recipient" : " recipients");
        });

        // ---- petitions ----
        // getPetitionSectionItems/{lang}: the sections a petition can be addressed to, the first ("-1") asking to choose one
        server.on(PET + "getPetitionSectionItems", r -> {
            JSONArray sections = r.db.getJSONArray("staffPetitionSections"), result = new JSONArray();
            for (int i = 0; i < sections.length(); i++) {
                JSONObject section = sections.getJSONObject(i);
                String label = section.getString("1".equals(r.arg(0)) ? "labelAr" : "labelEn");
                result.put(new JSONObject().put("description", label).put("disabled", false).put("label", label)
                        .put("value", section.getString("value")).put("escape", true).put("noSelectionOption", "-1".equals(section.getString("value"))));
            }
            return result;
        });
        // checkOverAllowRequest/{userId}/{semester}/{section}/{lang}: "false" unless a petition for the section is still under review
        server.on(PET + "checkOverAllowRequest", r -> String.valueOf(first(r.db, "staffPetitions", "sttaffId", r.arg(0), "semester", r.arg(1),
                "partieCode", r.arg(2), "statusCode", "1") != null));
        // insertPetition/{userId}/{semester}/{section}/{reason}
        server.on(PET + "insertPetition", r -> {
            JSONObject section = first(r.db, "staffPetitionSections", "value", r.arg(2));
            JSONObject instructor = StandInServer.find(r.db, "instructors", "uniNo", r.arg(0));
            if (section == null || "-1".equals(r.arg(2)) || instructor == null || r.arg(3).trim().isEmpty())
                return "false";
            int seq = 0;
            JSONArray all = r.db.getJSONArray("staffPetitions");
            for (int i = 0; i < all.length(); i++)
                seq = Math.max(seq, Integer.parseInt(all.getJSONObject(i).getString("requestSeq")));
            String today = LocalDate.now().format(DAY);
            StandInServer.insert(r.db, "staffPetitions", new JSONObject().put("requestSeq", String.valueOf(seq + 1)).put("requestType", "1")
                    .put("requestTypeDesc", "Section petition").put("sttaffId", r.arg(0)).put("semester", r.arg(1)).put("partieCode", r.arg(2))
                    .put("partieCodeDesc", section.getString("labelEn")).put("statusCode", "1").put("statusCodeDesc", "Under review").put("staffText", r.arg(3))
                    .put("partieText", "").put("executionDate", "").put("executionUser", "").put("entryDate", today).put("lastUpdateDate", today)
                    .put("fileName", "").put("taskNo", "1").put("taskDesc", "Registration department").put("index", "0").put("enableDelete", true)
                    .put("stfDetail", instructor.getString("actorNameEn")));
            return "true";
        });
        // showStaffEnteredPetitions/{userId}/{semester}/{lang}
        server.on(PET + "showStaffEnteredPetitions", r -> where(r.db, "staffPetitions", "sttaffId", r.arg(0), "semester", r.arg(1)));
        // deleteEnteredPetition/{requestSeq}/{requestType}/{userId}/{semester}: only a petition that may still be deleted
        server.on(PET + "deleteEnteredPetition", r -> {
            JSONObject petition = first(r.db, "staffPetitions", "requestSeq", r.arg(0), "requestType", r.arg(1), "sttaffId", r.arg(2), "semester", r.arg(3));
            if (petition == null || !petition.getBoolean("enableDelete"))
                return "false";
            drop(r.db, "staffPetitions", petition);
            return "true";
        });
    }
}
