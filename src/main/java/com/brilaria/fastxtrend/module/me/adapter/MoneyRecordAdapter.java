/*
 * Shows CardOrder purchase records in an expandable list, with one group per section built by
 * RecordGrouper.groupByDay and one child row per record. addRecords appends to the running record
 * list and regroups all of it, so records that arrive over several pages merge into the same
 * groups; clear empties both lists. A group header takes its name from the section's first record
 * and turns it into a month name through MeUtils. A child row shows price, card type, period,
 * creation time and an optional return line, and reports taps to a PurchaseRecordClickListener.
 */
package com.brilaria.fastxtrend.module.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.me.fragment.MeFragment;
import com.brilaria.fastxtrend.module.me.utils.MeUtils;
import com.brilaria.fastxtrend.module.me.utils.RecordGrouper;
import com.brilaria.fastxtrend.module.vipcard.adapter.PurchaseRecordAdapter;
import com.brilaria.fastxtrend.module.vipcard.entity.CardOrder;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.expandListView.BaseExpandableAdapter;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;
import listener.ViewClickListener;


public class MoneyRecordAdapter extends BaseExpandableAdapter {
    private static final String TAG = RechargeRecordAdapter.class.getSimpleName();

    private Context context;
    private MeFragment fragment;

    /**
     * Rebuilt from records on each addRecords. Each section must hold at least one record, because
     * the group header reads its first entry.
     */
    private List<List<CardOrder>> sections = new ArrayList<>();
    /**
     * Holds every record added since the last clear, so each regroup covers the whole history and
     * not just the latest page.
     */
    private List<CardOrder> records = new ArrayList<>();

    private String currencySymbol = "";

    public MoneyRecordAdapter(Context context, MeFragment optionMeFrag) {
        this.context = context;
        this.fragment = optionMeFrag;
        // Read once at construction, so later currency changes in AppConfig don't reach this
        // adapter.
        currencySymbol = AppConfig.getInstance().getCurrencySymbol();
    }

    @Override
    public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        MoneyRecordGroupHolder groupHolder;
        // A new row inflates its views and stores the holder as its tag; a reused convertView gets
        // its holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_parent_money_record, parent, false);
            groupHolder = new MoneyRecordGroupHolder();
            groupHolder.titleView = convertView.findViewById(R.id.tv_group_name);
            groupHolder.layoutView = convertView.findViewById(R.id.ll_item_money_record);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (MoneyRecordGroupHolder) convertView.getTag();
        }
        String text = sections.get(groupPosition).get(0).getGroupName();
        groupHolder.titleView.setText(MeUtils.Companion.getMonthName(context, text));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        MoneyRecordChildHolder childHolder;
        if (convertView == null) {
            childHolder = new MoneyRecordChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fund_record_other_record, parent, false);
            childHolder.rootView = convertView.findViewById(R.id.rl_root);
            childHolder.nameView = convertView.findViewById(R.id.tv_name);
            childHolder.timeView = convertView.findViewById(R.id.tv_time);
            childHolder.priceView = convertView.findViewById(R.id.tv_price);
            childHolder.descView = convertView.findViewById(R.id.tv_desc);
            childHolder.lineView = convertView.findViewById(R.id.view_record_line);
            convertView.setTag(childHolder);
        } else {
            childHolder = (MoneyRecordChildHolder) convertView.getTag();
        }
        CardOrder arrBean = sections.get(groupPosition).get(childPosition);
        String type = "";

        // Card types 1, 2 and 11 each pick a label string. Any other type leaves the label empty,
        // and the title then has two spaces in a row.
        if (arrBean.getCardType() == 1)
            type = context.getString(R.string.s6_124);
        else if (arrBean.getCardType() == 2)
            type = context.getString(R.string.s6_125);
        else if (arrBean.getCardType() == 11)
            type = context.getString(R.string.s6_237);

        // Example: symbol "$", eqPrice 30 and a type label give "$30 <label> (<start> ~ <end>)",
        // with both dates formatted by TimeUtils.formatDate.
        String title = currencySymbol + arrBean.getEqPrice() +
                " " +
                type +
                " (" +
                TimeUtils.formatDate(context, arrBean.getStarTime()) +
                " ~ " +
                TimeUtils.formatDate(context, arrBean.getEndTime())
                + ")";

        childHolder.nameView.setText(title);

        childHolder.timeView.setText(TimeUtils.formatTime(context, arrBean.getCreateTime()));

        childHolder.priceView.setText(currencySymbol + arrBean.getAmount());

        // Status 3 shows an extra line with the return amount. Any other status hides that line,
        // which also resets a recycled row.
        if (arrBean.getStatus() == 3) {
            childHolder.descView.setVisibility(View.VISIBLE);
            childHolder.descView.setText(context.getString(R.string.s6_148, currencySymbol, arrBean.getReturnAmt()));
        } else
            childHolder.descView.setVisibility(View.GONE);

        final CardOrder finalArrBean = arrBean;

        // The click handler is attached only if a listener is already set at bind time, so rows
        // bound before setListener get no click until they are bound again. The callback gets the
        // child's position within its group, not an overall index.
        if (listener != null) {
            childHolder.rootView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener != null)
                        listener.onItemClick(childPosition, finalArrBean);
                }
            });
        }

        int childCount = sections.get(groupPosition).size();
        // Passes the row's index and the section size, so the background can depend on where the
        // row sits within its group.
        MeUtils.Companion.setRecordBackground(childHolder.rootView, childPosition, childCount);

        // The divider is hidden for every child row.
        childHolder.lineView.setVisibility(View.GONE);

        return convertView;
    }

    public void clear() {
        records.clear();
        sections.clear();
        notifyDataSetChanged();
    }

    /**
     * Null or empty input returns early and skips the refresh.
     */
    public void addRecords(List<CardOrder> data) {
        if (ListUtils.isEmpty(data))
            return;

        records.addAll(data);
        // Example: a first page with records from two days gives two sections. A later page with a
        // third day gives three, because grouping always runs over all the records.
        sections = RecordGrouper.groupByDay(records);
        notifyDataSetChanged();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return sections.get(groupPosition).size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return sections.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child reports id 0, so ids do not tell children apart.
        return 0;
    }

    @Override
    public int getGroupCount() {
        return sections.size();
    }

    /**
     * Returns the live section list, not a copy.
     */
    public List<CardOrder> getSectionRecords(int groupPosition) {
        return sections.get(groupPosition);
    }

    /**
     * 交易记录 item 点击回调
     */
    private PurchaseRecordAdapter.PurchaseRecordClickListener listener;

    public MoneyRecordAdapter setListener(PurchaseRecordAdapter.PurchaseRecordClickListener mListener) {
        this.listener = mListener;
        return this;
    }

    private class MoneyRecordGroupHolder {
        private TextView titleView;
        private View layoutView;
    }

    private class MoneyRecordChildHolder {
        private View rootView;
        private TextView nameView;
        private TextView timeView;
        private TextView priceView;
        private TextView descView;
        private View lineView;
    }
}
