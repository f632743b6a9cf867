/*
 * Binds the lucky-draw credit dialog layout: a LinearLayout root holding a close icon, an icon
 * image, a confirm AppTextView, a details TextView and an AppCompatTextView title. Both inflate
 * overloads end in bind, which finds the five children in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise returns a binding whose
 * fields are all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class DialogLuckyDrawCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppTextView textConfirm;

  @NonNull
  public final TextView textDetails;

  /**
   * tvTitle is typed AppCompatTextView, unlike the plain TextView titles in the other bindings
   * here. The layout element for tv_title must be that class or a subclass, or bind's assignment
   * fails.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogLuckyDrawCreditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull AppTextView textConfirm, @NonNull TextView textDetails,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.textConfirm = textConfirm;
    this.textDetails = textDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyDrawCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout params declared on the XML root are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyDrawCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lucky_draw_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawCreditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A missing iv_close is reported before anything else is checked. The lookups stop at the
    // first failure, so one call reveals at most one absent id.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      AppTextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.text_details;
      TextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLuckyDrawCreditBinding((LinearLayout) rootView, ivClose, ivIcon, textConfirm,
          textDetails, tvTitle);
    }
    // The name is resolved only on the failure path, so a successful bind does no resource-name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
