/*
 * Wraps one tips string, set in the constructor and replaceable through setTips.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import java.io.Serializable;

public class TipsEvent implements Serializable {
    private String tips;

    public TipsEvent(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
