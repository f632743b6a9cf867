/*
 * Shows the screen before account closure: a greeting with the user's nickname and four lines
 * about the account, with the key value in each line colored, enlarged and bold. The data comes
 * from the "beforeObj" extra when start passed one; otherwise loadInfo asks the view model for it,
 * and onUserAppCaseResponse fills the same views. "Stay" tracks an event and goes back. "Continue"
 * opens CloseAccountAct.
 */
package com.brilaria.fastxtrend.module.closeaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.logoff.UserAppBeforeObj
import com.brilaria.fastxtrend.module.closeaccount.vm.CloseAccountVM
import com.brilaria.trade211.R

/**
 * description：注销 【注销前】
 */
class CloseAccountBeforeAct : com.brilaria.fastxtrend.base.BaseActivity() {

    /**
     * Created on first use and scoped to this activity.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(CloseAccountVM::class.java) }

    lateinit var cancelButton: com.common.lib.language.AppButton
    lateinit var submitButton: com.common.lib.language.AppButton

    lateinit var currentUserText: TextView
    lateinit var closeBeforeText1: TextView
    lateinit var closeBeforeText2: TextView
    lateinit var closeBeforeText3: TextView
    lateinit var closeBeforeText4: TextView

    /**
     * Set from the intent in onCreate, and replaced by a successful fetch.
     */
    private var beforeInfo: UserAppBeforeObj? = null

