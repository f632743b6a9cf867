package com.brilaria.fastxtrend.module.vipcard.utils;

import android.app.Dialog;
import android.content.Context;

import com.brilaria.trade211.R;

/**
 * Base of the reminder dialogs: the subclass names its layout and sets up its views in onInit,
 * once the layout is in place.
 */
public abstract class ReminderBaseDialog extends Dialog {

    public ReminderBaseDialog(Context context) {
        super(context, R.style.dialog_Translucent_NoTitle);
        setContentView(getLayoutId());
        onInit();
    }

    protected abstract int getLayoutId();

    protected abstract void onInit();
}
