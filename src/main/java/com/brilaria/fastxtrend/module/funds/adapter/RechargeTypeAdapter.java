/*
 * Backs an ArrayAdapter list of recharge payment types, tracking one selected index. It shares the
 * constructor's list with ArrayAdapter, and replaceItems refills that list and resets the
 * selection to row 0. getView fills in the name, prompt, immediate badge, check state and icon for
 * each position. It uses item_recharge_type_content, whose root must be a LinearLayout for the
 * cast to succeed.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.tools.ViewFinder;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.List;

/**
 * 充值方式列表Adapter
 */
public class RechargeTypeAdapter extends ArrayAdapter<RechargePayMethod> {

	Context context;
	List<RechargePayMethod> items;
	private int rechargeLimit;
	/**
	 * Index of the checked row. It starts at 0, and setSelectedPosition stores any value without
	 * checking it.
	 */
	int selectedPos = 0;



	public RechargeTypeAdapter(Context context, int textViewResourceId, List<RechargePayMethod> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.items = objects;
	}

	public RechargePayMethod getSelectedItem() {
		// Only the upper bound is checked, so an empty list yields null.
		if (selectedPos < items.size()) {
			return items.get(selectedPos);
		}
		return null;
	}

	public int getSelectedPosition() {
		return selectedPos;
	}

	public void replaceItems(List<RechargePayMethod> newItems) {
		// This mutates the list passed to the constructor, which ArrayAdapter also holds.
		items.clear();
		items.addAll(newItems);
		selectedPos = 0;
		notifyDataSetChanged();
	}


	
	public void setRechargeLimit(int limit){
		this.rechargeLimit = limit;
	}

	@Override
	@NonNull
	public View getView(int position, View convertView, ViewGroup parent) {
		RechargePayMethod payMethod = items.get(position);

		if (convertView == null) {
			// The cast throws ClassCastException if the layout's root is not a LinearLayout. The
			// row is inflated without a parent.
			convertView = (LinearLayout) View.inflate(context, R.layout.item_recharge_type_content, null);
		}

		ViewFinder.find(convertView, R.id.line_root);
		final View checkView = ViewFinder.find(convertView, R.id.checkView);
		final TextView titleText = ViewFinder.find(convertView, R.id.tv_title);
		final TextView immediatePayment = ViewFinder.find(convertView, R.id.tv_immediate_payment);
		final TextView contextText = ViewFinder.find(convertView, R.id.tv_context);
		final TextView freeSecretText = ViewFinder.find(convertView, R.id.tv_freesecret);
		final ImageView rechargeIcon = convertView.findViewById(R.id.recharge_ioc);
		final View viewSpilt = ViewFinder.find(convertView, R.id.view_spilt);

		// An empty name or prompt clears the text view.
		if (titleText != null) {
			// An empty name or prompt becomes an empty string, so a recycled row never keeps the
			// previous method's text.
			titleText.setText(StringUtils.isEmpty(payMethod.getPayName()) ? "" : payMethod.getPayName());
		}
		if (contextText != null) {
			contextText.setText(StringUtils.isEmpty(payMethod.getPrompt()) ? "" : payMethod.getPrompt());
		}
		// The immediate badge is shown only when getImmediate() equals 1.
		if (payMethod.getImmediate() != 1) {
			immediatePayment.setVisibility(View.GONE);
		} else {
			immediatePayment.setVisibility(View.VISIBLE);
		}
		// The check icon and the free-secret selected state both follow selectedPos, so they
		// change together.
		if (selectedPos == position) {
			checkView.setBackgroundResource(R.mipmap.cashin_selected_v3);
			freeSecretText.setSelected(true);
		} else {
			checkView.setBackgroundResource(R.mipmap.cashin_normal_v3);
			freeSecretText.setSelected(false);
		}
		convertView.setEnabled(true);
		// The icon is loaded by Glide into the recycled image view, using that view's context.
		Glide.with(rechargeIcon.getContext()).load(payMethod.getPic()).into(rechargeIcon);
		return convertView;
	}

	public void setSelectedPosition(int selectPos) {
		// No redraw happens here, so a notify call must follow before the new check state is
		// shown.
		this.selectedPos = selectPos;
	}

}
