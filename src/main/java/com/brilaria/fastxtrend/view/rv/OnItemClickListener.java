package com.brilaria.fastxtrend.view.rv;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An ItemClickListener with the click named onItemClick.
 */
public interface OnItemClickListener<VH extends RecyclerView.ViewHolder> extends ItemClickListener<VH> {
    void onItemClick(VH holder, int position, Object item);

    @Override
    default void onItemClick2(VH holder, int position, Object obj) {
        onItemClick(holder, position, obj);
    }
}
