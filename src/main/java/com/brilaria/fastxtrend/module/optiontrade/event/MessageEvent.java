/*
 * Pairs a string body with an integer type, and both are set through setters that return this for
 * chaining.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import java.io.Serializable;

public class MessageEvent implements Serializable {
    /**
     * These codes are static but not final, so they are not compile-time constants and their
     * values can be reassigned at runtime.
     */
    public static int CODE_ONE = 121;
    public static int CODE_TWO = 122;

    private String body;
    private int type;

    public String getBody() {
        return body;
    }

    public int getType() {
        return type;
    }

    public MessageEvent setBody(String body) {
        this.body = body;
        return this;
    }

    public MessageEvent setType(int type) {
        this.type = type;
        return this;
    }
}
