/*
 * Wraps one RechargeConfig; the constructor and setCurrency both store into the same field, so
 * whichever ran last decides what getCurrency returns.
 */
package com.brilaria.fastxtrend.module.funds.event;

import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig;

/**
 * 充值币种的事件event
 */
public class RechargeCurrencyEvent {

    private RechargeConfig currency;

    public RechargeCurrencyEvent(RechargeConfig currentRechargeCurrencysObj) {
        this.currency = currentRechargeCurrencysObj;
    }

    public RechargeConfig getCurrency() {
        return currency;
    }
    public void setCurrency(RechargeConfig currentRechargeCurrencysObj) {
        this.currency = currentRechargeCurrencysObj;
    }

}
