/*
 * Describes one type entry: an int type, a description and a show flag. TYPE_ONE is offered as a
 * code for callers.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class TypeDesc implements Serializable {
    public static final int TYPE_ONE = 1;

    String desc;
    /**
     * show defaults to false and type to 0 until set.
     */
    boolean show;
    int type;

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }


    public boolean isShow() {
        return show;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setType(int type) {
        this.type = type;
    }
}
