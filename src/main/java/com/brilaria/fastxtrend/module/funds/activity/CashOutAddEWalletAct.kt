/*
 * Collects an e-wallet account for cash-out: an email typed into a field plus one or two proof
 * files (image or PDF), uploaded one at a time and then submitted together. Launcher.start passes
 * type, typeName and numLimit through the Intent. onCreate reads them before bindViewModels and
 * initView, because initView branches on type and picLimit. Picking a file sets pickSide and a
 * slot path, uploadFrontPic or uploadBackPic sends it through cashOutVM, and the uploadResult
 * observer stores the returned URL and redraws that slot. submitForm checks the email and the
 * first URL, and submitAccount sends them through creditCardVM. The four path/URL fields are
 * shared by the pickers, observers and clear buttons.
 */
package com.brilaria.fastxtrend.module.funds.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.common.lib.language.AppButton
import com.common.lib.pick.ImageOnlyLifeObs
import com.common.lib.pick.ImagePathResolver
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.config.ApiUrlConfig
import com.brilaria.fastxtrend.module.funds.event.AccountAddedEvent
import com.brilaria.fastxtrend.module.funds.vm.CashOutViewModel
import com.brilaria.fastxtrend.module.funds.vm.CashOutViewModel2
import com.brilaria.fastxtrend.module.web.WebActivity
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.FileUploader
import com.brilaria.fastxtrend.tools.OpenActivityUtil
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.uikit.PhotoPickDialog
import com.brilaria.fastxtrend.uikit.PickDialogCallback
import com.brilaria.fastxtrend.view.RoundImageView
import com.brilaria.trade211.R
import de.greenrobot.event.EventBus

class CashOutAddEWalletAct : BaseActivity() {
    /**
     * Request codes given to PhotoPickDialog for the first and second slot. onActivityResult uses
     * them to decide which slot a returned "file_path" belongs to.
     */
    private val REQUEST_FRONT:Int = 99
    private val REQUEST_BACK:Int = 100
    /**
     * Created in onCreate from activityResultRegistry and added as a lifecycle observer. Both pick
     * callbacks dereference it with !!, so they rely on onCreate having run.
     */
    private var imagePicker: ImageOnlyLifeObs? = null
    companion object Launcher {
        /**
         * These extra keys must match the ones onCreate reads. numLimit becomes picLimit, and a
         * value above 1 enables the second upload slot.
         */
        fun start(context: Activity, type: String, typeName: String, numLimit: Int) {
            val intent = Intent(context, CashOutAddEWalletAct::class.java)
            intent.putExtra("type", type)
            intent.putExtra("typeName", typeName)
            intent.putExtra("numLimit", numLimit)
            context.startActivity(intent)
        }
    }
    /**
     * The ewalletInsert success path also calls this, so a successful submit logs this back event
     * too.
     */
    override fun goBack() {
        super.goBack()
        EventTracker.track(this, "add_eWallet_detail_back")
    }

    /**
     * Passed as the last argument of every cashOutVM.uploadCard call made from this screen, for
     * both slots.
     */
    private val uploadType = "2"
    lateinit var type: String
    lateinit var typeName: String
    /**
     * Number of proof files allowed, replaced in onCreate by the numLimit extra (default 1). Above
     * 1, the two-picture tip is shown, and the second slot appears once the first upload succeeds.
     */
    var picLimit = 1

