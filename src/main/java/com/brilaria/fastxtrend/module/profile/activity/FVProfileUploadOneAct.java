/*
 * Lets the user pick one image or PDF file, upload it, and submit the returned picture reference
 * as the step 1 document. The launch methods put the extras that initData later reads. A pick goes
 * either through the picker's UriCallback or through onActivityResult. Both paths end in
 * uploadFile, which calls the view model, and the result comes back through handleUploadResult,
 * which stores uploadResult and enables the submit button. Submitting calls updatePoiPorWithoutId;
 * on success, handleSubmitResult swaps in a fresh review screen and closes this one. onCreate must
 * run initView before initData, because initData writes into the views that initView looks up.
 */
package com.brilaria.fastxtrend.module.profile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import app.funds.CardVerifyInfo;
import app.funds.SupportPic;
import app.funds.UploadInfo;

import callback.UriCallback;

import com.common.lib.pick.ImageOnlyLifeObs;
import com.common.lib.pick.ImagePathResolver;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.event.ExitEvent;
import com.brilaria.fastxtrend.module.profile.view.FvUploadImageView;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.FileUploader;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.uikit.PhotoPickDialog;
import com.brilaria.fastxtrend.uikit.PickDialogCallback;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import logging.Logger;


public class FVProfileUploadOneAct extends BaseActivity implements View.OnClickListener {
    private static final String TAG = FVProfileUploadOneAct.class.getSimpleName();
    /**
     * Passed to the pick dialog, and matched in onActivityResult to read the "file_path" extra.
     */
    private static final int UPLOAD_IMAGE_REQUEST_CODE = 0x2713;
    private FvUploadImageView uploadImageView;

    /**
     * Set by handleUploadResult and cleared by onDeleteRequested; submit refuses to proceed while
     * it is null or its pic is blank.
     */
    private UploadInfo uploadResult;  //1.上传文件成功后的文件信息
    /**
     * Read from the "imgObj" extra. While it is null, uploadFile does nothing and submit only
     * shows a toast. Its card type goes with both the upload and the submit request.
     */
    private SupportPic uploadImgObj;    //2.选择的的文件类型信息
    private TextView fileTypeTitleView;
    private TextView fileTypeNameView;
    private TextView filePromptView;
    /**
     * Only read in initData, where the value "164" switches the prompt text.
     */
    private String nationalityId = null;
    /**
     * Passed unchanged to the submit request as its last argument.
     */
    private String sourceOfEntry = null;
    /**
     * From the "cardType" extra, so it is 0 when the activity is started with launch(). It is only
     * forwarded to the review screen.
     */
    private int cardType = 0;
    /**
     * Built in onCreate from the activity result registry and added as a lifecycle observer, so it
     * is set up before any pick can be requested.
     */
    private ImageOnlyLifeObs imagePicker;
    /**
     * Compared with FVPoiFirstAct.sDefaultStep; when equal, picking is blocked with a toast. It is
     * 0 if the extra is absent.
     */
    private int needIntercept;
    private TextView actionBarRightView; //actionbar的提交按钮

    private com.brilaria.fastxtrend.module.profile.vm.ProfileUploadViewModel viewModel;

