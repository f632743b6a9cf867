/*
 * Helper for OptionTradeNoviceTaskFrag that performs list and view updates for the novice task
 * screen. The fragment gets its task adapter from initTaskRecycler, keeps one checked item and
 * countdown values through updateTaskStates, and reads the checked item back with
 * findSelectedTask. The other methods add tracking parameters to task URLs and show or hide the
 * claim-all bar and the tab red dot on the host activity based on task counts.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brilaria.fastxtrend.app.MyApplication
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.dao.UserDao
import com.brilaria.fastxtrend.module.optiontrade.adapter.OptionTradeNoviceTaskListAdapter
import com.brilaria.fastxtrend.module.optiontrade.entity.TaskListInfo
import com.brilaria.fastxtrend.tools.ActivityUtils
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.NumberUtils2
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout
import com.brilaria.fastxtrend.view.rv.BaseListAdapter
import com.brilaria.fastxtrend.view.rv.BaseViewHolder
import com.brilaria.trade211.R

class OptionTradeNoviceTaskFragHelp(
    fragment: OptionTradeNoviceTaskFrag,
    rootView: View
) {
    companion object {
        const val DEFAULT_TASK_SPAN = 2
    }

    var activity: Activity
    var rootView: View
    var fragment: OptionTradeNoviceTaskFrag
    var recyclerView: RecyclerView


    /**
     * Uses the fragment's activity when ActivityUtils.isAlive accepts it, else the top activity;
     * rootView must contain R.id.recycler_task or this throws.
     */
    init {
        this.activity = if (ActivityUtils.isAlive(fragment.activity)) {
            fragment.requireActivity()
        } else {
            BaseActivity.getTopActivity()
        }
        this.rootView = rootView
        this.fragment = fragment
        this.recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_task)!!
    }

    /**
     * Returns the first checked item, or null when the list is empty or nothing is checked.
     */
    fun findSelectedTask(list: List<TaskListInfo.TaskItem>): TaskListInfo.TaskItem? {
        if (ListUtils.isEmpty(list)) {
            return null
        }
        var selectItem: TaskListInfo.TaskItem? = null
        for (taskItem in list) {
            if (taskItem.isCheck) {
                selectItem = taskItem
                break
            }
        }
        return selectItem

    }

    /**
     * Joins with & when a query exists, e.g. a/cashin gives a/cashin?isNoviceTaskFlag=1 and
     * a/cashin?x=1 gives a/cashin?x=1&isNoviceTaskFlag=1; empty input yields an empty string and
     * unmatched URLs return unchanged.
     */
    fun appendNoviceFlag(urlTemp: String): String {
        if (TextUtils.isEmpty(urlTemp)) {
            return ""
        }

        var url = urlTemp
        if (url.contains("cashin")) {
            if (url.contains("?")) url += "&isNoviceTaskFlag=1" else url += "?isNoviceTaskFlag=1"
        } else if (url.contains("rechargeTab")) {
            if (url.contains("?")) url += "&isNoviceTaskFlag=1" else url += "?isNoviceTaskFlag=1"
        } else if (url.contains("bkfxgo://poi")) {
            if (url.contains("?")) url += "&source_poi_email=email_newbie_poi_email"
            else url += "?source_poi_email=email_newbie_poi_email"
        }
        return url
    }

    /**
     * The returned adapter starts empty and is not attached to recyclerView here, so the caller
     * must set it.
     */
    fun initTaskRecycler():
            BaseListAdapter<TaskListInfo.TaskItem, BaseViewHolder> {

        recyclerView.layoutManager = object : LinearLayoutManager(activity, VERTICAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

        }

        return OptionTradeNoviceTaskListAdapter(
            fragment,
            activity,
            ArrayList()
        ).apply { setListener(fragment) }
    }

    /**
     * Checks only the item at position and clears the rest, so an out-of-range position leaves
     * none checked.
     */
    fun updateTaskStates(
        list: List<TaskListInfo.TaskItem>,
        position: Int,
        isRestoreCountDown: Boolean
    ) {
        if (ListUtils.isEmpty(list)) return

        for (i in list.indices) {
            val taskItem = list[i]
            // Countdowns above 1000 drop by 1000, e.g. 4500 becomes 3500, while values of 1000 or
            // less stay unchanged.
            if (isRestoreCountDown) {
                taskItem.countdown =
                    if (isRestoreCountDown && taskItem.countdown > 1_000) taskItem.countdown - 1_000 else taskItem.countdown
            }
            if (i == position) {
                taskItem.isCheck = true
                continue
            }
            taskItem.isCheck = false
        }
    }

    /**
     * A task count below 2, or one that fails to parse and defaults to 0, hides the bar; otherwise
     * the bar is shown only if the task tab exists and is checked, and left as it was if not.
     */
    fun updateClaimAllVisibility(taskCount: String) {
        if (!ActivityUtils.isAlive(activity)) return
        val userTaskCount = NumberUtils2.parseInt(taskCount, 0)
        val lineAllReceive: RelativeLayout = activity.findViewById<RCRelativeLayout>(R.id.line_all_receive) ?: return
        val lineTopTitle: LinearLayout? = activity.findViewById(R.id.line_toptitle)

        lineAllReceive.run {
            if (userTaskCount < 2) {
                visibility = View.GONE
                return@run
            }

            activity.findViewById<RadioButton>(R.id.rb_tab_task).let tabTask@{
                if (it == null) return@tabTask
                if (!it.isChecked) return@tabTask
                visibility = View.VISIBLE
                if (UserDao.isLoggedIn()) {
                    EventTracker.track(
                        MyApplication.instance,
                        "newtask_claim_all_show"
                    )
                }
                lineTopTitle?.run {

                    // Sets the left margin to margin_325dp minus the title width, e.g. 900 px and
                    // a 300 px title give 600 px; a title not yet measured has width 0.
                    val marginStart =
                        activity.resources.getDimensionPixelSize(R.dimen.margin_325dp) - measuredWidth

                    val layoutParamsLine = lineAllReceive.layoutParams
                    if (layoutParamsLine is LinearLayout.LayoutParams) {
                        layoutParamsLine.leftMargin = marginStart
                        lineAllReceive.layoutParams = layoutParamsLine
                    }
                }

            }
        }
    }

    /**
     * Hides the dot first, then shows it for a count of 1 or more.
     */
    fun updateRedDot(
        userTaskCount: Int
    ) {
        val tabRedDot: ImageView = activity.findViewById<ImageView>(R.id.red_tab_task)!!
        tabRedDot.visibility = View.GONE

        if (userTaskCount < 1) return
        tabRedDot.visibility = View.VISIBLE
    }


}
