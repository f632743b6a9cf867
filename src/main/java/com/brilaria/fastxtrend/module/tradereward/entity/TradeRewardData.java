package com.brilaria.fastxtrend.module.tradereward.entity;

import android.os.Handler;

import java.util.List;

/**
 * The trade stage reward page: the stage tasks, what can be claimed now and the activity period
 * (epoch millis, 0 when unknown). callbackHandler is not from the server: a caller that asked for
 * the list with a callback finds it here.
 */
public class TradeRewardData {
    private List<TradeRewardTask> taskList;
    private int claimableCount;
    private String claimableAmount;
    private String currencySymbol;
    private long startTime;
    private long endTime;
    private Handler.Callback callbackHandler;

    public List<TradeRewardTask> getTaskList() {
        return taskList;
    }

    public int getClaimableCount() {
        return claimableCount;
    }

    public String getClaimableAmount() {
        return claimableAmount;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public Handler.Callback getCallbackHandler() {
        return callbackHandler;
    }

    public void setCallbackHandler(Handler.Callback callbackHandler) {
        this.callbackHandler = callbackHandler;
    }
}
