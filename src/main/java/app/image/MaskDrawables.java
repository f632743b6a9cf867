/*
 * Looks up a mask drawable by resource id and throws IllegalArgumentException when the lookup
 * yields null.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Description: 遮罩
 */
public final class MaskDrawables {

    private MaskDrawables() {}

    public static Drawable getMaskDrawable(Context context, int maskId) {
        // Context.getDrawable throws Resources.NotFoundException for an unknown id, so the null
        // check below covers only a null result.
        Drawable drawable = context.getDrawable(maskId);

        if (drawable == null) {
            throw new IllegalArgumentException("maskId is invalid");
        }

        return drawable;
    }
}
