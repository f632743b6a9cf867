/*
 * Collects three independent flags: refresh data, show balance and show task id. Each starts false
 * and each setter returns this, so callers set only the flags they need in one chain.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import java.io.Serializable;

public class RefreshStateEvent implements Serializable {
    private boolean isRefreshData;
    private boolean isShowBalance;
    private boolean isShowTaskId;

    public boolean isRefreshData() {
        return isRefreshData;
    }

    public boolean isShowBalance() {
        return isShowBalance;
    }

    public boolean isShowTaskId() {
        return isShowTaskId;
    }

    public RefreshStateEvent setRefreshData(boolean refreshData) {
        isRefreshData = refreshData;
        return this;
    }

    public RefreshStateEvent setShowBalance(boolean showBalance) {
        isShowBalance = showBalance;
        return this;
    }

    public RefreshStateEvent setShowTaskId(boolean showTaskId) {
        isShowTaskId = showTaskId;
        return this;
    }
}
