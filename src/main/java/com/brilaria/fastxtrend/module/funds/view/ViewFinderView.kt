/*
 * Draws a centered viewfinder rectangle of realPicWidth by realPicHeight over a view of
 * displayWidth by displayHeight. The area outside the rectangle is dimmed, thin edge lines are
 * drawn along its sides, and filled L-shaped marks are drawn at its corners. initSizes loads the
 * stroke dimensions from resources during construction, and setSize supplies all four sizes and
 * schedules a redraw; until then every size is zero. One shared Paint draws the corners and the
 * edges, so showErrorColor and showNormalColor recolor both and redraw.
 */
package com.brilaria.fastxtrend.module.funds.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.brilaria.trade211.R
import logging.Logger
class ViewFinderView : View {

    /**
     * Pixel sizes of the whole view and of the frame; onDraw centers the frame in the display area
     * and the mask fills what is left.
     */
    var displayWidth = 0
    var displayHeight = 0
    var realPicWidth = 0
    var realPicHeight = 0

    var lineWidth = 0
    var lineRound = 0f
    var lineVertical = 0
    var linehorizontall = 0
    var lineConnectHeight = 0
    var lineColor = Color.parseColor("#00BBFF")
    var lineErrorColor = Color.parseColor("#FE4F68")
    /**
     * Translucent black with alpha 0x99, used to dim the area outside the frame.
     */
    var spaceFailColor = Color.parseColor("#99000000")

    /**
     * Shared by the corner marks and the edge lines; the show*Color methods change its color.
     */
    var paint = Paint()
    var spacePint = Paint()

