/*
 * Static helpers that resolve a color state list through ContextCompat and a drawable through
 * AppCompat's ResourceManagerInternal singleton, each from a context and a resource id.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * Silences the lint check for restricted library API, which the ResourceManagerInternal call would
 * otherwise raise.
 */
@SuppressLint("RestrictedAPI")
public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int color) {
        return ContextCompat.getColorStateList(context, color);
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
