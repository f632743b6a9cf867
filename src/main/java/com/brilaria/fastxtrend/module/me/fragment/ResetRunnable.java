/*
 * Runs on the UI thread when a countdown ends. It hides the unclaimed layout for tip type ONE, or
 * the tip's own text view for other types, then asks the view model to fetch the balance again for
 * the fragment's account type.
 */
package com.brilaria.fastxtrend.module.me.fragment;

import android.view.View;

import com.brilaria.fastxtrend.module.me.entity.TipInfo;

class ResetRunnable implements Runnable {
    final CountdownListener listener;

    @Override
    public void run() {
        if(listener.type==TipInfo.TIP_TYPE_ONE){
            listener.fragment.eWalletUnclaimedLayout.setVisibility(View.GONE);
        }else {
            listener.convertView.setVisibility(View.GONE);
        }
        listener.fragment.meViewModel.fetchBalance(listener.fragment.accountTypeValue);
    }

    ResetRunnable(final CountdownListener listener) {
        this.listener = listener;
    }
}
