/*
 * Shows a vertical list of card packages for one card type, drives a buy bar from the selected
 * card, and claims card records. Arguments give the card type and pay view type, and the adapter
 * is built from them. The view model's cards data is requested on every resume, on onRefresh and
 * after a successful claim, and each non-empty successful reply replaces the adapter's list.
 * Selecting a card stores it in currentCardData and styles the buy button, and clicking that
 * button passes the stored card and pay view type to the adapter's postBuyEvent.
 */
package com.brilaria.fastxtrend.module.vipcard.fragment

import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.common.lib.language.AppTextView
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.brilaria.fastxtrend.app.AppConfig
import com.brilaria.fastxtrend.app.MyApplication
import com.brilaria.fastxtrend.base.BaseFragment
import com.brilaria.fastxtrend.module.vipcard.adapter.VipCardMallContentAdapter
import com.brilaria.fastxtrend.module.vipcard.dialog.RewardSuccessDialog
import com.brilaria.fastxtrend.module.vipcard.entity.CardOverview
import com.brilaria.fastxtrend.module.vipcard.entity.CardPackage
import com.brilaria.fastxtrend.module.vipcard.entity.ClaimReceive
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel
import com.brilaria.fastxtrend.net.http.HttpResponse
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.tools.ThreadUtils
import com.brilaria.trade211.R

