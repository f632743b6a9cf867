// Stand-in for the EChat SDK's chat notification: shows the company's latest message, with the
// number of messages, as a system notification (channel "echat"); tapping it starts the activity
// the app declares for ACTION, with the company id (activity_extra_companyid).
package com.landaria.echatsdk.utils.pub.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public class EChatNotification {
    /** The action of the activity an app declares to open a chat from its notification. */
    public static final String ACTION = "com.landaria.echatsdk.NOTIFICATION_GOTO";
    EChatNotificationManager manager;

    public void show() {
        Context context = EChatNotificationManager.appContext;
        if (context == null || manager.getPushMessage().isEmpty()) return;
        EChatPushData last = manager.getPushMessage().get(manager.getPushMessage().size() - 1);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel("echat", "Chat", NotificationManager.IMPORTANCE_DEFAULT));
        Notification.Builder builder = new Notification.Builder(context, "echat")
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(last.title != null ? last.title : last.companyName)
                .setContentText(last.content)
                .setWhen(last.timestamp)
                .setNumber(Math.max(last.count, manager.getPushMessage().size()))
                .setAutoCancel(true);
        Intent open = new Intent(ACTION).setPackage(context.getPackageName());
        ResolveInfo target = context.getPackageManager().resolveActivity(open, 0);
        if (target != null) {
            open.setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("activity_extra_companyid", (long) manager.companyId);
            builder.setContentIntent(PendingIntent.getActivity(context, manager.companyId, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        nm.notify(manager.companyId, notification);
    }
}
