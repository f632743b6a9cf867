/*
 * Wraps the act_cashout_result layout as a ViewBinding: one object holding typed references to the
 * root LinearLayout and 23 child views. Callers get an instance either through one of the two
 * inflate overloads, which both end in bind, or by calling bind on a view tree they already have.
 * bind resolves every child id before it constructs anything, so an instance either has all fields
 * set or is never created. The private constructor only stores what bind hands it, and the public
 * final fields let callers reach each view directly.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.DashedLineView;
import com.brilaria.trade211.R;

public final class CashoutResultBinding implements ViewBinding {
  /**
   * Top view of the layout, also returned by getRoot; bind casts the incoming root to
   * LinearLayout, so a layout whose root is another class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found by bind under the matching id, e.g.
   * imgCashoutResStepdone under img_cashout_res_stepdone, and none is null once the constructor
   * has run.
   */
  @NonNull
  public final ImageView imgCashoutResStepdone;

  @NonNull
  public final ImageView ivStepTwo;

  @NonNull
  public final LinearLayout lineLeftDone;

  @NonNull
  public final LinearLayout llStepOneRight;

  @NonNull
  public final LinearLayout llStepThree;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvArrivalAccount;

  /**
   * Declared as AppTextView rather than TextView, so the layout must hold that class or a subclass
   * under tv_arrival_account_text, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppTextView tvArrivalAccountText;

  @NonNull
  public final AppTextView tvCancleWithdrawal;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final AppTextView tvCommissionTemp;

  @NonNull
  public final AppTextView tvCommissionText;

  @NonNull
  public final TextView tvMergeOrder;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final AppTextView tvNetAmountText;

  @NonNull
  public final TextView tvStepOneContent;

  @NonNull
  public final TextView tvStepOneTitle;

  @NonNull
  public final TextView tvStepTwoContent;

  @NonNull
  public final TextView tvStepTwoTitle;

  @NonNull
  public final TextView tvWithdrawalAmount;

  /**
   * Typed as plain View, so any view class under view_placeholder satisfies bind.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * Custom DashedLineView; the layout must declare this class under view_step_two_bottom.
   */
  @NonNull
  public final DashedLineView viewStepTwoBottom;

  @NonNull
  public final View viewTemp;

  /**
   * Kept private so instances come only from bind, after every lookup has succeeded. Argument
   * order must match the call at the end of bind: many parameters share a type, so a swapped pair
   * would still compile and bind views to the wrong fields.
   */
  private CashoutResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCashoutResStepdone, @NonNull ImageView ivStepTwo,
      @NonNull LinearLayout lineLeftDone, @NonNull LinearLayout llStepOneRight,
      @NonNull LinearLayout llStepThree, @NonNull RecyclerView rv,
      @NonNull TextView tvArrivalAccount, @NonNull AppTextView tvArrivalAccountText,
      @NonNull AppTextView tvCancleWithdrawal, @NonNull TextView tvCommission,
      @NonNull AppTextView tvCommissionTemp, @NonNull AppTextView tvCommissionText,
      @NonNull TextView tvMergeOrder, @NonNull TextView tvNetAmount,
      @NonNull AppTextView tvNetAmountText, @NonNull TextView tvStepOneContent,
      @NonNull TextView tvStepOneTitle, @NonNull TextView tvStepTwoContent,
      @NonNull TextView tvStepTwoTitle, @NonNull TextView tvWithdrawalAmount,
      @NonNull View viewPlaceholder, @NonNull DashedLineView viewStepTwoBottom,
      @NonNull View viewTemp) {
    this.rootView = rootView;
    this.imgCashoutResStepdone = imgCashoutResStepdone;
    this.ivStepTwo = ivStepTwo;
    this.lineLeftDone = lineLeftDone;
    this.llStepOneRight = llStepOneRight;
    this.llStepThree = llStepThree;
    this.rv = rv;
    this.tvArrivalAccount = tvArrivalAccount;
    this.tvArrivalAccountText = tvArrivalAccountText;
    this.tvCancleWithdrawal = tvCancleWithdrawal;
    this.tvCommission = tvCommission;
    this.tvCommissionTemp = tvCommissionTemp;
    this.tvCommissionText = tvCommissionText;
    this.tvMergeOrder = tvMergeOrder;
    this.tvNetAmount = tvNetAmount;
    this.tvNetAmountText = tvNetAmountText;
    this.tvStepOneContent = tvStepOneContent;
    this.tvStepOneTitle = tvStepOneTitle;
    this.tvStepTwoContent = tvStepTwoContent;
    this.tvStepTwoTitle = tvStepTwoTitle;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.viewPlaceholder = viewPlaceholder;
    this.viewStepTwoBottom = viewStepTwoBottom;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static CashoutResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: passing the parent still gives the root layout params
    // generated by that parent, while keeping the return value the layout's own root instead of
    // the parent. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.act_cashout_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required id fails during inflate with the
    // exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static CashoutResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id is assigned before each lookup and left unchanged on break, so after the block it names
    // the child that was not found. For example, if tv_commission is absent, the nine lookups
    // before it succeed and id still holds R.id.tv_commission when control reaches the throw.
    missingId: {
      id = R.id.img_cashout_res_stepdone;
      // The generic result is cast to ImageView at this assignment, so a child of another class
      // under this id throws ClassCastException here rather than breaking out of the block.
      ImageView imgCashoutResStepdone = ViewBindings.findChildViewById(rootView, id);
      if (imgCashoutResStepdone == null) {
        break missingId;
      }

      id = R.id.iv_step_two;
      ImageView ivStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTwo == null) {
        break missingId;
      }

      id = R.id.line_left_done;
      LinearLayout lineLeftDone = ViewBindings.findChildViewById(rootView, id);
      if (lineLeftDone == null) {
        break missingId;
      }

      id = R.id.ll_step_one_right;
      LinearLayout llStepOneRight = ViewBindings.findChildViewById(rootView, id);
      if (llStepOneRight == null) {
        break missingId;
      }

      id = R.id.ll_step_three;
      LinearLayout llStepThree = ViewBindings.findChildViewById(rootView, id);
      if (llStepThree == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      id = R.id.tv_cancle_withdrawal;
      AppTextView tvCancleWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvCancleWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_commission_temp;
      AppTextView tvCommissionTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionTemp == null) {
        break missingId;
      }

      id = R.id.tv_commission_text;
      AppTextView tvCommissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionText == null) {
        break missingId;
      }

      id = R.id.tv_merge_order;
      TextView tvMergeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeOrder == null) {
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

      id = R.id.tv_step_one_content;
      TextView tvStepOneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOneContent == null) {
        break missingId;
      }

      id = R.id.tv_step_one_title;
      TextView tvStepOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_two_content;
      TextView tvStepTwoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwoContent == null) {
        break missingId;
      }

      id = R.id.tv_step_two_title;
      TextView tvStepTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwoTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_amount;
      TextView tvWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_step_two_bottom;
      // The cast to the custom DashedLineView happens at this assignment, as with every other
      // lookup.
      DashedLineView viewStepTwoBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewStepTwoBottom == null) {
        break missingId;
      }

      id = R.id.view_temp;
      // view_temp is an id resource shared with the lottery draw binding; the search is limited to
      // views below rootView, so a match in another layout does not count.
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; the root is stored after the same
      // LinearLayout cast noted on the field.
      return new CashoutResultBinding((LinearLayout) rootView, imgCashoutResStepdone, ivStepTwo,
          lineLeftDone, llStepOneRight, llStepThree, rv, tvArrivalAccount, tvArrivalAccountText,
          tvCancleWithdrawal, tvCommission, tvCommissionTemp, tvCommissionText, tvMergeOrder,
          tvNetAmount, tvNetAmountText, tvStepOneContent, tvStepOneTitle, tvStepTwoContent,
          tvStepTwoTitle, tvWithdrawalAmount, viewPlaceholder, viewStepTwoBottom, viewTemp);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so the message names
    // the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which the @NonNull return type rules out; callers of
    // inflate see it too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
