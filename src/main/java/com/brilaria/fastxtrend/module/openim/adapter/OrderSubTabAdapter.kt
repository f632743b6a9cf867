/*
 * Shows selectable OrderTypeObj tag chips and reports clicks through OnSelectListener. The one
 * viewType given to the adapter applies to every row: it picks the chip layout and decides how a
 * click changes the selection. A click updates the items' isDefault, rewrites selectedItems, calls
 * the listener and then redraws the whole list, so each chip's selected state is read again from
 * defaultFlag.
 */
package com.brilaria.fastxtrend.module.openim.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilaria.fastxtrend.module.openim.entity.OrderTypeObj
import com.brilaria.fastxtrend.view.rv.BaseViewHolder
import com.brilaria.trade211.R
import logging.Logger
/**
 * 子标签适配器
 */
class OrderSubTabAdapter<T : OrderTypeObj> (var items: List<T>?,var viewType:Int = 0) : RecyclerView.Adapter<BaseViewHolder>(){
    val tag = OrderSubTabAdapter::class.java.simpleName
    /**
     * This same list object is handed to the listener on every click, so later clicks change the
     * list the listener already holds.
     */
    var selectedItems: MutableList<OrderTypeObj> = ArrayList()
    var selectedPosition = 0
    companion object {
        /**
         * 单选
         */
        const val TYPE_SINGLE:Int = 0
        /**
         * 多选
         */
        const val TYPE_MULTIPLE:Int = 1
        /**
         * 单选
         */
        const val MODE_SINGLE:Int = 0
        /**
         * 多选
         */
        const val MODE_MULTIPLE:Int = 1
    }
    var listener : OnSelectListener? = null
    interface OnSelectListener{
        fun onSelected(position: Int,selected:MutableList<OrderTypeObj>, obj: OrderTypeObj)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemsAndViewType(list: MutableList<T>?,viewType: Int) {
        this.items = list
        this.viewType=viewType
        // The selection is rebuilt from scratch, and only items whose defaultFlag is 1 start
        // selected. For example, flags [0,1,1] select the second and third items.
        selectedItems.clear()
        list?.forEach { item ->
            if (item.defaultFlag == 1){
                selectedItems.add(item)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * selectedItems is left unchanged here, so it can still hold items from the previous list.
     */
    fun refreshItems(list: List<T>?) {
        this.items = list
        notifyDataSetChanged()
    }

    /**
     * Resets isDefault on every item but leaves selectedItems alone, so callers clear that list
     * themselves.
     */
    fun clearSelection() {
        items?.forEach { item ->
            item.isDefault = 0
        }
    }

    // 清除其他非单选模式的项
    fun clearUnselectedItems() {
        items?.forEach { item ->
            if (!item.isSingleChoiceMode()) {
                item.isDefault = 0
                selectedItems.remove(item)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items?.get(position)
        Logger.info(tag,"列表标签  111："+item+"   itemType："+holder.itemViewType)
        if (item != null) {
            val tv = holder.findView<TextView>(R.id.tv_trans_type)
            tv.text = item.description
            tv.isSelected = item.defaultFlag==1
            holder.itemView.setOnClickListener {
                selectedPosition = position
                Logger.debug(tag,"列表标签  点击："+item.defaultFlag+"  holder.itemViewType:"+holder.itemViewType)
                // With TYPE_SINGLE the clicked item replaces the whole selection, so selectedItems
                // holds exactly one entry when the listener runs.
                if (holder.itemViewType == TYPE_SINGLE) {
                    // 单选模式
                    clearSelection()
                    item.isDefault =if(item.defaultFlag == 1) 0 else 1
                    selectedItems.clear()
                    selectedItems.add(item)
                    listener?.onSelected(position, selectedItems,item)
                }  else {
                    // In the other view type, when isSingleChoiceMode() is true the code first
                    // clears isDefault on every item where it returns false and removes those
                    // items from selectedItems. The clicked item is then added or removed
                    // according to its defaultFlag after the toggle.
                    if (item.isSingleChoiceMode()) {
                        // 多选项切换
                        clearUnselectedItems()
                        item.isDefault =if(item.defaultFlag == 1) 0 else 1
                        if (item.defaultFlag == 1) {
                            selectedItems.add(item)
                        } else {
                            selectedItems.remove(item)
                        }
                        listener?.onSelected(position, selectedItems,item)
                    } else {
                        // 非多选模式单选切换
                        clearSelection()
                        // When isSingleChoiceMode() is false, the clicked item replaces the whole
                        // selection, the same as with TYPE_SINGLE.
                        item.isDefault =if(item.defaultFlag == 1) 0 else 1
                        selectedItems.clear()
                        selectedItems.add(item)
                        listener?.onSelected(position, selectedItems,item)
                    }
                }
                // The whole list is redrawn because clearing can change chips other than the
                // clicked one.
                notifyDataSetChanged()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        Logger.info(tag,"列表标签  00："+viewType)
        // viewType 0 (TYPE_SINGLE) uses the single chip layout, and any other value uses the
        // multiple layout.
        return if (viewType == 0) {
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_consult_sub_tab_item_single, parent, false))
        }else{
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.order_consult_sub_tab_item_multiple, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
       return viewType
    }
}
