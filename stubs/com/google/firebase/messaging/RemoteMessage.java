// Stand-in for a push message: its data map and optional notification body.
package com.google.firebase.messaging;

import java.util.Map;

import n.h_2;

public class RemoteMessage {
    public static class Notification {
        public final String a;

        public Notification(String body) {
            this.a = body;
        }
    }

    private final h_2 data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, String notificationBody) {
        this.data = new h_2(data);
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }
}
