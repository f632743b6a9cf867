/*
 * Shows BrandInfo entries as rows with a name, an optional remark and a circular logo, and opens
 * each entry's link when its row is tapped. onCreateItemViewHolder inflates the row, the view
 * holder caches its three views, and onBindViewHolder fills them from the list the adapter holds.
 * A tracking event is sent on each bind and on each click.
 */
package com.brilaria.fastxtrend.module.me.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.me.entity.BrandInfo;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.List;
import listener.ViewClickListener;


public class AboutUsAdapter extends BaseRecyclerAdapter {
    /**
     * Kept by reference from the constructor or setItems, so changes the caller makes to this list
     * show on the next bind.
     */
    List<BrandInfo> items;
    Activity activity;
    public AboutUsAdapter(Activity activity, List<BrandInfo> items){
        this.activity = activity;
        this.items = items;
    }
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_about_us, parent, false);
        return new AboutUsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof AboutUsViewHolder) {
            AboutUsViewHolder tempHolder = (AboutUsViewHolder) holder;
            BrandInfo brandInfo = items.get(position);
            tempHolder.nameView.setText(brandInfo.getName());
            // An empty remark hides the description, and the else branch sets it visible again
            // because a recycled holder may have been hidden for an earlier item.
            if(StringUtils.isEmpty(brandInfo.getRemark())){
                tempHolder.descView.setVisibility(View.GONE);
            }else {
                tempHolder.descView.setText(brandInfo.getRemark());
                tempHolder.descView.setVisibility(View.VISIBLE);
            }
            // The event name is built from the point value, so a value of 3 gives
            // "focus_us_3_show". It fires on every bind, so scrolling an item back into view sends
            // it again.
            EventTracker.track(activity, "focus_us_" + brandInfo.getPointValue() + "_show");
            Glide.with(activity).load(brandInfo.getLogoUrl()).circleCrop().into(tempHolder.iconView);
            tempHolder.itemView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    EventTracker.track(activity, "focus_us_" + brandInfo.getPointValue() + "_click");
                    // The link opens through an ACTION_VIEW intent. If no installed app can handle
                    // it, ActivityNotFoundException is caught and the tap does nothing.
                    Uri uri =Uri.parse(brandInfo.getUrl());
                    Intent intent =new Intent(Intent.ACTION_VIEW,uri);
                    try {
                        activity.startActivity(intent);
                    }catch (ActivityNotFoundException exception){
                    }
                }
            });
        }
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public BrandInfo getItem(int position) {
        return items.get(position);
    }
    /**
     * Replaces the list reference without notifying, so the caller must call a notify method for
     * the rows to refresh.
     */
    public void setItems(List<BrandInfo> items){
        this.items = items;
    }

    private final class AboutUsViewHolder extends BaseViewHolder {
        TextView nameView;
        TextView descView;
        ImageView iconView;
        public AboutUsViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            descView = itemView.findViewById(R.id.tv_desc);
            iconView = itemView.findViewById(R.id.iv_icon);
        }
    }
}
