/*
 * Holds typed references to the views of the adapter_account_level_tab layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the result to bind. bind
 * resolves the six child views by id in a fixed order and either builds an instance or throws on
 * the first id it cannot find. Callers reach the views through the public final fields and reach
 * the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class AccountLevelTabBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fltStyleTag;

  @NonNull
  public final ImageView ivCheckedTag;

  @NonNull
  public final RCRelativeLayout rltLevelText;

  @NonNull
  public final TextView tvLevelText;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewLine;

  private AccountLevelTabBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fltStyleTag, @NonNull ImageView ivCheckedTag,
      @NonNull RCRelativeLayout rltLevelText, @NonNull TextView tvLevelText,
      @NonNull View viewBottomLine, @NonNull View viewLine) {
    this.rootView = rootView;
    this.fltStyleTag = fltStyleTag;
    this.ivCheckedTag = ivCheckedTag;
    this.rltLevelText = rltLevelText;
    this.tvLevelText = tvLevelText;
    this.viewBottomLine = viewBottomLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static AccountLevelTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLevelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than parent; attaching is then done by hand, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.adapter_account_level_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLevelTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flt_style_tag;
      FrameLayout fltStyleTag = ViewBindings.findChildViewById(rootView, id);
      if (fltStyleTag == null) {
        break missingId;
      }

      id = R.id.iv_checked_tag;
      ImageView ivCheckedTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedTag == null) {
        break missingId;
      }

      id = R.id.rlt_level_text;
      RCRelativeLayout rltLevelText = ViewBindings.findChildViewById(rootView, id);
      if (rltLevelText == null) {
        break missingId;
      }

      id = R.id.tv_level_text;
      TextView tvLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelText == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout, and it comes after the lookups so a missing id is reported first.
      return new AccountLevelTabBinding((RelativeLayout) rootView, fltStyleTag, ivCheckedTag,
          rltLevelText, tvLevelText, viewBottomLine, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
