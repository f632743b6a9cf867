/*
 * Shows a screenshot, passed in either as a content Uri or as a file path, together with a
 * horizontal row of share targets. A second view is inflated but never shown; it holds the
 * screenshot and a QR code of the share link that the view model fetches. When the user picks a
 * target, that hidden view is drawn into a bitmap. The bitmap goes straight to Facebook, is saved
 * to the gallery, or is written as a JPEG to cache so its Uri can go to WhatsApp, Messenger or the
 * system share sheet. `shareInfo` stays null until the share response arrives, so titles, text and
 * the QR code are empty before then.
 */
package com.brilaria.fastxtrend.module.share.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.netease.nim.uikit.glide.StorageUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.share.adapter.ShareIconAdapter;
import com.brilaria.fastxtrend.module.share.entity.ShareContent;
import com.brilaria.fastxtrend.module.share.entity.ShareItem;
import com.brilaria.fastxtrend.module.share.utils.ShareFileUtils;
import com.brilaria.fastxtrend.module.share.utils.ShareUtils;
import com.brilaria.fastxtrend.module.share.vm.ShareViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.BitmapUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.FileUriUtils;
import com.brilaria.fastxtrend.tools.NetworkUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.fastxtrend.view.rv.ItemClickListener;
import com.brilaria.trade211.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;


/**
 * 截屏分享页面
 */
public class SharingScreenshotAct extends BaseActivity implements View.OnClickListener {
    /**
     * Request code passed to requestPermissions for the save action; onRequestPermissionsResult
     * only acts on a result carrying this value.
     */
    private static final int PERMISSION_REQUEST_CODE = 98765;
    private RecyclerView shareIconList;
    private ImageView closeButton, screenshotView, qrCodeView;
    /**
     * Read from the "path" extra; the screenshot is loaded from this file only on devices below
     * API 33.
     */
    private String imagePath;
    private Bitmap captureBitmap, tempBitmap;
    private String cacheImagePath = "";
    /**
     * Set only when saveCacheImage writes its JPEG successfully, so after a failed write it keeps
     * the Uri of the previous capture, or null if none has succeeded yet.
     */
    private Uri cacheImageUri = null;
    private ShareIconAdapter shareAdapter;
    private String shareUrl = "";
    private Uri imageUri;
    /**
     * Inflated without a parent and never added to the window, so it is measured and laid out by
     * hand each time it is turned into a bitmap.
     */
    private View captureView;
    private ShareViewModel shareViewModel;

    /**
     * Null until the view model delivers a response with data; every getter below returns "" while
     * it is null.
     */
    private ShareContent shareInfo;


    /**
     * 生成二维码
     */
    private void loadQrCode(ImageView iv_shar_qr_code, String content) {
        // An empty or null link leaves the ImageView unchanged; otherwise a square QR bitmap is
        // drawn with both sides set to margin_36dp in pixels.
        if (!TextUtils.isEmpty(content)) {
            Bitmap bitmap = ShareUtils.createQrCode(content, getResources().getDimensionPixelOffset(R.dimen.margin_36dp), getResources().getDimensionPixelOffset(R.dimen.margin_36dp), null);
            iv_shar_qr_code.setImageBitmap(bitmap);
        }
    }

    private static final String TAG = "截屏分享 SharingScreenshotAct";

    private void initViewModel() {
        // The view model is scoped to this activity, and the observer is tied to its lifecycle, so
        // updates stop after the activity is destroyed.
        shareViewModel = ViewModelProviders.of(this).get(ShareViewModel.class);
        shareViewModel.getResponseLiveData().observe(this, new Observer<HttpResponse<ShareContent>>() {
            @Override
            public void onChanged(HttpResponse<ShareContent> response) {
                // Null responses or responses without data are ignored, which leaves any earlier
                // shareInfo and QR code in place.
                if (response != null && response.getData() != null) {
                    shareInfo = response.getData();
                    shareUrl = getShareUrl();
                    refreshQrCode();
                }
            }
        });
        // The request is sent only after the observer is registered, and its result comes back
        // through the LiveData above.
        shareViewModel.requestShare();
    }

