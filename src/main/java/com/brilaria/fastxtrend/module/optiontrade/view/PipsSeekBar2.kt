/*
 * Draws a SeekBar that moves a separate TextView along with its thumb. setLabel must be called
 * first to attach the label. On every draw, the label's left padding is recomputed from the
 * current progress before the bar draws itself, so the text follows the thumb.
 */
package com.brilaria.fastxtrend.module.optiontrade.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class PipsSeekBar2 : SeekBar {
    private var label: TextView? = null

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    fun setLabel(tv: TextView) {
        label = tv
    }

    override fun onDraw(canvas: Canvas) {
        label?.let {
            val textWidth = it.paint.measureText(it.text.toString())
            val offset = thumbOffset
            // The label is centred on the thumb. Example: progress 50, max 100, width 500,
            // thumbOffset 20, paddings 10 and 10, text width 40 gives 0.5 * 460 + 20 + 10 - 20 =
            // 240.
            val xPos = progress / max.toFloat() *
                    (measuredWidth - offset - paddingStart - paddingEnd) + offset + paddingStart - textWidth / 2
            it.setPadding(datumZero(xPos), 0, 0, 0)
        }
        super.onDraw(canvas)
    }

    // 小于0时候是0
    private fun datumZero(xPos: Float): Int {
        // Negative positions are clamped to 0 before the value is cut down to whole pixels.
        return (if (xPos < 0.0f) 0.0f else xPos).toInt()
    }
}
