// Stand-in for a push message: its data map and optional notification body.
package com.google.firebase.messaging;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Takes a map and body, where the library's public constructor takes a Bundle.
 */
public class RemoteMessage {
    public static class Notification {
        private final String body;

        public Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, String notificationBody) {
        this.data = new LinkedHashMap<>(data);
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }
}
