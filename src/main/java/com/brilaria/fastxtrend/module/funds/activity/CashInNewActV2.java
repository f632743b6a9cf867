/*
 * Runs the deposit screen: on each resume RechargeViewModel reloads the recharge config, and
 * handlePayInfoResponse turns the first currency entry into payment methods, preset amounts, a
 * prefilled amount and a recommendation bar. Keypad edits pass through the TextWatcher to
 * updateAmountPreview, which checks the amount against minimum and limits and sets button text or
 * an error tip. A deposit click runs checkAgreementAndDeposit, then loadProfileTip,
 * handleLimitResponse, selectPayType and requestDeposit. handleRechargeResponse opens the payment
 * page or routes the error code. Back goes through onGoBackClick's retention dialogs and goBack's
 * routing by the user's registerAfterLead value.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.common.lib.language.AppTextView;
import com.common.lib.language.LanguageUtils;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.bluntshut.adapter.GridSpacingDecoration;
import com.brilaria.fastxtrend.module.funds.adapter.AmountV2Adapter;
import com.brilaria.fastxtrend.module.funds.adapter.QaListAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeAmountAdapter;
import com.brilaria.fastxtrend.module.funds.entity.AmountRange;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.ContentRatio;
import com.brilaria.fastxtrend.module.funds.entity.RechargeBonus;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.entity.RechargePackage3;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.funds.entity.RechargeStatusInfo;
import com.brilaria.fastxtrend.module.funds.entity.RechargeTier;
import com.brilaria.fastxtrend.module.funds.entity.RechargeTipInfo;
import com.brilaria.fastxtrend.module.funds.entity.RechargeBonus;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.funds.fragment.RechargeUnpaidFragment;
import com.brilaria.fastxtrend.module.funds.util.DepositRecommendDialog;
import com.brilaria.fastxtrend.module.funds.entity.RecommendAmount;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.funds.util.OneMoneyGiftDialog;
import com.brilaria.fastxtrend.module.funds.util.PayMethodDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeGiftDialog;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.module.funds.vm.RechargeViewModel;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.lossback.vm.LossBackViewModel;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.event.CurrencyRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.SelectModeActivity;
import com.brilaria.fastxtrend.module.optiontrade.dialog.BugCardGuideDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.ExchangeInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.TipDialogEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.WebViewFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.RechargeRemindHelper;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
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
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.fastxtrend.view.SignInFlowBannerView;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import s2.HeadTextModel;
import app.funds.CardVerifyInfo;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;
import tracking.DepositEmailSource;

/**
 * 充值页
 */
public class CashInNewActV2 extends BaseCashInAct implements CustomGiftPackLinearLayout.VisibilityListener, View.OnClickListener {
    /**
     * Request code for the add-email screen opened on error 72010; when that screen returns
     * resultCodeRefresh, onActivityResult resubmits through checkAgreementAndDeposit.
     */
    public static final int REQUEST_ADD_EMAIL = 0x1001;

    /**
     * Order number from the tip model of the last successful payment response. It is static, so
     * all instances share it: onGoBackClick uses it to query the last recharge status, the
     * gift-tab observer copies it to CashInNewActV3, and onDestroy resets it to an empty string.
     */
    public static String lastOrderNum;

    private static final String TAG = CashInNewActV2.class.getSimpleName();

    /**
     * Source tags that callers pass as the "source" extra; onCreate copies that extra into
     * rechargeSource and sourceOfEntry, and requestDeposit sends rechargeSource to the server.
     */
    public static String SOURCE_RECHARGE = "recharge";
    public static String SOURCE_OPTION_TRADE = "optionTrade";
    public static String SOURCE_ME = "me";
    public static String SOURCE_LEVERAGE = "leverage";
    public static String SOURCE_RECHARGE_PAGE_STAY = "recharge_page_stay";
    public static String SOURCE_QUICK_DEPOSIT = "quick_deposit";
    public static String SOURCE_LEVERAGE_DEPOSIT = "leverage_deposit";
    public static String SOURCE_QUICK_INSUFFICIENT_FUND_DEPOSIT = "quick_insufficient_fund_deposit";
    public static String SOURCE_QUICK_INSUFFICIENT_DEPOSIT = "quick_insufficient_deposit";
    public static String SOURCE_LEVERAGE_INSUFFICIENT_FUND_DEPOSIT = "leverage_insufficient_fund_deposit";
    public static String SOURCE_LEVERAGE_INSUFFICIENT_DEPOSIT = "leverage_insufficient_deposit";
    public static String SOURCE_WITHDRAW_NO_DEPOSIT = "withdraw_no_deposit";
    public static String SOURCE_LOSS_EVENT_DEPOSIT = "loss_event_deposit";
    public static String SOURCE_LOSS_RECORD_DEPOSIT = "loss_record_deposit";
    public static String SOURCE_LOSS_QUICK_TRADE_DEPOSIT = "loss_quick_trade_deposit";
    public static String SOURCE_LOSS_QUICK_DEMO_DEPOSIT = "loss_quick_demo_deposit";
    public static String SOURCE_LOSS_QUICK_REAL_DEPOSIT = "loss_quick_real_deposit";
    public static String SOURCE_DEPOSIT_WEEKLY_CARD = "deposit_weekly_card1";
    public static String SOURCE_DEPOSIT_MONTHLY_CARD = "deposit_monthly_card1";
    public static String SOURCE_DEPOSIT_SWEEKLY_CARD = "deposit_sweekly_card1";

    /**
     * Key and value added to every deposit request, both in requestDeposit and in the resubmission
     * from the verification dialog.
     */
    public static String VERSION_NO_KEY = "versionNo";
    public static int VERSION_NO = 3;
    /**
     * Request codes compared in onActivityResult: a successful REQUEST_RECHARGE_WEB reopens
     * RechargeWebAct from the returned url, callback and tipModel extras, and a successful
     * REQUEST_CLICK_DEPOSIT clicks the deposit button again.
     */
    public static int REQUEST_RECHARGE_WEB = 101;
    public static int REQUEST_ALT_PAY = 102;
    public static int REQUEST_CLICK_DEPOSIT = 103;
    public static int REQUEST_BACK_RESULT = 104;

    private TextView currencySymbolText;
    private QaListAdapter qaAdapter;
    private TextView agreementText;
    private TextView tipText;
    private TextView agreementLabel;
    private TextView morePaymentMethodText;
    /**
     * Value of the "trade211RechargeUiAbc" extra; onCreate reads it before initView because
     * initView passes it to the payment-method adapter.
     */
    private String uiAbcValue;
    private View agreementView;
    private AppTextView depositButton;
    private RecyclerView moneyChooseList;
    private TextView paymentMethodText;
    private ListView paymentMethodList;
    private GridView paymentMethodGrid;
    private ImageView rechargeRulesIcon;
    private NestedScrollView scrollView;
    private View scrollContentLayout;
    private View leftLayout;
    private FrameLayout contentFrame;
    private View depositRecommendLayout;
    private View recommendTipLayout;
    /**
     * Panel holding the custom amount keypad; it reports its visibility changes to
     * onVisibilityChanged, and most click handlers hide it before doing their own work.
     */
    private CustomGiftPackLinearLayout keyboardLayout;
    private ImageView keyboardCloseIcon;
    private ImageView keyboardArrowIcon;
    private AppTextView recommendButton;
    private TextView recommendAmountText;
    private TextView recommendDescribeText;
    private AppTextView anotherDepositButton;
    private AppTextView bottomDepositButton;
    View qaLayout;
    View qaView;
    RecyclerView qaList;
    TextView moreQaText;
    TextView financialSecurityText;
    private View oneMoneyBannerLayout;
    private MarqueeForeverTextView oneMoneyBannerText;
    private TextView oneMoneyCountDownText;
    /**
     * Countdown helper for the banner; the gift-tab observer fetches it lazily, cancels it before
     * each restart, and onDestroy cancels it.
     */
    private CountDownHelper oneMoneyTimer;
    /**
     * Last successful config from getRechargeAmounts; it stays null until the first response
     * arrives. While it is null the deposit click, the recommend button, the QA link and the
     * retention dialogs do nothing or skip their branch.
     */
    private RechargeConfig2 rechargeInfo;
    /**
     * First entry of rechargeInfo's currency list, supplying symbol, minimum and maximum amounts,
     * pay methods, presets and gift rules. An empty currency list leaves the previous entry in
     * place.
     */
    private RechargeConfig currentChannel;
    private ImageView arrowIcon;
    /**
     * Unpaid order picked through the gift dialog's first callback and cleared by its second.
     * While set, the redirects for errors 10052, 72000 and 72022 use its button name, package id
     * and recharge source instead of the typed amount.
     */
    private RechargeOrder pendingOrder;
    public RechargeViewModel fundsViewModel;
    /**
     * Method whose minimum and limit updateAmountPreview checks; taken from the adapter after each
     * config load or set by a pick in the list, grid or dialog. Several error branches read it
     * directly, so a deposit response assumes a method was chosen.
     */
    private RechargePayMethod selectedPayType;
    public LossBackViewModel lossBackViewModel;
    /**
     * Amount tiers for the bonus label; when non-empty, updateAmountPreview shows the give amount
     * of the first tier whose start and end bracket the amount.
     */
    List<RechargeTier> giftRules;
    SignInFlowBannerView flowBannerView;
    /**
     * Keypad entries from amountKeyboard; the keypad listener inserts the "name" value of the
     * entry at the tapped position.
     */
    private ArrayList<Map<String, String>> keyboardItems;
    private View helpButton;
    /**
     * Source sent as "rechargeSource". It starts as the "source" extra and changes when a
     * recommended package is chosen (its recharge key), when a retention dialog resubmits
     * (sourceOfEntry plus "_page_stay"), or for B8 users at lead 10 in onCreate. It returns to
     * sourceOfEntry after a successful submission and after AboutYou redirects.
     */
    public String rechargeSource;
    private GridView keyboardGrid;
    /**
     * Source sent as "buySource"; set only when a recommended package of TYPE_ONE is chosen, to a
     * value naming the banner or the dialog that offered it.
     */
    public String buySource;
    private TextView leftTitleText;
    /**
     * Entry source fixed in onCreate; register sources here change tracking names, the close icon,
     * the register lead update and the routing in goBack.
     */
    public String sourceOfEntry;
    public DeleteIconEditText amountEdit;
    public TextView giveAmountText;
    /**
     * One adapter feeds both paymentMethodList and paymentMethodGrid, so the selected position is
     * shared whichever of the two is visible.
     */
    private RechargeAmountAdapter payTypeAdapter;
    private View dividerLine;
    private CheckBox agreementCheckBox;
    private AmountKeyboardViewV3 amountKeyboard;
    private AmountV2Adapter moneyChooseAdapter;
    /** The amount of the last deposit request, passed on when a verification step reopens it. */
    private String submitAmount;
    private View rootLayout;
    private View paymentMethodLayout;
    private TextCountDownTimer recommendCountDown;
    private View agreementLayout;
    /**
     * Package id of a chosen recommendation; requestDeposit sends it only when non-empty, and it
     * is cleared after a successful submission or when the recommend dialog's plain-deposit option
     * is taken.
     */
    private String packageId;
    private TextView titleText;
    /**
     * Pay type id from the last selectPayType call; the verification dialog's resubmission reuses
     * it as both methodId and payChannel.
     */
    private int payType = 0;
    /**
     * When true, the pay type is also sent as "payChannel"; handleLimitResponse sets it to true
     * before each submission it lets through.
     */
    private boolean payChannelEnabled = true;
    /**
     * Result code that onActivityResult expects back from the add-email screen before resubmitting
     * the deposit.
     */
    private final int resultCodeRefresh = 4098;
    /**
     * When false, updateAmountPreview leaves the buttons with the plain label instead of enabling
     * them with the amount.
     */
    private boolean depositEnabled = true;
    /**
     * True until the unpaid guide has been requested once; onCreate clears it for register
     * sources, for launches without the main trade screen and for a noLoadUnpaid extra, so that
     * request is skipped.
     */
    boolean firstLoad = true;
    /**
     * Cleared by a successful ResultEvent so that the back path skips the retention dialogs and
     * leaves at once.
     */
    boolean needRetainDialog = true;
    /**
     * Cleared when the channel has no default amount; nothing in this class sets it back, so from
     * then on the stored last amount is not restored.
     */
    private boolean autoFillAmountFlag = true;
    /**
     * When true, the next gift-tab response shows the return remind once and clears the flag.
     */
    public boolean pendingRefresh2 = false;

    /**
     * Positions 0 to 10 type the entry's name at the cursor and position 11 deletes. Positions 9
     * and 10 are refused while the field is empty or the cursor sits at its start. With no
     * selection the text is inserted at a cursor inside the text and appended otherwise; a
     * selection is replaced. Example: text "12" with the cursor at 1 and a key named "5" gives
     * "152".
     */
    private AdapterView.OnItemClickListener keyboardItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            com.jjshome.mobile.datastatistics.d_2.e(parent, view, position);

