/*
 * Builds a plain-text crash report when a thread ends with an uncaught throwable, hands it to
 * ErrorActivity, and then ends the process. uncaughtException renders the stack trace into a
 * string and appends device and firmware fields from android.os.Build. It adds the stored user
 * details from UserSession and starts the error screen from the Activity given at construction.
 * The kill at the end stops the crashed process right after the screen is requested.
 */
package com.ats.android.qassim.student.app.util.exception;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.ats.android.qassim.student.app.activity.exception.ErrorActivity;
import com.ats.android.qassim.student.app.common.session.UserSession;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Serves both as the context for UserSession and as the launcher of ErrorActivity, and is held
     * for the handler's lifetime.
     */
    private final Activity myContext;
    private UserSession userPref;

    /**
     * Fixed to "\n" rather than the platform separator, so the report has the same line breaks on
     * every device.
     */
    private final String LINE_SEPARATOR = "\n";

    public ExceptionHandler(Activity context)
    {
        myContext = context;
    }

    @Override
    public void uncaughtException(Thread exceptionThread, Throwable exception)
    {
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // printStackTrace writes the whole trace, including any "Caused by" sections, into the
        // StringWriter behind printWriter.
        exception.printStackTrace(printWriter);
        String stacktrace = result.toString();

        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String model = Build.MODEL;
        String id = Build.ID;

        String product = Build.PRODUCT;

        // Build.VERSION.SDK is the API level as a string, such as "23".
        String sdkVersion = Build.VERSION.SDK;
        String versionRelease = Build.VERSION.RELEASE;
        String incremental = Build.VERSION.INCREMENTAL;

        // The session is read only at crash time, so it reflects whichever user was stored when
        // the failure happened.
        this.userPref = new UserSession(myContext);

        Intent intent = new Intent(myContext, ErrorActivity.class);

        StringBuilder errorReport = new StringBuilder();
        // The report is a banner, the trace, a device block and a firmware block, each field
        // written as "Label: value" plus "\n".
        errorReport.append("************ CAUSE OF ERROR ************\n\n");
        errorReport.append(stacktrace);

        errorReport.append("\n************ DEVICE INFORMATION ***********\n");
        errorReport.append("Brand: ");
        errorReport.append(brand);
        errorReport.append(LINE_SEPARATOR);
        errorReport.append("Device: ");
        errorReport.append(device);
        errorReport.append(LINE_SEPARATOR);
        errorReport.append("Model: ");
        errorReport.append(model);
        errorReport.append(LINE_SEPARATOR);
        errorReport.append("Id: ");
        errorReport.append(id);
        errorReport.append(LINE_SEPARATOR);
        errorReport.append("Product: ");
        errorReport.append(product);
        errorReport.append(LINE_SEPARATOR);


        errorReport.append("\n************ FIRMWARE ************\n");
        errorReport.append("SDK: ");
        errorReport.append(sdkVersion);
        errorReport.append(LINE_SEPARATOR);
        errorReport.append("Release: ");
        errorReport.append(versionRelease);
        errorReport.append(LINE_SEPARATOR);
        errorReport.append("Incremental: ");
        errorReport.append(incremental);
        errorReport.append(LINE_SEPARATOR);

        // The report travels under the key "error", and the next two extras carry the stored
        // student password and user id.
        intent.putExtra("error", errorReport.toString());
        intent.putExtra("password", userPref.retrieveStudentDetails().getPassword());
        intent.putExtra("userName", userPref.retrieveUserId());
        // The intent must reach the system before the process is killed below.
        myContext.startActivity(intent);

        // Ends this app's own process; System.exit(10) sets exit status 10 if control ever gets
        // past the kill.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }


}
