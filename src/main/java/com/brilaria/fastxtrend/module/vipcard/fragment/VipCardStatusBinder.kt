/*
 * Styles a status label and picks a button text for integer status codes, using the fragment's
 * strings and its activity's colors and drawables. The activity is taken with requireActivity when
 * the binder is built, so the fragment must be attached at that point.
 */
package com.brilaria.fastxtrend.module.vipcard.fragment

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brilaria.trade211.R

class VipCardStatusBinder(var fragment: VipCardMallFragment) {
    companion object {
        /**
         * Codes 1, 2 and 11 map to their own strings. null and every other code give an empty
         * string.
         */
        fun getButtonText(activity: Activity, integer: Int?): String {
            return when (integer) {
                1 -> {
                    activity.getString(R.string.s6_124)
                }
                2 -> {
                    activity.getString(R.string.s6_125)
                }
                11 -> {
                    activity.getString(R.string.s6_237)
                }
                else -> {
                    ""
                }
            }
        }
    }

    var activity: Activity = fragment.requireActivity()
    fun bindStatusStyle(textview: TextView, integer: Int?) {
        // null hides the label here, and the else branch below hides it again.
        if (integer == null)
            textview.visibility = View.INVISIBLE
        else
            textview.visibility = View.VISIBLE

        // Codes 1 and 2 both use white text and differ only in their background and string. Code 0
        // uses dark text and the unclaimed background.
        when (integer) {
            1 -> {
                textview.text = fragment.getString(R.string.s6_239)
                textview.setTextColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
                textview.background =
                    ContextCompat.getDrawable(activity, R.mipmap.icon_trianngle_allow_buy_32_12_v2)
            }
            2 -> {
                textview.setTextColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
                textview.background =
                    ContextCompat.getDrawable(activity, R.mipmap.icon_trianngle_allow_buy_32_12)
                textview.text = fragment.getString(R.string.s6_240)
            }
            0 -> {
                textview.text = fragment.getString(R.string.s6_238)
                textview.setTextColor(ContextCompat.getColor(activity, R.color.color_182039))
                textview.background =
                    ContextCompat.getDrawable(activity, R.mipmap.icon_triangle_unclaimed_32_12)
            }
            else -> {
                // Unknown codes keep whatever text the view already had, but make it invisible
                // over a transparent background.
                textview.background =
                    ContextCompat.getDrawable(activity, R.color.transparent)
                textview.visibility = View.INVISIBLE
            }
        }
    }
}
