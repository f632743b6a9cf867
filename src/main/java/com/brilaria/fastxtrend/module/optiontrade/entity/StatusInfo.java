/*
 * Wraps a single int status, which stays 0, not STATUS_ONE, until it is set.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class StatusInfo implements Serializable {
    public static final int STATUS_ONE = 1;
    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
