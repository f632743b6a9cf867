/*
 * Binds one privilege row per level description, showing its icon through Glide, its name, its
 * value, a status badge and an optional next-level note.
 */
package com.brilaria.fastxtrend.module.accountlevel.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brilaria.fastxtrend.module.accountlevel.entity.LevelInfo
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.view.rv.BaseListAdapter
import com.brilaria.fastxtrend.view.rv.BaseViewHolder
import com.brilaria.trade211.R

class LevelPrivilegeAdapter(list: MutableList<LevelInfo.LevelDesc>): BaseListAdapter<LevelInfo.LevelDesc, BaseViewHolder>(list) {
    var items = list
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.adapter_level_privileage
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, data: LevelInfo.LevelDesc) {
        val iv_level_icon = holder.findView<ImageView>(R.id.iv_level_icon)
        val tv_level_title = holder.findView<TextView>(R.id.tv_level_title)
        val tv_level_text = holder.findView<TextView>(R.id.tv_level_text)
        val iv_level_icon_status = holder.findView<ImageView>(R.id.iv_level_icon_status)
        val tv_level_desc = holder.findView<TextView>(R.id.tv_level_desc)

        // With no icon string, Glide is not called and the image view is left as it is.
        if (StringUtils.isNotEmpty(data.icon)) {
            Glide.with(context).load(data.icon).into(iv_level_icon)
        }
        tv_level_title.text = StringUtils.nullToEmpty(data.name)
        tv_level_text.text = StringUtils.nullToEmpty(data.value)

        // Hidden by default, then shown only for status "1" with the new badge or "2" with the
        // rise badge; any other value, null included, keeps it hidden.
        iv_level_icon_status.visibility = View.GONE
        if ("1" == data.status) {
            iv_level_icon_status.visibility = View.VISIBLE
            iv_level_icon_status.setBackgroundResource(R.mipmap.icon_level_status_new_24_16)
        } else if ("2" == data.status) {
            iv_level_icon_status.visibility = View.VISIBLE
            iv_level_icon_status.setBackgroundResource(R.mipmap.icon_level_status_rise_24_16)
        }

        // The note row is hidden whenever StringUtils.isNotEmpty rejects nextNew, so its space
        // collapses.
        if (StringUtils.isNotEmpty(data.nextNew)) {
            tv_level_desc.visibility = View.VISIBLE
            tv_level_desc.text = data.nextNew
        }else{
            tv_level_desc.visibility = View.GONE
        }

    }
}
