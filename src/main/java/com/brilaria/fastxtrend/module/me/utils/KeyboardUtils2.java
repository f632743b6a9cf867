/*
 * Measures the soft keyboard as the pixels between the bottom of the window's visible display
 * frame and the bottom of its root view, and counts it only above a density-scaled threshold. A
 * global layout listener on the content view measures again after each layout pass and calls back
 * only when the height differs from the last one seen. The listener is stored as a tag on the
 * content view, so a later register or unregister can remove it.
 */
package com.brilaria.fastxtrend.module.me.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard state of a window, measured as the part of the window's content frame that the
 * keyboard covers.
 */
public class KeyboardUtils2 {
    /** Less than this covered (status or navigation bar changes) does not count as a keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT_DP = 100;
    /**
     * Key under which the active layout listener is kept on the content view; unregister finds the
     * listener only through it.
     */
    private static final int TAG_LISTENER = -8;

    public interface SoftInputListener {
        void onSoftInputChanged(int height);
    }

    /** The listener hears the keyboard height (0 when hidden) each time it changes. */
    public static void registerSoftInputChangedListener(Window window, SoftInputListener listener) {
        // Dropping any earlier listener first keeps at most one per window.
        unregisterSoftInputChangedListener(window);
        View content = window.findViewById(android.R.id.content);
        // One-element array so the lambda can update it; it starts at the current height, so
        // nothing is reported until the height changes.
        final int[] last = {keyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            int height = keyboardHeight(window);
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        content.setTag(TAG_LISTENER, layoutListener);
    }

    public static void unregisterSoftInputChangedListener(Window window) {
        View content = window.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        Object tag = content.getTag(TAG_LISTENER);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            content.setTag(TAG_LISTENER, null);
        }
    }

    public static boolean isSoftInputShowing(Activity activity) {
        return keyboardHeight(activity.getWindow()) > 0;
    }

    public static void hideKeyboard(Window window) {
        View focus = window.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token.
        View view = focus != null ? focus : window.getDecorView();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static int keyboardHeight(Window window) {
        View decor = window.getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // With density 2.75 the threshold is 275 px: an 830 px gap is returned as is, while a 130
        // px gap returns 0.
        int covered = decor.getRootView().getHeight() - visible.bottom;
        float density = decor.getResources().getDisplayMetrics().density;
        return covered > MIN_KEYBOARD_HEIGHT_DP * density ? covered : 0;
    }
}
