/*
 * Shows e-wallet records for one record status in a pull-to-refresh list, with a header holding
 * the signed total and an empty-state panel. initAttrs inflates the layout and wires the list.
 * setRecordData is then called for each loaded page and keeps the latest EwalletInfo. The pull
 * handlers copy its status into the ListRefreshEvent they post, so the receiver knows which
 * records to reload. Status 0 shows amounts with "+" in the color_00BE7C color, and status 4 with
 * "-" in color_FF4164. Any other status leaves the header as it was.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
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
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.adapter.AccountRecordAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletJumpInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletRequest;
import com.brilaria.fastxtrend.module.optiontrade.event.ListRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.RechargeEvent;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import logging.Logger;


/**
 *
 * E-Wallet进账记录组件
 *
 */
public class EwalletAccountIntoRecordView extends BaseHistoryRecordView implements PullToRefreshBase.OnRefreshListener<RecyclerView>, View.OnClickListener {

    private static final String TAG = "EwalletAccountIntoRecordView";

    private View rootView; // 根 View

    private LinearLayout emptyHistoryLayout;  // 空历史记录布局

    private LinearLayout headHintLayout; // 头部提示布局

    private TextView hintTextView1;
    private TextView amountTextView;

    private TextView hintTextView2;
    private TextView subtitleTextView;

    // 下拉刷新列表组件
    private PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private AccountRecordAdapter recordAdapter; // 适配器

    /**
     * Last EwalletInfo passed to setRecordData, and null until the first call. Refresh events
     * posted before then carry no status, and the tv_buy branch of onClick does nothing.
     */
    private EwalletInfo ewalletRecord;


    public EwalletAccountIntoRecordView(Context context) {
        super(context);
    }

