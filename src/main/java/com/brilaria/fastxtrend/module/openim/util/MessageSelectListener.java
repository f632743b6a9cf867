/*
 * Callbacks for message actions (copy, reply, download) plus binding text into a TextView.
 */
package com.brilaria.fastxtrend.module.openim.util;

import android.widget.TextView;

public  interface MessageSelectListener {
    void onCopy(CharSequence content);
    void onReply( CharSequence content);
    void onDownload( CharSequence content);
    void bindText(TextView content, CharSequence text);
}
