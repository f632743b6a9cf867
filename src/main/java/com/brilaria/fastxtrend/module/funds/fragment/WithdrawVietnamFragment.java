/*
 * Drives the Vietnam withdrawal screen: the user picks a saved bank card, types a VND amount, sees
 * the fee and the expected arrival amount, and submits after a confirmation dialog and a trade
 * password. Data comes from an activity-scoped VietnamCashOutViewModel whose four LiveData streams
 * (balance, bank/config, card deletion, transfer) feed the on*Loaded/on*Result handlers. Each
 * keystroke runs updateInputState, which validates through checkAmount and then redraws the fee
 * and arrival text in refreshArrivalAmount. The balance, limits and fee settings are kept as
 * fields, filled from the responses, and read again on every validation pass. A MarginNoticeEvent
 * on EventBus shows or hides a risk-rate banner.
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
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import callback.CashOutListener;
import com.common.lib.language.AppButton;
import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.AccountInfoObj;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardVietnamAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutResultDisAct;
import com.brilaria.fastxtrend.module.funds.adapter.BankCardListAdapter;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawDetail;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawConfig;
import com.brilaria.fastxtrend.module.funds.event.MarginNoticeEvent;
import com.brilaria.fastxtrend.module.funds.util.CashoutConfirmDialog;
import com.brilaria.fastxtrend.module.funds.vm.VietnamCashOutViewModel;
import com.brilaria.fastxtrend.module.me.activity.ResetPwdIndexAct;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.CryptoUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.HtmlSpanTagHandler;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import logging.Logger;

public class WithdrawVietnamFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Last bank/config response; updateInputState reads its bank list to decide whether submit may
     * be enabled, and the add-card screen receives it.
     */
    private WithdrawConfig accountData;
    private String feeText;
    /**
     * Parsed from the response's fee only when NumberUtils.isScientificNumber accepts it, else 0;
     * refreshArrivalAmount multiplies by it for type 1 and subtracts it as an amount for type 2.
     */
    private   double       feeRate; //费率信息
    private                int          feeType; //费用的类型: 1-百分比  2-固定额

    View rootView;
    private View getAllButton;
    TextView inputTips;
    private AppButton submitButton;

    public       String              accountNo;    //账号Id
    String              minAmount = "";
    String              balance   = "";

    private CashOutListener  listener;

    private TextView rateText;
    private View     closeNoticeView, noticeView;

    VietnamCashOutViewModel viewModel;
    ListView bankList;                  //银行卡列表
    View addNewCardLine;                //新建银行卡行
    View    inputLine;
    BankCardListAdapter bankAdapter;
    TextView dollarText, cashOutTimeDescribeText, cashOutAmountText, arrivalAmountText, cashOutTimeText, totalMoneyText;
    private String accountName, accountBranch, accountBank, accountNumberInfo;
    EditText inputMoney;

    View clearButton;
    View    feeDetailLine;
    TextView feeTipsText;
    private String maxFeeText; //最大提现额度
    BaseActivity activity;

    /**
     * Set when the full balance should be typed into the field once the balance is known; both
     * initViews and onBalanceLoaded honor it.
     */
    boolean autoFillBalance = false;
    Dialog dialog;
    /**
     * The balance travels under the key "blance", which onCreateView reads back with the same
     * spelling; the two must match or balance stays empty.
     */
    public    static WithdrawVietnamFragment newInstance(String blance) {
        Bundle args = new Bundle();
        args.putString("blance", blance);
        WithdrawVietnamFragment fragment = new WithdrawVietnamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 根据最终输入是否合法, 刷新预计到账
     * 手续费保留两位小数
     */
    private void refreshArrivalAmount() {
        String inputText = inputMoney.getText().toString();
        double inputAmount = NumberUtils.parseDoubleSafe(inputText);
        // An empty field shows the minimum-fee text and a dash instead of an arrival amount.
        if (StringUtils.isBlank(inputText)) {
            cashOutAmountText.setText(feeText);
            arrivalAmountText.setText(" -");
        } else if (feeType == 1) {  //费率
            // 输入无效, 不显示预计到账
            if (inputTips.getVisibility() == View.VISIBLE && !submitButton.isEnabled()) {
                cashOutAmountText.setText(feeText);
                arrivalAmountText.setText(" -");
            } else {
                double cashAmount = NumberUtils.multiply(inputAmount, feeRate);   //手续费
                try {
                    cashAmount = Double.parseDouble(NumberUtils.formatFixed(cashAmount, 2));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                double arrivalAmount = NumberUtils.subtract(inputAmount, cashAmount); //到账金额
                // Rounding arrival up to a whole VND and recomputing the fee moves any fraction
                // into the fee: input 1000 at rate 0.0125 gives fee 12.5, arrival 987.5, ceil 988,
                // so the shown fee becomes 12.
                arrivalAmount = Math.ceil(arrivalAmount);
                cashAmount = inputAmount - arrivalAmount;
                cashOutAmountText.setText(getString(R.string.s2_9, NumberUtils.stripTrailingZeros(NumberUtils.formatFixed(cashAmount, 2)), "VND"));
                arrivalAmountText.setText(getString(R.string.s2_9, NumberUtils.stripTrailingZeros(NumberUtils.formatFixed(arrivalAmount, 2)), AppConfig.getInstance().getCurrencyUnit()));
            }
        } else if (feeType == 2) {  //固定额
            // 输入无效, 不显示预计到账
            if (inputTips.getVisibility() == View.VISIBLE && !submitButton.isEnabled()) {
                cashOutAmountText.setText(feeText);
                arrivalAmountText.setText(" -");
            } else {
                cashOutAmountText.setText(feeText);
                // For the fixed type, arrival is input minus feeRate, e.g. 50000 - 10000 = 40000,
                // while the fee text stays the configured string.
                arrivalAmountText.setText(getString(R.string.s2_9, NumberUtils.formatPlain(NumberUtils.subtract(inputAmount, feeRate)), AppConfig.getInstance().getCurrencyUnit()));
            }
        }
    }

    /**
     * Binds views, wires the card adapter and listeners, and shows the balance passed in
     * arguments; called from onCreateView after bindViewModel.
     */
    private void initViews(View view) {
        rootView = view.findViewById(R.id.rootView);
        inputTips = view.findViewById(R.id.tv_input_tips);
        dollarText = view.findViewById(R.id.tv_dollar);
        feeTipsText = view.findViewById(R.id.text_fee_tips);
        cashOutAmountText = view.findViewById(R.id.tv_cashout_jn);
        arrivalAmountText = view.findViewById(R.id.tv_arrival_amount);
        cashOutTimeDescribeText = view.findViewById(R.id.tv_cashouttime_describe);
        cashOutTimeText = view.findViewById(R.id.tv_cashouttime_jn);
        totalMoneyText = view.findViewById(R.id.tv_totalMoney);
        inputMoney = view.findViewById(R.id.ed_inputMoney);
        clearButton = view.findViewById(R.id.et_clear_cashout);
        bankList = view.findViewById(R.id.list_bank);
        bankAdapter = new BankCardListAdapter(getContext(), 0, new ArrayList<>());
        bankAdapter.setCashoutMethod(2);
        bankList.setAdapter(bankAdapter);
        addNewCardLine = view.findViewById(R.id.line_add_newcard);
        addNewCardLine.setOnClickListener(this);
        feeDetailLine = view.findViewById(R.id.line_feeinfo_detail);
        inputLine = view.findViewById(R.id.line_input_money);
        submitButton = view.findViewById(R.id.btn_submit);
        noticeView = view.findViewById(R.id.rel_notice_percent);
        rateText = view.findViewById(R.id.text_show_rate);
        closeNoticeView = view.findViewById(R.id.img_close_notice);
        submitButton.setText(getString(R.string.s4_1));
        dollarText.setText("VND");
        // The adapter's unbinding callback starts the card removal chain: confirm dialog, trade
        // password, then deleteCard.
        bankAdapter.setUnbundlingListener((int position) -> {
            showLiftDialog(position);
        });
        totalMoneyText.setText(getString(R.string.s4_2, balance, "VND"));
        // Runs when the flag was set before this view existed; the flag stays set here, so
        // onBalanceLoaded fills the field again.
        if (autoFillBalance) {
            inputMoney.setText(balance);
            inputMoney.setSelection(inputMoney.getText().length());
        }
        rootView.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onMinAmountUpdated(null, null, null, balance);
        }
        closeNoticeView.setOnClickListener((View view1) -> {
            hideNotice(view1);
        });

        getAllButton = view.findViewById(R.id.bt_getall);
        // The take-all button is hidden when no balance was passed or it parses to zero.
        if (StringUtils.isBlank(balance) || (Double.parseDouble(balance) == 0)) {
            getAllButton.setVisibility(View.GONE);
        }

        //点击全部按钮
        view.findViewById(R.id.bt_getall).setOnClickListener(this);
        //申请提现
        view.findViewById(R.id.btn_submit).setOnClickListener(this);

        // Every text change revalidates, including changes made by code such as trimDecimals, the
        // take-all fill and the clear button.
        inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateInputState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        clearButton.setOnClickListener((View view1) -> onClearClick(view1));
    }


    /**
     * Stores the fetched balance, shows it, performs a pending auto-fill once, then reveals the
     * root view and tells the host the balance.
     */
    private void onBalanceLoaded(HttpResponse<AccountInfoObj> response) {
        if (response.isSuccess()) {
            if (response.getData() != null) {
                balance = response.getData().getBalance();
            }
            totalMoneyText.setText(getString(R.string.s2_9, balance, "VND"));
            if (autoFillBalance) {
                autoFillBalance = false;
                inputMoney.setText(balance);
                inputMoney.setSelection(inputMoney.getText().length());
            }
            rootView.setVisibility(View.VISIBLE);   //数据加载完成才显示整个界面
            if (listener != null) {
                listener.onMinAmountUpdated(null, null, null, balance);
            }
        } else if (ApiRequestHelper.handleErrorCode(activity, response.getErrorCode())) {
            return;
        } else if (ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
            return;
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Observer of the card deletion result: on success it confirms with a toast and reloads the
     * bank list, which comes back through onAccountLoaded.
     */
    private void onPasswordUpdated(HttpResponse response) {
        if (response.isSuccess()) {
            DialogToastUtils.showCustomToastLeft(activity, getString(R.string.s4_46), getResources().getDrawable(R.mipmap.icon_update_nick_success), null);
            viewModel.loadVietnamBanks();
        } else {
            showToast(response.getErrorInfo());

        }
    }

    /**
     * Applies the bank/config response: card list, minimum, arrival-time text, fee type and
     * amount, and maximum, then recomputes the arrival amount and revalidates the current input
     * against the new limits.
     */
    private void onAccountLoaded(HttpResponse<WithdrawConfig> response) {
        if (response.isSuccess()) {
            accountData = response.getData();
            if (accountData != null) {
                // With no saved cards the list is hidden and only the add-card row is shown;
                // otherwise cardList and the adapter are refilled from the response.
                if (accountData.getBankInfos() == null || accountData.getBankInfos().size() <= 0) {
                    bankList.setVisibility(View.GONE);
                    addNewCardLine.setVisibility(View.VISIBLE);
                } else {
                    bankList.setVisibility(View.VISIBLE);
                    cardList.clear();
                    cardList.addAll(accountData.getBankInfos());
                    bankAdapter.clearBanks();
                    bankAdapter.addBanks(cardList);
                    addNewCardLine.setVisibility(View.GONE);
                }
                // accountNo takes the cashout explanation string from the response.
                accountNo = accountData.getCashoutExplain();
                minAmount = accountData.getCashMinAmount();
                inputMoney.setHint(activity.getResources().getString(R.string.s4_4, NumberUtils.formatLocalized(accountData.getCashMinAmount()), "VND"));
                if (!StringUtils.isBlank(accountData.getArrivalTime())) {
                    cashOutTimeDescribeText.setText(activity.getResources().getString(R.string.s4_94));
                    cashOutTimeText.setText(accountData.getArrivalTime());
                } else {
                    cashOutTimeDescribeText.setText(activity.getResources().getString(R.string.s4_9));
                    cashOutTimeText.setText("");
                }
                accountName = accountData.getName();
                accountBank = accountData.getBankName();
                accountNumberInfo = accountData.getCardNumber();
                accountBranch = accountData.getBranchName();

                // Only the percentage type shows the fee detail row.
                feeType = response.getData().getFeeType();
                if (feeType == 1){
                    feeDetailLine.setVisibility(View.VISIBLE);
                }else {
                    feeDetailLine.setVisibility(View.GONE);
                }

                if (NumberUtils.isScientificNumber(response.getData()
                                                           .getFee())) {
                    feeRate =
                            Double.parseDouble(response.getData()
                                                       .getFee());
                } else {
                    feeRate = 0;
                }
                feeText = response.getData().getCashMinFee();
                feeTipsText.setText(activity.getResources().getString(R.string.s4_5, feeText));
                maxFeeText = response.getData().getCashMaxAmount(); //提现最大额度

                // A separate bank list in the response, when empty, hides the add-card row even if
                // it was just shown above.
                if (accountData.getBankList() == null || accountData.getBankList().size() == 0) {
                    addNewCardLine.setVisibility(View.GONE);
                }
                // Runs after feeType, feeRate, feeText and maxFeeText are set, since
                // refreshArrivalAmount and checkAmount read them.
                refreshArrivalAmount();

                //通知Activity,提现信息变化了
                if (listener != null) {
                    listener.onMinAmountUpdated(null, null, minAmount, null);
                }
                updateInputState();
            }
        } else if ("70034".equals(response.getErrorCode())) {
            Dialog dialog = DialogToastUtils.showMsgDialogTitle(activity, "", response.getErrorInfo(), getResources().getString(R.string.s10_68), getResources()
                    .getString(R.string.s5_40), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object result) {
                    Logger.i("Log", "点击了 充值");
                    OpenActivityUtil.openPath(activity, "cashin");
                    EventTracker.track(activity, "deposit_dialog_deposit_activity_withdraw");
                    activity.goBack();
                }

                @Override
                public void onCancel() {
                    Logger.i("Log", "点击了 稍后");
                    EventTracker.track(activity, "later_dialog_deposit_activity_withdraw");
                }
            });
            if (dialog != null) {
                dialog.show();
            }
        } else {
            showToast(response.getErrorInfo());
        }
    }


    /**
     * Opens the reset-password screen from the wrong-password dialog.
     */
    private boolean onForgetPasswordClicked(Message message) {
        EventTracker.track(activity, "forget_wrong_password_withdraw");
        ResetPwdIndexAct.launch(activity, true);
        return false;
    }

    /**
     * Retries by clicking submit again, which repeats every check and dialog of the submit path.
     */
    private boolean onWrongPasswordConfirmed(Message message) {
        EventTracker.track(activity, "confirm_wrong_password_withdraw");
        submitButton.performClick();
        return false;
    }

    /**
     * Ends a transfer request: hides loading and clears submitting so another password dialog may
     * open.
     */
    private void onWithdrawResult(HttpResponse<Void> response) {
        activity.dismissLoading();
        submitting = false;
        if (response != null) {
            if (response.isSuccess()) {
                Logger.d(logTag, "电汇取现===" + new Gson().toJson(response));
                activity.goBack();
                // Leaves this screen and opens the result screen with the amount, the fee text and
                // the card description saved at submit time.
                CashOutResultDisAct.Launcher.start(activity, formattedAmount, cashOutAmountText.getText().toString(), cardDescription);
            } else {
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                // Code "20002" gets a dialog offering a password reset or a retry; other errors go
                // through the shared handlers and finally a toast.
                if ("20002".equals(response.getErrorCode())) {
                    DialogToastUtils.showConfirmWithCallbacksDialog(activity, activity.getString(R.string.s4_39), activity.getString(R.string.s4_45), activity.getString(R.string.s4_37), true, (Message msg) -> onForgetPasswordClicked(msg), (Message msg) -> onWrongPasswordConfirmed(msg));
                } else if (ApiRequestHelper.handleErrorCode(activity, response.getErrorCode())) {
                    return;
                } else if (ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
                    return;
                } else {
                    showToast(response.getErrorInfo());
                }
            }
        }
    }

    /**
     * Working copy of the saved cards that is passed to the adapter; refilled on each non-empty
     * bank response.
     */
    List<WithdrawDetail.BankAccountInfo> cardList = new ArrayList<>();

    /**
     * Clearing the field triggers the text watcher, which resets the input to its empty state.
     */
    private void onClearClick(View view1) {
        inputMoney.setText("");
        EventTracker.track(getActivity(), "withdraw_enter_x_click");
    }

    /**
     * Encrypts the entered trade password and asks the ViewModel to delete the card at the given
     * adapter position; an encryption or lookup failure is only logged.
     */
    private boolean deleteCard(int position, Message msg) {
        try {
            viewModel.deleteVietnamBank(bankAdapter.getItem(position)
                                   .getId(), CryptoUtils.encrypt((String) msg.obj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * After the user confirms removal, asks for the trade password before deleteCard runs.
     */
    private boolean onLiftConfirmClicked(int position, Message msg) {
        EventTracker.track(activity, "lift_dialog_lift_withdraw");
        DialogToastUtils.showTradePasswordInputDialog(activity, getString(R.string.s4_136), getString(R.string.s4_44), (Message msg1) -> deleteCard(position, msg1));
        return false;
    }

    private void showLiftDialog(int position) {
        EventTracker.track(activity, "lift_withdraw");
        DialogToastUtils.showConfirmWithCallbacksDialog(activity, getString(R.string.s4_40), getString(R.string.s4_41), getString(R.string.s4_42), true, (Message msg) -> onLiftLaterClicked(msg), (Message msg) -> onLiftConfirmClicked(position, msg));
    }


    /**
     * Saved when submit is pressed and shown on the result screen after a successful transfer.
     */
    private String formattedAmount = "";
    private String cardDescription = "";

    /**
     * Sets field size, colors, tips and button states from the current text; empty input disables
     * submit and re-enables take-all.
     */
    public void updateInputState() {
        if (StringUtils.isBlank(inputMoney.getText()
                                          .toString())) {
            inputMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            refreshArrivalAmount();
            clearButton.setVisibility(View.GONE);
            inputTips.setVisibility(View.GONE);
            dollarText.setTextColor(getContext().getResources()
                                                .getColor(R.color.white));
            inputLine.setBackground(getContext().getResources()
                                                .getDrawable(R.drawable.bg_cashin_moneyinput));
            getAllButton.setClickable(true);
            getAllButton.setEnabled(true);
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
        } else {
            inputMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
            // The show event is recorded only when the clear button changes from hidden to
            // visible.
            if (clearButton.getVisibility() == View.GONE) {
                EventTracker.track(getActivity(), "withdraw_enter_x_show");
            }
            clearButton.setVisibility(View.VISIBLE);
            // Submit is enabled for non-empty input only when the account has saved cards;
            // validation below may disable it again.
            if (accountData != null && accountData.getBankInfos() != null && accountData.getBankInfos()
                                                      .size() > 0) {
                submitButton.setClickable(true);
                submitButton.setEnabled(true);
            } else {
                submitButton.setClickable(false);
                submitButton.setEnabled(false);
            }
            // With no balance known, no validation runs and the arrival amount is not refreshed.
            if (!StringUtils.isBlank(balance)) {
                if (!isAmountValid()) {
                    inputTips.setVisibility(View.VISIBLE);
                    dollarText.setTextColor(getContext().getResources()
                                                        .getColor(R.color.color_FF445A));
                    inputMoney.setTextColor(getContext().getResources()
                                                        .getColor(R.color.color_FF445A));
                    inputLine.setBackground(getContext().getResources()
                                                        .getDrawable(R.drawable.cash_out_error_edit_bg));
                    submitButton.setClickable(false);
                    submitButton.setEnabled(false);
                } else {
                    // Valid input is cut to two decimals; the resulting setText re-enters this
                    // method once, and the second pass leaves the text unchanged.
                    trimDecimals();
                    dollarText.setTextColor(getContext().getResources()
                                                        .getColor(R.color.white));
                    inputLine.setBackground(getContext().getResources()
                                                        .getDrawable(R.drawable.bg_cashin_moneyinput));
                    inputMoney.setTextColor(getContext().getResources()
                                                        .getColor(R.color.white));
                }
                refreshArrivalAmount();
            }
        }
    }

    boolean isAmountValid() {
        return checkAmount(true);
    }

    /**
     * Parses input, balance, maximum and minimum with commas removed ("1,000" becomes 1000) and
     * sets the tip text for the first failed rule: over balance, then over maximum, then under
     * minimum.
     */
    boolean checkAmount(boolean checkMaxLimit) {
        double amount = 0, accountBalance = 0, maxLimit = 0, minLimit = 0;
        try {
            String text = inputMoney.getText()
                                    .toString()
                                    .trim();
            // Blank input is invalid but sets no tip.
            if (StringUtils.isBlank(text)) {
                return false;
            }
            amount = Double.parseDouble(text.replaceAll(",", ""));
            accountBalance = Double.parseDouble(balance.replaceAll(",", ""));
            maxLimit = Double.parseDouble(maxFeeText.replaceAll(",", ""));
            minLimit = Double.parseDouble(minAmount.replaceAll(",", ""));
        } catch (Exception e) {
            // 解析失败时用已解析出的值继续校验
            e.printStackTrace();
        }
        // The balance check runs even when checkMaxLimit is false.
        if (amount > accountBalance) {
            inputTips.setText(R.string.s4_54);
            return false;
        }
        if (checkMaxLimit) {
            if (amount > maxLimit) {
                inputTips.setText(R.string.s10_62);
                return false;
            } else if (amount < minLimit) {
                inputTips.setText(getString(R.string.s4_12, minAmount, "VND"));
                return false;
            }
        }
        inputTips.setVisibility(View.GONE);
        // An amount equal to the balance is valid but shows the notice tip; refreshArrivalAmount
        // still computes because submit stays enabled.
        if (amount == accountBalance) {
            inputTips.setText(R.string.s4_63);
            inputTips.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * Cuts the text to two digits after the point, e.g. "12.345" has index 2, 3 digits after it,
     * so it becomes "12.34" with the cursor at the end.
     */
    void trimDecimals() {
        String text = inputMoney.getText()
                                .toString()
                                .trim();
        int index = text.indexOf(".");
        if (index != -1 && text.length() - (index + 1) > 2) {
            String amount = text.substring(0, index + 3);
            inputMoney.setText(amount);
            inputMoney.setSelection(amount.length());
        }
    }

    void fillAllBalance() {
        if (StringUtils.isBlank(balance)) {
            // The flag makes onBalanceLoaded put the fetched balance into the field once; it is
            // reset there.
            autoFillBalance = true;
            viewModel.loadAccountInfo();
        } else {
            inputMoney.setText(balance);
            inputMoney.setSelection(inputMoney.getText()
                                              .length());
        }
    }

    /**
     * Only disables; passing true leaves both buttons unchanged.
     */
    public void setSubmitEnabled(boolean enabled) {
        if (!enabled && submitButton != null) {
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
            getAllButton.setClickable(false);
            getAllButton.setEnabled(false);
        }
    }


    /**
     * Set while a transfer request is in flight; the confirm dialog opens no password dialog while
     * it is set.
     */
    boolean submitting = false;    //是否在提交数据中

    /**
     * The ViewModel is scoped to the host activity, so it is shared with it; observers use the
     * view lifecycle and stop when the view is destroyed.
     */
    public void bindViewModel() {
        viewModel = ViewModelProviders.of(activity)
                                      .get(VietnamCashOutViewModel.class);
        viewModel.getAccountInfo()
                 .observe(getViewLifecycleOwner(), (HttpResponse<AccountInfoObj> response) -> onBalanceLoaded(response));
        viewModel.getVietnamDeleteResult()
                 .observe(getViewLifecycleOwner(), (HttpResponse response) -> onPasswordUpdated(response));
        viewModel.getVietnamBanks()
                 .observe(getViewLifecycleOwner(), (HttpResponse<WithdrawConfig> response) -> onAccountLoaded(response));
        viewModel.getVietnamTransfer()
                 .observe(getViewLifecycleOwner(), (HttpResponse response) -> onWithdrawResult(response));

    }

    /**
     * Shows loading and marks the request in flight; onWithdrawResult undoes both.
     */
    void submitWithdraw(final Map<String, String> map) {
        activity.showLoading(getString(R.string.s10_98));
        submitting = true;
        viewModel.insertVietnamTransfer(map);
    }

    /**
     * The host is used as listener only when it implements CashOutListener; otherwise every
     * listener call is skipped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CashOutListener) {
            listener = (CashOutListener) context;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_getall) {
            //点击全部按钮
            fillAllBalance();
            // Take-all is disabled after use; it is enabled again only when the field becomes
            // empty.
            getAllButton.setClickable(false);
            getAllButton.setEnabled(false);
            EventTracker.track(activity, "withdraw_all_withdral");
        } else if (view.getId() == R.id.btn_submit) {
            //申请提现
            double amount = 0;
            try {
                String text = inputMoney.getText()
                                        .toString()
                                        .trim();
                amount = Double.parseDouble(text.replaceAll(",", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (amount <= 0) {
                showToastRes(R.string.s10_63);
                return;
            }
            // Below the minimum, a dialog is shown whose callback clears the field.
            if (StringUtils.isNotBlank(minAmount) && amount < Double.parseDouble(minAmount)) {
                DialogToastUtils.showConfirmWithCallbacksDialog((Activity) getContext(), getString(R.string.s4_12, minAmount, "VND"), null, getString(R.string.s10_67), false, null, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        inputMoney.setText("");
                        return false;
                    }
                });
                return;
            }
            if (!isAmountValid()) {
                showToastRes(R.string.s10_64);
                return;
            }
            UserDao userDao = new UserDao(activity);
            if (!userDao.hasCurrentUser()) {
                showToastRes(R.string.s2_74);
                return;
            }
            // An adapter failure leaves the selected bank null, and submission then stops before
            // any dialog.
            WithdrawDetail.BankAccountInfo bankAccountInfo = null;
            try {
                bankAccountInfo = bankAdapter.getSelectedBank();
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventTracker.track(activity, "modify_withdraw");
            //提交数据相关
            final Map<String, String> params = ApiRequestHelper.buildCommonParams(activity);
            params.put("uuid", userDao.getCurrentUser()
                                      .getUserId());
            // The amount is sent as Java's double text, e.g. "50000.0".
            params.put("amount", amount + "");
            formattedAmount = NumberUtils.formatPlain(amount);
            // formattedAmount is already updated even when no card is selected and the method
            // returns here.
            if (bankAccountInfo == null) return;
            params.put("cardId", bankAccountInfo.getId());
            cardDescription = bankAccountInfo.getBankName() + "(" + bankAccountInfo.getCardNo() + ")";
            // The confirmation dialog shows the card, amount and current fee text; confirming asks
            // for the trade password, which is encrypted into the params before submitWithdraw
            // sends them.
            new CashoutConfirmDialog(activity, bankAccountInfo, amount, cashOutAmountText.getText()
                                                                                         .toString(), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object result) {
                    EventTracker.track(activity, "click_confirm_withdraw_confirm_dialog");
                    if (!submitting) {
                        DialogToastUtils.showTradePasswordInputDialog(activity, getString(R.string.s4_136), getString(R.string.s4_36), (Message msg) -> {
                            try {
                                params.put("password", CryptoUtils.encrypt((String) msg.obj));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            EventTracker.track(view.getContext(), "cancel_confirm_password_withdraw");
                            submitWithdraw(params);
                            return false;
                        });
                    }
                }

                @Override
                public void onCancel() {
                    EventTracker.track(activity, "click_cancel_withdraw_confirm_dialog");
                }
            }).show();
            EventTracker.track(activity, "show_withdraw_confirm_dialog");
        } else if (view.getId() == R.id.line_add_newcard) {
            EventTracker.track(view.getContext(), "add_new_card_withdraw");
            CashOutAddCardVietnamAct.launch(activity, accountData);
        }

    }

    /**
     * 创建加载fragment布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host context is kept as BaseActivity for dialogs, loading and navigation throughout
        // the fragment.
        View view = LayoutInflater.from(activity = (BaseActivity) getContext())
                                  .inflate(R.layout.frag_cash_out_vietnam, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            balance = arguments.getString("blance");
        }
        // Observers are bound before initViews.
        bindViewModel();
        initViews(view);
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault()
                .register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault()
                .unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 风险率百分比相关 - start
     **/
    //接收到百分比风险率 - 事件
    public void onEventMainThread(MarginNoticeEvent e) {
        // Events that arrive before initViews has run are ignored.
        if (noticeView == null) return;
        if (e.shouldShowNotice) {
            noticeView.setVisibility(View.VISIBLE);
            rateText.setText(Html.fromHtml(getContext().getResources()
                                                       .getString(R.string.s10_75, e.marginRatio), null, new HtmlSpanTagHandler()));
        } else {
            noticeView.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a hide event that returns to onEventMainThread and hides the banner in every
     * registered subscriber.
     */
    private static void hideNotice(View view) {
        EventBus.getDefault()
                .post(new MarginNoticeEvent(false, ""));
    }

    /**
     * 风险率百分比相关 - end
     **/

    @Override
    public void onResume() {
        super.onResume();
        // Reloads cards and withdrawal settings on each resume, so changes made on other screens
        // are picked up.
        viewModel.loadVietnamBanks();

    }

    /**
     * Only records that the card-removal dialog was postponed.
     */
    private boolean onLiftLaterClicked(Message msg) {
        EventTracker.track(activity, "later_dialog_lift_withdraw");
        return false;
    }
}
