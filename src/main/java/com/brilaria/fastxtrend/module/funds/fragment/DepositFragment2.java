/*
 * Runs the deposit form. onCreateView loads the recharge settings and the gift tab through
 * RechargeViewModel, and the observers fill in the currency, payment methods, preset amounts, Q&A
 * and gift options. Every change to the amount re-checks which gifts apply, redraws the bonus and
 * deposit labels, and re-checks the method's limits to enable the deposit button. A deposit press
 * checks the agreement box, then submit asks the server for an order. onPayResult opens the
 * payment page, opens the payer-details screen, or shows the error. The fields currency, guide,
 * selectedPackageId, buySource and requesting are shared by these steps.
 */
package com.brilaria.fastxtrend.module.funds.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.adapter.AmountChooseAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.GiftPackOptionV3Adapter;
import com.brilaria.fastxtrend.module.funds.adapter.QaListAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeAmountAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.funds.util.PayMethodDialog;
import com.brilaria.fastxtrend.module.funds.vm.RechargeViewModel;
import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.trade211.R;
import com.common.lib.language.AppTextView;
import listener.SimpleTextWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The deposit page of the V3 deposit screen (rechargeUiAbc 3/7) and of the trading screen's
 * deposit tab: amount (typed, from the keyboard or picked), gifts that the amount reaches, payment
 * method, agreement, then the payment page (RechargeWebAct) for the order the server opens.
 */
public class DepositFragment2 extends DepositCardFragment {
    /**
     * Argument key for the entry tab. onCreateView reads it into sourceTab and source, and submit
     * sends it as rechargeSource.
     */
    public static final String SOURCE_KEY = "source";

    /**
     * Shown only when the gift tab answered with at least one gift.
     */
    public ImageView giftCenterIcon;
    /**
     * Stays disabled until checkAmount passes. Its label holds the deposit amount, plus the bonus
     * when a gift applies.
     */
    public AppTextView depositButton;
    /**
     * Every text change, including the setText calls made in code, runs updateGiftOptions and then
     * checkAmount.
     */
    public DeleteIconEditText amountInput;
    /** Set when the deposit is pressed for the user (a retention dialog): no tip, straight on. */
    public boolean autoSubmit = false;
    /** Set when a gift expired and the options were rebuilt. */
    public boolean giftChanged = false;

    /**
     * The cast in onCreateView requires the host activity to be a BaseActivity.
     */
    private BaseActivity activity;
    private RechargeViewModel viewModel;
    /**
     * The currency picked in onRechargeInfo. While it is null, checkAmount fails and submit does
     * nothing.
     */
    private RechargeConfig currency;
    /**
     * The last successful gift-tab answer. showBonus shows a bonus only when its isRechargeGift is
     * 1.
     */
    private RechargeGuide guide;
    /**
     * Its selected item is the method that checkAmount checks and submit sends.
     */
    private RechargeAmountAdapter payMethodAdapter;
    private AmountChooseAdapter amountAdapter;
    private GiftPackOptionV3Adapter giftPackAdapter;
    private QaListAdapter qaAdapter;
    private TextView symbolText;
    private TextView tipText;
    private TextView giveAmountText;
    /**
     * From the arguments. It picks the gift to preselect and makes the first load ask for amounts
     * with that gift.
     */
    private String defaultPackageId;
    /**
     * selectedPackageId and buySource are rewritten by selectGift, by the adapter's selection
     * callback and by updateGiftOptions. They are null when no gift is checked.
     */
    private String selectedPackageId;
    private String buySource;
    /**
     * Set by submit and cleared by onPayResult. onDepositClick ignores presses while it is true.
     */
    private boolean requesting = false;

