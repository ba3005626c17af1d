package com.ats.android.qassim.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ats.android.qassim.student.app.AppTestCase;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.activity.LoginActivity;
import com.ats.android.qassim.student.app.activity.MainActivity;
import com.ats.android.qassim.student.app.activity.NotificationActivity;
import com.ats.android.qassim.student.app.activity.NotificationHistoryActivity;
import com.ats.android.qassim.student.app.activity.exception.ErrorActivity;
import com.ats.android.qassim.student.app.activity.personal.absences.AbsenceActivity;
import com.ats.android.qassim.student.app.activity.personal.absences.AbsenceDetailsActivity;
import com.ats.android.qassim.student.app.activity.personal.absences.MainAbsenceActivity;
import com.ats.android.qassim.student.app.activity.personal.absences.WarningsActivity;
import com.ats.android.qassim.student.app.activity.personal.punishment.PunishmentActivity;
import com.ats.android.qassim.student.app.activity.personal.rewards.AllRewardsActivity;
import com.ats.android.qassim.student.app.activity.personal.rewards.RewardDetailsActivity;
import com.ats.android.qassim.student.app.activity.personal.settings.SettingsActivity;
import com.ats.android.qassim.student.app.activity.personal.studentinfo.StudentId;
import com.ats.android.qassim.student.app.activity.personal.studentinfo.StudentInformation;
import com.ats.android.qassim.student.app.activity.personal.studentshowmessages.StudentShowMessagesActivity;
import com.ats.android.qassim.student.app.activity.personal.voting.VotingActivity;
import com.ats.android.qassim.student.app.activity.personal.voting.VotingRessultActivity;
import com.ats.android.qassim.student.app.common.ServiceValuesConstant;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.exception.ExceptionHandler;
import com.ats.android.qassim.student.app.util.gcm.MyGcmListenerService;
import com.ats.android.qassim.stub.StandInServer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.util.List;

