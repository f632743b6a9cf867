// Stand-in for the EChat SDK's per-company notification manager: keeps the messages shown for a
// company and posts them as one system notification through EChatNotification.
package com.landaria.echatsdk.utils.pub.notification;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EChatNotificationManager {
    private static final Map<Integer, EChatNotificationManager> MANAGERS = new HashMap<>();
    static Context appContext;

    final int companyId;
    private final List<EChatPushData> pushMessage = new ArrayList<>();
    private Class<? extends EChatNotification> notificationClass = EChatNotification.class;

    private EChatNotificationManager(int companyId) {
        this.companyId = companyId;
    }

    public static synchronized EChatNotificationManager getInstance(int companyId) {
        EChatNotificationManager manager = MANAGERS.get(companyId);
        if (manager == null) {
            manager = new EChatNotificationManager(companyId);
            MANAGERS.put(companyId, manager);
        }
        return manager;
    }

    /** The context notifications are posted with; the stand-in SDK sets it when it starts. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public List<EChatPushData> getPushMessage() {
        return pushMessage;
    }

    public EChatNotificationManager setNotificationClass(Class<? extends EChatNotification> notificationClass) {
        this.notificationClass = notificationClass;
        return this;
    }

    public EChatNotificationManager setPushData(EChatPushData data) {
        pushMessage.add(data);
        return this;
    }

    public EChatNotification getNotification() throws ReflectiveOperationException {
        EChatNotification notification = notificationClass.getDeclaredConstructor().newInstance();
        notification.manager = this;
        return notification;
    }

    /** Drops this company's messages and removes its notification. */
    public void cancel() {
        pushMessage.clear();
        if (appContext != null) {
            ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(companyId);
        }
    }
}
