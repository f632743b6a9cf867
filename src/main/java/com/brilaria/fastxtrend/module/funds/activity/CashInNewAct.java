/*
 * Runs the deposit screen, where a logged-in user types an amount on an in-app keypad, picks a
 * payment method and starts a payment page. The static start helpers first fetch a gift-list
 * config and may open CashInGiftPackAct or CashInNewActV3 instead, and onCreate can hand off to
 * other deposit screens. Once shown, onResume loads deposit config, gift info and a profile tip.
 * Their observers fill shared fields that updateDepositButton reads to enable the button and show
 * limit tips. A deposit click passes an optional package dialog and the agreement check before
 * requestDeposit, and handleRechargeResult opens the payment page or routes the error code.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.AppTextView;
import com.common.lib.language.LanguageUtils;
import com.google.gson.Gson;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.adapter.AmountAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeAmountAdapter;
import com.brilaria.fastxtrend.module.funds.entity.AmountRange;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.entity.RechargePackage3;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.funds.entity.RechargeTipInfo;
import com.brilaria.fastxtrend.module.funds.entity.RecommendAmount;
import com.brilaria.fastxtrend.module.funds.util.DepositRecommendDialog;
import com.brilaria.fastxtrend.module.funds.util.PayMethodDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeGiftDialog;
import com.brilaria.fastxtrend.module.funds.vm.RechargeViewModel;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.lossback.LossBackDialog;
import com.brilaria.fastxtrend.module.lossback.vm.LossBackViewModel;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.SelectModeActivity;
import com.brilaria.fastxtrend.module.optiontrade.dialog.BugCardGuideDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.event.TipDialogEvent;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.web.WebActivity;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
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
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardView;
import com.brilaria.trade211.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.SimpleTextWatcher;
import app.funds.CardVerifyInfo;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;
import tracking.DepositEmailSource;

/**
 * Handles the deposit flow for one screen instance: the selection state kept in fields is rebuilt
 * from the server on every onResume. Static members carry routing state between launches.
 */
public class CashInNewAct extends BaseCashInAct implements View.OnClickListener {
    private static final String TAG = CashInNewAct.class.getSimpleName();

    /**
     * Source tags passed in the "source" extra. The page reads them back as rechargeSource and
     * entrySource, compares several of them to choose register-flow behaviour, and sends
     * rechargeSource with each payment request.
     */
    public static String SOURCE_RECHARGE = "recharge";
    public static String SOURCE_OPTION_TRADE = "optionTrade";
    public static String SOURCE_ME = "me";
    public static String SOURCE_LEVERAGE = "leverage";
    public static String EVENT_RECHARGE_PAGE_STAY = "recharge_page_stay";
    public static String SOURCE_QUICK_DEPOSIT = "quick_deposit";
    public static String SOURCE_LEVERAGE_DEPOSIT = "leverage_deposit";
    public static String SOURCE_QUICK_INSUFFICIENT_FUND = "quick_insufficient_fund_deposit";
    public static String SOURCE_QUICK_INSUFFICIENT = "quick_insufficient_deposit";
    public static String SOURCE_LEVERAGE_INSUFFICIENT_FUND = "leverage_insufficient_fund_deposit";
    public static String SOURCE_LEVERAGE_INSUFFICIENT = "leverage_insufficient_deposit";
    public static String SOURCE_WITHDRAW_NO_DEPOSIT = "withdraw_no_deposit";
    public static String SOURCE_LOSS_EVENT = "loss_event_deposit";
    public static String SOURCE_LOSS_RECORD = "loss_record_deposit";

    public static String SOURCE_LOSS_QUICK_TRADE = "loss_quick_trade_deposit";
    public static String SOURCE_LOSS_QUICK_DEMO = "loss_quick_demo_deposit";
    public static String SOURCE_LOSS_QUICK_REAL = "loss_quick_real_deposit";

    public static String SOURCE_WEEKLY_CARD = "deposit_weekly_card1";
    public static String SOURCE_MONTHLY_CARD = "deposit_monthly_card1";
    public static String SOURCE_SWEEKLY_CARD = "deposit_sweekly_card1";
    /** Card deposit sources: leaving them asks with the card-style retention dialog. */
    public static final java.util.List<String> CARD_SOURCES = java.util.Arrays.asList(SOURCE_WEEKLY_CARD, SOURCE_MONTHLY_CARD, SOURCE_SWEEKLY_CARD);
    public static String SOURCE_DAILY_CHECK_IN = "daily_check_in_day";
    public static String SOURCE_GIFT_PAGE_BOTTOM = "deposit_gift_page_bottom";
    public static String SOURCE_GIFT_PAGE = "deposit_gift_page";

    public static String SOURCE_REGISTER_AY = "register_deposit_ay";
    public static String SOURCE_REGISTER_OPEN_APP = "register_deposit_open_app";

    public static String SOURCE_QUICK_REAL_OPEN = "quick_real_open";
    public static String SOURCE_LV_REAL_OPEN = "lv_real_open";
    public static String SOURCE_REGISTER = "register_deposit";
    public static String SOURCE_REGISTER_GUIDE = "register_deposit_guide";
    public static String SOURCE_REGISTER_LEVERAGE = "register_deposit_leverage";
    public static String SOURCE_REGISTER_QUICK = "register_deposit_quick";
    public static String SOURCE_REGISTER_SELECT = "register_deposit_select";
    /** Set before a guide dialog opens AboutYouAct; 1 marks the guide as the way in. */
    public static int jumpType;
    public static String SOURCE_NEW_A10_LAYER = "new_a10_layer_1";
    public static String SOURCE_NEW_B8_LAYER = "new_b8_layer_1";

    public static String SOURCE_LV_PAGE = "deposit_lv_page";

    /**
     * Request code for the add-email screen opened when a payment request fails with 72010;
     * onActivityResult matches it.
     */
    public static final int REQUEST_ADD_EMAIL = 0x1001;
    /**
     * Only this result code from the add-email screen resubmits the deposit. A plain RESULT_OK is
     * ignored for that request.
     */
    public static final int RESULT_ADD_EMAIL_DONE = 0x1002;

    public static String SOURCE_TRADE_REWARD = "trade_reward_deposit";
    public static String SOURCE_LOW_EQUITY = "low_equity_deposit";
    public static String SOURCE_LOW_EQUITY_GUIDE = "low_equity_guide_deposit";
    public static String SOURCE_FUND_SAFE_H5 = "fund_safe_h5_deposit";

    public final static String DEFAULT_PAY_TYPE = "10";
    /**
     * Parameter name and value sent with every payment request, both from requestDeposit and from
     * the confirm path of the verification dialog.
     */
    public static String VERSION_KEY = "versionNo";
    public static int VERSION_NO = 3;

    /**
     * Request codes compared in onActivityResult. The web one reopens the payment page with the
     * returned data, and the bind-card one clicks deposit again.
     */
    public static int REQUEST_RECHARGE_WEB = 101;
    public static int REQUEST_LOGIN = 102;
    public static int REQUEST_BIND_CARD = 103;

    public static int REQUEST_OPTION_TRADE = 104;


    private TextView titleText;
    private ImageView rechargeRulesIcon;
    private View helpButton;
    private TextView symbolText;
    /**
     * The amount field is the single source of the deposit amount. Keypad, preset chips, cached
     * last amount and guide banners all write into it, and every amount check re-reads its text.
     */
    public EditText amountInput;
    private TextView tipText;
    private TextView agreementLabelText;
    private ImageView arrowIcon;
    private TextView agreementText;
    private RecyclerView moneyChooseList;
    private ListView paymentMethodList;
    private TextView moreMethodText;
    private View dividerView;
    private CheckBox agreementCheckBox;
    private AppTextView depositButton;

    /**
     * Key items taken from the keypad view. onItemClick inserts the "name" value of the item at
     * the tapped grid position.
     */
    private ArrayList<Map<String, String>> payTypeNameMaps;

    /**
     * The source the page was opened with. It is copied from rechargeSource in onCreate and is not
     * changed by later package picks, so it can restore rechargeSource after a payment page opens.
     */
    public String entrySource;
    /**
     * Source sent with the payment request. It starts as the intent's "source" extra, is replaced
     * by a guide or package key when the user picks one, and is reset to entrySource once a
     * payment page opens.
     */
    public String rechargeSource;
    /**
     * Extra tag sent with payments. It is set when a TYPE_ONE package is chosen from the banner or
     * the recommend dialog, and cleared when the user declines the recommendation.
     */
    public String buySource;
    /**
     * Payment method the amount is checked against. Its min and limit drive updateDepositButton,
     * and its name and type go into the info-write and about-you screens.
     */
    private RechargePayMethod selectedPayType;
    /**
     * Order kept from the gift dialog's confirm button. When it is set, error routing for 10052,
     * 72022 and 72000 uses its amount, package and source instead of the typed amount, and the
     * dialog's cancel button clears it.
     */
    private RechargeOrder pendingOrder;

    /**
     * First currency entry from the deposit config. It supplies the currency symbol, payment
     * methods, preset amounts and fee rules, and is null until the first successful load.
     */
    private RechargeConfig selectedChannel;
    /**
     * Last successful deposit config response. Many click handlers return early while it is null,
     * so the page does nothing useful until the config load succeeds.
     */
    private RechargeConfig2 depositInfo;
    private RechargeAmountAdapter paymentAdapter;
    private AmountAdapter moneyChooseAdapter;
    private RechargeViewModel fundsViewModel;
    /**
     * Static state filled from the gift-list response by each start helper's callback. onCreate
     * reads giftPackState, which stays -1 until a gift list has loaded in this process.
     */
    public static String giftPackSource = "";
    public static int giftPackState = -1;


    /**
     * Pay type of the method last submitted. onPayTypeChosen sets it before requestDeposit, and
     * the "continue with dollars" dialog reuses it.
     */
    private int selectedMethodId = 0;
    /**
     * When true, the method id is also sent as payChannel. checkAgreementAndDeposit sets it to
     * true before each submit.
     */
    private boolean useChannel = true;

    private TextView cashinTipTitle;
    private TextView cashinTipContent;
    private TextView cashinTipDepositView;
    private View cashinTipLayout;
    private View cashinTipCloseView;
    private NestedScrollView contentScrollView;
    private FrameLayout contentFrame;

    /**
     * Gates the button in the last branch of updateDepositButton. It starts false and becomes true
     * only when a profile tip arrives with type VALUE_ZERO or with no tip at all, and the blocking
     * tip types set it back to false.
     */
    private boolean canDeposit = false;
    /**
     * Cleared by the banner's close button and never set again while this page lives, so guide
     * banners stay hidden after the user dismisses one.
     */
    private boolean tipEnabled = true;
    private View guideAuthLayout;
    private TextView guideAuthText;
    private View seizeSeatGuideView;
    /**
     * At most one countdown runs at a time. It is created only when null and is set back to null
     * on finish, on close and in onDestroy.
     */
    private TextCountDownTimer countDownTimer;
    /**
     * Package id sent with the next payment. It is set from a banner or recommend-dialog pick,
     * cleared when the recommendation is declined, and cleared once a payment page opens.
     */
    private String packageId;

    private GridView amountKeyboardGrid;

    private AmountKeyboardView amountKeyboardView;
    /**
     * Supplies the loss-back tip, which is requested only when the verification banner is not
     * showing.
     */
    public LossBackViewModel lossBackViewModel;

