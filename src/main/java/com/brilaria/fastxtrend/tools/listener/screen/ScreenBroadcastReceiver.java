/*
 * Logs which of the screen-off, screen-on or user-present broadcasts arrived and does nothing
 * else; ScreenMonitor registers it for exactly these three actions.
 */
package com.brilaria.fastxtrend.tools.listener.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import logging.Logger;


public class ScreenBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "ScreenBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_SCREEN_OFF)) { //如果是锁屏
            Logger.d(TAG, "锁屏");
        } else if (action.equals(Intent.ACTION_SCREEN_ON)) {//如果是解锁
            Logger.d(TAG, "解锁");
        } else if (action.equals(Intent.ACTION_USER_PRESENT)) { //如果是开屏
            Logger.d(TAG, "开屏");
        }
    }
}
