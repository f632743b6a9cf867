/*
 * Carries one user's invite summary: blacklist and guest flags, reward totals and the largest
 * single give amount, a rules link, the share link, and the user's invite tasks. Every field is
 * package-private with a plain getter and setter, so classes in this package can also read the
 * fields directly. No method parses the amount strings or validates the links.
 */
package com.brilaria.fastxtrend.module.invitefriends.entity;

import java.io.Serializable;
import java.util.List;

public class InviteInfo implements Serializable {
    //true黑名单
    boolean black;
    //true游客
    boolean guest;
    int totalCount;
    /**
     * Amounts here stay unparsed strings, so a null or empty value reaches callers unchanged and
     * callers must handle it before formatting.
     */
    String maxGiveAmount;
    String symbol;
    //总奖励币数量
    String totalAmount;
    /**
     * Link to the rules page, returned exactly as it was stored.
     */
    String ruleDetailUrl;
    //拉新分享链接地址
    String shareUrl;
    //游客拉新的币总数
    String totalGuestAmount;
    /**
     * Uses the same InviteTask type as TaskListResult and InvitedFriend, so status codes mean the
     * same thing in all three.
     */
    List<InviteTask> taskList;

    public String getMaxGiveAmount() {
        return maxGiveAmount;
    }

    public String getRuleDetailUrl() {
        return ruleDetailUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSymbol() {
        return symbol;
    }

    public List<InviteTask> getTaskList() {
        return taskList;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTotalGuestAmount() {
        return totalGuestAmount;
    }

    public boolean isBlack() {
        return black;
    }

    public boolean isGuest() {
        return guest;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    public void setMaxGiveAmount(String maxGiveAmount) {
        this.maxGiveAmount = maxGiveAmount;
    }

    public void setRuleDetailUrl(String ruleDetailUrl) {
        this.ruleDetailUrl = ruleDetailUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTaskList(List<InviteTask> taskList) {
        this.taskList = taskList;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalGuestAmount(String totalGuestAmount) {
        this.totalGuestAmount = totalGuestAmount;
    }
}
