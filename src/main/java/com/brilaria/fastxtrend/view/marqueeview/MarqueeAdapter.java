/*
 * Gives a RecyclerView a huge row count so that it never reaches the end, and maps each position
 * back to a real item with modulo. Delegates are tried in the order they were added; the index of
 * the first one whose isForViewType accepts an item becomes the view type, and that same index
 * picks the layout and the binder.
 */
package com.brilaria.fastxtrend.view.marqueeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a scrolling marquee list: the items repeat without end (position modulo the item
 * count), each bound by the first registered delegate that takes it.
 */
public class MarqueeAdapter<T> extends RecyclerView.Adapter<MarqueeViewHolder> {
    protected Context context;
    protected List<T> datas;
    private final List<MarqueeItemDelegate<T>> delegates = new ArrayList<>();

    public MarqueeAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public void addItemDelegate(MarqueeItemDelegate<T> delegate) {
        delegates.add(delegate);
    }

    private T itemAt(int position) {
        // For 3 items, position 7 gives item 7 % 3 = 1; getItemCount returns 0 for an empty list,
        // so this never divides by zero.
        return datas.get(position % datas.size());
    }

    @Override
    public int getItemViewType(int position) {
        T item = itemAt(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position % datas.size())) {
                return i;
            }
        }
        // At least one delegate must accept every item, or the list throws here.
        throw new IllegalStateException("No marquee delegate for position " + position);
    }

    @Override
    public MarqueeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarqueeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(delegates.get(viewType).getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(MarqueeViewHolder holder, int position) {
        delegates.get(holder.getItemViewType()).convert(holder, itemAt(position), position % datas.size());
    }

    @Override
    public int getItemCount() {
        return datas.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
