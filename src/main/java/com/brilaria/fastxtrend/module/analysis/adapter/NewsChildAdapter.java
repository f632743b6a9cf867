/*
 * Lists the notices of one date inside a DateListAdapter row, showing the time, the summary and an
 * importance tag. It draws a vertical timeline from three views per row: a line above, a center
 * mark and a line below. Which lines show depends on three things: the row's place in this list,
 * whether the parent date row is the last one, and the over flag from the parent. A click on the
 * summary goes to the ChildClickListener set by the parent, which receives the notice id as text
 * and the notice's creation time.
 */
package com.brilaria.fastxtrend.module.analysis.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.analysis.entity.AnalysisNotice;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.List;
import listener.ViewClickListener;


public class NewsChildAdapter extends BaseRecyclerAdapter {
    BaseActivity activity;
    List<AnalysisNotice> items;
    ChildClickListener clickListener;
    /**
     * dateSize is the number of date rows in the parent, and parentPos is this list's date row
     * index. The last date row is the one where parentPos equals dateSize - 1.
     */
    int dateSize;
    int parentPos;
    boolean over;

    public NewsChildAdapter(BaseActivity activity, List<AnalysisNotice> items, int dateSize, int parentPos,boolean over) {
        this.activity = activity;
        this.items = items;
        this.dateSize = dateSize;
        this.parentPos = parentPos;
        this.over = over;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ai_news_child, parent, false);
        return new NewsChildViewHolder(view);
    }

    /**
     * items is the list the parent took from its resultMap, so clearing and refilling it here also
     * changes that map's list.
     */
    public void updateData(List<AnalysisNotice> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NewsChildViewHolder) {
            NewsChildViewHolder viewHolder = (NewsChildViewHolder) holder;
            final AnalysisNotice notice = items.get(position);

            viewHolder.tvTime.setText(TimeUtils.formatTime(notice.getCreateTime()));
            // LEVEL_LOW shows the tv_tip_most_important tag with color_ff4164 and LEVEL_MEDIUM
            // shows tv_tip_important with color_f5a623. Any other level hides both tags and uses
            // white time text.
            if (notice.getImportantLevel() == AnalysisNotice.LEVEL_LOW) {
                viewHolder.tvTipImportant.setVisibility(View.GONE);
                viewHolder.tvTipMostImportant.setVisibility(View.VISIBLE);
                viewHolder.tvTime.setTextColor(activity.getResources().getColor(R.color.color_ff4164));
            } else if (notice.getImportantLevel() == AnalysisNotice.LEVEL_MEDIUM) {
                viewHolder.tvTipImportant.setVisibility(View.VISIBLE);
                viewHolder.tvTipMostImportant.setVisibility(View.GONE);
                viewHolder.tvTime.setTextColor(activity.getResources().getColor(R.color.color_f5a623));
            } else {
                viewHolder.tvTipImportant.setVisibility(View.GONE);
                viewHolder.tvTipMostImportant.setVisibility(View.GONE);
                viewHolder.tvTime.setTextColor(activity.getResources().getColor(R.color.white));
            }

            viewHolder.tvContent.setText(notice.getSummary());

            // With one notice, position is always 0. In a date row that is not the last, both
            // lines are hidden and only the center mark shows.
            if (items.size() == 1) {
                if (parentPos != dateSize - 1) {
                    viewHolder.lineTop.setVisibility(View.INVISIBLE);
                    viewHolder.center.setVisibility(View.VISIBLE);
                    viewHolder.lineBottom.setVisibility(View.INVISIBLE);
                } else {
                    if(over){
                        viewHolder.lineTop.setVisibility(View.VISIBLE);
                        viewHolder.center.setVisibility(View.VISIBLE);
                        viewHolder.lineBottom.setVisibility(View.INVISIBLE);
                        // A one-item list only binds position 0, so this always resets lineTop.
                        // With over set, a lone notice in the last date row therefore shows
                        // neither line.
                        if(position==0){
                            viewHolder.lineTop.setVisibility(View.INVISIBLE);
                        }

                    }else {
                        // When over is false, the line keeps running below the only notice of the
                        // last date row.
                        viewHolder.lineTop.setVisibility(View.INVISIBLE);
                        viewHolder.center.setVisibility(View.VISIBLE);
                        viewHolder.lineBottom.setVisibility(View.VISIBLE);
                    }
                }
            } else if (position == 0) {
                // For the first of several notices there is no line above it, only a line down to
                // the next notice.
                viewHolder.lineTop.setVisibility(View.INVISIBLE);
                viewHolder.center.setVisibility(View.VISIBLE);
                viewHolder.lineBottom.setVisibility(View.VISIBLE);
            } else if (position == items.size() - 1) {
                // For the last of several notices, the line below shows only in the last date row
                // while over is false; otherwise the timeline ends here. E.g. with dateSize 3, the
                // row at parentPos 2 is the last date row, and its final notice keeps lineBottom
                // only if over is false.
                if (parentPos != dateSize - 1) {
                    viewHolder.lineTop.setVisibility(View.VISIBLE);
                    viewHolder.center.setVisibility(View.VISIBLE);
                    viewHolder.lineBottom.setVisibility(View.INVISIBLE);
                } else {
                    if(over){
                        viewHolder.lineTop.setVisibility(View.VISIBLE);
                        viewHolder.center.setVisibility(View.VISIBLE);
                        viewHolder.lineBottom.setVisibility(View.INVISIBLE);
                    }else {
                        viewHolder.lineTop.setVisibility(View.VISIBLE);
                        viewHolder.center.setVisibility(View.VISIBLE);
                        viewHolder.lineBottom.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                // Middle notices connect both upward and downward.
                viewHolder.lineTop.setVisibility(View.VISIBLE);
                viewHolder.center.setVisibility(View.VISIBLE);
                viewHolder.lineBottom.setVisibility(View.VISIBLE);
            }

            // The click handler is set on each bind, so it captures the notice now at this
            // position. Clicks do nothing until setClickListener has been called.
            viewHolder.tvContent.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (clickListener != null) {
                        // Concatenating with an empty string turns the id into text for the
                        // listener.
                        clickListener.onChildClick(notice.getId() + "", notice.getCreateTime());
                    }
                }
            });


        }
    }

    public List<AnalysisNotice> getData(){
        return items;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    public void setClickListener(ChildClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private class NewsChildViewHolder extends RecyclerView.ViewHolder {

        public View rlRoot;
        public TextView tvTime;
        public TextView tvTipImportant;
        public TextView tvTipMostImportant;
        public TextView tvContent;
        public View lineTop;
        public View center;
        public View lineBottom;

        public NewsChildViewHolder(@NonNull View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rl_root);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvTipImportant = (TextView) itemView.findViewById(R.id.tv_tip_important);
            tvTipMostImportant = (TextView) itemView.findViewById(R.id.tv_tip_most_important);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            lineTop = itemView.findViewById(R.id.view_line_top);
            center = itemView.findViewById(R.id.view_center);
            lineBottom = itemView.findViewById(R.id.view_line_bottom);
        }
    }

    public interface ChildClickListener {
        public void onChildClick(String id, long time);
    }
}
