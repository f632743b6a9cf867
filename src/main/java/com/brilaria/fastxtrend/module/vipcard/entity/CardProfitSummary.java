/*
 * Groups a total profit, an unclaimed amount and a return description, all Strings, with a list of
 * UserCardRecord entries. The setters return void, and the fields are package-private.
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import java.io.Serializable;
import java.util.List;

public class CardProfitSummary implements Serializable {

    String returnDesc;
    String totalProfit;
    String unclaimedAmt;

    /**
     * Null until set. The getter returns the stored list itself.
     */
    List<UserCardRecord> userCardRecordModels;

    public String getReturnDesc() {
        return returnDesc;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getUnclaimedAmt() {
        return unclaimedAmt;
    }

    public List<UserCardRecord> getUserCardRecordModels() {
        return userCardRecordModels;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setUnclaimedAmt(String unclaimedAmt) {
        this.unclaimedAmt = unclaimedAmt;
    }

    public void setUserCardRecordModels(List<UserCardRecord> userCardRecordModels) {
        this.userCardRecordModels = userCardRecordModels;
    }
}
