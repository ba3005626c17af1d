package com.ats.android.qassim.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;

/** The stand-in server's paths for the academic area. */
final class AcademicRoutes {

    private AcademicRoutes() {
    }

    /** The text in the language asked for ("1" is Arabic). */
    private static String text(String lang, String en, String ar) {
        return "1".equals(lang) ? ar : en;
    }

    /** The plan's categories with the hours of the user's taken (or remaining) courses in each. */
    private static JSONArray planCats(JSONObject db, String stdNo, boolean taken) throws JSONException {
        JSONArray cats = db.getJSONArray("planCategories"), answer = new JSONArray();
        for (int i = 0; i < cats.length(); i++) {
            JSONObject cat = new JSONObject(cats.getJSONObject(i).toString());
            JSONArray courses = planCourses(db, stdNo, cat.getString("categoryCode"), taken);
            int hours = 0;
            for (int j = 0; j < courses.length(); j++)
                hours += courses.getJSONObject(j).getInt("creditHours");
            answer.put(cat.put("categoryHrs", String.valueOf(hours)));
        }
        return answer;
    }

    /** The plan's courses the user has taken (or not), of one category or of all ("-1"). */
    private static JSONArray planCourses(JSONObject db, String stdNo, String category, boolean taken) throws JSONException {
        JSONArray courses = db.getJSONArray("planCourses"), answer = new JSONArray();
        JSONArray done = db.getJSONObject("planTaken").optJSONArray(stdNo);
        for (int i = 0; i < courses.length(); i++) {
            JSONObject course = new JSONObject(courses.getJSONObject(i).toString());
            boolean isTaken = false;
            for (int j = 0; done != null && j < done.length(); j++)
                isTaken |= done.getString(j).equals(course.getString("courseNo"));
            if (isTaken == taken && (category.equals("-1") || category.equals(course.getString("categoryCode"))))
                answer.put(course.put("taken", String.valueOf(isTaken)).put("categoryDesc",
                        StandInServer.find(db, "planCategories", "categoryCode", course.getString("categoryCode")).getString("categoryDesc")));
        }
        return answer;
    }

    /** Where the user's entered transaction of that semester and type is, or -1. */
    private static int enteredIndex(JSONObject db, String stdNo, String semester, String type) throws JSONException {
        JSONArray entered = db.getJSONArray("enteredTransactions");
        for (int i = 0; i < entered.length(); i++) {
            JSONObject t = entered.getJSONObject(i);
            if (t.getString("stdNo").equals(stdNo) && t.getString("semester").equals(semester) && t.getString("transactionType").equals(type))
                return i;
        }
        return -1;
    }

    /** The reason of that item with that value, or null. */
    private static JSONObject reason(JSONObject db, String itemCode, String value) throws JSONException {
        JSONArray reasons = StandInServer.filter(db, "transactionReasons", "itemCode", itemCode);
        for (int i = 0; i < reasons.length(); i++)
            if (reasons.getJSONObject(i).getString("itemValue").equals(value))
                return reasons.getJSONObject(i);
        return null;
    }