class VipCardMallContentFragment : BaseFragment(), VipCardMallContentAdapter.CardActionListener,
    View.OnClickListener {
    companion object {
        const val CARD_TYPE_ARGS_KEY = "card_type_args_key"//卡tabs标记
        const val PAY_VIEW_TYPE_KEY = "pay_view_type_key"//支付方式标记
        const val EMAIL_TAG_KEY = "add_email_tag_key"
    }

    lateinit var rootView: View
    lateinit var card_list_recycler: RecyclerView//周卡/月卡
    lateinit var rlt_buy: RelativeLayout
    lateinit var finger_click_animation: LottieAnimationView
    lateinit var tv_bug: AppTextView
    /**
     * Stays null when the argument is missing or not a CardTypeItem, and then every refresh
     * request is skipped.
     */
    private var cardType: CardOverview.CardTypeItem? = null
    private lateinit var mallContentAdapter: VipCardMallContentAdapter
    /**
     * Bundle.getInt returns 0 when the key is absent, so 0 is also the value for a missing
     * argument.
     */
    private var payViewType = 0 //卡充值方式
    private var emailTagType: Int = 0 //邮件消息 tag 类型
    private lateinit var currencySymbol: String
    private lateinit var vipCardVM: VipCardViewModel
    /**
     * Set only by onCardSelected, and onClick ignores the buy button until it is non-null.
     */
    private var currentCardData: CardPackage? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        rootView = inflater.inflate(R.layout.frag_vip_card_mall_content, container, false)
        // Must run before initView, because the adapter reads payViewType and cardType when it is
        // built, and before observeCardList, which needs vipCardVM.
        loadArguments()
        initView()
        observeCardList()
        bindListeners()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        refreshCardType()
    }

    private fun loadArguments() {
        arguments?.let {
            (it.getSerializable(CARD_TYPE_ARGS_KEY) as? CardOverview.CardTypeItem)?.let { cType ->
                cardType = cType
            }
            emailTagType = it.getInt(EMAIL_TAG_KEY)
            payViewType = it.getInt(PAY_VIEW_TYPE_KEY)
        }
        currencySymbol = AppConfig.getInstance().currencySymbol
        vipCardVM = ViewModelProviders.of(this)[VipCardViewModel::class.java]
    }

    private fun initView() {
        card_list_recycler = rootView.findViewById<RecyclerView>(R.id.card_list_recycler)!!
        rlt_buy = rootView.findViewById<RelativeLayout>(R.id.rlt_buy)!!
        finger_click_animation = rootView.findViewById<LottieAnimationView>(R.id.finger_click_animation)!!
        tv_bug = rootView.findViewById<AppTextView>(R.id.tv_bug)!!
        val mCxt = requireActivity()
        // Vertical scrolling is disabled, so the list does not scroll on its own and lays out all
        // of its rows.
        val layoutManager: LinearLayoutManager = object : LinearLayoutManager(mCxt) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        card_list_recycler.setHasFixedSize(true)
        card_list_recycler.layoutManager = layoutManager
        // The adapter starts empty, and observeCardList fills this list in place.
        val datum: ArrayList<CardPackage> = ArrayList()
        mallContentAdapter = VipCardMallContentAdapter(mCxt, datum).apply {
            selectedTab = payViewType
            this@VipCardMallContentFragment.cardType?.let { cardType ->
                this.cardType = cardType
            }
            listener = this@VipCardMallContentFragment
        }
        card_list_recycler.adapter = mallContentAdapter
    }

    private fun bindListeners() {
        mallContentAdapter.listener = this@VipCardMallContentFragment
        tv_bug.setOnClickListener(this@VipCardMallContentFragment)
    }

    fun refreshCardType() {
        cardType?.let {
            vipCardVM.requestCardsByType(it.cardType)
        }
    }

    /**
     * RecyclerView throws if the adapter is notified while it is computing layout, so in that case
     * the notify is posted to run after the current pass.
     */
    fun refreshRecycler(recycler: RecyclerView?) {
        recycler?.apply {
            if (isComputingLayout) {
                post { mallContentAdapter.notifyDataSetChanged() }
            } else {
                mallContentAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onRefresh() {
        cardType?.let {
            vipCardVM.requestCardsByType(it.cardType)
        }
    }

    override fun onDataChanged() {
        // Hides the buy bar until a card is selected again through onCardSelected.
        rlt_buy.visibility = View.GONE
    }

    /**
     * 周卡/月卡 选中卡
     */
    override fun onCardSelected(cardType: CardOverview.CardTypeItem, data: CardPackage) {
        rlt_buy.visibility = View.VISIBLE
        currentCardData = data
        // For example, a symbol of "$" could give "Buy $9.99(Was $19.99)", with the text of s6_169
        // and s6_170 coming from resources.
        val builder =
            StringBuilder().append(getString(R.string.s6_169, currencySymbol, data.getBuyAmount()))
                .append("(").append(getString(R.string.s6_170)).append(currencySymbol)
                .append(data.getEqPrice()).append(")").toString()
        val ssb = SpannableStringBuilder(builder)
        //绝对大小
        ssb.setSpan(
            AbsoluteSizeSpan(
                ScreenUtil.sp2px(
                    12f
                ), false
            ), builder.indexOf("(") , builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) //字号

        //删除线
        val ds = StrikethroughSpan()
        // Starts at the last currency symbol, which is the one before getEqPrice, and ends at
        // length - 1, so the closing ")" is not struck through.
        ssb.setSpan(
            ds, builder.lastIndexOf(currencySymbol), builder.length - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Types 1 and 11 use the weekly background and type 2 the monthly one. Any other type
        // leaves the button's old text and background, while the buy bar is still shown.
        when (cardType.cardType) {
            1, 11 -> {//周卡
                tv_bug.setBackgroundResource(R.mipmap.bg_weekly_card_bug)
                tv_bug.text = ssb
                finger_click_animation.visibility = View.VISIBLE
            }
            2 -> {
                tv_bug.setBackgroundResource(R.mipmap.bg_monthly_card_bug)
                tv_bug.text = ssb
                finger_click_animation.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 周卡/月卡 点击领取
     */
    override fun onRecordSelected(configModel: CardPackage.CardRecord) {
        showLoading()
        vipCardVM.receiveEwallet(
            configModel.id, "1", Handler.Callback { msg ->
                ThreadUtils.runOnUiThread {
                    // check result
                    if (msg.obj is HttpResponse<*> && isVisible) {
                        val rsp: HttpResponse<ClaimReceive> =
                            msg.obj as HttpResponse<ClaimReceive>
                        if (rsp.isSuccess && rsp.data != null) {
                            //领取成功
                            RewardSuccessDialog(requireActivity(), rsp.data).show()
                            //refresh cards
                            cardType?.let {
                                vipCardVM.requestCardsByType(it.cardType)
                            }
                        } else {
                            hideLoading()
                            showError(StringUtils.nullToEmpty(rsp.errorInfo))
                        }
                    }
                }
                false
            }
        )
    }

    /**
     * 购买
     */
    override fun onClick(v: View?) {
        com.jjshome.mobile.datastatistics.d_2.i(v)
        val selectCardData = currentCardData
        // A click counts only when it comes from the buy button and a card has already been
        // selected.
        if (v != null && v.id == R.id.tv_bug && selectCardData != null) {
            mallContentAdapter.postBuyEvent(selectCardData, payViewType)
            EventTracker.track(MyApplication.context, "store_tab_buy_click")
        }
    }

    private fun observeCardList() {
        // hideLoading runs for every reply. A failed or empty reply keeps the previous list on
        // screen.
        vipCardVM.cards.observe(viewLifecycleOwner) { rsp ->
            hideLoading()
            if (rsp.isSuccess && ListUtils.isNotEmpty(rsp.data)) {
                mallContentAdapter.list.clear()
                mallContentAdapter.list.addAll(rsp.data)
                refreshRecycler(card_list_recycler)
            }
        }
    }
}
