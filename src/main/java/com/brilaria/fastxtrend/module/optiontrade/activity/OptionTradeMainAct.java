package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.util.OneMoneyGiftDialog;
import com.brilaria.fastxtrend.module.lossback.vm.LossBackViewModel;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.me.entity.FreeMarginInfo;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.adapter.ProfitMarqueeAdapter;
import com.brilaria.fastxtrend.module.optiontrade.dialog.ReviewGuideDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.CashoutConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.HistoryResponse;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionTradeOrder;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductTypeItem;
import com.brilaria.fastxtrend.module.optiontrade.entity.RegisterPopupInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.ScrollState;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeConfig;
import com.brilaria.fastxtrend.module.optiontrade.event.ProductListRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.TipDialogEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionActivityListFragment;
import com.brilaria.fastxtrend.module.optiontrade.holdcalculate.HoldCallback;
import com.brilaria.fastxtrend.module.optiontrade.utils.GuideEndDialogUtil;
import com.brilaria.fastxtrend.module.optiontrade.utils.NotRechargeTipDialog;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeCloseDialog;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TaskViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeOrderViewModel;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.tradereward.vm.TradeRewardViewModel;
import com.brilaria.fastxtrend.module.vipcard.utils.CalendarUtil;
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.glideutil.WeakHandler;
import com.brilaria.fastxtrend.tools.refresh.RefreshHelper;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.state.ValueListener;
import prefs.SpUtils;
import listener.ViewClickListener;
import tracking.DepositEmailSource;

