/*
 * Binds a list of DocumentInfo entries to RecyclerView rows, each showing a document name and a
 * status text whose color and tap behaviour depend on the numeric status. The list is set in the
 * constructor or swapped through setItems, and both paths replace null with an empty list, so
 * getDataCount and onBindViewHolder never read a null list. A caller registers an
 * OtherInfoClickListener through setClickListener. Tapping the status text or the icon passes the
 * item's picture type, document type and picture model to onPrimaryClick for status 0, or to
 * onSecondaryClick for statuses 1, 2, 3, 5, 11 and 12; any other status does nothing on tap.
 */
package com.brilaria.fastxtrend.module.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.me.entity.DocumentInfo;
import com.brilaria.fastxtrend.tools.ViewFinder;
import com.brilaria.trade211.R;
import app.funds.SupportPic;

import java.util.ArrayList;
import java.util.List;
import listener.ViewClickListener;

public class OtherInfoAdapter extends BaseRecyclerAdapter {

    Context context;
    List<DocumentInfo> items;
    OtherInfoClickListener clickListener;

    /**
     * Keeps the caller's list instance when it is not null, so later changes to that list show up
     * after the next notify call.
     */
    public OtherInfoAdapter(Context context, List<DocumentInfo> items) {
        this.context = context;
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }
    }

    /**
     * Replaces the whole list and redraws every row, because the old and new lists are not
     * compared.
     */
    public void setItems(List<DocumentInfo> items) {
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * The cast holds because onCreateItemViewHolder here only builds OtherInfoViewHolder. The
     * status text color is picked from three status sets: 0 uses color_F5A623; 1, 2 and 5 use
     * color_6D778B; 3, 11 and 12 use color_FF4063.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        OtherInfoViewHolder otherInfoViewHolder = (OtherInfoViewHolder) holder;
        final DocumentInfo item = items.get(position);

        otherInfoViewHolder.titleView.setText(item.getDocumentName());
        otherInfoViewHolder.valueView.setText(item.getStatusText());
        if (item.getStatus() == 0) {
            otherInfoViewHolder.valueView.setTextColor(context.getResources().getColor(R.color.color_F5A623));
        } else if (item.getStatus() == 1 || item.getStatus() == 2 || item.getStatus() == 5) {//此时用灰色状态
            otherInfoViewHolder.valueView.setTextColor(context.getResources().getColor(R.color.color_6D778B));
        } else if (item.getStatus() == 3 || item.getStatus() == 12 || item.getStatus() == 11) {//此时用红色状态
            otherInfoViewHolder.valueView.setTextColor(context.getResources().getColor(R.color.color_FF4063));
        }

        // One listener is made per bind and holds this row's item, and it is set on both the
        // status text and the icon. Binding again replaces the listener of a recycled view. The
        // clickListener field is read at tap time, so a listener set after binding still gets the
        // taps.
        ViewClickListener  viewClickListener =  new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The first argument of each callback is getPicType(), even though the interface
                // calls that parameter status.
                if (item.getStatus() == 0) {
                   if(clickListener != null) {
                       clickListener.onPrimaryClick(item.getPicType(), item.getDocumentType(), item.getPicTypeModel());
                   }
                } else if (item.getStatus() == 2 || item.getStatus() == 5 || item.getStatus() == 11 || item.getStatus() == 1 || item.getStatus() == 3 || item.getStatus() == 12) {
                    if (clickListener != null){
                        clickListener.onSecondaryClick(item.getPicType(), item.getDocumentType(), item.getPicTypeModel());
                    }
                }
            }
        };

        otherInfoViewHolder.valueView.setOnClickListener(viewClickListener);
        otherInfoViewHolder.iconView.setOnClickListener(viewClickListener);



    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    /**
     * Inflates item_other_informtion using the adapter's own context, not the parent's context.
     */
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new OtherInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_other_informtion, parent, false));
    }

    /**
     * Implemented by the screen that owns the list. Both methods get the same three values; only
     * the status set chosen at tap time decides which method runs.
     */
    public interface OtherInfoClickListener {
        void onPrimaryClick(int status, int documentType, SupportPic picType);

        void onSecondaryClick(int status, int documentType, SupportPic picType);
    }

    public void setClickListener(OtherInfoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Looks up each row's child views once through ViewFinder, so binding does not search the view
     * tree again; lineView is looked up but never bound.
     */
    private class OtherInfoViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, valueView;
        ImageView iconView;
        View lineView;


        public OtherInfoViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) ViewFinder.find(itemView, R.id.tv_modify_fv_title);
            valueView = (TextView) ViewFinder.find(itemView, R.id.tv_modify_fv);
            iconView = (ImageView) ViewFinder.find(itemView, R.id.iv_modify_fv);
            lineView = ViewFinder.find(itemView, R.id.view_line);
        }
    }
}
