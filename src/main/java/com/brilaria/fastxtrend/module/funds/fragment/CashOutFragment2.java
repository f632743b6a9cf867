/*
 * Runs a withdrawal screen. It shows the account balance and the saved bank cards with their fee
 * and arrival-time details, checks the amount the user types, and submits a withdrawal after a
 * confirm dialog and a trade password. onCreateView reads the starting balance from the arguments,
 * binds the view model observers, then builds the views. onResume reloads the card list, and its
 * result sets the minimum and maximum limits and the fee settings. Every text change runs
 * refreshInputState, which validates through checkAmount and redraws the fee and arrival figures
 * in updateAmountDisplay. The submitting flag is set in doCashOut and cleared in onCashOutResult,
 * and card removal passes through two dialogs before deleteBank, after which the card list is
 * reloaded.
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
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardHKAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutResultDisAct;
import com.brilaria.fastxtrend.module.funds.adapter.BankCardListAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashOutResult;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawDetail;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawInfo;
import com.brilaria.fastxtrend.module.funds.event.MarginNoticeEvent;
import com.brilaria.fastxtrend.module.funds.util.CashoutConfirmDialog;
import com.brilaria.fastxtrend.module.funds.vm.HongKongCashOutViewModel;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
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

/**
 * Fragment that is also the click listener for the get-all, submit and add-card views; onClick
 * tells them apart by view id.
 */
public class CashOutFragment2 extends BaseFragment implements View.OnClickListener {

    HongKongCashOutViewModel viewModel;
    BaseActivity activity;
    private  CashOutListener listener;
    ListView bankListView;
    View addNewCardLayout;
    private View noticePercentLayout;
    private View closeNoticeView;
    private AppButton submitButton;
    private View  getAllButton;
    BankCardListAdapter bankAdapter;
    TextView dollarView;
    TextView inputTipsView;
    TextView totalMoneyView;
    EditText inputMoney;
    TextView cashOutAmountView;
    TextView arrivalAmountView;// 实际到账
    private TextView showRateView;
    View clearInputView;
    View inputMoneyLayout;//输入边框

    View feeInfoLayout;
    TextView feeTipsView;// 手续费

    TextView cashOutTimeTipsView;//提现到账时间 标题 tv_cashouttime_describe
    TextView cashOutTimeView;//提现到账时间 tv_cashouttime_jn

    View rootView;
    /**
     * Balance as text. It starts from the "blance" argument and is replaced by onBalanceLoaded.
     * While blank it counts as unknown: fillAllBalance then requests account info, and
     * refreshInputState skips the range checks.
     */
    String balance = "";
    String minAmount = "";//最小金额
    /**
     * Set by fillAllBalance when the balance is still unknown, so that the next successful
     * onBalanceLoaded copies the balance into the input.
     */
    boolean autoFillBalance = false;
    /**
     * True from doCashOut until onCashOutResult; while it is set, confirming the cash-out dialog
     * opens no password dialog.
     */
    boolean submitting = false;

    /**
     * Copy of the cards last put into the adapter, refilled or emptied on each card-list result.
     */
    List<WithdrawDetail.BankAccountInfo> cardList = new ArrayList<>();
    private WithdrawInfo cashOutInfo;
    private String accountName;
    private String accountPhone;
    private String accountBank;
    private String accountBranch;
    public String inputLimit;
    private int feeType;// 1单笔百分比，2单笔固定
    /**
     * Parsed from the server fee, with zero for text that does not parse. With feeType 1 it is a
     * rate multiplied by the amount; with feeType 2 it is a fixed amount subtracted from it.
     */
    private double feeRate;
    private String feeDescription;
    private String maxAmount;// 最大金额
    /**
     * resultAmount and resultCard are saved in submitCashOut for the result screen, which falls
     * back on them when the success response carries no data.
     */
    private String resultAmount = "";
    private String resultCard = "";
    /**
     * Checked in onCashOutResult: while this dialog is showing, error responses are dropped
     * without any message.
     */
    Dialog dialog;


