/*
 * Carries one show flag, set through the constructor and readable or replaceable afterwards.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

public class ShowEvent {
    boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public ShowEvent(boolean show) {
        this.show = show;
    }
}
