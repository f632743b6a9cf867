package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text that, once marquee is on, scrolls without end and keeps scrolling when it does
 * not have the focus.
 */
public class MarqueeForeverTextView extends AppCompatTextView {
    private boolean marquee = true;

    public MarqueeForeverTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setMarqueeRepeatLimit(-1);
        applyMarquee();
    }

    /**
     * False stops the scroll and ends the text with an ellipsis.
     */
    public void setMarquee(boolean marquee) {
        this.marquee = marquee;
        applyMarquee();
    }

    private void applyMarquee() {
        setEllipsize(marquee ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        setHorizontallyScrolling(marquee);
        setSelected(marquee);
    }

    @Override
    public boolean isFocused() {
        return marquee || super.isFocused();
    }
}
