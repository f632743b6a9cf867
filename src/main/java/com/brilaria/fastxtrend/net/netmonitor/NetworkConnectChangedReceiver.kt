/*
 * A broadcast receiver that posts a NetworkChangeEvent on the default EventBus for each legacy
 * connectivity-change broadcast and ignores every other action.
 */
package com.brilaria.fastxtrend.net.netmonitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import de.greenrobot.event.EventBus

@Suppress("DEPRECATION")
class NetworkConnectChangedReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives a null action, which never equals CONNECTIVITY_ACTION, so nothing is
        // posted.
        if (intent?.action == CONNECTIVITY_ACTION) {
            EventBus.getDefault().post(NetworkChangeEvent())
        }
    }
}
