/*
 * Holds typed references to the five required children of the item_date_vertical layout and its
 * FrameLayout root, built either by inflating that layout or by binding an existing root. bind
 * fills the fields in order and throws a NullPointerException naming the first ID it cannot find.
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
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class DateVerticalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvDate;

  /**
   * vBg and vLineContainer are typed as plain View, so whatever view class carries those IDs in
   * the layout is accepted.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vLineContainer;

  private DateVerticalItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivSelected, @NonNull TextView tvDate, @NonNull View vBg,
      @NonNull View vLineContainer) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivSelected = ivSelected;
    this.tvDate = tvDate;
    this.vBg = vBg;
    this.vLineContainer = vLineContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateVerticalItemBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the ID that failed: with iv_dot and iv_selected found but tv_date
    // absent, the message names tv_date and the v_bg and v_line_container lookups are skipped.
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewUtils.findViewByIdRecursive(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_line_container;
      View vLineContainer = ViewUtils.findViewByIdRecursive(rootView, id);
      if (vLineContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new DateVerticalItemBinding((FrameLayout) rootView, ivDot, ivSelected, tvDate, vBg,
          vLineContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DateVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_date_vertical, parent, false);
    // Attaching happens after inflation and before bind, and needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
