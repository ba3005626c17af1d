package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase's push message (Firebase is not served here): the data of one message;
 * it has a notification part when the data holds a title or a body.
 */
public class RemoteMessage {

    public static final String TITLE = "title";
    public static final String BODY = "body";

    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data == null ? new Bundle() : data;
    }

    public Notification getNotification() {
        if (!data.containsKey(TITLE) && !data.containsKey(BODY))
            return null;
        return new Notification(data.getString(TITLE, ""), data.getString(BODY, ""));
    }

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
