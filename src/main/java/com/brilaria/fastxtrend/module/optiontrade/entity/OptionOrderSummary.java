/*
 * Holds the short form of an order: amount, profit and loss figures, close reason, contract id,
 * deferred interest, margin total, fee, test flag, order id and direction. Every setter returns
 * void, so values are set one statement at a time. Every money figure is text, so sums or
 * comparisons need parsing by the caller.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class OptionOrderSummary implements Serializable {
    private String amount;         //委托金额
    private String changeProfitLoss;     //变动盈亏
    private String closeType;          //平仓原因枚举
    private String contactCode;       //合约ID
    private String deferred;           //递延利息合计
    private String earnGuaranteeCredit;//注入及领取保证金总额
    private String fee;                //综合费用
    /**
     * The only numeric field in the class; it reads 0 when unset.
     */
    private int isTest;               //真实/实验标识
    private String orderId;            //委单号
    private String profitLoss;         //委托盈亏
    /**
     * A String here but an int in OptionOrderDetail, so copying between the two needs a
     * conversion.
     */
    private String type;               //委托方向

    public String getAmount() {
        return amount;
    }

    public String getChangeProfitLoss() {
        return changeProfitLoss;
    }

    public String getCloseType() {
        return closeType;
    }

    public String getContactCode() {
        return contactCode;
    }

    public String getDeferred() {
        return deferred;
    }

    public String getEarnGuaranteeCredit() {
        return earnGuaranteeCredit;
    }

    public String getFee() {
        return fee;
    }

    public int getIsTest() {
        return isTest;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChangeProfitLoss(String changeProfitLoss) {
        this.changeProfitLoss = changeProfitLoss;
    }

    public void setCloseType(String closeType) {
        this.closeType = closeType;
    }

    public void setContactCode(String contactCode) {
        this.contactCode = contactCode;
    }

    public void setDeferred(String deferred) {
        this.deferred = deferred;
    }

    public void setEarnGuaranteeCredit(String earnGuaranteeCredit) {
        this.earnGuaranteeCredit = earnGuaranteeCredit;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    public void setType(String type) {
        this.type = type;
    }
}
