/*
 * Serializable content for a recharge dialog: a title, a body object, a list of button objects, an
 * amount, a count and a type code matched by the class constants. The accessors are plain, and
 * setButtons stores the list reference it receives.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

public class RechargePrompt implements Serializable {
    /**
     * Type codes are the ints 1 to 3. setType accepts any other int, which then matches none of
     * them.
     */
    public static final int TYPE_ONE = 1;// 折扣卡批量动账
    public static final int TYPE_TWO = 2;// 赠金卡挂靠
    public static final int TYPE_THREE = 3;// 可赠金入账提示

    TradeRechargeDialogObj body;
    List<TradeRecharge4DialogButtonObj> buttons;
    /**
     * A double, so the amount is held in binary floating point, unlike the string amounts in the
     * other entities here.
     */
    double rechargeAmount;
    /**
     * A primitive int, so it reads 0 until set.
     */
    int rechargeCount;
    String title;  // 标题名称
    int type; // 1：折扣卡批量动账专用

    public TradeRechargeDialogObj getBody() {
        return body;
    }

    public List<TradeRecharge4DialogButtonObj> getButtons() {
        return buttons;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public int getRechargeCount() {
        return rechargeCount;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setBody(TradeRechargeDialogObj body) {
        this.body = body;
    }

    public void setButtons(List<TradeRecharge4DialogButtonObj> buttons) {
        this.buttons = buttons;
    }

    public void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeCount(int rechargeCount) {
        this.rechargeCount = rechargeCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
