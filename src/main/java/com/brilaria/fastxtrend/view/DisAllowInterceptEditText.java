package com.brilaria.fastxtrend.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Multi-line EditText inside a scroll view: while its own text can scroll, the parents may not
 * take the touch, so dragging scrolls the text.
 */
public class DisAllowInterceptEditText extends AppCompatEditText {
    public DisAllowInterceptEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        if (getParent() != null) {
            int action = event.getActionMasked();
            getParent().requestDisallowInterceptTouchEvent(canScroll
                    && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
