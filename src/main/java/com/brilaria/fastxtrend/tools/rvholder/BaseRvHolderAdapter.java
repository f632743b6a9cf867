package com.brilaria.fastxtrend.tools.rvholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.view.rv.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with an optional header row above the items and an empty view (a view outside
 * the list) shown while there are no items. Subclasses give the row layout and bind each item.
 * VH must be BaseViewHolder itself: rows are made as BaseViewHolder.
 */
public abstract class BaseRvHolderAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    private final List<T> data = new ArrayList<>();
    private View headerView;
    private View emptyView;

    public BaseRvHolderAdapter(List<T> data) {
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public abstract int getLayoutId(int type);

    protected abstract int getItemType(int pos);

    /** Whether the list loads more pages as it scrolls (not used by this adapter itself). */
    public abstract boolean isPagingEnabled();

    public abstract boolean isEmptyViewEnabled();

    protected abstract void bindData(VH holder, int position, T data);

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public void addHeaderView(View header) {
        this.headerView = header;
        notifyDataSetChanged();
    }

    public void setData(List<T> items, RecyclerView recyclerView) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(isEmptyViewEnabled() && data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : getItemType(position - headerCount());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            ViewGroup oldParent = (ViewGroup) headerView.getParent();
            if (oldParent != null) {
                oldParent.removeView(headerView);
            }
            return (VH) new BaseViewHolder(headerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (position >= headerCount()) {
            int index = position - headerCount();
            bindData(holder, index, data.get(index));
        }
    }
}
