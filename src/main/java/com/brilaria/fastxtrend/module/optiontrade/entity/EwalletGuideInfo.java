/*
 * Serializable e-wallet guide settings: a minimum trade amount kept as a String, an int guide type
 * and a boolean guide flag.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class EwalletGuideInfo implements Serializable {
    public static final int GUIDE_TYPE_1 = 1;
    private String ewalletMinTradeAmount;
    private int ewalletGuideType;
    /**
     * Starts false. ewalletGuideType likewise starts at 0, so a new instance does not match
     * GUIDE_TYPE_1 until setEwalletGuideType(1) is called.
     */
    private boolean isGuide = false;

    public int getEwalletGuideType() {
        return ewalletGuideType;
    }

    public String getEwalletMinTradeAmount() {
        return ewalletMinTradeAmount;
    }


    public boolean isGuide() {
        return isGuide;
    }

    public void setEwalletGuideType(int ewalletGuideType) {
        this.ewalletGuideType = ewalletGuideType;
    }

    public void setEwalletMinTradeAmount(String ewalletMinTradeAmount) {
        this.ewalletMinTradeAmount = ewalletMinTradeAmount;
    }

    public void setGuide(boolean guide) {
        isGuide = guide;
    }
}
