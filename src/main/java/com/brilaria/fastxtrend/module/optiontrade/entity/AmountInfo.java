/*
 * Carries an available amount, a total amount and a text, all as strings with plain accessors.
 * Callers must parse the amounts before doing arithmetic.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class AmountInfo implements Serializable {

    String canUseAmt;
    String text;
    String totalAmt;


    public String getCanUseAmt() {
        return canUseAmt;
    }

    public String getText() {
        return text;
    }

    public String getTotalAmt() {
        return totalAmt;
    }



    public void setCanUseAmt(String canUseAmt) {
        this.canUseAmt = canUseAmt;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }
}
