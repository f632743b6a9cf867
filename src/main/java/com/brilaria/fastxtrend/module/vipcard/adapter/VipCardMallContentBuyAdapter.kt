/*
 * Binds purchased card records into fixed-layout tiles, sizing each tile from the attached
 * RecyclerView's width and styling it by the record's status string and card type, with an
 * optional countdown per tile. onCreateViewHolder posts a measurement that stores a width and
 * height per layout position in itemSizes, and bindItem reapplies those sizes while it handles
 * styling, tracking events and the click handler. Each per-view countdown timer is kept in the
 * start-date TextView's tag, so rebinding and recycling can cancel it before a new one starts.
 * setRecyclerView must be called before holders are created for sizing to happen, and
 * setCountDownTask must be called before startCountDownTask.
 */
package com.brilaria.fastxtrend.module.vipcard.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.common.lib.language.AppButton
import com.brilaria.fastxtrend.app.AppConfig
import com.brilaria.fastxtrend.app.MyApplication
import com.brilaria.fastxtrend.module.timer.CountDownHelper
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity
import com.brilaria.fastxtrend.module.vipcard.dialog.RewardAbnormalDialog
import com.brilaria.fastxtrend.module.vipcard.entity.CardItemSize
import com.brilaria.fastxtrend.module.vipcard.entity.CardOverview
import com.brilaria.fastxtrend.module.vipcard.entity.CardPackage
import com.brilaria.fastxtrend.tools.ActivityUtils
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.NumberUtils
import com.brilaria.fastxtrend.tools.NumberUtils2
import com.brilaria.fastxtrend.tools.TextCountDownTimer
import com.brilaria.fastxtrend.tools.TimeUtils
import com.brilaria.fastxtrend.view.rv.BaseListAdapter
import com.brilaria.fastxtrend.view.rv.BaseViewHolder
import com.brilaria.trade211.R
import de.greenrobot.event.EventBus
import kotlin.jvm.internal.Ref
import java.math.BigDecimal
import java.math.RoundingMode
import logging.Logger
import listener.ViewClickListener
import events.CardBoughtEvent
import events.AddEmailEvent

/**
 * The activity supplies resources and liveness checks. When it is a VipCardActivity, it also
 * supplies the user's card info read on click.
 */
