/*
 * Lets the user upload one or two image or PDF files for a proof document and submit them as a
 * front and back picture with step value 2. Slots are held as UploadInfo items in uploadItems,
 * which a RecyclerView adapter shows. The screen starts with one empty slot in a one-column grid.
 * After slot 0 is filled, a second empty slot is added and the grid switches to two columns.
 * Tapping a slot records selectedPosition and opens the pick dialog. The chosen path is checked
 * against an earlier upload path, then uploaded through the view model. handleUploadResult writes
 * the returned file info into the selected slot. onCreate must run initView before initData,
 * because initData configures the RecyclerView and text views that initView looks up.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.brilaria.fastxtrend.module.profile.adapter.UploadImgAdapter;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.FileUploader;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.uikit.PhotoPickDialog;
import com.brilaria.fastxtrend.uikit.PickDialogCallback;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.view.rv.SpaceItemDecoration;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;


import java.util.ArrayList;
import java.util.List;
import logging.Logger;

/**
 * 类的描述:证明文件上传
 */

public class FVProfileUploadPorAct extends BaseActivity implements View.OnClickListener {
    private static final String TAG = FVProfileUploadPorAct.class.getSimpleName();

    private TextView fileTypeTitleView;

    /**
     * Its layout manager is replaced whenever the slot count changes between one and two, which
     * switches between one and two columns.
     */
    private RecyclerView uploadRecyclerView;
    private UploadImgAdapter uploadAdapter;

    /**
     * Created in initData with one empty UploadInfo. It is passed to the adapter's constructor and
     * passed again through setData after each change in slot count.
     */
    private List<UploadInfo> uploadItems;
    private SupportPic uploadImgObj;
    private TextView fileTypeNameView;

    private TextView actionBarRightView; //actionbar的提交按钮

    /**
     * Set in onRetryClick before the dialog opens and read in handleUploadResult to choose which
     * slot the upload fills. It starts at 0, the first slot.
     */
    private int selectedPosition = 0;
    /**
     * Holds the latest upload response; submit reads the slots in uploadItems, not this field.
     */
    private UploadInfo uploadResult;
    ImageOnlyLifeObs imagePicker;
    private String sourceOfEntry;
    /**
     * From the "cardType" extra and 0 when absent. It is only forwarded to the review screen.
     */
    private int cardType = 0;
    /**
     * Equal to FVPoiFirstAct.sDefaultStep means picking is blocked with a toast.
     */
    private int needIntercept;

    private com.brilaria.fastxtrend.module.profile.vm.ProfileUploadViewModel viewModel;

