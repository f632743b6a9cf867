package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * TextInputLayout that shows no error line when it has no error, so the field keeps its height.
 */
public class MyTextInputLayout extends TextInputLayout {
    public MyTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        setErrorEnabled(error != null && error.length() > 0);
    }
}
