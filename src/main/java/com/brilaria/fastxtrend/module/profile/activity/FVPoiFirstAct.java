/*
 * Shows the supported proof document types in a grid and opens an upload screen when one is
 * tapped. onCreate builds the views, then the view models, which register observers and request
 * the commit count and supported pictures, then reads intent extras. onResume refreshes the user's
 * basic info and the profile tip. Basic info fills accountId, the commit count fills fileStatus,
 * and the pictures replace the adapter data. Those values and entrySource are handed to the upload
 * screen on a tap. A failed tip response with certain error codes shows a guide dialog that leads
 * to the profile, email or mobile-binding screen.
 */
package com.brilaria.fastxtrend.module.profile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppInitializer;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.UserProfile;
import com.brilaria.fastxtrend.module.me.vm.MeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.profile.adapter.PoiAdapter;
import com.brilaria.fastxtrend.module.profile.vm.ProfileUploadViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.fastxtrend.view.rv.ItemClickListener;
import com.brilaria.trade211.R;

import app.funds.CardVerifyInfo;
import app.funds.SupportPic;

import java.util.List;

public class FVPoiFirstAct extends BaseActivity implements View.OnClickListener {

  private static final String TAG = FVPoiFirstAct.class.getSimpleName();


  private RecyclerView recyclerView;
  private PoiAdapter poiAdapter;

  public MeViewModel userViewModel;
  private ProfileUploadViewModel poiViewModel;
  private OptionTradeViewModel4 tradeViewModel;
  public static int sDefaultStep = 1;

  /**
   * Text form of the profile's getNationalityId value, set by loadUserId. It stays null until
   * basic info succeeds, and a tap before then passes null to the upload screen.
   */
  public String accountId = null;
  /**
   * Starts at 0. It can be overwritten by the "fileStatus" extra in initData and by a successful
   * commit-count response, whichever is applied last.
   */
  private int fileStatus = 0;
  /**
   * Comes from the "sourceOfEntry" extra and is forwarded to the upload screens.
   */
  private String entrySource = null;
  public static final String SOURCE_POI_AY_KEY = "source_poi_ay";
  public static final String SOURCE_POI_EMAIL_KEY = "source_poi_email";
  public static final String SOURCE_POI_AY_EMAIL_KEY = "source_poi_ay_email";
  /**
   * Read from SOURCE_POI_AY_KEY, not from the "sourceOfEntry" extra. It is forwarded only to
   * AboutYouAct.
   */
  private String sourceOfEntry;
  private String emailSource;
  private String ayEmailSource;


