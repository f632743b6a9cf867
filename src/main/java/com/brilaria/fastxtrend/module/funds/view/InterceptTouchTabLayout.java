/*
 * A TabLayout whose touch handling can be switched off: while disabled it swallows every touch
 * event and, on each ACTION_DOWN, tells an optional InterceptTouchListener, so a caller can react
 * to taps on a locked tab bar.
 */
package com.brilaria.fastxtrend.module.funds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.view.TabLayout;

import listener.InterceptTouchListener;
import logging.Logger;

public class InterceptTouchTabLayout extends TabLayout {

    private InterceptTouchListener interceptListener;
    private boolean touchEnabled = true;

    public InterceptTouchTabLayout(Context context) {
        super(context);
    }

    public InterceptTouchTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the flag that dispatchTouchEvent reads.
     */
    @Override
    public void setEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setInterceptTouchListener(InterceptTouchListener interceptTouchListener) {
        interceptListener = interceptTouchListener;
    }


    /**
     * When enabled, events go through normal dispatch; when disabled, it returns true for every
     * event so no tab or child sees it, and the listener fires once per gesture because only
     * ACTION_DOWN triggers it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger.debug("MotionEvent Action == ", "MotionEvent = " + ev.getAction());
        if (touchEnabled) {
            return super.dispatchTouchEvent(ev);
        } else {
            if (interceptListener != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
                Logger.debug("MotionEvent Action == ", "MotionEvent ACTION_DOWN");
                interceptListener.onInterceptTouch();
            }
        }
        return true;
    }
}
