/*
 * Wraps another adapter and adds one footer row after its items when footerView is non-null.
 * Because the footer comes last, wrapped positions map to the same positions here, so change
 * notifications from the wrapped adapter are forwarded with unchanged indices. View type -1 marks
 * the footer row: onCreateViewHolder gives it a FooterViewHolder around the footer view, and
 * onBindViewHolder leaves it unbound.
 */
package com.brilaria.fastxtrend.view.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FooterWrapperAdapter extends RecyclerView.Adapter {

    private RecyclerView.Adapter wrappedAdapter;
    private View footerView;

    public FooterWrapperAdapter(View footerView, RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        this.footerView = footerView;

        // Forwards the wrapped adapter's changes so that RecyclerView, which observes only this
        // wrapper, updates the rows.
        wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Ten wrapped items plus a footer give 11 rows, and with no footer the count is just 10.
        if (wrappedAdapter != null)
            return getFooterCount() + wrappedAdapter.getItemCount();

        return getFooterCount();
    }

    @Override
    public long getItemId(int position) {
        // Positions at or past the wrapped count belong to the footer, which gets -1, the value of
        // RecyclerView.NO_ID.
        if (wrappedAdapter == null || position >= wrappedAdapter.getItemCount())
            return -1;
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the footer and is the value onCreateViewHolder checks for.
        if (wrappedAdapter == null || position >= wrappedAdapter.getItemCount())
            return -1;
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer position is skipped, so the footer view is shown exactly as it was passed in.
        if (wrappedAdapter != null && position < wrappedAdapter.getItemCount())
            wrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1)
            return new FooterViewHolder(footerView);
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    public int getFooterCount() {
        return footerView == null ? 0 : 1;
    }

    public boolean isFooterPosition(int position) {
        // With 10 items and a footer the count is 11, and only position 10 passes both tests;
        // without a footer the range is empty and this always returns false.
        return position < getItemCount() && position >= (getItemCount() - getFooterCount());
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
