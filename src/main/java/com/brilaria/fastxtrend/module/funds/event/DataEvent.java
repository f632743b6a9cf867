/*
 * Wraps one RechargePayMethod, which is given at construction and can be replaced later through
 * setData; getData returns whatever was stored last.
 */
package com.brilaria.fastxtrend.module.funds.event;

import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;

public class DataEvent {
    private RechargePayMethod data;

    public DataEvent(RechargePayMethod data) {
        this.data = data;
    }

    public RechargePayMethod getData() {
        return data;
    }

    public void setData(RechargePayMethod data) {
        this.data = data;
    }
}
