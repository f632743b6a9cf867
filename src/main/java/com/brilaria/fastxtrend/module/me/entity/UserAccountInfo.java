/*
 * Holds the signed-in user's account details as a serializable bean. Every field is set and read
 * only through a getter or setter that copies the value unchanged, so defaults (0, false, null)
 * apply to anything never set. Serializing an instance also writes its RechargeOrder, TipInfo and
 * BuriedPoint list, so those types must be serializable too.
 */
package com.brilaria.fastxtrend.module.me.entity;

import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.usermobclick.BuriedPoint;
import java.io.Serializable;
import java.util.List;

/**
 * 账户信息
 */
public class UserAccountInfo implements Serializable {

    /**
     * Apart from TRUE_TEXT, these public static codes are not final. Any code can reassign them at
     * runtime, which changes the result of every later comparison against them.
     */
    public static int CARD_OFF = 1;
    public static int SIMULATION_OFF = 0;
    public static int SIMULATION_ON = 1;
    /**
     * Several codes share a value: CARD_OFF, SIMULATION_ON and CREDIT_DISCLAIMER_OPEN are all 1. A
     * stored int is therefore only meaningful alongside the field it came from.
     */
    public static int CREDIT_DISCLAIMER_OPEN = 1;
    /** creditDisclaimerOpen once the user has confirmed the disclaimer: no longer shown. */
    public static int DISCLAIMER_CONFIRMED = 0;
    /** marginRatioWarn while equity is below the used margin. */
    public static int MARGIN_WARNING = 1;
    /**
     * TRUE_TEXT is a String, so string-typed flags must be compared with equals, not ==.
     */
    public static final String TRUE_TEXT = "1";

    private String accountNum;
    private String avatar;
    private String currency;
    private String mobileNum;
    private String nickName;
    /**
     * regTime is a long whose unit is not fixed here; it is 0 until set.
     */
    private long regTime;
    private String symbol;
    private String telCode;
    private String username;
    private int vipLevel;
    private int simulation;
    /**
     * countryId defaults to 0 until setCountryId is called.
     */
    private long countryId;
    private int cardOff;
    /**
     * The trade date is held as a String, so callers do any date parsing and format checking.
     */
    private String currTradeDate;
    private String lossGiftRed;
    /**
     * The no-balance tip text and its remind flag are independent fields. The flag can be true
     * while the tip is still null.
     */
    private String lossCompensateActivityNoBalanceTip;
    private boolean lossCompensateActivityNoBalanceRemind;
    private int lossCompensateActivityStage;
    private boolean closeSign;
    /**
     * creditDisclaimerOpen is an int, not a boolean, so it can carry values other than the
     * declared codes.
     */
    private int creditDisclaimerOpen;
    /** Whether credit earning is open for the e-wallet account. */
    private boolean creditEarnOpen;
    private TipInfo ewalletAccountTipModel;
    /**
     * ewalletBtn and showEwallet are separate flags; both start false and each changes only
     * through its own setter.
     */
    private boolean ewalletBtn;
    private boolean showEwallet;
    private String unReceivedAmt;
    private List<BuriedPoint> fbsBuriedPointList;

    public String getUnReceivedAmt() {
        return unReceivedAmt;
    }

    public void setUnReceivedAmt(String unReceivedAmt) {
        this.unReceivedAmt = unReceivedAmt;
    }

    public boolean isLossCompensateActivityNoBalanceRemind() {
        return lossCompensateActivityNoBalanceRemind;
    }

    public void setLossCompensateActivityNoBalanceRemind(boolean lossCompensateActivityNoBalanceRemind) {
        this.lossCompensateActivityNoBalanceRemind = lossCompensateActivityNoBalanceRemind;
    }

    public void setLossCompensateActivityNoBalanceTip(String lossCompensateActivityNoBalanceTip) {
        this.lossCompensateActivityNoBalanceTip = lossCompensateActivityNoBalanceTip;
    }

    public void setLossCompensateActivityStage(int lossCompensateActivityStage) {
        this.lossCompensateActivityStage = lossCompensateActivityStage;
    }

    public String getLossCompensateActivityNoBalanceTip() {
        return lossCompensateActivityNoBalanceTip;
    }

    public int getLossCompensateActivityStage() {
        return lossCompensateActivityStage;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public long getCountryId() {
        return countryId;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show through
     * getFbsBuriedPointList.
     */
    public void setFbsBuriedPointList(List<BuriedPoint> fbsBuriedPointList) {
        this.fbsBuriedPointList = fbsBuriedPointList;
    }

    public List<BuriedPoint> getFbsBuriedPointList() {
        return fbsBuriedPointList;
    }

    public void setEwalletBtn(boolean ewalletBtn) {
        this.ewalletBtn = ewalletBtn;
    }

    public boolean isEwalletBtn() {
        return ewalletBtn;
    }

    public void setShowEwallet(boolean showEwallet) {
        this.showEwallet = showEwallet;
    }

    public boolean isShowEwallet() {
        return showEwallet;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns this so the call can start a chain. The chain cannot continue through the other
     * setters, which return void.
     */
    public UserAccountInfo setLossGiftRed(String lossGiftRed) {
        this.lossGiftRed = lossGiftRed;
        return this;
    }

    public String getLossGiftRed() {
        return lossGiftRed;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public String getTelCode() {
        return telCode;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getSimulation() {
        return simulation;
    }

    public void setSimulation(int simulation) {
        this.simulation = simulation;
    }

    public int getCardOff() {
        return cardOff;
    }

    public void setCardOff(int cardOff) {
        this.cardOff = cardOff;
    }

    public String getCurrTradeDate() {
        return currTradeDate;
    }

    public void setCurrTradeDate(String currTradeDate) {
        this.currTradeDate = currTradeDate;
    }

    public boolean isCloseSign() {
        return closeSign;
    }

    public int getCreditDisclaimerOpen() {
        return creditDisclaimerOpen;
    }

    public void setCreditDisclaimerOpen(int creditDisclaimerOpen) {
        this.creditDisclaimerOpen = creditDisclaimerOpen;
    }

    public void setCloseSign(boolean closeSign) {
        this.closeSign = closeSign;
    }

    public void setEwalletAccountTipModel(TipInfo ewalletAccountTipModel) {
        this.ewalletAccountTipModel = ewalletAccountTipModel;
    }

    public TipInfo getEwalletAccountTipModel() {
        return ewalletAccountTipModel;
    }

    /**
     * Only a getter exists for creditEarnOpen, so within this class it stays false unless the
     * field is written directly.
     */
    public boolean isCreditEarnOpen() {
        return creditEarnOpen;
    }

    /** The deposit order still waiting for payment, if any. */
    private RechargeOrder pendingOrder;

    /**
     * Returns null when no order was set; otherwise it returns the stored RechargeOrder itself, so
     * callers that change it change this object.
     */
    public RechargeOrder getPendingOrder() {
        return pendingOrder;
    }

    public void setPendingOrder(RechargeOrder pendingOrder) {
        this.pendingOrder = pendingOrder;
    }
}
