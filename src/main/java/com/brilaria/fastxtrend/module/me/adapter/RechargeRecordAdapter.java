/*
 * Feeds an expandable list of recharge orders. Each group header shows a month name made from the
 * first order's group name. Each child row shows the amount, time, status, an optional reward and,
 * for status "1", a deposit button, a countdown and an HTML tip banner. addData adds a page to all
 * the records loaded so far and regroups them with RecordGrouper.groupByDayEntries, clearData
 * empties both lists, and both then redraw. Tapping a status "1" row writes its positions into the
 * MeFragment and starts fetchRechargeAmounts on its view model; tapping any other row opens a
 * FundDetailDialog. Both taps need the parent context to be a BaseActivity.
 */
package com.brilaria.fastxtrend.module.me.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.tint.TintTextView;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.me.fragment.MeFragment;
import com.brilaria.fastxtrend.module.me.utils.FundDetailDialog;
import com.brilaria.fastxtrend.module.me.utils.MeUtils;
import com.brilaria.fastxtrend.module.me.utils.RecordGrouper;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.HtmlSpanTagHandler;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TextCountDownTimer;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.expandListView.BaseExpandableAdapter;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;
import logging.Logger;

public class RechargeRecordAdapter extends BaseExpandableAdapter {

    private static final String TAG = RechargeRecordAdapter.class.getSimpleName();
    private Context context;

    /**
     * Each inner list is one header section, built from records by the grouper. Views read element
     * 0 of a group, so no group may be empty.
     */
    private List<List<RechargeOrder>> groups = new ArrayList<>();
    /**
     * Holds every order added since the last clearData; groups is always rebuilt from this full
     * list rather than from the newest page alone.
     */
    private List<RechargeOrder> records = new ArrayList<>();
    /**
     * Its position fields and view model are written when a status "1" row is tapped.
     */
    private MeFragment fragment;

    public RechargeRecordAdapter(Context context, MeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Reuses the header view and its holder through the view tag, and inflates only when no view
     * is passed in for recycling.
     */
    @Override
    public View getGroupView(final int groupPosition, View convertView, ViewGroup parent) {

        RechargeGroupViewHolder groupVh;
        Context ct = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(ct).inflate(R.layout.item_parent_money_record, parent, false);
            groupVh = new RechargeGroupViewHolder();
            groupVh.groupNameView = (TextView) convertView.findViewById(R.id.tv_group_name);
            convertView.setTag(groupVh);
        } else {
            groupVh = (RechargeGroupViewHolder) convertView.getTag();
        }

        // Takes the group name from the first order of the group, so this fails on an empty group.
        String groupName = groups.get(groupPosition).get(0).getGroupName();
        groupVh.groupNameView.setText(MeUtils.Companion.getMonthName(ct, groupName));
        return convertView;
    }

