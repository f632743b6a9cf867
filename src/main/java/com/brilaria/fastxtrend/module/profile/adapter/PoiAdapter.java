/*
 * Shows a list of SupportPic entries as an icon loaded with Glide beside a name. A list of exactly
 * one entry is drawn with its own layout, chosen through a flag that replaceData sets before the
 * list is refreshed.
 */
package com.brilaria.fastxtrend.module.profile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilaria.fastxtrend.view.rv.BaseListAdapter;
import com.brilaria.fastxtrend.view.rv.BaseViewHolder;
import com.brilaria.trade211.R;

import app.funds.SupportPic;

import java.util.List;

public class PoiAdapter extends BaseListAdapter<SupportPic, BaseViewHolder> {

	public static final int VIEW_TYPE_MULTI = 0;
	public static final int VIEW_TYPE_SINGLE = 1;

	/**
	 * 1 when the last list passed to replaceData had exactly one entry, otherwise 0, including for
	 * null or empty lists; the constructor leaves it 0, so its list always uses the multi layout.
	 */
	private int isSingleItem = 0;

	public PoiAdapter(List<SupportPic> list) {
		super(list);
	}

	@Override
	public void replaceData(List<SupportPic> list, RecyclerView recyclerView) {
		if (list != null && list.size() == 1) {
			isSingleItem = 1;
		} else {
			isSingleItem = 0;
		}
		// The flag is set first so the refresh triggered by the base class already inflates rows
		// with the matching layout.
		super.replaceData(list, recyclerView);
	}

	@Override
	protected void bindItem(BaseViewHolder holder, int bindPosition, SupportPic item) {
		ImageView img = (ImageView) holder.findView(R.id.iv_poi_first);
		TextView text = (TextView) holder.findView(R.id.tv_poi_first);
		if (item != null) {
			Glide.with(context).load(item.getIcon()).into(img);
			text.setText(item.getName());
		}

	}

	@Override
	public int getItemViewType(int position) {
		// Separate view types keep RecyclerView from reusing a holder that was inflated with the
		// other layout.
		if (isSingleItem == 1) {
			return VIEW_TYPE_SINGLE;
		} else {
			return VIEW_TYPE_MULTI;
		}
	}

	// A list with a single entry uses its own layout
	@Override
	public int getItemLayoutId(int viewType) {
		if (isSingleItem == 1) {
			return R.layout.item_fv_poi_first_one;
		} else {
			return R.layout.item_fv_poi_first;
		}
	}

}
