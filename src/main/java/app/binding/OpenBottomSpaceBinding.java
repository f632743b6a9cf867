/*
 * Keeps only the RelativeLayout root of R.layout.item_open_bottom_space, with no child views
 * referenced, so callers can inflate it and add it to a container.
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

public final class OpenBottomSpaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private OpenBottomSpaceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenBottomSpaceBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit null check is the only validation; a root that
    // is not a RelativeLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OpenBottomSpaceBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static OpenBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_open_bottom_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
