/*
 * Lists recharge payment methods in a ListView-style adapter with a single selected position. The
 * row count, layout and selection styling depend on static state in CashInNewAct (giftPackState,
 * giftPackSource) and on the type given at construction. Gift-pack state 1 with type "7" or "8",
 * or giftPackSource "10" outside state 1, shows every item in the new layout; any other case shows
 * at most one item in the old layout. The items list is the same list passed to the ArrayAdapter
 * superclass, so the replace methods change it in place.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ViewFinder;
import com.brilaria.trade211.R;

import java.util.List;

public class RechargeAmountAdapter extends ArrayAdapter<RechargePayMethod> {
    Context context;
    List<RechargePayMethod> items;
    /**
     * Index of the selected method; the replace methods and setSelectedPosition set it without
     * checking it against the list size.
     */
    int selectedPosition = 0;
    private int rechargeLimit;

    /**
     * When true, getView styles selection with block-style icons, and this takes priority over the
     * gift-pack modes.
     */
    boolean useBlock = false;
    private String abcType;

    public RechargeAmountAdapter(Context context, int textViewResourceId,
                                 List<RechargePayMethod> objects,String type) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.items = objects;
        this.abcType = type;
    }

    /**
     * Returns null when the position is past the end, for example after replacing with an empty
     * list.
     */
    public RechargePayMethod getSelectedItem(){
        if (selectedPosition < items.size()){
            return items.get(selectedPosition);
        }
        return null;
    }

    /**
     * Replacing the items always resets the selection to the first row.
     */
    public void replaceItems(List<RechargePayMethod> objects){
        items.clear();
        items.addAll(objects);
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * selectPos is stored as given; if it is past the end, getSelectedItem returns null.
     */
    public void replaceItemsSelecting(List<RechargePayMethod> objects, int selectPos){
        items.clear();
        items.addAll(objects);
        selectedPosition = selectPos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (CashInNewAct.giftPackState == 1 && ("7".equals(abcType)||"8".equals(abcType))){
            return items.size();
        }else if (CashInNewAct.giftPackState != 1 && "10".equals(CashInNewAct.giftPackSource)){
            return items.size();
        }else{
            return Math.min(items.size(), 1);
        }

    }

    @Override
    @NonNull
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is, so the layout choice here must follow the same
        // conditions as getCount.
        final RechargePayMethod item = items.get(position);
        final View view;
        if (CashInNewAct.giftPackState == 1 && ("7".equals(abcType)||"8".equals(abcType))){
            if (convertView == null) {
                view = (RelativeLayout) View.inflate(context, R.layout.item_recharge_content_new, null);
            } else {
                view = convertView;
            }
        }else if (CashInNewAct.giftPackState != 1 && "10".equals(CashInNewAct.giftPackSource)){
            if (convertView == null) {
                view = (RelativeLayout) View.inflate(context, R.layout.item_recharge_content_new, null);
            } else {
                view = convertView;
            }
        }else{
            if (convertView == null) {
                view = (LinearLayout) View.inflate(context, R.layout.item_recharge_content, null);
            } else {
                view = convertView;
            }
        }
        final TintLinearLayout layout = (TintLinearLayout) ViewFinder.find(view, R.id.line_root);
        final View checkView = ViewFinder.find(view, R.id.checkView);
        final TextView tvTitle = (TextView) ViewFinder.find(view, R.id.tv_title);
        final TextView tvContext = (TextView) ViewFinder.find(view, R.id.tv_context);
        final ImageView imageView = view.findViewById(R.id.recharge_ioc);
        // A blank name or prompt clears the TextView's text.
        if (tvTitle != null) {
            tvTitle.setText(StringUtils.isBlank(item.getPayName()) ? "" : item.getPayName());
        }
        if (tvContext != null) {
            tvContext.setText(StringUtils.isBlank(item.getPrompt()) ? "" : item.getPrompt());
        }
        // With a blank giftPackSource, every row shows a selected or unselected icon. Otherwise
        // only the selected row shows its check, and unselected rows get a dark tint.
        if(useBlock){
            if(StringUtils.isBlank(CashInNewAct.giftPackSource)){
                if(selectedPosition == position){
                    checkView.setBackgroundResource(R.mipmap.icon_cashout_multiple_selected);
                    layout.setBackgroundTintList(ContextCompat.getColorStateList(layout.getContext(), R.color.color_25304F));
                }else{
                    checkView.setBackgroundResource(R.mipmap.icon_cashout_multiple_not_selected);
                    layout.setBackgroundTintList(ContextCompat.getColorStateList(layout.getContext(), R.color.transparent));
                }
            }else{
                if(selectedPosition == position){
                    checkView.setVisibility(View.VISIBLE);
                    checkView.setBackgroundResource(R.mipmap.cashin_selected_v3);
                    layout.setBackgroundTintList(ContextCompat.getColorStateList(layout.getContext(), R.color.color_25304F));
                }else{
                    checkView.setVisibility(View.GONE);
                    layout.setBackgroundTintList(ContextCompat.getColorStateList(layout.getContext(), R.color.color_1D2642));
                }

            }
        }else if (CashInNewAct.giftPackState == 1 && ("7".equals(abcType)||"8".equals(abcType))) {
            if(selectedPosition == position){
                checkView.setVisibility(View.VISIBLE);
                checkView.setBackgroundResource(R.mipmap.cashin_selected_v3);
                layout.setBackgroundTintList(ContextCompat.getColorStateList(layout.getContext(), R.color.color_25304F));
            }else{
                checkView.setVisibility(View.GONE);
                layout.setBackgroundTintList(ContextCompat.getColorStateList(layout.getContext(), R.color.color_1D2642));
            }
        } else if (CashInNewAct.giftPackState != 1 && "10".equals(CashInNewAct.giftPackSource)) {
            if (selectedPosition == position) {
                checkView.setVisibility(View.VISIBLE);
                checkView.setBackgroundResource(R.mipmap.cashin_selected_v3);
                layout.setBackgroundTintList(ContextCompat.getColorStateList(layout.getContext(), R.color.color_25304F));
            } else {
                checkView.setVisibility(View.GONE);
                layout.setBackgroundTintList(ContextCompat.getColorStateList(layout.getContext(), R.color.color_1D2642));
            }
        }else {
            // Default mode: the check view is always visible, and only its icon and the row tint
            // change with selection.
            checkView.setVisibility(View.VISIBLE);
            if(selectedPosition == position){
                checkView.setBackgroundResource(R.mipmap.cashin_selected_v3);
                layout.setBackgroundTintList(ContextCompat.getColorStateList(layout.getContext(), R.color.color_25304F));
            }else{
                checkView.setBackgroundResource(R.mipmap.cashin_normal_v3);
                layout.setBackgroundTintList(ContextCompat.getColorStateList(layout.getContext(), R.color.transparent));
            }
        }
        view.setEnabled(true);
        // The method's image is loaded by Glide on every bind, which also replaces the image in a
        // recycled view.
        Glide.with(imageView.getContext()).load(item.getPic()).into(imageView);
        return view;
    }

    /**
     * Redraws every row so the old and new selection both restyle.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public List<RechargePayMethod> getItems() {
        return items;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isUseBlock() {
        return useBlock;
    }

    public void setRechargeLimit(int rechargeLimit) {
        this.rechargeLimit = rechargeLimit;
    }
    public void setUseBlock(boolean useBlock) {
        this.useBlock = useBlock;
    }
}
