/*
 * Holds an item's height and width as ints, both 0 until set. The setters return this, so both can
 * be set in one chain, such as new CardItemSize().setItemHeight(h).setItemWidth(w).
 */
package com.brilaria.fastxtrend.module.vipcard.entity;

import java.io.Serializable;

public class CardItemSize implements Serializable {
    private int itemHeight;
    private int itemWidth;

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public CardItemSize setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

    public CardItemSize setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        return this;
    }
}
