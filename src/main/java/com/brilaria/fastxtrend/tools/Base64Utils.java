package com.brilaria.fastxtrend.tools;

import android.util.Base64;

/** Base64 text from the server (line breaks and padding tolerated). */
public final class Base64Utils {

    private Base64Utils() {
    }

    public static byte[] decode(String text) {
        return Base64.decode(text == null ? "" : text, Base64.DEFAULT);
    }
}
