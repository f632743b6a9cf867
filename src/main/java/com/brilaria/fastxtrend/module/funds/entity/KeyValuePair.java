/*
 * Two-string pair: setKey and getKey work on field a, while setValue and getValue work on field q,
 * so renaming a field means updating its two accessors.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * 键值对
 */
public class KeyValuePair implements Serializable{
    private String a;
    private String q;

    public String getKey() {
        return a;
    }

    public String getValue() {
        return q;
    }

    public void setKey(String a) {
        this.a = a;
    }

    public void setValue(String q) {
        this.q = q;
    }
}
