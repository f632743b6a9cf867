/*
 * Keeps a per-user record of the last day a withdrawal was saved and shows a one-button
 * confirmation dialog for the withdrawal flow. isFirstWithdrawToday and saveWithdrawDate share the
 * preference key "withDrawFirst_" plus the current user id and the same yyyyMMdd string, so after
 * saveWithdrawDate runs, isFirstWithdrawToday returns false until the formatted date changes.
 * showSingleDialog builds a non-cancelable dialog whose button passes control to onConfirmClicked,
 * which runs the callback and then closes the dialog.
 */
package com.brilaria.fastxtrend.module.funds.util

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.dao.UserDao
import com.brilaria.fastxtrend.tools.DialogToastUtils
import com.brilaria.trade211.R
import callback.ConfirmCallback
import java.text.SimpleDateFormat
import java.util.Date
import prefs.SpUtils
import logging.Logger

class WithdrawHelper {

    companion object {
        /**
         * Compares strings only, so any stored value other than today's formatted date, including
         * a value saved for another day, counts as the first withdrawal today.
         */
        fun isFirstWithdrawToday(context: Context?): Boolean {
            // The formatter uses the device's default time zone, so "today" follows the local
            // clock and changes at local midnight.
            val dateFormat = SimpleDateFormat("yyyyMMdd")

            //当前时间
            val currentDate = Date()
            val currentDateStr = dateFormat.format(currentDate)

            val userId = UserDao(context).currentUser.userId
            // This key must match the one written in saveWithdrawDate, or the check would never
            // see the saved date.
            val key = "withDrawFirst_" + userId
            //之前存入的时间
            val beforeTimeStr = SpUtils.getString(context, key)
            Logger.d("提现", String.format("currentDateStr %s ==== beforeTimeStr === %s", currentDateStr, beforeTimeStr))
            return currentDateStr != beforeTimeStr
        }

        fun saveWithdrawDate(context: Context?) {
            // A null context returns without saving, so the next check still treats the day as
            // unused.
            context ?: return

            val dateFormat = SimpleDateFormat("yyyyMMdd")
            //当前时间
            val currentDate = Date()
            val currentDateStr = dateFormat.format(currentDate)
            val userId = UserDao(context).currentUser.userId
            SpUtils.putString(context, "withDrawFirst_$userId", currentDateStr)
        }

        fun showSingleDialog(activity: BaseActivity?, title: String?, content: String?, callback: ConfirmCallback?) {
            // Showing a dialog on a finishing activity is avoided by returning early; nothing is
            // shown and the callback never runs.
            if (activity == null || activity.isFinishing) {
                return
            }

            var dialog: Dialog? = Dialog(activity, R.style.dialog_Translucent_NoTitle)
            dialog!!.setContentView(R.layout.app_dlg_single_titlecontent)
            DialogToastUtils.setDialogWidthStandard(dialog.window)
            // Back press and outside taps do not close it, so the button is the only way this code
            // dismisses the dialog.
            dialog.setCancelable(false)
            val tv_title: TextView = dialog.findViewById<TextView>(R.id.tv_title)
            val tv_content: TextView = dialog.findViewById<TextView>(R.id.tv_content)
            // A null or empty title or content leaves the text that the layout already holds.
            if (!TextUtils.isEmpty(title)) {
                tv_title.text = title
            }
            if (!TextUtils.isEmpty(content)) {
                tv_content.text = content
            }
            val btn_commit: Button = dialog.findViewById(R.id.btn_commit)!!
            btn_commit.setOnClickListener { v: View? -> onConfirmClicked(callback, dialog, v) }
            dialog.show()
        }

        private fun onConfirmClicked(callback: ConfirmCallback?, dialog: Dialog?, v: View?) {
            // The callback runs before dismiss and receives a fresh placeholder object rather than
            // any value from the dialog.
            callback?.onConfirm(Any())
            dialog?.dismiss()
        }
    }


}
