/*
 * Declares an empty Serializable class with no fields, so instances carry no data.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import java.io.Serializable;

public class SessionEvent implements Serializable {
}
