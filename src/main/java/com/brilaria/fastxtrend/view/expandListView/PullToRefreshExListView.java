/*
 * Plugs a PinnedHeaderListView into PullToRefreshBase as the view it refreshes.
 */
package com.brilaria.fastxtrend.view.expandListView;

import android.content.Context;
import android.util.AttributeSet;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;

/**
 * Pull-to-refresh around a PinnedHeaderListView.
 */
public class PullToRefreshExListView extends PullToRefreshBase<PinnedHeaderListView> {
    public PullToRefreshExListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected PinnedHeaderListView createRefreshableView(Context context, AttributeSet attrs) {
        // Only the context is passed, so XML attributes given to this view do not reach the inner
        // list.
        return new PinnedHeaderListView(context);
    }
}
