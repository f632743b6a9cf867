/*
 * Summarises one month of fund flows: a year-month label, incoming and outgoing totals as both
 * doubles and strings, and the FlowDetail records for that month.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonthSummary  implements Serializable {

    private String yearMonthStr;
    /**
     * The in and out pairs are set separately. Nothing here derives a double from its string, or a
     * total from detailList.
     */
    private double inAmount;
    private String inAmountStr;
    private double outAmount;
    private String outAmountStr;

    private List<FlowDetail> detailList;

    /**
     * A null list yields a new empty list that is not stored. Callers can iterate safely, but
     * items added to it are lost until setDetailList is called.
     */
    public List<FlowDetail> getDetailList() {
        return detailList==null?new ArrayList():detailList;
    }

    public double getInAmount() {
        return inAmount;
    }

    public String getInAmountStr() {
        return inAmountStr;
    }

    public double getOutAmount() {
        return outAmount;
    }

    public String getOutAmountStr() {
        return outAmountStr;
    }

    public String getYearMonthStr() {
        return yearMonthStr;
    }

    public void setDetailList(List<FlowDetail> detailList) {
        this.detailList = detailList;
    }

    public void setInAmount(double inAmount) {
        this.inAmount = inAmount;
    }

    public void setInAmountStr(String inAmountStr) {
        this.inAmountStr = inAmountStr;
    }

    public void setOutAmount(double outAmount) {
        this.outAmount = outAmount;
    }

    public void setOutAmountStr(String outAmountStr) {
        this.outAmountStr = outAmountStr;
    }

    public void setYearMonthStr(String yearMonthStr) {
        this.yearMonthStr = yearMonthStr;
    }
}
