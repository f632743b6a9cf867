/*
 * Shows card records that have not been bought as tiles in a RecyclerView, styled by card type,
 * each with a formatted date and an amount prefixed with the currency symbol. Sizing follows the
 * same scheme as the repeat-card list, with a factor of 0.144 of the list width. Each new holder
 * posts a sizing task on the RecyclerView given to setRecyclerView. The result is cached by layout
 * position in a map shared by all instances and reapplied on every bind.
 */
package com.brilaria.fastxtrend.module.vipcard.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brilaria.fastxtrend.app.AppConfig
import com.brilaria.fastxtrend.module.vipcard.entity.CardItemSize
import com.brilaria.fastxtrend.module.vipcard.entity.CardPackage
import com.brilaria.fastxtrend.tools.NumberUtils
import com.brilaria.fastxtrend.tools.NumberUtils2
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.tools.TimeUtils
import com.brilaria.fastxtrend.view.rv.BaseListAdapter
import com.brilaria.fastxtrend.view.rv.BaseViewHolder
import com.brilaria.trade211.R

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap

class UnBuyCardAdapter(private val activity: Activity, data: List<CardPackage.CardRecord>) :
    BaseListAdapter<CardPackage.CardRecord, BaseViewHolder>(data) {
    private var cardType: Int? = null
    private var recyclerView3: RecyclerView? = null
    private val currencySymbol: String = AppConfig.getInstance().getCurrencySymbol()

    fun setCardType(cardType: Int?): UnBuyCardAdapter {
        this.cardType = cardType
        return this
    }

    /**
     * Accepts null. With no RecyclerView set, onCreateViewHolder queues no sizing, and tiles keep
     * their layout size unless a cached size exists.
     */
    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView3 = recyclerView
    }

    /**
     * Edits the view's current layout params, which must exist, and reassigns them so the new size
     * takes effect on the next layout.
     */
    fun setViewSize(view: View, width: Int, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, data: CardPackage.CardRecord) {
        val tvDate = holder.findView<TextView>(R.id.tv_date)
        val tvAmount = holder.findView<TextView>(R.id.tv_amount)
        val unBuyLayout = holder.findView<RelativeLayout>(R.id.rlt_un_buy)
        // Type 2 gets the monthly background, and types 1 and 11 the weekly one. A null or any
        // other type sets nothing, leaving whatever the layout or an earlier bind of this view
        // applied.
        when(cardType){
            2 ->{
                unBuyLayout.setBackground(ContextCompat.getDrawable(activity, R.mipmap.bg_monthly_un_buy_70_59))
                tvDate.setTextColor(ContextCompat.getColor(activity, R.color.color_D6F9FB))
                tvAmount.setTextColor(ContextCompat.getColor(activity, R.color.color_D6F9FB))}
            1 , 11 ->{
                unBuyLayout.setBackground(ContextCompat.getDrawable(activity, R.mipmap.bg_week_un_buy_70_59))
                tvDate.setTextColor(ContextCompat.getColor(activity, R.color.color_FBD2B7))
                tvAmount.setTextColor(ContextCompat.getColor(activity, R.color.color_FBD2B7))
            }
        }
        tvDate.setText(TimeUtils.formatDate(activity, NumberUtils2.parseLong(data.useDate, 0L)))
        // The amount goes through nullToEmpty before trailing zeros are stripped.
        tvAmount.setText("$currencySymbol${(NumberUtils.stripTrailingZeros(StringUtils.nullToEmpty(data.amount)))}")
        // A size cached by an earlier sizing pass at this position is applied at once; otherwise
        // the root is left unchanged.
        val itemSize: CardItemSize? = itemSizes[holder.layoutPosition]
        itemSize?.let {
            val rootLayout = holder.findView<RelativeLayout>(R.id.rlt_root_view_item)
            setViewSize(rootLayout, it.itemWidth, it.itemHeight)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: BaseViewHolder = super.onCreateViewHolder(parent, viewType)
        recyclerView3?.let {
            // Runs after the RecyclerView's pending layout, when its width is known.
            it.post {
                applyItemSize(holder, it, this)
            }
        }
        return holder
    }

    companion object {

        /**
         * One map for the whole class, shared by every UnBuyCardAdapter and separate from
         * RepeatCardAdapter's map.
         */
        private val itemSizes = hashMapOf<Int, CardItemSize>()
        fun getItemSizes(): HashMap<Int, CardItemSize> {
            return itemSizes
        }


        // Sizes the item from the list width and caches the size by position
        private fun applyItemSize(
            holder: BaseViewHolder,
            recyclerView: RecyclerView,
            adapter: UnBuyCardAdapter
        ) {
            val rootLayout = holder.findView<RelativeLayout>(R.id.rlt_root_view_item)
            // For a 1080 px list: 1080 × 0.144 = 155.52, truncated by toInt to 155. The height is
            // 155 × 0.84 = 130.2, truncated to 130.
            val newWidth = BigDecimal(recyclerView.width)
                .multiply(BigDecimal(0.144))
                .setScale(6, RoundingMode.HALF_UP)
                .toInt()
            val newHeight = BigDecimal(newWidth).multiply(BigDecimal(0.84))
                .setScale(6, RoundingMode.HALF_UP)
                .toInt()
            adapter.setViewSize(rootLayout, newWidth, newHeight)
            CardItemSize().apply {
                this.itemWidth = newWidth
                this.itemHeight = newHeight
            }.also {
                itemSizes.put(holder.layoutPosition, it)
            }
        }
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.adapter_vip_card_mall_content_un_buy
    }
}
