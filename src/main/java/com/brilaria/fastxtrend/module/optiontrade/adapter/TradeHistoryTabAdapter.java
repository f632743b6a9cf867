/*
 * Builds an expandable list of history tabs, each with a header and a nested list of account types
 * served by its own HistoryItemAdapter. A header tap is only passed on to
 * OnHistoryTabClickListener with the tab and its position, and each bind draws the expanded or
 * collapsed state from TabConfig.isOpen. Taps in a nested list are throttled by one timestamp
 * shared by all tabs. An accepted tap marks the chosen account type through
 * OptionTradeHistoryPresenter and refreshes only that nested list. tabItemCallBack is handed to
 * each nested adapter when its row is bound, so it has to be set before binding.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.optiontrade.entity.TabConfig;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeHistoryPresenter;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.fastxtrend.view.rv.ItemClickListener;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

import callback.TradeTypeListener;
import listener.ViewClickListener;

public class TradeHistoryTabAdapter extends BaseListAdapter<TabConfig, BaseViewHolder> {

    private Activity activity;
    private TradeTypeListener tabItemCallBack;
    private OnHistoryTabClickListener callBack;
    /**
     * Shared by every nested list, so a tap in one tab also blocks taps in the other tabs for the
     * next CLICK_INTERVAL_MS.
     */
    private long lastClickTime = 0;
    public static final int CLICK_INTERVAL_MS = 500;

    public TradeHistoryTabAdapter(Activity activity,List<TabConfig> data){
        super(data);
        this.activity = activity;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_option_trade_history_tab;
    }

    /**
     * Maps tab types 0, 9 and 2 to titles, and any other type gets an empty title. Types 9 and 2
     * also send show events on every call, which means on every bind.
     */
    private String getTypeTitle(int type) {
        String tabTitle = "";
        if (type == 0) {
            tabTitle = activity.getString(R.string.s2_21);
        }else if (9 == type){
            EventTracker.track(MyApplication.appContext,"history_ewallet_tab_show");
            EventTracker.track(MyApplication.appContext,"history_credit_tab_show");
            tabTitle = activity.getString(R.string.s11_11);
        }else if (2 == type){
            EventTracker.track(MyApplication.appContext,"history_demo_tab_show");
            tabTitle = activity.getString(R.string.s2_22);
        }
        return tabTitle;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int bindPosition, TabConfig tabConfig) {
        TextView title;
        TextView redPoint;
        ImageView arrow;
        RecyclerView recyclerItems;
        RelativeLayout itemView;
        RelativeLayout rltHead;
        View line;

        title = holder.findView(R.id.tv_title_text);
        redPoint = holder.findView(R.id.tv_item_red_point);
        arrow = holder.findView(R.id.iv_arrow);
        recyclerItems = holder.findView(R.id.recycler_items);
        itemView = holder.findView(R.id.rlt_item_view);
        rltHead = holder.findView(R.id.rlt_head);
        line = holder.findView(R.id.view_line);

        // A new nested adapter is created on each bind. A null account type list becomes an empty
        // one, so the nested list simply shows nothing.
        HistoryItemAdapter historyAdapter = new HistoryItemAdapter
                (activity,tabConfig.getAccountTypeModels() == null ? new ArrayList<>() :tabConfig.getAccountTypeModels()).setTabItemCallBack(tabItemCallBack);
        recyclerItems.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerItems.setAdapter(historyAdapter);

        if(tabConfig.getNotifyNum() > 0){
            redPoint.setVisibility(View.VISIBLE);
            // Counts of 100 or more show "+99"; for example, 150 shows +99 while 7 shows 7. Zero
            // or a negative count hides the badge.
            if (tabConfig.getNotifyNum() >= 100){
               redPoint.setText("+99");
            }else {
                redPoint.setText(String.valueOf(tabConfig.getNotifyNum()));

            }
        } else {
            redPoint.setVisibility(View.GONE);
        }

        title.setText(getTypeTitle(tabConfig.getTabType()));

        // Both the open and the closed branch set every styled property, since the holder may be
        // reused for a tab in the other state.
        if(tabConfig.isOpen()){
            arrow.setBackground(ContextCompat.getDrawable(activity,R.mipmap.option_up_arrow));
            title.setTextColor(ContextCompat.getColor(activity,R.color.color_FFFFFF));
            title.getPaint().setFakeBoldText(true);
            itemView.setBackgroundColor(ContextCompat.getColor(activity,R.color.color_25304F));
            recyclerItems.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else {
            arrow.setBackground(ContextCompat.getDrawable(activity,R.mipmap.option_down_arrow));
            title.setTextColor(ContextCompat.getColor(activity,R.color.color_6D778B));
            title.getPaint().setFakeBoldText(false);
            itemView.setBackgroundColor(ContextCompat.getColor(activity,R.color.color_182039));
            recyclerItems.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        ViewClickListener rltHeadItemClick = new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The header does not flip isOpen itself; the listener decides what a tap does.
                if(view.getId() == R.id.rlt_head){
                    if(callBack != null){
                        callBack.onTabClick(tabConfig,holder.getLayoutPosition());
                    }
                    if (9 == tabConfig.getTabType()) {
                        EventTracker.track(MyApplication.appContext,"history_credit_tab_click");
                    }
                }
            }
        };

        historyAdapter.addItemClickListener(new ItemClickListener<BaseViewHolder>() {
            @Override
            public void onItemClick(BaseViewHolder baseViewHolder, int position, Object o) {
                // With lastClickTime at 1000, a tap at 1300 is ignored because 300 is not more
                // than 500. A tap at 1600 is handled and becomes the new mark.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
                    lastClickTime = currentTime;
                    // Only the nested adapter is refreshed here. The header styling driven by
                    // isOpen changes on the next bind of this row.
                    tabConfig.setOpen(true);
                    // With an empty nested list, the tab is still marked open, but nothing is
                    // selected or tracked.
                    if(ListUtils.isNotEmpty(historyAdapter.getItems())){
                        OptionTradeHistoryPresenter.markSelectedAccountType(position,historyAdapter.getItems());
                        historyAdapter.notifyDataSetChanged();
                        if (tabConfig.getTabType() == 0) {
                            EventTracker.track(MyApplication.appContext,"history_real_tab_click");
                        } else if(9 == tabConfig.getTabType()){
                            EventTracker.track(MyApplication.appContext,"history_ewallet_tab_click");
                        } else if(2 == tabConfig.getTabType()){
                            EventTracker.track(MyApplication.appContext,"history_demo_tab_click");
                        }
                    }
                }
            }
        });

        rltHead.setOnClickListener(rltHeadItemClick);

    }


    /**
     * Returns this so that both setters can be chained after the constructor.
     */
    public TradeHistoryTabAdapter setCallBack(OnHistoryTabClickListener callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Read only when rows are bound, so rows already bound keep the previous listener until they
     * are bound again.
     */
    public TradeHistoryTabAdapter setTabItemCallBack(TradeTypeListener tabItemCallBack) {
        this.tabItemCallBack = tabItemCallBack;
        return this;
    }

    public interface OnHistoryTabClickListener{
        void onTabClick(TabConfig tabConfig,int position);
    }

}
