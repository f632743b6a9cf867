/*
 * Wraps the app_common_progressbar layout, whose root LinearLayout is the only view exposed.
 * inflate builds the tree, and bind checks and casts its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilaria.trade211.R;

import java.util.Objects;

public final class CommonProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root itself rather than looking it up by
   * id among the children.
   */
  @NonNull
  public final LinearLayout layoutLoding;

  private CommonProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLoding) {
    this.rootView = rootView;
    this.layoutLoding = layoutLoding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProgressbarBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException carrying the message "rootView",
    // before any cast. A root that is not a LinearLayout fails at the cast below with
    // ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    LinearLayout layoutLoding = (LinearLayout) rootView;

    return new CommonProgressbarBinding((LinearLayout) rootView, layoutLoding);
  }
}
