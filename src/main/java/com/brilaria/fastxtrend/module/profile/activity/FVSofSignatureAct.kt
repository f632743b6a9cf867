/*
 * Collects a finger-drawn signature, uploads it as a base64 PNG and then submits it together with
 * previously uploaded document pictures. Picture info and the card type come in as intent extras
 * through start and are read back in initData. Control runs through LiveData observers on
 * ProfileUploadViewModel: a submit click uploads the signature image, the upload response calls
 * submitSignature, and the submission response either moves on to the review screen or shows the
 * error. A loading indicator is shown before each request and dismissed in the matching response
 * handler or on each early exit.
 */
package com.brilaria.fastxtrend.module.profile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.binding.FundsSignatureBinding
import app.funds.FundsSource
import app.funds.UploadInfo
import image.Base64Encoder
import logging.Logger

import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.module.optiontrade.event.ExitEvent
import com.brilaria.fastxtrend.module.profile.vm.ProfileUploadViewModel
import com.brilaria.fastxtrend.net.http.HttpResponse
import com.brilaria.fastxtrend.kchart.util.ChildFragmentController
import com.brilaria.fastxtrend.tools.DialogToastUtils
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.view.SlideView
import com.brilaria.trade211.R

import de.greenrobot.event.EventBus

import java.io.Serializable

/**
 * 上传-电子签名
 */
class FVSofSignatureAct :  BaseActivity(), View.OnClickListener {

    companion object ActivityLauncher {
        /**
         * Holds the companion object's class name and serves as the log tag in onClick.
         */
        var className =ActivityLauncher::class.java.name
        fun start(context: Context, selectData: FundsSource.CardTypeItem?,imgSuccList:MutableList<UploadInfo>?,sourceOfEntry:String?) {
            val it = Intent()
            it.setClass(context, FVSofSignatureAct::class.java)
            // The extra keys written here must match the keys initData reads back.
            if(imgSuccList != null){
                it.putExtra("imgSuccList", imgSuccList as Serializable?)
            }
            it.putExtra("sourceOfEntry", sourceOfEntry)
            it.putExtra("selectData",  selectData)
            context.startActivity(it)
        }
    }

    var mHelper: ProfileUploadViewModel? = null

    var binding: FundsSignatureBinding? = null
    private var imgSuccList:List<UploadInfo> ? = null
    var sourceOfEntry:String?= null
    var selectData: FundsSource.CardTypeItem?=null

    private fun initData() {
        sourceOfEntry=intent.getStringExtra("sourceOfEntry")
        // The safe casts leave the fields null when an extra is missing or has another type, and
        // later steps treat a null list as empty.
        imgSuccList = intent?.getSerializableExtra("imgSuccList") as? MutableList<UploadInfo>
        selectData= intent?.getSerializableExtra("selectData")  as? FundsSource.CardTypeItem

      // 创建viewModel
        mHelper = ViewModelProvider(this).get(ProfileUploadViewModel::class.java)
        // The image upload response feeds handleResponse, which chains into submitSignature.
        mHelper?.uploadResult?.observe(
            this
        ) { j: HttpResponse<UploadInfo> ->  handleResponse(j)}
        mHelper?.updatePoiPorResult?.observe(this){ j: HttpResponse<String> ->
            if (j.isSuccess) {
                EventBus.getDefault().post(ExitEvent())
                finishExclude(FVSofSignatureAct::class.java.name, FVProfileUploadSofAct::class.java.name)
                // The review screen is opened only when cardTypeValue is present.
                selectData?.cardTypeValue?.toInt()?.let {
                    FvSofReviewAct.start(this,it,selectData?.name,null,sourceOfEntry)
                }
            } else {
                DialogToastUtils.showProfileToast(this,j.errorInfo)
            }
            dismissLoading()
        }
        // This observer handles its response the same way as updatePoiPorResult: on success it
        // exits, finishes and opens review, and on failure it shows the error, then dismisses
        // loading either way.
        mHelper?.signatureResult?.observe(this){ response: HttpResponse<String> ->
            if (response.isSuccess) {
                EventBus.getDefault().post(ExitEvent())
                finishExclude(FVSofSignatureAct::class.java.name, FVProfileUploadSofAct::class.java.name)
                selectData?.cardTypeValue?.toInt()?.let {
                    FvSofReviewAct.start(this,it,selectData?.name,null,sourceOfEntry)
                }
            }  else {
                DialogToastUtils.showProfileToast(this,response.errorInfo)
            }
            dismissLoading()
        }
    }

