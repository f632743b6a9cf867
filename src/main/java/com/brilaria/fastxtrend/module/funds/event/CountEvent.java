/*
 * Keeps one static count; the int constructor overwrites it for all instances.
 */
package com.brilaria.fastxtrend.module.funds.event;

public class CountEvent {
    public static int count = 0;
    public CountEvent() {
    }
    public CountEvent(int count) {
        this.count = count;
    }
}
