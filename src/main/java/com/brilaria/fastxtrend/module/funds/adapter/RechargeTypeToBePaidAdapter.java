/*
 * Lists recharge payment methods as single-choice rows. Each row shows a name, a prompt, a badge
 * when the method's immediate flag is 1, and an icon loaded with Glide. The chosen row is tracked
 * only by selectedPosition, which getView compares against each position. setSelectedPosition does
 * not redraw, so callers must notify the adapter themselves. updateItems replaces the shared
 * list's contents and resets the choice to the first row.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ViewFinder;
import com.brilaria.trade211.R;

import java.util.List;

public class RechargeTypeToBePaidAdapter extends ArrayAdapter<RechargePayMethod> {

    /**
     * Same list the ArrayAdapter superclass counts, so updateItems changes the row count too.
     */
    List<RechargePayMethod> items;
    /**
     * Starts at the first row; updateItems also resets it to 0.
     */
    int selectedPosition = 0;
    Context context;
    private int rechargeLimit;

    public RechargeTypeToBePaidAdapter(Context context, int resource, List<RechargePayMethod> objects) {

        super(context, resource, objects);
        this.context = context;
        this.items = objects;
    }

    /**
     * Returns null when selectedPosition is at or past the end, for example after updateItems
     * received an empty list.
     */
    public RechargePayMethod getSelectedItem() {
        if (selectedPosition < items.size()) {
            return items.get(selectedPosition);
        } else {
            return null;
        }
    }

    public void updateItems(List<RechargePayMethod> objects) {
        items.clear();
        items.addAll(objects);
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargePayMethod currentItem = items.get(position);
        // A new row is inflated only when no recycled view is offered; the layout root is cast to
        // LinearLayout.
        if (convertView == null) {
            convertView = (LinearLayout) View.inflate(context, R.layout.item_recharge_type_to_be_paid_content, null);
        }
        View lineRoot = ViewFinder.find(convertView, R.id.line_root);
        View checkView = ViewFinder.find(convertView, R.id.checkView);
        TextView payName = ViewFinder.find(convertView, R.id.tv_title);
        TextView immediatePayment = ViewFinder.find(convertView, R.id.tv_immediate_payment);
        TextView payContext = ViewFinder.find(convertView, R.id.tv_context);
        TextView freesecret = ViewFinder.find(convertView, R.id.tv_freesecret);
        ImageView ivIoc = convertView.findViewById(R.id.recharge_ioc);
        View lineSpilt = ViewFinder.find(convertView, R.id.view_spilt);

        if (payName != null) {
            // A null or empty name is shown as an empty string, so a recycled row never keeps the
            // previous text.
            payName.setText(StringUtils.isEmpty(currentItem.getPayName()) ? "" : currentItem.getPayName());
        }

        if (payContext != null) {
            payContext.setText(StringUtils.isEmpty(currentItem.getPrompt()) ? "" : currentItem.getPrompt());
        }

        // Any immediate value other than 1 hides the badge.
        if (currentItem.getImmediate() != 1) {
            immediatePayment.setVisibility(View.GONE);
        } else {
            immediatePayment.setVisibility(View.VISIBLE);
        }

        if (selectedPosition == position) {
            checkView.setBackgroundResource(R.mipmap.cashin_selected_v3);
            // The freesecret label's selected state mirrors the check icon.
            freesecret.setSelected(true);
        } else {
            checkView.setBackgroundResource(R.mipmap.cashin_normal_v3);
            freesecret.setSelected(false);
        }

        convertView.setEnabled(true);

        // The icon is reloaded on each bind so a recycled row shows this method's picture.
        Glide.with(ivIoc.getContext())
                .load(currentItem.getPic())
                .into(ivIoc);

        return convertView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setRechargeLimit(int rechargeLimit) {
        this.rechargeLimit = rechargeLimit;
    }

    /**
     * Only stores the index; the rows change only after the adapter is notified.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
