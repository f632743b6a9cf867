/*
 * Shows a manager's business card for the id passed to start, reading the extras "cid" and
 * "headImg" in onCreate and closing right away when the id is empty. onCreate first calls
 * observeCardInfo, which sets up the lateinit view model, and only then sends the card request, so
 * the response always finds an observer and a view model. The observer hides the loading view and,
 * on success with data, calls showCardInfo. showCardInfo fills the profile and contact rows, hides
 * headings for empty sections, may show the notification prompt, and wires the copy, link and QR
 * actions and the do-not-disturb switch. The shared notifyState holds the last "0"/"1" value sent
 * through updateDisturbance.
 */
package com.brilaria.fastxtrend.module.openim.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.binding.ContactPersonalManagerBinding
import com.bumptech.glide.Glide
import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.app.AppConfigStore
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.dao.UserDao
import com.brilaria.fastxtrend.module.openim.entity.ManagerCardInfoObj
import com.brilaria.fastxtrend.module.openim.vm.OpenImVM
import com.brilaria.fastxtrend.net.http.HttpResponse
import com.brilaria.fastxtrend.tools.DialogToastUtils
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.OpenActivityUtil
import com.brilaria.fastxtrend.tools.TextHelper
import com.brilaria.trade211.R

class ContactPersonalManagerInfoAct : BaseActivity() {
    companion object {
        /**
         * Takes the activity as a parameter so the click lambdas in showCardInfo can pass it when
         * opening a contact link.
         */
        private fun openLink(act: ContactPersonalManagerInfoAct, url: String) {
            OpenActivityUtil.openUrl(act, url, "")
        }

        /**
         * Puts the id under the key "cid" and the image under "headImg"; onCreate reads them back
         * with the same keys.
         */
        fun start(context: Context, sid: String, headImg: String) {
            val intent = Intent()
            intent.setClass(context, ContactPersonalManagerInfoAct::class.java)
            intent.putExtra("cid", sid)
            intent.putExtra("headImg", headImg)
            context.startActivity(intent)
        }
    }

    override fun onGoBackClick() {
        super.onGoBackClick()
        EventTracker.track(this, "click_back_im_business_card")
    }

    /**
     * Both values are filled from the intent in onCreate, and either may be null.
     */
    var cid: String? = null
    var headImg: String? = null
    /**
     * Set in onCreate, so the binding?. calls only do nothing if it is somehow missing.
     */
    var binding: ContactPersonalManagerBinding? = null

