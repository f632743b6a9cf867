/*
 * Wraps a single int count that reads 0 until set; setCount returns the object for chaining.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class CountInfo implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }

    public CountInfo setCount(int count) {
        this.count = count;
        return this;
    }
}
