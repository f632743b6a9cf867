package com.brilaria.fastxtrend.module.optiontrade.event;

/**
 * The server's "option_pco" message (or a local equivalent): the option products changed and the
 * main trade screen reloads them. No fields: posting this type is the whole message.
 */
public class OptionPcoEvent {
}
