/*
 * Binds the view_activity_limit_date_trade_panel layout, a ConstraintLayout root with nineteen
 * required children: image views, tinted and plain linear layouts, relative layouts and text
 * views. inflate builds the tree and passes it to bind, which resolves every id in turn and builds
 * the binding only if all are found; the first missing id aborts with a NullPointerException that
 * names it. The public fields rename the ids, mostly by dropping their iv_, ll_, rlt_, tv_ and
 * activity_panel parts and adding Icon, Layout or Text, so code written against the layout ids
 * must be mapped to these shorter names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class ViewActivityLimitDateTradePanelBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns; it is held privately, so callers reach the panel root
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView roundPointIcon;

  /**
   * buyLayout and sellLayout are TintLinearLayout while tradeLayout is a plain LinearLayout; the
   * layout file must match each declared class, or the lookups' assignments throw
   * ClassCastException.
   */
  @NonNull
  public final TintLinearLayout buyLayout;

  @NonNull
  public final TintLinearLayout sellLayout;

  @NonNull
  public final LinearLayout tradeLayout;

  /**
   * panelHeadLayout and panelTypeLayout come from rlt_activity_panel_head and
   * rlt_activity_panel_type, and those views must be RelativeLayout or subclasses.
   */
  @NonNull
  public final RelativeLayout panelHeadLayout;

  @NonNull
  public final RelativeLayout panelTypeLayout;

  @NonNull
  public final TextView buyPriceText;

  @NonNull
  public final TextView investHintText;

  /**
   * Bound from tv_activity_panel_invest_icon_tag but typed ImageView, so the view under that id
   * must be an ImageView or a subclass despite the tv_ prefix.
   */
  @NonNull
  public final ImageView investIconTag;

  @NonNull
  public final TextView investText;

  /**
   * panelProductNameText comes from tv_activity_panel_product_name and productNameText from
   * tv_product_name; they are two separate views.
   */
  @NonNull
  public final TextView panelProductNameText;

  @NonNull
  public final TextView stopLossText;

  @NonNull
  public final TextView stopSurplusText;

  /**
   * stopSurplusText, stopSurplusLossText and stopSurplusNumberText map to
   * tv_activity_panel_stop_surplus, tv_activity_panel_stop_surplus_loss and
   * tv_activity_panel_stop_surplus_number respectively.
   */
  @NonNull
  public final TextView stopSurplusLossText;

  @NonNull
  public final TextView stopSurplusNumberText;

  @NonNull
  public final TextView stopTradeText;

  @NonNull
  public final TextView sellPriceText;

  @NonNull
  public final TextView productNameText;

  /**
   * The parameters keep the layout-id names and are assigned one to one to the renamed fields;
   * bind passes them in the same order, so adding a view means updating the parameter list, the
   * assignments and the call in bind together.
   */
  private ViewActivityLimitDateTradePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivityPanelClose, @NonNull ImageView ivActivityPanelRoundPoint,
      @NonNull TintLinearLayout llActivityPanelBuy, @NonNull TintLinearLayout llActivityPanelSell,
      @NonNull LinearLayout llActivityPanelTrade, @NonNull RelativeLayout rltActivityPanelHead,
      @NonNull RelativeLayout rltActivityPanelType, @NonNull TextView tvActivityBuyPrice,
      @NonNull TextView tvActivityPanelInvestHint,
      @NonNull ImageView tvActivityPanelInvestIconTag, @NonNull TextView tvActivityPanelInvestText,
      @NonNull TextView tvActivityPanelProductName, @NonNull TextView tvActivityPanelStopLoss,
      @NonNull TextView tvActivityPanelStopSurplus,
      @NonNull TextView tvActivityPanelStopSurplusLoss,
      @NonNull TextView tvActivityPanelStopSurplusNumber,
      @NonNull TextView tvActivityPanelStopTrade, @NonNull TextView tvActivitySellPrice,
      @NonNull TextView tvProductName) {
    this.root = rootView;
    this.closeIcon = ivActivityPanelClose;
    this.roundPointIcon = ivActivityPanelRoundPoint;
    this.buyLayout = llActivityPanelBuy;
    this.sellLayout = llActivityPanelSell;
    this.tradeLayout = llActivityPanelTrade;
    this.panelHeadLayout = rltActivityPanelHead;
    this.panelTypeLayout = rltActivityPanelType;
    this.buyPriceText = tvActivityBuyPrice;
    this.investHintText = tvActivityPanelInvestHint;
    this.investIconTag = tvActivityPanelInvestIconTag;
    this.investText = tvActivityPanelInvestText;
    this.panelProductNameText = tvActivityPanelProductName;
    this.stopLossText = tvActivityPanelStopLoss;
    this.stopSurplusText = tvActivityPanelStopSurplus;
    this.stopSurplusLossText = tvActivityPanelStopSurplusLoss;
    this.stopSurplusNumberText = tvActivityPanelStopSurplusNumber;
    this.stopTradeText = tvActivityPanelStopTrade;
    this.sellPriceText = tvActivitySellPrice;
    this.productNameText = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewActivityLimitDateTradePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from XML are not applied until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivityLimitDateTradePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the panel root itself; the optional addView below
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_activity_limit_date_trade_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivityLimitDateTradePanelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical order of id name, which matches the constructor's parameter
    // order. Only the first missing id is reported: if ll_activity_panel_sell and tv_product_name
    // were both absent, the break at the sell lookup leaves id as R.id.ll_activity_panel_sell, and
    // tv_product_name shows up only after that one is fixed.
    missingId: {
      id = R.id.iv_activity_panel_close;
      ImageView ivActivityPanelClose = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPanelClose == null) {
        break missingId;
      }

      id = R.id.iv_activity_panel_round_point;
      ImageView ivActivityPanelRoundPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPanelRoundPoint == null) {
        break missingId;
      }

      id = R.id.ll_activity_panel_buy;
      // The lookup result is cast to TintLinearLayout at this assignment, so a plain LinearLayout
      // under ll_activity_panel_buy fails here with ClassCastException, not with the missing-view
      // message.
      TintLinearLayout llActivityPanelBuy = ViewBindings.findChildViewById(rootView, id);
      if (llActivityPanelBuy == null) {
        break missingId;
      }

      id = R.id.ll_activity_panel_sell;
      TintLinearLayout llActivityPanelSell = ViewBindings.findChildViewById(rootView, id);
      if (llActivityPanelSell == null) {
        break missingId;
      }

      id = R.id.ll_activity_panel_trade;
      LinearLayout llActivityPanelTrade = ViewBindings.findChildViewById(rootView, id);
      if (llActivityPanelTrade == null) {
        break missingId;
      }

      id = R.id.rlt_activity_panel_head;
      RelativeLayout rltActivityPanelHead = ViewBindings.findChildViewById(rootView, id);
      if (rltActivityPanelHead == null) {
        break missingId;
      }

      id = R.id.rlt_activity_panel_type;
      RelativeLayout rltActivityPanelType = ViewBindings.findChildViewById(rootView, id);
      if (rltActivityPanelType == null) {
        break missingId;
      }

      id = R.id.tv_activity_buy_price;
      TextView tvActivityBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_activity_panel_invest_hint;
      TextView tvActivityPanelInvestHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPanelInvestHint == null) {
        break missingId;
      }

      id = R.id.tv_activity_panel_invest_icon_tag;
      ImageView tvActivityPanelInvestIconTag = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPanelInvestIconTag == null) {
        break missingId;
      }

      id = R.id.tv_activity_panel_invest_text;
      TextView tvActivityPanelInvestText = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPanelInvestText == null) {
        break missingId;
      }

      id = R.id.tv_activity_panel_product_name;
      TextView tvActivityPanelProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPanelProductName == null) {
        break missingId;
      }

      id = R.id.tv_activity_panel_stop_loss;
      TextView tvActivityPanelStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPanelStopLoss == null) {
        break missingId;
      }

      id = R.id.tv_activity_panel_stop_surplus;
      TextView tvActivityPanelStopSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPanelStopSurplus == null) {
        break missingId;
      }

      id = R.id.tv_activity_panel_stop_surplus_loss;
      TextView tvActivityPanelStopSurplusLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPanelStopSurplusLoss == null) {
        break missingId;
      }

      id = R.id.tv_activity_panel_stop_surplus_number;
      TextView tvActivityPanelStopSurplusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPanelStopSurplusNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_panel_stop_trade;
      TextView tvActivityPanelStopTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPanelStopTrade == null) {
        break missingId;
      }

      id = R.id.tv_activity_sell_price;
      TextView tvActivitySellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySellPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast then requires the panel's root
      // to be a ConstraintLayout, the same class getRoot declares.
      return new ViewActivityLimitDateTradePanelBinding((ConstraintLayout) rootView,
          ivActivityPanelClose, ivActivityPanelRoundPoint, llActivityPanelBuy, llActivityPanelSell,
          llActivityPanelTrade, rltActivityPanelHead, rltActivityPanelType, tvActivityBuyPrice,
          tvActivityPanelInvestHint, tvActivityPanelInvestIconTag, tvActivityPanelInvestText,
          tvActivityPanelProductName, tvActivityPanelStopLoss, tvActivityPanelStopSurplus,
          tvActivityPanelStopSurplusLoss, tvActivityPanelStopSurplusNumber, tvActivityPanelStopTrade,
          tvActivitySellPrice, tvProductName);
    }
    // The message names only the resource, for example ending in id/ll_activity_panel_sell; it
    // does not say which binding failed, so the layout has to be inferred from the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
