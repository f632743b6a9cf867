/*
 * Shows the result screen for a cash-out. The screen is launched through Launcher.start, which
 * passes the amount, fee and account as string extras. In onCreate, the layout is set, then
 * initData copies the extras into fields, then initView binds the views and fills them from those
 * fields. The submit button records a tracking event and then calls goBack.
 */
package com.brilaria.fastxtrend.module.funds.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.common.lib.language.AppButton
import com.brilaria.fastxtrend.app.AppConfig
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.HtmlSpanTagHandler
import com.brilaria.trade211.R

class CashOutResultDisAct : BaseActivity() {

    /**
     * Holds the value of the matching intent extra once initData has run, and is empty before
     * that.
     */
    var amount: String = ""
    var fee: String = ""
    var account: String = ""

    lateinit var gobackView: ImageView
    lateinit var text_cashout_res_stepdone_subtitle: TextView
    lateinit var text_cashout_money: TextView
    lateinit var text_cashout_fee: TextView
    lateinit var text_cashout_account: TextView
    lateinit var text_cashout_arrivetime: TextView
    lateinit var btn_submit: AppButton


    companion object Launcher {
        /**
         * The extra keys must match the ones that initData reads back.
         */
        fun start(context: Context, amount: String, fee: String, account: String) {
            val intent = Intent(context, CashOutResultDisAct::class.java)
            intent.putExtra("amount", amount)
            intent.putExtra("fee", fee)
            intent.putExtra("account", account)
            context.startActivity(intent)
        }


        /**
         * Lives in the companion, so it receives the activity explicitly. It tracks the event
         * first, then leaves the screen.
         */
        private fun onSubmitClick(view: View?, self: CashOutResultDisAct) {
            EventTracker.track(self, "get_submit_withdrawl_withdraw")

            self.goBack()
        }
    }

    private fun initData() {

        // A missing extra gives null, and calling toString on null yields the text "null" instead
        // of throwing.
        amount = intent.getStringExtra("amount").toString()
        fee = intent.getStringExtra("fee").toString()
        account = intent.getStringExtra("account").toString()

    }

    private fun initView() {
        gobackView = findViewById(R.id.gobackView)
        text_cashout_res_stepdone_subtitle = findViewById(R.id.text_cashout_res_stepdone_subtitle)
        text_cashout_money = findViewById(R.id.text_cashout_money)
        text_cashout_fee = findViewById(R.id.text_cashout_fee)
        text_cashout_account = findViewById(R.id.text_cashout_account)
        text_cashout_arrivetime = findViewById(R.id.text_cashout_arrivetime)
        btn_submit = findViewById(R.id.btn_submit)

        // With the back arrow hidden, the submit button is the on-screen way out.
        gobackView.visibility = View.GONE
        setTitleTextWithColor(getString(R.string.s4_25), resources.getColor(R.color.white))
        // The tag handler is passed so that tags in the resource string that fromHtml does not
        // handle itself can be processed.
        text_cashout_res_stepdone_subtitle.text =
            Html.fromHtml(getString(R.string.s4_27), null, HtmlSpanTagHandler())

        text_cashout_money.text = getString(R.string.s2_9, amount, AppConfig.getInstance().getCurrencyUnit())
        // Shows the fee as a deduction, so a fee of 2.5 displays as -2.5.
        text_cashout_fee.text = "-$fee"
        text_cashout_account.text = account

        text_cashout_arrivetime.text = getString(R.string.s4_34)
        btn_submit.setOnClickListener { view -> onSubmitClick(view, this) }


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayoutRes(R.layout.act_cashout_resultdis, false)

        // initData must run before initView, because initView reads the fields that initData
        // fills. The layout must already be set so that findViewById can find the views.
        initData()
        initView()
    }


}
