/*
 * Looks up, by resource ID, every child view that the frag_leverage_trade_hold layout must
 * contain, and holds them in one object with a typed, non-null field for each. Callers either
 * inflate the layout through inflate, which hands the new view tree to bind, or pass an already
 * inflated tree straight to bind. bind checks each required ID in a fixed order and builds the
 * object only when all of them are present. The first absent ID stops the search and is reported
 * by name in a NullPointerException. No field is reassigned after construction, so the fields keep
 * pointing at the views found by that one bind call.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

/**
 * <p>frag_leverage_trade_hold binding</p>
 */
public final class LeverageTradeHoldBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout, so callers reach it only through getRoot. bind casts
   * the passed-in root to this type, so a layout whose top view is another class fails there with
   * a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field from here down is final and is set only by the private constructor.
   * bind calls that constructor only after every lookup returned a non-null view, so none of these
   * fields is null on a built object.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RecyclerView recyclerAccountType;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlSwitchAccountType;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAccountTypeTemp;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceText;

  @NonNull
  public final TextView tvEquity;

  @NonNull
  public final TextView tvEquityText;

  @NonNull
  public final TextView tvFloating;

  @NonNull
  public final TextView tvFloatingText;

  @NonNull
  public final TextView tvFreeMargin;

  @NonNull
  public final TextView tvMarginLevel;

  @NonNull
  public final TextView tvMarginLevelText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTemp;

  @NonNull
  public final TextView tvTopDeposit;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvUseMargin;

  /**
   * Typed as plain View, so a view of any class under view_seize_a_seat satisfies the lookup; the
   * same holds for the two View fields after it.
   */
  @NonNull
  public final View viewSeizeASeat;

  @NonNull
  public final View viewSeizeASeatText;

  @NonNull
  public final View viewTemp;

  /**
   * Private, so the only way to get an instance is through bind, which keeps the non-null
   * contract. Many arguments share a type, so a swapped pair would still compile; keep the
   * argument order matched to the fields.
   */
  private LeverageTradeHoldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivClose, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llRight, @NonNull LinearLayout llTwo,
      @NonNull RecyclerView recyclerAccountType, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlSwitchAccountType, @NonNull TextView tvAccountType,
      @NonNull TextView tvAccountTypeTemp, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceText, @NonNull TextView tvEquity, @NonNull TextView tvEquityText,
      @NonNull TextView tvFloating, @NonNull TextView tvFloatingText, @NonNull TextView tvFreeMargin,
      @NonNull TextView tvMarginLevel, @NonNull TextView tvMarginLevelText,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleTemp, @NonNull TextView tvTopDeposit,
      @NonNull TextView tvTrade, @NonNull TextView tvUseMargin, @NonNull View viewSeizeASeat,
      @NonNull View viewSeizeASeatText, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.llEmpty = llEmpty;
    this.llLeft = llLeft;
    this.llOne = llOne;
    this.llRight = llRight;
    this.llTwo = llTwo;
    this.recyclerAccountType = recyclerAccountType;
    this.recyclerview = recyclerview;
    this.rlSwitchAccountType = rlSwitchAccountType;
    this.tvAccountType = tvAccountType;
    this.tvAccountTypeTemp = tvAccountTypeTemp;
    this.tvBalance = tvBalance;
    this.tvBalanceText = tvBalanceText;
    this.tvEquity = tvEquity;
    this.tvEquityText = tvEquityText;
    this.tvFloating = tvFloating;
    this.tvFloatingText = tvFloatingText;
    this.tvFreeMargin = tvFreeMargin;
    this.tvMarginLevel = tvMarginLevel;
    this.tvMarginLevelText = tvMarginLevelText;
    this.tvTitle = tvTitle;
    this.tvTitleTemp = tvTitleTemp;
    this.tvTopDeposit = tvTopDeposit;
    this.tvTrade = tvTrade;
    this.tvUseMargin = tvUseMargin;
    this.viewSeizeASeat = viewSeizeASeat;
    this.viewSeizeASeatText = viewSeizeASeatText;
    this.viewTemp = viewTemp;
  }

  /**
   * Returns the same top view that bind received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root's layout_* attributes are therefore not
   * resolved against any container until the caller adds the view somewhere.
   */
  @NonNull
  public static LeverageTradeHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeverageTradeHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attachToParent is true, so inflate returns the new
    // root rather than the parent, and bind gets the layout's own top view. The parent, when
    // given, is still used to build fitting layout parameters. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.frag_leverage_trade_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeverageTradeHoldBinding bind(@NonNull View rootView) {
    // id always holds the resource ID of the lookup in progress. When a check breaks out of the
    // labeled block, id therefore still names the view that was not found.
    int id;
    // Labeled block that lets each failed lookup jump straight to the error code after it with
    // break; the only normal exit from the block is the return at its end.
    missingId:
    {
      id = R.id.iv_arrow;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none of them has this ID. A view of the wrong class at this ID fails with a
      // ClassCastException on assignment instead of reaching the null check.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.recycler_account_type;
      RecyclerView recyclerAccountType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAccountType == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_switch_account_type;
      RelativeLayout rlSwitchAccountType = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchAccountType == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_account_type_temp;
      TextView tvAccountTypeTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTypeTemp == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_text;
      TextView tvBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_equity;
      TextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
        break missingId;
      }

      id = R.id.tv_equity_text;
      TextView tvEquityText = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityText == null) {
        break missingId;
      }

      id = R.id.tv_floating;
      TextView tvFloating = ViewBindings.findChildViewById(rootView, id);
      if (tvFloating == null) {
        break missingId;
      }

      id = R.id.tv_floating_text;
      TextView tvFloatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingText == null) {
        break missingId;
      }

      id = R.id.tv_free_margin;
      TextView tvFreeMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMargin == null) {
        break missingId;
      }

      id = R.id.tv_margin_level;
      TextView tvMarginLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevel == null) {
        break missingId;
      }

      id = R.id.tv_margin_level_text;
      TextView tvMarginLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevelText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_temp;
      TextView tvTitleTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTemp == null) {
        break missingId;
      }

      id = R.id.tv_top_deposit;
      TextView tvTopDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDeposit == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      id = R.id.tv_use_margin;
      TextView tvUseMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvUseMargin == null) {
        break missingId;
      }

      id = R.id.view_seize_a_seat;
      View viewSeizeASeat = ViewBindings.findChildViewById(rootView, id);
      if (viewSeizeASeat == null) {
        break missingId;
      }

      id = R.id.view_seize_a_seat_text;
      View viewSeizeASeatText = ViewBindings.findChildViewById(rootView, id);
      if (viewSeizeASeatText == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast requires the layout's top view to be
      // a RelativeLayout.
      return new LeverageTradeHoldBinding((RelativeLayout) rootView, ivArrow, ivClose, llEmpty,
          llLeft, llOne, llRight, llTwo, recyclerAccountType, recyclerview, rlSwitchAccountType,
          tvAccountType, tvAccountTypeTemp, tvBalance, tvBalanceText, tvEquity, tvEquityText,
          tvFloating, tvFloatingText, tvFreeMargin, tvMarginLevel, tvMarginLevelText, tvTitle,
          tvTitleTemp, tvTopDeposit, tvTrade, tvUseMargin, viewSeizeASeat, viewSeizeASeatText,
          viewTemp);
    }
    // Example: if tv_balance is absent, the checks stop there with id equal to R.id.tv_balance,
    // and getResourceName turns it into the full package:type/entry name for the message. Only the
    // earliest missing ID in check order is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so an incomplete layout fails at bind time instead of later, when one of the
    // fields would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
