/*
 * Carries one product currency string, given at construction and replaceable through the setter.
 * There is no no-argument constructor.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import java.io.Serializable;

public class CurrencyEvent implements Serializable {

    String productCurrency;

    public String getProductCurrency() {
        return productCurrency;
    }

    public CurrencyEvent(String productCurrency) {
        this.productCurrency = productCurrency;
    }

    public void setProductCurrency(String productCurrency) {
        this.productCurrency = productCurrency;
    }
}
