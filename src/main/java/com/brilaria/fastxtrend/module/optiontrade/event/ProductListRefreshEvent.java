package com.brilaria.fastxtrend.module.optiontrade.event;

/**
 * Posted on the default EventBus after the main screen has refreshed the product list; the product list page redraws from it.
 */
public class ProductListRefreshEvent {
}
