/*
 * Binds the item_open_order_consult_right layout and exposes twenty child views as final fields
 * beside its RelativeLayout root. inflate builds the layout unattached, adds it to a parent if
 * asked, and always hands the root to bind. bind looks up the children one by one in a fixed
 * order. The first lookup that returns null ends the search, and a NullPointerException is thrown
 * with that ID's resource name. So a constructed holder has every one of the twenty references set
 * to a found view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OpenOrderConsultRightBinding implements ViewBinding {
  /**
   * The layout root passed to bind, cast to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBuyShell;

  @NonNull
  public final ImageView ivOpenMessageHead;

  @NonNull
  public final ImageView ivResendFail;

  /**
   * Typed as ProgressBar, not ImageView. The view under R.id.iv_resend_sending must therefore be a
   * ProgressBar, and callers use it through ProgressBar methods.
   */
  @NonNull
  public final ProgressBar ivResendSending;

  @NonNull
  public final ImageView ivTradeProduct;

  @NonNull
  public final ImageView ivTradition;

  @NonNull
  public final ImageView ivTraditionEntrust;

  @NonNull
  public final ImageView ivTraditionTri;

  /**
   * Three RelativeLayout fields, this one, llOrderConsultCard and llOrderLayout, are all found
   * under the root by their own IDs. None of them is the root itself.
   */
  @NonNull
  public final RelativeLayout layoutVoucherProfitLoss;

  @NonNull
  public final RelativeLayout llOrderConsultCard;

  @NonNull
  public final RelativeLayout llOrderLayout;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvBuyShell;

  @NonNull
  public final TextView tvClosePrice;

  @NonNull
  public final TextView tvLots;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOpenOrderId;

  @NonNull
  public final TextView tvTradeCode;

  @NonNull
  public final TextView tvVoucherProfitLoss;

  /**
   * Declared as plain View, so any widget class under R.id.view_line satisfies the lookup, and
   * callers get only View methods on it.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so bind is the only way to create an instance, and only after all
   * twenty lookups succeed.
   */
  private OpenOrderConsultRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBuyShell, @NonNull ImageView ivOpenMessageHead,
      @NonNull ImageView ivResendFail, @NonNull ProgressBar ivResendSending,
      @NonNull ImageView ivTradeProduct, @NonNull ImageView ivTradition,
      @NonNull ImageView ivTraditionEntrust, @NonNull ImageView ivTraditionTri,
      @NonNull RelativeLayout layoutVoucherProfitLoss,
      @NonNull RelativeLayout llOrderConsultCard,
      @NonNull RelativeLayout llOrderLayout, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvBuyShell, @NonNull TextView tvClosePrice, @NonNull TextView tvLots,
      @NonNull TextView tvMoney, @NonNull TextView tvOpenOrderId, @NonNull TextView tvTradeCode,
      @NonNull TextView tvVoucherProfitLoss, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBuyShell = ivBuyShell;
    this.ivOpenMessageHead = ivOpenMessageHead;
    this.ivResendFail = ivResendFail;
    this.ivResendSending = ivResendSending;
    this.ivTradeProduct = ivTradeProduct;
    this.ivTradition = ivTradition;
    this.ivTraditionEntrust = ivTraditionEntrust;
    this.ivTraditionTri = ivTraditionTri;
    this.layoutVoucherProfitLoss = layoutVoucherProfitLoss;
    this.llOrderConsultCard = llOrderConsultCard;
    this.llOrderLayout = llOrderLayout;
    this.tvBuyPrice = tvBuyPrice;
    this.tvBuyShell = tvBuyShell;
    this.tvClosePrice = tvClosePrice;
    this.tvLots = tvLots;
    this.tvMoney = tvMoney;
    this.tvOpenOrderId = tvOpenOrderId;
    this.tvTradeCode = tvTradeCode;
    this.tvVoucherProfitLoss = tvVoucherProfitLoss;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root's layout_ attributes are not resolved against a
   * container.
   */
  @NonNull
  public static OpenOrderConsultRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenOrderConsultRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the RelativeLayout root bind expects. With
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_open_order_consult_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenOrderConsultRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields: images first, then layouts, text views and
      // finally view_line. Each null check breaks out at once, so later IDs are never searched
      // after a miss.
      id = R.id.iv_buy_shell;
      ImageView ivBuyShell = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyShell == null) {
        break missingId;
      }

      id = R.id.iv_open_message_head;
      ImageView ivOpenMessageHead = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMessageHead == null) {
        break missingId;
      }

      id = R.id.iv_resend_fail;
      ImageView ivResendFail = ViewBindings.findChildViewById(rootView, id);
      if (ivResendFail == null) {
        break missingId;
      }

      // The generic lookup is assigned to a ProgressBar here. A view of another class under this
      // ID would fail the assignment with ClassCastException rather than produce the missing-view
      // message.
      id = R.id.iv_resend_sending;
      ProgressBar ivResendSending = ViewBindings.findChildViewById(rootView, id);
      if (ivResendSending == null) {
        break missingId;
      }

      id = R.id.iv_trade_product;
      ImageView ivTradeProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeProduct == null) {
        break missingId;
      }

      id = R.id.iv_tradition;
      ImageView ivTradition = ViewBindings.findChildViewById(rootView, id);
      if (ivTradition == null) {
        break missingId;
      }

      id = R.id.iv_tradition_entrust;
      ImageView ivTraditionEntrust = ViewBindings.findChildViewById(rootView, id);
      if (ivTraditionEntrust == null) {
        break missingId;
      }

      id = R.id.iv_tradition_tri;
      ImageView ivTraditionTri = ViewBindings.findChildViewById(rootView, id);
      if (ivTraditionTri == null) {
        break missingId;
      }

      // Resource IDs with mixed case, such as layout_voucher_profitLoss, tv_buyPrice and
      // tv_closePrice, must match the layout's ID names exactly.
      id = R.id.layout_voucher_profitLoss;
      RelativeLayout layoutVoucherProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucherProfitLoss == null) {
        break missingId;
      }

      id = R.id.ll_order_consult_card;
      RelativeLayout llOrderConsultCard = ViewBindings.findChildViewById(rootView, id);
      if (llOrderConsultCard == null) {
        break missingId;
      }

      id = R.id.ll_order_layout;
      RelativeLayout llOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOrderLayout == null) {
        break missingId;
      }

      id = R.id.tv_buyPrice;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_shell;
      TextView tvBuyShell = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShell == null) {
        break missingId;
      }

      id = R.id.tv_closePrice;
      TextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePrice == null) {
        break missingId;
      }

      // For example, if every view before tv_lots is found but tv_lots is absent, id still equals
      // R.id.tv_lots at the break. The exception names tv_lots, and tv_money onward are not
      // checked.
      id = R.id.tv_lots;
      TextView tvLots = ViewBindings.findChildViewById(rootView, id);
      if (tvLots == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_open_order_id;
      TextView tvOpenOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenOrderId == null) {
        break missingId;
      }

      id = R.id.tv_trade_code;
      TextView tvTradeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeCode == null) {
        break missingId;
      }

      id = R.id.tv_voucher_profitLoss;
      TextView tvVoucherProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherProfitLoss == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // two ImageViews, would compile but bind the wrong views.
      return new OpenOrderConsultRightBinding((RelativeLayout) rootView, ivBuyShell, ivOpenMessageHead,
          ivResendFail, ivResendSending, ivTradeProduct, ivTradition, ivTraditionEntrust,
          ivTraditionTri, layoutVoucherProfitLoss, llOrderConsultCard, llOrderLayout, tvBuyPrice,
          tvBuyShell, tvClosePrice, tvLots, tvMoney, tvOpenOrderId, tvTradeCode, tvVoucherProfitLoss,
          viewLine);
    }
    // getResourceName gives the package-qualified name of id, so the message identifies the view
    // by name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