class VipCardMallContentBuyAdapter(
    private var activity: Activity,
    data: List<CardPackage.CardRecord>
) : BaseListAdapter<CardPackage.CardRecord, BaseViewHolder>(data) {

    private var listener: VipCardMallContentAdapter.CardActionListener? = null
    /**
     * Compared with 2 in bindItem to pick the month-card backgrounds and colors. Null or any other
     * value gets the default set.
     */
    private var cardType: Int? = null
    private val logTag = "VipCardMallContentBuyAdapter"
    /**
     * This is lateinit, so reading it before setCountDownTask runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCountDownTask: CountDownHelper
    /**
     * Makes the "card_unclaim_button" event fire at most once per adapter instance, on the first
     * bind of a status "0" record.
     */
    private var firstBind = true
    /**
     * When this is null, onCreateViewHolder skips the size measurement and tiles keep their layout
     * XML size.
     */
    private var attachedRecyclerView: RecyclerView? = null
    /**
     * Read once at construction, so a later currency change is not reflected until a new adapter
     * is built.
     */
    private val currencySymbol: String = AppConfig.getInstance().getCurrencySymbol()

    // Card sizes measured per layout position for this adapter's own list
    private val itemSizes: HashMap<Int, CardItemSize> = HashMap()

    /**
     * Builder-style setters return this so they can be chained after construction.
     */
    fun setListener(l: VipCardMallContentAdapter.CardActionListener?): VipCardMallContentBuyAdapter {
        listener = l
        return this
    }

    fun setCardType(type: Int?): VipCardMallContentBuyAdapter {
        cardType = type
        return this
    }

    fun setCountDownTask(mCountDownTask: CountDownHelper) : VipCardMallContentBuyAdapter{
        this.mCountDownTask = mCountDownTask
        return  this
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.adapter_vip_card_mall_content_buy
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        attachedRecyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val rv = attachedRecyclerView ?: return holder
        // Posted so the width is read after the RecyclerView has been laid out. Reading it
        // directly during holder creation could yield 0.
        rv.post {
            val contentInfoView = holder.findView<View>(R.id.view_content_info) as ConstraintLayout
            val containerWidth = rv.width
            // Card width follows the list width, height keeps the card's aspect ratio
            val itemWidth = BigDecimal(containerWidth).multiply(BigDecimal(0.1344))
                .setScale(6, RoundingMode.HALF_UP)
                .toInt()
            // Example: a 1080 px wide list gives 1080 × 0.1344 = 145.152, which toInt truncates to
            // 145. The height is then 145 × 1.3797 = 200.06, truncated to 200.
            val itemHeight = BigDecimal(itemWidth).multiply(BigDecimal(1.3797))
                .setScale(6, RoundingMode.HALF_UP)
                .toInt()
            setViewSize(contentInfoView, itemWidth, itemHeight)
            // Keyed by the position the holder has when the post runs. The map belongs to this
            // adapter instance, so lists of other widths keep their own entries.
            itemSizes[holder.layoutPosition] = CardItemSize().setItemWidth(itemWidth).setItemHeight(itemHeight)
        }
        return holder
    }
    /**
     * Reassigning layoutParams makes the view request a new layout. Only changing the fields of
     * the existing object would not request one.
     */
    fun setViewSize(view: View, width: Int, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        view.layoutParams = layoutParams
    }
    /**
     * Stops the timer of a holder leaving the screen, so it no longer writes into a view that will
     * later show another record.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val timer = holder.findView<TextView>(R.id.tv_start_date_text).tag
        if (timer is TextCountDownTimer) {
            timer.cancel()
        }
    }
    /**
     * Each call restyles the reused holder from the record's status, either "0" or "1", and
     * cardType, and installs a fresh click listener.
     */
    override fun bindItem(holder: BaseViewHolder, position: Int, data: CardPackage.CardRecord) {
        val tvCardId = holder.findView<TextView>(R.id.tv_card_id)
        val tvAmount = holder.findView<TextView>(R.id.tv_card_amount)
        val btn = holder.findView<AppButton>(R.id.btn_activity_trade)
        val ivUseTag = holder.findView<ImageView>(R.id.iv_use_tag)
        val contentInfoView = holder.findView<View>(R.id.view_content_info) as ConstraintLayout
        val startDateTextView = holder.findView<TextView>(R.id.tv_start_date_text)

        // Logs the layout position, which can differ from position while the list has pending
        // updates.
        Logger.log(logTag, holder.layoutPosition.toString())

            ivUseTag.setVisibility(View.INVISIBLE)
            // An amount that cannot be parsed shows as 0 after the currency symbol.
            tvAmount.setText(currencySymbol + NumberUtils.formatPlain(NumberUtils2.parseDouble(data.getAmount(), 0.0)))
            // A missing or unparsable use date parses to 0. Like any non-positive value, it leaves
            // the text empty.
            val useTime = NumberUtils2.parseLong(data.getUseDate(), 0)
            if (useTime > 0) {
                tvCardId.setText(TimeUtils.formatTime(activity, useTime))
            } else {
                tvCardId.setText("")
            }
            // A holder can be rebound without passing through onViewRecycled, so the previous
            // timer is cancelled here as well.
            val oldCountDownTimer = startDateTextView.tag
            if (oldCountDownTimer != null && oldCountDownTimer is TextCountDownTimer) {
                (oldCountDownTimer as TextCountDownTimer).cancel()
            }
            // Uses a LongRef so the click listener created below sees the end time fixed for this
            // bind. It starts at the current time, so when no countdown runs, the remaining time
            // at click is not positive and no dialog opens.
            val endCountDownTime = Ref.LongRef()
            endCountDownTime.element = System.currentTimeMillis()
            // Hidden by default; only status "0" shows it.
            startDateTextView.setVisibility(View.GONE)
            // For status "0", the tile gets the unchecked background and the dimmed button. When
            // getTimes() is positive, it also gets a countdown in the start-date view.
            if ("0" == data.getStatus()) {
                val countDownColor: Int
                if (cardType == 2) {
                    contentInfoView.setBackground(ContextCompat.getDrawable(
                            activity,
                            R.mipmap.bg_buy_trade_month_uncheck_67_109
                        ))
                    tvCardId.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_D6F9FB
                        )
                    )
                    tvAmount.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_D6F9FB
                        )
                    )
                    // The countdown text color follows the month-card palette here and the default
                    // palette in the other branch.
                    countDownColor = R.color.color_FFFFFF
                } else {
                    contentInfoView.setBackground(ContextCompat.getDrawable(
                            activity,
                            R.mipmap.bg_buy_trade_uncheck_67_109
                        ))
                    tvCardId.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FBD2B7
                        )
                    )
                    tvAmount.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FBD2B7
                        )
                    )
                    countDownColor = R.color.color_FBD2B7
                }
                // The translucent gradient and text color for a status "0" button are the same for
                // every card type.
                btn.setBackground(ContextCompat.getDrawable(
                        activity,
                        R.drawable.btn_bg_gradient_raduis_12_8052ecff_80255bff
                    ))
                btn.setTextColor(ContextCompat.getColor(activity, R.color.color_80ffffff))
                startDateTextView.setVisibility(View.VISIBLE)
                if (data.getTimes() > 0) {
                    startCountDown(data.getTimes(), startDateTextView, countDownColor)
                    // Example: a getTimes() of 90000 at bind time T makes the end T+90000. A click
                    // 30 s later then passes 60000 ms to RewardAbnormalDialog.
                    endCountDownTime.element = System.currentTimeMillis() + data.getTimes()
                }
                if (firstBind) {
                    EventTracker.track(
                        MyApplication.appContext,
                        "card_unclaim_button"
                    )
                    firstBind = false
                }
            } else if ("1" == data.getStatus()) {
                // For status "1", the tile shows the use tag and the checked background, and the
                // button gets the full-color gradient.
                ivUseTag.setVisibility(View.VISIBLE)
                if (cardType == 2) {
                    contentInfoView.setBackground(ContextCompat.getDrawable(
                            activity,
                            R.mipmap.bg_buy_trade_month_check_67_109
                        ))
                    tvCardId.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FFFFFF
                        )
                    )
                    tvAmount.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FFFFFF
                        )
                    )
                } else {
                    contentInfoView.setBackground(ContextCompat.getDrawable(
                            activity,
                            R.mipmap.bg_buy_trade_67_109
                        ))
                    tvCardId.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FFFFFF
                        )
                    )
                    tvAmount.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FFFFFF
                        )
                    )
                }
                EventTracker.track(
                    MyApplication.appContext,
                    "store_tab_bought_claim_show"
                )
                btn.setBackground(ContextCompat.getDrawable(
                        activity,
                        R.drawable.btn_bg_gradient_raduis_12_52ecff_255bff
                    ))
                btn.setTextColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
                // Posted on every bind of a status "1" record, so scrolling the same tile back
                // into view posts it again.
                EventBus.getDefault().post(CardBoughtEvent())
            } else if ("2" == data.getStatus()) {
            }
            // A new listener is set on each bind so it captures this bind's record and
            // endCountDownTime.
            btn.setOnClickListener(object : ViewClickListener() {
                override fun onViewClick(v: View) {
                    // The status is read at click time from the record object, not taken from the
                    // value seen at bind.
                    if ("1" == data.getStatus()) {
                        if(listener != null )listener!!.onRecordSelected(data)
                        EventTracker.track(
                            MyApplication.appContext,
                            "store_tab_bought_claim_click"
                        )
                    } else if ("0" == data.getStatus()) {
                        // Clicks do nothing once the activity is no longer alive. For a status "0"
                        // record, nothing happens either unless the activity is a VipCardActivity.
                        if (ActivityUtils.isAlive(activity)) {
                            if(activity is VipCardActivity){
                            val currentCardInfo =
                                (activity as VipCardActivity).userCardInfo
                            // When email entry is enabled, the click only posts AddEmailEvent.
                            // Otherwise the dialog opens only while the countdown still has time
                            // left.
                            if (currentCardInfo != null && CardOverview.ENABLED == currentCardInfo.emailEntry) {
                                EventBus.getDefault().post(AddEmailEvent())
                            } else {
                                if (endCountDownTime.element - System.currentTimeMillis() > 0) {
                                    val finishMS =
                                        endCountDownTime.element - System.currentTimeMillis()
                                    RewardAbnormalDialog(activity, finishMS).show()
                                }
                            }
                            EventTracker.track(
                                MyApplication.appContext,
                                "card_unclaim_button_click"
                            )
                        }}
                    }
                }
            })
        // Applies the size measured for this position. On a holder's first bind, the posted
        // measurement may not have run yet; the lookup then misses and the post sizes the view
        // itself.
        val size: CardItemSize? = itemSizes[holder.layoutPosition]
        if (size != null) {
            setViewSize(contentInfoView, size.itemWidth, size.itemHeight)
        }
    }
    /**
     * Creates a timer that ticks every 1000 ms over countDownMills. It is stored in the view's
     * tag, where bindItem and onViewRecycled look for it to cancel it.
     */
    private fun startCountDown(countDownMills : Long, tagView: TextView, countDownColor: Int) {
        val mCustomCountDownTimer = object : TextCountDownTimer(
            activity, tagView, countDownMills, 1000L
        ) {
            override fun formatTick(millisUntilFinished: Int): String {
                var formattedTime = ""
                // Once the activity is gone, the timer cancels itself and returns an empty string
                // for that tick.
                if (!ActivityUtils.isAlive(activity)) {
                    cancel()
                    return formattedTime
                }
                val secondTimes = TimeUtils.splitDuration(millisUntilFinished.toLong())

                // The text is built only when splitDuration yields at least three parts; fewer
                // parts give an empty string.
                if (secondTimes.size >= 3) {
                    formattedTime = secondTimes[0] + ":" + secondTimes[1] + ":" + secondTimes[2]
                }
                return formattedTime
            }

            override fun onFinish() {
                // When the countdown ends, asks the listener to refresh, but only if the activity
                // is still alive.
                if (ActivityUtils.isAlive(activity) && listener != null) listener!!.onRefresh()
            }
        }.setTickColor(countDownColor).setFinishColor(countDownColor)
        mCustomCountDownTimer.start()
        tagView.tag = mCustomCountDownTimer
    }

    /**
     * Uses the shared CountDownHelper rather than a per-view timer, so setCountDownTask must have
     * been called first.
     */
    private fun startCountDownTask(untilDealTime : Long, countTextView : TextView) {
        // untilDealTime is the remaining duration; the end is measured on the helper's clock.
        val endTime = untilDealTime + CountDownHelper.currentTime()
        // endTime is an absolute time on CountDownHelper's clock, and onTick receives the
        // remaining milliseconds.
        mCountDownTask.start(
            countTextView,
            endTime,
            1000L,
            object : ViewCountDownManager.CountDownListener {
                override fun onTick(view: View?, millisUntilFinished: Long) {
                    // Integer division drops the fraction, so 59999 ms becomes 59.
                    val seconds = millisUntilFinished / 1000
                    val secondTimes = TimeUtils.splitDuration(seconds)
                    if (secondTimes.size >= 3) {
                        countTextView.text = secondTimes[0] + ":" + secondTimes[1] + ":" + secondTimes[2]
                    }
                }
                override fun onFinish(view: View?) {
                    // Unlike the per-view timer, this calls onRefresh without checking that the
                    // activity is alive.
                    if (listener != null) listener!!.onRefresh()
                }
            })
    }
}
