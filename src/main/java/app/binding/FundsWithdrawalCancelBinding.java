/*
 * Inflates dialog_funds_withdrawal_cancle, or wraps an existing view, and exposes its
 * TintLinearLayout root and two text views as typed fields. inflate delegates to bind, which
 * requires both ids and throws an exception naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class FundsWithdrawalCancelBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final AppTextView textCancel;

  @NonNull
  public final AppTextView textSubmit;

  /**
   * The parameter textCancle is stored in textCancel; bind passes the view found under
   * R.id.text_cancle.
   */
  private FundsWithdrawalCancelBinding(@NonNull TintLinearLayout rootView,
      @NonNull AppTextView textCancle, @NonNull AppTextView textSubmit) {
    this.rootView = rootView;
    this.textCancel = textCancle;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsWithdrawalCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundsWithdrawalCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_funds_withdrawal_cancle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundsWithdrawalCancelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before text_submit, so if both are missing the message names text_cancle.
      id = R.id.text_cancle;
      AppTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_submit;
      AppTextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new FundsWithdrawalCancelBinding((TintLinearLayout) rootView, textCancel, textSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
