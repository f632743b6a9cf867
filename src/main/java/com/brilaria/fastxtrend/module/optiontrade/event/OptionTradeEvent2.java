package com.brilaria.fastxtrend.module.optiontrade.event;

/**
 * A jump request on the default EventBus. The type code names the target: the main trade screen
 * hands it to PushJumpUtil (21 opens the recharge tab, 2/3 the trade history tabs, 6 the profile,
 * ...), and the recharge fragments re-read their source on type 21.
 */
public class OptionTradeEvent2 {

    private final int type;

    /** Type 6 only: also expand the profile form after opening it. */
    private boolean expand;

    public OptionTradeEvent2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
