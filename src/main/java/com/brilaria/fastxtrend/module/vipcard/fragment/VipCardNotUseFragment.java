/*
 * Hosts the unused-card tab. onCreateView sets up dependencies, finds the views and wires two
 * horizontal card lists, binds clicks, then observes the view model and requests the unused-card
 * data and the calendar orders. Card data goes to VipCardDisplayHelper, which writes straight into
 * the package-private view fields here, so those fields must be bound before any response is
 * shown. Calendar orders are only cached for the reminder dialog. Every buy action ends in
 * onPromptClick, which asks the hosting VipCardActivity to select a gift pack of that card type.
 */
package com.brilaria.fastxtrend.module.vipcard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.module.vipcard.adapter.VipCardMonthAdapter;
import com.brilaria.fastxtrend.module.vipcard.adapter.UnusedCardAdapter;
import com.brilaria.fastxtrend.module.vipcard.entity.CardCenterInfo;
import com.brilaria.fastxtrend.module.vipcard.entity.CardOrder;
import com.brilaria.fastxtrend.module.vipcard.utils.CalendarReminderHelper;
import com.brilaria.fastxtrend.module.vipcard.utils.CalendarUtil;
import com.brilaria.fastxtrend.module.vipcard.view.VipCardBriefPromptView;
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;
import prefs.SpUtils;


/**
 * Fragment for the "not in use" tab of the VIP card center.
 * Manages week card, month card, and empty state display.
 * Display logic is handled by {@link com.brilaria.fastxtrend.module.vipcard.fragment.VipCardDisplayHelper}.
 */
public class VipCardNotUseFragment extends com.brilaria.fastxtrend.base.BaseFragment implements View.OnClickListener, VipCardBriefPromptView.OnPromptClickListener {


    /**
     * Both adapters start with empty lists, which the display helper clears and refills.
     */
    UnusedCardAdapter weekAdapter;
    VipCardMonthAdapter monthAdapter;

    View weekCardView, monthCardView;
    TextView weekResidueText, monthResidueText;
    TextView monthResidueAmountText, weekResidueAmountText;
    TextView monthBuyButton, weekBuyButton;
    RecyclerView weekCardList, monthCardList;
    VipCardBriefPromptView weekBriefPrompt, monthBriefPrompt;
    ConstraintLayout emptyView;
    NestedScrollView cardScrollView;
    RelativeLayout emptyBuyLayout,weekCardLayout,monthCardLayout;
    TextView emptyBuyText;

    /**
     * 加入卡日历提醒
     */
    View addReminderLayout;
    ImageView addReminderIcon;
    View guideReminderLayout;
    /**
     * 加入卡日历提醒-引导红点
     */
    View addReminderRedPoint;
    TextView bannerContent;
    View closeButton;

    /**
     * Passed with cardList to CalendarReminderHelper when the reminder dialog opens.
     */
    private CalendarUtil calendarHelper;
    /**
     * Holds the last non-empty calendar order list, and stays null until one arrives.
     */
    private List<CardOrder> cardList;
    private Activity activity;
    private VipCardViewModel viewModel;
    private VipCardDisplayHelper displayHelper;

    /**
     * Runs first because initViews builds its layout managers and adapters with activity, and the
     * helper calls requireActivity in its constructor.
     */
    private void initDependencies() {
        this.activity = requireActivity();
        this.displayHelper = new VipCardDisplayHelper(this);
        this.viewModel = ViewModelProviders.of(this).get(VipCardViewModel.class);
        this.calendarHelper = new CalendarUtil(this.activity);
    }

    private void observeData() {
        // A failed response shows the error. A successful one with no data changes nothing, and
        // any other data goes to showCards.
        this.viewModel.getUnusedTabs().observe(getViewLifecycleOwner(), new Observer<HttpResponse<CardCenterInfo>>() {
            @Override
            public void onChanged(HttpResponse<CardCenterInfo> response) {
                if (response.isSuccess()) {
                    if (response.getData() == null) return;
                    displayHelper.showCards(response.getData());
                } else {
                    showError(response.getErrorInfo());
                }
            }
        });

        VipCardNotUseFragment fragment = this;
        this.viewModel.getCalendar().observe(getViewLifecycleOwner(),  response -> fragment.handleCardListResponse(response));

        // Both requests go out only after both observers are attached.
        this.viewModel.requestUnusedTabs();
        this.viewModel.requestCalendar();
    }

    /**
     * Listeners are attached after initViews, because every field used here is null before it
     * runs.
     */
    private void bindClickListeners() {
        weekBuyButton.setOnClickListener(this);
        monthBuyButton.setOnClickListener(this);
        weekBriefPrompt.setOnPromptClickListener(this);
        monthBriefPrompt.setOnPromptClickListener(this);
        emptyBuyLayout.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.bannerContent.setOnClickListener(this);
        this.addReminderIcon.setOnClickListener(this);
    }

