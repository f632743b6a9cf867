/*
 * Shows a check-in success dialog built from one UserCheckedInSuccessObj, listing the rewards it
 * grants and offering a recharge action. The constructor inflates the layout and calls initViews,
 * which binds every view, picks the reward rows by type, fills only the non-empty text fields and
 * may start a countdown. show() wraps dialog.show() between WindowUtils calls. onClick handles
 * both clicks: close records a tracking event and dismisses, while submit opens the recharge page
 * with a RechargeOrder, posts CheckInSuccessEvent and dismisses. When the countdown ends, the
 * submit button is disabled.
 */
package com.brilaria.fastxtrend.module.checkin

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.common.lib.language.AppButton
import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.app.AppConfig
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckedInSuccessObj
import com.brilaria.fastxtrend.module.checkin.event.CheckInSuccessEvent
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder
import com.brilaria.fastxtrend.module.timer.CountDownHelper
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager
import com.brilaria.fastxtrend.tools.DialogToastUtils
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.NumberUtils
import com.brilaria.fastxtrend.tools.NumberUtils2
import com.brilaria.fastxtrend.tools.OpenActivityUtil
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.tools.TimeUtils
import com.brilaria.fastxtrend.tools.WindowUtils
import com.brilaria.trade211.R
import de.greenrobot.event.EventBus

/**
 * The class is itself the click listener for both the close image and the submit button, so
 * onClick tells them apart by view id.
 */
