/*
 * Binds R.layout.item_trade_chance to typed references: the LinearLayout root, four container and
 * image views, and seven TextViews. inflate creates the tree and calls bind. bind checks eleven
 * child ids in a fixed order and fills rlRoot from the root itself. The private constructor runs
 * only after all eleven lookups succeed, so no field is ever null, and getRoot() and rlRoot return
 * the same LinearLayout.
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

import com.brilaria.trade211.R;

public final class TradeChanceItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind stores in rlRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDirectionType;

  /**
   * Separate from tvSubscibeStatus: it is looked up under its own id, R.id.iv_subscibe_status, and
   * typed ImageView.
   */
  @NonNull
  public final ImageView ivSubscibeStatus;

  @NonNull
  public final LinearLayout llToDetail;

  @NonNull
  public final LinearLayout llToProduct;

  /**
   * Not a child: bind assigns the cast root here, so it is identical to rootView.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvState;

  /**
   * Looked up under R.id.tv_subscibe_status and typed TextView, independent of the ImageView with
   * the similar name.
   */
  @NonNull
  public final TextView tvSubscibeStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes rootView and rlRoot as separate parameters, although bind passes the same cast root for
   * both.
   */
  private TradeChanceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDirectionType,
      @NonNull ImageView ivSubscibeStatus, @NonNull LinearLayout llToDetail,
      @NonNull LinearLayout llToProduct, @NonNull LinearLayout rlRoot,
      @NonNull TextView tvBuyPrice, @NonNull TextView tvContent, @NonNull TextView tvProduct,
      @NonNull TextView tvSellPrice, @NonNull TextView tvState, @NonNull TextView tvSubscibeStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDirectionType = ivDirectionType;
    this.ivSubscibeStatus = ivSubscibeStatus;
    this.llToDetail = llToDetail;
    this.llToProduct = llToProduct;
    this.rlRoot = rlRoot;
    this.tvBuyPrice = tvBuyPrice;
    this.tvContent = tvContent;
    this.tvProduct = tvProduct;
    this.tvSellPrice = tvSellPrice;
    this.tvState = tvState;
    this.tvSubscibeStatus = tvSubscibeStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeChanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null. The view is attached only after
   * inflation, so bind always receives the item root.
   */
  @NonNull
  public static TradeChanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the item view itself. The parent contributes
    // only layout params.
    View root = inflater.inflate(R.layout.item_trade_chance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeChanceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any of the eleven null checks skip the constructor, leaving id set to
    // the id that failed.
    missingId: {
      id = R.id.iv_direction_type;
      ImageView ivDirectionType = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectionType == null) {
        break missingId;
      }

      id = R.id.iv_subscibe_status;
      ImageView ivSubscibeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscibeStatus == null) {
        break missingId;
      }

      id = R.id.ll_to_detail;
      LinearLayout llToDetail = ViewBindings.findChildViewById(rootView, id);
      if (llToDetail == null) {
        break missingId;
      }

      id = R.id.ll_to_product;
      LinearLayout llToProduct = ViewBindings.findChildViewById(rootView, id);
      if (llToProduct == null) {
        break missingId;
      }

      // No lookup and no change to id. At this point id still equals R.id.ll_to_product, but that
      // lookup already succeeded and the next step overwrites id before any later break. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_buy_price;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_subscibe_status;
      TextView tvSubscibeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscibeStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new TradeChanceItemBinding((LinearLayout) rootView, ivDirectionType,
          ivSubscibeStatus, llToDetail, llToProduct, rlRoot, tvBuyPrice, tvContent, tvProduct,
          tvSellPrice, tvState, tvSubscibeStatus, tvTime);
    }
    // Example: ll_to_product is found but tv_buy_price is missing, so the break happens with id
    // set to R.id.tv_buy_price. The rlRoot step between them never alters id, so that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
