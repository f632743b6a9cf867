/*
 * Static helper that searches a view's children for an id and returns the first match.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewUtils {
    private ViewUtils() {
    }

    @Nullable
    public static <T extends View> T findViewByIdRecursive(View parent, @IdRes int id) {
        // The parent itself is never matched; a non-group gives null.
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            // Searches each child and its subtree in order, first hit wins; the cast to T is
            // unchecked.
            T view = viewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
