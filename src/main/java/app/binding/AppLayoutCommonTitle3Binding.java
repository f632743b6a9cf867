/*
 * Gives typed access to the views of the app_layout_common_title3 layout, whose root is a
 * TintFrameLayout. inflate leads to bind, which reuses the root as backLayout, looks up three
 * descendants and passes all of them to the private constructor. A missing view ends in a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintFrameLayout;
import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class AppLayoutCommonTitle3Binding implements ViewBinding {
  @NonNull
  private final TintFrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final TintFrameLayout backLayout;

  @NonNull
  public final TintImageView goBackImage;

  @NonNull
  public final TintImageView actionBarRightImage;

  @NonNull
  public final AppTextView actionBarRightText;

  /**
   * gobackView and ivActionBarRight share a type, so swapping them in bind would compile but bind
   * the wrong images.
   */
  private AppLayoutCommonTitle3Binding(@NonNull TintFrameLayout rootView,
      @NonNull TintFrameLayout backLayout, @NonNull TintImageView gobackView,
      @NonNull TintImageView ivActionBarRight, @NonNull AppTextView tvActionBarRight) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.goBackImage = gobackView;
    this.actionBarRightImage = ivActionBarRight;
    this.actionBarRightText = tvActionBarRight;
  }

  @Override
  @NonNull
  public TintFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutCommonTitle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutCommonTitle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A given parent only shapes the root's layout params, and a
    // true attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.app_layout_common_title3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutCommonTitle3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException at
      // once. No break comes before id is first assigned, so id is always set when the error path
      // reads it.
      TintFrameLayout backLayout = (TintFrameLayout) rootView;

      id = R.id.gobackView;
      TintImageView gobackView = ViewBindings.findChildViewById(rootView, id);
      if (gobackView == null) {
        break missingId;
      }

      id = R.id.iv_action_bar_right;
      TintImageView ivActionBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBarRight == null) {
        break missingId;
      }

      id = R.id.tv_action_bar_right;
      AppTextView tvActionBarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarRight == null) {
        break missingId;
      }

      return new AppLayoutCommonTitle3Binding((TintFrameLayout) rootView, backLayout, gobackView, ivActionBarRight, tvActionBarRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
