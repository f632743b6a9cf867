/*
 * Carries one TradeProduct in a public field set by the constructor, with no accessors.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.entity.trade.TradeProduct;

public class TradeProductEvent {
    public TradeProductEvent(TradeProduct product) {
        this.product = product;
    }

    public TradeProduct product;
}
