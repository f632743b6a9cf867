/*
 * Serializable summary for one symbol that groups two amount and count pairs with two lists:
 * DemoRecord entries and RechargeOrder entries from the me module. Amounts are Strings and counts
 * are ints. The list fields hold whatever references the setters receive. Every setter returns
 * this, so the object can be filled in one chain.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import com.brilaria.fastxtrend.module.me.entity.RechargeOrder;

import java.io.Serializable;
import java.util.List;

public class DemoRecordInfo2 implements Serializable {
    private String symbol,amount,otherAmount;
    /**
     * Both counts start at 0 and are set on their own; nothing here derives them from the list
     * sizes.
     */
    private int count,otherCount;
    private List<DemoRecord> demoRecordModels;
    private List<RechargeOrder> rechargeModels;

    public String getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public List<DemoRecord> getDemoRecordModels() {
        return demoRecordModels;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public List<RechargeOrder> getRechargeModels() {
        return rechargeModels;
    }

    public String getSymbol() {
        return symbol;
    }

    public DemoRecordInfo2 setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public DemoRecordInfo2 setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * Stores the given list reference without copying, so later changes the caller makes to that
     * list show through getDemoRecordModels.
     */
    public DemoRecordInfo2 setDemoRecordModels(List<DemoRecord> demoRecordModels) {
        this.demoRecordModels = demoRecordModels;
        return this;
    }

    public DemoRecordInfo2 setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
        return this;
    }

    public DemoRecordInfo2 setOtherCount(int otherCount) {
        this.otherCount = otherCount;
        return this;
    }

    public DemoRecordInfo2 setRechargeModels(List<RechargeOrder> rechargeModels) {
        this.rechargeModels = rechargeModels;
        return this;
    }

    public DemoRecordInfo2 setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }
}
