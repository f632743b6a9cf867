/*
 * Binds the header row of a check-in item: two images, a tab container, a title and a plain view,
 * all found under a TintLinearLayout root. bind walks the five ids in a fixed order and leaves the
 * labelled block at the first absent one. The result is either a complete binding or a
 * NullPointerException naming that id. The inflate overloads only choose the layout and optionally
 * attach it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class DailyCheckInTopBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout root;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from the child with id view; the field name and the id differ.
   */
  @NonNull
  public final View tabView;

  private DailyCheckInTopBinding(@NonNull TintLinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivRed, @NonNull RelativeLayout rlTab, @NonNull TextView tvTitle,
      @NonNull View tabView) {
    this.root = rootView;
    this.ivArrow = ivArrow;
    this.ivRed = ivRed;
    this.rlTab = rlTab;
    this.tvTitle = tvTitle;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DailyCheckInTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCheckInTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation but before bind, so when attachToParent is true and bind
    // then throws, the root is already added to the parent.
    View root = inflater.inflate(R.layout.item_daily_check_in_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCheckInTopBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying this id satisfies the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to TintLinearLayout holds only if the layout's top element is that class or a
      // subclass of it.
      return new DailyCheckInTopBinding((TintLinearLayout) rootView, ivArrow, ivRed, rlTab, tvTitle,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
