package com.ats.android.qassim.student.app.util.time;

import java.io.Serializable;

/**
 * What is kept, per event id, of a reminder put in the device calendar: its interval type (1-based
 * position in calendar_reminder_intervals) and the calendar's row id of the event.
 */
public class CalendarReminderInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int reminderType;
    public long eventUriId;

    public CalendarReminderInfo(int reminderType, long eventUriId) {
        this.reminderType = reminderType;
        this.eventUriId = eventUriId;
    }
}
