/*
 * Serializable bean with three private String fields, bankCode, bankId and bankName, each copied
 * in by a setter and returned as is. Even the id is text, so comparing two items means using
 * String equals, not ==.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * 银行信息
 */
public class BankItem implements Serializable{
    private String bankCode;
    private String bankId;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
