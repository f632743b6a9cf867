/*
 * Wraps a NestedScrollView whose single child comes from createContentView, and judges pull-down
 * readiness by the scroll view's own offset rather than the base check.
 */
package com.brilaria.fastxtrend.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * Pull-to-refresh around a NestedScrollView whose content comes from createContentView().
 */
public class PullToRefreshNestedScrollView extends PullToRefreshBase<NestedScrollView> {
    public PullToRefreshNestedScrollView(Context context) {
        super(context);
    }

    public PullToRefreshNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected NestedScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // Runs during the base constructor, so an overriding createContentView executes before the
        // subclass's fields are set; a null result leaves the scroll view empty.
        NestedScrollView scrollView = new NestedScrollView(context);
        View content = createContentView();
        if (content != null) {
            scrollView.addView(content, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return scrollView;
    }

    /** The scroll view's single child; subclasses inflate their layout here. */
    protected View createContentView() {
        return null;
    }

    @Override
    protected boolean isReadyForPullDown() {
        // scrollY 0 means the content shows from its top.
        return getRefreshableView().getScrollY() == 0;
    }
}
