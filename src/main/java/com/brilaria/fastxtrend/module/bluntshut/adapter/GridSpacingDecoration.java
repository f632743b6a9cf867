package com.brilaria.fastxtrend.module.bluntshut.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts spacing pixels between neighbouring items only (none at the outer edges), for grids and
 * for single-row or single-column lists. Columns keep equal widths; right-to-left layouts are
 * mirrored.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean rtl;

    public GridSpacingDecoration(Context context, int spacing) {
        this.spacing = spacing;
        this.rtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = 1;
        int orientation = RecyclerView.VERTICAL;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }
        int span = position % spanCount;
        // Each item of a line gets part of the gaps so all cells end up the same size.
        int before = span * spacing / spanCount;
        int after = spacing - (span + 1) * spacing / spanCount;
        int lead = position >= spanCount ? spacing : 0;
        if (orientation == RecyclerView.VERTICAL) {
            outRect.left = rtl ? after : before;
            outRect.right = rtl ? before : after;
            outRect.top = lead;
        } else {
            outRect.top = before;
            outRect.bottom = after;
            if (rtl) {
                outRect.right = lead;
            } else {
                outRect.left = lead;
            }
        }
    }
}
