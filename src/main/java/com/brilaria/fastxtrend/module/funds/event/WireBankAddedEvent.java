package com.brilaria.fastxtrend.module.funds.event;

/**
 * Posted on the EventBus when a wire-transfer account was saved (CashOutAddWireTransferAct).
 */
public class WireBankAddedEvent {
}
