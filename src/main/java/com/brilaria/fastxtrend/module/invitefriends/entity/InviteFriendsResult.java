/*
 * Holds one page of invited-friend data: a total count and a waiting count, a total amount kept as
 * text with its symbol, the friend list, and a flag for whether that list should be reloaded. It
 * only stores and returns values, and no accessor checks or converts them.
 */
package com.brilaria.fastxtrend.module.invitefriends.entity;

import java.io.Serializable;
import java.util.List;

public class InviteFriendsResult implements Serializable {
    int totalCount;
    int waitCount;
    /**
     * Kept as a String, so no rounding happens here and formatting is left to the reader of the
     * value.
     */
    String totalAmount;
    String symbol;
    List<InvitedFriend> friendList;
    boolean isNeedRefreshList;

    public List<InvitedFriend> getFriendList() {
        return friendList;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getWaitCount() {
        return waitCount;
    }

    /**
     * The setter for this flag drops the "is" prefix: setNeedRefreshList writes the same field
     * that this getter reads.
     */
    public boolean isNeedRefreshList() {
        return isNeedRefreshList;
    }

    public void setFriendList(List<InvitedFriend> friendList) {
        this.friendList = friendList;
    }

    public void setNeedRefreshList(boolean needRefreshList) {
        isNeedRefreshList = needRefreshList;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setWaitCount(int waitCount) {
        this.waitCount = waitCount;
    }
}
