/*
 * Shows cash-flow history grouped by month: each MonthSummary row has a month header, monthly in
 * and out totals, and a nested list built with CapitalFlowChildAdapter. refreshData replaces the
 * data, and addData adds a further page; when a month is already present, addData merges into it
 * instead of adding a second row. The keys list tracks which months are present. Tapping a detail
 * row opens a dialog chosen by its popType, built either from JSON in the item or from a trade
 * fetched from the server, and tapping a month row goes to the OnRecordClickListener. setSymbol
 * supplies the currency symbol used at both levels and must be called before rows bind.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.entity.CashOutRecord;
import com.brilaria.fastxtrend.module.me.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.me.utils.FundCashoutDialog;
import com.brilaria.fastxtrend.module.me.utils.FundDetailDialog;
import com.brilaria.fastxtrend.module.me.utils.FundReverseDetailDialog;
import com.brilaria.fastxtrend.module.me.utils.WithdrawDetailDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.FlowDetail;
import com.brilaria.fastxtrend.module.optiontrade.entity.MonthSummary;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeHistoryDialog;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 现实现金流水页面 资金流水
 */
public class CapitalFlowRecordAdapter extends BaseListAdapter<MonthSummary, BaseViewHolder> {
    /**
     * One month key per item in getData(), in the same order. getItemCount returns this size, so
     * every change to the data list must change keys too.
     */
    public List<String> keys = new ArrayList<>();
    /**
     * Currency symbol for this adapter and for each nested child adapter; null until setSymbol is
     * called.
     */
    private String symbol;

    public CapitalFlowRecordAdapter(List<MonthSummary> list) {
        // keys starts empty and getItemCount reads it, so rows passed here stay hidden until
        // refreshData or addData fills keys.
        super(list);
    }

    public void refreshData(List<MonthSummary> list) {
        // Keys and data are cleared and rebuilt together in the same order, keeping one key per
        // data item.
        keys.clear();
        getData().clear();
        getData().addAll(list);
        for (int i = 0; i < list.size(); i++) {
            keys.add(list.get(i).getYearMonthStr());
        }
        notifyDataSetChanged();
    }

