/*
 * Passes ScrollView's scroll callback on to at most one listener, after the base class has handled
 * it. Setting a new listener replaces the old one, and null stops the reports.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each change of its scroll position to a listener.
 */
public class ObservableScrollView extends ScrollView {
    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // x and y are the new scroll offsets and oldx and oldy the previous ones. They are
            // passed on unchanged, together with this view, so one listener can serve several
            // scroll views.
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
