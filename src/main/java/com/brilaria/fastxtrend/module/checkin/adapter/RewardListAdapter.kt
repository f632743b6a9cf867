/*
 * Shows reward rows, each with an icon that Glide loads from the entry's link, plus the entry's
 * name. updateRewards swaps the list contents and redraws all rows. onCreateItemViewHolder stores
 * the context that binding passes to Glide.
 */
package com.brilaria.fastxtrend.module.checkin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckInTaskModelTaskInfo
import com.brilaria.trade211.R

class RewardListAdapter : BaseRecyclerAdapter() {
    lateinit var context: Context
    /**
     * Public and mutable; editing it directly needs a manual notify call, unlike updateRewards.
     */
    var rewards = ArrayList<UserCheckInTaskModelTaskInfo>()

    override fun getItem(position: Int): Any = position

    override fun getDataCount(): Int = rewards.size

    inner class RewardViewHolder(itemView: View) : BaseViewHolder(itemView)

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.optiontrade_item_chcekin_todayreward, parent, false)
        context = parent?.context!!
        return RewardViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reward = rewards[position]
        val iconView = holder.itemView.findViewById<ImageView>(R.id.img_reward_icon)
        val nameView = holder.itemView.findViewById<TextView>(R.id.text_reward_name)

        // The request is tied to the context captured at holder creation.
        Glide.with(context)
            .load(reward.link)
            .into(iconView)

        nameView.text = reward.name
    }

    fun updateRewards(rewardList: List<UserCheckInTaskModelTaskInfo>) {
        // Clearing first replaces rather than appends; the entries are copied into this adapter's
        // own list.
        rewards.clear()
        rewards.addAll(rewardList)
        notifyDataSetChanged()
    }
}
