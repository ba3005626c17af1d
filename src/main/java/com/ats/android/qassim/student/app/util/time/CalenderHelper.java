package com.ats.android.qassim.student.app.util.time;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.ats.android.qassim.instructor.app.entity.finalexam.ModeratorExamsEntity;
import com.ats.android.qassim.student.app.common.session.UserSession;
import com.ats.android.qassim.student.app.entity.academic.finalexam.FinalExamEntity;
import com.ats.android.qassim.student.app.entity.registration.schadule.TimeTable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Puts reminders in the device calendar (CalendarContract) and takes them out again. Each event
 * added is kept in UserSession's calendar map under its event id, with its reminder type and row
 * id, so that screens can show which rows have a reminder.
 */
public class CalenderHelper {

    /** Minutes before the event for reminder types 1, 2 and 3. */
    private static final int[] REMINDER_MINUTES = {15, 60, 24 * 60};
    private static final Pattern DATE = Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{4})");
    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})");

    private final Context mContext;
    private final UserSession userPref;

    public CalenderHelper(Context context) {
        mContext = context;
        userPref = new UserSession(context);
    }

    public CustomCalendarEvent getCalenderEventId(String courseNo, String section, String courseName, FinalExamEntity exam) {
        return new CustomCalendarEvent("exam_" + courseNo + "_" + section, courseName, exam.getExamRoom(),
                exam.getExamDateTime(), null, exam.getFromTime(), exam.getToTime());
    }

    public CustomCalendarEvent getCalenderEventIdModeratorFinalExam(String courseNo, String section, String courseName, ModeratorExamsEntity exam, int type) {
        String[] times = times(exam.getExamTime());
        return new CustomCalendarEvent("exam" + type + "_" + courseNo + "_" + section + "_" + exam.getExamDate(), courseName,
                exam.getExamRoom(), exam.getExamDate(), null, times[0], times[1]);
    }

    public CustomCalendarEvent getCalenderEventId(String courseNo, String section, String courseName, TimeTable item) {
        String[] times = times(item.getTime());
        return new CustomCalendarEvent("class_" + courseNo + "_" + section + "_" + item.getDay() + "_" + item.getTime(), courseName,
                item.getRoom(), null, item.getDayNo(), times[0], times[1]);
    }

    /** Adds the event once, on its date, with a reminder of the given type (1..3). */
    public void addEventNew(CustomCalendarEvent event, int reminderType) {
        Calendar start = at(event.getDate(), event.getFromTime());
        if (start == null)
            return;
        ContentValues values = values(event, start);
        Calendar end = at(event.getDate(), event.getToTime());
        values.put(CalendarContract.Events.DTEND, end != null && end.after(start) ? end.getTimeInMillis() : start.getTimeInMillis() + 3600000L);
        insert(event, values, reminderType);
    }

    /**
     * Adds the event every week on its day, from the later of the current date and the semester's
     * start until the semester's end (all dd/MM/yyyy), with a reminder of the given type.
     */
    public void addEvent(CustomCalendarEvent event, int reminderType, String currentDate, String semesterStartDate, String semesterEndDate) {
        Calendar from = at(currentDate, event.getFromTime());
        Calendar semesterStart = at(semesterStartDate, event.getFromTime());
        Calendar until = at(semesterEndDate, "23:59");
        if (from == null || semesterStart != null && semesterStart.after(from))
            from = semesterStart;
        if (from == null || until == null)
            return;
        try {
            int day = Integer.parseInt(event.getDayNo().trim());
            while (from.get(Calendar.DAY_OF_WEEK) != day)
                from.add(Calendar.DAY_OF_MONTH, 1);
        } catch (RuntimeException e) {
            // no week day given: the series repeats on the first day's week day
        }
        Calendar end = at("01/01/2000", event.getToTime());
        Calendar startTime = at("01/01/2000", event.getFromTime());
        long minutes = end != null && end.after(startTime) ? (end.getTimeInMillis() - startTime.getTimeInMillis()) / 60000 : 60;
        SimpleDateFormat rruleFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        rruleFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        ContentValues values = values(event, from);
        values.put(CalendarContract.Events.DURATION, "PT" + minutes + "M");
        values.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY;UNTIL=" + rruleFormat.format(until.getTime()));
        insert(event, values, reminderType);
    }

    /** Takes the event (and so its reminder) out of the calendar, if one was added. */
    public void removeEvent(CustomCalendarEvent event) {
        Map<String, CalendarReminderInfo> map = userPref.retrieveCalendarUriMap();
        if (map == null || !map.containsKey(event.getEventId()))
            return;
        CalendarReminderInfo info = map.remove(event.getEventId());
        mContext.getContentResolver().delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, info.eventUriId), null, null);
        userPref.storeCalendarUriMap(map);
    }

    private ContentValues values(CustomCalendarEvent event, Calendar start) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId());
        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.EVENT_LOCATION, event.getLocation());
        values.put(CalendarContract.Events.DTSTART, start.getTimeInMillis());
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        return values;
    }

    private void insert(CustomCalendarEvent event, ContentValues values, int reminderType) {
        ContentResolver resolver = mContext.getContentResolver();
        Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
        if (uri == null)
            return;
        long eventRowId = ContentUris.parseId(uri);
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, eventRowId);
        reminder.put(CalendarContract.Reminders.MINUTES, REMINDER_MINUTES[reminderType - 1]);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        Map<String, CalendarReminderInfo> map = userPref.retrieveCalendarUriMap();
        if (map == null)
            map = new HashMap<String, CalendarReminderInfo>();
        map.put(event.getEventId(), new CalendarReminderInfo(reminderType, eventRowId));
        userPref.storeCalendarUriMap(map);
    }

    /** The first visible calendar of the device, or 1 when none is listed. */
    private long calendarId() {
        Cursor cursor = mContext.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, CalendarContract.Calendars.VISIBLE + " = 1", null, null);
        long id = 1;
        if (cursor != null) {
            if (cursor.moveToFirst())
                id = cursor.getLong(0);
            cursor.close();
        }
        return id;
    }

    /** The first two HH:mm found in the text, e.g. "08:00 - 09:50" gives 08:00 and 09:50. */
    private static String[] times(String text) {
        String[] times = new String[2];
        Matcher matcher = TIME.matcher(text == null ? "" : text);
        for (int i = 0; i < 2 && matcher.find(); i++)
            times[i] = matcher.group();
        return times;
    }

    /** The first dd/MM/yyyy in the date text at the first HH:mm of the time text, or null. */
    private static Calendar at(String date, String time) {
        Matcher day = DATE.matcher(date == null ? "" : date);
        if (!day.find())
            return null;
        Matcher clock = TIME.matcher(time == null ? "" : time);
        boolean hasTime = clock.find();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(day.group(3)), Integer.parseInt(day.group(2)) - 1, Integer.parseInt(day.group(1)),
                hasTime ? Integer.parseInt(clock.group(1)) : 8, hasTime ? Integer.parseInt(clock.group(2)) : 0);
        return calendar;
    }
}