    /**
     * Stores the balance under the key "blance", the same key onCreateView reads back.
     */
    public static CashOutFragment2 newInstance(String blance) {
        Bundle args = new Bundle();
        args.putString("blance", blance);
        CashOutFragment2 fragment = new CashOutFragment2();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 初始化视图
     */
    private void initViews(View view) {
        rootView = view.findViewById(R.id.rootView);
        inputTipsView = view.findViewById(R.id.tv_input_tips);
        dollarView = view.findViewById(R.id.tv_dollar);
        feeTipsView = view.findViewById(R.id.text_fee_tips);
        cashOutAmountView = view.findViewById(R.id.tv_cashout_jn);
        arrivalAmountView = view.findViewById(R.id.tv_arrival_amount);
        cashOutTimeTipsView = view.findViewById(R.id.tv_cashouttime_describe);
        cashOutTimeView = view.findViewById(R.id.tv_cashouttime_jn);

        totalMoneyView = view.findViewById(R.id.tv_totalMoney);
        inputMoney = view.findViewById(R.id.ed_inputMoney);
        clearInputView = view.findViewById(R.id.et_clear_cashout);
        bankListView = view.findViewById(R.id.list_bank);
        // The adapter starts empty; cards arrive later in onCardListLoaded.
        bankAdapter = new BankCardListAdapter(getContext(), 0, new ArrayList<>());
        bankAdapter.setCashoutMethod(12);
        bankListView.setAdapter(bankAdapter);
        addNewCardLayout = view.findViewById(R.id.line_add_newcard);
        addNewCardLayout.setOnClickListener(this);
        feeInfoLayout = view.findViewById(R.id.line_feeinfo_detail);
        inputMoneyLayout = view.findViewById(R.id.line_input_money);// 输入金额 背景布局
        submitButton = view.findViewById(R.id.btn_submit);

        noticePercentLayout = view.findViewById(R.id.rel_notice_percent);
        showRateView = view.findViewById(R.id.text_show_rate);
        closeNoticeView = view.findViewById(R.id.img_close_notice);
        submitButton.setText(getString(R.string.s4_1));

        dollarView.setText(AppConfig.getInstance().getCurrencySymbol());
        // Tapping a card's remove control starts the removal chain at showDeleteDialog with that
        // card's position.
        bankAdapter.setUnbundlingListener(index -> showDeleteDialog(index));
        totalMoneyView.setText(getString(R.string.s4_2, balance, AppConfig.getInstance().getCurrencySymbol()));
        // Covers an autofill requested before the views were built. The flag is not cleared here;
        // only onBalanceLoaded clears it.
        if(autoFillBalance) {
            inputMoney.setText(balance);
            inputMoney.setSelection(inputMoney.getText().length());
        }

        rootView.setVisibility(View.VISIBLE);
        // The host is told the current balance; the other three arguments are left null here.
        if (listener != null)
            listener.onMinAmountUpdated(null, null, null, balance);

        // The close icon only posts an event. This fragment, being registered, receives it in
        // onEventMainThread and hides the notice.
        closeNoticeView.setOnClickListener(view1 -> postCloseNotice(view1));


        getAllButton = view.findViewById(R.id.bt_getall);
        // The get-all button is hidden when there is no balance to withdraw.
        if (StringUtils.isBlank(balance) || Double.parseDouble(balance) == 0)
            getAllButton.setVisibility(View.GONE);

        // 全部 添加点击
        view.findViewById(R.id.bt_getall).setOnClickListener(this);
        // 提交
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
        // inputMoney 数值更新监听
        inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the setText calls from fillAllBalance,
                // trimDecimals and onClearClick, so validation and the figures follow the text.
                refreshInputState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 输入框 删除按钮
        clearInputView.setOnClickListener(view1 -> onClearClick(view1));
    }

    // 账户信息加载
    private void onBalanceLoaded(HttpResponse response) {
        if (response.isSuccess()) {
            // The balance is replaced only when data is present; otherwise the previous value is
            // shown again.
            if (response.getData() != null)
                this.balance = ((AccountInfoObj) response.getData()).getBalance();
            totalMoneyView.setText(getString(R.string.s2_9, balance, AppConfig.getInstance().getCurrencySymbol()));
            if(autoFillBalance) {
                // Autofill happens once: the flag is cleared so that later balance reloads leave
                // the input alone.
                autoFillBalance = false;
                inputMoney.setText(balance);
                inputMoney.setSelection(inputMoney.getText().length());
            }

            rootView.setVisibility(View.VISIBLE);
            if (listener != null)
                listener.onMinAmountUpdated(null, null, null, balance);
        } else {
            // Errors go to the shared helpers first. The toast is shown only when neither
            // handleErrorCode nor handleErrorResult returns true.
            if (ApiRequestHelper.handleErrorCode(activity, response.getErrorCode())) {

            } else if (ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(),
                    response.getErrorInfo())) {

            } else {
                showToast(response.getErrorInfo());
            }
        }
    }

