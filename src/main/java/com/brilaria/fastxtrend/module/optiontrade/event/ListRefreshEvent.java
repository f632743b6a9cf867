/*
 * Describes a list refresh: a status from the STATE_ constants, an integer type, a simulation
 * value, a last-time string, and flags for pull-down and pull-up refresh. Every setter returns
 * this, so an event is built in one chained expression.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import java.io.Serializable;

public class ListRefreshEvent implements Serializable {
    public static final int STATE_INIT = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_SUCCESS = 3;
    public static final int STATE_ERROR = 4;
    /**
     * STATE_DONE is 7 even though it is declared before EMPTY (5) and MORE (6). Status checks
     * compare these values, not the order in which they are declared.
     */
    public static final int STATE_DONE = 7;
    public static final int STATE_EMPTY = 5;
    public static final int STATE_MORE = 6;

    private String lastTime;
    private int simulation;
    /**
     * Defaults to 0, which no STATE_ constant uses, so an event whose status was never set matches
     * none of them.
     */
    private int status;
    private int type;
    private boolean pullDownRefresh = false;
    private boolean pullUpRefresh = false;

    public String getLastTime() {
        return lastTime;
    }

    public int getSimulation() {
        return simulation;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public boolean isPullDownRefresh() {
        return pullDownRefresh;
    }

    public boolean isPullUpRefresh() {
        return pullUpRefresh;
    }

    public ListRefreshEvent setLastTime(String lastTime) {
        this.lastTime = lastTime;
        return this;
    }

    public ListRefreshEvent setPullDownRefresh(boolean pullDownRefresh) {
        this.pullDownRefresh = pullDownRefresh;
        return this;
    }

    public ListRefreshEvent setPullUpRefresh(boolean pullUpRefresh) {
        this.pullUpRefresh = pullUpRefresh;
        return this;
    }

    public ListRefreshEvent setSimulation(int simulation) {
        this.simulation = simulation;
        return this;
    }

    public ListRefreshEvent setStatus(int status) {
        this.status = status;
        return this;
    }

    public ListRefreshEvent setType(int type) {
        this.type = type;
        return this;
    }
}