    /**
     * Requests the gift-list tab config and hands the raw response to onComplete in Message.obj.
     * It shows the loading dialog on the context when that context is a BaseActivity, otherwise on
     * the top activity.
     */
    public static void fetchGiftList(Context context, Handler.Callback onComplete, boolean showLoading){
        BaseActivity activity;
        if(context instanceof BaseActivity){
            activity = (BaseActivity)context;
        }else {
            activity = (BaseActivity) BaseActivity.getTopActivity();
        }

        // If no live activity is available, no request is made and onComplete never runs, so the
        // callers open no screen.
        if(!ActivityUtils.isAlive(activity)){
            return;
        }

        if(showLoading){
            activity.showDefaultLoading();
        }


        Map<String, String> params = new HashMap<>();
        HttpHelper.enqueueWithParams("/app/recharge/gift/list/tab/v2", params, new JsonCallback<RechargeGuide>() {
            @Override
            public void onResult(HttpResponse<RechargeGuide> response) {
                // The response is dropped when the activity died during the request. The loading
                // dialog is then not dismissed and onComplete is not called.
                if(!ActivityUtils.isAlive(activity)){
                    return;
                }

                activity.dismissLoading();

                // onComplete runs synchronously on the callback's thread; its boolean result is
                // ignored here.
                if(onComplete != null){
                    Message message = Message.obtain();
                    message.obj = response;
                    onComplete.handleMessage(message);
                }
            }
        });
    }

