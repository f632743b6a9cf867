/*
 * Builds the withdrawal page from the aggregation data that CashOutViewModel2 loads, then keeps it
 * in step with the typed amount and with the account lists. showCashOutInfo sorts the deposit
 * cards by audit status, fills the five adapters and sets the limits that onAmountChanged checks
 * on each edit. Submitting is a chain of LiveData answers: onSubmit builds requestParams,
 * showSplitPreview may show a split dialog, askPassword adds the encrypted password to the same
 * map, and showTransferResult ends it. Adding an account asks the server which form to open, and
 * the EventBus events from the add screens trigger a full reload.
 */
package com.brilaria.fastxtrend.module.funds.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.entity.trade.CashOutBankResObj;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardAutoListAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddEWalletAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddWireTransferAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutResultAct;
import com.brilaria.fastxtrend.module.funds.adapter.BankCardAdapter2;
import com.brilaria.fastxtrend.module.funds.adapter.BankCardAdapter3;
import com.brilaria.fastxtrend.module.funds.adapter.CashOutBankAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.CashOutCreditCardMethodAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.WalletBankAdapter;
import com.brilaria.fastxtrend.module.funds.entity.BankAccountDetail;
import com.brilaria.fastxtrend.module.funds.entity.BankCardItem;
import com.brilaria.fastxtrend.module.funds.entity.BankSelection;
import com.brilaria.fastxtrend.module.funds.entity.CashOutInfo;
import com.brilaria.fastxtrend.module.funds.entity.CashoutChannel;
import com.brilaria.fastxtrend.module.funds.entity.CountryCurrency;
import com.brilaria.fastxtrend.module.funds.entity.RechargeRecord;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawPreview;
import com.brilaria.fastxtrend.module.funds.event.AccountAddedEvent;
import com.brilaria.fastxtrend.module.funds.event.BankCardAddedEvent;
import com.brilaria.fastxtrend.module.funds.event.WireBankAddedEvent;
import com.brilaria.fastxtrend.module.funds.util.CardSelectDialog;
import com.brilaria.fastxtrend.module.funds.util.EWalletSelectDialog;
import com.brilaria.fastxtrend.module.funds.util.LimitExplainDialog;
import com.brilaria.fastxtrend.module.funds.util.SplitCashoutDialog;
import com.brilaria.fastxtrend.module.funds.vm.CashOutViewModel2;
import com.brilaria.fastxtrend.module.me.activity.ResetPwdIndexAct;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.CryptoUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import app.binding.CashOutNewBankCardBinding;
import app.binding.CashoutEWalletBinding;
import app.binding.FootCashoutBinding;
import app.binding.HeadCashoutBinding;
import de.greenrobot.event.EventBus;
import listener.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The default withdrawal page (CashOutAct without country tabs): /app/cashOut/user/aggregation/banks/v4
 * gives the deposit cards the money goes back to first, then the bank accounts, wire-transfer
 * accounts and e-wallets that take the part beyond them. The adapters read and drive the public
 * views and flags below; submitting goes through the split preview and the trade password.
 */
public class CashOutFragment3 extends BaseFragment implements View.OnClickListener {

    /** Add-card check types sent to /app/cashOut/add/card/before/check/v2. */
    private static final int ADD_BANK = 1;
    /**
     * Also sent as cardType in the withdrawal request, so these values mark the kind of account
     * the payout goes to.
     */
    private static final int ADD_WIRE = 2;
    private static final int ADD_EWALLET = 3;

    /**
     * These views come from the head and bottom bindings and are assigned in onCreateView, so they
     * are null before the view exists.
     */
    public TextView errorText;
    public View btnConfirm;
    public EditText amountInput;
    public View amountBox;
    public TextView inputLabel;
    public TextView addCardOrWireTransferText;
    public TextView addEwalletTop;

    public CashOutCreditCardMethodAdapter cashOutAdapter;
    public BankCardAdapter2 bankAdapter2;
    public CashOutBankAdapter bankAdapter;
    public WalletBankAdapter cardAdapter;
    BankCardAdapter3 rejectedAdapter;

