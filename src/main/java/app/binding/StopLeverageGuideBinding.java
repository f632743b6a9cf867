/*
 * Inflates dialog_stop_leverage_guide, or wraps an existing view, and exposes as typed fields its
 * TintLinearLayout root with a close image, two action text views and a title. Both inflate
 * overloads finish in bind, which resolves the four ids in order. If one is missing, it throws
 * before any binding is made and names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class StopLeverageGuideBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppTextView textCancel;

  @NonNull
  public final AppTextView textConfirm;

  @NonNull
  public final TextView tvTitle;

  private StopLeverageGuideBinding(@NonNull TintLinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull AppTextView textCancel, @NonNull AppTextView textConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopLeverageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopLeverageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so bind receives the layout root; parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_stop_leverage_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a TintLinearLayout holding iv_close, text_cancel, text_confirm and tv_title
   * beneath it. The cast checks the root type only after all four are found.
   */
  @NonNull
  public static StopLeverageGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      AppTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      AppTextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      // Last check: if only tv_title is absent, id is R.id.tv_title at the break and the message
      // names it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StopLeverageGuideBinding((TintLinearLayout) rootView, ivClose, textCancel,
          textConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
