/*
 * Lets the user pick a front and a back image or PDF of an identity document, uploads each one as
 * soon as it is chosen, and submits both server results together. Launch extras are read in
 * initData. Each pick runs through a picker dialog, then either the imagePicker callback or
 * onActivityResult, then uploadImage and the view model, and comes back into onImageInfoResult
 * through LiveData. currentRequestCode is the shared state that tells that result which side it
 * belongs to, so it is set before each dialog opens. A successful submit in onSubmitResult opens a
 * fresh review screen and closes this one.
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

import callback.UriCallback;

import app.funds.CardVerifyInfo;
import app.funds.SupportPic;
import app.funds.UploadInfo;


import com.common.lib.pick.ImageOnlyLifeObs;
import com.common.lib.pick.ImagePathResolver;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.event.ExitEvent;
import com.brilaria.fastxtrend.module.profile.view.FvUploadImageView;
import com.brilaria.fastxtrend.module.profile.vm.ProfileUploadViewModel;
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

public class FVProfileUploadIdAct extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes handed to the picker dialogs and matched again in onActivityResult; they are
     * also the two values currentRequestCode can hold to mark the side being picked.
     */
    public static final int FRONT_IMAGE_REQUEST_CODE = 10007;
    public static final int BACK_IMAGE_REQUEST_CODE = 10008;

    private static final String LOG_TAG = FVProfileUploadIdAct.class.getSimpleName();

    /**
     * Extra keys shared by both start methods and initData. The isNeedIntercept key is written as
     * a literal in all three places, so a rename must touch each one.
     */
    private static final String PARAM_KEY_FILTER = "imgObj";
    private static final String PARAM_KEY_CARD_TYPE = "cardType";
    private static final String PARAM_KEY_NATIONALITY_ID = "nationalityId";
    private static final String PARAM_KEY_SOURCE_OF_ENTRY = "sourceOfEntry";

    private ProfileUploadViewModel viewModel;
    /**
     * Comes from the launch intent. Its card type goes to every upload and to the submit call, and
     * uploads are skipped while it is null.
     */
    private SupportPic imgObj; // 文件参数 名称 类型
    private String nationalityId = null; // 国家id
    private String sourceOfEntry;

    private FvUploadImageView frontUploadView; // 选择证件 正面图片 上传
    private FvUploadImageView backUploadView; // 选择证件 反面图片 上传
    private TextView fileTypeNameView; // 文件名称
    private TextView promptView; // 提示
    private TextView titleView; // 标题提示
    private TextView actionBarRightView; // 提交按钮
    /**
     * Both stay null until the server answers an upload for that side. Submit needs both, and
     * deleting a side sets it back to null.
     */
    private UploadInfo frontImage; // 从网络返回 正面图片信息
    private UploadInfo backImage; //  从网络返回 反面图片信息
    /**
     * Starts on the front side. onImageInfoResult reads it when the response arrives, so it must
     * be set before the picker for that side opens.
     */
    private int currentRequestCode = FRONT_IMAGE_REQUEST_CODE; // 标记是 选择证件 正面 还是 反面
    private int cardType;
    /**
     * Compared with FVPoiFirstAct.sDefaultStep; when equal, both upload slots only show a toast
     * and no picker opens. It is 0 when the extra is absent.
     */
    private int isNeedIntercept;

    /**
     * Created and added as a lifecycle observer in onCreate, before any dialog callback can call
     * pickImage on it.
     */
    ImageOnlyLifeObs imagePicker;
    /**
     * Ties the two LiveData results to this screen's lifecycle. It must run before any upload or
     * submit, because uploadImage and onClick call into viewModel.
     */
    private void observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(ProfileUploadViewModel.class);
        viewModel.uploadResult.observe(this, FVProfileUploadIdAct.this::onImageInfoResult);
        viewModel.updatePoiPorResult.observe(this, FVProfileUploadIdAct.this::onSubmitResult);
    }

    /**
     * Each upload result lands here. The data is stored in the slot named by currentRequestCode at
     * that moment; after a tap on the back view, for example, it fills backImage. Both views are
     * then redrawn from whatever is stored, and once both sides hold data the submit button is
     * enabled and an event is tracked. The loading dialog is closed on every call, including a
     * null response, which shows nothing else.
     */
    private void onImageInfoResult(HttpResponse<UploadInfo> response) {
        dismissLoading();
        if (response != null && response.getData() != null) {


            if (currentRequestCode == FRONT_IMAGE_REQUEST_CODE) {
                frontImage = response.getData();
            } else {
                backImage = response.getData();
            }
            if (frontImage != null && !TextUtils.isEmpty(frontImage.getPic())) {
                frontUploadView.setImgPdfUrl(frontImage.getPic());
            }
            if (backImage != null && !TextUtils.isEmpty(backImage.getPic())) {
                backUploadView.setImgPdfUrl(backImage.getPic());
            }

            if (frontImage != null && backImage != null) {
                actionBarRightView.setEnabled(true);
                EventTracker.track(this, "poi_fill_btn_show");
            }

        } else if (response != null) {
            DialogToastUtils.showProfileToast(this, response.getErrorInfo());
        }
        autoStatusBar = true;
    }

    /**
     * On success this posts ExitEvent, sets the demo account flag and finishes any open
     * FvProfileReviewAct, so the one started next is not stacked over an old copy. It then opens
     * the review screen with STATUS_1 and the card type and leaves. A failed response shows its
     * error text; a null one does nothing.
     */
    private void onSubmitResult(HttpResponse response) {
        if ((null != response) && (response.isSuccess())) {
            EventBus.getDefault().post(new ExitEvent());
            OptionTradeMainEChatAct.hasDemoAccount = true;
            Activity act = BaseActivity.findActivity(FvProfileReviewAct.class.getName());
            if (act != null) {
                act.finish();
            }
            FvProfileReviewAct.startWithUpload(this, CardVerifyInfo.STATUS_1, cardType,null);
            goBack();

        } else if (response != null) {
            DialogToastUtils.showProfileToast(this, response.getErrorInfo());
        }
    }


    /**
     * Launch with an explicit card type, which initData reads into cardType and later passes to
     * the review screen.
     */
    public static void startWithCardType(Context context, SupportPic uploadImgObj, int cardType,
                                         String nationalityId,String sourceOfEntry,int isNeedIntercept) {
        Intent intent = new Intent(context, FVProfileUploadIdAct.class);
        intent.putExtra(PARAM_KEY_FILTER, uploadImgObj);
        intent.putExtra(PARAM_KEY_CARD_TYPE, cardType);
        intent.putExtra(PARAM_KEY_NATIONALITY_ID, nationalityId);
        intent.putExtra(PARAM_KEY_SOURCE_OF_ENTRY, sourceOfEntry);
        intent.putExtra("isNeedIntercept", isNeedIntercept);
        context.startActivity(intent);
    }


    /**
     * Same as startWithCardType but without the card type, so initData falls back to 0 for
     * cardType.
     */
    public static void start(Context context, SupportPic uploadImgObj, String nationalityId,String sourceOfEntry,int isNeedIntercept) {
        Intent intent = new Intent(context, FVProfileUploadIdAct.class);
        intent.putExtra(PARAM_KEY_FILTER, uploadImgObj);
        intent.putExtra(PARAM_KEY_NATIONALITY_ID, nationalityId);
        intent.putExtra(PARAM_KEY_SOURCE_OF_ENTRY, sourceOfEntry);
        intent.putExtra("isNeedIntercept", isNeedIntercept);
        context.startActivity(intent);
    }

    /**
     * Does nothing for an empty path or when imgObj is null. Otherwise it builds the name and type
     * from the path through FileUploader, shows loading, and hands them to the view model with the
     * path and imgObj's card type. The loading is cleared in onImageInfoResult.
     */
    private void uploadImage(String filePath) {
        if (!TextUtils.isEmpty(filePath) && (null != imgObj)) {
            String fileName = FileUploader.encodeFile(filePath);
            String fileType = FileUploader.getFileType(filePath);
            showDefaultLoading();
            viewModel.uploadImage(fileName, fileType, imgObj.getCardType(), filePath);
        }
    }


    /**
     * Reads the launch extras. It writes into fileTypeNameView and promptView, so it must run
     * after initView has looked them up. nationalityId is read only when imgObj is present, and
     * the value 164 swaps the prompt text for s8_107.
     */
    private void initData() {
        imgObj = (SupportPic) getIntent().getExtras().getSerializable(PARAM_KEY_FILTER);
        sourceOfEntry = getIntent().getStringExtra(PARAM_KEY_SOURCE_OF_ENTRY);
        cardType = getIntent().getIntExtra(PARAM_KEY_CARD_TYPE, 0);
        isNeedIntercept = getIntent().getExtras().getInt("isNeedIntercept", 0);
        if (imgObj != null) {
            fileTypeNameView.setText(imgObj.getName());
            nationalityId = getIntent().getStringExtra(PARAM_KEY_NATIONALITY_ID);
            if ("164".equals(nationalityId)) {
                promptView.setText(getResources().getString(R.string.s8_107));
            }
        }
    }

    /**
     * Looks up the views, sets fixed texts and wires both upload slots and the submit button. The
     * button starts enabled, and onClick itself checks that both sides are ready.
     */
    private void initView() {
        setTitleTextWithColor(getResources().getString(R.string.s8_64), ContextCompat.getColor(this, R.color.white));

        // 进入upload
        EventTracker.track(this, "poi_fill_default_show");

        frontUploadView = (FvUploadImageView) findViewById(R.id.fv_upload_file_front);
        backUploadView = (FvUploadImageView) findViewById(R.id.fv_upload_file_back);
        fileTypeNameView = (TextView) findViewById(R.id.fv_file_type_name);
        titleView = (TextView) findViewById(R.id.tv_file_type_title);
        promptView = (TextView) findViewById(R.id.fv_file_prompt);

        titleView.setText(getResources().getString(R.string.s8_69) + ":");
        frontUploadView.setTipMessage(getResources().getString(R.string.s8_91));
        backUploadView.setTipMessage(getResources().getString(R.string.s8_92));


        frontUploadView.setUploadImgListener(new FvUploadImageView.UploadImgListener() {

            @Override
            public void onUploadRequested() {
                // When intercepted, only a toast is shown and currentRequestCode keeps its
                // previous value.
                if (isNeedIntercept == FVPoiFirstAct.sDefaultStep) {
                    showToastResource(R.string.s8_185);
                } else {
                    // Set before the dialog opens so the later upload result is stored as the
                    // front image.
                    currentRequestCode = FRONT_IMAGE_REQUEST_CODE;
                    PhotoPickDialog.PickOptions options = new PhotoPickDialog.PickOptions();
                /*** 裁剪 ***/
                    options.cropEnabled = false; // 是否裁剪  是否开启裁剪  false 不开启
    /*** 压缩 ***/
                    options.enabled = false;  // false 不压缩
                    // An output size of 720 by 720 is set while crop and compression are both
                    // turned off.
                    options.outputHeight = 720;
                    options.outputWidth = 720;

                    // The front slot uses the dialog variant that also takes tracking event names
                    // for the dialog itself and for each of its entry choices.
                    PhotoPickDialog.createPickDialog(FVProfileUploadIdAct.this, FRONT_IMAGE_REQUEST_CODE,
                            options, R.layout.dialog_update_head, true, "poi_fill_enter_type_show", "poi_fill_enter_type_album",
                            "poi_fill_enter_type_camera", "poi_fill_enter_type_pdf",
                            new PickDialogCallback() {
                                @Override
                                protected void onGranted() {
                                    // Picks through the lifecycle-bound picker. The resolved path
                                    // is refused with an s8_103 toast when it equals the path
                                    // already uploaded for the back side, so one file cannot fill
                                    // both slots; an empty path is ignored.
                                    imagePicker.pickImage(FVProfileUploadIdAct.this, new UriCallback() {
                                        @Override
                                        public void onResult(Uri uri) {
                                            if (uri != null) {
                                                String path = ImagePathResolver.getPath(FVProfileUploadIdAct.this, uri);
                                                Logger.info(LOG_TAG, "上传图片地址path 正面 " + path);
                                                if (backImage != null && backImage.getUploadFilePath() != null && backImage.getUploadFilePath().equals(path)) {
                                                    DialogToastUtils.showProfileToast(FVProfileUploadIdAct.this, FVProfileUploadIdAct.this.getResources().getString(R.string.s8_103));
                                                    return;
                                                }
                                                if (!StringUtils.isEmpty(path)) {
                                                    uploadImage(path);
                                                }
                                            }
                                        }
                                    });
                                }
                            });

                    EventTracker.track(FVProfileUploadIdAct.this, "poi_fill_enter_click");
                }
            }

            @Override
            public void onDeleteRequested() {
                frontImage = null;
                EventTracker.track(FVProfileUploadIdAct.this, "poi_fill_entered_x_click");
            }

            @Override
            public void onPdfChecked(boolean isPdf) {

            }

            @Override
            public void onImageShown() {
                EventTracker.track(FVProfileUploadIdAct.this, "poi_fill_entered_show");
            }

            // Shows the sample certificate dialog and tracks the click; the back slot shows the
            // same dialog without tracking.
            @Override
            public void onSampleRequested() {
                DialogToastUtils.showCertificateSampleDialog(FVProfileUploadIdAct.this);
                EventTracker.track(FVProfileUploadIdAct.this, "poi_fill_sample_click");
            }
        });

        backUploadView.setUploadImgListener(new FvUploadImageView.UploadImgListener() {
            @Override
            public void onUploadRequested() {
                if (isNeedIntercept == FVPoiFirstAct.sDefaultStep) {
                    showToastResource(R.string.s8_185);
                } else {
                    // Set before the dialog opens so the upload result fills backImage.
                    currentRequestCode = BACK_IMAGE_REQUEST_CODE;
                    PhotoPickDialog.PickOptions options = new PhotoPickDialog.PickOptions();
                /*** 裁剪 ***/
                    options.cropEnabled = false; // 是否裁剪  是否开启裁剪  false 不开启
    /*** 压缩 ***/
                    options.enabled = false;  // false 不压缩
                    options.outputHeight = 720;
                    options.outputWidth = 720;

                    // The back slot uses the PDF-capable dialog variant, which takes no tracking
                    // event names.
                    PhotoPickDialog.showPickDialogWithPdf(FVProfileUploadIdAct.this, BACK_IMAGE_REQUEST_CODE, options, R.layout.dialog_update_head, true, new PickDialogCallback() {
                        @Override
                        protected void onGranted() {
                            imagePicker.pickImage(FVProfileUploadIdAct.this, new UriCallback() {
                                @Override
                                public void onResult(Uri uri) {
                                    if (uri != null) {
                                        String path = ImagePathResolver.getPath(FVProfileUploadIdAct.this, uri);
                                        Logger.info(LOG_TAG, "上传图片地址path  反面" + path);

                                        // Refused when it matches the front side's uploaded path,
                                        // mirroring the check in the front slot.
                                        if (frontImage != null && frontImage.getUploadFilePath() != null && frontImage.getUploadFilePath().equals(path)) {
                                            DialogToastUtils.showProfileToast(FVProfileUploadIdAct.this, FVProfileUploadIdAct.this.getResources().getString(R.string.s8_103));
                                            return;
                                        }
                                        if (!StringUtils.isEmpty(path)) {
                                            uploadImage(path);
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onDeleteRequested() {
                backImage = null;
                EventTracker.track(FVProfileUploadIdAct.this, "poi_fill_entered_x_click");
            }

            @Override
            public void onPdfChecked(boolean isPdf) {

            }

            @Override
            public void onImageShown() {
                EventTracker.track(FVProfileUploadIdAct.this, "poi_fill_entered_show");
            }

            @Override
            public void onSampleRequested() {
                DialogToastUtils.showCertificateSampleDialog(FVProfileUploadIdAct.this);
            }
        });

        // Submit button in the action bar; its clicks reach onClick through this activity's
        // listener.
        actionBarRightView = (TextView) findViewById(R.id.tv_action_bar_right);
        actionBarRightView.setVisibility(View.VISIBLE);
        actionBarRightView.setBackground(ContextCompat.getDrawable(this,
                R.drawable.btn_enable_status_bule_bg));
        actionBarRightView.setTextColor(ContextCompat.getColorStateList(this,
                R.color.normal_80ffffff_enable_ffffffff));
        actionBarRightView.setEnabled(true);
        actionBarRightView.setText(getResources().getString(R.string.s3_12));
        actionBarRightView.setOnClickListener(this);


    }

    /**
     * Handles files returned as activity results instead of through the picker callback. A front
     * or back result carries a file_path extra and is checked only against the other side. The
     * 100002 result carries a pdf extra, is checked against both sides, and its upload fills
     * whichever side currentRequestCode names. A duplicate shows the s8_103 toast and returns
     * without uploading.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == FRONT_IMAGE_REQUEST_CODE) {
                String path = data.getStringExtra("file_path");
                Logger.info(LOG_TAG, "上传图片地址path 正面 " + path);
                if (path != null) {
                    if (backImage != null && backImage.getUploadFilePath() != null && backImage.getUploadFilePath().equals(path)) {
                        DialogToastUtils.showProfileToast(this, getResources().getString(R.string.s8_103));
                        return;
                    }
                    uploadImage(path);
                }
            }

            if (requestCode == BACK_IMAGE_REQUEST_CODE) {
                String path = data.getStringExtra("file_path");
                Logger.info(LOG_TAG, "上传图片地址path  反面" + path);
                if (path != null) {
                    if (frontImage != null && frontImage.getUploadFilePath() != null && frontImage.getUploadFilePath().equals(path)) {
                        DialogToastUtils.showProfileToast(this, getResources().getString(R.string.s8_103));
                        return;
                    }
                    uploadImage(path);
                }
            }

            if ((requestCode == 100002) && (resultCode == Activity.RESULT_OK)) {
                String pdfPath = data.getStringExtra("pdf");
                Logger.debug(LOG_TAG, "上传pdf 地址");
                if (!TextUtils.isEmpty(pdfPath)) {

                    if (frontImage != null && frontImage.getUploadFilePath() != null && frontImage.getUploadFilePath().equals(pdfPath)) {
                        DialogToastUtils.showProfileToast(this, getResources().getString(R.string.s8_103));
                        return;
                    }

                    if (backImage != null && backImage.getUploadFilePath() != null && backImage.getUploadFilePath().equals(pdfPath)) {
                        DialogToastUtils.showProfileToast(this, getResources().getString(R.string.s8_103));
                        return;
                    }

                    uploadImage(pdfPath);
                }
            }
        }
    }


    /**
     * Submits only when both sides and imgObj are present and both server picture values are
     * non-empty. It sends the card type, a fixed 1, both pictures, two empty strings and the entry
     * source; any other case shows the s8_348 toast. The outcome arrives in onSubmitResult.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        if (view.getId() == R.id.tv_action_bar_right) {
            if (frontImage != null && backImage != null && null != imgObj) {
                EventTracker.track(getBaseContext(), "poi_fill_btn_click");

                if (StringUtils.isNotEmpty(frontImage.getPic()) &&
                        StringUtils.isNotEmpty(backImage.getPic())) {
                    viewModel.updatePoiPorWithoutId(imgObj.getCardType(), 1,
                            frontImage.getPic(), backImage.getPic(), "", "",sourceOfEntry);
                } else {
                    showToast(getString(R.string.s8_348));
                }

            } else {
                showToast(getString(R.string.s8_348));
            }
        }
    }

    /**
     * The order matters: the picker is registered first, initView finds the views that initData
     * fills, and observeViewModel creates viewModel before any upload can start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.activity_profile_upload_id, true);
        imagePicker = new ImageOnlyLifeObs(getActivityResultRegistry());
        getLifecycle().addObserver(imagePicker);
        initView();
        observeViewModel();
        initData();


    }

    /**
     * Hides the system UI again whenever focus changes, such as after a dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hideSystemUi();
    }

    /**
     * Tracks the back click after the base class has handled it.
     */
    @Override
    protected void onGoBackClick() {
        super.onGoBackClick();
        EventTracker.track(this, "poi_fill_default_back_click");
    }
}
