/*
 * Shows the real account's deposit history as a pull-to-refresh list, with a header of two totals
 * and an empty state. Pull gestures do no loading here; they post a ListRefreshEvent of type 1 on
 * EventBus. Data arrives through showRecords, which uses pageIndex to decide between resetting and
 * appending. The page-1 call also fills the header and switches between the list and the empty
 * layout. A click on the deposit button posts a RechargeEvent.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.me.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.optiontrade.adapter.IntoRecordAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.DemoRecordInfo2;
import com.brilaria.fastxtrend.module.optiontrade.event.ListRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.RechargeEvent;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares emptyLayout, setEmptyViewText and the initAttrs hook with BaseHistoryRecordView. Callers
 * must go through initAttrs before any other method, because it assigns every view field.
 */
public class RealAccountIntoRecordView extends BaseHistoryRecordView
        implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    private View rootView;
    private PullToRefreshRecyclerView pullRefreshList;
    private IntoRecordAdapter recordAdapter;
    private TextView amountText;
    private TextView balanceText;
    private LinearLayout headHintLayout;
    private TextView hintText1;
    private TextView hintText2;

    public RealAccountIntoRecordView(Context context) {
        super(context);
    }

    public RealAccountIntoRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RealAccountIntoRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RealAccountIntoRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated layout to this view, so the findViewById
        // calls below search the inflated tree.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_option_trade_real_account_into_record, this);
        pullRefreshList = rootView.findViewById(R.id.real_account_into_pull_to_refresh);
        amountText = rootView.findViewById(R.id.tv_text_01);
        balanceText = rootView.findViewById(R.id.tv_text_02);
        headHintLayout = rootView.findViewById(R.id.ll_head_hint);
        hintText1 = rootView.findViewById(R.id.tv_hint_01);
        hintText2 = rootView.findViewById(R.id.tv_hint_02);

        RecyclerView recyclerView = pullRefreshList.getRefreshableView();
        // Both pull directions are enabled and report back to this view, which turns each gesture
        // into an event post.
        pullRefreshList.setPullRefreshEnabled(true);
        pullRefreshList.setPullLoadEnabled(true);
        pullRefreshList.setOnRefreshListener(this);
        pullRefreshList.setLastUpdatedLabel();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; showRecords edits its getData() list in place and then
        // notifies.
        recordAdapter = new IntoRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(recordAdapter);

        // Both hint labels are fixed here and are never changed by showRecords.
        hintText1.setText(getContext().getString(R.string.s2_23));
        hintText2.setText(getContext().getString(R.string.s3_54));
        //加空数据
        setEmptyViewText(R.mipmap.img_funds_empty_history, getContext().getString(R.string.s3_73),
                true,false,false);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        pullRefreshList.setLastUpdatedLabel();
        EventBus.getDefault().post(new ListRefreshEvent().setType(1).setPullDownRefresh(true));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        EventBus.getDefault().post(new ListRefreshEvent().setType(1).setPullUpRefresh(true));
    }

    /**
     * Pages count from 1: page 1 resets the rows and the header, and a higher page only appends.
     * For example, page 1 with 10 orders followed by page 2 with 5 leaves 15 rows.
     */
    public void showRecords(DemoRecordInfo2 rechargeRecordNewObj, int pageIndex){
        List<RechargeOrder> data = rechargeRecordNewObj.getRechargeModels();
        // Only an empty first page shows the empty state; an empty later page falls through to the
        // else branch.
        if (pageIndex == 1 && ListUtils.isEmpty(data)) {
            pullRefreshList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            headHintLayout.setVisibility(View.VISIBLE);
            if (pageIndex == 1) {
                // Clearing here keeps rows from an earlier load from reappearing when the next
                // page appends.
                recordAdapter.getData().clear();
                // Both totals get a literal "+" before the currency symbol, whatever the sign of
                // the formatted amount.
                amountText.setText("+" + rechargeRecordNewObj.getSymbol() + NumberUtils.formatLocalized(rechargeRecordNewObj.getAmount()));
                balanceText.setText("+" + rechargeRecordNewObj.getSymbol() + NumberUtils.formatLocalized(rechargeRecordNewObj.getOtherAmount()));
            }
            EventTracker.track(MyApplication.appContext, "r_transfer_in_nodate1_show");
        } else {
            pullRefreshList.setVisibility(View.VISIBLE);
            headHintLayout.setVisibility(View.VISIBLE);
            if (pageIndex == 1) {
                recordAdapter.getData().clear();
                emptyLayout.setVisibility(View.GONE);
                amountText.setText("+" + rechargeRecordNewObj.getSymbol() + NumberUtils.formatLocalized(rechargeRecordNewObj.getAmount()));
                balanceText.setText("+" + rechargeRecordNewObj.getSymbol() + NumberUtils.formatLocalized(rechargeRecordNewObj.getOtherAmount()));
            }
            // For example, an empty page 3 returns here, so the list stays visible with its
            // earlier rows and no notify is sent.
            if (ListUtils.isEmpty(data)) {
                return;
            }
            recordAdapter.getData().addAll(data);
            recordAdapter.notifyDataSetChanged();
            EventTracker.track(MyApplication.appContext, "r_transfer_in_date_show");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the deposit button is handled; any other click id does nothing.
        if (v.getId() == R.id.tv_deposit) {
            EventBus.getDefault().post(new RechargeEvent().setType(2).setRechargeSource("deposit_record_deposit"));
            EventTracker.track(MyApplication.appContext, "r_transfer_in_nodate1_click");
        }
    }
}
