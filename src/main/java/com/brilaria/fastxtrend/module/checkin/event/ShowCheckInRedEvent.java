package com.brilaria.fastxtrend.module.checkin.event;

/**
 * Tells the check-in entrances whether a task is waiting for the user (red dot).
 */
public class ShowCheckInRedEvent {
    private final boolean showRed;

    public ShowCheckInRedEvent(boolean showRed) {
        this.showRed = showRed;
    }

    public boolean isShowRed() {
        return showRed;
    }
}
