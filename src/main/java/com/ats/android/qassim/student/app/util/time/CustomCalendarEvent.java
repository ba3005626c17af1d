package com.ats.android.qassim.student.app.util.time;

/**
 * An event that can be put in the device calendar: a key naming it (course, section, date or
 * day), its title and place, and its date (dd/MM/yyyy) or week day (1 = Sunday) with its times
 * (HH:mm).
 */
public class CustomCalendarEvent {
    private final String eventId;
    private final String title;
    private final String location;
    private final String date;
    private final String dayNo;
    private final String fromTime;
    private final String toTime;

    public CustomCalendarEvent(String eventId, String title, String location, String date, String dayNo, String fromTime, String toTime) {
        this.eventId = eventId;
        this.title = title;
        this.location = location;
        this.date = date;
        this.dayNo = dayNo;
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    public String getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getDate() {
        return date;
    }

    public String getDayNo() {
        return dayNo;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }
}
