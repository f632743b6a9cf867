/*
 * Shows activity entries in a RecyclerView, one row per ActivityEntry with an icon, a name, an
 * optional arrow and a red dot. Each row's link is resolved through OpenActivityUtil. Rows whose
 * link resolves to one of five action paths drop the arrow and can be highlighted when they sit at
 * selectedPosition. Red dot visibility combines the entry's flags with per-user keys read from
 * SpUtils, and every bind fires EventTracker show events. The adapter keeps its own copy of the
 * entries, which setItems replaces as a whole.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.optiontrade.entity.ActivityEntry;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;
import prefs.SpUtils;

public class ActivityListAdapter extends BaseRecyclerAdapter {

    /**
     * Owned copy of the entries; the constructor and setItems copy into it rather than keeping the
     * caller's list.
     */
    List<ActivityEntry> items = new ArrayList<>();

    Context context;

    /**
     * -1 matches no row because positions start at 0, so nothing is highlighted until
     * setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    /**
     * A null or empty list leaves the adapter with zero rows.
     */
    public ActivityListAdapter(Context context, List<ActivityEntry> items) {
        this.context = context;
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
    }

    @Override
    public ActivityEntry getItem(int position) {
        // Positions at or past the end yield null instead of throwing.
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder itemHolder = (ActivityViewHolder) holder;
            final ActivityEntry entry = items.get(position);

            // The action path is computed once per bind and drives both the highlight and the
            // arrow and margin choice below.
            String actPath = OpenActivityUtil.getActionPath(context, entry.getLink());
            // Highlight needs both conditions, so a row at selectedPosition whose path is not one
            // of the five keeps the default background.
            if (position == selectedPosition && (
                    ("tradeRank".equals(actPath) || "leverageRank".equals(actPath) ||
                            "earnGuarantee".equals(actPath) || "tradeRechargeGIft".equals(actPath) || "friendInvite".equals(actPath)))) {

                itemHolder.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_25304F));
            } else {
                itemHolder.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_182039));
            }

            // The name's right margin is changed on its existing params and reassigned so the
            // layout picks it up; both branches set it because recycled rows keep the previous
            // value.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemHolder.nameView.getLayoutParams();
            if ("tradeRank".equals(actPath) || "leverageRank".equals(actPath) || "earnGuarantee".equals(actPath)
            || "tradeRechargeGIft".equals(actPath) || "friendInvite".equals(actPath)) {
                itemHolder.arrowView.setVisibility(View.GONE);
                // Without the arrow, the name gets 12dp of right margin instead of 6dp.
                params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.margin_12dp);
            } else {
                itemHolder.arrowView.setVisibility(View.VISIBLE);
                params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.margin_6dp);
            }
            itemHolder.nameView.setLayoutParams(params);

            // unRed == 1 turns the dot on. For a userCard link it stays on only while no card key
            // is cached for the current user, or while otherRed is 1.
            if (entry.getUnRed() == 1) {
                if (entry.getLink().contains("userCard")) {
                    EventTracker.track(context, "activity_card_show");
                    String cacheID = SpUtils.getString(context, "key_user_card_red" + UserDao.getCurrentUserId());
                    if (StringUtils.isEmpty(cacheID) || entry.getOtherRed() == 1) {
                        itemHolder.redDotView.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.redDotView.setVisibility(View.GONE);
                    }
                } else {
                    itemHolder.redDotView.setVisibility(View.VISIBLE);
                }
            } else {
                itemHolder.redDotView.setVisibility(View.GONE);
            }
            // Show events fire on every bind, so a notifyDataSetChanged or a scroll that rebinds a
            // row tracks it again.
            EventTracker.track(context, entry.getShowPoint());
            // Runs after the unRed logic and overrides it. For a logged-in user and a friendInvite
            // link, the dot depends only on whether the invite key is cached; for example, unRed 0
            // with no cached key still shows the dot.
            if (UserDao.isLoggedIn() && entry.getLink().contains("friendInvite")) {
                EventTracker.track(context, "event_invite_show");
                String cacheID = SpUtils.getString(context, "key_activity_invite_friends_red" + UserDao.getCurrentUserId());
                if (StringUtils.isEmpty(cacheID)) {
                    itemHolder.redDotView.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.redDotView.setVisibility(View.GONE);
                }
            }
            itemHolder.nameView.setText(entry.getActiveName());
            // Types 2 to 6, 8 and 99 use bundled icons; any other type loads entry.getIcon() with
            // Glide.
            if (2 == entry.getActiveType()) {
                itemHolder.iconView.setImageResource(R.mipmap.icon_activity_quick_trade);
            } else if (3 == entry.getActiveType()) {
                itemHolder.iconView.setImageResource(R.mipmap.icon_activity_large_market_trade);
            } else if (4 == entry.getActiveType()) {
                itemHolder.iconView.setImageResource(R.mipmap.icon_activity_gift_profit_trade);
            } else if (5 == entry.getActiveType()) {
                itemHolder.iconView.setImageResource(R.mipmap.optiontrade_act_sign_in);
            } else if (99 == entry.getActiveType()) {
                itemHolder.iconView.setImageResource(R.mipmap.icon_activity_questionnaire);
            }else if (6 == entry.getActiveType()) {
                itemHolder.iconView.setImageResource(R.mipmap.icon_trade_rise_16_16);
            } else if(8 == entry.getActiveType()){
                itemHolder.iconView.setImageResource(R.mipmap.icon_recharge_gift_activity);
                EventTracker.track(context, "event_deposit_gift_show");
            }else {
                // Clearing the resource first keeps a recycled row from showing its old icon while
                // Glide loads.
                itemHolder.iconView.setImageResource(0);
                Glide.with(context).load(entry.getIcon()).into(itemHolder.iconView);
            }
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // The same value is ignored to avoid a full rebind of every row.
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setItems(List<ActivityEntry> dataItems) {
        // Null or empty input is ignored, so this cannot empty the list and the previous rows
        // stay.
        if (dataItems != null && dataItems.size() > 0) {
            items.clear();
            items.addAll(dataItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live internal list; changing it bypasses the notify calls.
     */
    public List<ActivityEntry> getItems() {
        return items;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_activity_list_item, parent, false);
        return new ActivityViewHolder(v);
    }

    private class ActivityViewHolder extends ItemViewHolder {

        private View rootView;
        private ImageView iconView;
        private TextView nameView;
        private ImageView arrowView;
        private ImageView redDotView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rl_activity_root);
            iconView = (ImageView) itemView.findViewById(R.id.iv_activity_icon);
            nameView = (TextView) itemView.findViewById(R.id.iv_activity_name);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_activity_arrow);
            redDotView = (ImageView) itemView.findViewById(R.id.iv_activity_icon_red);
        }
    }
}
