/*
 * Groups a title with a list of SubTitleContent items, and both setters return this so a group can
 * be built in one expression.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentGroup implements Serializable {
    private ArrayList<SubTitleContent> itemContents;
    private String title;

    public ArrayList<SubTitleContent> getItemContents() {
        return itemContents;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getItemContents;
     * null is accepted and returned as is.
     */
    public ContentGroup setItemContents(ArrayList<SubTitleContent> itemContents) {
        this.itemContents = itemContents;
        return this;
    }

    public ContentGroup setTitle(String title) {
        this.title = title;
        return this;
    }
}
