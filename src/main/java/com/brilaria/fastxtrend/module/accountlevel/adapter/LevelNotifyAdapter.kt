/*
 * Shows level notice entries that fade in one by one. An entry flagged isConfirm shows only a
 * confirm area; other entries show a title and text, with an optional text colour. Tapping the
 * confirm text passes the entry's data to the Handler.Callback from setCallback, carried in a
 * Message's obj field.
 */
package com.brilaria.fastxtrend.module.accountlevel.adapter

import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.module.accountlevel.entity.LevelNotice
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.tools.ThreadUtils
import com.brilaria.fastxtrend.view.rv.BaseListAdapter
import com.brilaria.fastxtrend.view.rv.BaseViewHolder
import com.brilaria.trade211.R

class LevelNotifyAdapter(descList: MutableList<LevelNotice.LevelDescModel>) :
    BaseListAdapter<LevelNotice.LevelDescModel, BaseViewHolder>(descList) {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.adapter_level_notify_item
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, data: LevelNotice.LevelDescModel) {
        val tv_item_title = holder.findView<TextView>(R.id.tv_item_title)
        val tv_item_text = holder.findView<TextView>(R.id.tv_item_text)
        val rlt_content = holder.findView<RelativeLayout>(R.id.rlt_content)
        val rlt_confirm = holder.findView<RelativeLayout>(R.id.rlt_confirm)
        val tv_confirm = holder.findView<TextView>(R.id.tv_confirm)
        if (data.isConfirm) {
            rlt_content.visibility = View.GONE
            rlt_confirm.visibility = View.VISIBLE
        } else {
            rlt_content.visibility = View.VISIBLE
            rlt_confirm.visibility = View.GONE
            tv_item_title.text = StringUtils.nullToEmpty(data.name)
            tv_item_text.text = StringUtils.nullToEmpty(data.text)
            // The colour string goes to Color.parseColor, which throws IllegalArgumentException
            // for a string it cannot parse; an empty or null colour leaves the view's current text
            // colour in place.
            if (!TextUtils.isEmpty(data.color)) {
                tv_item_text.setTextColor(Color.parseColor(data.color))
            }
        }
        // The listener is set on every row, but the confirm text is only visible for confirm
        // entries; with no callback set, the tap is only tracked.
        tv_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                ClickTracker.trackViewClick(p0)
                if (null != callback) {
                    val msg : Message = Message.obtain()
                    msg.obj = data
                    callback?.handleMessage(msg)
                }
            }
        })
        // Items fade in one after another, 400 ms apart
        holder.itemView.visibility = View.INVISIBLE
        // The delay grows with the layout position at bind time: position 0 appears at once and
        // position 3 after 1200 ms, while the hidden row keeps its space in the meantime.
        val delay : Int = (holder.layoutPosition * 400)
        ThreadUtils.runOnUiThreadDelayed(Runnable { showWithAnimation(holder, this) }, delay.toLong())
    }

    private fun showWithAnimation(holder: BaseViewHolder, adapter: LevelNotifyAdapter) {
        val itemView = holder.itemView
        itemView.visibility = View.VISIBLE

        val animation = AnimationUtils.loadAnimation(
            adapter.context,
            R.anim.anim_alpha_show
        )
        // Clearing first stops any animation still running on a recycled view before the fade
        // starts again.
        itemView.clearAnimation()
        itemView.startAnimation(animation)
        holder.itemView.visibility = View.VISIBLE
    }

    private var callback: Handler.Callback? = null

    fun setCallback(callback: Handler.Callback?) {
        this.callback = callback
    }
}
