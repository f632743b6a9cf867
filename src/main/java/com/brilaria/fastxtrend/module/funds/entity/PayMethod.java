/*
 * Describes one payment method by name, an int type and a canBeAdded string. The only constructor
 * takes the name and type, so every instance starts with both set and canBeAdded null. Callers
 * must always supply both values when creating one.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * 支付方式
 */
public class PayMethod implements Serializable {
    /**
     * Int constants 1, 2, 3, 5 and 8, comparable with the int type field. METHOD_TAG_5 and
     * METHOD_TAG_8 hold the same digits as TYPE_5 and TYPE_8 but as Strings, so they are matched
     * against text with equals, never against type with ==.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_5 = 5;
    public static final int TYPE_8 = 8;

    public static final String METHOD_TAG_5 = "5";
    public static final String METHOD_TAG_8 = "8";

    private String canBeAdded;
    private String methodName;
    private int type;

    public String getCanBeAdded() {
        return canBeAdded;
    }

    public String getMethodName() {
        return methodName;
    }

    public int getType() {
        return type;
    }

    public void setCanBeAdded(String canBeAdded) {
        this.canBeAdded = canBeAdded;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PayMethod(String methodName, int type) {
        this.methodName = methodName;
        this.type = type;
    }
}
