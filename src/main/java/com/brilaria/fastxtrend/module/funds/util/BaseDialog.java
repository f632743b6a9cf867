/*
 * Abstract base that builds a non-cancelable translucent dialog from a layout and hands its
 * window's decor view to the subclass through onViewReady. The constructor runs createDialog first
 * and the callback second, so onViewReady runs before any subclass constructor body or field
 * initializer.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.trade211.R;

public abstract class BaseDialog {

    protected Activity activity;
    private Dialog dialog;

    public BaseDialog(Activity activity, int layoutId) {
        this.activity = activity;

        createDialog(layoutId);

        View rootView = dialog.getWindow().getDecorView();
        if (rootView != null) {
            onViewReady(rootView);
        }
    }

    /**
     * Overrides have to call this, since dialog is private, is only assigned here and is read by
     * the constructor right after.
     */
    protected void createDialog(int layoutId) {
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(layoutId);
        dialog.setCancelable(false);

        Window dialogWidow = dialog.getWindow();
        if (dialogWidow != null) {
            WindowManager.LayoutParams layoutParams = dialogWidow.getAttributes();
            int calWidth = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
            double Mw = ListUtils.getScreenWidth(activity);

            // Example: on a 1080 px screen the cap is 972; a 700 px dimension is used as is, while
            // a 1200 px one falls back to 810 px, three quarters of the screen.
            int width = (calWidth < 0.9 * Mw) ? calWidth : (int) (Mw * 0.75);

            layoutParams.width = width;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void onViewReady(View rootView);
}
