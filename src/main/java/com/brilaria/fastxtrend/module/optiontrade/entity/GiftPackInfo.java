/*
 * Carries one gift-pack offer as plain fields: recharge and bonus amounts, send amount, source,
 * popup style, pack and gift types, expiry, countdown and status strings, and the code constants
 * these values are matched against. Amounts, statuses and the show type are kept as strings, while
 * pack, style and gift types are ints. Every setter stores its argument as given with no check,
 * and all but setGiftType return this for chaining.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class GiftPackInfo implements Serializable {

    /** 以 "|" 分隔的正则 */
    public static final String SPLIT_REGEX = "\\|";

    /** 礼包类型 */
    public static final int PACK_TYPE_ONE = 1;
    public static final int PACK_TYPE_TWO = 2;
    public static final int PACK_TYPE_THREE = 3;
    public static final int PACK_TYPE_FOUR = 4;

    /** 礼包样式弹窗类型 */
    public static final int STYLE_TYPE_ONE = 1;
    public static final int STYLE_TYPE_TWO = 2;
    public static final int STYLE_TYPE_THREE = 3;
    public static final int STYLE_TYPE_FOUR = 4;
    public static final int STYLE_TYPE_FIVE = 5;
    public static final int STYLE_TYPE_SIX = 6;
    public static final int STYLE_TYPE_SEVEN = 7;

    public static final int MODE_ONE = 1;

    /**
     * STATUS_NO, STATUS_YES and STATUS_PENDING are the strings "0", "1" and "2", so match them
     * with equals; == would compare references, not the digits.
     */
    public static final String STATUS_NO = "0";
    public static final String STATUS_YES = "1";
    public static final String STATUS_PENDING = "2";


    /**
     * A String like the source field, so it can be matched against getSource() with equals.
     */
    public static final String SOURCE_ONE = "1";

    /**
     * Stored exactly as the caller passes it; nothing in the class parses or checks the protocol
     * text.
     */
    private String protocol;
    /** 充值多少元 */
    private String rechargeAmt;
    /** 赠送多少元 */
    private String rechargeGiveAmt;
    /** 发放数额 */
    private String sendAmount;
    /** 发放途径 */
    private String source;
    /** 弹窗样式 */
    private int styleType;

    public GiftPackInfo setProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public GiftPackInfo setRechargeAmt(String rechargeAmt) {
        this.rechargeAmt = rechargeAmt;
        return this;
    }

    public GiftPackInfo setRechargeGiveAmt(String rechargeGiveAmt) {
        this.rechargeGiveAmt = rechargeGiveAmt;
        return this;
    }

    public GiftPackInfo setSendAmount(String sendAmount) {
        this.sendAmount = sendAmount;
        return this;
    }

    public GiftPackInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public GiftPackInfo setStyleType(int styleType) {
        this.styleType = styleType;
        return this;
    }

    /**
     * packageId, otherStatus and otherMsg are plain strings; nothing here ties otherStatus to the
     * STATUS constants or checks it for null.
     */
    private String packageId;
    private String otherStatus;
    private String otherMsg;
    // 礼包类型
    private int giftPackType;
    private int giftType;
    /**
     * expireTime and countDownOut are primitive longs, so they read 0 until set, and the class
     * applies no unit, range or sign check to them.
     */
    private long expireTime;
    private String data;
    private String iconTimeOpen;
    private String dataTimeOpen;

    /** 1 countdown style, 2 plain style */
    private String showType;

    /**
     * Returns the raw string; per the field comment "1" means countdown style and "2" plain style,
     * and any other value, null included, is left for the caller to handle.
     */
    public String getShowType() {
        return showType;
    }

    private long countDownOut;

    public long getCountDownOut() {
        return countDownOut;
    }

    public String getData() {
        return data;
    }

    public String getDataTimeOpen() {
        return dataTimeOpen;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getGiftPackType() {
        return giftPackType;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getIconTimeOpen() {
        return iconTimeOpen;
    }

    public String getOtherMsg() {
        return otherMsg;
    }

    public String getOtherStatus() {
        return otherStatus;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getRechargeAmt() {
        return rechargeAmt;
    }

    public String getRechargeGiveAmt() {
        return rechargeGiveAmt;
    }

    public String getSendAmount() {
        return sendAmount;
    }

    public String getSource() {
        return source;
    }

    public int getStyleType() {
        return styleType;
    }

    public GiftPackInfo setCountDownOut(long countDownOut) {
        this.countDownOut = countDownOut;
        return this;
    }

    public GiftPackInfo setData(String data) {
        this.data = data;
        return this;
    }

    public GiftPackInfo setDataTimeOpen(String dataTimeOpen) {
        this.dataTimeOpen = dataTimeOpen;
        return this;
    }

    public GiftPackInfo setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public GiftPackInfo setGiftPackType(int giftPackType) {
        this.giftPackType = giftPackType;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so giftType must be set in its own statement outside
     * a setter chain.
     */
    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public GiftPackInfo setIconTimeOpen(String iconTimeOpen) {
        this.iconTimeOpen = iconTimeOpen;
        return this;
    }

    public GiftPackInfo setOtherMsg(String otherMsg) {
        this.otherMsg = otherMsg;
        return this;
    }

    public GiftPackInfo setOtherStatus(String otherStatus) {
        this.otherStatus = otherStatus;
        return this;
    }

    public GiftPackInfo setPackageId(String packageId) {
        this.packageId = packageId;
        return this;
    }
}
