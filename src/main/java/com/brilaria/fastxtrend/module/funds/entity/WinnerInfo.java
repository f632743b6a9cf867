/*
 * One carousel entry: an amount kept as text, an avatar, a nickname and a time, all stored and
 * returned unchanged.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * 轮播项
 */
public class WinnerInfo implements Serializable {
    private String amount;
    private String avatar;
    private String nickName;
    /**
     * A boxed Long, so it can be null; assigning getTime() to a long throws NullPointerException
     * in that case.
     */
    private Long time;

    public String getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getTime() {
        return time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
