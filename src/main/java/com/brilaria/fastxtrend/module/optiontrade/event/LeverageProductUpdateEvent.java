/*
 * Holds one public LeverageTradeProduct field, assigned by the constructor and read or replaced
 * directly without accessors.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;

public class LeverageProductUpdateEvent {

    public LeverageProductUpdateEvent(LeverageTradeProduct product) {

        this.product = product;
    }

    public LeverageTradeProduct product;
}
