/*
 * Shows a candlestick chart for one product code and interval inside an option trade screen, with
 * settings taken from the fragment arguments. onCreateView reads the arguments, configures the
 * chart view in initChartViews and, when a code is present, starts KLineLoadTask on the app
 * executor. The finished task stores its result in kLineList and passes it to showKLineList, which
 * sets the price scale, the candles and the main-line data. Live quotes arrive through
 * updateLatestKLine, which does nothing until kLineList is set. The chart calls bindSeries and
 * refresh to fill or hide the crosshair info panel.
 */
package com.brilaria.fastxtrend.module.optiontrade.chart.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppExecutors;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.kchart.chart.cross.KCrossLineView;
import com.brilaria.fastxtrend.kchart.data.KDataLoader;
import com.brilaria.fastxtrend.kchart.util.ChartFormatUtils;
import com.brilaria.fastxtrend.kchart.util.ChildFragmentController;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.kchart.util.KLineDataUtil;
import com.brilaria.fastxtrend.module.optiontrade.chart.view.OptionTradeKLineView;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.tools.DebugFlags;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import app.chart.KLineEntity;
import app.listener.ChartCallback;
import app.listener.EventListener;
import app.listener.StateCallback;
import a3.ChartLoadListener;
import b3.KLineHelper;

import java.util.List;
import logging.Logger;

/**
 * Registers itself with the chart view as the crosshair-move, click and SPSL long-press listener,
 * so the chart calls back into the methods at the bottom of this class.
 */
public class OptionTradeKLineFragment extends BaseFragment implements ChartCallback, EventListener,StateCallback, ChartLoadListener {
	public static final String TAG = "KLineFragment";

	private Activity activity;
	View rootView;
    OptionTradeKLineView kLineView;
    KCrossLineView crossLineView;

    LinearLayout crossInfoView;
	TextView tvTime;
	TextView tvOpen;
	TextView tvClose;
	TextView tvHigh;
	TextView tvLow;
	TextView tvRate;
	TextView tvRateChange;

	/**
	 * Copied from the arguments in onCreateView; interval picks the candle width, the main-line
	 * parameters and which branch updateLatestKLine takes.
	 */
	String type;
	String code;
	String interval;
	TradeProduct currentProduct;
	OptionOrder2 expandOrder;
	boolean showSPSLLine;

	public static final int DEFAULT_COUNT = 2;
	/**
	 * Kept here and also forwarded to the chart view, which draws the held orders.
	 */
	List<OptionOrder2> holdList;

	View loadingView = null;
	View contentView = null;
	/**
	 * Held so onDestroy can cancel a load that is still running.
	 */
	private KLineLoadTask loadTask;
	/**
	 * Null until a load finishes and reset to null when a new load starts; while it is null,
	 * doInBackground fetches data and updateLatestKLine drops quotes.
	 */
	private List<KLineEntity> kLineList = null;

	/**
	 * The arguments read later use the keys type, code, showSPSLLine, currentTradeProduct,
	 * currentExpandOptionTradeOrder, interval and source.
	 */
	public static OptionTradeKLineFragment newInstance(Bundle bundle) {
		OptionTradeKLineFragment fragment = new OptionTradeKLineFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.debug(TAG, "onCreateView--");
		// getArguments() is used without a null check, so the fragment must be created through
		// newInstance or be given a bundle some other way.
		type = getArguments().getString("type");
		code = getArguments().getString("code");
		showSPSLLine = getArguments().getBoolean("showSPSLLine");
		currentProduct = (TradeProduct) getArguments().getSerializable("currentTradeProduct");
		expandOrder = (OptionOrder2) getArguments().getSerializable("currentExpandOptionTradeOrder");
		interval = getArguments().getString("interval");

		// Inflated with no parent; the fragment framework attaches the returned view itself.
		rootView = inflater.inflate(R.layout.frag_optiona_tradechat, null);
		// Must run after the argument reads above, because initChartViews uses interval,
		// expandOrder, showSPSLLine and currentProduct.
		initChartViews(rootView);
		contentView = rootView.findViewById(R.id.layoutContent);
		loadingView = rootView.findViewById(R.id.layoutLoding);

		// executeOnExecutor runs onPreExecute on this thread at once, so contentView and
		// loadingView are looked up above before the load starts.
		if(!StringUtils.isEmpty(code)) loadKLineData();

		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only a task in the RUNNING state is cancelled; after cancel(true), AsyncTask calls
		// onCancelled instead of onPostExecute, so the views are not updated.
		if(loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING){
			loadTask.cancel(true);
		}
	}

