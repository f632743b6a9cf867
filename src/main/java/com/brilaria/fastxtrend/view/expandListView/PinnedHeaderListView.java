/*
 * Draws a copy of the current group's header over the list after the rows are drawn. Each frame it
 * finds the group of the first visible row, gets that group's header from the adapter, sizes it to
 * the list's inner width, and draws it at the top, shifted up when the next group's header reaches
 * it.
 */
package com.brilaria.fastxtrend.view.expandListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView for a BaseExpandableAdapter that keeps the header of the group at the top of the
 * list drawn there while its rows scroll under it; the next group's header pushes it up.
 */
public class PinnedHeaderListView extends ListView {
    /**
     * The last view returned by getGroupView for pinning; it is only drawn and is never added as a
     * child.
     */
    private View pinnedHeader;
    private int pinnedGroup = -1;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Clears the cached header so that a view from the old adapter is not handed to the new
        // adapter as convertView.
        pinnedHeader = null;
        pinnedGroup = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!(getAdapter() instanceof BaseExpandableAdapter) || getChildCount() == 0) {
            return;
        }
        BaseExpandableAdapter adapter = (BaseExpandableAdapter) getAdapter();
        // Rows added with addHeaderView come before the adapter's rows, so they are subtracted to
        // get the adapter position; while such a row is first, nothing is pinned.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        int group = first < 0 ? -1 : adapter.getGroupForPosition(first);
        if (group < 0) {
            return;
        }
        pinnedHeader = adapter.getGroupView(group, pinnedGroup >= 0 ? pinnedHeader : null, this);
        pinnedGroup = group;
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        pinnedHeader.measure(widthSpec, heightSpec);
        pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());
        int offset = 0;
        // Turns the next group's flat header position into an index among the visible children; a
        // negative index or one past getChildCount means that header is off screen.
        int nextHeader = adapter.getGroupHeaderPosition(group + 1) + getHeaderViewsCount() - getFirstVisiblePosition();
        if (group + 1 < adapter.getGroupCount() && nextHeader >= 0 && nextHeader < getChildCount()) {
            int nextTop = getChildAt(nextHeader).getTop();
            if (nextTop < pinnedHeader.getMeasuredHeight()) {
                // A negative offset pushes the pinned header up: with a header height of 40 px and
                // the next header's top at 25, the offset is -15.
                offset = nextTop - pinnedHeader.getMeasuredHeight();
            }
        }
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), offset);
        canvas.clipRect(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());
        pinnedHeader.draw(canvas);
        canvas.restoreToCount(save);
    }
}
