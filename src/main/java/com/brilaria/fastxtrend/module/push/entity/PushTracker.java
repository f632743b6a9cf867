package com.brilaria.fastxtrend.module.push.entity;

import androidx.core.app.NotificationManagerCompat;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.net.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Reach reports for pushes (0 = received, 1 = clicked) and the switch that lets unforced pushes
 * through: the user's permission to show this app's notifications.
 */
public class PushTracker {
    public static final PushTracker instance = new PushTracker();

    public boolean isEnabled() {
        return NotificationManagerCompat.from(MyApplication.getAppContext()).areNotificationsEnabled();
    }

    public void track(String pushRecordId, String pushType, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("pushRecordId", pushRecordId == null ? "" : pushRecordId);
        params.put("pushType", pushType);
        params.put("type", type);
        HttpHelper.sendAndForget(ApiUrlConfig.firebasePushOpenNotifyPath, params);
    }
}
