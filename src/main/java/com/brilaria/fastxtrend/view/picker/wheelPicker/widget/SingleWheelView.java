package com.brilaria.fastxtrend.view.picker.wheelPicker.widget;

import android.content.Context;

/** The wheel of the single-choice dialogs: a WheelView of one column of texts. */
public class SingleWheelView extends WheelView {
    public SingleWheelView(Context context) {
        super(context);
    }
}
