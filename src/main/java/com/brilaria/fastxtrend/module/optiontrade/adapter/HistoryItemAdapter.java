package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brilaria.fastxtrend.module.optiontrade.entity.TabConfig;
import com.brilaria.fastxtrend.module.optiontrade.fragment.FilterContract;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

import callback.TradeTypeListener;

/**
 * The account types inside one history tab (deposit, withdrawal, quick trade, leverage trade...).
 * The checked type is highlighted and handed to the tab callback, when it listens for filters, to load its records.
 */
public class HistoryItemAdapter extends BaseListAdapter<TabConfig.AccountTab, BaseViewHolder> {
    private final Activity activity;
    private TradeTypeListener tabItemCallBack;

    public HistoryItemAdapter(Activity activity, List<TabConfig.AccountTab> list) {
        super(list);
        this.activity = activity;
    }

    public HistoryItemAdapter setTabItemCallBack(TradeTypeListener tabItemCallBack) {
        this.tabItemCallBack = tabItemCallBack;
        return this;
    }

    public List<TabConfig.AccountTab> getItems() {
        return getData();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_option_trade_history_tab_list;
    }

    private int titleRes(int tabType) {
        switch (tabType) {
            case TabConfig.AccountTab.TYPE_1: return R.string.otrest_account_tab_deposit;
            case TabConfig.AccountTab.TYPE_2: return R.string.otrest_account_tab_withdraw;
            case TabConfig.AccountTab.TYPE_12: return R.string.otrest_account_tab_cash_flow;
            case TabConfig.AccountTab.TYPE_3:
            case TabConfig.AccountTab.TYPE_6:
            case TabConfig.AccountTab.TYPE_10: return R.string.otrest_account_tab_quick_trade;
            case TabConfig.AccountTab.TYPE_4:
            case TabConfig.AccountTab.TYPE_7:
            case TabConfig.AccountTab.TYPE_11: return R.string.otrest_account_tab_leverage_trade;
            case TabConfig.AccountTab.TYPE_8: return R.string.otrest_account_tab_income;
            case TabConfig.AccountTab.TYPE_9: return R.string.otrest_account_tab_invalid;
            case TabConfig.AccountTab.TYPE_5: return R.string.otrest_account_tab_top_up;
            default: return 0;
        }
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int position, TabConfig.AccountTab item) {
        TextView text = holder.findView(R.id.tv_item_text);
        TextView redPoint = holder.findView(R.id.tv_item_red_point);
        int res = titleRes(item.getTabType());
        text.setText(res == 0 ? "" : activity.getString(res));
        text.setTextColor(ContextCompat.getColor(activity, item.isCheck() ? R.color.color_FFFFFF : R.color.color_6D778B));
        // Counts of 100 and up are capped like the tab's own red point.
        if (item.getNotifyNum() > 0) {
            redPoint.setVisibility(View.VISIBLE);
            redPoint.setText(item.getNotifyNum() >= 100 ? "+99" : String.valueOf(item.getNotifyNum()));
        } else {
            redPoint.setVisibility(View.GONE);
        }
        // The checked type's records load whenever it is bound: on the tab's first show, after a tap
        // (the tab adapter checks the row and redraws) and after a reload that restores the check.
        if (item.isCheck() && tabItemCallBack instanceof FilterContract.FilterListener) {
            ((FilterContract.FilterListener) tabItemCallBack).onAccountTypeSelected(position, item);
        }
    }
}
