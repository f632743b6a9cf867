/*
 * Holds a Serializable recharge status code together with a GiftPromo object, with plain
 * accessors.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class RechargeStatusInfo implements Serializable {
    private int rechargeStatus;

    private GiftPromo retrieveModel;

    public int getRechargeStatus() {
        return rechargeStatus;
    }

    public GiftPromo getRetrieveModel() {
        return retrieveModel;
    }

    public void setRechargeStatus(int rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public void setRetrieveModel(GiftPromo retrieveModel) {
        this.retrieveModel = retrieveModel;
    }


    /**
     * rechargeStatus defaults to 0, so it matches this value only after it is set to 1.
     */
    public static final int RECHARGE_STATUS_DONE = 1;
}
