/*
 * Shows the deposit records of a simulated (demo) account in a pull-to-refresh list, with a header
 * whose amount reads "+", then the symbol, then the formatted amount. initAttrs builds the layout
 * and an empty adapter once. Data comes back through bindDemoRecord, which either shows the
 * empty-history layout or clears or appends adapter rows depending on the page index. The view
 * never loads data itself. Pull gestures and the deposit and buy clicks are only turned into
 * EventBus events for other code to handle.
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

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.optiontrade.adapter.AccountRecordAdapter2;
import com.brilaria.fastxtrend.module.optiontrade.entity.DemoRecordInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.ListRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.RechargeEvent;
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

public class SimulatedAccountIntoRecordView extends BaseHistoryRecordView implements PullToRefreshBase.OnRefreshListener<RecyclerView>,View.OnClickListener {
    private View rootView;
    private LinearLayout emptyHistoryLayout,headHintLayout;
    private TextView hintText1 ,primaryText ;
    private TextView hintText2,secondaryText;
    private PullToRefreshRecyclerView pullToRefreshList;
    private AccountRecordAdapter2 recordAdapter;
    private static final String zeroCode = "0";
    private static final String oneCode = "1";

    private DemoRecordInfo demoRecord;

    public SimulatedAccountIntoRecordView(Context context) {
        super(context);
    }

    public SimulatedAccountIntoRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimulatedAccountIntoRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public SimulatedAccountIntoRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs) {
        // Inflating with this as the parent attaches the layout directly to this view, so every
        // later findViewById looks inside that layout.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_option_trade_simulated_account_into_record, this);
        pullToRefreshList = rootView.findViewById(R.id.simulated_account_info_pull_to_refresh);
        primaryText = rootView.findViewById(R.id.tv_text_01);
        secondaryText = rootView.findViewById(R.id.tv_text_02);
        emptyHistoryLayout = rootView.findViewById(R.id.ll_empty_history);
        headHintLayout = rootView.findViewById(R.id.ll_head_hint);
        hintText1 = rootView.findViewById(R.id.tv_hint_01);
        hintText2 = rootView.findViewById(R.id.tv_hint_02);
        emptyImage = rootView.findViewById(R.id.img_empty_history);
        emptyImage.setBackground(getContext().getDrawable(R.mipmap.icon_search_empty_v2));

        primaryText.setTextColor(getContext().getResources().getColor(R.color.color_00BE7C));
        secondaryText.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
        RecyclerView recordList = pullToRefreshList.getRefreshableView();
        // Both pull directions are enabled and this view is the listener, so pull-down and pull-up
        // arrive in onPullDownToRefresh and onPullUpToRefresh.
        pullToRefreshList.setPullRefreshEnabled(true);
        pullToRefreshList.setPullLoadEnabled(true);
        pullToRefreshList.setOnRefreshListener(this);
        pullToRefreshList.setLastUpdatedLabel();
        recordList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        // The adapter starts empty and bindDemoRecord edits its getData() list in place, so that
        // list has to stay the same instance.
        recordAdapter = new AccountRecordAdapter2(new ArrayList<>());
        recordList.setAdapter(recordAdapter);

        hintText1.setText(getContext().getString(R.string.s11_7));
        hintText2.setText("");
        // This is the initial empty state, using s2_51. bindDemoRecord replaces it with s3_73 once
        // a first page comes back empty.
        setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s2_51), false, false, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        pullToRefreshList.setLastUpdatedLabel();
        // Type 6 is the same value the pull-up handler uses. Only the pull-down or pull-up flag
        // tells the two requests apart.
        ListRefreshEvent event = new ListRefreshEvent().setType(6).setPullDownRefresh(true);

        EventBus.getDefault().post(event);
    }


    /**
     * pageIndex 1 means the first page, and it replaces the list. Any other index appends rows.
     * demoRecordObj must not be null, because it is dereferenced straight away.
     */
    public void bindDemoRecord(DemoRecordInfo demoRecordObj,int pageIndex) {
        demoRecord = demoRecordObj;
        List<DemoRecordInfo.DemoRecord> demoRecords = demoRecordObj.getDemoRecordModels();
        // A first page with a null or empty record list hides the list, leaving the header and
        // empty layout. For example, symbol "$" and some amount give primaryText "+$" followed by
        // NumberUtils.formatLocalized of that amount. A null symbol just drops out through
        // nullToEmpty.
        if (pageIndex == 1 && ListUtils.isEmpty(demoRecords)) {
            pullToRefreshList.setVisibility(GONE);
            headHintLayout.setVisibility(VISIBLE);
            emptyHistoryLayout.setVisibility(VISIBLE);
            hintText1.setText(getContext().getString(R.string.s11_7));
            primaryText.setTextColor(getContext().getResources().getColor(R.color.color_00BE7C));
            primaryText.setText("+"+ StringUtils.nullToEmpty(demoRecordObj.getSymbol())+ NumberUtils.formatLocalized(demoRecordObj.getAmount()));
            setEmptyViewText(R.mipmap.empty_data4_tradehistory_night, getContext().getString(R.string.s3_73), false, false, false);
        } else {
            pullToRefreshList.setVisibility(VISIBLE);

            headHintLayout.setVisibility(VISIBLE);
            // Only the first page resets the header and old rows and logs the page-show event, so
            // later pages leave the header text as it was.
            if (pageIndex == 1) {
                // This clears the adapter's own list in place. The rows are not redrawn until
                // notifyDataSetChanged below.
                recordAdapter.getData().clear();
                emptyHistoryLayout.setVisibility(GONE);
                hintText1.setText(getContext().getString(R.string.s11_7));
                primaryText.setTextColor(getContext().getResources().getColor(R.color.color_00BE7C));
                primaryText.setText("+" + StringUtils.nullToEmpty(demoRecordObj.getSymbol()) + NumberUtils.formatLocalized(demoRecordObj.getAmount()));
                EventTracker.track(MyApplication.appContext, "d_topup_page_show");
            }
            // A first page can't reach this point empty, because the branch above catches it. So
            // this return only stops an empty later page, leaving the existing rows untouched.
            if(ListUtils.isEmpty(demoRecords)){
                return;
            }
            // setSymbol returns the adapter, so the symbol is set and the new records are appended
            // to the same list in one chain.
            recordAdapter.setSymbol(demoRecordObj.getSymbol()).getData().addAll(demoRecords);
            recordAdapter.notifyDataSetChanged();


        }
    }




    @Override
    public void onClick(View v) {
        // Every click is tracked first. Then tv_deposit posts RechargeEvent type 5 and tv_buy
        // posts type 4. Other ids are only tracked.
        ClickTracker.trackClick(v);
        if(v.getId() == R.id.tv_deposit) {
            EventBus.getDefault().post(new RechargeEvent().setType(5));
        }else  if(v.getId() == R.id.tv_buy) {
            EventBus.getDefault().post(new RechargeEvent().setType(4));
        }
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The pull-up event carries the same type 6 as pull-down, and the handler must tell them
        // apart by the pull-up flag.
        ListRefreshEvent event = new ListRefreshEvent().setType(6).setPullUpRefresh(true);
        EventBus.getDefault().post(event);
    }

}
