/*
 * Serializable recharge method data. It holds String amount, gift amount, source, method name,
 * recharge id, symbol and buy-card guide text, and int codes for status, show status, new flag,
 * email status and method id. It also holds two tip models: a RetainDialogData from the funds
 * module and a RechargePackage. All setters return void, so values are set one statement at a
 * time. Fields are package-private, so other classes in this package can read and write them
 * directly.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import com.brilaria.fastxtrend.module.funds.entity.RetainDialogData;

import java.io.Serializable;

public class RechargeMethodInfo implements Serializable {
    public static final int TYPE_1 = 1
            , TYPE_2 = 1
            , TYPE_3 = 1
            , TYPE_4 = 1
            , TYPE_5 = 2
            , TYPE_6 = 3;
    String amount, buyCardGuideStr, giveAmount, rechargeSource, methodName, rechargeId;

    /**
     * Two separate tip payloads of different types; either may be null, and this class does not
     * choose between them.
     */
    RetainDialogData dollarLeadTipModel;
    RechargePackage leadTipModel;
    String symbol;

    /**
     * Sets the status field declared further down; in Java, where a field is declared in the class
     * body does not affect its use in methods.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * All five start at 0 until their setters run; methodId is an int, while rechargeId is a
     * String.
     */
    int status, showStatus, showNew, emailStatus, methodId;

    public String getAmount() {
        return amount;
    }

    public String getBuyCardGuideStr() {
        return buyCardGuideStr;
    }

    public RetainDialogData getDollarLeadTipModel() {
        return dollarLeadTipModel;
    }

    public int getEmailStatus() {
        return emailStatus;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public RechargePackage getLeadTipModel() {
        return leadTipModel;
    }

    public int getMethodId() {
        return methodId;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public String getRechargeSource() {
        return rechargeSource;
    }

    public int getShowNew() {
        return showNew;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBuyCardGuideStr(String buyCardGuideStr) {
        this.buyCardGuideStr = buyCardGuideStr;
    }

    public void setDollarLeadTipModel(RetainDialogData dollarLeadTipModel) {
        this.dollarLeadTipModel = dollarLeadTipModel;
    }

    public void setEmailStatus(int emailStatus) {
        this.emailStatus = emailStatus;
    }

    public void setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
    }

    public void setLeadTipModel(RechargePackage leadTipModel) {
        this.leadTipModel = leadTipModel;
    }

    public void setMethodId(int methodId) {
        this.methodId = methodId;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public void setRechargeSource(String rechargeSource) {
        this.rechargeSource = rechargeSource;
    }

    public void setShowNew(int showNew) {
        this.showNew = showNew;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

}
