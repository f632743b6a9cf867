/*
 * Shows a price chart for one product inside a trading screen. It also keeps the host's promo
 * views clear of the crosshair info panel. onCreateView reads the arguments, initViews configures
 * KLineView and looks up the host views, and loadData fetches history off the main thread through
 * KDataLoadTask, whose result applyKLineData hands to the view. updateRealtimeData folds live
 * quotes into the view's wait queue and candle list, but only after a load has set kCandleList.
 * Crosshair callbacks (bindSeries, refresh) fill the info panel and move the gift-pack or recharge
 * list to the parent's top or bottom. The public setters forward to klineView, so they only work
 * once onCreateView has run.
 */
package com.brilaria.fastxtrend.module.optiontrade.beautychart.frag;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.chart.KLineEntity;
import app.listener.ChartCallback;
import app.listener.EventListener;
import app.listener.StateCallback;
import a3.ChartLoadListener;
import chartindex.IndexProvider;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.app.AppExecutors;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.kchart.data.KDataLoader;
import com.brilaria.fastxtrend.kchart.util.ChartFormatUtils;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.kchart.util.KChartLog;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.candle.KLineView;
import com.brilaria.fastxtrend.kchart.chart.cross.KCrossLineView;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.type.ChartType;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.data.KLineDataBuilder;
import com.brilaria.fastxtrend.module.optiontrade.entity.LeverageCopyOrder;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.module.optiontrade.view.RechargeActivityListView;
import com.brilaria.fastxtrend.tools.DebugFlags;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.List;
import logging.Logger;

/**
 * Acts as the chart view's callback target: initViews registers it for crosshair moves and chart
 * clicks, and refresh and bindSeries drive the info panel.
 */
