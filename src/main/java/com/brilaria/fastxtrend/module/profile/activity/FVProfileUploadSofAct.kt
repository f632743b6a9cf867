/*
 * An activity where the user attaches up to three image or PDF files for one selected card type
 * and then submits them. onCreate reads the selected CardTypeItem, the type list, the entry
 * source, the signature URL and the update id from the intent extras. It then styles the title
 * bar, seeds a horizontal list with one empty placeholder slot, and observes two results from
 * ProfileUploadViewModel. Each picked file goes through uploadImage, and the upload result fills
 * the slot at selectedIndex. imageList is the state shared by the adapter, the preview removal and
 * the submit button. If a signature URL exists, submitting sends the first three pics to
 * updatePoiPor; otherwise it hands the list to FVSofSignatureAct.
 */
package com.brilaria.fastxtrend.module.profile.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProfileUploadBinding
import app.funds.FundsSource.CardTypeItem
import app.funds.UploadInfo
import com.common.lib.pick.ImageOnlyLifeObs
import com.common.lib.pick.ImagePathResolver
import com.jjshome.mobile.datastatistics.ClickTracker
import com.brilaria.fastxtrend.base.BaseActivity
import com.brilaria.fastxtrend.module.bluntshut.adapter.GridSpacingDecoration
import com.brilaria.fastxtrend.module.optiontrade.event.ExitEvent
import com.brilaria.fastxtrend.module.profile.adapter.SofUploadImgAdapter
import com.brilaria.fastxtrend.module.profile.dialog.SofTypeSelectDialog
import com.brilaria.fastxtrend.module.profile.vm.ProfileUploadViewModel
import com.brilaria.fastxtrend.tools.DialogToastUtils
import com.brilaria.fastxtrend.tools.EventTracker
import com.brilaria.fastxtrend.tools.FileUploader
import com.brilaria.fastxtrend.tools.ListUtils
import com.brilaria.fastxtrend.tools.StringUtils
import com.brilaria.fastxtrend.uikit.PhotoPickDialog
import com.brilaria.fastxtrend.uikit.PickDialogCallback
import com.brilaria.fastxtrend.kchart.util.DensityUtils
import com.brilaria.fastxtrend.view.rv.SpaceItemDecoration
import com.brilaria.trade211.R
import de.greenrobot.event.EventBus
import logging.Logger

class FVProfileUploadSofAct : BaseActivity(), View.OnClickListener {
    /**
     * The card type the files belong to; uploadImage does nothing while it is null, and its
     * cardTypeValue is passed to both view model requests.
     */
    var selectData: CardTypeItem? = null
    var dataList: MutableList<CardTypeItem> = mutableListOf()
    var binding: ProfileUploadBinding? = null
    private var imageAdapter: SofUploadImgAdapter? = null
    /**
     * Slots shown by the adapter; an entry whose pic is empty is an open slot, and the list stays
     * null until initData runs.
     */
    private var imageList: MutableList<UploadInfo>? = null
    /**
     * Read from the intent and passed on to the review screen, the signature screen and
     * updatePoiPor.
     */
    private var sourceOfEntry: String? = null
    /**
     * Whether this holds text decides the submit path: a direct updatePoiPor call, or a detour
     * through FVSofSignatureAct.
     */
    var signaturePicUrl: String? = null
    /**
     * Only startForUpdate puts this extra; it is passed as the last argument of updatePoiPor.
     */
    var updateId: String? = null
    private var viewModel: ProfileUploadViewModel? = null
    private var currentImage: UploadInfo? = null
    /**
     * Slot that the next successful upload is written into; onRetryClick sets it before the pick
     * dialog opens, and it starts at 0, the first slot.
     */
    private var selectedIndex = 0
    var sofTypeSelectDialog: SofTypeSelectDialog? = null

    /**
     * Replaces the type and reruns initData, which discards every slot and starts over with a
     * single placeholder.
     */
    private fun applySelectData(data: CardTypeItem?) {
        selectData = data
        initData()
    }

