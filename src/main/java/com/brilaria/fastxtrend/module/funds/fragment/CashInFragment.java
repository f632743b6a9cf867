/*
 * Runs a deposit screen. The user enters an amount on a custom keyboard or picks one from a grid,
 * chooses a pay channel, and sees the amount checked against channel, currency and single-deposit
 * limits. The screen can also show bonus text, recommend cards and a one-dollar banner. A deposit
 * tap goes through the agreement check and a profile-tip request, then starts an H5 payment whose
 * result opens a payment page or a verification screen. onCreateView binds the views before it
 * registers the view-model observers, and onResume reloads the data those observers render. The
 * flow shares state through fields: currentRecharge, selectedChannel, packageId, sourceTab and the
 * amount text.
 */
package com.brilaria.fastxtrend.module.funds.fragment;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.AppTextView;
import com.common.lib.language.LanguageUtils;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.bluntshut.adapter.GridSpacingDecoration;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.adapter.AmountV2Adapter;
import com.brilaria.fastxtrend.module.funds.adapter.QaListAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeAmountAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.entity.ContentRatio;
import com.brilaria.fastxtrend.module.funds.entity.RechargeBonus;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeGiveDetail;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.entity.RechargePackage3;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.funds.entity.RechargeTier;
import com.brilaria.fastxtrend.module.funds.entity.RecommendAmount;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.funds.util.CashInGiftDialog;
import com.brilaria.fastxtrend.module.funds.util.DepositRecommendDialog;
import com.brilaria.fastxtrend.module.funds.util.OneMoneyGiftDialog;
import com.brilaria.fastxtrend.module.funds.util.PayMethodDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeGiftDialog;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.module.funds.vm.GiftTipViewModel;
import com.brilaria.fastxtrend.module.funds.vm.RechargeViewModel;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.lossback.vm.LossBackViewModel;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.event.CurrencyRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.ExchangeInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.fragment.WebViewFragment;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.module.web.WebActivity;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.trade211.R;

import s2.HeadTextModel;
import de.greenrobot.event.EventBus;
import app.funds.CardVerifyInfo;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;
import tracking.DepositEmailSource;

/**
 * Acts as click listener for most bound views and as visibility listener for the keyboard
 * container, so showing or hiding the keyboard restyles the divider, padding and second deposit
 * button in one place.
 */
public class CashInFragment extends DepositCardFragment implements CustomGiftPackLinearLayout.VisibilityListener, View.OnClickListener {
    /**
     * Request key under which both deposit request builders send CashInNewAct.VERSION_NO.
     */
    public static String VERSION_NO_KEY = "versionNo";
    private AppTextView recommendButton;
    private TextView leftTitle;
    private AmountKeyboardViewV3 amountKeyboard;
    private GridView keyboardGrid;
    /**
     * Its text is the single source of the amount: deposit requests, limit checks, recommend-card
     * matching and the saved last amount all read it back from here.
     */
    public DeleteIconEditText amountEdit;
    public TextView giveAmountText;
    private TextView symbolText;
    private TextView tipText;
    public AppTextView depositButton;
    private AppTextView anotherDepositButton, bottomDepositButton;
    private TextView agreementText;
    private View dividerView;
    private View rootLayout, paymentMethodLayout, agreementLayout;
    private RechargeAmountAdapter payChannelAdapter;
    private AmountV2Adapter amountAdapter;
    private ListView paymentListView;
    private GridView paymentGridView;
    private RecyclerView moneyChooseList;
    private TextView paymentMethodText;
    private ImageView arrowIcon;
    private TextView agreementTextView;
    private TextView morePaymentText;

    private ImageView keyboardArrowIcon, keyboardCloseIcon;
    /**
     * Set only by handleDepositInfo to the first currency of the config; requestDeposit and
     * refreshAmountState return early while it is null.
     */
    private RechargeConfig currentRecharge;
    /**
     * Channel whose min and limit drive refreshAmountState; set from adapter selection, list or
     * grid clicks, the more-channel callback or the tip-text fallback.
     */
    private RechargePayMethod selectedChannel;

    /**
     * Package attached to the next deposit. Set by the recommend card or the recommend dialog,
     * cleared when the dialog's plain choice is taken or after a payment page opens, and sent only
     * when non-empty.
     */
    private String packageId;
    /**
     * Latest gift-tip payload; the guide banner branch opens its detail dialog only when its type
     * is 1.
     */
    private RechargeGiveDetail giftPack;
    /**
     * Bonus tiers from the gift tip; refreshAmountState shows the give amount of the first tier
     * whose start and end both include the amount.
     */
    List<RechargeTier> giftRules;
    /**
     * Countdown for the type 2 recommend card; cancelled and nulled when new config arrives and in
     * onDestroy, so at most one runs.
     */
    private TextCountDownTimer countDownTimer;
    public View agreementView;
    BaseActivity activity;
    private GiftTipViewModel cashInViewModel;
    private RechargeViewModel viewModel;
    private QaListAdapter qaAdapter;
    private NestedScrollView scrollView;
    public LossBackViewModel lossBackViewModel;
    private View scrollContent;
    private View leftLayout;
    RecyclerView qaList;
    private View oneMoneyBanner;
    private MarqueeForeverTextView marqueeBanner;
    private TextView countDownText;
    TextView moreQaText;
    /**
     * Shared helper for the one-dollar banner countdown; obtained lazily and cancelled before each
     * restart and in onDestroy.
     */
    private CountDownHelper countDownHelper;
    /**
     * Read from the trade211RechargeUiAbc argument with an empty default; picks which gift
     * fragment replaces this one and is handed to the channel adapter, so it must be set before
     * bindViews.
     */
    private String trade211UiType;
    private View recommendLayout,recommendTipLayout;
    private TextView recommendAmountText,recommendDescText;
    private FrameLayout frameLayout;
    View qaLayout,qaDivider,qaContentLayout;
    private CustomGiftPackLinearLayout keyboardContainer;

    /**
     * Pay type of the last deposit request; the confirm button of the 72019 to 72024 dialog sends
     * it again as methodId.
     */
    private int selectedPayType = 0;
    /**
     * When true the request also carries payChannel equal to methodId; handleAmountLimit sets it
     * to true before each deposit.
     */
    private boolean usePayChannel = true;
    public static final String SOURCE_KEY = "source";
    /**
     * Tracking source sent as buySource; recommend card and dialog paths set it when the chosen
     * guide is TYPE_ONE, and verification screens receive it.
     */
    public String buySource;
    /**
     * Key maps from the keyboard view; the value under "name" is the text a key types and also
     * forms its tracking event.
     */
    private ArrayList<Map<String, String>> keyboardItems;

    /**
     * Gates the amount label in refreshAmountState: when false the buttons keep the plain label
     * even for a valid amount.
     */
    private boolean depositEnabled = true;
    /**
     * Order chosen in the gift dialog; verification screens for 10052, 72022 and 72000 prefer its
     * amount, package and source over the live form values.
     */
    private RechargeOrder pendingOrder;
    /**
     * Lets the unpaid guide be requested at most once per fragment instance. onCreateView clears
     * it beforehand when the noLoadUnpaid argument is set or the source equals
     * CashInNewAct.SOURCE_REGISTER_AY.
     */
    boolean firstLoad = true;
    /**
     * Cleared when the currency has no default amount; when false, the last amount is neither
     * restored in handleDepositInfo nor stored in onDestroy.
     */
    boolean saveLastAmount = true;

    /**
     * Final step of the deposit chain, called from handleAmountLimit with the adapter's selected
     * channel; a null channel ends the chain with no request.
     */
    public void onChannelChosen(RechargePayMethod type) {
        //local check
        if (type == null)
            return;
        // valid, call backend
        int methodId = type.getPayType();
        // Remembered so the 72019 to 72024 dialog can resend with the same method.
        selectedPayType = methodId;
        requestDeposit(methodId);
    }

    // Deposit Order
    @SuppressLint("StaticFieldLeak")
    public void requestDeposit(int methodId) {
        // Without currency config there is no currency code to send, so nothing is requested and
        // no loading is shown.
        if (currentRecharge == null) {
            return;
        }

        // An empty amount sends nothing; validation already ran in the deposit listener, this only
        // guards direct calls.
        if (StringUtils.isEmpty(amountEdit.getText().toString())) {
            return;
        }
        // Builds the form for RechargeViewModel.startH5Payment; rechargeSource and buySource are
        // always present, packageId and payChannel only when set.
        HashMap<String, String> requestMap = new HashMap<>();
        String amount = amountEdit.getText().toString();
        requestMap.put("amount", amount);
        requestMap.put("methodId", String.valueOf(methodId));
        if (StringUtils.isNotEmpty(packageId)) {
            requestMap.put("packageId", packageId);
        }
        if (usePayChannel) {
            requestMap.put("payChannel", String.valueOf(methodId));
        }
        if (currentRecharge != null) {
            requestMap.put("currency", currentRecharge.getCurrency());
        }
        requestMap.put(VERSION_NO_KEY, String.valueOf(CashInNewAct.VERSION_NO));
        requestMap.put("rechargeSource", sourceTab);
        requestMap.put("buySource", buySource);
        // isChecked is an inherited flag; it adds dollarContinue=1 and handleDepositResult clears
        // it, so the flag rides on one request only.
        if (isChecked){
        requestMap.put("dollarContinue", "1");
        }
        // Loading stays up until handleDepositResult calls hideLoading for this request.
        activity.showLoading(null);
        viewModel.startH5Payment(requestMap);
        // cardType (inherited) keeps the requested amount string for use after the result returns.
        cardType = amount;
    }

    /**
     * Cancel callback of the gift dialog: dropping the order makes later result handling fall back
     * to the live form values.
     */
    private boolean clearOrderInfo(Message msg) {
        pendingOrder = null;
        return false;
    }


