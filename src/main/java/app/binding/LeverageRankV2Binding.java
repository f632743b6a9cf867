/*
 * Binds the frag_leverage_rank_v2 layout, whose root is a RelativeLayout, and includes a nested
 * binding for one sub-layout. bind resolves six child views by id in order and throws a
 * NullPointerException naming the first one that is missing. The view with id layout_exception is
 * not stored directly: it is passed to FragOptiontradeNonetworkBinding.bind, and the object that
 * returns is kept in the exception field. inflate builds the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;
import com.brilaria.trade211.R;

/**
 * 杠杆排行 V2
 */
public final class LeverageRankV2Binding implements ViewBinding {

	@NonNull
	private final RelativeLayout root;

	@NonNull
	public final RelativeLayout ivRankRule;
	/**
	 * Holds another binding object rather than a View; the views of the included layout are
	 * reached through that object's fields.
	 */
	@NonNull
	public final FragOptiontradeNonetworkBinding exception;
	@NonNull
	public final RelativeLayout llRight;
	@NonNull
	public final RelativeLayout rlHead;
	@NonNull
	public final TextView tvCountry;
	@NonNull
	public final TextView tvProfitDesc;

	/**
	 * Three RelativeLayout parameters follow root, so passing ivRankRule, llRight and rlHead in
	 * the wrong order would still compile.
	 */
	private LeverageRankV2Binding(@NonNull RelativeLayout root,
								  @NonNull RelativeLayout ivRankRule,
								  @NonNull FragOptiontradeNonetworkBinding exception,
								  @NonNull RelativeLayout llRight,
								  @NonNull RelativeLayout rlHead,
								  @NonNull TextView tvCountry,
								  @NonNull TextView tvProfitDesc) {
		this.root = root;
		this.ivRankRule = ivRankRule;
		this.exception = exception;
		this.llRight = llRight;
		this.rlHead = rlHead;
		this.tvCountry = tvCountry;
		this.tvProfitDesc = tvProfitDesc;
	}

	@NonNull
	public static LeverageRankV2Binding bind(@NonNull View rootView) {
		// Assigned only on a failure path, where it names the missing resource in the exception
		// message.
		int id;
		// Cast to RelativeLayout, so a view of another class under iv_rank_rule fails here with a
		// ClassCastException rather than the null-check message.
		RelativeLayout ivRankRule = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.iv_rank_rule);
		if (ivRankRule == null) { id = R.id.iv_rank_rule; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

		// This null check covers only the container view; any checks inside the included layout
		// happen in FragOptiontradeNonetworkBinding.bind, which is called next.
		View exceptionView = ViewUtils.findViewByIdRecursive(rootView, R.id.layout_exception);
		if (exceptionView == null) { id = R.id.layout_exception; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }
		// The nested bind runs before the remaining lookups, so if it throws, ll_right, rl_head
		// and the text views are never searched.
		FragOptiontradeNonetworkBinding exception = FragOptiontradeNonetworkBinding.bind(exceptionView);

		RelativeLayout llRight = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.ll_right);
		if (llRight == null) { id = R.id.ll_right; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

		RelativeLayout rlHead = (RelativeLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.rl_head);
		if (rlHead == null) { id = R.id.rl_head; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

		TextView tvCountry = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_country);
		if (tvCountry == null) { id = R.id.tv_country; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

		TextView tvProfitDesc = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_profit_desc);
		if (tvProfitDesc == null) { id = R.id.tv_profit_desc; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

		// The root is cast only after all six lookups succeed.
		return new LeverageRankV2Binding((RelativeLayout) rootView, ivRankRule, exception, llRight, rlHead, tvCountry, tvProfitDesc);
	}

	@NonNull
	public static LeverageRankV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false yields layout params from parent without
		// attaching; attaching happens below only on request.
		View view = inflater.inflate(R.layout.frag_leverage_rank_v2, parent, false);
		// With attachToParent true and a null parent, addView throws a NullPointerException.
		if (attachToParent) { parent.addView(view); }
		return bind(view);
	}

	@NonNull
	public static LeverageRankV2Binding inflate(@NonNull LayoutInflater inflater) {
		// Without a parent, the root's layout_ attributes are not applied and the view is returned
		// detached.
		return inflate(inflater, null, false);
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}
}
