/*
 * Drives the wire-transfer withdrawal tab of CashOutAct: it shows the balance and the saved bank
 * accounts, checks the typed amount against the minimum, the balance, the maximum and the
 * bank-card total held by the host activity, then submits the withdrawal. Data arrives through
 * LiveData of the activity-scoped CashOutViewModel3. onResume requests the balance and card list,
 * and each response fills fields that later validation reads. Submitting is a chain: onSubmitClick
 * validates and builds requestParams, a split preview is requested, its handler shows a split
 * dialog or a password prompt, and the password callback sends the request whose result opens
 * CashOutResultAct. The submitting and previewRequested flags keep this chain from running twice
 * or reacting to unrequested responses.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.AccountInfoObj;
import com.brilaria.fastxtrend.entity.trade.CashOutBankResObj;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutResultAct;
import com.brilaria.fastxtrend.module.funds.adapter.BankCardListAdapter;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawDetail;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawPreview;
import com.brilaria.fastxtrend.module.funds.event.MarginNoticeEvent;
import com.brilaria.fastxtrend.module.funds.util.AddCardMethodDialog;
import com.brilaria.fastxtrend.module.funds.util.LimitExplainDialog;
import com.brilaria.fastxtrend.module.funds.util.SplitCashoutDialog;
import com.brilaria.fastxtrend.module.funds.vm.CashOutViewModel3;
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
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;


import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import prefs.SpUtils;
import logging.Logger;
import callback.CashOutListener;

public class CashOutWireTransferFragment extends BaseFragment implements View.OnClickListener {
    public EditText moneyInput;
    CashOutAct cashOutActivity;
    View rootView;
    TextView cashOutAmountText;
    TextView feeTipsText;
    TextView cashOutTimeText;
    TextView arrivalAmountText;
    View arrivalLayout;
    TextView bankCardText;
    TextView inputTips;
    TextView dollarText;
    TextView totalMoneyText;
    LinearLayout qaLayout;
    View feeInfoLayout;
    ListView bankListView;
    View addNewCardLine;
    TextView addNewCardText;
    CashOutViewModel3 cashOutViewModel;
    /**
     * Balance text from the last successful account response. It stays empty until then, and while
     * it is empty the text watcher skips validation.
     */
    String balance = "";

    String minAmount = "";
    String cardType;
    String cardNumber;
    private int feeMode;
    private double feeRate;
    private String feeDescription;
    BankCardListAdapter bankAdapter;
    View clearButton;
    View inputLine;
    private View getAllButton;
    private View submitButton;
    private TextView addCardTipText;
    private View noticeLayout;
    private TextView rateText;
    private View closeNoticeButton;
    /**
     * 余额返回后是否填入全部余额
     */
    boolean fillAllPending = false;
    private int getAllFlag;
    private int pendingGetAllCount;
    private String maxAmount;
    private String cardHolderName;
    private TextView limitExplainText;
    public String bankCode2;
    private UserInfo userInfo;
    /**
     * false 表示当前未提交状态 ，true 表示提交，用户多次快速点击，引起多次提交
     */
    boolean submitting = false;
    private Dialog loadingDialog;
    /**
     * 拆单提示面板
     */
    private View splitOrderPrompt;
    private WithdrawPreview wireInfo;
    /**
     * Set just before loadSplitList and cleared by the first response handled. A preview value
     * delivered at any other time, such as the latest value LiveData hands to a newly attached
     * observer, is ignored.
     */
    private boolean previewRequested = false;
    /**
     * Holds the bank accounts from the last card-list response; checkAmount rejects every amount
     * while it is empty.
     */
    public List<WithdrawDetail.BankAccountInfo> bankList = new ArrayList<>();
    private CashOutListener balanceListener;
    /**
     * Built by onSubmitClick and reused by every password callback, which adds the encrypted
     * password to this same map before sending it.
     */
    private Map<String, String> requestParams;
    private WithdrawDetail cashOutInfo;
    private List<WithdrawDetail.CountryInfo> bankCards;
    private String bankCode;
    private String bankId;
    private String bankType;
    private String submitAmount = "";
    private String selectedCardName = "";
    private boolean getAllClicked = false;
    private String bankName;
    private String bankBranch;
    public CashOutBankCardFragment cashOutFragment;
    /**
     * Used both as the log tag and as the prefix of the stored get-all counter key.
     */
    private String logTag="CashOutWireTransferFrag";
    Dialog dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be CashOutAct or this cast throws; its inputText, totalBankAmount and
        // pageFragments are read throughout the fragment.
        cashOutActivity = (CashOutAct) getContext();
        UserDao userDao = new UserDao(cashOutActivity);
        userInfo = userDao.getCurrentUser();
        LayoutInflater inflate = LayoutInflater.from(cashOutActivity);

        View rootView = inflate.inflate(R.layout.frag_cash_out_wire_transfer, container, false);
        EventTracker.track(rootView.getContext(), "whdw_wire_tab_click");
        // Must run before loadAccountInfo below, because observeViewModel is what assigns
        // cashOutViewModel and attaches the handler for the response.
        observeViewModel();
        initViews(rootView);
        cashOutViewModel.loadAccountInfo();
        // Registered on the first view creation and unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    public void observeViewModel() {
        // Scoped to the activity, so this fragment shares one CashOutViewModel3 instance with
        // anything else in CashOutAct that requests it. Observers are bound to the view lifecycle
        // and stop with the view.
        cashOutViewModel = ViewModelProviders.of(getActivity()).get(CashOutViewModel3.class);

        cashOutViewModel.getAccountInfoLiveData().observe(getViewLifecycleOwner(), response -> {
            handleBalanceResult(response);
        });

        cashOutViewModel.getCardListLiveData().observe(getViewLifecycleOwner(), response -> {
            handleBankListResult(response);
        });
        cashOutViewModel.getCashOutBankLiveData().observe(getViewLifecycleOwner(), response -> {
            handleSubmitResult(response);
        });

        cashOutViewModel.getSplitListLiveData().observe(getViewLifecycleOwner(), response -> {
            handleWireInfoResult(response);
        });
    }

    /**
     * 按费用类型显示手续费和到账金额
     */
    private void updateFeeText() {
        String money = moneyInput.getText().toString();
        double amount = NumberUtils.parseDoubleSafe(money);
        if (StringUtils.isEmpty(money)) {
            cashOutAmountText.setText(" -");
            arrivalAmountText.setText(getString(R.string.s4_6) + ": -");
        } else {
            if (feeMode == 1) {
                double fee = NumberUtils.multiply(amount, feeRate);
                cashOutAmountText.setText(getString(R.string.s2_55) + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatPlain(NumberUtils.round(fee, 2)));
                arrivalAmountText.setText(getString(R.string.s4_6) + ":" + NumberUtils.formatPlain(NumberUtils.round(NumberUtils.subtract(amount, fee), 2)));
            } else if (feeMode == 2) {
                cashOutAmountText.setText(getString(R.string.s2_55) + feeDescription);
                arrivalAmountText.setText(getString(R.string.s4_6) + ":" + NumberUtils.subtract(amount, feeRate));
            }
        }
    }

    private void initViews(View rootView) {
        // The field rootView is the inner view with id rootView, not the inflated layout;
        // handleBalanceResult makes it visible after a successful balance load.
        this.rootView = rootView.findViewById(R.id.rootView);
        inputTips = rootView.findViewById(R.id.tv_input_tips);
        dollarText = rootView.findViewById(R.id.tv_dollar);
        cashOutAmountText = rootView.findViewById(R.id.tv_cashout_jn);
        arrivalLayout = rootView.findViewById(R.id.ll_arrival_amount);
        arrivalAmountText = rootView.findViewById(R.id.tv_arrival_amount);
        feeTipsText = rootView.findViewById(R.id.text_fee_tips);
        cashOutTimeText = rootView.findViewById(R.id.tv_cashouttime_jn);
        bankCardText = rootView.findViewById(R.id.tv_bank_card);
        totalMoneyText = rootView.findViewById(R.id.tv_totalMoney);
        moneyInput = rootView.findViewById(R.id.ed_inputMoney);
        inputLine = rootView.findViewById(R.id.line_input_money);
        clearButton = rootView.findViewById(R.id.et_clear_cashout);
        bankListView = rootView.findViewById(R.id.list_bank);
        qaLayout = rootView.findViewById(R.id.line_qa);
        // Starts empty; handleBankListResult replaces its contents with each card-list response.
        bankAdapter = new BankCardListAdapter(getContext(), 0, new ArrayList<>());
        bankListView.setAdapter(bankAdapter);

        addNewCardLine = rootView.findViewById(R.id.line_add_newcard);
        addNewCardLine.setOnClickListener(this);
        addNewCardText = rootView.findViewById(R.id.text_add_newcard);
        addNewCardText.setText(getString(R.string.s4_8));
        feeInfoLayout = rootView.findViewById(R.id.line_feeinfo_detail);
        submitButton = rootView.findViewById(R.id.btn_submit);
        noticeLayout = rootView.findViewById(R.id.rel_notice_percent);
        splitOrderPrompt = rootView.findViewById(R.id.line_split_order_prompt);
        rateText = rootView.findViewById(R.id.text_show_rate);
        limitExplainText = rootView.findViewById(R.id.text_limit_explain);
        limitExplainText.setOnClickListener(this);
        closeNoticeButton = rootView.findViewById(R.id.img_close_notice);
        closeNoticeButton.setOnClickListener(v -> closeNotice(v));
        addCardTipText = rootView.findViewById(R.id.tv_add_card_or_wiretransfer);
        getAllButton = rootView.findViewById(R.id.bt_getall);
        getAllButton.setVisibility(View.GONE);
        arrivalLayout.setVisibility(View.GONE);
        dollarText.setText(AppConfig.getInstance().getCurrencySymbol());
        getAllButton.setOnClickListener(this);
        addCardTipText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        cashOutAmountText.setText(getString(R.string.s4_101));
        feeTipsText.setText(getString(R.string.s4_5, ""));
        // Limits input to one point and two decimals. A source equal to "." becomes "0." on empty
        // text and is dropped when a point already exists. Example: with dest "12.34", the point
        // at index 2 and the cursor at 5, any new character is dropped, while typing at position 0
        // still passes.
        InputFilter lengthfilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dest.length() == 0 && source.equals(".")) {
                    return "0.";
                }
                if (dest.length() > 0 && dest.toString().contains(".") && source.equals(".")) {
                    return "";
                }
                String dValue = dest.toString();
                String[] splitArray = dValue.split("\\.");
                if (splitArray.length > 1) {
                    String dotValue = splitArray[1];
                    // 已有两位小数时不再接受输入
                    if (dotValue.length() == 2 && dstart > dValue.indexOf(".")) {
                        return "";
                    }
                }
                return null;
            }
        };
        moneyInput.setFilters(new InputFilter[]{lengthfilter});
        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit re-enables the add-card row and the bank list and copies the text
                // into cashOutActivity.inputText, so the activity holds the latest typed amount.
                addNewCardLine.setEnabled(true);
                addNewCardText.setEnabled(true);
                bankAdapter.setListEnabled(true);
                cashOutActivity.inputText = moneyInput.getText().toString();

                addCardTipText.setVisibility(View.GONE);
                feeInfoLayout.setVisibility(View.VISIBLE);
                // Empty input returns the view to its idle state: submit is off, get-all is on,
                // and no tip is shown.
                if (StringUtils.isEmpty(moneyInput.getText().toString())) {
                    moneyInput.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
                    clearButton.setVisibility(View.GONE);
                    inputTips.setVisibility(View.GONE);
                    dollarText.setTextColor(getContext().getResources().getColor(R.color.white));
                    getAllButton.setClickable(true);
                    getAllButton.setEnabled(true);
                    submitButton.setClickable(false);
                    submitButton.setEnabled(false);
                    inputLine.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                    addCardTipText.setVisibility(View.GONE);
                    feeInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    // A lone point becomes "0."; that setText fires this watcher again with the
                    // new text, so this pass stops here.
                    if(".".equals(moneyInput.getText().toString())){
                        moneyInput.setText("0.");
                        return;
                    }
                    moneyInput.setTextSize(TypedValue.COMPLEX_UNIT_SP,34);
                    if(clearButton.getVisibility() ==View.GONE){
                        EventTracker.track(getActivity(), "withdraw_enter_x_show");
                    }
                    clearButton.setVisibility(View.VISIBLE);
                    submitButton.setClickable(true);
                    submitButton.setEnabled(true);
                    // Until the balance has loaded, validation is skipped and submit stays
                    // enabled. handleBankListResult re-sets any non-empty text, which runs this
                    // watcher again.
                    if (StringUtils.isEmpty(balance)) {
                        return;
                    }
                    // An invalid amount shows the tip that checkAmount wrote, in error colours,
                    // and disables submit. A valid one cuts decimals beyond two and restores the
                    // normal colours.
                    if (!isAmountValid()) {
                        inputTips.setVisibility(View.VISIBLE);
                        dollarText.setTextColor(getContext().getResources().getColor(R.color.app_errortips));
                        moneyInput.setTextColor(getContext().getResources().getColor(R.color.app_errortips));
                        inputLine.setBackgroundResource(R.drawable.bg_cashout_inputerror);
                        submitButton.setClickable(false);
                        submitButton.setEnabled(false);
                        arrivalAmountText.setText(" -");
                    } else {
                        trimDecimals();
                        inputTips.setVisibility(View.GONE);
                        dollarText.setTextColor(getContext().getResources().getColor(R.color.white));
                        moneyInput.setTextColor(getContext().getResources().getColor(R.color.white));
                        inputLine.setBackgroundResource(R.drawable.bg_cashin_moneyinput);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        clearButton.setOnClickListener(v -> onClearClick(v));
    }

    private void onClearClick(View v) {
        // Clearing the text also runs the watcher's empty branch. The split prompt is hidden here
        // because that branch does not touch it.
        EventTracker.track(getActivity(), "withdraw_enter_x_click");
        moneyInput.setText("");
        setSplitOrderVisible(false);
        addNewCardLine.setEnabled(true);
        addNewCardText.setEnabled(true);
        bankAdapter.setListEnabled(true);
    }

    /**
     * 处理余额
     */
    private void handleBalanceResult(HttpResponse response) {
        if (response.isSuccess()) {
            if (response.getData() != null) {
                // With no data in a successful response, the previous balance is kept and shown
                // again.
                balance = (((AccountInfoObj) response.getData()).getBalance());
            }
            totalMoneyText.setText(getString(R.string.s4_2, balance, AppConfig.getInstance().getCurrencySymbol()));
            // A get-all tap made before any balance was known set fillAllPending. The balance is
            // filled in once and the flag is cleared, so later reloads do not overwrite the input.
            if (fillAllPending) {
                fillAllPending = false;
                moneyInput.setText(balance);
                moneyInput.setSelection(moneyInput.getText().length());
            }
            rootView.setVisibility(View.VISIBLE);
            // The listener gets only the balance here, as the fourth argument;
            // handleBankListResult sends the minimum as the third.
            if (balanceListener != null) {
                balanceListener.onMinAmountUpdated(null, null, null, balance);
            }
        } else {
            // Auth errors are handled first, then generic error codes. The raw error text is shown
            // as a toast only when neither helper handles it.
            if (!ApiRequestHelper.handleAuthError(cashOutActivity, response.getErrorCode())) {
                if (!ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo())) {
                    showToast(response.getErrorInfo());
                }
            }
        }
    }

    private void handleBankListResult(HttpResponse response) {
        if (response.isSuccess()) {
            if (response.getData() != null) {
                // Values from this response are stored in fields that checkAmount, onSubmitClick
                // and the add-card dialog read later.
                cashOutInfo = (WithdrawDetail) response.getData();
                List<WithdrawDetail.BankAccountInfo> bankInfos = ((WithdrawDetail) response.getData()).getBankInfos();
                if (bankInfos != null && ((WithdrawDetail) response.getData()).getBankInfos().size() > 0) {
                    bankListView.setVisibility(View.VISIBLE);
                    // The list is replaced rather than merged, so repeated loads from onResume add
                    // no duplicates.
                    bankList.clear();
                    bankList.addAll(((WithdrawDetail) response.getData()).getBankInfos());
                    bankAdapter.clearBanks();
                    bankAdapter.addBanks(bankList);

                } else {
                    bankListView.setVisibility(View.GONE);
                }
                cardNumber = ((WithdrawDetail) response.getData()).getExpArrivalTimeDet();
                cardType = ((WithdrawDetail) response.getData()).getExpComCharges();
                bankCode2 = ((WithdrawDetail) response.getData()).getCashoutExplain();

                minAmount = ((WithdrawDetail) response.getData()).getCashMinAmount();
                moneyInput.setHint(cashOutActivity.getResources().getString(R.string.s4_2, NumberUtils2.valueOrDefault(((WithdrawDetail) response.getData()).getCashMinAmount(), ""), cashOutActivity.getResources().getString(R.string.dollar)));
                cashOutTimeText.setText(((WithdrawDetail) response.getData()).getArrivalTime());
                bankName = ((WithdrawDetail) response.getData()).getBeneficiaryName();
                bankBranch = ((WithdrawDetail) response.getData()).getBeneficiaryAddress();
                feeMode = ((WithdrawDetail) response.getData()).getFeeType();
                feeRate =((WithdrawDetail) response.getData()).getFee();
                feeDescription = ((WithdrawDetail) response.getData()).getCashMinFee();
                maxAmount = ((WithdrawDetail) response.getData()).getCashMaxAmount();
                cardHolderName = ((WithdrawDetail) response.getData()).getMethodIds();
                bankCards = ((WithdrawDetail) response.getData()).getCountrys();
                bankCode = ((WithdrawDetail) response.getData()).getBirth();
                bankId = ((WithdrawDetail) response.getData()).getFirstName();
                bankType = ((WithdrawDetail) response.getData()).getLastName();
                if (balanceListener != null) {
                    balanceListener.onMinAmountUpdated(null, null, minAmount, null);
                }
                // Finds the bank-card tab among the host's pages; if several match, the last one
                // wins. A non-null cashOutFragment enables the add-card tip and the tab switch in
                // onClick.
                for (int i = 0; i < cashOutActivity.pageFragments.size(); i++) {
                    BaseFragment baseFragment = cashOutActivity.pageFragments.get(i);
                    if (baseFragment instanceof CashOutBankCardFragment) {
                        cashOutFragment = ((CashOutBankCardFragment) baseFragment);
                    }
                }

                // Setting the same text again reruns the text watcher, so the typed amount is
                // checked against the new limits and card list.
                if (!StringUtils.isEmpty(moneyInput.getText().toString().trim())) {
                    moneyInput.setText(moneyInput.getText().toString().trim());
                }
            }
        } else {
            if (!ApiRequestHelper.handleAuthError(cashOutActivity, response.getErrorCode())) {
                if (!ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo())) {
                    showToast(response.getErrorInfo());
                }
            }
        }
    }

    /**
     * Returns true only when the amount passes every rule, and writes the reason for a failure
     * into inputTips. The showToast flag only gates the min, balance and max checks; isAmountValid
     * always passes true.
     */
    boolean checkAmount(boolean showToast) {
        addCardTipText.setVisibility(View.GONE);
        feeInfoLayout.setVisibility(View.VISIBLE);
        String money = moneyInput.getText().toString().trim();
        if (StringUtils.isEmpty(money)) {
            return false;
        }
        double amount = 0;
        double hasTotalBalance = 0;
        double max = 0;
        double min = 0;
        try {
            // Commas are removed before parsing. If a parse throws, that value and every later one
            // in this block stay 0.
            amount = Double.parseDouble(money.replaceAll(",", ""));
            hasTotalBalance = Double.parseDouble(balance.replaceAll(",", ""));
            max = Double.parseDouble(maxAmount.replaceAll(",", ""));
            min = Double.parseDouble(minAmount.replaceAll(",", ""));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The split prompt is hidden first and shown again at the end only when the amount passes
        // and qualifies for a split.
        boolean isSplitValid = false;
        setSplitOrderVisible(isSplitValid);
        bankAdapter.setListEnabled(true);

        if (showToast) {
            // Checked in the order min, balance, max; the first failure sets the tip. Example:
            // with min 50, balance 1000 and max 5000, an amount of 20 gets the minimum tip and
            // 1200 gets the balance tip.
            if (amount < min) {

                inputTips.setText(getString(R.string.s10_72, minAmount));
                return false;
            } else if (amount > hasTotalBalance) {
                inputTips.setText(getString(R.string.s4_114, balance, AppConfig.getInstance().getCurrencySymbol()));
                return false;
            } else if(amount>max){
                inputTips.setText(getString(R.string.s3_45, AppConfig.getInstance().getCurrencySymbol(), maxAmount));
                return false;
            }
        }
        // These rules apply only when the host's bank-card total is above 0. Example with total
        // 500: 400 or 500 fails with the add-card tip. 550 is only 50 over, so it fails with a tip
        // naming 500, 100 and 600. An amount of 600 or more passes and shows the split prompt.
        if (cashOutActivity.totalBankAmount > 0 && amount - cashOutActivity.totalBankAmount <= 0) {
            inputTips.setText(getString(R.string.s4_108));
            EventTracker.track(cashOutActivity, "whdw_wire_toast1");
            if (cashOutFragment != null) {
                addCardTipText.setVisibility(View.VISIBLE);
                addCardTipText.setText(getString(R.string.s4_112) + ">");
                feeInfoLayout.setVisibility(View.GONE);
            }
            return false;
        } else if (cashOutActivity.totalBankAmount > 0 && amount - cashOutActivity.totalBankAmount < 100) {
            inputTips.setText(cashOutActivity.getString(R.string.s4_104, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(cashOutActivity.totalBankAmount), AppConfig.getInstance().getCurrencySymbol() + "100", AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(NumberUtils.add(cashOutActivity.totalBankAmount, 100))));
            EventTracker.track(cashOutActivity, "whdw_wire_toast2");
            return false;
        } else if (bankList.size() == 0) {
            inputTips.setText(getString(R.string.s4_109));

            return false;

        }
        // Get-all is disabled when less than 1 of the balance would remain. Example: balance 100.5
        // and amount 100 leave 0.5, so it is disabled.
        if (hasTotalBalance - amount < 1) {
            getAllButton.setClickable(false);
            getAllButton.setEnabled(false);
        } else {
            getAllButton.setClickable(true);
            getAllButton.setEnabled(true);
        }

        isSplitValid = (amount - cashOutActivity.totalBankAmount >= 100 && cashOutActivity.totalBankAmount > 0);
        setSplitOrderVisible(isSplitValid);
        return true;
    }

    /**
     * Cuts the text to two decimals and moves the cursor to the end; for example "12.345" becomes
     * "12.34". Text with no point or with two or fewer decimals is left alone. The setText reruns
     * the text watcher on the shortened value.
     */
    void trimDecimals() {
        String moneyValue = moneyInput.getText().toString().trim();
        int index = moneyValue.indexOf(".");
        if (index == -1) {
            return;
        }
        String decimals = moneyValue.substring(index + 1);
        if (decimals.length() > 2) {
            moneyValue = moneyValue.substring(0, index + 3);
            moneyInput.setText(moneyValue);
            moneyInput.setSelection(moneyValue.length());
        }
    }

    boolean isAmountValid() {
        return checkAmount(true);
    }

    /**
     * Each show records a tracking event, so every validation that passes with a splitting amount
     * records it again.
     */
    public void setSplitOrderVisible(boolean visible) {
        if (visible) {
            EventTracker.track(cashOutActivity, "whdw_wire_toast4");
            splitOrderPrompt.setVisibility(View.VISIBLE);
        } else {
            splitOrderPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the input with the known balance. If none is known yet, the balance is requested and
     * handleBalanceResult fills it when the response arrives.
     */
    void fillBalance() {
        if (StringUtils.isEmpty(balance)) {
            fillAllPending = true;
            cashOutViewModel.loadAccountInfo();
        } else {
            moneyInput.setText(balance);
            moneyInput.setSelection(moneyInput.getText().length());
        }
    }

    /**
     * Only disables: passing true leaves the buttons as they are. The null check covers calls made
     * before initViews has run.
     */
    public void updateCashOutState(boolean cashOutFlag) {
        if (!cashOutFlag) {
            if (submitButton != null) {
                submitButton.setClickable(false);
                getAllButton.setClickable(false);
                submitButton.setEnabled(false);
                getAllButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the balance listener only if it implements CashOutListener; otherwise
        // balance and minimum updates are not reported.
        if (context instanceof CashOutListener) {
            balanceListener = (CashOutListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_getall) {
            getAllClicked = true;
            fillBalance();
            pendingGetAllCount = 0;
            String uuid = "";
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            if (userInfo != null && StringUtils.isNotEmpty(userInfo.getUserId())) {
                uuid = userInfo.getUserId();
            }
            // The counter is read under a key made of logTag, the current time formatted by
            // TimeUtils.formatDate, and the user id, or an empty id when no user is found.
            int times = SpUtils.getInt(cashOutActivity, logTag + TimeUtils.formatDate(System.currentTimeMillis()) + uuid);
            Logger.d(logTag,"times="+times);
            if (times == -1) {
                getAllFlag = 1;
            } else {
                getAllFlag = 0;
            }
            EventTracker.track(v.getContext(), "withdraw_all_wire_transfer_withdraw");
        } else if(v.getId() == R.id.btn_submit) {
            onSubmitClick();
            EventTracker.track(v.getContext(), "whdw_wire_submit_click");
        } else if(v.getId() ==  R.id.line_add_newcard) {
            EventTracker.track(v.getContext(), "whdw_wire_add_cick");
            EventTracker.track(v.getContext(), "wire_add_floate_show");
            // The add-card dialog gets the values stored from the last card-list response; before
            // that response they are null.
            AddCardMethodDialog addCardMethodDialog = new AddCardMethodDialog((BaseActivity) v.getContext(), new ArrayList<>());
            addCardMethodDialog.setBeneficiaryName(bankName);
            addCardMethodDialog.setBeneficiaryAddress(bankBranch);
            addCardMethodDialog.setBirth(bankCode);
            addCardMethodDialog.setFirstName(bankId);
            addCardMethodDialog.setLastName(bankType);
            addCardMethodDialog.setCashoutExplain(bankCode2);
            addCardMethodDialog.showMethods(cardHolderName, bankCards);
        } else if(v.getId() == R.id.text_limit_explain) {
            new LimitExplainDialog(cashOutActivity, "");
            EventTracker.track(v.getContext(), "whdw_detail_limit_click");
        } else if(v.getId() == R.id.tv_add_card_or_wiretransfer) {
            // The switch to the bank-card tab happens only when that tab was found in
            // handleBankListResult.
            if (cashOutFragment != null) {
                cashOutActivity.toggleTab();
                EventTracker.track(v.getContext(), "whdw_wire_toast1_bank");
            }
        }
    }

    /**
     * Checks run in this order: a positive number, the minimum, checkAmount, then login. Each
     * failure shows a message and returns before any request.
     */
    void onSubmitClick() {
        String moneyText = moneyInput.getText().toString().trim();
        double moneyValue = 0;
        try {
            moneyValue = Double.parseDouble(moneyText.replaceAll(",", ""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Unparseable text leaves moneyValue at 0, so it ends here.
        if (moneyValue <= 0) {
            showToastRes(R.string.s10_63);
            return;
        }
        if (StringUtils.isNotEmpty(minAmount)) {
            if (moneyValue < Double.parseDouble(minAmount)) {
                // Below the minimum, a dialog is shown and its callback clears the input.
                DialogToastUtils.showConfirmWithCallbacksDialog((Activity) getContext(), getString(R.string.s10_72, minAmount),
                        null, getString(R.string.s1_41), false, null, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                moneyInput.setText("");
                                return false;
                            }
                        });
                return;
            }
        }
        if (!isAmountValid()) {
            showToastRes(R.string.s10_61);
            return;
        }
        UserDao userDao = new UserDao(cashOutActivity);
        if (!userDao.isLoggedIn()) {
            showToastRes(R.string.s10_66);
            return;
        }

        // An exception while reading the selection is caught and treated as no selection, which
        // sends cardIds "0".
        WithdrawDetail.BankAccountInfo bankAccountInfo = null;
        try {
            bankAccountInfo = bankAdapter.getSelectedBank();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventTracker.track(cashOutActivity,"");
        requestParams = ApiRequestHelper.buildCommonParams(cashOutActivity);
        requestParams.put("uuid", userDao.getCurrentUser().getUserId());
        // The amount is sent as a Java double string, so 1500 becomes "1500.0" and 12.5 stays
        // "12.5"; submitAmount keeps the same text.
        requestParams.put("amount", "" + moneyValue);
        submitAmount = "" + moneyValue;
        if (bankAccountInfo != null) {
            requestParams.put("cardIds", bankAccountInfo.getId());
            selectedCardName = bankAccountInfo.getBankName() + "(" + bankAccountInfo.getBankAccount() + ")";
        } else {
            requestParams.put("cardIds", "0");

        }
        requestParams.put("payType", "7");
        // previewRequested must be set before the load so that handleWireInfoResult accepts the
        // response this load triggers.
        previewRequested = true;
        cashOutViewModel.loadSplitList(requestParams);

    }

    /**
     * Shows the loading dialog and sets submitting, which blocks new password prompts until
     * handleSubmitResult clears it.
     */
    void submitRequest(final Map<String, String> params) {
        cashOutActivity.showLoading(getString(R.string.s10_98));
        submitting = true;
        cashOutViewModel.insertWireTransfer(params);
    }

    private void handleSubmitResult(HttpResponse response) {
        // Loading and submitting are reset before the null check, so any delivered result, even
        // null, unblocks the next submit.
        cashOutActivity.dismissLoading();
        submitting = false;
        if (response == null) {
            return;
        }
        if (response.isSuccess()) {
            CashOutBankResObj result = (CashOutBankResObj) response.getData();
            Gson gson = new Gson();
            Logger.d(logTag,"电汇取现==="+gson.toJson(response));
            // On success the result screen is opened with the response object and the cash-out
            // activity goes back.
            CashOutResultAct.start(cashOutActivity, result);
            cashOutActivity.goBack();
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // Error code 20002 opens a confirm dialog whose callbacks are openResetPassword and
        // requestPassword. Other codes go through the auth and generic helpers and end in a toast.
        if ("20002".equals(response.getErrorCode())) {
            DialogToastUtils.showConfirmWithCallbacksDialog(cashOutActivity, cashOutActivity.getString(R.string.s1_17),
                    cashOutActivity.getString(R.string.s1_19),
                    cashOutActivity.getString(R.string.s1_16), true, message -> openResetPassword(message)
                    , message -> requestPassword(message));
        } else {
            if (!ApiRequestHelper.handleAuthError(cashOutActivity, response.getErrorCode())) {
                if (!ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo())) {
                    showToast(response.getErrorInfo());
                }
            }
        }
    }

    /**
     * Launches ResetPwdIndexAct and returns false as the dialog callback's result.
     */
    private boolean openResetPassword(Message message) {
        ResetPwdIndexAct.launch(cashOutActivity, true);
        return false;
    }

    /**
     * Handles the loadSplitList response only once per submit; a null response or one not
     * requested is ignored.
     */
    private void handleWireInfoResult(HttpResponse response) {
        if (response == null || !previewRequested) {
            return;
        }
        previewRequested = false;
        if (response.isSuccess()) {
            // With preview data, the split dialog is shown and its click opens the password
            // prompt; without data, the prompt opens directly. Either way the entered password is
            // encrypted with CryptoUtils.encrypt, added to requestParams and sent through
            // submitRequest.
            if (response.getData() != null) {
                wireInfo = (WithdrawPreview) response.getData();
                new SplitCashoutDialog(cashOutActivity, (WithdrawPreview) response.getData(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The submitting check keeps a second prompt from opening while a request
                        // is in flight, for example after a double tap.
                        if (!submitting) {
                            DialogToastUtils.showTradePasswordInputSimple(cashOutActivity, new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            try {
                                                requestParams.put("password", CryptoUtils.encrypt((String) msg.obj));
                                                submitRequest(requestParams);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return false;
                                        }
                                    }
                            );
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
                                        submitRequest(requestParams);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return false;
                                }
                            }
                    );
                }
            }
        } else {
            // Errors here go through handleErrorCode rather than handleAuthError, then the generic
            // helper, and end in a toast.
            if (!ApiRequestHelper.handleErrorCode(cashOutActivity, response.getErrorCode())) {
                if (!ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo())) {
                    showToast(response.getErrorInfo());
                }
            }
        }
    }

    /**
     * Reuses the requestParams built by the last onSubmitClick, so a retry sends the same amount
     * and card. put replaces the earlier password with the newly entered one.
     */
    private boolean requestPassword(Message message) {
        if (!submitting) {
            DialogToastUtils.showTradePasswordInputSimple(cashOutActivity, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            try {
                                requestParams.put("password", CryptoUtils.encrypt((String) msg.obj));
                                submitRequest(requestParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    }
            );
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters when the fragment is destroyed, not when its view is, matching the guarded
        // register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示或隐藏提示面板
     */
    public void onEventMainThread(MarginNoticeEvent event) {
        // An event arriving before initViews has assigned the panel is ignored.
        if (noticeLayout == null) {
            return;
        }
        if (event.shouldShowNotice) {
            noticeLayout.setVisibility(View.VISIBLE);
            // The ratio from the event is put into a string resource and rendered as HTML through
            // HtmlSpanTagHandler.
            rateText.setText(Html.fromHtml(getContext().getResources().getString(R.string.s10_75, event.marginRatio), null, new HtmlSpanTagHandler()));
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    private static void closeNotice(View v) {
        // Posts a hide event instead of hiding the panel directly, so this fragment and every
        // other registered subscriber of MarginNoticeEvent hide their panels too.
        EventBus.getDefault().post(new MarginNoticeEvent(false, ""));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so the balance, limits and card list from an earlier
        // visit are refreshed before the user submits.
        cashOutViewModel.loadAccountInfo();
        cashOutViewModel.loadCardList();
    }

}
