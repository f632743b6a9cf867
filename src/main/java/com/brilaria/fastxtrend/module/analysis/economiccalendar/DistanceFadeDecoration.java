package com.brilaria.fastxtrend.module.analysis.economiccalendar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.kchart.util.DensityUtils;

public class DistanceFadeDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint;
    private int centerPosition = 0;

    public DistanceFadeDecoration() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLUE);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        updateCenterPosition(recyclerView);

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int adapterPosition = recyclerView.getChildAdapterPosition(child);
            int distance = Math.abs(adapterPosition - centerPosition);

            float strokeWidth = computeStrokeWidth(recyclerView, distance);
            paint.setStrokeWidth(strokeWidth);

            int alpha = computeAlpha(distance);
            paint.setAlpha(alpha);

            float x = child.getRight() - DensityUtils.dpToPx(recyclerView.getContext(),2);
            canvas.drawLine(x, child.getTop(), x, child.getBottom(), paint);
        }
    }

    /**
     * Starts at 2dp and loses 0.5dp per step of distance, floored at 0.5dp: distance 0 gives 2dp,
     * 1 gives 1.5dp, 2 gives 1dp, 3 or more gives 0.5dp.
     */
    private float computeStrokeWidth(RecyclerView recyclerView, int distance) {
        float maxWidth = DensityUtils.dpToPx(recyclerView.getContext(),2);
        float minWidth = DensityUtils.dpToPx(recyclerView.getContext(),0.5f);
        return Math.max(maxWidth - distance * DensityUtils.dpToPx(recyclerView.getContext(),0.5f), minWidth);
    }

    /**
     * Halves the alpha per step, truncated toward zero: distance 0 gives 255, 1 gives 127, 2 gives
     * 63, 3 gives 31.
     */
    private int computeAlpha(int distance) {
        float decay = 0.5f; // 衰减因子，越大衰减越快
        return (int) (255 * Math.pow(1f - decay, distance));
    }

    /**
     * Requires a LinearLayoutManager, as the cast throws otherwise; with rows 3 to 8 visible the
     * centre is (3 + 8) / 2 = 5 by integer division.
     */
    private void updateCenterPosition(RecyclerView recyclerView) {
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (llm == null) return;

        int first = llm.findFirstVisibleItemPosition();
        int last = llm.findLastVisibleItemPosition();
        centerPosition = (first + last) / 2;
    }
}
