package com.brilaria.fastxtrend.module.checkin.event;

/**
 * Tells the check-in entrances whether a task is waiting for the user (red dot).
 */
public class CheckInEvent2 {
    private final boolean showRed;

    public CheckInEvent2(boolean showRed) {
        this.showRed = showRed;
    }

    public boolean isShowRed() {
        return showRed;
    }
}
