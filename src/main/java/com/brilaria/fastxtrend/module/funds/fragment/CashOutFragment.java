/*
 * Shows a withdrawal form for one of three regional cash-out types, chosen by the type argument.
 * It loads that region's bank cards and limits through an activity-scoped
 * RegionalCashOutViewModel, checks the typed amount against balance, minimum and maximum, previews
 * the fee and arrival amount, and submits the withdrawal after a confirm dialog and a
 * trade-password dialog. Every edit of the amount field runs refreshInputState, which reads
 * balance, minAmount, maxAmount, feeMode, feeRate and feeText. The LiveData result handlers fill
 * those fields, so they must have run before the preview and checks mean anything. Card removal
 * reloads the bank list, a successful withdrawal opens the result screen, and an EventBus
 * subscription shows or hides a margin notice.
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

import com.common.lib.language.AppButton;
import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.AccountInfoObj;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardPhilippinesAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardTaiwanAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardThailandAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutResultDisAct;
import com.brilaria.fastxtrend.module.funds.adapter.BankCardListAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutInfo2;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawDetail;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawMethod2;
import com.brilaria.fastxtrend.module.funds.event.MarginNoticeEvent;
import com.brilaria.fastxtrend.module.funds.util.CashoutConfirmDialog;
import com.brilaria.fastxtrend.module.funds.vm.RegionalCashOutViewModel;
import com.brilaria.fastxtrend.module.me.activity.ResetPwdIndexAct;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.CryptoUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.HtmlSpanTagHandler;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import callback.CashOutListener;
import logging.Logger;

public class CashOutFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Formatted amount and bank label, both captured in onClick before the confirm dialog.
     * onCashOutResult passes them to the result screen.
     */
    private String amountText = "";
    private String bankText = "";

    private View noticePercentLayout;
    private TextView rateView;
    private View closeNoticeView;

    private WithdrawMethod2 withdrawMethod;
    private CashoutInfo2 cashoutInfo;

    /**
     * Raw balance text from the arguments or the account response. It may contain commas, which
     * checkAmount strips before parsing. It is empty until a balance is known.
     */
    String balance = "";
    String minAmount = "";
    private String feeText;
    private String feeRate;
    private String maxAmount;
    private int feeMode;// 1 按费率收费 2 固定手续费
    /**
     * Set by fillAllBalance when no balance is loaded yet. The next successful onBalanceResult
     * then writes the balance into the input once and clears the flag.
     */
    boolean autoFill = false;
    /**
     * True from submitWithdraw until onCashOutResult. The confirm dialog checks it so a second
     * password prompt is not opened while a request is pending.
     */
    boolean submitting = false;
    private CashOutListener cashOutListener;
    TextView dollarView;
    EditText moneyInput;
    View clearInputButton;
    TextView inputTipsView;
    View inputMoneyLayout;
    BankCardListAdapter bankAdapter;
    private AppButton submitButton;
    View feeDetailLayout;
    TextView totalMoneyView;
    TextView feeTipsView;
    TextView cashOutAmountView;
    TextView arrivalAmountView;
    TextView cashOutDescribeView;
    TextView cashOutTimeView;
    /**
     * Mirror of the cards shown in bankAdapter, refilled by both info handlers. Submit stays
     * disabled while it is empty.
     */
    List<WithdrawDetail.BankAccountInfo> bankList = new ArrayList<>();
    private View getAllButton;
    View addNewCardLine;
    BaseActivity activity;
    private String cardNumber;
    public String cashOutRemark;
    private String bankCode;
    private String bankName;
    private String accountName;
    private String bankCity;
    private String bankIdentifier;
    private String bankRemark;

    /**
     * Never assigned, so it holds Java's default 0. A type argument of 0 therefore selects the
     * Thailand branches.
     */
    public static int TYPE_THAILAND;
    public static int TYPE_PHILIPPINES = 1;
    public static int TYPE_TAIWAN = 2;

    RegionalCashOutViewModel viewModel;
    Dialog dialog;
    ListView bankListView;
    /**
     * Holds the child view with id rootView, not the inflated layout root. It is the view made
     * visible once a balance is shown.
     */
    View rootView;
    public int cashOutType;

    /**
     * The balance goes in under the key "blance" and the type under "type". onCreateView reads
     * them back with the same keys, so both sides must change together.
     */
    public static CashOutFragment newInstance(String blance, int type) {
        Bundle args = new Bundle();
        args.putString("blance", blance);
        args.putInt("type", type);
        CashOutFragment fragment = new CashOutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every change of the amount text, including setText calls made from code. The empty
     * branch resets the error styling, re-enables the fill-all button and disables submit.
     */
    public void refreshInputState() {
        if (StringUtils.isEmpty(moneyInput.getText().toString())) {
            // 17sp while empty, 34sp with an amount.
            moneyInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            refreshFeeDisplay();
            clearInputButton.setVisibility(View.GONE);
            inputTipsView.setVisibility(View.GONE);
            dollarView.setTextColor(getContext().getResources().getColor(R.color.white));
            inputMoneyLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_cashin_moneyinput));
            getAllButton.setClickable(true);
            getAllButton.setEnabled(true);
            submitButton.setEnabled(false);
        } else {
            moneyInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
            // Tracks the clear button being shown only on the transition from hidden to visible,
            // not on every keystroke.
            if (clearInputButton.getVisibility() == View.GONE) {
                EventTracker.track(getActivity(), "withdraw_enter_x_show");
            }
            clearInputButton.setVisibility(View.VISIBLE);

            // 没有可用银行卡时不能提交
            if (bankList.isEmpty()) {
                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
            }

            // With no balance yet, validation and the fee preview are skipped. Submit keeps the
            // state set just above.
            if (StringUtils.isEmpty(balance)) {
                return;
            }

            // isAmountValid also writes the error text into inputTipsView, so only visibility and
            // colours need setting here.
            if (!isAmountValid()) {
                inputTipsView.setVisibility(View.VISIBLE);
                dollarView.setTextColor(getContext().getResources().getColor(R.color.color_FF445A));
                moneyInput.setTextColor(getContext().getResources().getColor(R.color.color_FF445A));
                inputMoneyLayout.setBackground(getContext().getResources().getDrawable(R.drawable.cash_out_error_edit_bg));
                submitButton.setEnabled(false);
            } else {
                // 当前输入是合法的 可以输入 2位小数
                limitDecimals();

                dollarView.setTextColor(getContext().getResources().getColor(R.color.white));
                inputMoneyLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_cashin_moneyinput));
                moneyInput.setTextColor(getContext().getResources().getColor(R.color.white));
                submitButton.setEnabled(!bankList.isEmpty());
            }
            refreshFeeDisplay();
        }
    }

    /**
     * Fills the two preview fields from the current input, feeMode, feeRate and feeText. With
     * input present and a feeMode other than 1 or 2, it leaves both fields as they were.
     */
    private void refreshFeeDisplay() {
        String moneyStr = moneyInput.getText().toString();
        double money = NumberUtils.parseDoubleSafe(moneyStr);
        if (StringUtils.isEmpty(moneyStr)) {
            cashOutAmountView.setText(feeText);
            arrivalAmountView.setText(" -");
        } else if (feeMode == 1) {
            // 计算费率的情况
            if (inputTipsView.getVisibility() == View.VISIBLE && !submitButton.isEnabled()) {
                cashOutAmountView.setText(feeText);
                arrivalAmountView.setText(" -");
            } else {
                // The fee is the amount times feeRate, put through formatFixed with two places and
                // parsed back. If that parse fails, the unformatted product is kept.
                double numFee = NumberUtils.multiply(money, NumberUtils.parseDoubleSafe(feeRate));
                try {
                    numFee = Double.parseDouble(NumberUtils.formatFixed(numFee, 2));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The amount minus the fee is rounded up to a whole unit, and the fee shown
                // becomes whatever is left. For example, 100.4 at rate 0.01 gives fee 1.00 and
                // 99.4, which rounds up to 100, so the fee field shows 0.40 and the arrival field
                // shows 100.00.
                double jnys = NumberUtils.subtract(money, numFee);
                numFee = Math.ceil(jnys);
                // The fee field gets money minus the ceiled arrival value, and the arrival field
                // gets the ceiled value. With 1000 at 0.015 the fee is 15.00 and the arrival is
                // 985.00.
                cashOutAmountView.setText(getString(R.string.s2_9, NumberUtils.formatLocalized(NumberUtils.formatFixed(money - numFee, 2)),
                        AppConfig.getInstance().getCurrency()));
                arrivalAmountView.setText(getString(R.string.s2_9, NumberUtils.formatLocalized(NumberUtils.formatFixed(numFee, 2)),
                        AppConfig.getInstance().getCurrency()));
            }
        } else if (feeMode == 2) {
            //固定费率的情况
            if (inputTipsView.getVisibility() == View.VISIBLE && !submitButton.isEnabled()) {
                cashOutAmountView.setText(feeText);
                arrivalAmountView.setText(" -");
            } else {
                // In fixed mode the fee field always shows feeText, and feeRate holds the flat fee
                // to subtract. For example, 500 with fee "20" shows an arrival of 480.
                cashOutAmountView.setText(feeText);
                double numFee = NumberUtils.parseDoubleSafe(feeRate);
                double arr = NumberUtils.subtract(money, numFee);
                arrivalAmountView.setText(getString(R.string.s2_9, NumberUtils.formatAmount(arr), AppConfig.getInstance().getCurrency()));
            }
        }
    }

    /**
     * 限定 2位小数点
     */
    void limitDecimals() {
        // Cuts everything after the second decimal digit and moves the cursor to the end. "12.345"
        // has the dot at index 2 and three decimals, so it becomes substring(0, 5), which is
        // "12.34".
        String str = moneyInput.getText().toString().trim();
        int idx = str.indexOf(".");
        if (idx != -1) {
            int num = str.length() - (idx + 1);
            if (num > 2) {
                str = str.substring(0, idx + 3);
                moneyInput.setText(str);
                moneyInput.setSelection(str.length());
            }
        }
    }

    /**
     * The ViewModel is taken from the host activity, so it outlives this fragment's view.
     * Observers are bound to the view lifecycle, so responses only reach these handlers while the
     * view exists. It needs the activity field set first, as onCreateView does.
     */
    public void observeViewModel() {
        viewModel = ViewModelProviders.of(activity).get(RegionalCashOutViewModel.class);
        viewModel.getAccountInfo().observe(getViewLifecycleOwner(), this::onBalanceResult);
        viewModel.getDeleteResult().observe(getViewLifecycleOwner(), this::onSubmitResult);
        // Results of loadThailandBanks arrive through getBanks and go to onThailandInfoResult.
        // Philippine results have their own LiveData and handler.
        viewModel.getBanks().observe(getViewLifecycleOwner(), this::onThailandInfoResult);
        viewModel.getPhilippinesBanks().observe(getViewLifecycleOwner(), this::onPhilippinesInfoResult);
        viewModel.getTransferResult().observe(getViewLifecycleOwner(), this::onCashOutResult);
    }

    private void initViews(View rootView) {
        this.rootView = rootView.findViewById(R.id.rootView);
        inputTipsView = rootView.findViewById(R.id.tv_input_tips);
        dollarView = rootView.findViewById(R.id.tv_dollar);
        feeTipsView = rootView.findViewById(R.id.text_fee_tips);
        cashOutAmountView = rootView.findViewById(R.id.tv_cashout_jn);
        arrivalAmountView = rootView.findViewById(R.id.tv_arrival_amount);
        cashOutDescribeView = rootView.findViewById(R.id.tv_cashouttime_describe);
        cashOutTimeView = rootView.findViewById(R.id.tv_cashouttime_jn);
        totalMoneyView = rootView.findViewById(R.id.tv_totalMoney);
        moneyInput = rootView.findViewById(R.id.ed_inputMoney);
        clearInputButton = rootView.findViewById(R.id.et_clear_cashout);
        bankListView = rootView.findViewById(R.id.list_bank);
        // The adapter starts empty and is filled by the info handlers. The cash-out method code
        // passed to it depends on cashOutType.
        bankAdapter = new BankCardListAdapter(getContext(), 0, new ArrayList<>());
        if (this.cashOutType == TYPE_THAILAND) {
            this.bankAdapter.setCashoutMethod(4);
        } else if (this.cashOutType == TYPE_PHILIPPINES) {
            this.bankAdapter.setCashoutMethod(5);
        } else if (this.cashOutType == TYPE_TAIWAN) {
            this.bankAdapter.setCashoutMethod(3);
        }
        this.bankListView.setAdapter(this.bankAdapter);

        addNewCardLine = rootView.findViewById(R.id.line_add_newcard);
        addNewCardLine.setOnClickListener(this);
        feeDetailLayout = rootView.findViewById(R.id.line_feeinfo_detail);
        inputMoneyLayout = rootView.findViewById(R.id.line_input_money);
        submitButton = rootView.findViewById(R.id.btn_submit);

        noticePercentLayout = rootView.findViewById(R.id.rel_notice_percent);
        rateView = rootView.findViewById(R.id.text_show_rate);
        closeNoticeView = rootView.findViewById(R.id.img_close_notice);

        dollarView.setText(AppConfig.getInstance().getCurrency());
        this.submitButton.setText(getString(R.string.s4_1));

        // The adapter reports a tap on a card's remove control with its position, which starts the
        // removal dialog chain.
        bankAdapter.setUnbundlingListener(this::showLiftDialog);
        // 初始化余额
        totalMoneyView.setText(getString(R.string.s4_2, balance, AppConfig.getInstance().getCurrency()));
        if (autoFill) {
            moneyInput.setText(balance);
            moneyInput.setSelection(moneyInput.getText().length());
        }
        this.rootView.setVisibility(View.VISIBLE);
        // Only the balance argument is filled here. The other update arguments are left null.
        if (cashOutListener != null) {
            cashOutListener.onMinAmountUpdated(null, null, null, balance);
        }
        closeNoticeView.setOnClickListener(CashOutFragment::onNoticeClose);

        getAllButton = rootView.findViewById(R.id.bt_getall);
        // The fill-all button is hidden when there is no balance to fill or the balance is zero.
        if (StringUtils.isEmpty(balance) || Double.parseDouble(balance) == 0) {
            getAllButton.setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.bt_getall).setOnClickListener(this);
        rootView.findViewById(R.id.btn_submit).setOnClickListener(this);
        // Only onTextChanged is used, so validation and the fee preview refresh on every edit.
        this.moneyInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshInputState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        clearInputButton.setOnClickListener(this::onClearInput);

    }

    /**
     * Stores the balance from the account response and redraws the total. The listener is told the
     * new balance as well. On failure, the auth handler runs first and then the generic error
     * handler, and a toast appears only if neither took the error.
     */
    private void onBalanceResult(HttpResponse rp) {
        if (rp.isSuccess()) {
            if (rp.getData() != null) {
                balance = (((AccountInfoObj) rp.getData()).getBalance());
            }
            totalMoneyView.setText(getString(R.string.s2_9, balance, AppConfig.getInstance().getCurrency()));
            // Clearing the flag before setText keeps a later balance response from overwriting the
            // input again.
            if (autoFill) {
                autoFill = false;
                moneyInput.setText(balance);
                moneyInput.setSelection(moneyInput.getText().length());
            }
            rootView.setVisibility(View.VISIBLE);
            if (cashOutListener != null) {
                cashOutListener.onMinAmountUpdated(null, null, null, balance);
            }
        } else {
            if (!ApiRequestHelper.handleAuthError(activity, rp.getErrorCode())
                    && !ApiRequestHelper.handleErrorResult(activity, rp.getErrorCode(), rp.getErrorInfo())) {
                showToast(rp.getErrorInfo());
            }
        }
    }

    /**
     * Handles the card-removal response. On success it reloads the bank list for the current type,
     * so the removed card disappears and the limits are refreshed.
     */
    private void onSubmitResult(HttpResponse rp) {
        if (rp.isSuccess()) {
            DialogToastUtils.showCustomToast(activity, getString(R.string.s4_46),
                    getResources().getDrawable(R.mipmap.icon_update_nick_success));
            if (this.cashOutType == TYPE_THAILAND) {
                viewModel.loadThailandBanks();
            } else {
                if (this.cashOutType == TYPE_PHILIPPINES) {
                    viewModel.loadPhilippinesBanks();
                } else if (this.cashOutType == TYPE_TAIWAN) {
                    viewModel.loadTaiwanBanks();
                }
            }
        } else {
            showToast(rp.getErrorInfo());
        }
    }

    /**
     * Takes the WithdrawMethod2 response. It replaces the card list, or shows the add-card row
     * when there are no cards, and stores limits, fee mode, fee and arrival time for later checks.
     * It then refreshes the preview and notifies the listener of the minimum. Finally it
     * re-validates whatever is already typed, since the limits may have changed.
     */
    private void onThailandInfoResult(HttpResponse rp) {
        if (rp.isSuccess()) {
            withdrawMethod = (WithdrawMethod2) rp.getData();
            if (withdrawMethod != null) {
                // With cards present the add-card row is hidden. With none, both bankList and the
                // adapter are cleared so submit stays disabled.
                if (withdrawMethod.getBankInfos() != null && (withdrawMethod.getBankInfos().size() > 0)) {
                    bankListView.setVisibility(View.VISIBLE);
                    bankList.clear();
                    bankList.addAll(withdrawMethod.getBankInfos());
                    bankAdapter.clearBanks();
                    bankAdapter.addBanks(bankList);
                    addNewCardLine.setVisibility(View.GONE);
                } else {
                    bankList.clear();
                    bankAdapter.clearBanks();
                    bankListView.setVisibility(View.GONE);
                    addNewCardLine.setVisibility(View.VISIBLE);
                }
                this.cashOutRemark = withdrawMethod.getCashoutExplain();
                this.minAmount = withdrawMethod.getCashMinAmount();
                moneyInput.setHint(activity.
                        getResources().getString(R.string.s4_4,
                                NumberUtils2.valueOrDefault(withdrawMethod.getCashMinAmount(), ""), AppConfig.getInstance().getCurrency()));

                if (!StringUtils.isEmpty(withdrawMethod.getArrivalTime())) {
                    this.cashOutDescribeView.setText(activity.getResources().getString(R.string.s4_94));
                    this.cashOutTimeView.setText(withdrawMethod.getArrivalTime());
                } else {
                    this.cashOutDescribeView.setText(activity.getResources().getString(R.string.s4_9));
                    this.cashOutTimeView.setText("");
                }
                this.bankName = withdrawMethod.getName();
                this.bankCity = withdrawMethod.getBankCity();
                this.bankIdentifier = withdrawMethod.getBankIdentifier();
                this.bankRemark = withdrawMethod.getBankRemark();

                // feeMode 1 shows the fee detail row; any other mode hides it.
                feeMode = ((WithdrawMethod2) rp.getData()).getFeeType();
                if (feeMode == 1) {
                    feeDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    feeDetailLayout.setVisibility(View.GONE);
                }
                feeRate = ((WithdrawMethod2) rp.getData()).getFee();

                feeText = ((WithdrawMethod2) rp.getData()).getCashMinFee();
                feeTipsView.setText(activity.getResources().getString(R.string.s4_5, feeText));

                maxAmount = ((WithdrawMethod2) rp.getData()).getCashMaxAmount();

                // This checks getBankList, a different list from getBankInfos above. When it is
                // empty, the add-card row is hidden even if there are no saved cards.
                if (withdrawMethod.getBankList() == null || withdrawMethod.getBankList().size() == 0) {
                    addNewCardLine.setVisibility(View.GONE);
                }

                refreshFeeDisplay();
                if (cashOutListener != null) {
                    cashOutListener.onMinAmountUpdated(null, null, minAmount, null);
                }
                // Called after the limits are set, so a stale amount is re-checked against the new
                // minimum and maximum.
                refreshInputState();
            }
        } else {
            // For error code 70034, a two-button dialog appears instead of a toast. Confirm opens
            // the cash-in path and leaves this screen; cancel only tracks the event.
            if ("70034".equals(rp.getErrorCode())) {
                Dialog dia = DialogToastUtils.showMsgDialogTitle(activity, "", rp.getErrorInfo(),
                        getResources().getString(R.string.s10_68), getResources().getString(R.string.s5_40),
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object postData) {
                                Logger.info("Log", "点击了 充值");
                                OpenActivityUtil.openPath(activity, "cashin");
                                EventTracker.track(activity, "deposit_dialog_deposit_activity_withdraw");
                                activity.goBack();
                            }

                            @Override
                            public void onCancel() {
                                Logger.info("Log", "点击了 稍后");
                                EventTracker.track(activity, "later_dialog_deposit_activity_withdraw");
                            }
                        });
                if (dia != null) {
                    dia.show();
                }
            } else {
                showToast(rp.getErrorInfo());
            }
        }
    }

    /**
     * Handles the Philippine CashoutInfo2 response with the same steps as onThailandInfoResult. It
     * also stores the card number, bank code and account name. Unlike the Thailand handler, it
     * does not re-hide the add-card row based on a second list.
     */
    private void onPhilippinesInfoResult(HttpResponse rp) {
        if (rp.isSuccess()) {
            cashoutInfo = (CashoutInfo2) rp.getData();
            if (cashoutInfo != null) {
                if (cashoutInfo.getBankInfos() != null && (cashoutInfo.getBankInfos().size() > 0)) {
                    bankListView.setVisibility(View.VISIBLE);
                    bankList.clear();
                    bankList.addAll(cashoutInfo.getBankInfos());
                    bankAdapter.clearBanks();
                    bankAdapter.addBanks(bankList);
                    addNewCardLine.setVisibility(View.GONE);
                } else {
                    bankList.clear();
                    bankAdapter.clearBanks();
                    bankListView.setVisibility(View.GONE);
                    addNewCardLine.setVisibility(View.VISIBLE);
                }
                this.cashOutRemark = cashoutInfo.getCashoutExplain();
                this.minAmount = cashoutInfo.getCashMinAmount();
                moneyInput.setHint(activity.getResources().getString(R.string.s4_4,
                        NumberUtils2.valueOrDefault(cashoutInfo.getCashMinAmount(), ""), AppConfig.getInstance().getCurrency()));

                if (!StringUtils.isEmpty(cashoutInfo.getArrivalTime())) {
                    this.cashOutDescribeView.setText(activity.getResources().getString(R.string.s4_94));
                    this.cashOutTimeView.setText(cashoutInfo.getArrivalTime());
                } else {
                    this.cashOutDescribeView.setText(activity.getResources().getString(R.string.s4_9));
                    this.cashOutTimeView.setText("");
                }
                this.cardNumber = cashoutInfo.getCardNumber();
                this.bankCode = cashoutInfo.getBankCode();
                this.accountName = cashoutInfo.getAccountName();
                this.bankCity = cashoutInfo.getBankCity();
                this.bankIdentifier = cashoutInfo.getBankIdentifier();
                this.bankRemark = cashoutInfo.getBankRemark();

                feeMode = ((CashoutInfo2) rp.getData()).getFeeType();
                if (feeMode == 1) {
                    feeDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    feeDetailLayout.setVisibility(View.GONE);
                }
                feeRate = ((CashoutInfo2) rp.getData()).getFee();

                feeText = ((CashoutInfo2) rp.getData()).getCashMinFee();
                feeTipsView.setText(activity.getResources().getString(R.string.s4_5, feeText));

                maxAmount = ((CashoutInfo2) rp.getData()).getCashMaxAmount();

                refreshFeeDisplay();
                if (cashOutListener != null) {
                    cashOutListener.onMinAmountUpdated(null, null, minAmount, null);
                }
                refreshInputState();
            }
        } else {
            // Same 70034 handling as the Thailand handler: a dialog offering cash-in, with other
            // errors shown as a toast.
            if ("70034".equals(rp.getErrorCode())) {
                Dialog dia = DialogToastUtils.showMsgDialogTitle(activity, "", rp.getErrorInfo(),
                        getResources().getString(R.string.s10_68), getResources().getString(R.string.s5_40),
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object postData) {
                                Logger.info("Log", "点击了 充值");
                                OpenActivityUtil.openPath(activity, "cashin");
                                EventTracker.track(activity, "deposit_dialog_deposit_activity_withdraw");
                                activity.goBack();
                            }

                            @Override
                            public void onCancel() {
                                Logger.info("Log", "点击了 稍后");
                                EventTracker.track(activity, "later_dialog_deposit_activity_withdraw");
                            }
                        });
                if (dia != null) {
                    dia.show();
                }
            } else {
                showToast(rp.getErrorInfo());
            }
        }
    }

    /**
     * Posts a hide event instead of touching the view directly. onEventMainThread here, and any
     * other registered subscriber, then hides the notice.
     */
    private static void onNoticeClose(View view) {
        EventBus.getDefault().post(new MarginNoticeEvent(false, ""));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity must be set before observeViewModel and initViews, which both use it.
        activity = (BaseActivity) getContext();
        View rootView = LayoutInflater.from(activity).inflate(R.layout.frag_cash_out_thailand, container, false);

        // The arguments are read before initViews because the adapter mode and the shown balance
        // depend on cashOutType and balance.
        if (getArguments() != null) {
            balance = getArguments().getString("blance");
            cashOutType = getArguments().getInt("type");
        }

        observeViewModel();

        initViews(rootView);

        // 订阅
        EventBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus delivers methods named onEventMainThread on the main thread. The null
     * check covers events that arrive before initViews has found the notice layout.
     */
    public void onEventMainThread(MarginNoticeEvent event) {
        if (noticePercentLayout == null) return;
        if (event.shouldShowNotice) {
            noticePercentLayout.setVisibility(View.VISIBLE);
            // The notice text is built from the event's margin ratio and rendered as HTML, with
            // span tags handled by HtmlSpanTagHandler.
            rateView.setText(Html.fromHtml(getContext().getResources().getString(R.string.s10_75, event.marginRatio),
                    null, new HtmlSpanTagHandler()));
        } else {
            noticePercentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Forget-password button of the wrong-password dialog: opens password reset. Returning false
     * leaves further Message handling to the caller.
     */
    private boolean onForgetPasswordClick(Message msg) {
        EventTracker.track(activity, "forget_wrong_password_withdraw");
        ResetPwdIndexAct.launch(activity, true);
        return false;
    }

    private boolean onConfirmPasswordClick(Message msg) {
        EventTracker.track(activity, "confirm_wrong_password_withdraw");
        // Re-runs the whole submit flow, including validation and the confirm dialog, so the user
        // can enter the password again.
        submitButton.performClick();
        return false;
    }

    /**
     * Clears the loading state and the submitting flag before looking at the result, so a new
     * submit is possible after any response. A null response only does that clearing.
     */
    private void onCashOutResult(HttpResponse rp) {
        activity.dismissLoading();
        submitting = false;
        if (rp != null) {
            if (rp.isSuccess()) {
                Logger.debug(logTag, "电汇取现===" + new Gson().toJson(rp));
                // The screen is closed first, then the result activity gets the amount and bank
                // label saved in onClick plus the current fee text.
                activity.goBack();
                CashOutResultDisAct.Launcher.start(activity,amountText,cashOutAmountView.getText().toString(),bankText);
            } else {
                if (dialog == null || !dialog.isShowing()) { // 等于null 或者 不展示
                    // Error 20002 opens the wrong-password dialog with forget and retry callbacks.
                    // Other errors go through the auth and generic handlers, and a toast appears
                    // only if neither handled them.
                    if ("20002".equals(rp.getErrorCode())) {
                        DialogToastUtils.showConfirmWithCallbacksDialog(activity, activity.getString(R.string.s4_39),
                                activity.getString(R.string.s4_45),
                                activity.getString(R.string.s4_37),
                                true, this::onForgetPasswordClick, this::onConfirmPasswordClick);
                    } else if (!ApiRequestHelper.handleAuthError(activity, rp.getErrorCode())
                            && !ApiRequestHelper.handleErrorResult(activity, rp.getErrorCode(), rp.getErrorInfo())) {
                        showToast(rp.getErrorInfo());
                    }
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the bank list on every resume. Returning from an add-card screen therefore shows
        // the new card and current limits.
        if (this.cashOutType == TYPE_THAILAND) {
            viewModel.loadThailandBanks();
        } else {
            if (this.cashOutType == TYPE_PHILIPPINES) {
                viewModel.loadPhilippinesBanks();
            } else if (this.cashOutType == TYPE_TAIWAN) {
                viewModel.loadTaiwanBanks();
            }
        }
    }
    void fillAllBalance() {
        // With no balance yet, autoFill makes onBalanceResult write the loaded balance into the
        // input once; onBalanceResult resets autoFill.
        if (StringUtils.isEmpty(balance)) {
            autoFill = true;
            viewModel.loadAccountInfo();
        } else {
            // setText runs the text watcher, so the filled balance is validated and the preview
            // refreshed straight away.
            moneyInput.setText(balance);
            moneyInput.setSelection(moneyInput.getText().length());
        }
    }

    /**
     * First of three steps to remove a card. This dialog's confirm opens confirmLiftWithdraw,
     * whose password dialog calls onLiftConfirm, and the removal response arrives in
     * onSubmitResult.
     */
    private void showLiftDialog(int position) {
        EventTracker.track(activity, "lift_withdraw");
        DialogToastUtils.showConfirmWithCallbacksDialog(activity, getString(R.string.s4_40),
                getString(R.string.s4_41),
                getString(R.string.s4_42),
                true, this::onLaterLift, (Message msg) -> {
                    return confirmLiftWithdraw(position, msg);
                });
    }

    private void onClearInput(View view) {
        // Emptying the input runs refreshInputState's empty branch, which disables submit and
        // re-enables fill-all.
        moneyInput.setText("");
        EventTracker.track(getActivity(), "withdraw_enter_x_click");
    }

    private boolean onLaterLift(Message msg) {
        EventTracker.track(activity, "later_dialog_lift_withdraw");
        return false;
    }

    /**
     * Sends the removal request for the card at the adapter position with the encrypted trade
     * password from the dialog's Message. If encryption or the lookup throws, the exception is
     * only printed and no request is sent.
     */
    private boolean onLiftConfirm(int position, Message msg) {
        try {
            viewModel.deleteBank(bankAdapter.getItem(position).getId(), CryptoUtils.encrypt((String) msg.obj), this.cashOutType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private boolean confirmLiftWithdraw(int position, Message msg) {
        EventTracker.track(activity, "lift_dialog_lift_withdraw");
        DialogToastUtils.showTradePasswordInputDialog(activity, getString(R.string.s4_136),
                getString(R.string.s4_44),
                (Message msg1) -> {
                    return onLiftConfirm(position, msg1);
                });
        return false;
    }

    /**
     * Shows loading and sets submitting before the request. Both are undone in onCashOutResult.
     */
    void submitWithdraw(final Map<String, String> params) {
        activity.showLoading(getString(R.string.s10_98));
        submitting = true;
        viewModel.submitTransfer(params, this.cashOutType);
    }

    /**
     * 校验输入金额是否合法
     */
    boolean isAmountValid() {
        // Validates with the maximum and minimum included. The message for the first failure is
        // left in inputTipsView.
        return checkAmount(true);
    }

    /**
     * Parses the input, balance, maximum and minimum with commas removed. If any parse throws,
     * that value and the ones after it stay 0; a null maxAmount or minAmount before the info
     * response does the same. Checks run in order: balance, then max and min when checkMax is
     * true. For example, balance "1,000" with input "1,000.5" fails the first check with s4_54.
     */
    boolean checkAmount(boolean checkMax) {
        double amount = 0;
        double getAmount = 0;
        double max = 0;
        double min = 0;
        try {
            String amountStr = moneyInput.getText().toString().trim();
            // Empty input is reported invalid without changing the tip text.
            if (StringUtils.isEmpty(amountStr)) {
                return false;
            }
            amount = Double.parseDouble(amountStr.replaceAll(",", ""));
            getAmount = Double.parseDouble(balance.replaceAll(",", ""));
            max = Double.parseDouble(maxAmount.replaceAll(",", ""));
            min = Double.parseDouble(minAmount.replaceAll(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (amount > getAmount) {
            inputTipsView.setText(R.string.s4_54);
            return false;
        }

        if (checkMax) {
            if (amount > max) {
                inputTipsView.setText(R.string.s10_62);
                return false;
            }

            if (amount < min) {
                inputTipsView.setText(getString(R.string.s4_12, minAmount, AppConfig.getInstance().getCurrency()));
                return false;
            }
        }

        // The tip is hidden on success. The one exception is an amount equal to the whole balance,
        // which shows an informational note while still returning true.
        inputTipsView.setVisibility(View.GONE);


        // Because this note leaves the tips visible while submit stays enabled, refreshFeeDisplay
        // still computes the fee for a full-balance amount.
        if (amount == getAmount) {
            inputTipsView.setText(R.string.s4_63);
            inputTipsView.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * Only disabling has an effect; passing true does nothing. getAllButton is expected to exist
     * whenever submitButton does, since initViews sets both.
     */
    public void setSubmitEnabled(boolean enabled) {
        if (!enabled && submitButton != null) {
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
            getAllButton.setClickable(false);
            getAllButton.setEnabled(false);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host context implements CashOutListener. Otherwise
        // the update calls above are skipped.
        if (context instanceof CashOutListener) {
            cashOutListener = (CashOutListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        // Fill-all disables itself after use. refreshInputState enables it again once the input is
        // emptied.
        if (v.getId() == R.id.bt_getall) {
            fillAllBalance();
            getAllButton.setClickable(false);
            getAllButton.setEnabled(false);
            EventTracker.track(activity, "withdraw_all_withdral");
        } else if (v.getId() == R.id.btn_submit) {
            // Unparsable input leaves amount at 0 and is caught by the non-positive check below.
            double amount = 0;
            try {
                String amountStr = moneyInput.getText().toString().trim();
                amount = Double.parseDouble(amountStr.replaceAll(",", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (amount <= 0) {
                showToastRes(R.string.s10_63);
                return;
            }

            // The minimum is compared here only when minAmount is numeric. Falling short opens a
            // dialog whose button clears the input, instead of the generic invalid-amount toast.
            if (StringUtils.isNumeric(minAmount)) {
                if (amount < Double.parseDouble(minAmount)) {
                    DialogToastUtils.showConfirmWithCallbacksDialog((Activity) getContext(),
                            getString(R.string.s4_12, minAmount, AppConfig.getInstance().getCurrency()), null,
                            getString(R.string.s10_67),
                            false, null, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    moneyInput.setText("");
                                    return false;
                                }
                            });
                    return;
                }
            }

            // The full check also covers the balance and the maximum.
            if (!isAmountValid()) {
                showToastRes(R.string.s10_64);
                return;
            }

            UserDao dbDao = new UserDao(activity);
            if (!dbDao.isLoggedIn()) {
                showToastRes(R.string.s2_74);
                return;
            }

            WithdrawDetail.BankAccountInfo cardInfo = null;
            try {
                cardInfo = bankAdapter.getSelectedBank();
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventTracker.track(activity, "modify_withdraw");

            // amountText is set before the card check. With no selected card the method returns
            // without a message or request.
            Map<String, String> params = ApiRequestHelper.buildCommonParams(activity);
            params.put("uuid", dbDao.getCurrentUser().getUserId());
            params.put("amount", amount + "");
            amountText = NumberUtils.formatAmount(amount);
            if (cardInfo == null) {
                return;
            }
            params.put("cardId", cardInfo.getId());
            // The bank label falls back to the card number alone when the card has no bank name,
            // otherwise it is "name(number)".
            if (StringUtils.isEmpty(cardInfo.getBankName())) {
                bankText = cardInfo.getCardNo();
            } else {
                bankText = cardInfo.getBankName() + "(" + cardInfo.getCardNo() + ")";
            }

            CashoutConfirmDialog dlg = new CashoutConfirmDialog(activity, cardInfo, amount,
                    cashOutAmountView.getText().toString(),new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object postData) {
                    EventTracker.track(activity, "click_confirm_withdraw_confirm_dialog");

                    // The submitting flag keeps a second password prompt from opening while a
                    // withdrawal is in flight. The password callback encrypts the entry into
                    // params and submits the request.
                    if (!submitting) {
                        DialogToastUtils.showTradePasswordInputDialog(activity, getString(R.string.s4_136),
                                getString(R.string.s4_36),
                                (Message msg) -> {
                                    try {
                                        params.put("password", CryptoUtils.encrypt((String) msg.obj));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    EventTracker.track(v.getContext(), "cancel_confirm_password_withdraw");
                                    submitWithdraw(params);
                                    return false;
                                });
                    }
                }

                @Override
                public void onCancel() {
                    EventTracker.track(activity, "click_cancel_withdraw_confirm_dialog");
                }
            });
            dlg.show();
            EventTracker.track(activity, "show_withdraw_confirm_dialog");

        } else if (v.getId() == R.id.line_add_newcard) {
            EventTracker.track(v.getContext(), "add_new_card_withdraw");
            // Thailand and Taiwan both pass the stored WithdrawMethod2 to their add-card screens.
            // The Philippine screen gets the CashoutInfo2 response.
            if (this.cashOutType == TYPE_THAILAND) {
                CashOutAddCardThailandAct.launch(activity, withdrawMethod);
            } else if (this.cashOutType == TYPE_PHILIPPINES) {
                CashOutAddCardPhilippinesAct.start(activity, this.cashoutInfo);
            } else if (this.cashOutType == TYPE_TAIWAN) {
                CashOutAddCardTaiwanAct.start(activity, withdrawMethod);
            }

        }
    }
}
