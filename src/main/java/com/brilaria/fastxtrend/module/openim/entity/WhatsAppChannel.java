/*
 * Holds one contact entry: a mobile number, an int type code and a link string, each with a plain
 * getter and setter.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;

public class WhatsAppChannel implements Serializable {
    String mobileNum;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    int type;
    String whatAppsLink;

    public String getMobileNum() {
        return mobileNum;
    }

    public int getType() {
        return type;
    }

    public String getWhatAppsLink() {
        return whatAppsLink;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWhatAppsLink(String whatAppsLink) {
        this.whatAppsLink = whatAppsLink;
    }
}
