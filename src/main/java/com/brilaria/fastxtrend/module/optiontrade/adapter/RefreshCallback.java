package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Last link of a card's close chain: the closed card leaves the list, and the host is told when no
 * card is left.
 */
class RefreshCallback implements Handler.Callback {
    final ActivityCardClickListener clickListener;

    RefreshCallback(ActivityCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        ActivityCardBuyAdapter adapter = clickListener.adapter;
        adapter.items.remove(clickListener.buyTipModel);
        adapter.notifyDataSetChanged();
        if (adapter.items.isEmpty() && adapter.callBack != null) {
            adapter.callBack.onClose();
        }
        return false;
    }
}
