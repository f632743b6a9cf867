/*
 * Carries a single integer push type, set in the constructor and then readable or replaceable
 * through its accessors.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

public class PushTypeEvent {
    public PushTypeEvent(int pushType) {
        this.pushType = pushType;
    }

    int pushType;

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }
}
