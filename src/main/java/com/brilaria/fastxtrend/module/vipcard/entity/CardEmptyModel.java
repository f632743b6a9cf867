/*
 * Serializable type with no fields or methods of its own.
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import java.io.Serializable;

public class CardEmptyModel implements Serializable {
}
