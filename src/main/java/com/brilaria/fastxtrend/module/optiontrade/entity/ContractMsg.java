/*
 * Serializable holder pairing a contract string with a message string; both fields are
 * package-private and stay null until their setters run.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class ContractMsg implements Serializable {
    String contract,msg;

    public String getContract() {
        return contract;
    }

    public String getMsg() {
        return msg;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
