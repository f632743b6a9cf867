/*
 * Binds the option trade history screen's views to typed fields. inflate creates the layout and
 * passes its root to bind, which looks up eighteen children by ID in a fixed order and throws a
 * NullPointerException naming the first one not found. The field rlAll is not looked up: it is the
 * root itself, so rootView and rlAll refer to the same RelativeLayout. The binding holds no other
 * state; all fields are final and set once.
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

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

public final class OptionTradeHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final LinearLayout llTransactionRecordsLeft;

  @NonNull
  public final LinearLayout llTransactionRecordsNoEmpty;

  @NonNull
  public final LinearLayout llTransactionRecordsRight;

  @NonNull
  public final PullToRefreshRecyclerView pullToRefreshRecyclerView;

  /**
   * Same object as rootView, exposed publicly; changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final RelativeLayout rlAll;

  /**
   * Declared as LinearLayout, so the view with ID rl_empty must be a LinearLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlMarket;

  @NonNull
  public final RelativeLayout rlTransactionRecords;

  @NonNull
  public final TextView tvBugCard;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMarketText;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProfitOrLoss;

  @NonNull
  public final TextView tvQuickTrade;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvTradeAmountEnough;

  @NonNull
  public final TextView tvTradeEWallet;

  /**
   * bind passes the same root view as both the first and the seventh argument.
   */
  private OptionTradeHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRedPoint,
      @NonNull LinearLayout llTransactionRecordsLeft,
      @NonNull LinearLayout llTransactionRecordsNoEmpty,
      @NonNull LinearLayout llTransactionRecordsRight,
      @NonNull PullToRefreshRecyclerView pullToRefreshRecyclerView, @NonNull RelativeLayout rlAll,
      @NonNull LinearLayout rlEmpty, @NonNull RelativeLayout rlMarket,
      @NonNull RelativeLayout rlTransactionRecords, @NonNull TextView tvBugCard,
      @NonNull TextView tvDeposit, @NonNull TextView tvEmpty, @NonNull TextView tvMarketText,
      @NonNull TextView tvNumber, @NonNull TextView tvProfitOrLoss, @NonNull TextView tvQuickTrade,
      @NonNull TextView tvTrade, @NonNull TextView tvTradeAmountEnough,
      @NonNull TextView tvTradeEWallet) {
    this.rootView = rootView;
    this.ivRedPoint = ivRedPoint;
    this.llTransactionRecordsLeft = llTransactionRecordsLeft;
    this.llTransactionRecordsNoEmpty = llTransactionRecordsNoEmpty;
    this.llTransactionRecordsRight = llTransactionRecordsRight;
    this.pullToRefreshRecyclerView = pullToRefreshRecyclerView;
    this.rlAll = rlAll;
    this.rlEmpty = rlEmpty;
    this.rlMarket = rlMarket;
    this.rlTransactionRecords = rlTransactionRecords;
    this.tvBugCard = tvBugCard;
    this.tvDeposit = tvDeposit;
    this.tvEmpty = tvEmpty;
    this.tvMarketText = tvMarketText;
    this.tvNumber = tvNumber;
    this.tvProfitOrLoss = tvProfitOrLoss;
    this.tvQuickTrade = tvQuickTrade;
    this.tvTrade = tvTrade;
    this.tvTradeAmountEnough = tvTradeAmountEnough;
    this.tvTradeEWallet = tvTradeEWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionTradeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; the view is attached by addView below and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_option_trade_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given parent-derived layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a lookup yields null and breaks out, the error
    // path below reports that exact ID.
    missingId: {
      id = R.id.iv_red_point;
      // The result type comes from the assigned variable, so no cast is needed; null is treated as
      // the view being absent.
      ImageView ivRedPoint=ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.ll_transaction_records_left;
      LinearLayout llTransactionRecordsLeft=ViewUtils.findViewByIdRecursive(rootView, id);
      if (llTransactionRecordsLeft == null) {
        break missingId;
      }

      id = R.id.ll_transaction_records_no_empty;
      LinearLayout llTransactionRecordsNoEmpty=ViewUtils.findViewByIdRecursive(rootView, id);
      if (llTransactionRecordsNoEmpty == null) {
        break missingId;
      }

      id = R.id.ll_transaction_records_right;
      LinearLayout llTransactionRecordsRight=ViewUtils.findViewByIdRecursive(rootView, id);
      if (llTransactionRecordsRight == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_recyclerView;
      PullToRefreshRecyclerView pullToRefreshRecyclerView=ViewUtils.findViewByIdRecursive(rootView, id);
      if (pullToRefreshRecyclerView == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so this field needs no ID and can never be
      // reported missing; the cast throws ClassCastException if the root is not a RelativeLayout,
      // before the remaining lookups run.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rl_empty;
      LinearLayout rlEmpty=ViewUtils.findViewByIdRecursive(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_market;
      RelativeLayout rlMarket=ViewUtils.findViewByIdRecursive(rootView, id);
      if (rlMarket == null) {
        break missingId;
      }

      id = R.id.rl_transaction_records;
      RelativeLayout rlTransactionRecords=ViewUtils.findViewByIdRecursive(rootView, id);
      if (rlTransactionRecords == null) {
        break missingId;
      }

      id = R.id.tv_bug_card;
      TextView tvBugCard=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvBugCard == null) {
        break missingId;
      }

      // Found as a plain TextView here, while EarnGuaranteeBinding expects an AppTextView under
      // the same ID name in its own layout.
      id = R.id.tv_deposit;
      TextView tvDeposit=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_market_text;
      TextView tvMarketText=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvMarketText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_profit_or_loss;
      TextView tvProfitOrLoss=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvProfitOrLoss == null) {
        break missingId;
      }

      id = R.id.tv_quick_trade;
      TextView tvQuickTrade=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvQuickTrade == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      TextView tvTrade=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      id = R.id.tv_trade_amount_enough;
      TextView tvTradeAmountEnough=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTradeAmountEnough == null) {
        break missingId;
      }

      id = R.id.tv_trade_e_wallet;
      TextView tvTradeEWallet=ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTradeEWallet == null) {
        break missingId;
      }

      // rlAll is passed twice, once as the root and once as its own field; it was already cast
      // above, so no further cast is needed.
      return new OptionTradeHistoryBinding(rlAll, ivRedPoint, llTransactionRecordsLeft, llTransactionRecordsNoEmpty, llTransactionRecordsRight, pullToRefreshRecyclerView, rlAll, rlEmpty, rlMarket, rlTransactionRecords, tvBugCard, tvDeposit, tvEmpty, tvMarketText, tvNumber, tvProfitOrLoss, tvQuickTrade, tvTrade, tvTradeAmountEnough, tvTradeEWallet);
    }
    // id now names the failed lookup, for example a missing tv_trade_e_wallet yields a message
    // ending in id/tv_trade_e_wallet; getResourceName throws Resources.NotFoundException if the ID
    // does not exist in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
