/*
 * Declares an empty class with no fields, so instances carry no data.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

public class LoginEvent {
}
