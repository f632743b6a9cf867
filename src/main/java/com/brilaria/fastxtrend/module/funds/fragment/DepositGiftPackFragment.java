/*
 * Runs the deposit page: a list of gift packs above an amount field with its own keypad,
 * recommended amounts, payment methods and an agreement check. onCreateView reads arguments and a
 * per-user amount cache, subscribes to RechargeViewModel, binds views and wires listeners, in that
 * order. A gift-tab response fills the gift list; choosing a gift reloads the recharge config, and
 * handleRechargeInfo then fills currency, methods, amount and recommendation views. The deposit
 * buttons pass guard checks before handing off to the amount helper, and handleDepositResult
 * either opens the web payment page or routes each error code to a dialog or verification screen.
 * Fields such as sourceTab, packageId, buySource, pendingRecharge, selectedPayment and
 * currentCurrency are shared by request building and error routing, and onDestroy writes the
 * amount cache back.
 */
package com.brilaria.fastxtrend.module.funds.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import s2.HeadTextModel;


import com.common.lib.language.AppTextView;
import com.common.lib.language.LanguageUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.bluntshut.adapter.GridSpacingDecoration;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackPresenter;
import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.funds.adapter.AmountChooseAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.GiftPackOptionAdapter2;
import com.brilaria.fastxtrend.module.funds.adapter.QaListAdapter;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeContentAdapter;
import com.brilaria.fastxtrend.module.funds.entity.RechargeBonus;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.entity.RechargePackage3;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.module.funds.entity.RechargeTier;
import com.brilaria.fastxtrend.module.funds.entity.RecommendAmount;
import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.module.funds.event.EmptyEventN;
import com.brilaria.fastxtrend.module.funds.event.PackageSourceEvent;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.funds.util.DepositRecommendDialog;
import com.brilaria.fastxtrend.module.funds.util.HighRewardGuideDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeGiftDialog;
import com.brilaria.fastxtrend.module.funds.util.RechargeGuideDialog2;
import com.brilaria.fastxtrend.module.funds.util.RechargeMethodDialog2;
import com.brilaria.fastxtrend.module.funds.util.RechargeGiftDialog;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.module.funds.vm.RechargeViewModel;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailAct;
import com.brilaria.fastxtrend.module.me.activity.AddEmailLandscapeAct;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.fragment.WebViewFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.RechargeRemindHelper;
import com.brilaria.fastxtrend.module.optiontrade.utils.SuspiciousLoginHelper;
import com.brilaria.fastxtrend.module.profile.activity.FVPoiFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FVPorFirstAct;
import com.brilaria.fastxtrend.module.profile.activity.FvProfileReviewAct;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPointReporter;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TextStyleUtil;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.fastxtrend.view.rv.ItemClickListener;
import com.brilaria.trade211.R;
import com.blankj.utilcode.util.ActivityUtils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;



import app.funds.CardVerifyInfo;

import org.json.JSONObject;
import prefs.SpUtils;
import logging.Logger;
import listener.ViewClickListener;
import tracking.DepositEmailSource;

/**
 * Deposit (cash-in) page that lists gift packs above the amount keyboard and the payment methods.
 */
