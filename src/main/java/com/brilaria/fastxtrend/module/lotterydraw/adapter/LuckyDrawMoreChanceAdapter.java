/*
 * Binds task-reward entries into rows with a title, a reward hint and an action button whose look
 * and click depend on status. Status "0" shows a button tinted color_527DFF, status "1" a claim
 * button tinted color_F5A623, and status "2" swaps the button for a status text. The first two
 * report taps to the listener with the entry and its position. Analytics events on show and on
 * claim are chosen from checkHisType, which setItems stores along with the list.
 */
package com.brilaria.fastxtrend.module.lotterydraw.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.lotterydraw.util.MoreChanceDialog;
import com.brilaria.fastxtrend.tools.DrawableUtil;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;
import s2.TaskRewardModel;

public class LuckyDrawMoreChanceAdapter extends BaseRecyclerAdapter {

    private List<TaskRewardModel> items = new ArrayList<>();
    private Context context;
    private listener.OnItemClickListener itemClickListener;
    /**
     * Set only by setItems and 0 until then. A value equal to neither MoreChanceDialog.DAILY_TYPE
     * nor ADVANCED_TYPE tracks no type-specific event.
     */
    private int checkHisType;

    public LuckyDrawMoreChanceAdapter(Context context, List<TaskRewardModel> data) {
        this.context = context;
        this.items = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.dialog_item_lucky_draw_more_chance, parent, false);
        return new MoreChanceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskRewardModel item = items.get(position);
        if (holder instanceof MoreChanceViewHolder) {
            MoreChanceViewHolder moreChanceViewHolder = (MoreChanceViewHolder) holder;
            moreChanceViewHolder.title.setText(item.getTaskDesc());
            moreChanceViewHolder.hint.setText(item.getRewardDesc());
            // The entry's own button text is set first; status "0" may replace it and status "1"
            // always does.
            moreChanceViewHolder.handleButton.setText(item.getButton());
            // The hint is given color_F5A623 for every status. A status outside 0, 1 and 2 matches
            // no branch below and leaves the button and status text as the recycled row last had
            // them.
            moreChanceViewHolder.hint.setTextColor(context.getResources().getColor(R.color.color_F5A623));

            /**
             *  status:
             *         0: 未完成
             *         1：已完成待领取
             *         2：已领取
             */
            if ("0".equals(item.getStatus())) {
                //未完成
                moreChanceViewHolder.handleButton.setVisibility(View.VISIBLE);
                moreChanceViewHolder.statusText.setVisibility(View.GONE);
                // The same white_round_4dp drawable is tinted per status, here color_527DFF, and
                // set as the button background.
                Drawable upDrawable = DrawableUtil.tintDrawable(context,  R.drawable.white_round_4dp, R.color.color_527DFF);
                moreChanceViewHolder.handleButton.setBackground(upDrawable);
                moreChanceViewHolder.handleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.jjshome.mobile.datastatistics.d_2.i(v);
                        // Requires a listener from setOnItemClickListener, since there is no null
                        // check.
                        itemClickListener.onItemClick(item, position);
                    }
                });
                // With no button text but a credit value, the label becomes s6_441 and the
                // exchange event is tracked. Otherwise a protocol containing "cashin" tracks the
                // deposit event; otherwise the trade event for the current checkHisType is
                // tracked. For example, button "" with credit "10" shows s6_441 whatever the
                // protocol.
                if (StringUtils.isEmpty(item.getButton()) && StringUtils.isNotEmpty(item.getCredit())) {
                    moreChanceViewHolder.handleButton.setText(context.getResources().getString(R.string.s6_441));
                    EventTracker.track(context,"day_exchange_button_show");
                } else if (StringUtils.isNotEmpty(item.getProtocol()) && item.getProtocol().contains("cashin")) {
                    EventTracker.track(context, "day_deposit_button_show");
                } else {
                    if (checkHisType == MoreChanceDialog.DAILY_TYPE) {
                        EventTracker.track(context,"day_trade_button_show");
                    } else if (checkHisType == MoreChanceDialog.ADVANCED_TYPE) {
                        EventTracker.track(context,"advanced_trade_show");
                    }
                }
            } else if ("1".equals(item.getStatus())) {
                // Show events are tracked on each bind, so a row scrolled back into view is
                // tracked again.
                if (checkHisType == MoreChanceDialog.DAILY_TYPE) {
                    EventTracker.track(context,"day_claim_button_show");
                } else if (checkHisType == MoreChanceDialog.ADVANCED_TYPE) {
                    EventTracker.track(context,"advanced_claim_show");
                }
                moreChanceViewHolder.handleButton.setText(context.getResources().getString(R.string.s6_55));
                moreChanceViewHolder.handleButton.setVisibility(View.VISIBLE);
                moreChanceViewHolder.statusText.setVisibility(View.GONE);

                Drawable upDrawable =DrawableUtil.tintDrawable(context,  R.drawable.white_round_4dp, R.color.color_F5A623);
                moreChanceViewHolder.handleButton.setBackground(upDrawable);
                moreChanceViewHolder.handleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.jjshome.mobile.datastatistics.d_2.i(v);
                        // The claim click is tracked before the listener runs, so it is recorded
                        // even if the listener changes the list.
                        if (checkHisType == MoreChanceDialog.DAILY_TYPE) {
                            EventTracker.track(context,"day_claim_button_click");
                        } else if (checkHisType == MoreChanceDialog.ADVANCED_TYPE) {
                            EventTracker.track(context,"advanced_claim_click");
                        }
                        itemClickListener.onItemClick(item, position);
                    }
                });
                moreChanceViewHolder.hint.setTextColor(context.getResources().getColor(R.color.color_F5A623));
            } else if ("2".equals(item.getStatus())) {
                //已领取
                moreChanceViewHolder.handleButton.setVisibility(View.GONE);
                moreChanceViewHolder.statusText.setVisibility(View.VISIBLE);
                moreChanceViewHolder.statusText.setText(holder.itemView.getResources().getString(R.string.s6_283));
            }


        }
    }


    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Replaces the list and checkHisType together, so the redrawn rows track events for the new
     * type.
     */
    public void setItems(List<TaskRewardModel> data, int checkHisType) {
        this.items = data;
        this.checkHisType = checkHisType;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(listener.OnItemClickListener itemOnClickListener) {
        this.itemClickListener = itemOnClickListener;
    }

    /**
     * Looks up four views once. The row layout must provide each of these ids.
     */
    private class MoreChanceViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private TextView title;
        private TextView hint;
        private TextView handleButton;
        private TextView statusText;

        public MoreChanceViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_task_text);
            hint = itemView.findViewById(R.id.tv_task_text_hint);
            handleButton = itemView.findViewById(R.id.btn_task_handle);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }

}
