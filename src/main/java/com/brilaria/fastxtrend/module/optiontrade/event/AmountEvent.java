/*
 * Carries an amount held as a string together with an integer user type. Both are set in the
 * constructor, and either can be replaced later through its setter.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

public class AmountEvent {
    String amount;
    int userType;

    public AmountEvent(String amount,int userType){
        this.amount = amount;
        this.userType = userType;
    }

    public String getAmount() {
        return amount;
    }

    public int getUserType() {
        return userType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
