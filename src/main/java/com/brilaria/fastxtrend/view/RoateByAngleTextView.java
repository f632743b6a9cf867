/*
 * Draws a TextView's text rotated about a point near its centre: +45 degrees when the app language
 * code starts with "ar", -45 degrees otherwise.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.lib.language.LanguageUtils;

public class RoateByAngleTextView extends TextView {

    public RoateByAngleTextView(Context context) {
        this(context, null);
    }

    public RoateByAngleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoateByAngleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // save and restore keep the padding shift and the rotation inside this draw call.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        // The language is read again on every draw, so a change shows on the next redraw.
        if (LanguageUtils.getLanguage(getContext()).startsWith("ar")) {
            // The pivot is the centre offset by 5 px each way. getHeight() / 2 is integer
            // division, so a height of 41 gives a pivot y of 25, not 25.5.
            canvas.rotate(45.0F, getWidth() / 2.0F + 5.0F, getHeight() / 2 + 5);//在45°的位置放置文本
        } else {
            canvas.rotate(-45.0F, getWidth() / 2.0F + 5.0F, getHeight() / 2 + 5);//在-45°的位置放置文本
        }
        super.onDraw(canvas);
        canvas.restore();
    }
}
