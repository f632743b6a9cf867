/*
 * Shows purchased card records as tiles in a RecyclerView. Each record's status decides whether
 * the row shows a pending-activation tile or a repurchasable tile, and the card type picks the
 * styling. Tile size comes from the list's width. Each new holder queues a task on the
 * RecyclerView that computes the width and height, applies them and stores them in a map. That map
 * is shared by every instance, keyed by layout position, and bindItem reuses its entries.
 * setRecyclerView must be called before holders are created, or no sizing is queued.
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
import com.brilaria.fastxtrend.tools.TimeUtils
import com.brilaria.fastxtrend.view.rv.BaseListAdapter
import com.brilaria.fastxtrend.view.rv.BaseViewHolder
import com.brilaria.trade211.R

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap

class RepeatCardAdapter(
    private val activity: Activity,
    data: List<CardPackage.CardRecord>
) :
    BaseListAdapter<CardPackage.CardRecord, BaseViewHolder>(data) {
    /**
     * Only the value 2 is checked; null or any other value gets the first styling branch in
     * bindItem.
     */
    private var cardType: Int? = null
    private var recyclerView2: RecyclerView? = null
    private var listener: VipCardMallContentAdapter.CardActionListener? = null
    /**
     * Read once when the adapter is built, so a later currency change only shows up in a newly
     * built adapter.
     */
    private val currencySymbol: String = AppConfig.getInstance().getCurrencySymbol()

    /**
     * Returns this so the setters can be chained onto the constructor.
     */
    fun setListener(listener: VipCardMallContentAdapter.CardActionListener?): RepeatCardAdapter {
        this.listener = listener
        return this
    }

    fun setCardType(cardType: Int?): RepeatCardAdapter {
        this.cardType = cardType
        return this
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView2 = recyclerView
    }

    /**
     * Changes the view's existing layout params in place, so the view must already have params;
     * assigning them back makes the view lay out again at the new size.
     */
    fun setViewSize(view: View, width: Int, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, data: CardPackage.CardRecord) {
        // UI
        val repeatCardLayout = holder.findView<RelativeLayout>(R.id.rlt_repeat_card)
        val waitCardLayout = holder.findView<RelativeLayout>(R.id.rlt_wait_card)
        val tvRepeatCardDate = holder.findView<TextView>(R.id.tv_repeat_card_date)
        val tvRepeatCardAmount = holder.findView<TextView>(R.id.tv_repeat_card_amount)
        val tvWaitCardDate = holder.findView<TextView>(R.id.tv_wait_card_date)
        val tvWaitCardAmount = holder.findView<TextView>(R.id.tv_wait_card_amount)
        val continueWelfareBt = holder.findView<TextView>(R.id.tv_continue_welfare)
        val rootLayout = holder.findView<RelativeLayout>(R.id.rlt_root_view_item)

        // Both tiles start hidden and both get the same date and amount, so a recycled holder
        // never keeps the previous row's tile. A status other than "0" or "2" leaves the row with
        // neither tile shown.
        repeatCardLayout.setVisibility(View.GONE)
        waitCardLayout.setVisibility(View.GONE)
        tvRepeatCardDate.setText(TimeUtils.formatDate(activity, NumberUtils2.parseLong(data.useDate, 0L)))
        tvWaitCardDate.setText(
            TimeUtils.formatDate(
                activity,
                NumberUtils2.parseLong(data.useDate, 0L)
            )
        )
        tvRepeatCardAmount.setText("${currencySymbol}${NumberUtils.stripTrailingZeros(data.amount)}")
        tvWaitCardAmount.setText("${currencySymbol}${NumberUtils.stripTrailingZeros(data.amount)}")
        if (data.status == "0") {//待激活
            waitCardLayout.setVisibility(View.VISIBLE)
            // A null card type also takes this branch, since null != 2.
            if (cardType != 2) {
                waitCardLayout.setBackground(ContextCompat.getDrawable(activity, R.mipmap.bg_week_un_buy_70_59))
                tvWaitCardDate.setTextColor(ContextCompat.getColor(activity, R.color.color_FBD2B7))
                tvWaitCardAmount.setTextColor(ContextCompat.getColor(activity, R.color.color_FBD2B7))
            } else {
                waitCardLayout.setBackground(ContextCompat.getDrawable(activity, R.mipmap.bg_week_un_month_buy_70_59))
                tvWaitCardDate.setTextColor(ContextCompat.getColor(activity, R.color.color_D6F9FB))
                tvWaitCardAmount.setTextColor(ContextCompat.getColor(activity, R.color.color_D6F9FB))
            }
        } else if (data.status ==  "2") {// 可复购
            repeatCardLayout.setVisibility(View.VISIBLE)
            if (cardType != 2) {
                repeatCardLayout.setBackground(ContextCompat.getDrawable(activity, R.mipmap.bg_card_repeat_70_59))
                tvRepeatCardDate.setTextColor(ContextCompat.getColor(activity, R.color.color_182039))
                tvRepeatCardAmount.setTextColor(ContextCompat.getColor(activity, R.color.color_182039))
                continueWelfareBt.setTextColor(ContextCompat.getColor(activity, R.color.color_182039))
            } else {
                repeatCardLayout.setBackground(ContextCompat.getDrawable(activity, R.mipmap.bg_card_repeat_70_59))
                tvRepeatCardDate.setTextColor(ContextCompat.getColor(activity, R.color.color_182039))
                tvRepeatCardAmount.setTextColor(ContextCompat.getColor(activity, R.color.color_182039))
                continueWelfareBt.setTextColor(ContextCompat.getColor(activity, R.color.color_182039))
            }
        }

        // Reuses a size that applyItemSize cached for this position, so a rebound holder is sized
        // at once; with no entry the root keeps its current size.
        val itemSize: CardItemSize? = itemSizes[holder.layoutPosition]
        itemSize?.let {
            setViewSize(rootLayout, it.itemWidth, it.itemHeight)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: BaseViewHolder = super.onCreateViewHolder(parent, viewType)
        // post defers the sizing until the RecyclerView has run its pending layout pass, so its
        // width is known by then.
        recyclerView2?.let {
            it.post {
                applyItemSize(holder, it, this)
            }
        }
        return holder
    }

    companion object {
        /**
         * Kept in the companion, so every RepeatCardAdapter reads and writes the same map; nothing
         * here removes entries.
         */
        private val itemSizes = hashMapOf<Int, CardItemSize>()

        /**
         * Returns the live map, not a copy, so callers see and can change the cache.
         */
        fun getItemSizes(): HashMap<Int, CardItemSize> {
            return itemSizes
        }

        // Sizes the item from the list width and caches the size by position
        private fun applyItemSize(
            holder: BaseViewHolder,
            recyclerView: RecyclerView,
            adapter: RepeatCardAdapter
        ) {
            val rootLayout = holder.findView<RelativeLayout>(R.id.rlt_root_view_item)
            // For a list 1080 px wide: 1080 × 0.1443 = 155.844, kept at six decimals, then toInt
            // drops the fraction, giving 155. The height is 155 × 0.84 = 130.2, giving 130.
            val newWidth = BigDecimal(recyclerView.width)
                .multiply(BigDecimal(0.1443))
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
                // Keyed by the holder's layout position at the moment the posted task runs, not at
                // creation.
                itemSizes.put(holder.layoutPosition, it)
            }
        }
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.adapter_vip_card_mall_content_repeat_buy
    }

}
