// Stand-in for the EChat SDK's local message receiver: a broadcast receiver whose subclass hears
// of unread-count changes and new messages. The stand-in SDK delivers them as local broadcasts
// with these extras.
package com.landaria.echatsdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.landaria.echatsdk.core.model.SDKMessage;

public abstract class EChatLocalMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.landaria.echatsdk.LOCAL_MESSAGE";

    public abstract void unreadCountChange(Context context, int count, int companyId, long timeStamp);

    public abstract void receiveNewMsg(Context context, SDKMessage message);

    @Override
    public void onReceive(Context context, Intent intent) {
        com.landaria.echatsdk.utils.pub.notification.EChatNotificationManager.init(context);
        int companyId = intent.getIntExtra("companyId", 0);
        long time = intent.getLongExtra("timestamp", System.currentTimeMillis());
        if (intent.hasExtra("content")) {
            receiveNewMsg(context, new SDKMessage(companyId, intent.getStringExtra("companyName"),
                    intent.getStringExtra("title"), intent.getStringExtra("content"), time, null));
        } else {
            unreadCountChange(context, intent.getIntExtra("count", 0), companyId, time);
        }
    }
}
