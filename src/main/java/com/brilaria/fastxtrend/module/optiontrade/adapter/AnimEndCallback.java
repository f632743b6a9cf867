package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.os.Handler;
import android.os.Message;

/**
 * End action of the close slide: the row is put back in place (it is recycled) and the close chain
 * runs.
 */
class AnimEndCallback implements Runnable {
    final ActivityCardClickListener clickListener;
    final Handler.Callback callback;

    AnimEndCallback(ActivityCardClickListener clickListener, Handler.Callback callback) {
        this.clickListener = clickListener;
        this.callback = callback;
    }

    @Override
    public void run() {
        clickListener.holder.itemView.setTranslationX(0f);
        callback.handleMessage(Message.obtain());
    }
}
