/*
 * Shows the real or simulated leverage trade history as a pull-to-refresh list, with a header for
 * total profit/loss and order count. Pull gestures post a ListRefreshEvent of type 4 that carries
 * the simulation value of the last summary received. showLeverageHistory stores that summary and
 * then does one of two things. On an empty first page it picks an empty-state variant from the
 * simulation value (0, 9 or 2) and records it in emptyMode and depositEventKey. Otherwise it
 * resets or appends rows. onClick later reads these saved fields to choose which event to post, so
 * its result depends on the most recent showLeverageHistory call.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.adapter.QuickRecordAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletJumpInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletRequest;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionPositionSummary;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.ConnectEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ListRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OpenEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.CloseEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.RechargeEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeHistoryDialog;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.fastxtrend.view.rv.ItemClickListener;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import logging.Logger;


/**
 * Implements View.OnClickListener itself, so the same onClick handles the deposit, go-trade,
 * go-trade-v2 and buy buttons.
 */
public class RealAccountLargeTradeRecordView extends BaseHistoryRecordView
        implements PullToRefreshBase.OnRefreshListener<RecyclerView>, View.OnClickListener {
    private static final String TAG = "RealAccountLargeTradeRecordView";
    private View rootView;
    private PullToRefreshRecyclerView pullRefreshList;
    private QuickRecordAdapter recordAdapter;
    private TextView totalFloatText;
    private TextView totalOrdersText;
    private LinearLayout headHintLayout;
    private TextView hintText1;
    private TextView hintText2;
    /**
     * Holds the simulation value from the last empty first page that was shown while the main
     * activity was alive. In mode 9, onClick compares it with the activity's currentAccountType.
     */
    private int historyType;
    /**
     * Holds the most recent summary passed to showLeverageHistory. The refresh events and the
     * click tracking read its simulation value.
     */
    private OptionPositionSummary leverageHistory;
    /**
     * Holds the recharge source sent by the deposit button. It stays empty until an empty first
     * page with simulation 0 or 9 has been shown.
     */
    private String depositEventKey = "";
    /**
     * Selects the go-trade action in onClick: 0 posts OpenEvent, 9 posts OpenEvent or CloseEvent,
     * and 2 posts ConnectEvent. It starts at 0 and keeps its value across calls that do not set
     * it.
     */
    private int emptyMode;

    public RealAccountLargeTradeRecordView(Context context) {
        super(context);
    }

    public RealAccountLargeTradeRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RealAccountLargeTradeRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RealAccountLargeTradeRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs) {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_option_trade_real_account_large_trade_record, this);
        pullRefreshList = rootView.findViewById(R.id.real_account_large_trade_pull_to_refresh);
        totalFloatText = rootView.findViewById(R.id.tv_text_01);
        totalOrdersText = rootView.findViewById(R.id.tv_text_02);
        headHintLayout = rootView.findViewById(R.id.ll_head_hint);
        hintText1 = rootView.findViewById(R.id.tv_hint_01);
        hintText2 = rootView.findViewById(R.id.tv_hint_02);

        // These starting colors apply until showLeverageHistory recolors the total.
        totalFloatText.setTextColor(getContext().getResources().getColor(R.color.color_00BE7C));
        totalOrdersText.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));

        RecyclerView recyclerView = pullRefreshList.getRefreshableView();
        pullRefreshList.setPullRefreshEnabled(true);
        pullRefreshList.setPullLoadEnabled(true);
        pullRefreshList.setOnRefreshListener(this);
        pullRefreshList.setLastUpdatedLabel();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recordAdapter = new QuickRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(recordAdapter);


        // accountRegion picks the first hint here, and it also picks which profit/loss field feeds
        // the header total.
        if(LoginActivity.accountRegion == 1){
            hintText1.setText(getContext().getString(R.string.s2_46));
        }else{
            hintText1.setText(getContext().getString(R.string.s8_355));
        }

        hintText2.setText(getContext().getString(R.string.s2_47));
        //加空数据
        setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_248),
                false,false,false);

        // Only OptionOrder2 rows open the detail dialog, which is why orders are converted
        // before they are added. The cast requires the view's context to be a BaseActivity.
        recordAdapter.addItemClickListener(new ItemClickListener<BaseViewHolder>() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position, Object data) {
                if (data instanceof OptionOrder2) {
                    OptionOrder2 tradeOrder = (OptionOrder2) data;
                    new OptionTradeHistoryDialog((BaseActivity)getContext(), tradeOrder, true)
                            .show(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            });
                    // The click is tracked only for real-account history (simulation 0), and only
                    // once a summary has been received.
                    if(leverageHistory != null && leverageHistory.getSimulation() == 0){
                        EventTracker.track(MyApplication.appContext, "r_lvg_trade_date_click");
                        Logger.log(TAG, "r_lvg_trade_date_click");
                    }
                }
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // If no summary has arrived yet, the event goes out without a simulation value being set.
        ListRefreshEvent event = new ListRefreshEvent().setType(4).setPullDownRefresh(true);
        if (leverageHistory != null) {
            event.setSimulation(leverageHistory.getSimulation());
        }
        EventBus.getDefault().post(event);
        pullRefreshList.setLastUpdatedLabel();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        ListRefreshEvent event = new ListRefreshEvent().setType(4).setPullUpRefresh(true);
        if (leverageHistory != null) {
            event.setSimulation(leverageHistory.getSimulation());
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Pages count from 1, as in the deposit view. Page 1 either shows an empty state or resets the
     * rows and the header, and a later page only appends converted orders. The summary is stored
     * before anything else so that the refresh events and onClick see it.
     */
    public void showLeverageHistory(OptionPositionSummary leverageHistoryObj, int pageIndex) {
        this.leverageHistory = leverageHistoryObj;
        List<OptionOrder> data = leverageHistoryObj.getOrders();

        // The same static getter is assigned to both OptionTradeMainAct and
        // OptionTradeMainEChatAct in this class.
        OptionTradeMainAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
        // Only an empty first page reaches the empty-state logic; an empty later page goes to the
        // else branch and returns early.
        if (pageIndex == 1 && ListUtils.isEmpty(data)) {
            pullRefreshList.setVisibility(View.GONE);
            headHintLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            // On the empty path the total is always shown in green with a "+" prefix.
            totalFloatText.setTextColor(getResources().getColor(R.color.color_00be7c));
            String total ;

            if (LoginActivity.accountRegion == 1) {
                total = StringUtils.nullToEmpty(leverageHistoryObj.getChangeProfitLoss());
            }else{
                total = StringUtils.nullToEmpty(leverageHistoryObj.getProfitLoss());
            }

            // The total goes through valueOrDefault with "0" as the fallback before it is
            // formatted.
            String txt = "+" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(NumberUtils2.valueOrDefault(total, "0"));
            totalFloatText.setText(txt);

            // The count is boxed into an Integer and formatted the same way as the total.
            String size = NumberUtils2.valueOrDefault(Integer.valueOf(leverageHistoryObj.getCount()), "0");
            String formatSize = NumberUtils.formatLocalized(size);
            totalOrdersText.setText(formatSize);

            // If the main activity is not alive, no variant is chosen: emptyMode, depositEventKey
            // and the empty view keep their previous values.
            if (ActivityUtils.isAlive(optionTradeMainAct)) {
                historyType = leverageHistoryObj.getSimulation();
                if (leverageHistoryObj.getSimulation() == 0) {
                    emptyMode = 0;
                    depositEventKey = "trade_record_leverage_real_deposit";
                    if (NumberUtils.parseDoubleOrZero(optionTradeMainAct.balanceLimit) >=
                            NumberUtils.parseDoubleOrZero(leverageHistoryObj.getMinAmount())) {
                        setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_51),
                                false, false, true);
                        EventTracker.track(MyApplication.appContext, "r_lvg_trade_nodate1_show");
                    } else {
                        setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_248),
                                true,false,false);
                        EventTracker.track(MyApplication.appContext, "r_lvg_trade_nodate2_show");
                    }
                } else if (leverageHistoryObj.getSimulation() == 9) {
                    // An unopened account gets mode 9, so the trade click sends CloseEvent
                    // instead of OpenEvent.
                    if (optionTradeMainAct.isAccountOpened) {
                        emptyMode = 0;
                    } else {
                        emptyMode = 9;
                    }
                    depositEventKey = "trade_record_leverage_real_deposit";
                    // A positive credit amount shows the variant with only the third flag set and
                    // relabels goTradeText. Otherwise the variant waits on an asynchronous ewallet
                    // lookup.
                    if (NumberUtils.parseDoubleOrZero(optionTradeMainAct.creditAmount) > 0) {
                        EventTracker.track(MyApplication.appContext, "e_quk_nodate1_show");
                        setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_51),
                                false, false, true);
                        goTradeText.setText(getContext().getString(R.string.s2_1));
                        EventTracker.track(MyApplication.appContext, "h_credit_lv_nodate_earn_show");
                    } else {
                        OptionTradeMainEChatAct eChatAct = BaseActivity.getOptionTradeMainAct();

                        if (ActivityUtils.isAlive(eChatAct)) {
                            // The variant is picked in the callback, which reads creditAmount
                            // again when it runs. If no live EChat activity exists, the empty view
                            // keeps the text set in initAttrs.
                            eChatAct.optionTradeEventBus.placeOrder(
                                    new EwalletRequest()
                                            .setLoadData(true)
                                            .setNGetEwalletCallBack(new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(@NonNull Message msg) {
                                                    if (msg != null) {
                                                        Object obj = msg.obj;
                                                        if (obj instanceof EwalletJumpInfo) {
                                                            EwalletJumpInfo ewalletJumpInfo = (EwalletJumpInfo) obj;

                                                            // With no credit and an ewallet status other than 1,
                                                            // the view shows the variant with only the second
                                                            // flag set and relabels buyText. With no credit and
                                                            // status 1, it shows plain text with no flags. If
                                                            // credit has turned positive by then, nothing
                                                            // changes.
                                                            if (NumberUtils.parseDoubleOrZero(optionTradeMainAct.creditAmount) <= 0
                                                                    && ewalletJumpInfo.getEwalletStatus() != 1) {
                                                                setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_315),
                                                                        false, true, false);
                                                                buyText.setText(getContext().getString(R.string.s2_372));
                                                                EventTracker.track(MyApplication.appContext, "h_credit_lv_nodate_trade_show");
                                                                EventTracker.track(MyApplication.appContext, "e_quk_nodate2_show");
                                                            } else if ((NumberUtils.parseDoubleOrZero(optionTradeMainAct.creditAmount) <= 0
                                                                    && ewalletJumpInfo.getEwalletStatus() == 1)) {
                                                                setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_51),
                                                                        false, false, false);
                                                            }
                                                        }
                                                    }
                                                    // Returning false reports the message as unhandled
                                                    // to the Handler.Callback caller.
                                                    return false;
                                                }
                                            })
                            );
                        }
                    }
                } else if (leverageHistoryObj.getSimulation() == 2) {
                    // Simulation 2 uses the separate goTradeV2Text button and routes its clicks to
                    // this onClick. It leaves depositEventKey unchanged.
                    emptyMode = 2;
                    setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_51),
                            false, false, false);
                    goTradeV2Text.setVisibility(VISIBLE);
                    goTradeV2Text.setOnClickListener(this);
                    EventTracker.track(MyApplication.appContext, "d_lvg_nodate_show");
                }
            }
        } else {
            pullRefreshList.setVisibility(View.VISIBLE);
            headHintLayout.setVisibility(View.VISIBLE);
            if (pageIndex == 1) {
                // Resetting here means that later pages append to this first page only.
                recordAdapter.getData().clear();
                emptyLayout.setVisibility(View.GONE);
                String total;
                if (LoginActivity.accountRegion == 1) {
                    total = StringUtils.nullToEmpty(leverageHistoryObj.getChangeProfitLoss());
                }else{
                    total = StringUtils.nullToEmpty(leverageHistoryObj.getProfitLoss());
                }

                // The color is updated only when isScientificNumber accepts the total. If it
                // rejects it, the color from the previous call stays.
                if (NumberUtils.isScientificNumber(total)){
                    if (NumberUtils.parseDoubleOrZero(total) >=0.0d){
                        totalFloatText.setTextColor(getResources().getColor(R.color.color_00be7c));
                    }else {
                        totalFloatText.setTextColor(getResources().getColor(R.color.color_FF4063));
                    }
                }

                String totalProfitAndLoss = NumberUtils.formatLocalized(StringUtils.nullToEmpty(total));

                // The currency symbol is inserted after the minus sign. For example, "-12.50" with
                // symbol "$" becomes "-$12.50", while "12.50" becomes "+$12.50".
                if (totalProfitAndLoss.contains("-")) {
                    String negative = totalProfitAndLoss.replace("-", "-" + AppConfig.getInstance().getCurrencySymbol());
                    totalFloatText.setText(negative);
                } else {
                    String positive = "+" + AppConfig.getInstance().getCurrencySymbol() + totalProfitAndLoss;
                    totalFloatText.setText(positive);
                }

                // The count is formatted just as on the empty path.
                String size = NumberUtils2.valueOrDefault(Integer.valueOf(leverageHistoryObj.getCount()), "0");
                String formatSize = NumberUtils.formatLocalized(size);
                totalOrdersText.setText(formatSize);
                if (leverageHistoryObj.getSimulation() == 0) {
                    EventTracker.track(MyApplication.appContext, "r_lvg_trade_date_show");
                } else if (leverageHistoryObj.getSimulation() == 2) {
                    EventTracker.track(MyApplication.appContext, "d_lvg_date_show");
                }
            }

            // An empty later page keeps the earlier rows and skips the notify.
            if (ListUtils.isEmpty(data)) {
                return;
            }
            // Orders are converted one-to-one, in the order received, and appended after any
            // page-1 clear.
            List<OptionOrder2> list = new ArrayList<>();
            for (OptionOrder order : data) {
                OptionOrder2 tradeOrder = order.toTradeOrder();
                list.add(tradeOrder);
            }
            recordAdapter.getData().addAll(list);
            recordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The click is recorded for statistics before it is dispatched by id.
        ClickTracker.trackClick(v);
        if (v.getId() == R.id.tv_deposit) {

            // The recharge source comes from the last empty-state variant, so it is an empty
            // string if no simulation 0 or 9 empty page has been shown.
            EventBus.getDefault().post(new RechargeEvent().setType(2).setRechargeSource(depositEventKey));
            if (leverageHistory.getSimulation() == 0) {
                EventTracker.track(MyApplication.appContext, "r_lvg_trade_nodate2_click");
            } else if (leverageHistory.getSimulation() == 2) {
                EventTracker.track(MyApplication.appContext, "d_lvg_date_click");
            }
        }else if (v.getId() == R.id.tv_go_trade ||
                v.getId() == R.id.tv_go_trade_v2) {
            OptionTradeMainAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
            if (ActivityUtils.isAlive(optionTradeMainAct)) {
                // checkHomeAccount(false) runs before every event post in this branch. Nothing
                // happens if the main activity is not alive.
                if (emptyMode == 0) {
                    optionTradeMainAct.checkHomeAccount(false);
                    EventBus.getDefault().post(new OpenEvent());
                    EventTracker.track(MyApplication.appContext, "r_lvg_trade_nodate1_click");
                } else if (emptyMode == 9) {
                    int type = optionTradeMainAct.currentAccountType;
                    // A mismatch between the current account type and the history's type only
                    // shows a message; the action still goes ahead.
                    if (type != historyType) {
                        showMessage(getContext().getString(R.string.s2_396));
                    }
                    optionTradeMainAct.checkHomeAccount(false);
                    // The opened flag is read again after checkHomeAccount, through a fresh getter
                    // call, to choose between OpenEvent and CloseEvent.
                    if (BaseActivity.getOptionTradeMainAct().isAccountOpened) {
                        EventBus.getDefault().post(new OpenEvent());
                    } else {
                        EventBus.getDefault().post(new CloseEvent());
                    }
                    EventTracker.track(MyApplication.appContext, "r_lvg_trade_nodate1_click");
                    EventTracker.track(MyApplication.appContext, "h_credit_lv_nodate_earn_click");
                } else if (emptyMode == 2) {
                    optionTradeMainAct.checkHomeAccount(false);
                    EventBus.getDefault().post(new ConnectEvent());
                    EventTracker.track(MyApplication.appContext, "d_lvg_nodate_trade_click");
                }
            }
        } else if (v.getId() == R.id.tv_buy) {
            OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
            if (ActivityUtils.isAlive(optionTradeMainAct)) {
                EventTracker.track(MyApplication.appContext, "h_credit_lv_nodate_trade_click");
                // The request carries a fixed cash-in source, and its callback ignores the result
                // by returning false without reading the message.
                optionTradeMainAct.optionTradeEventBus.placeOrder(
                        new EwalletRequest()
                                .setCashInSource("credit_earn_deposit3")
                                .setNGetEwalletCallBack(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        return false;
                                    }
                                })
                );

            }
        }
    }
}