    private void initViews(View view) {
        weekCardView = view.findViewById(R.id.view_card_week);
        monthCardView = view.findViewById(R.id.view_card_month);
        weekResidueText = view.findViewById(R.id.tv_card_week_residue);
        monthResidueText = view.findViewById(R.id.tv_card_month_residue);
        monthResidueAmountText = view.findViewById(R.id.tv_card_month_residue_amount);
        weekResidueAmountText = view.findViewById(R.id.tv_card_week_residue_amount);

        monthBuyButton = view.findViewById(R.id.tv_month_buy);
        weekBuyButton = view.findViewById(R.id.tv_week_buy);
        weekCardList = view.findViewById(R.id.recycler_week_card_list);
        monthBriefPrompt = view.findViewById(R.id.view_month_brief_prompt);
        weekBriefPrompt = view.findViewById(R.id.view_week_brief_prompt);

        monthCardList = view.findViewById(R.id.recycler_month_card_list);
        monthBriefPrompt = view.findViewById(R.id.view_month_brief_prompt);
        emptyView = view.findViewById(R.id.view_empty);
        cardScrollView = view.findViewById(R.id.scroll_card);
        emptyBuyLayout = view.findViewById(R.id.rlt_empty_buy);
        emptyBuyText = view.findViewById(R.id.tv_empty_buy);
        weekCardLayout = view.findViewById(R.id.rlt_week_card_list);
        monthCardLayout = view.findViewById(R.id.rlt_month_card_list);


        addReminderLayout =  view.findViewById(R.id.rl_add_reminder);
        addReminderIcon = view.findViewById(R.id.iv_add_reminder);
        guideReminderLayout =  view.findViewById(R.id.ll_guilde_reminder);
        addReminderRedPoint = view.findViewById(R.id.iv_add_reminder_red_point);
        bannerContent = view.findViewById(R.id.tv_content);
        closeButton = view.findViewById(R.id.iv_close);

        // 周卡 recyclerView setting
        LinearLayoutManager weekCardListManager = new LinearLayoutManager(activity);
        weekCardListManager.setOrientation(RecyclerView.HORIZONTAL);
        weekCardList.setLayoutManager(weekCardListManager);
        weekAdapter = new UnusedCardAdapter(activity, new ArrayList<>());
        weekCardList.setAdapter(weekAdapter);

        // 月卡 recyclerView setting
        LinearLayoutManager monthCardListManager = new LinearLayoutManager(activity);
        monthCardListManager.setOrientation(RecyclerView.HORIZONTAL);
        monthCardList.setLayoutManager(monthCardListManager);
        monthAdapter = new VipCardMonthAdapter(activity, new ArrayList<>());
        monthCardList.setAdapter(monthAdapter);
    }

    /**
     * Failed responses and empty lists are ignored, so an earlier non-empty list is kept rather
     * than cleared.
     */
    private void handleCardListResponse(HttpResponse response) {
        if (response.isSuccess()) {
            if (response.getData() != null && ((List<CardOrder>) response.getData()).size() > 0) {
                this.cardList = (List<CardOrder>) response.getData();
            }
        }
    }


    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);

        // The empty-state buy layout behaves like the week buy button but tracks no click event.
        if (v.getId() == R.id.tv_week_buy || v.getId() == R.id.tv_month_buy || v.getId() == R.id.rlt_empty_buy) { // 购买
            if (v.getId() == R.id.tv_week_buy) {
                EventTracker.track(MyApplication.appContext, "unused_wcard_buy_click");
                // STATUS_ONE goes with the week card and STATUS_TWO with the month card, matching
                // how the display helper sorts groups.
                this.onPromptClick(CardBuyInfo.STATUS_ONE);
            } else if (v.getId() == R.id.tv_month_buy) {
                EventTracker.track(MyApplication.appContext, "unused_mcard_buy_click");
                this.onPromptClick(CardBuyInfo.STATUS_TWO);
            }else {
                this.onPromptClick(CardBuyInfo.STATUS_ONE);
            }
        } else if (v.getId() == R.id.iv_close) { // 关闭按钮
            // Writing "1" marks the guide banner as dismissed for this user, so the next showCards
            // call keeps it hidden.
            SpUtils.putString(activity, "key_vip_card_guilde_reminder" + UserDao.getCurrentUserId(), "1");
            this.guideReminderLayout.setVisibility(View.GONE);
            EventTracker.track(MyApplication.appContext, "calendar_add_banner_x");
        }else if (v.getId() == R.id.tv_content || v.getId() == R.id.iv_add_reminder) { // 引导语 加入卡日历提醒
            // Using the banner text or the icon marks both the banner and the red dot as seen for
            // this user. Neither shows on the next showCards call, unless a calendar red flag of 1
            // clears the dot marker.
            SpUtils.putString(activity, "key_vip_card_guilde_reminder" + UserDao.getCurrentUserId(), "1");
            SpUtils.putString(activity, "key_vip_card_guilde_reminder_red" + UserDao.getCurrentUserId(), "1");
            this.guideReminderLayout.setVisibility(View.GONE);
            this.addReminderRedPoint.setVisibility(View.GONE);
            // The dialog opens only on Android 8.0 or later, the same level at which the display
            // helper shows the reminder entry. cardList is whatever the calendar response last
            // stored.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                new CalendarReminderHelper((BaseActivity) activity,  cardList, calendarHelper).showReminderDialog(null);
                EventTracker.track(MyApplication.appContext, "calendar_diglog_show");
            }

            if (v.getId() == R.id.iv_add_reminder) {
                EventTracker.track(MyApplication.appContext, "calendar_add_icon_click");
            }else if (v.getId() == R.id.tv_content) {
                EventTracker.track(MyApplication.appContext, "calendar_add_banner_other");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The four steps run in this order because each one relies on the fields set by the ones
        // before.
        View view = inflater.inflate(R.layout.frag_vip_card_not_use, container, false);
        initDependencies();
        initViews(view);
        bindClickListeners();
        observeData();
        return view;
    }

    @Override
    public void onPromptClick(String cardType) {
        // Nothing happens when the activity is gone or is not a VipCardActivity. Both the click
        // handler and the brief prompt views route here.
        if (ActivityUtils.isAlive(this.activity) && this.activity instanceof VipCardActivity) {
            ((VipCardActivity) this.activity).selectGiftPackByType(cardType);
        }
    }
}
