/*
 * Pairs a LeverageTradeProduct with two flags, one for reduce being enabled and one for add being
 * enabled. The fields are public, yet they also have getters and setters.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;

public class ProductEnableEvent {

    public boolean reduceEnable;
    public boolean addEnable;
    public LeverageTradeProduct product;

    /**
     * Leaves product null and both flags false. The other constructor sets only the product, so
     * with it the flags still start false.
     */
    public ProductEnableEvent() {

    }

    public ProductEnableEvent(LeverageTradeProduct product) {
        this.product = product;
    }

    public LeverageTradeProduct getProduct() {

        return product;
    }

    public boolean isAddEnable() {
        return addEnable;
    }

    public boolean isReduceEnable() {
        return reduceEnable;
    }

    public void setAddEnable(boolean addEnable) {
        this.addEnable = addEnable;
    }

    public void setProduct(LeverageTradeProduct product) {
        this.product = product;
    }

    public void setReduceEnable(boolean reduceEnable) {
        this.reduceEnable = reduceEnable;
    }
}
