/*
 * Pairs a display text with a protocol string, and exposes two int codes, KIND_ONE and KIND_TWO,
 * for callers.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class TipProtocol implements Serializable {

    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;

    /**
     * Both fields are package-private and start as null.
     */
    String protocol;
    String text;


    public String getProtocol() {
        return protocol;
    }

    public String getText() {
        return text;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setText(String text) {
        this.text = text;
    }
}
