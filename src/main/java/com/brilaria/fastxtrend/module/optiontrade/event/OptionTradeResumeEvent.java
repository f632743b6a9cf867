package com.brilaria.fastxtrend.module.optiontrade.event;

/**
 * The server's "user_bal" message: the balance changed, so the trade screen and the profile
 * reload the account (also posted after a password re-login, AppConfigHelper.onLoginSuccess).
 * No fields: posting this type is the whole message.
 */
public class OptionTradeResumeEvent {
}
