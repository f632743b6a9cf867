/*
 * Wraps a single countdown text string. It is set in the constructor and can be replaced through
 * the setter, and the class is Serializable.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import java.io.Serializable;

public class CountDownEvent implements Serializable {
    String countDownText;

    public CountDownEvent(String countDownText) {
        this.countDownText = countDownText;
    }

    public String getCountDownText() {
        return countDownText;
    }

    public void setCountDownText(String countDownText) {
        this.countDownText = countDownText;
    }
}
