/*
 * Shows capital flow records grouped by month in a pull-to-refresh list, with a header that
 * follows the first visible month and shows its in and out totals. Pulling down or up posts a
 * ListRefreshEvent of type 7 on the default EventBus. A pull-down sends an empty last time, and a
 * pull-up sends nextPageKey. Data arrives through showPage: page 1 replaces the list or shows the
 * empty layout, and later pages are appended. The scroll listener and showPage share the adapter's
 * data list and the currency symbol stored on the adapter.
 */
package com.brilaria.fastxtrend.module.optiontrade.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.nostra13.universalimageloader.utils.L;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.module.optiontrade.adapter.CapitalFlowRecordAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.MonthSummary;
import com.brilaria.fastxtrend.module.optiontrade.entity.SymbolMonths;
import com.brilaria.fastxtrend.module.optiontrade.event.ListRefreshEvent;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.fastxtrend.view.recyclDecoration.ColorDrawableWithHeight;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RealAccountCapitalFlowRecordView extends BaseHistoryRecordView implements PullToRefreshBase.OnRefreshListener<RecyclerView>, CapitalFlowRecordAdapter.OnRecordClickListener
 {
    private View contentRootView;
    private PullToRefreshRecyclerView refreshView;
    private CapitalFlowRecordAdapter adapter;
    private RecyclerView recyclerView;
    private TextView dateText;
    private View titleBarView;
    private View fundView;
    private TextView inText;
    private TextView outText;
    /**
     * Adapter position of the first visible item as last seen by the scroll listener; the header
     * is rebuilt only when this changes. It starts at 0, which matches the header that showPage
     * fills for the first month.
     */
    private int scrollPosition = 0;
    private TextView noDataText;
    /**
     * Paging key taken from getLastTime of the last SymbolMonths shown, and sent with a pull-up.
     * It stays empty until a page arrives.
     */
    String nextPageKey="";

    public RealAccountCapitalFlowRecordView(Context context) {
        super(context);
    }

    public RealAccountCapitalFlowRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RealAccountCapitalFlowRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public RealAccountCapitalFlowRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs) {
        // Inflates the layout into this view and fills the inherited emptyLayout and emptyImage
        // along with this class's own views. Both pull directions are enabled with this view as
        // the listener. Items are spaced by a transparent divider as tall as margin_8dp, and the
        // empty view gets the no-record icon and the s10_96 text.
        contentRootView = LayoutInflater.from(context).inflate(R.layout.view_option_trade_real_account_capital_flow_record, this);
        refreshView = (PullToRefreshRecyclerView) contentRootView.findViewById(R.id.real_account_capital_flow_pull_to_refresh);
        emptyLayout = (LinearLayout) contentRootView.findViewById(R.id.ll_empty_history);
        emptyImage = (ImageView) contentRootView.findViewById(R.id.img_empty_history);
        dateText = (TextView) contentRootView.findViewById(R.id.tv_date);
        titleBarView = contentRootView.findViewById(R.id.rl_title);
        fundView = contentRootView.findViewById(R.id.ll_fund);
        inText = (TextView) contentRootView.findViewById(R.id.tv_in);
        outText = (TextView) contentRootView.findViewById(R.id.tv_out);
        noDataText = (TextView) contentRootView.findViewById(R.id.tv_no_data);
        recyclerView = refreshView.getRefreshableView();
        refreshView.setPullRefreshEnabled(true);
        refreshView.setPullLoadEnabled(true);
        refreshView.setOnRefreshListener(this);
        refreshView.setLastUpdatedLabel();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(new ColorDrawableWithHeight(ContextCompat.getColor(getContext(), R.color.transparent), getContext().getResources().getDimensionPixelOffset(R.dimen.margin_8dp)));
        recyclerView.addItemDecoration(divider);
        adapter = new CapitalFlowRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnRecordClickListener(this);
        setEmptyViewText(R.mipmap.icon_no_trade_record, getContext().getString(R.string.s10_96), false, false, false);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The header is rebuilt only when the first visible position changes. Positions
                // map one to one onto entries of adapter.getData().
                if (manager.findFirstVisibleItemPosition() != scrollPosition) {
                    scrollPosition = manager.findFirstVisibleItemPosition();
                    MonthSummary todo = adapter.getData().get(scrollPosition);

                    // The month string is styled from its slash onward: the slash and everything
                    // after it are drawn at 12sp (converted by ScreenUtil.sp2px), while the part
                    // before keeps the TextView's own size.
                    SpannableString spannableString =new SpannableString(todo.getYearMonthStr());
                    spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(12),false),
                            todo.getYearMonthStr().indexOf("/"),todo.getYearMonthStr().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    dateText.setText(spannableString);

                    // Totals show only for a month with detail rows; otherwise the fund row hides
                    // and the no-data text shows. An in amount containing a minus has every minus
                    // removed and one put in front, so "-12.5" becomes a minus, the symbol, then
                    // formatAmount of "12.5". Any other in amount gets a plus. The out amount is
                    // shown with a leading minus in both branches, after any minus it held is
                    // stripped.
                    if (todo.getDetailList() != null && todo.getDetailList().size() != 0) {
                        if (todo.getInAmountStr().contains("-")) {
                            inText.setText("-" + adapter.getSymbol() + NumberUtils.formatAmount(todo.getInAmountStr().replace("-", "")));
                        } else {
                            inText.setText("+" + adapter.getSymbol() + NumberUtils.formatAmount(todo.getInAmountStr()));
                        }
                        if (todo.getOutAmountStr().contains("-")) {
                            outText.setText("-" + adapter.getSymbol() + NumberUtils.formatAmount(todo.getOutAmountStr().replace("-", "")));
                        } else {
                            outText.setText("-" + adapter.getSymbol() + NumberUtils.formatAmount(todo.getOutAmountStr()));
                        }
                        fundView.setVisibility(VISIBLE);
                        noDataText.setVisibility(GONE);
                    } else {
                        fundView.setVisibility(GONE);
                        noDataText.setVisibility(VISIBLE);
                    }

                }
                // canScrollVertically(-1) is false when the list is at its very top. The title bar
                // is hidden there and shown once the list has scrolled down.
                if (!refreshView.getRefreshableView().canScrollVertically(-1)) {
                    titleBarView.setVisibility(GONE);
                } else {
                    titleBarView.setVisibility(VISIBLE);
                }
                // Logs the first visible position and the stored one at error level through the
                // image loader's L logger.
                L.e(" FirstVisibleItemPosition2 :" + manager.findFirstVisibleItemPosition()+" mPostion："+scrollPosition);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

     @Override
     public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
         // A pull-down asks for the first page: the label is reset and the event carries
         // pullDownRefresh true and an empty last time.
         this.refreshView.setLastUpdatedLabel();
         EventBus.getDefault().post(new ListRefreshEvent().setType(7).setPullDownRefresh(true).setLastTime(""));

     }

     @Override
     public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
         // A pull-up asks for the page after nextPageKey. If no page has arrived yet, that key is
         // still empty.
         EventBus.getDefault().post(new ListRefreshEvent().setType(7).setPullUpRefresh(true).setLastTime(nextPageKey));

     }




     /**
      * Record taps are accepted from the adapter but have no effect here.
      */
     @Override
    public void onRecordClick(int position, MonthSummary todo) {

    }
     /**
      * pageIndex 1 means a first page. nextPageKey and the adapter symbol are updated before any
      * branch, so even an empty later page moves the key. An empty first page hides the list and
      * title bar, clears the adapter data and shows the empty layout. A non-empty first page
      * replaces the data, scrolls to the top and fills the header from its first month, the same
      * way the scroll listener does but using this object's symbol.
      */
     public void showPage(SymbolMonths capitalFlowObj, int pageIndex) {
          List<MonthSummary> todos = capitalFlowObj.getMonthList();
          nextPageKey = capitalFlowObj.getLastTime();
          adapter.setSymbol(capitalFlowObj.getSymbol());
          if (pageIndex == 1 && ListUtils.isEmpty(todos)) {
               refreshView.setVisibility(View.GONE);
               titleBarView.setVisibility(View.GONE);
               emptyLayout.setVisibility(VISIBLE);
               adapter.getData().clear();
              EventTracker.track(MyApplication.appContext,"cash_flow_nodate_show");
          } else {
               refreshView.setVisibility(View.VISIBLE);
               if (pageIndex == 1) {
                    // The title bar starts hidden because the list is being put back at its top,
                    // matching the scroll listener's rule.
                    titleBarView.setVisibility(GONE);
                    adapter.refreshData(todos);
                    recyclerView.scrollToPosition(0);
                    emptyLayout.setVisibility(GONE);
                    MonthSummary todo = todos.get(0);
                    SpannableString spannableString =new SpannableString(todo.getYearMonthStr());
                    spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(12),false),
                            todo.getYearMonthStr().indexOf("/"),todo.getYearMonthStr().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    dateText.setText(spannableString);
                    if (todo.getDetailList() != null && todo.getDetailList().size() != 0) {
                        if (todo.getInAmountStr().contains("-")) {
                            inText.setText("-" + capitalFlowObj.getSymbol() + NumberUtils.formatAmount(todo.getInAmountStr().replace("-", "")));
                        } else {
                            inText.setText("+" + capitalFlowObj.getSymbol() + NumberUtils.formatAmount(todo.getInAmountStr()));
                        }
                        if (todo.getOutAmountStr().contains("-")) {
                            outText.setText("-" + capitalFlowObj.getSymbol() + NumberUtils.formatAmount(todo.getOutAmountStr().replace("-", "")));
                        } else {
                            outText.setText("-" + capitalFlowObj.getSymbol() + NumberUtils.formatAmount(todo.getOutAmountStr()));
                        }
                        fundView.setVisibility(VISIBLE);
                        noDataText.setVisibility(GONE);
                    } else {
                        fundView.setVisibility(GONE);
                        noDataText.setVisibility(VISIBLE);
                    }
                    EventTracker.track(MyApplication.appContext,"cash_flow_date_show");
               } else {
                   // Later pages are appended only when they hold months; an empty one returns and
                   // leaves the list as it is.
                   if(ListUtils.isEmpty(todos)){
                       return;
                   }
                   adapter.addData(todos);
               }
          }

     }



}
