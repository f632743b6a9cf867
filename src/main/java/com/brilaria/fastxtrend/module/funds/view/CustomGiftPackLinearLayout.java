/*
 * Reports every setVisibility call to one optional VisibilityListener after the LinearLayout has
 * applied it, so another object can react when this container is shown or hidden.
 */
package com.brilaria.fastxtrend.module.funds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CustomGiftPackLinearLayout extends LinearLayout {

    public CustomGiftPackLinearLayout(Context context) {
        super(context);
    }


    /**
     * Notifies after super, so the listener sees the view already in its new state; it fires on
     * each call, even when the value is unchanged.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (listener != null) {
            listener.onVisibilityChanged(visibility);
        }
    }

    public CustomGiftPackLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGiftPackLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomGiftPackLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Replaces any earlier listener, and passing null stops notifications; returns this so the
     * call can be chained.
     */
    public CustomGiftPackLinearLayout setListener(VisibilityListener callBack) {
        this.listener = callBack;
        return this;
    }

    private VisibilityListener listener;

    public interface VisibilityListener {
        void onVisibilityChanged(int visibility);
    }
}
