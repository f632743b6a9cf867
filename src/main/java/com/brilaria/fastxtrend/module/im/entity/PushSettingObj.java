package com.brilaria.fastxtrend.module.im.entity;

import java.io.Serializable;

/**
 * Notification state of one customer-service company: the unread count shown on its notification.
 */
public class PushSettingObj implements Serializable {
    private int companyId;
    private Integer count;

    public PushSettingObj() {
    }

    public PushSettingObj(int companyId, Integer count) {
        this.companyId = companyId;
        this.count = count;
    }

    public int getCompanyId() {
        return companyId;
    }

    public Integer getCount() {
        return count;
    }
}
