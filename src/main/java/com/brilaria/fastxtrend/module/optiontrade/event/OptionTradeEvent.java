package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;

/**
 * A request about the option hold panel: type 1 expands order on the chart, 2 clears the
 * expanded order, 3 closes the hold panel.
 */
public class OptionTradeEvent {

    public int type;
    public OptionOrder2 order;

    public OptionTradeEvent(int type) {
        this.type = type;
    }

    public OptionTradeEvent(int type, OptionOrder2 order) {
        this.type = type;
        this.order = order;
    }
}
