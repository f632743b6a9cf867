/*
 * Draws one vertical dashed line down the horizontal center of the view in a color that can be
 * changed at run time.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brilaria.trade211.R;

/**
 * 竖线
 */
public class DashedLineView extends View {
    private Paint linePaint;
    private int lineColor;

    public DashedLineView(Context context) {
        super(context);
        initPaint();
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    /**
     * 初始化画笔
     */
    private void initPaint() {
        // The color resource is read once at construction; setLineColor replaces it later.
        lineColor = getContext().getResources().getColor(R.color.color_6D778B);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        // A 1 px stroke, with the path effect below giving 3 px dashes and 3 px gaps starting at
        // phase 0.
        linePaint.setStrokeWidth(1);

        // 设置虚线样式
        linePaint.setPathEffect(new DashPathEffect(new float[]{3, 3}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getWidth()/2 is integer division, so for odd widths the line sits half a pixel left of
        // center.
        float startX = getWidth()/2;
        float startY = 0;
        float stopX = getWidth()/2;
        float stopY = getHeight();
        // 绘制竖向虚线
        canvas.drawLine(startX, startY, stopX, stopY, linePaint);
    }

    public void setLineColor(int color){
        lineColor=color;
        linePaint.setColor(lineColor);
        invalidate();
    }
}
