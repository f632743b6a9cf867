/*
 * Wraps the app_layout_common_title layout, whose root RelativeLayout also serves as backLayout;
 * bind does no child lookups, so it fails only on a null root or one that is not a RelativeLayout.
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

import java.util.Objects;

public final class CommonTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  private CommonTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout) {
    this.rootView = rootView;
    this.backLayout = backLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_layout_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" before the cast is attempted.
    Objects.requireNonNull(rootView, "rootView");
    // The root is cast again under a second name so the constructor can store the same view as
    // both rootView and backLayout; backLayout and getRoot() therefore return one object.
    RelativeLayout root = (RelativeLayout)rootView;

    return new CommonTitleBinding((RelativeLayout) rootView, root);
  }
}
