/*
 * Builds and shows a centered, non-cancelable dialog where the user picks how many hours before an
 * order's end a calendar reminder should fire. The four fixed options (one to four hours) are
 * built once into items. show computes 21:00 UTC on the end time's UTC day and keeps only the
 * options that still fit before that moment, using filterLabels. It loads those labels into a
 * wheel whose scroll listener records the position in selectedIndex. Confirming runs the filter
 * again against the current time and passes the matching item and the dialog to the listener.
 */
package com.brilaria.fastxtrend.module.vipcard.utils

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.annotation.RequiresApi
import com.brilaria.fastxtrend.module.vipcard.entity.CalendarEvent
import com.brilaria.fastxtrend.module.vipcard.entity.CalendarEventGroup
import com.brilaria.fastxtrend.module.vipcard.entity.CardOrder
import com.brilaria.fastxtrend.tools.DialogToastUtils
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.WindowUtils
import com.brilaria.fastxtrend.view.picker.wheelPicker.widget.WheelView
import com.brilaria.trade211.R
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import logging.Logger
/**
 * 日历提醒时间选择弹窗
 */
class CalendarRemindersDialog constructor(context: Context) {
    val tag = "CalendarRemindersDialog"

    var context = context

    /**
     * The options have ids 0 to 3, equal to their positions, and spans rising from one to four
     * hours. Because of that order, every list filterLabels returns is a prefix of items, so a
     * wheel position is also a valid index into items.
     */
    var items = createDefaultItems(context)

    /**
     * Holds the wheel position last reported by the scroll listener and starts at 0. It lives on
     * this object, not on the dialog, so it carries over from one show call into the next.
     */
    var selectedIndex = 0

    /**
     * Looks up the option by id and falls back to the first (one-hour) option when no id matches,
     * so it never returns null.
     */
    fun findItemById(id: Int): CalendarEventGroup {
        val temp = items.find { it.id == id }
        return temp ?: items[0]
    }

    /**
     * Keeps the label of each option whose span fits within near - now. Example: with 2.5 hours
     * left the difference is 9,000,000 ms, so the 1-hour (3,600,000) and 2-hour (7,200,000) labels
     * pass and the 3- and 4-hour ones fail. If near has already passed, the difference is negative
     * and the list is empty.
     */
    fun filterLabels(now: Long, near: Long): ArrayList<String> {
        val list: ArrayList<String> = ArrayList()
        val filval = near - now
        Logger.info(tag, "日历  公布和当前时间差值：$filval   === $now : $near")

        for (alarm in items) {
            if (filval >= alarm.millis) {
                list.add(alarm.label)
            }
        }

        return list
    }

    /**
     * Supplies the layout holding btn_submit, btn_cancel and wv_time, which show looks up by id.
     */
    private class ReminderDialog(context: Context?) : ReminderBaseDialog(context) {
        //  弹窗布局
        override fun getLayoutId(): Int = R.layout.dialog_calendar_reminder

        override fun onInit() {
        }
    }

    /**
     * Each label is the s6_215 format string filled with the hour count, and each option takes its
     * reminder id from CalendarEvent.
     */
    fun createDefaultItems(con: Context): List<CalendarEventGroup> {
        val eventId = CalendarEvent
        //默认提醒第一个
        val list = ArrayList<CalendarEventGroup>()
        list.add(
            CalendarEventGroup(
                0,
                String.format(con.resources.getString(R.string.s6_215), "1"),
                3600000,
                eventId.oneHourReminderId(),
                60
            )
        )
        list.add(
            CalendarEventGroup(
                1,
                String.format(con.resources.getString(R.string.s6_215), "2"),
                3600000 * 2L,
                eventId.twoHourReminderId(),
                120
            )
        )
        list.add(
            CalendarEventGroup(
                2,
                String.format(con.resources.getString(R.string.s6_215), "3"),
                3600000 * 3L,
                eventId.threeHourReminderId(),
                180
            )
        )
        list.add(
            CalendarEventGroup(
                3,
                String.format(con.resources.getString(R.string.s6_215), "4"),
                3600000 * 4L,
                eventId.fourHourReminderId(),
                240
            )
        )
        return list
    }

    /**
     * Returns the first item whatever ids are passed in; show uses its id as the wheel's starting
     * position.
     */
    fun findDefaultItem(preferredEventId: Int, defaultEventId: Int): CalendarEventGroup {
        return items[0]
    }

