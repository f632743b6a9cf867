/*
 * Binds nine required views of the frag_vip_card_content layout to typed fields under a
 * RelativeLayout root: two ImageViews, two LinearLayouts, a RecyclerView and four TextViews.
 * inflate produces the view tree, bind resolves each child by ID in a fixed order, and the private
 * constructor only stores what bind found. Binding fails with a NullPointerException naming the
 * first ID not found, so a returned instance has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class VipCardContentBinding implements ViewBinding {
	/**
	 * The RelativeLayout getRoot returns. rootLayout is a different view, found by the ll_root ID
	 * beneath it.
	 */
	@NonNull
	private final RelativeLayout root;

	@NonNull
	public final ImageView arrow1;

	@NonNull
	public final ImageView arrow2;

	@NonNull
	public final LinearLayout arrowLayout;

	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView availableVarieties;

	@NonNull
	public final TextView availableVarietiesNo;

	@NonNull
	public final TextView desc;

	@NonNull
	public final TextView rebateTime;

	private VipCardContentBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
			@NonNull LinearLayout llArrow, @NonNull LinearLayout llRoot,
			@NonNull RecyclerView recyclerView, @NonNull TextView tvAvailableVarieties,
			@NonNull TextView tvAvailableVarietiesNo, @NonNull TextView tvDesc,
			@NonNull TextView tvRebateTime) {
		this.root = rootView;
		this.arrow1 = ivArrow1;
		this.arrow2 = ivArrow2;
		this.arrowLayout = llArrow;
		this.rootLayout = llRoot;
		this.recyclerView = recyclerView;
		this.availableVarieties = tvAvailableVarieties;
		this.availableVarietiesNo = tvAvailableVarietiesNo;
		this.desc = tvDesc;
		this.rebateTime = tvRebateTime;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	/**
	 * id is reassigned before every lookup, so when a lookup returns null and breaks out, the
	 * throw reports that exact view. Example: with iv_arrow1, iv_arrow2 and ll_arrow present but
	 * ll_root missing, the exception names ll_root and the remaining five IDs are never searched.
	 */
	@NonNull
	public static VipCardContentBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.iv_arrow1;
			ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
			if (ivArrow1 == null) {
				break missingId;
			}

			id = R.id.iv_arrow2;
			ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
			if (ivArrow2 == null) {
				break missingId;
			}

			id = R.id.ll_arrow;
			LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
			if (llArrow == null) {
				break missingId;
			}

			id = R.id.ll_root;
			LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
			if (llRoot == null) {
				break missingId;
			}

			id = R.id.recycler_view;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.tv_available_varieties;
			TextView tvAvailableVarieties = ViewBindings.findChildViewById(rootView, id);
			if (tvAvailableVarieties == null) {
				break missingId;
			}

			id = R.id.tv_available_varieties_no;
			TextView tvAvailableVarietiesNo = ViewBindings.findChildViewById(rootView, id);
			if (tvAvailableVarietiesNo == null) {
				break missingId;
			}

			id = R.id.tv_desc;
			TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
			if (tvDesc == null) {
				break missingId;
			}

			id = R.id.tv_rebate_time;
			TextView tvRebateTime = ViewBindings.findChildViewById(rootView, id);
			if (tvRebateTime == null) {
				break missingId;
			}

			// The root is cast only after all nine lookups pass. A root of another type throws
			// ClassCastException here instead of the missing-view error.
			return new VipCardContentBinding((RelativeLayout) rootView, ivArrow1, ivArrow2,
					llArrow, llRoot, recyclerView, tvAvailableVarieties, tvAvailableVarietiesNo,
					tvDesc, tvRebateTime);
		}
		// getResourceName maps the integer ID back to its package:type/entry form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Inflating with attachToRoot false returns the layout root rather than parent, which bind
	 * needs. A non-null parent still shapes the root's layout params. Attaching afterwards
	 * requires a non-null parent.
	 */
	@NonNull
	public static VipCardContentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.frag_vip_card_content, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * No parent, so the root is returned detached and without parent-derived layout params.
	 */
	@NonNull
	public static VipCardContentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
}
