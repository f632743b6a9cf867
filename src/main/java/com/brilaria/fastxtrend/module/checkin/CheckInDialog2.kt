/*
 * Builds and runs the daily check-in dialog. The constructor inflates the layout, sets the window
 * width, makes the dialog non-cancelable and posts CheckInDismissedEvent on every dismissal; it
 * then calls initViews, which binds the views and passes the initial data to
 * updateUserCheckInInfo. That method feeds the calendar adapter, calls refreshViews for the reward
 * sections and sets the button from the status. Tapping the check-in button only posts
 * CheckInEvent, and new data comes back in through updateUserCheckInInfo. In the rewarded state,
 * the shared CountDownHelper counts down on the button until onFinish enables it.
 */
package com.brilaria.fastxtrend.module.checkin

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.lib.language.AppButton
import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.module.checkin.adapter.CheckInCalendarAdapter
import com.brilaria.fastxtrend.module.checkin.adapter.RewardListAdapter
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckInInfo
import com.brilaria.fastxtrend.module.checkin.event.CheckInDismissedEvent
import com.brilaria.fastxtrend.module.checkin.event.CheckInEvent
import com.brilaria.fastxtrend.module.timer.CountDownHelper
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager
import com.brilaria.fastxtrend.tools.DialogToastUtils
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.tools.TimeUtils
import com.brilaria.fastxtrend.tools.WindowUtils
import com.brilaria.trade211.R
import de.greenrobot.event.EventBus
import prefs.SpUtils
class CheckInDialog2(context: Context, userCheckInInfo: UserCheckInInfo) : View.OnClickListener {
    var context: Context? = null
    var dialog: Dialog
    lateinit var calendarAdapter: CheckInCalendarAdapter
    lateinit var rewardAdapter: RewardListAdapter
    lateinit var userCheckInInfo: UserCheckInInfo
    lateinit var checkInButton: AppButton
    lateinit var checkInDaysText: TextView
    lateinit var day1Day2Line: LinearLayout
    lateinit var day5Line: LinearLayout
    lateinit var day10Line: LinearLayout
    lateinit var day1Day2Title: TextView
    lateinit var day5OrderFeeText: TextView
    lateinit var day10OrderFeeText: TextView
    lateinit var rewardRecycler: RecyclerView
    /**
     * Assigned only in the STATUS_REWARDED branch of updateUserCheckInInfo, just before
     * startCountDown runs.
     */
    lateinit var countDownTask: CountDownHelper

    init {
        this.context = context
        this.userCheckInInfo = userCheckInInfo

        dialog = Dialog(context, R.style.dialog_trade)
        dialog.setContentView(
            View.inflate(
                context,
                R.layout.dialog_user_checkin,
                null
            )
        )

        DialogToastUtils.setWindowWidth(dialog.window, R.dimen.margin_520dp)
        // The back key and outside taps do not close the dialog, so it closes only through the
        // close icon or dismiss().
        dialog.setCancelable(false)

        // Runs for every way the dialog closes, so listeners get CheckInDismissedEvent whether the
        // close icon or dismiss() closed it.
        dialog.setOnDismissListener { onDismissed(it) }

        // Must run last, because initViews looks up views in the content set above and reads
        // userCheckInInfo.
        initViews()
    }

