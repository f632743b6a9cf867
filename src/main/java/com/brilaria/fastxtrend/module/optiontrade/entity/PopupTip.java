/*
 * Serializable popup tip carrying a title, content text, an extra other string and a tip type.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class PopupTip implements Serializable {
    private String title;
    private String content;
    private String other;
    /**
     * Boxed Integer, so it starts null rather than 0; unboxing getTipType() into an int before it
     * is set throws NullPointerException.
     */
    private Integer tipType;

    public String getContent() {
        return content;
    }

    public String getOther() {
        return other;
    }

    public Integer getTipType() {
        return tipType;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setTipType(Integer tipType) {
        this.tipType = tipType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
