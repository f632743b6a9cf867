/*
 * Wraps one LeverageTradeOrder, which is passed to the constructor and then read or replaced
 * through getOrder and setOrder.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;

public class LeverageOrderEvent {
    public LeverageOrderEvent(LeverageTradeOrder order) {
        this.order = order;
    }

    LeverageTradeOrder order;

    public LeverageTradeOrder getOrder() {
        return order;
    }

    public void setOrder(LeverageTradeOrder order) {
        this.order = order;
    }
}
