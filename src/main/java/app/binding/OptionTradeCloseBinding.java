/*
 * Holds typed references to the twenty-nine views of the dialog_option_trade_close layout under a
 * RelativeLayout root. Callers inflate the layout here or hand an inflated tree to bind, which
 * looks up each view in a fixed order. A single null result stops the search and throws a
 * NullPointerException naming that id; only when all twenty-nine are found is the binding built.
 * Several field names differ from their ids, so the id each field comes from is given with the
 * field where it is not obvious.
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

import com.airbnb.lottie.LottieAnimationView;
import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.view.RoateByAngleTextView;
import com.brilaria.trade211.R;

public final class OptionTradeCloseBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it was given to RelativeLayout and stores it here, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView cardType;

  @NonNull
  public final ImageView close;

  /**
   * Bound from R.id.iv_close_type_e_wallet; it is a separate view from close, which uses
   * R.id.iv_close, and both must exist in the layout.
   */
  @NonNull
  public final ImageView closeEWallet;

  @NonNull
  public final ImageView top;

  /**
   * Bound from R.id.label_dialog_count.
   */
  @NonNull
  public final AppTextView dialogCount;

  /**
   * Bound from R.id.linear_layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound from R.id.ll_bottom.
   */
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LottieAnimationView profitAnimation;

  /**
   * Typed LinearLayout although its id is R.id.rel_loss_compensate; the layout must declare that
   * view as a LinearLayout or a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final LinearLayout lossCompensate;

  /**
   * Bound from R.id.rl.
   */
  @NonNull
  public final TintRelativeLayout tintLayout;

  /**
   * Bound from R.id.rl_profit_or_loss.
   */
  @NonNull
  public final RelativeLayout profitOrLossLayout;

  /**
   * Bound from R.id.roate_type; the id must be referenced with exactly that spelling.
   */
  @NonNull
  public final RoateByAngleTextView rotateType;

  /**
   * Bound from R.id.text_reward_credit.
   */
  @NonNull
  public final TextView rewardCredit;

  @NonNull
  public final AppTextView closeDemoDialog;

  @NonNull
  public final AppTextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView eWalletProfitStatement;

  @NonNull
  public final AppTextView earnGuarantee;

  /**
   * The plain-id view is typed AppTextView and its _text-suffixed partner, investmentAmountText,
   * is typed TextView; the same split holds for overnightFee, serviceFee and stopProfitLossPrice,
   * so changing a view's class in the layout means changing the matching field type too.
   */
  @NonNull
  public final AppTextView investmentAmount;

  @NonNull
  public final TextView investmentAmountText;

  @NonNull
  public final AppTextView overnightFee;

  @NonNull
  public final TextView overnightFeeText;

  @NonNull
  public final TextView profitOrLoss;

  @NonNull
  public final AppTextView serviceFee;

  @NonNull
  public final TextView serviceFeeText;

  /**
   * Bound from R.id.tv_stop_profit_and_stop_loss_price, with its partner below from the same id
   * plus a _text suffix.
   */
  @NonNull
  public final AppTextView stopProfitLossPrice;

  @NonNull
  public final TextView stopProfitLossPriceText;

  @NonNull
  public final AppTextView toRealAccount;

  /**
   * Parameters are matched to fields by position, and many neighbours share a type, so two swapped
   * arguments in the call from bind would compile and silently bind the wrong views; keep this
   * order aligned with that call.
   */
  private OptionTradeCloseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView cardType, @NonNull ImageView close, @NonNull ImageView closeEWallet,
      @NonNull ImageView top, @NonNull AppTextView dialogCount,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout bottom,
      @NonNull LottieAnimationView profitAnimation, @NonNull LinearLayout lossCompensate,
      @NonNull TintRelativeLayout tintLayout, @NonNull RelativeLayout profitOrLossLayout,
      @NonNull RoateByAngleTextView rotateType, @NonNull TextView rewardCredit,
      @NonNull AppTextView closeDemoDialog, @NonNull AppTextView confirm,
      @NonNull TextView content, @NonNull TextView eWalletProfitStatement,
      @NonNull AppTextView earnGuarantee, @NonNull AppTextView investmentAmount,
      @NonNull TextView investmentAmountText, @NonNull AppTextView overnightFee,
      @NonNull TextView overnightFeeText, @NonNull TextView profitOrLoss,
      @NonNull AppTextView serviceFee, @NonNull TextView serviceFeeText,
      @NonNull AppTextView stopProfitLossPrice, @NonNull TextView stopProfitLossPriceText,
      @NonNull AppTextView toRealAccount) {
    this.root = rootView;
    this.arrow = arrow;
    this.cardType = cardType;
    this.close = close;
    this.closeEWallet = closeEWallet;
    this.top = top;
    this.dialogCount = dialogCount;
    this.linearLayout = linearLayout;
    this.bottom = bottom;
    this.profitAnimation = profitAnimation;
    this.lossCompensate = lossCompensate;
    this.tintLayout = tintLayout;
    this.profitOrLossLayout = profitOrLossLayout;
    this.rotateType = rotateType;
    this.rewardCredit = rewardCredit;
    this.closeDemoDialog = closeDemoDialog;
    this.confirm = confirm;
    this.content = content;
    this.eWalletProfitStatement = eWalletProfitStatement;
    this.earnGuarantee = earnGuarantee;
    this.investmentAmount = investmentAmount;
    this.investmentAmountText = investmentAmountText;
    this.overnightFee = overnightFee;
    this.overnightFeeText = overnightFeeText;
    this.profitOrLoss = profitOrLoss;
    this.serviceFee = serviceFee;
    this.serviceFeeText = serviceFeeText;
    this.stopProfitLossPrice = stopProfitLossPrice;
    this.stopProfitLossPriceText = stopProfitLossPriceText;
    this.toRealAccount = toRealAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionTradeCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is dialog_option_trade_close; the class name does not follow the layout name, so
    // look up the layout by this reference rather than by the class name.
    View root = inflater.inflate(R.layout.dialog_option_trade_close, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // inflate above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
      int id;
      // Twenty-nine lookups run in the order written, and each miss breaks out of this block to
      // the error path, leaving id at the view that was not found.
      missingId: {
          id = R.id.iv_arrow;
          // The lookup's generic result is assigned to the declared type, so a view found under
          // this id but of an incompatible class fails with ClassCastException rather than taking
          // the missing-view path.
          ImageView arrow = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_arrow);
          if (arrow == null) {
              break missingId;
          }

          id = R.id.iv_card_type;
          ImageView cardType = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_card_type);
          if (cardType == null) {
              break missingId;
          }

          id = R.id.iv_close;
          ImageView close = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_close);
          if (close == null) {
              break missingId;
          }

          id = R.id.iv_close_type_e_wallet;
          ImageView closeEWallet = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_close_type_e_wallet);
          if (closeEWallet == null) {
              break missingId;
          }

          id = R.id.iv_top;
          ImageView top = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_top);
          if (top == null) {
              break missingId;
          }

          id = R.id.label_dialog_count;
          AppTextView dialogCount = ViewUtils.findViewByIdRecursive(rootView, R.id.label_dialog_count);
          if (dialogCount == null) {
              break missingId;
          }

          id = R.id.linear_layout;
          LinearLayout linearLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.linear_layout);
          if (linearLayout == null) {
              break missingId;
          }

          id = R.id.ll_bottom;
          LinearLayout bottom = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_bottom);
          if (bottom == null) {
              break missingId;
          }

          id = R.id.profit_animation;
          LottieAnimationView profitAnimation = ViewUtils.findViewByIdRecursive(rootView, R.id.profit_animation);
          if (profitAnimation == null) {
              break missingId;
          }

          id = R.id.rel_loss_compensate;
          LinearLayout lossCompensate = ViewUtils.findViewByIdRecursive(rootView, R.id.rel_loss_compensate);
          if (lossCompensate == null) {
              break missingId;
          }

          id = R.id.rl;
          // The field is named tintLayout but the id is the short R.id.rl; search the layout for
          // rl when tracing this view.
          TintRelativeLayout tintLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.rl);
          if (tintLayout == null) {
              break missingId;
          }

          id = R.id.rl_profit_or_loss;
          RelativeLayout profitOrLossLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.rl_profit_or_loss);
          if (profitOrLossLayout == null) {
              break missingId;
          }

          id = R.id.roate_type;
          // Same lookup-then-null-check step as the others; only the id spelling, roate_type, is
          // unusual and must match the layout.
          RoateByAngleTextView rotateType = ViewUtils.findViewByIdRecursive(rootView, R.id.roate_type);
          if (rotateType == null) {
              break missingId;
          }

          id = R.id.text_reward_credit;
          TextView rewardCredit = ViewUtils.findViewByIdRecursive(rootView, R.id.text_reward_credit);
          if (rewardCredit == null) {
              break missingId;
          }

          id = R.id.tv_close_demo_dialog;
          AppTextView closeDemoDialog = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_close_demo_dialog);
          if (closeDemoDialog == null) {
              break missingId;
          }

          id = R.id.tv_confirm;
          AppTextView confirm = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_confirm);
          if (confirm == null) {
              break missingId;
          }

          id = R.id.tv_content;
          TextView content = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_content);
          if (content == null) {
              break missingId;
          }

          id = R.id.tv_e_wallet_profit_statement;
          TextView eWalletProfitStatement = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_e_wallet_profit_statement);
          if (eWalletProfitStatement == null) {
              break missingId;
          }

          id = R.id.tv_earn_guarantee;
          AppTextView earnGuarantee = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_earn_guarantee);
          if (earnGuarantee == null) {
              break missingId;
          }

          id = R.id.tv_investment_amount;
          AppTextView investmentAmount = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_investment_amount);
          if (investmentAmount == null) {
              break missingId;
          }

          id = R.id.tv_investment_amount_text;
          TextView investmentAmountText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_investment_amount_text);
          if (investmentAmountText == null) {
              break missingId;
          }

          id = R.id.tv_overnight_fee;
          AppTextView overnightFee = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_overnight_fee);
          if (overnightFee == null) {
              break missingId;
          }

          id = R.id.tv_overnight_fee_text;
          TextView overnightFeeText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_overnight_fee_text);
          if (overnightFeeText == null) {
              break missingId;
          }

          id = R.id.tv_profit_or_loss;
          TextView profitOrLoss = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_profit_or_loss);
          if (profitOrLoss == null) {
              break missingId;
          }

          id = R.id.tv_service_fee;
          AppTextView serviceFee = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_service_fee);
          if (serviceFee == null) {
              break missingId;
          }

          id = R.id.tv_service_fee_text;
          TextView serviceFeeText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_service_fee_text);
          if (serviceFeeText == null) {
              break missingId;
          }

          id = R.id.tv_stop_profit_and_stop_loss_price;
          AppTextView stopProfitLossPrice = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_stop_profit_and_stop_loss_price);
          if (stopProfitLossPrice == null) {
              break missingId;
          }

          id = R.id.tv_stop_profit_and_stop_loss_price_text;
          TextView stopProfitLossPriceText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_stop_profit_and_stop_loss_price_text);
          if (stopProfitLossPriceText == null) {
              break missingId;
          }

          id = R.id.tv_to_real_account;
          AppTextView toRealAccount = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_to_real_account);
          if (toRealAccount == null) {
              break missingId;
          }

          // Arguments follow the constructor's parameter order exactly; the root cast throws
          // ClassCastException if bind was given a view that is not a RelativeLayout.
          return new OptionTradeCloseBinding((RelativeLayout) rootView, arrow, cardType, close,
              closeEWallet, top, dialogCount, linearLayout, bottom, profitAnimation, lossCompensate,
              tintLayout, profitOrLossLayout, rotateType, rewardCredit, closeDemoDialog, confirm,
              content, eWalletProfitStatement, earnGuarantee, investmentAmount,
              investmentAmountText, overnightFee, overnightFeeText, profitOrLoss, serviceFee,
              serviceFeeText, stopProfitLossPrice, stopProfitLossPriceText, toRealAccount);
      }
      // Example: if tv_overnight_fee is missing, id holds R.id.tv_overnight_fee and the message
      // names it; the lookups after it, from tv_overnight_fee_text to tv_to_real_account, were
      // never tried and may also be missing.
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
