/*
 * Groups a list of withdrawal records with their totals: an amount, an int count, a second amount,
 * a second count kept as a String, and a symbol. Every setter returns the instance, so a whole
 * summary can be built in one chain. Nothing here checks that count matches the size of the list.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;
import java.util.List;

public class CashOutSummary implements Serializable {

    //金额
    private String amount;

    private String otherAmount;

    private String otherCount;

    private int count;

    private String symbol;

    /**
     * The setter stores the list reference it is given, and getCashOutModels returns that same
     * list, so changes made through either side show in the summary.
     */
    private List<CashOutRecord> cashOutModels;




    public CashOutSummary setAmount(String amount){
        this.amount=amount;
        return this;
    }

    public CashOutSummary setCashOutModels(List<CashOutRecord> cashOutModels){
        this.cashOutModels=cashOutModels;
        return this;
    }

    public CashOutSummary setCount(int count){
        this.count=count;
        return this;
    }

    public CashOutSummary setOtherAmount(String otherAmount){
        this.otherAmount=otherAmount;
        return this;
    }

    public CashOutSummary setOtherCount(String otherCount){
        this.otherCount=otherCount;
        return this;
    }

    public CashOutSummary setSymbol(String symbol){
        this.symbol=symbol;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public List<CashOutRecord> getCashOutModels() {
        return cashOutModels;
    }

    public int getCount() {
        return count;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public String getOtherCount() {
        return otherCount;
    }

    public String getSymbol() {
        return symbol;
    }
}
