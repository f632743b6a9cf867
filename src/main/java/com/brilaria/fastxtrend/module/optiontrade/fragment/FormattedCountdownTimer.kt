/*
 * Formats each one-second countdown tick for a TextView, putting the time into a format string
 * chosen by the novice task fragment.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment

import com.brilaria.fastxtrend.tools.ActivityUtils
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.tools.TimeUtils

class FormattedCountdownTimer(
    millis: Long,
    private val fragment: OptionTradeNoviceTaskFrag,
    private val format: String,
    activity: androidx.fragment.app.FragmentActivity,
    view: android.widget.TextView
) : com.brilaria.fastxtrend.tools.TextCountDownTimer(
    activity,
    view,
    millis,
    1000L
) {
    override fun formatTick(secondsLeft: Int): String {
        // Gives empty text once that fragment's activity is gone.
        if (!ActivityUtils.isAlive(fragment.activity)) return ""
        val t = TimeUtils.splitDuration(secondsLeft.toLong()).toMutableList()
        var countdownTime = ""
        // With fewer than three duration parts the time stays empty, so the format gets an empty
        // string.
        if (t.size >= 3) {
            countdownTime = "${t[0]}:${t[1]}:${t[2]}"
        }
        val formattedTime = String.format(format, StringUtils.nullToEmpty(countdownTime))
        return formattedTime
    }
}
