package com.brilaria.fastxtrend.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/** Icons and shapes in another colour. */
public final class DrawableUtil {

    private DrawableUtil() {
    }

    /** A copy of drawableRes tinted with colorRes (the shared resource stays as it is); null when it does not exist. */
    public static Drawable tintDrawable(Context context, int drawableRes, int colorRes) {
        Drawable d = ContextCompat.getDrawable(context, drawableRes);
        if (d == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(d.mutate());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorRes));
        return wrapped;
    }
}
