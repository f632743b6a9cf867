/*
 * Shows a row of named tabs built from MenuItem2 items and highlights the one at selectedPos with
 * white text on color_25304F. The other tabs use color_6D778B on color_182039. A tap only reports
 * the item and its position to the TabClickListener. The adapter does not move the selection
 * itself, so the caller changes it with setSelectedPos and then rebinds.
 */
package com.brilaria.fastxtrend.module.analysis.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.analysis.entity.MenuItem2;
import com.brilaria.trade211.R;

import java.util.List;

public class TabAdapter extends BaseRecyclerAdapter {
    BaseActivity activity;
    List<MenuItem2> tabs;
    /**
     * Starts at 0, so the first tab is highlighted until the caller picks another.
     */
    int selectedPos = 0;
    public TabClickListener clickListener;

    public TabAdapter(BaseActivity activity, List<MenuItem2> tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_analysis_tab, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TabViewHolder) {
            TabViewHolder viewHolder = (TabViewHolder) holder;

            final MenuItem2 item = tabs.get(position);

            viewHolder.tvName.setText(item.getName());
            // Both branches set colors because rows are recycled and may still carry the other
            // state.
            if (selectedPos == position) {
                viewHolder.tvName.setTextColor(ContextCompat.getColor(activity, R.color.white));
                viewHolder.rlRoot.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_25304F));
            } else {
                viewHolder.tvName.setTextColor(ContextCompat.getColor(activity, R.color.color_6D778B));
                viewHolder.rlRoot.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_182039));
            }

            viewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    com.jjshome.mobile.datastatistics.d_2.i(view);
                    if (clickListener != null) {
                        // position is the value this row received at its last bind.
                        clickListener.onTabClick(item, position);
                    }
                }
            });

        }
    }

    /**
     * Returns the list itself, so changes made through it show up after the next rebind.
     */
    public List<MenuItem2> getData() {
        return tabs;
    }

    @Override
    public Object getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public int getDataCount() {
        return tabs.size();
    }

    /**
     * Reads tabs at selectedPos, so an empty list or a position past the end throws
     * IndexOutOfBoundsException.
     */
    public MenuItem2 getSelectedItem(){
        return tabs.get(selectedPos);
    }

    public int getSelectedPos(){
        return selectedPos;
    }


    public void setClickListener(TabClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Changes only the field; rows keep their old colors until they are rebound, e.g. after
     * notifyDataSetChanged.
     */
    public void setSelectedPos(int pos){
        this.selectedPos = pos;
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public View rlRoot;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rlRoot = itemView.findViewById(R.id.rl_root);
        }
    }

    public interface TabClickListener {
        public void onTabClick(MenuItem2 item, int position);
    }
}
