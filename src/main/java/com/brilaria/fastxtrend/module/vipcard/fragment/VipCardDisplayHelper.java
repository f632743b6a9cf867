/*
 * Fills the unused-card tab of VipCardNotUseFragment by writing straight into its package-private
 * views and adapters. showCards is the entry point. It resets the summary views, shows a week or
 * month summary for each card group, decides from the group balances whether the empty-card state
 * or the card lists appear, and then sets up the calendar reminder entry. The list path goes
 * through showWeekCards and showMonthCards, which refill the adapters and may add a buy-again
 * prompt. The methods must only run after the fragment has bound those fields.
 */
package com.brilaria.fastxtrend.module.vipcard.fragment;

import android.app.Activity;
import android.view.View;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.module.vipcard.entity.CardCenterInfo;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import java.util.List;
import prefs.SpUtils;


/**
 * Handles display logic for different card types: single month card,
 * multiple month cards, single week card, multiple week cards, etc.
 */
public class VipCardDisplayHelper {

    private VipCardNotUseFragment fragment;
    private Activity activity;

    /** 单类卡片显示再次购买提示框的最大数量 */
    public static final int MAX_SINGLE_CARD_COUNT = 3;

    /**
     * requireActivity throws if the fragment is not attached, so the helper can only be created
     * once the fragment has an activity. That activity is kept for the preference reads below.
     */
    public VipCardDisplayHelper(VipCardNotUseFragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.requireActivity();
    }