    public EwalletAccountIntoRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EwalletAccountIntoRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EwalletAccountIntoRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs) {

        // 初始化界面
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.view_option_trade_ewallet_account_into_record, this);
        pullToRefreshRecyclerView = rootView.findViewById(R.id.ewallet_account_info_pull_to_refresh);

        amountTextView = rootView.findViewById(R.id.tv_text_01);
        subtitleTextView = rootView.findViewById(R.id.tv_text_02);
        emptyHistoryLayout = rootView.findViewById(R.id.ll_empty_history);
        headHintLayout = rootView.findViewById(R.id.ll_head_hint);
        hintTextView1 = rootView.findViewById(R.id.tv_hint_01);
        hintTextView2 = rootView.findViewById(R.id.tv_hint_02);

        // The starting header color matches the status 0 style; setRecordData recolors the header
        // for each status.
        amountTextView.setTextColor(getContext().getResources().getColor(R.color.color_00BE7C));
        subtitleTextView.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));

        // 设置下拉刷新组件
        RecyclerView listMetalsHome = pullToRefreshRecyclerView.getRefreshableView();
        pullToRefreshRecyclerView.setPullRefreshEnabled(true);
        pullToRefreshRecyclerView.setPullLoadEnabled(true);
        pullToRefreshRecyclerView.setOnRefreshListener(this);
        pullToRefreshRecyclerView.setLastUpdatedLabel();
        listMetalsHome.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty, and setRecordData fills its getData() list.
        recordAdapter = new AccountRecordAdapter(new ArrayList<>());
        listMetalsHome.setAdapter(recordAdapter);

        // 设置空 View
        hintTextView1.setText(getContext().getString(R.string.s11_7));
        hintTextView2.setText("");
        setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_315), false, false, false);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        pullToRefreshRecyclerView.setLastUpdatedLabel();

        ListRefreshEvent listRefreshEvent = new ListRefreshEvent().setType(5).setPullDownRefresh(true);

        if (ewalletRecord != null) {
            listRefreshEvent.setStatus(ewalletRecord.getStatus());
        }

        EventBus.getDefault().post(listRefreshEvent);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        ListRefreshEvent listRefreshEvent = new ListRefreshEvent().setType(5).setPullUpRefresh(true);

        if (ewalletRecord != null) {
            listRefreshEvent.setStatus(ewalletRecord.getStatus());
        }

        EventBus.getDefault().post(listRefreshEvent);

    }

    /**
     * Renders one page: currPage 1 replaces the rows and the header, and any later page only
     * appends rows. ewalletRecordObj must not be null, because its getters are called at once.
     */
    public void setRecordData(EwalletInfo ewalletRecordObj, int currPage) {

        ewalletRecord = ewalletRecordObj;

        List<EwalletInfo.EwalletRecord> ewalletRecordModels = ewalletRecordObj.getEwalletRecordModels();

        // Example: currPage 1 with a null or empty record list takes this branch. currPage 2 with
        // an empty list goes to the else branch and returns early at the isEmpty check, so the
        // rows already shown stay.
        if (currPage == 1 && ListUtils.isEmpty(ewalletRecordModels)) {

            // 界面显隐控制
            pullToRefreshRecyclerView.setVisibility(View.GONE);
            headHintLayout.setVisibility(View.VISIBLE);
            emptyHistoryLayout.setVisibility(View.VISIBLE);

            // Header example: status 4 with a null symbol and amount A gives "-" + "" +
            // formatLocalized(A); status 0 puts "+" in front instead.
            if (ewalletRecordObj.getStatus() == 0) {
                hintTextView1.setText(getContext().getString(R.string.s11_7));
                amountTextView.setTextColor(getContext().getResources().getColor(R.color.color_00BE7C));
                amountTextView.setText("+" + StringUtils.nullToEmpty(ewalletRecordObj.getSymbol())
                        + NumberUtils.formatLocalized(ewalletRecordObj.getAmount()));
            } else if (ewalletRecordObj.getStatus() == 4) {
                hintTextView1.setText(getContext().getString(R.string.s11_8));
                amountTextView.setTextColor(getContext().getResources().getColor(R.color.color_FF4164));
                amountTextView.setText("-" + StringUtils.nullToEmpty(ewalletRecordObj.getSymbol())
                        + NumberUtils.formatLocalized(ewalletRecordObj.getAmount()));
            }

            // For status 0 the empty text is chosen by a second, asynchronous e-wallet lookup. If
            // the main trade activity is not alive, nothing happens and the text from initAttrs or
            // an earlier call stays.
            if (ewalletRecordObj.getStatus() == 0) {
                OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
                if (ActivityUtils.isAlive(optionTradeMainAct)) {
                    optionTradeMainAct.optionTradeEventBus
                            .placeOrder(new EwalletRequest()
                                    .setLoadData(true)
                                    .setNGetEwalletCallBack(new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(@NonNull Message msg) {

                                            if (msg != null) {
                                                Object obj = msg.obj;
                                                if (obj instanceof EwalletJumpInfo) {
                                                    EwalletJumpInfo ewalletJumpInfo = (EwalletJumpInfo) obj;
                                                    // An EwalletStatus of 1 selects the s3_73 text. Any
                                                    // other value shows s2_315, relabels the inherited
                                                    // buyText with s2_372 and logs an impression. The
                                                    // status Integer must be non-null, because intValue
                                                    // is called on it.
                                                    if (ewalletJumpInfo != null && ewalletJumpInfo.getEwalletStatus().intValue() == 1) {
                                                        setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s3_73), false, false, false);
                                                    } else {
                                                        setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_315), false, true, false);
                                                        buyText.setText(getContext().getString(R.string.s2_372));
                                                        EventTracker.track(MyApplication.context, "h_credit_in_nodate_earn_show");
                                                    }
                                                }
                                            }


                                            return false;
                                        }
                                    }));

                }
            } else {

                // 样式控制
                if (1 == ewalletRecordObj.getBtnType()) {
                    setEmptyViewText(R.mipmap.empty_data4_tradehistory_night,
                            getContext().getString(R.string.s2_315), false, true, false);
                } else if (2 == ewalletRecordObj.getBtnType()) {
                    setEmptyViewText(R.mipmap.empty_data4_tradehistory_night,
                            getContext().getString(R.string.s3_73), false, false, false);
                } else {
                    setEmptyViewText(R.mipmap.empty_data4_tradehistory_night,
                            getContext().getString(R.string.s3_73), false, false, false);
                }
            }


            // One impression event is sent for each empty first page, chosen by status. Statuses
            // other than 0 and 4 log nothing.
            if (ewalletRecordObj.getStatus() == 0) {
                EventTracker.track(MyApplication.context, "e_income_nodate_show");
            } else if (ewalletRecordObj.getStatus() == 4) {
                EventTracker.track(MyApplication.context, "e_invalid_nodate_show");
            }

        } else {
            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
            headHintLayout.setVisibility(View.VISIBLE);
            // Only page 1 clears old rows and rewrites the header and the adapter's sign prefix,
            // so later pages keep the prefix chosen for page 1. A status other than 0 or 4 keeps
            // the previous header and prefix.
            if (currPage == 1) {
                recordAdapter.getData().clear();
                emptyHistoryLayout.setVisibility(View.GONE);
                if (ewalletRecordObj.getStatus() == 0) {
                    hintTextView1.setText(getContext().getString(R.string.s11_7));
                    amountTextView.setTextColor(getContext().getResources().getColor(R.color.color_00BE7C));
                    amountTextView.setText("+" + StringUtils.nullToEmpty(ewalletRecordObj.getSymbol())
                            + NumberUtils.formatLocalized(ewalletRecordObj.getAmount()));
                    recordAdapter.setPrefix("+");
                    EventTracker.track(MyApplication.context, "e_income_date_show");
                } else if (ewalletRecordObj.getStatus() == 4) {
                    hintTextView1.setText(getContext().getString(R.string.s11_8));
                    amountTextView.setTextColor(getContext().getResources().getColor(R.color.color_FF4164));
                    amountTextView.setText("-" + StringUtils.nullToEmpty(ewalletRecordObj.getSymbol())
                            + NumberUtils.formatLocalized(ewalletRecordObj.getAmount()));
                    recordAdapter.setPrefix("-");
                    EventTracker.track(MyApplication.context, "e_invalid_date_show");
                }
            }

            // Only a later page can reach this point with no rows. It keeps the current rows and
            // skips the adapter refresh.
            if (ListUtils.isEmpty(ewalletRecordModels)) {
                return;
            }

            // 设置单位
            recordAdapter.setUnit(ewalletRecordObj.getSymbol())
                    .getData().addAll(ewalletRecordModels);
            recordAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {

        ClickTracker.trackClick(v);

        if (v.getId() == R.id.tv_deposit) {

            EventBus.getDefault()
                    .post(new RechargeEvent().setType(5));

        } else if (v.getId() == R.id.tv_buy&&ewalletRecord!=null&&ewalletRecord.getStatus() == 0) {
            // 打点
            EventTracker.track(MyApplication.context, "e_income_nodate_click");
            Logger.log("EwalletAccountIntoRecordView", "e_income_nodate_click");

            OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
            if (ActivityUtils.isAlive(optionTradeMainAct)) {
                // 打点
                EventTracker.track(MyApplication.context, "h_credit_in_nodate_earn_click");
                // The request carries a fixed cash-in source. Its callback hides buyText on any
                // reply, whatever the message holds.
                optionTradeMainAct.optionTradeEventBus
                        .placeOrder(new EwalletRequest()
                                .setCashInSource("credit_earn_deposit1")
                                .setNGetEwalletCallBack(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(@NonNull Message msg) {
                                        buyText.setVisibility(View.GONE);
                                        return false;
                                    }
                                }));

            }

        }

    }
}
