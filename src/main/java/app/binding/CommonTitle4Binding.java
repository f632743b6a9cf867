/*
 * Binds a layout whose FrameLayout root holds a TintImageView plus an ImageView and a TextView.
 * bind, reached from either inflate method or called directly, finds three descendants by id and
 * reuses the root itself as backLayout, so backLayout and getRoot() return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class CommonTitle4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same view as rootView rather than a separate child; changes made through either reference
   * affect the one root.
   */
  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TintImageView gobackView;

  @NonNull
  public final ImageView ivActionBarRight;

  @NonNull
  public final TextView tvActionBarRight;

  private CommonTitle4Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout backLayout,
      @NonNull TintImageView gobackView, @NonNull ImageView ivActionBarRight,
      @NonNull TextView tvActionBarRight) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.gobackView = gobackView;
    this.ivActionBarRight = ivActionBarRight;
    this.tvActionBarRight = tvActionBarRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_layout_common_title4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitle4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitle4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not looked up by id, because findChildViewById only searches the root's
      // descendants and would never return the root; a direct cast is used instead, and it throws
      // ClassCastException if the view is not a FrameLayout.
      FrameLayout backLayout = (FrameLayout) rootView;

      id = R.id.gobackView;
      TintImageView gobackView = ViewBindings.findChildViewById(rootView, id);
      if (gobackView == null) {
        break missingId;
      }

      id = R.id.iv_action_bar_right;
      ImageView ivActionBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBarRight == null) {
        break missingId;
      }

      id = R.id.tv_action_bar_right;
      TextView tvActionBarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarRight == null) {
        break missingId;
      }

      return new CommonTitle4Binding((FrameLayout) rootView, backLayout, gobackView,
          ivActionBarRight, tvActionBarRight);
    }
    // Reached only through a break, and every break follows an id assignment, so id here is always
    // the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
