package com.brilaria.fastxtrend.view.recyclDecoration;

import android.graphics.drawable.ColorDrawable;

/**
 * A colour drawable with a fixed intrinsic height (and width), for DividerItemDecoration.
 */
public class ColorDrawableWithHeight extends ColorDrawable {
    private final int height;

    public ColorDrawableWithHeight(int color, int height) {
        super(color);
        this.height = height;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return height;
    }
}
