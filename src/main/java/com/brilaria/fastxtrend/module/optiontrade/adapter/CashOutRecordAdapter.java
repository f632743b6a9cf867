/*
 * Binds cash-out records into list rows that show a signed amount, a formatted withdrawal time,
 * and either a status label or a cancel button in its place. Tapping cancel opens a cancel dialog.
 * A record with a positive parent id first fetches its aggregated withdraw requests over HTTP and
 * opens the merged dialog with them; any other record opens the single-record dialog at once.
 * Tapping the row itself is passed to an optional OnRecordClickListener, set through a chained
 * setter. Showing the cancel button and both taps are reported to EventTracker.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.entity.CashOutRecord;
import com.brilaria.fastxtrend.module.me.utils.CancelWithdrawDialog;
import com.brilaria.fastxtrend.module.me.utils.MergedCancelWithdrawDialog;
import com.brilaria.fastxtrend.module.me.utils.MeUtils;
import com.brilaria.fastxtrend.module.optiontrade.entity.WithdrawRequest;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashOutRecordAdapter extends BaseListAdapter<CashOutRecord, BaseViewHolder> {

    /**
     * Optional; while it is null, row taps are only tracked and not passed on.
     */
    private OnRecordClickListener recordClickListener;

    public CashOutRecordAdapter(List<CashOutRecord> list) {
        super(list);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int position, CashOutRecord cashOutRecord) {
        LinearLayout llChildRoot = (LinearLayout) holder.findView(R.id.ll_child_root);
        TextView tvMoneyAmount = (TextView) holder.findView(R.id.tv_money_amount);
        TextView tvMoneyDate = (TextView) holder.findView(R.id.tv_money_date);
        TextView tvRecordStatus = (TextView) holder.findView(R.id.tv_record_status);
        TextView tvRecordCancel = (TextView) holder.findView(R.id.tv_record_cancel);
        // The amount text is "- " followed by the symbol (null becomes empty) and the localized
        // amount with trailing zeros stripped.
        String amt = "- " + StringUtils.nullToEmpty(cashOutRecord.getSymbol()) + NumberUtils.formatLocalized(NumberUtils.stripTrailingZeros(cashOutRecord.getAmount()));
        // The source description is added only when it is non-empty, after two spaces and in
        // parentheses. For example, an amount text of "- $100" with description "Bank" shows "-
        // $100  (Bank)".
        tvMoneyAmount.setText(!TextUtils.isEmpty(cashOutRecord.getSourceKeyDesc()) ? amt + "  (" + StringUtils.nullToEmpty(cashOutRecord.getSourceKeyDesc()) + ")" : amt);
        tvMoneyDate.setText(TimeUtils.formatTime(context, cashOutRecord.getWithdrawTime()));

        // The status is compared as text through String.valueOf, so the check works for whatever
        // type getStatus returns. Statuses 3, 5, 8 and 9 get the red colour, and every other value
        // gets white.
        if("3".equals(String.valueOf(cashOutRecord.getStatus())) || "5".equals(String.valueOf(cashOutRecord.getStatus())) || "8".equals(String.valueOf(cashOutRecord.getStatus())) || "9".equals(String.valueOf(cashOutRecord.getStatus()))){
            tvRecordStatus.setTextColor(context.getResources().getColor(R.color.color_FF4164));
        }else{
            tvRecordStatus.setTextColor(context.getResources().getColor(R.color.white));
        }
        tvRecordStatus.setText(cashOutRecord.getStatusDesc());
        // The cancel button replaces the status label only when status is 1, cancel status is 1
        // and review status is not 1. The show event fires on every bind that meets this, so rows
        // rebound while scrolling count again.
        if("1".equals(String.valueOf(cashOutRecord.getStatus())) && cashOutRecord.getCancelStatus() == 1 && cashOutRecord.getReviewStatus() != 1){
            tvRecordCancel.setVisibility(View.VISIBLE);
            tvRecordStatus.setVisibility(View.GONE);
            EventTracker.track(MyApplication.appContext,"r_transfer_out_cancel_show");
        }else{
            tvRecordCancel.setVisibility(View.GONE);
            tvRecordStatus.setVisibility(View.VISIBLE);
        }
        // Both listeners are set again on every bind, so a recycled holder always acts on the
        // record it currently shows.
        tvRecordCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.jjshome.mobile.datastatistics.d_2.i(view);
                showRecordDetail(cashOutRecord);
                EventTracker.track(MyApplication.appContext,"r_transfer_out_cancel_click");
            }
        });
        llChildRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.jjshome.mobile.datastatistics.d_2.i(view);
                if (recordClickListener != null) {
                    // The position is read at click time from the holder rather than taken from
                    // the bind-time argument.
                    recordClickListener.onRecordClick(holder.getLayoutPosition(), cashOutRecord);
                }
                EventTracker.track(MyApplication.appContext,"r_transfer_out_date_click");
            }
        });
        // The position and the total count are passed so the background can depend on where the
        // row sits in the list.
        MeUtils.Companion.setRecordBackground(llChildRoot, position, getData().size());
    }

    /**
     * A record with a parent id above zero loads its aggregated requests first. Any other record,
     * including null, goes straight to CancelWithdrawDialog. The adapter's context must be a
     * BaseActivity, or the casts here throw.
     */
    private void showRecordDetail(CashOutRecord record) {

        //有父级ID时查询聚合记录
        if (record != null && record.getParentId() > 0) {
            Map<String, String> param = new HashMap<>();
            // The parent id is sent as a string query parameter.
            param.put("parentId", "" + record.getParentId());
            HttpHelper.enqueueWithParams("/app/cashOut/aggregation/record", param, new JsonCallback<List<WithdrawRequest>>() {

                @Override
                protected boolean runOnMainThread() {
                    return true;
                }

                @Override
                public void onResult(HttpResponse<List<WithdrawRequest>> response) {
                    // A successful response with null data still takes the error-toast branch.
                    if (response.isSuccess()&&response.getData()!=null){
                        new MergedCancelWithdrawDialog((BaseActivity) context, record, response.getData(), null);
                    }else{
                        ((BaseActivity)context).showToast(response.getErrorInfo());
                    }
                }
            });
        } else {
            new CancelWithdrawDialog((BaseActivity) context, record, null);
        }

    }

    public interface OnRecordClickListener {
        void onRecordClick(int position, CashOutRecord optional);
    }

    /**
     * Returns the adapter so calls can be chained after construction.
     */
    public CashOutRecordAdapter setRecordClickListener(OnRecordClickListener recordClickListener) {
        this.recordClickListener = recordClickListener;
        return this;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_real_account_out_record;
    }
}