public class DepositGiftPackFragment extends DepositCardFragment
        implements GiftPackOptionAdapter2.OnItemSelectListener, View.OnClickListener, ItemClickListener<BaseViewHolder>, CustomGiftPackLinearLayout.VisibilityListener {
    /**
     * Argument key. A non-empty value under it replaces the inherited sourceTab in initArguments,
     * and that value also becomes the entry source kept in source.
     */
    public static final String SOURCE_KEY = "source";
    /**
     * Minimum gap, in milliseconds, between gift-row clicks that onItemClick acts on. Example: a
     * click handled at t=1000 and another at t=1400 differ by 400, which is not above 500, so the
     * second is ignored and lastClickTime stays 1000.
     */
    public static final int REQUEST_DELAY_MS = 500;

    // ViewModel
    RechargeViewModel viewModel;

    // Amount helper
    private DepositAmountHelper helper;

    // Gift pack views
    RecyclerView rvGiftPack;

    /**
     * Created in bindViews with an empty list and this fragment as select listener. Its rows are
     * replaced on each successful gift-tab response, and the check flag on each Gift marks the
     * current selection.
     */
    public GiftPackOptionAdapter2 giftPackAdapter;
    NestedScrollView nsvGiftPack;
    /**
     * Public field not assigned anywhere in this class.
     */
    public String giftPackSource;
    View depositRecommendLayout;
    TextView tvRecommendAmountDescribe, tvDepositRecommend;
    /**
     * Whether the selected payment method is also sent as pay channel
     */
    public boolean payChannelEnabled = true;
    /**
     * Maps a gift package id ("0" for a gift without one) to the amount last typed for it.
     * initArguments loads it from preferences, handleRechargeInfo reads it to refill the field,
     * and onDestroy stores the current amount and writes the map back.
     */
    Map<String, String> amountCache = new HashMap<>();
    /**
     * When true, bindViewModel requests the unpaid guide once and clears the flag. initArguments
     * clears it first when the entry source is CashInNewAct.SOURCE_REGISTER_AY, so that request is
     * not made for that source.
     */
    boolean needsInitialLoad = true;
    /**
     * Set by outside code to make the next onResume skip loadGiftTabs once. onResume resets it, so
     * only one resume is skipped per set.
     */
    public boolean skipNextResume = false;

    // ---- Amount keyboard views ----
    DeleteIconEditText etAmount;
    AmountKeyboardViewV3 keyboardView;
    GridView gridView;

    NestedScrollView nsv;
    RecyclerView rvMoneyChoose;
    ListView rvPaymentMethod;
    ImageView ivKeyboardClose;
    ImageView ivIconHelp, ivCloseRechargeGiveReward, ivHelpUp;
    RCRelativeLayout rltRechargeGiveRewardBanner;
    RelativeLayout rltRechargeGiveRewardText;
    TextView tvRechargeGiveReward;
    TextView tvLeftTitle;
    TextView tvRechargeGiveRewardBannerText;
    TextView tvHighRewardBannerText;
    View llQa;
    RecyclerView rvQa;
    TextView tvMoreQa;
    public android.widget.ImageView ivGiftCenter;
    View llHighRewardTip;
    TextView tvHighRewardTip;
    ImageView ivHighRewardTip;
    /**
     * Gate for showGiftBubble. It starts false here and is set false again when the bubble is
     * closed or a type-2 gift is chosen.
     */
    public boolean highRewardTipEnabled = false;
    /**
     * Makes the HighRewardGuideDialog in the gift-tab observer show at most once per fragment
     * instance, even though onResume and EmptyEventN reload the gift tabs many times.
     */
    boolean showGiftDialog = true;
    /**
     * Host activity, cast in initArguments. The cast throws ClassCastException if the host is not
     * a BaseActivity.
     */
    private BaseActivity baseActivity;
    List<RechargeTier> tiers;
    private RechargeRemindHelper cashInHelper;
    private SuspiciousLoginHelper payHelper;
    private ViewGroup.LayoutParams etLayoutParams;
    /**
     * Raw value of the "isNoviceTask" argument.
     */
    String noviceTaskFlag;
    /**
     * Amount tip shown by the helper: 0 none, 1 another method takes the amount, 2 over the limit.
     */
    int amountTipType;
    /**
     * Asks the next deposit request to go on in dollars ("dollarContinue" = "1").
     */
    boolean dollarContinue;
    String lastAmount;
    /**
     * Gift id handed in by the arguments, sent with each deposit request.
     */
    String rechargeGiftId;
    /**
     * Key into amountCache. It is set from the selected gift's package id, with "0" standing in
     * for an empty id, in both onItemClick and onItemSelected.
     */
    public String selectedPackageId = "0";
    /**
     * showGiftBubble does nothing for the gift row at this position.
     */
    public int lastScrollPosition = 0;
    /**
     * From the "defaultPackageId" argument. When it is non-empty, the gift-tab observer checks the
     * gift with this package id instead of looking for a type-2 gift, so no high-reward tip is
     * prepared.
     */
    String defaultPackageId;
    /**
     * Countdown for a type-2 recommendation. handleRechargeInfo cancels it before possibly
     * starting a new one, its own onFinish nulls it, and onDestroy cancels it, so no more than one
     * runs.
     */
    private TextCountDownTimer countDownTimer;
    /**
     * Starts true unless the argument under savedAmountKey is "1". handleRechargeInfo turns it off
     * when the currency has no default amount, and onDestroy then clears the stored cache instead
     * of saving it.
     */
    private boolean useAmountCache;
    /**
     * Defaults to "" when the argument is missing, which leaves the amount cache in use.
     */
    private String savedAmountKey;

    /**
     * Must run before bindViews and bindListeners, since both use helper and baseActivity.
     * getArguments() must be non-null here, because its result is dereferenced without a check.
     */
    private void initArguments() {
        baseActivity = (BaseActivity) getActivity();
        helper = new DepositAmountHelper(this);

        Bundle args = getArguments();
        if (!StringUtils.isEmpty(args.getString(SOURCE_KEY))) {
            sourceTab = args.getString(SOURCE_KEY);
        }
        noviceTaskFlag = args.getString("isNoviceTask");
        rechargeGiftId = args.getString("rechargeGiftId");
        defaultPackageId = args.getString("defaultPackageId");
        savedAmountKey = args.getString("trade211RechargeUiAbc", "");
        // source keeps the entry value. sourceTab is later overwritten by dialogs, gift tips and
        // events, and is reset to source after a successful payment or an AboutYou redirect.
        source = sourceTab;
        if (CashInNewAct.SOURCE_REGISTER_AY.equals(source)) {
            needsInitialLoad = false;
        }
        // Example: argument "1" gives false, so the cache is neither loaded nor saved; a missing
        // argument ("") or "0" gives true.
        useAmountCache = !"1".equals(savedAmountKey);
        if (useAmountCache) {
            // The key is suffixed with the current user id, so each account on the device keeps
            // its own amounts.
            String cached = SpUtils.getString(baseActivity, "key_user_cash_in_input_amount" + UserDao.getCurrentUserId());
            if (StringUtils.isNotEmpty(cached)) {
                // The stored text is the JSON object written in onDestroy. Gson reads it back as a
                // String-to-String map, and its entries are merged into amountCache.
                Map<String, String> storedMap = new Gson().fromJson(cached, new TypeToken<Map<String, String>>() {
                }.getType());
                if (storedMap != null && !storedMap.isEmpty()) {
                    amountCache.putAll(storedMap);
                }
            }
        }
        cashInHelper = new RechargeRemindHelper(baseActivity);
        payHelper = new SuspiciousLoginHelper(baseActivity);
    }

    /**
     * Runs in onCreateView before the views are bound. LiveData delivers only to observers whose
     * lifecycle owner is started, so these callbacks, which touch views and adapters, fire only
     * after onCreateView has returned. Gift-info data goes to handleGuideResult and unpaid-guide
     * data to handleGiftResult.
     */
    private void bindViewModel() {
        viewModel = ViewModelProviders.of(this).get(RechargeViewModel.class);
        viewModel.getRechargeAmounts().observe(getViewLifecycleOwner(), this::handleRechargeInfo);
        viewModel.getPayH5().observe(getViewLifecycleOwner(), this::handleDepositResult);
        viewModel.getGiftInfo().observe(getViewLifecycleOwner(), this::handleGuideResult);
        viewModel.getUnpaidGuide().observe(getViewLifecycleOwner(), this::handleGiftResult);
        viewModel.getProfileTip().observe(getViewLifecycleOwner(), this::handleAccountResult);
        // Gift-tab response, fetched on each resume and on EmptyEventN. It rebuilds the gift list
        // and its selection from scratch, so any gift chosen earlier is replaced by the first gift
        // or the default one.
        viewModel.getGiftTab().observe(getViewLifecycleOwner(), new Observer<HttpResponse<RechargeGuide>>() {
            @Override
            public void onChanged(HttpResponse<RechargeGuide> response) {
                if (response.isSuccess()) {
                    rechargeGuide = response.getData();
                    // No gifts: inside OptionTradeMainAct the page swaps itself for a
                    // CashInFragment in the child-content container, passing "noLoadUnpaid" = "1"
                    // and marking CashInNewAct.giftPackState as -1. In other hosts the old list is
                    // left as it was.
                    if (null == rechargeGuide || ListUtils.isEmpty(rechargeGuide.getGiftList())) {
                        if (baseActivity instanceof OptionTradeMainAct) {
                            CashInNewAct.giftPackState = -1;
                            ((OptionTradeMainAct) baseActivity).childContentView.setVisibility(View.GONE);
                            Bundle bundle = new Bundle();
                            bundle.putString("noLoadUnpaid", "1");
                            CashInFragment fragment = CashInFragment.newInstance(bundle);
                            baseActivity.getSupportFragmentManager().beginTransaction().replace(R.id.line_child_content, fragment).commit();
                        }
                        return;
                    }
                    // These are static fields on CashInNewAct, so their values are visible to
                    // every screen that reads them, not only to this fragment.
                    CashInNewAct.giftPackSource = rechargeGuide.getRechargeNotGiftUiStyle();
                    CashInNewAct.giftPackState = rechargeGuide.getIsRechargeGift();
                    // The first gift is checked by default. This index is reached only after the
                    // empty-list return above, so the list has at least one item here.
                    giftPackAdapter.getData().clear();
                    giftPackAdapter.getData().addAll(rechargeGuide.getGiftList());
                    giftPackAdapter.getData().get(0).setCheck(true);
                    // Cleared on every successful response. It is set again only when there is no
                    // default package id and some gift has type 2; the loop does not break, so the
                    // last type-2 gift wins, and its tip model drives the bubble and dialog below.
                    bankCardInfo = null;
                    RechargeGiftTip tip = null;
                    // The first gift loses its check only when the match is at an index above 0.
                    // With no match the first gift stays checked, and with several matches each
                    // one ends up checked. Example: default id at index 2 unchecks index 0 and
                    // checks index 2.
                    if (!StringUtils.isEmpty(defaultPackageId)) {
                        for (int i = 0; i < rechargeGuide.getGiftList().size(); i++) {
                            RechargeGuide.Gift gift = rechargeGuide.getGiftList().get(i);
                            if (defaultPackageId.equals(gift.getPackageId())) {
                                if (i != 0) {
                                    giftPackAdapter.getData().get(0).setCheck(false);
                                }
                                gift.setCheck(true);
                            }
                        }

                    } else {
                        for (int i = 0; i < rechargeGuide.getGiftList().size(); i++) {
                            RechargeGuide.Gift gift = rechargeGuide.getGiftList().get(i);
                            if (gift.getType() == 2) {
                                bankCardInfo = gift;
                                tip = gift.getRechargeGiftTipModel();
                            }
                        }
                    }
                    giftPackAdapter.notifyDataSetChangedSafely(rvGiftPack);
                    // The tip is shown after a 1000 ms delay. isAdded() is checked because the
                    // fragment may have been detached in the meantime. Position -1 is passed,
                    // which showGiftBubble treats as no row.
                    if (tip != null) {
                        EventTracker.track(baseActivity, "deposit_gift_gift_show_first");
                        RechargeGiftTip finalTip = tip;
                        new Handler().postDelayed(new Runnable() {
                            @SuppressLint("StringFormatInvalid")
                            @Override
                            public void run() {
                                if (isAdded()) {
                                    showGiftBubble(-1, getString(R.string.s3_122, NumberUtils.stripTrailingZeros(NumberUtils.formatAmount(finalTip.getRechargeAmount())), NumberUtils.stripTrailingZeros(NumberUtils.formatLocalized(finalTip.getGiveAmount()))));
                                }
                            }
                        }, 1000);
                    } else {
                        // Without a tip, the bubble and the high-reward banner text are both
                        // hidden.
                        llHighRewardTip.setVisibility(View.GONE);
                        tvHighRewardBannerText.setVisibility(View.GONE);
                    }
                    if (showGiftDialog && tip != null) {
                        showGiftDialog = false;
                        HighRewardGuideDialog dialog = new HighRewardGuideDialog(baseActivity, tip, new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object data) {
                                // Confirm shakes the gift icon of the row that
                                // findGiftOptionPosition reports, if any, then pays with the tip's
                                // amount through payWithGiftTip.
                                int position = giftPackAdapter.findGiftOptionPosition();
                                if (position != -1) {
                                    View view = rvGiftPack.getLayoutManager().findViewByPosition(position);
                                    View ivGift = view.findViewById(R.id.iv_gift);
                                    shakeView(ivGift);
                                }
                                if (data instanceof RechargeGiftTip) {
                                    payWithGiftTip((RechargeGiftTip) data);
                                }
                            }

                            @Override
                            public void onCancel() {
                                // Dismissing the dialog instead flies the centre gift icon into
                                // its row.
                                playGiftAnimation();
                            }
                        });
                        dialog.show();
                    }

                } else {
                    showError(StringUtils.nullToEmpty(response.getErrorInfo()));
                }
            }
        });

        // Broadcast texts are shown only when the host is OptionTradeMainAct. Each item gets an id
        // from its list position, starting at 1: three items get "1", "2" and "3". The host's
        // status view is hidden on any successful response, empty or not.
        viewModel.getBroadcast().observe(getViewLifecycleOwner(), new Observer<HttpResponse<List<HeadTextModel>>>() {
            @Override
            public void onChanged(HttpResponse<List<HeadTextModel>> response) {
                if (!response.isSuccess()) {
                    showError(response.getErrorInfo());
                    return;
                }
                List<HeadTextModel> data = response.getData();
                if (ListUtils.isNotEmpty(data)) {
                    if (baseActivity instanceof OptionTradeMainAct) {
                        ((OptionTradeMainAct) baseActivity).optionalListView.setVisibility(View.VISIBLE);
                        ((OptionTradeMainAct) baseActivity).optionalListContainer.setVisibility(View.VISIBLE);
                        for (int i = 0; i < data.size(); i++) {
                            HeadTextModel headTextModel = data.get(i);
                            headTextModel.setId(String.valueOf(i + 1));
                        }
                        ((OptionTradeMainAct) baseActivity).optionalListView.setOptionalList(data);
                    }
                } else {
                    if (baseActivity instanceof OptionTradeMainAct) {
                        ((OptionTradeMainAct) baseActivity).optionalListView.setVisibility(View.GONE);
                    }
                }
                if (baseActivity instanceof OptionTradeMainAct) {
                    ((OptionTradeMainAct) baseActivity).contentStatusView.setVisibility(View.GONE);
                }
            }
        });
        // The broadcast reloads each time this method runs, while the unpaid guide loads at most
        // once per instance because of needsInitialLoad.
        viewModel.loadBroadcast();
        if (needsInitialLoad) {
            viewModel.loadUnpaidGuide();
            needsInitialLoad = false;
        }
    }

    /**
     * Needs the views from bindViews and helper from initArguments. The tip, keyboard and deposit
     * handlers here read state that handleRechargeInfo sets, such as currentCurrency,
     * selectedPayment and rechargeInfo.
     */
    private void bindListeners() {
        giftPackAdapter.addItemClickListener(this);
        ivArrow.setOnClickListener(this);
        tvAgreementText.setOnClickListener(this);
        // Changing the agreement checkbox hides the keypad and realigns the recommendation tip if
        // it is showing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                com.jjshome.mobile.datastatistics.d_2.i(buttonView);
                giftKeyboardLayout.setVisibility(View.GONE);
                if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
                    helper.alignTipView(true);
                }
            }
        });
        // The helper's watcher reacts to each change of the amount text, including programmatic
        // setText calls made elsewhere in this class.
        etAmount.addTextChangedListener(helper.amountWatcher);
        ivKeyboardClose.setOnClickListener(this);
        etAmount.setOnClickListener(this);
        ivIconHelp.setOnClickListener(this);
        ivCloseRechargeGiveReward.setOnClickListener(this);
        giftKeyboardLayout.setListener(this);
        tvRechargeGiveReward.setOnClickListener(this);
        // Tapping the red tip under the field acts on amountTipType, which is set outside this
        // class. Type 1 switches to a method that can take the amount; type 2 fills in the largest
        // amount allowed.
        tvTip.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                switch (amountTipType) {
                    case 1:
                        EventTracker.track(baseActivity, "deposit_other_way_word_click");
                        for (int i = 0; i < currentCurrency.getList().size(); i++) {
                            // Picks the first method whose max is at least the entered
                            // amount, as long as the currency max is at least the amount. Amount
                            // 5000 takes a method with max 5000. The
                            // currency check does not depend on i, so when it fails no method is
                            // chosen.
                            if (NumberUtils.parseDoubleSafe(currentCurrency.getList().get(i).getRechargeLimit()) >= NumberUtils2.parseDouble(etAmount.getText().toString(), 0d) && NumberUtils.parseDoubleSafe(currentCurrency.getMaxAmount()) >= NumberUtils2.parseDouble(etAmount.getText().toString(), 0d)) {
                                paymentAdapter.setSelectedPosition(i);
                                selectedPayment = paymentAdapter.getSelectedItem();
                                selectPaymentMethod(selectedPayment);
                                paymentAdapter.notifyDataSetChanged();
                                giftKeyboardLayout.setVisibility(View.GONE);
                                if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
                                    helper.alignTipView(true);
                                }
                                break;
                            }
                        }
                        // Runs whether or not a method was found, using the adapter's current
                        // selection, through the agreement check.
                        helper.confirmAgreement();
                        break;
                    case 2:
                        EventTracker.track(baseActivity, "deposit_amount_fix_word_click");
                        // Takes the smaller of the currency maximum and the selected method's
                        // limit, compared as numbers but copied as the original string. Example:
                        // currency max "10000" and method limit "5000" give "5000"; equal values
                        // give the currency's string.
                        String orderAmount = NumberUtils.parseDoubleSafe(currentCurrency.getMaxAmount()) > NumberUtils.parseDoubleSafe(selectedPayment.getRechargeLimit()) ? selectedPayment.getRechargeLimit() : currentCurrency.getMaxAmount();
                        etAmount.setText(orderAmount);
                        // The cursor is moved to the end of the new text so further keypad input
                        // appends to it.
                        etAmount.setSelection(etAmount.getText().toString().length());
                        break;
                }
            }
        });
        // Tapping the amount field toggles the custom keypad instead of opening the system
        // keyboard, and records a tracking event only when the keypad opens.
        etAmount.setClickListener(new DeleteIconEditText.EditTextClickListener() {
            @Override
            public void onEditTextClick() {
                if (giftKeyboardLayout.getVisibility() == View.VISIBLE) {
                    giftKeyboardLayout.setVisibility(View.GONE);
                } else {
                    giftKeyboardLayout.setVisibility(View.VISIBLE);
                    EventTracker.track(baseActivity, "deposit_keyboard_show_tab");
                }
            }

            @Override
            public void onDeleteIconClick() {

            }
        });
        // One handler serves both deposit buttons, so the two always run the same checks.
        ViewClickListener depositClickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (R.id.tv_deposit == v.getId() || R.id.tv_deposit_another == v.getId()) {
                    // Clicks do nothing until a recharge config has loaded.
                    if (rechargeInfo == null) return;
                    // An invalid amount shows the invalid-amount message in the tip and turns the
                    // underline red, and no request is made.
                    if (StringUtils.isInvalidAmount(etAmount.getText().toString())) {
                        tvTip.setText(getString(R.string.s3_148));
                        tvTip.setVisibility(View.VISIBLE);
                        viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
                        return;
                    }
                    // A visible tip means the amount is still flagged, so the click does nothing
                    // else.
                    if (!(tvTip.getVisibility() == View.VISIBLE)) {
                        EventTracker.track(baseActivity, "deposit_deposit_tab");
                        double inputAmount = NumberUtils2.parseDouble(StringUtils.nullToEmpty(etAmount.getText()).trim(), 0d);
                        // The recommendation dialog appears only when some guide matches the
                        // amount and the chat-capable main activity is alive with imEnabled set.
                        // That path returns early, so the gift-type tracking below does not run.
                        // Continue clears packageId before confirming; the add-on choice loads the
                        // package's amount, package id and source before confirming.
                        if (ListUtils.isNotEmpty(rechargeInfo.filterRechargeGuideByAmount(inputAmount))) {
                            OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
                            if (ActivityUtils.isActivityAlive(optionTradeMainAct) && optionTradeMainAct.imEnabled) {
                                DepositRecommendDialog dialog = new DepositRecommendDialog(
                                        baseActivity,
                                        rechargeInfo.filterRechargeGuideByAmount(inputAmount),
                                        StringUtils.nullToEmpty(etAmount.getText()),
                                        new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {  //继续购买
                                                packageId = null;
                                                helper.confirmAgreement();
                                                return false;
                                            }
                                        },
                                        new Handler.Callback() {
                                            @Override
                                            public boolean handleMessage(@NonNull Message msg) {  //加购建议
                                                if(msg.obj instanceof RechargePackage3){
                                                    RechargePackage3 rechargeGuideModelObj = (RechargePackage3) msg.obj;
                                                    etAmount.setText(rechargeGuideModelObj.getAmount());
                                                    if(RechargePackage3.TYPE_ONE.equals(rechargeGuideModelObj.getType())){
                                                        buySource = "buy_card_deposit_dialog";
                                                    }
                                                    sourceTab = DepositRecommendDialog.getTrackingKey(rechargeGuideModelObj);
                                                    packageId = rechargeGuideModelObj.getPackageId();
                                                    helper.confirmAgreement();
                                                }
                                                return false;
                                            }
                                        });
                                dialog.show();
                                return;
                            }
                        }
                        // Without the dialog, the agreement check and request start at once, and a
                        // tracking event is then recorded according to the selected gift's type
                        // and percentage.
                        helper.confirmAgreement();
                        if (null != selectedGift) {
                            if (selectedGift.getType() == 1) {
                                EventTracker.track(MyApplication.appContext, "deposit_gift_gift_deposit");
                                EventTracker.track(MyApplication.appContext, "deposit_gift_gift_deposit_tab_" + getGiftTabKey());
                            } else if (selectedGift.getType() == 0) {
                                if (!StringUtils.isEmpty(selectedGift.getPercentage())) {
                                    EventTracker.track(MyApplication.appContext, "deposit_gift_gift_deposit_amt" + selectedGift.getGiveMaxAmt());
                                } else {
                                    EventTracker.track(MyApplication.appContext, "deposit_gift_normal_deposit");
                                }
                            }
                        }

                    }
                }
            }
        };
        tvDeposit.setOnClickListener(depositClickListener);
        tvDepositAnother.setOnClickListener(depositClickListener);
    }

    /**
     * Bind all views by ID from the gift-pack layout.
     */
    private void bindViews(View v) {
        // Only looks up views and builds adapters; listeners are attached afterwards in
        // bindListeners, except for the few set directly here.
        nsvGiftPack = v.findViewById(R.id.nsv_gift_pack);
        rvGiftPack = v.findViewById(R.id.recycler_gift_pack);
        checkBox = (CheckBox) v.findViewById(R.id.cb_agreement);
        giftKeyboardLayout = v.findViewById(R.id.ll_keyboard);
        depositRecommendLayout = v.findViewById(R.id.ll_deposit_recommend);
        tvRecommendAmountDescribe = v.findViewById(R.id.tv_recommend_amount_describe);
        viewLine = v.findViewById(R.id.view_line);
        etAmount = v.findViewById(R.id.et_amount);

        // Kept so that onVisibilityChanged can switch the field between 160dp and full width
        // without fetching the params again.
        etLayoutParams = etAmount.getLayoutParams();
        tvDepositRecommend = v.findViewById(R.id.tv_deposit_recommend);
        keyboardView = v.findViewById(R.id.keyboard_view);

        tvAgreement = v.findViewById(R.id.tv_agreement);
        tvAgreementText = v.findViewById(R.id.tv_agreement_text);
        ivArrow = v.findViewById(R.id.iv_arrow);
        nsv = v.findViewById(R.id.nsv);
        rvMoneyChoose = v.findViewById(R.id.rv_money_choose);
        rvPaymentMethod = v.findViewById(R.id.rv_payment_method);
        tvRecommendAmount = v.findViewById(R.id.tv_recommend_amount);
        tvSymbol = v.findViewById(R.id.tv_symbol);
        tvTip = v.findViewById(R.id.tv_tip);
        noGiftTipView = v.findViewById(R.id.tv_no_gift_tip);
        tvDeposit = v.findViewById(R.id.tv_deposit);
        tvDepositAnother = v.findViewById(R.id.tv_deposit_another);
        tvGiveAmount = v.findViewById(R.id.tv_give_amount);
        ivKeyboardClose = v.findViewById(R.id.iv_keyboard_close);
        ivIconHelp = v.findViewById(R.id.iv_icon_help);
        rltRechargeGiveRewardBanner = v.findViewById(R.id.rlt_recharge_give_reward_banner);
        ivCloseRechargeGiveReward = v.findViewById(R.id.iv_close_recharge_give_reward);
        ivHelpUp = v.findViewById(R.id.iv_help_up);
        tvRechargeGiveReward = v.findViewById(R.id.tv_recharge_give_reward);
        rltRechargeGiveRewardText = v.findViewById(R.id.rlt_recharge_give_reward_text);
        tvLeftTitle = v.findViewById(R.id.tv_left_title);
        tvRechargeGiveRewardBannerText = v.findViewById(R.id.tv_recharge_give_reward_banner_text);
        tvHighRewardBannerText = v.findViewById(R.id.tv_high_reward_banner_text);
        llQa = v.findViewById(R.id.ll_qa);
        rvQa = v.findViewById(R.id.rv_qa);
        tvMoreQa = v.findViewById(R.id.tv_more_qa);
        ivGiftCenter = v.findViewById(R.id.iv_gift_center);
        llHighRewardTip = v.findViewById(R.id.ll_high_reward_tip);
        tvHighRewardTip = v.findViewById(R.id.tv_high_reward_tip);
        ivHighRewardTip = v.findViewById(R.id.iv_high_reward_tip);
        etAmount.setCustomHint(getString(R.string.s2_249), 14, R.color.color_6D778B);
        // Gift pack recycler
        rvGiftPack.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter field is assigned inside the setAdapter call, and the fragment becomes its
        // select listener, which is how onItemSelected is reached.
        rvGiftPack.setAdapter(giftPackAdapter = new GiftPackOptionAdapter2(baseActivity, new ArrayList<>()).setOnSelectListener(this));
        // The amount is typed through keyboardView, so the soft input is turned off for the field.
        helper.disableSoftInput(etAmount);
        amountTextList = keyboardView.getKeyItems();
        gridView = keyboardView.getGridView();
        gridView.setOnItemClickListener(helper.keypadClickListener);
        // Agreement
        TextStyleUtil.setLinkText(tvAgreement, R.string.s3_5, R.color.app_btn_bgcolor_v3, "pdf_pdf_pdf", ApiUrlConfig.clientAgreementUrl, ApiUrlConfig.orderExecutionPolicyUrl, ApiUrlConfig.riskDisclosureUrl);
        tvAgreement.setOnClickListener(this);

        // Amount grid
        moneyChooseAdapter = new AmountChooseAdapter(baseActivity, new ArrayList<>());
        // Recommended amounts are shown in a 3-column grid. A tap goes through setAmountText,
        // which fills the field and closes the keypad.
        rvMoneyChoose.setLayoutManager(new GridLayoutManager(baseActivity, 3));
        rvMoneyChoose.setAdapter(moneyChooseAdapter);
        rvMoneyChoose.addItemDecoration(new GridSpacingDecoration(baseActivity, getResources().getDimensionPixelSize(R.dimen.margin_8dp)));
        moneyChooseAdapter.setOnAmountClickListener(amount -> setAmountText(amount));

        paymentAdapter = new RechargeContentAdapter(baseActivity, 0, new ArrayList<>());
        rvPaymentMethod.setDivider(null);
        rvPaymentMethod.setAdapter(paymentAdapter);
        // Payment rows are handled by onPaymentItemClick, which ignores disabled rows.
        rvPaymentMethod.setOnItemClickListener((parent, view, position, id) -> onPaymentItemClick(parent, view, position, id));

        qaAdapter = new QaListAdapter(baseActivity, new ArrayList<>());
        rvQa.setLayoutManager(new LinearLayoutManager(baseActivity));
        rvQa.setAdapter(qaAdapter);
        // Opens the config's more-questions URL in a WebViewFragment placed in the right-hand
        // content container. Nothing happens until rechargeInfo has loaded.
        tvMoreQa.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (null != rechargeInfo) {
                    EventTracker.track(baseActivity, "qa_more_click_deposit_tab");
                    String url = rechargeInfo.getMoreQuestionUrl();
                    Bundle data = new Bundle();
                    data.putString("url", url);
                    WebViewFragment webViewFragment = WebViewFragment.newInstance(data);
                    baseActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, webViewFragment).commit();
                }
            }
        });
        // Blocks long-press, copy/paste menus and text handles on the amount field.
        disableTextSelection(etAmount);
    }

    /**
     * Handle recharge config result and auto-fill the amount field.
     */
    private void handleRechargeInfo(HttpResponse<RechargeConfig2> response) {
        // Loading is dismissed before the response is checked, so it closes on failure as well.
        baseActivity.dismissLoading();
        if (response.isSuccess() && response.getData() != null) {
            rechargeInfo = response.getData();
            List<RechargeConfig> currencys = rechargeInfo.getCurrencys();
            // With no currencies, rechargeInfo is already replaced but the rest of the page keeps
            // its previous state.
            if (ListUtils.isEmpty(currencys)) {
                return;
            }
            if (baseActivity instanceof OptionTradeMainAct) {
                ((OptionTradeMainAct) baseActivity).rechargeUrl = appendSystemLanguage(rechargeInfo.getRuleUrl());
            }
            currentCurrency = currencys.get(0);
            List<RechargePayMethod> modeList = currentCurrency.getList();
            paymentAdapter.replaceItems(modeList);
            // Restores the payment method saved by selectPaymentMethod, matched on payType.
            // Example: saved "3" with methods of payType 1 and 3 selects position 1. With no
            // match, the adapter's current position stays.
            String savedMethodId = SpUtils.getString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId());
            if (StringUtils.isNotEmpty(savedMethodId)) {
                for (int i = 0; i < modeList.size(); i++) {
                    String methodId = "" + modeList.get(i).getPayType();
                    if (savedMethodId.equals(methodId)) {
                        paymentAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            }
            // The bounds check keeps a stale selected position from indexing past a shorter method
            // list.
            if (ListUtils.isNotEmpty(modeList) && modeList.size() > paymentAdapter.getSelectedPosition()) {
                selectedPayment = modeList.get(paymentAdapter.getSelectedPosition());
            }
            List<RecommendAmount> recommendAmounts = currentCurrency.getRechargeAmount();
            if (recommendAmounts == null) {
                recommendAmounts = new ArrayList<>();
            }
            moneyChooseAdapter.replaceData(recommendAmounts);
            if (moneyChooseAdapter.getData().size() == 0) {
                rvMoneyChoose.setVisibility(View.GONE);
            } else {
                rvMoneyChoose.setVisibility(View.VISIBLE);
            }
            // Without a server default amount, the cache is off for the rest of this instance, so
            // onDestroy will clear the stored amounts.
            if (StringUtils.isEmpty(currentCurrency.getDefaultAmount())) {
                useAmountCache = false;
            }
            if (UserDao.getInstance().hasCurrentUser()) {
                // A cached amount for the selected package id wins over the server default.
                // Example: selectedPackageId "0" with cache {"0":"250"} puts "250" in the field
                // even if the default is "100".
                if (useAmountCache && amountCache.containsKey(selectedPackageId)) {
                    etAmount.setText(amountCache.get(selectedPackageId));
                } else {
                    etAmount.setText(currentCurrency.getDefaultAmount());
                }
            }
            tvSymbol.setText(StringUtils.nullToEmpty(currentCurrency.getSymbol()));
            helper.currencySymbol = currentCurrency.getSymbol();
            etAmount.setSelection(StringUtils.nullToEmpty(etAmount.getText()).length());
            // A non-empty amount enables both deposit buttons; an empty one hides the bonus line
            // and resets both button labels.
            if (!StringUtils.isEmpty(etAmount.getText().toString())) {
                tvDeposit.setEnabled(true);
                tvDepositAnother.setEnabled(true);
                tvDeposit.setBackgroundTintList(ContextCompat.getColorStateList(tvDeposit.getContext(), R.color.color_527dff));
                tvDepositAnother.setBackgroundTintList(ContextCompat.getColorStateList(tvDepositAnother.getContext(), R.color.color_527dff));
            } else {
                tvGiveAmount.setVisibility(View.GONE);
                tvDeposit.setText(getString(R.string.s3_2));
                tvDepositAnother.setText(getString(R.string.s3_2));
            }
            depositRecommendLayout.setVisibility(View.GONE);
            // Cancelled before the recommendation is rebuilt, so a reload never leaves an old
            // countdown writing into the description view.
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (null != rechargeInfo && ListUtils.isNotEmpty(rechargeInfo.getRechargeGuideModelList())) {
                //根据充值金额获取推荐卡
                double amount = NumberUtils2.parseDouble(StringUtils.nullToEmpty(etAmount.getText()).trim(), 0d);
                RechargePackage3 rechargeGuideModelObj = findMatchingGuide(amount, rechargeInfo.getRechargeGuideModelList());
                if (null != rechargeGuideModelObj) {
                    // A type-2 guide always shows the card. Its label uses the larger of the typed
                    // amount and the guide amount: with a guide of 100, typing 50 shows 100 and
                    // typing 150 shows 150.
                    if (rechargeGuideModelObj.getType() == 2) {
                        depositRecommendLayout.setVisibility(View.VISIBLE);
                        tvDepositRecommend.setBackgroundResource(R.drawable.white_round_4dp);
                        tvDepositRecommend.setBackgroundTintList(ContextCompat.getColorStateList(baseActivity, R.color.color_527DFF));
                        if (NumberUtils.parseDoubleSafe(StringUtils.nullToEmpty(etAmount.getText())) <= NumberUtils.parseDoubleSafe(rechargeGuideModelObj.getAmount())) {
                            tvDepositRecommend.setText(getString(R.string.s3_43, currentCurrency.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount())));
                        } else {
                            tvDepositRecommend.setText(getString(R.string.s3_43, currentCurrency.getSymbol(), NumberUtils.formatAmount(StringUtils.nullToEmpty(etAmount.getText()))));
                        }
                        tvRecommendAmount.setText(getString(R.string.s3_58, currentCurrency.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount())));
                        String timeStr = "";
                        // The expiration time is in milliseconds and is divided by 1000 before
                        // splitDuration. The first three parts are joined with colons; with fewer
                        // parts the time text stays empty.
                        String[] strings = TimeUtils.splitDuration(rechargeGuideModelObj.getExpirationTime() / 1000);
                        if (strings.length >= 3) {
                            timeStr = strings[0] + ":" + strings[1] + ":" + strings[2];
                        }
                        tvRecommendAmountDescribe.setText(Html.fromHtml(getString(R.string.s3_59, currentCurrency.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount()), NumberUtils.formatLocalized(rechargeGuideModelObj.getGiveAmount()), timeStr)));
                        // A countdown starts only when more than one second is left. Each tick
                        // rebuilds the same description text from the seconds remaining. On
                        // finish, the guide's expiration time is set to 0, the card is hidden and
                        // the timer is dropped.
                        if (null == countDownTimer && rechargeGuideModelObj.getExpirationTime() > 1000) {
                            (countDownTimer = new TextCountDownTimer(baseActivity, tvRecommendAmountDescribe, rechargeGuideModelObj.getExpirationTime(), 1000) {
                                @Override
                                public String formatTick(int secondsLeftTotal) {
                                    String countdownStr = "";
                                    String[] strings = TimeUtils.splitDuration(secondsLeftTotal);
                                    if (strings.length >= 3) {
                                        countdownStr = strings[0] + ":" + strings[1] + ":" + strings[2];
                                    }
                                    return getString(R.string.s3_59, currentCurrency.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount()), NumberUtils.formatLocalized(rechargeGuideModelObj.getGiveAmount()), countdownStr);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    rechargeGuideModelObj.setExpirationTime(0L);
                                    depositRecommendLayout.setVisibility(View.GONE);
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                            }).setTickColor(R.color.color_6D778B).setFinishColor(R.color.color_6D778B);
                            countDownTimer.start();//开始计时
                        }
                    } else {
                        // For a range guide the card shows only when the amount is above
                        // startAmount and no more than amount. Example: start 100 and amount 500
                        // hide it at 100 and show it at 101 through 500. The tip is aligned
                        // according to whether the keypad is open.
                        tvDepositRecommend.setBackgroundResource(R.drawable.white_round_20dp);
                        tvDepositRecommend.setBackgroundTintList(ContextCompat.getColorStateList(baseActivity, R.color.color_F5A623));
                        if (giftKeyboardLayout.getVisibility() == View.VISIBLE) {
                            helper.alignTipView(false);
                        } else {
                            helper.alignTipView(true);
                        }
                        //判断当前充值金额>最小充值金额 小于最大充值金额 显示推荐Tip
                        if (amount > NumberUtils2.parseDouble(rechargeGuideModelObj.getStartAmount(), 0d) && amount <= NumberUtils2.parseDouble(rechargeGuideModelObj.getAmount(), 0d)) {
                            depositRecommendLayout.setVisibility(View.VISIBLE);
                        } else {
                            depositRecommendLayout.setVisibility(View.GONE);
                        }
                        applyRechargeGuide(rechargeGuideModelObj, currentCurrency);
                        // onCardTypeChanged is an empty hook here and receives the guide's card
                        // type.
                        onCardTypeChanged(rechargeGuideModelObj.getCardType());
                    }
                }
                // The limit check on the amount runs only when some recommendation guides exist
                // and the field is not empty.
                if (!StringUtils.isEmpty(StringUtils.nullToEmpty(etAmount.getText()))) {
                    helper.checkAmountLimit(StringUtils.nullToEmpty(etAmount.getText()));
                }
            }

            // Q&A shows only when the config has at least one question; its display is also
            // tracked.
            if (null != rechargeInfo.getQueAnswerList() && rechargeInfo.getQueAnswerList().size() > 0) {
                llQa.setVisibility(View.VISIBLE);
                qaAdapter.setData(rechargeInfo.getQueAnswerList());
                // 记录 Qa More问题 按钮，展示事件Key: qa_more_show_deposit_tab
                EventTracker.track(baseActivity, "qa_more_show_deposit_tab");
            } else {
                llQa.setVisibility(View.GONE);
            }
            // The app locale is re-applied after the views are filled.
            LanguageUtils.applyLocale(baseActivity.getBaseContext());
            LanguageConfig.updateLocale(baseActivity);
        } else {
            // ApiRequestHelper gets the first chance at the error code; the plain message is shown
            // only when it does not handle the code.
            if (!ApiRequestHelper.handleErrorResult(baseActivity, response.getErrorCode(), response.getErrorInfo())) {
                showError(response.getErrorInfo());
            }
        }
    }

    /**
     * Handle the deposit (H5 payment) result and its error codes.
     */
    private void handleDepositResult(HttpResponse<CashoutResponse> response) {
        hideLoading();
        // Inherited fields: the activity is told a return is pending, and the agreement flag is
        // reset after each attempt, whatever the result.
        baseActivity.pendingReturn = true;
        isChecked = false;
        if (response.isSuccess() && response.getData() != null) {
            CashoutResponse cashoutResponse = response.getData();
            // A limited-amount response opens nothing and leaves packageId and sourceTab as they
            // were.
            if (!cashoutResponse.isLimitAmount()) {
                // On success the web payment page opens, sourceTab goes back to the entry source,
                // packageId is cleared, the order number from the tip model is kept in
                // selectedCardKey, and the high-reward gift is forgotten.
                RechargeWebAct.openRechargeFromFragment(this, response.getData().getUrl(), response.getData().getCallback(), response.getData().getTipModel(), rechargeInfo);
                sourceTab = source;
                this.packageId = null;
                if (cashoutResponse.getTipModel() != null) {
                    selectedCardKey = cashoutResponse.getTipModel().getOrderNum();
                }
                bankCardInfo = null;
                BuriedPointReporter.reportFirstEnterGift(5);
            }
        } else {
            if (ApiRequestHelper.handleErrorResult(baseActivity, response.getErrorCode(), response.getErrorInfo())) {
                return;
            } else if (null != response.getData() && null != response.getData().getDollarGuideModel() && null != response.getData().getDollarGuideModel().getList() && response.getData().getDollarGuideModel().getList().size() > 1) {
                RechargeGuideDialog2 rechargeGuideDialog = new RechargeGuideDialog2(baseActivity, response.getData().getDollarGuideModel());
                rechargeGuideDialog.show();
                return;
            } else if (null != response.getData() && null != response.getData().getGuideModel()) {
                RechargeGiftTip tip = response.getData().getGuideModel();
                HighRewardGuideDialog highRewardGuideDialog = new HighRewardGuideDialog(baseActivity, tip, new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object data) {
                        if (data instanceof RechargeGiftTip) {
                            payWithGiftTip((RechargeGiftTip) data);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (null != paymentAdapter) {
                            payChannelEnabled = true;
                            helper.selectPayTypeTransfer(paymentAdapter.getSelectedItem(), false);
                        }
                    }
                });
                highRewardGuideDialog.show();
                return;
            } else if ("10107".equals(response.getErrorCode())) {
                //未绑定手机，去绑定
                BuriedPointReporter.reportFirstEnterGift(9);
                // Error 10107 opens the mobile-binding screen.
                BindMobileAct.launchWithSwitch(baseActivity, true);
            } else if ("10108".equals(response.getErrorCode())) {
                //未设置手机号登录密码，去设置
                UserInfo userInfo = UserDao.getInstance().getCurrentUser();
                if (userInfo != null) {
                    CreatePwdAct.startFromBind(baseActivity, userInfo.getTelCode(), userInfo.getMobileNum(), true);
                }
            } else if ("10052".equals(response.getErrorCode())) {
                // Error 10052 opens the info form. With a pending gift-tip order, its amount,
                // package and buy source are used; otherwise the typed amount, the current
                // packageId and buySource, and the config's two general messages.
                if (null != pendingRecharge) {
                    DepositEmailSource.aboutYouSource = "deposit_part_ay";
                    CashInInfoWriteAct.startWithBuySource(this.baseActivity, pendingRecharge.getRechargeAmount(), selectedPayment.getPayName(), "" + selectedPayment.getPayType(), currentCurrency.getCurrency(), pendingRecharge.getPackageId(), sourceTab, pendingRecharge.getBuySource(), pendingRecharge, payChannelEnabled, rechargeInfo, "deposit_part_ay");
                } else {
                    CashInInfoWriteAct.startWithGeneralMessagesAndSource(this.baseActivity, StringUtils.nullToEmpty(etAmount.getText()).trim(), selectedPayment.getPayName(), "" + selectedPayment.getPayType(), currentCurrency.getCurrency(), packageId, sourceTab, buySource, rechargeInfo.getGeneralMsgOne(), rechargeInfo.getGeneralMsgTwo(), payChannelEnabled, rechargeInfo, "deposit_part_ay");
                }
            } else if ("72019".equals(response.getErrorCode()) || "72020".equals(response.getErrorCode()) || "72021".equals(response.getErrorCode()) || "72022".equals(response.getErrorCode()) || "72023".equals(response.getErrorCode()) || "72024".equals(response.getErrorCode())) {
                // Errors 72019 to 72024 use the dialog only when the response carries an amount;
                // otherwise the message alone is shown.
                if (null != response.getData() && !StringUtils.isEmpty(response.getData().getAmount())) {
                    String msg = getString(R.string.s5_73);
                    if ("72021".equals(response.getErrorCode())) {
                        msg = getString(R.string.s5_73);
                    }
                    // Confirm repeats the request with the returned amount and "dollarContinue" =
                    // "1". The field shows the larger of the typed and returned amounts: typing 80
                    // against 100 shows "100", typing 150 keeps 150 although 100 is sent. cardType
                    // keeps the returned amount for later AboutYou launches.
                    DialogToastUtils.showAuthGuideDialog(baseActivity, response.getErrorInfo(), getString(R.string.s5_36, NumberUtils.formatLocalized(response.getData().getAmount()), currentCurrency.getSymbol()), msg, new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object data) {
                            baseActivity.showLoading(null);
                            Map<String, String> paramsMap = new HashMap<>();
                            paramsMap.put("amount", response.getData().getAmount());
                            paramsMap.put("methodId", String.valueOf(helper.payTypeId));
                            if (payChannelEnabled) {
                                paramsMap.put("payChannel", String.valueOf(helper.payTypeId));
                            }
                            if (null != currentCurrency) {
                                paramsMap.put("currency", currentCurrency.getCurrency());
                            }
                            // This retry sends CashInGiftPackPresenter.versionCode, while
                            // payWithGiftTip sends DepositAmountHelper.versionNumber under the
                            // same key.
                            paramsMap.put(CashInGiftPackPresenter.versionKey, String.valueOf(CashInGiftPackPresenter.versionCode));
                            paramsMap.put("packageId", packageId);
                            paramsMap.put("rechargeSource", sourceTab);
                            paramsMap.put("buySource", buySource);
                            paramsMap.put("dollarContinue", "1");
                            etAmount.setText(NumberUtils.formatPlain(Math.max(NumberUtils2.parseDouble(etAmount.getText(), 0d), NumberUtils2.parseDouble(response.getData().getAmount(), 0d))));
                            etAmount.setSelection(StringUtils.nullToEmpty(etAmount.getText()).length());
                            viewModel.startH5Payment(paramsMap);
                            cardType = response.getData().getAmount();
                        }

                        @Override
                        public void onCancel() {

                            // Cancel routes by code: 72019 and 72020 open the first POI and POR
                            // screens, 72021 opens the "sourceOfFinance" path, 72022 opens
                            // AboutYou, and 72023 and 72024 open the profile review screen with
                            // STATUS_1 and STATUS_2. The DepositEmailSource static fields are set
                            // first for the opened screens.
                            if ("72019".equals(response.getErrorCode())) {
                                DepositEmailSource.poiSource = "poi_deposit";
                                BuriedPointReporter.reportFirstEnterGift(4);
                                FVPoiFirstAct.startWithSource(baseActivity, "poi_deposit");
                            } else if ("72020".equals(response.getErrorCode())) {
                                DepositEmailSource.porSource = "por_deposit";
                                BuriedPointReporter.reportFirstEnterGift(4);
                                FVPorFirstAct.start(baseActivity, "por_deposit");
                            } else if ("72021".equals(response.getErrorCode())) {
                                BuriedPointReporter.reportFirstEnterGift(4);
                                OpenActivityUtil.openPath(baseActivity, "sourceOfFinance");
                            } else if ("72022".equals(response.getErrorCode())) {
                                BuriedPointReporter.reportFirstEnterGift(4);
                                DepositEmailSource.aboutYouSource = "ay_deposit";
                                String sourceTap = "";
                                // The source is copied before sourceTab is reset to the entry
                                // source further down, so the launched screen still gets the
                                // source of this attempt.
                                sourceTap = sourceTab;
                                if (null != pendingRecharge) {
                                    AboutYouAct.startForBuy(baseActivity, pendingRecharge.getRechargeAmount(), selectedPayment.getPayType() + "", currentCurrency.getCurrency(), pendingRecharge.getPackageId(), sourceTab, pendingRecharge.getBuySource(), payChannelEnabled, rechargeInfo, "ay_deposit");
                                } else if (null != rechargeInfo) {
                                    AboutYouAct.startForBuy(baseActivity, StringUtils.nullToEmpty(cardType), selectedPayment.getPayType() + "", currentCurrency.getCurrency(), packageId, sourceTap, buySource, payChannelEnabled, rechargeInfo, "ay_deposit");
                                } else {
                                    AboutYouAct.startWithCompleteEntry(baseActivity, false, "ay_deposit");
                                }
                                sourceTab = source;
                            } else if ("72023".equals(response.getErrorCode())) {
                                DepositEmailSource.poiSource = "poi_deposit";
                                FvProfileReviewAct.startWithSource(baseActivity, CardVerifyInfo.STATUS_1, "poi_deposit");
                            } else if ("72024".equals(response.getErrorCode())) {
                                DepositEmailSource.porSource = "por_deposit";
                                FvProfileReviewAct.startWithSource(baseActivity, CardVerifyInfo.STATUS_2, "por_deposit");
                            }
                        }
                    });

                } else {
                    showError(response.getErrorInfo());
                }
            } else if ("72000".equals(response.getErrorCode())) {
                //未完成关于您，去填写
                BuriedPointReporter.reportFirstEnterGift(4);
                String sourceTap = "";
                sourceTap = sourceTab;
                if (null != pendingRecharge) {
                    AboutYouAct.startForBuy(baseActivity, pendingRecharge.getRechargeAmount(), selectedPayment.getPayType() + "", currentCurrency.getCurrency(), pendingRecharge.getPackageId(), pendingRecharge.getRechargeSource(), pendingRecharge.getBuySource(), payChannelEnabled, rechargeInfo, "ay_deposit");
                } else if (null != rechargeInfo) {
                    AboutYouAct.startForBuy(baseActivity, StringUtils.nullToEmpty(cardType), selectedPayment.getPayType() + "", currentCurrency.getCurrency(), this.packageId, sourceTap, buySource, payChannelEnabled, rechargeInfo, "ay_deposit");
                } else {
                    AboutYouAct.startWithCompleteEntry(baseActivity, false, "ay_deposit");
                }
                // After the redirect, the next attempt starts again from the entry source.
                sourceTab = source;
            } else if ("10071".equals(response.getErrorCode())) {
                // Error 10071 offers to open online chat; cancel does nothing.
                DialogToastUtils.showAuthGuideDialogSimple(baseActivity, response.getErrorInfo(), getString(R.string.s2_158), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object data) {
                        EChatOnlineHelper.getInstance().openChatFromLogin(baseActivity);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            } else if ("72001".equals(response.getErrorCode()) || "72002".equals(response.getErrorCode()) || "72003".equals(response.getErrorCode()) || "72004".equals(response.getErrorCode()) || "72007".equals(response.getErrorCode())) {
                // Errors 72001, 72002, 72003, 72004 and 72007 show a dialog whose confirm opens
                // the matching verification step: first POI with email source, profile review
                // STATUS_1, first POR, profile review STATUS_2, or the "sourceOfFinance" path.
                String btnMsg = getString(R.string.s5_73);
                if ("72007".equals(response.getErrorCode())) {
                    btnMsg = getString(R.string.s5_73);
                }
                DialogToastUtils.showAuthGuideDialog(baseActivity, response.getErrorInfo(), btnMsg, getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object data) {
                        BuriedPointReporter.reportFirstEnterGift(4);
                        if ("72001".equals(response.getErrorCode())) {
                            FVPoiFirstAct.startWithEmail(baseActivity, "poi_deposit", "email_deposit_poi_email");
                        } else if ("72002".equals(response.getErrorCode())) {
                            FvProfileReviewAct.start(baseActivity, CardVerifyInfo.STATUS_1);
                        } else if ("72003".equals(response.getErrorCode())) {
                            FVPorFirstAct.start(baseActivity, "por_deposit");
                        } else if ("72004".equals(response.getErrorCode())) {
                            FvProfileReviewAct.start(baseActivity, CardVerifyInfo.STATUS_2);
                        } else if ("72007".equals(response.getErrorCode())) {
                            OpenActivityUtil.openPath(baseActivity, "sourceOfFinance");
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            } else if ("10070".equals(response.getErrorCode())) {
                // Error 10070 uses a fixed message string instead of the server's and offers chat
                // on confirm.
                DialogToastUtils.showAuthGuideDialog(baseActivity, getString(R.string.s4_129), getString(R.string.s2_158), getString(R.string.s4_41), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object data) {
                        EChatOnlineHelper.getInstance().openChatFromLogin(baseActivity);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            } else if ("60003".equals(response.getErrorCode())) {
                // Error 60003 shows the server message with a single button and no follow-up
                // action.
                DialogToastUtils.showAuthGuideDialog(baseActivity, response.getErrorInfo(), getString(R.string.s8_76), "", new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object data) {
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            } else if ("72010".equals(response.getErrorCode())) {
                DepositEmailSource.emailSource = "deposit_email_email";
                // Error 72010 opens the landscape add-email screen for a result with request code
                // 4097, marking the deposit entry and the email source.
                Intent intent = new Intent(baseActivity, AddEmailLandscapeAct.class);
                intent.putExtra("source", AddEmailAct.sourceDeposit);
                intent.putExtra("isShowSwitch", true);
                intent.putExtra("sourceOfEntry", "deposit_email_email");
                startActivityForResult(intent, 4097);
            } else {
                // Any other code shows the server message.
                showError(response.getErrorInfo());
            }
        }
        // Reached after every branch except the early returns, so a gift-tip order does not leak
        // into the next manual deposit.
        pendingRecharge = null;
    }

    /**
     * Keeps the unpaid order as pendingRecharge so later error routing (10052, 72000) uses its
     * amount and package, then opens the order's button protocol with its buy source.
     */
    private boolean handleGuideConfirm(HttpResponse<RechargeOrder> response, Message msg) {
        pendingRecharge = response.getData();
        OpenActivityUtil.openRechargeUrl(baseActivity, pendingRecharge.getButtonProtocol(), "", pendingRecharge.getBuySource(), pendingRecharge, null);
        return false;
    }

    /**
     * Show the unpaid recharge order dialog.
     */
    private void handleGuideResult(HttpResponse<RechargeOrder> response) {
        if (response.isSuccess() && response.getData() != null) {
            RechargeGiftDialog rechargeOrderDialog = new RechargeGiftDialog(baseActivity, response.getData(), msg -> handleGuideConfirm(response, msg), msg -> handleGuideCancel(msg));
            rechargeOrderDialog.show();
        }
    }

    /**
     * Open the unpaid list page when there are unpaid items.
     */
    private void handleGiftResult(HttpResponse<RechargeBonus> response) {
        if (response.isSuccess() && response.getData() != null) {
            RechargeBonus rechargeBonus = response.getData();
            if (rechargeBonus.getMethodIdList() != null && rechargeBonus.getMethodIdList().size() > 0) {
                RechargeUnpaidFragment fragment = RechargeUnpaidFragment.newInstance(rechargeBonus, sourceTab);
                if (baseActivity instanceof OptionTradeMainAct) {
                    baseActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_2, fragment).commit();
                }
            }
        }
    }

    /**
     * Show the profile tip dialog, or select the current payment method.
     */
    private void handleAccountResult(HttpResponse<PopupInfo> response) {
        if (response.isSuccess() && response.getData() != null) {
            PopupInfo popupInfo = response.getData();
            if (popupInfo != null && popupInfo.isTip()) {
                if (PopupInfo.VALUE_ONE.equals(popupInfo.getTipType()) || PopupInfo.VALUE_TWO.equals(popupInfo.getTipType()) || PopupInfo.VALUE_THREE.equals(popupInfo.getTipType())) {
                    String msg;
                    // Button labels fall back to a default first-button string and an empty second
                    // button when the popup leaves them empty.
                    String btnMsg = getString(R.string.s5_73);
                    if (!StringUtils.isEmpty(popupInfo.getButton1())) {
                        btnMsg = popupInfo.getButton1();
                    }
                    if (!StringUtils.isEmpty(popupInfo.getButton2())) {
                        msg = popupInfo.getButton2();
                    } else {
                        msg = "";
                    }
                    DialogToastUtils.showAuthGuideDialog(baseActivity, popupInfo.getMessage(), btnMsg, msg, new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object data) {
                            OpenActivityUtil.openPath(baseActivity, popupInfo.getProtocol());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                } else {
                    if (null != paymentAdapter) {
                        payChannelEnabled = true;
                        helper.selectPayType(paymentAdapter.getSelectedItem());
                    }
                }
            } else {
                if (null != paymentAdapter) {
                    payChannelEnabled = true;
                    helper.selectPayType(paymentAdapter.getSelectedItem());
                }
            }
        }
    }

    /**
     * Fills the field from the amount grid with the cursor at the end, closes the keypad, and
     * realigns the recommendation tip if it is showing.
     */
    private void setAmountText(String text) {
        etAmount.setText(text);
        etAmount.setSelection(StringUtils.nullToEmpty(etAmount.getText()).length());
        giftKeyboardLayout.setVisibility(View.GONE);
        if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
            helper.alignTipView(true);
        }
    }

    /**
     * Rows whose view is disabled are ignored. A selection goes through selectPaymentMethod, which
     * stores it per user and re-runs the limit check.
     */
    private void onPaymentItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view.isEnabled()) {
            paymentAdapter.setSelectedPosition(position);
            selectedPayment = paymentAdapter.getSelectedItem();
            selectPaymentMethod(selectedPayment);
            paymentAdapter.notifyDataSetChanged();
            giftKeyboardLayout.setVisibility(View.GONE);
            if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
                helper.alignTipView(true);
            }
        }
    }

    /**
     * X moves linearly. Y moves to bounceY during the first bouncePoint share of the run and from
     * bounceY to endY in the rest. Example with bouncePoint 0.75, startY 800 and endY 300 (so
     * bounceY 300): at fraction 0.375 y is 550, it reaches 300 at 0.75 and stays there. With
     * startY 300 and endY 800, y holds at 300 until 0.75, then drops to 800.
     */
    private void updateFlyAnimation(int xStart, int xEnd, float bouncePoint, int startY, int bounceY, int endY, ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        float x = xStart + (xEnd - xStart) * fraction;
        float y;
        if (fraction < bouncePoint) {
            y = startY + (bounceY - startY) * (fraction / bouncePoint);
        } else {
            y = bounceY + (endY - bounceY) * ((fraction - bouncePoint) / (1f - bouncePoint));
        }
        ivGiftCenter.setX(x);
        ivGiftCenter.setY(y);
    }

    /**
     * Arguments must be set here, since initArguments reads them without a null check.
     */
    public static DepositGiftPackFragment newInstance(Bundle data) {
        DepositGiftPackFragment fragment = new DepositGiftPackFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Uses reflection on the private TextView editor to switch off the insertion and selection
     * controllers, which draw the cursor and selection handles. Any reflection failure is caught
     * and printed, and the handles then stay enabled.
     */
    private void disableInsertionHandles(EditText editText) {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);
            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field insertHandleEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            insertHandleEnabledField.setAccessible(true);
            insertHandleEnabledField.set(editor, false);
            Field selectHandleEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            selectHandleEnabledField.setAccessible(true);
            selectHandleEnabledField.set(editor, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rocks the view through 0, -20, 0, 20, 0 degrees every 700 ms, restarting each cycle with no
     * end set; it also makes the view visible first.
     */
    private void shakeView(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, -20, 0, 20, 0);
        animator.setDuration(700);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    /**
     * Saves the method's payType under the per-user key that handleRechargeInfo reads back. With a
     * non-empty amount, the first deposit button is enabled and the limit is checked against the
     * new method.
     */
    public void selectPaymentMethod(RechargePayMethod payMethod) {
        selectedPayment = payMethod;
        SpUtils.putString(MyApplication.appContext, "key_user_cash_in_select_payment" + UserDao.getCurrentUserId(), "" + selectedPayment.getPayType());
        if (!StringUtils.isEmpty(StringUtils.nullToEmpty(etAmount.getText()))) {
            tvDeposit.setBackgroundTintList(ContextCompat.getColorStateList(tvDeposit.getContext(), R.color.color_527dff));
            tvDeposit.setEnabled(true);
            helper.checkAmountLimit(StringUtils.nullToEmpty(etAmount.getText()));
        }
    }

    /**
     * Long presses are consumed so no selection starts. Each touch-down turns the editor handles
     * off again, and the touch listener returns false so normal touch handling and clicks still
     * run. The action-mode callback returns false from creation, so no copy/paste menu appears.
     */
    public void disableTextSelection(final EditText a) {
        if (a == null) {
            return;
        }
        try {
            //禁用粘贴等功能
            a.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            a.setLongClickable(false);
            a.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        disableInsertionHandles(a);
                    }
                    return false;
                }
            });
            //禁止弹出系统功能框
            a.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the app's systemLanguage as a query parameter, with "&" when the URL already has a "?"
     * and "?" otherwise. Example: "rules" becomes "rules?systemLanguage=" plus the language, and
     * "rules?a=1" becomes "rules?a=1&systemLanguage=" plus the language. Empty or null input is
     * returned as is.
     */
    public String appendSystemLanguage(String url) {
        if (TextUtils.isEmpty(url)) return url;
        if (url.contains("?")) {
            return url + "&systemLanguage=" + MyApplication.systemLanguage;
        }
        return url + "?systemLanguage=" + MyApplication.systemLanguage;
    }

    /**
     * Called by the gift adapter's select listener. It updates the selection state used by deposit
     * requests (selectedGift, buySource, packageId, selectedPackageId), redraws the reward text,
     * bubble, keypad margin and banners for the gift type, and requests the recharge config for
     * the gift, which arrives in handleRechargeInfo.
     */
    @Override
    public void onItemSelected(int position, RechargeGuide.Gift giftPackOptionObj) {
        selectedGift = giftPackOptionObj;
        buySource = giftPackOptionObj.getRechargeSource();
        this.packageId = giftPackOptionObj.getPackageId();
        lastPackageId = giftPackOptionObj.getPackageId();
        selectedPackageId = TextUtils.isEmpty(giftPackOptionObj.getPackageId()) ? "0" : giftPackOptionObj.getPackageId();
        if (giftPackOptionObj.getType() == 1) {
            rltRechargeGiveRewardText.setVisibility(View.VISIBLE);
            // A type-1 gift's percentage is a fraction: "0.3" becomes 30 and is shown as "30%"
            // after the minimum amount. A missing percentage parses as 0.
            String noviceGiftRatio = NumberUtils.formatPlain(NumberUtils2.parseDouble(giftPackOptionObj.getPercentage(), 0d) * 100);
            tvRechargeGiveReward.setText(Html.fromHtml(getString(R.string.s2_435, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(giftPackOptionObj.getMinAmount()), NumberUtils.formatAmount(noviceGiftRatio) + "%")));
            if (rltRechargeGiveRewardBanner.getVisibility() == View.VISIBLE) {
                helper.setBottomVisibility(View.VISIBLE);
            } else {
                helper.setBottomVisibility(View.INVISIBLE);
            }
            EventTracker.track(MyApplication.appContext, "deposit_gift_gift_show_tab_" + getGiftTabKey());
        } else {
            // A type-0 or type-2 gift without a percentage hides the bonus and reward lines; with
            // a percentage, the maximum give amount is shown instead of a rate.
            if (StringUtils.isEmpty(giftPackOptionObj.getPercentage())) {
                this.tvGiveAmount.setVisibility(View.GONE);
                rltRechargeGiveRewardText.setVisibility(View.GONE);
                helper.setBottomVisibility(View.INVISIBLE);
            } else {
                EventTracker.track(MyApplication.appContext, "deposit_gift_gift_show_amtab_" + giftPackOptionObj.getGiveMaxAmt());
                rltRechargeGiveRewardText.setVisibility(View.VISIBLE);
                tvRechargeGiveReward.setText(Html.fromHtml(getString(R.string.s2_435, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(giftPackOptionObj.getMinAmount()), AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(giftPackOptionObj.getGiveMaxAmt()))));
                if (rltRechargeGiveRewardBanner.getVisibility() == View.VISIBLE) {
                    helper.setBottomVisibility(View.VISIBLE);
                } else {
                    helper.setBottomVisibility(View.INVISIBLE);
                }
            }

        }
        // The bubble is offered at this row only when a type-2 gift with a tip model exists;
        // otherwise it is hidden.
        if (null != bankCardInfo && bankCardInfo.getRechargeGiftTipModel() != null) {
            showGiftBubble(position, getString(R.string.s3_122, NumberUtils.stripTrailingZeros(NumberUtils.formatLocalized(bankCardInfo.getRechargeGiftTipModel().getRechargeAmount())), NumberUtils.stripTrailingZeros(NumberUtils.formatLocalized(bankCardInfo.getRechargeGiftTipModel().getGiveAmount()))));
        } else {
            llHighRewardTip.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams params = this.giftKeyboardLayout.getLayoutParams();
        if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
            // The keypad's top margin is 19dp for any non-type-0 gift or any gift with a
            // percentage, and 12dp for a plain type-0 gift.
            if (giftPackOptionObj.getType() != 0 || !StringUtils.isEmpty(giftPackOptionObj.getPercentage())) {
                layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.margin_19dp);
            } else {
                layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.margin_12dp);
            }
        }

        // The third argument tells the view model whether the list holds a type-2 gift.
        viewModel.loadRechargeAmountsWithGift(giftPackOptionObj.getRechargeSource(), giftPackOptionObj.getPackageId(), bankCardInfo != null);

        tvRechargeGiveRewardBannerText.setText(getString(R.string.s2_427, AppConfig.getInstance().getCurrencySymbol()));
        if (giftPackOptionObj.getType() == 1) {
            EventTracker.track(MyApplication.appContext, "deposit_gift_gift_show_tab");
            tvLeftTitle.setVisibility(View.GONE);
            tvHighRewardBannerText.setVisibility(View.GONE);
        } else if (giftPackOptionObj.getType() == 2) {
            EventTracker.track(MyApplication.appContext, "deposit_gift_gift_deposit_first");
            if (llHighRewardTip.getVisibility() == View.VISIBLE) {
                EventTracker.track(MyApplication.appContext, "first_high_gift_bubble_tab");
            }
            tvHighRewardBannerText.setVisibility(View.VISIBLE);
            tvHighRewardBannerText.setText(getString(R.string.s3_121));
            tvLeftTitle.setVisibility(View.GONE);
            llHighRewardTip.setVisibility(View.GONE);
            highRewardTipEnabled = false;
            SpUtils.putString(baseActivity, UserDao.getCurrentUserId() + "key_close_high_reward_tip", "1");
        } else {
            // The left title appears only for a plain type-0 gift without a percentage while no
            // bonus amount is shown.
            if (null != selectedGift && StringUtils.isEmpty(selectedGift.getPercentage()) && selectedGift.getType() == 0 && tvGiveAmount.getVisibility() != View.VISIBLE) {
                tvLeftTitle.setVisibility(View.VISIBLE);
                tvHighRewardBannerText.setVisibility(View.GONE);
                EventTracker.track(MyApplication.appContext, "deposit_gift_normal_show_tab");
            } else {
                tvLeftTitle.setVisibility(View.GONE);
                tvHighRewardBannerText.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Tracking suffix: the selected gift's percentage times 100, formatted plainly (for example
     * "0.3" gives 30), or "0" with no selection.
     */
    public String getGiftTabKey() {
        if (null != selectedGift) {
            String noviceGiftRatio = NumberUtils.formatPlain(NumberUtils2.parseDouble(selectedGift.getPercentage(), 0d) * 100);
            Logger.log(logTag, "" + noviceGiftRatio);
            return noviceGiftRatio;
        }
        return "0";

    }

    /**
     * Start a payment for the gift tip, or show the payment method dialog when the amount is below the method minimum.
     */
    public void payWithGiftTip(RechargeGiftTip tip) {
        if (currentCurrency == null) {
            return;
        }
        if (bankCardInfo == null) {
            return;
        }
        String amount = tip.getRechargeAmount();
        if (paymentAdapter != null && paymentAdapter.getSelectedItem() != null) {
            RechargePayMethod payMethod = paymentAdapter.getSelectedItem();
            int methodId = payMethod.getPayType();
            if (NumberUtils.parseDoubleSafe(amount) >= NumberUtils.parseDoubleSafe(payMethod.getRechargeMin())) {
                Map<String, String> paramsMap = new HashMap<>();
                if (StringUtils.isEmpty(amount)) {
                    return;
                }
                paramsMap.put("amount", amount);
                paramsMap.put("methodId", String.valueOf(methodId));
                // The tip's package id is sent both as the package and as the recharge gift id.
                if (StringUtils.isNotEmpty(tip.getPackageId())) {
                    paramsMap.put("packageId", tip.getPackageId());
                }
                if (StringUtils.isNotEmpty(tip.getPackageId())) {
                    paramsMap.put("rechargeGiftId", tip.getPackageId());
                }
                if (payChannelEnabled) {
                    paramsMap.put("payChannel", String.valueOf(methodId));
                }
                if (null != currentCurrency) {
                    paramsMap.put("currency", currentCurrency.getCurrency());
                }
                paramsMap.put("dollarContinue", "1");
                paramsMap.put(CashInGiftPackPresenter.versionKey, String.valueOf(DepositAmountHelper.versionNumber));
                // The tip's suffix is added to the field itself, once: a tip confirmed again after
                // a failed payment finds it there. It stays until a successful payment resets
                // sourceTab to source.
                if (!StringUtils.isEmpty(sourceTab) && !sourceTab.endsWith(String.valueOf(tip.getBuySource()))) {
                    sourceTab = sourceTab + tip.getBuySource();
                }
                paramsMap.put("rechargeSource", sourceTab);
                paramsMap.put("buySource", tip.getBuySource());
                baseActivity.showLoading(null);
                (pendingRecharge = new RechargeOrder(tip.getPackageId(), "", amount, tip.getGiveAmount(), sourceTab)).setBuySource(tip.getBuySource());
                viewModel.startH5PaymentAlt(paramsMap);
                // Kept for the AboutYou launches that use cardType when no pending order remains.
                cardType = amount;
            } else {
                // Below the method minimum, the order uses the type-2 gift's package id and the
                // source with the tip's buy source appended, without changing sourceTab.
                RechargeOrder order = new RechargeOrder(NumberUtils2.valueOrDefault(bankCardInfo.getPackageId(), ""), "", NumberUtils2.valueOrDefault(amount, ""), "", sourceTab + tip.getBuySource());
                new RechargeMethodDialog2(baseActivity, sourceTab + tip.getBuySource(), order);
            }
        }
    }

    /**
     * Called by the keypad container when it opens or closes. Open: the field narrows to 160dp and
     * its text is auto-sized, or set to 24sp when empty. Closed: full width at 24sp. The underline
     * is red while a tip shows, and otherwise takes the open or closed colour.
     */
    @Override
    public void onVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            RelativeLayout layout = rltRechargeGiveRewardBanner;
            if (layout != null && layout.getVisibility() != View.GONE) {
                helper.setBottomVisibility(View.INVISIBLE);
            }
            etLayoutParams.width = ScreenUtil.dip2px(160f);
            etAmount.setLayoutParams(etLayoutParams);
            if (!StringUtils.isEmpty(etAmount.getText().toString())) {
                helper.autoSizeText(etAmount);
            } else {
                etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
            }
            if (tvTip.getVisibility() == View.VISIBLE) {
                viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            } else {
                viewLine.setBackgroundColor(getResources().getColor(R.color.color_527dff));
            }
        } else {
            etLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            etAmount.setLayoutParams(etLayoutParams);
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
            // Setting the same text again fires the field's text watchers, including
            // helper.amountWatcher, so the amount is re-evaluated once the keypad closes.
            etAmount.setText(etAmount.getText());
            etAmount.setSelection(StringUtils.nullToEmpty(etAmount.getText()).length());
            if (tvTip.getVisibility() == View.VISIBLE) {
                viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff4164));
            } else {
                viewLine.setBackgroundColor(getResources().getColor(R.color.color_33426C));
            }
        }
    }

    /**
     * Any click except on the amount field first closes the keypad, shows the second deposit
     * button and realigns the recommendation tip; then each id gets its own action.
     */
    @Override
    public void onClick(View v) {
        com.jjshome.mobile.datastatistics.d_2.i(v);
        int id = v.getId();
        if (id != R.id.et_amount) {
            EventTracker.track(baseActivity, "deposit_page_enter_tab");
            giftKeyboardLayout.setVisibility(View.GONE);
            tvDepositAnother.setVisibility(View.VISIBLE);
            if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
                helper.alignTipView(true);
            }
        }
        // The help button opens online chat.
        if (id == R.id.btn_help) {
            EventTracker.track(baseActivity, "customer_service_deposit_new");
            EChatOnlineHelper.getInstance().openChatFromLogin(baseActivity);
        } else if (id == R.id.tv_agreement_text || id == R.id.iv_arrow) {
            helper.toggleDetail();
        } else if (id == R.id.iv_high_reward_tip) {
            // Closing the bubble disables it and stores the same per-user closed flag that
            // choosing a type-2 gift stores.
            EventTracker.track(baseActivity, "first_high_gift_bubble_x");
            llHighRewardTip.setVisibility(View.GONE);
            highRewardTipEnabled = false;
            SpUtils.putString(baseActivity, UserDao.getCurrentUserId() + "key_close_high_reward_tip", "1");
        } else if (id == R.id.et_amount) {
            if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
                // On the amount field, the tip is aligned according to whether the keypad is open
                // at this moment.
                helper.alignTipView(giftKeyboardLayout.getVisibility() != View.VISIBLE);
            }
        } else if (id == R.id.iv_keyboard_close) {
            giftKeyboardLayout.setVisibility(View.GONE);
            tvDepositAnother.setVisibility(View.VISIBLE);
            if (depositRecommendLayout.getVisibility() == View.VISIBLE) {
                helper.alignTipView(true);
            }
        } else if (id == R.id.iv_icon_help || id == R.id.tv_recharge_give_reward) {
            giftKeyboardLayout.setVisibility(View.GONE);
            // The help icon and reward text hide the bottom area when both the up-arrow and the
            // banner are showing, and show it otherwise. Tracking depends on the gift type and
            // percentage.
            if (ivHelpUp.getVisibility() == View.VISIBLE && rltRechargeGiveRewardBanner.getVisibility() == View.VISIBLE) {
                helper.setBottomVisibility(View.INVISIBLE);
            } else {
                helper.setBottomVisibility(View.VISIBLE);
            }
            if (null != selectedGift && selectedGift.getType() == 1) {
                EventTracker.track(MyApplication.appContext, "deposit_gift_gift_q_tab_" + getGiftTabKey());
            } else if (null != selectedGift && selectedGift.getType() == 0) {
                if (!StringUtils.isEmpty(selectedGift.getPercentage())) {
                    EventTracker.track(MyApplication.appContext, "deposit_gift_gift_q_amt_tab" + selectedGift.getGiveMaxAmt());
                } else {
                    EventTracker.track(MyApplication.appContext, "deposit_gift_gift_q_tab");
                }
            } else if (null != selectedGift && selectedGift.getType() == 2) {
                EventTracker.track(MyApplication.appContext, "deposit_gift_gift_q_first");
            }
        } else if (id == R.id.iv_close_recharge_give_reward) {
            // Closing the reward banner hides the bottom area as well as the keypad.
            giftKeyboardLayout.setVisibility(View.GONE);
            helper.setBottomVisibility(View.INVISIBLE);
        }
    }

    /**
     * packageId and buySource go with deposit requests. A successful payment clears packageId, and
     * the recommendation dialog may replace both. lastPackageId only records the last selected
     * gift.
     */
    String buySource, packageId, lastPackageId;
    RechargeGuide.Gift selectedGift;
    RechargePayMethod selectedPayment;
    AmountChooseAdapter moneyChooseAdapter;
    TextView tvAgreement, tvAgreementText, tvSymbol, tvTip, tvGiveAmount;
    ImageView ivArrow;
    public AppTextView tvDeposit;
    AppTextView tvDepositAnother;
    View viewLine;
    TextView tvRecommendAmount;
    View noGiftTipView;
    ArrayList<Map<String, String>> amountTextList;
    RechargeContentAdapter paymentAdapter;
    RechargeConfig currentCurrency;
    /**
     * Order behind a gift-tip or unpaid-guide payment, read by the error routes in
     * handleDepositResult. It is cleared at the end of most deposit results and when the unpaid
     * dialog is cancelled.
     */
    private RechargeOrder pendingRecharge;
    /**
     * Keypad container. Its visibility changes reach onVisibilityChanged, and many handlers hide
     * it before acting.
     */
    CustomGiftPackLinearLayout giftKeyboardLayout;
    RechargeGuide rechargeGuide;
    private QaListAdapter qaAdapter;
    /**
     * Time of the last handled gift-row click, compared against REQUEST_DELAY_MS.
     */
    private long lastClickTime = 0;

    public boolean isTypeOne(int type) {
        return type == 1;
    }

    /**
     * Empty here; handleRechargeInfo calls it with the range guide's card type, so a subclass can
     * override it to react.
     */
    public void onCardTypeChanged(int type) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Registration is guarded because the view can be created again while the fragment is still
     * registered, and EventBus rejects a second registration of the same subscriber; it is undone
     * only in onDestroy. The setup calls must keep their order, since each step uses fields the
     * step before it sets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_cashin_gift_pack, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initArguments();
        bindViewModel();
        bindViews(v);
        bindListeners();
        // Static flag on AddEmailAct, set each time this view is created.
        AddEmailAct.isOptimalFlow = true;
        if ("app_tab".equals(sourceTab)) {
            EventTracker.track(baseActivity, "tab_deposit_click");
        }
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Before the cache is saved, it cancels the countdown, unregisters from EventBus and resets
     * the host's source tag and broadcast views. Everything runs inside one try block, so a
     * failure is printed and the remaining steps are skipped.
     */
    @Override
    public void onDestroy() {
        BuriedPointReporter.reportFirstEnterGift(1);
        super.onDestroy();
        try {
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            selectedCardKey = "";
            EventBus.getDefault().unregister(this);
            if (baseActivity instanceof OptionTradeMainAct) {
                ((OptionTradeMainAct) baseActivity).sourceTag = "";
                ((OptionTradeMainAct) baseActivity).optionalListView.setVisibility(View.GONE);
                ((OptionTradeMainAct) baseActivity).optionalListContainer.setVisibility(View.GONE);
            }
            if (useAmountCache) {
                // The current amount is stored for the selected package only when it is non-empty
                // and no error tip is showing, so a flagged amount is not restored next time.
                if (StringUtils.isNotEmpty(selectedPackageId) && tvTip.getVisibility() != View.VISIBLE && !StringUtils.isEmpty(etAmount.getText().toString())) {
                    amountCache.put(selectedPackageId, StringUtils.nullToEmpty(etAmount.getText()));
                }
                if (!amountCache.isEmpty()) {
                    // Written as a JSON object of string pairs, the format initArguments reads
                    // back with Gson. When the cache is off, an empty string is stored instead,
                    // which initArguments skips.
                    SpUtils.putString(baseActivity, "key_user_cash_in_input_amount" + UserDao.getCurrentUserId(), new JSONObject(amountCache).toString());
                }
            } else {
                SpUtils.putString(baseActivity, "key_user_cash_in_input_amount" + UserDao.getCurrentUserId(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only event type 21 is handled: the host's source tag becomes both sourceTab and the entry
     * source, so later resets to source keep it too.
     */
    public void onEventMainThread(OptionTradeEvent2 event) {
        if (event.getType() == 21) {
            if (baseActivity instanceof OptionTradeMainAct) {
                sourceTab = ((OptionTradeMainAct) baseActivity).sourceTag;
                source = sourceTab;
            }
        }
    }

    /**
     * Each resume refetches the gift tabs, which rebuilds the list and its default selection,
     * unless skipNextResume asks to skip this one resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != viewModel) {
            if (skipNextResume) {
                skipNextResume = false;
                return;
            }
            viewModel.loadGiftTabs();
        }
    }

    /**
     * Applies the 500 ms debounce, scrolls the page to the top, and lets the helper change the
     * selection before the list is redrawn. The select listener then leads to onItemSelected.
     */
    @Override
    public void onItemClick(BaseViewHolder holder, int position, Object data) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > REQUEST_DELAY_MS) {
            lastClickTime = currentTime;
            RechargeGuide.Gift giftPackOptionObj = (RechargeGuide.Gift) data;
            selectedPackageId = TextUtils.isEmpty(giftPackOptionObj.getPackageId()) ? "0" : giftPackOptionObj.getPackageId();
            nsv.scrollTo(0, 0);
            helper.selectItem(giftPackAdapter.getData(), position);
            giftPackAdapter.notifyDataSetChangedSafely(rvGiftPack);
        }
    }

    /**
     * Find matching recharge guide by entered amount from a guide list.
     */
    public RechargePackage3 findMatchingGuide(double amount, List<RechargePackage3> data) {
        if (ListUtils.isEmpty(data)) return null;
        for (int i = 0; i < data.size(); i++) {
            RechargePackage3 rechargeGuideModelObj = data.get(i);
            if (RechargePackage3.TYPE_ONE.equals(rechargeGuideModelObj.getType())) {
                if (amount > NumberUtils2.parseDouble(rechargeGuideModelObj.getStartAmount(), 0d) && amount <= NumberUtils2.parseDouble(rechargeGuideModelObj.getAmount(), 0d)) {
                    return rechargeGuideModelObj;
                }
            } else if (2 == rechargeGuideModelObj.getType().intValue()) {
                return rechargeGuideModelObj;
            }

        }
        return null;
    }

    /**
     * Apply a recharge guide's texts to descriptive views.
     */
    public void applyRechargeGuide(RechargePackage3 rechargeGuideModelObj, RechargeConfig currentRechargeCurrencysObj) {
        if (null == currentRechargeCurrencysObj || null == rechargeGuideModelObj) return;
        if (1 == rechargeGuideModelObj.getCardType()) {
            tvRecommendAmount.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount())));
            tvRecommendAmountDescribe.setText(getString(R.string.s3_56, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount()), NumberUtils.formatLocalized(NumberUtils.formatPlain(NumberUtils2.parseDouble(rechargeGuideModelObj.getAmount(), 0d) + NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0d)))));
            tvDepositRecommend.setText(getString(R.string.s3_57));
        } else if (2 == rechargeGuideModelObj.getCardType()) {
            tvRecommendAmount.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount())));
            tvRecommendAmountDescribe.setText(getString(R.string.s3_56, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount()), NumberUtils.formatLocalized(NumberUtils.formatPlain(NumberUtils2.parseDouble(rechargeGuideModelObj.getAmount(), 0d) + NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0d)))));
            tvDepositRecommend.setText(getString(R.string.s3_57));
        } else if (11 == rechargeGuideModelObj.getCardType()) {
            tvRecommendAmount.setText(getString(R.string.s3_55, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount())));
            tvRecommendAmountDescribe.setText(getString(R.string.s3_56, currentRechargeCurrencysObj.getSymbol(), NumberUtils.formatAmount(rechargeGuideModelObj.getAmount()), NumberUtils.formatLocalized(NumberUtils.formatPlain(NumberUtils2.parseDouble(rechargeGuideModelObj.getAmount(), 0d) + NumberUtils2.parseDouble(rechargeGuideModelObj.getGiveAmount(), 0d)))));
            tvDepositRecommend.setText(getString(R.string.s3_57));
        }
    }

    /**
     * Show the high-reward bubble next to a gift pack item.
     */
    public void showGiftBubble(int position, String msg) {
        if (highRewardTipEnabled) {
            if (position != -1) {
                if (position != lastScrollPosition) {
                    if (llHighRewardTip.getVisibility() != View.VISIBLE) {
                        llHighRewardTip.setVisibility(View.VISIBLE);
                        tvHighRewardTip.setText(msg);
                        View v = rvGiftPack.getLayoutManager().findViewByPosition(position);
                        if (null == v) return;
                        int[] position2 = new int[2];
                        v.getLocationInWindow(position2);
                        int y = position2[1];
                        llHighRewardTip.setTranslationY(y + ConvertUtils.dp2px(18));
                        EventTracker.track(baseActivity, "first_high_gift_bubble_show");
                        nsvGiftPack.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                View v2 = rvGiftPack.getLayoutManager().findViewByPosition(position);
                                if (v2 == null) return;
                                if (llHighRewardTip.getVisibility() == View.VISIBLE) {
                                    int[] position2 = new int[2];
                                    v2.getLocationInWindow(position2);
                                    int y2 = position2[1];
                                    llHighRewardTip.setTranslationY(y2 + ConvertUtils.dp2px(18));
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Flies the centre gift icon to the gift row over one second while scaling it from 2x to 1x.
     * At the end the row is marked to show its gift icon, the centre icon is hidden and the row's
     * icon starts shaking. Without a laid-out row, the centre icon is simply hidden.
     */
    public void playGiftAnimation() {
        int position = giftPackAdapter.findGiftOptionPosition();
        if (position == -1) return;
        ivGiftCenter.setVisibility(View.VISIBLE);
        View v = rvGiftPack.getLayoutManager().findViewByPosition(position);
        if (v != null) {
            View ivGiftTemp = v.findViewById(R.id.iv_gift_temp);
            View ivGift = v.findViewById(R.id.iv_gift);
            int[] position2 = new int[2];
            ivGiftTemp.getLocationOnScreen(position2);
            int x1 = position2[0];
            int y1 = position2[1];
            int[] position3 = new int[2];
            ivGiftCenter.getLocationOnScreen(position3);
            int x = position3[0];
            int y = position3[1];

            final float bounceFactor = 0.75f;
            // The bounce height is the higher of the two points on screen, since smaller y is
            // higher: from below, the icon rises straight to the row; from above, it holds height
            // and drops in the last quarter.
            final int bounceY = Math.min(y, y1);
            // Moves the gift icon from the centre to the item along X and Y
            ValueAnimator xAnimator = ValueAnimator.ofFloat(0, 1);
            xAnimator.setDuration(1000);
            xAnimator.addUpdateListener(animation -> updateFlyAnimation(x, x1, bounceFactor, y, bounceY, y1, animation));

            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ivGiftCenter, "scaleX", 2.0f, 1.5f, 1.0f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ivGiftCenter, "scaleY", 2.0f, 1.5f, 1.0f);
            scaleXAnimator.setDuration(1000);
            scaleYAnimator.setDuration(1000);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(xAnimator, scaleXAnimator, scaleYAnimator);
            animatorSet.start();
            animatorSet.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    giftPackAdapter.getData().get(position).setShowGiftIcon(true);
                    ivGiftCenter.setVisibility(View.GONE);
                    shakeView(ivGift);
                }
            });

        } else {
            ivGiftCenter.setVisibility(View.GONE);
        }
    }

    /**
     * A refresh-all result turns off the inherited autoSelect flag; other results are ignored.
     */
    public void onEventMainThread(ResultEvent event) {
        if (null != event) {
            if (event.isNeedRefreshAllTestType()) {
                autoSelect = false;
            }
        }
    }

    /**
     * Reloads the gift tabs once the view model exists, rebuilding the list and its selection.
     */
    public void onEventMainThread(EmptyEventN event) {
        if (null != viewModel) {
            viewModel.loadGiftTabs();
        }
    }

    /**
     * Moves the check to the gift with the event's package id and takes the event's source as
     * sourceTab. Example: checked index 0 and a match at index 2 unchecks 0 and checks 2. The
     * adapter list holds the same Gift objects added from the guide's list, so both lists see the
     * change. With no match, only sourceTab changes.
     */
    public void onEventMainThread(PackageSourceEvent event) {
        if (null != event && null != event.getPackageId()) {
            if (null == rechargeGuide || null == rechargeGuide.getGiftList()) {
                return;
            }
            sourceTab = event.getSource();
            int position = 0;
            for (int i = 0; i < rechargeGuide.getGiftList().size(); i++) {
                RechargeGuide.Gift gift = rechargeGuide.getGiftList().get(i);
                if (gift.isCheck()) {
                    position = i;
                }
            }
            for (int i = 0; i < rechargeGuide.getGiftList().size(); i++) {
                RechargeGuide.Gift gift = rechargeGuide.getGiftList().get(i);
                if (event.getPackageId().equals(gift.getPackageId())) {
                    if (i != position) {
                        giftPackAdapter.getData().get(position).setCheck(false);
                    }
                    gift.setCheck(true);
                }
            }
            giftPackAdapter.notifyDataSetChangedSafely(rvGiftPack);
        }

    }

    /**
     * Cancelling the unpaid-order dialog drops the remembered order, so later deposits fall back
     * to the typed amount.
     */
    private boolean handleGuideCancel(Message msg) {
        pendingRecharge = null;
        return false;
    }
}
