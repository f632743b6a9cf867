/*
 * Binds novice task rows in a RecyclerView, showing each TaskItem's icon, name, reward line, and
 * either a status-dependent action button or a result icon, plus styling for the selected row.
 * Countdown rows start a per-row TextCountDownTimer that rewrites the countdown text each second,
 * writes the remaining time back into item.countdown, and asks the TaskActionListener to refresh
 * the task when it finishes. Timers are tracked both in countDownMap, keyed by layout position,
 * and as a tag on the row view. Rebinding a row or calling notifyDataSetChangedSafely cancels the
 * old timers before new ones start. Button clicks and selection changes go out through the
 * listener from setListener, which must be set before binding for those callbacks to fire.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter

import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brilaria.fastxtrend.app.MyApplication
import com.brilaria.fastxtrend.dao.UserDao
import com.brilaria.fastxtrend.module.optiontrade.entity.TaskListInfo
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeNoviceTaskFrag
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.NumberUtils
import com.brilaria.fastxtrend.tools.NumberUtils2
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.tools.TextCountDownTimer
import com.brilaria.fastxtrend.tools.TimeUtils
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout
import com.brilaria.fastxtrend.view.rv.BaseListAdapter
import com.brilaria.fastxtrend.view.rv.BaseViewHolder
import com.brilaria.trade211.R
import listener.TaskActionListener

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import listener.ViewClickListener

class OptionTradeNoviceTaskListAdapter(
    optionTradeNoviceTaskFrag: OptionTradeNoviceTaskFrag,
    private val activity: Activity,
    list: List<TaskListInfo.TaskItem>
) : BaseListAdapter<TaskListInfo.TaskItem, BaseViewHolder>(list) {
    /**
     * Running timers keyed by layout position; bindItem adds an entry for each countdown row it
     * binds, and cancelAllTimers cancels and clears them all.
     */
    private val countDownMap: MutableMap<Int, CountDownTimer?> =
        HashMap()
    /**
     * Row views of status-1 rows keyed by layout position; this class only adds entries and never
     * removes them, so a position can keep a view after its item's status changes.
     */
    val itemViews: HashMap<Int, View> = HashMap()

    private var listener: TaskActionListener? = null

    /**
     * Inserted between "+" and the formatted reward, so it takes effect only for rows bound after
     * it is set.
     */
    var rewardPrefix: String = ""

    private val fragment: OptionTradeNoviceTaskFrag

    init {
        this.fragment = optionTradeNoviceTaskFrag
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.adapter_option_trade_novice_task_list
    }

    /**
     * Timers are cancelled first so they stop writing into views that rebind to other items and
     * stop firing onTaskRefresh for stale items.
     */
    override fun notifyDataSetChangedSafely(recyclerView: RecyclerView?) {
        cancelAllTimers()
        super.notifyDataSetChangedSafely(recyclerView)
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: TaskListInfo.TaskItem) {
        val root = holder.findView(R.id.root_view) as ConstraintLayout
        val rltContent = holder.findView(R.id.rlt_content) as RCRelativeLayout
        val rltContentItem = holder.findView(R.id.rlt_content_item) as RCRelativeLayout
        val viewLine = holder.findView<View>(R.id.view_line)
        val viewMargin = holder.findView<View>(R.id.view_margin)
        val btnTaskHandle = holder.findView(R.id.btn_task_handle) as TextView
        val ivTaskIcon = holder.findView(R.id.iv_task_icon) as ImageView
        val tvTaskText = holder.findView(R.id.tv_task_text) as TextView
        val tvTaskTextHint = holder.findView(R.id.tv_task_text_hint) as TextView
        val ivHandleIcon = holder.findView(R.id.iv_handle_icon) as ImageView
        val tvCountdownReceive = holder.findView(R.id.tv_countdown_receive) as TextView
        val tvTaskSuperscript = holder.findView(R.id.tv_task_superscript) as TextView
        // Every optional view starts hidden, so a recycled row never keeps the button, icon or
        // countdown of the item it showed before.
        ivHandleIcon.visibility = View.GONE
        tvCountdownReceive.visibility = View.GONE
        tvTaskSuperscript.visibility = View.GONE
        btnTaskHandle.visibility = View.GONE
        // isIconEmpty is true when the icon is non-empty; otherwise the Glide request is cleared
        // so an earlier load cannot land in this recycled view.
        val isIconEmpty = StringUtils.isNotEmpty(item.icon)
        if (isIconEmpty) {
            Glide.with(activity).load(item.icon).into(ivTaskIcon)
        } else {
            Glide.with(activity).clear(ivTaskIcon)
            ivTaskIcon.setImageDrawable(null)
        }
        tvTaskText.text = StringUtils.nullToEmpty(item.name)

        // Null name, reward or type fields become empty text rather than "null"; the reward passes
        // through NumberUtils.formatLocalized before the type name is appended after a space.
        tvTaskTextHint.text =
            "+" + rewardPrefix + NumberUtils.formatLocalized(StringUtils.nullToEmpty(item.reward)) + " " + StringUtils.nullToEmpty(
                item.rewardTypeName
            )
        // Both cancels are needed: the map holds the timer last started for this position, while
        // the view tag holds the timer this recycled view last ran, possibly at another position.
        val ct = countDownMap[holder.layoutPosition]
        ct?.cancel()
        (holder.itemView.getTag(R.id.tv_countdown_receive) as? CountDownTimer)?.cancel()
        // 0L is the fallback passed to the parser, and a zero or negative value means the row
        // shows no countdown.
        val countdown: Long = NumberUtils2.parseLong(item.countdown, 0L)
        // A taskType 0 row with time left shows only the countdown text and skips the status
        // branch, so it gets no button or result icon.
        if ((item.taskType == 0) && (countdown > 0)) {
            tvCountdownReceive.visibility = View.VISIBLE
            var str = ""
            // 3600000 ms is one hour, so durations of an hour or more pick a different format
            // string from shorter ones.
            if (countdown.compareTo(3600000) >= 0) {
                str = activity.getString(R.string.s6_339)
            } else {
                str = activity.getString(R.string.s6_338)
            }
            // Rounding up keeps a partial second visible, for example 3661500 ms becomes 3662 s
            // rather than 3661, and 400 ms becomes 1 rather than 0.
            val times = TimeUtils.splitDuration(
                BigDecimal.valueOf(countdown).divide(BigDecimal.valueOf(1000), RoundingMode.UP)
                    .toLong()
            )
            // With fewer than three parts the text is left unchanged until the timer's first tick
            // formats it.
            if (times.size >= 3) {
                val string = String.format(str, times[0] + ":" + times[1] + ":" + times[2])
                tvCountdownReceive.text = Html.fromHtml(string)
            }

            val finalStr: String = str
            // Ticks every 1000 ms, and finalStr gives every tick the same format chosen above.
            val timer: CountDownTimer = CountdownFormatTimer(
                tvCountdownReceive,
                countdown,
                item,
                finalStr,
                activity
            ).setCallback(object : TextCountDownTimer.CountDownListener {
                // If no listener is set, the finished timer changes nothing beyond its own text.
                override fun onFinish() {
                    listener?.onTaskRefresh(item)
                }

                override fun onTick(time: Long) {
                }
            })
            timer.start()
            // The timer is recorded in both places so either path above can cancel it on the next
            // bind.
            countDownMap[holder.layoutPosition] = timer
            holder.itemView.setTag(R.id.tv_countdown_receive, timer)
        } else {
            // Statuses not listed here show neither button nor icon, because both were hidden at
            // the top of the method.
            when (item.status) {
                0 -> {
                    btnTaskHandle.visibility = View.VISIBLE
                    btnTaskHandle.text = activity.getString(R.string.s6_329)
                    btnTaskHandle.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.color_527DFF))
                    // The show events are sent only for logged-in users, with a separate event
                    // name for taskType 1.
                    if (UserDao.isLoggedIn()) {
                        if (item.taskType == 1) {
                            EventTracker.track(MyApplication.appContext, "newtask_list_do_show_day")
                        } else {
                            EventTracker.track(MyApplication.appContext, "newtask_list_do_show")
                        }
                    }
                    // 每日任務且有倒數時，顯示倒數計時
                    if (item.taskType == 1 && countdown > 0) {
                        tvCountdownReceive.visibility = View.VISIBLE

                        tvTaskSuperscript.visibility = View.VISIBLE


                        val times = TimeUtils.splitDuration(
                            BigDecimal.valueOf(countdown).divide(BigDecimal.valueOf(1000), RoundingMode.UP)
                                .toLong()
                        )
                        if (times.size >= 3) {
                            // The initial span uses the same red markup that RedCountdownTimer
                            // returns, so the first frame matches the later ticks.
                            val initString = "<span style=\"color:#FF4164\">${times[0]}:${times[1]}:${times[2]}</span>"
                            tvCountdownReceive.text = Html.fromHtml(initString)
                        }
                        val redTimer: CountDownTimer = RedCountdownTimer(
                            tvCountdownReceive,
                            countdown,
                            item,
                            activity
                        ).setCallback(object : TextCountDownTimer.CountDownListener {
                            override fun onFinish() {
                                listener?.onTaskRefresh(item)
                            }

                            override fun onTick(time: Long) {}
                        })
                        redTimer.start()
                        countDownMap[holder.layoutPosition] = redTimer
                        holder.itemView.setTag(R.id.tv_countdown_receive, redTimer)
                    }
                }

                1 -> {
                    btnTaskHandle.visibility = View.VISIBLE
                    btnTaskHandle.text = activity.getString(R.string.s6_331)
                    btnTaskHandle.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.color_F5A623))
                    if (UserDao.isLoggedIn()) {
                        EventTracker.track(MyApplication.appContext, "newtask_list_claim_show")
                    }

                    // Only status-1 rows are recorded, overwriting any view stored for the same
                    // position.
                    itemViews.put(holder.layoutPosition, holder.itemView)
                }

                2 -> {
                    ivHandleIcon.visibility = View.VISIBLE
                    // Status 2 shows a tick icon and status 4 a fork icon instead of a button.
                    ivHandleIcon.setBackgroundResource(R.mipmap.icon_tick_24_24)
                }

                4 -> {
                    ivHandleIcon.visibility = View.VISIBLE
                    ivHandleIcon.setBackgroundResource(R.mipmap.icon_fork_24_24)
                }

                9 -> {
                    btnTaskHandle.visibility = View.VISIBLE
                    btnTaskHandle.text = activity.getString(R.string.s6_333)
                    btnTaskHandle.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.color_00be7c))
                    if (UserDao.isLoggedIn()) {
                        EventTracker.track(MyApplication.appContext, "newtask_list_resign_show")
                    }
                }
            }
        }
        //选中状态
        if (item.isCheck) {
            // A checked row gets a highlighted fill, a 1dp stroke and a hidden divider.
            // onTaskStateChanged fires on every bind of a checked row, so it fires again each time
            // that row is rebound or scrolled back into view.
            rltContentItem.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_25304F))
            rltContentItem.setStrokeColor(ContextCompat.getColor(activity, R.color.color_F3BF70))
            rltContentItem.setStrokeWidth(activity.getResources().getDimensionPixelOffset(R.dimen.margin_1dp))
            viewLine.visibility = View.GONE

            // 通知外層某個位置被選取
            listener?.onTaskStateChanged(holder.layoutPosition, item)
        } else {
            rltContentItem.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_182039))
            rltContentItem.setStrokeColor(ContextCompat.getColor(activity, R.color.transparent))
            rltContentItem.setStrokeWidth(activity.getResources().getDimensionPixelOffset(R.dimen.margin_0dp))
            viewLine.visibility = View.VISIBLE
        }


        // 綁定按鈕點擊
        btnTaskHandle.setOnClickListener(object : ViewClickListener() {
            // The id check always matches, because this listener is attached only to
            // btnTaskHandle.
            override fun onViewClick(v: View) {
                when (v.getId()) {
                    R.id.btn_task_handle -> {
                        val l = listener
                        if (l != null) {
                            // For a type 99 row in status 9, item click listener 0 runs before
                            // onTaskButtonClick. Both calls happen only when a listener is set.
                            if (item.type == 99 && item.status == 9) {
                                // 先觸發條目點擊回調
                                getItemClickListener(0).onItemClick(
                                    holder,
                                    holder.layoutPosition,
                                    item
                                )
                            }
                            l.onTaskButtonClick(item, v, holder.itemView, holder.layoutPosition)
                        }
                    }
                }
            }
        })
        // Only the row at the last index of data shows the bottom margin view.
        if (holder.layoutPosition == this.data.size - 1) {
            viewMargin.visibility = View.VISIBLE
        } else {
            viewMargin.visibility = View.GONE
        }
    }

    /**
     * Runs under a lock on the map, and clears it afterwards so later binds start from an empty
     * map.
     */
    fun cancelAllTimers() {
        synchronized(countDownMap) {
            if (countDownMap.isNotEmpty()) {
                val it = countDownMap.entries.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    val t = entry.value
                    t!!.cancel()
                }
                countDownMap.clear()
            }
        }
    }

    fun setListener(listener: TaskActionListener?) {
        this.listener = listener
    }

    /**
     * Receives the tick value as i, treats it as seconds, and writes i * 1000 back into
     * item.countdown. This lets a rebind restart from the remaining time rather than the original
     * countdown, for example a tick of 125 stores 125000.
     */
    private class CountdownFormatTimer(
        tvCountdownReceive: TextView?,
        countdown: Long,
        private val item: TaskListInfo.TaskItem,
        private val finalStr: String,
        activity: Activity?
    ) : TextCountDownTimer(activity, tvCountdownReceive, countdown, 1000) {
        public override fun formatTick(i: Int): String {
            var s = ""
            val start = i.toLong()
            val times = TimeUtils.splitDuration(start)
            if (times.size >= 3) {
                s = "" + times[0] + ":" + times[1] + ":" + times[2]
                item.countdown = start * 1000
            }
            // If fewer than three parts come back, s stays empty and the format string is filled
            // with an empty value.
            return String.format(finalStr, s)
        }
    }

    /**
     * Works like CountdownFormatTimer but wraps the time in a fixed red span instead of a
     * localized format string.
     */
    private class RedCountdownTimer(
        tvCountdownReceive: TextView?,
        countdown: Long,
        private val item: TaskListInfo.TaskItem,
        activity: Activity?
    ) : TextCountDownTimer(activity, tvCountdownReceive, countdown, 1000) {
        public override fun formatTick(i: Int): String {
            var s = ""
            val start = i.toLong()
            val times = TimeUtils.splitDuration(start)
            if (times.size >= 3) {
                s = "" + times[0] + ":" + times[1] + ":" + times[2]
                item.countdown = start * 1000
            }
            return "<span style=\"color:#FF4164\">$s</span>"
        }
    }
}
