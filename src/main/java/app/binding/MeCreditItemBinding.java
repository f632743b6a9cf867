/*
 * Binds the item_me_credit layout: a LinearLayout root with two image views and four text views.
 * inflate creates the layout and passes the root to bind, which looks up the six children one by
 * one and stops at the first one that is absent. The resulting holder is immutable and keeps
 * direct references, so later access to the children needs no further search.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class MeCreditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView leverageIcon;

  @NonNull
  public final ImageView quickIcon;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tradeText;

  private MeCreditItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeverage,
      @NonNull ImageView ivQuick, @NonNull TextView tvExpire, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTrade) {
    this.root = rootView;
    this.leverageIcon = ivLeverage;
    this.quickIcon = ivQuick;
    this.expireText = tvExpire;
    this.subtitleText = tvSubtitle;
    this.titleText = tvTitle;
    this.tradeText = tvTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MeCreditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeCreditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // optional add follows, so bind always receives the new root and not the parent.
    View root = inflater.inflate(R.layout.item_me_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeCreditItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order and id is overwritten before each one, so when several
    // views are missing only the first in this order is reported, running from iv_leverage through
    // iv_quick and on to tv_trade.
    missingId: {
      id = R.id.iv_leverage;
      ImageView ivLeverage = ViewBindings.findChildViewById(rootView, id);
      if (ivLeverage == null) {
        break missingId;
      }

      id = R.id.iv_quick;
      ImageView ivQuick = ViewBindings.findChildViewById(rootView, id);
      if (ivQuick == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null, which is what lets every field
      // carry @NonNull; the cast still requires the root to be a LinearLayout.
      return new MeCreditItemBinding((LinearLayout) rootView, ivLeverage, ivQuick, tvExpire,
          tvSubtitle, tvTitle, tvTrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
