/*
 * Renders a list of card packages, laying out each row by the package's type string: "3", "1" or
 * "2". A row of any other type keeps only the reset defaults. Every bind first resets the recycled
 * holder, then fills status text, amounts prefixed with the currency symbol, a start~end date
 * range, and a nested RecyclerView whose adapter class depends on the type. The lateinit cardType
 * must be assigned before rows of these types are bound and before a click posts an event. Binding
 * calls back into the optional listener, and a click on the repeat-buy area posts a CardBuyEvent
 * on the default EventBus.
 */
package com.brilaria.fastxtrend.module.vipcard.adapter

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.app.AppConfig
import com.brilaria.fastxtrend.app.MyApplication
import com.brilaria.fastxtrend.module.vipcard.entity.CardOverview
import com.brilaria.fastxtrend.module.vipcard.entity.CardPackage
import com.brilaria.fastxtrend.module.vipcard.fragment.VipCardStatusBinder
import com.brilaria.fastxtrend.module.vipcard.view.CardListRecycler
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.NumberUtils
import com.brilaria.fastxtrend.tools.NumberUtils2
import com.brilaria.fastxtrend.tools.TimeUtils
import com.brilaria.trade211.R
import de.greenrobot.event.EventBus
import events.CardBuyEvent
import logging.Logger
class VipCardMallContentAdapter(
    private val activity: Activity,
    val list: ArrayList<CardPackage>
) : RecyclerView.Adapter<VipCardMallContentAdapter.CardViewHolder>() {

    /**
     * Callbacks supplied by the host; this adapter calls onDataChanged and onCardSelected itself
     * and also hands the listener to the nested adapters for types "1" and "2", while
     * onRecordSelected and onRefresh are not called anywhere in this class.
     */
    interface CardActionListener {
        fun onCardSelected(cardType: CardOverview.CardTypeItem, cardPackage: CardPackage)
        fun onRecordSelected(record: CardPackage.CardRecord)
        fun onRefresh()
        fun onDataChanged()
    }

    var listener: CardActionListener? = null
    /**
     * Read when the repeat-buy area is clicked, not when the row is bound, so the event carries
     * whatever tab value is current at click time.
     */
    var selectedTab: Int = 0

    /**
     * Read by bindStatusText, postBuyEvent and the type branches, so accessing it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var cardType: CardOverview.CardTypeItem
    /**
     * Fetched once when the adapter is constructed, so every row bound by this instance uses the
     * same symbol.
     */
    private val currencySymbol: String = AppConfig.getInstance().getCurrencySymbol()

    override fun getItemCount(): Int = list.size

    /**
     * The id is just the index, so a package that moves to another index gets a different id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.adapter_vip_card_mall_content, parent, false)
        return CardViewHolder(view)
    }

    /**
     * Each child view is looked up once per holder; the !! assertions make creation throw if the
     * inflated layout lacks any of these ids.
     */
    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvCardStatusText: TextView = view.findViewById<TextView>(R.id.tv_card_status_text)!!
        var tvCardSubtitleText: TextView = view.findViewById<TextView>(R.id.tv_card_subtitle_text)!!
        var tvDate: TextView = view.findViewById<TextView>(R.id.tv_date)!!
        var recyclerItem01: RecyclerView = view.findViewById<RecyclerView>(R.id.recycler_item_01)!!
        var llNotActiveDesc: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_not_active_desc)!!
        var tvTitle01: TextView = view.findViewById<TextView>(R.id.tv_title_01)!!
        var tvTitle03: TextView = view.findViewById<TextView>(R.id.tv_title_03)!!
        var tvTitle02: TextView = view.findViewById<TextView>(R.id.tv_title_02)!!
        var llRepeatBuyDesc: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_repeat_buy_desc)!!
        var tvRepeatBuyTitle01: TextView = view.findViewById<TextView>(R.id.tv_repeat_buy_title_01)!!
        var tvRepeatBuyTitle02: TextView = view.findViewById<TextView>(R.id.tv_repeat_buy_title_02)!!
        var rltRepeatBuy: RelativeLayout = view.findViewById<RelativeLayout>(R.id.rlt_repeat_buy)!!
        var viewHeadMargin: View = view.findViewById<View>(R.id.view_head_margin)!!
        var cardListRecycler: CardListRecycler = view.findViewById<CardListRecycler>(R.id.card_list_recycler)!!
        var viewLine: View = view.findViewById<View>(R.id.view_line)!!
    }

    override fun onBindViewHolder(viewHolder: CardViewHolder, position: Int) {
        val data = list[position]

        // Holders are recycled, so visibility, the nested adapter and the banner flag are reset
        // before branching; otherwise a holder that showed a type "2" row would still show the
        // repeat-buy block when reused for a type "3" row.
        viewHolder.llNotActiveDesc.visibility = View.GONE
        viewHolder.tvDate.visibility = View.GONE
        viewHolder.llRepeatBuyDesc.visibility = View.GONE
        // The first row gets no top margin; every later row shows it.
        viewHolder.viewHeadMargin.visibility = if (position == 0) View.GONE else View.VISIBLE
        viewHolder.viewLine.visibility = View.VISIBLE
        viewHolder.recyclerItem01.adapter = null
        // Banner starts off for every row; only the type "1" branch may switch it back on.
        viewHolder.cardListRecycler
            .setCardRecords(data.getCardRecordConfigModels())
            .setShowBanner(false)
        Logger.debug(TAG, position.toString() + "")
        // Fires on every bind, including rebinds caused by scrolling.
        if (listener != null) {
            listener?.onDataChanged()
        }
        if ("3" == data.type) {
            // 卡状态信息和有效期
            bindStatusText(viewHolder, data)
            // RecyclerView中的数据
            if (ListUtils.isNotEmpty(data.getCardRecordConfigModels())) {
                // A nested adapter is installed only when there are records; otherwise
                // recyclerItem01 keeps the null adapter set during the reset.
                val unBuyCardAdapter = UnBuyCardAdapter(activity, data.getCardRecordConfigModels())
                    .setCardType(cardType.cardType)
                unBuyCardAdapter.setRecyclerView(viewHolder.recyclerItem01)
                viewHolder.recyclerItem01.adapter = unBuyCardAdapter
            }
            // 各种描述信息
            viewHolder.llNotActiveDesc.visibility = View.VISIBLE
            viewHolder.tvTitle01.text = activity.getString(
                R.string.s6_245,
                currencySymbol + NumberUtils.stripTrailingZeros(data.buyAmount),
                currencySymbol + NumberUtils.stripTrailingZeros(data.eqPrice),
                VipCardStatusBinder.getButtonText(activity, cardType.cardType)
            )
            // Html.fromHtml interprets any markup in the formatted resource string; start and end
            // times are parsed as longs, falling back to 0 when they cannot be parsed.
            viewHolder.tvTitle02.text = Html.fromHtml(
                activity.getString(
                    R.string.s6_246,
                    currencySymbol + NumberUtils.stripTrailingZeros(data.eqPrice),
                    TimeUtils.formatDate(activity, NumberUtils2.parseLong(data.startTime, 0L)) + "~" +
                        TimeUtils.formatDate(activity, NumberUtils2.parseLong(data.endTime, 0L))
                )
            )
            viewHolder.tvTitle03.text = activity.getString(R.string.s6_247)

            // 只有一条数据时通知选中该卡并上报曝光
            if (list.size == 1) {
                listener?.onCardSelected(cardType, data)
                EventTracker.track(MyApplication.appContext, "store_tab_buy_show")
            }
        } else if ("1" == data.type) {
            viewHolder.tvDate.visibility = View.VISIBLE
            viewHolder.tvCardStatusText.text = activity.getString(R.string.s6_252)
            viewHolder.tvCardSubtitleText.text = activity.getString(
                R.string.s6_253,
                currencySymbol + NumberUtils.stripTrailingZeros(data.unReturnedAmount)
            )
            viewHolder.tvDate.text =
                TimeUtils.formatDate(activity, NumberUtils2.parseLong(data.startTime, 0L)) + "~" +
                    TimeUtils.formatDate(activity, NumberUtils2.parseLong(data.endTime, 0L))
            if (ListUtils.isNotEmpty(data.getCardRecordConfigModels())) {
                // 没有状态为"1"的记录时才显示横幅
                viewHolder.cardListRecycler.setShowBanner(data.getCardRecordConfigModels()
                    .all { it.status != "1" })
                // Unlike the type "3" adapter, this one also receives the listener so its items
                // can call back into the host.
                val tabAdapter = VipCardMallContentBuyAdapter(activity, data.getCardRecordConfigModels())
                    .setCardType(cardType.cardType)
                    .setListener(listener)
                tabAdapter.setRecyclerView(viewHolder.recyclerItem01)
                viewHolder.recyclerItem01.adapter = tabAdapter
            }
        } else if ("2" == data.type) {
            // 复购卡
            bindStatusText(viewHolder, data)
            // The date range is built once here and passed as the last format argument of the
            // repeat-buy title.
            viewHolder.llRepeatBuyDesc.visibility = View.VISIBLE
            val date = TimeUtils.formatDate(activity, NumberUtils2.parseLong(data.startTime, 0L)) + "~" +
                TimeUtils.formatDate(activity, NumberUtils2.parseLong(data.endTime, 0L))
            viewHolder.tvRepeatBuyTitle01.text = activity.getString(
                R.string.s6_254,
                currencySymbol + NumberUtils.stripTrailingZeros(data.buyAmount),
                currencySymbol + NumberUtils.stripTrailingZeros(data.eqPrice),
                VipCardStatusBinder.getButtonText(activity, cardType.cardType),
                date
            )
            viewHolder.tvRepeatBuyTitle02.text = Html.fromHtml(
                activity.getString(
                    R.string.s6_255,
                    currencySymbol + NumberUtils.stripTrailingZeros(data.giveAmount)
                )
            )
            if (ListUtils.isNotEmpty(data.getCardRecordConfigModels())) {
                val cardAdapter = RepeatCardAdapter(activity, data.getCardRecordConfigModels())
                    .setCardType(cardType.cardType)
                    .setListener(listener)
                cardAdapter.setRecyclerView(viewHolder.recyclerItem01)
                viewHolder.recyclerItem01.adapter = cardAdapter
            }

            // The scale animation is attached with setAnimation on each bind of this type.
            val animal = AnimationUtils.loadAnimation(
                activity, R.anim.anim_button_scale_repeat
            )
            viewHolder.rltRepeatBuy.animation = animal
            // Unlike type "3", this selection happens on every bind of a type "2" row regardless
            // of how many packages the list holds.
            listener?.onCardSelected(cardType, data)
            EventTracker.track(MyApplication.appContext, "store_tab_buy_again_show")
        }

        // Created for every row and captures this row's package; it acts only when the clicked
        // view is rlt_repeat_buy.
        val listener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickTracker.trackClick(v)
                if (v != null && v.id == R.id.rlt_repeat_buy) {
                    postBuyEvent(data, selectedTab)
                    EventTracker.track(MyApplication.appContext, "store_tab_buy_again_click")
                }
            }
        }
        viewHolder.rltRepeatBuy.setOnClickListener(listener)
        // The last row hides its divider; with three packages, only position 2 hides it.
        viewHolder.viewLine.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
    }

    /**
     * Picks status text for cardType 1, 2 or 11; for any other value the status text is not set
     * here and keeps whatever it last showed, then the subtitle gets the date range.
     */
    fun bindStatusText(
        viewHolder: CardViewHolder,
        data: CardPackage
    ) {
        if (cardType.cardType == 1) {
            viewHolder.tvCardStatusText.text = activity.getString(R.string.s6_241)
        } else if (cardType.cardType == 2) {
            viewHolder.tvCardStatusText.text = activity.getString(R.string.s6_242)
        } else if (cardType.cardType == 11) {
            viewHolder.tvCardStatusText.text = activity.getString(R.string.s6_243)
        }
        // Example layout of the result: a leading space, then "(start~end)" with both dates
        // formatted by TimeUtils.
        viewHolder.tvCardSubtitleText.text = " (" +
            TimeUtils.formatDate(activity, NumberUtils2.parseLong(data.startTime, 0L)) + "~" +
            TimeUtils.formatDate(activity, NumberUtils2.parseLong(data.endTime, 0L)) + ")"
    }

    /**
     * The position argument receives selectedTab from the click handler; with a null package the
     * event is posted without a buy amount set.
     */
    fun postBuyEvent(cardPackage: CardPackage?, position: Int) {
        val event = CardBuyEvent()
        event.setCardType(cardType.cardType)
        if (cardPackage != null) {
            event.setBuyAmount(cardPackage.buyAmount)
        }
        event.setCurrencySymbol(currencySymbol)
        event.setPosition(position)
        // Delivered to whatever subscribers are registered on the default EventBus; this adapter
        // does no purchase handling itself.
        EventBus.getDefault().post(event)
    }

    companion object {
        const val TAG = "VipCardMallContentAdapter"
    }
}
