package com.brilaria.fastxtrend.view.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shows a number that counts up (or down) from a start value to its target.
 */
public class NumberDanceTextView extends AppCompatTextView {
    private ValueAnimator animator;

    public NumberDanceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows target, counting from `from` over durationMs when animate is set. Each shown value has
     * `decimals` digits after the point and `prefix` before it, and goes through the format
     * string formatResId (one %1$s) when that is not 0. A value that is no number is shown as it is.
     */
    public void setNumberText(String target, long durationMs, boolean animate, String from, int decimals,
                              String prefix, int formatResId) {
        if (animator != null) {
            animator.cancel();
        }
        BigDecimal end = parse(target);
        BigDecimal start = parse(from);
        if (end == null) {
            setText(format(target, prefix, formatResId));
            return;
        }
        if (!animate || start == null || durationMs <= 0 || start.compareTo(end) == 0) {
            setText(format(end.setScale(decimals, RoundingMode.DOWN).toPlainString(), prefix, formatResId));
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> {
            BigDecimal fraction = BigDecimal.valueOf((Float) a.getAnimatedValue());
            BigDecimal value = start.add(end.subtract(start).multiply(fraction));
            setText(format(value.setScale(decimals, RoundingMode.DOWN).toPlainString(), prefix, formatResId));
        });
        animator.start();
    }

    private String format(String number, String prefix, int formatResId) {
        String text = (prefix == null ? "" : prefix) + number;
        return formatResId != 0 ? getContext().getString(formatResId, text) : text;
    }

    private static BigDecimal parse(String value) {
        try {
            return value == null ? null : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
