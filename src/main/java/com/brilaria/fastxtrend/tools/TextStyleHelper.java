package com.brilaria.fastxtrend.tools;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Text colours and HTML texts cut to a number of lines. */
public final class TextStyleHelper {

    private TextStyleHelper() {
    }

    /** The text in textColorRes and its links and marked parts in partColorRes. */
    public static void setPartColor(TextView textView, int textColorRes, int partColorRes) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), textColorRes));
        textView.setLinkTextColor(ContextCompat.getColor(textView.getContext(), partColorRes));
    }

    /** The HTML text html on at most maxLines lines, cut with "…" at the end. */
    public static void ellipsizeWithHtml(TextView textView, int maxLines, String html) {
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(Html.fromHtml(html == null ? "" : html));
    }
}
