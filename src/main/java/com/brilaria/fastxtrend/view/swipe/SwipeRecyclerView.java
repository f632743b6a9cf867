package com.brilaria.fastxtrend.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView in a dialog or sheet: while it can still scroll in the drag's direction, the
 * parents may not take the swipe from it.
 */
public class SwipeRecyclerView extends RecyclerView {
    private float lastY;

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                boolean canScroll = canScrollVertically(dy > 0 ? -1 : 1);
                getParent().requestDisallowInterceptTouchEvent(canScroll);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
