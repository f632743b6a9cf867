/*
 * Invisible trampoline activity that closes itself at once and opens the customer-service chat
 * over whichever activity is on top.
 */
package com.brilaria.fastxtrend.module.im;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.base.BaseActivity;

public class CustomerServiceAct extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
        // Nothing opens when no activity is on top.
        if (BaseActivity.getTopActivity() != null) {
            EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) BaseActivity.getTopActivity());
        }
    }
}
