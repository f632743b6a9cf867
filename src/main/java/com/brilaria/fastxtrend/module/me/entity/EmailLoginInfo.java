/*
 * Holds one int status for email login with a plain getter and setter; the value is 0 until it is
 * set.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class EmailLoginInfo implements Serializable {

    int emailLoginStatus;

    public int getEmailLoginStatus() {
        return emailLoginStatus;
    }

    public void setEmailLoginStatus(int emailLoginStatus) {
        this.emailLoginStatus = emailLoginStatus;
    }
}