            if (position < 11) {
                String currentNumberText = amountEdit.getText().toString().trim();
                if (position == 9 || position == 10) {
                    if (StringUtils.isEmpty(currentNumberText)) {
                        return;
                    }
                    if (amountEdit.getSelectionStart() == 0) {
                        return;
                    }
                }

                int iCursorStart = amountEdit.getSelectionStart();
                int iCursorEnd = amountEdit.getSelectionEnd();

                Editable editable = amountEdit.getEditableText();
                // Equal start and end means a plain cursor rather than a selection.
                if (iCursorEnd - iCursorStart == 0) {
                    if (iCursorStart >= 0 && iCursorStart < editable.length()) {
                        editable.insert(iCursorStart, keyboardItems.get(position).get("name"));
                    } else {
                        editable.append(keyboardItems.get(position).get("name"));
                    }
                } else {
                    editable.replace(iCursorStart, iCursorEnd, keyboardItems.get(position).get("name"));
                }
                // The tracking name carries the key text, so each key reports its own event.
                EventTracker.track(CashInNewActV2.this, "keyboard_" + keyboardItems.get(position).get("name") + "_drawers_deposit_new");

            } else if (position == 11) {
                int iCursorStart = amountEdit.getSelectionStart();
                int iCursorEnd = amountEdit.getSelectionEnd();
                Editable editable = amountEdit.getEditableText();
                // Delete removes the character before a plain cursor, or the whole selection; at
                // position 0 with no selection nothing changes. Example: "152" with the cursor at
                // 2 becomes "12".
                if (iCursorStart >= 1 && iCursorEnd - iCursorStart == 0) {
                    editable.delete(iCursorStart - 1, iCursorStart);
                } else if (iCursorEnd - iCursorStart > 0) {
                    editable.delete(iCursorStart, iCursorEnd);
                }
                EventTracker.track(CashInNewActV2.this, "del_keyboard_drawers_deposit_new");

            }
        }
    };

    /**
     * Result of loadProfileTip, which checkAgreementAndDeposit requests before every submission.
     * With no tip, or a tip type other than VALUE_ONE, VALUE_TWO and VALUE_THREE, the deposit goes
     * ahead through selectPayType with the adapter's selected method. For those three types a
     * guide dialog takes the deposit's place; its confirm only opens the popup's protocol path, so
     * the user has to tap deposit again. A failed response does nothing at all.
     */
    private void handleLimitResponse(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            final PopupInfo popupInfo = (PopupInfo) response.getData();
            if (popupInfo != null && popupInfo.isTip()) {
                if (!PopupInfo.VALUE_ONE.equals(popupInfo.getTipType()) && !PopupInfo.VALUE_TWO.equals(popupInfo.getTipType()) && !PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                    if (payTypeAdapter != null) {
                        payChannelEnabled = true;
                        selectPayType(payTypeAdapter.getSelectedItem());
                    }
                } else {
                    if (PopupInfo.VALUE_TWO.equals(popupInfo.getTipType())) {
                        EventTracker.track(getBaseContext(), "deposit_id_limit_popup_show");
                    } else if (PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                        EventTracker.track(getBaseContext(), "deposit_limit_popup_show");
                    }
                    // An empty first button text falls back to the cancel string and an empty
                    // second button text to an empty label.
                    String cancel = getString(R.string.s5_73);
                    String confirm = popupInfo.getButton1();
                    if (StringUtils.isEmpty(popupInfo.getButton1())) {
                        confirm = cancel;
                    }
                    String cancelProtocol = popupInfo.getButton2();
                    if (StringUtils.isEmpty(popupInfo.getButton2())) {
                        cancelProtocol = "";
                    }

                    DialogToastUtils.showAuthGuideDialog(this, popupInfo.getMessage(), confirm, cancelProtocol, new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object obj) {
                            OpenActivityUtil.openPath(CashInNewActV2.this, popupInfo.getProtocol());
                            if (PopupInfo.VALUE_TWO.equals(popupInfo.getTipType())) {
                                EventTracker.track(getBaseContext(), "deposit_id_limit_popup_spt");
                            } else if (PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                                EventTracker.track(getBaseContext(), "deposit__limit_popup_support");
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (PopupInfo.VALUE_TWO.equals(popupInfo.getTipType())) {
                                EventTracker.track(getBaseContext(), "deposit_id_limit_popup_later");
                            } else if (PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                                EventTracker.track(getBaseContext(), "deposit__limit_popup_later");
                            }
                        }
                    }).show();
                }
            } else {
                if (payTypeAdapter != null) {
                    payChannelEnabled = true;
                    selectPayType(payTypeAdapter.getSelectedItem());
                }
            }
        }
    }

    private static void handleOptionTradeEvent(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            TipDialogEvent tip = (TipDialogEvent) response.getData();
            if (tip.isTip()) {
                TipDialogEvent.TYPE_SHOW.equals(tip.getTipType());
            }
        }
    }

    /**
     * Shows OneMoneyGiftDialog from the dollar tip response, then writes a flag keyed by user id
     * and today's date, so observeViewModels skips loadDollarTip for the rest of that day. The
     * flag is written even when the activity is gone and no dialog appeared.
     */
    private void handleOneMoneyDialog(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            ExchangeInfo dollarInfo = (ExchangeInfo) response.getData();
            if (ActivityUtils.isAlive(this)) {
                new OneMoneyGiftDialog(this, dollarInfo, rechargeSource).show();
            }
            SpUtils.putString(this, "key_one_money_dialog" + UserDao.getCurrentUserId() + TimeUtils.formatDate(new Date()), "1");
        }
    }

    /**
     * Applies a recharge config response, which arrives after every resume. It picks the first
     * currency entry, fills methods and presets, prefills the amount, rebuilds the recommendation
     * bar and QA list, and ends with updateAmountPreview so buttons and tips match the new limits.
     * A failure goes to ApiRequestHelper.handleErrorResult first and is toasted only when that
     * does not handle it.
     */
    private void handlePayInfoResponse(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            rechargeInfo = (RechargeConfig2) response.getData();
            List<RechargeConfig> differRecharList = rechargeInfo.getCurrencys();

            // A null currency list stops before any view is touched, leaving the previous screen
            // state.
            if (differRecharList == null) {
                return;
            }

            // An empty currency list keeps the previously chosen channel; with no earlier channel
            // the method returns here.
            if (differRecharList.size() > 0) {
                currentChannel = differRecharList.get(0);
            }
            if (currentChannel == null) {
                return;
            }
            List<RechargePayMethod> paymentMethods = currentChannel.getList();

            // The last pay type is stored per user by onPayChannelChosen. When it matches a
            // method, only that method is listed and its index is kept for grid mode; when nothing
            // matches or nothing is stored, all methods are listed. Example: stored "3" with
            // methods of types 1, 3 and 5 lists only type 3 and selectIndex becomes 1.
            String lastPayType = SpUtils.getString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId());

            List<RechargePayMethod> showPayMethods = new ArrayList<>();
            int selectIndex = 0;
            if (StringUtils.isNotEmpty(lastPayType)) {
                for (int i = 0; i < paymentMethods.size(); i++) {
                    RechargePayMethod method = paymentMethods.get(i);
                    if (lastPayType.equals("" + method.getPayType())) {
                        showPayMethods.add(method);
                        selectIndex = i;
                        break;
                    }
                }
                if (ListUtils.isEmpty(showPayMethods)) {
                    showPayMethods.addAll(paymentMethods);
                }
            } else {
                showPayMethods.addAll(paymentMethods);
            }

            // The more-methods link shows only when there are two or more methods to switch
            // between.
            if (ListUtils.isNotEmpty(paymentMethods) && paymentMethods.size() > 1) {
                morePaymentMethodText.setVisibility(View.VISIBLE);
            } else {
                morePaymentMethodText.setVisibility(View.GONE);
            }

            // Gift-pack source "10" is the grid mode chosen in initView: it lists every method
            // with the remembered one selected and hides the link.
            if ("10".equals(CashInNewAct.giftPackSource)) {
                payTypeAdapter.replaceItemsSelecting(paymentMethods, selectIndex);
                morePaymentMethodText.setVisibility(View.GONE);
            } else {
                payTypeAdapter.replaceItems(showPayMethods);
            }
            // selectedPayType is refreshed only when something was listed; otherwise the earlier
            // pick remains.
            if (!showPayMethods.isEmpty()) {
                selectedPayType = payTypeAdapter.getSelectedItem();
            }

            List<RecommendAmount> rechargeBanner = currentChannel.getRechargeAmount();
            // A null preset list becomes an empty one, so the adapter count is zero and the preset
            // grid hides.
            moneyChooseAdapter.setData(rechargeBanner != null ? rechargeBanner : new ArrayList<>());
            if (moneyChooseAdapter.getDataCount() == 0) {
                moneyChooseList.setVisibility(View.GONE);
            } else {
                moneyChooseList.setVisibility(View.VISIBLE);
            }
            currencySymbolText.setText(currentChannel.getSymbol());
            // A channel without a default amount turns off restoring the last typed amount.
            if (StringUtils.isEmpty(currentChannel.getDefaultAmount())) {
                autoFillAmountFlag = false;
            }
            // Prefill runs only for a logged-in user with an empty field, so a value typed before
            // a resume survives. With a stored amount, the first preset of recommendType 1 wins
            // unless the stored amount is larger: stored 50 and preset 100 give 100, stored 200
            // gives 200. Without one, the default amount is used and a recommendType 1 preset then
            // replaces it.
            if (UserDao.getInstance().hasCurrentUser() && StringUtils.isEmpty(amountEdit.getText().toString())) {
                String lastAmount = SpUtils.getString(this, UserDao.getInstance().getCurrentUser().getUserId() + "last_amount");

                if (!StringUtils.isEmpty(lastAmount) && autoFillAmountFlag) {
                    amountEdit.setText(lastAmount);
                    if (rechargeBanner != null && rechargeBanner.size() > 0) {
                        for (int i = 0; i < rechargeBanner.size(); i++) {
                            RecommendAmount rechargeBonus = rechargeBanner.get(i);
                            if (rechargeBonus.getRecommendType() == 1) {
                                if (NumberUtils.parseDoubleSafe(lastAmount) > NumberUtils.parseDoubleSafe(rechargeBonus.getAmount())) {
                                    amountEdit.setText(lastAmount);
                                    break;
                                }
                                amountEdit.setText(rechargeBonus.getAmount());
                                break;
                            }
                        }
                    }
                    amountEdit.requestFocus();
                    amountEdit.setCursorVisible(true);
                    amountEdit.setSelection(amountEdit.getText().length());
                } else if (!StringUtils.isEmpty(currentChannel.getDefaultAmount())) {
                    String defaultAmount = currentChannel.getDefaultAmount();
                    // The field is empty in this branch, so it parses as 0 and any positive
                    // default amount is filled in.
                    double amount = NumberUtils2.parseDouble(amountEdit.getText().toString(), 0.0);
                    if (NumberUtils2.parseDouble(defaultAmount, 0.0) > amount) {
                        amountEdit.setText(defaultAmount);
                        amountEdit.requestFocus();
                        amountEdit.setCursorVisible(true);
                        amountEdit.setSelection(defaultAmount.length());
                    }
                    if (rechargeBanner != null && rechargeBanner.size() > 0) {
                        for (int i = 0; i < rechargeBanner.size(); i++) {
                            RecommendAmount rechargeBonus = rechargeBanner.get(i);
                            if (rechargeBonus.getRecommendType() == 1) {
                                amountEdit.setText(rechargeBonus.getAmount());
                                break;
                            }
                        }
                    }
                }
            }

            // The cursor goes to the end so keypad input appends to the prefilled value.
            amountEdit.setSelection(amountEdit.getText().length());
            // 重置推荐条
            depositRecommendLayout.setVisibility(View.GONE);

            // The old countdown is cancelled so a new one can start for the refreshed package; the
            // bar hidden just above shows again only when a guide matches.
            if (recommendCountDown != null) {
                recommendCountDown.cancel();
                recommendCountDown = null;
            }
            // Non-empty text enables all three buttons; empty text resets their label and hides
            // the bonus label.
            if (!StringUtils.isEmpty(amountEdit.getText().toString())) {
                depositButton.setEnabled(true);
                anotherDepositButton.setEnabled(true);
                bottomDepositButton.setEnabled(true);
            } else {
                giveAmountText.setVisibility(View.GONE);
                depositButton.setText(getString(R.string.s3_2));
                anotherDepositButton.setText(getString(R.string.s3_2));
                bottomDepositButton.setText(getString(R.string.s3_2));
            }
            // 处理推荐逻辑
            if (rechargeInfo != null && ListUtils.isNotEmpty(rechargeInfo.getRechargeGuideModelList())) {
                // findMatchingGuide receives the parsed amount; an empty field parses as 0.
                double amount = NumberUtils2.parseDouble(amountEdit.getText().toString().trim(), 0.0);
                RechargePackage3 rechargePackage = findMatchingGuide(amount, rechargeInfo.getRechargeGuideModelList());
                if (rechargePackage != null) {
                    // Type 2 shows a timed offer whose button names the larger of the typed and
                    // package amounts: typed 80 with package 100 shows 100, typed 150 shows 150.
                    if (rechargePackage.getType().intValue() == 2) {
                        EventTracker.track(this, "deposit_pg_event2_show_new");
                        depositRecommendLayout.setVisibility(View.VISIBLE);
                        recommendButton.setBackgroundResource(R.drawable.white_round_4dp);
                        recommendButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527DFF));
                        if (NumberUtils.parseDoubleSafe(amountEdit.getText().toString()) <= NumberUtils.parseDoubleSafe(rechargePackage.getAmount())) {
                            recommendButton.setText(getString(R.string.s3_43, currentChannel.getSymbol(), rechargePackage.getAmount()));
                        } else {
                            recommendButton.setText(getString(R.string.s3_43, currentChannel.getSymbol(), amountEdit.getText().toString()));
                        }
                        recommendAmountText.setText(getString(R.string.s3_58, currentChannel.getSymbol(), rechargePackage.getAmount()));
                        // Expiration time is divided by 1000 before being split into three time
                        // fields joined by colons; fewer than three fields leave the time text
                        // empty.
                        String[] temp = TimeUtils.splitDuration(rechargePackage.getExpirationTime() / 1000L);
                        String time = temp.length >= 3 ? temp[0] + ":" + temp[1] + ":" + temp[2] : "";
                        recommendDescribeText.setText(Html.fromHtml(getString(R.string.s3_59, currentChannel.getSymbol(), NumberUtils.formatLocalized(rechargePackage.getAmount()), NumberUtils.formatLocalized(rechargePackage.getEqPrice()), time)));

                        // A countdown starts only when none is running and more than 1000 remains.
                        // On finish it zeroes the package's expiration, hides the bar and clears
                        // the field so a later load can start a new one.
                        if (recommendCountDown == null && rechargePackage.getExpirationTime() > 1000L) {
                            recommendCountDown = new TextCountDownTimer(this, recommendDescribeText, rechargePackage.getExpirationTime(), 1000L) {
                                @Override
                                public String formatTick(int remaining) {
                                    String[] tickTemp = TimeUtils.splitDuration(remaining);
                                    String tickTime = tickTemp.length >= 3 ? tickTemp[0] + ":" + tickTemp[1] + ":" + tickTemp[2] : "";
                                    return getString(R.string.s3_59, currentChannel.getSymbol(), rechargePackage.getAmount(), rechargePackage.getEqPrice(), tickTime);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    rechargePackage.setExpirationTime(0L);
                                    depositRecommendLayout.setVisibility(View.GONE);
                                    recommendCountDown.cancel();
                                    recommendCountDown = null;
                                }
                            };
                            recommendCountDown.setTickColor(R.color.color_6D778B).setFinishColor(R.color.color_6D778B);
                            recommendCountDown.start();
                        }
                    } else {
                        // Other types get the orange style and are placed by keypad state: beside
                        // the tip while the keypad shows, at the parent's right edge otherwise.
                        recommendButton.setBackgroundResource(R.drawable.white_round_20dp);
                        recommendButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_F5A623));
                        if (keyboardLayout.getVisibility() == View.VISIBLE) {
                            updateRecommendLayout(false);
                        } else {
                            updateRecommendLayout(true);
                        }
                        // 输入金额在 (startAmount, amount] 之间才显示推荐条
                        if (amount > NumberUtils2.parseDouble(rechargePackage.getStartAmount(), 0.0) && amount <= NumberUtils2.parseDouble(rechargePackage.getAmount(), 0.0)) {
                            // With startAmount 50 and amount 100, typed 80 or 100 shows the bar
                            // while 50 or 120 hides it.
                            depositRecommendLayout.setVisibility(View.VISIBLE);
                        } else {
                            depositRecommendLayout.setVisibility(View.GONE);
                        }
                        // The recommended amount text and the card show tracking run whether or
                        // not the bar ended up visible.
                        showRecommendAmount(rechargePackage, currentChannel);
                        trackCardShowNew(rechargePackage.getCardType());
                    }
                }
            }

            // QA tracking uses a separate event name for register entry and for launches without
            // the main trade screen.
            if (rechargeInfo.getQueAnswerList() != null && rechargeInfo.getQueAnswerList().size() > 0) {
                qaLayout.setVisibility(View.VISIBLE);
                qaAdapter.setData(rechargeInfo.getQueAnswerList());
                if (CashInNewAct.SOURCE_REGISTER.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_GUIDE.equals(sourceOfEntry) || AboutYouAct.sourceRegistGuide.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_LEVERAGE.equals(sourceOfEntry) || BaseActivity.getOptionTradeMainAct() == null) {
                    EventTracker.track(this, "qa_more_show_deposit_register");
                } else {
                    EventTracker.track(this, "qa_more_show_deposit_page");
                }
            } else {
                qaLayout.setVisibility(View.GONE);
            }

            // Runs the full validation once the lists and the selected method are in place.
            if (!StringUtils.isEmpty(amountEdit.getText().toString())) {
                updateAmountPreview(amountEdit.getText().toString());
            }
        } else if (!ApiRequestHelper.handleErrorResult(this, response.getErrorCode(), response.getErrorInfo())) {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Result of startH5Payment from requestDeposit or the verification dialog. It first dismisses
     * loading and clears tipShown, so "dollarContinue" goes with one submission only. Success
     * without the limit flag opens RechargeWebAct with the config; with the flag set nothing
     * further happens. Errors go to ApiRequestHelper first, then by code to bind, password, info,
     * verification, support chat, email or limit screens, with a toast for any other code.
     */
    private void handleRechargeResponse(final HttpResponse response) {
        dismissLoading();
        tipShown = false;
        if (response.isSuccess() && response.getData() != null) {
            final CashoutResponse model = (CashoutResponse) response.getData();
            if (!model.isLimitAmount()) {
                UserDao.getInstance().getCurrentUser();
                // After the payment page opens, source and package are reset so the next deposit
                // from this screen starts from the entry source, and pendingReturn is set.
                RechargeWebAct.openRecharge(this, model.getUrl(), model.getCallback(), model.getTipModel(), rechargeInfo);
                rechargeSource = sourceOfEntry;
                packageId = null;
                pendingReturn = true;
                // The order number is kept for the status query in onGoBackClick.
                if (model.getTipModel() != null) {
                    lastOrderNum = model.getTipModel().getOrderNum();
                }
            }
        } else {
            if (ApiRequestHelper.handleErrorResult(this, response.getErrorCode(), response.getErrorInfo())) {
                return;
            }
            // Every error not handled by ApiRequestHelper also sets pendingReturn before its
            // branch runs.
            pendingReturn = true;

            // Code 10107 opens the bind-mobile screen and 10108 the create-password screen with
            // the current user's phone; with no user, 10108 does nothing.
            if ("10107".equals(response.getErrorCode())) {
                BindMobileAct.launchWithSwitch(this, true);
            } else if ("10108".equals(response.getErrorCode())) {
                UserInfo userLogin = UserDao.getInstance().getCurrentUser();
                if (userLogin != null) {
                    CreatePwdAct.startFromBind(this, userLogin.getTelCode(), userLogin.getMobileNum(), true);
                }
            } else if ("10052".equals(response.getErrorCode())) {
                // Code 10052 opens CashInInfoWriteAct, passing the pending gift order when one
                // exists, otherwise the typed amount with the current package, source and general
                // messages.
                if (pendingOrder != null) {
                    DepositEmailSource.aboutYouSource = "deposit_part_ay";
                    CashInInfoWriteAct.startWithBuySource(this,
                            pendingOrder.getButtonName(), selectedPayType.getPayName(),
                            "" + selectedPayType.getPayType(), currentChannel.getCurrency(),
                            pendingOrder.getPackageId(), pendingOrder.getRechargeSource(), buySource,
                            pendingOrder, payChannelEnabled, rechargeInfo, "deposit_part_ay");
                } else {
                    CashInInfoWriteAct.startWithGeneralMessagesAndSource(this,
                            amountEdit.getText().toString().trim(), selectedPayType.getPayName(), "" + selectedPayType.getPayType(),
                            currentChannel.getCurrency(), packageId, rechargeSource, buySource,
                            rechargeInfo.getGeneralMsgOne(), rechargeInfo.getGeneralMsgTwo(), payChannelEnabled, rechargeInfo, "deposit_part_ay");
                }
            } else if ("72019".equals(response.getErrorCode()) || "72020".equals(response.getErrorCode()) || "72021".equals(response.getErrorCode()) || "72022".equals(response.getErrorCode()) || "72023".equals(response.getErrorCode()) || "72024".equals(response.getErrorCode())) {
                // Codes 72019 to 72024 show a dialog only when the response carries an amount;
                // without one the error text is toasted.
                if (response.getData() != null && !StringUtils.isEmpty(((CashoutResponse) response.getData()).getAmount())) {
                    EventTracker.track(this, "deposit_no_kyc_popups_show");
                    String cancelValue = getString(R.string.s5_73);
                    String leftValue = "72021".equals(response.getErrorCode()) ? getString(R.string.s5_73) : cancelValue;
                    // The confirm button resubmits at the amount from the response; the cancel
                    // button opens the screen that matches the code.
                    DialogToastUtils.showAuthGuideDialog(this, response.getErrorInfo(), getString(R.string.s5_36, NumberUtils.formatLocalized(((CashoutResponse) response.getData()).getAmount()), currentChannel.getSymbol()), leftValue, new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object obj) {
                            EventTracker.track(CashInNewActV2.this, "deposit_no_kyc_popups_deposit");
                            // 直接按返回的金额继续充值
                            Map<String, String> params = new HashMap<>();
                            // The resubmission copies requestDeposit's parameters but uses the
                            // server amount, puts packageId even when it is null, and sets
                            // "dollarContinue" to "1".
                            params.put("amount", ((CashoutResponse) response.getData()).getAmount());
                            params.put("methodId", String.valueOf(payType));
                            if (payChannelEnabled) {
                                params.put("payChannel", String.valueOf(payType));
                            }
                            if (currentChannel != null) {
                                params.put("currency", currentChannel.getCurrency());
                            }
                            params.put(VERSION_NO_KEY, String.valueOf(VERSION_NO));
                            params.put("packageId", packageId);
                            params.put("rechargeSource", rechargeSource);
                            params.put("buySource", buySource);
                            params.put("dollarContinue", "1");
                            showLoading(null);
                            fundsViewModel.startH5Payment(params);
                            // submitAmount takes the resubmitted amount so a later AboutYou
                            // redirect carries it.
                            submitAmount = ((CashoutResponse) response.getData()).getAmount();
                        }

                        @Override
                        public void onCancel() {
                            EventTracker.track(CashInNewActV2.this, "deposit_no_kyc_popups_go");
                            // Each code records a tracking source and opens its screen: 72019
                            // FVPoiFirstAct, 72020 FVPorFirstAct, 72021 the "sourceOfFinance"
                            // path, 72022 AboutYouAct, and 72023 or 72024 FvProfileReviewAct with
                            // STATUS_1 or STATUS_2.
                            if ("72019".equals(response.getErrorCode())) {
                                DepositEmailSource.poiSource = "poi_deposit";
                                FVPoiFirstAct.startWithSource(CashInNewActV2.this, "poi_deposit");
                            } else if ("72020".equals(response.getErrorCode())) {
                                DepositEmailSource.porSource = "por_deposit";
                                FVPorFirstAct.start(CashInNewActV2.this, "por_deposit");
                            } else if ("72021".equals(response.getErrorCode())) {
                                OpenActivityUtil.openPath(CashInNewActV2.this, "sourceOfFinance");
                            } else if ("72022".equals(response.getErrorCode())) {
                                DepositEmailSource.aboutYouSource = "ay_deposit";
                                String currentSource = rechargeSource;
                                // A pending gift order takes priority, then a loaded config with
                                // the last submitted amount, then a bare AboutYou entry;
                                // afterwards rechargeSource returns to the entry source.
                                if (pendingOrder != null) {
                                    AboutYouAct.startForBuy(CashInNewActV2.this, pendingOrder.getButtonName(), "" + selectedPayType.getPayType(), currentChannel.getCurrency(),
                                            pendingOrder.getPackageId(), pendingOrder.getRechargeSource(), buySource, payChannelEnabled, rechargeInfo, "ay_deposit");
                                } else if (rechargeInfo != null) {
                                    AboutYouAct.startForBuy(CashInNewActV2.this, submitAmount, "" + selectedPayType.getPayType(), currentChannel.getCurrency(), packageId, currentSource, buySource, payChannelEnabled, rechargeInfo, "ay_deposit");
                                } else {
                                    AboutYouAct.startWithCompleteEntry(CashInNewActV2.this, false, "ay_deposit");
                                }
                                rechargeSource = sourceOfEntry;
                            } else if ("72023".equals(response.getErrorCode())) {
                                DepositEmailSource.poiSource = "poi_deposit";
                                FvProfileReviewAct.startWithSource(CashInNewActV2.this, CardVerifyInfo.STATUS_1, "poi_deposit");
                            } else if ("72024".equals(response.getErrorCode())) {
                                DepositEmailSource.porSource = "por_deposit";
                                FvProfileReviewAct.startWithSource(CashInNewActV2.this, CardVerifyInfo.STATUS_2, "por_deposit");
                            }
                        }
                    });
                } else {
                    showToast(response.getErrorInfo());
                }
            } else if ("72000".equals(response.getErrorCode())) {
                // Code 72000 goes straight to AboutYouAct with the same priority as the dialog's
                // 72022 branch.
                String currentSource = rechargeSource;
                if (pendingOrder != null) {
                    AboutYouAct.startForBuy(this, pendingOrder.getButtonName(), "" + selectedPayType.getPayType(), currentChannel.getCurrency(),
                            pendingOrder.getPackageId(), pendingOrder.getRechargeSource(), buySource, payChannelEnabled, rechargeInfo, "ay_deposit");
                } else if (rechargeInfo != null) {
                    AboutYouAct.startForBuy(this, submitAmount, "" + selectedPayType.getPayType(), currentChannel.getCurrency(), packageId, currentSource, buySource, payChannelEnabled, rechargeInfo, "ay_deposit");
                } else {
                    AboutYouAct.startWithCompleteEntry(this, false, "ay_deposit");
                }
                rechargeSource = sourceOfEntry;
            } else if ("10071".equals(response.getErrorCode())) {
                // Codes 10071 and 10070 offer the support chat; their cancel button does nothing.
                DialogToastUtils.showAuthGuideDialogSimple(this, response.getErrorInfo(), getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object obj) {
                        EChatOnlineHelper.getInstance().openChatFromLogin(CashInNewActV2.this);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            } else if ("72007".equals(response.getErrorCode()) || "72001".equals(response.getErrorCode()) || "72002".equals(response.getErrorCode()) || "72003".equals(response.getErrorCode()) || "72004".equals(response.getErrorCode())) {
                // For 72001 to 72004 and 72007 the confirm button opens the matching screen, while
                // cancel only records tracking for 72001, 72003 and 72007.
                String rightValue = getString(R.string.s5_73);
                if ("72007".equals(response.getErrorCode())) {
                    rightValue = getString(R.string.s5_73);
                }
                if ("72001".equals(response.getErrorCode())) {
                    EventTracker.track(this, "deposit_no_poi_popups_show");
                } else if ("72003".equals(response.getErrorCode())) {
                    EventTracker.track(this, "deposit_no_por_popups_show");
                } else if ("72007".equals(response.getErrorCode())) {
                    EventTracker.track(this, "deposit_no_sof_popups_show");
                }
                DialogToastUtils.showAuthGuideDialog(this, response.getErrorInfo(), rightValue, getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object obj) {
                        if ("72001".equals(response.getErrorCode())) {
                            FVPoiFirstAct.startWithEmail(CashInNewActV2.this, "poi_deposit", "email_deposit_poi_email");
                            EventTracker.track(CashInNewActV2.this, "deposit_no_poi_popups_go");
                        } else if ("72002".equals(response.getErrorCode())) {
                            FvProfileReviewAct.start(CashInNewActV2.this, CardVerifyInfo.STATUS_1);
                        } else if ("72003".equals(response.getErrorCode())) {
                            FVPorFirstAct.start(CashInNewActV2.this, "por_deposit");
                            EventTracker.track(CashInNewActV2.this, "deposit_no_por_popups_go");
                        } else if ("72004".equals(response.getErrorCode())) {
                            FvProfileReviewAct.start(CashInNewActV2.this, CardVerifyInfo.STATUS_2);
                        } else if ("72007".equals(response.getErrorCode())) {
                            OpenActivityUtil.openPath(CashInNewActV2.this, "sourceOfFinance");
                            EventTracker.track(CashInNewActV2.this, "deposit_no_sof_popups_go");
                        }
                    }

                    @Override
                    public void onCancel() {
                        if ("72001".equals(response.getErrorCode())) {
                            EventTracker.track(CashInNewActV2.this, "deposit_no_poi_popups_later");
                        } else if ("72003".equals(response.getErrorCode())) {
                            EventTracker.track(CashInNewActV2.this, "deposit_no_por_popups_later");
                        } else if ("72007".equals(response.getErrorCode())) {
                            EventTracker.track(CashInNewActV2.this, "deposit_no_sof_popups_later");
                        }
                    }
                }).show();
            } else if ("10070".equals(response.getErrorCode())) {
                DialogToastUtils.showAuthGuideDialog(this, getString(R.string.s4_129), getString(R.string.s2_158), getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object obj) {
                        EChatOnlineHelper.getInstance().openChatFromLogin(CashInNewActV2.this);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            } else if ("72010".equals(response.getErrorCode())) {
                // Code 72010 opens the add-email screen for a result; onActivityResult resubmits
                // when it returns resultCodeRefresh.
                DepositEmailSource.emailSource = "deposit_email_email";
                Intent intent = new Intent(this, AddEmailLandscapeAct.class);
                intent.putExtra("source", AddEmailAct.sourceDeposit);
                intent.putExtra("isShowSwitch", true);
                intent.putExtra("sourceOfEntry", "deposit_email_email");
                startActivityForResult(intent, REQUEST_ADD_EMAIL);
            } else if ("60003".equals(response.getErrorCode())) {
                // Code 60003 shows the error text with one button whose confirm does nothing.
                EventTracker.track(getBaseContext(), "deposit_limit2_popup_show");
                DialogToastUtils.showAuthGuideDialog(this, response.getErrorInfo(), getString(R.string.s8_76), "", new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object obj) {

                    }

                    @Override
                    public void onCancel() {
                        EventTracker.track(getBaseContext(), "deposit__limit2_popup_later");
                    }
                }).show();
            } else {
                showToast(response.getErrorInfo());
            }
        }
    }

    /**
     * First callback of the gift dialog: keeps the order as pendingOrder for later error redirects
     * and opens its button protocol with the order's recharge source.
     */
    private boolean handleUnpaidOrder(HttpResponse response, Message message) {
        pendingOrder = (RechargeOrder) response.getData();
        OpenActivityUtil.openRechargeUrl(this, pendingOrder.getButtonProtocol(), "", pendingOrder.getRechargeSource(), pendingOrder, null);
        return false;
    }

    /**
     * Gift info is requested on each resume; a successful response shows RechargeGiftDialog, whose
     * two callbacks set and clear pendingOrder.
     */
    private void handleOrderPayResponse(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            RechargeGiftDialog giftDialog = new RechargeGiftDialog(this, (RechargeOrder) response.getData(),
                    message -> handleUnpaidOrder(response, message),
                    message -> clearPendingOrder(message)
            );
            giftDialog.show();
        }
    }

    /**
     * Shows RechargeUnpaidFragment in framelayout_unpaid. The QA and security links replace the
     * same container, so the last commit wins.
     */
    private void showUnpaidFragment(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            RechargeUnpaidFragment fragment = RechargeUnpaidFragment.newInstance((RechargeBonus) response.getData(), rechargeSource);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.framelayout_unpaid, fragment)
                    .commit();
        }
    }

    /**
     * Click target of a preset amount: fills the field with the cursor at the end, closes the
     * keypad and moves a visible recommend button back to the parent's right edge.
     */
    private void setAmountText(String number) {
        amountEdit.setText(number);
        amountEdit.setSelection(amountEdit.getText().length());
        keyboardLayout.setVisibility(View.GONE);
        if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
            updateRecommendLayout(true);
        }
    }

    /**
     * List-mode pick; disabled rows are ignored. Unlike onPayChannelChosen it neither stores the
     * choice nor collapses the list.
     */
    private void onPayTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        if (view.isEnabled()) {
            payTypeAdapter.setSelectedPosition(position);
            selectedPayType = payTypeAdapter.getSelectedItem();
            payTypeAdapter.notifyDataSetChanged();

            EventTracker.track(this, "deposit_paytype_click_" + selectedPayType.getPayType());
            keyboardLayout.setVisibility(View.GONE);
            if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
                updateRecommendLayout(true);
            }
        }
    }

    /**
     * Grid-mode pick: after selecting in the adapter it goes through onPayChannelChosen, which
     * stores the choice and refreshes the preview.
     */
    private void onAllWaySelected(AdapterView<?> parent, View view, int position, long id) {
        if (view.isEnabled()) {
            EventTracker.track(this, "page_deposit_all_way_click");

            payTypeAdapter.setSelectedPosition(position);
            selectedPayType = payTypeAdapter.getSelectedItem();

            onPayChannelChosen(selectedPayType);

            payTypeAdapter.notifyDataSetChanged();
            keyboardLayout.setVisibility(View.GONE);
        }
    }

    // 通过反射关闭 EditText 的光标和选择拖拽手柄
    private void disableSelectionHandles(EditText editText) {
        // Reflection reaches TextView's editor and turns off its insertion and selection
        // controllers. Any failure, such as a field missing on a platform version, is printed and
        // the handles stay as they were.
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);
            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field insertionField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            insertionField.setAccessible(true);
            Boolean disabled = Boolean.FALSE;
            insertionField.set(editor, disabled);
            Field selectionField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            selectionField.setAccessible(true);
            selectionField.set(editor, disabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each launcher sets FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing instance in the
     * task are closed. The variants add extras that onCreate reads and, for
     * isShowRechargeRemindTip, onNewIntent as well.
     */
    public static void startCashIn(Context from, String source) {
        Intent intent = new Intent(from, CashInNewActV2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("source", source);
        from.startActivity(intent);
    }

    /**
     * isShowRechargeRemindTip becomes pendingReturn in onCreate and triggers the remind one second
     * after onNewIntent.
     */
    public static void startCashInWithTip(Context from, String source, boolean isShowRechargeRemindTip) {
        Intent intent = new Intent(from, CashInNewActV2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("source", source);
        intent.putExtra("isShowRechargeRemindTip", isShowRechargeRemindTip);

        from.startActivity(intent);
    }

    /**
     * Any non-empty noLoadUnpaid skips the unpaid guide request and shows the return remind at
     * once in onCreate.
     */
    public static void startCashInNoUnpaid(Context from, String source, boolean isShowRechargeRemindTip, String noLoadUnUnpaid) {
        Intent intent = new Intent(from, CashInNewActV2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("source", source);
        intent.putExtra("isShowRechargeRemindTip", isShowRechargeRemindTip);
        intent.putExtra("noLoadUnpaid", noLoadUnUnpaid);

        from.startActivity(intent);
    }

    /**
     * uiAbc reaches the payment-method adapter through uiAbcValue.
     */
    public static void startCashInWithAbc(Context from, String source, boolean isShowRechargeRemindTip, String noLoadUnUnpaid, String uiAbc) {
        Intent intent = new Intent(from, CashInNewActV2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("source", source);
        intent.putExtra("isShowRechargeRemindTip", isShowRechargeRemindTip);
        intent.putExtra("noLoadUnpaid", noLoadUnUnpaid);
        intent.putExtra("trade211RechargeUiAbc", uiAbc);

        from.startActivity(intent);
    }

    /**
     * Does nothing until oneMoneyTimer has been created by the gift-tab observer. The end time
     * is the current time plus remainTime. Ticks arrive in milliseconds and are shown as
     * three time fields.
     */
    private void startOneMoneyCountDown(TextView countDownText, ContentRatio oneMoneyDialogObj) {
        if (oneMoneyTimer != null) {
            // The helper is reused across gift-tab responses, so onFinish cancels it to leave it
            // ready for the next start.
            oneMoneyTimer.start(countDownText, CountDownHelper.currentTime() + oneMoneyDialogObj.getTimes(), 1000L, new ViewCountDownManager.CountDownListener() {

                @Override
                public void onFinish(View view) {
                    // On finish the text shows zeros and the whole banner hides, not just the
                    // countdown.
                    countDownText.setText(getString(R.string.s6_182, "00:00:00"));
                    oneMoneyBannerLayout.setVisibility(View.GONE);
                    oneMoneyTimer.cancel();
                }

                @Override
                public void onTick(View view, long millisUntilFinished) {
                    String[] times = TimeUtils.splitDuration(millisUntilFinished / 1000L);
                    String time = times[0] + ":" + times[1] + ":" + times[2];
                    countDownText.setText(getString(R.string.s6_182, time));
                }
            });
        }
    }

    /**
     * Binds views and wires every listener and adapter. It runs after onCreate has read the
     * extras, since it uses uiAbcValue and sourceOfEntry, and before observeViewModels, whose
     * observers write to these views.
     */
    private void initView() {
        rootLayout = findViewById(R.id.rl_root);
        paymentMethodLayout = findViewById(R.id.ll_payment_method);
        agreementLayout = findViewById(R.id.rl_agreement);
        titleText = findViewById(R.id.title_tv);
        rechargeRulesIcon = findViewById(R.id.iv_recharge_rules);
        arrowIcon = findViewById(R.id.iv_arrow);
        oneMoneyBannerLayout = findViewById(R.id.ll_one_money_banner);
        oneMoneyBannerText = findViewById(R.id.tv_one_money_banner);
        oneMoneyCountDownText = findViewById(R.id.tv_one_money_count_down);
        leftTitleText = findViewById(R.id.tv_left_title);
        amountEdit = findViewById(R.id.et_amount);
        giveAmountText = findViewById(R.id.tv_give_amount);
        flowBannerView = findViewById(R.id.flow_banner_view);
        helpButton = findViewById(R.id.btn_help);
        currencySymbolText = findViewById(R.id.tv_symbol);
        tipText = findViewById(R.id.tv_tip);
        agreementLabel = findViewById(R.id.tv_agreement_text);
        depositButton = findViewById(R.id.tv_deposit);
        agreementText = findViewById(R.id.tv_agreement);
        agreementView = findViewById(R.id.tv_agreement_view);
        agreementCheckBox = findViewById(R.id.cb_agreement);
        dividerLine = findViewById(R.id.view_line);
        amountKeyboard = findViewById(R.id.keyboard_view);
        moneyChooseList = findViewById(R.id.rv_money_choose);
        paymentMethodText = findViewById(R.id.tv_payment_method_text);
        paymentMethodList = findViewById(R.id.rv_payment_method);
        paymentMethodGrid = findViewById(R.id.gv_payment_method);
        morePaymentMethodText = findViewById(R.id.tv_more_payment_method);
        scrollView = findViewById(R.id.nsv);
        scrollContentLayout = findViewById(R.id.ll_nsv);
        leftLayout = findViewById(R.id.ll_left);
        contentFrame = findViewById(R.id.frameLayout);
        depositRecommendLayout = findViewById(R.id.ll_deposit_recommend);
        recommendTipLayout = findViewById(R.id.ll_deposit_recommend_tip);
        recommendAmountText = findViewById(R.id.tv_recommend_amount);
        recommendDescribeText = findViewById(R.id.tv_recommend_amount_describe);
        recommendButton = findViewById(R.id.tv_deposit_recommend);
        anotherDepositButton = findViewById(R.id.tv_deposit_another);
        bottomDepositButton = findViewById(R.id.tv_deposit_bottom);
        keyboardLayout = findViewById(R.id.ll_keyboard);
        keyboardCloseIcon = findViewById(R.id.iv_keyboard_close);
        keyboardArrowIcon = findViewById(R.id.iv_keyboard_arrow);
        qaLayout = findViewById(R.id.ll_qa);
        qaView = findViewById(R.id.view_qa);
        qaList = findViewById(R.id.rv_qa);
        moreQaText = findViewById(R.id.tv_more_qa);
        financialSecurityText = findViewById(R.id.tv_financial_security_cashin);

        // Custom hint size and colour; the field takes input only from the custom keypad.
        amountEdit.setCustomHint(getString(R.string.s2_249), 14, R.color.color_6D778B);
        // Taps on the keypad grid go to keyboardItemListener.
        keyboardGrid = amountKeyboard.getGridView();
        keyboardGrid.setOnItemClickListener(keyboardItemListener);

        // Each view wired here reaches onClick, which closes the keypad for any id other than the
        // amount field, so tapping elsewhere on the page dismisses it.
        rootLayout.setOnClickListener(this);
        paymentMethodLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        scrollView.setOnClickListener(this);
        scrollContentLayout.setOnClickListener(this);
        titleText.setOnClickListener(this);
        leftTitleText.setOnClickListener(this);
        currencySymbolText.setOnClickListener(this);
        amountEdit.setOnClickListener(this);
        rechargeRulesIcon.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        depositRecommendLayout.setOnClickListener(this);
        recommendTipLayout.setOnClickListener(this);
        recommendDescribeText.setOnClickListener(this);
        paymentMethodText.setOnClickListener(this);
        agreementLabel.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        morePaymentMethodText.setOnClickListener(this);
        keyboardCloseIcon.setOnClickListener(this);
        recommendButton.setOnClickListener(this);
        keyboardLayout.setOnClickListener(this);
        // Visibility changes of the keypad panel are reported to onVisibilityChanged.
        keyboardLayout.setListener(this);
        leftLayout.setOnClickListener(this);

        // Blocks long press, the paste menu and selection handles on the amount field.
        configureAmountField(amountEdit);

        // Toggling the agreement box also closes the keypad and re-anchors a visible recommend
        // button.
        agreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            com.jjshome.mobile.datastatistics.d_2.i(buttonView);
            keyboardLayout.setVisibility(View.GONE);
            if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
                updateRecommendLayout(true);
            }
        });

        titleText.setText(getResources().getString(R.string.s3_2));
        // Stops the system keyboard from opening on focus, so only the custom keypad enters
        // digits.
        this.disableSoftInput(amountEdit);

        keyboardItems = amountKeyboard.getKeyItems();

        // The agreement text gets links for the three agreement URLs.
        TextStyleUtil.setLinkText(agreementText, R.string.s3_5, R.color.app_btn_bgcolor_v3,
                "pdf_pdf_pdf", ApiUrlConfig.clientAgreementUrl,
                ApiUrlConfig.orderExecutionPolicyUrl, ApiUrlConfig.riskDisclosureUrl);

        agreementText.setOnClickListener(this);

        // Presets show in a three-column grid with 8dp spacing; tapping one goes through
        // setAmountText.
        moneyChooseAdapter = new AmountV2Adapter(this, new ArrayList<>());
        moneyChooseList.addItemDecoration(new GridSpacingDecoration(this, getResources().getDimensionPixelSize(R.dimen.margin_8dp)));
        moneyChooseList.setLayoutManager(new GridLayoutManager(this, 3));
        moneyChooseList.setAdapter(moneyChooseAdapter);
        moneyChooseAdapter.setClickListener(number -> {
            setAmountText(number);
        });

        // The adapter starts empty; handlePayInfoResponse fills it after each config load.
        payTypeAdapter = new RechargeAmountAdapter(this, 0, new ArrayList<>(), uiAbcValue);
        paymentMethodList.setAdapter(payTypeAdapter);
        // List rows go to onPayTypeSelected and grid cells to onAllWaySelected.
        paymentMethodList.setOnItemClickListener((parent, view, position, id) -> {
            onPayTypeSelected(parent, view, position, id);
        });

        paymentMethodGrid.setAdapter(payTypeAdapter);
        paymentMethodGrid.setOnItemClickListener((parent, view, position, id) -> {
            onAllWaySelected(parent, view, position, id);
        });

        // Gift-pack source "10" switches to grid mode: the grid, bottom button, QA view and
        // agreement view show, while the list and the two top buttons are hidden or left
        // invisible. Other sources use the list and the top buttons.
        if (!StringUtils.isEmpty(CashInNewAct.giftPackSource) && "10".equals(CashInNewAct.giftPackSource)) {
            EventTracker.track(this, "page_deposit_all_way");

            paymentMethodList.setVisibility(View.GONE);
            paymentMethodGrid.setVisibility(View.VISIBLE);
            bottomDepositButton.setVisibility(View.VISIBLE);
            anotherDepositButton.setVisibility(View.INVISIBLE);
            depositButton.setVisibility(View.INVISIBLE);
            qaView.setVisibility(View.VISIBLE);
            agreementView.setVisibility(View.VISIBLE);
        } else {
            paymentMethodList.setVisibility(View.VISIBLE);
            paymentMethodGrid.setVisibility(View.GONE);
            bottomDepositButton.setVisibility(View.INVISIBLE);
            qaView.setVisibility(View.GONE);
            anotherDepositButton.setVisibility(View.VISIBLE);
            depositButton.setVisibility(View.VISIBLE);
            agreementView.setVisibility(View.GONE);
        }

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // After each edit: non-empty text enables and tints all three buttons and runs
            // updateAmountPreview; empty text resets labels, hides the tip and bonus, turns the
            // divider blue while the keypad is open and grey otherwise, and may show a type-one
            // recommendation.
            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    depositButton.setEnabled(true);
                    anotherDepositButton.setEnabled(true);
                    bottomDepositButton.setEnabled(true);

                    depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
                    anotherDepositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
                    bottomDepositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));

                    updateAmountPreview(s.toString());
                    EventTracker.track(CashInNewActV2.this, "deposit_enter_x_show_new");
                } else {
                    giveAmountText.setVisibility(View.GONE);
                    depositButton.setText(getString(R.string.s3_2));
                    anotherDepositButton.setText(getString(R.string.s3_2));
                    bottomDepositButton.setText(getString(R.string.s3_2));
                    if (keyboardLayout.getVisibility() == View.VISIBLE) {
                        dividerLine.setBackgroundColor(getResources().getColor(R.color.color_527dff));
                    } else {
                        dividerLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                    }
                    tipText.setVisibility(View.GONE);
                    if (rechargeInfo != null) {
                        // The empty field parses as 0 for findMatchingGuide, and only a type-one
                        // match shows the bar, placed beside the tip.
                        double amount = NumberUtils2.parseDouble(amountEdit.getText().toString().trim(), 0.0);
                        RechargePackage3 rechargePackage = findMatchingGuide(amount, rechargeInfo.getRechargeGuideModelList());
                        depositRecommendLayout.setVisibility(View.GONE);
                        if (rechargePackage != null && isTypeOne(rechargePackage.getType())) {
                            depositRecommendLayout.setVisibility(View.VISIBLE);
                            updateRecommendLayout(false);
                        }
                    }
                }
            }
        });

        qaAdapter = new QaListAdapter(this, new ArrayList<>());
        qaList.setLayoutManager(new LinearLayoutManager(this));
        qaList.setAdapter(qaAdapter);

        // The more-QA link opens the config's QA url in a WebViewFragment in the unpaid container;
        // before the config loads it does nothing.
        moreQaText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (rechargeInfo != null) {
                    if (CashInNewAct.SOURCE_REGISTER.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_GUIDE.equals(sourceOfEntry) || AboutYouAct.sourceRegistGuide.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_LEVERAGE.equals(sourceOfEntry) || BaseActivity.getOptionTradeMainAct() == null) {
                        EventTracker.track(CashInNewActV2.this, "qa_more_click_deposit_register");
                    } else {
                        EventTracker.track(CashInNewActV2.this, "qa_more_click_deposit_page");
                    }
                    String qaUrl = rechargeInfo.getQaUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", qaUrl);
                    WebViewFragment fragment = WebViewFragment.newInstance(bundle);
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.framelayout_unpaid, fragment)
                            .commit();
                }
            }
        });

        // A tip tap acts on currentCardType from the last updateAmountPreview: type 1 switches to
        // another method and submits, type 2 lowers the amount to the allowed limit, and type 0
        // does nothing.
        tipText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (currentCardType == 1) {
                    EventTracker.track(CashInNewActV2.this, "deposit_other_way_word_click");
                    // The first method whose limit and the channel maximum both cover the amount
                    // is chosen; in grid mode its adapter position is selected too.
                    for (int i = 0; i < currentChannel.getList().size(); i++) {
                        RechargePayMethod method = currentChannel.getList().get(i);
                        // As in the check in updateAmountPreview that set type 1, the method's
                        // limit may equal the amount.
                        if (NumberUtils.parseDoubleSafe(method.getRechargeLimit()) >= NumberUtils2.parseDouble(amountEdit.getText().toString(), 0.0) && NumberUtils.parseDoubleSafe(currentChannel.getMaxAmount()) >= NumberUtils2.parseDouble(amountEdit.getText().toString(), 0.0)) {
                            if ("10".equals(CashInNewAct.giftPackSource)) {
                                payTypeAdapter.setSelectedPosition(i);
                            }
                            onPayChannelChosen(method);
                            break;
                        }
                    }
                    // Submits even if the loop found no match, using the current selection,
                    // through the agreement check.
                    checkAgreementAndDeposit();
                } else if (currentCardType == 2) {
                    EventTracker.track(CashInNewActV2.this, "deposit_amount_fix_word_click");
                    // The amount becomes the smaller of channel maximum and method limit: maximum
                    // 5000 with limit 2000 gives 2000. The TextWatcher then validates the new
                    // value.
                    String amount = NumberUtils.parseDoubleSafe(currentChannel.getMaxAmount()) > NumberUtils.parseDoubleSafe(selectedPayType.getRechargeLimit()) ? selectedPayType.getRechargeLimit() : currentChannel.getMaxAmount();
                    amountEdit.setText(amount);
                    amountEdit.setSelection(amountEdit.getText().toString().length());
                }
            }
        });

        oneMoneyBannerLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // A banner tap fetches the gift details each time and shows OneMoneyGiftDialog on
                // the main thread if the activity is alive; unlike handleOneMoneyDialog it writes
                // no daily flag.
                HttpHelper.enqueueWithParams("/activity/dollar/tip/v2", new HashMap<>(), new JsonCallback<ExchangeInfo>() {
                    @Override
                    public void onResult(HttpResponse<ExchangeInfo> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            ExchangeInfo dollarInfo = response.getData();
                            if (ActivityUtils.isAlive(CashInNewActV2.this)) {
                                new OneMoneyGiftDialog(CashInNewActV2.this, dollarInfo, rechargeSource).show();
                            }

                            EventTracker.track(CashInNewActV2.this, "page_deposit_all_way_click");
                        }
                    }

                    @Override
                    protected boolean runOnMainThread() {
                        return true;
                    }
                });
            }
        });

        // Shared by the three deposit buttons. It needs a loaded config, rejects an invalid amount
        // with a red tip, and stops while a validation tip is visible. When guides match the
        // amount and the main trade screen asks for it, DepositRecommendDialog decides what is
        // submitted; otherwise checkAgreementAndDeposit runs directly.
        ViewClickListener depositClickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.tv_deposit || v.getId() == R.id.tv_deposit_another || v.getId() == R.id.tv_deposit_bottom) {

                    if (!StringUtils.isEmpty(CashInNewAct.giftPackSource) && "10".equals(CashInNewAct.giftPackSource)) {
                        EventTracker.track(CashInNewActV2.this, "all_way_deposit_deposit");
                    } else {
                        EventTracker.track(CashInNewActV2.this, "deposit_deposit_new");
                    }

                    if (rechargeInfo == null) {
                        return;
                    }
                    if (StringUtils.isInvalidAmount(amountEdit.getText().toString())) {
                        tipText.setVisibility(View.VISIBLE);
                        tipText.setText(getResources().getString(R.string.s3_148));
                        dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                        return;
                    }
                    // A tip left by updateAmountPreview blocks the deposit until an edit clears
                    // it.
                    if (tipText.getVisibility() == View.VISIBLE) {
                        return;
                    }

                    double amount = NumberUtils2.parseDouble(amountEdit.getText().toString().trim(), 0.0);
                    if (ListUtils.isNotEmpty(rechargeInfo.filterRechargeGuideByAmount(amount))) {
                        // The dialog depends on showRechargeRecommend of the main trade screen;
                        // without that screen the deposit goes straight on.
                        OptionTradeMainEChatAct act = BaseActivity.getOptionTradeMainAct();
                        if (act != null && act.showRechargeRecommend) {
                            // The first callback submits the typed amount with no package; the
                            // second takes the chosen package's amount, recharge key and id, and
                            // marks a TYPE_ONE package as bought from the dialog.
                            new DepositRecommendDialog(CashInNewActV2.this, rechargeInfo.filterRechargeGuideByAmount(amount), amountEdit.getText().toString(), new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    packageId = null;
                                    checkAgreementAndDeposit();
                                    return false;
                                }
                            }, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message handMsg) {
                                    if (handMsg.obj instanceof RechargePackage3) {
                                        RechargePackage3 rechargePackage = (RechargePackage3) handMsg.obj;
                                        amountEdit.setText(rechargePackage.getAmount());
                                        if (RechargePackage3.TYPE_ONE.equals(rechargePackage.getType())) {
                                            buySource = "buy_card_deposit_dialog";
                                        }
                                        rechargeSource = rechargePackage.getRechargeKey();
                                        packageId = rechargePackage.getPackageId();
                                        checkAgreementAndDeposit();
                                    }
                                    return false;
                                }
                            }).show();
                            return;
                        }
                    }
                    checkAgreementAndDeposit();
                }
            }
        };
        depositButton.setOnClickListener(depositClickListener);
        anotherDepositButton.setOnClickListener(depositClickListener);
        bottomDepositButton.setOnClickListener(depositClickListener);

        // The security link opens securityCenterUrl in the shared fragment container, tracked
        // separately for register entry.
        financialSecurityText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (CashInNewAct.SOURCE_REGISTER.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_GUIDE.equals(sourceOfEntry) || AboutYouAct.sourceRegistGuide.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_LEVERAGE.equals(sourceOfEntry) || BaseActivity.getOptionTradeMainAct() == null) {
                    EventTracker.track(CashInNewActV2.this, "asset_safe_click_deposit_register");
                } else {
                    EventTracker.track(CashInNewActV2.this, "asset_safe_click_deposit_page");
                }

                Bundle bundle = new Bundle();
                bundle.putString("url", ApiUrlConfig.securityCenterUrl);
                WebViewFragment fragment = WebViewFragment.newInstance(bundle);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.framelayout_unpaid, fragment)
                        .commit();
            }
        });

        // Arabic locales get mirrored keypad arrow icons.
        if (LanguageUtils.getLanguage(this).startsWith("ar")) {
            keyboardArrowIcon.setImageResource(R.mipmap.icon_triangle_right);
            keyboardCloseIcon.setImageResource(R.mipmap.icon_triangle_right2);
        }

        // Register sources, or a launch without the main trade screen, swap the back icon for
        // icon_close_white_48.
        if (CashInNewAct.SOURCE_REGISTER.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_GUIDE.equals(sourceOfEntry) || AboutYouAct.sourceRegistGuide.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_LEVERAGE.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_QUICK.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_SELECT.equals(sourceOfEntry) || BaseActivity.getOptionTradeMainAct() == null) {
            ((ImageView) findViewById(R.id.gobackView)).setImageResource(R.mipmap.icon_close_white_48);
        }

        // A lead value other than -1 or 4 is copied into the register step.
        UserInfo user = UserDao.getInstance().getCurrentUser();
        if (user != null && user.getRegisterAfterLead() != -1 && 4 != user.getRegisterAfterLead()) {
            user.setRegisterAfterStep(user.getRegisterAfterLead());
        }
    }

    /**
     * Creates the view models and attaches every observer, then starts the broadcast load and, on
     * first load only, the unpaid guide. Observers are bound to this activity's lifecycle, so
     * responses arrive only while it is started.
     */
    @SuppressLint("StringFormatInvalid")
    private void observeViewModels() {
        fundsViewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        lossBackViewModel = ViewModelProviders.of(this).get(LossBackViewModel.class);

        OptionTradeViewModel4 tradeViewModel = ViewModelProviders.of(this).get(OptionTradeViewModel4.class);
        tradeViewModel.dollarTipResultLiveData().observe(this, response -> handleOneMoneyDialog(response));

        // The dollar tip loads at most once per user per day, using the date-keyed flag that
        // handleOneMoneyDialog writes.
        if (StringUtils.isEmpty(SpUtils.getString(MyApplication.appContext, "key_one_money_dialog" + UserDao.getCurrentUserId() + TimeUtils.formatDate(new Date())))) {
            tradeViewModel.loadDollarTip();
        }

        // Config, payment, gift, unpaid-guide and profile-tip responses each go to their own
        // handler.
        fundsViewModel.getRechargeAmounts().observe(this, response -> handlePayInfoResponse(response));
        fundsViewModel.getPayH5().observe(this, response -> handleRechargeResponse(response));
        fundsViewModel.getGiftInfo().observe(this, response -> handleOrderPayResponse(response));
        fundsViewModel.getUnpaidGuide().observe(this, response -> showUnpaidFragment(response));
        fundsViewModel.getProfileTip().observe(this, response -> handleLimitResponse(response));
        lossBackViewModel.getTipLiveData().observe(this, response -> handleOptionTradeEvent(response));

        UserInfo user = UserDao.getInstance().getCurrentUser();
        // Register sources, unless the lead-10 stage applies, report the register lead index: 7
        // for the leverage source and 2 for the others.
        if (user != null && (CashInNewAct.SOURCE_REGISTER.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_GUIDE.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_LEVERAGE.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_QUICK.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_SELECT.equals(sourceOfEntry))
                && !NoviceProcessUtils.isLeadStage10()) {
            HashMap<String, String> params = new HashMap<>();
            Logger.d(TAG, "registerLeadIndex==" + user.getRegisterAfterLead());
            if (CashInNewAct.SOURCE_REGISTER_LEVERAGE.equals(sourceOfEntry)) {
                params.put("registerLeadIndex", "7");
            } else if (CashInNewAct.SOURCE_REGISTER_SELECT.equals(sourceOfEntry)) {
                params.put("registerLeadIndex", "2");
            } else {
                params.put("registerLeadIndex", "2");
            }
            // The server returns the new index. 5 and 6 also set the quick or leverage reward flag
            // for users whose type starts with "A"; B8 and B9 users are then forced to 10, and the
            // step mirrors the lead before the user is saved.
            HttpHelper.enqueueWithParams("/user/ext/register/lead/update", params, new JsonCallback<Integer>() {
                @Override
                public void onResult(HttpResponse<Integer> response) {
                    if (response.isSuccess()) {
                        Integer registerLeadIndex = response.getData();
                        UserInfo user = UserDao.getInstance().getCurrentUser();
                        if (user != null) {
                            if (registerLeadIndex == 5) {
                                user.setRegisterAfterLead(5);
                                if (user.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(CashInNewActV2.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                                }
                            } else if (registerLeadIndex == 6) {
                                user.setRegisterAfterLead(6);
                                if (user.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(CashInNewActV2.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                }
                            } else {
                                user.setRegisterAfterLead(registerLeadIndex);
                            }

                            if (UserInfo.REGISTER_AFTER_TYPE_B8.equals(user.getRegisterAfterType()) || UserInfo.REGISTER_AFTER_TYPE_B9.equals(user.getRegisterAfterType())) {
                                user.setRegisterAfterLead(10);
                            }
                            user.setRegisterAfterStep(user.getRegisterAfterLead());
                            UserDao.getInstance().saveUser(user);
                        }
                    }
                }
            });
        }

        // A failed broadcast is toasted; an empty list hides the banner view.
        fundsViewModel.getBroadcast().observe(this, new Observer<HttpResponse<List<HeadTextModel>>>() {
            @Override
            public void onChanged(HttpResponse<List<HeadTextModel>> response) {
                if (!response.isSuccess()) {
                    showToast(response.getErrorInfo());
                    return;
                }
                List<HeadTextModel> headTextModel = response.getData();
                if (ListUtils.isNotEmpty(headTextModel)) {
                    flowBannerView.setVisibility(View.VISIBLE);
                    flowBannerView.setOptionalList(headTextModel);
                } else {
                    flowBannerView.setVisibility(View.GONE);
                }
            }
        });

        // Gift tabs load on each resume. A non-empty gift list hands over to CashInNewAct, copying
        // the last order number first, and returns; otherwise the dollar banner and its countdown
        // are updated.
        fundsViewModel.getGiftTab().observe(this, new Observer<HttpResponse<RechargeGuide>>() {
            @Override
            public void onChanged(HttpResponse<RechargeGuide> response) {
                dismissLoading();
                if (response.isSuccess() && response.getData() != null) {
                    RechargeGuide model = response.getData();
                    if (model != null && !ListUtils.isEmpty(model.getGiftList())) {
                        CashInNewAct.giftPackState = 1;
                        CashInNewActV3.lastOrderNum = lastOrderNum;
                        CashInNewAct.startWithRemind(CashInNewActV2.this, rechargeSource, true, "1");
                        return;
                    }

                    ContentRatio ration = model.getDollarGuideModel();
                    if (ration != null) {
                        // A countdown runs only when time remains; the single CountDownHelper is
                        // reused and cancelled before restarting.
                        if (ration.getTimes() > 0L) {
                            oneMoneyCountDownText.setVisibility(View.VISIBLE);
                            // The helper is fetched once and cancelled before each restart so a
                            // previous countdown stops.
                            if (oneMoneyTimer == null) {
                                oneMoneyTimer = CountDownHelper.getInstance();
                            } else {
                                oneMoneyTimer.cancel();
                            }
                            startOneMoneyCountDown(oneMoneyCountDownText, ration);
                        } else {
                            oneMoneyCountDownText.setVisibility(View.GONE);
                        }

                        // Unchanged content keeps the marquee off and skips tracking; new content
                        // is set after an empty string, with the marquee on, and tracked.
                        if (ration.getContent().equals(oneMoneyBannerText.getText().toString())) {
                            oneMoneyBannerText.setMarquee(false);
                        } else {
                            oneMoneyBannerText.setMarquee(true);
                            oneMoneyBannerText.setText("");
                            oneMoneyBannerText.setText(ration.getContent());
                            EventTracker.track(CashInNewActV2.this, "page_deposit_all_way");
                        }
                        oneMoneyBannerLayout.setVisibility(View.VISIBLE);
                    } else {
                        oneMoneyBannerLayout.setVisibility(View.GONE);
                    }
                    // A pending remind is shown only once this response has arrived.
                    if (pendingRefresh2) {
                        pendingRefresh2 = false;
                        returnHelper.showRemind(returnCode);
                    }
                }
            }
        });

        // The broadcast loads once per creation; the unpaid guide only when firstLoad is still
        // set.
        fundsViewModel.loadBroadcast();
        if (firstLoad) {
            fundsViewModel.loadUnpaidGuide();
            firstLoad = false;
        }
    }

    /**
     * Applies a method picked from the dialog, the grid or the tip. Outside grid mode the list
     * collapses to that single method. The pay type is stored per user so the next config load
     * preselects it, and when an amount is present the main button is re-enabled and the preview
     * re-validated against the new limits.
     */
    public void onPayChannelChosen(RechargePayMethod selectText) {
        Logger.log(TAG, "选中结果：" + selectText.getPayName());
        if (!"10".equals(CashInNewAct.giftPackSource)) {
            ArrayList<RechargePayMethod> list = new ArrayList<>();
            list.add(selectText);
            payTypeAdapter.replaceItems(list);
        }
        selectedPayType = selectText;
        SpUtils.putString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId(), "" + selectedPayType.getPayType());
        if (!StringUtils.isEmpty(amountEdit.getText().toString())) {
            depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
            depositButton.setEnabled(true);
            updateAmountPreview(amountEdit.getText().toString());
        }
    }

    /**
     * Leaves the screen; the target depends on entry source and the user's registerAfterLead.
     * Non-register sources restart the main trade screen when it is gone, return to it for lead
     * 10, or use the base back. Register sources report the lead index and choose a trade link by
     * index.
     */
    @Override
    public void goBack() {
        // A logged-in user gets a ResultEvent(false) posted before routing.
        if (UserDao.isLoggedIn()) {
            EventBus.getDefault().post(new ResultEvent(false));
        }
        Logger.d(TAG, " 到哪里去了 EEEEEEEEEEE=");
        UserInfo info = UserDao.getInstance().getCurrentUser();
        if (!CashInNewAct.SOURCE_REGISTER.equals(sourceOfEntry) && !CashInNewAct.SOURCE_REGISTER_GUIDE.equals(sourceOfEntry) && !CashInNewAct.SOURCE_REGISTER_LEVERAGE.equals(sourceOfEntry) && !CashInNewAct.SOURCE_REGISTER_QUICK.equals(sourceOfEntry) && !CashInNewAct.SOURCE_REGISTER_SELECT.equals(sourceOfEntry)) {
            // Without the main trade screen a fresh task starts with the trade link, or the
            // wpTrade link for lead 14.
            if (BaseActivity.getOptionTradeMainAct() == null) {
                Logger.d(TAG, " 到哪里去了 99999999999");
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (info != null && 14 == info.getRegisterAfterLead()) {
                    intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                } else {
                    intent.putExtra("linkUrl", "bkfxgo://trade");
                }
                intent.putExtra("appPushData", "");
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                BaseActivity.backToMainTrade();
            } else if (info != null && 10 == info.getRegisterAfterLead()) {
                Logger.d(TAG, "B8 充值流程 doMyfinish() LoginInitObj.GO_CASHIN_B8");
                Logger.d(TAG, " 到哪里去了 HHHHHHHHH");
                // Lead 10 advances to 11 and is saved; an existing main trade screen is reloaded
                // after this one finishes, otherwise a new one starts.
                info.setRegisterAfterLead(11);
                UserDao.getInstance().saveUser(info);
                OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
                if (act == null) {
                    Intent intent = new Intent(this, OptionTradeMainAct.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                        intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                    } else {
                        intent.putExtra("linkUrl", "bkfxgo://trade");
                    }
                    startActivity(intent);
                } else {
                    finish();
                    if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                        act.checkHomeAccount(false);
                    } else {
                        act.reloadWithHomeCheck();
                    }
                }
            } else {
                Logger.d(TAG, " 到哪里去了 666666666666");
                super.goBack();
            }
        } else if (info != null) {
            Logger.d(TAG, " 到哪里去了 DDDDDDDDD=" + info.getRegisterAfterLead());
            // For register sources the current lead index is reported unless it is 3, and the
            // index then picks the route.
            int index = info.getRegisterAfterLead();
            if (index != 3) {
                HashMap<String, String> params = new HashMap<>();
                params.put("registerLeadIndex", "" + index);
                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
            }

            // Index 5 sets the quick reward flag, opens trade, reports 5 and resets the lead to
            // -1; types not starting with "A" also get registerGuideType 3.
            if (index == 5) {
                Logger.d(TAG, "到哪里去了 CCCCCCCCCC");
                SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://trade");
                if (!info.getRegisterAfterType().startsWith("A")) {
                    intent.putExtra("registerGuideType", 3);
                }
                startActivity(intent);

                HashMap<String, String> params = new HashMap<>();
                params.put("registerLeadIndex", "5");
                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                info.setRegisterAfterLead(-1);
                UserDao.getInstance().saveUser(info);

                BaseActivity.backToMainTrade();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (index == 13) {
                // Index 13 opens trade and keeps lead 13.
                Logger.d(TAG, "A10 流程 默认快捷TAB，默认实盘账户=" + index);
                Logger.d(TAG, "到哪里去了 FFFFFF");
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://trade");
                startActivity(intent);

                info.setRegisterAfterLead(13);
                UserDao.getInstance().saveUser(info);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                BaseActivity.backToMainTrade();
            } else if (index == 6) {
                // Index 6 matches index 5 but opens the wpTrade link and sets the leverage reward
                // flag.
                Logger.d(TAG, "到哪里去了 BBBBBBBB");
                SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                if (!info.getRegisterAfterType().startsWith("A")) {
                    intent.putExtra("registerGuideType", 3);
                }
                startActivity(intent);

                HashMap<String, String> params = new HashMap<>();
                params.put("registerLeadIndex", "6");
                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                info.setRegisterAfterLead(-1);
                UserDao.getInstance().saveUser(info);
                BaseActivity.backToMainTrade();

                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (index == 14) {
                // Index 14 opens wpTrade with the leverage flag and leaves the lead unchanged.
                Logger.d(TAG, " 到哪里去了 PPPPPPPPPPPPP");
                SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                startActivity(intent);

                BaseActivity.backToMainTrade();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (index == 3) {
                // Index 3 opens mode selection; 8 and -1 fall through to the final branch.
                SelectModeActivity.startSelectModeNoGuide(this, true);
            } else if (index != 8 && index != -1) {
                // Index 11 returns to trade directly except for B8 and B9 users, who follow the
                // same completion as lead 10.
                if (index == 11) {
                    Logger.d(TAG, "到哪里去了 AAAAAAAAA");

                    if (!UserInfo.REGISTER_AFTER_TYPE_B8.equals(info.getRegisterAfterType()) && !UserInfo.REGISTER_AFTER_TYPE_B9.equals(info.getRegisterAfterType())) {
                        BaseActivity.backToMainTrade();
                    } else {
                        // A finished first recharge ends the guide: lead -1, the matching
                        // guide-shown flag and the end-dialog flag; otherwise the lead stays 11.
                        if (info.isFirstRechargeStatus()) {
                            info.setRegisterAfterLead(-1);
                            if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                NoviceProcessUtils.setLeverageGuideShown(true);
                            } else {
                                NoviceProcessUtils.setQuickGuideShown(true);
                            }
                            SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
                        } else {
                            info.setRegisterAfterLead(11);
                        }

                        UserDao.getInstance().saveUser(info);
                        SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                        OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
                        if (act == null) {
                            Intent intent = new Intent(this, OptionTradeMainAct.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                            } else {
                                intent.putExtra("linkUrl", "bkfxgo://trade");
                            }
                            startActivity(intent);
                        } else {
                            finish();
                            Logger.d(TAG, "到哪里去了 finish111");
                            if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                act.checkHomeAccount(false);
                            } else {
                                act.reloadWithHomeCheck();
                            }
                        }
                    }
                } else if (10 == info.getRegisterAfterLead()) {
                    // Lead 10 runs the same completion as 11 for any user type.
                    Logger.d(TAG, "到哪里去了 B8 充值流程 doMyfinish() LoginInitObj.GO_CASHIN_B8=" + info.isFirstRechargeStatus());
                    Logger.d(TAG, "到哪里去了 GGGGGGGG");

                    if (info.isFirstRechargeStatus()) {
                        info.setRegisterAfterLead(-1);
                        if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                            NoviceProcessUtils.setLeverageGuideShown(true);
                        } else {
                            NoviceProcessUtils.setQuickGuideShown(true);
                        }
                        SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
                    } else {
                        info.setRegisterAfterLead(11);
                    }
                    UserDao.getInstance().saveUser(info);
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
                    if (act == null) {
                        Intent intent = new Intent(this, OptionTradeMainAct.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                            intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                        } else {
                            intent.putExtra("linkUrl", "bkfxgo://trade");
                        }
                        startActivity(intent);
                    } else {
                        finish();
                        Logger.d(TAG, "到哪里去了 finish");
                        if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                            act.checkHomeAccount(false);
                        } else {
                            act.reloadWithHomeCheck();
                        }
                    }
                } else {
                    // Any other index opens trade with no lead change.
                    Logger.d(TAG, " 到哪里去了 88888888888888");

                    Intent intent = new Intent(this, OptionTradeMainAct.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("linkUrl", "bkfxgo://trade");
                    intent.putExtra("appPushData", "");
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                    BaseActivity.backToMainTrade();
                }
            } else {
                // Indexes 8 and -1 report 8, reset the lead to -1 and open trade, switching to
                // wpTrade when the stored AB test config has competitors "1"; a parse failure
                // keeps the trade link. "A" types get the leverage reward flag, others
                // registerGuideType 3.
                Logger.d(TAG, " 到哪里去了 JJJJJJJJJJJJJJ");

                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://trade");
                intent.putExtra("appPushData", "");
                if (!StringUtils.isEmpty(info.getAllTestType())) {
                    try {
                        if ("1".equals(new Gson().fromJson(info.getAllTestType(), AbTestConfig.class).getCompetitors())) {
                            intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("registerLeadIndex", "8");
                HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                info.setRegisterAfterLead(-1);
                UserDao.getInstance().saveUser(info);
                if (info.getRegisterAfterType().startsWith("A")) {
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                } else {
                    intent.putExtra("registerGuideType", 3);
                }
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                BaseActivity.backToMainTrade();
            }
        } else {
            // A register source with no user goes back to trade.
            Logger.d(TAG, " 到哪里去了 7777777777777");
            Intent intent = new Intent(this, OptionTradeMainAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("linkUrl", "bkfxgo://trade");
            intent.putExtra("appPushData", "");
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            BaseActivity.backToMainTrade();
        }
    }

    /**
     * Turns off the system text tools on the amount field; a null field is ignored and setup
     * exceptions are printed. The touch listener returns false so the tap still reaches onClick,
     * which toggles the keypad.
     */
    public void configureAmountField(final EditText a) {
        if (a == null) {
            return;
        }
        try {
            a.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 返回true表示消费事件，不显示粘贴框
                    return true;
                }
            });
            a.setLongClickable(false);
            a.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 禁用光标拖拽
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        disableSelectionHandles(a);
                    }
                    return false;
                }
            });
            a.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // 不显示编辑菜单
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bonus for an amount from the channel's recharge rules: the first range with start ≤ amount ≤
     * end wins, and a give of "X" means the bonus equals the amount. Example: ranges 100–499
     * giving 20 and 500–999 giving X return "20" for 300 and "600" for 600; 50 matches nothing and
     * returns null. Null also comes back with no channel, a non-positive amount, no rules or a
     * zero give.
     */
    public String computeGiftAmount(Double caNum) {
        if (currentChannel == null) {
            return null;
        }
        if (caNum <= 0.0) {
            return null;
        }
        List<AmountRange> amountRanges = currentChannel.getRechargeRules();
        if (amountRanges == null || amountRanges.isEmpty()) {
            return null;
        }
        double res = 0.0;
        for (int i = 0; i < amountRanges.size(); i++) {
            AmountRange range = amountRanges.get(i);
            double sa = NumberUtils.parseDoubleSafe(range.getStart());
            double ea = NumberUtils.parseDoubleSafe(range.getEnd());
            if (caNum >= sa && caNum <= ea) {
                if ("X".equals(range.getGive())) {
                    res += caNum;
                } else {
                    res += NumberUtils.parseDoubleSafe(range.getGive());
                }
                break;
            }
        }
        if (res > 0.0) {
            return NumberUtils.formatPlain(res);
        }
        return null;
    }

    /**
     * Called by handleLimitResponse once no tip blocks; stores the pay type and submits. A null
     * method sends nothing.
     */
    public void selectPayType(RechargePayMethod select) {
        if (select == null) {
            return;
        }
        payType = select.getPayType();
        requestDeposit(payType);
    }

    /**
     * Gate in front of every submission. A checked box requests the profile tip, whose result
     * reaches handleLimitResponse. An unchecked box shows a dialog whose confirm ticks the box and
     * clicks the main button again, so the amount checks and recommend dialog run a second time.
     */
    public void checkAgreementAndDeposit() {
        if (agreementCheckBox.isChecked()) {
            fundsViewModel.loadProfileTip(PopupInfo.DEFAULT_CODE);
        } else {
            Dialog dialog = DialogToastUtils.showMsgDialogWithCallbacks(this, null, getString(R.string.s4_38), getString(R.string.s4_37), true, new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    EventTracker.track(CashInNewActV2.this, "cancel_checkbox_deposit");
                    return false;
                }
            }, new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    EventTracker.track(CashInNewActV2.this, "confirm_checkbox_deposit");
                    agreementCheckBox.setChecked(true);
                    depositButton.performClick();
                    return false;
                }
            });

            // The dialog's title view shows the agreement links and its hint view is hidden.
            TextView titleMsgView = dialog.findViewById(R.id.titleMsg);
            TextView titleHitView = dialog.findViewById(R.id.titleHit);
            titleMsgView.setVisibility(View.VISIBLE);
            titleHitView.setVisibility(View.GONE);
            TextStyleUtil.setLinkText(titleMsgView, R.string.s3_5, R.color.color_527dff,
                    "pdf_pdf_pdf", ApiUrlConfig.clientAgreementUrl,
                    ApiUrlConfig.orderExecutionPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
        }
    }

    /**
     * Places the recommend button at a fixed 120 by 40dp. isParent true pins it to the parent's
     * right and lets the description span the divider width less the button and 36dp; false puts
     * it right of the tip layout with the amount field's width less the button and 18dp.
     */
    public void updateRecommendLayout(boolean isParent) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.margin_120dp), getResources().getDimensionPixelOffset(R.dimen.margin_40dp));
        if (isParent) {
            params.removeRule(RelativeLayout.RIGHT_OF);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            recommendDescribeText.setMaxWidth(dividerLine.getWidth() - recommendButton.getWidth() - DensityUtils.dpToPx(this, 36.0F));
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.ll_deposit_recommend_tip);
            recommendDescribeText.setMaxWidth(amountEdit.getWidth() - recommendButton.getWidth() - DensityUtils.dpToPx(this, 18.0F));
        }

        recommendButton.setLayoutParams(params);
    }

    /**
     * Builds the payment request for the typed amount, returning without sending when no channel
     * is loaded or the field is empty. packageId goes only when non-empty, payChannel only while
     * enabled, and dollarContinue only after a retention dialog set tipShown. submitAmount keeps
     * the amount for later verification redirects.
     */
    @SuppressLint("StaticFieldLeak")
    public void requestDeposit(int payType) {
        if (currentChannel == null) {
            return;
        }
        if (StringUtils.isEmpty(amountEdit.getText().toString())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        String amount = amountEdit.getText().toString();

        params.put("amount", amount);
        params.put("methodId", String.valueOf(payType));
        if (StringUtils.isNotEmpty(packageId)) {
            params.put("packageId", packageId);
        }
        if (payChannelEnabled) {
            params.put("payChannel", String.valueOf(payType));
        }
        if (currentChannel != null) {
            params.put("currency", currentChannel.getCurrency());
        }
        params.put(VERSION_NO_KEY, String.valueOf(VERSION_NO));
        params.put("rechargeSource", rechargeSource);
        params.put("buySource", buySource);
        if (tipShown) {
            params.put("dollarContinue", "1");
        }

        showLoading(null);
        fundsViewModel.startH5Payment(params);
        submitAmount = amount;
    }

    /**
     * Keypad shown: with no presets the amount field gets 430dp end padding, the divider is red
     * with a tip and blue without, and the second button hides. Keypad hidden: padding and grey
     * divider return, and the second button shows again outside grid mode.
     */
    @Override
    public void onVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            if (moneyChooseList.getVisibility() == View.GONE) {
                amountEdit.setPaddingRelative(0, 0, ScreenUtil.dip2px(430.0F), 0);
            }
            if (tipText.getVisibility() == View.VISIBLE) {
                dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            } else {
                dividerLine.setBackgroundColor(getResources().getColor(R.color.color_527dff));
            }
            anotherDepositButton.setVisibility(View.INVISIBLE);
        } else {
            if (moneyChooseList.getVisibility() == View.GONE) {
                amountEdit.setPaddingRelative(0, 0, 0, 0);
            }
            if (tipText.getVisibility() == View.VISIBLE) {
                dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            } else {
                dividerLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
            }
            if (!"10".equals(CashInNewAct.giftPackSource)) {
                anotherDepositButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The last branch fires only for REQUEST_ADD_EMAIL returning resultCodeRefresh, and resubmits
     * through the agreement check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECHARGE_WEB && resultCode == Activity.RESULT_OK) {
            // The returned intent is expected to carry url, callback and tipModel.
            RechargeWebAct.openRecharge(this, data.getStringExtra("url"),
                    data.getStringExtra("callback"), (RechargeTipInfo) data.getSerializableExtra("tipModel"),
                    rechargeInfo);
        } else if (requestCode == REQUEST_CLICK_DEPOSIT && resultCode == Activity.RESULT_OK) {
            depositButton.callOnClick();
        } else if (requestCode != REQUEST_BACK_RESULT && requestCode != REQUEST_RECHARGE_WEB && requestCode == REQUEST_ADD_EMAIL && resultCode == resultCodeRefresh) {
            checkAgreementAndDeposit();
        }
    }

    /**
     * Each view wired in initView lands here. Any view but the amount field first closes the
     * keypad, restores the second button outside grid mode and re-anchors the recommend button.
     */
    @Override
    public void onClick(View v) {
        com.jjshome.mobile.datastatistics.d_2.i(v);

        if (v.getId() != R.id.et_amount) {
            keyboardLayout.setVisibility(View.GONE);
            if (!"10".equals(CashInNewAct.giftPackSource)) {
                anotherDepositButton.setVisibility(View.VISIBLE);
            }
            if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
                updateRecommendLayout(true);
            }
        }

        switch (v.getId()) {
            case R.id.btn_help:
                EventTracker.track(this, "customer_service_deposit_new");
                EChatOnlineHelper.getInstance().openWebHelp(this);
                break;
            // An amount-field tap toggles the keypad; the recommend button sits beside the tip
            // while the keypad is open and at the right edge when it is closed.
            case R.id.et_amount:
                EventTracker.track(this, "deposit_page_enter_click");
                if (keyboardLayout.getVisibility() == View.VISIBLE) {
                    keyboardLayout.setVisibility(View.GONE);
                    if (!"10".equals(CashInNewAct.giftPackSource)) {
                        anotherDepositButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    keyboardLayout.setVisibility(View.VISIBLE);
                    anotherDepositButton.setVisibility(View.INVISIBLE);
                    EventTracker.track(this, "deposit_keyboard_show_new");
                }

                if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
                    if (keyboardLayout.getVisibility() == View.VISIBLE) {
                        updateRecommendLayout(false);
                        break;
                    }
                    updateRecommendLayout(true);
                }
                break;
            // The arrow and the label both toggle the agreement text through the arrow's selected
            // state.
            case R.id.iv_arrow:
            case R.id.tv_agreement_text:
                arrowIcon.setSelected(!arrowIcon.isSelected());
                if (arrowIcon.isSelected()) {
                    agreementText.setVisibility(View.VISIBLE);
                } else {
                    agreementText.setVisibility(View.GONE);
                }
                EventTracker.track(this, "agreement_deposit");
                break;
            case R.id.iv_keyboard_close:
                keyboardLayout.setVisibility(View.GONE);
                if (!"10".equals(CashInNewAct.giftPackSource)) {
                    anotherDepositButton.setVisibility(View.VISIBLE);
                }
                if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
                    updateRecommendLayout(true);
                }
                EventTracker.track(this, "deposit_keyboard_x_new");
                break;
            // Recommend button: type 2 raises the amount to the package amount only when lower, a
            // type-one package replaces it outright; then the package's key, id and, for TYPE_ONE,
            // the banner buy source are set before the agreement check submits.
            case R.id.tv_deposit_recommend: {
                if (rechargeInfo == null) {
                    return;
                }
                RechargePackage3 rechargePackage = findMatchingGuide(NumberUtils2.parseDouble(amountEdit.getText().toString().trim(), 0.0), rechargeInfo.getRechargeGuideModelList());
                if (rechargePackage != null) {
                    if (rechargePackage.getType().intValue() == 2) {
                        if (NumberUtils.parseDoubleSafe(amountEdit.getText().toString()) < NumberUtils.parseDoubleSafe(rechargePackage.getAmount())) {
                            amountEdit.setText(rechargePackage.getAmount());
                        }
                        EventTracker.track(this, "deposit_pg_event2_click_new");
                    } else if (isTypeOne(rechargePackage.getType())) {
                        EventTracker.track(this, "deposit_pg_event1_click_new");
                        amountEdit.setText(rechargePackage.getAmount());
                    }
                    rechargeSource = rechargePackage.getRechargeKey();
                    if (RechargePackage3.TYPE_ONE.equals(rechargePackage.getType())) {
                        buySource = "buy_card_deposit_banner";
                    }
                    packageId = rechargePackage.getPackageId();
                    checkAgreementAndDeposit();
                    trackCardClickNew(rechargePackage.getCardType());
                }
                break;
            }
            // More methods needs a selected item; a pick in PayMethodDialog goes to
            // onPayChannelChosen.
            case R.id.tv_more_payment_method:
                if (payTypeAdapter.getSelectedItem() == null) {
                    return;
                }
                new PayMethodDialog(this, payTypeAdapter.getSelectedItem(), currentChannel.getList(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        if (msg.obj instanceof RechargePayMethod) {
                            onPayChannelChosen((RechargePayMethod) msg.obj);
                        }
                        return false;
                    }
                });
                EventTracker.track(this, "click_more_channel_deposit");
                break;
            default:
                break;
        }
    }

    /**
     * Extras are read before initView, which uses uiAbcValue and sourceOfEntry, and initView runs
     * before observeViewModels, whose observers touch the views. Config loading itself waits for
     * onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayoutRes(R.layout.act_new_cashin_v2, true);
        // Closes any open AboutYouAct, CashInGiftPackAct and CashInNewActV3 so they do not sit
        // behind this screen.
        BaseActivity.finishActivities(AboutYouAct.class.getName());
        BaseActivity.finishActivities(CashInGiftPackAct.class.getName());
        BaseActivity.finishActivities(CashInNewActV3.class.getName());
        Intent intent = getIntent();
        rechargeSource = intent.getStringExtra("source");
        pendingReturn = intent.getBooleanExtra("isShowRechargeRemindTip", false);
        String noLoadUnpaid = intent.getStringExtra("noLoadUnpaid");
        uiAbcValue = intent.getStringExtra("trade211RechargeUiAbc");

        // A non-empty noLoadUnpaid skips the unpaid guide and shows the return remind now, then
        // resets returnCode.
        if (!StringUtils.isEmpty(noLoadUnpaid)) {
            firstLoad = false;
            pendingReturn = true;
            pendingReturn = false;
            pendingRecover = false;
            returnHelper.showRemind(returnCode);
            returnCode = 0;
        }

        sourceOfEntry = rechargeSource;
        // Register sources and launches without the main trade screen also skip the unpaid guide.
        if (CashInNewAct.SOURCE_REGISTER.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_GUIDE.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_LEVERAGE.equals(sourceOfEntry) || AboutYouAct.sourceRegistGuide.equals(sourceOfEntry) || BaseActivity.getOptionTradeMainAct() == null) {
            firstLoad = false;
        }

        // From API level P the window extends into the display cutout and lays out under the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_app_bg));
        }
        hideSystemUi();

        initView();

        observeViewModels();
        if (CashInNewAct.SOURCE_REGISTER.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_GUIDE.equals(sourceOfEntry) || AboutYouAct.sourceRegistGuide.equals(sourceOfEntry) || CashInNewAct.SOURCE_REGISTER_LEVERAGE.equals(sourceOfEntry) || BaseActivity.getOptionTradeMainAct() == null) {
            EventTracker.track(this, "asset_safe_show_deposit_register");
        } else {
            EventTracker.track(this, "asset_safe_show_deposit_page");
        }
        EventTracker.track(this, "page_deposit_new");

        // Reaching deposit from the register guide sets the leverage reward flag.
        if (AboutYouAct.sourceRegistGuide.equals(sourceOfEntry)) {
            SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
        }
        NoviceProcessUtils.applyLead10Guide();

        // A user at lead 10 keeps lead and step at 10, and a B8 user sends "new_b8_layer_1" as the
        // recharge source.
        UserInfo user = UserDao.getInstance().getCurrentUser();
        if (user != null && 10 == user.getRegisterAfterLead()) {
            if (UserInfo.REGISTER_AFTER_TYPE_B8.equals(user.getRegisterAfterType())) {
                rechargeSource = "new_b8_layer_1";
            }
            user.setRegisterAfterLead(10);
            user.setRegisterAfterStep(10);
        }

        // A visible, undismissed deposit badge on the main trade screen is hidden once this screen
        // opens.
        OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
        if (act != null && act.depositBadgeView.getVisibility() == View.VISIBLE && !act.depositBadgeDismissed) {
            act.depositBadgeView.setVisibility(View.GONE);
            EventTracker.track(this, "");
        }

        // Status bar becomes transparent with light styling, and system bars are hidden again
        // after setup.
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setLightStatusBar(getWindow(), true);
        WindowUtils.hideSystemUi(getWindow());
    }

    /**
     * Stops both countdowns, clears the shared order number, and stores the typed amount per user
     * for the next prefill, but only when no validation tip is showing, so a rejected amount is
     * not restored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recommendCountDown != null) {
            recommendCountDown.cancel();
            recommendCountDown = null;
        }
        if (oneMoneyTimer != null) {
            oneMoneyTimer.cancel();
        }
        lastOrderNum = "";
        // 保存最后一次输入的金额
        if (UserDao.getInstance().hasCurrentUser()) {
            AppCompatEditText editText = amountEdit;
            if (editText != null) {
                String amount = editText.getText().toString();
                if (!StringUtils.isEmpty(amount) && tipText.getVisibility() != View.VISIBLE) {
                    SpUtils.putString(this, UserDao.getInstance().getCurrentUser().getUserId() + "last_amount", amount);
                }
            }
        }
        RechargeRemindHelper.showFirstSignature = false;
    }

    /**
     * Clears both the stored and the typed amount so the next config load fills from defaults
     * instead; it reads the current user directly, so a user must be present.
     */
    public void onEventMainThread(CurrencyRefreshEvent event) {
        SpUtils.putString(this, UserDao.getInstance().getCurrentUser().getUserId() + "last_amount", "");
        amountEdit.setText("");
    }

    /**
     * The back key goes through onGoBackClick and is consumed, so retention dialogs can run before
     * leaving.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onGoBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * setIntent comes before super so getIntent returns the new extras. The remind check waits one
     * second, shows the remind only when the new intent asks for it, and resets the flags and
     * returnCode.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pendingReturn = intent.getBooleanExtra("isShowRechargeRemindTip", false);
                if (pendingReturn) {
                    pendingRecover = false;
                    returnHelper.showRemind(returnCode);
                    pendingReturn = false;
                    returnCode = 0;
                }
            }
        }, 1000L);
    }

    /**
     * Each resume reapplies the locale and reloads config, gift info and gift tabs, so returning
     * from payment or verification refreshes the page.
     */
    @Override
    public void onResume() {
        super.onResume();
        LanguageUtils.setLocale(getBaseContext());
        fundsViewModel.loadRechargeAmounts(rechargeSource);
        fundsViewModel.loadGiftInfo();
        fundsViewModel.loadGiftTabs();
    }

    /**
     * System bars are hidden again whenever focus returns, such as after a dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hideSystemUi();
    }

    /**
     * Back with retention. When needRetainDialog is set, a card guide flagged to show is offered
     * first; with a retain text, a last order decides by its status, and otherwise a retention
     * dialog offers to deposit again. Paths that show no dialog call goBack.
     */
    @Override
    protected void onGoBackClick() {
        EventTracker.track(this, "page_deposit_back_new");
        if (needRetainDialog) {
            // 挽留弹框
            if (rechargeInfo != null && rechargeInfo.getUserCardGuideModel() != null && rechargeInfo.getUserCardGuideModel().getShowStatus()) {
                new BugCardGuideDialog(this, rechargeInfo.getUserCardGuideModel(), "0").show();
                EventTracker.track(this, "deposit_retain_dialog_show");
            } else if (rechargeInfo != null && !StringUtils.isEmpty(rechargeInfo.getRetainDialogStr())) {
                // With a last order and a logged-in user, status 1 marks the first recharge done
                // and leaves; any other status shows the card or regular retention dialog; a
                // failed query leaves.
                if (!StringUtils.isEmpty(lastOrderNum) && UserDao.isLoggedIn()) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("orderNum", lastOrderNum);
                    HttpHelper.enqueueWithParams("/app/recharge/last/recharge/status", params, new JsonCallback<RechargeStatusInfo>() {
                        @Override
                        public void onResult(HttpResponse<RechargeStatusInfo> response) {
                            if (response.isSuccess() && response.getData() != null) {
                                RechargeStatusInfo model = response.getData();
                                UserInfo user = UserDao.getInstance().getCurrentUser();
                                if (user != null) {
                                    if (model.getRechargeStatus() == 1) {
                                        user.setFirstRechargeStatus(true);
                                    }
                                    UserDao.getInstance().saveUser(user);
                                    Logger.d(TAG, "更新充值状态!");
                                }

                                if (model.getRechargeStatus() != 1) {
                                    if (CashInNewAct.CARD_SOURCES.contains(rechargeSource)) {
                                        DialogToastUtils.showCardRechargeRetentionSimple(CashInNewActV2.this, rechargeInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {
                                                // Confirm resubmits only when the main button is
                                                // enabled, tagging the source with "_page_stay";
                                                // only the regular dialog also sets tipShown so
                                                // requestDeposit sends dollarContinue.
                                                if (depositButton.isEnabled()) {
                                                    rechargeSource = sourceOfEntry + "_page_stay";
                                                    depositButton.performClick();
                                                }
                                                return false;
                                            }
                                        });
                                        return;
                                    }
                                    DialogToastUtils.showRechargeRetentionSimple(CashInNewActV2.this, getString(R.string.s5_45), rechargeInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            if (depositButton.isEnabled()) {
                                                rechargeSource = sourceOfEntry + "_page_stay";
                                                tipShown = true;
                                                depositButton.performClick();
                                            }
                                            return false;
                                        }
                                    });
                                } else {
                                    goBack();
                                }
                            } else {
                                goBack();
                            }
                        }

                        @Override
                        protected boolean runOnMainThread() {
                            return true;
                        }
                    });
                } else if (CashInNewAct.CARD_SOURCES.contains(rechargeSource)) {
                    DialogToastUtils.showCardRechargeRetentionSimple(this, rechargeInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            if (depositButton.isEnabled()) {
                                rechargeSource = sourceOfEntry + "_page_stay";
                                depositButton.performClick();
                            }
                            return false;
                        }
                    });
                } else {
                    DialogToastUtils.showRechargeRetentionSimple(this, getString(R.string.s5_45), rechargeInfo.getRetainDialogStr(), getString(R.string.s5_47), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            if (depositButton.isEnabled()) {
                                rechargeSource = sourceOfEntry + "_page_stay";
                                tipShown = true;
                                depositButton.performClick();
                            }
                            return false;
                        }
                    });
                }
            } else {
                goBack();
            }
        } else {
            goBack();
        }
    }

    /**
     * Validates an amount against the selected method and channel, then sets tip, buttons and
     * recommendation. currentCardType returns to 0 first, so the tip is tappable only when this
     * run sets type 1 or 2. Empty text, a missing config or no selected method stop it early.
     */
    @SuppressLint("StringFormatInvalid")
    public void updateAmountPreview(String money) {
        currentCardType = 0;
        if (StringUtils.isEmpty(money)) {
            return;
        }

        String handleMoney = NumberUtils.cleanAmount(money);
        giveAmountText.setVisibility(View.GONE);

        if (currentChannel == null || rechargeInfo == null) {
            return;
        }
        if (selectedPayType == null) {
            return;
        }

        double maxAmount = NumberUtils.parseDoubleSafe(rechargeInfo.getSingleMaxValue());
        String minAmount = selectedPayType.getRechargeMin();
        String limit = selectedPayType.getRechargeLimit();
        if (currentChannel != null) {
            // Minimum is the larger of method and channel minimum; limit is the smaller of method
            // limit and channel maximum, then of single maximum when that is positive. Example:
            // minimums 10 and 20 give 20; limit 3000, channel max 2000 and single max 1500 give
            // 1500. With no positive single max, trailing zeros are stripped from the limit.
            minAmount = NumberUtils.formatPlain(Math.max(NumberUtils2.parseDouble(selectedPayType.getRechargeMin(), 0.0), NumberUtils2.parseDouble(currentChannel.getMinAmount(), 0.0)));
            if (NumberUtils.parseDoubleSafe(selectedPayType.getRechargeLimit()) > NumberUtils.parseDoubleSafe(currentChannel.getMaxAmount())) {
                limit = currentChannel.getMaxAmount();
            } else {
                limit = selectedPayType.getRechargeLimit();
            }
            if (NumberUtils.parseDoubleSafe(rechargeInfo.getSingleMaxValue()) > 0.0) {
                limit = NumberUtils.parseDoubleSafe(rechargeInfo.getSingleMaxValue()) > NumberUtils.parseDoubleSafe(limit) ? limit : rechargeInfo.getSingleMaxValue();
            } else {
                limit = NumberUtils.stripTrailingZeros(limit);
            }
        }

        // Each run starts with tip and bar hidden and plain labels, and the branches below set
        // them again.
        tipText.setVisibility(View.GONE);
        depositRecommendLayout.setVisibility(View.GONE);
        depositButton.setText(getString(R.string.s3_2));
        anotherDepositButton.setText(getString(R.string.s3_2));
        bottomDepositButton.setText(getString(R.string.s3_2));

        // Below the minimum: a red tip naming minimum, symbol and method.
        if (!StringUtils.isEmpty(minAmount) && NumberUtils2.parseDouble(handleMoney, 0.0) < NumberUtils.parseDoubleSafe(minAmount)) {
            tipText.setText(getString(R.string.s10_54, NumberUtils.formatLocalized(minAmount), currentChannel.getSymbol(), selectedPayType.getPayName()));
            tipText.setVisibility(View.VISIBLE);
            dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            depositRecommendLayout.setVisibility(View.GONE);
        } else if (!StringUtils.isEmpty(limit) && NumberUtils.parseDoubleSafe(limit) > 0.0 && NumberUtils2.parseDouble(handleMoney, 0.0) > NumberUtils.parseDoubleSafe(limit)) {
            // Above the limit. When a positive single max is the binding cap the tip names max
            // minus 1: single max 1500 and limit 1500 give 1499, whereas limit 1000 with single
            // max 1500 goes on to the method search. With several methods, type 1 names the first
            // method covering the amount; type 2 offers the limit when none does or there is one
            // method.
            if (maxAmount > 0.0 && maxAmount - 1.0 < NumberUtils.parseDoubleSafe(limit)) {
                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                tipText.setText(getString(R.string.s3_45, currentChannel.getSymbol(), NumberUtils.formatLocalized(decimalFormat.format(maxAmount - 1.0))));
            } else if (currentChannel.getList().size() > 1) {
                RechargePayMethod method = null;
                boolean hasSelect = false;
                for (int i = 0; i < currentChannel.getList().size(); i++) {
                    method = currentChannel.getList().get(i);
                    if (NumberUtils.parseDoubleSafe(method.getRechargeLimit()) >= NumberUtils2.parseDouble(handleMoney, 0.0) && NumberUtils.parseDoubleSafe(currentChannel.getMaxAmount()) >= NumberUtils2.parseDouble(handleMoney, 0.0)) {
                        hasSelect = true;
                        break;
                    }
                }
                if (hasSelect) {
                    currentCardType = 1;
                    EventTracker.track(this, "deposit_other_way_word_show");
                    tipText.setText(getString(R.string.s3_156, selectedPayType.getPayName(), currentChannel.getSymbol() + NumberUtils.formatLocalized(limit), method.getPayName()));
                } else {
                    currentCardType = 2;
                    EventTracker.track(this, "deposit_amount_fix_word_show");
                    tipText.setText(getString(R.string.s3_155, selectedPayType.getPayName(), currentChannel.getSymbol() + NumberUtils.formatLocalized(limit)));
                }
            } else {
                currentCardType = 2;
                tipText.setText(getString(R.string.s3_155, selectedPayType.getPayName(), currentChannel.getSymbol() + NumberUtils.formatLocalized(limit)));
            }
            tipText.setVisibility(View.VISIBLE);
            dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            depositRecommendLayout.setVisibility(View.GONE);
        } else if (maxAmount > 0.0 && NumberUtils2.parseDouble(handleMoney, 0.0) >= maxAmount) {
            // Reached when the amount equals a single max that is also the limit, or when the
            // limit is empty or zero: single max 1000 and amount 1000 show a tip naming 999.
            EventTracker.track(getBaseContext(), "deposit_limit_toast_show");
            DecimalFormat decimalFormat = new DecimalFormat("0.##");
            tipText.setText(getString(R.string.s3_45, currentChannel.getSymbol(), NumberUtils.formatLocalized(decimalFormat.format(maxAmount - 1.0))));
            tipText.setVisibility(View.VISIBLE);
            dividerLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            depositRecommendLayout.setVisibility(View.GONE);
        } else {
            // Valid amount: the bonus label shows the give amount of the first gift rule
            // bracketing it, and while depositEnabled holds the buttons show the symbol and the
            // formatted raw amount.
            if (giftRules != null && giftRules.size() > 0) {
                for (int i = 0; i < giftRules.size(); i++) {
                    RechargeTier rule = giftRules.get(i);
                    // 当前金额所在档位的赠送金额
                    if (NumberUtils.parseDoubleSafe(rule.getStartAmount()) <= NumberUtils2.parseDouble(handleMoney, 0.0) && NumberUtils.parseDoubleSafe(rule.getEndAmount()) >= NumberUtils2.parseDouble(handleMoney, 0.0)) {
                        giveAmountText.setVisibility(View.VISIBLE);
                        giveAmountText.setText("+" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(rule.getGiveAmount()));
                        break;
                    }
                }
            } else {
                giveAmountText.setVisibility(View.GONE);
            }
            tipText.setVisibility(View.GONE);
            if (depositEnabled) {
                if (keyboardLayout.getVisibility() == View.VISIBLE) {
                    dividerLine.setBackgroundColor(getResources().getColor(R.color.color_527dff));
                } else {
                    dividerLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                }
                depositButton.setEnabled(true);
                anotherDepositButton.setEnabled(true);
                bottomDepositButton.setEnabled(true);
                depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
                anotherDepositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
                bottomDepositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
                depositButton.setText(getString(R.string.s3_67, currentChannel.getSymbol(), NumberUtils.formatLocalized(money)));
                anotherDepositButton.setText(getString(R.string.s3_67, currentChannel.getSymbol(), NumberUtils.formatLocalized(money)));
                bottomDepositButton.setText(getString(R.string.s3_67, currentChannel.getSymbol(), NumberUtils.formatLocalized(money)));
            } else {
                depositButton.setText(getString(R.string.s3_2));
                anotherDepositButton.setText(getString(R.string.s3_2));
                bottomDepositButton.setText(getString(R.string.s3_2));
            }
            // 推荐逻辑处理
            RechargePackage3 rechargePackage = findMatchingGuide(NumberUtils2.parseDouble(amountEdit.getText().toString().trim(), 0.0), rechargeInfo.getRechargeGuideModelList());
            // Type 2 refreshes only the button text, using the larger of typed and package
            // amounts; other types go through showRecommendAmount. A shown bar is then placed by
            // keypad state.
            if (rechargePackage != null) {
                if (rechargePackage.getType().intValue() == 2) {
                    depositRecommendLayout.setVisibility(View.VISIBLE);
                    if (NumberUtils.parseDoubleSafe(amountEdit.getText().toString()) <= NumberUtils.parseDoubleSafe(rechargePackage.getAmount())) {
                        recommendButton.setText(getString(R.string.s3_43, currentChannel.getSymbol(), NumberUtils.formatLocalized(rechargePackage.getAmount())));
                    } else {
                        recommendButton.setText(getString(R.string.s3_43, currentChannel.getSymbol(), NumberUtils.formatLocalized(amountEdit.getText().toString())));
                    }
                } else {
                    depositRecommendLayout.setVisibility(View.VISIBLE);
                    showRecommendAmount(rechargePackage, currentChannel);
                }

                if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
                    if (keyboardLayout.getVisibility() == View.VISIBLE) {
                        updateRecommendLayout(false);
                    } else {
                        updateRecommendLayout(true);
                    }
                }
            } else {
                depositRecommendLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A successful result stops the retention dialogs. When there is no main trade screen and a
     * user is logged in, the startup config is fetched with the AppsFlyer id and saved, copying
     * allTestType onto the user.
     */
    public void onEventMainThread(ResultEvent event) {
        if (event != null && event.isSuccess()) {
            // 充值已完成，返回时不再挽留
            needRetainDialog = false;
            if (event.isSuccess() && BaseActivity.getOptionTradeMainAct() == null && UserDao.isLoggedIn()) {
                Map<String, String> params = new HashMap<>();
                params.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getAppContext()));
                HttpHelper.enqueueWithParams("/news/api/startup/common", params, new JsonCallback<AppConfigInfo>() {
                    @Override
                    public void onResult(HttpResponse<AppConfigInfo> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            ConfigManager.getInstance().setAppConfigInfo(response.getData());
                            UserInfo user = UserDao.getInstance().getCurrentUser();
                            if (user != null) {
                                user.setAllTestType(response.getData().getAllTestType());
                                UserDao.getInstance().saveUser(user);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Second callback of the gift dialog: drops the pending order so later redirects use the typed
     * amount.
     */
    private boolean clearPendingOrder(Message message) {
        pendingOrder = null;
        return false;
    }

    /**
     * Keeps focus from raising the system keyboard.
     */
    public void disableSoftInput(EditText a) {
        a.setShowSoftInputOnFocus(false);
    }
}
