/*
 * Drives the account screen of the trading host. A left column of sections (home, money records,
 * basic info, settings, about) switches a right area between panels by showing and hiding views.
 * Taps start other screens or ask MeViewModel, CloseAccountVM or VipCardViewModel for data, and
 * the observers registered in observeViewModels draw the replies. accountTypeValue,
 * currentTabValue and pageIndexValue are shared by click handlers, observers and refresh
 * callbacks, so a request must be sent only after those fields are set. HoldManager pushes live
 * margin figures through a callback registered in bindViews and removed in onDestroy.
 */
package com.brilaria.fastxtrend.module.me.fragment;

import android.annotation.SuppressLint;
import com.brilaria.fastxtrend.tools.ListUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.language.AppButton;
import com.common.lib.language.LanguageUtils;
import com.common.lib.pick.ImageOnlyLifeObs;
import com.common.lib.pick.ImagePathResolver;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.AppConfigStore;
import com.brilaria.fastxtrend.app.AppExecutors;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.response.CommonResponse;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.module.accountlevel.activity.AccountLevelAct;
import com.brilaria.fastxtrend.module.accountlevel.activity.AccountLevelHelper;
import com.brilaria.fastxtrend.module.accountlevel.entity.AccountLevelIcons;
import com.brilaria.fastxtrend.module.closeaccount.CloseAccountBeforeAct;
import com.brilaria.fastxtrend.module.closeaccount.CloseAccountFinalAct;
import com.brilaria.fastxtrend.module.closeaccount.vm.CloseAccountVM;
import com.brilaria.fastxtrend.module.funds.activity.AddSimulationAmountAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.event.CountEvent;
import com.brilaria.fastxtrend.module.funds.util.RechargeMethodDialog;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.invitefriends.fragment.InviteFriendsFragment2;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.activity.ResetPwdIndexAct;
import com.brilaria.fastxtrend.module.me.activity.UpdateNickActivity;
import com.brilaria.fastxtrend.module.me.adapter.AboutUsAdapter;
import com.brilaria.fastxtrend.module.me.adapter.CreditAdapter;
import com.brilaria.fastxtrend.module.me.adapter.MoneyRecordAdapter;
import com.brilaria.fastxtrend.module.me.adapter.WithdrawRecordAdapter;
import com.brilaria.fastxtrend.module.me.adapter.RechargeRecordAdapter;
import com.brilaria.fastxtrend.module.me.adapter.SwitchListAdapter;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.me.entity.AvatarUpdateEvent;
import com.brilaria.fastxtrend.module.me.entity.CashOutRecord;
import com.brilaria.fastxtrend.module.me.entity.CheckCodeInfo;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;
import com.brilaria.fastxtrend.module.me.entity.MarginRatioConfig;
import com.brilaria.fastxtrend.module.me.entity.TipInfo;
import com.brilaria.fastxtrend.module.me.entity.TradeCreateConfig;
import com.brilaria.fastxtrend.module.me.entity.TradeTypeSetting;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.UserProfile;
import com.brilaria.fastxtrend.module.me.entity.WelfareStatus;
import com.brilaria.fastxtrend.module.push.PushNotificationUtil;
import com.brilaria.fastxtrend.module.me.utils.RecordGrouper;
import com.brilaria.fastxtrend.module.me.utils.SingleWheelDialog;
import com.brilaria.fastxtrend.module.me.utils.UserAccountHelper;
import com.brilaria.fastxtrend.module.me.utils.WheelPickerDialog;
import com.brilaria.fastxtrend.module.me.vm.MeViewModel;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.module.openim.OpenImManager;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeHelper;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletJumpInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletRequest;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeResumeEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageRuleFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.MarginRuleFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.TextDetailFragment;
import com.brilaria.fastxtrend.module.optiontrade.holdcalculate.HoldCallback;
import com.brilaria.fastxtrend.module.optiontrade.holdcalculate.HoldManager;
import com.brilaria.fastxtrend.module.optiontrade.utils.TradePopupTracker;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVSofFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.module.vipcard.adapter.PurchaseRecordAdapter;
import com.brilaria.fastxtrend.module.vipcard.dialog.RewardSuccessDialog;
import com.brilaria.fastxtrend.module.vipcard.entity.CardOrder;
import com.brilaria.fastxtrend.module.vipcard.entity.CardProfitSummary;
import com.brilaria.fastxtrend.module.vipcard.entity.ClaimReceive;
import com.brilaria.fastxtrend.module.vipcard.utils.RecordDetailDialog;
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel;
import com.brilaria.fastxtrend.module.web.HorizontalWebActivity;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.fastxtrend.uikit.PhotoPickDialog;
import com.brilaria.fastxtrend.uikit.PickDialogCallback;
import com.brilaria.fastxtrend.view.expandListView.PinnedHeaderListView;
import com.brilaria.fastxtrend.view.expandListView.PullToRefreshExListView;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.trade211.R;

import callback.ChooseTypeInterface;
import de.greenrobot.event.EventBus;
import com.common.lib.language.LanguageChangeEvent;
import app.logoff.UserAppBeforeObj;
import verification.ProfileReviewType;
import app.funds.SingleSelectDate;
import callback.UriCallback;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;
import tracking.DepositEmailSource;

/**
 * Account and profile screen shown inside the trading activity. The host must be an
 * OptionTradeMainAct, because onCreateView casts to it, and it must implement ChooseTypeInterface,
 * because onAttach casts to it. Most rows route their clicks to onClick; rows that need
 * ViewClickListener route to viewClickListener. The record list pages through the
 * pull-to-refresh callbacks.
 */
