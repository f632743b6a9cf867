/*
 * Inflates the dialog_bug_card layout, or wraps an already inflated view, and exposes its root
 * plus nine child views as typed final fields. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and builds the instance only when all of them are found;
 * otherwise it throws an exception that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class BugCardDialogBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree. bind casts it to TintLinearLayout, so the layout's root
   * must be that type.
   */
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final AppButton btnCancel;

  @NonNull
  public final AppButton btnConfirm;

  @NonNull
  public final EditText edInputTradepassword;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llEdittext;

  @NonNull
  public final TextView titleHit;

  @NonNull
  public final TextView titleSub;

  @NonNull
  public final TextView tvEdittextTip;

  @NonNull
  public final TextView tvErrorInfo;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private BugCardDialogBinding(@NonNull TintLinearLayout rootView, @NonNull AppButton btnCancel,
      @NonNull AppButton btnConfirm, @NonNull EditText edInputTradepassword,
      @NonNull ImageView ivDel, @NonNull LinearLayout llEdittext, @NonNull TextView titleHit,
      @NonNull TextView titleSub, @NonNull TextView tvEdittextTip, @NonNull TextView tvErrorInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edInputTradepassword = edInputTradepassword;
    this.ivDel = ivDel;
    this.llEdittext = llEdittext;
    this.titleHit = titleHit;
    this.titleSub = titleSub;
    this.tvEdittextTip = tvEdittextTip;
    this.tvErrorInfo = tvErrorInfo;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BugCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent. Here
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_bug_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants hold the required ids, such as one inflated elsewhere. The
   * lookups search beneath rootView, and rootView itself must be a TintLinearLayout or the cast
   * fails with ClassCastException.
   */
  @NonNull
  public static BugCardDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error. If btn_cancel exists but btn_confirm does not, id still
      // holds R.id.btn_confirm at the break, and that name is reported.
      id = R.id.btn_cancel;
      AppButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ed_input_tradepassword;
      EditText edInputTradepassword = ViewBindings.findChildViewById(rootView, id);
      if (edInputTradepassword == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_edittext;
      LinearLayout llEdittext = ViewBindings.findChildViewById(rootView, id);
      if (llEdittext == null) {
        break missingId;
      }

      id = R.id.titleHit;
      TextView titleHit = ViewBindings.findChildViewById(rootView, id);
      if (titleHit == null) {
        break missingId;
      }

      id = R.id.titleSub;
      TextView titleSub = ViewBindings.findChildViewById(rootView, id);
      if (titleSub == null) {
        break missingId;
      }

      id = R.id.tv_edittext_tip;
      TextView tvEdittextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittextTip == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      return new BugCardDialogBinding((TintLinearLayout) rootView, btnCancel, btnConfirm,
          edInputTradepassword, ivDel, llEdittext, titleHit, titleSub, tvEdittextTip, tvErrorInfo);
    }
    // Reached only through a break. Turns the failing int id into its full resource name, such as
    // package:id/tv_error_info, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
