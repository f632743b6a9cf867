/*
 * Records a View together with its y coordinate and an int type tag for its position. Unlike the
 * other classes in this package it does not implement Serializable.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import android.view.View;

public class ViewPosition {
    /**
     * DEFAULT_TYPE is 6, but type still starts at 0 because nothing assigns the default; a caller
     * wanting 6 must call setType(DEFAULT_TYPE).
     */
    public final static int DEFAULT_TYPE = 6;
    private int type;//位置的标识
    private float viewY;//view的Y坐标
    private View view;

    public int getType() {
        return type;
    }

    public View getView() {
        return view;
    }

    public float getViewY() {
        return viewY;
    }

    public ViewPosition setType(int type) {
        this.type = type;
        return this;
    }

    public ViewPosition setView(View view) {
        this.view = view;
        return this;
    }

    public ViewPosition setViewY(float viewY) {
        this.viewY = viewY;
        return this;
    }
}
