/*
 * Holds typed references into the view tree inflated from R.layout.frag_leverage_order_confirm: a
 * LinearLayout root plus sixteen required children, which are an ImageView, a TintLinearLayout,
 * two LinearLayouts and twelve TextViews. Both inflate overloads create the tree and hand it to
 * bind, which searches for each child by id in a fixed order and stops at the first one it cannot
 * find. On success the private constructor stores every reference in a public final field. On
 * failure a NullPointerException names the missing id, so bind never produces a holder with a null
 * field.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class LeverageOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed as TintLinearLayout rather than LinearLayout, so the layout must declare that class or a
   * subclass under ll_create_order, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TintLinearLayout createOrderLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView bugOrSellText;

  @NonNull
  public final TextView buyOrSellPriceText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView floatingPointText;

  @NonNull
  public final TextView floatingPriceText;

  @NonNull
  public final TextView investmentAmountText;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView stopLossText;

  @NonNull
  public final TextView stopProfitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalAmountText;

  /**
   * Parameters must stay in the same order as the constructor call at the end of bind. Twelve of
   * them are TextView, so swapping two would still compile but would bind each field to the wrong
   * view.
   */
  private LeverageOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TintLinearLayout llCreateOrder,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull TextView tvBugOrSell,
      @NonNull TextView tvBuyOrSellPrice, @NonNull TextView tvCancel, @NonNull TextView tvFee,
      @NonNull TextView tvFloatingPoint, @NonNull TextView tvFloatingPrice,
      @NonNull TextView tvInvestmentAmount, @NonNull TextView tvProductName,
      @NonNull TextView tvStopLoss, @NonNull TextView tvStopProfit, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalAmount) {
    this.root = rootView;
    this.closeIcon = ivClose;
    this.createOrderLayout = llCreateOrder;
    this.leftLayout = llLeft;
    this.rightLayout = llRight;
    this.bugOrSellText = tvBugOrSell;
    this.buyOrSellPriceText = tvBuyOrSellPrice;
    this.cancelText = tvCancel;
    this.feeText = tvFee;
    this.floatingPointText = tvFloatingPoint;
    this.floatingPriceText = tvFloatingPrice;
    this.investmentAmountText = tvInvestmentAmount;
    this.productNameText = tvProductName;
    this.stopLossText = tvStopLoss;
    this.stopProfitText = tvStopProfit;
    this.titleText = tvTitle;
    this.totalAmountText = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LeverageOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeverageOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so parent only supplies layout params; the explicit addView below
    // does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.frag_leverage_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeverageOrderConfirmBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type. A view of another type under this id throws ClassCastException rather than taking
      // the missing-id path.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_create_order;
      TintLinearLayout llCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (llCreateOrder == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // Twelve TextView lookups follow, in alphabetical order of id. If, say, tv_fee is absent, id
      // holds R.id.tv_fee at the break and none of the eight later ids are searched.
      id = R.id.tv_bug_or_sell;
      TextView tvBugOrSell = ViewBindings.findChildViewById(rootView, id);
      if (tvBugOrSell == null) {
        break missingId;
      }

      id = R.id.tv_buy_or_sell_price;
      TextView tvBuyOrSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyOrSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_floating_point;
      TextView tvFloatingPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPoint == null) {
        break missingId;
      }

      id = R.id.tv_floating_price;
      TextView tvFloatingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPrice == null) {
        break missingId;
      }

      id = R.id.tv_investment_amount;
      TextView tvInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss;
      TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLoss == null) {
        break missingId;
      }

      id = R.id.tv_stop_profit;
      TextView tvStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvStopProfit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root is cast only here, after all sixteen lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new LeverageOrderConfirmBinding((LinearLayout) rootView, ivClose, llCreateOrder,
          llLeft, llRight, tvBugOrSell, tvBuyOrSellPrice, tvCancel, tvFee, tvFloatingPoint,
          tvFloatingPrice, tvInvestmentAmount, tvProductName, tvStopLoss, tvStopProfit, tvTitle,
          tvTotalAmount);
    }
    // Turns the last stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
