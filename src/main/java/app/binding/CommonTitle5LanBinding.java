/*
 * Holds typed references to a title bar from app_layout_common_title5_lan, whose root is a
 * FrameLayout. inflate builds the tree, and bind wires it up. The root itself doubles as
 * backLayout, and the back icon plus the right-hand icon and text are looked up as children in
 * that order. A missing child makes bind throw with that view's resource name, so a built binding
 * never holds a null view.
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

import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonTitle5LanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TintImageView goBackIcon;

  @NonNull
  public final ImageView actionBarRightIcon;

  @NonNull
  public final TextView actionBarRightText;

  private CommonTitle5LanBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backLayout,
      @NonNull TintImageView goBackIcon, @NonNull ImageView actionBarRightIcon,
      @NonNull TextView actionBarRightText) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.goBackIcon = goBackIcon;
    this.actionBarRightIcon = actionBarRightIcon;
    this.actionBarRightText = actionBarRightText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitle5LanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitle5LanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so that inflate returns the layout root for bind. A null parent
    // combined with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.app_layout_common_title5_lan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitle5LanBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    missingId: {
      // backLayout is the root view itself, taken by cast with no lookup, so it and rootView are
      // the same object. A root that is not a FrameLayout throws ClassCastException here, before
      // any child is checked.
      FrameLayout backLayout = (FrameLayout) rootView;

      id = R.id.gobackView;
      // gobackView is the first id checked, so when several views are missing the error names this
      // one.
      TintImageView goBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (goBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_action_bar_right;
      ImageView actionBarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionBarRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_action_bar_right;
      TextView actionBarRightText = ViewBindings.findChildViewById(rootView, id);
      if (actionBarRightText == null) {
        break missingId;
      }

      return new CommonTitle5LanBinding((FrameLayout) rootView, backLayout, goBackIcon,
          actionBarRightIcon, actionBarRightText);
    }
    // id is set before each lookup, so here it names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
