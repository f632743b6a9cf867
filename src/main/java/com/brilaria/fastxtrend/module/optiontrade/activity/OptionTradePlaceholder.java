/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.brilaria.fastxtrend.module.optiontrade.activity;

public class OptionTradePlaceholder {
}
