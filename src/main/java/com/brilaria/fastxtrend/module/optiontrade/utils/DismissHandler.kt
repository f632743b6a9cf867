/*
 * Main-thread Handler that forwards messages of type 1, 2 or 3 to a ResultCallback, passing that
 * type as the result. The activity is held weakly, so once it is garbage-collected messages are
 * dropped; other what values are ignored.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message

import java.lang.ref.WeakReference

class DismissHandler(activity: Activity, dismissCallBack: ResultCallback) :
    Handler(Looper.getMainLooper())
{


    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    private val callback = dismissCallBack

    companion object {
        const val MSG_TYPE_1 = 1
        const val MSG_TYPE_2 = 2
        const val MSG_TYPE_3 = 3
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        activityRef.get()?.also {
            when (msg.what) {
                MSG_TYPE_1 -> callback.onResult(MSG_TYPE_1)
                MSG_TYPE_2 -> callback.onResult(MSG_TYPE_2)
                MSG_TYPE_3 -> callback.onResult(MSG_TYPE_3)
            }
        }
    }
}
