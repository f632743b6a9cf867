/*
 * Backs a RecyclerView list of identification types in which one row is marked as selected. It
 * reuses the bank row layout, item_bank_select, and shows the type's label where the bank adapter
 * shows a name. The list passed in is kept by reference, and replaceItems refills it in place and
 * resets the selection to row 0. A row is drawn as checked when its position equals selectedPos. A
 * tap stores the position and reports the type through OnChannelSelectListener, but only when a
 * listener is set.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutInfo2;
import com.brilaria.trade211.R;

import java.util.List;

public class ChannelSelectAdapter extends BaseRecyclerAdapter {

	Activity context;
	List<CashoutInfo2.IdentificationType> items;
	/**
	 * Index of the checked row. It starts at 0, and setSelectedPos stores any value without
	 * checking its range.
	 */
	int selectedPos = 0;
	OnChannelSelectListener listener;

	/**
	 * textViewResourceId is ignored.
	 */
	public ChannelSelectAdapter(Activity context, int textViewResourceId, List<CashoutInfo2.IdentificationType> objects) {
		this.context = context;
		this.items = objects;
	}

	public CashoutInfo2.IdentificationType getSelectedItem() {
		// Only the upper bound is checked. An empty list with selectedPos 0 returns null.
		if (selectedPos < items.size()) {
			return items.get(selectedPos);
		}
		return null;
	}


	public void replaceItems(List<CashoutInfo2.IdentificationType> newItems) {
		// This mutates the list given to the constructor, so the caller sees the new contents.
		items.clear();
		items.addAll(newItems);
		selectedPos = 0;
		notifyDataSetChanged();
	}



	private void onItemClicked(int pos, CashoutInfo2.IdentificationType identificationType, View view) {
		// The check icons are not redrawn here, so a row keeps its old icon until the adapter is
		// notified.
		if (listener != null) {
			selectedPos = pos;
			listener.onChannelSelected(identificationType);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		final View adapterView = LayoutInflater.from(context).inflate(R.layout.item_bank_select, parent, false);
		return new ChannelItemHolder(adapterView);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
		ChannelItemHolder holder = (ChannelItemHolder) viewHolder;
		CashoutInfo2.IdentificationType identificationType = items.get(i);
		// The label comes from getIdentificationType(), not from a name field.
		holder.nameText.setText(identificationType.getIdentificationType());
		if (selectedPos == i) {
			holder.checkView.setBackgroundResource(R.mipmap.cashin_selected_v3);
		} else {
			holder.checkView.setBackgroundResource(R.mipmap.cashin_normal_v3);
		}

		ViewGroup.LayoutParams layoutParams = holder.rootLayout.getLayoutParams();
		// Forces each row to the full display width.
		layoutParams.width = ScreenUtil.getDisplayWidth();
		holder.rootLayout.setLayoutParams(layoutParams);

		//bindItemEvent
		holder.rootLayout.setOnClickListener((view)->{
			// The position and item are captured at bind time, and each rebind installs a fresh
			// listener.
			onItemClicked(i,identificationType, view);
		});
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public int getDataCount() {
		return items.size();
	}

	private class ChannelItemHolder extends RecyclerView.ViewHolder {

		public TextView nameText;
		public View checkView;
		public View rootLayout;

		public ChannelItemHolder(@NonNull View itemView) {
			super(itemView);
			nameText = itemView.findViewById(R.id.tv_bank_name);
			checkView = itemView.findViewById(R.id.checkView);
			rootLayout = itemView.findViewById(R.id.rl);
		}
	}

	public int getSelectedPos() {
		return selectedPos;
	}

	public void setOnChannelSelectListener(OnChannelSelectListener mListener) {
		this.listener = mListener;
	}

	public void setSelectedPos(int selectPos) {
		this.selectedPos = selectPos;
	}

	public interface OnChannelSelectListener {

		void onChannelSelected(CashoutInfo2.IdentificationType item);
	}


}
