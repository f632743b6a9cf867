/*
 * Binds the item_child_money_recharge_record layout's views to typed fields for one record row.
 * inflate builds the view tree and passes its root to bind. bind resolves ten required descendants
 * by ID, takes the root itself as childRoot, and hands all of them to the private constructor. A
 * missing ID ends binding with a NullPointerException naming that ID, so a returned binding has
 * every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintTextView;
import com.brilaria.trade211.R;

public final class ChildMoneyRechargeRecordBinding implements ViewBinding {
	/**
	 * Top-level LinearLayout of the row, held by both this field and childRoot.
	 */
	@NonNull
	private final LinearLayout root;

	@NonNull
	public final ImageView triangle;

	@NonNull
	public final LinearLayout childContent;

	/**
	 * Filled without any ID lookup, so reading it or calling getRoot() yields one view.
	 */
	@NonNull
	public final LinearLayout childRoot;

	@NonNull
	public final RelativeLayout banner;

	@NonNull
	public final AppTextView bannerText;

	@NonNull
	public final TintTextView countTime;

	@NonNull
	public final TextView moneyAmount;

	@NonNull
	public final TextView moneyDate;

	@NonNull
	public final TintTextView recordDeposit;

	@NonNull
	public final TintTextView recordStatus;

	@NonNull
	public final TextView reward;

	private ChildMoneyRechargeRecordBinding(@NonNull LinearLayout rootView,
			@NonNull ImageView ivTriangle, @NonNull LinearLayout llChildContent,
			@NonNull LinearLayout llChildRoot, @NonNull RelativeLayout rltBanner,
			@NonNull AppTextView tvBannerText, @NonNull TintTextView tvCountTime,
			@NonNull TextView tvMoneyAmount, @NonNull TextView tvMoneyDate,
			@NonNull TintTextView tvRecordDeposit, @NonNull TintTextView tvRecordStatus,
			@NonNull TextView tvReward) {
		this.root = rootView;
		this.triangle = ivTriangle;
		this.childContent = llChildContent;
		this.childRoot = llChildRoot;
		this.banner = rltBanner;
		this.bannerText = tvBannerText;
		this.countTime = tvCountTime;
		this.moneyAmount = tvMoneyAmount;
		this.moneyDate = tvMoneyDate;
		this.recordDeposit = tvRecordDeposit;
		this.recordStatus = tvRecordStatus;
		this.reward = tvReward;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	/**
	 * Lookups run in a set order within the missingId block, and each null result breaks out with
	 * id naming the failed view. Example: if every view up to tv_money_amount is present but
	 * tv_money_date is absent, the message names tv_money_date and tv_record_deposit onward is
	 * never checked.
	 */
	@NonNull
	public static ChildMoneyRechargeRecordBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.iv_triangle;
			ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
			if (ivTriangle == null) {
				break missingId;
			}

			id = R.id.ll_child_content;
			LinearLayout llChildContent = ViewBindings.findChildViewById(rootView, id);
			if (llChildContent == null) {
				break missingId;
			}

			// The root view itself is the child root layout
			LinearLayout llChildRoot = (LinearLayout) rootView;

			// The root was already cast above. A root that is not a LinearLayout therefore throws
			// ClassCastException before these remaining lookups run, and a missing rlt_banner
			// would not be reported in that case.
			id = R.id.rlt_banner;
			RelativeLayout rltBanner = ViewBindings.findChildViewById(rootView, id);
			if (rltBanner == null) {
				break missingId;
			}

			id = R.id.tv_banner_text;
			AppTextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
			if (tvBannerText == null) {
				break missingId;
			}

			id = R.id.tv_count_time;
			TintTextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
			if (tvCountTime == null) {
				break missingId;
			}

			id = R.id.tv_money_amount;
			TextView tvMoneyAmount = ViewBindings.findChildViewById(rootView, id);
			if (tvMoneyAmount == null) {
				break missingId;
			}

			id = R.id.tv_money_date;
			TextView tvMoneyDate = ViewBindings.findChildViewById(rootView, id);
			if (tvMoneyDate == null) {
				break missingId;
			}

			id = R.id.tv_record_deposit;
			TintTextView tvRecordDeposit = ViewBindings.findChildViewById(rootView, id);
			if (tvRecordDeposit == null) {
				break missingId;
			}

			id = R.id.tv_record_status;
			TintTextView tvRecordStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvRecordStatus == null) {
				break missingId;
			}

			id = R.id.tv_reward;
			TextView tvReward = ViewBindings.findChildViewById(rootView, id);
			if (tvReward == null) {
				break missingId;
			}

			// rootView is cast again for the root parameter, so root and childRoot receive the
			// same object.
			return new ChildMoneyRechargeRecordBinding((LinearLayout) rootView, ivTriangle,
					llChildContent, llChildRoot, rltBanner, tvBannerText, tvCountTime,
					tvMoneyAmount, tvMoneyDate, tvRecordDeposit, tvRecordStatus, tvReward);
		}
		// Maps the failed integer ID back to its resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Passes attachToRoot as false so bind receives the row's root instead of parent. Adding to
	 * parent happens afterwards, only when attachToParent is true, and then parent must be
	 * non-null.
	 */
	@NonNull
	public static ChildMoneyRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_child_money_recharge_record, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Inflates without a parent, so the root gets no parent-derived layout params.
	 */
	@NonNull
	public static ChildMoneyRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
}
