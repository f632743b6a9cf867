/*
 * Text for a tip: title, content, an extra other string and a button label, plus a tipType
 * expected to be one of TIP_TYPE_1 to TIP_TYPE_4 (1 to 4). Fields are package-private and the
 * setters return void.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class TipInfo implements Serializable {
    String content;
    String title;
    String other;
    String button;
    /**
     * Reads 0 when unset, which matches none of the four constants below.
     */
    int tipType;
    public static final int TIP_TYPE_1 = 1;
    public static final int TIP_TYPE_2 = 2;
    public static final int TIP_TYPE_3 = 3;
    public static final int TIP_TYPE_4 = 4;

    public String getButton() {
        return button;
    }

    public String getContent() {
        return content;
    }

    public String getOther() {
        return other;
    }

    public int getTipType() {
        return tipType;
    }

    public String getTitle() {
        return title;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
