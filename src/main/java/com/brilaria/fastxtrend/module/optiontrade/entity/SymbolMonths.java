/*
 * Groups MonthSummary entries under a symbol string, with a last-time string.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class SymbolMonths  implements Serializable {

    String lastTime;
    String symbol;
    List<MonthSummary> monthList;

    public String getLastTime() {
        return lastTime;
    }

    /**
     * Returns monthList as stored, including null when never set. MonthSummary.getDetailList
     * differs, since it substitutes an empty list.
     */
    public List<MonthSummary> getMonthList() {
        return monthList;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setMonthList(List<MonthSummary> monthList) {
        this.monthList = monthList;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
