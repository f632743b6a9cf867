/*
 * Captures the seven children of an item layout rooted in a RelativeLayout, two ImageViews and
 * five TextViews, as final fields. The inflate overloads produce the view tree and pass its root
 * to bind; bind alone calls the private constructor, and only after every child was found.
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

import com.brilaria.trade211.R;

public final class ItemLeverChildProductBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose RelativeLayout return type narrows the
   * interface's View so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPriceBuy;

  @NonNull
  public final TextView tvPriceSell;

  @NonNull
  public final TextView tvStatus;

  private ItemLeverChildProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivIcon, @NonNull TextView tvName,
      @NonNull TextView tvPercentage, @NonNull TextView tvPriceBuy, @NonNull TextView tvPriceSell,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvPercentage = tvPercentage;
    this.tvPriceBuy = tvPriceBuy;
    this.tvPriceSell = tvPriceSell;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup scans rootView's direct children in order and searches beneath each, so rootView
   * itself never matches; if iv_collect and tv_status were both absent, the break comes at
   * iv_collect and only that name appears in the exception.
   */
  @NonNull
  public static ItemLeverChildProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_price_buy;
      TextView tvPriceBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBuy == null) {
        break missingId;
      }

      id = R.id.tv_price_sell;
      TextView tvPriceSell = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSell == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root passed to bind must itself be a RelativeLayout; otherwise this cast throws
      // ClassCastException even though every child was found.
      return new ItemLeverChildProductBinding((RelativeLayout) rootView, ivCollect, ivIcon, tvName,
          tvPercentage, tvPriceBuy, tvPriceSell, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLeverChildProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeverChildProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, when attachToParent is true, added afterwards, so the
    // value given to bind is the layout root; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_lever_child_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
