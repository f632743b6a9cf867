/*
 * Describes one tip message: an amount, the text, a close-button flag, a long time value and an
 * int type, with TIP_TYPE_ constants defined for the type.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class TipInfo implements Serializable {

    public static int  TIP_TYPE_ONE=1;

    public static int TIP_TYPE_TWO=2;

    public static int TIP_TYPE_FIVE=5;

    public static int TIP_TYPE_SIX=6;

    /**
     * Takes the value of TIP_TYPE_ONE (1) when the class loads; because these fields are not
     * final, a later change to TIP_TYPE_ONE leaves TIP_TYPE_DEFAULT at 1.
     */
    public static int TIP_TYPE_DEFAULT=TIP_TYPE_ONE;

    String amount;

    //是否可关闭
    private int closeBtn;

    //消息
    String msg;

    /**
     * times defaults to 0 and is stored without any conversion.
     */
    long times;

    //消息类型
    int tipType;

    public String getAmount() {
        return amount;
    }

    public int getCloseBtn() {
        return closeBtn;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimes() {
        return times;
    }

    public int getTipType() {
        return tipType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCloseBtn(int closeBtn) {
        this.closeBtn = closeBtn;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }
}
