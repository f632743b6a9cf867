/*
 * Binds the success-tip dialog layout to its icon, its text view and its tinted root. inflate
 * hands the new tree to bind, which looks up the icon and then the text among the root's
 * descendants and fails on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class DialogIsSuccessBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout root;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final TintLinearLayout tipsLayout;

  @NonNull
  public final AppTextView tipsText;

  private DialogIsSuccessBinding(@NonNull TintLinearLayout rootView, @NonNull ImageView ivTips,
      @NonNull TintLinearLayout llRoot, @NonNull AppTextView tvTips) {
    this.root = rootView;
    this.tipsIcon = ivTips;
    this.tipsLayout = llRoot;
    this.tipsText = tvTips;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogIsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is attached, if asked, by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_is_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIsSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // tipsLayout is the root itself: ViewBindings.findChildViewById searches only below
      // rootView, so the root cannot be found that way and is taken by casting instead. tipsLayout
      // and getRoot() therefore return the same object.
      TintLinearLayout llRoot = (TintLinearLayout) rootView;

      id = R.id.tv_tips;
      AppTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Both casts of rootView must succeed for a binding to exist; a root of another type throws
      // ClassCastException at the earlier cast, before tv_tips is searched.
      return new DialogIsSuccessBinding((TintLinearLayout) rootView, ivTips, llRoot, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
