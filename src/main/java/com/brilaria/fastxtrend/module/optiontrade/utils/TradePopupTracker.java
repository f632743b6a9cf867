/*
 * Gathers the tracking calls for the trade page's pop-ups into static methods with one fixed event
 * name each, so callers record a show, close or tap without repeating strings or passing a
 * context. The events cover two card reminders, a fund page, a cannot-trade pop-up, a card-open
 * pop-up and a first-buy guide. Each group has a show event and one or more action events.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.tools.EventTracker;

/**
 * 交易页弹窗埋点
 */
public final class TradePopupTracker {

    /**
     * Private constructor: the class holds only static methods and is not meant to be
     * instantiated.
     */
    private TradePopupTracker() {
    }

    /**
     * Every method sends a fixed event name through EventTracker with the application context
     * MyApplication.appContext, so it can be called without an Activity. The strings are the recorded
     * names, and changing one records the event under a different name. Close methods send names
     * ending in "_x".
     */
    public static void trackWcardBuyRemindShow() {
        EventTracker.track(MyApplication.appContext, "wcard_buy_remind_show");
    }

    public static void trackWcardBuyRemindClose() {
        EventTracker.track(MyApplication.appContext, "wcard_buy_remind_x");
    }

    public static void trackWcardBuyRemindOther() {
        EventTracker.track(MyApplication.appContext, "wcard_buy_remind_other");
    }

    public static void trackWcardBuyRemindBug() {
        EventTracker.track(MyApplication.appContext, "wcard_buy_remind_bug");
    }

    /**
     * Use-reminder events have only show and click variants, unlike the buy-reminder group above
     * with close, other and bug.
     */
    public static void trackWcardUseRemindShow() {
        EventTracker.track(MyApplication.appContext, "wcard_use_remind_show");
    }

    public static void trackWcardUseRemindClick() {
        EventTracker.track(MyApplication.appContext, "wcard_use_remind_click");
    }

    /**
     * The mcard methods mirror the wcard set one for one, differing only in the event-name prefix.
     */
    public static void trackMcardBuyRemindShow() {
        EventTracker.track(MyApplication.appContext, "mcard_buy_remind_show");
    }

    public static void trackMcardBuyRemindClose() {
        EventTracker.track(MyApplication.appContext, "mcard_buy_remind_x");
    }

    public static void trackMcardBuyRemindOther() {
        EventTracker.track(MyApplication.appContext, "mcard_buy_remind_other");
    }

    public static void trackMcardBuyRemindBug() {
        EventTracker.track(MyApplication.appContext, "mcard_buy_remind_bug");
    }

    public static void trackMcardUseRemindShow() {
        EventTracker.track(MyApplication.appContext, "mcard_use_remind_show");
    }

    public static void trackMcardUseRemindClick() {
        EventTracker.track(MyApplication.appContext, "mcard_use_remind_click");
    }

    /**
     * Three fund events: the page show, a click on that page, and fund_other_click, which lacks
     * the page segment and is recorded under its own name.
     */
    public static void trackFundOtherPageShow() {
        EventTracker.track(MyApplication.appContext, "fund_other_page_show");
    }

    public static void trackFundOtherPageClick() {
        EventTracker.track(MyApplication.appContext, "fund_other_page_click");
    }

    public static void trackFundOtherClick() {
        EventTracker.track(MyApplication.appContext, "fund_other_click");
    }

    /**
     * This pop-up's show event has no _show suffix, so reports must look for cannot_trade_popups
     * itself.
     */
    public static void trackCannotTradePopups() {
        EventTracker.track(MyApplication.appContext, "cannot_trade_popups");
    }

    public static void trackCannotTradePopupsClose() {
        EventTracker.track(MyApplication.appContext, "cannot_trade_popups_x");
    }

    public static void trackCannotTradePopupsClick() {
        EventTracker.track(MyApplication.appContext, "cannot_trade_popups_click");
    }

    public static void trackCardOpenShow() {
        EventTracker.track(MyApplication.appContext, "card_open_show");
    }

    public static void trackCardOpenClose() {
        EventTracker.track(MyApplication.appContext, "card_open_x");
    }

    /**
     * Buy and sell taps on the card-open pop-up are recorded as separate events.
     */
    public static void trackCardOpenBuy() {
        EventTracker.track(MyApplication.appContext, "card_open_buy");
    }

    public static void trackCardOpenSell() {
        EventTracker.track(MyApplication.appContext, "card_open_sell");
    }

    public static void trackFirstBuyGuideShow() {
        EventTracker.track(MyApplication.appContext, "first_buy_guide_show");
    }

    public static void trackFirstBuyGuideClose() {
        EventTracker.track(MyApplication.appContext, "first_buy_guide_x");
    }

    /**
     * Quit is recorded separately from the guide's _x close event, so the two actions stay
     * distinguishable.
     */
    public static void trackFirstBuyGuideQuit() {
        EventTracker.track(MyApplication.appContext, "first_buy_guide_quit");
    }

    public static void trackFirstBuyGuideClick() {
        EventTracker.track(MyApplication.appContext, "first_buy_guide_click");
    }
}