@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements ValueListener {

    public static final String OPEN_IM_MESSAGE_CHAT = "open_im_message_chat";
    public static final String SOURCE_TYPE_4 = "4";
    public static final String FRAGMENT_TAG_LEVERAGE = "leverage";
    public static final String FRAGMENT_TAG_ACTIVITY = "activity";
    public static final String TAG_NOVICE_TASK = "NoviceTask";

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;
    public static final int MODE_NONE = 0;
    public static final int MODE_DEMO = 2;

    /**
     * This is static, so it is shared by every instance of this activity.
     */
    public static String currentTabCode = "0";

    /**
     * This is static and bound to the main looper, so it lives as long as the process.
     */
    public static WeakHandler mainThreadHandler = new WeakHandler(Looper.getMainLooper());

    private OneMoneyGiftDialog oneMoneyGiftDialog;
    Optional optional;
    public TradeProduct tradeProduct;
    RefreshHelper refreshHelper;
    public OptionTradeViewModel tradeViewModel;
    public LossBackViewModel lossBackViewModel;
    String selectedKey;
    int currentPosition;
    public UserAccountInfo accountInfo;
    public MarginAccountInfo accountData;
    public int tabIndex;
    public TradeAccountViewModel tradeAccountViewModel;
    TradeOrderViewModel orderViewModel;
    public NotRechargeTipDialog notRechargeTipDialog;
    public VipCardViewModel vipCardViewModel;
    private TradeRewardViewModel rewardViewModel;
    private String pendingTip;
    private TaskViewModel taskViewModel;
    public OptionTradeOrder currentHoldData;
    public OptionTradeDataManager dataManager;
    public OptionTradeOrder currentOrder;
    public AnalysisSwitcher analysisSwitcher;
    public LossGiftPackController guideController;
    public CardBuyInfo cardBuyInfo;
    private CountDownHelper countdownTimer;
    private OptionTradeCloseDialog closeDialog;
    public CashoutConfig cashoutConfig;
    private String amountKey;
    public TradeConfig tradeConfig;
    public List<ProductTypeItem> leverageProductList;
    public List<ProductTypeItem> productList;
    public RegisterPopupInfo registerPopupInfo;
    public HoldCallback holdCalculator;
    public boolean pendingInit;
    public boolean needRefreshHold;
    public CalendarUtil vipCardHelper;
    public boolean needRefreshAccount;
    private int registerGuideType;
    public boolean needRefreshBanner;
    public AppConfigInfo leadConfig;
    public boolean guideShown;
    private ReviewGuideDialog leverageDialog;
    String TAG = OptionTradeMainAct.class.getSimpleName();
    public int selectedTab = 0;
    public int selectedTradeType = 1;
    public int selectedLeverageType = 1;
    public boolean isReady = false;
    private boolean dataLoaded = false;
    /**
     * Stays true until the first successful deposit-remind response with data.
     */
    private boolean isFirstDepositCheck = true;
    private String creditLockAmount = "0";
    public HashMap<String, List<TradeProduct>> productMap = new HashMap<>();
    public HashMap<String, List<LeverageTradeProduct>> leverageProductMap = new HashMap<>();
    public String currentContractCode = "";
    private boolean analysisMode = true;
    public boolean isSubmitting = false;
    public boolean featureEnabled = true;
    Context context = this;
    public String truthBalance = "0";
    public String ewalletBalance = "0";
    public String bonusBalance = "0";
    public String simulationBalance = "0";
    public int currentLevel = -2;
    public boolean creditTipVisible = true;
    String cycleCode = "11";
    int retryCount = 0;
    boolean isRequestingAccount = false;
    boolean isRequestingAsset = false;
    public String creditDisclaimer = "";
    public double balance = 0.0;
    boolean isLoadingProducts = false;
    List<OptionTradeOrder> holdOrderList = new ArrayList<>();
    GuideEndDialogUtil guideEndDialogUtil = null;
    int lastSelectedIndex = -1;
    int lastCategoryIndex = -1;
    public int currentChildType = 0;
    private boolean dailyCheckEnabled = true;
    public int emptyTipResId = R.string.s5_50;
    public boolean depositBadgeDismissed = true;
    public boolean lossBackShown = false;
    public int pendingTabIndex = 0;
    public boolean firstResume = true;
    public boolean firstLoadProducts = true;
    public boolean firstLoadAccount = true;
    public boolean dailyCheckPending = false;
    boolean guidePending = false;
    public Handler uiHandler = new Handler(Looper.getMainLooper());
    private int lastRequestId = -1;
    public String selectedMarket = "";
    public String selectedCurrency = "";
    public String selectedProductName = "";
    public String currentTradeDate = "";
    public boolean fingerGuideShown = false;
    public boolean showQuickFingerGuide = false;
    public boolean showLeverageFingerGuide = false;
    long lastClickTime = 0L;
    private boolean firstShowQuick = true;
    private boolean firstShowLeverage = true;
    private boolean bannerLoaded = false;
    public boolean quickGuideShown = false;
    public boolean leverageGuideShown = false;
    public boolean holdGuideShown = false;
    public String pageSize = "10";
    public int minLeverage = -100;
    public boolean awaitingFundsResult = false;

    // Buy / sell buttons: visitors go to login, during guide step 8 the guide is shown instead of trading
    ViewClickListener tradeButtonClickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            int id = v.getId();
            if (id == R.id.optiontrade_buy) {
                EventTracker.track(OptionTradeMainAct.this.context, "buy_trade");
                if (!UserDao.isLoggedIn()) {
                    EventTracker.track(OptionTradeMainAct.this.context, "visitor_qk_trade_click");
                    LoginActivity.start(OptionTradeMainAct.this);
                    return;
                }
                // At guide step 8, both buttons show the guide overlay, and no trade dialog is
                // opened.
                if (OptionTradeGuideUtil.guideStep == 8) {
                    ViewGroup group = (ViewGroup) findViewById(R.id.rel_optiontrade_guide);
                    OptionTradeGuideUtil.showGuide(OptionTradeMainAct.this, group, true, ewalletSelected, currentTradeType, tradeController.getSelectedProduct());
                } else {
                    OptionTradeMainAct.this.openTradeDialog(true);
                }
            } else if (id == R.id.optiontrade_sell) {
                EventTracker.track(OptionTradeMainAct.this.context, "sell_trade");
                if (!UserDao.isLoggedIn()) {
                    LoginActivity.start(OptionTradeMainAct.this);
                    return;
                }
                if (OptionTradeGuideUtil.guideStep == 8) {
                    ViewGroup group = (ViewGroup) findViewById(R.id.rel_optiontrade_guide);
                    OptionTradeGuideUtil.showGuide(OptionTradeMainAct.this, group, true, ewalletSelected, currentTradeType, tradeController.getSelectedProduct());
                } else {
                    OptionTradeMainAct.this.openTradeDialog(false);
                }
            }
        }
    };

    private void applyAssetInfo(HttpResponse resp) {
        // The whole update is skipped on failure or null data, so the previous balances and labels
        // remain.
        if (resp.isSuccess() && resp.getData() != null) {
            FreeMarginInfo asset = (FreeMarginInfo) resp.getData();

            // A missing or unformattable value falls back to "0.0". Every label below therefore
            // receives a numeric string.
            truthBalance = NumberUtils2.valueOrDefault(asset.getTruthBalance(), "0.0");
            ewalletBalance = NumberUtils2.valueOrDefault(asset.getEwalletBalance(), "0.0");
            simulationBalance = NumberUtils2.valueOrDefault(asset.getSimulationBalance(), "0.0");

            AccountInfo truth = OptionTradeDataManager.getInstance().getTruthAccount();
            AccountInfo ewallet = OptionTradeDataManager.getInstance().getEwalletAccount();
            AccountInfo simulation = OptionTradeDataManager.getInstance().getSimulationAccount();

            // Cached accounts that do not exist yet are skipped, while the labels below are still
            // updated.
            if (truth != null) {
                truth.setBalance(truthBalance);
            }
            if (ewallet != null) {
                ewallet.setBalance(ewalletBalance);
            }
            if (simulation != null) {
                simulation.setBalance(simulationBalance);
            }

            tvSimulationAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(simulationBalance)));
            tvEWalletAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(ewalletBalance)));
            tvTruthAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(truthBalance)));

            // The coupon and both rewards labels all show the e-wallet balance.
            tvBalanceCoupon.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(ewalletBalance)));

            tvRewardsBalanceAmount.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(ewalletBalance)));
            tvRewardsAmount.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(ewalletBalance)));

            // Runs only while assetLoaded is false, and only when the current selection equals the
            // server's credit flag. It then flips ewalletSelected to the inverse of
            // isCreditAccount(). On the home tab in mode 9, it falls back to account type 0.
            if (!assetLoaded && ewalletSelected == asset.isCreditAccount()) {
                ewalletSelected = !asset.isCreditAccount();
                if (isHomeTabChecked() && currentMode == 9) {
                    switchAccountType(0);
                }
            }
        }
    }

    /**
     * Synchronized on the activity instance. This orders concurrent calls but does not move the
     * view changes onto the main thread.
     */
    private synchronized void setQuickModeVisible(boolean isHideQuickMode) {
        if (isHideQuickMode) {
            homeContentView.setVisibility(View.GONE);
            quickPanelView.setVisibility(View.GONE);
            if (isHomeTabChecked()) {
                setQuickPageChecked(false);
                // new Handler() binds to the calling thread's Looper, so this method must be
                // called from a thread that has one. The radio is re-checked 500ms after the quick
                // page is unchecked.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OptionTradeMainAct.this.quickModeRadio.setChecked(true);
                    }
                }, 500L);
            }
            // The chart is hidden when assets are loaded or the e-wallet is selected. Only when
            // neither holds, and the home tab is checked, does it switch to account type 9
            // instead.
            if (assetLoaded) {
                layoutChart.setVisibility(View.GONE);
            } else if (ewalletSelected) {
                layoutChart.setVisibility(View.GONE);
            } else if (isHomeTabChecked()) {
                switchAccountType(9);
            }
        } else {
            // When shown again, exactly one of the two panels becomes visible, chosen by
            // isQuickTab. The chart is always restored.
            if (isQuickTab) {
                homeContentView.setVisibility(View.GONE);
                quickPanelView.setVisibility(View.VISIBLE);
            } else {
                homeContentView.setVisibility(View.VISIBLE);
                quickPanelView.setVisibility(View.GONE);
            }
            layoutChart.setVisibility(View.VISIBLE);
        }
    }

    private void handleProfitList(HttpResponse resp) {
        if (resp.isSuccess()) {
            List data = (List) resp.getData();
            // A failed or empty list keeps the existing marquee adapter. A new adapter is created
            // only for a non-empty list.
            if (data != null && data.size() > 0) {
                ProfitMarqueeAdapter adapter = profitAdapter = new ProfitMarqueeAdapter(context, data);
                profitListView.setAdapter(adapter);
            }
        }
    }

    private void handleBannerResponse(HttpResponse resp) {
        if (resp.isSuccess()) {
            PopupInfo info = (PopupInfo) resp.getData();
            if (info != null && info.isShow()) {
                // Banners are shown at either the leverage fragment or the quick area. Dialog-type
                // popups use a confirm dialog instead.
                if (PopupInfo.TYPE_BANNER.equals(info.getType())) {
                    EventTracker.track(getBaseContext(), info.getShowEvent());
                    if (info.getPosition() == PopupInfo.POSITION_LEVERAGE) {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_LEVERAGE);
                        // If the leverage fragment is not attached under its tag, the banner and
                        // the step-1 guide are both skipped.
                        if (fragment != null && fragment instanceof LeverageTradeFragment) {
                            LeverageTradeFragment leverageFragment = (LeverageTradeFragment) fragment;
                            leverageFragment.guideAuthLayout.setVisibility(View.VISIBLE);
                            leverageFragment.guideAuthText.setText("");
                            leverageFragment.guideAuthText.setText(info.getContent());
                            leverageFragment.guideAuthLayout.setOnClickListener(new ViewClickListener() {
                                @Override
                                public void onViewClick(View view) {
                                    EventTracker.track(OptionTradeMainAct.this.getBaseContext(), info.getClickEvent());
                                    // URLs containing "cashin" open directly, without a source
                                    // parameter. For other URLs, "poi" is tested before "por", so
                                    // a URL containing both is tagged as poi.
                                    if (info.getUrl() != null && info.getUrl().contains("cashin")) {
                                        OpenActivityUtil.open(OptionTradeMainAct.this, info.getUrl());
                                    } else {
                                        String url = info.getUrl();
                                        Map<String, String> map = new HashMap<>();
                                        if (StringUtils.isNotEmpty(info.getUrl()) && info.getUrl().contains("poi")) {
                                            // The static source field is set before opening, and
                                            // the same value is also passed as the sourceOfEntry
                                            // parameter.
                                            DepositEmailSource.poiSource = "poi_leverage_banner";
                                            map.put("sourceOfEntry", "poi_leverage_banner");
                                        } else if (StringUtils.isNotEmpty(info.getUrl()) && info.getUrl().contains("por")) {
                                            DepositEmailSource.porSource = "leverage_banner_por";
                                            map.put("sourceOfEntry", "leverage_banner_por");
                                        }
                                        OpenActivityUtil.openWithParams(OptionTradeMainAct.this, url, map);
                                    }
                                }
                            });

                            // Guide step 1 is shown only after the leverage banner has been filled
                            // in.
                            if (OptionTradeGuide.currentStep == 1) {
                                OptionTradeGuide.showStep1(this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide));
                            }
                        }
                    } else if (info.getPosition() == PopupInfo.POSITION_QUICK) {
                        llGuideAuthentication.setVisibility(View.VISIBLE);
                        // If the content is unchanged, the text is left as it is and the marquee
                        // is turned off. New content turns the marquee on and replaces the text.
                        if (info.getContent().equals(tvGuideAuthentication.getText().toString())) {
                            tvGuideAuthentication.setMarquee(false);
                        } else {
                            tvGuideAuthentication.setMarquee(true);
                            tvGuideAuthentication.setText("");
                            tvGuideAuthentication.setText(info.getContent());
                        }
                        llGuideAuthentication.setOnClickListener(new ViewClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                EventTracker.track(OptionTradeMainAct.this.getBaseContext(), info.getClickEvent());
                                if (info.getUrl() != null && info.getUrl().contains("cashin")) {
                                    OpenActivityUtil.open(OptionTradeMainAct.this, info.getUrl());
                                } else {
                                    String url = info.getUrl();
                                    Map<String, String> map = new HashMap<>();
                                    if (StringUtils.isNotEmpty(info.getUrl()) && info.getUrl().contains("poi")) {
                                        DepositEmailSource.poiSource = "poi_quick_banner";
                                        map.put("sourceOfEntry", "poi_quick_banner");
                                    } else if (StringUtils.isNotEmpty(info.getUrl()) && info.getUrl().contains("por")) {
                                        DepositEmailSource.porSource = "quick_banner_por";
                                        map.put("sourceOfEntry", "quick_banner_por");
                                    }
                                    OpenActivityUtil.openWithParams(OptionTradeMainAct.this, url, map);
                                }
                            }
                        });
                    }
                } else if (PopupInfo.TYPE_DIALOG.equals(info.getType())) {
                    // Without a server label, the positive button falls back to R.string.s5_73 and
                    // the negative label becomes empty.
                    final String positiveText = !StringUtils.isEmpty(info.getPositiveText()) ? info.getPositiveText() : getString(R.string.s5_73);
                    final String negativeText = !StringUtils.isEmpty(info.getNegativeText()) ? info.getNegativeText() : "";
                    EventTracker.track(getBaseContext(), info.getShowEvent());
                    DialogToastUtils.showConfirmDialog(this, info.getContent(), positiveText,
                                    negativeText, new DialogToastUtils.DialogResultCallback() {
                                        @Override
                                        public void onConfirm(Object obj) {
                                            EventTracker.track(OptionTradeMainAct.this.getBaseContext(), info.getClickEvent());
                                            OpenActivityUtil.open(OptionTradeMainAct.this, info.getUrl());
                                        }

                                        @Override
                                        public void onCancel() {
                                            EventTracker.track(OptionTradeMainAct.this.getBaseContext(), info.getCancelEvent());
                                        }
                                    }).show();
                }
            } else if (info != null && info.getPosition() == PopupInfo.POSITION_QUICK) {
                llGuideAuthentication.setVisibility(View.GONE);
            } else if (info != null && info.getPosition() == PopupInfo.POSITION_LEVERAGE) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_LEVERAGE);
                if (fragment != null && fragment instanceof LeverageTradeFragment) {
                    ((LeverageTradeFragment) fragment).guideAuthLayout.setVisibility(View.GONE);
                }
            }
        }
        // This runs even when the response failed. The compensate tip is requested only when the
        // quick banner is not visible, so a visible banner always takes precedence.
        if (llGuideAuthentication.getVisibility() != View.VISIBLE) {
            lossBackViewModel.requestCompensateTip(TipDialogEvent.TYPE_COMPENSATE);
        }
    }

    private void showLossBackPage() {
        // Nothing changes unless canShowPage() allows it.
        if (!canShowPage()) {
            return;
        }

        loginLayout.setVisibility(View.GONE);
        centerLayout.setVisibility(View.GONE);
        tradeLayout.setVisibility(View.GONE);
        lossBackLayout.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
        simulationLayout.setVisibility(View.GONE);
        ewalletLayout.setVisibility(View.GONE);
        truthLayout.setVisibility(View.GONE);

        lossBackContainer.setVisibility(View.VISIBLE);
        lineCenterTop.setVisibility(View.GONE);
        lineAccount.setVisibility(View.GONE);
        lineAllReceive.setVisibility(View.GONE);
        lineNoLogin.setVisibility(View.GONE);
        titleTextView.setText(getString(R.string.s6_19));

        analysisSwitcher.setBuyLayoutVisible(true);
        OptionActivityListFragment fragment = new OptionActivityListFragment();
        // Any exception from the fragment transaction is ignored. The layout changes above, and
        // the flag below, apply either way.
        try {
            getSupportFragmentManager().r().D(R.id.line_child_content, fragment, FRAGMENT_TAG_ACTIVITY).r();
        } catch (Exception e) {
        }

        // The init flag is keyed by user id, so each user gets their own entry.
        SpUtils.putBoolean(getBaseContext(), "loss_back_act_init" + UserDao.getUserId(), true);
    }

    private void handleTradeProductList(HttpResponse resp) {
        // ProductListRefreshEvent is sent only after refreshProductList, so receivers see the
        // updated list. A failed response sends nothing.
        if (resp.isSuccess()) {
            refreshProductList((List) resp.getData());
            EventBus.getDefault().n(new ProductListRefreshEvent());
        }
    }

    // Keeps the pending-deposit tip aligned with the scrolled deposit area
    private boolean onReminderScroll(int[] location, Message message) {
        TextView tip = this.tvReminderToBePaidTip;
        if (tip != null && tip.getVisibility() == View.VISIBLE) {
            if (message.obj instanceof ScrollState) {
                ScrollState state = (ScrollState) message.obj;
                // The tip follows the deposit area while scrolling. For example, with the area at
                // screen y 600 and scrollY 150, the tip is placed at y 450.
                this.tvReminderToBePaidTip.setY(location[1] + -state.getScrollY());
            }
        }
        // Returns false so the message is not reported as consumed by this callback.
        return false;
    }

    private void handleDepositRemind(HttpResponse resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            HistoryResponse data = (HistoryResponse) resp.getData();
            if (data.getUnreadCount() > 0) {
                unreadBadge.setVisibility(View.VISIBLE);
                // Counts of 100 or more show "+99" (e.g. 250 gives "+99", 42 gives "42"). Zero or
                // a negative count hides the badge.
                if (data.getUnreadCount() >= 100) {
                    unreadBadge.setText("+99");
                } else {
                    unreadBadge.setText(String.valueOf(data.getUnreadCount()));
                }
            } else {
                unreadBadge.setVisibility(View.GONE);
            }
            // The pending-deposit tip is shown only on the first response
            if (isFirstDepositCheck) {
                isFirstDepositCheck = false;
                // The pending tip needs a positive pending count and no pending order object. A
                // count of 0, or any pending order, leaves the tip untouched.
                if (data.getPendingOrder() == null && data.getPendingCount() > 0) {
                    // The 5-second auto-hide is scheduled only when the tip was not already
                    // visible. This check has to run before setVisibility below, or the timer
                    // would never be posted.
                    if (tvReminderToBePaidTip.getVisibility() != View.VISIBLE) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                OptionTradeMainAct.this.tvReminderToBePaidTip.setVisibility(View.GONE);
                            }
                        }, 5000L);
                    }
                    // The top margin depends on three views. With the home and quick panels both
                    // hidden, it is 260dp with a simulation account and right panel, 195dp with a
                    // simulation account only, and 130dp otherwise. With either panel visible, it
                    // is 325 or 260dp with a simulation account, and 260 or 195dp without one,
                    // depending on the right panel.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tvReminderToBePaidTip.getLayoutParams();
                    if (homeContentView.getVisibility() != View.VISIBLE && quickPanelView.getVisibility() != View.VISIBLE) {
                        if (hasSimulationAccount) {
                            if (rightPanelView.getVisibility() == View.VISIBLE) {
                                marginLayoutParams.topMargin = ScreenUtil.dip2px(260F);
                            } else {
                                marginLayoutParams.topMargin = ScreenUtil.dip2px(195F);
                            }
                        } else {
                            marginLayoutParams.topMargin = ScreenUtil.dip2px(130F);
                        }
                    } else if (hasSimulationAccount) {
                        if (rightPanelView.getVisibility() == View.VISIBLE) {
                            marginLayoutParams.topMargin = ScreenUtil.dip2px(325F);
                        } else {
                            marginLayoutParams.topMargin = ScreenUtil.dip2px(260F);
                        }
                    } else if (rightPanelView.getVisibility() == View.VISIBLE) {
                        marginLayoutParams.topMargin = ScreenUtil.dip2px(260F);
                    } else {
                        marginLayoutParams.topMargin = ScreenUtil.dip2px(195F);
                    }
                    tvReminderToBePaidTip.setVisibility(View.VISIBLE);
                    tvReminderToBePaidTip.setText(getString(R.string.s3_85, "" + data.getPendingCount()));
                    // The screen position is captured once, when the tip is shown. Later scroll
                    // messages offset this snapshot rather than re-measuring.
                    int[] location = new int[2];
                    depositArea.getLocationOnScreen(location);
                    uiHandlerWrapper.setCallback(message -> onReminderScroll(location, message));
                    EventTracker.track(this, "deposit_pending_remind_show");
                }
            }
        }
    }

    private void handleAssureBanner(HttpResponse resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            TipDialogEvent tipEvent = (TipDialogEvent) resp.getData();
            // A hidden tip hides the banner. A shown tip of any type other than assure leaves the
            // banner unchanged.
            if (tipEvent != null && tipEvent.isShow()) {
                if (TipDialogEvent.TYPE_ASSURE.equals(tipEvent.getType())) {
                    // The show and click event names are suffixed with the tip id.
                    EventTracker.track(getBaseContext(), "trade_bnr_assure_show" + tipEvent.getId());
                    llGuideAuthentication.setVisibility(View.VISIBLE);
                    tvGuideAuthentication.setText("");
                    tvGuideAuthentication.setText(tipEvent.getContent());
                    llGuideAuthentication.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            // A null URL opens nothing, but the click is still tracked. A "cashin"
                            // URL opens the cash-in screen with the loss-quick-trade source.
                            if (tipEvent.getUrl() != null) {
                                if (tipEvent.getUrl().contains("cashin")) {
                                    CashInNewAct.start(OptionTradeMainAct.this, CashInNewAct.SOURCE_LOSS_QUICK_TRADE);
                                } else {
                                    OpenActivityUtil.open(OptionTradeMainAct.this, tipEvent.getUrl());
                                }
                            }
                            EventTracker.track(OptionTradeMainAct.this.getBaseContext(), "trade_bnr_assure_click" + tipEvent.getId());
                        }
                    });
                }
            } else {
                llGuideAuthentication.setVisibility(View.GONE);
            }
        }
    }

    private void handleLeverageLockState(HttpResponse resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            // tradeConfig and the two flags are stored on every successful response. The panel
            // update below happens only while quick mode is checked.
            tradeConfig = (TradeConfig) resp.getData();
            // demoLockEnabled is true only when the state is 0. The lock panel below appears only
            // for state 1, so any other value leaves demoLockEnabled false and hides the panel.
            demoLockEnabled = ((TradeConfig) resp.getData()).getDemoLockState() == 0;
            ewalletHidden = !((TradeConfig) resp.getData()).isEwalletOpen();
            if (quickModeRadio.isChecked()) {
                if (((TradeConfig) resp.getData()).getDemoLockState() == 1) {
                    llLockSimulation.setVisibility(View.VISIBLE);
                    // Mode 2 matches MODE_DEMO. A locked demo account is switched to type 0 while
                    // it is active.
                    if (currentMode == 2) {
                        switchAccountType(0);
                    }
                    EventTracker.track(context, "lv_demo_lock_show");
                } else {
                    llLockSimulation.setVisibility(View.GONE);
                }
            }
        }
    }
}
