/*
 * Applies the values confirmed in the stop dialog opened from the stop-loss label to the order
 * panel. It replaces the fragment's product with the shared selected product and stores both
 * points on the fragment fields and on that product. It then writes the product back to
 * OptionTradeDataManager, refreshes both labels, and posts a LeverageProductEvent carrying the
 * product.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageProductEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.StopProfitLossDialog;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

class StopLossCallback implements StopProfitLossDialog.ProfitLossListener {
    final StopLossClickListener clickListener;

    StopLossCallback(final StopLossClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm(String profit, double profitPoint, double profitMax, String loss, double lossPoint, double lossMax, double stopProfitRate, double stopLossRate) {
        // Both points are applied even though the dialog was opened from the stop-loss label, so
        // an edit to either one is kept.
        clickListener.fragment.product = OptionTradeDataManager.getInstance().selectedLeverageProduct;
        clickListener.fragment.stopProfit = profitPoint;
        clickListener.fragment.stopLoss = lossPoint;
        clickListener.fragment.product.setStopProfitPoint(profitPoint);
        clickListener.fragment.product.setStopLossPoint(lossPoint);
        OptionTradeDataManager.getInstance().setSelectedLeverageProduct(clickListener.fragment.product);
        // A zero point shows the s2_155 template filled with "--", whereas bindViews shows a bare
        // "--". A lossPoint of 15 shows the template filled with "15.0".
        if (lossPoint == 0)
            clickListener.stopLossView.setText(clickListener.fragment.getString(R.string.s2_155, "--"));
        else
            clickListener.stopLossView.setText(clickListener.fragment.getActivity().getString(R.string.s2_155, String.valueOf(lossPoint)));
        if (profitPoint == 0)
            clickListener.stopProfitView.setText(clickListener.fragment.getString(R.string.s2_155, "--"));
        else
            clickListener.stopProfitView.setText(clickListener.fragment.getActivity().getString(R.string.s2_155, String.valueOf(profitPoint)));
        EventBus.getDefault().post(new LeverageProductEvent(clickListener.fragment.product));
        System.out.println("profit=" + profit + "----profitPoint=" + profitPoint + "-----profitMax=" + profitMax + "------loss=" + loss + "------lossPoint=" + lossPoint + "-----lossMax=" + lossMax);

    }
}
