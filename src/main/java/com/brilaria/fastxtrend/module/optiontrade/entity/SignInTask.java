/*
 * Describes one sign-in task: task id, status, day and date strings, reward values, source,
 * protocol, node, a default flag, an expiry and a banner flag. Status is a plain int matched
 * against the STATE constants. Every setter except setSignDate returns this. A task can therefore
 * be built in one chained expression, with setSignDate called on its own.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class SignInTask implements Serializable {
    /**
     * A long, so an unset expiry reads 0. signDate and signDay, by contrast, are strings.
     */
    private long expireDate;
    private int    isDefault;
    private int    node;
    private String protocol;
    private String reward;
    private String rewardStr;
    private String signDate;
    private String signDay;
    private String source;
    /**
     * An unset status reads 0, the same as STATE_ZERO, so a task whose status was never set cannot
     * be told apart from one set to STATE_ZERO.
     */
    private int    status;
    private long   taskId; //任务ID

    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_NINE = 9;
    public static final int STATE_TEN = 10;

    /**
     * Has the same value as STATE_ONE, so a switch cannot list both as case labels, and any check
     * against one also matches the other.
     */
    public static final int STATE_ONE_ALT = 1;

    /**
     * Starts false and changes only through setShowSignatureBanner.
     */
    private boolean isShowSignatureBanner = false;

    public long getExpireDate() {
        return this.expireDate;
    }

    public int getIsDefault() {
        return this.isDefault;
    }

    public int getNode() {
        return this.node;
    }

    public String getProtocol() {
        return this.protocol;
    }

    public String getReward() {
        return this.reward;
    }

    public String getRewardStr() {
        return this.rewardStr;
    }

    public String getSignDate() {
        return this.signDate;
    }

    public String getSignDay() {
        return this.signDay;
    }

    public String getSource() {
        return this.source;
    }

    public int getStatus() {
        return this.status;
    }

    public long getTaskId() {
        return this.taskId;
    }

    public boolean isShowSignatureBanner() {
        return this.isShowSignatureBanner;
    }

    public SignInTask setExpireDate(long expireDate) {
        this.expireDate = expireDate;
        return this;
    }

    public SignInTask setIsDefault(int isDefault) {
        this.isDefault = isDefault;
        return this;
    }

    public SignInTask setNode(int node) {
        this.node = node;
        return this;
    }

    public SignInTask setProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public SignInTask setReward(String reward) {
        this.reward = reward;
        return this;
    }

    public SignInTask setRewardStr(String rewardStr) {
        this.rewardStr = rewardStr;
        return this;
    }

    public SignInTask setShowSignatureBanner(boolean showSignatureBanner) {
        this.isShowSignatureBanner = showSignatureBanner;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a chain.
     */
    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public SignInTask setSignDay(String signDay) {
        this.signDay = signDay;
        return this;
    }

    public SignInTask setSource(String source) {
        this.source = source;
        return this;
    }

    public SignInTask setStatus(int status) {
        this.status = status;
        return this;
    }

    public SignInTask setTaskId(long taskId) {
        this.taskId = taskId;
        return this;
    }
}
