package com.brilaria.fastxtrend.module.optiontrade.event;

/**
 * Posted on the default EventBus when the recharge benefits list came back empty; the activity list page reloads its cards.
 */
public class EmptyListEvent {
}
