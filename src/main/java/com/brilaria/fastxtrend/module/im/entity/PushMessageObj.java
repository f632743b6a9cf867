/*
 * Holds one customer-service message: title, content, company id and timestamp. These are set once
 * by the four-argument constructor and only read back through the getters. The no-argument
 * constructor leaves every field at its default value.
 */
package com.brilaria.fastxtrend.module.im.entity;

import java.io.Serializable;

/**
 * A customer-service message kept for its notification, so an emptied notification can be refilled.
 */
public class PushMessageObj implements Serializable {
    private String title;
    private String content;
    private int companyId;
    private long timestamp;

    public PushMessageObj() {
    }

    public PushMessageObj(String title, String content, int companyId, long timestamp) {
        this.title = title;
        this.content = content;
        this.companyId = companyId;
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCompanyId() {
        return companyId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
