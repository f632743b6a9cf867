/*
 * Holds one account snapshot (balances, margin figures, simulation flags and a list of
 * LeverageTradeOrder objects), mostly as strings. Most getters return their field unchanged, but
 * getOrders and getCustomMarginRatio substitute defaults. clone gives a copy whose order list can
 * grow or shrink without touching the source.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import androidx.annotation.NonNull;

import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.tools.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountInfo implements Serializable, Cloneable {

    private String allDeferred;//隔夜费总和
    private String changePlAmount;
    /**
     * 净值
     */
    private String equity;
    private String plAmount;
    private String balance;//余额

    /**
     * 可用保证金
     */
    private String freeMargin;
    private int marginRatioWarn;
    private String marginRatio; //保证金比例
    private String quickHoldAmount;//快速下单保证金
    private String useMargin;

    private int simulation;//模拟单标识
    private String simulationValidityDay;//模拟单剩余有效天数

    public String getSimulationValidityDay() {
        return simulationValidityDay;
    }

    /**
     * Returns this, so the call can be chained with other work on the same instance.
     */
    public AccountInfo setSimulationValidityDay(String simulationValidityDay) {
        this.simulationValidityDay = simulationValidityDay;
        return this;
    }

    public void setSimulation(int simulation) {
        this.simulation = simulation;
    }

    public int getSimulation() {
        return simulation;
    }

    /**
     * Read only through getCustomMarginRatio, which replaces values NumberUtils does not accept
     * with "100".
     */
    private String customMarginRatio;
    //订单列表
    private List<LeverageTradeOrder> orders;



    /**
     * When orders is null this returns a new empty list that is not stored, so items added to it
     * are lost. After setOrders, the caller's own list is returned and shared.
     */
    public List<LeverageTradeOrder> getOrders() {
        return orders==null?new ArrayList():orders;
    }

    public String getQuickHoldAmount() {
        return quickHoldAmount;
    }

    /**
     * The stored ratio is returned only when NumberUtils.isScientificNumber accepts it. Any other
     * value falls back to the fixed string "100".
     */
    public String getCustomMarginRatio() {
        if(NumberUtils.isScientificNumber(customMarginRatio)){
            return customMarginRatio;
        }
        return "100";
    }

    public String getAllDeferred() {
        return allDeferred;
    }

    public String getBalance() {
        return balance;
    }

    public String getChangePlAmount() {
        return changePlAmount;
    }

    public String getEquity() {
        return equity;
    }

    public String getFreeMargin() {
        return freeMargin;
    }

    public String getMarginRatio() {
        return marginRatio;
    }

    public int getMarginRatioWarn() {
        return marginRatioWarn;
    }

    public String getPlAmount() {
        return plAmount;
    }

    public void setAllDeferred(String allDeferred) {
        this.allDeferred = allDeferred;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChangePlAmount(String changePlAmount) {
        this.changePlAmount = changePlAmount;
    }

    public void setCustomMarginRatio(String customMarginRatio) {
        this.customMarginRatio = customMarginRatio;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public void setFreeMargin(String freeMargin) {
        this.freeMargin = freeMargin;
    }

    public void setMarginRatio(String marginRatio) {
        this.marginRatio = marginRatio;
    }

    public void setMarginRatioWarn(int marginRatioWarn) {
        this.marginRatioWarn = marginRatioWarn;
    }

    public void setOrders(List<LeverageTradeOrder> orders) {
        this.orders = orders;
    }

    public void setPlAmount(String plAmount) {
        this.plAmount = plAmount;
    }

    public void setQuickHoldAmount(String quickHoldAmount) {
        this.quickHoldAmount = quickHoldAmount;
    }

    private int accountType;//0 real, 9 e-wallet, 2 demo
    private String credit;//赠金
    private String equityOffset;//权益调整

    public int getAccountType() {
        return accountType;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getEquityOffset() {
        return equityOffset;
    }

    public String getUseMargin() {
        return useMargin;
    }

    public void setUseMargin(String useMargin) {
        this.useMargin = useMargin;
    }

    /**
     * super.clone already copies every field shallowly, so the explicit assignments repeat that
     * work. The real change is a fresh ArrayList holding the same LeverageTradeOrder objects.
     * Adding or removing orders on the copy leaves the original list alone, but edits inside an
     * order are seen by both. A null orders field becomes an empty list in the copy, because the
     * copy is filled through getOrders.
     */
    @NonNull
    @Override
    public AccountInfo clone() {
        AccountInfo accountInfo = null;
        try{
            accountInfo = (AccountInfo) super.clone();
            accountInfo.freeMargin = this.freeMargin;
            accountInfo.balance = this.balance;
            accountInfo.equity = this.equity;
            accountInfo.useMargin = this.useMargin;
            accountInfo.plAmount = this.plAmount;
            accountInfo.marginRatio = marginRatio;
            accountInfo.marginRatioWarn = marginRatioWarn;
            accountInfo.quickHoldAmount = quickHoldAmount;
            accountInfo.simulation = simulation;
            accountInfo.simulationValidityDay = simulationValidityDay;
            List<LeverageTradeOrder> newList = new ArrayList();
            newList.addAll(getOrders());
            accountInfo.orders = newList;
        }catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return accountInfo;
    }

    private String leverage;
    private String bonus;

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }
}
