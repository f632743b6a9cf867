/*
 * Small static helpers: null-safe collection and index checks, screen and status bar sizes from
 * resources, keyboard show and hide, a foreground check, and layout changes for overlay panels and
 * lists. No state is kept; each method works only on what it is given.
 */
package com.brilaria.fastxtrend.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Collection;
import java.util.List;

/** List checks, and the small screen and layout helpers the screens share. */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * With size 3, indexes 0 to 2 pass; -1 and 3 fail, as does any index on a null list.
     */
    public static boolean isValidIndex(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }

    /**
     * getDimensionPixelSize rounds to whole pixels, and a non-zero size gives at least 1.
     */
    public static int getDimensionPixel(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * Taken from the context's display metrics.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimension by name; 0 when the lookup finds nothing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** True when the activity draws its content under a translucent or transparent status bar. */
    public static boolean isStatusBarTransparent(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        // Either the window's translucent-status flag or the decor view's layout-fullscreen flag
        // counts.
        return (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
                || (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    /**
     * A side panel laid over the screen: it takes the touches that land on it (they don't reach
     * the screen below) and keeps clear of a status bar the activity draws under.
     */
    public static void adjustView(Activity activity, View panel) {
        if (activity == null || panel == null) {
            return;
        }
        // A clickable view consumes the touches it receives.
        panel.setClickable(true);
        if (isStatusBarTransparent(activity)) {
            // The top padding is set, not added to, so repeated calls keep one status bar height;
            // the other three paddings are kept.
            panel.setPadding(panel.getPaddingLeft(), getStatusBarHeight(activity), panel.getPaddingRight(), panel.getPaddingBottom());
        }
    }

    /** Limits a list to the height of rows items (the first row's height), so longer lists scroll. */
    public static void setListHeight(Context context, ViewGroup list, int rows) {
        // Posted so it runs after layout, when the rows have heights.
        list.post(() -> {
            // Nothing changes when the list already fits: rows 3 with 2 children keeps its height.
            if (list.getChildCount() == 0 || list.getChildCount() <= rows) {
                return;
            }
            ViewGroup.LayoutParams lp = list.getLayoutParams();
            // With a first row of 40px, rows 3 and paddings 8 and 8, the height becomes 40*3 + 16
            // = 136.
            lp.height = list.getChildAt(0).getHeight() * rows + list.getPaddingTop() + list.getPaddingBottom();
            list.setLayoutParams(lp);
        });
    }

    public static void showSoftKeyboard(Context context, boolean show, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || editText == null) {
            return;
        }
        // Focus comes first so the keyboard opens for this field.
        if (show) {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static boolean isInForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        // Only IMPORTANCE_FOREGROUND counts; lower levels, such as visible, give false.
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * Disabling also removes focusability and hides any open keyboard. Enabling restores the flags
     * but does not open the keyboard.
     */
    public static void setEditEnabled(Context context, boolean enabled, EditText editText) {
        editText.setEnabled(enabled);
        editText.setFocusable(enabled);
        editText.setFocusableInTouchMode(enabled);
        if (!enabled) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }
}
