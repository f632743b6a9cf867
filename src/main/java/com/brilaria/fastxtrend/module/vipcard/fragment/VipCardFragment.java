/*
 * Runs the card purchase page: it loads purchasable card configurations, shows them as a
 * horizontal type list beside a ViewPager of content pages, and styles a buy button for the
 * selected card. selectedCard is written by the initial load, type-list taps and pager swipes, and
 * read by the buy button. Buying opens a trade-password dialog or a pay-method dialog; short funds
 * send the user to cash-in and set needsRefresh so onResume reloads the cards. Funds come from the
 * balance request in each onResume. Purchase counts arrive through CardBuyRefreshUtil, whose
 * polling a load starts and onDestroy stops.
 */
package com.brilaria.fastxtrend.module.vipcard.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.common.lib.language.AppTextView;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.CountInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.module.vipcard.adapter.SimpleFragmentListAdapter;
import com.brilaria.fastxtrend.module.vipcard.adapter.VipCardTypeAdapter;
import com.brilaria.fastxtrend.module.vipcard.entity.CardConfig;
import com.brilaria.fastxtrend.module.vipcard.utils.CardBuyRefreshUtil;
import com.brilaria.fastxtrend.module.vipcard.utils.ChoosePayMethodDialog;
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import events.VipCardRefreshEvent;

@SuppressLint("StringFormatInvalid")
public class VipCardFragment extends BaseFragment implements CardBuyRefreshUtil.CardCountCallback {
    private final String TAG = VipCardFragment.class.getSimpleName();

    private VipCardViewModel viewModel;
    private TradeAccountViewModel optionViewModel;
    private RecyclerView cardTypeList;
    private ViewPager contentPager;
    private AppTextView bugText;

    private List<CardConfig> cardList;
    private VipCardTypeAdapter cardTypeAdapter;
    private CardConfig selectedCard;
    private LottieAnimationView fingerAnimation;

    /**
     * Free-margin string from the latest successful balance response. It stays null until one
     * arrives and is compared against the card price at click time.
     */
    private String availableFunds;
    /**
     * Card type to preselect, read from the host intent's selectCardType extra; 0 means none. It
     * is cleared after the first successful card list, so later reloads keep the default
     * selection.
     */
    private int pendingCardType;
    /**
     * Only the trade-password path assigns this. handleBuyResult dismisses it or marks it
     * according to the purchase result.
     */
    private Dialog confirmDialog;
    /**
     * Set when the user is sent to cash-in for lack of funds. onResume consumes it by reloading
     * the card list once.
     */
    private boolean needsRefresh = false;

    /**
     * Content pages, one per card config, rebuilt from scratch by each setupPages call.
     */
    private List<BaseFragment> pages = new ArrayList<>();

