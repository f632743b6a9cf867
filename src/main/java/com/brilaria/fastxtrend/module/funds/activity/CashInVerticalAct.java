/*
 * Deposit screen: the user types or picks an amount, chooses a payment channel and submits, and a
 * successful reply opens the returned pay page in RechargeWebAct. onCreate reads the launch
 * extras, initView wires the widgets, and initViewModels subscribes each view model's LiveData to
 * a handler; onResume starts the loads, and their replies come back through those handlers. The
 * server config lands in depositInfo, currentPayment and selectedChannel, which updateAmountHint
 * uses to check every amount change; a visible tipView then blocks the deposit button. A submit
 * goes submitDeposit, then submitWithChannel, then submitRecharge, carrying rechargeSource,
 * buySource and packageId, and server error codes are routed to binding, verification, email,
 * support or limit screens. Back presses go through onGoBackClick, which may show retention
 * dialogs, and then goBack, which picks the next screen from the user's register-lead value.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import s2.HeadTextModel;
import com.appsflyer.AppsFlyerLib;
import com.common.lib.language.AppTextView;
import com.common.lib.language.LanguageUtils;
import com.google.gson.Gson;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.bluntshut.adapter.GridSpacingDecoration;
import com.brilaria.fastxtrend.module.funds.adapter.AmountV2Adapter;
import com.brilaria.fastxtrend.module.funds.adapter.QaListAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeVerticalAdapter;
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
import com.brilaria.fastxtrend.module.funds.entity.RechargeTipInfo;
import com.brilaria.fastxtrend.module.funds.entity.RecommendAmount;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.funds.util.DepositRecommendDialog;
import com.brilaria.fastxtrend.module.funds.util.NoviceProcessUtils;
import com.brilaria.fastxtrend.module.funds.util.OneMoneyGiftDialog;
import com.brilaria.fastxtrend.module.funds.util.PayMethodDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeGiftDialog;
import com.brilaria.fastxtrend.module.funds.util.UnpaidDepositDialog;
import com.brilaria.fastxtrend.module.funds.vm.RechargeViewModel;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.lossback.vm.LossBackViewModel;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailVerticalAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.SelectModeActivity;
import com.brilaria.fastxtrend.module.optiontrade.dialog.BugCardGuideDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.ExchangeInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.TipDialogEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.WebViewFragment2;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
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
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.fastxtrend.view.SignInFlowBannerView;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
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
 * 充值界面
 */
public class CashInVerticalAct extends BaseCashInAct implements View.OnClickListener {

    /**
     * Order number from the last successful H5 payment reply. It is static, so it outlives this
     * screen, and a later instance's onGoBackClick can query that order's status before offering a
     * retention dialog.
     */
    public static String lastOrderNum;
    private static final String TAG = CashInVerticalAct.class.getSimpleName();
    public static String sourceRecharge = "recharge";
    public static String sourceOptionTrade = "optionTrade";
    public static String sourceMe = "me";
    public static String sourceLeverage = "leverage";
    public static String sourceRechargePageStay = "recharge_page_stay";
    public static String sourceQuickDeposit = "quick_deposit";
    public static String sourceLeverageDeposit = "leverage_deposit";
    public static String sourceQuickInsufficientFundDeposit = "quick_insufficient_fund_deposit";
    public static String sourceQuickInsufficientDeposit = "quick_insufficient_deposit";
    public static String sourceLeverageInsufficientFundDeposit = "leverage_insufficient_fund_deposit";
    public static String sourceLeverageInsufficientDeposit = "leverage_insufficient_deposit";
    public static String sourceWithdrawNoDeposit = "withdraw_no_deposit";
    public static String sourceLossEventDeposit = "loss_event_deposit";
    public static String sourceLossRecordDeposit = "loss_record_deposit";
    public static String sourceLossQuickTradeDeposit = "loss_quick_trade_deposit";
    public static String sourceLossQuickDemoDeposit = "loss_quick_demo_deposit";
    public static String sourceLossQuickRealDeposit = "loss_quick_real_deposit";

    public static String sourceWeeklyCard = "deposit_weekly_card1";
    public static String sourceMonthlyCard = "deposit_monthly_card1";
    public static String sourceSemiWeeklyCard = "deposit_sweekly_card1";

    /**
     * Key and value added to every H5 payment query, both in submitRecharge and in the retry sent
     * from the verification dialog in onRechargeResult.
     */
    public static String VERSION_NO_KEY = "versionNo";
    public static int versionNoValue = 3;

    /**
     * Request codes checked in onActivityResult. A RESULT_OK from REQUEST_WEB_RECHARGE reopens the
     * pay page, and one from REQUEST_ADD_EMAIL_CASHIN clicks the deposit button again.
     * REQUEST_OTHER is only used there to be excluded.
     */
    public static int REQUEST_WEB_RECHARGE = 101;
    public static int REQUEST_RECHARGE_RESULT = 102;
    public static int REQUEST_ADD_EMAIL_CASHIN = 103;
    public static int REQUEST_OTHER = 104;

    private View rootLayout;
    private View agreementLayout;
    /**
     * The amount input. Its text is the amount sent to the server, each change runs
     * updateAmountHint through the TextWatcher, and onDestroy saves it per user as the last amount
     * that onPaymentInfoLoaded restores.
     */
    public DeleteIconEditText amountEditText;
    private TextView agreementTextView;
    private TextView agreementLinkView;
    /**
     * Validation message under the amount. While it is visible, the deposit button click returns
     * early and onDestroy does not save the amount, so its visibility also serves as the
     * invalid-amount flag.
     */
    private TextView tipView;
    private AppTextView depositButton;
    private TextView symbolView;
    private TextView paymentMethodTextView;
    private TextView morePaymentMethodView;
    private RecyclerView moneyChooseRecycler;
    private ListView paymentMethodList;
    public TextView giveAmountView;
    ImageView arrowImageView;
    private View helpButton;
    private TextView depositFromView;
    private TextView leftTitleView;
    private CheckBox agreementCheckBox;
    private View dividerView;
    /**
     * Its selected position decides which RechargePayMethod submitDeposit sends. The click and
     * load handlers keep selectedChannel in step with it.
     */
    private RechargeVerticalAdapter paymentMethodAdapter;

    private NestedScrollView scrollView;
    private View scrollContentView;
    private FrameLayout fragmentContainer;
    private TextView titleView;
    private TextView securityView;
    private AmountV2Adapter moneyChooseAdapter;
    private TextView recommendAmountView;
    private TextView recommendAmountDescribeView;
    private AppTextView recommendDepositButton;
    private SignInFlowBannerView flowBannerView;

    /**
     * Keeps the soft keyboard from opening when the given field takes focus. The field can still
     * gain focus.
     */
    public void disableSoftInputOnFocus(EditText view) {
        view.setShowSoftInputOnFocus(false);
    }

