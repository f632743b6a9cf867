/*
 * Keeps one MyNetworkCallback per BaseActivity in a file-level map. register stores and registers
 * it, and unregister removes and unregisters it, so the two calls pair up per activity. On Android
 * N and later the callback follows the default network; on older versions it is registered with a
 * default-built NetworkRequest. unregister also unregisters the activity's networkReceiver when
 * one is set.
 */
package com.brilaria.fastxtrend.net.netmonitor

import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import com.brilaria.fastxtrend.base.BaseActivity

/**
 * @describe net monitor
 */
val logTag = "NetWorkMonitor"
/**
 * One callback per registered activity, so each activity's unregister releases its own.
 */
private val networkCallbacks = HashMap<BaseActivity, MyNetworkCallback>()
fun register(context: BaseActivity) {
    val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

    val build = Build.VERSION.SDK_INT
    val networkCallback = MyNetworkCallback()
    networkCallbacks[context] = networkCallback
    if (build >= Build.VERSION_CODES.N) {
        cm.registerDefaultNetworkCallback(networkCallback)
    } else {
        val request = NetworkRequest.Builder().build()
        cm.registerNetworkCallback(request, networkCallback)
    }
}

fun unregister(context: BaseActivity) {
    // remove returns null for an activity that was never registered, which skips the system call.
    val networkCallback = networkCallbacks.remove(context)
    if (networkCallback != null) {
        val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
        cm?.unregisterNetworkCallback(networkCallback)
    }
    // This is checked on its own, so the receiver is unregistered even when no callback was
    // stored.
    val receiver = context.networkReceiver
    if(null != receiver){
        context.unregisterReceiver(receiver)
    }
}