    /**
     * 显示月卡-多张卡片
     */
    public void showMonthCards(String symbol, List<CardCenterInfo.CardGroup.CardItem> cardList, CardCenterInfo.CardGroup cardModelInfo) {

        // A null or empty list returns before the layout is made visible, so a group with no cards
        // leaves its list hidden.
        if (ListUtils.isEmpty(cardList)) {
            return;
        }
        fragment.monthCardLayout.setVisibility(View.VISIBLE);
        fragment.monthAdapter.setSymbol(symbol);
        fragment.monthAdapter.getCardList().clear();
        fragment.monthAdapter.getCardList().addAll(cardList);
        fragment.monthAdapter.setCardModel(cardModelInfo);
        fragment.monthAdapter.notifyDataSetChanged();

        // 是否显示再次购买提示框
        // 单类卡片大于3张，不显示再次购买提示框
        if (cardList.size() <= MAX_SINGLE_CARD_COUNT ) {
            if (cardModelInfo.getBuyStatus() != null && 1 == cardModelInfo.getBuyStatus().intValue()) {
                showMonthBuyAgain(cardModelInfo);
                fragment.monthBuyButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示周卡-多张卡片
     */
    public void showWeekCards(String symbol, List<CardCenterInfo.CardGroup.CardItem> cardList, CardCenterInfo.CardGroup cardModelInfo) {

        if (ListUtils.isEmpty(cardList)) {
            return;
        }
        fragment.weekCardLayout.setVisibility(View.VISIBLE);

        // Unlike the month list, a null symbol is turned into an empty string before the week
        // adapter gets it.
        fragment.weekAdapter.setSymbol(StringUtils.nullToEmpty(symbol));
        fragment.weekAdapter.getCardList().clear();
        fragment.weekAdapter.getCardList().addAll(cardList);
        fragment.weekAdapter.setCardModel(cardModelInfo);
        fragment.weekAdapter.notifyDataSetChanged();

        // 是否显示再次购买提示框
        // 单类卡片大于3张，不显示再次购买提示框
        if (cardList.size() <= MAX_SINGLE_CARD_COUNT ) {
            if (cardModelInfo.getBuyStatus() != null && 1 == cardModelInfo.getBuyStatus().intValue()) {
                showWeekBuyAgain(cardModelInfo);
                fragment.weekBuyButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示未使用的周卡、月卡；无余额时展示空卡样式，并处理加入卡日历提醒入口。
     */
    public void showCards(CardCenterInfo infoObj) {
        // A null or empty group list returns before any view is reset, so the previous display
        // stays as it was.
        List<CardCenterInfo.CardGroup> models = infoObj.getModels();
        if (ListUtils.isEmpty(models)) {
            return;
        }

        // 初始化卡片展示容器
        fragment.monthCardView.setVisibility(View.GONE);
        fragment.weekCardView.setVisibility(View.GONE);
        fragment.weekBuyButton.setVisibility(View.GONE);
        fragment.monthBuyButton.setVisibility(View.GONE);

        // 判断是否展示空卡样式
        boolean isEmpty = true;
        // 空卡购买按钮背景
        int buttonBackground = R.mipmap.bg_trade_buy_yellow_252_40;

        /**
         * 循环处理卡片=3种情况
         * a-1: 仅有周卡类型
         * b-1: 仅有月卡类型，无余额时按钮使用绿色背景
         * c: 多类型卡片，任一类型有余额则不展示空卡样式
         */
        for (int i = 0; i < models.size(); i++) {

            CardCenterInfo.CardGroup cardGroup = models.get(i);
            if (cardGroup == null) {
                continue;
            }

            // An amount that fails to parse counts as 0.0, and so as no balance.
            double groupAmount = NumberUtils2.parseDouble(cardGroup.getAmount(), 0.0);
            // a-1
            if (models.size() == 1 && CardBuyInfo.STATUS_ONE.equals(cardGroup.getCardType())) {
                isEmpty = groupAmount <= 0;
                showWeekCard(infoObj, cardGroup);
                break;
            }

            // b-1
            if (models.size() == 1 && CardBuyInfo.STATUS_TWO.equals(cardGroup.getCardType())) {
                isEmpty = groupAmount <= 0;
                buttonBackground = isEmpty ? R.mipmap.bg_trade_buy_green_252_40 : R.mipmap.bg_trade_buy_yellow_252_40;
                showMonthCard(infoObj, cardGroup);
                break;
            }

            // c
            if (CardBuyInfo.STATUS_ONE.equals(cardGroup.getCardType())) {
                showWeekCard(infoObj, cardGroup);
            }
            if (CardBuyInfo.STATUS_TWO.equals(cardGroup.getCardType())) {
                showMonthCard(infoObj, cardGroup);
            }
            // With several groups, any one positive balance clears the empty state. For example,
            // week "0" and month "25.5" give isEmpty false, and the lists show.
            if (models.size() >= 2 && groupAmount > 0) {
                isEmpty = false;
            }
        }

        // 空卡片 展示
        if (isEmpty) {
            fragment.emptyBuyLayout.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.cardScrollView.setVisibility(View.GONE); // 列表
            // Buy buttons that showWeekCard or showMonthCard made visible are hidden again,
            // leaving only the empty buy layout.
            fragment.weekBuyButton.setVisibility(View.GONE);
            fragment.monthBuyButton.setVisibility(View.GONE);
            fragment.emptyBuyLayout.setBackgroundResource(buttonBackground);
        } else {
            fragment.emptyBuyLayout.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.cardScrollView.setVisibility(View.VISIBLE); // 列表

            // Prompts and list layouts are hidden first. showWeekCards and showMonthCards re-show
            // only those whose group has cards.
            fragment.weekBriefPrompt.setVisibility(View.GONE);
            fragment.monthBriefPrompt.setVisibility(View.GONE);
            fragment.monthCardLayout.setVisibility(View.GONE);
            fragment.weekCardLayout.setVisibility(View.GONE);

            for (int i = 0; i < models.size(); i++) {
                CardCenterInfo.CardGroup cardModelInfo = models.get(i);
                if (cardModelInfo == null) {
                    continue;
                }
                if (CardBuyInfo.STATUS_ONE.equals(cardModelInfo.getCardType())) {
                    showWeekCards(infoObj.getSymbol(), cardModelInfo.getCardModels(), cardModelInfo);
                } else if (CardBuyInfo.STATUS_TWO.equals(cardModelInfo.getCardType())) {
                    showMonthCards(infoObj.getSymbol(), cardModelInfo.getCardModels(), cardModelInfo);
                }
            }
        }

        /**
         * 加入卡日历提醒
         */
        for (int i = 0; i < models.size(); i++) {
            CardCenterInfo.CardGroup cardModelInfo = models.get(i);
            if (cardModelInfo != null && cardModelInfo.getCardModels() != null && cardModelInfo.getCardModels().size() > 0) {
                // The entry is offered only on Android 8.0 (API 26) and above, and is hidden on
                // older versions.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                    // A calendar red flag of 1 clears the stored red-dot marker for this user, so
                    // the dot shows again below.
                    if (infoObj.getCalendarRed() == 1) {
                        SpUtils.putString(activity, "key_vip_card_guilde_reminder_red" + UserDao.getCurrentUserId(), null);
                    }

                    // Both preference keys end with the current user id, so each user has separate
                    // markers. The fragment's click handler writes "1" into them when the banner
                    // is closed or used.
                    if (StringUtils.isEmpty(SpUtils.getString(activity, "key_vip_card_guilde_reminder" + UserDao.getCurrentUserId()))) {
                        fragment.guideReminderLayout.setVisibility(View.VISIBLE);
                        fragment.addReminderRedPoint.setVisibility(View.VISIBLE);
                        EventTracker.track(MyApplication.appContext, "calendar_add_banner_show");
                    }else {
                        fragment.guideReminderLayout.setVisibility(View.GONE);
                        fragment.addReminderRedPoint.setVisibility(View.GONE);
                    }

                    // This check decides the dot's final visibility and overrides what the banner
                    // branch above set.
                    if (StringUtils.isEmpty(SpUtils.getString(activity, "key_vip_card_guilde_reminder_red" + UserDao.getCurrentUserId()))) { //小红点
                        fragment.addReminderRedPoint.setVisibility(View.VISIBLE);
                        EventTracker.track(MyApplication.appContext, "calendar_add_icon_show");
                    }else {
                        fragment.addReminderRedPoint.setVisibility(View.GONE);
                    }

                    fragment.addReminderLayout.setVisibility(View.VISIBLE);
                }else {
                    fragment.addReminderLayout.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * 显示月卡-1张
     */
    public void showMonthCard(CardCenterInfo infoObj, CardCenterInfo.CardGroup cardModelInfo) {
        fragment.monthCardView.setVisibility(View.VISIBLE);
        fragment.monthBuyButton.setVisibility(View.GONE);

        // The month balance is the symbol followed by the amount rounded half-up to zero places.
        // The week summary uses formatAmount instead.
        fragment.monthResidueAmountText.setText(StringUtils.nullToEmpty(infoObj.getSymbol()) + NumberUtils.roundHalfUp(cardModelInfo.getAmount(), 0));

        // A null buy status, or any value other than 1, leaves the buy button hidden.
        if (cardModelInfo.getBuyStatus() != null) {
            if (1 == cardModelInfo.getBuyStatus().intValue()) {
                fragment.monthBuyButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示周卡-1张
     */
    public void showWeekCard(CardCenterInfo infoObj, CardCenterInfo.CardGroup cardModelInfo) {
        fragment.weekCardView.setVisibility(View.VISIBLE);
        fragment.weekBuyButton.setVisibility(View.GONE);

        fragment.weekResidueAmountText.setText(StringUtils.nullToEmpty(infoObj.getSymbol()) + NumberUtils.formatAmount(cardModelInfo.getAmount()));

        if (cardModelInfo.getBuyStatus() != null) {

            if (1 == cardModelInfo.getBuyStatus().intValue()) {
                EventTracker.track(MyApplication.appContext, "unused_wcard_buy_show");
                fragment.weekBuyButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示购买月卡-再次购买
     */
    public void showMonthBuyAgain(CardCenterInfo.CardGroup cardModelInfo) {
        // Binding the group lets the prompt show that group's data. Its clicks reach the fragment
        // through the OnPromptClickListener set there.
        fragment.monthBriefPrompt.setVisibility(View.VISIBLE);
        fragment.monthBriefPrompt.bindCardModel(cardModelInfo);
        EventTracker.track(MyApplication.appContext, "unused_m_buy_again_show");
    }

    /**
     * 显示购买周卡-再次购买
     */
    public void showWeekBuyAgain(CardCenterInfo.CardGroup cardModelInfo) {
        fragment.weekBriefPrompt.setVisibility(View.VISIBLE);
        fragment.weekBriefPrompt.bindCardModel(cardModelInfo);
        EventTracker.track(MyApplication.appContext, "unused_w_buy_again_show");
    }
}
