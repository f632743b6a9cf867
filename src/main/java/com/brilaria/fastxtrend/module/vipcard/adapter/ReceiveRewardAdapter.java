/*
 * Shows each claimable reward as one line, built from a string resource with the symbol-prefixed
 * claim amount and the activity name. The currency symbol is read once from AppConfig at
 * construction.
 */
package com.brilaria.fastxtrend.module.vipcard.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.vipcard.entity.ClaimReceive;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class ReceiveRewardAdapter extends BaseListAdapter<ClaimReceive.ClaimItem, BaseViewHolder> {
    private String currencySymbol;
    private Activity activity;

    public ReceiveRewardAdapter(Activity activity, List<ClaimReceive.ClaimItem> data) {
        super(data);
        this.activity = activity;
        // Read once, so a later change to the configured symbol shows only in a newly built
        // adapter.
        currencySymbol = AppConfig.getInstance().getCurrencySymbol();
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int layoutPosition, ClaimReceive.ClaimItem item) {
        TextView claimNameText = holder.findView(R.id.tv_card_type_text);
        ImageView cancelIv = holder.findView(R.id.iv_cancel_tag);
        TextView claimText = holder.findView(R.id.tv_card_amount_text);

        // Symbol and amount are joined before formatting: "$" and an amount printing as 5 give
        // "$5" as the first argument. A null activity name becomes empty.
        claimNameText.setText(activity.getString(R.string.s6_264, currencySymbol + item.getClaimAmount(), StringUtils.nullToEmpty(item.getActivityName())));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_receive_reward_item;
    }
}
