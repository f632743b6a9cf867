/*
 * Hosts seven history panels inflated from one layout and shows at most one of them at a time.
 * Each show method ignores a null argument and leaves whatever was visible before. Otherwise it
 * hides every panel, makes its own panel visible, and passes the data and page number to that
 * panel's render method. The panels are looked up once in initViews, which every constructor
 * calls.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.brilaria.fastxtrend.module.me.entity.CashOutSummary;
import com.brilaria.fastxtrend.module.optiontrade.entity.DemoRecordInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.DemoRecordInfo2;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionPositionSummary;
import com.brilaria.fastxtrend.module.optiontrade.entity.OrderSummary;
import com.brilaria.fastxtrend.module.optiontrade.entity.SymbolMonths;
import com.brilaria.trade211.R;

/**
 *
 * 历史记录组件
 *
 */
public class HistoryContentRegionView extends RelativeLayout {

    private View contentView; // 根 View

    private RealAccountIntoRecordView realAccountIntoRecordView;  // 真实入账交易显示组件
    private RealAccountOutRecordView realAccountOutRecordView; // 真实出账交易历史组件
    private RealAccountCapitalFlowRecordView capitalFlowRecordView; // 真实资金流水历史组件
    private RealAccountQuickRecordView quickRecordView; // 真实快速历史组件
    private RealAccountLargeTradeRecordView largeTradeRecordView; // 真实大额交易历史组件
    private EwalletAccountIntoRecordView ewalletAccountIntoRecordView; // 真实E-Wallet入账交易历史组件
    private SimulatedAccountIntoRecordView simulatedAccountIntoRecordView; // 模拟交易历史

    public HistoryContentRegionView(Context context) {
        super(context);
        initViews(context, null);
    }

    public HistoryContentRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public HistoryContentRegionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public HistoryContentRegionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    /**
     * The layout is inflated with this view as root, so its children attach directly here. Every
     * id looked up must exist in the layout, because hideAllRecordViews calls setVisibility on
     * each field without a check.
     */
    private void initViews(Context context, AttributeSet attrs) {

        // 初始化界面
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_option_trade_history_tab_list, this);

        // 各个组件
        realAccountIntoRecordView = contentView.findViewById(R.id.view_real_account_into_record);
        realAccountOutRecordView = contentView.findViewById(R.id.view_real_account_out_record);
        capitalFlowRecordView = contentView.findViewById(R.id.view_real_account_capital_flow_record);
        quickRecordView = contentView.findViewById(R.id.view_real_account_quick_record);
        largeTradeRecordView = contentView.findViewById(R.id.view_real_account_Large_trade_record);
        ewalletAccountIntoRecordView = contentView.findViewById(R.id.view_ewallet_account_into_record);

        simulatedAccountIntoRecordView = contentView.findViewById(R.id.view_simulated_account_into_record);

    }

    // 隐藏所有记录组件
    public void hideAllRecordViews() {

        // GONE is used rather than INVISIBLE, so hidden panels take no layout space and the shown
        // panel fills the region.
        realAccountIntoRecordView.setVisibility(View.GONE);
        realAccountOutRecordView.setVisibility(View.GONE);
        capitalFlowRecordView.setVisibility(View.GONE);
        quickRecordView.setVisibility(View.GONE);
        largeTradeRecordView.setVisibility(View.GONE);
        ewalletAccountIntoRecordView.setVisibility(View.GONE);
        simulatedAccountIntoRecordView.setVisibility(View.GONE);

    }

    // 显示E-Wallet历史记录
    public void showEwalletRecord(EwalletInfo ewalletRecordObj, int currPage) {

        // The panel is made visible before setRecordData, so it renders its page while already
        // shown. Page 1 replaces its rows and header, and later pages append rows.
        if (ewalletRecordObj != null) {
            hideAllRecordViews(); // 所有的组件都要先进行隐藏，然后再显示某个
            ewalletAccountIntoRecordView.setVisibility(View.VISIBLE);
            ewalletAccountIntoRecordView.setRecordData(ewalletRecordObj, currPage);
        }

    }

    // 显示资金流水
    public void showCapitalFlowRecord(SymbolMonths capitalFlowObj, int currPage) {

        // Capital-flow data arrives as SymbolMonths and is rendered by the capital-flow panel's
        // showPage.
        if (capitalFlowObj != null) {
            hideAllRecordViews(); // 所有的组件都要先进行隐藏，然后再显示某个
            capitalFlowRecordView.setVisibility(View.VISIBLE);
            capitalFlowRecordView.showPage(capitalFlowObj, currPage);
        }

    }

    // 显示真实账户入账历史。
    public void showRechargeRecord(DemoRecordInfo2 rechargeRecordNewObj, int currPage) {

        // Incoming real-account records, as DemoRecordInfo2, go to the into-record panel's
        // showRecords.
        if (rechargeRecordNewObj != null) {
            hideAllRecordViews(); // 所有的组件都要先进行隐藏，然后再显示某个
            realAccountIntoRecordView.setVisibility(View.VISIBLE);
            realAccountIntoRecordView.showRecords(rechargeRecordNewObj, currPage);
        }

    }

    // 显示杠杆盈亏历史记录
    public void showLeverageHistory(OptionPositionSummary leverageHistoryObj, int currPage) {

        // Leverage history goes to the panel stored in largeTradeRecordView, through its
        // showLeverageHistory.
        if (leverageHistoryObj != null) {
            hideAllRecordViews(); // 所有的组件都要先进行隐藏，然后再显示某个
            largeTradeRecordView.setVisibility(View.VISIBLE);
            largeTradeRecordView.showLeverageHistory(leverageHistoryObj, currPage);
        }

    }

    // 显示提现记录
    public void showWithdrawalRecord(CashOutSummary withDrawalNewObj, int currPage) {

        // CashOutSummary data goes to the out-record panel, and the page number is passed through
        // unchanged.
        if (withDrawalNewObj != null ) {
            hideAllRecordViews(); // 所有的组件都要先进行隐藏，然后再显示某个
            realAccountOutRecordView.setVisibility(View.VISIBLE);
            realAccountOutRecordView.showRecords(withDrawalNewObj, currPage);
        }

    }

    // 显示快速交易历史
    public void showTradeHistory(OrderSummary tradeHistoryObj, int currPage) {
        // OrderSummary data is rendered by the quick-record panel's showQuickRecords.
        if (tradeHistoryObj != null) {
            hideAllRecordViews(); // 所有的组件都要先进行隐藏，然后再显示某个
            quickRecordView.setVisibility(View.VISIBLE);
            quickRecordView.showQuickRecords(tradeHistoryObj, currPage);
        }

    }

    // 显示模拟交易历史
    public void showDemoRecord(DemoRecordInfo demoRecordObj, int currPage) {

        // This method uses the VISIBLE constant inherited from View, which is the same value the
        // other methods pass as View.VISIBLE.
        if (demoRecordObj != null) {
            hideAllRecordViews();
            simulatedAccountIntoRecordView.setVisibility(VISIBLE);
            simulatedAccountIntoRecordView.bindDemoRecord(demoRecordObj, currPage);
        }

    }

}
