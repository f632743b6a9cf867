/*
 * Server-supplied application settings held as a serializable bean. Each getter and setter copies
 * its value through unchanged, with no checks or conversion. Anything never set reads as 0 for
 * ints and as null for strings, lists and objects, so callers must treat those defaults as "not
 * provided". No serialVersionUID is declared, so Java derives one from the class shape. Adding,
 * removing or retyping a field therefore makes older serialized copies unreadable.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;
import java.util.List;

public class AppConfigInfo implements Serializable {
    /**
     * Plain int codes from -1 to 17, declared out of numeric order; the class itself gives them no
     * behavior.
     */
    public static final int STATUS_1 = 1;
    public static final int STATUS_10 = 10;
    public static final int STATUS_11 = 11;
    public static final int STATUS_12 = 12;
    public static final int STATUS_13 = 13;
    public static final int STATUS_14 = 14;
    public static final int STATUS_15 = 15;
    public static final int STATUS_16 = 16;
    public static final int STATUS_17 = 17;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_5 = 5;
    public static final int STATUS_6 = 6;
    public static final int STATUS_7 = 7;
    public static final int STATUS_8 = 8;
    public static final int STATUS_MINUS_1 = -1;
    private String allTestType;
    private int createType;
    private String firstLeadRechargeTipAb;
    private int friendInviteSupport;
    private int minOptionAmount;
    private int plShowType;
    private String rechargeTabShowAb;
    /**
     * This field is package-private rather than private, so other classes in this package can read
     * or write it directly without going through setRegisterAfterLead.
     */
    int registerAfterLead;
    /**
     * Serializing this object also serializes the list and every BrandInfo in it, so both must be
     * serializable or writing fails with NotSerializableException.
     */
    private List<BrandInfo> socialMediaList;
    private String spreadType;
    private RechargeEntryProtocols startupProtocolModel;
    private int stopPLType;
    private String tradeBalanceLackAb;
    /** Login, register and verify variants the server picks; read into LoginActivity's statics. */
    private int loginType;
    /**
     * Like loginType, registerType and verifyType have only getters here, so within this class
     * they hold 0 until something assigns the fields directly.
     */
    private int registerType;
    private int verifyType;

    public String getAllTestType() {
        return this.allTestType;
    }

    public int getCreateType() {
        return this.createType;
    }

    public String getFirstLeadRechargeTipAb() {
        return this.firstLeadRechargeTipAb;
    }

    public int getFriendInviteSupport() {
        return this.friendInviteSupport;
    }

    public int getMinOptionAmount() {
        return this.minOptionAmount;
    }

    public int getPlShowType() {
        return this.plShowType;
    }

    public String getRechargeTabShowAb() {
        return this.rechargeTabShowAb;
    }

    public int getRegisterAfterLead() {
        return this.registerAfterLead;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it edits this
     * configuration; the result is null when the list was never set.
     */
    public List<BrandInfo> getSocialMediaList() {
        return this.socialMediaList;
    }

    public String getSpreadType() {
        return this.spreadType;
    }

    public RechargeEntryProtocols getStartupProtocolModel() {
        return this.startupProtocolModel;
    }

    public int getStopPLType() {
        return this.stopPLType;
    }

    public String getTradeBalanceLackAb() {
        return this.tradeBalanceLackAb;
    }

    public void setAllTestType(String allTestType) {
        this.allTestType = allTestType;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public void setFirstLeadRechargeTipAb(String firstLeadRechargeTipAb) {
        this.firstLeadRechargeTipAb = firstLeadRechargeTipAb;
    }

    public void setFriendInviteSupport(int friendInviteSupport) {
        this.friendInviteSupport = friendInviteSupport;
    }

    public void setMinOptionAmount(int minOptionAmount) {
        this.minOptionAmount = minOptionAmount;
    }

    public void setPlShowType(int plShowType) {
        this.plShowType = plShowType;
    }

    public void setRechargeTabShowAb(String rechargeTabShowAb) {
        this.rechargeTabShowAb = rechargeTabShowAb;
    }

    public void setRegisterAfterLead(int registerAfterLead) {
        this.registerAfterLead = registerAfterLead;
    }

    public void setSocialMediaList(List<BrandInfo> socialMediaList) {
        this.socialMediaList = socialMediaList;
    }

    public void setSpreadType(String spreadType) {
        this.spreadType = spreadType;
    }

    /**
     * The argument is stored by reference under the startupProtocolModel field, so later changes
     * to that object show through getStartupProtocolModel.
     */
    public void setStartupProtocolModel(RechargeEntryProtocols rechargeEntryProtocols) {
        this.startupProtocolModel = rechargeEntryProtocols;
    }

    public void setStopPLType(int stopPLType) {
        this.stopPLType = stopPLType;
    }

    public void setTradeBalanceLackAb(String tradeBalanceLackAb) {
        this.tradeBalanceLackAb = tradeBalanceLackAb;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getRegisterType() {
        return registerType;
    }

    public int getVerifyType() {
        return verifyType;
    }
}