    /**
     * Opens the deposit flow from an already built intent. It first asks the gift list whether a
     * gift-pack screen should take over; if not, it starts the given intent unchanged. Nothing
     * happens for a null intent or a logged-out user.
     */
    public static void openFromIntent(Context context, Intent intent){
        if(intent == null){
            return;
        }

        if(!UserDao.isLoggedIn()){
            return;
        }

        Handler.Callback onDone = new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                // A response of another type falls through without opening anything.
                if(message != null && message.obj instanceof HttpResponse){
                    HttpResponse<RechargeGuide> response = (HttpResponse<RechargeGuide>) message.obj;
                    if(response.isSuccess()){
                        RechargeGuide rechargeGuide = response.getData();
                        if(rechargeGuide != null){
                            // Both static fields are updated on every successful response, even
                            // when the gift flag is not 1, so onCreate later sees the latest
                            // state.
                            CashInNewAct.giftPackSource = rechargeGuide.getRechargeNotGiftUiStyle();
                            CashInNewAct.giftPackState = rechargeGuide.getIsRechargeGift();
                            // Gift flag 1 sends the user to a gift-pack screen and returns before
                            // the original intent starts. For any other flag, or a failed or empty
                            // response, the passed intent is started.
                            if(rechargeGuide.getIsRechargeGift() == 1){
                                try {
                                    String aBType = rechargeGuide.getTrade211RechargeUiAbc();
                                    // Routing by aBType: "0" or "1" goes to CashInGiftPackAct;
                                    // "2", "3", "4", "5", "7" or "8" goes to CashInNewActV3; any
                                    // other value, null included, also goes to CashInGiftPackAct.
                                    // For example, "6" opens the gift-pack screen.
                                    if("0".equals(aBType)
                                            || "1".equals(aBType)){
                                        // The gift-page source takes the variant that passes
                                        // defaultPackageId without the novice flag; other sources
                                        // also pass the isNoviceTaskFlag extra.
                                        if(SOURCE_GIFT_PAGE.equals(intent.getStringExtra("source"))){
                                            CashInGiftPackAct.startFromGiftPage(context,
                                                    intent.getStringExtra("source"), intent.getStringExtra("defaultPackageId"));
                                        }else {
                                            CashInGiftPackAct.startWithNoviceFlag(context,
                                                    intent.getStringExtra("source"),
                                                    intent.getStringExtra("isNoviceTaskFlag"),
                                                    intent.getStringExtra("defaultPackageId"));
                                        }
                                    }else if("2".equals(aBType) || "3".equals(aBType)
                                            || "4".equals(aBType) || "5".equals(aBType)
                                            || "7".equals(aBType) || "8".equals(aBType)
                                    ){
                                        if(SOURCE_GIFT_PAGE.equals(intent.getStringExtra("source"))){
                                            CashInNewActV3.startWithDefaultPackage(context,
                                                    intent.getStringExtra("source"), intent.getStringExtra("defaultPackageId"), aBType);
                                        }else {
                                            CashInNewActV3.startWithNoviceAndPackage(context, intent.getStringExtra("source"),
                                                    intent.getStringExtra("isNoviceTaskFlag"),
                                                    intent.getStringExtra("defaultPackageId"),
                                                    aBType);
                                        }

                                    }else {
                                        if(SOURCE_GIFT_PAGE.equals(intent.getStringExtra("source"))){
                                            CashInGiftPackAct.startFromGiftPage(context,
                                                    intent.getStringExtra("source"), intent.getStringExtra("defaultPackageId"));
                                        }else {
                                            CashInGiftPackAct.startWithNoviceFlag(context,
                                                    intent.getStringExtra("source"),
                                                    intent.getStringExtra("isNoviceTaskFlag"),
                                                    intent.getStringExtra("defaultPackageId"));
                                        }
                                    }
                                }catch (Exception e){
                                    // An exception while routing is printed and the method still
                                    // returns. Neither the gift screen nor the original intent
                                    // opens in that case.
                                    e.printStackTrace();
                                }

                                return false;
                            }
                        }
                    }

                    // Reached when the gift flag is not 1 or the response carried no data, so the
                    // plain deposit page opens with the caller's extras.
                    context.startActivity(intent);
                }

                return false;
            }
        };
        fetchGiftList(context, onDone, true);

    }

    /**
     * Starts the deposit flow for a source tag. In vertical layout it opens this page at once;
     * otherwise it fetches the gift list first and picks the screen from it, finishing the caller
     * when that caller is the login screen.
     */
    public static void start(Context context, String source) {
        if (context == null) return;
        if (!UserDao.isLoggedIn()) return;
        Intent intent = new Intent(context, CashInNewAct.class);
        // CLEAR_TOP reuses an existing instance of this page in the task instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("source", source);
        OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
        // In vertical layout the gift-list request is skipped. onCreate of this page then forwards
        // to CashInVerticalAct when a user is present.
        if (optionTradeMainAct != null && optionTradeMainAct.isVerticalLayout) {
            context.startActivity(intent);

            // Finishing the login screen after the start keeps it from staying under the deposit
            // flow.
            if (context instanceof LoginActivity) {
                ((LoginActivity) context).finish();
            }
            return;
        }


        // Same routing as openFromIntent, but the gift-pack screens get the source tag directly.
        // Each successful path finishes a calling login screen.
        Handler.Callback onDone = new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                if(message != null && message.obj instanceof HttpResponse){
                    HttpResponse<RechargeGuide> response = (HttpResponse<RechargeGuide>) message.obj;
                    if(response.isSuccess()){
                        RechargeGuide rechargeGuide = response.getData();
                        if(rechargeGuide != null){
                            CashInNewAct.giftPackSource = rechargeGuide.getRechargeNotGiftUiStyle();
                            CashInNewAct.giftPackState = rechargeGuide.getIsRechargeGift();
                            if(rechargeGuide.getIsRechargeGift() == 1){
                                try {
                                    String aBType = rechargeGuide.getTrade211RechargeUiAbc();
                                    if("0".equals(aBType)
                                            || "1".equals(aBType)){

                                        CashInGiftPackAct.startWithRemind(context,
                                                source, false, "", aBType);
                                        if (context instanceof LoginActivity) {
                                            ((LoginActivity) context).finish();
                                        }
                                    }else if("2".equals(aBType) || "3".equals(aBType)
                                            || "4".equals(aBType) || "5".equals(aBType)
                                            || "7".equals(aBType) || "8".equals(aBType)
                                    ){

                                        CashInNewActV3.startWithSource(context, source, aBType);
                                        if (context instanceof LoginActivity) {
                                            ((LoginActivity) context).finish();
                                        }
                                    }else {
                                        CashInGiftPackAct.startWithRemind(context,
                                                source, false, "", aBType);
                                        if (context instanceof LoginActivity) {
                                            ((LoginActivity) context).finish();
                                        }
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                return false;
                            }
                        }
                    }

                    // Fallback when there is no gift flag 1: this page opens with the source
                    // extra, and a login caller is finished as on the other paths.
                    context.startActivity(intent);

                    if (context instanceof LoginActivity) {
                        ((LoginActivity) context).finish();
                    }
                }

                return false;
            }
        };
        fetchGiftList(context, onDone, true);

    }

    /**
     * Variant of start that also passes the remind-tip flag and noLoadUnpaid on to whichever
     * screen opens. It does not finish a calling login screen.
     */
    public static void startWithRemind(Context context, String source, boolean isShowRechargeRemindTip, String noLoadUnpaid) {
        if (context == null) return;
        if (!UserDao.isLoggedIn()) return;
        Intent intent = new Intent(context, CashInNewAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("source", source);
        intent.putExtra("isShowRechargeRemindTip", isShowRechargeRemindTip);
        intent.putExtra("noLoadUnpaid", noLoadUnpaid);
        OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
        // Vertical layout skips the gift check here too, and onCreate forwards from there.
        if (optionTradeMainAct != null && optionTradeMainAct.isVerticalLayout) {
            context.startActivity(intent);


            return;
        }

        Handler.Callback onDone = new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                if(message != null && message.obj instanceof HttpResponse){
                    HttpResponse<RechargeGuide> response = (HttpResponse<RechargeGuide>) message.obj;
                    if(response.isSuccess()){
                        RechargeGuide rechargeGuide = response.getData();
                        if(rechargeGuide != null){
                            CashInNewAct.giftPackSource = rechargeGuide.getRechargeNotGiftUiStyle();
                            CashInNewAct.giftPackState = rechargeGuide.getIsRechargeGift();
                            if(rechargeGuide.getIsRechargeGift() == 1){
                                try {
                                    String aBType = rechargeGuide.getTrade211RechargeUiAbc();
                                    if("0".equals(aBType)
                                            || "1".equals(aBType)){

                                        // The remind flag and noLoadUnpaid reach the gift-pack and
                                        // V3 screens unchanged. CashInNewActV3 gets them through
                                        // startWithRechargeTip.
                                        CashInGiftPackAct.startWithRemind(context, source, isShowRechargeRemindTip, noLoadUnpaid, aBType);
                                    }else if("2".equals(aBType) || "3".equals(aBType)
                                            || "4".equals(aBType) || "5".equals(aBType)
                                            || "7".equals(aBType) || "8".equals(aBType)
                                    ){

                                        CashInNewActV3.startWithRechargeTip(context, source, isShowRechargeRemindTip, noLoadUnpaid, aBType);
                                    }else {
                                        CashInGiftPackAct.startWithRemind(context, source, isShowRechargeRemindTip, noLoadUnpaid, aBType);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                return false;
                            }
                        }
                    }

                    // Non-gift path: the intent already holds both extras, which onCreate reads as
                    // pendingReturn and noLoadUnpaid.
                    context.startActivity(intent);
                }

                return false;
            }
        };
        fetchGiftList(context, onDone, true);
    }

    /**
     * Binds views and wires listeners. It must run after setContentLayoutRes and after entrySource
     * is set, because the close-icon swap at the end compares entrySource.
     */
    private void initView() {
        titleText = findViewById(R.id.title_tv);
        rechargeRulesIcon = findViewById(R.id.iv_recharge_rules);
        arrowIcon = findViewById(R.id.iv_arrow);
        guideAuthLayout = findViewById(R.id.ll_guide_authentication);
        guideAuthText = findViewById(R.id.tv_guide_authentication);

        amountInput = findViewById(R.id.et_amount);
        helpButton = findViewById(R.id.btn_help);
        symbolText = findViewById(R.id.tv_symbol);
        tipText = findViewById(R.id.tv_tip);
        agreementLabelText = findViewById(R.id.tv_agreement_text);
        depositButton = findViewById(R.id.tv_deposit);
        agreementText = findViewById(R.id.tv_agreement);
        agreementCheckBox = findViewById(R.id.cb_agreement);
        dividerView = findViewById(R.id.view_line);
        amountKeyboardView = findViewById(R.id.keyboard_view);
        moneyChooseList = findViewById(R.id.rv_money_choose);
        paymentMethodList = findViewById(R.id.rv_payment_method);
        moreMethodText = findViewById(R.id.tv_more_payment_method);
        contentScrollView = findViewById(R.id.nsv);
        contentFrame = findViewById(R.id.frameLayout);
        seizeSeatGuideView = findViewById(R.id.view_guide_seize_a_seat);

        cashinTipLayout = findViewById(R.id.rl_cashin_tip);
        cashinTipTitle = findViewById(R.id.tv_cashin_tip_title);
        cashinTipCloseView = findViewById(R.id.iv_cashin_tip_close);
        cashinTipContent = findViewById(R.id.tv_cashin_tip_content);
        cashinTipDepositView = findViewById(R.id.tv_cashin_tip_deposit);

        // Digits reach the amount field only through this grid listener, since the system keyboard
        // is turned off for the field below.
        amountKeyboardGrid = amountKeyboardView.getGridView();
        amountKeyboardGrid.setOnItemClickListener(keyboardItemListener);

        titleText.setOnClickListener(this);
        rechargeRulesIcon.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        agreementLabelText.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        moreMethodText.setOnClickListener(this);
        depositButton.setOnClickListener(this);
        cashinTipCloseView.setOnClickListener(this);
        cashinTipDepositView.setOnClickListener(this);
        // The title is clickable too; onClick treats it like the rules icon and opens the rules
        // page.
        titleText.setText(getResources().getString(R.string.s3_2));
        // The field can still take focus and show a cursor, which the keypad listener needs for
        // its selection-based insert and delete.
        disableSoftKeyboard(amountInput);

        // Keeps the keypad's item list so onItemClick can read the text for a tapped position.
        payTypeNameMaps = amountKeyboardView.getKeyItems();
        // The agreement text gets links to the three configured documents; the same call is reused
        // for the confirm dialog in checkAgreementAndDeposit.
        TextStyleUtil.setLinkText(agreementText, R.string.s3_5, R.color.app_btn_bgcolor_v3, "pdf_pdf_pdf",
                ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.privacyPolicyUrl, ApiUrlConfig.riskDisclosureUrl);

        final CashInNewAct act = this;
        moneyChooseAdapter = new AmountAdapter(this, new ArrayList<>());
        // Preset amounts are laid out three per row; the list starts empty and is filled by
        // handleRechargeAmounts.
        moneyChooseList.setLayoutManager(new GridLayoutManager(this, 3));
        moneyChooseList.setAdapter(moneyChooseAdapter);
        // Tapping a preset writes it to the amount field and moves the cursor to the end, which
        // fires the text watcher below.
        moneyChooseAdapter.setClickListener(amount -> act.setAmountText(amount));

        paymentAdapter = new RechargeAmountAdapter(this, 0, new ArrayList<RechargePayMethod>(), "");
        paymentMethodList.setAdapter(paymentAdapter);
        // The payment list also starts empty. Clicks change the selected method only for enabled
        // rows.
        paymentMethodList.setOnItemClickListener((parent, view, position, id) ->act.onPaymentMethodSelected(parent, view, position, id));
        // Every amount change, whether typed, preset or set in code, re-runs this watcher. It is
        // where the button state and limit tips follow the text.
        amountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // For non-empty text the button is first enabled, then updateDepositButton may
                // disable it again for limits or for canDeposit. If config or pay type is still
                // missing, that call returns early and the button stays enabled.
                if (!StringUtils.isEmpty(s.toString())) {

                    CashInNewAct.this.depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
                    CashInNewAct.this.depositButton.setEnabled(true);
                    CashInNewAct.this.updateDepositButton(s.toString());
                } else {

                    // Empty text disables the button and hides both the limit tip and the guide
                    // banner, and resets the divider colour from the error red.
                    CashInNewAct.this.depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff_20));
                    CashInNewAct.this.depositButton.setEnabled(false);
                    CashInNewAct.this.dividerView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                    CashInNewAct.this.tipText.setVisibility(View.GONE);
                    CashInNewAct.this.cashinTipLayout.setVisibility(View.GONE);

                    // Even with an empty field, a type-one guide found for amount zero shows the
                    // banner again, unless the user closed banners earlier.
                    if (depositInfo != null) {
                         double amount = NumberUtils2.parseDouble(amountInput.getText().toString().trim(), 0);
                        RechargePackage3 guide = findMatchingGuide(amount, depositInfo.getRechargeGuideModelList());
                        if (guide != null && tipEnabled) {
                            if (isTypeOne(guide.getType())) {

                                CashInNewAct.this.cashinTipLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });

        // Register-flow and new-layer sources get a close icon on the back button instead of the
        // default one.
        if (SOURCE_REGISTER_OPEN_APP.equals(entrySource) || SOURCE_REGISTER_AY.equals(entrySource) || AboutYouAct.sourceRegistGuide.equals(entrySource) ||
                SOURCE_NEW_A10_LAYER.equals(entrySource)) {
            ((ImageView) findViewById(R.id.gobackView)).setImageResource(R.mipmap.icon_close_white_48);
        }
    }

    /**
     * Creates both view models and connects each LiveData to its handler. The observers fire for
     * every later load started in onResume, so handlers must cope with repeated results.
     */
    @SuppressLint("StringFormatInvalid")
    private void initViewModels() {
        fundsViewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        lossBackViewModel = ViewModelProviders.of(this).get(LossBackViewModel.class);
        final CashInNewAct act = this;
        // Config result: fills channel, methods, presets and the amount, then sets up guide
        // banners.
        fundsViewModel.getRechargeAmounts().observe(this, response -> {
            act.handleRechargeAmounts(response);
        });

        fundsViewModel.getPayH5().observe(this, response -> {
            act.handleRechargeResult(response);
        });

        fundsViewModel.getGiftInfo().observe(this, response -> {
            act.showGiftDialog(response);
        });

        fundsViewModel.getProfileTip().observe(this, response -> {
            act.handlePopupInfo(response);
        });

        lossBackViewModel.getTipLiveData().observe(this, response -> {
            act.handleTipEvent(response);
        });


        // For register-flow sources it reports the lead step to the server and stores the returned
        // step on the cached user. Note that the check mixes rechargeSource and entrySource; they
        // hold the same value at this point, since onCreate copies one into the other first.
        if (SOURCE_REGISTER_OPEN_APP.equals(rechargeSource) || SOURCE_REGISTER_AY.equals(rechargeSource) || SOURCE_REGISTER.equals(rechargeSource)
                || SOURCE_NEW_A10_LAYER.equals(entrySource)) {
            Map<String, String> param = new HashMap<>();
            // The lead index sent is "7" for SOURCE_REGISTER and "2" for every other source that
            // gets here.
            if (SOURCE_REGISTER.equals(entrySource)) {
                param.put("registerLeadIndex", "7");
            } else if (SOURCE_NEW_A10_LAYER.equals(entrySource)) {
                param.put("registerLeadIndex", "2");
            } else {
                param.put("registerLeadIndex", "2");
            }
            HttpHelper.enqueueWithParams("/user/ext/register/lead/update", param, new JsonCallback<Integer>() {
                @Override
                public void onResult(HttpResponse<Integer> response) {
                    if (response.isSuccess()) {
                        Integer data = response.getData();
                        UserInfo user = UserDao.getInstance().getCurrentUser();
                        if (user != null) {
                            // A returned step of 5 or 6 is stored, and when registerAfterType
                            // starts with "A" a per-user reward flag is also set, keyed by user id
                            // plus a quick or leverage suffix. Any other value is stored alone.
                            // goBack later reads the step to choose where to go.
                            if (data == 5) {
                                user.setRegisterAfterLead(5);
                                if (user.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(CashInNewAct.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                                }
                            } else if (data == 6) {
                                user.setRegisterAfterLead(6);
                                if (user.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(CashInNewAct.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                }
                            } else {
                                user.setRegisterAfterLead(data);
                            }
                            // Saves the updated user so the new lead step survives past this
                            // screen.
                            UserDao.getInstance().saveUser(user);
                        }
                    }
                }
            });
        }
    }

    /**
     * Applies a config response. It takes the first currency as the channel, refreshes the method
     * and preset lists, pre-fills the amount when the field is empty, then shows or hides the
     * guide banner. On failure the error goes to the shared handler, or to a toast when that
     * handler does not take it.
     */
    private void handleRechargeAmounts(HttpResponse response) {
        if (response.isSuccess()) {
            depositInfo = (RechargeConfig2) response.getData();
            List<RechargeConfig> currencysList = depositInfo.getCurrencys();
            // With no currency list, or an empty one that leaves selectedChannel null, the method
            // stops before touching any list. The views keep their previous content.
            if(currencysList==null)return;
            if (currencysList.size() > 0) {
                selectedChannel = currencysList.get(0);
            }
            if (selectedChannel == null) return;

            List<RechargePayMethod> rechargePayMethodList = selectedChannel.getList();

            // The method list is fully replaced; a single-method list left by
            // onPaymentMethodPicked is overwritten on every reload.
            paymentAdapter.replaceItems(rechargePayMethodList);

            // The method is kept at the adapter's current position when that position still
            // exists. Otherwise selectedPayType keeps whatever it held before.
            if (!rechargePayMethodList.isEmpty() && rechargePayMethodList.size() > paymentAdapter.getSelectedPosition()) {
                selectedPayType = rechargePayMethodList.get(paymentAdapter.getSelectedPosition());
            }

            List<RecommendAmount> amounts = selectedChannel.getRechargeAmount();
            // A null preset list becomes an empty one so the grid simply shows nothing.
            moneyChooseAdapter.setData(amounts != null ? amounts : new ArrayList<>());
            // The "more methods" link is shown only when there are two or more methods to choose
            // from.
            if (selectedChannel.getList() != null) {
                if (selectedChannel.getList().size() > 1) {
                    moreMethodText.setVisibility(View.VISIBLE);
                } else {
                    moreMethodText.setVisibility(View.GONE);
                }
            } else {
                moreMethodText.setVisibility(View.GONE);
            }
            symbolText.setText(selectedChannel.getSymbol());
            // Pre-filling happens only while the field is empty, so a reload on resume never
            // overwrites an amount the user typed.
            if (UserDao.getInstance().hasCurrentUser() && StringUtils.isEmpty(amountInput.getText().toString())) {
                // Amount saved by onDestroy on an earlier visit, stored per user id.
                String cacheText = SpUtils.getString(CashInNewAct.this, UserDao.getInstance().getCurrentUser().getUserId() + "last_amount");
                if (!StringUtils.isEmpty(cacheText)) {
                    amountInput.setText(cacheText);
                    // The first preset with recommendType 1 sets a floor on the cached amount. For
                    // example, with cache "300" and recommended "200" the field keeps 300; with
                    // cache "100" it becomes 200. Only that first recommended preset is checked.
                    if (amounts != null && amounts.size() > 0) {
                        for (int i = 0; i < amounts.size(); i++) {
                            RecommendAmount item = amounts.get(i);
                            if (item.getRecommendType() == 1) {
                                // Both sides parse with a zero fallback, so unparsable text counts
                                // as 0 and loses to the recommended amount.
                                if (NumberUtils.parseDoubleOrZero(cacheText) > NumberUtils.parseDoubleOrZero(item.getAmount())) {
                                    amountInput.setText(cacheText);
                                } else {
                                    amountInput.setText(item.getAmount());
                                }

                                break;
                            }
                        }
                    }
                    amountInput.requestFocus();
                    amountInput.setCursorVisible(true);
                    amountInput.setSelection(amountInput.getText().length());
                } else {

                    // Without a cached amount, the channel's default amount is used when it parses
                    // larger than the current field value, which is empty here.
                    if (!StringUtils.isEmpty(selectedChannel.getDefaultAmount())) {
                        String defaultAmount = selectedChannel.getDefaultAmount();
                        double amount = NumberUtils2.parseDouble(amountInput.getText().toString(), 0);


                        if(NumberUtils2.parseDouble(defaultAmount,0)>amount){
                            amountInput.setText(defaultAmount);
                            amountInput.requestFocus();
                            amountInput.setCursorVisible(true);
                            amountInput.setSelection(defaultAmount.length());
                        }

                        // A recommendType 1 preset then overrides the default outright, with no
                        // comparison. For example, default "50" and recommended "200" leave 200 in
                        // the field.
                        if (amounts != null && amounts.size() > 0) {
                            for (int i = 0; i < amounts.size(); i++) {
                                RecommendAmount item = amounts.get(i);
                                if (item.getRecommendType() == 1) {
                                    amountInput.setText(item.getAmount());
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // Moves the cursor to the end after any of the writes above, so keypad input appends.
            amountInput.setSelection(amountInput.getText().length());
            //节点提示
            double amount =NumberUtils2.parseDouble(amountInput.getText().toString().trim(),0);

            // The banner shown depends on the guide that findMatchingGuide returns for the current
            // amount. Closing the banner (tipEnabled false) suppresses both kinds.
            RechargePackage3 guide = findMatchingGuide(amount, depositInfo.getRechargeGuideModelList());
            if (guide != null && tipEnabled) {
                if (isTypeOne(guide.getType())) {
                    //事件1埋点
                    EventTracker.track(CashInNewAct.this, "deposit_pg_event1_show");
                    // For a type-one guide the banner shows only while the amount is at or below
                    // the guide amount. For example, guide "100" with input "80" shows it and
                    // input "150" hides it.
                    if (NumberUtils.parseDoubleOrZero(amountInput.getText().toString())
                            <= NumberUtils.parseDoubleOrZero(guide.getAmount())) {

                        CashInNewAct.this.cashinTipLayout.setVisibility(View.VISIBLE);
                    } else {

                        CashInNewAct.this.cashinTipLayout.setVisibility(View.GONE);
                    }
                    // The banner text is filled and the card-show event sent even when the banner
                    // stays hidden, so a later amount change can reveal it without another load.
                    showCashInTip(guide, selectedChannel);
                    trackCardShow(guide.getCardType());

                } else if (guide.getType() == 2) {
                    //事件2埋点
                    EventTracker.track(CashInNewAct.this, "deposit_pg_event2_show");

                    // A type-two guide shows the banner whatever the amount. Only the button label
                    // changes: it offers the guide amount when the input is not above it, else the
                    // typed amount.
                    CashInNewAct.this.cashinTipLayout.setVisibility(View.VISIBLE);
                    if (NumberUtils.parseDoubleOrZero(amountInput.getText().toString())
                            <= NumberUtils.parseDoubleOrZero(guide.getAmount())) {

                        CashInNewAct.this.cashinTipDepositView.setText(getString(R.string.s3_43, selectedChannel.getSymbol(),
                                guide.getAmount()));
                    } else {

                        CashInNewAct.this.cashinTipDepositView.setText(getString(R.string.s3_43, selectedChannel.getSymbol(),
                                amountInput.getText().toString()));
                    }
                    // Title and body are filled from the guide amount, its eqPrice and the
                    // remaining time.
                    CashInNewAct.this.cashinTipTitle.setText(getString(R.string.s3_58, selectedChannel.getSymbol(),
                                    guide.getAmount()));
                    // Expiration time is in milliseconds, and splitDuration gets seconds. For
                    // example, 3,661,000 ms becomes 3661 seconds. The body uses the first three
                    // parts joined by colons.
                    String[] values = TimeUtils.splitDuration(guide.getExpirationTime() / 1000L);

                    String content = "";
                    // With fewer than three parts the time slot in the text is left empty.
                    if (values.length >= 3) {
                        content = values[0] + ":" + values[1] + ":" + values[2];
                    }
                    cashinTipContent.setText(Html.fromHtml(getString(R.string.s3_59, selectedChannel.getSymbol(),
                                    guide.getAmount(), guide.getEqPrice(), content)));

                    // A timer starts only when none is running and more than one second is left,
                    // so reloads on resume do not stack timers. It ticks every second.
                    if (countDownTimer == null && guide.getExpirationTime() > 1000L) {
                        (countDownTimer = new TextCountDownTimer(this, cashinTipContent, guide.getExpirationTime(), 1000L) {
                            @Override
                            public String formatTick(int seconds) {
                                // Each tick rebuilds the body text with the same string resource
                                // and the remaining seconds. setTickColor and setFinishColor set
                                // the colour of the ticking text.
                                String _content = "";
                                String[] _values = TimeUtils.splitDuration(seconds);
                                if (_values.length >= 3) {
                                    _content = _values[0] + ":" + _values[1] + ":" + _values[2];
                                }

                                return getString(R.string.s3_59, selectedChannel.getSymbol(),
                                        guide.getAmount(), guide.getEqPrice(), _content);
                            }

                            @Override
                            public void onFinish() {

                                // Zeroing the guide's expiration keeps the countdown from starting
                                // again for this guide object. The banner hides and the field is
                                // cleared so a later guide may start a new timer.
                                guide.setExpirationTime(0L);
                                CashInNewAct.this.cashinTipLayout.setVisibility(View.GONE);
                                CashInNewAct.this.countDownTimer.cancel();
                                CashInNewAct.this.countDownTimer = null;
                            }
                        }).setTickColor(R.color.color_182039)
                                .setFinishColor(R.color.color_182039);
                        countDownTimer.start();
                    }
                }


            } else {

                // No matching guide, or banners closed: hide the banner.
                cashinTipLayout.setVisibility(View.GONE);
            }
        } else {
            // A failed config load leaves the previous config and views in place.
            if (!ApiRequestHelper.handleErrorResult(this, response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
        }
    }

    /**
     * Writes a preset amount and moves the cursor to the end so the next keypad key appends.
     */
    private void setAmountText(String amount) {
        amountInput.setText(amount);
        amountInput.setSelection(amountInput.getText().length());
    }

    /**
     * Handles the payment-start response. On success without an amount limit it opens the payment
     * page. Otherwise each known error code opens its own flow. The shared error handler runs
     * first, so codes it handles never reach the specific branches below, and an unknown code ends
     * in a toast.
     */
    private void handleRechargeResult(HttpResponse response) {
        dismissLoading();
        // Clears the page-stay marker set by the retention dialog, whatever the outcome.
        tipShown = false;

        if (response.isSuccess() && response.getData() != null) {
            // When isLimitAmount is true nothing happens here, with no page opened and no message
            // shown.
            if (!((CashoutResponse) response.getData()).isLimitAmount()) {
                RechargeWebAct.openRecharge(CashInNewAct.this, ((CashoutResponse) response.getData()).getUrl(),
                        ((CashoutResponse) response.getData()).getCallback(),
                        ((CashoutResponse) response.getData()).getTipModel(), depositInfo);
                // After a payment page opens, the source returns to the entry source and the
                // package id is cleared, so the next deposit from this page is not tagged with the
                // previous pick. pendingReturn is set to true.
                rechargeSource = entrySource;
                packageId = null;
                pendingReturn = true;
            }
        } else if (ApiRequestHelper.handleErrorResult(this, response.getErrorCode(), response.getErrorInfo())) {

        } else if ("10107".equals(response.getErrorCode())) {

            // 10107 opens mobile binding.
            BindMobileAct.launchWithSwitch(this, true);
        } else if ("10108".equals(response.getErrorCode())) {

            // 10108 opens password creation with the user's phone details; it does nothing when no
            // user is cached.
            UserInfo user = UserDao.getInstance().getCurrentUser();
            if (user != null) {
                CreatePwdAct.startFromBind(this, user.getTelCode(), user.getMobileNum(), true);
            }
        } else if ("10052".equals(response.getErrorCode())) {

            // 10052 opens the info-write screen. A pending gift order supplies amount, package and
            // source, while without one the typed amount and page state are used along with the
            // config's two general messages.
            if (pendingOrder != null) {
                DepositEmailSource.aboutYouSource = "deposit_part_ay";
                CashInInfoWriteAct.startWithBuySource(this, pendingOrder.getRechargeAmount(),
                        selectedPayType.getPayName(), selectedPayType.getPayType() + "", selectedChannel.getCurrency(),
                        pendingOrder.getPackageId(), pendingOrder.getRechargeSource(), buySource, pendingOrder, useChannel, depositInfo, "deposit_part_ay");
            } else {
                // This branch reads selectedPayType, selectedChannel and depositInfo directly, so
                // it relies on a config having loaded before the deposit was sent.
                CashInInfoWriteAct.startWithGeneralMessagesAndSource(this, amountInput.getText().toString().trim(),
                        selectedPayType.getPayName(), selectedPayType.getPayType() + "", selectedChannel.getCurrency(), packageId,
                        rechargeSource, buySource, depositInfo.getGeneralMsgOne(), depositInfo.getGeneralMsgTwo(), useChannel, depositInfo, "deposit_part_ay");
            }
        } else if ("72019".equals(response.getErrorCode()) || "72020".equals(response.getErrorCode()) || "72021".equals(response.getErrorCode())
                || "72022".equals(response.getErrorCode()) || "72023".equals(response.getErrorCode()) || "72024".equals(response.getErrorCode())) {

            // The verification codes 72019 to 72024 show a dialog only when the response carries
            // an amount; without it the server message is toasted.
            if (response.getData() != null && !StringUtils.isEmpty(((CashoutResponse) response.getData()).getAmount())) {


                EventTracker.track(CashInNewAct.this, "deposit_no_kyc_popups_show");

                String btnRightText = getString(R.string.s5_73);

                if ("72021".equals(response.getErrorCode())) {
                    btnRightText = getString(R.string.s5_73);
                }


                // The second text inserts the returned amount, formatted, and the currency symbol.
                // Confirm pays that amount now and cancel opens the verification screen tied to
                // the code.
                DialogToastUtils.showAuthGuideDialog(this, response.getErrorInfo(), getString(R.string.s5_36, NumberUtils.formatLocalized(((CashoutResponse) response.getData()).getAmount()), selectedChannel.getSymbol()),
                        btnRightText, new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object obj) {

                                EventTracker.track(CashInNewAct.this, "deposit_no_kyc_popups_deposit");

                                // Confirm rebuilds the payment request by hand instead of calling
                                // requestDeposit, adding dollarContinue "1". It sends the returned
                                // amount, the last method id and the current package and sources.
                                showLoading(null);
                                Map<String, String> params = new HashMap<>();
                                params.put("amount", ((CashoutResponse) response.getData()).getAmount());
                                params.put("methodId", selectedMethodId + "");
                                if (useChannel) {
                                    params.put("payChannel", selectedMethodId + "");
                                }
                                if (selectedChannel != null) {
                                    params.put("currency", selectedChannel.getCurrency());
                                }
                                params.put(VERSION_KEY, String.valueOf(VERSION_NO));
                                params.put("packageId", packageId);
                                params.put("rechargeSource", rechargeSource);
                                params.put("buySource", buySource);
                                // Unlike requestDeposit, packageId is put even when null or empty
                                // here.
                                params.put("dollarContinue", "1");

                                // The field is updated to the amount actually requested so the
                                // page matches the payment in progress.
                                amountInput.setText(((CashoutResponse) response.getData()).getAmount());
                                amountInput.setSelection(amountInput.getText().length());
                                fundsViewModel.startH5Payment(params);
                                // rechargeUrl holds the requested amount, the same as in
                                // requestDeposit.
                                rechargeUrl = ((CashoutResponse) response.getData()).getAmount();
                            }

                            @Override
                            public void onCancel() {

                                EventTracker.track(CashInNewAct.this, "deposit_no_kyc_popups_go");

                                // Cancel opens a different screen per code. The POI and POR
                                // screens, the source-of-finance path, the about-you form, and the
                                // review screen with status 1 or 2 each get their own source tag.
                                if ("72019".equals(response.getErrorCode())) {
                                    DepositEmailSource.poiSource = "poi_deposit";
                                    FVPoiFirstAct.startWithSource(CashInNewAct.this, "poi_deposit");
                                } else if ("72020".equals(response.getErrorCode())) {
                                    DepositEmailSource.porSource = "por_deposit";

                                    FVPorFirstAct.start(CashInNewAct.this, "por_deposit");
                                } else if ("72021".equals(response.getErrorCode())) {
                                    OpenActivityUtil.openPath(CashInNewAct.this, "sourceOfFinance");

                                } else if ("72022".equals(response.getErrorCode())) {
                                    DepositEmailSource.aboutYouSource = "ay_deposit";
                                    // The about-you form takes pending-order values first, then
                                    // the typed amount when config is loaded, otherwise it opens
                                    // with no purchase context.
                                    if (pendingOrder != null) {
                                        AboutYouAct.startForBuy(CashInNewAct.this, pendingOrder.getRechargeAmount(),
                                                selectedPayType.getPayType() + "", selectedChannel.getCurrency(),
                                                pendingOrder.getPackageId(), pendingOrder.getRechargeSource(), buySource, useChannel, depositInfo, "ay_deposit");
                                    } else if (depositInfo != null) {
                                        AboutYouAct.startForBuy(CashInNewAct.this, amountInput.getText().toString().trim(),
                                                selectedPayType.getPayType() + "", selectedChannel.getCurrency(), packageId,
                                                rechargeSource, buySource, useChannel, depositInfo, "ay_deposit");
                                    } else {
                                        AboutYouAct.startWithCompleteEntry(CashInNewAct.this,
                                                false, "ay_deposit");
                                    }
                                } else if ("72023".equals(response.getErrorCode())) {
                                    DepositEmailSource.poiSource = "poi_deposit";
                                    FvProfileReviewAct.startWithSource(CashInNewAct.this, CardVerifyInfo.STATUS_1, "poi_deposit");
                                } else if ("72024".equals(response.getErrorCode())) {
                                    DepositEmailSource.porSource = "por_deposit";
                                    FvProfileReviewAct.startWithSource(CashInNewAct.this, CardVerifyInfo.STATUS_2, "por_deposit");
                                }
                            }
                        });
            } else {
                showToast(response.getErrorInfo());
            }
        } else if ("72000".equals(response.getErrorCode())) {

            // 72000 goes straight to the about-you form without a dialog, with the same three-way
            // choice of values as the 72022 cancel path.
            if (pendingOrder != null) {
                AboutYouAct.startForBuy(CashInNewAct.this, pendingOrder.getRechargeAmount(),
                        selectedPayType.getPayType() + "", selectedChannel.getCurrency(),
                        pendingOrder.getPackageId(), pendingOrder.getRechargeSource(), buySource, useChannel, depositInfo, "ay_deposit");
            } else if (depositInfo != null) {
                AboutYouAct.startForBuy(CashInNewAct.this, amountInput.getText().toString().trim(),
                        selectedPayType.getPayType() + "", selectedChannel.getCurrency(),
                        packageId,
                        rechargeSource, buySource, useChannel, depositInfo, "ay_deposit");
            } else {
                AboutYouAct.startWithCompleteEntry(CashInNewAct.this,
                        false, "ay_deposit");
            }
        } else if ("10070".equals(response.getErrorCode())) {

            // 10070 offers chat support. Cancelling leaves the page through goBack, which may
            // redirect register-flow users.
            DialogToastUtils.showAuthGuideDialog(this, getString(R.string.s4_129),
                    getString(R.string.s2_158), getString(R.string.s4_41),
                    new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object obj) {

                            EChatOnlineHelper.getInstance().openChatFromLogin(CashInNewAct.this);
                        }

                        @Override
                        public void onCancel() {
                            // goBack here takes the register-flow redirects as well, not just a
                            // plain close.
                            goBack();
                        }
                    }).show();
        } else if ("10071".equals(response.getErrorCode())) {

            // 10071 shows the server message with a single support button; dismissing it keeps the
            // user on the page.
            DialogToastUtils.showAuthGuideDialogSimple(this, response.getErrorInfo(), getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object obj) {

                    EChatOnlineHelper.getInstance().openChatFromLogin(CashInNewAct.this);
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else if ("72010".equals(response.getErrorCode())) {

            DepositEmailSource.emailSource = "deposit_email_email";
            // 72010 opens the landscape add-email screen for a result. onActivityResult resubmits
            // the deposit only on RESULT_ADD_EMAIL_DONE.
            Intent intent = new Intent(CashInNewAct.this, AddEmailLandscapeAct.class);
            intent.putExtra("source", AddEmailAct.sourceDeposit);
            intent.putExtra("sourceOfEntry", "deposit_email_email");
            startActivityForResult(intent, REQUEST_ADD_EMAIL);
        } else if ("72001".equals(response.getErrorCode()) || "72002".equals(response.getErrorCode()) || "72003".equals(response.getErrorCode())
                || "72004".equals(response.getErrorCode()) || "72007".equals(response.getErrorCode())) {

            // Codes 72001 to 72004 and 72007 share one dialog. The show, go and later events are
            // tracked only for 72001, 72003 and 72007.
            String btnRightText = getString(R.string.s5_73);
            if ("72007".equals(response.getErrorCode())) {
                btnRightText = getString(R.string.s5_73);
            }

            // Show events are sent before the dialog appears.
            if ("72001".equals(response.getErrorCode())) {
                EventTracker.track(CashInNewAct.this, "deposit_no_poi_popups_show");
            } else if ("72002".equals(response.getErrorCode())) {
                //  pro  提示弹窗
            } else if ("72003".equals(response.getErrorCode())) {
                EventTracker.track(CashInNewAct.this, "deposit_no_por_popups_show");
            } else if ("72004".equals(response.getErrorCode())) {
                //  pro  提示弹窗
            } else if ("72007".equals(response.getErrorCode())) {
                EventTracker.track(CashInNewAct.this, "deposit_no_sof_popups_show");
            }

            // Confirm opens the matching verification screen and cancel only tracks. The user
            // stays on the deposit page after cancel.
            DialogToastUtils.showAuthGuideDialog(this, response.getErrorInfo(),
                    btnRightText,getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object obj) {
                            // 72001 opens POI with an email source, 72002 and 72004 open the
                            // review screen with status 1 or 2, 72003 opens POR, and 72007 opens
                            // the source-of-finance path.
                            if ("72001".equals(response.getErrorCode())) {
                                FVPoiFirstAct.startWithEmail(CashInNewAct.this, "poi_deposit", "email_deposit_poi_email");
                                EventTracker.track(CashInNewAct.this, "deposit_no_poi_popups_go");
                            } else if ("72002".equals(response.getErrorCode())) {
                                FvProfileReviewAct.start(CashInNewAct.this, CardVerifyInfo.STATUS_1);
                            } else if ("72003".equals(response.getErrorCode())) {
                                FVPorFirstAct.start(CashInNewAct.this, "por_deposit");
                                EventTracker.track(CashInNewAct.this, "deposit_no_por_popups_go");
                            } else if ("72004".equals(response.getErrorCode())) {
                                FvProfileReviewAct.start(CashInNewAct.this, CardVerifyInfo.STATUS_2);
                            } else if ("72007".equals(response.getErrorCode())) {
                                EventTracker.track(CashInNewAct.this, "deposit_no_sof_popups_go");

                                OpenActivityUtil.openPath(CashInNewAct.this, "sourceOfFinance");
                            }
                        }

                        @Override
                        public void onCancel() {
                            // No screen is opened on cancel; 72002 and 72004 send no event.
                            if ("72001".equals(response.getErrorCode())) {
                                EventTracker.track(CashInNewAct.this, "deposit_no_poi_popups_later");
                            } else if ("72002".equals(response.getErrorCode())) {
                                //pro goback
                            } else if ("72003".equals(response.getErrorCode())) {
                                EventTracker.track(CashInNewAct.this, "deposit_no_por_popups_later");
                            } else if ("72004".equals(response.getErrorCode())) {
                                //pro goback
                            } else if ("72007".equals(response.getErrorCode())) {
                                EventTracker.track(CashInNewAct.this, "deposit_no_sof_popups_later");
                            }
                        }
                    }).show();
        } else if("60003".equals(response.getErrorCode())){
        // 60003 shows the server message with one button, and neither button leaves the page.
        EventTracker.track(getBaseContext(), "deposit_limit2_popup_show");
        DialogToastUtils.showAuthGuideDialog(CashInNewAct.this,
                response.getErrorInfo(),
                getString(R.string.s8_76), "",
                new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object obj) {
                    }

                    @Override
                    public void onCancel() {
                        EventTracker.track(getBaseContext(), "deposit__limit2_popup_later");
                    }
                }).show();
        }else {
            // Any other error code shows the server message as a toast.
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Runs when the gift dialog is confirmed. It keeps the order so later error routing can reuse
     * it, and opens the order's button protocol as a recharge link with the order's source.
     */
    private boolean handleGiftConfirm(HttpResponse response, Message message) {
        pendingOrder = (RechargeOrder) response.getData();

        OpenActivityUtil.openRechargeUrl(CashInNewAct.this, pendingOrder.getButtonProtocol(),
                "", pendingOrder.getRechargeSource(),
                pendingOrder, null);
        return false;
    }

    /**
     * Shows the gift offer only for a successful response with data. Its two callbacks keep or
     * clear pendingOrder.
     */
    private void showGiftDialog(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            new RechargeGiftDialog(CashInNewAct.this, (RechargeOrder) response.getData(),
                    (message) -> {
                        return CashInNewAct.this.handleGiftConfirm(response, message);
                    }, (message) -> {
                return CashInNewAct.this.clearPendingOrder(message);
            }).show();
        }
    }

    /**
     * Cancelling the gift offer drops the order, so later error routing falls back to the typed
     * amount and page state.
     */
    private boolean clearPendingOrder(Message message) {
        pendingOrder = null;
        return false;
    }

    /**
     * Applies the profile tip, which decides canDeposit. VALUE_ZERO shows a tappable banner and
     * allows deposits. VALUE_ONE, TWO or THREE block deposits with a dialog whose buttons both
     * leave the page. No tip allows deposits and hides the banner. A failed or empty response
     * leaves canDeposit as it was.
     */
    @SuppressLint("StringFormatInvalid")
    private void handlePopupInfo(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            final PopupInfo popupInfo = (PopupInfo) response.getData();
            if (popupInfo != null && popupInfo.isTip()) {


                // The banner tap opens the tip's protocol path; the user can still deposit.
                if (PopupInfo.VALUE_ZERO.equals(popupInfo.getTipType())) {
                    guideAuthLayout.setVisibility(View.VISIBLE);
                    seizeSeatGuideView.setVisibility(View.VISIBLE);
                    guideAuthText.setText(popupInfo.getMessage());
                    guideAuthLayout.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            OpenActivityUtil.openPath(CashInNewAct.this, popupInfo.getProtocol());
                        }
                    });
                    // The button is re-evaluated right away so an amount already in the field
                    // becomes payable without another edit.
                    canDeposit = true;
                    if (!StringUtils.isEmpty(amountInput.getText().toString())) {
                        CashInNewAct.this.updateDepositButton(amountInput.getText().toString());
                    }
                } else if (PopupInfo.VALUE_ONE.equals(popupInfo.getTipType()) || PopupInfo.VALUE_TWO.equals(popupInfo.getTipType()) || PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {


                    // Both dialog buttons call goBack, so these tip types keep the user from
                    // depositing on this page.
                    canDeposit = false;
                    if (PopupInfo.VALUE_TWO.equals(popupInfo.getTipType())) {

                        EventTracker.track(getBaseContext(), "deposit_id_limit_popup_show");
                    }else if (PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                        EventTracker.track(getBaseContext(), "deposit_limit_popup_show");
                    }
                    // Button texts fall back to a local string for the first button and to empty
                    // for the second when the tip gives none.
                    String btn1Text = getString(R.string.s5_73);
                    if (!StringUtils.isEmpty(popupInfo.getButton1())) {
                        btn1Text = popupInfo.getButton1();
                    }

                    // An empty second label is passed through as is to the dialog helper.
                    String btn2Text = "";
                    if (!StringUtils.isEmpty(popupInfo.getButton2())) {
                        btn2Text = popupInfo.getButton2();
                    }

                    // Events are tracked only for VALUE_TWO and VALUE_THREE; VALUE_ONE shows the
                    // dialog without events.
                    DialogToastUtils.showAuthGuideDialog(CashInNewAct.this, popupInfo.getMessage(),
                            btn1Text, btn2Text,
                            new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object obj) {


                                    // Confirm opens the tip's protocol and then leaves the page.
                                    OpenActivityUtil.openPath(CashInNewAct.this, popupInfo.getProtocol());
                                    CashInNewAct.this.goBack();

                                    if (PopupInfo.VALUE_TWO.equals(popupInfo.getTipType())) {

                                        EventTracker.track(getBaseContext(), "deposit_id_limit_popup_spt");
                                    }else if (PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                                        EventTracker.track(getBaseContext(), "deposit__limit_popup_support");
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    CashInNewAct.this.goBack();
                                    if (PopupInfo.VALUE_TWO.equals(popupInfo.getTipType())) {
                                        EventTracker.track(getBaseContext(), "deposit_id_limit_popup_later");
                                    }else if (PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                                        EventTracker.track(getBaseContext(), "deposit__limit_popup_later");

                                    }
                                }
                            }).show();
                }
            } else {

                // No tip means nothing blocks the user, so deposits are allowed and the button
                // re-checked.
                canDeposit = true;
                if (!StringUtils.isEmpty(amountInput.getText().toString())) {
                    CashInNewAct.this.updateDepositButton(amountInput.getText().toString());
                }


                guideAuthLayout.setVisibility(View.GONE);
                seizeSeatGuideView.setVisibility(View.GONE);
            }
        }
        // The loss-back tip is requested only when the verification banner is not visible, so the
        // two never compete for the banner. The request runs even when the profile tip itself
        // failed.
        if(guideAuthLayout.getVisibility()!=View.VISIBLE){

            lossBackViewModel.requestCompensateTip(TipDialogEvent.SOURCE_ONE);
        }
    }

    /**
     * Shows the loss-back banner from the tip response. Only TYPE_NONE is handled; it reuses the
     * verification banner views and opens the loss-back info tab on tap.
     */
    private void handleTipEvent(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {

            final TipDialogEvent tipEvent = (TipDialogEvent) response.getData();
            if (tipEvent.isTip()) {
                if (TipDialogEvent.TYPE_NONE.equals(tipEvent.getTipType())){
                    guideAuthLayout.setVisibility(View.VISIBLE);
                    seizeSeatGuideView.setVisibility(View.VISIBLE);

                    // Show and click events carry the tip's stage number as a suffix.
                    EventTracker.track(getBaseContext(), "deposit_bnr_assure_show"+tipEvent.getStage());
                    guideAuthText.setText(tipEvent.getMessage());
                    guideAuthLayout.setOnClickListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            LossBackDialog.showInfoTab(CashInNewAct.this.getSupportFragmentManager().beginTransaction());
                            EventTracker.track(getBaseContext(), "deposit_bnr_assure_click"+tipEvent.getStage());
                        }
                    });
                }
            }
        }
    }

    /**
     * Closes the page through the parent class first, then, for register-flow sources, sends the
     * user on to the screen for their stored lead step.
     */
    @Override
    public void goBack() {
        super.goBack();
        // The check covers the register-open-app and register-about-you sources in rechargeSource,
        // or the new-layer source in entrySource.
        if (SOURCE_REGISTER_OPEN_APP.equals(rechargeSource) || SOURCE_REGISTER_AY.equals(rechargeSource)
                || SOURCE_NEW_A10_LAYER.equals(entrySource)) {
            UserInfo user = UserDao.getInstance().getCurrentUser();
            if (user != null) {
                int registerAfterLead = user.getRegisterAfterLead();
                // Steps 5 and 6 clear every activity and open the trade main screen in a new task
                // with a different linkUrl extra. Step 3 opens mode selection, and any other step
                // just closes.
                if (registerAfterLead == 5) {
                    // Finishing all activities before the new task starts leaves the trade screen
                    // as the only one.
                    BaseActivity.finishAll();
                    Intent intent = new Intent(this, OptionTradeMainAct.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("linkUrl", "bkfxgo://trade");
                    startActivity(intent);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else if (registerAfterLead == 6) {
                    BaseActivity.finishAll();
                    Intent intent = new Intent(this, OptionTradeMainAct.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                    startActivity(intent);
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else if (registerAfterLead == 3) {
                    // The mode screen is opened without guides; this page is not finished here
                    // beyond what super.goBack did.
                    SelectModeActivity.startSelectModeNoGuide(this, true);
                }
            }
        }
    }


    /**
     * Submits the deposit when the agreement box is ticked. Otherwise it asks the user to accept,
     * and on accept ticks the box and clicks deposit again, which repeats the click handling,
     * recommendation dialog included.
     */
    public void checkAgreementAndDeposit() {

        if (agreementCheckBox.isChecked()) {
            if (paymentAdapter != null) {
                // A null adapter skips submission silently; onPayTypeChosen also ignores a null
                // selected item.
                useChannel = true;
                onPayTypeChosen(paymentAdapter.getSelectedItem());
            }
        } else {
            // The cancel callback only tracks, and the user stays with the box unticked.
            Dialog dialog = DialogToastUtils.showConfirmWithCallbacksDialog(this, null, getString(R.string.s4_38),
                    getString(R.string.s4_37), true, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message message) {
                            EventTracker.track(CashInNewAct.this, "cancel_checkbox_deposit");
                            return false;
                        }
                    }, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message message) {
                            EventTracker.track(CashInNewAct.this, "confirm_checkbox_deposit");
                            // performClick re-enters onClick for the deposit button instead of
                            // calling onPayTypeChosen directly, so the recommendation step runs
                            // again.
                            agreementCheckBox.setChecked(true);
                            depositButton.performClick();
                            return false;
                        }
                    });

            // The dialog's title view is reused to show the same linked agreement text as the
            // page.
            TextView titleMsg = dialog.findViewById(R.id.titleMsg);
            TextView titleHit = dialog.findViewById(R.id.titleHit);

            titleMsg.setVisibility(View.VISIBLE);
            titleHit.setVisibility(View.GONE);

            TextStyleUtil.setLinkText(titleMsg, R.string.s3_5, R.color.color_527dff, "pdf_pdf_pdf",
                    ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.privacyPolicyUrl, ApiUrlConfig.riskDisclosureUrl);

        }
    }

    /**
     * Sends the payment request for the typed amount with the given method id. The response
     * arrives later through the getPayH5 observer in handleRechargeResult.
     */
    @SuppressLint("StaticFieldLeak")
    public void requestDeposit(int method) {

        // Without a loaded channel nothing is sent and no loading dialog appears.
        if (selectedChannel == null) {
            return;
        }
        showLoading(null);
        Map<String, String> params = new HashMap<>();

        // An empty field stops here after showLoading has already run.
        if (StringUtils.isEmpty(amountInput.getText().toString())) return;

        String amount = amountInput.getText().toString();
        params.put("amount", amount);
        // The same pay type value goes into methodId and, when useChannel is set, payChannel.
        params.put("methodId", method + "");

        // packageId is sent only when set by a banner or recommend-dialog pick.
        if (StringUtils.isNotEmpty(packageId)) {
            params.put("packageId", packageId);
        }

        if (useChannel) {
            params.put("payChannel", method + "");
        }


        if (selectedChannel != null) {
            params.put("currency", selectedChannel.getCurrency());
        }
        // Currency, version, source and buySource describe the request context; buySource may be
        // null when no card package was chosen.
        params.put(VERSION_KEY, String.valueOf(VERSION_NO));
        params.put("rechargeSource", rechargeSource);
        params.put("buySource", buySource);

        // The view model posts the result to getPayH5, which handleRechargeResult observes.
        fundsViewModel.startH5Payment(params);
        // rechargeUrl is set to the submitted amount.
        rechargeUrl = amount;
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode, so a swipe shows them only
     * briefly. onWindowFocusChanged calls this after every focus change, so bars hide again after
     * dialogs close.
     */
    @Override
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    /**
     * Checks the amount against the selected method's min and limit and the config's single max.
     * It sets the button, the red tip and the divider, then re-evaluates the guide banner when the
     * amount passes. It does nothing until channel, config and pay type are all present.
     */
    public void updateDepositButton(String tip) {

        // The limit checks use the text after parseAbbreviated, while the guide banner below reads
        // the raw field text.
        String newTip = NumberUtils.parseAbbreviated(tip);
        // Returning early leaves the button in whatever state the caller set, which is enabled
        // when called from the text watcher.
        if (selectedChannel == null || depositInfo == null)
            return;
        if (selectedPayType == null) {


            return;
        }
        // A single max of 0, or an unparsable one, turns off that check because each use requires
        // it to be above 0.
        double singleMaxValue = NumberUtils.parseDoubleOrZero(depositInfo.getSingleMaxValue());
        String rechargeMin = selectedPayType.getRechargeMin();

        // The limit is turned into text by concatenation. A zero limit gives "0", which parses to
        // 0 and skips the limit branch.
        String rechargeLimit = selectedPayType.getRechargeLimit() + "";
        tipText.setVisibility(View.GONE);
        // Below the method minimum: button off with a red tip. For example, min "100" and input
        // "50" gives the minimum message unless 50 also reaches the single max.
        if (!StringUtils.isEmpty(rechargeMin)
                && NumberUtils2.parseDouble(newTip,0)<NumberUtils.parseDoubleOrZero(rechargeMin)) {

            depositButton.setEnabled(false);
            depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff_20));
            // When the amount also reaches the single max, the max message wins over the minimum
            // message.
            if (singleMaxValue > 0 && NumberUtils2.parseDouble(newTip,0) >= singleMaxValue) {

                // The tip shows one less than the max with up to two decimals. For example, max
                // 5000 displays 4999 and max 1000.5 displays 999.5.
                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                String formattedNumber = decimalFormat.format(singleMaxValue - 1);
                tipText.setText(getString(R.string.s3_45, selectedChannel.getSymbol(),
                        String.valueOf(formattedNumber)));
            } else {

                tipText.setText(getString(R.string.s10_54, NumberUtils.formatLocalized(rechargeMin), selectedChannel.getSymbol(),
                        selectedPayType.getPayName()));
            }
            tipText.setVisibility(View.VISIBLE);

            dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            cashinTipLayout.setVisibility(View.GONE);

        } else if (!StringUtils.isEmpty(rechargeLimit) && NumberUtils.parseDoubleOrZero(rechargeLimit) > 0
                && NumberUtils2.parseDouble(newTip,0) > NumberUtils.parseDoubleOrZero(rechargeLimit)) {

            // Above a positive method limit: button off. If the config's single max is lower than
            // that limit, the max message is shown instead of the limit message.
            depositButton.setEnabled(false);
            depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff_20));

            // For example, limit 10000 and single max 5000 with input 12000 shows the 4999 message
            // rather than the 10000 one.
            if (singleMaxValue > 0 && singleMaxValue < NumberUtils.parseDoubleOrZero(rechargeLimit)) {

                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                String formattedNumber = decimalFormat.format(singleMaxValue - 1);
                tipText.setText(getString(R.string.s3_45, selectedChannel.getSymbol(),
                        String.valueOf(formattedNumber)));
            } else {

                tipText.setText(getString(R.string.s10_50, selectedChannel.getSymbol(),
                        NumberUtils.formatLocalized(rechargeLimit), selectedPayType.getPayName()));
            }
            tipText.setVisibility(View.VISIBLE);
            dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            cashinTipLayout.setVisibility(View.GONE);
        } else if (singleMaxValue > 0 && NumberUtils2.parseDouble(newTip,0) >= singleMaxValue) {


            // Reaching the single max itself also blocks. The boundary is inclusive, so an input
            // equal to the max is rejected, while the method limit check uses strictly greater
            // than.
            EventTracker.track(getBaseContext(), "deposit_limit_toast_show");
            depositButton.setEnabled(false);
            depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff_20));

            DecimalFormat decimalFormat = new DecimalFormat("0.##");
            String formattedNumber = decimalFormat.format(singleMaxValue - 1);
            tipText.setText(getString(R.string.s3_45, selectedChannel.getSymbol(),
                    String.valueOf(formattedNumber)));
            tipText.setVisibility(View.VISIBLE);

            dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));

            cashinTipLayout.setVisibility(View.GONE);
        } else {

            // The amount passes every limit, and canDeposit alone decides the button. The divider
            // returns to normal only when deposits are allowed.
            tipText.setVisibility(View.GONE);
            // canDeposit false, before a positive profile tip or after a blocking one, keeps the
            // button off even for valid amounts.
            if (canDeposit) {
                dividerView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                depositButton.setEnabled(true);
                depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
            } else {
                depositButton.setEnabled(false);
                depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff_20));
            }


            double amount = NumberUtils2.parseDouble(amountInput.getText().toString().trim(),0);

            // Each valid amount re-matches a guide. Type two updates the button label and type one
            // refills the banner, and closing banners earlier stops both.
            RechargePackage3 guide = findMatchingGuide(amount, depositInfo.getRechargeGuideModelList());
            if (guide != null && tipEnabled) {
                // Unlike handleRechargeAmounts, type one here shows the banner without comparing
                // against the guide amount.
                if (guide.getType() == 2) {

                        CashInNewAct.this.cashinTipLayout.setVisibility(View.VISIBLE);
                    if (NumberUtils.parseDoubleOrZero(amountInput.getText().toString())
                            <= NumberUtils.parseDoubleOrZero(guide.getAmount())) {

                        CashInNewAct.this.cashinTipDepositView.setText(getString(R.string.s3_43, selectedChannel.getSymbol(),
                                guide.getAmount()));
                    } else {

                        CashInNewAct.this.cashinTipDepositView.setText(getString(R.string.s3_43, selectedChannel.getSymbol(),
                                amountInput.getText().toString()));
                    }
                }else if (isTypeOne( guide.getType())){
                    CashInNewAct.this.cashinTipLayout.setVisibility(View.VISIBLE);
                    showCashInTip(guide, selectedChannel);
                }
            }else {

                cashinTipLayout.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Handles returns from screens this page started. The web request reopens the payment page
     * from the returned url, callback and tip model. Bind-card and add-email success resubmit the
     * deposit, and other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reopened page gets the current depositInfo, the same as in handleRechargeResult.
        if (requestCode == REQUEST_RECHARGE_WEB && resultCode == RESULT_OK) {
            RechargeWebAct.openRecharge(CashInNewAct.this, data.getStringExtra("url"), data.getStringExtra("callback"),
                    (RechargeTipInfo) data.getSerializableExtra("tipModel"), depositInfo);

        } else if (requestCode == REQUEST_BIND_CARD && resultCode == RESULT_OK) {

            // callOnClick runs the deposit click handler directly, so recommendation and agreement
            // checks apply again.
            depositButton.callOnClick();
        } else if (requestCode == REQUEST_OPTION_TRADE && resultCode == RESULT_OK) {

        } else if (requestCode == REQUEST_RECHARGE_WEB && resultCode == RESULT_OK) {

        } else if (requestCode == REQUEST_ADD_EMAIL && resultCode == RESULT_ADD_EMAIL_DONE) {
            // Retries submission after the email was added for a 72010 error, skipping the
            // recommendation dialog.
            checkAgreementAndDeposit();
        }
    }

    /**
     * Central click handler for the page's buttons. Each click is reported to the click-tracking
     * helper first, and several cases return early while depositInfo is null.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.onViewClick(v);
        switch (v.getId()) {
            // Rules icon and title both open the config's rule page with the system language
            // appended, only after the config has loaded.
            case R.id.iv_recharge_rules:
            case R.id.title_tv:
                if (depositInfo != null) {
                    WebActivity.start(this, getString(R.string.s3_13), appendSystemLanguage(depositInfo.getRuleUrl()));
                    EventTracker.track(this, "rule_deposit");
                }
                break;
            case R.id.tv_more_payment_method:
                // The method dialog needs a current selection and the channel's full list, and a
                // pick is passed to onPaymentMethodPicked.
                if (paymentAdapter.getSelectedItem() == null) {
                    return;
                }
                new PayMethodDialog(this, paymentAdapter.getSelectedItem(), selectedChannel.getList(), (message) -> {
                    if (message.obj instanceof RechargePayMethod) {
                        onPaymentMethodPicked((RechargePayMethod) message.obj);
                    }
                    return false;
                });
                EventTracker.track(CashInNewAct.this, "click_more_channel_deposit");
                break;
            case R.id.iv_arrow:
            case R.id.tv_agreement_text:
                // The arrow's selected state acts as the expand toggle for the agreement text.
                arrowIcon.setSelected(!arrowIcon.isSelected());
                if (arrowIcon.isSelected()) {
                    agreementText.setVisibility(View.VISIBLE);
                    // Scrolling is posted so it runs after the newly visible text has been laid
                    // out; scrolling at once would stop short of it.
                    contentScrollView.post(() -> {
                        scrollToAgreement();
                    });

                } else {
                    agreementText.setVisibility(View.GONE);
                }
                EventTracker.track(CashInNewAct.this, "agreement_deposit");
                break;
            case R.id.btn_help:
                EventTracker.track(CashInNewAct.this, "customer_service_deposit");
                EChatOnlineHelper.getInstance().openWebHelp(CashInNewAct.this);
                break;

            case R.id.tv_deposit:

                EventTracker.track(this, "deposit_deposit");

                // The deposit button needs config; before the first successful load a tap only
                // sends the click event.
                if (depositInfo == null) return;
                double amount = NumberUtils2.parseDouble(amountInput.getText().toString().trim(), 0);
                // Guides matching the typed amount decide whether a recommendation appears first;
                // with none, the deposit proceeds directly.
                List<RechargePackage3> list = depositInfo.filterRechargeGuideByAmount(amount);
                if (ListUtils.isNotEmpty(list)) {
                    OptionTradeMainEChatAct mainAct = BaseActivity.getOptionTradeMainAct();
                    // The dialog is shown only when the trade main screen exists and has
                    // recommendations enabled; otherwise matching guides are ignored.
                    if (mainAct != null && mainAct.isRecommendDialogEnabled) {
                        DepositRecommendDialog dialog = new DepositRecommendDialog(this, depositInfo.filterRechargeGuideByAmount(amount), amountInput.getText().toString(),
                                new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message message) {
                                        // Declining the offer drops any earlier package and buy
                                        // tag so the plain amount is paid.
                                        packageId = null;
                                        buySource = null;
                                        checkAgreementAndDeposit();
                                        return false;
                                    }
                                }, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message message) {
                                // Picking a package puts its amount in the field and tags the
                                // request with its tracking key and id. A TYPE_ONE package also
                                // sets the card buy tag.
                                if (message.obj instanceof RechargePackage3) {
                                    RechargePackage3 item = (RechargePackage3) message.obj;
                                    amountInput.setText(item.getAmount());
                                    if (RechargePackage3.TYPE_ONE.equals(item.getType())) {

                                        buySource = "buy_card_deposit_dialog";
                                    }
                                    // The source becomes the dialog's tracking key for the item;
                                    // it goes back to entrySource once a payment page opens.
                                    rechargeSource = DepositRecommendDialog.getTrackingKey(item);
                                    packageId = item.getPackageId();
                                    checkAgreementAndDeposit();
                                }

                                return false;
                            }
                        });
                        dialog.show();
                        // Returning here keeps the plain deposit below from also running while the
                        // dialog is open.
                        return;
                    }
                }

                // Path without a dialog: agreement check, then submission with the current amount.
                checkAgreementAndDeposit();

                break;

            case R.id.iv_cashin_tip_close:
                // Closing the banner turns guide banners off for the rest of this page's life and
                // stops the countdown.
                tipEnabled = false;
                cashinTipLayout.setVisibility(View.GONE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                break;

            case R.id.tv_cashin_tip_deposit:
                if (depositInfo == null) return;
                double d = NumberUtils2.parseDouble(amountInput.getText().toString().trim(), 0);
                // The banner's button re-matches the guide for the current amount, so it acts on
                // the guide for the amount now in the field, which may differ from the one it was
                // drawn for.
                RechargePackage3 guide = findMatchingGuide(d, depositInfo.getRechargeGuideModelList());
                if (guide != null) {
                    if (guide.getType() == 2) {

                        EventTracker.track(CashInNewAct.this, "deposit_pg_event2_click");
                        // Type two raises the amount to the guide amount only when below it. For
                        // example, guide "200" with input "150" becomes 200, and input "300" stays
                        // 300. Type one always sets the guide amount.
                        if (NumberUtils.parseDoubleOrZero(amountInput.getText().toString())
                                < NumberUtils.parseDoubleOrZero(guide.getAmount())) {

                            amountInput.setText(guide.getAmount());
                        }
                    } else if (isTypeOne(guide.getType())) {
                        EventTracker.track(CashInNewAct.this, "deposit_pg_event1_click");

                        amountInput.setText(guide.getAmount());
                    }
                    // The card buy tag uses the TYPE_ONE constant check, which is separate from
                    // the isTypeOne test above.
                    if (RechargePackage3.TYPE_ONE.equals(guide.getType())) {

                        buySource = "buy_card_deposit_banner";
                    }
                    // Source and package come from the guide, and the agreement check follows with
                    // no recommendation dialog.
                    rechargeSource = guide.getRechargeKey();
                    packageId = guide.getPackageId();
                    checkAgreementAndDeposit();
                    trackCardClick(guide.getCardType());
                }

                break;
        }
    }

    /**
     * Scrolls the content to its bottom, where the expanded agreement text sits; 130 is the value
     * of View.FOCUS_DOWN.
     */
    private void scrollToAgreement() {
        contentScrollView.fullScroll(130);
    }

    /**
     * Decides whether this page is shown at all. Vertical layout goes to CashInVerticalAct, and
     * users with faceType 1 go to a gift-pack or V2 screen, both finishing this page. Otherwise it
     * builds the layout, then views, then view models.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // rechargeSource must be set before any redirect, since every target screen receives it.
        rechargeSource = getIntent().getStringExtra("source");
        // pendingReturn starts from the remind-tip extra and is passed on to the vertical,
        // gift-pack and V2 screens.
        pendingReturn = getIntent().getBooleanExtra("isShowRechargeRemindTip", false);
        UserInfo user = UserDao.getInstance().getCurrentUser();
        OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
        // In vertical layout a null user falls through and builds this page normally.
        if (optionTradeMainAct != null && optionTradeMainAct.isVerticalLayout) {
            if (user != null) {
                CashInVerticalAct.start(this, rechargeSource, pendingReturn);
                finish();
                return;
            }
        } else if(user != null && user.getFaceType() == 1) {

            // Uses the gift state cached by the last gift-list fetch; without a gift flag of 1 the
            // V2 screen opens instead.
            if(CashInNewAct.giftPackState == 1){
                // The variant comes from the user's test-type JSON, using the same "0/1",
                // "2-5,7,8" and fallback split as the static helpers.
                if(!StringUtils.isEmpty(user.getAllTestType())){
                    try {
                        // A parse error is printed, no target opens, and the page still finishes
                        // below.
                        AbTestConfig abTestConfig = new Gson().fromJson(user.getAllTestType(), AbTestConfig.class);
                        String aBType = abTestConfig.getTrade211RechargeUiAbc();
                        if("0".equals(aBType) || "1".equals(aBType)){

                            CashInGiftPackAct.startWithRemind(this,
                                    rechargeSource,
                                    pendingReturn,
                                    getIntent().getStringExtra("noLoadUnpaid"), aBType);
                        }else if("2".equals(aBType) || "3".equals(aBType)
                                || "4".equals(aBType) || "5".equals(aBType)
                                || "7".equals(aBType) || "8".equals(aBType)
                        ){

                            CashInNewActV3.startWithSource(this, rechargeSource, aBType);
                        }else {
                            CashInGiftPackAct.startWithRemind(this,
                                    rechargeSource,
                                    pendingReturn,
                                    getIntent().getStringExtra("noLoadUnpaid"), aBType);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }else {

                // V2 gets an empty string for its last argument.
                CashInNewActV2.startCashInWithAbc(this, rechargeSource, pendingReturn,
                        getIntent().getStringExtra("noLoadUnpaid"), "");
            }

            // Every faceType 1 path ends here, so none of the views or observers below are
            // created.
            finish();
            return;
        }

        // Closes any open about-you screens before this page builds its layout.
        BaseActivity.finishActivities(AboutYouAct.class.getName());
        // entrySource must be set before initView and initViewModels, which both compare it.
        entrySource = rechargeSource;

        // Layout first, then views, then view models, since the observers write into views bound
        // by initView.
        setContentLayoutRes(R.layout.act_new_cashin, true);


        // No data loads here; onResume starts the requests after this setup.
        initView();
        initViewModels();

        EventTracker.track(this, "page_deposit");

        // Arriving from the register guide sets the per-user leverage reward flag right away.
        if(AboutYouAct.sourceRegistGuide.equals(entrySource)){
            SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
        }
    }

    /**
     * Stops the countdown and stores the current amount for the next visit when it is non-empty
     * and no limit tip is showing, so an amount that failed a limit check is not saved.
     * handleRechargeAmounts reads it back.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (UserDao.getInstance().hasCurrentUser() && amountInput != null) {
            String text = amountInput.getText().toString();
            // tipText is checked alongside amountInput; both are bound together in initView.
            if (!StringUtils.isEmpty(text) && tipText.getVisibility() != View.VISIBLE) {
                SpUtils.putString(CashInNewAct.this, UserDao.getInstance().getCurrentUser().getUserId() + "last_amount", text);
            }
        }

    }

    /**
     * Back press goes through the retention checks in onGoBackClick instead of closing at once,
     * and the key event is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onGoBackClick();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Reloads config, gift info and profile tip on every resume, so returning from the payment
     * page, verification screens or support refreshes limits, banners and canDeposit.
     */
    @Override
    public void onResume() {
        super.onResume();
        LanguageUtils.applyLanguage(getBaseContext());
        // The load passes rechargeSource, which may have been changed by a package pick or reset
        // after a payment page opened.
        fundsViewModel.loadRechargeAmounts(rechargeSource);
        fundsViewModel.loadGiftInfo();
        fundsViewModel.loadProfileTip(PopupInfo.DEFAULT_CODE);
    }

    /**
     * Re-hides system bars whenever the window regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hideSystemUi();
    }

    /**
     * Applies a method picked in the more-methods dialog. The list is reduced to that single
     * method until the next config reload, and the button is re-evaluated against its limits.
     */
    public void onPaymentMethodPicked(RechargePayMethod item) {
        Logger.info(TAG, "选中结果：" + item.getPayName());
        ArrayList<RechargePayMethod> arrayList = new ArrayList<>();
        arrayList.add(item);
        // Replacing the list leaves only this item in the adapter, so the adapter's selection now
        // refers to it.
        paymentAdapter.replaceItems(arrayList);
        selectedPayType = item;

        // With an amount present, the button is enabled and then checked; with none, it stays off.
        if (!StringUtils.isEmpty(amountInput.getText().toString())) {

            depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
            depositButton.setEnabled(true);
            updateDepositButton(amountInput.getText().toString());
        } else {

            depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff_20));
            depositButton.setEnabled(false);

        }
    }

    /**
     * Decides what leaving the page does. A visible card-guide model shows the card dialog. A
     * retain string shows a retention dialog whose button deposits if allowed. Otherwise the page
     * closes through goBack.
     */
    @Override
    protected void onGoBackClick() {
        // The card guide dialog takes priority over the retention text; the user stays on the page
        // while it shows.
        if (depositInfo != null && depositInfo.getUserCardGuideModel() != null && depositInfo.getUserCardGuideModel().getShowStatus()) {


            new BugCardGuideDialog(this, depositInfo.getUserCardGuideModel(), "0").show();
            EventTracker.track(this, "deposit_retain_dialog_show");
        } else if (depositInfo != null && !StringUtils.isEmpty(depositInfo.getRetainDialogStr())) {
            // Sources in cardKeys get the card-style retention dialog, which clicks deposit
            // without retagging the source.
            if(ListUtils.isNotEmpty(cardKeys) && cardKeys.contains(rechargeSource)){
                DialogToastUtils.showCardRechargeRetentionSimple(this, depositInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message message) {
                        // Deposit is clicked only when the button is enabled, so a blocked amount
                        // or blocked user just dismisses the dialog.
                        if (CashInNewAct.this.depositButton.isEnabled()) {
                            CashInNewAct.this.depositButton.performClick();
                        }
                        return false;
                    }
                });
            }else {

                DialogToastUtils.showRechargeRetentionSimple(this, getString(R.string.s5_45), depositInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message message) {
                        if (CashInNewAct.this.depositButton.isEnabled()) {
                            // The source gets a "_page_stay" suffix, for example "me" becoming
                            // "me_page_stay". tipShown marks this path, and handleRechargeResult
                            // clears it.
                            rechargeSource = entrySource + "_page_stay";
                            tipShown = true;
                            CashInNewAct.this.depositButton.performClick();
                        }
                        return false;
                    }
                });
            }
        } else {

            // No retention content at all: the page closes with the register-flow redirects in
            // goBack.
            goBack();
        }
    }

    /**
     * Returns the bonus for an amount from the channel's fee rules as formatted text, or null when
     * there is no channel, the amount is not positive, or no rule gives a positive value.
     */
    public String calculateFee(Double caNum) {

        if (selectedChannel == null) {
            return null;

        }

        // Zero and negative amounts give null before any rule is read.
        if (caNum <= 0) return null;

        List<AmountRange> list = selectedChannel.getRechargeRules();
        if (list != null && !list.isEmpty()) {
            double feeTotal = 0;


            for (int i = 0; i < list.size(); i++) {
                AmountRange amountRange = list.get(i);
                double start = NumberUtils.parseDoubleOrZero(amountRange.getStart());
                double end = NumberUtils.parseDoubleOrZero(amountRange.getEnd());
                // Both ends are inclusive and the first matching rule wins. For example, with
                // rules 100-500 giving "20" and 501-1000 giving "X", 300 gives 20, 800 gives 800,
                // and 50 gives null.
                if (caNum >= start && caNum <= end) {

                    double amount;
                    // "X" means the bonus equals the deposited amount itself
                    if ("X".equals(amountRange.getGive())) {
                        amount = caNum;
                    } else {
                        amount = NumberUtils.parseDoubleOrZero(amountRange.getGive());
                    }
                    feeTotal += amount;


                    // Only one rule is ever added, so the total equals that rule's value.
                    break;
                }
            }
            // A matched rule giving "0" or an unparsable value also returns null.
            if (feeTotal > 0d) {
                return NumberUtils.formatPlain(feeTotal);
            }
        }
        return null;
    }


    /**
     * Submits with the given method; a null item, such as no selected adapter item, sends nothing.
     */
    public void onPayTypeChosen(RechargePayMethod item) {
        if (item == null) {
            return;
        }
        // Records the pay type first so the 72019–72024 confirm path can reuse it.
        requestDeposit(selectedMethodId = item.getPayType());
    }

    /**
     * Handles taps on the method list. Disabled rows are ignored, and otherwise the tapped row
     * becomes the selected method and the list redraws.
     */
    private void onPaymentMethodSelected(AdapterView parent, View view, int position, long id) {
        // Only a row whose view is enabled can be selected.
        if (view.isEnabled()) {
            paymentAdapter.setSelectedPosition(position);
            selectedPayType = paymentAdapter.getSelectedItem();
            paymentAdapter.notifyDataSetChanged();

            EventTracker.track(this, "deposit_paytype_click_" + selectedPayType.getPayType());

        }
    }

    /**
     * Stops the system keyboard from opening when the field gains focus, leaving the in-app keypad
     * as the input.
     */
    public void disableSoftKeyboard(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * Maps keypad taps to edits at the cursor. Positions 0 to 10 insert the key item's "name"
     * text, 11 deletes, and any higher position is ignored.
     */
    private AdapterView.OnItemClickListener keyboardItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ClickTracker.onItemClick(parent, view, position);
            // Positions 9 and 10 are ignored while the field is empty, so the amount cannot start
            // with them.
            if (position < 11) {
                String txt = amountInput.getText().toString().trim();
                //这里排除点和00的规则
                if ((position == 9 || position == 10) && StringUtils.isEmpty(txt)) {
                    return;
                }
                // Insertion follows the field's selection: replace the selected range, insert
                // inside the text, or append at the end.
                int start = amountInput.getSelectionStart();
                int end = amountInput.getSelectionEnd();
                Editable editable = amountInput.getEditableText();
                int selectWordNum = end - start;
                // With no selection, a cursor inside the text inserts there. For example, "123"
                // with the cursor after "12" and key "5" becomes "1253". A cursor at the end, or a
                // position of -1, appends.
                if (selectWordNum == 0) {
                    if (start >= 0 && start < editable.length()) {
                        editable.insert(start, payTypeNameMaps.get(position).get("name")); //光标所在位置插入文字
                    } else {
                        editable.append(payTypeNameMaps.get(position).get("name"));
                    }

                } else {

                    // A selected range is replaced by the key text, which lets the user overwrite
                    // part of the amount.
                    editable.replace(start, end, payTypeNameMaps.get(position).get("name"));
                }
                // The event name includes the key's text, giving one event per key.
                EventTracker.track(CashInNewAct.this, "keyboard_" + payTypeNameMaps.get(position).get("name") + "_drawers_deposit");
            } else if (position == 11) {//这里是删除键
                int start = amountInput.getSelectionStart();
                int end = amountInput.getSelectionEnd();
                Editable editable = amountInput.getEditableText();
                int selectWordNum = end - start;
                // With no selection the character before the cursor is removed, and a cursor at
                // position 0 does nothing. With a selection the whole range is removed.
                if (start >= 1 && selectWordNum == 0) {
                    editable.delete(start - 1, start);
                } else if (selectWordNum > 0) {

                    editable.delete(start, end);


                }
                EventTracker.track(CashInNewAct.this, "del_keyboard_drawers_deposit");
            }
        }
    };
}
