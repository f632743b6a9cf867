/*
 * Shows a single-choice list of FileTypeModel names and highlights the row at selectedPosition.
 * The class implements BaseRecyclerAdapter's getDataCount, getItem and onCreateItemViewHolder, and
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
import com.brilaria.fastxtrend.module.funds.entity.CashoutChannel.FileTypeModel;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class SelectMethodAdapter2 extends BaseRecyclerAdapter {

    Context context;

    /**
     * Starts at 0, so the first row is shown as selected before any call. A value outside the list
     * highlights no row.
     */
    int selectedPosition = 0;

    List<FileTypeModel> items = new ArrayList<>();

    public SelectMethodAdapter2(Context context) {
        this.context = context;
    }


    /**
     * Appends to the current items and leaves selectedPosition as it was.
     */
    public void addItems(List<FileTypeModel>objects){
        items.addAll(objects);
        notifyDataSetChanged();
    }


    /**
     * Sets both the selected and unselected looks on every bind, because holders are recycled.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FileTypeModel item = items.get(position);
        MethodViewHolder viewHolder = (MethodViewHolder) holder;
        viewHolder.nameView.setText(item.getName());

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
     * Empties the list but keeps selectedPosition, so items added later get the same row
     * highlighted.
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
    public MethodViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null parent ignores the layout parameters set on the row's root.
        MethodViewHolder methodViewHolder = new MethodViewHolder(View.inflate(context, R.layout.item_cashout_selectmethod2addcard, null));

        return methodViewHolder;
    }


    class MethodViewHolder extends BaseViewHolder{


        View lineView;

        TextView nameView;
        View checkView;

        public MethodViewHolder(@NonNull View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.line_cashout_method);
            nameView = itemView.findViewById(R.id.tv_methodname);
            checkView = itemView.findViewById(R.id.checkView);

        }
    }

}
