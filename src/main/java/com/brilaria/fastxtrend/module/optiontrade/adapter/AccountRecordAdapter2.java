/*
 * Binds demo account records into list rows, showing each amount with a leading plus and an
 * optional symbol, the status description and the formatted create time. Each row's background is
 * picked from its position within the data.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.module.me.utils.MeUtils;
import com.brilaria.fastxtrend.module.optiontrade.entity.DemoRecordInfo;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class AccountRecordAdapter2 extends BaseListAdapter<DemoRecordInfo.DemoRecord, BaseViewHolder> {
    /**
     * Currency prefix for amounts. It stays null until setSymbol is called, and nullToEmpty then
     * makes amounts show with no prefix.
     */
    private String symbol;
    public AccountRecordAdapter2(List<DemoRecordInfo.DemoRecord> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_ewallet_account_record;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int position, DemoRecordInfo.DemoRecord item) {
        TextView tv_amount = (TextView) holder.getView(R.id.tv_amount);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        RelativeLayout llChildRoot = (RelativeLayout) holder.getView(R.id.ll_child_root);

        // Every amount gets a leading plus. For example, with symbol $ and a formatted amount of
        // 10.00 the row reads +$10.00.
        tv_amount.setText("+" + StringUtils.nullToEmpty(symbol) + NumberUtils.formatLocalized(item.getAmount()));
        tv_desc.setText(StringUtils.nullToEmpty(item.getStatusDesc()));

        // An empty create time leaves the date blank. A non-numeric one parses to the 0L fallback
        // and is formatted as that value.
        tv_date.setText(StringUtils.isNotEmpty(item.getCreateTime())
                ? TimeUtils.formatTime(context, NumberUtils2.parseLong(item.getCreateTime(), 0L))
                : "");

        // The background depends on the row's position relative to the total count, so it is
        // recomputed on every bind.
        MeUtils.Companion.setRecordBackground(llChildRoot, position, getData().size());
    }

    /**
     * Returns this for chaining. Nothing is refreshed here, so rows already bound keep the old
     * symbol until they rebind.
     */
    public AccountRecordAdapter2 setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }
}
