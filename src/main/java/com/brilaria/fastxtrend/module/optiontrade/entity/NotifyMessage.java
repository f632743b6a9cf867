/*
 * Carries a notification body and a string type code, and both setters return this for chaining.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class NotifyMessage implements Serializable {
    /**
     * notifyType is a String, so test it with NOTIFY_TYPE_ONE.equals(notifyType), which gives
     * false rather than throwing when notifyType is null.
     */
    public static final String NOTIFY_TYPE_ONE = "1";
    private String body;
    private String notifyType;

    public String getBody() {
        return body;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public NotifyMessage setBody(String body) {
        this.body = body;
        return this;
    }

    public NotifyMessage setNotifyType(String notifyType) {
        this.notifyType = notifyType;
        return this;
    }
}
