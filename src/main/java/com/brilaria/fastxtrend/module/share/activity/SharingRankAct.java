/*
 * Shows a card summarizing a leaderboard result for the user or their country, and lets it be
 * shared as an image through a row of share targets. launch packs the type, the local-country flag
 * and the ranking object into the intent. onCreate reads them back, then initView builds the views
 * and the share row, and bindRankingView fills the card differently for the quick-check and
 * leverage types. Each share action first snapshots the card into a JPEG with cacheShareImage,
 * which stores the bitmap, path and content Uri in fields that the share helpers then read, so the
 * snapshot must come first. Saving to the gallery takes its own snapshot in the external cache
 * and, below Android 13, may first go through a storage permission request that finishes in
 * onRequestPermissionsResult.
 */
package com.brilaria.fastxtrend.module.share.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.common.lib.language.AppTextView;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.netease.nim.uikit.glide.StorageUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.RankingListModel;
import com.brilaria.fastxtrend.module.optiontrade.entity.RankingModelObj;
import com.brilaria.fastxtrend.module.share.adapter.ShareIconAdapter;
import com.brilaria.fastxtrend.module.share.entity.ShareItem;
import com.brilaria.fastxtrend.module.share.utils.ShareFileUtils;
import com.brilaria.fastxtrend.module.share.utils.ShareUtils;
import com.brilaria.fastxtrend.module.share.vm.ShareViewModel;
import com.brilaria.fastxtrend.tools.BitmapUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.FileUriUtils;
import com.brilaria.fastxtrend.tools.NetworkUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.fastxtrend.view.rv.ItemClickListener;
import com.brilaria.trade211.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import logging.Logger;


/**
 * Implements OnClickListener only for the close button, which initView wires to this.
 */
public class SharingRankAct extends BaseActivity implements View.OnClickListener {

    private static final String LOG_TAG = "分享 SharingRankAct";
    /**
     * Home简易下单 快选指数
     */
    public final static int TYPE_QUICK_CHECK = 1;
    /**
     * 杠杆合约里的分享
     */
    public final static int TYPE_LEVERAGE = 2;
    /**
     * Lets onRequestPermissionsResult tell this activity's storage request apart from any other
     * permission result.
     */
    private static final int PERMISSION_REQUEST_CODE = 98765;
    private View topLayout;
    private View bottomLayout;
    /**
     * Either TYPE_QUICK_CHECK or TYPE_LEVERAGE; any other value skips the type-specific binding
     * and the event tracking, while rank, rate and QR code are still filled.
     */
    private int shareType;
    /**
     * Read only for the quick-check type: true shows the user's avatar and nickname, false shows
     * the national flag and country name.
     */
    private boolean isLocalCountry;
    /**
     * Comes from the intent in onCreate; myRank is taken from it there, and both are null-checked
     * before binding or tracking.
     */
    private RankingModelObj currentRankItem;
    private RankingListModel myRank;
    /**
     * Holds the latest snapshot of shareLayout and is overwritten on every cacheShareImage or
     * saveImageToGallery call; the Facebook share passes it directly instead of a Uri.
     */
    private Bitmap shareBitmap;
    private RecyclerView recyclerView;
    private ShareIconAdapter shareAdapter;

    private ImageView CloseImgIV;
    private ImageView qrCodeIV;
    private LinearLayout shareLayout;
    /**
     * shar_national_flag
     */
    private ImageView nationalFlagIV;
    /**
     * iv_shar_head
     */
    private ImageView userHeadIV;

    private TextView userNameTV;
    private ImageView typeIconIV;
    private AppTextView typeTitleTV;
    private TextView rankingTV;

    /**
     * 我的盈利率
     */
    private TextView myEarningsRateTV;
    private TextView myEarningsTextTV;
    private LinearLayout ll_profit_amount;
    private TextView profitAmountTV;
    private ShareViewModel shareViewModel;
    private String cachePath = "";
    /**
     * Updated only when the bitmap file is written, so a failed save leaves the previous Uri in
     * place, or null if no save has succeeded yet, for the share helpers to use.
     */
    private Uri cacheUri = null;

