/*
 * Bundles an AccountInfo holding with a refresh flag, and both are supplied to the constructor. It
 * also has a user type that only its setter changes.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;

public class LeverageHoldEvent {

    /**
     * Defaults to -1 and keeps that value unless setUserType is called, because the constructor
     * does not set it.
     */
    int userType = -1;
    AccountInfo leverageOrderHold;
    boolean isRefresh;

    public LeverageHoldEvent(boolean isRefresh,AccountInfo leverageOrderHold){
        this.isRefresh = isRefresh;
        this.leverageOrderHold = leverageOrderHold;
    }

    public int getUserType() {
        return userType;
    }

    public AccountInfo getLeverageOrderHold() {
        return leverageOrderHold;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setLeverageOrderHold(AccountInfo leverageOrderHold) {
        this.leverageOrderHold = leverageOrderHold;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
