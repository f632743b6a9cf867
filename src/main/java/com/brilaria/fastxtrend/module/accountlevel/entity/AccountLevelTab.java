package com.brilaria.fastxtrend.module.accountlevel.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The level page (/user/level/v2/home): the user's reached level, every level with its
 * privileges and upgrade condition, and the user's running totals toward the next level.
 */
public class AccountLevelTab implements Serializable {
    private int maxLevel;
    private List<LevelInfo> levelList;
    private String totalRechargeAmt;
    private String totalTradeAmt;
    private String totalTradeNum;

    public int getMaxLevel() {
        return maxLevel;
    }

    public List<LevelInfo> getLevelList() {
        return levelList;
    }

    public String getTotalRechargeAmt() {
        return totalRechargeAmt;
    }

    public String getTotalTradeAmt() {
        return totalTradeAmt;
    }

    public String getTotalTradeNum() {
        return totalTradeNum;
    }
}
