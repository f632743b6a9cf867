/*
 * Opens the stop dialog when the stop-profit label on OrderConfirmFragment is tapped, unless the
 * trade guide is at step 7. The dialog uses the shared selected product and the fragment's
 * orderType, and it is kept in fragment.stopPriceDialog so that incoming quotes can refresh it.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.view.View;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.StopProfitLossDialog;
import listener.ViewClickListener;


class StopProfitClickListener extends ViewClickListener {
    final OrderConfirmFragment fragment;

    final TextView stopLossView;

    final TextView stopProfitView;

    @Override
    public void onViewClick(View v) {
        if (OptionTradeGuide.currentStep == 7) {
            return;
        }
        // The last argument is true here, where StopLossClickListener passes false. The result is
        // written back by StopProfitCallback.
        this.fragment.stopPriceDialog = new StopProfitLossDialog((BaseActivity) this.fragment.getActivity(), OptionTradeDataManager.getInstance().selectedLeverageProduct, this.fragment.orderType, 1, true);
        this.fragment.stopPriceDialog.show();
        this.fragment.stopPriceDialog.setProfitLossListener(new StopProfitCallback(this));
    }

    StopProfitClickListener(final OrderConfirmFragment orderConfirmFragment, final TextView stopLossView, final TextView stopProfitView) {
        this.fragment = orderConfirmFragment;
        this.stopLossView = stopLossView;
        this.stopProfitView = stopProfitView;
    }
}
