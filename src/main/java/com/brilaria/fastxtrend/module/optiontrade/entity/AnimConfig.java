/*
 * Holds three independent animation flags, all false until set.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class AnimConfig  implements Serializable {

    private boolean isAnim = false;
    private boolean isWeekAnim = false;
    private boolean isMonthAnim = false;

    public boolean isAnim() {
        return isAnim;
    }

    public boolean isMonthAnim() {
        return isMonthAnim;
    }

    public boolean isWeekAnim() {
        return isWeekAnim;
    }

    /**
     * Each setter returns this, so flags can be set in one chain. For example, new
     * AnimConfig().setAnim(true).setWeekAnim(true) leaves only the month flag false.
     */
    public AnimConfig setAnim(boolean anim) {
        isAnim = anim;
        return this;
    }

    public AnimConfig setMonthAnim(boolean monthAnim) {
        isMonthAnim = monthAnim;
        return this;
    }

    public AnimConfig setWeekAnim(boolean weekAnim) {
        isWeekAnim = weekAnim;
        return this;
    }
}
