/*
 * Binds the cashout confirmation dialog layout to typed references for its eight text views and
 * its tinted linear root, so callers can set the amount, arrival amount, bank id and fee texts
 * without repeated lookups. Both inflate overloads funnel into bind, which checks every required
 * child in a fixed order. bind then builds the instance through the private constructor, which
 * nothing else calls. Each field is final and set once, so a binding always points at the views of
 * the single tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class DialogCashoutConfirmBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout root;

  @NonNull
  public final TextView cashoutAmount;

  @NonNull
  public final TextView cashoutAmountText;

  @NonNull
  public final TextView cashoutArrivalAmount;

  @NonNull
  public final TextView cashoutArrivalAmountText;

  @NonNull
  public final TextView cashoutBankid;

  @NonNull
  public final TextView cashoutBankidText;

  @NonNull
  public final TextView cashoutFee;

  @NonNull
  public final TextView cashoutFeeText;

  private DialogCashoutConfirmBinding(@NonNull TintLinearLayout rootView,
      @NonNull TextView tvCashoutAmount, @NonNull TextView tvCashoutAmountText,
      @NonNull TextView tvCashoutArrivalAmount, @NonNull TextView tvCashoutArrivalAmountText,
      @NonNull TextView tvCashoutBankid, @NonNull TextView tvCashoutBankidText,
      @NonNull TextView tvCashoutFee, @NonNull TextView tvCashoutFeeText) {
    this.root = rootView;
    this.cashoutAmount = tvCashoutAmount;
    this.cashoutAmountText = tvCashoutAmountText;
    this.cashoutArrivalAmount = tvCashoutArrivalAmount;
    this.cashoutArrivalAmountText = tvCashoutArrivalAmountText;
    this.cashoutBankid = tvCashoutBankid;
    this.cashoutBankidText = tvCashoutBankidText;
    this.cashoutFee = tvCashoutFee;
    this.cashoutFeeText = tvCashoutFeeText;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCashoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-derived layout
    // parameters until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that parent, while false
    // keeps it from attaching; attaching happens only in the next step, so attachToParent true
    // needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cashout_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashoutConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the missing view's resource id; only a full pass reaches the return.
    missingId: {
      id = R.id.tv_cashout_amount;
      TextView cashoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashoutAmount == null) {
        break missingId;
      }

      id = R.id.tv_cashout_amount_text;
      TextView cashoutAmountText = ViewBindings.findChildViewById(rootView, id);
      if (cashoutAmountText == null) {
        break missingId;
      }

      id = R.id.tv_cashout_arrival_amount;
      TextView cashoutArrivalAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashoutArrivalAmount == null) {
        break missingId;
      }

      id = R.id.tv_cashout_arrival_amount_text;
      TextView cashoutArrivalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (cashoutArrivalAmountText == null) {
        break missingId;
      }

      id = R.id.tv_cashout_bankid;
      TextView cashoutBankid = ViewBindings.findChildViewById(rootView, id);
      if (cashoutBankid == null) {
        break missingId;
      }

      id = R.id.tv_cashout_bankid_text;
      TextView cashoutBankidText = ViewBindings.findChildViewById(rootView, id);
      if (cashoutBankidText == null) {
        break missingId;
      }

      id = R.id.tv_cashout_fee;
      TextView cashoutFee = ViewBindings.findChildViewById(rootView, id);
      if (cashoutFee == null) {
        break missingId;
      }

      id = R.id.tv_cashout_fee_text;
      TextView cashoutFeeText = ViewBindings.findChildViewById(rootView, id);
      if (cashoutFeeText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a TintLinearLayout; binding any other root view ends
      // in a ClassCastException rather than the missing-view error.
      return new DialogCashoutConfirmBinding((TintLinearLayout) rootView, cashoutAmount,
          cashoutAmountText, cashoutArrivalAmount, cashoutArrivalAmountText, cashoutBankid,
          cashoutBankidText, cashoutFee, cashoutFeeText);
    }
    // Example: if tv_cashout_amount and tv_cashout_amount_text are found but
    // tv_cashout_arrival_amount is not, id still holds R.id.tv_cashout_arrival_amount here, and
    // the message names that entry while the five later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
