package com.ats.android.qassim.student.app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.ats.android.qassim.instructor.app.entity.insertmarks.GetStudentsMarksEntity;
import com.ats.android.qassim.student.app.R;
import com.ats.android.qassim.student.app.entity.academic.coursemarkexpected.GetCoursesResultsMarkExpectedEntity;
import com.ats.android.qassim.student.app.util.network.NetworkSingleton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers shared by the screens: digits, sizes, images, texts and the two JSON posts.
 */
public class Util {

    /** Turns Arabic-Indic digits (both forms) into 0-9; other characters stay as they are. */
    public static String arabicToDecimal(String number) {
        char[] chars = number.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c >= '\u0660' && c <= '\u0669')
                chars[i] = (char) (c - '\u0660' + '0');
            else if (c >= '\u06F0' && c <= '\u06F9')
                chars[i] = (char) (c - '\u06F0' + '0');
        }
        return new String(chars);
    }

    /** The app holds no list of colleges (the login screen always uses college 1), so it is empty. */
    public static List<String> getCollegesDesc(Context context) {
        return new ArrayList<>();
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Shows the bitmap in the image view. */
    public static void observeImage(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * The bitmap cropped to a circle, scaled to the image view's size once it has one, otherwise
     * to the bitmap's shorter side.
     */
    public static Bitmap getCroppedBitmap(Bitmap bitmap, ImageView imageView) {
        int size = Math.min(imageView.getWidth(), imageView.getHeight());
        if (size <= 0)
            size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - side) / 2, top = (bitmap.getHeight() - side) / 2;
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(left, top, left + side, top + side), new Rect(0, 0, size, size), paint);
        return output;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Downloads and decodes an image; null when it cannot be read. Run it off the main thread. */
    public static Bitmap loadImageFromUrl(String url) {
        try {
            InputStream in = new URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Decodes a picked image from its content URI's stream; null when it cannot be read. */
    public static Bitmap loadImageFromContent(Context context, Uri uri, BitmapFactory.Options options) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null)
                return null;
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The power-of-two sample size that decodes a picked image within the screen's longer side.
     * Its size is read from the file path, or from the content URI when the path gives none.
     */
    public static int photoSampleSize(Context context, String path, Uri uri) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0)
            loadImageFromContent(context, uri, bounds);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > maxSide)
            sampleSize *= 2;
        return sampleSize;
    }

    /**
     * The header with trailing spaces added until the map has no such key, so two equal headers
     * of an expandable list keep their own child lists while showing the same text.
     */
    public static String distinctKey(Map<String, ?> map, String header) {
        while (map.containsKey(header))
            header += " ";
        return header;
    }

    /** Dashes for a missing or blank text, else the text. */
    public static String replaceEmptyStringWithDashes(String text) {
        return (text == null || text.trim().length() == 0) ? "---" : text;
    }

    /** "Yes" or "No" in the current language. */
    public static String getYesNoValue(boolean value, Context context) {
        return context.getString(value ? R.string.yes : R.string.no);
    }

    /** Drops the last character, e.g. the comma after the last id of "1,2,3,". */
    public static String replaceLastCharacter(String text) {
        return text.substring(0, text.length() - 1);
    }

    /** The students' mark rows as a JSON array, each with the keys the mark sheet is read with. */
    public static JSONArray convertArrayToJSONArray3(List<GetStudentsMarksEntity> marks) {
        JSONArray array = new JSONArray();
        try {
            for (GetStudentsMarksEntity m : marks) {
                JSONObject o = new JSONObject();
                o.put("assessmentCode", m.getAssessmentCode());
                o.put("mark", m.getMark());
                o.put("oldMark", m.getOldMark());
                o.put("entryUser", m.getEntryUser());
                o.put("entryDate", m.getEntryDate());
                o.put("disabled", m.isDisabled());
                o.put("seqNo", m.getSeqNo());
                o.put("studentId", m.getStudentId());
                o.put("studentName", m.getStudentName());
                o.put("studentIndex", m.getStudentIndex());
                o.put("statusCode", m.getStatusCode());
                o.put("crsStatus", m.getCrsStatus());
                o.put("crsStatusTxt", m.getCrsStatusTxt());
                o.put("totalMark", m.getTotalMark());
                o.put("grade", m.getGrade());
                o.put("oldCrsStatus", m.getOldCrsStatus());
                o.put("enabled", m.isEnabled());
                o.put("regular", m.isRegular());
                o.put("crsGradeCode", m.getCrsGradeCode());
                o.put("crsGradeCodeDesc", m.getCrsGradeCodeDesc());
                o.put("financialOk", m.isFinancialOk());
                o.put("semester", m.getSemester());
                o.put("campusNo", m.getCampusNo());
                o.put("degreeCode", m.getDegreeCode());
                o.put("courseNo", m.getCourseNo());
                o.put("courseEdition", m.getCourseEdition());
                o.put("activityCode", m.getActivityCode());
                o.put("section", m.getSection());
                o.put("langId", m.getLangId());
                array.put(o);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    /** The courses with their expected marks as a JSON array, with the keys the courses are read with. */
    public static JSONArray convertStudentExpectedMarkToJsonArray(List<GetCoursesResultsMarkExpectedEntity> courses) {
        JSONArray array = new JSONArray();
        try {
            for (GetCoursesResultsMarkExpectedEntity c : courses) {
                JSONObject o = new JSONObject();
                o.put("courseNo", c.getCourseNo());
                o.put("courseCode", c.getCourseCode());
                o.put("courseName", c.getCourseName());
                o.put("crdHrs", c.getCrdHrs());
                o.put("mark", c.getMark());
                array.put(o);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Posts the array as JSON to the URL, with the same authorization as the app's other
     * requests, and returns the server's answer text; when the post fails, the error's message,
     * which the caller shows. It blocks, so callers run it in a background task.
     */
    public static String POST(String url, JSONArray body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            String credentials = NetworkSingleton.AUTHENTICATION_USER + ":" + NetworkSingleton.AUTHENTICATION_PASSWORD;
            connection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));
            try {
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body.toString().getBytes("UTF-8"));
                } finally {
                    out.close();
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                try {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; )
                        answer.write(buffer, 0, n);
                } finally {
                    in.close();
                }
                return answer.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return e.getMessage();
        }
    }

    /** Posts the expected marks and returns the server's JSON answer; null when it fails. */
    public static JSONObject POSTExpectedMArk(String url, JSONArray body) {
        try {
            return new JSONObject(POST(url, body));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