    companion object Launcher {
        private val TAG = CloseAccountBeforeAct::class.java.simpleName

        val tag: String
            get() = TAG

        /**
         * JvmStatic lets Java code call this on the class. A null beforeInfo adds no extra, so the
         * new screen fetches the data itself.
         */
        @JvmStatic
        fun start(context: Context, beforeInfo: UserAppBeforeObj?) {
            val intent = Intent(context, CloseAccountBeforeAct::class.java)
            if (beforeInfo != null) {
                intent.putExtra("beforeObj", beforeInfo)
            }
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayoutWithStatusBar(R.layout.act_close_account_beforel)

        val intent = this.intent
        // If the extra is missing, the result is null, and loadInfo takes the fetch path.
        beforeInfo = intent?.getSerializableExtra("beforeObj") as UserAppBeforeObj?

        initView()
        loadInfo()

        com.brilaria.fastxtrend.tools.WindowUtils.setLightStatusBar(window, false)
    }

    /**
     * Unlike CloseAccountAct, the back event is tracked after super handles the click.
     */
    override fun onGoBackClick() {
        super.onGoBackClick()
        com.brilaria.fastxtrend.tools.EventTracker.track(baseContext, "delete_stay_back")
    }

    /**
     * Styles only the first case-sensitive match of target. It applies the color, 18dp size and
     * bold spans to that range. For example, in "Registered 12 days" with target "12", start is 11
     * and end is 13. An empty target or no match returns the text without spans.
     */
    private fun highlightText(text: String, target: String, color: Int): SpannableString {
        val spanString = SpannableString(text)
        if (text == null) {
            return SpannableString("")
        }
        if (com.brilaria.fastxtrend.tools.StringUtils.isEmpty(target)) {
            return spanString
        }
        val start = text.indexOf(target, startIndex = 0, ignoreCase = false)
        val end = start + target.length
        if (start != -1) {
            // 设置前景色
            val colorSpan = ForegroundColorSpan(color)
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range from taking the
            // style.
            spanString.setSpan(colorSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 设置大小
            val sizeSpan = AbsoluteSizeSpan(18, true)
            spanString.setSpan(sizeSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 设置加粗
            val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
            spanString.setSpan(boldSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanString
    }


    private fun loadInfo() {
        // The observer is registered before the branch, so the result of a query started below
        // reaches onUserAppCaseResponse.
        viewModel.userAppCaseResult.observe(
            this,
            Observer {
                onUserAppCaseResponse(it)
            }
        )

        // With no data from the intent, the views stay as the layout left them until the fetch
        // returns.
        if (beforeInfo == null) {
            viewModel.queryUserAppCase()
            return
        }

        beforeInfo?.let { info ->
            var currentUser = com.brilaria.fastxtrend.dao.UserDao.getInstance().currentUser
            currentUserText.text = resources.getString(R.string.s8_125, currentUser.nickName)
            // The date is formatted once for the sentence and again as the highlight target. The
            // highlight matches only if both calls give the same string.
            var text1 = resources.getString(R.string.s8_126, com.brilaria.fastxtrend.tools.TimeUtils.formatDate(this@CloseAccountBeforeAct, info.registerTime))
            closeBeforeText1.text = this.highlightText(
                text1, com.brilaria.fastxtrend.tools.TimeUtils.formatDate(this@CloseAccountBeforeAct, info.registerTime), resources.getColor(R.color.color_FFC400))
            text1 = resources.getString(R.string.s8_127, info.registerNum)
            // Each count is the format argument and also the target, so it is highlighted only
            // when it appears unchanged in the formatted sentence. The first two lines use
            // color_FFC400 and the last two use color_3BDB6F.
            closeBeforeText2.text = this.highlightText(text1, info.registerNum, resources.getColor(R.color.color_FFC400))
            text1 = resources.getString(R.string.s8_128, info.quickNum)
            closeBeforeText3.text = this.highlightText(text1, info.quickNum, resources.getColor(R.color.color_3BDB6F))
            text1 = resources.getString(R.string.s8_129, info.leverNum)
            closeBeforeText4.text = this.highlightText(text1, info.leverNum, resources.getColor(R.color.color_3BDB6F))
        }

    }

    /**
     * Fills the same five views as loadInfo's direct path, and stores the data in beforeInfo. A
     * failure or null data only shows errorInfo.
     */
    private fun onUserAppCaseResponse(response: com.brilaria.fastxtrend.net.http.HttpResponse<*>) {
        if (response.isSuccess && response.data != null) {
            val beforeInfo = response.data as UserAppBeforeObj?
            this.beforeInfo = beforeInfo
            beforeInfo?.let { info ->
                var currentUser = com.brilaria.fastxtrend.dao.UserDao.getInstance().currentUser
                currentUserText.text = resources.getString(R.string.s8_125, currentUser.nickName)
                var text1 = resources.getString(R.string.s8_126, com.brilaria.fastxtrend.tools.TimeUtils.formatDate(this@CloseAccountBeforeAct, info.registerTime))
                closeBeforeText1.text = this.highlightText(
                    text1, com.brilaria.fastxtrend.tools.TimeUtils.formatDate(this@CloseAccountBeforeAct, info.registerTime), resources.getColor(R.color.color_FFC400))
                text1 = resources.getString(R.string.s8_127, info.registerNum)
                closeBeforeText2.text = this.highlightText(text1, info.registerNum, resources.getColor(R.color.color_FFC400))
                text1 = resources.getString(R.string.s8_128, info.quickNum)
                closeBeforeText3.text = this.highlightText(text1, info.quickNum, resources.getColor(R.color.color_3BDB6F))
                text1 = resources.getString(R.string.s8_129, info.leverNum)
                closeBeforeText4.text = this.highlightText(text1, info.leverNum, resources.getColor(R.color.color_3BDB6F))
            }

            return
        }
        showToast(response.errorInfo)
    }

    private fun onStayClick(view: View) {
        com.brilaria.fastxtrend.tools.EventTracker.track(baseContext, "delete_stay_stay")
        goBack()
    }

    private fun onContinueClick(view: View) {
        com.brilaria.fastxtrend.tools.EventTracker.track(baseContext, "delete_stay_continue")
        // This screen is not closed here, so going back from the question screen returns to it.
        CloseAccountAct.start(this, Bundle())
    }

    private fun initView() {
        // Tracked in initView, so it fires once per onCreate, including when the activity is
        // recreated.
        com.brilaria.fastxtrend.tools.EventTracker.track(baseContext, "delete_stay_show")
        cancelButton = findViewById<com.common.lib.language.AppButton>(R.id.btn_cancel)!!
        submitButton = findViewById<com.common.lib.language.AppButton>(R.id.btn_submit)!!

        currentUserText = findViewById<TextView>(R.id.tv_current_user)!!
        closeBeforeText1 = findViewById<TextView>(R.id.tv_close_before_1)!!
        closeBeforeText2 = findViewById<TextView>(R.id.tv_close_before_2)!!
        closeBeforeText3 = findViewById<TextView>(R.id.tv_close_before_3)!!
        closeBeforeText4 = findViewById<TextView>(R.id.tv_close_before_4)!!

        cancelButton.setOnClickListener {
            onStayClick(it)
        }

        submitButton.setOnClickListener {
            onContinueClick(it)
        }

    }

}