    /**
     * Runs after the superclass constructor in each secondary constructor, so resources are
     * already available to initSizes.
     */
    init {
        initSizes()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // 绘制左下角的边框线条
    fun drawBottomLeftCorner(canvas: Canvas?, x: Float, y: Float) {
        // Each corner has two filled rounded bars: a vertical bar lineWidth wide and lineVertical
        // tall, and a horizontal bar linehorizontall long and lineWidth tall, both flush with the
        // frame's outer edges.
        canvas?.drawRoundRect(
            RectF(x, y + realPicHeight - lineVertical, x + lineWidth, y + realPicHeight),
            lineRound, lineRound, paint
        )

        canvas?.drawRoundRect(
            RectF(x, y + realPicHeight - lineWidth, x + linehorizontall, y + realPicHeight),
            lineRound, lineRound, paint
        )
    }

    // 绘制右下角的边框线条
    fun drawBottomRightCorner(canvas: Canvas?, x: Float, y: Float) {
        canvas?.drawRoundRect(
            RectF(
                x + realPicWidth - lineWidth,
                y + realPicHeight - lineVertical,
                x + realPicWidth,
                y + realPicHeight
            ), lineRound, lineRound, paint
        )

        canvas?.drawRoundRect(
            RectF(
                x + realPicWidth - linehorizontall,
                y + realPicHeight - lineWidth,
                x + realPicWidth,
                y + realPicHeight
            ), lineRound, lineRound, paint
        )
    }

    // 绘制框架线条
    fun drawFrameLines(canvas: Canvas?, x: Float, y: Float) {
        // drawLine uses the paint's stroke width, which drawTopLeftCorner has already set to
        // lineConnectHeight in onDraw; the filled corner bars do not depend on it.
        canvas?.drawLine(x, y, x, y + realPicHeight, paint)
        canvas?.drawLine(x, y, x + realPicWidth, y, paint)
        canvas?.drawLine(x + realPicWidth, y, x + realPicWidth, y + realPicHeight, paint)
        canvas?.drawLine(x, y + realPicHeight, x + realPicWidth, y + realPicHeight, paint)
    }

    // 绘制遮罩层
    fun drawMask(canvas: Canvas?, x: Float, y: Float) {
        // With a 1000x800 display and a 600x400 frame, x=200 and y=200. The strips are the left
        // 0..200 at full height, the top 200..1000 by 0..200, the right 800..1000 by 200..800, and
        // the bottom 200..800 by 600..800. displayWidth - x equals x + realPicWidth only because
        // the frame is centered.
        canvas?.drawRect(0f, 0f, x, displayHeight.toFloat(), spacePint)
        canvas?.drawRect(x, 0f, displayWidth.toFloat(), y, spacePint)
        canvas?.drawRect(
            x + realPicWidth,
            y,
            displayWidth.toFloat(),
            displayHeight.toFloat(),
            spacePint
        )
        canvas?.drawRect(
            x,
            y + realPicHeight,
            displayWidth - x,
            displayHeight.toFloat(),
            spacePint
        )
    }

    // 绘制左上角的边框线条
    fun drawTopLeftCorner(canvas: Canvas?, x: Float, y: Float) {
        canvas?.drawRoundRect(
            RectF(x, y, x + lineWidth, y + lineVertical),
            lineRound, lineRound, paint
        )
        canvas?.drawRoundRect(
            RectF(x, y, x + linehorizontall, y + lineWidth),
            lineRound, lineRound, paint
        )
        // Sets the width that drawFrameLines uses; it has to happen before the edge lines are
        // drawn.
        paint.strokeWidth = lineConnectHeight.toFloat()
    }

    // 绘制右上角的边框线条
    fun drawTopRightCorner(canvas: Canvas?, x: Float, y: Float) {
        canvas?.drawRoundRect(
            RectF(x + realPicWidth - lineWidth, y, x + realPicWidth, y + lineVertical),
            lineRound, lineRound, paint
        )
        canvas?.drawRoundRect(
            RectF(x + realPicWidth - linehorizontall, y, x + realPicWidth, y + lineWidth),
            lineRound, lineRound, paint
        )

        paint.strokeWidth = lineConnectHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Top-left of the centered frame, for example (1000 - 600) / 2 = 200.
        val x = (displayWidth - realPicWidth) / 2f
        val y = (displayHeight - realPicHeight) / 2f

        // 绘制左上角、右上角、左下角、右下角的边框线条
        drawTopLeftCorner(canvas, x, y)
        // Corners come first because they set the stroke width used by the edge lines; the mask is
        // drawn last and covers only pixels outside the frame.
        drawTopRightCorner(canvas, x, y)
        drawBottomLeftCorner(canvas, x, y)
        drawBottomRightCorner(canvas, x, y)

        // 绘制框架线条
        drawFrameLines(canvas, x, y)

        // 绘制遮罩层
        drawMask(canvas, x, y)
    }

    fun setSize(displayWidth: Int, displayHeight: Int, realPicWidth: Int, realPicHeight: Int) {
        this.displayWidth = displayWidth
        this.displayHeight = displayHeight
        this.realPicWidth = realPicWidth
        this.realPicHeight = realPicHeight

        Logger.d("ViewFinderView", "displayWidth==$displayWidth")
        Logger.d("ViewFinderView", "displayHeight==$displayHeight")
        Logger.d("ViewFinderView", "realPicWidth==$realPicWidth")
        Logger.d("ViewFinderView", "realPicHeight==$realPicHeight")

        // postInvalidate can be called from any thread and only schedules the redraw.
        postInvalidate()
    }

    fun initSizes() {
        lineWidth = resources.getDimensionPixelSize(R.dimen.margin_3dp)
        // A radius of half the bar thickness gives the bars fully rounded ends, for example 6px
        // wide bars get a 3px radius.
        lineRound = lineWidth / 2f
        lineVertical = resources.getDimensionPixelSize(R.dimen.margin_15dp)
        linehorizontall = resources.getDimensionPixelSize(R.dimen.margin_19dp)

        paint.color = lineColor
        paint.style = Paint.Style.FILL

        spacePint.color = spaceFailColor
        spacePint.style = Paint.Style.FILL

        lineConnectHeight = resources.getDimensionPixelSize(R.dimen.margin_1dp)
    }

    /**
     * Both methods change only the shared paint color, so the corners and edges switch together;
     * the mask color stays the same.
     */
    fun showErrorColor() {
        paint.color = lineErrorColor
        postInvalidate()
    }

    fun showNormalColor() {
        paint.color = lineColor
        postInvalidate()
    }
}
