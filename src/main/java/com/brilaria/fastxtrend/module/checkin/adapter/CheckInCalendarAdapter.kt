/*
 * Draws totalDays numbered check-in cells whose icon, label colour and connector come from each
 * cell's position and two counts. onCreateItemViewHolder stores the context that onBindViewHolder
 * uses for strings and colours. updateSignState sets both counts and redraws every cell.
 */
package com.brilaria.fastxtrend.module.checkin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter
import com.brilaria.trade211.R

class CheckInCalendarAdapter : BaseRecyclerAdapter() {
    lateinit var context: Context
    var totalDays: Int = 10
    private var signedDays: Int = 0
    private var checkedCount: Int = 0

    override fun getItem(position: Int): Any = position

    override fun getDataCount(): Int = totalDays

    inner class CalendarViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.optiontrade_item_chcekin_calendar, parent, false)
        /**
         * Must be set before any bind, since onBindViewHolder reads it for strings and colours.
         */
        context = parent?.context!!
        return CalendarViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imgCheckin = holder.itemView.findViewById<ImageView>(R.id.img_checkin_day_status)
        val textDayName = holder.itemView.findViewById<TextView>(R.id.text_checkin_day_name)
        val viewConnect = holder.itemView.findViewById<View>(R.id.view_connect)

        // Defaults are reset first because holders are recycled; otherwise a cell would keep the
        // last icon, colour or connector state.
        imgCheckin.setImageResource(R.mipmap.optiontrade_no_checkin_normal)
        textDayName.text = context.getString(R.string.s5_2, "${position + 1}")
        viewConnect.visibility = View.VISIBLE
        // Only the final cell drops its connector: with 10 days, position 9 gives 10 >= 10.
        if (position + 1 >= totalDays) {
            viewConnect.visibility = View.GONE
        }
        textDayName.setTextColor(context.resources.getColor(R.color.color_A7ACBA))

        // Days 5 and 10 use the special icons
        if (position + 1 == 5 || position + 1 == 10) {
            imgCheckin.setImageResource(R.mipmap.optiontrade_no_checkin_special)
        }

        // Runs after the special-day check so checked icons win; with checkedCount 5, positions
        // 0-4 are checked and position 4 gets the day-5 icon.
        if (position < checkedCount) {
            imgCheckin.setImageResource(R.mipmap.optiontrade_checked_special)
            if (position + 1 == 5 || position + 1 == 10) {
                imgCheckin.setImageResource(R.mipmap.optiontrade_checked_special_5)
            }
        }

        // Label colour follows signedDays independently of checkedCount; signedDays 3 colours days
        // 1-3.
        if (position + 1 <= signedDays) {
            textDayName.setTextColor(context.resources.getColor(R.color.color_527dff))
        }
    }

    fun updateSignState(signedDays: Int, checkedCount: Int) {
        this.signedDays = signedDays
        this.checkedCount = checkedCount
        notifyDataSetChanged()
    }
}
