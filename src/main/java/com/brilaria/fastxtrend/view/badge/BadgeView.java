/*
 * Styles itself in code as a red pill with white centred text. Its visibility is tied to its text
 * both in the constructor and in every setText, so null or empty text hides it and any text shows
 * it.
 */
package com.brilaria.fastxtrend.view.badge;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small red round badge with white text (a count); hidden while its text is empty.
 */
public class BadgeView extends AppCompatTextView {
    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFF3B30);
        // A radius far larger than the height rounds the ends fully: a pill for long text, and a
        // circle when width equals height.
        bg.setCornerRadius(100f);
        setBackground(bg);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        // 4dp of horizontal padding, rounded to pixels: density 2.75 gives 11px.
        int pad = Math.round(4 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setVisibility(getText() == null || getText().length() == 0 ? GONE : VISIBLE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // TextView's one-argument setText passes through this two-argument overload, so it updates
        // visibility too.
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }
}