    /**
     * Every start variant uses FLAG_ACTIVITY_CLEAR_TOP, so an instance already in the task is
     * brought forward and the activities above it are closed. The source extra becomes both
     * rechargeSource and entrySource in onCreate.
     */
    public static void start(Context context, String fromSource) {
        Intent homeIntent = new Intent(context, CashInVerticalAct.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeIntent.putExtra("source", fromSource);
        context.startActivity(homeIntent);
    }

    /**
     * Also passes isShowRechargeRemindTip, which onCreate copies into pendingReturn.
     */
    public static void start(Context context, String fromSource, boolean isShowRechargeRemindTip) {
        Intent homeIntent = new Intent(context, CashInVerticalAct.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeIntent.putExtra("source", fromSource);
        homeIntent.putExtra("isShowRechargeRemindTip", isShowRechargeRemindTip);
        context.startActivity(homeIntent);
    }

    /**
     * Also passes noLoadUnpaid. Any non-empty value makes onCreate show the return reminder at
     * once, reset returnCode and turn off the unpaid-deposit guide for this instance.
     */
    public static void start(Context context, String sourceForEntry, boolean isShowRechargeRemindTip, String noLoadUnpaid) {
        Intent homeIntent = new Intent(context, CashInVerticalAct.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeIntent.putExtra("source", sourceForEntry);
        homeIntent.putExtra("isShowRechargeRemindTip", isShowRechargeRemindTip);
        homeIntent.putExtra("noLoadUnpaid", noLoadUnpaid);
        context.startActivity(homeIntent);
    }

    /**
     * Package id of a chosen recommendation. submitRecharge sends it only when it is non-empty. It
     * is cleared after a pay page opens, or when the plain deposit option of the recommend dialog
     * is picked.
     */
    private String packageId;
    private TradeAccountViewModel optionTradeViewModel;
    private QaListAdapter qaAdapter;
    private View qaLayout;
    public RechargeViewModel fundsViewModel;
    public LossBackViewModel lossBackViewModel;
    private View oneMoneyBannerLayout;

    private MarqueeForeverTextView oneMoneyBannerText;
    private TextView oneMoneyCountDownView;
    private CountDownHelper countDownTimer;
    /**
     * Private request pair for the email step. Error 72010 starts AddEmailVerticalAct with
     * initialRequestCode, and when that screen finishes with resultRequestCode, onActivityResult
     * calls submitDeposit to retry.
     */
    private final int initialRequestCode = 0x1001;
    private final int resultRequestCode = 0x1002;
    /**
     * Pay type of the last submitted channel. submitWithChannel sets it, and the retry in the
     * 72019 to 72024 dialog reuses it.
     */
    private int currentPayType = 0;
    private RechargePayMethod selectedChannel;
    /**
     * When true, submitRecharge also sends the pay type as payChannel. submitDeposit sets it to
     * true before each submit.
     */
    private boolean useChannelParam = true;
    boolean firstEnter = true;
    /** Off when the page was opened with noLoadUnpaid: no unpaid-deposit guide is loaded. */
    private boolean checkUnpaid = true;
    public String rechargeSource;
    public String buySource;
    /**
     * Written only by onLimitCheckResult: false when the profile tip reports a limit popup, true
     * when no tip is due.
     */
    private boolean amountValid = false;
    /**
     * Source the page was opened with. rechargeSource may be replaced by package keys or page-stay
     * keys, and it is set back to entrySource after a pay page opens or after a verification route
     * is taken.
     */
    public String entrySource;
    private boolean showOptionTradeTip = true;
    /**
     * Cleared once a successful ResultEvent arrives. After that, a back press skips the retention
     * dialogs and leaves directly.
     */
    boolean allowBackRetain = true;
    /**
     * Whether the soft keyboard is up, as reported by the insets listener. It chooses between the
     * two idle divider colors when no tip is shown.
     */
    boolean keyboardShown = false;
    /**
     * Set when a pay page opens. The next gift-tab result, loaded on resume, consumes it and shows
     * the return reminder once.
     */
    public boolean pendingReturn2 = false;
    /**
     * Deposit config from loadRechargeAmounts. It stays null until the first successful reply, so
     * the deposit, recommend, QA and retention handlers check it first.
     */
    private RechargeConfig2 depositInfo;
    /**
     * First currency entry in depositInfo. Its limits, symbol, channel list and fee rules drive
     * validation and submission.
     */
    private RechargeConfig currentPayment;
    /**
     * Turns false once a config without a default amount arrives, and it is never set back to true
     * here. After that, the saved last amount is not restored.
     */
    private boolean canChangeAmount = true;
    /**
     * Order accepted in the gift dialog. While it is set, the 10052, 72000 and 72022 routes take
     * the amount, package and source from it instead of the typed values. clearOrderInfo resets
     * it.
     */
    private RechargeOrder currentCashInfo;

    /**
     * Shows the one-dollar gift dialog when the reply has data and the activity is alive. It then
     * stores a flag keyed by user and date, and initViewModels checks that flag to skip
     * loadDollarTip for the rest of the day. The flag is written even when the dialog could not be
     * shown.
     */
    private void onOneMoneyResult(HttpResponse result) {
        if (result.isSuccess() && result.getData() != null) {
            ExchangeInfo exchangeInfo = (ExchangeInfo) result.getData();
            if (ActivityUtils.isAlive(this)) {
                new OneMoneyGiftDialog(this, exchangeInfo, rechargeSource).show();
            }
            SpUtils.putString(this, "key_one_money_dialog" + UserDao.getCurrentUserId() + TimeUtils.formatDate(new Date()), "1");
        }
    }

    /**
     * Applies the recharge config: it fills the channel list and restores the saved channel, fills
     * the amount grid, shows the minimum, prefills the amount field and shows or hides the QA
     * block. A config with no currencies returns right after storing depositInfo, leaving the
     * previous lists as they were.
     */
    private void onPaymentInfoLoaded(HttpResponse result) {
        if (result.isSuccess()) {
            depositInfo = (RechargeConfig2) result.getData();

            List<RechargeConfig> payments = depositInfo.getCurrencys();
            if (payments == null || payments.size() == 0) {
                return;
            }
            currentPayment = payments.get(0);
            List<RechargePayMethod> channels = currentPayment.getList();

            paymentMethodAdapter.updateItems(channels);

            // The id saved by selectPaymentChannel is compared with each channel's payType as
            // text. The first match becomes the selection; with no match, the adapter keeps its
            // current position.
            String lastChannelId = SpUtils.getString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId());
            // 恢复上一次选中的支付方式
            if (StringUtils.isNotEmpty(lastChannelId)) {
                for (int i = 0; i < channels.size(); i++) {
                    if (lastChannelId.equals(channels.get(i).getPayType() + "")) {
                        paymentMethodAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            }

            // The channel is taken only when the selected index fits the new list. Otherwise
            // selectedChannel keeps its earlier value.
            if (ListUtils.isNotEmpty(channels) && channels.size() > paymentMethodAdapter.getSelectedPosition()) {
                selectedChannel = channels.get(paymentMethodAdapter.getSelectedPosition());
            }
            //推荐金额
            List<RecommendAmount> recommendAmounts = currentPayment.getRechargeAmount();
            // A missing list is treated as empty, which hides the amount grid.
            if (recommendAmounts == null) {
                recommendAmounts = new ArrayList<>();
            }
            moneyChooseAdapter.setData(recommendAmounts);
            if (moneyChooseAdapter.getDataCount() == 0) {
                moneyChooseRecycler.setVisibility(View.GONE);
            } else {
                moneyChooseRecycler.setVisibility(View.VISIBLE);
            }
            symbolView.setText(currentPayment.getSymbol());

            if (selectedChannel != null && currentPayment != null) {
                // Despite its name, maxAmount is the larger of the currency minimum and the
                // channel minimum. For example, a currency minimum of 10 and a channel minimum of
                // 20 shows the symbol with 20.
                String maxAmount = NumberUtils.parseDoubleSafe(currentPayment.getMinAmount()) > NumberUtils.parseDoubleSafe(selectedChannel.getRechargeMin())
                        ? currentPayment.getMinAmount() : selectedChannel.getRechargeMin();

                depositFromView.setText(getString(R.string.s6_348, currentPayment.getSymbol() + NumberUtils.formatAmount(maxAmount)));
            } else if (currentPayment != null) {
                depositFromView.setText(getString(R.string.s6_348, currentPayment.getSymbol() + NumberUtils.formatAmount(currentPayment.getMinAmount())));
            }

            if (StringUtils.isEmpty(currentPayment.getDefaultAmount())) {
                canChangeAmount = false;
            }
            // Prefill runs only for a signed-in user with an empty field, so the reload on each
            // onResume does not overwrite typed text.
            if(UserDao.getInstance().hasCurrentUser() && StringUtils.isEmpty(amountEditText.getText().toString())){
                // First branch: a saved last amount, when allowed, is used unless the first entry
                // with recommendType 1 is larger. For example, a saved 50 against a recommended
                // 100 leaves 100 in the field, while a saved 150 against 100 keeps 150.
                String lastAmount = SpUtils.getString(this, UserDao.getInstance().getCurrentUser().getUserId() + "last_amount");
                if (!StringUtils.isEmpty(lastAmount) && canChangeAmount) {
                    amountEditText.setText(lastAmount);
                    if (recommendAmounts != null && recommendAmounts.size() > 0) {
                        for (int j = 0; j < recommendAmounts.size(); j++) {
                            RecommendAmount y2 = recommendAmounts.get(j);
                            if (y2.getRecommendType() == 1) {
                                if(NumberUtils.parseDoubleSafe(lastAmount) > NumberUtils.parseDoubleSafe(y2.getAmount())){
                                    amountEditText.setText(lastAmount);
                                }else{
                                    amountEditText.setText(y2.getAmount());
                                }
                                break;
                            }
                        }
                    }

                    amountEditText.requestFocus();
                    amountEditText.setCursorVisible(true);
                    amountEditText.setSelection(amountEditText.getText().length());

                } else if (!StringUtils.isEmpty(currentPayment.getDefaultAmount())) {
                    // Second branch: start from the default amount and switch to the first
                    // isRecommend entry. Write it only when it is larger than the current field,
                    // which parses as 0 when empty. A recommendType 1 entry found afterwards
                    // overwrites the field whatever its size.
                    String amount = currentPayment.getDefaultAmount();
                    for (RecommendAmount y : recommendAmounts) {
                        if (y.isRecommend()) {
                            amount = y.getAmount();
                            break;
                        }
                    }
                    double amountVal = NumberUtils2.parseDouble(amountEditText.getText().toString(), 0d);
                    if (NumberUtils2.parseDouble(amount, 0d) > amountVal) {
                        amountEditText.setText(amount);
                        amountEditText.requestFocus();
                        amountEditText.setCursorVisible(true);
                        amountEditText.setSelection(amount.length());
                    }

                    if (recommendAmounts != null && recommendAmounts.size() > 0) {
                        for (int j = 0; j < recommendAmounts.size(); j++) {
                            RecommendAmount y2 = recommendAmounts.get(j);
                            if (y2.getRecommendType() == 1) {
                                amountEditText.setText(y2.getAmount());
                                break;
                            }
                        }
                    }

                }
            }

            amountEditText.setSelection(amountEditText.getText().length());

            // The QA list is shown when the config has entries. The page event is tracked only
            // when the source is not a register-type source and the trade main screen exists;
            // otherwise the register event is tracked.
            if (depositInfo.getQueAnswerList() != null && depositInfo.getQueAnswerList().size() > 0) {
                qaLayout.setVisibility(View.VISIBLE);
                qaAdapter.setData(depositInfo.getQueAnswerList());
                if (!CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(entrySource) && !CashInNewAct.SOURCE_WITHDRAW_NO_DEPOSIT.equals(entrySource)
                        && !AboutYouAct.sourceRegistGuide.equals(entrySource) && !CashInNewAct.SOURCE_REGISTER.equals(entrySource) &&
                        BaseActivity.getOptionTradeMainAct() != null) {
                    EventTracker.track(this, "qa_more_show_deposit_page");
                } else {
                    EventTracker.track(this, "qa_more_show_deposit_register");
                }

            } else {
                qaLayout.setVisibility(View.GONE);
            }

        } else {
            // handleErrorResult returns true when it has dealt with the error. Only otherwise is
            // the server message shown as a toast.
            if (!ApiRequestHelper.handleErrorResult(this, result.getErrorCode(), result.getErrorInfo())) {
                showToast(result.getErrorInfo());
            }
        }

    }

    /**
     * Handles the H5 payment reply. It always hides the loading view and resets tipShown, so the
     * dollarContinue flag applies to one request only. On success, unless the reply marks a
     * limited amount, it opens the pay page and resets the per-order state. On failure it routes
     * by error code, and any unlisted code is shown as a toast.
     */
    private void onRechargeResult(HttpResponse result){
        dismissLoading();
        tipShown = false;
        if (result.isSuccess() && result.getData() != null) {
            CashoutResponse rechargeResponse = (CashoutResponse) result.getData();
            // With isLimitAmount set, nothing more happens beyond the earlier loading and flag
            // reset.
            if (!rechargeResponse.isLimitAmount()) {
                RechargeWebAct.openRecharge(this, rechargeResponse.getUrl(), rechargeResponse.getCallback(), rechargeResponse.getTipModel(), depositInfo);
                // After the pay page opens, the source returns to the entry source and the package
                // is dropped, so the next submit starts clean. pendingReturn2 makes the next
                // gift-tab result show the return reminder.
                rechargeSource = entrySource;
                packageId = null;
                pendingReturn = false;
                pendingReturn2 = true;
                if (rechargeResponse.getTipModel() != null) {
                    lastOrderNum = rechargeResponse.getTipModel().getOrderNum();
                }
            }

        } else {
            if (ApiRequestHelper.handleErrorResult(this, result.getErrorCode(), result.getErrorInfo())) {
                return;
            }
            // Codes 10107 and 10108 send the user to mobile binding or to password creation with
            // the stored phone number. For 10108, nothing happens without a current user.
            if ("10107".equals(result.getErrorCode())) {
                BindMobileAct.launchWithSwitch(CashInVerticalAct.this, true);
            } else if ("10108".equals(result.getErrorCode())) {
                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                if (userInfo != null) {
                    CreatePwdAct.startFromBind(this, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                }
            } else if ("10052".equals(result.getErrorCode())) {
                // Code 10052 opens CashInInfoWriteAct. The amount, package and source come from
                // the gift order when one is held; otherwise they come from the typed amount, the
                // current fields and the config's general messages. Both calls read
                // selectedChannel and currentPayment.
                if (currentCashInfo != null) {
                    DepositEmailSource.aboutYouSource = "deposit_part_ay";
                    CashInInfoWriteAct.startWithBuySource(this, currentCashInfo.getRechargeAmount(),
                            selectedChannel.getPayName(), selectedChannel.getPayType() + "",
                            currentPayment.getCurrency(), currentCashInfo.getPackageId(), currentCashInfo.getRechargeSource(), buySource,currentCashInfo,useChannelParam, depositInfo,"deposit_part_ay");
                } else {
                    CashInInfoWriteAct.startWithGeneralMessagesAndSource(this, amountEditText.getText().toString().trim(),
                            selectedChannel.getPayName(), selectedChannel.getPayType() + "",
                            currentPayment.getCurrency(), packageId, rechargeSource, buySource, depositInfo.getGeneralMsgOne(),depositInfo.getGeneralMsgTwo(),useChannelParam, depositInfo,"deposit_part_ay");
                }
            } else if ("72019".equals(result.getErrorCode()) || "72020".equals(result.getErrorCode()) || "72021".equals(result.getErrorCode()) ||
                    "72022".equals(result.getErrorCode()) || "72023".equals(result.getErrorCode()) || "72024".equals(result.getErrorCode())) {
                // Codes 72019 to 72024 open a dialog only when the error data carries an amount;
                // otherwise the message is shown as a toast. Confirm resubmits with that amount,
                // and cancel opens the verification screen matching the code.
                CashoutResponse errorData = (CashoutResponse) result.getData();
                if (errorData != null && !StringUtils.isEmpty(errorData.getAmount())) {
                    EventTracker.track(CashInVerticalAct.this, "deposit_no_kyc_popups_show");
                    String cancelMsg = getString(R.string.s5_73);
                    String confirmMsg = cancelMsg;
                    if ("72021".equals(result.getErrorCode())) {
                        confirmMsg = getString(R.string.s5_73);
                    }
                    DialogToastUtils.showMsgDialogTitle(this, result.getErrorInfo(), getString(R.string.s5_36, NumberUtils.formatAmount(errorData.getAmount()), currentPayment.getSymbol()), "", confirmMsg, new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object data) {
                            EventTracker.track(CashInVerticalAct.this, "deposit_no_kyc_popups_deposit");
                            showLoading(null);

                            // The retry builds its query like submitRecharge, but it always puts
                            // packageId, rechargeSource and buySource, uses the pay type of the
                            // last submit and sets dollarContinue. It then writes the server
                            // amount into the field so the screen matches the request.
                            Map<String, String> queryData = new HashMap<>();
                            queryData.put("amount", errorData.getAmount());
                            queryData.put("methodId", String.valueOf(currentPayType));
                            if (useChannelParam) {
                                queryData.put("payChannel", String.valueOf(currentPayType));
                            }
                            if (currentPayment != null) {
                                queryData.put("currency", currentPayment.getCurrency());
                            }
                            queryData.put(VERSION_NO_KEY, String.valueOf(versionNoValue));
                            queryData.put("packageId", packageId);
                            queryData.put("rechargeSource", rechargeSource);
                            queryData.put("buySource", buySource);
                            queryData.put("dollarContinue", "1");
                            amountEditText.setText(errorData.getAmount());
                            amountEditText.setSelection(amountEditText.getText().length());
                            fundsViewModel.startH5Payment(queryData);
                            // rechargeUrl keeps the submitted amount, which the 72022 and 72000
                            // routes pass to AboutYouAct.startForBuy.
                            rechargeUrl = errorData.getAmount();
                        }

                        @Override
                        public void onCancel() {
                            EventTracker.track(CashInVerticalAct.this, "deposit_no_kyc_popups_go");
                            if ("72019".equals(result.getErrorCode())) {
                                DepositEmailSource.poiSource = "poi_deposit";
                                FVPoiFirstAct.startWithSource(CashInVerticalAct.this, "poi_deposit");
                            } else if ("72020".equals(result.getErrorCode())) {
                                DepositEmailSource.porSource = "por_deposit";
                                FVPorFirstAct.start(CashInVerticalAct.this, "por_deposit");
                            } else if ("72021".equals(result.getErrorCode())) {
                                OpenActivityUtil.openPath(CashInVerticalAct.this, "sourceOfFinance");
                            } else if ("72022".equals(result.getErrorCode())) {
                                DepositEmailSource.aboutYouSource = "ay_deposit";
                                // The source is copied before it is reset to entrySource, so the
                                // config branch still hands AboutYouAct the source used for this
                                // order.
                                String tempSource = rechargeSource;
                                if (currentCashInfo != null) {
                                    AboutYouAct.startForBuy(CashInVerticalAct.this, currentCashInfo.getRechargeAmount(),
                                            selectedChannel.getPayType() + "",
                                            currentPayment.getCurrency(), currentCashInfo.getPackageId(), currentCashInfo.getRechargeSource(),
                                            buySource, useChannelParam, depositInfo, "ay_deposit");
                                } else if (depositInfo != null) {
                                    AboutYouAct.startForBuy(CashInVerticalAct.this, rechargeUrl,
                                            selectedChannel.getPayType() + "",
                                            currentPayment.getCurrency(), packageId, tempSource, buySource, useChannelParam, depositInfo, "ay_deposit");
                                } else {
                                    AboutYouAct.startWithCompleteEntry(CashInVerticalAct.this, false, "ay_deposit");
                                }
                                rechargeSource = entrySource;
                            } else if ("72023".equals(result.getErrorCode())) {
                                DepositEmailSource.poiSource = "poi_deposit";
                                FvProfileReviewAct.startWithSource(CashInVerticalAct.this, CardVerifyInfo.STATUS_1, "poi_deposit");
                            } else if ("72024".equals(result.getErrorCode())) {
                                DepositEmailSource.porSource = "por_deposit";
                                FvProfileReviewAct.startWithSource(CashInVerticalAct.this, CardVerifyInfo.STATUS_2, "por_deposit");
                            }
                        }
                    }).show();
                } else {
                    showToast(result.getErrorInfo());
                }
            } else if ("72000".equals(result.getErrorCode())) {
                // Code 72000 takes the same AboutYouAct route as the 72022 cancel button, without
                // a dialog, and also resets the source afterwards.
                String tempSource = rechargeSource;
                if (currentCashInfo != null) {
                    AboutYouAct.startForBuy(CashInVerticalAct.this, currentCashInfo.getRechargeAmount(), selectedChannel.getPayType() + "",
                            currentPayment.getCurrency(), currentCashInfo.getPackageId(), currentCashInfo.getRechargeSource(),
                            buySource, useChannelParam, depositInfo, "ay_deposit");
                } else if (depositInfo != null) {
                    AboutYouAct.startForBuy(CashInVerticalAct.this, rechargeUrl, selectedChannel.getPayType() + "",
                            currentPayment.getCurrency(), packageId, tempSource, buySource, useChannelParam, depositInfo, "ay_deposit");
                } else {
                    AboutYouAct.startWithCompleteEntry(CashInVerticalAct.this, false, "ay_deposit");
                }
                rechargeSource = entrySource;
            } else if ("10071".equals(result.getErrorCode())) {
                DialogToastUtils.showAuthGuideDialogSimple(CashInVerticalAct.this, result.getErrorInfo(),
                        getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object data) {
                                EChatOnlineHelper.getInstance().openChatFromLogin(CashInVerticalAct.this);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
            } else if ("72001".equals(result.getErrorCode()) || "72002".equals(result.getErrorCode()) || "72003".equals(result.getErrorCode())
                    || "72004".equals(result.getErrorCode()) || "72007".equals(result.getErrorCode())) {
                // Codes 72001 to 72004 and 72007 share one guide dialog, whose confirm opens the
                // matching verification or source-of-finance screen. Show, go and later events are
                // tracked only for 72001, 72003 and 72007.
                String confirmMsg = getString(R.string.s5_73);
                if ("72007".equals(result.getErrorCode())) {
                    confirmMsg = getString(R.string.s5_73);
                }

                if ("72001".equals(result.getErrorCode())) {
                    EventTracker.track(this, "deposit_no_poi_popups_show");
                } else if ("72002".equals(result.getErrorCode())) {
                } else if ("72003".equals(result.getErrorCode())) {
                    EventTracker.track(this, "deposit_no_por_popups_show");
                } else if ("72004".equals(result.getErrorCode())) {
                } else if ("72007".equals(result.getErrorCode())) {
                    EventTracker.track(this, "deposit_no_sof_popups_show");
                }

                DialogToastUtils.showAuthGuideDialog(CashInVerticalAct.this, result.getErrorInfo(),
                        confirmMsg, getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object data) {
                                if ("72001".equals(result.getErrorCode())) {
                                    FVPoiFirstAct.startWithEmail(CashInVerticalAct.this, "poi_deposit", "email_deposit_poi_email");
                                    EventTracker.track(CashInVerticalAct.this, "deposit_no_poi_popups_go");
                                } else if ("72002".equals(result.getErrorCode())) {
                                    FvProfileReviewAct.start(CashInVerticalAct.this, CardVerifyInfo.STATUS_1);
                                } else if ("72003".equals(result.getErrorCode())) {
                                    FVPorFirstAct.start(CashInVerticalAct.this, "por_deposit");
                                    EventTracker.track(CashInVerticalAct.this, "deposit_no_por_popups_go");
                                } else if ("72004".equals(result.getErrorCode())) {
                                    FvProfileReviewAct.start(CashInVerticalAct.this, CardVerifyInfo.STATUS_2);
                                } else if ("72007".equals(result.getErrorCode())) {
                                    OpenActivityUtil.openPath(CashInVerticalAct.this, "sourceOfFinance");
                                    EventTracker.track(CashInVerticalAct.this, "deposit_no_sof_popups_go");
                                }
                            }

                            @Override
                            public void onCancel() {
                                if ("72001".equals(result.getErrorCode())) {
                                    EventTracker.track(CashInVerticalAct.this, "deposit_no_poi_popups_later");
                                } else if ("72002".equals(result.getErrorCode())) {
                                } else if ("72003".equals(result.getErrorCode())) {
                                    EventTracker.track(CashInVerticalAct.this, "deposit_no_por_popups_later");
                                } else if ("72004".equals(result.getErrorCode())) {
                                } else if ("72007".equals(result.getErrorCode())) {
                                    EventTracker.track(CashInVerticalAct.this, "deposit_no_sof_popups_later");
                                }
                            }
                        }).show();

            } else if ("10070".equals(result.getErrorCode())) {
                // Code 10070: confirm opens support chat, and cancel leaves the page through
                // goBack.
                DialogToastUtils.showAuthGuideDialog(CashInVerticalAct.this, getString(R.string.s4_129),
                        getString(R.string.s2_158), getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object data) {
                                EChatOnlineHelper.getInstance().openChatFromLogin(CashInVerticalAct.this);
                            }

                            @Override
                            public void onCancel() {
                                CashInVerticalAct.this.goBack();
                            }
                        }).show();
            } else if ("72010".equals(result.getErrorCode())) {
                // Code 72010 records the email source and starts the add-email screen for a
                // result; initialRequestCode describes how the deposit is then retried.
                DepositEmailSource.emailSource = "deposit_email_email";
                Intent intent2 = new Intent(this, AddEmailVerticalAct.class);
                intent2.putExtra("source", AddEmailAct.sourceDeposit);

                intent2.putExtra("sourceOfEntry", "deposit_email_email");

                startActivityForResult(intent2, initialRequestCode);
            } else if ("60003".equals(result.getErrorCode())) {
                // Code 60003 shows a limit dialog whose confirm label is empty. Only the cancel
                // path is tracked.
                EventTracker.track(getBaseContext(), "deposit_limit2_popup_show");
                String title = getString(R.string.s8_76);
                String confirm = "";
                DialogToastUtils.showMsgDialogTitle(this, result.getErrorInfo(), title, "", confirm, new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object data) {

                    }

                    @Override
                    public void onCancel() {
                        EventTracker.track(getBaseContext(), "deposit__limit2_popup_later");
                    }
                }).show();
            } else {
                showToast(result.getErrorInfo());
            }
        }

    }

    /**
     * Confirm callback of the gift dialog. It keeps the order as currentCashInfo for later error
     * routes and opens the order's button protocol with the order's recharge source.
     */
    private boolean onRechargeOrderResult(HttpResponse result, Message event){
        currentCashInfo = (RechargeOrder) result.getData();
        OpenActivityUtil.openRechargeUrl(this, currentCashInfo.getButtonProtocol(), "", currentCashInfo.getRechargeSource(), currentCashInfo, null);
        return false;
    }

    /**
     * Shows the gift dialog for a generated order. The first callback keeps the order and opens
     * it; the second clears it through clearOrderInfo.
     */
    private void onOrderGenerated(HttpResponse result){
        if (result.isSuccess() && result.getData() != null) {
            CashInVerticalAct act = this;
            new RechargeGiftDialog(this, (RechargeOrder) result.getData(), message -> {
                return act.onRechargeOrderResult(result, message);
            }, message -> {
                return act.clearOrderInfo(message);
            }).show();
        }
    }

    /**
     * Handles the profile tip. A tip of type VALUE_ONE, VALUE_TWO or VALUE_THREE, and not
     * VALUE_ZERO, marks the amount invalid and shows a guide dialog whose two buttons both leave
     * the page through goBack; confirm first opens the popup's protocol. Other tip types change
     * nothing. No tip marks the amount valid and re-runs the amount check on the current text.
     */
    private void onLimitCheckResult(HttpResponse result){
        if (result.isSuccess() && result.getData() != null) {
            PopupInfo popup = (PopupInfo) result.getData();
            if (popup != null && popup.isTip()) {
                if (!PopupInfo.VALUE_ZERO.equals(popup.getTipType()) && (PopupInfo.VALUE_ONE.equals(popup.getTipType())
                        || PopupInfo.VALUE_TWO.equals(popup.getTipType()) || PopupInfo.VALUE_THREE.equals(popup.getTipType()))) {
                    amountValid = false;

                    if (PopupInfo.VALUE_TWO.equals(popup.getTipType())) {
                        EventTracker.track(getBaseContext(), "deposit_id_limit_popup_show");
                    } else if (PopupInfo.VALUE_THREE.equals(popup.getTipType())) {
                        EventTracker.track(getBaseContext(), "deposit_limit_popup_show");
                    }

                    String defaultMsg = getString(R.string.s5_73);
                    // Button labels come from the popup. A missing confirm label falls back to the
                    // default text, and a missing cancel label becomes empty.
                    String confirmMsg = !StringUtils.isEmpty(popup.getButton1()) ? popup.getButton1() : defaultMsg;
                    String cancelMsg = !StringUtils.isEmpty(popup.getButton2()) ? popup.getButton2() : "";
                    DialogToastUtils.showAuthGuideDialog(CashInVerticalAct.this, popup.getMessage(),
                            confirmMsg, cancelMsg, new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object data) {
                                    OpenActivityUtil.openPath(CashInVerticalAct.this, popup.getProtocol());
                                    CashInVerticalAct.this.goBack();

                                    if (PopupInfo.VALUE_TWO.equals(popup.getTipType())) {
                                        EventTracker.track(getBaseContext(), "deposit_id_limit_popup_spt");
                                    } else if (PopupInfo.VALUE_THREE.equals(popup.getTipType())) {
                                        EventTracker.track(getBaseContext(), "deposit__limit_popup_support");
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    CashInVerticalAct.this.goBack();
                                    if (PopupInfo.VALUE_TWO.equals(popup.getTipType())) {
                                        EventTracker.track(getBaseContext(), "deposit_id_limit_popup_later");
                                    } else if (PopupInfo.VALUE_THREE.equals(popup.getTipType())) {
                                        EventTracker.track(getBaseContext(), "deposit__limit_popup_later");
                                    }
                                }
                            }).show();
                }
            } else {
                amountValid = true;
                if (!StringUtils.isEmpty(amountEditText.getText().toString())) {
                    updateAmountHint(amountEditText.getText().toString());
                }
            }
        }
    }

    /**
     * Lets the loss-back tip event handle itself. The method is static and touches no screen
     * state.
     */
    private static void onOptionEvent(HttpResponse result){
        if (result.isSuccess() && result.getData() != null) {
            TipDialogEvent betLossReminderEvent = (TipDialogEvent) result.getData();
            betLossReminderEvent.handle();
        }
    }

    /**
     * Used by the amount grid. Setting the text fires the TextWatcher, which re-checks the amount,
     * and the cursor moves to the end.
     */
    private void setAmountText(String amount){
        amountEditText.setText(amount);
        amountEditText.setSelection(amountEditText.getText().length());
    }

    /**
     * Disabled rows are ignored. A click changes the selection and the minimum label and re-checks
     * the amount. The saved channel is written only by selectPaymentChannel, not here.
     */
    private void onPaymentItemClick(AdapterView<?> a, View v, int pos, long id) {
        if (v.isEnabled()) {
            paymentMethodAdapter.setSelectedPosition(pos);
            selectedChannel = paymentMethodAdapter.getSelectedItem();
            paymentMethodAdapter.notifyDataSetChanged();

            if (selectedChannel != null && currentPayment != null) {
                String maxAmount = NumberUtils.parseDoubleSafe(currentPayment.getMinAmount()) > NumberUtils.parseDoubleSafe(selectedChannel.getRechargeMin())
                        ? currentPayment.getMinAmount() : selectedChannel.getRechargeMin();

                depositFromView.setText(getString(R.string.s6_348, currentPayment.getSymbol() + NumberUtils.formatAmount(maxAmount)));
            }

            EventTracker.track(CashInVerticalAct.this, "deposit_payment_method");
            updateAmountHint(amountEditText.getText().toString());
        }
    }

    // 通过反射关闭输入框的光标拖动柄和选择控制器
    private void disableSelectionHandles(EditText editText) {
        // Any reflection failure, such as a field that is missing or blocked on the running
        // platform, is caught and printed, and the handles stay as they were.
        try {
            Field mEditor = TextView.class.getDeclaredField("mEditor");
            mEditor.setAccessible(true);
            Object obj = mEditor.get(editText);
            Class<?> clazz = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = clazz.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(obj, false);
            Field mSelectionControllerEnabledField = clazz.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(obj, false);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the field focusable, focuses it and toggles the soft keyboard with SHOW_FORCED.
     * Because it toggles, it hides a keyboard that is already shown.
     */
    private void showSoftInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Counts down to the current time plus the config's times value, ticking every 1000 ms. Each
     * tick splits the remaining seconds into three parts joined by colons. On finish it shows
     * zeros, hides the banner and cancels the helper. It does nothing while countDownTimer is
     * null, so callers create the helper first.
     */
    private void startOneMoneyCountDown(TextView oneMoneyCountDownView, ContentRatio oneMoneyDialogObj){
        if (countDownTimer != null) {
            countDownTimer.start(oneMoneyCountDownView,
                    CountDownHelper.currentTime() + oneMoneyDialogObj.getTimes(),
                    1000L,
                    new ViewCountDownManager.CountDownListener() {
                        @Override
                        public void onFinish(View view) {
                            oneMoneyCountDownView.setText(getString(R.string.s6_182, "00:00:00"));
                            oneMoneyBannerLayout.setVisibility(View.GONE);
                            countDownTimer.cancel();
                        }

                        @Override
                        public void onTick(View view, long millisUntilFinished) {
                            String[] times = TimeUtils.splitDuration(millisUntilFinished / 1000L);
                            String returnTime = times[0] + ":" + times[1] + ":" + times[2];
                            oneMoneyCountDownView.setText(getString(R.string.s6_182, returnTime));
                        }
                    });
        }
    }

    /**
     * Binds the widgets, attaches adapters and listeners, and sets up the amount field. It must
     * run before initViewModels, because the observers write into these views.
     */
    private void initView() {
        rootLayout = findViewById(R.id.ll_root);
        agreementLayout = findViewById(R.id.rl_agreement);
        titleView = findViewById(R.id.title_tv);
        securityView = findViewById(R.id.tv_financial_security_cashin);
        flowBannerView = findViewById(R.id.flow_banner_view);
        leftTitleView = findViewById(R.id.tv_left_title);
        depositFromView = findViewById(R.id.tv_deposit_from);
        amountEditText = findViewById(R.id.et_amount);
        giveAmountView = findViewById(R.id.tv_give_amount);
        helpButton = findViewById(R.id.btn_help);
        symbolView = findViewById(R.id.tv_symbol);
        tipView = findViewById(R.id.tv_tip);
        depositButton = findViewById(R.id.tv_deposit);
        agreementTextView = findViewById(R.id.tv_agreement_text);
        agreementLinkView = findViewById(R.id.tv_agreement);
        arrowImageView = findViewById(R.id.iv_arrow);
        agreementCheckBox = findViewById(R.id.cb_agreement);
        dividerView = findViewById(R.id.view_line);
        moneyChooseRecycler = findViewById(R.id.rv_money_choose);
        paymentMethodTextView = findViewById(R.id.tv_payment_method_text);
        paymentMethodList = findViewById(R.id.rv_payment_method);
        morePaymentMethodView = findViewById(R.id.tv_more_payment_method);
        scrollView = findViewById(R.id.nsv);
        scrollContentView = findViewById(R.id.ll_nsv);
        fragmentContainer = findViewById(R.id.frameLayout);
        oneMoneyBannerLayout = findViewById(R.id.ll_one_money_banner);
        oneMoneyBannerText = findViewById(R.id.tv_one_money_banner);
        oneMoneyCountDownView = findViewById(R.id.tv_one_money_count_down);
        //推荐条
        recommendAmountView = findViewById(R.id.tv_recommend_amount);
        recommendAmountDescribeView = findViewById(R.id.tv_recommend_amount_describe);
        recommendDepositButton = findViewById(R.id.tv_deposit_recommend);

        qaLayout = findViewById(R.id.ll_qa);

        // More QA opens the config's QA link in WebViewFragment2 inside frameLayout. With no
        // config loaded, the click does nothing.
        final RecyclerView qaListView = findViewById(R.id.rv_qa);
        TextView moreQaView = findViewById(R.id.tv_more_qa);
        qaAdapter = new QaListAdapter(this, new ArrayList<>());
        qaListView.setLayoutManager(new LinearLayoutManager(this));
        qaListView.setAdapter(qaAdapter);
        moreQaView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(CashInVerticalAct.this, "");
                if (depositInfo != null) {
                    String qaUrl = depositInfo.getQaUrl();
                    Bundle args = new Bundle();
                    args.putString("url", qaUrl);
                    WebViewFragment2 fragment = WebViewFragment2.newInstance(args);
                    CashInVerticalAct.this
                            .getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.frameLayout, fragment)
                            .commit();
                }
            }
        });

        // Tracks the click by source, then opens the security center in the same container.
        // commitAllowingStateLoss lets the transaction go through even after the activity has
        // saved its state, where commit would throw.
        securityView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (!CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(entrySource) && !CashInNewAct.SOURCE_WITHDRAW_NO_DEPOSIT.equals(entrySource)
                        && !AboutYouAct.sourceRegistGuide.equals(entrySource) && !CashInNewAct.SOURCE_REGISTER.equals(entrySource) &&
                        BaseActivity.getOptionTradeMainAct() != null) {
                    EventTracker.track(CashInVerticalAct.this, "asset_safe_click_deposit_page");
                } else {
                    EventTracker.track(CashInVerticalAct.this, "asset_safe_click_deposit_register");
                }

                Bundle args = new Bundle();
                args.putString("url", ApiUrlConfig.securityCenterUrl);
                WebViewFragment2 fragment = WebViewFragment2.newInstance(args);
                CashInVerticalAct.this.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frameLayout, fragment)
                        .commitAllowingStateLoss();
            }
        });

        // The banner fetches the gift info on each click. runOnMainThread returning true keeps the
        // callback on the main thread, so it can create the dialog.
        oneMoneyBannerLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                HttpHelper.enqueueWithParams("/activity/dollar/tip/v2", new HashMap<>(), new JsonCallback<ExchangeInfo>() {
                    @Override
                    public void onResult(HttpResponse<ExchangeInfo> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            ExchangeInfo exchangeInfo = result.getData();
                            if (ActivityUtils.isAlive(CashInVerticalAct.this)) {
                                new OneMoneyGiftDialog(CashInVerticalAct.this, exchangeInfo, rechargeSource).show();
                            }

                            EventTracker.track(CashInVerticalAct.this, "deposit_ui7_bn_click");
                        }
                    }

                    @Override
                    protected boolean runOnMainThread() {
                        return true;
                    }
                });
            }
        });

        // All these views share onClick, which switches on the view id.
        rootLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        scrollView.setOnClickListener(this);
        scrollContentView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        leftTitleView.setOnClickListener(this);
        symbolView.setOnClickListener(this);
        amountEditText.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        tipView.setOnClickListener(this);
        recommendAmountDescribeView.setOnClickListener(this);
        paymentMethodTextView.setOnClickListener(this);
        morePaymentMethodView.setOnClickListener(this);
        depositButton.setOnClickListener(this);
        recommendDepositButton.setOnClickListener(this);
        agreementTextView.setOnClickListener(this);
        arrowImageView.setOnClickListener(this);
        titleView.setText(getResources().getString(R.string.s3_2));
        disableLongClickPaste(amountEditText);

        TextStyleUtil.setLinkText(agreementLinkView, R.string.s3_5, R.color.app_btn_bgcolor_v3, "pdf_pdf_pdf",
                ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.privacyPolicyUrl, ApiUrlConfig.riskDisclosureUrl);

        moneyChooseAdapter = new AmountV2Adapter(this, new ArrayList<>());
        // Three-column grid of recommended amounts, with spacing from margin_8dp.
        moneyChooseRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        //设置recyclerview条目间距
        moneyChooseRecycler.addItemDecoration(new GridSpacingDecoration(this,
                getResources().getDimensionPixelSize(R.dimen.margin_8dp)));
        moneyChooseRecycler.setAdapter(moneyChooseAdapter);

        CashInVerticalAct act = this;

        moneyChooseAdapter.setClickListener(amount -> act.setAmountText(amount));

        paymentMethodAdapter = new RechargeVerticalAdapter(this, 0,
                new ArrayList<RechargePayMethod>());
        paymentMethodList.setAdapter(paymentMethodAdapter);
        paymentMethodList.setOnItemClickListener((parent, view, position, id) -> {
            act.onPaymentItemClick(parent, view, position, id);
        });

        amountEditText.setCustomHint(getString(R.string.s2_249), 14, R.color.color_6D778B);

        // Non-empty text enables the deposit button at once and leaves validity to
        // updateAmountHint. Empty text hides the gift line and the tip, resets the button label,
        // and gives the divider the idle color for the keyboard state.
        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    depositButton.setEnabled(true);
                    depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
                    updateAmountHint(s.toString());
                    EventTracker.track(CashInVerticalAct.this, "deposit_enter_x_show_v");
                } else {
                    giveAmountView.setVisibility(View.GONE);
                    depositButton.setText(getString(R.string.s3_2));
                    if (keyboardShown) {
                        dividerView.setBackgroundColor(getResources().getColor(R.color.color_527dff));
                    } else {
                        dividerView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                    }

                    tipView.setVisibility(View.GONE);
                }
            }
        });

        // 根据软键盘是否显示切换输入框下划线颜色
        getWindow().getDecorView().findViewById(android.R.id.content).setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                //只处理Android11以上的情况
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The IME inset sets keyboardShown. While the tip is visible, the divider
                    // keeps the tip color; otherwise it takes the focused or idle color. Below
                    // Android 11, keyboardShown stays false.
                    if(insets.isVisible(WindowInsets.Type.ime())){
                        keyboardShown = true;
                        if(tipView.getVisibility() == View.VISIBLE){
                            dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                        }else{
                            dividerView.setBackgroundColor(getResources().getColor(R.color.color_527dff));
                        }
                    }else{
                        keyboardShown = false;
                        if(tipView.getVisibility() == View.VISIBLE){
                            dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                        }else{
                            dividerView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                        }
                    }
                }
                return insets;
            }
        });

        amountEditText.requestFocus();
        // The keyboard's Done action hides the keyboard and clicks the deposit button if it is
        // enabled. Returning true consumes Done; other actions fall through.
        amountEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken() , 0);
                    }
                    if (depositButton.isEnabled()) {
                        depositButton.performClick();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Gets the screen's view models, subscribes each LiveData to its handler, starts the broadcast
     * load and, for register-type sources, reports the register-lead index. The recharge, gift,
     * unpaid and tip loads start in onResume.
     */
    @SuppressLint("StringFormatInvalid")
    private void initViewModels() {
        fundsViewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        lossBackViewModel = ViewModelProviders.of(this).get(LossBackViewModel.class);
        optionTradeViewModel = ViewModelProviders.of(this).get(TradeAccountViewModel.class);
        OptionTradeViewModel4 optionTradeViewModel4 = ViewModelProviders.of(this).get(OptionTradeViewModel4.class);

        CashInVerticalAct act = this;
        // The dollar tip is observed before it is loaded. It is requested only when today's
        // per-user flag from onOneMoneyResult is missing.
        optionTradeViewModel4.dollarTipResultLiveData().observe(this, result -> act.onOneMoneyResult(result));
        //如果当天展示了弹窗，就不再请求接口
        if (StringUtils.isEmpty(SpUtils.getString(MyApplication.appContext, "key_one_money_dialog" + UserDao.getCurrentUserId() + TimeUtils.formatDate(new Date())))) {
            optionTradeViewModel4.loadDollarTip();
        }

        // Each reply type maps to one handler. LiveData delivers to these observers only while
        // this screen's lifecycle is active and removes them on destroy.
        fundsViewModel.getRechargeAmounts().observe(this, result -> act.onPaymentInfoLoaded(result));
        fundsViewModel.getPayH5().observe(this, result -> act.onRechargeResult(result));
        fundsViewModel.getGiftInfo().observe(this, result -> act.onOrderGenerated(result));
        fundsViewModel.getProfileTip().observe(this, result -> act.onLimitCheckResult(result));
        lossBackViewModel.getTipLiveData().observe(this, result -> CashInVerticalAct.onOptionEvent(result));
        optionTradeViewModel.getBalanceData().observe(this, result -> CashInVerticalAct.updateOptionAccount(result));
        fundsViewModel.getUnpaidGuide().observe(this, result -> act.onRechargeReview(result));

        // A successful broadcast with entries shows the flow banner. An empty list hides it, and a
        // failed reply is shown as a toast.
        fundsViewModel.getBroadcast().observe(this, new Observer<HttpResponse<List<HeadTextModel>>>() {
            @Override
            public void onChanged(HttpResponse<List<HeadTextModel>> headTextResponse) {
                if (headTextResponse.isSuccess()){
                   List<HeadTextModel> headTextModels = headTextResponse.getData();
                   if (ListUtils.isNotEmpty(headTextModels)){
                       flowBannerView.setVisibility(View.VISIBLE);
                       flowBannerView.setOptionalList(headTextModels);
                   }else {
                       flowBannerView.setVisibility(View.GONE);
                   }
               }else {
                   showToast(headTextResponse.getErrorInfo());
               }
            }
        });

        //礼包信息
        fundsViewModel.getGiftTab().observe(this, new Observer<HttpResponse<RechargeGuide>>() {
            @Override
            public void onChanged(HttpResponse<RechargeGuide> result) {
                // When the guide has a gift list, it marks the gift-pack state, opens the
                // gift-pack screen with noLoadUnpaid set and stops there, skipping the banner and
                // the reminder.
                dismissLoading();

                if (result.isSuccess() && result.getData() != null) {

                    RechargeGuide redPacket2 = result.getData();
                    if (redPacket2 != null && !ListUtils.isEmpty(redPacket2.getGiftList())) {
                        CashInNewAct.giftPackState = 1;
                        CashInGiftPackVerticalAct.startWithNoLoadUnpaid(CashInVerticalAct.this,
                                rechargeSource, true, "1");
                        return;
                    }
                    // Otherwise the one-dollar banner is shown when the guide has one. A positive
                    // times value starts the countdown, cancelling a running one first so only one
                    // countdown drives the view.
                    ContentRatio oneMoneyDialogObj = redPacket2.getDollarGuideModel();
                    if (oneMoneyDialogObj != null) {
                        if (oneMoneyDialogObj.getTimes() > 0L) {
                            oneMoneyCountDownView.setVisibility(View.VISIBLE);

                            //倒计时
                            if (countDownTimer == null) {
                                countDownTimer = CountDownHelper.getInstance();
                            } else {
                                countDownTimer.cancel();
                            }
                            startOneMoneyCountDown(oneMoneyCountDownView, oneMoneyDialogObj);
                        } else {
                            oneMoneyCountDownView.setVisibility(View.GONE);
                        }

                        // The marquee restarts, and the show event is tracked, only when the
                        // content changed. Repeated loads on each resume therefore leave a running
                        // marquee alone.
                        if (oneMoneyDialogObj.getContent().equals(oneMoneyBannerText.getText().toString())) {
                            oneMoneyBannerText.setMarquee(false);
                        } else {
                            oneMoneyBannerText.setMarquee(true);
                            oneMoneyBannerText.setText("");
                            oneMoneyBannerText.setText(oneMoneyDialogObj.getContent());
                            EventTracker.track(CashInVerticalAct.this, "deposit_ui7_bn_show");
                        }
                        oneMoneyBannerLayout.setVisibility(View.VISIBLE);
                    } else {
                        oneMoneyBannerLayout.setVisibility(View.GONE);
                    }

                    // Consumes pendingReturn2, set after a pay page opened, so the reminder shows
                    // once.
                    if (pendingReturn2) {
                        pendingReturn2 = false;
                        returnHelper.showRemind(returnCode);
                    }
                }
            }
        });

        fundsViewModel.loadBroadcast();
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();

        // Register-type sources report the user's register-lead index unless lead stage 10 is
        // active. The returned index is stored on the user: for 5 and 6, an A-type user also gets
        // the quick or leverage rewards flag, a failed reply stores -1, and B8 or B9 users are
        // forced to 10. The step is then copied from the lead and the user is saved.
        if (userInfo != null && (CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(entrySource) || CashInNewAct.SOURCE_WITHDRAW_NO_DEPOSIT.equals(entrySource)
                || CashInNewAct.SOURCE_REGISTER.equals(entrySource) || CashInNewAct.SOURCE_NEW_B8_LAYER.equals(entrySource)
                || CashInNewAct.SOURCE_NEW_A10_LAYER.equals(entrySource))) {
            if (!NoviceProcessUtils.isLeadStage10()) {
                HashMap<String, String> queryData = new HashMap<>();
                Logger.d(TAG, "registerLeadIndex==" + userInfo.getRegisterAfterLead());
                queryData.put("registerLeadIndex", userInfo.getRegisterAfterLead() + "");
                HttpHelper.enqueueWithParams("/user/ext/register/lead/update", queryData, new JsonCallback<Integer>() {
                    @Override
                    public void onResult(HttpResponse<Integer> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            Integer newIndex = result.getData();
                            if (newIndex == 5) {
                                userInfo.setRegisterAfterLead(5);
                                if (userInfo.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(CashInVerticalAct.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                                }
                            } else if (newIndex == 6) {
                                userInfo.setRegisterAfterLead(6);
                                if (userInfo.getRegisterAfterType().startsWith("A")) {
                                    SpUtils.putBoolean(CashInVerticalAct.this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                }
                            } else {
                                userInfo.setRegisterAfterLead(newIndex);
                            }

                        } else {
                            userInfo.setRegisterAfterLead(-1);
                        }

                        if (UserInfo.REGISTER_AFTER_TYPE_B8.equals(userInfo.getRegisterAfterType())
                            || UserInfo.REGISTER_AFTER_TYPE_B9.equals(userInfo.getRegisterAfterType())) {
                            userInfo.setRegisterAfterLead(10);
                        }

                        userInfo.setRegisterAfterStep(userInfo.getRegisterAfterLead());
                        UserDao.getInstance().saveUser(userInfo);
                    }
                });
            }
        }

        if (firstEnter) {
            firstEnter = false;
        }
    }

    /**
     * Copies the margin account reply onto the cached hold data chosen by account type. Type 0 and
     * any unlisted type go to the real data, 9 goes to the e-wallet data and 2 goes to the test
     * data. The method is static and touches no views.
     */
    private static void updateOptionAccount(HttpResponse result) {
        if (result.isSuccess() && result.getData() != null) {
            MarginAccountInfo accountInfo = (MarginAccountInfo) result.getData();
            accountInfo.getFreeMargin();
            AccountInfo accountInfo2;
            if(accountInfo.getAccountType() == 0){
                accountInfo2 = OptionTradeDataManager.getInstance().getRealHoldData();
            }else if(accountInfo.getAccountType() == 9){
                accountInfo2 = OptionTradeDataManager.getInstance().getEwalletHoldData();
            } else if (accountInfo.getAccountType() == 2) {
                accountInfo2 = OptionTradeDataManager.getInstance().getTestHoldData();
            } else {
                accountInfo2 = OptionTradeDataManager.getInstance().getRealHoldData();
            }
            accountInfo2.setBalance(accountInfo.getBalance());
            accountInfo2.setEquity(accountInfo.getEquity());
            accountInfo2.setUseMargin(accountInfo.getUseMargin());
            accountInfo2.setCredit(accountInfo.getCredit());
            accountInfo2.setPlAmount(accountInfo.getPlAmount());
            accountInfo2.setFreeMargin(accountInfo.getFreeMargin());
            accountInfo2.setMarginRatio(accountInfo.getMarginRatio());
            accountInfo2.setLeverage(accountInfo.getLeverage());
            accountInfo2.setBonus(accountInfo.getBonus());
        }
    }

    /**
     * Shows the unpaid-deposit dialog when the unpaid-guide reply has data.
     */
    private void onRechargeReview(HttpResponse result){
        if (result.isSuccess() && result.getData() != null) {
            RechargeBonus rechargeBonus = (RechargeBonus) result.getData();
            new UnpaidDepositDialog(this, rechargeBonus, rechargeSource).showDialog();
        }
    }

    /**
     * Leaves the page, choosing the destination from entrySource and the user's register-lead
     * value. Ordinary sources return to the existing trade main screen or relaunch it in a fresh
     * task. Register-type sources report the lead index and branch on its value; several branches
     * reset the lead and save the user before relaunching the trade screen and closing all
     * activities. Without a user, it relaunches the trade screen.
     */
    @Override
    public void goBack() {
        // A failure result event is posted for signed-in users before routing.
        if (UserDao.isLoggedIn()) {
            EventBus.getDefault().post(new ResultEvent(false));
        }
        Logger.d(TAG, " 到哪里去了 EEEEEEEEEEE=");

        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        if (!CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(entrySource) && !CashInNewAct.SOURCE_WITHDRAW_NO_DEPOSIT.equals(entrySource)
                && !CashInNewAct.SOURCE_REGISTER.equals(entrySource) && !CashInNewAct.SOURCE_NEW_B8_LAYER.equals(entrySource)
                && !CashInNewAct.SOURCE_NEW_A10_LAYER.equals(entrySource)) {
            // With no trade main screen, it relaunches that screen in a cleared task, using the
            // wpTrade link for lead 14 and the trade link otherwise, and closes every activity.
            if (BaseActivity.getOptionTradeMainAct() == null) {
                Logger.d(TAG, " 到哪里去了 99999999999");
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (userInfo != null && 14 == userInfo.getRegisterAfterLead()) {
                    intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                } else {
                    intent.putExtra("linkUrl", "bkfxgo://trade");
                }
                intent.putExtra("appPushData", "");
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                BaseActivity.finishAll();
            } else if (userInfo != null && 10 == userInfo.getRegisterAfterLead()) {
                Logger.d(TAG, "B8 充值流程 doMyfinish() LoginInitObj.GO_CASHIN_B8");
                Logger.d(TAG, " 到哪里去了 HHHHHHHHH");
                userInfo.setRegisterAfterLead(11);
                UserDao.getInstance().saveUser(userInfo);
                OptionTradeMainAct optionTradeMain = BaseActivity.getOptionTradeMainAct();
                if (optionTradeMain == null) {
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
                        optionTradeMain.setQuickPageChecked(false);
                    } else {
                        optionTradeMain.setQuickPageChecked(true);
                    }
                }
            } else {
                Logger.d(TAG, " 到哪里去了 666666666666");
                super.goBack();
            }
        } else if (userInfo != null) {
            Logger.d(TAG, " 到哪里去了 DDDDDDDDD=" + userInfo.getRegisterAfterLead());
            // Register-type path: every lead value except 3 is reported first.
            int after_step_back = userInfo.getRegisterAfterLead();
            if (after_step_back != 3) {
                HashMap<String, String> queryData = new HashMap<>();
                queryData.put("registerLeadIndex", after_step_back + "");
                HttpHelper.sendAndForget("/user/ext/register/lead/update", queryData);
            }

            // Lead 5 sets the quick rewards flag and relaunches on the trade link, adding
            // registerGuideType 3 for non-A types. It then reports 5 again, resets the lead to -1
            // and closes all activities.
            if (after_step_back == 5) {
                Logger.d(TAG, "到哪里去了 CCCCCCCCCC");
                SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                //跳转到交易模块
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://trade");
                if (!userInfo.getRegisterAfterType().startsWith("A")) {
                    intent.putExtra("registerGuideType", 3);
                }
                startActivity(intent);

                HashMap<String, String> callCounter = new HashMap<>();
                callCounter.put("registerLeadIndex", "5");
                HttpHelper.sendAndForget("/user/ext/register/lead/update", callCounter);

                userInfo.setRegisterAfterLead(-1);
                UserDao.getInstance().saveUser(userInfo);
                BaseActivity.finishAll();
                overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
            } else if (after_step_back == 13) {
                Logger.d(TAG, "A10 流程 默认快捷TAB，默认实盘账户=" + after_step_back);
                Logger.d(TAG, "到哪里去了 FFFFFF");
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                intent.putExtra("linkUrl", "bkfxgo://trade");
                startActivity(intent);
                userInfo.setRegisterAfterLead(13);
                UserDao.getInstance().saveUser(userInfo);

                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                BaseActivity.finishAll();
            } else if (after_step_back == 6) {
                Logger.d(TAG, "到哪里去了 BBBBBBBB");
                SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                if (!userInfo.getRegisterAfterType().startsWith("A")) {
                    intent.putExtra("registerGuideType", 3);
                }
                startActivity(intent);

                HashMap<String, String> callCounter = new HashMap<>();
                callCounter.put("registerLeadIndex", "6");
                HttpHelper.sendAndForget("/user/ext/register/lead/update", callCounter);

                userInfo.setRegisterAfterLead(-1);
                UserDao.getInstance().saveUser(userInfo);

                BaseActivity.finishAll();
                overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
            } else if (after_step_back == 14) {
                Logger.d(TAG, " 到哪里去了 PPPPPPPPPPPPP");
                SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                startActivity(intent);
                BaseActivity.finishAll();
                overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
            } else if (after_step_back == 3) {
                SelectModeActivity.startSelectModeNoGuide(this, true);
            } else if (after_step_back != 8 && after_step_back != -1) {
                // Lead 11 with a non-B8/B9 type closes every activity and starts nothing new. For
                // B8 or B9, a user with a first recharge has the lead reset and a guide marked
                // shown, and without one the lead stays 11. The trade main screen is then reused
                // or relaunched as in the lead-10 branch.
                if (after_step_back == 11) {
                    Logger.d(TAG, "到哪里去了 AAAAAAAAA");
                    if (!UserInfo.REGISTER_AFTER_TYPE_B8.equals(userInfo.getRegisterAfterType())
                            && !UserInfo.REGISTER_AFTER_TYPE_B9.equals(userInfo.getRegisterAfterType())) {
                        BaseActivity.finishAll();
                    } else {
                        //根据首充状态走不同的逻辑
                        if (userInfo.isFirstRechargeStatus()) {
                            userInfo.setRegisterAfterLead(-1);
                            if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                                NoviceProcessUtils.setLeverageGuideShown(true);
                            } else {
                                NoviceProcessUtils.setQuickGuideShown(true);
                            }
                            SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
                        } else {
                            userInfo.setRegisterAfterLead(11);
                        }

                        UserDao.getInstance().saveUser(userInfo);

                        SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                        OptionTradeMainAct optionTradeMain = BaseActivity.getOptionTradeMainAct();
                        if (optionTradeMain == null) {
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
                                optionTradeMain.setQuickPageChecked(false);
                            } else {
                                optionTradeMain.setQuickPageChecked(true);
                            }
                        }
                    }
                } else if (10 == userInfo.getRegisterAfterLead()) {
                    // Lead 10 works like the B8/B9 case of lead 11, except the guide-shown flag is
                    // set whether or not a first recharge exists.
                    Logger.d(TAG, "到哪里去了 B8 充值流程 doMyfinish() LoginInitObj.GO_CASHIN_B8=" + userInfo.isFirstRechargeStatus());
                    Logger.d(TAG, "到哪里去了 GGGGGGGG");
                    if (userInfo.isFirstRechargeStatus()) {
                        userInfo.setRegisterAfterLead(-1);
                        SpUtils.putBoolean(this, OptionTradeGuideUtil.hideGuideEndDialogKey + UserDao.getCurrentUserId(), true);
                    } else {
                        userInfo.setRegisterAfterLead(11);
                    }
                    if (NoviceProcessUtils.getInstance().isAllTestTypeOne()) {
                        NoviceProcessUtils.setLeverageGuideShown(true);
                    } else {
                        NoviceProcessUtils.setQuickGuideShown(true);
                    }

                    UserDao.getInstance().saveUser(userInfo);

                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                    OptionTradeMainAct optionTradeMain = BaseActivity.getOptionTradeMainAct();
                    if (optionTradeMain == null) {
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
                            optionTradeMain.setQuickPageChecked(false);
                        } else {
                            optionTradeMain.setQuickPageChecked(true);
                        }
                    }
                } else {
                    // Any other value relaunches on the trade link and closes all activities.
                    Logger.d(TAG, " 到哪里去了 88888888888888");
                    Intent intent = new Intent(this, OptionTradeMainAct.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("linkUrl", "bkfxgo://trade");
                    intent.putExtra("appPushData", "");
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in,
                            android.R.anim.fade_out);
                    BaseActivity.finishAll();
                }
            } else {
                Logger.d(TAG, " 到哪里去了 JJJJJJJJJJJJJJ");
                Intent intent = new Intent(this, OptionTradeMainAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("linkUrl", "bkfxgo://trade");
                intent.putExtra("appPushData", "");
                // The A/B config stored on the user switches the relaunch to the wpTrade link when
                // competitors is "1"; a parse failure keeps the trade link. onEventMainThread
                // refreshes this config.
                if (!StringUtils.isEmpty(userInfo.getAllTestType())) {
                    try {
                        AbTestConfig abTestConfig = (new Gson()).fromJson(userInfo.getAllTestType(),
                                AbTestConfig.class);
                        if ("1".equals(abTestConfig.getCompetitors())) {
                            intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Lead 8 or -1 reports 8 and resets the lead to -1. A-type users get the leverage
                // rewards flag; others get registerGuideType 3.
                HashMap<String, String> callCounter = new HashMap<>();
                callCounter.put("registerLeadIndex", "8");
                HttpHelper.sendAndForget("/user/ext/register/lead/update", callCounter);

                userInfo.setRegisterAfterLead(-1);
                UserDao.getInstance().saveUser(userInfo);

                if (userInfo.getRegisterAfterType().startsWith("A")) {
                    SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                } else {
                    intent.putExtra("registerGuideType", 3);
                }
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                BaseActivity.finishAll();
            }
        } else {
            Logger.d(TAG, " 到哪里去了 7777777777777");
            Intent intent = new Intent(this, OptionTradeMainAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("linkUrl", "bkfxgo://trade");
            intent.putExtra("appPushData", "");
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
            BaseActivity.finishAll();
        }
    }

    /**
     * Submits with the selected channel once the agreement box is checked. Otherwise a confirm
     * dialog asks for agreement; confirming ticks the box and clicks the deposit button again,
     * which re-runs the empty, tip and recommendation checks before reaching here. The dialog's
     * message view is reused for the linked agreement text, and its title hint is hidden.
     */
    public void submitDeposit() {
        if (agreementCheckBox.isChecked()) {
            RechargeVerticalAdapter adapter = paymentMethodAdapter;
            if (adapter != null) {
                useChannelParam = true;
                submitWithChannel(adapter.getSelectedItem());
            }
        } else {
            Dialog dialog = DialogToastUtils.showConfirmWithCallbacksDialog(this, null,
                    getString(R.string.s4_38),
                    getString(R.string.s4_37), true, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            EventTracker.track(CashInVerticalAct.this, "cancel_checkbox_deposit");
                            return false;
                        }
                    }, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            EventTracker.track(CashInVerticalAct.this, "confirm_checkbox_deposit");
                            agreementCheckBox.setChecked(true);
                            depositButton.performClick();
                            return false;
                        }
                    });
            TextView messageView = dialog.findViewById(R.id.titleMsg);
            TextView titleHitView = dialog.findViewById(R.id.titleHit);
            messageView.setVisibility(View.VISIBLE);
            titleHitView.setVisibility(View.GONE);
            TextStyleUtil.setLinkText(messageView, R.string.s3_5, R.color.color_527dff, "pdf_pdf_pdf",
                    ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.privacyPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
        }
    }

    /**
     * Hides the navigation and status bars in sticky immersive mode, so a swipe shows them only
     * for a short time.
     */
    @Override
    public void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Builds the H5 payment query and sends it through fundsViewModel; the reply arrives in
     * onRechargeResult. It returns silently, before the loading view appears, when no currency is
     * loaded or the field is empty. The amount is sent as typed, without another check.
     */
    @SuppressLint("StaticFieldLeak")
    public void submitRecharge(int methodId) {
        if (currentPayment == null) {
            return;
        }
        Map<String, String> queryData = new HashMap<>();
        if (StringUtils.isEmpty(amountEditText.getText().toString())) {
            return;
        }
        showLoading(null);

        String amount = amountEditText.getText().toString();
        queryData.put("amount", amount);

        queryData.put("methodId", String.valueOf(methodId));
        if (StringUtils.isNotEmpty(packageId)) {
            queryData.put("packageId", packageId);
        }

        if (useChannelParam) {
            queryData.put("payChannel", String.valueOf(methodId));
        }
        if (currentPayment != null) {
            queryData.put("currency", currentPayment.getCurrency());
        }
        queryData.put(VERSION_NO_KEY, String.valueOf(versionNoValue));

        queryData.put("rechargeSource", rechargeSource);
        queryData.put("buySource", buySource);

        // tipShown, set by the general retention dialog's confirm, adds dollarContinue to this
        // request; onRechargeResult clears it.
        if (tipShown) {
            queryData.put("dollarContinue", "1");
        }
        // When the fee rules give a positive fee and the fee mode is 0, the formatted fee text is
        // stored on depositInfo, which is later passed to the pay page.
        String feeAmount = computeFeeAmount(NumberUtils.parseDoubleSafe(amount));
        if (StringUtils.isNotEmpty(feeAmount) && depositInfo.getFeeMode() == 0) {
            depositInfo.setFeeText(currentPayment.getSymbol() + NumberUtils.formatAmount(feeAmount));
        }
        fundsViewModel.startH5Payment(queryData);
        // The submitted amount is kept in rechargeUrl for the AboutYouAct routes in
        // onRechargeResult.
        rechargeUrl = amount;
    }

    /**
     * A pay page returning RESULT_OK is opened again with the returned url, callback and tip
     * model. A successful email step clicks the deposit button, re-running its checks. The email
     * step started by error 72010 that ends with resultRequestCode calls submitDeposit directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WEB_RECHARGE && resultCode == RESULT_OK) {
            String payUrl = data.getStringExtra("url");
            String callback = data.getStringExtra("callback");
            data.getStringExtra("orderNum");

            RechargeWebAct.openRecharge(this, payUrl, callback, (RechargeTipInfo) data.getSerializableExtra("tipModel"), depositInfo);

        } else if (requestCode == REQUEST_ADD_EMAIL_CASHIN && resultCode == RESULT_OK) {
            depositButton.callOnClick();

        } else if (requestCode != REQUEST_OTHER && requestCode != REQUEST_WEB_RECHARGE
                && requestCode == initialRequestCode && resultCode == resultRequestCode) {
            submitDeposit();
        }
    }

    @Override
    public void onClick(View v) {

        // Every click is tracked before the dispatch on the view id.
        ClickTracker.trackClick(v);
        switch (v.getId()) {
            case R.id.btn_help:
                EventTracker.track(CashInVerticalAct.this, "customer_service_deposit_v");
                EChatOnlineHelper.getInstance().openChatFromLogin(CashInVerticalAct.this);
                break;

            case R.id.et_amount:
                EventTracker.track(this, "deposit_page_enter_click");
                break;

            // The arrow and the agreement text both toggle the arrow's selected state, which shows
            // or hides the agreement links.
            case R.id.iv_arrow:
            case R.id.tv_agreement_text:
                arrowImageView.setSelected(!arrowImageView.isSelected());
                if (arrowImageView.isSelected()) {
                    agreementLinkView.setVisibility(View.VISIBLE);
                } else {
                    agreementLinkView.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_tip:
                // currentCardType comes from the last updateAmountHint run: 1 when another channel
                // can take the amount, 2 when none can.
                if (currentCardType == 1) {
                    EventTracker.track(this, "deposit_other_way_word_click");
                    for (int i = 0; i < currentPayment.getList().size(); i++) {
                        RechargePayMethod method = (RechargePayMethod) currentPayment.getList().get(i);
                        // A channel qualifies only when its maximum is at or above the amount.
                        // The first one that qualifies is selected and stored. The deposit then goes
                        // through the agreement check with whatever is selected, even if no channel qualified.
                        if (NumberUtils.parseDoubleSafe(method.getRechargeLimit()) >= NumberUtils2.parseDouble(amountEditText.getText().toString(), 0d) &&
                                NumberUtils.parseDoubleSafe(currentPayment.getMaxAmount()) >= NumberUtils2.parseDouble(amountEditText.getText().toString(), 0d)) {
                            paymentMethodAdapter.setSelectedPosition(i);
                            selectedChannel = paymentMethodAdapter.getSelectedItem();
                            selectPaymentChannel(selectedChannel);
                            paymentMethodAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    submitDeposit();
                } else if (currentCardType == 2) {
                    EventTracker.track(this, "deposit_amount_fix_word_click");
                    String amount = NumberUtils.parseDoubleSafe(currentPayment.getMaxAmount()) > NumberUtils.parseDoubleSafe(selectedChannel.getRechargeLimit()) ?
                            selectedChannel.getRechargeLimit() : currentPayment.getMaxAmount();
                    amountEditText.setText(amount);
                    amountEditText.setSelection(amountEditText.getText().toString().length());
                }
                break;

            // The recommend button and the tip deposit button take the guide package that matches
            // the typed amount. With no config or no match, nothing happens.
            case R.id.tv_deposit_recommend:
            case R.id.tv_cashin_tip_deposit:

                if (depositInfo == null) {
                    return;
                }

                double amountValue = NumberUtils2.parseDouble(amountEditText.getText().toString().trim(), 0d);
                RechargePackage3 recommendAmount = findMatchingGuide(amountValue, depositInfo.getRechargeGuideModelList());

                if (recommendAmount != null) {
                    // Type 2 only raises a lower amount to the package amount, so 80 against a
                    // package of 100 becomes 100 while 150 stays. A type-one package always
                    // replaces the amount.
                    if (recommendAmount.getType().intValue() == 2) {
                        //输入金额低于推荐金额时替换成推荐金额
                        if (NumberUtils.parseDoubleSafe(amountEditText.getText().toString()) < NumberUtils.parseDoubleSafe(recommendAmount.getAmount())) {
                            amountEditText.setText(recommendAmount.getAmount());
                        }
                        EventTracker.track(this, "deposit_pg_event2_click_v");

                    } else if (isTypeOne(recommendAmount.getType())) {
                        EventTracker.track(this, "deposit_pg_event1_click_v");
                        amountEditText.setText(recommendAmount.getAmount());
                    }

                    // The package's key becomes the recharge source and its id becomes the package
                    // id; for type-one packages, buySource records which button was used. The
                    // submit then goes through the agreement check.
                    rechargeSource = recommendAmount.getRechargeKey();

                    if (RechargePackage3.TYPE_ONE.equals(recommendAmount.getType())) {
                        if (v.getId() == R.id.tv_deposit_recommend) {
                            buySource = "buy_card_deposit_banner_new1";
                        } else {
                            buySource = "buy_card_deposit_banner_new2";
                        }
                    }

                    packageId = recommendAmount.getPackageId();
                    submitDeposit();

                    trackCardClickNew(recommendAmount.getCardType());
                }
                break;
            // Deposit button: it needs a loaded config, shows the empty-amount tip for an empty
            // field, and does nothing while any tip is visible.
            case R.id.tv_deposit: {
                EventTracker.track(this, "deposit_deposit_v");

                if (depositInfo == null) {
                    return;
                }
                if (StringUtils.isEmpty(amountEditText.getText().toString())) {
                    tipView.setText(getString(R.string.s3_148));
                    tipView.setVisibility(View.VISIBLE);
                    dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                    return;
                }

                if (tipView.getVisibility() == View.VISIBLE) {
                    return;
                }

                double rechargeCount = NumberUtils2.parseDouble(amountEditText.getText().toString().trim(), 0d);

                // When packages match the amount and the trade main screen allows it,
                // DepositRecommendDialog offers them. Its first callback submits the typed amount
                // without a package; the second switches to the chosen package's amount, source
                // and id. In every other case the typed amount is submitted.
                if (ListUtils.isNotEmpty(depositInfo.filterRechargeGuideByAmount(rechargeCount))) {

                    OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
                    if (optionTradeMainAct != null && optionTradeMainAct.showDepositRecommend) {
                        new DepositRecommendDialog(this, depositInfo.filterRechargeGuideByAmount(rechargeCount),
                                amountEditText.getText().toString(),
                                new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        packageId = null;
                                        submitDeposit();
                                        return false;
                                    }
                                },
                                new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        Object obj = msg.obj;
                                        if (obj instanceof RechargePackage3) {
                                            RechargePackage3 guideItem = (RechargePackage3) obj;
                                            amountEditText.setText(guideItem.getAmount());
                                            if (RechargePackage3.TYPE_ONE.equals(guideItem.getType())) {
                                                buySource = "buy_card_deposit_dialog_new";
                                            }
                                            rechargeSource = DepositRecommendDialog.getTrackingKey(guideItem);
                                            packageId = guideItem.getPackageId();
                                            submitDeposit();
                                        }
                                        return false;
                                    }
                                }).show();
                        return;
                    }
                }
                submitDeposit();
            }
            break;

            // Needs a selected channel. A RechargePayMethod returned by PayMethodDialog is applied
            // through selectPaymentChannel, which stores it and re-checks the amount.
            case R.id.tv_more_payment_method:
                if (paymentMethodAdapter.getSelectedItem() == null) {
                    return;
                }
                new PayMethodDialog(this,
                        paymentMethodAdapter.getSelectedItem(), currentPayment.getList(), new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        Object obj = msg.obj;
                        if (obj instanceof RechargePayMethod) {
                            selectPaymentChannel((RechargePayMethod) obj);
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
     * Sets up the page from the launch extras, wires views and view models, tracks the entry by
     * source and applies the setup for register-lead stage 10. Data loading starts in onResume,
     * which runs after this.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_cashin_vertical, false);
        OptionTradeMainAct optionTradeMain = BaseActivity.getOptionTradeMainAct();
        // The trade tip setting is copied from the trade main screen when one exists.
        if (optionTradeMain != null) {
            showOptionTradeTip = optionTradeMain.showTradeTip;
        }
        // Any open AboutYouAct and CashInGiftPackVerticalAct screens are finished when this page
        // opens.
        BaseActivity.finishActivities(AboutYouAct.class.getName());
        BaseActivity.finishActivities(CashInGiftPackVerticalAct.class.getName());
        rechargeSource = getIntent().getStringExtra("source");
        pendingReturn = getIntent().getBooleanExtra("isShowRechargeRemindTip", false);
        // With noLoadUnpaid, the return reminder is shown now with the current returnCode, which
        // is then zeroed. pendingReturn ends false, and the unpaid guide is turned off.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("noLoadUnpaid"))) {
            firstEnter = false;
            pendingReturn = true;
            pendingReturn = false;
            checkUnpaid = false;
            returnHelper.showRemind(returnCode);
            returnCode = 0;
        }
        entrySource = rechargeSource;
        // On Android 9 and above, the layout extends into the display cutout and behind the status
        // bar, whose color is set to the app background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_app_bg));
        }
        UserInfo userInfo = UserDao.getInstance().getCurrentUser();
        // The register step mirrors the lead value whenever the lead is not -1.
        if (userInfo != null && userInfo.getRegisterAfterLead() != -1) {
            userInfo.setRegisterAfterStep(userInfo.getRegisterAfterLead());
            UserDao.getInstance().saveUser(userInfo);
        }
        // Views are bound before the view models, since the observers write into them.
        initView();
        initViewModels();
        // Register-type sources, and any entry without the trade main screen, get a close icon and
        // the register event; the rest get the page event.
        if (!CashInNewAct.SOURCE_REGISTER_OPEN_APP.equals(entrySource) && !CashInNewAct.SOURCE_WITHDRAW_NO_DEPOSIT.equals(entrySource)
                && !AboutYouAct.sourceRegistGuide.equals(entrySource) && !CashInNewAct.SOURCE_REGISTER.equals(entrySource)
                && !CashInNewAct.SOURCE_NEW_A10_LAYER.equals(entrySource) && !CashInNewAct.SOURCE_NEW_B8_LAYER.equals(entrySource)
                && optionTradeMain != null) {
            EventTracker.track(this, "asset_safe_show_deposit_page");
        } else {
            firstEnter = false;
            ((ImageView) findViewById(R.id.gobackView)).setImageResource(R.mipmap.icon_close_white_48);
            EventTracker.track(this, "asset_safe_show_deposit_register");
        }
        EventTracker.track(this, "page_deposit_ui7");
        if (AboutYouAct.sourceRegistGuide.equals(entrySource)) {
            SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
        }
        SpUtils.putBoolean(this, UserDao.getCurrentUserId() + "key_enter_vertical_cashin" + UserDao.getCurrentUserId(), true);
        NoviceProcessUtils.applyLead10Guide();
        // At lead stage 10, a B8 user's source becomes the layer-1 key, and lead and step are set
        // to 10 on the in-memory user. This block does not save the user.
        if (userInfo != null && 10 == userInfo.getRegisterAfterLead()) {
            if (UserInfo.REGISTER_AFTER_TYPE_B8.equals(userInfo.getRegisterAfterType())
                    && UserInfo.REGISTER_AFTER_TYPE_B8.equals(userInfo.getRegisterAfterType())) {
                rechargeSource = "new_b8_layer_1";
            }
            userInfo.setRegisterAfterLead(10);
            userInfo.setRegisterAfterStep(10);
        }
        // A visible trade main guide that is not yet marked shown is hidden.
        if (optionTradeMain != null && optionTradeMain.guideView.getVisibility() == View.VISIBLE && !optionTradeMain.guideShown) {
            optionTradeMain.guideView.setVisibility(View.GONE);
            EventTracker.track(this, "");
        }
    }

    /**
     * Cancels the countdown. For a signed-in user, it saves a non-empty amount with no tip showing
     * as the last amount, then posts a failure result event.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (UserDao.getInstance().hasCurrentUser()) {
            if (amountEditText != null) {
                String lastAmount = amountEditText.getText().toString();
                if (!StringUtils.isEmpty(lastAmount) && tipView.getVisibility() != View.VISIBLE) {
                    SpUtils.putString(this, UserDao.getInstance().getCurrentUser().getUserId() + "last_amount", lastAmount);
                }
            }
            EventBus.getDefault().post(new ResultEvent(false));
        }
    }

    /**
     * EventBus result callback, delivered on the main thread. A success turns off the back
     * retention. When the trade main screen is gone and the user is signed in, it also reloads the
     * startup config and stores its A/B value on the user, which goBack reads.
     */
    public void onEventMainThread(ResultEvent event) {
        if (event != null && event.isSuccess()) {
            allowBackRetain = false;
            if (event.isSuccess() && BaseActivity.getOptionTradeMainAct() == null && UserDao.isLoggedIn()) {
                Map<String, String> queryData = new HashMap<>();
                queryData.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getAppContext()));
                HttpHelper.enqueueWithParams("/news/api/startup/common", queryData, new JsonCallback<AppConfigInfo>() {
                    @Override
                    public void onResult(HttpResponse<AppConfigInfo> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            ConfigManager.getInstance().setAppConfigInfo(result.getData());
                            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                            if (userInfo != null) {
                                userInfo.setAllTestType(result.getData().getAllTestType());
                                UserDao.getInstance().saveUser(userInfo);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * The back key goes through the retention logic of onGoBackClick and is consumed.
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
     * Reloads the config, gift tabs and profile tip on every resume, and the unpaid guide unless
     * checkUnpaid is off. Returning from the pay page or a verification screen therefore refreshes
     * the page.
     */
    @Override
    public void onResume() {
        super.onResume();
        LanguageUtils.updateLanguage(getBaseContext());
        fundsViewModel.loadRechargeAmounts(rechargeSource);
        fundsViewModel.loadGiftTabs();
        if (checkUnpaid) {
            fundsViewModel.loadUnpaidGuide();
        }
        fundsViewModel.loadProfileTip(PopupInfo.DEFAULT_CODE);
    }

    /**
     * Checks the amount and sets the tip, divider color, deposit label and currentCardType. It
     * returns early on empty text. After hiding the gift line, it also returns until a currency, a
     * config and a channel are all present.
     */
    public void updateAmountHint(String amountStr) {
        if (StringUtils.isEmpty(amountStr)) {
            return;
        }
        String inputStr = NumberUtils.cleanAmount(amountStr);

        giveAmountView.setVisibility(View.GONE);
        if (currentPayment == null || depositInfo == null || selectedChannel == null) {
            return;
        }

        // The minimum is the larger of the channel and currency minimums. The maximum is the
        // smaller of the channel limit and currency maximum, capped again by singleMaxValue when
        // that is positive. For example, minimums of 10 and 20 give 20, and a limit of 5000, a
        // maximum of 3000 and a single maximum of 2000 give 2000.
        double maxCount = NumberUtils.parseDoubleSafe(depositInfo.getSingleMaxValue());
        String firstPaymentMaxAmount = selectedChannel.getRechargeMin();
        String paymentMaxAmount = selectedChannel.getRechargeLimit();
        if (currentPayment != null) {
            firstPaymentMaxAmount = NumberUtils.formatPlain(Math.max(NumberUtils2.parseDouble(selectedChannel.getRechargeMin(), 0d), NumberUtils2.parseDouble(currentPayment.getMinAmount(), 0d)));
            paymentMaxAmount = NumberUtils.parseDoubleSafe(selectedChannel.getRechargeLimit()) > NumberUtils.parseDoubleSafe(currentPayment.getMaxAmount()) ?
                    currentPayment.getMaxAmount() : selectedChannel.getRechargeLimit();
            if (NumberUtils.parseDoubleSafe(depositInfo.getSingleMaxValue()) > 0) {
                paymentMaxAmount = NumberUtils.parseDoubleSafe(depositInfo.getSingleMaxValue()) > NumberUtils.parseDoubleSafe(paymentMaxAmount) ? paymentMaxAmount : depositInfo.getSingleMaxValue();
            } else {
                paymentMaxAmount = NumberUtils.stripTrailingZeros(paymentMaxAmount);
            }
        }

        tipView.setVisibility(View.GONE);
        depositButton.setText(getString(R.string.s3_2));
        // Type 0 is the default; only the over-maximum branch sets 1 or 2.
        currentCardType = 0;
        // Below the minimum, for example 15 against 20, the tip names the minimum, the symbol and
        // the channel.
        if (!StringUtils.isEmpty(firstPaymentMaxAmount) && NumberUtils2.parseDouble(inputStr, 0d) < NumberUtils.parseDoubleSafe(firstPaymentMaxAmount)) {
            // 低于最低充值金额
            tipView.setText(getString(R.string.s10_54, NumberUtils.formatAmount(firstPaymentMaxAmount),
                    currentPayment.getSymbol(), selectedChannel.getPayName()));
            tipView.setVisibility(View.VISIBLE);
            dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
        } else if (!StringUtils.isEmpty(paymentMaxAmount) && NumberUtils.parseDoubleSafe(paymentMaxAmount) > 0
                && NumberUtils2.parseDouble(inputStr, 0d) > NumberUtils.parseDoubleSafe(paymentMaxAmount)) {
            // 超过当前支付方式的最高金额
            double limitAmount;
            // Above the maximum, with a positive single maximum whose value minus one is under the
            // maximum, the tip offers that value minus one. With both limits at 2000, an entry of
            // 2500 shows 1999.
            if (maxCount > 0 && (limitAmount = maxCount - 1) < NumberUtils.parseDoubleSafe(paymentMaxAmount)) {
                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                tipView.setText(getString(R.string.s3_45, currentPayment.getSymbol(),
                        NumberUtils.formatAmount(decimalFormat.format(limitAmount))));
            } else if (currentPayment.getList().size() > 1) {
                boolean hasOtherPay = false;
                RechargePayMethod tempPaymentModel = null;
                for (int i = 0; i < currentPayment.getList().size(); i++) {
                    tempPaymentModel = (RechargePayMethod) currentPayment.getList().get(i);
                    if (NumberUtils.parseDoubleSafe(tempPaymentModel.getRechargeLimit()) >= NumberUtils2.parseDouble(inputStr, 0d) &&
                            NumberUtils.parseDoubleSafe(currentPayment.getMaxAmount()) >= NumberUtils2.parseDouble(inputStr, 0d)) {
                        hasOtherPay = true;
                        break;
                    }
                }
                if (hasOtherPay) {
                    currentCardType = 1;
                    EventTracker.track(this, "deposit_other_way_word_show");
                    tipView.setText(getString(R.string.s3_156,
                            selectedChannel.getPayName(),
                            currentPayment.getSymbol() + NumberUtils.formatAmount(paymentMaxAmount),
                            tempPaymentModel.getPayName()));
                } else {
                    currentCardType = 2;
                    EventTracker.track(this, "deposit_amount_fix_word_show");
                    tipView.setText(getString(R.string.s3_155, selectedChannel.getPayName(),
                            currentPayment.getSymbol() + NumberUtils.formatAmount(paymentMaxAmount)));
                }
            } else {
                currentCardType = 2;
                tipView.setText(getString(R.string.s3_155, selectedChannel.getPayName(),
                        currentPayment.getSymbol() + NumberUtils.formatAmount(paymentMaxAmount)));
            }
            tipView.setVisibility(View.VISIBLE);
            dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
        } else if (maxCount > 0 && NumberUtils2.parseDouble(inputStr, 0d) >= maxCount) {
            //余额超限
            EventTracker.track(getBaseContext(), "deposit_limit_toast_show");
            DecimalFormat decimalFormat = new DecimalFormat("0.##");
            tipView.setText(
                    getString(R.string.s3_45, currentPayment.getSymbol(), NumberUtils.formatAmount(decimalFormat.format(maxCount - 1)))
            );
            tipView.setVisibility(View.VISIBLE);
            dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
        } else {
            // Valid amount: the divider returns to the color for the keyboard state, and the
            // button shows the symbol with the amount.
            tipView.setVisibility(View.GONE);
            if (keyboardShown) {
                dividerView.setBackgroundColor(getResources().getColor(R.color.color_527dff));
            } else {
                dividerView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
            }

            depositButton.setEnabled(true);
            depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
            depositButton.setText(
                    getString(R.string.s3_67, currentPayment.getSymbol(), NumberUtils.formatAmount(amountStr)));
        }
    }

    /**
     * Sets the channel and saves its pay type per user, which onPaymentInfoLoaded reads back on
     * the next load. When an amount is present, it enables the button and re-checks the amount.
     */
    public void selectPaymentChannel(RechargePayMethod channel) {
        selectedChannel = channel;
        SpUtils.putString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId(), selectedChannel.getPayType() + "");
        if (!StringUtils.isEmpty(StringUtils.nullToEmpty(amountEditText.getText()))) {
            depositButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(com.brilaria.fastxtrend.app.MyApplication.getAppContext(), R.color.color_527dff));
            depositButton.setEnabled(true);
            updateAmountHint(StringUtils.nullToEmpty(amountEditText.getText()));
        }
    }

    // 屏蔽输入框的长按、选择和粘贴
    public void disableLongClickPaste(final EditText a) {
        // Blocks long press and the selection menu on the field. The long click is consumed, the
        // action-mode callback refuses to create a menu, and each touch-down turns the selection
        // handles off again. The touch listener returns false, so normal taps and cursor moves
        // still work.
        if (a == null) {
            return;
        }
        try {
            a.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            a.setLongClickable(false);
            a.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        disableSelectionHandles(a);
                    }
                    return false;
                }
            });
            a.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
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
     * Returns the fee for an amount. The first rule whose start-to-end range contains the amount,
     * both ends inclusive, gives the fee, and a give value of X means the fee equals the amount
     * itself. For example, a rule from 0 to 100 giving 5 returns 5 formatted for an amount of 50.
     * No currency, a non-positive amount, no rules, no match or a zero fee return null.
     */
    public String computeFeeAmount(Double amount) {
        if (currentPayment == null) {
            return null;
        }
        if (amount <= 0) {
            return null;
        }
        List<AmountRange> fees = currentPayment.getRechargeRules();
        if (fees == null || fees.isEmpty()) {
            return null;
        }
        // 计算手续费
        double feeAmount = 0;
        for (int i = 0; i < fees.size(); i++) {
            AmountRange fee = fees.get(i);
            double min = NumberUtils.parseDoubleSafe(fee.getStart());
            double max = NumberUtils.parseDoubleSafe(fee.getEnd());
            if (amount >= min && amount <= max) {
                feeAmount += "X".equals(fee.getGive()) ? amount : NumberUtils.parseDoubleSafe(fee.getGive());
                break;
            }
        }

        if (feeAmount > 0) {
            return NumberUtils.formatAmount(feeAmount);
        }
        return null;
    }

    /**
     * Nothing happens without a channel; otherwise its pay type is remembered and submitted.
     */
    public void submitWithChannel(RechargePayMethod channel) {
        if (channel == null) {
            return;
        }
        currentPayType = channel.getPayType();
        submitRecharge(currentPayType);
    }

    /**
     * Handles the back press. With retention allowed, a card guide marked for showing comes first
     * and keeps the user on the page. Otherwise, when there is retention text, a held order number
     * is first checked on the server: a paid status marks the user's first recharge and leaves, a
     * failed query leaves, and an unpaid status shows a retention dialog. Card sources get the
     * card dialog; all other sources get the general one.
     */
    @Override
    protected void onGoBackClick() {
        EventTracker.track(this, "page_deposit_back_new");
        if (allowBackRetain) {
            if (depositInfo != null && depositInfo.getUserCardGuideModel() != null && depositInfo.getUserCardGuideModel().getShowStatus()) {
                new BugCardGuideDialog(this, depositInfo.getUserCardGuideModel(), "0").show();
                EventTracker.track(this, "deposit_retain_dialog_show");
                return;
            }

            if (depositInfo != null && !StringUtils.isEmpty(depositInfo.getRetainDialogStr())) {
                if (!StringUtils.isEmpty(lastOrderNum) && UserDao.isLoggedIn()) {
                    HashMap<String, String> queryData = new HashMap<>();
                    queryData.put("orderNum", lastOrderNum);
                    HttpHelper.enqueueWithParams("/app/recharge/last/recharge/status", queryData, new JsonCallback<RechargeStatusInfo>() {
                        @Override
                        protected boolean runOnMainThread() {
                            return true;
                        }

                        @Override
                        public void onResult(HttpResponse<RechargeStatusInfo> result) {
                            if (result.isSuccess() && result.getData() != null) {
                                RechargeStatusInfo packageInfo = result.getData();
                                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                                if (userInfo != null) {
                                    if (packageInfo.getRechargeStatus() == 1) {
                                        userInfo.setFirstRechargeStatus(true);
                                    }
                                    UserDao.getInstance().saveUser(userInfo);
                                    Logger.d(TAG, "更新充值状态!");
                                }

                                // Status 1 leaves the page; any other status falls through to the
                                // retention dialogs.
                                if (packageInfo.getRechargeStatus() == 1) {
                                    goBack();

                                } else if (ListUtils.isNotEmpty(cardKeys) && cardKeys.contains(rechargeSource)) {
                                    // Choosing to stay re-runs the deposit button with the entry
                                    // source plus a page-stay suffix. The general dialog also sets
                                    // tipShown, so that request carries dollarContinue.
                                    DialogToastUtils.showCardRechargeRetentionSimple(CashInVerticalAct.this, depositInfo.getRetainDialogStr(),
                                            getString(R.string.s5_47), new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(@NonNull Message msg) {
                                                    if (depositButton.isEnabled()) {
                                                        rechargeSource = entrySource + "_page_stay";
                                                        depositButton.performClick();
                                                    }
                                                    return false;
                                                }
                                            });
                                } else {
                                    DialogToastUtils.showRechargeRetentionSimple(CashInVerticalAct.this,
                                            getString(R.string.s5_45), depositInfo.getRetainDialogStr(),
                                            getString(R.string.s5_47), new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(@NonNull Message msg) {
                                                    if (depositButton.isEnabled()) {
                                                        rechargeSource = entrySource + "_page_stay";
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
                        }
                    });

                } else if (ListUtils.isNotEmpty(cardKeys) && cardKeys.contains(rechargeSource)) {
                    DialogToastUtils.showCardRechargeRetentionSimple(CashInVerticalAct.this, depositInfo.getRetainDialogStr(),
                            getString(R.string.s5_47), new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    if (depositButton.isEnabled()) {
                                        rechargeSource = entrySource + "_page_stay";
                                        depositButton.performClick();
                                    }
                                    return false;
                                }
                            });
                } else {
                    DialogToastUtils.showRechargeRetentionSimple(CashInVerticalAct.this,
                            getString(R.string.s5_45), depositInfo.getRetainDialogStr(),
                            getString(R.string.s5_47), new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message msg) {
                                    if (depositButton.isEnabled()) {
                                        rechargeSource = entrySource + "_page_stay";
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
     * Second gift-dialog callback: it drops the held order, so later error routes use the typed
     * values.
     */
    private boolean clearOrderInfo(Message message){
        currentCashInfo = null;
        return false;
    }
}