    /**
     * Reuses the row view and its holder kept in the view tag. Every visible field is set again on
     * each bind, because a recycled view still shows the previous order.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, View convertView, ViewGroup parent) {

        final RechargeChildViewHolder childVh;
        final Context fc = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(fc).inflate(R.layout.item_child_money_recharge_record, parent, false);
            childVh = new RechargeChildViewHolder();
            childVh.childRoot = (LinearLayout) convertView.findViewById(R.id.ll_child_root);
            childVh.amountView = (TextView) convertView.findViewById(R.id.tv_money_amount);
            childVh.dateView = (TextView) convertView.findViewById(R.id.tv_money_date);
            childVh.depositView = (TintTextView) convertView.findViewById(R.id.tv_record_deposit);
            childVh.statusView = (TintTextView) convertView.findViewById(R.id.tv_record_status);
            childVh.rewardView = (TextView) convertView.findViewById(R.id.tv_reward);
            childVh.bannerLayout = (RelativeLayout) convertView.findViewById(R.id.rlt_banner);
            childVh.bannerText = (TextView) convertView.findViewById(R.id.tv_banner_text);
            childVh.countdownView = (TextView) convertView.findViewById(R.id.tv_count_time);
            convertView.setTag(childVh);
        } else {
            childVh = (RechargeChildViewHolder) convertView.getTag();
        }

        // The amount is written as "+ " followed by the currency symbol and the localized amount.
        // The reward line is hidden first and shown again below only when sendAmount is not empty,
        // so a recycled row never keeps an old reward.
        final RechargeOrder order = groups.get(groupPosition).get(childPosition);
        // init data
        childVh.amountView.setText("+ " + order.getSymbol() + NumberUtils.formatLocalized(order.getAmount()));
        childVh.dateView.setText(TimeUtils.formatTime(fc, order.getCreateTime()));
        childVh.rewardView.setVisibility(View.GONE);
        // Statuses "3" and "11" get color_FF4164. Every other status, including the separate "2"
        // and "10" branches, gets white.
        if ("3".equals(order.getStatus()) || "11".equals(order.getStatus())) {
            childVh.statusView.setTextColor(fc.getResources().getColor(R.color.color_FF4164));

        } else if ("2".equals(order.getStatus())) {
            childVh.statusView.setTextColor(fc.getResources().getColor(R.color.white));

        } else if ("10".equals(order.getStatus())) {
            childVh.statusView.setTextColor(fc.getResources().getColor(R.color.white));

        } else {
            childVh.statusView.setTextColor(fc.getResources().getColor(R.color.white));
        }


        if (!StringUtils.isEmpty(order.getSendAmount())) {
            childVh.rewardView.setVisibility(View.VISIBLE);
            childVh.rewardView.setText("+ " + order.getSymbol() + NumberUtils.formatLocalized(order.getSendAmount()));
        }
        // Status "1" shows the deposit view in place of the status text. It logs a show event on
        // every bind, so scrolling the row back into view logs it again.
        if ("1".equals(order.getStatus())) {
            childVh.depositView.setVisibility(View.VISIBLE);
            childVh.statusView.setVisibility(View.GONE);
            EventTracker.track(fc, "deposit_record_unpaid_show");
        } else {
            childVh.statusView.setText(order.getStatusDesc());
            childVh.depositView.setVisibility(View.GONE);
            childVh.statusView.setVisibility(View.VISIBLE);
        }
        // Passes the row's index and the size of its group so the background can depend on where
        // the row sits in its section.
        final int childCount = groups.get(groupPosition).size();
        MeUtils.Companion.setRecordBackground(childVh.childRoot, childPosition, childCount);
        childVh.childRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                Logger.log(TAG, "进入详情咯!!!");

                // The group and child positions are saved on the fragment before the fetch starts.
                // The event logged depends on whether the order has tip content.
                if ("1".equals(order.getStatus())) {
                    fragment.groupPositionValue = groupPosition;
                    fragment.childPositionValue = childPosition;
                    fragment.meViewModel.fetchRechargeAmounts();
                    if ("1".equals(order.getStatus())) {
                        if (StringUtils.isNotEmpty(order.getTipContent())) {
                            EventTracker.track(fc, "loss_gift_unpaid_click");
                        } else {
                            EventTracker.track(fc, "deposit_record_unpaid_click");
                        }
                    } else {
                        EventTracker.track(fc, "deposit_record_unpaid_click");
                    }
                } else {
                    // Building the dialog is the whole action here; the cast needs the parent
                    // context to be a BaseActivity.
                    new FundDetailDialog((BaseActivity) fc, order);
                }
            }
        });
        // Hides the banner and countdown and stops any timer from an earlier bind kept in the
        // countdown view's tag. Without this, a recycled row could have two timers writing the
        // same view.
        childVh.bannerLayout.setVisibility(View.GONE);
        childVh.countdownView.setVisibility(View.GONE);
        if (childVh.countdownView.getTag() != null && childVh.countdownView.getTag() instanceof TextCountDownTimer) {
            ((TextCountDownTimer) childVh.countdownView.getTag()).cancel();
            childVh.countdownView.setTag(null);
        }
        if ("1".equals(order.getStatus())) {
            // A missing or unreadable expireTime becomes 0, which is below the 1000 limit, so no
            // countdown is shown. For example, "65000" starts a countdown of about 65 seconds that
            // ticks every 1000 ms.
            long countDownTime = NumberUtils2.parseLong(order.getExpireTime(), 0);
            // 仅当时间不少于1s时才显示倒计时
            if (countDownTime >= 1000) {
                childVh.countdownView.setVisibility(View.VISIBLE);
                // This event fires only once for each adapter instance, unlike the show event
                // above that fires on every bind.
                if (firstUnpaidShow) {
                    firstUnpaidShow = false;
                    EventTracker.track(MyApplication.appContext, "loss_gift_unpaid_show");
                }
                // The timer is tied to BaseActivity.getOptionTradeMainAct(), not to the row's own
                // context.
                TextCountDownTimer timer = new TextCountDownTimer(BaseActivity.getOptionTradeMainAct(), childVh.countdownView, countDownTime, 1000) {
                    // Joins the first three parts from TimeUtils.splitDuration with colons; if
                    // there are fewer than three parts, the text is empty.
                    @Override
                    public String formatTick(int tick) {
                        String[] timeArray = TimeUtils.splitDuration(tick);
                        if (timeArray.length >= 3) {
                            return timeArray[0] + ":" + timeArray[1] + ":" + timeArray[2];
                        }
                        return "";
                    }
                }.setCallback(new TextCountDownTimer.CountDownListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    // When the timer ends, it hides both the countdown and the banner of the row
                    // it was started on.
                    @Override
                    public void onFinish() {
                        if (childVh.countdownView != null) {
                            childVh.countdownView.setVisibility(View.GONE);
                        }
                        if (childVh.bannerLayout != null) {
                            childVh.bannerLayout.setVisibility(View.GONE);
                        }
                    }
                });
                // Tick and finish use the same color, so the text color does not change when the
                // timer ends.
                timer.setTickColor(R.color.color_FF4164)
                        .setFinishColor(R.color.color_FF4164);
                timer.start();
                // Saving the timer in the tag lets the next bind of this view find it and cancel
                // it.
                childVh.countdownView.setTag(timer);
            }
            // 存在提示语的显示提示
            if (StringUtils.isNotEmpty(order.getTipContent())) {
                // The tip is parsed as HTML with HtmlSpanTagHandler for custom tags. It only
                // appears for status "1" orders.
                childVh.bannerLayout.setVisibility(View.VISIBLE);
                childVh.bannerText.setText(Html.fromHtml(StringUtils.nullToEmpty(order.getTipContent()), null, new HtmlSpanTagHandler()));
            }
        }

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
     * Every child id is 0, so ids cannot tell rows apart.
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
     * Returns the live inner list of the group, so changes made to it change what the adapter
     * shows.
     */
    public List<RechargeOrder> getGroupItems(int group) {
        return groups.get(group);
    }