    lateinit var creditCardVM: CashOutViewModel
    lateinit var cashOutVM: CashOutViewModel2
    lateinit var submitButton: AppButton
    lateinit var emailEdit: EditText
    lateinit var failReasonText: TextView
    lateinit var tipsText: TextView
    lateinit var tipsTextView: TextView
    lateinit var twoPicTipsText: TextView
    lateinit var view_split: View
    lateinit var clearTextIcon: ImageView
    lateinit var uploadText: TextView
    lateinit var picImage: RoundImageView
    lateinit var rl_img: View
    lateinit var iv_clear_img_icon: View
    lateinit var uploadFailReasonText: TextView
    lateinit var rl_img_2: View
    lateinit var picImage2: RoundImageView
    lateinit var clearPicIcon2: ImageView
    lateinit var uploadText2: TextView
    /**
     * A Path is the local file picked for a slot, and a Url is what the server returned for it.
     * Urls are set only by the upload observer or the promotion in the first clear button, so a
     * path without a URL means the upload has not succeeded. The clear buttons set these to an
     * empty string rather than null.
     */
    var frontPicPath: String? = null
    var frontPicUrl: String? = null
    var backPicPath: String? = null
    var backPicUrl: String? = null
    /**
     * Slot targeted by the current pick: 0 before any pick, 1 for the first slot, 2 for the
     * second. It is set when an upload label is tapped, before the dialog opens. The upload
     * observer and the 100002 branch of onActivityResult both read it.
     */
    private var pickSide = 0
    /**
     * When type equals this value, the screen shows the PayPal block and tip and fires the
     * PayPal-specific tracking events.
     */
    private val paypalType = "2"
    lateinit var ll_paypal: View
    lateinit var seeExampleText: TextView
    lateinit var seeFileText: TextView

