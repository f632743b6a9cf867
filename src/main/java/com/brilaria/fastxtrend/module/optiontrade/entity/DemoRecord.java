/*
 * Serializable record of an amount and a creation time, both kept as raw Strings.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class DemoRecord implements Serializable{
    private String amount,createTime;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Setters return this, so a record can be built in one expression, e.g. new
     * DemoRecord().setAmount(a).setCreateTime(t).
     */
    public DemoRecord setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public DemoRecord setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }
}
