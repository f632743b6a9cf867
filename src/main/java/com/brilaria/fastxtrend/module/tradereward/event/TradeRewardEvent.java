/*
 * Empty serializable type with no fields, so an instance can carry only the fact that it was sent.
 */
package com.brilaria.fastxtrend.module.tradereward.event;

import java.io.Serializable;

public class TradeRewardEvent implements Serializable {
}
