/*
 * Gives typed access to the views of the light common title bar: the back button, the title text,
 * and a right-side icon and text. bind casts the root to FrameLayout first, then finds the four
 * children in a fixed order and throws on the first that is missing. inflate creates the layout
 * and passes its root to bind. The root FrameLayout is exposed both through getRoot and as
 * backLayout.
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

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

public final class AppLayoutCommonTitleLightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Not looked up by id: bind fills it with the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TintImageView backButton;

  @NonNull
  public final ImageView actionBarRightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppTextView actionBarRightText;

  private AppLayoutCommonTitleLightBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout backLayout, @NonNull TintImageView backButton,
      @NonNull ImageView actionBarRightIcon, @NonNull TextView titleText,
      @NonNull AppTextView actionBarRightText) {
    this.rootLayout = rootLayout;
    this.backLayout = backLayout;
    this.backButton = backButton;
    this.actionBarRightIcon = actionBarRightIcon;
    this.titleText = titleText;
    this.actionBarRightText = actionBarRightText;
  }

  @NonNull
  public static AppLayoutCommonTitleLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any id is checked.
      FrameLayout root = (FrameLayout) rootView;

      // The back button is found under the gobackView id and typed as TintImageView, so the layout
      // must declare that class or a subclass for this id.
      id = R.id.gobackView;
      TintImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_action_bar_right;
      ImageView actionBarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionBarRightIcon == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_action_bar_right;
      AppTextView actionBarRightText = ViewBindings.findChildViewById(rootView, id);
      if (actionBarRightText == null) {
        break missingId;
      }

      // root is passed twice, filling both rootLayout and backLayout with the same view.
      return new AppLayoutCommonTitleLightBinding(root, root, backButton, actionBarRightIcon, titleText, actionBarRightText);
    }
    // Reached only by a break; id still holds the first id that failed, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AppLayoutCommonTitleLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_layout_common_title_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutCommonTitleLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
