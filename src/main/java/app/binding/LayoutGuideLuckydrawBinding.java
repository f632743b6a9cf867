/*
 * Binds the layout_guide_luckydraw layout, exposing its two image views, two nested
 * RelativeLayouts, two text views and the root itself as public final fields. inflate builds the
 * tree and delegates to bind, which resolves each id in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that names it. The root is exposed twice, through
 * getRoot and through luckyDrawView, both holding the same RelativeLayout instance.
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

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class LayoutGuideLuckydrawBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeRewards;

  @NonNull
  public final ImageView ovalRewards;

  @NonNull
  public final RelativeLayout ovalRewardsLayout;

  @NonNull
  public final RelativeLayout ovalViewRewardsLayout;

  /**
   * Not looked up by id: bind fills it with the root view cast to RelativeLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout luckyDrawView;

  @NonNull
  public final TextView lineRewards;

  @NonNull
  public final AppTextView luckyDrawDescRewards;

  private LayoutGuideLuckydrawBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLuckydrawCloseRewards, @NonNull ImageView ivOvalRewards,
      @NonNull RelativeLayout rltOvalRewards, @NonNull RelativeLayout rltOvalViewRewards,
      @NonNull RelativeLayout tradingLuckyDrawView, @NonNull TextView tvLineRewards,
      @NonNull AppTextView tvLuckydrawDescRewards) {
    this.rootView = rootView;
    this.closeRewards = ivLuckydrawCloseRewards;
    this.ovalRewards = ivOvalRewards;
    this.ovalRewardsLayout = rltOvalRewards;
    this.ovalViewRewardsLayout = rltOvalViewRewards;
    this.luckyDrawView = tradingLuckyDrawView;
    this.lineRewards = tvLineRewards;
    this.luckyDrawDescRewards = tvLuckydrawDescRewards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideLuckydrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideLuckydrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attachToRoot is false lets the inflater build layout params suited
    // to that parent without adding the view; the addView below then attaches it with those params
    // when asked.
    View root = inflater.inflate(R.layout.layout_guide_luckydraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideLuckydrawBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported if that view is missing.
    int id;
    // Each step first stores the id and then looks it up, so when a lookup yields null and breaks
    // out, id is exactly the one reported below; for example, if rlt_oval_rewards is absent, the
    // two image views are found, the third step breaks, and the message names rlt_oval_rewards.
    missingId: {
      id = R.id.iv_luckydraw_close_rewards;
      ImageView closeRewards = ViewUtils.findViewByIdRecursive(rootView, id);
      if (closeRewards == null) {
        break missingId;
      }

      id = R.id.iv_oval_rewards;
      ImageView ovalRewards = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ovalRewards == null) {
        break missingId;
      }

      id = R.id.rlt_oval_rewards;
      RelativeLayout ovalRewardsLayout = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ovalRewardsLayout == null) {
        break missingId;
      }

      id = R.id.rlt_oval_view_rewards;
      RelativeLayout ovalViewRewardsLayout = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ovalViewRewardsLayout == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be reported missing; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout luckyDrawView = (RelativeLayout) rootView;

      id = R.id.tv_line_rewards;
      TextView lineRewards = ViewUtils.findViewByIdRecursive(rootView, id);
      if (lineRewards == null) {
        break missingId;
      }

      id = R.id.tv_luckydraw_desc_rewards;
      AppTextView luckyDrawDescRewards = ViewUtils.findViewByIdRecursive(rootView, id);
      if (luckyDrawDescRewards == null) {
        break missingId;
      }

      return new LayoutGuideLuckydrawBinding((RelativeLayout) rootView, closeRewards, ovalRewards,
          ovalRewardsLayout, ovalViewRewardsLayout, luckyDrawView, lineRewards,
          luckyDrawDescRewards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
