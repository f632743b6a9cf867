package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Runs when the flying buy-tip card has gone: the host points at where the card went.
 */
class GuideDismissCallback implements Handler.Callback {
    final ActivityCardClickListener.GuideShowCallback showCallback;

    GuideDismissCallback(ActivityCardClickListener.GuideShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        ActivityCardClickListener clickListener = showCallback.clickListener;
        if (clickListener.adapter.callBack != null) {
            clickListener.adapter.callBack.onBuyTip(clickListener.buyTipModel);
        }
        return false;
    }
}