class CheckInSuccessDialog2(
    context: Context,
    var userCheckedInSuccessObj: UserCheckedInSuccessObj
) : View.OnClickListener {

    /**
     * Set once in init from the constructor argument, so the context?. calls below get a value
     * unless something outside reassigns this public var.
     */
    var context: Context? = null
    /**
     * Created in init. Every findViewById goes through this dialog's inflated content.
     */
    var dialog: Dialog

    lateinit var imgClose: ImageView //关闭
    lateinit var lineDemoReward: View //新人体验金奖励
    lateinit var lineRechargeReward: View //充值金额奖励
    lateinit var lineOrderfeeReward: View //交易返手续费奖励
    lateinit var textDemoRewardAmount: TextView //体验金金额
    lateinit var textRechargeRewardRate: TextView //首次充值奖励比例
    lateinit var textRechargeAmount: TextView //充值金额
    lateinit var textRechargeRewardAmount: TextView //充值奖励的金额
    lateinit var textOrderfeeReward: TextView
    lateinit var textRewardTips: TextView //奖励提示
    lateinit var relCheckedBottom: View //签到活动底部区域
    lateinit var textClaimDown: TextView //领取倒计时
    lateinit var textCountDown: TextView //倒计时时间
    lateinit var textTips4Trade: TextView //交易提示文案
    lateinit var btnSubmit: AppButton
    /**
     * Read only in startCountDown, and initViews calls that only right after assigning this
     * property.
     */
    lateinit var countDownTask: CountDownHelper

    /**
     * setContentView must run before initViews, because findViewById searches the dialog's content
     * and would return null before it, failing the !! checks.
     */
    init {
        this.context = context
        dialog = Dialog(context, R.style.dialog_trade)
        dialog.setContentView(View.inflate(context, R.layout.dialog_user_checked, null))
        DialogToastUtils.setWindowWidth(dialog.window, R.dimen.margin_520dp)
        initViews()
    }

    /**
     * onTick writes the remaining time into textView as three colon-joined parts. onFinish sets it
     * to 00:00:00 and locks the submit button.
     */
    private fun startCountDown(textView: TextView) {
        // The end time is now plus countdownTime, ticking every 1000 ms. For example, a value
        // of 90000 ends 90 seconds after the dialog opens.
        countDownTask?.start(textView, CountDownHelper.currentTime() + userCheckedInSuccessObj.countdownTime,
            1000L, object : ViewCountDownManager.CountDownListener {
                // After expiry the button is disabled, retinted with color_a8beff and relabelled
                // with s5_53, so it no longer accepts taps.
                override fun onFinish(view: View?) {
                    textView.setText("00:00:00")
                    btnSubmit.isEnabled = false
                    btnSubmit.setBackgroundTintList(ContextCompat.getColorStateList(btnSubmit.context, R.color.color_a8beff))
                    btnSubmit.setText(context?.getString(R.string.s5_53))
                }

                override fun onTick(view: View?, progress: Long) {
                    // progress is in milliseconds and splitDuration receives seconds. For example,
                    // 3723000 ms becomes 3723 s, and the first three returned parts are joined
                    // with colons.
                    val times = TimeUtils.splitDuration(progress / 1000)
                    textView.setText(times[0] + ":" + times[1] + ":" + times[2])
                }
            }
        )
    }

    /**
     * Each lookup uses !!, so an id missing from dialog_user_checked throws while the dialog is
     * being constructed.
     */
    private fun initViews() {
        imgClose = dialog.findViewById<ImageView>(R.id.img_close)!!
        lineDemoReward = dialog.findViewById<View>(R.id.line_demo_reward)!!
        lineRechargeReward = dialog.findViewById<View>(R.id.line_recharge_reward)!!
        lineOrderfeeReward = dialog.findViewById<View>(R.id.line_orderfee_reward)!!
        textDemoRewardAmount = dialog.findViewById<TextView>(R.id.text_demo_reward_amount)!!
        textRechargeRewardRate = dialog.findViewById<TextView>(R.id.text_recharge_reward_rate)!!
        textOrderfeeReward = dialog.findViewById<TextView>(R.id.text_orderfee_reward)!!
        textRechargeAmount = dialog.findViewById<TextView>(R.id.text_recharge_amount)!!
        textRechargeRewardAmount = dialog.findViewById<TextView>(R.id.text_recharge_reward_amount)!!
        textRewardTips = dialog.findViewById<TextView>(R.id.text_reward_tips)!!
        relCheckedBottom = dialog.findViewById<View>(R.id.rel_checked_bottom)!!
        textClaimDown = dialog.findViewById<TextView>(R.id.text_claim_down)!!
        textCountDown = dialog.findViewById<TextView>(R.id.text_count_down)!!
        textTips4Trade = dialog.findViewById<TextView>(R.id.text_tips4_trade)!!
        btnSubmit = dialog.findViewById<AppButton>(R.id.btn_submit)!!

        imgClose.setOnClickListener(this)
        // All three types show the demo reward row. TYPE_ONE also shows the recharge row, and
        // TYPE_THREE the order-fee row. Any other type keeps the visibilities set in the layout.
        when (userCheckedInSuccessObj.type) {
            UserCheckedInSuccessObj.TYPE_ONE -> {
                lineDemoReward.visibility = View.VISIBLE
                lineOrderfeeReward.visibility = View.GONE
                lineRechargeReward.visibility = View.VISIBLE

            }
            UserCheckedInSuccessObj.TYPE_TWO -> {
                lineDemoReward.visibility = View.VISIBLE
                lineOrderfeeReward.visibility = View.GONE
                lineRechargeReward.visibility = View.GONE
            }
            UserCheckedInSuccessObj.TYPE_THREE -> {
                lineDemoReward.visibility = View.VISIBLE
                lineOrderfeeReward.visibility = View.VISIBLE
                lineRechargeReward.visibility = View.GONE
            }
        }
        // Each amount field is written only when its value is non-empty, and otherwise keeps the
        // layout's text. Amounts are formatted with NumberUtils.formatLocalized and the app
        // currency symbol.
        if (StringUtils.isNotEmpty(userCheckedInSuccessObj.amount)) {
            textDemoRewardAmount.text = context?.getString(R.string.s5_32, NumberUtils.formatLocalized(userCheckedInSuccessObj.amount),
                AppConfig.getInstance().getCurrencySymbol()
            )
        }
        // strength fills both the recharge rate and the order-fee text, and the type decides which
        // of those rows is visible.
        if (StringUtils.isNotEmpty(userCheckedInSuccessObj.strength)) {
            textRechargeRewardRate.text = userCheckedInSuccessObj.strength
            textOrderfeeReward.text = userCheckedInSuccessObj.strength
        }
        if (StringUtils.isNotEmpty(userCheckedInSuccessObj.rechargeAmount)) {
            textRechargeAmount.text = context?.getString(R.string.s5_36, NumberUtils.formatLocalized(userCheckedInSuccessObj.rechargeAmount),
                AppConfig.getInstance().getCurrencySymbol()
            )
        }
        if (StringUtils.isNotEmpty(userCheckedInSuccessObj.sendAmount)) {
            textRechargeRewardAmount.text = context?.getString(R.string.s5_37, NumberUtils.formatLocalized(userCheckedInSuccessObj.sendAmount),
                AppConfig.getInstance().getCurrencySymbol()
            )
        }
        if(StringUtils.isNotEmpty(userCheckedInSuccessObj.promptContent)){
            textRewardTips.visibility = View.VISIBLE
            textRewardTips.text = userCheckedInSuccessObj.promptContent
        }else{
            // INVISIBLE rather than GONE keeps the tip's space in the layout.
            textRewardTips.visibility = View.INVISIBLE
        }
        // The bottom area is hidden only when both parts are absent. If countdownTime is positive,
        // the countdown wins and bottomContent is not shown. For example, countdownTime 0 with a
        // non-empty bottomContent shows the trade tip instead.
        if(StringUtils.isEmpty(userCheckedInSuccessObj.bottomContent) && userCheckedInSuccessObj.countdownTime<=0L){
            relCheckedBottom.visibility = View.INVISIBLE
        }else{
            relCheckedBottom.visibility = View.VISIBLE
            if(userCheckedInSuccessObj.countdownTime>0L){
                textClaimDown.visibility = View.VISIBLE
                textCountDown.visibility = View.VISIBLE
                textTips4Trade.visibility = View.GONE
                // The task is created only in this branch, so countDownTask is initialised only
                // when countdownTime is greater than 0.
                countDownTask = CountDownHelper.getInstance()
                startCountDown(textCountDown)
            }else if(StringUtils.isNotEmpty(userCheckedInSuccessObj.bottomContent)){
                textClaimDown.visibility = View.GONE
                textCountDown.visibility = View.GONE
                textTips4Trade.visibility = View.VISIBLE
                textTips4Trade.text = userCheckedInSuccessObj.bottomContent
            }
            // The button label comes from buttonName only when the bottom area is visible.
            // Otherwise it keeps the layout's label.
            btnSubmit.setText(userCheckedInSuccessObj.buttonName)
        }

        btnSubmit.setOnClickListener(this)
    }

    /**
     * WindowUtils.beforeShow must run before dialog.show(), while hideSystemUi and afterShow act
     * on the window after it is shown.
     */
    fun show() {
        WindowUtils.beforeShow(dialog.window)
        dialog.show()
        WindowUtils.hideSystemUi(dialog.window)
        WindowUtils.afterShow(dialog.window)
    }

    override fun onClick(view: View?) {
        // Every click is recorded before the id is checked, including clicks on ids not handled
        // below.
        ClickTracker.trackClick(view)
        val id = view?.id
        when (id) {
            // Closing records "deposit_dialog_check_in" and dismisses without posting
            // CheckInSuccessEvent, so only submit sends that event.
            R.id.img_close -> {
                EventTracker.track(context, "deposit_dialog_check_in")
                dialog.dismiss()
            }
            R.id.btn_submit -> {
                val couponId: String = userCheckedInSuccessObj.packageId
                val fromUrl: String = userCheckedInSuccessObj.buttonProtocol
                val from: String = "sign_gift"
                // Each reward field goes through NumberUtils2.valueOrDefault with an empty-string
                // default, and "sign_gift" marks where the order came from.
                val order = RechargeOrder(
                        NumberUtils2.valueOrDefault(userCheckedInSuccessObj.packageId, ""),
                        NumberUtils2.valueOrDefault(userCheckedInSuccessObj.strength, ""),
                        NumberUtils2.valueOrDefault(userCheckedInSuccessObj.rechargeAmount, ""),
                        NumberUtils2.valueOrDefault(userCheckedInSuccessObj.sendAmount, ""),
                        from)
                // The recharge page opens with buttonProtocol as its URL. The event is posted on
                // the default EventBus before the dialog is dismissed.
                OpenActivityUtil.openRechargeUrl(context, fromUrl, "", from, order, null)
                EventBus.getDefault().post(CheckInSuccessEvent())
                dialog.dismiss()
            }
        }
    }
}
