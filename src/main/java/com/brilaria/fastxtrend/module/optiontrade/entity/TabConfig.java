/*
 * Describes a tab setup: an outer TabConfig holding a type, an open flag, a notification count and
 * a list of AccountTab entries, where each entry carries its own type, count, visibility and
 * checked flag.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class TabConfig implements Serializable {
    public static final int TAB_TYPE_0 = 0;
    public static final int TAB_TYPE_9 = 9;
    public static final int TAB_TYPE_2 = 2;
    /**
     * Holds the list passed to setAccountTypeModels itself, not a copy, and is null until that
     * setter is called.
     */
    private List<AccountTab> accountTypeModels;
    private int notifyNum;
    /**
     * tabType defaults to 0, which equals TAB_TYPE_0, so an unset config looks the same as one set
     * to TAB_TYPE_0 on purpose.
     */
    private int tabType;
    /**
     * The explicit false matches the default for a boolean field; accessed through isOpen and
     * setOpen, it appears to bean-style tools as a property named open.
     */
    private boolean isOpen = false;

    public List<AccountTab> getAccountTypeModels() {
        return accountTypeModels;
    }

    public int getNotifyNum() {
        return notifyNum;
    }

    public int getTabType() {
        return tabType;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public TabConfig setAccountTypeModels(List<AccountTab> accountTypeModels) {
        this.accountTypeModels = accountTypeModels;
        return this;
    }

    /**
     * Unlike the other TabConfig setters, this one returns void, so it ends a chain and cannot sit
     * in the middle of one.
     */
    public void setNotifyNum(int notifyNum) {
        this.notifyNum = notifyNum;
    }

    public TabConfig setOpen(boolean open) {
        isOpen = open;
        return this;
    }

    public TabConfig setTabType(int tabType) {
        this.tabType = tabType;
        return this;
    }

    /**
     * A non-static inner class: an AccountTab needs an enclosing TabConfig, as in config.new
     * AccountTab(), and serializing it also writes that TabConfig; its compile-time constants can
     * still be read as TabConfig.AccountTab.TYPE_1.
     */
    public class AccountTab implements Serializable {
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
        public static final int TYPE_4 = 4;
        public static final int TYPE_12 = 12;
        public static final int TYPE_8 = 8;
        public static final int TYPE_10 = 10;
        public static final int TYPE_9 = 9;
        public static final int TYPE_11 = 11;
        public static final int TYPE_5 = 5;
        public static final int TYPE_6 = 6;
        public static final int TYPE_7 = 7;
        /**
         * This count belongs to the entry and is separate from the outer TabConfig's notifyNum;
         * nothing here adds up or syncs the two.
         */
        private int notifyNum;
        private boolean showTab;
        private int tabType;
        /**
         * showTab and isCheck both start false, so a new entry is hidden and unchecked until
         * setShowTab(true) or setCheck(true) is called.
         */
        private boolean isCheck = false;

        public int getNotifyNum() {
            return notifyNum;
        }

        public int getTabType() {
            return tabType;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isShowTab() {
            return showTab;
        }

        public AccountTab setCheck(boolean check) {
            isCheck = check;
            return this;
        }

        public void setNotifyNum(int notifyNum) {
            this.notifyNum = notifyNum;
        }

        public AccountTab setShowTab(boolean showTab) {
            this.showTab = showTab;
            return this;
        }

        public AccountTab setTabType(int tabType) {
            this.tabType = tabType;
            return this;
        }
    }

    /** Names of the tabs the deposit entry may open (e.g. "rechargeTab"). */
    private String tabs;

    /**
     * There is no setter, so nothing in this class assigns tabs; it stays null unless filled by
     * something that writes fields directly, such as deserialization.
     */
    public String getTabs() {
        return tabs;
    }
}
