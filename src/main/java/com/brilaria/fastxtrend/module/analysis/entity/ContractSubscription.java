/*
 * Serializable record of a contract name and its subscibeStatus as a plain int, 0 until set;
 * accessors store and return values without checks.
 */
package com.brilaria.fastxtrend.module.analysis.entity;

import java.io.Serializable;

public class ContractSubscription implements Serializable{

    String contract;

    int subscibeStatus;

    public String getContract() {
        return contract;
    }

    public int getSubscibeStatus() {
        return subscibeStatus;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setSubscibeStatus(int subscibeStatus) {
        this.subscibeStatus = subscibeStatus;
    }
}
