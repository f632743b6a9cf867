/*
 * Radio button whose text color follows its typeface style: color_F3BF77 when the style is exactly
 * bold, color_FFFFFF for every other style.
 */
package com.brilaria.fastxtrend.module.vipcard.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.brilaria.trade211.R;

public class VipTabRadioButton extends AppCompatRadioButton {

    public VipTabRadioButton(Context context) {
        super(context);
    }

    public VipTabRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VipTabRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The color is set after the super call on every setTypeface call. The comparison is exact, so
     * BOLD_ITALIC falls to the white branch.
     */
    @Override
    public void setTypeface(@Nullable Typeface tf, int style) {
        super.setTypeface(tf, style);
        if (style == Typeface.BOLD) {
            setTextColor(getResources().getColor(R.color.color_F3BF77));
        } else {
            setTextColor(getResources().getColor(R.color.color_FFFFFF));
        }
    }

    // AppCompatRadioButton has no four-argument constructor
    public VipTabRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context);
    }
}
