/*
 * Gives typed access to the 29 child views of an inflated item layout whose root is a
 * RelativeLayout: one FrameLayout, eight ImageViews, two LinearLayouts, four nested
 * RelativeLayouts, eleven TextViews, one AppCompatTextView and two plain Views. bind performs
 * every lookup once, up front, and either returns a fully populated instance or throws, so code
 * holding a binding never sees a null field. The inflate overloads only create the view tree and
 * route it through bind; the binding keeps no other state, and its fields are final, so one
 * instance stays tied to the tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class ItemOpenMessageLeftBinding implements ViewBinding {
  /**
   * The view bind received, kept after its cast to RelativeLayout; getRoot returns it with that
   * narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameQuote;

  @NonNull
  public final ImageView ivBuyShell;

  @NonNull
  public final ImageView ivCustomerClabTip;

  @NonNull
  public final ImageView ivOpenMessageHead;

  @NonNull
  public final ImageView ivOpenReplyImg;

  @NonNull
  public final ImageView ivTradeProduct;

  @NonNull
  public final ImageView ivTradition;

  @NonNull
  public final ImageView ivTraditionEntrust;

  @NonNull
  public final ImageView ivTraditionTri;

  @NonNull
  public final RelativeLayout layoutOpenMessage;

  @NonNull
  public final RelativeLayout layoutVoucherProfitLoss;

  @NonNull
  public final LinearLayout llCustomTip;

  @NonNull
  public final LinearLayout llCustomTitleTip;

  /**
   * The field type, not the ll_ prefix, fixes what bind casts to: the view under
   * ll_order_consult_card must be a RelativeLayout or subclass, or the assignment in bind throws
   * ClassCastException.
   */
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

  /**
   * The only child typed narrower than TextView; bind's assignment succeeds only when the view
   * under tv_customer_clab_tip is an AppCompatTextView or one of its subclasses.
   */
  @NonNull
  public final AppCompatTextView tvCustomerClabTip;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvLots;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOpenMessage;

  @NonNull
  public final TextView tvOpenMessageReply;

  @NonNull
  public final TextView tvOpenOrderId;

  @NonNull
  public final TextView tvTradeCode;

  @NonNull
  public final TextView tvVoucherProfitLoss;

  /**
   * Declared as plain View, so any widget under view_line satisfies the cast; only its presence is
   * checked.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewOrderLine;

  /**
   * Private, so bind is the sole way to build an instance, and bind calls it only after all 29
   * lookups returned non-null views.
   */
  private ItemOpenMessageLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameQuote, @NonNull ImageView ivBuyShell,
      @NonNull ImageView ivCustomerClabTip, @NonNull ImageView ivOpenMessageHead,
      @NonNull ImageView ivOpenReplyImg, @NonNull ImageView ivTradeProduct,
      @NonNull ImageView ivTradition, @NonNull ImageView ivTraditionEntrust,
      @NonNull ImageView ivTraditionTri, @NonNull RelativeLayout layoutOpenMessage,
      @NonNull RelativeLayout layoutVoucherProfitLoss, @NonNull LinearLayout llCustomTip,
      @NonNull LinearLayout llCustomTitleTip, @NonNull RelativeLayout llOrderConsultCard,
      @NonNull RelativeLayout llOrderLayout, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvBuyShell, @NonNull TextView tvClosePrice,
      @NonNull AppCompatTextView tvCustomerClabTip, @NonNull TextView tvCustomerName,
      @NonNull TextView tvLots, @NonNull TextView tvMoney, @NonNull TextView tvOpenMessage,
      @NonNull TextView tvOpenMessageReply, @NonNull TextView tvOpenOrderId,
      @NonNull TextView tvTradeCode, @NonNull TextView tvVoucherProfitLoss, @NonNull View viewLine,
      @NonNull View viewOrderLine) {
    // Assignment only; no view is changed, so binding leaves the tree exactly as inflated.
    this.rootView = rootView;
    this.frameQuote = frameQuote;
    this.ivBuyShell = ivBuyShell;
    this.ivCustomerClabTip = ivCustomerClabTip;
    this.ivOpenMessageHead = ivOpenMessageHead;
    this.ivOpenReplyImg = ivOpenReplyImg;
    this.ivTradeProduct = ivTradeProduct;
    this.ivTradition = ivTradition;
    this.ivTraditionEntrust = ivTraditionEntrust;
    this.ivTraditionTri = ivTraditionTri;
    this.layoutOpenMessage = layoutOpenMessage;
    this.layoutVoucherProfitLoss = layoutVoucherProfitLoss;
    this.llCustomTip = llCustomTip;
    this.llCustomTitleTip = llCustomTitleTip;
    this.llOrderConsultCard = llOrderConsultCard;
    this.llOrderLayout = llOrderLayout;
    this.tvBuyPrice = tvBuyPrice;
    this.tvBuyShell = tvBuyShell;
    this.tvClosePrice = tvClosePrice;
    this.tvCustomerClabTip = tvCustomerClabTip;
    this.tvCustomerName = tvCustomerName;
    this.tvLots = tvLots;
    this.tvMoney = tvMoney;
    this.tvOpenMessage = tvOpenMessage;
    this.tvOpenMessageReply = tvOpenMessageReply;
    this.tvOpenOrderId = tvOpenOrderId;
    this.tvTradeCode = tvTradeCode;
    this.tvVoucherProfitLoss = tvVoucherProfitLoss;
    this.viewLine = viewLine;
    this.viewOrderLine = viewOrderLine;
  }

  /**
   * Returns the same root on every call; the binding never replaces it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The 29 lookups run in field order and stop at the first miss, so that miss is the only one
   * reported even when later views are absent too.
   */
  @NonNull
  public static ItemOpenMessageLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // frame_quote is tried first, so a root that is not a ViewGroup, for which every lookup
      // returns null, is reported as missing frame_quote.
      id = R.id.frame_quote;
      FrameLayout frameQuote = ViewBindings.findChildViewById(rootView, id);
      if (frameQuote == null) {
        break missingId;
      }

      id = R.id.iv_buy_shell;
      ImageView ivBuyShell = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyShell == null) {
        break missingId;
      }

      id = R.id.iv_customer_clab_tip;
      ImageView ivCustomerClabTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerClabTip == null) {
        break missingId;
      }

      id = R.id.iv_open_message_head;
      ImageView ivOpenMessageHead = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMessageHead == null) {
        break missingId;
      }

      id = R.id.iv_open_reply_img;
      ImageView ivOpenReplyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenReplyImg == null) {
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

      id = R.id.layout_open_message;
      RelativeLayout layoutOpenMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenMessage == null) {
        break missingId;
      }

      id = R.id.layout_voucher_profitLoss;
      RelativeLayout layoutVoucherProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucherProfitLoss == null) {
        break missingId;
      }

      id = R.id.ll_custom_tip;
      LinearLayout llCustomTip = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTip == null) {
        break missingId;
      }

      id = R.id.ll_custom_title_tip;
      LinearLayout llCustomTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTitleTip == null) {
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

      // R.id constants repeat the layout ids verbatim, mixed case included, so an id renamed in
      // the layout must be renamed here too.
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

      id = R.id.tv_customer_clab_tip;
      // The assignment casts to AppCompatTextView; a plain TextView under this id would throw
      // ClassCastException here, not the missing-view exception.
      AppCompatTextView tvCustomerClabTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerClabTip == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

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

      id = R.id.tv_open_message;
      TextView tvOpenMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMessage == null) {
        break missingId;
      }

      id = R.id.tv_open_message_reply;
      TextView tvOpenMessageReply = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMessageReply == null) {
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
      // viewLine and viewOrderLine accept any View, so these two lookups can fail only by absence.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_order_line;
      View viewOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderLine == null) {
        break missingId;
      }

      // The root cast happens last, after every child lookup; a root that has all children but is
      // not a RelativeLayout throws ClassCastException instead of the missing-view error.
      return new ItemOpenMessageLeftBinding((RelativeLayout) rootView, frameQuote, ivBuyShell,
          ivCustomerClabTip, ivOpenMessageHead, ivOpenReplyImg, ivTradeProduct, ivTradition,
          ivTraditionEntrust, ivTraditionTri, layoutOpenMessage, layoutVoucherProfitLoss, llCustomTip,
          llCustomTitleTip, llOrderConsultCard, llOrderLayout, tvBuyPrice, tvBuyShell, tvClosePrice,
          tvCustomerClabTip, tvCustomerName, tvLots, tvMoney, tvOpenMessage, tvOpenMessageReply,
          tvOpenOrderId, tvTradeCode, tvVoucherProfitLoss, viewLine, viewOrderLine);
    }
    // id still holds the constant set before the failing lookup: with tv_lots absent and all
    // earlier views present, the message ends with its resource name in the form
    // package:id/tv_lots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOpenMessageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes yield no LayoutParams; a container
    // supplies defaults when the root is later added to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenMessageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, the view bind must receive, while
    // a non-null parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_open_message_left, parent, false);
    // addView runs before bind, so if bind throws, the inflated tree is already a child of parent;
    // a true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
