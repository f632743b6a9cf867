/*
 * Draws text on a rounded background whose corner radius follows the view's height.
 */
package com.brilaria.fastxtrend.view.textview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text on a pill-shaped background: the corners round to half the view's height.
 */
public class CornerTextView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();

    public CornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(0x99000000);
        setBackground(background);
        // 12dp side padding and half of it above and below, rounded to whole pixels.
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height rounds both ends fully: 48 px tall gives a 24 px radius.
        background.setCornerRadius(h / 2f);
    }
}
