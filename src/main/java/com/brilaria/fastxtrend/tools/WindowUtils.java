package com.brilaria.fastxtrend.tools;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window styling for full-screen screens and for dialogs shown over them. A dialog over a
 * full-screen screen is made not focusable before show() (so showing it doesn't bring the system
 * bars back), gets the immersive flags, and is made focusable again after show().
 */
public final class WindowUtils {

    static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private WindowUtils() {
    }

    public static void beforeShow(Window window) {
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        hideSystemUi(window);
    }

    public static void afterShow(Window window) {
        if (window == null) {
            return;
        }
        hideSystemUi(window);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /** Hides the navigation bar; a swipe shows it for a moment. */
    public static void hideSystemUi(Window window) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | IMMERSIVE_FLAGS);
    }

    /** Content drawn under a transparent status bar. */
    public static void setStatusBarTransparent(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** light: dark status-bar icons for a light background. */
    public static void setLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        int vis = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarVisible(Window window, boolean visible) {
        if (visible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Sets the window width to the dimension widthRes (height unchanged). */
    public static void setWidth(Window window, int widthRes) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = window.getContext().getResources().getDimensionPixelSize(widthRes);
        window.setAttributes(lp);
    }
}
