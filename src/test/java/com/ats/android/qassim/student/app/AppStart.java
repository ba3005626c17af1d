/*
 * Starts the app outside a test suite: main runs the nested Run class through JUnit, so that
 * Robolectric's runner builds the Android environment, and turns the result into the process exit
 * code. Run builds the manifest's launcher activity. It can log in with the given user and move on
 * to the activity the login starts. It then draws the window into a bitmap, writes it as a PNG and
 * prints the screen's texts.
 */
package com.ats.android.qassim.student.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ats.android.qassim.student.app.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start (not a test): runs the manifest's launcher activity in Robolectric against the
 * running stand-in server (-Dqu.base.url), saves a PNG of its screen (-Dstart.png, default
 * target/start.png) and prints the texts it shows. With -Dstart.user and -Dstart.password it types
 * them, taps the login button and shows the screen that opens instead.
 */
public class AppStart {

    public static void main(String[] args) {
        // Running through JUnitCore rather than calling start directly is what lets the RunWith
        // runner load the app's manifest and resources.
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes the drawing into the bitmap produce real pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {

        @Test
        public void start() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // The manifest's launcher entry decides which activity opens, so the start follows the
            // manifest rather than naming a class.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume, as on a device.
            Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
            String user = System.getProperty("start.user");
            // The login is only tried when a user is given and the launcher turns out to be the
            // login screen; otherwise the first screen is saved as is.
            if (user != null && !user.isEmpty() && screen instanceof LoginActivity) {
                AppTestCase.typeAndLogin((LoginActivity) screen, user, System.getProperty("start.password", ""));
                // The lambda below needs an effectively final variable, and screen is reassigned
                // later.
                Activity login = screen;
                // A login either starts the next activity or shows a toast, for example on
                // refusal; waiting for either covers both outcomes.
                AppTestCase.waitFor("the answer to the login", () -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
                if (ShadowToast.getLatestToast() != null)
                    System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
                // The started intent is taken off the queue here. On a refused login it is null
                // and the login screen itself is saved.
                Intent next = shadowOf(login).getNextStartedActivity();
                if (next != null)
                    screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            View root = screen.getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero width or height, so a window not yet laid out
            // still gets a 1×1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String png = System.getProperty("start.png", "target/start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // The quality of 100 has no effect on PNG output, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + screen.getClass().getName() + " (saved as " + png + ")");
            System.out.println(AppTestCase.screenText(screen));
        }
    }
}
