/*
 * Holds the account's money picture as mostly String fields that callers parse: balances, equity,
 * margin figures, profit and loss, and the open orders as LeverageTradeOrder items. Only two
 * getters do more than return their field: getPlAmount and getChangePlAmount return "0" in place
 * of null. Several fields have getters but no setters, so they can only be filled by code in this
 * package or through reflection.
 */
package com.brilaria.fastxtrend.module.me.entity;

import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;

import java.io.Serializable;
import java.util.List;

/**
 * 我的 持仓保证金 权益信息 余额信息
 */
public class MarginAccountInfo  implements Serializable {

    public static int DEFAULT_ONE=1;
    //全部递延总额
    String allDeferred;
    //我的账户 余额
    String allModeBalance;
    //我的账户交易账户余额
    String balance;
    /**
     * Read through getChangePlAmount, which substitutes "0" when this is null.
     */
    String changePlAmount;
    //货币符号
    String currency;
    //保证金比例自定义
    int customMarginRatio;
    //权益
    String equity;
    //可用保证金
    String freeMargin;
    //保证金比例
    String marginRatio;
    //保证金比例预警值
    int marginRatioWarn;
    //持仓订单
    List<LeverageTradeOrder> order;
    //持仓总盈亏
    String plAmount;
    //快速持仓金额
    String quickHoldAmount;
    //是否模拟
    int simulation;
    /**
     * tradeModeBalance and allModeBalance are separate values, and nothing here adds or compares
     * them.
     */
    String tradeModeBalance;
    //持仓保证金
    String useMargin;
    /** E-wallet balance split: the part usable on any product, and the part tied to special ones. */
    String commonBalance;
    /**
     * commonBalance, specialBalance, credit and accountType have getters but no setters; because
     * they are package-private, code in this package or reflection can write them.
     */
    String specialBalance;
    //信用额度 (shown added to the balance)
    String credit;
    //账户类型: 0 real, 9 e-wallet, 2 demo
    int accountType;

    /**
     * Stores the caller's list reference as is, and getOrder returns that same list, so later
     * changes to it show here.
     */
    public void setOrder(List<LeverageTradeOrder> order){this.order = order;}

    public void setPlAmount(String plAmount) {
        this.plAmount = plAmount;
    }

    public void setQuickHoldAmount(String quickHoldAmount) {
        this.quickHoldAmount = quickHoldAmount;
    }

    public void setSimulation(int simulation) {
        this.simulation = simulation;
    }

    public void setTradeModeBalance(String tradeModeBalance) {
        this.tradeModeBalance = tradeModeBalance;
    }

    public void setUseMargin(String useMargin) {
        this.useMargin = useMargin;
    }

    public String getAllDeferred() {
        return allDeferred;
    }


    public String getAllModeBalance() {
        return allModeBalance;
    }

    public String getBalance() {
        return balance;
    }


    /**
     * Returns "0" when unset so callers can parse a number without a null check; an empty string
     * is still returned unchanged.
     */
    public String getChangePlAmount() {
        return changePlAmount==null ? "0" : changePlAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public int getCustomMarginRatio() {
        return customMarginRatio;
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

    public List<LeverageTradeOrder> getOrder() {
        return order;
    }

    /**
     * Uses the same null-to-"0" rule as getChangePlAmount; for example, when plAmount was never
     * filled, this returns "0".
     */
    public String getPlAmount() {
        return plAmount==null ? "0" : plAmount;
    }

    public String getQuickHoldAmount() {
        return quickHoldAmount;
    }

    public int getSimulation() {
        return simulation;
    }

    public String getTradeModeBalance() {
        return tradeModeBalance;
    }

    public String getUseMargin() {
        return useMargin;
    }

    public void setAllDeferred(String allDeferred) {
        this.allDeferred = allDeferred;
    }

    public void setAllModeBalance(String allModeBalance) {
        this.allModeBalance = allModeBalance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChangePlAmount(String changePlAmount) {
        this.changePlAmount = changePlAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomMarginRatio(int customMarginRatio) {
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

    public String getCommonBalance() {
        return commonBalance;
    }

    public String getSpecialBalance() {
        return specialBalance;
    }

    public String getCredit() {
        return credit;
    }

    public int getAccountType() {
        return accountType;
    }

    /**
     * leverage and bonus are private with getters only; no code in this class writes them, so they
     * stay null unless set through reflection.
     */
    private String leverage;
    private String bonus;

    public String getLeverage() {
        return leverage;
    }

    public String getBonus() {
        return bonus;
    }
}
