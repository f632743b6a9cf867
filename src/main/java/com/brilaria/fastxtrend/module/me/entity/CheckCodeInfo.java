/*
 * Carries one int flag, isCheckCode, alongside the constant ENABLED (1); any other value,
 * including the default 0, is not equal to it.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class CheckCodeInfo implements Serializable {

    public static final int ENABLED=1;

    int isCheckCode;

    public int getIsCheckCode() {
        return isCheckCode;
    }

    public void setIsCheckCode(int isCheckCode) {
        this.isCheckCode = isCheckCode;
    }
}
