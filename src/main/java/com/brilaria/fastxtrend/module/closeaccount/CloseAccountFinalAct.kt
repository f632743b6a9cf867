/*
 * Shows the last step of closing an account: a thanks message carrying a day count, a button that
 * opens online support chat and one that leaves. The count comes from the launching intent's "day"
 * extra, or, when that is null or empty, from a server request made through the view model, whose
 * result arrives in onDeleteResponse. A successful result also finishes the main screen, logs the
 * user out and sets closed, which goBack later reads to decide whether the login screen opens.
 */
package com.brilaria.fastxtrend.module.closeaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.logoff.UserAppBeforeObj
import com.common.lib.language.AppButton
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.module.closeaccount.vm.CloseAccountVM
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper
import com.brilaria.fastxtrend.module.me.activity.LoginActivity
import com.brilaria.fastxtrend.module.me.utils.UserAccountHelper
import com.brilaria.fastxtrend.net.http.HttpResponse
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.trade211.R

class CloseAccountFinalAct : BaseActivity() {
    /**
     * Created on first use, in initView or observeViewModel, and kept for this activity.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(CloseAccountVM::class.java) }
    lateinit var tvThanksDay: TextView
    lateinit var btnSubmit: AppButton
    lateinit var btnCancel: AppButton
    private var day: String? = null
    /**
     * Set only after a successful server result; it stays false when the day came from the intent.
     */
    private var closed = false

    companion object {
        /**
         * The bundle is copied into the intent's extras, so a "day" string placed in it is read in
         * onCreate.
         */
        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, CloseAccountFinalAct::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayoutWithStatusBar(R.layout.act_close_account_final)
        day = intent.getStringExtra("day")
        initView()
        observeViewModel()
        EventTracker.track(this, "delete_detail_show")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The system UI is hidden again each time the window regains focus, for example after a
        // dialog or the chat screen closes.
        hideSystemUi()
    }

    override fun onGoBackClick() {
        super.onGoBackClick()
    }

    private fun observeViewModel() {
        viewModel.logOffResult.observe(this, Observer { onDeleteResponse(it) })
    }

    private fun onDeleteResponse(response: HttpResponse<*>) {
        // A failed response, or one without data, shows the error and leaves closed false, so
        // leaving the page does not open login.
        if (!response.isSuccess || response.data == null) {
            showToast(response.errorInfo)
            return
        }

        tvThanksDay.text = resources.getString(R.string.s8_146, (response.data as UserAppBeforeObj).userRegisterDayNum)
        // The closed account's session ends as logging out does: the main screen under this page
        // closes, and leaving this page opens the login screen once.
        closed = true
        BaseActivity.getOptionTradeMainAct()?.finish()
        UserAccountHelper(this).logout()
    }

    private fun initView() {
        setTitleText("")
        tvThanksDay = findViewById<TextView>(R.id.tv_thanks_day)!!
        btnSubmit = findViewById<AppButton>(R.id.btn_submit)!!
        btnCancel = findViewById<AppButton>(R.id.btn_cancel)!!
        // Without a day count from the intent, it is requested from the server
        if (TextUtils.isEmpty(day)) {
            viewModel.requestUserLogoffObj()
        } else {
            tvThanksDay.text = resources.getString(R.string.s8_146, day)
        }

        btnSubmit.setOnClickListener(this::onSupportClicked)
        btnCancel.setOnClickListener(this::onStayClicked)
    }

    private fun onSupportClicked(v: View) {
        EChatOnlineHelper.getInstance().openChatFromLogin(this)
        EventTracker.track(this, "delete_detail_support")
    }

    private fun onStayClicked(v: View) {
        goBack()
        EventTracker.track(this, "delete_detail_stay")
    }

    override fun goBack() {
        // Also close the earlier close-account screen
        finishActivities(CloseAccountBeforeAct::class.java.name)
        if (closed) LoginActivity.startWithLastLogin(this)
        super.goBack()
    }
}
