/*
 * Handles a tap on the credit link in a countdown tip by opening the VIP card screen with a source
 * tag and logging a click event. Returning false lets the message go on to normal handling under
 * the Handler.Callback contract.
 */
package com.brilaria.fastxtrend.module.me.fragment;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.tools.EventTracker;

class CreditClickCallback implements Handler.Callback {
    final CountdownListener listener;

    @Override
    public boolean handleMessage(@NonNull Message message) {
        VipCardActivity.startVipCardByTabWithSource(listener.fragment.tradeActivity,"", "buy_card_home_ewallet");

        EventTracker.track(listener.fragment.getActivity(), "home_credit_unclaim_click");

        return false;
    }

    CreditClickCallback(final CountdownListener listener) {
        this.listener = listener;
    }
}
