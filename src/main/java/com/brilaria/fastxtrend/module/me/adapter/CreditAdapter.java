/*
 * Lists ExpiringBalance credits with their amount, description and expiry, and picks for each row
 * which actions to show: a leverage icon, a quick icon, or a single trade button. The choice
 * depends on which of the item's two protocol strings, quick and Wp, are non-empty, and on
 * tradeMode, which is read from OptionTradeMainAct when that is the context. Each action hands the
 * chosen protocol string to CreditSelectListener. The common flag switches tracking event names
 * between the general and special variants.
 */
package com.brilaria.fastxtrend.module.me.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.me.entity.ExpiringBalance;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;
import listener.ViewClickListener;


public class CreditAdapter extends BaseRecyclerAdapter {

    List<ExpiringBalance> items;
    Context context;

    List<String> strategies = new ArrayList<>();
    /**
     * Copied once in the constructor from the activity's isHideQuickMode, so later changes in the
     * activity are not seen here. It stays false for any other kind of context.
     */
    boolean tradeMode;

    /**
     * Only chooses between the general and special tracking event names, and defaults to general.
     */
    boolean common = true;

    /**
     * The listener may be null, and every action click is then ignored.
     */
    public CreditAdapter(Context context, List<ExpiringBalance> objects, CreditSelectListener listener){
        this.context = context;
        this.items = objects;
        this.listener = listener;
        if(context instanceof OptionTradeMainAct){
            tradeMode = ((OptionTradeMainAct)context).isHideQuickMode;
        }
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof CreditViewHolder){
            CreditViewHolder tempHolder = (CreditViewHolder) holder;
            ExpiringBalance item = items.get(position);
            // The title formats the amount, and the expiry line formats the expiring amount
            // together with the expiry time from TimeUtils.formatTime.
            tempHolder.titleView.setText(context.getString(R.string.s6_457,item.getAmount()));
            tempHolder.subtitleView.setText(item.getDesc());
            String expire = context.getString(R.string.s8_387,item.getExpireAmount(),
                    TimeUtils.formatTime(context,item.getExpireTime()));
            tempHolder.expireView.setText(expire);

            // First case, both protocols present. Normally both icons show and the trade button is
            // hidden; in tradeMode the icons hide and the trade button shows instead.
            if (!StringUtils.isEmpty(item.getQuickProtocol()) && !StringUtils.isEmpty(item.getWpProtocol())){
                tempHolder.leverageIcon.setVisibility(View.VISIBLE);
                tempHolder.quickIcon.setVisibility(View.VISIBLE);
                tempHolder.tradeView.setVisibility(View.GONE);

                if (tradeMode && !StringUtils.isEmpty(item.getQuickProtocol())){
                    tempHolder.leverageIcon.setVisibility(View.GONE);
                    tempHolder.quickIcon.setVisibility(View.GONE);
                    tempHolder.tradeView.setVisibility(View.VISIBLE);
                    if (common){
                        EventTracker.track(context, "credit_general_trade_show");
                    }else {
                        EventTracker.track(context, "credit_special_trade_show");
                    }
                }else {
                    EventTracker.track(context, "credit_general_qk_show");
                    EventTracker.track(context, "credit_general_lv_show");
                }
            } else if (StringUtils.isEmpty(item.getQuickProtocol()) && StringUtils.isEmpty(item.getWpProtocol())) {
                if (StringUtils.isEmpty(item.getQuickProtocol()) && StringUtils.isEmpty(item.getWpProtocol())){
                    tempHolder.leverageIcon.setVisibility(View.GONE);
                    tempHolder.quickIcon.setVisibility(View.GONE);
                    tempHolder.tradeView.setVisibility(View.GONE);
                    if (common){
                        EventTracker.track(context, "credit_general_trade_show");
                    }else {
                        EventTracker.track(context, "credit_special_trade_show");
                    }
                }
            }else {
                tempHolder.leverageIcon.setVisibility(View.GONE);
                tempHolder.quickIcon.setVisibility(View.GONE);
                tempHolder.tradeView.setVisibility(View.VISIBLE);
                if (tradeMode && !StringUtils.isEmpty(item.getQuickProtocol())){
                    tempHolder.tradeView.setVisibility(View.GONE);
                }else {
                    if (common){
                        EventTracker.track(context, "credit_general_trade_show");
                    }else {
                        EventTracker.track(context, "credit_special_trade_show");
                    }
                }
            }

            // Listeners are set again on every bind, so a recycled holder never keeps the item
            // captured by an earlier bind.
            tempHolder.quickIcon.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if(listener != null) {
                        EventTracker.track(context, "credit_general_qk_click");
                        listener.onCreditSelected(item.getQuickProtocol());
                    }
                }
            });

            tempHolder.leverageIcon.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if(listener != null) {
                        EventTracker.track(context, "credit_general_lv_click");
                        listener.onCreditSelected(item.getWpProtocol());
                    }
                }
            });

            // In tradeMode the trade button always passes the Wp protocol. Otherwise it prefers
            // the quick protocol and falls back to Wp when quick is empty.
            tempHolder.tradeView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if(listener != null) {
                        if (common){
                            EventTracker.track(context, "credit_general_trade_click");
                        }else {
                            EventTracker.track(context, "credit_special_trade_click");
                        }
                        if (tradeMode){
                            listener.onCreditSelected(item.getWpProtocol());
                        }else {
                            if (!StringUtils.isEmpty(item.getQuickProtocol()))
                                listener.onCreditSelected(item.getQuickProtocol());
                            else {
                                listener.onCreditSelected(item.getWpProtocol());
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public ExpiringBalance getItem(int position) {
        // Returns null for a null list or a position past the end. A negative position still
        // reaches List.get and throws.
        if(items != null && position < items.size()){
            return items.get(position);
        }
        return null;
    }

    /**
     * Unlike the constructor, setting the list here refreshes the rows at once.
     */
    public void setItems(List<ExpiringBalance> objects){
        items = objects;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        // Throws NullPointerException when the list is null.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_credit, parent, false);
        return new CreditViewHolder(view);
    }

    private class CreditViewHolder extends BaseViewHolder {

        private TextView titleView;
        private TextView subtitleView;
        private TextView expireView;
        private ImageView leverageIcon;
        private ImageView quickIcon;
        private TextView tradeView;

        public CreditViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.tv_title);
            subtitleView = (TextView)itemView.findViewById(R.id.tv_subtitle);
            expireView = (TextView)itemView.findViewById(R.id.tv_expire);
            leverageIcon = itemView.findViewById(R.id.iv_leverage);
            quickIcon = itemView.findViewById(R.id.iv_quick);
            tradeView = itemView.findViewById(R.id.tv_trade);
        }
    }

    /**
     * Set only through the constructor. It may be null, in which case every action click is
     * ignored.
     */
    private CreditSelectListener listener;

    public boolean isCommon() {
        return common;
    }

    public void setCommon(boolean common) {
        this.common = common;
    }

    /**
     * Receives the tapped action's protocol string, which is either the item's quick value or its
     * Wp value.
     */
    public interface CreditSelectListener {
        void onCreditSelected(String strategy);
    }
}