    /**
     * Creates the view model, so any uploadImage call made before this runs is skipped by the safe
     * call on viewModel.
     */
    private fun observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(ProfileUploadViewModel::class.java)
        // On success, the returned pic, name and path are written into the slot at selectedIndex.
        // A new placeholder is appended only while the list has fewer than three entries and its
        // last entry holds a picture, so it never grows past three. For example, filling slot 0 of [placeholder] gives [image,
        // placeholder].
        viewModel?.uploadResult?.observe(this) {
            // Pairs with showDefaultLoading in uploadImage and runs for success and failure alike.
            dismissLoading()
            if (it != null && it.data != null) {
                currentImage = it.data
                Logger.info(TAG, "图片上传成功，图片信息：${currentImage?.pic}")
                // If the slot was removed through preview while the upload was running, the result
                // is dropped and nothing is written.
                if (ListUtils.isValidIndex(imageList, selectedIndex)) {
                    imageList?.get(selectedIndex)?.pic = currentImage?.pic
                    imageList?.get(selectedIndex)?.fileSdName = currentImage?.fileSdName
                    imageList?.get(selectedIndex)?.uploadFilePath = currentImage?.uploadFilePath
                    var hasAddImage = false
                    if ((imageList?.size ?: 0) < 3 && StringUtils.isNotEmpty(imageList?.lastOrNull()?.pic)) {
                        imageList?.add(createPlaceholderImage())
                        hasAddImage = true
                    }
                    // A successful upload enables the submit button in the title bar.
                    binding?.titleInclude?.actionBarRightText?.isEnabled = true
                    binding?.uploadFileList?.let { uploadFileList ->
                        imageAdapter?.setData(imageList, uploadFileList)
                        if (hasAddImage) {
                            // Scrolls toward the end of the list so the newly added placeholder
                            // comes into view.
                            uploadFileList.smoothScrollToPosition(imageList?.size ?: 0)
                        }
                    }
                }
            } else if (it != null) {
                // Failure shows the server's errorInfo as a toast; a null result is ignored.
                Logger.info(TAG, "图片上传失败：${it!!.errorInfo}")
                DialogToastUtils.showProfileToast(this, it.errorInfo)
            }
        }

