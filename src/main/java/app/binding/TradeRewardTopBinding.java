/*
 * Binds the item_trade_reward_top layout, whose TintLinearLayout root holds four images, a tab
 * layout, a title and a plain view. inflate always builds the layout unattached, adds it to a
 * parent only when asked, and returns the result of bind on the root. bind searches for seven
 * child IDs in a fixed order and stops at the first one not found. It then throws a
 * NullPointerException naming that ID's resource, so a holder is created only with every view
 * present.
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

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class TradeRewardTopBinding implements ViewBinding {
  /**
   * Typed as TintLinearLayout, so bind's cast needs the layout root to be that class, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageView ivTickComplete;

  @NonNull
  public final ImageView ivTickGift;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final TextView tvTitle;

  /**
   * Found under R.id.view and kept as plain View, so any widget class with that ID is accepted.
   */
  @NonNull
  public final View view;

  private TradeRewardTopBinding(@NonNull TintLinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivRed, @NonNull ImageView ivTickComplete,
      @NonNull ImageView ivTickGift, @NonNull RelativeLayout rlTab, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivRed = ivRed;
    this.ivTickComplete = ivTickComplete;
    this.ivTickGift = ivTickGift;
    this.rlTab = rlTab;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeRewardTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are not resolved until it is added
    // with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeRewardTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the TintLinearLayout root for bind. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_trade_reward_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeRewardTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks is iv_arrow, iv_red, iv_tick_complete, iv_tick_gift, rl_tab, tv_title,
      // view. The first missing one is reported, and the IDs after it are not searched.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_tick_complete;
      ImageView ivTickComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivTickComplete == null) {
        break missingId;
      }

      id = R.id.iv_tick_gift;
      ImageView ivTickGift = ViewBindings.findChildViewById(rootView, id);
      if (ivTickGift == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup. Passing it means all seven children exist.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to TintLinearLayout happens only after all lookups pass. A root of another class
      // then fails with ClassCastException, not the missing-view error.
      return new TradeRewardTopBinding((TintLinearLayout) rootView, ivArrow, ivRed, ivTickComplete,
          ivTickGift, rlTab, tvTitle, view);
    }
    // For example, if only iv_tick_gift is absent, id holds R.id.iv_tick_gift here, and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
