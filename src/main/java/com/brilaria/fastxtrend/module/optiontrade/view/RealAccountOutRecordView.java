/*
 * Shows a pull-to-refresh list of cash-out records under a header with two totals. Pull gestures
 * never load data here; they post a ListRefreshEvent of type 2 on the EventBus, and the answer
 * comes back through showRecords with a page number. Page 1 resets the list and totals, and later
 * pages append to it. initAttrs builds the views and the adapter, so it must run before
 * showRecords or any refresh callback. Tapping a row sends the record to a recharge event or to
 * one of two dialogs, depending on its fields.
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
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.entity.CashOutRecord;
import com.brilaria.fastxtrend.module.me.entity.CashOutSummary;
import com.brilaria.fastxtrend.module.me.utils.FundCashoutDialog;
import com.brilaria.fastxtrend.module.me.utils.WithdrawDetailDialog;
import com.brilaria.fastxtrend.module.optiontrade.adapter.CashOutRecordAdapter;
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

public class RealAccountOutRecordView extends BaseHistoryRecordView implements PullToRefreshBase.OnRefreshListener<RecyclerView>, CashOutRecordAdapter.OnRecordClickListener {

    private View contentView;
    private PullToRefreshRecyclerView recordRecyclerView;
    private TextView primaryAmountText;
    private TextView secondaryAmountText;
    private LinearLayout headHintLayout;
    private TextView hintText1;
    private TextView hintText2;
    /**
     * The adapter's own data list is the displayed list; showRecords edits it in place and then
     * calls notifyDataSetChanged.
     */
    private CashOutRecordAdapter recordAdapter;

    public RealAccountOutRecordView(Context context) {
        super(context);
    }

    public RealAccountOutRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RealAccountOutRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RealAccountOutRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout to this view, so each findViewById below
        // looks inside that layout; emptyLayout is an inherited field filled here.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_option_trade_real_account_out_record, this);
        recordRecyclerView = contentView.findViewById(R.id.real_account_out_pull_to_refresh);
        primaryAmountText = contentView.findViewById(R.id.tv_text_01);
        secondaryAmountText = contentView.findViewById(R.id.tv_text_02);
        emptyLayout = contentView.findViewById(R.id.ll_empty_history);
        headHintLayout = contentView.findViewById(R.id.ll_head_hint);
        hintText1 = contentView.findViewById(R.id.tv_hint_01);
        hintText2 = contentView.findViewById(R.id.tv_hint_02);


        primaryAmountText.setTextColor(getContext().getResources().getColor(R.color.color_FF4164));
        secondaryAmountText.setTextColor(getContext().getResources().getColor(R.color.color_FF4164));
        hintText1.setText(getContext().getString(R.string.s2_67));
        hintText2.setText(getContext().getString(R.string.s3_54));

        RecyclerView realAccountOutRv = recordRecyclerView.getRefreshableView();
        // Both directions are enabled, so this view gets both refresh callbacks.
        recordRecyclerView.setPullRefreshEnabled(true);
        recordRecyclerView.setPullLoadEnabled(true);
        recordRecyclerView.setOnRefreshListener(this);
        recordRecyclerView.setLastUpdatedLabel();
        realAccountOutRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list that only showRecords fills.
        recordAdapter = new CashOutRecordAdapter(new ArrayList<>());
        realAccountOutRv.setAdapter(recordAdapter);
        recordAdapter.setRecordClickListener(this);
        // The empty state is set up once; showRecords only switches its visibility.
        setEmptyViewText(R.mipmap.img_funds_empty_history, getContext().getString(R.string.s3_73), false, false, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Only a pull-down refreshes the last-updated label.
        recordRecyclerView.setLastUpdatedLabel();
        // Type 2 marks the request as coming from this list; whoever handles the event is expected
        // to reply by calling showRecords.
        ListRefreshEvent listRefreshEvent = new ListRefreshEvent().setType(2).setPullDownRefresh(true);
        EventBus.getDefault().post(listRefreshEvent);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        ListRefreshEvent listRefreshEvent = new ListRefreshEvent().setType(2).setPullUpRefresh(true);
        EventBus.getDefault().post(listRefreshEvent);
    }

    /**
     * current is the page number and 1 means a fresh load. Page 1 with no rows hides the list,
     * shows the empty layout and sets the totals. Page 1 with 3 rows clears the old rows, hides
     * the empty layout, sets the totals and adds the 3 rows. Page 2 with no rows leaves everything
     * as it is.
     */
    public void showRecords(CashOutSummary withDrawalNewObj, int current) {
        List<CashOutRecord> data = withDrawalNewObj.getCashOutModels();
        if (current == 1 && ListUtils.isEmpty(data)) {
            recordRecyclerView.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
            headHintLayout.setVisibility(VISIBLE);
            if (current == 1) {
                // The old rows are dropped without a notify because the list is GONE at this
                // point.
                recordAdapter.getData().clear();
                // Both totals get a "-" and the summary's symbol in front of whatever formatAmount
                // returns, so symbol "$" with "12.50" becomes "-$12.50".
                primaryAmountText.setText("-" + withDrawalNewObj.getSymbol() + NumberUtils.formatAmount(withDrawalNewObj.getAmount()));
                secondaryAmountText.setText("-" + withDrawalNewObj.getSymbol() + NumberUtils.formatAmount(withDrawalNewObj.getOtherAmount()));
            }
        } else {
            recordRecyclerView.setVisibility(VISIBLE);
            headHintLayout.setVisibility(VISIBLE);
            if (current == 1) {
                recordAdapter.getData().clear();
                emptyLayout.setVisibility(GONE);
                primaryAmountText.setText("-" + withDrawalNewObj.getSymbol() + NumberUtils.formatAmount(withDrawalNewObj.getAmount()));
                secondaryAmountText.setText("-" + withDrawalNewObj.getSymbol() + NumberUtils.formatAmount(withDrawalNewObj.getOtherAmount()));
            }
            // An empty later page returns here, before the notify and the tracking call.
            if (ListUtils.isEmpty(data)) {
                return;
            }
            recordAdapter.getData().addAll(data);
            recordAdapter.notifyDataSetChanged();
            // This runs for every non-empty page, not just the first.
            EventTracker.track(MyApplication.appContext, "r_transfer_out_date_show");
        }
    }

    @Override
    public void onRecordClick(int position, CashOutRecord drawalObj) {
        // The checks run in order: activity id "4" first, then type 11, and anything else opens
        // the withdraw detail dialog. Writing "4".equals also handles a null id, and both dialogs
        // require the view's context to be a BaseActivity.
        if ("4".equals(drawalObj.getActivityId())) {
            EventBus.getDefault().post(new RechargeEvent().setType(3).setDrawalObj(drawalObj));
        } else if (drawalObj.getType() == 11) {
            new FundCashoutDialog((BaseActivity) getContext(), drawalObj);
        } else {
            new WithdrawDetailDialog((BaseActivity) getContext(), drawalObj);
        }
    }

}
