/*
 * Stand-in for Firebase's push message (push service, not rebuilt): its data, and the
 * notification part when the data has a "body".
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getFrom() {
        return data.containsKey("from") ? data.get("from") : "push";
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return data.containsKey("body") ? new Notification(data.get("body")) : null;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