    /**
     * Both observers are bound to this activity's lifecycle. viewModel is null until this runs,
     * and uploadFile dereferences it.
     */
    private void observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(com.brilaria.fastxtrend.module.profile.vm.ProfileUploadViewModel.class);
        viewModel.uploadResult.observe(this, response -> handleUploadResult(response));
        viewModel.updatePoiPorResult.observe(this, response -> handleSubmitResult(response));
    }

    /**
     * Always dismisses the loading shown by uploadFile first. Non-null data counts as success and
     * is stored even when its pic is empty; only a non-empty pic updates the image view and
     * enables submit. A null response only dismisses the loading. autoStatusBar is set on every
     * path.
     */
    private void handleUploadResult(HttpResponse response) {
        dismissLoading();
        if (response != null && response.getData() != null) {
            uploadResult = (UploadInfo) response.getData();
            Logger.info(TAG, "图片上传成功，图片信息：" + uploadResult.getPic());
            if (!TextUtils.isEmpty(uploadResult.getPic())) {
                uploadImageView.setImgPdfUrl(uploadResult.getPic());
                actionBarRightView.setEnabled(true);
                EventTracker.track(this, "poi_fill_btn_show");
            }
        } else if (response != null) {
            DialogToastUtils.showProfileToast(this, response.getErrorInfo());
        }
        autoStatusBar = true;
    }

    /**
     * On success the steps run in order: post ExitEvent, set the shared flag, finish any open
     * FvProfileReviewAct, start a new one with STATUS_1 and cardType, then leave this screen.
     * Finishing the old instance first leaves only the new review screen open. A failed response
     * shows its error text, and a null response does nothing.
     */
    private void handleSubmitResult(HttpResponse response) {
        if (response != null && response.isSuccess()) {
            //提交成功后，直接跳转 到下一页面 (审核页面)
            EventBus.getDefault().post(new ExitEvent());
            OptionTradeMainEChatAct.hasDemoAccount = true;
            Activity activity = BaseActivity.findActivity(FvProfileReviewAct.class.getName());
            if (null != activity) {
                activity.finish();
            }
            FvProfileReviewAct.startWithUpload(this, CardVerifyInfo.STATUS_1,cardType, null);
            goBack();
        } else if (response != null) {
            DialogToastUtils.showProfileToast(this, response.getErrorInfo());
        }
    }

    /**
     * The extra keys here must match the ones read in initData. This variant also carries
     * cardType.
     */
    public static void launchWithCardType(Context context, SupportPic imgObj, int type, String nationalityId, String sourceOfEntry, int isNeedIntercept) {
        Intent intent = new Intent(context, FVProfileUploadOneAct.class);
        intent.putExtra("imgObj", imgObj);
        intent.putExtra("cardType", type);
        intent.putExtra("nationalityId", nationalityId);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        intent.putExtra("isNeedIntercept",isNeedIntercept);
        context.startActivity(intent);
    }

    /**
     * Omits "cardType", so initData falls back to 0.
     */
    public static void launch(Context context, SupportPic imgObj, String nationalityId, String sourceOfEntry, int isNeedIntercept) {
        Intent intent = new Intent(context, FVProfileUploadOneAct.class);
        intent.putExtra("imgObj", imgObj);
        intent.putExtra("nationalityId", nationalityId);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        intent.putExtra("isNeedIntercept",isNeedIntercept);
        context.startActivity(intent);
    }

    /**
     * Returns silently if the path is empty or uploadImgObj is null. Otherwise it encodes the file
     * to a string with FileUploader, derives the file type from the path, and shows loading that
     * stays until handleUploadResult runs.
     */
    private void uploadFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            if (uploadImgObj != null) {
                String fileByte = com.brilaria.fastxtrend.tools.FileUploader.encodeFile(filePath);
                String filePathStr = FileUploader.getFileType(filePath);

                showDefaultLoading();
                viewModel.uploadImage(fileByte, filePathStr, uploadImgObj.getCardType(), filePath);
            }
        }
    }


    /**
     * getExtras() is dereferenced without a check, so the activity relies on being started through
     * one of the launch methods.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        uploadImgObj = (SupportPic) bundle.getSerializable("imgObj");
        sourceOfEntry = getIntent().getStringExtra("sourceOfEntry");
        cardType = getIntent().getIntExtra("cardType", 0);
        needIntercept = getIntent().getExtras().getInt("isNeedIntercept",0);
        if (uploadImgObj != null) {
            fileTypeNameView.setText(uploadImgObj.getName());
            nationalityId = getIntent().getStringExtra("nationalityId");
            // The prompt is only replaced when uploadImgObj is present and the nationality equals
            // "164".
            if ("164".equals(nationalityId)) {
                filePromptView.setText(getResources().getString(R.string.s8_107));
            }
        }
    }


    /**
     * 初始化 view
     */
    private void initView() {
        // Runs first in onCreate. It looks up every view that initData and the callbacks later
        // write to, and wires the upload view listener and the submit button.
        setTitleTextWithColor(getResources().getString(R.string.s8_64), ContextCompat.getColor(this, R.color.white));
        EventTracker.track(this, "poi_fill_default_show");
        uploadImageView = (FvUploadImageView) findViewById(R.id.fv_upload_file_one);
        fileTypeTitleView = (TextView) findViewById(R.id.tv_file_type_title);
        fileTypeTitleView.setText(getResources().getString(R.string.s8_69) + ":");
        filePromptView = (TextView) findViewById(R.id.fv_file_prompt);
        uploadImageView.setUploadImgListener(new FvUploadImageView.UploadImgListener() {

            @Override
            public void onImageShown() {
                EventTracker.track(FVProfileUploadOneAct.this, "poi_fill_entered_show");
            }

            @Override
            public void onUploadRequested() {
                // When the intercept flag matches the default step, a toast is shown and no dialog
                // opens.
                if (needIntercept == FVPoiFirstAct.sDefaultStep){
                    showToastResource(R.string.s8_185);
                }else {
                    // start select photo/picture
                    PhotoPickDialog.PickOptions options = new PhotoPickDialog.PickOptions();
                    // Cropping is off and the output is limited to 720 by 720.
                    options.cropEnabled = false;
                    options.enabled = false;
                    options.outputWidth = 720;
                    options.outputHeight = 720;

                    // Results from this dialog come back either through onGranted, which uses
                    // imagePicker, or through onActivityResult under UPLOAD_IMAGE_REQUEST_CODE or
                    // the PDF code.
                    PhotoPickDialog.showPickDialogWithPdf(FVProfileUploadOneAct.this, UPLOAD_IMAGE_REQUEST_CODE, options,
                            R.layout.dialog_update_head, true, new PickDialogCallback() {
                                @Override
                                protected void onGranted() {
                                    imagePicker.pickImage(FVProfileUploadOneAct.this, new UriCallback() {
                                        @Override
                                        public void onResult(Uri uri) {
                                            if (null != uri) {
                                                // Turns the content Uri into a file path. An empty
                                                // result skips the upload.
                                                String imagePath = ImagePathResolver.getPath(FVProfileUploadOneAct.this, uri);
                                                if (!StringUtils.isEmpty(imagePath)) {
                                                    uploadFile(imagePath);
                                                }
                                            }
                                        }
                                    });
                                }
                            });

                    // Tracked as soon as the dialog is shown, whether or not a file is picked.
                    EventTracker.track(FVProfileUploadOneAct.this, "poi_fill_enter_click");
                }
            }

            @Override
            public void onPdfChecked(boolean isPdf) {
            }

            @Override
            public void onDeleteRequested() {
                // Clearing the result makes the next submit show the missing-file toast.
                uploadResult = null;
                EventTracker.track(FVProfileUploadOneAct.this, "poi_fill_entered_x_click");
            }

            @Override
            public void onSampleRequested() {
                DialogToastUtils.showCertificateSampleDialog(FVProfileUploadOneAct.this);
            }
        });
        fileTypeNameView = (TextView) findViewById(R.id.fv_file_type_name);

        actionBarRightView = (TextView) findViewById(R.id.tv_action_bar_right);
        actionBarRightView.setVisibility(View.VISIBLE);
        actionBarRightView.setBackground(ContextCompat.getDrawable(this,R.drawable.btn_enable_status_bule_bg));
        actionBarRightView.setTextColor(ContextCompat.getColorStateList(this,R.color.normal_80ffffff_enable_ffffffff));
        actionBarRightView.setText(getResources().getString(R.string.s3_12));
        actionBarRightView.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. An image path arrives under "file_path" for
        // UPLOAD_IMAGE_REQUEST_CODE and a PDF path under "pdf" for 100002, and both feed
        // uploadFile.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == UPLOAD_IMAGE_REQUEST_CODE) {
                String imgUrlPath = data.getStringExtra("file_path");
                Logger.verbose(TAG, "上传图片地址path " + imgUrlPath);
                if (null != imgUrlPath) {
                    uploadFile(imgUrlPath);
                }
            }
            if (requestCode == 100002 && resultCode == Activity.RESULT_OK) {
                String pdfAddress = data.getStringExtra("pdf"); // 文件上传路径
                Logger.debug(TAG, "上传pdf 地址");
                if (pdfAddress != null) {
                    uploadFile(pdfAddress); // 文件上传
                }

            }
        }
    }

    // 提交按钮
    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        switch (v.getId()) {
            case R.id.tv_action_bar_right: {//跳转到 信息审核
                // Submit needs both an uploaded file and a document type.
                if (null == uploadResult || null == uploadImgObj) {
                    showToast(this.getString(R.string.s8_348));
                    return;
                }
                EventTracker.track(getBaseContext(), "poi_fill_btn_click");

                String pic = uploadResult.getPic();
                if (StringUtils.isBlank(pic)) {
                    showToast(this.getString(R.string.s8_348));
                    return;
                }
                // Sends step value 1 with the uploaded pic as the only picture and empty strings
                // for the other three fields. The reply arrives through updatePoiPorResult in
                // handleSubmitResult.
                viewModel.updatePoiPorWithoutId(uploadImgObj.getCardType(), 1, uploadResult.getPic(), "", "", "", sourceOfEntry);
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.activity_profile_upload_one, true);
        // The picker is created and observed before initView wires the callbacks that use it.
        imagePicker = new ImageOnlyLifeObs(getActivityResultRegistry());
        getLifecycle().addObserver(imagePicker);
        initView();
        // In this screen the observers are attached before initData. No upload can start until the
        // user acts, after onCreate has finished.
        observeViewModel();
        initData();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the system UI again each time the window gains or loses focus.
        hideSystemUi();
    }

    @Override
    protected void onGoBackClick() {
        super.onGoBackClick();
        EventTracker.track(this, "poi_fill_default_back_click");
    }
}