	/**
	 * Computes the main-line data from kLineList. The boolean passed to getMainLineParams is false
	 * for intervals "2", "min5" and "10" and true for any other value, so "60" gets true.
	 */
	void refreshMainLine(){
		kLineView.setMainNormal(1);
		if("2".equals(interval) || "min5".equals(interval) || "10".equals(interval)) {
			kLineView.setMainLineData(KLineDataUtil.calculateMainLine(kLineList, ChildFragmentController.getMainLineParams(getActivity(),false)));
		} else {
			kLineView.setMainLineData(KLineDataUtil.calculateMainLine(kLineList, ChildFragmentController.getMainLineParams(getActivity(), true)));
		}
	}

	public void initChartViews(View view){
        crossInfoView = (LinearLayout) view.findViewById(R.id.crossInfoView);
		tvTime = (TextView) crossInfoView.findViewById(R.id.tv_time);
		tvOpen = (TextView) crossInfoView.findViewById(R.id.tv_open);
		tvClose = (TextView) crossInfoView.findViewById(R.id.tv_close);
		tvHigh = (TextView) crossInfoView.findViewById(R.id.tv_high);
		tvLow = (TextView) crossInfoView.findViewById(R.id.tv_low);
		tvRate = (TextView) crossInfoView.findViewById(R.id.tv_rate);
		tvRateChange = (TextView) crossInfoView.findViewById(R.id.tv_rateChange);

		kLineView = view.findViewById(R.id.klineView);
		crossLineView = view.findViewById(R.id.crossLineView);
		// Interval "11" gets narrow 4dp candles and every other interval gets 10dp; "11" is also
		// the time-share case in updateLatestKLine.
		if("11".equals(interval)) {
			kLineView.setCandleWidth(DensityUtils.dpToPx(getActivity(), 4));
		} else {
			kLineView.setCandleWidth(DensityUtils.dpToPx(getActivity(), 10));
		}

		kLineView.setCandlePostColor(getResources().getColor(R.color.color_opt_gt));
		kLineView.setCandleNegaColor(getResources().getColor(R.color.color_opt_lt));

		kLineView.setCrossLineView(crossLineView);
		kLineView.setShowSubChart(false);
		kLineView.setAxisYtopHeight(0);
		kLineView.setAxisYmiddleHeight(DensityUtils.dpToPx(getActivity(), 35));
		kLineView.setAxisTitlein(true);
		kLineView.setTouchEnable(true);
        kLineView.setShowTips(true);
        kLineView.setOnKCrossLineMoveListener(this);
        kLineView.setOnKChartClickListener(this);
        kLineView.setParentViewGroup((ViewGroup) view.findViewById(R.id.real_root));
        kLineView.setAxisYmiddleHeight(DensityUtils.dpToPx(getActivity(), 15));
        kLineView.setLatitudeLineNumber(7);
        kLineView.setLongitudeLineNumber(8);
        kLineView.setMainChartRightSpace(DensityUtils.dpToPx(getActivity(), 100));
        kLineView.setLatitudeLineRightSpace(DensityUtils.dpToPx(getActivity(), 60));
        kLineView.setRightPriceHeight(DensityUtils.dpToPx(getActivity(), 18));
        kLineView.setRightPriceTriangleHeight(DensityUtils.dpToPx(getActivity(), 7.5f));
        kLineView.setOnSPSLLongPressListener(this);
        kLineView.setMaxMinShowInScreen(false);
		if(expandOrder != null) kLineView.setExpandOptionTradeOrderObj(expandOrder);
		// The order matters: the flag from the arguments is applied first, and a product whose
		// isClosed is "2" then turns the SPSL line off. Swapping these steps would let the
		// argument switch it back on.
		kLineView.setShowSPSLLine(showSPSLLine);
		if(currentProduct != null) {
			kLineView.setCurrentProduct(currentProduct);
			if("2".equals(currentProduct.getIsClosed())) {
				kLineView.setShowSPSLLine(false);
			}
		}
	}

	/**
	 * Sets the cycle on the view, then clears kLineList so the task fetches fresh data.
	 * executeOnExecutor runs onPreExecute at once on the calling thread, which swaps in the
	 * loading view before the background work begins.
	 */
	public void loadKLineData() {
        kLineView.setCycle(interval);

		kLineList = null;
        (loadTask = new KLineLoadTask()).executeOnExecutor(AppExecutors.getInstance().getExecutor());
	}
	
	class KLineLoadTask extends AsyncTask<String, Void, List<KLineEntity>> {

		@Override
		protected List<KLineEntity> doInBackground(String... params) {
			// Starts from kLineList, which loadKLineData has just cleared. If
			// DebugFlags.enableKLine is false, null is returned and onPostExecute shows the
			// no-data message.
			List<KLineEntity> list = kLineList;
			try {
				String source = getArguments().getString("source");
                if(kLineList == null){
                    if(DebugFlags.enableKLine){
						String code = getArguments().getString("code");
						list = KDataLoader.loadKLine(getActivity(), source, code,
								interval);
                    }
                }
			} catch (Exception e) {
				// Any load failure is turned into null, so onPostExecute treats it the same as an
				// empty result.
				e.printStackTrace();
				return null;
			}
			return list;
		}