public class MeFragment extends BaseFragment implements
        View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<PinnedHeaderListView> {

    /**
     * Equals ACCOUNT_TYPE_DEMO, so either name matches the demo state held in accountTypeValue.
     */
    public static final int ACCOUNT_TYPE_SIMULATED = 2;
    /**
     * Request code handed to PhotoPickDialog and checked in onActivityResult before the returned
     * file path is uploaded.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 14;
    /**
     * The account type values 0, 2 and 9 are the numbers onAccountInfoChanged reads from
     * getSimulation() to pick the real, test or e-wallet hold snapshot. They are also the numbers
     * sent to fetchBalance and fetchAccountInfo, so the selected tab and the server reply can be
     * compared directly.
     */
    public static final int ACCOUNT_TYPE_REAL = 0;
    public static final int ACCOUNT_TYPE_DEMO = 2;
    public static final int ACCOUNT_TYPE_E_WALLET = 9;
    /**
     * The three tab values 1, 2 and 3 are compared with currentTabValue to route refresh, paging
     * and filter requests to the recharge, cash-out or card-order list. currentTabValue starts on
     * the recharge list, which the money-detail toggle opens first.
     */
    public int rechargeTabTypeValue = 1;
    public int withdrawTabTypeValue = 2;
    public int otherTabTypeValue = 3;
    public int currentTabValue = 1;
    /**
     * True while the money-detail section is expanded. The money-detail tap flips it, and choosing
     * home, basic info, settings or about resets it to false.
     */
    public boolean moneyDetailExpandedValue = false;
    /**
     * Group and child indexes that onUnpaidDepositResult reads to pick the recharge record whose
     * unpaid deposit is being resumed; both start at 0.
     */
    public int groupPositionValue = 0;
    public int childPositionValue = 0;
    /**
     * Selected account tab, held as one of the ACCOUNT_TYPE values. It starts at
     * ACCOUNT_TYPE_REAL, which matches the real tab that bindViews selects. Every account request,
     * the account observer and the hold callback read it.
     */
    public int accountTypeValue = 0;
    /**
     * 1-based page of the visible record list. Pull-down and tab switches reset it to 1 and
     * pull-up adds one. Observers treat page 1 as a fresh list and clear the adapter first.
     */
    public int pageIndexValue = 1;
    /**
     * Record filter sent with recharge and cash-out requests. It is empty for no filter, and
     * onFilterChanged sets it to "1" for any type other than 4.
     */
    public String filterTypeValue = "";
    /**
     * Set when a failed account-info load shows its toast and cleared on the next success, so a
     * run of failures shows one toast.
     */
    private boolean creditLoadErrorShownValue = false;
    /**
     * Cached visibility of the buy-card button. It is -1 until the e-wallet lookup answers, then
     * View.GONE or View.VISIBLE. The account observer compares it with 0, which is View.VISIBLE,
     * to reuse the answer without another lookup.
     */
    private int buyCardVisibilityValue = -1;
    /**
     * True when account binding goes through mobile verification, false for email.
     * onBindModeLoaded sets it and falls back to true on failure. It chooses between BindMobileAct
     * and AddEmailLandscapeAct and decides how an unbound mobile row is drawn.
     */
    private boolean bindMobileModeValue = true;

    private TextView burstTipText;
    private ImageView settingDetailImage;
    private TextView otherRecordTab;
    private TextView nickLabel;
    private TextView eWalletTopClaimedText;
    private LinearLayout realOrDemoLayout;
    private TextView appVersionText;
    private TextView mobileLabel;
    private TextView eWalletEndTimeText;
    private TextView nameText;
    private TextView appAboutTextView;
    private TextView modifyEmailTitle;
    private TextView eWalletAmountUnclaimedText;
    private TextView accountNumText;
    private TextView aboutUsText;
    private TextView modifyFvTitle;
    View eWalletUnclaimedLayout;
    private TextView moneyShowText;
    private TextView inviteFriendsText;
    private TextView modifyFvBaseTitle;
    /**
     * Profile from the last successful basic-info load. It stays null until then, so the click
     * handlers that read it check for null first.
     */
    private UserProfile userProfile;
    private TextView couponNextReturnText;
    private TextView balanceText;
    private ImageView appAboutTextImage;
    private TextView modifyFvPoiTitle;
    private CloseAccountVM closeAccountVm;
    private ImageView burstTipImage;
    private TextView availableText;
    private ImageView inviteFriendsRedImage;
    private TextView modifyPasswordLabel;
    /**
     * Last push-switch payload from onPushSwitchLoaded, which hands it to updateSwitchList.
     */
    private MarginRatioConfig pushSwitchObj;
    private ImageView appAboutImage;
    private TextView marginUsedText;
    private LinearLayout manageLayout;
    private TextView closeAccountLabel;
    private SwitchListAdapter pushSwitchAdapter;
    private RelativeLayout rechargeRecordLayout;
    private TextView marginLevelText;
    private TextView messageManageTab;
    private TextView appPushSwitchText;
    /**
     * Host activity, cast from getActivity() in onCreateView before bindViews runs, because
     * bindViews reads its flags.
     */
    OptionTradeMainAct tradeActivity;
    private FrameLayout rightRecordFrame;
    private TextView floatingText;
    private TextView languageSettingTab;
    private TextView pushDescText;
    /**
     * Card order last tapped in the other-records list. It is kept so the detail observer can pass
     * it to RecordDetailDialog together with the fetched summary.
     */
    private CardOrder selectedVipCard;
    private FrameLayout headPhotoFrame;
    private TextView quickInvestText;
    private TextView tradeSettingTab;
    private TextView levelStatusLabel;
    private AboutVersionHelper aboutVersionHelper;
    private FrameLayout appAboutFrame;
    private TextView realTab;
    private FrameLayout languageSettingFrame;
    private TextView modifyFvSofTitle;
    private LanguageSettingHelper languageSettingHelper;
    private TextView eWalletTab;
    private FrameLayout tradeSettingFrame;
    private TextView modifyFvOtherTitle;
    /**
     * Countdown for the e-wallet reward tip. It comes from CountDownHelper.getInstance() on first
     * use and is cancelled and cleared in onDestroy.
     */
    private CountDownHelper countdownTimer;
    private TextView demoTab;
    private View leverageCreateOrderLayout;
    private TextView privateManagerRedText;
    private TextView earnGuaranteeText;
    private View stopProfitLossLayout;
    private TextView customerServiceRedText;
    /**
     * Live margin listener registered with HoldManager in bindViews. It is kept so it can be
     * removed before a new one is added and again in onDestroy.
     */
    private HoldCallback holdCalcListener;
    private TextView nickNameText;
    private View tradePlLayout;
    private View mobileLabelRedView;
    private TextView mobileText;
    private TextView leverageCreateOrderTop;
    private View modifyPasswordRedView;
    /**
     * Image picker bound to the host's activity result registry and added as a lifecycle observer
     * of this fragment in onCreateView.
     */
    ImageOnlyLifeObs imagePicker;
    private TextView modifyFvSofText;
    private TextView leverageCreateOrderDesc;
    private ImageView levelStatusImage;
    /**
     * Trade setting options from the last successful trade-config load. The three reset dialogs
     * return early while it is null or their option list is empty.
     */
    private TradeCreateConfig tradeSettings;
    private TextView modifyFvOtherText;
    private TextView currentLeverageCreateOrderText;
    private TextView levelStatusText;
    private AboutUsAdapter aboutAdapter;
    private AppButton withdrawButton;
    private TextView resetLeverageCreateOrderText;
    private LinearLayout levelStatusLayout;
    private CreditAdapter creditAdapter;
    private AppButton depositButton;
    private TextView stopProfitLossTop;
    private View levelStatusLine;
    private AppButton buyCardButton;
    private TextView stopProfitLossDesc;
    ImageView moneyBalanceImage;
    private AppButton addDemoButton;
    private TextView currentStopProfitLossText;
    ImageView moneyTotalImage;
    private LinearLayout modifyPsdLayout;
    private TextView resetStopProfitLossText;
    ImageView floatLossProfitImage;
    private LinearLayout closeAccountLayout;
    private TextView tradePlTop;
    ImageView occupyMarginImage;
    public RelativeLayout modifyFvLayout;
    private TextView tradePlDesc;
    ImageView freeMarginImage;
    private RelativeLayout modifyFvBaseLayout;
    private TextView currentTradePlText;
    ImageView marginProportionImage;
    private RelativeLayout modifyFvPoiLayout;
    private TextView resetTradePlText;
    ImageView quickFundImage;
    private RelativeLayout modifyFvPorLayout;
    private TextView languageDescText;
    ImageView couponBalanceImage;
    private RelativeLayout modifyEmailLayout;
    private RecyclerView listRecyclerView;
    ImageView couponCommonImage;
    private TextView moneyTotalText;
    private RelativeLayout modifyFvSofLayout;
    private View realAndDemoLayout;
    ImageView couponSpecialImage;
    private TextView myHomeTab;
    private RelativeLayout modifyFvOtherLayout;
    private View couponLayout;
    LinearLayout creditBottomLayout;
    public TextView rechargeRecordTab;
    private LinearLayout modifyFvMoreLayout;
    private View headPhotoLayout;
    LinearLayout creditCommonTab;
    private TextView withdrawRecordTab;
    private LinearLayout appAboutTab;
    private TextView couponBalanceText;
    LinearLayout creditSpecialTab;
    private TextView baseInfoTab;
    private LinearLayout hideAppAboutLayout;
    private TextView couponCommonBalanceText;
    TextView creditCommonTabText;
    public RelativeLayout baseInfoLayout;
    private ImageView mobileIcon;
    private TextView couponSpecialBalanceText;
    TextView creditSpecialTabText;
    public RelativeLayout messageSettingLayout;
    private FrameLayout aboutUsFrame;
    private ImageView modifyFvImage;
    private TextView couponBalanceTotalText;
    View creditCommonUnderline;
    private RelativeLayout privateManagerLayout;
    private FrameLayout messageSettingFrame;
    private ImageView modifyEmailImage;
    private TextView couponCommonTotalText;
    View creditSpecialUnderline;
    private RelativeLayout customerServiceLayout;
    private RelativeLayout appPushSwitchLayout;
    private TextView modifyFvText;
    private TextView couponSpecialTotalText;
    RecyclerView creditRecyclerView;
    public LinearLayout moneyDetailLayout;
    private RelativeLayout appAboutVersionLayout;
    private TextView modifyFvBaseText;
    private TextView appAboutDescText;
    View emptyCreditLayout;
    private LinearLayout hideRecordLayout;
    private AppButton appPushSwitchButton;
    private TextView modifyFvPoiText;
    private TextView messageSettingText;
    TextView emptyCreditText;
    private LinearLayout nickNameLayout;
    private RecyclerView aboutUsRecycler;
    private TextView modifyFvPorText;
    private TextView moneyDetailText;
    public MeViewModel meViewModel;
    private LinearLayout rightPanel;
    private RecyclerView pushSwitchRecycler;
    private TextView modifyEmailText;
    private TextView privateManagerText;
    private VipCardViewModel vipCardViewModel;
    private FrameLayout rightFrame;
    private PinnedHeaderListView recordListView;
    private View modifyFvRedView;
    private TextView customerServiceText;
    private View poiLineView;
    private LinearLayout emptyHistoryLayout;
    private PullToRefreshExListView recordRefreshList;
    private View modifyFvBaseRedView;
    private TextView myAccountTitleText;
    private View porLineView;
    private LinearLayout myAccountLayout;
    private WithdrawRecordAdapter withdrawAdapter;
    private View modifyFvPoiRedView;
    private TextView myAccountText;
    public LinearLayout baseInfoContent;
    private RechargeRecordAdapter rechargeAdapter;
    private View modifyFvPorRedView;
    private TextView moneyBalanceText;
    private TextView tipsText;
    private MoneyRecordAdapter otherRecordAdapter;
    private View baseInfoRedView;
    private TextView freeMarginText;
    private TextView depositText;
    private TextView logoutText;
    private View modifyFvSofRedView;
    private TextView occupyMarginText;
    private ImageView emptyHistoryImage;
    private TextView modifyFvPorTitle;
    private View modifyFvOtherRedView;
    private TextView marginProportionText;
    private ImageView moneyRecordImage;
    /**
     * Adapter over the host's ValueListener, built in onAttach. Each section switch calls
     * onChooseType with a section code so the host can adjust its own views.
     */
    private ChooseTypeInterface chooseTypeListener;
    private View modifyEmailRedView;
    private TextView floatLossProfitText;
    private RelativeLayout myLayout;
    private ImageView avatarImage;
    private View inviteFriendsLayout;
    private TextView quickFundText;

    /**
     * Handles the rows wired to ViewClickListener instead of onClick: nickname, avatar, logout,
     * deposit, withdraw, buy card, demo top-up, password, close account, the record deposit link,
     * the balance info icons and the two credit sub-tabs. Branches are chosen by view id.
     */
    private ViewClickListener viewClickListener = new ViewClickListener() {
        // Callback for the buy-card order flow. It hides the button once that flow reports back
        // and returns false, which under the Handler.Callback contract leaves the message
        // unconsumed.
        private boolean hideBuyCardButton(Message message) {
            if (buyCardButton != null) {
                buyCardButton.setVisibility(View.GONE);
            }
            return false;
        }

        @Override
        public void onViewClick(View v) {
            int vId = v.getId();
            if (vId == R.id.ll_nick_name) {
                EventTracker.track(getActivity(), "change_nickname_home");

                UpdateNickActivity.start(getActivity());
            } else if (vId == R.id.fl_head_photo) {
                EventTracker.track(getActivity(), "change_photo_home");

                // The avatar is cropped and scaled to 720 by 720 pixels. The picked file goes to
                // UploadAvatarTask on the shared executor, off the main thread.
                PhotoPickDialog.PickOptions pickOptions = new PhotoPickDialog.PickOptions();
                pickOptions.titleResId = R.string.s10_83;
                pickOptions.cropEnabled = true;
                pickOptions.enabled = false;
                pickOptions.outputWidth = 720;
                pickOptions.outputHeight = 720;
                PhotoPickDialog.showPickDialog(getActivity(), REQUEST_CODE_PICK_IMAGE, pickOptions, R.layout.dialog_update_head,
                        new PickDialogCallback() {
                            @Override
                            protected void onGranted() {
                                // Runs after the permission is granted. The Uri is turned into a
                                // file path, and a null Uri or empty path is dropped with no
                                // upload and no message.
                                imagePicker.pickImage(tradeActivity, new UriCallback() {
                                    @Override
                                    public void onResult(Uri uri) {
                                        if (uri != null) {
                                            String imagePath = ImagePathResolver.getPath(tradeActivity, uri);
                                            if (!StringUtils.isEmpty(imagePath)) {

                                                new UploadAvatarTask().executeOnExecutor(AppExecutors.getInstance().getExecutor(), imagePath);
                                            }
                                        }
                                    }
                                });
                            }
                        });
            } else if (vId == R.id.tv_logout) {
                EventTracker.track(getActivity(), "log_out_home");

                String title = getString(R.string.s1_43);
                String msg = getString(R.string.s1_44);
                String okLabel = getString(R.string.s2_92);
                String cancelLabel = getString(R.string.s2_70);
                // The first callback runs on cancel and only records the event; the second runs on
                // confirm and performs the logout.
                Dialog dialog = DialogToastUtils.createConfirmDialog(getActivity(), title, msg, okLabel, cancelLabel, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        EventTracker.track(getActivity(), "cancel_log_out");
                        return false;
                    }
                }, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        EventTracker.track(getActivity(), "confirm_log_out");
                        Logger.info(logTag, "退出登录了!");

                        // Clears the three cached hold snapshots and the selected leverage
                        // product, so no account data from this session stays in
                        // OptionTradeDataManager.
                        OptionTradeDataManager.getInstance().setRealHoldData(null);
                        OptionTradeDataManager.getInstance().setEwalletHoldData(null);
                        OptionTradeDataManager.getInstance().setTestHoldData(null);
                        OptionTradeDataManager.getInstance().setSelectedLeverageProduct(null);
                        // The socket client is reset, the static unread counts for both chat
                        // channels are zeroed and the host's red dot is hidden before the chat and
                        // account sessions are logged out.
                        SocketManager.getInstance(tradeActivity).resumeClient();
                        OptionTradeMainEChatAct.privateManagerUnread = 0;
                        OptionTradeMainEChatAct.customerServiceUnread = 0;
                        tradeActivity.showMeRedDot(false);
                        OpenImManager.getInstance().logout();
                        new UserAccountHelper(tradeActivity).logout();
                        // The host is finished and its tab index set to 0 before the login screen
                        // starts.
                        tradeActivity.finish();
                        tradeActivity.currentTabIndex = 0;
                        LoginActivity.startWithLastLogin(tradeActivity);
                        return false;
                    }
                });

                // The window is prepared before show and the system UI is hidden after it, in that
                // order, so the dialog keeps the host's full-screen look.
                WindowUtils.beforeShow(dialog.getWindow());
                dialog.show();
                WindowUtils.hideSystemUi(dialog.getWindow());
                WindowUtils.afterShow(dialog.getWindow());
            } else if (vId == R.id.btn_deposit) {

                // When the host lists a recharge tab, the deposit opens inside the host:
                // cashInSource is set first, then OptionTradeEvent2 with code 21 is posted for the
                // host to act on. With no host, no tab config or no such tab, CashInNewAct starts
                // with the same source.
                if (tradeActivity != null) {
                    if (tradeActivity.tabConfig != null) {
                        if (tradeActivity.tabConfig.getTabs().contains("rechargeTab")) {
                            tradeActivity.cashInSource = CashInNewAct.SOURCE_ME;
                            OptionTradeEvent2 optionTradeEvent2 = new OptionTradeEvent2(21);
                            EventBus.getDefault().post(optionTradeEvent2);

                        } else {
                            CashInNewAct.start(getActivity(), CashInNewAct.SOURCE_ME);
                        }
                    } else {
                        CashInNewAct.start(getActivity(), CashInNewAct.SOURCE_ME);
                    }
                } else {
                    CashInNewAct.start(getActivity(), CashInNewAct.SOURCE_ME);
                }
                EventTracker.track(getActivity(), "deposit_real_my_account_me");

            } else if (vId == R.id.btn_withdraw) {
                EventTracker.track(getActivity(), "withdraw_real_my_account_me");
                // Only a logged-in user with a live host reaches the cash-out screen, which
                // receives the host's balanceLimit. In any other case the tap just records the
                // event.
                if (UserDao.isLoggedIn()) {
                    if (BaseActivity.getOptionTradeMainAct() != null) {
                        CashOutAct.start(getActivity(), BaseActivity.getOptionTradeMainAct().balanceLimit);
                    }
                }

            } else if (vId == R.id.btn_buy_card) {
                EventTracker.track(getActivity(), "home_account_ewallet_buy");
                EventTracker.track(MyApplication.appContext, "home_account_credit_buy");

                // Ordering needs a live host with an order helper; hideBuyCardButton runs when
                // that flow answers. Both tracking events fire even when no order is placed.
                OptionTradeMainEChatAct act = BaseActivity.getOptionTradeMainAct();
                if (ActivityUtils.isAlive(act)) {
                    OptionTradeHelper optionTradeHelper = act.optionTradeEventBus;
                    if (optionTradeHelper != null) {
                        optionTradeHelper.placeOrder(
                                new EwalletRequest()
                                        .setCashInSource("credit_earn_deposit6")
                                        .setNGetEwalletCallBack(this::hideBuyCardButton));
                    }
                }
            } else if (vId == R.id.btn_add_demo) {
                EventTracker.track(getActivity(), "home_me_demo_topup_click");
                AddSimulationAmountAct.start((BaseActivity) getActivity());
            } else if (vId == R.id.ll_modify_psd) {
                // Routing, where getMobileBind() 0 means no bound mobile. No mobile and no email
                // leads to binding, by mobile or email as bindMobileModeValue says. A missing
                // password, getPwdSetting() 0, leads to CreatePwdAct. Otherwise ResetPwdIndexAct
                // opens. A null profile falls to the outer else, starts nothing and still logs the
                // change event.
                if (userProfile != null && userProfile.getMobileBind() == 0) {
                    if (StringUtils.isEmpty(userProfile.getEmail())) {
                        if (bindMobileModeValue) {
                            BindMobileAct.launchWithSwitch(getContext(), true);
                        } else {
                            AddEmailLandscapeAct.startWithSwitch(getContext(), "", true);
                        }
                        EventTracker.track(getActivity(), "home_set_password_click");
                    } else {
                        if (userProfile != null && userProfile.getPwdSetting() == 0) {
                            CreatePwdAct.startFromBind(getActivity(), userProfile.getTelCode(), userProfile.getMobileNum(), true);
                            EventTracker.track(getActivity(), "home_set_password_click");
                        } else {
                            // && binds tighter than ||, so this is true when the mobile number is
                            // empty, or when both email and mobile number are set. Example: mobile
                            // "12345" with no email gives false; an empty mobile gives true
                            // whatever the email.
                            boolean hasBindEmail = StringUtils.isEmpty(userProfile.getMobileNumber())
                                    || !StringUtils.isEmpty(userProfile.getEmail()) && !StringUtils.isEmpty(userProfile.getMobileNumber());
                            ResetPwdIndexAct.launchWithAccount(getActivity(), false, userProfile.getTelCode(), userProfile.getMobileNum(), userProfile.getEmail(),
                                    hasBindEmail, !StringUtils.isEmpty(userProfile.getEmail()));
                            EventTracker.track(getActivity(), "change_password_home");
                            Logger.info(logTag, "修改密码!!!");
                        }
                    }
                } else {
                    if (userProfile != null && userProfile.getPwdSetting() == 0) {
                        CreatePwdAct.startFromBind(getActivity(), userProfile.getTelCode(), userProfile.getMobileNum(), true);
                        EventTracker.track(getActivity(), "home_set_password_click");
                    } else {
                        if (userProfile != null) {
                            boolean hasBindEmail = StringUtils.isEmpty(userProfile.getMobileNumber())
                                    || !StringUtils.isEmpty(userProfile.getEmail()) && !StringUtils.isEmpty(userProfile.getMobileNumber());
                            ResetPwdIndexAct.launchWithAccount(getActivity(), false, userProfile.getTelCode(), userProfile.getMobileNum(), userProfile.getEmail(),
                                    hasBindEmail, !StringUtils.isEmpty(userProfile.getEmail()));
                        }
                        EventTracker.track(getActivity(), "change_password_home");
                        Logger.info(logTag, "修改密码!!!");
                    }
                }
            } else if (vId == R.id.ll_close_account) {
                // showLoading pairs with the hideLoading call in onCloseAccountChecked, which
                // receives the check result.
                showLoading();
                closeAccountVm.checkCloseAccount();
                EventTracker.track(getActivity(), "delete_click");
            } else if (vId == R.id.tv_deposit) {

                // Same routing as the deposit button, with the record-page source string in place
                // of SOURCE_ME.
                if (tradeActivity != null) {
                    if (tradeActivity.tabConfig != null) {
                        if (tradeActivity.tabConfig.getTabs().contains("rechargeTab")) {
                            tradeActivity.cashInSource = "deposit_record_deposit";
                            OptionTradeEvent2 optionTradeEvent2 = new OptionTradeEvent2(21);
                            EventBus.getDefault().post(optionTradeEvent2);

                        } else {
                            CashInNewAct.start(getActivity(), "deposit_record_deposit");
                        }
                    } else {
                        CashInNewAct.start(getActivity(), "deposit_record_deposit");
                    }
                } else {
                    CashInNewAct.start(getActivity(), "deposit_record_deposit");
                }

                EventTracker.track(getActivity(), "deposit_home");
            } else if (vId == R.id.iv_money_balance_text || vId == R.id.iv_money_total_text
                    || vId == R.id.iv_float_loss_profit || vId == R.id.iv_occupy_margin
                    || vId == R.id.iv_money_free_margin_text || vId == R.id.iv_margin_proportion
                    || vId == R.id.iv_quick_fund) {

                // The info icons toggle a panel. If a fragment already sits in
                // fl_leverage_right_content_2 the tap removes it and shows nothing else. Otherwise
                // the margin icon opens the margin rule page and the other icons open a text page,
                // both in fl_leverage_right_content_3.
                Fragment fragment2 = tradeActivity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_2);
                if (fragment2 != null) {
                    // Commits that allow state loss do not throw when the host has already saved
                    // its state.
                    tradeActivity.getSupportFragmentManager().beginTransaction().remove(fragment2).commitAllowingStateLoss();

                } else {
                    if (vId == R.id.iv_margin_proportion) {
                        MarginRuleFragment marginRuleFragment = new MarginRuleFragment();
                        tradeActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_3, marginRuleFragment).commitAllowingStateLoss();
                        EventTracker.track(tradeActivity, "margin_level_trade");
                    } else {
                        // Title and content stay empty for an id not matched below;
                        // TextDetailFragment receives them under the keys title and content.
                        String content = "";
                        String title = "";
                        if (vId == R.id.iv_money_balance_text) {
                            title = getString(R.string.s2_43);
                            content = getString(R.string.s8_257);
                        } else if (vId == R.id.iv_occupy_margin) {
                            title = getString(R.string.s2_164);
                            content = getString(R.string.s8_253);
                        } else if (vId == R.id.iv_float_loss_profit) {
                            title = getString(R.string.s2_150);
                            content = getString(R.string.s8_254);
                        } else if (vId == R.id.iv_money_free_margin_text) {
                            title = getString(R.string.s2_151);
                            content = getString(R.string.s8_255);
                        } else if (vId == R.id.iv_money_total_text) {
                            title = getString(R.string.s2_165);
                            content = getString(R.string.s8_256);
                        } else if (vId == R.id.iv_quick_fund) {
                            title = getString(R.string.s8_251);
                            content = getString(R.string.s8_252);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("content", content);
                        TextDetailFragment textDetailFragment = TextDetailFragment.newInstance(bundle);
                        tradeActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_3, textDetailFragment).commitAllowingStateLoss();
                    }
                }
            } else if (vId == R.id.iv_coupon_money_balance_text || vId == R.id.iv_coupon_money_common_balance_text
                    || vId == R.id.iv_coupon_money_special_balance_text) {
                // Each credit icon maps to a title string and a bonus page URL from ApiUrlConfig,
                // and records its own event. The URL gets signed parameters appended, and
                // LeverageRuleFragment.toggleRuleFragment opens or closes the page.
                String title = "";
                String content = "";
                if (vId == R.id.iv_coupon_money_balance_text) {
                    title = getString(R.string.s8_380);
                    content = ApiUrlConfig.allBonusUrl;
                    EventTracker.track(tradeActivity, "home_account_credit_total");
                } else if (vId == R.id.iv_coupon_money_common_balance_text) {
                    title = getString(R.string.s8_381);
                    content = ApiUrlConfig.generalBonusUrl;
                    EventTracker.track(tradeActivity, "home_account_credit_general");
                } else if (vId == R.id.iv_coupon_money_special_balance_text) {

                    title = getString(R.string.s8_382);
                    content = ApiUrlConfig.specialBonusUrl;
                    EventTracker.track(tradeActivity, "home_account_credit_special");
                }


                // The map starts empty and is passed with the host to buildSignedParams, whose
                // result UrlUtils.appendParams adds to the URL.
                LinkedHashMap<String, String> buildHeaderMap = new LinkedHashMap<>();
                String url1 = UrlUtils.appendParams(content, ApiRequestHelper.buildSignedParams(tradeActivity, buildHeaderMap));
                LeverageRuleFragment.toggleRuleFragment(tradeActivity, url1, title);

            } else if (vId == R.id.ll_tab_credit_common) {
                // Reselecting the active sub-tab returns early, so no duplicate request is sent
                // and no loader is shown without a reply to dismiss it.
                if (creditCommonTabText.isSelected()) {
                    return;
                }
                creditCommonTabText.setSelected(true);
                creditCommonUnderline.setVisibility(View.VISIBLE);
                creditSpecialTabText.setSelected(false);
                creditSpecialUnderline.setVisibility(View.INVISIBLE);
                EventTracker.track(tradeActivity, "credit_general_tab_show");
                // The adapter mode is switched before the request. The loader shown here is
                // dismissed in onCreditListLoaded. Type 1 loads the common list and type 2 the
                // special list.
                creditAdapter.setCommon(true);
                tradeActivity.showDefaultLoading();
                meViewModel.fetchUnusedRecords(1);
            } else if (vId == R.id.ll_tab_credit_special) {
                if (creditSpecialTabText.isSelected()) {
                    return;
                }
                creditCommonTabText.setSelected(false);
                creditCommonUnderline.setVisibility(View.INVISIBLE);
                creditSpecialTabText.setSelected(true);
                creditSpecialUnderline.setVisibility(View.VISIBLE);
                EventTracker.track(tradeActivity, "credit_special_tab_show");
                creditAdapter.setCommon(false);
                tradeActivity.showDefaultLoading();
                meViewModel.fetchUnusedRecords(2);
            }
        }
    };

    /**
     * Creates the three ViewModels scoped to this fragment and observes their LiveData with the
     * view lifecycle owner, so observers end with the view and are added again when onCreateView
     * runs next. The four calls at the end start the first loads and come after the observers so
     * their replies are drawn.
     */
    private void observeViewModels() {
        meViewModel = ViewModelProviders.of(this).get(MeViewModel.class);
        closeAccountVm = ViewModelProviders.of(this).get(CloseAccountVM.class);
        vipCardViewModel = ViewModelProviders.of(this).get(VipCardViewModel.class);

        // A successful card summary opens RecordDetailDialog with the order tapped in the
        // other-records list; failures are ignored here.
        vipCardViewModel.getRecordDetail().observe(getViewLifecycleOwner(), response -> {
            if (response.isSuccess() && response.getData() != null) {
                CardProfitSummary data = response.getData();
                new RecordDetailDialog(getActivity(), data, selectedVipCard).show(null);
            }
        });

        meViewModel.getBalanceLiveData().observe(getViewLifecycleOwner(), this::onAccountInfoChanged);
        meViewModel.getAccountInfoLiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<UserAccountInfo>>() {
            // Reads the e-wallet answer carried in the message. Status 1 hides the buy button; any
            // other status shows it and records the show event. The chosen visibility is stored in
            // buyCardVisibilityValue so later loads can skip the lookup.
            private boolean handleEwalletJump(Message message) {
                if (message != null) {
                    Object obj = message.obj;
                    if (obj instanceof EwalletJumpInfo) {
                        EwalletJumpInfo jumpInfo = (EwalletJumpInfo) obj;
                        if (jumpInfo != null && jumpInfo.getEwalletStatus().intValue() == 1) {
                            buyCardButton.setVisibility(buyCardVisibilityValue = View.GONE);
                        } else {
                            buyCardButton.setVisibility(buyCardVisibilityValue = View.VISIBLE);
                            EventTracker.track(MyApplication.appContext, "home_account_credit_buy_show");
                        }
                    }
                }
                return false;
            }

            @Override
            public void onChanged(HttpResponse<UserAccountInfo> response) {
                if (response.isSuccess() && response.getData() != null) {
                    UserAccountInfo data = response.getData();
                    TipInfo tip = data.getEwalletAccountTipModel();
                    // firstPop is true when both tip views were hidden before this load, so the
                    // show events below fire once per appearance rather than on each reload.
                    boolean firstPop = false;
                    if (eWalletUnclaimedLayout.getVisibility() == View.VISIBLE
                            || couponNextReturnText.getVisibility() == View.VISIBLE) {
                        firstPop = false;
                    } else {
                        firstPop = true;
                    }
                    // Both tip views are hidden first and only the branch for the current tip type
                    // shows one again, so a tip that is gone from the reply disappears from the
                    // screen.
                    eWalletUnclaimedLayout.setVisibility(View.GONE);
                    couponNextReturnText.setVisibility(View.GONE);
                    // Tips show only on the e-wallet tab. TIP_TYPE_ONE shows the claim block with
                    // amount and countdown. TIP_TYPE_FIVE shows a linked message that opens the
                    // card screen. TIP_TYPE_TWO shows a countdown in the message line.
                    if (accountTypeValue == ACCOUNT_TYPE_E_WALLET && tip != null)
                    {
                        if (tip.getTipType() == TipInfo.TIP_TYPE_ONE) {
                            if (firstPop) {
                                EventTracker.track(tradeActivity, "qk_hold_show");
                            }
                            eWalletUnclaimedLayout.setVisibility(View.VISIBLE);
                            couponNextReturnText.setVisibility(View.GONE);
                            eWalletAmountUnclaimedText.setText(getString(R.string.s2_308, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(tip.getAmount())));
                            eWalletTopClaimedText.setText(getString(R.string.s6_55));
                            startRewardCountdown(eWalletEndTimeText, tip.getTimes(), tip.getTipType(), tip.getAmount());
                        } else if (tip.getTipType() == TipInfo.TIP_TYPE_FIVE) {
                            if (firstPop) {
                                EventTracker.track(tradeActivity, "home_credit_unclaim_show");
                            }
                            eWalletUnclaimedLayout.setVisibility(View.GONE);
                            couponNextReturnText.setVisibility(View.VISIBLE);
                            // The message is formatted from the tip text and its time, then an
                            // anchor with the s2_180 label is appended. setLinkText draws it in
                            // color_F5A623 and attaches the callback below, which opens the card
                            // screen.
                            String content = getString(R.string.s2_332, tip.getMsg(),
                                    TimeUtils.formatTime(tradeActivity, tip.getTimes())) + " <a href='{url}'\"'>"
                                    + getString(R.string.s2_180) + "></a>";
                            TextStyleUtil.setLinkText(couponNextReturnText,
                                    content, R.color.color_F5A623,
                                    "", new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            VipCardActivity.startVipCardByTabWithSource(tradeActivity, "",
                                                    "buy_card_home_ewallet");
                                            return false;
                                        }
                                    });

                            startRewardCountdown(couponNextReturnText, tip.getTimes(), tip.getTipType(), tip.getAmount());
                        } else if (tip.getTipType() == TipInfo.TIP_TYPE_TWO) {
                            eWalletUnclaimedLayout.setVisibility(View.GONE);
                            couponNextReturnText.setVisibility(View.VISIBLE);
                            startRewardCountdown(couponNextReturnText, tip.getTimes(), tip.getTipType(), tip.getAmount());
                        }
                    }
                    // Identify the current account type from the selected tab.
                    if (realTab.isSelected()) {
                        accountTypeValue = ACCOUNT_TYPE_REAL;
                        withdrawButton.setEnabled(true);
                    } else if (eWalletTab.isSelected()) {
                        accountTypeValue = ACCOUNT_TYPE_E_WALLET;
                        // On the e-wallet tab with credit earning open, the first load asks the
                        // host's order helper for the e-wallet status; later loads reuse
                        // buyCardVisibilityValue. With credit earning closed the buy button is
                        // hidden.
                        if (data.isCreditEarnOpen()) {
                            OptionTradeMainEChatAct act = BaseActivity.getOptionTradeMainAct();
                            if (ActivityUtils.isAlive(act)) {
                                if (buyCardVisibilityValue == -1) {
                                    act.optionTradeEventBus.placeOrder(
                                            new EwalletRequest()
                                                    .setLoadData(true)
                                                    .setNGetEwalletCallBack(message -> handleEwalletJump(message)));

                                } else {
                                    buyCardButton.setVisibility(buyCardVisibilityValue == 0 ?
                                            View.VISIBLE : View.GONE);
                                }
                            }
                        } else {
                            buyCardButton.setVisibility(View.GONE);
                        }
                    } else {
                        // Neither real nor e-wallet selected means the demo tab.
                        accountTypeValue = ACCOUNT_TYPE_DEMO;
                    }

                    // Switch the server-side account type if it does not match the selected one.
                    if (data.getSimulation() != accountTypeValue) {

                        // With credit enabled, the e-wallet balance request carries the extra
                        // argument 2; every other case uses the one-argument form. Example: the
                        // e-wallet tab (9) with a reply whose getSimulation() is 0 sends
                        // fetchBalance(9, 2).
                        if (tradeActivity.creditEnabled) {
                            if (accountTypeValue == ACCOUNT_TYPE_E_WALLET) {
                                meViewModel.fetchBalance(accountTypeValue, 2);
                            } else {
                                meViewModel.fetchBalance(accountTypeValue);
                            }
                        } else {
                            meViewModel.fetchBalance(accountTypeValue);
                        }
                    }
                    // A successful load re-arms the single error toast.
                    creditLoadErrorShownValue = false;
                } else {
                    // handleErrorResult gets the first chance at the error. Only when it returns
                    // false does this observer show its own toast, using the s1_25 text when the
                    // reply has no error text.
                    if (!ApiRequestHelper.handleErrorResult(getContext(), response.getErrorCode(), response.getErrorInfo())) {
                        // Show the error only once until the next successful load
                        if (!creditLoadErrorShownValue) {
                            creditLoadErrorShownValue = true;
                            showToast(NumberUtils2.valueOrDefault(response.getErrorInfo(),
                                    getContext().getString(R.string.s1_25)));
                        }
                    }
                }
            }
        });
        meViewModel.getRechargeRecordLiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<List<com.brilaria.fastxtrend.module.me.entity.RechargeOrder>>>() {
            @Override
            public void onChanged(HttpResponse<List<com.brilaria.fastxtrend.module.me.entity.RechargeOrder>> response) {
                // Replies for a fragment that is no longer added are dropped, because the views
                // below may be gone.
                if (response.isSuccess()) {
                    if (isDetached() || !isAdded()) {
                        return;
                    }

                    // Both refresh indicators are stopped, whichever gesture started the request.
                    recordRefreshList.onPullDownRefreshComplete();
                    recordRefreshList.onPullUpRefreshComplete();
                    List<com.brilaria.fastxtrend.module.me.entity.RechargeOrder> data = response.getData();
                    // Page 1 with no data shows the empty state with the deposit link and hides
                    // the list. On a later page, empty data leaves the loaded rows in place and
                    // returns.
                    if (pageIndexValue == 1 && ListUtils.isEmpty(data)) {
                        emptyHistoryLayout.setVisibility(View.VISIBLE);
                        EventTracker.track(getActivity(), "deposit_record_deposit_show");
                        depositText.setVisibility(View.VISIBLE);
                        emptyHistoryImage.setImageResource(R.mipmap.img_funds_empty_history);
                        tipsText.setText(getString(R.string.s2_82));
                        rechargeAdapter.clearData();
                        recordRefreshList.setVisibility(View.GONE);
                    } else {
                        recordRefreshList.setVisibility(View.VISIBLE);
                        if (pageIndexValue == 1) {
                            rechargeAdapter.clearData();
                            emptyHistoryLayout.setVisibility(View.GONE);
                        }
                        if (ListUtils.isEmpty(data)) {
                            return;
                        }
                        // Records are grouped by day, and nothing is added unless grouping gives
                        // at least one group and the first group has entries; the grouping runs
                        // once per check.
                        if (ListUtils.isEmpty(RecordGrouper.groupByDayEntries(data))) {
                            return;
                        }
                        if (ListUtils.isEmpty((Collection) RecordGrouper.groupByDayEntries(data).get(0))) {
                            return;
                        }
                        rechargeAdapter.addData(data);
                    }
                } else {
                    // On failure a toast shows only when there is an error code, and the list is
                    // hidden. For error code "99999" the handler stops there and leaves the empty
                    // state untouched; for other codes page 1 shows the deposit empty state.
                    if (!StringUtils.isEmpty(response.getErrorCode())) {
                        showToast(NumberUtils2.valueOrDefault(response.getErrorInfo(),
                                getString(R.string.s1_25)));
                    }
                    recordRefreshList.onPullDownRefreshComplete();
                    recordRefreshList.onPullUpRefreshComplete();
                    recordRefreshList.setVisibility(View.GONE);
                    if ("99999".equals(response.getErrorCode())) {
                        return;
                    }

                    if (pageIndexValue == 1) {
                        rechargeAdapter.clearData();
                        emptyHistoryLayout.setVisibility(View.VISIBLE);
                        EventTracker.track(getActivity(), "deposit_record_deposit_show");
                        depositText.setVisibility(View.VISIBLE);
                        emptyHistoryImage.setImageResource(R.mipmap.img_funds_empty_history);
                        tipsText.setText(getString(R.string.s2_82));
                    }

                }
            }
        });
        // Card-order list for the other-records tab. It follows the recharge list's paging and
        // failure rules but uses the withdrawal empty image, the s2_269 tip and hides the deposit
        // link by making it invisible.
        vipCardViewModel.getRecords().observe(getViewLifecycleOwner(), new Observer<HttpResponse<List<CardOrder>>>() {
            @Override
            public void onChanged(HttpResponse<List<CardOrder>> response) {
                if (response.isSuccess()) {
                    if (isDetached() || !isAdded()) {
                        return;
                    }

                    recordRefreshList.onPullDownRefreshComplete();
                    recordRefreshList.onPullUpRefreshComplete();
                    List<CardOrder> data = response.getData();
                    if (pageIndexValue == 1 && ListUtils.isEmpty(data)) {
                        emptyHistoryLayout.setVisibility(View.VISIBLE);
                        depositText.setVisibility(View.INVISIBLE);
                        emptyHistoryImage.setImageResource(R.mipmap.img_withdrawal_empty_history);
                        tipsText.setText(getString(R.string.s2_269));
                        otherRecordAdapter.clear();
                        recordRefreshList.setVisibility(View.GONE);
                    } else {
                        recordRefreshList.setVisibility(View.VISIBLE);
                        if (pageIndexValue == 1) {
                            otherRecordAdapter.clear();
                            emptyHistoryLayout.setVisibility(View.GONE);
                        }
                        if (ListUtils.isEmpty(data)) {
                            return;
                        }

                        otherRecordAdapter.addRecords(data);
                    }
                    // Recorded after every successful load, including an empty page 1.
                    TradePopupTracker.trackFundOtherPageShow();
                } else {
                    if (!StringUtils.isEmpty(response.getErrorCode())) {
                        showToast(NumberUtils2.valueOrDefault(response.getErrorInfo(),
                                getString(R.string.s1_25)));
                    }
                    recordRefreshList.onPullDownRefreshComplete();
                    recordRefreshList.onPullUpRefreshComplete();
                    recordRefreshList.setVisibility(View.GONE);
                    if ("99999".equals(response.getErrorCode())) {
                        return;
                    }

                    if (pageIndexValue == 1) {
                        otherRecordAdapter.clear();
                        emptyHistoryLayout.setVisibility(View.VISIBLE);
                        depositText.setVisibility(View.INVISIBLE);
                        emptyHistoryImage.setImageResource(R.mipmap.img_withdrawal_empty_history);
                        tipsText.setText(getString(R.string.s2_269));
                    }
                }
            }
        });
        // Claim-all replies for e-wallet rewards go to onVipCardResult.
        vipCardViewModel.getEwalletReceiveAll().observe(getViewLifecycleOwner(), this::onVipCardResult);

        // Cash-out list, with the same paging and failure rules as the recharge list, the
        // withdrawal empty image and the s2_83 tip.
        meViewModel.getCashOutListLiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<List<CashOutRecord>>>() {
            @Override
            public void onChanged(HttpResponse<List<CashOutRecord>> response) {
                if (response.isSuccess()) {
                    if (isDetached() || !isAdded()) {
                        return;
                    }

                    recordRefreshList.onPullDownRefreshComplete();
                    recordRefreshList.onPullUpRefreshComplete();
                    List<CashOutRecord> data = response.getData();
                    if (pageIndexValue == 1 && ListUtils.isEmpty(data)) {
                        emptyHistoryLayout.setVisibility(View.VISIBLE);
                        depositText.setVisibility(View.INVISIBLE);
                        emptyHistoryImage.setImageResource(R.mipmap.img_withdrawal_empty_history);
                        tipsText.setText(getString(R.string.s2_83));
                        withdrawAdapter.clearData();
                        recordRefreshList.setVisibility(View.GONE);
                    } else {
                        recordRefreshList.setVisibility(View.VISIBLE);
                        if (pageIndexValue == 1) {
                            withdrawAdapter.clearData();
                            emptyHistoryLayout.setVisibility(View.GONE);
                        }
                        if (ListUtils.isEmpty(data)) {
                            return;
                        }

                        withdrawAdapter.addData(data);
                    }
                } else {
                    if (!StringUtils.isEmpty(response.getErrorCode())) {
                        showToast(NumberUtils2.valueOrDefault(response.getErrorInfo(),
                                getString(R.string.s1_25)));
                    }
                    recordRefreshList.onPullDownRefreshComplete();
                    recordRefreshList.onPullUpRefreshComplete();
                    recordRefreshList.setVisibility(View.GONE);
                    if ("99999".equals(response.getErrorCode())) {
                        return;
                    }

                    if (pageIndexValue == 1) {
                        withdrawAdapter.clearData();
                        emptyHistoryLayout.setVisibility(View.VISIBLE);
                        depositText.setVisibility(View.INVISIBLE);
                        emptyHistoryImage.setImageResource(R.mipmap.img_withdrawal_empty_history);
                        tipsText.setText(getString(R.string.s2_83));
                    }
                }
            }
        });
        // The remaining observers hand their replies to the named handlers further down.
        meViewModel.getRechargeAmountLiveData().observe(getViewLifecycleOwner(), this::onUnpaidDepositResult);
        meViewModel.getBasicInfoLiveData().observe(getViewLifecycleOwner(), this::onBasicInfoLoaded);
        meViewModel.getPushSwitchListLiveData().observe(getViewLifecycleOwner(), this::onPushSwitchLoaded);
        meViewModel.getPushSwitchingLiveData().observe(getViewLifecycleOwner(), this::onImPushSwitchResult);
        meViewModel.getMarginRatioLiveData().observe(getViewLifecycleOwner(), this::onMarginRatioResult);
        closeAccountVm.getCloseAccountLiveData().observe(getViewLifecycleOwner(), this::onCloseAccountChecked);
        meViewModel.getWhetherCheckCodeLiveData().observe(getViewLifecycleOwner(), this::onBindModeLoaded);
        meViewModel.getTradeConfigLiveData().observe(getViewLifecycleOwner(), this::onTradeSettingChanged);
        meViewModel.getTradeSettingLiveData().observe(getViewLifecycleOwner(), this::onTradeSettingUpdated);
        meViewModel.getSocialMediaLiveData().observe(getViewLifecycleOwner(), this::onAboutListChanged);
        meViewModel.getUnusedRecordLiveData().observe(getViewLifecycleOwner(), this::onCreditListLoaded);
        // First loads: trade config, social links, bind mode and account info for the current
        // account type, with 0 as the second argument.
        meViewModel.fetchTradeConfig();
        meViewModel.fetchSocialMedia();
        meViewModel.checkWhetherCode();
        meViewModel.fetchAccountInfo(accountTypeValue, 0);
    }

    /**
     * Formats a ratio as a percent string in the default locale with at most t integer digits and
     * at least t2 fraction digits. Example: formatPercent(0.25, 2, 0) gives "25%", and 0.126 gives
     * "13%" because the percent format keeps no fraction digits unless asked.
     */
    public static String formatPercent(double num, int t, int t2) {
        //获取格式化对象
        NumberFormat nt = NumberFormat.getPercentInstance();
        nt.setMaximumIntegerDigits(t);
        nt.setMinimumFractionDigits(t2);
        return nt.format(num);
    }

    /**
     * Finds each view in the inflated layout, wires the clickable ones, applies the host's
     * account-tab flags, builds the record and credit adapters, registers the live margin callback
     * and fills the chat badges and about section from cached state. It reads tradeActivity, so
     * that field must be set before the call.
     */
    private void bindViews(View view) {
        moneyTotalText = (TextView) view.findViewById(R.id.tv_money_total_text);
        // The total label is set from resources here and again in onResume and after a language
        // change.
        moneyTotalText.setText(getString(R.string.s2_165));
        nameText = (TextView) view.findViewById(R.id.tv_name);
        accountNumText = (TextView) view.findViewById(R.id.tv_user_tp);
        avatarImage = (ImageView) view.findViewById(R.id.img_person);
        moneyShowText = (TextView) view.findViewById(R.id.tv_money_show);
        moneyBalanceImage = (ImageView) view.findViewById(R.id.iv_money_balance_text);
        moneyTotalImage = (ImageView) view.findViewById(R.id.iv_money_total_text);
        floatLossProfitImage = (ImageView) view.findViewById(R.id.iv_float_loss_profit);
        occupyMarginImage = (ImageView) view.findViewById(R.id.iv_occupy_margin);
        freeMarginImage = (ImageView) view.findViewById(R.id.iv_money_free_margin_text);
        marginProportionImage = (ImageView) view.findViewById(R.id.iv_margin_proportion);
        quickFundImage = (ImageView) view.findViewById(R.id.iv_quick_fund);
        // The seven info icons share viewClickListener, which tells them apart by id.
        moneyBalanceImage.setOnClickListener(viewClickListener);
        moneyTotalImage.setOnClickListener(viewClickListener);
        floatLossProfitImage.setOnClickListener(viewClickListener);
        occupyMarginImage.setOnClickListener(viewClickListener);
        freeMarginImage.setOnClickListener(viewClickListener);
        marginProportionImage.setOnClickListener(viewClickListener);
        quickFundImage.setOnClickListener(viewClickListener);
        balanceText = (TextView) view.findViewById(R.id.tv_balance);
        availableText = (TextView) view.findViewById(R.id.tv_availble);
        marginUsedText = (TextView) view.findViewById(R.id.tv_margin_used);
        marginLevelText = (TextView) view.findViewById(R.id.tv_margin_level);
        floatingText = (TextView) view.findViewById(R.id.tv_floating);
        quickInvestText = (TextView) view.findViewById(R.id.tv_quick_invest);
        nickNameText = (TextView) view.findViewById(R.id.tv_nick_name);
        mobileText = (TextView) view.findViewById(R.id.tv_mobile);
        mobileIcon = (ImageView) view.findViewById(R.id.iv_mobile);
        realOrDemoLayout = (LinearLayout) view.findViewById(R.id.ll_account_real_or_demo);
        realTab = (TextView) view.findViewById(R.id.tv_real);
        eWalletTab = (TextView) view.findViewById(R.id.tv_e_wallet);
        demoTab = (TextView) view.findViewById(R.id.tv_demo);
        earnGuaranteeText = (TextView) view.findViewById(R.id.tv_earn_guarantee);
        withdrawButton = (AppButton) view.findViewById(R.id.btn_withdraw);
        depositButton = (AppButton) view.findViewById(R.id.btn_deposit);
        buyCardButton = (AppButton) view.findViewById(R.id.btn_buy_card);
        addDemoButton = (AppButton) view.findViewById(R.id.btn_add_demo);
        modifyPsdLayout = (LinearLayout) view.findViewById(R.id.ll_modify_psd);
        closeAccountLayout = (LinearLayout) view.findViewById(R.id.ll_close_account);
        depositButton.setOnClickListener(viewClickListener);
        withdrawButton.setOnClickListener(viewClickListener);
        buyCardButton.setOnClickListener(viewClickListener);
        addDemoButton.setOnClickListener(viewClickListener);
        modifyPsdLayout.setOnClickListener(viewClickListener);
        closeAccountLayout.setOnClickListener(viewClickListener);
        myHomeTab = (TextView) view.findViewById(R.id.tv_my_home);
        myAccountLayout = (LinearLayout) view.findViewById(R.id.ll_my_account);
        baseInfoContent = (LinearLayout) view.findViewById(R.id.ll_base_information);
        baseInfoTab = (TextView) view.findViewById(R.id.tv_base_information);
        baseInfoLayout = (RelativeLayout) view.findViewById(R.id.rl_base_information);
        messageSettingLayout = (RelativeLayout) view.findViewById(R.id.rl_message_setting);
        privateManagerLayout = (RelativeLayout) view.findViewById(R.id.rl_online_private_manager);
        customerServiceLayout = (RelativeLayout) view.findViewById(R.id.rl_online_customer_service);
        baseInfoRedView = view.findViewById(R.id.red_base_information);
        rightPanel = (LinearLayout) view.findViewById(R.id.rl_my_right);
        rightFrame = (FrameLayout) view.findViewById(R.id.framelayout);
        rightRecordFrame = (FrameLayout) view.findViewById(R.id.fl_my_right_record);
        headPhotoFrame = (FrameLayout) view.findViewById(R.id.fl_head_photo);
        messageSettingFrame = (FrameLayout) view.findViewById(R.id.fl_message_setting);
        appPushSwitchLayout = (RelativeLayout) view.findViewById(R.id.rl_app_push_switch);
        appPushSwitchButton = (AppButton) view.findViewById(R.id.btn_app_push_switch);
        aboutUsRecycler = (RecyclerView) view.findViewById(R.id.rv_about_us);
        pushSwitchRecycler = (RecyclerView) view.findViewById(R.id.recycler_switch_list);
        emptyHistoryLayout = (LinearLayout) view.findViewById(R.id.ll_empty_history);
        rechargeRecordTab = (TextView) view.findViewById(R.id.tv_recharge_record);
        rechargeRecordLayout = (RelativeLayout) view.findViewById(R.id.rlt_recharge_record);
        withdrawRecordTab = (TextView) view.findViewById(R.id.tv_withdraw_record);
        moneyDetailLayout = (LinearLayout) view.findViewById(R.id.ll_my_money_detail);
        myLayout = (RelativeLayout) view.findViewById(R.id.rl_my);
        hideRecordLayout = (LinearLayout) view.findViewById(R.id.ll_hide_record);
        nickNameLayout = (LinearLayout) view.findViewById(R.id.ll_nick_name);
        moneyRecordImage = (ImageView) view.findViewById(R.id.img_money_record);
        logoutText = (TextView) view.findViewById(R.id.tv_logout);
        tipsText = (TextView) view.findViewById(R.id.tv_tips);
        depositText = (TextView) view.findViewById(R.id.tv_deposit);
        emptyHistoryImage = (ImageView) view.findViewById(R.id.img_empty_history);
        modifyFvPorTitle = (TextView) view.findViewById(R.id.tv_modify_fv_por_title);
        modifyFvSofTitle = (TextView) view.findViewById(R.id.tv_modify_fv_sof_title);
        eWalletUnclaimedLayout = view.findViewById(R.id.ll_e_wallet_unclaimed);
        eWalletAmountUnclaimedText = (TextView) view.findViewById(R.id.tv_e_wallet_amount_unclaimed);
        eWalletEndTimeText = (TextView) view.findViewById(R.id.tv_e_wallet_end_time);
        eWalletTopClaimedText = (TextView) view.findViewById(R.id.tv_e_wallet_top_claimed);
        couponNextReturnText = (TextView) view.findViewById(R.id.tv_coupon_next_return);
        burstTipText = (TextView) view.findViewById(R.id.tv_tip_for_burst);
        burstTipImage = (ImageView) view.findViewById(R.id.iv_tip_for_burst);
        modifyFvLayout = (RelativeLayout) view.findViewById(R.id.rl_modify_fv);
        modifyEmailLayout = (RelativeLayout) view.findViewById(R.id.rl_modify_email);
        modifyFvBaseLayout = (RelativeLayout) view.findViewById(R.id.rl_modify_fv_base);
        modifyFvPoiLayout = (RelativeLayout) view.findViewById(R.id.rl_modify_fv_poi);
        poiLineView = view.findViewById(R.id.view_line_poi);
        porLineView = view.findViewById(R.id.view_line_por);
        modifyFvPorLayout = (RelativeLayout) view.findViewById(R.id.rl_modify_fv_por);
        modifyFvMoreLayout = (LinearLayout) view.findViewById(R.id.ll_modify_fv_more);
        modifyFvImage = (ImageView) view.findViewById(R.id.iv_modify_fv);
        modifyFvText = (TextView) view.findViewById(R.id.tv_modify_fv);
        modifyFvBaseText = (TextView) view.findViewById(R.id.tv_modify_fv_base);
        modifyFvPoiText = (TextView) view.findViewById(R.id.tv_modify_fv_poi);
        modifyFvPorText = (TextView) view.findViewById(R.id.tv_modify_fv_por);
        modifyFvRedView = view.findViewById(R.id.red_modify_fv_title);
        modifyFvBaseRedView = view.findViewById(R.id.red_modify_fv_base);
        modifyFvPoiRedView = view.findViewById(R.id.red_modify_fv_poi);
        modifyFvPorRedView = view.findViewById(R.id.red_modify_fv_por);
        modifyEmailText = (TextView) view.findViewById(R.id.tv_modify_email);
        modifyEmailImage = (ImageView) view.findViewById(R.id.iv_modify_email);
        modifyEmailRedView = view.findViewById(R.id.red_modify_email_title);
        otherRecordTab = (TextView) view.findViewById(R.id.tv_other_record);
        appAboutTab = (LinearLayout) view.findViewById(R.id.ll_app_about);
        hideAppAboutLayout = (LinearLayout) view.findViewById(R.id.ll_hide_app_about);
        appAboutFrame = (FrameLayout) view.findViewById(R.id.fl_app_about);
        aboutUsFrame = (FrameLayout) view.findViewById(R.id.fl_about_us);
        appVersionText = (TextView) view.findViewById(R.id.tv_app_version);
        appAboutTextView = (TextView) view.findViewById(R.id.tv_app_about);
        aboutUsText = (TextView) view.findViewById(R.id.tv_about_us);
        inviteFriendsLayout = view.findViewById(R.id.cl_invite_friends);
        inviteFriendsText = (TextView) view.findViewById(R.id.tv_invite_friends);
        inviteFriendsRedImage = (ImageView) view.findViewById(R.id.iv_invite_friends_red);
        appAboutVersionLayout = (RelativeLayout) view.findViewById(R.id.rlt_app_about_version);
        appAboutImage = (ImageView) view.findViewById(R.id.img_app_about);
        appAboutTextImage = (ImageView) view.findViewById(R.id.view_app_about_text);
        manageLayout = (LinearLayout) view.findViewById(R.id.ll_manage);
        settingDetailImage = (ImageView) view.findViewById(R.id.iv_setting_detail);
        messageManageTab = (TextView) view.findViewById(R.id.tv_message_manage);
        languageSettingTab = (TextView) view.findViewById(R.id.tv_language_setting);
        languageSettingFrame = (FrameLayout) view.findViewById(R.id.fl_language_setting);
        languageDescText = (TextView) view.findViewById(R.id.tv_language_desc);
        tradeSettingTab = (TextView) view.findViewById(R.id.tv_trade_setting);
        tradeSettingFrame = (FrameLayout) view.findViewById(R.id.fl_trade_setting);
        leverageCreateOrderLayout = view.findViewById(R.id.ll_leverage_create_order);
        leverageCreateOrderTop = (TextView) view.findViewById(R.id.tv_leverage_create_order_top);
        leverageCreateOrderDesc = (TextView) view.findViewById(R.id.tv_leverage_create_order_desc);
        currentLeverageCreateOrderText = (TextView) view.findViewById(R.id.tv_current_leverage_create_order);
        resetLeverageCreateOrderText = (TextView) view.findViewById(R.id.tv_reset_leverage_create_order);
        stopProfitLossLayout = view.findViewById(R.id.ll_set_stop_profit_or_loss);
        stopProfitLossTop = (TextView) view.findViewById(R.id.tv_set_stop_profit_or_loss_top);
        stopProfitLossDesc = (TextView) view.findViewById(R.id.tv_set_stop_profit_or_loss_desc);
        currentStopProfitLossText = (TextView) view.findViewById(R.id.tv_current_stop_profit_or_loss);
        resetStopProfitLossText = (TextView) view.findViewById(R.id.tv_reset_stop_profit_or_loss);
        tradePlLayout = view.findViewById(R.id.ll_trade_pl);
        tradePlTop = (TextView) view.findViewById(R.id.tv_trade_pl_top);
        tradePlDesc = (TextView) view.findViewById(R.id.tv_trade_pl_desc);
        currentTradePlText = (TextView) view.findViewById(R.id.tv_current_trade_pl);
        resetTradePlText = (TextView) view.findViewById(R.id.tv_reset_trade_pl);
        appAboutDescText = (TextView) view.findViewById(R.id.tv_app_about_text);
        messageSettingText = (TextView) view.findViewById(R.id.tv_message_setting);
        moneyDetailText = (TextView) view.findViewById(R.id.tv_my_money_detail);
        privateManagerText = (TextView) view.findViewById(R.id.tv_private_manager);
        privateManagerRedText = (TextView) view.findViewById(R.id.tv_red_private_manager);
        customerServiceText = (TextView) view.findViewById(R.id.tv_customer_service);
        customerServiceRedText = (TextView) view.findViewById(R.id.tv_red_customer_service);
        levelStatusLabel = (TextView) view.findViewById(R.id.tv_level_status_label);
        avatarImage = (ImageView) view.findViewById(R.id.img_person);
        nickLabel = (TextView) view.findViewById(R.id.tv_nick_label);
        headPhotoLayout = view.findViewById(R.id.rl_head_photo);
        realAndDemoLayout = view.findViewById(R.id.ll_real_and_demo);
        couponLayout = view.findViewById(R.id.ll_coupon);
        couponBalanceText = (TextView) view.findViewById(R.id.tv_coupon_money_balance_text);
        couponBalanceImage = (ImageView) view.findViewById(R.id.iv_coupon_money_balance_text);
        couponCommonBalanceText = (TextView) view.findViewById(R.id.tv_coupon_money_common_balance_text);
        couponCommonImage = (ImageView) view.findViewById(R.id.iv_coupon_money_common_balance_text);
        couponSpecialBalanceText = (TextView) view.findViewById(R.id.tv_coupon_money_special_balance_text);
        couponSpecialImage = (ImageView) view.findViewById(R.id.iv_coupon_money_special_balance_text);
        couponBalanceTotalText = (TextView) view.findViewById(R.id.tv_coupon_money_balance);
        couponCommonTotalText = (TextView) view.findViewById(R.id.tv_coupon_money_common_balance);
        couponSpecialTotalText = (TextView) view.findViewById(R.id.tv_coupon_money_special_balance);
        creditBottomLayout = (LinearLayout) view.findViewById(R.id.ll_credit_bottom);
        creditCommonTab = (LinearLayout) view.findViewById(R.id.ll_tab_credit_common);
        creditCommonTabText = (TextView) view.findViewById(R.id.tv_tab_credit_common);
        creditCommonUnderline = view.findViewById(R.id.view_tab_credit_common_underline);
        creditSpecialTab = (LinearLayout) view.findViewById(R.id.ll_tab_credit_special);
        creditSpecialTabText = (TextView) view.findViewById(R.id.tv_tab_credit_special);
        creditSpecialUnderline = view.findViewById(R.id.view_tab_credit_special_underline);
        creditRecyclerView = (RecyclerView) view.findViewById(R.id.rv_credit);
        emptyCreditLayout = view.findViewById(R.id.ll_empty_credit);
        emptyCreditText = (TextView) view.findViewById(R.id.tv_empty_credit);
        couponBalanceImage.setOnClickListener(viewClickListener);
        couponCommonImage.setOnClickListener(viewClickListener);
        couponSpecialImage.setOnClickListener(viewClickListener);
        creditCommonTab.setOnClickListener(viewClickListener);
        creditSpecialTab.setOnClickListener(viewClickListener);
        myAccountTitleText = (TextView) view.findViewById(R.id.tv_my_account_text);
        myAccountText = (TextView) view.findViewById(R.id.tv_my_account);
        moneyBalanceText = (TextView) view.findViewById(R.id.tv_money_balance_text);
        freeMarginText = (TextView) view.findViewById(R.id.tv_money_free_margin_text);
        occupyMarginText = (TextView) view.findViewById(R.id.tv_occupy_margin);
        marginProportionText = (TextView) view.findViewById(R.id.tv_margin_proportion);
        floatLossProfitText = (TextView) view.findViewById(R.id.tv_float_loss_profit);
        quickFundText = (TextView) view.findViewById(R.id.tv_quick_fund);
        mobileLabel = (TextView) view.findViewById(R.id.tv_mobile_label);
        mobileLabelRedView = view.findViewById(R.id.red_mobile_label_title);
        modifyPasswordRedView = view.findViewById(R.id.red_modify_password_label_title);
        modifyEmailTitle = (TextView) view.findViewById(R.id.tv_modify_email_title);
        modifyFvTitle = (TextView) view.findViewById(R.id.tv_modify_fv_title);
        modifyFvBaseTitle = (TextView) view.findViewById(R.id.tv_modify_fv_base_title);
        modifyFvPoiTitle = (TextView) view.findViewById(R.id.tv_modify_fv_poi_title);
        modifyPasswordLabel = (TextView) view.findViewById(R.id.tv_modify_password_label);
        closeAccountLabel = (TextView) view.findViewById(R.id.tv_close_account_label);
        appPushSwitchText = (TextView) view.findViewById(R.id.tv_app_push_switch);
        pushDescText = (TextView) view.findViewById(R.id.tv_push_des);
        levelStatusImage = (ImageView) view.findViewById(R.id.iv_level_status);
        levelStatusText = (TextView) view.findViewById(R.id.tv_level_status_text);
        levelStatusLayout = (LinearLayout) view.findViewById(R.id.ll_level_status);
        levelStatusLine = view.findViewById(R.id.ll_level_status_line);
        modifyFvSofLayout = (RelativeLayout) view.findViewById(R.id.rl_modify_fv_sof);
        modifyFvSofText = (TextView) view.findViewById(R.id.tv_modify_fv_sof);
        modifyFvSofRedView = view.findViewById(R.id.red_modify_fv_sof);
        modifyFvOtherLayout = (RelativeLayout) view.findViewById(R.id.rl_modify_fv_other);
        modifyFvOtherTitle = (TextView) view.findViewById(R.id.tv_modify_fv_other_title);
        modifyFvOtherText = (TextView) view.findViewById(R.id.tv_modify_fv_other);
        modifyFvOtherRedView = view.findViewById(R.id.red_modify_fv_other);

        // The expand arrow's rotation follows the starting visibility of the extra verification
        // rows: 180 when they are shown, 0 when hidden.
        if (modifyFvMoreLayout.getVisibility() == View.VISIBLE) {
            modifyFvImage.setRotation(180);
        } else {
            modifyFvImage.setRotation(0);
        }
        mobileText.setOnClickListener(this);
        mobileIcon.setOnClickListener(this);
        modifyEmailLayout.setOnClickListener(this);
        modifyFvPoiLayout.setOnClickListener(this);
        modifyFvPorLayout.setOnClickListener(this);
        modifyFvBaseLayout.setOnClickListener(this);
        modifyFvLayout.setOnClickListener(this);
        appAboutTextView.setOnClickListener(this);
        aboutUsText.setOnClickListener(this);
        appVersionText.setOnClickListener(this);
        inviteFriendsLayout.setOnClickListener(this);
        eWalletTopClaimedText.setOnClickListener(this);
        levelStatusImage.setOnClickListener(this);
        modifyFvSofLayout.setOnClickListener(this);
        modifyFvOtherLayout.setOnClickListener(this);
        // Both pull directions are enabled and this fragment is the listener: pull-down reloads
        // page 1 and pull-up loads the next page.
        recordRefreshList = (PullToRefreshExListView) view.findViewById(R.id.pull_refresh_record_list);
        recordRefreshList.setPullLoadEnabled(true);
        recordRefreshList.setPullRefreshEnabled(true);
        recordRefreshList.setOnRefreshListener(this);
        recordListView = recordRefreshList.getRefreshableView();
        // Dividers and the scrollbar are turned off on the inner list.
        recordListView.setHeaderDividersEnabled(false);
        recordListView.setFooterDividersEnabled(false);
        recordListView.setDividerHeight(0);
        recordListView.setVerticalScrollBarEnabled(false);
        // A listener that only logs still makes the root clickable, so taps on empty space are
        // consumed here and do not reach views behind the fragment.
        myLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Logger.debug(logTag, "防止事件穿透");
            }
        });

        // The real/demo selector is hidden only when the host has both realOnly and demoHidden
        // set. The e-wallet tab shows when credit is enabled and, without credit, unless the host
        // hides it.
        if (tradeActivity.realOnly && tradeActivity.demoHidden) {
            realOrDemoLayout.setVisibility(View.GONE);
        } else {
            realOrDemoLayout.setVisibility(View.VISIBLE);
        }
        if (tradeActivity.creditEnabled) {
            eWalletTab.setVisibility(View.VISIBLE);
        } else {
            if (tradeActivity.ewalletHidden) {
                eWalletTab.setVisibility(View.GONE);
            } else {
                eWalletTab.setVisibility(View.VISIBLE);
            }
        }
        // The real tab starts selected, matching accountTypeValue 0.
        realTab.setSelected(true);
        eWalletTab.setSelected(false);
        demoTab.setSelected(false);

        myHomeTab.setOnClickListener(this);

        myHomeTab.setSelected(true);
        appPushSwitchButton.setOnClickListener(this);

        moneyDetailLayout.setOnClickListener(this);
        rechargeRecordLayout.setOnClickListener(this);
        withdrawRecordTab.setOnClickListener(this);

        baseInfoLayout.setOnClickListener(this);
        messageSettingLayout.setOnClickListener(this);
        otherRecordTab.setOnClickListener(this);
        privateManagerLayout.setOnClickListener(this);
        customerServiceLayout.setOnClickListener(this);

        realTab.setOnClickListener(this);
        eWalletTab.setOnClickListener(this);
        demoTab.setOnClickListener(this);
        earnGuaranteeText.setOnClickListener(this);
        marginLevelText.setOnClickListener(this);
        burstTipImage.setOnClickListener(this);

        appAboutTab.setOnClickListener(this);
        languageSettingTab.setOnClickListener(this);
        tradeSettingTab.setOnClickListener(this);
        resetLeverageCreateOrderText.setOnClickListener(this);
        resetStopProfitLossText.setOnClickListener(this);
        resetTradePlText.setOnClickListener(this);
        messageManageTab.setOnClickListener(this);
        levelStatusLayout.setOnClickListener(this);
        // The about and about-us frames only record the click; having a listener also makes them
        // consume taps.
        View.OnClickListener trackOnlyListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewClick(view);
            }
        };
        appAboutFrame.setOnClickListener(trackOnlyListener);
        aboutUsFrame.setOnClickListener(trackOnlyListener);
        withdrawAdapter = new WithdrawRecordAdapter(getActivity());
        nickNameLayout.setOnClickListener(viewClickListener);
        headPhotoFrame.setOnClickListener(viewClickListener);
        logoutText.setOnClickListener(viewClickListener);
        depositText.setOnClickListener(viewClickListener);
        // Record adapters are built here; onClick attaches one of them to the list when a record
        // tab is chosen.
        rechargeAdapter = new RechargeRecordAdapter(getActivity(), this);

        otherRecordAdapter = new MoneyRecordAdapter(requireActivity(), this);
        // Tapping a card order stores it and asks for its profit summary, which the record-detail
        // observer shows.
        otherRecordAdapter.setListener(new PurchaseRecordAdapter.PurchaseRecordClickListener() {
            @Override
            public void onItemClick(int position, CardOrder item) {
                selectedVipCard = item;
                vipCardViewModel.requestRecordDetail(item.getCardId(), item.getCardType());
                TradePopupTracker.trackFundOtherPageClick();
            }
        });
        creditRecyclerView.setLayoutManager(new LinearLayoutManager(tradeActivity));
        // Credit rows open their links through openUrl.
        creditAdapter = new CreditAdapter(tradeActivity, new ArrayList<>(), this::openUrl);
        creditRecyclerView.setAdapter(creditAdapter);

        // A listener left from an earlier view is removed first, so recreating the view does not
        // leave two callbacks on HoldManager.
        if (holdCalcListener != null) {
            HoldManager.getInstance().removeCallback(holdCalcListener);
        }
        holdCalcListener = new HoldCallback() {
            @Override
            public void onAmountsChanged(@Nullable MarginAccountInfo realHoldMargin, MarginAccountInfo ewalletHoldMargin,
                                        MarginAccountInfo testHoldMargin) {
                // The update is posted to the host's UI thread before any view is touched; an
                // exception thrown while posting is swallowed.
                try {
                    tradeActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The snapshot matching the selected tab is used, with real as the
                            // fallback for an unknown type. A null snapshot changes nothing.
                            MarginAccountInfo marginAccountInfo = null;
                            if (accountTypeValue == ACCOUNT_TYPE_REAL) {
                                marginAccountInfo = realHoldMargin;
                            } else if (accountTypeValue == ACCOUNT_TYPE_E_WALLET) {
                                marginAccountInfo = ewalletHoldMargin;
                            } else if (accountTypeValue == ACCOUNT_TYPE_DEMO) {
                                marginAccountInfo = testHoldMargin;
                            } else {
                                marginAccountInfo = realHoldMargin;
                            }
                            if (marginAccountInfo == null) {
                                return;
                            }
                            // Only the real and demo panels are redrawn here; e-wallet figures
                            // come from onAccountInfoChanged.
                            if (isAdded() && accountTypeValue != ACCOUNT_TYPE_E_WALLET) {
                                String d = AppConfig.getInstance().getCurrencySymbol();
                                String equity = NumberUtils.formatLocalized(marginAccountInfo.getEquity());
                                // The balance shown is balance plus quick-hold amount, added as
                                // strings. Example: "100" and "20" give 120 before locale
                                // formatting.
                                String balances = NumberUtils.formatLocalized(NumberUtils.addStrings(marginAccountInfo.getBalance(), marginAccountInfo.getQuickHoldAmount()));
                                String freeMargins = NumberUtils.formatLocalized(marginAccountInfo.getFreeMargin());
                                String useMargins = NumberUtils.formatLocalized(marginAccountInfo.getUseMargin());
                                // The currency symbol is placed after a minus sign. Example with
                                // symbol "$": "-12.50" becomes "-$12.50" and "12.50" becomes
                                // "$12.50".
                                String moneyShowTexts = equity.contains("-") ? equity.replace("-", "-" + d) : d + equity;
                                String balanceTexts = balances.contains("-") ? balances.replace("-", "-" + d) : d + balances;
                                String availables = freeMargins.contains("-") ? freeMargins.replace("-", "-" + d) : d + freeMargins;
                                String marginUseds = useMargins.contains("-") ? useMargins.replace("-", "-" + d) : d + useMargins;
                                moneyShowText.setText(moneyShowTexts);
                                balanceText.setText(balanceTexts);
                                availableText.setText(availables);
                                marginUsedText.setText(marginUseds);
                                // Margin level shows "-%" when there are no open orders. With
                                // orders: a ratio of exactly "-" shows "-%"; a ratio with a minus
                                // that already holds "%" is formatted as is; any other ratio is
                                // formatted with "%" appended. Example: "150" shows as 150%.
                                if (marginAccountInfo.getOrder() != null && marginAccountInfo.getOrder().size() != 0) {
                                    if (marginAccountInfo.getMarginRatio().contains("-")) {
                                        if ("-".equals(marginAccountInfo.getMarginRatio())) {
                                            marginLevelText.setText("-%");
                                        } else {
                                            if (marginAccountInfo.getMarginRatio().contains("%")) {
                                                marginLevelText.setText(NumberUtils.formatLocalized(marginAccountInfo.getMarginRatio()));
                                            } else {
                                                marginLevelText.setText(NumberUtils.formatLocalized(marginAccountInfo.getMarginRatio()) + "%");
                                            }
                                        }
                                    } else {
                                        marginLevelText.setText(NumberUtils.formatLocalized(marginAccountInfo.getMarginRatio()) + "%");
                                    }
                                } else {
                                    marginLevelText.setText("-%");
                                }

                                // plShowType 1 selects the changed P/L figure and any other value
                                // the plain P/L. A null figure becomes empty, which takes the
                                // positive branch.
                                String pl = LoginActivity.plShowType == 1 ? marginAccountInfo.getChangePlAmount() : marginAccountInfo.getPlAmount();
                                if (pl == null) {
                                    pl = "";
                                }
                                // Negative P/L is drawn in color_ff4164 with the sign before the
                                // symbol; other values use color_00be7c with a leading plus.
                                // Example with "$": "-3.2" shows as "-$3.2" after formatting,
                                // "3.2" as "+$3.2".
                                if (pl.contains("-")) {
                                    floatingText.setTextColor(tradeActivity.getResources().getColor(R.color.color_ff4164));
                                    floatingText.setText("-" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(pl).replace("-", ""));
                                } else {
                                    floatingText.setTextColor(tradeActivity.getResources().getColor(R.color.color_00be7c));
                                    floatingText.setText("+" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(pl));
                                }
                                quickInvestText.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(marginAccountInfo.getQuickHoldAmount()));
                                // The burst tip needs three things: the real account, a margin
                                // warning equal to UserAccountInfo.MARGIN_WARNING, and at least one open
                                // order. The order check is what differs from
                                // onAccountInfoChanged, which shows the tip without it.
                                if (accountTypeValue == ACCOUNT_TYPE_REAL && marginAccountInfo.getMarginRatioWarn() == UserAccountInfo.MARGIN_WARNING && marginAccountInfo.getOrder() != null && marginAccountInfo.getOrder().size() > 0) {
                                    burstTipText.setVisibility(View.VISIBLE);
                                    burstTipImage.setVisibility(View.VISIBLE);
                                } else {
                                    burstTipText.setVisibility(View.GONE);
                                    burstTipImage.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }

            @Override
            public void onOrderChanged(@Nullable LeverageTradeOrder order) {

            }
        };
        HoldManager.getInstance().addCallback(holdCalcListener);
        // Chat badges read the host's static unread counts and cap at "99+". Example: 120 unread
        // shows "99+"; 0 clears the text and hides the badge.
        if (OptionTradeMainEChatAct.privateManagerUnread > 0) {
            privateManagerRedText.setVisibility(View.VISIBLE);
            privateManagerRedText.setText(OptionTradeMainEChatAct.privateManagerUnread > 99 ? "99+" : OptionTradeMainEChatAct.privateManagerUnread + "");
        } else {
            privateManagerRedText.setText("");
            privateManagerRedText.setVisibility(View.GONE);
        }

        if (OptionTradeMainEChatAct.customerServiceUnread > 0) {
            customerServiceRedText.setVisibility(View.VISIBLE);
            customerServiceRedText.setText(OptionTradeMainEChatAct.customerServiceUnread > 99 ? "99+" : OptionTradeMainEChatAct.customerServiceUnread + "");
        } else {
            customerServiceRedText.setText("");
            customerServiceRedText.setVisibility(View.GONE);
        }


        // Cached app config draws the about-us list and the invite row before the fresh
        // social-media load arrives; with no cached config the invite row stays hidden.
        AppConfigInfo appConfig = ConfigManager.getInstance().getAppConfigInfo();
        if (appConfig != null) {
            if (appConfig.getSocialMediaList() != null && appConfig.getSocialMediaList().size() > 0) {
                aboutUsText.setVisibility(View.VISIBLE);
                aboutUsRecycler.setLayoutManager(new LinearLayoutManager(tradeActivity));
                aboutAdapter = new AboutUsAdapter(tradeActivity, appConfig.getSocialMediaList());
                aboutUsRecycler.setAdapter(aboutAdapter);
            } else {
                aboutUsText.setVisibility(View.GONE);
            }
            // getFriendInviteSupport() 1 shows the invite row and records its display.
            if (appConfig.getFriendInviteSupport() == 1) {
                inviteFriendsLayout.setVisibility(View.VISIBLE);
                EventTracker.track(getActivity(), "home_about_invite_show");
            } else {
                inviteFriendsLayout.setVisibility(View.GONE);
            }
        } else {
            inviteFriendsLayout.setVisibility(View.GONE);
        }
        EventTracker.track(getActivity(), "asset_safe_show_home");

    }

    /**
     * Draws a balance reply. It first writes the reply's figures into the shared hold snapshot
     * chosen by getSimulation(): 0 real, 9 e-wallet, 2 test, anything else real. It then redraws
     * either the real/demo panel or the e-wallet credit totals, according to the selected tab
     * rather than the reply.
     */
    private void onAccountInfoChanged(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {

            MarginAccountInfo data = (MarginAccountInfo) response.getData();

            AccountInfo accountInfo;
            if (data.getSimulation() == 0) {
                accountInfo = OptionTradeDataManager.getInstance().getRealHoldData();
            } else if (data.getSimulation() == 9)
            {
                accountInfo = OptionTradeDataManager.getInstance().getEwalletHoldData();
            } else if (data.getSimulation() == 2)
            {
                accountInfo = OptionTradeDataManager.getInstance().getTestHoldData();
            } else
            {
                accountInfo = OptionTradeDataManager.getInstance().getRealHoldData();
            }

            // The snapshot held by OptionTradeDataManager is updated in place with these setters
            // rather than replaced.
            accountInfo.setPlAmount(data.getPlAmount());

            accountInfo.setChangePlAmount(data.getChangePlAmount());

            accountInfo.setEquity(data.getEquity());

            accountInfo.setBalance(data.getBalance());

            accountInfo.setQuickHoldAmount(data.getQuickHoldAmount());

            accountInfo.setFreeMargin(data.getFreeMargin());

            accountInfo.setMarginRatio(data.getMarginRatio());

            accountInfo.setMarginRatioWarn(data.getMarginRatioWarn());

            accountInfo.setUseMargin(data.getUseMargin());

            // Rendering follows accountTypeValue, the selected tab. The cache update above follows
            // data.getSimulation(). The sign, margin-level and P/L rules match the hold callback
            // in bindViews.
            if (accountTypeValue == ACCOUNT_TYPE_REAL
                    || accountTypeValue == ACCOUNT_TYPE_DEMO) {
                String d = AppConfig.getInstance().getCurrencySymbol();
                String equity = NumberUtils.formatLocalized(data.getEquity());
                String balances = NumberUtils.formatLocalized(NumberUtils.addStrings(data.getBalance(), data.getQuickHoldAmount()));
                String freeMargins = NumberUtils.formatLocalized(data.getFreeMargin());
                String useMargins = NumberUtils.formatLocalized(data.getUseMargin());
                String moneyShowTexts = equity.contains("-") ? equity.replace("-", "-" + d) : d + equity;
                String balanceTexts = balances.contains("-") ? balances.replace("-", "-" + d) : d + balances;
                String availables = freeMargins.contains("-") ? freeMargins.replace("-", "-" + d) : d + freeMargins;
                String marginUseds = useMargins.contains("-") ? useMargins.replace("-", "-" + d) : d + useMargins;
                moneyShowText.setText(moneyShowTexts);
                balanceText.setText(balanceTexts);
                availableText.setText(availables);
                marginUsedText.setText(marginUseds);
                if (data.getMarginRatio().contains("-")) {
                    if ("-".equals(data.getMarginRatio())) {
                        marginLevelText.setText("-%");
                    } else {
                        if (data.getMarginRatio().contains("%")) {
                            marginLevelText.setText(NumberUtils.formatLocalized(data.getMarginRatio()));
                        } else {
                            marginLevelText.setText(NumberUtils.formatLocalized(data.getMarginRatio()) + "%");
                        }
                    }
                } else {
                    marginLevelText.setText(NumberUtils.formatLocalized(data.getMarginRatio()) + "%");
                }

                String pl = LoginActivity.plShowType == 1 ? data.getChangePlAmount() : data.getPlAmount();
                if (pl == null) {
                    pl = "";
                }
                if (pl.contains("-")) {
                    floatingText.setTextColor(getActivity().getResources().getColor(R.color.color_ff4164));
                    floatingText.setText("-" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(pl).replace("-", ""));
                } else {
                    floatingText.setTextColor(getActivity().getResources().getColor(R.color.color_00be7c));
                    floatingText.setText("+" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(pl));
                }
                quickInvestText.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(data.getQuickHoldAmount()));
                // Showing the tip here also records home_real_close_show.
                if (accountTypeValue == ACCOUNT_TYPE_REAL && data.getMarginRatioWarn() == UserAccountInfo.MARGIN_WARNING) {
                    burstTipText.setVisibility(View.VISIBLE);
                    burstTipImage.setVisibility(View.VISIBLE);
                    EventTracker.track(getActivity(), "home_real_close_show");
                } else {
                    burstTipText.setVisibility(View.GONE);
                    burstTipImage.setVisibility(View.GONE);
                }
            } else if (accountTypeValue == ACCOUNT_TYPE_E_WALLET) {
                // The e-wallet tab shows total, common and special credit balances, and hides the
                // burst tip and the earn-guarantee text.
                couponBalanceTotalText.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(data.getBalance()));
                couponCommonTotalText.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(data.getCommonBalance()));
                couponSpecialTotalText.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(data.getSpecialBalance()));

                burstTipText.setVisibility(View.GONE);
                burstTipImage.setVisibility(View.GONE);
                earnGuaranteeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the trade config. Each of the three setting rows shows when its option list is
     * non-empty, and the trade-setting tab shows when any row does. The current choices are copied
     * into LoginActivity's static fields, the labels and the stored user. A failed load hides the
     * tab.
     */
    private void onTradeSettingChanged(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            tradeSettings = (TradeCreateConfig) response.getData();
            if (tradeSettings.getCreateTypeConfigs() != null && tradeSettings.getCreateTypeConfigs().size() > 0) {
                leverageCreateOrderLayout.setVisibility(View.VISIBLE);
                EventTracker.track(getActivity(), "set_trade_type_show");
            } else {
                leverageCreateOrderLayout.setVisibility(View.GONE);
            }
            if (tradeSettings.getStopPLConfigs() != null && tradeSettings.getStopPLConfigs().size() > 0) {
                stopProfitLossLayout.setVisibility(View.VISIBLE);
                EventTracker.track(getActivity(), "set_sltp_type_show");
            } else {
                stopProfitLossLayout.setVisibility(View.GONE);
            }
            if (tradeSettings.getPlConfigs() != null && tradeSettings.getPlConfigs().size() > 0) {
                tradePlLayout.setVisibility(View.VISIBLE);
            } else {
                tradePlLayout.setVisibility(View.GONE);
            }
            if (leverageCreateOrderLayout.getVisibility() == View.VISIBLE
                    || stopProfitLossLayout.getVisibility() == View.VISIBLE
                    || tradePlLayout.getVisibility() == View.VISIBLE) {
                tradeSettingTab.setVisibility(View.VISIBLE);
            } else {
                tradeSettingTab.setVisibility(View.GONE);
            }
            // Each type is parsed with a default of 1, so a missing or unparsable value reads as
            // 1.
            LoginActivity.createType = NumberUtils2.parseInt(tradeSettings.getCreateType(), 1);
            LoginActivity.stopPlType = NumberUtils2.parseInt(tradeSettings.getStopPLType(), 1);
            LoginActivity.plShowType = NumberUtils2.parseInt(tradeSettings.getPlShowType(), 1);

            // Labels, the stored user and the P/L caption are updated only when a current user
            // exists; the static fields above are set in any case.
            UserInfo info = UserDao.getInstance().getCurrentUser();
            if (info != null) {
                // createType 1, 2 and 3 each pick a label, and any other value shows the type-1
                // label. For stopPlType, 2 picks its own label and everything else the type-1
                // label.
                if (LoginActivity.createType == 1) {
                    currentLeverageCreateOrderText.setText(Html.fromHtml(getString(R.string.s8_361, "<span style=\"color:#F5A623\">" + getString(R.string.s2_347) + "</span>")));
                } else if (LoginActivity.createType == 2) {
                    currentLeverageCreateOrderText.setText(Html.fromHtml(getString(R.string.s8_361, "<span style=\"color:#F5A623\">" + getString(R.string.s2_494) + "</span>")));
                } else if (LoginActivity.createType == 3) {
                    currentLeverageCreateOrderText.setText(Html.fromHtml(getString(R.string.s8_361, "<span style=\"color:#F5A623\">" + getString(R.string.s8_365) + "</span>")));
                } else {
                    currentLeverageCreateOrderText.setText(Html.fromHtml(getString(R.string.s8_361, "<span style=\"color:#F5A623\">" + getString(R.string.s2_347) + "</span>")));
                }
                if (LoginActivity.stopPlType == 1) {
                    currentStopProfitLossText.setText(Html.fromHtml(getString(R.string.s8_364, "<span style=\"color:#F5A623\">" + getString(R.string.s2_56) + "</span>")));
                } else if (LoginActivity.stopPlType == 2) {
                    currentStopProfitLossText.setText(Html.fromHtml(getString(R.string.s8_364, "<span style=\"color:#F5A623\">" + getString(R.string.s8_358) + "</span>")));
                } else {
                    currentStopProfitLossText.setText(Html.fromHtml(getString(R.string.s8_364, "<span style=\"color:#F5A623\">" + getString(R.string.s2_56) + "</span>")));
                }
                // This label compares the config's own plShowType with 1, while the floating P/L
                // caption below uses the parsed static value.
                if (1 == tradeSettings.getPlShowType()) {
                    currentTradePlText.setText(Html.fromHtml(getString(R.string.s8_354, "<span style=\"color:#F5A623\">" + getString(R.string.s8_357) + "</span>")));
                } else {
                    currentTradePlText.setText(Html.fromHtml(getString(R.string.s8_354, "<span style=\"color:#F5A623\">" + getString(R.string.s8_355) + "</span>")));
                }
                info.setCreateType(NumberUtils2.parseInt(tradeSettings.getCreateType(), 1));
                info.setStopPLType(NumberUtils2.parseInt(tradeSettings.getStopPLType(), 1));
                info.setPlShowType(NumberUtils2.parseInt(tradeSettings.getPlShowType(), 1));
                UserDao.getInstance().saveUser(info);

                if (LoginActivity.plShowType == 1)
                {
                    floatLossProfitText.setText(getResources().getText(R.string.s2_150));
                } else
                {
                    floatLossProfitText.setText(getResources().getString(R.string.s8_368));
                }

            }
        } else {
            tradeSettingTab.setVisibility(View.GONE);
        }
    }

    /**
     * Applies one changed setting from a reset dialog: TYPE_1 carries the order type, TYPE_2 the
     * stop profit or loss type, TYPE_3 the P/L display. Each branch updates its LoginActivity
     * static, its label and, when a user is stored, the saved user. A failure shows the s9_5
     * toast.
     */
    private void onTradeSettingUpdated(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            TradeTypeSetting data = (TradeTypeSetting) response.getData();
            UserInfo info = UserDao.getInstance().getCurrentUser();
            if (data.getType() == TradeTypeSetting.TYPE_1) {
                LoginActivity.createType = NumberUtils2.parseInt(data.getCreateType(), 1);
                if (LoginActivity.createType == 1) {
                    currentLeverageCreateOrderText.setText(Html.fromHtml(getString(R.string.s8_361, "<span style=\"color:#F5A623\">" + getString(R.string.s2_347) + "</span>")));
                } else if (LoginActivity.createType == 2) {
                    currentLeverageCreateOrderText.setText(Html.fromHtml(getString(R.string.s8_361, "<span style=\"color:#F5A623\">" + getString(R.string.s2_494) + "</span>")));
                } else if (LoginActivity.createType == 3) {
                    currentLeverageCreateOrderText.setText(Html.fromHtml(getString(R.string.s8_361, "<span style=\"color:#F5A623\">" + getString(R.string.s8_365) + "</span>")));
                } else {
                    currentLeverageCreateOrderText.setText(Html.fromHtml(getString(R.string.s8_361, "<span style=\"color:#F5A623\">" + getString(R.string.s2_347) + "</span>")));
                }
                if (info != null) {
                    info.setCreateType(NumberUtils2.parseInt(data.getCreateType(), 1));
                    UserDao.getInstance().saveUser(info);
                }
            } else if (data.getType() == TradeTypeSetting.TYPE_2) {
                LoginActivity.stopPlType = NumberUtils2.parseInt(data.getStopPLType(), 1);
                if (LoginActivity.stopPlType == 1) {
                    currentStopProfitLossText.setText(Html.fromHtml(getString(R.string.s8_364, "<span style=\"color:#F5A623\">" + getString(R.string.s2_56) + "</span>")));
                } else if (LoginActivity.stopPlType == 2) {
                    currentStopProfitLossText.setText(Html.fromHtml(getString(R.string.s8_364, "<span style=\"color:#F5A623\">" + getString(R.string.s8_358) + "</span>")));
                } else {
                    currentStopProfitLossText.setText(Html.fromHtml(getString(R.string.s8_364, "<span style=\"color:#F5A623\">" + getString(R.string.s2_56) + "</span>")));
                }
                if (info != null) {
                    info.setStopPLType(NumberUtils2.parseInt(data.getStopPLType(), 1));
                    UserDao.getInstance().saveUser(info);
                }
            } else if (data.getType() == TradeTypeSetting.TYPE_3) {

                LoginActivity.plShowType = NumberUtils2.parseInt(data.getPlShowType(), 1);
                // The label test parses the raw value as a double and compares it with 1.0, while
                // the static uses the integer parse with default 1.
                if (1.0 == NumberUtils.parseDoubleSafe(data.getPlShowType())) {
                    currentTradePlText.setText(Html.fromHtml(getString(R.string.s8_354, "<span style=\"color:#F5A623\">" + getString(R.string.s8_357) + "</span>")));
                } else {
                    currentTradePlText.setText(Html.fromHtml(getString(R.string.s8_354, "<span style=\"color:#F5A623\">" + getString(R.string.s8_355) + "</span>")));
                }
                if (LoginActivity.plShowType == 1)
                {
                    floatLossProfitText.setText(getResources().getText(R.string.s2_150));
                    // The host's P/L title is changed together with this fragment's caption.
                    tradeActivity.plTitleText.setText(getResources().getText(R.string.s2_150));

                } else
                {
                    floatLossProfitText.setText(getResources().getString(R.string.s8_368));
                    tradeActivity.plTitleText.setText(getResources().getString(R.string.s8_368));
                }
                if (info != null) {
                    info.setPlShowType(NumberUtils2.parseInt(data.getPlShowType(), 1));
                    UserDao.getInstance().saveUser(info);
                }
            }
        } else {
            showToast(getString(R.string.s9_5));
        }
    }

    /**
     * A non-empty list shows the about-us entry and refreshes the list, creating an adapter when
     * bindViews had no cached list. The list is written back into the cached config, so the next
     * bindViews shows it at once. An empty or failed reply hides the entry.
     */
    private void onAboutListChanged(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null && ((List) response.getData()).size() > 0) {
            List data = (List) response.getData();
            aboutUsText.setVisibility(View.VISIBLE);
            if (aboutAdapter != null) {
                aboutAdapter.setItems(data);
                aboutAdapter.notifyDataSetChanged();
            } else {
                aboutUsRecycler.setLayoutManager(new LinearLayoutManager(tradeActivity));
                AboutUsAdapter newAdapter = new AboutUsAdapter(tradeActivity, data);
                aboutUsRecycler.setAdapter(newAdapter);
            }
            AppConfigInfo appConfig = ConfigManager.getInstance().getAppConfigInfo();
            if (appConfig != null) {
                appConfig.setSocialMediaList(data);
            }
        } else {
            aboutUsText.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses the loader shown by the credit tab handlers before anything else, so it also
     * clears on failure. A non-empty list shows the rows, otherwise the empty view.
     */
    private void onCreditListLoaded(HttpResponse response) {
        tradeActivity.dismissLoading();
        if (response.isSuccess()) {
            List data = (List) response.getData();
            if (data != null && data.size() > 0) {
                creditAdapter.setItems(data);
                creditRecyclerView.setVisibility(View.VISIBLE);
                emptyCreditLayout.setVisibility(View.GONE);
            } else {
                creditRecyclerView.setVisibility(View.GONE);
                emptyCreditLayout.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * After a successful claim, a running tip countdown is cancelled, the claim block hidden,
     * account info reloaded to pick up the next tip, and the reward dialog shown when the reply
     * carries data.
     */
    private void onVipCardResult(HttpResponse response) {
        if (response.isSuccess()) {
            if (eWalletUnclaimedLayout.getVisibility() == View.VISIBLE && countdownTimer != null) {
                countdownTimer.cancel();
            }
            eWalletUnclaimedLayout.setVisibility(View.GONE);
            meViewModel.fetchAccountInfo(accountTypeValue, 0);
            ClaimReceive data = (ClaimReceive) response.getData();
            if (data != null) {
                RewardSuccessDialog dialog = new RewardSuccessDialog(tradeActivity, data);
                dialog.show();
            }
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Reopens payment for an unpaid recharge record: the recharge config from the reply is
     * combined with the record at the stored group and child positions. A missing record stops
     * here.
     */
    private void onUnpaidDepositResult(HttpResponse response) {
        if (response.isSuccess()) {
            if (response.getData() != null) {

                RechargeConfig2 data = (RechargeConfig2) response.getData();

                com.brilaria.fastxtrend.module.me.entity.RechargeOrder order = (com.brilaria.fastxtrend.module.me.entity.RechargeOrder) rechargeAdapter.getChild(groupPositionValue, childPositionValue);
                if (order == null) return;

                // The bonus ratio is sendAmount divided by amount, with missing values read as
                // "0". Example: send "20" and amount "100" give 0.2, formatted as "20%".
                String formatPercent = formatPercent(Double.parseDouble(NumberUtils2.valueOrDefault(order.getSendAmount(), "0"))
                        / Double.parseDouble(NumberUtils2.valueOrDefault(order.getAmount(), "0")), 2, 0);

                // The record's fields become a funds RechargeOrder with missing strings replaced
                // by empty ones, and the record id becomes the parent id.
                RechargeOrder objRecharge = new RechargeOrder(NumberUtils2.valueOrDefault(order.getPackageId(), ""),
                        NumberUtils2.valueOrDefault(formatPercent, ""), NumberUtils2.valueOrDefault(order.getAmount(), ""),
                        NumberUtils2.valueOrDefault(order.getSendAmount(), ""), NumberUtils2.valueOrDefault(order.getRechargeSource(), ""));
                objRecharge.setParentId(order.getId() + "");

                RechargeMethodDialog depositDialog = new RechargeMethodDialog(getContext(),
                        "deposit_record_unpaid_deposit",
                        objRecharge, data);
                depositDialog.setCashInDialog(null);
            }
        } else {
            // Errors go to the shared handler; its return value is not used here.
            ApiRequestHelper.handleErrorResult(getContext(), response.getErrorCode(), response.getErrorInfo());
        }
    }

    /**
     * Ends the loader, stores the profile and loads the avatar circle-cropped with the default
     * placeholder. The earn-guarantee text shows only on the real tab with non-empty text. The
     * profile rows are then redrawn.
     */
    private void onBasicInfoLoaded(HttpResponse response) {
        hideLoading();
        if (response.isSuccess() && response.getData() != null) {
            userProfile = (UserProfile) response.getData();
            Glide.with(getActivity())
                    .load(userProfile.getAvatar())
                    .circleCrop()
                    .placeholder(R.mipmap.option_profile_photo_default)
                    .into(avatarImage);
            if (accountTypeValue == ACCOUNT_TYPE_REAL
                    && userProfile != null
                    && !StringUtils.isEmpty(userProfile.getEarnGuaranteeText())) {
                earnGuaranteeText.setText(userProfile.getEarnGuaranteeText());
                earnGuaranteeText.setVisibility(View.VISIBLE);
            } else {
                earnGuaranteeText.setVisibility(View.GONE);
            }

            updateAccountInfoView(userProfile);
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * The saved language is applied to the host before the list is built, so the adapter's labels
     * use that language.
     */
    private void onPushSwitchLoaded(HttpResponse response) {
        LanguageUtils.applyLanguage(tradeActivity.getBaseContext());
        LanguageConfig.updateLocale(tradeActivity);
        if (response.isSuccess() && response.getData() != null) {
            pushSwitchObj = (MarginRatioConfig) response.getData();
            updateSwitchList(pushSwitchObj);
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Handles the reply to a push-switch change. For the chat-manager switch the new state is
     * stored per user under a key prefixed with the user id; turning it off also stores the
     * current time in milliseconds as a string. A failure reloads the switch list so the toggles
     * match the server again, then shows the error.
     */
    private void onImPushSwitchResult(HttpResponse response) {
        if (response.isSuccess()) {
            if (response.getData() != null &&
                    WelfareStatus.TYPE_IM.equals(
                            ((WelfareStatus) response.getData())
                                    .getCode())) {
                EventTracker.track(tradeActivity, "click_im_push_switch");
                String userId = UserDao.getCurrentUserId();
                if (WelfareStatus.STATUS_OPEN.equals(
                        ((WelfareStatus) response.getData()).getStatus())) {
                    AppConfigStore.INSTANCE.put(userId + "key_contact_personal_manager_push_switch_status", Boolean.TRUE);
                } else {
                    AppConfigStore.INSTANCE.put(userId + "key_contact_personal_manager_push_switch_status", Boolean.FALSE);
                    AppConfigStore.INSTANCE.put(userId + "key_contact_personal_manager_push_switch_time", System.currentTimeMillis() + "");
                }
            }
        } else {
            meViewModel.fetchPushSwitches();
            showToast(response.getErrorInfo());
        }
    }

    /**
     * A saved margin ratio is written to the real hold snapshot, skipped when that snapshot is
     * missing or the value is empty, and the switch list is reloaded to show it.
     */
    private void onMarginRatioResult(HttpResponse response) {
        if (response.isSuccess()) {
            AccountInfo accountInfo = OptionTradeDataManager.getInstance().getRealHoldData();
            if (accountInfo != null && !StringUtils.isEmpty((String) response.getData())) {
                accountInfo.setCustomMarginRatio((String) response.getData());
            }
            meViewModel.fetchPushSwitches();
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Ends the loader started by the close-account tap. A reply with apply info and a non-empty
     * day count opens the final step with the count under "day". Without apply info, non-empty
     * tips open the first step. Any other reply does nothing.
     */
    private void onCloseAccountChecked(HttpResponse response) {
        hideLoading();
        if (response.isSuccess() && response.getData() != null) {
            UserAppBeforeObj data = (UserAppBeforeObj) response.getData();
            if (data.getApplyInfo() != null) {
                if (!TextUtils.isEmpty(data.getUserRegisterDayNum())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("day", data.getUserRegisterDayNum());
                    CloseAccountFinalAct.Companion.start(getActivity(), bundle);
                }
            } else if (!StringUtils.isEmpty(data.getTips())) {
                CloseAccountBeforeAct.start(getActivity(), data);
            }
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * getIsCheckCode() 1 selects mobile binding and any other value email; a failed or empty reply
     * falls back to mobile.
     */
    private void onBindModeLoaded(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            if (((CheckCodeInfo) response.getData()).getIsCheckCode() == 1) {
                //手机验证码
                bindMobileModeValue = true;
            } else {
                //邮箱验证码
                bindMobileModeValue = false;
            }
        } else {
            //默认
            bindMobileModeValue = true;
        }
    }

    /**
     * Creates the fragment and stores the given bundle as its arguments.
     */
    public static MeFragment newInstance(Bundle b) {
        MeFragment fragment = new MeFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Fills name and account number from the stored user, using empty strings for missing values,
     * then redraws the profile rows from the last profile. With no profile loaded that second step
     * does nothing.
     */
    private void refreshUserInfo() {
        UserInfo info = UserDao.getInstance().getCurrentUser();
        if (info != null) {
            nameText.setText(NumberUtils2.valueOrDefault(info.getNickName(), ""));
            accountNumText.setText(NumberUtils2.valueOrDefault(info.getAccountNum(), ""));
            myAccountText.setText(NumberUtils2.valueOrDefault(info.getAccountNum(), ""));
            nickNameText.setText(NumberUtils2.valueOrDefault(info.getNickName(), ""));
        }
        updateAccountInfoView(userProfile);
    }

    /**
     * Hides the level row, then shows it when the host's account info has a valid VIP level. The
     * icon shows only when the helper returns one for that level.
     */
    private void refreshLevelStatus() {
        levelStatusImage.setVisibility(View.GONE);
        levelStatusLayout.setVisibility(View.GONE);
        levelStatusLine.setVisibility(View.GONE);
        OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
        if (ActivityUtils.isAlive(act)) {
            UserAccountInfo accountInfo = act.accountInfo;
            if (accountInfo != null) {
                AccountLevelHelper.Companion levelHelper = AccountLevelHelper.Companion;
                if (levelHelper.isValidLevel(accountInfo.getVipLevel())) {
                    AccountLevelIcons levelIcons = levelHelper.getLevelIcon(act.accountInfo.getVipLevel());
                    if (levelIcons != null) {
                        levelStatusImage.setVisibility(View.VISIBLE);
                        levelStatusImage.setBackgroundResource(levelIcons.getUserStatusIcon());
                    }
                    // The level number goes into the s8_208 text, with "0" as the fallback from
                    // valueOrDefault.
                    levelStatusText.setText(getString(R.string.s8_208,
                            NumberUtils2.valueOrDefault(Integer.valueOf(act.accountInfo.getVipLevel()), String.valueOf(0))));
                    levelStatusLayout.setVisibility(View.VISIBLE);
                    levelStatusLine.setVisibility(View.VISIBLE);
                    EventTracker.track(requireActivity(), "basic_inf_lv_show");
                }
            }
        }
    }

    /**
     * Decides the host's account red dot. A static me flag or a profile version flag of "1" turns
     * it on; otherwise it follows flag, which updateAccountInfoView sets to true when the email is
     * not active and the invite tap sets to false. The invite dot then shows, and turns the host
     * dot on, while the invite row is visible and the per-user invite preference is empty.
     */
    private void updateRedDots(UserProfile bastSettingObj, boolean flag) {
        if (bastSettingObj == null) {
            return;
        }
        if ("1".equals(OptionTradeMainEChatAct.meRedFlag)) {
            if (getActivity() instanceof OptionTradeMainEChatAct) {
                ((OptionTradeMainEChatAct) getActivity()).showMeRedDot(true);
            }
        } else if ("1".equals(bastSettingObj.getVersionRed())) {
            if (getActivity() instanceof OptionTradeMainEChatAct) {
                ((OptionTradeMainEChatAct) getActivity()).showMeRedDot(true);
            }
        } else if (bastSettingObj.getEmailActive() == 1) {
            // Both remaining branches pass flag through, so the email check does not change the
            // result.
            if (getActivity() instanceof OptionTradeMainEChatAct) {
                ((OptionTradeMainEChatAct) getActivity()).showMeRedDot(flag);
            }
        } else if (getActivity() instanceof OptionTradeMainEChatAct) {
            ((OptionTradeMainEChatAct) getActivity()).showMeRedDot(flag);
        }
        if (getActivity() instanceof OptionTradeMainEChatAct) {
            String inviteRedFlag = SpUtils.getString(tradeActivity, "key_me_invite_friends_red" + UserDao.getCurrentUserId());
            if (inviteFriendsLayout.getVisibility() == View.VISIBLE && StringUtils.isEmpty(inviteRedFlag)) {
                appAboutTextImage.setVisibility(View.VISIBLE);
                inviteFriendsRedImage.setVisibility(View.VISIBLE);
                ((OptionTradeMainEChatAct) getActivity()).showMeRedDot(true);
            } else {
                inviteFriendsRedImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs one reward countdown at a time on the shared CountDownHelper. A running countdown is
     * cancelled first, then a new one ends at the helper's current time plus countdownTime, with
     * 1000 as the step argument. When it ends, RewardCountdownCallback hides the claim block and
     * reloads account info.
     */
    private void startRewardCountdown(
            final TextView convertView,
            final long countdownTime,
            final int rewardType,
            final String rewardAmount) {
        if (countdownTimer == null) {
            countdownTimer = CountDownHelper.getInstance();
        }

        countdownTimer.cancel();

        countdownTimer.start(convertView,
                CountDownHelper.currentTime() + countdownTime,
                1000L,
                new RewardCountdownCallback(rewardAmount, rewardType, convertView));
    }

    /**
     * Reloads the avatar from the stored user after an upload; skipped when there is no stored
     * user or no activity.
     */
    private void loadAvatar() {
        UserInfo info = UserDao.getInstance().getCurrentUser();
        if (info != null && getActivity() != null) {
            Glide.with(getActivity())
                    .load(info.getAvatar())
                    .circleCrop()
                    .placeholder(R.mipmap.option_profile_photo_default)
                    .into(avatarImage);
        }
    }

    /**
     * Applies a record filter chosen in the host: type 4 clears the filter and any other type sets
     * "1". The page returns to 1, and the recharge list is reloaded when it is the active tab, the
     * cash-out list otherwise.
     */
    public void onFilterChanged(int selectedTypes) {
        Logger.info(logTag, "从Activity 获取到的值=" + selectedTypes);
        pageIndexValue = 1;
        if (selectedTypes == 4) {
            filterTypeValue = "";
        } else {
            filterTypeValue = "1";
        }

        if (currentTabValue == rechargeTabTypeValue) {
            EventTracker.track(getActivity(), "filter_success_deposit_my_page_home");

            meViewModel.fetchRechargeRecords(pageIndexValue, filterTypeValue);
        } else {
            EventTracker.track(getActivity(), "filter_process_withdraw_my_page_home");

            meViewModel.fetchCashOutList(pageIndexValue, filterTypeValue);
        }
    }

    /**
     * Colors a verification status and toggles its red marker. Status 0 uses color_F5A623 with the
     * marker; 3, 5, 11 and 12 use color_ff4164 with the marker; any other value uses color_6D778B
     * with the marker hidden.
     */
    public void setStatusStyle(TextView textview, View redView, int statusValue) {
        if (statusValue == 0) {
            textview.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_F5A623));
            redView.setVisibility(View.VISIBLE);
        } else if (3 == statusValue || 11 == statusValue || 12 == statusValue || 5 == statusValue) {
            textview.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ff4164));
            redView.setVisibility(View.VISIBLE);
        } else {
            textview.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_6D778B));
            redView.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-down restarts the active list at page 1 with the current filter; the card-order request
     * takes no filter.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
        pageIndexValue = 1;
        int currentTab = this.currentTabValue;
        if (currentTab == rechargeTabTypeValue) {
            meViewModel.fetchRechargeRecords(1, filterTypeValue);
        } else if (currentTab == otherTabTypeValue) {
            vipCardViewModel.requestRecords(1);
        } else {
            meViewModel.fetchCashOutList(1, filterTypeValue);
        }
    }

    /**
     * Sends a tap to the verification header only when the header is shown and its extra rows are
     * hidden; the tap goes through onClick like a real one.
     */
    public void expandVerificationIfCollapsed() {
        if (modifyFvLayout.getVisibility() == View.VISIBLE && modifyFvMoreLayout.getVisibility() != View.VISIBLE) {
            modifyFvLayout.performClick();
        }
    }

    /**
     * Builds the switch adapter on the first call and attaches it with a vertical layout; later
     * calls hand new data to the same adapter. A null payload is ignored.
     */
    public void updateSwitchList(MarginRatioConfig mePushSwitchObj) {
        if (mePushSwitchObj == null) {
            return;
        }
        SwitchListAdapter adapter = pushSwitchAdapter;
        if (adapter == null) {
            pushSwitchAdapter = new SwitchListAdapter(getContext(), mePushSwitchObj,
                    new SwitchListAdapter.SwitchChangeListener() {
                        @Override
                        @SuppressLint("StringFormatInvalid")
                        public void onSwitchStatusChanged(boolean isChecked, String name, String switchCode) {
                            // For the four known switch codes, isChecked true records the matching
                            // close-click event and the s8_182 toast; false records the open-click
                            // event and s8_183. Other codes only toast. The change is then sent,
                            // and its reply reaches onImPushSwitchResult.
                            if (isChecked) {
                                if ("TRANSACTION".equals(switchCode)) {
                                    EventTracker.track(getActivity(), "push_trade_close_click");
                                } else if ("QUOTATION".equals(switchCode)) {
                                    EventTracker.track(getActivity(), "push_market_close_click");
                                } else if ("ACCOUNT".equals(switchCode)) {
                                    EventTracker.track(getActivity(), "push_account_close_click");
                                } else if ("ACTIVITY".equals(switchCode)) {
                                    EventTracker.track(getActivity(), "push_event_close_click");
                                }
                                showToast(tradeActivity.getString(R.string.s8_182, name));
                            } else {
                                if ("TRANSACTION".equals(switchCode)) {
                                    EventTracker.track(getActivity(), "push_trade_open_click");
                                } else if ("QUOTATION".equals(switchCode)) {
                                    EventTracker.track(getActivity(), "push_market_open_click");
                                } else if ("ACCOUNT".equals(switchCode)) {
                                    EventTracker.track(getActivity(), "push_account_open_click");
                                } else if ("ACTIVITY".equals(switchCode)) {
                                    EventTracker.track(getActivity(), "push_event_open_click");
                                }
                                showToast(tradeActivity.getString(R.string.s8_183, name));
                            }
                            meViewModel.updatePushSwitch(isChecked, switchCode);
                        }

                        @Override
                        public void onCreditSettingClicked(int currentVal, String[] selectList) {
                            // Builds picker items labelled with a percent sign and preselects the
                            // current value. Example: options {"50", "100"} with currentVal 100
                            // give "50%", "100%" and index 1; with no match the index stays 0.
                            ArrayList list = new ArrayList<>();
                            int selectedIndex = 0;
                            for (int i = 0; i < selectList.length; i++) {
                                if (selectList[i].equals(String.valueOf(currentVal))) {
                                    selectedIndex = i;
                                }
                                list.add(new SingleSelectDate(selectList[i] + "%", selectList[i]));
                            }
                            new WheelPickerDialog(getActivity(), list, selectedIndex, new WheelPickerDialog.WheelPickerListener() {
                                @Override
                                public void onDismissed(boolean isSelect, SingleSelectDate textObj) {
                                    // A confirmed choice sends the raw value to updateMarginRatio,
                                    // whose reply goes to onMarginRatioResult.
                                    if (isSelect) {
                                        EventTracker.track(getActivity(), "margin_set_popup_comfirm");
                                        String value = (String) textObj.getValue();
                                        meViewModel.updateMarginRatio(value);
                                    } else {
                                        EventTracker.track(getActivity(), "margin_set_popup_cancel");
                                    }
                                }

                                @Override
                                public void onConfirmed(SingleSelectDate textObj) {
                                }
                            }).show();
                            EventTracker.track(getActivity(), "margin_set_popup_show");
                        }
                    });
            pushSwitchRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            pushSwitchRecycler.setAdapter(pushSwitchAdapter);
        } else {
            adapter.setData(mePushSwitchObj);
        }
    }

    /**
     * Redraws the basic-info rows from a profile and copies its contact fields to the stored user.
     * Order: chat-manager row, stored user, mobile row, password label, the verification group,
     * red dots and the email row. A null profile changes nothing.
     */
    public void updateAccountInfoView(UserProfile bastSettingObj) {
        if (bastSettingObj == null) {
            return;
        }
        LanguageConfig.updateLocale(tradeActivity);
        if (bastSettingObj.getShowOpenIm() == 1) {
            privateManagerLayout.setVisibility(View.VISIBLE);
        } else {
            privateManagerLayout.setVisibility(View.GONE);
        }
        // Contact and binding fields from the profile are saved onto the stored user, so later
        // reads of UserDao match this profile.
        UserInfo info = UserDao.getInstance().getCurrentUser();
        if (info != null) {
            info.setMobileBind(bastSettingObj.getMobileBind());
            info.setEmailActive(bastSettingObj.getEmailActive());
            info.setEmail(bastSettingObj.getEmail());
            info.setMobileNum(bastSettingObj.getMobileNum());
            info.setTelCode(bastSettingObj.getTelCode());
            info.setIpTelCode(bastSettingObj.getIpTelCode());
            UserDao.getInstance().saveUser(info);
        }
        // A bound mobile shows the number greyed and disabled. Unbound with no number shows the
        // s8_5 prompt with the marker; with a number, mobile binding mode shows the s8_9 prompt
        // with the marker and email mode shows the number without it. Unbound rows stay tappable.
        if (bastSettingObj.getMobileBind() == 1) {
            mobileText.setText(bastSettingObj.getMobileNumber());
            mobileText.setTextColor(getResources().getColor(R.color.color_6D778B));
            mobileText.setEnabled(false);
            mobileLabelRedView.setVisibility(View.GONE);
            mobileIcon.setVisibility(View.GONE);
        } else {
            if (StringUtils.isEmpty(bastSettingObj.getMobileNumber())) {
                mobileText.setText(getString(R.string.s8_5));
                mobileText.setTextColor(getResources().getColor(R.color.color_F5A623));
                mobileLabelRedView.setVisibility(View.VISIBLE);
            } else if (bindMobileModeValue) {
                mobileLabelRedView.setVisibility(View.VISIBLE);
                mobileText.setText(getString(R.string.s8_9));
                mobileText.setTextColor(getResources().getColor(R.color.color_F5A623));
            } else {
                mobileLabelRedView.setVisibility(View.GONE);
                mobileText.setText(bastSettingObj.getMobileNumber());
                mobileText.setTextColor(getResources().getColor(R.color.color_6D778B));
            }
            mobileText.setEnabled(true);
            mobileIcon.setVisibility(View.VISIBLE);
            EventTracker.track(getActivity(), "home_phone_link_show");
        }
        // getPwdSetting() 1 shows the change-password label; any other value shows the
        // set-password label with a marker and records its display.
        if (bastSettingObj.getPwdSetting() == 1) {
            modifyPasswordLabel.setText(getResources().getText(R.string.s2_69));
            modifyPasswordRedView.setVisibility(View.GONE);
        } else {
            modifyPasswordLabel.setText(getResources().getText(R.string.s8_200));
            EventTracker.track(getActivity(), "home_set_password_show");
            modifyPasswordRedView.setVisibility(View.VISIBLE);
        }
        // The verification group is redrawn only when getShowAy, getShowPoi or getShowPro is 1;
        // the other-details and SOF rows are checked inside it.
        if (bastSettingObj.getShowAy() == 1 || bastSettingObj.getShowPoi() == 1 || bastSettingObj.getShowPro() == 1) {
            if (bastSettingObj.getShowAy() == 1) {
                modifyFvBaseLayout.setVisibility(View.VISIBLE);
            } else {
                modifyFvBaseLayout.setVisibility(View.GONE);
            }
            if (bastSettingObj.getShowPoi() == 1) {
                modifyFvPoiLayout.setVisibility(View.VISIBLE);
                poiLineView.setVisibility(View.VISIBLE);
            } else {
                modifyFvPoiLayout.setVisibility(View.GONE);
                poiLineView.setVisibility(View.GONE);
            }
            if (bastSettingObj.getShowPro() == 1) {
                modifyFvPorLayout.setVisibility(View.VISIBLE);
                porLineView.setVisibility(View.VISIBLE);
            } else {
                modifyFvPorLayout.setVisibility(View.GONE);
                porLineView.setVisibility(View.GONE);
            }
            if (bastSettingObj.getShowOther() == 1) {
                modifyFvOtherLayout.setVisibility(View.VISIBLE);
                EventTracker.track(getContext(), "basic_inf_other_show");
            } else {
                modifyFvOtherLayout.setVisibility(View.GONE);
            }
            if (bastSettingObj.getShowSof() == 1) {
                modifyFvSofLayout.setVisibility(View.VISIBLE);
                modifyFvSofText.setText(bastSettingObj.getSofCardStatusText());
                // SOF status 0 uses color_F5A623 with the marker; 1, 2 and 5 use color_6D778B
                // without it; 3 and 4 use color_ff4164 with it. Each status records a show event,
                // with 4 and 5 sharing one name; other values keep the previous color.
                int sofStatus = bastSettingObj.getSofCardStatus();
                if (sofStatus == 0) {
                    modifyFvSofText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_F5A623));
                    modifyFvSofRedView.setVisibility(View.VISIBLE);
                    EventTracker.track(getContext(), "sof_default_show");
                } else if (sofStatus == 1) {
                    modifyFvSofText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_6D778B));
                    modifyFvSofRedView.setVisibility(View.GONE);
                    EventTracker.track(getContext(), "sof_verify_show");
                } else if (sofStatus == 2) {
                    modifyFvSofText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_6D778B));
                    modifyFvSofRedView.setVisibility(View.GONE);
                    EventTracker.track(getContext(), "sof_review_show");
                } else if (sofStatus == 3) {
                    modifyFvSofText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ff4164));
                    modifyFvSofRedView.setVisibility(View.VISIBLE);
                    EventTracker.track(getContext(), "sof_expired_part_show");
                } else if (sofStatus == 4) {
                    modifyFvSofText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_ff4164));
                    modifyFvSofRedView.setVisibility(View.VISIBLE);
                    EventTracker.track(getContext(), "sof_verify_part_show");
                } else if (sofStatus == 5) {
                    modifyFvSofText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_6D778B));
                    modifyFvSofRedView.setVisibility(View.GONE);
                    EventTracker.track(getContext(), "sof_verify_part_show");
                }
            } else {
                modifyFvSofLayout.setVisibility(View.GONE);
            }
            // Status texts fall back to the s8_9 string when missing, and setStatusStyle colors
            // each row from its numeric status.
            modifyFvText.setText(NumberUtils2.valueOrDefault(bastSettingObj.getProfileStatusText(), getResources().getString(R.string.s8_9)));
            setStatusStyle(modifyFvText, modifyFvRedView, bastSettingObj.getProfileStatus());
            modifyFvBaseText.setText(NumberUtils2.valueOrDefault(bastSettingObj.getAboutYouStatusText(), getResources().getString(R.string.s8_9)));
            // The about-you state is also written to the host's static aboutYouVerified flag.
            if (bastSettingObj.getAboutYouStatus() == 1) {
                OptionTradeMainEChatAct.aboutYouVerified = true;
                modifyFvBaseText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_6D778B));
                modifyFvBaseRedView.setVisibility(View.GONE);
                EventTracker.track(getActivity(), "ay_verified_show");
            } else {
                OptionTradeMainEChatAct.aboutYouVerified = false;
                modifyFvBaseText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_F5A623));
                modifyFvBaseRedView.setVisibility(View.VISIBLE);
                EventTracker.track(getActivity(), "ay_not_verified_show");
            }
            modifyFvPoiText.setText(NumberUtils2.valueOrDefault(bastSettingObj.getPoiCardStatusText(), getResources().getString(R.string.s8_9)));
            setStatusStyle(modifyFvPoiText, modifyFvPoiRedView, bastSettingObj.getPoiCardStatus());
            // Event names come from buildEventName with the row name, the action and the current
            // status.
            EventTracker.track(getActivity(), bastSettingObj.buildEventName("poi", "show", bastSettingObj.getPoiCardStatus()));
            modifyFvPorText.setText(NumberUtils2.valueOrDefault(bastSettingObj.getPorCardStatusText(), getResources().getString(R.string.s8_9)));
            setStatusStyle(modifyFvPorText, modifyFvPorRedView, bastSettingObj.getPorCardStatus());
            EventTracker.track(getActivity(), bastSettingObj.buildEventName("por", "show", bastSettingObj.getPorCardStatus()));
            // A version flag of "1" turns both markers and the host dot on and recomputes the
            // invite dot here. Otherwise the basic-info marker follows email activation and
            // updateRedDots decides the host dot.
            if ("1".equals(bastSettingObj.getVersionRed())) {
                modifyFvRedView.setVisibility(View.VISIBLE);
                baseInfoRedView.setVisibility(View.VISIBLE);
                if (getActivity() instanceof OptionTradeMainEChatAct) {
                    ((OptionTradeMainEChatAct) getActivity()).showMeRedDot(true);
                    String inviteRedFlag = SpUtils.getString(tradeActivity, "key_me_invite_friends_red" + UserDao.getCurrentUserId());
                    if (inviteFriendsLayout.getVisibility() == View.VISIBLE && StringUtils.isEmpty(inviteRedFlag)) {
                        appAboutTextImage.setVisibility(View.VISIBLE);
                        inviteFriendsRedImage.setVisibility(View.VISIBLE);
                        ((OptionTradeMainEChatAct) getActivity()).showMeRedDot(true);
                    } else {
                        inviteFriendsRedImage.setVisibility(View.GONE);
                    }
                }
            } else {
                modifyFvRedView.setVisibility(View.GONE);
                if (bastSettingObj.getEmailActive() == 1) {
                    baseInfoRedView.setVisibility(View.GONE);
                    updateRedDots(bastSettingObj, false);
                } else {
                    baseInfoRedView.setVisibility(View.VISIBLE);
                    updateRedDots(bastSettingObj, true);
                }
            }
        }
        // Email row: an active email shows the address, greyed and disabled; an inactive one shows
        // s8_9 with the marker and stays tappable; no email shows the s8_5 prompt.
        if (!TextUtils.isEmpty(bastSettingObj.getEmail())) {
            if (bastSettingObj.getEmailActive() == 1) {
                modifyEmailText.setText(bastSettingObj.getEmail());
                modifyEmailLayout.setEnabled(false);
                modifyEmailText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_6D778B));
                modifyEmailImage.setVisibility(View.GONE);
                modifyEmailRedView.setVisibility(View.GONE);
            } else {
                modifyEmailText.setText(getResources().getString(R.string.s8_9));
                EventTracker.track(getActivity(), "basic_not_certified_show");
                modifyEmailLayout.setEnabled(true);
                modifyEmailText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_F5A623));
                modifyEmailImage.setVisibility(View.VISIBLE);
                modifyEmailRedView.setVisibility(View.VISIBLE);
            }
        } else {
            EventTracker.track(getActivity(), "basic_email_add_show");
            modifyEmailLayout.setEnabled(true);
            modifyEmailText.setText(getResources().getString(R.string.s8_5));
            modifyEmailText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_F5A623));
            modifyEmailImage.setVisibility(View.VISIBLE);
            modifyEmailRedView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets the host request a balance refresh for the selected account; does nothing before
     * observeViewModels has created the view model.
     */
    public void refreshAccountInfo() {
        MeViewModel viewModel = this.meViewModel;
        if (viewModel != null) {
            viewModel.refreshAccountInfo(accountTypeValue);
        }
    }

    /**
     * For the pick-image request with RESULT_OK, the file_path extra is uploaded when present. The
     * host's resultReturned flag is set for any result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE) {
            String filePath = data.getStringExtra("file_path");
            Logger.info(logTag, "path " + filePath);
            if (filePath != null) {
                new UploadAvatarTask().executeOnExecutor(AppExecutors.getInstance().getExecutor(), filePath);
            }
        }
        tradeActivity.resultReturned = true;
    }

    /**
     * Adapts the host's ValueListener.onValueChanged into chooseTypeListener. A host without that
     * interface fails here with a ClassCastException carrying the host's description.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            chooseTypeListener = ((app.state.ValueListener) activity)::onValueChanged;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement ChooseTypeInterface");
        }
    }

    /**
     * Central handler for the rows wired to this fragment. Each tap is recorded by ClickTracker,
     * may close the invite panel, may clear the entry sources, then runs the branch for its id.
     * Panels switch by setting selection flags and visibility on many views, so a new panel must
     * also hide the others by hand.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewClick(v);
        int id = v.getId();
        // While the invite row is visible: tapping it shows the child frame. Any other tap
        // restores the right panel and removes the invite fragment, except tv_app_about and except
        // ll_app_about while invite is selected.
        if (inviteFriendsLayout.getVisibility() == View.VISIBLE) {
            if (id == R.id.cl_invite_friends) {
                rightPanel.setVisibility(View.GONE);
                rightFrame.setVisibility(View.VISIBLE);
            } else if ((!inviteFriendsText.isSelected() || id != R.id.ll_app_about) && id != R.id.tv_app_about) {
                rightPanel.setVisibility(View.VISIBLE);
                rightFrame.setVisibility(View.GONE);
                Fragment fragment = getChildFragmentManager().findFragmentById(R.id.framelayout);
                if (fragment instanceof InviteFriendsFragment2) {
                    getChildFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                }
            }
        }
        // Any tap outside the basic-info and verification rows clears the four sources, so the POI
        // and POR branches then fall back to their default source strings.
        if (id != R.id.rl_base_information && id != R.id.rl_modify_fv && id != R.id.rl_modify_fv_por
                && id != R.id.rl_modify_fv_poi && id != R.id.rl_modify_fv_base) {
            DepositEmailSource.porEntrySource = "";
            DepositEmailSource.poiEntrySource = "";
            DepositEmailSource.poiEmailSource = "";
            DepositEmailSource.porEmailSource = "";
        }
        // Home section: clears the other selections, collapses records, settings and about, shows
        // the account panel and reports section 0.
        if (id == R.id.tv_my_home) {
            EventTracker.track(getActivity(), "my_page_home");
            EventTracker.track(getActivity(), "delete_show");
            settingDetailImage.setSelected(false);
            manageLayout.setVisibility(View.GONE);
            headPhotoLayout.setVisibility(View.GONE);
            myAccountTitleText.setVisibility(View.VISIBLE);
            myHomeTab.setSelected(true);
            moneyDetailLayout.setSelected(false);
            moneyRecordImage.setSelected(false);
            baseInfoLayout.setSelected(false);
            messageSettingLayout.setSelected(false);
            rightPanel.setVisibility(View.VISIBLE);
            rightFrame.setVisibility(View.GONE);
            moneyDetailExpandedValue = false;
            rightRecordFrame.setVisibility(View.GONE);
            messageSettingFrame.setVisibility(View.GONE);
            emptyHistoryLayout.setVisibility(View.GONE);
            hideRecordLayout.setVisibility(View.GONE);
            languageSettingFrame.setVisibility(View.GONE);
            tradeSettingFrame.setVisibility(View.GONE);
            chooseTypeListener.onChooseType(0);
            myAccountLayout.setVisibility(View.VISIBLE);
            baseInfoContent.setVisibility(View.GONE);
            appAboutTab.setSelected(false);
            hideAppAboutLayout.setVisibility(View.GONE);
            appAboutFrame.setVisibility(View.GONE);
            aboutUsFrame.setVisibility(View.GONE);
        } else if (id == R.id.ll_my_money_detail) {
            settingDetailImage.setSelected(false);
            manageLayout.setVisibility(View.GONE);
            headPhotoLayout.setVisibility(View.GONE);
            myAccountTitleText.setVisibility(View.GONE);
            EventTracker.track(getActivity(), "funds_detail_home");
            myHomeTab.setSelected(false);
            moneyDetailLayout.setSelected(true);
            baseInfoLayout.setSelected(false);
            messageSettingLayout.setSelected(false);
            appAboutTab.setSelected(false);
            hideAppAboutLayout.setVisibility(View.GONE);
            appAboutFrame.setVisibility(View.GONE);
            aboutUsFrame.setVisibility(View.GONE);
            languageSettingFrame.setVisibility(View.GONE);
            tradeSettingFrame.setVisibility(View.GONE);
            rightPanel.setVisibility(View.VISIBLE);
            rightFrame.setVisibility(View.GONE);
            if (moneyDetailExpandedValue) {
                moneyDetailExpandedValue = false;
                moneyRecordImage.setSelected(false);
                hideRecordLayout.setVisibility(View.GONE);
            } else {
                moneyDetailExpandedValue = true;
                moneyRecordImage.setSelected(true);
                hideRecordLayout.setVisibility(View.VISIBLE);
            }
            if (moneyDetailExpandedValue) {
                if (currentTabValue == rechargeTabTypeValue) {
                    rechargeRecordLayout.performClick();
                } else {
                    withdrawRecordTab.performClick();
                }
            }
            if (getActivity() instanceof OptionTradeMainEChatAct) {
                OptionTradeMainEChatAct activity = (OptionTradeMainEChatAct) getActivity();
                activity.recordFilterView.setVisibility(View.VISIBLE);
                activity.tradeHeaderView.setVisibility(View.GONE);
            }
        } else if (id != R.id.ll_hide_record) {
            // Record tabs: each sets currentTabValue, attaches its adapter, resets page and
            // filter, clears the host's recordFiltered flag and loads page 1. They report 1 for
            // recharge, 2 for cash-out and 6 for other records.
            if (id == R.id.rlt_recharge_record) {
                EventTracker.track(getActivity(), "deposit_record_my_page_home");
                headPhotoLayout.setVisibility(View.GONE);
                myAccountTitleText.setVisibility(View.GONE);
                settingDetailImage.setSelected(false);
                manageLayout.setVisibility(View.GONE);
                currentTabValue = rechargeTabTypeValue;
                rechargeRecordTab.setSelected(true);
                withdrawRecordTab.setSelected(false);
                otherRecordTab.setSelected(false);
                rightPanel.setVisibility(View.GONE);
                rightFrame.setVisibility(View.GONE);
                rightRecordFrame.setVisibility(View.VISIBLE);
                messageSettingFrame.setVisibility(View.GONE);
                emptyHistoryLayout.setVisibility(View.GONE);
                appAboutTab.setSelected(false);
                hideAppAboutLayout.setVisibility(View.GONE);
                appAboutFrame.setVisibility(View.GONE);
                aboutUsFrame.setVisibility(View.GONE);
                languageSettingFrame.setVisibility(View.GONE);
                tradeSettingFrame.setVisibility(View.GONE);
                recordListView.setAdapter(rechargeAdapter);
                recordRefreshList.setLastUpdatedLabel();
                chooseTypeListener.onChooseType(1);
                pageIndexValue = 1;
                filterTypeValue = "";
                if (getActivity() instanceof OptionTradeMainAct) {
                    ((OptionTradeMainAct) getActivity()).recordFiltered = false;
                }
                this.meViewModel.fetchRechargeRecords(pageIndexValue, filterTypeValue);
            } else if (id == R.id.tv_withdraw_record) {
                EventTracker.track(getActivity(), "withdraw_record_my_page_home");
                headPhotoLayout.setVisibility(View.GONE);
                myAccountTitleText.setVisibility(View.GONE);
                currentTabValue = withdrawTabTypeValue;
                rechargeRecordTab.setSelected(false);
                withdrawRecordTab.setSelected(true);
                otherRecordTab.setSelected(false);
                chooseTypeListener.onChooseType(2);
                emptyHistoryLayout.setVisibility(View.GONE);
                recordListView.setAdapter(withdrawAdapter);
                recordRefreshList.setLastUpdatedLabel();
                rightPanel.setVisibility(View.GONE);
                rightFrame.setVisibility(View.GONE);
                rightRecordFrame.setVisibility(View.VISIBLE);
                messageSettingFrame.setVisibility(View.GONE);
                appAboutTab.setSelected(false);
                hideAppAboutLayout.setVisibility(View.GONE);
                appAboutFrame.setVisibility(View.GONE);
                aboutUsFrame.setVisibility(View.GONE);
                languageSettingFrame.setVisibility(View.GONE);
                tradeSettingFrame.setVisibility(View.GONE);
                pageIndexValue = 1;
                filterTypeValue = "";
                if (getActivity() instanceof OptionTradeMainAct) {
                    ((OptionTradeMainAct) getActivity()).recordFiltered = false;
                }
                this.meViewModel.fetchCashOutList(pageIndexValue, filterTypeValue);
            } else if (id == R.id.tv_other_record) {
                headPhotoLayout.setVisibility(View.GONE);
                myAccountTitleText.setVisibility(View.GONE);
                currentTabValue = otherTabTypeValue;
                rechargeRecordTab.setSelected(false);
                withdrawRecordTab.setSelected(false);
                otherRecordTab.setSelected(true);
                appAboutTab.setSelected(false);
                hideAppAboutLayout.setVisibility(View.GONE);
                appAboutFrame.setVisibility(View.GONE);
                aboutUsFrame.setVisibility(View.GONE);
                languageSettingFrame.setVisibility(View.GONE);
                tradeSettingFrame.setVisibility(View.GONE);
                chooseTypeListener.onChooseType(6);
                emptyHistoryLayout.setVisibility(View.GONE);
                recordListView.setAdapter(otherRecordAdapter);
                recordRefreshList.setLastUpdatedLabel();
                rightPanel.setVisibility(View.GONE);
                rightFrame.setVisibility(View.GONE);
                rightRecordFrame.setVisibility(View.VISIBLE);
                messageSettingFrame.setVisibility(View.GONE);
                pageIndexValue = 1;
                filterTypeValue = "";
                if (getActivity() instanceof OptionTradeMainAct) {
                    ((OptionTradeMainAct) getActivity()).recordFiltered = false;
                }
                this.vipCardViewModel.requestRecords(pageIndexValue);
                TradePopupTracker.trackFundOtherClick();
            } else if (id == R.id.rl_base_information) {
                settingDetailImage.setSelected(false);
                manageLayout.setVisibility(View.GONE);
                headPhotoLayout.setVisibility(View.VISIBLE);
                myAccountTitleText.setVisibility(View.GONE);
                baseInfoLayout.setSelected(true);
                messageSettingLayout.setSelected(false);
                myHomeTab.setSelected(false);
                moneyDetailLayout.setSelected(false);
                moneyRecordImage.setSelected(false);
                rightPanel.setVisibility(View.VISIBLE);
                rightFrame.setVisibility(View.GONE);
                moneyDetailExpandedValue = false;
                rightRecordFrame.setVisibility(View.GONE);
                messageSettingFrame.setVisibility(View.GONE);
                emptyHistoryLayout.setVisibility(View.GONE);
                hideRecordLayout.setVisibility(View.GONE);
                chooseTypeListener.onChooseType(4);
                myAccountLayout.setVisibility(View.GONE);
                baseInfoContent.setVisibility(View.VISIBLE);
                appAboutTab.setSelected(false);
                hideAppAboutLayout.setVisibility(View.GONE);
                appAboutFrame.setVisibility(View.GONE);
                aboutUsFrame.setVisibility(View.GONE);
                languageSettingFrame.setVisibility(View.GONE);
                tradeSettingFrame.setVisibility(View.GONE);
                MeViewModel viewModel = this.meViewModel;
                if (viewModel != null) {
                    viewModel.fetchBasicInfo();
                }
            } else if (id == R.id.rl_message_setting) {
                headPhotoLayout.setVisibility(View.GONE);
                myAccountTitleText.setVisibility(View.GONE);
                messageSettingLayout.setSelected(true);
                baseInfoLayout.setSelected(false);
                myHomeTab.setSelected(false);
                moneyDetailLayout.setSelected(false);
                moneyRecordImage.setSelected(false);
                languageSettingTab.setSelected(false);
                tradeSettingTab.setSelected(false);
                messageManageTab.setSelected(true);
                rightPanel.setVisibility(View.VISIBLE);
                rightFrame.setVisibility(View.GONE);
                moneyDetailExpandedValue = false;
                messageSettingFrame.setVisibility(View.VISIBLE);
                rightRecordFrame.setVisibility(View.GONE);
                emptyHistoryLayout.setVisibility(View.GONE);
                hideRecordLayout.setVisibility(View.GONE);
                chooseTypeListener.onChooseType(5);
                myAccountLayout.setVisibility(View.GONE);
                baseInfoContent.setVisibility(View.GONE);
                if (manageLayout.getVisibility() == View.GONE) {
                    settingDetailImage.setSelected(true);
                    manageLayout.setVisibility(View.VISIBLE);
                    MeViewModel viewModel = this.meViewModel;
                    if (viewModel != null) {
                        viewModel.fetchPushSwitches();
                    }
                } else {
                    settingDetailImage.setSelected(false);
                    manageLayout.setVisibility(View.GONE);
                }
                appAboutTab.setSelected(false);
                hideAppAboutLayout.setVisibility(View.GONE);
                appAboutFrame.setVisibility(View.GONE);
                aboutUsFrame.setVisibility(View.GONE);
                EventTracker.track(getActivity(), "home_set_click");
            } else if (id == R.id.tv_message_manage) {
                EventTracker.track(getActivity(), "push_set_tab_click");
                headPhotoLayout.setVisibility(View.GONE);
                myAccountTitleText.setVisibility(View.GONE);
                manageLayout.setVisibility(View.VISIBLE);
                messageManageTab.setSelected(true);
                languageSettingTab.setSelected(false);
                tradeSettingTab.setSelected(false);
                languageSettingFrame.setVisibility(View.GONE);
                tradeSettingFrame.setVisibility(View.GONE);
                rightPanel.setVisibility(View.VISIBLE);
                rightFrame.setVisibility(View.GONE);
                MeViewModel viewModel = this.meViewModel;
                if (viewModel != null) {
                    viewModel.fetchPushSwitches();
                }
            } else if (id == R.id.tv_language_setting) {
                headPhotoLayout.setVisibility(View.GONE);
                myAccountTitleText.setVisibility(View.GONE);
                manageLayout.setVisibility(View.VISIBLE);
                messageManageTab.setSelected(false);
                languageSettingTab.setSelected(true);
                tradeSettingTab.setSelected(false);
                languageSettingFrame.setVisibility(View.VISIBLE);
                tradeSettingFrame.setVisibility(View.GONE);
                rightPanel.setVisibility(View.VISIBLE);
                rightFrame.setVisibility(View.GONE);
                EventTracker.track(getActivity(), "language_set_page_show");
            } else if (id == R.id.tv_trade_setting) {
                headPhotoLayout.setVisibility(View.GONE);
                myAccountTitleText.setVisibility(View.GONE);
                manageLayout.setVisibility(View.VISIBLE);
                messageManageTab.setSelected(false);
                languageSettingTab.setSelected(false);
                tradeSettingTab.setSelected(true);
                languageSettingFrame.setVisibility(View.GONE);
                tradeSettingFrame.setVisibility(View.VISIBLE);
                rightPanel.setVisibility(View.VISIBLE);
                rightFrame.setVisibility(View.GONE);
                EventTracker.track(getActivity(), "trade_set_page_show");
                EventTracker.track(getActivity(), "trade_set_tab_click");
            } else if (id == R.id.tv_reset_leverage_create_order) {
                ArrayList list = new ArrayList<>();
                TradeCreateConfig config = tradeSettings;
                if (config == null || config.getCreateTypeConfigs() == null || tradeSettings.getCreateTypeConfigs().size() <= 0) {
                    return;
                }
                for (int i = 0; i < tradeSettings.getCreateTypeConfigs().size(); i++) {
                    int intValue = (Integer) tradeSettings.getCreateTypeConfigs().get(i);
                    if (intValue == 1) {
                        list.add(new SingleSelectDate(getString(R.string.s2_347), "1"));
                    } else if (intValue == 2) {
                        list.add(new SingleSelectDate(getString(R.string.s2_494), "2"));
                    } else if (intValue == 3) {
                        list.add(new SingleSelectDate(getString(R.string.s8_365), "3"));
                    }
                }
                int selectedIndex = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (NumberUtils.parseDoubleSafe((String) ((SingleSelectDate) list.get(i)).getValue()) == LoginActivity.createType) {
                        selectedIndex = i;
                    }
                }
                EventTracker.track(getActivity(), "trade_type_reset_click");
                EventTracker.track(getActivity(), "trade_type_reset_popup_show");
                new SingleWheelDialog(getActivity(), getString(R.string.s8_359), 3, list, selectedIndex,
                        new SingleWheelDialog.SingleWheelListener() {
                            @Override
                            public void onConfirmed(SingleSelectDate textObj) {
                                meViewModel.updateTradeSetting(TradeTypeSetting.TYPE_1, (String) textObj.getValue());
                                EventTracker.track(getActivity(), "trade_type_reset_popup_confirm");
                            }

                            @Override
                            public void onDismissed(boolean isSelect, SingleSelectDate textObj) {
                                EventTracker.track(getActivity(), "trade_type_reset_popup_cancel");
                            }
                        }).show();
            } else if (id == R.id.tv_reset_stop_profit_or_loss) {
                ArrayList list = new ArrayList<>();
                TradeCreateConfig config = tradeSettings;
                if (config == null || config.getStopPLConfigs() == null || tradeSettings.getStopPLConfigs().size() <= 0) {
                    return;
                }
                for (int i = 0; i < tradeSettings.getStopPLConfigs().size(); i++) {
                    int intValue = (Integer) tradeSettings.getStopPLConfigs().get(i);
                    if (intValue == 1) {
                        list.add(new SingleSelectDate(getString(R.string.s2_56), "1"));
                    } else if (intValue == 2) {
                        list.add(new SingleSelectDate(getString(R.string.s8_358), "2"));
                    }
                }
                int selectedIndex = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (NumberUtils.parseDoubleSafe((String) ((SingleSelectDate) list.get(i)).getValue()) == LoginActivity.stopPlType) {
                        selectedIndex = i;
                    }
                }
                EventTracker.track(getActivity(), "sltp_type_reset_click");
                EventTracker.track(getActivity(), "sltp_type_reset_popup_show");
                new SingleWheelDialog(getActivity(), getString(R.string.s8_362), 2, list, selectedIndex,
                        new SingleWheelDialog.SingleWheelListener() {
                            @Override
                            public void onConfirmed(SingleSelectDate textObj) {
                                meViewModel.updateTradeSetting(TradeTypeSetting.TYPE_2, (String) textObj.getValue());
                                EventTracker.track(getActivity(), "sltp_type_reset_popup_confirm");
                            }

                            @Override
                            public void onDismissed(boolean isSelect, SingleSelectDate textObj) {
                                EventTracker.track(getActivity(), "sltp_type_reset_popup_cancel");
                            }
                        }).show();
            } else if (id == R.id.tv_reset_trade_pl) {
                ArrayList list = new ArrayList<>();
                TradeCreateConfig config = tradeSettings;
                if (config == null || config.getPlConfigs() == null || tradeSettings.getPlConfigs().size() <= 0) {
                    return;
                }
                for (int i = 0; i < tradeSettings.getPlConfigs().size(); i++) {
                    int intValue = (Integer) tradeSettings.getPlConfigs().get(i);
                    if (intValue == 1) {
                        list.add(new SingleSelectDate(getString(R.string.s8_357), "1"));
                    } else if (intValue == 2) {
                        list.add(new SingleSelectDate(getString(R.string.s8_355), "2"));
                    }
                }
                int selectedIndex = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (NumberUtils.parseDoubleSafe((String) ((SingleSelectDate) list.get(i)).getValue()) == LoginActivity.plShowType) {
                        selectedIndex = i;
                    }
                }
                new SingleWheelDialog(getActivity(), getString(R.string.s8_356), 2, list, selectedIndex,
                        new SingleWheelDialog.SingleWheelListener() {
                            @Override
                            public void onConfirmed(SingleSelectDate textObj) {
                                meViewModel.updateTradeSetting(TradeTypeSetting.TYPE_3, (String) textObj.getValue());
                                EventTracker.track(getActivity(), "pl_reset_popup_confirm");
                            }

                            @Override
                            public void onDismissed(boolean isSelect, SingleSelectDate textObj) {
                                EventTracker.track(getActivity(), "pl_reset_popup_cancel");
                            }
                        }).show();
                EventTracker.track(getActivity(), "pl_reset_popup_show");
                EventTracker.track(getActivity(), "pl_reset_click");
            } else if (id == R.id.ll_app_about) {
                headPhotoLayout.setVisibility(View.GONE);
                myAccountTitleText.setVisibility(View.GONE);
                myHomeTab.setSelected(false);
                moneyDetailLayout.setSelected(false);
                baseInfoLayout.setSelected(false);
                messageSettingLayout.setSelected(false);
                if (!appAboutTab.isSelected()) {
                    if (inviteFriendsLayout.getVisibility() == View.VISIBLE) {
                        inviteFriendsLayout.performClick();
                        inviteFriendsLayout.setSelected(true);
                        appVersionText.setSelected(false);
                        inviteFriendsText.setSelected(true);
                        aboutUsText.setSelected(false);
                        rightPanel.setVisibility(View.GONE);
                        rightFrame.setVisibility(View.VISIBLE);
                        appAboutFrame.setVisibility(View.GONE);
                        aboutUsFrame.setVisibility(View.GONE);
                    } else {
                        inviteFriendsLayout.setSelected(false);
                        appVersionText.setSelected(true);
                        inviteFriendsText.setSelected(false);
                        aboutUsText.setSelected(false);
                        rightPanel.setVisibility(View.VISIBLE);
                        rightFrame.setVisibility(View.GONE);
                        appAboutFrame.setVisibility(View.VISIBLE);
                        aboutUsFrame.setVisibility(View.GONE);
                    }
                    chooseTypeListener.onChooseType(7);
                }
                settingDetailImage.setSelected(false);
                manageLayout.setVisibility(View.GONE);
                moneyDetailExpandedValue = false;
                if (hideAppAboutLayout.getVisibility() == View.GONE) {
                    hideAppAboutLayout.setVisibility(View.VISIBLE);
                    // A null latestVersion is recorded as being on the latest version.
                    if (aboutVersionHelper.latestVersion == null) {
                        EventTracker.track(MyApplication.appContext, "home_version_latest_show");
                    } else {
                        EventTracker.track(MyApplication.appContext, "home_version_old_show");
                    }
                } else {
                    hideAppAboutLayout.setVisibility(View.GONE);
                }
                ImageView aboutArrow = appAboutImage;
                aboutArrow.setSelected(!aboutArrow.isSelected());
                hideRecordLayout.setVisibility(View.GONE);
                languageSettingFrame.setVisibility(View.GONE);
                tradeSettingFrame.setVisibility(View.GONE);
                appAboutTab.setSelected(true);
                // The click event name depends on whether the about red marker is showing.
                if (appAboutTextImage.getVisibility() == View.VISIBLE) {
                    EventTracker.track(MyApplication.appContext, "home_about_red_click");
                } else {
                    EventTracker.track(MyApplication.appContext, "home_about_click");
                }
            } else if (id == R.id.tv_app_version) {
                headPhotoLayout.setVisibility(View.GONE);
                myAccountTitleText.setVisibility(View.GONE);
                appVersionText.setSelected(true);
                appAboutTextView.setSelected(false);
                aboutUsText.setSelected(false);
                inviteFriendsText.setSelected(false);
                hideAppAboutLayout.setVisibility(View.VISIBLE);
                hideRecordLayout.setVisibility(View.GONE);
                appAboutFrame.setVisibility(View.VISIBLE);
                aboutUsFrame.setVisibility(View.GONE);
                languageSettingFrame.setVisibility(View.GONE);
                tradeSettingFrame.setVisibility(View.GONE);
                rightPanel.setVisibility(View.VISIBLE);
                rightFrame.setVisibility(View.GONE);
                chooseTypeListener.onChooseType(6);
            } else if (id == R.id.tv_app_about) {
                headPhotoLayout.setVisibility(View.GONE);
                myAccountTitleText.setVisibility(View.GONE);
                HorizontalWebActivity.start(getActivity(), "", ApiUrlConfig.aboutUsUrl);
                EventTracker.track(getActivity(), "click_about_flash_homepage");
                EventTracker.track(getActivity(), "show_about_flash");
                chooseTypeListener.onChooseType(6);
            } else if (id == R.id.tv_about_us) {
                headPhotoLayout.setVisibility(View.GONE);
                myAccountTitleText.setVisibility(View.GONE);
                aboutUsText.setSelected(true);
                appVersionText.setSelected(false);
                appAboutTextView.setSelected(false);
                inviteFriendsText.setSelected(false);
                hideAppAboutLayout.setVisibility(View.VISIBLE);
                hideRecordLayout.setVisibility(View.GONE);
                appAboutFrame.setVisibility(View.GONE);
                aboutUsFrame.setVisibility(View.VISIBLE);
                languageSettingFrame.setVisibility(View.GONE);
                tradeSettingFrame.setVisibility(View.GONE);
                rightPanel.setVisibility(View.VISIBLE);
                rightFrame.setVisibility(View.GONE);
                chooseTypeListener.onChooseType(6);
            } else if (id == R.id.cl_invite_friends) {
                appVersionText.setSelected(false);
                appAboutTextView.setSelected(false);
                aboutUsText.setSelected(false);
                inviteFriendsText.setSelected(true);
                InviteFriendsFragment2 inviteFragment = InviteFriendsFragment2.newInstance(new Bundle());
                getChildFragmentManager().beginTransaction().replace(R.id.framelayout, inviteFragment).commitNowAllowingStateLoss();
                SpUtils.putString(tradeActivity, "key_me_invite_friends_red" + UserDao.getCurrentUserId(), "1");
                inviteFriendsRedImage.setVisibility(View.GONE);
                if (aboutVersionHelper.newVersionTag.getVisibility() != View.VISIBLE) {
                    appAboutTextImage.setVisibility(View.GONE);
                }
                rightPanel.setVisibility(View.GONE);
                rightFrame.setVisibility(View.VISIBLE);
                // With no profile loaded, updateRedDots returns without changing anything.
                updateRedDots(userProfile, false);
                EventTracker.track(getActivity(), "home_about_invite_click");
            } else if (id == R.id.btn_app_push_switch) {
                EventTracker.track(getActivity(), "push_phone_set_open");
                PushNotificationUtil.openNotificationSettings(getContext());
            } else if (id == R.id.tv_real) {
                if (accountTypeValue != ACCOUNT_TYPE_REAL) {
                    accountTypeValue = ACCOUNT_TYPE_REAL;
                    realTab.setSelected(true);
                    eWalletTab.setSelected(false);
                    demoTab.setSelected(false);
                    if (accountTypeValue == ACCOUNT_TYPE_REAL && userProfile != null && !StringUtils.isEmpty(userProfile.getEarnGuaranteeText())) {
                        earnGuaranteeText.setText(userProfile.getEarnGuaranteeText());
                        earnGuaranteeText.setVisibility(View.VISIBLE);
                    } else {
                        earnGuaranteeText.setVisibility(View.GONE);
                    }
                    eWalletUnclaimedLayout.setVisibility(View.GONE);
                    couponNextReturnText.setVisibility(View.GONE);
                    this.meViewModel.fetchAccountInfo(accountTypeValue, 0);
                    this.meViewModel.fetchBalance(accountTypeValue);
                    withdrawButton.setVisibility(View.VISIBLE);
                    depositButton.setVisibility(View.VISIBLE);
                    addDemoButton.setVisibility(View.GONE);
                    buyCardButton.setVisibility(View.GONE);
                    couponLayout.setVisibility(View.GONE);
                    realAndDemoLayout.setVisibility(View.VISIBLE);
                    creditBottomLayout.setVisibility(View.GONE);
                    EventTracker.track(getActivity(), "real_my_account_me");
                }
            } else if (id == R.id.tv_e_wallet) {
                if (accountTypeValue != ACCOUNT_TYPE_E_WALLET) {
                    accountTypeValue = ACCOUNT_TYPE_E_WALLET;
                    realTab.setSelected(false);
                    eWalletTab.setSelected(true);
                    demoTab.setSelected(false);
                    earnGuaranteeText.setVisibility(View.GONE);
                    eWalletUnclaimedLayout.setVisibility(View.GONE);
                    couponNextReturnText.setVisibility(View.GONE);
                    this.meViewModel.fetchAccountInfo(accountTypeValue, 0);
                    this.meViewModel.fetchBalance(accountTypeValue);
                    withdrawButton.setVisibility(View.GONE);
                    depositButton.setVisibility(View.GONE);
                    burstTipText.setVisibility(View.GONE);
                    burstTipImage.setVisibility(View.GONE);
                    addDemoButton.setVisibility(View.GONE);
                    couponLayout.setVisibility(View.VISIBLE);
                    realAndDemoLayout.setVisibility(View.GONE);
                    creditBottomLayout.setVisibility(View.VISIBLE);
                    creditCommonTabText.setSelected(true);
                    creditCommonUnderline.setVisibility(View.VISIBLE);
                    creditSpecialTabText.setSelected(false);
                    creditSpecialUnderline.setVisibility(View.INVISIBLE);
                    // The e-wallet tab resets to the common credit sub-tab and loads its list.
                    this.meViewModel.fetchUnusedRecords(1);
                    EventTracker.track(getActivity(), "home_account_ewallet_show");
                    EventTracker.track(getActivity(), "home_account_ewallet_buy_show");
                }
            } else if (id == R.id.tv_demo) {
                if (accountTypeValue != ACCOUNT_TYPE_DEMO) {
                    accountTypeValue = ACCOUNT_TYPE_DEMO;
                    realTab.setSelected(false);
                    eWalletTab.setSelected(false);
                    demoTab.setSelected(true);
                    earnGuaranteeText.setVisibility(View.GONE);
                    eWalletUnclaimedLayout.setVisibility(View.GONE);
                    couponNextReturnText.setVisibility(View.GONE);
                    this.meViewModel.fetchAccountInfo(accountTypeValue, 0);
                    this.meViewModel.fetchBalance(accountTypeValue);
                    withdrawButton.setVisibility(View.GONE);
                    depositButton.setVisibility(View.GONE);
                    burstTipText.setVisibility(View.GONE);
                    burstTipImage.setVisibility(View.GONE);
                    addDemoButton.setVisibility(View.VISIBLE);
                    buyCardButton.setVisibility(View.GONE);
                    couponLayout.setVisibility(View.GONE);
                    realAndDemoLayout.setVisibility(View.VISIBLE);
                    creditBottomLayout.setVisibility(View.GONE);
                    EventTracker.track(getActivity(), "demo_my_account_me");
                }
            } else if (id == R.id.tv_earn_guarantee) {
                OptionTradeEvent2 optionTradeEvent2 = new OptionTradeEvent2(29);
                EventBus.getDefault().post(optionTradeEvent2);
            } else if (id != R.id.tv_mobile && id != R.id.iv_mobile) {
                // The email row records the add or verify event depending on whether an email
                // exists, sets emailSource and opens the email screen with the current address.
                if (id == R.id.rl_modify_email) {
                    UserProfile profile = userProfile;
                    if (profile != null) {
                        if (TextUtils.isEmpty(profile.getEmail())) {
                            EventTracker.track(getActivity(), "basic_email_add_click");
                        } else {
                            EventTracker.track(getActivity(), "basic_not_certified_click");
                        }
                        DepositEmailSource.emailSource = "email_basic_info";
                        AddEmailLandscapeAct.startWithEmail(getActivity(), userProfile.getEmail(), DepositEmailSource.emailSource);
                    }
                } else if (id != R.id.rl_modify_fv) {
                    // POI: without a completed about-you step, or with POI status 0, the first POI
                    // screen opens with source extras; otherwise the review screen opens. The
                    // entry source falls back to poi_basic_info when none is set.
                    if (id == R.id.rl_modify_fv_poi) {
                        if (userProfile != null) {
                            FragmentActivity activity = getActivity();
                            UserProfile profile = userProfile;
                            EventTracker.track(activity, profile.buildEventName("poi", "click", profile.getPoiCardStatus()));
                            Intent intent = new Intent(requireActivity(), FVPoiFirstAct.class);
                            int aboutYouStatus = userProfile.getAboutYouStatus();
                            String defaultSource = "poi_basic_info";
                            if (aboutYouStatus == 1) {
                                if (userProfile.getPoiCardStatus() == 0) {
                                    DepositEmailSource.poiSource = !TextUtils.isEmpty(DepositEmailSource.poiEntrySource) ? DepositEmailSource.poiEntrySource : defaultSource;
                                    intent.putExtra("fileStatus", userProfile.getAboutYouStatus());
                                    intent.putExtra("sourceOfEntry", DepositEmailSource.poiSource);
                                    intent.putExtra("source_poi_ay_email", "email_basic_info_poi_ay");
                                    intent.putExtra("source_poi_email",
                                            TextUtils.isEmpty(DepositEmailSource.poiEmailSource) ? "email_basic_info_poi" : DepositEmailSource.poiEmailSource);
                                    intent.putExtra("source_poi_ay", "ay_basic_info_poi");
                                    startActivity(intent);
                                } else {
                                    String reviewSource = !TextUtils.isEmpty(DepositEmailSource.poiEntrySource) ? DepositEmailSource.poiEntrySource : defaultSource;
                                    FvProfileReviewAct.startWithSource(getActivity(), ProfileReviewType.STATUS_1, reviewSource);
                                }
                            } else {
                                DepositEmailSource.poiSource = !TextUtils.isEmpty(DepositEmailSource.poiEntrySource) ? DepositEmailSource.poiEntrySource : defaultSource;
                                intent.putExtra("fileStatus", userProfile.getAboutYouStatus());
                                intent.putExtra("sourceOfEntry", DepositEmailSource.poiSource);
                                intent.putExtra("source_poi_ay_email", "email_basic_info_poi_ay");
                                intent.putExtra("source_poi_email",
                                        TextUtils.isEmpty(DepositEmailSource.poiEmailSource) ? "email_basic_info_poi" : DepositEmailSource.poiEmailSource);
                                intent.putExtra("source_poi_ay", "ay_basic_info_poi");
                                startActivity(intent);
                            }
                        }
                    } else if (id == R.id.rl_modify_fv_por) {
                        if (userProfile != null) {
                            FragmentActivity activity = getActivity();
                            UserProfile profile = userProfile;
                            EventTracker.track(activity, profile.buildEventName("por", "click", profile.getPorCardStatus()));
                            // POR: status 0 opens the first POR screen with entry and email
                            // sources, each falling back to a basic-info default; any other status
                            // opens the review screen.
                            if (userProfile.getPorCardStatus() == 0) {
                                String porSource;
                                if (TextUtils.isEmpty(DepositEmailSource.porEntrySource)) {
                                    porSource = "por_basic_info";
                                } else {
                                    porSource = DepositEmailSource.porEntrySource;
                                }
                                DepositEmailSource.porSource = porSource;
                                Intent intent = new Intent(getActivity(), FVPorFirstAct.class);
                                intent.putExtra("sourceOfEntry", porSource);
                                intent.putExtra("source_por_email",
                                        TextUtils.isEmpty(DepositEmailSource.porEmailSource) ? "email_basic_info_por" : DepositEmailSource.porEmailSource);
                                startActivity(intent);
                            } else {
                                FvProfileReviewAct.startWithSource(getActivity(), ProfileReviewType.STATUS_2, "por_basic_info");
                            }
                        }
                    } else if (id == R.id.rl_modify_fv_base) {
                        // About-you needs a stored user. isComplete tells the screen whether the
                        // step is done, and only the incomplete case sets aboutYouSource.
                        if (userProfile != null) {
                            if (!UserDao.getInstance().hasCurrentUser()) {
                                return;
                            }
                            Intent intent = new Intent(getActivity(), AboutYouAct.class);
                            intent.putExtra("sourceOfEntry", "ay_basic_info");
                            intent.putExtra("emailSource", "email_basic_info_ay");
                            if (userProfile.getAboutYouStatus() == 1) {
                                intent.putExtra("isComplete", true);
                                EventTracker.track(getActivity(), "ay_verified_click");
                            } else {
                                DepositEmailSource.aboutYouSource = "ay_basic_info";
                                intent.putExtra("isComplete", false);
                                EventTracker.track(getActivity(), "ay_not_verified_click");
                            }
                            startActivity(intent);
                        }
                    } else if (id == R.id.rl_online_private_manager) {
                        // Private manager opens the chat with an empty argument.
                        OpenImManager.getInstance().openChat("");
                    } else if (id == R.id.rl_online_customer_service) {
                        if (customerServiceRedText.getVisibility() == View.VISIBLE) {
                            EventTracker.track(getActivity(), "home_echat_red_click");
                        }
                        EventTracker.track(getActivity(), "home_online_service");
                        OpenActivityUtil.openPath(getActivity(), "customerServicePre");
                    } else if (id != R.id.tv_margin_level && id != R.id.iv_tip_for_burst) {
                        // Claim-all for unclaimed rewards; the reply goes to onVipCardResult.
                        if (id == R.id.tv_e_wallet_top_claimed) {
                            VipCardViewModel cardViewModel = this.vipCardViewModel;
                            if (cardViewModel != null) {
                                cardViewModel.receiveAll();
                                EventTracker.track(getActivity(), "home_credit_unclaim_click");
                            }
                        } else if (id != R.id.ll_level_status && id != R.id.iv_level_status) {
                            // SOF opens its first screen, then records a click event chosen by the
                            // profile's SOF status.
                            if (id == R.id.rl_modify_fv_sof) {
                                FVSofFirstAct.start(v.getContext());
                                UserProfile profile = userProfile;
                                if (profile != null) {
                                    int sofStatus = profile.getSofCardStatus();
                                    if (sofStatus == 0) {
                                        EventTracker.track(getContext(), "sof_default_click");
                                    } else if (sofStatus == 1) {
                                        EventTracker.track(getContext(), "sof_verify_click");
                                    } else if (sofStatus == 2) {
                                        EventTracker.track(getContext(), "sof_review_click");
                                    } else if (sofStatus == 3) {
                                        EventTracker.track(getContext(), "sof_reject_click");
                                    } else if (sofStatus == 4) {
                                        EventTracker.track(getContext(), "sof_expired_part_click");
                                    } else if (sofStatus == 5) {
                                        EventTracker.track(getContext(), "sof_verify_part_click");
                                    }
                                }
                            } else if (id == R.id.rl_modify_fv_other && userProfile != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("nationalityId", "" + userProfile.getNationalityId());
                                OtherDetailFragment otherInfoFragment = OtherDetailFragment.newInstance(bundle);
                                tradeActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, otherInfoFragment).commitAllowingStateLoss();
                                EventTracker.track(getContext(), "basic_inf_other_click");
                            }
                        } else {
                            // The level row and icon both open the account level screen and record
                            // distinct events.
                            AccountLevelAct.Companion.start(requireActivity());
                            if (id == R.id.iv_level_status) {
                                EventTracker.track(getActivity(), "basic_inf_lv_image_click");
                            } else {
                                EventTracker.track(getActivity(), "basic_inf_lv_tab_click");
                            }
                        }
                    } else if (burstTipImage.getVisibility() == View.VISIBLE && burstTipText.getVisibility() == View.VISIBLE) {
                        EventTracker.track(getActivity(), "home_real_close_popup");
                        EventTracker.track(getActivity(), "home_real_close_mark_click");
                        DialogToastUtils.showTitleContentCloseDialog(getActivity(), false, getString(R.string.s2_273), "", getString(R.string.s2_23),
                                getString(R.string.s2_92), new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object obj) {
                                        if (tradeActivity != null && tradeActivity.rechargeTabEnabled) {
                                            tradeActivity.cashInSource = "home_order_close_deposit";
                                            OptionTradeEvent2 optionTradeEvent2 = new OptionTradeEvent2(21);
                                            EventBus.getDefault().post(optionTradeEvent2);
                                        } else {
                                            CashInNewAct.start(getActivity(), "home_order_close_deposit");
                                        }
                                        EventTracker.track(getActivity(), "home_real_close_popup_deposit");
                                    }

                                    @Override
                                    public void onCancel() {
                                        EventTracker.track(getActivity(), "home_real_close_popup_cancel");
                                    }
                                }).show();
                    }
                }
            } else {
                UserProfile profile = userProfile;
                if (profile != null && profile.getMobileBind() == 0) {
                    BindMobileAct.launch(getContext());
                    EventTracker.track(getActivity(), "home_phone_link_click");
                }
            }
        }
    }

    /**
     * Inflates with the container's context, so container must not be null. tradeActivity and the
     * image picker are set before bindViews, which reads the host, and observeViewModels runs
     * after it because observers use the bound views. The helpers come last and the fragment
     * registers for EventBus once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_option_my, container, false);
        tradeActivity = (OptionTradeMainAct) getActivity();
        imagePicker = new ImageOnlyLifeObs(tradeActivity.getActivityResultRegistry());
        getLifecycle().addObserver(imagePicker);
        tradeActivity.topTitleLayout.setVisibility(View.GONE);
        bindViews(view);
        observeViewModels();
        Logger.info(logTag, "创建视图!!!");
        aboutVersionHelper = new AboutVersionHelper(this, view);
        languageSettingHelper = new LanguageSettingHelper(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Stops the countdown, removes the hold listener and unregisters from EventBus; LiveData
     * observers end with the view lifecycle.
     */
    @Override
    public void onDestroy() {
        CountDownHelper timer = countdownTimer;
        if (timer != null) {
            timer.cancel();
            countdownTimer = null;
        }
        HoldManager.getInstance().removeCallback(holdCalcListener);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus handler that reloads account info for the selected type when the host posts a
     * resume event.
     */
    public void onEvent(OptionTradeResumeEvent event) {
        MeViewModel viewModel = this.meViewModel;
        if (viewModel != null) {
            viewModel.fetchAccountInfo(accountTypeValue, 0);
        }
    }

    /**
     * Reapplies the language, refreshes chat unread counts and reloads balance and profile for the
     * selected account. The push-permission row shows only while notifications are disabled. The
     * host's title bars are hidden and user info and level are redrawn from stored data.
     */
    @Override
    public void onResume() {
        super.onResume();
        LanguageUtils.applyLanguage(tradeActivity.getBaseContext());
        LanguageConfig.updateLocale(tradeActivity);
        EChatOnlineHelper.getInstance().refreshUnreadCount();
        MeViewModel viewModel = this.meViewModel;
        if (viewModel != null) {
            viewModel.refreshAccountInfo(accountTypeValue);
            this.meViewModel.fetchBalance(accountTypeValue);
            // The page is reset to 1 here without reloading the record list.
            pageIndexValue = 1;
            this.meViewModel.fetchBasicInfo();
        }
        moneyTotalText.setText(getString(R.string.s2_165));
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            appPushSwitchLayout.setVisibility(View.GONE);
        } else {
            if (messageSettingLayout.isSelected()) {
                EventTracker.track(getActivity(), "push_phone_set_show");
            }
            appPushSwitchLayout.setVisibility(View.VISIBLE);
        }
        tradeActivity.topTitleLayout.setVisibility(View.GONE);
        tradeActivity.topRightLayout.setVisibility(View.GONE);
        refreshUserInfo();
        refreshLevelStatus();
    }

    /**
     * Pull-up advances the page before the request. Example: page 2 of the cash-out list with
     * filter "1" sends page 3 with filter "1".
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<PinnedHeaderListView> refreshView) {
        int nextPage = pageIndexValue + 1;
        pageIndexValue = nextPage;
        int currentTab = this.currentTabValue;
        if (currentTab == rechargeTabTypeValue) {
            meViewModel.fetchRechargeRecords(nextPage, filterTypeValue);
        } else if (currentTab == otherTabTypeValue) {
            vipCardViewModel.requestRecords(nextPage);
        } else {
            meViewModel.fetchCashOutList(nextPage, filterTypeValue);
        }
    }

    /**
     * Redraws both chat badges and the host's total badge from the static counts, each capped at
     * "99+". Example: 60 manager and 50 service unread show "60", "50" and a total of "99+".
     */
    public void onEvent(CountEvent event) {
        if (OptionTradeMainEChatAct.privateManagerUnread > 0) {
            privateManagerRedText.setVisibility(View.VISIBLE);
            privateManagerRedText.setText(OptionTradeMainEChatAct.privateManagerUnread > 99 ? "99+" : "" + OptionTradeMainEChatAct.privateManagerUnread);
        } else {
            privateManagerRedText.setText("");
            privateManagerRedText.setVisibility(View.GONE);
        }
        if (OptionTradeMainEChatAct.customerServiceUnread > 0) {
            EventTracker.track(getActivity(), "home_echat_red_show");
            customerServiceRedText.setVisibility(View.VISIBLE);
            customerServiceRedText.setText(OptionTradeMainEChatAct.customerServiceUnread > 99 ? "99+" : "" + OptionTradeMainEChatAct.customerServiceUnread);
        } else {
            customerServiceRedText.setText("");
            customerServiceRedText.setVisibility(View.GONE);
        }
        if (OptionTradeMainEChatAct.customerServiceUnread + OptionTradeMainEChatAct.privateManagerUnread > 0) {
            tradeActivity.meUnreadText.setVisibility(View.VISIBLE);
            int totalUnread = OptionTradeMainEChatAct.customerServiceUnread + OptionTradeMainEChatAct.privateManagerUnread;
            tradeActivity.meUnreadText.setText(totalUnread <= 99 ? "" + totalUnread : "99+");
            EventTracker.track(getActivity(), "home_red_number_show");
        } else {
            tradeActivity.meUnreadText.setVisibility(View.GONE);
        }
    }

    /**
     * Resets each static label for the new language, rebuilds the labels that depend on settings
     * or profile state, refreshes version info and reloads the profile and trade config.
     */
    public void onEvent(LanguageChangeEvent event) {
        myHomeTab.setText(getResources().getText(R.string.s8_258));
        moneyDetailText.setText(getResources().getText(R.string.s2_65));
        rechargeRecordTab.setText(getResources().getText(R.string.s2_71));
        withdrawRecordTab.setText(getResources().getText(R.string.s2_72));
        otherRecordTab.setText(getResources().getText(R.string.s3_54));
        levelStatusLabel.setText(getResources().getString(R.string.s8_204));
        baseInfoTab.setText(getResources().getText(R.string.s3_6));
        messageSettingText.setText(getResources().getText(R.string.s10_114));
        messageManageTab.setText(getResources().getText(R.string.s8_167));
        languageSettingTab.setText(getResources().getText(R.string.s8_193));
        appAboutDescText.setText(getResources().getText(R.string.s8_188));
        appAboutTextView.setText(getResources().getText(R.string.s8_1));
        inviteFriendsText.setText(getResources().getText(R.string.s6_507));
        aboutUsText.setText(getResources().getText(R.string.s8_369));
        customerServiceText.setText(getResources().getText(R.string.s2_4));
        myAccountTitleText.setText(getResources().getText(R.string.s2_182));
        realTab.setText(getResources().getText(R.string.s2_183));
        eWalletTab.setText(getResources().getText(R.string.s10_46));
        // On the e-wallet tab the active credit sub-list is reloaded.
        if (eWalletTab.isSelected() && this.meViewModel != null) {
            if (creditCommonTabText.isSelected()) {
                this.meViewModel.fetchUnusedRecords(1);
            } else if (creditSpecialTabText.isSelected()) {
                this.meViewModel.fetchUnusedRecords(2);
            }
        }
        demoTab.setText(getResources().getText(R.string.s2_184));
        moneyTotalText.setText(getString(R.string.s2_165));
        moneyBalanceText.setText(getResources().getText(R.string.s2_43));
        freeMarginText.setText(getResources().getText(R.string.s2_151));
        occupyMarginText.setText(getResources().getText(R.string.s2_164));
        marginProportionText.setText(getResources().getText(R.string.s2_152));
        quickFundText.setText(getResources().getText(R.string.s8_251));
        if (LoginActivity.plShowType == 1) {
            floatLossProfitText.setText(getResources().getText(R.string.s2_150));
        } else {
            floatLossProfitText.setText(getResources().getString(R.string.s8_368));
        }
        burstTipText.setText(getResources().getText(R.string.s2_273));
        withdrawButton.setText(getResources().getText(R.string.s2_67));
        depositButton.setText(getResources().getText(R.string.s2_23));
        buyCardButton.setText(getResources().getText(R.string.s2_372));
        addDemoButton.setText(getResources().getText(R.string.s2_237));
        couponBalanceText.setText(getResources().getText(R.string.s8_380));
        couponCommonBalanceText.setText(getResources().getText(R.string.s8_381));
        couponSpecialBalanceText.setText(getResources().getText(R.string.s8_382));
        creditCommonTabText.setText(getResources().getText(R.string.s8_383));
        creditSpecialTabText.setText(getResources().getText(R.string.s8_384));
        emptyCreditText.setText(getResources().getText(R.string.s2_269));
        nickLabel.setText(getResources().getText(R.string.s2_68));
        mobileLabel.setText(getResources().getText(R.string.s1_3));
        // The mobile prompt is rewritten only for an unbound mobile; a bound number is left as it
        // is.
        UserProfile profile = userProfile;
        if (profile != null && profile.getMobileBind() == 0) {
            mobileText.setText(getResources().getText(R.string.s8_5));
        }
        modifyEmailTitle.setText(getResources().getText(R.string.s8_3));
        modifyFvTitle.setText(getResources().getText(R.string.s8_244));
        modifyFvBaseTitle.setText(getResources().getText(R.string.s8_6));
        modifyFvPoiTitle.setText(getResources().getText(R.string.s8_7));
        UserProfile passwordProfile = userProfile;
        if (passwordProfile != null && passwordProfile.getPwdSetting() == 0) {
            modifyPasswordLabel.setText(getResources().getText(R.string.s8_200));
        } else {
            modifyPasswordLabel.setText(getResources().getText(R.string.s2_69));
        }
        privateManagerText.setText(getResources().getText(R.string.s8_259));
        closeAccountLabel.setText(getResources().getText(R.string.s8_124));
        logoutText.setText(getResources().getText(R.string.s2_70));
        modifyFvPorTitle.setText(getResources().getString(R.string.s8_8));
        modifyFvPorTitle.setText(getResources().getString(R.string.s8_8));
        depositText.setText(getResources().getText(R.string.s2_23));
        languageDescText.setText(getResources().getText(R.string.s12_39));
        appPushSwitchText.setText(getResources().getText(R.string.s8_168));
        appPushSwitchButton.setText(getResources().getText(R.string.s8_170));
        pushDescText.setText(getResources().getText(R.string.s8_169));
        modifyFvOtherTitle.setText(getResources().getText(R.string.s8_378));
        tradeSettingTab.setText(getResources().getText(R.string.s8_351));
        leverageCreateOrderTop.setText(getResources().getText(R.string.s8_359));
        leverageCreateOrderDesc.setText(getResources().getText(R.string.s8_360));
        resetLeverageCreateOrderText.setText(getResources().getText(R.string.s8_174));
        stopProfitLossTop.setText(getResources().getText(R.string.s8_362));
        stopProfitLossDesc.setText(getResources().getText(R.string.s8_363));
        resetStopProfitLossText.setText(getResources().getText(R.string.s8_174));
        tradePlTop.setText(getResources().getText(R.string.s8_352));
        tradePlDesc.setText(getResources().getText(R.string.s8_353));
        resetTradePlText.setText(getResources().getText(R.string.s8_174));
        if (LoginActivity.createType == 1) {
            currentLeverageCreateOrderText.setText(Html.fromHtml(getString(R.string.s8_361, "<span style=\"color:#F5A623\">" + getString(R.string.s2_347) + "</span>")));
        } else if (LoginActivity.createType == 2) {
            currentLeverageCreateOrderText.setText(Html.fromHtml(getString(R.string.s8_361, "<span style=\"color:#F5A623\">" + getString(R.string.s2_494) + "</span>")));
        } else if (LoginActivity.createType == 3) {
            currentLeverageCreateOrderText.setText(Html.fromHtml(getString(R.string.s8_361, "<span style=\"color:#F5A623\">" + getString(R.string.s8_365) + "</span>")));
        } else {
            currentLeverageCreateOrderText.setText(Html.fromHtml(getString(R.string.s8_361, "<span style=\"color:#F5A623\">" + getString(R.string.s2_347) + "</span>")));
        }
        if (LoginActivity.stopPlType == 1) {
            currentStopProfitLossText.setText(Html.fromHtml(getString(R.string.s8_364, "<span style=\"color:#F5A623\">" + getString(R.string.s2_56) + "</span>")));
        } else if (LoginActivity.stopPlType == 2) {
            currentStopProfitLossText.setText(Html.fromHtml(getString(R.string.s8_364, "<span style=\"color:#F5A623\">" + getString(R.string.s8_358) + "</span>")));
        } else {
            currentStopProfitLossText.setText(Html.fromHtml(getString(R.string.s8_364, "<span style=\"color:#F5A623\">" + getString(R.string.s2_56) + "</span>")));
        }
        // Without a loaded trade config the P/L label shows the second option.
        if (tradeSettings != null && 1 == tradeSettings.getPlShowType()) {
            currentTradePlText.setText(Html.fromHtml(getString(R.string.s8_354, "<span style=\"color:#F5A623\">" + getString(R.string.s8_357) + "</span>")));
        } else {
            currentTradePlText.setText(Html.fromHtml(getString(R.string.s8_354, "<span style=\"color:#F5A623\">" + getString(R.string.s8_355) + "</span>")));
        }
        AboutVersionHelper versionHelper = aboutVersionHelper;
        if (versionHelper != null) {
            versionHelper.showVersionInfo();
            aboutVersionHelper.refreshVersion();
        }
        refreshUserInfo();
        MeViewModel viewModel = this.meViewModel;
        if (viewModel != null) {
            viewModel.fetchBasicInfo();
            this.meViewModel.fetchTradeConfig();
        }
    }

    /**
     * Opens a credit row's link through OpenActivityUtil with an empty third argument.
     */
    private void openUrl(String url) {
        OpenActivityUtil.openUrl(tradeActivity, url, "");
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Uploads an avatar file off the main thread. doInBackground returns null for a missing file
     * or any exception. onPostExecute posts AvatarUpdateEvent and reloads the avatar on success,
     * shows the server error or the s1_25 text on failure, and shows s1_25 for null while the
     * context is alive.
     */
    class UploadAvatarTask extends AsyncTask<String, Void, CommonResponse<String>> {
        @Override
        protected CommonResponse<String> doInBackground(String... params) {
            try {
                File file = new File(params[0]);
                if (!file.exists()) {
                    return null;
                }
                return new UserAccountHelper(getActivity()).uploadAvatar(file);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(CommonResponse<String> response) {
            super.onPostExecute(response);
            if (response != null) {
                if (response.isSuccess()) {
                    EventBus.getDefault().post(new AvatarUpdateEvent());
                    loadAvatar();
                } else if (isAdded()) {
                    showToast(NumberUtils2.valueOrDefault(response.getErrorInfo(),
                            getResources().getString(R.string.s1_25)));
                }
            } else if (ActivityUtils.isAlive(getContext())) {
                showToastRes(R.string.s1_25);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Countdown listener holding the tip's amount, type and view. Ticks do nothing; the end hides
     * the claim block and reloads account info so the next tip comes from the server.
     */
    class RewardCountdownCallback implements ViewCountDownManager.CountDownListener {
        private final String rewardAmount;
        private final int rewardType;
        private final TextView convertView;

        RewardCountdownCallback(String rewardAmount, int rewardType, TextView convertView) {
            this.rewardAmount = rewardAmount;
            this.rewardType = rewardType;
            this.convertView = convertView;
        }

        @Override
        public void onFinish(View view) {
            eWalletUnclaimedLayout.setVisibility(View.GONE);
            meViewModel.fetchAccountInfo(accountTypeValue, 0);
        }

        @Override
        public void onTick(View view, long millisUntilFinished) {

        }
    }
}
