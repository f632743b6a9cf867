/*
 * Adds a top-gravity view of the system status-bar height to the window's decor and colours it;
 * setStatusBarTintEnabled must run first, since setStatusBarTintResource does nothing while no
 * view exists.
 */
package com.brilaria.fastxtrend.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Tints the area behind the status bar: a view of the bar's height laid over the top of the
 * window's decor, coloured with the screen's title-bar colour.
 */
public class WindowStyler {
    private final Activity activity;
    private View tintView;

    public WindowStyler(Activity activity) {
        this.activity = activity;
    }

    /**
     * The view is made once, on the first enable; later calls only switch it between VISIBLE and
     * GONE, and disabling before any enable does nothing.
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        if (enabled && tintView == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            tintView = new View(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight());
            lp.gravity = android.view.Gravity.TOP;
            decor.addView(tintView, lp);
        }
        if (tintView != null) {
            tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintResource(int colorRes) {
        if (tintView != null && colorRes != 0) {
            tintView.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * Reads the platform's status_bar_height dimen by name; when the lookup finds none (id 0), the
     * view gets height 0.
     */
    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