    public static void startWithUri(Context context, Uri uri) {
        Intent intent = new Intent(context, SharingScreenshotAct.class);
        // The "uri" key must match the one read in onCreate; devices on API 33 and above load the
        // screenshot from this Uri.
        intent.putExtra("uri", uri);
        context.startActivity(intent);
    }

    public static void startWithPath(Context context, String path) {
        Intent intent = new Intent(context, SharingScreenshotAct.class);
        // The "path" key must match the one read in onCreate; devices below API 33 load the
        // screenshot from this file.
        intent.putExtra("path", path);
        context.startActivity(intent);
    }


    private void initView() {
        shareIconList = findViewById(R.id.rv_shar_icon);
        closeButton = findViewById(R.id.iv_shar_img_close);
        screenshotView = findViewById(R.id.iv_shar_screenshot);

        // This layout is the image that actually gets shared: it combines the screenshot with the
        // QR code, unlike the on-screen preview.
        captureView = View.inflate(this, R.layout.view_sharing_screenshot_upload, null);
        qrCodeView = captureView.findViewById(R.id.iv_shar_qr_code);
        ImageView captureScreenshot = captureView.findViewById(R.id.iv_shar_screenshot);

        // On API 33 and above, both images load from imageUri after a 500 ms delay, and only if
        // the activity is still alive; if imageUri is null, nothing is loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (imageUri != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ActivityUtils.isAlive(SharingScreenshotAct.this)) {
                            Glide.with(SharingScreenshotAct.this).load(imageUri).into(screenshotView);
                            Glide.with(SharingScreenshotAct.this).load(imageUri).into(captureScreenshot);
                        }
                    }
                }, 500);
            }
        } else {
            Glide.with(this).load(new File(imagePath)).into(screenshotView);
            Glide.with(this).load(new File(imagePath)).into(captureScreenshot);
        }
        closeButton.setOnClickListener(this);

        shareIconList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<ShareItem> shareItemList = buildShareItems();
        shareAdapter = new ShareIconAdapter(shareItemList);
        shareAdapter.addItemClickListener(new ItemClickListener<BaseViewHolder>() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onItemClick(BaseViewHolder holder, int position, Object item) {
                // A logged-in user whose share info has isLimit "1" is blocked from every target,
                // including saving to the gallery.
                if (shareInfo!= null && UserDao.isLoggedIn() && "1".equals(shareInfo.getIsLimit())){
                    showToast(getString(R.string.s6_561));
                    return;
                }
                if (item instanceof ShareItem) {
                    ShareItem shareItem = (ShareItem) item;
                    // Type 7 is the save-to-gallery action, so it is the only one allowed without
                    // a network connection.
                    if (shareItem.getType()!= 7){
                        if (NetworkUtils.getNetworkType(SharingScreenshotAct.this) == NetworkUtils.NETWORK_NONE){
                            showToast(getString(R.string.s6_117));
                            return;
                        }
                    }
                    EventTracker.track(SharingScreenshotAct.this, "screenshot_share_way");
                    switch (shareItem.getType()) {
                        case 2:
                            // Facebook receives the rendered bitmap directly and always uses
                            // captureViewBitmap, whatever the API level; no cache file is written.
                            captureBitmap = captureViewBitmap(captureView);
                            ShareUtils.shareToFacebook(SharingScreenshotAct.this, captureBitmap, getShareTitle(), getShareUrl(), new FacebookCallback<Sharer.Result>() {
                                @Override
                                public void onSuccess(Sharer.Result result) {
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onError(FacebookException error) {
                                    showToast(getString(R.string.s6_117));
                                    Logger.d(TAG, error.getMessage());
                                }
                            });
                            EventTracker.track(SharingScreenshotAct.this, "share_way_facebook");
                            break;
                        case 3:
                            // Click callbacks arrive on the main thread, so runOnUiThread runs the
                            // action at once and it finishes before the tracking call.
                            runOnUiThread(() -> shareWhatsApp());
                            EventTracker.track(SharingScreenshotAct.this, "share_way_whatsapp");
                            break;
                        case 6:
                            runOnUiThread(() -> shareOther());
                            EventTracker.track(SharingScreenshotAct.this, "share_way_other");
                            break;
                        case 7:
                            // From API 33 on, saving goes ahead without a storage permission
                            // check; below that, both read and write must already be granted, or
                            // else permissions are requested and the save continues in
                            // onRequestPermissionsResult.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                saveImageToStorage();
                            } else if (ContextCompat.checkSelfPermission(SharingScreenshotAct.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(SharingScreenshotAct.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                // 权限已授权，执行保存操作
                                saveImageToStorage();
                            } else {
                                // 权限未授权，请求权限
                                ActivityCompat.requestPermissions(SharingScreenshotAct.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE},
                                        PERMISSION_REQUEST_CODE);
                            }

                            // This event is logged even when the save is still waiting on a
                            // permission prompt.
                            EventTracker.track(SharingScreenshotAct.this, "share_way_save_image");
                            break;
                        case 8:
                            // The cache file must be written first because Messenger is given
                            // cacheImageUri, which saveCacheImage sets.
                            saveCacheImage();
                            ShareUtils.shareToMessenger(SharingScreenshotAct.this, cacheImageUri);
                            EventTracker.track(SharingScreenshotAct.this, "share_way_message");
                            break;
                    }
                }
            }

            // The exception is not used; the toast fills string s6_104 with the s6_105 label, the
            // same label buildShareItems gives the WhatsApp item.
            private void showShareError(RuntimeException e) {
                showToast(getResources().getString(R.string.s6_104, getString(R.string.s6_105)));
            }

            private void shareWhatsApp() {
                saveCacheImage();
                ShareUtils.shareToWhatsApp(SharingScreenshotAct.this, cacheImageUri, getShareContent(), e -> showShareError(e));
            }

            private void shareOther() {
                saveCacheImage();
                ShareUtils.shareImage(SharingScreenshotAct.this, cacheImageUri, getShareContent());
            }

        });
        shareIconList.setAdapter(shareAdapter);
    }


    public Bitmap captureViewBitmap(View view) {
        // Because the view is never attached, measuring with UNSPECIFIED gives it its natural
        // content size, and layout assigns the bounds that getWidth and getHeight read below.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int measuredWidth = view.getMeasuredWidth(); // View width
        int measuredHeight = view.getMeasuredHeight(); // View height

        view.layout(0, 0, measuredWidth, measuredHeight);
        view.buildDrawingCache();

        // createBitmap throws if either side is zero. At ARGB_8888, each pixel takes 4 bytes, so a
        // 1000 by 600 view needs about 2.4 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * List order sets the display order, and each third argument is the type code that the click
     * switch dispatches on: 3 goes to WhatsApp, 2 to Facebook, 8 to Messenger, 7 to gallery save,
     * and 6 to the system share sheet.
     */
    public List<ShareItem> buildShareItems() {
        List<ShareItem> shareItemList = new ArrayList<>();
        shareItemList.add(new ShareItem(R.mipmap.shar_whatsapp_icon, getString(R.string.s6_105), 3));
        shareItemList.add(new ShareItem(R.mipmap.shar_facebook_icon, getString(R.string.s6_106), 2));
        shareItemList.add(new ShareItem(R.mipmap.shar_message_icon, getString(R.string.s6_107), 8));
        shareItemList.add(new ShareItem(R.mipmap.shar_save_sdcard_icon, getString(R.string.s6_108), 7));
        shareItemList.add(new ShareItem(R.mipmap.shar_system_icon, getString(R.string.s6_109), 6));
        return shareItemList;
    }

    /**
     * 分享标题内容
     *
     * @return 分享标题
     */
    public String getShareTitle() {
        // The title uses only the description; getShareContent adds the link to it.
        return shareInfo != null ? shareInfo.getShareDesc() : "";
    }

    public String getShareContent() {
        // The result is the description and link joined by one space, e.g. "desc" and "url" give
        // "desc url"; if either is null, it appears as the text "null".
        return shareInfo != null ? (shareInfo.getShareDesc() + " " + shareInfo.getShareUrl()) : "";
    }


    public String getShareUrl() {
        return shareInfo != null ? shareInfo.getShareUrl() : "";
    }


    public void saveCacheImage() {
        File cacheDirectory = StorageUtils.getCacheDirectory(SharingScreenshotAct.this);
        Logger.d(TAG, "获取缓存路径：" + cacheDirectory.getAbsolutePath());
        // Each call builds a new file name from the current milliseconds, so repeated shares add
        // new files instead of overwriting one.
        cacheImagePath = cacheDirectory.getAbsolutePath() + File.separator + System.currentTimeMillis() + "_cacheImg.jpg";
        // From API 33 on, the bitmap comes from the manual measure, layout and draw in
        // captureViewBitmap; older versions use BitmapUtils.viewToBitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            captureBitmap = captureViewBitmap(captureView);
        } else {
            captureBitmap = BitmapUtils.viewToBitmap(captureView);
        }
        boolean isSaveSuccess = BitmapUtils.saveBitmap(captureBitmap, cacheImagePath, Bitmap.CompressFormat.JPEG);
        Logger.d(TAG, "缓存图片是否成功：" + isSaveSuccess);
        if (isSaveSuccess) {
            cacheImageUri = FileUriUtils.getUriForFile(new File(cacheImagePath));
        }
    }

    public void refreshQrCode() {
        // Called from the response observer; it relies on initView having already set qrCodeView,
        // which the order of calls in onCreate guarantees.
        if (shareInfo != null) {
            loadQrCode(qrCodeView, getShareUrl());
        }
    }

    @Override
    public void onClick(View view) {
        // Every click is reported to the click tracker before the view id is checked.
        ClickTracker.trackViewClick(view);
        if (view.getId() == R.id.iv_shar_img_close) {
            EventTracker.track(SharingScreenshotAct.this, "screenshot_share_x");
            goBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape following the sensor is requested on every API level except 26, 27 and 28.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1 && Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        setContentLayoutRes(R.layout.act_sharing_screenshot, true);
        // Both extras are read, but the launchers put in only one of them, so the other stays
        // null.
        imagePath = getIntent().getStringExtra("path");
        imageUri = getIntent().getParcelableExtra("uri");
        // initView has to run before initViewModel so that qrCodeView and captureView exist by the
        // time a share response is observed.
        initView();
        initViewModel();
        EventTracker.track(this, "screenshot_share");
        EventTracker.track(this, "share_way_show");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is checked, and it belongs to WRITE_EXTERNAL_STORAGE, the
            // first permission in the request array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授权，执行保存操作
                saveImageToStorage();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is hidden again on every resume, because it can come back while the
        // activity is in the background.
        WindowUtils.setStatusBarVisible(getWindow(), false);
    }

    public void saveImageToStorage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String imageName = System.currentTimeMillis() + "_cacheImg.jpg";
                // The JPEG goes to the app's external cache directory first, and saveToGallery
                // then takes that file and its name.
                cacheImagePath = getExternalCacheDir().getAbsolutePath() + File.separator + imageName;
                // 保存图片逻辑
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    captureBitmap = captureViewBitmap(captureView);
                } else {
                    captureBitmap = BitmapUtils.viewToBitmap(captureView);
                }
                boolean isSaveSuccess = BitmapUtils.saveBitmap(captureBitmap, cacheImagePath, Bitmap.CompressFormat.JPEG);
                // If writing the JPEG fails, no toast appears and the gallery is left untouched.
                if (isSaveSuccess) {
                    File file = new File(cacheImagePath);
                    // 保存到本地
                    if (ShareFileUtils.saveToGallery(SharingScreenshotAct.this, file, imageName) != null) {
                        showToast(getResources().getString(R.string.s6_116));
                    } else {
                        showToast(getResources().getString(R.string.s6_118));
                    }
                }
            }
        });
    }
}
