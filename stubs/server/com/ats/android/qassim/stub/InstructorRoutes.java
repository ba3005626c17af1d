package com.ats.android.qassim.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The stand-in server's paths for the instructor profile, schedule, messages, password, exams and identity checks. */
final class InstructorRoutes {

    private InstructorRoutes() {
    }

    static void register(StandInServer server) {
        // /instInfo/getInfo/{userId}/{lang}
        server.on("/instInfo/getInfo", r -> StandInServer.find(r.db, "staffInfo", "userId", r.arg(0)));
        // /instInfo/updateInfo/{userId}/{staffNameEn}/{email}/{mobile}: "true" when saved
        server.on("/instInfo/updateInfo", r -> {
            JSONObject info = StandInServer.find(r.db, "staffInfo", "userId", r.arg(0));
            if (info == null)
                return "false";
            info.put("staffNameEn", r.arg(1)).put("email", r.arg(2)).put("mobile", r.arg(3));
            return "true";
        });
        // /instructorSchedule/get_staff_semesters/{userId}/{lang}/{degreeCode}: serverDate is today
        server.on("/instructorSchedule/get_staff_semesters", r -> {
            JSONArray semesters = StandInServer.filter(r.db, "staffScheduleSemesters", "userId", r.arg(0));
            String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
            for (int i = 0; i < semesters.length(); i++)
                semesters.getJSONObject(i).put("serverDate", today);
            return semesters;
        });
        // /instructorSchedule/instructorSchedule/{userId}/{semester}/{lang}
        server.on("/instructorSchedule/instructorSchedule", r -> InstructorAcademicRoutes.where(r.db, "staffSchedule", "userId", r.arg(0), "semester", r.arg(1)));
        // /staff_show_messages/getStaffMessages/{userId}/{facultyId}/{deptId}/{degreeCode}/{rankCode}/{msgId}/{lang}:
        // the messages to all staff, to the faculty or to the department ("0" is every message)
        server.on("/staff_show_messages/getStaffMessages", r -> {
            JSONArray all = r.db.getJSONArray("staffMessages"), result = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject m = all.getJSONObject(i);
                if ((m.getString("facultyId").isEmpty() || m.getString("facultyId").equals(r.arg(1)))
                        && (m.getString("deptId").isEmpty() || m.getString("deptId").equals(r.arg(2)))
                        && (r.arg(5).equals("0") || m.getString("msgId").equals(r.arg(5))))
                    result.put(m);
            }
            return result;
        });
        // /user_change_password/changePassword/{userId}/{newPassword}: "true" when changed
        server.on("/user_change_password/changePassword", r -> {
            JSONObject user = LoginRoutes.user(r.db, r.arg(0));
            if (user == null || r.arg(1).isEmpty())
                return "false";
            user.put("password", r.arg(1));
            return "true";
        });
        // /staff_final_exams/getFinalExamsTable/{userId}/{semester}/{lang}
        server.on("/staff_final_exams/getFinalExamsTable", r -> InstructorAcademicRoutes.where(r.db, "staffFinalExams", "userId", r.arg(0), "semester", r.arg(1)));
        // /staff_final_exams/getModeratorExamsSections/{userId}/{semester}/{lang}
        server.on("/staff_final_exams/getModeratorExamsSections", r -> InstructorAcademicRoutes.where(r.db, "staffModeratorExams", "userId", r.arg(0), "semester", r.arg(1)));
        // /staff_search_student/findStudent/{studentId}/{instructorGender}/{lang}: a student of the
        // instructor's gender is shown; any other answer carries show=false and a message
        server.on("/staff_search_student/findStudent", r -> {
            JSONObject s = StandInServer.find(r.db, "students", "uniNo", r.arg(0));
            boolean arabic = "1".equals(r.arg(2));
            JSONObject answer = new JSONObject();
            for (String key : new String[]{"male", "id", "name_ar", "name_en", "fac", "major", "degree", "natName", "studyType", "dept", "campus", "natId"})
                answer.put(key, "");
            if (s == null)
                return answer.put("show", false).put("msg", arabic ? "لا يوجد طالب بهذا الرقم" : "There is no student with this number");
            if (!s.getString("gender").equals(r.arg(1)))
                return answer.put("show", false).put("msg", arabic ? "لا يمكنك الاطلاع على بيانات هذا الطالب" : "You cannot view this student's details");
            return answer.put("show", true).put("msg", "").put("male", String.valueOf("1".equals(s.getString("gender"))))
                    .put("id", s.getString("uniNo")).put("name_ar", s.getString("actorName")).put("name_en", s.getString("actorNameEn"))
                    .put("fac", s.getString("facultyName")).put("major", s.getString("majorName")).put("degree", s.getString("degreeCodeDesc"))
                    .put("natName", s.getString("nationality")).put("studyType", s.getString("studyDesc")).put("dept", s.getString("deptName"))
                    .put("campus", s.getString("campusName")).put("natId", s.getString("nationalId"));
        });
    }
}
