/*
 * Attaches a PagerSnapHelper so flings and drags settle on one item. Each time scrolling goes
 * idle, it asks the helper which view it snapped to and compares that view's adapter position with
 * lastPosition. A change reports onPageRelease for the old page and then onPageSelected for the
 * new one. drift keeps the last scroll delta, so the release can say which way the user went.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that makes its RecyclerView turn one whole item (page) at a time and tells
 * a listener which page settled.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    public interface PageChangeListener {
        /** The page that settled; end is true for the last page. */
        void onPageSelected(int position, boolean end);

        default void onInitComplete() {
        }

        default void onPageRelease(boolean isNext, int position) {
        }
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private PageChangeListener listener;
    /**
     * NO_POSITION until the first layout with children. While it holds that value, onInitComplete
     * is still owed.
     */
    private int lastPosition = RecyclerView.NO_POSITION;
    private int drift;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(PageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // A RecyclerView that already has a fling listener, such as another SnapHelper, is left
        // alone, since attachToRecyclerView would throw on it.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Fires at most once: setting lastPosition to the first laid-out child stops later layouts
        // from calling onInitComplete again. If no listener is set yet, the check waits for a
        // later layout. No onPageSelected is sent for this first page.
        if (listener != null && lastPosition == RecyclerView.NO_POSITION && getChildCount() > 0) {
            lastPosition = getPosition(getChildAt(0));
            listener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View snap = snapHelper.findSnapView(this);
        if (snap == null) {
            return;
        }
        int position = getPosition(snap);
        if (position != lastPosition) {
            if (lastPosition != RecyclerView.NO_POSITION) {
                // isNext is true when the last delta was zero or positive, meaning towards higher
                // positions in a non-reversed layout. Moving from page 2 to page 3 reports
                // onPageRelease(true, 2) and then onPageSelected(3, ...).
                listener.onPageRelease(drift >= 0, lastPosition);
            }
            lastPosition = position;
            // With 5 items, position 4 gives end = true.
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the latest step's delta is kept. Its sign is read when scrolling goes idle.
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
