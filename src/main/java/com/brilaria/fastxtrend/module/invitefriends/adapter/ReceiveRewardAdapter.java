/*
 * Binds each InviteTask to a reward record row showing the task content, its finish time formatted
 * by TimeUtils, and the given amount prefixed with the currency symbol inside string s3_114. The
 * list and context come from BaseListAdapter. Only the binding and the layout id are supplied
 * here.
 */
package com.brilaria.fastxtrend.module.invitefriends.adapter;

import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.invitefriends.entity.InviteTask;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class ReceiveRewardAdapter extends BaseListAdapter<InviteTask, BaseViewHolder> {


    @Override
    protected void bindItem(BaseViewHolder holder, int position, InviteTask data) {

        // Views are looked up through the holder on every bind.
        TextView nameText = (TextView) holder.findView(R.id.tv_name);
        TextView dateText = (TextView) holder.findView(R.id.tv_date);
        TextView amountText = (TextView) holder.findView(R.id.tv_amount);
        nameText.setText(data.getContent());
        dateText.setText(TimeUtils.formatTime(context, data.getFinishTime()));
        amountText.setText(context.getString(R.string.s3_114, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(data.getGiveAmount())));
    }

    public ReceiveRewardAdapter(List<InviteTask> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_invite_friends_reward;
    }

}
