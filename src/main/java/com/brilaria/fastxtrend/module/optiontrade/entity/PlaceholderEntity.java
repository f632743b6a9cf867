/*
 * Serializable type with no fields or behaviour of its own.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class PlaceholderEntity implements Serializable {

}
