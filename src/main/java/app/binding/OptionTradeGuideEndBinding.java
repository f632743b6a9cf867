/*
 * Binds the views of the dialog_option_trade_guide_end layout to typed, final fields. inflate
 * builds the tree and hands its root to bind. bind resolves ten child ids in a fixed order and
 * returns a binding, or throws naming the first id it cannot find. rootLayout is the root view
 * itself, so it and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class OptionTradeGuideEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout coinAccountLayout;

  @NonNull
  public final LinearLayout demoAccountLayout;

  /**
   * The same object as root. It comes from a cast of the root in bind, not from an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView buyCardText;

  @NonNull
  public final AppTextView depositText;

  @NonNull
  public final TextView practiceText;

  @NonNull
  public final TextView simulateAmountText;

  /**
   * coinAccountView and realAccountView are typed as plain View, so any view class carrying those
   * ids is accepted.
   */
  @NonNull
  public final View coinAccountView;

  @NonNull
  public final View realAccountView;

  /**
   * Only bind calls this, after every looked-up argument has been checked non-null.
   */
  private OptionTradeGuideEndBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCoinAccount, @NonNull LinearLayout llDemoAccount,
      @NonNull LinearLayout llRoot, @NonNull TextView textDetails, @NonNull TextView tvBuyCard,
      @NonNull AppTextView tvDeposit, @NonNull TextView tvPractice,
      @NonNull TextView tvSimulateAmount, @NonNull View viewCoinAccount,
      @NonNull View viewRealAccount) {
    this.root = rootView;
    this.closeIcon = ivClose;
    this.coinAccountLayout = llCoinAccount;
    this.demoAccountLayout = llDemoAccount;
    this.rootLayout = llRoot;
    this.detailsText = textDetails;
    this.buyCardText = tvBuyCard;
    this.depositText = tvDeposit;
    this.practiceText = tvPractice;
    this.simulateAmountText = tvSimulateAmount;
    this.coinAccountView = viewCoinAccount;
    this.realAccountView = viewRealAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionTradeGuideEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeGuideEndBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens below, so bind receives the
    // layout root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_option_trade_guide_end, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeGuideEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block. The first missing id in this order is
    // the one reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_coin_account;
      LinearLayout llCoinAccount = ViewBindings.findChildViewById(rootView, R.id.ll_coin_account);
      if (llCoinAccount == null) {
        break missingId;
      }

      id = R.id.ll_demo_account;
      LinearLayout llDemoAccount = ViewBindings.findChildViewById(rootView, R.id.ll_demo_account);
      if (llDemoAccount == null) {
        break missingId;
      }

      // Taken by a cast instead of a lookup, because findChildViewById searches only the root's
      // descendants. A non-LinearLayout root throws ClassCastException here, before the later ids
      // are checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.text_details;
      TextView textDetails = ViewBindings.findChildViewById(rootView, R.id.text_details);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.tv_buy_card;
      TextView tvBuyCard = ViewBindings.findChildViewById(rootView, R.id.tv_buy_card);
      if (tvBuyCard == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      AppTextView tvDeposit = ViewBindings.findChildViewById(rootView, R.id.tv_deposit);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_practice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, R.id.tv_practice);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.tv_simulate_amount;
      TextView tvSimulateAmount = ViewBindings.findChildViewById(rootView, R.id.tv_simulate_amount);
      if (tvSimulateAmount == null) {
        break missingId;
      }

      id = R.id.view_coin_account;
      // A null here means no descendant has view_coin_account. The plain View type means no class
      // mismatch can fail this lookup.
      View viewCoinAccount = ViewBindings.findChildViewById(rootView, R.id.view_coin_account);
      if (viewCoinAccount == null) {
        break missingId;
      }

      id = R.id.view_real_account;
      View viewRealAccount = ViewBindings.findChildViewById(rootView, R.id.view_real_account);
      if (viewRealAccount == null) {
        break missingId;
      }

      // The root is cast again for the private root field. This is the same object as llRoot, so
      // this cast cannot fail once the earlier one passed.
      return new OptionTradeGuideEndBinding((LinearLayout) rootView, ivClose, llCoinAccount,
          llDemoAccount, llRoot, textDetails, tvBuyCard, tvDeposit, tvPractice, tvSimulateAmount,
          viewCoinAccount, viewRealAccount);
    }
    // id holds the failed lookup's id. For example, a missing tv_deposit yields a name of the form
    // package:id/tv_deposit in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
