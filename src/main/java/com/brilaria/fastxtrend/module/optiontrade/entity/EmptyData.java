/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class EmptyData  implements Serializable {
}
