/*
 * Holds one tier of a recharge rule as three strings: a start bound, an end bound and what the
 * tier gives. Nothing here parses or checks them, so callers must turn the strings into numbers
 * and compare start with end themselves.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * 充值规则，比如<br/>
 * 满3000送30 cashoutRule <br/>
 * 满4000送50 cashoutRule <br/>
 */
public class AmountRange implements Serializable {
    public static final String CODE_X = "X";
    /**
     * 结束
     */
    private String end;
    /**
     * 金额 满2000|送1%
     */
    private String give;
    /**
     * 开始
     */
    private String start;

    public String getEnd() {
        return end;
    }

    public String getGive() {
        return give;
    }

    public String getStart() {
        return start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setGive(String give) {
        this.give = give;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
