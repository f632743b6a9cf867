package com.brilaria.fastxtrend.view.picker.wheelPicker.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The wheel of the single-choice dialogs: a WheelView of one column of texts. */
public class SingleWheelView extends WheelView {
    public SingleWheelView(Context context) {
        super(context);
    }

    public SingleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