        //再次更新到后台的回调
        viewModel?.updatePoiPorResult?.observe(this) {
            // Success posts ExitEvent and opens the review screen when the type has a
            // cardTypeValue. It then closes this screen.
            if (it != null && it.isSuccess == true) {
                EventBus.getDefault().post(ExitEvent())
                if (selectData?.cardTypeValue != null) {
                    FvSofReviewAct.start(this, selectData?.cardTypeValue ?: 0, selectData?.name, null, sourceOfEntry)
                }
                goBack()
            }else if ("50060"==it?.errorCode){
                FVSofSignatureAct.start(this,selectData,null,sourceOfEntry)
                goBack()
            } else if (it != null) {
                DialogToastUtils.showProfileToast(this, it!!.errorInfo)
            }
        }
    }

    /**
     * The file is encoded with FileUploader.encodeFile into fileSdName and sent along with its
     * type, the card type value and the original path. An empty path or a null selectData returns
     * silently, with no loading shown.
     */
    private fun uploadImage(path: String) {
        if (!TextUtils.isEmpty(path) && selectData != null) {
            val fileSdName = FileUploader.encodeFile(path)
            val fileType = FileUploader.getFileType(path)
            showDefaultLoading()
            viewModel?.uploadImage(fileSdName, fileType, selectData?.cardTypeValue ?: 0, path)
        }
    }

    /**
     * Shows the type name and description, then rebuilds the list from scratch: one placeholder, a
     * horizontal layout manager, a new adapter, spacing and the slot listener.
     */
    private fun initData() {
        selectData?.let {
            binding?.fileTypeName?.text = it.name
            binding?.sofDesc1?.text = resources.getString(R.string.s8_313) + it.descValue
        }
        imageList = mutableListOf()
        imageList?.add(createPlaceholderImage())
        binding?.uploadFileList?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        imageAdapter = SofUploadImgAdapter(imageList)
        binding?.uploadFileList?.addItemDecoration(
            GridSpacingDecoration(
                this,
                resources.getDimensionPixelSize(R.dimen.margin_4dp)
            )
        )
        binding?.uploadFileList?.adapter = imageAdapter
        // Only onRetryClick and onPreviewClick act; the close, sample and upload-request callbacks
        // are empty.
        imageAdapter?.setUploadImgListener(object : SofUploadImgAdapter.SofUploadImgListener {
            override fun onRetryClick(position: Int, data: UploadInfo) {
                // Recorded before the dialog opens so the asynchronous upload result lands in the
                // tapped slot.
                selectedIndex = position
                val act = this@FVProfileUploadSofAct
                // Picks are scaled to 720 by 720 with cropping turned off.
                val options = PhotoPickDialog.PickOptions().apply {
                    cropEnabled = false
                    enabled = false
                    outputWidth = 720
                    outputHeight = 720
                }
                PhotoPickDialog.createPickDialog(act, REQUEST_CODE_PICK_IMAGE, options,
                    R.layout.dialog_update_head, true, "por_fill_enter_type_show",
                    "por_fill_enter_type_album", "por_fill_enter_type_camera",
                    "por_fill_enter_type_pdf",
                    object : PickDialogCallback() {
                        override fun onGranted() {
                            // lifecycleObserver is created in onCreate, so it exists by the time
                            // the user can tap a slot.
                            act.lifecycleObserver?.selectImage(act) { uri ->
                                handlePickedUri(act, uri)
                            }
                        }

                        private fun handlePickedUri(activity: FVProfileUploadSofAct, uri: Uri?) {
                            uri?.let {
                                val uploadPath: String? = ImagePathResolver.getPath(activity, it)
                                // oldPath ends as the uploadFilePath of the last slot that has
                                // one. For slots with paths a and b, oldPath is b: picking b again
                                // shows the s8_103 toast, while picking a uploads it again.
                                var oldPath = ""
                                if (ListUtils.isNotEmpty(activity.imageList)) {
                                    activity.imageList!!.forEach {
                                        if (it != null && !TextUtils.isEmpty(it.uploadFilePath)) {
                                            oldPath = it.uploadFilePath
                                        }
                                    }
                                }
                                if (oldPath == uploadPath) {
                                    DialogToastUtils.showProfileToast(activity, activity.resources.getString(R.string.s8_103))
                                } else if (!StringUtils.isEmpty(uploadPath)){
                                    activity.uploadImage(uploadPath!!)
                                }
                            }
                        }
                    })
            }

            //点击预览
            override fun onPreviewClick(position: Int, data: UploadInfo) {
                //删除当前选择的预览图片
                if (ListUtils.isNotEmpty(imageList)) {
                    // Removes every entry whose pic equals the tapped one, so duplicates of that
                    // pic disappear together.
                    val iterator = imageList?.listIterator()
                    iterator?.run {
                        while (hasNext()) {
                            val info = next()
                            if (info?.pic == data.pic) {
                                remove()
                            }
                        }
                    }
                    imageList!!.let {
                        if (it.size > 0) {
                            // Re-adds an open slot when the last entry holds a pic and fewer than
                            // three remain. For example, [A, B, C] minus B becomes [A, C], and
                            // then [A, C, placeholder].
                            if (StringUtils.isNotEmpty(it[it.size - 1].pic)) {
                                if ((imageList?.size ?: 0) < 3) {
                                    imageList?.add(createPlaceholderImage())
                                }
                            }
                        }
                        binding?.uploadFileList?.let {
                            imageAdapter?.setData(imageList, it)
                        }
                    }
                    // More than one entry means at least one holds a pic. The tracking event fires
                    // only when this enables a button that was disabled.
                    if ((imageList?.size ?: 0) > 1) {
                        var condition =
                            binding?.titleInclude?.actionBarRightText?.isEnabled == false
                        if (condition) {
                            EventTracker.track(
                                this@FVProfileUploadSofAct,
                                "sof_upload_type_click"
                            )
                        }
                        binding?.titleInclude?.actionBarRightText?.isEnabled = true
                    }
                }
            }

            override fun onCloseClick(position: Int, data: UploadInfo) {
            }

            override fun onSampleClick(position: Int, data: UploadInfo) {
            }

            override fun onUploadRequest(isRetry: Boolean, position: Int, data: UploadInfo) {
            }
        })
    }

    /**
     * Sets the title and turns the title bar's right text into the submit button, then adds the
     * list spacing.
     */
    private fun initView() {
        setTitleTextWithColor(
            resources.getString(R.string.s8_299),
            ContextCompat.getColor(this, R.color.white)
        )
        binding?.fileTypeTitle?.text = resources.getString(R.string.s4_71) + ":"
        binding?.titleInclude?.actionBarRightText?.let {
            it.visibility = View.VISIBLE
            it.background =
                ContextCompat.getDrawable(it.context, R.drawable.btn_enable_status_bule_bg)
            it.setTextColor(
                ContextCompat.getColorStateList(
                    it.context,
                    R.color.normal_80ffffff_enable_ffffffff
                )
            )
            it.text = it.resources.getString(R.string.s3_12)
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ClickTracker.trackClick(v)
                    EventTracker.track(
                        this@FVProfileUploadSofAct,
                        "sof_upload_submit_click"
                    )
                    //没有上传图片
                    val isEmptyUploadImg = if (ListUtils.isNotEmpty(imageList) && selectData != null) {
                        var firstImg: String? = ""
                        var secondImg: String? = ""
                        var thirdImg: String? = ""
                        if (ListUtils.isValidIndex(imageList, 0)) {
                            firstImg = imageList?.get(0)?.pic
                        }
                        if (ListUtils.isValidIndex(imageList, 1)) {
                            secondImg = imageList?.get(1)?.pic
                        }
                        if (ListUtils.isValidIndex(imageList, 2)) {
                            thirdImg = imageList?.get(2)?.pic
                        }
                        StringUtils.isEmpty(firstImg) && StringUtils.isEmpty(secondImg) && StringUtils.isEmpty(
                            thirdImg
                        )
                    } else false

                    if (isEmptyUploadImg) {
                        showToast(getString(R.string.s8_348))
                        return
                    }

                    //签名的图片不为空，则继续提交请求
                    if (StringUtils.isNotEmpty(signaturePicUrl)) {
                        if (ListUtils.isNotEmpty(imageList) && selectData != null) {
                            var firstImg: String? = ""
                            var secondImg: String? = ""
                            var thirdImg: String? = ""
                            if (ListUtils.isValidIndex(imageList, 0)) {
                                firstImg = imageList?.get(0)?.pic
                            }
                            if (ListUtils.isValidIndex(imageList, 1)) {
                                secondImg = imageList?.get(1)?.pic
                            }
                            if (ListUtils.isValidIndex(imageList, 2)) {
                                thirdImg = imageList?.get(2)?.pic
                            }
                            if (StringUtils.isEmpty(firstImg) && StringUtils.isEmpty(secondImg) && StringUtils.isEmpty(
                                    thirdImg
                                )
                            ) {
                                showToast(getString(R.string.s8_348))
                                return
                            } else {
                                // Arguments go in this order: card type value, the constant 3,
                                // three pics, an empty string, sourceOfEntry and updateId. Its
                                // result arrives in the updatePoiPorResult observer.
                                selectData?.cardTypeValue?.let { cardTypeValue ->
                                    viewModel?.updatePoiPor(
                                        cardTypeValue,
                                        3,
                                        firstImg,
                                        secondImg,
                                        thirdImg,
                                        "",
                                        sourceOfEntry,
                                        updateId
                                    )
                                }
                            }
                        } else {
                            // Reached when the list is empty or no type is selected; this shows
                            // the same toast as an empty upload.
                            showToast(getString(R.string.s8_348))
                        }
                    } else {
                        // Without a signature, the current slots go to the signature screen, and
                        // this screen stays open.
                        FVSofSignatureAct.start(this@FVProfileUploadSofAct,selectData,imageList,sourceOfEntry)
                    }
                }
            })
        }
        // Adds 12dp spacing to the list; the type row's click handler has an empty body.
        binding?.let {
            it.uploadFileList.addItemDecoration(
                SpaceItemDecoration(
                    DensityUtils.dpToPx(this, 12f), DensityUtils.dpToPx(this, 12f)
                )
            )
            it.sofTypeLayout.setOnClickListener { view: View -> onEmptyClick(view) }
        }
    }

    /**
     * An empty UploadInfo with its sample view hidden; its empty pic is what marks it as an open
     * slot everywhere else.
     */
    fun createPlaceholderImage(): UploadInfo {
        val locationInfo = UploadInfo()
        locationInfo.isHideSampleView = true
        return locationInfo
    }

    /**
     * Handles only RESULT_OK results. The pick request reads the "file_path" extra and request
     * 100002 reads the "pdf" extra. Both run the same last-path duplicate check before calling
     * uploadImage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PICK_IMAGE -> {
                    val path = data!!.getStringExtra("file_path")
                    Logger.verbose(TAG, "上传图片地址path $path")
                    path?.let {
                        var oldPath = ""
                        if (ListUtils.isNotEmpty(imageList)) {
                            imageList!!.forEach {
                                if (it != null && !TextUtils.isEmpty(it.uploadFilePath)) {
                                    oldPath = it.uploadFilePath
                                }
                            }
                        }
                        // Returning here also skips the autoStatusBar assignment at the end of
                        // this method.
                        if (oldPath == path) {
                            DialogToastUtils.showProfileToast(this, resources.getString(R.string.s8_103))
                            return
                        } else {
                            uploadImage(it)
                        }
                    }
                }

                100002 -> {
                    val pdfPath = data!!.getStringExtra("pdf")
                    Logger.debug(TAG, "上传pdf 地址:$pdfPath")
                    pdfPath?.let {
                        var oldPath = ""
                        if (ListUtils.isNotEmpty(imageList)) {
                            imageList!!.forEach {
                                if (it != null && !TextUtils.isEmpty(it.uploadFilePath)) {
                                    oldPath = it.uploadFilePath
                                }
                            }
                        }
                        if (oldPath == pdfPath) {
                            DialogToastUtils.showProfileToast(this, resources.getString(R.string.s8_103))
                            return
                        } else {
                            uploadImage(it)
                        }

                    }
                }
            }
        }
        // Set after every result, whether or not it was handled above.
        autoStatusBar = true
    }

    var lifecycleObserver: ImageOnlyLifeObs? = null

    /**
     * The binding must exist before initView and initData touch its views. The observer is
     * registered in onCreate, as activity result registration requires it to happen before the
     * activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileUploadBinding.inflate(layoutInflater)
        setContentLayoutView(binding?.root, true)
        lifecycleObserver = ImageOnlyLifeObs(activityResultRegistry)
        lifecycle.addObserver(lifecycleObserver!!) // 添加生命周期监听器
        intent.extras?.let {
            // The selectData and dataList extras are cast straight to their types; the three
            // string extras may be null.
            selectData = it["selectData"] as CardTypeItem
            dataList = it["dataList"] as MutableList<CardTypeItem>
            sourceOfEntry = intent.getStringExtra("sourceOfEntry")
            signaturePicUrl = intent.getStringExtra("signaturePicUrl")
            updateId = intent.getStringExtra("updateId")
        }
        // initView runs before initData and observeViewModel, so the button and list are ready
        // before the first result can arrive.
        initView()
        initData()
        observeViewModel()
        EventTracker.track(this, "sof_upload_show")
    }

    /**
     * Hides the system UI again every time the window gains or loses focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        hideSystemUi()
    }

    override fun onGoBackClick() {
        super.onGoBackClick()
        EventTracker.track(this, "sof_upload_back")
    }


    private fun onEmptyClick(view: View) {
    }

    override fun onClick(v: View) {
        ClickTracker.trackClick(v)
        val id = v.id
        when (id) {
        }

    }

    companion object {
        private val TAG: String = FVProfileUploadSofAct::class.java.simpleName

        /**
         * Puts the selected type and a copy of the list into the intent. The signature URL is
         * added only when it is non-empty.
         */
        fun start(context: Activity, data: CardTypeItem, list: List<CardTypeItem>?, sig: String?) {
            val intent = Intent()
            intent.setClass(context, FVProfileUploadSofAct::class.java)
            intent.putExtra("selectData", data)
            intent.putExtra("dataList", ArrayList(list))
            if (StringUtils.isNotEmpty(sig)) intent.putExtra("signaturePicUrl", sig)
            context.startActivity(intent)
        }

        /**
         * Same as start, and it also adds updateId when that is non-empty, which is then passed on
         * to updatePoiPor.
         */
        fun startForUpdate(
                context: Activity,
                updateId: String?,
                data: CardTypeItem,
                list: List<CardTypeItem>?,
                sig: String?
        ) {
            val intent = Intent()
            intent.setClass(context, FVProfileUploadSofAct::class.java)
            intent.putExtra("selectData", data)
            if (StringUtils.isNotEmpty(updateId)) intent.putExtra("updateId", updateId)
            intent.putExtra("dataList", ArrayList(list))
            if (StringUtils.isNotEmpty(sig)) intent.putExtra("signaturePicUrl", sig)
            context.startActivity(intent)
        }

        /**
         * Passed to createPickDialog and matched in onActivityResult to read the picked file path.
         */
        const val REQUEST_CODE_PICK_IMAGE = 10004
        const val REQUEST_CODE_TAKE_PHOTO = 10005
    }
}
