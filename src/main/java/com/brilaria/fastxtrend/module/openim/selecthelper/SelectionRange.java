/*
 * Holds one selected span of text as raw start and end offsets plus the selected string. The raw
 * bounds are stored exactly as set, and the offset getters clamp them into 0..length of a given
 * TextView or text, so callers can pass them to layout and subSequence calls without leaving the
 * text. For example, on text of length 10, an end of 12 reads back as 10 and a start of -3 as 0; a
 * null view or text gives 0.
 */
package com.brilaria.fastxtrend.module.openim.selecthelper;

import android.widget.TextView;

import java.io.Serializable;

/**
 * 选中文本片段
 */
public class SelectionRange implements Serializable {
    /**
     * Raw bounds: they may be negative, past the text or reversed, because only the offset getters
     * clamp them.
     */
    private int mStart;
    private int mEnd;
    /**
     * Set from the clamped range each time the helper applies a selection, and reset to null when
     * the highlight is cleared.
     */
    public String mSelectionContent;

    public int getEndOffset(TextView textView) {
        if (textView == null) {
            return 0;
        }
        if (mEnd > textView.length()) {
            return textView.length();
        }
        return  mEnd < 0 ? 0 : mEnd;
    }

    public int getEndOffset(CharSequence content) {
        if (content == null) {
            return 0;
        }
        if (mEnd > content.length()) {
            return content.length();
        }
        return mEnd < 0 ? 0 : mEnd;
    }

    public int getStartOffset(TextView textView) {
        if (textView == null) {
            return 0;
        }
        if (mStart > textView.length()) {
            return textView.length();
        }
        return mStart < 0 ? 0 : mStart;
    }

    public int getStartOffset(CharSequence content) {
        if (content == null) {
            return 0;
        }
        if (mStart > content.length()) {
            return (content.length());
        }
        return mStart < 0 ? 0 : mStart;
    }

    public int getEnd() {
        return mEnd;
    }

    public int getStart() {
        return mStart;
    }

    public void setEnd(int end) {
        mEnd = end;
    }

    public void setStart(int start) {
        mStart = start;
    }
}
