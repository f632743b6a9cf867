/*
 * Serializable summary of option orders: a list of OptionOrder2, a count, a simulation code, and
 * String values for profit/loss, minimum amount, unreceived amount, notify status and coin tab
 * display. Only setSimulation returns this; the other setters return void.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class OrderSummary implements Serializable {

    /**
     * Int codes; count and simulation both start at 0, which equals DEFAULT_TYPE.
     */
    public static final int TYPE_2 = 2, TYPE_9 = 9, DEFAULT_TYPE = 0;
    /**
     * String default kept beside the int constants; it is static and not final, so a reassignment
     * affects every user of the class.
     */
    public static String DEFAULT_VALUE = "0";

    private String profitLoss, minAmount, unReceiveAmount, notifyStatus, showCoinTab;
    private List<OptionOrder2> orders;
    /**
     * count is stored apart from orders, so it need not equal orders.size().
     */
    private int count, simulation;

    public int getCount() {
        return count;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getNotifyStatus() {
        return notifyStatus;
    }

    public List<OptionOrder2> getOrders() {
        return orders;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public String getShowCoinTab() {
        return showCoinTab;
    }

    public int getSimulation() {
        return simulation;
    }

    public String getUnReceiveAmount() {
        return unReceiveAmount;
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

    public void setOrders(List<OptionOrder2> orders) {
        this.orders = orders;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    public void setShowCoinTab(String showCoinTab) {
        this.showCoinTab = showCoinTab;
    }

    /**
     * Returns this, so it can open a chain such as new OrderSummary().setSimulation(s); the void
     * setters must then be called as separate statements.
     */
    public OrderSummary setSimulation(int simulation) {
        this.simulation = simulation;
        return this;
    }

    public void setUnReceiveAmount(String unReceiveAmount) {
        this.unReceiveAmount = unReceiveAmount;
    }
}
