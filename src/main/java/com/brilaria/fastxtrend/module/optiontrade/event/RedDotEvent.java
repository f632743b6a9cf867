/*
 * Carries one flag saying whether there is a red dot. Its getter is named hasRed.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

public class RedDotEvent {
    private boolean hasRed;

    public RedDotEvent(boolean hasRed) {
        this.hasRed = hasRed;
    }

    public boolean hasRed() {
        return hasRed;
    }

    public void setHasRed(boolean hasRed) {
        this.hasRed = hasRed;
    }
}
