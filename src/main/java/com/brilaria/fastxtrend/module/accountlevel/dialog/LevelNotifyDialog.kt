/*
 * Shows a modal popup announcing an account level upgrade, built from one LevelNotice.
 * Construction inflates the layout, binds the notice's lines, tag image and fixed text, and logs a
 * show event, so the caller only needs showDialog and, when wanted, dismissDialog. Every dismissal
 * goes through DismissAwareDialog, which posts AccountLevelRefreshEvent on the default EventBus
 * after the window closes. That holds whether the close came from the close icon, the adapter's
 * callback or any other dismiss call.
 */
package com.brilaria.fastxtrend.module.accountlevel.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.app.MyApplication
import com.brilaria.fastxtrend.module.accountlevel.adapter.LevelNotifyAdapter
import com.brilaria.fastxtrend.module.accountlevel.entity.LevelNotice
import com.brilaria.fastxtrend.tools.DialogToastUtils
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.trade211.R
import de.greenrobot.event.EventBus
import events.AccountLevelRefreshEvent

class LevelNotifyDialog(private val activity: Activity, levelNotifyListObj: LevelNotice) {
    /**
     * Assigned in initDialog, which the init block runs, so dismissDialog and showDialog can rely
     * on it being set.
     */
    private lateinit var dialog: Dialog
    private val levelNotifyList: LevelNotice = levelNotifyListObj

    init {
        initDialog()
    }

    fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun initDialog() {
        dialog =
            DismissAwareDialog(
                activity
            )
        val contentView = View.inflate(activity, R.layout.dialog_level_notify, null)
        dialog.setContentView(contentView)
        dialog.setCanceledOnTouchOutside(false)
        DialogToastUtils.setWindowWidth(dialog.window, R.dimen.margin_600dp)
        bindViews(contentView)
        // Logged when the dialog is built, not in showDialog, so an instance that is created but
        // never shown still records the show event.
        EventTracker.track(
            MyApplication.instance, "lv_update_success_popup_show"
        )
    }

    /**
     * Runs once from initDialog; a second call on the same instance would append another
     * placeholder row to the notice list.
     */
    fun bindViews(view: View) {
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)!!
        val recyclerItems = view.findViewById<RecyclerView>(R.id.recycler_items)!!
        val ivUpgradeTag = view.findViewById<ImageView>(R.id.iv_upgradation_success_tag)!!
        val tvUpgradeText = view.findViewById<TextView>(R.id.tv_upgradation_success_text)!!
        recyclerItems.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // A notice with lines gets one placeholder item appended to the caller's LevelNotice list,
        // the row of the confirm button. The adapter and its dismiss callback are attached only
        // in this branch.
        if (ListUtils.isNotEmpty(levelNotifyList.descModels)) {
            levelNotifyList.descModels.add(LevelNotice.LevelDescModel().setPlaceholder(true))
            val adapter: LevelNotifyAdapter =
                LevelNotifyAdapter(levelNotifyList.descModels)
            // The adapter's callback only dismisses, which also fires the refresh event through
            // DismissAwareDialog.
            adapter.setCallback(Handler.Callback {
                dismissDialog()
                false
            })
            recyclerItems.adapter = adapter
        }
        // With no tag URL the image keeps whatever the layout gives it.
        if (StringUtils.isNotEmpty(levelNotifyList.tagImageUrl)) {
            Glide.with(activity).load(levelNotifyList.tagImageUrl).into(ivUpgradeTag)
        }
        tvUpgradeText.text = activity.getString(R.string.s8_231)
        // This listener is set only on the close icon; it dismisses first, which posts the refresh
        // event, then records the click.
        ivClose.setOnClickListener { v ->
            ClickTracker.trackClick(
                v
            )
            if (v.id == R.id.iv_close || v.id == R.id.tv_confirm) {
                dismissDialog()
                if (v.id == R.id.iv_close) {
                    EventTracker.track(
                        MyApplication.instance, "lv_update_success_popup_x"
                    )
                } else if (v.id == R.id.tv_confirm) {
                    EventTracker.track(
                        MyApplication.instance, "lv_update_success_popup_ok"
                    )
                }
            }
        }
    }

    fun showDialog() {
        dialog.show()
    }

    /**
     * Posting inside dismiss, after super.dismiss, means the refresh event follows every dismissal
     * of this dialog, from any caller.
     */
    class DismissAwareDialog(activity: Activity) : Dialog(activity, R.style.dialog_trade) {
        override fun dismiss() {
            super.dismiss()
            EventBus.getDefault().post(AccountLevelRefreshEvent())
        }
    }
}