    /**
     * Set only by observeCardInfo, so any use before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OpenImVM

    fun observeCardInfo() {
        viewModel = ViewModelProvider(this).get(OpenImVM::class.java)
        viewModel.cardInfoLiveData.observe(this) { http: HttpResponse<ManagerCardInfoObj> ->
            dismissLoading()
            // A failed or empty response still hides the loading view but leaves the layout as
            // inflated.
            if (http.isSuccess && http.data != null) {
                showCardInfo(http.data!!)
            }
        }
    }

    fun showCardInfo(info: ManagerCardInfoObj) {
        // TextUtils.isEmpty is true for both null and "", so a card with imgUrl "" falls back to
        // the headImg from the intent.
        val url = if (TextUtils.isEmpty(info.imgUrl)) headImg else info.imgUrl
        binding?.let { binding ->
            Glide.with(binding.imgManagerAvatar.context)
                .asBitmap()
                .load(url)
                .circleCrop()
                .placeholder(R.mipmap.img_me_headimage_default2).into(binding.imgManagerAvatar)
        }
        // 可见的联系方式数量，为0时隐藏联系方式区域
        var tNum = 5
        // Only the nickname row is made visible here; afa below only gets its text set.
        if (!TextUtils.isEmpty(info.nickName)) {
            binding?.textLabManager?.setText(info.nickName)
            binding?.textLabManager?.setVisibility(View.VISIBLE)
        }
        if (!TextUtils.isEmpty(info.afa)) {
            binding?.textLabAfa?.setText(info.afa)
        }
        // 可见的个人信息项数量，为0时隐藏个人信息标题
        var nameNum = 4
        // Each empty profile field takes one off nameNum. For example, a card with only a position
        // leaves nameNum at 4-3=1, so the personal title stays shown.
        if (!TextUtils.isEmpty(info.cardName)) {
            binding?.tvUname?.setText(info.cardName)
            binding?.llManagerName?.setVisibility(View.VISIBLE)
            binding?.vGlideLineName?.setVisibility(View.VISIBLE)
        } else {
            nameNum--
        }
        if (!TextUtils.isEmpty(info.seniority)) {
            binding?.llManagerWorkYear?.setVisibility(View.VISIBLE)
            binding?.vGlideLineWorkYear?.setVisibility(View.VISIBLE)
            binding?.tvWorkYear?.setText(getString(R.string.s8_267, info.seniority))
        } else {
            nameNum--
        }
        if (!TextUtils.isEmpty(info.position)) {
            binding?.llManagerWorkPosition?.setVisibility(View.VISIBLE)
            binding?.vGlideLineWorkPosition?.setVisibility(View.VISIBLE)
            binding?.tvWorkPosition?.setText(info.position)
        } else {
            nameNum--
        }
        if (!TextUtils.isEmpty(info.serviceRating)) {
            binding?.llManagerServiceRate?.setVisibility(View.VISIBLE)
            binding?.vGlideLineWorkPosition?.setVisibility(View.VISIBLE)
            binding?.tvServiceRate?.setText(getString(R.string.s8_268, info.serviceRating))
        } else {
            nameNum--
        }
        // Zero means all four profile fields were empty.
        if (nameNum == 0) {
            binding?.textPersonalTitle?.setVisibility(View.GONE)
        }
        if (!TextUtils.isEmpty(info.whatsAppAccount)) {
            binding?.llContactWhatsapp?.setVisibility(View.VISIBLE)
            binding?.vGlideLineContactWhatsapp?.setVisibility(View.VISIBLE)
            binding?.tvWhatsapp?.setText(info.whatsAppAccount)
        } else {
            tNum--
        }
        if (!TextUtils.isEmpty(info.telegramAccount)) {
            binding?.llContactTelegram?.setVisibility(View.VISIBLE)
            binding?.vGlideLineContactTelegram?.setVisibility(View.VISIBLE)
            binding?.tvTelegram?.setText(info.telegramAccount)
        } else {
            tNum--
        }
        if (!TextUtils.isEmpty(info.lineAccount)) {
            binding?.llContactLine?.setVisibility(View.VISIBLE)
            binding?.vGlideLineContactLine?.setVisibility(View.VISIBLE)
            binding?.tvLine?.setText(info.lineAccount)
        } else {
            tNum--
        }
        if (!TextUtils.isEmpty(info.messagerAccount)) {
            binding?.llContactMessager?.setVisibility(View.VISIBLE)
            binding?.vGlideLineContactMessager?.setVisibility(View.VISIBLE)
            binding?.tvMessager?.setText(info.messagerAccount)
        } else {
            tNum--
        }
        // Zalo counts as one contact group: an account alone shows the phone row, a URL alone
        // shows the QR row, and tNum drops only when both are empty.
        if (!TextUtils.isEmpty(info.zaloAccount) || !TextUtils.isEmpty(info.zaloUrl)) {
            binding?.textPersonalZalo?.setVisibility(View.VISIBLE)
            if (!TextUtils.isEmpty(info.zaloAccount)) {
                binding?.llContactPhone?.setVisibility(View.VISIBLE)
                binding?.tvPhone?.setText(info.zaloAccount)
            }
            if (!TextUtils.isEmpty(info.zaloUrl)) {
                binding?.llContactQrcode?.setVisibility(View.VISIBLE)
            }
        } else {
            tNum--
        }
        // With every contact empty (tNum 5 down to 0), the contact heading and spacer are hidden,
        // and vOtherSpace is also hidden when the profile section is empty. Contacts present with
        // no profile only drops vGlideSpace.
        if (tNum == 0) {
            binding?.vGlideSpace?.setVisibility(View.GONE)
            binding?.textPersonalContact?.setVisibility(View.GONE)
            if (nameNum == 0) binding?.vOtherSpace?.setVisibility(View.GONE)
        } else {
            if (nameNum == 0) {
                binding?.vGlideSpace?.setVisibility(View.GONE)
            }
        }
        // A status of "1" opens the prompt on each load. The switch is do-not-disturb (checked:
        // notifications off): confirm turns it off and cancel turns it on, each only if the switch
        // is not already there.
        if ("1" == info.notifyMessagePopupStatus) {
            EventTracker.track(context, "how_switch_notifications")
            DialogToastUtils.showTitleContentCloseDialog(
                this, false,
                getString(R.string.s8_278), getString(R.string.s8_279),
                getString(R.string.s8_282), getString(R.string.s8_283),
                object : DialogToastUtils.DialogResultCallback {
                    override fun onConfirm(obj: Any) {
                        if (binding?.switchDisturbPush?.isChecked()!!) {
                            notifyState = "0"
                            viewModel.updateDisturbance(notifyState)
                            binding?.switchDisturbPush?.setChecked(false)
                        }
                        EventTracker.track(
                            context,
                            "click_enable_switch_notifications"
                        )
                    }

                    override fun onCancel() {
                        if (!binding?.switchDisturbPush?.isChecked()!!) {
                            notifyState = "1"
                            viewModel.updateDisturbance(notifyState)
                            binding?.switchDisturbPush?.setChecked(true)
                        }
                        EventTracker.track(
                            context,
                            "click_disable_switch_notifications"
                        )
                    }
                }
            )
        }
        // Any value other than "1" or "0" leaves the switch as inflated.
        if ("1" == info.notifyMessageStatus) {
            binding?.switchDisturbPush?.setChecked(true)
        } else if ("0" == info.notifyMessageStatus) {
            binding?.switchDisturbPush?.setChecked(false)
        }
        // The row shows zaloAccount, but a tap opens zaloLink, and a null link makes the tap do
        // nothing.
        binding?.tvPhone?.setOnClickListener { v: View? ->
            // 打开Zalo号链接
            info.zaloLink?.let { link ->
                EventTracker.track(this, "click_link_zalo_business_card")
                openLink(this, link)
            }
        }
        // 复制
        binding?.ivPhone?.setOnClickListener { v: View? ->
            EventTracker.track(this, "click_copy_zalo_business_card")
            // Copies the shown text of the row, not the account field itself.
            copyText(binding?.tvPhone)
        }
        binding?.tvMessager?.setOnClickListener { v: View? ->
            // 打开messager号链接
            info.messagerLink?.let { link ->
                EventTracker.track(this, "click_link_messager_business_card")
                openLink(this, link)
            }
        }
        // 复制
        binding?.ivMessager?.setOnClickListener { v: View? ->
            EventTracker.track(this, "click_copy_messager_business_card")
            copyText(binding?.tvMessager)
        }
        // The generic value event is tracked on every tap, and the line link event only when a
        // link exists.
        binding?.tvLine?.setOnClickListener { v: View? ->
            EventTracker.track(this, "click_link_value_business_card")
            // 打开line号链接
            info.lineLink?.let { link ->
                EventTracker.track(this, "click_link_line_business_card")
                openLink(this, link)
            }
        }
        // 复制
        binding?.ivLine?.setOnClickListener { v: View? ->
            EventTracker.track(this, "click_copy_line_business_card")
            copyText(binding?.tvLine)
        }
        binding?.tvTelegram?.setOnClickListener { v: View? ->
            // 打开telegram号链接
            info.telegramLink?.let { link ->
                EventTracker.track(this, "click_link_telegram_business_card")
                openLink(this, link)
            }
        }
        // 复制
        binding?.ivTelegram?.setOnClickListener { v: View? ->
            EventTracker.track(this, "click_copy_telegram_business_card")
            copyText(binding?.tvTelegram)
        }
        binding?.tvWhatsapp?.setOnClickListener { v: View? ->
            // 打开whatsapp号链接
            info.whatsAppLink?.let { link ->
                EventTracker.track(this, "click_link_WhatsApp_business_card")
                openLink(this, link)
            }
        }
        // 复制
        binding?.ivWhatsapp?.setOnClickListener { v: View? ->
            EventTracker.track(this, "click_copy_WhatsApp_business_card")
            copyText(binding?.tvWhatsapp)
        }
        // 二维码名片
        binding?.llContactQrcode?.setOnClickListener { v: View ->
            info.zaloUrl?.let { zaloUrl ->
                EventTracker.track(this, "click_card_zalo_qr_code")
                // v is the tapped row, and its context starts the QR screen with the card's
                // zaloUrl.
                QrCodeShowAct.start(v.context, zaloUrl, true)
            }
        }
        // 其他联系方式
        binding?.llOtherContact?.setVisibility(View.VISIBLE)
        // On a first load this listener is registered after the switch state above is applied, so
        // that step doesn't trigger toasts, saved settings or a server update.
        binding?.switchDisturbPush?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
                // notifyState defaults to "0" and turns "1" only when the switch is checked.
                ClickTracker.trackClick(compoundButton)
                notifyState = "0"
                if (b) {
                    notifyState = "1"
                    showToast(getString(R.string.s8_280))
                    EventTracker.track(context, "push_im_open_click")
                    // The key starts with the current user id, so each account on the device keeps
                    // its own flag.
                    AppConfigStore.INSTANCE.put(
                        UserDao.getCurrentUserId() + "key_contact_personal_manager_close_tips",
                        true
                    )
                    // The switch-on time is saved as a millisecond string and is only written when
                    // turning the switch on.
                    AppConfigStore.INSTANCE.put(
                        UserDao.getCurrentUserId() + "key_contact_personal_manager_close_tips_close_time",
                        "" + System.currentTimeMillis()
                    )
                } else {
                    showToast(getString(R.string.s8_281))
                    EventTracker.track(context, "push_im_close_click")
                    AppConfigStore.INSTANCE.put(
                        UserDao.getCurrentUserId() + "key_contact_personal_manager_close_tips",
                        false
                    )
                }
                // Sent on every checked change, including setChecked calls made after this
                // listener is in place.
                viewModel.updateDisturbance(notifyState)
            }
        })
    }

    /**
     * The property initializer holds the activity itself, so code inside the anonymous callback
     * objects can reach it where this would mean the callback.
     */
    private var context: Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactPersonalManagerBinding.inflate(layoutInflater)
        // Inflates the binding before anything reads it, because showCardInfo and copyText reach
        // every view through it.
        setContentViewWithStatusBar(binding?.root)
        setTitleText(getString(R.string.s8_260))
        cid = intent.getStringExtra("cid")
        headImg = intent.getStringExtra("headImg")
        // Covers both a missing extra and an empty string; return stops the request and the
        // tracking event.
        if (TextUtils.isEmpty(cid)) {
            finish()
            return
        }
        EventTracker.track(this, "show_im_business_card")
        observeCardInfo()
        // cid is non-null here, and let only gives a non-null value for the request.
        cid?.let {
            showDefaultLoading()
            viewModel.requestImCustomCardInfo(it)
        }
    }

    /**
     * Holds the last do-not-disturb value passed to updateDisturbance: "1" when the switch is
     * checked and "0" when it isn't.
     */
    private var notifyState = "0"

    private fun copyText(text: TextView?) {
        // A missing view returns without copying or showing the toast.
        if (text == null) return
        TextHelper.copyToClipboard(text, text.getText().toString())
        showToast(getString(R.string.s8_161))
    }
}
