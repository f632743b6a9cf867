/*
 * Lists overnight fees by date and colours each amount by its sign: zero is white, negatives use
 * one colour and positives another, and each is prefixed with the currency symbol.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.AmountEntry;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.CommonViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class OvernightFeeAdapter extends BaseListAdapter<AmountEntry, CommonViewHolder> {
    public OvernightFeeAdapter(List<AmountEntry> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_overnight_fee;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int bindPosition, AmountEntry data) {
        TextView dateText = (TextView) holder.findView(R.id.tv_date);
        TextView amountText = (TextView) holder.findView(R.id.tv_amount);
        dateText.setText(TimeUtils.formatTime(context, data.getDate()));
        // An amount that is zero or cannot be parsed is shown as the currency symbol followed by
        // 0, with no sign.
        if (NumberUtils.parseDoubleOrZero(data.getAmount()) == 0.0) {
            amountText.setTextColor(context.getResources().getColor(R.color.white));
            amountText.setText(AppConfig.getInstance().getCurrencySymbol() + "0");
        } else {
            // The sign is placed before the currency symbol
            if (data.getAmount().contains("-")) {
                amountText.setTextColor(context.getResources().getColor(R.color.color_ff4164));
                // The minus is stripped from the formatted number and added back in front, so
                // "-3.5" reads as "-", then the symbol, then the formatted 3.5.
                amountText.setText("-" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(data.getAmount()).replace("-", ""));
            } else {
                amountText.setTextColor(context.getResources().getColor(R.color.color_00be7c));
                // Positive amounts get an explicit plus sign.
                amountText.setText("+" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(data.getAmount()));
            }
        }
    }
}
