/*
 * Binds the adapter_item_trade_breed layout to final fields: a ConstraintLayout root that holds a
 * logo image and a name text view. bind finds both children by id or throws a NullPointerException
 * that names the first one missing. inflate builds the layout and passes its root to bind.
 * itemRootView and the value returned by getRoot are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class TradeBreedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field refers to the root view itself, not a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final ImageView tradeLogo;

  @NonNull
  public final TextView tradeName;

  private TradeBreedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRootView, @NonNull ImageView ivTradeLogo,
      @NonNull TextView tvTradeName) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.tradeLogo = ivTradeLogo;
    this.tradeName = tvTradeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeBreedItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when a child is also missing.
      ConstraintLayout itemRootView = (ConstraintLayout) rootView;
      id = R.id.iv_trade_logo;
      ImageView ivTradeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeLogo == null) {
        break missingId;
      }

      id = R.id.tv_trade_name;
      TextView tvTradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeName == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same object.
      return new TradeBreedItemBinding((ConstraintLayout) rootView, itemRootView, ivTradeLogo,
          tvTradeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TradeBreedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_trade_breed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeBreedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
