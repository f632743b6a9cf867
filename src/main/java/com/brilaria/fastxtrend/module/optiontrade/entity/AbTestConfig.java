/*
 * Holds a set of named string flags as a serializable data holder; each value is read and written
 * on its own, no method ties one field to another, and the five private fields declared near the
 * end can only be read through the methods shown.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape; adding, removing
 * or renaming a field makes instances serialized before the change fail to deserialize.
 */
public class AbTestConfig implements Serializable {
    /**
     * The codes are Strings, so match a field against them with equals, as in
     * ONE.equals(optionSort); == is true only when both refer to the same String instance, and a
     * field left at its default of null matches none of them.
     */
    public static final String ZERO = "0";
    public static final String ONE = "1";
    public static final String TWO = "2";
    public static final String THREE = "3";
    public static final String FOUR = "4";
    public static final String FIVE = "5";
    public static final String SEVEN = "7";
    public static final String EIGHT = "8";
    /**
     * These fields are package-private, so other classes in this package can read and write them
     * directly and skip the setters.
     */
    String competitors;
    String optionSort;
    String optionUiV130;
    String recOrTradeGuideV102;
    String rechargeActivityUiV131;
    String rechargeBuyCardGuideV132;
    String rechargeTabShowAb;
    String rechargeUiV131;
    String trade211RechargeUiAbc;
    String tradeBalanceLackAb;

    /**
     * Each getter returns the stored reference unchanged, or null if the field was never set;
     * there is no default or fallback value.
     */
    public String getCompetitors() {
        return competitors;
    }

    public String getOptionSort() {
        return optionSort;
    }

    public String getOptionUiV130() {
        return optionUiV130;
    }

    public String getRecOrTradeGuideV102() {
        return recOrTradeGuideV102;
    }

    public String getRechargeActivityUiV131() {
        return rechargeActivityUiV131;
    }

    public String getRechargeBuyCardGuideV132() {
        return rechargeBuyCardGuideV132;
    }

    public String getRechargeTabShowAb() {
        return rechargeTabShowAb;
    }

    public String getRechargeUiV131() {
        return rechargeUiV131;
    }

    public String getTrade211RechargeUiAbc() {
        return trade211RechargeUiAbc;
    }

    public String getTradeBalanceLackAb() {
        return tradeBalanceLackAb;
    }

    public String getWpGuideAyV102() {
        return wpGuideAyV102;
    }

    /**
     * Declared after its getter; where a field sits in the source has no effect on access or on
     * how it is serialized.
     */
    String wpGuideAyV102;

    public void setCompetitors(String competitors) {
        this.competitors = competitors;
    }

    public void setOptionSort(String optionSort) {
        this.optionSort = optionSort;
    }

    public void setOptionUiV130(String optionUiV130) {
        this.optionUiV130 = optionUiV130;
    }

    public void setRecOrTradeGuideV102(String recOrTradeGuideV102) {
        this.recOrTradeGuideV102 = recOrTradeGuideV102;
    }

    public void setRechargeActivityUiV131(String rechargeActivityUiV131) {
        this.rechargeActivityUiV131 = rechargeActivityUiV131;
    }

    public void setRechargeBuyCardGuideV132(String rechargeBuyCardGuideV132) {
        this.rechargeBuyCardGuideV132 = rechargeBuyCardGuideV132;
    }

    public void setRechargeTabShowAb(String rechargeTabShowAb) {
        this.rechargeTabShowAb = rechargeTabShowAb;
    }

    public void setRechargeUiV131(String rechargeUiV131) {
        this.rechargeUiV131 = rechargeUiV131;
    }

    public void setTrade211RechargeUiAbc(String trade211RechargeUiAbc) {
        this.trade211RechargeUiAbc = trade211RechargeUiAbc;
    }

    public void setTradeBalanceLackAb(String tradeBalanceLackAb) {
        this.tradeBalanceLackAb = tradeBalanceLackAb;
    }

    public void setWpGuideAyV102(String wpGuideAyV102) {
        this.wpGuideAyV102 = wpGuideAyV102;
    }

    /**
     * These five fields have getters but no setters, so nothing in this class assigns them; they
     * stay null unless filled by something that writes fields directly, such as Java
     * deserialization or reflection.
     */
    private String creditTab;
    private String groupTest;
    private String planTest;
    private String styleTest;
    private String guideTest;

    public String getCreditTab() {
        return creditTab;
    }

    public String getGroupTest() {
        return groupTest;
    }

    public String getPlanTest() {
        return planTest;
    }

    public String getStyleTest() {
        return styleTest;
    }

    public String getGuideTest() {
        return guideTest;
    }
}
