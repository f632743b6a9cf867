/*
 * Binds the act_check_in layout's views to typed final fields so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands the new root to bind. bind
 * looks up twelve required descendant views by ID and passes them, with the root, to the private
 * constructor. Instances come only from bind, so every field of a returned binding is non-null. If
 * a view is missing, binding stops with a NullPointerException that names the absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;

public final class CheckInBinding implements ViewBinding {
	/**
	 * The inflated top-level view, which bind casts to RelativeLayout. It is a different object
	 * from the public rootView field.
	 */
	@NonNull
	private final RelativeLayout root;

	@NonNull
	public final ImageView checkInClose;

	@NonNull
	public final ImageView checkInDaily;

	@NonNull
	public final ImageView checkInRule;

	@NonNull
	public final ImageView giftPackRed;

	@NonNull
	public final LinearLayout rootBg;

	/**
	 * Found by the ll_root_view ID beneath the root, so it is not the object getRoot returns.
	 */
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final RadioButton checkInDailyTab;

	@NonNull
	public final RadioButton checkInRuleTab;

	@NonNull
	public final XRadioGroup checkInTab;

	@NonNull
	public final RelativeLayout checkInDailyLayout;

	@NonNull
	public final RelativeLayout checkInRuleLayout;

	@NonNull
	public final RelativeLayout leftLayout;

	/**
	 * Only stores references. bind does every lookup and null check before calling it, so no
	 * argument reaches here null.
	 */
	private CheckInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheckInClose,
			@NonNull ImageView ivCheckInDaily, @NonNull ImageView ivCheckInRule,
			@NonNull ImageView ivGiftPackRed, @NonNull LinearLayout llRootBg,
			@NonNull LinearLayout llRootView, @NonNull RadioButton rgCheckInDaily,
			@NonNull RadioButton rgCheckInRule, @NonNull XRadioGroup rgCheckInTab,
			@NonNull RelativeLayout rlCheckInDaily, @NonNull RelativeLayout rlCheckInRule,
			@NonNull RelativeLayout rlLeft) {
		this.root = rootView;
		this.checkInClose = ivCheckInClose;
		this.checkInDaily = ivCheckInDaily;
		this.checkInRule = ivCheckInRule;
		this.giftPackRed = ivGiftPackRed;
		this.rootBg = llRootBg;
		this.rootView = llRootView;
		this.checkInDailyTab = rgCheckInDaily;
		this.checkInRuleTab = rgCheckInRule;
		this.checkInTab = rgCheckInTab;
		this.checkInDailyLayout = rlCheckInDaily;
		this.checkInRuleLayout = rlCheckInRule;
		this.leftLayout = rlLeft;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	/**
	 * Looks up each ID in a fixed order inside the labelled block. The first null lookup breaks
	 * out with id still set to that view's ID. Example: if iv_check_in_close is found but
	 * iv_check_in_daily is not, id equals R.id.iv_check_in_daily at the throw, and the later IDs
	 * are never searched.
	 */
	@NonNull
	public static CheckInBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.iv_check_in_close;
			ImageView ivCheckInClose = ViewBindings.findChildViewById(rootView, id);
			if (ivCheckInClose == null) {
				break missingId;
			}

			id = R.id.iv_check_in_daily;
			ImageView ivCheckInDaily = ViewBindings.findChildViewById(rootView, id);
			if (ivCheckInDaily == null) {
				break missingId;
			}

			id = R.id.iv_check_in_rule;
			ImageView ivCheckInRule = ViewBindings.findChildViewById(rootView, id);
			if (ivCheckInRule == null) {
				break missingId;
			}

			id = R.id.iv_gift_pack_red;
			ImageView ivGiftPackRed = ViewBindings.findChildViewById(rootView, id);
			if (ivGiftPackRed == null) {
				break missingId;
			}

			id = R.id.ll_root_bg;
			LinearLayout llRootBg = ViewBindings.findChildViewById(rootView, id);
			if (llRootBg == null) {
				break missingId;
			}

			id = R.id.ll_root_view;
			LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
			if (llRootView == null) {
				break missingId;
			}

			id = R.id.rg_check_in_daily;
			RadioButton rgCheckInDaily = ViewBindings.findChildViewById(rootView, id);
			if (rgCheckInDaily == null) {
				break missingId;
			}

			id = R.id.rg_check_in_rule;
			RadioButton rgCheckInRule = ViewBindings.findChildViewById(rootView, id);
			if (rgCheckInRule == null) {
				break missingId;
			}

			id = R.id.rg_check_in_tab;
			XRadioGroup rgCheckInTab = ViewBindings.findChildViewById(rootView, id);
			if (rgCheckInTab == null) {
				break missingId;
			}

			id = R.id.rl_check_in_daily;
			RelativeLayout rlCheckInDaily = ViewBindings.findChildViewById(rootView, id);
			if (rlCheckInDaily == null) {
				break missingId;
			}

			id = R.id.rl_check_in_rule;
			RelativeLayout rlCheckInRule = ViewBindings.findChildViewById(rootView, id);
			if (rlCheckInRule == null) {
				break missingId;
			}

			id = R.id.rl_left;
			RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
			if (rlLeft == null) {
				break missingId;
			}

			// The cast runs only after all twelve lookups succeed. A missing view is therefore
			// reported first, and a root of another type fails here with ClassCastException.
			return new CheckInBinding((RelativeLayout) rootView, ivCheckInClose, ivCheckInDaily,
					ivCheckInRule, ivGiftPackRed, llRootBg, llRootView, rgCheckInDaily,
					rgCheckInRule, rgCheckInTab, rlCheckInDaily, rlCheckInRule, rlLeft);
		}
		// getResourceName turns the numeric ID into its package:type/entry name so the message is
		// readable. The String may reuse the label's name because Java keeps labels in a separate
		// namespace.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Passes attachToRoot as false so the inflater returns the layout's own root, which bind
	 * needs, rather than parent. A non-null parent still supplies the root's layout params. When
	 * attachToParent is true, parent must be non-null or addView fails.
	 */
	@NonNull
	public static CheckInBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.act_check_in, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * With no parent, the root gets no parent-derived layout params and stays detached.
	 */
	@NonNull
	public static CheckInBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
}
