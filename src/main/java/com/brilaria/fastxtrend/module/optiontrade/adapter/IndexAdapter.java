package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.trade211.R;

import java.util.List;

import app.chart.ChartOption;

/**
 * K线指标适配器: one row per chart index. A click highlights the row and hands the index type to
 * the callback (Message.what), which sets it as the chart's top index.
 */
public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.IndexViewHolder> {
    private final List<ChartOption> items;
    private final Handler.Callback callback;
    /**
     * -1: no index chosen, as on a chart that was just built.
     */
    private int selectedPos = -1;

    public IndexAdapter(List<ChartOption> items, Handler.Callback callback) {
        this.items = items;
        this.callback = callback;
    }

    /**
     * The chart was rebuilt and shows no top index: the highlight is cleared.
     */
    public void refresh() {
        selectedPos = -1;
        notifyDataSetChanged();
    }

    @Override
    public IndexViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.optiontrade_kline_index_item, viewGroup, false);
        return new IndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexViewHolder holder, int pos) {
        ChartOption option = items.get(pos);
        holder.itemName.setText(option.getName());
        holder.itemName.setSelected(pos == selectedPos);
        holder.itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                int old = selectedPos;
                selectedPos = holder.getAdapterPosition();
                if (old >= 0) {
                    notifyItemChanged(old);
                }
                v.setSelected(true);
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = option.getType();
                    callback.handleMessage(msg);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class IndexViewHolder extends RecyclerView.ViewHolder {
        final TextView itemName;

        IndexViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_name);
        }
    }
}