    private class RechargeGroupViewHolder {

        private TextView groupNameView;

    }

    /**
     * The holder cached in the tag of each child row view; countdownView also keeps that row's
     * running timer in its own tag.
     */
    private class RechargeChildViewHolder {

        private LinearLayout childRoot;
        // 金额
        private TextView amountView;
        // 时间
        private TextView dateView;
        // 去存款
        private TintTextView depositView;
        // 状态
        private TintTextView statusView;
        // 奖励金额
        private TextView rewardView;
        // tipContent相关
        private RelativeLayout bannerLayout;
        private TextView bannerText;
        private TextView countdownView;
    }

    /**
     * Empties both the accumulated orders and the groups built from them, then redraws.
     */
    public void clearData() {
        records.clear();
        groups.clear();
        notifyDataSetChanged();
    }

    /**
     * A null or empty page returns early with no redraw. Otherwise all orders are regrouped, so a
     * new page can add rows to a group that is already showing.
     */
    public void addData(List<RechargeOrder> records) {
        if (ListUtils.isEmpty(records)) {
            return;
        }
        this.records.addAll(records);
        this.groups = RecordGrouper.groupByDayEntries(this.records);
        notifyDataSetChanged();
    }

    /**
     * Starts true and is set false at the first countdown shown, which limits that event to one
     * time.
     */
    private boolean firstUnpaidShow = true;
}