    public CashOutInfo cashOutInfo;
    public List<CashoutChannel.CardModel> eWalletList = new ArrayList<>();
    public List<CashoutChannel.FileTypeModel> eWalletTypes;
    /** Rules page address (cashoutExplain); CashOutAct opens it from the title. */
    public String accountName;
    /**
     * Holds the lesser of a positive server maximum and the balance, formatted; the "get all"
     * button writes it into the amount field.
     */
    public String maxAmountText = "";
    /** The server's withdrawal type; it orders the fallback lists in CashOutCreditCardMethodAdapter. */
    public int cashOutType;
    /** The e-wallet channel is offered. */
    public boolean autoSelectEnabled;
    /** The e-wallet module sorts first, so it is tried before the bank accounts. */
    public boolean hasCardOnFile;
    /** The bank accounts show their maximum, so the part beyond the deposit cards is checked against it. */
    public boolean allowOverLimit;
    /** No deposit card to return money to. */
    public boolean isNewCard;

    /**
     * The host activity, cast on creation; activity.balance and activity.inputText are read and
     * written through it.
     */
    CashOutAct activity;
    /**
     * Scoped to the activity, so its LiveData outlives this view; observers are bound to the view
     * lifecycle.
     */
    CashOutViewModel2 viewModel;
    CashOutNewBankCardBinding binding;
    HeadCashoutBinding head;
    CashoutEWalletBinding wallet;
    FootCashoutBinding foot;
    /**
     * Shared by onSubmit and askPassword: the first fills amount, ids and account, the second adds
     * the password before sending.
     */
    final HashMap<String, String> requestParams = new HashMap<>();
    /**
     * Set when the transfer request goes out and cleared in showTransferResult, so a second tap
     * cannot send it twice.
     */
    boolean submitting;
    /**
     * One fixed Runnable instance, so removeCallbacks can cancel a fee query that is still
     * pending.
     */
    private final Runnable feeQuery = this::queryFee;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws ClassCastException if the host is not CashOutAct.
        activity = (CashOutAct) getActivity();
        binding = CashOutNewBankCardBinding.inflate(inflater, container, false);
        head = HeadCashoutBinding.inflate(inflater, binding.frameLayout1);
        wallet = CashoutEWalletBinding.inflate(inflater, binding.frameLayout2, true);
        foot = FootCashoutBinding.inflate(inflater, binding.frameLayout3);

        errorText = head.inputTips;
        amountInput = head.inputMoney;
        amountBox = head.inputMoneyLine;
        inputLabel = head.dollarText;
        addCardOrWireTransferText = head.addCardOrWiretransferText;
        addEwalletTop = head.addEwalletTopText;
        btnConfirm = binding.llBottom.submitButton;
        inputLabel.setText(AppConfig.getInstance().getCurrencySymbol());
        // Starts disabled while no amount has been entered.
        btnConfirm.setEnabled(false);

        // All adapters start empty and get their rows from showCashOutInfo.
        cashOutAdapter = new CashOutCreditCardMethodAdapter(activity, this, 0, new ArrayList<>());
        bankAdapter2 = new BankCardAdapter2(activity, this, 0, new ArrayList<>());
        bankAdapter = new CashOutBankAdapter(activity, this, 0, new ArrayList<>());
        cardAdapter = new WalletBankAdapter(activity, this, 0, eWalletList);
        rejectedAdapter = new BankCardAdapter3(activity, this, 0, new ArrayList<>());
        binding.listRechargeBank.setAdapter(cashOutAdapter);
        binding.listBank.setAdapter(bankAdapter2);
        binding.listWireTransfer.setAdapter(bankAdapter);
        wallet.listEwallet.setAdapter(cardAdapter);
        binding.listNotAvailableCard.setAdapter(rejectedAdapter);
        // Each unbind action goes through deleteCard, which asks for the trade password before
        // deleting by the row's id.
        bankAdapter2.setUnbundlingListener(position -> deleteCard(bankAdapter2.getItem(position).getId()));
        bankAdapter.setUnbundlingListener(position -> deleteCard(bankAdapter.getItem(position).getId()));
        cardAdapter.setUnbundlingListener(position -> deleteCard(cardAdapter.getItem(position).getId()));

