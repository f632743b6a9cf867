/*
 * Serializable record of one withdrawal: order number, amount, charge, payee name, card and pay
 * type, status, remark and three timestamps, plus a list of per-card items for a withdrawal that
 * spans several cards. All accessors are plain getters and setters with no checks.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

public class WithdrawRecord implements Serializable {
    private String amount; // 取款金额
    private String cardNo;
    private String charge;
    /**
     * handleTime, planHandleTime and withdrawTime are primitive longs, and each reads 0 until set.
     */
    private long handleTime;
    /**
     * An int id, unlike the long id in BalanceInfo, so it cannot hold values above
     * Integer.MAX_VALUE.
     */
    private int id;
    /**
     * Stored by reference as given and null until setItems is called, so check for null before
     * iterating.
     */
    private List<WithdrawItem> items;// 多个银行卡
    private String name;        // 取款人姓名
    private String orderNum;
    private int payType;
    /**
     * The text form that sits beside the int payType. The two are set separately, and nothing here
     * keeps them in step.
     */
    private String payTypeStr;
    private long planHandleTime;
    private String remark;
    /**
     * Codes 1 to 3 per the note. An unset status reads 0, which matches none of them.
     */
    private int status; // 1、审核中，2、已出款，3、已拒绝
    private long withdrawTime;

    public void setWithdrawTime(long withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCharge() {
        return charge;
    }

    public long getHandleTime() {
        return handleTime;
    }

    public int getId() {
        return id;
    }

    public List<WithdrawItem> getItems() {
        return items;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getName() {
        return name;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public long getPlanHandleTime() {
        return planHandleTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public long getWithdrawTime() {
        return withdrawTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setHandleTime(long handleTime) {
        this.handleTime = handleTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(List<WithdrawItem> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public void setPlanHandleTime(long planHandleTime) {
        this.planHandleTime = planHandleTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
