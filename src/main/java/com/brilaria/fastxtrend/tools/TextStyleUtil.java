package com.brilaria.fastxtrend.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Texts with tappable links (agreement lines: "... <a href='pdf'>Client Agreement</a> ...") and
 * search-word highlighting.
 */
public final class TextStyleUtil {

    private TextStyleUtil() {
    }

    /**
     * Shows the HTML string stringRes in textView with its links in colorRes, not underlined. The
     * i-th link opens urls[i] (or its own href when urls has no i-th entry). tag names the link
     * types joined by "_" ("pdf_pdf_pdf"); it is not needed to open them.
     */
    public static void setLinkText(TextView textView, int stringRes, int colorRes, String tag, String... urls) {
        apply(textView, textView.getContext().getString(stringRes), colorRes, urls, null);
    }

    /** As above, but a tap on link i hands callback a Message with what = i and obj = the link's href. */
    public static void setLinkText(TextView textView, int stringRes, int colorRes, String tag, Handler.Callback callback) {
        apply(textView, textView.getContext().getString(stringRes), colorRes, null, callback);
    }

    /** The HTML text html; taps go to callback as above (none when callback is null). */
    public static void setLinkText(TextView textView, CharSequence html, int colorRes, String tag, Handler.Callback callback) {
        apply(textView, html == null ? "" : html.toString(), colorRes, null, callback);
    }

    private static void apply(TextView textView, String html, int colorRes, String[] urls, Handler.Callback callback) {
        Context context = textView.getContext();
        int color = ContextCompat.getColor(context, colorRes);
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        for (int i = 0; i < links.length; i++) {
            URLSpan link = links[i];
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            final int index = i;
            final String href = link.getURL();
            final String target = urls != null && i < urls.length && urls[i] != null ? urls[i] : href;
            text.removeSpan(link);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (callback != null) {
                        Message msg = Message.obtain();
                        msg.what = index;
                        msg.obj = href;
                        callback.handleMessage(msg);
                    } else if (urls != null) {
                        open(widget.getContext(), target);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(android.graphics.Color.TRANSPARENT);
    }

    private static void open(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no viewer for the link on this device
        }
    }

    /** Shows text in textView with every occurrence of keyword (case-insensitive) in color. */
    public static void highlight(int color, String text, String keyword, TextView textView) {
        String s = text == null ? "" : text;
        SpannableString span = new SpannableString(s);
        if (!StringUtils.isEmpty(keyword)) {
            String lower = s.toLowerCase(Locale.ROOT);
            String key = keyword.toLowerCase(Locale.ROOT);
            for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
                span.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(span);
    }
}