    static void register(StandInServer server) {
        // /studentPlan/takenCats/{stdNo}/{lang}, /studentPlan/remainCats/{stdNo}/{lang}
        server.on("/studentPlan/takenCats", r -> planCats(r.db, r.arg(0), true));
        server.on("/studentPlan/remainCats", r -> planCats(r.db, r.arg(0), false));
        // /studentPlan/taken/{stdNo}/{categoryCode or -1}/{lang}, /studentPlan/remain/...
        server.on("/studentPlan/taken", r -> planCourses(r.db, r.arg(0), r.arg(1), true));
        server.on("/studentPlan/remain", r -> planCourses(r.db, r.arg(0), r.arg(1), false));

        // /disclaimer/disclaimerMsg/{stdNo}/{lang}: tells how many clearance items are still open
        server.on("/disclaimer/disclaimerMsg", r -> {
            JSONArray items = StandInServer.filter(r.db, "disclaimerItems", "stdNo", r.arg(0));
            int open = 0;
            for (int i = 0; i < items.length(); i++)
                if (!items.getJSONObject(i).getBoolean("checked"))
                    open++;
            return open == 0 ? "" : text(r.arg(1), "You still have " + open + " clearance item(s) to complete.",
                    "لديك " + open + " من بنود إخلاء الطرف لم تكتمل بعد.");
        });
        // /disclaimer/studentDisclaimer/{stdNo}/{lang}
        server.on("/disclaimer/studentDisclaimer", r -> StandInServer.filter(r.db, "disclaimerItems", "stdNo", r.arg(0)));

        // /transactions/academic/{userName}/{lang}
        server.on("/transactions/academic", r -> StandInServer.filter(r.db, "academicTransactions", "stdNo", r.arg(0)));

        // /transcript/checkHalted/{stdNo}/{lang}: blank unless the student is halted
        server.on("/transcript/checkHalted", r -> {
            JSONObject student = StandInServer.find(r.db, "students", "uniNo", r.arg(0));
            return student != null && student.getBoolean("halted")
                    ? text(r.arg(1), "Your record is halted; the transcript cannot be shown.", "سجلك موقوف؛ لا يمكن عرض السجل الأكاديمي.") : "";
        });
        // /transcript/checkCRFDate/{stdNo}/{degree}/{semester}/{faculty}/{campus}/{gender}/{lang}/{study}:
        // while the confirmation period is open, asks a student who has not confirmed this semester
        server.on("/transcript/checkCRFDate", r -> {
            JSONObject crf = r.db.getJSONObject("transcriptCrf");
            String today = LocalDate.now().toString();
            boolean open = today.compareTo(crf.getString("from")) >= 0 && today.compareTo(crf.getString("to")) <= 0;
            JSONArray confirmed = crf.getJSONArray("confirmed");
            for (int i = 0; open && i < confirmed.length(); i++)
                if (confirmed.getJSONObject(i).getString("stdNo").equals(r.arg(0)) && confirmed.getJSONObject(i).getString("semester").equals(r.arg(2)))
                    open = false;
            return open ? text(r.arg(6), "Please confirm that you have reviewed your transcript for this semester.",
                    "يرجى تأكيد اطلاعك على سجلك الأكاديمي لهذا الفصل.") : "";
        });
        // /transcript/updateCRFDate/{stdNo}/{semester}
        server.on("/transcript/updateCRFDate", r -> {
            r.db.getJSONObject("transcriptCrf").getJSONArray("confirmed").put(new JSONObject().put("stdNo", r.arg(0)).put("semester", r.arg(1)));
            return "true";
        });
        // /transcript/all/{stdNo}/{lang}
        server.on("/transcript/all", r -> StandInServer.filter(r.db, "transcripts", "stdNo", r.arg(0)));

        // /enteredTrans/items/{stdNo}/{lang}
        server.on("/enteredTrans/items", r -> r.db.getJSONArray("transactionItems"));
        // /enteredTrans/reasons/{itemCode}/{lang}
        server.on("/enteredTrans/reasons", r -> StandInServer.filter(r.db, "transactionReasons", "itemCode", r.arg(0)));
        // /enteredTrans/validateEnteredTransaction/{stdNo}/{itemCode}/{endSemester}/{fromSemester}/{toSemester}/{reason}/{lang}:
        // blank when valid, else the refusal text
        server.on("/enteredTrans/validateEnteredTransaction", r -> {
            if (reason(r.db, r.arg(1), r.arg(5)) == null)
                return text(r.arg(6), "Please choose a valid reason.", "يرجى اختيار سبب صحيح.");
            if (enteredIndex(r.db, r.arg(0), r.arg(3), r.arg(1)) >= 0)
                return text(r.arg(6), "You have already entered this transaction for this semester.", "سبق أن أدخلت هذه الحركة لهذا الفصل.");
            return "";
        });
        // /enteredTrans/saveEnteredTransaction/{stdNo}/{semester}/{itemCode}/{reason}/{statusCode}/{endSemester}/{fromSemester}
        //   /{toSemester}/{lang}/{studyCode}/{degreeCode}
        server.on("/enteredTrans/saveEnteredTransaction", r -> {
            JSONObject item = StandInServer.find(r.db, "transactionItems", "itemCode", r.arg(2));
            JSONObject reason = reason(r.db, r.arg(2), r.arg(3));
            if (item == null || reason == null)
                return text(r.arg(8), "The transaction was not saved.", "لم تحفظ الحركة.");
            StandInServer.insert(r.db, "enteredTransactions", new JSONObject().put("stdNo", r.arg(0)).put("semester", r.arg(1))
                    .put("fromSemester", r.arg(6)).put("toSemester", r.arg(7)).put("transactionType", r.arg(2))
                    .put("transactionDesc", item.getString("itemDesc")).put("reasonCode", r.arg(3)).put("reasonDesc", reason.getString("itemDesc"))
                    .put("transactionStatus", "Under review").put("index", String.valueOf(r.db.getJSONArray("enteredTransactions").length() + 1))
                    .put("enableDelete", true).put("note", "-").put("chanceType", "-").put("chanceTypeDes", "-").put("entryUser", r.arg(0)));
            return text(r.arg(8), "The transaction was saved successfully.", "تم حفظ الحركة بنجاح.");
        });
        // /enteredTrans/getEnteredTransactions/{userName}/{lang}
        server.on("/enteredTrans/getEnteredTransactions", r -> StandInServer.filter(r.db, "enteredTransactions", "stdNo", r.arg(0)));
        // /enteredTrans/deleteEnteredTransaction/{stdNo}/{semester}/{transactionType}
        server.on("/enteredTrans/deleteEnteredTransaction", r -> {
            int i = enteredIndex(r.db, r.arg(0), r.arg(1), r.arg(2));
            if (i < 0 || !r.db.getJSONArray("enteredTransactions").getJSONObject(i).getBoolean("enableDelete"))
                return "false";
            r.db.getJSONArray("enteredTransactions").remove(i);
            return "true";
        });
    }
}
