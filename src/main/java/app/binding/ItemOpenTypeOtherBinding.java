/*
 * Wraps the item_open_type_other layout, which exposes no child views, so the binding holds only
 * its RelativeLayout root.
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

public final class ItemOpenTypeOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemOpenTypeOtherBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenTypeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenTypeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so passing true with
    // a null parent is not allowed.
    View root = inflater.inflate(R.layout.item_open_type_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenTypeOtherBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what stops a null root; the cast below
    // then requires a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemOpenTypeOtherBinding((RelativeLayout) rootView);
  }
}