  /**
   * View models are scoped to this activity. Observers are registered before the two requests at
   * the end are fired, so the results have somewhere to go.
   */
  private void initViewModels() {
    poiViewModel = ViewModelProviders.of(this).get(ProfileUploadViewModel.class);
    userViewModel = ViewModelProviders.of(this).get(MeViewModel.class);
    tradeViewModel = ViewModelProviders.of(this).get(OptionTradeViewModel4.class);
    userViewModel.getBasicInfoLiveData().observe(this, this::loadUserId);
    // Only a successful response with a non-null list replaces the grid. A failure leaves the
    // current items and shows nothing.
    poiViewModel.supportPicsResult.observe(this, new Observer<HttpResponse<List<SupportPic>>>() {
      @Override
      public void onChanged(HttpResponse<List<SupportPic>> response) {
        if (response.isSuccess()){
          if (response.getData()!=null){
            List<SupportPic> list=response.getData();
            poiAdapter.replaceData(list,recyclerView);
          }
        }
      }
    });
    poiViewModel.commitNumResult.observe(this, this::loadFileStatus);

    // A successful tip response does nothing. Only failures with the four error codes below open a
    // dialog.
    tradeViewModel.profileTipLiveData().observe(this, new Observer<HttpResponse<PopupInfo>>() {
      @Override
      public void onChanged(HttpResponse<PopupInfo> response) {
        Handler.Callback callback = new Handler.Callback() {
          @Override
          public boolean handleMessage(@NonNull Message message) {
            if (ActivityUtils.isAlive(FVPoiFirstAct.this)) {
              FVPoiFirstAct.this.goBack();
            }
            return false;
          }
        };
        // This AboutYouAct intent is used by the 72000 and 72025 dialogs. It carries
        // isComplete=false and isVerifyEmail=true, and adds the source extras only when they are
        // non-empty.
        Intent intent = new Intent(FVPoiFirstAct.this, AboutYouAct.class);
        intent.putExtra("isComplete", false);
        if (StringUtils.isNotEmpty(sourceOfEntry)) {
          intent.putExtra("sourceOfEntry", sourceOfEntry);
        }
        if (StringUtils.isNotEmpty(ayEmailSource)) {
          intent.putExtra("emailSource", ayEmailSource);
        }
        intent.putExtra("isVerifyEmail", true);
        if (!response.isSuccess()) {
          // 72000 and 72025 show the same dialog. Confirm opens AboutYouAct; both confirm and
          // cancel call goBack.
          if ("72000".equals(response.getErrorCode())) {
            DialogToastUtils.showAuthGuideDialog(FVPoiFirstAct.this, getResources().getString(R.string.s8_63), getResources().getString(R.string.s5_73), getResources().getString(R.string.s4_41),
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
          } else if ("72025".equals(response.getErrorCode())) {
            DialogToastUtils.showAuthGuideDialog(FVPoiFirstAct.this, getResources().getString(R.string.s8_63), getResources().getString(R.string.s5_73), getResources().getString(R.string.s4_41),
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
          } else if ("72010".equals(response.getErrorCode())) {//绑定邮箱
            EventTracker.track(FVPoiFirstAct.this, "poi_select_add_email_show");
            EventTracker.track(FVPoiFirstAct.this, "por_link_mobile_popup_show");
            // Confirm opens AddEmailLandscapeAct with its own intent, which shadows the outer one.
            // It passes emailSource as that screen's sourceOfEntry. Both buttons log paired
            // tracking events and call goBack.
            DialogToastUtils.showAuthGuideDialog(FVPoiFirstAct.this, getResources().getString(R.string.s8_243), getResources().getString(R.string.s8_5), getResources().getString(R.string.s4_41),
                new DialogToastUtils.DialogResultCallback() {
                  @Override
                  public void onConfirm(Object o) {
                    EventTracker.track(FVPoiFirstAct.this, "poi_select_add_email_add");
                    EventTracker.track(FVPoiFirstAct.this, "por_link_mobile_popup_link");
                    Intent intent = new Intent(FVPoiFirstAct.this, AddEmailLandscapeAct.class);
                    if (StringUtils.isNotEmpty(emailSource)) {
                      intent.putExtra("sourceOfEntry", emailSource);
                    }
                    startActivity(intent);
                    goBack();
                  }

                  @Override
                  public void onCancel() {
                    EventTracker.track(FVPoiFirstAct.this, "poi_select_add_email_x");
                    EventTracker.track(FVPoiFirstAct.this, "por_link_mobile_popup_later");
                    goBack();
                  }
                });
          } else if ("72027".equals(response.getErrorCode())) {//绑定手机号
            EventTracker.track(FVPoiFirstAct.this, "poi_link_mobile_popup_show");
            // Confirm opens BindMobileAct; both buttons call goBack.
            DialogToastUtils.showAuthGuideDialog(FVPoiFirstAct.this, getResources().getString(R.string.s8_344), getResources().getString(R.string.s8_5), getResources().getString(R.string.s4_41),
                new DialogToastUtils.DialogResultCallback() {
                  @Override
                  public void onConfirm(Object o) {
                    EventTracker.track(FVPoiFirstAct.this, "poi_link_mobile_popup_link");
                    BindMobileAct.launch(FVPoiFirstAct.this);
                    goBack();
                  }

                  @Override
                  public void onCancel() {
                    EventTracker.track(FVPoiFirstAct.this, "poi_link_mobile_popup_later");
                    goBack();
                  }
                });
          }
        }
      }
    });

    // Both requests use CardVerifyInfo.STATUS_1. Their results arrive through the commitNumResult
    // and supportPicsResult observers above.
    poiViewModel.checkCommitNum(CardVerifyInfo.STATUS_1);
    poiViewModel.querySupportPics(CardVerifyInfo.STATUS_1);
  }


  /**
   * Receives the raw response from the basic-info LiveData and casts its data to UserProfile. A
   * failure shows the server's error info as a toast and leaves accountId unchanged.
   */
  private void loadUserId(HttpResponse response) {
    if (response.isSuccess() && response.getData() != null) {

      UserProfile _provider = (UserProfile) response.getData();
      if (_provider != null) {
        accountId = String.valueOf(_provider.getNationalityId());
      }

    } else {
      showToast(response.getErrorInfo());
    }
  }

  /**
   * The cast unboxes an Integer, so a success response with null data is skipped.
   * A failed response keeps the previous fileStatus (0 at start).
   */
  private void loadFileStatus(HttpResponse response) {
    if (response.isSuccess() && response.getData() != null) {
      fileStatus = (int) response.getData();
    }
  }

  /**
   * Carries no extras, so initData skips reading and every source field stays null.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, FVPoiFirstAct.class);
    context.startActivity(intent);
  }

  /**
   * The status goes under "fileStatus" and the source under "sourceOfEntry", which initData reads
   * into fileStatus and entrySource.
   */
  public static void startWithStatus(Context context, int fileStatus, String sourceOfEntry) {
    Intent intent = new Intent(context, FVPoiFirstAct.class);
    intent.putExtra("fileStatus", fileStatus);
    intent.putExtra("sourceOfEntry", sourceOfEntry);
    context.startActivity(intent);
  }

  public static void startWithSource(Context context, String sourceOfEntry) {
    Intent intent = new Intent(context, FVPoiFirstAct.class);
    intent.putExtra("sourceOfEntry", sourceOfEntry);
    context.startActivity(intent);
  }

  /**
   * emailSource is stored under SOURCE_POI_EMAIL_KEY and later becomes the sourceOfEntry extra for
   * AddEmailLandscapeAct.
   */
  public static void startWithEmail(Context context, String source, String emailSource) {
    Intent intent = new Intent(context, FVPoiFirstAct.class);
    intent.putExtra("sourceOfEntry", source);
    intent.putExtra(SOURCE_POI_EMAIL_KEY, emailSource);
    context.startActivity(intent);
  }

  /**
   * Reading happens only when extras exist. A missing "fileStatus" keeps the current value rather
   * than resetting it to 0.
   */
  private void initData() {
    if (getIntent().getExtras() != null) {
      fileStatus = getIntent().getIntExtra("fileStatus", fileStatus);
      entrySource = getIntent().getStringExtra("sourceOfEntry");
      sourceOfEntry = getIntent().getStringExtra(SOURCE_POI_AY_KEY);
      emailSource = getIntent().getStringExtra(SOURCE_POI_EMAIL_KEY);
      ayEmailSource = getIntent().getStringExtra(SOURCE_POI_AY_EMAIL_KEY);
    }
  }

  private void initView() {

    EventTracker.track(this, "poi_choose_show");
    setTitleTextWithColor(getResources().getString(R.string.s8_64), ContextCompat.getColor(this, R.color.white));
    recyclerView = (RecyclerView) findViewById(R.id.rv_poi_first_page);
    poiAdapter = new PoiAdapter(null);
    // Six spans let the item count pick the row layout. One item takes 6 spans (full width); two
    // take 3 each (two columns); three or more take 2 each (three per row).
    GridLayoutManager manager = new GridLayoutManager(this, 6);
    recyclerView.setLayoutManager(manager);
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        if (poiAdapter.getItemCount() == 2){
          return 3;
        }else if (poiAdapter.getItemCount() >= 3){
          return 2;
        }else if (poiAdapter.getItemCount() == 1){
          return 6;
        }
        return 2;
      }
    });
    recyclerView.setAdapter(poiAdapter);
    poiAdapter.addItemClickListener(new ItemClickListener<BaseViewHolder>() {
      @Override
      public void onItemClick(BaseViewHolder baseViewHolder, int i, Object o) {
        if (o instanceof SupportPic){
          SupportPic supportPic = (SupportPic) o;
          // getBack()==1 opens FVProfileUploadIdAct; any other value opens FVProfileUploadOneAct.
          // Both receive the same accountId, entrySource and fileStatus.
          if (supportPic.getBack() == 1){
            FVProfileUploadIdAct.start(FVPoiFirstAct.this, supportPic, accountId, entrySource, fileStatus);
          }else {
            FVProfileUploadOneAct.launch(FVPoiFirstAct.this,supportPic, accountId, entrySource, fileStatus);
          }
          EventTracker.track(FVPoiFirstAct.this, "poi_choose_type_click");
        }
      }
    });
  }

  /**
   * initView runs first because it creates poiAdapter and recyclerView, which the pictures
   * observer uses. initData runs last, after the requests have been fired.
   */
  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentLayoutRes(R.layout.activity_fv_poi_first, true);
    AppInitializer.init(this);
    initView();
    initViewModels();
    initData();
  }


  /**
   * Runs on every resume, so returning from another screen re-fetches basic info and re-evaluates
   * the tip. A failing tip can therefore show its dialog again.
   */
  @Override
  public void onResume() {
    super.onResume();
    userViewModel.fetchBasicInfo();
    tradeViewModel.loadProfileNoVerifyTip(PopupInfo.CODE_FOUR);
  }


  /**
   * Hides the system UI on every focus change, gained or lost.
   */
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    hideSystemUi();
  }


  /**
   * Tracks the back click after the base class handles it.
   */
  @Override
  protected void onGoBackClick() {
    super.onGoBackClick();
    EventTracker.track(this, "poi_choose_back_click");
  }

  /**
   * Each click reaching this listener is first recorded by ClickTracker.
   */
  @Override
  public void onClick(View view) {
    ClickTracker.trackClick(view);
    switch (view.getId()) {

    }
  }

}
