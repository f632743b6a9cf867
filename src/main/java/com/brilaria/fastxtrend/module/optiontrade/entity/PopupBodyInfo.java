/*
 * Holds five text values for a popup body, namely a title, left and right parts, a voucher value
 * and a profit value, each stored and returned unchanged.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class PopupBodyInfo implements Serializable {
    private String bodyLeft;
    private String bodyRight;
    private String bodyTitle;
    /**
     * giveVoucher and profit are text, not numbers, and nothing here parses or checks them, so
     * numeric and non-numeric text are kept alike; parse before comparing, because as text "9"
     * sorts after "10".
     */
    private String giveVoucher;
    private String profit;

    public String getBodyLeft() {
        return bodyLeft;
    }

    public String getBodyRight() {
        return bodyRight;
    }

    public String getBodyTitle() {
        return bodyTitle;
    }

    public String getGiveVoucher() {
        return giveVoucher;
    }

    public String getProfit() {
        return profit;
    }

    public void setBodyLeft(String bodyLeft) {
        this.bodyLeft = bodyLeft;
    }

    public void setBodyRight(String bodyRight) {
        this.bodyRight = bodyRight;
    }

    public void setBodyTitle(String bodyTitle) {
        this.bodyTitle = bodyTitle;
    }

    public void setGiveVoucher(String giveVoucher) {
        this.giveVoucher = giveVoucher;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
