/*
 * Renders pay methods as rows with a name, an icon and a check mark, and tracks one selected index
 * that starts at 0 and goes back to 0 whenever the items are replaced. Pay type -1 is a special
 * entry with a local icon. When the constructor's enough flag is false, that entry is greyed,
 * shows a not-selectable mark and is disabled. Other entries load their icon from the item's pic
 * through Glide. setSelectedPosition does not redraw, so notifyDataSetChanged is needed afterwards
 * for the marks to move.
 */
package com.brilaria.fastxtrend.module.vipcard.adapter;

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

public class ChooseBuyTypeAdapter extends ArrayAdapter<RechargePayMethod> {
    Context context;

    /**
     * This is the same list object handed to ArrayAdapter's constructor, so the in-place changes
     * in replaceItems keep the base class's count and items in step.
     */
    List<RechargePayMethod> items;
    int selectedPosition = 0;//默认选择第一个
    private int rechargeLimit;
    /**
     * Decides whether the pay type -1 entry can be chosen. It is fixed at construction.
     */
    boolean enough;

    public ChooseBuyTypeAdapter(Context context, int viewResourceId,
                                List<RechargePayMethod> objects, boolean enough) {
        super(context, viewResourceId, objects);
        this.context = context;
        this.items = objects;
        this.enough = enough;
    }

    /**
     * Returns null when the index is at or past the end, e.g. with an empty list.
     */
    public RechargePayMethod getSelectedItem() {
        if (selectedPosition < items.size())
            return items.get(selectedPosition);
        return null;
    }

    /**
     * Clears and refills the shared list instead of swapping the reference, then moves the
     * selection back to the first item.
     */
    public void replaceItems(List<RechargePayMethod> list) {
        items.clear();
        items.addAll(list);
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RechargePayMethod item = items.get(position);

        // A row is inflated only when none is passed in for reuse. A reused row keeps its old
        // state, which is why each state below is set explicitly on every call.
        if (convertView == null) {
            convertView = (LinearLayout) View.inflate(context, R.layout.item_choose_buy_type, null);
        }

        ViewFinder.find(convertView, R.id.line_root);
        final View checkView = ViewFinder.find(convertView, R.id.checkView);
        TextView tvTitle = (TextView) ViewFinder.find(convertView, R.id.tv_title);
        TextView tv_immediate_payment = (TextView) ViewFinder.find(convertView, R.id.tv_immediate_payment);
        TextView tvContext = (TextView) ViewFinder.find(convertView, R.id.tv_context);
        TextView tvFreeSecret = (TextView) ViewFinder.find(convertView, R.id.tv_freesecret);
        ImageView ivIco = convertView.findViewById(R.id.recharge_ioc);

        // 配置item内容
        if (tvTitle != null) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.white));
            // An empty or missing name leaves whatever text the row already holds.
            if (!StringUtils.isEmpty(item.getPayName())) {
                tvTitle.setText(item.getPayName());
            }
        }
        tvContext.setVisibility(View.GONE);

        // The check mark and the selected state of tvFreeSecret follow the adapter's selected
        // index, not the row's enabled state.
        if (selectedPosition == position) {
            checkView.setBackgroundResource(R.mipmap.cashin_selected_v3);
            tvFreeSecret.setSelected(true);
        } else {
            checkView.setBackgroundResource(R.mipmap.cashin_normal_v3);
            tvFreeSecret.setSelected(false);
        }

        // Re-enabled on every call because the -1 branch below may have disabled this reused row
        // earlier.
        convertView.setEnabled(true);

        // For a -1 entry with enough false, the not-selectable mark overrides the selection. Even
        // with selectedPosition 0 on that entry, the row shows the disabled look.
        if (item.getPayType() == -1) {
            if (enough) {
                ivIco.setImageResource(R.mipmap.icon_bug_card_dialog_margin);
            } else {
                tvTitle.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                ivIco.setImageResource(R.mipmap.icon_bug_card_dialog_margin_no_select);
                checkView.setBackgroundResource(R.mipmap.icon_free_margin_can_not_selected);
                tvFreeSecret.setSelected(false);
                convertView.setEnabled(false);
            }
        } else {
            // Non-special entries load their icon from the item's pic through Glide, bound to this
            // context.
            Glide.with(context).load(item.getPic()).into(ivIco);
        }
        return convertView;
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }


    public void setRechargeLimit(int rechargeLimit) {
        this.rechargeLimit = rechargeLimit;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
