package com.brilaria.fastxtrend.view.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text whose leading "*" (the mark of a required field) is shown in red, as CustomPrefixTextViewV2.
 */
public class CustomPrefixTextViewV3 extends CustomPrefixTextViewV2 {
    public CustomPrefixTextViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
