/*
 * Shows KlineCycle entries as a row of selectable text items and keeps the one at selectedPos
 * highlighted. Selection is held in two places: selectedPos and a reference to the highlighted
 * view. Binding applies the selection, and a tap moves it directly from one view to the other. A
 * tap also calls the optional Handler.Callback at once with the tapped index and code.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.entity.KlineCycle;
import com.brilaria.trade211.R;

import java.util.List;

/**
 * K线周期适配器
 */
public class KlineCycleAdapter extends RecyclerView.Adapter<KlineCycleAdapter.KlineCycleViewHolder> {
    /**
     * Stored by reference, so clear() also empties the list the caller passed in.
     */
    List<KlineCycle> items;
    int selectedPos = 0;
    /**
     * The TextView last marked selected, kept so a tap can unselect it without a rebind. It is
     * refreshed whenever the selected position is bound.
     */
    View selectedView;
    Handler.Callback callback;

    public KlineCycleAdapter(List<KlineCycle> goodsList) {
        this.items = goodsList;
    }

    public KlineCycleAdapter(List<KlineCycle> goodsList, Handler.Callback callback) {
        this.items = goodsList;
        this.callback = callback;
    }

    public KlineCycle getItem(int pos) {
        if (items == null) {
            return null;
        }
        if (pos < items.size()) {
            return items.get(pos);
        } else {
            return null;
        }
    }

    public void clear() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(KlineCycleViewHolder myViewHolder, int pos) {
        final TextView itemName = myViewHolder.itemName;
        if (itemName == null) {
            return;
        }
        // Both branches are needed because holders are recycled, and a view that was selected for
        // another position must be reset.
        if (pos == selectedPos) {
            selectedView = itemName;
            itemName.setSelected(true);
        } else {
            itemName.setSelected(false);
        }
        myViewHolder.itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                String code = items.get(pos).getCode();
                String label = items.get(pos).getName();
                // The previous view is deselected before the tapped one is marked, so only the new
                // item stays highlighted.
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                selectedView = v;
                selectedPos = pos;
                if (selectedView != null) {
                    selectedView.setSelected(true);
                }
                if (callback != null) {
                    // The callback gets what = tapped position and obj = the cycle code; for
                    // example, tapping index 2 sends what 2 with that item's code. It runs
                    // directly on the click, not through a Handler queue.
                    Message msg = Message.obtain();
                    msg.what = pos;
                    msg.obj = code;

                    callback.handleMessage(msg);

                }
            }
        });

        myViewHolder.itemName.setText(items.get(pos).getName());
    }

    @Override
    public KlineCycleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.optiontrade_klinecycle_item, viewGroup, false);
        return new KlineCycleViewHolder(view);
    }

    /**
     * Moves the highlight without firing the callback. The full rebind works out the selected
     * states and selectedView again.
     */
    public void setSelectPos(int pos) {
        selectedPos = pos;
        notifyDataSetChanged();
    }

    public int getSelectPos() {
        return selectedPos;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class KlineCycleViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;

        public KlineCycleViewHolder(View itemView) {
            super(itemView);
            itemName = (TextView) itemView.findViewById(R.id.item_name);
        }
    }
}