    /**
     * Finds every view and wires listeners and adapters. It reads activity and trade211UiType, so
     * onCreateView sets those first, and it must finish before observeViewModels, whose observers
     * write into these views.
     */
    private void bindViews(View view) {
        rootLayout = view.findViewById(R.id.rl_root);
        paymentMethodLayout = view.findViewById(R.id.ll_payment_method);
        agreementLayout = view.findViewById(R.id.rl_agreement);
        leftTitle = view.findViewById(R.id.tv_left_title);
        amountEdit = view.findViewById(R.id.et_amount);
        giveAmountText = view.findViewById(R.id.tv_give_amount);
        symbolText = view.findViewById(R.id.tv_symbol);
        tipText = view.findViewById(R.id.tv_tip);
        agreementTextView = view.findViewById(R.id.tv_agreement_text);
        depositButton = view.findViewById(R.id.tv_deposit);
        agreementText = view.findViewById(R.id.tv_agreement);
        agreementView = view.findViewById(R.id.tv_agreement_view);
        checkBox = view.findViewById(R.id.cb_agreement);
        dividerView = view.findViewById(R.id.view_line);
        amountKeyboard = view.findViewById(R.id.keyboard_view);
        moneyChooseList = view.findViewById(R.id.rv_money_choose);
        paymentMethodText = view.findViewById(R.id.tv_payment_method_text);
        paymentListView = view.findViewById(R.id.rv_payment_method);
        paymentGridView = view.findViewById(R.id.gv_payment_method);
        morePaymentText = view.findViewById(R.id.tv_more_payment_method);
        scrollView = view.findViewById(R.id.nsv);
        scrollContent = view.findViewById(R.id.ll_nsv);
        leftLayout = view.findViewById(R.id.ll_left);
        frameLayout = view.findViewById(R.id.frameLayout);

        recommendLayout = view.findViewById(R.id.ll_deposit_recommend);
        recommendTipLayout = view.findViewById(R.id.ll_deposit_recommend_tip);
        recommendAmountText = view.findViewById(R.id.tv_recommend_amount);
        recommendDescText = view.findViewById(R.id.tv_recommend_amount_describe);
        recommendButton = view.findViewById(R.id.tv_deposit_recommend);
        anotherDepositButton = view.findViewById(R.id.tv_deposit_another);
        bottomDepositButton = view.findViewById(R.id.tv_deposit_bottom);

        keyboardContainer = view.findViewById(R.id.ll_keyboard);

        keyboardCloseIcon = view.findViewById(R.id.iv_keyboard_close);
        keyboardArrowIcon = view.findViewById(R.id.iv_keyboard_arrow);
        arrowIcon = view.findViewById(R.id.iv_arrow);
        qaLayout = view.findViewById(R.id.ll_qa);
        qaContentLayout = view.findViewById(R.id.ll_qa_content);
        qaDivider = view.findViewById(R.id.view_qa);
        qaList = view.findViewById(R.id.rv_qa);
        moreQaText = view.findViewById(R.id.tv_more_qa);

        oneMoneyBanner = view.findViewById(R.id.ll_one_money_banner);
        marqueeBanner = view.findViewById(R.id.tv_one_money_banner);
        countDownText = view.findViewById(R.id.tv_one_money_count_down);

        // Hint text is drawn by the custom edit view at 14 with the grey colour.
        amountEdit.setCustomHint(getString(R.string.s2_249), 14, R.color.color_6D778B);

        // Key presses reach the field only through this grid listener, since the soft keyboard is
        // disabled further down.
        keyboardGrid = amountKeyboard.getGridView();
        keyboardGrid.setOnItemClickListener(keyboardItemClickListener);


        // Routing these views to onClick means tapping anywhere outside the amount field hides the
        // custom keyboard.
        rootLayout.setOnClickListener(this);
        paymentMethodLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        scrollView.setOnClickListener(this);
        scrollContent.setOnClickListener(this);
        leftTitle.setOnClickListener(this);
        symbolText.setOnClickListener(this);
        amountEdit.setOnClickListener(this);
        tipText.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        recommendTipLayout.setOnClickListener(this);
        recommendDescText.setOnClickListener(this);
        paymentMethodText.setOnClickListener(this);
        agreementTextView.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        morePaymentText.setOnClickListener(this);
        keyboardCloseIcon.setOnClickListener(this);
        recommendButton.setOnClickListener(this);
        keyboardContainer.setOnClickListener(this);
        // Lets onVisibilityChanged react whenever the keyboard container changes visibility.
        keyboardContainer.setListener(this);
        leftLayout.setOnClickListener(this);



        // Long press, text handles and the selection menu are turned off, so the keyboard grid is
        // the only editor.
        disableEditorCursor(amountEdit);
        // Ticking the agreement also closes the keyboard; a visible recommend card is moved back
        // to its keyboard-hidden layout.
        checkBox.setOnCheckedChangeListener((CompoundButton compoundButton, boolean b) -> {
            ClickTracker.trackClick(compoundButton);
            keyboardContainer.setVisibility(View.GONE);
            if (recommendLayout.getVisibility() == View.VISIBLE) {
                layoutRecommendButton(true);
            }
        });

        // This replaces the setOnClickListener(this) made above, as a view keeps one click
        // listener, so onClick does not receive tipText taps; the action depends on selectedIndex
        // from refreshAmountState.
        tipText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Index 1 means refreshAmountState found some channel that accepts the amount; the
                // loop picks the first one in list order and then starts the deposit.
                if (selectedIndex == 1) {
                    // switch to the first channel that accepts the entered amount
                    EventTracker.track(activity, "deposit_other_way_word_click");
                    for (int i = 0; i < currentRecharge.getList().size(); i++) {
                        RechargePayMethod rechargePayMethod = currentRecharge.getList().get(i);
                        // Both the channel and the currency maximum may equal the amount.
                        // Example: amount 500 with channel max 500 accepts that channel.
                        boolean channelAllows = NumberUtils.parseDoubleSafe(rechargePayMethod.getRechargeLimit()) >= NumberUtils2.parseDouble(amountEdit.getText().toString(), 0);
                        boolean currencyAllows = NumberUtils.parseDoubleSafe(currentRecharge.getMaxAmount()) >= NumberUtils2.parseDouble(amountEdit.getText().toString(), 0);
                        if (channelAllows && currencyAllows) {
                            // Only the grid layout moves the visible selection; in list mode
                            // selectPayChannel replaces the adapter content with the one channel
                            // instead.
                            if ("10".equals(CashInNewAct.giftPackSource)) {
                                payChannelAdapter.setSelectedPosition(i);
                            }
                            selectPayChannel(rechargePayMethod);
                            break;
                        }
                    }
                    // Called after the loop whether or not a channel was found; with no match the
                    // old channel stays and the tip still blocks the deposit button.
                    confirmAgreementAndDeposit();
                } else if (selectedIndex == 2) {
                    // reset the amount to the highest value allowed
                    EventTracker.track(activity, "deposit_amount_fix_word_click");
                    // Index 2 sets the amount to the lower of currency max and channel limit.
                    // Example: currency max 5000, channel limit 2000 gives "2000"; equal values
                    // give the currency max string.
                    String amountStr = NumberUtils.parseDoubleSafe(currentRecharge.getMaxAmount()) > NumberUtils.parseDoubleSafe(selectedChannel.getRechargeLimit()) ?
                            selectedChannel.getRechargeLimit() : currentRecharge.getMaxAmount();
                    String text = amountStr;
                    // setText fires afterTextChanged, which reruns refreshAmountState with the
                    // corrected amount.
                    amountEdit.setText(text);
                    amountEdit.setSelection(amountEdit.getText().toString().length());
                }
            }
        });

        disableSoftInput(amountEdit);
        keyboardItems = amountKeyboard.getKeyItems();

        // Agreement text gets three links for client agreement, privacy policy and risk
        // disclosure, coloured with the app button colour.
        TextStyleUtil.setLinkText(agreementText, R.string.s3_5, R.color.app_btn_bgcolor_v3, "pdf_pdf_pdf",
                ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.privacyPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
        agreementText.setOnClickListener(this);

        // Preset amounts show in a three-column grid with 8dp spacing; a tap goes to
        // setAmountText.
        amountAdapter = new AmountV2Adapter(activity, new ArrayList<RecommendAmount>());
        moneyChooseList.addItemDecoration(new GridSpacingDecoration(activity, getResources().getDimensionPixelSize(R.dimen.margin_8dp)));
        moneyChooseList.setLayoutManager(new GridLayoutManager(activity, 3));
        moneyChooseList.setAdapter(amountAdapter);
        amountAdapter.setClickListener(this::setAmountText);

        // One adapter feeds both the list and the grid, so selection position is shared between
        // the two layouts.
        payChannelAdapter = new RechargeAmountAdapter(activity, 0,
                new ArrayList<RechargePayMethod>(),trade211UiType);
        paymentListView.setAdapter(payChannelAdapter);
        paymentListView.setOnItemClickListener(this::onPaymentListClick);
        paymentGridView.setAdapter(payChannelAdapter);
        paymentGridView.setOnItemClickListener(this::onPaymentGridClick);
        // Giftpack source "10" uses the grid with a single bottom button and visible agreement
        // view; any other value uses the list with the two upper buttons.
        if (!StringUtils.isEmpty(CashInNewAct.giftPackSource) && "10".equals(CashInNewAct.giftPackSource)) {
            paymentListView.setVisibility(View.GONE);
            paymentGridView.setVisibility(View.VISIBLE);
            bottomDepositButton.setVisibility(View.VISIBLE);
            anotherDepositButton.setVisibility(View.INVISIBLE);
            depositButton.setVisibility(View.INVISIBLE);
            qaDivider.setVisibility(View.VISIBLE);
            agreementView.setVisibility(View.VISIBLE);
        } else {
            paymentListView.setVisibility(View.VISIBLE);
            paymentGridView.setVisibility(View.GONE);
            bottomDepositButton.setVisibility(View.INVISIBLE);
            qaDivider.setVisibility(View.GONE);
            anotherDepositButton.setVisibility(View.VISIBLE);
            depositButton.setVisibility(View.VISIBLE);
            agreementView.setVisibility(View.GONE);
        }
        // Each edit re-enables the buttons and revalidates; the empty branch resets labels and
        // hides tip and bonus.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Buttons are enabled and tinted blue first; refreshAmountState then sets the
                // amount label or hides content when the amount is out of range.
                if (!StringUtils.isEmpty(s.toString())) {
                    depositButton.setEnabled(true);
                    anotherDepositButton.setEnabled(true);
                    bottomDepositButton.setEnabled(true);
                    depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
                    anotherDepositButton.setBackgroundTintList(ContextCompat.getColorStateList(anotherDepositButton.getContext(), R.color.color_527dff));
                    bottomDepositButton.setBackgroundTintList(ContextCompat.getColorStateList(bottomDepositButton.getContext(), R.color.color_527dff));

                    refreshAmountState(s.toString());
                    EventTracker.track(activity, "deposit_enter_x_show_tab");
                } else {
                    giveAmountText.setVisibility(View.GONE);
                    depositButton.setText(getString(R.string.s3_2));
                    anotherDepositButton.setText(getString(R.string.s3_2));
                    bottomDepositButton.setText(getString(R.string.s3_2));
                    // Divider is blue while the keyboard is open and dark otherwise, matching
                    // onVisibilityChanged.
                    if (keyboardContainer.getVisibility()==View.VISIBLE) {
                        dividerView.setBackgroundColor(getResources().getColor(R.color.color_527dff));
                    } else {
                        dividerView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                    }

                    tipText.setVisibility(View.GONE);
                    if (rechargeInfo != null) {
                        // Empty text parses to 0. A TYPE_ONE guide needs amount above its start,
                        // so with 0 it matches only if its start is negative, while a type 2 guide
                        // matches at once and then stays hidden because only type 1 shows the card
                        // here.
                        double amount = NumberUtils2.parseDouble(amountEdit.getText().toString().trim(), 0);
                        RechargePackage3 guide = findRechargeGuide(amount, rechargeInfo.getRechargeGuideModelList());
                        recommendLayout.setVisibility(View.GONE);
                        if (guide != null) {
                            if (isCreditType(guide.getType())) {
                                recommendLayout.setVisibility(View.VISIBLE);
                                layoutRecommendButton(false);
                            }
                        }
                    }
                }
            }
        });


        this.oneMoneyBanner.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Fetches the one-dollar gift details on each banner tap; the dialog and tracking
                // happen only on success with data.
                HttpHelper.enqueueWithParams("/activity/dollar/tip/v2", new HashMap<>(), new JsonCallback<ExchangeInfo>() {
                    @Override
                    protected boolean runOnMainThread() {
                        return true;
                    }

                    @Override
                    public void onResult(HttpResponse<ExchangeInfo> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            ExchangeInfo data = response.getData();
                            new OneMoneyGiftDialog(activity, data,sourceTab).show();
                            EventTracker.track(activity, "page_deposit_all_way_click");
                        }
                    }
                });

            }
        });
        // Shared by all three deposit buttons so each one runs the same validation and
        // recommend-dialog step.
        ViewClickListener depositListener = new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.ll_guide_authentication) {
                    if (giftPack == null || giftPack.getType() != 1)
                        return;
                    EventTracker.track(activity, "deposit_banner1_click");
                    new CashInGiftDialog(activity, R.layout.dialog_cashin_gift_details).setGiftDetails(giftPack).show();
                } else if (view.getId() == R.id.tv_deposit || view.getId() == R.id.tv_deposit_another || view.getId() == R.id.tv_deposit_bottom) {
                    EventTracker.track(activity, "deposit_deposit_tab");
                    // Without config there is nothing to validate against, so the tap is ignored.
                    if (rechargeInfo == null) {
                        return;
                    }
                    // Invalid amounts get a red error tip and the divider turns red.
                    if (StringUtils.isInvalidAmount(amountEdit.getText().toString())) {
                        tipText.setText(getString(R.string.s3_148));
                        tipText.setVisibility(View.VISIBLE);
                        dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                    } else if (tipText.getVisibility() == View.VISIBLE) {
                        return;
                    } else {
                        double amount = NumberUtils2.parseDouble(amountEdit.getText().toString().trim(), 0);
                        // Guides matching the amount decide whether the recommend dialog appears
                        // first.
                        List<RechargePackage3> rechargePackage3s = rechargeInfo.filterRechargeGuideByAmount(amount);
                        if (ListUtils.isNotEmpty(rechargePackage3s)) {
                            OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
                            // The dialog needs the main activity and its showRecommendDialog flag;
                            // otherwise the deposit goes straight on.
                            if (optionTradeMainAct!=null&&optionTradeMainAct.showRecommendDialog) {
                                DepositRecommendDialog recommendDialog = new DepositRecommendDialog(activity, rechargePackage3s, amountEdit.getText().toString(), new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        // Plain choice in the dialog: the package is dropped so
                                        // the deposit carries only the entered amount.
                                        packageId = null;
                                        confirmAgreementAndDeposit();
                                        return false;
                                    }
                                }, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        // Package choice: the amount becomes the package amount,
                                        // sourceTab and packageId follow the package, then the
                                        // deposit starts.
                                        if (msg.obj instanceof RechargePackage3) {
                                            RechargePackage3 rechargePackage = (RechargePackage3) msg.obj;
                                            amountEdit.setText(rechargePackage.getAmount());
                                            if (RechargePackage3.TYPE_ONE.equals(rechargePackage.getType())) {
                                                buySource = "buy_card_deposit_dialog";
                                            }
                                            sourceTab = DepositRecommendDialog.getTrackingKey(rechargePackage);
                                            packageId = rechargePackage.getPackageId();
                                            confirmAgreementAndDeposit();
                                        }
                                        return false;
                                    }
                                });
                                recommendDialog.show();
                                // Returning here leaves the deposit to the dialog callbacks, so it
                                // is not started twice.
                                return;
                            }

                        }

                        confirmAgreementAndDeposit();
                    }
                }

            }
        };

        depositButton.setOnClickListener(depositListener);
        anotherDepositButton.setOnClickListener(depositListener);
        bottomDepositButton.setOnClickListener(depositListener);

        // QA rows come from the config and are filled in handleDepositInfo.
        qaAdapter = new QaListAdapter(activity, new ArrayList<>());
        qaList.setLayoutManager(new LinearLayoutManager(activity));
        qaList.setAdapter(qaAdapter);
        moreQaText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The QA page opens as a WebViewFragment in the right content container, replacing
                // what was there.
                if (rechargeInfo != null) {

                    EventTracker.track(activity, "qa_more_click_deposit_tab");
                    String qaurl = rechargeInfo.getQaUrl();

                    Bundle bundle = new Bundle();
                    bundle.putString("url", qaurl);
                    WebViewFragment fragment = WebViewFragment.newInstance(bundle);
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fl_leverage_right_content_2, fragment)
                            .commitAllowingStateLoss();
                }
            }
        });

        // For Arabic the keyboard arrow and close icons use the mirrored triangle images.
        if (LanguageUtils.getLanguage(getContext()).startsWith("ar")) {
            keyboardArrowIcon.setImageResource(R.mipmap.icon_triangle_right);
            keyboardCloseIcon.setImageResource(R.mipmap.icon_triangle_right2);
        }
    }

    // custom number keyboard: positions below 11 type a key, 11 deletes
    private AdapterView.OnItemClickListener keyboardItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ClickTracker.trackItemClick(parent, view, position);
            if (position < 11) {
                String input = amountEdit.getText().toString().trim();
                // Keys 9 and 10 cannot start the amount: they are ignored on an empty field or
                // with the cursor at the start.
                if (position == 9||position==10) {

                    if (StringUtils.isEmpty(input)) {
                        return;
                    }
                    if (amountEdit.getSelectionStart() == 0) {
                        return;
                    }
                }
                int start = amountEdit.getSelectionStart();
                int end = amountEdit.getSelectionEnd();
                Editable editable = amountEdit.getEditableText();
                // With no selection the key is appended when the cursor is unset or at the end,
                // else inserted. Example: "150" with cursor at 1 and key "0" gives "1050".
                if (end - start == 0) {
                    if (start < 0 || start >= editable.length()) {
                        editable.append(keyboardItems.get(position).get("name"));
                    } else {
                        editable.insert(start, keyboardItems.get(position).get("name"));
                    }
                } else {
                    // A selected range is replaced by the key text.
                    editable.replace(start, end, keyboardItems.get(position).get("name"));
                }
                // Tracking event name embeds the key text.
                EventTracker.track(activity, "keyboard_" + keyboardItems.get(position).get("name") + "_drawers_deposit_new");
            } else if (position == 11) {
                int start = amountEdit.getSelectionStart();
                int end = amountEdit.getSelectionEnd();
                Editable editable = amountEdit.getEditableText();
                // Delete removes the character before the cursor, or the whole selection; with the
                // cursor at 0 and no selection nothing changes.
                if (start >= 1 && end - start == 0) {
                    editable.delete(start - 1, start);
                } else if (end - start > 0) {
                    editable.delete(start, end);
                }
                EventTracker.track(activity, "del_keyboard_drawers_deposit_new");
            }
        }
    };

    /**
     * Called by the preset grid; moving the cursor to the end and closing the keyboard mirror a
     * manual entry, and the text change revalidates the amount.
     */
    private void setAmountText(String amount) {

        amountEdit.setText(amount);
        amountEdit.setSelection(amountEdit.getText().toString().length());
        keyboardContainer.setVisibility(View.GONE);
        if (recommendLayout.getVisibility() == View.VISIBLE) {
            layoutRecommendButton(true);
        }
    }

        /**
         * Rows whose view is disabled are ignored. Unlike the grid handler, this neither calls
         * selectPayChannel nor stores the choice, but it runs the limit check again.
         */
        private void onPaymentListClick(AdapterView<?> adapterView, View v, int position, long id) {
            if (!v.isEnabled()) {
                return;
            }
            payChannelAdapter.setSelectedPosition(position);
            // Takes the channel from the adapter after the new position is set, so selectedChannel
            // matches the highlighted row.
            selectedChannel = payChannelAdapter.getSelectedItem();
            payChannelAdapter.notifyDataSetChanged();
            EventTracker.track(activity, "deposit_paytype_click_" + selectedChannel.getPayType());
            keyboardContainer.setVisibility(View.GONE);
            // Revalidates with the new channel's min and limit, which can show or clear the tip.
            refreshAmountState(amountEdit.getText().toString());
            if (recommendLayout.getVisibility() == View.VISIBLE) {
                layoutRecommendButton(true);
            }

        }


    /**
     * Grid rows with a disabled view are ignored; unlike the list handler this goes through
     * selectPayChannel, which saves the choice and revalidates only a non-empty amount.
     */
    private void onPaymentGridClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!view.isEnabled()) {
            return;
        }
        payChannelAdapter.setSelectedPosition(position);
        selectedChannel = payChannelAdapter.getSelectedItem();
        selectPayChannel(selectedChannel);
        payChannelAdapter.notifyDataSetChanged();
        EventTracker.track(activity, "deposit_paytype_click_" + selectedChannel.getPayType());
        keyboardContainer.setVisibility(View.GONE);
    }

    /**
     * The bundle must be set here, since onCreateView reads its source, noLoadUnpaid and UI type
     * keys.
     */
    public static CashInFragment newInstance(Bundle bundle) {
        CashInFragment cashInFragment = new CashInFragment();
        cashInFragment.setArguments(bundle);
        return cashInFragment;
    }

    /**
     * Turns off the insertion and selection controllers of the field's private editor through
     * reflection; if any field lookup fails the exception is printed and the field keeps its
     * handles.
     */
    private void disableInsertionHandles(EditText editText) {
        try {
            Field mEditor = TextView.class.getDeclaredField("mEditor");
            mEditor.setAccessible(true);
            Object editor = mEditor.get(editText);

            Class<?> clazz = Class.forName("android.widget.Editor");
            // text insertion selector (the arrow that pops up after you tap an
            // empty text box)
            Field mInsertionControllerEnabled = clazz
                    .getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabled.setAccessible(true);
            mInsertionControllerEnabled.set(editor, false);

            // text selection (the ability to select a range of text)
            Field mSelectionControllerEnabled = clazz
                    .getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabled.setAccessible(true);
            mSelectionControllerEnabled.set(editor, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the banner down to now plus getTimes, ticking every 1000; with no helper nothing
     * starts.
     */
    private void startCountDown(TextView textView, ContentRatio dialogObj) {
        if(countDownHelper != null) {
            countDownHelper.start(textView, CountDownHelper.currentTime() + dialogObj.getTimes(), 1000, new ViewCountDownManager.CountDownListener() {
                @Override
                public void onFinish(View v) {
                    // At the end the label shows zero time, the banner hides and the helper is
                    // cancelled.
                    textView.setText(getString(R.string.s6_182, "00:00:00"));
                    oneMoneyBanner.setVisibility(View.GONE);
                    countDownHelper.cancel();
                }

                @Override
                public void onTick(View v, long millisUntilFinished) {
                    // Milliseconds left are turned into whole seconds; the first three parts of
                    // the split are joined with colons.
                    String[] times = TimeUtils.splitDuration(millisUntilFinished / 1000);
                    String timeStr = times[0] + ":" + times[1] + ":" + times[2];
                    textView.setText(getString(R.string.s6_182, timeStr));
                }
            });
        }
    }

    /**
     * View models are scoped to the fragment, but the observers bind to the view lifecycle, so
     * each onCreateView registers them again. Each LiveData routes to one handler, and gift info
     * plus, once, the unpaid guide are loaded here.
     */
    private void observeViewModels() {

        cashInViewModel = ViewModelProviders.of(this).get(GiftTipViewModel.class);
        this.viewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        this.lossBackViewModel = ViewModelProviders.of(this).get(LossBackViewModel.class);
        cashInViewModel.getGiftTip().observe(getViewLifecycleOwner(), new Observer<HttpResponse<RechargeGiveDetail>>() {
            @Override
            public void onChanged(HttpResponse<RechargeGiveDetail> response) {
                // A successful tip replaces the gift tiers and revalidates so the bonus text
                // follows the current amount.
                if (response.isSuccess() && response.getData() != null) {
                    giftPack = response.getData();
                    giftRules = giftPack.getRechargeGiveEwalletAmtModels();
                    refreshAmountState(amountEdit.getText().toString());
                }
            }
        });
        viewModel.getRechargeAmounts().observe(getViewLifecycleOwner(),
                (HttpResponse<RechargeConfig2> response) -> {
                    handleDepositInfo(response);
                });
        viewModel.getPayH5().observe(getViewLifecycleOwner(),
                (HttpResponse<CashoutResponse> response) -> {
                    handleDepositResult(response);
                });
        viewModel.getGiftInfo().observe(getViewLifecycleOwner(),
                response -> {
                    handleOrderAgreement(response);

                });

        viewModel.getUnpaidGuide().observe(getViewLifecycleOwner(), response -> {
            handleStrategyList(response);
        });

        viewModel.getProfileTip().observe(getViewLifecycleOwner(), response -> {
            handleAmountLimit(response);
        });

        // Broadcast lines go to the host only when it is OptionTradeMainAct; ids are renumbered
        // from 1 in list order.
        viewModel.getBroadcast().observe(getViewLifecycleOwner(), new Observer<HttpResponse<List<HeadTextModel>>>() {
            @Override
            public void onChanged(HttpResponse<List<HeadTextModel>> response) {
                // On failure a toast is shown and the host placeholder is left as it was.
                if (!response.isSuccess()) {
                    showToast(response.getErrorInfo());
                    return;
                }
                List<HeadTextModel> dataList = response.getData();
                if (ListUtils.isNotEmpty(dataList)) {
                    if (activity instanceof OptionTradeMainAct) {
                        ((OptionTradeMainAct) activity).broadcastView.setVisibility(View.VISIBLE);
                        ((OptionTradeMainAct) activity).broadcastLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < dataList.size(); i++) {
                            HeadTextModel headTextModel = dataList.get(i);
                            headTextModel.setId(String.valueOf(i + 1));
                        }
                        ((OptionTradeMainAct) activity).broadcastView.setOptionalList(dataList);

                    }
                } else {
                    if (activity instanceof OptionTradeMainAct) {
                        ((OptionTradeMainAct) activity).broadcastView.setVisibility(View.GONE);
                    }
                }
                if (activity instanceof OptionTradeMainAct) {
                    ((OptionTradeMainAct) activity).broadcastPlaceholder.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getGiftTab().observe(getViewLifecycleOwner(), new Observer<HttpResponse<RechargeGuide>>() {
            @Override
            public void onChanged(HttpResponse<RechargeGuide> response) {
                // Loading is hidden even before the result is checked.
                hideLoading();
                if (response.isSuccess() && response.getData() != null) {
                    RechargeGuide rechargeGuide = response.getData();
                    // A non-empty gift list sets static state on CashInNewAct that the "10" layout
                    // checks read.
                    if (rechargeGuide != null && !ListUtils.isEmpty(rechargeGuide.getGiftList())) {
                        // These static values are read elsewhere in this class. The "10" checks
                        // for the grid layout depend on giftPackSource being set here.
                        CashInNewAct.giftPackState = rechargeGuide.getIsRechargeGift();
                        CashInNewAct.giftPackSource = rechargeGuide.getRechargeNotGiftUiStyle();
                        // switch to the deposit page matching the configured UI
                        if (rechargeGuide.getIsRechargeGift() == 1) {
                            if (activity instanceof OptionTradeMainAct){
                                Bundle bundle = new Bundle();
                                bundle.putString(SOURCE_KEY, ((OptionTradeMainAct) activity).depositSource);
                                bundle.putString("isNoviceTask", activity.getIntent().getStringExtra("isNoviceTaskFlag"));
                                bundle.putString("defaultPackageId", activity.getIntent().getStringExtra("defaultPackageId"));
                                bundle.putString("trade211RechargeUiAbc", rechargeGuide.getTrade211RechargeUiAbc());
                                if ("0".equals(trade211UiType) || "1".equals(trade211UiType)) {
                                    DepositGiftPackFragment fragment = DepositGiftPackFragment.newInstance(bundle);
                                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commitAllowingStateLoss();
                                } else if ("2".equals(trade211UiType) || "5".equals(trade211UiType)) {
                                    GiftPackFragment fragment = GiftPackFragment.newInstance(bundle);
                                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commitAllowingStateLoss();
                                } else if ("3".equals(trade211UiType) || "7".equals(trade211UiType)) {
                                    DepositFragment2 fragment = DepositFragment2.newInstance(bundle);
                                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commitAllowingStateLoss();
                                } else if ("4".equals(trade211UiType)||"8".equals(trade211UiType)) {
                                    RechargeGiftPackFragment fragment = RechargeGiftPackFragment.newInstance(bundle);
                                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commitAllowingStateLoss();

                                } else {
                                    DepositGiftPackFragment fragment = DepositGiftPackFragment.newInstance(bundle);
                                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commitAllowingStateLoss();
                                }
                                // The child title hidden in onCreateView is shown again for the
                                // replacement page.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((OptionTradeMainAct) activity).childTitleLayout.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                            // Returns even when the host is not OptionTradeMainAct, so the
                            // one-dollar banner below is skipped in gift mode.
                            return;
                        }
                    }
                    ContentRatio oneMoneyDialogObj = rechargeGuide.getDollarGuideModel();
                    if (oneMoneyDialogObj != null) {
                        // A positive time starts the countdown; an existing helper is cancelled
                        // first so only one countdown drives the label.
                        if (oneMoneyDialogObj.getTimes() > 0) {
                            countDownText.setVisibility(View.VISIBLE);
                            if(countDownHelper == null) {
                                countDownHelper = CountDownHelper.getInstance();
                            } else {
                                countDownHelper.cancel();
                            }
                            startCountDown(countDownText, oneMoneyDialogObj);
                        } else {
                            countDownText.setVisibility(View.GONE);
                        }

                        // Same content keeps the text and turns the marquee off; new content
                        // clears the text before setting it and counts a banner show.
                        if (oneMoneyDialogObj.getContent().equals(marqueeBanner.getText().toString())){
                            marqueeBanner.setMarquee(false);
                        } else {
                            marqueeBanner.setMarquee(true);
                            marqueeBanner.setText("");
                            marqueeBanner.setText(oneMoneyDialogObj.getContent());
                            EventTracker.track(activity, "page_deposit_all_way");
                        }
                        oneMoneyBanner.setVisibility(View.VISIBLE);
                    } else {
                        oneMoneyBanner.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Gift info is requested on every view creation; its result opens the gift dialog.
        viewModel.loadGiftInfo();

        // The unpaid guide is requested at most once per instance; later view creations skip it.
        if (firstLoad)  {
            viewModel.loadUnpaidGuide();
            firstLoad = false;
        }
    }

    // deposits only after the agreement checkbox is confirmed
    public void confirmAgreementAndDeposit() {
        if (checkBox.isChecked()) {
            viewModel.loadProfileTip(PopupInfo.DEFAULT_CODE);
            return;
        } else {
            // Agreement dialog
            Dialog agreeDialog = DialogToastUtils.showConfirmWithCallbacksDialog(activity, null, getString(R.string.s4_38),
                    getString(R.string.s4_37), true, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            EventTracker.track(activity, "cancel_checkbox_deposit");
                            return false;
                        }
                    }, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            EventTracker.track(activity, "confirm_checkbox_deposit");
                            // Ticking the box and clicking depositButton reruns the full deposit
                            // listener, this time taking the checked path.
                            checkBox.setChecked(true);
                            depositButton.performClick();
                            return false;
                        }
                    });
            // The dialog's title line shows the same three agreement links, with the plain hint
            // line hidden.
            TextView titleMsg = agreeDialog.findViewById(R.id.titleMsg);
            TextView hit = agreeDialog.findViewById(R.id.titleHit);
            titleMsg.setVisibility(View.VISIBLE);
            hit.setVisibility(View.GONE);
            TextStyleUtil.setLinkText(titleMsg, R.string.s3_5, R.color.color_527dff, "pdf_pdf_pdf",
                    ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.privacyPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
        }
    }

    /**
     * Finds the recharge guide for the input amount: a credit gift guide matches when the amount
     * lies in its range, a type 2 guide always matches.
     */
    public RechargePackage3 findRechargeGuide(double amount, List<RechargePackage3> globalInfos) {
        if (ListUtils.isEmpty(globalInfos))
            return null;
        for (int i = 0; i < globalInfos.size(); i++) {
            RechargePackage3 guide = globalInfos.get(i);
            if (RechargePackage3.TYPE_ONE.equals(guide.getType())) {
                // The start is exclusive and the end inclusive. Example: start 100, amount 500
                // matches 100.01 and 500 but not 100.
                if (amount > NumberUtils2.parseDouble(guide.getStartAmount(), 0) && amount <= NumberUtils2.parseDouble(guide.getAmount(), 0)) {
                    return guide;
                }
            } else if (guide.getType() == 2) {
                return guide;
            }

        }
        return null;
    }

    /**
     * Fills the recommend card texts for card types 1, 2 and 11 alike; any other type or a null
     * argument leaves the card texts unchanged.
     */
    public void bindRechargeGuide(RechargePackage3 rechargeGuideModelObj,
                                  RechargeConfig currentRechargeCurrencysObj) {
        if (currentRechargeCurrencysObj == null || rechargeGuideModelObj == null)
            return;
        if (1 == rechargeGuideModelObj.getCardType()) {
            recommendAmountText.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount())));
            // The advertised bonus is give amount plus extra bonus. Example: give "10" and extra
            // "5" show as 15 in the description.
            recommendDescText.setText(getString(R.string.s3_56, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount()), NumberUtils.formatAmount(NumberUtils.formatPlain(NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getExtraBonus(), 0)))));
            recommendButton.setText(getString(R.string.s3_57));
        } else if (2 == rechargeGuideModelObj.getCardType()) {
            recommendAmountText.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount())));
            recommendDescText.setText(getString(R.string.s3_56, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount()), NumberUtils.formatAmount(NumberUtils.formatPlain(NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getExtraBonus(), 0)))));
            recommendButton.setText(getString(R.string.s3_57));
        } else if (11 == rechargeGuideModelObj.getCardType()) {
            recommendAmountText.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount())));
            recommendDescText.setText(getString(R.string.s3_56, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount()), NumberUtils.formatAmount(NumberUtils.formatPlain(NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0) + NumberUtils2.parseDouble(rechargeGuideModelObj.getExtraBonus(), 0)))));
            recommendButton.setText(getString(R.string.s3_57));
        }

    }

    /**
     * true places the 120x40dp button at the parent's right edge, false places it right of the tip
     * block; callers pass true when the keyboard is hidden. Widths are read from the current
     * layout, so before the first layout pass they are 0.
     */
    public void layoutRecommendButton(boolean keyboardvisable) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.margin_120dp), getResources().getDimensionPixelOffset(R.dimen.margin_40dp));
        if (keyboardvisable) {
            params.removeRule(RelativeLayout.RIGHT_OF);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Description width is divider width minus button width minus 36dp.
            recommendDescText.setMaxWidth(dividerView.getWidth()-recommendButton.getWidth()- DensityUtils.dpToPx(activity, 36));
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.ll_deposit_recommend_tip);
            // Description width is amount field width minus button width minus 18dp.
            recommendDescText.setMaxWidth(amountEdit.getWidth()-recommendButton.getWidth()- DensityUtils.dpToPx(activity, 18));
        }
        recommendButton.setLayoutParams(params);
    }

    /**
     * Show tracking per card type 1, 2 and 11; other types send nothing.
     */
    public void reportCardShow(int cardType) {
        if (cardType == 1) {
            EventTracker.track(MyApplication.appContext, "deposit_pg_event1_show_new");
        } else if (cardType == 2) {
            EventTracker.track(MyApplication.appContext, "deposit_pg_event4_show_new");
        } else if (cardType == 11) {
            EventTracker.track(MyApplication.appContext, "deposit_pg_event3_show_new");
        }
    }

    /**
     * Click tracking with the same type mapping as reportCardShow.
     */
    public void reportCardClick(int cardType) {
        if (cardType == 1) {
            EventTracker.track(MyApplication.appContext, "deposit_pg_event1_click_new");
        } else if (cardType == 2) {
            EventTracker.track(MyApplication.appContext, "deposit_pg_event4_click_new");
        } else if (cardType == 11) {
            EventTracker.track(MyApplication.appContext, "deposit_pg_event3_click_new");
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // With no preset grid, a 430dp end padding is set on the amount field while the keyboard
        // is open and removed when it closes.
        if (visibility == View.VISIBLE) {
            if (moneyChooseList.getVisibility() == View.GONE) {
                amountEdit.setPaddingRelative(0, 0, ScreenUtil.dip2px(430), 0);
            }
            // Red divider wins while a tip is shown; otherwise blue for open keyboard, dark for
            // closed.
            if (tipText.getVisibility() == View.VISIBLE) {
                dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            } else {
                dividerView.setBackgroundColor(getResources().getColor(R.color.color_527dff));
            }
            anotherDepositButton.setVisibility(View.INVISIBLE);

        } else {
            if (moneyChooseList.getVisibility() == View.GONE) {
                amountEdit.setPaddingRelative(0, 0, 0, 0);
            }
            if (tipText.getVisibility() == View.VISIBLE) {
                dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            } else {
                dividerView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
            }
            // The second deposit button is hidden while the keyboard is open and comes back on
            // close, except in the "10" layout, which never shows it.
            if (!"10".equals(CashInNewAct.giftPackSource)) anotherDepositButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Validates the entered amount against the channel and currency limits and updates the tip,
     * the deposit buttons and the recommend card.
     */
    public void refreshAmountState(String amount) {
        // Reset first so the tip-text tap does nothing unless a branch below sets 1 or 2.
        selectedIndex = 0;
        if (StringUtils.isEmpty(amount))
            return;

            // Trailing zeros are stripped before comparing, so "100.00" is checked as 100.
            String currentAmount = NumberUtils.stripTrailingZeros(amount);
            // Bonus text starts hidden and is shown again only by a matching gift tier.
            giveAmountText.setVisibility(View.GONE);
            if (currentRecharge == null) {
                return;
            }
            if (rechargeInfo == null)
                return;


            if (selectedChannel == null) {
                return;
            }

        // Single-deposit max; 0 or unparsable turns off the two single-max checks.
        double supposedValue = NumberUtils.parseDoubleSafe(rechargeInfo.getSingleMaxValue());
            String min = selectedChannel.getRechargeMin();
            String max = selectedChannel.getRechargeLimit();
            if (currentRecharge != null) {
                // Effective min is the larger of channel min and currency min. Example: channel
                // 10, currency 20 gives "20".
                min = NumberUtils.formatPlain(Math.max(NumberUtils2.parseDouble(selectedChannel.getRechargeMin(), 0),
                        NumberUtils2.parseDouble(currentRecharge.getMinAmount(), 0)));
                // Effective max is the lower of channel limit and currency max.
                if (NumberUtils.parseDoubleSafe(selectedChannel.getRechargeLimit()) > (NumberUtils.parseDoubleSafe(currentRecharge.getMaxAmount()))) {
                    max = currentRecharge.getMaxAmount();
                } else {
                    max = selectedChannel.getRechargeLimit();
                }
                // A positive single max replaces max when it is not larger. Example: channel 5000,
                // currency 3000, single 2000 gives 2000; single 4000 keeps 3000.
                if (NumberUtils.parseDoubleSafe(rechargeInfo.getSingleMaxValue()) > 0) {
                    if (!(NumberUtils.parseDoubleSafe(rechargeInfo.getSingleMaxValue()) > NumberUtils.parseDoubleSafe(max))) {
                        max = rechargeInfo.getSingleMaxValue();
                    }
                } else {
                    max = NumberUtils.stripTrailingZeros(max);
                }
            }

            // Clears the previous state before the checks so a fixed amount leaves no stale tip,
            // card or amount label.
            tipText.setVisibility(View.GONE);
            recommendLayout.setVisibility(View.GONE);
            depositButton.setText(getString(R.string.s3_2));
            anotherDepositButton.setText(getString(R.string.s3_2));
            bottomDepositButton.setText(getString(R.string.s3_2));
            // Below min shows the min with currency symbol and channel name.
            if (!StringUtils.isEmpty(min) && NumberUtils2.parseDouble(currentAmount, 0) < NumberUtils.parseDoubleSafe(min)) {

                tipText.setText(getString(R.string.s10_54, NumberUtils.formatAmount(min), currentRecharge.getSymbol(),
                        selectedChannel.getPayName()));
                tipText.setVisibility(View.VISIBLE);
                dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                recommendLayout.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(max) && NumberUtils.parseDoubleSafe(max) > 0 && NumberUtils2.parseDouble(currentAmount,
                    0) > NumberUtils.parseDoubleSafe(max)) {
                // When the single max is within one of max, the tip offers single max minus one.
                // Example: single 2000, max 2000 shows 1999.
                if (supposedValue > 0 && (supposedValue - 1) < NumberUtils.parseDoubleSafe(max)) {
                    DecimalFormat df = new DecimalFormat("0.##");
                    tipText.setText(getString(R.string.s3_45, currentRecharge.getSymbol(),
                            String.valueOf(df.format(supposedValue - 1))));
                } else {
                    // With more than one channel, all of them are searched, the selected one
                    // included. As in the tipText click, a channel maximum equal to the amount is
                    // accepted here.
                    if (currentRecharge.getList().size() > 1) {
                        // look for another channel that accepts the amount
                        boolean hasMoreChannel = false;
                        // After the loop this holds the first accepting channel, whose name goes
                        // into the tip.
                        RechargePayMethod rechargePayMethod = null;
                        for (int i = 0; i < currentRecharge.getList().size(); i++) {
                            rechargePayMethod = currentRecharge.getList().get(i);
                            boolean channelAllows = NumberUtils.parseDoubleSafe(rechargePayMethod.getRechargeLimit()) >= NumberUtils2.parseDouble(
                                    currentAmount, 0);
                            boolean currencyAllows = NumberUtils.parseDoubleSafe(currentRecharge.getMaxAmount()) >= NumberUtils2.parseDouble(currentAmount,
                                    0);
                            if (channelAllows && currencyAllows) {
                                hasMoreChannel = true;
                                break;
                            }
                        }
                        if (hasMoreChannel) {
                            selectedIndex = 1;
                            EventTracker.track(activity, "deposit_other_way_word_show");
                            tipText.setText(getString(R.string.s3_156, selectedChannel.getPayName(),
                                    currentRecharge.getSymbol() + NumberUtils.formatAmount(max), rechargePayMethod.getPayName()));

                        } else {
                            // No channel accepts the amount, so the tip offers the effective max
                            // and a tap sets it.
                            selectedIndex = 2;
                            EventTracker.track(activity, "deposit_amount_fix_word_show");
                            tipText.setText(getString(R.string.s3_155, selectedChannel.getPayName(),
                                    currentRecharge.getSymbol() + NumberUtils.formatAmount(max)));

                        }

                    } else {
                        selectedIndex = 2;
                        tipText.setText(getString(R.string.s3_155, selectedChannel.getPayName(),
                                currentRecharge.getSymbol() + NumberUtils.formatAmount(max)));

                    }
                }
                // Every over-max case shows the red tip and hides the card; the deposit listener
                // then ignores taps.
                tipText.setVisibility(View.VISIBLE);
                dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                recommendLayout.setVisibility(View.GONE);

            } else if (supposedValue > 0 && NumberUtils2.parseDouble(currentAmount, 0) >= supposedValue) {
                EventTracker.track(activity, "deposit_limit_toast_show");

                DecimalFormat df = new DecimalFormat("0.##");
                tipText.setText(getString(R.string.s3_45, currentRecharge.getSymbol(),
                        String.valueOf(df.format(supposedValue - 1))));
                tipText.setVisibility(View.VISIBLE);
                dividerView.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                recommendLayout.setVisibility(View.GONE);
            } else {

                // Bonus text uses the first tier whose start and end both include the amount; with
                // no tier matching it stays hidden.
                if (giftRules != null && giftRules.size() > 0) {
                    for (int i = 0; i < giftRules.size(); i++) {
                        RechargeTier giftPackTierObj = giftRules.get(i);
                        if (NumberUtils.parseDoubleSafe(giftPackTierObj.getStartAmount()) <= NumberUtils2.parseDouble(currentAmount, 0) && NumberUtils.parseDoubleSafe(giftPackTierObj.getEndAmount()) >= NumberUtils2.parseDouble(currentAmount, 0)) {
                            giveAmountText.setVisibility(View.VISIBLE);

                            // Bonus prefix uses the app-wide currency symbol, not the deposit
                            // currency symbol.
                            giveAmountText.setText("+" + AppConfig.getInstance().getCurrencySymbol() + giftPackTierObj.getGiveAmount());//bonus
                            break;
                        }
                    }
                } else {
                    giveAmountText.setVisibility(View.GONE);
                }
                tipText.setVisibility(View.GONE);
                if (depositEnabled) {
                    if(keyboardContainer.getVisibility()==View.VISIBLE){
                        dividerView.setBackgroundColor(getResources().getColor(R.color.color_527dff));
                    }else {
                        dividerView.setBackgroundColor(getResources().getColor(R.color.color_33426C));
                    }
                    depositButton.setEnabled(true);
                    anotherDepositButton.setEnabled(true);
                    bottomDepositButton.setEnabled(true);
                    depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
                     anotherDepositButton.setBackgroundTintList(ContextCompat.getColorStateList(anotherDepositButton.getContext(), R.color.color_527dff));
                     bottomDepositButton.setBackgroundTintList(ContextCompat.getColorStateList(bottomDepositButton.getContext(), R.color.color_527dff));
                    // Valid amount: all three buttons show the currency symbol and formatted
                    // amount.
                    depositButton.setText(getString(R.string.s3_67, currentRecharge.getSymbol(),
                            NumberUtils.formatAmount(amount)));
                    anotherDepositButton.setText(getString(R.string.s3_67, currentRecharge.getSymbol(),
                            NumberUtils.formatAmount(amount)));
                    bottomDepositButton.setText(getString(R.string.s3_67, currentRecharge.getSymbol(),
                            NumberUtils.formatAmount(amount)));
                } else {
                    depositButton.setText(getString(R.string.s3_2));
                    anotherDepositButton.setText(getString(R.string.s3_2));
                    bottomDepositButton.setText(getString(R.string.s3_2));
                }

                // The guide search reads the field text again rather than the amount argument.
                double amountRe = NumberUtils2.parseDouble(amountEdit.getText().toString().trim(), 0);
                RechargePackage3 guide = findRechargeGuide(amountRe, rechargeInfo.getRechargeGuideModelList());
                if (guide != null) {
                    // A type 2 card shows the guide amount, or the entered amount when it is
                    // higher.
                    if (guide.getType() == 2) {
                        recommendLayout.setVisibility(View.VISIBLE);
                        if (NumberUtils.parseDoubleSafe(amountEdit.getText().toString()) <= NumberUtils.parseDoubleSafe(guide.getAmount())) {
                            recommendButton.setText(getString(R.string.s3_43, currentRecharge.getSymbol(), NumberUtils.formatAmount(guide.getAmount())));
                        } else {
                            recommendButton.setText(getString(R.string.s3_43, currentRecharge.getSymbol(), NumberUtils.formatAmount(amountEdit.getText().toString())));
                        }
                    } else {
                        recommendLayout.setVisibility(View.VISIBLE);
                        bindRechargeGuide(guide, currentRecharge);
                    }
                    // Card button layout follows the keyboard: false while open, true while
                    // closed.
                    if (recommendLayout.getVisibility() == View.VISIBLE) {
                        if(keyboardContainer.getVisibility()==View.VISIBLE){
                            layoutRecommendButton(false);
                        }else {
                            layoutRecommendButton(true);
                        }

                    }

                } else {
                    recommendLayout.setVisibility(View.GONE);
                }


            }
        }

    @Override
    public void onClick(final View v) {
        ClickTracker.trackClick(v);

        // any click outside the amount field closes the keyboard
        if (v.getId() != R.id.et_amount) {
            keyboardContainer.setVisibility(View.GONE);
            if (!"10".equals(CashInNewAct.giftPackSource)) anotherDepositButton.setVisibility(View.VISIBLE);
            if (recommendLayout.getVisibility() == View.VISIBLE) {
                layoutRecommendButton(true);
            }
        }

        switch (v.getId()) {
            // Rule ids open the rules page with the system language appended; nothing happens
            // before config loads.
            case R.id.iv_recharge_rules:
            case R.id.title_tv:
                if (rechargeInfo != null) {
                    WebActivity.start(activity,
                            getString(R.string.s3_13), appendSystemLanguage(rechargeInfo.getRuleUrl()));
                    EventTracker.track(activity, "rule_deposit_new");

                }
                break;

            case R.id.et_amount:
                EventTracker.track(activity, "deposit_page_enter_tab");
                // Amount field taps toggle the keyboard and hide the second button while it is
                // open.
                if (keyboardContainer.getVisibility() == View.VISIBLE) {
                    keyboardContainer.setVisibility(View.GONE);
                    if (!"10".equals(CashInNewAct.giftPackSource)) anotherDepositButton.setVisibility(View.VISIBLE);
                } else {
                    keyboardContainer.setVisibility(View.VISIBLE);
                    anotherDepositButton.setVisibility(View.INVISIBLE);
                    EventTracker.track(activity, "deposit_keyboard_show_tab");
                }
                if (recommendLayout.getVisibility() == View.VISIBLE) {
                    if(keyboardContainer.getVisibility()==View.VISIBLE){
                        layoutRecommendButton(false);
                    }else {
                        layoutRecommendButton(true);
                    }
                }
                break;

            case R.id.tv_agreement_text:
            case R.id.iv_arrow:
                // Toggles the arrow state and the agreement text with it.
                arrowIcon.setSelected(!arrowIcon.isSelected());
                if (arrowIcon.isSelected()) {
                    agreementText.setVisibility(View.VISIBLE);
                } else {
                    agreementText.setVisibility(View.GONE);
                }
                EventTracker.track(activity, "agreement_deposit");

                break;

            case R.id.iv_keyboard_close:
                keyboardContainer.setVisibility(View.GONE);
                if (!"10".equals(CashInNewAct.giftPackSource)) anotherDepositButton.setVisibility(View.VISIBLE);
                if (recommendLayout.getVisibility() == View.VISIBLE) {
                    layoutRecommendButton(true);
                }
                EventTracker.track(activity, "deposit_keyboard_x_new");
                break;
            case R.id.tv_more_payment_method:
                // With no selected channel nothing happens; the callback of the channel dialog
                // goes through selectPayChannel.
                if(payChannelAdapter.getSelectedItem()==null)return;
                new PayMethodDialog(activity,payChannelAdapter.getSelectedItem(),currentRecharge.getList(),new Handler.Callback(){

                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        if(msg.obj instanceof RechargePayMethod){
                            selectPayChannel((RechargePayMethod) msg.obj);
                        }
                        return false;
                    }
                });
                EventTracker.track(activity, "click_more_channel_deposit");

                break;

            case R.id.tv_deposit_recommend: {
                // Before config loads the recommend button does nothing.
                if (rechargeInfo == null)
                    return;
                RechargePackage3 guide = findRechargeGuide(NumberUtils2.parseDouble(amountEdit.getText().toString().trim(), 0), rechargeInfo.getRechargeGuideModelList());
                if(guide!=null) {
                    if (guide.getType() == 2) {
                        // Type 2 raises the amount to the guide amount only when it is lower; type
                        // 1 always sets the guide amount.
                        if (NumberUtils.parseDoubleSafe(amountEdit.getText().toString()) < NumberUtils.parseDoubleSafe(guide.getAmount())) {
                            amountEdit.setText(guide.getAmount());
                        }
                        EventTracker.track(activity, "deposit_pg_event2_click_new");
                    }else if(isCreditType(guide.getType())){
                        EventTracker.track(activity, "deposit_pg_event1_click_new");
                        amountEdit.setText(guide.getAmount());
                    }

                    // sourceTab, buySource and packageId are set before the deposit so the request
                    // carries the package.
                    sourceTab = guide.getSourceKey();
                    if (RechargePackage3.TYPE_ONE.equals(guide.getType())) {
                        buySource = "buy_card_deposit_banner";
                    }
                    packageId = guide.getPackageId();
                    confirmAgreementAndDeposit();
                    reportCardClick(guide.getCardType());
                }
            }
            break;

            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so a container is required here.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_cashin, container, false);

        // The guard avoids double registration if the view is built again for the same instance;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.activity = (BaseActivity) getActivity();

        Bundle argument = getArguments();
        // sourceTab changes only with a non-empty source argument; otherwise the inherited value
        // stays.
        if (!StringUtils.isEmpty(argument.getString(SOURCE_KEY)))
            sourceTab = argument.getString(SOURCE_KEY);

        // source keeps the entry value so sourceTab can be reset to it after a package-driven
        // deposit.
        source = sourceTab;
        String noLoadUnpaid = argument.getString("noLoadUnpaid");
        trade211UiType = argument.getString("trade211RechargeUiAbc","");
        // Any non-empty noLoadUnpaid value, or the register source, stops the unpaid-guide
        // request.
        if (!StringUtils.isEmpty(noLoadUnpaid)){
            firstLoad = false;
        }
        if(CashInNewAct.SOURCE_REGISTER_AY.equals(source)){
            firstLoad =false;
        }
        // Hides the host's child title; the gift-pack swap shows it again.
        if(activity instanceof OptionTradeMainAct){
            ((OptionTradeMainAct) activity).childTitleLayout.setVisibility(View.GONE);
        }
        // Views must exist before observers are registered, since the handlers write into them.
        bindViews(view);
        observeViewModels();

        if("app_tab".equals(sourceTab)){
            EventTracker.track(activity,"tab_deposit_click");
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are stopped so callbacks do not touch views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownHelper != null) {
            countDownHelper.cancel();
        }
        try {
        // Clears the card key shared through DepositCardFragment.
        DepositCardFragment.selectedCardKey = "";
            if (UserDao.isLoggedIn()) {
                if (amountEdit != null && this.saveLastAmount) {
                    String amountEditString = amountEdit.getText().toString();
                    // Stores the amount only when non-empty and no tip is visible, so an
                    // out-of-range amount is not restored. The key is the user id plus
                    // "last_amount".
                    if (!StringUtils.isEmpty(amountEditString) && tipText.getVisibility() != View.VISIBLE) {
                        SpUtils.putString(this.activity, UserDao.getInstance().getCurrentUser().getUserId() + "last_amount", amountEditString);
                    }
                }


            }
        // Unregistering inside the try means an earlier failure skips it, as the catch only
        // prints.
        EventBus.getDefault().unregister(this);
            // The host's deposit source is reset and its broadcast views hidden when this page
            // goes away.
            if(activity instanceof OptionTradeMainAct){
                ((OptionTradeMainAct) activity).depositSource = "";
                ((OptionTradeMainAct) activity).broadcastView.setVisibility(View.GONE);
                ((OptionTradeMainAct) activity).broadcastLayout.setVisibility(View.GONE);
            }


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void onEventMainThread(OptionTradeEvent2 event) {
        // Type 21 re-reads the host's deposit source into both sourceTab and source.
        if(event.getType()==21){
            if(activity instanceof OptionTradeMainAct){
                sourceTab = ((OptionTradeMainAct) activity).depositSource;
                source = sourceTab;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LanguageUtils.applyLanguage(activity.getBaseContext());
        // Config, broadcast and gift tabs reload on every resume, so returning from a payment or
        // verification screen refreshes the page.
        viewModel.loadRechargeAmounts(sourceTab);
        viewModel.loadBroadcast();
        viewModel.loadGiftTabs();
        if (cashInViewModel != null)
            cashInViewModel.loadGiftTip();
    }

    public String appendSystemLanguage(String url) {
        // Null or empty urls come back unchanged.
        if (TextUtils.isEmpty(url)) {


            return url;
        }
        // Picks "&" or "?" by whether a query exists. Example: "/rule" gives
        // "/rule?systemLanguage=en", "/rule?a=1" gives "/rule?a=1&systemLanguage=en".
        if (url.contains("?")) {
            return url + "&systemLanguage=" + MyApplication.language;
        } else {
            return url + "?systemLanguage=" + MyApplication.language;
        }
    }

    /**
     * Type 1 counts as credit; used to decide when the card shows and which click event is
     * tracked.
     */
    public boolean isCreditType(int type) {
        return type == 1;
    }


    public void onEventMainThread(ResultEvent eve) {
        if (eve != null && eve.isNeedRefreshAllTestType()) {
            // Turns off the inherited autoSelect flag when the event asks to refresh all test
            // types.
            autoSelect = false;
        }
    }

    public void onEventMainThread(CurrencyRefreshEvent eve) {
        // Clears the saved and displayed amount; the empty text then runs the watcher's reset
        // branch.
        SpUtils.putString(activity, UserDao.getInstance().getCurrentUser().getUserId() + "last_amount", "");

        amountEdit.setText("");
    }

    // remembers the chosen channel and re-validates the amount
    public void selectPayChannel(RechargePayMethod selectText) {
        Logger.log(logTag, "\u9009\u4e2d\u7ed3\u679c\uff1a" + selectText.getPayName());
        // Outside the "10" layout the list shrinks to the chosen channel; the grid keeps all
        // channels.
        if (!"10".equals(CashInNewAct.giftPackSource)) {
            ArrayList<RechargePayMethod> list = new ArrayList<>();
            list.add(selectText);
            payChannelAdapter.replaceItems(list);
        }
        selectedChannel = selectText;
        // Saved per user so handleDepositInfo can put this channel first next time.
        SpUtils.putString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId(), "" + selectedChannel.getPayType());
        // Only a non-empty amount is revalidated against the new channel.
        if (!StringUtils.isEmpty(amountEdit.getText().toString())) {
            depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
            depositButton.setEnabled(true);
            refreshAmountState(amountEdit.getText().toString());
        }
    }

    /**
     * A null field is ignored; errors while installing listeners are printed and the rest is
     * skipped.
     */
    public void disableEditorCursor(final EditText initText) {
        if (initText == null) {
            return;
        }
        try {
            // Consuming long presses stops the selection popup.
            initText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            initText.setLongClickable(false);
            initText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Handles are turned off on every touch down, since the editor can enable them
                    // again; returning false keeps normal touch handling.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        disableInsertionHandles(initText);
                    }
                    return false;
                }
            });
            // Returning false from create and prepare stops the copy and paste bar from appearing.
            initText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
                public void onDestroyActionMode(ActionMode mode) {
                }

                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // input comes only from the custom keyboard
    public void disableSoftInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    private void handleStrategyList(HttpResponse<RechargeBonus> response) {
        // Only a non-empty method list opens the unpaid page, which replaces the right content
        // container.
        if (response.isSuccess() && response.getData() != null) {
            RechargeBonus bonusConfigObj = response.getData();
            if (bonusConfigObj.getMethodIdList() != null && bonusConfigObj.getMethodIdList().size() > 0) {
                RechargeUnpaidFragment rechargeUnpaidFragment = RechargeUnpaidFragment.newInstance(bonusConfigObj, sourceTab);
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_leverage_right_content_2, rechargeUnpaidFragment)
                        .commitAllowingStateLoss();
            }

        }
    }

    private void handleAmountLimit(HttpResponse<PopupInfo> response) {
        if (response.isSuccess() && response.getData() != null) {
            PopupInfo entity = response.getData();
            // Tip types one to three show a popup and stop the deposit; any other tip, or no tip,
            // goes on to onChannelChosen.
            if (entity != null && entity.isTip()) {
                if (PopupInfo.VALUE_ONE.equals(entity.getTipType()) || PopupInfo.VALUE_TWO.equals(entity.getTipType()) || PopupInfo.VALUE_THREE.equals(entity.getTipType())) {
                    if (PopupInfo.VALUE_TWO.equals(entity.getTipType())) {
                        EventTracker.track(activity, "deposit_id_limit_popup_show");
                    } else if (PopupInfo.VALUE_THREE.equals(entity.getTipType())) {
                        EventTracker.track(activity, "deposit_limit_popup_show");
                    }
                    // Default left label is used when the server sends no second button; the right
                    // label stays empty without a first button.
                    String buttonLeft = getString(R.string.s5_73);
                    if (!StringUtils.isEmpty(entity.getButton2())) {
                        buttonLeft = entity.getButton2();
                    }
                    String buttonRight = "";
                    if (!StringUtils.isEmpty(entity.getButton1())) {
                        buttonRight = entity.getButton1();
                    }
                    Dialog dialog = DialogToastUtils.showMsgDialogTitle(activity, null, entity.getMessage(), buttonLeft, buttonRight, new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object responseObj) {
                            // Confirm opens the protocol the popup carries.
                            OpenActivityUtil.openUrl(activity, entity.getProtocol(), null);
                            if (PopupInfo.VALUE_TWO.equals(entity.getTipType())) {
                                EventTracker.track(activity, "deposit_id_limit_popup_spt");
                            } else if (PopupInfo.VALUE_THREE.equals(entity.getTipType())) {
                                EventTracker.track(activity, "deposit__limit_popup_support");
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (PopupInfo.VALUE_TWO.equals(entity.getTipType())) {
                                EventTracker.track(activity, "deposit_id_limit_popup_later");
                            } else if (PopupInfo.VALUE_THREE.equals(entity.getTipType())) {
                                EventTracker.track(activity, "deposit__limit_popup_later");
                            }
                        }
                    });
                    dialog.show();

                } else {
                    // Forces payChannel into the request before the deposit call.
                    if (payChannelAdapter != null) {
                        usePayChannel = true;
                        onChannelChosen(payChannelAdapter.getSelectedItem());
                    }
                }
            } else {
                if (payChannelAdapter != null) {
                    usePayChannel = true;
                    onChannelChosen(payChannelAdapter.getSelectedItem());
                }
            }

        }


    }

    private boolean handleOrderCreated(HttpResponse<RechargeOrder> response, Message msg) {
        // Confirm path of the gift dialog: the order is kept for later error handling and its
        // recharge url opens with the order's source.
        pendingOrder = response.getData();
        OpenActivityUtil.openRechargeUrl(activity, pendingOrder.getButtonProtocol(), "",
                        pendingOrder.getRechargeSource(), pendingOrder, null);
        return false;

    }

    private void handleDepositInfo(HttpResponse<RechargeConfig2> response) {
        // Loading from requestDeposit or earlier is dismissed on any result.
        activity.dismissLoading();
        if (response.isSuccess() && response.getData() != null) {
            rechargeInfo = response.getData();
            List<RechargeConfig> tempRechargeList = rechargeInfo.getCurrencys();
            // With no currencies nothing else is updated, leaving channels, amounts and QA as they
            // were.
            if (tempRechargeList == null || tempRechargeList.isEmpty())
                return;
            if (tempRechargeList.size() > 0) {
                currentRecharge = tempRechargeList.get(0);
            }
            if (activity instanceof OptionTradeMainAct) {
                ((OptionTradeMainAct) activity).ruleUrl = appendSystemLanguage(rechargeInfo.getRuleUrl());
            }
            List<RechargePayMethod> channelsList = this.currentRecharge.getList();
            List<RechargePayMethod> filterChannelList = new ArrayList<>();

            // the channel chosen last time is shown first
            String cachePayType = SpUtils.getString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId());
            int selectIndex = 0;
            if (StringUtils.isNotEmpty(cachePayType)) {
                // A cached pay type found in the list makes the list show only that channel and
                // records its index for the grid; if not found, all channels show.
                for (int i = 0; i < channelsList.size(); i++) {
                    RechargePayMethod rechargePayMethod = channelsList.get(i);
                    if (cachePayType.equals("" + rechargePayMethod.getPayType())) {
                        filterChannelList.add(rechargePayMethod);
                        selectIndex = i;
                        break;
                    }
                }
                if(ListUtils.isEmpty(filterChannelList)){
                    filterChannelList.addAll(channelsList);
                }
            } else {
                filterChannelList.addAll(channelsList);
            }
            // More-payment link appears only with more than one channel; the "10" layout hides it
            // anyway.
            if(ListUtils.isNotEmpty(channelsList)&&channelsList.size()>1){
                morePaymentText.setVisibility(View.VISIBLE);
            }else {
                morePaymentText.setVisibility(View.GONE);
            }

            if ("10".equals(CashInNewAct.giftPackSource)) {
                // The grid gets the full list with the cached channel preselected.
                payChannelAdapter.replaceItemsSelecting(channelsList, selectIndex);
                morePaymentText.setVisibility(View.GONE);
            } else {
                payChannelAdapter.replaceItems(filterChannelList);
            }

            if (!filterChannelList.isEmpty()) {
                // Follows the adapter's selection so limits use the channel the user sees.
                selectedChannel = payChannelAdapter.getSelectedItem();
            }

            List<RecommendAmount> amountList = currentRecharge.getRechargeAmount();
            if (amountList == null) {
                amountList = new ArrayList<>();
            }
            amountAdapter.setData(amountList);
            // Hides the preset grid when there are no amounts, which also enables the keyboard
            // padding in onVisibilityChanged.
            if (amountAdapter.getDataCount() == 0){
                moneyChooseList.setVisibility(View.GONE);
            }else {
                moneyChooseList.setVisibility(View.VISIBLE);
            }
            symbolText.setText(currentRecharge.getSymbol());
            if (StringUtils.isEmpty(currentRecharge.getDefaultAmount())) {
                saveLastAmount = false;
            }
            // Prefill runs only when logged in and the field is still empty, so an amount typed
            // before the reload stays.
            if (UserDao.isLoggedIn() && StringUtils.isEmpty(amountEdit.getText().toString())) {
                String lastAmount = SpUtils.getString(activity,
                        UserDao.getInstance().getCurrentUser().getUserId() + "last_amount");
                if (!StringUtils.isEmpty(lastAmount) && saveLastAmount) {
                    amountEdit.setText(lastAmount);
                    if (amountList != null && amountList.size() > 0) {
                        for (int i = 0; i < amountList.size(); i++) {
                            RecommendAmount item = amountList.get(i);
                            if (item.getRecommendType() == 1) {
                                // With a recommendType 1 preset, the larger of the last amount and
                                // the preset wins. Example: last 50, preset 100 gives 100.
                                if (NumberUtils.parseDoubleSafe(lastAmount) > NumberUtils.parseDoubleSafe(item.getAmount())) {
                                    amountEdit.setText(lastAmount);
                                } else {
                                    amountEdit.setText(item.getAmount());
                                }
                                break;
                            }
                        }

                    }
                    amountEdit.requestFocus();
                    amountEdit.setCursorVisible(true);
                    amountEdit.setSelection(amountEdit.getText().length());
                } else if (!StringUtils.isEmpty(currentRecharge.getDefaultAmount())) {
                    String defaultAmount = currentRecharge.getDefaultAmount();
                    double inputAmount = NumberUtils2.parseDouble(amountEdit.getText().toString(), 0);
                    // Default amount is set only when larger than the current field value, which
                    // parses to 0 here.
                    if (NumberUtils2.parseDouble(defaultAmount, 0) > inputAmount) {
                        amountEdit.setText(defaultAmount);
                        amountEdit.requestFocus();
                        amountEdit.setCursorVisible(true);
                        amountEdit.setSelection(defaultAmount.length());
                    }
                    if (amountList != null && amountList.size() > 0) {
                        for (int i = 0; i < amountList.size(); i++) {
                            RecommendAmount item = amountList.get(i);
                            // A recommendType 1 preset then overrides the default.
                            if (item.getRecommendType() == 1) {
                                amountEdit.setText(item.getAmount());
                                break;
                            }
                        }

                    }
                }
            }
            amountEdit.setSelection(amountEdit.getText().length());
            recommendLayout.setVisibility(View.GONE);
            // Stops any running card countdown so the new config starts its own.
            if (countDownTimer != null) {

                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (!StringUtils.isEmpty(amountEdit.getText().toString())) {
                depositButton.setEnabled(true);
                anotherDepositButton.setEnabled(true);
                bottomDepositButton.setEnabled(true);
                depositButton.setBackgroundTintList(ContextCompat.getColorStateList(depositButton.getContext(), R.color.color_527dff));
                anotherDepositButton.setBackgroundTintList(ContextCompat.getColorStateList(anotherDepositButton.getContext(), R.color.color_527dff));
                bottomDepositButton.setBackgroundTintList(ContextCompat.getColorStateList(bottomDepositButton.getContext(), R.color.color_527dff));
            } else {
                giveAmountText.setVisibility(View.GONE);
                depositButton.setText(getString(R.string.s3_2));
                anotherDepositButton.setText(getString(R.string.s3_2));
                bottomDepositButton.setText(getString(R.string.s3_2));
            }

            // Card setup for the amount after prefill; with no guide list this block, including
            // revalidation, is skipped.
            if (rechargeInfo != null && ListUtils.isNotEmpty(rechargeInfo.getRechargeGuideModelList())) {
                double amount = NumberUtils2.parseDouble(amountEdit.getText().toString().trim(), 0);
                RechargePackage3 guide = findRechargeGuide(amount, rechargeInfo.getRechargeGuideModelList());
                if (guide != null) {
                    if (guide.getType() == 2) {
                        EventTracker.track(activity, "deposit_pg_event2_show_new");
                        recommendLayout.setVisibility(View.VISIBLE);
                        recommendButton.setBackgroundResource(R.drawable.white_round_4dp);
                        recommendButton.setBackgroundTintList(ContextCompat.getColorStateList(recommendButton.getContext(), R.color.color_527DFF));
                        if (NumberUtils.parseDoubleSafe(amountEdit.getText().toString()) <= NumberUtils.parseDoubleSafe(guide.getAmount())) {
                            recommendButton.setText(getString(R.string.s3_43, currentRecharge.getSymbol(), NumberUtils.formatAmount(guide.getAmount())));
                        } else {
                            recommendButton.setText(getString(R.string.s3_43, currentRecharge.getSymbol(), NumberUtils.formatAmount(amountEdit.getText().toString())));
                        }
                        recommendAmountText.setText(getString(R.string.s3_58, currentRecharge.getSymbol(), NumberUtils.formatAmount(guide.getAmount())));
                        // Initial text converts remainTime from milliseconds to seconds; fewer
                        // than three parts give an empty time.
                        String[] times = TimeUtils.splitDuration(guide.getRemainTime() / 1000);
                        String timeStr = "";
                        if (times.length >= 3) {
                            timeStr = times[0] + ":" + times[1] + ":" + times[2];
                        }
                        recommendDescText.setText(Html.fromHtml(getString(R.string.s3_59,
                                currentRecharge.getSymbol(),
                                NumberUtils.formatAmount(guide.getAmount()),
                                NumberUtils.formatAmount(guide.getGiveAmount()),
                                timeStr)));
                        // A countdown starts only when none runs and more than 1000 remain.
                        if (countDownTimer == null && guide.getRemainTime() > 1000) {
                            (countDownTimer = new TextCountDownTimer(this.activity, recommendDescText, guide.getRemainTime(), 1000) {
                                @Override
                                public String formatTick(int remains) {
                                    // remains goes to splitDuration as given, unlike the initial
                                    // text, which divides by 1000.
                                    String[] countDownTimeStr = TimeUtils.splitDuration(remains);
                                    String timeStr = "";
                                    if (countDownTimeStr.length >= 3) {
                                        timeStr = countDownTimeStr[0] + ":" + countDownTimeStr[1] + ":" + countDownTimeStr[2];
                                    }
                                    return getString(R.string.s3_59,
                                            currentRecharge.getSymbol(),
                                            NumberUtils.formatAmount(guide.getAmount()),
                                            NumberUtils.formatAmount(guide.getGiveAmount()),
                                            timeStr);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    // At the end the guide's time becomes 0 and the card hides;
                                    // the timer field is cleared so a later config can start a new
                                    // one.
                                    guide.setRemainTime(0);
                                    recommendLayout.setVisibility(View.GONE);
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }

                            }).setTickColor(R.color.color_6D778B).setFinishColor(R.color.color_6D778B);
                            countDownTimer.start();

                        }
                    } else {
                        // Non-type-2 cards use the rounded orange style and show only when the
                        // amount lies in the guide's range.
                        recommendButton.setBackgroundResource(R.drawable.white_round_20dp);
                        recommendButton.setBackgroundTintList(ContextCompat.getColorStateList(recommendButton.getContext(), R.color.color_F5A623));
                        if(keyboardContainer.getVisibility()==View.VISIBLE){
                            layoutRecommendButton(false);
                        }else {
                            layoutRecommendButton(true);
                        }
                        if (amount > NumberUtils2.parseDouble(guide.getStartAmount(), 0) && amount <= NumberUtils2.parseDouble(guide.getAmount(), 0)) {
                            recommendLayout.setVisibility(View.VISIBLE);
                        } else {
                            recommendLayout.setVisibility(View.GONE);
                        }
                        bindRechargeGuide(guide, currentRecharge);
                        reportCardShow(guide.getCardType());
                    }


                }
                // Revalidation runs last and may hide or restyle the card set up above.
                if (!StringUtils.isEmpty(amountEdit.getText().toString())) {
                    refreshAmountState(amountEdit.getText().toString());
                }
            }
            // QA block shows only with entries.
            if (rechargeInfo.getQueAnswerList() != null && rechargeInfo.getQueAnswerList().size() > 0) {
                qaLayout.setVisibility(View.VISIBLE);
                qaAdapter.setData(rechargeInfo.getQueAnswerList());
                EventTracker.track(activity, "qa_more_show_deposit_tab");
            } else {
                qaLayout.setVisibility(View.GONE);
            }

        } else {
            // Shared error handling returns true when it dealt with the code; otherwise a toast
            // shows.
            if (ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(),
                    response.getErrorInfo())) {
                return;
            }
            showToast(response.getErrorInfo());
            return;
        }
    }

    private void handleOrderAgreement(HttpResponse<RechargeOrder> response) {
        if (response.isSuccess() && response.getData() != null) {
            // Confirm goes to handleOrderCreated, cancel to clearOrderInfo.
            RechargeGiftDialog recommendDialog = new RechargeGiftDialog(activity,
                    response.getData(),
                    msg -> handleOrderCreated(response, msg),
                    msg -> clearOrderInfo(msg));
            recommendDialog.show();

        }
    }

    private void handleDepositResult(HttpResponse<CashoutResponse> response) {
        // Ends the loading started in requestDeposit for success and failure alike.
        hideLoading();
        // Sets the activity's pendingRecover flag on every result.
        activity.pendingRecover = true;
        // Cleared on every result so dollarContinue is sent with one request only.
        isChecked = false;
        if (response.isSuccess() && response.getData() != null) {
            // With limitAmount set, no payment page opens. Otherwise sourceTab returns to the entry
            // source and packageId is cleared, so the next deposit starts without the package.
            if (!response.getData().isLimitAmount()) {
                RechargeWebAct.openRecharge(activity, response.getData().getUrl(),
                        response.getData().getCallback(), response.getData().getTipModel(), rechargeInfo);
                sourceTab = source;
                packageId = null;
                // The tip model's order number becomes the shared selected card key.
                if (response.getData().getTipModel() != null)
                    selectedCardKey = response.getData().getTipModel().getOrderNum();
            }
        } else {
            if (ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(),
                    response.getErrorInfo()))
                return;
            // Each code below opens a specific screen or dialog; codes not listed fall through to
            // a toast.
            if ("10107".equals(response.getErrorCode())) {
                BindMobileAct.launchWithSwitch(activity, true);
            } else if ("10108".equals(response.getErrorCode())) {
                final UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                if (userInfo != null) {
                    CreatePwdAct.startFromBind(activity, userInfo.getTelCode(),
                            userInfo.getMobileNum(), true);
                }
            } else if ("10052".equals(response.getErrorCode())) {
                // With a gift-dialog order, the info screen gets that order's amount, package and
                // source; otherwise the live form values and general messages.
                if(pendingOrder!=null){
                    DepositEmailSource.aboutYouSource = "deposit_part_ay";
                    CashInInfoWriteAct.startWithBuySource(activity, pendingOrder.getRechargeAmount(),
                            selectedChannel.getPayName(), "" + selectedChannel.getPayType(),
                            currentRecharge.getCurrency(),
                            pendingOrder.getPackageId(), pendingOrder.getRechargeSource(),
                            buySource, pendingOrder,
                            usePayChannel, rechargeInfo, "deposit_part_ay");
                }else {
                    CashInInfoWriteAct.startWithGeneralMessagesAndSource(activity, amountEdit.getText().toString().trim(),
                            selectedChannel.getPayName(),
                            "" + selectedChannel.getPayType(),
                            currentRecharge.getCurrency(), packageId, sourceTab,
                            buySource, rechargeInfo.getGeneralMsgOne(), rechargeInfo.getGeneralMsgTwo(),
                            usePayChannel, rechargeInfo, "deposit_part_ay");
                }
            } else if ("72019".equals(response.getErrorCode())
                    || "72020".equals(response.getErrorCode())
                    || "72021".equals(response.getErrorCode())
                    || "72022".equals(response.getErrorCode())
                    || "72023".equals(response.getErrorCode())
                    || "72024".equals(response.getErrorCode())){
                // These codes need a server amount; without one only a toast shows.
                if(response.getData()==null||StringUtils.isEmpty(response.getData().getAmount())){
                    showToast(response.getErrorInfo());
                    return;
                }
                EventTracker.track(activity, "deposit_no_kyc_popups_show");
                String buttonLeft = getString(R.string.s5_73);
                if ("72021".equals(response.getErrorCode())) {
                    buttonLeft = getString(R.string.s5_73);

                }

                // The dialog's first button label embeds the server amount and currency symbol.
                DialogToastUtils.showMsgDialogTitle(activity, null, response.getErrorInfo(),
                        getString(R.string.s5_36, NumberUtils.formatAmount(response.getData().getAmount()),currentRecharge.getSymbol()),
                        buttonLeft,
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object responseObj) {
                                EventTracker.track(activity, "deposit_no_kyc_popups_deposit");
                                // Confirm resends the deposit with the server amount and
                                // dollarContinue=1, reusing the last method id.
                                HashMap<String, String> requestMap = new HashMap<>();
                                requestMap.put("amount", response.getData().getAmount());
                                requestMap.put("methodId", String.valueOf(selectedPayType));
                                if (usePayChannel) {
                                    requestMap.put("payChannel", String.valueOf(selectedPayType));
                                }
                                if (currentRecharge != null) {
                                    requestMap.put("currency", currentRecharge.getCurrency());
                                }
                                requestMap.put(VERSION_NO_KEY, String.valueOf(CashInNewAct.VERSION_NO));
                                requestMap.put("packageId", packageId);
                                requestMap.put("rechargeSource", sourceTab);
                                requestMap.put("buySource", buySource);
                                requestMap.put("dollarContinue", "1");
                                activity.showLoading(null);
                                viewModel.startH5Payment(requestMap);
                                cardType = response.getData().getAmount();
                            }

                            @Override
                            public void onCancel() {
                                EventTracker.track(activity, "deposit_no_kyc_popups_go");
                                // Cancel opens the verification step tied to each code.
                                if ("72019".equals(response.getErrorCode())) {
                                    DepositEmailSource.poiSource = "poi_deposit";
                                    FVPoiFirstAct.startWithSource(activity, "poi_deposit");
                                } else if("72020".equals(response.getErrorCode())){
                                    DepositEmailSource.porSource = "por_deposit";

                                    FVPorFirstAct.start(activity, "por_deposit");
                                } else if ("72021".equals(response.getErrorCode())) {
                                    OpenActivityUtil.openPath(activity, "sourceOfFinance");
                                }else if ("72022".equals(response.getErrorCode())) {
                                    DepositEmailSource.aboutYouSource = "ay_deposit";
                                    String strategyId = sourceTab;
                                    if (pendingOrder != null) {
                                        AboutYouAct.startForBuy(activity, pendingOrder.getRechargeAmount(),
                                                "" + selectedChannel.getPayType(), currentRecharge.getCurrency(),
                                                pendingOrder.getPackageId(), pendingOrder.getRechargeSource(),
                                                buySource, usePayChannel, rechargeInfo, "ay_deposit");

                                    } else {
                                        if (rechargeInfo != null) {
                                            AboutYouAct.startForBuy(activity, amountEdit.getText().toString().trim(),
                                                    "" + selectedChannel.getPayType(),
                                                    currentRecharge.getCurrency(), packageId, strategyId, buySource, usePayChannel, rechargeInfo, "ay_deposit");
                                        } else {
                                            AboutYouAct.startWithCompleteEntry(activity, false, "ay_deposit");
                                        }


                                    }
                                    // After the about-you screen is opened the source goes back to
                                    // the entry value.
                                    sourceTab = source;
                                }else if ("72023".equals(response.getErrorCode())){
                                    DepositEmailSource.poiSource = "poi_deposit";
                                    FvProfileReviewAct.startWithSource(activity, CardVerifyInfo.STATUS_1, "poi_deposit");
                                }else if ("72024".equals(response.getErrorCode())){
                                    DepositEmailSource.porSource = "por_deposit";
                                    FvProfileReviewAct.startWithSource(activity, CardVerifyInfo.STATUS_2, "por_deposit");
                                }
                            }
                        });
            }  else if ("72000".equals(response.getErrorCode())){

                // Opens the about-you screen without a dialog, preferring the pending order's
                // values as in 72022.
                String strategyId = sourceTab;
                if (pendingOrder != null) {
                    AboutYouAct.startForBuy(activity, pendingOrder.getRechargeAmount(),
                            "" + selectedChannel.getPayType(), currentRecharge.getCurrency(),
                            pendingOrder.getPackageId(), pendingOrder.getRechargeSource(),
                            buySource, usePayChannel, rechargeInfo, "ay_deposit");

                } else {
                    if (rechargeInfo != null) {
                        AboutYouAct.startForBuy(activity, amountEdit.getText().toString().trim(),
                                "" + selectedChannel.getPayType(),
                                currentRecharge.getCurrency(), packageId, strategyId, buySource, usePayChannel, rechargeInfo, "ay_deposit");
                    } else {
                        AboutYouAct.startWithCompleteEntry(activity, false, "ay_deposit");
                    }


                }
                sourceTab = source;
            } else if ("10071".equals(response.getErrorCode())) {
                // Confirm opens the online chat; cancel does nothing.
                DialogToastUtils.showAuthGuideDialogSimple(activity, response.getErrorInfo(),
                        getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object responseObj) {
                                EChatOnlineHelper.getInstance().openChatFromLogin(activity);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
            } else if ("72001".equals(response.getErrorCode())
                    || "72002".equals(response.getErrorCode())
                    || "72003".equals(response.getErrorCode())
                    || "72004".equals(response.getErrorCode())
                    || "72007".equals(response.getErrorCode())) {
                // Tracking covers 72001, 72003 and 72007 only; 72002 and 72004 open the review
                // screen without events.
                String buttonLeft = getString(R.string.s5_73);
                if ("72007".equals(response.getErrorCode())) {
                    buttonLeft = getString(R.string.s5_73);
                }
                if ("72001".equals(response.getErrorCode())) {
                    EventTracker.track(activity, "deposit_no_poi_popups_show");
                } else if ("72003".equals(response.getErrorCode())) {
                    EventTracker.track(activity, "deposit_no_por_popups_show");
                } else if ("72007".equals(response.getErrorCode())) {
                    EventTracker.track(activity, "deposit_no_sof_popups_show");
                }
                DialogToastUtils.showMsgDialogTitle(activity, null, response.getErrorInfo(), buttonLeft, getString(R.string.s4_41),
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object responseObj) {
                                if ("72001".equals(response.getErrorCode())) {
                                    FVPoiFirstAct.startWithEmail(activity, "poi_deposit", "email_deposit_poi_email");
                                    EventTracker.track(activity, "deposit_no_poi_popups_go");
                                } else if ("72002".equals(response.getErrorCode())) {
                                    FvProfileReviewAct.start(activity, CardVerifyInfo.STATUS_1);
                                } else if ("72003".equals(response.getErrorCode())) {
                                    FVPorFirstAct.start(activity, "por_deposit");
                                    EventTracker.track(activity, "deposit_no_por_popups_go");
                                } else if ("72004".equals(response.getErrorCode())) {
                                    FvProfileReviewAct.start(activity, CardVerifyInfo.STATUS_2);
                                } else if ("72007".equals(response.getErrorCode())) {
                                    OpenActivityUtil.openPath(activity, "sourceOfFinance");
                                    EventTracker.track(activity, "deposit_no_sof_popups_go");
                                }

                            }

                            @Override
                            public void onCancel() {
                                if ("72001".equals(response.getErrorCode())) {
                                    EventTracker.track(activity, "deposit_no_poi_popups_later");
                                } else if ("72003".equals(response.getErrorCode())) {
                                    EventTracker.track(activity, "deposit_no_por_popups_later");
                                } else if ("72007".equals(response.getErrorCode())) {
                                    EventTracker.track(activity, "deposit_no_sof_popups_later");
                                }
                            }
                        }).show();
            } else if ("10070".equals(response.getErrorCode())) {
                // Fixed message with a chat button; confirm opens the chat.
                DialogToastUtils.showMsgDialogTitle(activity, null, getString(R.string.s4_129), getString(R.string.s2_158),
                        getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object responseObj) {
                                EChatOnlineHelper.getInstance().openChatFromLogin(activity);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
            } else if ("72010".equals(response.getErrorCode())) {
                DepositEmailSource.emailSource = "deposit_email_email";
                // Email step opens for result with request code 4097, marked as coming from
                // deposit.
                Intent emailNext = new Intent(activity, AddEmailLandscapeAct.class);
                emailNext.putExtra("source", AddEmailAct.sourceDeposit);
                emailNext.putExtra("isShowSwitch", true);
                emailNext.putExtra("sourceOfEntry", "deposit_email_email");
                startActivityForResult(emailNext, 4097);
            } else if ("60003".equals(response.getErrorCode())) {
                EventTracker.track(activity, "deposit_limit2_popup_show");
                // Shows the server message with one button; only cancel is tracked.
                DialogToastUtils.showMsgDialogTitle(activity, null, response.getErrorInfo(), getString(R.string.s8_76), "",
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object responseObj) {

                            }

                            @Override
                            public void onCancel() {
                                EventTracker.track(activity, "deposit__limit2_popup_later");
                            }
                        }).show();
            } else {
                // Any other error code shows the server message as a toast.
                String err = response.getErrorInfo();
                showToast(err);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
