/*
 * Describes one purchasable offer: amount, button text, four display rows, a package id, a method
 * id, a hot flag and a times count. RetainDialogData holds one of these as its single featured
 * offer. Values pass through unchanged; amount stays a String, and times is a long that reads 0
 * when unset.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * dollar包
 */
public class RechargeOffer implements Serializable {
    String amount;
    String button;
    /**
     * A primitive boolean, so its getter takes the isHot form rather than getHot, and an unset
     * value reads false.
     */
    boolean hot;
    int methodId;
    String packageId;
    String row1;
    String row2;
    String row3;
    String row4;
    long times;

    public String getAmount() {
        return amount;
    }

    public String getButton() {
        return button;
    }

    public int getMethodId() {
        return methodId;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getRow1() {
        return row1;
    }

    public String getRow2() {
        return row2;
    }

    public String getRow3() {
        return row3;
    }

    public String getRow4() {
        return row4;
    }

    public long getTimes() {
        return times;
    }

    public boolean isHot() {
        return hot;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setMethodId(int methodId) {
        this.methodId = methodId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setRow1(String row1) {
        this.row1 = row1;
    }

    public void setRow2(String row2) {
        this.row2 = row2;
    }

    public void setRow3(String row3) {
        this.row3 = row3;
    }

    public void setRow4(String row4) {
        this.row4 = row4;
    }

    public void setTimes(long times) {
        this.times = times;
    }
}
