/*
 * Colours only the first character of unstyled text that starts with an asterisk, handing all
 * other text to TextView unchanged.
 */
package com.brilaria.fastxtrend.view.textview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text whose leading "*" (the mark of a required field) is shown in red.
 */
public class CustomPrefixTextViewV2 extends AppCompatTextView {
    public CustomPrefixTextViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Spanned text passes through untouched, keeping any styling it already has; the span
        // covers index 0 to 1 only.
        if (text != null && text.length() > 0 && text.charAt(0) == '*' && !(text instanceof Spanned)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new ForegroundColorSpan(0xFFFF4164), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            super.setText(builder, BufferType.SPANNABLE);
        } else {
            super.setText(text, type);
        }
    }
}
