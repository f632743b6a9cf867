/*
 * Carries one LeverageTradeProduct in a public field set by the constructor, with no accessors.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;

public class LeverageProductEvent {
    public LeverageProductEvent(LeverageTradeProduct product) {
        this.product = product;
    }

    public LeverageTradeProduct product;
}
