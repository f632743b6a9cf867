package com.brilaria.fastxtrend.module.funds.event;

/**
 * Posted on the EventBus when a payout bank card was saved (CashOutAddCardAutoListAct).
 */
public class BankCardAddedEvent {
}
