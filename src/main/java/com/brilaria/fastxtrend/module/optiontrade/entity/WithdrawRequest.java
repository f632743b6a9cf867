/*
 * Holds the fields of a withdrawal: the amount as text, a bank account, a method name, an order
 * number and a symbol. Keeping the amount as a string preserves its formatting exactly, so any
 * numeric use must parse it first. Fields are package-private and the setters return void.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class WithdrawRequest implements Serializable {
    String amountStr;
    String bankAccount;
    String methodName;
    String orderNum;
    String symbol;

    public String getAmountStr() {
        return amountStr;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
