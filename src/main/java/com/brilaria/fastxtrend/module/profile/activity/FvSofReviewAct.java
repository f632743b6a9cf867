/*
 * Shows the review state of one source-of-funds document and lets the user resubmit it. The detail
 * comes from the "sofDetail" extra when present; otherwise it is requested with querySofPic and
 * delivered through sofSelectResult. Submit calls querySofAll, and its result is combined with the
 * current detail to open FVProfileUploadSofAct in update mode, after which this screen goes back.
 * onCreate must run initView and bindViewModels before initData, because initData uses the adapter
 * and profileVm.
 */
package com.brilaria.fastxtrend.module.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.profile.adapter.SofFileStateAdapter;
import com.brilaria.fastxtrend.module.profile.vm.ProfileUploadViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import app.funds.FundsSource.CardTypeItem;
import app.funds.FundsSource.SourceDetail;
import app.funds.FundsSource.SourceInfo;
import app.funds.StatusItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核状态界面
 * SOF界面
 */
public class FvSofReviewAct extends BaseActivity implements View.OnClickListener {
    private int cardType;
    private RecyclerView recyclerView;
    private SofFileStateAdapter adapter;
    private ProfileUploadViewModel profileVm;
    private Button submitButton;
    private FrameLayout resetLayout;
    /**
     * Null until it arrives from the intent or the query; submit does nothing useful while it is
     * null.
     */
    private SourceDetail sofDetail;
    private String cardName;
    private String sourceOfEntry;


    public static void start(Context context, int cardType, String typeName, SourceDetail sofDetail, String sourceOfEntry) {
        Intent intent = new Intent(context, FvSofReviewAct.class);
        intent.putExtra("cardType", cardType);
        intent.putExtra("cardName", typeName);
        // The extra is added only when non-null, so initData reads null and falls back to the
        // network query.
        if( sofDetail != null) {
            intent.putExtra("sofDetail", sofDetail);
        }
        intent.putExtra("sourceOfEntry", sourceOfEntry);
        context.startActivity(intent);
    }