		@Override
		protected void onPostExecute(List<KLineEntity> data) {
			super.onPostExecute(data);
			// The result is stored before the isAdded check, so it is kept even when the fragment
			// is no longer attached and the views are not touched.
			kLineList = data;
			if(!isAdded()) return;
			if(contentView != null) contentView.setVisibility(View.VISIBLE);
			if(loadingView != null) loadingView.setVisibility(View.GONE);
			// For null or empty data the message is shown and the content stays hidden;
			// showKLineList is not called.
			if (data == null || data.size() == 0) {
				showToast(getString(R.string.s10_96));

				if(contentView != null) contentView.setVisibility(View.INVISIBLE);
				return;
			}
			showKLineList(kLineList);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(contentView != null) contentView.setVisibility(View.INVISIBLE);
			if(loadingView != null) loadingView.setVisibility(View.VISIBLE);
		}

	}

	void showKLineList(List<KLineEntity> list){
		if(list != null && list.size() > 0){
            try {
                // The scale is the number of digits after the dot in the first candle's close2, so
                // "1.23450" gives 5. A value with no dot makes index 1 throw, as does a null
                // close2, and both fall back to a scale of 0.
                int scale = list.get(0).close2.split("\\.")[1].length();
                kLineView.setNumberScal(scale);
            }catch (Exception e){
                e.printStackTrace();
                kLineView.setNumberScal(0);
            }
        }
        kLineView.setkCandleObjList(list);
		refreshMainLine();
		kLineView.postInvalidate();
	}

	/**
	 * These setters forward straight to kLineView, so they need onCreateView to have run first.
	 */
	public void setHoldList(List<OptionOrder2> holdList){
    	this.holdList = holdList;
    	kLineView.setHoldList(holdList);
	}

	public void setShowSPSLLine(boolean flag) {
		kLineView.setShowSPSLLine(flag);
	}

	public void setExpandOrder(OptionOrder2 order) {
		kLineView.setExpandOptionTradeOrderObj(order);
	}

	public void setCurrentProduct(TradeProduct product){
    	kLineView.setCurrentProduct(product);
	}

	public void setAutoExpandOrder(boolean flag) {
		kLineView.setAutoExpandOptionTradeOrder(flag);
	}

	/**
	 * Merges a quote into the chart's latest candle. A null result from mergeQuote means there is
	 * nothing to draw.
	 */
	public void updateLatestKLine(Optional optional) {
		if(kLineList == null) return;
		KLineEntity bean = KLineHelper.mergeQuote(kLineView, optional);
		if(bean == null) return;
		bean.setCycle(interval);
		// For interval "7" the method stops after the merge, so no list is changed here.
		if("7".equals(interval)) return;
		// Time-share mode: the quote updates the time-share point list, and a new point is also
		// appended to the candle list.
		if("11".equals(interval)) {
			if(bean.isReplace()){
				if(kLineView.getTimeShareData().getList().size() == 0){
					kLineView.getTimeShareData().getList().add(bean);
				} else {
					KLineEntity lastChartBean = (KLineEntity) kLineView.getTimeShareData().getList().get(kLineView.getTimeShareData().getList().size() - 1);
					// If the stored last point is not a replace but the new bean is, the bean
					// takes the stored flag (false), so that point still counts as a new point.
					if(!lastChartBean.isReplace() && bean.isReplace()) {
						bean.setReplace(lastChartBean.isReplace());
					}
					kLineView.getTimeShareData().getList().set(kLineView.getTimeShareData().getList().size() - 1, bean);
				}
				// The time-share data is only told about the change when it is not drawing at that
				// moment.
				if(!kLineView.getTimeShareData().isDrawing()){
					kLineView.getTimeShareData().onLastPointChanged();
				}
			} else {
				kLineView.getTimeShareData().getList().add(bean);
				if(!kLineView.getTimeShareData().isDrawing()){
					kLineView.getTimeShareData().onPointAdded();
				}
				kLineView.getkCandleObjList().add(bean);
				// Keeps the view pinned to the newest candle. With kLineList.size() at 100 and a
				// draw end of 98 or 99, the draw end becomes 100. A draw end of 50, left by
				// scrolling back, stays where it is.
				if(kLineView.getDrawIndexEnd() == kLineList.size()-1-1 ||
						kLineView.getDrawIndexEnd() == kLineList.size()-1 ) {
					Logger.debug(TAG, "getDrawIndexEnd() " + kLineView.getDrawIndexEnd() + " list.size()=" + kLineList.size());
					kLineView.setDrawIndexEnd(kLineList.size());
				}
				showKLineList(kLineList);
			}
		} else {
			// Other intervals replace the last candle when the merged bean is a replace.
			if(bean.isReplace()){
				kLineView.getkCandleObjList().set(kLineView.getkCandleObjList().size()-1, bean);
			} else { // 新增一个点
				kLineView.getkCandleObjList().add(bean);
			}
			if(kLineView.getDrawIndexEnd() == kLineList.size()-1-1 ||
					kLineView.getDrawIndexEnd() == kLineList.size()-1 ) {
				Logger.debug(TAG, "getDrawIndexEnd() " + kLineView.getDrawIndexEnd() + " list.size()=" + kLineList.size());
				kLineView.setDrawIndexEnd(kLineList.size());
			}
			showKLineList(kLineList);
		}
	}

