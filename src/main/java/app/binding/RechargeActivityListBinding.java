/*
 * Wraps the view tree of the view_recharge_activity_list layout, rooted at a LinearLayout, and
 * holds non-null references to thirteen descendants. These are four ConstraintLayout containers
 * and nine text views, grouped by the suffixes 01 to 04 in their ids. Both inflate overloads
 * inflate without attaching and hand the root to bind. bind checks the containers first and the
 * text views after, and creates the binding only if all thirteen are present. Four of the text
 * fields are typed AppTextView and five TextView, so code that needs AppTextView methods can use
 * only those four without a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class RechargeActivityListBinding implements ViewBinding {
  /**
   * Top-level view, exposed through getRoot; the cast in bind fixes its type as LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Bound from ll_recharge_activity_01; despite the ll prefix in the id, the field is typed
   * ConstraintLayout, and layout02 to layout04 follow the same pattern.
   */
  @NonNull
  public final ConstraintLayout layout01;

  @NonNull
  public final ConstraintLayout layout02;

  @NonNull
  public final ConstraintLayout layout03;

  @NonNull
  public final ConstraintLayout layout04;

  /**
   * Bound from tv_recharge_activity_01_amount and typed AppTextView, while the 01 countdown field
   * beside it is a plain TextView.
   */
  @NonNull
  public final AppTextView amount01Text;

  @NonNull
  public final TextView countdown01Text;

  @NonNull
  public final AppTextView amount02Text;

  /**
   * Bound from tv_recharge_activity_02_amount_get; the 02 group is the only one with three text
   * fields besides the 03 group.
   */
  @NonNull
  public final TextView amountGet02Text;

  @NonNull
  public final TextView countdown02Text;

  /**
   * Bound from tv_recharge_activity_03_countdown; unlike countdown01Text and countdown02Text it is
   * typed AppTextView, so the view under that id in the layout must be one.
   */
  @NonNull
  public final AppTextView countdown03Text;

  @NonNull
  public final TextView rate03Text;

  @NonNull
  public final TextView rateHint03Text;

  @NonNull
  public final AppTextView amount04Text;

  /**
   * Private and called only from bind, with every argument already checked for null; the argument
   * order matches the field order.
   */
  private RechargeActivityListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llRechargeActivity01,
      @NonNull ConstraintLayout llRechargeActivity02,
      @NonNull ConstraintLayout llRechargeActivity03,
      @NonNull ConstraintLayout llRechargeActivity04,
      @NonNull AppTextView tvRechargeActivity01Amount,
      @NonNull TextView tvRechargeActivity01Countdown,
      @NonNull AppTextView tvRechargeActivity02Amount,
      @NonNull TextView tvRechargeActivity02AmountGet,
      @NonNull TextView tvRechargeActivity02Countdown,
      @NonNull AppTextView tvRechargeActivity03Countdown, @NonNull TextView tvRechargeActivity03Rate,
      @NonNull TextView tvRechargeActivity03RateHint,
      @NonNull AppTextView tvRechargeActivity04Amount) {
    this.root = rootView;
    this.layout01 = llRechargeActivity01;
    this.layout02 = llRechargeActivity02;
    this.layout03 = llRechargeActivity03;
    this.layout04 = llRechargeActivity04;
    this.amount01Text = tvRechargeActivity01Amount;
    this.countdown01Text = tvRechargeActivity01Countdown;
    this.amount02Text = tvRechargeActivity02Amount;
    this.amountGet02Text = tvRechargeActivity02AmountGet;
    this.countdown02Text = tvRechargeActivity02Countdown;
    this.countdown03Text = tvRechargeActivity03Countdown;
    this.rate03Text = tvRechargeActivity03Rate;
    this.rateHint03Text = tvRechargeActivity03RateHint;
    this.amount04Text = tvRechargeActivity04Amount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RechargeActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but not attached, so the returned
    // view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.view_recharge_activity_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeActivityListBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // Order decides which id is reported: if both ll_recharge_activity_04 and
    // tv_recharge_activity_01_amount are absent, the loop stops at the container, so the message
    // names ll_recharge_activity_04.
    missingId: {
      id = R.id.ll_recharge_activity_01;
      ConstraintLayout llRechargeActivity01 = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeActivity01 == null) {
        break missingId;
      }

      id = R.id.ll_recharge_activity_02;
      ConstraintLayout llRechargeActivity02 = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeActivity02 == null) {
        break missingId;
      }

      id = R.id.ll_recharge_activity_03;
      ConstraintLayout llRechargeActivity03 = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeActivity03 == null) {
        break missingId;
      }

      id = R.id.ll_recharge_activity_04;
      ConstraintLayout llRechargeActivity04 = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeActivity04 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_activity_01_amount;
      AppTextView tvRechargeActivity01Amount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeActivity01Amount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_activity_01_countdown;
      TextView tvRechargeActivity01Countdown = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeActivity01Countdown == null) {
        break missingId;
      }

      id = R.id.tv_recharge_activity_02_amount;
      AppTextView tvRechargeActivity02Amount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeActivity02Amount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_activity_02_amount_get;
      TextView tvRechargeActivity02AmountGet = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeActivity02AmountGet == null) {
        break missingId;
      }

      id = R.id.tv_recharge_activity_02_countdown;
      TextView tvRechargeActivity02Countdown = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeActivity02Countdown == null) {
        break missingId;
      }

      id = R.id.tv_recharge_activity_03_countdown;
      // The lookup is typed by the assignment target, so a view of a different class under this id
      // is cast when it is found, not reported as missing.
      AppTextView tvRechargeActivity03Countdown = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeActivity03Countdown == null) {
        break missingId;
      }

      id = R.id.tv_recharge_activity_03_rate;
      TextView tvRechargeActivity03Rate = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeActivity03Rate == null) {
        break missingId;
      }

      id = R.id.tv_recharge_activity_03_rate_hint;
      TextView tvRechargeActivity03RateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeActivity03RateHint == null) {
        break missingId;
      }

      id = R.id.tv_recharge_activity_04_amount;
      AppTextView tvRechargeActivity04Amount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeActivity04Amount == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new RechargeActivityListBinding((LinearLayout) rootView, llRechargeActivity01,
          llRechargeActivity02, llRechargeActivity03, llRechargeActivity04,
          tvRechargeActivity01Amount, tvRechargeActivity01Countdown, tvRechargeActivity02Amount,
          tvRechargeActivity02AmountGet, tvRechargeActivity02Countdown,
          tvRechargeActivity03Countdown, tvRechargeActivity03Rate, tvRechargeActivity03RateHint,
          tvRechargeActivity04Amount);
    }
    // Builds the message from the full resource name, for example one ending in
    // id/tv_recharge_activity_03_rate when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
