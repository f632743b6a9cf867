/*
 * Renders a row of task tabs, taking the title and red dot from the CheckInItem list and the
 * status and extra reward from the TradeRewardTask at the same index. The tab at selectedPos gets
 * the selected background, white title and arrow, and the others get the unselected look. Then
 * task status picks the tick image and can override the background. Locked or claimable tasks with
 * a positive extra reward show a gift tick and log a show event. setTasks must be called before
 * the first bind, because onBindViewHolder reads both lists by the same position. A tab tap is
 * passed to the listener as its position.
 */
package com.brilaria.fastxtrend.module.tradereward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.checkin.entity.CheckInItem;
import com.brilaria.fastxtrend.module.tradereward.entity.TradeRewardTask;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.trade211.R;

import java.util.List;

public class TradeRewardTopAdapter extends BaseRecyclerAdapter {

    Context context;
    List<CheckInItem> items;
    /**
     * Paired with items by index but filled only through setTasks, so it must hold at least
     * items.size() entries before any bind.
     */
    List<TradeRewardTask>tasks;
    /**
     * Starts at 0, so the first tab is styled as selected until setSelectedPosition is called.
     */
    int selectedPos;
    OnTaskClickListener listener;
    /**
     * The raw List is stored as items, so its elements are cast to CheckInItem only when read in
     * onBindViewHolder.
     */
    public TradeRewardTopAdapter(Context context, List list){
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_trade_reward_top,viewGroup,false);

        return new TopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final TopViewHolder top = (TopViewHolder)holder;
        CheckInItem item = items.get(position);

        final TradeRewardTask task = tasks.get(position);
        // Holders are recycled, so both ticks are hidden and the default tick image is restored
        // first; without this, a tick from an earlier row could stay visible.
        top.completeTick.setVisibility(View.GONE);
        top.completeTick.setBackgroundResource(R.mipmap.rewrd_tick_status_complete);
        top.giftTick.setVisibility(View.GONE);


        if(selectedPos == position){
            top.arrowView.setVisibility(View.VISIBLE);

            top.tabLayout.setBackgroundResource(R.mipmap.bg_task_title_selected);

            top.titleView.setTextColor(context.getResources().getColor(R.color.white));

            // For an unreceived selected task the background is set twice here, and the last call,
            // bg_task_title_selected2, is the one shown.
            if(task.getStatus() == TradeRewardTask.STATUS_UNRECEIVED){
                top.tabLayout.setBackgroundResource(R.mipmap.bg_task_title_unreceive);
                top.completeTick.setVisibility(View.VISIBLE);
                top.tabLayout.setBackgroundResource(R.mipmap.bg_task_title_selected2);

                top.completeTick.setBackgroundResource(R.mipmap.rewrd_tick_status_complete2);

            } else if(task.getStatus() == TradeRewardTask.STATUS_RECEIVED){
                // Received and selected: the second tick image replaces the default set above.
                top.completeTick.setVisibility(View.VISIBLE);
                top.completeTick.setBackgroundResource(R.mipmap.rewrd_tick_status_complete2);
            }

        }else {
            // Unselected tabs hide the arrow and use a grey title unless the status below turns it
            // white again.
            top.arrowView.setVisibility(View.GONE);
            int colorId = R.color.color_AAB0BE;
            top.tabLayout.setBackgroundResource(R.mipmap.bg_task_title_unselect);

            top.titleView.setTextColor(context.getResources().getColor(colorId));

            // An unreceived task keeps the unreceive background and a white title even when
            // unselected, so it stands out among grey tabs.
            if(task.getStatus() == TradeRewardTask.STATUS_UNRECEIVED){
                top.tabLayout.setBackgroundResource(R.mipmap.bg_task_title_unreceive);
                top.completeTick.setVisibility(View.VISIBLE);
                top.completeTick.setBackgroundResource(R.mipmap.rewrd_tick_status_complete2);
                top.titleView.setTextColor(context.getResources().getColor(R.color.white));

            } else if(task.getStatus() == TradeRewardTask.STATUS_RECEIVED){
                // Received but unselected keeps the default tick image restored at the top of the
                // bind.
                top.completeTick.setVisibility(View.VISIBLE);
            }

        }

        // The gift tick appears only for locked or claimable tasks; for example an extra reward of
        // "5" parses to 5.0 and shows it, while "0" gives 0.0 and leaves it hidden.
        if(task.getStatus() == TradeRewardTask.STATUS_LOCKED
                || task.getStatus() == TradeRewardTask.STATUS_CLAIMABLE) {
            double extraRewardAmt = NumberUtils2.parseDouble(task.getExtraReward(), 0.0);
            if (extraRewardAmt > 0) {
                top.giftTick.setVisibility(View.VISIBLE);
                top.giftTick.setBackgroundResource(R.mipmap.rewrd_tick_status_n_complete);

                // Runs on every bind, so scrolling back or any notifyDataSetChanged logs the show
                // event again.
                EventTracker.track(MyApplication.appContext,"trade_gift_task_stage_show");
            }

        }



        // The item title is formatted into the s5_87 string resource.
        top.titleView.setText(context.getString(R.string.s5_87, item.getTitle()));

        top.redDot.setVisibility(item.isShowRedDot() ? View.VISIBLE : View.GONE);

        // A new listener is attached on each bind and captures this bind's position.
        top.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // With no listener set, a tap is only recorded by ClickTracker and nothing else
                // happens.
                if(listener!=null){
                    // Gift-tick visibility is checked at tap time, so the click event matches the
                    // bind-time condition that logged the show event.
                    if(top.giftTick.getVisibility() == View.VISIBLE){
                        EventTracker.track(MyApplication.appContext,"trade_gift_task_stage_click");

                    }

                    listener.onClick(position);
                }
            }
        });
    }


    /**
     * Rebinds every row but leaves tasks alone, so a new list of a different size needs a matching
     * setTasks call first.
     */
    public void setItems(List<CheckInItem> list){
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * A full refresh is needed because both the previously selected tab and the new one must
     * restyle.
     */
    public void setSelectedPosition(int selectPos){
        selectedPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getDataCount() {
        // The row count comes from items only; tasks is assumed to be at least this long.
        return items.size();
    }

    class TopViewHolder extends BaseViewHolder {

        private View view;
        private View tabLayout;
        private TextView titleView;
        private ImageView redDot;
        private ImageView arrowView;
        private ImageView completeTick;
        private ImageView giftTick;

        public TopViewHolder(View itemView) {
            super(itemView);
            this.view = itemView.findViewById(R.id.view);
            this.tabLayout = itemView.findViewById(R.id.rl_tab);

            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.redDot = (ImageView) itemView.findViewById(R.id.iv_red);
            this.arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);
            this.completeTick = (ImageView) itemView.findViewById(R.id.iv_tick_complete);

            this.giftTick = (ImageView) itemView.findViewById(R.id.iv_tick_gift);

        }
    }

    public int getSelectedPosition(){
        return selectedPos;
    }

    /**
     * Receives the adapter position of the tapped tab.
     */
    public interface OnTaskClickListener{

        void onClick(int pos);
    }

    public void setOnTaskClickListener(OnTaskClickListener listener){
        this.listener = listener;
    }

    /**
     * Does not call notifyDataSetChanged; the new tasks show on the next bind, for example after
     * setItems or setSelectedPosition. It returns this so it can be chained after the constructor.
     */
    public TradeRewardTopAdapter setTasks(List<TradeRewardTask> tasks){
        this.tasks = tasks;

        return this;
    }

}
