package com.ats.android.qassim.stub;

import static com.ats.android.qassim.stub.PersonalRoutes.match;
import static com.ats.android.qassim.stub.PersonalRoutes.matches;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

/**
 * The stand-in server's paths for the requests area: ATM card, loans and aids, major change,
 * petitions, course withdrawal (with the SMS gateway's code), final exams and expected marks.
 * Texts kept in two languages carry the suffixes En and Ar; lang "1" is Arabic.
 */
final class RequestsRoutes {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final Random RANDOM = new Random();

    private RequestsRoutes() {
    }

    // ---- helpers ----

    private static boolean arabic(String lang) {
        return "1".equals(lang);
    }

    /** The language the user last logged in with, for paths that carry none. */
    private static String lastLang(JSONObject db, String userId) throws JSONException {
        JSONObject user = LoginRoutes.user(db, userId);
        return user == null ? "2" : user.optString("lastLang", "2");
    }

    private static String text(String lang, String en, String ar) {
        return arabic(lang) ? ar : en;
    }

    /** A copy of the record in one language: keyEn/keyAr become key; uniNo and such stay. */
    private static JSONObject localize(JSONObject record, String lang) throws JSONException {
        JSONObject out = new JSONObject();
        String keep = arabic(lang) ? "Ar" : "En", drop = arabic(lang) ? "En" : "Ar";
        for (Iterator<String> keys = record.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.endsWith(keep))
                out.put(key.substring(0, key.length() - 2), record.get(key));
            else if (!key.endsWith(drop))
                out.put(key, record.get(key));
        }
        return out;
    }

    private static JSONArray localize(JSONArray records, String lang) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < records.length(); i++)
            out.put(localize(records.getJSONObject(i), lang));
        return out;
    }

    /** Copies key+En and key+Ar of the source to target's name+En and name+Ar. */
    private static void both(JSONObject target, String name, JSONObject source, String key) throws JSONException {
        target.put(name + "En", source == null ? "-" : source.optString(key + "En", source.optString(key, "-")));
        target.put(name + "Ar", source == null ? "-" : source.optString(key + "Ar", source.optString(key, "-")));
    }

    /** Whether today lies in db.requestPeriods[name] (from and to as dd/MM/yyyy, both included). */
    private static boolean open(JSONObject db, String name) throws JSONException {
        JSONObject period = db.getJSONObject("requestPeriods").getJSONObject(name);
        LocalDate today = LocalDate.now();
        return !today.isBefore(LocalDate.parse(period.getString("from"), DATE))
                && !today.isAfter(LocalDate.parse(period.getString("to"), DATE));
    }

    /** The period's semester as the one item {itemValue, itemDesc}; while it is closed, closedValue and no text. */
    private static JSONArray semesterOf(JSONObject db, String name, String lang, String closedValue) throws JSONException {
        JSONObject period = localize(db.getJSONObject("requestPeriods").getJSONObject(name), lang);
        boolean open = open(db, name);
        return new JSONArray().put(new JSONObject().put("itemValue", open ? period.getString("semester") : closedValue)
                .put("itemDesc", open ? period.getString("semesterDesc") : ""));
    }

    /** Removes the records whose fields have these values; answers "true" if one went. */
    private static String removeWhere(JSONObject db, String list, String... fieldsAndValues) throws JSONException {
        JSONArray array = db.getJSONArray(list);
        boolean removed = false;
        for (int i = array.length() - 1; i >= 0; i--)
            if (matches(array.getJSONObject(i), fieldsAndValues)) {
                array.remove(i);
                removed = true;
            }
        return String.valueOf(removed);
    }

    /** The next number for a list's sequence field. */
    private static String next(JSONObject db, String list, String field) throws JSONException {
        JSONArray array = db.optJSONArray(list);
        int max = 0;
        for (int i = 0; array != null && i < array.length(); i++)
            max = Math.max(max, array.getJSONObject(i).optInt(field));
        return String.valueOf(max + 1);
    }

    private static String today() {
        return LocalDate.now().format(DATE);
    }

    private static double number(String text, double otherwise) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static JSONObject student(JSONObject db, String userId) throws JSONException {
        return StandInServer.find(db, "students", "uniNo", userId);
    }

    /** Grade points (out of 5) of a mark out of 100. */
    private static double points(double mark) {
        double[][] scale = {{95, 5}, {90, 4.75}, {85, 4.5}, {80, 4}, {75, 3.5}, {70, 3}, {65, 2.5}, {60, 2}};
        for (double[] step : scale)
            if (mark >= step[0])
                return step[1];
        return 1;
    }

    static void register(StandInServer server) {
        registerAtm(server);
        registerLoans(server);
        registerMajor(server);
        registerPetitions(server);
        registerWithdrawal(server);
        registerExams(server);
    }

    // ---- ATM card ----

    private static void registerAtm(StandInServer server) {
        // /student_ATM_request/isPeriodValid/{userId}
        server.on("/student_ATM_request/isPeriodValid", r -> String.valueOf(open(r.db, "atm")));
        // /student_ATM_request/getATMRecord/{userId}/{lang}: the account and the latest request
        server.on("/student_ATM_request/getATMRecord", r -> {
            JSONObject account = StandInServer.find(r.db, "atmAccounts", "uniNo", r.arg(0));
            JSONArray requests = match(r.db, "atmRequests", "uniNo", r.arg(0));
            JSONObject last = requests.length() > 0 ? localize(requests.getJSONObject(requests.length() - 1), r.arg(1)) : new JSONObject();
            JSONObject answer = new JSONObject();
            for (String key : new String[]{"entryDate", "requestType", "requestTypeDesc", "requestStatus", "requestStatusDesc"})
                answer.put(key, last.optString(key, ""));
            return answer.put("accountNo", account == null ? "null" : account.getString("accountNo"))
                    .put("expDate", account == null ? "" : account.getString("expDate")).put("periodValid", open(r.db, "atm"));
        });
        // /student_ATM_request/executionDateValid/{userId}: thirteen days since the last request was carried out
        server.on("/student_ATM_request/executionDateValid", r -> {
            JSONArray done = match(r.db, "atmRequests", "uniNo", r.arg(0), "requestStatus", "3");
            for (int i = 0; i < done.length(); i++)
                if (LocalDate.parse(done.getJSONObject(i).getString("executionDate"), DATE).plusDays(13).isAfter(LocalDate.now()))
                    return "false";
            return "true";
        });
        // /student_ATM_request/checkEnteredRequestBefore/{userId}: a request still under review
        server.on("/student_ATM_request/checkEnteredRequestBefore", r ->
                String.valueOf(match(r.db, "atmRequests", "uniNo", r.arg(0), "requestStatus", "1").length() > 0));
        // /student_ATM_request/getRequestTypes/{lang}
        server.on("/student_ATM_request/getRequestTypes", r -> localize(r.db.getJSONArray("atmRequestTypes"), r.arg(0)));
        // /student_ATM_request/addATMRequest/{userId}/{requestType}/{lang}
        server.on("/student_ATM_request/addATMRequest", r -> {
            JSONObject type = StandInServer.find(r.db, "atmRequestTypes", "value", r.arg(1));
            JSONObject account = StandInServer.find(r.db, "atmAccounts", "uniNo", r.arg(0));
            if (type == null)
                return text(r.arg(2), "Unknown request type", "نوع الطلب غير معروف");
            if (!open(r.db, "atm") || account == null)
                return text(r.arg(2), "The request cannot be entered now", "لا يمكن إدخال الطلب الآن");
            if (match(r.db, "atmRequests", "uniNo", r.arg(0), "requestStatus", "1").length() > 0)
                return text(r.arg(2), "You have already entered a request", "لقد أدخلت طلبا من قبل");
            JSONObject request = new JSONObject().put("uniNo", r.arg(0)).put("entryDate", today()).put("requestType", r.arg(1))
                    .put("requestStatus", "1").put("requestStatusDescEn", "Under review").put("requestStatusDescAr", "تحت الدراسة")
                    .put("accountNo", account.getString("accountNo")).put("expDate", account.getString("expDate")).put("executionDate", "");
            both(request, "requestTypeDesc", type, "label");
            StandInServer.insert(r.db, "atmRequests", request);
            return "true";
        });
        // /student_ATM_request/getAllRequestRecords/{userId}/{lang}
        server.on("/student_ATM_request/getAllRequestRecords", r -> {
            JSONArray list = localize(match(r.db, "atmRequests", "uniNo", r.arg(0)), r.arg(1));
            boolean period = open(r.db, "atm");
            for (int i = 0; i < list.length(); i++)
                list.getJSONObject(i).put("periodValid", period).put("deleteActive", period && "1".equals(list.getJSONObject(i).getString("requestStatus")));
            return list;
        });
        // /student_ATM_request/deleteATMRequest/{userId}/{requestType}: the request under review of that type
        server.on("/student_ATM_request/deleteATMRequest", r ->
                removeWhere(r.db, "atmRequests", "uniNo", r.arg(0), "requestType", r.arg(1), "requestStatus", "1"));
    }

    // ---- loans and aids ----

    private static void registerLoans(StandInServer server) {
        // /loans/getLoansTypes/{lang}
        server.on("/loans/getLoansTypes", r -> {
            JSONArray list = new JSONArray();
            JSONArray types = localize(r.db.getJSONArray("loanTypes"), r.arg(0));
            for (int i = 0; i < types.length(); i++)
                list.put(new JSONObject().put("value", types.getJSONObject(i).getString("value"))
                        .put("description", types.getJSONObject(i).getString("description")));
            return list;
        });
        // /loans/getConditions/{loanOrAid}/{lang}
        server.on("/loans/getConditions", r -> {
            JSONObject type = StandInServer.find(r.db, "loanTypes", "value", r.arg(0));
            return type == null ? "" : localize(type, r.arg(1)).getString("conditions");
        });
        // /loans/insertLoanAid/{userId}/{loanOrAid}/{amount}/{lang}/{reason}
        server.on("/loans/insertLoanAid", r -> {
            JSONObject type = StandInServer.find(r.db, "loanTypes", "value", r.arg(1));
            double amount = number(r.arg(2), -1);
            if (type == null)
                return text(r.arg(3), "Please choose a loan or an aid", "الرجاء اختيار قرض أو إعانة");
            if (amount <= 0 || amount > type.getDouble("maxAmount"))
                return text(r.arg(3), "The amount must be between 1 and " + type.getString("maxAmount"),
                        "يجب أن يكون المبلغ بين 1 و " + type.getString("maxAmount"));
            JSONObject request = new JSONObject().put("uniNo", r.arg(0)).put("sequenceNo", next(r.db, "loanRequests", "sequenceNo"))
                    .put("loanDate", today()).put("loanAmount", r.arg(2)).put("monthlyPaymentType", "-").put("monthlyPayment", "-")
                    .put("statusEn", "Under review").put("statusAr", "تحت الدراسة").put("loanCode", r.arg(1)).put("aid", type.getBoolean("aid"))
                    .put("index", "0").put("semester", r.db.getJSONObject("semesters").getString("currentSemester"))
                    .put("reasonDesc", r.arg(4)).put("enableDelete", true);
            both(request, "loanDesc", type, "description");
            StandInServer.insert(r.db, "loanRequests", request);
            return text(r.arg(3), "Your request was saved", "تم حفظ طلبك");
        });
        // /loans/studentLoans/{userId}/{lang} and /loans/studentAids/{userId}/{lang}
        server.on("/loans/studentLoans", r -> localize(match(r.db, "studentLoansAids", "uniNo", r.arg(0), "aid", "false"), r.arg(1)));
        server.on("/loans/studentAids", r -> localize(match(r.db, "studentLoansAids", "uniNo", r.arg(0), "aid", "true"), r.arg(1)));
        // /loans/enteredLoansAids/{userId}/{lang}
        server.on("/loans/enteredLoansAids", r -> localize(match(r.db, "loanRequests", "uniNo", r.arg(0)), r.arg(1)));
        // /loans/deleteEnteredLoansAids/{userId}/{sequenceNo}
        server.on("/loans/deleteEnteredLoansAids", r -> removeWhere(r.db, "loanRequests", "uniNo", r.arg(0), "sequenceNo", r.arg(1), "enableDelete", "true"));
        // /loans/getLoansDetails/{userId}/{sequenceNo}/{lang}
        server.on("/loans/getLoansDetails", r -> localize(match(r.db, "loanPayments", "uniNo", r.arg(0), "sequenceNo", r.arg(1)), r.arg(2)));
    }

    // ---- major change ----

    private static void registerMajor(StandInServer server) {
        // /requestMajorChange/checkSemester/{userId}/{lang}
        server.on("/requestMajorChange/checkSemester", r -> semesterOf(r.db, "majorChange", r.arg(1), ""));
        // /requestMajorChange/checkNumOfSemesters/{userId}/{semester}/{lang}: semesters studied since joining
        server.on("/requestMajorChange/checkNumOfSemesters", r -> {
            JSONObject student = student(r.db, r.arg(0));
            JSONObject rules = r.db.getJSONObject("majorChangeRules");
            String join = student.getString("joinSemester"), now = r.arg(1);
            int studied = (Integer.parseInt(now.substring(0, 4)) - Integer.parseInt(join.substring(0, 4))) * 2
                    + Math.min(Integer.parseInt(now.substring(4)), 2) - Math.min(Integer.parseInt(join.substring(4)), 2);
            if (studied < rules.getInt("minSemesters") || studied > rules.getInt("maxSemesters"))
                return text(r.arg(2), "A major change needs between " + rules.getInt("minSemesters") + " and " + rules.getInt("maxSemesters")
                        + " semesters of study; you have " + studied, "يتطلب تغيير التخصص بين " + rules.getInt("minSemesters") + " و "
                        + rules.getInt("maxSemesters") + " فصول دراسية؛ لديك " + studied);
            return "";
        });
        // /requestMajorChange/checkPolicies/{userId}/{semester}/{campus}/{major}/{planType}/{planEdition}/{gpa}/{studyCode}
        server.on("/requestMajorChange/checkPolicies", r -> {
            int max = r.db.getJSONObject("majorChangeRules").getInt("maxRequests");
            if (match(r.db, "majorChangeRequests", "uniNo", r.arg(0), "semester", r.arg(1)).length() >= max)
                return text(lastLang(r.db, r.arg(0)), "You have reached the allowed number of requests (" + max + ")",
                        "لقد بلغت العدد المسموح من الطلبات (" + max + ")");
            return "";
        });
        // /requestMajorChange/getStudyTypes/{gpa}/{semester}/{campus}/{faculty}/{studyCode}/{planType}/{major}/{stream}/{lang}
        server.on("/requestMajorChange/getStudyTypes", r -> localize(r.db.getJSONArray("majorStudyTypes"), r.arg(8)));
        // /requestMajorChange/getCampuses/.../{gender 7}/{lang 8}/{stream}/{degree 10}/{studyType 11}: campuses with such majors
        server.on("/requestMajorChange/getCampuses", r -> items(r.db, "majorCampuses", "campusNo", r.arg(8),
                "studyType", r.arg(11), "degreeCode", r.arg(10)));
        // /requestMajorChange/getFaculties/.../{lang 8}/{studyType 9}/{campus 10}/{stream}
        server.on("/requestMajorChange/getFaculties", r -> items(r.db, "majorFaculties", "facultyId", r.arg(8),
                "studyType", r.arg(9), "campusNo", r.arg(10)));
        // /requestMajorChange/getMajors/.../{major 6}/{gender}/{degree 8}/{lang 9}/{campus 10}/{stream}/{edition}/{studyType 13}/{faculty 14}
        server.on("/requestMajorChange/getMajors", r -> {
            JSONArray majors = match(r.db, "majors", "campusNo", r.arg(10), "studyType", r.arg(13), "facultyId", r.arg(14), "degreeCode", r.arg(8));
            JSONArray list = new JSONArray();
            for (int i = 0; i < majors.length(); i++) {
                JSONObject major = localize(majors.getJSONObject(i), r.arg(9));
                if (!major.getString("majorNo").equals(r.arg(6)))
                    list.put(new JSONObject().put("majorNo", major.getString("majorNo")).put("majorName", major.getString("majorName"))
                            .put("degreeCode", major.getString("degreeCode")).put("planType", major.getString("planType"))
                            .put("planEdition", major.getString("planEdition")).put("degreeDesc", major.getString("degreeDesc"))
                            .put("index", String.valueOf(list.length())));
            }
            return list;
        });
        // /requestMajorChange/checkMajorPolicies/{userId}/{semester}/{campus}/{major}/{planType}/{edition}/{gpa 6}/{newCampus}/{newMajor 8}/...
        server.on("/requestMajorChange/checkMajorPolicies", r -> {
            String lang = lastLang(r.db, r.arg(0));
            JSONObject major = StandInServer.find(r.db, "majors", "majorNo", r.arg(8));
            double gpa = number(r.arg(6), number(student(r.db, r.arg(0)).getString("cumGPA"), 0));
            if (major == null)
                return text(lang, "Unknown major", "تخصص غير معروف");
            if (gpa < major.getDouble("minGpa"))
                return text(lang, "This major needs a GPA of at least " + major.getString("minGpa"),
                        "يتطلب هذا التخصص معدلا لا يقل عن " + major.getString("minGpa"));
            if (match(r.db, "majorChangeRequests", "uniNo", r.arg(0), "semester", r.arg(1), "newMajor", r.arg(8)).length() > 0)
                return text(lang, "You have already requested this major", "لقد طلبت هذا التخصص من قبل");
            return "";
        });
        // /requestMajorChange/insertMajorChangeRequest/{userId}/{semester}/{major}/{planType}/{edition}/{campus}/{degree}/{studyType}
        //     /{currentSemester}/{lang}/{oldMajor}/{oldPlanType}/{oldEdition}/{oldCampus}/{oldDegree}/{oldStudy}
        server.on("/requestMajorChange/insertMajorChangeRequest", r -> {
            JSONObject major = StandInServer.find(r.db, "majors", "majorNo", r.arg(2));
            JSONObject oldMajor = StandInServer.find(r.db, "majors", "majorNo", r.arg(10));
            JSONObject period = r.db.getJSONObject("requestPeriods").getJSONObject("majorChange");
            if (major == null || !open(r.db, "majorChange"))
                return text(r.arg(9), "The request was not saved", "لم يتم حفظ الطلب");
            JSONObject request = new JSONObject().put("uniNo", r.arg(0)).put("semester", r.arg(1)).put("newMajor", r.arg(2))
                    .put("requestSeq", next(r.db, "majorChangeRequests", "requestSeq")).put("index", "0")
                    .put("process", false).put("deleted", true).put("requestStatusEn", "Under review").put("requestStatusAr", "تحت الدراسة")
                    .put("oldMajor", r.arg(10)).put("oldPlanType", r.arg(11)).put("oldPlanEdition", r.arg(12)).put("oldCampus", r.arg(13))
                    .put("oldDegreeCode", r.arg(14)).put("oldStudy", r.arg(15)).put("oldFaculty", oldMajor == null ? "-" : oldMajor.getString("facultyId"))
                    .put("newFaculty", major.getString("facultyId")).put("newCampus", r.arg(5)).put("newPlanType", r.arg(3))
                    .put("newPlanEdition", r.arg(4)).put("newDegreeCode", r.arg(6)).put("newStudy", r.arg(7));
            both(request, "semesterDesc", period, "semesterDesc");
            both(request, "oldMajorName", oldMajor, "majorName");
            both(request, "newMajorName", major, "majorName");
            both(request, "oldFacultyName", StandInServer.find(r.db, "majorFaculties", "itemValue", request.getString("oldFaculty")), "itemDesc");
            both(request, "newFacultyName", StandInServer.find(r.db, "majorFaculties", "itemValue", request.getString("newFaculty")), "itemDesc");
            both(request, "oldCampusName", StandInServer.find(r.db, "majorCampuses", "itemValue", r.arg(13)), "itemDesc");
            both(request, "newCampusName", StandInServer.find(r.db, "majorCampuses", "itemValue", r.arg(5)), "itemDesc");
            both(request, "oldDegreeCodeName", oldMajor, "degreeDesc");
            both(request, "newDegreeCodeName", major, "degreeDesc");
            both(request, "oldStudyDesc", StandInServer.find(r.db, "majorStudyTypes", "itemValue", r.arg(15)), "itemDesc");
            both(request, "newStudyDesc", StandInServer.find(r.db, "majorStudyTypes", "itemValue", r.arg(7)), "itemDesc");
            StandInServer.insert(r.db, "majorChangeRequests", request);
            return text(r.arg(9), "Your major change request was saved", "تم حفظ طلب تغيير التخصص");
        });
        // /requestMajorChange/getMajorChangeRequests/{userId}/{semester}/{degree}/{lang}
        server.on("/requestMajorChange/getMajorChangeRequests", r ->
                localize(match(r.db, "majorChangeRequests", "uniNo", r.arg(0), "semester", r.arg(1)), r.arg(3)));
        // /requestMajorChange/deleteMajorChangeRequest/{userId}/{semester}/{requestSeq}/{degree}
        server.on("/requestMajorChange/deleteMajorChangeRequest", r ->
                removeWhere(r.db, "majorChangeRequests", "uniNo", r.arg(0), "semester", r.arg(1), "requestSeq", r.arg(2), "deleted", "true"));
    }

    /** The {itemValue, itemDesc} items of db[list] that some major of the given kind offers in its field. */
    private static JSONArray items(JSONObject db, String list, String field, String lang, String... majorFilter) throws JSONException {
        JSONArray majors = match(db, "majors", majorFilter);
        JSONArray all = localize(db.getJSONArray(list), lang), result = new JSONArray();
        for (int i = 0; i < all.length(); i++)
            for (int m = 0; m < majors.length(); m++)
                if (majors.getJSONObject(m).getString(field).equals(all.getJSONObject(i).getString("itemValue"))) {
                    result.put(all.getJSONObject(i));
                    break;
                }
        return result;
    }

    // ---- petitions ----

    private static void registerPetitions(StandInServer server) {
        // /student_petition/getPetitionSectionItems/{lang}
        server.on("/student_petition/getPetitionSectionItems", r -> {
            JSONArray sections = localize(r.db.getJSONArray("petitionSections"), r.arg(0)), list = new JSONArray();
            for (int i = 0; i < sections.length(); i++) {
                JSONObject section = sections.getJSONObject(i);
                list.put(new JSONObject().put("value", section.getString("value")).put("label", section.getString("label"))
                        .put("description", section.getString("label")).put("disabled", false).put("escape", true).put("noSelectionOption", false));
            }
            return list;
        });
        // /student_petition/checkOverAllowRequest/{userId}/{semester}/{section}/{lang}: "false" while under the section's allowance
        server.on("/student_petition/checkOverAllowRequest", r -> {
            JSONObject section = StandInServer.find(r.db, "petitionSections", "value", r.arg(2));
            if (section == null)
                return text(r.arg(3), "Please choose the section", "الرجاء اختيار الجهة");
            int allowed = section.getInt("allowedRequests");
            if (match(r.db, "petitions", "studentId", r.arg(0), "semester", r.arg(1), "partieCode", r.arg(2)).length() >= allowed)
                return text(r.arg(3), "You have reached the allowed number of petitions to this section (" + allowed + ")",
                        "لقد بلغت العدد المسموح من الالتماسات لهذه الجهة (" + allowed + ")");
            return "false";
        });
        // /student_petition/insertPetition/{userId}/{semester}/{section}/{text}
        server.on("/student_petition/insertPetition", r -> {
            JSONObject section = StandInServer.find(r.db, "petitionSections", "value", r.arg(2));
            if (section == null || r.arg(3).trim().isEmpty())
                return "false";
            JSONObject petition = new JSONObject().put("requestSeq", next(r.db, "petitions", "requestSeq")).put("requestType", r.arg(2))
                    .put("studentId", r.arg(0)).put("semester", r.arg(1)).put("partieCode", r.arg(2)).put("statusCode", "1")
                    .put("statusCodeDescEn", "Under review").put("statusCodeDescAr", "تحت الدراسة").put("studentText", r.arg(3))
                    .put("partieText", "").put("executionDate", "").put("executionUser", "").put("entryDate", today())
                    .put("lastUpdateDate", today()).put("fileName", "").put("taskNo", "").put("taskDesc", "").put("index", "0")
                    .put("enableDelete", true).put("stdDetail", "").put("entrySemster", r.arg(1)).put("attachName", "").put("attach", false);
            both(petition, "requestTypeDesc", section, "label");
            both(petition, "partieCodeDesc", section, "label");
            StandInServer.insert(r.db, "petitions", petition);
            return "true";
        });
        // /student_petition/showEnteredPetitionTable/{userId}/{semester}/{lang}
        server.on("/student_petition/showEnteredPetitionTable", r ->
                localize(match(r.db, "petitions", "studentId", r.arg(0), "semester", r.arg(1)), r.arg(2)));
        // /student_petition/deleteEnteredPetition/{requestSeq}/{requestType}/{userId}/{semester}
        server.on("/student_petition/deleteEnteredPetition", r -> removeWhere(r.db, "petitions",
                "requestSeq", r.arg(0), "requestType", r.arg(1), "studentId", r.arg(2), "semester", r.arg(3), "enableDelete", "true"));
    }

    // ---- course withdrawal ----

    private static void registerWithdrawal(StandInServer server) {
        // /courseWithdrawal/checkHaltedStudent/{userId}/{lang}: blank unless the student is halted
        server.on("/courseWithdrawal/checkHaltedStudent", r -> student(r.db, r.arg(0)).optBoolean("halted")
                ? text(r.arg(1), "Your record is halted; please see the deanship of admission", "قيدك موقوف؛ الرجاء مراجعة عمادة القبول") : "");
        // /courseWithdrawal/getWithdrawalSemester/{userId}/{lang}: "0" while the period is closed
        server.on("/courseWithdrawal/getWithdrawalSemester", r -> semesterOf(r.db, "withdrawal", r.arg(1), "0"));
        // /courseWithdrawal/getCourses/{userId}/{semester}/{lang}: registered courses not yet asked for
        server.on("/courseWithdrawal/getCourses", r -> {
            JSONArray courses = localize(match(r.db, "registeredCourses", "uniNo", r.arg(0), "semester", r.arg(1)), r.arg(2)), list = new JSONArray();
            for (int i = 0; i < courses.length(); i++) {
                JSONObject course = courses.getJSONObject(i);
                if (match(r.db, "withdrawalRequests", "uniNo", r.arg(0), "semester", r.arg(1), "courseNo", course.getString("courseNo")).length() == 0)
                    list.put(course(course).put("index", String.valueOf(list.length())));
            }
            return list;
        });
        // /courseWithdrawal/checkCanWithdrawalCourse/{userId}/{semester}/{courseNo}
        server.on("/courseWithdrawal/checkCanWithdrawalCourse", r -> canWithdraw(r.db, r.arg(0), r.arg(1), r.arg(2), lastLang(r.db, r.arg(0))));
        // /courseWithdrawal/sendTransSms/{userId}/{lang}: the SMS gateway: a new code sent to the student's mobile
        server.on("/courseWithdrawal/sendTransSms", r -> {
            JSONObject student = student(r.db, r.arg(0));
            String code = String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
            StandInServer.insert(r.db, "smsSent", new JSONObject().put("uniNo", r.arg(0)).put("mobile", student.getString("mobile"))
                    .put("code", code).put("text", text(r.arg(1), "Your course withdrawal code: ", "رمز الاعتذار عن المقرر: ") + code)
                    .put("sentDate", today()).put("used", false));
            return code;
        });
        // /courseWithdrawal/saveWithdrawalCourseRequest/{userId}/{semester}/{courseNo}/{lang}/{degree}: needs an unused code sent
        server.on("/courseWithdrawal/saveWithdrawalCourseRequest", r -> {
            JSONArray sent = match(r.db, "smsSent", "uniNo", r.arg(0), "used", "false");
            if (sent.length() == 0)
                return text(r.arg(3), "No activation code was sent to your mobile", "لم يرسل رمز تفعيل إلى جوالك");
            String check = canWithdraw(r.db, r.arg(0), r.arg(1), r.arg(2), r.arg(3));
            if (!check.equals("true"))
                return check;
            for (int i = 0; i < sent.length(); i++)
                sent.getJSONObject(i).put("used", true);
            JSONObject course = match(r.db, "registeredCourses", "uniNo", r.arg(0), "semester", r.arg(1), "courseNo", r.arg(2)).getJSONObject(0);
            JSONObject period = r.db.getJSONObject("requestPeriods").getJSONObject("withdrawal");
            JSONObject request = course(course).put("uniNo", r.arg(0)).put("semester", r.arg(1)).put("index", "0")
                    .put("serialNo", next(r.db, "withdrawalRequests", "serialNo")).put("enableDelete", true)
                    .put("requestStatusEn", "Under review").put("requestStatusAr", "تحت الدراسة")
                    .put("withdrawalCourseStatusEn", "Requested").put("withdrawalCourseStatusAr", "مطلوب");
            request.remove("requestStatus");
            request.remove("withdrawalCourseStatus");
            request.remove("courseName");
            both(request, "courseName", course, "courseName");
            both(request, "semesterDesc", period, "semesterDesc");
            StandInServer.insert(r.db, "withdrawalRequests", request);
            return text(r.arg(3), "Your withdrawal request was saved", "تم حفظ طلب الاعتذار");
        });
        // /courseWithdrawal/getWithdrawalCourse/{userId}/{semester}/{lang}
        server.on("/courseWithdrawal/getWithdrawalCourse", r ->
                localize(match(r.db, "withdrawalRequests", "uniNo", r.arg(0), "semester", r.arg(1)), r.arg(2)));
        // /courseWithdrawal/deleteWithdrawalCourseRequest/{userId}/{semester}/{courseNo}/{serialNo}
        server.on("/courseWithdrawal/deleteWithdrawalCourseRequest", r -> removeWhere(r.db, "withdrawalRequests",
                "uniNo", r.arg(0), "semester", r.arg(1), "courseNo", r.arg(2), "serialNo", r.arg(3), "enableDelete", "true"));
    }

    /** A registered course in the shape of the withdrawal entities. */
    private static JSONObject course(JSONObject course) throws JSONException {
        return new JSONObject().put("courseNo", course.getString("courseNo")).put("courseCode", course.getString("courseCode"))
                .put("courseName", course.optString("courseName")).put("creditHours", course.getString("crdHrs"))
                .put("requestStatus", "").put("chooseCourse", false).put("enableDelete", false).put("isProcess", false)
                .put("withdrawalCourseStatus", "");
    }

    /** "true" when the course is registered, may be dropped, was not asked for, and the semester's allowance is not used up. */
    private static String canWithdraw(JSONObject db, String userId, String semester, String courseNo, String lang) throws JSONException {
        JSONArray course = match(db, "registeredCourses", "uniNo", userId, "semester", semester, "courseNo", courseNo);
        int max = db.getJSONObject("withdrawalRules").getInt("maxCourses");
        if (course.length() == 0 || !open(db, "withdrawal"))
            return text(lang, "This course cannot be withdrawn now", "لا يمكن الاعتذار عن هذا المقرر الآن");
        if (!course.getJSONObject(0).getBoolean("canWithdraw"))
            return text(lang, "Withdrawal from this course is not allowed", "الاعتذار عن هذا المقرر غير مسموح");
        if (match(db, "withdrawalRequests", "uniNo", userId, "semester", semester, "courseNo", courseNo).length() > 0)
            return text(lang, "You have already asked to withdraw from this course", "لقد طلبت الاعتذار عن هذا المقرر من قبل");
        if (match(db, "withdrawalRequests", "uniNo", userId, "semester", semester).length() >= max)
            return text(lang, "You may withdraw from at most " + max + " courses a semester", "يسمح بالاعتذار عن " + max + " مقررات في الفصل على الأكثر");
        return "true";
    }

    // ---- final exams and expected marks ----

    private static void registerExams(StandInServer server) {
        // /student_final_exams/checkPeriodValid/{userId}
        server.on("/student_final_exams/checkPeriodValid", r -> String.valueOf(open(r.db, "finalExams")));
        // /student_final_exams/getFinalExamsRecords/{userId}/{semester}/{campus}/{faculty}/{dept}/{lang}
        server.on("/student_final_exams/getFinalExamsRecords", r ->
                localize(match(r.db, "finalExams", "uniNo", r.arg(0), "semester", r.arg(1)), r.arg(5)));
        // /student_mark_expected/getCoursesResults/{userId}/{semester}/{lang}
        server.on("/student_mark_expected/getCoursesResults", r -> {
            JSONArray courses = localize(match(r.db, "registeredCourses", "uniNo", r.arg(0), "semester", r.arg(1)), r.arg(2)), list = new JSONArray();
            for (int i = 0; i < courses.length(); i++) {
                JSONObject course = courses.getJSONObject(i);
                list.put(new JSONObject().put("courseNo", course.getString("courseNo")).put("courseCode", course.getString("courseCode"))
                        .put("courseName", course.getString("courseName")).put("crdHrs", course.getString("crdHrs")).put("mark", ""));
            }
            return list;
        });
        // POST /student_mark_expected/calculateAverage/{userId}/{semester}, body [{courseNo, crdHrs, mark}, ...]:
        // the semester GPA of the marked courses, and the cumulative GPA with the student's earned hours and GPA
        server.on("/student_mark_expected/calculateAverage", r -> {
            JSONObject student = student(r.db, r.arg(0));
            JSONArray marks = new JSONArray(r.body.trim().isEmpty() ? "[]" : r.body);
            double hours = 0, points = 0;
            for (int i = 0; i < marks.length(); i++) {
                JSONObject row = marks.getJSONObject(i);
                double mark = number(row.optString("mark"), -1);
                JSONArray course = match(r.db, "registeredCourses", "uniNo", r.arg(0), "semester", r.arg(1), "courseNo", row.optString("courseNo"));
                double crdHrs = number(row.optString("crdHrs"), course.length() > 0 ? number(course.getJSONObject(0).getString("crdHrs"), 0) : 0);
                if (mark < 0 || mark > 100 || crdHrs <= 0)
                    continue;
                hours += crdHrs;
                points += crdHrs * points(mark);
            }
            double earned = student.optDouble("planTakenHrs", 0), cumulative = number(student.getString("cumGPA"), 0);
            return new JSONObject().put("semesterGPA", String.format(Locale.US, "%.2f", hours > 0 ? points / hours : 0))
                    .put("cumulativeGPA", String.format(Locale.US, "%.2f", earned + hours > 0 ? (cumulative * earned + points) / (earned + hours) : 0));
        });
    }
}