    private void onUpdateResult(HttpResponse response) {
        // This is the result of deleteBank. On success the card list is reloaded, so the removed
        // card leaves the screen through onCardListLoaded.
        if (response.isSuccess()) {
            DialogToastUtils.showCustomToast(activity, getString(R.string.s4_46),
                    getResources().getDrawable(R.mipmap.icon_update_nick_success));
            viewModel.loadHkBanks();
        } else {
            showToast(response.getErrorInfo());
        }
    }

    private void onCardListLoaded(HttpResponse response) {
        if (response.isSuccess()) {

            cashOutInfo = ((WithdrawInfo) response.getData());
            if (cashOutInfo != null) {
                // With at least one card, the list is shown and the add-card entry hidden. With
                // none, the reverse holds, so only one of the two is visible.
                if (cashOutInfo.getBankInfos() != null && cashOutInfo.getBankInfos().size() > 0) {
                    bankListView.setVisibility(View.VISIBLE);
                    cardList.clear();
                    cardList.addAll(cashOutInfo.getBankInfos());
                    bankAdapter.clearBanks();
                    bankAdapter.addBanks(cardList);
                    addNewCardLayout.setVisibility(View.GONE);
                } else {
                    // 没有了
                    cardList.clear();
                    bankAdapter.clearBanks();
                    bankListView.setVisibility(View.GONE);
                    addNewCardLayout.setVisibility(View.VISIBLE);
                }

                inputLimit = cashOutInfo.getCashoutExplain();
                minAmount = cashOutInfo.getCashMinAmount();
                // The hint shows the minimum amount, or an empty string in its place when the
                // server sends none.
                inputMoney.setHint(activity.getResources().getString(R.string.s4_4,
                        NumberUtils2.valueOrDefault(cashOutInfo.getCashMinAmount(), ""), AppConfig.getInstance().getCurrencySymbol()));
                // The arrival-time title changes with the case: one text goes with a server
                // arrival time, another goes with an empty value line.
                if (!StringUtils.isBlank(cashOutInfo.getArrivalTime())) {
                    cashOutTimeTipsView.setText(activity.getResources().getString(R.string.s4_94));
                    cashOutTimeView.setText(cashOutInfo.getArrivalTime());
                } else {
                    cashOutTimeTipsView.setText(activity.getResources().getString(R.string.s4_9));
                    cashOutTimeView.setText("");
                }
                accountName = cashOutInfo.getName();
                accountPhone = cashOutInfo.getPhone();
                accountBank = cashOutInfo.getAddress();
                accountBranch = cashOutInfo.getEmail();

                feeType = ((WithdrawInfo) response.getData()).getFeeType();
                // The fee detail layout is shown only for the percentage fee type.
                if (feeType == 1) { // 如果是百分比展示布局
                    feeInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    feeInfoLayout.setVisibility(View.GONE);
                }
                feeRate = NumberUtils.parseDoubleOrZero(((WithdrawInfo) response.getData()).getFee());
                // The fee text is shown as is in the tips line and, for the fixed type, as the fee
                // figure in updateAmountDisplay.
                feeDescription = (((WithdrawInfo) response.getData()).getCashMinFee());
                feeTipsView.setText(activity.getResources().getString(R.string.s4_5, feeDescription));
                maxAmount = (((WithdrawInfo) response.getData()).getCashMaxAmount());

                // The figures and button state are recomputed because the fee settings, limits and
                // card list have just changed. refreshInputState also decides whether submit may
                // now be enabled, since it needs at least one card.
                updateAmountDisplay();
                // The host gets the new minimum; the other arguments are null here.
                if (listener != null) listener.onMinAmountUpdated(null, null, minAmount, null);
                refreshInputState();
            }
        } else if ("70034".equals(response.getErrorCode())) {
            Dialog hintDialog = DialogToastUtils.showMsgDialogTitle(activity,
                    "", response.getErrorInfo(), getResources().getString(R.string.s10_68),
                    getResources().getString(R.string.s5_40),
                    new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object data) {
                            Logger.print("Log", "点击了 充值");
                            OpenActivityUtil.openPath(activity, "cashin");
                            EventTracker.track(activity, "deposit_dialog_deposit_activity_withdraw");
                            activity.goBack();
                        }

                        @Override
                        public void onCancel() {
                            Logger.print("Log", "点击了 稍后");
                            EventTracker.track(activity, "later_dialog_deposit_activity_withdraw");
                        }
                    });
            if (hintDialog != null) {
                hintDialog.show();
            }
        } else {
            showToast(response.getErrorInfo());
        }
    }

    /**
     * Forgot-password button of the wrong-password dialog: it opens the reset screen.
     */
    private boolean onForgetPasswordClick(Message msg) {
        EventTracker.track(activity, "forget_wrong_password_withdraw");
        ResetPwdIndexAct.launch(activity, true);
        return false;
    }

    /**
     * Retry re-runs the submit button's onClick, so every check and the confirm dialog run again
     * before a new password is asked.
     */
    private boolean onConfirmPasswordClick(Message msg) {
        EventTracker.track(activity, "confirm_wrong_password_withdraw");
        submitButton.performClick();
        return false;
    }

    private void onCashOutResult(HttpResponse response) {
        // The loading view and the submitting flag are cleared first, for success and failure
        // alike, so the user can submit again; a null response does nothing more.
        activity.dismissLoading();
        Logger.print("Log", "提现 提现响应 --3--");
        submitting = false;
        if (response != null) {
            if (response.isSuccess()) {
                Logger.debug(logTag, "电汇取现===" + new Gson().toJson(response));
                // On success this screen is left and the result screen opened. With server data,
                // the amount and fee come from the result; without it, they come from resultAmount
                // and the fee figure currently on screen.
                activity.goBack();
                CashOutResult result = (CashOutResult) response.getData();
                if (result != null) {
                    CashOutResultDisAct.Launcher.start(activity,
                            NumberUtils.stripTrailingZeros(result.getAmount()),
                            AppConfig.getInstance().getCurrencySymbol() + result.getFee(), resultCard);
                } else {
                    CashOutResultDisAct.Launcher.start(activity, resultAmount, cashOutAmountView.getText().toString(), resultCard);
                }
            } else {
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                // Code 20002 offers forgot-password or retry. Code 60004 shows a guide dialog
                // whose callbacks are empty. Other codes go to the shared helpers, then to a
                // toast.
                if ("20002".equals(response.getErrorCode())) {

                    DialogToastUtils.showConfirmWithCallbacksDialog(activity, activity.getString(R.string.s4_39),
                            activity.getString(R.string.s4_45), activity.getString(R.string.s4_37), true,
                            msg -> onForgetPasswordClick(msg),
                            msg -> onConfirmPasswordClick(msg));

                } else if ("60004".equals(response.getErrorCode())) {
                    Dialog freezeDialog = DialogToastUtils.showAuthGuideDialog(getActivity(), response.getErrorInfo(), getString(R.string.s8_76),
                            "", new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object data) {
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                    freezeDialog.show();

                } else if (ApiRequestHelper.handleErrorCode(activity, response.getErrorCode())) {

                } else if (ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(),
                        response.getErrorInfo())) {

                } else {
                    showToast(response.getErrorInfo());
                }
            }
        }
    }


    private void onClearClick(View view) {
        // Clearing the text fires the watcher, which resets the figures to placeholders, hides the
        // clear icon and disables submit.
        inputMoney.setText("");
        EventTracker.track(getActivity(), "withdraw_enter_x_click");
    }

    /**
     * Last step of card removal. msg.obj carries the entered trade password, which is encrypted
     * and sent with the id of the card at pos. If the lookup or the encryption throws, the error
     * is only printed and no request is sent.
     */
    private boolean deleteCard(int pos, Message msg) {
        try {
            viewModel.deleteBank(bankAdapter.getItem(pos).getId(), CryptoUtils.encrypt((String) msg.obj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Second step: after the removal is confirmed, the trade password dialog opens and hands its
     * message to deleteCard.
     */
    private boolean onDeleteConfirm(int pos, Message msg) {

        EventTracker.track(activity, "lift_dialog_lift_withdraw");
        DialogToastUtils.showTradePasswordInputDialog(activity, getString(R.string.s4_136),
                getString(R.string.s4_44),
                msg2 -> deleteCard(pos, msg2));


        return false;
    }

    /**
     * First step of card removal: a confirm dialog with one callback that records a "later" event
     * and another that continues to onDeleteConfirm with the same position.
     */
    private void showDeleteDialog(int pos) {
        EventTracker.track(activity, "lift_withdraw");
        DialogToastUtils.showConfirmWithCallbacksDialog(activity, getString(R.string.s4_40),
                getString(R.string.s4_41), getString(R.string.s4_42), true,
                msg -> onLaterLift(msg),
                msg -> onDeleteConfirm(pos, msg));
    }

    private boolean onLaterLift(Message msg) {
        EventTracker.track(activity, "later_dialog_lift_withdraw");
        return false;
    }

    /**
     * Static since it touches no fragment state. The event goes to every registered subscriber,
     * this fragment included.
     */
    private static void postCloseNotice(View view) {
        EventBus.getDefault().post(new MarginNoticeEvent(false, ""));
    }


    /**
     * 更新输入框状态
     */
    public void refreshInputState() {
        // Empty input gets small text, placeholder figures, no tips and no clear icon, and normal
        // colours; get-all is enabled and submit disabled.
        if (StringUtils.isBlank(inputMoney.getText().toString())) {
            inputMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            updateAmountDisplay();
            clearInputView.setVisibility(View.GONE);
            inputTipsView.setVisibility(View.GONE);
            dollarView.setTextColor(getContext().getResources().getColor(R.color.white));
            inputMoneyLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_cashin_moneyinput));
            getAllButton.setClickable(true);
            getAllButton.setEnabled(true);
            submitButton.setClickable(false);
            submitButton.setEnabled(false);
        } else {
            inputMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
            // The show event is recorded only when the clear icon goes from hidden to visible, not
            // on each keystroke.
            if (clearInputView.getVisibility() == View.GONE)
                EventTracker.track(getActivity(), "withdraw_enter_x_show");
            clearInputView.setVisibility(View.VISIBLE);
            // Submit is first enabled only when the card list holds at least one card; the range
            // check below may disable it again.
            if (cashOutInfo != null && cashOutInfo.getBankInfos() != null &&
                    cashOutInfo.getBankInfos().size() > 0) { // bankList 不为空时

                submitButton.setClickable(true);
                submitButton.setEnabled(true);
            } else {
                submitButton.setClickable(false);
                submitButton.setEnabled(false);
            }

            // With an unknown balance no range check runs, and the figures are not redrawn on this
            // pass.
            if (!StringUtils.isBlank(balance)) {

                if (isAmountValid()) { // 校验数值 在范围内
                    // Trimming calls setText, which re-enters this method through the watcher. The
                    // second pass finds at most two decimals and does not trim again.
                    trimDecimals();
                    dollarView.setTextColor(getContext().getResources().getColor(R.color.white));
                    inputMoneyLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_cashin_moneyinput));

                    inputMoney.setTextColor(getContext().getResources().getColor(R.color.white));

                } else {
                    // For an invalid amount, the tip text already set by checkAmount is made
                    // visible, the input and currency sign take the error colour and background,
                    // and submit is disabled.
                    inputTipsView.setVisibility(View.VISIBLE);
                    dollarView.setTextColor(getContext().getResources().getColor(R.color.color_FF445A));
                    inputMoney.setTextColor(getContext().getResources().getColor(R.color.color_FF445A));
                    inputMoneyLayout.setBackground(getContext().getResources().getDrawable(R.drawable.cash_out_error_edit_bg));

                    submitButton.setClickable(false);
                    submitButton.setEnabled(false);
                }
                // This runs after the button state is set, because updateAmountDisplay reads the
                // tip visibility and whether submit is enabled.
                updateAmountDisplay();
            }
        }
    }

    /**
     * 更新金额信息
     */
    private void updateAmountDisplay() {
        String inputAmountStr = inputMoney.getText().toString();
        double inputAmount = NumberUtils.parseDoubleSafe(inputAmountStr);

        // A blank input shows " -" for both figures, whatever the fee type.
        if (StringUtils.isBlank(inputAmountStr)) {
            cashOutAmountView.setText(" -");
            arrivalAmountView.setText(" -");
            return;
        }

        if (feeType == 1) {
            // A visible tip alone does not hide the figures, because the equal-to-balance tip
            // appears for a valid amount; placeholders need submit to be disabled as well.
            if (inputTipsView.getVisibility() == View.VISIBLE && !submitButton.isEnabled()) {
                cashOutAmountView.setText(" -");
                arrivalAmountView.setText(" -");
                return;
            }
            // 百分比布局展示
            double fee = NumberUtils.multiply(inputAmount, feeRate);
            try {
                fee = Double.parseDouble(NumberUtils.formatFixed(fee, 2));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The arrival amount is rounded up to a whole unit: 100 - 1.5 = 98.5 becomes 99.
            double arrivalAmt = Math.ceil(NumberUtils.subtract(inputAmount, fee));
            // The fee line shows the input minus the rounded arrival amount rather than the
            // computed fee, so 100 - 99 shows as 1 and the two lines add back to the input.
            cashOutAmountView.setText(getString(R.string.s2_9,
                    NumberUtils.stripTrailingZeros(NumberUtils.formatFixed(inputAmount - arrivalAmt, 2)), AppConfig.getInstance().getCurrencySymbol()));
            arrivalAmountView.setText(getString(R.string.s2_9,
                    NumberUtils.stripTrailingZeros(NumberUtils.formatFixed(arrivalAmt, 2)), AppConfig.getInstance().getCurrencySymbol()));
        } else if (feeType == 2) {

            if (inputTipsView.getVisibility() == View.VISIBLE && !submitButton.isEnabled()) {
                cashOutAmountView.setText(" -");
                arrivalAmountView.setText(" -");
                return;
            }

            // 单笔固定金额
            cashOutAmountView.setText(feeDescription);
            double arrivalAmt = NumberUtils.subtract(inputAmount, feeRate);
            arrivalAmountView.setText(getString(R.string.s2_9,
                    NumberUtils.formatPlain(arrivalAmt), AppConfig.getInstance().getCurrencySymbol()));
        }
    }

    boolean isAmountValid() {
        // Full check: the balance, the maximum and the minimum.
        return checkAmount(true);
    }

    /**
     * Commas are removed before parsing, so "1,000.5" is read as 1000.5. The balance cap applies
     * in both modes; the maximum and minimum apply only when fullCheck is true. Each failure sets
     * the matching tip text and returns false without changing its visibility, which the caller
     * then shows.
     */
    boolean checkAmount(boolean fullCheck) {
        double amount = 0;
        double balanceValue = 0;
        double max = 0;
        double min = 0;
        try {
            String amountStr = inputMoney.getText().toString().trim();
            // Blank input fails without touching the tip.
            if (StringUtils.isBlank(amountStr)) {
                return false;
            }
            amount = Double.parseDouble(amountStr.replaceAll(",", ""));
            try {
                balanceValue = Double.parseDouble(balance.replaceAll(",", ""));
                max = Double.parseDouble(maxAmount.replaceAll(",", ""));
                min = Double.parseDouble(minAmount.replaceAll(",", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 不能超过余额
        if (amount > balanceValue) {
            inputTipsView.setText(R.string.s4_54);
            return false;
        }

        if (fullCheck) {

            if (amount > max) {  // 大于 最大金额
                inputTipsView.setText(R.string.s10_62);
                return false;
            }
            if (amount < min) {
                inputTipsView.setText(getString(R.string.s4_12, minAmount, AppConfig.getInstance().getCurrencySymbol()));
                return false;
            }
        }

        // On success the tip is hidden, unless the amount equals the balance: then a notice is
        // shown but true is still returned.
        inputTipsView.setVisibility(View.GONE);
        if (amount == balanceValue) {
            inputTipsView.setText(R.string.s4_63);
            inputTipsView.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * 两位小数
     */
    void trimDecimals() {
        // Cuts the input to two decimals. For example, "12.345" has its dot at index 2 and three
        // digits after it, so substring(0, 5) leaves "12.34" and the cursor moves to the end.
        String amountStr = inputMoney.getText().toString().trim();
        int dotIndex = amountStr.indexOf(".");
        if (dotIndex != -1) {
            if (amountStr.length() - (dotIndex + 1) > 2) {
                String s = amountStr.substring(0, dotIndex + 3);
                inputMoney.setText(s);
                inputMoney.setSelection(s.length());
            }
        }
    }

    /**
     * Reached from onClick after its checks. It asks for confirmation, then the trade password,
     * and only then sends the request.
     */
    public void submitCashOut() {
        double amount = 0;
        try {
            String amountStr = inputMoney.getText().toString().trim();
            amount = Double.parseDouble(amountStr.replaceAll(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        WithdrawDetail.BankAccountInfo bankInfo = null;
        try {
            bankInfo = bankAdapter.getSelectedBank();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same params map is used later by the password callback, which adds the encrypted
        // password before doCashOut.
        final Map params = ApiRequestHelper.buildCommonParams(activity);
        params.put("amount", "" + amount);
        resultAmount = NumberUtils.formatPlain(amount);
        // With no selected card, nothing is shown or sent.
        if (bankInfo != null) {
            params.put("cardId", bankInfo.getId());
            resultCard = bankInfo.getBankName() + "(" + bankInfo.getBankAccount() + ")";
            CashoutConfirmDialog confirmDialog = new CashoutConfirmDialog(activity, bankInfo, amount,
                    cashOutAmountView.getText().toString(),
                    new DialogToastUtils.DialogResultCallback() {

                        @Override
                        public void onConfirm(Object data) {
                            EventTracker.track(activity, "click_confirm_withdraw_confirm_dialog");
                            // While a request is pending, confirming opens no password dialog, so
                            // a second submission cannot start from here.
                            if (!submitting)
                                DialogToastUtils.showTradePasswordInputDialog(activity, getString(R.string.s4_136),
                                        getString(R.string.s4_36),
                                        msg -> {
                                            try {
                                                // If encryption throws, the error is printed and the
                                                // request is still sent without a password entry.
                                                params.put("password", CryptoUtils.encrypt((String) msg.obj));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            EventTracker.track(getContext(), "cancel_confirm_password_withdraw");
                                            doCashOut(params);
                                            return false;
                                        });
                        }

                        @Override
                        public void onCancel() {
                            EventTracker.track(activity, "click_cancel_withdraw_confirm_dialog");
                        }
                    });
            confirmDialog.show();
            EventTracker.track(activity, "show_withdraw_confirm_dialog");
        }
    }

    public void bindViewModel() {
        // The view model is scoped to this fragment, so it outlives a rebuilt view and keeps its
        // data.
        viewModel = ViewModelProviders.of(this).get(HongKongCashOutViewModel.class);
        // The observers are tied to the view lifecycle, so they stop with the view that registered
        // them.
        viewModel.getAccountInfo().observe(getViewLifecycleOwner(), response -> onBalanceLoaded(response));
        viewModel.getDeleteResult().observe(getViewLifecycleOwner(), response -> onUpdateResult(response));
        viewModel.getHkBanks().observe(getViewLifecycleOwner(), response -> onCardListLoaded(response));

        Logger.print("Log", "提现 监听回调   --6--");
        viewModel.getTransferResult().observe(getViewLifecycleOwner(), response -> onCashOutResult(response));
    }

    /**
     * If the balance is not known yet, the account info is loaded, and onBalanceLoaded fills the
     * input later, once; onBalanceLoaded resets autoFillBalance.
     */
    void fillAllBalance() {
        if (StringUtils.isBlank(balance)) {
            autoFillBalance = true;
            viewModel.loadAccountInfo();
        } else {
            inputMoney.setText(balance);
            inputMoney.setSelection(inputMoney.getText().length());
        }
    }

    public void setButtonsEnabled(boolean enable) {
        // This only disables; passing true does nothing, and refreshInputState enables the buttons
        // again. The null check skips the work before initViews has run.
        if (!enable && submitButton != null) {
            submitButton.setClickable(false);
            submitButton.setEnabled(false);

            getAllButton.setClickable(false);
            getAllButton.setEnabled(false);
        }
    }

    void doCashOut(final Map<String, String> params) {
        // Shows the loading view and marks the request pending before sending; onCashOutResult
        // undoes both.
        Logger.print("Log", "提现 点击提现 --0--");
        activity.showLoading(getString(R.string.s10_98));
        submitting = true;
        viewModel.submitTransfer(params);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements CashOutListener; otherwise every
        // listener call is skipped.
        if (context instanceof CashOutListener) {
            listener = (CashOutListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a BaseActivity, since the cast fails otherwise.
        activity = (BaseActivity) getContext();
        View rootView = LayoutInflater.from(activity).inflate(R.layout.frag_cash_out_hk, container, false);
        if (getArguments() != null) {
            balance = getArguments().getString("blance");
        }
        // bindViewModel runs before initViews, so viewModel is set before any view handler can use
        // it.
        bindViewModel();
        initViews(rootView);
        // Registration is guarded because a rebuilt view runs onCreateView again while the
        // fragment stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy rather than when the view goes. Events between those
        // two points reach onEventMainThread, which checks the notice view for null.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_getall) {
            fillAllBalance();

            // The button is disabled after filling. Only the blank-input branch of
            // refreshInputState enables it again, once the input is emptied.
            getAllButton.setClickable(false);
            getAllButton.setEnabled(false);
            EventTracker.track(activity, "withdraw_all_withdral");

        } else if (v.getId() == R.id.btn_submit) {
            double inputAmount = 0;
            try {
                String amountStr = inputMoney.getText().toString().trim();
                // Text that does not parse leaves 0, which the next check reports with a toast.
                inputAmount = Double.parseDouble(amountStr.replaceAll(",", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (inputAmount <= 0) // 输入0时提示
            {
                showToastRes(R.string.s10_63);
                return;
            }

            // Below the minimum, a dialog shows the minimum and its button clears the input; the
            // general invalid-amount toast is not shown.
            if(StringUtils.isNotBlank(minAmount)&&inputAmount<Double.parseDouble(minAmount)){
                DialogToastUtils.showConfirmWithCallbacksDialog((Activity) getContext(),
                        getString(R.string.s4_12,minAmount,AppConfig.getInstance().getCurrencySymbol()),
                        null, getString(R.string.s10_67), false, null, new Handler.Callback() {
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

            if (!UserDao.isLoggedIn()) {
                showToastRes(R.string.s2_74);
                return;
            }
            EventTracker.track(activity, "modify_withdraw");
            submitCashOut();
        } else if (v.getId() == R.id.line_add_newcard) {
            // Adding a card needs the card-list result. Without a first and last name, the user is
            // sent to the profile screen instead.
            if (cashOutInfo != null) {
                if (StringUtils.isBlank(cashOutInfo.getFirstName()) || StringUtils.isBlank(cashOutInfo.getLastName())
                ) {
                    // 跳转 我的 ->个人信息
                    AboutYouAct.startIfLoggedIn(activity);
                } else {
                    CashOutAddCardHKAct.start(activity, cashOutInfo);
                    EventTracker.track(v.getContext(), "add_new_card_withdraw");
                }
            }
        }
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name. The notice
     * text is HTML built from the event's margin ratio and rendered with HtmlSpanTagHandler.
     */
    public void onEventMainThread(MarginNoticeEvent event) {
        // Events can arrive before initViews has found this view.
        if (noticePercentLayout == null) return;
        if (event.shouldShowNotice) {
            noticePercentLayout.setVisibility(View.VISIBLE);
            showRateView.setText(Html.fromHtml(
                    getContext().getResources().getString(R.string.s10_75, event.marginRatio),
                    null, new HtmlSpanTagHandler()));
        } else {
            noticePercentLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the card list after the user comes back from another
        // screen, such as the add-card one.
        viewModel.loadHkBanks();
    }
}
