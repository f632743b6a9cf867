package com.brilaria.fastxtrend.module.tradereward.event;

/**
 * Posted after the stage tasks load: whether any stage can be claimed (the daily tab's red dot).
 */
public class TradeRewardRefreshEvent {
    private final boolean showRed;

    public TradeRewardRefreshEvent(boolean showRed) {
        this.showRed = showRed;
    }

    public boolean isShowRed() {
        return showRed;
    }
}
