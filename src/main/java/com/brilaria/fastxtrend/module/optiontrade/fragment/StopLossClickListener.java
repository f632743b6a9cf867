/*
 * Opens the stop dialog when the stop-loss label on OrderConfirmFragment is tapped, unless the
 * trade guide is at step 7. The dialog is built from the shared selected product and the
 * fragment's orderType, and it is stored in fragment.stopPriceDialog so that onEvent can refresh
 * it with live quotes.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.view.View;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.StopProfitLossDialog;
import listener.ViewClickListener;


class StopLossClickListener extends ViewClickListener {
    final OrderConfirmFragment fragment;

    final TextView stopLossView;

    final TextView stopProfitView;

    @Override
    public void onViewClick(View v) {
        if (OptionTradeGuide.currentStep == 7) {
            return;
        }
        // The last argument is false here and true in StopProfitClickListener, which is the only
        // difference between the two dialogs. The dialog is shown before its listener is attached.
        this.fragment.stopPriceDialog = new StopProfitLossDialog((BaseActivity) this.fragment.getActivity(), OptionTradeDataManager.getInstance().selectedLeverageProduct, this.fragment.orderType, 1, false);
        this.fragment.stopPriceDialog.show();
        this.fragment.stopPriceDialog.setProfitLossListener(new StopLossCallback(this));
    }

    StopLossClickListener(final OrderConfirmFragment orderConfirmFragment, final TextView stopLossView, final TextView stopProfitView) {
        this.fragment = orderConfirmFragment;
        this.stopLossView = stopLossView;
        this.stopProfitView = stopProfitView;
    }
}
