/*
 * Bundles what a gift popup needs: display text (title, subtitle, icon text, percent), a
 * Handler.Callback, and gift parameters such as package id, pay amount, give amount, expiry, pop
 * and types. Every setter returns this, so an instance can be built in one chained expression. The
 * class only stores values and checks none of them. Which constant goes with which field is
 * decided by the callers, and no field here holds a status.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import android.os.Handler;

import java.io.Serializable;

public class OptionGiftPopup implements Serializable {
    /**
     * These are plain ints, but giftType is an Integer. A test such as giftType == GIFT_TYPE_ONE
     * unboxes it and throws NullPointerException if giftType was never set.
     */
    public static final int GIFT_TYPE_MINUS_ONE = -1;
    public static final int GIFT_TYPE_ONE = 1;
    public static final int GIFT_TYPE_TWO = 2;
    /**
     * These are boxed Integer constants, so compare with equals; == between two Integer objects
     * tests identity, not value.
     */
    public static final Integer GIFT_STATUS_ZERO = 0;
    public static final Integer GIFT_STATUS_ONE = 1;
    public static final Integer GIFT_STATUS_TWO = 2;
    public static final Integer GIFT_STATUS_THREE = 3;
    public static final Integer GIFT_STATUS_FOUR = 4;
    public static final Integer GIFT_STATUS_FIVE = 5;

    public static final Integer GIFT_STATUS_TEN = 10;

    /**
     * Same int type as giftPackType, which reads 0 when unset, so an unset pack type is never
     * equal to this constant.
     */
    public static final int GIFT_PACK_TYPE_ONE = 1;

    /**************************************************************************************
     *弹窗部分
     **************************************************************************************/

    private String title;
    private String subtitle;
    private String iconText;
    private String percent;
    /**
     * The callback is stored and returned exactly as given; nothing in this class invokes it.
     */
    private Handler.Callback loginTimesCallback;

    /**************************************************************************************
     *参数部分
     **************************************************************************************/
    private boolean isPopDialog = false;
    private String symbol;
    private String packageId;
    private String payAmt;
    private String giftMsg;
    private String giveAmount;
    /**
     * A boxed Long, so it stays null until set, unlike pop and giftPackType, which read 0.
     */
    private Long expireTime;
    private int pop;
    private int giftPackType;
    private Integer giftType;

    /**
     * Returns this so calls can chain, e.g. new
     * OptionGiftPopup().setTitle(t).setSubtitle(s).setPopDialog(true).
     */
    public OptionGiftPopup setPopDialog(boolean popDialog) {
        isPopDialog = popDialog;
        return this;
    }

    public OptionGiftPopup setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public OptionGiftPopup setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public OptionGiftPopup setTitle(String title) {
        this.title = title;
        return this;
    }

    public Long getExpireTime() {
        return this.expireTime;
    }

    public String getGiftMsg() {
        return this.giftMsg;
    }

    public int getGiftPackType() {
        return this.giftPackType;
    }

    public Integer getGiftType() {
        return this.giftType;
    }

    public String getGiveAmount() {
        return this.giveAmount;
    }

    public String getIconText() {
        return this.iconText;
    }

    public Handler.Callback getLoginTimesCallback() {
        return this.loginTimesCallback;
    }

    public String getPackageId() {
        return this.packageId;
    }

    public String getPayAmt() {
        return this.payAmt;
    }

    public String getPercent() {
        return this.percent;
    }

    public int getPop() {
        return this.pop;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isPopDialog() {
        return isPopDialog;
    }

    public OptionGiftPopup setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public OptionGiftPopup setGiftMsg(String giftMsg) {
        this.giftMsg = giftMsg;
        return this;
    }

    public OptionGiftPopup setGiftPackType(int giftPackType) {
        this.giftPackType = giftPackType;
        return this;
    }

    public OptionGiftPopup setGiftType(Integer giftType) {
        this.giftType = giftType;
        return this;
    }

    public OptionGiftPopup setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
        return this;
    }

    public OptionGiftPopup setIconText(String iconText) {
        this.iconText = iconText;
        return this;
    }

    public OptionGiftPopup setLoginTimesCallback(Handler.Callback callback) {
        this.loginTimesCallback = callback;
        return this;
    }

    public OptionGiftPopup setPackageId(String packageId) {
        this.packageId = packageId;
        return this;
    }

    public OptionGiftPopup setPayAmt(String payAmt) {
        this.payAmt = payAmt;
        return this;
    }

    public OptionGiftPopup setPercent(String percent) {
        this.percent = percent;
        return this;
    }

    public OptionGiftPopup setPop(int pop) {
        this.pop = pop;
        return this;
    }
}
