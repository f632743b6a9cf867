/*
 * Binds one row per FlowDetail in a month's cash-flow list, showing its type label, an optional
 * status note, the date, a signed and colored amount and the balance after it. The currency symbol
 * comes in through the constructor and is placed in both amounts after any minus sign, so
 * negatives read minus, symbol, digits. Tapping a row passes its current layout position and item
 * to the listener set through setOnChildClickListener, if one is set.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.me.utils.MeUtils;
import com.brilaria.fastxtrend.module.optiontrade.entity.FlowDetail;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

/**
 * 资金流水
 */
public class CapitalFlowChildAdapter extends BaseListAdapter<FlowDetail, BaseViewHolder> {
    /**
     * Optional; when it is null, a row tap is only tracked and goes nowhere else.
     */
    private OnChildClickListener callBack;

    public CapitalFlowChildAdapter(String symbol, List<FlowDetail> list) {
        super(list);
        // Read on every bind; a null symbol would be concatenated into the amounts as the text
        // null.
        this.symbol = symbol;
    }

    @Override
    protected void bindItem(final BaseViewHolder holder, int position, final FlowDetail obj) {
        LinearLayout ll_child_root = (LinearLayout) holder.findView(R.id.ll_child_root);
        TextView tv_type_name = (TextView) holder.findView(R.id.tv_type_name);
        TextView tv_desc = (TextView) holder.findView(R.id.tv_desc);
        TextView tv_date = (TextView) holder.findView(R.id.tv_date);
        TextView tv_amount = (TextView) holder.findView(R.id.tv_amount);
        TextView tv_all_amount = (TextView) holder.findView(R.id.tv_all_amount);
        tv_type_name.setText(obj.getSourceKeyDesc());
        // Set or hidden on every bind, so a recycled row never keeps the status note of its
        // previous item.
        if (!StringUtils.isEmpty(obj.getStatusDesc())) {
            tv_desc.setText("(" + obj.getStatusDesc() + ")");
            tv_desc.setVisibility(View.VISIBLE);
        } else {
            tv_desc.setVisibility(View.GONE);
        }
        tv_date.setText(TimeUtils.formatDate(context, obj.getCreateTime()));
        String amount = obj.getAmountStr();
        //1 流入 需要 加上+ 和货币单位
        //2 流出 需要 替换-为-和货币单位
        //其他 只需要 加上货币单位
        if (obj.getType() == 1) {
            // Type 1 gets a plus sign and the symbol and is drawn green; for example, symbol $ and
            // amount 12.5 show +$ followed by the localized 12.5.
            tv_amount.setText("+" + symbol + NumberUtils.formatLocalized(obj.getAmountStr()));
            tv_amount.setTextColor(context.getResources().getColor(R.color.color_00be7c));

        } else if (obj.getType() == 2) {
            // For type 2 the minus may already be in the server value; replacing it with minus
            // plus symbol avoids a doubled sign, so a formatted -30 with symbol $ reads -$30,
            // while an unsigned 30 gets -$ put in front.
            if (amount.contains("-"))
                //如果 接口返回的 有- 直接替换
                tv_amount.setText(NumberUtils.formatLocalized(amount).replace("-", "-" + symbol));
            else {
                //如果 接口返回的 无- 需要本地添加
                tv_amount.setText("-" + symbol + NumberUtils.formatLocalized(obj.getAmountStr()));
            }
            tv_amount.setTextColor(context.getResources().getColor(R.color.color_ff4164));
        } else {

            // Any other type shows the symbol with no sign, in the same green as type 1.
            tv_amount.setText(symbol + NumberUtils.formatLocalized(obj.getAmountStr()));
            tv_amount.setTextColor(context.getResources().getColor(R.color.color_00be7c));
        }
        // A negative balance gets the symbol after its minus, as outflow amounts do; a null
        // balance takes the else branch and goes straight to NumberUtils.formatLocalized.
        if (obj.getBalanceStr() != null && obj.getBalanceStr().contains("-")) {
            String balance = NumberUtils.formatLocalized(obj.getBalanceStr());

            tv_all_amount.setText(context.getString(R.string.s11_50) + " " + balance.replace("-", "-" + symbol));

        } else {

            tv_all_amount.setText(context.getString(R.string.s11_50) + " " + symbol + NumberUtils.formatLocalized(obj.getBalanceStr()));

        }
        ll_child_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (callBack != null) {
                    // getLayoutPosition is read at tap time, so the reported index is the row's
                    // place when it is tapped, not the position captured at bind.
                    callBack.onChildClick(holder.getLayoutPosition(), obj);
                }
                EventTracker.track(MyApplication.instance,"");
            }
        });
        // The background depends on the row index and the list length, so the same item can be
        // drawn differently when either one changes.
        MeUtils.Companion.setRecordBackground(ll_child_root, position, getData().size());
    }

    private String symbol;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_real_account_capital_flow_child_record;
    }

    public CapitalFlowChildAdapter setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.callBack = onChildClickListener;
        return this;
    }

    public interface OnChildClickListener {
        void onChildClick(int position, FlowDetail flowDetail);
    }
}
