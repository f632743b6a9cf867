package com.brilaria.fastxtrend.module.optiontrade.entity;

import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /user/account/type/tab/v2: the history tabs with their account types, the unread
 * trade-record count and the pending deposits. currentType is not sent: the view model stamps the
 * account type the reload was asked for.
 */
public class HistoryResponse implements Serializable {
    private List<TabConfig> tabList;
    private int unreadCount;
    private int pendingCount;
    private RechargeOrder pendingOrder;
    private int currentType;

    public List<TabConfig> getTabList() {
        return tabList;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public RechargeOrder getPendingOrder() {
        return pendingOrder;
    }

    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }
}
