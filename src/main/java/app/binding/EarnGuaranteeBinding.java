/*
 * Binds the views of the earn-guarantee screen, whose required children include a
 * NestedScrollView, a RecyclerView, three LinearLayout rows and many text views. inflate creates
 * the layout and passes its root to bind. bind resolves eighteen children one after another,
 * recording each ID before its lookup, and leaves the labeled block at the first null. The missing
 * ID's resource name then goes into a NullPointerException; otherwise the views go into final
 * fields that stay fixed for the binding's life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;
import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

/**
 * Every public field is final and set once in the private constructor, so a binding never points
 * at a different view after bind returns; the root is reached through getRoot.
 */
public final class EarnGuaranteeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLeverageAccumulatedOrderNum;

  @NonNull
  public final LinearLayout llQuickAccumulatedOrderNum;

  @NonNull
  public final LinearLayout llRemainingAccumulatedOrderNum;

  @NonNull
  public final RecyclerView rvQa;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvAccumulatedAmount;

  @NonNull
  public final TextView tvAccumulatedAmountText;

  /**
   * tvDeposit, tvTrade1 and tvTrade2 are typed as AppTextView, so the layout must use that class
   * or a subclass for these IDs; a plain TextView there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppTextView tvDeposit;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLeverageAccumulatedOrderNum;

  @NonNull
  public final TextView tvLeverageAccumulatedOrderNumText;

  @NonNull
  public final TextView tvMaxRewardOneOrder;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvQuickAccumulatedOrderNum;

  @NonNull
  public final TextView tvQuickAccumulatedOrderNumText;

  @NonNull
  public final TextView tvRemainingAccumulatedOrderNum;

  @NonNull
  public final AppTextView tvTrade1;

  @NonNull
  public final AppTextView tvTrade2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private EarnGuaranteeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLeverageAccumulatedOrderNum,
      @NonNull LinearLayout llQuickAccumulatedOrderNum,
      @NonNull LinearLayout llRemainingAccumulatedOrderNum, @NonNull RecyclerView rvQa,
      @NonNull NestedScrollView sv, @NonNull TextView tvAccumulatedAmount,
      @NonNull TextView tvAccumulatedAmountText, @NonNull AppTextView tvDeposit,
      @NonNull TextView tvHelp, @NonNull TextView tvLeverageAccumulatedOrderNum,
      @NonNull TextView tvLeverageAccumulatedOrderNumText,
      @NonNull TextView tvMaxRewardOneOrder, @NonNull TextView tvMore,
      @NonNull TextView tvQuickAccumulatedOrderNum,
      @NonNull TextView tvQuickAccumulatedOrderNumText,
      @NonNull TextView tvRemainingAccumulatedOrderNum, @NonNull AppTextView tvTrade1,
      @NonNull AppTextView tvTrade2) {
    this.rootView = rootView;
    this.llLeverageAccumulatedOrderNum = llLeverageAccumulatedOrderNum;
    this.llQuickAccumulatedOrderNum = llQuickAccumulatedOrderNum;
    this.llRemainingAccumulatedOrderNum = llRemainingAccumulatedOrderNum;
    this.rvQa = rvQa;
    this.sv = sv;
    this.tvAccumulatedAmount = tvAccumulatedAmount;
    this.tvAccumulatedAmountText = tvAccumulatedAmountText;
    this.tvDeposit = tvDeposit;
    this.tvHelp = tvHelp;
    this.tvLeverageAccumulatedOrderNum = tvLeverageAccumulatedOrderNum;
    this.tvLeverageAccumulatedOrderNumText = tvLeverageAccumulatedOrderNumText;
    this.tvMaxRewardOneOrder = tvMaxRewardOneOrder;
    this.tvMore = tvMore;
    this.tvQuickAccumulatedOrderNum = tvQuickAccumulatedOrderNum;
    this.tvQuickAccumulatedOrderNumText = tvQuickAccumulatedOrderNumText;
    this.tvRemainingAccumulatedOrderNum = tvRemainingAccumulatedOrderNum;
    this.tvTrade1 = tvTrade1;
    this.tvTrade2 = tvTrade2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarnGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only reads parent to create the root's layout params;
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frag_earn_guarantee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarnGuaranteeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a break from anywhere in this block leaves id
    // naming exactly the view that returned null.
    missingId: {
      id = R.id.ll_leverage_accumulated_order_num;
      // The result type is inferred from the assigned variable, so no cast appears here; null
      // means the view was not found and ends the binding attempt.
      LinearLayout llLeverageAccumulatedOrderNum=ViewUtils.findViewByIdRecursive(rootView, id);
      if (llLeverageAccumulatedOrderNum == null) {
        break missingId;
      }

      id = R.id.ll_quick_accumulated_order_num;
      LinearLayout llQuickAccumulatedOrderNum=ViewUtils.findViewByIdRecursive(rootView, id);
      if (llQuickAccumulatedOrderNum == null) {
        break missingId;
      }

      id = R.id.ll_remaining_accumulated_order_num;
      LinearLayout llRemainingAccumulatedOrderNum=ViewUtils.findViewByIdRecursive(rootView, id);
      if (llRemainingAccumulatedOrderNum == null) {
        break missingId;
      }

      id = R.id.rv_qa;
      RecyclerView rvQa=ViewUtils.findViewByIdRecursive(rootView, id);
      if (rvQa == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv=ViewUtils.findViewByIdRecursive(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_accumulated_amount;
      TextView tvAccumulatedAmount=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvAccumulatedAmount == null) {
        break missingId;
      }

      id = R.id.tv_accumulated_amount_text;
      TextView tvAccumulatedAmountText=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvAccumulatedAmountText == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      AppTextView tvDeposit=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_leverage_accumulated_order_num;
      TextView tvLeverageAccumulatedOrderNum=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvLeverageAccumulatedOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_leverage_accumulated_order_num_text;
      TextView tvLeverageAccumulatedOrderNumText=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvLeverageAccumulatedOrderNumText == null) {
        break missingId;
      }

      id = R.id.tv_max_reward_one_order;
      TextView tvMaxRewardOneOrder=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvMaxRewardOneOrder == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_quick_accumulated_order_num;
      TextView tvQuickAccumulatedOrderNum=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvQuickAccumulatedOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_quick_accumulated_order_num_text;
      TextView tvQuickAccumulatedOrderNumText=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvQuickAccumulatedOrderNumText == null) {
        break missingId;
      }

      id = R.id.tv_remaining_accumulated_order_num;
      TextView tvRemainingAccumulatedOrderNum=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvRemainingAccumulatedOrderNum == null) {
        break missingId;
      }

      // Lookup order only matters when several views are absent: the earliest one in this sequence
      // is the one reported.
      id = R.id.tv_trade_1;
      AppTextView tvTrade1=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTrade1 == null) {
        break missingId;
      }

      id = R.id.tv_trade_2;
      AppTextView tvTrade2=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTrade2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eighteen lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-ID error.
      return new EarnGuaranteeBinding((LinearLayout) rootView, llLeverageAccumulatedOrderNum,
          llQuickAccumulatedOrderNum, llRemainingAccumulatedOrderNum, rvQa, sv,
          tvAccumulatedAmount, tvAccumulatedAmountText, tvDeposit, tvHelp,
          tvLeverageAccumulatedOrderNum, tvLeverageAccumulatedOrderNumText, tvMaxRewardOneOrder,
          tvMore, tvQuickAccumulatedOrderNum, tvQuickAccumulatedOrderNumText,
          tvRemainingAccumulatedOrderNum, tvTrade1, tvTrade2);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing
    // tv_trade_2 gives a message ending in id/tv_trade_2; it throws Resources.NotFoundException if
    // the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
