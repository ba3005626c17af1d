/*
 * Registers the login-area paths, each answering from the JSON db. user() looks through students,
 * then instructors, trying username and then uniNo in each list, and returns the first match or
 * null. On a matching password, authenticate also stores the request's language and token on that
 * user.
 */
package com.ats.android.qassim.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in server's paths for logging in: authenticate, details, semesters, GPA and services. */
final class LoginRoutes {

    private LoginRoutes() {
    }

    /** The student or instructor whose user name (or number) is given, or null. */
    static JSONObject user(JSONObject db, String userName) throws JSONException {
        for (String list : new String[]{"students", "instructors"}) {
            JSONObject user = StandInServer.find(db, list, "username", userName);
            if (user == null)
                user = StandInServer.find(db, list, "uniNo", userName);
            if (user != null)
                return user;
        }
        return null;
    }

    static void register(StandInServer server) {
        // /stdInfo/authenticate/{user}/{password}/{lang}/{fcmToken}/{process}/{device}
        server.on("/stdInfo/authenticate", r -> {
            JSONObject user = user(r.db, r.arg(0));
            boolean arabic = "1".equals(r.arg(2));
            JSONObject answer = new JSONObject().put("latestVersion", r.db.getString("latestVersion"));
            if (user == null || !user.getString("password").equals(r.arg(1))) {
                return answer.put("status", false).put("userId", "").put("actorType", "")
                        .put("msg", arabic ? "اسم المستخدم أو كلمة المرور غير صحيحة" : "Wrong user name or password");
            }
            user.put("lastLang", r.arg(2)).put("fcmToken", r.arg(3));
            return answer.put("status", true).put("msg", "").put("userId", user.getString("uniNo"))
                    .put("actorType", user.getString("actorType"));
        });
        // /stdInfo/studentDetails/{stdNo}/{lang}
        server.on("/stdInfo/studentDetails", r -> StandInServer.find(r.db, "students", "uniNo", r.arg(0)));
        // /stdInfo/semesters/{degreeCode}/{studyCode}/{lang}
        server.on("/stdInfo/semesters", r -> r.db.getJSONObject("semesters"));
        // /stdInfo/gpa/{userName}/{semester}
        server.on("/stdInfo/gpa", r -> {
            JSONObject user = user(r.db, r.arg(0));
            return user == null ? null : user.getString("cumGPA");
        });
        // /stdInfo/services/{statusCode}
        server.on("/stdInfo/services", r -> r.db.getJSONObject("studentServices").has(r.arg(0)) ? r.db.getJSONObject("studentServices").getJSONArray(r.arg(0)) : new JSONArray());
        // /instructorInfo/instructorDetails/{userName}/{lang}
        server.on("/instructorInfo/instructorDetails", r -> StandInServer.find(r.db, "instructors", "username", r.arg(0)));
        // /instructorInfo/semesters/{degreeCode}/{year}/{lang}
        server.on("/instructorInfo/semesters", r -> r.db.getJSONObject("semesters"));
        // /instructorInfo/services/
        server.on("/instructorInfo/services", r -> r.db.getJSONArray("instructorServices"));
    }
}
