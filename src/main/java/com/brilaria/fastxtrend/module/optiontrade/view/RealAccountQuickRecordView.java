/*
 * Shows a pull-to-refresh list of quick-trade orders under a header with the profit/loss total and
 * an order count. Each summary passed to showQuickRecords is kept in tradeHistory, and its
 * simulation code is attached to the ListRefreshEvent (type 3) that pull gestures post. The same
 * code picks the item-click tracking event. On an empty first page, the simulation code and the
 * wallet amounts held by OptionTradeMainAct decide which empty-state message and button appear.
 * The code is copied into tradeStatus, and onClick reads it to decide what the go-trade, deposit
 * and buy buttons do. For code 9 with no credit balance, e-wallet info is requested through the
 * top activity's event bus, and the empty state is updated later in the callback.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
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
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.adapter.QuickRecordAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletRequest;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletJumpInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.OrderSummary;
import com.brilaria.fastxtrend.module.optiontrade.event.ConnectEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ListRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OpenEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.RechargeEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeHistoryDialog;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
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


public class RealAccountQuickRecordView extends BaseHistoryRecordView implements PullToRefreshBase.OnRefreshListener<RecyclerView>, View.OnClickListener {

    public final static String TAG = "RealAccountQuickRecordView";

    private View contentView;
    private PullToRefreshRecyclerView recordRecyclerView;
    private TextView primaryAmountText;
    private TextView secondaryAmountText;
    private LinearLayout headHintLayout;
    private TextView hintText1;
    private TextView hintText2;
    private QuickRecordAdapter recordAdapter;
    /**
     * Set only on an empty first page while the main activity is alive. It defaults to 0, so
     * clicks before that are handled as code 0.
     */
    private int tradeStatus;
    /**
     * Set only in the code-0 below-minimum branch. Otherwise it stays "" and is still sent with
     * the RechargeEvent.
     */
    private String depositSource = "";//  充值来源
    /**
     * Null until the first showQuickRecords call, and then holds the latest summary, not the
     * first.
     */
    private OrderSummary tradeHistory;

    private static final String ZERO_CODE = "0";
    private static final String ONE_CODE = "1";

    public RealAccountQuickRecordView(Context context) {
        super(context);
    }

    public RealAccountQuickRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RealAccountQuickRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RealAccountQuickRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout; buyText and emptyImage are inherited
        // fields bound here for the empty states to use.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_option_trade_real_account_quick_record, this);
        recordRecyclerView = contentView.findViewById(R.id.real_account_quick_pull_to_refresh);
        primaryAmountText = contentView.findViewById(R.id.tv_text_01);
        secondaryAmountText = contentView.findViewById(R.id.tv_text_02);
        headHintLayout = contentView.findViewById(R.id.ll_head_hint);
        hintText1 = contentView.findViewById(R.id.tv_hint_01);
        hintText2 = contentView.findViewById(R.id.tv_hint_02);
        buyText = contentView.findViewById(R.id.tv_buy);
        emptyImage = contentView.findViewById(R.id.img_empty_history);

        // The primary colour is only a starting value; showQuickRecords resets it from the
        // profit/loss sign.
        primaryAmountText.setTextColor(getContext().getResources().getColor(R.color.color_00BE7C));
        secondaryAmountText.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));

        RecyclerView realAccountQuickRv = recordRecyclerView.getRefreshableView();
        recordRecyclerView.setPullRefreshEnabled(true);
        recordRecyclerView.setPullLoadEnabled(true);
        recordRecyclerView.setOnRefreshListener(this);
        recordRecyclerView.setLastUpdatedLabel();
        realAccountQuickRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty; showQuickRecords fills its list in place.
        recordAdapter = new QuickRecordAdapter(new ArrayList<>());
        realAccountQuickRv.setAdapter(recordAdapter);
        hintText1.setText(getContext().getString(R.string.s2_46));
        hintText2.setText(getContext().getString(R.string.s2_47));

        // This is the default empty state, and showQuickRecords replaces it with one chosen from
        // the simulation code.
        setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_248), false, false, false);

        // Only OptionOrder2 items open the detail dialog. The tracking event is picked by the
        // simulation code of the last summary, not of the clicked order.
        recordAdapter.addItemClickListener(new ItemClickListener<BaseViewHolder>() {
            @Override
            public void onItemClick(BaseViewHolder baseViewHolder, int position, Object object) {
                if (object instanceof OptionOrder2) {
                    OptionOrder2 tradeOrder = (OptionOrder2) object;
                    OptionTradeHistoryDialog optionTradeHistoryDialog = new OptionTradeHistoryDialog((BaseActivity) RealAccountQuickRecordView.this.getContext(), tradeOrder, false);
                    // The dismiss listener is empty, so nothing happens after the dialog closes.
                    optionTradeHistoryDialog.show(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });

                    // Only codes 0, 9 and 2 send an event; any other code, or no summary yet,
                    // sends nothing.
                    if (tradeHistory != null && tradeHistory.getSimulation() == 0) {
                        EventTracker.track(MyApplication.appContext, "r_quk_trade_date_click");
                    } else if (tradeHistory != null && tradeHistory.getSimulation() == 9) {
                        EventTracker.track(MyApplication.appContext, "e_quk_date_click");
                    } else if (tradeHistory != null && tradeHistory.getSimulation() == 2) {
                        EventTracker.track(MyApplication.appContext, "d_quk_date_click");
                    }
                }
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Only a pull-down refreshes the last-updated label.
        recordRecyclerView.setLastUpdatedLabel();
        ListRefreshEvent listRefreshEvent = new ListRefreshEvent().setType(3).setPullDownRefresh(true);
        // Until a summary has arrived, the event carries no simulation value of its own.
        if (tradeHistory != null) {
            listRefreshEvent.setSimulation(tradeHistory.getSimulation());
        }
        EventBus.getDefault().post(listRefreshEvent);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-up asks for the next page and tags it with the same simulation code as pull-down.
        ListRefreshEvent listRefreshEvent = new ListRefreshEvent().setType(3).setPullUpRefresh(true);
        if (tradeHistory != null) {
            listRefreshEvent.setSimulation(tradeHistory.getSimulation());
        }
        EventBus.getDefault().post(listRefreshEvent);
    }

    /**
     * current is the page number and 1 means a fresh load. An empty page 1 sets up the header and
     * an empty state. A non-empty page 1 clears the old rows, rewrites the header and appends the
     * rows. Any later page only appends, and an empty later page changes nothing. The summary is
     * stored first, so clicks and refreshes use it even when the page is empty.
     */
    public void showQuickRecords(OrderSummary tradeHistoryObj, int current) {
        tradeHistory = tradeHistoryObj;
        List<OptionOrder2> data = tradeHistoryObj.getOrders();
        // This is fetched on every call but only used in the empty branch, after an isAlive check.
        OptionTradeMainAct tradeMainAct = BaseActivity.getOptionTradeMainAct();

        if (current == 1 && ListUtils.isEmpty(data)) {
            //首次请求数据和数据为空的情况
            recordRecyclerView.setVisibility(GONE);
            headHintLayout.setVisibility(VISIBLE);//显示头提示
            emptyLayout.setVisibility(VISIBLE);
            primaryAmountText.setTextColor(getResources().getColor(R.color.color_00be7c));
            // A null profit/loss becomes "" before valueOrDefault is given "0" as fallback. In
            // this branch the prefix is always "+".
            String amount = StringUtils.nullToEmpty(tradeHistoryObj.getProfitLoss());
            String amountLabel = "+" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(NumberUtils2.valueOrDefault(amount, "0"));
            primaryAmountText.setText(amountLabel);
            secondaryAmountText.setText(NumberUtils2.valueOrDefault(tradeHistoryObj.getCount(), "0"));

            // If the main activity is not alive, the empty-state text from an earlier call stays,
            // and tradeStatus keeps its old value.
            if (ActivityUtils.isAlive(tradeMainAct)) {
                tradeStatus = tradeHistoryObj.getSimulation();
                // A code of 9 shows the go-trade state when the credit amount parses above 0;
                // otherwise e-wallet info is requested first.
                if (tradeHistoryObj.getSimulation() == 9) {
                    //credit钱包金额满足快捷交易要求
                    if (NumberUtils.parseDoubleSafe(tradeMainAct.creditAmount) > 0) {
                        setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_51), false, false, true);
                        goTradeText.setText(getContext().getString(R.string.s2_1));
                        EventTracker.track(MyApplication.appContext, "e_quk_nodate1_show");
                        EventTracker.track(MyApplication.appContext, "h_credit_qk_nodate_earn_show");
                    } else {
                        //获取余额
                        OptionTradeMainEChatAct tradeMainEChatAct = (OptionTradeMainEChatAct) BaseActivity.getTopActivity();
                        if (ActivityUtils.isAlive(tradeMainEChatAct)) {
                            // The request only loads data, and the callback runs later with an
                            // EwalletJumpInfo in msg.obj.
                            tradeMainEChatAct.optionTradeEventBus.placeOrder(new EwalletRequest().setLoadData(true)
                                    .setNGetEwalletCallBack(new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {
                                            if (msg != null && msg.obj instanceof EwalletJumpInfo) {
                                                EwalletJumpInfo ewalletInfo = (EwalletJumpInfo) msg.obj;
                                                // 获取credit余额成功
                                                if (NumberUtils.parseDoubleSafe(tradeMainAct.creditAmount) <= 0 && ewalletInfo.getEwalletStatus() != 1) {
                                                    setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_315), false, true, false);
                                                    buyText.setText(getContext().getString(R.string.s2_372));
                                                    EventTracker.track(MyApplication.appContext, "e_quk_nodate2_show");
                                                    EventTracker.track(MyApplication.appContext, "h_credit_qk_nodate_trade_show");
                                                } else if (NumberUtils.parseDoubleSafe(tradeMainAct.creditAmount) <= 0 && ewalletInfo.getEwalletStatus() == 1) {
                                                    setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_51), false, false, false);
                                                }
                                            }
                                            // Returning false tells the Handler that this callback
                                            // did not fully handle the message.
                                            return false;
                                        }
                                    }));
                        }
                    }
                } else if (tradeHistoryObj.getSimulation() == 0) {
                    //real wallet交易金额满足快捷交易要求
                    if (NumberUtils.parseDoubleSafe(tradeMainAct.realAmount) >= NumberUtils.parseDoubleSafe(tradeHistoryObj.getMinAmount())) {
                        setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_51), false, false, true);
                        EventTracker.track(MyApplication.appContext, "r_quk_trade_nodate1_show");
                    } else {
                        depositSource = "trade_record_quick_real_deposit";
                        setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_248), true, false, false);
                        EventTracker.track(MyApplication.appContext, "r_quk_trade_nodate2_show");
                    }
                } else if (tradeHistoryObj.getSimulation() == 2) {
                    // Demo mode shows a second go-trade text and makes this view its click
                    // listener, which leads to the tradeStatus 2 path in onClick.
                    setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_51), false, false, false);
                    goTradeV2Text.setVisibility(VISIBLE);
                    goTradeV2Text.setOnClickListener(this);
                    EventTracker.track(MyApplication.appContext, "d_quk_nodate_show");
                } else {
                    // Any other code gets the plain message and no button.
                    setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_51), false, false, false);
                }
            }
        } else {
            recordRecyclerView.setVisibility(VISIBLE);
            headHintLayout.setVisibility(VISIBLE);
            if (current == 1) {
                // Page 1 replaces the old rows instead of appending to them.
                recordAdapter.getData().clear();
                emptyLayout.setVisibility(GONE);
                // The colour is set only when the value is numeric; otherwise the previous colour
                // stays.
                if (NumberUtils.isNumeric(tradeHistoryObj.getProfitLoss())) {
                    if (NumberUtils.parseDoubleSafe(tradeHistoryObj.getProfitLoss()) >= 0) {
                        primaryAmountText.setTextColor(getResources().getColor(R.color.color_00be7c));
                    } else {
                        primaryAmountText.setTextColor(getResources().getColor(R.color.color_FF4063));
                    }
                }
                // The sign in the text comes from the formatted string and not from the parsed
                // number. With symbol "$", "-12.50" becomes "-$12.50" and "12.50" becomes
                // "+$12.50". The replace call acts on every "-" in the string.
                String amount = NumberUtils.formatAmount(StringUtils.nullToEmpty(tradeHistoryObj.getProfitLoss()));
                if (amount.contains("-")) {
                    amount = amount.replace("-", "-" + AppConfig.getInstance().getCurrencySymbol());
                    primaryAmountText.setText(amount);
                } else {
                    amount = "+" + AppConfig.getInstance().getCurrencySymbol() + amount;
                    primaryAmountText.setText(amount);
                }
                secondaryAmountText.setText(NumberUtils2.valueOrDefault(tradeHistoryObj.getCount(), "0"));
                // Tracking runs only for page 1 and only for codes 0, 9 and 2.
                if (tradeHistoryObj.getSimulation() == 0) {
                    EventTracker.track(MyApplication.appContext, "r_quk_trade_date_show");
                } else if (tradeHistoryObj.getSimulation() == 9) {
                    EventTracker.track(MyApplication.appContext, "e_quk_date_show");
                } else if (tradeHistoryObj.getSimulation() == 2) {
                    EventTracker.track(MyApplication.appContext, "d_quk_date_show");
                }
            }

            //数据加载完毕
            if (ListUtils.isEmpty(data)) {
                return;
            }
            // Later pages add their rows to the end of the list.
            recordAdapter.getData().addAll(data);
            recordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        // Both go-trade buttons share one path, keyed by the tradeStatus saved from the last empty
        // first page.
        if (v.getId() == R.id.tv_go_trade || v.getId() == R.id.tv_go_trade_v2) {
            OptionTradeMainAct tradeMainAct = BaseActivity.getOptionTradeMainAct();
            if (ActivityUtils.isAlive(tradeMainAct)) {
                if (tradeStatus == 0) {
                    //real wallet钱包账户
                    tradeMainAct.checkHomeAccount(true);
                    EventBus.getDefault().post(new OpenEvent());
                    EventTracker.track(MyApplication.appContext, "r_quk_trade_nodate1_click");
                } else if (tradeStatus == 9) {
                    // The message appears only when the current account type differs, but the
                    // reload and the switch to 9 happen either way.
                    if (tradeMainAct.currentAccountType != tradeStatus) {
                        showMessage(getContext().getString(R.string.s2_396));
                    }
                    tradeMainAct.reloadWithHomeCheck();
                    tradeMainAct.switchAccountType(9);
                    EventTracker.track(MyApplication.appContext, "e_quk_nodate1_click");
                    EventTracker.track(MyApplication.appContext, "h_credit_qk_nodate_earn_click");
                } else if (tradeStatus == 2) {
                    //去demo交易
                    tradeMainAct.checkHomeAccount(true);
                    EventBus.getDefault().post(new ConnectEvent());
                    EventTracker.track(MyApplication.appContext, "d_quk_nodate_trade_click");
                }
            }
        } else if (v.getId() == R.id.tv_deposit) {
            //充值
            Logger.log(TAG, StringUtils.nullToEmpty(depositSource));
            // The event is posted for any tradeStatus; only code 0 is also tracked.
            EventBus.getDefault().post(new RechargeEvent().setType(2).setRechargeSource(depositSource));
            if (tradeStatus == 0) {
                EventTracker.track(MyApplication.appContext, "r_quk_trade_nodate2_click");
            }
        } else if (v.getId() == R.id.tv_buy) {
            //去认购
            OptionTradeMainEChatAct tradeMainEChatAct = (OptionTradeMainEChatAct) BaseActivity.getTopActivity();
            if (ActivityUtils.isAlive(tradeMainEChatAct)) {
                EventTracker.track(MyApplication.appContext, "h_credit_qk_nodate_trade_click");
                // The request carries a cash-in source, and its callback does nothing and returns
                // false.
                tradeMainEChatAct.optionTradeEventBus.placeOrder(new EwalletRequest().setCashInSource("credit_earn_deposit2")
                        .setNGetEwalletCallBack(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(@NonNull Message msg) {
                                return false;
                            }
                        }));
            }
            // This tracking call runs even when the activity is not alive.
            EventTracker.track(MyApplication.appContext, "e_quk_nodate2_click");
        }
    }
}
