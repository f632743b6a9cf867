package com.brilaria.fastxtrend.module.me.event;

/**
 * Posted when the account currency may have changed (a password set after registering), so
 * screens that show amounts reload them.
 */
public class CurrencyRefreshEvent {
}
