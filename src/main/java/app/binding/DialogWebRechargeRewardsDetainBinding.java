/*
 * Binds the dialog_web_recharge_rewards_detain layout, giving callers typed handles to its two
 * action views, two LinearLayout containers and six text views. The two inflate overloads only
 * create the view tree and defer to bind. bind finds the ten children in a fixed order, fails fast
 * with the resource name of the first one absent, and wraps the LinearLayout root with them in an
 * immutable binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

/**
 * Every public field is final and non-null, because the only constructor is private and only bind
 * calls it after all lookups succeed.
 */
public final class DialogWebRechargeRewardsDetainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnDeposit;

  @NonNull
  public final AppTextView btnRefuse;

  @NonNull
  public final LinearLayout llDepositUser;

  @NonNull
  public final LinearLayout llGiveAmount;

  @NonNull
  public final TextView tvCreditText;

  @NonNull
  public final TextView tvCreditText1;

  @NonNull
  public final AppTextView tvGiftGiveAmount;

  @NonNull
  public final AppTextView tvGivieAmount;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and several share the types TextView, AppTextView or LinearLayout, so
   * a swapped pair at the call in bind would still compile.
   */
  private DialogWebRechargeRewardsDetainBinding(@NonNull LinearLayout rootView,
      @NonNull AppButton btnDeposit, @NonNull AppTextView btnRefuse,
      @NonNull LinearLayout llDepositUser, @NonNull LinearLayout llGiveAmount,
      @NonNull TextView tvCreditText, @NonNull TextView tvCreditText1,
      @NonNull AppTextView tvGiftGiveAmount, @NonNull AppTextView tvGivieAmount,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.btnRefuse = btnRefuse;
    this.llDepositUser = llDepositUser;
    this.llGiveAmount = llGiveAmount;
    this.tvCreditText = tvCreditText;
    this.tvCreditText1 = tvCreditText1;
    this.tvGiftGiveAmount = tvGiftGiveAmount;
    this.tvGivieAmount = tvGivieAmount;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebRechargeRewardsDetainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflating with no parent, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebRechargeRewardsDetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; adding the root to it depends on attachToParent,
    // and a null parent with true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_web_recharge_rewards_detain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebRechargeRewardsDetainBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // The labeled block is left either by a return with a full binding or by a break, so the code
    // after it runs only when some lookup returned null.
    missingId: {
      id = R.id.btn_deposit;
      AppButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      // btn_refuse is looked up as an AppTextView, so the layout must declare that type or a
      // subclass there, or the assignment throws ClassCastException.
      id = R.id.btn_refuse;
      AppTextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.ll_deposit_user;
      LinearLayout llDepositUser = ViewBindings.findChildViewById(rootView, id);
      if (llDepositUser == null) {
        break missingId;
      }

      id = R.id.ll_give_amount;
      LinearLayout llGiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (llGiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_credit_text;
      TextView tvCreditText = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditText == null) {
        break missingId;
      }

      // tv_credit_text1 is a separate id from tv_credit_text; each must be present on its own.
      id = R.id.tv_credit_text1;
      TextView tvCreditText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditText1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_give_amount;
      AppTextView tvGiftGiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftGiveAmount == null) {
        break missingId;
      }

      // The name is used exactly as the id is spelled, tv_givie_amount, and a mismatch would fail
      // the lookup.
      id = R.id.tv_givie_amount;
      AppTextView tvGivieAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGivieAmount == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException
      // before any field is set.
      return new DialogWebRechargeRewardsDetainBinding((LinearLayout) rootView, btnDeposit,
          btnRefuse, llDepositUser, llGiveAmount, tvCreditText, tvCreditText1, tvGiftGiveAmount,
          tvGivieAmount, tvSubTitle, tvTitle);
    }
    // id still holds the value set just before the failed lookup; if only tv_title is absent,
    // every earlier check passed and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
