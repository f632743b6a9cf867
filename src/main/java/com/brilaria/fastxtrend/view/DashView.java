/*
 * Fills its area with a repeating dashed line drawn by stepping a translated canvas along one
 * axis. The constructor reads segment length, spacing, color and orientation from attributes.
 * onMeasure stores the content width and height that bound the drawing loop, and onDraw chooses
 * between the horizontal and the vertical loop.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import res.AttrRes;

public class DashView extends View {

    public static final int DEFAULT_WIDTH = 100;
    public static final int DEFAULT_HEIGHT = 100;
    public static final int DEFAULT_COLOR = 0xFF9E9E9E;

    public static final int MODE_HORIZONTAL = 0;
    public static final int MODE_VERTICAL = 1;
    public static  final  int DEFAULT_MODE = MODE_HORIZONTAL;
    /**
     * 绘制虚线
     */
    private Paint dashPaint;

    /*
     * 虚线尺寸
     * */
    private float dashLength;
    /**
     * 间隙尺寸
     */
    private float gapLength;

    /**
     * 线颜色
     */
    private int lineColor;

    /**
     * 控件宽度
     */
    private int contentWidth;
    /**
     * 控件高度
     */
    private int contentHeight;
    /**
     * 绘制方向
     */
    private int orientation;

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrRes.TextViewStyleables.DashView);
        // Both lengths default to 100 px and the color to a mid grey when the attribute is absent.
        dashLength = typedArray.getDimension(1, DEFAULT_WIDTH);
        gapLength = typedArray.getDimension(3, DEFAULT_WIDTH);
        lineColor = typedArray.getColor(2, DEFAULT_COLOR);
        orientation = typedArray.getInteger(0, DEFAULT_MODE);
        // 初始化
        dashPaint.setColor(lineColor);

        typedArray.recycle();
    }


    /**
     * 绘制直线
     *
     * @param canvas
     */
    public void drawHorizontalDashes(Canvas canvas) {
        canvas.save();
        // Each segment runs from 0 to gapLength along x and is as thick as the measured height, so
        // after centering it fills the view vertically.
        float[] pts = {0, 0, gapLength, 0}; // 线的起点与终点
        canvas.translate(0, getMeasuredHeight() / 2);//canvas移动到垂直居中位置
        dashPaint.setStrokeWidth(getMeasuredHeight());

        float dashGapLeft = 0.0f; // 一个虚线加间隙的宽度，用作间隙累加

        // Segments start at multiples of gapLength + dashLength while the start is within
        // contentWidth; with width 100, dash 10 and gap 5, starts are 0, 15, ..., 90, so 7
        // segments are drawn.
        while (dashGapLeft <= contentWidth) {
            canvas.drawLines(pts, dashPaint);
            canvas.translate(gapLength + dashLength, 0); // 移动canvas的centerX到下一个dash开始位置
            dashGapLeft += gapLength + dashLength;
        }

        canvas.restore();
    }

    /**
     * 绘制竖线
     * @param canvas
     */
    public void drawVerticalDashes(Canvas canvas) {
        // Mirrors the horizontal loop: segments along y, as thick as the measured width, bounded
        // by contentHeight.
        canvas.save();
        // 设置起点的水平中心线
        float[] pts = {0, 0, 0, gapLength}; // 线的起点与终点
        canvas.translate(getMeasuredWidth() / 2, 0);//canvas移动到水平居中位置
        dashPaint.setStrokeWidth(getMeasuredWidth());
        float dashGapLeft = 0.0f; // 一个虚线加间隙的高度，用作间隙累加
        while (dashGapLeft <= contentHeight) {
            canvas.drawLines(pts, dashPaint);
            canvas.translate(0, gapLength + dashLength); // 移动canvas到下一个dash开始位置
            dashGapLeft += gapLength + dashLength;
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any orientation other than MODE_VERTICAL is drawn horizontally.
        super.onDraw(canvas);
        // 水平绘制
        if (orientation != MODE_VERTICAL)
            drawHorizontalDashes(canvas);
        else
            drawVerticalDashes(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The two content sizes are read only by the draw loops, so they hold 0 until the first
        // measure pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 控件宽高减去内边距
        contentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        contentHeight = MeasureSpec.getSize(heightMeasureSpec - getPaddingTop() - getPaddingBottom());
    }
}
