/*
 * Holds one int type selection, which stays -1 until setType is called; setType returns this for
 * chaining.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class TypeSelection implements Serializable {
    private int type = -1;

    public int getType() {
        return type;
    }

    public TypeSelection setType(int type) {
        this.type = type;
        return this;
    }
}
