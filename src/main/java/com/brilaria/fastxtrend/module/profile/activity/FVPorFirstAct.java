/*
 * Shows the POR document-type picker: a grid of the picture types the server supports, where
 * tapping one opens the upload screen for that type. onCreate builds the grid, reads the launch
 * extras, then registers LiveData observers before starting two queries, both using STATUS_2. One
 * result sizes and fills the grid, and the other stores an upload status that each tap passes on.
 * On every resume, a profile tip is requested; failures with certain error codes show a guide
 * dialog that leads to another screen, and every path through those dialogs closes this one.
 */
package com.brilaria.fastxtrend.module.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppInitializer;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.profile.adapter.PoiAdapter;
import com.brilaria.fastxtrend.module.profile.vm.ProfileUploadViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.fastxtrend.view.rv.ItemClickListener;
import com.brilaria.fastxtrend.view.rv.SpaceItemDecoration;
import com.brilaria.trade211.R;

import app.funds.CardVerifyInfo;
import app.funds.SupportPic;

import java.util.List;
import logging.Logger;

/**
 * Handles both the grid taps and the tip dialogs; views and the adapter are created in initView,
 * which must run before observeData because the observers write into them.
 */
public class FVPorFirstAct extends BaseActivity implements View.OnClickListener {
    private static final String TAG = FVPorFirstAct.class.getSimpleName();

    private ProfileUploadViewModel profileViewModel;
    private OptionTradeViewModel4 optionTradeViewModel;
    private String sourceOfEntry;

    private RecyclerView recyclerView;

    private PoiAdapter adapter;

    /**
     * Holds the result of the commit-number check; it stays 0 until a successful, non-null
     * response arrives, and each item tap reads it at that moment.
     */
    private int fileStatus = 0;
    /**
     * Intent extra key under which callers can pass the source tag later forwarded to the email
     * screen.
     */
    public static final String SOURCE_POR_EMAIL_KEY = "source_por_email";
    private String sourceOfEmail;
    /**
     * Fixed source tags put into the AboutYouAct intent; both are non-empty literals, so the
     * isNotEmpty checks below always add them.
     */
    private final String ayBasicInfoSource = "ay_basic_info_por";
    private final String emailBasicInfoSource = "email_basic_info_por_ay";

