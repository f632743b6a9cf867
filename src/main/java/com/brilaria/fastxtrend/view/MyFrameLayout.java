/*
 * A FrameLayout that notifies an optional listener, passing itself, whenever a touch gesture
 * begins inside it, then dispatches the touch as usual. The listener is set through
 * setOnItemListener; without one, touches pass through unchanged.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import logging.Logger;


public class MyFrameLayout extends FrameLayout {
    private OnItemListener onItemListener;

    public MyFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger.debug("MyFrameLayout", "dispatchTouchEvent");
        // Only ACTION_DOWN fires the callback, so a tap notifies once. It runs before any child
        // sees the event, and fires even if a child later consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && onItemListener != null) {
            onItemListener.onItemClick(this);
        }
        // The result comes only from the superclass, so the listener cannot consume or block the
        // touch.
        return super.dispatchTouchEvent(ev);
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemListener(OnItemListener itemListener) {
        onItemListener = itemListener;
    }
}
