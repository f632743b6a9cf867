/*
 * Renders a list of account levels as tabs. Rows flagged isSpacing show only the style tag. Other
 * rows show the level name, coloured by comparing the row's level with maxLevel from the
 * AccountLevelTab passed to setLevelTab. Levels up to maxLevel get gold text and lines; the level
 * equal to maxLevel also gets the check tag, with the bottom line in place of the normal line.
 * Higher levels are grey with transparent lines. Binding a checked row calls the
 * LevelClickCallback, and tapping any row goes to the ItemClickListener, so setLevelTab and
 * setCallBack must run before rows are bound.
 */
package com.brilaria.fastxtrend.module.accountlevel.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brilaria.fastxtrend.module.accountlevel.entity.AccountLevelTab
import com.brilaria.fastxtrend.module.accountlevel.entity.LevelInfo
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.view.rv.BaseListAdapter
import com.brilaria.fastxtrend.view.rv.BaseViewHolder
import com.brilaria.fastxtrend.view.rv.ItemClickListener
import com.brilaria.trade211.R

class AccountLevelTabAdapter(list: MutableList<LevelInfo>) :
    BaseListAdapter<LevelInfo, BaseViewHolder>(list) {
    var items = list
    /**
     * Set only through setLevelTab; binding any non-spacing row reads it, so it must be set before
     * the list is shown.
     */
    private lateinit var levelTabObj: AccountLevelTab

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.adapter_account_level_tab
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, data: LevelInfo) {
        val rlt_level_text = holder.findView<RelativeLayout>(R.id.rlt_level_text)
        val flt_style_tag = holder.findView<FrameLayout>(R.id.flt_style_tag)
        val iv_checked_tag = holder.findView<ImageView>(R.id.iv_checked_tag)
        val tv_level_text = holder.findView<TextView>(R.id.tv_level_text)
        val view_line = holder.findView<View>(R.id.view_line)
        val view_bottom_line = holder.findView<View>(R.id.view_bottom_line)

        if (data.isSpacing) {
            rlt_level_text.visibility = View.GONE
            flt_style_tag.visibility = View.VISIBLE
            iv_checked_tag.visibility = View.GONE
            view_line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFD35F))
            view_bottom_line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFD35F))
        } else {
            rlt_level_text.visibility = View.VISIBLE
            flt_style_tag.visibility = View.VISIBLE
            iv_checked_tag.visibility = View.GONE
            tv_level_text.text = StringUtils.nullToEmpty(data.levelName)
            // Example with maxLevel 3 and levels 1 to 5: levels 1, 2 and 3 take gold text and
            // lines, level 3 also shows the check tag, and levels 4 and 5 stay grey with
            // transparent lines.
            if (data.level <= levelTabObj.maxLevel) {
                tv_level_text.setTextColor(ContextCompat.getColor(context, R.color.color_FFD35F))
                view_line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFD35F))
                view_bottom_line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFD35F))
                if (data.level == levelTabObj.maxLevel) {
                    iv_checked_tag.visibility = View.VISIBLE
                }
            } else {
                tv_level_text.setTextColor(ContextCompat.getColor(context, R.color.color_96989E))
                view_line.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                view_bottom_line.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            }

            // A checked row gets a dark background; its text stays gold when the level is reached,
            // and otherwise turns white instead of grey.
            if (data.isCheck) {
                tv_level_text.setBackgroundColor(ContextCompat.getColor(context, R.color.color_2D2F35))
                if (data.level <= levelTabObj.maxLevel) {
                    tv_level_text.setTextColor(ContextCompat.getColor(context, R.color.color_FFD35F))
                } else {
                    tv_level_text.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                }

                // Runs on every bind of a checked row, so a rebind reports the same selection
                // again; the lateinit callBack must already be set by then.
                callBack.onLevelSelected(holder.layoutPosition, data)
            } else {
                tv_level_text.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            }
        }

        holder.itemView.setOnClickListener { v ->
            dispatchItemClick(
                holder,
                data,
                v
            )
        }

        // Spacing rows short-circuit here, so they never read levelTabObj; only the row at
        // maxLevel swaps the normal line for the bottom line.
        if (data.isSpacing || data.level != levelTabObj.maxLevel) {
            view_line.visibility = View.VISIBLE
            view_bottom_line.visibility = View.GONE
        } else {
            //最后一个下划线
            view_line.visibility = View.GONE
            view_bottom_line.visibility = View.VISIBLE
        }
    }

    /**
     * Reports the holder's current layout position rather than the position at bind time; with no
     * listener set, a tap does nothing.
     */
    private fun dispatchItemClick(holder: BaseViewHolder, data: LevelInfo, view: View) {
        if (null != itemClickListener) {
            itemClickListener!!.onItemClick(holder, holder.layoutPosition, data)
        }
    }

    private var itemClickListener: ItemClickListener<BaseViewHolder>? = null

    fun setTabClickListener(itemClickListener: ItemClickListener<BaseViewHolder>?) {
        this.itemClickListener = itemClickListener
    }

    fun setLevelTab(levelTabObj: AccountLevelTab){
        this.levelTabObj = levelTabObj
    }

    private lateinit var callBack: LevelClickCallback

    fun setCallBack(callBack: LevelClickCallback) {
        this.callBack = callBack
    }

    interface LevelClickCallback {
        fun onLevelSelected(position: Int, data: LevelInfo)
    }
}
