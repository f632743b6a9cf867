/*
 * Holds free-margin figures for the real, demo and ewallet accounts, plus a flag for whether the
 * ewallet figure is to be shown.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

/**
 * 保证金模块
 */
public class FreeMarginInfo implements Serializable {
    /**
     * The margins are Strings kept as given; nothing here parses or formats them.
     */
    String realFreeMargin;
    String demoFreeMargin;
    String ewalletFreeMargin;
    /**
     * This is a primitive boolean, so it is false until setShowEwallet(true) is called.
     */
    boolean showEwallet;

    public String getDemoFreeMargin() {
        return demoFreeMargin;
    }

    public String getEwalletFreeMargin() {
        return ewalletFreeMargin;
    }

    public String getRealFreeMargin() {
        return realFreeMargin;
    }

    public boolean isShowEwallet() {
        return showEwallet;
    }

    public void setDemoFreeMargin(String demoFreeMargin) {
        this.demoFreeMargin = demoFreeMargin;
    }

    public void setEwalletFreeMargin(String ewalletFreeMargin) {
        this.ewalletFreeMargin = ewalletFreeMargin;
    }

    public void setRealFreeMargin(String realFreeMargin) {
        this.realFreeMargin = realFreeMargin;
    }

    public void setShowEwallet(boolean showEwallet) {
        this.showEwallet = showEwallet;
    }
}