        // Every edit reruns the limit checks.
        amountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onAmountChanged(s.toString().trim());
            }
        });
        head.clearButton.setOnClickListener(v -> amountInput.setText(""));
        head.getAllButton.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        binding.textLimitExplain.setOnClickListener(this);
        binding.tvAddBankCard.setOnClickListener(this);
        binding.tvAddWireTransferCard.setOnClickListener(this);
        wallet.tvAddEwallet.setOnClickListener(this);
        addEwalletTop.setOnClickListener(this);
        addCardOrWireTransferText.setOnClickListener(this);

        // Must run before loadAggregationBanks, because it assigns viewModel; calling the load
        // first would throw a NullPointerException.
        observeViewModel();
        // Subscribes to the three added-account events handled by the onEventMainThread methods at
        // the end.
        EventBus.getDefault().register(this);
        viewModel.loadAggregationBanks();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        // Drops a pending fee query so it cannot run against a destroyed view.
        binding.getRoot().removeCallbacks(feeQuery);
    }

    private void observeViewModel() {
        viewModel = ViewModelProviders.of(activity).get(CashOutViewModel2.class);
        viewModel.getAggregationBanks().observe(getViewLifecycleOwner(), this::showCashOutInfo);
        viewModel.getFeeResult().observe(getViewLifecycleOwner(), this::showFee);
        viewModel.getAggregationSplitList().observe(getViewLifecycleOwner(), this::showSplitPreview);
        viewModel.getAggregationTransferResult().observe(getViewLifecycleOwner(), this::showTransferResult);
        viewModel.getCardCheckResult().observe(getViewLifecycleOwner(), this::openAddForm);
        viewModel.getBankFields().observe(getViewLifecycleOwner(), this::openBankForm);
        // A successful delete reloads the whole page instead of removing the row locally.
        viewModel.getDeleteResult().observe(getViewLifecycleOwner(), response -> {
            if (response.isSuccess()) {
                viewModel.loadAggregationBanks();
            } else {
                showError(response);
            }
        });
    }

    private void showCashOutInfo(HttpResponse<CashOutInfo> response) {
        // A failed or empty answer leaves the previous lists and limits on screen.
        if (!response.isSuccess() || response.getData() == null) {
            showError(response);
            return;
        }
        cashOutInfo = response.getData();
        accountName = cashOutInfo.getCashoutExplain();
        cashOutType = cashOutInfo.getType();
        autoSelectEnabled = cashOutInfo.getEWalletModel() != null;
        hasCardOnFile = cashOutInfo.getEWalletModuleSort() == CashOutInfo.MODULE_SORT_FIRST;
        allowOverLimit = cashOutInfo.getBankShowMaxAmt() == 1;

        List<RechargeRecord> available = new ArrayList<>();
        List<RechargeRecord> rejected = new ArrayList<>();
        if (cashOutInfo.getRechargeCards() != null) {
            for (RechargeRecord record : cashOutInfo.getRechargeCards()) {
                (record.getAuditStatus() > RechargeRecord.AUDIT_APPROVED ? rejected : available).add(record);
            }
        }
        // True when no deposit card can take the money back, including when the server sent none.
        isNewCard = available.isEmpty();
        // The activity gets the same available list that the adapter shows.
        activity.onBankListLoaded(available);
        cashOutAdapter.setItems(available);
        rejectedAdapter.updateData(rejected, autoSelectEnabled);
        binding.llGoldDepositCard.setVisibility(available.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llNotAvailableCard.setVisibility(rejected.isEmpty() ? View.GONE : View.VISIBLE);

        // A missing bank section or bank list becomes an empty list, which hides the bank block
        // below.
        List<BankSelection.BankAccount> accounts = cashOutInfo.getBankCard() == null ? null : cashOutInfo.getBankCard().getBankList();
        bankAdapter2.replaceItems(accounts == null ? new ArrayList<>() : accounts);
        binding.llBank.setVisibility(bankAdapter2.getCount() == 0 ? View.GONE : View.VISIBLE);
        // Each add button appears only when the server marks it BUT_ENABLED; the three sections
        // repeat the same pattern.
        binding.llAddBankCard.setVisibility(cashOutInfo.getBankBut() == CashOutInfo.BUT_ENABLED ? View.VISIBLE : View.GONE);

        List<BankAccountDetail> wires = cashOutInfo.getWireCards();
        bankAdapter.replaceBanks(wires == null ? new ArrayList<>() : wires);
        binding.llWireTransfer.setVisibility(bankAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        binding.llAddWireTransferCard.setVisibility(cashOutInfo.getWireBut() == CashOutInfo.BUT_ENABLED ? View.VISIBLE : View.GONE);

        CashoutChannel channel = cashOutInfo.getEWalletModel();
        eWalletTypes = channel == null ? null : channel.getTypeModels();
        // Without a channel the e-wallet list is emptied and the whole e-wallet block is hidden.
        cardAdapter.replaceItems(channel == null || channel.getCardModelList() == null ? new ArrayList<>() : channel.getCardModelList());
        wallet.getRoot().setVisibility(channel == null ? View.GONE : View.VISIBLE);
        if (channel != null) wallet.tvEwalletTextDesc.setText(StringUtils.nullToEmpty(channel.getDescription()));
        wallet.llAddEwallet.setVisibility(cashOutInfo.getEWalletBut() == CashOutInfo.BUT_ENABLED ? View.VISIBLE : View.GONE);

        // Unparseable values become 0 through parseDoubleSafe.
        double balance = NumberUtils.parseDoubleSafe(activity.balance);
        double max = NumberUtils.parseDoubleSafe(cashOutInfo.getCashMaxAmount());
        // Example: balance 500 and max 300 give "300"; balance 500 and max 0 (no limit) give
        // "500"; balance 200 and max 300 give "200".
        maxAmountText = NumberUtils.formatPlain(max > 0 && max < balance ? max : balance);
        head.totalMoney.setText(getString(R.string.s4_2, NumberUtils2.valueOrDefault(activity.balance, "0"), AppConfig.getInstance().getCurrencySymbol()));
        amountInput.setHint(getString(R.string.s4_4, NumberUtils2.valueOrDefault(cashOutInfo.getCashMinAmount(), ""), AppConfig.getInstance().getCurrencySymbol()));
        head.feeTips.setText(getString(R.string.s2_55) + StringUtils.nullToEmpty(cashOutInfo.getCashFeeText()));
        foot.cashoutTimeExtra.setText(StringUtils.nullToEmpty(cashOutInfo.getArrivalTime()));
        // After a reload the limits may have changed, so an amount that is already typed is
        // checked again.
        if (!StringUtils.isEmpty(amountInput.getText().toString())) onAmountChanged(amountInput.getText().toString().trim());
    }

    void onAmountChanged(String text) {
        // Stores the raw text on the activity before any check, including when the text is empty.
        activity.inputText = text;
        // Both add links are hidden on each edit.
        addCardOrWireTransferText.setVisibility(View.GONE);
        addEwalletTop.setVisibility(View.GONE);
        // An empty field drops all selections and gives every list its rows back, and the confirm
        // button stays off.
        if (StringUtils.isEmpty(text)) {
            head.clearButton.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            btnConfirm.setEnabled(false);
            cashOutAdapter.clearSelected();
            cashOutAdapter.clearDisabled();
            reloadAvailable();
            return;
        }
        head.clearButton.setVisibility(View.VISIBLE);
        // Before the first load there are no limits to check, so only the clear button is updated.
        if (cashOutInfo == null) return;
        // Commas are stripped first; e.g. "1,200.50" becomes 1200.5, and text that does not parse
        // becomes 0.
        double money = NumberUtils2.parseDouble(text.replace(",", ""), 0);
        String symbol = AppConfig.getInstance().getCurrencySymbol();
        String limitError = null;
        // Checks run in order and only the first failure is shown. With min 10, balance 500, max
        // 300: 5 fails the minimum, 600 fails the balance, and 400 fails the maximum.
        if (money < NumberUtils.parseDoubleSafe(cashOutInfo.getCashMinAmount())) {
            limitError = getString(R.string.s4_12, cashOutInfo.getCashMinAmount(), symbol);
        } else if (money > NumberUtils.parseDoubleSafe(activity.balance)) {
            limitError = getString(R.string.s4_114, activity.balance, symbol);
        } else if (NumberUtils.parseDoubleSafe(cashOutInfo.getCashMaxAmount()) > 0 && money > NumberUtils.parseDoubleSafe(cashOutInfo.getCashMaxAmount())) {
            limitError = getString(R.string.s3_45, symbol, cashOutInfo.getCashMaxAmount());
        }
        if (limitError != null) {
            errorText.setText(limitError);
            errorText.setVisibility(View.VISIBLE);
            amountBox.setBackgroundResource(R.drawable.bg_cashout_inputerror);
            btnConfirm.setEnabled(false);
            return;
        }
        errorText.setVisibility(View.GONE);
        // A valid amount goes to the deposit-card adapter, which works out the selection from it.
        cashOutAdapter.onMoneyChanged(money);
    }

    /** Gives every payout list its rows back after an amount check disabled some. */
    public void reloadAvailable() {
        // Clearing the disabled positions alone does not redraw, so each list is notified
        // explicitly.
        bankAdapter2.clearDisabledPositions();
        bankAdapter2.notifyDataSetChanged();
        cardAdapter.clearDisabledPositions();
        cardAdapter.notifyDataSetChanged();
        // The wire-transfer list is turned back on as a whole instead of by position.
        bankAdapter.setListEnabled(true);
    }

    /** Asks the server for the fee of the typed amount; repeated calls within half a second send one request. */
    public void postBalanceCheck() {
        // Returns early if the view was never built.
        if (binding == null) return;
        binding.getRoot().removeCallbacks(feeQuery);
        // Debounce: three keystrokes within 500 ms cancel the earlier posts and send one request.
        binding.getRoot().postDelayed(feeQuery, 500);
    }

    private void queryFee() {
        // Reads the field when the query runs, not when it was posted, so the latest amount is
        // priced.
        String text = amountInput.getText().toString().trim();
        // An amount cleared meanwhile sends no request.
        if (!StringUtils.isEmpty(text)) viewModel.queryFee(text);
    }

    private void showFee(HttpResponse<String> response) {
        if (!response.isSuccess()) {
            showError(response);
            return;
        }
        // The shown amount is read again here, so it may differ from the amount the fee was asked
        // for if the user typed in between.
        double money = NumberUtils2.parseDouble(amountInput.getText().toString().replace(",", ""), 0);
        double fee = NumberUtils.parseDoubleSafe(response.getData());
        String symbol = AppConfig.getInstance().getCurrencySymbol();
        head.cashoutJn.setText(symbol + NumberUtils.formatAmount(fee));
        // Example: amount 100 and fee 2.5 show 97.5 arriving; a fee larger than the amount shows 0
        // instead of a negative value.
        head.arrivalAmount.setText(symbol + NumberUtils.formatAmount(Math.max(0, money - fee)));
        head.feeInfoDetailLine.setVisibility(View.VISIBLE);
    }

    public void openAddEWallet(CashoutChannel.FileTypeModel type) {
        // The type goes to the add screen as a string, together with its name and file count
        // limit.
        CashOutAddEWalletAct.Launcher.start(activity, String.valueOf(type.getType()), type.getName(), type.getFileNumLimit());
    }

    private void openAddForm(HttpResponse<Integer> response) {
        if (!response.isSuccess() || response.getData() == null) {
            showError(response);
            return;
        }
        int type = response.getData();
        // The server's answer picks the form. The e-wallet and bank branches also need their type
        // lists from the last load; any other answer opens nothing.
        if (type == ADD_WIRE) {
            CashOutAddWireTransferAct.startWithInfo(activity, cashOutInfo.getBeneficiaryName(), cashOutInfo.getBeneficiaryAddress());
        } else if (type == ADD_EWALLET && eWalletTypes != null) {
            // Passing openAddEWallet lets the type picked in the dialog open the e-wallet form.
            new EWalletSelectDialog(activity, cashOutInfo.getEWalletModel().getDescription()).show(eWalletTypes, this::openAddEWallet);
        } else if (type == ADD_BANK && cashOutInfo.getBankCard() != null && cashOutInfo.getBankCard().getBankTypes() != null) {
            // The picked bank type goes to loadBankForm, which requests that type's fields.
            new CardSelectDialog(activity).show(cashOutInfo.getBankCard().getBankTypes(), this::loadBankForm);
        }
    }

    /**
     * Remembers the type picked in the dialog until the field list arrives, because openBankForm
     * needs its id, country and currency.
     */
    private CountryCurrency bankType;

    private void loadBankForm(CountryCurrency type) {
        bankType = type;
        // The answer arrives through getBankFields and is handled by openBankForm.
        viewModel.loadBankFields(type.getType(), type.getCountryId(), type.getCurrency());
    }

    private void openBankForm(HttpResponse<List<BankCardItem>> response) {
        // A field list that arrives without a picked type is handled like a failure.
        if (!response.isSuccess() || bankType == null) {
            showError(response);
            return;
        }
        // The loaded fields go to the add-card screen with the picked type, country and currency.
        CashOutAddCardAutoListAct.Companion.startWithCurrency(activity, response.getData(), (long) bankType.getType(),
                bankType.getCountryId(), true, bankType.getCurrency(), null);
    }

    private void deleteCard(int cardId) {
        DialogToastUtils.showTradePasswordInputSimple(activity, msg -> {
            // The password is encrypted before it is sent; on success the delete observer reloads
            // the page.
            viewModel.deleteBank(cardId, CryptoUtils.encrypt((String) msg.obj));
            return false;
        });
    }

    private void onSubmit() {
        // Ignored while a transfer is in flight or before the first load.
        if (submitting || cashOutInfo == null) return;
        // Clearing first drops the password and account of an earlier attempt.
        requestParams.clear();
        // Commas are stripped as in onAmountChanged, so "1,200" is sent as "1200".
        requestParams.put("amount", amountInput.getText().toString().trim().replace(",", ""));
        requestParams.put("logId", StringUtils.nullToEmpty(cashOutInfo.getLogId()));
        // Selected deposit cards are joined by commas, e.g. ids 12 and 15 give "12,15"; with none
        // selected an empty string is sent.
        StringBuilder ids = new StringBuilder();
        for (RechargeRecord record : cashOutAdapter.getSelectedItems()) {
            if (ids.length() > 0) ids.append(',');
            ids.append(record.getId());
        }
        requestParams.put("rechargeCardIds", ids.toString());
        // Only one payout account is sent, checked in the order bank, wire transfer, e-wallet; if
        // none is selected, cardId and cardType are left out.
        if (bankAdapter2.getSelectedItem() != null) {
            requestParams.put("cardId", String.valueOf(bankAdapter2.getSelectedItem().getId()));
            requestParams.put("cardType", String.valueOf(ADD_BANK));
        } else if (bankAdapter.getSelectedBank() != null) {
            requestParams.put("cardId", String.valueOf(bankAdapter.getSelectedBank().getId()));
            requestParams.put("cardType", String.valueOf(ADD_WIRE));
        } else if (cardAdapter.getSelectedItem() != null) {
            requestParams.put("cardId", String.valueOf(cardAdapter.getSelectedItem().getId()));
            requestParams.put("cardType", String.valueOf(ADD_EWALLET));
        }
        EventTracker.track(activity, "wh_button_click");
        // The preview answer goes to showSplitPreview; nothing is taken from the account yet.
        viewModel.loadAggregationSplitList(requestParams);
    }

    private void showSplitPreview(HttpResponse<WithdrawPreview> response) {
        if (!response.isSuccess()) {
            showError(response);
            return;
        }
        // With preview data the split dialog's confirm leads to the password; without it the
        // password is asked at once.
        if (response.getData() != null) {
            new SplitCashoutDialog(activity, response.getData(), v -> askPassword());
        } else {
            askPassword();
        }
    }

    private void askPassword() {
        // Blocks a second password dialog while a transfer is running.
        if (submitting) return;
        DialogToastUtils.showTradePasswordInputSimple(activity, msg -> {
            // Added to the same map that onSubmit built, so the transfer carries the previewed
            // amount, cards and account.
            requestParams.put("password", CryptoUtils.encrypt((String) msg.obj));
            // Set before the request so that a retry cannot start a second one.
            submitting = true;
            activity.showLoading(getString(R.string.s10_98));
            viewModel.insertAggregationTransfer(requestParams);
            return false;
        });
    }

    private void showTransferResult(HttpResponse<CashOutBankResObj> response) {
        // Loading and the submitting flag are reset on every answer, success or failure, so the
        // user can try again.
        activity.dismissLoading();
        submitting = false;
        if (response.isSuccess()) {
            // If the activity is already closing, no result screen is opened.
            if (activity.isFinishing()) return;
            CashOutResultAct.start(activity, response.getData());
            // The withdrawal page closes once the result screen has been started.
            activity.goBack();
        } else if ("20002".equals(response.getErrorCode())) {
            DialogToastUtils.showConfirmWithCallbacksDialog(activity, getString(R.string.s1_17), getString(R.string.s1_19),
                    getString(R.string.s1_16), true, msg -> {
                        ResetPwdIndexAct.launch(activity, true);
                        return false;
                    }, msg -> {
                        askPassword();
                        return false;
                    });
        } else {
            showError(response);
        }
    }

    private void showError(HttpResponse<?> response) {
        // The shared handler gets the error first; a toast shows the server message only if the
        // handler did not deal with it.
        if (!ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
            showToast(response.getErrorInfo());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnConfirm) {
            onSubmit();
        } else if (v == head.getAllButton) {
            // Setting the text fires the watcher, so the maximum goes through the same limit
            // checks as typed input.
            amountInput.setText(maxAmountText);
            amountInput.setSelection(amountInput.getText().length());
        } else if (v == binding.textLimitExplain) {
            new LimitExplainDialog(activity, "");
        } else if (cashOutInfo == null) {
            return;
        } else if (v == binding.tvAddBankCard || (v == addCardOrWireTransferText && cashOutInfo.getBankBut() == CashOutInfo.BUT_ENABLED)) {
            viewModel.checkBeforeAddCard(cashOutInfo.getLogId(), ADD_BANK);
        } else if (v == binding.tvAddWireTransferCard || v == addCardOrWireTransferText) {
            viewModel.checkBeforeAddCard(cashOutInfo.getLogId(), ADD_WIRE);
        } else if (v == wallet.tvAddEwallet || v == addEwalletTop) {
            viewModel.checkBeforeAddCard(cashOutInfo.getLogId(), ADD_EWALLET);
        }
    }

    /**
     * Each saved account, whatever its kind, triggers a full reload so that the new account
     * appears in its list.
     */
    public void onEventMainThread(AccountAddedEvent event) {
        viewModel.loadAggregationBanks();
    }

    public void onEventMainThread(BankCardAddedEvent event) {
        viewModel.loadAggregationBanks();
    }

    public void onEventMainThread(WireBankAddedEvent event) {
        viewModel.loadAggregationBanks();
    }
}
