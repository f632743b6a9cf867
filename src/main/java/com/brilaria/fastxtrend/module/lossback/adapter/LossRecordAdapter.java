/*
 * Renders loss-compensation records as rows of one type, with paging off and the base adapter's
 * empty view on. Each row shows the sequence number, the contract and a profit or loss tinted
 * through TextFormatter. The row then branches on whether a close time is present. A closed record
 * shows its close time, its compensation amount and the profit or loss, while an open one shows
 * placeholders and hides the profit or loss.
 */
package com.brilaria.fastxtrend.module.lossback.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brilaria.fastxtrend.module.lossback.entity.LossRecord;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.rvholder.BaseRvHolderAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import format.TextFormatter;

import java.util.List;

public class LossRecordAdapter extends BaseRvHolderAdapter<LossRecord, BaseViewHolder> {
    public LossRecordAdapter(List<LossRecord> data) {
        super(data);
    }


    @Override
    public int getLayoutId(int type) {
        return R.layout.item_loss_back_record;
    }

    /**
     * All rows share view type 0, so the single layout from getLayoutId serves every position.
     */
    @Override
    protected int getItemType(int pos) {
        return 0;
    }

    @Override
    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return true;
    }

    /**
     * A null record binds nothing.
     */
    @Override
    protected void bindData(BaseViewHolder holder, int position, LossRecord data) {
        if (data != null) {
            Context context = holder.itemView.getContext();
            TextView tv_loss_record_num = (TextView) holder.findView(R.id.tv_loss_record_num);
            TextView tv_loss_record_code = (TextView) holder.findView(R.id.tv_loss_record_code);
            TextView tv_loss_record_mp = (TextView) holder.findView(R.id.tv_loss_record_mp);
            TextView tv_loss_record_back = (TextView) holder.findView(R.id.tv_loss_record_back);
            TextView tv_loss_record_create_time = (TextView) holder.findView(R.id.tv_loss_record_create_time);
            TextView tv_loss_record_close_time = (TextView) holder.findView(R.id.tv_loss_record_close_time);
            TextView tv_loss_record_tit = (TextView) holder.findView(R.id.tv_loss_record_tit);

            // Appending an empty string turns the int into text; passing the bare int to setText
            // would be read as a string resource id.
            tv_loss_record_num.setText(data.getSeq()+"");
            tv_loss_record_code.setText(data.getContract());
            // The color and the displayed text both come from the same raw profitLoss string, and
            // formatWithSymbol attaches the record's currency symbol to the localized number.
            int color = TextFormatter.getProfitLossColor(context, data.getProfitLoss(), ContextCompat.getColor(context, R.color.color_opt_gt));
            String profitLoss = NumberUtils.formatLocalized(data.getProfitLoss());
            tv_loss_record_mp.setText(TextFormatter.formatWithSymbol(profitLoss, data.getSymbol()));
            tv_loss_record_mp.setTextColor(color);

            // TextUtils.isEmpty treats both null and "" as absent. In that case the label is
            // followed by ": - -" instead of a formatted time.
            if (!TextUtils.isEmpty(data.getHoldTime())) {
                tv_loss_record_create_time.setText(context.getResources().getString(R.string.s2_62) + ":" + TimeUtils.formatTime(context, data.getHoldTime()));
            } else {
                tv_loss_record_create_time.setText(context.getResources().getString(R.string.s2_62) + ": - -");
            }

            if (!TextUtils.isEmpty(data.getCloseTime())) {
                tv_loss_record_close_time.setText(context.getResources().getString(R.string.s2_63) + ":" + TimeUtils.formatTime(context, data.getCloseTime()));
                // The s6_37 string is filled with two empty format arguments.
                tv_loss_record_tit.setText(context.getResources().getString(R.string.s6_37, "", ""));
                tv_loss_record_back.setVisibility(View.VISIBLE);
                // The symbol is put directly in front of the localized amount, with no space
                // between them.
                tv_loss_record_back.setText(data.getSymbol() + NumberUtils.formatLocalized(data.getCompensateAmt()));
                // This restores visibility that the open-record branch may have set to GONE on a
                // recycled row.
                tv_loss_record_mp.setVisibility(View.VISIBLE);
            } else {
                tv_loss_record_close_time.setText(context.getResources().getString(R.string.s2_63) + ": - -");
                tv_loss_record_tit.setText(context.getResources().getString(R.string.s6_38));
                // The text is cleared because rows are recycled. Without it, a row that last
                // showed a closed record would keep its old compensation amount.
                tv_loss_record_back.setText("");
                tv_loss_record_mp.setVisibility(View.GONE);
            }
        }
    }
}
