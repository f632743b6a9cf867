/*
 * Carries a show-notice flag and a margin ratio held as a string, both in public fields.
 */
package com.brilaria.fastxtrend.module.funds.event;

public class MarginNoticeEvent {
    public boolean shouldShowNotice;
    public String marginRatio;

    public MarginNoticeEvent(boolean shouldShowNotice, String marginRatio) {
        this.shouldShowNotice = shouldShowNotice;

        this.marginRatio = marginRatio;
    }


}
