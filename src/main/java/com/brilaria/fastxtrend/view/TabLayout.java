/*
 * Subclasses Material's TabLayout so that its tabs are this file's Tab type, created in
 * createTabFromPool, and getTabAt returns them already typed. Each Tab can wrap its view in a
 * TabView that finds the first TextView inside it. setIndicatorWidth replaces the selected-tab
 * indicator drawable with a fixed-width white layer.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Material TabLayout with an indicator of fixed width (centred under the tab) and access to each
 * tab's text view.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The selected tab's indicator becomes widthPx wide, centred under the tab. */
    public void setIndicatorWidth(int widthPx) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(0xFFFFFFFF);
        LayerDrawable indicator = new LayerDrawable(new android.graphics.drawable.Drawable[]{line});
        // LayerDrawable.setLayerWidth and setLayerGravity need API 23. With CENTER gravity the
        // layer keeps widthPx while the indicator's bounds follow the tab.
        indicator.setLayerWidth(0, widthPx);
        indicator.setLayerGravity(0, Gravity.CENTER);
        setSelectedTabIndicator(indicator);
    }

    @Override
    public Tab getTabAt(int index) {
        com.google.android.material.tabs.TabLayout.Tab tab = super.getTabAt(index);
        // A tab that createTabFromPool did not make comes back as null rather than causing a
        // failed cast.
        return tab instanceof Tab ? (Tab) tab : null;
    }

    @Override
    protected Tab createTabFromPool() {
        return new Tab();
    }

    public static class Tab extends com.google.android.material.tabs.TabLayout.Tab {
        public TabView getTabView() {
            // view is the base Tab's public view field. A new TabView is built and searched on
            // every call, so keep the result if it is needed repeatedly.
            return new TabView(view);
        }
    }

    public static class TabView {
        public final View view;
        public final TextView textView;

        TabView(View view) {
            this.view = view;
            this.textView = findText(view);
        }

        /**
         * Depth-first search: returns v if it is a TextView, otherwise the first match among its
         * children in child order, or null if there is none.
         */
        private static TextView findText(View v) {
            if (v instanceof TextView) {
                return (TextView) v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    TextView found = findText(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
