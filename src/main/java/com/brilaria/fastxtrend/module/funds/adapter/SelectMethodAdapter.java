/*
 * Shows country currency types as single-choice rows in a RecyclerView, built on
 * BaseRecyclerAdapter. Each row shows the item's type name, with a check icon and a selected line
 * when its position equals selectedPosition. addItems appends and clearItems empties the list, and
 * setSelectedPosition moves the check; each of these triggers a full redraw.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CountryCurrency;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class SelectMethodAdapter extends BaseRecyclerAdapter {


    /**
     * Owned by the adapter and starts empty; it is filled only through addItems.
     */
    List<CountryCurrency> items = new ArrayList<>();
    Context context;
    /**
     * Starts at the first row and is kept when items are cleared or appended.
     */
    int selectedPosition = 0;

    public SelectMethodAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the existing rows rather than replacing them.
     */
    public void addItems(List<CountryCurrency> objects) {
        items.addAll(objects);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CountryCurrency payInfo = items.get(position);
        // The cast holds because onCreateItemViewHolder always builds a MethodViewHolder.
        MethodViewHolder methodViewHolder = (MethodViewHolder) holder;
        methodViewHolder.methodName.setText(payInfo.getTypeName());

        // Only the row at selectedPosition gets the selected icon and selected line.
        if (selectedPosition == position) {
            methodViewHolder.checkView.setBackgroundResource(R.mipmap.icon_cashout_single_selected);
            methodViewHolder.lineView.setSelected(true);
        } else {
            methodViewHolder.checkView.setBackgroundResource(R.mipmap.icon_cashout_single_not_selected);
            methodViewHolder.lineView.setSelected(false);
        }

    }


    /**
     * 清空数据
     */
    public void clearItems() {
        // Leaves selectedPosition unchanged, so the next addItems shows the same index as checked.
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Moves the check to the given index and redraws every row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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

    @Override
    public MethodViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root view's layout parameters from XML are not
        // applied.
        return new MethodViewHolder(View.inflate(context, R.layout.item_cashout_selectmethod2addcard, null));
    }


    /**
     * Caches the row's three views once so that each bind avoids repeated findViewById calls.
     */
    class MethodViewHolder extends BaseViewHolder {

        View lineView;
        TextView methodName;
        View checkView;

        public MethodViewHolder(@NonNull View itemView) {
            super(itemView);
            this.lineView = itemView.findViewById(R.id.line_cashout_method);
            this.methodName = itemView.findViewById(R.id.tv_methodname);
            this.checkView = itemView.findViewById(R.id.checkView);
        }
    }
}