    private void initData() {
        cardType = getIntent().getIntExtra("cardType", 0);
        sourceOfEntry = getIntent().getStringExtra("sourceOfEntry");
        cardName = getIntent().getStringExtra("cardName");
        // A cast or read failure is only logged, which leaves sofDetail null and leads to the
        // query path.
        try {
            sofDetail = (SourceDetail) getIntent().getSerializableExtra("sofDetail");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // String concatenation turns a missing cardName into the text "null" in the title.
        setTitleTextWithColor(getResources().getString(R.string.s8_294) + "-" + cardName,
                ContextCompat.getColor(this, R.color.white));
        if (sofDetail == null) {
            profileVm.querySofPic(cardType);
        } else {
            showSofDetails(sofDetail);
        }
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_profile_review);
        resetLayout = (FrameLayout) findViewById(R.id.fl_profile_review_reset);
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SofFileStateAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    private void bindViewModels() {
        profileVm = ViewModelProviders.of(this).get(ProfileUploadViewModel.class);
        profileVm.sofSelectResult.observe(this, new Observer<HttpResponse<SourceDetail>>() {
            @Override
            public void onChanged(HttpResponse<SourceDetail> sourceDetailHttpResponse) {
                dismissLoading();
                // Loading is dismissed even when the response or its data is null, and the
                // previous detail is then kept.
                if ((sourceDetailHttpResponse != null) && (sourceDetailHttpResponse.getData() != null)) {
                    sofDetail = sourceDetailHttpResponse.getData();
                    showSofDetails(sofDetail);
                }
            }
        });

        profileVm.sofSelectAllResult.observe(this, new Observer<HttpResponse<SourceInfo>>() {
            @Override
            public void onChanged(HttpResponse<SourceInfo> sourceInfoHttpResponse) {
                // If sofDetail has not loaded yet, the result is ignored and no navigation
                // happens.
                if (sourceInfoHttpResponse.isSuccess() && (sourceInfoHttpResponse.getData() != null)) {
                    SourceInfo sourceInfo = sourceInfoHttpResponse.getData();
                    if ( sofDetail != null) {
                        // Only value, name and description come from the current detail; the other
                        // four fields are passed as null.
                        CardTypeItem cardTypeItem = new CardTypeItem(
                            sofDetail.getCardTypeValue(),
                            sofDetail.getCardTypeNameValue(),
                            sofDetail.getCardTypeDescValue(),
                            null, null, null, null
                        );
                        List<CardTypeItem> picsList = sourceInfo.getSupportPicsValue();
                        // 默认选中第一项
                        if (ListUtils.isNotEmpty(picsList)) {
                            // The first supported item is checked and all others are cleared; for
                            // example, three items become true, false, false. These are the items
                            // of the list returned by sourceInfo.
                            for (int i = 0; i < picsList.size(); i++) {
                                CardTypeItem item = picsList.get(i);
                                if (i == 0) {
                                    item.setCheck(true);
                                } else {
                                    item.setCheck(false);
                                }
                            }
                        }
                        FVProfileUploadSofAct.Companion.startForUpdate(
                            FvSofReviewAct.this,
                            sofDetail.getPicIdValue(),
                            cardTypeItem,
                            picsList,
                            sourceInfo.getSignPathValue()
                        );
                        // This screen is closed after launching the update screen, so going back
                        // from there does not return here.
                        goBack();
                    }
                }
            }
        });
    }

    public void showSofDetails(SourceDetail sofDetail) {
        // With a null status nothing is rendered, and both the list and the reset area keep their
        // previous state.
        if (sofDetail.getStatus() != null) {
            List<StatusItem> itemList = new ArrayList<>();
            if (1 == sofDetail.getStatus()) { //审核中
                itemList.add(new StatusItem(0, getResources().getString(R.string.s8_80),
                        TimeUtils.formatTime(this, NumberUtils2.parseLong(sofDetail.getPicUploadTimeValue(), 0L))));
                itemList.add(new StatusItem(1, getResources().getString(R.string.s8_10),
                        getResources().getString(R.string.s8_81)));
                StatusItem item = new StatusItem(2, getResources().getString(R.string.s8_82), getResources().getString(R.string.s8_81));
                item.setSofObj(sofDetail);
                itemList.add(item);
            } else if (3 == sofDetail.getStatus()) { //被拒绝
                itemList.add(new StatusItem(0, getResources().getString(R.string.s8_80),
                        TimeUtils.formatTime(this, NumberUtils2.parseLong(sofDetail.getPicUploadTimeValue(), 0L))));
                itemList.add(new StatusItem(0, getResources().getString(R.string.s8_83),
                        TimeUtils.formatTime(this, NumberUtils2.parseLong(sofDetail.getPicApproveTimeValue(), 0L))));
                StatusItem item = new StatusItem(3, getResources().getString(R.string.s8_84), getResources().getString(R.string.s8_81));
                item.setSofObj(sofDetail);
                itemList.add(item);
            } else {
                // Unlike the identity screen, other statuses keep the same title resource as the
                // in-review last row, with an empty second text.
                StatusItem item = new StatusItem(3, getResources().getString(R.string.s8_82), "");
                item.setSofObj(sofDetail);
                itemList.add(item);
            }
            // The reset area is visible for rejected (3) and the expired statuses (11, 12).
            if (3 == sofDetail.getStatus() || 11 == sofDetail.getStatus() || 12 == sofDetail.getStatus()) {
                resetLayout.setVisibility(View.VISIBLE);
            } else {
                resetLayout.setVisibility(View.GONE);
            }
            adapter.replaceData(itemList, recyclerView);
        }
    }

    @Override
    public void onClick(View v) {
        com.jjshome.mobile.datastatistics.d_2.i(v);

        if (v.getId() == R.id.btn_submit) {
            // profileVm is assigned in onCreate, so the check only matters for a click before
            // that.
            if (profileVm !=  null) {
                profileVm.querySofAll();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fv_profile_review);
        initView();

        bindViewModels();
        initData();

        // The class names of the upload and signature screens are passed to
        // BaseActivity.finishActivities.
        BaseActivity.finishActivities(
            FVProfileUploadSofAct.class.getName(),
            FVSofSignatureAct.class.getName()
        );
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hideSystemUi();
    }

    @Override
    public void onResume() {
        // Unlike the identity screen, nothing is re-queried on resume.
        super.onResume();
    }

    @Override
    protected void onGoBackClick() {
        // Only the base back handling runs here; no tracking event is reported.
        super.onGoBackClick();
    }
}