    /**
     * toUtcNinePmMillis keeps the UTC calendar day of the input and sets the time of day to
     * 21:00:00.000, so the result can come before the input. For example, 23:30 UTC moves 2.5
     * hours back and 05:00 UTC moves 16 hours forward. The detour through the system zone does not
     * move the instant, so the device's zone never changes which day is chosen.
     */
    companion object {
        /**
         * 计算公式：UTC 21:00 = UTC 00:00 + 3600000 *  21
         * 1. 使用 systemTime 将传入的毫秒时间戳转换为当前系统时区的时间。
         * 2. 将 systemTime 转换为 UTC 时区的时间。
         * 3. 设置时间为每天的 21:00。
         * 4. 返回调整后时间的毫秒数。
         *
         * @param systemTimeMillis 传入的系统时区的毫秒时间戳。
         * @return 对应的 UTC 21:00 时间的毫秒时间戳。
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun toUtcNinePmMillis(systemTimeMillis: Long): Long {
            // 使用 systemTime 将传入时间转为系统时区时间
            val systemTime = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(systemTimeMillis),
                ZoneId.systemDefault() // 将时间戳转换为系统时区时间
            )
            // 将时间转换为 UTC 时区
            val utcTime = systemTime.withZoneSameInstant(ZoneId.of("UTC"))

            // 设置时间为每天的 21:00（UTC 21:00）
            val ninePmUtc = utcTime
                .withHour(21)
                .withMinute(0)
                .withSecond(0)
                .withNano(0)

            // 返回调整后时间的毫秒数
            return ninePmUtc.toInstant().toEpochMilli()
        }
    }

    /**
     * 显示日历尊享时间
     * @param data 卡片订单数据
     * @param listener 回调监听
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public fun show(
        data: CardOrder,
        listener: ReminderSelectionListener?
    ) {
        val ctx:Context = context

        val dialog = ReminderDialog(ctx)
        val window = dialog.window
        window?.setGravity(Gravity.CENTER)


        DialogToastUtils.setWindowWidth(window, R.dimen.margin_400dp)
        window!!.setWindowAnimations(R.style.dialog_trade)
        // Back presses and outside taps cannot close the dialog. Confirming does not dismiss it
        // either, so only the cancel button or the listener can.
        dialog.setCancelable(false)

        val btnSubmit = dialog.findViewById<View>(R.id.btn_submit)
        val btnCancel = dialog.findViewById<View>(R.id.btn_cancel)
        val wheelView = dialog.findViewById<WheelView>(R.id.wv_time)

        btnSubmit.setOnClickListener {
            EventTracker.track(ctx, "calendar_date_confirm")
            // The labels are computed again at click time rather than taken from when the wheel
            // was filled, so an option that has stopped fitting since the dialog opened is
            // refused.
            val shownLabels = filterLabels(System.currentTimeMillis(), toUtcNinePmMillis(data.getEndTime()))
            // A position past the end, including any click when no option fits, returns without
            // calling the listener and leaves the dialog open.
            if (selectedIndex >= shownLabels.size) {
                return@setOnClickListener
            }
            val selectedItem = items[selectedIndex]
            listener?.onConfirmed(selectedItem, dialog)
        }
        btnCancel.setOnClickListener {
            EventTracker.track(ctx, "calendar_date_cancel")
            dialog.dismiss()
        }


        wheelView.setTextSize(20)
        wheelView.setTextSizeNormal(16)
        wheelView.setViewHeightDefault(ctx.resources.getDimensionPixelSize(R.dimen.margin_50dp))
        wheelView.setTextColor(
            ctx.resources.getColor(R.color.white),
            ctx.resources.getColor(R.color.white)
        )
        wheelView.setLineVisible(true)
        wheelView.setLineColor(ctx.resources.getColor(R.color.color_33426C))
        wheelView.setFullWidth(true)
        wheelView.setOffset(1)
        wheelView.setCycleDisable(false)

        //比较现在时间和结束时间
        val currentTimeMillis = System.currentTimeMillis()
        // Despite its name, this value is 21:00 UTC on the end time's UTC day, the deadline every
        // reminder span is measured against.
        val startTimeMillis = toUtcNinePmMillis(data.getEndTime())
        val filterLabels = filterLabels(currentTimeMillis, startTimeMillis)

        val eventId = CalendarEvent
        val selectedItem = findDefaultItem(eventId.defaultReminderId(), eventId.defaultReminderId())

        // The wheel opens on position 0, the one-hour option, which appears only if at least an
        // hour remains.
        wheelView.setItems(filterLabels, selectedItem.id)
        wheelView.setOnWheelListener { isUserScroll, id, item ->
            Logger.info(
                tag,
                "滚动数据：index:" + id + "  time" + item + "   "
            )
            // Negative positions are ignored and leave the previous selection in place.
            if (id >= 0) {
                selectedIndex = id
                val selectedItem = findItemById(id).millis
            }
        }

        EventTracker.track(ctx, "calendar_date_show")
        WindowUtils.beforeShow(dialog.window)
        dialog.show()
        WindowUtils.afterShow(dialog.window)
        WindowUtils.afterShow(dialog.window)
    }

    /**
     * show calls only onConfirmed, passing the dialog so the receiver decides when to dismiss it.
     */
    interface ReminderSelectionListener {
        fun onItemSelected(item: CalendarEventGroup)

        fun onItemCancelled(item: CalendarEventGroup)

        fun onConfirmed(item: CalendarEventGroup, dialog: Dialog)
    }
}
