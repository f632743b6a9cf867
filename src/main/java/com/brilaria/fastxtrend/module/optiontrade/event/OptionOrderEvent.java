package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.module.optiontrade.entity.OptionTradeOrder;

/**
 * Carries one order in a public field, stored exactly as passed.
 */
public class OptionOrderEvent {
    public OptionOrderEvent(OptionTradeOrder order) {
        this.order = order;
    }

    public OptionTradeOrder order;
}