    /**
     * The bundle may carry SOURCE_KEY and "defaultPackageId". Both are read in onCreateView.
     */
    public static DepositFragment2 newInstance(Bundle bundle) {
        DepositFragment2 fragment = new DepositFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_cashin_gift_pack_3, container, false);
        activity = (BaseActivity) getActivity();
        Bundle args = getArguments();
        if (args != null) {
            sourceTab = StringUtils.nullToEmpty(args.getString(SOURCE_KEY));
            defaultPackageId = args.getString("defaultPackageId");
        }
        // source keeps the entry tab, so onPayResult can put sourceTab back before opening the
        // payment page.
        source = sourceTab;
        // Views and adapters must exist before the observers are registered, because every
        // observer callback writes to them.
        bindViews(view);
        viewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        viewModel.getRechargeAmounts().observe(getViewLifecycleOwner(), this::onRechargeInfo);
        viewModel.getGiftTab().observe(getViewLifecycleOwner(), this::onGifts);
        viewModel.getPayH5().observe(getViewLifecycleOwner(), this::onPayResult);
        // With a default package, the amounts load together with that gift. Otherwise the plain
        // amounts load.
        if (StringUtils.isNotEmpty(defaultPackageId)) {
            viewModel.loadRechargeAmountsWithGift(sourceTab, defaultPackageId, false);
        } else {
            viewModel.loadRechargeAmounts(sourceTab);
        }
        // This runs next to the amount load, so the two answers can arrive in either order. That
        // is why onRechargeInfo and onGifts both end by re-running updateGiftOptions.
        viewModel.loadGiftTabs();
        return view;
    }

    private void bindViews(View view) {
        checkBox = view.findViewById(R.id.cb_agreement);
        amountInput = view.findViewById(R.id.et_amount);
        giftCenterIcon = view.findViewById(R.id.iv_gift_center);
        depositButton = view.findViewById(R.id.tv_deposit);
        symbolText = view.findViewById(R.id.tv_symbol);
        tipText = view.findViewById(R.id.tv_tip);
        giveAmountText = view.findViewById(R.id.tv_give_amount);
        ListView payMethodList = view.findViewById(R.id.rv_payment_method);
        // Starts empty. onRechargeInfo fills it and selects the first method.
        payMethodAdapter = new RechargeAmountAdapter(activity, 0, new ArrayList<>(), "");
        payMethodList.setAdapter(payMethodAdapter);
        // The limits depend on the method, so a new pick re-runs checkAmount.
        payMethodList.setOnItemClickListener((parent, v, position, id) -> {
            payMethodAdapter.setSelectedPosition(position);
            checkAmount();
        });
        // a pick from the currency's methods becomes the one method listed, as on RechargeGiftPackFragment
        view.findViewById(R.id.tv_more_payment_method).setOnClickListener(v -> {
            // With no method selected yet (before the settings load), the dialog is not opened.
            if (payMethodAdapter.getSelectedItem() == null) return;
            new PayMethodDialog(activity, payMethodAdapter.getSelectedItem(), currency.getList(), msg -> {
                if (msg.obj instanceof RechargePayMethod) {
                    payMethodAdapter.replaceItems(Collections.singletonList((RechargePayMethod) msg.obj));
                    checkAmount();
                }
                return false;
            });
        });
        RecyclerView amountList = view.findViewById(R.id.rv_money_choose);
        // Preset amounts sit in three columns. A tap writes the amount, which fires the text
        // watcher, and moves the cursor to the end.
        amountList.setLayoutManager(new GridLayoutManager(activity, 3));
        amountAdapter = new AmountChooseAdapter(activity, new ArrayList<>());
        amountAdapter.setOnAmountClickListener(amount -> {
            amountInput.setText(amount);
            amountInput.setSelection(amountInput.getText().length());
        });
        amountList.setAdapter(amountAdapter);
        RecyclerView giftList = view.findViewById(R.id.rv_packages);
        giftList.setLayoutManager(new LinearLayoutManager(activity));
        giftPackAdapter = new GiftPackOptionV3Adapter(activity, new ArrayList<>()).setFragment(this)
                .setOnGiftSelectedListener((position, gift) -> {
                    selectedPackageId = gift.getPackageId();
                    buySource = gift.getRechargeSource();
                });
        // Unlike the selection callback above, this unchecks the other gifts and may raise the
        // amount to the gift's minimum.
        giftPackAdapter.addItemClickListener((holder, position, gift) -> selectGift((RechargeGuide.Gift) gift));
        giftList.setAdapter(giftPackAdapter);
        RecyclerView qaList = view.findViewById(R.id.rv_qa);
        qaList.setLayoutManager(new LinearLayoutManager(activity));
        qaAdapter = new QaListAdapter(activity, new ArrayList<>());
        qaList.setAdapter(qaAdapter);
        AmountKeyboardViewV3 keyboard = view.findViewById(R.id.keyboard_view);
        // Each key passes its "name" entry and its grid position to onKey.
        keyboard.getGridView().setOnItemClickListener((parent, v, position, id) ->
                onKey(keyboard.getKeyItems().get(position).get("name"), position));
        amountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateGiftOptions(s.toString());
                checkAmount();
            }
        });
        depositButton.setOnClickListener(v -> onDepositClick());
        // Disabled until the first checkAmount that passes.
        depositButton.setEnabled(false);
    }

    /**
     * Positions 0 to 10 write the key's name over the selection. Positions 9 and 10 are refused on
     * an empty field or with the cursor at the start. Position 11 deletes, and higher positions do
     * nothing.
     */
    private void onKey(String key, int position) {
        Editable text = amountInput.getEditableText();
        // The selection is -1 when the field has none, so it is clamped to 0.
        int start = Math.max(amountInput.getSelectionStart(), 0);
        int end = Math.max(amountInput.getSelectionEnd(), 0);
        if (position < 11) {
            if ((position == 9 || position == 10) && (text.length() == 0 || start == 0)) {
                return;
            }
            text.replace(start, end, key);
        } else if (position == 11) {
            if (end > start) {
                text.delete(start, end);
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        }
    }

    private void onRechargeInfo(HttpResponse<RechargeConfig2> response) {
        // On failure the error is shown as a toast, and the previous settings stay in place.
        if (!response.isSuccess() || response.getData() == null) {
            activity.showToast(response.getErrorInfo());
            return;
        }
        rechargeInfo = response.getData();
        currency = null;
        if (ListUtils.isNotEmpty(rechargeInfo.getCurrencys())) {
            for (RechargeConfig config : rechargeInfo.getCurrencys()) {
                // The first currency is taken, then any with isDefault 1 replaces it, so the last
                // default wins. Example: A(0), B(1), C(1) gives A, then B, then C.
                if (currency == null || config.getIsDefault() == 1) {
                    currency = config;
                }
            }
        }
        if (currency != null) {
            symbolText.setText(currency.getSymbol());
            // A null method list becomes empty, which leaves no method selected, so checkAmount
            // fails.
            payMethodAdapter.replaceItemsSelecting(currency.getList() == null ? new ArrayList<>() : currency.getList(), 0);
            amountAdapter.replaceData(currency.getRechargeAmount() == null ? new ArrayList<>() : currency.getRechargeAmount());
            // The default amount only fills an empty field, so anything the user typed is kept.
            // The setText fires the text watcher.
            if (StringUtils.isEmpty(amountInput.getText().toString()) && StringUtils.isNotEmpty(currency.getDefaultAmount())) {
                amountInput.setText(currency.getDefaultAmount());
            }
        }
        if (rechargeInfo.getQueAnswerList() != null) {
            qaAdapter.setData(rechargeInfo.getQueAnswerList());
        }
        // Run again, because the symbol and the limits may have changed.
        updateGiftOptions(amountInput.getText().toString());
        checkAmount();
    }

    private void onGifts(HttpResponse<RechargeGuide> response) {
        // A failed gift load is silent and keeps the gifts already shown.
        if (!response.isSuccess() || response.getData() == null) {
            return;
        }
        guide = response.getData();
        List<RechargeGuide.Gift> gifts = guide.getGiftList();
        // The adapter's list is refilled in place.
        giftPackAdapter.getData().clear();
        if (ListUtils.isNotEmpty(gifts)) {
            giftPackAdapter.getData().addAll(gifts);
            // The first gift starts checked. A gift whose id matches defaultPackageId then takes
            // over through selectGift, which unchecks all the others.
            gifts.get(0).setCheck(true);
            for (RechargeGuide.Gift gift : gifts) {
                if (gift.getPackageId() != null && gift.getPackageId().equals(defaultPackageId)) {
                    selectGift(gift);
                }
            }
        }
        giftCenterIcon.setVisibility(ListUtils.isNotEmpty(gifts) ? View.VISIBLE : View.GONE);
        // This may still uncheck the chosen gift, if the current amount is below its minimum.
        updateGiftOptions(amountInput.getText().toString());
    }

    private void selectGift(RechargeGuide.Gift gift) {
        for (RechargeGuide.Gift item : giftPackAdapter.getData()) {
            // Items are compared by reference, so only this exact object stays checked.
            item.setCheck(item == gift);
        }
        selectedPackageId = gift.getPackageId();
        buySource = gift.getRechargeSource();
        // A gift raises the amount to its minimum. Example: amount 50 and minimum "100" set the
        // field to "100". The explicit call below covers the case where the text did not change.
        if (NumberUtils.parseDoubleSafe(amountInput.getText().toString()) < NumberUtils.parseDoubleSafe(gift.getMinAmount())) {
            amountInput.setText(gift.getMinAmount());
        }
        updateGiftOptions(amountInput.getText().toString());
    }

    /** Gifts whose minimum the amount doesn't reach are shown disabled and lose their pick. */
    public void updateGiftOptions(String amountText) {
        double amount = NumberUtils.parseDoubleSafe(amountText);
        // The adapter receives the amount before the checks below are updated.
        giftPackAdapter.filterByMoney(amount);
        RechargeGuide.Gift chosen = null;
        for (RechargeGuide.Gift gift : giftPackAdapter.getData()) {
            // Example: amount 80 with a checked gift whose minimum is 100 unchecks that gift, so
            // no package is sent.
            if (gift.isCheck() && amount < NumberUtils.parseDoubleSafe(gift.getMinAmount())) {
                gift.setCheck(false);
            }
            // If several gifts are checked, the last one wins.
            if (gift.isCheck()) {
                chosen = gift;
            }
        }
        // Reset on every call, so a gift that loses its check is never sent.
        selectedPackageId = chosen == null ? null : chosen.getPackageId();
        buySource = chosen == null ? null : chosen.getRechargeSource();
        giftPackAdapter.notifyDataSetChanged();
        showBonus(amount, chosen);
    }

    /**
     * The chosen gift's bonus by DepositAmountHelper's rule (inline in its private
     * refreshAmountHints), while the gift tab offers gifts.
     */
    private void showBonus(double amount, RechargeGuide.Gift gift) {
        String symbol = currency == null ? "" : StringUtils.nullToEmpty(currency.getSymbol());
        // With a positive amount the label shows the symbol and the amount. Otherwise it shows a
        // plain label.
        String deposit = amount > 0 ? getString(R.string.s3_67, symbol, NumberUtils.formatLocalized(amount)) : getString(R.string.s3_2);
        // No bonus is shown in these cases: no gift, an amount of zero, a gift tab that is not
        // loaded or is switched off, or a gift that is not type 1 and has no percentage.
        if (gift == null || amount <= 0 || guide == null || guide.getIsRechargeGift() != 1 || (gift.getType() != 1 && StringUtils.isEmpty(gift.getPercentage()))) {
            giveAmountText.setVisibility(View.GONE);
            depositButton.setText(deposit);
            return;
        }
        // The bonus starts at giveMaxAmt. Type 1 caps it at amount × percentage, rounded half up
        // to two places. Example: 200 × "0.1" gives 20.00, and min(50, 20.00) gives 20.00. At 1000
        // the product is 100.00, so the cap of 50 wins. Other types show giveMaxAmt unchanged.
        BigDecimal bonus = BigDecimal.valueOf(NumberUtils.parseDoubleSafe(gift.getGiveMaxAmt()));
        if (gift.getType() == 1) {
            bonus = bonus.min(BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(NumberUtils.parseDoubleSafe(gift.getPercentage()))).setScale(2, RoundingMode.HALF_UP));
        }
        String bonusText = symbol + NumberUtils.formatLocalized(bonus.toPlainString());
        giveAmountText.setVisibility(View.VISIBLE);
        giveAmountText.setText(getString(R.string.s3_103, "+" + bonusText));
        depositButton.setText(deposit + getString(R.string.s3_108, bonusText));
    }

    private boolean checkAmount() {
        RechargePayMethod method = payMethodAdapter.getSelectedItem();
        String text = amountInput.getText().toString().trim();
        double amount = NumberUtils.parseDoubleSafe(text);
        // The tip is hidden first, so an old message clears once the amount is valid.
        tipText.setVisibility(View.GONE);
        boolean ok = currency != null && method != null && amount > 0;
        if (ok) {
            // The method's own limits are used, and the currency's limits are the fallback when
            // the method's limit is empty.
            double min = NumberUtils.parseDoubleSafe(StringUtils.isNotEmpty(method.getRechargeMin()) ? method.getRechargeMin() : currency.getMinAmount());
            double max = NumberUtils.parseDoubleSafe(StringUtils.isNotEmpty(method.getRechargeLimit()) ? method.getRechargeLimit() : currency.getMaxAmount());
            if (amount < min) {
                ok = false;
                tipText.setText(getString(R.string.s10_54, NumberUtils.formatLocalized(String.valueOf(min)), currency.getSymbol(), method.getPayName()));
                tipText.setVisibility(View.VISIBLE);
            } else if (max > 0 && amount > max) {
                ok = false;
                tipText.setText(getString(R.string.s3_45, currency.getSymbol(), NumberUtils.formatLocalized(String.valueOf(max))));
                tipText.setVisibility(View.VISIBLE);
            }
        }
        depositButton.setEnabled(ok);
        return ok;
    }

    private void onDepositClick() {
        // The order is: busy or bad amount, then the agreement box, then submit.
        if (requesting || !checkAmount()) {
            return;
        }
        if (checkBox != null && !checkBox.isChecked()) {
            // The agreement string holds HTML, so it is turned into plain text for the toast.
            activity.showToast(Html.fromHtml(getString(R.string.s3_5)).toString());
            return;
        }
        submit(amountInput.getText().toString().trim(), selectedPackageId, buySource, autoSubmit);
        // autoSubmit lasts for one press only. It becomes dollarContinue for that submit.
        autoSubmit = false;
    }

    private void submit(String amount, String packageId, String buy, boolean dollarContinue) {
        RechargePayMethod method = payMethodAdapter.getSelectedItem();
        // Returns quietly, without setting requesting.
        if (method == null || currency == null || StringUtils.isEmpty(amount)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Grouping commas are stripped, so "1,000" is sent as "1000".
        params.put("amount", amount.replace(",", ""));
        params.put("methodId", String.valueOf(method.getPayType()));
        params.put("currency", currency.getCurrency());
        params.put(CashInNewAct.VERSION_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        params.put("rechargeSource", sourceTab);
        if (StringUtils.isNotEmpty(packageId)) {
            // The gift id goes under both packageId and rechargeGiftId.
            params.put("packageId", packageId);
            params.put("rechargeGiftId", packageId);
        }
        if (StringUtils.isNotEmpty(buy)) {
            params.put("buySource", buy);
        }
        if (dollarContinue) {
            params.put("dollarContinue", "1");
        }
        // onPayResult clears both the busy flag and the loading view.
        requesting = true;
        activity.showLoading(null);
        viewModel.startH5Payment(params);
    }

    /** The retention dialog's offer: deposit its amount with its gift. */
    public void applyGiftReward(RechargeGiftTip tip) {
        if (tip == null || StringUtils.isEmpty(tip.getRechargeAmount())) {
            return;
        }
        // The setText updates the gift options and the limits on screen. submit still uses the
        // tip's own amount, package and source, and is called without onDepositClick's checks.
        amountInput.setText(tip.getRechargeAmount());
        submit(tip.getRechargeAmount(), tip.getPackageId(), tip.getBuySource(), true);
    }

    private void onPayResult(HttpResponse<CashoutResponse> response) {
        // Cleared in every branch, so the next press can submit again.
        requesting = false;
        activity.dismissLoading();
        if (response.isSuccess() && response.getData() != null && StringUtils.isNotEmpty(response.getData().getUrl())) {
            CashoutResponse order = response.getData();
            sourceTab = source;
            RechargeWebAct.openRechargeFromFragment(this, order.getUrl(), order.getCallback(), order.getTipModel(), rechargeInfo);
        } else if ("10052".equals(response.getErrorCode()) && payMethodAdapter.getSelectedItem() != null && currency != null) {
            // a first deposit asks for the payer's details, then pays from there
            RechargePayMethod method = payMethodAdapter.getSelectedItem();
            // The current field amount, the selected method, the currency and the selected gift
            // are carried over to the details screen.
            CashInInfoWriteAct.startWithGeneralMessagesAndSource(activity, amountInput.getText().toString().trim(), method.getPayName(),
                    "" + method.getPayType(), currency.getCurrency(), selectedPackageId, sourceTab, buySource,
                    rechargeInfo.getGeneralMsgOne(), rechargeInfo.getGeneralMsgTwo(), false, rechargeInfo, "deposit_part_ay");
        } else {
            activity.showToast(response.getErrorInfo());
        }
    }
}
