/*
 * Holds one account level's data for display: its number, name and icon, description rows for the
 * current and the next level, two flags, and the conditions for moving up. Every setter returns
 * the object it changed, so values can be set in one chained expression, and every getter returns
 * the stored reference. LevelDesc and UpLevelCondition are non-static inner classes, so each
 * instance belongs to an enclosing LevelInfo and is created as levelInfo.new LevelDesc().
 * Serializing one of them also serializes that outer LevelInfo through the hidden outer reference.
 */
package com.brilaria.fastxtrend.module.accountlevel.entity;

import java.io.Serializable;
import java.util.List;

public class LevelInfo implements Serializable {
    /**
     * The getters return this list itself, not a copy, so a caller that adds or removes rows
     * changes this LevelInfo.
     */
    private List<LevelDesc> currentLevelDescModels;
    private String currentLevelIcon;
    /**
     * isCheck() and setCheck(...) follow JavaBeans style and expose a property named check, while
     * field-based mapping sees the field name isCheck. isSpacing works the same way.
     */
    private boolean isCheck = false;
    /**
     * An int field has no unset state, so this stays 0 until setLevel is called.
     */
    private int level;
    private String levelName;
    private List<LevelDesc> nextLevelDescModels;
    private boolean isSpacing;
    private UpLevelCondition upLevelCondition;


    /**
     * A description row whose five values are plain strings, with no checks on what they contain.
     */
    public class LevelDesc implements Serializable {
        private String icon;
        private String name;
        private String nextNew;
        private String status;
        private String value;

        /**
         * These are compile-time constant strings, which is why this non-static inner class may
         * declare them static.
         */
        public static final String TYPE_FIRST = "1";
        public static final String TYPE_SECOND = "2";

        public LevelDesc() {
        }

        public String getIcon() {
            return this.icon;
        }

        public String getName() {
            return this.name;
        }

        public String getNextNew() {
            return this.nextNew;
        }

        public String getStatus() {
            return this.status;
        }

        public String getValue() {
            return this.value;
        }

        public LevelDesc setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public LevelDesc setName(String name) {
            this.name = name;
            return this;
        }

        public LevelDesc setNextNew(String nextNew) {
            this.nextNew = nextNew;
            return this;
        }

        public LevelDesc setStatus(String status) {
            this.status = status;
            return this;
        }

        public LevelDesc setValue(String value) {
            this.value = value;
            return this;
        }

    }
    public class UpLevelCondition implements Serializable{
        /**
         * All three conditions are kept as strings exactly as set; nothing here parses them or
         * compares them as numbers.
         */
        private String totalRechargeAmt;
        private String totalTradeAmt;
        private String  totalTradeNum;//累计交易笔数

        public UpLevelCondition() {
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

        public UpLevelCondition setTotalRechargeAmt(String totalRechargeAmt) {
            this.totalRechargeAmt = totalRechargeAmt;
            return this;
        }

        public UpLevelCondition setTotalTradeAmt(String totalTradeAmt) {
            this.totalTradeAmt = totalTradeAmt;
            return this;
        }

        public UpLevelCondition setTotalTradeNum(String totalTradeNum) {
            this.totalTradeNum = totalTradeNum;
            return this;
        }
    }

    public LevelInfo() {
    }

    public List<LevelDesc> getCurrentLevelDescModels() {
        return this.currentLevelDescModels;
    }

    public String getCurrentLevelIcon() {
        return this.currentLevelIcon;
    }

    public int getLevel() {
        return this.level;
    }

    public String getLevelName() {
        return this.levelName;
    }

    public List<LevelDesc> getNextLevelDescModels() {
        return this.nextLevelDescModels;
    }

    public UpLevelCondition getUpLevelCondition() {
        return this.upLevelCondition;
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    public boolean isSpacing() {
        return this.isSpacing;
    }

    /**
     * Each setter returns this, so calls chain, e.g. new
     * LevelInfo().setLevel(2).setLevelName(name).setCheck(true).
     */
    public LevelInfo setCheck(boolean isCheck) {
        this.isCheck = isCheck;
        return this;
    }

    public LevelInfo setCurrentLevelDescModels(List<LevelDesc> currentLevelDescModels) {
        this.currentLevelDescModels = currentLevelDescModels;
        return this;
    }

    public LevelInfo setCurrentLevelIcon(String currentLevelIcon) {
        this.currentLevelIcon = currentLevelIcon;
        return this;
    }

    public LevelInfo setLevel(int level) {
        this.level = level;
        return this;
    }

    public LevelInfo setLevelName(String levelName) {
        this.levelName = levelName;
        return this;
    }

    public LevelInfo setNextLevelDescModels(List<LevelDesc> nextLevelDescModels) {
        this.nextLevelDescModels = nextLevelDescModels;
        return this;
    }

    public LevelInfo setSpacing(boolean spacing) {
        isSpacing = spacing;
        return this;
    }

    public LevelInfo setUpLevelCondition(UpLevelCondition upLevelCondition) {
        this.upLevelCondition = upLevelCondition;
        return this;
    }

}
