/*
 * Holds one entry of a quick-pick list tied to a recharge method: an amount, two button captions,
 * up to five row captions, a hot flag, a ratio, and the method and package ids. Values are text,
 * ints or a boolean stored as given, with no formatting or checks.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

// 充值方式对应的快捷列表选项
public class RechargeOption implements Serializable {
    //比如 500.00USD
    String amount;
    //按钮左边的文案，比如 充值5%送20USD
    String button1;
    //按钮右边的文案，比如 稳赢！
    String button2;
    //是否显示红色 is_hot
    boolean hot;
    /**
     * An int method id, while the packageId beside it is a String; RechargeGift also carries
     * packageId as a String.
     */
    int methodId;
    String packageId;
    /**
     * The ratio is kept as text; nothing here parses it or ties it to amount.
     */
    String ratio;
    //第一行文案，比如 充值5%送20USD
    String row1;
    //第二行文案
    String row2;
    //第三行文案，比如 享受3%额外赚取利息收益
    String row3;
    //第四行文案
    String row4;
    /**
     * Fifth caption row; an unset row is null, not empty, so callers must check before display.
     */
    String row5;

    public String getAmount() {
        return amount;
    }

    public String getButton1() {
        return button1;
    }

    public String getButton2() {
        return button2;
    }

    public int getMethodId() {
        return methodId;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getRatio() {
        return ratio;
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

    public String getRow5() {
        return row5;
    }

    /**
     * Uses get rather than is for the boolean; the default is false.
     */
    public boolean getHot() {
        return hot;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setButton1(String button1) {
        this.button1 = button1;
    }

    public void setButton2(String button2) {
        this.button2 = button2;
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

    public void setRatio(String ratio) {
        this.ratio = ratio;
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

    public void setRow5(String row5) {
        this.row5 = row5;
    }
}
