/*
 * Turns system close-dialog broadcasts into home-key and recent-apps callbacks. A receiver created
 * in the constructor is registered and unregistered against the stored Context by register and
 * unregister, which callers must pair. The listener is read when each broadcast arrives, so it may
 * be set or replaced before or after registering.
 */
package com.brilaria.fastxtrend.tools.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import logging.Logger;


public class HomeWatcher {
    private static final String TAG = "HomeWatcher";
    private Context context;
    private IntentFilter filter;
    private HomeKeyListener listener;
    private SystemDialogReceiver receiver;

    public interface HomeKeyListener {
        void onHomeKey();

        void onRecentApps();
    }

    public HomeWatcher(Context context) {
        this.context = context;
        this.receiver = new SystemDialogReceiver();
        this.filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }

    public void register() {
        if (this.receiver != null) {
            // The overload taking a flag exists from API 33; RECEIVER_NOT_EXPORTED keeps other
            // apps from sending to this receiver, while older levels use the two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                this.context.registerReceiver(this.receiver, this.filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.context.registerReceiver(this.receiver, this.filter);
            }
        }
    }

    public void unregister() {
        if (this.receiver != null) {
            // Context.unregisterReceiver throws IllegalArgumentException if the receiver is not
            // currently registered, so this must follow register.
            this.context.unregisterReceiver(this.receiver);
        }
    }

    public void setListener(HomeKeyListener listener) {
        this.listener = listener;
    }

    private class SystemDialogReceiver extends BroadcastReceiver {
        final String globalActionsReason = "globalactions";
        final String homeKeyReason = "homekey";
        final String reasonKey = "reason";
        final String recentAppsReason = "recentapps";

        private SystemDialogReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                // Broadcasts without a reason are ignored; reasons other than homekey and
                // recentapps, such as globalactions, are only logged.
                if (reason != null) {
                    Logger.log(HomeWatcher.TAG, "action:" + action + ",reason:" + reason);
                    if (HomeWatcher.this.listener != null) {
                        if (reason.equals("homekey")) {
                            HomeWatcher.this.listener.onHomeKey();
                        } else if (reason.equals("recentapps")) {
                            HomeWatcher.this.listener.onRecentApps();
                        }
                    }
                }
            }
        }
    }

}
