/*
 * Serializable pair of trade flags with getters, setters and two constructors.
 */
package app.model;

import java.io.Serializable;

public class TradeState implements Serializable {

    /**
     * 止盈止损状态（true当前行情可修改，false则不可修改）
     */
    private boolean stopProfitLossChange = true;

    /**
     * 交易状态（true，交易未结束；false，交易已结束）
     */
    private boolean tradeStatus;

    /**
     * Keeps the field defaults: stopProfitLossChange is true and tradeStatus is false.
     */
    public TradeState() {

    }

    /**
     * Sets both flags, overriding the true default of stopProfitLossChange.
     */
    public TradeState(boolean stopProfitLossChange, boolean tradeStatus) {
        this.stopProfitLossChange = stopProfitLossChange;
        this.tradeStatus = tradeStatus;
    }

    public boolean isStopProfitLossChange() {
        return stopProfitLossChange;
    }

    public boolean isTradeStatus() {
        return tradeStatus;
    }

    public void setStopProfitLossChange(boolean stopProfitLossChange) {
        this.stopProfitLossChange = stopProfitLossChange;
    }

    public void setTradeStatus(boolean tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
