package com.brilaria.fastxtrend.module.funds.event;

/**
 * Posted on the EventBus when an e-wallet account was saved (CashOutAddEWalletAct).
 */
public class AccountAddedEvent {
}