    /**
     * Shows or hides the task, day-5 and day-10 sections from the current userCheckInInfo. It is
     * called on every update, so each section's visibility is set again each time.
     */
    private fun refreshViews() {

        val taskModel = userCheckInInfo.taskModel

        if (taskModel != null && taskModel.taskInfo.isNotEmpty()) {
            day1Day2Line.visibility = View.VISIBLE

            // Appends progress in brackets, so completedValue 3 and totalSum 7 add "(3/7)" after
            // the s5_3 text.
            day1Day2Title.setText(
                context?.getString(R.string.s5_3) + "(" + taskModel.completedValue + "/" + taskModel.totalSum + ")"
            )

            // A new layout manager and a new RewardListAdapter are set on every refresh, replacing
            // the previous adapter.
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            rewardRecycler.layoutManager = layoutManager
            rewardAdapter = RewardListAdapter()
            rewardRecycler.adapter = rewardAdapter

            rewardAdapter.updateRewards(taskModel.taskInfo)
        } else {
            day1Day2Line.visibility = View.GONE
        }

        if (StringUtils.isNotEmpty(userCheckInInfo.connectedFive)) {
            day5Line.visibility = View.VISIBLE
            day5OrderFeeText.text = userCheckInInfo.connectedFive
            // With the task section gone, day 5 gets width 0 and weight 1 so that it fills the
            // free space in the row.
            if (day1Day2Line.visibility == View.GONE) {
                val params = day5Line.layoutParams as LinearLayout.LayoutParams
                params.width = 0
                params.weight = 1f
                day5Line.layoutParams = params
            }
        } else {
            day5Line.visibility = View.GONE
        }

        if (StringUtils.isNotEmpty(userCheckInInfo.connectedTen)) {
            day10Line.visibility = View.VISIBLE
            day10OrderFeeText.text = userCheckInInfo.connectedTen
            // Reads the day-5 visibility set just above, so this block must stay after the day-5
            // block. Day 10 stretches only when day 5 is hidden.
            if (day5Line.visibility == View.GONE) {
                val params = day10Line.layoutParams as LinearLayout.LayoutParams
                params.width = 0
                params.weight = 1f
                day10Line.layoutParams = params
            }
        } else {
            day10Line.visibility = View.GONE
        }
    }

    private fun startCountDown(countDownView: TextView) {
        if (countDownTask != null) {
            // The deadline is CountDownHelper.currentTime() plus countdownTime, ticking every 1000.
            countDownTask.start(
                countDownView,
                CountDownHelper.currentTime() + userCheckInInfo.countdownTime,
                1000,
                object : ViewCountDownManager.CountDownListener {
                    // The cast requires context to be a BaseActivity. UI changes are posted to its
                    // main thread because the callbacks may arrive on another thread.
                    override fun onFinish(view: View?) {
                        (context as BaseActivity).runOnUiThread {
                            countDownView.setEnabled(true)
                            checkInButton.setBackgroundTintList(ContextCompat.getColorStateList(checkInButton.context, R.color.app_btn_bgcolor_v3))
                            countDownView.text = context?.getString(R.string.s5_1)
                        }
                    }

                    override fun onTick(view: View?, millisUntilFinished: Long) {
                        (context as BaseActivity).runOnUiThread {
                            // The remaining milliseconds become whole seconds. For example,
                            // 3725000 ms gives 3725, which is split into three parts joined with
                            // colons.
                            val timeGroup = TimeUtils.splitDuration(millisUntilFinished / 1000)
                            countDownView.text =
                                timeGroup[0] + ":" + timeGroup[1] + ":" + timeGroup[2]
                        }
                    }

                }
            )
        }
    }

    /**
     * Views marked with !! throw at once if the layout lacks that id. The calendar list scrolls
     * horizontally, while the reward list set up in refreshViews scrolls vertically.
     */
    private fun initViews() {
        val imgClose = dialog.findViewById<View>(R.id.img_close)
        val title = dialog.findViewById<View>(R.id.line_check_in_title)
        checkInButton = dialog.findViewById<AppButton>(R.id.btn_checkin)!!
        checkInDaysText = dialog.findViewById<TextView>(R.id.text_checkin_days)!!
        day1Day2Line = dialog.findViewById<LinearLayout>(R.id.line_day_1_day_2)!!
        day1Day2Title = dialog.findViewById<TextView>(R.id.text_day_1_day_2_title)!!
        day5Line = dialog.findViewById<LinearLayout>(R.id.line_day_5)!!
        day5OrderFeeText = dialog.findViewById<TextView>(R.id.text_day_5_orderfee)!!
        day10Line = dialog.findViewById<LinearLayout>(R.id.line_day_10)!!
        day10OrderFeeText = dialog.findViewById<TextView>(R.id.text_day_10_orderfee)!!
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_checkin_calendar)
        rewardRecycler = dialog.findViewById<RecyclerView>(R.id.recycler_view_reward)!!

        imgClose.setOnClickListener(this)
        title.setOnClickListener(this)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        calendarAdapter = CheckInCalendarAdapter()
        recyclerView.adapter = calendarAdapter

        checkInButton.setOnClickListener(this)

