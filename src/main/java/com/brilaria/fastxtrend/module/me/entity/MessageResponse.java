package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

/**
 * Carries a single msg string, which is null until setMsg is called.
 */
public class MessageResponse implements Serializable {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
