/*
 * Shows a single-choice list of PayMethod names and highlights the row at selectedPosition, using
 * the same row layout as SelectMethodAdapter2. The status view in each row is always hidden. The
 * class implements BaseRecyclerAdapter's getDataCount, getItem and onCreateItemViewHolder, and
 * onBindViewHolder fills in each row.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.funds.entity.PayMethod;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class StatusMethodAdapter extends BaseRecyclerAdapter {

    Context context;

    /**
     * Starts at 0, so the first method is shown as selected before any call. An index outside the
     * list highlights no row.
     */
    int selectedPosition = 0;

    List<PayMethod> items = new ArrayList<>();

    public StatusMethodAdapter(Context context) {
        this.context = context;
    }


    /**
     * Appends to the current items and leaves selectedPosition as it was.
     */
    public void addItems(List<PayMethod>objects){
        items.addAll(objects);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PayMethod item = items.get(position);
        StatusViewHolder viewHolder = (StatusViewHolder) holder;
        viewHolder.nameView.setText(item.getMethodName());
        // The status text is hidden on every bind, so no row ever shows it.
        viewHolder.statusView.setVisibility(View.GONE);

        if(selectedPosition==position){
            viewHolder.checkView.setBackgroundResource(R.mipmap.icon_cashout_single_selected);
            viewHolder.lineView.setSelected(true);
        }
        else{
            viewHolder.checkView.setBackgroundResource(R.mipmap.icon_cashout_single_not_selected);
            viewHolder.lineView.setSelected(false);
        }

    }

    /**
     * Empties the list but keeps selectedPosition.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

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
    public StatusViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null parent ignores the layout parameters set on the row's root.
        StatusViewHolder methodViewHolder = new StatusViewHolder(View.inflate(context, R.layout.item_cashout_selectmethod2addcard, null));

        return methodViewHolder;
    }


    class StatusViewHolder extends BaseViewHolder{

        View lineView;

        TextView nameView;
        TextView statusView;
        View checkView;

        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.line_cashout_method);
            nameView = itemView.findViewById(R.id.tv_methodname);
            // Found here so that onBindViewHolder can hide it.
            statusView = itemView.findViewById(R.id.tv_status);
            checkView = itemView.findViewById(R.id.checkView);

        }
    }

}
