package com.brilaria.fastxtrend.module.me.utils;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a bottom dialog over an immersive (full-screen) screen without bringing back the system
 * bars: the window is made not focusable before show, takes the screen's bar flags after it, and
 * gets its focus back once shown.
 */
public class DialogWindowHelper {

    public static void beforeShow(Window window) {
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    public static void afterShow(Window window) {
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void finishShow(Window window) {
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
