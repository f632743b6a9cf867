/*
 * Serializable wrapper for one flag, over, which is read through isOver.
 */
package com.brilaria.fastxtrend.module.lossback.entity;

import java.io.Serializable;

public class LossCompensateStatus  implements Serializable {
    private boolean over;

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }
}
