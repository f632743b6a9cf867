// Stand-in for the EChat SDK's chat notification: shows the company's latest message, with the
// number of messages, as a system notification (channel "echat").
package com.landaria.echatsdk.utils.pub.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class EChatNotification {
    EChatNotificationManager manager;

    public void show() {
        Context context = EChatNotificationManager.appContext;
        if (context == null || manager.getPushMessage().isEmpty()) return;
        EChatPushData last = manager.getPushMessage().get(manager.getPushMessage().size() - 1);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel("echat", "Chat", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, "echat")
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(last.title != null ? last.title : last.companyName)
                .setContentText(last.content)
                .setWhen(last.timestamp)
                .setNumber(Math.max(last.count, manager.getPushMessage().size()))
                .build();
        nm.notify(manager.companyId, notification);
    }
}
