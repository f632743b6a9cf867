/*
 * Runs a withdrawal screen that shows the account balance, the bound bank cards and a fee and
 * arrival preview for the amount the user types, and then submits the withdrawal. Data comes from
 * IndiaCashOutViewModel LiveData. Its observers route each response into a handle method, which
 * fills the views and stores limits, fee settings and cards in fields. Every edit of the amount
 * runs updateAmountState, which validates through checkAmount and then redraws the preview through
 * refreshPreview. A submit goes through onClick, requestWithdraw, a server condition check,
 * submitWithdraw, a confirm dialog, a password prompt and doWithdraw, and ends in
 * handleWithdrawResponse.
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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.common.lib.language.AppButton;
import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.trade.AccountInfoObj;
import com.brilaria.fastxtrend.entity.trade.CashOutWireResObj;
import com.brilaria.fastxtrend.module.funds.activity.CashOutResultDisAct;
import com.brilaria.fastxtrend.module.funds.adapter.BankCardListAdapter;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawDetail;
import com.brilaria.fastxtrend.module.funds.event.MarginNoticeEvent;
import com.brilaria.fastxtrend.module.funds.util.AddCardMethodDialog;
import com.brilaria.fastxtrend.module.funds.util.CashoutConfirmDialog;
import com.brilaria.fastxtrend.module.funds.vm.IndiaCashOutViewModel;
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

import callback.CashOutListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import logging.Logger;

/**
 * Its own onClick handles three views: the get-all button, the submit button and the add-card row.
 * The clear button and the notice close view use method references instead.
 */
