/*
 * Mutable holder for one push key string, set in the constructor and replaceable with setPushKey;
 * the field is package-private.
 */
package com.brilaria.fastxtrend.module.push.entity;

public class PushKeyHolder {
    String pushKey;

    public PushKeyHolder(String pushKey) {
        this.pushKey = pushKey;
    }

    public String getPushKey() {
        return pushKey;
    }

    public void setPushKey(String pushKey) {
        this.pushKey = pushKey;
    }
}
