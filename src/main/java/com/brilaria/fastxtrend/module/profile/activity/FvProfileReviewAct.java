/*
 * Shows the review progress of an uploaded identity or address document and lets the user resubmit
 * it; the "type" extra picks which one, by comparison with CardVerifyInfo.STATUS_2 or STATUS_1.
 * onCreate binds views, then view-model observers, then runs initData, which reads the extras and
 * starts the queries. Results come back through poiPorResult to showPoiPorDetails, which builds
 * the status rows and reports a tracking event. When a picture extra is present, the commit number
 * and basic user info are also fetched into uploadCode and userId, which the submit button then
 * passes to the upload screen.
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
import com.brilaria.fastxtrend.module.me.entity.UserProfile;
import com.brilaria.fastxtrend.module.me.vm.MeViewModel;
import com.brilaria.fastxtrend.module.profile.adapter.FileStateAdapter;
import com.brilaria.fastxtrend.module.profile.vm.ProfileUploadViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import app.funds.CardVerifyInfo;
import app.funds.StatusItem;
import app.funds.SupportPic;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核状态界面
 * POI和POR界面
 */
public class FvProfileReviewAct extends BaseActivity implements View.OnClickListener {
    /**
     * 类型
     */
    private int type = 0;
    /**
     * Optional card type from the intent, 0 when absent; it is sent with every query and passed to
     * the upload screens.
     */
    private int cardType;

    private RecyclerView recyclerView;
    private FileStateAdapter adapter;
    private Button submitButton;
    private FrameLayout resetLayout;

    private ProfileUploadViewModel profileVm;
    private MeViewModel meVm;
    /**
     * Latest review data from the server; it stays null until the first non-null response arrives,
     * and until then the submit button reports no tracking event.
     */
    private CardVerifyInfo reviewInfo;
    /**
     * Set only when the screen was opened through startWithUpload; its presence decides whether
     * submit reopens an upload screen or a first-step screen.
     */
    private SupportPic uploadImg;
    /**
     * Stays 0 until a successful commit-number response arrives.
     */
    private int uploadCode;
    /**
     * Starts empty so the string passed on submit is "" rather than "null" when user info has not
     * loaded.
     */
    private String userId = "";
    private String sourceOfEntry;


