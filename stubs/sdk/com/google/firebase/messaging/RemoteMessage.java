// Stand-in for Firebase Cloud Messaging's RemoteMessage: the data of one push, read from the
// extras of the intent that delivers it (every string extra is a data entry, "message_type" the
// type).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final String messageType;

    public RemoteMessage(Bundle extras) {
        messageType = extras == null ? null : extras.getString("message_type");
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && !"message_type".equals(key)) {
                    data.put(key, (String) value);
                }
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getMessageType() {
        return messageType;
    }
}
