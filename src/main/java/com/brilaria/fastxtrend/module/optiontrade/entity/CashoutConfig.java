/*
 * Holds cash-out and trade limit settings: maximum amounts kept as strings, a tip text, and two
 * int values for the demo flag and a count.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class CashoutConfig implements Serializable {

    /**
     * The fields are package-private, so other classes in this package can read or write them
     * without the accessors.
     */
    String cashoutPageVipTip;
    String optEwalletTradeMaxAmt;
    String optTradeMaxAmt;
    /**
     * showDemo and eDayCashoutNum default to 0 when never set.
     */
    int showDemo;
    String singleCashoutMaxAmt;
    int eDayCashoutNum;


    public String getCashoutPageVipTip() {
        return cashoutPageVipTip;
    }

    public String getOptEwalletTradeMaxAmt() {
        return optEwalletTradeMaxAmt;
    }

    public String getOptTradeMaxAmt() {
        return optTradeMaxAmt;
    }

    public int getShowDemo() {
        return showDemo;
    }

    public String getSingleCashoutMaxAmt() {
        return singleCashoutMaxAmt;
    }

    /**
     * The accessors spell the field with a capital E, as getEDayCashoutNum and setEDayCashoutNum,
     * while the field itself is eDayCashoutNum.
     */
    public int getEDayCashoutNum() {
        return eDayCashoutNum;
    }
    public void setCashoutPageVipTip(String cashoutPageVipTip) {
        this.cashoutPageVipTip = cashoutPageVipTip;
    }

    public void setOptEwalletTradeMaxAmt(String optEwalletTradeMaxAmt) {
        this.optEwalletTradeMaxAmt = optEwalletTradeMaxAmt;
    }

    public void setOptTradeMaxAmt(String optTradeMaxAmt) {
        this.optTradeMaxAmt = optTradeMaxAmt;
    }

    public void setShowDemo(int showDemo) {
        this.showDemo = showDemo;
    }

    public void setSingleCashoutMaxAmt(String singleCashoutMaxAmt) {
        this.singleCashoutMaxAmt = singleCashoutMaxAmt;
    }

    public void setEDayCashoutNum(int eDayCashoutNum) {
        this.eDayCashoutNum = eDayCashoutNum;
    }
}
