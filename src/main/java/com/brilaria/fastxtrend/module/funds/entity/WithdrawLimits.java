/*
 * Serializable withdrawal limits: several maximum amounts as strings, a currency symbol, a tip
 * text, a demo display flag and a daily count. Each setter returns this, so a full set can be
 * built in one chain, e.g. new WithdrawLimits().setSymbol("USD").setEDayCashoutNum(3).
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class WithdrawLimits implements Serializable {
    private String cashoutPageVipTip;         // 描述
    /**
     * The limits stay strings, so comparing a request against one means parsing it first. For
     * example, a request of 600 against "500" can only be checked after "500" is parsed to a
     * number.
     */
    private String optEwalletTradeMaxAmt;     // 额度
    private String optTradeMaxAmt;            // 额度
    /**
     * Per the note the values are 1 and 2, and an unset field reads 0, which is neither.
     */
    private int showDemo;                     // 1-展示，2-不展示
    private String singleCashoutMaxAmt;       // 额度
    private String symbol;                    // USD
    /**
     * A primitive int, so an explicit zero and a missing value both read 0.
     */
    private int eDayCashoutNum;       // 每日可提款次数

    public String getCashoutPageVipTip() {
        return cashoutPageVipTip;
    }

    public String getOptEwalletTradeMaxAmt() {
        return optEwalletTradeMaxAmt;
    }

    public String getOptTradeMaxAmt() {
        return optTradeMaxAmt;
    }

    public int getShowDemo() {
        return showDemo;
    }

    public String getSingleCashoutMaxAmt() {
        return singleCashoutMaxAmt;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getEDayCashoutNum() {
        return eDayCashoutNum;
    }

    public WithdrawLimits setCashoutPageVipTip(String cashoutPageVipTip) {
        this.cashoutPageVipTip = cashoutPageVipTip;
        return this;
    }

    public WithdrawLimits setOptEwalletTradeMaxAmt(String optEwalletTradeMaxAmt) {
        this.optEwalletTradeMaxAmt = optEwalletTradeMaxAmt;
        return this;
    }

    public WithdrawLimits setOptTradeMaxAmt(String optTradeMaxAmt) {
        this.optTradeMaxAmt = optTradeMaxAmt;
        return this;
    }

    public WithdrawLimits setShowDemo(int showDemo) {
        this.showDemo = showDemo;
        return this;
    }

    public WithdrawLimits setSingleCashoutMaxAmt(String singleCashoutMaxAmt) {
        this.singleCashoutMaxAmt = singleCashoutMaxAmt;
        return this;
    }

    public WithdrawLimits setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public WithdrawLimits setEDayCashoutNum(int eDayCashoutNum) {
        this.eDayCashoutNum = eDayCashoutNum;
        return this;
    }
}
