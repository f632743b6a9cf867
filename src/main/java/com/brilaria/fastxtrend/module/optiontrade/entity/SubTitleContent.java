/*
 * Pairs a subtitle with its content text and is the element type of ContentGroup's item list; both
 * setters return this, so an item can be built in one expression.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class SubTitleContent implements Serializable {
    private String content;
    private String subTitle;

    public String getContent() {
        return content;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public SubTitleContent setContent(String content) {
        this.content = content;
        return this;
    }

    public SubTitleContent setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }
}