    /**
     * A month not yet in keys is added at the end. A month already present is merged in place: its
     * detail list becomes the old entries followed by the new ones, and its totals are overwritten
     * with the incoming values rather than summed. Example: a month with details A and B and an in
     * total of 10, merged with an incoming copy holding C and an in total of 15, ends with A, B, C
     * and an in total of 15.
     */
    public void addData(List<MonthSummary> datas) {
        for (int i = 0; i < datas.size(); i++) {
            MonthSummary temp_monthSummary = datas.get(i);
            // keys.contains scans the list; a month repeated inside one page is merged into the
            // copy added earlier in the same loop.
            if (!keys.contains(temp_monthSummary.getYearMonthStr())) { //如果key不存在往后面添加 如果key 存在 把数据并进去即可
                keys.add(temp_monthSummary.getYearMonthStr());
                getData().add(temp_monthSummary);
            } else {
                for (int j = 0; j < getData().size(); j++) {
                    if (getData().get(j).getYearMonthStr().equals(temp_monthSummary.getYearMonthStr())) {
                        // Both the old and the new detail lists must be non-null here, because
                        // ArrayList.addAll throws NullPointerException on null.
                        ArrayList<FlowDetail> new_detailList = new ArrayList<>();
                        List<FlowDetail> lastDetailList = getData().get(j).getDetailList();
                        List<FlowDetail> detailList = temp_monthSummary.getDetailList();
                        new_detailList.addAll(lastDetailList);
                        new_detailList.addAll(detailList);
                        MonthSummary monthSummary = getData().get(j);
                        monthSummary.setInAmountStr(temp_monthSummary.getInAmountStr());
                        monthSummary.setOutAmountStr(temp_monthSummary.getOutAmountStr());
                        monthSummary.setInAmount(temp_monthSummary.getInAmount());
                        monthSummary.setOutAmount(temp_monthSummary.getOutAmount());
                        // A new list is set on the existing MonthSummary, so the old list object
                        // is not changed by the merge.
                        monthSummary.setDetailList(new_detailList);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(final BaseViewHolder holder, int position, final MonthSummary obj) {
        LinearLayout ll_root = (LinearLayout) holder.findView(R.id.ll_root);
        LinearLayout ll_fund = (LinearLayout) holder.findView(R.id.ll_fund);
        View view_spilt = holder.findView(R.id.view_spilt);
        TextView tv_date = (TextView) holder.findView(R.id.tv_date);
        TextView tv_in = (TextView) holder.findView(R.id.tv_in);
        TextView tv_out = (TextView) holder.findView(R.id.tv_out);
        TextView tv_no_data = (TextView) holder.findView(R.id.tv_no_data);
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recyclerview);
        List<FlowDetail> detailList = obj.getDetailList();
        SpannableString spannableString_tv_date = new SpannableString(obj.getYearMonthStr());
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(ScreenUtil.sp2px(12f), false);
        // The span runs from the first slash to the end, so for a header like YYYY/MM the slash
        // and month are drawn at 12sp while the year keeps the layout size. The string must
        // contain a slash, because indexOf returns -1 otherwise and setSpan rejects a negative
        // start.
        int startIndex = obj.getYearMonthStr().indexOf("/");
        int EndIndex = obj.getYearMonthStr().length();
        spannableString_tv_date.setSpan(span, startIndex, EndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_date.setText(spannableString_tv_date);
        // Totals, divider and nested list are shown only for a month with at least one detail;
        // otherwise they are hidden and the no-data text is shown. This is reset on every bind
        // because the holder may be recycled.
        if (detailList != null && detailList.size() != 0) {
            ll_fund.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            view_spilt.setVisibility(View.VISIBLE);
            // A total that already has a minus gets the symbol placed after it, with no localized
            // formatting. Otherwise a sign and the symbol go in front of the formatted value: in
            // totals get plus and symbol, out totals get minus and symbol. Both total strings must
            // be non-null.
            if (obj.getInAmountStr().contains("-")) {

                tv_in.setText(obj.getInAmountStr().replace("-", "-" + symbol));
            } else {

                tv_in.setText("+" + symbol + NumberUtils.formatLocalized(obj.getInAmountStr()));
            }

            if (obj.getOutAmountStr().contains("-")) {

                tv_out.setText(obj.getOutAmountStr().replace("-", "-" + symbol));
            } else {

                tv_out.setText("-" + symbol + NumberUtils.formatLocalized(obj.getOutAmountStr()));
            }

            // A new child adapter and layout manager are made on every bind, so the nested list
            // always matches the current detailList and symbol.
            final CapitalFlowChildAdapter capitalFlowChildAdapter = new CapitalFlowChildAdapter(symbol, detailList);
            recyclerView.setLayoutManager(new LinearLayoutManager(ll_root.getContext()));
            recyclerView.setAdapter(capitalFlowChildAdapter);

            capitalFlowChildAdapter.setOnChildClickListener(new CapitalFlowChildAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(int position, FlowDetail listObj) {
                    EventTracker.track(MyApplication.instance,"cash_flow_date_click");
                    // Each popType picks a different detail view; a popType not handled below,
                    // such as 5, gets only the tracking call.
                    if (listObj.getPopType() == 1) { //充值


                        // The item's JSON is parsed with Gson into a RechargeOrder. rechargeType
                        // 99 selects FundReverseDetailDialog and any other value FundDetailDialog.
                        // The adapter's context must be a BaseActivity, or the cast throws
                        // ClassCastException.
                        String s = listObj.getInfoJson();
                        Gson gson = new Gson();
                        RechargeOrder rechargeOrder = gson.fromJson(s, RechargeOrder.class);
                        if (rechargeOrder.getRechargeType() == 99) {
                            new FundReverseDetailDialog((BaseActivity) context, rechargeOrder);
                        } else {
                            new FundDetailDialog((BaseActivity) context, rechargeOrder);
                        }

                    } else if (listObj.getPopType() == 2) {

                        String s = listObj.getInfoJson();
                        Gson gson = new Gson();
                        // Parsed the same way, into a CashOutRecord; type 11 opens
                        // FundCashoutDialog, and every other type opens WithdrawDetailDialog.
                        CashOutRecord withdrawOrder = gson.fromJson(s, CashOutRecord.class);
                        if (withdrawOrder.getType() == 11) {
                            new FundCashoutDialog((BaseActivity) ll_root.getContext(), withdrawOrder);
                        } else {
                            new WithdrawDetailDialog((BaseActivity) ll_root.getContext(), withdrawOrder);
                        }
                    } else if (listObj.getPopType() == 3) {

                        // PopType 3 ignores infoJson and fetches the order by dataId from the
                        // server, then shows it in OptionTradeHistoryDialog with false as its
                        // flag.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("dataId", listObj.getDataId() + "");
                        HttpHelper.enqueueWithParams("/app/option/exchange/trade/history/detail", params, new JsonCallback<OptionOrder2>() {
                            @Override
                            public void onResult(HttpResponse<OptionOrder2> response) {
                                // Only a successful response with data opens the dialog; any other
                                // result shows the response's error text as a toast on the host
                                // activity.
                                if (response.isSuccess() && response.getData() != null) {
                                    OptionOrder2 optionOrder = response.getData();

                                    final OptionTradeHistoryDialog tradeInfoDialog = new OptionTradeHistoryDialog((BaseActivity) ll_root.getContext(), optionOrder, false);

                                    tradeInfoDialog.show(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {

                                        }
                                    });
                                } else {
                                    ((BaseActivity) ll_root.getContext()).showToast(response.getErrorInfo());
                                }
                            }

                            // Returns true so this result handler, which creates dialogs and
                            // toasts, is asked to run on the main thread.
                            @Override
                            protected boolean runOnMainThread() {
                                return true;
                            }
                        });

                    } else if (listObj.getPopType() == 4) {


                        HashMap<String, String> params = new HashMap<>();
                        params.put("dataId", listObj.getDataId() + "");
                        // PopType 4 uses a different endpoint that returns OptionOrder;
                        // toTradeOrder converts it so the same dialog can show it, this time with
                        // true as the flag.
                        HttpHelper.enqueueWithParams("/app/wp/exchange/trade/history/detail", params, new JsonCallback<OptionOrder>() {
                            @Override
                            public void onResult(HttpResponse<OptionOrder> response) {
                                if (response.isSuccess() && response.getData() != null) {
                                    OptionOrder realWpOptionOrder = response.getData();
                                    OptionOrder2 optionOrder2 = realWpOptionOrder.toTradeOrder();
                                    // changeProfitLoss is filled from profitLoss on the converted
                                    // order before the dialog is built from it.
                                    optionOrder2.setChangeProfitLoss(optionOrder2.getProfitLoss());
                                    final OptionTradeHistoryDialog tradeInfoDialog = new OptionTradeHistoryDialog((BaseActivity) ll_root.getContext(), optionOrder2, true);


                                    tradeInfoDialog.show(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {

                                        }
                                    });
                                } else {
                                    ((BaseActivity) ll_root.getContext()).showToast(response.getErrorInfo());
                                }
                            }

                            @Override
                            protected boolean runOnMainThread() {
                                return true;
                            }
                        });
                    } else if (listObj.getPopType() == 6) {
                        // PopType 6 parses a CashOutRecord as popType 2 does, but always opens
                        // FundCashoutDialog, whatever the record's type.
                        String s = listObj.getInfoJson();
                        Gson gson = new Gson();
                        CashOutRecord withdrawOrder = gson.fromJson(s, CashOutRecord.class);
                        new FundCashoutDialog((BaseActivity) ll_root.getContext(), withdrawOrder);
                    }
                }
            });
        } else {
            ll_fund.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            view_spilt.setVisibility(View.GONE);
        }
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (callBack != null) {
                    // The position is read at tap time, so it stays correct after months are added
                    // or merged.
                    callBack.onRecordClick(holder.getLayoutPosition(), obj);
                }
                EventTracker.track(MyApplication.instance,"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_real_account_capital_flow_record;
    }

    private OnRecordClickListener callBack;

    /**
     * Replaces any earlier listener; with none set, month taps are only tracked.
     */
    public CapitalFlowRecordAdapter setOnRecordClickListener(OnRecordClickListener onRecordClickListener) {
        this.callBack = onRecordClickListener;
        return this;
    }

    public interface OnRecordClickListener {
        void onRecordClick(int position, MonthSummary monthSummary);
    }

    /**
     * Returns this so calls can be chained. bindItem reads the field on every bind and hands it to
     * each new child adapter, so set it before the data is shown.
     */
    public CapitalFlowRecordAdapter setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public String getSymbol() {
        return symbol;
    }
}