    /**
     * Both view models are scoped to this activity. The observers below write to view fields that
     * initView assigns.
     */
    fun bindViewModels(){
        creditCardVM  = ViewModelProviders.of(this).get(CashOutViewModel::class.java)
        cashOutVM  = ViewModelProviders.of(this).get(CashOutViewModel2::class.java)
        // dismissLoading here pairs with showDefaultLoading in the two upload methods. A success
        // result is routed by comparing uploadFilePath with the slot's current path and pickSide.
        // For example, if a.jpg is picked and then replaced by b.jpg before the reply arrives,
        // a.jpg's reply matches neither slot and changes nothing.
        cashOutVM.uploadResult.observe(this, Observer onResponse@{ it ->
            dismissLoading()
            if (it.isSuccess && it.data != null) {
                val uploadInfo = it.data!!
                runOnUiThread {
                    if (uploadInfo.uploadFilePath == frontPicPath && pickSide==1) {
                        frontPicUrl = uploadInfo.pic
                        picImage.visibility = View.VISIBLE
                        iv_clear_img_icon.visibility = View.VISIBLE
                        uploadFailReasonText.text = ""
                        uploadFailReasonText.visibility = View.GONE
                        // A PDF has no preview, so the image is cleared and the label shows the
                        // PDF icon and text. The label is disabled, so the slot cannot be
                        // re-picked until iv_clear_img_icon resets it and re-enables the label.
                        // Images are drawn from the local path, not the returned URL.
                        if (frontPicPath!!.endsWith(".pdf")) {
                            picImage.setImageResource(0)
                            uploadText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_upload_pic_pdf, 0, 0)
                            uploadText.text = getString(R.string.s8_72)
                            uploadText.setTextColor(resources.getColor(R.color.white))
                            rl_img.background = getDrawable(R.drawable.bg_upload_pdf)
                            uploadText.visibility = View.VISIBLE
                            uploadText.isEnabled = false
                        } else {
                            uploadText.visibility = View.INVISIBLE
                            Glide.with(this).load(frontPicPath)
                                .into(picImage)
                            uploadText.text = getString(R.string.s8_71)
                            uploadText.setTextColor(resources.getColor(R.color.color_6D778B))
                            rl_img.background = getDrawable(R.drawable.bg_upload_pic)
                        }

                        // The second slot becomes visible only after a successful first upload,
                        // and only when more than one file is allowed.
                        if (picLimit>1){
                            rl_img_2.visibility = View.VISIBLE
                            if (paypalType==type){
                                EventTracker.track(this,"add_paypal_upload2_show")
                            }
                        }
                    } else if (uploadInfo.uploadFilePath == backPicPath && pickSide==2){
                        backPicUrl = uploadInfo.pic
                        picImage2.visibility = View.VISIBLE
                        clearPicIcon2.visibility = View.VISIBLE
                        uploadFailReasonText.text = ""
                        uploadFailReasonText.visibility = View.GONE
                        if (backPicPath!!.endsWith(".pdf")) {
                            uploadText2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_upload_pic_pdf, 0, 0)
                            uploadText2.text = getString(R.string.s8_72)
                            uploadText2.setTextColor(resources.getColor(R.color.white))
                            rl_img_2.background = getDrawable(R.drawable.bg_upload_pdf)
                            uploadText2.visibility = View.VISIBLE
                            uploadText2.isEnabled = false
                        } else {
                            uploadText2.visibility = View.INVISIBLE
                            Glide.with(this).load(backPicPath)
                                .into(picImage2)
                            uploadText2.text = getString(R.string.s8_71)
                            uploadText2.setTextColor(resources.getColor(R.color.color_6D778B))
                            rl_img_2.background = getDrawable(R.drawable.bg_upload_pic)
                        }
                    }
                }
            } else if (("10035" == it.errorCode)
                || ("10041" == it.errorCode)
                || ("70038" == it.errorCode)
            ) {
                failReasonText.text = it.errorInfo
                view_split.setBackgroundColor(resources.getColor(R.color.color_FF4164))
                EventTracker.track(this,"add_eWallet_detail_error")
            } else {
                showToast(it.errorInfo)
            }
        })


        // Reply to submitAccount. On success it posts AccountAddedEvent on the default EventBus,
        // shows a toast and leaves through goBack.
        creditCardVM.ewalletInsert.observe(this, Observer onResponse@{ it ->
            dismissLoading()
            if (it.isSuccess) {
                EventBus.getDefault().post(AccountAddedEvent())
                showToast(getString(R.string.s4_47))
                goBack()
            } else if (("10035" == it.errorCode)
                || ("10041" == it.errorCode)
                || ("70038" == it.errorCode)
            ) {
                failReasonText.text = it.errorInfo
                view_split.setBackgroundColor(resources.getColor(R.color.color_FF4164))
                EventTracker.track(this,"add_eWallet_detail_error")
            } else {
                showToast(it.errorInfo)
            }
        })
    }
    /**
     * Both checks run before the early return, so both errors appear at once. For example, with an
     * empty email and no upload, the split line and the first slot's border both turn red, one
     * error event is logged, and nothing is sent. The second slot is optional and is passed on as
     * it stands.
     */
    fun submitForm() {
        EventTracker.track(this,"add_eWallet_detail_submit")
        var emailStr = emailEdit.text.toString().trim()
        if (StringUtils.isEmpty(emailStr)) {
            failReasonText.text = getString(R.string.s8_19)
            view_split.setBackgroundColor(resources.getColor(R.color.color_FF4164))
        }

        if (StringUtils.isEmpty(frontPicUrl)) {
            uploadFailReasonText.text = getString(R.string.s4_212)
            uploadFailReasonText.visibility = View.VISIBLE
            rl_img.background = getDrawable(R.drawable.stock_round_3dp_ff4164)
        }

        if (StringUtils.isEmpty(emailStr) || StringUtils.isEmpty(frontPicUrl)) {
            EventTracker.track(this,"add_eWallet_detail_error")
            return
        }

        submitAccount(frontPicUrl!!, backPicUrl)
    }

    /**
     * cardPic2 is added only when pic2 is non-empty. A never-filled second slot (null) or a
     * cleared one ("") therefore sends no such key. The email is read again from the field. The
     * loading shown here is dismissed by the ewalletInsert observer.
     */
    fun submitAccount(picUrl:String, pic2:String?) {
        val params = HashMap<String, String>()
        params["type"] = type
        params["email"] = emailEdit.text.toString().trim()
        params["cardPic"] = picUrl
        if (!StringUtils.isEmpty(pic2)){
            params["cardPic2"] = pic2!!
        }
        showDefaultLoading()
        creditCardVM.insertEwallet(params)
    }

    /**
     * Does nothing without a path. The path itself is also passed to uploadCard so that the
     * reply's uploadFilePath can be matched against frontPicPath in the observer.
     */
    fun uploadFrontPic(){
        if (StringUtils.isEmpty(frontPicPath)){
            return
        }
        val filename = FileUploader.encodeFile(frontPicPath)
        val extName = FileUploader.getFileType(frontPicPath) //扩展名
        showDefaultLoading()
        cashOutVM.uploadCard(filename, extName, frontPicPath, uploadType)
    }

    /**
     * Same as uploadFrontPic, but for backPicPath. Only the path differs in the uploadCard call.
     */
    fun uploadBackPic(){
        if (StringUtils.isEmpty(backPicPath)){
            return
        }
        val filename = FileUploader.encodeFile(backPicPath)
        val extName = FileUploader.getFileType(backPicPath) //扩展名
        showDefaultLoading()
        cashOutVM.uploadCard(filename, extName, backPicPath, uploadType)
    }

    @SuppressLint("StringFormatInvalid")
    fun initView() {
        submitButton = findViewById(R.id.btn_submit)
        emailEdit = findViewById(R.id.edit_email)
        failReasonText = findViewById(R.id.text_fail_reason)
        tipsText = findViewById(R.id.tv_tips)
        twoPicTipsText = findViewById(R.id.tv_two_pic_tips)
        view_split = findViewById(R.id.view_split)
        clearTextIcon = findViewById(R.id.iv_clear_text_icon)
        uploadText = findViewById(R.id.tv_up_load)
        picImage = findViewById(R.id.riv_img)
        iv_clear_img_icon = findViewById(R.id.iv_clear_img_icon)
        uploadFailReasonText = findViewById(R.id.text_fail_reason_upload)
        tipsTextView = findViewById(R.id.text_tips)

        rl_img_2 = findViewById(R.id.rl_img_2)
        picImage2 = findViewById(R.id.riv_img_2)
        clearPicIcon2 = findViewById(R.id.iv_clear_img_icon_2)
        uploadText2 = findViewById(R.id.tv_up_load_2)
        tipsTextView = findViewById(R.id.text_tips)
        rl_img = findViewById(R.id.rl_img)

        ll_paypal = findViewById(R.id.ll_paypal)
        seeExampleText = findViewById(R.id.tv_see_for_example)
        seeFileText = findViewById(R.id.tv_see_file)
        // The PayPal type shows its guide block and its own tip and hides the generic tip. Every
        // other type shows the generic tip formatted with typeName.
        if (paypalType == type){
            ll_paypal.visibility = View.VISIBLE
            tipsText.text = getString(R.string.s4_242)
            tipsTextView.visibility = View.GONE
            EventTracker.track(this,"add_paypal_detail_show")
        }else{
            ll_paypal.visibility = View.GONE
            tipsTextView.visibility = View.VISIBLE
            tipsText.text = getString(R.string.s4_211)
            tipsTextView.text = getString(R.string.s4_232, typeName)
        }

        if (picLimit>1){
            twoPicTipsText.text = getString(R.string.s4_250)
            twoPicTipsText.visibility = View.VISIBLE
        }else{
            twoPicTipsText.visibility = View.GONE
        }

        submitButton.setOnClickListener {
            submitForm()
        }

        // Any edit clears the inline error and restores the split line colour that the error paths
        // turned red. The clear icon shows only while the text is non-empty, and afterTextChanged
        // enables the submit button.
        emailEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    failReasonText.text = ""
                    view_split.setBackgroundColor(resources.getColor(R.color.color_33426C))
                    if (TextUtils.isEmpty(s)) {
                        clearTextIcon.visibility = View.GONE
                    } else {
                        clearTextIcon.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    submitButton.isEnabled = true
                }
            })

        // pickSide is set before the dialog opens so that the upload observer and a "pdf" result
        // route to the first slot. A file can arrive through imagePicker in onGranted, or later
        // through onActivityResult under REQUEST_FRONT or 100002.
        uploadText.setOnClickListener {
            pickSide = 1
            var options = PhotoPickDialog.PickOptions()
            options.cropEnabled = false
            options.enabled = false
            // Cropping is turned off and the output size is set to 1080 by 1080.
            options.outputWidth = 1080
            options.outputHeight = 1080
            PhotoPickDialog.showPickDialogWithPdf(this, REQUEST_FRONT, options, R.layout.dialog_update_head, true,
                object : PickDialogCallback() {
                    override fun onGranted() {
                        imagePicker!!.selectImage(this@CashOutAddEWalletAct) { uri: Uri? ->
                            if (uri != null) {
                                val path = ImagePathResolver.getPath(
                                    this@CashOutAddEWalletAct,
                                    uri
                                )
                                // Only a resolved, non-empty path replaces frontPicPath and starts
                                // an upload. A null uri or an unresolved path leaves the slot as
                                // it was.
                                if (!StringUtils.isEmpty(path)) {
                                   frontPicPath = path
                                    uploadFrontPic()
                                }
                            }
                        }
                    }
                })
        }

        // Mirror of the first slot's picker, using REQUEST_BACK and pickSide 2. It can only be
        // tapped once rl_img_2 has been made visible.
        uploadText2.setOnClickListener {
            if (paypalType == type){
                EventTracker.track(this,"add_paypal_upload2_click")
            }
            pickSide = 2
            var options = PhotoPickDialog.PickOptions()
            options.cropEnabled = false
            options.enabled = false
            options.outputWidth = 1080
            options.outputHeight = 1080
            PhotoPickDialog.showPickDialogWithPdf(this, REQUEST_BACK, options, R.layout.dialog_update_head, true,
                object : PickDialogCallback() {
                    override fun onGranted() {
                        imagePicker!!.selectImage(this@CashOutAddEWalletAct) { uri: Uri? ->
                            if (uri != null) {
                                val path = ImagePathResolver.getPath(
                                    this@CashOutAddEWalletAct,
                                    uri
                                )
                                if (!StringUtils.isEmpty(path)) {
                                    backPicPath = path
                                    uploadBackPic()
                                }
                            }
                        }
                    }
                })
        }

        // Setting empty text fires the watcher above, which hides this icon and clears the inline
        // error.
        clearTextIcon.setOnClickListener {
            emailEdit.setText("")
        }

        // When more than one picture is allowed and the second slot holds an uploaded file, clearing
        // the first one promotes the second. Its path and URL move into the front slot, and then the
        // back slot is reset. This keeps the rule that the second slot is never filled while the
        // first is empty. Otherwise the first slot is reset and the second slot is hidden again.
        iv_clear_img_icon.setOnClickListener {
            if (picLimit>1){
                if (!StringUtils.isEmpty(backPicUrl)){
                    picImage.visibility = View.VISIBLE
                    iv_clear_img_icon.visibility = View.VISIBLE
                    uploadFailReasonText.text = ""
                    uploadFailReasonText.visibility = View.GONE
                    frontPicPath = backPicPath
                    frontPicUrl = backPicUrl
                    // Safe to dereference, because `frontPicPath` was just copied from a
                    // `backPicPath` that a successful upload (checked above) matched.
                    if (frontPicPath!!.endsWith(".pdf")) {
                        picImage.setImageResource(0)
                        uploadText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_upload_pic_pdf, 0, 0)
                        uploadText.text = getString(R.string.s8_72)
                        uploadText.setTextColor(resources.getColor(R.color.white))
                        rl_img.background = getDrawable(R.drawable.bg_upload_pdf)
                        uploadText.visibility = View.VISIBLE
                        uploadText.isEnabled = false
                    } else {
                        uploadText.visibility = View.INVISIBLE
                        Glide.with(this).load(frontPicPath)
                            .into(picImage)
                        uploadText.text = getString(R.string.s8_71)
                        uploadText.setTextColor(resources.getColor(R.color.color_6D778B))
                        rl_img.background = getDrawable(R.drawable.bg_upload_pic)
                    }

                    backPicUrl = ""
                    backPicPath = ""
                    clearPicIcon2.visibility = View.INVISIBLE
                    uploadText2.visibility = View.VISIBLE
                    uploadText2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_wiretransfer_pic_add, 0, 0)
                    Glide.with(this).load("")
                        .into(picImage2)
                    uploadText2.text = getString(R.string.s8_71)
                    uploadText2.setTextColor(resources.getColor(R.color.color_6D778B))
                    rl_img_2.background = getDrawable(R.drawable.bg_upload_pic)
                    uploadText2.isEnabled = true
                    uploadFailReasonText.text = ""
                    uploadFailReasonText.visibility = View.GONE
                }else{
                    frontPicUrl = ""
                    frontPicPath = ""
                    iv_clear_img_icon.visibility = View.INVISIBLE
                    uploadText.visibility = View.VISIBLE
                    uploadText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_wiretransfer_pic_add, 0, 0)
                    Glide.with(this).load("")
                        .into(picImage)
                    uploadText.text = getString(R.string.s8_71)
                    uploadText.setTextColor(resources.getColor(R.color.color_6D778B))
                    rl_img.background = getDrawable(R.drawable.bg_upload_pic)
                    uploadText.isEnabled = true
                    uploadFailReasonText.text = ""
                    uploadFailReasonText.visibility = View.GONE
                    rl_img_2.visibility = View.GONE
                }
            }else{
                frontPicUrl = ""
                frontPicPath = ""
                iv_clear_img_icon.visibility = View.INVISIBLE
                uploadText.visibility = View.VISIBLE
                uploadText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_wiretransfer_pic_add, 0, 0)
                Glide.with(this).load("")
                    .into(picImage)
                uploadText.text = getString(R.string.s8_71)
                uploadText.setTextColor(resources.getColor(R.color.color_6D778B))
                rl_img.background = getDrawable(R.drawable.bg_upload_pic)
                uploadText.isEnabled = true
                uploadFailReasonText.text = ""
                uploadFailReasonText.visibility = View.GONE
                rl_img_2.visibility = View.GONE
            }
        }

        // Resets only the second slot. rl_img_2 stays visible so another file can be picked, and
        // the label disabled in the PDF case is re-enabled.
        clearPicIcon2.setOnClickListener {
            backPicUrl = ""
            backPicPath = ""
            clearPicIcon2.visibility = View.INVISIBLE
            uploadText2.visibility = View.VISIBLE
            uploadText2.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_wiretransfer_pic_add, 0, 0)
            Glide.with(this).load("")
                .into(picImage2)
            uploadText2.text = getString(R.string.s8_71)
            uploadText2.setTextColor(resources.getColor(R.color.color_6D778B))
            rl_img_2.background = getDrawable(R.drawable.bg_upload_pic)
            uploadText2.isEnabled = true
            uploadFailReasonText.text = ""
            uploadFailReasonText.visibility = View.GONE
        }

        // Both links open WebActivity with an empty title and a URL from ApiUrlConfig, and record
        // a click event.
        seeExampleText.setOnClickListener {
            WebActivity.start(this, "", ApiUrlConfig.paypalGuideUrl)
            EventTracker.track(this,"add_paypal_screenshot_click")
        }

        seeFileText.setOnClickListener {
            WebActivity.start(this, "", ApiUrlConfig.paypalProofTemplateUrl)
            EventTracker.track(this,"add_paypal_pdf_click")
        }
    }
    /**
     * REQUEST_FRONT and REQUEST_BACK return the path under "file_path" and fix the slot by request
     * code. 100002 returns it under "pdf" and uses pickSide to choose the slot, so while pickSide
     * is still 0 the result is dropped. Results that are not OK are ignored, and every accepted
     * path goes straight to the matching upload method.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FRONT && resultCode == Activity.RESULT_OK) {
            val filePath = data!!.getStringExtra("file_path")
            if (filePath != null) {
                frontPicPath = filePath
                uploadFrontPic()
            }
        }else if (requestCode == REQUEST_BACK && resultCode == Activity.RESULT_OK) {
            val filePath = data!!.getStringExtra("file_path")
            if (filePath != null) {
                backPicPath = filePath
                uploadBackPic()
            }
        }else if (requestCode == 100002 && resultCode == RESULT_OK) {
            val pdf = data!!.getStringExtra("pdf")
            if (pdf != null) {
                if (pickSide==1){
                    frontPicPath = pdf
                    uploadFrontPic()
                }else if (pickSide==2){
                    backPicPath = pdf
                    uploadBackPic()
                }
            }
        }
    }
    @SuppressLint("StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayoutRes(R.layout.activity_add_ewallet,false)
        // The picker is registered with the activity's result registry and lifecycle here, while
        // the activity is being created and before any pick callback can use it.
        imagePicker = ImageOnlyLifeObs(activityResultRegistry)
        lifecycle.addObserver(imagePicker!!)
        type = intent.getStringExtra("type").toString()
        picLimit = intent.getIntExtra("numLimit",1)
        typeName = intent.getStringExtra("typeName").toString()
        setTitleText(getString(R.string.s4_210,typeName))
        findViewById<View>(R.id.btn_help).setOnClickListener {
            OpenActivityUtil.openPath(this,"customerServicePre")
        }
        bindViewModels()
        initView()
        EventTracker.track(this,"add_eWallet_detail_show")
    }

}
