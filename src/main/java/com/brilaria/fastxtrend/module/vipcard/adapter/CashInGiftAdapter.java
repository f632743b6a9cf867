/*
 * Binds each recharge tier to a two-cell row of recharge range and bonus, with a header look or a
 * data look picked by the tier's type. Only the outer corners of the first and last rows are
 * rounded, so the rows read as one table with rounded corners. The currency symbol comes from
 * setCurrencySymbol and is read on every bind, so set it before the list is shown.
 */
package com.brilaria.fastxtrend.module.vipcard.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.brilaria.fastxtrend.module.funds.entity.RechargeTier;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class CashInGiftAdapter extends BaseListAdapter<RechargeTier, BaseViewHolder> {
    private Activity activity;
    /**
     * Put in front of every amount in data rows. While it is null, Java string concatenation
     * writes the text null in its place.
     */
    private String currencySymbol;

    public CashInGiftAdapter(Activity activity, List<RechargeTier> data) {
        super(data);
        this.activity = activity;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int layoutPosition, RechargeTier item) {
        final RCRelativeLayout rletRecharge = holder.findView(R.id.rlt_recharge_amount_text);
        final RCRelativeLayout rletGive = holder.findView(R.id.rlt_give_amount_text);
        final TextView tvRecharge = holder.findView(R.id.tv_recharge_amount_text);
        final TextView tvGive = holder.findView(R.id.tv_give_amount_text);
        // Type 1 rows show the tier's own title texts on the darker background. Every other type
        // builds text from amounts: if the stripped amounts read 100, 500 and 20 with symbol "$",
        // the cells show "$100~$500" and "+$20".
        if (item.getType() == 1) {
            tvRecharge.setBackgroundColor(activity.getResources().getColor(R.color.color_182039));
            tvGive.setBackgroundColor(activity.getResources().getColor(R.color.color_182039));
            tvRecharge.setText(StringUtils.nullToEmpty(item.getRechargeTitleText()));
            tvGive.setText(StringUtils.nullToEmpty(item.getGiveTitleText()));
        } else {
            tvRecharge.setBackgroundColor(activity.getResources().getColor(R.color.color_25304F));
            tvGive.setBackgroundColor(activity.getResources().getColor(R.color.color_25304F));
            tvRecharge.setText(currencySymbol + NumberUtils.stripTrailingZeros(item.getStartAmount()) + "~" + currencySymbol + NumberUtils.stripTrailingZeros(item.getEndAmount()));
            tvGive.setText("+" + currencySymbol + NumberUtils.stripTrailingZeros(item.getGiveAmount()));
        }

        // All four corners are made square first because a recycled holder may still carry the
        // radii of an earlier first or last row.
        rletRecharge.setTopLeftRadius(0);
        rletGive.setTopRightRadius(0);
        rletRecharge.setBottomLeftRadius(0);
        rletGive.setBottomRightRadius(0);
        // Position 0 takes the first branch, so in a one-item list the row gets rounded top
        // corners and keeps square bottom ones.
        if (holder.getLayoutPosition() == 0) {
            rletRecharge.setTopLeftRadius(activity.getResources().getDimensionPixelSize(R.dimen.margin_4dp));
            rletGive.setTopRightRadius(activity.getResources().getDimensionPixelSize(R.dimen.margin_4dp));
        } else if (holder.getLayoutPosition() == getData().size() - 1) {
            rletRecharge.setBottomLeftRadius(activity.getResources().getDimensionPixelSize(R.dimen.margin_4dp));
            rletGive.setBottomRightRadius(activity.getResources().getDimensionPixelSize(R.dimen.margin_4dp));
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_item_cashin_gift_details_list;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public CashInGiftAdapter setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
        return this;
    }
}
