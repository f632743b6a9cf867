package com.brilaria.fastxtrend.module.timer;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds a countdown's target view weakly, so a running timer does not keep a closed screen alive.
 * The id keys the view's countdown: the same view always gives the same id.
 */
public class ViewAware {
    private final WeakReference<View> viewRef;
    private final int id;

    public ViewAware(View view) {
        this.viewRef = new WeakReference<>(view);
        this.id = System.identityHashCode(view);
    }

    public int getId() {
        return id;
    }

    public View getView() {
        return viewRef.get();
    }
}
