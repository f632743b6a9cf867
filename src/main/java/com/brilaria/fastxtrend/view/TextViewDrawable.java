/*
 * Text view that resizes its compound drawables to sizes read from XML attributes and can shift
 * them away from their default placement. The constructors read the sizes once, and each size
 * change then recomputes the bounds of every drawable present and applies them again. A size of
 * zero falls back to the drawable's intrinsic size.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.brilaria.trade211.R;

public class TextViewDrawable extends AppCompatTextView {

    // 图片的宽高
    private int leftWidth;
    private int topWidth;
    private int rightWidth;
    private int bottomWidth;
    private int leftHeight;
    private int topHeight;
    private int rightHeight;
    private int bottomHeight;

    //图片整体居中
    private boolean isAlin = true;
    /**
     * Last width and height from onSizeChanged; setDrawable uses the width to offset top and
     * bottom drawables.
     */
    private int viewWidth;
    private int viewHeight;
    private boolean mustSingle = false;

    public TextViewDrawable(final Context context) {
        this(context, null);
    }

    public TextViewDrawable(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDrawable(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Reads the styleable entries by index into the size fields and the alignment flag; any entry
     * not set in XML gives 0, or true for the flag.
     */
    private void readAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable);
        leftWidth = a.getDimensionPixelSize(3, 0);
        topWidth = a.getDimensionPixelSize(7, 0);
        rightWidth = a.getDimensionPixelSize(5, 0);
        bottomWidth = a.getDimensionPixelSize(1, 0);
        leftHeight = a.getDimensionPixelSize(2, 0);
        topHeight = a.getDimensionPixelSize(6, 0);
        rightHeight = a.getDimensionPixelSize(4, 0);
        bottomHeight = a.getDimensionPixelSize(0, 0);
        isAlin = a.getBoolean(8, true);
        a.recycle();
    }


    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The array order is left, top, right, bottom, which matches the what index passed to
        // setDrawable.
        final Drawable[] drawables = getCompoundDrawables();
        final Drawable leftDrawable = drawables[0];
        final Drawable topDrawable = drawables[1];
        final Drawable rightDrawable = drawables[2];
        final Drawable bottomDrawable = drawables[3];
        if (leftDrawable != null) {
            setDrawable(leftDrawable, 0, leftWidth, leftHeight);
        }
        if (topDrawable != null) {
            setDrawable(topDrawable, 1, topWidth, topHeight);
        }
        if (rightDrawable != null) {
            setDrawable(rightDrawable, 2, rightWidth, rightHeight);
        }
        if (bottomDrawable != null) {
            setDrawable(bottomDrawable, 3, bottomWidth, bottomHeight);
        }
        // Setting the same drawables again makes the view lay them out with the bounds just
        // computed.
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    /**
     * Sets the drawable's bounds in place. The what index selects the side, in the same order as
     * getCompoundDrawables.
     */
    public void setDrawable(final Drawable drawable, final int what, int width, int height) {
        if (width == 0) {
            width = drawable.getIntrinsicWidth();
        }
        if (height == 0) {
            height = drawable.getIntrinsicHeight();
        }
        switch (what) {
            case 0:
            case 2: {
                int x = 0;
                // When isAlin is false, side drawables move up by half the text block height less
                // half a line; with 3 lines of height 40, this gives -60 + 20 = -40.
                int y = isAlin ? 0 : -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
                drawable.setBounds(x, y, x + width, y + height);
            }
            break;
            case 1:
            case 3: {
                // When isAlin is false, top and bottom drawables move left by half the view width
                // less half their own width; with a 300 px view and a 40 px drawable, this gives
                // -150 + 20 = -130.
                int x = isAlin ? 0 : -viewWidth / 2 + width / 2;
                int y = 0;
                drawable.setBounds(x, y, x + width, y + height);
            }
            break;
            // Any other index gets empty bounds, so that drawable takes no space and
            // is not drawn.
            default:
                drawable.setBounds(0, 0, 0, 0);
                break;
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }
}