        // Must come after every lateinit view and calendarAdapter are assigned, since the update
        // touches all of them.
        updateUserCheckInInfo(userCheckInInfo)
    }

    // Consumes the message without doing anything else
    private class ConsumeMessageCallback internal constructor() : Handler.Callback {
        /**
         * Returning true reports the message as handled, and nothing else is done with it.
         */
        override fun handleMessage(msg: Message): Boolean {
            return true
        }
    }

    fun show() {
        // Prevents a second show, which would also write the preference again and open another
        // disruption dialog.
        if (dialog.isShowing) {
            return
        }

        WindowUtils.beforeShow(dialog.window)

        dialog.show()

        WindowUtils.afterShow(dialog.window)
        WindowUtils.afterShow(dialog.window)

        // Records under alreadyShowKey that the dialog has been displayed.
        SpUtils.putBoolean(
            context,
            alreadyShowKey,
            true
        )

        // A missed sign-in opens a disruption dialog over this one. Its constructor shows it, so
        // no reference is kept.
        if (userCheckInInfo.missedSignStatus) {
            val currentContext = context
            if (currentContext != null) {
                CheckInDisruptionDialog(
                    currentContext,
                    ConsumeMessageCallback()
                )
            }
        }
    }

    fun dismiss() {
        if (dialog != null) {
            // Goes through the dismiss listener, so CheckInDismissedEvent is posted here too.
            dialog.dismiss()
        }
    }

    override fun onClick(v: View?) {
        ClickTracker.trackClick(v)
        when (v?.id) {
            R.id.img_close -> {
                EventTracker.track(context, "exit_dialog_check_in")
                dialog.dismiss()
            }

            R.id.line_check_in_title -> {
                EventTracker.track(context, "rule_dialog_check_in")
                // The rules dialog opens only when explainLink is non-empty; otherwise the tap is
                // just tracked.
                if (userCheckInInfo != null && !TextUtils.isEmpty(userCheckInInfo.explainLink)) {
                    SignInRulesDialog.show(context, userCheckInInfo.explainLink)
                }
            }

            R.id.btn_checkin -> {
                EventTracker.track(context, "check_in_dialog_check_in")
                // Does not check in or change any state here. It only announces the request on the
                // default EventBus.
                EventBus.getDefault().post(CheckInEvent())
            }
        }
    }

    /**
     * Replaces the stored info before refreshing, because refreshViews and the status branches
     * read the field, not the parameter.
     */
    fun updateUserCheckInInfo(userCheckInInfo: UserCheckInInfo) {
        this.userCheckInInfo = userCheckInInfo
        calendarAdapter.updateSignState(userCheckInInfo.signDay, userCheckInInfo.continuousDay)
        refreshViews()

        // Shows the consecutive-day count as plain digits, for example 4 becomes "4".
        checkInDaysText.text = userCheckInInfo.continuousDay.toString()
        var buttonStatus = userCheckInInfo.status
        // Idle shows s5_52 disabled. Signed and completed show s5_1 enabled. Rewarded stays
        // disabled until onFinish enables it.
        if (buttonStatus == UserCheckInInfo.STATUS_IDLE) {
            checkInButton.text = context?.getString(R.string.s5_52)
            checkInButton.isEnabled = false
            checkInButton.setBackgroundTintList(ContextCompat.getColorStateList(checkInButton.context, R.color.color_a8beff))
        } else if (buttonStatus == UserCheckInInfo.STATUS_SIGNED) {
            checkInButton.isEnabled = true
            checkInButton.text = context?.getString(R.string.s5_1)
        } else if (buttonStatus == UserCheckInInfo.STATUS_COMPLETED) {
            checkInButton.isEnabled = true
            checkInButton.text = context?.getString(R.string.s5_1)
        } else if (buttonStatus == UserCheckInInfo.STATUS_REWARDED) {
            checkInButton.isEnabled = false
            checkInButton.setBackgroundTintList(ContextCompat.getColorStateList(checkInButton.context, R.color.color_a8beff))
            // Each rewarded update gets the helper and starts the countdown again from
            // CountDownHelper.currentTime() plus countdownTime.
            countDownTask = CountDownHelper.getInstance()
            startCountDown(checkInButton)
        }
    }

    companion object {
        /**
         * Static, so it holds no reference to the dialog instance, and the dialogInterface
         * argument is unused.
         */
        private fun onDismissed(dialogInterface: DialogInterface) {
            EventBus.getDefault().post(CheckInDismissedEvent())
        }
        /**
         * Preference key that show() sets to true.
         */
        val alreadyShowKey = "userdaily_checkin_alreadyshow"
    }
}
