/*
 * Wraps a single count kept as a string, with a setter that returns this for chaining.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class ReceiveCountInfo implements Serializable {

    private String receiveCount;

    public String getReceiveCount() {
        return receiveCount;
    }

    public ReceiveCountInfo setReceiveCount(String receiveCount) {
        this.receiveCount = receiveCount;
        return this;
    }
}
