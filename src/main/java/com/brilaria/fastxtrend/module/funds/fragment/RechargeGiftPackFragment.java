/*
 * Runs a gift-pack deposit screen: a horizontal list of gift packs, an amount field fed by an
 * in-page keypad, a list or grid of payment channels, and deposit buttons. onCreateView calls
 * initArguments, observeViewModel, bindViews and bindListeners in that order, because each step
 * uses the presenter, activity or views made by the one before. Each resume reloads gift tabs, and
 * the tab observer checks one gift; onItemSelected then requests amounts, which
 * onPaymentInfoLoaded turns into channels, amount chips and a recommendation. Deposit requests
 * sent through the view model are answered in onDepositResult. Typed amounts are kept per gift in
 * preferences.
 */
package com.brilaria.fastxtrend.module.funds.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.AppTextView;
import com.common.lib.language.LanguageUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.bluntshut.adapter.GridSpacingDecoration;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackPresenter;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV3;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.adapter.GiftPackOption4Adapter;
import com.brilaria.fastxtrend.module.funds.adapter.AmountChooseAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.QaListAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeAmountAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.ContentRatio;
import com.brilaria.fastxtrend.module.funds.entity.RechargeBonus;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.entity.RechargePackage3;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.funds.entity.RechargeTier;
import com.brilaria.fastxtrend.module.funds.entity.RecommendAmount;
import com.brilaria.fastxtrend.module.funds.event.EmptyEventN;
import com.brilaria.fastxtrend.module.funds.event.PackageSourceEvent;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.funds.util.DepositRecommendDialog;
import com.brilaria.fastxtrend.module.funds.util.HighRewardGuideDialog;
import com.brilaria.fastxtrend.module.funds.util.HighRewardGuideDialog2;
import com.brilaria.fastxtrend.module.funds.util.OneMoneyGiftDialog;
import com.brilaria.fastxtrend.module.funds.util.PayMethodDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeGiftDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeGuideDialog2;
import com.brilaria.fastxtrend.module.funds.util.RechargeMethodDialog2;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.module.funds.vm.RechargeViewModel;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.ExchangeInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.fragment.WebViewFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.RechargeRemindHelper;
import com.brilaria.fastxtrend.module.optiontrade.utils.SuspiciousLoginHelper;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPointReporter;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.fastxtrend.view.rv.ItemClickListener;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;



import s2.HeadTextModel;

import app.funds.CardVerifyInfo;


import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;
import tracking.DepositEmailSource;