    public static void start(Context context, int type) {
        Intent intent = new Intent(context, FvProfileReviewAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startWithUpload(Context context, int type, int cardType, SupportPic picture) {
        Intent intent = new Intent(context, FvProfileReviewAct.class);
        intent.putExtra("type", type);
        intent.putExtra("cardType", cardType);
        intent.putExtra("uploadImg", picture);
        context.startActivity(intent);
    }

    public static void startWithSource(Context context, int type, String sourceValue) {
        Intent intent = new Intent(context, FvProfileReviewAct.class);
        intent.putExtra("type", type);
        intent.putExtra("sourceOfEntry", sourceValue);
        context.startActivity(intent);
    }

    /**
     * Must run after bindViewModels, because it calls profileVm and meVm, which are only assigned
     * there.
     */
    private void initData() {
        type = getIntent().getIntExtra("type", 0);
        cardType = getIntent().getIntExtra("cardType", 0);
        uploadImg = (SupportPic) getIntent().getSerializableExtra("uploadImg");
        sourceOfEntry = getIntent().getStringExtra("sourceOfEntry");
        // Any type other than these two leaves the title unchanged.
        if (type == CardVerifyInfo.STATUS_2) {
            setTitleTextWithColor(getResources().getString(R.string.s8_8), ContextCompat.getColor(this, R.color.white));
        } else if (type == CardVerifyInfo.STATUS_1) {
            setTitleTextWithColor(getResources().getString(R.string.s8_7), ContextCompat.getColor(this, R.color.white));
        }

        profileVm.queryPoiPor(type, cardType);
        // The extra commit-number and user-info requests are made only for launches that carried a
        // picture, because only those submit paths use uploadCode and userId.
        if (uploadImg != null) {
            profileVm.checkCommitNum(type);
            meVm.fetchBasicInfo();
        }
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_profile_review);
        resetLayout = findViewById(R.id.fl_profile_review_reset);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileStateAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Observers are registered with this activity as lifecycle owner, so results are delivered
     * only while the screen is active.
     */
    private void bindViewModels(){
        profileVm = ViewModelProviders.of(this).get(ProfileUploadViewModel.class);
        profileVm.poiPorResult.observe(this, new Observer<HttpResponse<CardVerifyInfo>>() {
            @Override
            public void onChanged(HttpResponse<CardVerifyInfo> cardVerifyInfoHttpResponse) {
                dismissLoading();
                // Loading is dismissed even when the response or its data is null; in that case
                // the list and reviewInfo are left as they were.
                if ((cardVerifyInfoHttpResponse != null) && (cardVerifyInfoHttpResponse.getData() != null)) {
                    reviewInfo = cardVerifyInfoHttpResponse.getData();
                    showPoiPorDetails(reviewInfo);
                    trackResult(reviewInfo);
                }
            }
        });
        profileVm.commitNumResult.observe(this,  it-> this.onCodeLoaded(it));
        meVm = ViewModelProviders.of(this).get(MeViewModel.class);
        meVm.getBasicInfoLiveData().observe(this, it -> this.onUserLoaded(it));
    }

    /**
     * The response is dereferenced without a null check; a failed or empty response leaves the
     * previous uploadCode in place.
     */
    private void onCodeLoaded(HttpResponse<Integer> it) {
        if (it.isSuccess() && it.getData() != null) {
            this.uploadCode = it.getData();

        }
    }

    /**
     * On success userId holds the profile's nationality id as text, and on failure the error info
     * is shown as a toast.
     */
    private void onUserLoaded(HttpResponse<UserProfile> it) {
        if (it.isSuccess() && (it.getData() != null)) {
            UserProfile profile = it.getData();
            if (profile != null) {
                userId = String.valueOf(profile.getNationalityId());
            }
        } else {
            showToast(it.getErrorInfo());
        }
    }

    /**
     * For example, type STATUS_2 with status 3 reports "poi_result_reject_show".
     */
    private void trackResult(CardVerifyInfo reviewInfo) {
        if (type == CardVerifyInfo.STATUS_2) {
            EventTracker.track(this,  buildTrackEvent("poi_result","show", reviewInfo.getStatus()));
        } else if (type == CardVerifyInfo.STATUS_1) {
            EventTracker.track(this, buildTrackEvent("por_result","show", reviewInfo.getStatus()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first display the query is sent both from
        // initData and from here; later resumes refresh the status after returning from other
        // screens.
        if (profileVm != null) {
            profileVm.queryPoiPor(type, cardType);
        }
    }


    /**
     * POI POR 界面
     */
    public void showPoiPorDetails(CardVerifyInfo reviewInfo) {
        List<StatusItem> itemList = new ArrayList<>();
        // Status 1 yields three rows of kinds 0, 1 and 2; upload times are parsed with a fallback
        // of 0 when the text is not a number.
        if (1 == reviewInfo.getStatus()) {//审核中
            itemList.add(new StatusItem(0, getResources().getString(R.string.s8_80),
                    TimeUtils.formatTime(this, NumberUtils2.parseLong(reviewInfo.getPicUploadTime(), 0L))));
            itemList.add(new StatusItem(1, getResources().getString(R.string.s8_10),
                    getResources().getString(R.string.s8_81)));
            StatusItem item = new StatusItem(2, getResources().getString(R.string.s8_82), getResources().getString(R.string.s8_81));
            item.setPoiObj(reviewInfo);
            itemList.add(item);
        } else if (3 == reviewInfo.getStatus()) { //被拒绝
            itemList.add(new StatusItem(0, getResources().getString(R.string.s8_80),
                    TimeUtils.formatTime(this, NumberUtils2.parseLong(reviewInfo.getPicUploadTime(), 0L))));
            itemList.add(new StatusItem(0, getResources().getString(R.string.s8_83),
                    TimeUtils.formatTime(this, NumberUtils2.parseLong(reviewInfo.getPicApproveTime(), 0L))));
            StatusItem item = new StatusItem(3, getResources().getString(R.string.s8_84), getResources().getString(R.string.s8_81));
            item.setPoiObj(reviewInfo);
            itemList.add(item);
        } else {
            StatusItem item = new StatusItem(3, "", "");
            item.setPoiObj(reviewInfo);
            itemList.add(item);
        }
        // The reset area is shown only for rejected (3) and the two expired statuses (11, 12).
        if (3 == reviewInfo.getStatus() || 12 == reviewInfo.getStatus() || 11 == reviewInfo.getStatus()) {
            resetLayout.setVisibility(View.VISIBLE);
        } else {
            resetLayout.setVisibility(View.GONE);
        }

        adapter.replaceData(itemList, recyclerView);
    }

    /**
     * Builds event + "_" + label + "_" + view from the status; for example ("por_result",
     * "update", 11) gives "por_result_expired_sn_update". Any status not listed returns an empty
     * string.
     */
    public String buildTrackEvent(String event, String view, int status) {
        if (status == 0) {
            return event + "_default_" + view;
        } else if (1 == status) {
            return event + "_review_" + view;
        } else if (2 == status) {
            return event + "_passed_" + view;
        } else if (3 == status) {
            return event + "_reject_" + view;
        } else if (11 == status) {
            return event + "_expired_sn_" + view;
        } else if (12 == status) {
            return event + "_expired_" + view;
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        com.jjshome.mobile.datastatistics.d_2.i(v);

        if (v.getId() == R.id.btn_submit) {
            // With a picture, STATUS_2 goes to FVProfileUploadPorAct with an empty string and
            // uploadCode; without one it goes to FVPorFirstAct with the entry source.
            if (type == CardVerifyInfo.STATUS_2) {
                if (uploadImg != null) {
                    FVProfileUploadPorAct.launchWithCardType(this, uploadImg, cardType, "",  this.uploadCode);
                } else {
                    FVPorFirstAct.start(this, sourceOfEntry);
                }
                if (reviewInfo != null) {
                    EventTracker.track(this, buildTrackEvent("poi_result","update", reviewInfo.getStatus()));
                }
            } else if (type == CardVerifyInfo.STATUS_1) {
                if (uploadImg != null) {
                    // A picture whose getBack() is 1 opens FVProfileUploadIdAct, and any other
                    // value opens FVProfileUploadOneAct; both receive userId and uploadCode.
                    if (uploadImg.getBack() == 1) {
                        FVProfileUploadIdAct.startWithCardType(this, uploadImg, cardType, userId+"", "", uploadCode);
                    } else {
                        FVProfileUploadOneAct.launchWithCardType(this, uploadImg, cardType, userId + "", "", this.uploadCode);
                    }
                } else {
                    FVPoiFirstAct.startWithSource(this, sourceOfEntry);
                }
                if (reviewInfo != null) {
                    EventTracker.track(this, buildTrackEvent("por_result", "update", reviewInfo.getStatus()));
                }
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

        // The class names of the first-step and upload screens are passed to
        // BaseActivity.finishActivities once this screen is created.
        BaseActivity.finishActivities(
            FVPoiFirstAct.class.getName(),
            FVPorFirstAct.class.getName(),
            FVProfileUploadIdAct.class.getName(),
            FVProfileUploadOneAct.class.getName(),
            FVProfileUploadPorAct.class.getName());
    }

    @Override
    protected void onGoBackClick() {
        super.onGoBackClick();
        // The event is reported after the base back handling has run.
        if (type == CardVerifyInfo.STATUS_2) {
            EventTracker.track(this, "por_fill_entered_back_click");
        } else if (type == CardVerifyInfo.STATUS_1) {
            EventTracker.track(this, "poi_fill_entered_back_click");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // hideSystemUi is applied again on every focus change, whether focus is gained or lost.
        hideSystemUi();
    }
}
