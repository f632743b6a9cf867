/*
 * Draws a rectangular frame of realPicWidth by realPicHeight, centered in a displayWidth by
 * displayHeight area, with rounded corner brackets, thin edge lines and a fill over everything
 * outside it. setSize supplies the four sizes and asks for a redraw; until it runs they are all
 * zero. initDimensions, called from every constructor, reads the bracket sizes from resources and
 * sets up the two paints. onDraw works out the frame's top-left offset and calls the drawing
 * helpers in a fixed order, because the top corner helpers set the stroke width that the edge
 * lines use. showErrorState and showNormalState recolor only the shared paint.
 */
package com.brilaria.fastxtrend.uikit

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
    var displayWidth = 0//显示区域的宽度
    var displayHeight = 0//显示区域的高度
    var realPicWidth: Int = 0//取景区域的宽度
    var realPicHeight: Int = 0//取景区域的高度
    // 框的属性值，包括颜色，画笔宽度，框的四个角的长度和宽度
    var lineWidth: Int = 0
    /**
     * Set to half of lineWidth, so each arm has half-circle ends; lineWidth 9 px gives radius 4.5.
     */
    var lineRound: Float = 0f
    var lineVertical: Int = 0
    var linehorizontall: Int = 0
    /**
     * Stroke width for the edge lines, put on paint only inside the top corner methods.
     */
    var lineConnectHeight: Int = 0
    var lineColor: Int = Color.parseColor("#00BBFF")
    var lineErrorColor: Int = Color.parseColor("#FE4F68")
    var spaceFailColor: Int = Color.parseColor("#99000000")
    /**
     * Used for the corner arms and the edge lines; the state methods change its color.
     */
    var paint: Paint = Paint()
    var spacePint: Paint = Paint()

    constructor(context: Context) : super(context) {
        initDimensions()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initDimensions()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initDimensions()
    }


    fun drawBottomLeftCorners(
        canvas: Canvas?,
        frameLeft: Float,
        frameTop: Float
    ) {
        // The vertical arm is lineWidth wide and runs lineVertical up from the frame's bottom edge
        // on its left side; the horizontal arm lies along the bottom edge.
        val verticalArm = RectF(
            frameLeft,
            frameTop + realPicHeight - lineVertical,
            frameLeft + lineWidth,
            frameTop + realPicHeight
        )
        canvas?.drawRoundRect(verticalArm, lineRound, lineRound, paint)
        val horizontalArm = RectF(
            frameLeft,
            frameTop + realPicHeight - lineWidth,
            frameLeft + linehorizontall,
            frameTop + realPicHeight
        )
        canvas?.drawRoundRect(horizontalArm, lineRound, lineRound, paint)
    }
    fun drawBottomRightCorners(
        canvas: Canvas?,
        frameLeft: Float,
        frameTop: Float
    ) {
        val verticalArm = RectF(
            frameLeft + realPicWidth - lineWidth,
            frameTop + realPicHeight - lineVertical,
            frameLeft + realPicWidth,
            frameTop + realPicHeight
        )
        canvas?.drawRoundRect(verticalArm, lineRound, lineRound, paint)
        val horizontalArm = RectF(
            frameLeft + realPicWidth - linehorizontall,
            frameTop + realPicHeight - lineWidth,
            frameLeft + realPicWidth,
            frameTop + realPicHeight
        )
        canvas?.drawRoundRect(horizontalArm, lineRound, lineRound, paint)
    }

    fun drawFrameLines(
        canvas: Canvas?,
        frameLeft: Float,
        frameTop: Float
    ) {
        // drawLine always strokes even though the style is FILL, using the stroke width the top
        // corner methods left on paint.
        canvas?.drawLine(frameLeft, frameTop, frameLeft, frameTop + realPicHeight, paint)
        canvas?.drawLine(frameLeft, frameTop, frameLeft + realPicWidth, frameTop, paint)
        canvas?.drawLine(frameLeft + realPicWidth, frameTop, frameLeft + realPicWidth, frameTop + realPicHeight, paint)
        canvas?.drawLine(
            frameLeft,
            frameTop + realPicHeight,
            frameLeft + realPicWidth,
            frameTop + realPicHeight,
            paint
        )
    }


    fun drawOverlay(
        canvas: Canvas?,
        frameLeft: Float,
        frameTop: Float
    ) {
        // Together the four rectangles cover the view outside the frame: a full-height left strip,
        // a top strip from frameLeft to the right edge, and a right strip from frameTop down.
        canvas?.drawRect(0F, 0F, frameLeft, displayHeight.toFloat(), spacePint)
        canvas?.drawRect(frameLeft, 0F, displayWidth.toFloat(), frameTop, spacePint)
        canvas?.drawRect(
            frameLeft + realPicWidth,
            frameTop,
            displayWidth.toFloat(),
            displayHeight.toFloat(),
            spacePint
        )
        // The right edge displayWidth - frameLeft meets the frame's right edge only while the
        // frame is centered: display 1080 and frame 800 give frameLeft 140, and 1080 - 140 = 940 =
        // 140 + 800.
        canvas?.drawRect(
            frameLeft,
            frameTop + realPicHeight,
            displayWidth - frameLeft,
            displayHeight.toFloat(),
            spacePint
        )
    }

    fun drawTopLeftCorners(
        canvas: Canvas?,
        frameLeft: Float,
        frameTop: Float
    ) {
        val verticalArm = RectF(frameLeft, frameTop, frameLeft + lineWidth, frameTop + lineVertical)
        canvas?.drawRoundRect(verticalArm, lineRound, lineRound, paint)
        val horizontalArm = RectF(frameLeft, frameTop, frameLeft + linehorizontall, frameTop + lineWidth)
        canvas?.drawRoundRect(horizontalArm, lineRound, lineRound, paint)
        // Set after the arms, since FILL round rects ignore stroke width; drawFrameLines, called
        // later in onDraw, depends on it.
        paint.setStrokeWidth(lineConnectHeight.toFloat())
    }



    fun drawTopRightCorners(
        canvas: Canvas?,
        frameLeft: Float,
        frameTop: Float
    ) {
        val verticalArm = RectF(
            frameLeft + realPicWidth - lineWidth,
            frameTop,
            frameLeft + realPicWidth,
            frameTop + lineVertical
        )
        canvas?.drawRoundRect(verticalArm, lineRound, lineRound, paint)
        val horizontalArm = RectF(
            frameLeft + realPicWidth - linehorizontall,
            frameTop,
            frameLeft + realPicWidth,
            frameTop + lineWidth
        )
        canvas?.drawRoundRect(horizontalArm, lineRound, lineRound, paint)
        paint.setStrokeWidth(lineConnectHeight.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        // Example: a 1080 by 1920 display with an 800 by 600 frame gives frameLeft 140 and
        // frameTop 660. The overlay is drawn last and covers the outer half of each edge line,
        // while the corner arms lie inside the frame and stay uncovered.
        super.onDraw(canvas)
        // 中间的取景框的左边距
        val frameLeft = (displayWidth - realPicWidth) / 2f
        // 中间的取景框的上边距
        val frameTop = (displayHeight - realPicHeight) / 2f
        // 画取景框左上角
        drawTopLeftCorners(canvas, frameLeft, frameTop)
        // 右上角
        drawTopRightCorners(canvas, frameLeft, frameTop)
        // 画取景框左下边
        drawBottomLeftCorners(canvas, frameLeft, frameTop)
        // 右下边
        drawBottomRightCorners(canvas, frameLeft, frameTop)
        // 画取景框四条边
        drawFrameLines(canvas, frameLeft, frameTop)
        // 区域四周覆盖区域
        drawOverlay(canvas, frameLeft, frameTop)
    }

    // 设置取景框尺寸
    fun setSize(width: Int, height: Int, realPicWidth: Int,  realPicHeight:Int) {
        // The sizes are stored without checks. postInvalidate can be called off the UI thread;
        // writing the public fields directly does not ask for a redraw.
        this.displayWidth = width
        this.displayHeight = height
        this.realPicWidth = realPicWidth
        this.realPicHeight = realPicHeight
        Logger.d("ViewFinderView", "displayWidth==$width")
        Logger.d("ViewFinderView", "displayHeight==$height")
        Logger.d("ViewFinderView", "realPicWidth==$realPicWidth")
        Logger.d("ViewFinderView", "realPicHeight==$realPicHeight")
        // 刷新View
        postInvalidate()
    }
    // 主要是初始化取景框尺寸
    fun initDimensions() {
        // The paints read lineColor and spaceFailColor only here. Later changes to spaceFailColor
        // never reach spacePint, and changes to lineColor reach paint only through
        // showNormalState.
        lineWidth = resources.getDimensionPixelSize(R.dimen.margin_3dp)
        lineRound = lineWidth/2f
        lineVertical = resources.getDimensionPixelSize(R.dimen.margin_15dp)
        linehorizontall = resources.getDimensionPixelSize(R.dimen.margin_19dp)
        paint.setColor(lineColor)
        paint.setStyle(Paint.Style.FILL)
        spacePint.setColor(spaceFailColor)
        spacePint.setStyle(Paint.Style.FILL)
        lineConnectHeight = resources.getDimensionPixelSize(R.dimen.margin_1dp)
    }

    // 变红
    fun showErrorState() {
        // Only paint changes, so the corners and edges switch color while the outer fill stays the
        // same.
        paint.setColor(lineErrorColor)
        postInvalidate()
    }

    // 变蓝
    fun showNormalState() {
        paint.setColor(lineColor)
        postInvalidate()
    }

}
