/*
 * Registers the personal-area paths, most of which filter a db list with match(), where every
 * listed field must equal its value as optString reads it. Each poll is answered as a copy whose
 * options carry their vote count and a two-decimal percentage of the poll's votes, or "0" when
 * nobody has voted. Open polls are found by comparing yyyy-MM-dd dates as text against today.
 * saveVoting, update_read_time and updateStudentInfo change the db in place. A repeat vote is
 * answered with "", and mobile and email change only when the given national id matches. Photos
 * and signatures are decoded from Base64 text in studentImages.
 */
package com.ats.android.qassim.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Locale;

/** The stand-in server's paths for the personal area. */
final class PersonalRoutes {

    private PersonalRoutes() {
    }

    /** Whether the record's fields equal the given values (pairs of field, value). */
    static boolean matches(JSONObject record, String... pairs) {
        for (int k = 0; k < pairs.length; k += 2)
            if (!record.optString(pairs[k]).equals(pairs[k + 1]))
                return false;
        return true;
    }

    /** The objects of db[list] whose fields equal the given values (pairs of field, value). */
    static JSONArray match(JSONObject db, String list, String... pairs) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray array = db.optJSONArray(list);
        for (int i = 0; array != null && i < array.length(); i++)
            if (matches(array.getJSONObject(i), pairs))
                result.put(array.getJSONObject(i));
        return result;
    }

    /** A poll with its options and the results counted from the stored votes. */
    private static JSONObject poll(JSONObject db, JSONObject voting) throws JSONException {
        JSONObject answer = new JSONObject(voting.toString());
        JSONArray options = (JSONArray) answer.remove("options");
        int total = match(db, "votes", "voteId", voting.getString("voteId")).length();
        for (int i = 0; i < options.length(); i++) {
            JSONObject option = options.getJSONObject(i);
            int count = match(db, "votes", "voteId", voting.getString("voteId"), "optionId", option.getString("optionId")).length();
            String percent = total == 0 ? "0" : String.format(Locale.US, "%.2f", count * 100.0 / total);
            option.put("result", "" + count).put("percentage", percent).put("displayPercentage", percent + "%").put("width", percent);
        }
        return answer.put("totalVoting", "" + total).put("votingOptionTable", options);
    }

    private static byte[] image(JSONObject db, String userId, String key) throws JSONException {
        JSONObject images = StandInServer.find(db, "studentImages", "uniNo", userId);
        return images == null ? null : Base64.getDecoder().decode(images.getString(key));
    }

    static void register(StandInServer server) {
        // /absences/absences/{stdNo}/{semester}/{lang}
        server.on("/absences/absences", r -> match(r.db, "studentAbsences", "studentNo", r.arg(0), "semester", r.arg(1)));
        // /absences/get_absence_warning/{stdNo}/{semester}/{lang}
        server.on("/absences/get_absence_warning", r -> match(r.db, "absenceWarnings", "studentNo", r.arg(0), "semester", r.arg(1)));
        // /punishments/studentPunishments/{stdNo}/{lang}
        server.on("/punishments/studentPunishments", r -> match(r.db, "punishments", "studentNo", r.arg(0)));
        server.on("/rewards/allRewards", r -> match(r.db, "rewards", "studentNo", r.arg(0)));
        server.on("/rewards/allNonRewardsReasons", r -> match(r.db, "nonRewardReasons", "studentNo", r.arg(0)));
        // /rewards/rewardDetails/{stdNo}/{month}/{year}/{sequenceNo}/{lang}, the same for nonRewardReasons
        server.on("/rewards/rewardDetails", r -> match(r.db, "rewardDetails", "studentNo", r.arg(0), "month", r.arg(1), "year", r.arg(2), "sequenceNo", r.arg(3)));
        server.on("/rewards/nonRewardReasons", r -> match(r.db, "nonRewardReasons", "studentNo", r.arg(0), "month", r.arg(1), "year", r.arg(2), "sequenceNo", r.arg(3)));
        // /student_show_messages/getStudentMessages/{campus}/{faculty}/{dept}/{degree}/{major}/{status}/{stdNo}/{study}/{tracking}/{lang}:
        // the messages sent to the student, and those sent to the student's college (an empty field means anyone)
        server.on("/student_show_messages/getStudentMessages", r -> {
            JSONArray result = new JSONArray();
            JSONArray all = r.db.getJSONArray("studentMessages");
            for (int i = 0; i < all.length(); i++) {
                JSONObject m = all.getJSONObject(i);
                if ((m.getString("studentNo").isEmpty() || m.getString("studentNo").equals(r.arg(6)))
                        && (m.getString("facultyId").isEmpty() || m.getString("facultyId").equals(r.arg(1))))
                    result.put(m);
            }
            return result;
        });
        // /voting/getActiveVoting/{lang}/{actorType}/{gender}: the open polls for this actor and gender ("0" is everyone)
        server.on("/voting/getActiveVoting", r -> {
            String today = LocalDate.now().toString();
            JSONArray result = new JSONArray();
            JSONArray all = r.db.getJSONArray("votings");
            for (int i = 0; i < all.length(); i++) {
                JSONObject v = all.getJSONObject(i);
                if (v.getBoolean("voteStatus") && !v.getBoolean("deleteVoting") && v.getString("actorType").equals(r.arg(1))
                        && (v.getString("gender").equals("0") || v.getString("gender").equals(r.arg(2)))
                        && v.getString("startDate").compareTo(today) <= 0 && v.getString("endDate").compareTo(today) >= 0)
                    result.put(poll(r.db, v));
            }
            return result;
        });
        // /voting/voteBefore/{voteId}/{stdNo}
        server.on("/voting/voteBefore", r -> "" + (match(r.db, "votes", "voteId", r.arg(0), "studentNo", r.arg(1)).length() > 0));
        // /voting/saveVoting/{voteId}/{optionId}/{stdNo}: "true" when saved, "" when the student has voted already
        server.on("/voting/saveVoting", r -> {
            JSONObject voting = StandInServer.find(r.db, "votings", "voteId", r.arg(0));
            if (voting == null || match(new JSONObject().put("o", voting.getJSONArray("options")), "o", "optionId", r.arg(1)).length() == 0)
                return null;
            if (match(r.db, "votes", "voteId", r.arg(0), "studentNo", r.arg(2)).length() > 0)
                return "";
            StandInServer.insert(r.db, "votes", new JSONObject().put("voteId", r.arg(0)).put("optionId", r.arg(1)).put("studentNo", r.arg(2)));
            return "true";
        });
        // /push_notification/user_notifications/{userId}
        server.on("/push_notification/user_notifications", r -> match(r.db, "notifications", "userId", r.arg(0)));
        // /push_notification/update_read_time/{seq}/{userId}: marks the notification read now
        server.on("/push_notification/update_read_time", r -> {
            JSONArray found = match(r.db, "notifications", "seq", r.arg(0), "userId", r.arg(1));
            if (found.length() == 0)
                return null;
            found.getJSONObject(0).put("readDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            return "true";
        });
        // /contacts/getContacts/{stdNo}
        server.on("/contacts/getContacts", r -> match(r.db, "contacts", "studentNo", r.arg(0)));
        // /contacts/updateStudentInfo/{stdNo}/{mobile}/{email}/{phone}/{nationalId}/{lang}: the national id must be the student's
        server.on("/contacts/updateStudentInfo", r -> {
            JSONObject student = StandInServer.find(r.db, "students", "uniNo", r.arg(0));
            if (student == null)
                return null;
            if (!student.getString("nationalId").equals(r.arg(4)))
                return "1".equals(r.arg(5)) ? "رقم الهوية غير صحيح" : "Wrong national id";
            student.put("mobile", r.arg(1)).put("email", r.arg(2));
            return "true";
        });
        // /UploadStudentImage/getDean/{stdNo}/{lang}/{degreeCode}: the dean of the student's college
        server.on("/UploadStudentImage/getDean", r -> {
            JSONObject student = StandInServer.find(r.db, "students", "uniNo", r.arg(0));
            JSONArray dean = student == null ? new JSONArray() : match(r.db, "deans", "facultyId", student.getString("facultyId"), "degreeCode", r.arg(2));
            return dean.length() == 0 ? null : dean.getJSONObject(0).getString("1".equals(r.arg(1)) ? "nameAr" : "nameEn");
        });
        // /UploadStudentImage/studentImage/{stdNo} and /UploadStudentImage/signature/{stdNo}/{degreeCode}: PNG images
        server.on("/UploadStudentImage/studentImage", r -> image(r.db, r.arg(0), "photo"));
        server.on("/UploadStudentImage/signature", r -> image(r.db, r.arg(0), "signature"));
    }
}
