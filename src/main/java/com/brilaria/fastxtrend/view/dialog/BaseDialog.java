package com.brilaria.fastxtrend.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.brilaria.trade211.R;

/**
 * A floating dialog without title. Theme 0 means dialog_Translucent_NoTitle. The type says where
 * the window sits: TYPE_CENTER (1) in the middle, TYPE_CENTER_DIM (2) in the middle with the
 * screen behind dimmed.
 */
public class BaseDialog extends AppCompatDialog {
    public static final int TYPE_CENTER = 1;
    public static final int TYPE_CENTER_DIM = 2;

    private final int type;

    public BaseDialog(Context context, int themeResId, int type) {
        super(context, themeResId == 0 ? R.style.dialog_Translucent_NoTitle : themeResId);
        this.type = type;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            if (type == TYPE_CENTER_DIM) {
                window.setDimAmount(0.5f);
            } else {
                window.setDimAmount(0f);
            }
        }
    }

    public int getType() {
        return type;
    }
}