    /**
     * Binds both LiveData observers to this activity; uploadFile needs viewModel set before it
     * runs.
     */
    private void observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(com.brilaria.fastxtrend.module.profile.vm.ProfileUploadViewModel.class);
        viewModel.uploadResult.observe(this, response -> handleUploadResult(response));
        viewModel.updatePoiPorResult.observe(this, response -> handleSubmitResult(response));
    }

    /**
     * Copies pic, file name and upload path from the response into the slot at selectedPosition.
     * An out-of-range index leaves the list and the submit button unchanged.
     */
    private void handleUploadResult(HttpResponse response) {
        dismissLoading();
        if (response!=null && response.getData()!=null ){
            uploadResult = (UploadInfo) response.getData();
            Logger.info(TAG,"图片上传成功，图片信息："+ uploadResult.getPic());
            if (ListUtils.isValidIndex(uploadItems, selectedPosition)) {

                UploadInfo it = uploadItems.get(selectedPosition);
                it.setPic(uploadResult.getPic());
                it.setFileSdName(uploadResult.getFileSdName());
                it.setUploadFilePath(uploadResult.getUploadFilePath());
                // Example: with slots [empty], an upload to slot 0 fills it and appends an empty
                // slot, giving [filled, empty] in a two-column grid. The size check stops a second
                // empty slot from being added when slot 0 is replaced while two slots exist.
                // Uploads to slot 1 only refresh the adapter.
                if (selectedPosition == 0) {
                    if (uploadItems.size() < 2) {
                        uploadItems.add(new UploadInfo());
                    }
                    uploadRecyclerView.setLayoutManager(new GridLayoutManager(FVProfileUploadPorAct.this, 2));
                    uploadAdapter.setData(uploadItems, uploadRecyclerView);
                } else {
                    uploadAdapter.notifyDataSetChanged();
                }

                actionBarRightView.setEnabled(true);
            }
        }else if (response != null) {
            Logger.info(TAG,"图片上传失败："+response.getErrorInfo());
            DialogToastUtils.showProfileToast(this, response.getErrorInfo());
        }
        // autoStatusBar is set whether the upload succeeded, failed or returned null.
        autoStatusBar = true;
    }

    /**
     * On success: post ExitEvent, set the shared flag, finish any open FvProfileReviewAct, start a
     * new one with STATUS_2 and cardType, then leave. A failure shows its error text, and a null
     * response does nothing.
     */
    private void handleSubmitResult(HttpResponse response) {
        if (response!=null && response.isSuccess()){
            //提交成功后，直接跳转 到下一页面 (审核页面)
            EventBus.getDefault().post(new ExitEvent());
            OptionTradeMainEChatAct.hasEWallet = true;
            Activity activity = BaseActivity.findActivity(FvProfileReviewAct.class.getName());
            if (null != activity) {
                activity.finish();
            }
            FvProfileReviewAct.startWithUpload(this, CardVerifyInfo.STATUS_2,cardType, null);
            goBack();
        }else if (response != null) {
            DialogToastUtils.showProfileToast(this, response.getErrorInfo());
        }
    }

    /**
     * The keys must match those read in initData. This variant adds cardType, and neither passes a
     * nationality.
     */
    public static void launchWithCardType(Context context, SupportPic imgObj, int type, String sourceOfEntry, int isNeedIntercept) {
        Intent intent = new Intent(context, FVProfileUploadPorAct.class);
        intent.putExtra("imgObj", imgObj);
        intent.putExtra("cardType", type);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        intent.putExtra("isNeedIntercept",isNeedIntercept);
        context.startActivity(intent);
    }

    /**
     * Without a "cardType" extra, initData falls back to 0.
     */
    public static void launch(Context context, SupportPic imgObj, String sourceOfEntry, int isNeedIntercept) {
        Intent intent = new Intent(context, FVProfileUploadPorAct.class);
        intent.putExtra("imgObj", imgObj);
        intent.putExtra("sourceOfEntry",sourceOfEntry);
        intent.putExtra("isNeedIntercept",isNeedIntercept);
        context.startActivity(intent);
    }


    /**
     * Does nothing for an empty path or a missing document type. Otherwise it encodes the file,
     * derives its type, shows loading that handleUploadResult later dismisses, and uploads with
     * the document's card type.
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


    private void initData() {
        // Reads the intercept flag first, defaulting to 0 when the key is missing.
        needIntercept = getIntent().getExtras().getInt("isNeedIntercept",0);
        if (getIntent().getExtras()!=null) {
            Bundle bundle = getIntent().getExtras();
            // uploadImgObj is only assigned when the extra is present, so it stays null otherwise
            // and uploads are skipped.
            if (bundle.getSerializable("imgObj")!=null) {
                uploadImgObj = (SupportPic) bundle.getSerializable("imgObj");
            }
        }
        sourceOfEntry = getIntent().getStringExtra("sourceOfEntry");
        cardType = getIntent().getIntExtra("cardType", 0);
        Logger.debug(TAG, "sourceOfEntry==" + sourceOfEntry);
        uploadItems = new ArrayList<>();
        if (uploadImgObj!=null){
            fileTypeNameView.setText(uploadImgObj.getName());
        }
        // Starts with exactly one empty slot in a single-column grid, which is the state
        // onPreviewClick restores when every slot is cleared.
        uploadItems.add(new UploadInfo());
        uploadRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        uploadAdapter = new com.brilaria.fastxtrend.module.profile.adapter.UploadImgAdapter(uploadItems);
        uploadRecyclerView.setAdapter(uploadAdapter);
        // 图片关联的相关点击事件，上传图片，删除图片，查看图片..
        uploadAdapter.setUploadImgListener(new UploadImgAdapter.UploadImgListener() {

            @Override
            public void onUploadRequest(boolean isPdf, int position, UploadInfo uploadInfo) {
            }

            @Override
            public void onRetryClick(int position, UploadInfo info) {
                if (needIntercept == FVPoiFirstAct.sDefaultStep){
                    showToastResource(R.string.s8_185);
                }else {
                    // selectedPosition is only updated when a document type is known. The tapped
                    // slot is stored before the dialog opens, so the later upload result fills
                    // that slot.
                    if (uploadImgObj != null) {
                        selectedPosition = position;
                        PhotoPickDialog.PickOptions options = new PhotoPickDialog.PickOptions();
                        options.cropEnabled = false;
                        options.enabled = false;
                        options.outputWidth = 720;
                        options.outputHeight = 720;

                        // Passes tracking keys for the dialog's show, album, camera and PDF
                        // choices. Camera and PDF results come back to onActivityResult under
                        // REQUEST_CODE_PICK_IMAGE or 100002.
                        PhotoPickDialog.createPickDialog(FVProfileUploadPorAct.this, REQUEST_CODE_PICK_IMAGE, options,
                                R.layout.dialog_update_head, true,
                                "por_fill_enter_type_show", "por_fill_enter_type_album", "por_fill_enter_type_camera", "por_fill_enter_type_pdf",
                                new PickDialogCallback() {
                                    @Override
                                    protected void onGranted() {
                                        imagePicker.pickImage(FVProfileUploadPorAct.this, new UriCallback() {
                                            @Override
                                            public void onResult(Uri uri) {
                                                if (null != uri) {
                                                    final String imagePath = ImagePathResolver.getPath(FVProfileUploadPorAct.this, uri);
                                                    // Ends holding the upload path of the last slot that
                                                    // has one, or "" if no slot has one. Example: with
                                                    // slots [a.jpg, empty], picking a.jpg again matches
                                                    // and shows the s8_103 toast without uploading.
                                                    String urlPath = "";
                                                    if (ListUtils.isNotEmpty(uploadItems)) {
                                                        for (UploadInfo item : uploadItems) {
                                                            if (item != null && !TextUtils.isEmpty(item.getUploadFilePath())) {
                                                                urlPath = item.getUploadFilePath();
                                                            }
                                                        }
                                                    }
                                                    if (urlPath.equals(imagePath)) {
                                                        DialogToastUtils.showProfileToast(FVProfileUploadPorAct.this, getResources().getString(R.string.s8_103));
                                                        return;
                                                    }

                                                    if (!StringUtils.isEmpty(imagePath)) {
                                                        uploadFile(imagePath);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });

                        EventTracker.track(FVProfileUploadPorAct.this, "por_fill_enter_click");
                    }
                }
            }

            @Override
            public void onPreviewClick(int position, UploadInfo info) {
                // Blanks the pic of the tapped slot, then scans every slot for any remaining pic.
                if (ListUtils.isNotEmpty(uploadAdapter.getData())) {
                    uploadAdapter.getData().get(position).setPic("");
                    boolean hasPic = false;
                    for (UploadInfo it : uploadAdapter.getData()) {
                        if (!TextUtils.isEmpty(it.getPic())) {
                            hasPic = true;
                        }
                    }
                    // If a pic remains, the list is refreshed and submit stays enabled. If none
                    // remains, the list is reset to one empty slot in a single-column grid.
                    // Example: [filled, filled] with slot 1 cleared keeps two slots; clearing the
                    // last filled slot resets the list to one empty slot.
                    if (hasPic) {
                        uploadAdapter.notifyDataSetChanged();
                        actionBarRightView.setEnabled(true);
                        EventTracker.track(FVProfileUploadPorAct.this, "por_fill_btn_show");
                    } else {
                        uploadItems.clear();
                        uploadItems.add(new UploadInfo());
                        uploadRecyclerView.setLayoutManager(new GridLayoutManager(FVProfileUploadPorAct.this, 1));
                        uploadAdapter.setData(uploadItems, uploadRecyclerView);
                    }
                }
                EventTracker.track(FVProfileUploadPorAct.this, "por_fill_entered_x_click");
            }

            @Override
            public void onCloseClick(int position, UploadInfo info) {
                // Shows the proof sample dialog; the position and item are not used.
                DialogToastUtils.showPorSampleDialog(FVProfileUploadPorAct.this);
            }

            @Override
            public void onSampleClick(int position, UploadInfo info) {
                // Only records a tracking event.
                EventTracker.track(FVProfileUploadPorAct.this, "por_fill_entered_show");
            }

        });
    }


    /**
     * 初始化 view
     */
    private void initView() {
        // trace
        EventTracker.track(this, "por_fill_default_show");
        // Runs before initData, which uses the views looked up here.
        setTitleTextWithColor(getResources().getString(R.string.s8_8), ContextCompat.getColor(this, R.color.white));
        uploadRecyclerView = (RecyclerView) findViewById(R.id.rv_profile_upload_file);
        actionBarRightView = (TextView) findViewById(R.id.tv_action_bar_right);
        fileTypeNameView = (TextView) findViewById(R.id.fv_file_type_name);
        fileTypeTitleView = (TextView) findViewById(R.id.tv_file_type_title);
        fileTypeTitleView.setText(getResources().getString(R.string.s8_69) + ":");

        actionBarRightView.setVisibility(View.VISIBLE);
        actionBarRightView.setBackground(ContextCompat.getDrawable(this,R.drawable.btn_enable_status_bule_bg));
        actionBarRightView.setTextColor(ContextCompat.getColorStateList(this,R.color.normal_80ffffff_enable_ffffffff));
        actionBarRightView.setText(getResources().getString(R.string.s3_12));
        actionBarRightView.setOnClickListener(this);

        // Sets a 12 dp gap, converted to pixels, on both axes between the grid cells.
        int itemSpace = DensityUtils.dpToPx(this, 12.0F);
        uploadRecyclerView.addItemDecoration(new SpaceItemDecoration(itemSpace, itemSpace));

    }

    /**
     * Shared by the pick dialog and onActivityResult, so the two values must stay equal.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 10004;
    public static final int REQUEST_CODE_TAKE_PHOTO = 10005;

    /**
     * 回调函数  from 相机，pdf
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. An image path arrives as "file_path" under
        // REQUEST_CODE_PICK_IMAGE and a PDF path as "pdf" under 100002. Each goes through the same
        // last-upload-path comparison as the picker callback before uploadFile.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                String takePhotoAddress = data.getStringExtra("file_path");
                Logger.verbose(TAG, "上传图片地址path " + takePhotoAddress);
                if (takePhotoAddress != null) {
                    String urlPath = "";
                    if (ListUtils.isNotEmpty(uploadItems)) {
                        for (UploadInfo item : uploadItems) {
                            if (item != null && !TextUtils.isEmpty(item.getUploadFilePath())) {
                                urlPath = item.getUploadFilePath();
                            }
                        }
                    }
                    if (urlPath.equals(takePhotoAddress)) {
                        DialogToastUtils.showProfileToast(this, getResources().getString(R.string.s8_103));
                        return;
                    }
                    uploadFile(takePhotoAddress);
                }

            }
            if (requestCode == 100002) {
                String pdfAddress = data.getStringExtra("pdf"); // 上传路径
                Logger.debug(TAG, "上传pdf 地址:" + pdfAddress);
                if (pdfAddress != null) {
                    String urlPath = "";
                    if (ListUtils.isNotEmpty(uploadItems)) {
                        for (UploadInfo item : uploadItems) {
                            if (item != null && !TextUtils.isEmpty(item.getUploadFilePath())) {
                                urlPath = item.getUploadFilePath();
                            }
                        }
                    }
                    if (urlPath.equals(pdfAddress)) {
                        DialogToastUtils.showProfileToast(this, getResources().getString(R.string.s8_103));
                        return;
                    }
                    uploadFile(pdfAddress); // pdf 文件上传
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        switch (v.getId()) {
            case R.id.tv_action_bar_right: {//提交
                // Slot 0's pic becomes the front picture and slot 1's pic, when that slot exists,
                // the back picture. A blank front blocks submit with a toast, while an empty back
                // is sent as "".
                if (ListUtils.isNotEmpty(uploadItems) && uploadImgObj!=null) {
                    String saPicFontPath = "";
                    String saPicBackPath = "";

                    if (ListUtils.isValidIndex(uploadItems, 0)) { // 第一个
                        UploadInfo info0 = uploadItems.get(0);
                        saPicFontPath = info0.getPic();

                        if (ListUtils.isValidIndex(uploadItems, 1)) { // 第二个非空
                            UploadInfo info1 = uploadItems.get(1);
                            saPicBackPath = info1.getPic();
                        }
                    } else if (ListUtils.isValidIndex(uploadItems, 1)) {
                        UploadInfo info0 = uploadItems.get(1);
                        saPicFontPath = info0.getPic();
                    }

                    if (StringUtils.isBlank(saPicFontPath)) {
                        showToast(this.getString(R.string.s8_348));
                    } else {
                        // Step value 2 with front and back pics and two empty fields. The reply
                        // reaches handleSubmitResult through updatePoiPorResult.
                        viewModel.updatePoiPorWithoutId(uploadImgObj.getCardType(), 2, saPicFontPath, saPicBackPath, "", "", sourceOfEntry);
                    }

                }else {
                    showToast(this.getString(R.string.s8_348));
                }
                // Tracked on every submit tap, including taps rejected by validation.
                EventTracker.track(this, "por_fill_btn_click");
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.activity_profile_upload_por, true);
        // The picker must exist before initData wires the slot callbacks that call pickImage.
        imagePicker = new ImageOnlyLifeObs(getActivityResultRegistry());
        getLifecycle().addObserver(imagePicker);
        initView();
        initData();
        observeViewModel();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies hidden system UI on every focus change.
        hideSystemUi();
    }

    @Override
    protected void onGoBackClick() {
        super.onGoBackClick();
        // The tracking event is sent after the base class handles the back click.
        EventTracker.track(this, "por_fill_default_back_click");
    }
}