/** The student's personal services, each from the app's start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalJobsTest extends AppTestCase {


    /**
     * Clicks a list row without needing it laid out on screen.
     */
    static void tapRow(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        // The row view is built from the adapter itself and passed to performItemClick, so the
        // listener gets a real view; the position is passed as the row id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Returns null when the view has no drawable or a drawable that is not a BitmapDrawable, so
     * callers can poll until an image has loaded.
     */
    static Bitmap bitmap(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /**
     * Reads one middle pixel, which is enough for the single-colour bitmaps made by solid(): for a
     * 40x40 bitmap that is pixel (20, 20).
     */
    static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void thePersonalMenuListsItsServices() {
        // Logs in as the seeded student and reaches the main screen that holds the personal menu.
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        String[] names = main.getResources().getStringArray(R.array.services_array_student);
        // Each pair joins a service index to the position of its name in services_array_student,
        // for example VOTING with name 13 and SETTINGS with name 24, so the menu must show the
        // name from that exact position.
        int[][] joins = {{ServiceValuesConstant.ABSENCES, 0}, {ServiceValuesConstant.PUNISHMENT, 1}, {ServiceValuesConstant.REWARDS, 2},
                {ServiceValuesConstant.STUDENT_SHOW_MESSAGES, 3}, {ServiceValuesConstant.STUDENT_INFORMATION, 4}, {ServiceValuesConstant.STUDENT_ID_CARD, 5},
                {ServiceValuesConstant.VOTING, 13}, {ServiceValuesConstant.SETTINGS, 24}, {ServiceValuesConstant.NOTIFICATION_HISTORY, 25}};
        List<EnableServiceEntity> personal = services(main, 'p');
        // The personal menu must hold exactly these nine services, no more and no fewer.
        assertEquals(joins.length, personal.size());
        String screen = screenText(main);
        for (int[] join : joins) {
            boolean found = false;
            // found is or-ed over all services, so one entry matching both the index and the
            // description is enough, and duplicates do not fail the check.
            for (EnableServiceEntity service : personal)
                found |= service.getServiceIndex() == join[0] && service.getServiceDesc().equals(names[join[1]]);
            // The service must be in the menu's data and its name must also appear in the rendered
            // screen text.
            assertTrue("service " + join[0], found && screen.contains(names[join[1]]));
        }
    }

    @Test
    public void profileShowsDetailsAndContactsAndSavesMobileAndEmail() throws Exception {
        StudentInformation profile = openAsStudent('p', ServiceValuesConstant.STUDENT_INFORMATION, StudentInformation.class);
        // Waits for a contact line first, since the contacts arrive after the screen opens and the
        // fields below would otherwise still be empty.
        waitForText(profile, "Saleh Al-Harbi (father) - 0501111111");
        String screen = screenText(profile);
        assertTrue(screen.contains("Ahmad Saleh Al-Harbi") && screen.contains("Computer Science") && screen.contains("College of Computer"));
        assertEquals("0500000001", text(profile, R.id.textViewMobile));
        assertEquals("431100001@qu.edu.sa", text(profile, R.id.textViewEmail));

        ((TextView) profile.findViewById(R.id.textViewMobile)).setText("0555123456");
        ((TextView) profile.findViewById(R.id.textViewEmail)).setText("ahmad@example.com");
        // The new contact is added before saving, so the contacts shown after the update must come
        // from a fresh fetch.
        StandInServer.insert(server.db(), "contacts", new JSONObject().put("studentNo", STUDENT).put("name", "Housing office").put("mobile", "0163800070"));
        profile.findViewById(R.id.buttonUpdate).performClick();
        assertEquals(profile.getString(R.string.msg_operation_success), waitForToast());
        // Reads the stored student record back, proving the update reached the server and did not
        // only change the screen.
        JSONObject student = StandInServer.find(server.db(), "students", "uniNo", STUDENT);
        assertEquals("0555123456", student.getString("mobile"));
        assertEquals("ahmad@example.com", student.getString("email"));
        waitForText(profile, "Housing office - 0163800070");
        screen = screenText(profile);
        // The father's number must appear only once, so reloading the contacts after saving
        // replaces the list instead of appending to it.
        assertEquals("each contact once", screen.indexOf("0501111111"), screen.lastIndexOf("0501111111"));

        // A new StudentInformation opened from a fresh main screen must show the saved values, so
        // they persist beyond the first activity.
        StudentInformation again = open(home(), 'p', ServiceValuesConstant.STUDENT_INFORMATION, StudentInformation.class);
        waitForText(again, "Housing office - 0163800070");
        assertEquals("0555123456", text(again, R.id.textViewMobile));
        assertEquals("ahmad@example.com", text(again, R.id.textViewEmail));
    }

    /** The main screen again, as the user returns to it (it builds its view in onResume). */
    static MainActivity home() {
        // setup() runs create, start and resume on a new MainActivity.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The gallery's stand-in: answers the file path of the picked image. */
    public static class Gallery extends ContentProvider {
        /**
         * Shared with the test, which sets it before the provider is registered; every query
         * answers this one path.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection and selection, and returns one row with a single DATA column
         * holding path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * The write operations do nothing, since the picker only reads from the provider.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    static Bitmap solid(int color) {
        // A 40x40 ARGB_8888 bitmap filled with one colour, so any pixel, the centre included,
        // equals color.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void aPhotoFromTheCameraOrTheGalleryIsKeptAndShownOnTheHomeScreenToo() throws Exception {
        // Makes Environment.getExternalStorageState report MEDIA_MOUNTED for the photo code.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StudentInformation profile = openAsStudent('p', ServiceValuesConstant.STUDENT_INFORMATION, StudentInformation.class);
        // Waits for the profile's contacts to load before using the photo.
        waitForText(profile, "Academic advisor office - 0163800050");
        ImageView photo = (ImageView) profile.findViewById(R.id.imageViewPerson);
        photo.performClick();
        // Tapping the photo opens a dialog; item 0 of its list leads to the camera and, at 195,
        // item 1 to the gallery.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries the picture as the "data" extra, the form ACTION_IMAGE_CAPTURE
        // returns when no output file is given.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", solid(Color.RED)));
        assertEquals(Color.RED, centre(bitmap(photo)));
        // A new main screen shows the same red photo, so the picture is kept and not held only by
        // the profile activity.
        assertEquals(Color.RED, centre(bitmap((ImageView) home().findViewById(R.id.imagePerson))));

        // Writes a blue PNG into the cache dir; Gallery reports this file's path as the picked
        // image.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            solid(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = picked.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        photo.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Intent chooser = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The started intent is a chooser, and the real ACTION_PICK request is wrapped in its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(Color.BLUE, centre(bitmap(photo)));
        StudentInformation reopened = open(home(), 'p', ServiceValuesConstant.STUDENT_INFORMATION, StudentInformation.class);
        // The reopened profile shows blue, so the gallery pick replaced the earlier camera photo
        // in storage.
        assertEquals(Color.BLUE, centre(bitmap((ImageView) reopened.findViewById(R.id.imageViewPerson))));
        waitForText(reopened, "Academic advisor office - 0163800050");
    }

    /** SystemClock.sleep as on a device (Robolectric's only moves its clock): the ID card's logo thread sleeps between frames. */
    @Implements(SystemClock.class)
    public static class RealSleep extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            try {
                // Blocks the calling thread for real, so a background thread that sleeps between
                // frames actually waits.
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that Thread.sleep cleared, so the caller can still
                // see the interrupt.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    @Config(shadows = RealSleep.class)
    public void idCardShowsPhotoSignatureDeanAndABarcodeOfTheUserId() throws Exception {
        // Logs in by hand here instead of through login(), so that "remember" can be unchecked
        // first.
        LoginActivity login = startApp();
        ((CheckBox) login.findViewById(R.id.checkBoxRemember)).setChecked(false);
        typeAndLogin(login, STUDENT, STUDENT_PASSWORD);
        MainActivity main = next(login, MainActivity.class);
        // The ID card's row position is found by its service index instead of a fixed position in
        // the menu.
        List<EnableServiceEntity> personal = services(main, 'p');
        ListView menu = (ListView) main.findViewById(R.id.list);
        for (int i = 0; i < personal.size(); i++)
            if (personal.get(i).getServiceIndex() == ServiceValuesConstant.STUDENT_ID_CARD)
                menu.performItemClick(null, i, i);
        // Builds StudentId from the intent the menu click started, so it gets the same extras; the
        // controller is kept for teardown at 245.
        ActivityController<StudentId> controller = Robolectric.buildActivity(StudentId.class, shadowOf(main).getNextStartedActivity()).setup();
        StudentId card = controller.get();
        JSONObject dean = server.db().getJSONArray("deans").getJSONObject(0);
        // The dean's name is expected in the app's language: language 1 takes nameAr from the
        // first seeded dean, any other value nameEn.
        waitForText(card, dean.getString(new UserSession(card).retrieveAppLang() == 1 ? "nameAr" : "nameEn"));
        assertTrue(screenText(card).contains("Computer Science"));
        // Polls until both the student photo and the dean's signature have loaded as bitmaps.
        waitFor("the photo and the signature", () -> bitmap((ImageView) card.findViewById(R.id.ivPerson)) != null
                && bitmap((ImageView) card.findViewById(R.id.ivDeanSignature)) != null);
        // Checks the widths of the two loaded images: 24 for the photo and 40 for the signature.
        assertEquals(24, bitmap((ImageView) card.findViewById(R.id.ivPerson)).getWidth());
        assertEquals(40, bitmap((ImageView) card.findViewById(R.id.ivDeanSignature)).getWidth());

        Bitmap barcode = bitmap((ImageView) card.findViewById(R.id.imageBarCode));
        // Copies every pixel into one int array, row by row, the layout RGBLuminanceSource
        // expects.
        int[] pixels = new int[barcode.getWidth() * barcode.getHeight()];
        barcode.getPixels(pixels, 0, barcode.getWidth(), 0, 0, barcode.getWidth(), barcode.getHeight());
        // HybridBinarizer turns the pixels into black and white, and Code128Reader must decode the
        // user id exactly.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(barcode.getWidth(), barcode.getHeight(), pixels)));
        assertEquals(STUDENT, new Code128Reader().decode(image).getText());
        // Pauses, stops and destroys the card once all checks are done.
        controller.pause().stop().destroy();
    }

    @Test
    public void absencesListCoursesTheirDetailsAndTheWarnings() {
        MainAbsenceActivity absences = openAsStudent('p', ServiceValuesConstant.ABSENCES, MainAbsenceActivity.class);
        absences.findViewById(R.id.buttonViewAbsences).performClick();
        // The button starts AbsenceActivity, and next() returns that started screen.
        AbsenceActivity list = next(absences, AbsenceActivity.class);
        waitForText(list, "Computer Organization");
        // The percentage is matched with its trailing space, "12 % ".
        assertTrue(screenText(list).contains("Data Structures") && screenText(list).contains("12 % "));
        tapRow(list, R.id.listViewAbsences, 0);
        AbsenceDetailsActivity details = next(list, AbsenceDetailsActivity.class);
        ((ExpandableListView) details.findViewById(R.id.lvExp)).expandGroup(2);
        String screen = screenText(details);
        assertTrue(screen, screen.contains("Sunday  2016-09-25") && screen.contains("Tuesday  2016-10-11"));
        // The Hijri date must show, and the late flag must appear as the is_late label, " : " and
        // the yes label.
        assertTrue(screen, screen.contains("1438/01/19") && screen.contains(details.getString(R.string.is_late) + " : " + details.getString(R.string.yes)));

        // The absences menu is still alive, so the warnings screen is opened from it and not from
        // the details screen.
        absences.findViewById(R.id.buttonViewWarnings).performClick();
        WarningsActivity warnings = next(absences, WarningsActivity.class);
        waitForText(warnings, "First warning");
        assertTrue(screenText(warnings).contains("Notice") && screenText(warnings).contains(warnings.getString(R.string.warnings)));
    }

    @Test
    public void punishmentsShowEachPenaltyWithItsDetails() {
        PunishmentActivity punishments = openAsStudent('p', ServiceValuesConstant.PUNISHMENT, PunishmentActivity.class);
        waitForText(punishments, "Deprivation of housing");
        ExpandableListView list = (ExpandableListView) punishments.findViewById(R.id.lvExp);
        // Both groups are expanded so their detail rows are rendered.
        list.expandGroup(0);
        list.expandGroup(1);
        String screen = screenText(punishments);
        // An empty starting semester is shown as "---".
        assertTrue(screen, screen.contains("Written warning") && screen.contains(punishments.getString(R.string.from_semester) + " : ---"));
        // "Exam rules" must not appear on this student's screen.
        assertTrue(screen, screen.contains(punishments.getString(R.string.to_semester) + " : Second Semester 1438") && !screen.contains("Exam rules"));
    }

    @Test
    public void rewardsListDetailsAndNonRewardReasons() {
        AllRewardsActivity rewards = openAsStudent('p', ServiceValuesConstant.REWARDS, AllRewardsActivity.class);
        // Waits for a reward date before tapping rows, since the list loads after the screen
        // opens.
        waitForText(rewards, "1438/02/01");
        tapRow(rewards, R.id.listRewards, 0);
        RewardDetailsActivity paid = next(rewards, RewardDetailsActivity.class);
        waitForText(paid, "Excellence bonus");
        assertTrue(screenText(paid).contains("Monthly reward") && screenText(paid).contains("840"));
        // Row 1 is an unpaid reward; its details screen must show the reason it was not paid.
        tapRow(rewards, R.id.listRewards, 1);
        RewardDetailsActivity unpaid = next(rewards, RewardDetailsActivity.class);
        waitForText(unpaid, "Absence above the allowed limit");

        // A second student, whose list shows only reasons for no reward.
        AllRewardsActivity other = open(login("431100002", "pass456"), 'p', ServiceValuesConstant.REWARDS, AllRewardsActivity.class);
        waitForText(other, "Enrolled hours below the minimum");
        assertTrue(screenText(other).contains("Cumulative GPA below the minimum"));
        tapRow(other, R.id.listRewards, 0);
        // Tapping such a row must start no activity, so getNextStartedActivity returns null.
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void messagesToTheStudentAndTheCollegeAreShown() {
        StudentShowMessagesActivity messages = openAsStudent('p', ServiceValuesConstant.STUDENT_SHOW_MESSAGES, StudentShowMessagesActivity.class);
        waitForText(messages, "Advising appointment");
        String screen = screenText(messages);
        assertTrue(screen.contains("Please visit your academic advisor before the end of week 6.") && screen.contains("College of Computer"));
        // "Library" must not appear among the messages shown to this student.
        assertFalse(screen.contains("Library"));
    }

    /** The poll's choices are built and the voteBefore answer (which hides the progress bar) has come. */
    static boolean shown(VotingActivity voting) {
        // Both conditions are needed: the choices can be built before the vote check answers, and
        // the button's state is only final after that answer.
        return ((android.view.ViewGroup) voting.findViewById(R.id.dynamicLinearLayout)).getChildCount() > 0
                && voting.findViewById(R.id.progressBar1).getVisibility() == android.view.View.GONE;
    }

    static void choose(VotingActivity voting, int option) {
        // The RadioGroup is the first child of the dynamic layout, and its children are the
        // options in order.
        RadioGroup group = (RadioGroup) ((android.view.ViewGroup) voting.findViewById(R.id.dynamicLinearLayout)).getChildAt(0);
        ((RadioButton) group.getChildAt(option)).setChecked(true);
    }

    @Test
    public void votingOnceAndSeeingTheResults() throws Exception {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        VotingActivity voting = open(main, 'p', ServiceValuesConstant.VOTING, VotingActivity.class);
        // Waits for the poll question, then at 325 for its choices and the vote check.
        waitForText(voting, "ما تقييمك لتطبيق الجامعة؟");
        Button vote = (Button) voting.findViewById(R.id.buttonVote);
        waitFor("the poll and its vote check", () -> shown(voting));
        assertTrue(vote.isEnabled());
        voting.findViewById(R.id.buttonResult).performClick();
        VotingRessultActivity before = next(voting, VotingRessultActivity.class);
        // Before this student votes, the seeded results give one option 100.00%.
        assertTrue(screenText(before).contains("ممتاز") && screenText(before).contains("100.00%"));

        // Option index 1 is the second choice; the server stores it as optionId "2" (see 336).
        choose(voting, 1);
        vote.performClick();
        assertEquals(voting.getString(R.string.msg_voting_success), waitForToast());
        // Voting also opens the results screen.
        next(voting, VotingRessultActivity.class);
        org.json.JSONArray mine = StandInServer.filter(server.db(), "votes", "studentNo", STUDENT);
        // The newest vote row for the student must match this JSON string exactly, key order
        // included.
        assertEquals("{\"voteId\":\"7\",\"optionId\":\"2\",\"studentNo\":\"431100001\"}", mine.getJSONObject(mine.length() - 1).toString());

        VotingActivity again = open(main, 'p', ServiceValuesConstant.VOTING, VotingActivity.class);
        waitForText(again, "جيد");
        // Once the student has voted, the vote button is disabled on a reopened poll.
        waitFor("the vote button to be disabled", () -> !again.findViewById(R.id.buttonVote).isEnabled());
        again.findViewById(R.id.buttonResult).performClick();
        VotingRessultActivity after = next(again, VotingRessultActivity.class);
        // Two votes now, 100% before and 50.00% after, means the new vote went to a different
        // option and the split is one vote each.
        assertTrue(screenText(after), screenText(after).contains("50.00%") && !screenText(after).contains("100.00%"));
    }

    @Test
    public void settingsSwitchTheLanguageAndTheMenuReloadsInIt() {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        SettingsActivity settings = open(main, 'p', ServiceValuesConstant.SETTINGS, SettingsActivity.class);
        UserSession session = new UserSession(settings);
        // Language is stored as 1 or 2, and a click swaps it (see 354).
        int before = session.retrieveAppLang();
        String oldTitle = text(settings, R.id.buttonLanguage);
        settings.findViewById(R.id.buttonLanguage).performClick();
        assertEquals(before == 1 ? 2 : 1, session.retrieveAppLang());
        // The button's label also changes to match the new language.
        assertFalse(oldTitle.equals(text(settings, R.id.buttonLanguage)));
        // The expected menu name is in the new language: if it was 1 it is now 2, so "Absences";
        // otherwise the Arabic name.
        String absences = before == 1 ? "Absences" : "الغياب";
        MainActivity back = home();
        boolean found = false;
        // The menu's data must hold the name in the new language, and at 361 the screen must show
        // it too.
        for (EnableServiceEntity service : services(back, 'p'))
            found |= service.getServiceDesc().equals(absences);
        assertTrue(screenText(back), found && screenText(back).contains(absences));
    }

    @Test
    public void notificationHistoryMarksOneReadAndOpensIt() throws Exception {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        NotificationHistoryActivity history = open(main, 'p', ServiceValuesConstant.NOTIFICATION_HISTORY, NotificationHistoryActivity.class);
        waitForText(history, "Welcome to the new semester.");
        String screen = screenText(history);
        // The unread header must come before the withdrawal notice, and the notice before the read
        // header, so it is listed as unread.
        assertTrue(screen, screen.indexOf(history.getString(R.string.unread_notofications)) < screen.indexOf("Course withdrawal ends on Thursday.")
                && screen.indexOf("Course withdrawal ends on Thursday.") < screen.indexOf(history.getString(R.string.read_notofications)));
        // "Registration opens next week." must not be listed.
        assertFalse(screen.contains("Registration opens next week."));
        // Row 2 is the withdrawal notice, as the check at 375 confirms.
        tapRow(history, R.id.lvNotifications, 2);
        NotificationActivity opened = next(history, NotificationActivity.class);
        assertEquals("Course withdrawal ends on Thursday.", text(opened, R.id.tvMsg));
        // Opening the notice sets a non-empty readDate on its server record, seq 102.
        assertFalse(StandInServer.find(server.db(), "notifications", "seq", "102").getString("readDate").isEmpty());

        NotificationHistoryActivity again = open(main, 'p', ServiceValuesConstant.NOTIFICATION_HISTORY, NotificationHistoryActivity.class);
        waitForText(again, "Welcome to the new semester.");
        screen = screenText(again);
        // After reopening, the same notice is listed below the read header.
        assertTrue(screen, screen.indexOf(again.getString(R.string.read_notofications)) < screen.indexOf("Course withdrawal ends on Thursday."));
    }

    @Test
    public void aPushMessageIsPostedAndTappingItOpensTheApp() throws Exception {
        Intent message = new Intent().putExtra("title", "Exams").putExtra("body", "The exam timetable is out.");
        // The intent's title and body extras play the push payload; the service is created and
        // then given one start command with startId 1.
        Robolectric.buildService(MyGcmListenerService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted, carrying the title and body as its title and
        // text.
        assertEquals(1, posted.size());
        assertEquals("Exams", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The exam timetable is out.", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        PendingIntent tap = posted.get(0).contentIntent;
        // Sending the content intent is the tap; the activity it starts is recorded on the
        // application's shadow.
        tap.send();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The login screen must build from that exact intent and show its login button.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        assertNotNull(login.findViewById(R.id.buttonLogin));
    }

    @Test
    public void anUncaughtErrorOpensTheCrashScreenWhoseButtonsReturnToLogin() throws Exception {
        // The default handler and the security manager are saved so the finally block can put both
        // back for later tests.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        SecurityManager manager = System.getSecurityManager();
        try {
            MainActivity main = login(STUDENT, STUDENT_PASSWORD);
            // After login, the app's ExceptionHandler is the default handler for uncaught
            // exceptions.
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler);
            // This manager allows every permission check, so only exiting is refused.
            System.setSecurityManager(new SecurityManager() {
                @Override public void checkPermission(Permission permission) {
                }
                @Override public void checkExit(int status) {
                    // Any System.exit on the crashing thread throws here instead of ending the
                    // test JVM.
                    throw new SecurityException("exit " + status);
                }
            });
            // The thread has no handler of its own, so its exception goes to the default handler.
            Thread crash = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            crash.start();
            // Joining waits until the handler has finished before anything is checked.
            crash.join();
            // Put back at once so the Robolectric steps below run under the saved manager; finally
            // does it again in case the steps above threw.
            System.setSecurityManager(manager);
            // The handler starts ErrorActivity from the running activity, with the exception's
            // text in the "error" extra.
            ErrorActivity error = next(main, ErrorActivity.class);
            assertTrue(error.getIntent().getStringExtra("error").contains("boom"));
            // Each of the two buttons must lead back to the login screen.
            for (int button : new int[]{R.id.buttonYes, R.id.buttonNo}) {
                error.findViewById(button).performClick();
                next(error, LoginActivity.class);
            }
        } finally {
            System.setSecurityManager(manager);
            // Puts back the saved handler so later tests do not send their uncaught exceptions to
            // the app's handler.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
