package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame BaseActivity puts between the decor view and the screen's content view; with
 * fitsSystemWindows it pads the content clear of the status and navigation bars.
 */
public class ContentRootView extends FrameLayout {
    public ContentRootView(Context context) {
        super(context);
    }
}
