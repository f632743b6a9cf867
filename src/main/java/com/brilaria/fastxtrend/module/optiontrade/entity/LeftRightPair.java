/*
 * Holds two strings, left and right, as a serializable mutable pair; both start null and change
 * only through the setters.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class LeftRightPair implements Serializable {
    String left;
    String right;

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
