package com.brilaria.fastxtrend.module.me.event;

/**
 * Posted after a withdrawal was cancelled, so lists that show it reload.
 */
public class WithdrawCancelEvent {
}
