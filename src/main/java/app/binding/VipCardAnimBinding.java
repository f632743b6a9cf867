/*
 * Binds the VIP card animation view, a ConstraintLayout root with one FrameLayout content region:
 * inflate builds it from its layout and bind returns a binding holding both. Only the content
 * region is looked up by id, so it is the one view whose absence makes bind throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class VipCardAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root itself here.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final FrameLayout contentRegion;

  private VipCardAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llRootView, @NonNull FrameLayout viewContentRegion) {
    this.rootView = rootView;
    this.layoutRoot = llRootView;
    this.contentRegion = viewContentRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCardAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vip_card_activity_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCardAnimBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root is reused as layoutRoot instead of being searched for, because the child lookup
      // only covers descendants; this cast fails before any lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout llRootView = (ConstraintLayout) rootView;

      id = R.id.view_content_region;
      FrameLayout viewContentRegion = ViewBindings.findChildViewById(rootView, id);
      if (viewContentRegion == null) {
        break missingId;
      }

      return new VipCardAnimBinding((ConstraintLayout) rootView, llRootView, viewContentRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