    /**
     * Long presses on the chart are ignored here.
     */
    @Override
    public void onKChartLongPress() {
        
    }

	@Override
	public void event() {

	}

	/**
	 * Hides the crosshair info panel and returns early if the chart calls before initChartViews
	 * has bound the views.
	 */
	@Override
	public void refresh() {
		if(crossInfoView == null){
			return;
		}
		crossInfoView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void bindSeries(KLineEntity point) {
		try{
			if(crossInfoView == null){
				return;
			}
			if(point == null) {
				return;
			}
			if(kLineView.getkCandleObjList() == null){
				return;
			}
			double prePrice = point.getClose();
			// The previous close comes from the candle before the selected index. If there is no
			// such candle, as for the first one, the point's own close is used and the change is
			// 0.
			int index = kLineView.getSelectedIndex()-1;
			if(index >=0 && index < kLineView.getkCandleObjList().size()) {
				prePrice = ((KLineEntity) kLineView.getkCandleObjList().get(index)).getClose();
			}
			tvTime.setText(TimeUtils.formatTime(getContext(), point.getTime(), interval));
			tvClose.setText(ChartFormatUtils.formatPrice(point.getClose(), kLineView.getNumberScal()));
			tvOpen.setText(ChartFormatUtils.formatPrice(point.getOpen(), kLineView.getNumberScal()));
			tvHigh.setText(ChartFormatUtils.formatPrice(point.getHigh(), kLineView.getNumberScal()));
			tvLow.setText(ChartFormatUtils.formatPrice(point.getLow(), kLineView.getNumberScal()));

			// Open is colored against the previous close. High and low are colored against this
			// candle's close, so high takes the gt color whenever it is at least close, and low
			// only when it is not below close.
			if(point.getOpen() >= prePrice){
				tvOpen.setTextColor(getResources().getColor(R.color.color_opt_gt));
			} else {
				tvOpen.setTextColor(getResources().getColor(R.color.color_opt_lt));
			}
			if(point.getHigh() >= point.getClose()){
				tvHigh.setTextColor(getResources().getColor(R.color.color_opt_gt));
			} else {
				tvHigh.setTextColor(getResources().getColor(R.color.color_opt_lt));
			}
			if(point.getLow() >= point.getClose()){
				tvLow.setTextColor(getResources().getColor(R.color.color_opt_gt));
			} else {
				tvLow.setTextColor(getResources().getColor(R.color.color_opt_lt));
			}
			// Worked example: a previous close of 10.0 and a close of 10.5 give a rate of 0.5 and
			// a percent of 0.5 × 100 / 10.0 = 5.
			double rate = point.getClose() - prePrice;
			tvRate.setText(ChartFormatUtils.formatPrice(rate, kLineView.getNumberScal()));
			double percent = NumberUtils.divide( NumberUtils.multiply(rate, 100.0), prePrice);
			String rateString = ChartFormatUtils.formatPercent(percent);
			tvRateChange.setText(rateString + "%");
			if(rate >= 0){
				tvRate.setTextColor(getResources().getColor(R.color.color_opt_gt));
				tvRateChange.setTextColor(getResources().getColor(R.color.color_opt_gt));
			} else {
				tvRate.setTextColor(getResources().getColor(R.color.color_opt_lt));
				tvRateChange.setTextColor(getResources().getColor(R.color.color_opt_lt));
			}

			// Place the info panel on the side opposite the crosshair
			if(!kLineView.isShowInfoRight()){
				crossInfoView.setGravity(Gravity.LEFT);
			} else {
				crossInfoView.setGravity(Gravity.RIGHT);
			}
			// Visibility is set only when the panel is not already visible.
			if(crossInfoView.getVisibility() != View.VISIBLE){
				crossInfoView.setVisibility(View.VISIBLE);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * All three state queries are answered with false.
	 */
	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public boolean isSelected() {
		return false;
	}

	@Override
	public boolean isChecked() {
		return false;
	}

	/**
	 * Scale changes on the chart are ignored here.
	 */
	@Override
	public void onKChartScaled(int scale) {

	}
}
