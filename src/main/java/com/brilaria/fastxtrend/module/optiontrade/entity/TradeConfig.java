/*
 * Holds trade settings as plain fields: mode and status codes as ints, money values as text or a
 * long, and several on/off flags. No method reads one field to set another, so each value is just
 * what was last stored or the field's default. The guide-related fields declared last have getters
 * only.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, adding or removing a field changes the computed one, and
 * configs serialized before the change can no longer be read.
 */
public class TradeConfig implements Serializable {
    /**
     * Several constants share a value: MODE_0, CASH_0, DEMO_0, SIM_0 and SIM_TRADE_0 are all 0, so
     * any int field left unset already equals each of them, and the constant's name only shows
     * which field it is meant for.
     */
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int GUIDE_1 = 1;
    public static final int CASH_0 = 0;
    public static final int CASH_1 = 1;
    public static final int DEMO_0 = 0;
    public static final int DEMO_1 = 1;
    public static final int SIM_0 = 0;
    public static final int SIM_TRADE_0 = 0;
    public static final int SIM_TRADE_1 = 1;
    public static final int SIM_TRADE_2 = 2;
    public static final int WHITELIST_1 = 1;
    /**
     * versionCode defaults to 0, so an unset config falls below MIN_VERSION_53 in any int
     * comparison.
     */
    public static final int MIN_VERSION_53 = 53;
    private int allClose;
    /**
     * balance and initDemoAmount are text while demoAmount is a long, so comparing them needs a
     * parse first; "1000" must be parsed before it can equal 1000L.
     */
    private String balance;
    private int cashTrade;
    private long demoAmount;
    private int guide;
    private String image;
    private String initDemoAmount;
    /**
     * The field is named isWhitelistUser but its accessors are isWhitelistUser() and
     * setWhitelistUser, so bean-style tools see a property called whitelistUser, while Java
     * serialization, which works on fields, uses the field name.
     */
    private boolean isWhitelistUser;
    private int realTradeNum;
    private boolean showEwallet;
    private boolean showRealOption;
    private int simulationStatus;
    private int simulationTrade;
    private String symbol;
    private int versionCode;

    /**
     * The setters store values unchecked; for example setSimulationTrade(7) is kept even though
     * only SIM_TRADE_0 to SIM_TRADE_2 are defined.
     */
    public void setSimulationTrade(int simulationTrade) {
        this.simulationTrade = simulationTrade;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setWhitelistUser(boolean whitelistUser) {
        isWhitelistUser = whitelistUser;
    }

    public int getAllClose() {
        return allClose;
    }

    public String getBalance() {
        return balance;
    }

    public int getCashTrade() {
        return cashTrade;
    }

    public long getDemoAmount() {
        return demoAmount;
    }

    public int getGuide() {
        return guide;
    }

    public String getImage() {
        return image;
    }

    public String getInitDemoAmount() {
        return initDemoAmount;
    }

    public int getRealTradeNum() {
        return realTradeNum;
    }

    public int getSimulationStatus() {
        return simulationStatus;
    }

    public int getSimulationTrade() {
        return simulationTrade;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isShowEwallet() {
        return showEwallet;
    }

    public boolean isShowRealOption() {
        return showRealOption;
    }

    public boolean isWhitelistUser() {
        return isWhitelistUser;
    }

    public void setAllClose(int allClose) {
        this.allClose = allClose;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCashTrade(int cashTrade) {
        this.cashTrade = cashTrade;
    }

    public void setDemoAmount(long demoAmount) {
        this.demoAmount = demoAmount;
    }

    public void setGuide(int guide) {
        this.guide = guide;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInitDemoAmount(String initDemoAmount) {
        this.initDemoAmount = initDemoAmount;
    }

    public void setRealTradeNum(int realTradeNum) {
        this.realTradeNum = realTradeNum;
    }

    public void setShowEwallet(boolean showEwallet) {
        this.showEwallet = showEwallet;
    }

    public void setShowRealOption(boolean showRealOption) {
        this.showRealOption = showRealOption;
    }

    public void setSimulationStatus(int simulationStatus) {
        this.simulationStatus = simulationStatus;
    }

    /**
     * These seven fields have getters but no setters, so nothing in this class assigns them; they
     * hold 0 or false unless something writes fields directly, such as deserialization.
     */
    private boolean showQuickMode;
    private int firstGuideStatus;
    private int secondGuideStatus;
    private int thirdGuideStatus;
    private int guideEndStatus;
    private int quickGuideType;
    private boolean showTpslGuide;

    public boolean isShowQuickMode() {
        return showQuickMode;
    }

    public int getFirstGuideStatus() {
        return firstGuideStatus;
    }

    public int getSecondGuideStatus() {
        return secondGuideStatus;
    }

    public int getThirdGuideStatus() {
        return thirdGuideStatus;
    }

    public int getGuideEndStatus() {
        return guideEndStatus;
    }

    public int getQuickGuideType() {
        return quickGuideType;
    }

    public boolean isShowTpslGuide() {
        return showTpslGuide;
    }
}