public class OptionTradeChartFragment extends BaseFragment implements ChartCallback, EventListener,
        StateCallback, ChartLoadListener {
    public static final String TAG = "OptionTradeChartTestFragment";
    public static final int DEFAULT_LINE_TYPE = 2;
    View loadingView = null;
    View contentView = null;
    boolean showSPSLLine = true;
    public KLineView klineView;
    KCrossLineView crossLineView;
    View rootView;
    String type;
    String code;
    String interval;
    TradeProduct tradeProduct;
    OptionOrder2 expandOrder;
    List<OptionOrder2> holdList;
    /**
     * The value -100 means no top index is known. onCreateView reads it from "lastTopNorm" with
     * -100 as the default, updateRealtimeData only syncs it from the view once it differs from
     * -100, and updateChartIndicators passes it to IndexProvider as it is.
     */
    public int lastTopIndex = -100;
    /**
     * Stays null until a load finishes, and loadData resets it to null. While null, doInBackground
     * fetches fresh data and updateRealtimeData ignores quotes.
     */
    private List<KLineEntity> kCandleList = null;
    public LinearLayout crossInfoView;
    TextView timeText;
    TextView openText;
    TextView closeText;
    TextView highText;
    TextView lowText;
    TextView rateText;
    TextView rateChangeText;
    /**
     * Set to 36dp in onCreateView. It becomes the crosshair panel's top margin while the
     * expanded-order area is visible.
     */
    public int marginTop;
    public ViewGroup.MarginLayoutParams crossInfoParams;
    private TextView openingQuotationText;
    private TextView closingQuotationText;
    private TextView maxHighestText;
    private TextView minText;
    private TextView riseFallText;
    private TextView amplitudeText;
    // 记录屏幕语言
    private String language;
    /**
     * Host activity saved in onAttach. initViews, the load task, the layout adjustments and
     * onResume read it, so all of them depend on onAttach having run first.
     */
    private Activity activity;
    // 亏损翻倍礼金包
    private ConstraintLayout.LayoutParams lossGiftPackParams;
    /**
     * Layout params of the child fragment's gift-pack view. They are captured only in copy-trade
     * mode and only when that view exists.
     */
    private RelativeLayout.LayoutParams childTopParams;

    // 充值活动列表
    private RechargeActivityListView rechargeListView;
    private RechargeActivityListView childRechargeListView;
    private ConstraintLayout.LayoutParams rechargeListParams;
    private RelativeLayout.LayoutParams childRechargeListParams;

    private View lossGiftPackView;
    // 当前展开的订单区域
    private View expandOrderInfoView;
    // 子页面头部
    private View childTopView;
    /**
     * 绑定k线初始化view
     *
     * @param view
     */
    private void initQuotationViews(View view) {
        // 开盘报价
        openingQuotationText = view.findViewById(R.id.tv_kline_opening_quotation);
        // 收盘报价
        closingQuotationText = view.findViewById(R.id.tv_kline_close_quotation);
        // 最高
        maxHighestText = view.findViewById(R.id.tv_kline_max_highest);
        // 最低
        minText = view.findViewById(R.id.tv_kline_min_mum);
        // 涨跌
        riseFallText = view.findViewById(R.id.tv_kline_rise_and_fall);
        // 振幅
        amplitudeText = view.findViewById(R.id.tv_kline_amplitude);
    }

    // 创建实例并传入参数
    public static OptionTradeChartFragment newInstance(Bundle args) {
        // The bundle must carry every key onCreateView reads: type, code, showSPSLLine,
        // currentTradeProduct, currentExpandOptionTradeOrder, interval and lastTopNorm. It must
        // also carry source, which the load task reads.
        OptionTradeChartFragment fragment = new OptionTradeChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after interval, expandOrder, tradeProduct and showSPSLLine are read from the
     * arguments, because it branches on them. onCreateView keeps that order.
     */
    public void initViews(View rootView) {
        crossInfoView = (LinearLayout) rootView.findViewById(R.id.crossInfoView);
        timeText = (TextView) crossInfoView.findViewById(R.id.tv_time);
        openText = (TextView) crossInfoView.findViewById(R.id.tv_open);
        closeText = (TextView) crossInfoView.findViewById(R.id.tv_close);
        highText = (TextView) crossInfoView.findViewById(R.id.tv_high);
        lowText = (TextView) crossInfoView.findViewById(R.id.tv_low);
        rateText = (TextView) crossInfoView.findViewById(R.id.tv_rate);
        rateChangeText = (TextView) crossInfoView.findViewById(R.id.tv_rateChange);
        klineView = (KLineView) rootView.findViewById(R.id.klineView);
        crossLineView = (KCrossLineView) rootView.findViewById(R.id.crossLineView);
        // 绑定k线图下面的报价信息
        initQuotationViews(rootView);
        // An interval of exactly "11" draws a thin 4dp line path; any other value, including null,
        // draws 10dp candles. updateChartIndicators also skips indicators for "11".
        if ("11".equals(interval)) {
            klineView.setCandleWidth(DensityUtils.dpToPx(getActivity(), 4));
            klineView.setChartType(ChartType.LINE_PATH);
        } else {
            klineView.setCandleWidth(DensityUtils.dpToPx(getActivity(), 10));
            klineView.setChartType(ChartType.CANDLE);
        }
        klineView.setAxisXleftWidth(0);
        klineView.setCandlePostColor(getResources().getColor(R.color.color_opt_gt));
        klineView.setCandleNegaColor(getResources().getColor(R.color.color_opt_lt));
        klineView.setCrossLineView(crossLineView);
        klineView.setShowSubChart(false);
        klineView.setAxisYtopHeight(0);
        klineView.setAxisYmiddleHeight(DensityUtils.dpToPx(getActivity(), 35f));
        klineView.setAxisTitlein(true);
        klineView.setTouchEnable(true);
        klineView.setShowTips(true);
        klineView.setOnKCrossLineMoveListener(this);
        klineView.setOnKChartClickListener(this);
        klineView.setAxisYmiddleHeight(DensityUtils.dpToPx(getActivity(), 15f));
        klineView.setLatitudeLineNumber(7);//横向网格线（数量）
        klineView.setLatitudeFontColor(getResources().getColor(R.color.color_3E475A));//横向网格线(字体颜色)
        klineView.setLatitudeFontSize(getResources().getDimensionPixelSize(R.dimen.text_size_11sp));//横向网格线(字体大小)
        klineView.setLongitudeFontColor(getResources().getColor(R.color.color_4A5471));//纵向网格线(字体颜色)
        klineView.setLongitudeFontSize(getResources().getDimensionPixelSize(R.dimen.text_size_8sp));//纵向网格线(字体大小)
        klineView.setLongitudeLineNumber(8);//纵向网格线(数量)
        klineView.setMainChartRightSpace(DensityUtils.dpToPx(getActivity(), 100));//蜡烛右侧空间
        klineView.setLatitudeLineRightSpace(DensityUtils.dpToPx(getActivity(), 60));//横向网格线右侧空间
        klineView.setRightPriceHeight(DensityUtils.dpToPx(getActivity(), 18));//最新成交价(高度)
        klineView.setRightPriceTriangleHeight(DensityUtils.dpToPx(getActivity(), (float) 7.5));//最新成交价(小三角高度)
        klineView.setMaxMinShowInScreen(false);
        // 标记线传值给KLineView
        if (expandOrder != null) {
            klineView.setExpandOptionTradeOrderObj(expandOrder);
        }
        // Sets the argument's SP/SL flag first, so the closed-product check below can still
        // override it.
        klineView.setShowSPSLLine(showSPSLLine);

        if (tradeProduct != null) {
            klineView.setCurrentProduct(tradeProduct);
            // A product whose isClosed is "2" hides the SP/SL lines even when the argument asked
            // for them.
            if ("2".equals(tradeProduct.getIsClosed())) {
                klineView.setShowSPSLLine(false);
            }
        }

        // 获取礼金包及充值活动列表的布局参数
        language = LanguageUtils.getLanguage(activity);
        // Host views are only looked up under OptionTradeMainAct. Under any other host these
        // fields stay null and adjustLossGiftLayout returns at once.
        if (activity instanceof OptionTradeMainAct) {
            OptionTradeMainAct mActivity = (OptionTradeMainAct) activity;
            lossGiftPackView = mActivity.findViewById(R.id.ll_loss_gift_pack);
            // 当前展开订单区域(可能为空)
            expandOrderInfoView = mActivity.findViewById(R.id.optionTradeExpandOrderInfoView);
            if (lossGiftPackView != null) {
                lossGiftPackParams = (ConstraintLayout.LayoutParams) lossGiftPackView.getLayoutParams();
            }
            // 充值活动列表
            rechargeListView = mActivity.findViewById(R.id.view_recharge_activity_list);
            if (rechargeListView != null) {
                rechargeListParams = (ConstraintLayout.LayoutParams) rechargeListView.getLayoutParams();
            }
            // 获取十字星x信息边距属性
            crossInfoParams = (ViewGroup.MarginLayoutParams) crossInfoView.getLayoutParams();
            // 在跟单页中获取子页面的礼金包和充值活动列表
            if (mActivity.copyTradeButton.isChecked()) {
                // Reads the child fragment in line_child_content once, here. If copy-trade is
                // switched on later, the child views stay uncaptured until initViews runs again.
                Fragment fragment = mActivity.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                if (fragment instanceof LeverageTradeFragment) {
                    LeverageTradeFragment tradeFragment = (LeverageTradeFragment) fragment;
                    childTopView = tradeFragment.giftPackLayout;
                    if (childTopView != null) {
                        childTopParams = (RelativeLayout.LayoutParams) childTopView.getLayoutParams();
                    }

                    // 充值活动列表
                    childRechargeListView = tradeFragment.rechargeActivityList;
                    if (childRechargeListView != null) {
                        childRechargeListParams = (RelativeLayout.LayoutParams) childRechargeListView.getLayoutParams();
                    }
                }

            }
        }
    }


    /**
     * Clearing kCandleList makes doInBackground fetch again, and it makes updateRealtimeData drop
     * quotes until the new list arrives. Each call replaces loadTask, so onDestroy only sees the
     * newest task.
     */
    public void loadData() {
        klineView.setCycle(interval);
        kCandleList = null;

        loadTask = new KDataLoadTask();
        loadTask.executeOnExecutor(AppExecutors.getInstance().getExecutor());

    }

    /**
     * Most recent load task; onDestroy cancels it if it is still running.
     */
    private KDataLoadTask loadTask;

    /**
     * k线改变语言
     */
    public void updateLabels() {
        // Returns while detached, so the text views and localized strings are only touched while
        // the fragment belongs to an activity.
        if (!isAdded()) {
            return;
        }
        // [改变语言]重新绑定TextView，更新语言。
        // 开盘报价
        openingQuotationText.setText(MyApplication.getInstance().getLocalizedContext().getString(R.string.s2_130));
        // 收盘报价
        closingQuotationText.setText(MyApplication.getInstance().getLocalizedContext().getString(R.string.s2_131));
        // 最高
        maxHighestText.setText(MyApplication.getInstance().getLocalizedContext().getString(R.string.s2_132));
        // 最低
        minText.setText(MyApplication.getInstance().getLocalizedContext().getString(R.string.s2_133));
        // 涨跌
        riseFallText.setText(MyApplication.getInstance().getLocalizedContext().getString(R.string.s2_134));
        // 振幅
        amplitudeText.setText(MyApplication.getInstance().getLocalizedContext().getString(R.string.s2_135));
        // Refreshes the cached language, so bindSeries's "ar" prefix checks follow the new locale.
        language = LanguageUtils.getLanguage(activity);
    }

    /**
     * Runs on the AppExecutors executor rather than AsyncTask's default. onPreExecute shows the
     * loading view, doInBackground fetches, and onPostExecute stores and applies the result on the
     * main thread.
     */
    class KDataLoadTask extends AsyncTask<String, Void, List<KLineEntity>> {

        @Override
        protected List<KLineEntity> doInBackground(String... params) {
            // Starts from the field, so a list that is already loaded is returned without fetching
            // again.
            List<KLineEntity> list = kCandleList;
            try {
                String source = getArguments().getString("source");
                // When DebugFlags.enableKLine is false, nothing is fetched. The field that
                // loadData set to null comes back, and onPostExecute shows the no-data toast.
                if (kCandleList == null && DebugFlags.enableKLine) {
                    // This local shadows the code field and reads the value from the arguments
                    // again.
                    String code = getArguments().getString("code");

                    list = KDataLoader.loadKLine(getActivity(), source, code, interval);

                }
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure, flags isSubmitting on a foreground host and returns null.
                // onPostExecute then treats the failure like an empty result.
                if (activity instanceof OptionTradeMainAct) {
                    OptionTradeMainAct mActivity = (OptionTradeMainAct) activity;
                    if (mActivity.isForeground()) {
                        mActivity.isSubmitting = true;
                    }
                }
                return null;
            }

            return list;

        }


        protected void onPostExecute(List<KLineEntity> kCandleList) {
            super.onPostExecute(kCandleList);
            // Stored before the isAdded check, so a detached fragment still keeps the loaded list.
            OptionTradeChartFragment.this.kCandleList = kCandleList;
            if (!isAdded()) {
                return;
            }
            if (contentView != null) contentView.setVisibility(View.VISIBLE);
            if (loadingView != null) loadingView.setVisibility(View.GONE);

            // A null or empty result shows the toast and flags the host. The content stays
            // invisible and the chart receives nothing.
            if (kCandleList == null || kCandleList.size() == 0) {
                showToast(getString(R.string.s10_96));
                if (activity instanceof OptionTradeMainAct) {
                    OptionTradeMainAct mActivity = (OptionTradeMainAct) activity;
                    if (mActivity.isForeground()) {
                        mActivity.isSubmitting = true;
                    }
                }
                if (contentView != null) contentView.setVisibility(View.INVISIBLE);
                return;
            }

            // The field and the parameter hold the same list, because the field is set from the
            // parameter above.
            applyKLineData(OptionTradeChartFragment.this.kCandleList);
        }

        protected void onPreExecute() {
            super.onPreExecute();

            if (contentView != null) contentView.setVisibility(View.INVISIBLE);
            if (loadingView != null) loadingView.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Decimal places come from the first candle's close2 string: "1.23450" splits at the dot into
     * "23450", whose length 5 becomes the scale. A value without a dot, such as "100", has no
     * index 1 and throws. A null close2 also throws, and both fall back to scale 0.
     */
    void applyKLineData(List<KLineEntity> kCandleList) {
        if (kCandleList != null && kCandleList.size() > 0) {
            try {
                String tmp = kCandleList.get(0).close2;
                int pointLength = tmp.split("\\.")[1].length();
                klineView.setNumberScal(pointLength);
            } catch (Exception ex) {
                ex.printStackTrace();
                klineView.setNumberScal(0);
            }
        }
        // Runs even for a null or empty list, since the guard above only protects the scale
        // calculation.
        klineView.setkCandleObjList(kCandleList);

        updateChartIndicators();
        // postInvalidate only schedules a redraw, so this method may be called from any thread.
        klineView.postInvalidate();

    }

    /**
     * Keeps the list and passes it to the view. klineView must already be bound, so this only
     * works after onCreateView.
     */
    public void setHoldList(List<OptionOrder2> holdList) {
        this.holdList = holdList;
        klineView.setHoldList(holdList);


    }


    // 更新实时成交价格
    public void updateRealtimeData(Optional data) {
        // 还没请求k线数据时，不更新实时成交价
        if (kCandleList == null) {
            return;
        }

        // Builds a candle from the view's current state and the quote; null means the quote
        // changes nothing.
        KLineEntity candleObj = KLineDataBuilder.buildCandle(klineView, data);

        if (candleObj == null) {
            return;
        }

        candleObj.setCycle(interval);
        // A replace candle updates the latest bar. It goes into an empty queue, or else it
        // overwrites the queue's tail.
        if (candleObj.isReplace()) {
            if (klineView.getWaitQueue().getList().size() == 0) {
                klineView.getWaitQueue().getList().add(candleObj);
            } else {
                KLineEntity localLatest = (KLineEntity) klineView.getWaitQueue().getList().get(klineView.getWaitQueue().getList().size() - 1);
                // If the tail is a new bar, the incoming update inherits isReplace false, so the
                // pending append survives. For example, tail replace=false and incoming
                // replace=true gives incoming replace=false, and the bar is still added.
                if (!localLatest.isReplace() && candleObj.isReplace()) {
                    candleObj.setReplace(localLatest.isReplace());
                }
                klineView.getWaitQueue().getList().set(klineView.getWaitQueue().getList().size() - 1, candleObj);
            }
        } else {
            // A new bar is queued. Once more than two are waiting, the animation is cancelled and
            // the backlog is applied at once.
            List<KLineEntity> vlist = klineView.getWaitQueue().getList();
            vlist.add(candleObj);
            int vsize = vlist.size();
            if (vsize > 2) {
                KChartLog.debug(TAG, "wait list.size() =" + vsize);
                // After cancelling, the candle that was animating is applied: a replace overwrites
                // the view's last candle, and a new bar is added after prepareAddCandle.
                klineView.getWaitQueue().cancel();
                KLineEntity wait = klineView.getWaitQueue().getCurrent();
                if (wait != null) {
                    if (wait.isReplace()) {
                        KLineEntity last = (KLineEntity) klineView.getCandleList().get(klineView.getCandleList().size() - 1);
                        KChartLog.debug(TAG, "onAnimationEnd isReplace "
                                + " l open=" + last.getOpen() + " high=" + last.getHigh()
                                + " low=" + last.getLow() + " close=" + last.getClose() + " t=" + last.getTimestamp() + " id=" + last.getId()
                        );
                        klineView.getCandleList().set(klineView.getCandleList().size() - 1, wait);
                    } else {
                        klineView.prepareAddCandle();
                        klineView.getCandleList().add(wait);

                    }
                }

                KLineEntity h = null;
                // Applies every queued entry except the last one. With three entries, indexes 0
                // and 1 are written into the candle list and index 2 is not.
                for (int i = 0; i < (vlist.size() - 1); i++) {
                    h = vlist.get(i);
                    if (h != null && h.isReplace()) {
                        klineView.getCandleList().set(klineView.getCandleList().size() - 1, h);
                    } else {
                        klineView.prepareAddCandle();
                        klineView.getCandleList().add(h);

                    }
                }
                klineView.postInvalidate();

            }
        }
        // Starts the queue animation only when none is running, so an animation already in
        // progress is not restarted.
        if (!klineView.getWaitQueue().isRunning()) {
            klineView.startWaitAnimation();
        }
        // Syncs the top index from the view only after a real index was set, so the -100 marker is
        // kept until then.
        if (lastTopIndex != -100) {
            lastTopIndex = klineView.getTopIndex();
        }
        // Reapplies the list from the last load, which recomputes the decimal scale, updates the
        // indicators and schedules a redraw.
        applyKLineData(kCandleList);

    }


    /**
     * Stores the index that IndexProvider uses. From then on updateRealtimeData keeps it in sync
     * with the view.
     */
    public void setTopIndex(int topIndex) {
        lastTopIndex = topIndex;

        updateChartIndicators();

        klineView.postInvalidate();
    }

    // 自适应调整礼金包view的布局
    public void adjustLossGiftLayout(boolean isBottomToBottom) {
        // Does nothing unless the host is OptionTradeMainAct.
        if (!(activity instanceof OptionTradeMainAct)) {
            return;
        }
        OptionTradeMainEChatAct mActivity = (OptionTradeMainAct) activity;
        // True sends the chosen view to the parent's bottom and false to its top. At most one view
        // moves per call: in copy-trade mode the child gift pack wins over the child recharge
        // list, and otherwise the host gift pack wins over the host recharge list.
        if (isBottomToBottom) {
            if (mActivity.copyTradeButton.isChecked()) {
                if (childTopView != null && childTopView.getVisibility() == View.VISIBLE) {
                    childTopParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    childTopParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    childTopView.setLayoutParams(childTopParams);
                } else if (childRechargeListView != null && childRechargeListView.getVisibility() == View.VISIBLE) {
                    // 子页面的充值活动列表
                    childRechargeListParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    childRechargeListParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    childRechargeListView.setLayoutParams(childRechargeListParams);
                }
            } else if (lossGiftPackView != null && lossGiftPackView.getVisibility() == View.VISIBLE) {
                // The value 0 is ConstraintLayout's parent id, so the view is pinned to the
                // parent's bottom, and UNSET drops the top constraint.
                lossGiftPackParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                lossGiftPackParams.bottomToBottom = 0;
                lossGiftPackView.setLayoutParams(lossGiftPackParams);
            } else if (rechargeListView != null && rechargeListView.getVisibility() == View.VISIBLE) {
                // 充值活动列表
                rechargeListParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                rechargeListParams.bottomToBottom = 0;
                rechargeListView.setLayoutParams(rechargeListParams);
            }
        } else {
            if (mActivity.copyTradeButton.isChecked()) {
                if (childTopView != null && childTopView.getVisibility() == View.VISIBLE) {
                    childTopParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    childTopParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    childTopView.setLayoutParams(childTopParams);
                } else if (childRechargeListView != null && childRechargeListView.getVisibility() == View.VISIBLE) {
                    // 充值活动列表
                    childRechargeListParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    childRechargeListParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    childRechargeListView.setLayoutParams(childRechargeListParams);
                }
            } else if (lossGiftPackView != null && lossGiftPackView.getVisibility() == View.VISIBLE) {
                // Reverses the bottom case, pinning the view to the parent's top.
                lossGiftPackParams.topToTop = 0;
                lossGiftPackParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                lossGiftPackView.setLayoutParams(lossGiftPackParams);
            } else if (rechargeListView != null && rechargeListView.getVisibility() == View.VISIBLE) {
                rechargeListParams.topToTop = 0;
                rechargeListParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                rechargeListView.setLayoutParams(rechargeListParams);

            }
        }
    }

    /**
     * Indicators are skipped for interval "11", the line-path mode; lastTopIndex may still be -100
     * here.
     */
    public void updateChartIndicators() {
        if (!"11".equals(interval)) {
            IndexProvider.updateIndex(getActivity(), klineView, lastTopIndex);
        }
    }

    /**
     * Returns a constant false and keeps no state. isSelected and isEnabled below behave the same
     * way.
     */
    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public void onChartTypeChanged(int type) {

    }

    @Override
    public void event() {

    }

    /**
     * 十字线隐藏时隐藏信息栏
     */
    @Override
    public void refresh() {
        // Besides hiding the panel, this always puts the promo views back at the top.
        if (crossInfoView == null) return;
        crossInfoView.setVisibility(View.INVISIBLE);
        adjustLossGiftLayout(false);
    }

    /**
     * 鼠标移动
     * 绑定鼠标移动值
     *
     * @param kLineEntity
     */
    @Override
    public void bindSeries(KLineEntity kLineEntity) {
        try {
            if (crossInfoView == null) return;
            if (kLineEntity == null) return;
            if (klineView.getCandleList() == null) return;
            // Defaults to the candle's own close, so when the crosshair is on the first candle
            // (index 0, so previ is -1) the change shows as 0 and 0%.
            double previeousClose = kLineEntity.getClose();
            int previ = klineView.getCrossIndex() - 1;
            if (previ >= 0 && previ < klineView.getCandleList().size()) {
                // The previous candle is the one just before the crosshair index in the view's
                // list.
                KLineEntity previousCandle = (KLineEntity) klineView.getCandleList().get(previ);
                previeousClose = previousCandle.getClose();
            }
            timeText.setText(TimeUtils.formatTime(getContext(), kLineEntity.getTime(), interval));
            closeText.setText(ChartFormatUtils.formatPrice(kLineEntity.getClose(), klineView.getNumberScal()));
            openText.setText(ChartFormatUtils.formatPrice(kLineEntity.getOpen(), klineView.getNumberScal()));
            highText.setText(ChartFormatUtils.formatPrice(kLineEntity.getHigh(), klineView.getNumberScal()));
            lowText.setText(ChartFormatUtils.formatPrice(kLineEntity.getLow(), klineView.getNumberScal()));
            // Open is coloured by comparing it with the previous close, while high and low below
            // are compared with this candle's own close.
            if (kLineEntity.getOpen() >= previeousClose) {
                openText.setTextColor(getResources().getColor(R.color.color_opt_gt));
            } else {
                openText.setTextColor(getResources().getColor(R.color.color_opt_lt));
            }
            if (kLineEntity.getHigh() >= kLineEntity.getClose()) {
                highText.setTextColor(getResources().getColor(R.color.color_opt_gt));
            } else {
                highText.setTextColor(getResources().getColor(R.color.color_opt_lt));
            }
            if (kLineEntity.getLow() >= kLineEntity.getClose()) {
                lowText.setTextColor(getResources().getColor(R.color.color_opt_gt));
            } else {
                lowText.setTextColor(getResources().getColor(R.color.color_opt_lt));
            }

            // Change is close minus previous close. Example: previous 100 and close 102 give rate
            // 2, then 2 × 100 / 100 = 2, shown as "2%".
            double rate = kLineEntity.getClose() - previeousClose;
            String rateStr = ChartFormatUtils.formatPrice(rate, klineView.getNumberScal());

            rateText.setText(rateStr);
            double tmp = NumberUtils.multiply(rate, 100);
            double rateChangeP = NumberUtils.divide2(tmp, previeousClose);
            String rateChange = ChartFormatUtils.formatPercent(rateChangeP);
            rateChangeText.setText(rateChange + "%");

            if (rate >= 0) {
                rateText.setTextColor(getResources().getColor(R.color.color_opt_gt));
                rateChangeText.setTextColor(getResources().getColor(R.color.color_opt_gt));
            } else {
                rateText.setTextColor(getResources().getColor(R.color.color_opt_lt));
                rateChangeText.setTextColor(getResources().getColor(R.color.color_opt_lt));
            }

            // The crosshair's side picks the panel gravity and the promo view position. When the
            // language code starts with "ar", the true/false choice is swapped for both sides.
            if (!klineView.isCrossOnLeft()) {
                crossInfoView.setGravity(Gravity.LEFT);
                if (!language.startsWith("ar")) {
                    adjustLossGiftLayout(true);
                } else {
                    adjustLossGiftLayout(false);
                }
            } else {
                crossInfoView.setGravity(Gravity.RIGHT);
                if (language.startsWith("ar")) {
                    adjustLossGiftLayout(true);
                } else {
                    adjustLossGiftLayout(false);
                }
            }
            // The margin is only set when the panel first becomes visible, not on every crosshair
            // move while it stays visible.
            if (crossInfoView.getVisibility() != View.VISIBLE) {
                crossInfoView.setVisibility(View.VISIBLE);
                if (crossInfoParams == null) {
                    crossInfoParams = (ViewGroup.MarginLayoutParams) crossInfoView.getLayoutParams();
                }
                // 若展开订单显示 另开y轴边距
                if (expandOrderInfoView != null && expandOrderInfoView.getVisibility() == View.VISIBLE) {
                    // With the expanded-order area showing, the panel drops by marginTop, which is
                    // 36dp.
                    crossInfoParams.setMargins(0, marginTop, 0, 0);

                } else {
                    crossInfoParams.setMargins(0, 0, 0, 0);
                }
            }
        } catch (Exception ex) {
            // Any exception is only printed, so the panel may be left partly updated for this
            // candle.
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Saves the activity before onCreateView, where initViews needs it.
        this.activity = activity;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreateView--");
        // getArguments() must be non-null, so the fragment is expected to come from newInstance.
        type = getArguments().getString("type");
        code = getArguments().getString("code");
        showSPSLLine = getArguments().getBoolean("showSPSLLine");
        tradeProduct = (TradeProduct) getArguments().getSerializable("currentTradeProduct");
        expandOrder = (OptionOrder2) getArguments().getSerializable("currentExpandOptionTradeOrder");
        interval = getArguments().getString("interval");
        // Inflates with a null parent, so the returned view is not attached here.
        rootView = inflater.inflate(R.layout.frag_optiona_tradechat_test, null);
        // A missing "lastTopNorm" gives -100, which means no top index.
        lastTopIndex = getArguments().getInt("lastTopNorm", -100);
        marginTop = DensityUtils.dpToPx(getActivity(), 36);
        initViews(rootView);

        // With an empty code nothing loads, kCandleList stays null, and live quotes are ignored.
        if (!StringUtils.isEmpty(code)) {
            loadData();
        }

        // These are looked up after loadData. executeOnExecutor runs onPreExecute at once on this
        // thread, so on first creation it still finds these fields null.
        contentView = rootView.findViewById(R.id.layoutContent);
        loadingView = rootView.findViewById(R.id.layoutLoding);
        return rootView;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a task in the RUNNING state is cancelled, with interruption allowed.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the app language to the activity on every resume, so text reflects the current
        // setting.
        LanguageUtils.applyLanguage(activity.getBaseContext());
        LanguageConfig.updateLocale(activity);
    }

    /**
     * Like the other setters below, this forwards straight to klineView and needs onCreateView to
     * have run.
     */
    public void setMaxVisibleCount(int maxVisibleCount) {
        klineView.setMaxVisibleCount(maxVisibleCount);
    }

    public void setAutoExpand(boolean autoExpand) {
        klineView.setAutoExpandOptionTradeOrder(autoExpand);
    }

    public void setCowHeads(List<LeverageCopyOrder> cowHeadList) {
        klineView.setCowHeadList(cowHeadList);
    }

    @Override
    public void onChartReset() {

    }

    /**
     * Changes only the view's product. The tradeProduct field read from the arguments is not
     * updated.
     */
    public void setProduct(TradeProduct tradeProduct) {
        klineView.setCurrentProduct(tradeProduct);
    }

    /**
     * Changes only the view's expanded order. The expandOrder field stays as read from the
     * arguments.
     */
    public void setExpandOrder(OptionOrder2 expandOrder) {
        klineView.setExpandOptionTradeOrderObj(expandOrder);
    }

    /**
     * Only the view's flag changes, and the closed-product override from initViews is not
     * reapplied here.
     */
    public void setShowSPSLLine(boolean showSPSLLine) {
        klineView.setShowSPSLLine(showSPSLLine);
    }

    /**
     * Passes the orders and the rise and fall label strings to the view unchanged.
     */
    public void setTradeOrders(List<LeverageTradeOrder> orderList, String riseLineStr, String fallLineStr) {
        klineView.setTradeOrderList(orderList, riseLineStr, fallLineStr);
    }
}
