/*
 * Carries one OptionOrder2 in a public field set by the constructor, with no accessors.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;

public class OptionOrderEvent {
    public OptionOrderEvent(OptionOrder2 order) {
        this.order = order;
    }

    public OptionOrder2 order;
}
