/*
 * Lists banks by name with a single-choice mark and stretches each row to the full display width.
 * The selected position starts at 0, so the first bank counts as chosen before any tap. A tap
 * records the new position and passes the item to BankSelectListener, but only when a listener is
 * set. refreshItems refills the held list in place and moves the selection back to the first row.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.funds.entity.BankItem;
import com.brilaria.trade211.R;

import java.util.List;

public class BankSelectAdapter extends BaseRecyclerAdapter {
    List<BankItem> items;
    BankSelectListener listener;
    Activity activity;
    /**
     * Defaults to the first row; refreshItems sets it back to 0.
     */
    int selectedPos = 0;

    public BankSelectAdapter(Activity context, int textViewResourceId, List<BankItem> objects) {
        this.activity = context;
        this.items = objects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_bank_select, parent, false);
        return new BankSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BankSelectViewHolder myHolder = (BankSelectViewHolder) holder;
        final BankItem item = items.get(position);
        myHolder.nameView.setText(item.getBankName());
        // Both branches set an icon because recycled holders keep the previous one.
        if (selectedPos == position) {
            myHolder.checkView.setBackgroundResource(R.mipmap.cashin_selected_v3);
        } else {
            myHolder.checkView.setBackgroundResource(R.mipmap.cashin_normal_v3);
        }
        // On every bind the row width is set to ScreenUtil's display width, replacing the width
        // from the layout.
        ViewGroup.LayoutParams params = myHolder.rootView.getLayoutParams();
        params.width = ScreenUtil.getDisplayWidth();
        myHolder.rootView.setLayoutParams(params);

        // The lambda captures the bind-time position and item and hands them to onItemClicked.
        myHolder.rootView.setOnClickListener(v -> onItemClicked(position, item, v));
    }

    /**
     * Rows are not rebound here, so the mark moves only on the next redraw of those rows.
     */
    private void onItemClicked(int position, BankItem item, View v) {
        if (listener != null) {
            selectedPos = position;
            listener.onBankSelected(item);
        }
    }

    /**
     * Returns null when selectedPos is at or past the end; with the default 0 and an empty list it
     * returns null, and with two banks it returns the first.
     */
    public BankItem getSelectedItem() {
        if (selectedPos < items.size()) {
            return items.get(selectedPos);
        } else {
            return null;
        }
    }

    /**
     * list must be a different object from the held one, since clear runs before addAll; the held
     * list object is kept and refilled.
     */
    public void refreshItems(List<BankItem> list) {
        items.clear();
        items.addAll(list);
        selectedPos = 0;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    private class BankSelectViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public View checkView;
        public View rootView;

        public BankSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_bank_name);
            checkView = itemView.findViewById(R.id.checkView);
            rootView = itemView.findViewById(R.id.rl);
        }
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    public void setSelectListener(BankSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPos = selectedPosition;
    }

    public interface BankSelectListener {
        public void onBankSelected(BankItem item);
    }
}
