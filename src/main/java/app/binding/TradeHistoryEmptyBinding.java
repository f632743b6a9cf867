/*
 * Binds a layout with a LinearLayout root, an ImageView and five TextViews. Either inflate method
 * or a direct bind call builds the instance; bind looks up six ids under the root and reuses the
 * root as llEmptyHistory, throwing on the first missing id.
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

public final class TradeHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmptyHistory;

  /**
   * Same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout llEmptyHistory;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvGoTrade;

  @NonNull
  public final TextView tvGoTradeV2;

  @NonNull
  public final TextView tvTips;

  /**
   * Private and called only from bind with views already checked as non-null, so the NonNull marks
   * on the fields hold for every instance.
   */
  private TradeHistoryEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEmptyHistory, @NonNull LinearLayout llEmptyHistory,
      @NonNull TextView tvBuy, @NonNull TextView tvDeposit, @NonNull TextView tvGoTrade,
      @NonNull TextView tvGoTradeV2, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgEmptyHistory = imgEmptyHistory;
    this.llEmptyHistory = llEmptyHistory;
    this.tvBuy = tvBuy;
    this.tvDeposit = tvDeposit;
    this.tvGoTrade = tvGoTrade;
    this.tvGoTradeV2 = tvGoTradeV2;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params suit it, yet attaching is left to the
    // explicit addView below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_option_trade_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeHistoryEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_empty_history;
      ImageView imgEmptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyHistory == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so a missing img_empty_history is reported before
      // a wrongly typed root is detected.
      LinearLayout llEmptyHistory = (LinearLayout) rootView;

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_go_trade;
      TextView tvGoTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTrade == null) {
        break missingId;
      }

      id = R.id.tv_go_trade_v2;
      TextView tvGoTradeV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTradeV2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts refer to the same object, so
      // llEmptyHistory and the stored root are identical.
      return new TradeHistoryEmptyBinding((LinearLayout) rootView, imgEmptyHistory,
          llEmptyHistory, tvBuy, tvDeposit, tvGoTrade, tvGoTradeV2, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
