/*
 * Holds three int switches for a user: isOptimalUser, isShowEmail and isReturnRechargePage, each 0
 * until it is set.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class UserSettings implements Serializable {
    /**
     * These are not final, unlike NONE_VALUE, so any assignment changes them for every reader;
     * NONE_VALUE and DISABLED_VALUE both start at 0.
     */
    public static int ENABLED_VALUE = 1;
    public static int DISABLED_VALUE = 0;
    public static final int NONE_VALUE = 0;

    public static int DEFAULT_ENABLED = 1;

    private int isOptimalUser = 0;
    private int isShowEmail;

    private int isReturnRechargePage = 0;


    public int getIsOptimalUser() {
        return isOptimalUser;
    }

    public int getIsReturnRechargePage() {
        return isReturnRechargePage;
    }

    public int getIsShowEmail() {
        return isShowEmail;
    }

    /**
     * Returns this for chaining; the other two setters return void.
     */
    public UserSettings setIsOptimalUser(int isOptimalUser) {
        this.isOptimalUser = isOptimalUser;
        return this;
    }

    public void setIsReturnRechargePage(int isReturnRechargePage) {
        this.isReturnRechargePage = isReturnRechargePage;
    }

    public void setIsShowEmail(int isShowEmail) {
        this.isShowEmail = isShowEmail;
    }
}
