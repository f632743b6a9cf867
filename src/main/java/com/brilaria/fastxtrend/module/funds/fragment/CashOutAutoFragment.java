/*
 * Drives a withdrawal form hosted by CashOutAct. It loads the account balance and the withdrawal
 * configuration (saved cards, minimum, limits and fee terms) from two activity-scoped view models.
 * It then checks each edit of the amount field against those values and shows the fee and arrival
 * amount. Submitting builds a parameter map and requests a split preview, then collects and
 * encrypts the trade password and posts the transfer; the reply opens the result screen or offers
 * a password reset or retry. Deleting a saved card uses the same password step and reloads the
 * card list, and margin notices arrive over EventBus.
 */
package com.brilaria.fastxtrend.module.funds.fragment;

import android.annotation.SuppressLint;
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
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardAutoListAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutResultAct;
import com.brilaria.fastxtrend.module.funds.adapter.BankCardAdapter;
import com.brilaria.fastxtrend.module.funds.entity.BankCardItem;
import com.brilaria.fastxtrend.module.funds.entity.CountryCurrency;
import com.brilaria.fastxtrend.module.funds.entity.RemitInfo;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawPreview;
import com.brilaria.fastxtrend.module.funds.event.MarginNoticeEvent;
import com.brilaria.fastxtrend.module.funds.util.CardSelectDialog;
import com.brilaria.fastxtrend.module.funds.util.LimitExplainDialog;
import com.brilaria.fastxtrend.module.funds.util.SplitCashoutDialog;
import com.brilaria.fastxtrend.module.funds.vm.CashOutViewModel2;
import com.brilaria.fastxtrend.module.funds.vm.IndiaCashOutViewModel;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import logging.Logger;

/**
 * Needs a CashOutAct host, since onCreateView casts the context to it. The host's pageFragments,
 * totalBankAmount, inputText and loading dialog are read or written throughout.
 */
public class CashOutAutoFragment extends BaseFragment implements View.OnClickListener {
    public CashOutBankCardFragment wireTransferFragment;
    View rootView ;
    View clearButton;
    public EditText moneyInput;
    TextView cashOutAmountText,
            inputTipsText,
            feeTipsText,
            cashOutTimeText,
            bankCardText,
            arrivalAmountText,
            dollarText,
            totalMoneyText;
    private TextView showRateText,
            addCardOrWireText,
            limitExplainText;
    View addNewCardLine,
            feeInfoDetailLine,
            inputMoneyLine;
    private View submitButton,
            splitOrderPrompt,
            noticeLayout,
            getAllButton,
            closeNoticeImage;
    ListView bankList;
    BankCardAdapter bankAdapter;
    private UserInfo userInfo;
    CashOutAct cashOutActivity;
    private Dialog pendingDialog;
    /**
     * Last configuration from a successful bank-list response. It is null until then, which makes
     * the INR single-transaction limit read as 0 so that check is skipped.
     */
    private RemitInfo cashOutInfo;
    private String logTag = "CashOutAutoFragment";
    IndiaCashOutViewModel accountViewModel;
    CashOutViewModel2 cashOutViewModel;
    /**
     * Both stay "" until their responses arrive. While balance is empty, the text watcher runs no
     * validation at all.
     */
    String balance = "", minAmount = "";
    /**
     * Set by applyBalance when the balance is not loaded yet. The next successful account response
     * copies the balance into the amount field once and clears the flag.
     */
    boolean autoFillBalance = false;
    /**
     * True from submitCashOutRequest until onCashOutResponse. While it is set, the split-preview
     * and error paths open no new password dialog.
     */
    boolean submitting = false;
    /**
     * Set just before loadSplitList. onBankTypesResponse handles a reply only when this is set, so
     * it ignores any value that the LiveData already holds or delivers again.
     */
    private boolean previewRequested = false;
    /**
     * Copy of the adapter's cards. Its size decides whether the watcher enables submit and whether
     * validation can pass.
     */
    public List<RemitInfo.BankItem> bankItems = new ArrayList<>();
    /**
     * Built by submitCashOut and kept here. The password callbacks, including the retry after a
     * password error, add the encrypted password to it and send the same request.
     */
    private Map<String, String> requestParams;
    Dialog dialog;
    /**
     * 1 means feeRate is a proportion of the amount. 2 means feeRate is a fixed amount that is
     * subtracted and feeDescription is shown as the fee. Any other value leaves both fee texts as
     * they were.
     */
    private int feeMode;
    private double feeRate;
    private String feeDescription;
    private String limitText;
    AccountInfoObj accountInfo;
    private CashOutListener parentCallback;
    List<CountryCurrency> bankTypes;
    int bankTypeId, countryId, cashOutType;
    public String accountNumber;
    private boolean cashOutEnabled;
    private WithdrawPreview bankListInfo;
    private String pendingAmount = "", pendingCardInfo = "";

