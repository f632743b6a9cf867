/*
 * Formats each one-second countdown tick as an HTML string: the time is put into string resource
 * s6_182 and wrapped in a span colored #FF4164.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment

import com.brilaria.fastxtrend.tools.ActivityUtils
import com.brilaria.fastxtrend.tools.TimeUtils
import com.brilaria.trade211.R

class HtmlCountdownTimer(
    millis: Long,
    private val fragment: OptionTradeNoviceTaskFrag,
    activity: androidx.fragment.app.FragmentActivity,
    view: android.widget.TextView
) : com.brilaria.fastxtrend.tools.TextCountDownTimer(
    activity,
    view,
    millis,
    1000L
) {
    override fun formatTick(secondsLeft: Int): String {
        // Returns empty text once the fragment's activity is gone.
        if (!ActivityUtils.isAlive(fragment.activity)) return ""
        val htmlList = TimeUtils.splitDuration(secondsLeft.toLong()).toMutableList()
        var countdownTime = ""
        // With fewer than three duration parts the resource gets an empty time.
        if (htmlList.size >= 3) {
            countdownTime = "${htmlList[0]}:${htmlList[1]}:${htmlList[2]}"
        }
        val formattedTime =
            "<span style=\"color:#FF4164\">${fragment.getString(R.string.s6_182, countdownTime)}</span>"
        return formattedTime
    }
}
