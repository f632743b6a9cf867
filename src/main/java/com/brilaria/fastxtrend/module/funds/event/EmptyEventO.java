/*
 * Has no fields or methods, so only its type tells it apart.
 */
package com.brilaria.fastxtrend.module.funds.event;

public class EmptyEventO {
}
