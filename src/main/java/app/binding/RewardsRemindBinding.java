/*
 * Binds the item_dialog_rewards_remind layout to an immutable holder of an ImageView, two
 * TextViews and an AppTextView under a LinearLayout root. Bind resolves the four children in order
 * and fails with the first missing id. Each inflate overload inflates the layout detached,
 * delegates to bind and, when asked, attaches the root to the parent first.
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

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class RewardsRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final AppTextView tvTrade;

  /**
   * Private, so the fields are filled only with views that bind has already checked for null.
   */
  private RewardsRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoupon,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponDesc,
      @NonNull AppTextView tvTrade) {
    this.rootView = rootView;
    this.ivCoupon = ivCoupon;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponDesc = tvCouponDesc;
    this.tvTrade = tvTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is done separately, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_rewards_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsRemindBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Exits on the first null result with id left at that lookup. For example, a layout lacking
    // only tv_trade passes three lookups and then reports tv_trade.
    missingId: {
      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      AppTextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      return new RewardsRemindBinding((LinearLayout) rootView, ivCoupon, tvCouponAmount,
          tvCouponDesc, tvTrade);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