    private void observeData() {
        profileViewModel = ViewModelProviders.of(this).get(ProfileUploadViewModel.class);
        optionTradeViewModel = ViewModelProviders.of(this).get(OptionTradeViewModel4.class);

        // Chooses the column count from the list size, capped at three: 0 items gives max(0,1)=1,
        // 2 items give 2, and 5 items give 3. A layout manager with zero spans is not allowed,
        // which is why the floor is 1. Failed or null responses leave the grid unchanged.
        profileViewModel.supportPicsResult.observe(this, new Observer<HttpResponse<List<SupportPic>>>() {
            @Override
            public void onChanged(HttpResponse<List<SupportPic>> httpResponse) {
                if (httpResponse.isSuccess() && httpResponse.getData() != null) {
                    List<SupportPic> dataList = httpResponse.getData();
                    if (dataList.size() < 3) {
                        int span = Math.max(dataList.size(), 1);
                        recyclerView.setLayoutManager(new GridLayoutManager(FVPorFirstAct.this, span));
                    } else {
                        recyclerView.setLayoutManager(new GridLayoutManager(FVPorFirstAct.this, 3));
                    }
                    adapter.replaceData(dataList, recyclerView);
                }
            }
        });

        /**
         * 是否可以上传限制
         */
        profileViewModel.commitNumResult.observe(this, httpResponse -> {
            // The status is only stored here; it is used later, when an item is tapped.
            handleFileStatus(httpResponse);
        });

        optionTradeViewModel.profileTipLiveData().observe(this, new Observer<HttpResponse<PopupInfo>>() {
            @Override
            public void onChanged(final HttpResponse<PopupInfo> httpResponse) {
                Handler.Callback callback = new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        if (ActivityUtils.isAlive(FVPorFirstAct.this)) {
                            goBack();
                        }
                        return false;
                    }
                };

                // Built once, before the error code is checked, so the 72000 and 72025 dialogs
                // share it. It opens AboutYouAct with isComplete false and isVerifyEmail true.
                final Intent intent = new Intent(FVPorFirstAct.this, AboutYouAct.class);
                intent.putExtra("isComplete", false);
                if (StringUtils.isNotEmpty(ayBasicInfoSource)) {
                    intent.putExtra("sourceOfEntry", ayBasicInfoSource);
                }
                if (StringUtils.isNotEmpty(emailBasicInfoSource)) {
                    intent.putExtra("emailSource", emailBasicInfoSource);
                }
                intent.putExtra("isVerifyEmail", true);

                // Only failures are acted on; a successful response, or an error code not listed
                // below, leaves the screen open with no dialog.
                if (!httpResponse.isSuccess()) {
                    // 72000 and 72025 show the same texts and lead to AboutYouAct on confirm.
                    // Confirm and cancel both call goBack, so this screen closes whichever button
                    // is pressed.
                    if ("72000".equals(httpResponse.getErrorCode())) {
                        DialogToastUtils.showAuthGuideDialog(FVPorFirstAct.this,
                                getResources().getString(R.string.s8_63),
                                getResources().getString(R.string.s5_73),
                                getResources().getString(R.string.s4_41),
                                new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object o) {
                                        startActivity(intent);
                                        goBack();
                                    }

                                    @Override
                                    public void onCancel() {
                                        goBack();
                                    }
                                });
                    } else if ("72025".equals(httpResponse.getErrorCode())) {
                        DialogToastUtils.showAuthGuideDialog(FVPorFirstAct.this,
                                getResources().getString(R.string.s8_63),
                                getResources().getString(R.string.s5_73),
                                getResources().getString(R.string.s4_41),
                                new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object o) {
                                        startActivity(intent);
                                        goBack();
                                    }

                                    @Override
                                    public void onCancel() {
                                        goBack();
                                    }
                                });
                    } else if ("72010".equals(httpResponse.getErrorCode())) {
                        DialogToastUtils.showAuthGuideDialog(FVPorFirstAct.this,
                                getResources().getString(R.string.s8_245),
                                getResources().getString(R.string.s8_5),
                                getResources().getString(R.string.s4_41),
                                new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object o) {
                                        Intent emailIntent = new Intent(FVPorFirstAct.this, AddEmailLandscapeAct.class);
                                        if (StringUtils.isNotEmpty(sourceOfEmail)) {
                                            emailIntent.putExtra("sourceOfEntry", sourceOfEmail);
                                        }
                                        startActivity(emailIntent);
                                        goBack();
                                    }

                                    @Override
                                    public void onCancel() {
                                        goBack();
                                    }
                                });
                    } else if ("72027".equals(httpResponse.getErrorCode())) {
                        EventTracker.track(FVPorFirstAct.this, "");
                        DialogToastUtils.showAuthGuideDialog(FVPorFirstAct.this,
                                getResources().getString(R.string.s8_345),
                                getResources().getString(R.string.s8_5),
                                getResources().getString(R.string.s4_41),
                                new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object o) {
                                        EventTracker.track(FVPorFirstAct.this, "");
                                        BindMobileAct.launch(FVPorFirstAct.this);
                                        goBack();
                                    }

                                    @Override
                                    public void onCancel() {
                                        EventTracker.track(FVPorFirstAct.this, "");
                                        goBack();
                                    }
                                });
                    }
                }
            }
        });

        // Both requests run after the observers above are registered, so their results reach those
        // observers; their responses fill fileStatus and the grid.
        profileViewModel.checkCommitNum(CardVerifyInfo.STATUS_2);
        profileViewModel.querySupportPics(CardVerifyInfo.STATUS_2);
    }

    private void handleFileStatus(HttpResponse httpResponse) {
        if (httpResponse.isSuccess() && httpResponse.getData() != null) {
            // The data is unboxed into the int field, so null data is skipped. If
            // the call fails, the previous value stays, which is 0 at start.
            fileStatus = (Integer) httpResponse.getData();
        }
    }

    /**
     * Without a source extra, getStringExtra returns null later, so sourceOfEntry is null and is
     * passed on as null when an item is tapped.
     */
    public static void start(final Context context) {
        Intent intent = new Intent(context, FVPorFirstAct.class);
        context.startActivity(intent);
    }

    public static void start(final Context context, String sourceOfEntry) {
        Intent intent = new Intent(context, FVPorFirstAct.class);
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        context.startActivity(intent);
    }

    private void initData() {
        int fileStatus = getIntent().getIntExtra("fileStatus", 0);
        sourceOfEntry = getIntent().getStringExtra("sourceOfEntry");
        // A missing or empty extra falls back to the default email source tag, so the email dialog
        // branch always has one to forward.
        sourceOfEmail = getIntent().getStringExtra(SOURCE_POR_EMAIL_KEY);
        if (TextUtils.isEmpty(sourceOfEmail)) {
            sourceOfEmail = "email_basic_info_por";
        }
        Logger.d(TAG, "sourceOfEntry==" + sourceOfEntry);
    }

    private void initView() {
        EventTracker.track(this, "por_choose_show");

        // 设置标题
        setTitleTextWithColor(getResources().getString(R.string.s8_8),
                ContextCompat.getColor(this, R.color.white));
        recyclerView = findViewById(R.id.rv_poi_first_page);
        // Created with no items; the grid stays empty until the supported-pictures response calls
        // replaceData.
        adapter = new PoiAdapter(null);
        // Two columns only until the first successful response replaces the layout manager with
        // one sized to the data.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // The same 16dp value, converted to pixels for this screen's density, is used for both
        // spacing arguments.
        int spacing = DensityUtils.dpToPx(this, 16.0F);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacing,spacing));
        recyclerView.setAdapter(adapter);

        adapter.addItemClickListener(new ItemClickListener<BaseViewHolder>() {
            @Override
            public void onItemClick(BaseViewHolder viewHolder, int positionInAdapter, Object data) {
                // Taps on items whose data is not a SupportPic are ignored. The upload screen
                // receives the chosen type, the entry source and the current fileStatus value.
                if (data instanceof SupportPic) {
                    SupportPic supportPic = (SupportPic) data;
                    FVProfileUploadPorAct.launch(FVPorFirstAct.this, supportPic, sourceOfEntry, fileStatus);
                    EventTracker.track(FVPorFirstAct.this, "por_choose_type_click");
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView looks up rv_poi_first_page; without it, findViewById
        // would return null.
        setContentLayoutRes(R.layout.activity_fv_por_first, true);
        AppInitializer.init(this);
        // Order matters: initView creates recyclerView and adapter, initData reads the extras used
        // by clicks and dialogs, and observeData creates the view models and starts the queries.
        initView();
        initData();
        observeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // optionTradeViewModel is assigned during onCreate, which always runs first. Reloading
        // here checks the tip again each time the user returns from another screen.
        optionTradeViewModel.loadProfileNoVerifyTip(PopupInfo.CODE_FOUR);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, including when focus comes back after a dialog closes, so
        // the system bars are hidden again.
        hideSystemUi();
    }

    @Override
    protected void onGoBackClick() {
        // The base handling runs first; the back tap is tracked afterwards.
        super.onGoBackClick();
        EventTracker.track(this, "por_choose_back_click");
    }

    @Override
    public void onClick(View view) {
        com.jjshome.mobile.datastatistics.d_2.i(view);
        switch (view.getId()) {
            default:
                break;
        }
    }

}
