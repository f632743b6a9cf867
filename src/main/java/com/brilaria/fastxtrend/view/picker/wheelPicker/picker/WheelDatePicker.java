package com.brilaria.fastxtrend.view.picker.wheelPicker.picker;

import android.app.Activity;

/** The birthday picker of the profile and card forms: a DatePicker. */
public class WheelDatePicker extends DatePicker {
    public WheelDatePicker(Activity activity) {
        super(activity);
    }
}
