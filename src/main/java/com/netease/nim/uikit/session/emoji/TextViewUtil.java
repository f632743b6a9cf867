/*
 * Static helpers for TextView styling: shader-based gradient text colouring, removing that
 * gradient, and cutting text to a line limit with a trailing "...". The gradient methods size a
 * LinearGradient from text metrics, install it on the view's Paint and invalidate so the next draw
 * uses it. The ellipsis methods register a global layout listener that sets the text, checks the
 * line count against the limit, shortens the text if needed and then removes itself through the
 * private helper.
 */
package com.netease.nim.uikit.session.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.TextView;

import androidx.annotation.ColorRes;

public class TextViewUtil {

    /**
     * 设置字体颜色渐变,从左到右渐变
     * @param resId1 开始颜色
     * @param resId2 结束颜色
     */
    public static void setTextColorGradientHorizontal(TextView textView, @ColorRes int resId1, @ColorRes int resId2){
        // A null view or context makes the call a no-op instead of failing.
        if (textView == null || textView.getContext() == null) {
            return;
        }
        Context context = textView.getContext();
        int color1 = context.getResources().getColor(resId1);
        int color2 = context.getResources().getColor(resId2);
        // The gradient span is estimated as text size times character count, e.g. 14px text with
        // 10 characters spans 140px; CLAMP holds the end colour past that point.
        float length = textView.getPaint().getTextSize() * textView.getText().length();
        LinearGradient mLinearGradient = new LinearGradient(0, 0, length, 0, color1,
                color2, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(mLinearGradient);
        textView.invalidate();
    }

    /**
     * 设置字体颜色渐变,从上到下渐变
     * @param resId1 开始颜色
     * @param resId2 结束颜色
     */
    public static void setTextColorGradientVertical(TextView textView, @ColorRes int resId1, @ColorRes int resId2){
        if (textView == null || textView.getContext() == null) {
            return;
        }
        Context context = textView.getContext();
        int color1 = context.getResources().getColor(resId1);
        int color2 = context.getResources().getColor(resId2);
        // The span is one text-size tall, so with CLAMP any lines below the first are drawn in the
        // end colour.
        float length = textView.getPaint().getTextSize();
        LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, length, color1,
                color2, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(mLinearGradient);
        textView.invalidate();
    }

    /**
     * 清除线性渐变色
     */
    public static void clearTextColorGradient(TextView mTextView) {
        // There is no null guard here, so the caller must pass a non-null view.
        mTextView.getPaint().setShader(null);
        mTextView.invalidate();
    }

    /**
     * 设置文本超出行尾部显示...
     *
     * @param maxLines  最大显示的行数
     * @param content   HTML 文本
     */
    public static void setMaxEcplise(final TextView mTextView, final int maxLines,
                                     final String content) {
        // Adding the listener from this call is enough, because removal later asks the view for
        // its current observer.
        final ViewTreeObserver vto = mTextView.getViewTreeObserver();
        OnGlobalLayoutListener ogl = new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The text is set inside the callback, so the line count is read after the view
                // has a width.
                mTextView.setText(Html.fromHtml(content));
                if (mTextView.getLineCount() > maxLines) {
                    removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);
                    // getLineEnd on the last allowed line gives the index just past its final
                    // character, and three characters are dropped to make room for "...". For
                    // example, an end index of 40 keeps 37 characters. maxLines must be at least
                    // 1, and that line must end at index 3 or later.
                    int lineEndIndex = mTextView.getLayout().getLineEnd(maxLines - 1);
                    // The HTML is parsed again, so the indexes match the Spanned text shown above.
                    CharSequence text = TextUtils.concat(Html.fromHtml(content).subSequence(0, lineEndIndex - 3), "...");
                    mTextView.setText(text);
                } else {
                    // The listener is removed once the text fits or has been truncated.
                    removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);
                }

            }
        };

        vto.addOnGlobalLayoutListener(ogl);

    }

    /**
     * 设置文本超出行尾部显示...
     *
     * @param maxLines  最大显示的行数
     */
    public static void setMaxEcplise(final TextView mTextView, final int maxLines,
                                     final SpannableString content) {
        final ViewTreeObserver vto = mTextView.getViewTreeObserver();
        OnGlobalLayoutListener ogl = new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mTextView.setText(content);
                if (mTextView.getLineCount() > maxLines) {
                    removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);
                    int lineEndIndex = mTextView.getLayout().getLineEnd(maxLines - 1);
                    // subSequence and concat keep the spans of the kept part of the
                    // SpannableString.
                    CharSequence text = TextUtils.concat(content.subSequence(0, lineEndIndex - 3), "...");
                    mTextView.setText(text);
                } else {
                    removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);
                }

            }
        };

        vto.addOnGlobalLayoutListener(ogl);
    }

    /**
     * 设置字体多重颜色渐变,从左到右渐变
     * @param colors 要渐变的颜色数组
     * @param positions 每个颜色所在的位置，取值[0,1]
     */
    public static void setTextColorGradientHorizontal(TextView textView, int[] colors, float[] positions){
        if (textView == null || textView.getContext() == null) {
            return;
        }
        String text = textView.getText().toString();
        Rect rect = new Rect();
        // getTextBounds measures the tight ink bounds of the plain text, so styling spans do not
        // affect the width.
        textView.getPaint().getTextBounds(text, 0, text.length(), rect);
        float width = rect.width();

        // REPEAT restarts the colour sequence past the measured width, e.g. on further lines that
        // are wider.
        LinearGradient mLinearGradient = new LinearGradient(0, 0, width, 0, colors,
                positions, Shader.TileMode.REPEAT);
        textView.getPaint().setShader(mLinearGradient);
        textView.invalidate();
    }

    /**
     * 设置字体多重颜色渐变,从上到下渐变
     * @param colors 要渐变的颜色数组
     * @param positions 每个颜色所在的位置，取值[0,1]
     */
    public static void setTextColorGradientVertical(TextView textView, int[] colors, float[] positions){
        if (textView == null || textView.getContext() == null) {
            return;
        }
        String text = textView.getText().toString();
        Rect rect = new Rect();
        textView.getPaint().getTextBounds(text, 0, text.length(), rect);
        // The measured height covers one line of ink, so on multi-line text the gradient repeats
        // each time that height is passed.
        float height = rect.height();

        LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, height, colors,
                positions, Shader.TileMode.REPEAT);
        textView.getPaint().setShader(mLinearGradient);
        textView.invalidate();
    }

    /**
     * removeOnGlobalLayoutListener needs API 16, hence the lint suppression; a null observer is
     * ignored.
     */
    @SuppressLint("NewApi")
    private static void removeGlobalOnLayoutListener(ViewTreeObserver observer, OnGlobalLayoutListener listener) {
        if (observer == null) {
            return;
        }
        observer.removeOnGlobalLayoutListener(listener);
    }
}
