/*
 * Callback that receives the holder, position and item for each row click.
 */
package com.brilaria.fastxtrend.view.rv;

import androidx.recyclerview.widget.RecyclerView;

/**
 * itemClick 监听类
 */
public interface ItemClickListener<VH extends RecyclerView.ViewHolder> {
    void onItemClick(VH holder, int position, Object obj);
}
