/*
 * Binds each e-wallet record into a list row: a signed amount built from the adapter's prefix and
 * unit, an optional bracketed special note, the type text and a date or date range. The prefix and
 * unit are adapter-wide state that the chaining setters change and every bind reads, so a change
 * appears only when rows are bound again.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.module.me.utils.MeUtils;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletInfo;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.CommonViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class AccountRecordAdapter extends BaseListAdapter<EwalletInfo.EwalletRecord, CommonViewHolder> {

    private String unit;
    /**
     * Defaults to a plus sign, and a null unit renders as nothing, so with prefix "+" and unit "$"
     * an amount of 12 reads "+$" followed by the localized 12.
     */
    private String prefix = "+";

    public AccountRecordAdapter(List<EwalletInfo.EwalletRecord> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_ewallet_account_record;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int bindPosition, EwalletInfo.EwalletRecord data) {
        TextView amountText = (TextView) holder.findView(R.id.tv_amount);
        TextView specialText = (TextView) holder.findView(R.id.tv_amount_desc);
        TextView dateText = (TextView) holder.findView(R.id.tv_date);
        TextView descText = (TextView) holder.findView(R.id.tv_desc);
        RelativeLayout rootLayout = (RelativeLayout) holder.findView(R.id.ll_child_root);
        amountText.setText(prefix + StringUtils.nullToEmpty(unit) + NumberUtils.formatLocalized(data.getAmount()));
        // The note view is hidden explicitly rather than left as it was, because a recycled row
        // may still show a previous record's note.
        if (!StringUtils.isEmpty(data.getSpecialDesc())) {
            specialText.setText("(" + data.getSpecialDesc() + ")");
            specialText.setVisibility(View.VISIBLE);
        } else {
            specialText.setVisibility(View.GONE);
        }
        descText.setText(StringUtils.nullToEmpty(data.getTypeDesc()));
        // Shows "created~invalid" when both dates are present
        String date = "";
        if (StringUtils.isNotEmpty(data.getCreateDate())) {
            // A date string that fails to parse falls back to 0 before it is formatted.
            date = TimeUtils.formatTime(context, NumberUtils2.parseLong(data.getCreateDate(), 0L));
        }
        if (StringUtils.isNotEmpty(data.getInvalidDate())) {
            if (StringUtils.isNotEmpty(data.getCreateDate())) {
                date += "~";
            }
            date += TimeUtils.formatTime(context, NumberUtils2.parseLong(data.getInvalidDate(), 0L));
        }
        dateText.setText(date);
        // The background depends on where the row sits in the whole list, so it needs the total
        // count as well as the position.
        MeUtils.Companion.setRecordBackground(rootLayout, bindPosition, getData().size());
    }

    /**
     * Returns this so calls can be chained after construction; nothing is refreshed here.
     */
    public AccountRecordAdapter setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public AccountRecordAdapter setUnit(String unit) {
        this.unit = unit;
        return this;
    }
}
