/*
 * Holds one ranking view: the user's own avatar, nickname, rank and amounts plus a list of
 * RankItem rows, all stored as given with no ordering, counting or validation.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class RankingInfo implements Serializable {
    private String avatar;
    private String giveVoucher;
    /**
     * The accessors are isIfSelfRank and setIfSelfRank, so bean-style tools see a property named
     * ifSelfRank.
     */
    private boolean ifSelfRank;
    /**
     * myRanking is a String, so ranks compare as text unless parsed first; for example "10" sorts
     * before "9".
     */
    private String myRanking;
    private String nickName;
    private String profit;
    private List<RankItem> rankList;

    public String getAvatar() {
        return avatar;
    }

    public String getGiveVoucher() {
        return giveVoucher;
    }

    public String getMyRanking() {
        return myRanking;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProfit() {
        return profit;
    }

    public List<RankItem> getRankList() {
        return rankList;
    }

    public boolean isIfSelfRank() {
        return ifSelfRank;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGiveVoucher(String giveVoucher) {
        this.giveVoucher = giveVoucher;
    }

    public void setIfSelfRank(boolean ifSelfRank) {
        this.ifSelfRank = ifSelfRank;
    }

    public void setMyRanking(String myRanking) {
        this.myRanking = myRanking;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    /**
     * Keeps the given list reference, so rows added to that list later appear here too, and null
     * is kept as null.
     */
    public void setRankList(List<RankItem> rankList) {
        this.rankList = rankList;
    }

    /**
     * A non-static inner class: each RankItem is bound to an enclosing RankingInfo and is created
     * as ranking.new RankItem(), and serializing a RankItem also writes that enclosing
     * RankingInfo.
     */
    public class RankItem implements Serializable {
        private String avatar;
        private String giveVoucher;
        private String nickName;
        private String profit;

        public String getAvatar() {
            return avatar;
        }

        public String getGiveVoucher() {
            return giveVoucher;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProfit() {
            return profit;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGiveVoucher(String giveVoucher) {
            this.giveVoucher = giveVoucher;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }
    }
}
