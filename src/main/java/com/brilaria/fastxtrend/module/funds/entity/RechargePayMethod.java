/*
 * Describes one way to pay for a recharge, as a serializable bean whose setters store arguments
 * unchanged and whose getters return them. Amounts, limits and labels are kept as strings with no
 * parsing, so callers must convert them before comparing or doing arithmetic. Integer flags such
 * as immediate, isDefault and freeSecret are plain ints that the class never checks against its
 * public constants. setCheckPayment differs from the other setters by returning this, so it can be
 * chained.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：充值方式实体类
 */
public class RechargePayMethod implements Serializable {
    /**
     * Integer codes published for callers; nothing in this class reads them or limits any field to
     * these values, and several groups share the values 1 and 2, so a code from one group compares
     * equal to a code from another.
     */
    public static final int NO_VALUE = -1;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_NINE = 9;
    public static final int CODE_ELEVEN = 11;
    public static final int CODE_FOURTEEN = 14;
    public static final int OPTION_ONE = 1;
    public static final int OPTION_TWO = 2;

    public static final int FLAG_ONE = 1;
    public static final int MODE_ONE = 1;

    /**
     * Maps a text key to a list of AmountRange entries; the map and its lists are stored by
     * reference and stay null until set.
     */
    private Map<String, List<AmountRange>> activityRules;
    private String buyAmount;
    private String disabledPic;
    private String discountAmount;
    /**
     * freeSecret, immediate and isDefault are ints rather than booleans, so any integer can be
     * stored and 0 is their unset value.
     */
    private int freeSecret;
    private int immediate;
    private int isDefault;
    private boolean multiChannels;
    private String originalAmount; //优惠前金额
    private String payName;
    private String paySubTitle;
    private int payType;
    private String pic;
    private String prompt;
    private String rechargeLimit;
    private String rechargeMin;
    private int rechargeType;
    /**
     * sort is stored as given; no ordering is applied anywhere in this class.
     */
    private int sort;
    private String version;
    /**
     * Starts false and changes only through setCheckPayment; it is read through isCheckPayment()
     * and written through setCheckPayment(), which returns this instead of void.
     */
    private boolean isCheckPayment = false;

    public void setImmediate(int immediate) {
        this.immediate = immediate;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setMultiChannels(boolean multiChannels) {
        this.multiChannels = multiChannels;
    }

    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPaySubTitle(String paySubTitle) {
        this.paySubTitle = paySubTitle;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setRechargeLimit(String rechargeLimit) {
        this.rechargeLimit = rechargeLimit;
    }

    public void setRechargeMin(String rechargeMin) {
        this.rechargeMin = rechargeMin;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the stored map itself, not a copy, so edits through the result change this object.
     */
    public Map<String, List<AmountRange>> getActivityRules() {
        return activityRules;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public String getDisabledPic() {
        return disabledPic;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public int getFreeSecret() {
        return freeSecret;
    }

    public int getImmediate() {
        return immediate;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getOriginalAmount() {
        return originalAmount;
    }

    public String getPayName() {
        return payName;
    }

    public String getPaySubTitle() {
        return paySubTitle;
    }

    public int getPayType() {
        return payType;
    }

    public String getPic() {
        return pic;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getRechargeLimit() {
        return rechargeLimit;
    }

    public String getRechargeMin() {
        return rechargeMin;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public int getSort() {
        return sort;
    }

    public String getVersion() {
        return version;
    }

    public boolean isCheckPayment() {
        return isCheckPayment;
    }

    public boolean isMultiChannels() {
        return multiChannels;
    }

    public void setActivityRules(Map<String, List<AmountRange>> activityRules) {
        this.activityRules = activityRules;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    /**
     * Stores the flag and returns this object, allowing calls such as
     * method.setCheckPayment(true).getPayName() in one expression.
     */
    public RechargePayMethod setCheckPayment(boolean checkPayment) {
        isCheckPayment = checkPayment;
        return this;
    }

    public void setDisabledPic(String disabledPic) {
        this.disabledPic = disabledPic;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFreeSecret(int freeSecret) {
        this.freeSecret = freeSecret;
    }

}
