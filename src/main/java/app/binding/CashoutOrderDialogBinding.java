/*
 * Binds the cash-out order dialog layout to typed view references. inflate builds the view tree
 * from its layout resource and hands the root to bind, which looks up eleven child views by id and
 * passes them, with the root cast to LinearLayout, to the private constructor. The fields are
 * final and nothing is looked up again, so each one keeps the view found at bind time. If any
 * required child is absent, bind throws with the resource name of the first missing id instead of
 * returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class CashoutOrderDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached by callers only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout netAmountLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppTextView cancelText;

  @NonNull
  public final AppTextView cashoutText;

  @NonNull
  public final TextView arrivalAccount;

  @NonNull
  public final AppTextView arrivalAccountText;

  @NonNull
  public final TextView commission;

  @NonNull
  public final AppTextView commissionText;

  @NonNull
  public final TextView netAmount;

  @NonNull
  public final AppTextView netAmountText;

  @NonNull
  public final TextView withdrawalAmount;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; parameter
   * names follow the layout ids and are stored under different field names, for example
   * ll_net_amount into netAmountLayout.
   */
  private CashoutOrderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNetAmount, @NonNull RecyclerView recyclerView,
      @NonNull AppTextView textCancel, @NonNull AppTextView textCashout,
      @NonNull TextView tvArrivalAccount, @NonNull AppTextView tvArrivalAccountText,
      @NonNull TextView tvCommission, @NonNull AppTextView tvCommissionText,
      @NonNull TextView tvNetAmount, @NonNull AppTextView tvNetAmountText,
      @NonNull TextView tvWithdrawalAmount) {
    this.rootView = rootView;
    this.netAmountLayout = llNetAmount;
    this.recyclerView = recyclerView;
    this.cancelText = textCancel;
    this.cashoutText = textCashout;
    this.arrivalAccount = tvArrivalAccount;
    this.arrivalAccountText = tvArrivalAccountText;
    this.commission = tvCommission;
    this.commissionText = tvCommissionText;
    this.netAmount = tvNetAmount;
    this.netAmountText = tvNetAmountText;
    this.withdrawalAmount = tvWithdrawalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout params are not applied and nothing is attached, so the caller
   * must place getRoot() itself.
   */
  @NonNull
  public static CashoutOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent, while passing parent still lets the root's layout params be built for it; attaching
    // is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_4split_cashout_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order and the first one with no matching descendant stops the walk,
   * so if both ll_net_amount and recycler_view are absent only ll_net_amount is reported. A found
   * view of the wrong class fails with ClassCastException at its assignment, and a root that is
   * not a LinearLayout fails at the final cast.
   */
  @NonNull
  public static CashoutOrderDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.ll_net_amount;
      LinearLayout llNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (llNetAmount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      AppTextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_cashout;
      AppTextView textCashout = ViewBindings.findChildViewById(rootView, id);
      if (textCashout == null) {
        break missingId;
      }

      id = R.id.tv_arrival_account;
      TextView tvArrivalAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalAccount == null) {
        break missingId;
      }

      id = R.id.tv_arrival_account_text;
      AppTextView tvArrivalAccountText = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalAccountText == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_commission_text;
      AppTextView tvCommissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionText == null) {
        break missingId;
      }

      id = R.id.tv_net_amount;
      TextView tvNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmount == null) {
        break missingId;
      }

      id = R.id.tv_net_amount_text;
      AppTextView tvNetAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmountText == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_amount;
      TextView tvWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      return new CashoutOrderDialogBinding((LinearLayout) rootView, llNetAmount, recyclerView,
          textCancel, textCashout, tvArrivalAccount, tvArrivalAccountText, tvCommission,
          tvCommissionText, tvNetAmount, tvNetAmountText, tvWithdrawalAmount);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_commission
    // gives a message ending in id/tv_commission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
