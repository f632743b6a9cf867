/*
 * Holds only the root RelativeLayout of the buy-card item layout and exposes no child views.
 * Binding therefore needs just a null check and a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.brilaria.trade211.R;

public final class BuyCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BuyCardItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets the parent's layout
    // params. It is added separately only when attachToParent is true, which then needs a non-null
    // parent.
    @NonNull View root = inflater.inflate(R.layout.adapter_activity_buy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BuyCardItemBinding.bind(root);
  }

  @NonNull
  public static BuyCardItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new BuyCardItemBinding((RelativeLayout) rootView);
  }
}
