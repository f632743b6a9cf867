/*
 * Groups a list of OptionOrder entries with aggregate values: profit and change in profit as text,
 * a count, a minimum amount, a notify status and a simulation flag. getOrders returns the stored
 * list reference itself, so a caller's changes to it show up in this object. count is stored
 * separately and is not derived from orders.size(), so the two can differ. Only setSimulation
 * returns this.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class OptionPositionSummary implements Serializable {
    private String changeProfitLoss;
    private int count;
    private String minAmount;
    private String notifyStatus;
    private List<OptionOrder> orders;
    private String profitLoss;
    private int simulation;

    /**
     * String codes checked against notifyStatus. Write NOTIFY_ONE.equals(status) so that a null
     * status gives false instead of throwing.
     */
    public static final String NOTIFY_ZERO = "0";
    public static final String NOTIFY_ONE = "1";



    public String getChangeProfitLoss() {
        return changeProfitLoss;
    }

    public int getCount() {
        return count;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getNotifyStatus() {
        return notifyStatus;
    }

    public List<OptionOrder> getOrders() {
        return orders;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public int getSimulation() {
        return simulation;
    }

    public void setChangeProfitLoss(String changeProfitLoss) {
        this.changeProfitLoss = changeProfitLoss;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setNotifyStatus(String notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    public void setOrders(List<OptionOrder> orders) {
        this.orders = orders;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    public OptionPositionSummary setSimulation(int simulation) {
        this.simulation = simulation;
        return this;
    }
}
