/*
 * Caps a RecyclerView's measured height at the android:maxHeight value given in XML, leaving the
 * width untouched. The constructor reads the attribute once, and onMeasure rewrites only the
 * height spec before calling super; a negative value means no cap.
 */
package com.brilaria.fastxtrend.module.funds.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    private var maxHeight = -1

    init {
        if (attrs != null) {
            // 获取自定义的高度属性值
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
            // -1 when the attribute is absent, which makes onMeasure pass the parent's spec
            // through unchanged.
            maxHeight = a.getDimensionPixelSize(0, -1)
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 获取RecyclerView的测量规格
        val size = MeasureSpec.getSize(heightMeasureSpec)

        // 根据最大高度设置RecyclerView的测量规格
        var heightMeasureSpec = heightMeasureSpec
        if (maxHeight >= 0) {
            val mode: Int = MeasureSpec.getMode(heightMeasureSpec)
            // With maxHeight 300: AT_MOST 500 becomes AT_MOST 300, UNSPECIFIED becomes AT_MOST
            // 300, and EXACTLY 200 stays EXACTLY 200 because the smaller size wins.
            heightMeasureSpec = when (mode) {
                MeasureSpec.AT_MOST -> some(size)
                MeasureSpec.UNSPECIFIED -> some()
                MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(min(size, maxHeight), MeasureSpec.EXACTLY)
                else -> some()
            }
        }

        // 调用父类的onMeasure方法进行测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun some(size: Int): Int = MeasureSpec.makeMeasureSpec(min(size, maxHeight), MeasureSpec.AT_MOST)

    private fun some(): Int = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
}