public class RechargeGiftPackFragment extends DepositCardFragment implements
        GiftPackOption4Adapter.OnItemSelectListener,
        View.OnClickListener, ItemClickListener<BaseViewHolder>,
        CustomGiftPackLinearLayout.VisibilityListener {

    /**
     * Built in initArguments around this fragment. It supplies the amount text watcher, the keypad
     * click listener, agreement confirmation before a deposit, amount validation and channel
     * reselection, so it must exist before bindViews and bindListeners hand its listeners to the
     * views.
     */
    DepositAmountHelper2 presenter;
    TextView recommendAmountDescribe;
    RechargeViewModel viewModel;
    TextView depositRecommendText;
    ArrayList<Map<String, String>> keyItems;
    TextView agreementText;
    AmountChooseAdapter moneyChooseAdapter;
    TextView agreementLink;
    RechargeAmountAdapter paymentChannelAdapter;
    TextView moreMethodText;
    /**
     * First currency of the last loaded recharge config. Its channel list, max amount, symbol and
     * currency code feed channel matching, the tip click, request parameters and the amount texts.
     * It stays null until the first successful amounts response, and applyGiftReward returns early
     * while it is null.
     */
    RechargeConfig currentPaymentInfo;
    TextView rechargeGiveRewardText;
    /**
     * Channel used for deposit requests and error routing. It is set from the adapter selection
     * after each amounts load, list or grid click, tip click or more-methods choice, and
     * selectPaymentChannel saves its pay type per user.
     */
    RechargePayMethod selectedPaymentChannel;
    TextView recommendAmount;
    private TextCountDownTimer countDownTimer;
    TextView symbolText;
    /**
     * Package id sent with the deposit. Gift selection and the recommend dialog set it. A
     * successful deposit clears it, and so does choosing to deposit without a package in that
     * dialog.
     */
    String selectedPackageId;
    TextView tipText;
    String lastPackageId;
    TextView giveAmountText;
    /**
     * Order built either by the pending-order dialog or by applyGiftReward. The 10052, 72000 and
     * 72022 routes in onDepositResult prefer its amount, package and buy source over the screen
     * values. It is cleared at the end of onDepositResult, except on the paths that return early.
     */
    private RechargeOrder pendingOrder;
    TextView leftTitle;
    /**
     * Buy source sent with the deposit. Each gift selection takes it from the gift's recharge
     * source, and the recommend dialog overrides it for TYPE_ONE packages.
     */
    String buySource;
    TextView rechargeGiveRewardBannerText;
    TextView highRewardBannerText;
    public View agreementView;
    public AppTextView depositButton;
    AppTextView depositAnotherButton;
    AppTextView depositBottomButton;
    View dividerLine;
    DeleteIconEditText amountEdit;
    AmountKeyboardViewV3 amountKeyboard;
    GridView keyboardGridView;
    NestedScrollView giftScrollView;
    private BaseActivity activity;
    RecyclerView moneyChooseRecycler;
    ListView paymentListView;
    GridView paymentGridView;
    ImageView keyboardCloseIcon;
    ImageView keyboardArrowIcon;
    ImageView helpIcon;
    ImageView closeRewardIcon;
    ImageView helpUpIcon;
    RCRelativeLayout rewardBanner;
    RelativeLayout rewardTextLayout;
    View qaLayout;
    View qaDivider;
    RecyclerView qaRecycler;
    TextView moreQaText;
    private RechargeRemindHelper tradeHelper;
    private SuspiciousLoginHelper channelHelper;
    private QaListAdapter qaAdapter;
    NestedScrollView giftScrollViewHolder;
    RecyclerView giftPackRecycler;
    public ImageView giftCenterIcon;
    List<RechargeTier> amountRanges;
    View highRewardTipLayout;
    private ViewGroup.LayoutParams amountLayoutParams;
    /**
     * Latest successful gift-tab data. The adapter holds the same Gift objects, because its list
     * is filled with addAll from this list, so check flags set through either one are seen by
     * both; the PackageSourceEvent handler relies on this.
     */
    RechargeGuide giftPackInfo;
    TextView highRewardTipText;
    /**
     * Gift last reported by onItemSelected. It picks the banner texts, the tracking event names
     * and the percentage used by getGiftRatePercent; while it is null, deposits are tracked as
     * normal.
     */
    RechargeGuide.Gift selectedGiftPack;
    ImageView highRewardTipIcon;
    String noviceTaskFlag;
    /**
     * Amount tip shown by the helper: 0 none, 1 another method takes the amount, 2 over the limit.
     */
    int amountTipType;
    /**
     * Asks the next deposit request to go on in dollars ("dollarContinue" = "1").
     */
    public boolean dollarContinue;
    /**
     * Amount of the last dollar-continue or gift-reward request. applyGiftReward uses it as the
     * order amount when the reward amount is below the channel minimum, with an empty string when
     * it is null.
     */
    String lastAmount;
    /**
     * Gift id handed in by the arguments, sent with each deposit request.
     */
    String rechargeGiftId;
    /**
     * Reset to false each time a deposit answer reaches onDepositResult.
     */
    boolean isRequesting;
    private View oneMoneyBanner;
    private MarqueeForeverTextView oneMoneyBannerText;
    private TextView oneMoneyCountDown;
    /**
     * Fetched from CountDownHelper.getInstance the first time a one-money countdown starts. Later
     * starts cancel it before reusing it, and onDestroy cancels it.
     */
    private CountDownHelper countDownHelper;
    /**
     * UI variant from the arguments. "8" selects the channel grid, the single bottom deposit
     * button, the visible agreement view and "ui9" tracking names; any other value gives the
     * channel list, two top buttons and "ui5" names.
     */
    private String rechargeUiVariant;
    String defaultPackageId;
    ImageView arrowIcon;
    public String extraInfo;
    /**
     * Holds the keypad. It reports its own visibility changes to onVisibilityChanged, which
     * recolours the amount underline and moves buttons. Most taps elsewhere hide it first.
     */
    CustomGiftPackLinearLayout keyboardContainer;
    View recommendLayout;

    public static final String SOURCE_KEY = "source";

    /**
     * When true, requests add a "payChannel" parameter equal to the method id. Dialog cancel paths
     * and account-status handling set it back to true before asking the presenter to reselect a
     * channel.
     */
    public boolean autoSelectChannel = true;

    /**
     * Minimum gap in milliseconds between accepted gift clicks in onItemClick.
     */
    public static final int CLICK_INTERVAL_MS = 500;

    /**
     * Maps a gift id to the last amount typed for that gift, with "0" as the key for gifts without
     * a package id. It is loaded from per-user preferences in initArguments and written back as
     * JSON in onDestroy.
     */
    Map<String, String> inputAmountCache = new HashMap<>();

    /**
     * Set false after the unpaid guide is requested once, and set false from the start for the
     * register AY source, so that source never requests it.
     */
    boolean firstLoad = true;

    /**
     * Lets the next onResume skip its gift-tab reload exactly once; the flag clears itself when
     * used.
     */
    public boolean skipNextResume = false;

    /**
     * Gates restoring a cached amount in onPaymentInfoLoaded and saving amounts in onDestroy. It
     * turns false for the rest of the fragment's life once a currency arrives with an empty
     * default amount.
     */
    private boolean rememberAmount = true;

    private long lastClickTime = 0;

    /**
     * Key into inputAmountCache. It is "0" when the chosen gift has no package id.
     */
    public String selectedGiftId = "0";

    public GiftPackOption4Adapter giftPackAdapter;

    /**
     * showHighRewardBubble refuses this position. With its starting value of 0, a bubble for the
     * first gift is refused.
     */
    public int lastHighRewardPosition = 0;

    public static RechargeGiftPackFragment newInstance(Bundle bundle) {
        RechargeGiftPackFragment fragment = new RechargeGiftPackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Disable editor cursor
     */
    private void disableEditorCursor(EditText editText) {
        // Reaches the framework's private editor fields by reflection to turn off the insertion
        // and selection handles. It runs on every touch-down because the editor object may be
        // replaced. Any lookup failure, for example a renamed field, is caught and printed, so
        // touches still go through.
        try {
            Field f1 = TextView.class.getDeclaredField("mEditor");
            f1.setAccessible(true);
            Object editor = f1.get(editText);
            // 获取 Editor 类
            Class<?> editorClass = Class.forName("android.widget.Editor");
            // 设置 mInsertionControllerEnabled 为 false
            Field f2 = editorClass.getDeclaredField("mInsertionControllerEnabled");
            f2.setAccessible(true);
            f2.set(editor, false);
            // 设置 mSelectionControllerEnabled 为 false
            Field f3 = editorClass.getDeclaredField("mSelectionControllerEnabled");
            f3.setAccessible(true);
            f3.set(editor, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start one-money reward countdown
     */
    private void startOneMoneyCountDown(TextView textView, ContentRatio oneMoneyRatio) {
        // Does nothing unless countDownHelper was set up first, which the gift-tab observer does
        // just before calling this. The end time is the helper's current time plus the ratio's
        // times value. On finish the banner is hidden and the helper cancelled; each tick divides
        // the remaining milliseconds by 1000 before splitDuration, so 3725000 becomes 3725
        // seconds.
        if (countDownHelper != null) {
            countDownHelper.start(textView, CountDownHelper.currentTime() + oneMoneyRatio.getTimes(), 1000, new ViewCountDownManager.CountDownListener() {
                @Override
                public void onFinish(View view) {
                    textView.setText(activity.getString(R.string.s6_182, "00:00:00"));
                    oneMoneyBanner.setVisibility(View.GONE);
                    countDownHelper.cancel();
                }

                @Override
                public void onTick(View view, long millisUntilFinished) {
                    String[] time = TimeUtils.splitDuration(millisUntilFinished / 1000);
                    String timeString = time[0] + ":" + time[1] + ":" + time[2];
                    textView.setText(activity.getString(R.string.s6_182, timeString));
                }
            });
        }
    }

    /**
     * Shake animation
     */
    private void shakeView(View view) {
        // Makes the view visible first, because the gift icon may be hidden. The rotation then
        // swings 20 degrees each way over 700 ms and restarts indefinitely.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, -20f, 0f, 20f, 0f);
        animator.setDuration(700);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.start();
    }

    /**
     * Must run before the other setup steps, because it sets activity and presenter. It needs
     * non-null arguments. sourceTab is cleared for CashInNewActV3, then replaced by a non-empty
     * "source" argument. source keeps that value so that later code can restore sourceTab after
     * the recommend dialog or a gift reward changes it.
     */
    private void initArguments() {
        activity = (BaseActivity) getActivity();
        presenter = new DepositAmountHelper2(this);
        Bundle bundle = getArguments();

        if (activity instanceof CashInNewActV3) {
            sourceTab = "";
        }
        if (!StringUtils.isEmpty(bundle.getString(SOURCE_KEY))) {
            sourceTab = bundle.getString(SOURCE_KEY);
        }
        noviceTaskFlag = bundle.getString("isNoviceTask");
        rechargeGiftId = bundle.getString("rechargeGiftId");
        defaultPackageId = bundle.getString("defaultPackageId");
        rechargeUiVariant = bundle.getString("trade211RechargeUiAbc", "");
        source = sourceTab;
        if (CashInNewAct.SOURCE_REGISTER_AY.equals(source)) {
            firstLoad = false;
        }
        if (rememberAmount) {
            // Cache Input Amount
            String amountJson = SpUtils.getString(activity, "key_user_cash_in_input_amount" + UserDao.getCurrentUserId());
            if (StringUtils.isNotEmpty(amountJson)) {
                // The JSON here is the one onDestroy writes from inputAmountCache, so its keys are
                // gift ids and its values are amount strings. Entries are merged into the map, not
                // replacing it.
                Map<String, String> amount = new Gson().fromJson(amountJson, new TypeToken<Map<String, String>>() {
                }.getType());
                if (amount != null && !amount.isEmpty()) {
                    inputAmountCache.putAll(amount);
                }
            }
        }
        tradeHelper = new RechargeRemindHelper(activity);
        channelHelper = new SuspiciousLoginHelper(activity);
    }

    private void observeViewModel() {
        // The ViewModel is scoped to this fragment, but each observer is tied to the view
        // lifecycle, so a recreated view registers fresh observers and none survive a destroyed
        // view.
        viewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        viewModel.getRechargeAmounts().observe(getViewLifecycleOwner(), this::onPaymentInfoLoaded);
        viewModel.getPayH5().observe(getViewLifecycleOwner(), this::onDepositResult);
        viewModel.getGiftInfo().observe(getViewLifecycleOwner(), this::checkPendingOrder);
        viewModel.getUnpaidGuide().observe(getViewLifecycleOwner(), this::showRewardDialog);
        viewModel.getProfileTip().observe(getViewLifecycleOwner(), this::handleAccountStatus);
        // 查询赠金
        viewModel.getGiftTab().observe(getViewLifecycleOwner(), new Observer<HttpResponse<RechargeGuide>>() {
            @Override
            public void onChanged(HttpResponse<RechargeGuide> response) {
                if (response.isSuccess()) {
                    RechargeGiftPackFragment.this.giftPackInfo = response.getData();
                    // An empty gift list means this screen has nothing to show. Inside
                    // OptionTradeMainAct the gift entry is hidden and the child pane gets a plain
                    // CashInFragment with "noLoadUnpaid" set to "1". Other hosts start the V2
                    // cash-in activity, passing the UI variant when gift data exists.
                    // giftPackState -1 records this for the activity.
                    if (giftPackInfo == null || ListUtils.isEmpty(giftPackInfo.getGiftList())) {
                        CashInNewAct.giftPackState = -1;
                        if (activity instanceof OptionTradeMainAct) {
                            ((OptionTradeMainAct) activity).giftPackEntry.setVisibility(View.GONE);
                            Bundle bundle = new Bundle();
                            bundle.putString("noLoadUnpaid", "1");
                            CashInFragment cashInFragment = CashInFragment.newInstance(bundle);
                            activity.getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, cashInFragment).commitAllowingStateLoss();
                        } else {
                            CashInNewActV2.lastOrderNum = DepositCardFragment.selectedCardKey;
                            if (giftPackInfo != null) {
                                CashInNewActV2.startCashInWithAbc(activity, sourceTab, false, "1", giftPackInfo.getTrade211RechargeUiAbc());
                            } else {
                                CashInNewActV2.startCashInWithAbc(activity, sourceTab, false, "1", "");
                            }
                        }
                        return;
                    }
                    CashInNewAct.giftPackSource = giftPackInfo.getRechargeNotGiftUiStyle();
                    CashInNewAct.giftPackState = giftPackInfo.getIsRechargeGift();
                    // 选中默认第一条
                    giftPackAdapter.getData().clear();
                    giftPackAdapter.getData().addAll(giftPackInfo.getGiftList());
                    giftPackAdapter.getData().get(0).setCheck(true);
                    bankCardInfo = null;
                    RechargeGiftTip rechargeGiftTip = null;
                    if (!StringUtils.isEmpty(defaultPackageId)) {
                        for (int i = 0; i < giftPackInfo.getGiftList().size(); i++) {
                            RechargeGuide.Gift t = giftPackInfo.getGiftList().get(i);
                            if (defaultPackageId.equals(t.getPackageId())) {
                                if (i != 0) {
                                    giftPackAdapter.getData().get(0).setCheck(false);
                                }
                                t.setCheck(true);
                            }
                        }
                    } else {
                        for (int i = 0; i < giftPackInfo.getGiftList().size(); i++) {
                            RechargeGuide.Gift t = giftPackInfo.getGiftList().get(i);
                            if (t.getType() == 2) {
                                bankCardInfo = t;
                                rechargeGiftTip = t.getRechargeGiftTipModel();
                            }
                        }
                    }
                    giftPackAdapter.notifyDataSetChangedSafely(giftPackRecycler);
                    if (rechargeGiftTip != null) {
                        EventTracker.track(activity, "deposit_gift_gift_show_first");
                        try {
                            RechargeGiftTip temp = rechargeGiftTip;
                            new Handler().postDelayed(new Runnable() {
                                @SuppressLint("StringFormatInvalid")
                                @Override
                                public void run() {
                                    showHighRewardBubble(-1, getString(R.string.s3_122,
                                            NumberUtils.stripTrailingZeros(NumberUtils.formatAmount(temp.getLaunchAmount())),
                                            NumberUtils.stripTrailingZeros(NumberUtils.formatAmount(temp.getGiveAmount())))
                                    );
                                }
                            }, 1000);
                        } catch (Exception e) {

                        }
                    } else {
                        highRewardTipLayout.setVisibility(View.GONE);
                        highRewardBannerText.setVisibility(View.GONE);
                    }

                    // Shows the high-reward guide at most once per fragment instance, and only
                    // when a type-2 gift supplied a tip. Confirm shakes the gift icon of the
                    // adapter's gift-option item, if that item is laid out, and applies the
                    // reward. Cancel plays the flying gift animation instead.
                    if (firstGiftAutoShow && rechargeGiftTip != null) {
                        firstGiftAutoShow = false;
                        new HighRewardGuideDialog2(activity, rechargeGiftTip, new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                int rewardIndex = giftPackAdapter.findGiftOptionPosition();
                                if (rewardIndex != -1) {
                                    View itemView = giftPackRecycler.getLayoutManager().findViewByPosition(rewardIndex);
                                    if (itemView != null) {
                                        View rewardIcon = itemView.findViewById(R.id.iv_gift);
                                        shakeView(rewardIcon);
                                    }
                                }
                                if (obj instanceof RechargeGiftTip) {
                                    applyGiftReward((RechargeGiftTip) obj);
                                }
                            }

                            @Override
                            public void onCancel() {
                                // 飞赠金
                                playGiftFlyAnimation();
                            }
                        }).show();
                    }

                    ContentRatio oneMoneyRatioGift = giftPackInfo.getDollarGuideModel();
                    if (oneMoneyRatioGift != null) {
                        // A countdown shows only for a positive times value. An existing helper is
                        // cancelled before restarting, so a reload never leaves two countdowns
                        // writing to the same text.
                        if (oneMoneyRatioGift.getTimes() > 0) {
                            oneMoneyCountDown.setVisibility(View.VISIBLE);
                            // 倒计时
                            if (countDownHelper == null) {
                                countDownHelper = CountDownHelper.getInstance();
                            } else {
                                countDownHelper.cancel();
                            }
                            startOneMoneyCountDown(oneMoneyCountDown, oneMoneyRatioGift);
                        } else {
                            oneMoneyCountDown.setVisibility(View.GONE);
                        }

                        // When the content is unchanged, the marquee is switched off and the text
                        // left alone, so a reload does not restart the scroll or fire the show
                        // event again. New content clears the text before setting it so the
                        // marquee starts over, and the show event is tracked once.
                        if (oneMoneyRatioGift.getContent().equals(oneMoneyBannerText.getText().toString())) {
                            oneMoneyBannerText.setMarquee(false);
                        } else {
                            oneMoneyBannerText.setMarquee(true);
                            oneMoneyBannerText.setText("");
                            oneMoneyBannerText.setText(oneMoneyRatioGift.getContent());

                            if ("8".equals(rechargeUiVariant)) {
                                EventTracker.track(activity, "deposit_ui9_bn_show");
                            } else {
                                EventTracker.track(activity, "deposit_ui5_bn_show");
                            }
                        }
                        oneMoneyBanner.setVisibility(View.VISIBLE);
                    } else {
                        oneMoneyBanner.setVisibility(View.GONE);
                    }
                } else {
                    showToast(StringUtils.nullToEmpty(response.getErrorInfo()));
                }
            }
        });
        viewModel.getBroadcast().observe(getViewLifecycleOwner(), new Observer<HttpResponse<List<HeadTextModel>>>() {
            @Override
            public void onChanged(HttpResponse<List<HeadTextModel>> response) {
                if (response.isSuccess()) {
                    List<HeadTextModel> models = response.getData();
                    if (ListUtils.isNotEmpty(models)) {
                        if (activity instanceof OptionTradeMainAct) {
                            ((OptionTradeMainAct) activity).flowBannerView.setVisibility(View.VISIBLE);
                            ((OptionTradeMainAct) activity).flowBannerLayout.setVisibility(View.VISIBLE);
                            // Broadcast items get ids "1", "2", … in list order before the banner
                            // view receives them; the list objects themselves are changed. The
                            // OptionTradeMainAct placeholder is hidden on any successful response,
                            // even an empty one.
                            for (int i = 0; i < models.size(); i++) {
                                HeadTextModel item = models.get(i);
                                item.setId(String.valueOf(i + 1));
                            }
                            ((OptionTradeMainAct) activity).flowBannerView.setOptionalList(models);
                        } else if (activity instanceof CashInNewActV3) {
                            ((CashInNewActV3) activity).flowBannerView.setVisibility(View.VISIBLE);
                            for (int i = 0; i < models.size(); i++) {
                                HeadTextModel item = models.get(i);
                                item.setId(String.valueOf(i + 1));
                            }
                            ((CashInNewActV3) activity).flowBannerView.setOptionalList(models);
                        }
                    } else {
                        if (activity instanceof OptionTradeMainAct) {
                            ((OptionTradeMainAct) activity).flowBannerView.setVisibility(View.GONE);
                        } else if (activity instanceof CashInNewActV3) {
                            ((CashInNewActV3) activity).flowBannerView.setVisibility(View.GONE);
                        }
                    }
                    if (activity instanceof OptionTradeMainAct) {
                        ((OptionTradeMainAct) activity).flowBannerPlaceholder.setVisibility(View.GONE);
                    }
                } else {
                    showToast(response.getErrorInfo());
                }
            }
        });
        viewModel.loadBroadcast();

        // The unpaid guide is requested only on this instance's first view, and its answer goes to
        // showRewardDialog.
        if (firstLoad) {
            viewModel.loadUnpaidGuide();
            firstLoad = false;
        }
    }

    private void bindListeners() {
        giftPackAdapter.addItemClickListener(this);
        arrowIcon.setOnClickListener(this);
        agreementLink.setOnClickListener(this);
        // Toggling the agreement box hides the keypad. When a recommendation is showing, its tip
        // is laid out again for the keypad-hidden state.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                com.jjshome.mobile.datastatistics.d_2.i(buttonView);
                keyboardContainer.setVisibility(View.GONE);
                if (recommendLayout.getVisibility() == View.VISIBLE) {
                    presenter.layoutRecommendTip(true);
                }
            }
        });
        amountEdit.addTextChangedListener(presenter.amountWatcher);
        keyboardCloseIcon.setOnClickListener(this);
        amountEdit.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        closeRewardIcon.setOnClickListener(this);
        keyboardContainer.setListener(this);
        rechargeGiveRewardText.setOnClickListener(this);
        moreMethodText.setOnClickListener(this);
        tipText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Takes the first channel, in list order, whose max is at least the typed
                // amount while the currency max is at least that amount. Unparseable text counts
                // as 0.
                if (selectedIndex == 1) {
                    EventTracker.track(activity, "deposit_other_way_word_click");
                    for (int i = 0; i < currentPaymentInfo.getList().size(); i++) {
                        RechargePayMethod rechargePayMethod = currentPaymentInfo.getList().get(i);
                        if (NumberUtils.parseDoubleSafe(rechargePayMethod.getRechargeLimit()) >= NumberUtils2.parseDouble(amountEdit.getText().toString(), 0.0)
                                && NumberUtils.parseDoubleSafe(currentPaymentInfo.getMaxAmount()) >= NumberUtils2.parseDouble(amountEdit.getText().toString(), 0.0)) {
                            if ("8".equals(rechargeUiVariant)) {
                                paymentChannelAdapter.setSelectedPosition(i);
                            }
                            selectPaymentChannel(rechargePayMethod);
                            selectedPaymentChannel = paymentChannelAdapter.getSelectedItem();
                            paymentChannelAdapter.notifyDataSetChanged();
                            keyboardContainer.setVisibility(View.GONE);
                            break;
                        }
                    }
                    // Runs even when no channel matched, using whatever the adapter has selected,
                    // through the agreement check.
                    presenter.confirmAgreement();
                } else if (selectedIndex == 2) {
                    EventTracker.track(activity, "deposit_amount_fix_word_click");
                    // Fills the smaller of the currency max and the channel limit. For example,
                    // max "5000" and limit "2000" gives "2000"; when the two are equal, the
                    // currency max string is used. The cursor then moves to the end.
                    String number = NumberUtils.parseDoubleSafe(currentPaymentInfo.getMaxAmount()) > NumberUtils.parseDoubleSafe(selectedPaymentChannel.getRechargeLimit()) ? selectedPaymentChannel.getRechargeLimit() : currentPaymentInfo.getMaxAmount();
                    amountEdit.setText(number);
                    amountEdit.setSelection(amountEdit.getText().toString().length());
                }
            }
        });
        amountEdit.setClickListener(new DeleteIconEditText.EditTextClickListener() {
            @Override
            public void onEditTextClick() {
                // The field's own click toggles the keypad. The show event is tracked only when
                // the keypad opens.
                if (keyboardContainer.getVisibility() == View.VISIBLE) {
                    keyboardContainer.setVisibility(View.GONE);
                } else {
                    keyboardContainer.setVisibility(View.VISIBLE);
                    EventTracker.track(activity, "deposit_keyboard_show_tab");
                }
            }

            @Override
            public void onDeleteIconClick() {

            }
        });
        // One handler serves all three deposit buttons; which of them are visible depends on the
        // UI variant. Clicks are ignored until a recharge config has loaded. An empty field shows
        // the required-amount tip in red and hides the recommendation. When the tip is already
        // showing, the amount failed validation, and the click is dropped.
        ViewClickListener listener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.tv_deposit || v.getId() == R.id.tv_deposit_another || v.getId() == R.id.tv_deposit_bottom) {
                    if (rechargeInfo == null) return;
                    // 校验金额是否正确
                    if (StringUtils.isEmpty(amountEdit.getText().toString())) {
                        tipText.setText(getString(R.string.s3_148));
                        tipText.setVisibility(View.VISIBLE);
                        dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                        recommendLayout.setVisibility(View.GONE);
                    } else {
                        if (tipText.getVisibility() == View.VISIBLE) return;

                        EventTracker.track(activity, "deposit_deposit_tab");
                        double amount = NumberUtils2.parseDouble(StringUtils.nullToEmpty(amountEdit.getText()).trim(), 0.0);
                        // When guides match the typed amount and the main chat activity is alive
                        // with showDepositRecommend on, the recommend dialog replaces the direct
                        // deposit and the method returns without tracking. The first callback
                        // deposits without a package. The second sets the package amount, package
                        // id and tracking key as sourceTab before depositing; for TYPE_ONE
                        // packages it also sets a card buy source.
                        if (ListUtils.isNotEmpty(rechargeInfo.filterRechargeGuideByAmount(amount))) {
                            OptionTradeMainEChatAct activity = BaseActivity.getOptionTradeMainAct();
                            if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive(activity)) {
                                if (activity.showDepositRecommend) {
                                    new DepositRecommendDialog(RechargeGiftPackFragment.this.activity, rechargeInfo.filterRechargeGuideByAmount(amount), StringUtils.nullToEmpty(amountEdit.getText()),
                                            new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(@NonNull Message msg) {
                                                    selectedPackageId = null;
                                                    presenter.confirmAgreement();
                                                    return false;
                                                }
                                            },
                                            new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(@NonNull Message msg) {
                                                    if (msg.obj instanceof RechargePackage3) {
                                                        RechargePackage3 packageModel = (RechargePackage3) msg.obj;
                                                        amountEdit.setText(packageModel.getAmount());
                                                        if (RechargePackage3.TYPE_ONE.equals(packageModel.getType())) {
                                                            buySource = "buy_card_deposit_dialog";
                                                        }
                                                        sourceTab = DepositRecommendDialog.getTrackingKey(packageModel);
                                                        selectedPackageId = packageModel.getPackageId();
                                                        presenter.confirmAgreement();
                                                    }
                                                    return false;
                                                }
                                            }).show();
                                    return;
                                }
                            }
                        }
                        // The deposit is confirmed first and then tracked by gift type. For type 1
                        // the raw percentage string goes into the name, so "0.2" gives
                        // "ui5_deposit_0.2", or the "ui9" form under variant "8". Named gifts and
                        // no gift count as normal. Type 2 is always "ui5_deposit_first". Other
                        // types with a percentage use the give max amount.
                        presenter.confirmAgreement();
                        if (selectedGiftPack != null) {
                            if (selectedGiftPack.getType() == 1) {
                                if ("8".equals(rechargeUiVariant)) {
                                    if (StringUtils.isEmpty(selectedGiftPack.getShowGiftName())) {
                                        EventTracker.track(MyApplication.appContext, "ui9_deposit_" + selectedGiftPack.getPercentage());
                                    } else {
                                        EventTracker.track(MyApplication.appContext, "ui9_deposit_normal");
                                    }
                                } else {
                                    if (StringUtils.isEmpty(selectedGiftPack.getShowGiftName())) {
                                        EventTracker.track(MyApplication.appContext, "ui5_deposit_" + selectedGiftPack.getPercentage());
                                    } else {
                                        EventTracker.track(MyApplication.appContext, "ui5_deposit_normal");
                                    }
                                }
                            } else if (selectedGiftPack.getType() == 2) {
                                EventTracker.track(activity, "ui5_deposit_first");
                            } else {
                                if ("8".equals(rechargeUiVariant)) {
                                    if (!StringUtils.isEmpty(selectedGiftPack.getPercentage())) {
                                        EventTracker.track(MyApplication.appContext, "ui9_deposit_amt" + selectedGiftPack.getGiveMaxAmt());
                                    } else {
                                        EventTracker.track(MyApplication.appContext, "ui9_deposit_normal");
                                    }
                                } else {
                                    if (!StringUtils.isEmpty(selectedGiftPack.getPercentage())) {
                                        EventTracker.track(MyApplication.appContext, "ui5_deposit_amt" + selectedGiftPack.getGiveMaxAmt());
                                    } else {
                                        EventTracker.track(MyApplication.appContext, "ui5_deposit_normal");
                                    }
                                }
                            }
                        } else {
                            if ("8".equals(rechargeUiVariant)) {
                                EventTracker.track(MyApplication.appContext, "ui9_deposit_normal");
                            } else {
                                EventTracker.track(MyApplication.appContext, "ui5_deposit_normal");
                            }
                        }

                    }

                }
            }
        };
        depositButton.setOnClickListener(listener);
        depositAnotherButton.setOnClickListener(listener);
        depositBottomButton.setOnClickListener(listener);
        // Darkens the host's top menu while this screen is shown; onDestroy restores the other
        // colour.
        if (activity instanceof OptionTradeMainAct) {
            activity.findViewById(R.id.ll_top_menu).setBackgroundColor(getResources().getColor(R.color.color_182039));
        }
    }

    private void bindViews(View view) {
        giftScrollViewHolder = view.findViewById(R.id.nsv_gift_pack);
        giftPackRecycler = view.findViewById(R.id.recycler_gift_pack);
        checkBox = view.findViewById(R.id.cb_agreement);
        keyboardContainer = view.findViewById(R.id.ll_keyboard);
        recommendLayout = view.findViewById(R.id.ll_deposit_recommend);
        recommendAmountDescribe = view.findViewById(R.id.tv_recommend_amount_describe);
        dividerLine = view.findViewById(R.id.view_line);
        amountEdit = view.findViewById(R.id.et_amount);
        amountLayoutParams = amountEdit.getLayoutParams();
        depositRecommendText = view.findViewById(R.id.tv_deposit_recommend);
        amountKeyboard = view.findViewById(R.id.keyboard_view);
        agreementText = view.findViewById(R.id.tv_agreement);
        agreementView = view.findViewById(R.id.tv_agreement_view);
        agreementLink = view.findViewById(R.id.tv_agreement_text);
        arrowIcon = view.findViewById(R.id.iv_arrow);
        giftScrollView = view.findViewById(R.id.nsv);
        moneyChooseRecycler = view.findViewById(R.id.rv_money_choose);
        paymentListView = view.findViewById(R.id.rv_payment_method);
        paymentGridView = view.findViewById(R.id.gv_payment_method);
        moreMethodText = view.findViewById(R.id.tv_more_payment_method);
        recommendAmount = view.findViewById(R.id.tv_recommend_amount);
        symbolText = view.findViewById(R.id.tv_symbol);
        tipText = view.findViewById(R.id.tv_tip);
        depositButton = view.findViewById(R.id.tv_deposit);
        depositAnotherButton = view.findViewById(R.id.tv_deposit_another);
        depositBottomButton = view.findViewById(R.id.tv_deposit_bottom);
        giveAmountText = view.findViewById(R.id.tv_give_amount);
        keyboardCloseIcon = view.findViewById(R.id.iv_keyboard_close);
        keyboardArrowIcon = view.findViewById(R.id.iv_keyboard_arrow);
        helpIcon = view.findViewById(R.id.iv_icon_help);
        rewardBanner = view.findViewById(R.id.rlt_recharge_give_reward_banner);
        closeRewardIcon = view.findViewById(R.id.iv_close_recharge_give_reward);
        helpUpIcon = view.findViewById(R.id.iv_help_up);
        rechargeGiveRewardText = view.findViewById(R.id.tv_recharge_give_reward);
        rewardTextLayout = view.findViewById(R.id.rlt_recharge_give_reward_text);
        leftTitle = view.findViewById(R.id.tv_left_title);
        rechargeGiveRewardBannerText = view.findViewById(R.id.tv_recharge_give_reward_banner_text);
        highRewardBannerText = view.findViewById(R.id.tv_high_reward_banner_text);
        qaLayout = view.findViewById(R.id.ll_qa);
        qaDivider = view.findViewById(R.id.view_qa);
        qaRecycler = view.findViewById(R.id.rv_qa);
        moreQaText = view.findViewById(R.id.tv_more_qa);
        giftCenterIcon = view.findViewById(R.id.iv_gift_center);
        highRewardTipLayout = view.findViewById(R.id.ll_high_reward_tip);
        highRewardTipText = view.findViewById(R.id.tv_high_reward_tip);
        highRewardTipIcon = view.findViewById(R.id.iv_high_reward_tip);
        oneMoneyBanner = view.findViewById(R.id.ll_one_money_banner);
        oneMoneyBannerText = view.findViewById(R.id.tv_one_money_banner);
        oneMoneyCountDown = view.findViewById(R.id.tv_one_money_count_down);

        amountEdit.setCustomHint(getString(R.string.s2_249), 14, R.color.color_6D778B);
        giftPackRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter reports each selection to onItemSelected. The fluent setter returns the
        // adapter, which is both stored in the field and set on the recycler.
        giftPackRecycler.setAdapter(giftPackAdapter = new GiftPackOption4Adapter(activity, new ArrayList<>()).setOnSelectListener(this));

        // The system keyboard is kept off the amount field. Digits come from the keypad grid,
        // whose item clicks go to the presenter's listener, and edits then pass through the
        // presenter's amount watcher.
        presenter.disableSoftKeyboard(amountEdit);
        keyItems = amountKeyboard.getKeyItems();
        keyboardGridView = amountKeyboard.getGridView();
        keyboardGridView.setOnItemClickListener(presenter.keyboardClickListener);
        TextStyleUtil.setLinkText(agreementText, R.string.s3_5, R.color.app_btn_bgcolor_v3, "pdf_pdf_pdf",
                ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.orderExecutionPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
        agreementText.setOnClickListener(this);
        moneyChooseAdapter = new AmountChooseAdapter(activity, new ArrayList<>());
        moneyChooseRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        moneyChooseRecycler.setAdapter(moneyChooseAdapter);
        moneyChooseRecycler.addItemDecoration(new GridSpacingDecoration(activity, getResources().getDimensionPixelSize(R.dimen.margin_8dp)));
        moneyChooseAdapter.setOnAmountClickListener(amount -> fillAmount(amount));
        // A single adapter backs both the channel list and the grid, so selection state is shared.
        // The variant block below shows only one of the two views.
        paymentChannelAdapter = new RechargeAmountAdapter(activity, 0, new ArrayList<>(), rechargeUiVariant);
        paymentListView.setDivider(null);
        paymentListView.setAdapter(paymentChannelAdapter);
        paymentListView.setOnItemClickListener((parent, v, position, id) -> onPaymentListItemClick(parent, v, position, id));
        paymentGridView.setAdapter(paymentChannelAdapter);
        paymentGridView.setOnItemClickListener((parent, v, position, id) -> onPaymentGridItemClick(parent, v, position, id));
        // Variant "8" shows the grid, the bottom button, the QA divider and the agreement view.
        // The two top buttons become INVISIBLE, not GONE, so they still hold their space. Other
        // variants show the reverse.
        if ("8".equals(rechargeUiVariant)) {
            EventTracker.track(activity, "page_deposit_ui9");
            paymentListView.setVisibility(View.GONE);
            paymentGridView.setVisibility(View.VISIBLE);
            depositBottomButton.setVisibility(View.VISIBLE);
            depositAnotherButton.setVisibility(View.INVISIBLE);
            depositButton.setVisibility(View.INVISIBLE);
            qaDivider.setVisibility(View.VISIBLE);
            agreementView.setVisibility(View.VISIBLE);
        } else {
            paymentListView.setVisibility(View.VISIBLE);
            paymentGridView.setVisibility(View.GONE);
            depositBottomButton.setVisibility(View.INVISIBLE);
            qaDivider.setVisibility(View.GONE);
            depositAnotherButton.setVisibility(View.VISIBLE);
            depositButton.setVisibility(View.VISIBLE);
            agreementView.setVisibility(View.GONE);
        }
        qaAdapter = new QaListAdapter(activity, new ArrayList<>());
        qaRecycler.setLayoutManager(new LinearLayoutManager(activity));
        qaRecycler.setAdapter(qaAdapter);
        moreQaText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens the config's QA url in a web fragment in the host's right pane. Hosts
                // other than the two handled here get nothing, and so does any tap made before a
                // config has loaded.
                if (rechargeInfo != null) {
                    EventTracker.track(activity, "qa_more_click_deposit_tab");
                    String url = rechargeInfo.getQaUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    WebViewFragment webViewFragment = WebViewFragment.newInstance(bundle);
                    if (activity instanceof OptionTradeMainAct) {
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, webViewFragment).commitAllowingStateLoss();
                    } else if (activity instanceof CashInNewActV3) {
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_right, webViewFragment).commitAllowingStateLoss();
                    }
                }
            }
        });
        oneMoneyBanner.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Fetches the one-money tip on each tap and shows the gift dialog on the main
                // thread. Failed or empty responses are ignored silently, and the click is tracked
                // only after the dialog opens.
                HttpHelper.enqueueWithParams("/activity/dollar/tip/v2", new HashMap<>(), new JsonCallback<ExchangeInfo>() {
                    @Override
                    public void onResult(HttpResponse<ExchangeInfo> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                ExchangeInfo data = response.getData();
                                // 弹出1元赠金弹窗
                                new OneMoneyGiftDialog(activity, data, sourceTab).show();

                                if ("8".equals(rechargeUiVariant)) {
                                    EventTracker.track(activity, "deposit_ui9_bn_click");
                                } else {
                                    EventTracker.track(activity, "deposit_ui5_bn_click");
                                }
                            }
                        }
                    }

                    @Override
                    protected boolean runOnMainThread() {
                        return true;
                    }
                });
            }
        });

        disableLongClickSelect(amountEdit);
        // For Arabic the keypad arrow icons are swapped for their right-pointing versions.
        if (LanguageUtils.getLanguage(getContext()).startsWith("ar")) {
            keyboardArrowIcon.setImageResource(R.mipmap.icon_triangle_right);
            keyboardCloseIcon.setImageResource(R.mipmap.icon_triangle_right2);
        }
    }

    /**
     * Handles each amounts response after dismissing the loading view. It needs at least one
     * currency and uses only the first. A cached pay type found in the channel list narrows the
     * list-mode adapter to that one channel and gives the grid its selected index. With no cache
     * or no match, the full list is used and index 0 is selected.
     */
    private void onPaymentInfoLoaded(HttpResponse response) {
        activity.dismissLoading();
        if (response.isSuccess() && response.getData() != null) {
            rechargeInfo = (RechargeConfig2) response.getData();
            List<RechargeConfig> currencies = rechargeInfo.getCurrencys();
            if (ListUtils.isEmpty(currencies)) return;
            if (activity instanceof CashInNewActV3) {
                ((CashInNewActV3) activity).depositInfo = rechargeInfo;
            }
            if (activity instanceof OptionTradeMainAct) {
                ((OptionTradeMainAct) activity).ruleUrl = appendSystemLanguage(rechargeInfo.getRuleUrl());
            }
            // Locally Cached Payment Methods
            String paymentId = SpUtils.getString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId());
            currentPaymentInfo = currencies.get(0);
            List<RechargePayMethod> paymentMethodList = currentPaymentInfo.getList();
            int selectIndex = 0;
            List<RechargePayMethod> initList = new ArrayList<>();
            if (StringUtils.isNotEmpty(paymentId)) {
                for (int i = 0; i < paymentMethodList.size(); i++) {
                    RechargePayMethod rechargePayMethod = paymentMethodList.get(i);
                    if (paymentId.equals(rechargePayMethod.getPayType() + "")) {
                        initList.add(rechargePayMethod);
                        selectIndex = i;
                        break;
                    }
                }
                if (ListUtils.isEmpty(initList)) {
                    initList.addAll(paymentMethodList);
                }
            } else {
                initList.addAll(paymentMethodList);
            }
            // The more-methods link shows only when the currency has two or more channels, and the
            // grid variant always hides it.
            moreMethodText.setVisibility(ListUtils.isNotEmpty(currentPaymentInfo.getList()) && currentPaymentInfo.getList().size() > 1 ? View.VISIBLE : View.GONE);

            if ("8".equals(rechargeUiVariant)) {
                paymentChannelAdapter.replaceItemsSelecting(paymentMethodList, selectIndex);
                moreMethodText.setVisibility(View.GONE);
            } else {
                paymentChannelAdapter.replaceItems(initList);
            }
            if (ListUtils.isNotEmpty(paymentMethodList)) {
                selectedPaymentChannel = paymentChannelAdapter.getSelectedItem();
            }
            // Amount Options
            List<RecommendAmount> amountOptions = currentPaymentInfo.getRechargeAmount();
            moneyChooseAdapter.replaceData(amountOptions != null ? amountOptions : new ArrayList<>());
            if (amountOptions == null || amountOptions.size() == 0) {
                moneyChooseRecycler.setVisibility(View.GONE);
            } else {
                moneyChooseRecycler.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEmpty(currentPaymentInfo.getDefaultAmount())) {
                rememberAmount = false;
            }
            // For a logged-in user the field gets the cached amount for the current gift when
            // remembering is on; otherwise it gets the currency default. A gift first seen this
            // session therefore starts from the default amount.
            if (UserDao.getInstance().hasCurrentUser()) {
                if (inputAmountCache.containsKey(selectedGiftId) && rememberAmount) {
                    amountEdit.setText(inputAmountCache.get(selectedGiftId));
                } else {
                    amountEdit.setText(currentPaymentInfo.getDefaultAmount());
                }
            }
            symbolText.setText(StringUtils.nullToEmpty(currentPaymentInfo.getSymbol()));
            presenter.currencySymbol = currentPaymentInfo.getSymbol();
            amountEdit.setSelection(StringUtils.nullToEmpty(amountEdit.getText()).length());
            if (!StringUtils.isEmpty(amountEdit.getText().toString())) {
                depositButton.setEnabled(true);
                depositAnotherButton.setEnabled(true);
                depositBottomButton.setEnabled(true);
                depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
                depositAnotherButton.setBackgroundTintList(ContextCompat.getColorStateList(depositAnotherButton.getContext(), R.color.color_527dff));
                depositBottomButton.setBackgroundTintList(ContextCompat.getColorStateList(depositBottomButton.getContext(), R.color.color_527dff));
            } else {
                giveAmountText.setVisibility(View.GONE);
                depositButton.setText(getString(R.string.s3_2));
                depositAnotherButton.setText(getString(R.string.s3_2));
                depositBottomButton.setText(getString(R.string.s3_2));
            }
            recommendLayout.setVisibility(View.GONE);
            // Any running recommendation countdown is dropped before the new guides are checked,
            // so a reload never leaves an old timer writing to the description.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // 是否有匹配的金额次数推荐
            if (rechargeInfo != null && ListUtils.isNotEmpty(rechargeInfo.getRechargeGuideModelList())) {
                double input = NumberUtils2.parseDouble(StringUtils.nullToEmpty(amountEdit.getText()).trim(), 0.0);
                RechargePackage3 packageModel = findMatchingGuide(input, rechargeInfo.getRechargeGuideModelList());

                if (packageModel != null) {
                    if (packageModel.getType() == 2) {
                        // 充值推荐
                        recommendLayout.setVisibility(View.VISIBLE);
                        depositRecommendText.setBackgroundResource(R.drawable.white_round_4dp);
                        depositRecommendText.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.color_527DFF));
                        // Shows the larger of the typed and package amounts. For example, input 50
                        // with package "100" shows 100, and input 150 shows 150. The countdown
                        // starts only when none is running and more than one second remains; on
                        // finish it zeroes the package time and hides the block.
                        if (NumberUtils.parseDoubleSafe(StringUtils.nullToEmpty(amountEdit.getText())) <= NumberUtils.parseDoubleSafe(packageModel.getAmount())) {
                            depositRecommendText.setText(getString(R.string.s3_43, currentPaymentInfo.getSymbol(), NumberUtils.formatAmount(packageModel.getAmount())));
                        } else {
                            depositRecommendText.setText(getString(R.string.s3_43, currentPaymentInfo.getSymbol(), NumberUtils.formatAmount(StringUtils.nullToEmpty(amountEdit.getText()))));
                        }

                        recommendAmount.setText(getString(R.string.s3_58, currentPaymentInfo.getSymbol(), NumberUtils.formatAmount(packageModel.getAmount())));
                        String[] times = TimeUtils.splitDuration(packageModel.getRemainTime() / 1000);
                        String timeStr = times.length >= 3 ? times[0] + ":" + times[1] + ":" + times[2] : "";
                        recommendAmountDescribe.setText(Html.fromHtml(getString(R.string.s3_59, currentPaymentInfo.getSymbol(), NumberUtils.formatAmount(packageModel.getAmount()),
                                NumberUtils.formatAmount(packageModel.getGiveAmount()), timeStr)));

                        if (countDownTimer == null && packageModel.getRemainTime() > 1000) {
                            (countDownTimer = new TextCountDownTimer(RechargeGiftPackFragment.this.activity, recommendAmountDescribe, packageModel.getRemainTime(), 1000) {
                                @Override
                                public String formatTick(int downTime) {
                                    String repeatTimeStr = "";
                                    String[] repeatTimes = TimeUtils.splitDuration(downTime);
                                    if (repeatTimes.length >= 3) {
                                        repeatTimeStr = repeatTimes[0] + ":" + repeatTimes[1] + ":" + repeatTimes[2];
                                    }
                                    return getString(R.string.s3_59, currentPaymentInfo.getSymbol(), NumberUtils.formatAmount(packageModel.getAmount()),
                                            NumberUtils.formatAmount(packageModel.getGiveAmount()), repeatTimeStr);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    packageModel.setRemainTime(0);
                                    recommendLayout.setVisibility(View.GONE);
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                            }).setTickColor(R.color.color_6D778B).setFinishColor(R.color.color_6D778B);
                            countDownTimer.start();
                        }
                    } else {
                        depositRecommendText.setBackgroundResource(R.drawable.white_round_20dp);
                        depositRecommendText.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.color_F5A623));
                        // 套餐
                        if (keyboardContainer.getVisibility() == View.VISIBLE) {
                            presenter.layoutRecommendTip(false);
                        } else {
                            presenter.layoutRecommendTip(true);
                        }
                        // 判断金额展示推荐套餐
                        if (input > NumberUtils2.parseDouble(packageModel.getStartAmount(), 0.0)
                                && input <= NumberUtils2.parseDouble(packageModel.getAmount(), 0.0)) {
                            recommendLayout.setVisibility(View.VISIBLE);
                        } else {
                            recommendLayout.setVisibility(View.GONE);
                        }
                        updateRechargeGuide(packageModel, currentPaymentInfo);
                        onCardTypeChanged(packageModel.getCardType());
                    }
                }
                // Validation of a non-empty amount runs here only when the config has guides.
                if (!StringUtils.isEmpty(StringUtils.nullToEmpty(amountEdit.getText()))) {
                    presenter.validateAmount(StringUtils.nullToEmpty(amountEdit.getText()));
                }
            }
            // The QA block and its show event depend on a non-empty question list.
            if (rechargeInfo.getQueAnswerList() != null && rechargeInfo.getQueAnswerList().size() > 0) {
                qaLayout.setVisibility(View.VISIBLE);
                qaAdapter.setData(rechargeInfo.getQueAnswerList());
                EventTracker.track(activity, "qa_more_show_deposit_tab");
            } else {
                qaLayout.setVisibility(View.GONE);
            }
            // Reapplies the app language to the activity.
            LanguageUtils.applyLanguage(activity.getBaseContext());
            LanguageConfig.updateLocale(activity);
        } else {
            if (!ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
        }
    }

    /**
     * Runs for every deposit answer. A success whose amount is not limited opens the web payment
     * page and restores sourceTab from source. It also clears the chosen package, keeps the order
     * number in selectedCardKey, marks the activity as expecting a return and drops bankCardInfo.
     * A limited-amount success does none of this.
     */
    private void onDepositResult(HttpResponse popupResponse) {
        hideLoading();
        isRequesting = false;
        if (popupResponse.isSuccess() && popupResponse.getData() != null) {
            if (!((CashoutResponse) popupResponse.getData()).isLimitAmount()) {
                RechargeWebAct.openRechargeFromFragment(this,
                        ((CashoutResponse) popupResponse.getData()).getUrl(),
                        ((CashoutResponse) popupResponse.getData()).getCallback(),
                        ((CashoutResponse) popupResponse.getData()).getTipModel(), rechargeInfo);
                sourceTab = source;
                selectedPackageId = null;
                if (((CashoutResponse) popupResponse.getData()).getTipModel() != null) {
                    selectedCardKey = ((CashoutResponse) popupResponse.getData()).getTipModel().getOrderNum();
                }
                activity.pendingReturn = true;
                bankCardInfo = null;

                // 充值成功 - 打点
                BuriedPointReporter.reportFirstEnterGift(5);
            }
        } else {
            // Codes the global handler takes end here. This return, like the dialog returns below,
            // skips the pendingOrder reset at the end of the method.
            if (ApiRequestHelper.handleErrorResult(activity, popupResponse.getErrorCode(), popupResponse.getErrorInfo())) {
                return;
            }

            // A dollar guide with two or more entries gets its own dialog, and no other error
            // handling follows.
            if (popupResponse.getData() != null
                    && ((CashoutResponse) popupResponse.getData()).getDollarGuideModel() != null
                    && ((CashoutResponse) popupResponse.getData()).getDollarGuideModel().getList() != null
                    && ((CashoutResponse) popupResponse.getData()).getDollarGuideModel().getList().size() > 1) {
                new RechargeGuideDialog2(activity, ((CashoutResponse) popupResponse.getData()).getDollarGuideModel()).show();
                return;
            }

            // A guide model in the error data opens the high-reward dialog. Confirm applies the
            // reward from that tip. Cancel asks the presenter to reselect the current channel with
            // transfer off and auto channel on.
            if (popupResponse.getData() != null
                    && ((CashoutResponse) popupResponse.getData()).getGuideModel() != null) {
                // 大额赠金领取弹框
                RechargeGiftTip rechargeGiftTip = ((CashoutResponse) popupResponse.getData()).getGuideModel();

                new HighRewardGuideDialog(activity, rechargeGiftTip, new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object obj) {
                        if (obj instanceof RechargeGiftTip) {
                            applyGiftReward((RechargeGiftTip) obj);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (paymentChannelAdapter != null) {
                            autoSelectChannel = true;
                            presenter.selectPayTypeWithTransfer(paymentChannelAdapter.getSelectedItem(), false);
                        }
                    }
                }).show();

                return;
            }


            // Set for every error code handled below, including the plain toast case.
            activity.pendingReturn = true;

            if ("10107".equals(popupResponse.getErrorCode())) {
                BuriedPointReporter.reportFirstEnterGift(9);
                BindMobileAct.launchWithSwitch(activity, true);
            } else if ("10108".equals(popupResponse.getErrorCode())) {
                UserInfo user = UserDao.getInstance().getCurrentUser();

                if (user != null) {
                    CreatePwdAct.startFromBind(activity, user.getTelCode(), user.getMobileNum(), true);
                }
            } else if ("10052".equals(popupResponse.getErrorCode())) {
                if (pendingOrder != null) {
                    DepositEmailSource.aboutYouSource = "deposit_part_ay";
                    // 10052 opens the info form. It takes amount, package and buy source from the
                    // pending gift order when there is one, and otherwise from the field, the
                    // chosen package and the config's general messages. Both forms use the
                    // selected channel and currency.
                    CashInInfoWriteAct.startWithBuySource(activity, pendingOrder.getRechargeAmount(),
                            selectedPaymentChannel.getPayName(), "" + selectedPaymentChannel.getPayType(),
                            currentPaymentInfo.getCurrency(), pendingOrder.getPackageId(), sourceTab,
                            pendingOrder.getBuySource(), pendingOrder, autoSelectChannel, rechargeInfo, "deposit_part_ay");
                } else {
                    CashInInfoWriteAct.startWithGeneralMessagesAndSource(activity, StringUtils.nullToEmpty(amountEdit.getText()).trim(),
                            selectedPaymentChannel.getPayName(), "" + selectedPaymentChannel.getPayType(),
                            currentPaymentInfo.getCurrency(), selectedPackageId, sourceTab, buySource,
                            rechargeInfo.getGeneralMsgOne(), rechargeInfo.getGeneralMsgTwo(), autoSelectChannel, rechargeInfo, "deposit_part_ay");
                }
            } else if ("72019".equals(popupResponse.getErrorCode())
                    || "72020".equals(popupResponse.getErrorCode())
                    || "72021".equals(popupResponse.getErrorCode())
                    || "72022".equals(popupResponse.getErrorCode())
                    || "72023".equals(popupResponse.getErrorCode())
                    || "72024".equals(popupResponse.getErrorCode())) {
                // For the 72019–72024 group without a server amount, only the message is shown.
                // With an amount, a dialog offers to deposit that amount right away, or to finish
                // the matching verification step instead.
                if (popupResponse.getData() == null || StringUtils.isEmpty(((CashoutResponse) popupResponse.getData()).getAmount())) {
                    showToast(popupResponse.getErrorInfo());
                } else {
                    // CV / POI / POR 未完成， 并且有赠金
                    String tit = getString(R.string.s5_73);
                    if ("72021".equals(popupResponse.getErrorCode())) {
                        tit = getString(R.string.s5_73);
                    }
                    DialogToastUtils.showMsgDialogTitle(activity, null, popupResponse.getErrorInfo(),
                            getString(R.string.s5_36,
                                    NumberUtils.formatAmount(((CashoutResponse) popupResponse.getData()).getAmount()), currentPaymentInfo.getSymbol()),
                            tit,
                            new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object obj) {

                                    // Re-sends the deposit with dollarContinue and the server
                                    // amount. The field shows the larger of typed and server
                                    // amounts, so typed 20 with server "50" shows 50 formatted.
                                    // The server amount is sent either way, and lastAmount records
                                    // it.
                                    activity.showLoading(null);
                                    Map<String, String> params = new HashMap<>();
                                    params.put("amount", ((CashoutResponse) popupResponse.getData()).getAmount());
                                    params.put("methodId", String.valueOf(presenter.payType));
                                    if (autoSelectChannel) {
                                        params.put("payChannel", String.valueOf(presenter.payType));
                                    }
                                    if (currentPaymentInfo != null) {
                                        params.put("currency", currentPaymentInfo.getCurrency());
                                    }
                                    params.put(CashInGiftPackPresenter.versionKey, String.valueOf(CashInGiftPackPresenter.versionCode));
                                    params.put("packageId", selectedPackageId);
                                    params.put("rechargeSource", sourceTab);
                                    params.put("buySource", buySource);
                                    params.put("dollarContinue", "1");
                                    // 更新 UI输入框填写金额
                                    amountEdit.setText(NumberUtils.formatAmount(Math.max(NumberUtils2.parseDouble(amountEdit.getText(), 0.0), NumberUtils2.parseDouble(((CashoutResponse) popupResponse.getData()).getAmount(), 0.0))));
                                    amountEdit.setSelection(StringUtils.nullToEmpty(amountEdit.getText()).length());

                                    viewModel.startH5Payment(params);
                                    lastAmount = ((CashoutResponse) popupResponse.getData()).getAmount();
                                }

                                @Override
                                public void onCancel() {
                                    // Cancel opens the step matching the code: 72019 the POI
                                    // screen, 72020 POR, 72021 source of finance, 72022 the
                                    // about-you form, and 72023 or 72024 the review screen with
                                    // status 1 or 2. 72022 restores sourceTab from source
                                    // afterwards.
                                    if ("72019".equals(popupResponse.getErrorCode())) {
                                        DepositEmailSource.poiSource = "poi_deposit";
                                        BuriedPointReporter.reportFirstEnterGift(4);
                                        FVPoiFirstAct.startWithSource(activity, "poi_deposit");
                                    } else if ("72020".equals(popupResponse.getErrorCode())) {
                                        DepositEmailSource.porSource = "por_deposit";
                                        BuriedPointReporter.reportFirstEnterGift(4);
                                        FVPorFirstAct.start(activity, "por_deposit");
                                    } else if ("72021".equals(popupResponse.getErrorCode())) {
                                        BuriedPointReporter.reportFirstEnterGift(4);
                                        OpenActivityUtil.openPath(activity, "sourceOfFinance");
                                    } else if ("72022".equals(popupResponse.getErrorCode())) {
                                        BuriedPointReporter.reportFirstEnterGift(4);
                                        DepositEmailSource.aboutYouSource = "ay_deposit";
                                        String sourceStr = sourceTab;
                                        if (pendingOrder != null) {
                                            AboutYouAct.startForBuy(activity, pendingOrder.getRechargeAmount(),
                                                    selectedPaymentChannel.getPayType() + "", currentPaymentInfo.getCurrency(), pendingOrder.getPackageId(),
                                                    sourceTab, pendingOrder.getBuySource(), autoSelectChannel, rechargeInfo, "ay_deposit");
                                        } else if (rechargeInfo != null) {
                                            AboutYouAct.startForBuy(activity, StringUtils.nullToEmpty(amountEdit.getText()),
                                                    selectedPaymentChannel.getPayType() + "", currentPaymentInfo.getCurrency(), selectedPackageId,
                                                    sourceStr, buySource, autoSelectChannel, rechargeInfo, "ay_deposit");
                                        } else {
                                            AboutYouAct.startWithCompleteEntry(activity, false, "ay_deposit");
                                        }
                                        sourceTab = source;
                                    } else if ("72023".equals(popupResponse.getErrorCode())) {
                                        DepositEmailSource.poiSource = "poi_deposit";
                                        FvProfileReviewAct.startWithSource(activity, CardVerifyInfo.STATUS_1, "poi_deposit");
                                    } else if ("72024".equals(popupResponse.getErrorCode())) {
                                        DepositEmailSource.porSource = "por_deposit";
                                        FvProfileReviewAct.startWithSource(activity, CardVerifyInfo.STATUS_2, "por_deposit");
                                    }
                                }
                            }
                    );
                }
            } else if ("72000".equals(popupResponse.getErrorCode())) {
                // 72000 opens the about-you form, filled from the pending order when there is one.
                // In that case the order's own recharge source is used, unlike 72022, which passes
                // sourceTab. sourceTab is restored from source either way.
                BuriedPointReporter.reportFirstEnterGift(4);
                String sourceStr = sourceTab;
                if (pendingOrder != null) {
                    AboutYouAct.startForBuy(activity, pendingOrder.getRechargeAmount(),
                            "" + selectedPaymentChannel.getPayType(), currentPaymentInfo.getCurrency(), pendingOrder.getPackageId(),
                            pendingOrder.getRechargeSource(), pendingOrder.getBuySource(), autoSelectChannel, rechargeInfo, "ay_deposit");
                } else if (rechargeInfo != null) {
                    AboutYouAct.startForBuy(activity, StringUtils.nullToEmpty(amountEdit.getText()),
                            "" + selectedPaymentChannel.getPayType(), currentPaymentInfo.getCurrency(), selectedPackageId,
                            sourceStr, buySource, autoSelectChannel, rechargeInfo, "ay_deposit");
                } else {
                    AboutYouAct.startWithCompleteEntry(activity, false, "ay_deposit");
                }
                sourceTab = source;
            } else if ("10071".equals(popupResponse.getErrorCode())) {
                // 10071 offers online chat through the login-aware chat helper. Declining does
                // nothing.
                DialogToastUtils.showAuthGuideDialogSimple(activity, popupResponse.getErrorInfo(), getString(R.string.s2_158),
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                EChatOnlineHelper.getInstance().openChatFromLogin(RechargeGiftPackFragment.this.activity);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }
                ).show();
            } else if ("72001".equals(popupResponse.getErrorCode())
                    || "72002".equals(popupResponse.getErrorCode())
                    || "72003".equals(popupResponse.getErrorCode())
                    || "72004".equals(popupResponse.getErrorCode())
                    || "72007".equals(popupResponse.getErrorCode())) {
                // CV / POI / POR 未完成， 无赠金
                String tit = getString(R.string.s5_73);
                if ("72007".equals(popupResponse.getErrorCode())) {
                    tit = getString(R.string.s5_73);
                }
                // Verification steps without a reward. Confirm opens the screen for the code:
                // 72001 POI with an email source, 72002 and 72004 the review screen with status 1
                // or 2, 72003 POR, and 72007 source of finance.
                DialogToastUtils.showMsgDialogTitle(activity, null, popupResponse.getErrorInfo(),
                        tit,
                        getString(R.string.s4_41),
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                BuriedPointReporter.reportFirstEnterGift(4);
                                if ("72001".equals(popupResponse.getErrorCode())) {
                                    FVPoiFirstAct.startWithEmail(activity, "poi_deposit", "email_deposit_poi_email");
                                } else if ("72002".equals(popupResponse.getErrorCode())) {
                                    FvProfileReviewAct.start(activity, CardVerifyInfo.STATUS_1);
                                } else if ("72003".equals(popupResponse.getErrorCode())) {
                                    FVPorFirstAct.start(activity, "por_deposit");
                                } else if ("72004".equals(popupResponse.getErrorCode())) {
                                    FvProfileReviewAct.start(activity, CardVerifyInfo.STATUS_2);
                                } else if ("72007".equals(popupResponse.getErrorCode())) {
                                    OpenActivityUtil.openPath(activity, "sourceOfFinance");
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        }
                ).show();
            } else if ("10070".equals(popupResponse.getErrorCode())) {
                DialogToastUtils.showMsgDialogTitle(activity, null, getString(R.string.s4_129),
                        getString(R.string.s2_158),
                        getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                EChatOnlineHelper.getInstance().openChatFromLogin(RechargeGiftPackFragment.this.activity);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
            } else if ("72010".equals(popupResponse.getErrorCode())) {
                // 账户未完成邮箱验证，跳转到邮箱验证
                DepositEmailSource.emailSource = "deposit_email_email";
                Intent intent = new Intent(activity, AddEmailLandscapeAct.class);
                intent.putExtra("source", AddEmailAct.sourceDeposit);
                intent.putExtra("isShowSwitch", true);
                intent.putExtra("sourceOfEntry", "deposit_email_email");
                // 72010 opens landscape email binding with request code 4097, using this fragment
                // so that its result returns here.
                startActivityForResult(intent, 4097);
            } else if ("60003".equals(popupResponse.getErrorCode())) {
                DialogToastUtils.showMsgDialogTitle(activity, null, popupResponse.getErrorInfo(),
                        getString(R.string.s8_76),
                        "", new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
            }
            else {
                showToast(popupResponse.getErrorInfo());
            }
        }
        // Clears the gift order after a handled answer, so the next plain deposit does not reuse
        // its amount or package.
        pendingOrder = null;
    }

    private boolean onPendingOrderReady(HttpResponse response, Message message) {
        // Keeping the order lets a later error route reuse its amount and package. Returning false
        // leaves the message unconsumed for the dialog.
        pendingOrder = (RechargeOrder) response.getData();
        OpenActivityUtil.openRechargeUrl(activity, pendingOrder.getButtonProtocol(), "", pendingOrder.getBuySource(), pendingOrder, null);
        return false;
    }

    private void checkPendingOrder(HttpResponse response) {
        // A non-null order from the gift-info call opens the gift dialog. Its first action keeps
        // the order and opens its button protocol, and its second action drops any kept order.
        if (response.isSuccess()) {
            if (response.getData() != null) {
                new RechargeGiftDialog(activity, (RechargeOrder) response.getData(),
                        (msg) -> onPendingOrderReady(response, msg),
                        (msg) -> clearPendingOrder(msg)).show();
            }
        }
    }

    private void showRewardDialog(HttpResponse response) {
        // An unpaid bonus with at least one method id replaces the host's right pane with the
        // unpaid-order fragment. The container depends on the host type; other hosts and empty
        // method lists leave the screen as it is.
        if (response.isSuccess() && response.getData() != null) {
            RechargeBonus rechargeBonusResult = (RechargeBonus) response.getData();
            if (rechargeBonusResult.getMethodIdList() != null && rechargeBonusResult.getMethodIdList().size() > 0) {
                RechargeUnpaidFragment fragment = RechargeUnpaidFragment.newInstance(rechargeBonusResult, sourceTab);
                FragmentActivity fragmentActivity = this.activity;

                if (fragmentActivity instanceof OptionTradeMainAct) {
                    fragmentActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, fragment).commitAllowingStateLoss();
                } else if (fragmentActivity instanceof CashInNewActV3) {
                    fragmentActivity.getSupportFragmentManager().beginTransaction().replace(R.id.framelayout_right, fragment).commitAllowingStateLoss();
                }
            }
        }
    }

    private void handleAccountStatus(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            PopupInfo popupInfo = (PopupInfo) response.getData();
            if (popupInfo != null && popupInfo.isTip()) {
                // Tip types one, two and three show a dialog whose button labels come from the
                // server, with a default confirm label and an empty second label as fallbacks.
                // Confirm opens the tip's protocol. Any other tip, or no tip, turns auto channel
                // on and asks the presenter to reselect the adapter's current channel.
                if (PopupInfo.VALUE_ONE.equals(popupInfo.getTipType())
                        || PopupInfo.VALUE_TWO.equals(popupInfo.getTipType())
                        || PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                    String title = getString(R.string.s5_73);
                    if (!StringUtils.isEmpty(popupInfo.getButton1())) {
                        title = popupInfo.getButton1();
                    }

                    String left = "";
                    if (!StringUtils.isEmpty(popupInfo.getButton2())) {
                        left = popupInfo.getButton2();
                    }


                    DialogToastUtils.showMsgDialogTitle(activity, null, popupInfo.getMessage(),
                            title,
                            left,
                            new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object obj) {
                                    OpenActivityUtil.openUrl(activity, popupInfo.getProtocol(), null);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                } else {
                    // 查询通道 -》1.如果不为空刷新通道 2.否则 不刷新
                    if (paymentChannelAdapter != null) {
                        autoSelectChannel = true;
                        presenter.selectPayType(paymentChannelAdapter.getSelectedItem());
                    }
                }
            } else {
                // 查询通道 -》1.如果不为空刷新通道 2.否则 不刷新
                if (paymentChannelAdapter != null) {
                    autoSelectChannel = true;
                    presenter.selectPayType(paymentChannelAdapter.getSelectedItem());
                }
            }
        }
    }

    /**
     * Used by the amount chips. It moves the cursor to the end, hides the keypad and re-lays out a
     * visible recommendation tip for the keypad-hidden state.
     */
    private void fillAmount(String amount) {
        amountEdit.setText(amount);
        amountEdit.setSelection(StringUtils.nullToEmpty(amountEdit.getText()).length());
        keyboardContainer.setVisibility(View.GONE);
        if (recommendLayout.getVisibility() == View.VISIBLE) {
            presenter.layoutRecommendTip(true);
        }
    }

    private void onPaymentListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Disabled rows ignore clicks. The click selects by position, saves the channel through
        // selectPaymentChannel, closes the keypad and re-lays out a visible recommendation tip.
        if (view.isEnabled()) {
            paymentChannelAdapter.setSelectedPosition(position);
            selectedPaymentChannel = paymentChannelAdapter.getSelectedItem();
            selectPaymentChannel(selectedPaymentChannel);
            paymentChannelAdapter.notifyDataSetChanged();
            keyboardContainer.setVisibility(View.GONE);
            if (recommendLayout.getVisibility() == View.VISIBLE) {
                presenter.layoutRecommendTip(true);
            }
        }
    }

    private void onPaymentGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid counterpart of the list click, with an extra tracking event. Because both views
        // share the adapter, selection works the same way in each.
        if (view.isEnabled()) {
            EventTracker.track(activity, "page_deposit_ui9_way_click");
            paymentChannelAdapter.setSelectedPosition(position);
            selectedPaymentChannel = paymentChannelAdapter.getSelectedItem();
            selectPaymentChannel(selectedPaymentChannel);
            paymentChannelAdapter.notifyDataSetChanged();
            keyboardContainer.setVisibility(View.GONE);
            if (recommendLayout.getVisibility() == View.VISIBLE) {
                presenter.layoutRecommendTip(true);
            }
        }
    }

    private void moveGiftIcon(float deltaX, float deltaY, ValueAnimator animation) {
        // Translation is the full offset scaled by the animated fraction. For example, deltaX -200
        // at fraction 0.5 gives -100, so the icon ends exactly at the offset when the fraction
        // reaches 1.
        float progress = animation.getAnimatedFraction();
        giftCenterIcon.setTranslationX(deltaX * progress);
        giftCenterIcon.setTranslationY(deltaY * progress);
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position, Object obj) {
        // Clicks within 500 ms of the last accepted one are dropped. For example, clicks at 1000,
        // 1400 and 1600 ms: the 1400 click is dropped (400 ≤ 500), and the 1600 click is accepted
        // because it is measured from 1000. An accepted click sets the amount cache key, scrolls
        // the page to the top and lets the presenter mark the item.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
            lastClickTime = currentTime;
            RechargeGuide.Gift option = (RechargeGuide.Gift) obj;
            selectedGiftId = TextUtils.isEmpty(option.getPackageId()) ? "0" : option.getPackageId();
            giftScrollView.scrollTo(0, 0);
            presenter.setSelectedItem(giftPackAdapter.getData(), position);
            giftPackAdapter.notifyDataSetChangedSafely(giftPackRecycler);
        }
    }

    /**
     * Returns the first guide in list order that qualifies. A TYPE_ONE guide qualifies when
     * startAmount < total ≤ amount, with unparseable bounds read as 0; a type-2 guide qualifies at
     * any amount. For example, guides (0,100] then (100,500] with total 100 return the first; a
     * total of 0 matches neither. A null or empty list gives null.
     */
    public RechargePackage3 findMatchingGuide(double totalRecharge, List<RechargePackage3> models) {
        if (ListUtils.isEmpty(models)) {
            return null;
        }

        for (int i = 0; i < models.size(); i++) {
            RechargePackage3 currencysObj = models.get(i);
            // 检查是否需要展示套餐推荐
            if (RechargePackage3.TYPE_ONE.equals(currencysObj.getType())) {
                if (totalRecharge > NumberUtils2.parseDouble(currencysObj.getStartAmount(), 0.0)
                        && totalRecharge <= NumberUtils2.parseDouble(currencysObj.getAmount(), 0.0)) {
                    return currencysObj;
                }
            } else if (2 == currencysObj.getType()) {
                return currencysObj;
            }
        }
        return null;
    }

    public void updateRechargeGuide(RechargePackage3 rechargeGuideModelObj, RechargeConfig currentRechargeCurrencysObj) {
        if (currentRechargeCurrencysObj != null && rechargeGuideModelObj != null) {
            int type = rechargeGuideModelObj.getCardType();

            // Card types 1, 2 and 11 get the same texts. The description shows the give amount
            // plus the extra bonus, so "10" and "5" show 15 after formatting. Any other card type
            // leaves the texts as they were.
            if (1 == type) {
                recommendAmount.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount())));
                recommendAmountDescribe.setText(getString(R.string.s3_56, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount()),
                        NumberUtils.formatAmount(
                                NumberUtils.formatPlain(NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0.0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getExtraBonus(), 0.0))
                        )
                ));
                depositRecommendText.setText(getString(R.string.s3_57));

            } else if (2 == type) {
                recommendAmount.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount())));
                recommendAmountDescribe.setText(getString(R.string.s3_56, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount()),
                        NumberUtils.formatAmount(
                                NumberUtils.formatPlain(NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0.0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getExtraBonus(), 0.0))
                        )
                ));
                depositRecommendText.setText(getString(R.string.s3_57));

            } else if (11 == type) {
                recommendAmount.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount())));
                recommendAmountDescribe.setText(getString(R.string.s3_56, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount()),
                        NumberUtils.formatAmount(
                                NumberUtils.formatPlain(NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0.0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getExtraBonus(), 0.0))
                        )
                ));
                depositRecommendText.setText(getString(R.string.s3_57));
            }
        }
    }

    /**
     * Lets the high-reward guide dialog open only once per fragment instance.
     */
    boolean firstGiftAutoShow = true;

    /**
     * While false, showHighRewardBubble returns at once. Closing the bubble and choosing a type-2
     * gift both set it false.
     */
    boolean highRewardBubbleShown = false;

    public void showHighRewardBubble(int position, String text) {
        if (!highRewardBubbleShown) return;
        if (position == -1 || position == lastHighRewardPosition) return;
        if (highRewardTipLayout.getVisibility() == View.VISIBLE) return;
        // Made visible before the item view is looked up, so when the item is not laid out the
        // bubble stays visible at its previous offset. It is placed 18 dp below the item's top in
        // window coordinates. A scroll listener keeps it there while it is visible and the item is
        // laid out.
        highRewardTipLayout.setVisibility(View.VISIBLE);
        highRewardTipText.setText(text);
        View view = giftPackRecycler.getLayoutManager().findViewByPosition(position);
        if (view == null) return;
        int[] positions = new int[2];
        view.getLocationInWindow(positions);
        int y = positions[1];
        highRewardTipLayout.setTranslationY(y + ConvertUtils.dp2px(18));
        EventTracker.track(activity, "first_high_gift_bubble_show");
        giftScrollViewHolder.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 获取对应view坐标
                View view = giftPackRecycler.getLayoutManager().findViewByPosition(position);
                if (view == null) return;
                if (highRewardTipLayout.getVisibility() != View.VISIBLE) return;
                int[] positions = new int[2];
                view.getLocationInWindow(positions);
                int y = positions[1];
                highRewardTipLayout.setTranslationY(y + ConvertUtils.dp2px(18));
            }
        });
    }

    public void playGiftFlyAnimation() {
        // Needs a gift-option item, returns when there is none, and hides the centre icon when
        // that item is not laid out. Start is the item icon's screen point moved 10 px right and
        // 30 px up. For example, an icon at (300,400) with the centre at (500,100) gives a start
        // of (310,370) and an offset of (-190,270). The centre icon travels that offset over one
        // second while shrinking from 2x to 0.5x.
        int index = giftPackAdapter.findGiftOptionPosition();
        if (index == -1) return;
        giftCenterIcon.setVisibility(View.VISIBLE);
        View view = giftPackRecycler.getLayoutManager().findViewByPosition(index);
        if (view != null) {
            View icon = view.findViewById(R.id.iv_gift);
            // 获取iv_gift的坐标位置
            int[] position1 = new int[2];
            icon.getLocationOnScreen(position1);

            // 获取iv_gift_center的坐标位置
            int[] position2 = new int[2];
            giftCenterIcon.getLocationOnScreen(position2);
            // 计算移动的目标位置
            float startX = position1[0] + 10;
            float startY = position1[1] - 30;

            float endX = position2[0];
            float endY = position2[1];

            // 计算偏移量
            float deltaX = startX - endX;
            float deltaY = startY - endY;

            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1000);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(animation -> moveGiftIcon(deltaX, deltaY, animation));

            // 定义大小变化动画
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(giftCenterIcon, "scaleX", 2f, 1.5f, 1f, 0.5f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(giftCenterIcon, "scaleY", 2f, 1.5f, 1f, 0.5f);
            scaleX.setDuration(1000);
            scaleY.setDuration(1000);

            // 组合动画
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator, scaleX, scaleY);
            animatorSet.start();
            // 添加动画结束监听
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    giftPackAdapter.getData().get(index).setShowGiftIcon(true);
                    giftCenterIcon.setVisibility(View.GONE);
                    shakeView(icon);
                }
            });

        } else {
            giftCenterIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(int position, RechargeGuide.Gift giftPackOptionObj) {
        // Called by the adapter for each selection. It records the gift, buy source and package
        // ids, then sets the reward text. Type 1 shows the percentage times 100, so "0.25" becomes
        // "25%". Other types without a percentage hide the reward rows, and with one they show the
        // give max amount. The tip banner follows the current banner visibility.
        selectedGiftPack = giftPackOptionObj;
        buySource = giftPackOptionObj.getRechargeSource();
        selectedPackageId = giftPackOptionObj.getPackageId();
        lastPackageId = giftPackOptionObj.getPackageId();
        selectedGiftId = TextUtils.isEmpty(giftPackOptionObj.getPackageId()) ? "0" : giftPackOptionObj.getPackageId();
        if (giftPackOptionObj.getType() == 1) {
            rewardTextLayout.setVisibility(View.VISIBLE);
            String persent = NumberUtils.formatPlain(NumberUtils2.parseDouble(giftPackOptionObj.getPercentage(), 0.0) * 100);
            rechargeGiveRewardText.setText(Html.fromHtml(getString(R.string.s2_435,
                    AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(giftPackOptionObj.getMinAmount()),
                    NumberUtils.formatAmount(persent) + "%")));
            if (rewardBanner.getVisibility() == View.VISIBLE) {
                presenter.setTipVisibility(View.VISIBLE);
            } else {
                presenter.setTipVisibility(View.INVISIBLE);
            }
        } else {
            if (StringUtils.isEmpty(giftPackOptionObj.getPercentage())) {
                giveAmountText.setVisibility(View.GONE);
                rewardTextLayout.setVisibility(View.GONE);
                presenter.setTipVisibility(View.INVISIBLE);
            } else {
                rewardTextLayout.setVisibility(View.VISIBLE);
                rechargeGiveRewardText.setText(Html.fromHtml(getString(R.string.s2_435,
                        AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(giftPackOptionObj.getMinAmount()),
                        AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(giftPackOptionObj.getGiveMaxAmt()))));
                if (rewardBanner.getVisibility() == View.VISIBLE) {
                    presenter.setTipVisibility(View.VISIBLE);
                } else {
                    presenter.setTipVisibility(View.INVISIBLE);
                }
            }
        }

        // 在选中item 上展示
        if (bankCardInfo != null && bankCardInfo.getRechargeGiftTipModel() != null) {
            showHighRewardBubble(position, getString(R.string.s3_122,
                    NumberUtils.stripTrailingZeros(NumberUtils.formatAmount(bankCardInfo.getRechargeGiftTipModel().getLaunchAmount())),
                    NumberUtils.stripTrailingZeros(NumberUtils.formatAmount(bankCardInfo.getRechargeGiftTipModel().getGiveAmount())))
            );
        } else {
            highRewardTipLayout.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams rawParams = keyboardContainer.getLayoutParams();
        if (rawParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rawParams;
            // A type-0 gift without a percentage has no reward row, so the keypad moves up to a 6
            // dp top margin; every other gift uses 30 dp.
            if (giftPackOptionObj.getType() == 0 && StringUtils.isEmpty(giftPackOptionObj.getPercentage())) {
                params.topMargin = getResources().getDimensionPixelOffset(R.dimen.margin_6dp);
            } else {
                params.topMargin = getResources().getDimensionPixelOffset(R.dimen.margin_30dp);
            }
        }

        activity.hideSoftInput();
        // Requests amounts for this gift; the answer reaches onPaymentInfoLoaded. The flag tells
        // the view model whether a type-2 gift was found.
        viewModel.loadRechargeAmountsWithGift(giftPackOptionObj.getRechargeSource(), giftPackOptionObj.getPackageId(), bankCardInfo != null);

        rechargeGiveRewardBannerText.setText(getString(R.string.s2_427, AppConfig.getInstance().getCurrencySymbol()));
        // 专属赠金
        if (giftPackOptionObj.getType() == 1) {
            leftTitle.setVisibility(View.GONE);
            highRewardBannerText.setVisibility(View.GONE);
        }
        // 负向高额赠金
        else if (giftPackOptionObj.getType() == 2) {
            highRewardBannerText.setVisibility(View.VISIBLE);
            highRewardBannerText.setText(getString(R.string.s3_121));
            leftTitle.setVisibility(View.GONE);
            highRewardTipLayout.setVisibility(View.GONE);
            highRewardBubbleShown = false;
            SpUtils.putString(activity, UserDao.getCurrentUserId() + "key_close_high_reward_tip", "1");
        }
        // 正常
        else if (selectedGiftPack != null && selectedGiftPack.getType() == 0) {
            leftTitle.setVisibility(View.GONE);
            highRewardBannerText.setVisibility(View.GONE);
        } else {
            highRewardBannerText.setVisibility(View.GONE);
        }

        // Show events use getGiftRatePercent for type 1, so "0.25" gives "ui5_show_25" or its
        // "ui9" form. Deposit events use the raw percentage. Named gifts count as normal, type 2
        // is always "ui5_show_first", and other types with a percentage use the give max amount.
        if (giftPackOptionObj.getType() == 1) {
            if ("8".equals(rechargeUiVariant)) {
                if (StringUtils.isEmpty(giftPackOptionObj.getShowGiftName())) {
                    EventTracker.track(MyApplication.appContext, "ui9_show_" + getGiftRatePercent());
                } else {
                    EventTracker.track(MyApplication.appContext, "ui9_show_normal");
                }
            } else {
                if (StringUtils.isEmpty(giftPackOptionObj.getShowGiftName())) {
                    EventTracker.track(MyApplication.appContext, "ui5_show_" + getGiftRatePercent());
                } else {
                    EventTracker.track(MyApplication.appContext, "ui5_show_normal");
                }
            }
        } else if (giftPackOptionObj.getType() == 2) {
            EventTracker.track(MyApplication.appContext, "ui5_show_first");
        } else {
            if ("8".equals(rechargeUiVariant)) {
                if (!StringUtils.isEmpty(giftPackOptionObj.getPercentage())) {
                    EventTracker.track(MyApplication.appContext, "ui9_show_amt" + giftPackOptionObj.getGiveMaxAmt());
                } else {
                    EventTracker.track(MyApplication.appContext, "ui9_show_normal");
                }
            } else {
                if (!StringUtils.isEmpty(giftPackOptionObj.getPercentage())) {
                    EventTracker.track(MyApplication.appContext, "ui5_show_amt" + giftPackOptionObj.getGiveMaxAmt());
                } else {
                    EventTracker.track(MyApplication.appContext, "ui5_show_normal");
                }
            }
        }
        // Every selection ends with the keypad closed.
        keyboardContainer.setVisibility(View.GONE);
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // When the keypad opens, the reward tip is hidden if its banner is not GONE, and the
        // underline turns red on a visible error or blue otherwise. Without amount chips, the
        // field gets 404 dp of end padding, and the second top button becomes INVISIBLE. Closing
        // reverses these, using a dark underline, and shows that button outside variant "8".
        if (visibility == View.VISIBLE) {
            if (rewardBanner != null && rewardBanner.getVisibility() != View.GONE) {
                presenter.setTipVisibility(View.INVISIBLE);
            }
            if (tipText.getVisibility() == View.VISIBLE) {
                dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            } else {
                dividerLine.setBackgroundColor(getResources().getColor(R.color.color_527dff));
            }
            if (moneyChooseRecycler.getVisibility() == View.GONE) {
                amountEdit.setPaddingRelative(0, 0, ScreenUtil.dip2px(404), 0);
            }
            depositAnotherButton.setVisibility(View.INVISIBLE);
        } else {
            if (tipText.getVisibility() == View.VISIBLE) {
                dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            } else {
                dividerLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
            }
            if (moneyChooseRecycler.getVisibility() == View.GONE) {
                amountEdit.setPaddingRelative(0, 0, 0, 0);
            }
            if (!"8".equals(rechargeUiVariant)) {
                depositAnotherButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Payment Method Selection
     */
    public void selectPaymentChannel(RechargePayMethod method) {
        Logger.debug(logTag, "选中结果：" + method.getPayName());
        // In list mode the adapter is cut down to the chosen channel, so only it shows until the
        // next amounts load. The pay type is saved per user; onPaymentInfoLoaded reads it back to
        // preselect the channel next time. A non-empty amount is then revalidated against the new
        // channel.
        if (!"8".equals(rechargeUiVariant)) {
            ArrayList<RechargePayMethod> initList = new ArrayList<>();
            initList.add(method);
            paymentChannelAdapter.replaceItems(initList);
        }
        selectedPaymentChannel = method;
        SpUtils.putString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId(), "" + selectedPaymentChannel.getPayType());

        if (!StringUtils.isEmpty(amountEdit.getText().toString())) {
            depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
            depositButton.setEnabled(true);
            presenter.validateAmount(StringUtils.nullToEmpty(amountEdit.getText()));
        }
    }

    /**
     * Disable long press, text selection handles and the selection action menu
     */
    public void disableLongClickSelect(final EditText editText) {
        if (editText == null) {
            return;
        }
        try {
            // The long-click listener consumes long presses, and the touch listener clears the
            // editor handles on each press. The action-mode callback refuses to create a menu, so
            // copy and paste never appear. Setup errors are caught and printed.
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            editText.setLongClickable(false);
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        disableEditorCursor(editText);
                    }
                    return false;
                }
            });
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        com.jjshome.mobile.datastatistics.d_2.i(v);
        // Any tap other than on the amount field first tracks an enter event, hides the keypad,
        // restores the second top button outside variant "8" and re-lays out a visible
        // recommendation tip. The branches below then handle the view id.
        if (v.getId() != R.id.et_amount) {
            EventTracker.track(activity, "deposit_page_enter_tab");
            keyboardContainer.setVisibility(View.GONE);
            if (!"8".equals(rechargeUiVariant)) {
                depositAnotherButton.setVisibility(View.VISIBLE);
            }
            if (recommendLayout.getVisibility() == View.VISIBLE) {
                presenter.layoutRecommendTip(true);
            }
        }
        if (v.getId() == R.id.btn_help) {
            EventTracker.track(activity, "customer_service_deposit_new");
            EChatOnlineHelper.getInstance().openChatFromLogin(activity);
        } else if (v.getId() == R.id.tv_agreement_text || v.getId() == R.id.iv_arrow) {
            presenter.toggleExpand();
        } else if (v.getId() == R.id.iv_high_reward_tip) {
            EventTracker.track(activity, "first_high_gift_bubble_x");
            highRewardTipLayout.setVisibility(View.GONE);
            highRewardBubbleShown = false;
            SpUtils.putString(activity, UserDao.getCurrentUserId() + "key_close_high_reward_tip", "1");
        } else if (v.getId() == R.id.et_amount) {
            if (recommendLayout.getVisibility() == View.VISIBLE) {
                // On the field itself, the tip layout follows whether the keypad is now hidden.
                presenter.layoutRecommendTip(keyboardContainer.getVisibility() != View.VISIBLE);
            }
        } else if (v.getId() == R.id.iv_keyboard_close) {
            // Close Keyboard
            keyboardContainer.setVisibility(View.GONE);
            if (!"8".equals(rechargeUiVariant)) {
                depositAnotherButton.setVisibility(View.VISIBLE);
            }
            if (recommendLayout.getVisibility() == View.VISIBLE) {
                presenter.layoutRecommendTip(true);
            }
        } else if (v.getId() == R.id.iv_icon_help || v.getId() == R.id.tv_recharge_give_reward) {
            // Show Reward Banner
            keyboardContainer.setVisibility(View.GONE);
            // The help icon and reward text toggle the tip: hidden when both the up arrow and the
            // banner are visible, shown otherwise. The tap is tracked by the selected gift's type.
            if (helpUpIcon.getVisibility() == View.VISIBLE && rewardBanner.getVisibility() == View.VISIBLE) {
                presenter.setTipVisibility(View.INVISIBLE);
            } else {
                presenter.setTipVisibility(View.VISIBLE);
            }
            if (selectedGiftPack != null && selectedGiftPack.getType() == 1) {
                EventTracker.track(MyApplication.appContext, "deposit_gift_gift_q_tab_" + getGiftRatePercent());
            } else if (selectedGiftPack != null && selectedGiftPack.getType() == 0) {
                if (!StringUtils.isEmpty(selectedGiftPack.getPercentage())) {
                    EventTracker.track(MyApplication.appContext, "deposit_gift_gift_q_amt_tab" + selectedGiftPack.getGiveMaxAmt());
                } else {
                    EventTracker.track(MyApplication.appContext, "deposit_gift_gift_q_tab");
                }
            } else if (selectedGiftPack != null && selectedGiftPack.getType() == 2) {
                EventTracker.track(MyApplication.appContext, "deposit_gift_gift_q_first");
            }

        } else if (v.getId() == R.id.iv_close_recharge_give_reward) {
            // Close Reward Banner
            keyboardContainer.setVisibility(View.GONE);
            presenter.setTipVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.tv_more_payment_method) {
            // Needs a selected channel. The dialog gets the full channel list, and a chosen
            // channel goes through selectPaymentChannel.
            RechargePayMethod selectedMethod = paymentChannelAdapter.getSelectedItem();
            if (selectedMethod == null) return;
            new PayMethodDialog(activity, paymentChannelAdapter.getSelectedItem(), currentPaymentInfo.getList(), new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    if (msg.obj instanceof RechargePayMethod) {
                        selectPaymentChannel((RechargePayMethod) msg.obj);
                    }
                    return false;
                }
            });
            EventTracker.track(activity, "click_more_channel_deposit");
        }

    }

    /**
     * INIT
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * UI
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates from the container's context, so a container must be supplied. Registration is
        // guarded because a recreated view would otherwise register twice; unregistering happens
        // once in onDestroy. The four setup steps then run in their required order.
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View view = layoutInflater.inflate(R.layout.frag_cashin_gift_pack_4, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initArguments();
        observeViewModel();
        bindViews(view);
        bindListeners();
        AddEmailAct.isOptimalFlow = true;

        EventTracker.track(activity, "page_deposit_ui5");
        if ("app_tab".equals(sourceTab)) {
            EventTracker.track(activity, "tab_deposit_click");
        }

        return view;
    }

    /**
     * CLEAR
     */
    @Override
    public void onDestroy() {
        // Cleanup is wrapped so that super.onDestroy always runs. Timers stop, the host's top menu
        // colour and banners are reset, and its recharge source is cleared. The current gift's
        // amount is cached only when it is non-empty and no error tip is showing. The whole map is
        // stored as JSON that initArguments reads back with Gson.
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (countDownHelper != null) {
                countDownHelper.cancel();
            }
            selectedCardKey = "";
            BuriedPointReporter.reportFirstEnterGift(1);
            EventBus.getDefault().unregister(this);
            if (activity instanceof OptionTradeMainAct) {
                activity.findViewById(R.id.ll_top_menu).setBackgroundColor(getResources().getColor(R.color.color_12192E));
                ((OptionTradeMainAct) activity).rechargeSource = "";
                ((OptionTradeMainAct) activity).flowBannerView.setVisibility(View.GONE);
                ((OptionTradeMainAct) activity).flowBannerLayout.setVisibility(View.GONE);
            }
            if (rememberAmount) {
                if (StringUtils.isNotEmpty(selectedGiftId) && tipText.getVisibility() != View.VISIBLE
                        && !StringUtils.isEmpty(amountEdit.getText().toString())) {
                    inputAmountCache.put(selectedGiftId, StringUtils.nullToEmpty(amountEdit.getText()));
                }
                if (!inputAmountCache.isEmpty()) {
                    SpUtils.putString(activity, "key_user_cash_in_input_amount" + UserDao.getCurrentUserId(),
                            new JSONObject(inputAmountCache).toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void onEventMainThread(OptionTradeEvent2 event) {
        // Event type 21 copies the host's recharge source into both sourceTab and source, so later
        // restores use it too.
        if (event.getType() == 21) {
            if (activity instanceof OptionTradeMainAct) {
                source = sourceTab = ((OptionTradeMainAct) activity).rechargeSource;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads gift tabs, which starts the whole load chain again. The reload is
        // skipped once when requested, and skipped entirely before observeViewModel has created
        // the ViewModel.
        if (viewModel != null) {
            if (skipNextResume) {
                skipNextResume = false;
                return;
            }
            viewModel.loadGiftTabs();
        }
    }

    public String appendSystemLanguage(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Adds the app language as a query parameter. For example, "/rule" becomes
        // "/rule?systemLanguage=" plus the code, and "/rule?a=1" gets "&systemLanguage=" instead.
        // Null or empty urls come back unchanged.
        if (url.contains("?")) {
            return url + "&systemLanguage=" + MyApplication.languageCode;
        } else {
            return url + "?systemLanguage=" + MyApplication.languageCode;
        }
    }

    public String getGiftRatePercent() {
        if (selectedGiftPack != null) {
            // The percentage string times 100, so "0.25" gives 25 before formatPlain. An
            // unparseable value gives 0, and no selected gift gives "0".
            String persent = NumberUtils.formatPlain(NumberUtils2.parseDouble(selectedGiftPack.getPercentage(), 0.0) * 100);
            Logger.debug(logTag, "" + persent);
            return persent;
        }
        return "0";
    }

    public void applyGiftReward(RechargeGiftTip rechargeGiftTip) {
        // Needs a loaded currency, a type-2 gift and a selected channel. A reward amount at or
        // above the channel minimum is requested at once with dollarContinue, sending the tip's
        // package id both as package and as gift id. A pending order is saved for error routes. A
        // lower amount instead builds an order from the gift's package and lastAmount for the
        // method dialog.
        if (currentPaymentInfo == null) return;
        if (bankCardInfo == null) return;
        String amount = rechargeGiftTip.getRechargeAmount();
        if (paymentChannelAdapter != null && paymentChannelAdapter.getSelectedItem() != null) {
            RechargePayMethod selectItem = paymentChannelAdapter.getSelectedItem();
            int methodId = selectItem.getPayType();
            if (NumberUtils.parseDoubleSafe(amount) >= NumberUtils.parseDoubleSafe(selectItem.getRechargeMin())) {
                Map<String, String> params = new HashMap<>();

                if (StringUtils.isEmpty(amount)) {
                    return;
                }

                params.put("amount", amount);
                params.put("methodId", String.valueOf(methodId));
                if (StringUtils.isNotEmpty(rechargeGiftTip.getPackageId())) {
                    // 套餐ID
                    params.put("packageId", rechargeGiftTip.getPackageId());
                }
                if (StringUtils.isNotEmpty(rechargeGiftTip.getPackageId())) {
                    // 高额赠金ID
                    params.put("rechargeGiftId", rechargeGiftTip.getPackageId());
                }
                if (autoSelectChannel) {
                    params.put("payChannel", String.valueOf(methodId));
                }

                if (currentPaymentInfo != null) {
                    params.put("currency", currentPaymentInfo.getCurrency());
                }
                params.put(CashInGiftPackPresenter.versionKey, String.valueOf(DepositAmountHelper2.versionNumber));
                // The suffix is appended to sourceTab itself, once, and stays there until a
                // successful deposit restores source. An empty sourceTab gets no suffix.
                if (!StringUtils.isEmpty(sourceTab) && !sourceTab.endsWith(String.valueOf(rechargeGiftTip.getBuySource()))) {
                    sourceTab = sourceTab + rechargeGiftTip.getBuySource();
                }

                params.put("rechargeSource", sourceTab);
                params.put("buySource", rechargeGiftTip.getBuySource());
                params.put("dollarContinue", "1");
                activity.showLoading(null);
                pendingOrder = new RechargeOrder(rechargeGiftTip.getPackageId(), "", amount, rechargeGiftTip.getGiveAmount(), sourceTab);
                pendingOrder.setBuySource(rechargeGiftTip.getBuySource());
                viewModel.startH5PaymentAlt(params);
                this.lastAmount = amount;
            } else {
                RechargeOrder order = new RechargeOrder(
                        NumberUtils2.valueOrDefault(bankCardInfo.getPackageId(), ""), "",
                        NumberUtils2.valueOrDefault(lastAmount, ""),
                        "", sourceTab + rechargeGiftTip.getBuySource());
                new RechargeMethodDialog2(activity, sourceTab + rechargeGiftTip.getBuySource(), order);
            }
        }
    }

    /**
     * ↓↓↓ Event Bus Calls ↓↓↓
     */
    public void onEventMainThread(ResultEvent event) {
        // A refresh-all flag only turns autoSelect off; other results are ignored.
        if (event != null) {
            if (event.isNeedRefreshAllTestType()) {
                autoSelect = false;
                return;
            }
        }
    }

    /**
     * Reloads the gift tabs (the selected gift then reloads the amounts) whenever this event
     * arrives and the ViewModel exists.
     */
    public void onEventMainThread(EmptyEventN event) {
        if (viewModel != null) {
            viewModel.loadGiftTabs();
        }
    }

    public void onEventMainThread(PackageSourceEvent event) {
        // Needs an event package id and loaded gift data. sourceTab takes the event's source even
        // when no gift matches. The last checked index is found, each matching gift is checked and
        // that index unchecked. Adapter data holds the same Gift objects, so the adapter shows the
        // change.
        if (event != null && event.getPackageId() != null) {
            if (giftPackInfo != null && giftPackInfo.getGiftList() != null) {
                sourceTab = event.getSource();
                int index = 0;
                for (int i = 0; i < giftPackInfo.getGiftList().size(); i++) {
                    if (giftPackInfo.getGiftList().get(i).isCheck()) {
                        index = i;
                    }
                }
                for (int i = 0; i < giftPackInfo.getGiftList().size(); i++) {
                    RechargeGuide.Gift t = giftPackInfo.getGiftList().get(i);
                    if (event.getPackageId().equals(t.getPackageId())) {
                        if (i != index) {
                            giftPackAdapter.getData().get(index).setCheck(false);
                        }
                        t.setCheck(true);
                    }
                }
                giftPackAdapter.notifyDataSetChangedSafely(giftPackRecycler);
            }
        }
    }

    /**
     * Called from onPaymentInfoLoaded with the matched package's card type; it is left empty here.
     */
    public void onCardTypeChanged(int type) {
    }

    public boolean isSingleType(int cardType) {
        return cardType == 1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private boolean clearPendingOrder(Message message) {
        // Drops the kept gift order; returning false leaves the message unconsumed for the dialog.
        pendingOrder = null;
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
