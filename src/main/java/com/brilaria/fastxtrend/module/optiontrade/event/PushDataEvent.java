/*
 * Wraps one PushEnvelope, which is given at construction and then read or replaced through getData
 * and setData.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.module.push.entity.PushEnvelope;

public class PushDataEvent {
    public PushEnvelope getData() {
        return data;
    }

    public void setData(PushEnvelope data) {
        this.data = data;
    }

    public PushDataEvent(PushEnvelope data) {
        this.data = data;
    }

    private PushEnvelope data;
}
