/*
 * Runs the screen as a series of asynchronous steps. onCreate creates the presenter, wires the
 * views to it, registers the view-model observers and asks for the currency config and the gift
 * packs. Each answer fills public fields that the presenter reads, and choosing a package or a
 * payment method sends the current amount back through presenter.handleAmount. The pre-deposit
 * check answer calls presenter.selectPayType. The payment answer opens the payment page and sets
 * pendingReturn, so onResume reloads everything when the user comes back. lastOrderNum is static,
 * so it outlives this screen.
 */
package com.brilaria.fastxtrend.module.funds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.module.funds.adapter.GiftPackAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.QaListAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeAmountAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.RechargeBonus;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.funds.entity.RechargeTier;
import com.brilaria.fastxtrend.module.funds.fragment.RechargeUnpaidFragment;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.module.funds.vm.RechargeViewModel;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gift-pack deposit screen (act_cashin_gift_pack): the user picks a gift option, a payment method
 * and an amount on the in-app keypad, then deposits. The amount checks, bonus texts and the
 * request itself live in CashInGiftPackPresenter; this screen loads the data, holds the state the
 * presenter reads and opens the payment page with the answer.
 */
public class CashInGiftPackAct extends BaseCashInAct implements View.OnClickListener,
        GiftPackAdapter.OnOptionClickListener, CustomGiftPackLinearLayout.VisibilityListener {

    /** Order number of the last payment page opened from this screen. */
    public static String lastOrderNum;
    /** Order number of an unpaid order resumed from the unpaid list. */
    public static String pendingOrderNo;

    /**
     * Source from the launching intent; unlike rechargeSource it never changes while the screen is
     * open.
     */
    public String source;
    /**
     * Source sent with the config request. A chosen gift package can replace it, and opening a
     * payment page resets it to source.
     */
    public String rechargeSource;
    /**
     * Passed on to the payer-details screen; it stays empty unless some other code sets it.
     */
    public String buySource = "";
    /**
     * Package id to preselect when the gift list arrives; when it is null or matches no package,
     * the first package is chosen.
     */
    public String defaultPackageId;
    /** Set by BaseActivity when a dialog it shows must not trigger a reload on resume. */
    public boolean skipResume;
    /**
     * Passed on to the payer-details screen as it is.
     */
    public boolean useChannel;
    /**
     * Set when a payment page has been opened, so the next onResume reloads the data.
     */
    private boolean pendingReturn;

    /**
     * Assigned in observeViewModel, so it is null before that step of onCreate.
     */
    public RechargeViewModel fundsViewModel;
    CashInGiftPackPresenter presenter;

    // state read by the presenter
    public RechargeConfig2 rechargeInfo;
    /**
     * The first currency of the config; only that one is used here.
     */
    public RechargeConfig selectedPayment;
    /**
     * Null when the chosen currency has no payment methods, which makes the deposit buttons do
     * nothing.
     */
    public RechargePayMethod selectedPayMethod;
    public RechargeGuide giftPackData;
    public RechargeGuide.Gift selectedGiftOption;
    public List<RechargeTier> giftPackList;
    /**
     * Key into inputAmountMap. Packages without an id share the key "0", so they also share one
     * saved amount.
     */
    public String selectedPackageKey = "0";
    public String selectedPackageId;
    /**
     * Set to the same package id as selectedPackageId whenever an option is chosen.
     */
    public String rechargeGiftId;
    /**
     * Typed amounts per package key; this class only reads it when a package is chosen.
     */
    public Map<String, String> inputAmountMap = new HashMap<>();
    public ArrayList<Map<String, String>> keyboardList;

    // views read by the presenter
    public AppTextView depositButton;
    public AppTextView depositAnotherButton;
    public DeleteIconEditText amountEditText;
    public TextView giveAmountText;
    public CustomGiftPackLinearLayout keyboardLayout;
    public View lineView;
    public TextView tipText;
    public View depositRecommendLayout;
    public AppTextView depositRecommendText;
    public TextView recommendAmountDescribe;
    public TextView leftTitleText;
    public ImageView arrowIcon;
    public TextView agreementText;
    public CheckBox agreementCheckBox;
    public ImageView helpUpIcon;
    public View rewardBanner;
    public GiftPackAdapter giftPackAdapter;

    private TextView symbolText;
    private RechargeAmountAdapter payMethodAdapter;
    private QaListAdapter qaAdapter;
    private View qaLayout;

    /**
     * Opens the screen without the reminder and with an empty noLoadUnpaid, so the unpaid orders
     * are loaded.
     */
    public static void start(Context context, String source) {
        startWithRemind(context, source, false, "", "");
    }

    /**
     * Any non-empty noLoadUnpaid skips the unpaid-order request in onCreate.
     */
    public static void startWithRemind(Context context, String source, boolean isShowRechargeRemindTip, String noLoadUnpaid, String aBType) {
        Intent intent = buildIntent(context, source);
        intent.putExtra("isShowRechargeRemindTip", isShowRechargeRemindTip);
        intent.putExtra("noLoadUnpaid", noLoadUnpaid);
        intent.putExtra("trade211RechargeUiAbc", aBType);
        context.startActivity(intent);
    }

    public static void startFromGiftPage(Context context, String source, String defaultPackageId) {
        Intent intent = buildIntent(context, source);
        intent.putExtra("defaultPackageId", defaultPackageId);
        context.startActivity(intent);
    }

    public static void startWithNoviceFlag(Context context, String source, String isNoviceTaskFlag, String defaultPackageId) {
        Intent intent = buildIntent(context, source);
        intent.putExtra("isNoviceTaskFlag", isNoviceTaskFlag);
        intent.putExtra("defaultPackageId", defaultPackageId);
        context.startActivity(intent);
    }

    private static Intent buildIntent(Context context, String source) {
        Intent intent = new Intent(context, CashInGiftPackAct.class);
        // With CLEAR_TOP, an instance already in the task is brought forward and the activities
        // above it are finished, so repeated starts do not stack copies of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("source", source);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutRes(R.layout.act_cashin_gift_pack, true);
        // The other deposit screens are closed, so only this one stays in the back stack.
        BaseActivity.finishActivities(CashInNewActV2.class.getName());
        BaseActivity.finishActivities(CashInNewActV3.class.getName());
        Intent intent = getIntent();
        source = intent.getStringExtra("source");
        rechargeSource = source;
        defaultPackageId = intent.getStringExtra("defaultPackageId");
        // The presenter has to exist before initView, which attaches its keypad listener and text
        // watcher to the views.
        presenter = new CashInGiftPackPresenter(this);
        initView();
        // Creates fundsViewModel, which the unpaid-order request and loadData below both need, so
        // this step must come before them.
        observeViewModel();
        EventTracker.track(this, "page_deposit_new");
        // A null or empty noLoadUnpaid means the unpaid orders are loaded.
        if (StringUtils.isEmpty(intent.getStringExtra("noLoadUnpaid"))) {
            fundsViewModel.loadUnpaidGuide();
        }
        loadData();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText(getString(R.string.s3_2));
        findViewById(R.id.gobackView).setOnClickListener(this);
        depositButton = findViewById(R.id.tv_deposit);
        depositAnotherButton = findViewById(R.id.tv_deposit_another);
        amountEditText = findViewById(R.id.et_amount);
        giveAmountText = findViewById(R.id.tv_give_amount);
        keyboardLayout = findViewById(R.id.ll_keyboard);
        lineView = findViewById(R.id.view_line);
        tipText = findViewById(R.id.tv_tip);
        depositRecommendLayout = findViewById(R.id.ll_deposit_recommend);
        depositRecommendText = findViewById(R.id.tv_deposit_recommend);
        recommendAmountDescribe = findViewById(R.id.tv_recommend_amount_describe);
        leftTitleText = findViewById(R.id.tv_left_title);
        arrowIcon = findViewById(R.id.iv_arrow);
        agreementText = findViewById(R.id.tv_agreement_text);
        agreementCheckBox = findViewById(R.id.cb_agreement);
        helpUpIcon = findViewById(R.id.iv_help_up);
        rewardBanner = findViewById(R.id.rl_recharge_give_reward_banner);
        symbolText = findViewById(R.id.tv_symbol);
        qaLayout = findViewById(R.id.ll_qa);

        AmountKeyboardViewV3 keyboardView = findViewById(R.id.keyboard_view);
        keyboardList = keyboardView.getKeyItems();
        // Taps on the custom keypad go straight to the presenter, which edits the amount field.
        keyboardView.getGridView().setOnItemClickListener(presenter.keypadListener);
        keyboardLayout.setListener(this);
        presenter.handleKeyboardFocus(amountEditText);
        // From now on every change to the field text, including setText calls in this class, runs
        // the presenter's watcher.
        amountEditText.addTextChangedListener(presenter.amountWatcher);
        amountEditText.setOnClickListener(this);

        // The adapter keeps this list; onGiftPacks refills it in place instead of passing a new
        // one.
        giftPackAdapter = new GiftPackAdapter(this, new ArrayList<>());
        giftPackAdapter.setOnOptionClickListener(this);
        RecyclerView giftRecycler = findViewById(R.id.recycler_gift_pack);
        giftRecycler.setLayoutManager(new LinearLayoutManager(this));
        giftRecycler.setAdapter(giftPackAdapter);

        payMethodAdapter = new RechargeAmountAdapter(this, 0, new ArrayList<>(), "");
        ListView payMethodList = findViewById(R.id.rv_payment_method);
        payMethodList.setAdapter(payMethodAdapter);
        payMethodList.setOnItemClickListener((parent, view, position, id) -> {
            // Rows that are shown disabled cannot be chosen.
            if (view.isEnabled()) {
                payMethodAdapter.setSelectedPosition(position);
                selectedPayMethod = payMethodAdapter.getSelectedItem();
                payMethodAdapter.notifyDataSetChanged();
                keyboardLayout.setVisibility(View.GONE);
                // The amount is handled again with the new method, and the keypad is hidden first.
                presenter.handleAmount(StringUtils.nullToEmpty(amountEditText.getText()));
            }
        });

        qaAdapter = new QaListAdapter(this, new ArrayList<>());
        RecyclerView qaRecycler = findViewById(R.id.rv_qa);
        qaRecycler.setLayoutManager(new LinearLayoutManager(this));
        qaRecycler.setAdapter(qaAdapter);

        depositButton.setOnClickListener(this);
        depositAnotherButton.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        findViewById(R.id.iv_keyboard_close).setOnClickListener(this);
        // Both buttons start disabled until the data and the amount allow a deposit.
        depositButton.setEnabled(false);
        depositAnotherButton.setEnabled(false);
    }

    private void observeViewModel() {
        fundsViewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        fundsViewModel.getRechargeAmounts().observe(this, response -> onRechargeConfig(response));
        fundsViewModel.getGiftTab().observe(this, response -> onGiftPacks(response));
        fundsViewModel.getProfileTip().observe(this, response -> onProfileTip(response));
        fundsViewModel.getPayH5().observe(this, response -> onPaymentPage(response));
        fundsViewModel.getUnpaidGuide().observe(this, response -> onUnpaidOrders(response));
    }

    private void loadData() {
        // Only the config answer dismisses this loading view; the gift answer does not.
        showDefaultLoading();
        fundsViewModel.loadRechargeAmounts(rechargeSource);
        fundsViewModel.loadGiftTabs();
    }

    private void onRechargeConfig(HttpResponse<RechargeConfig2> response) {
        dismissLoading();
        // On failure a toast shows the error and the previous state is kept.
        if (!response.isSuccess() || response.getData() == null) {
            showToast(response.getErrorInfo());
            return;
        }
        rechargeInfo = response.getData();
        // With no currencies the screen stays as it was, without a message.
        if (ListUtils.isEmpty(rechargeInfo.getCurrencys())) return;
        selectedPayment = rechargeInfo.getCurrencys().get(0);
        symbolText.setText(selectedPayment.getSymbol());
        List<RechargePayMethod> methods = selectedPayment.getList() == null ? new ArrayList<>() : selectedPayment.getList();
        payMethodAdapter.replaceItems(methods);
        selectedPayMethod = methods.isEmpty() ? null : payMethodAdapter.getSelectedItem();
        // When the field is empty and the currency has a default amount, setText fires the
        // presenter's watcher. Otherwise the current text is handed over directly, so the amount
        // is handled exactly once either way.
        if (StringUtils.isEmpty(StringUtils.nullToEmpty(amountEditText.getText()))
                && StringUtils.isNotEmpty(selectedPayment.getDefaultAmount())) {
            amountEditText.setText(selectedPayment.getDefaultAmount());
            amountEditText.setSelection(amountEditText.getText().length());
        } else {
            presenter.handleAmount(StringUtils.nullToEmpty(amountEditText.getText()));
        }
    }

    private void onGiftPacks(HttpResponse<RechargeGuide> response) {
        // A failed gift answer is ignored, so the list stays as it was.
        if (!response.isSuccess() || response.getData() == null) return;
        giftPackData = response.getData();
        List<RechargeGuide.Gift> gifts = giftPackData.getGiftList() == null ? new ArrayList<>() : giftPackData.getGiftList();
        giftPackAdapter.getData().clear();
        giftPackAdapter.getData().addAll(gifts);
        // Defaults to the first package. If several packages match defaultPackageId, the last one
        // wins; for ids [A, B] and default B the index is 1, and an empty list gives -1.
        int selected = gifts.isEmpty() ? -1 : 0;
        for (int i = 0; i < gifts.size(); i++) {
            if (StringUtils.isNotEmpty(defaultPackageId) && defaultPackageId.equals(gifts.get(i).getPackageId())) {
                selected = i;
            }
        }
        if (selected >= 0) {
            // onOptionClick redraws the list itself, so a separate notify is only needed when
            // nothing is selected.
            onOptionClick(selected, gifts.get(selected));
        } else {
            giftPackAdapter.notifyDataSetChanged();
        }
        // The Q&A section is shown only when the gift answer carries questions.
        if (ListUtils.isNotEmpty(giftPackData.getQueAnswerList())) {
            qaLayout.setVisibility(View.VISIBLE);
            qaAdapter.setData(giftPackData.getQueAnswerList());
        } else {
            qaLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOptionClick(int position, RechargeGuide.Gift item) {
        // The typed amount is kept per package and given back when that package is chosen again.
        presenter.selectCoupon(giftPackAdapter.getData(), position);
        giftPackAdapter.notifyDataSetChanged();
        selectedGiftOption = item;
        selectedPackageId = item.getPackageId();
        rechargeGiftId = item.getPackageId();
        // A package without an id maps to the key "0".
        selectedPackageKey = StringUtils.isEmpty(item.getPackageId()) ? "0" : item.getPackageId();
        // A package that has its own recharge source replaces the current one; a package without
        // one leaves the previous source in place.
        if (StringUtils.isNotEmpty(item.getRechargeSource())) {
            rechargeSource = item.getRechargeSource();
        }
        String saved = inputAmountMap.get(selectedPackageKey);
        if (saved != null) {
            // The saved amount goes through setText, so the watcher handles it and no direct call
            // is needed.
            amountEditText.setText(saved);
            amountEditText.setSelection(saved.length());
        } else {
            presenter.handleAmount(StringUtils.nullToEmpty(amountEditText.getText()));
        }
    }

    /** Answer of the pre-deposit check: a tip is shown as a dialog, else the deposit goes on. */
    private void onProfileTip(HttpResponse<PopupInfo> response) {
        PopupInfo popup = response.getData();
        // Only a successful answer with a tip stops here. A failed answer or one without a tip
        // goes on to the deposit.
        if (response.isSuccess() && popup != null && popup.isTip()) {
            ApiRequestHelper.handleContextError(this, popup.getTipType(), popup.getMessage());
            return;
        }
        showDefaultLoading();
        presenter.selectPayType(selectedPayMethod);
    }

    /** The payment page answer: opens the page (billing decides whether it is paid). */
    private void onPaymentPage(HttpResponse<CashoutResponse> response) {
        dismissLoading();
        // tipShown is reset on every payment answer, whatever its outcome.
        tipShown = false;
        if (response.isSuccess() && response.getData() != null) {
            CashoutResponse model = response.getData();
            RechargeWebAct.openRecharge(this, model.getUrl(), model.getCallback(), model.getTipModel(), rechargeInfo);
            if (model.getTipModel() != null) {
                // The order number is remembered only when the answer has a tip model.
                lastOrderNum = model.getTipModel().getOrderNum();
            }
            // The next request falls back to the launch source until a package with its own source
            // is chosen again.
            rechargeSource = source;
            pendingReturn = true;
        } else if ("10052".equals(response.getErrorCode()) && selectedPayMethod != null) {
            // a first deposit asks for the payer's details, then pays from there
            CashInInfoWriteAct.startWithGeneralMessagesAndSource(this, rechargeUrl, selectedPayMethod.getPayName(), "" + selectedPayMethod.getPayType(),
                    selectedPayment.getCurrency(), selectedPackageId, source, buySource, rechargeInfo.getGeneralMsgOne(), rechargeInfo.getGeneralMsgTwo(),
                    useChannel, rechargeInfo, "deposit_part_ay");
        } else if (!ApiRequestHelper.handleErrorResult(this, response.getErrorCode(), response.getErrorInfo())) {
            showToast(response.getErrorInfo());
        }
    }

    private void onUnpaidOrders(HttpResponse<RechargeBonus> response) {
        // The unpaid-order section is added only when the answer lists method ids; otherwise the
        // container stays empty.
        if (response.isSuccess() && response.getData() != null && ListUtils.isNotEmpty(response.getData().getMethodIdList())) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout_unpaid, RechargeUnpaidFragment.newInstance(response.getData(), rechargeSource))
                    .commitAllowingStateLoss();
        }
    }

    public void clearInputText(View v) {
        // Clearing the field goes through the watcher like any other text change.
        amountEditText.setText("");
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        lineView.setBackgroundColor(getResources().getColor(visibility == View.VISIBLE ? R.color.color_527dff : R.color.color_33426C));
        // The hint layout is updated only while it is shown, and the presenter is told whether the
        // keypad is hidden.
        if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
            presenter.updateHintLayout(visibility != View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.gobackView) {
            goBack();
        } else if (id == R.id.tv_deposit || id == R.id.tv_deposit_another) {
            keyboardLayout.setVisibility(View.GONE);
            // Without a payment method or an amount the tap does nothing and shows no message.
            if (selectedPayMethod == null || StringUtils.isEmpty(StringUtils.nullToEmpty(amountEditText.getText()))) return;
            // A visible tip means the amount was not accepted, so the deposit is blocked.
            if (tipText.getVisibility() == View.VISIBLE) return;
            // The event name includes the pay type, so pay type 3 is tracked as deposit_click_3.
            EventTracker.track(this, "deposit_click_" + selectedPayMethod.getPayType());
            presenter.checkAgreement();
        } else if (id == R.id.et_amount) {
            keyboardLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_keyboard_close) {
            keyboardLayout.setVisibility(View.GONE);
        } else if (id == R.id.iv_arrow) {
            presenter.toggleAgreement();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the payment page the data is loaded again, unless a dialog asked to skip it.
        if (skipResume) {
            // A skipped resume leaves pendingReturn as it is, so a pending reload happens on the
            // next resume.
            skipResume = false;
        } else if (pendingReturn) {
            pendingReturn = false;
            loadData();
        }
    }
}