public class CashOutIndiaFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity, set by casting getContext() in onCreateView. Dialogs, loading, navigation and
     * tracking all use it, so it must be set before any handler runs.
     */
    BaseActivity activity;

    /**
     * Filled from getCashoutExplain in handleCashOutInfo. It is public, and nothing in this class
     * reads it back.
     */
    public String bankName;
    /**
     * Balance as text. It starts from the "blance" argument, and each successful account-info
     * response with data replaces it. An empty value makes updateAmountState skip validation and
     * makes fillAllAmount fetch the balance first.
     */
    String balance = "";              // 余额
    TextView inputTips, dollarText, feeTipsText, cashOutAmountText, arrivalAmountText, arrivalDescText,
            arrivalTimeText, totalMoneyText;
    EditText amountInput;
    View clearButton, rootView;// 左一向右,输入框提示,美元,提款手续费,提款金额,预计到账金额,到账时间说明,到账时间,总金额,提款金额输入框,清除按钮
    /**
     * Minimum amount as text, taken from the withdrawal info. onClick compares against it only
     * when StringUtils.isNumeric accepts it, while checkAmount parses it after removing commas.
     */
    String minWithdraw = "";

    /**
     * Set by fillAllAmount when the balance is not yet known, so the next successful balance
     * response copies the balance into the input. handleBalance clears it, and initViews also
     * honours it when the views are built.
     */
    boolean fillBalanceOnLoad = false;
    /**
     * True from doWithdraw until handleWithdrawResponse runs. While it is set, confirming the
     * dialog built in submitWithdraw does not open another password prompt.
     */
    boolean submitting = false;

    View addCardLine;              // 添加卡
    ListView bankListView;         // 列表
    BankCardListAdapter bankAdapter;
    /**
     * Copy of the cards from the latest withdrawal info. Each load clears and refills it before
     * the adapter is refreshed.
     */
    List<WithdrawDetail.BankAccountInfo> bankCards = new ArrayList<>();
    private View getAllButton;             // 全部提取
    private AppButton submitButton;        // 提交提款

    View inputLayout;       // 输入框布局
    /**
     * Latest withdrawal info, null until the first successful load. updateAmountState enables
     * submission only when it holds at least one card.
     */
    private WithdrawDetail cashOutInfo;

    IndiaCashOutViewModel viewModel;

    /**
     * handleWithdrawResponse checks it and drops a failure while it is showing. The dialog built
     * in handleCashOutInfo is a local variable, not this field.
     */
    Dialog dialog;

    /**
     * All six are set from the withdrawal info. The first four only prefill AddCardMethodDialog,
     * in the same pairing as the getters they came from. dailyLimit feeds checkAmount, and feeText
     * is the fee text shown in per-transaction mode.
     */
    private String accountName, bankAccount, bankBranch, bankCode, dailyLimit, feeText;

    //格式化的数字，用于提交
    private String formattedAmount = "";
    /**
     * The selected card as its bank name followed by the account number in parentheses. It is set
     * together with formattedAmount before submission, and both go to the result screen after
     * success.
     */
    private String cardDesc = "";
    /**
     * Parsed from getCashFeeRatio. In ratio mode (cashOutType 1) it is the fraction of the amount
     * charged as a fee. In per-transaction mode (2) refreshPreview subtracts it from the amount as
     * a flat sum.
     */
    private double feeRate;
    /**
     * Fee mode from getFeeType. For any value other than 1 or 2, refreshPreview leaves the fee and
     * arrival texts as they were once the input is non-empty.
     */
    private int cashOutType;
    private View noticeCloseView, noticeLayout;//关闭费率说明，费率说明
    private TextView rateText;//费率文字
    /**
     * Host callback, set only when the attaching context implements CashOutListener. It gets the
     * balance in the fourth argument and the minimum in the third, with null in the others.
     */
    private CashOutListener cashOutListener;
    /**
     * Fee breakdown row, shown only in ratio mode.
     */
    View feeDetailLayout;

    //更新提取金额及到账数量
    private void refreshPreview(){

        // Redraws the fee and arrival texts from the current input. Empty input shows dashes in
        // both.
        String amountText = amountInput.getText().toString();
        double amount = NumberUtils.parseDoubleSafe(amountText);
        if(StringUtils.isEmpty(amountText)){
            cashOutAmountText.setText(" -");
            arrivalAmountText.setText(" -");
            return;
        }
        // 1 按比例提取 2 按笔提取
        if(cashOutType == 1){// 按比例
            // A visible tip together with a disabled submit button means the amount failed
            // validation, so dashes are shown. A visible tip with submit enabled is the
            // equal-to-balance notice from checkAmount, which still gets a preview.
            if (inputTips.getVisibility() == View.VISIBLE && !submitButton.isEnabled()) {
                // 错误提示不展示
                cashOutAmountText.setText(" -");
                arrivalAmountText.setText(" -");
                return;
            }
            // The fee is rounded to two decimals. The arrival amount is the amount minus that fee,
            // rounded up to a whole number, and the fee shown is whatever the arrival leaves of
            // the amount. For 1000.5 at 0.02 the fee is 20.01, 980.49 rounds up to 981, and 19.5
            // is shown as the fee.
            double currentFee = NumberUtils.multiply(amount, feeRate);
            try {
                // If the formatted fee cannot be parsed back, the unrounded fee is kept.
                currentFee = Double.parseDouble(NumberUtils.formatFixed(currentFee, 2));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            double toatalCurrentCashIn = NumberUtils.subtract(amount, currentFee);
            double curentToatalCash = Math.ceil(toatalCurrentCashIn);
            // From here on, amount holds the fee that is displayed, not the input.
            amount = amount - curentToatalCash;

            String cashOutSums = NumberUtils.formatFixed(amount, 2);
            cashOutSums = NumberUtils.stripTrailingZeros(cashOutSums);
            cashOutAmountText.setText(getString(R.string.s2_9, cashOutSums, AppConfig.getInstance().getCurrency()));

            String inSums = NumberUtils.formatFixed(curentToatalCash, 2);
            inSums = NumberUtils.stripTrailingZeros(inSums);
            arrivalAmountText.setText( getString(R.string.s2_9, inSums, AppConfig.getInstance().getCurrency()));
        }else if(cashOutType == 2){// 按笔
            if (inputTips.getVisibility() == View.VISIBLE && !submitButton.isEnabled()) {
                // 错误提示不展示
                cashOutAmountText.setText(" -");
                arrivalAmountText.setText(" -");
                return;
            }
            // The fixed fee text is shown unchanged, and feeRate is subtracted from the amount, so
            // 500 with a feeRate of 10 arrives as 490.
            cashOutAmountText.setText(feeText);
            double inSums = NumberUtils.subtract(amount, feeRate);
            // 到账金额  输入金额-费用
            arrivalAmountText.setText(getString(R.string.s2_9, NumberUtils.formatPlain(inSums), AppConfig.getInstance().getCurrency()));
        }
    }

    /**
     * Binds the views, sets up the card adapter and the listeners, and shows the starting balance.
     * It needs balance already read from the arguments, and onCreateView runs it after
     * initViewModel.
     */
    private void initViews(View view) {

        rootView = view.findViewById(R.id.rootView);

        inputTips = view.findViewById(R.id.tv_input_tips);
        dollarText = (TextView) view.findViewById(R.id.tv_dollar);
        feeTipsText = (TextView) view.findViewById(R.id.text_fee_tips);
        cashOutAmountText = (TextView) view.findViewById(R.id.tv_cashout_jn);
        arrivalAmountText = (TextView) view.findViewById(R.id.tv_arrival_amount);
        arrivalDescText =  (TextView) view.findViewById(R.id.tv_cashouttime_describe);
        arrivalTimeText = (TextView) view.findViewById(R.id.tv_cashouttime_jn);

        totalMoneyText = (TextView) view.findViewById(R.id.tv_totalMoney);
        amountInput = view.findViewById(R.id.ed_inputMoney);
        clearButton = view.findViewById(R.id.et_clear_cashout);

        bankListView = view.findViewById(R.id.list_bank);
        // The adapter starts empty, and handleCashOutInfo fills it later.
        bankAdapter = new BankCardListAdapter(getContext(), 0, new ArrayList<>());
        bankAdapter.setCashoutMethod(1);
        bankListView.setAdapter(bankAdapter);

        addCardLine = view.findViewById(R.id.line_add_newcard);
        addCardLine.setOnClickListener(this);
        feeDetailLayout = view.findViewById(R.id.line_feeinfo_detail);

        inputLayout = view.findViewById(R.id.line_input_money);
        submitButton = view.findViewById(R.id.btn_submit);
        noticeLayout = view.findViewById(R.id.rel_notice_percent);
        rateText = view.findViewById(R.id.text_show_rate);
        noticeCloseView = view.findViewById(R.id.img_close_notice);

        submitButton.setText(getString(R.string.s4_1));

        // The adapter's unbind callback passes a card position, which starts the delete flow in
        // confirmDeleteCard.
        bankAdapter.setUnbundlingListener(position -> confirmDeleteCard(position));

        totalMoneyText.setText(getString(R.string.s4_2, balance, AppConfig.getInstance().getCurrency()));
        if (fillBalanceOnLoad) {
            amountInput.setText(balance);
            amountInput.setSelection(amountInput.getText().length());
        }
        rootView.setVisibility(View.VISIBLE);
        // Tells the host the starting balance as soon as the views exist.
        if(cashOutListener != null){
            cashOutListener.onMinAmountUpdated(null, null, null, balance);
        }

        noticeCloseView.setOnClickListener(CashOutIndiaFragment::onNoticeClose);

        getAllButton = view.findViewById(R.id.bt_getall);

        // Hides get-all when the balance is empty or parses to zero. Nothing in this class shows
        // it again.
        if(StringUtils.isEmpty(balance) || Double.parseDouble(balance) == 0d){
            getAllButton.setVisibility(View.GONE);
        }

        view.findViewById(R.id.bt_getall).setOnClickListener(this);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validation and preview run on every change. This includes the setText calls from
                // fillAllAmount, handleBalance, limitDecimalPlaces and the clear button.
                updateAmountState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //清除输入框
        clearButton.setOnClickListener(this::onClearInput);
    }

    /**
     * The hide event reaches this fragment's own onEventMainThread, and also any other registered
     * subscriber of MarginNoticeEvent.
     */
    private static void onNoticeClose(View view) {
        EventBus.getDefault().post(new MarginNoticeEvent(false, ""));
    }

    // 加载余额处理
    private void handleBalance(HttpResponse response) {
        // A successful response without data keeps the old balance, but still redraws the total
        // and notifies the host. A failure goes first to the auth handler and then to the general
        // error handler, and is toasted only if neither takes it.
        if (response.isSuccess()) {
            if (response.getData() != null) {
                balance = ((AccountInfoObj) response.getData()).getBalance();
            }
            totalMoneyText.setText(getString(R.string.s2_9, balance, AppConfig.getInstance().getCurrency()));
            // fillBalanceOnLoad is cleared here, so only the load it asked for refills the input.
            if (fillBalanceOnLoad) {
                fillBalanceOnLoad = false;
                amountInput.setText(balance);
                amountInput.setSelection(amountInput.getText().length());
            }
            rootView.setVisibility(View.VISIBLE);
            if(cashOutListener != null){
                cashOutListener.onMinAmountUpdated(null, null, null, balance);
            }
        } else {
            if (!ApiRequestHelper.handleAuthError(activity, response.getErrorCode()) && !ApiRequestHelper
                    .handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
        }
    }

    private void handleResetResult(HttpResponse response) {
        // After a successful unbind, shows a success toast and reloads the withdrawal info, so the
        // card list and the add-card row reflect the change.
        if (response.isSuccess()) {
            DialogToastUtils.showCustomToastLeft(activity, getString(R.string.s4_46),
                    getResources().getDrawable(R.mipmap.icon_update_nick_success), null);
            viewModel.loadBanks();
        } else {
            showToast(response.getErrorInfo());
        }
    }

    //加载提取信息
    private void handleCashOutInfo(HttpResponse response) {
        // On success, replaces the cards, limits and fee settings, then reruns the preview and the
        // validation so that text already typed is checked against the new values.
        if (response.isSuccess()) {
            cashOutInfo = (WithdrawDetail) response.getData();
            if (cashOutInfo != null) {
                // When cards are present, the list replaces the add-card row. When there are none,
                // the list is hidden and the add-card row is shown.
                if (cashOutInfo.getBankInfos() != null && cashOutInfo.getBankInfos().size() > 0) {
                    bankListView.setVisibility(View.VISIBLE);
                    bankCards.clear();
                    bankCards.addAll(cashOutInfo.getBankInfos());
                    bankAdapter.clearBanks();
                    bankAdapter.addBanks(bankCards);
                    addCardLine.setVisibility(View.GONE);
                } else {
                    bankCards.clear();
                    bankAdapter.clearBanks();
                    bankListView.setVisibility(View.GONE);
                    addCardLine.setVisibility(View.VISIBLE);
                }
                bankName = cashOutInfo.getCashoutExplain();
                minWithdraw = cashOutInfo.getCashMinAmount();
                amountInput.setHint(activity.getResources().getString(R.string.s4_4, NumberUtils2.valueOrDefault(cashOutInfo.getCashMinAmount(), ""), AppConfig.getInstance().getCurrency()));
                if (!StringUtils.isEmpty(cashOutInfo.getArrivalTime())) {
                    arrivalDescText.setText(activity.getResources().getString(R.string.s4_94));
                    arrivalTimeText.setText(cashOutInfo.getArrivalTime());
                }else {
                    arrivalDescText.setText(activity.getResources().getString(R.string.s4_9));
                    arrivalTimeText.setText("");
                }
                accountName = cashOutInfo.getName();
                bankAccount = cashOutInfo.getPhone();
                bankBranch = cashOutInfo.getAddress();
                bankCode = cashOutInfo.getEmail();
                // response.getData() is the same object already stored in cashOutInfo.
                cashOutType = ((WithdrawDetail) response.getData()).getFeeType();// 1 按比例提取 2 按笔提取
                if(cashOutType == 1){// 按比例
                    feeDetailLayout.setVisibility(View.VISIBLE);
                }else {
                    feeDetailLayout.setVisibility(View.GONE);
                }
                feeRate = NumberUtils.parseDoubleSafe(((WithdrawDetail) response.getData()).getCashFeeRatio());
                feeText = ((WithdrawDetail) response.getData()).getCashMinFee();
                feeTipsText.setText(activity.getResources().getString(R.string.s4_5, feeText));
                dailyLimit = ((WithdrawDetail) response.getData()).getCashMaxAmount();// 每日限额
                refreshPreview();// 更新提取数量
                if(cashOutListener != null){
                    cashOutListener.onMinAmountUpdated(null, null, minWithdraw, null);
                }
                // refreshPreview above still sees the tip state from the previous check.
                // updateAmountState redraws the preview after rechecking, but only when the
                // balance is known.
                updateAmountState();
            }
        } else if("70034".equals(response.getErrorCode())){
            //充值提示弹窗
            Dialog dialog = DialogToastUtils.showMsgDialogTitle(activity, "", response.getErrorInfo(),
                    getResources().getString(R.string.s10_68), getResources().getString(R.string.s5_40), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object data) {
                            Logger.log("Log", "点击了 充值");
                            OpenActivityUtil.openPath(activity, "cashin");
                            EventTracker.track(activity, "deposit_dialog_deposit_activity_withdraw");
                            activity.goBack();
                        }

                        @Override
                        public void onCancel() {
                            Logger.log("Log", "点击了 稍后");
                            EventTracker.track(activity, "later_dialog_deposit_activity_withdraw");
                        }
                    });
            if (dialog != null) {
                dialog.show();
            }
        }else {
            // Any other failure is shown as a toast.
            showToast(response.getErrorInfo());
        }
    }

    // 提款密码错误弹窗
    private boolean onForgetPassword(Message message){
        // Button handler for the wrong-password dialog; this one opens the password reset screen.
        EventTracker.track(activity, "forget_wrong_password_withdraw");
        ResetPwdIndexAct.launch(activity, true);
        return false;
    }

    private boolean onConfirmWrongPassword(Message message){
        EventTracker.track(activity, "confirm_wrong_password_withdraw");
        // Re-clicking submit repeats the whole onClick path, validation and server condition check
        // included, before the password is asked for again.
        submitButton.performClick();
        return false;
    }

    /**
     * 提交请求响应
     */
    private void handleWithdrawResponse(HttpResponse response) {
        // The loading and the submitting flag are cleared first, so every response, success or
        // failure, allows submission again.
        activity.dismissLoading();
        Logger.log("Log", "提现 提现响应 --3--");
        submitting = false;
        if (response != null) {
            if (response.isSuccess()) {// 提交成功
                Logger.debug(logTag, "电汇取现===" + new Gson().toJson(response));
                // Leaves this screen, then opens the result screen with the submitted amount, the
                // fee text still shown in the preview and the card description.
                activity.goBack();
                CashOutResultDisAct.Launcher.start(activity, formattedAmount,  cashOutAmountText.getText().toString(), cardDesc);
            } else {// 提交失败
                // A failure that arrives while the dialog field is showing is ignored.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                // For 20002, the dialog callbacks lead either to password reset or to a retry. For
                // 60004, the server message is shown with one button. Other codes fall back the
                // same way as in handleBalance.
                if("20002".equals(response.getErrorCode())){
                    DialogToastUtils.showConfirmWithCallbacksDialog(activity, activity.getString(R.string.s4_39), activity.getString(R.string.s4_45),
                            activity.getString(R.string.s4_37), true, message -> onForgetPassword(message), message -> onConfirmWrongPassword(message));
                }else if ("60004".equals(response.getErrorCode())) {
                    DialogToastUtils.showMsgDialogTitle(getActivity(), null, response.getErrorInfo(), getString(R.string.s8_76), "", new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object data) {}
                        @Override
                        public void onCancel() {}
                    }).show();
                } else {
                    if (!ApiRequestHelper.handleAuthError(activity, response.getErrorCode()) && !ApiRequestHelper
                            .handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
                        showToast(response.getErrorInfo());
                    }
                }
            }
        }
    }

    //清除输入框
    private void onClearInput(View view) {
        // Clearing fires the TextWatcher, which resets the input styling, enables get-all and
        // disables submit.
        amountInput.setText("");
        EventTracker.track(getActivity(), "withdraw_enter_x_click");
    }

    //删除对应银行卡
    private boolean onDeleteCard(int pos, Message message) {
        // message.obj carries the typed password, which is encrypted before the delete request.
        // The result comes back through getDeleteResult to handleResetResult. An exception from
        // the card lookup or from the encryption means no request is sent.
        try {
            WithdrawDetail.BankAccountInfo card = bankAdapter.getItem(pos);
            viewModel.deleteBank(card.getId(), CryptoUtils.encrypt((String) message.obj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //二次确认解除绑定弹窗
    private boolean onDeleteCardConfirm( int pos, Message message) {
        // Second step of unbinding: asks for the password, then hands it to onDeleteCard with the
        // same position.
        EventTracker.track(activity, "lift_dialog_lift_withdraw");
        DialogToastUtils.showTradePasswordInputDialog(activity, getString(R.string.s4_136), getString(R.string.s4_44), message12 -> onDeleteCard(pos, message12));
        return false;
    }

    //弹出解除绑定弹窗
    private void confirmDeleteCard(int pos) {
        // First step of unbinding. Of the two callbacks, the first only records an event, and the
        // second goes on to the password prompt.
        EventTracker.track(activity, "lift_withdraw");
        DialogToastUtils.showConfirmWithCallbacksDialog(activity, getString(R.string.s4_40), getString(R.string.s4_41), getString(R.string.s4_42), true,
                message -> onLaterLift(message),
                message -> onDeleteCardConfirm(pos, message));
    }

    /**
     * Stores the balance under the "blance" key, which onCreateView reads back.
     */
    public static CashOutIndiaFragment newInstance(String balance) {
        Bundle args = new Bundle();
        args.putString("blance", balance);
        CashOutIndiaFragment fragment = new CashOutIndiaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the input size, clear button, tip, colours and button states from the current text.
     * Empty text resets all of them, enables get-all and disables submit. Non-empty text enables
     * submit only when cards are loaded. Then, if the balance is known, it validates, and either
     * marks the input red and disables submit or trims extra decimals.
     */
    public void updateAmountState() {
        if (StringUtils.isEmpty(amountInput.getText().toString())) {
            amountInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            refreshPreview();// 更新提取数量
            clearButton.setVisibility(View.GONE);
            inputTips.setVisibility(View.GONE);
            dollarText.setTextColor(getContext().getResources().getColor(R.color.white));
            inputLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_cashin_moneyinput));
            getAllButton.setClickable(true);
            getAllButton.setEnabled(true);
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
        } else {
            amountInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
            // Records the clear button only when it changes from hidden to shown, not on every
            // keystroke.
            if(clearButton.getVisibility() == View.GONE){
                //叉字展示打点
                EventTracker.track(getActivity(), "withdraw_enter_x_show");
            }
            clearButton.setVisibility(View.VISIBLE);
            if(cashOutInfo != null && cashOutInfo.getBankInfos() != null && cashOutInfo.getBankInfos().size() > 0){
                submitButton.setClickable(true);
                submitButton.setEnabled(true);
            }else {
                submitButton.setClickable(false);
                submitButton.setEnabled(false);
            }
            // With an unknown balance, the amount is neither validated nor previewed here.
            if (!StringUtils.isEmpty(balance)) {
                if (!checkAmountValid()) {
                    inputTips.setVisibility(View.VISIBLE);
                    dollarText.setTextColor(getContext().getResources().getColor(R.color.color_FF445A));
                    amountInput.setTextColor(getContext().getResources().getColor(R.color.color_FF445A));
                    inputLayout.setBackground(getContext().getResources().getDrawable(R.drawable.cash_out_error_edit_bg));
                    submitButton.setClickable(false);
                    submitButton.setEnabled(false);
                } else {
                    // Trimming calls setText, which re-enters this method through the TextWatcher.
                    // The second pass finds at most two decimals and stops.
                    limitDecimalPlaces();
                    dollarText.setTextColor(getContext().getResources().getColor(R.color.white));
                    inputLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_cashin_moneyinput));
                    amountInput.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                refreshPreview();// 更新提取数量
            }
        }
    }

    /**
     * 校验输入金额
     */
    boolean checkAmount(boolean checkRange) {
        // Returns false and sets the tip text for the first rule broken. The rules, in order: more
        // than the balance; then, with checkRange, below the minimum, at or above the single
        // limit, and above the daily limit. Values are parsed after removing commas, so "1,250.5"
        // becomes 1250.5. A value that fails to parse stays at zero, and so does every value
        // parsed after it.
        double amount = 0, blnce = 0, dailyWithdrawMaxCount = 0, minWithdrawCount = 0;
        try {
            String value = amountInput.getText().toString().trim();
            if ( StringUtils.isEmpty(value) ) {// value空
                return false;
            } else {
                amount = Double.parseDouble(value.replaceAll(",", ""));
            }

            blnce =  Double.parseDouble(balance.replaceAll(",", ""));
            dailyWithdrawMaxCount = Double.parseDouble(dailyLimit.replaceAll(",", ""));
            minWithdrawCount = Double.parseDouble(minWithdraw.replaceAll(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (amount > blnce) {// 输入金额大于余额
            inputTips.setText(R.string.s4_54);
            return false;
        }
        // Only the balance rule applies when checkRange is false.
        if (checkRange) {
            if (amount < minWithdrawCount) {// 输入金额小于最小提添加
                inputTips.setText(getString(R.string.s4_12, minWithdraw, AppConfig.getInstance().getCurrency()));
                return false;
            } else {

                // --单笔限额--
                if (cashOutInfo != null) {
                    double dwaveLineSingleVal = NumberUtils.parseDoubleOrZero(cashOutInfo.getSingleMaxValue());
                    if ( dwaveLineSingleVal > 0 ) {
                        double tmpFee = NumberUtils.add(amount, 0.0d);
                        // The single limit is exclusive. With a limit of 50000, an amount of 50000
                        // fails, and the tip names 49999, formatted without trailing zero
                        // decimals.
                        if ( tmpFee >= dwaveLineSingleVal ) {
                            String targetVal = new DecimalFormat("0.##").format(dwaveLineSingleVal-1);
                            inputTips.setText(getString(R.string.s4_134, AppConfig.getInstance().getCurrency(), targetVal));
                            EventTracker.track(getContext(), "withdraw_limit_toast_show");
                            return false;
                        }
                    }
                }
                // -- 每日限额 --
                if (amount > dailyWithdrawMaxCount) {// 输入金额大于限额
                    inputTips.setText(R.string.s10_62);
                    return false;
                }
            }
        }
        // Passing hides the tip. If the amount equals the balance, the tip instead shows a notice
        // while the method still returns true.
        inputTips.setVisibility(View.GONE);
        if (amount == blnce) {
            inputTips.setText(R.string.s4_63);
            inputTips.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * Cuts everything after the second decimal digit. In "12.3456" the dot is at index 2 with four
     * digits after it, so the text becomes "12.34" with the cursor at the end. Text without a dot
     * is left unchanged.
     */
    void limitDecimalPlaces(){
        String curText = amountInput.getText().toString().trim();
        int dotIndex = -1;
        dotIndex = curText.indexOf(".");
        if(dotIndex == -1)return;
        else {
            if(curText.length() - (dotIndex+1) > 2){
                String text = curText.substring(0, dotIndex+3);
                amountInput.setText(text);
                amountInput.setSelection(text.length());
            }
        }

    }

    /**
     * Runs after the server condition check succeeds. It rebuilds the request parameters and shows
     * a confirm dialog. Confirming opens the password prompt, which leads to doWithdraw. Without a
     * selected card, nothing is shown.
     */
    public void submitWithdraw() {

        double amount = 0;
        try {
            String tmpVal = amountInput.getText().toString().trim().replaceAll(",", "");
            amount = Double.parseDouble(tmpVal);
        } catch (Exception e) {
            e.printStackTrace();
        }

        WithdrawDetail.BankAccountInfo card = null;
        try {
            card = bankAdapter.getSelectedBank();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //对数据进行格式化，用于提交

        Map<String, String> params = ApiRequestHelper.buildCommonParams(activity);
        // The amount is sent as Java's default double text, so 1000 becomes "1000.0", while
        // formattedAmount is built with formatPlain for display.
        params.put("amount", "" + amount);

        formattedAmount = NumberUtils.formatPlain(amount);
        if (card != null) {
            params.put("cardId", card.getId());
            cardDesc = card.getBankName() + "(" + card.getAccountNumber() + ")";
            new CashoutConfirmDialog(activity, card, amount, cashOutAmountText.getText().toString(), new DialogToastUtils.DialogResultCallback() {
                @Override
                public void onConfirm(Object data) {
                    EventTracker.track(activity, "click_confirm_withdraw_confirm_dialog");
                    // No new password prompt opens while a submission is in flight.
                    if (!submitting) {
                        DialogToastUtils.showTradePasswordInputDialog(activity, getString(R.string.s4_136), getString(R.string.s4_36), message -> onPasswordInput(params, message));
                    }
                }

                @Override
                public void onCancel() {
                    EventTracker.track(activity, "click_cancel_withdraw_confirm_dialog");
                }
            }).show();
            EventTracker.track(activity, "show_withdraw_confirm_dialog");
        }
    }

    /**
     * Builds the same amount and card parameters as submitWithdraw and asks the server to check
     * them. The reply reaches the conditionResult observer. Without a selected card, nothing is
     * sent.
     */
    public void requestWithdraw() {

        double amount = 0;
        try {
            String tmpVal = amountInput.getText().toString().trim().replaceAll(",", "");
            amount = Double.parseDouble(tmpVal);
        } catch (Exception e) {
            e.printStackTrace();
        }

        WithdrawDetail.BankAccountInfo card = null;

        try {
            card = bankAdapter.getSelectedBank();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //对数据进行格式化，用于提交
        Map<String, String> params = ApiRequestHelper.buildCommonParams(activity);
        params.put("amount", "" + amount);
        formattedAmount = NumberUtils.formatPlain(amount);
        if (card != null) {
            params.put("cardId", card.getId());
            cardDesc = card.getBankName() + "(" + card.getAccountNumber() + ")";
            viewModel.checkCondition(params);
        }
    }

     public void initViewModel() {
        // LiveData delivers to these observers only once the view lifecycle has started. So the
        // handlers run after initViews has bound the views they use.
        viewModel = ViewModelProviders.of(this).get(IndiaCashOutViewModel.class);

        viewModel.getAccountInfo().observe(getViewLifecycleOwner(), response -> handleBalance(response));//用于保存余额
        viewModel.getDeleteResult().observe(getViewLifecycleOwner(), response -> handleResetResult(response));//解绑响应
        viewModel.getBanks().observe(getViewLifecycleOwner(), response -> handleCashOutInfo(response));//加载与银行卡相关的响应
        Logger.log("Log", "提现 监听回调   --6--");
        viewModel.getTransferResult().observe(getViewLifecycleOwner(), response -> handleWithdrawResponse(response));
        // A passing condition check moves on to the confirm dialog. 60004 shows the server message
        // in a dialog. Any other error is toasted, whether or not handleErrorResult also handles
        // it.
        viewModel.conditionResult.observe(getViewLifecycleOwner(), new Observer<HttpResponse<CashOutWireResObj>>() {
            @Override
            public void onChanged(HttpResponse<CashOutWireResObj> response) {
                if (response.isSuccess()) {
                    submitWithdraw();
                } else if ("60004".equals(response.getErrorCode())) {
                    EventTracker.track(getContext(), "withdraw_limit2_popup_show");
                    DialogToastUtils.showMsgDialogTitle(getActivity(), null, response.getErrorInfo(), getString(R.string.s8_76), "", new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object data) {}
                        @Override
                        public void onCancel() {
                            EventTracker.track(getContext(), "withdraw__limit2_popup_later");
                        }
                    }).show();
                } else {
                    if (!ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
                        showToast(response.getErrorInfo());
                    } else {
                        showToast(response.getErrorInfo());
                    }
                }
            }
        });
    }

    //获取全部
    void fillAllAmount() {
        // When the balance is unknown, requests it and lets handleBalance fill the input.
        // Otherwise copies it straight in, which runs updateAmountState through the TextWatcher.
        if (StringUtils.isEmpty(balance)) {
            fillBalanceOnLoad = true;
            viewModel.loadAccountInfo();
        } else {
            amountInput.setText(balance);
            amountInput.setSelection(amountInput.getText().length());
        }
    }

    public void setSubmitEnabled(boolean isEnable) {
        // Only disables submit and get-all; passing true changes nothing. Checking submitButton
        // for null also covers getAllButton, because initViews binds both.
        if(!isEnable){
            if(submitButton != null){
                submitButton.setClickable(false);
                submitButton.setEnabled(false);
                getAllButton.setClickable(false);
                getAllButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement CashOutListener leaves the callback null, and every call
        // site checks for that.
        if(context instanceof CashOutListener){
            cashOutListener = (CashOutListener) context;
        }
    }

    @Override
    public void onClick(View view) {
        // Get-all stays disabled until the input is emptied, at which point updateAmountState
        // enables it again.
        if (view.getId() == R.id.bt_getall) {
            fillAllAmount();
            getAllButton.setClickable(false);
            getAllButton.setEnabled(false);
            EventTracker.track(activity, "withdraw_all_withdral");
        } else if (view.getId() == R.id.btn_submit) {
            double amount = 0;
            try {
                String tmpVal =  amountInput.getText().toString().trim().replaceAll(",", "");
                amount = Double.parseDouble(tmpVal);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Zero, negative or unparsable input is rejected here.
            if (amount <= 0) {
                showToastRes(R.string.s10_63);
                return ;
            }

            // An amount below the minimum gets a dialog whose callback clears the input. This runs
            // before checkAmountValid, which would otherwise report the same case only as a toast.
            if( StringUtils.isNumeric(minWithdraw) ) {
                if( amount < Double.parseDouble(minWithdraw) ) {
                    DialogToastUtils.showConfirmWithCallbacksDialog((Activity)getContext(),
                            getString(R.string.s4_12, minWithdraw, AppConfig.getInstance().getCurrency()),
                            null,
                            getString(R.string.s10_67), false, null, new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    amountInput.setText("");
                                    return false;
                                }
                            });
                    return ;
                }
            }

            if (!checkAmountValid()) {//金额验证
                showToastRes(R.string.s10_64);
                return;
            }

            // The login check comes after all the amount checks.
            if(!UserDao.isLoggedIn()){
                showToastRes(R.string.s2_74);
                return ;
            }

            EventTracker.track(activity, "modify_withdraw");
            requestWithdraw();

        } else if (view.getId() == R.id.line_add_newcard) {
            EventTracker.track(view.getContext(), "add_new_card_withdraw");
            // Opens the add-card dialog with the card types and the contact details stored by
            // handleCashOutInfo.
            AddCardMethodDialog dialog = new AddCardMethodDialog(activity, cashOutInfo.getTypes());
            dialog.setName(accountName);
            dialog.setPhone(bankAccount);
            dialog.setAddress(bankBranch);
            dialog.setEmail(bankCode);
            dialog.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is assigned inside the inflate call. The balance argument is read before
        // initViewModel and initViews, because initViews displays it.
        View view = LayoutInflater.from(activity = (BaseActivity) getContext()).inflate(R.layout.frag_cash_out_india, container, false);
        if (getArguments() != null) {
            balance = getArguments().getString("blance");
        }
        initViewModel();
        initViews(view);
        // Registration is tied to the view: onDestroyView unregisters it, so events reach this
        // fragment only while its views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * greenrobot EventBus calls this on the main thread because of its method name. Events that
     * arrive before initViews has bound the notice are ignored. A show event fills the rate text
     * with the margin ratio through Html and a custom tag handler.
     */
    public void onEventMainThread(MarginNoticeEvent event) {
        if(noticeLayout == null) return;
        if(event.shouldShowNotice){
            noticeLayout.setVisibility(View.VISIBLE);
            rateText.setText(Html.fromHtml(getContext().getResources().getString(R.string.s10_75,
                    event.marginRatio), null, new HtmlSpanTagHandler()));
        }else {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the withdrawal info every time the fragment resumes, so the card list is current
        // when the screen comes back into view.
        viewModel.loadBanks();//加载银行卡信息
    }

    private boolean onLaterLift(Message message) {
        // First callback of the unbind dialog; it only records an event.
        EventTracker.track(activity, "later_dialog_lift_withdraw");
        return false;
    }

    private boolean onPasswordInput(Map<String, String> params, Message message) {
        try {
            // Adds the encrypted password to the parameters built in submitWithdraw, then submits.
            // If the encryption throws, the parameters go out without a password key.
            params.put("password", CryptoUtils.encrypt((String) message.obj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventTracker.track(getContext(), "cancel_confirm_password_withdraw");
        doWithdraw(params);
        return false;
    }


    /**
     * 实现提现
     */
    void doWithdraw(Map<String, String> params) {
        Logger.log("Log", "提现 点击提现 --0--");
        // Shows the loading and sets submitting before sending. Until handleWithdrawResponse
        // clears the flag, the confirm dialog cannot open another password prompt.
        activity.showLoading(getString(R.string.s10_98));
        submitting = true;
        viewModel.submitTransfer(params);
    }

    //校验是否合法，可以直接用于提交
    boolean checkAmountValid() {
        // Runs the full check, including the minimum, single and daily limits. checkAmount(false)
        // would test only the balance.
        return checkAmount(true);
    }


}
