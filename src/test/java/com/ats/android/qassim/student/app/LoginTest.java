package com.ats.android.qassim.student.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ats.android.qassim.student.app.activity.LoginActivity;
import com.ats.android.qassim.student.app.activity.MainActivity;
import com.ats.android.qassim.student.app.common.ServiceValuesConstant;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.stub.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Logging in as a student or an instructor, remember me, the language toggle, log out. */
public class LoginTest extends AppTestCase {


    /**
     * Linear search by service index; true at the first match, false for an empty list.
     */
    private static boolean lists(List<EnableServiceEntity> services, int serviceId) {
        for (EnableServiceEntity service : services)
            if (service.getServiceIndex() == serviceId)
                return true;
        return false;
    }

    @Test
    public void studentLogsInAndSeesTheirServices() {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        assertEquals("Ahmad Saleh Al-Harbi", text(main, R.id.studentName));
        assertEquals(STUDENT, text(main, R.id.studentNumber));
        assertTrue(lists(services(main, 'p'), ServiceValuesConstant.STUDENT_INFORMATION));
        assertTrue(lists(services(main, 'a'), ServiceValuesConstant.TRANSCRIPT));
        List<EnableServiceEntity> registration = services(main, 'r');
        assertTrue(lists(registration, ServiceValuesConstant.ADD_DROP));
        assertFalse(lists(registration, ServiceValuesConstant.TRANSCRIPT));
        // screenText reads ListView rows through the adapter's getView, so this proves the first
        // registration service is drawn as a row, not only held by the adapter.
        assertTrue(screenText(main).contains(registration.get(0).getServiceDesc()));
        // the number typed in Arabic-Indic digits
        assertEquals(STUDENT, text(login("٤٣١١٠٠٠٠١", STUDENT_PASSWORD), R.id.studentNumber));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        LoginActivity login = startApp();
        typeAndLogin(login, "", STUDENT_PASSWORD);
        assertEquals(login.getString(R.string.msg_validate_username), waitForToast());
        typeAndLogin(login, STUDENT, "");
        assertEquals(login.getString(R.string.msg_validate_password), waitForToast());
        typeAndLogin(login, STUDENT, "wrong");
        // Toasts from the two checks before this one are still the latest, so waitForToast would
        // return at once with an old text; the test waits instead for the server's refusal text,
        // which arrives on the main looper.
        waitFor("the server's refusal", () -> "اسم المستخدم أو كلمة المرور غير صحيحة".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // None of the three refused attempts started another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void instructorLogsInWithoutTheRegistrationCategory() {
        MainActivity main = login(INSTRUCTOR, INSTRUCTOR_PASSWORD);
        assertEquals("Dr. Khalid Al-Otaibi", text(main, R.id.studentName));
        assertEquals("5001", text(main, R.id.studentNumber));
        // The instructor's registration category is hidden, so services(main, 'r') is never called
        // here.
        assertEquals(View.GONE, main.findViewById(R.id.linearRegistration).getVisibility());
        assertTrue(lists(services(main, 'a'), ServiceValuesConstant.VERIFY_STUDENT_IDENTITY));
    }

    @Test
    public void rememberMeFillsTheNextStart() {
        // The first login keeps the entered name and password, so a new LoginActivity in the same
        // test starts with both fields filled.
        login(STUDENT, STUDENT_PASSWORD);
        LoginActivity again = startApp();
        assertEquals(STUDENT, text(again, R.id.editTextUserName));
        assertEquals(STUDENT_PASSWORD, text(again, R.id.editTextPassword));

        // Remember me is checked at this point (the fields came back filled), so this click clears
        // it, and the next start shows empty fields.
        again.findViewById(R.id.checkBoxRemember).performClick();
        LoginActivity third = startApp();
        assertEquals("", text(third, R.id.editTextUserName));
        assertEquals("", text(third, R.id.editTextPassword));
    }

    @Test
    public void theLanguageToggleSwitchesTextsAndGoesToTheServer() throws Exception {
        LoginActivity login = startApp();
        String arabic = text(login, R.id.buttonLogin);
        // The toggle changes the button's text in place, without building a new activity.
        login.findViewById(R.id.textViewLanguage).performClick();
        String english = text(login, R.id.buttonLogin);
        assertEquals("Log in", english);
        assertNotEquals(english, arabic);
        typeAndLogin(login, STUDENT, STUDENT_PASSWORD);
        next(login, MainActivity.class);
        // The login request carries the chosen language, and the server stores it in lastLang; the
        // server's text() treats "1" as Arabic, so after switching to English it holds "2".
        assertEquals("2", StandInServer.find(server.db(), "students", "uniNo", STUDENT).getString("lastLang"));

        LoginActivity again = startApp();
        assertEquals(english, text(again, R.id.buttonLogin));
        again.findViewById(R.id.textViewLanguage).performClick();
        assertEquals(arabic, text(again, R.id.buttonLogin));
    }

    @Test
    public void logOutReturnsToTheLoginScreen() {
        MainActivity main = login(STUDENT, STUDENT_PASSWORD);
        main.findViewById(R.id.rlLogout).performClick();
        // Read at once, without next(): the logout click must start LoginActivity before it
        // returns, otherwise the intent is null and the test fails here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
