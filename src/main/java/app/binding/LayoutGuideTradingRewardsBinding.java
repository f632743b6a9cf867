/*
 * Binds a guide layout whose RelativeLayout root holds two images, two nested RelativeLayouts, a
 * TextView and an AppTextView. tradingRewardsView is not looked up: it is the root view itself, so
 * it and getRoot return the same object. Both inflate overloads inflate the layout and delegate to
 * bind, which resolves the six looked-up children in order and throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class LayoutGuideTradingRewardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOvalRewards;

  @NonNull
  public final ImageView ivTaskCloseRewards;

  @NonNull
  public final RelativeLayout rltOvalRewards;

  @NonNull
  public final RelativeLayout rltOvalViewRewards;

  /**
   * Holds the same object as rootView, so changes made through either field affect the whole
   * layout.
   */
  @NonNull
  public final RelativeLayout tradingRewardsView;

  @NonNull
  public final TextView tvLineRewards;

  @NonNull
  public final AppTextView tvTaskDescRewards;

  private LayoutGuideTradingRewardsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOvalRewards, @NonNull ImageView ivTaskCloseRewards,
      @NonNull RelativeLayout rltOvalRewards, @NonNull RelativeLayout rltOvalViewRewards,
      @NonNull RelativeLayout tradingRewardsView, @NonNull TextView tvLineRewards,
      @NonNull AppTextView tvTaskDescRewards) {
    this.rootView = rootView;
    this.ivOvalRewards = ivOvalRewards;
    this.ivTaskCloseRewards = ivTaskCloseRewards;
    this.rltOvalRewards = rltOvalRewards;
    this.rltOvalViewRewards = rltOvalViewRewards;
    this.tradingRewardsView = tradingRewardsView;
    this.tvLineRewards = tvLineRewards;
    this.tvTaskDescRewards = tvTaskDescRewards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideTradingRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideTradingRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it, so bind receives the guide root.
    View root = inflater.inflate(R.layout.layout_guide_trading_rewards, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideTradingRewardsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing child; e.g. if
    // tv_line_rewards is absent, the first four lookups pass and the message names that entry.
    missingId: {
      id = R.id.iv_oval_rewards;
      ImageView ivOvalRewards = ViewBindings.findChildViewById(rootView, R.id.iv_oval_rewards);
      if (ivOvalRewards == null) {
        break missingId;
      }

      id = R.id.iv_task_close_rewards;
      ImageView ivTaskCloseRewards = ViewBindings.findChildViewById(rootView, R.id.iv_task_close_rewards);
      if (ivTaskCloseRewards == null) {
        break missingId;
      }

      id = R.id.rlt_oval_rewards;
      RelativeLayout rltOvalRewards = ViewBindings.findChildViewById(rootView, R.id.rlt_oval_rewards);
      if (rltOvalRewards == null) {
        break missingId;
      }

      id = R.id.rlt_oval_view_rewards;
      RelativeLayout rltOvalViewRewards = ViewBindings.findChildViewById(rootView, R.id.rlt_oval_view_rewards);
      if (rltOvalViewRewards == null) {
        break missingId;
      }

      // The root layout itself is the trading rewards view
      RelativeLayout tradingRewardsView = (RelativeLayout) rootView;

      // id is not updated for tradingRewardsView, which needs no lookup and so can never be the
      // missing view.
      id = R.id.tv_line_rewards;
      TextView tvLineRewards = ViewBindings.findChildViewById(rootView, R.id.tv_line_rewards);
      if (tvLineRewards == null) {
        break missingId;
      }

      id = R.id.tv_task_desc_rewards;
      AppTextView tvTaskDescRewards = ViewBindings.findChildViewById(rootView, R.id.tv_task_desc_rewards);
      if (tvTaskDescRewards == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, or ClassCastException
      // is thrown.
      return new LayoutGuideTradingRewardsBinding((RelativeLayout) rootView, ivOvalRewards,
          ivTaskCloseRewards, rltOvalRewards, rltOvalViewRewards, tradingRewardsView, tvLineRewards,
          tvTaskDescRewards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
