/*
 * Describes one order in full: amount, open and close prices, open and close times, stop-loss and
 * stop-profit levels, profit figures, fees, fund type, direction and a real/test flag. Money,
 * price and profit values are strings, times are longs, number is a double, and fundType, type and
 * isTest are ints. Every field of OptionOrderSummary also appears here, but type is an int here
 * and a String there. Most setters return this for chaining; setDeferred and
 * setEarnGuaranteeCredit return void.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class OptionOrderDetail implements Serializable {
    private String amount;          // 委托金额
    private String changeProfitLoss; // 动态盈亏
    private String closePrice;      // 平仓价
    /**
     * A primitive long, so an unset close time reads 0. Test for 0 before treating it as a time.
     */
    private long closeTime;       // 平仓时间
    /**
     * Kept as text, while fundType and type are stored as int codes.
     */
    private String closeType;        // 平仓原因枚举
    /**
     * The accessors follow this field name. Renaming it also renames getContactCode and
     * setContactCode.
     */
    private String contactCode;     // 合约ID
    private String deferred;          // 递延利息合计

    /**
     * Text like the other prices. No setter here checks that it parses as a number.
     */
    private String createPrice;

    /**
     * Has the same name as the margin-total field in OptionOrderSummary. Its setter returns void,
     * unlike most setters in this class.
     */
    private String earnGuaranteeCredit;

    /**
     * An unset value reads 0, just like closeTime.
     */
    private long createTime;

    //合约简称
    private String contractName;
    private int        fundType;        //资金类型枚举
    /**
     * A double, so a value such as 0.5 is held exactly, but 0.1 is held as the nearest binary
     * fraction. Format it before display.
     */
    private double     number;          //委托份数
    private String     orderId;         //委单号
    private String     profitLoss;      //委托盈亏
    private String     stopLossPrice;   //止损点位
    private String     stopProfitPrice; //止盈点位
    /**
     * An int here, but OptionOrderSummary keeps type as a String. Moving a value between the two
     * needs Integer.parseInt or String.valueOf.
     */
    private int        type;            //委托方向
    private long       userId;          //用户ID

    private String fee;                //综合费用

    /**
     * An int flag that defaults to 0; nothing here limits it to two values.
     */
    private int isTest; //真实/实验标识

    /**
     * Returns this, so a detail can be filled in one expression, e.g. new
     * OptionOrderDetail().setOrderId(id).setAmount(a).setType(t).
     */
    public OptionOrderDetail setContactCode(String contactCode) {
        this.contactCode = contactCode;
        return this;
    }

    public OptionOrderDetail setContractName(String contractName) {
        this.contractName = contractName;
        return this;
    }

    public OptionOrderDetail setCreatePrice(String createPrice) {
        this.createPrice = createPrice;
        return this;
    }

    public OptionOrderDetail setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    /**
     * Returns void, so it cannot appear inside a setter chain and must be called as its own
     * statement.
     */
    public void setDeferred(String deferred) {
        this.deferred = deferred;
    }

    public void setEarnGuaranteeCredit(String earnGuaranteeCredit) {
        this.earnGuaranteeCredit = earnGuaranteeCredit;
    }

    public OptionOrderDetail setFee(String fee) {
        this.fee = fee;
        return this;
    }

    public OptionOrderDetail setFundType(int fundType) {
        this.fundType = fundType;
        return this;
    }

    public OptionOrderDetail setIsTest(int isTest) {
        this.isTest = isTest;
        return this;
    }

    public OptionOrderDetail setNumber(double number) {
        this.number = number;
        return this;
    }

    public OptionOrderDetail setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public OptionOrderDetail setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
        return this;
    }

    public OptionOrderDetail setStopLossPrice(String stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
        return this;
    }

    public OptionOrderDetail setStopProfitPrice(String stopProfitPrice) {
        this.stopProfitPrice = stopProfitPrice;
        return this;
    }

    public OptionOrderDetail setType(int type) {
        this.type = type;
        return this;
    }

    public OptionOrderDetail setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getChangeProfitLoss() {
        return this.changeProfitLoss;
    }

    public String getClosePrice() {
        return this.closePrice;
    }

    public long getCloseTime() {
        return this.closeTime;
    }

    public String getCloseType() {
        return this.closeType;
    }

    public String getContactCode() {
        return this.contactCode;
    }

    public String getContractName() {
        return this.contractName;
    }

    public String getCreatePrice() {
        return this.createPrice;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getDeferred() {
        return this.deferred;
    }

    public String getEarnGuaranteeCredit() {
        return this.earnGuaranteeCredit;
    }

    public String getFee() {
        return this.fee;
    }

    public int getFundType() {
        return this.fundType;
    }

    public int getIsTest() {
        return this.isTest;
    }

    public double getNumber() {
        return this.number;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getProfitLoss() {
        return this.profitLoss;
    }

    public String getStopLossPrice() {
        return this.stopLossPrice;
    }

    public String getStopProfitPrice() {
        return this.stopProfitPrice;
    }

    public int getType() {
        return this.type;
    }

    public long getUserId() {
        return this.userId;
    }

    public OptionOrderDetail setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public OptionOrderDetail setChangeProfitLoss(String changeProfitLoss) {
        this.changeProfitLoss = changeProfitLoss;
        return this;
    }

    public OptionOrderDetail setClosePrice(String closePrice) {
        this.closePrice = closePrice;
        return this;
    }

    public OptionOrderDetail setCloseTime(long closeTime) {
        this.closeTime = closeTime;
        return this;
    }

    public OptionOrderDetail setCloseType(String closeType) {
        this.closeType = closeType;
        return this;
    }
}
