/*
 * Feeds an expandable list of cash-out records grouped by date through
 * WithdrawalGrouper.groupByDate. Each header shows a month name taken from its first record, and
 * each child row shows a negative amount, the withdraw time and a colored status description.
 * addData adds a page to the records loaded so far and regroups all of them, clearData empties
 * both lists, and both redraw. Tapping a row opens a FundCashoutDialog when its type is 11, or a
 * WithdrawDetailDialog otherwise; both need the parent context to be a BaseActivity.
 */
package com.brilaria.fastxtrend.module.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.entity.CashOutRecord;
import com.brilaria.fastxtrend.module.me.utils.FundCashoutDialog;
import com.brilaria.fastxtrend.module.me.utils.MeUtils;
import com.brilaria.fastxtrend.module.me.utils.WithdrawDetailDialog;
import com.brilaria.fastxtrend.module.me.utils.WithdrawalGrouper;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.expandListView.BaseExpandableAdapter;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;
import logging.Logger;

public class WithdrawRecordAdapter extends BaseExpandableAdapter {

    private static final String TAG = WithdrawRecordAdapter.class.getSimpleName();
    private Context context;

    /**
     * One inner list per section, rebuilt from records on every addData. Header binding reads
     * element 0, so each group must hold at least one record.
     */
    private List<List<CashOutRecord>> groups = new ArrayList<>();
    /**
     * Every record added since the last clearData, kept so that regrouping always covers all
     * loaded pages.
     */
    private List<CashOutRecord> records = new ArrayList<>();

    public WithdrawRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reuses the header view and its holder from the view tag, and inflates
     * item_parent_money_record only for new views.
     */
    @Override
    public View getGroupView(final int groupPosition, View convertView, ViewGroup parent) {

        MoneyGroupViewHolder groupVh;
        Context ct = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(ct).inflate(R.layout.item_parent_money_record, parent, false);
            groupVh = new MoneyGroupViewHolder();
            groupVh.groupNameView = (TextView) convertView.findViewById(R.id.tv_group_name);
            convertView.setTag(groupVh);
        } else {
            groupVh = (MoneyGroupViewHolder) convertView.getTag();
        }

        // Uses the first record's group name as the label for the whole section, which fails if a
        // group is empty.
        String groupName = groups.get(groupPosition).get(0).getGroupName();
        groupVh.groupNameView.setText(MeUtils.Companion.getMonthName(ct, groupName));
        return convertView;
    }

    /**
     * Inflates or reuses the row through its tagged holder, then sets text, color and tap listener
     * again so a recycled view shows only the current record.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, View convertView, ViewGroup parent) {

        final MoneyChildViewHolder childVh;
        final Context fc = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(fc).inflate(R.layout.item_child_money_record, parent, false);
            childVh = new MoneyChildViewHolder();
            childVh.childRoot = (LinearLayout) convertView.findViewById(R.id.ll_child_root);
            childVh.amountView = (TextView) convertView.findViewById(R.id.tv_money_amount);
            childVh.dateView = (TextView) convertView.findViewById(R.id.tv_money_date);
            childVh.statusView = (TextView) convertView.findViewById(R.id.tv_record_status);
            convertView.setTag(childVh);
        } else {
            childVh = (MoneyChildViewHolder) convertView.getTag();
        }

        // The amount text is "-", a tab, the currency symbol and the localized amount, for example
        // "-\t$1,000" for 1000 in dollars.
        final CashOutRecord record = groups.get(groupPosition).get(childPosition);
        // init data
        childVh.amountView.setText("-\t" + record.getSymbol() + NumberUtils.formatLocalized(record.getAmount()));
        childVh.dateView.setText(TimeUtils.formatTime(fc, record.getWithdrawTime()));
        // Status "3" uses color_FF4164 and every other status uses white. The color is set on
        // every bind, so a recycled red row goes back to white.
        if ("3".equals(record.getStatus())) {
            childVh.statusView.setTextColor(fc.getResources().getColor(R.color.color_FF4164));
        } else {
            childVh.statusView.setTextColor(fc.getResources().getColor(R.color.white));
        }
        childVh.statusView.setText(record.getStatusDesc());

        // The row's index and the group size let the background depend on the row's place within
        // its section.
        final int childCount = groups.get(groupPosition).size();
        MeUtils.Companion.setRecordBackground(childVh.childRoot, childPosition, childCount);
        childVh.childRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                Logger.log(TAG, "进入详情咯!!!");

                // Only type 11 opens the cash-out dialog; every other type opens the general
                // withdraw detail dialog with the same record.
                if (record.getType() == 11) {
                    new FundCashoutDialog((BaseActivity) fc, record);
                } else {
                    new WithdrawDetailDialog((BaseActivity) fc, record);
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    /**
     * Always 0, so child ids cannot tell rows apart.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * Hands out the live inner list of a group, so changes to it change the shown rows.
     */
    public List<CashOutRecord> getGroupItems(int group) {
        return groups.get(group);
    }

    private class MoneyGroupViewHolder {

        private TextView groupNameView;

    }

    /**
     * The holder cached in the tag of each child row view; unlike the recharge rows, it has no
     * countdown or banner to reset.
     */
    private class MoneyChildViewHolder {

        private LinearLayout childRoot;
        // 金额
        private TextView amountView;
        // 时间
        private TextView dateView;
        // 状态
        private TextView statusView;


    }

    /**
     * Empties both lists and redraws, leaving no groups to show.
     */
    public void clearData() {
        records.clear();
        groups.clear();
        notifyDataSetChanged();
    }

    /**
     * A null or empty page returns early without a redraw. Otherwise the full list is regrouped,
     * so records from a new page can join an existing date group.
     */
    public void addData(List<CashOutRecord> records) {
        if (ListUtils.isEmpty(records)) {
            return;
        }
        this.records.addAll(records);
        this.groups = WithdrawalGrouper.groupByDate(this.records);
        notifyDataSetChanged();
    }

}
