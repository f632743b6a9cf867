/*
 * Describes one gift package: its id and recharge source, minimum amount, percentage and maximum
 * give amount, card-face colors, two left and four right text lines, an expiry time, a use count
 * and a type code. Most values are preformatted strings. Only giftUseNum, type, expireTime and
 * handFlag are primitives, and they default to 0 or false. GuideInfo keeps a list of these. Most
 * fields are package-private, so same-package code can reach them directly. btnPoint, showPoint
 * and the three fields declared last are private and go only through their getters.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class GiftInfo implements Serializable {
    /**
     * handValue is a string kept alongside the boolean handFlag. The flag reads false unless set,
     * whatever handValue holds.
     */
    String handValue;

    String giveMaxAmt;
    boolean handFlag;
    String minAmount;
    String percentage;
    int giftUseNum;
    String packageId;
    String rechargeSource;
    String giftColor;
    String giftColorTop;
    String giftColorBottom;
    String leftContentOne;
    String leftContentTwo;
    String rightContentOne;
    String rightContentTwo;
    String rightContentThree;
    String rightContentFour;
    /**
     * A long that reads 0 when never set.
     */
    long expireTime;
    private String btnPoint;
    /**
     * Any value other than 1 or 2 matches neither case listed beside it. That includes 0, which an
     * unset int reads.
     */
    int type;  //礼包本次类型 1 t+0可居用 2  t+1可用
    private String showPoint; //厅点

    /**
     * All setters in this class return void, so they cannot be chained the way the setters in
     * CountInfo or UserCardInfo can.
     */
    public void setGiftUseNum(int giftUseNum) {
        this.giftUseNum = giftUseNum;
    }

    public void setGiveMaxAmt(String giveMaxAmt) {
        this.giveMaxAmt = giveMaxAmt;
    }

    public void setHandFlag(boolean handFlag) {
        this.handFlag = handFlag;
    }

    public void setHandValue(String handValue) {
        this.handValue = handValue;
    }

    public void setLeftContentOne(String leftContentOne) {
        this.leftContentOne = leftContentOne;
    }

    public void setLeftContentTwo(String leftContentTwo) {
        this.leftContentTwo = leftContentTwo;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setRechargeSource(String rechargeSource) {
        this.rechargeSource = rechargeSource;
    }

    public void setRightContentFour(String rightContentFour) {
        this.rightContentFour = rightContentFour;
    }

    public void setRightContentOne(String rightContentOne) {
        this.rightContentOne = rightContentOne;
    }

    public void setRightContentThree(String rightContentThree) {
        this.rightContentThree = rightContentThree;
    }

    public void setRightContentTwo(String rightContentTwo) {
        this.rightContentTwo = rightContentTwo;
    }

    public void setShowPoint(String showPoint) {
        this.showPoint = showPoint;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBtnPoint() {
        return btnPoint;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getGiftColor() {
        return giftColor;
    }

    public String getGiftColorBottom() {
        return giftColorBottom;
    }

    public String getGiftColorTop() {
        return giftColorTop;
    }

    public int getGiftUseNum() {
        return giftUseNum;
    }

    public String getGiveMaxAmt() {
        return giveMaxAmt;
    }

    public String getHandValue() {
        return handValue;
    }

    public String getLeftContentOne() {
        return leftContentOne;
    }

    public String getLeftContentTwo() {
        return leftContentTwo;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getRechargeSource() {
        return rechargeSource;
    }

    public String getRightContentFour() {
        return rightContentFour;
    }

    public String getRightContentOne() {
        return rightContentOne;
    }

    public String getRightContentThree() {
        return rightContentThree;
    }

    public String getRightContentTwo() {
        return rightContentTwo;
    }

    public String getShowPoint() {
        return showPoint;
    }

    public int getType() {
        return type;
    }

    public boolean isHandFlag() {
        return handFlag;
    }

    public void setBtnPoint(String btnPoint) {
        this.btnPoint = btnPoint;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setGiftColor(String giftColor) {
        this.giftColor = giftColor;
    }

    public void setGiftColorBottom(String giftColorBottom) {
        this.giftColorBottom = giftColorBottom;
    }

    public void setGiftColorTop(String giftColorTop) {
        this.giftColorTop = giftColorTop;
    }

    /**
     * These three private fields have getters but no setters here, so they read null unless
     * something fills the fields directly.
     */
    private String usersNumber;
    private String rewardText;
    private String rechargeText;

    public String getUsersNumber() {
        return usersNumber;
    }

    public String getRewardText() {
        return rewardText;
    }

    public String getRechargeText() {
        return rechargeText;
    }
}
