/*
 * Wraps one CardBuyInfo. The constructor parameter uses the imported name, while the field and
 * accessors spell out the full package name, and both refer to the same class.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;

import java.io.Serializable;

public class OptionDataEvent implements Serializable {

    public OptionDataEvent(CardBuyInfo data) {
        this.data = data;
    }

    com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo data;

    public com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo getData() {
        return data;
    }

    public void setData(com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo data) {
        this.data = data;
    }
}
