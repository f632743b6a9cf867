/*
 * Records one scroll event: the ObservableScrollView that scrolled, its current x and y offsets
 * and its previous ones, all filled through setters that return this for chaining. Unlike the
 * other entities here it is not Serializable, and it computes no scroll delta itself.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import com.brilaria.fastxtrend.view.ObservableScrollView;

public class ScrollState {

    private ObservableScrollView scrollView;
    private int scrollX;
    private int scrollY;

    /**
     * getOldX, getOldY, setOldX and setOldY read and write these two fields despite their shorter
     * names.
     */
    private int oldScrollX;
    private int oldScrollY;

    public int getOldX() {
        return oldScrollX;
    }

    public int getOldY() {
        return oldScrollY;
    }


    public ObservableScrollView getScrollView() {
        return scrollView;
    }

    public int getScrollX() {
        return scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }

    public ScrollState setOldX(int oldX) {
        oldScrollX = oldX;
        return this;
    }

    public ScrollState setOldY(int oldY) {
        oldScrollY = oldY;
        return this;
    }

    public ScrollState setScrollView(ObservableScrollView scrollView) {
        this.scrollView = scrollView;
        return this;
    }

    public ScrollState setScrollX(int scrollX) {
        this.scrollX = scrollX;
        return this;
    }

    public ScrollState setScrollY(int scrollY) {
        this.scrollY = scrollY;
        return this;
    }
}
