package com.ats.android.qassim.student.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.qassim.student.app.activity.LoginActivity;
import com.ats.android.qassim.student.app.activity.MainActivity;
import com.ats.android.qassim.student.app.common.Constant;
import com.ats.android.qassim.student.app.common.ServicesLoaderSinglton;
import com.ats.android.qassim.student.app.entity.login.EnableServiceEntity;
import com.ats.android.qassim.student.app.util.network.NetworkSingleton;
import com.ats.android.qassim.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: a fresh stand-in server for each test (on one loopback port per JVM,
 * which qu.base.url points ApiPaths and ApiInstructorPaths at), and the steps a user takes: log in,
 * open a service from the main menu, read the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    public static final String STUDENT = "431100001";
    public static final String STUDENT_PASSWORD = "pass123";
    public static final String INSTRUCTOR = "kotaibi";
    public static final String INSTRUCTOR_PASSWORD = "staff123";

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        freshProcess();
        if (System.getProperty("qu.port") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("qu.port", String.valueOf(socket.getLocalPort()));
            }
        }
        server = new StandInServer("stubs/server/seed.json").start(Integer.parseInt(System.getProperty("qu.port")));
        System.setProperty("qu.base.url", server.baseUrl());
    }

    /**
     * The app's statics outlive a test in Robolectric's JVM, where a device would start a new
     * process: the singletons that keep the first test's Context and the shared lists and flags
     * start afresh, as at a new start of the app.
     */
    private static void freshProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{ServicesLoaderSinglton.class, NetworkSingleton.class})
            for (Field field : type.getDeclaredFields())
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
        Constant.VALIDATE_BUTTON_ADD = Constant.VALIDATE_BUTTON_DELETE = Constant.VALIDATE_BUTTON_DELETE_ALL = Constant.VALIDATE_BUTTON_UPDATE = false;
        Constant.TOTAL_ATTEMPTED_HOURS = Constant.TOTAL_HOURS_AFTER_CONFIRMATION = 0;
        Constant.LIST_OF_PENDING_COURSES = new ArrayList<>();
        Constant.LIST_OF_ATTEMPTED_COURSES = new ArrayList<>();
        Constant.STUDENT_GPA = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (Volley answers arrive there), for 60 s at most (a loaded machine). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the activity starts another one, and creates that one from the intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        final Intent[] started = new Intent[1];
        waitFor("a screen to start from " + from.getClass().getSimpleName(), () -> {
            started[0] = shadowOf(from).getNextStartedActivity();
            return started[0] != null;
        });
        assertTrue("started " + started[0].getComponent(), started[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The app's start: the launcher activity, as a new user sees it. */
    public static LoginActivity startApp() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the user name and password on the login screen and taps the login button. */
    public static void typeAndLogin(LoginActivity login, String user, String password) {
        ((TextView) login.findViewById(R.id.editTextUserName)).setText(user);
        ((TextView) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
    }

    /** Logs in from the app's start and answers the main screen. */
    public static MainActivity login(String user, String password) {
        LoginActivity login = startApp();
        typeAndLogin(login, user, password);
        return next(login, MainActivity.class);
    }

    /** The services the main menu lists under a category ('p', 'a' or 'r'), after tapping it. */
    public static List<EnableServiceEntity> services(MainActivity main, char category) {
        int id = category == 'p' ? R.id.linearPersonal : category == 'a' ? R.id.linearAcademic : R.id.linearRegistration;
        main.findViewById(id).performClick();
        ListAdapter adapter = ((ListView) main.findViewById(R.id.list)).getAdapter();
        List<EnableServiceEntity> list = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            list.add((EnableServiceEntity) adapter.getItem(i));
        return list;
    }

    /** Taps the service with this id in its category of the main menu and answers the screen it opens. */
    public static <T extends Activity> T open(MainActivity main, char category, int serviceId, Class<T> type) {
        List<EnableServiceEntity> list = services(main, category);
        ListView listView = (ListView) main.findViewById(R.id.list);
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).getServiceIndex() == serviceId) {
                listView.performItemClick(listView.getAdapter().getView(i, null, listView), i, i);
                return next(main, type);
            }
        fail("service " + serviceId + " is not in category " + category);
        return null;
    }

    /** Logs in as the student and opens a service. */
    public static <T extends Activity> T openAsStudent(char category, int serviceId, Class<T> type) {
        return open(login(STUDENT, STUDENT_PASSWORD), category, serviceId, type);
    }

    /** Logs in as the instructor and opens a service. */
    public static <T extends Activity> T openAsInstructor(char category, int serviceId, Class<T> type) {
        return open(login(INSTRUCTOR, INSTRUCTOR_PASSWORD), category, serviceId, type);
    }

    /** The text of the TextView with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text shown (visible) in the view and the views inside it, joined by new lines. */
    public static String viewText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    /** Every text shown (visible) on the activity's screen, hints of empty fields and list rows included, joined by new lines. */
    public static String screenText(Activity activity) {
        return viewText(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (shown != null && shown.length() > 0)
                text.append(shown).append('\n');
        }
        if (view instanceof AdapterView && !(view instanceof Spinner)) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++)
                collect(adapter.getView(i, null, (ViewGroup) view), text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Waits until the screen shows the text. */
    public static void waitForText(Activity activity, String expected) {
        waitFor("'" + expected + "' on " + activity.getClass().getSimpleName(), () -> screenText(activity).contains(expected));
    }

    /** Waits for a toast and answers its text. */
    public static String waitForToast() {
        waitFor("a toast", () -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        return ShadowToast.getTextOfLatestToast();
    }
}
