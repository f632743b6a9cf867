package com.brilaria.fastxtrend.tools;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Builds a styled text for a TextView piece by piece: append starts a piece, the style calls
 * that follow apply to it (or to the range chosen inside it), build puts the text on the view.
 */
public final class SpannableUtils {

    private SpannableUtils() {
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    public static final class Builder {
        private final TextView textView;
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int pieceStart;
        private int start;
        private int end;
        private boolean clickable;

        Builder(TextView textView) {
            this.textView = textView;
        }

        /** Adds a piece; it becomes the part the next style calls apply to. */
        public Builder append(CharSequence piece) {
            pieceStart = text.length();
            text.append(piece == null ? "" : piece);
            start = pieceStart;
            end = text.length();
            return this;
        }

        /** Narrows the styled part to [from, to) of the current piece. */
        public Builder range(int from, int to) {
            start = Math.max(pieceStart, Math.min(text.length(), pieceStart + from));
            end = Math.max(start, Math.min(text.length(), pieceStart + to));
            return this;
        }

        public Builder size(int sp) {
            return size(sp, false);
        }

        public Builder size(int value, boolean dip) {
            if (dip) {
                return span(new AbsoluteSizeSpan(value, true));
            }
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                    Resources.getSystem().getDisplayMetrics());
            return span(new AbsoluteSizeSpan(Math.round(px)));
        }

        public Builder color(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder bold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        /** Adds the image as a piece of its own, at its natural size, aligned by verticalAlignment (ImageSpan constants). */
        public Builder appendImage(Drawable drawable, int verticalAlignment) {
            if (drawable == null) {
                return this;
            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            append("\uFFFC");
            return span(new ImageSpan(drawable, verticalAlignment));
        }

        public Builder setClickSpan(ClickableSpan span) {
            clickable = true;
            return span(span);
        }

        public SpannableStringBuilder build() {
            if (textView != null) {
                textView.setText(text);
                if (clickable) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            return text;
        }

        private Builder span(Object span) {
            if (end > start) {
                text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }
    }
}
