/*
 * Carries one recharge offer as a plain serializable bean: each setter stores its argument as
 * given and each getter returns the stored value, with no validation, copying or derived fields.
 * Amounts and descriptions stay as text, and the offer links to the pay methods it applies to
 * through a list of RechargePayMethod objects.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：充值优惠实体类
 */

public class RechargeBonus implements Serializable {
    private String amountStr;
    private String buttonDesc;
    private String buttonSuffixDesc;
    private String currency; //币种
    /**
     * Being a primitive long, an expiry that was never set reads 0 rather than null, so a caller
     * cannot tell a missing expiry from a zero one.
     */
    private long expireTime; //过期时间
    private String giveEwalletDesc; //赠送金额描述
    private long id;
    /**
     * The list holds whole RechargePayMethod objects; for Java serialization to succeed, the list
     * implementation passed to the setter must itself be serializable.
     */
    private List<RechargePayMethod> methodIdList; //充值方式
    private String symbol;
    
    /**
     * 充值金额
     */
    public String getAmountStr() {
        return amountStr;
    }

    /**
     * 按钮文本
     */
    public String getButtonDesc() {
        return buttonDesc;
    }

    /**
     * 按钮文本后缀
     */
    public String getButtonSuffixDesc() {
        return buttonSuffixDesc;
    }

    public String getCurrency() {
        return currency;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getGiveEwalletDesc() {
        return giveEwalletDesc;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through the result show up in this object.
     */
    public List<RechargePayMethod> getMethodIdList() {
        return methodIdList;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public void setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    public void setButtonSuffixDesc(String buttonSuffixDesc) {
        this.buttonSuffixDesc = buttonSuffixDesc;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setGiveEwalletDesc(String giveEwalletDesc) {
        this.giveEwalletDesc = giveEwalletDesc;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMethodIdList(List<RechargePayMethod> methodIdList) {
        this.methodIdList = methodIdList;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
