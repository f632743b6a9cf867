/*
 * Page turns run on a main-thread Handler. The next runnable advances one page and reposts itself
 * while autoScroll is set, and startAutoScroll and stopAutoScroll set that flag and clear any
 * pending post. Touch handling pauses and resumes scrolling through those same two methods. The
 * duration factor works by replacing the ViewPager's private scroller, through reflection, with
 * one that stretches each scroll's duration.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager that turns to the next page every interval (wrapping to the first), with the page
 * change animation slowed by the duration factor. A touch pauses it until the finger lifts.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 3000L;
    private double durationFactor = 1.0;
    private boolean autoScroll;
    private boolean pausedByTouch;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With fewer than two pages nothing turns, but the runnable still reposts, so turning
            // resumes once more pages arrive.
            if (autoScroll && adapter != null && adapter.getCount() > 1) {
                int item = getCurrentItem() + 1;
                // Example: with 3 pages and item 2 showing, item becomes 3, which is past the end,
                // so it wraps to 0.
                setCurrentItem(item >= adapter.getCount() ? 0 : item, true);
            }
            if (autoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Page turns take factor times as long as normal. */
    public void setAutoScrollDurationFactor(double factor) {
        durationFactor = factor;
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // Example: a factor of 2 turns a 250 ms scroll into 500 ms. The int cast drops
                    // any fraction.
                    super.startScroll(startX, startY, dx, dy, (int) (duration * durationFactor));
                }
            });
        } catch (ReflectiveOperationException ignored) {
            // The pager keeps its normal speed.
        }
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Clearing first keeps repeated starts from stacking several self-reposting runnables.
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // pausedByTouch is set only when scrolling was on, so lifting a finger never starts
        // scrolling that was stopped on purpose.
        if (action == MotionEvent.ACTION_DOWN && autoScroll) {
            pausedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
            pausedByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
