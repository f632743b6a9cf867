/*
 * Declares no state, so only its class type distinguishes an instance.
 */
package com.brilaria.fastxtrend.module.funds.event;

public class EmptyEventB {
}