    /**
     * Fills the fee and arrival texts from the current input, or shows " -" for both. In mode 1
     * the fee is taken to two decimals, the arrival amount is rounded up to a whole number, and
     * the shown fee is the input minus that amount, so the fractional part moves into the fee.
     * Example: input 1000.5 at rate 0.02 gives a fee of 20.01; 980.49 rounds up to 981, so the fee
     * shows 19.50.
     */
    @SuppressLint("StringFormatMatches")
    private void refreshArrivalInfo() {
        // The error tip is visible only while the watcher rejects the amount, so no fee is
        // computed for a rejected input.
        if (inputTipsText.getVisibility() == View.VISIBLE) {
            cashOutAmountText.setText(" -");
            arrivalAmountText.setText(" -");
            return;
        }
        String inputText = moneyInput.getText().toString();
        double inAmount = NumberUtils.parseDoubleSafe(inputText);
        if (StringUtils.isEmpty(inputText)) {
            cashOutAmountText.setText(" -");
            arrivalAmountText.setText(" -");
        } else {
            if (feeMode == 1) {
                double fee = NumberUtils.multiply(inAmount, feeRate);
                //保留两位小数
                try {
                    // If the formatted fee does not parse back, the unformatted product is used.
                    fee = Double.parseDouble(NumberUtils.formatFixed(fee, 2));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Math.ceil rounds the arrival amount up, never down, so the user-facing fee can
                // be smaller than the computed one.
                double receiveAmount = Math.ceil(NumberUtils.subtract(inAmount, fee));
                //到账金额
                cashOutAmountText.setText(getString(R.string.s2_9, NumberUtils.formatLocalized(NumberUtils.formatFixed((inAmount - receiveAmount), 2)), AppConfig.getInstance().getCurrencySymbol()));
                arrivalAmountText.setText(getString(R.string.s2_9, NumberUtils.formatAmount(receiveAmount), AppConfig.getInstance().getCurrencySymbol()));
            } else if (feeMode == 2) {
                //直接显示文本
                cashOutAmountText.setText(feeDescription);
                // Example for mode 2: input 500 with a fixed fee of 30 gives an arrival amount of
                // 470.00. The fixed fee is subtracted as-is, without the rounding up used in mode
                // 1.
                arrivalAmountText.setText(getString(R.string.s2_9, "" + NumberUtils.formatLocalized(NumberUtils.formatFixed(NumberUtils.subtract(inAmount, feeRate), 2)), AppConfig.getInstance().getCurrencySymbol()));
            }
        }
    }

    /**
     * Binds the views and click listeners, routes card deletion through the adapter, and installs
     * the amount filter and text watcher. The response handlers read these views, so they depend
     * on this having run.
     */
    private void initViews(View root) {
        rootView =  root.findViewById(R.id.rootView);
        inputTipsText = root.findViewById(R.id.tv_input_tips);
        dollarText = root.findViewById(R.id.tv_dollar);
        feeTipsText = root.findViewById(R.id.text_fee_tips);
        cashOutAmountText = root.findViewById(R.id.tv_cashout_jn);
        arrivalAmountText = root.findViewById(R.id.tv_arrival_amount);
        cashOutTimeText = root.findViewById(R.id.tv_cashouttime_jn);
        bankCardText = root.findViewById(R.id.tv_bank_card);
        totalMoneyText = root.findViewById(R.id.tv_totalMoney);
        moneyInput = root.findViewById(R.id.ed_inputMoney);
        inputMoneyLine = root.findViewById(R.id.line_input_money);
        clearButton = root.findViewById(R.id.et_clear_cashout);
        bankList = root.findViewById(R.id.list_bank);
        addNewCardLine = root.findViewById(R.id.line_add_newcard);
        addNewCardLine.setOnClickListener(this);
        feeInfoDetailLine = root.findViewById(R.id.line_feeinfo_detail);
        submitButton = root.findViewById(R.id.btn_submit);
        splitOrderPrompt = root.findViewById(R.id.line_split_order_prompt);
        noticeLayout = root.findViewById(R.id.rel_notice_percent);
        showRateText = root.findViewById(R.id.text_show_rate);
        limitExplainText = root.findViewById(R.id.text_limit_explain);
        limitExplainText.setOnClickListener(this);
        closeNoticeImage = root.findViewById(R.id.img_close_notice);
        closeNoticeImage.setOnClickListener(CashOutAutoFragment::dismissNotice);
        getAllButton = root.findViewById(R.id.bt_getall);
        getAllButton.setVisibility(View.GONE);
        addCardOrWireText = root.findViewById(R.id.tv_add_card_or_wiretransfer);
        addCardOrWireText.setOnClickListener(this);
        dollarText.setText(AppConfig.getInstance().getCurrencySymbol());
        getAllButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        bankAdapter = new BankCardAdapter(getContext(), 0, new ArrayList<>());
        bankList.setAdapter(bankAdapter);
        // A delete click from the adapter passes the card to confirmDeleteBankCard, which asks for
        // the trade password before anything is sent.
        bankAdapter.setOnBankClickListener(this::confirmDeleteBankCard);

        // blocks a second "." and further input once two decimals are present
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int
                    end, Spanned dest, int dstart, int dend) {
                // Typing "." into an empty field yields "0.", so a leading dot becomes a digit and
                // a dot.
                if (dest.length() == 0 && source.equals(".")) {
                    return "0.";
                }
                // Returning "" drops the inserted text, while returning null at the end keeps it
                // unchanged.
                if (dest.length() > 0 && dest.toString().contains(".") && source.equals(".")) {
                    return "";
                }
                // Once two digits follow the dot, further insertions after the dot are rejected;
                // insertions in front of the dot still work. Deleting still works.
                String[] splitArray = dest.toString().split("\\.");
                if (splitArray.length > 1) {
                    String dotValue = splitArray[1];
                    // Example: with "12.34" in the field, typing at the end (dstart 5, dot at 2)
                    // is rejected, while typing at position 0 gives "912.34". Only the existing
                    // text is checked, so text set or pasted into an empty field in one piece is
                    // not limited here; trimAmountDecimals cuts it later.
                    if (dotValue.length() == 2 && dstart > dest.toString().indexOf(".")) {
                        return "";
                    }
                }
                return null;
            }
        };
        moneyInput.setFilters(new InputFilter[]{inputFilter});
        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies every change to the host, so the activity always holds the current input.
                cashOutActivity.inputText = moneyInput.getText().toString();
                addCardOrWireText.setVisibility(View.GONE);
                feeInfoDetailLine.setVisibility(View.VISIBLE);
                // Empty input disables submit, enables the all-balance button and clears any error
                // styling.
                if (StringUtils.isEmpty(moneyInput.getText().toString())){
                    moneyInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
                    // Called before the error tip is hidden, so both texts show " -" here in
                    // either case.
                    refreshArrivalInfo();
                    clearButton.setVisibility(View.GONE);
                    inputTipsText.setVisibility(View.GONE);
                    dollarText.setTextColor(getContext().getResources().getColor(R.color.white));
                    getAllButton.setClickable(true);
                    getAllButton.setEnabled(true);
                    submitButton.setClickable(false);
                    submitButton.setEnabled(false);
                    inputMoneyLine.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                    addCardOrWireText.setVisibility(View.GONE);
                    feeInfoDetailLine.setVisibility(View.VISIBLE);
                }else {
                    moneyInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34f);
                    // The clear button is GONE only while the field was empty, so this event fires
                    // once each time the field goes from empty to filled.
                    if (clearButton.getVisibility() == View.GONE) {
                        EventTracker.track(getActivity(), "withdraw_enter_x_show");
                    }
                    clearButton.setVisibility(View.VISIBLE);

