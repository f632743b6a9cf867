/*
 * Binds a list of recommended recharge amounts into rows of one fixed layout, showing each amount
 * with the currency symbol of the app's configured currency. Rows with a non-blank prompt switch
 * to the rewards layout and show that bonus. A flame icon marks recommended amounts. Tapping a row
 * is tracked and then reports the row's raw amount string to the listener set through
 * setOnItemClickListener.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.funds.entity.RecommendAmount;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import java.util.List;

public class ChooseAmountAdapter extends BaseListAdapter<RecommendAmount, BaseViewHolder> {
	Context context3;
	List<RecommendAmount> data2;
	/**
	 * Optional; while it is null, taps are only tracked.
	 */
	ItemClickListener clickListener;

	public ChooseAmountAdapter(Context context, List<RecommendAmount> data){
		super(data);
		context3 = context;
	}

	@Override
	protected void bindItem(BaseViewHolder holder, int bindPosition, RecommendAmount item) {
		TextView btnText = (TextView) holder.findView(R.id.btn_text);
		ImageView ivLittleFlames = (ImageView) holder.findView(R.id.iv_little_flames);
		TextView tvGiveAmount = (TextView) holder.findView(R.id.tv_give_amount);
		TextView tvRechargeAmount = (TextView) holder.findView(R.id.tv_recharge_amount);
		LinearLayout rltRechargeItem = (LinearLayout) holder.findView(R.id.rlt_recharge_item);
		LinearLayout rltRewardsItem = (LinearLayout) holder.findView(R.id.rlt_rewards_item);
		String symbol = StringUtils.getCurrencySymbol(AppConfig.getInstance().getCurrency());
		if (item.isRecommend()){
			ivLittleFlames.setVisibility(View.VISIBLE);
		} else {
			ivLittleFlames.setVisibility(View.GONE);
		}

		if (StringUtils.isNotBlank(item.getPrompt())) {
			tvGiveAmount.setVisibility(View.VISIBLE);
			tvGiveAmount.setText("+"+symbol+ NumberUtils.formatAmount(item.getPrompt()));
			rltRechargeItem.setVisibility(View.GONE);
			rltRewardsItem.setVisibility(View.VISIBLE);
		} else {
			tvGiveAmount.setVisibility(View.GONE);
			rltRechargeItem.setVisibility(View.VISIBLE);
			rltRewardsItem.setVisibility(View.GONE);
		}
		btnText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		// The same formatted amount goes into both texts, whichever layout is visible.
		btnText.setText(symbol+NumberUtils.formatAmount(item.getAmount()));
		tvRechargeAmount.setText(symbol+NumberUtils.formatAmount(item.getAmount()));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickTracker.trackClick(v);
				if (clickListener != null){
					// The listener gets the unformatted amount string, not the displayed text.
					clickListener.onItemClick(item.getAmount());
				}
			}
		});
	}

	/**
	 * Clears and refills the list returned by getData instead of replacing the reference, then
	 * redraws every row.
	 */
	public void replaceData(List<RecommendAmount> data) {
		getData().clear();
		getData().addAll(data);
		notifyDataSetChanged();
	}

	public interface ItemClickListener{    //定义接口
		void onItemClick(String amount);
	}

	@Override
	public int getItemLayoutId(int viewType) {
		// Every view type uses this one layout.
		return R.layout.item_choose_amount_vertical;
	}

	public void setOnItemClickListener(ItemClickListener myClick){
		this.clickListener = myClick;
	}
}
