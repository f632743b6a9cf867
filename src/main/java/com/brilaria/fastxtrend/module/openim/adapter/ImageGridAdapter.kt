/*
 * Supplies cell counts and reusable views for a grid of image paths, with one extra slot for an
 * add button unless hideAddButton is set.
 */
package com.brilaria.fastxtrend.module.openim.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.jjshome.mobile.datastatistics.d_2
import com.brilaria.trade211.R

class ImageGridAdapter(
    val list: ArrayList<String>,
    val btnPickImg: View,
    val hideAddButton: Boolean
) : BaseAdapter() {
    var callback: Handler.Callback? = null
    private val maxCount = 3
    override fun getCount(): Int {
        // The add-button slot is counted first and the total is then capped at maxCount. Two
        // images plus the button give 3, and three images plus the button give 4, which is capped
        // to 3.
        val count = if (hideAddButton) list.size else list.size + 1
        return if (count > maxCount) maxCount else count
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val context = parent!!.context
        // A recycled view is returned unchanged, and a new one is inflated only when there is none
        // to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_trade_breed, parent, false)
        }

        return convertView!!
    }

    private inner class PositionClickListener(var position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            d_2.i(v)
            when (v.id) {

            }
        }
    }
}
