/*
 * Lists recharge payment methods vertically as single-choice rows. Each row shows a name, a
 * prompt, a badge when the method's immediate flag is 1, and a Glide-loaded icon. The row
 * background tint depends on which activity the adapter was built with. The last row hides its
 * divider. selectedPosition is compared against each position in getView; setSelectedPosition
 * stores it without redrawing, while updateItems replaces the shared list and resets the choice to
 * 0.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackVerticalAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInVerticalAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ViewFinder;
import com.brilaria.trade211.R;

import java.util.List;

public class RechargeVerticalAdapter extends ArrayAdapter<RechargePayMethod> {

    /**
     * Same list instance given to the superclass, so updateItems and getItems work on what the
     * list view shows.
     */
    List<RechargePayMethod> items;
    int selectedPosition = 0;
    Context context;
    private int rechargeLimit;

    public RechargeVerticalAdapter(Context context, int resource, List<RechargePayMethod> objects) {

        super(context, resource, objects);
        this.context = context;
        this.items = objects;
    }

    public RechargePayMethod getSelectedItem() {
        // Returns null when the index is at or past the end, for example after an empty update.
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

    @Override
    public int getCount() {
        // Counts the shared items list, which matches the superclass count because both hold the
        // same instance.
        return items.size();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargePayMethod currentItem = items.get(position);
        if (convertView == null) {
            // Inflates only when no recycled row is offered, then casts the root to LinearLayout.
            convertView = (LinearLayout) View.inflate(context, R.layout.item_recharge_content_vertical, null);
        }
        TintLinearLayout lineRoot = ViewFinder.find(convertView, R.id.line_root);
        View checkView = ViewFinder.find(convertView, R.id.checkView);
        TextView payName = ViewFinder.find(convertView, R.id.tv_title);
        TextView immediatePayment = ViewFinder.find(convertView, R.id.tv_immediate_payment);
        TextView payContext = ViewFinder.find(convertView, R.id.tv_context);
        TextView freesecret = ViewFinder.find(convertView, R.id.tv_freesecret);
        ImageView ivIoc = convertView.findViewById(R.id.recharge_ioc);
        View lineSpilt = ViewFinder.find(convertView, R.id.view_spilt);

        if (payName != null) {
            // Null or empty text becomes "" so a recycled row never shows stale values.
            payName.setText(StringUtils.isEmpty(currentItem.getPayName()) ? "" : currentItem.getPayName());
        }

        if (payContext != null) {
            payContext.setText(StringUtils.isEmpty(currentItem.getPrompt()) ? "" : currentItem.getPrompt());
        }

        // Only a flag of exactly 1 shows the immediate-payment badge.
        if (currentItem.getImmediate() != 1) {
            immediatePayment.setVisibility(View.GONE);
        } else {
            immediatePayment.setVisibility(View.VISIBLE);
        }

        // The tint is chosen from the Context passed to the constructor: the gift-pack activity
        // gets color_303D61, and every other context gets color_25304F. This check only matches
        // when that Context is the activity itself.
        if(context instanceof CashInGiftPackVerticalAct){
            lineRoot.setBackgroundTintList(ContextCompat.getColorStateList(lineRoot.getContext(), R.color.color_303D61));
        }
        else if(context instanceof CashInVerticalAct){
            lineRoot.setBackgroundTintList(ContextCompat.getColorStateList(lineRoot.getContext(), R.color.color_25304F));
        }else {
            lineRoot.setBackgroundTintList(ContextCompat.getColorStateList(lineRoot.getContext(), R.color.color_25304F));
        }
        if (selectedPosition == position) {
            checkView.setBackgroundResource(R.mipmap.cashin_selected_v3);
            // The freesecret label's selected state follows the check icon.
            freesecret.setSelected(true);
        } else {
            checkView.setBackgroundResource(R.mipmap.cashin_normal_v3);
            freesecret.setSelected(false);
        }
        // Hides the divider under the last row only; every other row shows it again, which matters
        // for recycled views.
        if (position == items.size() -1){
            lineSpilt.setVisibility(View.GONE);
        }else {
            lineSpilt.setVisibility(View.VISIBLE);
        }

        convertView.setEnabled(true);

        // Reloads the icon on every bind so a recycled row gets this method's picture.
        Glide.with(ivIoc.getContext())
                .load(currentItem.getPic())
                .into(ivIoc);
        return convertView;
    }

    /**
     * Returns the live list, so changes made by callers change the adapter's contents directly.
     */
    public List<RechargePayMethod> getItems() {
        return items;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setRechargeLimit(int rechargeLimit) {
        this.rechargeLimit = rechargeLimit;
    }

    /**
     * Stores the index without redrawing; callers must notify the adapter for the check icon to
     * move.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
