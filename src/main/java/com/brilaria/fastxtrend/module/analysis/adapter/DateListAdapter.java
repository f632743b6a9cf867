package com.brilaria.fastxtrend.module.analysis.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.analysis.entity.AnalysisNotice;
import com.brilaria.fastxtrend.module.analysis.frag.NewsDetailFragment;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Outer list with one row per date string. Each row nests that date's notices, looked up in
 * resultMap by the same string.
 */
public class DateListAdapter extends BaseRecyclerAdapter {
    BaseActivity activity;
    DateClickListener clickListener;
    List<String> dateList;
    Map<String, List<AnalysisNotice>> resultMap;
    boolean over = false;

    public DateListAdapter(BaseActivity activity, List<String> dateList, Map<String, List<AnalysisNotice>> resultMap) {
        new HashMap<>();
        this.activity = activity;
        this.dateList = dateList;
        this.resultMap = resultMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ai_news, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DateViewHolder) {
            DateViewHolder dateHolder = (DateViewHolder) holder;
            String date = dateList.get(position);
            List<AnalysisNotice> newsList = resultMap.get(date);
            dateHolder.tvDate.setText(date);
            // A new layout manager and child adapter are built on every bind, so a recycled row
            // does not keep the previous date's notices.
            dateHolder.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            if (newsList != null && newsList.size() > 0) {
                // The total date count and this row's position let the child tell whether it
                // belongs to the last date. over is copied in here, which is why setOver has to
                // rebind every row.
                NewsChildAdapter childAdapter = new NewsChildAdapter(activity, newsList, dateList.size(), position,over);
                dateHolder.recyclerView.setAdapter(childAdapter);
                dateHolder.recyclerView.setVisibility(View.VISIBLE);
                childAdapter.setClickListener(new NewsChildAdapter.ChildClickListener() {
                    @Override
                    public void onChildClick(String id, long time) {
                        EventTracker.track(activity, "news_content_click");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putLong("time", time);
                        NewsDetailFragment fragment = NewsDetailFragment.newInstance(bundle);
                        activity.getSupportFragmentManager().r()
                                .C(R.id.fl_leverage_right_content_3, fragment).r();
                    }
                });
            }else {
                // A date with no entry in resultMap, or with an empty list, shows only its header.
                dateHolder.recyclerView.setVisibility(View.GONE);
            }

            // Only the first date row shows the divider. Both branches set it because holders are
            // recycled.
            if(position==0){
                dateHolder.divider.setVisibility(View.VISIBLE);
            }else {
                dateHolder.divider.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The adapter's own dateList is cleared and refilled in place, so passing that same list back
     * in leaves it empty. resultMap is swapped by reference.
     */
    public void updateData(List<String> dateList, Map<String, List<AnalysisNotice>> resultMap) {
        this.dateList.clear();
        this.dateList.addAll(dateList);
        this.resultMap = resultMap;
        notifyDataSetChanged();
    }

    /**
     * Child adapters read over only when they are created, so a full rebind is needed for the new
     * value to reach them.
     */
    public void setOver(boolean isOver){
        over=isOver;
        notifyDataSetChanged();
    }


    @Override
    public Object getItem(int position) {
        return dateList.get(position);
    }

    @Override
    public int getDataCount() {
        return dateList.size();
    }

    public Map<String, List<AnalysisNotice>> getResultMap() {
        return resultMap;
    }

    public void setClickListener(DateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private class DateViewHolder extends RecyclerView.ViewHolder {

        public View rlRoot;
        public TextView tvDate;
        public View divider;
        public RecyclerView recyclerView;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rl_root);
            divider = itemView.findViewById(R.id.view_one);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    public interface DateClickListener {
        public void onNewsClick(String id, String date);
    }
}
