package com.brilaria.fastxtrend.module.optiontrade.event;

/**
 * The server's "user_bal" message: the balance changed, so the trade screen and the profile
 * reload the account. No fields: posting this type is the whole message.
 */
public class OptionTradeResumeEvent {
}