    @SuppressLint("StringFormatInvalid")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_vip_card, null);
        pendingCardType = getActivity().getIntent().getIntExtra("selectCardType", 0);
        EventTracker.track(getContext(), "card_buy_page_show");
        // initView registers with CardBuyRefreshUtil and creates the adapters before
        // observeViewModels starts the card-list request.
        initView(view);
        observeViewModels();
        return view;
    }

    @Override
    public void onDestroy() {
        if (fingerAnimation != null) {
            fingerAnimation.cancelAnimation();
        }
        // Stops the shared poller and unregisters this fragment, so the singleton holds no
        // reference to it after destruction.
        CardBuyRefreshUtil.getInstance().stopPolling();
        CardBuyRefreshUtil.getInstance().removeCallback(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // optionViewModel is null only before onCreateView has run. Without the main trade
        // activity no balance is requested, and availableFunds keeps its previous value.
        if (optionViewModel != null) {
            OptionTradeMainEChatAct act = BaseActivity.getOptionTradeMainAct();
            if (act != null) {
                // The host's useTypeTwoAccount flag chooses 2 or 0 as the second argument of the
                // balance request.
                if (act.useTypeTwoAccount) {
                    optionViewModel.requestBalance(0, 2);
                } else {
                    optionViewModel.requestBalance(0, 0);
                }
            }
        }
        if (viewModel != null && needsRefresh) {
            // Cleared before the request, so coming back again without another cash-in trip does
            // not reload.
            needsRefresh = false;
            viewModel.requestBuyTabs();
        }
    }

    private void setupPages(List<CardConfig> cardConfigs) {
        pages.clear();
        for (int i = 0; i < cardConfigs.size(); i++) {
            CardConfig cardConfig = cardConfigs.get(i);
            // Each page is given its config, the total page count and its own index.
            pages.add(VipCardContentFragment.newInstance(cardConfig, cardConfigs.size(), i));
        }
        SimpleFragmentListAdapter pagerAdapter = new SimpleFragmentListAdapter(getChildFragmentManager(), pages);
        contentPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so every content page stays created while the
        // user swipes.
        contentPager.setOffscreenPageLimit(pages.size());
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // the pager has settled exactly on a page
                if (positionOffset == 0f && positionOffsetPixels == 0) {
                    // Settling on a page also updates the selection, so the button follows the
                    // pager even without a page-selected event.
                    updateSelectedCard(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateSelectedCard(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView(View view) {
        cardTypeList = (RecyclerView) view.findViewById(R.id. rv_card_type);
        contentPager = (ViewPager) view.findViewById(R.id. vp_card_content);
        bugText = (AppTextView) view.findViewById(R.id. tv_bug);
        fingerAnimation = (LottieAnimationView) view.findViewById(R.id. finger_click_animation);

        // Registered before handleCardList starts polling; onDestroy removes it.
        CardBuyRefreshUtil.getInstance().addCallback(this);
        cardTypeAdapter = new VipCardTypeAdapter(getContext(), new ArrayList<>());
        cardTypeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        cardTypeList.setAdapter(cardTypeAdapter);
        cardTypeAdapter.setOnCardTypeClickListener(new VipCardTypeAdapter.OnCardTypeClickListener() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onClick(int pos) {
                // A tap scrolls the list to the card and highlights it, then selectCard moves the
                // pager and refreshes the button.
                cardTypeList.scrollToPosition(pos);
                cardTypeAdapter.setSelectedPosition(pos);
                selectCard(pos);
            }
        });

        bugText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                EventTracker.track(getContext(), "card_buy_page_buy");
                // No card is selected until the first card list loads, so taps before that only
                // record the tracking event.
                if (selectedCard == null) {
                    return;
                }
                // A card that cannot be bought right now only shows a toast with its next purchase
                // time.
                if (selectedCard.getBuyStatus()) {
                    EventTracker.track(getContext(), "card_buy_page_buy_click");
                    // Funds and price are parsed once per tap and captured by the dialog callback
                    // below, so a balance update while the dialog is open does not change its
                    // decision.
                    double available = NumberUtils.parseDoubleSafe(availableFunds);
                    double price = NumberUtils.parseDoubleSafe(selectedCard.getAmount());
                    HashMap<String, String> params = new HashMap<>();
                    params.put("cardType", selectedCard.getCardType() + "");
                    String msg1 = "";
                    // Only types 1 and 2 get a confirmation line; any other type leaves msg1
                    // empty.
                    if (selectedCard.getCardType() == 1) {
                        msg1 = getString(R.string.s6_143, selectedCard.getSymbol(), NumberUtils.formatAmount(price));
                    } else if (selectedCard.getCardType() == 2) {
                        msg1 = getString(R.string.s6_144, selectedCard.getSymbol(), NumberUtils.formatAmount(price));
                    }
                    String msg2 = getString(R.string.s6_146, selectedCard.getSymbol(), NumberUtils.formatAmount(availableFunds));
                    // payViewType 0 uses the trade-password dialog, which is told whether funds
                    // cover the price. Any other value uses ChoosePayMethodDialog.
                    if (selectedCard.getPayViewType() == 0) {
                        confirmDialog = DialogToastUtils.showTradePasswordDialog(getActivity(), msg1, msg2, available >= price, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                try {
                                    // With enough funds the purchase is sent, tagged with the
                                    // host's source when the host is a VipCardActivity. The result
                                    // arrives in handleBuyResult.
                                    if (available >= price) {
                                        if (getActivity() instanceof VipCardActivity) {
                                            params.put("buySource", ((VipCardActivity) (getActivity())).source);
                                        }
                                        viewModel.buyCard(params);
                                    } else {
                                        OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
                                        // When the main trade activity has its cash-in tab
                                        // enabled, the source is set on it and OptionTradeEvent2
                                        // with code 21 is posted instead of starting a screen;
                                        // otherwise CashInNewAct is started. For types other than
                                        // 1, 2 and 11, the tab route posts the event without
                                        // setting a source, and the start route opens nothing.
                                        if (optionTradeMainAct != null && optionTradeMainAct.isCashInTabEnabled) {
                                            if (selectedCard.getCardType() == 1) {
                                                optionTradeMainAct.cashInSource = CashInNewAct.SOURCE_WEEKLY_CARD;
                                            } else if (selectedCard.getCardType() == 2) {
                                                optionTradeMainAct.cashInSource = CashInNewAct.SOURCE_MONTHLY_CARD;
                                            } else if (selectedCard.getCardType() == 11) {
                                                optionTradeMainAct.cashInSource = CashInNewAct.SOURCE_SWEEKLY_CARD;
                                            }
                                            OptionTradeEvent2 event = new OptionTradeEvent2(21);
                                            EventBus.getDefault().post(event);
                                        } else {
                                            if (selectedCard.getCardType() == 1) {
                                                CashInNewAct.start(getContext(), CashInNewAct.SOURCE_WEEKLY_CARD);
                                            } else if (selectedCard.getCardType() == 2) {
                                                CashInNewAct.start(getContext(), CashInNewAct.SOURCE_MONTHLY_CARD);
                                            } else if (selectedCard.getCardType() == 11) {
                                                CashInNewAct.start(getContext(), CashInNewAct.SOURCE_SWEEKLY_CARD);
                                            }
                                        }
                                        // Flags a reload of the card list for when the user comes
                                        // back from cash-in.
                                        needsRefresh = true;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return false;
                            }
                        });
                    } else {
                        // The source stays empty for card types other than 1, 2 and 11.
                        String source = "";
                        if (selectedCard.getCardType() == 1) {
                            source = CashInNewActV2.SOURCE_DEPOSIT_WEEKLY_CARD;
                        } else if (selectedCard.getCardType() == 2) {
                            source = CashInNewActV2.SOURCE_DEPOSIT_MONTHLY_CARD;
                        } else if (selectedCard.getCardType() == 11) {
                            source = CashInNewActV2.SOURCE_DEPOSIT_SWEEKLY_CARD;
                        }
                        // This path casts the host to VipCardActivity without a check, so it
                        // requires that host.
                        new ChoosePayMethodDialog(getActivity(), msg1, source, selectedCard.getAmount(), availableFunds, selectedCard.getCardType(), ((VipCardActivity) (getActivity())).source);
                    }
                } else {
                    showToast(getString(R.string.s6_142,
                            TimeUtils.formatTime(getContext(), selectedCard.getBuyNextTime())));
                }
            }
        });
    }

    private void observeViewModels() {
        // Both view models are scoped to this fragment, their observers follow the view lifecycle,
        // and the card list is requested right away.
        viewModel = ViewModelProviders.of(this).get(VipCardViewModel.class);
        optionViewModel = ViewModelProviders.of(this).get(TradeAccountViewModel.class);

        optionViewModel.getBalanceData().observe(this.getViewLifecycleOwner(), this::handleAccountInfo);
        viewModel.getBuyResult().observe(this.getViewLifecycleOwner(), this::handleBuyResult);
        viewModel.getBuyTabs().observe(this.getViewLifecycleOwner(), this::handleCardList);

        viewModel.requestBuyTabs();
    }

    private void handleAccountInfo(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            MarginAccountInfo info = (MarginAccountInfo) response.getData();
            // The raw free-margin string is kept as is; the buy click parses it.
            availableFunds = info.getFreeMargin();
            AccountInfo accountInfo;
            // The account type picks which OptionTradeDataManager holder receives the figures: 9
            // the getEwalletHoldData one, 2 the getTestHoldData one, and 0 or any other value the
            // getRealHoldData one.
            if (info.getAccountType() == 0) {
                accountInfo = OptionTradeDataManager.getInstance().getRealHoldData();
            } else if (info.getAccountType() == 9) {
                accountInfo = OptionTradeDataManager.getInstance().getEwalletHoldData();
            } else if (info.getAccountType() == 2) {
                accountInfo = OptionTradeDataManager.getInstance().getTestHoldData();
            } else {
                accountInfo = OptionTradeDataManager.getInstance().getRealHoldData();
            }
            // Copies the response's balance figures into the chosen holder, so it reflects this
            // response.
            accountInfo.setEquity(info.getEquity());
            accountInfo.setBalance(info.getBalance());
            accountInfo.setUseMargin(info.getUseMargin());
            accountInfo.setCredit(info.getCredit());
            accountInfo.setPlAmount(info.getPlAmount());
            accountInfo.setFreeMargin(info.getFreeMargin());
            accountInfo.setUseMargin(info.getUseMargin());
            accountInfo.setEquity(info.getEquity());
            accountInfo.setCredit(info.getCredit());
        } else {
            // handleErrorResult gets the first chance to act on the error code; a toast with the
            // error text is shown in both outcomes.
            if (!ApiRequestHelper.handleErrorResult(getContext(), response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            } else {
                showToast(response.getErrorInfo());
            }
        }
    }

    private void handleBuyResult(HttpResponse response) {
        // Hides the loading indicator for every result, although this fragment never shows it
        // itself.
        hideLoading();
        if (response.isSuccess()) {
            // On success the confirmation dialog is closed, the host's notUseRadio is checked when
            // the host is a VipCardActivity, and VipCardRefreshEvent is posted to EventBus
            // subscribers.
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            showToast(getString(R.string.s6_162));
            if (getActivity() instanceof VipCardActivity) {
                ((VipCardActivity) (getActivity())).notUseRadio.setChecked(true);
            }
            EventBus.getDefault().post(new VipCardRefreshEvent());
        } else if ("10107".equals(response.getErrorCode())) {
            BindMobileAct.launch(getActivity());
        } else if ("10108".equals(response.getErrorCode())) {
            UserInfo user = UserDao.getInstance().getCurrentUser();
            // With no current user, error 10108 does nothing.
            if (user != null) {
                CreatePwdAct.startFromBind(getActivity(), user.getTelCode(), user.getMobileNum(), true);
            }
        } else if ("20002".equals(response.getErrorCode())) {
            // Error 20002 keeps the password dialog open, marks its input as wrong with the s1_38
            // text and disables confirm. It relies on the dialog layout containing these ids.
            if (confirmDialog != null && confirmDialog.isShowing()) {
                ImageView iv_del = confirmDialog.findViewById(R.id.iv_del);
                View ll_edittext = confirmDialog.findViewById(R.id.ll_edittext);
                Button btn_confirm = confirmDialog.findViewById(R.id.btn_confirm);
                TextView tv_error_info = confirmDialog.findViewById(R.id.tv_error_info);
                iv_del.setImageResource(R.mipmap.icon_login_edit_error);
                ll_edittext.setBackgroundResource(R.drawable.input_login_stork_round_error);
                tv_error_info.setVisibility(View.VISIBLE);
                tv_error_info.setText(getString(R.string.s1_38));
                btn_confirm.setEnabled(false);
            }
        } else {
            // Any other failure shows the server message and closes the dialog.
            showToast(response.getErrorInfo());
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
        }
    }

    private void handleCardList(HttpResponse response) {
        // Only a successful, non-empty list is applied; anything else leaves the page as it was,
        // with no message.
        if (response.isSuccess() && response.getData() != null && ((List<CardConfig>) response.getData()).size() > 0) {
            cardList = (List<CardConfig>) response.getData();
            // The first card is the default selection unless pendingCardType matches another.
            selectedCard = cardList.get(0);
            if (cardList.size() > 1) {
                EventTracker.track(getContext(), "both_card_buy_page");
            }

            cardTypeAdapter.setData(cardList);

            setupPages(cardList);

            if (pendingCardType != 0) {
                for (int i = 0; i < cardList.size(); i++) {
                    // Every match is applied, so if several configs share the type, the last one
                    // wins.
                    if (cardList.get(i).getCardType() == pendingCardType) {
                        selectedCard = cardList.get(i);
                        cardTypeList.scrollToPosition(i);
                        cardTypeAdapter.setSelectedPosition(i);
                        contentPager.setCurrentItem(i);
                    }
                }
                // the preselection is applied only once
                getActivity().getIntent().putExtra("selectCardType", 0);
            }
            pendingCardType = 0;
            bugText.setVisibility(View.VISIBLE);
            // The label is the formatted s6_169 text followed by "(" + s6_170 + symbol + eqPrice +
            // ")". The first span shrinks everything from the first "(" to the end to 12sp. The
            // second strikes from the last occurrence of the symbol up to, but not including, the
            // closing ")". For example, with symbol $ and eqPrice 30 the tail is ($30) and only
            // $30 is struck. A "(" inside the formatted s6_169 text would move the size span
            // earlier.
            String bug = getString(R.string.s6_169, selectedCard.getSymbol(), selectedCard.getAmount()) + "(" + getString(R.string.s6_170) + selectedCard.getSymbol() + selectedCard.getEqPrice() + ")";
            SpannableStringBuilder strikeStr = new SpannableStringBuilder(bug);
            strikeStr.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(12), false), bug.indexOf("("), bug.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            strikeStr.setSpan(new StrikethroughSpan(), bug.lastIndexOf(selectedCard.getSymbol()), bug.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Types 1 and 2 have their own backgrounds. A buyable card shows the priced label and
            // the finger animation; otherwise the next purchase time is shown and the animation
            // hidden. Any other type leaves the button's text and background unchanged.
            if (selectedCard.getCardType() == 1) {
                if (selectedCard.getBuyStatus()) {
                    bugText.setBackgroundResource(R.mipmap.bg_weekly_card_bug);
                    bugText.setText(strikeStr);
                    fingerAnimation.setVisibility(View.VISIBLE);
                    EventTracker.track(getContext(), "card_buy_page_buy_now");
                } else {
                    bugText.setBackgroundResource(R.mipmap.bg_weekly_card_no_bug);
                    bugText.setText(getString(R.string.s6_141,
                            TimeUtils.formatTime(getContext(), selectedCard.getBuyNextTime())));
                    fingerAnimation.setVisibility(View.INVISIBLE);
                }
            } else if (selectedCard.getCardType() == 2) {
                if (selectedCard.getBuyStatus()) {
                    bugText.setBackgroundResource(R.mipmap.bg_monthly_card_bug);
                    bugText.setText(strikeStr);
                    fingerAnimation.setVisibility(View.VISIBLE);
                    EventTracker.track(getContext(), "card_buy_page_buy_now");
                } else {
                    bugText.setBackgroundResource(R.mipmap.bg_monthly_card_no_bug);
                    bugText.setText(getString(R.string.s6_141,
                            TimeUtils.formatTime(getContext(), selectedCard.getBuyNextTime())));
                    fingerAnimation.setVisibility(View.INVISIBLE);
                }
            }



            // Polling starts after every successful load, and count updates come back through
            // onCardCountChanged.
            CardBuyRefreshUtil.getInstance().startPolling();
        }
    }

    /**
     * Makes the card at pos the selected one and redraws the button. setupPages built the pages
     * from the same cardList, so pager positions and list positions agree.
     */
    private void updateSelectedCard(int pos) {
        // During a RecyclerView layout pass, the assignment is posted to run afterwards instead of
        // immediately.
        if (cardTypeList.isComputingLayout()) {
            cardTypeList.post(new Runnable() {
                @Override
                public void run() {
                    selectedCard = cardList.get(pos);
                }
            });
        } else {
            selectedCard = cardList.get(pos);
        }
        // Same label and spans as in handleCardList, built from selectedCard as it is at this
        // point.
        String bug = getString(R.string.s6_169, selectedCard.getSymbol(), selectedCard.getAmount()) + "(" + getString(R.string.s6_170) + selectedCard.getSymbol() + selectedCard.getEqPrice() + ")";
        SpannableStringBuilder strikeStr = new SpannableStringBuilder(bug);
        strikeStr.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(12), false), bug.indexOf("("), bug.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strikeStr.setSpan(new StrikethroughSpan(), bug.lastIndexOf(selectedCard.getSymbol()), bug.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (selectedCard.getCardType() == 1) {
            if (selectedCard.getBuyStatus()) {
                bugText.setBackgroundResource(R.mipmap.bg_weekly_card_bug);
                bugText.setText(strikeStr);
                fingerAnimation.setVisibility(View.VISIBLE);
            } else {
                bugText.setBackgroundResource(R.mipmap.bg_weekly_card_no_bug);
                bugText.setText(getString(R.string.s6_141,
                        TimeUtils.formatTime(getContext(), selectedCard.getBuyNextTime())));
                fingerAnimation.setVisibility(View.INVISIBLE);
            }
        } else if (selectedCard.getCardType() == 2) {
            if (selectedCard.getBuyStatus()) {
                bugText.setBackgroundResource(R.mipmap.bg_monthly_card_bug);
                bugText.setText(strikeStr);
                fingerAnimation.setVisibility(View.VISIBLE);
            } else {
                bugText.setBackgroundResource(R.mipmap.bg_monthly_card_no_bug);
                bugText.setText(getString(R.string.s6_141,
                        TimeUtils.formatTime(getContext(), selectedCard.getBuyNextTime())));
                fingerAnimation.setVisibility(View.INVISIBLE);
            }
            // The multi-card event is tracked only when a type 2 card is shown and more than one
            // card exists.
            if (cardList.size() > 1) {
                EventTracker.track(getContext(), "both_card_buy_page_m");
            }
        }
    }

    @Override
    public void onCardCountChanged(CountInfo buyCountObj) {
        if (cardTypeAdapter != null) {
            cardTypeAdapter.updateBuyCount(buyCountObj.getCount());
        }
    }

    /**
     * Handles taps on the type list. The selection is updated at once, while the pager switch is
     * posted to a later pass of the main loop. When that switch changes the page, onPageSelected
     * runs updateSelectedCard again for the same position.
     */
    public void selectCard(int pos) {
        updateSelectedCard(pos);
        contentPager.post(new Runnable() {
            @Override
            public void run() {
                contentPager.setCurrentItem(pos);
            }
        });
        // Rebuilds the button with the same logic as updateSelectedCard, from the selection just
        // made.
        String bug = getString(R.string.s6_169, selectedCard.getSymbol(), selectedCard.getAmount()) + "(" + getString(R.string.s6_170) + selectedCard.getSymbol() + selectedCard.getEqPrice() + ")";
        SpannableStringBuilder strikeStr = new SpannableStringBuilder(bug);
        strikeStr.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(12), false), bug.indexOf("("), bug.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strikeStr.setSpan(new StrikethroughSpan(), bug.lastIndexOf(selectedCard.getSymbol()), bug.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (selectedCard.getCardType() == 1) {
            if (selectedCard.getBuyStatus()) {
                bugText.setBackgroundResource(R.mipmap.bg_weekly_card_bug);
                bugText.setText(strikeStr);
                fingerAnimation.setVisibility(View.VISIBLE);
            } else {
                bugText.setBackgroundResource(R.mipmap.bg_weekly_card_no_bug);
                bugText.setText(getString(R.string.s6_141,
                        TimeUtils.formatTime(getContext(), selectedCard.getBuyNextTime())));
                fingerAnimation.setVisibility(View.INVISIBLE);
            }
        } else if (selectedCard.getCardType() == 2) {
            if (selectedCard.getBuyStatus()) {
                bugText.setBackgroundResource(R.mipmap.bg_monthly_card_bug);
                bugText.setText(strikeStr);
                fingerAnimation.setVisibility(View.VISIBLE);
            } else {
                bugText.setBackgroundResource(R.mipmap.bg_monthly_card_no_bug);
                bugText.setText(getString(R.string.s6_141,
                        TimeUtils.formatTime(getContext(), selectedCard.getBuyNextTime())));
                fingerAnimation.setVisibility(View.INVISIBLE);
            }
            if (cardList.size() > 1) {
                EventTracker.track(getContext(), "both_card_buy_page_m");
            }
        }
    }
}
