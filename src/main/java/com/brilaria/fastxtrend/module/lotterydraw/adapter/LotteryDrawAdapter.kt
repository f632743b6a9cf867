/*
 * Shows a grid of icon-and-label items in a RecyclerView, binding each adapter position to an item
 * through positionMap so the on-screen order can differ from the list order. A selection index,
 * kept in item-list terms, drives a highlight view and the label colour. setSelectedIndex
 * translates that index back to positions so it refreshes only the affected rows. The item layout
 * is picked when a holder is created, based on viewWidth, which updateViewWidth sets before
 * forcing a full rebind.
 */
package com.brilaria.fastxtrend.module.lotterydraw.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.common.lib.tint.TintImageView
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter
import com.brilaria.trade211.R

import s2.IconTextModel

class LotteryDrawAdapter(
    imgList: ArrayList<IconTextModel>,
    var lotteryItemClickListener: LotteryItemClickListener,
    columnCount: Int
): BaseRecyclerAdapter() {
    var items: ArrayList<IconTextModel> = imgList
    var columnCount: Int = columnCount
    var viewWidth: Int = 0
    private var selectedIndex: Int = -1 // 初始为-1表示无选中项
    var toggleView: TintImageView? = null
    var clickListener: View.OnClickListener? = null
    //创建一个映射关系，用于将position转换为如一致的顺序
    var positionMap: Map<Int, Int> = mapOf(
        0 to 0, 1 to 1, 2 to 2, 3 to 3,
        4 to 7, 5 to 6, 6 to 5, 7 to 4,
    )

    // 提供方法设置选中索引
    fun setSelectedIndex(index: Int) {
        // selectedIndex is an item-list index, so each refresh converts it to an adapter position
        // through findPositionByValue. For example, selecting item 5 refreshes position 6, because
        // positionMap maps 6 to 5.
        val old: Int = selectedIndex
        selectedIndex = index
        if (old != -1) {
            notifyItemChanged(findPositionByValue(old))
        } else {
            // With no earlier selection, every row is rebound, not just the newly selected one.
            notifyDataSetChanged()
        }
        notifyItemChanged(findPositionByValue(index))
    }
    // 添加方法设置视图宽度
    fun updateViewWidth(width: Int) {
        this.viewWidth = width
        notifyDataSetChanged()
    }

    fun setOnLotteryItemClick(lotteryItemClickListener: LotteryItemClickListener) {
        this.lotteryItemClickListener = lotteryItemClickListener
    }

    interface LotteryItemClickListener {
        fun onItemClick(toggleView: View?)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        var view: View = LayoutInflater.from(parent?.context).inflate(R.layout.item_lottery_draw, parent, false)
        // A width of 0 means none has been reported yet, so the default layout is kept. Otherwise,
        // widths above the margin_554dp dimension use item_lottery_draw1.
        if(viewWidth != 0){
            val margin_554dp: Int? = parent?.context?.resources?.getDimensionPixelOffset(R.dimen.margin_554dp)
            if(viewWidth > margin_554dp!!){
                view = LayoutInflater.from(parent?.context).inflate(R.layout.item_lottery_draw1, parent, false)
            }else{
                view = LayoutInflater.from(parent?.context).inflate(R.layout.item_lottery_draw, parent, false)
            }
        }
        return LotteryDrawViewHolder(view)
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getDataCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LotteryDrawViewHolder) {
            holder.imageView.setVisibility(View.VISIBLE)
            holder.nameView.setVisibility(View.VISIBLE)
            holder.buttonView.setVisibility(View.GONE)
            // Position and selection are compared in item-list terms: position 4 maps to item 7,
            // so it shows as selected when selectedIndex is 7.
            val selectionItem = positionMap[position]
            holder.selectedView.visibility =
                if (selectedIndex != -1 && selectionItem != null && selectedIndex == selectionItem) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            //设置字体颜色
            val index = positionMap[position]
            if(selectedIndex != -1 && index != null && selectedIndex == index){
                holder.nameView.setTextColor(holder.nameView.resources.getColor(R.color.color_FFFFFF))
            }else {
                holder.nameView.setTextColor(holder.nameView.getResources().getColor(R.color.color_12192E))
            }
            // The forced unwrap means only positions with a positionMap entry, 0 through 7, can be
            // bound, and the mapped index must also lie within items.
            Glide.with(holder.imageView).load(items[positionMap[position]!!].icon).into(holder.imageView)
            val item = items[positionMap[position]!!]
            holder.nameView.text = item.text
        }
    }

    class LotteryDrawViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById<ImageView>(R.id.iv_lottery)!!
        var nameView: TextView = itemView.findViewById<TextView>(R.id.tv_lottery_name)!!
        var buttonView: TextView = itemView.findViewById<TextView>(R.id.tv_lottery_button)!!
        var selectedView: View = itemView.findViewById<View>(R.id.view_selected)!!
    }
    // 释放方法
    fun releaseResources() {
    }
    /**
     * Only affects toggleView, which is null until assigned from outside; while it is null, this
     * does nothing.
     */
    fun setToggleEnabled(enabled: Boolean) {
        toggleView?.apply {
            isEnabled = enabled
            isClickable = enabled
        }
    }
    /**
     * Does a reverse lookup through positionMap and returns -1 when no position maps to the value.
     */
    private fun findPositionByValue(value: Int): Int {
        for ((k, v) in positionMap) {
            if (v == value) return k
        }
        return -1
    }
}
