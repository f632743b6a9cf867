// Stand-in for the NetEase NIM UIKit's MoonUtil, which shows chat text with emoticons and links.
// Emoji here are Unicode text (see OpenImEmoticonPickerView), so they show as they are; web links
// in the text are coloured and, where a listener is given, open through it.
package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;

public class MoonUtil {
    public interface ATagSpanListener {
        void onClick(View view, String url);
    }

    /** Chat text with its web links in linkColor; a tap on a link goes to listener. */
    public static void identifyOpenIMContent(Context context, TextView textView, String value, int align, float scale,
                                             ATagSpanListener listener, int linkColor) {
        SpannableString text = new SpannableString(value == null ? "" : value);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        boolean clickable = false;
        while (matcher.find()) {
            final String url = matcher.group();
            if (listener != null) {
                clickable = true;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onClick(widget, url);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(linkColor);
                        ds.setUnderlineText(false);
                    }
                }, matcher.start(), matcher.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                text.setSpan(new ForegroundColorSpan(linkColor), matcher.start(), matcher.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
        if (clickable) textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** As identifyOpenIMContent, for previews (notifications). */
    public static void identifyOpenIMContent2(Context context, TextView textView, String value, int align, float scale,
                                              ATagSpanListener listener, int linkColor) {
        identifyOpenIMContent(context, textView, value, align, scale, listener, linkColor);
    }

    /** Reply previews and quoted text: shown as plain text. */
    public static void identifyRecentVHFaceExpressionAndTags(Context context, TextView textView, String value, int align, float scale) {
        textView.setText(value == null ? "" : value);
    }

    /**
     * Turns emoticon keys typed into an input into images; the emoji of this stand-in are Unicode
     * text already, so the input is left as typed.
     */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
    }
}
