/*
 * Has no fields; it only marks itself as java.io.Serializable.
 */
package com.brilaria.fastxtrend.module.funds.event;

import java.io.Serializable;

public class SerializableEvent implements Serializable {
}
