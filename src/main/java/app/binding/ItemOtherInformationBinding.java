/*
 * Binds the item_other_informtion layout, whose root is a LinearLayout, to five typed child views:
 * an image, a RelativeLayout, two TextViews and a plain View. A binding is created either through
 * inflate, which delegates to bind, or through bind on a tree inflated elsewhere. bind checks the
 * children in the same order as the constructor arguments and stops at the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class ItemOtherInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivModifyFv;

  @NonNull
  public final RelativeLayout rlModifyFv;

  @NonNull
  public final TextView tvModifyFv;

  @NonNull
  public final TextView tvModifyFvTitle;

  @NonNull
  public final View viewLine;

  private ItemOtherInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivModifyFv, @NonNull RelativeLayout rlModifyFv,
      @NonNull TextView tvModifyFv, @NonNull TextView tvModifyFvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivModifyFv = ivModifyFv;
    this.rlModifyFv = rlModifyFv;
    this.tvModifyFv = tvModifyFv;
    this.tvModifyFvTitle = tvModifyFvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is named item_other_informtion, unlike the class; renaming the resource
    // without updating this reference breaks the R lookup at compile time.
    View root = inflater.inflate(R.layout.item_other_informtion, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException after
    // the tree is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherInformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If rl_modify_fv is missing, the break leaves id at rl_modify_fv, so the message names it,
    // and tv_modify_fv, tv_modify_fv_title and view_line are skipped.
    missingId: {
      id = R.id.iv_modify_fv;
      ImageView ivModifyFv = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivModifyFv == null) {
        break missingId;
      }

      id = R.id.rl_modify_fv;
      RelativeLayout rlModifyFv = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rlModifyFv == null) {
        break missingId;
      }

      id = R.id.tv_modify_fv;
      TextView tvModifyFv = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvModifyFv == null) {
        break missingId;
      }

      id = R.id.tv_modify_fv_title;
      TextView tvModifyFvTitle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvModifyFvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null, matching the @NonNull fields;
      // the root cast needs a LinearLayout root.
      return new ItemOtherInformationBinding((LinearLayout) rootView, ivModifyFv, rlModifyFv,
          tvModifyFv, tvModifyFvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
