/*
 * Bundles three AccountInfo references, in ewallet, real and test slots, into one Serializable
 * object with a plain getter and setter for each slot.
 */
package com.brilaria.fastxtrend.module.me.entity;

import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;

import java.io.Serializable;

public class AccountModels implements Serializable {

    /**
     * These fields are package-private and unset by default, so each getter returns null until its
     * setter runs.
     */
    AccountInfo ewalletModel, realModel, testModel;

    public AccountInfo getEwalletModel() {
        return ewalletModel;
    }

    public AccountInfo getRealModel() {
        return realModel;
    }

    public AccountInfo getTestModel() {
        return testModel;
    }

    public void setEwalletModel(AccountInfo ewalletModel) {
        this.ewalletModel = ewalletModel;
    }

    public void setRealModel(AccountInfo realModel) {
        this.realModel = realModel;
    }

    public void setTestModel(AccountInfo testModel) {
        this.testModel = testModel;
    }
}
