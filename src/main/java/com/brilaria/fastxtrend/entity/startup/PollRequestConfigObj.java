/*
 * Holds three polling intervals from the startup configuration, with names ending in Sec. Each is
 * a package-private int with a getter and setter.
 */
package com.brilaria.fastxtrend.entity.startup;

import java.io.Serializable;

public class PollRequestConfigObj implements Serializable {

    /**
     * These fields have no initializer, so each interval is 0 until set, and a caller using one as
     * a delay must handle 0.
     */
    int accountV2IntervalSec;

    int copyOrderListIntervalSec;

    int fbsBpListV2IntervalSec;


    public int getAccountV2IntervalSec() {
        return accountV2IntervalSec;
    }

    public int getCopyOrderListIntervalSec() {
        return copyOrderListIntervalSec;
    }

    public int getFbsBpListV2IntervalSec() {
        return fbsBpListV2IntervalSec;
    }

    public void setAccountV2IntervalSec(int accountV2IntervalSec) {
        this.accountV2IntervalSec = accountV2IntervalSec;
    }

    public void setCopyOrderListIntervalSec(int copyOrderListIntervalSec) {
        this.copyOrderListIntervalSec = copyOrderListIntervalSec;
    }

    public void setFbsBpListV2IntervalSec(int fbsBpListV2IntervalSec) {
        this.fbsBpListV2IntervalSec = fbsBpListV2IntervalSec;
    }
}
