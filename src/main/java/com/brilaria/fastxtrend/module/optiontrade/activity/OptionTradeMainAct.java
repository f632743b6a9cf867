package com.brilaria.fastxtrend.module.optiontrade.activity;

import app.state.ValueListener;
import callback.AmountCallback;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import callback.EventDisplayCallBack;
import callback.TradeTypeListener;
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
import prefs.SpUtils;
import listener.ViewClickListener;
import tracking.DepositEmailSource;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.entity.KlineCycle;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.me.entity.AccountModels;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletGuideInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletRequest;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeHelpFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeHistoryFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeNoviceTaskFrag;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.vipcard.dialog.RewardSuccessDialog;
import com.brilaria.fastxtrend.module.vipcard.entity.CardDialogInfo;
import com.brilaria.fastxtrend.module.vipcard.entity.ClaimReceive;
import logging.Logger;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import androidx.annotation.NonNull;
import app.funds.CardVerifyInfo;
import com.google.gson.Gson;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.module.funds.activity.AddSimulationAmountAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargeGift;
import com.brilaria.fastxtrend.module.funds.util.InsufficientBalanceDialog;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.frag.OptionTradeChartFragment;
import com.brilaria.fastxtrend.module.optiontrade.entity.AmountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.entity.TipInfo2;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeErrorDialog;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.tools.DialogHelper;
import com.brilaria.fastxtrend.tools.TimeUtils;
import java.util.Date;
import android.content.DialogInterface;
import com.brilaria.fastxtrend.module.me.fragment.MeFragment;
import com.brilaria.fastxtrend.module.optiontrade.entity.ShowFlag;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeResumeEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.RefreshHoldListEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeHoldFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.ViewActionListener;
import java.util.Iterator;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.brilaria.fastxtrend.app.DataCacheCenter;
import com.brilaria.fastxtrend.entity.trade.StopProfitOrLossObj;
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckInStatusObj;
import com.brilaria.fastxtrend.module.lossback.entity.LossBackHome;
import com.brilaria.fastxtrend.module.optiontrade.entity.ActivityEntry;
import com.brilaria.fastxtrend.module.optiontrade.entity.ContractMsg;
import com.brilaria.fastxtrend.module.optiontrade.entity.DialogContent;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductListResult;
import com.brilaria.fastxtrend.module.optiontrade.event.LossbackEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ProductDetailEvent;
import com.brilaria.fastxtrend.module.push.entity.PushConfig;
import com.brilaria.fastxtrend.tools.ListUtils;
import s2.NumModel;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.inputmethod.InputMethodManager;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.fragment.CashInFragment;
import com.brilaria.fastxtrend.module.funds.fragment.CashInGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositCardFragment;
import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment2;
import com.brilaria.fastxtrend.module.funds.fragment.DepositGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.fragment.RechargeGiftPackFragment;
import com.brilaria.fastxtrend.module.funds.util.HighRewardDetainDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeRetainDialog;
import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.module.me.utils.KeyboardUtils2;
import com.brilaria.fastxtrend.module.optiontrade.event.TaskClickEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.ProductListFragment;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPointReporter;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.fastxtrend.app.AppConfigStore;
import com.brilaria.fastxtrend.module.checkin.entity.CheckInItem;
import com.brilaria.fastxtrend.module.optiontrade.dialog.CreditDisclaimerDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.LocalizedValue;
import com.brilaria.fastxtrend.module.optiontrade.entity.TipProtocol;
import com.brilaria.fastxtrend.module.optiontrade.event.CloseEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.EntityEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OpenEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.PushDataEvent;
import com.brilaria.fastxtrend.module.push.entity.PushTracker;
import com.brilaria.fastxtrend.module.tradereward.entity.TradeRewardData;
import com.brilaria.fastxtrend.module.tradereward.entity.TradeRewardTask;
import com.brilaria.fastxtrend.tools.DownJsonFileUtil;
import com.brilaria.fastxtrend.tools.JsonUtils;
import java.io.File;
import android.widget.CompoundButton;
import app.chart.ChartOption;
import chartindex.IndexProvider;
import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.optiontrade.adapter.IndexAdapter;
import com.brilaria.fastxtrend.module.optiontrade.adapter.KlineCycleAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.event.CheckEvent;
import com.brilaria.fastxtrend.module.push.PushNotificationUtil;
import com.brilaria.fastxtrend.module.push.entity.PushEnvelope;
import com.brilaria.fastxtrend.module.push.entity.PushPayload;
import com.brilaria.fastxtrend.tools.JsonUtils;
import config.CycleConfig;
import org.json.JSONObject;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductTypeConfig;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeNoNetworkFragment;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.NetworkUtils;
import com.brilaria.fastxtrend.entity.VersionObj;
import com.brilaria.fastxtrend.kchart.util.ChartFormatUtils;
import com.brilaria.fastxtrend.module.optiontrade.dialog.NewGuideFirstOpenTipDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.ExchangeInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.GuideInfo2;
import com.brilaria.fastxtrend.module.optiontrade.entity.OpenStatus;
import com.brilaria.fastxtrend.module.optiontrade.entity.TipShowInfo;
import com.brilaria.fastxtrend.module.optiontrade.utils.UpdateVersionDialogUtil;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.module.funds.fragment.DepositFragment;
import com.brilaria.fastxtrend.module.funds.fragment.GiftPackFragment;
import com.brilaria.fastxtrend.module.me.entity.TipInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.PauseEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeAnalysisFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageHoldEvent;
import com.brilaria.fastxtrend.module.optiontrade.view.RechargeActivityListView;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import com.brilaria.fastxtrend.config.AppSettings;
import com.brilaria.fastxtrend.module.optiontrade.entity.DialogInfo;
import com.brilaria.fastxtrend.module.optiontrade.holdcalculate.HoldManager;
import com.brilaria.fastxtrend.module.optiontrade.utils.NoRegGuideDialog;
import com.brilaria.fastxtrend.module.optiontrade.utils.NoRegRegisterDialog;
import com.brilaria.fastxtrend.module.optiontrade.utils.VisitorGuideDialog;
import com.brilaria.fastxtrend.module.vipcard.dialog.CardBoughtDialog;
import com.brilaria.fastxtrend.module.vipcard.entity.CardBuyNotify;
import quote.OptionalDetailLoader;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import com.brilaria.fastxtrend.module.optiontrade.event.GiftEvent;
import com.brilaria.fastxtrend.tools.NetworkUtils;
import debounce.ClickDebouncer;
import com.brilaria.fastxtrend.module.me.entity.RechargeEntryProtocols;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletJumpInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.AmountEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.SessionEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageRuleFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.WebViewFragment;
import com.brilaria.fastxtrend.net.UrlUtils;
import java.util.LinkedHashMap;
import android.os.Build;
import android.view.WindowManager;
import com.brilaria.fastxtrend.app.AppExecutors;
import com.brilaria.fastxtrend.app.AppInitializer;
import com.brilaria.fastxtrend.config.AppConfigHelper;
import com.brilaria.fastxtrend.entity.startup.StartupConfigObj;
import com.brilaria.fastxtrend.module.optiontrade.adapter.LeverageProductAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.GuideProgress;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageAmountChooseFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageOrderFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageProductFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.MainTabGuideUtil;
import com.brilaria.fastxtrend.module.push.AppFirebaseMessagingService;
import com.brilaria.fastxtrend.tools.FileUtils;
import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.module.openim.OpenImManager;
import com.brilaria.fastxtrend.module.optiontrade.event.TradeProductEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.SignInFragment;
import com.brilaria.fastxtrend.module.vipcard.utils.CalendarReminderHelper;
import com.brilaria.fastxtrend.view.notification.SwipeNotificationManager;
import events.OptionCloseEvent;
import android.text.Html;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.module.accountlevel.activity.AccountLevelHelper;
import com.brilaria.fastxtrend.module.accountlevel.entity.AccountLevelIcons;
import com.brilaria.fastxtrend.module.analysis.entity.MenuItem2;
import com.brilaria.fastxtrend.module.bluntshut.activity.BluntShuntActivity;
import com.brilaria.fastxtrend.module.optiontrade.event.MessageEvent;
import com.brilaria.fastxtrend.module.web.EventsWebActivity;
import com.appsflyer.AppsFlyerLib;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.CardSelectEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ConnectEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionOrderEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionPcoEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ReloadEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.TradeTipEvent;
import netty.NettyEvent;
import com.brilaria.fastxtrend.module.checkin.event.CheckInDismissedEvent;
import com.brilaria.fastxtrend.module.checkin.event.ShowCheckInPromptEvent;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.candle.KLineView;
import com.brilaria.fastxtrend.module.optiontrade.entity.ViewPosition;
import com.brilaria.fastxtrend.module.optiontrade.event.LoginEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.SimulationProfitCloseEvent;
import com.brilaria.fastxtrend.net.netmonitor.NetworkChangeEvent;
import com.brilaria.fastxtrend.tools.ThreadUtils;
import events.LanguageChangedEvent;
import com.brilaria.fastxtrend.entity.LoginOutEvent;
import com.brilaria.fastxtrend.module.lotterydraw.fragment.LotteryDrawFragment;
import com.brilaria.fastxtrend.module.me.event.CurrencyRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.BlueTipsActEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.DataRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageTradeEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.NoviceEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.SyncEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.PushJumpUtil;
import events.FbsEvent;

/**
 * 期权交易主页
 *
 * Main trading screen. Tab switching also drives the deposit retention dialogs and the guide
 * bubbles.
 *
 * Activity that applies the product-type list and trade-config responses and swaps a no-network
 * page in and out of line_child_content as connectivity changes.
 *
 * 期权交易主界面
 *
 * Option trading screen. It keeps the selected quote, polls it, and drives the buy panel, balance
 * tips and quick-trade widgets from the product and account state.
 *
 * Main option-trade screen. Its click handler switches the side panel in line_child_content
 * between the account page, the product list and the hold list. It also drives the amount and
 * stop-profit/stop-loss popups, account-type switching and the retention dialogs that can appear
 * when the user leaves a deposit page.
 *
 * Main option-trading screen. Sets up A/B flags, the novice guide, account state and launch-time
 * flows in onCreate.
 *
 * 期权交易主页面 Activity
 */
@SuppressLint("StringFormatInvalid")
public class OptionTradeMainAct extends OptionTradeMainEChatAct implements View.OnClickListener, ValueListener, TradeTypeListener, AmountCallback, EventDisplayCallBack {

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

    private OneMoneyGiftDialog oneMoneyGiftDialog;
    public TradeProduct tradeProduct;
    RefreshHelper refreshHelper;
    public LossBackViewModel lossBackViewModel;
    String selectedKey;
    public UserAccountInfo accountInfo;
    public MarginAccountInfo accountData;
    public int tabIndex;
    public TradeAccountViewModel tradeAccountViewModel;
    public NotRechargeTipDialog notRechargeTipDialog;
    public VipCardViewModel vipCardViewModel;
    private TradeRewardViewModel rewardViewModel;
    private String pendingTip;
    private TaskViewModel taskViewModel;
    public OptionTradeDataManager dataManager = OptionTradeDataManager.getInstance();
    public OptionOrder2 currentOrder;
    public LossGiftPackController guideController;
    public CardBuyInfo cardBuyInfo;
    public CashoutConfig cashoutConfig;
    public TradeConfig tradeConfig;
    public List<ProductTypeItem> leverageProductList;
    public RegisterPopupInfo registerPopupInfo;
    public HoldCallback holdCalculator;
    /**
     * The hold popup's rows hand their order here (Message.obj): the order is expanded on the
     * chart and the popup closes, as OptionTradeEvent types 1 and 3 do. Other messages are ignored.
     */
    public final Handler.Callback holdCallback = msg -> {
        if (msg.obj instanceof OptionOrder2) {
            onEventMainThread(new OptionTradeEvent(1, (OptionOrder2) msg.obj));
            onEventMainThread(new OptionTradeEvent(3));
        }
        return true;
    };
    public boolean pendingInit;
    public boolean needRefreshHold;
    public CalendarUtil calendarHelper;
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
    public HashMap<String, List<TradeProduct>> productMap = new HashMap<>();
    public String currentContractCode = "";
    private boolean analysisMode = true;
    public boolean featureEnabled = true;
    Context context = this;
    public String truthBalance = "0";
    public String ewalletBalance = "0";
    public String bonusBalance = "0";
    public String simulationBalance = "0";
    int retryCount = 0;
    boolean isRequestingAsset = false;
    /**
     * Amounts are kept as strings and start at "0", so the balance texts format "0" until they are
     * assigned.
     */
    public double balance = 0.0;
    boolean isLoadingProducts = false;
    List<OptionOrder2> holdOrderList = new ArrayList<>();
    public GuideEndDialogUtil guideEndDialogUtil = null;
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
    private int lastRequestId = -1;
    public String selectedMarket = "";
    public String selectedCurrency = "";
    public String selectedProductName = "";
    public boolean fingerGuideShown = false;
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

    // Buy / sell buttons: visitors go to login, during guide step 8 the guide is shown instead of trading
    ViewClickListener tradeButtonClickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            int id = v.getId();
            if (id == R.id.optiontrade_buy) {
                EventTracker.track(OptionTradeMainAct.this.context, "buy_trade");
                if (!UserDao.isLoggedIn()) {
                    EventTracker.track(OptionTradeMainAct.this.context, "visitor_qk_trade_click");
                    LoginActivity.startByLastLoginType(OptionTradeMainAct.this);
                    return;
                }
                // At guide step 8, both buttons show the guide overlay, and no trade dialog is
                // opened.
                if (OptionTradeGuideUtil.currentStep == 8) {
                    ViewGroup group = (ViewGroup) findViewById(R.id.rel_optiontrade_guide);
                    OptionTradeGuideUtil.showGuide(OptionTradeMainAct.this, group, true, ewalletSelected, tradeType, optionTradeManager.getSelectedProduct());
                } else {
                    OptionTradeMainAct.this.submitOrder(true);
                }
            } else if (id == R.id.optiontrade_sell) {
                EventTracker.track(OptionTradeMainAct.this.context, "sell_trade");
                if (!UserDao.isLoggedIn()) {
                    LoginActivity.startByLastLoginType(OptionTradeMainAct.this);
                    return;
                }
                if (OptionTradeGuideUtil.currentStep == 8) {
                    ViewGroup group = (ViewGroup) findViewById(R.id.rel_optiontrade_guide);
                    OptionTradeGuideUtil.showGuide(OptionTradeMainAct.this, group, true, ewalletSelected, tradeType, optionTradeManager.getSelectedProduct());
                } else {
                    OptionTradeMainAct.this.submitOrder(false);
                }
            }
        }
    };

    public OptionTradeViewModel4 tradeViewModel;//业务请求
    private CountDownHelper countdownTimer;//倒计时

    public OptionTradeDataManager optionTradeManager;//处理交易数据

    public OptionTradeBuyPanel analysisSwitcher;

    public String demoBalance = "0";//模拟余额

    public CashoutConfig loginSession;

    public boolean creditEnabled;

    public boolean creditExpireEnabled = true;

    public boolean eWalletTipsDismissed;

    /**
     * One-shot guide flags: each is cleared once its finger animation has been shown.
     */
    public boolean showQuickFingerGuide = false;

    /**
     * When true, the next quick page visit rebuilds the chart and clears this flag.
     */
    public boolean isSubmitting = false;

    /**
     * Balances are kept as strings and default to "0" until the first account response.
     */
    public TradeConfig account;

    public TradeAccountViewModel accountViewModel;

    private String lowAmountLimit;//低额限制
    public OptionOrder2 currentHoldData;
    public RegisterPopupInfo registerGuideInfo;
    public boolean firstLoadDone = false;
    //是否请求
    boolean isRequestingAccount = false;
    private boolean isPaused = false;
    List<OptionOrder2> pendingProducts = new ArrayList<>();
    /**
     * Null means no close dialog is showing. Several paths check this before opening or chaining
     * another.
     */
    OptionTradeCloseDialog closeDialog = null;
    OptionTradeViewModel orderViewModel;
    private NotRechargeTipDialog holdUtil;
    /**
     * Kept as a string. "0" makes balance checks treat the balance as zero until it is loaded.
     */
    public String availableBalance = "0";
    // only the first loaded entrance asks for the reward status
    private boolean guideAllowed = true;
    /**
     * currentTabId holds the last non-cash-in tab and is 0 until one is chosen.
     * awaitingFundsResult is armed when entering cash-in and decides whether leaving it shows a
     * retention dialog.
     */
    public int currentTabId;
    boolean pendingState = false;
    public boolean creditVisible = true;
    public boolean creditViewShown = true;
	
	public String creditDisclaimer = ""; // 信用资金免责声明
	String selectedAmount; //当前选择金额

	/**
	 * Bound to the main looper, so delayed tasks posted here run on the UI thread.
	 */
	public Handler uiHandler = new Handler(Looper.getMainLooper());
    private String defaultAmount;
    /**
     * Negative means no level yet; the coupon check applies the lock amount rule only at 0 or
     * above.
     */
    public int currentLevel = -2;
    /**
     * Initial chart cycle; the cycle handler tracks this code as the 1 second trade.
     */
    String cycleCode = "11";
    int adapterPosition = 0;
    /**
     * Cleared after the first product-type request, which later config responses don't repeat.
     */
    private boolean firstLoadPending = true;

    public List<ProductTypeItem> productList; // 产品类型列表

    public String market = "";

    /**
     * Static, so the value is shared by every instance of this activity and outlives it.
     */
    public static String currentPageId = "0";
    /**
     * Cleared when either quick-guide branch starts a guide.
     */
    private boolean quickGuideIdle = true;
    private OneMoneyGiftDialog fundsUtil;
    private boolean                  OneMoneyFlag             = true;
    public boolean                  oneMoneyFlag2             = false;

    public int leverageGuideType = 0;
    public String amountKey = "";
    /**
     * Both reminder switches start on, so a credit tip can show as soon as creditTipVisible is
     * set.
     */
    public boolean creditTipVisible;

    /**
     * These three flags start true and shown code only ever clears them, so each dismissal lasts
     * for the life of this activity.
     */
    public boolean creditRemindEnabled = true;
    private String currentTradeDate;

    /**
     * Static and bound to the main looper, so every instance shares the same message queue.
     * onGuideSkipped clears guide messages from it.
     */
    public static WeakHandler mainHandler = new WeakHandler(Looper.getMainLooper());

    /* 当前选中信用额 */
    public String creditAmount = "0";
    /*  上一次信用额数字  */
    public String lastCreditAmount = "0";

    boolean guideDismissed = false;
    String logTag = OptionTradeMainAct.class.getSimpleName();
    /**
     * Numeric strings default to "0" so the comparisons below have a value before the server
     * responds.
     */
    public String balanceLimit = "0";
    public CardBuyInfo ewalletInfo;
    public GuideEndDialogUtil holdHelper;
    /**
     * Starts as "0", so the amount popup has a parseable number before a lock amount is set.
     */
    private String creditLockAmount = "0";
    /**
     * The stop-profit and stop-loss indices start at -1 and are passed to the
     * stop-profit/stop-loss popup as the current selection.
     */
    int currentPosition, stopProfitIndex = -1, stopLossIndex = -1;
    public String currency = "";
    public boolean awaitingFundsResult = false;//标记用户是否正在回调处进行充值操作

    private boolean isRefreshing = false;

    // ==================== Netty websocket 数据 ====================
    Optional optional;
    public HashMap<String, List<LeverageTradeProduct>> leverageProductMap = new HashMap<>();//品种数据列表
    boolean stateFlag = false;
    public int stateCount = 0;
    boolean isRequestingList = false;

    private void applyAssetInfo(HttpResponse resp) {
        // The whole update is skipped on failure or null data, so the previous balances and labels
        // remain.
        if (resp.isSuccess() && resp.getData() != null) {
            FreeMarginInfo asset = (FreeMarginInfo) resp.getData();

            // A missing or unformattable value falls back to "0.0". Every label below therefore
            // receives a numeric string.
            truthBalance = NumberUtils2.valueOrDefault(asset.getRealFreeMargin(), "0.0");
            ewalletBalance = NumberUtils2.valueOrDefault(asset.getEwalletFreeMargin(), "0.0");
            simulationBalance = NumberUtils2.valueOrDefault(asset.getDemoFreeMargin(), "0.0");

            AccountInfo truth = OptionTradeDataManager.getInstance().getRealHoldData();
            AccountInfo ewallet = OptionTradeDataManager.getInstance().getEwalletHoldData();
            AccountInfo simulation = OptionTradeDataManager.getInstance().getTestHoldData();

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
            if (!assetLoaded && ewalletSelected == asset.isShowEwallet()) {
                ewalletSelected = !asset.isShowEwallet();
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
            if (info != null && info.isTip()) {
                // Banners are shown at either the leverage fragment or the quick area. Dialog-type
                // popups use a confirm dialog instead.
                if (PopupInfo.VALUE_ZERO.equals(info.getTipType())) {
                    EventTracker.track(getBaseContext(), info.getShowPoint());
                    if (info.getSource() == PopupInfo.CODE_TWO) {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_LEVERAGE);
                        // If the leverage fragment is not attached under its tag, the banner and
                        // the step-1 guide are both skipped.
                        if (fragment != null && fragment instanceof LeverageTradeFragment) {
                            LeverageTradeFragment leverageFragment = (LeverageTradeFragment) fragment;
                            leverageFragment.guideAuthLayout.setVisibility(View.VISIBLE);
                            leverageFragment.guideAuthText.setText("");
                            leverageFragment.guideAuthText.setText(info.getMessage());
                            leverageFragment.guideAuthLayout.setOnClickListener(new ViewClickListener() {
                                @Override
                                public void onViewClick(View view) {
                                    EventTracker.track(OptionTradeMainAct.this.getBaseContext(), info.getGoPoint());
                                    // URLs containing "cashin" open directly, without a source
                                    // parameter. For other URLs, "poi" is tested before "por", so
                                    // a URL containing both is tagged as poi.
                                    if (info.getProtocol() != null && info.getProtocol().contains("cashin")) {
                                        OpenActivityUtil.openUrl(OptionTradeMainAct.this, info.getProtocol(), null);
                                    } else {
                                        String url = info.getProtocol();
                                        Map<String, String> map = new HashMap<>();
                                        if (StringUtils.isNotEmpty(info.getProtocol()) && info.getProtocol().contains("poi")) {
                                            // The static source field is set before opening, and
                                            // the same value is also passed as the sourceOfEntry
                                            // parameter.
                                            DepositEmailSource.poiSource = "poi_leverage_banner";
                                            map.put("sourceOfEntry", "poi_leverage_banner");
                                        } else if (StringUtils.isNotEmpty(info.getProtocol()) && info.getProtocol().contains("por")) {
                                            DepositEmailSource.porSource = "leverage_banner_por";
                                            map.put("sourceOfEntry", "leverage_banner_por");
                                        }
                                        OpenActivityUtil.openPathWithParams(OptionTradeMainAct.this, url, map);
                                    }
                                }
                            });

                            // Guide step 1 is shown only after the leverage banner has been filled
                            // in.
                            if (OptionTradeGuide.currentStep == 1) {
                                OptionTradeGuide.showStep1(this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide));
                            }
                        }
                    } else if (info.getSource() == PopupInfo.CODE_ONE) {
                        llGuideAuthentication.setVisibility(View.VISIBLE);
                        // If the content is unchanged, the text is left as it is and the marquee
                        // is turned off. New content turns the marquee on and replaces the text.
                        if (info.getMessage().equals(tvGuideAuthentication.getText().toString())) {
                            tvGuideAuthentication.setMarquee(false);
                        } else {
                            tvGuideAuthentication.setMarquee(true);
                            tvGuideAuthentication.setText("");
                            tvGuideAuthentication.setText(info.getMessage());
                        }
                        llGuideAuthentication.setOnClickListener(new ViewClickListener() {
                            @Override
                            public void onViewClick(View view) {
                                EventTracker.track(OptionTradeMainAct.this.getBaseContext(), info.getGoPoint());
                                if (info.getProtocol() != null && info.getProtocol().contains("cashin")) {
                                    OpenActivityUtil.openUrl(OptionTradeMainAct.this, info.getProtocol(), null);
                                } else {
                                    String url = info.getProtocol();
                                    Map<String, String> map = new HashMap<>();
                                    if (StringUtils.isNotEmpty(info.getProtocol()) && info.getProtocol().contains("poi")) {
                                        DepositEmailSource.poiSource = "poi_quick_banner";
                                        map.put("sourceOfEntry", "poi_quick_banner");
                                    } else if (StringUtils.isNotEmpty(info.getProtocol()) && info.getProtocol().contains("por")) {
                                        DepositEmailSource.porSource = "quick_banner_por";
                                        map.put("sourceOfEntry", "quick_banner_por");
                                    }
                                    OpenActivityUtil.openPathWithParams(OptionTradeMainAct.this, url, map);
                                }
                            }
                        });
                    }
                } else if (PopupInfo.VALUE_ONE.equals(info.getTipType())) {
                    // Without a server label, the positive button falls back to R.string.s5_73 and
                    // the negative label becomes empty.
                    final String positiveText = !StringUtils.isEmpty(info.getButton1()) ? info.getButton1() : getString(R.string.s5_73);
                    final String negativeText = !StringUtils.isEmpty(info.getButton2()) ? info.getButton2() : "";
                    EventTracker.track(getBaseContext(), info.getShowPoint());
                    DialogToastUtils.showMsgDialogTitle(this, null, info.getMessage(), negativeText,
                                    positiveText, new DialogToastUtils.DialogResultCallback() {
                                        @Override
                                        public void onConfirm(Object obj) {
                                            EventTracker.track(OptionTradeMainAct.this.getBaseContext(), info.getGoPoint());
                                            OpenActivityUtil.openUrl(OptionTradeMainAct.this, info.getProtocol(), null);
                                        }

                                        @Override
                                        public void onCancel() {
                                            EventTracker.track(OptionTradeMainAct.this.getBaseContext(), info.getLaterPoint());
                                        }
                                    }).show();
                }
            } else if (info != null && info.getSource() == PopupInfo.CODE_ONE) {
                llGuideAuthentication.setVisibility(View.GONE);
            } else if (info != null && info.getSource() == PopupInfo.CODE_TWO) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_LEVERAGE);
                if (fragment != null && fragment instanceof LeverageTradeFragment) {
                    ((LeverageTradeFragment) fragment).guideAuthLayout.setVisibility(View.GONE);
                }
            }
        }
        // This runs even when the response failed. The compensate tip is requested only when the
        // quick banner is not visible, so a visible banner always takes precedence.
        if (llGuideAuthentication.getVisibility() != View.VISIBLE) {
            lossBackViewModel.requestCompensateTip(TipDialogEvent.SOURCE_TWO);
        }
    }

    private void showLossBackPage() {
        // Nothing changes unless ensureNetworkAvailable() allows it.
        if (!ensureNetworkAvailable()) {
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
            getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment, FRAGMENT_TAG_ACTIVITY).commitAllowingStateLoss();
        } catch (Exception e) {
        }

        // The init flag is keyed by user id, so each user gets their own entry.
        SpUtils.putBoolean(getBaseContext(), "loss_back_act_init" + UserDao.getCurrentUserId(), true);
    }

    /**
     * The account info's loss-gift flag ("1": a loss gift waits) sends a user who has not opened
     * the loss-back page yet straight to it; showLossBackPage marks it opened.
     */
    private void checkForceRedirect() {
        if ("1".equals(forceRedirectFlag) && !SpUtils.getBoolean(getBaseContext(), "loss_back_act_init" + UserDao.getCurrentUserId())) {
            showLossBackPage();
        }
    }

    private void handleTradeProductList(HttpResponse resp) {
        // ProductListRefreshEvent is sent only after refreshProductList, so receivers see the
        // updated list. A failed response sends nothing.
        if (resp.isSuccess()) {
            refreshProductList((List) resp.getData());
            EventBus.getDefault().post(new ProductListRefreshEvent());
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
                    mainTabGuide.setScrollCallback(message -> onReminderScroll(location, message));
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
            if (tipEvent != null && tipEvent.isTip()) {
                if (TipDialogEvent.TYPE_NONE.equals(tipEvent.getTipType())) {
                    // The show and click event names are suffixed with the tip id.
                    EventTracker.track(getBaseContext(), "trade_bnr_assure_show" + tipEvent.getStage());
                    llGuideAuthentication.setVisibility(View.VISIBLE);
                    tvGuideAuthentication.setText("");
                    tvGuideAuthentication.setText(tipEvent.getMessage());
                    llGuideAuthentication.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            // A null URL opens nothing, but the click is still tracked. A "cashin"
                            // URL opens the cash-in screen with the loss-quick-trade source.
                            if (tipEvent.getProtocol() != null) {
                                if (tipEvent.getProtocol().contains("cashin")) {
                                    CashInNewAct.start(OptionTradeMainAct.this, CashInNewAct.SOURCE_LOSS_QUICK_TRADE);
                                } else {
                                    OpenActivityUtil.openUrl(OptionTradeMainAct.this, tipEvent.getProtocol(), null);
                                }
                            }
                            EventTracker.track(OptionTradeMainAct.this.getBaseContext(), "trade_bnr_assure_click" + tipEvent.getStage());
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
            account = tradeConfig;
            // demoLockEnabled is true only when the state is 0. The lock panel below appears only
            // for state 1, so any other value leaves demoLockEnabled false and hides the panel.
            demoLockEnabled = ((TradeConfig) resp.getData()).getSimulationStatus() == 0;
            ewalletHidden = !((TradeConfig) resp.getData()).isShowEwallet();
            if (quickModeRadio.isChecked()) {
                if (((TradeConfig) resp.getData()).getSimulationStatus() == 1) {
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

    private void showHelpGuide() {
        // The visitor event is sent only when logged out; the guide tab event is always sent.
        if (!UserDao.isLoggedIn()) {
            EventTracker.track(this, "visitor_guide_click");
        }
        Logger.d(logTag, "\u5e2e\u52a9");
        mainTabGuide.removeGuideView(R.id.view_leverage_trade_guide);
        EventTracker.track(context,"guide_tab_click");
        viewTopTips.setVisibility(View.GONE);
        layoutQuickChart.setVisibility(View.GONE);
        layoutQuickTrade.setVisibility(View.GONE);
        layoutChildTitle.setVisibility(View.VISIBLE);
        layoutProductSelect.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.GONE);
        layoutHistoryTabs.setVisibility(View.GONE);
        tvChildTitle.setText(R.string.s2_148);
        lineChildContent.setVisibility(View.VISIBLE);
        lineCenterTop.setVisibility(View.GONE);
        lineAccount.setVisibility(View.GONE);
        analysisSwitcher.setBuyLayoutVisible(true);
        //带参数
        Bundle bundle = new Bundle();
        // Tells the help page whether the quick mode is hidden.
        bundle.putBoolean("isHideQuickMode", hideQuickMode);
        //跳转帮助
        OptionTradeHelpFragment helpFragment = OptionTradeHelpFragment.newInstance(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.line_child_content, helpFragment, "help")
                .commit();
    }

    private void handleAccountBalance(HttpResponse<AccountModels> response) {
        if (response.isSuccess() && response.getData() != null) {
            AccountModels accountModels = response.getData();
            AccountInfo floatInfo = accountModels.getRealModel();
            AccountInfo amountInfo = accountModels.getEwalletModel();
            AccountInfo fixedInfo = accountModels.getTestModel();
            // Each account is updated only when the response carries it, so a missing account
            // keeps its previous balance and hold data. All labels are still rewritten below.
            if (floatInfo != null) {
                balanceLimit = NumberUtils2.valueOrDefault(floatInfo.getBalance(), "0");
                //设置可用和当期总权益
                optionTradeManager.setRealHoldData(floatInfo);
            }
            if (amountInfo != null) {
                creditAmount = NumberUtils2.valueOrDefault(amountInfo.getBalance(), "0");
                //设置可用和当期总权益
                optionTradeManager.setEwalletHoldData(amountInfo);
            }
            if (fixedInfo != null) {
                demoBalance = NumberUtils2.valueOrDefault(fixedInfo.getBalance(), "0");
                //设置可用和当期总权益
                optionTradeManager.setTestHoldData(fixedInfo);
            }
            tvSimulationAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(demoBalance)));
            tvEWalletAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(creditAmount)));
            tvTruthAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(balanceLimit)));
            // The coupon label shows the e-wallet balance, the same value as
            // tvEWalletAccountBalance.
            tvBalanceCoupon.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(creditAmount)));
        } else {
            // The toast is shown only when handleErrorResult returns true.
            if (ApiRequestHelper.handleErrorResult(this, response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
        }
    }

    private void showTradeRecords() {
        // Logged-out users are sent to login and return before the guide is dismissed, so the
        // leverage guide stays up for them.
        if (!UserDao.isLoggedIn()) {
            EventTracker.track(this, "visitor_history_click");
            LoginActivity.startByLastLoginType(this);
            return;
        }
        mainTabGuide.removeGuideView(R.id.view_leverage_trade_guide);
        if (!ensureNetworkAvailable()) {
            return;
        }
        Logger.d(logTag, "\u4ea4\u6613\u8bb0\u5f55");
        lineLeverageAccountInfo.setVisibility(View.GONE);
        viewTopTips.setVisibility(View.GONE);
        layoutQuickChart.setVisibility(View.GONE);
        layoutQuickTrade.setVisibility(View.GONE);
        layoutChildTitle.setVisibility(View.VISIBLE);
        layoutProductSelect.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.GONE);
        layoutHistoryTabs.setVisibility(View.VISIBLE);
        lineChildContent.setVisibility(View.VISIBLE);
        lineCenterTop.setVisibility(View.VISIBLE);
        lineAllReceive.setVisibility(View.GONE);
        viewNoticeBar.setVisibility(View.GONE);
        lineAccount.setVisibility(View.GONE);
        textOptionTradeRecharge.setVisibility(View.GONE);
        optionTradeEventBus.setRewardsVisibility(View.GONE);
        tvChildTitle.setText(R.string.s11_9);
        ivTutorialVideo.setVisibility(View.VISIBLE);
        onValueChanged(9);  //交易历史单选按钮切换
        analysisSwitcher.setBuyLayoutVisible(true);
        if (hideDemoAccount) {
            tvTradeHistoryDemo.setVisibility(View.GONE);
        } else {
            tvTradeHistoryDemo.setVisibility(View.VISIBLE);
        }
        if (hideEwalletAccount) {
            tvTradeHistoryEWallet.setVisibility(View.GONE);
        } else {
            tvTradeHistoryEWallet.setVisibility(View.VISIBLE);
        }
        // The plain title is shown only when the demo and e-wallet tabs are both hidden, leaving
        // the real account as the only history tab.
        if (hideEwalletAccount && hideDemoAccount) {
            tvTradeHistoryTitle.setVisibility(View.VISIBLE);
        } else {
            tvTradeHistoryTitle.setVisibility(View.GONE);
        }
        llTradeHistory.setVisibility(View.GONE);
        //默认展示真实账户
        tradeHistoryType = 0;
        tvTradeHistoryReal.setSelected(true);
        tvTradeHistoryEWallet.setSelected(false);
        tvTradeHistoryDemo.setSelected(false);
        OptionTradeHistoryFragment historyFragment = OptionTradeHistoryFragment.newInstance(new Bundle());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.line_child_content, historyFragment)
                .commit();
        EventTracker.track(context,"trading_records_trade");
    }

    public void showLeverageTradePage() {
        Logger.d(logTag, "\u5927\u76d8\u4ea4\u6613");
        mainTabGuide.removeGuideView(R.id.view_leverage_trade_guide);
        if (!ensureNetworkAvailable()) {
            return;
        }
        //判断是否登录
        UserInfo user = UserDao.getInstance().getCurrentUser();
        // With no current user the page shows zero placeholders and skips the margin and reward
        // requests.
        if (user == null) {
            lineCenterTop.setVisibility(View.GONE);
            lineAccount.setVisibility(View.GONE);
            lineNoLogin.setVisibility(View.VISIBLE);
            //未登录
            tvFloatingProfit.setTextColor(getResources().getColor(R.color.color_00be7c));
            tvFloatingProfit.setText("+" + AppConfig.getInstance().getCurrencySymbol() + "0");
            tvTotalAssets.setText(AppConfig.getInstance().getCurrencySymbol() + "0");
            tvProfitRate.setText("-%");
        } else {
            lineCenterTop.setVisibility(View.VISIBLE);
            lineAccount.setVisibility(View.VISIBLE);
            lineNoLogin.setVisibility(View.GONE);
            analysisSwitcher.setBuyLayoutVisible(false);
            if (creditTipVisible && creditRemindEnabled) {
                ivCreditTip.setVisibility(View.VISIBLE);
            } else if (creditTipVisible && creditExpireEnabled) {
                ivCreditTip.setVisibility(View.VISIBLE);
            }
            accountViewModel.requestMargin();
            optionTradeEventBus.loadTasks(false);//请求是否显示领取奖励
        }
        viewTopTips.setVisibility(View.GONE);
        layoutHistoryTabs.setVisibility(View.GONE);
        Logger.d(logTag, "\u5927\u76d8");
        lineLeverageAccountInfo.setVisibility(View.VISIBLE);
        layoutQuickChart.setVisibility(View.GONE);
        layoutQuickTrade.setVisibility(View.GONE);
        layoutChildTitle.setVisibility(View.GONE);
        viewNoticeBar.setVisibility(View.GONE);
        lineChildContent.setVisibility(View.VISIBLE);
        // With the leverage demo hidden, the demo lock and simulation row are both hidden.
        boolean isRealMode = hideLeverageDemo;
        if (isRealMode) {
            ivDemoLock.setVisibility(View.GONE);
            rlSimulationAccount.setVisibility(View.GONE);
            // Type 2 is the account whose row is hidden here, so the page is moved to type 0
            // rather than left on an account with no visible row.
            if (currentAccountType == 2) {
                switchAccountType(0);
            }
        } else {
            rlSimulationAccount.setVisibility(View.VISIBLE);
            // The lock shows when the simulation status is 1; the show event is sent only when it
            // turns visible.
            if (account != null && account.getSimulationStatus() == 1) {
                if (ivDemoLock.getVisibility() != View.VISIBLE) {
                    EventTracker.track(this, "lv_demo_lock_show");
                }
                ivDemoLock.setVisibility(View.VISIBLE);
            } else {
                ivDemoLock.setVisibility(View.GONE);
            }
            rlSimulationAccount.setVisibility(View.VISIBLE);
        }

        Fragment leverageFragment = getSupportFragmentManager().findFragmentByTag("leverage");

        // The "leverage" tag lets a later call reuse the fragment already in the container instead
        // of adding another. The finger guide and the simulation-user refresh run only on such a
        // reuse with a logged-in user, never on the call that creates it.
        if (!(leverageFragment instanceof LeverageTradeFragment)) {
            leverageFragment = new LeverageTradeFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.line_child_content, leverageFragment, "leverage")
                    .commit();
        } else if (user != null && leverageFragment != null) {
            if (showLeverageFingerGuide && ((LeverageTradeFragment) leverageFragment).fingerAnimation != null) {
                Logger.d(logTag, "\u5c55\u793a\u5927\u76d8\u5c0f\u6c14\u6ce1 EEEEEE");
                ((LeverageTradeFragment) leverageFragment).fingerAnimation.setVisibility(View.VISIBLE);
                showLeverageFingerGuide = false;
                // The flag is persisted per user id so the leverage finger guide shows only once
                // per account, even across restarts.
                SpUtils.putBoolean(this, "KEY_SHOW_LEVERAGE_FINGER_GUIDE" + UserDao.getCurrentUserId(), false);
                EventTracker.track(this, "lv_finger_show");
            } else if (NoviceProcessUtils.shouldShowLeverageGuide() && ((LeverageTradeFragment) leverageFragment).fingerAnimation != null) {
                Logger.d(logTag, "\u5c55\u793a\u5927\u76d8\u5c0f\u6c14\u6ce1 FFFFFFF");
                ((LeverageTradeFragment) leverageFragment).fingerAnimation.setVisibility(View.VISIBLE);
                showLeverageFingerGuide = false;
                // Same one-shot rule as above, for a guide triggered by the novice-process check
                // instead of the flag.
                SpUtils.putBoolean(this, "KEY_SHOW_LEVERAGE_FINGER_GUIDE" + UserDao.getCurrentUserId(), false);
                EventTracker.track(this, "lv_finger_show");
            }
            if (((LeverageTradeFragment) leverageFragment).leverageViewModel != null) {
                ((LeverageTradeFragment) leverageFragment).leverageViewModel.requestSimulationUser();
            }
        }
        // Event names differ for the B variant and for login type 3, so reports stay split by
        // those.
        if (!isVersionB) {
            if (LoginActivity.loginType == 3) {
                EventTracker.track(context, "leverage_trade_page_show");
            } else {
                EventTracker.track(context, "leverage_trade_page_show_new");
            }
            EventTracker.track(context, "leverage_trade");
        } else {
            EventTracker.track(context, "leverage_trade_1");
            EventTracker.track(context, "leverage_trade_page_show_1");
        }

        if (tradeViewModel != null) {
            tradeViewModel.loadProfileNoVerifyTip(PopupInfo.CODE_TWO);
        }
    }

    private void handleVipCardResult(HttpResponse<CardDialogInfo> response) {
        if (response.isSuccess() && response.getData() != null) {
            CardDialogInfo cardInfo = response.getData();
            if (cardInfo.getShowStatus()) {
                // Opening the card page is posted 500 ms later on layoutRoot rather than started
                // inside the response callback.
                layoutRoot.postDelayed(() -> {
                    openVipCardActivity(cardInfo);
                }, 500);
            }
            if (isVersionB) {
                checkRecharge.isChecked();
                return;
            }
        } else {
            // The recharge guide is requested only for users whose stored login count, kept per
            // user id, is above 0.
            if (SpUtils.getLong(context, "user_login_times" + UserDao.getCurrentUserId()) > 0) {
                //充值引导弹出
                tradeViewModel.loadRechargeGuideTip();
            }
        }
    }

    private void handleTradeStatusResult(HttpResponse<EwalletGuideInfo> response) {
        if (response.isSuccess() && response.getData() != null && tradeConfig != null) {
            // 结果未被使用
            response.getData().isGuide();
        }
    }

    private void showQuickTradePage() {
        Logger.d(logTag, "\u5feb\u6377\u4ea4\u6613");
        if (!ensureNetworkAvailable()) {
            return;
        }
        viewTopTips.setVisibility(View.GONE);
        layoutQuickChart.setVisibility(View.VISIBLE);
        layoutQuickTrade.setVisibility(View.VISIBLE);
        layoutLeverageChart.setVisibility(View.GONE);
        // Type 9 loads e-wallet data and hides the recharge entry. Every other type shows recharge
        // and hides the daily claim.
        if (currentAccountType == 9) {
            textOptionTradeRecharge.setVisibility(View.GONE);
            optionTradeEventBus.placeOrder(new EwalletRequest().setLoadData(true)
                    .setNGetEwalletCallBack(optionTradeEventBus.taskCardHandler));
        } else {
            textOptionTradeRecharge.setVisibility(View.VISIBLE);
            optionTradeEventBus.setRewardsVisibility(View.GONE);
        }
        layoutHistoryTabs.setVisibility(View.GONE);
        layoutChildTitle.setVisibility(View.GONE);
        lineChildContent.setVisibility(View.GONE);
        viewNoticeBar.setVisibility(View.GONE);
        if (UserDao.getInstance().getCurrentUser() == null) {
            lineCenterTop.setVisibility(View.GONE);
            lineAccount.setVisibility(View.GONE);
            lineNoLogin.setVisibility(View.VISIBLE);
        } else {
            lineCenterTop.setVisibility(View.VISIBLE);
            lineAccount.setVisibility(View.VISIBLE);
            lineNoLogin.setVisibility(View.GONE);
            if (tradeViewModel != null) {
                tradeViewModel.loadSimulationState();//加载模拟账户状态
                //查询当用户的保证金
                accountViewModel.requestMargin();
                // The e-wallet limit check runs only once a product is selected.
                if (tradeProduct != null) {
                    tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
                }
            }
            // The e-wallet row needs both the entry and the account to be enabled.
            if (!hideEwalletEntry) {
                if (hideEwalletAccount) {
                    llEWalletAccount.setVisibility(View.GONE);
                } else {
                    llEWalletAccount.setVisibility(View.VISIBLE);
                }
            } else {
                llEWalletAccount.setVisibility(View.GONE);
            }
            if (hideDemoAccount) {
                ivDemoLock.setVisibility(View.GONE);
                rlSimulationAccount.setVisibility(View.GONE);
                // Same rule as the leverage page: with the demo row hidden, type 2 is switched to
                // 0.
                if (currentAccountType == 2) {
                    switchAccountType(0);
                }
            } else {
                rlSimulationAccount.setVisibility(View.VISIBLE);
                if (tradeConfig != null && tradeConfig.getSimulationStatus() == 1) {
                    ivDemoLock.setVisibility(View.VISIBLE);
                    EventTracker.track(context, "qk_demo_lock_show");
                } else {
                    ivDemoLock.setVisibility(View.GONE);
                }
            }
            // Only the first matching badge is shown, in this priority: daily claim guide, credit
            // entry, credit tip.
            if (guideShown) {
                ivDailyClaimGuide.setVisibility(View.VISIBLE);
            } else if (creditEnabled) {
                ivCreditEntry.setVisibility(View.VISIBLE);
            } else if (creditTipVisible && creditRemindEnabled) {
                ivCreditTip.setVisibility(View.VISIBLE);
            } else if (creditTipVisible && creditExpireEnabled) {
                ivCreditTip.setVisibility(View.VISIBLE);
            }
            analysisSwitcher.setBuyLayoutVisible(false);
            //展示快捷交易提示浮层
            quickPageShowCount++;
            if (showQuickFingerGuide) {
                // The finger guide is shown only when the buy button is visible and the
                // product-closed layer is not.
                if (optiontradeBuy.getVisibility() == View.VISIBLE && lineProductClosed.getVisibility() != View.VISIBLE) {
                    Logger.d(logTag, "\u5c55\u793a\u5feb\u6377\u5c0f\u6c14\u6ce1 7777777777777");
                    fingerClickAnimation.setVisibility(View.VISIBLE);
                    EventTracker.track(this, "qk_finger_show");
                    showQuickFingerGuide = false;
                }
                // The preference is cleared even when the finger guide could not be shown, so it
                // will not come back after a restart; the in-memory flag stays true and can still
                // fire later in this session.
                SpUtils.putBoolean(this, "KEY_SHOW_QUICK_FINGER_GUIDE" + UserDao.getCurrentUserId(), false);
            }
            optionTradeEventBus.requestRefresh();
        }
        EventTracker.track(context,"trade_trade");
        if (!isVersionB) {
            EventTracker.track(context, "quick_tab_click");
            EventTracker.track(context, "quick_page_show");
        } else {
            EventTracker.track(context, "quick_tab_click_1");
            EventTracker.track(context, "quick_page_show_1");
        }
        //显示快捷的布局
        Fragment quickFrag = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        if (quickFrag != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(quickFrag)
                    .commit();
        }
        // Subscription comes before sending the selected product, so quotes for it arrive on an
        // active subscription.
        SocketManager.getInstance(context).subscribe();
        SocketManager.getInstance(context).sendOptional(optional);
        if (tradeViewModel != null) {
            // The quick page asks for popup CODE_ONE; the leverage page asks for CODE_TWO.
            tradeViewModel.loadProfileNoVerifyTip(PopupInfo.CODE_ONE);
        }
        KlineCycle cycle = historyAdapter.getItem(historyAdapter.getSelectPos());
        if (cycle != null && optional != null
                && isSubmitting) {
            // The flag is reset before the chart is rebuilt, so the rebuild happens once per
            // submit. It is skipped when no cycle is selected or no product is set.
            isSubmitting = false;
            replaceChartFragment(createChartFragment(cycle.getCode(), true)); //加载快捷页面的图表
        }
    }

    private void handleVipDialogResult(HttpResponse<ClaimReceive> response) {
        if (response.isSuccess()) {
            // The countdown is stopped only while the daily claim guide is showing. The guide is
            // hidden and its flag cleared either way.
            if (ivDailyClaimGuide.getVisibility() == View.VISIBLE && countdownTimer != null) {
                countdownTimer.cancel();//停止倒计时
            }
            ivDailyClaimGuide.setVisibility(View.GONE);
            guideShown = false;
            // The credit entry is removed only when both flags are set, and then all three credit
            // flags are cleared together.
            if (creditEnabled && eWalletTipsDismissed) {
                ivCreditEntry.setVisibility(View.GONE);
                creditEnabled = eWalletTipsDismissed = creditTipVisible = false;
            }
            // The pending order is cleared before submitBuyOrder(9), so the order placed after the
            // claim starts from an empty pending state. accountInfo must already be set when this
            // runs.
            accountInfo.setPendingOrder(null);
            submitBuyOrder(9);
            ClaimReceive claimReceive = response.getData();
            if (claimReceive != null) {
                new RewardSuccessDialog(this, claimReceive).show();
            }
        } else {
            showToast(response.getErrorInfo());
        }
    }

    //显示新手任务
    private void showNoviceTask() {
        mainTabGuide.removeGuideView(R.id.view_leverage_trade_guide);
        // The title is set before the readiness check, so it changes even when the page does not
        // open.
        tvChildTitle.setText(getString(R.string.s6_322));
        if (!ensureNetworkAvailable()) {
            return;
        }

        viewTopTips.setVisibility(View.GONE);
        layoutQuickChart.setVisibility(View.GONE);
        layoutQuickTrade.setVisibility(View.GONE);
        layoutChildTitle.setVisibility(View.VISIBLE);
        layoutProductSelect.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.GONE);
        layoutHistoryTabs.setVisibility(View.GONE);
        lineChildContent.setVisibility(View.VISIBLE);
        lineCenterTop.setVisibility(View.GONE);
        lineAccount.setVisibility(View.GONE);
        viewNoticeBar.setVisibility(View.GONE);
        lineNoLogin.setVisibility(View.GONE);
        // The rewards balance is shown only for logged-in users; nothing here hides it for
        // visitors.
        if (UserDao.isLoggedIn()) {
            llRewardsBalance.setVisibility(View.VISIBLE);
        }
        analysisSwitcher.setBuyLayoutVisible(true);
        // Any exception from the colour change is swallowed, so the novice task page still opens.
        try {
            llTopMenu.setBackgroundColor(ContextCompat.getColor(this, R.color.app_main_bg_color_night));
        } catch (Exception e) {
        }
        //带参数
        Bundle bundle = new Bundle();
        //跳转新手任务
        OptionTradeNoviceTaskFrag noviceTaskFragment = OptionTradeNoviceTaskFrag.Companion.newInstance(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.line_child_content, noviceTaskFragment, "NoviceTask")
                .commit();
        if (!UserDao.isLoggedIn()) {
            EventTracker.track(MyApplication.appContext, "visitor_newtask_icon_click");
        } else {
            EventTracker.track(MyApplication.appContext, "newtask_icon_click");
        }
        ImageView redDot = ivNoviceTaskRed;
        // The event records whether the red dot was showing at the moment of the click.
        if (redDot != null && redDot.getVisibility() == View.VISIBLE) {
            EventTracker.track(MyApplication.appContext, "newtask_icon_click_red");
        } else {
            EventTracker.track(MyApplication.appContext, "newtask_icon_show_no");
        }
    }

    /**
     * 处理提现配置返回结果
     */
    private void handleLoginSessionResult(HttpResponse<CashoutConfig> response) {
        if (response.isSuccess() && response.getData() != null) {
            // Limits are replaced only on success with data; a failed request keeps the previous
            // values.
            loginSession = response.getData();
            //赋值低额限制
            lowAmountLimit = loginSession.getOptTradeMaxAmt();
            creditLockAmount = loginSession.getOptEwalletTradeMaxAmt();
        }
    }

    /**
     * 启动期权主页
     */
    public static void startOptionTrade(Context context, boolean clearTask) {
        // With clearTask the activity starts in a new task whose old activities are cleared.
        // Callers passing a non-Activity context need true, since the platform needs NEW_TASK to
        // start an activity from one.
        Intent intent = new Intent(context, OptionTradeMainAct.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Handles the open-order reply. On success the order joins both order lists and drives the
     * animation, guides and tips; the steps from dataLoaded onward run for every successful reply,
     * including one with no order data. On failure the error code picks a dialog, a redirect or a
     * toast.
     */
    private void handleOpenOrderResponse(HttpResponse response) {
        dismissLoading();
        if (response.isSuccess()) {
            OptionOrder2 order = (OptionOrder2) response.getData();
            if (null != order) {
                // Reapplies the language settings on the first order after a pause, then clears
                // the flag so later orders skip this.
                if (isPaused) {
                    LanguageUtils.applyLanguage(getBaseContext());
                    LanguageConfig.updateLocale(this);
                    isPaused = false;
                }
                holdOrderView.setVisibility(View.VISIBLE);
                optionTradeManager.orders.add(order);
                optionTradeManager.contractOrders.add(order);
                // For isTest 9 orders outside simulation mode, total and usable credit both drop
                // by the order amount, e.g. "100" minus "30" gives "70". Because both drop by the
                // same amount, the gap between them, which handleAmountResponse uses to decide
                // whether amountText shows, stays the same.
                if (order.getIsTest() == 9) {
                    if (!isSimulationMode) {
                        creditAmount = NumberUtils.subtractStrings(creditAmount, order.getAmount());
                        lastCreditAmount = NumberUtils.subtractStrings(lastCreditAmount, order.getAmount());
                    }
                    tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
                }
                Logger.debug(logTag, " optionTradeDataCenter.holdList4All====" + optionTradeManager.orders.size());
                if (OptionTradeGuideUtil.currentStep == 8) {
                    //点击引导遮罩下单动画
                    holdOrderView.bindOrder(order);
                    // Scales from half size to full size over 200 ms, pivoting on the view's
                    // top-left corner (absolute 0,0).
                    ScaleAnimation animation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 0, 0);
                    animation.setDuration(200);
                    holdOrderView.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // balanceLimit is read when the animation ends, not when the reply
                            // arrived, so a value that changed during those 200 ms is the one
                            // used.
                            if (null != tradeConfig) {
                                // Only a limit above zero passes true to step 10; any other value
                                // passes false.
                                if (NumberUtils.parseDoubleOrZero(balanceLimit) > 0) {//额度大于0
                                    OptionTradeGuideUtil.showStep10(OptionTradeMainAct.this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide), true, isSimulation, isQuickTrade, tradeConfig.getVersionCode());
                                } else {
                                    OptionTradeGuideUtil.showStep10(OptionTradeMainAct.this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide), false, isSimulation, isQuickTrade, tradeConfig.getVersionCode());
                                }
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // The flag is set before the simulation-state request starts.
                    isRequestingAccount = true;
                    tradeViewModel.loadSimulationState();
                } else {
                    ScaleAnimation animation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 0, 0);
                    animation.setDuration(200);
                    holdOrderView.startAnimation(animation);
                    holdOrderView.bindOrder(order);
                }
                // The leverage flag takes priority over the banner flag. A banner guide uses
                // variant 1 for isTest 2 orders and variant 2 for all others.
                if (order.isGuideLeverageFlag()) {
                    showLeverageGuide(0);
                } else if (order.isGuideBannerFlag()) {
                    if (order.getIsTest() == 2) {
                        showLeverageGuide(1);
                    } else {
                        showLeverageGuide(2);
                    }
                }
                if (optionTradeManager.getContractOrders().isEmpty()) {
                    //订单显示在图表上方
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
                    if (fragment instanceof OptionTradeChartFragment) {
                        OptionTradeChartFragment chartFrag = (OptionTradeChartFragment) fragment;
                        chartFrag.setExpandOrder(order);
                        if (null != chartFrag.crossInfoView && chartFrag.crossInfoView.getVisibility() == View.VISIBLE) {
                            chartFrag.crossInfoParams.setMargins(0, chartFrag.marginTop, 0, 0);
                        }
                    }
                    currentHoldData = order;
                    holdDataView.setVisibility(View.VISIBLE);
                    emptyHoldView.setVisibility(View.GONE);
                    holdDataView.bindOrder(order);
                }
                //下单后tip
                com.brilaria.fastxtrend.module.optiontrade.entity.TipInfo tipInfo = order.getCreateAfterTip();
                // Only tip types 1 to 4 show a dialog; any other type, or no tip, is ignored. Each
                // type records its own show event.
                if (tipInfo != null && (tipInfo.getTipType() == 1 || tipInfo.getTipType() == 2 || tipInfo.getTipType() == 3 || tipInfo.getTipType() == 4)) {
                    if (tipInfo.getTipType() == 1) {
                        EventTracker.track(this, "ewallet_first_open_dialog");
                    } else if (tipInfo.getTipType() == 2) {
                        EventTracker.track(this, "ewallet_daily_open_dialog");
                    } else if (tipInfo.getTipType() == 3) {
                        EventTracker.track(this, "ewallet_last_open_dialog");
                    } else if (tipInfo.getTipType() == 4) {
                        EventTracker.track(this, "qk_real_ewallet_trade_guide");
                    }
                    DialogToastUtils.showHyperlinkDialog(this, true, false, tipInfo.getTitle(),
                            tipInfo.getContent(),
                            tipInfo.getButton(), true, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    // Type 1 requests the first-stop tip whichever button closes
                                    // the dialog.
                                    if (tipInfo.getTipType() == 1) {
                                        if (null != tradeViewModel)
                                            tradeViewModel.loadFirstStopTip();
                                    }
                                    return false;
                                }
                            }, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    if (tipInfo.getTipType() == 1) {
                                        if (null != tradeViewModel)
                                            tradeViewModel.loadFirstStopTip();
                                        EventTracker.track(OptionTradeMainAct.this, "ewallet_first_open_dialog_ok");
                                    } else if (tipInfo.getTipType() == 2) {
                                        EventTracker.track(OptionTradeMainAct.this, "ewallet_daily_open_dialog_ok");
                                    } else if (tipInfo.getTipType() == 3) {
                                        VipCardActivity.startVipCardByTab(context, "");
                                        EventTracker.track(OptionTradeMainAct.this, "ewallet_last_open_dialog_ok");
                                    } else if (tipInfo.getTipType() == 4) {
                                        //点击跳转真实账户交易
                                        reloadWithHomeCheck();
                                        switchAccountType(9);
                                        EventTracker.track(OptionTradeMainAct.this, "qk_real_ewallet_trade_click");
                                    }
                                    return false;
                                }
                            });
                }
                // The tip reload runs for every returned order, whether or not a post-order tip
                // was shown.
                tradeViewModel.loadTip();
            }
            // Both flags are set on any successful reply, even when the order data is null.
            dataLoaded = true;
            firstLoadDone = true;
            tradeViewModel.loadHoldList();
            // Account type 0 marks a cash trade as done and unchecks the coupon. Type 9 marks a
            // real trade as done. Any other type only sets isRequestingAccount.
            if (accountType == 0) {
                if (null != tradeConfig) {
                    tradeConfig.setCashTrade(1);
                }
                cbUseCoupon.setChecked(false);
            } else if (accountType == 9) {
                if (null != tradeConfig) {
                    tradeConfig.setRealTradeNum(1);
                }
            } else {
                isRequestingAccount = true;
            }
            // Both buy and sell panels are resubmitted with the current account type after every
            // successful order.
            submitBuyOrder(accountType);
            submitSellOrder(accountType);
            if (null != order) {
                if (order.isPushMsgFlag()) {
                    //弹出系统推送通知设置弹窗
                    DialogHelper.INSTANCE
                            .showConfirmDialog(OptionTradeMainAct.this,
                                    getString(R.string.s8_184),
                                    getString(R.string.s8_170),
                                    getString(R.string.s2_92),
                                    new DialogToastUtils.DialogResultCallback() {
                                        @Override
                                        public void onConfirm(Object obj) {
                                            EventTracker.track(OptionTradeMainAct.this, "push_close_popup_open");
                                            OpenActivityUtil.openPath(OptionTradeMainAct.this, "pushSetting");
                                        }

                                        @Override
                                        public void onCancel() {
                                            EventTracker.track(OptionTradeMainAct.this, "push_close_popup_cancel");
                                        }
                                    });
                    EventTracker.track(this, "push_close_popup_show");
                }
            }
            if (null != tradeConfig && null != order && order.getIsTest() == 0) {
                tradeConfig.setCashTrade(1);
            }
            refreshChart();
            analysisSwitcher.loadTradeData();
            // The once-per-day check is keyed per user. After the broadcast tip fires, today's
            // date is stored, so it fires again only on a later day. isTest 2 orders never trigger
            // it.
            if (!TimeUtils.isToday(SpUtils.getString(context, "KEY_EVERYDAY_FRIST_OPEN_ORDER" + UserDao.getCurrentUserId())) && (null == order || order.getIsTest() != 2)) {
                //每日首次下单触发广播弹窗
                tradeViewModel.loadBroadcastTip(2);
                //刷新存储时间
                SpUtils.putString(context, "KEY_EVERYDAY_FRIST_OPEN_ORDER" + UserDao.getCurrentUserId(), TimeUtils.formatDate(new Date()));
            }
        } else {
            // Codes 30018 and 30026 branch on account type. Type 2 offers to add simulation funds.
            // Type 0 leads to a deposit. Other types only show the server message.
            if ("30018".equals(response.getErrorCode()) || "30026".equals(response.getErrorCode())) {
                if (accountType == 2) {
                    DialogToastUtils.showNewStyleConfirmDialog(OptionTradeMainAct.this, getString(R.string.s2_238),
                            getString(R.string.s2_239), getString(R.string.s4_41),
                            getString(R.string.s2_237), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object obj) {
                                    AddSimulationAmountAct.start(OptionTradeMainAct.this);
                                    EventTracker.track(OptionTradeMainAct.this, "");
                                }

                                @Override
                                public void onCancel() {
                                    EventTracker.track(OptionTradeMainAct.this, "later_low_equity_demo_trade");
                                }
                            }).show();
                } else if (accountType == 0) {
                    //现金交易，账户金额不足发起充值
                    if (isDepositFlow) {
                        showToastWithDuration(getString(R.string.s2_458), false);
                        // In the deposit flow, a protocol containing "rechargeTab" sets the source
                        // and posts event 21 instead of opening the cash-in screen. The source is
                        // set before the post so the handler can read it.
                        if (lossBackFlowObj != null && lossBackFlowObj.getRechargeEntryProtocol3().contains("rechargeTab")) {//充值页
                            cashInSource = CashInNewAct.SOURCE_QUICK_INSUFFICIENT_FUND;
                            OptionTradeEvent2 event = new OptionTradeEvent2(21);
                            EventBus.getDefault().post(event);
                        } else {
                            CashInNewAct.start(this, CashInNewAct.SOURCE_QUICK_INSUFFICIENT_FUND);
                        }
                    } else {
                        OptionOrder2 order = (OptionOrder2) response.getData();
                        // A server-supplied JSON payload drives the insufficient-balance dialog.
                        // Without one, the generic confirm dialog is shown.
                        if (order != null && !StringUtils.isEmpty(order.getMoneyNotEnoughJson())) {
                            RechargeGift rechargeGift = new Gson().fromJson(order.getMoneyNotEnoughJson(), RechargeGift.class);
                            InsufficientBalanceDialog dialog = new InsufficientBalanceDialog(this, rechargeGift, false, "");
                            dialog.show();
                        } else {
                            DialogToastUtils.showNewStyleConfirmDialog(OptionTradeMainAct.this, getString(R.string.s2_156),
                                    getString(R.string.s2_157), getString(R.string.s4_41),
                                    getString(R.string.s3_2), new DialogToastUtils.DialogResultCallback() {
                                        @Override
                                        public void onConfirm(Object obj) {
                                            // This path checks protocol 5, while the deposit flow
                                            // above checks protocol 3. The source is quick trade
                                            // or normal trade, chosen by isQuickTrade.
                                            if (lossBackFlowObj != null && lossBackFlowObj.getRechargeEntryProtocol5().contains("rechargeTab")) {//充值页
                                                if (isQuickTrade) {
                                                    cashInSource = CashInNewAct.SOURCE_QUICK_INSUFFICIENT;
                                                } else {
                                                    cashInSource = CashInNewAct.SOURCE_OPTION_TRADE;
                                                }
                                                OptionTradeEvent2 event = new OptionTradeEvent2(21);
                                                EventBus.getDefault().post(event);
                                            } else {
                                                if (isQuickTrade) {
                                                    CashInNewAct.start(OptionTradeMainAct.this, CashInNewAct.SOURCE_QUICK_INSUFFICIENT);
                                                } else {
                                                    CashInNewAct.start(OptionTradeMainAct.this, CashInNewAct.SOURCE_OPTION_TRADE);
                                                }
                                            }
                                            EventTracker.track(OptionTradeMainAct.this, "deposit_low_equity_trade");
                                        }

                                        @Override
                                        public void onCancel() {
                                            EventTracker.track(OptionTradeMainAct.this, "later_low_equity_trade");
                                        }
                                    }).show();
                        }
                    }
                } else {
                    showToast(response.getErrorInfo());
                }
            } else if ("30029".equals(response.getErrorCode()) || "30037".equals(response.getErrorCode()) || "30031".equals(response.getErrorCode()) ||
                    "30033".equals(response.getErrorCode()) || "30038".equals(response.getErrorCode()) || "30039".equals(response.getErrorCode())) {
                // For these codes, both buttons set the guide step to -1 and clear the guide
                // overlay, so the guide does not resume after the dialog.
                EventTracker.track(this, "quick_to_leverage_dialog");
                String errorContent = response.getErrorInfo();
                // A blank server message falls back to a local string that names the selected
                // contract.
                if (StringUtils.isBlank(errorContent)) {
                    errorContent = getString(R.string.s2_220, optionTradeManager.selectedProduct.getContract());
                }
                DialogToastUtils.showNewStyleConfirmDialog(OptionTradeMainAct.this, getString(R.string.s2_219),
                        errorContent, getString(R.string.s4_41),
                        getString(R.string.s2_168), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                OptionTradeGuideUtil.currentStep = -1;
                                ((ViewGroup) findViewById(R.id.rel_optiontrade_guide)).removeAllViews();
                                if (null != optionTradeManager) {
                                    if (null != optionTradeManager.selectedProduct) {
                                        // The contract code is stored before checkHomeAccount
                                        // runs. The call is skipped when no product is selected.
                                        currentContractCode = optionTradeManager.selectedProduct.getContract();
                                        checkHomeAccount(false);
                                        EventTracker.track(OptionTradeMainAct.this, "treade_quick_to_leverage_dialog");
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                                OptionTradeGuideUtil.currentStep = -1;
                                ((ViewGroup) findViewById(R.id.rel_optiontrade_guide)).removeAllViews();
                                EventTracker.track(OptionTradeMainAct.this, "later_quick_to_leverage_dialog");
                            }
                        }).show();
            } else if ("30029".equals(response.getErrorCode()) || "30037".equals(response.getErrorCode())) {
                // 这两个错误码已在上一分支处理
                new OptionTradeErrorDialog(this, response.getErrorInfo());
            } else if ("31000".equals(response.getErrorCode()) || "31001".equals(response.getErrorCode()) || "31002".equals(response.getErrorCode()) || "31003".equals(response.getErrorCode())) {
                // Each code from 31000 to 31003 opens its own verification screen when the user
                // confirms. Cancel does nothing.
                DialogToastUtils.showAuthGuideDialogSimple(OptionTradeMainAct.this, response.getErrorInfo(), getString(R.string.s5_73), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object obj) {
                        if ("31000".equals(response.getErrorCode())) {
                            FVPorFirstAct.start(OptionTradeMainAct.this);
                        } else if ("31001".equals(response.getErrorCode())) {
                            FvProfileReviewAct.start(OptionTradeMainAct.this, CardVerifyInfo.STATUS_2);
                        } else if ("31002".equals(response.getErrorCode())) {
                            FVPoiFirstAct.start(OptionTradeMainAct.this);
                        } else if ("31003".equals(response.getErrorCode())) {
                            FvProfileReviewAct.start(OptionTradeMainAct.this, CardVerifyInfo.STATUS_1);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            } else if ("10071".equals(response.getErrorCode())) {
                DialogToastUtils.showAuthGuideDialogSimple(OptionTradeMainAct.this,
                        response.getErrorInfo(), getString(R.string.s2_158),
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                EChatOnlineHelper.getInstance().openChatFromLogin(OptionTradeMainAct.this);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
            } else if ("50054".equals(response.getErrorCode())) {
                EventTracker.track(getBaseContext(), "trade_id_limit_popup_show");
                DialogToastUtils.showAuthGuideDialog(OptionTradeMainAct.this, response.getErrorInfo(),
                        getString(R.string.s2_158), getString(R.string.s4_41),
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {
                                EChatOnlineHelper.getInstance().openChatFromLogin(OptionTradeMainAct.this);
                                EventTracker.track(getBaseContext(), "trade_id_limit_popup_spt");
                            }

                            @Override
                            public void onCancel() {
                                EventTracker.track(getBaseContext(), "trade_id_limit_popup_later");
                            }
                        }).show();
            } else if (!"100003".equals(response.getErrorCode())
                    && !ApiRequestHelper.handleErrorResult(context, response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
        }
    }

    /**
     * When the title is empty, the content is shown as the title and the body is left empty. For
     * example, title "" with content "Done" shows "Done" as the title. Confirm opens the tip's
     * protocol path, and each button records its own tracking key.
     */
    private void handleDialogResponse(HttpResponse response) {
        if (response.isSuccess() && null != response.getData()) {
            TipInfo2 tipInfo2 = (TipInfo2) response.getData();
            String title = "", content = "";
            if (StringUtils.isEmpty(tipInfo2.getTitle())) {
                title = tipInfo2.getContent();
            } else {
                title = tipInfo2.getTitle();
                content = tipInfo2.getContent();
            }
            EventTracker.track(context, tipInfo2.getContentTracking());
            DialogToastUtils.showTitleContentCloseLrDialog(OptionTradeMainAct.this, false, title, content, tipInfo2.getButton(), tipInfo2.getCancelButton(), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object obj) {
                    OpenActivityUtil.openPath(context, tipInfo2.getProtocol());
                    EventTracker.track(context, tipInfo2.getButtonTracking());
                }

                @Override
                public void onCancel() {
                    EventTracker.track(context, tipInfo2.getCancelButtonTracking());
                }
            }).show();
            response.setSuccess(false);
        } else if (!StringUtils.isEmpty(response.getErrorInfo())) {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Success behaves like handleDialogResponse. On failure with a message, the message is
     * toasted, and codes 40009 and 40010 record the same event. Failures without a message show
     * nothing.
     */
    private void handleCreditResponse(HttpResponse response) {
        if (response.isSuccess() && null != response.getData()) {
            TipInfo2 tipInfo2 = (TipInfo2) response.getData();
            String title = "", content = "";
            if (StringUtils.isEmpty(tipInfo2.getTitle())) {
                title = tipInfo2.getContent();
            } else {
                title = tipInfo2.getTitle();
                content = tipInfo2.getContent();
            }
            EventTracker.track(context, tipInfo2.getContentTracking());
            DialogToastUtils.showTitleContentCloseLrDialog(OptionTradeMainAct.this, false, title, content, tipInfo2.getButton(), tipInfo2.getCancelButton(), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object obj) {
                    OpenActivityUtil.openPath(context, tipInfo2.getProtocol());
                    EventTracker.track(context, tipInfo2.getButtonTracking());
                }

                @Override
                public void onCancel() {
                    EventTracker.track(context, tipInfo2.getCancelButtonTracking());
                }
            }).show();
        } else if (!StringUtils.isEmpty(response.getErrorInfo())) {
            showToast(response.getErrorInfo());
            if ("40009".equals(response.getErrorCode())) {
                EventTracker.track(context, "qk_credit_insufficient_toast_show");
            } else if ("40010".equals(response.getErrorCode())) {
                EventTracker.track(context, "qk_credit_insufficient_toast_show");
            }
        }
    }

    /**
     * The helper is a shared instance. The running countdown is cancelled before the new one
     * starts, so only one runs at a time. The end point is server time plus countdownSecond, with
     * a tick every 1000.
     */
    private void startCountdown(TextView countdownTimerView, long countdownSecond, int type, String balanceLimit) {
        if (countdownTimer == null) {
            countdownTimer = CountDownHelper.getInstance();
        }
        countdownTimer.cancel();
        countdownTimer.start(countdownTimerView, CountDownHelper.currentTime() + countdownSecond, 1000, new CountdownTickListener(this, type, countdownTimerView, balanceLimit));
    }

    /**
     * 仅在尚未保存时保存账户信息
     *
     * @param response
     */
    private void saveAccountInfo(HttpResponse response) {
        // Keeps the first successful account info. Later replies and failed replies leave it
        // unchanged.
        if (response.isSuccess()) {
            if (registerGuideInfo == null) {
                registerGuideInfo = (RegisterPopupInfo) response.getData();
            }
        }
    }

    private void handleAmountResponse(HttpResponse response) {
        if (response.isSuccess() && null != response.getData()) {
            AmountInfo amountInfo = (AmountInfo) response.getData();
            amountText.setText(amountInfo.getText());
            // Usable and total credit are overwritten from the server on every successful reply.
            lastCreditAmount = amountInfo.getCanUseAmt();
            creditAmount = amountInfo.getTotalAmt();
            if (accountType == 9) {
                // The text shows only for account type 9, when total credit is above zero and
                // differs from usable credit and the text is not empty. For example, total "500"
                // with usable "200" shows it, while "500" with "500" hides it.
                if (NumberUtils.parseDoubleOrZero(creditAmount) > 0 && !creditAmount.equals(lastCreditAmount) && !StringUtils.isEmpty(amountText.getText().toString())) {
                    amountText.setVisibility(View.VISIBLE);
                    EventTracker.track(this, "qk_open_credit_itd_show");
                } else {
                    amountText.setVisibility(View.GONE);
                }
            } else {
                amountText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With clearTask, the screen starts in a new task and clears the existing one. The push
     * payload is passed as the "appPushData" extra.
     */
    public static void launchWithPush(Context context, boolean clearTask, String appPushData) {
        Intent intent = new Intent(context, OptionTradeMainAct.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("appPushData", appPushData);
        context.startActivity(intent);
    }

    /**
     * Same as launchWithPush, plus a "linkUrl" extra.
     */
    public static void launchWithPushAndLink(Context context, boolean clearTask, String appPushData, String linkUrl) {
        Intent intent = new Intent(context, OptionTradeMainAct.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("appPushData", appPushData);
        intent.putExtra("linkUrl", linkUrl);
        context.startActivity(intent);
    }

    /**
     *
     * 刷新持有列表数据
     */
    private void refreshHoldList(HttpResponse response) {
        // Read before hiding the label, so "qk_hold_show" is tracked only when the count goes from
        // hidden to visible.
        boolean isGone = textCurrentProOrderNum.getVisibility() != View.VISIBLE;
        // The label stays hidden on a failed response or an empty hold list. Only a non-empty
        // contract list shows it again.
        textCurrentProOrderNum.setVisibility(View.GONE);
        if(response.isSuccess()){
            List<OptionOrder2> holdingOrders = (List<OptionOrder2>) response.getData();
            optionTradeManager.updateOrders(holdingOrders);
            // dataLoaded turns true only after a non-empty hold list, so the notify list is not
            // requested before holdings have loaded once.
            if(dataLoaded){
                tradeViewModel.loadNotifyList();
            }
            optionTradeManager.filterClosestOrders(optional);
            EventBus.getDefault().post(new RefreshHoldListEvent());
            if (optionTradeManager.getContractOrders().size()>0){
                tradeViewModel.startHoldTick();
                dataLoaded = true;
                textCurrentProOrderNum.setVisibility(View.VISIBLE);
                holdArrowImage.setVisibility(View.VISIBLE);

                if (isGone){
                    EventTracker.track(this,"qk_hold_show");
                }

                Fragment currentLineFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                // The arrow points up only while the hold fragment is shown and down only when the
                // container is empty. Any other fragment leaves the image unchanged.
                if(currentLineFragment != null){
                    if(currentLineFragment instanceof OptionTradeHoldFragment){
                        holdArrowImage.setImageResource(R.mipmap.ic_option_hold_num_arrow_up);
                    }
                }
                else {
                    holdArrowImage.setImageResource(R.mipmap.ic_option_hold_num_arrow_down);
                }

                textCurrentProOrderNum.setText(optionTradeManager.getContractOrders().size() + "");
            }else{
                // An empty hold list stops the hold tick through this flag instead of a call.
                tradeViewModel.holdTickActive = false;

                holdArrowImage.setVisibility(View.GONE);
            }
            Fragment optionTradeChartFragment = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
            if(optionTradeChartFragment != null){
                if(optionTradeChartFragment instanceof OptionTradeChartFragment){
                    OptionTradeChartFragment chartFragment = (OptionTradeChartFragment) optionTradeChartFragment;
                    chartFragment.setHoldList(optionTradeManager.getContractOrders());
                    // One-shot: firstLoadDone is cleared here, so the closest orders are
                    // refiltered and the chart redrawn once, and only after klineView exists.
                    if( firstLoadDone&&chartFragment.klineView!=null){
                        firstLoadDone = false;

                        optionTradeManager.filterClosestOrders(optional);
                        chartFragment.klineView.invalidate();

                    }
                }
            }
        }

    }


    /**
     * pendingProducts is never cleared here and keeps growing across calls. The notifiedIds check
     * is what keeps an order from being queued twice.
     */
    private void handleRemindList(HttpResponse response) {
        if(response.isSuccess()){
            List<OptionOrder2> remindProducts = (List<OptionOrder2>) response.getData();
            if (remindProducts != null && !remindProducts.isEmpty()) {
                Logger.d(logTag, "待提醒的平仓列表="+remindProducts.size());
                for (OptionOrder2 product : remindProducts) {
                    if (!optionTradeManager.getNotifiedIds().contains(product.getId())) {
                        Logger.d(logTag, "加到带提醒的list"+product.getId());
                        pendingProducts.add(product);
                    }else{

                        Logger.d(logTag, "已经有了放弃它 包含="+product.getId());

                    }
                }

                Logger.d(logTag, "过滤数据之后 大小为==="+pendingProducts.size());

                // The notify queue is rebuilt from pendingProducts, and their ids are marked as
                // notified, so the next remind list skips them.
                optionTradeManager.clearNotifications();
                optionTradeManager.getNotifyOrders().addAll(pendingProducts);
                optionTradeManager.addNotifyIds(pendingProducts);
                if(optionTradeManager.getNotifyOrders().size()>0){
                    currentOrder = (OptionOrder2) optionTradeManager.getNotifyOrders().get(0);
                }
                if(closeDialog!=null){
                    Logger.d(logTag, "closeDialog 居然不为空 !!!!!!!");
                    closeDialog.setDialogCount(optionTradeManager.getNotifyOrders().size()+"");
                    // Only the newly queued orders are counted, and the demo count (isTest == 2)
                    // is shown only when the open dialog itself holds a demo order.
                    int demoNum = 0;
                    for (int i = 0; i <pendingProducts.size(); i++) {
                        if(pendingProducts.get(i).getIsTest()==2){
                            demoNum++;
                        }
                    }
                    if (closeDialog.getTradeData()!=null&&closeDialog.getTradeData().getIsTest()==2){
                        closeDialog.setDemoNum(demoNum+"");
                    }

                }


                // A new notify request starts only when no dialog is open and the guide is not at
                // step 10. Otherwise the open dialog's dismissal continues the chain.
                if( OptionTradeGuideUtil.currentStep!=10&&closeDialog==null){
                    tradeViewModel.loadOrderNotify(currentOrder);
                }
            }
        }
    }

    /**
     * The id is taken out of notifiedIds, so a later remind list may queue the same order again.
     * The next order is requested, or the remind list is reloaded when the queue is empty.
     */
    private void onCloseDialogDismissed(DialogInterface dialog) {

        Logger.d(logTag,"closeDialog dismiss 事件");
        closeDialog = null;
        if (currentOrder!=null&&currentOrder.getId()!=null){
            optionTradeManager.getNotifiedIds().remove(currentOrder.getId());
        }

        pendingProducts.remove(currentOrder);

        optionTradeManager.getNotifyOrders().remove(currentOrder);

        currentOrder = null;
        if(optionTradeManager.getNotifyOrders().size()>0){
            currentOrder = (OptionOrder2) optionTradeManager.getNotifyOrders().get(0);
            tradeViewModel.loadOrderNotify(currentOrder);
        }else {
            tradeViewModel.loadNotifyList();
        }
    }

    /**
     * Runs on each notify check for currentOrder. It opens one close dialog per order, and each
     * dismissal advances to the next queued order. Returning early when the same order is already
     * shown also skips the hold-list reload at the end.
     */
    private void showNextDialog(HttpResponse response) {
        if(response.isSuccess()){
            if(response.getData()!=null&&((ShowFlag)response.getData()).isShow()){
                boolean isTest = false;
                if(currentOrder!=null){
                    if(currentOrder.getIsTest()==2){
                        isTest = true;

                    }
                    if(closeDialog!=null){
                        OptionOrder2 data = closeDialog.getData();
                        if(data!=null&&data.getId().equals(currentOrder.getId())){
                            return;
                        }
                    }
                    // The demo count covers the whole notify queue, not only the new orders, and
                    // it is set only when the current order is a demo.
                    closeDialog  = new OptionTradeCloseDialog(this,currentOrder,false);
                    List<OptionOrder2> notifyOrders = OptionTradeDataManager.getInstance().getNotifyOrders();
                    Logger.d(logTag,"一键关闭模拟弹框=="+notifyOrders.size());
                    int demoNum  = 0;
                    for (int j = 0; j<notifyOrders.size(); j++) {
                        if(notifyOrders.get(j).getIsTest()==2){
                            demoNum++;
                        }
                    }
                    closeDialog.setDialogCount(notifyOrders.size()+"");
                    closeDialog.setRotateType(currentOrder);
                    if (isTest){
                        closeDialog.setDemoNum(demoNum+"");
                    }

                    closeDialog.show(this::onCloseDialogDismissed);
                    closeDialog.setClickListener(new ViewActionListener() {
                        @Override
                        public void onAction(View view, Object actionData) {
                            // Batch close drops every demo order from both the queue and
                            // pendingProducts, but leaves notifiedIds and currentOrder as they
                            // are.
                            closeDialog = null;

                            Logger.d(logTag,"一键关闭模拟弹框!!!!!!");
                            tradeViewModel.batchCloseNotify();
                            List<OptionOrder2> notifyOrders = optionTradeManager.getNotifyOrders();

                            Iterator<OptionOrder2> orderIterator = notifyOrders.iterator();
                            while (orderIterator.hasNext()) {
                                if (orderIterator.next().getIsTest() == 2) {
                                    orderIterator.remove();
                                }
                            }

                            Iterator<OptionOrder2> productIterator = pendingProducts.iterator();
                            while (productIterator.hasNext()) {
                                if (productIterator.next().getIsTest() == 2) {
                                    productIterator.remove();
                                }
                            }
                            Logger.d(logTag,"一键关闭模拟弹框!!!!!!"+notifyOrders.size());
                            Logger.d(logTag,"一键关闭模拟弹框!!!!!!==="+new Gson().toJson(notifyOrders));

                        }
                    });
                }
                Logger.d(logTag,"展示弹窗");

                if(currentOrder!=null){
                    accountViewModel.requestMargin();
                    // The real-order guide is requested at most once per day per user, keyed by
                    // user id with the last shown date stored.
                    if(!isTest){
                        //真实单子
                        if(currentOrder.getCloseType()==4&&currentOrder.getIsTest()==0&&
                                !TimeUtils.isToday(SpUtils.getString(context,"key_last_show_bug_card_guide_dialog_date"+ UserDao.getCurrentUserId()))){
                            vipCardViewModel.requestGuideContent(1);
                            //弹窗一次今日
                            SpUtils.putString(context,"key_last_show_bug_card_guide_dialog_date"+ UserDao.getCurrentUserId(), TimeUtils.formatDate(new Date()));
                        }
                        Logger.d(logTag,"展示弹窗===真实单子");

                    }else {
                        isRequestingAccount = true;
                        Logger.d(logTag,"展示弹窗===模拟单子");
                        if (currentOrder!=null&&currentOrder.getCloseType()==4){
                            // The counter is kept per user and per day. The guide is requested
                            // when the stored count is 9 before the increment: a stored "9"
                            // triggers the request and becomes "10". Later closes that day do not
                            // trigger it. A missing or unparseable value counts as 0.
                            String key = "key_user_trade_profit_count_"+UserDao.getCurrentUserId()+"_"+TimeUtils.formatDate(new Date());

                            String countStr = SpUtils.getString(context,key);
                            if(NumberUtils2.parseInt(countStr,0)==9){
                                vipCardViewModel.requestGuideContent(1);

                            }
                            SpUtils.putString(this,key, NumberUtils2.parseInt(countStr,0)+1+"");
                        }

                    }
                }

            }else {
                // When the server says not to show, the order is dropped and the next one becomes
                // current. No notify request is sent for it here.
                if (currentOrder!=null){
                    Logger.d(logTag,"这个逻辑要修改 ===先移除已经展示的");

                    pendingProducts.remove(currentOrder);

                    optionTradeManager.getNotifyOrders().remove(currentOrder);
                    if (currentOrder!=null&&currentOrder.getId()!=null){
                        optionTradeManager.getNotifiedIds().remove(currentOrder.getId());
                    }


                    currentOrder = null;
                    if(optionTradeManager.getNotifyOrders().size()>0){
                        Logger.d(logTag,"这个逻辑要修改 ===判断列表还有 继续展示");

                        currentOrder = (OptionOrder2) optionTradeManager.getNotifyOrders().get(0);
                    }
                }
            }

            // Runs after every successful response except the early return for the already-open
            // order.
            tradeViewModel.loadHoldList();
            Fragment currentLineFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if(currentLineFragment != null){
                if(currentLineFragment instanceof MeFragment){
                    EventBus.getDefault().post(new OptionTradeResumeEvent());
                }
            }
        }
    }


    private void observeViewModels() {
        tradeViewModel = ViewModelProviders.of(this).get(OptionTradeViewModel4.class);
        lossBackViewModel = ViewModelProviders.of(this).get(LossBackViewModel.class);
        accountViewModel = ViewModelProviders.of(this).get(TradeAccountViewModel.class);
        orderViewModel = ViewModelProviders.of(this).get(OptionTradeViewModel.class);
        vipCardViewModel = ViewModelProviders.of(this).get(VipCardViewModel.class);
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        tradeViewModel.simulationStateLiveData().observe(this, response -> handleInfoResponse(response));
        tradeViewModel.productTypesLiveData().observe(this, response -> {
            handleListResponse(response);
        });
        tradeViewModel.accountTypeTabLiveData().observe(this, response -> {
            handleDepositRemind(response);
        });
        tradeViewModel.orderResultLiveData().observe(this, response -> {
            handleOpenOrderResponse(response);
        });
        tradeViewModel.holdListLiveData().observe(this, response -> {
            refreshHoldList(response);
        });
        tradeViewModel.notifyListLiveData().observe(this, response -> {
            handleRemindList(response);
        });
        tradeViewModel.notifyShowLiveData().observe(this, response -> {
            showNextDialog(response);
        });

        loadRewardStatus();

        tradeViewModel.rechargeGuideTipLiveData().observe(this, response -> {
            handleUndepositGuide(response);
        });
        tradeViewModel.firstStopTipLiveData().observe(this, response -> {
            handleOtherBubble(response);
        });
        tradeViewModel.profitLampLiveData().observe(this, response -> {
            handleProfitList(response);
        });

        tradeViewModel.tipLiveData().observe(this, response -> {
            handleTipPopup(response);
        });
        accountViewModel.getBalanceData().observe(this, response -> {
            handleAccountInfo(response);
        });
        accountViewModel.getSwitchConfirmData().observe(this, response -> {
            handleFeatureSwitch(response);
        });
        accountViewModel.getVersionData().observe(this, response -> {
            handleVersionCheck(response);
        });
        accountViewModel.getAccountData().observe(this, response -> {
            onAccountInfoResult(response);
        });
        accountViewModel.getMarginData().observe(this, response -> {
            applyAssetInfo(response);
        });


        tradeViewModel.dollarTipResultLiveData().observe(this, response -> {
            handleOneMoneyGift(response);
        });
        tradeViewModel.tradeCheckMethodLiveData().observe(this, response -> {
            handleCreditResponse(response);
        });
        tradeViewModel.tradeCheckLiveData().observe(this, response -> {
            handleDialogResponse(response);
        });

        lossBackViewModel.getTipLiveData().observe(this, response -> {
            handleAssureBanner(response);
        });
        lossBackViewModel.entranceLiveData.observe(this, new Observer<HttpResponse<LossBackHome>>() {
            @Override
            public void onChanged(HttpResponse<LossBackHome> response) {
                if (response.isSuccess() && response.getData() != null) {
                    lossBackHome = response.getData();
                    if (lossBackHome == null) {
                        return;
                    }
                    List<ActivityEntry> activity = lossBackHome.getActivityListModels();
                    // The event reaches the activity tab only while that tab is checked.
                    if (activityTabButton.isChecked()) {
                        EventBus.getDefault().post(new LossbackEvent(lossBackHome));
                    }
                    checkInStatus = lossBackHome.getSignStatus();
                    lossBackInfo = lossBackHome.getLossCompensateStatusModel();
                    updateRedDots(checkInStatus, lossBackInfo, activity, null);
                    // The entrance hides only when check-in, loss-back and the activity list are
                    // all closed or empty. A null item counts as closed.
                    if ((checkInStatus == null || checkInStatus.getCloseSign()) && (lossBackInfo == null || lossBackInfo.isOver())
                            && (lossBackHome.getActivityListModels() == null || lossBackHome.getActivityListModels().size() <= 0)) {
                        activityEntranceLayout.setVisibility(View.GONE);
                    } else {
                        activityEntranceLayout.setVisibility(View.VISIBLE);
                        if (UserDao.getInstance().isLoggedIn()) {
                            EventTracker.track(OptionTradeMainAct.this, "activity_icon_show");
                        } else {
                            EventTracker.track(OptionTradeMainAct.this, "visitor_event_icon_show");
                        }
                        // The key holds the user id and today's date, so the sign tip shows at
                        // most once per user per day. It counts as shown only after the delayed
                        // task stores "1".
                        String signatureKey = "key_user_show_first_to_day_signature_indicator" + UserDao.getCurrentUserId() + TimeUtils.formatDate(System.currentTimeMillis());
                        String lastShown = SpUtils.getString(MyApplication.appContext, signatureKey);
                        if (checkInStatus != null && StringUtils.isNotEmpty(checkInStatus.getBubbleShowValue()) && StringUtils.isEmpty(lastShown)) {
                            // The sign tip wins over the lottery tip. The lottery branch runs only
                            // when no sign tip is due.
                            activityEntranceLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String str = getString(com.brilaria.trade211.R.string.s6_381, checkInStatus.getBubbleShowValue());
                                    mainTabGuide.showCheckInGuide(str, activityTabLayout);
                                    SpUtils.putString(MyApplication.appContext, signatureKey, "1");
                                }
                            }, 1000);
                        } else if (StringUtils.isNotEmpty(DataCacheCenter.getInstance().getLuckyDrawTimes()) && !"0".equals(DataCacheCenter.getInstance().getLuckyDrawTimes())) {
                            if (mainTabGuide != null) {
                                Logger.d(logTag, "每次打开app，有抽奖次数待使用时+" + DataCacheCenter.getInstance().getLuckyDrawTimes());
                                String prizeTimes = DataCacheCenter.getInstance().getLuckyDrawTimes();
                                // Cached draw times are cleared after display, so the same count
                                // is not shown again on the next entrance response.
                                activityEntranceLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainTabGuide.showLuckDrawCount(prizeTimes);
                                        DataCacheCenter.getInstance().setLuckyDrawTimes(null);
                                    }
                                }, 1000);
                            }
                        }
                    }

                    if (guideAllowed) {
                        guideAllowed = false;
                        rewardViewModel.loadTaskListWithCallback(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                // Boolean.parseBoolean gives false for anything but "true",
                                // ignoring case. An unexpected value loads the card as for an
                                // existing user.
                                if (msg != null && msg.obj != null) {
                                    boolean newUser = Boolean.parseBoolean(msg.obj.toString());
                                    vipCardViewModel.requestGuideContentFlagged(0, newUser);
                                }
                                return false;
                            }
                        });
                    }

                    // One entry with show type 1 is enough. The dialog is requested once even if
                    // several entries match.
                    if (ListUtils.isNotEmpty(activity)) {
                        for (ActivityEntry entry : activity) {
                            if (entry.getType() == 1) {
                                loadVipCardDialog();
                                break;
                            }
                        }
                    }
                    Logger.d(logTag, "用户是否已经登陆=" + DataCacheCenter.getInstance().isLuckyDrawEnterForeground()
                            + "= DataCacheCenter.getInstance().isLuckyDrawEnterForeground()=" + DataCacheCenter.getInstance().isLuckyDrawEnterForeground()
                            + "=lotteryDrawVM=" + (taskViewModel != null));
                    if (UserDao.isLoggedIn() && DataCacheCenter.getInstance().isLuckyDrawEnterForeground() && taskViewModel != null) {
                        // The foreground flag is cleared before the request, so each setting of
                        // the flag triggers one lottery count request.
                        DataCacheCenter.getInstance().setLuckyDrawEnterForeground(false);
                        taskViewModel.queryChanceCount();
                    }

                    // This flag is not reset here, so every entrance response while it is set
                    // switches to the activity tab.
                    if (AppConfig.getInstance().isAutoOpenLuckyDraw()) {
                        Logger.d(logTag, "抽奖活动协议跳转 88888888");
                        activityTabButton.setChecked(true);
                    }

                    // 更新签到入口宫格状态
                    if (checkInStatus != null && checkInStatus.getSignV() != UserCheckInStatusObj.Companion.getState1()) {
                        // Stores the close and sign status for other screens to read. This runs
                        // only when the status is not the signed value.
                        SpUtils.putBoolean(OptionTradeMainAct.this, "chink_in_close_status ", checkInStatus.getCloseSign());
                        SpUtils.putInt(MyApplication.appContext, "key_chink_in_sign_status", checkInStatus.getSignV());
                        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                        if (userInfo != null && guideInfo != null) {
                            // Auto-opening check-in needs the user to be past the trade guide: any
                            // trade, charge or hold, guide type 1, a stored guide key, a zero
                            // first trade time, or the guide marked done.
                            if (guideInfo.getTradeCount() != 0 || guideInfo.getChargeCount() != 0 || guideInfo.getGuideType() == 1 || guideInfo.getHoldCount() != 0
                                    || SpUtils.getBoolean(context, OptionTradeGuideUtil.hideGuideKey + userInfo.getUserId())
                                    || guideInfo.getFirstTradeTime() == 0L || isGuideDone) {
                                String lastCheckInDate = SpUtils.getString(context, "key_last_chink_in_date" + userInfo.getUserId());
                                // The date is stored before the check, so check-in opens
                                // automatically at most once per user per day, whether or not the
                                // inner condition holds.
                                if (!checkInStatus.getCloseSign() && !TimeUtils.isToday(lastCheckInDate)) {
                                    SpUtils.putString(context, "key_last_chink_in_date" + userInfo.getUserId(), TimeUtils.formatDate(new Date()));
                                    if ((checkInStatus.getSignDays() >= 1 && checkInStatus.getSignV() == UserCheckInStatusObj.Companion.getState1()) ||
                                            (checkInStatus.getSignV() == UserCheckInStatusObj.Companion.getState4() && !StringUtils.isBlank(checkInStatus.getBubbleShowValue()))) {
                                        OpenActivityUtil.openUrl(OptionTradeMainAct.this, "bkfxgo://signPopupV4", "");
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // On a failed or empty response the entrance stays visible. The loaded flag is
                    // reset so the entrance counts as not loaded.
                    activityEntranceLayout.setVisibility(View.VISIBLE);
                    DataCacheCenter.getInstance().setActivityEntranceLoaded(false);
                }
            }
        });


        orderViewModel.getSimulationUser().observe(this, response -> {
            handleLeverageLockState(response);
        });
        orderViewModel.getHoldListAll().observe(this, response -> handleAccountBalance(response));

        orderViewModel.requestSimulationUser();

        vipCardViewModel.getGuideContent().observe(this, response -> {
            handleVipCardResult(response);
        });
        vipCardViewModel.getEwalletGuide().observe(this, response -> {
            handleTradeStatusResult(response);
        });
        vipCardViewModel.getEwalletReceiveAll().observe(this, response -> {
            handleVipDialogResult(response);
        });
        tradeViewModel.authorityLiveData().observe(this, response -> {
            handleLoginSessionResult(response);
        });
        tradeViewModel.profileTipLiveData().observe(this, response -> {
            handleBannerResponse(response);
        });
        tradeViewModel.productListLiveData().observe(this, response -> {
            handleTradeProductList(response);
        });
        tradeViewModel.dollarTipLiveData().observe(this, response -> {
            saveAccountInfo(response);
        });
        tradeViewModel.ewalletLimitLiveData().observe(this, response -> {
            handleAmountResponse(response);
        });

        taskViewModel.chanceCountLiveData().observe(this, new Observer<HttpResponse<NumModel>>() {
            @Override
            public void onChanged(HttpResponse<NumModel> response) {
                if (response.isSuccess() && response.getData() != null) {
                    NumModel numModel = response.getData();
                    // A lottery count must be non-empty and not "0". A count of "0" leaves the
                    // entrance and tips untouched.
                    if (StringUtils.isNotEmpty(numModel.getNum()) && !"0".equals(response.getData().getNum())) {
                        if (activityEntranceLayout != null) {
                            activityEntranceLayout.setVisibility(View.VISIBLE);
                        }
                        // Shown after 200 ms. The cached draw times are cleared as with the
                        // entrance tip.
                        activityEntranceLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mainTabGuide.showLuckDrawCount(numModel.getNum());
                                DataCacheCenter.getInstance().setLuckyDrawTimes(null);
                            }
                        }, 200);
                    }
                }
            }
        });

        tradeViewModel.loadSimulationState();
        tradeViewModel.loadProductTypes();
        tradeViewModel.loadProfitLamp();

        // Visitors only. After an explicit logout the cached visitor id is ignored and an empty id
        // is sent.
        if (!UserDao.isLoggedIn()) {
            if (LoginActivity.isLogout) {
                tradeViewModel.loadVisitorGuide("");
            } else if (DataCacheCenter.getInstance().getVisitorParams() != null) {
                tradeViewModel.loadVisitorGuide(DataCacheCenter.getInstance().getVisitorParams().getVisitorId());
            } else {
                tradeViewModel.loadVisitorGuide("");
            }
        }

        orderViewModel.requestAllHoldList();
        refreshChart();

        accountViewModel.requestVersion();

        // The one-money guide needs both the pushed switch and a per-user stored flag.
        if (PushConfig.Companion.isOneMoneyGuideOpen() && UserDao.isLoggedIn()) {
            if (SpUtils.getBoolean(MyApplication.appContext, "key_one_money_use_guide_dialog_everday" + UserDao.getCurrentUserId())) {
                oneMoneyGuideDialog.show();
            }
        }
    }

    private void handleUndepositGuide(HttpResponse response) {
        // Both title and content must be non-blank, or no dialog is shown.
        if (response.isSuccess() && response.getData() != null && !StringUtils.isBlank(((DialogContent) response.getData()).getTitle()) && !StringUtils.isBlank(((DialogContent) response.getData()).getContent())) {
            DialogContent content = (DialogContent) response.getData();
            // A new dialog is made only when none is showing, so repeated responses never stack
            // dialogs.
            if (holdUtil == null || !holdUtil.isShowing()) {
                holdUtil = new NotRechargeTipDialog(this, content);
                holdUtil.show(null);
                EventTracker.track(this, "undeposit_guide2_show");
            }
        }
    }

    private void handleOtherBubble(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            ContractMsg contractMsg = (ContractMsg) response.getData();
            // A blank contract shows no bubble. The tap handler builds a product that carries only
            // the contract.
            if (!StringUtils.isBlank(contractMsg.getContract())) {
                EventTracker.track(this, "e_trade_other_bubble");
                layoutEWalletTradeFirst.setVisibility(View.VISIBLE);
                tvEWalletTradeFirstRecommendedProducts.setText(contractMsg.getMsg());
                tvEWalletTradeFirstToTrade.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        EventTracker.track(context, "e_trade_other_bubble_click");
                        layoutEWalletTradeFirst.setVisibility(View.GONE);
                        ProductListResult.ProductModel aimProduct = new ProductListResult.ProductModel();
                        aimProduct.setContract(contractMsg.getContract());
                        EventBus.getDefault().post(new ProductDetailEvent().setProductDetail(aimProduct));
                    }
                });
                ivEWalletTradeFirstClose.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        layoutEWalletTradeFirst.setVisibility(View.GONE);
                        EventTracker.track(context, "e_trade_other_bubble_x");

                    }
                });
            }
        }
    }



    private void placeOrderRequest(String activityId, String type, String selectAmount) {
        // Without a product, a type or the view model, nothing is shown and no loading dialog
        // appears.
        if (tradeProduct == null || StringUtils.isEmpty(type) || tradeViewModel == null) {
            return;
        }
        // The amount list and the stop level view are hidden before the request, so neither stays
        // open over the loading dialog.
        showLoadingDialog(null, true);
        amountListLayout.setVisibility(View.GONE);
        stopProfitLossView.setVisibility(View.GONE);

        boolean notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();


        final List<StopProfitOrLossObj> profits = tradeProduct.getStopProfitLevelModels();
        final List<StopProfitOrLossObj> losses = tradeProduct.getStopLossLevelModels();
        String profitPercent = "";
        String lossPercent = "";
        // An index of -1 or one past the list end sends an empty percent instead of failing. The
        // order is still placed with no stop level.
        if (profits != null && profits.size() > 0 && stopProfitIndex != -1 && profits.size() > stopProfitIndex) {
            profitPercent = profits.get(stopProfitIndex).getPercent();
        }
        if (losses != null && losses.size() > 0 && stopLossIndex != -1 && losses.size() > stopLossIndex) {
            lossPercent = losses.get(stopLossIndex).getPercent();
        }
        tradeViewModel.placeOrderWithActivity(
                tradeProduct.getContract(),
                selectAmount,
                type,
                profitPercent,
                lossPercent,
                0,
                historyAdapter.getItem(historyAdapter.getSelectPos()),
                notificationsEnabled ? "0" : "1",
                StringUtils.nullToEmpty(activityId));
    }

    /**
     * The tag must be the amount as a String, because it is cast directly.
     */
    private void onAmountSelected(Object tag, View v, int position) {
        selectedAmount = (String) tag;

        final List<StopProfitOrLossObj> stopProfitLevelModels = tradeProduct.getStopProfitLevelModels();
        final List<StopProfitOrLossObj> stopLossLevelModels = tradeProduct.getStopLossLevelModels();
        if (stopProfitLevelModels != null && stopLossLevelModels != null && !stopProfitLevelModels.isEmpty()
                && !stopLossLevelModels.isEmpty()) {
            // Both a profit and a loss level must be picked (index not -1). Otherwise the labels
            // keep whatever text they had before.
            if (stopProfitIndex != -1 && stopLossIndex != -1) {
                // Profit shown is the amount times the level percent minus the fee rate as a
                // percent, over 100. For example, amount 100, percent "20" and fee rate 0.02 give
                // 100 × (20 − 2) / 100 = 18. The fee is taken from the profit side only.
                final String stopProfitAmountText = NumberUtils.formatLocalized(NumberUtils.formatFixed((NumberUtils.parseDoubleSafe(selectedAmount) * (NumberUtils.parseDoubleSafe(stopProfitLevelModels.get(stopProfitIndex).getPercent()) - NumberUtils.parseDoubleSafe(tradeProduct.getFeeRate()) * 100.0)) / 100.0, 2));
                tvStopProfitAmount.setText(AppConfig.getInstance().getCurrencySymbol() + stopProfitAmountText);
                tvStopProfitAmountBracket.setText("(" + tvStopProfitAmount.getText().toString() + ")");
                // Loss shown is the amount times the loss percent over 100, with no fee. For
                // example, amount 100 and percent "10" give 10.
                final String stopLossAmountText = NumberUtils.formatLocalized(NumberUtils.formatFixed((NumberUtils.parseDoubleSafe(selectedAmount) * NumberUtils.parseDoubleSafe(stopLossLevelModels.get(stopLossIndex).getPercent())) / 100.0, 2));
                tvStopLossAmount.setText(AppConfig.getInstance().getCurrencySymbol() + stopLossAmountText);
                tvStopLossAmountBracket.setText("(" + tvStopLossAmount.getText().toString() + ")");
                // Combines the two labels as "+<profit>/-<loss>", reusing the texts just set so
                // all three labels agree.
                tvProfitLossAmount.setText("+" + tvStopProfitAmount.getText().toString() + "/-" + tvStopLossAmount.getText().toString());
            }
        }

        currentPosition = position;
        tvInvestAmount.setText(context.getString(com.brilaria.trade211.R.string.s2_9, NumberUtils.formatLocalized(selectedAmount), AppConfig.getInstance().getCurrencySymbol()));
        // The amount is kept per user, trade type and product name, so each product remembers its
        // own last amount.
        SpUtils.putString(this, "key_option_product_amount" + UserDao.getCurrentUserId() + tradeType + tradeProduct.getName(), selectedAmount);
        updateTradeView();
        amountListLayout.setVisibility(View.GONE);

        // Guide step 6 opens the stop level picker with the new amount. Step 16 shows the invest
        // guide.
        if (OptionTradeGuideUtil.currentStep == 6) {
            if (tradeProduct != null) {
                stopProfitLossView.setView_spilt_anchor(spiltAnchorView, isNewOpenRule, tradeType);
                stopProfitLossView.setVisibility(View.VISIBLE);
                stopProfitLossView.setDataListAndSelectIndex(tradeProduct.getStopProfitLevelModels(), tradeProduct.getStopLossLevelModels(),
                        stopProfitIndex, stopLossIndex, NumberUtils.parseDoubleSafe(selectedAmount), NumberUtils.parseDoubleSafe(tradeProduct.getFeeRate()),
                        tradeProduct.getStopProfitPoint(), tradeProduct.getStopLossPoint(), tipLayout.getVisibility() == View.VISIBLE);
            }
            // With the tip's guide info in, the stop-level step follows (its whitelist flag comes from the trade config).
            if (guideInfo != null) {
                OptionTradeGuideUtil.showStep7(this, ((ViewGroup) findViewById(com.brilaria.trade211.R.id.rel_optiontrade_guide)),
                        tradeConfig != null && tradeConfig.isWhitelistUser(), isNewOpenRule, tradeType);
            }
        } else if (OptionTradeGuideUtil.currentStep == 16) {
            Logger.d(logTag, "B8 流程选择投资金额 current_step=" + OptionTradeGuideUtil.currentStep);
            if (amountListLayout != null) {
                amountListLayout.setVisibility(View.GONE);
            }
            if (guideInfo != null) {
                // The guide variant depends on a positive balance. availableBalance starts as "0",
                // so the no-balance variant shows until a balance arrives.
                if (NumberUtils.parseDoubleSafe(availableBalance) > 0) {
                    OptionTradeGuideUtil.showStep12(this, ((ViewGroup) findViewById(com.brilaria.trade211.R.id.rel_optiontrade_guide)), true);
                } else {
                    OptionTradeGuideUtil.showStep12(this, ((ViewGroup) findViewById(com.brilaria.trade211.R.id.rel_optiontrade_guide)), false);
                }
            }
        }
    }

    /**
     * The amount list is hidden even when there is no product and the call ends early.
     */
    private void changeAmount(boolean add) {
        EventTracker.track(context, "edit_trade");
        if (amountListLayout.getVisibility() == View.VISIBLE) {
            amountListLayout.setVisibility(View.GONE);
        }
        if (tradeProduct == null) {
            return;
        }
        if (add) {
            // Steps stay inside the amount list. With 5 amounts, position 4 cannot go up and
            // position 0 cannot go down.
            if (currentPosition + 1 >= tradeProduct.getAmounts().size()) {
                return;
            }
            currentPosition += 1;
        } else {
            if (currentPosition - 1 < 0) {
                return;
            }
            currentPosition -= 1;
        }
        // Unlike a pick from the list, a stepped amount is not stored in preferences; the stop
        // labels follow it as they do a pick.
        selectedAmount = tradeProduct.getAmounts().get(currentPosition);
        tvInvestAmount.setText(context.getString(com.brilaria.trade211.R.string.s2_9, NumberUtils.formatLocalized(selectedAmount), AppConfig.getInstance().getCurrencySymbol()));
        updateStopLevelDisplay();
        updateTradeView();
    }

    /**
     * Runs on every tab change. It first decides whether leaving cash-in must be stopped by a
     * retention dialog, then resets shared views, then shows the chosen tab and scrolls its button
     * into view.
     */
    private void switchTab(XRadioGroup group, int checkedId) {
        informationSwitch.setChecked(checkedId == R.id.optiontrade_tab_analysis);
        // The soft keyboard is hidden before switching. peekDecorView can return null before the
        // window has a decor view, in which case nothing is hidden.
        if (KeyboardUtils2.isSoftInputShowing(OptionTradeMainAct.this)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getWindow().peekDecorView();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        int previousTabId = currentTabId;
        // The cash-in tab is never stored as currentTabId, so every way of leaving the retention
        // dialogs goes back to the last non-cash-in tab. A value of 0 means no tab has been
        // recorded yet, and those paths click the home tab instead.
        if (checkedId != R.id.optiontrade_tab_cashin) {
            currentTabId = checkedId;
        }

        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        // Entering cash-in while no deposit fragment is shown arms awaitingFundsResult. Leaving a
        // deposit fragment while it is armed is what opens the retention dialogs below.
        if (checkedId == R.id.optiontrade_tab_cashin && !(currentFragment instanceof CashInFragment)
                && !(currentFragment instanceof DepositGiftPackFragment)
                && !(currentFragment instanceof DepositFragment2)
                && !(currentFragment instanceof RechargeGiftPackFragment)) {
            awaitingFundsResult = true;
        } else {
            if (awaitingFundsResult && (currentFragment instanceof CashInFragment
                    || currentFragment instanceof DepositGiftPackFragment
                    || currentFragment instanceof DepositFragment2
                    || currentFragment instanceof RechargeGiftPackFragment)) {
                // The four casts to DepositCardFragment rely on each of the four deposit fragment
                // types being a DepositCardFragment; any other type would throw ClassCastException
                // here. CashInFragment is left out of this branch by the instanceof test, and the
                // dialog needs both a retention model and a bank card.
                if (((DepositCardFragment) currentFragment).autoSelect
                        && ((DepositCardFragment) currentFragment).rechargeInfo != null
                        && ((DepositCardFragment) currentFragment).rechargeInfo.getRetentionModel() != null && (currentFragment instanceof DepositGiftPackFragment
                        || currentFragment instanceof DepositFragment2
                        || currentFragment instanceof RechargeGiftPackFragment) && ((DepositCardFragment) currentFragment).bankCardInfo != null) {
                    HighRewardDetainDialog highRewardDetainDialog = new HighRewardDetainDialog(OptionTradeMainAct.this, ((DepositCardFragment) currentFragment).rechargeInfo.getRetentionModel(), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object value) {
                            // Confirming keeps the flag armed, so leaving cash-in again can show
                            // retention again.
                            awaitingFundsResult = true;

                            // The gift is applied directly only when the fragment's check box
                            // exists and is ticked. Otherwise the user is first shown a dialog
                            // that can tick it.
                            if (((DepositCardFragment) currentFragment).checkBox != null && ((DepositCardFragment) currentFragment).checkBox.isChecked()) {
                                if (currentFragment instanceof DepositGiftPackFragment) {
                                    ((DepositGiftPackFragment) currentFragment)
                                            .payWithGiftTip((RechargeGiftTip) value);
                                } else if (currentFragment instanceof DepositFragment2) {
                                    ((DepositFragment2) currentFragment).applyGiftReward((RechargeGiftTip) value);
                                } else if (currentFragment instanceof RechargeGiftPackFragment) {
                                    ((RechargeGiftPackFragment) currentFragment).applyGiftReward((RechargeGiftTip) value);
                                }
                            } else {
                                Dialog dialog = DialogToastUtils.showMsgDialogWithCallbacks(OptionTradeMainAct.this,
                                        null,
                                        getString(R.string.s4_38),
                                        getString(R.string.s4_37),
                                        true,
                                        new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {
                                                return false;
                                            }
                                        },
                                        new Handler.Callback() {
                                            // This callback ticks the box before applying the
                                            // gift, so the same gift path runs as when the box was
                                            // already ticked.
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {
                                                ((DepositCardFragment) currentFragment).checkBox.setChecked(true);

                                                if (currentFragment instanceof DepositGiftPackFragment) {
                                                    ((DepositGiftPackFragment) currentFragment)
                                                            .payWithGiftTip((RechargeGiftTip) value);
                                                } else if (currentFragment instanceof DepositFragment2) {
                                                    ((DepositFragment2) currentFragment).applyGiftReward((RechargeGiftTip) value);
                                                } else if (currentFragment instanceof RechargeGiftPackFragment) {
                                                    ((RechargeGiftPackFragment) currentFragment).applyGiftReward((RechargeGiftTip) value);
                                                }

                                                return false;
                                            }
                                        }
                                );
                                // The dialog layout must contain titleMsg and titleHit, or the
                                // calls below throw NullPointerException. The message line is
                                // shown with link styling over three document URLs, and the hint
                                // line is hidden.
                                TextView titleMsg = dialog.findViewById(R.id.titleMsg);
                                TextView titleHit = dialog.findViewById(R.id.titleHit);
                                titleMsg.setVisibility(View.VISIBLE);
                                titleHit.setVisibility(View.GONE);
                                TextStyleUtil.setLinkText(titleMsg,
                                        R.string.s3_5,
                                        R.color.color_527dff,
                                        "pdf_pdf_pdf",
                                        ApiUrlConfig.clientAgreementUrl,
                                        ApiUrlConfig.privacyPolicyUrl,
                                        ApiUrlConfig.riskDisclosureUrl
                                );
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling disarms the flag and returns to the last non-cash-in tab,
                            // or home if none was recorded.
                            awaitingFundsResult = false;

                            if (currentTabId != 0) {
                                tabGroup.check(currentTabId);
                            } else {
                                homeTab.performClick();
                            }
                            // 上报挽留弹框的取消点击
                            BuriedPointReporter.reportFirstEnterGift(2);
                        }
                    });
                    highRewardDetainDialog.show();
                    // The flag is cleared before cash-in is re-checked, so if re-checking runs
                    // this method again, the retention branch is skipped and no second dialog
                    // opens.
                    awaitingFundsResult = false;
                    cashInTab.setChecked(true);
                    return;
                }
                if (((DepositCardFragment) currentFragment).autoSelect
                        && ((DepositCardFragment) currentFragment).rechargeInfo != null && !StringUtils.isEmpty(((DepositCardFragment) currentFragment).rechargeInfo.getRetainDialogStr())) {

                    // A non-empty selectedCardKey with a ready account means an order was already
                    // placed. Its status is queried instead of showing a retain dialog, and
                    // FragmentResponseCallback handles the reply against the current fragment.
                    if (!StringUtils.isEmpty(DepositCardFragment.selectedCardKey) && UserDao.isLoggedIn()) {
                        // 查询最近一笔充值的状态
                        HashMap<String, String> params = new HashMap<>();
                        params.put("orderNum", DepositCardFragment.selectedCardKey);
                        HttpHelper.enqueueWithParams("/app/recharge/last/recharge/status",
                                params,
                                new FragmentResponseCallback(OptionTradeMainAct.this, currentFragment)
                        );
                        awaitingFundsResult = false;
                        cashInTab.setChecked(true);
                        return;
                    }

                    // The confirm dialog is shown only when the fragment's sourceTab is one of its
                    // cardKeys. An empty or absent list skips to the guide-type check.
                    if (ListUtils.isNotEmpty(((DepositCardFragment) currentFragment).cardKeys) && ((DepositCardFragment) currentFragment).cardKeys.contains(((DepositCardFragment) currentFragment).sourceTab)) {
                        DialogToastUtils.showCardRechargeRetentionDialog(OptionTradeMainAct.this, ((DepositCardFragment) currentFragment).rechargeInfo.getRetainDialogStr(),
                                getString(R.string.s5_47), new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        // Confirming clicks the recharge button of the shown
                                        // fragment type, and only while that button is enabled.
                                        awaitingFundsResult = true;
                                        if (currentFragment instanceof CashInFragment) {
                                            if (((CashInFragment) currentFragment).depositButton.isEnabled()) {
                                                ((CashInFragment) currentFragment).depositButton.performClick();
                                            }
                                        } else if (currentFragment instanceof DepositGiftPackFragment) {
                                            if (((DepositGiftPackFragment) currentFragment).tvDeposit.isEnabled()) {
                                                ((DepositGiftPackFragment) currentFragment).tvDeposit.performClick();
                                            }
                                        } else if (currentFragment instanceof DepositFragment2) {
                                            if (((DepositFragment2) currentFragment).depositButton.isEnabled()) {
                                                ((DepositFragment2) currentFragment).depositButton.performClick();
                                            }
                                        } else if (currentFragment instanceof RechargeGiftPackFragment) {
                                            if (((RechargeGiftPackFragment) currentFragment).depositButton.isEnabled()) {
                                                ((RechargeGiftPackFragment) currentFragment).depositButton.performClick();
                                            }
                                        }
                                        return false;
                                    }
                                }, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message message) {
                                        awaitingFundsResult = false;

                                        if (currentTabId != 0) {
                                            tabGroup.check(currentTabId);
                                        } else {
                                            homeTab.performClick();
                                        }

                                        return false;
                                    }
                                });
                        awaitingFundsResult = false;
                        cashInTab.setChecked(true);
                        return;
                    }

                    // Guide type 1 shows the dollar retain dialog when the fragment's config has
                    // one. Without one, the user is sent straight back to the previous tab.
                    if (((DepositCardFragment) currentFragment).rechargeInfo.getShowGuideType() == 1) {
                        String fromPageTag = "";
                        RechargeConfig2 rechargeConfig2 = null;
                        if (currentFragment instanceof DepositGiftPackFragment) {
                            rechargeConfig2 = ((DepositGiftPackFragment) currentFragment).rechargeInfo;
                            fromPageTag = ((DepositGiftPackFragment) currentFragment).sourceTab;
                        } else if (currentFragment instanceof DepositFragment2) {
                            rechargeConfig2 = ((DepositFragment2) currentFragment).rechargeInfo;
                            fromPageTag = ((DepositFragment2) currentFragment).sourceTab;
                        } else if (currentFragment instanceof RechargeGiftPackFragment) {
                            rechargeConfig2 = ((RechargeGiftPackFragment) currentFragment).rechargeInfo;
                            fromPageTag = ((RechargeGiftPackFragment) currentFragment).sourceTab;
                        } else if (currentFragment instanceof CashInFragment) {
                            rechargeConfig2 = ((CashInFragment) currentFragment).rechargeInfo;
                            fromPageTag = ((CashInFragment) currentFragment).sourceTab;
                        }
                        if (rechargeConfig2 != null && rechargeConfig2.getDollarRetainDialogModel() != null) {
                            new RechargeRetainDialog(OptionTradeMainAct.this,
                                    rechargeConfig2.getDollarRetainDialogModel(),
                                    false,
                                    fromPageTag).show();
                        } else {
                            awaitingFundsResult = false;

                            if (currentTabId != 0) {
                                tabGroup.check(currentTabId);
                            } else {
                                homeTab.performClick();
                            }
                        }
                    } else {
                        // Any other guide type uses the titled confirm dialog. On confirm,
                        // sourceTab gets a "_page_stay" suffix, so pageName "deposit" becomes
                        // "deposit_page_stay", and retainConfirmed is set before the recharge
                        // click.
                        DialogToastUtils.showRechargeRetentionDialog(OptionTradeMainAct.this,
                                getString(R.string.s5_45),
                                ((DepositCardFragment) currentFragment).rechargeInfo.getRetainDialogStr(),
                                getString(R.string.s5_47),
                                new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        awaitingFundsResult = true;

                                        if (currentFragment instanceof CashInFragment) {
                                            if (((CashInFragment) currentFragment).depositButton.isEnabled()) {
                                                ((CashInFragment) currentFragment).sourceTab = ((CashInFragment) currentFragment).source + "_page_stay";
                                                ((CashInFragment) currentFragment).isChecked = true;
                                                ((CashInFragment) currentFragment).depositButton.performClick();
                                            }
                                        } else if (currentFragment instanceof DepositGiftPackFragment) {
                                            if (((DepositGiftPackFragment) currentFragment).tvDeposit.isEnabled()) {
                                                ((DepositGiftPackFragment) currentFragment).sourceTab = ((DepositGiftPackFragment) currentFragment).source + "_page_stay";
                                                ((DepositGiftPackFragment) currentFragment).isChecked = true;
                                                ((DepositGiftPackFragment) currentFragment).tvDeposit.performClick();
                                            }
                                        } else if (currentFragment instanceof DepositFragment2) {
                                            if (((DepositFragment2) currentFragment).depositButton.isEnabled()) {
                                                ((DepositFragment2) currentFragment).sourceTab = ((DepositFragment2) currentFragment).source + "_page_stay";
                                                ((DepositFragment2) currentFragment).autoSubmit = true;
                                                ((DepositFragment2) currentFragment).depositButton.performClick();
                                            }
                                        } else if (currentFragment instanceof RechargeGiftPackFragment) {
                                            if (((RechargeGiftPackFragment) currentFragment).depositButton.isEnabled()) {
                                                ((RechargeGiftPackFragment) currentFragment).sourceTab = ((RechargeGiftPackFragment) currentFragment).source + "_page_stay";
                                                ((RechargeGiftPackFragment) currentFragment).dollarContinue = true;
                                                ((RechargeGiftPackFragment) currentFragment).depositButton.performClick();
                                            }
                                        }

                                        return false;
                                    }
                                }, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message message) {
                                        awaitingFundsResult = false;

                                        if (currentTabId != 0) {
                                            tabGroup.check(currentTabId);
                                        } else {
                                            homeTab.performClick();
                                        }

                                        return false;
                                    }
                                });
                    }
                    // Every path through the retention branch keeps the user on cash-in and
                    // returns before the tab-switch steps below. The user's choice in the dialog
                    // decides whether they stay or go back to the previous tab.
                    awaitingFundsResult = false;
                    cashInTab.setChecked(true);
                    return;
                }
            }
            // Any other switch, including one away from a non-deposit fragment, disarms the flag.
            awaitingFundsResult = false;
        }

        if (currentFragment instanceof ProductListFragment) {
            if (((ProductListFragment) currentFragment).searchFocused) {
                ((ProductListFragment) currentFragment).hideKeyboard();
            }
        }
        if (currentFragment instanceof MeFragment) {
            tabDefault.setSelected(false);
            tabOther.setSelected(false);
            ((MeFragment) currentFragment).refreshAccountInfo();
            getSupportFragmentManager().beginTransaction().remove(currentFragment).commitAllowingStateLoss();
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content);
        // The right-hand leverage fragment is handled only while the leverage check box is
        // unchecked. The leverage fragment is then told its right panel is not shown.
        if (fragment != null && !leverageCheckBox.isChecked()) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            Fragment leverageFragment = getSupportFragmentManager().findFragmentByTag("leverage");
            if (leverageFragment instanceof LeverageTradeFragment) {
                ((LeverageTradeFragment) leverageFragment).setRightPanelVisible(false, 0);
            }
        }
        Fragment helpFragment = getSupportFragmentManager().findFragmentByTag("help");
        if (helpFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(helpFragment).commitAllowingStateLoss();
        }


        // The content fragment is looked up again here rather than reusing currentFragment.
        Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        if (contentFragment instanceof OptionTradeHistoryFragment) {
            getSupportFragmentManager().beginTransaction().remove(contentFragment).commitAllowingStateLoss();
        }
        if (contentFragment instanceof OptionActivityListFragment) {
            getSupportFragmentManager().beginTransaction().remove(contentFragment).commitAllowingStateLoss();
        }

        Fragment jingFragment = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_3);
        if (jingFragment instanceof CashInGiftPackFragment) {
            getSupportFragmentManager().beginTransaction().remove(jingFragment).commitAllowingStateLoss();
        }

        // Every switch first hides the cash-in views and the records' filter bar; only the cash-in
        // branch, and the history and analysis pages, show them again.
        optionTradeTracker.hideFilterBar();
        bottomPanel.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        cashInTipView.setVisibility(View.GONE);
        cashInBannerView.setVisibility(View.GONE);
        cashInTabView.setVisibility(View.GONE);

        if (UserDao.getInstance().hasCurrentUser()) {
            if (meViewModel != null) {
                meViewModel.fetchBasicInfo();
            }
        }
        if (guideShown) {
            tradeNoticeView.setVisibility(View.GONE);
        }
        // creditEnabled hides the credit remind view. creditViewShown and creditRemindEnabled both
        // hide creditView.
        if (creditEnabled) {
            creditRemindView.setVisibility(View.GONE);
        }
        if (creditViewShown) {
            creditView.setVisibility(View.GONE);
        }
        if (creditRemindEnabled) {
            creditView.setVisibility(View.GONE);
        }
        // An exception from the colour lookup is ignored, and the menu keeps its previous
        // background.
        try {
            llTopMenu.setBackgroundColor(ContextCompat.getColor(OptionTradeMainAct.this, R.color.color_12192E));
        } catch (Exception e) {

        }

        llRewardsBalance.setVisibility(View.GONE);
        lineAllReceive.setVisibility(View.GONE);

        topBarView.setVisibility(View.GONE);

        // Any tab switch hides the quick-trade finger bubble. The per-user preference, for example
        // "KEY_SHOW_QUICK_FINGER_GUIDE42" for user id 42, is cleared only when no novice guide is
        // running or waiting, so the bubble can show again after the guide.
        if (fingerClickAnimation.getVisibility() == View.VISIBLE) {
            Logger.d(logTag, "展示快捷小气泡 888888888888");
            fingerClickAnimation.setVisibility(View.GONE);
            showQuickFingerGuide = false;
            if (!(NoviceProcessUtils.isNoviceProcessActive() || NoviceProcessUtils.isLeadSpecialStage())) {
                SpUtils.putBoolean(OptionTradeMainAct.this, "KEY_SHOW_QUICK_FINGER_GUIDE" + UserDao.getCurrentUserId(), false);
            }

        }

        // The task event of type 2 is posted once per shown finger guide; the flag is then
        // cleared.
        if (fingerGuideShown) {
            EventBus.getDefault().post(new TaskClickEvent().setClickTask(true).setType(2));
            fingerGuideShown = false;
        }

        tvGuideNext.setVisibility(View.GONE);
        tvTruthAccountText.setVisibility(View.VISIBLE);

        // A tour points at the trade pages' controls: going to another tab ends a running one.
        if (!(checkedId == R.id.optiontrade_tab_home || checkedId == R.id.optiontrade_tab_home_two || checkedId == R.id.optiontrade_tab_leverage)
                && (OptionTradeGuideUtil.currentStep != -1 || OptionTradeGuide.currentStep != -1)) {
            OptionTradeGuideUtil.currentStep = OptionTradeGuide.currentStep = -1;
            clearGuideViews();
        }

        //真实账户埋点如果切换到另个tab上 引导气泡消失
        if (!(checkedId == R.id.optiontrade_tab_home || checkedId == R.id.optiontrade_tab_home_two || checkedId == R.id.optiontrade_tab_leverage) && fingerClickAnimationRealAccount.getVisibility() == View.VISIBLE) {
            fingerClickAnimationRealAccount.setVisibility(View.GONE);
            EventTracker.track(context, "real_hand_click");
        }


        // Credit is hidden only when real credit is enabled and accountType is 2; in every other
        // case it stays visible.
        if (checkedId == R.id.optiontrade_tab_home || checkedId == R.id.optiontrade_tab_home_two) {
            rgOptiontrade.check(checkedId);
            if (realCreditEnabled) {
                EventTracker.track(context, "qk_real_tab_credit_show");
                if (accountType == 2) {
                    creditVisible = false;
                } else {
                    creditVisible = true;
                }
            } else {
                creditVisible = true;
            }

            showQuickTradePage();

            EventTracker.track(context, "quick_tab_click");
            EventTracker.track(context, "quick_page_show");
            refreshChart();
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            if (userInfo != null) {
                Logger.d(logTag, "新手引导是这里吗 11111111？？？？？=== " + userInfo.getRegisterAfterLead());
            }
            if (NoviceProcessUtils.isNoviceProcessActive()) {
                guideController.fetchGiftPack(4);
            }


            // Reloads the e-wallet state; its callback shows or hides the buy hint.
            optionTradeEventBus.placeOrder(new EwalletRequest().setLoadData(true).setNGetEwalletCallBack(optionTradeEventBus.taskCardHandler));
        } else if (checkedId == R.id.optiontrade_tab_leverage) {
            rgOptiontrade.check(checkedId);
            showLeverageTradePage();
            switchAccountType(accountType);
            analysisSwitcher.stopGuideAnimation();
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            if (userInfo != null) {
                Logger.d(logTag, "新手引导是这里吗 222222222？？？？？=== " + userInfo.getRegisterAfterLead());
            }
            if (NoviceProcessUtils.isNoviceProcessActive()) {
                guideController.fetchGiftPack(4);
            }

            refreshChart();
            optionTradeEventBus.placeOrder(new EwalletRequest().setLoadData(true).setNGetEwalletCallBack(optionTradeEventBus.taskCardHandler));
        } else if (checkedId == R.id.optiontrade_tab_analysis) {
            showMarketAnalysisTab();
        } else if (checkedId == R.id.optiontrade_tab_cashin) {
            // If a deposit fragment is already shown, only the cash-in views hidden above are
            // shown again. The method returns before selectTab, before lastRequestId is updated
            // and before the menu scroll.
            Fragment currentDepositFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (contentFragment != null && currentDepositFragment instanceof DepositCardFragment) {
                cashInTabView.setVisibility(View.VISIBLE);
                cashInTipView.setVisibility(View.VISIBLE);
                tvTruthAccountText.setVisibility(View.GONE);
                try {
                    llTopMenu.setBackgroundColor(ContextCompat.getColor(context, R.color.color_182039));
                } catch (Exception e) {

                }

                return;
            }

            rgOptiontrade.check(checkedId);
            showDepositTab();

            tvTruthAccountText.setVisibility(View.GONE);
            analysisSwitcher.stopGuideAnimation();
        } else if (checkedId == R.id.optiontrade_tab_history) {
            // A guest is sent to log in (showTradeRecords) and stays on the page shown: its tab stays chosen.
            rgOptiontrade.check(UserDao.isLoggedIn() ? checkedId : previousTabId != 0 ? previousTabId : R.id.optiontrade_tab_home);
            showTradeRecords();
            analysisSwitcher.stopGuideAnimation();

        } else if (checkedId == R.id.optiontrade_tab_customservice) {
            rgOptiontrade.check(checkedId);
            Logger.d(logTag, "客服");
            EventTracker.track(context, "help_trade");
            mainTabGuide.removeGuideView(R.id.view_leverage_trade_guide);
            // Opening customer service starts the chat and then reloads through
            // reloadWithHomeCheck.
            EChatOnlineHelper.getInstance().openChatFromLogin(this);
            reloadWithHomeCheck();

            analysisSwitcher.stopGuideAnimation();
        } else if (checkedId == R.id.optiontrade_tab_qa) {
            rgOptiontrade.check(checkedId);
            showHelpGuide();
            analysisSwitcher.stopGuideAnimation();
        } else if (checkedId == R.id.rb_tab_activity) {
            rgOptiontrade.check(checkedId);
            Logger.d(logTag, "活动");
            showLossBackPage();
            if (UserDao.getInstance().hasCurrentUser()) {
                EventTracker.track(context, "activity_icon_click");
            } else {
                EventTracker.track(context, "visitor_event_icon_click");
            }
            analysisSwitcher.stopGuideAnimation();
        } else if (checkedId == R.id.rb_tab_task) {
            rgOptiontrade.check(checkedId);
            showNoviceTask();
            analysisSwitcher.stopGuideAnimation();
        }
        // Only switches that reach the end are recorded here; the early returns leave the previous
        // id in place.
        lastRequestId = checkedId;

        // The checked button is scrolled into view in the left menu only when it lies outside the
        // visible range.
        View targetView = findViewById(checkedId);

        // 获取目标View的位置
        int[] location = new int[2];
        if (targetView != null) {
            targetView.getLocationOnScreen(location);

            // 计算目标View在滚动菜单中的位置
            int scrollViewTop = scrollLeftMenu.getScrollY(); // 获取当前滚动的位置
            // location[1] is a screen y coordinate. Subtracting the menu's scroll offset puts it
            // on the same footing as the menu's top and bottom edges.
            int targetViewTop = location[1] - scrollViewTop; // 目标View相对滚动菜单的位置

            // 判断目标View是否在滚动菜单的可见范围内
            Rect scrollBounds = new Rect();
            scrollLeftMenu.getHitRect(scrollBounds);

            int scrollViewVisibleTop = scrollLeftMenu.getTop();
            int scrollViewVisibleBottom = scrollLeftMenu.getHeight() + scrollViewVisibleTop;

            // 如果目标View在滚动菜单的可见区域内，则不需要滚动
            boolean isVisible = targetViewTop >= scrollViewVisibleTop && targetViewTop < scrollViewVisibleBottom;

            if (!isVisible) {
                // 如果目标View不在滚动菜单的可见范围内，则滚动到目标View的位置
                int scrollTo = targetView.getTop() - (scrollLeftMenu.getHeight() / 2);
                scrollLeftMenu.smoothScrollTo(0, scrollTo);
            }
        }
    }
	public void submitOrder(boolean isBuy) {
		// The quick finger guide is dismissed and its per-user flag cleared even if the order is
		// not placed afterwards.
		if (quickFingerGuideView.getVisibility() == View.VISIBLE) {
			quickFingerGuideView.setVisibility(View.GONE);
			EventTracker.track(this, "qk_finger_trade_click");
			fingerGuideShown = false;
			showQuickFingerGuide = false;
			SpUtils.putBoolean(this, "KEY_SHOW_QUICK_FINGER_GUIDE" + UserDao.getCurrentUserId(), false);
		}
		if (tradeProduct == null) {
			return;
		}
		if(tradeViewModel == null) {
			return;
		}
		showLoadingDialog(null, true);
		tradePopupView.setVisibility(View.GONE);
		tradeMaskView.setVisibility(View.GONE);
		boolean notificationsEnabled = NotificationManagerCompat.from(OptionTradeMainAct.this).areNotificationsEnabled();
		List<StopProfitOrLossObj> stopProfitLevelModels = tradeProduct.getStopProfitLevelModels();
		List<StopProfitOrLossObj> stopLossLevelModels = tradeProduct.getStopLossLevelModels();

		String stopProfitCoefficient = "";
		// An index of -1 means no level was chosen, and an empty coefficient is sent. An index
		// beyond the current list is treated the same way.
		if (stopProfitLevelModels != null && stopProfitLevelModels.size() > 0 && stopProfitIndex != -1 && stopProfitLevelModels.size() > stopProfitIndex) {
			stopProfitCoefficient = stopProfitLevelModels.get(stopProfitIndex).getPercent();
		}
		String stopLossCoefficient = "";
		if (stopLossLevelModels != null && stopLossLevelModels.size() > 0 && stopLossIndex != -1 && stopLossLevelModels.size() > stopLossIndex) {
			stopLossCoefficient = stopLossLevelModels.get(stopLossIndex).getPercent();
		}
		// Account type 0 with the checkbox ticked places the order on account type 9
		if (creditTradeEnabled && cbUseCoupon.isChecked() && accountType == 0) {
			UserAccountInfo accountInfo = this.accountInfo;
			boolean showCreditDisclaimer = accountInfo != null && accountInfo.getCreditDisclaimerOpen() == UserAccountInfo.CREDIT_DISCLAIMER_OPEN && !StringUtils.isEmpty(creditDisclaimer);
			if (showCreditDisclaimer) {
				new CreditDisclaimerDialog(this, creditDisclaimer, false).show();
				return;
			} else {
				// The direction is "2" for buy and "1" otherwise. The last argument is "0" when
				// notifications are enabled and "1" when they are disabled.
				tradeViewModel.placeOrder(tradeProduct.getContract(), selectedAmount, isBuy ? "2" : "1",
						stopProfitCoefficient, stopLossCoefficient, 9,
						historyAdapter.getItem(historyAdapter.getSelectPos()),
						notificationsEnabled ? "0" : "1");
			}
		} else {
			boolean showCreditDisclaimer = accountType == 9
					&& accountInfo != null
					&& accountInfo.getCreditDisclaimerOpen() == UserAccountInfo.CREDIT_DISCLAIMER_OPEN
					&& !StringUtils.isEmpty(creditDisclaimer);

			if (showCreditDisclaimer) {
				new CreditDisclaimerDialog(this, creditDisclaimer, false).show();
				return;
			} else {
				tradeViewModel.placeOrder(tradeProduct.getContract(), selectedAmount, isBuy ? "2" : "1",
						stopProfitCoefficient, stopLossCoefficient, accountType,
						historyAdapter.getItem(historyAdapter.getSelectPos()),
						notificationsEnabled ? "0" : "1");
			}
		}
		if (guideShowing) {
			// The guide overlay is cleared only when the order is placed at guide step 8.
			if (OptionTradeGuideUtil.currentStep == 8) {
				ViewGroup viewById = (ViewGroup) findViewById(R.id.rel_optiontrade_guide);
				OptionTradeGuideUtil.resetLastGuideView();
				viewById.removeAllViews();
				OptionTradeGuideUtil.currentStep = -1;
			}
		}
	}

	@SuppressLint("SetTextI18n")
	private void onStopProfitLevelSelected(Object itemData, View view, int position) {
		if (tradeProduct == null || tradeProduct.getStopProfitLevelModels() == null || tradeProduct.getStopProfitLevelModels().size() <= position) {
			return;
		}
		StopProfitOrLossObj obj = tradeProduct.getStopProfitLevelModels().get(position);
		stopProfitIndex = position;
		// The shown rate is the level percent minus the fee as a percentage. For example, "80"
		// with a fee rate of 0.05 shows "+75".
		String profit = "+" + NumberUtils.formatLocalized(NumberUtils.round(NumberUtils.parseDoubleSafe(obj.getPercent()) - NumberUtils.parseDoubleSafe(tradeProduct.getFeeRate()) * 100, 2));
		String profitCoefficient = NumberUtils.formatLocalized(NumberUtils.round(obj.getPoint() * tradeProduct.getStopProfitPoint(), 2));
		String text = context.getString(emptyTipResId, profit + "%", profitCoefficient);
		tvStopProfitRate.setText(text);
		// Profit amount is the stake times the net percent, with the fee rate given as a fraction.
		// For example, an amount of 100, a percent of "80" and a fee rate of 0.05 give 100 * (80 -
		// 5) / 100 = 75.
		String profitAmountStr = NumberUtils.formatLocalized(NumberUtils.round(NumberUtils.parseDoubleSafe(selectedAmount) * (NumberUtils.parseDoubleSafe(obj.getPercent()) - NumberUtils.parseDoubleSafe(tradeProduct.getFeeRate()) * 100) / 100, 2));
		tvStopProfitAmount.setText(AppConfig.getInstance().getCurrencySymbol() + profitAmountStr);

		//下单窗口
		tvOrderStopProfitRate.setText(tvStopProfitRate.getText().toString());
		tvOrderStopProfitAmount.setText("(" + tvStopProfitAmount.getText().toString() + ")");
		SpUtils.putFloat(context, "option_trade_profit_coe", obj.getPoint());
		//双向止盈止损
		tvStopProfitLoss.setText("+" + tvStopProfitAmount.getText().toString() + "/-" + tvStopLossAmount.getText().toString());
	}

	private void onStopLossLevelSelected(Object itemData, View view, int position) {
		if (tradeProduct == null || tradeProduct.getStopLossLevelModels() == null || tradeProduct.getStopLossLevelModels().size() <= position) {
			return;
		}
		StopProfitOrLossObj obj = tradeProduct.getStopLossLevelModels().get(position);
		stopLossIndex = position;
		// The loss coefficient is scaled by the product's stop-profit point, the same factor the
		// profit side uses.
		String lossCoefficient = NumberUtils.formatLocalized(NumberUtils.round(obj.getPoint() * tradeProduct.getStopProfitPoint(), 2));
		String text = context.getString(emptyTipResId, "-" + obj.getPercent() + "%", lossCoefficient);
		tvStopLossRate.setText(text);
		// Loss amount uses the raw percent with no fee deduction. For example, an amount of 100 at
		// "50" gives 50.
		String lossAmountStr = NumberUtils.formatLocalized(NumberUtils.round(NumberUtils.parseDoubleSafe(selectedAmount) * NumberUtils.parseDoubleSafe(obj.getPercent()) / 100, 2));
		tvStopLossAmount.setText(AppConfig.getInstance().getCurrencySymbol() + lossAmountStr);

		// 下单窗口
		tvOrderStopLossRate.setText(tvStopLossRate.getText().toString());
		tvOrderStopLossAmount.setText("(" + tvStopLossAmount.getText().toString() + ")");
		SpUtils.putFloat(context, "option_trade_loss_coe", obj.getPoint());
		//双向止盈止损
		tvStopProfitLoss.setText("+" + tvStopProfitAmount.getText().toString() + "/-" + tvStopLossAmount.getText().toString());
	}

	
	private void downloadCreditDisclaimer(String url, long lastModifyTime) {
		File cacheDir = MyApplication.getInstance().getFilesDir();
		String jsonPath = "/credit_disclaimer";
		File destFolder = new File(cacheDir.getAbsolutePath(), jsonPath);
		DownJsonFileUtil.download(url, destFolder.getAbsolutePath(), "credit_disclaimer.json", new DownJsonFileUtil.DownloadListener2() {
			@Override
			public void onSuccess(File downloadedFile) {
				Logger.d(logTag, "下载完成!!!=" + downloadedFile.getAbsolutePath());
				// The modify time is stored only on success. A failed download leaves both the
				// stored time and creditDisclaimer unchanged.
				AppConfigStore.INSTANCE.putLong("key_credit_disclaimer_last_modify_time", lastModifyTime);
				String jsonStr = DownJsonFileUtil.readFileToString(downloadedFile);
				// Until this completes, creditDisclaimer stays empty, and submitOrder places
				// orders without the dialog.
				creditDisclaimer = parseDisclaimer(jsonStr);
			}
			
			@Override
			public void onFailure(Exception e) {
				Logger.d(logTag, "下载失败!!!");
			}
			
			@Override
			public void onProgress(int progress) {
			}
			
			@Override
			public void onStart() {
				Logger.d(logTag, "下载开始!!!");
			}
		});
	}
	
	private String parseDisclaimer(String jsonStr) {
		HashMap<String, String> map = new HashMap<>();
		List<LocalizedValue> values = JsonUtils.fromJsonList(jsonStr, LocalizedValue.class);
		if (values != null && values.size() > 0) {
			for (int i = 0; i < values.size(); i++) {
				LocalizedValue localizedValue = values.get(i);
				// If a language appears more than once, the last entry wins.
				map.put(localizedValue.getLanguage(), localizedValue.getValue());
			}
		} else {
			// An empty or unparsable list yields "", which disables the disclaimer dialog.
			return "";
		}
		String currentLanguage = LanguageUtils.getLanguage(OptionTradeMainAct.this);
		String disclaimerTemp = map.get(currentLanguage);
		// Falls back to "en-US" when the current language is missing or maps to an empty string.
		if (StringUtils.isEmpty(disclaimerTemp)) {
			disclaimerTemp = map.get("en-US");
		}
		if (disclaimerTemp == null) {
			return "";
		}
		// {0} is replaced with the currency symbol and {1} with the app name.
		disclaimerTemp = disclaimerTemp.replace("{0}", AppConfig.getInstance().getCurrencySymbol());
		disclaimerTemp = disclaimerTemp.replace("{1}", getString(R.string.app_nam_main));
		return disclaimerTemp;
	}
	/**
	 * 显示下单气泡
	 */
	@SuppressLint({"DefaultLocale", "SetTextI18n"})
	private void showTradeBubble(EntityEvent event) {
		try {
			if (event == null || event.getObj() == null) {
				return;
			}
			TipProtocol tipProtocol = event.getObj();
			String s = tipProtocol.getText();
			String content;
			// Comma separated: bubble type first, then the format arguments
			final String[] split = s.split(",");
			switch (split[0]) {
				case "1":
					content = getString(R.string.s2_382, split[1]);
					break;
				case "2":
					content = getString(R.string.s2_383, split[1]);
					break;
				case "3":
					content = getString(R.string.s2_384, split[1], split[2]);
					break;
				case "4":
					content = getString(R.string.s2_385, split[1], split[2]);
					break;
				case "5":
					content = getString(R.string.s2_386, split[1], split[2], split[3]);
					break;
				case "6":
					content = getString(R.string.s2_387, split[1]);
					break;
				// Unknown types show the raw content string, commas included.
				default:
					content = s;
					break;
			}
			tvBottomMarquee.setOnClickListener(new ViewClickListener() {
				@Override
				public void onViewClick(View v) {
					OpenActivityUtil.openUrl(context, tipProtocol.getProtocol(), null);
					EventTracker.track(context, "trade_bubble_click");
				}
			});
			final String finalContent = content;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					tvBottomMarquee.setText(finalContent);
					llBottomMarquee.setVisibility(View.VISIBLE);
					EventTracker.track(context, "trade_bubble_show");
				}
			});
			// Each bubble schedules its own hide 5000 ms later, whatever bubble is showing by
			// then.
			uiHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							llBottomMarquee.setVisibility(View.GONE);
						}
					});

				}
			}, 5000);

		} catch (Exception e) {
		}

	}
	
	private void onLowMarginDetailsClick(PushDataEvent event, View view) {
		EventTracker.track(context, "view_details_low_margin_level_trade");
		// Switches to the positions tab and reports the push click with action "1".
		rbPositionTab.setChecked(true);
		PushTracker.instance.track(event.getData().getPushRecordId(), String.valueOf(event.getData().getSendType()), "1");
	}

	private void sendPrimaryTradeEvent(){
		if (accountType != 9) {
			// The toast appears only when not already on account type 9. The close event is posted
			// in every case.
			showToastResource(R.string.s2_396);
		}
		EventBus.getDefault().post(new CloseEvent());
	}
	private void loadRewardStatus() {
		rewardViewModel = androidx.lifecycle.ViewModelProviders.of(this).get(TradeRewardViewModel.class);
		rewardViewModel.getTaskListLiveData().observe(this, new Observer<HttpResponse<TradeRewardData>>() {
			@Override
			public void onChanged(HttpResponse<TradeRewardData> httpResponse) {
				// Stays true when the request fails or has no task list. It becomes false only
				// when some task is still unreceived.
				boolean isTradeCheckIn = true;
				
				if (httpResponse.isSuccess() && httpResponse.getData() != null && httpResponse.getData().getTaskList() != null) {
					List<TradeRewardTask> taskList = httpResponse.getData().getTaskList();
					for (int i = 0; i < taskList.size(); i++) {
						TradeRewardTask item = taskList.get(i);
						CheckInItem checkInItem = new CheckInItem();
						checkInItem.setTaskNo(item.getTaskNo());
						if (item.getStatus() == TradeRewardTask.STATUS_UNRECEIVED) {
							isTradeCheckIn = false;
							break;
						}
					}
				}
				if (httpResponse.getData() != null && httpResponse.getData().getCallbackHandler() != null) {
					Message message = Message.obtain();
					message.obj = isTradeCheckIn;
					// The handler is called directly, not posted, so it runs on the observer's
					// thread before onChanged returns.
					httpResponse.getData().getCallbackHandler().handleMessage(message);
				}
			}
		});
	}

	private void sendSecondaryTradeEvent(){
		if (accountType != 0) {
			// The toast appears only when not already on account type 0. The open event is posted
			// in every case.
			showToastResource(R.string.s2_433);
		}
		EventBus.getDefault().post(new OpenEvent());
	}

    @SuppressLint("StringFormatMatches")
    private void setupViews() {
        amountSelectView.setOnItemClick((item, view, position) -> onAmountSelected(item, view, position));

        lineDefaultAvatar.setOnClickListener(this);
        llSkipGuide.setOnClickListener(this);
        // Posting defers the bind until the avatar view has been attached and the current
        // main-thread work is done.
        lineDefaultAvatar.post(new Runnable() {
            @Override
            public void run() {
                EChatOnlineHelper.getInstance().requestChatConfig((BaseActivity) context, false);
            }
        });
        productLayout.setOnClickListener(this);
        ivProductIcon.setOnClickListener(this);
        tvProductName.setOnClickListener(this);
        productArrow.setOnClickListener(this);
        productInfo.setOnClickListener(this);
        ckChooseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.jjshome.mobile.datastatistics.d_2.i(v);
                Logger.info(logTag, "ck_choose_type!!!");
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                // Each click on the Me page alternates between previousTabCode and defaultTabCode,
                // with isReady recording which one is active.
                if (fragment != null && fragment instanceof MeFragment) {
                    if (!isReady) {
                        isReady = true;
                        ((MeFragment) fragment).onFilterChanged(previousTabCode);

                    } else {
                        isReady = false;
                        ((MeFragment) fragment).onFilterChanged(defaultTabCode);
                    }

                } else if (fragment != null && fragment instanceof OptionTradeHistoryFragment && fragment.isVisible()) {
                    int childType = currentChildType;
                    if (childType == 8) {
                        EventBus.getDefault().post(new CheckEvent().setType(1).setCheck(ckChooseType.isChecked()));
                    } else if (childType == 10) {
                        EventBus.getDefault().post(new CheckEvent().setType(2).setCheck(ckChooseType.isChecked()));
                    }
                }
            }
        });

        rgOptiontrade.setOnCheckedChangeListener((group, checkedId) -> switchTab(group, checkedId));
        chartSettingButton.setOnClickListener(this);
        llAmountSelect.setOnClickListener(this);
        ivAmountMinus.setOnClickListener(this);
        ivAmountPlus.setOnClickListener(this);
        optiontradeBuy.setOnClickListener(tradeButtonClickListener);
        optiontradeSell.setOnClickListener(tradeButtonClickListener);
        llTruthAccount.setOnClickListener(this);
        findViewById(R.id.ll_simulation_account).setOnClickListener(this);
        findViewById(R.id.ll_e_wallet_account).setOnClickListener(this);
        tvStopProfitLoss.setOnClickListener(this);
        llTimeSelect.setOnClickListener(this);
        ivTimeMinus.setOnClickListener(this);
        ivTimePlus.setOnClickListener(this);
        tvAllReceive.setOnClickListener(this);
        textCurrentProOrderNum.setOnClickListener(this);
        holdArrowImage.setOnClickListener(this);
        textOptionTradeRecharge.setOnClickListener(this);
        textOptionTradeAdd.setOnClickListener(this);
        findViewById(R.id.line_spsl_showhide).setOnClickListener(this);
        findViewById(R.id.text_amout_gtbalance).setOnClickListener(this);
        findViewById(R.id.ll_option_stop_profit_or_loss_tip).setOnClickListener(this);
        findViewById(R.id.ll_top_title_show_act).setOnClickListener(this);
        findViewById(R.id.tv_stop_loss_or_profit_another).setOnClickListener(this);
        findViewById(R.id.ll_credit_stop_loss_or_profit).setOnClickListener(this);
        findViewById(R.id.tv_suspend_to_truth).setOnClickListener(this);
        findViewById(R.id.tv_insufficient_balance_trade).setOnClickListener(this);
        findViewById(R.id.tv_e_wallet_top_tips_yellow).setOnClickListener(this);
        findViewById(R.id.iv_e_wallet_account_tips).setOnClickListener(this);
        findViewById(R.id.tv_unuse_credit).setOnClickListener(this);
        activityEntranceLayout.setOnClickListener(v -> rgOptiontrade.check(R.id.rb_tab_activity));

        // K线周期: 配置为空时使用默认周期
        List<KlineCycle> cycles;
        List<KlineCycle> defaultCycles = CycleConfig.OPTION_TRADE_CYCLES;
        // A config with an empty cycle list also falls back to the defaults.
        if (ConfigManager.getInstance().getStartupConfig() != null && !ConfigManager.getInstance().getStartupConfig().getOptionTradeKlineCycle().isEmpty()) {
            cycles = ConfigManager.getInstance().getStartupConfig().getOptionTradeKlineCycle();
        } else {
            cycles = defaultCycles;
        }
        historyAdapter = new KlineCycleAdapter(cycles, new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                String cycle = message.obj.toString();
                // Only these cycle codes are tracked; any other code still swaps the chart without
                // an event.
                if ("11".equals(cycle)){
                    EventTracker.track(context, "1_second_trade");
                } else if ("12".equals(cycle)){
                    EventTracker.track(context, "5_second_trade");
                } else if ("13".equals(cycle)){
                    EventTracker.track(context, "15_second_trade");
                } else if ("14".equals(cycle)){
                    EventTracker.track(context, "30_second_trade");
                } else if ("10".equals(cycle)){
                    EventTracker.track(context, "1_minute_trade");
                } else if ("2".equals(cycle)) {
                    EventTracker.track(context, "5_minute_trade");
                }
                // Returning false leaves the message for further handling.
                replaceChartFragment(createChartFragment(cycle, showStopLine));
                return false;
            }
        });
        rvKlineCycle.setAdapter(historyAdapter);

        // With no selected product, no chart is created, no socket subscription is sent and the
        // amount view stays unset; the hold list still loads below.
        tradeProduct = optionTradeManager.getSelectedProduct();
        if (tradeProduct != null) {
            optional = tradeProduct.getOptional4OptionTrade();
            replaceChartFragment(createChartFragment(cycleCode, true));
            historyAdapter.setSelectPos(adapterPosition);

            SocketManager.getInstance(context).sendOptional(optional);

            Glide.with(this).load(tradeProduct.getIcon()).into(ivProductIcon);
            tvProductName.setText(tradeProduct.getName());

            // The stored amount is keyed by user id, trade mode and product name, so each
            // combination remembers its own last stake.
            String spAmount = SpUtils.getString(this, "key_option_product_amount" + UserDao.getCurrentUserId() + tradeMode + tradeProduct.getName());

            if (!StringUtils.isEmpty(spAmount)) {
                optionTradeManager.setSelectedAmount(spAmount);
            } else {
                optionTradeManager.setSelectedAmount(tradeProduct.getDefaultAmount());
            }

            // Falls back to the product default again if the manager still holds an empty amount.
            if (!StringUtils.isEmpty(optionTradeManager.getSelectedAmount())) {
                selectedAmount = optionTradeManager.getSelectedAmount();
            } else {
                selectedAmount = tradeProduct.getDefaultAmount();
            }

            tvAmount.setText(context.getString(R.string.s2_9, NumberUtils.formatAmount(selectedAmount), AppConfig.getInstance().getCurrency())); //金额

            // indexOf returns the first match, so a duplicate amount maps to its first position.
            // If the amount is not in the list, currentPosition keeps its previous value.
            for (String amount : tradeProduct.getAmounts()) {
                if (selectedAmount.equals(amount)) {
                    currentPosition = tradeProduct.getAmounts().indexOf(amount);
                    break;
                }
            }
            updateTradeView();
            tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
        }

        tradeViewModel.loadHoldList();

        List<ChartOption> indexData = IndexProvider.getIndexList();
        indexAdapter = new IndexAdapter(indexData, new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                setChartIndex(message.what);
                return false;
            }
        });
        rvIndex.setAdapter(indexAdapter);
        stopProfitLossView.setOnItemProfitClick((item, view, position) -> onStopProfitLevelSelected(item, view, position));
        stopProfitLossView.setOnItemLossClick((item, view, position) -> onStopLossLevelSelected(item, view, position));
        cbUseCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                com.jjshome.mobile.datastatistics.d_2.i(buttonView);
                if (isChecked) {
                    EventTracker.track(context, "qk_real_tab_credit_off_click");
                    EventTracker.track(context, "qk_real_tab_credit_on");
                    if (tradeProduct == null || tradeProduct.getEwalletAmounts() == null || !tradeProduct.getEwalletAmounts().contains(selectedAmount)) {
                        // setChecked(false) changes the box, so the listener fires again with
                        // isChecked false and the else branch rebuilds the amount list and logs
                        // the "off" events before control returns here.
                        cbUseCoupon.setChecked(false);
                    } else if (currentLevel >= 0 && NumberUtils.parseDoubleSafe(creditLockAmount) < NumberUtils.parseDoubleSafe(selectedAmount)) {
                        cbUseCoupon.setChecked(false);
                    } else if (NumberUtils.parseDoubleSafe(selectedAmount) > NumberUtils.parseDoubleSafe(creditAmount)) {
                        cbUseCoupon.setChecked(false);
                    } else if (tradeProduct != null && tradeProduct.getAmounts() != null && tradeProduct.getAmounts().size() > 0) {
                        // The preset amount goes by precedence: fixed amount, then mode 9, both
                        // use the credit lock amount; mode 0 uses defaultAmount; any other mode
                        // uses "0".
                        String amount = isFixedAmount ? creditLockAmount : tradeMode == 9 ? creditLockAmount : tradeMode == 0 ? defaultAmount : "0";
                        // The guide flag is true only while guide step 6 is active.
                        amountSelectView.setAmountListAndSelectIndex(tradeMode, isFixedAmount, tradeProduct.getAmounts(), NumberUtils.parseDoubleSafe(amount), currentPosition, OptionTradeMainAct.this, tradeProduct.getEwalletAmounts(), (OptionTradeGuideUtil.currentStep == 6), isChecked);
                        updateTradeView();
                        // Returning here skips showCreditAmountTip; the rebuilt amount view takes
                        // over.
                        return;
                    }
                    // Reached after any rejection above, or when the product has no amount list;
                    // isChecked here is still the value this call received.
                    showCreditAmountTip(isChecked, selectedAmount);
                } else {
                    if (tradeProduct != null && tradeProduct.getAmounts() != null && tradeProduct.getAmounts().size() > 0) {
                        String amount = isFixedAmount ? defaultAmount : tradeMode == 9 ? creditLockAmount : tradeMode == 0 ? defaultAmount : "0";
                        amountSelectView.setAmountListAndSelectIndex(tradeMode, isFixedAmount, tradeProduct.getAmounts(), NumberUtils.parseDoubleSafe(amount), currentPosition, OptionTradeMainAct.this, tradeProduct.getEwalletAmounts(), (OptionTradeGuideUtil.currentStep == 6), isChecked);
                        updateTradeView();
                    }
                    EventTracker.track(context, "qk_real_tab_credit_on_click");
                    EventTracker.track(context, "qk_real_tab_credit_off");
                }
            }
        });
        updateTradeSummary(null);
    }

    private void handleNotificationIntent(Intent intent) {
        Logger.debug(logTag, "后台推送过来的时候走了没!!!!!!!!!");
        String appPushData = intent.getStringExtra("appPushData");
        String linkUrl = intent.getStringExtra("linkUrl");
        // Type 3 only sets a flag; nothing is shown from here.
        if (registerGuideType == 3) {
            pendingCouponGuide = true;
        } else if (registerGuideType == 2) {
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            if (!SpUtils.getBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE") && userInfo != null) {
                // Turns off the loss gift pack dialog before the register guide opens after the
                // 300 ms delay.
                LossGiftPackController.dialogEnabled = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AboutYouAct.startWithSourceEntry(context, AboutYouAct.sourceRegistGuide, AboutYouAct.ayRegisterLv);
                        intent.putExtra("registerGuideType", 0);
                        registerGuideType = 0;
                    }
                }, 300L);
            } else if (userInfo != null && userInfo.getRegisterAfterLead() == 2) {
                LossGiftPackController.dialogEnabled = false;
                // The flag is stored before the delayed work, so the first branch above is skipped
                // for this user from now on.
                SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UserInfo iUserInfo = UserDao.getInstance().getCurrentUser();
                        if (iUserInfo != null && !StringUtils.isEmpty(iUserInfo.getAllTestType())) {
                            try {
                                String type = new Gson().fromJson(iUserInfo.getAllTestType(), AbTestConfig.class).getTrade211RechargeUiAbc();
                                if ("5".equals(type)) {
                                    CashInNewAct.fetchGiftList(OptionTradeMainAct.this, new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            if (msg != null && msg.obj instanceof HttpResponse) {
                                                HttpResponse httpResponse = (HttpResponse) msg.obj;
                                                if (httpResponse.isSuccess()) {
                                                    RechargeGuide rechargeGuide = (RechargeGuide) httpResponse.getData();
                                                    if (rechargeGuide != null) {
                                                        CashInNewAct.giftPackSource = rechargeGuide.getRechargeNotGiftUiStyle();
                                                        CashInNewAct.giftPackState = rechargeGuide.getIsRechargeGift();
                                                        if (rechargeGuide.getIsRechargeGift() == 1) {
                                                            CashInGiftPackVerticalAct.start(OptionTradeMainAct.this, AboutYouAct.sourceRegistGuide);
                                                            return false;
                                                        }
                                                    }
                                                }
                                                // Any failed response, missing data or gift state
                                                // other than 1 falls back to the plain vertical
                                                // cash-in screen; if msg.obj is not an HttpResponse,
                                                // nothing opens.
                                                CashInVerticalAct.start(OptionTradeMainAct.this, AboutYouAct.sourceRegistGuide);
                                            }
                                            return false;
                                        }
                                    }, false);
                                } else {
                                    CashInNewAct.start(context, AboutYouAct.sourceRegistGuide);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The guide type is cleared on both the intent and the field even when
                        // nothing opened or parsing failed, so handling the same intent again does
                        // not repeat the guide.
                        intent.putExtra("registerGuideType", 0);
                        registerGuideType = 0;
                    }
                }, 300L);
            }
        }
        // Push data wins over linkUrl when both extras are present.
        if (StringUtils.isNotEmpty(appPushData)) {
            PushEnvelope pushMessage = null;
            try {
                JSONObject json = new JSONObject(appPushData);
                int sendType = JsonUtils.optInt(json, "sendType", -1);
                Logger.verbose(logTag, "sendType = " + sendType);
                // A payload without sendType is dropped before tracking, and linkUrl is not used
                // in its place.
                if (sendType == -1) {
                    return;
                }
                EventTracker.track(context, "notification_notify_click" + sendType);
                if (sendType == 4) {
                    pushMessage = PushEnvelope.parse(appPushData, RechargeOrder.class);
                } else if (sendType == 6) {
                    pushMessage = PushEnvelope.parse(appPushData, OptionOrder2.class);
                } else {
                    // sendType picks the payload class: 4 is a recharge order, 6 an option order,
                    // anything else the generic payload.
                    pushMessage = PushEnvelope.parse(appPushData, PushPayload.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If parsing threw, pushMessage is still null here and is passed on as is.
            PushNotificationUtil.onNotificationClick(this, pushMessage);
        } else if (StringUtils.isNotEmpty(linkUrl)) {
            Logger.debug(logTag, "linkUrl=" + linkUrl);
            OpenActivityUtil.openUrl(this, linkUrl, null);
            // The link is blanked on the intent so redelivering the same intent does not open it
            // twice.
            intent.putExtra("linkUrl", "");
        }
    }

    private void clearRegisterAfterData() {
        UserInfo iUserInfo = UserDao.getInstance().getCurrentUser();
        if ((iUserInfo == null)) {
            return;
        }
        // Novice progress is cleared only for a user with register-after lead -1 and
        // register-after type B8.
        if ((-1 == iUserInfo.getRegisterAfterLead()) && UserInfo.REGISTER_AFTER_TYPE_B8.equals(iUserInfo.getRegisterAfterType())) {
            NoviceProcessUtils.getInstance();
            NoviceProcessUtils.getInstance().getProcessMap().clear();
        }
    }

    /**
     * Applies the product-type list. A failed response or null data leaves productList, amountKey
     * and market as they were.
     */
    private void handleListResponse(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            ProductTypeConfig productTypeConfig = (ProductTypeConfig) response.getData();

            productList = productTypeConfig.getTypes();
            // 尚未选定时取默认的 amountKey 与 market
            if (StringUtils.isEmpty(amountKey)) {
                // market is replaced only together with an empty amountKey. Once a key is chosen,
                // neither value follows later defaults.
                amountKey = productTypeConfig.getDefaultType();
                market = productTypeConfig.getDefaultCode();
            }
            // Runs on every successful response, with whatever amountKey is current.
            tradeViewModel.loadProducts(currentType, amountKey);
        }

    }

    /**
     * noFlag matters only when the network is down and the container is hidden. Then the container
     * is shown with a new no-network fragment. Otherwise a hidden container stays hidden.
     */
    private void updateNetworkState(boolean noFlag) {
        boolean hasNetWork = NetworkUtils.isConnected(this) && NetworkUtils.isConnected(this);
        if (!hasNetWork) {
            if (line_child_content.getVisibility() == View.VISIBLE) {
                //之前是显示的 不需要更新页面显示
                BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                // Already showing the no-network page, so nothing is added and repeated offline
                // calls don't stack fragments.
                if (currentFragment != null && (currentFragment instanceof OptionTradeNoNetworkFragment)) {
                    // 还是无网络的
                } else {
                    // Only a MeFragment gets its account data refreshed before the no-network
                    // fragment is placed. Any other current fragment gets no extra handling.
                    if (currentFragment != null && currentFragment instanceof MeFragment){
                        Logger.info(logTag, "无网络时、停止掉我的界面轮询");
                        ((MeFragment)currentFragment).refreshAccountInfo();
                        getSupportFragmentManager().beginTransaction().remove(currentFragment).commitAllowingStateLoss();
                    }
                    OptionTradeNoNetworkFragment productFragment = OptionTradeNoNetworkFragment.newInstance(null);
                    getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, productFragment).commitAllowingStateLoss();
                }
            } else {
                if (noFlag) {
                    line_child_content.setVisibility(View.VISIBLE);
                    OptionTradeNoNetworkFragment productFragment = OptionTradeNoNetworkFragment.newInstance(null);
                    getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, productFragment).commitAllowingStateLoss();
                }
            }
        } else {
            //有网络了
            if (line_child_content.getVisibility() == View.VISIBLE) {
                //之前是显示的 需要隐藏 显示之前的Fragment
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                // Restores the page only when the no-network fragment is the one showing. Any
                // other fragment in a visible container is left alone.
                if (currentFragment != null && (currentFragment instanceof OptionTradeNoNetworkFragment)) {
                    // On the home tab, products are reloaded and the container is hidden to reveal
                    // the quick page again.
                    if (isHomeTabChecked()) {
                        //即时模式
                        tradeViewModel.loadProducts(currentType, amountKey);
                        line_child_content.setVisibility(View.GONE);
                        setQuickPageChecked(true);
                    } else {
                        // 不同模式需要刷新
                        if (tabGroup.getCheckedId() == R.id.optiontrade_tab_history) {
                            showTradeRecords();
                        } else if (tabGroup.getCheckedId() == -1) {
                            quickTabButton.performClick();
                        } else if (tabGroup.getCheckedId() == R.id.optiontrade_tab_cashin) {
                            showDepositTab();
                        } else if (tabGroup.getCheckedId() == R.id.rb_tab_activity) {
                           showLossBackPage();
                        }  else if (tabGroup.getCheckedId() == R.id.optiontrade_tab_leverage) {
                            showLeverageTradePage();
                        }  else if (tabGroup.getCheckedId() == R.id.rb_tab_task) {
                            showNoviceTask();
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a trade-config response. A failed response changes nothing. A successful one always
     * overwrites tradeConfig, even with null, and the rest runs only when the data is non-null.
     */
    private void handleInfoResponse(HttpResponse response) {
        if (response.isSuccess()) {
            tradeConfig = (TradeConfig) response.getData();
            account = tradeConfig;
            if (tradeConfig != null) {
                // Only demoStatus 0 hides simulation, and only demoStatus 1 shows the demo lock
                // below. Any other value does neither.
                isHideQuickSimulation = tradeConfig.getSimulationStatus() == 0;
                isHideQuickReal = !tradeConfig.isShowRealOption();
                isHideQuickMode = !tradeConfig.isShowQuickMode();

                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                balance = NumberUtils.parseDoubleSafe(tradeConfig.getBalance());
                // Built from the id prefix and the localized text of the amount. For example,
                // prefix "Q" and amount 5 give "Q" followed by formatLocalized(5), so separators
                // follow the device locale.
                currentPageId = tradeConfig.getSymbol() + NumberUtils.formatLocalized(tradeConfig.getDemoAmount());

                // The B8 quick flow runs only at lead 15, on the home tab, with all three guide
                // statuses 0, guide end not 1, the per-user hide key unset and registerGuideType
                // equal to 4.
                if (userInfo != null && 15 == userInfo.getRegisterAfterLead()) {
                    //判断是否已读完了 B8
                    if (isHomeTabChecked()) {
                        if (tradeConfig != null && tradeConfig.getFirstGuideStatus() == 0
                                && tradeConfig.getSecondGuideStatus() == 0 && tradeConfig.getThirdGuideStatus() == 0
                                && tradeConfig.getGuideEndStatus() != 1) {
                            if (!SpUtils.getBoolean(OptionTradeMainAct.this,
                                    OptionTradeGuideUtil.hideGuideKey + userInfo.getUserId()) && registerGuideType == 4) {
                                //展示
                                Logger.d(logTag, "展示B8 快捷流程!!!");
                                // The cover is shown before the first step so the guide overlay
                                // sits on top of it.
                                quickGuideCover.setVisibility(View.VISIBLE);
                                View layout = findViewById(R.id.rel_optiontrade_guide);
                                OptionTradeGuideUtil.showNewestStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                        , findViewById(R.id.line_optiontrade_showmore_product));
                                // Sent as a string because the request takes string parameters.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("registerLeadIndex", "" + userInfo.getRegisterAfterLead());

                                final UserInfo leadUser = userInfo;
                                // Reports the current lead index, which is 15 here. On success the
                                // server's value is stored. On failure the lead falls back to 1
                                // for type B9 users and 10 for everyone else. The step is then set
                                // equal to the lead and saved locally.
                                HttpHelper.enqueueWithParams("/user/ext/register/lead/update", map,
                                        new JsonCallback<Integer>() {
                                            @Override
                                            public void onResult(HttpResponse<Integer> response) {
                                                if (response.isSuccess() && response.getData() != null) {
                                                    leadUser.setRegisterAfterLead(response.getData().intValue());
                                                } else {
                                                    if (UserInfo.REGISTER_AFTER_TYPE_B9.equals(leadUser.getRegisterAfterType())) {
                                                        leadUser.setRegisterAfterLead(1);
                                                    } else {
                                                        leadUser.setRegisterAfterLead(10);
                                                    }
                                                }
                                                leadUser.setRegisterAfterStep(leadUser.getRegisterAfterLead());
                                                //更新本地数据库
                                                UserDao.getInstance().saveUser(leadUser);
                                            }
                                        });
                                //关闭交易页面快捷引导==即后续不再弹出
                                SpUtils.putBoolean(OptionTradeMainAct.this,
                                        OptionTradeGuideUtil.hideGuideKey + userInfo.getUserId(), true);
                            }
                        }
                    }
                }
                isCanShowGuide = (NoviceProcessUtils.isA10Type() || NoviceProcessUtils.isB8OrB9Type()) && NoviceProcessUtils.isLeadSpecialStage();
                // Diagnostic logs for when the A10 quick guide does not appear.
                Logger.d(logTag, "A10 快捷引导为什么没显示 aaaaaaaa = isCanShowGuide=" + isCanShowGuide);
                if (userInfo != null) {
                    Logger.d(logTag, "A10 快捷引导为什么没显示 aaaaaaaa = registerAfterLead=" + userInfo.getRegisterAfterLead());
                }
                if (isCanShowGuide) {
                    // 新手引导
                    if (isHomeTabChecked()) {
                        if ((tradeConfig.getFirstGuideStatus() == 0) && (tradeConfig.getSecondGuideStatus() == 0)
                                && (tradeConfig.getThirdGuideStatus() == 0) && tradeConfig.getGuideEndStatus() != 1) {
                            if (( userInfo != null)
                                    &&(!SpUtils.getBoolean(OptionTradeMainAct.this, OptionTradeGuideUtil.hideGuideKey + userInfo.getUserId()) )) {
                                // Needs a non-zero balance with both simulation and quick mode
                                // visible. The next branch drops the balance test when only
                                // simulation is hidden.
                                if (NumberUtils.parseDoubleSafe(tradeConfig.getBalance()) != 0 && !isHideQuickSimulation && !isHideQuickMode ) {
                                    quickGuideIdle = false;
                                    guideIdle = false;
                                    // Guide type 0 uses showDialogGuide(false, false) and type 1
                                    // uses (true, true). For B8/B9 users showNewestStep1 is used
                                    // whatever the type.
                                    if (tradeConfig.getQuickGuideType() == 0) {
                                        if(NoviceProcessUtils.isB8OrB9Type()){
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showNewestStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                                    , findViewById(R.id.line_optiontrade_showmore_product));
                                        }else{
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showOptionGuideDialog(OptionTradeMainAct.this, ((ViewGroup) layout), false, false);
                                        }
                                        SpUtils.putBoolean(context, OptionTradeGuideUtil.hideGuideKey + UserDao.getCurrentUserId(), true);
                                    } else if (tradeConfig.getQuickGuideType() == 1) {
                                        if(NoviceProcessUtils.isB8OrB9Type()){
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showNewestStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                                    , findViewById(R.id.line_optiontrade_showmore_product));
                                        }else{
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showOptionGuideDialog(OptionTradeMainAct.this, ((ViewGroup) layout), true, true);
                                        }

                                        SpUtils.putBoolean(context, OptionTradeGuideUtil.hideGuideKey + UserDao.getCurrentUserId(), true);
                                    }else{
                                        if(NoviceProcessUtils.isB8OrB9Type()){
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showNewestStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                                    , findViewById(R.id.line_optiontrade_showmore_product));
                                        }else{
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                                    , findViewById(R.id.line_optiontrade_showmore_product));
                                        }
                                    }
                                    // For an A10 user at lead 13, the callback first saves the
                                    // server's index, or 4 on failure. It then always sends index
                                    // 4 without waiting for a reply and saves lead and step as -1.
                                    // So the stored end state is -1 either way.
                                    if (userInfo.getRegisterAfterType().equals("A10") && 13 == userInfo.getRegisterAfterLead()) {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("registerLeadIndex", "13");
                                        final UserInfo leadUser = userInfo;
                                        HttpHelper.enqueueWithParams("/user/ext/register/lead/update", map,
                                                new JsonCallback<Integer>() {
                                                    @Override
                                                    public void onResult(HttpResponse<Integer> response) {
                                                        if (response.isSuccess() && response.getData() != null) {
                                                            leadUser.setRegisterAfterLead(response.getData().intValue());
                                                            leadUser.setRegisterAfterStep(response.getData().intValue());
                                                            UserDao.getInstance().saveUser(leadUser);
                                                        } else {
                                                            leadUser.setRegisterAfterLead(4);
                                                            leadUser.setRegisterAfterStep(4);
                                                            UserDao.getInstance().saveUser(leadUser);
                                                        }
                                                        HashMap<String, String> stepMap = new HashMap<>();
                                                        stepMap.put("registerLeadIndex", "4");
                                                        HttpHelper.sendAndForget("/user/ext/register/lead/update", stepMap);
                                                        leadUser.setRegisterAfterLead(-1);
                                                        leadUser.setRegisterAfterStep(-1);
                                                        UserDao.getInstance().saveUser(leadUser);
                                                    }
                                                });
                                        // Logs the index that was sent, which is always 13 here.
                                        Logger.d(logTag, "只展示 三步的!!!! map =" + map);
                                    }
                                }else if(isHideQuickSimulation && !isHideQuickMode){
                                    quickGuideIdle = false;
                                    guideIdle = false;
                                    // Types 0 and 1 are treated alike here, both using
                                    // showDialogGuide(false, false).
                                    if (tradeConfig.getQuickGuideType() == 1 || tradeConfig.getQuickGuideType() == 0) {
                                        if(NoviceProcessUtils.isB8OrB9Type()){
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showNewestStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                                    , findViewById(R.id.line_optiontrade_showmore_product));
                                        }else{
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showOptionGuideDialog(OptionTradeMainAct.this, ((ViewGroup) layout), false, false);
                                        }
                                        SpUtils.putBoolean(context, OptionTradeGuideUtil.hideGuideKey + UserDao.getCurrentUserId(), true);
                                    } else {
                                        if(NoviceProcessUtils.isB8OrB9Type()){
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showNewestStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                                    , findViewById(R.id.line_optiontrade_showmore_product));
                                        }else{
                                            View layout = findViewById(R.id.rel_optiontrade_guide);
                                            OptionTradeGuideUtil.showStep1(OptionTradeMainAct.this, ((ViewGroup) layout)
                                                    , findViewById(R.id.line_optiontrade_showmore_product));
                                        }
                                    }
                                    if (userInfo.getRegisterAfterType().equals("A10") && 13 == userInfo.getRegisterAfterLead()) {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("registerLeadIndex", "13");
                                        final UserInfo leadUser = userInfo;
                                        HttpHelper.enqueueWithParams("/user/ext/register/lead/update", map,
                                                new JsonCallback<Integer>() {
                                                    @Override
                                                    public void onResult(HttpResponse<Integer> response) {
                                                        if (response.isSuccess() && response.getData() != null) {
                                                            leadUser.setRegisterAfterLead(response.getData().intValue());
                                                            leadUser.setRegisterAfterStep(response.getData().intValue());
                                                            UserDao.getInstance().saveUser(leadUser);
                                                        } else {
                                                            leadUser.setRegisterAfterLead(4);
                                                            leadUser.setRegisterAfterStep(4);
                                                            UserDao.getInstance().saveUser(leadUser);
                                                        }
                                                        HashMap<String, String> stepMap = new HashMap<>();
                                                        stepMap.put("registerLeadIndex", "4");
                                                        HttpHelper.sendAndForget("/user/ext/register/lead/update", stepMap);
                                                        leadUser.setRegisterAfterLead(-1);
                                                        leadUser.setRegisterAfterStep(-1);
                                                        UserDao.getInstance().saveUser(leadUser);
                                                    }
                                                });
                                        Logger.d(logTag, "只展示 isHideQuickSimulation && !isHideQuickMode !!!!=" + map);
                                    }

                                }else{
                                    // 展示引导结束弹框
                                    if (UserDao.isLoggedIn() && !(OptionTradeGuideUtil.currentStep != -1 ||
                                            OptionTradeGuide.currentStep != -1) &&
                                            !SpUtils.getBoolean(context, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId())
                                            && !isHideQuickMode && !NoviceProcessUtils.hasLead10Stage()) {
                                        // Re-read from the DAO, so the check below sees any lead
                                        // value already saved, instead of the copy taken at the
                                        // start.
                                        userInfo = UserDao.getInstance().getCurrentUser();
                                        // B8/B9 users whose lead is already -1 never get the end
                                        // dialog.
                                        if (!(userInfo != null && userInfo.getRegisterAfterLead() == -1 && NoviceProcessUtils.isB8OrB9Type())) {
                                          new GuideEndDialogUtil(OptionTradeMainAct.this, isHideQuickReal, isHideQuickSimulation)
                                                  .show(new DialogInterface.OnDismissListener() {
                                                      @Override
                                                      public void onDismiss(DialogInterface dialog) {
                                                      }
                                                  });
                                        }
                                    }
                                }
                                // Reached whenever the hide-key check passed. The switch to
                                // currentType further down runs after this one.
                                switchAccountType(0);
                            }
                        }
                    }
                } else {

                    if (isHomeTabChecked() && isCanShowGuide) {
                        if (tradeConfig.getSecondGuideStatus() == 1 || tradeConfig.getFirstGuideStatus() == 1
                                || tradeConfig.getThirdGuideStatus() == 1) {
                            // 展示引导结束弹框
                            if (UserDao.isLoggedIn() && !(OptionTradeGuideUtil.currentStep != -1 ||
                                    OptionTradeGuide.currentStep != -1) &&
                                    !SpUtils.getBoolean(context, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId())
                                    && !isHideQuickMode && !NoviceProcessUtils.hasLead10Stage()) {
                                userInfo = UserDao.getInstance().getCurrentUser();
                                if (!(userInfo != null && userInfo.getRegisterAfterLead() == -1 && NoviceProcessUtils.isB8OrB9Type())) {
                                    new GuideEndDialogUtil(OptionTradeMainAct.this, isHideQuickReal, isHideQuickSimulation)
                                            .show(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                }
                                            });
                                }
                            }
                        }
                    } else if (tradeConfig.isShowTpslGuide()) {
                        // 止盈止损引导
                        if (userInfo != null && !SpUtils.getBoolean(OptionTradeMainAct.this, "option_stop_profit_or_loss_tip_hide" + userInfo.getUserId())) {
                            tpslGuideView.setVisibility(View.VISIBLE);
                            EventTracker.track(context, "quick_tpsl_guide_show");
                        }
                    }


                }
                // Copied on every non-null config, whichever guide path ran.
                demoBalance = tradeConfig.getBalance();
                if (userInfo != null && isHomeTabChecked()) {
                    if (tradeConfig.getSimulationStatus() == 1) {

                        // The event is counted only when the lock goes from not visible to
                        // visible, so repeated config responses don't log it again.
                        if (demoLockView.getVisibility() != View.VISIBLE) {
                            EventTracker.track(context, "qk_demo_lock_show");
                        }
                        demoLockView.setVisibility(View.VISIBLE);
                        // Type 2 is not kept while the demo is locked. It falls back to 0 before
                        // the account switch below.
                        if (currentType == 2) {
                            currentType = 0;
                        }
                    } else {
                        demoLockView.setVisibility(View.GONE);
                    }
                }
                switchAccountType(currentType);
                this.updateTradeView();
                this.ensureLoggedIn();

                setQuickModeVisible(isHideQuickMode) ;
                // Product types are requested once per activity. If quick mode is hidden on the
                // first response, the request waits for a later response that shows it.
                if(!isHideQuickMode&&firstLoadPending) {
                    tradeViewModel.loadProductTypes(); // 获取产品列表
                    firstLoadPending = false;
                }
            }
        }
    }

    /**
     * Applies a fresh product list for the current amount key. A null or empty list is ignored, so
     * the previous products, selection and chart stay as they were. The first branch runs when
     * nothing is selected yet; the second keeps the current contract if the new list still has it.
     */
    private void refreshProductList(List<TradeProduct> list) {
        if (list == null || list.isEmpty()) return;
        productMap.put(amountKey, list);
        if (!hasLoaded) {
            setQuickModeVisible(false);
        }
        dataManager.getProducts().clear();
        dataManager.getProducts().addAll(list);
        if (tradeProduct == null) {
            for (int i = 0; i < list.size(); i++) {
                // Picks the product whose contract matches market. With no match, including the
                // default empty market, the first list entry is used. The loop has no break, so if
                // several entries match, the last one wins.
                if (list.get(i).getContract().equals(this.market)) {
                    tradeProduct = list.get(i);
                }
            }
            if (null == tradeProduct) tradeProduct = list.get(0);
            dataManager.setSelectedProduct(tradeProduct);
            optional = tradeProduct.getOptional4OptionTrade();
            replaceChartFragment(createChartFragment(cycleCode, true));
            SocketManager.getInstance(context).sendOptional(optional);

            Glide.with(this).load(tradeProduct.getIcon()).into(imgCurrentProduct);
            textCurrentProName.setText(tradeProduct.getName());

            // Load the last used amount
            String lastAmount = SpUtils.getString(this, "key_option_product_amount"
                    + UserDao.getCurrentUserId() + tradeMode + tradeProduct.getName());
            if (!StringUtils.isEmpty(lastAmount)) {
                selectedAmount = lastAmount;
            } else {
                selectedAmount = tradeProduct.getDefaultAmount();
            }
            tvInvestAmount.setText(context.getString(R.string.s2_9, NumberUtils.formatAmount(selectedAmount), AppConfig.getInstance().getCurrencyUnit()));
            for (String amount : tradeProduct.getAmounts()) {
                if (selectedAmount.equals(amount)) {
                    currentPosition = tradeProduct.getAmounts().indexOf(amount);
                    break;
                }
            }
            updateTradeView();
            tradeViewModel.loadHoldList();
            tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
        } else {
            // Cleared so that a null value after the loop means the selected contract is no longer
            // in the list.
            optional = null;
            for (TradeProduct product : list) {
                if (product.getContract().equals(tradeProduct.getContract())) {
                    tradeProduct = product;
                    dataManager.setSelectedProduct(product);
                    optional = tradeProduct.getOptional4OptionTrade();

                    // 通知图表更新产品信息
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
                    if (fragment instanceof OptionTradeChartFragment) {
                        ((OptionTradeChartFragment) fragment).setProduct(tradeProduct);
                    }
                    break;
                }
            }
            // The previous contract has disappeared from the list. Fall back to the first product
            // and rebuild the chart and subscription, just as on the first load.
            if (optional == null) {
                tradeProduct = list.get(0);
                dataManager.setSelectedProduct(tradeProduct);
                tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
                optional = tradeProduct.getOptional4OptionTrade();

                replaceChartFragment(createChartFragment(cycleCode, true));
                SocketManager.getInstance(context).sendOptional(optional);

                Glide.with(this).load(tradeProduct.getIcon()).into(imgCurrentProduct);
                textCurrentProName.setText(tradeProduct.getName());
            }

            String lastAmount = SpUtils.getString(this, "key_option_product_amount"
                    + UserDao.getCurrentUserId() + tradeMode + tradeProduct.getName());
            if (!StringUtils.isEmpty(lastAmount)) {
                dataManager.setSelectedAmount(lastAmount);
                selectedAmount = lastAmount;
            } else {
                dataManager.setSelectedAmount(tradeProduct.getDefaultAmount());
                selectedAmount = tradeProduct.getDefaultAmount();
            }

            // Keeps the stored amount only if it is within the active limit. For example, with a
            // limit of "50", a stored "100" falls back to the product default, while "20" is kept.
            // When the limit string is empty, neither branch runs and selectedAmount keeps the
            // value set above.
            if (!StringUtils.isEmpty(dataManager.getSelectedAmount())) {
                if (marginMode) {
                    if (tradeMode == 0) {
                        // With a margin account in trade mode 0, the coupon switch decides which
                        // limit applies: creditLockAmount when it is checked, lowAmountLimit
                        // otherwise.
                        if (cbUseCoupon.isChecked()) {
                            if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleSafe(selectedAmount) <= NumberUtils.parseDoubleSafe(creditLockAmount)) {
                                selectedAmount = dataManager.getSelectedAmount();
                            } else if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleSafe(selectedAmount) > NumberUtils.parseDoubleSafe(creditLockAmount)) {
                                selectedAmount = tradeProduct.getDefaultAmount();
                            }
                        } else {
                            if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleSafe(selectedAmount) <= NumberUtils.parseDoubleSafe(lowAmountLimit)) {
                                selectedAmount = dataManager.getSelectedAmount();
                            } else if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleSafe(selectedAmount) > NumberUtils.parseDoubleSafe(lowAmountLimit)) {
                                selectedAmount = tradeProduct.getDefaultAmount();
                            }
                        }
                    }else {
                        selectedAmount = dataManager.getSelectedAmount();
                    }
                }else {
                    if (tradeMode == 0) {
                        if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleSafe(selectedAmount) <= NumberUtils.parseDoubleSafe(lowAmountLimit)) {
                            selectedAmount = dataManager.getSelectedAmount();
                        } else if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleSafe(selectedAmount) > NumberUtils.parseDoubleSafe(lowAmountLimit)) {
                            selectedAmount = tradeProduct.getDefaultAmount();
                        }
                    } else if (tradeMode == 9) {
                        if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleSafe(selectedAmount) <= NumberUtils.parseDoubleSafe(creditLockAmount)) {
                            selectedAmount = dataManager.getSelectedAmount();
                        } else if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleSafe(selectedAmount) > NumberUtils.parseDoubleSafe(creditLockAmount)) {
                            selectedAmount = tradeProduct.getDefaultAmount();
                        }
                    } else {
                        selectedAmount = dataManager.getSelectedAmount();
                    }
                }
            } else {
                selectedAmount = tradeProduct.getDefaultAmount();
            }

            boolean isContain = false;
            for (String amount : tradeProduct.getAmounts()) {
                if (selectedAmount.equals(amount)) {
                    currentPosition = tradeProduct.getAmounts().indexOf(amount);
                    isContain = true;
                    break;
                }
            }
            // The chosen amount must be one of the product's listed amounts. If it is not, retry
            // with the default. If the default is not listed either, currentPosition keeps its
            // previous value and is range-checked below.
            if (!isContain) {
                selectedAmount = tradeProduct.getDefaultAmount();
                for (String amount : tradeProduct.getAmounts()) {
                    if (selectedAmount.equals(amount)) {
                        currentPosition = tradeProduct.getAmounts().indexOf(amount);
                        break;
                    }
                }
            }
            // currentPosition may be left over from a longer list of another product. Reset it to
            // the first entry so the get below stays in range.
            if (currentPosition > tradeProduct.getAmounts().size() - 1) {
                currentPosition = 0;
            }

            // The displayed and saved amount always comes from the amounts list, so it may differ
            // from the stored or default amount computed above.
            selectedAmount = tradeProduct.getAmounts().get(currentPosition);
            tvInvestAmount.setText(context.getString(R.string.s2_9,NumberUtils.formatAmount(selectedAmount), AppConfig.getInstance().getCurrencyUnit()));
            // Null amount or rate counts as "0". Example: amount "100" and profit rate "0.85" give
            // a profit of 85.00.
            double profit = NumberUtils.multiply(Double.parseDouble(NumberUtils2.valueOrDefault(selectedAmount, "0")), Double.parseDouble(NumberUtils2.valueOrDefault(tradeProduct.getProfitRate(), "0")));
            double selectedAmountProfit = NumberUtils.round(profit, 2);
            String formattedProfit = NumberUtils.formatAmount(selectedAmountProfit);
            profitText.setText(context.getString(R.string.s2_10,NumberUtils.formatAmount(formattedProfit), AppConfig.getInstance().getCurrencyUnit()));
        }

        // Saved on both paths, so the next load starts from the amount that is actually shown.
        SpUtils.putString(this, "key_option_product_amount"
                + UserDao.getCurrentUserId() + tradeMode + tradeProduct.getName(), selectedAmount);

        // The empty-list tip text depends on the product's show-point flag.
        if("1".equals(tradeProduct.getShowPoint())){
            emptyTipResId = R.string.s2_276;
        }else {
            emptyTipResId = R.string.s5_50;
        }
        optional.setSellone(tradeProduct.getSell());
        dataManager.filterClosestOrders(optional);
        updateSellPrice(tradeProduct.getSell());
        updateStopLevelDisplay();
        if (stopLevelSelector.getVisibility() == View.VISIBLE) {
            stopLevelSelector.setView_spilt_anchor(splitAnchor, marginMode, tradeMode);
            stopLevelSelector.setDataListAndSelectIndex(tradeProduct.getStopProfitLevelModels(),
                    tradeProduct.getStopLossLevelModels(), stopProfitIndex, stopLossIndex,
                    NumberUtils.parseDoubleSafe(selectedAmount), NumberUtils.parseDoubleSafe(tradeProduct.getFeeRate()),
                    tradeProduct.getStopProfitPoint(), tradeProduct.getStopLossPoint(),
                    stopLevelPanel.getVisibility() == View.VISIBLE);
        }
        updateTradeView();
    }

    private static void handleTipProtocol(HttpResponse response) {
        if (!response.isSuccess() || response.getData() == null) return;
        TipProtocol data = (TipProtocol) response.getData();
        EventBus.getDefault().post(new EntityEvent(data));
    }

    /**
     * Shows the price and the derived stop-loss and stop-profit prices. It returns early when no
     * product is selected.
     */
    private void updateSellPrice(String sell) {
        if (tradeProduct == null) return;
        int digit = 0;
        try {
            // The decimal count comes from the product's own sell string, not from the argument.
            // For example, "1.2345" gives 4. A price without a decimal point throws on
            // priceText[1]; that exception is caught and digit stays 0.
            String[] priceText = tradeProduct.getSell().split("\\.");
            digit = priceText[1].length();
        } catch (Exception e) {
            e.printStackTrace();
        }
        double sell_for_calc = Double.parseDouble(sell);
        textOrderBuyPrice.setText(sell);
        textOrderSellPrice.setText(sell);
        double clSpPrice = dataManager.calcStopLossPrice(sell_for_calc, tradeProduct);
        double clTpPrice = dataManager.calcStopProfitPrice(sell_for_calc, tradeProduct);
        String stopLossPriceText = ChartFormatUtils.formatPrice(clSpPrice, digit);
        String stopProfitPriceText = ChartFormatUtils.formatPrice(clTpPrice, digit);
        stopLevelText.setText(stopLossPriceText + "/" + stopProfitPriceText);
    }

    private void handleTipPopup(HttpResponse response) {
        if (!response.isSuccess() || response.getData() == null) {
            return;
        }
        TipShowInfo data = (TipShowInfo) response.getData();
        GuideInfo2 guideInfo = data.getGuideInfo();
        // The page keeps the tip's guide info: the amount and stop-level steps read it.
        this.guideInfo = guideInfo;
        // Popup type 0 shows the review guide. Types 1 and 2 show the new-user guide for guide
        // types 1 to 4, and type 2 passes true as the last flag. Type 3 only shows guide type 5.
        // Any other combination shows nothing.
        if (data.getPopupType() == 0) {
            if (leverageDialog == null) {
                leverageDialog = new ReviewGuideDialog(this);
            }
            // The dialog instance is reused, and the dismiss listener is set again on every call,
            // replacing the previous one.
            leverageDialog.showDialog();
            leverageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // One second after dismissal, the next tip is requested. If the activity is
                    // not resumed then, only pendingInit is set, so the request can be made later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (resumed) {
                                tradeViewModel.loadTip();
                            } else {
                                pendingInit = true;
                            }
                        }
                    }, 1000);
                }
            });
        } else if (data.getPopupType() == 1 || data.getPopupType() == 2) {
            if (guideInfo != null) {
                if (guideInfo.getGuideType() == 1 || guideInfo.getGuideType() == 2 || guideInfo.getGuideType() == 3 || guideInfo.getGuideType() == 4) {
                    fingerGuideShown = false;
                    NewGuideFirstOpenTipDialog d = new NewGuideFirstOpenTipDialog(this,guideInfo.getGuideType(),guideInfo.getGuideContent(),guideInfo.getGuideMsg(),data.getPopupType()==2);
                    d.show();
                }
            }
        } else if (data.getPopupType() == 3) {
            if (guideInfo != null) {
                if (guideInfo.getGuideType() == 5) {
                    NewGuideFirstOpenTipDialog d = new NewGuideFirstOpenTipDialog(this,guideInfo.getGuideType(),guideInfo.getGuideContent(),guideInfo.getGuideMsg(),false);
                    d.show();
                }
            }
        }
    }

    /**
     * oneMoneyFlag2 is cleared before any check, so it is reset even when the response fails.
     */
    private void handleOneMoneyGift(HttpResponse response) {
        oneMoneyFlag2 = false;
        if (!response.isSuccess() || response.getData() == null) {
            return;
        }
        ExchangeInfo data = (ExchangeInfo) response.getData();
        if (fundsUtil != null && fundsUtil.isShowing()) {
            return;
        }
        // Query whether it has been pop-up
        String oneCodeId = SpUtils.getString(MyApplication.appContext, "key_one_money_dialog" + UserDao.getCurrentUserId() + TimeUtils.formatDate(new Date()));
        if (!StringUtils.isEmpty(oneCodeId)) {
            OneMoneyFlag = false;
            return;
        } else {
            fundsUtil = null;
            if (ActivityUtils.isAlive(this)) {
                fundsUtil = new OneMoneyGiftDialog(this, data, "");
                fundsUtil.show();
            }
            // record
            SpUtils.putString(this, "key_one_money_dialog" + UserDao.getCurrentUserId() + TimeUtils.formatDate(new Date()), "1");
            OneMoneyFlag = false;
            return;
        }
    }

    /**
     * Only applies to margin mode. The tracking event is sent when the credit layout is not
     * visible, and then the coupon switch is always unchecked.
     */
    private void resetCreditSwitch() {
        if (marginMode) {
            if (creditLayout.getVisibility() != View.VISIBLE) {
                EventTracker.track(context, "qk_real_tab_credit_no");
            }
            cbUseCoupon.setChecked(false);
        }
    }

    private void handleVersionCheck(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            VersionObj versionObj = (VersionObj) response.getData();
            if (versionObj != null) {
                new UpdateVersionDialogUtil(this, versionObj).show(null);
            }
        }
    }

    /**
     * A failed or empty response leaves featureEnabled at its previous value, which starts as
     * true.
     */
    private void handleFeatureSwitch(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            OpenStatus openStatus = (OpenStatus) response.getData();
            if (openStatus.getIsOpen() == 1) {
                featureEnabled = true;
            } else {
                featureEnabled = false;
            }
        }
    }



    /**
     * Simulation 0 maps to the real account, 9 to the e-wallet and 2 to the test account. Each one
     * updates its own cached balance. Any other value writes into the real account data but
     * updates no cached balance.
     */
    private void handleAccountInfo(HttpResponse response) {
        AccountInfo accountInfo;
        if (response.isSuccess() && response.getData() != null) {

            accountData = (MarginAccountInfo) response.getData();

            if (accountData.getSimulation() == 0) {
                accountInfo = OptionTradeDataManager.getInstance().getRealHoldData();
                balanceLimit = accountData.getFreeMargin();
            } else if (accountData.getSimulation() == 9) {
                accountInfo = OptionTradeDataManager.getInstance().getEwalletHoldData();
                creditAmount = accountData.getFreeMargin();
            } else if (accountData.getSimulation() == 2) {
                accountInfo = OptionTradeDataManager.getInstance().getTestHoldData();
                demoBalance = accountData.getFreeMargin();
            } else {
                accountInfo = OptionTradeDataManager.getInstance().getRealHoldData();
            }
            accountInfo.setPlAmount(accountData.getPlAmount());
            accountInfo.setChangePlAmount(accountData.getChangePlAmount());
            accountInfo.setEquity(accountData.getEquity());
            accountInfo.setBalance(accountData.getBalance());
            accountInfo.setQuickHoldAmount(accountData.getQuickHoldAmount());
            accountInfo.setFreeMargin(accountData.getFreeMargin());
            accountInfo.setMarginRatio(accountData.getMarginRatio());
            accountInfo.setMarginRatioWarn(accountData.getMarginRatioWarn());
            accountInfo.setUseMargin(accountData.getUseMargin());
            // All four balance views are refreshed from cached strings. Accounts that were not
            // part of this response show their last known value, or "0" before the first response.
            tvSimulationAccountBalance.setText(StringUtils.nullToEmpty(NumberUtils.formatAmount(demoBalance)));
            tvEWalletAccountBalance.setText(StringUtils.nullToEmpty(NumberUtils.formatAmount(creditAmount)));
            tvTruthAccountBalance.setText(StringUtils.nullToEmpty(NumberUtils.formatAmount(balanceLimit)));
            tvRewardsBalanceAmount.setText(StringUtils.nullToEmpty(NumberUtils.formatAmount(creditAmount)));

            // Quick closing button
            int marginRatioWarn = accountData.getMarginRatioWarn();
            // Visibility only changes when the warning state changes. Because of that, the show
            // event is tracked once per appearance and the click listener is not set again on
            // every refresh.
            if (marginRatioWarn != UserAccountInfo.MARGIN_WARNING && llGuideAuthenticationOther.getVisibility() == View.VISIBLE) {
                llGuideAuthenticationOther.setVisibility(View.GONE);
            } else if (marginRatioWarn == UserAccountInfo.MARGIN_WARNING && llGuideAuthenticationOther.getVisibility() != View.VISIBLE) {
                EventTracker.track(this, "quick_close_bn_show");
                llGuideAuthenticationOther.setVisibility(View.VISIBLE);
                tvGuideAuthenticationOther.setText(getString(R.string.s2_395));
                llGuideAuthenticationOther.setOnClickListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        // The quick-close button switches to account type 0.
                        switchAccountType(0);
                        checkHomeAccount(false);
                        EventTracker.track(context, "quick_close_bn_click");
                    }
                });
            }
            updateTradeView();
        }
    }

    /**
     * Shows the leverage guide at most once per day per user. The stored value is today's
     * formatted date, compared with TimeUtils.isToday. Without a current user, nothing happens.
     */
    private void showLeverageGuide(int lever) {
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        if (userInfo != null) {
            String key = SpUtils.getString(MyApplication.getContext(),"option_trade_guide_leverage" + userInfo.getUserId());
            boolean todayShown = TimeUtils.isToday(key) ;
            if (!todayShown){
                SpUtils.putString(MyApplication.getContext(),"option_trade_guide_leverage" + userInfo.getUserId(),TimeUtils.formatDate(new Date()));
                leverageGuideType = lever;
                mainTabGuide.showLeverageGuide(lever);
            }
        }

    }

    /**
     * Applies an account-info response: balances, VIP level layout, at most one e-wallet or credit
     * tip, the current trade date, and finally the trade view. Failed responses go to the error
     * branch at the bottom.
     */
    private void onAccountInfoResult(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            accountInfo = (UserAccountInfo) response.getData();

            hideEWallet = !accountInfo.isShowEwallet();
            ewalletMode = !hideEWallet;

            forceRedirectFlag = accountInfo.getLossGiftRed();
            checkForceRedirect();

            if (accountInfo != null) {
                // These texts come from the balance fields of this class, not from the response.
                // They read "0" until something else assigns those fields.
                tvSimulationAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(demoBalance)));
                tvEWalletAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(creditAmount)));
                tvTruthAccountBalance.setText(NumberUtils.prefixCurrency(NumberUtils.formatAmount(balanceLimit)));
                tvRewardsBalanceAmount.setText(NumberUtils.prefixCurrency(NumberUtils.formatLocalized(creditAmount)));


                // currentLevel starts at -2, so the first response with any other level runs this
                // block. Later responses re-apply the level layout and post PauseEvent only when
                // the level actually changes.
                if (currentLevel != accountInfo.getVipLevel()) {
                    currentLevel = accountInfo.getVipLevel();
                    if (account != null && account.getSimulationStatus() == 1) {
                        llLockSimulation.setVisibility(View.VISIBLE);
                    } else {
                        llLockSimulation.setVisibility(View.GONE);

                    }
                    updateAccountLevel(currentLevel);
                    EventBus.getDefault().post(new PauseEvent());
                }

                TipInfo tipInfo = accountInfo.getEwalletAccountTipModel();
                if (tipInfo != null) {
                    if (isHomeTabChecked()) {
                        if (tipInfo.getTipType() == TipInfo.TIP_TYPE_ONE) {//领取额度券
                            eWalletUnclaimLayout.setVisibility(View.VISIBLE);
                            eWalletTipLayout.setVisibility(View.GONE);
                            eWalletUnclaimText.setText(getString(R.string.s2_308, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(tipInfo.getAmount())));
                            eWalletUnclaimAction.setText(getString(R.string.s6_55));
                            startCountdown(eWalletUnclaimTimer, tipInfo.getTimes(), tipInfo.getTipType(), NumberUtils.formatLocalized(tipInfo.getAmount()));
                            guideShown = true;
                            creditEnabled = false;
                            eWalletTipsDismissed = false;
                            creditTipVisible = false;
                            EventTracker.track(this, "qk_ewallet_unclaim_show");
                        } else if (tipInfo.getTipType() == TipInfo.TIP_TYPE_FIVE) {//下一笔充值享受XX额度券返现
                            int closeBtn = tipInfo.getCloseBtn();
                            if (creditVisible) {
                                // The auto-close is scheduled only when the tip is not already
                                // showing, so repeated refreshes do not stack timers. After 5 s
                                // performClick() runs the close listener set further down, which
                                // sets creditVisible to false so this tip stays hidden.
                                if (useAnotherStyle && eWalletTipLayout.getVisibility() != View.VISIBLE) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            eWalletTipLayout.setVisibility(View.GONE);
                                            eWalletNextButton.performClick();
                                        }
                                    }, 5 * 1000);
                                }

                                eWalletUnclaimLayout.setVisibility(View.GONE);
                                eWalletTipLayout.setVisibility(View.VISIBLE);

                                if (useAnotherStyle) {
                                    eWalletTipIcon.setVisibility(View.VISIBLE);
                                    eWalletTipLayout.setPadding(InputViewUtils.dpToPx(this, 5f), 0, InputViewUtils.dpToPx(this, 10f), 0);
                                    eWalletTipLayout.setBackgroundResource(R.mipmap.optiontrade_top_e_wallet_tip_another_bg);
                                    eWalletNextText.setTextColor(getResources().getColor(R.color.color_F5A623));
                                    eWalletNextButton.setBackgroundTintList(ContextCompat.getColorStateList(OptionTradeMainAct.this, R.color.color_F5A623));
                                } else {
                                    eWalletTipIcon.setVisibility(View.GONE);
                                    eWalletTipLayout.setPadding(0, InputViewUtils.dpToPx(this, 5f), InputViewUtils.dpToPx(this, 5f), 0);
                                    eWalletTipLayout.setBackgroundResource(R.mipmap.optiontrade_top_e_wallet_tip_bg);
                                    eWalletNextText.setTextColor(getResources().getColor(R.color.white));
                                    eWalletNextButton.setBackgroundTintList(ContextCompat.getColorStateList(OptionTradeMainAct.this, R.color.white));
                                }

                                // getTimes() is in milliseconds and integer division drops the
                                // remainder. For example, 3,725,999 ms becomes 3725 s, which is 1
                                // h 2 min 5 s.
                                String[] s = TimeUtils.splitDuration(tipInfo.getTimes() / 1000);
                                eWalletNextText.setText(getString(R.string.s2_332, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(tipInfo.getAmount()), s[0] + ":" + s[1] + ":" + s[2]));
                                startCountdown(eWalletNextText, tipInfo.getTimes(), tipInfo.getTipType(), tipInfo.getAmount());
                                creditEnabled = true;
                                eWalletTipsDismissed = true;
                                guideShown = false;
                                creditTipVisible = false;
                                // The close button shows only when closeBtn equals
                                // TIP_TYPE_DEFAULT. Otherwise the tip can only be removed by the 5
                                // s auto-close.
                                if (TipInfo.TIP_TYPE_DEFAULT == closeBtn) {
                                    eWalletNextButton.setVisibility(View.VISIBLE);
                                } else {
                                    eWalletNextButton.setVisibility(View.GONE);
                                }
                                EventTracker.track(this, "qk_ewallet_next_return_show");
                                // This listener must be in place before the 5 s auto-close fires,
                                // because performClick() calls whatever listener is set at that
                                // moment.
                                eWalletNextButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClickTracker.trackClick(v);
                                        eWalletTipLayout.setVisibility(View.GONE);
                                        creditEnabled = false;
                                        eWalletTipsDismissed = false;
                                        // creditVisible only ever goes from true to false in this
                                        // class, so after this close the TIP_TYPE_FIVE tip does
                                        // not return while this activity lives.
                                        creditVisible = false;
                                        creditTipVisible = false;
                                        eWalletNextButton.setVisibility(View.GONE);
                                        EventTracker.track(OptionTradeMainAct.this, "qk_ewallet_next_return_x");
                                    }
                                });

                            }
                        }
                    }


                    // SIX and TWO are checked even when the home tab is not selected. They show
                    // only when the home tab or agreementCheck is checked, their own enabled flag
                    // is still true, and the e-wallet account row is visible.
                    if (tipInfo.getTipType() == TipInfo.TIP_TYPE_SIX && creditRemindEnabled && llEWalletAccount.getVisibility() == View.VISIBLE) {//下一笔交易可使用XX额度券，请充值
                        if (isHomeTabChecked() || agreementCheck.isChecked()) {
                            // Both guides must be at step -1. Otherwise the credit tip would cover
                            // a running guide.
                            if (OptionTradeGuideUtil.currentStep == -1 && OptionTradeGuide.currentStep == -1) {
                                eWalletUnclaimLayout.setVisibility(View.GONE);
                                eWalletTipLayout.setVisibility(View.GONE);
                                creditTipContainer.setVisibility(View.VISIBLE);

                                boolean isSellTab = agreementCheck.isChecked();

                                guideShown = false;
                                creditEnabled = false;
                                eWalletTipsDismissed = false;
                                creditTipVisible = true;
                                creditConfirmText.setText(getString(R.string.s2_415, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(tipInfo.getAmount())));
                                EventTracker.track(this, "credit_use_remind_show");


                                if (llEWalletAccount.getVisibility() == View.VISIBLE) {
                                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) creditTipLayout.getLayoutParams();

                                    // The end margin depends on layoutMode. Mode 0 leaves room for
                                    // the recharge text, whose getWidth() is 0 until that view has
                                    // been laid out. Modes 9 and 2 use fixed margins, and any
                                    // other value leaves the margins unchanged.
                                    switch (layoutMode) {
                                        case 0:
                                            // setMargins also sets left, top and bottom to 0. The
                                            // TIP_TYPE_TWO branch below changes only the end
                                            // margin.
                                            layoutParams.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.margin_16dp)
                                                    + textOptionTradeRecharge.getWidth(), 0);
                                            creditTipLayout.setLayoutParams(layoutParams);
                                            break;

                                        case 9:
                                            layoutParams.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.margin_16dp), 0);
                                            creditTipLayout.setLayoutParams(layoutParams);
                                            break;

                                        case 2:
                                            layoutParams.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.margin_6dp), 0);
                                            creditTipLayout.setLayoutParams(layoutParams);
                                            break;
                                    }
                                }


                                View.OnClickListener creditListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClickTracker.trackClick(v);
                                        creditTipContainer.setVisibility(View.GONE);
                                        creditEnabled = false;
                                        eWalletTipsDismissed = false;
                                        creditVisible = false;
                                        creditTipVisible = false;
                                        // After this close the SIX reminder stays off for the rest
                                        // of this activity's life. Nothing shown sets
                                        // creditRemindEnabled back to true.
                                        creditRemindEnabled = false;
                                        EventTracker.track(OptionTradeMainAct.this, "credit_use_remind_x");
                                    }
                                };


                                // SIX and TWO share creditConfirmButton, so the listener from the
                                // most recently shown tip is the one that runs.
                                creditConfirmButton.setOnClickListener(creditListener);


                            } else {
                                // a trade guide is in progress: hide the tip and stop this refresh
                                creditTipContainer.setVisibility(View.GONE);
                                creditTipVisible = false;
                                // This return also skips saving the trade date and
                                // updateTradeView() below, so while a guide step is active the
                                // trade view is not refreshed from this response.
                                return;
                            }
                        } else {
                            creditTipContainer.setVisibility(View.GONE);
                        }
                    } else if (tipInfo.getTipType() == TipInfo.TIP_TYPE_TWO && creditExpireEnabled && llEWalletAccount.getVisibility() == View.VISIBLE) {//额度券即将过期提醒

                        if (isHomeTabChecked() || agreementCheck.isChecked()) {
                            if (OptionTradeGuideUtil.currentStep == -1 && OptionTradeGuide.currentStep == -1) {
                                eWalletUnclaimLayout.setVisibility(View.GONE);
                                eWalletTipLayout.setVisibility(View.GONE);
                                creditTipContainer.setVisibility(View.VISIBLE);
                                boolean isSellTab = agreementCheck.isChecked();
                                guideShown = false;
                                creditEnabled = false;
                                eWalletTipsDismissed = false;
                                creditTipVisible = true;

                                String[] s = TimeUtils.splitDuration(tipInfo.getTimes() / 1000);
                                creditConfirmText.setText(getString(R.string.s2_310, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(tipInfo.getAmount()), s[0] + ":" + s[1] + ":" + s[2]));
                                startCountdown(creditConfirmText, tipInfo.getTimes(), tipInfo.getTipType(), tipInfo.getAmount());
                                EventTracker.track(this, "trade_credit_expire_show");

                                if (llEWalletAccount.getVisibility() == View.VISIBLE) {
                                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) creditTipLayout.getLayoutParams();
                                    switch (layoutMode) {
                                        case 0:
                                            layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_16dp)
                                                    + textOptionTradeRecharge.getWidth());
                                            creditTipLayout.setLayoutParams(layoutParams);
                                            break;

                                        case 9:
                                            layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_16dp));
                                            creditTipLayout.setLayoutParams(layoutParams);
                                            break;

                                        case 2:
                                            layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_6dp));
                                            creditTipLayout.setLayoutParams(layoutParams);

                                            break;
                                    }
                                }

                                View.OnClickListener creditListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClickTracker.trackClick(v);
                                        creditTipContainer.setVisibility(View.GONE);
                                        creditEnabled = false;
                                        eWalletTipsDismissed = false;
                                        creditVisible = false;
                                        creditTipVisible = false;

                                        // Same rule for the expiry reminder: creditExpireEnabled
                                        // is never set back to true here.
                                        creditExpireEnabled = false;
                                        EventTracker.track(OptionTradeMainAct.this, "trade_credit_expire_x");
                                    }
                                };


                                creditConfirmButton.setOnClickListener(creditListener);
                            } else {
                                // a trade guide is in progress: hide the tip and stop this refresh
                                creditTipContainer.setVisibility(View.GONE);
                                creditTipVisible = false;
                                // Same as the SIX branch: while a guide runs, this return skips
                                // the trade-date save and updateTradeView().
                                return;
                            }
                        } else {
                            creditTipContainer.setVisibility(View.GONE);
                        }
                    }
                } else {
                    eWalletUnclaimLayout.setVisibility(View.GONE);
                    eWalletTipLayout.setVisibility(View.GONE);
                    creditTipContainer.setVisibility(View.GONE);
                    guideShown = false;
                    creditEnabled = false;
                    eWalletTipsDismissed = false;
                    creditTipVisible = false;
                }
            }


            // The date is compared with the in-memory copy, so the first response after the
            // activity is created always writes it. Closed-sign responses and null dates never
            // write it.
            if (!accountInfo.isCloseSign() && accountInfo.getCurrTradeDate() != null) {
                if (!accountInfo.getCurrTradeDate().equals(currentTradeDate)) {
                    currentTradeDate = accountInfo.getCurrTradeDate();

                    SpUtils.putString(context, "current_trade_date ", accountInfo.getCurrTradeDate());
                }
            }


            updateTradeView();
        } else {
            // If handleErrorResult returns false, the error text is toasted. If it returns true,
            // polling on accountViewModel stops instead.
            if (!ApiRequestHelper.handleErrorResult(context, response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            } else {
                accountViewModel.stopPolling();
            }

        }
    }


    /**
     * Shows the lottery red dot only when the fragment in line_child_content is an added
     * OptionActivityListFragment whose dot view exists. Otherwise nothing happens.
     */
    public void showLotteryRedPoint() {
        if (getSupportFragmentManager() != null) {
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (current instanceof OptionActivityListFragment) {
                if (((OptionActivityListFragment) current).isAdded()) {
                    if (((OptionActivityListFragment) current).activityLotteryRedDot != null) {
                        ((OptionActivityListFragment) current).activityLotteryRedDot.setVisibility(View.VISIBLE);
                        EventTracker.track(this, "event_lottery_red_show");
                    }
                }
            }
        }
    }

    @Override
    public void goBack() {
        super.goBack();
        // Notifications are cleared after super.goBack() has run.
        optionTradeManager.clearNotifications();
    }


    /**
     * The leverage guide is hidden even when ensureNetworkAvailable() refuses the switch. Each call commits
     * a new analysis fragment into line_child_content.
     */
    public void showMarketAnalysisTab() {
        mainTabGuide.removeGuideView(R.id.view_leverage_trade_guide);

        if (!ensureNetworkAvailable()) {
            return;
        }

        Logger.d(logTag, "市场分析");
        lineNoLogin.setVisibility(View.GONE);
        tradeContainer.setVisibility(View.GONE);
        optionTradeTitle.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        accountLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        tradeLayout.setVisibility(View.GONE);
        leverageLayout.setVisibility(View.GONE);
        depositTabLayout.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        lineTradeHistoryRealOrDemo.setVisibility(View.GONE);
        lineAllReceive.setVisibility(View.GONE);
        optionLayout.setVisibility(View.GONE);
        textOptionTradeRecharge.setVisibility(View.GONE);
        optionTradeEventBus.setRewardsVisibility(View.GONE);
        titleText.setText(R.string.s13_11);

        analysisPanel.setVisibility(View.VISIBLE);
        lineChildContent.setVisibility(View.VISIBLE);
        analysisMode = true;
        onValueChanged(9);
        analysisSwitcher.setBuyLayoutVisible(true);

        OptionTradeAnalysisFragment fragment = OptionTradeAnalysisFragment.newInstance(new Bundle());
        getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
        EventTracker.track(context, "tab_analysis_click");
    }


    /**
     * Logged-out users are sent to login and the tab is left as it was. The leverage guide is
     * hidden only after that check.
     */
    public void showDepositTab() {
        if (!UserDao.isLoggedIn()) {
            LoginActivity.startByLastLoginType(this);
            return;
        }
        mainTabGuide.removeGuideView(R.id.view_leverage_trade_guide);

        if (!ensureNetworkAvailable()) {
            return;
        }
        EventTracker.track(context, "page_deposit_tab");
        Logger.d(logTag, "充值");

        tradeContainer.setVisibility(View.GONE);
        optionTradeTitle.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        accountLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        tradeLayout.setVisibility(View.GONE);
        leverageLayout.setVisibility(View.GONE);
        depositTabLayout.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        lineCenterTop.setVisibility(View.VISIBLE);
        lineTradeHistoryRealOrDemo.setVisibility(View.GONE);
        lineAllReceive.setVisibility(View.GONE);
        optionLayout.setVisibility(View.GONE);
        textOptionTradeRecharge.setVisibility(View.GONE);
        ivCashinTabHelp.setVisibility(View.VISIBLE);

        optionTradeEventBus.setRewardsVisibility(View.GONE);
        titleText.setText(R.string.s3_2);

        onValueChanged(9);
        analysisSwitcher.setBuyLayoutVisible(true);

        // A plain DepositCardFragment is committed at once. The response callback below then replaces
        // it with the fragment the server picks, or hides it when giftCheckBox is unchecked.
        DepositCardFragment fragment = new DepositCardFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
        // The finger animation is removed only when it is showing and depositBadgeDismissed has
        // been set to false. That field starts as true.
        if (fingerClickAnimationRealAccount.getVisibility() == View.VISIBLE && !depositBadgeDismissed) {
            fingerClickAnimationRealAccount.setVisibility(View.GONE);
            EventTracker.track(context, "");
        }


        HashMap<String, String> params = new HashMap<>();
        HttpHelper.enqueueWithParams("/app/recharge/gift/list/tab/v2", params, new JsonCallback<RechargeGuide>() {
            @Override
            public void onResult(HttpResponse<RechargeGuide> response) {
                Bundle bundle = new Bundle();
                bundle.putString("source", source);
                bundle.putString("isNoviceTask", getIntent().getStringExtra("isNoviceTaskFlag"));
                bundle.putString("defaultPackageId", getIntent().getStringExtra("defaultPackageId"));

                if (giftCheckBox.isChecked()) {
                    if (response.isSuccess() && response.getData() != null) {
                        RechargeGuide rechargeGuide = response.getData();

                        // These are static fields on CashInNewAct, so the values outlive this
                        // screen and are overwritten by the next response.
                        CashInNewAct.giftPackSource = rechargeGuide.getRechargeNotGiftUiStyle();
                        CashInNewAct.giftPackState = rechargeGuide.getType();
                        String trade211RechargeUiAbc = rechargeGuide.getTrade211RechargeUiAbc();

                        // Type 1 picks a gift-pack screen from the UI variant string: 0/1, 2/5,
                        // 3/7 and 4/8 each map to one fragment. Any other value, including null,
                        // falls back to DepositGiftPackFragment.
                        if (rechargeGuide.getType() == 1) {//显示礼包充值界面
                            bundle.putString("trade211RechargeUiAbc", trade211RechargeUiAbc);
                            if ("0".equals(trade211RechargeUiAbc) || "1".equals(trade211RechargeUiAbc)) {
                                DepositGiftPackFragment fragment = DepositGiftPackFragment.newInstance(bundle);
                                getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
                            } else if ("2".equals(trade211RechargeUiAbc) || "5".equals(trade211RechargeUiAbc)) {
                                GiftPackFragment fragment = GiftPackFragment.newInstance(bundle);
                                getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
                            } else if ("3".equals(trade211RechargeUiAbc) || "7".equals(trade211RechargeUiAbc)) {
                                DepositFragment2 fragment = DepositFragment2.newInstance(bundle);
                                getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
                            } else if ("4".equals(trade211RechargeUiAbc) || "8".equals(trade211RechargeUiAbc)) {
                                RechargeGiftPackFragment fragment = RechargeGiftPackFragment.newInstance(bundle);
                                getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
                            } else {
                                DepositGiftPackFragment fragment = DepositGiftPackFragment.newInstance(bundle);
                                getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
                            }


                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    giftFloatView.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {//显示充值界面
                            bundle.putString("trade211RechargeUiAbc", trade211RechargeUiAbc);
                            CashInFragment fragment = CashInFragment.newInstance(bundle);
                            getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    giftFloatView.setVisibility(View.INVISIBLE);
                                    // A failure to set the menu colour is ignored, so the cash-in
                                    // screen still appears.
                                    try {
                                        llTopMenu.setBackgroundColor(ContextCompat.getColor(context, R.color.color_182039));
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }

                    } else {//显示充值界面
                        CashInFragment fragment = CashInFragment.newInstance(bundle);
                        getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                giftFloatView.setVisibility(View.INVISIBLE);
                                try {
                                    llTopMenu.setBackgroundColor(ContextCompat.getColor(context, R.color.color_182039));
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                } else {//隐藏充值界面
                    // This fragment is the DepositCardFragment committed before the request, so the
                    // child area ends up with nothing visible.
                    getSupportFragmentManager().beginTransaction().hide(fragment).commit();
                }

                // Blanking these extras after the first response keeps later openings of the
                // deposit tab from reusing the same package id.
                getIntent().putExtra("isNoviceTask", "");
                getIntent().putExtra("defaultPackageId", "");

                EventTracker.track(context, "asset_safe_show_deposit_tab");
            }
        });

        // The key joins the user id with today's date, so the check is per user and per day. It
        // runs as soon as the request is queued, without waiting for the response.
        if (StringUtils.isNotEmpty(SpUtils.getString(MyApplication.context, "key_one_money_dialog" + UserDao.getCurrentUserId() + TimeUtils.formatDate(new Date())))) {
            tradeViewModel.loadDollarTip();
        }

    }


    /*  切换图表Fragment  */
    public void replaceChartFragment(final BaseFragment chartFragment) {

        // No transaction is attempted once the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // A null fragment is ignored and the current chart is kept.
        if (chartFragment == null) {
            return;
        }

        FragmentTransaction mChartFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mChartFragmentTransaction.replace(R.id.frag_chart_container, chartFragment);
        mChartFragmentTransaction.commitAllowingStateLoss();

        if (indexAdapter != null) {
            indexAdapter.refresh();
        }

        ConstraintLayout constraintLayout = findViewById(R.id.ll_loss_gift_pack);
        RechargeActivityListView rechargeActivityListView = findViewById(R.id.view_recharge_activity_list);
        // Only one view is re-anchored. When both are visible, the loss gift pack takes precedence
        // over the recharge list.
        if (constraintLayout != null && constraintLayout.getVisibility() == View.VISIBLE) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams();
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.bottomToBottom = -1;
            constraintLayout.setLayoutParams(lp);
        } else if (rechargeActivityListView != null && rechargeActivityListView.getVisibility() == View.VISIBLE) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) rechargeActivityListView.getLayoutParams();
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.bottomToBottom = -1;
            rechargeActivityListView.setLayoutParams(lp);
        }

    }

    /**
     * 显示操作引导
     */
    public void showTradeGuide() {


        // The guide runs only when quick mode is available and the home tab is checked.
        if (!isHideQuickMode) {
            if (isHomeTabChecked()) {
                setQuickPageChecked(true);
                // Without a config, or with getAllClose() equal to 1, no guide step is shown.
                // Instead the state is reset and currentStep is set to -1, which marks the quick
                // guide as inactive for onGuideSkipped.
                if (tradeConfig != null && tradeConfig.getAllClose() != 1) {
                    // B8/B9 users get the newest first step. All other users get the standard one.
                    if (NoviceProcessUtils.isB8OrB9Type()) {
                        OptionTradeGuideUtil.showNewestStep1(this, findViewById(R.id.rel_optiontrade_guide), findViewById(R.id.line_optiontrade_showmore_product));
                    } else {
                        OptionTradeGuideUtil.showStep1(this, findViewById(R.id.rel_optiontrade_guide), findViewById(R.id.line_optiontrade_showmore_product));
                    }
                } else {
                    guideDismissed = false;
                    tradeViewModel.loadSimulationState();
                    OptionTradeGuideUtil.currentStep = -1;
                }
            }
        }
    }

    /**
     * 切换账户类型
     */
    public void switchAccountType(int currentPosition) {

        // Stays true unless the resolved type equals the requested one. Only while it is true, and
        // tradeProduct is set, are products reloaded, so reselecting the current account skips the
        // reload.
        boolean isOpen = true;

        if (isHomeTabChecked()) {//首页page1
            if (isSimulationHidden) {
                rlSimulationAccount.setVisibility(View.GONE);
            } else {
                rlSimulationAccount.setVisibility(View.VISIBLE);
            }

            if (isEWalletHidden) {
                llEWalletAccount.setVisibility(View.GONE);
                // Only the parameter is remapped. A credit request then resolves to the real
                // account through the branches below.
                if (currentPosition == 9) {//e钱包隐藏时，信用账户切换到真账户
                    currentPosition = 0;
                }
            } else {
                if (isCreditHidden) {//没有信用账户权益
                    llEWalletAccount.setVisibility(View.GONE);
                } else {
                    llEWalletAccount.setVisibility(View.VISIBLE);
                }

            }

            if (isHideQuickMode) {
                llTruthAccount.setVisibility(View.GONE);//如果隐藏了快捷交易模式，那就隐藏切换快捷交易的控件
                rlSimulationAccount.setVisibility(View.GONE);//如果隐藏了快捷交易模式，那就隐藏切换快捷交易的控件
            } else {
                llTruthAccount.setVisibility(View.VISIBLE);
                EventTracker.track(MyApplication.appContext, "qk_credit_show");
            }

            // accountType here is still the previous selection. Each branch works out the new
            // value from it, the hidden flags and currentPosition, with 0 real, 2 simulation and 9
            // credit.
            if (accountType == 0) {//首页page1账户类型-真账户
                if (isHideQuickMode) {//没有快捷交易模式权益
                    if (isEWalletHidden) {
                        setQuickModeVisible(isHideQuickMode);
                    } else {
                        if (isCreditHidden) {
                            setQuickModeVisible(isHideQuickMode);
                            if (isDemoHidden) {
                                rlSimulationAccount.setVisibility(View.GONE);
                            } else {
                                rlSimulationAccount.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // With no quick mode but credit available, the real account is
                            // replaced by credit and its row is hidden, whatever currentPosition
                            // asked for.
                            accountType = 9;
                            llTruthAccount.setVisibility(View.GONE);
                        }
                    }
                } else if (accountType != currentPosition) {
                    accountType = currentPosition;
                } else {
                    isOpen = false;
                    EventTracker.track(MyApplication.appContext, "qk_credit_real_show");
                }

                if (isEWalletHidden) {
                    demoTip.setVisibility(View.VISIBLE);
                    if (creditEnabled) {
                        vipEntryView.setVisibility(View.VISIBLE);
                    }
                }
            } else if (accountType == 9) {//首页page1账户类型-信用账户
                // Credit cannot stay selected once the e-wallet is hidden, so it falls back to
                // real.
                if (isEWalletHidden) {
                    accountType = 0;
                } else {
                    if (isCreditHidden) {
                        if (isHideQuickMode) {
                            setQuickModeVisible(isHideQuickMode);
                        } else {
                            accountType = 0;
                        }
                    } else {

                        if (accountType != currentPosition) {
                            accountType = currentPosition;
                        } else {
                            isOpen = false;
                            EventTracker.track(MyApplication.appContext, "qk_credit_credit_show");
                        }
                    }
                }
            } else if (accountType == 2) {//首页page1账户类型-模拟账户
                if (isHideQuickMode) {//没有快捷交易模式权益
                    if (isEWalletHidden) {
                        setQuickModeVisible(isHideQuickMode);
                    } else {
                        if (isCreditHidden) {
                            setQuickModeVisible(isHideQuickMode);
                        } else {
                            accountType = 9;
                        }
                    }
                } else {
                    if (isSimulationHidden) {//没有模拟账户权益
                        accountType = 0;
                    } else {
                        if (accountType != currentPosition) {
                            // A move to simulation is accepted only when the account's simulation
                            // status is 2. A null account or any other status lands on the real
                            // account instead.
                            if (account != null && account.getSimulationStatus() == 2) {
                                accountType = currentPosition;
                            } else {
                                accountType = 0;
                            }
                        } else {
                            isOpen = false;
                            EventTracker.track(MyApplication.appContext, "qk_credit_demo_show");
                        }
                    }
                }
                if (isEWalletHidden) {
                    if (creditEnabled) {
                        vipEntryView.setVisibility(View.GONE);
                    }
                }
            }


// 账户类型字体颜色
            int mCurrentProOrderNumColor = getResources().getColor(R.color.white);
            // The colour follows the resolved type. Any value other than 0, 2 or 9 keeps the white
            // default.
            if (accountType == 0) {
                mCurrentProOrderNumColor = getResources().getColor(R.color.color_00be7c);
            } else if (accountType == 2) {
                mCurrentProOrderNumColor = getResources().getColor(R.color.color_F5A623);
            } else if (accountType == 9) {
                mCurrentProOrderNumColor = getResources().getColor(R.color.white);
            }
            textCurrentProOrderNum.setTextColor(mCurrentProOrderNumColor);

        } else if (ewalletTab.isChecked()) {

            // This sets the real account first, but the currentPosition handling below can still
            // change accountType afterwards.
            if (isDemoHidden) {//隐藏模拟账户时，切换到真账户
                accountType = 0;
                rlSimulationAccount.setVisibility(View.GONE);
            } else {
                rlSimulationAccount.setVisibility(View.VISIBLE);
            }

            if (isEWalletHidden) {
                llEWalletAccount.setVisibility(View.GONE);
            } else {
                if (isTruthAccountHidden) {
                    llEWalletAccount.setVisibility(View.GONE);
                } else {
                    llEWalletAccount.setVisibility(View.VISIBLE);
                    EventTracker.track(this, "lv_credit_show");
                }
            }

            llTruthAccount.setVisibility(View.VISIBLE);//杠杆交易，永远显示真账户

            // The simulation request uses the same status-2 rule as on the home tab.
            if (currentPosition == 2) {//切换到模拟账户
                if (account != null && account.getSimulationStatus() == 2) {
                    accountType = currentPosition;
                } else {
                    accountType = 0;
                }
            } else {

                if (accountType == currentPosition) {
                    isOpen = false;
                } else {
                    accountType = currentPosition;
                }

            }

            // Here the default is the simulation colour, not white, for types outside 0, 2 and 9.
            int tvTruthAccountColor = getResources().getColor(R.color.color_F5A623);
            if (accountType == 0) {
                tvTruthAccountColor = getResources().getColor(R.color.color_00be7c);
                EventTracker.track(this, "lv_credit_real_show");
            } else if (accountType == 2) {
                tvTruthAccountColor = getResources().getColor(R.color.color_F5A623);
                EventTracker.track(this, "lv_credit_demo_show");
            } else if (accountType == 9) {
                tvTruthAccountColor = getResources().getColor(R.color.white);
                EventTracker.track(this, "lv_credit_credit_show");
            }
            textLeverageHoldNum.setTextColor(tvTruthAccountColor);
        } else {
            if (accountType == currentPosition) {
                isOpen = false;
            } else {
                accountType = currentPosition;
            }
        }

        tradeMode = tradeType = currentType = accountType;
        // The hold event carries the resolved type and is built only while the e-wallet tab is
        // checked. For credit, the e-wallet must also be shown.
        if (accountType == 2) {
            EventTracker.track(this, "demo_trade");
            if (ewalletTab.isChecked()) {
                LeverageHoldEvent leverageHoldEvent = new LeverageHoldEvent(true, null);
                leverageHoldEvent.setUserType(accountType);
                EventBus.getDefault().post(leverageHoldEvent);
            }
        } else if (accountType == 9) {
            if (!isEWalletHidden) {
                if (ewalletTab.isChecked()) {
                    LeverageHoldEvent leverageHoldEvent = new LeverageHoldEvent(true, null);
                    leverageHoldEvent.setUserType(accountType);
                    EventBus.getDefault().post(leverageHoldEvent);
                }
            }
            EventTracker.track(this, "qk_ewallet_page_show");
        } else {
            if (ewalletTab.isChecked()) {
                LeverageHoldEvent leverageHoldEvent = new LeverageHoldEvent(true, null);
                leverageHoldEvent.setUserType(accountType);
                EventBus.getDefault().post(leverageHoldEvent);
            }
            EventTracker.track(this, "real_account_trade");
        }

        // The banner is hidden on every switch, whatever the account.
        tradeBanner.setVisibility(View.GONE);

        // Row highlights, buttons and the credit prompt update only for a logged-in user.
        // Logged-out users keep whatever state the rows already had.
        if (UserDao.isLoggedIn()) {
            if (accountType == 9) {//信用账户

                textOptionTradeRecharge.setVisibility(View.GONE);
                textOptionTradeAdd.setVisibility(View.GONE);

                rlSimulationAccount.setBackgroundResource(R.color.color_12192E);
                llEWalletAccount.setBackgroundResource(R.color.color_25304F);
                llTruthAccount.setBackgroundResource(R.color.color_12192E);

                ivSimulationAccountSelect.setVisibility(View.GONE);
                ivEWalletAccountSelect.setVisibility(View.VISIBLE);
                ivTruthAccountSelect.setVisibility(View.GONE);

                tvSimulationAccountText.setTextColor(getResources().getColor(R.color.color_6D778B));
                tvEWalletAccountText.setTextColor(getResources().getColor(R.color.white));
                tvTruthAccountText.setTextColor(getResources().getColor(R.color.color_6D778B));

                textOptionTradeAdd.setVisibility(View.GONE);
                optionTradeEventBus.setRewardsVisibility(View.VISIBLE);
                textOptionTradeRecharge.setVisibility(View.GONE);

                if (!isEWalletHidden) {
                    if (StringUtils.isBlank(creditPromptView.getText().toString())) {
                        creditPromptView.setVisibility(View.GONE);
                    } else {
                        // The prompt shows only when its text is non-blank and the amount is above
                        // zero and differs from the last one. For example, "500" against "0" shows
                        // it, and "500" against "500" hides it.
                        if (NumberUtils.parseDoubleOrZero(creditAmount) > 0 && !creditAmount.equals(lastCreditAmount)) {
                            creditPromptView.setVisibility(View.VISIBLE);
                            EventTracker.track(this, "qk_open_credit_itd_show");
                        } else {
                            creditPromptView.setVisibility(View.GONE);
                        }
                    }
                }

            } else if (accountType == 2) {//模拟账户

                rlSimulationAccount.setBackgroundResource(R.color.color_25304F);
                llEWalletAccount.setBackgroundResource(R.color.color_12192E);
                llTruthAccount.setBackgroundResource(R.color.color_12192E);

                ivEWalletAccountSelect.setVisibility(View.GONE);
                ivSimulationAccountSelect.setVisibility(View.VISIBLE);
                ivTruthAccountSelect.setVisibility(View.GONE);

                tvSimulationAccountText.setTextColor(getResources().getColor(R.color.white));
                tvEWalletAccountText.setTextColor(getResources().getColor(R.color.color_6D778B));
                tvTruthAccountText.setTextColor(getResources().getColor(R.color.color_6D778B));

                textOptionTradeAdd.setVisibility(View.VISIBLE);
                optionTradeEventBus.setRewardsVisibility(View.GONE);
                textOptionTradeRecharge.setVisibility(View.GONE);

                if (!isEWalletHidden) {
                    creditPromptView.setVisibility(View.GONE);
                }

            } else {//其他账户

                rlSimulationAccount.setBackgroundResource(R.color.color_12192E);
                llEWalletAccount.setBackgroundResource(R.color.color_12192E);
                llTruthAccount.setBackgroundResource(R.color.color_25304F);


                ivEWalletAccountSelect.setVisibility(View.GONE);
                ivSimulationAccountSelect.setVisibility(View.GONE);
                ivTruthAccountSelect.setVisibility(View.VISIBLE);

                tvSimulationAccountText.setTextColor(getResources().getColor(R.color.color_6D778B));
                tvEWalletAccountText.setTextColor(getResources().getColor(R.color.color_6D778B));
                tvTruthAccountText.setTextColor(getResources().getColor(R.color.white));

                textOptionTradeAdd.setVisibility(View.GONE);
                optionTradeEventBus.setRewardsVisibility(View.GONE);
                // Only the real account shows the recharge button. The margin calculation below
                // relies on this.
                textOptionTradeRecharge.setVisibility(View.VISIBLE);

                if (!isEWalletHidden) {
                    creditPromptView.setVisibility(View.GONE);
                }
            }
            // The margin is adjusted only while the e-wallet row is visible. For real, it leaves
            // room for the recharge button: 16dp plus that button's width. The width is 0 until
            // the button has been laid out, which gives 16dp alone.
            if (llEWalletAccount.getVisibility() == View.VISIBLE) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) marginLevelView.getLayoutParams();
                if (accountType == 0) {
                    layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_16dp) + textOptionTradeRecharge.getWidth());
                    marginLevelView.setLayoutParams(layoutParams);
                } else if (accountType == 9) {
                    layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_16dp));
                    marginLevelView.setLayoutParams(layoutParams);
                } else if (accountType == 2) {
                    layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.margin_6dp));
                    marginLevelView.setLayoutParams(layoutParams);
                }
            }
        }

        // The panel is redrawn with the stored stop indices, which start at -1, and the selected
        // amount parsed as a double.
        if (!isEWalletHidden && stopLevelPanel.getVisibility() == View.VISIBLE) {
            stopLevelPanel.setView_spilt_anchor(stopLevelAnchor, isEWalletHidden, accountType);
            stopLevelPanel.setDataListAndSelectIndex(tradeProduct.getStopProfitLevelModels(), tradeProduct.getStopLossLevelModels(),
                    stopProfitIndex, stopLossIndex, NumberUtils.parseDoubleOrZero(selectedAmount), NumberUtils.parseDoubleSafe(tradeProduct.getFeeRate()),
                    tradeProduct.getStopProfitPoint(), tradeProduct.getStopLossPoint(), stopLevelHint.getVisibility() == View.VISIBLE);
        }
        if (isOpen && tradeProduct != null) {
            tradeViewModel.loadProducts(accountType, tradeProduct.getProductType());
        }

        // Orders are resubmitted with the resolved type on every call, including when isOpen is
        // false.
        submitSellOrder(accountType);
        submitBuyOrder(accountType);

        //每次切换到根据返回的状态，缓存起来
        if (UserDao.isLoggedIn()) {
            // The selection is stored under a key ending in the user id, so each user has a
            // separate value.
            SpUtils.putInt(MyApplication.appContext, "key_home_select_account_type_" + UserDao.getInstance().getCurrentUser().getUserId(), accountType);
        }
    }

    /**
     * 检查主页账户
     * 是否只有信用账户
     */
    public void checkHomeAccount(boolean isEWallet) {
        // The quick page is chosen only when quick mode is available and an e-wallet account was
        // requested. Every other case opens the e-wallet tab.
        if (!isHideQuickMode && isEWallet) {
            setQuickPageChecked(true);
        } else {
            ewalletTab.setChecked(true);
        }
    }

    /**
     * 跳过新手引导
     *
     */
    public void onGuideSkipped(int id) {
        // Only the skip control is handled here. Other ids stop after the superclass call.
        if (id == R.id.ll_skip_guide) {
            Logger.d(logTag, "新手引导跳过!");
            // Pending timeout and step messages are removed so that a skipped guide cannot advance
            // or time out later.
            mainHandler.removeMessages(OptionTradeGuideUtil.guideMessageWhat);
            mainHandler.removeMessages(OptionTradeGuide.guideMessageWhat);
            // The quick-trade guide is checked before the leverage guide, and -1 means that guide
            // is not running. The finger hint appears only for B8/B9 users in the lead special
            // stage.
            if (NoviceProcessUtils.isB8OrB9Type() && NoviceProcessUtils.isLeadSpecialStage() && OptionTradeGuideUtil.currentStep != -1) {
                NoviceProcessUtils.setQuickGuideShown(true);
                // The animation is shown only when this activity type is on top.
                if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
                    ((OptionTradeMainAct) BaseActivity.getTopActivity()).fingerClickAnimation.setVisibility(View.VISIBLE);
                }
            } else if (NoviceProcessUtils.isB8OrB9Type() && NoviceProcessUtils.isLeadSpecialStage() && OptionTradeGuide.currentStep != -1) {
                // 跳过的时候，如果在新手阶段，就显示手指点击动画
                NoviceProcessUtils.setLeverageGuideShown(true);
                Fragment fragmentByTag = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                // The leverage hint appears only if the child container holds a
                // LeverageTradeFragment whose animation view exists.
                if (fragmentByTag instanceof LeverageTradeFragment) {
                    ImageView fingerAnimation = ((LeverageTradeFragment) fragmentByTag).fingerAnimation;
                    if (fingerAnimation != null) {
                        fingerAnimation.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Skip events are keyed by step id. Quick steps 11, 12, 16 and 110 map to quick_1 to
            // quick_4, and leverage steps 11, 12, 13, 14 and 18 map to market_1 to market_5. Any
            // other step logs nothing.
            if (OptionTradeGuideUtil.currentStep != -1) {
                if (OptionTradeGuideUtil.currentStep == 11) {
                    EventTracker.track(this, "quick_1_skip");
                } else if (OptionTradeGuideUtil.currentStep == 12) {
                    EventTracker.track(this, "quick_2_skip");
                } else if (OptionTradeGuideUtil.currentStep == 16) {
                    EventTracker.track(this, "quick_3_skip");
                } else if (OptionTradeGuideUtil.currentStep == 110) {
                    EventTracker.track(this, "quick_4_skip");
                }

            } else if (OptionTradeGuide.currentStep != -1) {
                if (OptionTradeGuide.currentStep == 11) {
                    EventTracker.track(this, "market_1_skip");
                } else if (OptionTradeGuide.currentStep == 12) {
                    EventTracker.track(this, "market_2_skip");
                } else if (OptionTradeGuide.currentStep == 13) {
                    EventTracker.track(this, "market_3_skip");
                } else if (OptionTradeGuide.currentStep == 14) {
                    EventTracker.track(this, "market_4_skip");
                } else if (OptionTradeGuide.currentStep == 18) {
                    EventTracker.track(this, "market_5_skip");
                }
            }
        }
    }

    /**
     * Returns null when the activity is finishing, when no product is selected, or when the loader
     * throws. The polling callback treats null as "no update".
     */
    protected Optional loadOptional() {
        try {
            if(isFinishing()) {
                return null;
            }
            if (optional == null) {
                return null;
            }
            return OptionalDetailLoader.loadDetail(context, optional);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected OptionTradeChartFragment createChartFragment(String interval, boolean showSPSLLine) {
        // There is no chart without a selected product, so callers must handle a null fragment.
        if (optional == null) {
            return null;
        }

        // Only interval "11" hides the chart-mode switch. Any other value, including null, shows
        // it.
        if ("11".equals(interval)) {
            chartModeView.setVisibility(View.GONE);
        } else {
            chartModeView.setVisibility(View.VISIBLE);
        }

        Bundle args = new Bundle();
        args.putString("type", optional.getType());
        args.putString("code", optional.getProductCode());
        args.putString("interval", interval);
        // "source" carries the same value as "type".
        args.putString("source", optional.getType());
        args.putBoolean("showSPSLLine", showSPSLLine);
        // The trade product and the held order are optional extras, so the chart fragment must
        // cope when either is missing.
        if (tradeProduct != null) {
            args.putSerializable("currentTradeProduct", tradeProduct);
        }
        if (currentHoldData != null) {
            args.putSerializable("currentExpandOptionTradeOrder", currentHoldData);
        }
        return OptionTradeChartFragment.newInstance(args);
    }
    public void updateGuideView() {

        ViewGroup container = findViewById(R.id.rel_optiontrade_guide);
        // Only a novice overlay sitting at index 0 is cleared, and other children are kept. A
        // failure here is only logged, and the guide logic below still runs.
        try {
            View child = container.getChildAt(0);
            if (child != null) {
                if (child.getId() == R.id.rel_novice_content) {
                    container.removeAllViews();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // With no status yet, or with getAllClose() == 1, no guide step is shown. The dismissed
        // flag is reset and the simulation state is requested again instead.
        if(tradeConfig == null||tradeConfig.getAllClose() == 1){
            guideDismissed = false;
            tradeViewModel.loadSimulationState();
        }else{
            OptionTradeGuideUtil.showStep1(this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide),findViewById(R.id.line_optiontrade_showmore_product));
        }
    }


    /**
     * Builds a new helper and replaces any previous reference. The interval is read from
     * AppSettings each time this runs.
     */
    void startPolling() {
        refreshHelper = new RefreshHelper(context);
        refreshHelper.setInterval(AppSettings.getInstance(context).getRefreshInterval());

        refreshHelper.setCallback(new RefreshHelper.RefreshCallback() {
            @Override
            public void onResult(Object result) {
                // A null result means the activity is finishing, no product is selected, or the
                // load failed.
                if (result == null) {
                    return;
                }

                Optional loadedOptional = (Optional) result;
                // Drops quotes for any product other than the current one, in case the selection
                // changed between load and result.
                if(!loadedOptional.getProductCode().equals(OptionTradeMainAct.this.optional.getProductCode())){
                    return;
                }

                // Order matters: the current optional gets the new sell price before
                // filterClosestOrders reads it.
                updateSellPrice(loadedOptional.getSellone());

                OptionTradeMainAct.this.optional.setSellone(loadedOptional.getSellone());
                optionTradeManager.filterClosestOrders(OptionTradeMainAct.this.optional);
                // The chart only receives the quote when the container holds an
                // OptionTradeChartFragment. A null or different fragment is skipped.
                Fragment frag = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
                if (frag instanceof OptionTradeChartFragment) {
                    OptionTradeChartFragment chartFragment = (OptionTradeChartFragment) frag;
                    chartFragment.updateRealtimeData(loadedOptional);
                }
            }

            @Override
            public Object onRefresh() {
                // lastClickTime is a shared field, so any other write to it also shifts this
                // window. Example: loads at 0, 3000 and 5000 ms reload holds only at 0 and 5000.
                long currentTime = System.currentTimeMillis();
                // reload held orders at most every 4 seconds
                if (currentTime - lastClickTime > 4000) {
                    lastClickTime = currentTime;
                    HoldManager.getInstance().loadOrderHold(null, new HashMap<>(), "轮询");
                }
                return loadOptional();
            }
        });

    }
    /**
     * No-op without the view model. The second argument is 0 normally and 2 in ewallet mode.
     */
    public void submitBuyOrder(int simulation) {
        if(accountViewModel!=null){
            if(!ewalletMode) {
                accountViewModel.requestBalance(simulation, 0);
            }else {
                accountViewModel.requestBalance(simulation, 2);
            }
        }
    }

    /**
     * Same mode mapping as submitBuyOrder, but it requests the account instead of the balance.
     */
    public void submitSellOrder(int simulation) {
        if (accountViewModel != null) {
            if (!ewalletMode) {
                accountViewModel.requestAccount(simulation, 0);
            }else {
                accountViewModel.requestAccount(simulation, 2);
            }

        }
    }

    /**
     * Recomputes the whole panel from tradeProduct, selectedAmount and the account state. Every
     * path that gets past the null check ends by handing selectedAmount to optionTradeManager.
     */
    public void updateTradeView() {
        if (tradeProduct == null) {
            return;
        }
        // The suspend tip is hidden first. Only the stopped branch with getWpExist() == 1 shows it
        // again.
        tvSuspendTradeTip.setVisibility(View.GONE);
        if (ewalletMode) {
            if (accountType == 0) {
                couponLayout.setVisibility(View.VISIBLE);
                if (tradeProduct.getEwalletAmounts() != null && tradeProduct.getEwalletAmounts().contains(selectedAmount)) {
                    cbUseCoupon.setVisibility(View.VISIBLE);
                    tvCanNotCheckCouponText.setVisibility(View.GONE);
                    tvBalanceCoupon.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvCanNotCheckCouponText.setText(getString(R.string.s2_368));
                    resetCreditSwitch();
                }
            } else if (accountType == 2) {
                couponLayout.setVisibility(View.GONE);
            }
        }
        // Closed ("2") takes precedence over stopped (getIsStop() == 1). The trade panel is shown
        // only when neither applies.
        if ("2".equals(tradeProduct.getIsClosed())) {
            tradePanel.setVisibility(View.GONE);
            closedLayout.setVisibility(View.VISIBLE);
            tvClosedTitle.setText(getString(R.string.s2_104));
            tvClosedDesc.setVisibility(View.VISIBLE);
            pauseIcon.setVisibility(View.GONE);
            tvClosedDesc.setText(getString(R.string.s2_105));
            tvClosedTime.setText(TimeUtils.formatTime(context, tradeProduct.getStartTime()) + "—" + TimeUtils.formatTime(context, tradeProduct.getEndTime()));
            tvClosedTime.setVisibility(View.VISIBLE);
            orderEntryLayout.setVisibility(View.GONE);
            quickTradeTipView.setVisibility(View.GONE);
        } else if(tradeProduct.getIsStop()==1){
            tradePanel.setVisibility(View.GONE);
            tvClosedDesc.setVisibility(View.GONE);
            pauseIcon.setVisibility(View.VISIBLE);
            tvClosedTitle.setText(getString(R.string.s2_267));
            closedLayout.setVisibility(View.VISIBLE);
            orderEntryLayout.setVisibility(View.GONE);
            quickTradeTipView.setVisibility(View.GONE);
            tvClosedTime.setText(getString(R.string.s2_459, tradeProduct.getName(), TimeUtils.formatTime(context, tradeProduct.getStopEndTime())));
            if(tradeProduct.getWpExist()==1){
                tvSuspendTradeTip.setText(getString(R.string.s2_460));
                EventTracker.track(context, "quick_suspension_trade_show");
                tvSuspendTradeTip.setVisibility(View.VISIBLE);
            }else{
                tvSuspendTradeTip.setVisibility(View.GONE);
            }
            EventTracker.track(context, "quick_pause_page_show");
        }else {
            tradePanel.setVisibility(View.VISIBLE);
            closedLayout.setVisibility(View.GONE);
            pauseIcon.setVisibility(View.GONE);
        }

        tvBalanceTip.setVisibility(View.GONE);

        updateQuickTradeBubble(false, accountType == 2, accountType == 9);

        // Displayed profit is amount × profit rate, fixed to 2 decimals with trailing zeros
        // stripped. Example: "100" at "0.85" gives 85.00, shown as "85". An empty amount or rate
        // counts as "0".
        String profit = NumberUtils.stripTrailingZeros(NumberUtils.formatFixed(NumberUtils.multiply(Double.parseDouble(NumberUtils2.valueOrDefault(selectedAmount, "0")),
                Double.parseDouble(NumberUtils2.valueOrDefault(tradeProduct.getProfitRate(), "0"))), 2));
        tvProfit.setText(context.getString(R.string.s2_10, NumberUtils.formatLocalized(profit), AppConfig.getInstance().getCurrencySymbol()));

        btnAmountMinus.setEnabled(true);
        btnAmountPlus.setEnabled(true);
        // Minus is disabled at the first amount and plus at the last. With a single amount, both
        // are disabled.
        if (currentPosition == 0) {
            btnAmountMinus.setEnabled(false);
        }

        if (currentPosition == tradeProduct.getAmounts().size() - 1) {
            btnAmountPlus.setEnabled(false);
        }

        if (accountInfo != null) {
            // The simulation value is overwritten before the branches below read it. On the home
            // tab, experience mode forces 0 in its real sub-mode and accountType otherwise.
            // Outside it, a checked lock-position box forces 0.
            if(experienceMode&&isHomeTabChecked()){
                if(experienceRealMode){
                    accountInfo.setSimulation(0);
                }else {
                    accountInfo.setSimulation(accountType);
                }
            }else {
                if(lockPositionMode&&cbLockPosition.isChecked()){
                    accountInfo.setSimulation(0);
                }
            }

            if (accountInfo.getSimulation() == 0) {
                if (accountInfo.getLossCompensateActivityStage() == 2 && accountInfo.isLossCompensateActivityNoBalanceRemind() && !TextUtils.isEmpty(accountInfo.getLossCompensateActivityNoBalanceTip())) {
                    tvBalanceTip.setVisibility(View.VISIBLE);
                    tvBalanceTip.setText(accountInfo.getLossCompensateActivityNoBalanceTip());
                }
                // The balance comparison only runs when both values are numeric. Otherwise no
                // balance tip comes from this path.
                if (StringUtils.isNumeric(selectedAmount) && StringUtils.isNumeric(balanceLimit)) {
                    // ignoreBalanceCheck suppresses the tips and the plus-button lock, but the
                    // bubble block further down still runs.
                    if (Double.parseDouble(selectedAmount) > Double.parseDouble(balanceLimit)) {
                        if(!ignoreBalanceCheck){
                            // Precedence is the loss-compensation tip first, then ewallet coupon
                            // handling, then the gift count.
                            if (accountInfo.isLossCompensateActivityNoBalanceRemind() && !TextUtils.isEmpty(accountInfo.getLossCompensateActivityNoBalanceTip())) {
                                tvBalanceTip.setVisibility(View.VISIBLE);
                                tvBalanceTip.setText(accountInfo.getLossCompensateActivityNoBalanceTip());
                            }else if(ewalletMode){
                                if (tradeProduct.getEwalletAmounts() != null && tradeProduct.getEwalletAmounts().contains(selectedAmount)) {
                                    // The coupon is only offered when creditAmount covers the
                                    // selected amount.
                                    if (Double.parseDouble(selectedAmount) > Double.parseDouble(creditAmount)) {
                                        btnAmountPlus.setEnabled(false);
                                        tvBalanceTip.setVisibility(View.VISIBLE);
                                        tvBalanceTip.setText(getResources().getString(R.string.s2_119));
                                        tvCanNotCheckCouponText.setText(getString(R.string.s2_371));
                                        resetCreditSwitch();
                                    } else {
                                        cbUseCoupon.setVisibility(View.VISIBLE);
                                        tvCanNotCheckCouponText.setVisibility(View.GONE);
                                        tvBalanceCoupon.setTextColor(getResources().getColor(R.color.white));
                                        // A checked coupon keeps the normal buy buttons. An
                                        // unchecked one is treated like insufficient balance.
                                        if (cbUseCoupon.isChecked()) {
                                            updateQuickTradeBubble(false,false,false);
                                        } else {
                                            btnAmountPlus.setEnabled(false);
                                            tvBalanceTip.setVisibility(View.VISIBLE);
                                            tvBalanceTip.setText(getResources().getString(R.string.s2_119));
                                            if (tradeConfig != null) {
                                                if (tradeConfig.getCashTrade() == 0) {
                                                    if (tradeConfig.getRealTradeNum() == 0) {
                                                        updateQuickTradeBubble(false, false,false);
                                                    }else {
                                                        updateQuickTradeBubble(true, false,false);
                                                    }
                                                } else {
                                                    updateQuickTradeBubble(true, false,false);
                                                }
                                            }
                                        }
                                        // This early return skips the shared bubble block and the
                                        // final setSelectedAmount, so the amount is set here.
                                        optionTradeManager.setSelectedAmount(selectedAmount);
                                        return;
                                    }
                                } else {
                                    btnAmountPlus.setEnabled(false);
                                    tvBalanceTip.setVisibility(View.VISIBLE);
                                    tvBalanceTip.setText(getResources().getString(R.string.s2_119));
                                    tvCanNotCheckCouponText.setText(getString(R.string.s2_368));
                                    resetCreditSwitch();
                                }
                            }else {
                                // Any remaining gifts allow an amount over the limit without a tip
                                // or a locked plus button.
                                if(OptionTradeGuideUtil.giftCount<=0){
                                    btnAmountPlus.setEnabled(false);
                                    tvBalanceTip.setVisibility(View.VISIBLE);
                                    tvBalanceTip.setText(getResources().getString(R.string.s2_119));
                                }
                            }
                        }

                        // The bubble is shown unless cash trade is 0 and either ewallet mode is
                        // off or there are no real trades yet.
                        if(tradeConfig!=null){
                            if (tradeConfig.getCashTrade() == 0) {
                                if(ewalletMode){
                                    if (tradeConfig.getRealTradeNum() == 0) {
                                        updateQuickTradeBubble(false,false,false);
                                    }else {
                                        updateQuickTradeBubble(true, false,false);
                                    }
                                }else {
                                    updateQuickTradeBubble(false,false,false);
                                }
                            }else {
                                updateQuickTradeBubble(true, false,false);
                            }
                        }
                    } else {
                        // When the amount is within balance, only coupon eligibility is refreshed.
                        if(ewalletMode){
                            if (tradeProduct.getEwalletAmounts() != null && tradeProduct.getEwalletAmounts().contains(selectedAmount)) {
                                if (Double.parseDouble(selectedAmount) > Double.parseDouble(creditAmount)) {
                                    tvCanNotCheckCouponText.setText(getString(R.string.s2_371));
                                    resetCreditSwitch();
                                } else {
                                    cbUseCoupon.setVisibility(View.VISIBLE);
                                    tvCanNotCheckCouponText.setVisibility(View.GONE);
                                    tvBalanceCoupon.setTextColor(getResources().getColor(R.color.white));
                                }
                            } else {
                                tvCanNotCheckCouponText.setText(getString(R.string.s2_368));
                                resetCreditSwitch();
                            }
                        }
                    }
                }

            } else if (accountInfo.getSimulation() == 9) {
                // Simulation 9 compares against creditAmount in ewallet mode and against
                // lastCreditAmount otherwise. Exceeding it disables plus and shows the ewallet
                // bubble.
                if(ewalletMode) {
                    if (StringUtils.isNumeric(selectedAmount)&& StringUtils.isNumeric(creditAmount)) {
                        if(Double.parseDouble(selectedAmount) > Double.parseDouble(creditAmount)) {
                            btnAmountPlus.setEnabled(false);
                            updateQuickTradeBubble(true, false, true);
                            quickTradeTipView.setVisibility(View.GONE);
                        }
                    }
                }else {
                    if (StringUtils.isNumeric(selectedAmount)&& StringUtils.isNumeric(lastCreditAmount)) {
                        if(Double.parseDouble(selectedAmount) > NumberUtils.parseDoubleOrZero(lastCreditAmount)) {
                            btnAmountPlus.setEnabled(false);
                            updateQuickTradeBubble(true, false, true);
                            quickTradeTipView.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Every other simulation value is checked against demoBalance and shows the
                // top-up bubble when exceeded.
                tvBalanceTip.setVisibility(View.GONE);
                if (StringUtils.isNumeric(selectedAmount) && StringUtils.isNumeric(demoBalance)
                        && Double.parseDouble(selectedAmount) > Double.parseDouble(demoBalance)) {
                    btnAmountPlus.setEnabled(false);
                    tvBalanceTip.setVisibility(View.VISIBLE);
                    tvBalanceTip.setText(getResources().getString(R.string.s2_119));
                    updateQuickTradeBubble(true, true, false);
                }
            }
        }
        optionTradeManager.setSelectedAmount(selectedAmount);
    }
    /**
     * On a successful recharge, posts a type-2 CardBuyNotify and shows the dialog on whichever
     * activity is on top, on that activity's UI thread. The handler returns false in every case.
     */
    public void loadVipCardDialog() {
        if(tradeViewModel!=null) {
            tradeViewModel.listenAfterRecharge((Handler.Callback) msg -> {
                if (msg.obj instanceof HttpResponse) {
                    HttpResponse result = (HttpResponse) msg.obj;

                    if (result.isSuccess()) {
                        final Activity active = BaseActivity.getTopActivity();
                        // Skips the notification entirely if the top activity is gone.
                        if (!ActivityUtils.isAlive(active)) {
                            return false;
                        }
                        active.runOnUiThread(() -> {
                            EventBus.getDefault().post(new CardBuyNotify().setType(2).setCardBuyAfterNotifyList(result));
                            if (result.getData() != null) {
                                new CardBoughtDialog(active, (DialogInfo) result.getData()).show();
                            }
                        });
                    }
                }
                return false;
            });
        }
    }

    public void refreshChart() {
        if(analysisSwitcher!=null){
            analysisSwitcher.loadTradeData();
        }
    }

    /**
     * Returns true only when a user is present. For a guest it returns false, possibly after
     * prompting or refreshing state.
     */
    public boolean ensureLoggedIn() {
        if (UserDao.getInstance().getCurrentUser() == null) {
            // A prompt is only considered when the demo amount is nonzero, the balance equals it,
            // and experience mode is off.
            if(tradeConfig!=null && tradeConfig.getDemoAmount()!= 0&&balance==tradeConfig.getDemoAmount()&&!experienceMode){
                guestTipLayout.setVisibility(View.GONE);
                if(registerGuideInfo!=null){

                    // popFrameType 1 and 2 build the same dialog and 3 shows the visitor guide.
                    // Any other type shows nothing.
                    if(registerGuideInfo.getRegisterGuide()==1){
                        if(registerGuideInfo.getPopFrameType()==1){
                            new NoRegGuideDialog(this, String.valueOf(registerGuideInfo.getRegisterGiveAmt()),
                                    registerGuideInfo.getPopFrameType(), registerGuideInfo.getSymbol());
                        }else if(registerGuideInfo.getPopFrameType()==2){
                            new NoRegGuideDialog(this, String.valueOf(registerGuideInfo.getRegisterGiveAmt()),
                                    registerGuideInfo.getPopFrameType(), registerGuideInfo.getSymbol());
                        }else if(registerGuideInfo.getPopFrameType()==3){
                            VisitorGuideDialog registerGuideDialog = new VisitorGuideDialog(this, String.valueOf(registerGuideInfo.getRegisterGiveAmt()), registerGuideInfo.getSymbol());
                            registerGuideDialog.show();
                        }
                    }else {
                        new NoRegRegisterDialog(this, String.valueOf(tradeConfig.getDemoAmount()));
                    }
                }else {
                    // With no register-popup info yet, the visitor guide is requested. The channel
                    // code is sent only outside the main package and when channel info exists.
                    if(!UserDao.isLoggedIn()) {
                        if(LoginActivity.isMainPackage){
                            tradeViewModel.loadVisitorGuide("");
                        }else {
                            if (AppConfig.getInstance().getCurrentCountry()!=null) {
                                tradeViewModel.loadVisitorGuide(AppConfig.getInstance().getCurrentCountry().getCode());
                            }else {
                                tradeViewModel.loadVisitorGuide("");
                            }
                        }
                    }
                    tradeViewModel.loadSimulationState();
                }
            } else {
                // A balance that differs from the demo amount only triggers a state refresh.
                if(tradeConfig!=null && balance!= tradeConfig.getDemoAmount()&&!experienceMode){
                    tradeViewModel.loadSimulationState();
                }
            }
            return false;
        }
        return true;
    }
    /**
     * show=false restores the buy buttons and hides deposit, top-up and the ewallet guide. That
     * branch can show the guide bubble but never hides it. show=true picks top-up for simulation,
     * the ewallet guide for ewallet, or deposit otherwise; the block at the end may then override
     * that choice.
     */
    public void updateQuickTradeBubble(boolean show, boolean simulation, boolean ewallet) {
        if(show){
            if (simulation) {
                btnDeposit.setVisibility(View.GONE);
                btnTopUp.setVisibility(View.VISIBLE);
                quickTradeLayout.setVisibility(View.VISIBLE);
                EventTracker.track(context, "qucik_trade_topup_show");
            } else {
                if (ewallet) {
                    tvBalanceTip.setVisibility(View.VISIBLE);
                    ewalletGuideLayout.setVisibility(View.VISIBLE);
                    if(ewalletInfo!=null&&ewalletInfo.getEwalletToRealGuideModel()!=null){
                        tvBalanceTip.setText(ewalletInfo.getEwalletToRealGuideModel().getTitle());
                        tvEwalletGuideDesc.setText(ewalletInfo.getEwalletToRealGuideModel().getContent());
                    }else {
                        tvBalanceTip.setText(getResources().getString(R.string.s2_299));
                        tvEwalletGuideDesc.setText("");
                    }

                    btnEwalletEarn.setVisibility(View.GONE);
                    btnEwalletOpenReal.setVisibility(View.GONE);
                    btnEwalletOpenReal.setText(getString(R.string.s2_1));
                    btnEwalletOpenReal.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_527dff)));

                    // A jump status other than 1 shows the earn button. Otherwise the open-real
                    // button is shown.
                    if (optionTradeEventBus.rewardStatus!=null&&optionTradeEventBus.rewardStatus.getEwalletStatus().intValue()!=1){
                        btnEwalletEarn.setVisibility(View.VISIBLE);
                        btnEwalletEarn.setText(getString(R.string.s2_372));
                        EventTracker.track(com.brilaria.fastxtrend.app.MyApplication.appContext, "qk_credit_open_earn_show");
                    }else {
                        btnEwalletOpenReal.setVisibility(View.VISIBLE);
                        EventTracker.track(com.brilaria.fastxtrend.app.MyApplication.appContext, "qk_credit_open_real_show");
                    }

                    quickTradeLayout.setVisibility(View.GONE);
                } else {
                    // Deposit is offered only when no gifts remain and balance checks apply.
                    if(OptionTradeGuideUtil.giftCount<=0&&!ignoreBalanceCheck){
                        btnDeposit.setVisibility(View.VISIBLE);
                        btnTopUp.setVisibility(View.GONE);
                        EventTracker.track(context, "qucik_trade_deposit_show");
                        quickTradeLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            // ignoreBalanceCheck outside ewallet keeps trading available and hides every funding
            // prompt. Otherwise, with no gifts left, the buy buttons and the guide bubble are
            // hidden.
            if(ignoreBalanceCheck&&!ewallet){
                btnBuyUp.setVisibility(View.VISIBLE);
                btnBuyDown.setVisibility(View.VISIBLE);
                quickTradeLayout.setVisibility(View.VISIBLE);
                btnDeposit.setVisibility(View.GONE);
                btnTopUp.setVisibility(View.GONE);
                ewalletGuideLayout.setVisibility(View.GONE);
            }else if(OptionTradeGuideUtil.giftCount<=0){
                btnBuyUp.setVisibility(View.GONE);
                btnBuyDown.setVisibility(View.GONE);
                quickGuideBubble.setVisibility(View.GONE);
                Logger.d(logTag, "展示快捷小气泡 666666666666");
            }
        }else {
            btnBuyUp.setVisibility(View.VISIBLE);
            btnBuyDown.setVisibility(View.VISIBLE);
            quickTradeLayout.setVisibility(View.VISIBLE);
            btnDeposit.setVisibility(View.GONE);
            btnTopUp.setVisibility(View.GONE);
            ewalletGuideLayout.setVisibility(View.GONE);
            if (NoviceProcessUtils.isA10Type()) {
                if (isHomeTabChecked()&&NoviceProcessUtils.shouldShowQuickGuide()) {
                    Logger.d(logTag, "展示快捷小气泡 AAAAAAAAAA");
                    quickGuideBubble.setVisibility(View.VISIBLE);
                }else {
                    Logger.d(logTag, "展示快捷小气泡 隐藏 BBBBBBBB");
                }
            }else if (NoviceProcessUtils.isB8OrB9Type()) {
                if (isHomeTabChecked()&&NoviceProcessUtils.shouldShowQuickGuide()) {
                    Logger.d(logTag, "展示快捷小气泡 aaaaaaa");
                    quickGuideBubble.setVisibility(View.VISIBLE);
                }else {
                    Logger.d(logTag, "展示快捷小气泡 隐藏 bbbbbbb");
                }
            }else {
                if (isHomeTabChecked()&&showQuickFingerGuide) {
                    // The finger guide only appears for a product that is neither stopped nor
                    // closed.
                    if(tradeProduct != null&&tradeProduct.getIsStop()!=1&&!"2".equals(tradeProduct.getIsClosed())) {
                        Logger.d(logTag, "展示快捷小气泡 2222222222");
                        quickGuideBubble.setVisibility(View.VISIBLE);
                        EventTracker.track(this, "qk_finger_show");
                    }else {
                        Logger.d(logTag, "展示快捷小气泡 3333333333 =");
                    }
                } else {
                    Logger.d(logTag, "展示快捷小气泡 3333333333 =");
                }
            }

        }
    }
    /**
     * Runs when a child view is switched. The type is stored and isReady is cleared, so callers
     * can tell that the new child is not set up yet. Types not listed here change only that state
     * and leave the title and mode row as they were.
     */
    @Override
    public void onValueChanged(int type) {
        Logger.info(logTag,"看传过来的是=="+type);
        // The locale is reapplied before any getString call, so the titles below resolve in the
        // current app language.
        LanguageConfig.updateLocale(this);
        isReady = false ;
        currentChildType = type ;
        if(type == 0) {
            tradeModeLayout.setVisibility(View.GONE);
            tvTradeTitle.setText(getString(R.string.s8_258));
        }else if(1 == type){
            tvTradeTitle.setText(getString(R.string.s2_71));

            tradeModeLayout.setVisibility(View.VISIBLE);
            ckChooseType.setChecked(false);
            ckChooseType.setText(getString(R.string.s2_73));
        }else if(2 == type){
            tvTradeTitle.setText(getString(R.string.s2_72));

            tradeModeLayout.setVisibility(View.VISIBLE);
            ckChooseType.setChecked(false);
            ckChooseType.setText(getString(R.string.s2_85));
        }else if(4 == type){
            tvTradeTitle.setText(getString(R.string.s3_6));
            tradeModeLayout.setVisibility(View.GONE);
        }else if(5 == type){
            tvTradeTitle.setText(getString(R.string.s10_114));
            tradeModeLayout.setVisibility(View.GONE);
        }else if(6 == type){
            tradeModeLayout.setVisibility(View.GONE);
        }else if(7 == type){
            tvTradeTitle.setText(getString(R.string.s8_188));
            tradeModeLayout.setVisibility(View.GONE);
        }else if(8 == type){
            tradeModeLayout.setVisibility(View.VISIBLE);
            ckChooseType.setChecked(false);
            ckChooseType.setText(getString(R.string.s2_73));
        }else if(9 == type){
            tradeModeLayout.setVisibility(View.GONE);
            ckChooseType.setChecked(false);
        }else if(10 == type){
            tradeModeLayout.setVisibility(View.VISIBLE);
            ckChooseType.setChecked(false);
            ckChooseType.setText(getString(R.string.s4_28));
        }
    }

    /** 检查网络，若不可用则展示无网占位并返回 false */
    public boolean ensureNetworkAvailable() {
        // Both the connected check and the availability check must pass. If either fails, the
        // child content is replaced by the no-network fragment.
        boolean networkAvailable = NetworkUtils.isConnected(this) && NetworkUtils.isConnected(this);
        if (!networkAvailable) {
            noNetworkContainer.setVisibility(View.VISIBLE);
            OptionTradeNoNetworkFragment fragment = OptionTradeNoNetworkFragment.newInstance(null);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // commit() is asynchronous, so the fragment may not be attached yet when false is
            // returned.
            transaction.replace(R.id.line_child_content, fragment).commit();
        }
        return networkAvailable;
    }

    /** 执行交易校验请求 */
    public void requestTradeCheck(boolean isChecked, String tradeNumStr) {
        if (tradeViewModel != null) {
            String tradeTypeStatus = "3";
            if (isLeverageMode) {
                if (tradeType == 0) {
                    tradeTypeStatus = Boolean.valueOf(isChecked) ? "3" : "2";
                } else {
                    tradeTypeStatus = "1";
                }
                if (ckLeverage.isChecked()) {
                    tradeTypeStatus = "4";
                }
            } else {
                if (tradeType == 0) {
                    tradeTypeStatus = "2";
                } else if (tradeType != 9) {
                    tradeTypeStatus = "1";
                }
            }
            tradeViewModel.checkTrade(tradeTypeStatus, tradeNumStr);
        }
    }

    /** 根据注册后流程引导参数处理新手引导 */
    public void handleRegisterAfterLead() {
        UserInfo userInfo;
        // Registration data is cleared before the early return below, so it is dropped even when
        // the novice tips flag short-circuits this method.
        clearRegisterAfterData();

        // enableNoviceTips is a one-shot flag. It is consumed here and skips all lead handling for
        // this call only.
        if (NoviceProcessUtils.enableNoviceTips) {
            NoviceProcessUtils.enableNoviceTips = false;
            return;
        }
        userInfo = UserDao.getInstance().getCurrentUser();
        if (null != userInfo && 13 == userInfo.getRegisterAfterLead()) {
            // This is set before the request returns. The callback runs later on the captured
            // userInfo.
            registerPending = true;

            HashMap<String, String> params = new HashMap<>();
            params.put("registerLeadIndex", "13");
            HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params, new JsonCallback<Integer>() {
                @Override
                public void onResult(HttpResponse<Integer> response) {
                    // On success the server value is stored, and on failure 4 is stored. Either
                    // way the code below overwrites both fields with -1, so -1 is the state that
                    // persists.
                    if (response.isSuccess() && response.getData() != null) {
                        userInfo.setRegisterAfterLead(response.getData());
                        userInfo.setRegisterAfterStep(response.getData());
                        UserDao.getInstance().saveUser(userInfo);
                    } else {
                        userInfo.setRegisterAfterLead(4);
                        userInfo.setRegisterAfterStep(4);
                        UserDao.getInstance().saveUser(userInfo);
                    }
                    //更新引导页码
                    HashMap<String, String> params = new HashMap<>();
                    params.put("registerLeadIndex", "4");
                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);

                    userInfo.setRegisterAfterLead(-1);
                    userInfo.setRegisterAfterStep(-1);
                    UserDao.getInstance().saveUser(userInfo);
                }
            });
            Logger.debug(logTag, "A10流程默认快捷TAB默认实盘账户&走新手引导");
        } else if (null != userInfo && userInfo.getRegisterAfterType().equals("A10")
                && 14 == userInfo.getRegisterAfterLead()) {
            registerPending = false;
            Logger.debug(logTag, "A10流程默认实盘账户& 走新手引导 11111");
            // After a first recharge the lead is closed (-1) and both finger guides are marked as
            // shown. Otherwise the lead moves to 4 and a GiftEvent of type 4 is posted.
            if (userInfo.isFirstRechargeStatus()) {
                userInfo.setRegisterAfterLead(-1);
                userInfo.setRegisterAfterStep(-1);
                UserDao.getInstance().saveUser(userInfo);

                NoviceProcessUtils.setQuickGuideShown(true);
                NoviceProcessUtils.setLeverageGuideShown(true);
            } else {
                userInfo.setRegisterAfterLead(4);
                UserDao.getInstance().saveUser(userInfo);
                Logger.debug(logTag, "A10流程默认实盘账户& 走新手引导 222222");
                de.greenrobot.event.EventBus.getDefault().post(new GiftEvent().setType(4));
            }
        } else if (null != userInfo && 15 == userInfo.getRegisterAfterLead()) {
            registerPending = false;
            Logger.debug(logTag, "展示B8 流程");
            // The extra is written into this activity's own intent, so later reads of getIntent()
            // see guide type 0.
            getIntent().putExtra("registerGuideType", 0);
            NoviceProcessUtils.saveTradeMode("1");
        } else if (null != userInfo && 16 == userInfo.getRegisterAfterLead()) {
            // The preference key is per user, so each user sees the leverage guide at most once on
            // this device.
            boolean isShowLeverGuide = SpUtils.getBoolean(this, OptionTradeGuide.displayedLeverageGuideKey + userInfo.getUserId());
            Logger.debug(logTag, "B8 流程 大盘引导 ===" + isShowLeverGuide);
            NoviceProcessUtils.saveTradeMode("2");
            if (!isShowLeverGuide) {
                OptionTradeGuide.showNewestStep1(this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide));

                HashMap<String, String> params = new HashMap<>();
                params.put("registerLeadIndex", "" + userInfo.getRegisterAfterLead());
                HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params, new JsonCallback<Integer>() {
                    @Override
                    public void onResult(HttpResponse<Integer> response) {
                        // If the request fails, B9 falls back to lead 1 and every other type falls
                        // back to 10. The step is then set to match the lead.
                        if (response.isSuccess() && response.getData() != null) {
                            userInfo.setRegisterAfterLead(response.getData());
                        } else {
                            if (UserInfo.REGISTER_AFTER_TYPE_B9.equals(userInfo.getRegisterAfterType())) {// B9流程赋值1，其余赋值10
                                userInfo.setRegisterAfterLead(1);
                            } else {
                                userInfo.setRegisterAfterLead(10);
                            }
                        }
                        userInfo.setRegisterAfterStep(userInfo.getRegisterAfterLead());
                        UserDao.getInstance().saveUser(userInfo);
                    }
                });
                // The flag is written right after the request is queued, not in the callback, so
                // the guide is not shown again even if the update fails.
                SpUtils.putBoolean(this, OptionTradeGuide.displayedLeverageGuideKey + userInfo.getUserId(), true);
            }
        }  else if (null != userInfo && 11 == userInfo.getRegisterAfterLead()) {
            Logger.debug(logTag, "B8 流程 交易类型选择 ");
            if(NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                NoviceProcessUtils.setLeverageGuideShown(true);
            }else {
                NoviceProcessUtils.setQuickGuideShown(true);
            }
            // This is a per-user flag, so the end dialog is shown only once per user.
            boolean hideGuideFlag = SpUtils.getBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId());
            if (!hideGuideFlag) {
                holdHelper = new GuideEndDialogUtil(this, isHideQuickReal, isHideQuickSimulation);
                holdHelper.setHideClose(true);
                holdHelper.show(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Logger.debug(logTag, "B8 新手流程为充值结束");

                        // isAllTestTypeOne picks the leverage guide, and otherwise the quick guide
                        // is picked. The finger animation appears only in B8 or B9 flows.
                        if(NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                            Logger.debug(logTag, "B8 新手流程为充值结束 选中大盘");
                                if(NoviceProcessUtils.isB8OrB9Type()) {
                                    NoviceProcessUtils.setLeverageGuideShown(true);
                                    //展示大盘手指引导
                                    Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                    // The finger is shown only if the current child content is a
                                    // LeverageTradeFragment whose view has been created.
                                    if (contentFragment instanceof LeverageTradeFragment) {
                                        ImageView fingerAnimation = ((LeverageTradeFragment) contentFragment).fingerAnimation;
                                        if (null != fingerAnimation) {
                                            fingerAnimation.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                        }else {
                            Logger.debug(logTag, "B8 新手流程为充值结束 选中快捷");
                            // This is set whether or not the flow is B8 or B9.
                            showQuickFingerGuide = true;
                            if(NoviceProcessUtils.isB8OrB9Type()) {
                                NoviceProcessUtils.setQuickGuideShown(true);
                                //展示快捷手引导
                                if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
                                    ((OptionTradeMainAct) BaseActivity.getTopActivity()).fingerClickAnimation.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                });
                // The flag and the closed lead (-1) below are saved as soon as the dialog is
                // shown, not when it is dismissed.
                SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);

                HashMap<String, String> params = new HashMap<>();
                params.put("registerLeadIndex", "11");
                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);

                userInfo.setRegisterAfterLead(-1);
                userInfo.setRegisterAfterStep(-1);
                UserDao.getInstance().saveUser(userInfo);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to every fragment in this activity's manager, so each fragment
        // must ignore request codes it did not start. Fragments nested inside child managers do
        // not receive it from here.
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_skip_guide) {
            onGuideSkipped(id);
            return;
        }
        // Any click on this screen stops the guide animation before the id is checked.
        analysisSwitcher.stopGuideAnimation();
        if (id == R.id.line_optiontrade_default_avater) {
            Logger.debug(logTag, "line_optiontrade_default_avater");
            Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            // Retention only applies while a deposit is pending and one of the four deposit
            // fragments is showing. Each of them is cast to DepositCardFragment, so each must
            // extend it, or the cast throws.
            if (awaitingFundsResult && (contentFragment instanceof CashInFragment || contentFragment instanceof DepositGiftPackFragment || contentFragment instanceof DepositFragment2 || contentFragment instanceof RechargeGiftPackFragment)) {
                DepositCardFragment fragment = (DepositCardFragment) contentFragment;
                // First priority: the high-reward retention dialog. It needs auto-select, a
                // retention model and a bound card. CashInFragment is left out, so it can only
                // reach the later priorities.
                if (fragment.autoSelect && fragment.rechargeInfo != null && fragment.rechargeInfo.getRetentionModel() != null && (contentFragment instanceof DepositGiftPackFragment || contentFragment instanceof DepositFragment2 || contentFragment instanceof RechargeGiftPackFragment) && fragment.bankCardInfo != null) {
                    HighRewardDetainDialog dialog = new HighRewardDetainDialog(this, fragment.rechargeInfo.getRetentionModel(),new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object item) {
                            // If the agreement box is already ticked, the chosen gift is applied
                            // at once. Otherwise the user must first confirm the agreement in a
                            // second dialog.
                            if (((DepositCardFragment) contentFragment).checkBox != null && ((DepositCardFragment) contentFragment).checkBox.isChecked()) {
                                if (contentFragment instanceof DepositGiftPackFragment) {
                                    ((DepositGiftPackFragment) contentFragment).payWithGiftTip((RechargeGiftTip) item);
                                } else if (contentFragment instanceof DepositFragment2) {
                                    ((DepositFragment2) contentFragment).applyGiftReward((RechargeGiftTip) item);
                                } else if (contentFragment instanceof RechargeGiftPackFragment) {
                                    ((RechargeGiftPackFragment) contentFragment).applyGiftReward((RechargeGiftTip) item);
                                }
                            } else {
                                Dialog dialog = DialogToastUtils.showConfirmWithCallbacksDialog(OptionTradeMainAct.this, null, OptionTradeMainAct.this.getString(R.string.s4_38), getString(R.string.s4_37), true, new android.os.Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {
                                                // Declining the agreement leaves the box unticked
                                                // and applies no gift.
                                                return false;
                                            }
                                        },
                                        new android.os.Handler.Callback() {
                                            // Confirming ticks the agreement box for the user,
                                            // then applies the gift exactly as the already-ticked
                                            // path does.
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {
                                                ((DepositCardFragment) contentFragment).checkBox.setChecked(true);
                                                if (contentFragment instanceof DepositGiftPackFragment) {
                                                    ((DepositGiftPackFragment) contentFragment).payWithGiftTip((RechargeGiftTip) item);
                                                } else if (contentFragment instanceof DepositFragment2) {
                                                    ((DepositFragment2) contentFragment).applyGiftReward((RechargeGiftTip) item);
                                                } else if (contentFragment instanceof RechargeGiftPackFragment) {
                                                    ((RechargeGiftPackFragment) contentFragment).applyGiftReward((RechargeGiftTip) item);
                                                }
                                                return false;
                                            }
                                        }
                                );
                                // The dialog's layout must contain titleMsg and titleHit. The
                                // message row is shown with the agreement links and the hint row
                                // is hidden.
                                TextView msgDialog = dialog.findViewById(R.id.titleMsg);
                                TextView hitMsgDialog = dialog.findViewById(R.id.titleHit);
                                msgDialog.setVisibility(View.VISIBLE);
                                hitMsgDialog.setVisibility(View.GONE);
                                // 多个字符串 + 多种样式
                                TextStyleUtil.setLinkText(
                                        msgDialog,
                                        R.string.s3_5,
                                        R.color.color_527dff,
                                        "pdf_pdf_pdf",
                                        ApiUrlConfig.clientAgreementUrl,
                                        ApiUrlConfig.orderExecutionPolicyUrl,
                                        ApiUrlConfig.riskDisclosureUrl
                                );
                            }
                            // Set after any gift choice, so the next tap on the avatar runs the
                            // retention checks again instead of opening the account page.
                            awaitingFundsResult = true;
                        }

                        @Override
                        public void onCancel() {
                            // The flag is cleared before the avatar is clicked again. The
                            // re-entered onClick then skips the retention block and does not loop.
                            awaitingFundsResult = false;
                            if (currentTabId != 0) {
                                rgOptiontrade.check(currentTabId);
                            } else {
                                lineDefaultAvatar.performClick();
                            }
                            BuriedPointReporter.reportFirstEnterGift(2);
                        }
                    });
                    dialog.show();
                    // These run right after show() returns. The dialog callbacks fire later and
                    // read currentTabId as it stands at that time.
                    currentTabId = 0;
                    homeTabCheck.setChecked(true);
                    return;
                }

                if (fragment.autoSelect && fragment.rechargeInfo != null) {
                    String retainDialogStr = fragment.rechargeInfo.getRetainDialogStr();
                    if (!StringUtils.isEmpty(retainDialogStr)) {
                        // 第二优先级
                        if (!StringUtils.isEmpty(DepositCardFragment.selectedCardKey) && UserDao.isLoggedIn()) {
                            // A static card order key means an earlier card deposit was started.
                            // The server's last recharge status decides what the callback shows
                            // for this fragment.
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("orderNum", DepositCardFragment.selectedCardKey);
                            HttpHelper.enqueueWithParams("/app/recharge/last/recharge/status", hashMap, new FragmentCheckResponseCallback(this, contentFragment));
                            currentTabId = 0;
                            homeTabCheck.setChecked(true);
                            return;
                        }
                        // 第三优先级
                        else if (ListUtils.isNotEmpty(fragment.cardKeys) && fragment.cardKeys.contains(fragment.sourceTab)) {
                            DialogToastUtils.showCardRechargeRetentionDialog(this, retainDialogStr, getString(R.string.s5_47),
                                    new android.os.Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            awaitingFundsResult = true;
                                            if (contentFragment instanceof CashInFragment) {
                                                // Deposit is only triggered through an enabled
                                                // button. A disabled button leaves the dialog's
                                                // confirm with no effect beyond setting the flag.
                                                if (((CashInFragment) contentFragment).depositButton.isEnabled()) {
                                                    ((CashInFragment) contentFragment).depositButton.performClick();
                                                }
                                            } else if (contentFragment instanceof DepositGiftPackFragment) {
                                                if (((DepositGiftPackFragment) contentFragment).tvDeposit.isEnabled()) {
                                                    ((DepositGiftPackFragment) contentFragment).tvDeposit.performClick();
                                                }
                                            } else if (contentFragment instanceof DepositFragment2) {
                                                if (((DepositFragment2) contentFragment).depositButton.isEnabled()) {
                                                    ((DepositFragment2) contentFragment).depositButton.performClick();
                                                }
                                            } else if (contentFragment instanceof RechargeGiftPackFragment) {
                                                if (((RechargeGiftPackFragment) contentFragment).depositButton.isEnabled()) {
                                                    ((RechargeGiftPackFragment) contentFragment).depositButton.performClick();
                                                }
                                            }
                                            return false;
                                        }
                                    },
                                    new android.os.Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            awaitingFundsResult = false;
                                            if (currentTabId != 0) {
                                                rgOptiontrade.check(currentTabId);
                                            } else {
                                                lineDefaultAvatar.performClick();
                                            }
                                            return false;
                                        }
                                    });
                            currentTabId = 0;
                            homeTabCheck.setChecked(true);
                            return;
                        }
                        // 兜底
                        else if (fragment.rechargeInfo.getShowGuideType() == 1) {
                            // Each fragment type keeps its own rechargeInfo and sourceTab fields,
                            // so they are read through the concrete type.
                            RechargeConfig2 info = null;
                            String sourceTab = "";
                            if (contentFragment instanceof DepositGiftPackFragment) {
                                info = ((DepositGiftPackFragment) contentFragment).rechargeInfo;
                                sourceTab = ((DepositGiftPackFragment) contentFragment).sourceTab;
                            } else if (contentFragment instanceof DepositFragment2) {
                                info = ((DepositFragment2) contentFragment).rechargeInfo;
                                sourceTab = ((DepositFragment2) contentFragment).sourceTab;
                            } else if (contentFragment instanceof RechargeGiftPackFragment) {
                                info = ((RechargeGiftPackFragment) contentFragment).rechargeInfo;
                                sourceTab = ((RechargeGiftPackFragment) contentFragment).sourceTab;
                            } else if (contentFragment instanceof CashInFragment) {
                                info = ((CashInFragment) contentFragment).rechargeInfo;
                                sourceTab = ((CashInFragment) contentFragment).sourceTab;
                            }
                            if (info != null && info.getDollarRetainDialogModel() != null) {
                                new RechargeRetainDialog(this, info.getDollarRetainDialogModel(), false, sourceTab).show();
                            } else {
                                awaitingFundsResult = false;
                                if (currentTabId != 0) {
                                    rgOptiontrade.check(currentTabId);
                                } else {
                                    lineDefaultAvatar.performClick();
                                }
                            }
                        } else {
                            // Any other guide type gets the titled retain dialog with the same
                            // retain text.
                            DialogToastUtils.showRechargeRetentionDialog(this, getString(R.string.s5_45), fragment.rechargeInfo.getRetainDialogStr(),
                                    getString(R.string.s5_47), new android.os.Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            // Confirming marks the deposit as coming from the stay
                                            // prompt. For example, a source of "home" gives a
                                            // sourceTab of "home_page_stay". isChecked is set
                                            // before the button is pressed.
                                            awaitingFundsResult = true;
                                            if (contentFragment instanceof CashInFragment) {
                                                if (((CashInFragment) contentFragment).depositButton.isEnabled()) {
                                                    ((CashInFragment) contentFragment).sourceTab = ((CashInFragment) contentFragment).source + "_page_stay";
                                                    ((CashInFragment) contentFragment).isChecked = true;
                                                    ((CashInFragment) contentFragment).depositButton.performClick();
                                                }
                                            } else if (contentFragment instanceof DepositGiftPackFragment) {
                                                if (((DepositGiftPackFragment) contentFragment).tvDeposit.isEnabled()) {
                                                    ((DepositGiftPackFragment) contentFragment).sourceTab = ((DepositGiftPackFragment) contentFragment).source + "_page_stay";
                                                    ((DepositGiftPackFragment) contentFragment).isChecked = true;
                                                    ((DepositGiftPackFragment) contentFragment).tvDeposit.performClick();
                                                }
                                            } else if (contentFragment instanceof DepositFragment2) {
                                                if (((DepositFragment2) contentFragment).depositButton.isEnabled()) {
                                                    ((DepositFragment2) contentFragment).sourceTab = ((DepositFragment2) contentFragment).source + "_page_stay";
                                                    ((DepositFragment2) contentFragment).isChecked = true;
                                                    ((DepositFragment2) contentFragment).depositButton.performClick();
                                                }
                                            } else if (contentFragment instanceof RechargeGiftPackFragment) {
                                                if (((RechargeGiftPackFragment) contentFragment).depositButton.isEnabled()) {
                                                    ((RechargeGiftPackFragment) contentFragment).sourceTab = ((RechargeGiftPackFragment) contentFragment).source + "_page_stay";
                                                    ((RechargeGiftPackFragment) contentFragment).isChecked = true;
                                                    ((RechargeGiftPackFragment) contentFragment).depositButton.performClick();
                                                }
                                            }
                                            return false;
                                        }
                                    },
                                    new android.os.Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            // Declining clears the pending flag and restores the
                                            // previous tab, or re-enters the avatar handling when
                                            // none was recorded.
                                            awaitingFundsResult = false;
                                            if (currentTabId != 0) {
                                                rgOptiontrade.check(currentTabId);
                                            } else {
                                                lineDefaultAvatar.performClick();
                                            }
                                            return false;
                                        }
                                    });
                        }
                        // The guide-type branches fall through to here. The two earlier priorities
                        // reset the tab and return on their own. Either way the normal avatar
                        // handling below is skipped.
                        currentTabId = 0;
                        homeTabCheck.setChecked(true);
                        return;
                    }
                }
            }

            // Reached when no retention dialog applies: no pending deposit, auto-select off, or an
            // empty retain text.
            EventTracker.track(context, "home_trade");
            EventTracker.track(MyApplication.appContext, "my_account_lv_click");
            // A logged-out user sees only the login hint. Every trading and account panel is
            // hidden, and the avatar is not marked selected.
            if (!UserDao.isLoggedIn()) {
                homePanel.setVisibility(View.GONE);
                tradeInfoLayout.setVisibility(View.GONE);
                rgOptiontrade.clearCheck();
                stockInfoLayout.setVisibility(View.GONE);
                accountInfoLayout.setVisibility(View.GONE);
                textOptionTradeRecharge.setVisibility(View.GONE);
                optionTradeEventBus.setRewardsVisibility(View.GONE);
                lineTradeHistoryRealOrDemo.setVisibility(View.GONE);
                loginHintLayout.setVisibility(View.VISIBLE);

                tradeHistoryLayout.setVisibility(View.GONE);
                accountSwitchLayout.setVisibility(View.GONE);
                emptyStateLayout.setVisibility(View.GONE);
                emptyStateText.setText(getString(R.string.s8_258));
                return;
            }
            // From here the user is logged in, so the avatar is shown as selected even when the
            // account page is already open.
            imgPersonCircle.setSelected(true);
            optionTradeDefaultAvatar.setSelected(true);

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            // The account page is not recreated when it is already the visible panel.
            if (fragment instanceof MeFragment) {
                //点击的就是当前选中的,不做任何操作
                Logger.info(logTag, "点击的就是当前选中的,不做任何操作");
            } else {
                // Leaving analysis mode. The trade panels are hidden and the side panel shows the
                // account page.
                analysisMode = false;
                homePanel.setVisibility(View.GONE);
                rgOptiontrade.clearCheck();
                stockInfoLayout.setVisibility(View.GONE);
                accountInfoLayout.setVisibility(View.GONE);
                tradeInfoLayout.setVisibility(View.GONE);
                textOptionTradeRecharge.setVisibility(View.GONE);
                optionTradeEventBus.setRewardsVisibility(View.GONE);
                lineTradeHistoryRealOrDemo.setVisibility(View.GONE);
                tradeHistoryLayout.setVisibility(View.GONE);
                layoutChildTitle.setVisibility(View.GONE);
                loginHintLayout.setVisibility(View.VISIBLE);
                emptyStateText.setText(getString(R.string.s8_258));

                childContentLayout.setVisibility(View.VISIBLE);
                lineAccount.setVisibility(View.GONE);
                accountSwitchLayout.setVisibility(View.VISIBLE);
                emptyStateLayout.setVisibility(View.GONE);
                analysisSwitcher.setBuyLayoutVisible(true);

                // The account page replaces whatever panel was in line_child_content. That panel's
                // state is dropped.
                MeFragment meFragment = new MeFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, meFragment).commit();
                // Both red-badge views report the same click event. Only the no-badge case is
                // tracked separately.
                if (tvRedDefaultAvater.getVisibility() == View.VISIBLE) {
                    EventTracker.track(context, "home_red_number_click");
                } else if (redDefaultAvater.getVisibility() == View.VISIBLE) {
                    EventTracker.track(context, "home_red_number_click");
                } else {
                    EventTracker.track(context, "home_red_no_click");
                }
            }
            // The real-account hint animation is dismissed by any avatar tap that reaches this
            // point.
            if (fingerClickAnimationRealAccount.getVisibility() == View.VISIBLE) {
                fingerClickAnimationRealAccount.setVisibility(View.GONE);
                EventTracker.track(context, "real_hand_click");
            }

            // This hides the home panel even when the account page was already open and the branch
            // above did nothing.
            homePanel.setVisibility(View.GONE);
        } else if (id == R.id.line_optiontrade_showmore_product || id == R.id.img_current_product || id == R.id.text_current_proname) {
            Logger.info(logTag, "OptionTradeChildFrag");
            EventTracker.track(context, "menu_trade");
            if (id == R.id.line_optiontrade_showmore_product) {
                EventTracker.track(context, "qk_symbol_left_click");
            } else {
                EventTracker.track(context, "qk_symbol_click");
            }

            // The product list works as a toggle. A hidden side panel opens with the list. An open
            // list first closes its search and is only removed on the next tap. Any other panel is
            // replaced by the list.
            if (childContentLayout.getVisibility() == View.GONE) {
                childContentLayout.setVisibility(View.VISIBLE);
                ProductListFragment productFragment=new ProductListFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, productFragment).commit();
                EventTracker.track(context, "quick_symbol_icon_click");
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                if (fragment instanceof ProductListFragment) {
                    ProductListFragment productListFragment = (ProductListFragment) fragment;
                    if (productListFragment.searchFocused) {
                        //搜索状态,先关闭搜索
                        productListFragment.hideKeyboard();
                    } else {
                        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                    }
                } else {
                    // Replacing the hold list here flips its arrow back to pointing down, or hides
                    // it when no orders remain.
                    if (fragment instanceof OptionTradeHoldFragment) {
                        if (optionTradeManager.getContractOrders().size() > 0) {
                            holdArrowIcon.setVisibility(View.VISIBLE);
                            holdArrowIcon.setImageResource(R.mipmap.ic_option_hold_num_arrow_down);//箭头向下
                        } else {
                            holdArrowIcon.setVisibility(View.GONE);
                        }
                    }
                    ProductListFragment productFragment=new ProductListFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, productFragment).commit();
                }
            }
        } else if (id == R.id.text_current_proordernum || id == R.id.image_arrow) {
            EventTracker.track(context, "list_hold_position_quick_mode_trade");
            EventTracker.track(context, "qk_hold_click");
            // The hold list only opens when there is at least one contract order. The arrow points
            // up while the list is open, down while it is closed, and is hidden with no orders.
            if (childContentLayout.getVisibility() == View.GONE) {
                if (optionTradeManager.getContractOrders().size() > 0) {
                    OptionTradeHoldFragment fragment = OptionTradeHoldFragment.newInstance(currentHoldData);
                    getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
                    childContentLayout.setVisibility(View.VISIBLE);
                    holdArrowIcon.setVisibility(View.VISIBLE);
                    holdArrowIcon.setImageResource(R.mipmap.ic_option_hold_num_arrow_up);//箭头向上
                } else {
                    holdArrowIcon.setVisibility(View.GONE);
                }
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                // A second tap on the hold control closes the open hold list.
                if (fragment instanceof OptionTradeHoldFragment) {
                    holdArrowIcon.setVisibility(View.VISIBLE);
                    holdArrowIcon.setImageResource(R.mipmap.ic_option_hold_num_arrow_down);//箭头向下
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                } else {
                    if (optionTradeManager.getContractOrders().size() > 0) {
                        holdArrowIcon.setVisibility(View.VISIBLE);
                        holdArrowIcon.setImageResource(R.mipmap.ic_option_hold_num_arrow_up);//箭头向上
                        OptionTradeHoldFragment holdFragment = OptionTradeHoldFragment.newInstance(currentHoldData);
                        getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, holdFragment).commit();
                    } else {
                        holdArrowIcon.setVisibility(View.GONE);
                    }
                }
            }
        } else if (id == R.id.img_orderamount_add) {
            // The plus and minus buttons both go through changeOrderAmount, which gets the
            // direction as a flag.
            changeAmount(true);
        } else if (id == R.id.img_orderamount_reduce) {
            changeAmount(false);
        } else if (id == R.id.line_option_selectamount) {
            EventTracker.track(context, "quick_invest_click");
            // The amount popup and the stop-profit/stop-loss popup never stay open together.
            // Opening or closing amounts always hides the other one first.
            spslPopup.setVisibility(View.GONE);

            if (amountPopup.getVisibility() == View.VISIBLE) {
                amountPopup.setVisibility(View.GONE);
                // During guide step 6, closing the amount popup opens the stop-profit/stop-loss
                // popup with the current selection and moves the guide on.
                if (OptionTradeGuideUtil.currentStep == 6) {
                    if (tradeProduct != null) {
                        //如果页面有止盈止损页面，刷新数据
                        spslPopup.setView_spilt_anchor(anchorView, creditMode, accountType);
                        spslPopup.setVisibility(View.VISIBLE);
                        spslPopup.setDataListAndSelectIndex(
                                tradeProduct.getStopProfitLevelModels(), tradeProduct.getStopLossLevelModels(), stopProfitIndex, stopLossIndex,
                                NumberUtils.parseDoubleSafe(selectedAmount), NumberUtils.parseDoubleSafe(tradeProduct.getFeeRate()),
                                tradeProduct.getStopProfitPoint(), tradeProduct.getStopLossPoint(),
                                spslLayout.getVisibility() == View.VISIBLE);
                    }
                    // Without a trade config the guide overlay is skipped. The popup above still
                    // opens.
                    if (tradeConfig != null)
                        OptionTradeGuideUtil.showStep7(this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide), tradeConfig.isWhitelistUser(), creditMode, accountType);
                }
            } else {
                EventTracker.track(context, "invest_float_show");
                // The popup only opens for a product with at least one amount. Otherwise the tap
                // only sends the tracking event.
                if (tradeProduct != null && tradeProduct.getAmounts() != null && tradeProduct.getAmounts().size() > 0) {
                    amountPopup.setVisibility(View.VISIBLE);
                    String amount = "";
                    // Picks the amount the popup treats as the lower lock. In credit mode only the
                    // real account, accountType 0, gets one, and the coupon box decides between
                    // the credit lock and the real lock. Outside credit mode, accountType 9 uses
                    // the credit lock and 0 the real lock. Every other type keeps the empty
                    // string.
                    if (creditMode) {
                        if (accountType == 0) {
                            if (cbUseCoupon.isChecked()) {
                                amount = creditLockAmount;
                                EventTracker.track(context, "qk_credit_lock_show");
                            } else {
                                amount = lowAmountLimit;
                                EventTracker.track(context, "qk_real_lock_show");
                            }
                        }
                    } else {
                        if (accountType == 9) {
                            amount = creditLockAmount;
                        } else if (accountType == 0) { //真实账户
                            amount = lowAmountLimit;
                        }
                    }
                    amountPopup.setView_spilt_anchor(llAmountSelect);
                    amountPopup.setAmountListAndSelectIndex(accountType, creditMode, tradeProduct.getAmounts(), NumberUtils.parseDoubleSafe(amount), currentPosition, this, tradeProduct.getEwalletAmounts(), OptionTradeGuideUtil.currentStep == 6, cbUseCoupon.isChecked());
                }
            }
        } else if (id == R.id.line_center_top) {
            // Tapping the top center closes the hold list or the product list. An open product
            // search is closed first. Other panels stay.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (fragment != null) {
                if (fragment instanceof OptionTradeHoldFragment) {
                    holdArrowIcon.setVisibility(View.VISIBLE);
                    holdArrowIcon.setImageResource(R.mipmap.ic_option_hold_num_arrow_down);//箭头向下
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                } else if (fragment instanceof ProductListFragment) {
                    ProductListFragment productListFragment = (ProductListFragment) fragment;
                    if (productListFragment.searchFocused) {
                        //搜索状态,先关闭搜索
                        productListFragment.hideKeyboard();
                    } else {
                        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                    }
                }
            }
        } else if (id == R.id.line_spsl_showhide) {
            // Toggles the stop-profit/stop-loss lines on the chart and the arrow icon together.
            // The chart is only updated when the chart fragment is present.
            if (isFirstPageVisible) {
                spslArrowIcon.setImageResource(R.mipmap.optiontrade_spsl_hide);
                isFirstPageVisible = false;
            } else {
                spslArrowIcon.setImageResource(R.mipmap.optiontrade_spsl_show);
                isFirstPageVisible = true;
            }
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
            if (fragment instanceof OptionTradeChartFragment) {
                ((OptionTradeChartFragment) fragment).setShowSPSLLine(isFirstPageVisible);
            }
        } else if (id == R.id.text_amout_gtbalance) {
            //跳转到添加模拟金额页面
            if (accountType == 2) {
                AddSimulationAmountAct.start(this);
            }
        } else if (id == R.id.ll_option_stop_profit_or_loss_tip) {
            spslTipView.performClick();
        } else if (id == R.id.ll_top_title_show_act) {
            // The account check is called with false while the leverage panel is attached, and
            // with true otherwise.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("leverage");
            if (fragment != null) {
                checkHomeAccount(false);
            } else {
                checkHomeAccount(true);
            }
        } else if (id == R.id.tv_stop_loss_or_profit_another) {
            spslTipView.performClick();
        } else if (id == R.id.ll_credit_stop_loss_or_profit) {
            spslTipView.performClick();
        } else if (id == R.id.ll_stop_loss_or_profit) {
            amountPopup.setVisibility(View.GONE);
            spslHintView.setVisibility(View.GONE);
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            // For whitelisted users the stop-profit/stop-loss tip is hidden for good, keyed by
            // user id, once the control is tapped.
            if (tradeConfig != null && tradeConfig.isWhitelistUser() && userInfo != null)
                SpUtils.putBoolean(this, "option_stop_profit_or_loss_tip_hide" + userInfo.getUserId(), true);

            // With no product there is nothing to fill the popup with. The amount popup and the
            // hint are still hidden.
            if (tradeProduct == null) return;

            if (spslPopup.getVisibility() == View.VISIBLE) {
                spslPopup.setVisibility(View.GONE);
                // Closing the popup during guide step 7 moves the guide to its next step.
                if (OptionTradeGuideUtil.currentStep == 7)
                    OptionTradeGuideUtil.showStep8(this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide));
            } else {
                if (tradeProduct.getStopProfitLevelModels() != null) {
                    if (tradeProduct.getStopProfitLevelModels().size() > 1)
                        EventTracker.track(this, "quick_tpsl_icon_click");
                    else
                        EventTracker.track(this, "quick_tpsl_click");
                }
                //如果页面有止盈止损页面，刷新数据
                spslPopup.setView_spilt_anchor(anchorView, creditMode, accountType);
                spslPopup.setVisibility(View.VISIBLE);
                // The popup is refilled on every open, so it reflects the current product, amount
                // and selected levels.
                spslPopup.setDataListAndSelectIndex(
                        tradeProduct.getStopProfitLevelModels(), tradeProduct.getStopLossLevelModels(), stopProfitIndex, stopLossIndex,
                        NumberUtils.parseDoubleSafe(selectedAmount), NumberUtils.parseDoubleSafe(tradeProduct.getFeeRate()),
                        tradeProduct.getStopProfitPoint(), tradeProduct.getStopLossPoint(),
                        spslLayout.getVisibility() == View.VISIBLE);
            }
        } else if (id == R.id.tv_suspend_to_truth) {
            // The selected product's type and contract are remembered before switching accounts,
            // so the same product can be reopened on the real account.
            currency = optionTradeManager.selectedProduct.getProductType();
            currentContractCode = optionTradeManager.selectedProduct.getContract();
            checkHomeAccount(false);
            EventTracker.track(this, "quick_suspension_trade_click");
        } else if (id == R.id.text_optiontrade_recharge) {
            //跳转到充值页面
            RechargeEntryProtocols item = lossBackFlowObj;
            // When either entry protocol names the recharge tab, deposit opens in-page through
            // event 21 with rechargeSource set. Otherwise CashInNewAct is started with the
            // matching source.
            if (item != null && (item.getRechargeEntryProtocol1().contains("rechargeTab") || lossBackFlowObj.getRechargeEntryProtocol2().contains("rechargeTab"))) {
                // The leverage checkbox decides which deposit source is recorded, on both paths.
                if (leverageCheckBox.isChecked()) {
                    EventTracker.track(context, "deposit_leverage");
                    rechargeSource = CashInNewAct.SOURCE_LEVERAGE_DEPOSIT;
                } else {
                    EventTracker.track(context, "qk_real_tab_deposit");
                    rechargeSource = CashInNewAct.SOURCE_QUICK_DEPOSIT;
                }
                OptionTradeEvent2 event = new OptionTradeEvent2(21);
                EventBus.getDefault().post(event);
            } else {
                if (leverageCheckBox.isChecked()) {
                    EventTracker.track(context, "deposit_leverage");
                    //充值页面
                    CashInNewAct.start(this, CashInNewAct.SOURCE_LEVERAGE_DEPOSIT);
                } else {
                    EventTracker.track(context, "qk_real_tab_deposit");
                    //充值页面
                    CashInNewAct.start(this, CashInNewAct.SOURCE_QUICK_DEPOSIT);
                }
            }
            // A deposit tap also dismisses the real-account hint animation.
            if (fingerClickAnimationRealAccount.getVisibility() == View.VISIBLE) {
                fingerClickAnimationRealAccount.setVisibility(View.GONE);
                EventTracker.track(context, "real_hand_click");
            }
        } else if (id == R.id.text_optiontrade_add) {
            // Taps within 1500 ms of the last accepted click are ignored, so the top-up page is
            // not opened twice.
            if (!ClickDebouncer.isFastClick(1500L)) {
                //跳转到添加模拟金额页面
                AddSimulationAmountAct.start(this);
                EventTracker.track(context, "qk_demo_tab_topup");
            }
        } else if (id == R.id.tv_insufficient_balance_trade) {
            // Same target as the other real-account shortcuts: the home account check when the
            // home account is selected, otherwise a switch to the real account.
            if (homeAccountSelected) {
                checkHomeAccount(false);
            } else {
                switchAccountType(0);
            }
            EventTracker.track(MyApplication.appContext, "qk_credit_open_real_click");
            EventTracker.track(this, "qk_ewallet_fund_real_click");
        } else if (id == R.id.tv_insufficient_balance_buy_card) {
            EwalletJumpInfo info = optionTradeEventBus.rewardStatus;
            // The e-wallet is only requested when jump info exists and its status is not 1. After
            // the request the user is moved to the real account as in the branch above.
            if (info != null && info.getEwalletStatus().intValue() != 1) {
                optionTradeEventBus.placeOrder(new EwalletRequest().setCashInSource("credit_earn_deposit4").setNGetEwalletCallBack(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message message) {
                        if (homeAccountSelected) {
                            checkHomeAccount(false);
                        } else {
                            switchAccountType(0);
                        }
                        return false;
                    }
                }));
                EventTracker.track(MyApplication.appContext, "qk_credit_open_earn_click");
            }
            // This event is sent on every tap, even when no e-wallet request is made.
            EventTracker.track(this, "qk_ewallet_fund_buy_click");
        } else if (id == R.id.tv_e_wallet_top_claimed) {
            if (vipCardViewModel != null) {
                vipCardViewModel.receiveAll();
                EventTracker.track(this, "qk_ewallet_unclaim_click");
            }
        } else if (id == R.id.tv_e_wallet_top_tips_yellow) {
            //黄色tips去掉就不show了
            creditEnabled = false;
            // Both e-wallet tip flags are cleared together with hiding the tip and its close
            // button.
            eWalletTipsDismissed = false;
            eWalletTipView.setVisibility(View.GONE);
            eWalletTipCloseView.setVisibility(View.GONE);
        } else if (id == R.id.ll_simulation_account) { //模拟账号
            switchAccountType(2);
            EventTracker.track(context, "qk_demo_tab_show");
        } else if (id == R.id.ll_e_wallet_account) { //钱包账号
            switchAccountType(9);
            EventTracker.track(context, "qk_ewallet_tab_show");
        } else if (id == R.id.ll_truth_account) { //真实账号
            switchAccountType(0);
            // The real-account hint animation is only dismissed here once the deposit badge is
            // dismissed.
            if (fingerClickAnimationRealAccount.getVisibility() == View.VISIBLE && depositBadgeDismissed) {
                fingerClickAnimationRealAccount.setVisibility(View.GONE);
                EventTracker.track(context, "real_hand_click");
            }
            EventTracker.track(context, "qk_real_tab_show");
        } else if (id == R.id.iv_e_wallet_account_tips) {
            String tradeTips = context.getString(R.string.s10_46);
            String tradeTipsSymbol = ApiUrlConfig.allBonusUrl;
            // LinkedHashMap keeps parameter insertion order. Here it starts empty, so only the
            // common parameters end up in the URL.
            HashMap<String, String> requestParams = new LinkedHashMap<>();
            String url = UrlUtils.appendParams(tradeTipsSymbol, ApiRequestHelper.buildSignedParams(this, requestParams));
            LeverageRuleFragment.toggleRuleFragment(this, url, tradeTips);
            EventTracker.track(context, "qk_ewallet_tab_qa");
        } else if (id == R.id.tv_unuse_credit) {
            //未使用的弹窗点击事件
            if (tradeProduct != null) {
                String tradeTips = context.getString(R.string.s6_158);
                String tradeTipsSymbol = ApiUrlConfig.quickBonusUrl;
                HashMap<String, String> requestParams = new LinkedHashMap<>();
                // The quick-mode rule page is opened for the current product's contract. Without a
                // product the tap does nothing.
                requestParams.put("contractCode", tradeProduct.getContract());
                String url = UrlUtils.appendParams(tradeTipsSymbol, ApiRequestHelper.buildSignedParams(this, requestParams));
                LeverageRuleFragment.toggleRuleFragment(this, url, tradeTips);
                EventTracker.track(context, "qk_open_credit_itd_click");
            }
        } else if (id == R.id.line_option_balance_coupon) {
            //优惠券控制
            if (cbUseCoupon.getVisibility() == View.VISIBLE && tvCanNotCheckCouponText.getVisibility() == View.GONE) {
                cbUseCoupon.setChecked(!cbUseCoupon.isChecked()); //点击内容也可以切换CheckBox状态
                EventTracker.track(context, "qk_real_tab_credit_on");
                EventTracker.track(context, "qk_real_tab_credit_off_click");
            } else {
                cbUseCoupon.setChecked(false);
                EventTracker.track(context, "qk_real_tab_credit_off");
                EventTracker.track(context, "qk_real_tab_credit_on_click");
            }
        } else if (id == R.id.ll_lock_simulation) {
            // Posts an AmountEvent with an empty amount and type 2. The tracking event depends on
            // which tab is checked.
            EventBus.getDefault().post(new AmountEvent("", 2));
            if (isHomeTabChecked()) {
                EventTracker.track(context, "qk_demo_lock_click");
            } else {
                EventTracker.track(context, "lv_demo_lock_click");
            }
        } else if (id == R.id.finger_click_animation_real_account) {
            // Once the deposit badge is dismissed, the hint only switches to the real account.
            // Before that, on the real account it acts as the deposit button, and on any other
            // account it switches to real.
            if (depositBadgeDismissed) {
                fingerClickAnimationRealAccount.setVisibility(View.GONE);
                EventTracker.track(context, "real_hand_click");
                switchAccountType(0);
            } else {
                if (accountType == 0) {
                    //充值
                    textOptionTradeRecharge.performClick();
                    EventTracker.track(context, "real_deposit_hand_click");
                } else {
                    switchAccountType(0);
                }
            }
        } else if (id == R.id.tv_all_receive) {
            EventBus.getDefault().post(new SessionEvent());
        } else if (id == R.id.iv_cashin_tab_help) {
            EChatOnlineHelper.getInstance().openWebHelp(this);
            EventTracker.track(context, "customer_service_deposit_tab");
            BuriedPointReporter.reportFirstEnterGift(3);
        } else if (id == R.id.tv_financial_security || id == R.id.tv_financial_security_cashin) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_2);
            // The security page in the right-hand container works as a toggle. A second tap
            // removes it, and only opening it is tracked.
            if (fragment != null && fragment instanceof WebViewFragment) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            } else {
                Bundle bundles = new Bundle();
                bundles.putString("url", ApiUrlConfig.securityCenterUrl);
                WebViewFragment webViewFragment = WebViewFragment.newInstance(bundles);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, webViewFragment).commit();
                if (id == R.id.tv_financial_security) {//财务安全
                    EventTracker.track(context, "asset_safe_click_home");
                } else {
                    EventTracker.track(context, "asset_safe_click_deposit_tab");
                }
            }
        }
    }


    /**
     * Order matters: flags and the guide handler are set first, then helpers, then views. View
     * visibility depends on the flags, and the launch flows run last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_option_trademain, false);
        // Guarded so this instance is not handed to EventBus a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // May be null; both login branches check it before use.
        final StartupConfigObj optionConfig = ConfigManager.getInstance().getStartupConfig();
        registerGuideType = getIntent().getIntExtra("registerGuideType", 0);

        final UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        // The logged-in branch dereferences userInfo, so isLoggedIn() must imply a non-null
        // current user.
        if (UserDao.isLoggedIn()) {
            if (registerGuideType == 2) {
                // guideEnabled is static, so this turns the guide off for every OptionTradeGuide,
                // not just this screen.
                OptionTradeGuide.guideEnabled = false;
            }
            if (!StringUtils.isEmpty(userInfo.getAllTestType())) {
                try {
                    AbTestConfig optionABTest = new Gson().fromJson(userInfo.getAllTestType(), AbTestConfig.class);
                    creditTabEnabled = "1".equals(optionABTest.getCreditTab());
                    groupTestEnabled = "1".equals(optionABTest.getGroupTest());
                    planTestEnabled = "1".equals(optionABTest.getPlanTest());
                    styleTestEnabled = "1".equals(optionABTest.getStyleTest());
                    // optionSort is enabled by "2", unlike the other flags, which use "1".
                    optionSortEnabled = "2".equals(optionABTest.getOptionSort());
                    depositTabEnabled = "1".equals(optionABTest.getRechargeTabShowAb());
                    guideTestEnabled = "1".equals(optionABTest.getGuideTest());
                    // The deposit tab's final state comes from LoginActivity.rechargeTabAb ("1"
                    // shows it), so this assignment replaces the A/B value read just above.
                    depositTabEnabled = "1".equals(LoginActivity.rechargeTabAb);
                    if (creditTabEnabled) {
                        EventTracker.track(context, "qk_real_tab_credit_show");
                        EventTracker.track(context, "qk_real_tab_credit_off");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                creditTabEnabled = false;
            }
            // A stored -1 leaves the inherited default accountType unchanged.
            int type = SpUtils.getInt(MyApplication.context, "key_home_select_account_type_" + userInfo.getUserId());
            if (type != -1) {
                tradeMode = tradeType = currentType = accountType = type;
            }
            loginInitialized = true;
            loginAccountMode = 1;
            loginRefreshNeeded = true;
            if (optionConfig != null) {
                String jsonUrl = optionConfig.getCreditDisclaimerUrl();
                long time = optionConfig.getCreditDisclaimerTime();
                // 那么就请求config去更新本地信用交易声明
                AppExecutors.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // 我的信用交易下载操作
                       File parent =  MyApplication.getInstance().getFilesDir();

                       // The leading slash in the child path still resolves under the app files
                       // directory.
                       File file =  new File(parent.getAbsolutePath(),"/credit_disclaimer");

                       long lastModify = AppConfigStore.INSTANCE.getLong("key_credit_disclaimer_last_modify_time", -1L);
                       // The default of -1 makes any non-negative server time newer, for example 0
                       // > -1, so the first run always downloads.
                       if(time>lastModify){
                           try {
                               if(file.exists()){
                                   // The old download is removed first, so the cached file read in
                                   // the else branch never outlives a newer server version.
                                   FileUtils.delete(file);
                               }
                               downloadCreditDisclaimer(jsonUrl,time);

                           } catch (Exception ignored){

                           }
                       }else {
                           File creditDisclaimerJsonFile = new File(parent.getAbsolutePath(),"/credit_disclaimer/credit_disclaimer.json");
                           String creditDisclaimerJsonStr = DownJsonFileUtil.readFileToString(creditDisclaimerJsonFile);
                           // Assigned on the IO executor, so creditDisclaimer can still be ""
                           // while onCreate and the first frames run on the main thread.
                           creditDisclaimer = parseDisclaimer(creditDisclaimerJsonStr);
                       }
                    }
                });

            }
           String dayTime = TimeUtils.formatDate(new Date());
            // The key is "key_one_money_dialog" + userId + today's formatted date. An empty stored
            // value means the dialog has not been recorded today, which enables the daily check.
            String isShow = SpUtils.getString(MyApplication.context, new StringBuilder("key_one_money_dialog").append(userInfo.getUserId()).append(dayTime).toString());
            dailyCheckEnabled = StringUtils.isEmpty(isShow);

        } else {
            dailyCheckEnabled = false;
            this.depositTabEnabled = false;
            if (optionConfig != null) {
                // Logged-out users take the sort flag from the startup config instead of the A/B
                // test.
                optionSortEnabled = "2".equals(optionConfig.getOptionSort());
            }
        }
        // Drives the novice guide's "next" button: guide type 1 is quick trading, type 2 is leverage trading
        mainHandler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // Both branches attach a new click listener to tvGuideNext, replacing any earlier
                // one. This branch sends the "quick_*" events for guide type 1. The
                // guideMessageWhat branch sends "market_*" events for type 2.
                if (msg.what == OptionTradeGuideUtil.guideMessageWhat) {
                    GuideProgress data = null;
                    // instanceof is already false for null, so data stays null unless obj is a
                    // GuideProgress.
                    if (msg.obj != null && msg.obj instanceof GuideProgress) {
                        data = (GuideProgress)msg.obj;
                    }
                    Logger.d(logTag, "新手引导展示="+new Gson().toJson(data) );
                    if (tvGuideNext != null) {
                        tvGuideNext.setText( getResources().getString(R.string.s7_29));
                        tvGuideNext.setVisibility(View.VISIBLE);
                        final GuideProgress finalData = data;
                        tvGuideNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                ClickTracker.trackViewClick(v);
                                // Step numbers select the action: 11, 12 and 16 (plus 110 for
                                // tracking) for the quick guide, and 11 to 14 and 18 for the
                                // leverage guide. Any other step does nothing.
                                if (finalData != null && 1 == finalData.getGuideType() ) {
                                    if (finalData.getCurrentStep() == 11 ) {
                                        Logger.d(logTag, "选择一个品种的下一步 ===");
                                        EventTracker.track(v.getContext(), "quick_1_next");
                                        if (productNextView != null) {
                                            productNextView.performClick();
                                        }

                                    } else if (finalData.getCurrentStep() == 12) {
                                        Logger.d(logTag, "点击选择品种的下一步 ===");
                                        EventTracker.track(v.getContext(), "quick_2_next");
                                        // Each step acts only if the expected fragment is
                                        // currently in that container. Otherwise the tap does
                                        // nothing.
                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                        if (curFragment instanceof ProductListFragment) {
                                            ProductListFragment productListFragment = (ProductListFragment) curFragment;
                                            productListFragment.openFirstProduct();
                                        }

                                    } else if (finalData.getCurrentStep() == 16) {
                                        Logger.d(logTag, "确认投资金额的下一步 ===");
                                        EventTracker.track(v.getContext(), "quick_3_next");
                                        OptionTradeGuideUtil.showStep10(OptionTradeMainAct.this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide), false, isSimulation, isQuickTrade, tradeConfig.getVersionCode());
                                    } else if (finalData.getCurrentStep() == 110) {
                                        EventTracker.track(v.getContext(), "quick_4_ok");
                                    }


                                } else if (finalData != null && 2 == finalData.getGuideType()) {
                                    if (finalData.getCurrentStep() == 11) {
                                        Logger.d(logTag, "选择一个品种的下一步 ===");

                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                        if (curFragment instanceof LeverageTradeFragment) {
                                            LeverageTradeFragment optionTradeFragment = (LeverageTradeFragment) curFragment;
                                            if (optionTradeFragment.ivGuideProduct != null) {
                                                optionTradeFragment.ivGuideProduct.performClick();
                                            }

                                        }

                                    } else if (finalData.getCurrentStep() == 12) {
                                        Logger.d(logTag, "点击选择品种的下一步 ===");

                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.fi_product);
                                        if (curFragment instanceof LeverageProductFragment) {
                                            LeverageProductFragment productFragment = (LeverageProductFragment) curFragment;
                                            productFragment.openFirstProduct();
                                        }


                                    } else if (finalData.getCurrentStep() == 13) {
                                        Logger.d(logTag, "点击大盘交易按钮 ===");

                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                        if (curFragment instanceof LeverageTradeFragment) {
                                            LeverageTradeFragment optionTradeFragment = (LeverageTradeFragment) curFragment;
                                            optionTradeFragment.createOrderFrame.performClick();
                                        }

                                    } else if (finalData.getCurrentStep() == 14) {
                                        Logger.d(logTag, "确认订单信息接口，买入&卖出按钮高亮 ===");

                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content);
                                        if (curFragment instanceof LeverageAmountChooseFragment) {
                                            LeverageAmountChooseFragment chooseFragment = (LeverageAmountChooseFragment) curFragment;
                                            chooseFragment.optionTradeBuy.performClick();
                                        }


                                    } else if (finalData.getCurrentStep() == 18) {
                                        Logger.d(logTag, "建仓成功!!!! ===");
                                    }
                                }

                            }
                        });

                    }
                }
                else if (msg.what == OptionTradeGuide.guideMessageWhat) {
                    GuideProgress data = null;
                    if (msg.obj != null && msg.obj instanceof GuideProgress) {
                        data = (GuideProgress)msg.obj;
                    }
                    Logger.d(logTag, "新手引导展示="+new Gson().toJson(data) );
                    if (tvGuideNext != null) {
                        tvGuideNext.setText(getResources().getString(R.string.s7_29));
                        tvGuideNext.setVisibility(View.VISIBLE);
                        // Step 18 is the last leverage step, so the button gets the s7_32 label
                        // instead of s7_29.
                        if (data.getCurrentStep() == 18) {
                            tvGuideNext.setText(getResources().getString(R.string.s7_32));
                        }
                        final  GuideProgress guideProgress = data;
                        tvGuideNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClickTracker.trackViewClick(v);
                                if (guideProgress != null && 1 == guideProgress.getGuideType() ) {
                                    if (guideProgress.getCurrentStep() == 11 ) {
                                        Logger.d(logTag, "选择一个品种的下一步 ===");
                                        if (productNextView != null) {
                                            productNextView.performClick();
                                        }

                                    } else if (guideProgress.getCurrentStep() == 12) {
                                        Logger.d(logTag, "点击选择品种的下一步 ===");
                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                        if (curFragment instanceof ProductListFragment) {
                                            ProductListFragment productListFragment = (ProductListFragment) curFragment;
                                            productListFragment.openFirstProduct();
                                        }

                                    } else if (guideProgress.getCurrentStep() == 16) {
                                        Logger.d(logTag, "确认投资金额的下一步 ===");
                                        OptionTradeGuideUtil.showStep10(OptionTradeMainAct.this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide), false, isSimulation, isQuickTrade, tradeConfig.getVersionCode());
                                    }
                                }  else if (guideProgress != null && 2== guideProgress.getGuideType() ) {
                                    if (guideProgress.getCurrentStep() == 11) {
                                        Logger.d(logTag, "选择一个品种的下一步 ===");
                                        EventTracker.track(v.getContext(), "market_1_next");
                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                        if (curFragment instanceof LeverageTradeFragment) {
                                            LeverageTradeFragment optionTradeFragment = (LeverageTradeFragment) curFragment;
                                            if (optionTradeFragment.ivGuideProduct != null) {
                                                optionTradeFragment.ivGuideProduct.performClick();

                                            }
                                        }

                                    } else if (guideProgress.getCurrentStep() == 12) {
                                        Logger.d(logTag, "点击选择品种的下一步 ===");
                                        EventTracker.track(v.getContext(), "market_2_next");
                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.fi_product);
                                        if (curFragment instanceof LeverageProductFragment) {
                                            LeverageProductFragment productFragment = (LeverageProductFragment) curFragment;
                                            LeverageProductAdapter productAdapter = productFragment.productAdapter;
                                            if (productAdapter != null && ListUtils.isNotEmpty(productAdapter.getProducts())) {
                                                LeverageTradeProduct product = (LeverageTradeProduct) productFragment.productAdapter.getProducts()
                                                        .get(0);
                                                // The first product in the list counts as closed
                                                // when isClosed is "2" or tradeStatus is 2.
                                                if ("2".equals(product.getIsClosed())
                                                        || 2 == product.getTradeStatus()) {
                                                    int guideType = OptionTradeGuide.currentStep;
                                                    // For guide types 2 and 12, a closed first product
                                                    // shows the closed prompt instead of selecting it.
                                                    // Confirming the prompt hides both guides and sets
                                                    // currentGuideType to -1.
                                                    if (guideType == 2 || guideType == 12) {
                                                        EventTracker.track(context, "gd_leveage_closed_popups_show");
                                                        DialogToastUtils.showProductClosedDialog((BaseActivity) context, true,
                                                                product.getClosedPrompt(), new DialogToastUtils.DialogResultCallback() {
                                                            @Override
                                                            public void onConfirm(Object obj) {
                                                                OptionTradeMainAct act = OptionTradeMainAct.this;
                                                                if (act.context != null) {
                                                                    View closeView = act.findViewById(R.id.iv_optiontrade_guide_globalclose);
                                                                    if (closeView != null) {
                                                                        closeView.setVisibility(View.GONE);
                                                                    }
                                                                }
                                                                OptionTradeGuide.endGuide((BaseActivity) act.context,
                                                                        (ViewGroup) act.findViewById(R.id.rel_optiontrade_guide),
                                                                        false);
                                                                OptionTradeGuide.finishLeverageGuide((BaseActivity) act.context,
                                                                        (ViewGroup) act.findViewById(R.id.rel_optiontrade_guide),
                                                                        false);
                                                                // -1 marks that no guide is active.
                                                                OptionTradeGuide.currentStep = -1;
                                                                EventTracker.track(act.context, "gd_leveage_closed_popups_ok");
                                                            }

                                                            @Override
                                                            public void onCancel() {}
                                                        }).show();
                                                        // Returns from onClick so selectGuideProduct() below
                                                        // is not reached for a closed product. For any other
                                                        // guide type the closed product is still selected.
                                                        return;
                                                    }
                                                }
                                            }
                                            productFragment.openFirstProduct();
                                        }


                                    } else if (guideProgress.getCurrentStep() == 13) {
                                        Logger.d(logTag, "点击大盘交易按钮 ===");
                                        EventTracker.track(v.getContext(), "market_3_next");
                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                        if (curFragment instanceof LeverageTradeFragment) {
                                            LeverageTradeFragment optionTradeFragment = (LeverageTradeFragment) curFragment;
                                            // With registerLeadType 3 this always goes through
                                            // createOrderFrame. Otherwise buyLayout is tapped when
                                            // it is visible.
                                            if (LoginActivity.registerLeadType == 3) {
                                                optionTradeFragment.createOrderFrame.performClick();
                                            } else {
                                                if (optionTradeFragment.buyLayout.getVisibility() == View.VISIBLE) {
                                                    optionTradeFragment.buyLayout.performClick();
                                                } else {
                                                    optionTradeFragment.createOrderFrame.performClick();
                                                }
                                            }

                                        }

                                    } else if (guideProgress.getCurrentStep() == 14) {
                                        Logger.d(logTag, "确认订单信息接口，买入&卖出按钮高亮 ===");
                                        EventTracker.track(v.getContext(), "market_4_next");
                                        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content);
                                        if (curFragment instanceof LeverageAmountChooseFragment) {
                                            LeverageAmountChooseFragment chooseFragment = (LeverageAmountChooseFragment) curFragment;
                                            chooseFragment.optionTradeBuy.performClick();
                                        } else if (curFragment instanceof LeverageOrderFragment) {
                                            LeverageOrderFragment orderFragment = (LeverageOrderFragment) curFragment;
                                            orderFragment.confirmButton.performClick();
                                        }

                                    } else if (guideProgress.getCurrentStep() == 18) {
                                        Logger.d(logTag, "建仓成功!!!! ===");
                                        EventTracker.track(v.getContext(), "market_5_ok");
                                        // Leverage completion is stored before the check, so the
                                        // completion mark only depends on the deposit guide also
                                        // being done.
                                        NoviceProcessUtils.setLeverageGuideDone();
                                        if (NoviceProcessUtils.isLeverageGuideDone() && NoviceProcessUtils.isQuickGuideDone()) {
                                            Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                                            if (curFragment instanceof LeverageTradeFragment) {
                                                LeverageTradeFragment optionTradeFragment = (LeverageTradeFragment) curFragment;
                                                if (optionTradeFragment.ivGuideComplete != null) {
                                                    optionTradeFragment.ivGuideComplete.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                        if (lineLeverageHold != null) {
                                            // Hides the button and resets its label to s7_29
                                            // before switching to the hold tab, because step 18
                                            // changed it to s7_32.
                                            tvGuideNext.setVisibility(View.GONE);
                                            tvGuideNext.setText(getResources().getString(R.string.s7_29));
                                            lineLeverageHold.performClick();
                                        }
                                        if (llSkipGuide != null) {
                                            llSkipGuide.setVisibility(View.GONE);
                                        }

                                    }
                                }
                            }
                        });


                    }
                }


                // Returning false tells the Handler the message was not consumed, so its own
                // handleMessage still runs after this callback.
                return false;
            }
        });
        // The helpers get this activity before initDefaults() and initViews(), which may rely on
        // them.
        analysisSwitcher = new OptionTradeBuyPanel(this);
        optionTradeEventBus = new OptionTradeHelper(this);
        guideController = new LossGiftPackController(this);
        optionTradeTracker = new OptionTradeFilter(this);
        mainTabGuide = new MainTabGuideUtil(this);
        calendarHelper = new CalendarUtil(this);
        optionTradeManager = OptionTradeDataManager.getInstance();
        // Clears any leverage product left from a previous screen before polling starts.
        optionTradeManager.setSelectedLeverageProduct(null);
        startPolling();

        AppInitializer.init(this);
        // Display-cutout and status-bar settings need API 28 or higher, so older devices keep the
        // default window.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.color_12192E));
        }
        
        initDefaults();
        initViews();
        // The view models are made and observed here: setupViews below already sends requests.
        observeViewModels();
        try {
            // setupViews() declares a checked exception. Wrapping it means any failure aborts
            // activity creation.
            setupViews();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Uses the user fetched at the top of onCreate, not a fresh lookup, so both checks see the
        // same object.
        if (userInfo == null) {
            lineAccountInfo.setVisibility(View.GONE);
            lineAccountBalance.setVisibility(View.GONE);
            lineNoLogin.setVisibility(View.VISIBLE);
            creditTabEnabled = false;

        } else if (userInfo != null) {
            lineAccountInfo.setVisibility(View.VISIBLE);
            lineAccountBalance.setVisibility(View.VISIBLE);
            lineNoLogin.setVisibility(View.GONE);
            updateAccountLevel(userInfo.getVipLevel());


            AppFirebaseMessagingService.getPushToken();
            AppConfigHelper.requestConfig(this);

            // The key includes a trailing space. Readers and writers must use the identical
            // string.
            currentTradeDate = SpUtils.getString(context, "current_trade_date ");


            optionTradeEventBus.updateTabRedDots();
        }

        if (userInfo != null) {
            guideDismissed =  true;
            tradeViewModel.loadSimulationState();
            accountViewModel.requestSwitchConfirm();

            // Per-user counter of screen creations, for example a stored 4 becomes 5.
            long times = SpUtils.getLong(context,"user_login_times" + userInfo.getUserId());
            times = times + 1;
            SpUtils.putLong(context,"user_login_times" + userInfo.getUserId(),times);


            SocketManager.getInstance(context).initClient();

            String lastOpenDate = SpUtils.getString(context,"KEY_EVERYDAY_FRIST_OPEN_APP" + userInfo.getUserId());
            // The date stored below makes later creations on the same day skip the first-open
            // report.
            if(!TimeUtils.isToday(lastOpenDate)){
                //请求第一次app请求
                tradeViewModel.updateLoginTask();
                SpUtils.putString(context,"KEY_EVERYDAY_FRIST_OPEN_APP" + userInfo.getUserId(), TimeUtils.formatDate(new Date()));
            }

            showQuickFingerGuide = SpUtils.getBoolean(this, "KEY_SHOW_QUICK_FINGER_GUIDE" + UserDao.getCurrentUserId());
            showLeverageFingerGuide = SpUtils.getBoolean(this, "KEY_SHOW_LEVERAGE_FINGER_GUIDE" + UserDao.getCurrentUserId());

            // The second argument is 2 when the credit tab is on and 0 otherwise.
            accountViewModel.startPolling(accountType, creditTabEnabled ? 2 : 0);
            AppConfigInfo appConfigInfo = ConfigManager.getInstance().getAppConfigInfo();
            leadConfig = appConfigInfo;
            if (appConfigInfo != null) {
                appConfigInfo.setRegisterAfterLead(userInfo.getRegisterAfterLead());
                lossBackFlowObj = leadConfig.getStartupProtocolModel();
            }
        }else{
            tradeViewModel.loadSimulationState();
        }

        if (creditTabEnabled) {
            lineOptionCoupon.setVisibility(View.VISIBLE);
            lineRealAccount.setVisibility(View.VISIBLE);
            lineDemoAccountA.setVisibility(View.GONE);
            lineDemoAccountB.setVisibility(View.GONE);
        } else {
            lineOptionCoupon.setVisibility(View.GONE);
            lineRealAccount.setVisibility(View.GONE);
            lineDemoAccountB.setVisibility(View.VISIBLE);
        }

        // isNotRegisterA is only ever set to true here, never reset.
        if(userInfo != null && !userInfo.getRegisterAfterType().startsWith("A")){
            isNotRegisterA =  true;
        }


        if (optionSortEnabled) {
            defaultSortTab.setVisibility(View.GONE);
            sortedTab.setVisibility(View.VISIBLE);

        } else {
            defaultSortTab.setVisibility(View.VISIBLE);
            sortedTab.setVisibility(View.GONE);
        }

        if (depositTabEnabled) {
            depositTab.setVisibility(View.VISIBLE);
            EventTracker.track(context, "tab_deposit_show");
        } else {
            depositTab.setVisibility(View.GONE);
            // Re-measures the left menu after the deposit tab is removed.
            scrollLeftMenu.requestLayout();
        }

        EventTracker.track(context, "tab_analysis_show");
        layoutChart.setVisibility(View.VISIBLE);

        // The first matching flow wins, so this order decides the argument. Deposit, real and
        // real-account novice flows pass false; demo, quick and other novice flows pass true. If
        // nothing matches and registerGuideType is not 0, checkHomeAccount is not called.
        if(NoviceProcessUtils.isDepositGuideFlow()){
            Logger.d(logTag,"到哪里去了 55555555555");
            checkHomeAccount(false);
        }else if(NoviceProcessUtils.isDemoGuideFlow()){
            Logger.d(logTag, " 到哪里去了 4444444");
            checkHomeAccount(true);
        }else if(NoviceProcessUtils.isQuickGuideFlow()){
            Logger.d(logTag, " 到哪里去了 3333333333");
            checkHomeAccount(true);
        }else if(NoviceProcessUtils.isRealGuideFlow()){
            Logger.d(logTag, " 到哪里去了 1111111111");
            checkHomeAccount(false);
        }else if(NoviceProcessUtils.isNoviceFlow() && NoviceProcessUtils.getNoviceConfig().isRealAccount()){
            Logger.d(logTag, " 到哪里去了 666666666");
            checkHomeAccount(false);
        }else if(NoviceProcessUtils.isNoviceFlow() && !NoviceProcessUtils.getNoviceConfig().isRealAccount()){
            Logger.d(logTag, " 到哪里去了 7777777777777");
            checkHomeAccount(true);
        }else if (registerGuideType == 0) {
            Logger.d(logTag, " 到哪里去了 2222222222");
            // With no guide flow, the sort flag decides: enabled passes false, disabled passes
            // true.
            checkHomeAccount(optionSortEnabled ? false : true);
        }
        String data = getIntent().getStringExtra("appPushData");
        String linkUrl = getIntent().getStringExtra("linkUrl");
        handleNotificationIntent(getIntent());
        //上报注册领彩金
        String highReward  = SpUtils.getString(this, "KEY_KILL_PROCESS_HIGH_REWARD" + UserDao.getCurrentUserId());
        // A non-empty stored high-reward value for this user triggers report type 6 while logged
        // in.
        if(UserDao.isLoggedIn() && !StringUtils.isEmpty(highReward)){
            BuriedPointReporter.reportFirstEnterGift(6);
        }
        String registrationProcessIsIncomplete = SpUtils.getString(this, "KEY_THE_REGISTRATION_PROCESS_IS_INCOMPLETE" + UserDao.getCurrentUserId());
        // Loss-back only runs on a plain launch: a logged-in user, no "appPushData", no "linkUrl",
        // getRegisterAfterLead() equal to -1, and no stored incomplete-registration flag. In every
        // other case dailyCheckPending is set to true.
        if(userInfo != null && StringUtils.isEmpty(data) &&StringUtils.isEmpty(linkUrl)&&userInfo.getRegisterAfterLead()==-1&&StringUtils.isEmpty(registrationProcessIsIncomplete)){
            //打开app回捞
            RechargeEntryProtocols lossBackFlow = lossBackFlowObj;
            if(lossBackFlow!=null && !StringUtils.isEmpty(lossBackFlow.getRechargeEntryProtocol1())){
                if(depositTabEnabled){
                    depositSource = "open_app_deposit";
                    EventBus.getDefault().post(new OptionTradeEvent2(21));
                    dailyCheckPending = true;
                }else{
                    CashInNewAct.start(this, "open_app_deposit");
                    // Only this path leaves dailyCheckPending false, because the deposit screen
                    // opens on top of this activity.
                    dailyCheckPending = false;
                }
            }else{
                dailyCheckPending = true;
            }

        }else{
            dailyCheckPending = true;
        }
        //重置一直注册异常逻辑
        SpUtils.putString(this,"KEY_THE_REGISTRATION_PROCESS_IS_INCOMPLETE" + UserDao.getCurrentUserId(),"");

    }


    /**
     * Teardown releases everything this screen registered with process-wide singletons
     * (HoldManager, the refresh helper, EventBus, the guide controller), so none of them call back
     * into a destroyed Activity.
     */
    @Override
    public void onDestroy() {
        Logger.info(logTag, "onDestroy");
        super.onDestroy();
        OpenImManager.getInstance().logout();
        // 从持仓计算管理器中移除回调接口
        HoldManager.getInstance().removeCallback(holdCalculator);

        RefreshHelper helper = refreshHelper;
        if (helper != null) {
            helper.stop();
        }
        if (tradeViewModel != null) {
            tradeViewModel.stopTicks();
        }
        // cancel() and unregister() share one try, so an exception thrown by cancel() also skips
        // the EventBus unregister.
        try {
            if (countdownTimer != null) countdownTimer.cancel();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (analysisSwitcher != null) {
            analysisSwitcher.stopBuyCountWatch();
        }
        if (guideController != null) {
            guideController.release();
        }
    }


    /**
     * With this EventBus naming, onEvent runs on whichever thread posted the event, which may be a
     * socket thread; the body is therefore posted to the UI thread before it touches the view
     * model.
     */
    public void onEvent(final OptionCloseEvent event) {
        Runnable fragRun = new Runnable() {
            @Override
            public void run() {
                if (event == null) return;
                NettyResponse<OptionOrder2> response = event.getResponse();
                if (response == null) return;
                // After every (re)connect the stored optional subscription is sent again so the
                // socket resumes pushing the same data.
                if ("connect".equals(response.getType())) {
                    SocketManager.getInstance(context).sendOptional(optional);
                } else if ("TYPE_NORES_EXTRATIME".equals(response.getType())) {
                } else if ("RECIVE_HEART".equals(response.getType())) {
                } else if ("option_close".equals(response.getType())) {
                    OptionOrder2 optionOrder = response.getData();
                    if (optionOrder == null) return;
                    // Close notifications are acted on only while no close dialog is held and the
                    // guide is not at step 10; then the notify list is reloaded and ticks are
                    // stopped.
                    if (OptionTradeGuideUtil.currentStep != 10) {
                        if (closeDialog == null) {
                            tradeViewModel.loadNotifyList();
                            tradeViewModel.stopTicks();
                        }
                    }
                }
            }
        };
        runOnUiThread(fragRun);
    }

    /**
     * onEventMainThread is delivered on the main thread, so the notification can be shown
     * directly; event.getData() is assumed non-null.
     */
    public void onEventMainThread(PushDataEvent event) {
        SwipeNotificationManager.getInstance().showPushNotification(
                event.getData().getTitle(), event.getData().getBody(),
                getString(R.string.s2_180),
                v -> onLowMarginDetailsClick(event, v), () -> trackBlankEvent());
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // setIntent() comes first so any later getIntent() call returns this intent instead of the
        // one that started the Activity.
        setIntent(intent);
        super.onNewIntent(intent);
        if (tradeViewModel != null) {
            // Simulation state is reloaded before products are requested with the current
            // account type and amountKey.
            tradeViewModel.loadSimulationState();
            tradeViewModel.loadProducts(accountType, amountKey);
        }
        handleNotificationIntent(intent);
        Logger.info(logTag, "onNewIntent");
        String pushProductCode = intent.getStringExtra("pushProductCode");
        // A null or empty pushProductCode skips the lookup. Every product whose contract matches
        // posts its own TradeProductEvent, so duplicate contracts post more than one.
        if (StringUtils.isNotEmpty(pushProductCode)) {
            // 根据 pushProductCode 查找对应的产品
            for (TradeProduct product : OptionTradeDataManager.getInstance().getProducts()) {
                if (pushProductCode.equals(product.getContract())) {
                    EventBus.getDefault().post(new TradeProductEvent(product));
                }
            }
        }
    }

    public boolean isForeground() {
        return inForeground;
    }

    public void handleLuckyDrawNotice() {
        tvLuckyDrawTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        inForeground = false;
        // 当Activity暂停时，如果当前显示的是"我的"Fragment，调用其刷新方法
        Fragment currentFragment = getSupportFragmentManager()
                .findFragmentById(R.id.line_child_content);
        // The account data on the "Me" page is refreshed whenever the Activity pauses while that
        // fragment fills the content area.
        if (currentFragment != null && currentFragment instanceof MeFragment) {
            ((MeFragment) currentFragment).refreshAccountInfo();
        }
    }

    /**
     * 权限结果回调
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handled only on API 26 and above; request codes 998 and 999 run
        // identical logic.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (requestCode == 998) {
                // On grant, the prohibition flag is cleared. If the novice task fragment is
                // present it takes precedence over the activity list fragment, and only a sign-in
                // view that is currently VISIBLE is updated.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 授权同意执行相关操作
                    SpUtils.putString(this, "key_frist_calendar_permission_permanent_prohibition", "");
                    FragmentManager fm = getSupportFragmentManager();
                    OptionActivityListFragment fragment = (OptionActivityListFragment) fm.findFragmentByTag("activity");
                    OptionTradeNoviceTaskFrag newFrag = (OptionTradeNoviceTaskFrag) fm.findFragmentByTag("NoviceTask");
                    // The remind preference is stored per user; a non-blank value shows the
                    // sign-in view with the "open" icon, and a blank one hides it with the
                    // "closed" icon.
                    String remind = SpUtils.getString(context, "key_vip_card_remind" + UserDao.getCurrentUserId());
                    if (newFrag != null) {
                        if (newFrag.view_activity_sign_in != null && newFrag.view_activity_sign_in.getVisibility() == View.VISIBLE) {
                            if (StringUtils.isNotBlank(remind)) {
                                newFrag.view_activity_sign_in.addCalendarReminders();
                                newFrag.view_activity_sign_in.addReminderImage.setImageResource(R.mipmap.icon_open_sign_in_remind);
                            } else {
                                newFrag.view_activity_sign_in.removeCalendarReminders();
                                newFrag.view_activity_sign_in.addReminderImage.setImageResource(R.mipmap.icon_close_sign_in_remind);
                            }
                        }
                    } else if (fragment != null) {
                        //查找 SignInFragment 并加载对应的图片
                        SignInFragment signInFragment = (SignInFragment) fragment.getChildFragmentManager().findFragmentByTag("activitySignIn");
                        if (signInFragment != null && signInFragment.signInView != null && signInFragment.signInView.getVisibility() == View.VISIBLE) {
                            if (StringUtils.isNotBlank(remind)) {
                                signInFragment.signInView.addCalendarReminders();
                                signInFragment.signInView.addReminderImage.setImageResource(R.mipmap.icon_open_sign_in_remind);
                            } else {
                                signInFragment.signInView.removeCalendarReminders();
                                signInFragment.signInView.addReminderImage.setImageResource(R.mipmap.icon_close_sign_in_remind);
                            }
                        }
                    }
                } else {
                    //勾选了对话框中”Don’t ask again”的选项时
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_CALENDAR)) {
                        // A non-blank flag is overwritten with "1" and no dialog appears. A blank
                        // flag, as left by a grant or an earlier confirm, shows the dialog, whose
                        // confirm clears the flag again and opens the app settings.
                        if (StringUtils.isNotBlank(SpUtils.getString(this, "key_frist_calendar_permission_permanent_prohibition"))) {
                            SpUtils.putString(this, "key_frist_calendar_permission_permanent_prohibition", "1");
                        } else {
                            DialogToastUtils.showNewStyleConfirmDialog(this, getString(R.string.s6_232), getString(R.string.s6_233), getString(R.string.s6_390), getString(R.string.s6_391), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object extra) {
                                    SpUtils.putString(context, "key_frist_calendar_permission_permanent_prohibition", "");
                                    CalendarReminderHelper.openAppSettings(OptionTradeMainAct.this);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    }
                }
            } else if (requestCode == 999) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 授权同意执行相关操作
                    SpUtils.putString(this, "key_frist_calendar_permission_permanent_prohibition", "");
                    FragmentManager fm = getSupportFragmentManager();
                    OptionActivityListFragment fragment = (OptionActivityListFragment) fm.findFragmentByTag("activity");
                    OptionTradeNoviceTaskFrag newFrag = (OptionTradeNoviceTaskFrag) fm.findFragmentByTag("NoviceTask");

                    String remind = SpUtils.getString(context, "key_vip_card_remind" + UserDao.getCurrentUserId());
                    if (newFrag != null) {
                        if (newFrag.view_activity_sign_in != null && newFrag.view_activity_sign_in.getVisibility() == View.VISIBLE) {
                            if (StringUtils.isNotBlank(remind)) {
                                newFrag.view_activity_sign_in.addCalendarReminders();
                                newFrag.view_activity_sign_in.addReminderImage.setImageResource(R.mipmap.icon_open_sign_in_remind);
                            } else {
                                newFrag.view_activity_sign_in.removeCalendarReminders();
                                newFrag.view_activity_sign_in.addReminderImage.setImageResource(R.mipmap.icon_close_sign_in_remind);
                            }
                        }
                    } else if (fragment != null) {
                        //查找 SignInFragment 并加载对应的图片
                        SignInFragment signInFragment = (SignInFragment) fragment.getChildFragmentManager().findFragmentByTag("activitySignIn");
                        if (signInFragment != null && signInFragment.signInView != null && signInFragment.signInView.getVisibility() == View.VISIBLE) {
                            if (StringUtils.isNotBlank(remind)) {
                                signInFragment.signInView.addCalendarReminders();
                                signInFragment.signInView.addReminderImage.setImageResource(R.mipmap.icon_open_sign_in_remind);
                            } else {
                                signInFragment.signInView.removeCalendarReminders();
                                signInFragment.signInView.addReminderImage.setImageResource(R.mipmap.icon_close_sign_in_remind);
                            }
                        }
                    }

                } else {
                    //勾选了对话框中”Don’t ask again”的选项时
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_CALENDAR)) {
                        if (StringUtils.isNotBlank(SpUtils.getString(this, "key_frist_calendar_permission_permanent_prohibition"))) {
                            SpUtils.putString(this, "key_frist_calendar_permission_permanent_prohibition", "1");
                        } else {
                            DialogToastUtils.showNewStyleConfirmDialog(this, getString(R.string.s6_232), getString(R.string.s6_233), getString(R.string.s6_390), getString(R.string.s6_391), new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object extra) {
                                    SpUtils.putString(context, "key_frist_calendar_permission_permanent_prohibition", "");
                                    CalendarReminderHelper.openAppSettings(OptionTradeMainAct.this);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flags are set only when the app is in the foreground; onResume consumes isRefreshing
        // exactly once.
        if (MyApplication.appLifecycle.isForeground()) {
            // 设置刷新标志
            isRefreshing = true;
            isFirstDepositCheck = true;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        inForeground = true;
        // The locale is applied before anything below resolves strings, so text loaded during this
        // resume uses the current language.
        LanguageUtils.applyLocale(getBaseContext());
        LanguageConfig.updateLocale(this);
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        if (userInfo == null) {
            // 处理未登录状态
            lineCenterTop.setVisibility(View.GONE);
            lineAccount.setVisibility(View.GONE);
            lineNoLogin.setVisibility(View.VISIBLE);
            lineRealAccount.setVisibility(View.GONE);
            lineEWalletAccount.setVisibility(View.GONE);
            lineLoginHint.setVisibility(View.GONE);
            lineDefaultAvatar.setVisibility(View.INVISIBLE);
            // commit() is asynchronous, so lookups later in this method may still return the
            // MeFragment that is being removed here.
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (currentFragment != null && currentFragment instanceof MeFragment) {
                imgPersonCircle.setSelected(false);
                optionTradeDefaultAvatar.setSelected(false);
                ((MeFragment) currentFragment).refreshAccountInfo();
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(currentFragment)
                        .commit();
            }
            if (getSupportFragmentManager().findFragmentById(R.id.line_child_content) instanceof OptionTradeNoviceTaskFrag) {
                luckyDrawContainer.setVisibility(View.VISIBLE);
            } else {
                luckyDrawContainer.setVisibility(View.GONE);
            }
            lossBackViewModel.requestEntrance();
            tvLuckyDrawTip.setVisibility(View.GONE);

            // The no-login row was made visible above; these tabs hide it again.
            if (tabEWalletHold.isChecked() || tabOptionTrade.isChecked() || tabCenter.isChecked()) {
                lineNoLogin.setVisibility(View.GONE);
            }

        } else {
            submitBuyOrder(accountType);
            if (tabRealTrade.isChecked() || tabRealTradeHistory.isChecked()) {
                if (UserDao.isLoggedIn()) {
                    if (tradeConfig != null) {
                        // The type-2 gift event is posted only when at least one of these holds:
                        // the user has traded, allClose is 1, or this user has hidden the guide.
                        boolean bool = (tradeConfig.getSimulationTrade() != 0 || tradeConfig.getCashTrade() != 0
                                || tradeConfig.getAllClose() == 1 || tradeConfig.getRealTradeNum() != 0 || SpUtils.getBoolean(MyApplication.appContext, OptionTradeGuideUtil.hideGuideKey + userInfo.getUserId()));
                        if (bool) {
                            Logger.debug(logTag, "显示奖励金充值弹框 AAAAAAAAAA");
                            LossGiftPackController.dialogEnabled = true;
                            EventBus.getDefault().post(new GiftEvent().setType(2));
                        }
                    }
                }
            } else if (tabEWalletTrade.isChecked() || tabEWalletTradeHistory.isChecked() || tabEWalletHold.isChecked()
                    || tabOptionTrade.isChecked() || tabCenter.isChecked()) {
                // On these tabs the type-2 gift event is posted unconditionally.
                LossGiftPackController.dialogEnabled = true;
                Logger.debug(logTag, "显示奖励金充值弹框 BBBBBBBBBB");
                EventBus.getDefault().post(new GiftEvent().setType(2));

                try {
                    // 引导进行中时清空引导
                    if (OptionTradeGuideUtil.currentStep != -1 || OptionTradeGuide.currentStep != -1) {
                        View closeView = findViewById(R.id.iv_optiontrade_guide_globalclose);
                        if (closeView != null) {
                            closeView.setVisibility(View.GONE);
                        }
                        if (llSkipGuide != null) {
                            llSkipGuide.setVisibility(View.GONE);
                        }
                        if (tvGuideNext != null) {
                            tvGuideNext.setVisibility(View.GONE);
                        }
                        // 重置
                        OptionTradeGuideUtil.resetLastGuideView();
                        if (guideTipView != null) {
                            guideTipView.setVisibility(View.GONE);
                        }
                        // 重置当前步骤
                        OptionTradeGuideUtil.currentStep = -1;
                        OptionTradeGuide.currentStep = -1;
                        final ViewGroup rootView = findViewById(R.id.rel_optiontrade_guide);
                        // 移除所有子视图
                        rootView.removeAllViews();


                        Fragment contentFragment 	  = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content);
                        Fragment contentFragment2  = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_2);
                        if (contentFragment != null) {
                            getSupportFragmentManager().beginTransaction().remove(contentFragment).commit();
                        }
                        if (contentFragment2 != null) {
                            getSupportFragmentManager().beginTransaction().remove(contentFragment2).commit();
                        }
                    }
                } catch (Exception e) {
                    Logger.debug(logTag, "其他流程或是接口展示了比如奖励金弹框、奖励金类型弹框，通过这些弹框跳转到活动或是一级充值页面，引导消失");
                }

            }
            // The account rows are shown only when no login is pending and the simulation tab
            // applies.
            if (!loginPending && showSimulationTab()) {
                lineCenterTop.setVisibility(View.VISIBLE);
                lineAccount.setVisibility(View.VISIBLE);
            }
            lineNoLogin.setVisibility(View.GONE);
            lineLoginHint.setVisibility(View.GONE);
            lineDefaultAvatar.setVisibility(View.VISIBLE);
            // 加载用户头像
            Logger.debug(logTag, " 当前头像url:" + userInfo.getAvatar());
            Glide.with(OptionTradeMainAct.this)
                    .load(userInfo.getAvatar())
                    .circleCrop()
                    .placeholder(R.drawable.ic_app_main_right_top_head)
                    .into(optionTradeDefaultAvatar);

            SocketManager.getInstance(context).subscribe();
            lossBackViewModel.requestEntrance();
            // The simulation tab requests tip code ONE, the e-wallet tab requests code TWO, and
            // the option trade tab requests only the margin.
            if (showSimulationTab()) {
                tradeViewModel.loadProfileNoVerifyTip(PopupInfo.CODE_ONE);
                accountViewModel.requestMargin();
            } else if (tabEWallet.isChecked()) {
                tradeViewModel.loadProfileNoVerifyTip(PopupInfo.CODE_TWO);
                accountViewModel.requestMargin();
            } else if (tabOptionTrade.isChecked()) {
                accountViewModel.requestMargin();
            }
            // pendingInit is one-shot: the tip is loaded on the first logged-in resume after the
            // flag is set.
            if (pendingInit) {
                tradeViewModel.loadTip();
                pendingInit = false;
            }
            // 检查dailyCheck是否待执行且满足执行条件
            if (dailyCheckPending && dailyCheckEnabled && PushTracker.instance.isEnabled()) {
                Date createTimeDate = new Date(userInfo.getRegTime());
                Date currentDate = new Date();
                String createTimeDateStr = TimeUtils.formatDate(createTimeDate);
                String currentDateStr = TimeUtils.formatDate(currentDate);
                // Dates are compared as formatted strings, so a user who registered earlier the
                // same day gets no tip. The tip is also skipped while either guide is active.
                if (!currentDateStr.equals(createTimeDateStr) && (OptionTradeGuideUtil.currentStep == -1 && OptionTradeGuide.currentStep == -1)) {
                    tradeViewModel.loadDollarTip();
                }
            }
            submitSellOrder(accountType);
        }

        updateNetworkState(true);

        ClickTracker.trackPage(this);

        if (isRefreshing) {
            isRefreshing = false;
            vipCardViewModel.requestGuideContent(0);
        }

        // The account type tab index is 2 when the simulation tab is visible and 0 otherwise.
        tradeViewModel.loadAccountTypeTab((simulationTabVisible ? 2 : 0), OptionTradeHistoryFragment.initialPage);

        if (UserDao.isLoggedIn()) {
            optionTradeEventBus.dispatchRewardsEvents();

            UserInfo current = UserDao.getInstance().getCurrentUser();
            if (current != null) {
                Logger.debug(logTag, "显示奖励金充值弹框 onResume() onResume() getRegisterAfterLead===" + current.getRegisterAfterLead());
            }
        }
        optionTradeEventBus.refreshBalance();
    }

    @Override
    public void onStop() {
        super.onStop();
        // At most one popup is dismissed on stop, and the credit guide popup takes precedence;
        // neither is touched until rewards have loaded.
        if (OptionTradeHelper.rewardsLoaded && optionTradeEventBus != null && optionTradeEventBus.creditGuidePopup != null && optionTradeEventBus.creditGuidePopup.isShowing()) {
            optionTradeEventBus.creditGuidePopup.dismiss();
        } else if (OptionTradeHelper.rewardsLoaded && optionTradeEventBus != null && optionTradeEventBus.guideDialog != null && optionTradeEventBus.guideDialog.isShowing()) {
            optionTradeEventBus.guideDialog.dismiss();
        }
    }


    /**
     * Does nothing unless the activity tab layout is visible. If the activity tab is already
     * checked, the current child fragment is used at once. Otherwise the tab is checked first and
     * the lookup runs 300 ms later, after the fragment should be in line_child_content; if it is
     * still not there, the link is dropped.
     */
    public void openActivityLink(final String link, final int position) {
        if (activityLayout.getVisibility() == View.VISIBLE) {
            Logger.d(logTag,"抽奖活动协议跳转 666666666=");
            if (rbActivity.isChecked()) {
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                List<ActivityEntry> activityList = null;
                ActivityEntry luckyObj = null;
                if (f != null && f instanceof OptionActivityListFragment) {
                    activityList = ((OptionActivityListFragment) f).activityAdapter.getItems();
                    luckyObj = ((OptionActivityListFragment) f).luckyDrawActivity;
                    String tag = link;
                    // Host and guest invite links are matched against entries as "friendInvite".
                    // The raw link is still used below to choose currentType 8 or 9.
                    if ("friendInviteHost".equals(link) || "friendInviteGuest".equals(link)) {
                        tag = "friendInvite";
                    }
                    // Any tag containing "luckyDraw" opens the loaded lucky draw entry with
                    // position -1, before the activity list is searched.
                    if (StringUtils.isNotEmpty(tag) && tag.contains("luckyDraw") && luckyObj != null) {
                        ((OptionActivityListFragment) f).openActivity(luckyObj, -1);
                    } else {
                        if (activityList != null && activityList.size() > 0) {
                            // For "dollar", only the first external entry (type 1) with a link and
                            // activeType 12 is opened, in the web activity. Orientation 0 is
                            // passed as true. If there is no such entry, nothing happens.
                            if ("dollar".equals(tag)) {
                                for (int i = 0; i < activityList.size(); i++) {
                                    ActivityEntry tempActivity = activityList.get(i);
                                    if (tempActivity.getType() == 1) {
                                        //如果是外部链接
                                        if (!StringUtils.isEmpty(tempActivity.getLink())) {
                                            if (tempActivity.getActiveType() == 12) {
                                                EventsWebActivity.launch(context, tempActivity.getActiveName(), tempActivity.getLink(), tempActivity.getOrientation() == 0 ? true : false);
                                                return;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Other tags open the first non-external entry whose link contains
                                // the tag. This is a substring match, so list order decides which
                                // entry wins.
                                ActivityEntry clickActivity = null;
                                for (int i = 0; i < activityList.size(); i++) {
                                    ActivityEntry tempActivity = activityList.get(i);
                                    if (tempActivity.getType() != 1) {
                                        //如果不是外部链接
                                        if (!StringUtils.isEmpty(tempActivity.getLink())) {
                                            if (tempActivity.getLink().contains(tag)) {
                                                clickActivity = tempActivity;
                                                // "tradeUpgrade" starts BluntShuntActivity and stops
                                                // the search. Every other match opens the entry in
                                                // the fragment and returns.
                                                if ("tradeUpgrade".equals(tag)) {
                                                    BluntShuntActivity.start(OptionTradeMainAct.this, position);
                                                }
                                                else {
                                                    //如果是好友邀请的主任务或抢单任务
                                                    if (UserDao.isLoggedIn()) {
                                                        // currentType 8 or 9 is set only for a logged-in
                                                        // user. Otherwise the entry opens with the
                                                        // fragment's existing type.
                                                        if ("friendInviteHost".equals(link)) {
                                                            ((OptionActivityListFragment) f).currentType=8;
                                                        } else if ("friendInviteGuest".equals(link)) {
                                                            ((OptionActivityListFragment) f).currentType=9;
                                                        }
                                                    }
                                                    ((OptionActivityListFragment) f).openActivity(clickActivity, i);
                                                    return;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                rbActivity.setChecked(true);
                // This branch compares the raw link, not the normalized tag. Any link containing
                // "luckyDraw" is caught by the luckyObj branch first, so the exact "luckyDraw"
                // case below runs only while luckyObj is still null.
                activityLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Fragment f = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                        if (f != null && f instanceof OptionActivityListFragment) {
                            ActivityEntry luckyObj=((OptionActivityListFragment)f).luckyDrawActivity;
                            Logger.d(OptionTradeMainAct.this.logTag,"luckyObj="+luckyObj+"link="+link);
                            //如果是交易排行榜的跳转
                            if ("tradeRank".equals(link)) {
                                ((OptionActivityListFragment)f).firstLoad=false;
                                ((OptionActivityListFragment)f).currentType = 1;
                                EventBus.getDefault().post(new MessageEvent());
                            } else if ("leverageRank".equals(link)) {
                                ((OptionActivityListFragment)f).firstLoad=false;
                                ((OptionActivityListFragment)f).currentType = 2;
                                EventBus.getDefault().post(new MessageEvent());
                            } else if ("tradeUpgrade".equals(link)) {
                                BluntShuntActivity.start(OptionTradeMainAct.this, position);
                            }
                            else if (luckyObj != null && StringUtils.isNotEmpty(link) && link.contains("luckyDraw")) {
                                    ((OptionActivityListFragment) f).openActivity(luckyObj, -1);
                            }
                            else if ("luckyDraw".equals(link)) {
                                    ((OptionActivityListFragment)f).currentType = 4;
                                    EventBus.getDefault().post(new MessageEvent());
                            } else if ("earnGuarantee".equals(link)) {
                                ((OptionActivityListFragment)f).firstLoad=false;
                                ((OptionActivityListFragment)f).currentType = 6;
                                EventBus.getDefault().post(new MessageEvent());
                            }
                            else if ("friendInvite".equals(link) || "friendInviteHost".equals(link)|| "friendInviteGuest".equals(link)){
                                ((OptionActivityListFragment)f).firstLoad=false;
                                MessageEvent event=new MessageEvent();
                                if ("friendInvite".equals(link)) {
                                    ((OptionActivityListFragment)f).currentType = 7;
                                } else if ("friendInviteHost".equals(link)) {
                                    ((OptionActivityListFragment)f).currentType = 8;
                                } else if ("friendInviteGuest".equals(link)) {
                                    ((OptionActivityListFragment)f).currentType = 9;
                                }
                                // With no lossBackHome list, only the event is posted. With a
                                // list, the first non-external entry that has a link and
                                // activeType 14 is opened. If none matches, no event is posted at
                                // all.
                                if (lossBackHome == null || lossBackHome.getActivityListModels()==null) {
                                    EventBus.getDefault().post(event);
                                } else {
                                    for (int i = 0; i < lossBackHome.getActivityListModels().size(); i++) {
                                        ActivityEntry tempActivity = (ActivityEntry) lossBackHome.getActivityListModels().get(i);
                                        if (tempActivity.getType() != 1) {//不是外部链接
                                            if (!StringUtils.isEmpty(tempActivity.getLink())) {//如果链接不为空
                                                if(tempActivity.getActiveType() == 14){
                                                    ((OptionActivityListFragment)f).openActivity(tempActivity,i);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else if ("dollar".equals(link)) {//如果是美元猫活动的跳转
                                boolean hasDollar = false;
                                // This reads the fragment class's static activityList, not the
                                // adapter items. When no dollar entry is found, it falls back to
                                // currentType 5 and posts the event.
                                if (null!= OptionActivityListFragment.activityList && OptionActivityListFragment.activityList.size() > 0) {
                                    List<ActivityEntry> activityList = OptionActivityListFragment.activityList;
                                    for (int i = 0; i < activityList.size(); i++) {
                                        ActivityEntry tempActivity = activityList.get(i);
                                        if (tempActivity.getType() == 1) {
                                            //如果是外部链接
                                            if (!StringUtils.isEmpty(tempActivity.getLink())) {
                                                if (tempActivity.getActiveType() == 12) {
                                                    EventsWebActivity.launch(context, tempActivity.getActiveName(), tempActivity.getLink(),tempActivity.getOrientation()==0?true:false);
                                                    hasDollar = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // hasDollar is set only when the web activity was launched, so the
                                // list view is shown only as the fallback.
                                if (!hasDollar) {
                                    ((OptionActivityListFragment)f).firstLoad=false;
                                    ((OptionActivityListFragment)f).currentType = 5;
                                    EventBus.getDefault().post(new MessageEvent());
                                }
                            }
                        }
                    }
                }, 300);
            }
        }
    }

    //滚动页面到需要看的分析项
    public void scrollToAnalysisItem(String tag) {
        // This follows the same pattern as openActivityLink, with a 500 ms wait when the analysis
        // tab must be checked first. Only the first menu item whose tag equals the argument is
        // clicked. Each item's tag must be non-null for the comparison.
        if (analysisLayout.getVisibility() == View.VISIBLE) {
            if (rbAnalysis.isChecked()) {
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                if (f instanceof OptionTradeAnalysisFragment) {
                    OptionTradeAnalysisFragment ctf = (OptionTradeAnalysisFragment) f;
                    List<MenuItem2> list = ctf.menuAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getTag().equals(tag)) {
                            // With no click listener on the adapter, the match is found but
                            // nothing scrolls.
                            if(ctf.menuAdapter.clickListener!=null){
                                ctf.menuAdapter.clickListener.onTabClick(list.get(i), i);
                            }
                            break;
                        }
                    }
                }
            } else {
                rbAnalysis.setChecked(true);
                rbAnalysis.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Fragment f = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                        if (f instanceof OptionTradeAnalysisFragment) {
                            OptionTradeAnalysisFragment ctf = (OptionTradeAnalysisFragment) f;
                            List<MenuItem2> list = ctf.menuAdapter.getData();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getTag().equals(tag)) {
                                    if(ctf.menuAdapter.clickListener!=null){
                                        ctf.menuAdapter.clickListener.onTabClick(list.get(i), i);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }, 500);
            }
        }
    }

    /**
     * Pending guide messages are removed from the shared main-thread handler before the views are
     * cleared, so a delayed guide step cannot re-show after the clear.
     */
    public void clearGuideViews() {
        OptionTradeMainAct.mainHandler.removeMessages(OptionTradeGuideUtil.guideMessageWhat);
        OptionTradeMainAct.mainHandler.removeMessages(OptionTradeGuide.guideMessageWhat);
        if (findViewById(R.id.rel_optiontrade_guide) != null) {
            ((ViewGroup) findViewById(R.id.rel_optiontrade_guide)).removeAllViews();
        }
        if (tvGuideNext != null) {
            tvGuideNext.setVisibility(View.GONE);
        }
        if (llSkipGuide != null) {
            llSkipGuide.setVisibility(View.GONE);
        }
        if (ivGuideGlobalClose != null) {
            ivGuideGlobalClose.setVisibility(View.GONE);
        }
    }

    //更新用户级别
    public void updateAccountLevel(int lv) {
        // Levels -1 and -2 clear the level badge, since resource 0 removes the background. The
        // show event is tracked only when a level icon is actually set.
        if (lv == -2 || lv == -1) {
            viewDefaultAvatarLv.setBackgroundResource(0);
        } else {
            AccountLevelHelper.Companion helper = AccountLevelHelper.Companion;
            AccountLevelIcons iconMap = helper.getLevelIcon(lv);
            viewDefaultAvatarLv.setBackgroundResource(iconMap.getUserStatusIcon());
            EventTracker.track(MyApplication.instance, "my_account_lv_show");
        }
    }

    public void setChartIndex(int index) {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
        if (f != null && f instanceof OptionTradeChartFragment) {
            ((OptionTradeChartFragment) f).setTopIndex(index);
        }
    }

    /**
     * Account fields are applied only when accountInfo is present. The hold callback below is
     * still registered when it is null.
     */
    public void updateTradeSummary(AccountInfo accountInfo) {
        if (accountInfo != null) {
            //持仓单数
            textLeverageHoldNum.setText(String.valueOf(accountInfo.getOrders().size()));
            //浮动
            final String changePl = LoginActivity.plShowType == 1 ? accountInfo.getChangePlAmount() : accountInfo.getPlAmount();
            String SymbolStr = changePl == null ? "" : changePl;
            // The sign is detected by any "-" in the string. For a negative value every "-" is
            // stripped after formatting and a single "-" is put before the currency symbol, so
            // "-12.5" shows as minus, symbol, then the formatted 12.5.
            if (SymbolStr.contains("-")) {
                textFloating.setTextColor(getResources().getColor(R.color.color_ff4164));
                textFloating.setText("-" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(SymbolStr).replace("-", ""));
            } else {
                textFloating.setTextColor(getResources().getColor(R.color.color_00be7c));
                textFloating.setText("+" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(SymbolStr));
            }
            //如果是信用钱包
            if (this.tradeType == 9) {
                lineLeverageMargin.setVisibility(View.GONE);
            } else {
                lineLeverageMargin.setVisibility(View.VISIBLE);
                //保证金比率
                if (accountInfo.getMarginRatio().contains("-")) {
                    if ("-".equals(accountInfo.getMarginRatio())) {
                        tvMarginLevel.setText("-%");
                    } else if (accountInfo.getMarginRatio().contains("%")) {
                        String marginRatio = accountInfo.getMarginRatio().replace("%", "");
                        tvMarginLevel.setText(NumberUtils.formatTwoDecimals(marginRatio) + "%");
                    } else {
                        tvMarginLevel.setText(NumberUtils.formatTwoDecimals(accountInfo.getMarginRatio()) + "%");
                    }
                } else {
                    tvMarginLevel.setText(NumberUtils.formatTwoDecimals(accountInfo.getMarginRatio().replace("%", "")) + "%");
                }

                // This must stay after the ratio is set. A used margin that parses to 0 overrides
                // any ratio with "-%".
                if (NumberUtils.parseDoubleSafe(accountInfo.getUseMargin()) == 0) {
                    tvMarginLevel.setText("-%");
                }
            }


            //已使用保证金
            textUsedMargin.setText(NumberUtils.formatDisplay(accountInfo.getUseMargin()));
            // Only the balance view for the current tradeType is updated here. The other two keep
            // their last text.
            if (this.tradeType == 0) {
                //真实资金
                tvTruthAccountBalance.setText(NumberUtils.formatDisplay(accountInfo.getFreeMargin()));
            } else if (this.tradeType == 9) {// 信用钱包
                //可下单金额
                tvEWalletAccountBalance.setText(NumberUtils.formatDisplay(accountInfo.getFreeMargin()));
            } else if (this.tradeType == 2) {
                //虚拟资金
                tvSimulationAccountBalance.setText(NumberUtils.formatDisplay(accountInfo.getFreeMargin()));
            }
        }
        // The null check keeps one callback per activity instance, so repeated summary updates do
        // not add duplicate callbacks to HoldManager.
        if(holdCalculator==null){
            holdCalculator =  new HoldCallback(){
                @Override
                public void onAmountsChanged(@Nullable MarginAccountInfo realAccount,
                                             MarginAccountInfo eWalletAccount, MarginAccountInfo testAccount) {
                    try {
                        // All view work is posted through runOnUiThread, so the callback may
                        // arrive on any thread.
                        OptionTradeMainAct.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The account is chosen by tradeType: 0 is real, 9 is credit, 2 is
                                // virtual, and any other type falls back to real.
                                MarginAccountInfo info = null;
                                if (OptionTradeMainAct.this.tradeType == 0) {
                                    info = realAccount;
                                } else if (OptionTradeMainAct.this.tradeType == 9) {
                                    info = eWalletAccount;
                                } else if (OptionTradeMainAct.this.tradeType == 2) {
                                    info = testAccount;
                                } else {
                                    info = realAccount;
                                }

                                // If the selected account is null, nothing is refreshed, not even
                                // the cached balances of the other accounts.
                                if(info==null){
                                    return;
                                }
                                // Each cached balance changes only when its account is non-null.
                                // All three views are then rewritten from the cache, so a missing
                                // account keeps showing its previous value.
                                if(realAccount!=null){
                                    //真实资金余额
                                    balanceLimit = realAccount.getFreeMargin();
                                }
                                if(eWalletAccount!=null){
                                    //e钱包余额
                                    creditAmount = NumberUtils2.valueOrDefault(eWalletAccount.getFreeMargin(), "0");
                                }
                                if(testAccount!=null){
                                    //虚拟资金余额
                                    demoBalance = testAccount.getFreeMargin();
                                }
                                tvSimulationAccountBalance.setText(NumberUtils.formatDisplay(demoBalance));
                                tvEWalletAccountBalance.setText(NumberUtils.formatDisplay(creditAmount));
                                tvTruthAccountBalance.setText(NumberUtils.formatDisplay(balanceLimit));

                                final String changePl = LoginActivity.plShowType == 1 ? info.getChangePlAmount() : info.getPlAmount();
                                String SymbolStr = changePl == null ? "" : changePl;
                                if (SymbolStr.contains("-")) {
                                    textFloating.setTextColor(getResources().getColor(R.color.color_ff4164));
                                    textFloating.setText("-" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(SymbolStr).replace("-", ""));
                                } else {
                                    textFloating.setTextColor(getResources().getColor(R.color.color_00be7c));
                                    textFloating.setText("+" +AppConfig.getInstance().getCurrencySymbol()+ NumberUtils.formatAmount(SymbolStr));
                                }
                                textUsedMargin.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(info.getUseMargin()));
                                //如果是信用钱包
                                if (OptionTradeMainAct.this.tradeType == 9) {
                                    lineLeverageMargin.setVisibility(View.GONE);
                                } else {
                                    lineLeverageMargin.setVisibility(View.VISIBLE);
                                    // This uses the same ratio formatting and zero-margin override
                                    // as updateTradeSummary.
                                    if (info.getMarginRatio().contains("-")) {
                                        if ("-".equals(info.getMarginRatio())) {
                                            tvMarginLevel.setText("-%");
                                        } else if (info.getMarginRatio().contains("%")) {
                                            String marginRatio = info.getMarginRatio().replace("%", "");
                                            tvMarginLevel.setText(NumberUtils.formatTwoDecimals(marginRatio) + "%");
                                        } else {
                                            tvMarginLevel.setText(NumberUtils.formatTwoDecimals(info.getMarginRatio()) + "%");
                                        }
                                    } else {
                                        tvMarginLevel.setText(NumberUtils.formatTwoDecimals(info.getMarginRatio().replace("%", "")) + "%");
                                    }

                                    if (NumberUtils.parseDoubleSafe(info.getUseMargin()) == 0) {
                                        tvMarginLevel.setText("-%");
                                    }
                                }

                                // The margin warning applies only to the real account (tradeType
                                // 0). The warning icon and both events fire on every such update,
                                // even while the tip is suppressed.
                                if (OptionTradeMainAct.this.tradeType == 0 && info.getMarginRatioWarn() == UserAccountInfo.MARGIN_WARNING) {
                                    // at most once per 15 minutes after the tip was closed
                                    if (SpUtils.getLong(context,"burst_close_time"+UserDao.getCurrentUserId()) + 900000L < System.currentTimeMillis()) {
                                        if (OptionTradeMainAct.this.rbLeverage.isChecked()) {
                                            Fragment fragment = getSupportFragmentManager().findFragmentByTag("leverage");
                                            if (fragment != null && fragment.isAdded()) {
                                                LeverageTradeFragment leverageTradeFragment = (LeverageTradeFragment) fragment;
                                                leverageTradeFragment.burstTipLayout.setVisibility(View.VISIBLE);
                                                leverageTradeFragment.burstText.setText(Html.fromHtml(getString(R.string.s2_274)));
                                                // isRequestingList records that the burst tip was
                                                // shown, so the non-warning branch knows it has a
                                                // tip to hide.
                                                OptionTradeMainAct.this.isRequestingList=true;
                                            }
                                        }
                                    }
                                    OptionTradeMainAct.this.ivMarginWarning.setVisibility(View.VISIBLE);
                                    EventTracker.track(context, "leverage_close_mark_show");
                                    EventTracker.track(context, "leverage_close_air_show");
                                } else {
                                    // The tip is hidden only while the leverage tab is checked and
                                    // its fragment is attached. If the tab is elsewhere, the flag
                                    // stays set until a later update finds it.
                                    if (OptionTradeMainAct.this.rbLeverage.isChecked()) {
                                        if(OptionTradeMainAct.this.isRequestingList) {
                                            Fragment f = getSupportFragmentManager().findFragmentByTag("leverage");
                                            if (f != null && f.isAdded()) {
                                                LeverageTradeFragment leverageTradeFragment = (LeverageTradeFragment) f;
                                                OptionTradeMainAct.this.isRequestingList = false;
                                                leverageTradeFragment.burstTipLayout.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                    OptionTradeMainAct.this.ivMarginWarning.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                    catch (Exception e) {

                    }
                }

                @Override
                public void onOrderChanged(@Nullable LeverageTradeOrder order) {
                }
            };
            HoldManager.getInstance().addCallback(holdCalculator);
        }
    }

    /**
     * 更新 SPSL 梯度选择器
     */
    @SuppressLint("StringFormatMatches")
    public void updateStopLevelDisplay() {

        // Nothing can be computed until a product and an amount are chosen. The views are left
        // unchanged.
        if (tradeProduct == null || StringUtils.isEmpty(selectedAmount)) {
            return;
        }

        List<StopProfitOrLossObj> deepCopiedProfitList = tradeProduct.getStopProfitLevelModels();
        List<StopProfitOrLossObj> deepCopiedLossList = tradeProduct.getStopLossLevelModels();
        // Indices and texts are only touched when both lists have at least one level. Otherwise
        // the views keep their previous text.
        if (deepCopiedProfitList != null && deepCopiedProfitList.size() > 0 && deepCopiedLossList != null && deepCopiedLossList.size() > 0) {
            float stopProfitLevelValue = SpUtils.getFloat(this, "option_trade_profit_coe");
            // -1 means no level has been resolved on this screen yet. The saved point is then
            // looked up first, and the default level is used only when no level matches it.
            if (stopProfitIndex == -1) {
                boolean notFound = true;
                for (int i = 0; i < deepCopiedProfitList.size(); i++) {
                    if (deepCopiedProfitList.get(i).getPoint() == stopProfitLevelValue) {
                        stopProfitIndex = i;
                        notFound = false;
                        break;
                    }
                }
                if (notFound) {
                    for (int i = 0; i < deepCopiedProfitList.size(); i++) {
                        if (deepCopiedProfitList.get(i).isIsDefault()) {
                            stopProfitIndex = i;
                            SpUtils.putFloat(this, "option_trade_profit_coe", deepCopiedProfitList.get(i).getPoint());
                            break;
                        }
                    }
                }
            } else {
                // The level list can be shorter than on the last pass, for example after switching
                // products. An index past the end restarts at the first level before it is read.
                if (deepCopiedProfitList.size() <= stopProfitIndex) {
                    stopProfitIndex = 0;
                }
                // The saved point is compared with exact float equality. If the level at the
                // remembered index no longer carries it, the default level is taken and its point
                // is saved instead.
                if (deepCopiedProfitList.get(stopProfitIndex).getPoint() != stopProfitLevelValue) {
                    for (int i = 0; i < deepCopiedProfitList.size(); i++) {
                        if (deepCopiedProfitList.get(i).isIsDefault()) {
                            stopProfitIndex = i;
                            SpUtils.putFloat(this, "option_trade_profit_coe", deepCopiedProfitList.get(i).getPoint());
                            break;
                        }
                    }
                }

            }
            // If nothing matched the saved point and no level is flagged default, the first level
            // is used, so the reads below never see -1.
            if (stopProfitIndex == -1) {
                stopProfitIndex = 0;
            }
            // 止盈利率-服务费
            String profitRate = NumberUtils.stripTrailingZeros(NumberUtils.formatSmart(NumberUtils.parseDoubleOrZero(deepCopiedProfitList.get(stopProfitIndex).getPercent()) - NumberUtils.parseDoubleSafe(tradeProduct.getFeeRate()) * 100));
            tvStopProfitText.setText(getString(this.emptyTipResId, "+" + profitRate + "%", NumberUtils.formatLocalized(NumberUtils.formatSmart(deepCopiedProfitList.get(stopProfitIndex).getPoint() * tradeProduct.getStopProfitPoint()))));
            // The profit amount uses the same fee-adjusted rate. For example, an amount of "100"
            // at 78% gives 100 * 78 / 100 = 78 before formatting.
            tvStopProfitAmount.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils.formatSmart(NumberUtils.parseDoubleOrZero(selectedAmount) * (NumberUtils.parseDoubleOrZero(deepCopiedProfitList.get(stopProfitIndex).getPercent()) - NumberUtils.parseDoubleSafe(tradeProduct.getFeeRate()) * 100) / 100)));
            // The summaries copy the text just set above, so they must stay after those setText
            // calls.
            tvStopProfitSummary.setText(tvStopProfitText.getText().toString());
            tvStopProfitAmountBracket.setText("(" + tvStopProfitAmount.getText().toString() + ")");
            // 取出保留的浮点数值
            float stopLossLevelValue = SpUtils.getFloat(this, "option_trade_loss_coe");
            // 根据保留的值找到对应的档位
            if (stopLossIndex == -1) {
                for (int i = 0; i < deepCopiedLossList.size(); i++) {
                    if (deepCopiedLossList.get(i).getPoint() == stopLossLevelValue) {
                        stopLossIndex = i;
                    }
                }
                for (int i = 0; i < deepCopiedLossList.size(); i++) {
                    if (deepCopiedLossList.get(i).isIsDefault()) {
                        stopLossIndex = i;
                        SpUtils.putFloat(this, "option_trade_loss_coe", deepCopiedLossList.get(i).getPoint());
                        break;
                    }
                }
            } else {
                if (deepCopiedLossList.size() <= stopLossIndex) {
                    stopLossIndex = 0;
                }
                if (deepCopiedLossList.get(stopLossIndex).getPoint() != stopLossLevelValue) {
                    for (int i = 0; i < deepCopiedLossList.size(); i++) {
                        if (deepCopiedLossList.get(i).isIsDefault()) {
                            stopLossIndex = i;
                            SpUtils.putFloat(this, "option_trade_loss_coe", deepCopiedLossList.get(i).getPoint());
                            break;
                        }
                    }
                }
            }
            if (stopLossIndex == -1) {
                stopLossIndex = 0;
            }
            // The loss percent is shown as stored, unlike the profit rate, which is recomputed and
            // stripped of trailing zeros.
            tvStopLossText.setText(this.getString(this.emptyTipResId, "-" + deepCopiedLossList.get(stopLossIndex).getPercent() + "%", NumberUtils.formatLocalized(NumberUtils.formatSmart(deepCopiedLossList.get(stopLossIndex).getPoint() * tradeProduct.getStopLossPoint()))));
            // The loss amount takes no fee off. For example, an amount of "100" at a percent of
            // "50" gives 100 * 50 / 100 = 50 before formatting.
            tvStopLossAmount.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils.formatSmart(NumberUtils.parseDoubleOrZero(selectedAmount) * NumberUtils.parseDoubleOrZero(deepCopiedLossList.get(stopLossIndex).getPercent()) / 100)));
            tvStopLossSummary.setText(tvStopLossText.getText().toString());
            tvStopLossAmountBracket.setText("(" + tvStopLossAmount.getText().toString() + ")");
            // The combined summary is built from the two amount views, so it must run after both
            // have been filled.
            tvStopSummary.setText("+" + tvStopProfitAmount.getText().toString() + "/-" + tvStopLossAmount.getText().toString());
        }

        // The tips show when either list has other than exactly one level, an empty list included.
        // Null lists hide them.
        if (deepCopiedProfitList != null && deepCopiedLossList != null && (deepCopiedProfitList.size() != 1 || deepCopiedLossList.size() != 1)) {
            llStopLevelTips.setVisibility(View.VISIBLE);
            llStopLevelBg.setBackgroundTintList(ContextCompat.getColorStateList(OptionTradeMainAct.this, R.color.color_25304F));
        } else {
            llStopLevelTips.setVisibility(View.GONE);
            llStopLevelBg.setBackgroundTintList(ContextCompat.getColorStateList(OptionTradeMainAct.this, R.color.transparent));
        }
    }

    public void onEvent(final NettyEvent event) {
        // No subscription exists before a product is chosen, so socket events are dropped until
        // then. The rest runs on the UI thread because it touches views.
        if (optional == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event == null) return;  // 防御性检查
                NettyResponse<Optional> response = event.getResponse();
                if (response == null) return;

                if ("connect".equals(response.getType())) {// 连接成功
                    // 发送订阅消息
                    SocketManager.getInstance(context).sendOptional(optional);
                } else if ("TYPE_NORES_EXTRATIME".equals(response.getType())) { // 没有收到推送
                    // With no push within the expected time, the hold list is loaded directly and
                    // marked as loaded for a logged-in user.
                    if (UserDao.getInstance().hasCurrentUser()) {
                        dataLoaded = true;
                        tradeViewModel.holdTickActive = true;
                        tradeViewModel.loadHoldList();
                    }
                    if (refreshHelper != null)
                        refreshHelper.stopRefresh();
                } else if ("RECIVE_HEART".equals(response.getType())) {//心跳
                } else if ("qp".equals(response.getType())) {//实时报价推送
                    if (refreshHelper != null)
                        refreshHelper.finishRefresh();
                    Optional op = response.getData();
                    if (op == null) return; // 防止空指针

                    //更新持仓实时盈亏
                    if (UserDao.getInstance().hasCurrentUser()) {
                        // Hold profit and loss is updated for every quote, including quotes for
                        // products other than the one on screen.
                        HoldManager.getInstance().updateOrderByOptional(op);
                    }
                    Fragment orderPanel = getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content);
                    if (orderPanel instanceof LeverageOrderFragment && ((LeverageOrderFragment) orderPanel).product != null
                            && op.getProductCode() != null && op.getProductCode().equals(((LeverageOrderFragment) orderPanel).product.getQuotationCode())) {
                        ((LeverageOrderFragment) orderPanel).updatePrices(op.getSellone(), op.getBuyone());
                    }

                    // Only a quote whose type and product code both match the current optional
                    // moves the price, the order filter and the chart.
                    if (optional != null && optional.getType() != null && optional.getProductCode() != null
                            && optional.getType().equals(op.getType())
                            && optional.getProductCode().equals(op.getProductCode())) {
                        // 更新卖价
                        updateSellPrice(op.getSellone());
                        // The optional gets the new sell price before filterClosestOrders reads
                        // it.
                        optional.setSellone(op.getSellone());

                        optionTradeManager.filterClosestOrders(optional);

                        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
                        if (fragment instanceof OptionTradeChartFragment) {
                            ((OptionTradeChartFragment) fragment).updateRealtimeData(op);
                        }
                    }


                }
            }
        });
    }

    public void onEventMainThread(ProductDetailEvent productDetailEvent) {
        if (!ActivityUtils.isAlive(this))
            return;
        if (null == productDetailEvent.getProductDetail())
            return;
        // A product detail is mapped by contract to a loaded product and re-posted as a
        // TradeProductEvent, so all selection logic stays in one handler. A null contract on a
        // product is treated as empty.
        List<TradeProduct> tradeProducts = OptionTradeDataManager.getInstance().getProducts();
        if (ListUtils.isNotEmpty(tradeProducts)) {
            for (int i = 0; i < tradeProducts.size(); i++) {
                TradeProduct tradeProduct = tradeProducts.get(i);
                if (null != tradeProduct && StringUtils.nullToEmpty(tradeProduct.getContract()).equals(productDetailEvent.getProductDetail().getContract())) {
                    EventBus.getDefault().post(new TradeProductEvent(tradeProduct));
                    break;
                }
            }
        }
    }

    public void onEvent(OptionPcoEvent optionPcoEvent) {
        if (tradeViewModel != null) {
            tradeViewModel.loadProducts(accountType, amountKey);
        }
    }

    public void onEvent(EntityEvent entityEvent) {
        runOnUiThread(() -> showTradeBubble(entityEvent));
    }

    public void onEvent(OptionTradeResumeEvent optionTradeResumeEvent) {
        submitBuyOrder(0);
        // the server's user_bal (a balance changed, e.g. a demo top-up): reload every account, which the quote updates read
        orderViewModel.requestAllHoldList();
    }

    public void onEventMainThread(TradeTipEvent tradeTipEvent) {
        if (!ActivityUtils.isAlive(this))
            return;
        if (tradeTipEvent.getTradeTipModels() == null) return;
        if (!ensureLoggedIn()) // 检查登录
            return;
        String selectAmount = tradeTipEvent.getTradeTipModels().getTradeAmt();
        // Only types 1 and 2 place an order. Other types are ignored.
        if (tradeTipEvent.getType() == 2) {
            placeOrderRequest(tradeTipEvent.getTradeTipModels().getActivityCardId(), "2", selectAmount);
        } else if (tradeTipEvent.getType() == 1) {
            placeOrderRequest(tradeTipEvent.getTradeTipModels().getActivityCardId(), "1", selectAmount);
        }
    }

    public void onEventMainThread(ReloadEvent reloadEvent) {
        Logger.debug(logTag, "从LoginActivity 启动页传递过来的事件=IsShowCashinTabEvent event");
        // The config is taken from ConfigManager only when this screen has none yet.
        if (this.leadConfig == null) {
            this.leadConfig = ConfigManager.getInstance().getAppConfigInfo();
        }
        if (this.leadConfig != null) {
            this.startupProtocolModel = this.leadConfig.getStartupProtocolModel();
            showCashinTab = "1".equals(this.leadConfig.getRechargeTabShowAb());
            showCashoutTab = "1".equals(this.leadConfig.getTradeBalanceLackAb());
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showCashinTab) {
                    cashInTabView.setVisibility(View.VISIBLE);
                } else {
                    cashInTabView.setVisibility(View.GONE);
                }
            }
        });
        if (this.leadConfig != null) {
            if (this.leadConfig.getRegisterAfterLead() == 12) {
                String entry = AboutYouAct.sourceRegisterA10;
                AboutYouAct.startWithSourceEntry(this, entry, entry);
                return;
            }
        }
    }

    public void onEventMainThread(ResultEvent resultEvent) {
        // Simulation state is refreshed on every result. The app config is reloaded only for a
        // success that asks for it, with a logged-in user.
        if (tradeViewModel != null)
            tradeViewModel.loadSimulationState();
        if (orderViewModel != null)
            orderViewModel.requestSimulationUser();
        if (resultEvent.isSuccess()) {
            if (resultEvent.isNeedRefreshAllTestType()) {
                if (tradeViewModel != null)
                    tradeViewModel.loadProductTypes();
                if (UserDao.isLoggedIn()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getContext()));
                    HttpHelper.enqueueWithParams("/news/api/startup/common", params, new JsonCallback<AppConfigInfo>() {
                        @Override
                        public void onResult(HttpResponse<AppConfigInfo> response) {
                            if (response.isSuccess() && response.getData() != null) {
                                ConfigManager.getInstance().setAppConfigInfo(response.getData());
                                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                                if (userInfo != null) {
                                    // The stored user gets the new allTestType so it matches the
                                    // reloaded config.
                                    userInfo.setAllTestType(response.getData().getAllTestType());
                                    UserDao.getInstance().saveUser(userInfo);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    public void onEventMainThread(CardSelectEvent cardSelectEvent) {
        if (!ActivityUtils.isAlive(this))
            return;
        if (!cardSelectEvent.isEnable())
            return;
        if (cardSelectEvent.getType() != 1) {
            refreshChart();
        }
    }

    public void onEventMainThread(final OptionOrderEvent expandOptionTradeOrderChangeEvent) {
        currentHoldData = expandOptionTradeOrderChangeEvent.order;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
        if (fragment instanceof OptionTradeChartFragment) {
            OptionTradeChartFragment expandTradeChartFragment = (OptionTradeChartFragment) fragment;
            // The cross info margin is adjusted only while that view is visible. It gets a top
            // margin when a hold order is shown and none otherwise.
            if (expandTradeChartFragment != null && expandTradeChartFragment.crossInfoView != null && expandTradeChartFragment.crossInfoView.getVisibility() == View.VISIBLE) {
                if (expandOptionTradeOrderChangeEvent.order == null) {
                    expandTradeChartFragment.crossInfoParams.setMargins(0, 0, 0, 0);
                } else {
                    expandTradeChartFragment.crossInfoParams.setMargins(0, expandTradeChartFragment.marginTop, 0, 0);
                }
            }
        }
        if (expandOptionTradeOrderChangeEvent.order == null) {
            holdOrderView.setVisibility(View.GONE);
            spslShowIcon.setVisibility(View.VISIBLE);
        } else {
            holdOrderView.setVisibility(View.VISIBLE);
            spslShowIcon.setVisibility(View.GONE);
            holdOrderView.bindOrder(expandOptionTradeOrderChangeEvent.order);
        }

    }


    public void onEventMainThread(ConnectEvent connectEvent) {
        // A switch to account type 2 happens only for a tab not yet handled.
        if (!homeTabHandled && isHomeTabChecked()) {
            accountType = 2;
            switchAccountType(2);
        } else if (!quickTabHandled && cbSimulationMode.isChecked()) {
            accountType = 2;
            switchAccountType(2);
        }
    }


    public void onEventMainThread(OpenEvent openEvent) {
        switchAccountType(0);
    }

    public void onEventMainThread(CloseEvent closeEvent) {
        switchAccountType(9);
    }

    public void onEventMainThread(TradeProductEvent optionTradeProductEvent) {
        if (null == optionTradeProductEvent.product) return;
        // The guide advances on any product event with a product, even when the product is
        // unchanged.
        if (OptionTradeGuideUtil.currentStep == 2) {
            OptionTradeGuideUtil.showStep6(this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide));

            guideNextButton.performClick();
        }
        if (OptionTradeGuideUtil.currentStep == 12) {
            OptionTradeGuideUtil.showNewestStep6(this, (ViewGroup) findViewById(R.id.rel_optiontrade_guide));
            guideNextButton.performClick();
        }
        // Reselecting the current contract stops here, after the guide steps above. Nothing is
        // reset or resubscribed.
        if (tradeProduct != null && tradeProduct.getContract().equals(optionTradeProductEvent.product.getContract()))
            return;
        //切换产品重新连接
        SocketManager.getInstance(context).resumeClient();
        tradeProduct = optionTradeProductEvent.product;
        optionTradeManager.setSelectedProduct(tradeProduct);
        if ("1".equals(tradeProduct.getShowPoint())) {
            emptyTipResId = R.string.s2_276;
        } else {
            emptyTipResId = R.string.s5_50;
        }

        // The optional is replaced and the manager reset before the new chart and subscription, so
        // old orders and quotes are not applied to the new product.
        optional = tradeProduct.getOptional4OptionTrade();
        optionTradeManager.clearFilteredOrders();
        currentHoldData = null;
        holdOrderView.setVisibility(View.GONE);
        spslShowIcon.setVisibility(View.VISIBLE);
        spslShowIcon.setImageResource(R.mipmap.optiontrade_spsl_show);
        isFirstPageVisible = true;
        if (null != historyAdapter)
            historyAdapter.setSelectPos(adapterPosition);
        // 创建新的Fragment
        replaceChartFragment(createChartFragment(cycleCode, true));
        //重新订阅
        SocketManager.getInstance(context).sendOptional(optional);
        Glide.with(this).load(tradeProduct.getIcon()).into(imgCurrentProduct);
        textCurrentProName.setText(tradeProduct.getName());

        int current = -1;
        // The saved amount is keyed by user id, account type and product name. Each combination
        // restores its own amount.
        selectedAmount = SpUtils.getString(this, "key_option_product_amount" + UserDao.getCurrentUserId() + accountType + tradeProduct.getName());
        if (!StringUtils.isEmpty(selectedAmount)) {
            optionTradeManager.setSelectedAmount(selectedAmount);
        } else {
            selectedAmount = tradeProduct.getDefaultAmount();
        }
        if (!StringUtils.isEmpty(selectedAmount)) {
            if (isLeadMode) {
                if (accountType == 0) {
                    if (cbUseCoupon.isChecked()) {
                        // With a limit set, an amount at or below it takes the manager's amount,
                        // and one above it falls back to the product default. With an empty limit
                        // neither branch runs and the amount is kept.
                        if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleOrZero(selectedAmount) <= NumberUtils.parseDoubleOrZero(creditLockAmount)) {
                            selectedAmount = optionTradeManager.getSelectedAmount();
                        } else if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleOrZero(selectedAmount) > NumberUtils.parseDoubleOrZero(creditLockAmount)) {
                            selectedAmount = tradeProduct.getDefaultAmount();
                        }
                    } else {
                        if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleOrZero(selectedAmount) <= NumberUtils.parseDoubleOrZero(lowAmountLimit)) {
                            selectedAmount = optionTradeManager.getSelectedAmount();
                        } else if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleOrZero(selectedAmount) > NumberUtils.parseDoubleOrZero(lowAmountLimit)) {
                            selectedAmount = tradeProduct.getDefaultAmount();
                        }
                    }
                } else {
                    selectedAmount = optionTradeManager.getSelectedAmount();
                }
            } else {
                if (accountType == 0) {
                    if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleOrZero(selectedAmount) <= NumberUtils.parseDoubleOrZero(lowAmountLimit)) {
                        selectedAmount = optionTradeManager.getSelectedAmount();
                    } else if (!StringUtils.isEmpty(lowAmountLimit) && NumberUtils.parseDoubleOrZero(selectedAmount) > NumberUtils.parseDoubleOrZero(lowAmountLimit)) {
                        selectedAmount = tradeProduct.getDefaultAmount();
                    }
                } else if (accountType == 9) {
                    if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleOrZero(selectedAmount) <= NumberUtils.parseDoubleOrZero(creditLockAmount)) {
                        selectedAmount = optionTradeManager.getSelectedAmount();
                    } else if (!StringUtils.isEmpty(creditLockAmount) && NumberUtils.parseDoubleOrZero(selectedAmount) > NumberUtils.parseDoubleOrZero(creditLockAmount)) {
                        selectedAmount = tradeProduct.getDefaultAmount();
                    }
                } else {
                    selectedAmount = optionTradeManager.getSelectedAmount();
                }
            }
        } else {
            selectedAmount = tradeProduct.getDefaultAmount();
        }

        for (String item : tradeProduct.getAmounts()) {
            if (selectedAmount.equals(item)) {
                current = tradeProduct.getAmounts().indexOf(item);
                break;
            }
        }
        //未匹配到任何价位，默认价位替之
        if (current < 0) {
            selectedAmount = tradeProduct.getDefaultAmount();
            Iterator<String> iterator = tradeProduct.getAmounts().iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                if (selectedAmount.equals(item)) {
                    currentPosition = tradeProduct.getAmounts().indexOf(item);
                    break;
                }
            }
        } else {
            currentPosition = current;
        }
        tvOrderAmount.setText(context.getString(R.string.s2_9, NumberUtils.formatLocalized(selectedAmount), AppConfig.getInstance().getCurrencySymbol()));
        // The final amount is saved under the same key it was read from, so the next selection of
        // this product restores it.
        SpUtils.putString(OptionTradeMainAct.this, "key_option_product_amount" + UserDao.getCurrentUserId() + accountType + tradeProduct.getName(), selectedAmount);
        updateTradeView();
        updateSellPrice(tradeProduct.getSell());
        productLoadingView.setVisibility(View.GONE);
        // The stop levels need the new product and selectedAmount, so this must follow both
        // assignments.
        updateStopLevelDisplay();
        if (null != tradeViewModel) {
            // The loaded flag is cleared before the hold list is reloaded for the new product.
            dataLoaded = false;
            tradeViewModel.loadHoldList();
            tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
        }
        // The selector is refreshed only while visible. It takes the indices resolved by
        // updateStopLevelDisplay, so this must stay after that call.
        if (this.stopLevelSelector.getVisibility() == View.VISIBLE) {
            this.stopLevelSelector.setView_spilt_anchor(stopLevelAnchor, isLeadMode, accountType);
            this.stopLevelSelector.setDataListAndSelectIndex(tradeProduct.getStopProfitLevelModels(),
                    tradeProduct.getStopLossLevelModels(),
                    stopProfitIndex, stopLossIndex, NumberUtils.parseDoubleOrZero(selectedAmount),
                    NumberUtils.parseDoubleSafe(tradeProduct.getFeeRate()),
                    tradeProduct.getStopProfitPoint(), tradeProduct.getStopLossPoint(), llSpslContainer.getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Type 3 hides the child area but removes the fragment only if it is the hold fragment. Type 1
     * turns off auto-expand before expanding the given order, and type 2 clears the expanded
     * order. Other types do nothing.
     */
    public void onEventMainThread(OptionTradeEvent optionTradeOrderEvent) {
        if (optionTradeOrderEvent.type == 3) { //关闭-隐藏
            lineChildContentLayout.setVisibility(View.GONE);
            Fragment line_child_content = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (line_child_content != null && line_child_content instanceof OptionTradeHoldFragment) {
                getSupportFragmentManager().beginTransaction().remove(line_child_content).commit();
            }
        } else if (optionTradeOrderEvent.type == 1) { // 持仓订单展开到图表
            Fragment chartFragment_current = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
            if (chartFragment_current != null && chartFragment_current instanceof OptionTradeChartFragment) {
                OptionTradeChartFragment chartFragment = (OptionTradeChartFragment) chartFragment_current;
                chartFragment.setAutoExpand(false);
                chartFragment.setExpandOrder(optionTradeOrderEvent.order);
            }
        } else if (optionTradeOrderEvent.type == 2) {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
            if (f != null && f instanceof OptionTradeChartFragment) {
                OptionTradeChartFragment chartFragment = (OptionTradeChartFragment) f;
                chartFragment.setExpandOrder(null);
            }
        }
    }

    /**
     * Closing the simulation profit view always switches to account type 0.
     */
    public void onEventMainThread(SimulationProfitCloseEvent optionTradeSimulationProfitCloseEvent) {
        switchAccountType(0);
    }

    public void onEventMainThread(LoginEvent refreshProductTypesEvent) {
        if (tradeViewModel != null)
            tradeViewModel.loadProductTypes();
    }

    @Override
    public void onEventMainThread(NetworkChangeEvent event) {
        Logger.info(logTag, "NetworkChangeEvent");
        dismissLoading();
        updateNetworkState(false);
    }


    public void onEventMainThread(CheckInDismissedEvent userCheckInDismissEvent) {
        if (tradeViewModel != null)
            tradeViewModel.loadSimulationState();
    }

    /**
     * The check-in prompt after the trade guide or a settled demo trade: the check-in bubble over
     * the Activity tab while today's reward waits (an empty bubble value: checked in, no bubble),
     * whose tap opens the check-in of the server's version there.
     */
    public void onEventMainThread(ShowCheckInPromptEvent event) {
        if (checkInStatus != null && !checkInStatus.getCloseSign() && StringUtils.isNotEmpty(checkInStatus.getBubbleShowValue())) {
            mainTabGuide.showCheckInGuide(getString(R.string.s6_381, checkInStatus.getBubbleShowValue()), activityTabLayout);
        }
    }

    /**
     * Dispatches on the gift event type. Every branch touches views or starts activities, so
     * nothing runs once the activity is no longer alive. Unknown types are ignored.
     */
    public void onEventMainThread(GiftEvent event) {
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        if (1 == event.getType()) {
            Logger.debug(logTag, "新手引导是这里吗？？？？？===");
            guideController.fetchGiftPack(event.getPackId());
        } else if (2 == event.getType()) {
            Logger.debug(logTag, "新手引导是这里吗 333333333？？？？？===");
            // Type 2 always fetches pack 4, whatever pack id the event carries.
            guideController.fetchGiftPack(4);
        } else if (event.getType() == 3) {
            if (marketTabRadio.isChecked() || quickTabRadio.isChecked() || activityTabRadio.isChecked()) {
                // The toast shows only when the mode is not already 9. The close event is posted
                // either way.
                if (tradeMode != 9) {
                    showToastResource(R.string.s2_396);
                }
                EventBus.getDefault().post(new CloseEvent());
            } else {
                Logger.debug(logTag, "不在大盘、快捷页面");
                // The first visible tab wins, in the order market, quick, activity. If none is
                // visible, nothing is checked but the event is still posted.
                if (marketTabLayout.getVisibility() == View.VISIBLE) {
                    marketTabRadio.setChecked(true);
                } else if (quickTabLayout.getVisibility() == View.VISIBLE) {
                    quickTabRadio.setChecked(true);
                } else if (activityTabLayout.getVisibility() == View.VISIBLE) {
                    activityTabRadio.setChecked(true);
                }
                // The tab switch goes first; the trade event follows 80 ms later on the UI thread.
                // This lets the newly selected tab settle before the event reaches it.
                ThreadUtils.runOnUiThreadDelayed(this::sendPrimaryTradeEvent, 80L);
            }
        } else if (event.getType() == 6) {
            if (marketTabRadio.isChecked() || quickTabRadio.isChecked() || activityTabRadio.isChecked()) {
                // The toast shows only when the mode is not already 0. The open event is posted
                // either way.
                if (tradeMode != 0) {
                    showToastResource(R.string.s2_433);
                }
                EventBus.getDefault().post(new OpenEvent());
            } else {
                Logger.debug(logTag, "不在大盘、快捷页面");
                if (marketTabLayout.getVisibility() == View.VISIBLE) {
                    marketTabRadio.setChecked(true);
                } else if (quickTabLayout.getVisibility() == View.VISIBLE) {
                    quickTabRadio.setChecked(true);
                } else if (activityTabLayout.getVisibility() == View.VISIBLE) {
                    activityTabRadio.setChecked(true);
                }
                // Same pattern as type 3: switch the tab first, then post the open event 80 ms
                // later.
                ThreadUtils.runOnUiThreadDelayed(this::sendSecondaryTradeEvent, 80L);
            }
        } else if (event.getType() == 4) {
            UserInfo user = UserDao.getInstance().getCurrentUser();
            if (user != null && tradeProduct != null) {
                // Runs only when both a user and a product are present.
                tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
            }
            boolean isOpenQuickGiftDialog = false;
            // While either novice guide is on screen this event is dropped. The eWallet limit
            // check above has already run by then, because it sits before this return.
            if (((isHomeTabChecked() && OptionTradeGuideUtil.currentStep != -1)) || ((quickTabRadio.isChecked() && OptionTradeGuide.currentStep != -1))) {
                Logger.debug(logTag, "A10 & B8 新手引导展示中,不做处理 TYPE_PUSH_REWARDS_REMIND");
                return;
            }
            if (user != null && NoviceProcessUtils.isA10Type() && 4 == user.getRegisterAfterLead()) {
                HashMap<String, String> reqMap = new HashMap<>();
                reqMap.put("registerLeadIndex", "4");
                HttpHelper.sendAndForget("/user/ext/register/lead/update", reqMap);
                // Resetting lead and step to -1 and saving the user makes this A10 hand-off run
                // only once per user.
                user.setRegisterAfterLead(-1);
                user.setRegisterAfterStep(-1);
                UserDao.getInstance().saveUser(user);
                if (!user.isFirstRechargeStatus()) {
                    Logger.debug(logTag, "A10 流程 未充值用户 奖励金用户 !!!!");
                    OptionTradeHelper.rewardsLoaded = true;
                    // Reward flags are keyed by user id, so they apply only to the current user.
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                    isOpenQuickGiftDialog = true;
                } else {
                    Logger.debug(logTag, "A10 流程 为充值用户结束 !!!!");
                    LossGiftPackController.dialogEnabled = false;
                    showLeverageFingerGuide = true;
                    guideController.tryShowGiftDialog();
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                    NoviceProcessUtils.setQuickGuideShown(true);
                    NoviceProcessUtils.setLeverageGuideShown(true);
                    if (!(getSupportFragmentManager().findFragmentByTag("leverage") instanceof LeverageTradeFragment)) {
                        Logger.debug(logTag, "展示快捷小气泡 111111111");
                    }
                }
            }
            // By this point the A10 branch above may have reset registerAfterLead to -1. In that
            // case none of the lead checks below match, and control reaches the final else, where
            // isOpenQuickGiftDialog decides the dialog.
            if (OptionTradeGuide.currentStep == -1 && user != null && 1 == user.getRegisterAfterLead() && NoviceProcessUtils.isB8OrB9Type()) {
                Logger.debug(logTag, "B8 流程注册流程新手引导结束后，特殊处理, 直接跳转AY页面");
                AboutYouAct.startWithSource(this, AboutYouAct.ayRegister);
            } else if (OptionTradeGuide.currentStep == -1 && user != null && 10 == user.getRegisterAfterLead()) {
                Logger.debug(logTag, "B8 流程注册流程新手引导结束后，特殊处理, 直接跳转二级充值页面");
                if (!StringUtils.isEmpty(user.getAllTestType())) {
                    try {
                        String tradeType = new Gson().fromJson(user.getAllTestType(), AbTestConfig.class).getTrade211RechargeUiAbc();
                        boolean hasEnter = SpUtils.getBoolean(this, UserDao.getCurrentUserId() + "key_enter_vertical_cashin" + UserDao.getCurrentUserId());
                        // Only AB type "5", for a user who has not yet entered the vertical
                        // cash-in page, goes through the gift-list fetch. Everything else opens
                        // the plain cash-in page.
                        if ("5".equals(tradeType) && !hasEnter) {
                            CashInNewAct.fetchGiftList(this, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    // A response whose gift flag is 1 opens the gift-pack page and
                                    // stops. A failed response or null data falls through to the
                                    // vertical cash-in page. A message whose obj is not an
                                    // HttpResponse opens nothing. The callback returns false in
                                    // every case.
                                    if (null != msg){
                                        if (msg.obj instanceof HttpResponse) {
                                            HttpResponse response = (HttpResponse) msg.obj;
                                            if (response.isSuccess()) {
                                                RechargeGuide data = (RechargeGuide) response.getData();
                                                if (data != null) {
                                                    CashInNewAct.giftPackSource = data.getRechargeNotGiftUiStyle();
                                                    CashInNewAct.giftPackState = data.getIsRechargeGift();
                                                    if (data.getIsRechargeGift() == 1) {
                                                        CashInGiftPackVerticalAct.start(OptionTradeMainAct.this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                                                        return false;
                                                    }
                                                }
                                            }
                                            CashInVerticalAct.start(OptionTradeMainAct.this, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                                        }
                                    }

                                    return false;
                                }
                            }, false);

                        } else {
                            CashInNewAct.start(context, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (user != null && 13 == user.getRegisterAfterLead()) {
                Logger.debug(logTag, "A10 流程不展示引导奖励金弹框 GO_QUICK_GUIDE_A10");
                LossGiftPackController.dialogEnabled = true;
            } else if (user != null && 14 == user.getRegisterAfterLead()) {
                Logger.debug(logTag, "A10 流程不展示引导奖励金弹框 GO_LEVERAGE_GUIDE_A10");
                LossGiftPackController.dialogEnabled = true;
            } else {
                // This is true only for A10 users who have not recharged. Their reward flags were
                // set above.
                if (isOpenQuickGiftDialog) {
                    LossGiftPackController.dialogEnabled = true;
                    Logger.debug(logTag, "显示奖励金充值弹框 LoginInitObj.GO_REWARD_DIALOG");
                    guideController.tryShowGiftDialog();
                } else if (!activityTabRadio.isChecked() && !marketTabRadio.isChecked() && !quickTabRadio.isChecked()) {
                    LossGiftPackController.dialogEnabled = true;
                    Logger.debug(logTag, "显示奖励金充值弹框 else else else");
                    guideController.tryShowGiftDialog();

                } else {
                    LossGiftPackController.dialogEnabled = true;
                    // A tab is active, so the type 2 branch of this handler takes over and fetches
                    // pack 4.
                    EventBus.getDefault().post(new GiftEvent().setType(2));
                }
            }
        } else if (event.getType() == 5) {
            // The task tab is selected first, then the activity tab. The activity tab is the one
            // left selected.
            mainTabGuide.refreshGuidesForTab(R.id.rb_tab_task);
            mainTabGuide.refreshGuidesForTab(R.id.rb_tab_activity);
        }
    }

    /**
     * Re-applies every visible string after a language change. showChildType is skipped when no
     * child type is set (-1).
     */
    public void onEventMainThread(LanguageChangedEvent event) {
        isPaused = true;
        if (currentChildType != -1) {
            onValueChanged(currentChildType);
        }

        tvTabOne.setText(getResources().getString(R.string.s2_149));
        // The second tab label depends on the login type. Only type 1 uses s2_150.
        if (LoginActivity.loginType == 1) {
            tvTabTwo.setText(getResources().getString(R.string.s2_150));
        } else {
            tvTabTwo.setText(getResources().getString(R.string.s8_368));
        }
        tvTabThree.setText(getResources().getString(R.string.s2_164));
        tvTabFour.setText(getResources().getString(R.string.s2_152));
        tvCheckInText.setText(getResources().getString(R.string.s5_1));
        btnLogin.setText(getResources().getString(R.string.s2_6));
        btnRegister.setText(getResources().getString(R.string.s2_5));
        tvTradeHistoryRealOnly.setText(getResources().getString(R.string.s2_183));
        tvTradeHistoryReal.setText(getResources().getString(R.string.s2_183));
        tvTradeHistoryDemo.setText(getResources().getString(R.string.s2_184));

        tvTruthAccountText.setText(getResources().getString(R.string.s2_2));
        tvBalanceHint.setText(getResources().getString(R.string.s3_115));

        tvEquityHint.setText(getResources().getString(R.string.s3_115));
        tvDepositTip.setText(getResources().getString(R.string.s2_54));
        tvHelpText.setText(getResources().getString(R.string.s2_7));
        tvCouponText.setText(getResources().getString(R.string.s10_46));
        tvCanNotCheckCouponText.setText(getResources().getString(R.string.s2_368));
        tvDepositInsufficientFunds.setText(getResources().getString(R.string.s2_23));
        tvAddSimulationInsufficientFunds.setText(getResources().getString(R.string.s2_237));
        tvTabFive.setText(getResources().getString(R.string.s2_280));
        ivGuideGlobalClose.setText(getResources().getString(R.string.s2_141));
        marketTabRadio.setText(getResources().getString(R.string.s2_217));
        activityTabRadio.setText(getResources().getString(R.string.s2_217));
        quickTabRadio.setText(getResources().getString(R.string.s2_146));

        tvBalanceLabel.setText(getResources().getString(R.string.s13_11));
        tvAccountLabel.setText(getResources().getString(R.string.s3_2));
        tvTradeLabel.setText(getResources().getString(R.string.s11_9));
        tvRechargeLabel.setText(getResources().getString(R.string.s2_148));
        tvOrderLabel.setText(getResources().getString(R.string.s6_19));
        tvLoginLabel.setText(getResources().getString(R.string.s2_4));
        tvStopLossTag.setText(getResources().getString(R.string.s2_11));
        tvHistoryTitle.setText(getResources().getString(R.string.s2_12));
        tvHistoryAction.setText(getResources().getString(R.string.s10_46));
        tvInsufficientBalanceBuyCard.setText(getResources().getString(R.string.s2_293));
        tvNoticeText.setText(getResources().getString(R.string.s6_55));
        tvEWalletTradeFirstToTrade.setText(getResources().getString(R.string.s2_1));
        tvTabSix.setText(getResources().getString(R.string.s2_22));
        tvRechargeTextCard.setText(getResources().getString(R.string.s2_237));
        tvEWalletAccountText.setText(getResources().getString(R.string.s10_46));
        textOptionTradeCardBuy.setText(getResources().getString(R.string.s2_372));
        tvTruthTabText.setText(getResources().getString(R.string.s2_21));
        textOptionTradeRecharge.setText(getResources().getString(R.string.s2_23));
        tvRewardsBalance.setText(getResources().getString(R.string.s6_322));
        tvAllReceive.setText(getResources().getString(R.string.s6_251));
        tvRewardsText.setText(getResources().getString(R.string.s6_323));
        tvRewards.setText(getString(R.string.s6_323));
        // This overrides the value set earlier for the same view, so s2_372 is what shows.
        tvInsufficientBalanceBuyCard.setText(getString(R.string.s2_372));
        // The auth text is refreshed only while its layout is visible.
        if (guideAuthTextLayout.getVisibility() == View.VISIBLE) {
            tvGuideAuthenticationOther.setText(getString(R.string.s2_395));
        }

        Fragment chartFragmentCurrent = getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
        if (chartFragmentCurrent instanceof OptionTradeChartFragment) {
            OptionTradeChartFragment chartFragment = (OptionTradeChartFragment) chartFragmentCurrent;

            chartFragment.updateLabels();
        }

        // 重新绑定正在显示的订单详情
        if (orderInfoLayout != null && orderInfoLayout.getVisibility() == View.VISIBLE) {
            if (orderInfoLayout.orderInfo != null) {
                orderInfoLayout.bindOrder(orderInfoLayout.orderInfo);
            }
        }

        // The disclaimer is re-read from the downloaded file under the app's files directory.
        File resFile = new File(MyApplication.getInstance().getFilesDir().getAbsolutePath(), "/credit_disclaimer/credit_disclaimer.json");

        creditDisclaimer = parseDisclaimer(DownJsonFileUtil.readFileToString(resFile));

        if (mainTabGuide.guideViews.containsKey(4)
                || mainTabGuide.guideViews.containsKey(5)) {
            // The key combines the user id with the day, so the indicator event fires at most once
            // per stored flag. Clearing it to "" stops a repeat on the next language change.
            String key = "key_user_show_first_to_day_signature_indicator" + UserDao.getCurrentUserId() + TimeUtils.formatDate(System.currentTimeMillis());
            if (!StringUtils.isEmpty(SpUtils.getString(MyApplication.appContext, key))) {
                SpUtils.putString(MyApplication.appContext, key, "");
                EventBus.getDefault().post(new TaskClickEvent().setType(5));
            }
        }
        if (tradeGuideIcon != null && tradeGuideIcon.getVisibility() == View.VISIBLE) {
            if (mainTabGuide.guideViews.containsKey(2)) {
                EventBus.getDefault().post(new TaskClickEvent().setType(2).setClickTask(optionTradeEventBus.isClickTask));
            }
        }
        if (mainTabGuide.guideViews.containsKey(6)) {
            ViewPosition luckDraw = mainTabGuide.guideViews.get(6);
            // With no reward text or no lucky-draw view, the feature is switched off and the task
            // list refreshed. Otherwise only the visible description is re-formatted with the
            // reward text.
            if (StringUtils.isEmpty(mainTabGuide.pendingLuckyDrawText) || luckDraw == null || luckDraw.getView() == null) {
                AppConfig.getInstance().setAutoOpenState(false);
                taskViewModel.run();
            } else {
                if (luckDraw.getView().getVisibility() == View.VISIBLE) {
                    TextView tv_luckydraw_desc_rewards = luckDraw.getView().findViewById(R.id.tv_luckydraw_desc_rewards);
                    if (tv_luckydraw_desc_rewards != null)
                        tv_luckydraw_desc_rewards.setText(getString(R.string.s6_465, mainTabGuide.pendingLuckyDrawText));
                }
            }
        }

        View klineView = findViewById(R.id.klineView);
        if (klineView instanceof KLineView) {
            KLineView kLineView = (KLineView) klineView;
            kLineView.withNearByText(context.getString(R.string.s2_126));
        }
        // The language is applied to the base context and locale last, after all labels have been
        // set.
        LanguageUtils.applyLanguage(getBaseContext());
        LanguageConfig.updateLocale(this);
    }

    public void onEventMainThread(MessageEvent event) {
        if (!ActivityUtils.isAlive(this)) return;
        if (getSupportFragmentManager() != null) {
            // The loss-back data is refreshed for every message event. The list fragment's own
            // view model is refreshed below as well.
            refreshLossBack();


            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (currentFragment instanceof OptionActivityListFragment) {
                OptionActivityListFragment optionActivityListFragment = (OptionActivityListFragment) currentFragment;
                if (optionActivityListFragment.isAdded()) {
                    LossBackViewModel lossBackViewModel = optionActivityListFragment.lossBackViewModel;
                    if (lossBackViewModel != null) {
                        lossBackViewModel.requestEntrance();
                    }
                }
            }
        }
        // Types 5 and 6 show a reward tip and type 11 handles lottery draw chances.
        if (event.getType() == 5 || event.getType() == 6) {
            mainTabGuide.showTradingRewards(StringUtils.nullToEmpty(event.getBody()));
        } else if (event.getType() == 11) {
            Logger.d(logTag, "抽奖任务获得抽奖次数时 获得抽奖次数时 !!!!!=" + event.getBody());
            if (redTabActivity != null && guideAnchor != null) {
                redTabActivity.setVisibility(View.VISIBLE);
                guideAnchor.setVisibility(View.VISIBLE);
            }
            if (guideAnchor != null) {
                // The lucky-draw reward is shown 2 s later, and only when guideAnchor exists.
                guideAnchor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainTabGuide.showLuckDrawRewards(StringUtils.nullToEmpty(event.getBody()));
                    }
                }, 2000L);
            }
            if (getSupportFragmentManager() != null) {
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                if (currentFragment instanceof OptionActivityListFragment) {
                    OptionActivityListFragment optionActivityListFragment = (OptionActivityListFragment) currentFragment;
                    if (optionActivityListFragment.isAdded()) {
                        // The lottery home is re-queried only when the lottery fragment is the one
                        // shown inside the list fragment.
                        Fragment rinkContentFragment = optionActivityListFragment.getChildFragmentManager().findFragmentById(R.id.rink_content);
                        if (rinkContentFragment instanceof LotteryDrawFragment) {
                            Logger.d(logTag, "当前展示的是抽奖活动Fragment !!!!!");
                            LotteryDrawFragment lotteryFragment = (LotteryDrawFragment) rinkContentFragment;
                            if (lotteryFragment.lotteryViewModel != null) {
                                Logger.d(logTag, "当前展示的是抽奖活动Fragment 调用 queryLuckyDrawHome !!!!!");
                                lotteryFragment.lotteryViewModel.queryHome();
                            }
                        }
                    }
                }
            }
        } else if (event.getType() == MessageEvent.CODE_ONE || event.getType() == MessageEvent.CODE_TWO) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (currentFragment instanceof OptionActivityListFragment) {
                OptionActivityListFragment optionActivityListFragment = (OptionActivityListFragment) currentFragment;
                // activityList is a static field on the fragment class, not the instance.
                if (OptionActivityListFragment.activityList != null) {
                    if (event.getType() == MessageEvent.CODE_ONE) {
                        optionActivityListFragment.currentType = 8;
                    } else if (event.getType() == MessageEvent.CODE_TWO) {
                        optionActivityListFragment.currentType = 9;
                    }

                    // 找到第一个可打开的活动（activeType 14）并打开
                    for (int i = 0; i < OptionActivityListFragment.activityList.size(); i++) {
                        ActivityEntry activity = OptionActivityListFragment.activityList.get(i);
                        if (activity.getType() != 1 && !StringUtils.isEmpty(activity.getLink()) && activity.getActiveType() == 14) {
                            optionActivityListFragment.openActivity(activity, i);
                            break;
                        }
                    }
                }
            }
        }
        // This is checked outside the chain above, so type 4 is handled here on its own.
        if (event.getType() == 4) {
            loadVipCardDialog();
        }
    }

    public void onEventMainThread(TaskClickEvent event) {
        optionTradeEventBus.loadTasks(event.isClickTask());
    }

    public void onEventMainThread(final DataRefreshEvent event) {
        if (!ActivityUtils.isAlive(this)) return;
        if (event.getType() == 1) {
            if (tradeViewModel != null) {
                tradeViewModel.updateLoginTask();
            }
            // After the login task update, a type 2 event follows, so the toast and error tip are
            // shown.
            EventBus.getDefault().post(new DataRefreshEvent().setType(2));
        } else if (event.getType() == 2) {
            optionTradeEventBus.loadTasks(event.isClickTask());
            if (errorTipView != null) {
                errorTipView.setVisibility(View.VISIBLE);
            }
        } else if (event.getType() == 3) {
            // The buy order is submitted even when logged out; the e-wallet limit check needs both
            // a login and a product.
            submitBuyOrder(9);
            if (UserDao.isLoggedIn() && tradeProduct != null) {
                tradeViewModel.checkEwalletLimit("1", tradeProduct.getContract());
            }
        } else if (event.getType() == 4) {
            Logger.d(logTag, "MainTabGuideIndicateUtil DataRefreshEvent.TYPE_CHECK_IN");
            if (event.getWhat() == 2) {
                Logger.d(logTag, "event.getWhat() == DataRefreshEvent.WHAT_OPTION_ACTIVITY");
            }
            // what == 2 anchors the check-in guide to guideAnchor; any other value uses
            // guideAnchorAlt.
            mainTabGuide.showCheckInGuide(event.getBody(), event.getWhat() == 2 ? guideAnchor : guideAnchorAlt);
        } else if (event.getType() == 5) {
            optionTradeEventBus.fetchEntrance(new Handler.Callback() {
                private void postCheckInBanner(double reward, Message message) {
                    // This re-posts as a type 4 event carrying the original message.what, so the
                    // type 4 branch can pick the anchor from it.
                    EventBus.getDefault().post(new DataRefreshEvent().setType(4)
                            .setBody(OptionTradeMainAct.this.getString(R.string.s6_381,
                                    AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatPlain(reward)))
                            .setWhat(message.what));
                }

                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    // Once the activity is gone, nothing is posted.
                    if (!ActivityUtils.isAlive(OptionTradeMainAct.this)) return false;
                    if (msg != null && msg.obj instanceof String) {
                        double reward = NumberUtils2.parseDouble(msg.obj, 0.0);
                        // The banner is offered only for a positive reward and only while neither
                        // trade guide is running (both steps at -1). A non-numeric obj parses to
                        // 0.0 and is skipped.
                        if (reward > 0 && OptionTradeGuide.currentStep == -1 && OptionTradeGuideUtil.currentStep == -1) {
                            // 每个用户每天只提示一次
                            String key = "key_user_show_first_to_day_signature_indicator" + UserDao.getCurrentUserId() + TimeUtils.formatDate(System.currentTimeMillis());
                            if (TextUtils.isEmpty(SpUtils.getString(MyApplication.appContext, key))) {
                                Logger.d(logTag, "MainTabGuideIndicateUtil DataRefreshEvent.TYPE_TODAY_CHECK_IN_BANNER");
                                ThreadUtils.runOnUiThreadDelayed(() -> postCheckInBanner(reward, msg), 1000L);
                                SpUtils.putString(MyApplication.appContext, key, "1");
                            }
                        }
                    }
                    // Returning false in every case leaves the message to any later callbacks and
                    // the handler's own handling.
                    return false;
                }
            });
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        // Logout stops polling and clears the guide container and its view list together, so the
        // two stay in step.
        this.accountViewModel.stopPolling();
        mainTabGuide.removeGuideView(R.id.view_leverage_trade_guide);
        if (mainTabGuide.guideContainer != null && mainTabGuide.guideViews != null) {
            mainTabGuide.guideContainer.removeAllViews();
            mainTabGuide.guideViews.clear();
        }
    }

    public void onEventMainThread(final NoviceEvent event) {
        int type = event.getType();
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        if (type == NoviceEvent.TYPE_TWO) {
            if (userInfo != null) {
                String accountType = userInfo.getRegisterAfterType();
                // Only registration types starting with "A" get the finger guide.
                if (accountType.startsWith("A")) {//注册类型以A开头时展示手指引导
                    Logger.d(logTag,"OptionTradeMainAct  FingerGuideEvent 注册流程的手指引导动画");
                    Logger.d(logTag,"展示快捷小气泡 444444444444444");
                    // If the real-account finger animation is already visible, the quick one is
                    // hidden and its per-user flag is stored false, so only one finger animation
                    // shows.
                    if (fingerClickAnimationRealAccount != null&&fingerClickAnimationRealAccount.getVisibility()==View.VISIBLE){
                        SpUtils.putBoolean(context,"KEY_SHOW_QUICK_FINGER_GUIDE"+UserDao.getCurrentUserId(),false);
                        fingerClickAnimation.setVisibility(View.GONE);
                    }else {
                        fingerClickAnimation.setVisibility(View.VISIBLE);
                    }
                    fingerGuideShown = true;
                    showLeverageFingerGuide = true;
                    showQuickFingerGuide = true;
                    // The leverage guide flag is stored per user id.
                    SpUtils.putBoolean(this, "KEY_SHOW_LEVERAGE_FINGER_GUIDE" + UserDao.getCurrentUserId(), true);
                    EventTracker.track(this, "qk_finger_show");
                }
            }
        }
    }

    public void onEventMainThread(LeverageTradeEvent event) {
        // The popup code follows the checked tab; with neither tab checked nothing is loaded.
        if (isHomeTabChecked()) {
            tradeViewModel.loadProfileNoVerifyTip(PopupInfo.CODE_ONE);
        } else if (radioLeverageTrade.isChecked()) {
            tradeViewModel.loadProfileNoVerifyTip(PopupInfo.CODE_TWO);
        }
    }

    public void onEventMainThread(OptionTradeEvent2 pushJumpEvent) {
        Logger.d(logTag, "抽奖活动协议跳转 4444444=");
        PushJumpUtil.handlePushJump(this, pushJumpEvent);
    }

    private void openVipCardActivity(CardDialogInfo cardDialogInfo) {
        // showType 1 opens with the claim source; any other value uses the buy source.
        VipCardActivity.startVipCardByTabWithSource(this, "TAB_TAG_TO_BE_USED",
                cardDialogInfo.getShowType() == 1 ? "buy_card_open_claim" : "buy_card_open_buy");
    }


    private void trackBlankEvent() {
        EventTracker.track(context, "");
    }


    public void onEventMainThread(SyncEvent event) {
        if (vipCardViewModel != null) {
            vipCardViewModel.requestGuideContent(1);
        }
    }

    public void onEventMainThread(CurrencyRefreshEvent refreshCurrencyEvent) {
        UserInfo user = UserDao.getInstance().getCurrentUser();
        if (user == null) {
            lineCenterTop.setVisibility(View.GONE);
            lineAccount.setVisibility(View.GONE);
            lineNoLogin.setVisibility(View.VISIBLE);
            optionUiEnabled = false;
        } else {
            // 解析 AB 测试开关
            if (!StringUtils.isEmpty(user.getAllTestType())) {
                // On a parse failure all four flags keep their previous values.
                try {
                    AbTestConfig config = new Gson().fromJson(user.getAllTestType(), AbTestConfig.class);
                    // Only the exact string "1" turns a flag on; null or any other value turns it
                    // off.
                    optionUiEnabled = "1".equals(config.getOptionUiV130());
                    rechargeUiEnabled = "1".equals(config.getRechargeUiV131());
                    rechargeActivityEnabled = "1".equals(config.getRechargeActivityUiV131());
                    rechargeBuyCardEnabled = "1".equals(config.getRechargeBuyCardGuideV132());
                    if (optionUiEnabled) {
                        EventTracker.track(context, "qk_real_tab_credit_show");
                        EventTracker.track(context, "qk_real_tab_credit_off");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a config string only optionUiEnabled is reset; the recharge flags keep
                // whatever they were.
                optionUiEnabled = false;
            }
            lineCenterTop.setVisibility(View.VISIBLE);
            // The account line is shown only on the home or leverage tab.
            if (isHomeTabChecked() || radioLeverageTrade.isChecked()) {
                lineAccount.setVisibility(View.VISIBLE);
            } else {
                lineAccount.setVisibility(View.GONE);
            }
            lineNoLogin.setVisibility(View.GONE);
            int vipLevel = user.getVipLevel();
            // currentLevel starts at -2, so the first event with a user always counts as a change.
            // Level -1 clears loginSession and skips loadAuthority.
            if (currentLevel != vipLevel) {//用户等级改变后加载
                currentLevel = vipLevel;
                if (vipLevel == -1) {
                    loginSession = null;
                } else {
                    if (tradeViewModel != null) {
                        tradeViewModel.loadAuthority();
                    }

                }
            }
            // This runs on every refresh, even when the level is unchanged.
            updateAccountLevel(currentLevel);
        }
        if (optionUiEnabled) {
            lineOptionCoupon.setVisibility(View.VISIBLE);
            couponEntry.setVisibility(View.VISIBLE);
            couponHint.setVisibility(View.GONE);
        } else {
            // Unchecking keeps a hidden coupon entry from staying selected.
            cbUseCoupon.setChecked(false);
            lineOptionCoupon.setVisibility(View.GONE);
            couponEntry.setVisibility(View.GONE);
            if (orderType == 9) {
                // The credit tip needs order type 9, a positive credit, an amount different from
                // lastCreditAmount, and non-empty tip text.
                if (NumberUtils.parseDoubleOrZero(creditAmount) > 0 && !creditAmount.equals(lastCreditAmount) && !StringUtils.isEmpty(creditTip.getText().toString())) {
                    creditTip.setVisibility(View.VISIBLE);
                    EventTracker.track(this, "qk_open_credit_itd_show");
                } else {
                    creditTip.setVisibility(View.GONE);
                }
            } else {
                creditTip.setVisibility(View.GONE);
            }
        }
        if (lossBackViewModel != null) {
            lossBackViewModel.requestEntrance();
        }
        if (tradeViewModel != null) {
            tradeViewModel.loadSimulationState();
        }
    }

    public void refreshLossBack() {
        lossBackViewModel.requestEntrance();
    }

    public void onEventMainThread(final AmountEvent amountTrigger) {
        if (tradeViewModel != null) {
            // Coupon id mapping. With the coupon UI on: a non-zero user type gives "1", type 0
            // with the box unchecked gives "2", and type 0 with it checked keeps "3". With the
            // coupon UI off: type 9 gives "3", other non-zero types give "1", and 0 gives "2".
            String couponId = "3";
            if (optionUiEnabled) {
                if (amountTrigger.getUserType() != 0) {
                    couponId = "1";
                } else if (!cbUseCoupon.isChecked()) {
                    couponId = "2";
                }
            } else {
                if (amountTrigger.getUserType() != 0) {
                    if (amountTrigger.getUserType() == 9) {
                        couponId = "3";
                    } else {
                        couponId = "1";
                    }
                } else {
                    couponId = "2";
                }
            }
            tradeViewModel.checkLimit(couponId, amountTrigger.getAmount());
        }
    }


    public void onEventMainThread(PauseEvent event) {
        if (tradeViewModel != null) {
            tradeViewModel.loadAuthority();
        }

    }



    public void onEvent(FbsEvent event) {
        // A socket "fbs" push carries a point to relay now; the poll relays the rest.
        BuriedPointReporter.reportBuriedPoints(java.util.Collections.singletonList(event.getResponse().getData()));
    }

    public void onEventMainThread(BlueTipsActEvent blueTipsActEvent) {

    }

    public void onEmptyHook() {

    }

    public void reloadWithHomeCheck() {
        checkHomeAccount(true);
    }

    public void openLink(String link) {
        openActivityLink(link, 0);
    }
}
