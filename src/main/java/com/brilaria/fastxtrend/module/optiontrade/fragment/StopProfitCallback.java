/*
 * Applies the values confirmed in the stop dialog opened from the stop-profit label. The
 * fragment's product is replaced by the shared selected product, both points are set on that
 * product and written back to OptionTradeDataManager, both labels are refreshed, and a
 * LeverageProductEvent carrying the product is posted.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageProductEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.StopProfitLossDialog;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

class StopProfitCallback implements StopProfitLossDialog.ProfitLossListener {
    final StopProfitClickListener clickListener;

    StopProfitCallback(final StopProfitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm(final String profit,
                          final double profitPoint,
                          final double profitMax,
                          final String loss,
                          final double lossPoint,
                          final double lossMax,
                          final double stopProfitRate,
                          final double stopLossRate) {
        // The fragment's stopProfit and stopLoss fields are left as they were here, so the new
        // points are held only on the product and in the labels.
        clickListener.fragment.product = OptionTradeDataManager.getInstance().selectedLeverageProduct;
        clickListener.fragment.product.setStopProfitPoint(profitPoint);
        clickListener.fragment.product.setStopLossPoint(lossPoint);
        OptionTradeDataManager.getInstance().setSelectedLeverageProduct(
                clickListener.fragment.product
        );

        // A zero lossPoint shows the s2_155 template filled with "--". Any other value is
        // formatted with String.valueOf, so 15 appears as "15.0".
        if (lossPoint == 0) {
            clickListener.stopLossView
                    .setText(
                            clickListener.fragment
                                    .getString(R.string.s2_155, "--")
                    );
        } else {
            clickListener.stopLossView
                    .setText(
                            clickListener.fragment.getActivity()
                                    .getString(R.string.s2_155, String.valueOf(lossPoint))
                    );
        }

        // The stop-profit label follows the same zero-versus-value rule as the stop-loss label
        // above.
        if (profitPoint == 0) {
            clickListener.stopProfitView.setText(
                    clickListener.fragment
                            .getString(R.string.s2_155, "--")
            );
        } else {
            clickListener.stopProfitView
                    .setText(
                            clickListener.fragment.getActivity()
                                    .getString(R.string.s2_155, String.valueOf(profitPoint))
                    );
        }

        EventBus.getDefault().post(
                new LeverageProductEvent(clickListener.fragment.product)
        );

        // All six point and limit arguments are printed to standard output; the two rate arguments
        // are not used in this method.
        System.out.println(
                "profit=" + profit + "----profitPoint=" + profitPoint + "-----profitMax=" + profitMax + "------loss=" + loss + "------lossPoint=" + lossPoint + "-----lossMax=" + lossMax
        );
    }
}
