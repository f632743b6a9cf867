/*
 * Runs the bank-card withdrawal page inside the cash-out activity: it takes an amount, checks it,
 * picks cards to pay it out and shows the fee and arrival amount. Balance, limits, fee rules and
 * cards arrive through four LiveData streams of an activity-scoped CashOutViewModel, each handled
 * by one handle* method. Every edit of the amount runs validateInput, which checks the minimum,
 * balance, daily limit and the activity's totalBankAmount, then ticks cards and disables the
 * others. Submitting first asks for a split preview; after the trade password is entered,
 * encrypted and added to requestParams, insertCredit sends the withdrawal. EventBus events update
 * the selected card and the margin notice.
 */
package com.brilaria.fastxtrend.module.funds.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.AccountInfoObj;
import com.brilaria.fastxtrend.entity.trade.CashOutBankResObj;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutResultAct;
import com.brilaria.fastxtrend.module.funds.adapter.CreditCardMethodAdapter2;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawMethod;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawMethod.CardInfo;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawPreview;
import com.brilaria.fastxtrend.module.funds.event.BankCardSelectedEvent;
import com.brilaria.fastxtrend.module.funds.event.MarginNoticeEvent;
import com.brilaria.fastxtrend.module.funds.util.LimitExplainDialog;
import com.brilaria.fastxtrend.module.funds.util.SplitCashoutDialog;
import com.brilaria.fastxtrend.module.funds.vm.CashOutViewModel;
import com.brilaria.fastxtrend.module.me.activity.ResetPwdIndexAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.CryptoUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.HtmlSpanTagHandler;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import callback.CashOutListener;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import logging.Logger;

/**
 * Needs its host to be a CashOutAct, since onCreateView casts the context and reads the activity's
 * pageFragments and totalBankAmount; the host may also implement CashOutListener.
 */
public class CashOutBankCardFragment extends BaseFragment implements View.OnClickListener {
    public static final int REQUEST_CODE = 200;
    private String tag = "CashOutBankCardFrag";
    ListView bankListView;
    CashOutAct cashOutActivity;
    public CreditCardMethodAdapter2 bankAdapter;
    TextView getAllButton;
    public TextView addCardView;
    View moreBankView;
    public View addWalletView;
    /**
     * Holds the account balance exactly as the server sends it, possibly with thousands
     * separators; the empty string means it has not loaded yet, and validation is skipped until it
     * has.
     */
    String balance = "";
    String minAmount = "";
    /**
     * Set from getCanAddEwallet in handleCashOutInfoResponse and not read again in this class.
     */
    private int limitType;
    /**
     * Holds the server's maximum withdrawal as text; validateInput strips commas before parsing
     * it.
     */
    private String dailyLimit;
    /**
     * Filled from getCashoutExplain when the card list arrives; public so other code can read it.
     */
    public String fundsCode;
    //手续费提示信息
    TextView feeTipsView;
    TextView cashOutAmountView, cashOutTimeView, arrivalAmountView, totalMoneyView;
    public View feeDetailView; //手续费详情
    //货币符号
    public TextView dollarView;
    View clearView;
    public EditText amountEdit;
    public View inputLineView;
    public View submitButton;
    public TextView inputTipsView; // 输入金额提示
    View rootView;

    /**
     * Taken from the activity's ViewModelProvider, so the same instance and its LiveData are
     * shared with every other fragment of that activity.
     */
    public CashOutViewModel viewModel;
    /**
     * Set when a fill-all request comes before the balance is known; handleBalanceResponse then
     * clears it and writes the balance into the input once.
     */
    boolean pendingFillAll = false;
    /**
     * True from submitCashOut until handleCashOutResponse runs; while true, each password prompt
     * is skipped, so a second submit cannot start.
     */
    boolean submitting = false;
    /**
     * Set by onSubmit just before loadSplitList, so handleSecurityResponse ignores any split-list
     * value it did not ask for, such as the last value LiveData replays to a new observer.
     */
    private boolean previewRequested = false;
    /**
     * Built by onSubmit (amount, methodIds, cardIds, payType), then given a password by the prompt
     * callbacks just before submitCashOut. It is shared, so each new submit clears it.
     */
    HashMap<String, String> requestParams = new HashMap<>();


    //手续费率
    private double feeRate;
    private int feeMode; //1：按百分比 2：按金额
    private String feeText; // 费用率（文字描述）

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws ClassCastException if the host is not a CashOutAct.
        cashOutActivity = (CashOutAct) getContext();
        View view = LayoutInflater.from(cashOutActivity).inflate(R.layout.frag_cash_out_bank_card, container, false);

        userInfo = new UserDao(cashOutActivity).getCurrentUser();
        // Observers are registered before initViews, which is fine: LiveData only delivers once
        // the view lifecycle is started, and by then every view field is set.
        observeViewModel();
        initViews(view);
        //获取资金账户
        viewModel.loadAccountInfo();

