/*
 * Lists filter options for the history screen. Each TradeRequestParams is drawn as its text, plus
 * a check mark and a filled background when it is checked. Tapping an option only reports it to
 * the OnFilterClickListener; the adapter never changes isCheck itself, so the listener must update
 * the items and refresh the list for the selection to move.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.module.optiontrade.entity.TradeRequestParams;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;
import listener.ViewClickListener;

/**
 * 账户资产 -現賬戶 -历史记录 筛选 adapter
 */
public class HistoryFilterAdapter extends BaseListAdapter<TradeRequestParams, BaseViewHolder> {

    public HistoryFilterAdapter(List<TradeRequestParams> list) {
        super(list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_history_filter;
    }

    private OnFilterClickListener callBack;

    @Override
    protected void bindItem(BaseViewHolder holder, int position, final TradeRequestParams obj) {
        TextView tv_filter_text = (TextView) holder.findView(R.id.tv_filter_text);
        ImageView iv_check = (ImageView) holder.findView(R.id.iv_check);
        // The view must be an RCRelativeLayout, or this cast throws ClassCastException.
        RelativeLayout rlt_filter = (RCRelativeLayout) holder.findView(R.id.rlt_filter);

        tv_filter_text.setText(obj.getText());
        if (obj.isCheck()) {
            iv_check.setVisibility(View.VISIBLE);
            rlt_filter.setBackgroundColor(context.getResources().getColor(R.color.color_25304F));
        } else {
            rlt_filter.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            // INVISIBLE rather than GONE keeps the check mark's space, so the text stays in place
            // whether or not the row is checked.
            iv_check.setVisibility(View.INVISIBLE);
        }
        rlt_filter.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The listener is attached only to rlt_filter, so this id case is the one that
                // matches.
                switch (v.getId()) {
                    case R.id.rlt_filter:
                        if (callBack != null) {
                            callBack.onFilterClick(obj);

                        }
                        break;
                }
            }
        });

    }

    public HistoryFilterAdapter setOnFilterClickListener(OnFilterClickListener onChildClickListener) {
        this.callBack = onChildClickListener;
        return this;
    }

    public interface OnFilterClickListener {
        void onFilterClick(TradeRequestParams tradeRequestParams);
    }
}