    /**
     * Leaves the image view unchanged for a null or empty url; otherwise builds a square code,
     * both sides sized from margin_76dp, with the app logo passed in to ShareUtils.createQrCode.
     */
    private void generateQrCode(ImageView imageView, String shareUrl) {
        if (!TextUtils.isEmpty(shareUrl)) {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_qrcode_logo);
            Bitmap qrCodeBitmap = ShareUtils.createQrCode(shareUrl, getResources().getDimensionPixelOffset(R.dimen.margin_76dp), getResources().getDimensionPixelOffset(R.dimen.margin_76dp), logo);
            imageView.setImageBitmap(qrCodeBitmap);
        }
    }


    /**
     * The extra keys must match the ones onCreate reads, and rankingData must be non-null because
     * onCreate calls getMyRanking on it without a check.
     */
    public static void launch(Context activity, int mType, boolean isLocalCountry, RankingModelObj rankingData) {
        Intent intent = new Intent(activity, SharingRankAct.class);
        intent.putExtra("type", mType);
        intent.putExtra("isLocalCountry", isLocalCountry);
        intent.putExtra("rankingData", rankingData);
        activity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the status bar setting is applied again when the user returns
        // from another app after sharing.
        WindowUtils.setLightStatusBar(getWindow(), false);
    }

    /**
     * Looks up every card view, wires the close button and builds the share row; it must run
     * before bindRankingView, which writes into these fields.
     */
    private void initView() {
        recyclerView = findViewById(R.id.rv_shar_icon);


        //close
        CloseImgIV = findViewById(R.id.iv_shar_img_close);

        // 分享内容截图
        shareLayout = findViewById(R.id.ll_shar_upload_img);
        qrCodeIV = findViewById(R.id.iv_shar_qr_code);                  // 二维码
        userHeadIV = findViewById(R.id.iv_shar_head);                   // 头像
        userNameTV = findViewById(R.id.tv_shar_name);                   // 昵称
        nationalFlagIV = findViewById(R.id.iv_shar_national_flag);      // 国旗
        typeIconIV = findViewById(R.id.iv_flag);                        // 奖杯或国旗
        typeTitleTV = findViewById(R.id.tv_title);                      // 顶部文案
        rankingTV = findViewById(R.id.tv_ranking);                      // 排名
        myEarningsRateTV = findViewById(R.id.tv_profit_rate);           // 盈利率或盈利比例
        myEarningsTextTV = findViewById(R.id.tv_profit_rate_text);      // profit_rate_text
        ll_profit_amount = findViewById(R.id.ll_profit_amount);
        profitAmountTV = findViewById(R.id.tv_profit_amount);           // 盈利额

        topLayout = findViewById(R.id.fl_shar_top);
        bottomLayout = findViewById(R.id.rl_shar_bottom);

        CloseImgIV.setOnClickListener(this);

        // --- 分享按钮 ---
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        List<ShareItem> items = buildShareItems();
        shareAdapter = new ShareIconAdapter(items);
        shareAdapter.addItemClickListener(new ItemClickListener<BaseViewHolder>() {

            @SuppressLint("StringFormatInvalid")
            @Override
            public void onItemClick(BaseViewHolder holder, int position, Object realItem) {
                // --- 此处执行打点统计 ---
                if (realItem instanceof ShareItem) {
                    ShareItem shareItem = (ShareItem) realItem;
                    int itemType = shareItem.getType();
                    // Code 7 saves to the gallery and works offline; every other code needs a
                    // network and stops with a toast when NetworkUtils reports none.
                    if (itemType != 7) {
                        // --- 无网络时，需提示网络不给力并Return ---
                        if (NetworkUtils.getNetworkType(SharingRankAct.this) == NetworkUtils.NETWORK_NONE) {
                            showToast(getString(R.string.s6_117));
                            return;
                        }
                    }
                    // 数据统计
                    if (currentRankItem != null && myRank != null) {
                        if (shareType == TYPE_QUICK_CHECK) {
                            // Home简易下单 快选指数
                            if (isLocalCountry) {
                                EventTracker.track(SharingRankAct.this, "qck_ldbd_user_share_way");
                            } else {
                                EventTracker.track(SharingRankAct.this, "qck_ldbd_country_share_way");
                            }
                        } else if (shareType == TYPE_LEVERAGE) {
                            // 杠杆合约里的分享
                            EventTracker.track(SharingRankAct.this, "lvg_ldbd_share_way");
                        }
                    }

                    // Codes match the third argument of each item in buildShareItems; a code with
                    // no case does nothing beyond the tracking above.
                    switch (itemType) {
                        case 3: // Whatsapp
                            // The click already arrives on the UI thread, so runOnUiThread runs
                            // the share immediately rather than posting it.
                            runOnUiThread(() -> {
                                shareToWhatsapp();
                            });

                            EventTracker.track(SharingRankAct.this, "share_way_whatsapp");
                            break;
                        case 8: // Messenger
                            // Refreshes the snapshot so cacheUri points at a file showing the card
                            // as it is now.
                            cacheShareImage();
                            ShareUtils.shareToMessenger(SharingRankAct.this, cacheUri);

                            EventTracker.track(SharingRankAct.this, "share_way_message");
                            break;
                        case 2: // Facebook

                            // Refreshes shareBitmap, which this share sends along with the share
                            // description and the share url as its text arguments.
                            cacheShareImage();
                            ShareUtils.shareToFacebook(SharingRankAct.this, shareBitmap, getRankUserName(), getQrText(),
                                    new FacebookCallback<Sharer.Result>() {
                                        // Cancel and success only log; an error shows the same
                                        // network toast used for the offline case.
                                        @Override
                                        public void onCancel() {
                                            Logger.d(LOG_TAG, "onCancel");
                                        }

                                        @Override
                                        public void onError(FacebookException error) {
                                            showToast(getString(R.string.s6_117));
                                            Logger.d(LOG_TAG, error.getMessage());
                                        }

                                        @Override
                                        public void onSuccess(Sharer.Result result) {
                                            Logger.d(LOG_TAG, result.getPostId());
                                        }
                                    });



                            EventTracker.track(SharingRankAct.this, "share_way_facebook");
                            break;
                        case 7: // SDcard
                            // From Android 13 the save goes ahead with no storage check; older
                            // versions need both read and write, and when either is missing the
                            // save waits for the permission result.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                saveImageToGallery();
                            } else {
                                // 检查权限
                                if (ContextCompat.checkSelfPermission(SharingRankAct.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                                        ContextCompat.checkSelfPermission(SharingRankAct.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                                    // 请求权限
                                    ActivityCompat.requestPermissions(SharingRankAct.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                                } else {
                                    // 有写入权限，执行下载逻辑
                                    saveImageToGallery();
                                }
                            }

                            // Logged as soon as the save is chosen, even when only the permission
                            // dialog is shown and nothing has been saved yet.
                            EventTracker.track(SharingRankAct.this, "share_way_save_image");
                            break;
                        case 6: // 其他
                            runOnUiThread(() -> {
                                shareToSystem();
                            });
                            EventTracker.track(SharingRankAct.this, "share_way_other");
                            break;
                    }
                }
            }

            // Shows a formatted error message whose argument is the label of the first share
            // button.
            private void showShareError(RuntimeException e) {
                showToast(getResources().getString(R.string.s6_104, getString(R.string.s6_105)));
            }

            // Snapshots the card, then hands the file Uri and the combined description and url
            // text to ShareUtils.shareImage.
            private void shareToSystem() {
                cacheShareImage();
                ShareUtils.shareImage(SharingRankAct.this, cacheUri, getShareText());
            }

            private void shareToWhatsapp() {
                cacheShareImage();
                // The failure callback passed to ShareUtils turns a runtime failure of the share
                // into an error toast.
                ShareUtils.shareToWhatsApp(SharingRankAct.this, cacheUri, getShareText(), e -> showShareError(e));
            }


        });

        recyclerView.setAdapter(shareAdapter);

        // Logged once per screen build, when the share row is shown.
        EventTracker.track(this, "share_way_show");



    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its natural size, lays it out at the
     * origin, then draws it into an ARGB_8888 bitmap of that width and height.
     */
    public Bitmap captureView(View view) {
        // 测量和布局视图以便截取
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // 创建与视图相同大小的 Bitmap
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas); // 将视图绘制到 Bitmap 上
        return bitmap;
    }

    /**
     * List order sets button order from left to right; the third argument is the type code that
     * the click switch dispatches on.
     */
    public List<ShareItem> buildShareItems() {
        List<ShareItem> items = new ArrayList<>();
        items.add(new ShareItem(R.mipmap.shar_whatsapp_icon, getString(R.string.s6_105), 3)); // Whatsapp
        items.add(new ShareItem(R.mipmap.shar_facebook_icon, getString(R.string.s6_106), 2)); // Facebook
        items.add(new ShareItem(R.mipmap.shar_message_icon, getString(R.string.s6_107), 8)); // Messenger
        items.add(new ShareItem(R.mipmap.shar_save_sdcard_icon, getString(R.string.s6_108), 7)); // SDcard
        items.add(new ShareItem(R.mipmap.shar_system_icon, getString(R.string.s6_109), 6)); // Other
        return items;
    }


    /**
     * Returns the share description rather than a nickname, or an empty string when no ranking
     * item was passed.
     */
    public String getRankUserName() {
        if (currentRankItem != null) {
            return currentRankItem.getShareDesc();
        }
        return "";
    }

    /**
     * Joins the description and url with one space, for example description D and url U give "D
     * U"; returns an empty string without a ranking item.
     */
    public String getShareText() {
        if (currentRankItem != null) {
            return currentRankItem.getShareDesc() + " " + currentRankItem.getShareUrl();
        }
        return "";
    }

    /**
     * 生成二维码的内容
     */
    public String getQrText() {
        if (currentRankItem != null) {
            return currentRankItem.getShareUrl();
        }
        return "";
    }

    /**
     * 截图并缓存
     */
    public void cacheShareImage() {
        // Each call writes a new file named with the current millisecond count plus _cacheImg.jpg,
        // so files from earlier calls stay in the cache directory.
        File cacheDirectory = StorageUtils.getCacheDirectory(this);
        Logger.d(LOG_TAG, "获取缓存路径：" + cacheDirectory.getAbsolutePath());
        cachePath = cacheDirectory.getAbsolutePath() + File.separator + System.currentTimeMillis() + "_cacheImg.jpg";
        // Captures shareLayout as it is currently drawn; an image Glide has not yet delivered is
        // not part of the snapshot.
        shareBitmap = BitmapUtils.viewToBitmap(shareLayout);
        boolean saveBitmap = BitmapUtils.saveBitmap(shareBitmap, cachePath, Bitmap.CompressFormat.JPEG);
        Logger.d(LOG_TAG, "缓存图片是否成功：" + saveBitmap);
        if (saveBitmap) {
            cacheUri = FileUriUtils.getUriForFile(new File(cachePath));
        }
    }

    /**
     * Returns early when either ranking object is missing, leaving the layout's default contents;
     * each branch picks the image source, title and label, and the shared tail sets rank, rate and
     * QR code.
     */
    public void bindRankingView() {
        if (currentRankItem == null || myRank == null) return;

        if (shareType == TYPE_QUICK_CHECK) {
            // Home简易下单 快选指数
            if (isLocalCountry) {
                // 是否本地用户
                Glide.with(this).load(myRank.getHead()).apply(RequestOptions.bitmapTransform(new CircleCrop())).addListener(new RequestListener<Drawable>() {
                    // Returning false from both callbacks lets Glide deliver the result to the
                    // view itself; a finished load also takes a fresh snapshot into the cache.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        cacheShareImage();
                        return false;
                    }
                }).circleCrop().into(userHeadIV);

                // Avatar mode: the flag view is hidden and the nickname goes into the name field.
                nationalFlagIV.setVisibility(View.GONE);
                userHeadIV.setVisibility(View.VISIBLE);
                userNameTV.setText(myRank.getNickName());
                typeTitleTV.setText(getString(R.string.s6_99));

                EventTracker.track(this, "qck_ldbd_user_share");
            } else {
                Glide.with(this).load(myRank.getNationalFlag()).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        cacheShareImage();
                        return false;
                    }
                }).into(nationalFlagIV);
                // Flag mode: the avatar is hidden and the country name takes the nickname's place.
                nationalFlagIV.setVisibility(View.VISIBLE);
                userHeadIV.setVisibility(View.GONE);
                userNameTV.setText(myRank.getCountryName());
                typeTitleTV.setText(getString(R.string.s6_100));

                EventTracker.track(this, "qck_ldbd_country_share");
            }
            // The quick-check card shows only rank and rate, so the profit amount row is hidden
            // and the flag icon is used.
            ll_profit_amount.setVisibility(View.GONE);
            typeIconIV.setImageResource(R.mipmap.icon_share_flag);
            myEarningsTextTV.setText(getString(R.string.s6_84));
        } else if (shareType == TYPE_LEVERAGE) {
            // 杠杆合约里的分享
            ViewGroup.LayoutParams topParams = topLayout.getLayoutParams();
            ViewGroup.LayoutParams bottomParams = bottomLayout.getLayoutParams();
            // The leverage card widens the top and bottom sections to margin_460dp by changing
            // their existing layout params objects.
            topParams.width = (int) getResources().getDimension(R.dimen.margin_460dp);
            bottomParams.width = (int) getResources().getDimension(R.dimen.margin_460dp);
            Glide.with(this).load(myRank.getHead()).apply(RequestOptions.bitmapTransform(new CircleCrop())).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    cacheShareImage();
                    return false;
                }
            }).circleCrop().into(userHeadIV);

            nationalFlagIV.setVisibility(View.GONE);
            userHeadIV.setVisibility(View.VISIBLE);

            typeIconIV.setImageResource(R.mipmap.icon_share_trophy);

            myEarningsTextTV.setText(getString(R.string.s6_94));
            userNameTV.setText(myRank.getNickName());
            ll_profit_amount.setVisibility(View.VISIBLE);
            // Shows the currency symbol followed by the localized amount, for example symbol S and
            // a formatted amount A give "SA".
            profitAmountTV.setText(currentRankItem.getSymbol() + NumberUtils.formatLocalized(myRank.getProfitAmount()));

            typeTitleTV.setText(getString(R.string.s6_101));

            EventTracker.track(this, "lvg_ldbd_share");
        }
        // 填充数据
        rankingTV.setText(getString(R.string.s6_114, "" + myRank.getRank()));
        myEarningsRateTV.setText(NumberUtils.formatLocalized(myRank.getPrecent()) + "%");

        // Built last from the share url, so an item with an empty url leaves the QR view as laid
        // out.
        generateQrCode(qrCodeIV, getQrText());
    }

    /**
     * Handles only the close button: it logs a close event chosen by type and flag, just as the
     * share row does, then leaves the screen.
     */
    @Override
    public void onClick(View v) {
        com.jjshome.mobile.datastatistics.d_2.i(v);

        final int id = v.getId();
        if (id == R.id.iv_shar_img_close) {
            // 数据统计
            if (currentRankItem != null && myRank != null) {
                if (shareType == TYPE_QUICK_CHECK) {
                    // Home简易下单 快选指数
                    if (isLocalCountry) {
                        EventTracker.track(this, "qck_ldbd_user_share_x");
                    } else {
                        EventTracker.track(this, "qck_ldbd_country_share_x");
                    }
                } else if (shareType == TYPE_LEVERAGE) {
                    EventTracker.track(this, "lvg_ldbd_share_x");
                }
            }

            goBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Landscape is requested on every API level except 26, 27 and 28, where the orientation is
        // left as declared.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O
                && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1 && Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        setContentLayoutRes(R.layout.act_sharing_rank, true);
        Intent intent = getIntent();
        // With no extras the screen falls back to the quick-check type in user-avatar mode.
        shareType = intent.getIntExtra("type", TYPE_QUICK_CHECK);
        isLocalCountry = intent.getBooleanExtra("isLocalCountry", true);
        currentRankItem = (RankingModelObj) intent.getSerializableExtra("rankingData");
        // getMyRanking may return null; bindRankingView and the tracking checks allow for that,
        // but currentRankItem itself must be present.
        myRank = currentRankItem.getMyRanking();
        // Views must exist before binding writes into them, so initView has to run before
        // bindRankingView.
        initView();
        bindRankingView();

        EventTracker.track(this, "");
    }


    /**
     * Only the first grant result is checked, and the request lists WRITE_EXTERNAL_STORAGE first,
     * so the write grant alone decides whether the save runs; a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限被允许，执行下载逻辑
                saveImageToGallery();
            }
        }
    }

    /**
     * Snapshots the card into the external cache directory, then passes the file and its name to
     * ShareFileUtils.saveToGallery; a non-null result shows the success toast, a null result the
     * failure toast, and a failed bitmap write shows no toast.
     */
    public void saveImageToGallery() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The millisecond prefix keeps each saved snapshot's name different from the
                // earlier ones.
                String cacheName = System.currentTimeMillis() + "_cacheImg.jpg";
                cachePath = getExternalCacheDir().getAbsolutePath() + File.separator + cacheName;
                shareBitmap = BitmapUtils.viewToBitmap(shareLayout);

                boolean saveBitmap = BitmapUtils.saveBitmap(shareBitmap, cachePath, Bitmap.CompressFormat.JPEG);
                if (saveBitmap) {
                    File newCacheFile = new File(cachePath);
                    if (ShareFileUtils.saveToGallery(SharingRankAct.this, newCacheFile, cacheName) != null) {
                        showToast(getResources().getString(R.string.s6_116));

                    } else {
                        showToast(getResources().getString(R.string.s6_118));

                    }
                }
            }
        });
    }
}
