/*
 * Serializable text paired with an int type, with setters that return this.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class TypedText implements Serializable {
    /**
     * Codes for type; a new TypedText has type 0, which is neither TYPE_1 nor TYPE_2.
     */
    public static final int TYPE_1 = 1
            , TYPE_2 = 2;
    private int type;
    private String text;

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public TypedText setText(String text) {
        this.text = text;
        return this;
    }

    public TypedText setType(int type) {
        this.type = type;
        return this;
    }
}
