package com.brilaria.fastxtrend.module.optiontrade.event;

/**
 * Posted on the default EventBus when the option hold list must be reloaded.
 */
public class RefreshHoldListEvent {
}
