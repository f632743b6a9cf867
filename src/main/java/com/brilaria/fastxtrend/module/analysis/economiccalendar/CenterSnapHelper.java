/*
 * Wraps a LinearSnapHelper and forwards attaching, snap distances and target lookups to it
 * unchanged, so scrolling settles with the view nearest the list's centre centred. Only the
 * delegate is attached to the RecyclerView, so fling and scroll handling on the list come from the
 * delegate itself.
 */
package com.brilaria.fastxtrend.module.analysis.economiccalendar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class CenterSnapHelper extends SnapHelper {
    /**
     * Holds all snapping state; each override below passes its arguments straight to this instance
     * and returns its result.
     */
    private final LinearSnapHelper delegate = new LinearSnapHelper();

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        delegate.attachToRecyclerView(recyclerView);
    }

    @Override
    @Nullable
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        return delegate.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return delegate.findSnapView(layoutManager);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager lm, int velX, int velY) {
        return delegate.findTargetSnapPosition(lm, velX, velY);
    }
}
