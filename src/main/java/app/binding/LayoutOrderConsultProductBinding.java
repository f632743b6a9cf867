/*
 * Binds the layout_order_consult_product layout to fifteen children found by id (six image views,
 * a RelativeLayout, seven text views and an AppTextView) plus its RelativeLayout root. The inflate
 * methods build the layout and hand its root to bind, which looks up each child in the order the
 * fields are declared and constructs the binding only if all are found. Any missing view stops the
 * sequence and is reported by resource name in a NullPointerException, so later ids are never
 * checked. The field layoutOrderRootView is the root itself, not a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class LayoutOrderConsultProductBinding implements ViewBinding {
  /**
   * Final root of the hierarchy; because bind casts to RelativeLayout, the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBuyShell;

  @NonNull
  public final ImageView ivTradeProduct;

  @NonNull
  public final ImageView ivTradition;

  @NonNull
  public final ImageView ivTraditionEntrust;

  @NonNull
  public final ImageView ivTraditionTri;

  @NonNull
  public final ImageView ivVip;

  /**
   * A second handle on the root kept as a named field; it needs no lookup and so can never be the
   * reported missing view.
   */
  @NonNull
  public final RelativeLayout layoutOrderRootView;

  @NonNull
  public final RelativeLayout layoutVoucherProfitLoss;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvBuyShell;

  @NonNull
  public final TextView tvClosePrice;

  @NonNull
  public final TextView tvLots;

  @NonNull
  public final TextView tvMakeMoney;

  @NonNull
  public final TextView tvProudctName;

  @NonNull
  public final AppTextView tvSend;

  @NonNull
  public final TextView tvVoucherProfitLoss;

  /**
   * Private and called only from bind, which has already rejected any missing view, so every field
   * stored here is non-null.
   */
  private LayoutOrderConsultProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBuyShell, @NonNull ImageView ivTradeProduct,
      @NonNull ImageView ivTradition, @NonNull ImageView ivTraditionEntrust,
      @NonNull ImageView ivTraditionTri, @NonNull ImageView ivVip,
      @NonNull RelativeLayout layoutOrderRootView,
      @NonNull RelativeLayout layoutVoucherProfitLoss, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvBuyShell, @NonNull TextView tvClosePrice, @NonNull TextView tvLots,
      @NonNull TextView tvMakeMoney, @NonNull TextView tvProudctName, @NonNull AppTextView tvSend,
      @NonNull TextView tvVoucherProfitLoss) {
    this.rootView = rootView;
    this.ivBuyShell = ivBuyShell;
    this.ivTradeProduct = ivTradeProduct;
    this.ivTradition = ivTradition;
    this.ivTraditionEntrust = ivTraditionEntrust;
    this.ivTraditionTri = ivTraditionTri;
    this.ivVip = ivVip;
    this.layoutOrderRootView = layoutOrderRootView;
    this.layoutVoucherProfitLoss = layoutVoucherProfitLoss;
    this.tvBuyPrice = tvBuyPrice;
    this.tvBuyShell = tvBuyShell;
    this.tvClosePrice = tvClosePrice;
    this.tvLots = tvLots;
    this.tvMakeMoney = tvMakeMoney;
    this.tvProudctName = tvProudctName;
    this.tvSend = tvSend;
    this.tvVoucherProfitLoss = tvVoucherProfitLoss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderConsultProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderConsultProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build layout params, with attaching deferred to addView
    // below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_consult_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderConsultProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block is the error exit: each failed lookup breaks out with id still set, so the
    // code after the block can name it. For example, if iv_vip is missing, the five image views
    // before it are found, the message names iv_vip, and nothing after it is searched.
    missingId: {
      id = R.id.iv_buy_shell;
      ImageView ivBuyShell = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyShell == null) {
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

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // Not looked up: the root itself fills this field, so if the top element is not a
      // RelativeLayout this cast fails with ClassCastException before the remaining lookups run.
      RelativeLayout layoutOrderRootView = (RelativeLayout) rootView;

      id = R.id.layout_voucher_profitLoss;
      RelativeLayout layoutVoucherProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucherProfitLoss == null) {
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

      id = R.id.tv_lots;
      TextView tvLots = ViewBindings.findChildViewById(rootView, id);
      if (tvLots == null) {
        break missingId;
      }

      id = R.id.tv_makeMoney;
      TextView tvMakeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeMoney == null) {
        break missingId;
      }

      id = R.id.tv_proudct_name;
      TextView tvProudctName = ViewBindings.findChildViewById(rootView, id);
      if (tvProudctName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_voucher_profitLoss;
      TextView tvVoucherProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherProfitLoss == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root is passed twice, once as rootView
      // and once as layoutOrderRootView.
      return new LayoutOrderConsultProductBinding((RelativeLayout) rootView, ivBuyShell,
          ivTradeProduct, ivTradition, ivTraditionEntrust, ivTraditionTri, ivVip,
          layoutOrderRootView, layoutVoucherProfitLoss, tvBuyPrice, tvBuyShell, tvClosePrice,
          tvLots, tvMakeMoney, tvProudctName, tvSend, tvVoucherProfitLoss);
    }
    // getResourceName resolves the failed id through the root's Resources into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