    private fun handleResponse(j: HttpResponse<UploadInfo>) {
        if (j.isSuccess) {
            val user: UploadInfo? = j.data
            // The server-returned pic of the uploaded signature is what gets submitted, not the
            // local base64 string.
            submitSignature(user?.pic)
        } else {
            dismissLoading()
        }
    }

    /**
     * 用于控制提交按钮的状态， 如果用户对当前签字不满意，可以点摆放在旁边的“x”号来擦除。
     */
    private fun updateSignedState(flag: Boolean) {
        // A false flag restores the hint, shows the disabled clear icon and disables submit, so an
        // empty pad cannot be submitted.
        if (!flag) {
            binding?.hintText?.visibility = View.VISIBLE
            binding?.ivSignClear?.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.funds_sign_clear_no))
        } else {
            binding?.hintText?.visibility = View.GONE
            binding?.ivSignClear?.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.funds_sign_clear))
        }
        binding?.btnSubmit?.isEnabled = flag
    }

    /**
     * 将图片通过网络提交给服务器
     * @param base64Pic 签名图片上传接口返回的图片
     */
    private fun submitSignature(base64Pic: String?) {
        showDefaultLoading()
        // Indexes 0, 1 and 2 are read as front, back and third pictures, and a missing index
        // becomes "". For example, a one-item list whose pic is empty gives three empty values, so
        // a toast is shown and nothing is sent. If only index 0 has a pic, the submission goes
        // ahead with the other two empty.
        if (ListUtils.isNotEmpty(imgSuccList)){
            val fontPic = if (ListUtils.isValidIndex(imgSuccList, 0)) imgSuccList?.get(0)?.pic else ""
            val behindPic = if (ListUtils.isValidIndex(imgSuccList, 1)) imgSuccList?.get(1)?.pic else ""
            val landPic = if (ListUtils.isValidIndex(imgSuccList, 2)) imgSuccList?.get(2)?.pic else ""
            val checkUpload = StringUtils.isEmpty(fontPic) && StringUtils.isEmpty(behindPic)&& StringUtils.isEmpty(landPic)
            if (checkUpload) {
                showToast(
                    getString(R.string.s8_348)
                )
                dismissLoading()
                return
            }
        }
        if (ListUtils.isNotEmpty(imgSuccList)) {
            val fontPic = if (ListUtils.isValidIndex(imgSuccList, 0)) imgSuccList?.get(0)?.pic else ""
            val behindPic = if (ListUtils.isValidIndex(imgSuccList, 1)) imgSuccList?.get(1)?.pic else ""
            val landPic = if (ListUtils.isValidIndex(imgSuccList, 2)) imgSuccList?.get(2)?.pic else ""

            // The literal 3 and the card type integer are passed to the view model unchanged.
            selectData?.cardTypeValue?.toInt()?.let {
                mHelper?.updatePoiPorWithoutId(it,3,fontPic,behindPic,landPic,base64Pic,sourceOfEntry)
            }
            // When cardTypeValue is null no request is sent, so no observer would dismiss the
            // loading shown at the top.
            if (selectData?.cardTypeValue == null) dismissLoading()
        } else {
            // A null or empty picture list ends here without any request.
            dismissLoading()
        }
    }

    private fun initView() {
        // The slide view's boolean goes straight to updateSignedState, so the hint, clear icon and
        // submit button follow each draw event.
        binding?.signSlideview?.setDrawListener { it -> updateSignedState(it) }
        binding?.ivSignClear?.setOnClickListener(this)
        binding?.btnSubmit?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        ClickTracker.trackViewClick(v)
        when (v?.id) {
            R.id.iv_sign_clear ->{
                binding?.signSlideview?.clearSign()
            }
            R.id.btn_submit -> {
                // A blank signature returns before the loading indicator is shown, so no spinner
                // is left up.
                if (ChildFragmentController.isBlankBitmap(binding?.signSlideview?.getSignBitmap())) return
                showDefaultLoading()
                val bitmap = binding?.signSlideview?.getSignBitmap()
                bitmap?.let {
                    val base64Pic:String= Base64Encoder.encode(it)
                    Logger.print(className, "user/profile/upload 图片 base64:$base64Pic")
                    mHelper?.uploadImage(base64Pic, ".png", 99999,"")
                }
            }
        }
    }

    /**
     * The binding must be inflated before initView attaches listeners. Observers are registered in
     * initData before any click can trigger a request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FundsSignatureBinding.inflate(layoutInflater)
        setContentViewWithStatusBar(binding?.root)
        setTitleText(getString(R.string.s32_229))
        initData()
        initView()
    }

    override fun goBack() {
        super.goBack()
    }
}
