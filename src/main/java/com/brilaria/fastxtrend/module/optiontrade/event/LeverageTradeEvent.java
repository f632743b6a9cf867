package com.brilaria.fastxtrend.module.optiontrade.event;

/**
 * Asks the main trade screen to reload the unverified-profile tip for the checked tab.
 */
public class LeverageTradeEvent {
}