                    // Submit turns on here whenever a card exists. The validation below can turn
                    // it back off.
                    if (bankItems.size() != 0) {
                        submitButton.setClickable(true);
                        submitButton.setEnabled(true);
                    }
                    // Without a loaded balance nothing is validated, so submit keeps the state set
                    // just above. When validation fails, isValidAmount has already written the
                    // reason into inputTipsText, and this branch makes it visible.
                    if (!StringUtils.isEmpty(balance)) {
                        if (!isValidAmount()) {
                            submitButton.setClickable(false);
                            submitButton.setEnabled(false);
                            arrivalAmountText.setText(" -");
                            cashOutAmountText.setText(" -");
                            inputTipsText.setVisibility(View.VISIBLE);
                            dollarText.setTextColor(getContext().getResources().getColor(R.color.app_errortips));
                            moneyInput.setTextColor(getContext().getResources().getColor(R.color.app_errortips));
                            inputMoneyLine.setBackgroundResource(R.drawable.bg_cashout_inputerror);
                        } else {
                            //trim decimals
                            trimAmountDecimals();
                            inputTipsText.setVisibility(View.GONE);
                            dollarText.setTextColor(getContext().getResources().getColor(R.color.white));
                            moneyInput.setTextColor(getContext().getResources().getColor(R.color.white));
                            inputMoneyLine.setBackgroundResource(R.drawable.bg_cashin_moneyinput);
                            refreshArrivalInfo();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        clearButton.setOnClickListener(this::onClearClick);
    }

    /**
     * Clearing also re-enables the card list, which validateAmount disables when the host's bank
     * amount covers the input.
     */
    private void onClearClick(View view) {
        EventTracker.track(getActivity(), "withdraw_enter_x_click");
        moneyInput.setText("");
        bankAdapter.setItemsEnabled(true);
    }

    /**
     * Applies the withdrawal configuration. It replaces the card list, or hides it and shows the
     * add-card row when there are no cards. It stores card types, the minimum, fee terms, the
     * max-amount text and the split flag, then refreshes the fee display. A null bankInfos leaves
     * cards and types as they were. Errors go through the shared handlers and fall back to a
     * toast.
     */
    private void onCashOutInfoResponse(HttpResponse response) {
        if (response.isSuccess()) {
            cashOutInfo = (RemitInfo) response.getData();
            if (cashOutInfo != null) {
                RemitInfo.BankInfos bankInfos = cashOutInfo.getBankInfos();
                if (bankInfos != null) {
                    List<RemitInfo.BankItem> tempList = bankInfos.getBankList();
                    if (tempList != null && !tempList.isEmpty()) {
                        bankList.setVisibility(View.VISIBLE);
                        // Clears before adding, so a reload after a deletion does not duplicate
                        // cards.
                        bankItems.clear();
                        bankItems.addAll(bankInfos.getBankList());
                        bankAdapter.clearBanks();
                        bankAdapter.addBanks(bankItems);
                        addNewCardLine.setVisibility(View.GONE);
                    } else {
                        bankItems.clear();
                        bankAdapter.clearBanks();
                        bankList.setVisibility(View.GONE);
                        addNewCardLine.setVisibility(View.VISIBLE);
                    }
                    // Card types decide what the add-card row does in onClick.
                    bankTypes = bankInfos.getBankTypes();
                }

                accountNumber = cashOutInfo.getCashoutExplain();
                minAmount = cashOutInfo.getCashMinAmount();
                // The hint shows the minimum amount with the currency symbol, and a null minimum
                // is shown as "".
                moneyInput.setHint(cashOutActivity.getResources().getString(R.string.s4_4, NumberUtils2.valueOrDefault(cashOutInfo.getCashMinAmount(), ""), AppConfig.getInstance().getCurrencySymbol()));
                cashOutTimeText.setText(cashOutInfo.getArrivalTime());
                //手续费
                feeMode = cashOutInfo.getFeeType(); //feeMode 1 按比率收 2按固定金额值收
                if (feeMode == 1) {
                    feeInfoDetailLine.setVisibility(View.VISIBLE);
                    //按比例
                } else {
                    feeInfoDetailLine.setVisibility(View.GONE);
                    //按固定金额
                }
                feeRate = cashOutInfo.getFee();
                feeDescription = cashOutInfo.getCashMinFee();
                // 手续费
                feeTipsText.setText(cashOutActivity.getResources().getString(R.string.s4_5, feeDescription));
                //提现限额
                limitText = cashOutInfo.getCashMaxAmount();
                // Only stored; the submit button is driven by the watcher and setSubmitEnabled.
                cashOutEnabled = cashOutInfo.getIsNeedSplit() == 1;
                refreshArrivalInfo();
                if (parentCallback != null) {
                    // Reports only the minimum and leaves the other arguments null.
                    parentCallback.onMinAmountUpdated(null, null, minAmount, null);
                }
                // Keeps a reference to a bank-card fragment among the host's pages, the last one
                // if there are several. Whether it exists decides if the wire-transfer link is
                // offered in validateAmount and handled in onClick.
                for (int i = 0; i < cashOutActivity.pageFragments.size(); i++) {
                    BaseFragment baseFragment = cashOutActivity.pageFragments.get(i);
                    if (baseFragment instanceof CashOutBankCardFragment) {
                        wireTransferFragment = (CashOutBankCardFragment) baseFragment;
                    }
                }
                // Setting the same trimmed text fires the watcher again. An amount typed before
                // the configuration arrived is then checked against the new minimum and limits.
                if (!StringUtils.isEmpty(moneyInput.getText().toString().trim())){
                    moneyInput.setText(moneyInput.getText().toString().trim());
                }
            }
        } else {
            if (!ApiRequestHelper.handleContextError(cashOutActivity, response.getErrorCode(), response.getErrorInfo())
                    && !ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
        }
    }

    //返回true时才进行后续操作
    boolean validateAmount(boolean checkMax) {
        // Checks the input against the minimum, balance and limits when checkMax is true, then
        // against the host's bank amount and the card list. On the first failure it writes the
        // reason into inputTipsText and returns false. Before checking, it hides the add-card
        // link, shows the fee line and re-enables the cards.
        addCardOrWireText.setVisibility(View.GONE);
        feeInfoDetailLine.setVisibility(View.VISIBLE);
        // A string that fails to parse leaves itself and every value parsed after it at 0. An
        // empty input returns false at once.
        double amount = 0, limit = 0, balanceValue = 0, minAmountValue = 0;
        try {
            String inputStr = moneyInput.getText().toString().trim();
            if (StringUtils.isEmpty(inputStr)) return false;
            // Commas are stripped, so "1,500.5" is read as 1500.5.
            amount = Double.parseDouble(inputStr.replaceAll(",", ""));
            balanceValue = Double.parseDouble(balance.replaceAll(",", ""));
            limit = Double.parseDouble(limitText.replaceAll(",", ""));
            minAmountValue = Double.parseDouble(minAmount.replaceAll(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        bankAdapter.setItemsEnabled(true);
        // The order sets which message wins: below-minimum, then above-balance, then the limit
        // messages.
        if (checkMax) {
            if (amount < minAmountValue) {
                inputTipsText.setText(getString(R.string.s4_12, minAmount, AppConfig.getInstance().getCurrencySymbol()));
                return false;
            } else if (amount > balanceValue) {
                inputTipsText.setText(getString(R.string.s4_114, balance, AppConfig.getInstance().getCurrencySymbol()));
                return false;
            } else if ("INR".equals(AppConfig.getInstance().getCurrency())) {
                // INR-only check, run before the general limit. The amount is rounded to a whole
                // number and must stay below the single limit. Example: a singleLimit of 50000
                // rejects 49999.5, because it rounds to 50000, and the message quotes 49999.
                double singleLimit = cashOutInfo != null ? NumberUtils.parseDoubleSafe(cashOutInfo.getSingleMaxValue()) : 0;
                if (singleLimit > 0) {
                    if (NumberUtils.round(amount, 0) >= singleLimit) {
                        //限额检查
                        DecimalFormat dF = new DecimalFormat("0.##");
                        inputTipsText.setText(getString(R.string.s4_134, AppConfig.getInstance().getCurrencySymbol(), String.valueOf(dF.format(singleLimit - 1))));
                        return false;
                    }
                }
                if (amount > limit) {
                    //超过单次出金限额：
                    inputTipsText.setText(getString(R.string.s3_45, AppConfig.getInstance().getCurrencySymbol(), limitText));
                    return false;
                }
            } else if (amount > limit) {
                //超过单次出金限额：
                inputTipsText.setText(getString(R.string.s3_45, AppConfig.getInstance().getCurrencySymbol(), limitText));
                return false;
            }
        }
        // When the host reports a positive bank amount that covers the input, the cards are
        // disabled and the check fails. The wire-transfer link is offered if a bank-card fragment
        // exists. Amounts above the bank amount continue to the card check.
        double walletBalance = cashOutActivity.totalBankAmount;
        if (walletBalance > 0) {
            if (amount <= walletBalance) {
                inputTipsText.setText(getString(R.string.s4_108));
                bankAdapter.setItemsEnabled(false);
                if (wireTransferFragment != null) {
                    addCardOrWireText.setVisibility(View.VISIBLE);
                    addCardOrWireText.setText(getString(R.string.s4_112) + ">");
                    feeInfoDetailLine.setVisibility(View.GONE);
                }
                return false;
            }
        }
        // With no saved card, no amount is accepted.
        if (bankItems.size() == 0) {
            inputTipsText.setText(getString(R.string.s4_109));
            return false;
        }
        // Enables the all-balance button only when at least 1 would remain. Example: with a
        // balance of 100, input 99.5 disables it and input 99 enables it.
        if (balanceValue - amount < 1) {
            getAllButton.setClickable(false);
            getAllButton.setEnabled(false);
        } else {
            getAllButton.setClickable(true);
            getAllButton.setEnabled(true);
        }
        return true;
    }

    /**
     * Runs validateAmount with the minimum, balance and limit checks on. Both the watcher and
     * submitCashOut use it.
     */
    boolean isValidAmount() {
        return validateAmount(true);
    }

    /**
     * Truncates to two decimals rather than rounding: "12.3456" becomes "12.34" and the cursor
     * moves to the end. Text without a dot, or with two or fewer decimals, is left alone.
     */
    void trimAmountDecimals() {
        String amountString = moneyInput.getText().toString().trim();
        int decimalPointOffset = amountString.indexOf(".");
        if (decimalPointOffset != -1) {
            int decimalPlaces = amountString.length() - (decimalPointOffset + 1);
            if (decimalPlaces > 2) {
                String tempText = amountString.substring(0, decimalPointOffset + 3);
                moneyInput.setText(tempText);
                moneyInput.setSelection(tempText.length());
            }
        }
    }

    /**
     * On success it stores the account object, updates the balance when data is present and
     * otherwise keeps the previous one. It then shows the total, performs any pending auto-fill
     * and reports the balance to the host. rootView is made visible only on success.
     */
    private void onAccountInfoResponse(HttpResponse response) {
        if (response.isSuccess()) {
            accountInfo = (AccountInfoObj) response.getData();
            if (response.getData() != null) {
                balance = ((AccountInfoObj) response.getData()).getBalance();
            }
            totalMoneyText.setText(getString(R.string.s4_2, balance, AppConfig.getInstance().getCurrencySymbol()));
            if (autoFillBalance) {
                autoFillBalance = false;
                // setText runs the watcher, so the filled balance is validated like typed input.
                moneyInput.setText(balance);
                moneyInput.setSelection(moneyInput.getText().length());
            }
            rootView.setVisibility(View.VISIBLE);

            if (parentCallback != null) {
                parentCallback.onMinAmountUpdated(null, null, null, balance);
            }
        } else {
            if (!ApiRequestHelper.handleContextError(cashOutActivity, response.getErrorCode(), response.getErrorInfo())
                    && !ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
        }
    }

    /**
     * Both view models are scoped to the activity, so they are shared with the host's other pages.
     * Bank-list and delete results are observed with the activity as owner. The rest use the
     * fragment's view lifecycle and stop when the view is destroyed.
     */
    public void initViewModels() {
        accountViewModel = ViewModelProviders.of(getActivity()).get(IndiaCashOutViewModel.class);
        cashOutViewModel = ViewModelProviders.of(getActivity()).get(CashOutViewModel2.class);

        cashOutViewModel.getDynamicBanks().observe(getActivity(), this::onCashOutInfoResponse);
        accountViewModel.getAccountInfo().observe(this.getViewLifecycleOwner(), this::onAccountInfoResponse);
        cashOutViewModel.getTransferResult().observe(this.getViewLifecycleOwner(), this::onCashOutResponse);
        cashOutViewModel.getBankFields().observe(getViewLifecycleOwner(), this::onAddCardListResponse);
        cashOutViewModel.getSplitList().observe(getViewLifecycleOwner(), this::onBankTypesResponse);
        cashOutViewModel.getDeleteResult().observe(cashOutActivity, this::onSaveResponse);
    }

    /**
     * Clears the loading dialog and the submitting flag first, so any outcome allows a new
     * attempt. Success opens the result screen and leaves the host. On failure: nothing happens
     * while dialog is showing, error "20002" offers a password reset or re-entry, and other errors
     * go through the shared handlers or a toast.
     */
    private void onCashOutResponse(HttpResponse response) {
        cashOutActivity.dismissLoading();
        submitting = false;
        if (response != null) {
            if (response.isSuccess()) {
                CashOutBankResObj cashOutBankResObj = (CashOutBankResObj) response.getData();
                Logger.debug(logTag, "电汇取现===" + new Gson().toJson(response));
                // Returns before starting the result screen when the host is gone or finishing.
                if (cashOutActivity == null || cashOutActivity.isFinishing()) return;
                CashOutResultAct.start(cashOutActivity, cashOutBankResObj);
                cashOutActivity.goBack();
            } else {
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                if ("20002".equals(response.getErrorCode())) {
                    DialogToastUtils.showConfirmWithCallbacksDialog(cashOutActivity, cashOutActivity.getString(R.string.s1_17), cashOutActivity.getString(R.string.s1_19), cashOutActivity.getString(R.string.s1_16), true, this::openResetPassword, this::requestPassword);
                } else if (!ApiRequestHelper.handleContextError(cashOutActivity, response.getErrorCode(), response.getErrorInfo())
                        && !ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo())) {
                    showToast(response.getErrorInfo());
                }
            }
        }
    }

    /**
     * Opens the password reset screen from the error dialog's first button.
     */
    private boolean openResetPassword(Message msg) {
        ResetPwdIndexAct.launch(cashOutActivity, true);
        return false;
    }

    /**
     * Asks for the trade password again and resends the saved requestParams with the newly
     * encrypted password. Does nothing while a request is in flight.
     */
    private boolean requestPassword(Message msg) {
        if (!submitting) {
            DialogToastUtils.showTradePasswordInputSimple(cashOutActivity, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        // The password is encrypted before it enters the map. If encryption or
                        // sending throws, nothing is sent and the error is only printed.
                        requestParams.put("password", CryptoUtils.encrypt((String) msg.obj));
                        submitCashOutRequest(requestParams);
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
     * Handles the field definitions for a new card. It adjusts each field's type and notes whether
     * any field is named "email", compared case-insensitively after StringUtils.normalize. It then
     * opens the add-card screen with the chosen bank type, country and currency. An empty list or
     * a failed response only dismisses the loading dialog.
     */
    private void onAddCardListResponse(HttpResponse response) {
        cashOutActivity.dismissLoading();
        if (response.isSuccess()) {
            List<BankCardItem> cardFields = (List<BankCardItem>) response.getData();
            if (cardFields != null && !cardFields.isEmpty()) {
                boolean hasEmail = false;
                for (BankCardItem cardItem : cardFields) {
                    // Type 1 becomes read-only (0) when the field cannot be changed. Type 2 always
                    // stays 2. Other types are left as they are.
                    if (cardItem.getType() == 1) {
                        if (!cardItem.isEditable()){
                            cardItem.setType(0);
                        }else {
                            cardItem.setType(1);
                        }
                    }
                    else if (cardItem.getType() == 2)
                        cardItem.setType(2);
                    if (StringUtils.normalize(cardItem.getName()).equalsIgnoreCase("email")) {
                        hasEmail = true;
                    }
                }
                // Tracking only for this country id; the flow is otherwise the same for every
                // country.
                if (countryId == 134) {
                    EventTracker.track(getActivity(), "tw_card_add_show");
                }
                //进入添加银行卡页面
                CashOutAddCardAutoListAct.Companion.startWithCurrency(
                        getActivity(),
                        cardFields,
                        bankTypeId,
                        countryId,
                        hasEmail,
                        AppConfig.getInstance().getCurrency(),
                        null);
            }
        }
    }

    /**
     * Encrypts the entered password and asks for the card's deletion; the result arrives in
     * onSaveResponse.
     */
    private boolean confirmBankCardPassword(RemitInfo.BankItem selBank, Message msg) {
        try {
            cashOutViewModel.deleteBank(selBank.getId(), CryptoUtils.encrypt((String) msg.obj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null card does nothing.
     */
    private void confirmDeleteBankCard(RemitInfo.BankItem selBank) {
        if (selBank != null) {
            DialogToastUtils.showTradePasswordInputDialog(cashOutActivity, getString(R.string.s4_136), getString(R.string.s4_44), (Message msg) -> confirmBankCardPassword(selBank, msg));
        }
    }

    /**
     * Receives the split preview requested by submitCashOut. A non-empty split list is shown in
     * SplitCashoutDialog, whose confirm button asks for the password; otherwise the password is
     * asked at once. Both paths send requestParams with the encrypted password through
     * submitCashOutRequest.
     */
    private void onBankTypesResponse(HttpResponse response) {
        if (!previewRequested) {
            return;
        }
        // Cleared before the result is checked, so an error reply also ends this submit attempt.
        previewRequested = false;
        if (response.isSuccess()) {
            bankListInfo = (WithdrawPreview) response.getData();
            if (bankListInfo != null && bankListInfo.getSplitList() != null && bankListInfo.getSplitList().size() > 0) {
                new SplitCashoutDialog(cashOutActivity, bankListInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!submitting) {
                            DialogToastUtils.showTradePasswordInputSimple(cashOutActivity, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    try {
                                        requestParams.put("password", CryptoUtils.encrypt((String) msg.obj));
                                        submitCashOutRequest(requestParams);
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
                                submitCashOutRequest(requestParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                    });
                }
            }
        } else {
            // This path uses handleErrorCode instead of handleContextError, with a toast as
            // fallback.
            if (!ApiRequestHelper.handleErrorCode(cashOutActivity, response.getErrorCode())
                    && !ApiRequestHelper.handleErrorResult(cashOutActivity, response.getErrorCode(), response.getErrorInfo()))
                showToast(response.getErrorInfo());
        }
    }

    /**
     * Result of a card deletion. On success it shows a toast and reloads the bank list with the
     * same type and country, so the removed card disappears.
     */
    private void onSaveResponse(HttpResponse response) {
        if (response.isSuccess()) {
            DialogToastUtils.showCustomToast(cashOutActivity, getString(R.string.s4_46), getResources().getDrawable(R.mipmap.icon_update_nick_success));
            cashOutViewModel.loadDynamicBanks(cashOutType, countryId);
        } else {
            showToast(response.getErrorInfo());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement CashOutListener leaves parentCallback null, and the
        // minimum and balance reports are skipped.
        if (context instanceof CashOutListener) {
            parentCallback = (CashOutListener) context;
        }
    }

    /**
     * Validates and prepares a withdrawal. It rejects a zero or unparsable amount, and below a
     * numeric minimum it shows a dialog that clears the input. It then reruns full validation and
     * requires a logged-in user. Finally it builds requestParams and requests the split preview;
     * the transfer is sent only after the password step in onBankTypesResponse.
     */
    private void submitCashOut() {
        double amount = 0, minAmountValue = 0;
        try {
            amount = Double.parseDouble(moneyInput.getText().toString().trim().replaceAll(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (amount <= 0) {
            showToastRes(R.string.s10_63);
            return;
        }
        // A minimum that is not numeric skips this dialog.
        if (StringUtils.isNumeric(minAmount)) {
            minAmountValue = Double.parseDouble(minAmount);

            if (amount < minAmountValue) {
                DialogToastUtils.showConfirmWithCallbacksDialog((Activity) getContext(), getString(R.string.s4_12, minAmount, AppConfig.getInstance().getCurrencySymbol()), null, getString(R.string.s1_41), false, null, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        moneyInput.setText("");
                        return false;
                    }
                });
                return;
            }
        }
        if (!isValidAmount()) {
            showToastRes(R.string.s10_64);
            return;
        }
        UserDao userDao = new UserDao(cashOutActivity);
        if (!userDao.isLoggedIn()) {
            showToastRes(R.string.s2_124);
            return;
        }
        RemitInfo.BankItem selBank = null;
        try {
            // A failure to read the selected card is printed and leaves selBank null, so no cardId
            // is sent.
            selBank = bankAdapter.getSelectedBank();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventTracker.track(cashOutActivity, "");
        requestParams = ApiRequestHelper.buildCommonParams(cashOutActivity);
        requestParams.put("uuid", userDao.getCurrentUser().getUserId());
        // The amount is sent as a Java double string, for example input "1,000" becomes "1000.0".
        requestParams.put("amount", amount + "");
        pendingAmount = "" + amount;
        if (selBank != null) {
            requestParams.put("cardId", selBank.getId() + "");
            pendingCardInfo = selBank.getBankName() + "(" + selBank.getBankAccount() + ")";
        }
        requestParams.put("payType", cashOutType + "");
        requestParams.put("countryId", countryId + "");
        //检查是否需要进行拆币操作
        previewRequested = true;
        cashOutViewModel.loadSplitList(requestParams);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_getall) {
            // the "all" button triggers nothing here
        } else if (v.getId() == R.id.btn_submit) {
            submitCashOut();

        } else if (v.getId() == R.id.line_add_newcard) {
            // One card type goes straight to the field request, several open CardSelectDialog, and
            // none does nothing.
            if (bankTypes != null && !bankTypes.isEmpty()) {
                if (bankTypes.size() == 1) {
                    CountryCurrency data = bankTypes.get(0);
                    if (data != null) {
                        //直接进入添加银行卡页面
                        selectBankType(data);
                    }
                } else {
                    //显示银行
                    new CardSelectDialog(cashOutActivity).show(bankTypes, this::onBankTypeSelected);
                }
            }
        } else if (v.getId() == R.id.text_limit_explain) {
            new LimitExplainDialog(cashOutActivity, "");
            EventTracker.track(v.getContext(), "whdw_detail_limit_click");
        } else if (v.getId() == R.id.tv_add_card_or_wiretransfer) {
            // The link is visible only after validateAmount found a bank-card fragment; the host
            // switches the tab.
            if (wireTransferFragment != null) {
                cashOutActivity.toggleTab();
                EventTracker.track(v.getContext(), "whdw_wire_toast1_bank");
            }
        }
    }

    private void onBankTypeSelected(CountryCurrency data) {
        if (data != null) {
            selectBankType(data);
        }
    }

    /**
     * Shows loading and remembers the chosen type for the add-card screen. onAddCardListResponse
     * dismisses the loading dialog when the fields arrive.
     */
    private void selectBankType(CountryCurrency data) {
        cashOutActivity.showLoading(getString(R.string.s10_98));
        bankTypeId = data.getType();
        cashOutViewModel.loadBankFields(data.getType(), countryId, data.getCurrency());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Casting the context throws ClassCastException for any host other than CashOutAct.
        cashOutActivity = (CashOutAct) getContext();
        View root = LayoutInflater.from(cashOutActivity).inflate(R.layout.frag_cash_out_auto, container, false);
        userInfo = new UserDao(cashOutActivity).getCurrentUser();
        // Missing arguments leave type and country at 0, and getInt also returns 0 for an absent
        // key.
        Bundle args = getArguments();
        if (args != null) {
            cashOutType = args.getInt("type");
            countryId = args.getInt("countryId");
        }
        Logger.info(logTag, "提现信息 ， type：" + cashOutType + " - countryId:" + countryId);
        initViewModels();
        initViews(root);
        // Registration is guarded because the view can be created again while this instance stays
        // registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus on the main thread for each MarginNoticeEvent, and returns early before
     * the views are bound. The notice text is an HTML string filled with the margin ratio and
     * parsed with a custom tag handler.
     */
    public void onEventMainThread(MarginNoticeEvent event) {
        if (noticeLayout == null) return;
        if (event.shouldShowNotice) {
            noticeLayout.setVisibility(View.VISIBLE);
            showRateText.setText(Html.fromHtml(getContext().getResources().getString(R.string.s10_75, event.marginRatio), null, new HtmlSpanTagHandler()));
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a hiding event instead of touching the view, so every registered subscriber, this
     * fragment included, hides its notice.
     */
    private static void dismissNotice(View v) {
        EventBus.getDefault().post(new MarginNoticeEvent(false, ""));
    }

    @Override
    public void onResume() {
        // Reloads the balance and cards on each resume, so changes made on other screens, such as
        // a card added in the add-card screen, show on return.
        super.onResume();
        accountViewModel.loadAccountInfo();
        cashOutViewModel.loadDynamicBanks(cashOutType, countryId);
    }

    /**
     * Fills the amount field with the balance. If the balance is not loaded yet, it requests it
     * and lets onAccountInfoResponse fill the field later.
     */
    void applyBalance() {
        if (StringUtils.isEmpty(balance)) {
            autoFillBalance = true;
            accountViewModel.loadAccountInfo();
        } else {
            moneyInput.setText(balance);
            moneyInput.setSelection(moneyInput.getText().length());
        }
    }

    /**
     * Only disables: passing true leaves both buttons as they are. The null check covers calls
     * made before the views are bound.
     */
    public void setSubmitEnabled(boolean cashOutEnabled) {
        if (!cashOutEnabled) {
            if (submitButton != null) {
                submitButton.setClickable(false);
                submitButton.setEnabled(false);
                getAllButton.setClickable(false);
                getAllButton.setEnabled(false);
            }
        }
    }

    /**
     * Marks a request in flight and shows loading before posting; onCashOutResponse clears both.
     */
    void submitCashOutRequest(Map<String, String> params) {
        cashOutActivity.showLoading(getString(R.string.s10_98));
        submitting = true;
        cashOutViewModel.insertTransfer(params);
    }

}
