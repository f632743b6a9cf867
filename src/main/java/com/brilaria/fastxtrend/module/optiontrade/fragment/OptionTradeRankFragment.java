/*
 * Shows profit rankings for a chosen date, fed by OptionTradeViewModel4 through two LiveData
 * streams. onCreateView calls observeData before initViews, because observeData assigns viewModel
 * and initViews ends by calling loadRankDate on it. The date response runs bindDateList, which
 * builds the date list, requests the first ranking and sets a new date adapter. Each ranking
 * response runs bindUserRank, which fills the user's own row and the ranking list. Picking another
 * date in onDateSelected requests that date's ranking, which comes back through the same ranking
 * stream.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.optiontrade.adapter.RankAdapter;
import com.brilaria.fastxtrend.module.optiontrade.adapter.RankDateAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.RankDateInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.RankingInfo;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 收益排名
 *
 */
public class OptionTradeRankFragment extends BaseFragment {

	RecyclerView dateRecycler;
	RecyclerView rankRecycler;
	RankAdapter rankAdapter;
	Activity activity;
	OptionTradeViewModel4 viewModel;
	TextView userRankText;
	TextView usernameText;
	TextView userProfitText;
	TextView userRewardText;
	ImageView avatarImage;
	/**
	 * Holds the latest successful date response; onDateSelected reads it to tell whether position
	 * 0 is today.
	 */
	RankDateInfo rankInfo;

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_option_trade_rank, container, false);
		observeData();
		initViews(rootView);
		return rootView;
	}

	/**
	 * 观察viewModel数据变化
	 */
	private void observeData() {
		viewModel = ViewModelProviders.of(this).get(OptionTradeViewModel4.class);

		// Observers tied to the view lifecycle receive values only once the view is started, after
		// initViews has found every view. They stop when the view is destroyed.
		viewModel.rankDateLiveData().observe(getViewLifecycleOwner(), response -> handleRankInfo(response));

		viewModel.profitRankListLiveData().observe(getViewLifecycleOwner(), response -> handleUserRank(response));
	}

	private void initViews(View rootView) {
		activity = (FragmentActivity) getActivity();
		LinearLayoutManager llm = new LinearLayoutManager(activity);
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		dateRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerview_date);
		dateRecycler.setLayoutManager(llm);

		rankRecycler = rootView.findViewById(R.id.recyclerview_rankdata);
		LinearLayoutManager llm2 = new LinearLayoutManager(activity);
		llm2.setOrientation(LinearLayoutManager.VERTICAL);
		rankRecycler.setLayoutManager(llm2);
		rankAdapter = new RankAdapter(activity);
		rankRecycler.setAdapter(rankAdapter);

		userRankText = rootView.findViewById(R.id.text_user_rank);
		usernameText = rootView.findViewById(R.id.text_username);
		userProfitText = rootView.findViewById(R.id.text_userprofit);
		userRewardText = rootView.findViewById(R.id.text_user_reward);
		avatarImage = rootView.findViewById(R.id.img_useravater);

		// 初始化数据
		viewModel.loadRankDate();
	}

	private void handleRankInfo(HttpResponse response) {
		// Failed responses are ignored, so the previous dates stay on screen.
		if (response.isSuccess()) {
			rankInfo = (RankDateInfo) response.getData();
			bindDateList();
		}
	}

	private void handleUserRank(HttpResponse response) {
		if (response.isSuccess()) {
			RankingInfo rankObj = (RankingInfo) response.getData();
			bindUserRank(rankObj);
		}
	}

	/**
	 * A tap on the date already selected does nothing. Example, with today's ranking on and dates
	 * [today, d1, d2]: tapping 0 loads today with true, and tapping 2 loads d2 with false. The
	 * list holds Long values, which the cast depends on.
	 */
	private void onDateSelected(RankDateAdapter adapter, List dateList, Object item, View view, int pos) {
		if (pos == adapter.getSelectedPos()) {
			return;
		} else if (pos == 0 && rankInfo.isIfTodayRank()) {
			// 当天收益排行
			viewModel.loadProfitRank(rankInfo.getTodayTime(), true);
		} else {
			viewModel.loadProfitRank((Long) dateList.get(pos), false);
		}
		// The highlight moves as soon as the request is sent. If that response fails, the new date
		// stays selected over the old ranking list.
		adapter.setSelectedPos(pos);
	}

	public static OptionTradeRankFragment newInstance(Bundle bundle) {
		OptionTradeRankFragment fragment = new OptionTradeRankFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * 绑定收益排行
	 */
	private void bindUserRank(RankingInfo optionTradeRankObj) {
		if(optionTradeRankObj == null) {
			return;
		}
		// A user without a rank of their own gets fixed placeholder strings in grey instead of
		// numbers; the name and avatar are set in both cases.
		if(optionTradeRankObj.isIfSelfRank()) {
			userRankText.setText(optionTradeRankObj.getMyRanking());
			// Both amounts use the s2_48 format with the configured currency unit, but only the
			// profit goes through NumberUtils.formatLocalized.
			userProfitText.setText(activity.getResources().getString(
					R.string.s2_48, NumberUtils.formatLocalized(optionTradeRankObj.getProfit()), AppConfig.getInstance().getCurrencyUnit()));
			userRewardText.setText(activity.getResources().getString(
					R.string.s2_48, optionTradeRankObj.getGiveVoucher(), AppConfig.getInstance().getCurrencyUnit()));
			userProfitText.setTextColor(activity.getResources().getColor(R.color.white));
			userRewardText.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
		} else {
			userRankText.setText(R.string.s10_37);
			userProfitText.setText(R.string.s10_35);
			userRewardText.setText(R.string.s10_36);
			userProfitText.setTextColor(activity.getResources().getColor(R.color.app_text_color_v3));
			userRewardText.setTextColor(activity.getResources().getColor(R.color.app_text_color_v3));
		}
		usernameText.setText(optionTradeRankObj.getNickName());
		// 加载头像
		Glide.with(activity)
				.load((optionTradeRankObj.getAvatar()))
				.circleCrop().into(avatarImage);

		// A null or empty list clears the adapter, so an earlier date's ranking is not left on
		// screen.
		if (optionTradeRankObj.getRankList() != null && !optionTradeRankObj.getRankList().isEmpty()) {
			rankAdapter.replaceData(optionTradeRankObj.getRankList());
		} else {
			rankAdapter.clearData();
		}
	}

	private void bindDateList() {
		if(rankInfo == null)
			return;
		RankDateAdapter dateAdapter;
		List dateList = new ArrayList(rankInfo.getDateList());
		// Today's time is inserted at index 0 of a copy of the list from getDateList.
		// onDateSelected relies on today sitting at position 0.
		if (rankInfo.isIfTodayRank()) {
			// 当天收益排行
			viewModel.loadProfitRank(rankInfo.getTodayTime(), true);
			// Today's ranking is requested before the adapter is set; its response arrives later
			// through profitRankListLiveData.
			dateList.add(0, rankInfo.getTodayTime());
			dateAdapter = new RankDateAdapter(activity, dateList, true);
		} else {
			// Without a ranking for today, the first listed date loads. An empty date list clears
			// the rankings instead.
			if (!dateList.isEmpty()) {
				viewModel.loadProfitRank((Long) dateList.get(0), false);
			} else {
				rankAdapter.clearData();
			}
			dateAdapter = new RankDateAdapter(activity, dateList, false);
		}

		// Each date response replaces the adapter. The click lambda captures this adapter and this
		// dateList, so positions passed to onDateSelected index the list that is on screen.
		dateRecycler.setAdapter(dateAdapter);
		dateAdapter.setOnItemClickListener((item, view, pos) -> onDateSelected(dateAdapter,
				dateList, item, view, pos));
	}
}