        //限制输入格式：最多两位小数
        InputFilter filter = new InputFilter() {
            // Limits the amount to two decimals. On an empty field a typed "." becomes "0.". A
            // second dot is dropped. Once the text after the dot has two digits, anything typed
            // after the dot is rejected. With "12.34", typing at the end (dstart 5 > dot index 2)
            // is refused, while typing at position 0 is allowed.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dest.length() == 0 && source.equals(".")) {
                    return "0.";
                }
                if (dest.length() > 0 && dest.toString().contains(".") && source.equals(".")) {
                    return "";
                }
                // The split uses the field's text before the edit. array[1] exists only when a
                // digit follows the dot, so "12." still accepts decimals.
                String str = dest.toString();
                String[] array = str.split("\\.");
                if (array.length > 1 && array[1].length() == 2 && dstart > str.indexOf(".")) {
                    return "";
                }
                // Returning null keeps the source unchanged.
                return null;
            }
        };
        // Setting this array replaces any filters set from the layout.
        amountEdit.setFilters(new InputFilter[]{filter});

        // Re-evaluates the whole form after each keystroke: the empty case resets the UI and card
        // picks; otherwise the amount is validated, the card choice rebuilt and the fee figures
        // refreshed.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the raw text into the activity so other tabs can reuse it.
                cashOutActivity.inputText = amountEdit.getText().toString();
                // Undoes the switch-tab prompt that validateInput may have shown last time;
                // validation shows it again if it still applies.
                addCardView.setVisibility(View.GONE);
                feeDetailView.setVisibility(View.VISIBLE);

                // Empty input: small font, no clear button or tip, submit disabled, and all card
                // selections and disabled marks cleared.
                if (StringUtils.isEmpty(amountEdit.getText().toString())) {
                    amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    refreshArrivalAmount();
                    clearView.setVisibility(View.GONE);
                    inputTipsView.setVisibility(View.GONE);
                    dollarView.setTextColor(getContext().getResources().getColor(R.color.white));
                    inputLineView.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                    submitButton.setClickable(false);
                    submitButton.setEnabled(false);

                    //清除选定的卡
                    bankAdapter.clearSelected();
                    bankAdapter.clearDisabled();
                } else {
                    // A lone "." is replaced by "0."; setText fires this listener again with the
                    // new text, so this pass stops here.
                    if (".".equals(amountEdit.getText().toString())) {
                        amountEdit.setText("0.");
                        return;
                    }
                    amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                    // Logs the clear-button event only when the button goes from hidden to shown,
                    // not on every keystroke.
                    if (clearView.getVisibility() == View.GONE)
                        EventTracker.track(getActivity(), "withdraw_enter_x_show");
                    clearView.setVisibility(View.VISIBLE);
                    submitButton.setClickable(true);
                    submitButton.setEnabled(true);
                    // With no balance loaded, submit stays enabled and nothing is checked;
                    // onSubmit still checks the amount and the selected cards.
                    if (!StringUtils.isEmpty(balance)) {
                        //有效性判断
                        boolean checked = validateDefaultSelection();
                        // Bad amount: red symbol, text and underline, submit disabled, and both
                        // fee figures show " -".
                        if (checked == false) { //当前金额输入错误
                            submitButton.setClickable(false);
                            submitButton.setEnabled(false);
                            inputTipsView.setVisibility(View.VISIBLE);
                            dollarView.setTextColor(getContext().getResources().getColor(R.color.app_errortips));
                            amountEdit.setTextColor(getContext().getResources().getColor(R.color.app_errortips));
                            inputLineView.setBackgroundResource(R.drawable.bg_cashout_inputerror);
                            arrivalAmountView.setText(" -");
                            cashOutAmountView.setText(" -");
                        } else { //金额输入正确
                            // Good amount: cut to two decimals first, so the fee is worked out
                            // from the text that stays in the field.
                            trimDecimals();
                            inputLineView.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                            inputTipsView.setVisibility(View.GONE);
                            dollarView.setTextColor(getContext().getResources().getColor(R.color.white));
                            amountEdit.setTextColor(getContext().getResources().getColor(R.color.white));
                            refreshArrivalAmount();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing the text goes through onTextChanged's empty branch, which also drops the card
        // selection.
        clearView.setOnClickListener(this::onClearClick);
        // The guard keeps a recreated view of the same fragment instance from registering twice;
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private View limitExplainView;

    /**
     * Routes each LiveData to its handler: card list and fee rules, account balance, submit
     * result, and split preview.
     */
    private void observeViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(CashOutViewModel.class);
        viewModel.getCreditCardList().observe(getViewLifecycleOwner(), response -> handleCashOutInfoResponse(response));
        viewModel.getAccountInfo().observe(getViewLifecycleOwner(), response -> handleBalanceResponse(response));
        viewModel.getCreditInsert().observe(getViewLifecycleOwner(), response -> handleCashOutResponse(response));
        viewModel.getSplitList().observe(getViewLifecycleOwner(), response -> handleSecurityResponse(response));
    }

    private View noticeView;
    private TextView rateTextView;
    private View splitOrderPromptView;
    private View closeNoticeView;

    /**
     * Looks up the views and sets their listeners; it must run before any LiveData handler or the
     * TextWatcher touches a view field.
     */
    private void initViews(View view) {
        rootView = view.findViewById(R.id.rootView);
        inputTipsView = view.findViewById(R.id.tv_input_tips);
        dollarView = view.findViewById(R.id.tv_dollar);
        feeTipsView = view.findViewById(R.id.text_fee_tips);
        cashOutAmountView = view.findViewById(R.id.tv_cashout_jn);
        arrivalAmountView = view.findViewById(R.id.tv_arrival_amount);
        cashOutTimeView = view.findViewById(R.id.tv_cashouttime_jn);
        getAllButton = view.findViewById(R.id.bt_getall);
        addCardView = view.findViewById(R.id.tv_add_card_or_wiretransfer);

        feeDetailView = view.findViewById(R.id.line_feeinfo_detail);

        totalMoneyView = view.findViewById(R.id.tv_totalMoney);

        amountEdit = view.findViewById(R.id.ed_inputMoney);
        inputLineView = view.findViewById(R.id.line_input_money);
        clearView = view.findViewById(R.id.et_clear_cashout);

        bankListView = view.findViewById(R.id.list_bank);

        //隐藏全部取现入口
        getAllButton.setVisibility(View.GONE);

        // Shows the currency symbol from AppConfig in front of the input; the fee and balance
        // texts use the same symbol.
        dollarView.setText(AppConfig.getInstance().getCurrencySymbol());

        // Starts the adapter with an empty list; showBankCards supplies the cards when the list
        // response arrives.
        bankAdapter = new CreditCardMethodAdapter2((CashOutAct) getActivity(), this, 0, new ArrayList<>());

        bankListView.setAdapter(bankAdapter);

        moreBankView = view.findViewById(R.id.line_morebank);
        emptyBanksView = view.findViewById(R.id.text_empty_banks);
        limitExplainView = view.findViewById(R.id.text_limit_explain);
        addWalletView = view.findViewById(R.id.text_add_newwallet);
        noticeView = view.findViewById(R.id.rel_notice_percent);
        rateTextView = view.findViewById(R.id.text_show_rate);
        splitOrderPromptView = view.findViewById(R.id.line_split_order_prompt);
        closeNoticeView = view.findViewById(R.id.img_close_notice);
        // Posts a hide event instead of hiding the view directly. This fragment is registered on
        // EventBus, so its own MarginNoticeEvent handler hides the notice, and any other
        // subscriber gets the same event.
        closeNoticeView.setOnClickListener(v -> {
            EventBus.getDefault().post(new MarginNoticeEvent(false, ""));
        });

        submitButton = view.findViewById(R.id.btn_submit);

        limitExplainView.setOnClickListener(this);
        addWalletView.setOnClickListener(this);
        moreBankView.setOnClickListener(this);
        addCardView.setOnClickListener(this);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    /**
     * On success, stores the limits and fee rules, fills the card list, updates hint, arrival time
     * and fee text, tells the listener, and validates again with the new limits. On failure,
     * ApiRequestHelper is tried and, when it returns false, the error text is shown as a toast.
     */
    private void handleCashOutInfoResponse(HttpResponse response) {
        if (response.isSuccess()) {
            WithdrawMethod withdrawMethod = (WithdrawMethod) response.getData();
            if (withdrawMethod != null) {
                // minAmount and dailyLimit stay as text and are parsed in validateInput and
                // onSubmit.
                fundsCode = withdrawMethod.getCashoutExplain();
                limitType = withdrawMethod.getCanAddEwallet();
                minAmount = withdrawMethod.getCashMinAmount();
                dailyLimit = withdrawMethod.getCashMaxAmount();

                showBankCards(withdrawMethod.getBankInfo());
                // The hint shows the minimum amount, or an empty string when the server gives
                // none, in the s4_4 format with the dollar string.
                amountEdit.setHint(cashOutActivity.getResources().getString(R.string.s4_4, NumberUtils2.valueOrDefault(withdrawMethod.getCashMinAmount(), ""), cashOutActivity.getResources().getString(R.string.dollar)));
                cashOutTimeView.setText(withdrawMethod.getArrivalTime());

                //费用信息：feeMode：1 按百分比，2 按金额
                feeMode = withdrawMethod.getFeeType();

                //手续费率
                feeRate = withdrawMethod.getFee();
                //手续费信息
                feeText = withdrawMethod.getCashFeeText();
                // The fee tip is the fixed s2_55 prefix plus the server's fee text, shown as it
                // is.
                feeTipsView.setText(cashOutActivity.getResources().getString(R.string.s2_55) + feeText);
                refreshArrivalAmount();
                // The listener receives only the minimum here; the other three arguments are null.
                // handleBalanceResponse sends only the balance in the second slot.
                if (null != listener) {
                    //拆单-最小提现金额
                    listener.onMinAmountUpdated(minAmount, null, null, null);
                    //拆单-银行卡列表
                    listener.onBankCardsLoaded(withdrawMethod.getBankInfo());
                }

                //有值变化时，重新计算有效性
                validateDefaultSelection();
                // The tab fragments are found by type and stored in creditCardFragment or
                // wireTransferFragment. This runs after the validateDefaultSelection call above,
                // so that call sees whichever references were set by an earlier response.
                for (int i = 0; i < cashOutActivity.pageFragments.size(); i++) {
                    BaseFragment baseFragment = cashOutActivity.pageFragments.get(i);
                    if (baseFragment instanceof CashOutWireTransferFragment) {
                        creditCardFragment = (CashOutWireTransferFragment) baseFragment;
                    } else if (baseFragment instanceof CashOutAutoFragment) {
                        wireTransferFragment = (CashOutAutoFragment) baseFragment;
                    }
                }
            }
        } else {
            if (!ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo()))
                if (!ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo()))
                    showToast(response.getErrorInfo());
        }
    }

    /**
     * A success with null data keeps the old balance but still updates the total text, fulfils a
     * pending fill-all, shows the root view and notifies the listener.
     */
    private void handleBalanceResponse(HttpResponse response) {
        if (response.isSuccess()) {
            if (response.getData() != null) {
                AccountInfoObj accountInfoObj = (AccountInfoObj) response.getData();
                balance = accountInfoObj.getBalance();
            }
            // The s4_2 format takes the balance first and the currency symbol second.
            totalMoneyView.setText(getString(R.string.s4_2, balance, AppConfig.getInstance().getCurrencySymbol()));
            // Clearing the flag before setText makes the fill happen once even if the balance
            // loads again.
            if (pendingFillAll) {
                pendingFillAll = false;
                amountEdit.setText(balance);
                amountEdit.setSelection(amountEdit.getText().length());
            }
            // The page content appears only after the first successful balance response.
            rootView.setVisibility(View.VISIBLE);
            if (null != listener) listener.onMinAmountUpdated(null, balance, null, null);
        } else {
            if (!ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo()))
                if (!ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo()))
                    showToast(response.getErrorInfo());
        }
    }

    /**
     * Loading is dismissed and submitting reset before anything else, so even a null or failed
     * response allows another try.
     */
    private void handleCashOutResponse(HttpResponse response) {
        cashOutActivity.dismissLoading();
        submitting = false;
        if (response == null) {
            return;
        }
        if (response.isSuccess()) {
            Logger.debug(tag, "银行卡取现===" + new Gson().toJson(response));
            CashOutBankResObj obj = (CashOutBankResObj) response.getData();
            // If the activity is finishing, it no longer opens the result page.
            if (cashOutActivity == null || cashOutActivity.isFinishing()) return;

            // On success, the result page opens with the server object and this page goes back.
            CashOutResultAct.start(cashOutActivity, obj);
            cashOutActivity.goBack();
        } else {
            // While the dialog field is set and showing, a failure response shows no message.
            if (dialog != null && dialog.isShowing()) {
                return;
            }

            // Error code "20002" gets a dialog with two callbacks instead of a toast: one opens
            // password reset, the other asks for the trade password again and submits the same
            // requestParams.
            if ("20002".equals(response.getErrorCode())) {
                DialogToastUtils.showConfirmWithCallbacksDialog(cashOutActivity,
                        cashOutActivity.getString(R.string.s1_17),
                        cashOutActivity.getString(R.string.s1_19),
                        cashOutActivity.getString(R.string.s1_16),
                        true, this::openResetPassword,
                        this::requestPasswordInput);
            } else {
                if (!ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo()))
                    if (!ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo()))
                        showToast(response.getErrorInfo());
            }
        }
    }

    /**
     * Handles the split preview that onSubmit asked for. With preview data, SplitCashoutDialog
     * shows it and its click leads to the password prompt. Without data, the prompt shows straight
     * away. Either way, the entered password is encrypted into requestParams and submitCashOut
     * runs.
     */
    private void handleSecurityResponse(HttpResponse response) {
        // A null response, or one that arrives when previewRequested is false, is ignored. The
        // flag is cleared before the result is handled, so each request is acted on once.
        if (null != response && previewRequested) {
            previewRequested = false;
            if (response.isSuccess()) {
                if (response.getData() != null) {
                    cashOutInfo = (WithdrawPreview) response.getData();
                    new SplitCashoutDialog(cashOutActivity, (WithdrawPreview) response.getData(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!submitting) {
                                DialogToastUtils.showTradePasswordInputSimple(cashOutActivity, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        try {
                                            // A ClassCastException or encryption failure is caught
                                            // and printed, and then nothing is submitted.
                                            requestParams.put("password", CryptoUtils.encrypt((String) msg.obj));
                                            submitCashOut(requestParams);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return false;
                                    }
                                });
                            }
                        }
                    });
                } else {
                    if (!submitting) {
                        DialogToastUtils.showTradePasswordInputSimple(cashOutActivity, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                try {
                                    requestParams.put("password", CryptoUtils.encrypt((String) msg.obj));
                                    submitCashOut(requestParams);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return false;
                            }
                        });
                    }
                }
            } else {
                // This failure path tries handleErrorCode first and then handleErrorResult; the
                // toast shows only when both return false.
                if (!ApiRequestHelper.handleErrorCode(cashOutActivity, response.getErrorCode()))
                    if (!ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo()))
                        showToast(response.getErrorInfo());
            }
        }
    }

    /**
     * Emptying the text makes onTextChanged reset the input state and clear the card selections.
     */
    private void onClearClick(View view) {
        EventTracker.track(getActivity(), "withdraw_enter_x_click");
        amountEdit.setText("");
        setProgressVisible(false);
    }

    /**
     * Returns true only when the amount passes every check. Checks run in order: no card balance,
     * minimum, available balance, daily limit, then the split rules comparing the amount to the
     * activity's totalBankAmount. Each failing check sets inputTipsView's text and returns false;
     * callers then show it. When cashOutFlag is true, selections are cleared and cards are picked
     * again; false leaves the user's own selection alone.
     */
    boolean validateInput(boolean cashOutFlag) {
        addCardView.setVisibility(View.GONE);
        feeDetailView.setVisibility(View.VISIBLE);
        setProgressVisible(false);
        //输入金额
        double inputAmount = 0;
        //可用余额
        double balanceAmount = 0;
        //最大取现
        double dailyLimitAmount = 0;
        //最小取现
        double minAmountDouble = 0;
        // If a parse fails, the value being parsed and those after it stay 0. A null dailyLimit
        // leaves dailyLimitAmount and minAmountDouble at 0, so any positive amount within the
        // balance then fails the daily-limit check.
        try {
            String amountText = amountEdit.getText().toString().trim();
            //有值变化时，重新初始化选中卡
            if (cashOutFlag) {
                // Selections are reset before the empty check, so an empty field also leaves no
                // card selected.
                bankAdapter.clearSelected();
                bankAdapter.clearDisabled();
            }
            // An empty amount gives false and leaves the tip text unchanged; the TextWatcher's
            // empty branch hides the tip anyway.
            if (StringUtils.isEmpty(amountText)) {
                return false;
            }

            inputAmount = Double.parseDouble(amountText.replaceAll(",", ""));
            balanceAmount = Double.parseDouble(balance.replaceAll(",", ""));
            dailyLimitAmount = Double.parseDouble(dailyLimit.replaceAll(",", ""));
            minAmountDouble = Double.parseDouble(minAmount.replaceAll(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //银行卡可取金额为0时的校验
        if (cashOutActivity.totalBankAmount == 0 && null != creditCardFragment) {
            if (creditCardFragment.bankList.size() == 0) {
                inputTipsView.setText(getString(R.string.s4_105));
                EventTracker.track(cashOutActivity, "whdw_wire_toast3");
                addCardView.setText(getString(R.string.s4_110) + ">");
            } else {
                inputTipsView.setText(getString(R.string.s4_106));
                EventTracker.track(cashOutActivity, "whdw_bank_toast3");
                addCardView.setText(getString(R.string.s4_111) + ">");
            }
            feeDetailView.setVisibility(View.GONE);
            addCardView.setVisibility(View.VISIBLE);

            return false;
        } else if (cashOutActivity.totalBankAmount == 0 && null != wireTransferFragment) {
            if (wireTransferFragment.bankItems.size() == 0) {
                inputTipsView.setText(getString(R.string.s4_105));
                addCardView.setText(getString(R.string.s4_110) + ">");
            } else {
                inputTipsView.setText(getString(R.string.s4_106));
                addCardView.setText(getString(R.string.s4_111) + ">");
            }
            feeDetailView.setVisibility(View.GONE);
            addCardView.setVisibility(View.VISIBLE);

            return false;
        }

        // Limit checks disable every card. The minimum and daily-limit cases also hide the
        // add-wallet link; the balance case leaves it as it is.
        if (inputAmount < minAmountDouble) {
            inputTipsView.setText(getString(R.string.s4_12, minAmount, AppConfig.getInstance().getCurrencySymbol()));
            bankAdapter.disableAll();
            addWalletView.setVisibility(View.GONE);
            return false;
        } else if (inputAmount > balanceAmount) {
            inputTipsView.setText(getString(R.string.s4_114, balance, AppConfig.getInstance().getCurrencySymbol()));
            bankAdapter.disableAll();
            return false;
        } else if (inputAmount > dailyLimitAmount) {
            inputTipsView.setText(getString(R.string.s3_45, AppConfig.getInstance().getCurrencySymbol(), dailyLimit));
            bankAdapter.disableAll();
            addWalletView.setVisibility(View.GONE);
            return false;
        }

        //拆单校验
        if (inputAmount - cashOutActivity.totalBankAmount > 0 && cashOutActivity.pageFragments.size() == 1) {
            inputTipsView.setText(getString(R.string.s4_130));
            return false;
        }
        // With several tabs but no card balance, the tip text comes from whichever tab reference
        // is set; with neither set, only the s4_130 text is shown.
        if (cashOutActivity.totalBankAmount == 0 && cashOutActivity.pageFragments.size() > 1) {
            if (null != creditCardFragment) {
                EventTracker.track(cashOutActivity, "whdw_bank_toast3");
                if (creditCardFragment.bankList.size() == 0) {
                    inputTipsView.setText(getString(R.string.s4_105));
                    addCardView.setText(getString(R.string.s4_110) + ">");
                } else {
                    inputTipsView.setText(getString(R.string.s4_106));
                    addCardView.setText(getString(R.string.s4_111) + ">");
                }
                feeDetailView.setVisibility(View.GONE);
                addCardView.setVisibility(View.VISIBLE);
                return false;
            } else if (null != wireTransferFragment) {
                if (wireTransferFragment.bankItems.size() == 0) {
                    inputTipsView.setText(getString(R.string.s4_105));
                    addCardView.setText(getString(R.string.s4_110) + ">");
                } else {
                    inputTipsView.setText(getString(R.string.s4_106));
                    addCardView.setText(getString(R.string.s4_111) + ">");
                }
                feeDetailView.setVisibility(View.GONE);
                addCardView.setVisibility(View.VISIBLE);
                return false;
            }
            inputTipsView.setText(getString(R.string.s4_130));
            return false;
        }
        // A shortfall of 100 or more fails validation. Cards are only ticked when cashOutFlag is
        // true, and are always disabled. For example, with a total of 200 and an amount of 350,
        // the shortfall of 150 sends the user to the other tab.
        if (inputAmount - cashOutActivity.totalBankAmount >= 100) { //相差最小拆单金额
            inputTipsView.setText(cashOutActivity.getString(R.string.s4_130));
            if (null != creditCardFragment) {
                if (creditCardFragment.bankList.size() == 0) {
                    inputTipsView.setText(getString(R.string.s4_105));
                    EventTracker.track(cashOutActivity, "whdw_wire_toast3");
                    addCardView.setText(getString(R.string.s4_110) + ">");
                } else {
                    inputTipsView.setText(getString(R.string.s4_106));
                    EventTracker.track(cashOutActivity, "whdw_bank_toast3");
                    addCardView.setText(getString(R.string.s4_111) + ">");
                }
                feeDetailView.setVisibility(View.GONE);
                addCardView.setVisibility(View.VISIBLE);
            } else if (null != wireTransferFragment) {
                if (wireTransferFragment.bankItems.size() == 0) {
                    inputTipsView.setText(getString(R.string.s4_105));
                    addCardView.setText(getString(R.string.s4_110) + ">");
                } else {
                    inputTipsView.setText(getString(R.string.s4_106));
                    addCardView.setText(getString(R.string.s4_111) + ">");
                }
                feeDetailView.setVisibility(View.GONE);
                addCardView.setVisibility(View.VISIBLE);
            }
            //选中所有卡，禁用所有卡
            if (cashOutFlag) bankAdapter.selectAllAvailable();
            // Runs whatever the flag, so an amount that is too large always disables the whole
            // list.
            bankAdapter.disableAll();
            return false;
        }
        // A shortfall between 0 and 100 also fails. With creditCardFragment set, s4_104 gets the
        // total, 100 and total+100, each with the currency symbol. For a total of 250 that gives
        // 250, 100 and 350. With only wireTransferFragment set, the add-card or use-card tip is
        // shown instead.
        if (inputAmount - cashOutActivity.totalBankAmount > 0) { //相差100以内
            EventTracker.track(cashOutActivity, "whdw_bank_toast2");
            inputTipsView.setText(cashOutActivity.getString(R.string.s4_130));
            if (inputAmount - cashOutActivity.totalBankAmount < 100 && null != creditCardFragment) {
                inputTipsView.setText(cashOutActivity.getString(R.string.s4_104, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatPlain(cashOutActivity.totalBankAmount), AppConfig.getInstance().getCurrencySymbol() + "100",
                        AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatPlain(NumberUtils.add(cashOutActivity.totalBankAmount, 100))));
                if (creditCardFragment.bankList.size() == 0) {
                    addCardView.setText(getString(R.string.s4_110) + ">");
                } else {
                    addCardView.setText(getString(R.string.s4_111) + ">");
                }
                feeDetailView.setVisibility(View.GONE);
                addCardView.setVisibility(View.VISIBLE);
            } else if (null != wireTransferFragment) {
                if (wireTransferFragment.bankItems.size() == 0) {
                    inputTipsView.setText(cashOutActivity.getString(R.string.s4_105));
                    addCardView.setText(getString(R.string.s4_110) + ">");
                } else {
                    inputTipsView.setText(cashOutActivity.getString(R.string.s4_106));
                    addCardView.setText(getString(R.string.s4_111) + ">");
                }
                feeDetailView.setVisibility(View.GONE);
                addCardView.setVisibility(View.VISIBLE);
            }
            return false;
        }

        // Only amounts no larger than totalBankAmount reach here.
        addWalletView.setVisibility(View.GONE);
        // Gets the adapter's list, which the loop below walks by position.
        List<CardInfo> currentItems = bankAdapter.getItems();
        if (cashOutFlag) {
            //付款金额大于每个选中卡的金额总和，选中所有卡
            if (inputAmount > cashOutActivity.totalBankAmount) {
                // Keeps only the part above totalBankAmount to cover from single cards. Earlier
                // returns mean the amount is already no more than the total when this runs.
                inputAmount = inputAmount - cashOutActivity.totalBankAmount;
                bankAdapter.selectAllAvailable();
            }
            //移动勾选卡
            for (int i = 0; i < currentItems.size(); i++) {
                //禁用项
                if (bankAdapter.getDisabledPositions().contains(i)) {
                    continue;
                }
                // A null or empty card balance counts as 0 through valueOrDefault, so that card is
                // never ticked.
                double itemAmount = Double.parseDouble(NumberUtils2.valueOrDefault(currentItems.get(i).getBalance(), "0"));
                if (itemAmount != 0) {
                    // Cards with audit status 1 or 3 are skipped even when they hold money, so
                    // they are never picked automatically.
                    if (currentItems.get(i).getAuditStatus() == 1 || currentItems.get(i).getAuditStatus() == 3) {
                        continue;
                    }
                    // Cards are ticked in list order until their balances cover the amount. With
                    // balances 80, 50, 30 and an amount of 100, the first card leaves 20, the
                    // second brings it to -30, and the loop stops with two cards ticked.
                    inputAmount -= itemAmount;
                    bankAdapter.toggleSelection(i, cashOutFlag);
                }
                if (inputAmount <= 0) {
                    break;
                }
            }
            //只选中一张卡时按输入金额处理，否则禁用未选中的卡
            if (!(bankAdapter.getSelectedItems().size() == 1)) {
                // With several cards ticked, or none, every unticked card is disabled, which keeps
                // the automatic choice fixed.
                bankAdapter.disableUnselected();
            } else {
                // With exactly one card ticked, the amount is parsed again from the field, since
                // inputAmount was reduced in the loop, and used to disable the cards that cannot
                // cover it.
                double checkRightAmount = Double.parseDouble(amountEdit.getText().toString().trim().replaceAll(",", ""));
                bankAdapter.disableExceedingBalance(checkRightAmount);
            }
        }
        bankAdapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Cuts the text to two decimals without rounding and puts the cursor at the end. For "12.345"
     * the dot is at index 2 and three digits follow, so it becomes "12.34".
     */
    void trimDecimals() {
        String s = amountEdit.getText().toString().trim();
        int index = s.indexOf(".");
        // index + 3 keeps the dot and two digits. Text with two or fewer decimals, or no dot, is
        // left alone.
        if (index != -1 && s.length() - (index + 1) > 2) {
            String newText = s.substring(0, index + 3);
            amountEdit.setText(newText);
            amountEdit.setSelection(newText.length());
        }
    }

    /**
     * Puts the whole balance into the input, loading the balance first if it is still empty; the
     * pending flag lets handleBalanceResponse finish the fill.
     */
    void fillAllAmount() {
        if (StringUtils.isEmpty(balance)) {
            pendingFillAll = true;
            viewModel.loadAccountInfo();
        } else {
            amountEdit.setText(balance);
            amountEdit.setSelection(amountEdit.getText().length());
        }
    }

    /**
     * Shows the fee and the amount that arrives, or " -" for both while a tip is visible or the
     * field is empty. A feeMode other than 1 or 2 leaves both views as they were.
     */
    private void refreshArrivalAmount() {
        if (inputTipsView.getVisibility() == View.VISIBLE) {
            cashOutAmountView.setText(" -");
            arrivalAmountView.setText(" -");
        } else {
            String amountText = amountEdit.getText().toString();
            double amount = NumberUtils.parseDoubleSafe(amountText);
            if (StringUtils.isEmpty(amountText)) {
                cashOutAmountView.setText(" -");
                arrivalAmountView.setText(" -");
            } else if (feeMode == 1) {
                // Percentage fee: the fee is rounded to two decimals, the arrival amount is
                // rounded up to a whole number, and the fee shown is the amount minus that
                // arrival. For 100 at rate 0.015, the fee is 1.5, 98.5 rounds up to 99, and the
                // fee shown becomes 100 − 99 = 1.
                double feeValue = NumberUtils.multiply(amount, feeRate);
                try {
                    // If the formatted text cannot be parsed, the unrounded fee is kept.
                    double doubleValue = Double.parseDouble(NumberUtils.formatFixed(feeValue, 2));
                    feeValue = doubleValue;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                double jnsj = NumberUtils.subtract(amount, feeValue);
                jnsj = Math.ceil(jnsj);
                cashOutAmountView.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.stripTrailingZeros(NumberUtils.formatFixed(amount - jnsj, 2)));
                arrivalAmountView.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.stripTrailingZeros(NumberUtils.formatFixed(jnsj, 2)));
            } else if (feeMode == 2) {
                cashOutAmountView.setText(feeText);
                double jnsj = NumberUtils.subtract(amount, feeRate);
                arrivalAmountView.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatFixed(jnsj, 2));
            }
        }
    }

    //禁用提交按钮
    public void setSubmitEnabled(boolean cashOutFlag) {
        // Only false has an effect; true never enables the button, which the text and event
        // handlers do.
        if (!cashOutFlag) {
            if (submitButton != null) {
                submitButton.setClickable(false);
                submitButton.setEnabled(false);
            }
        }
    }

    public void setProgressVisible(boolean show) {
    }

    /**
     * Marks a submission as running and shows loading before sending; handleCashOutResponse clears
     * both.
     */
    void submitCashOut(final HashMap<String, String> requestParams) {
        submitting = true;

        cashOutActivity.showLoading(getString(R.string.s10_98));
        viewModel.insertCredit(requestParams);
    }

    String selectedCardLabel;

    /**
     * Checks the amount, the minimum and the selected cards, then builds requestParams and asks
     * for the split preview. The withdrawal itself is sent later from the password callback.
     */
    void onSubmit() {
        String amountText = amountEdit.getText().toString().trim();
        double amount = 0;
        try {
            // Unparseable text leaves amount at 0, which the next check rejects with a toast.
            amount = Double.parseDouble(amountText.replaceAll(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Zero, negative and unparseable amounts all get the same s10_63 toast.
        if (amount <= 0) {
            showToastRes(R.string.s10_63);

            return;
        }

        // minAmount is parsed without removing commas, unlike in validateInput. The dialog's
        // callback empties the field, which also clears the card selection.
        if (StringUtils.isNotEmpty(minAmount) && amount < Double.parseDouble(minAmount)) {
            DialogToastUtils.showConfirmWithCallbacksDialog((Activity) getContext(), getString(R.string.s10_72, minAmount),
                    null, getString(R.string.s1_41), false, null, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            amountEdit.setText("");
                            return false;
                        }
                    });
            return;
        }

        List<CardInfo> cards = null;
        try {
            cards = bankAdapter.getSelectedItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Needs a signed-in user and at least one selected card, or else shows the s10_66 toast.
        if (!new UserDao(cashOutActivity).hasCurrentUser() || cards == null || cards.size() == 0) {
            showToastRes(R.string.s10_66);

            return;
        }

        EventTracker.track(cashOutActivity, "modify_withdraw");
        // Clears the last attempt's fields, the password among them, before building the new
        // request.
        requestParams.clear();
        // The double is turned into text by Java, so an input of "100" is sent as "100.0".
        requestParams.put("amount", amount + "");
        //取现方式id
        String payWayId = "";
        String cardId = "";
        // Card ids and method ids are joined with a comma after each, and the last comma is cut
        // below. Two cards with ids A and B give "A,B".
        for (int i = 0; i < cards.size(); i++) {
            cardId += cards.get(i).getCardId() + ",";
            // Overwritten on each pass, so it ends with the last selected card's name and number.
            selectedCardLabel = cards.get(i).getCardName() + "(" + cards.get(i).getBankCard() + ")";
            payWayId += cards.get(i).getMethodId() + ",";
        }

        requestParams.put("methodIds", payWayId.substring(0, payWayId.length() - 1));
        requestParams.put("cardIds", cardId.substring(0, cardId.length() - 1));
        // The fixed payType "6" is sent with both the preview and the withdrawal, since both use
        // the same map.
        requestParams.put("payType", "6");

        // Must be set before loadSplitList so the response is not ignored by
        // handleSecurityResponse.
        previewRequested = true;
        viewModel.loadSplitList(requestParams);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement CashOutListener, the listener stays null, and each use
        // checks for null first.
        if (context instanceof CashOutListener)
            listener = (CashOutListener) context;
    }

    private CashOutListener listener;
    private UserInfo userInfo;


    /**
     * Handles submit, show-more-cards, the limit explanation dialog, and the switch-tab prompt, by
     * view id.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            onSubmit();
            EventTracker.track(view.getContext(), "whdw_bank_submit_click");
        } else if (view.getId() == R.id.line_morebank) {
            // Adds the cards from the seventh on to the adapter and hides the "more" row; nothing
            // changes if there are six or fewer.
            if (cardList != null) {
                if (cardList.size() > 6) {
                    for (int i = 6; i < cardList.size(); i++) {
                        bankAdapter.addItem(cardList.get(i));
                    }
                    moreBankView.setVisibility(View.GONE);
                }
            }
            EventTracker.track(view.getContext(), "more_credit_card_withdraw");
        } else if (view.getId() == R.id.text_limit_explain) {
            // Opening the limit explanation relies on the dialog's constructor; its result is not
            // kept.
            new LimitExplainDialog(cashOutActivity, "");
            EventTracker.track(view.getContext(), "whdw_detail_limit_click");
        } else if (view.getId() == R.id.tv_add_card_or_wiretransfer) { //切换页签，无卡时进入添加
            // Switches tabs. If the target tab's card list is empty, it also clicks that tab's
            // add-card line, so the user goes straight to adding a card.
            if (null != creditCardFragment) {
                cashOutActivity.toggleTab();
                EventTracker.track(view.getContext(), "whdw_bank_toast3_wire");
                if (creditCardFragment.bankList.size() == 0) {
                    creditCardFragment.addNewCardLine.performClick();
                }
            } else if (null != wireTransferFragment) {
                cashOutActivity.toggleTab();
                EventTracker.track(view.getContext(), "whdw_bank_toast3_wire");
                // Only the wireTransferFragment branch copies the amount into the other tab's
                // input, with the cursor at the end.
                wireTransferFragment.moneyInput.setText(amountEdit.getText().toString());
                wireTransferFragment.moneyInput.setSelection((amountEdit.getText().toString().length()));
                if (wireTransferFragment.bankItems.size() == 0) {
                    wireTransferFragment.addNewCardLine.performClick();
                }
            }
        }
    }

    /**
     * Reloads the balance and card list each time the page resumes, so cards added elsewhere and a
     * changed balance show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(tag, "onResume");
        viewModel.loadAccountInfo();
        viewModel.loadCreditCardList();
    }

    List<CardInfo> cardList;

    /**
     * Shows the cards or the empty view and records the first card with a positive balance as
     * selectedCard. It does nothing once the activity is finishing.
     */
    private void showBankCards(List<CardInfo> cards) {
        if (cashOutActivity.isFinishing()) {
            return;
        }

        // A null or empty list hides the list and the add-wallet link and shows the empty text.
        if (cards == null || cards.size() == 0) {
            bankListView.setVisibility(View.GONE);

            emptyBanksView.setVisibility(View.VISIBLE);
            addWalletView.setVisibility(View.GONE);
        } else {
            bankListView.setVisibility(View.VISIBLE);

            emptyBanksView.setVisibility(View.GONE);
            moreBankView.setVisibility(View.GONE);

            // Keeps the full list for the "more cards" click.
            cardList = cards;
            //循环查看有没有默认选中的银行卡
            for (CardInfo card : cards) {
                // selectedCard changes only when some card has a balance above 0; otherwise the
                // earlier value stays.
                if (Double.parseDouble(NumberUtils2.valueOrDefault(card.getBalance(), "0")) > 0) {
                    selectedCard = card;
                    break;
                }
            }
            // Every card is handed to the adapter here.
            bankAdapter.setItems(cards);
        }
    }

    /**
     * Shows or hides the margin notice; the ratio goes into the s10_75 HTML string, rendered with
     * HtmlSpanTagHandler for custom tags.
     */
    public void onEventMainThread(MarginNoticeEvent event) {
        View view = noticeView;
        if (view == null) {
            return;
        }
        // Before initViews runs, noticeView is null, so an early event is dropped.
        if (event.shouldShowNotice) {
            view.setVisibility(View.VISIBLE);
            rateTextView.setText(Html.fromHtml(getContext().getResources().getString(R.string.s10_75, event.marginRatio), null, new HtmlSpanTagHandler()));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    //当前选中的卡
    CardInfo selectedCard;

    /**
     * Runs after the user picks a card. It validates with cashOutFlag false, so the user's own
     * selection is kept, then shows the error state or the normal state.
     */
    public void onEventMainThread(BankCardSelectedEvent event) {
        CardInfo maskCardInfo = event.getBankCard();
        // A null card in the event leaves the last selectedCard in place.
        if (maskCardInfo != null) {
            selectedCard = maskCardInfo;
        }
        Logger.debug(tag, "CashOutCreditCardSelectEvent");
        Logger.debug(tag, "CashOutCreditCardSelectEvent====" + dailyLimit);
        // With no amount typed, a selection only updates selectedCard.
        if (StringUtils.isEmpty(amountEdit.getText().toString().trim())) {
            return;
        }
        // Submit is enabled first, and then disabled by a failed check or by an audit status of 1
        // or 3.
        submitButton.setClickable(true);
        submitButton.setEnabled(true);
        //有效性判断
        boolean checked = validateInput(false);
        // Unlike the TextWatcher's error branch, this one leaves the fee figures as they are.
        if (checked == false) { //当前金额输入错误
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
            inputTipsView.setVisibility(View.VISIBLE);
            dollarView.setTextColor(getContext().getResources().getColor(R.color.app_errortips));
            amountEdit.setTextColor(getContext().getResources().getColor(R.color.app_errortips));
            inputLineView.setBackgroundResource(R.drawable.bg_cashout_inputerror);
        } else { //金额输入正确
            // A valid amount on a card with audit status 1 or 3 still keeps submit disabled.
            if (selectedCard != null && (selectedCard.getAuditStatus() == 1 || selectedCard.getAuditStatus() == 3)) {
                submitButton.setClickable(false);
                submitButton.setEnabled(false);
            }
            trimDecimals();
            inputLineView.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
            inputTipsView.setVisibility(View.GONE);
            dollarView.setTextColor(getContext().getResources().getColor(R.color.white));
            amountEdit.setTextColor(getContext().getResources().getColor(R.color.white));
            refreshArrivalAmount();
        }
    }

    /**
     * Validates with cashOutFlag true, so selections are cleared and cards are picked again
     * automatically; used after text changes and new card data.
     */
    public boolean validateDefaultSelection() {
        boolean checked = validateInput(true);
        return checked;
    }

    /**
     * While this dialog is showing, handleCashOutResponse shows no failure message.
     */
    Dialog dialog;

    /**
     * Callback for the "20002" dialog; opens password reset, and its false return value is the
     * Handler.Callback result.
     */
    private boolean openResetPassword(Message msg) {
        // 跳转至重置密码页面
        ResetPwdIndexAct.launch(cashOutActivity, true);
        return false;
    }

    /**
     * Callback for the "20002" dialog that asks for the trade password again; the existing
     * requestParams get the new encrypted password and are sent again.
     */
    private boolean requestPasswordInput(Message msg) {
        // Skipped while a submit is still running, so two requests are never in flight.
        if (!submitting) {
            DialogToastUtils.showTradePasswordInputSimple(cashOutActivity,
                    new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            try {

                                // Replaces the earlier password in the shared map; the other
                                // fields stay from the last onSubmit.
                                requestParams.put("password", CryptoUtils.encrypt((String) msg.obj));
                                submitCashOut(requestParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    });
        }
        return false;
    }

    /**
     * Set in handleCashOutInfoResponse to the page fragment of this type; validateInput and
     * onClick read its bankItems and input.
     */
    public CashOutAutoFragment wireTransferFragment;
    /**
     * Set in handleCashOutInfoResponse to the page fragment of this type; validateInput and
     * onClick read its bankList and add-card line.
     */
    public CashOutWireTransferFragment creditCardFragment;

    private WithdrawPreview cashOutInfo;

    View emptyBanksView;
}
