/*
 * Package entry listed inside RechargeGroup: amount, button, hotValue, methodId, packageId,
 * rechargeSource and two display rows, each stored and returned without change.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class RechargePackage implements Serializable {
    String amount;
    String button;
    /**
     * Unlike the boolean hot in RechargeOffer, this is text, so callers parse or compare it as a
     * String and must handle null.
     */
    String hotValue;
    /**
     * methodId is the only primitive field here and reads 0 when unset, while every other field
     * reads null. The package-private fields can also be set directly from the same package.
     */
    int methodId;
    String packageId;
    String rechargeSource;
    String row1;
    String row2;

    public String getAmount() {
        return amount;
    }

    public String getButton() {
        return button;
    }

    public String getHotValue() {
        return hotValue;
    }

    public int getMethodId() {
        return methodId;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getRechargeSource() {
        return rechargeSource;
    }

    public String getRow1() {
        return row1;
    }

    public String getRow2() {
        return row2;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setHotValue(String hotValue) {
        this.hotValue = hotValue;
    }

    public void setMethodId(int methodId) {
        this.methodId = methodId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setRechargeSource(String rechargeSource) {
        this.rechargeSource = rechargeSource;
    }

    public void setRow1(String row1) {
        this.row1 = row1;
    }

    public void setRow2(String row2) {
        this.row2 = row2;
    }
}
