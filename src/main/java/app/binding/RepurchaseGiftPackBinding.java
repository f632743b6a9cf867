/*
 * Binds a gift-pack dialog with a recharge button, a close icon, an amount-percent block, a
 * countdown made of hour, minute and second cells, and several amount texts. Twenty-one children
 * are required. bind looks each one up in a fixed order, sharing one id variable so the first gap
 * can be reported, and calls the private constructor only when all are present. Both inflate
 * overloads load the same layout and end in bind, so a binding built either way carries the same
 * guarantees. The binding holds no state besides the root and these references.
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
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.LeanTextView;
import com.brilaria.trade211.R;

public final class RepurchaseGiftPackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * bind requires the views under btn_recharge and tv_give_recharge_amount to be AppButton and
   * AppTextView instances, or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppButton btnRecharge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGiveArrow;

  /**
   * The hour and minute round containers are separate from the cells holding the digits; bind
   * requires each of them, whatever its visibility.
   */
  @NonNull
  public final LinearLayout llCountDownHourRound;

  @NonNull
  public final LinearLayout llCountDownMinuteRound;

  @NonNull
  public final RelativeLayout rltAmountPercent;

  /**
   * Named with the rlt prefix but typed LinearLayout; the declared type, not the name, is what the
   * assignment in bind casts to.
   */
  @NonNull
  public final LinearLayout rltCountDown;

  @NonNull
  public final RelativeLayout rltCountDownHour;

  /**
   * A TextView despite the rlt prefix; hour and minute each have such a 01 text, while the second
   * cell has none.
   */
  @NonNull
  public final TextView rltCountDownHourRound01;

  @NonNull
  public final RelativeLayout rltCountDownMinute;

  @NonNull
  public final TextView rltCountDownMinuteRound01;

  @NonNull
  public final RelativeLayout rltCountDownSecond;

  /**
   * Typed as LeanTextView, so a plain TextView under tv_amount_percent fails the cast in bind.
   */
  @NonNull
  public final LeanTextView tvAmountPercent;

  @NonNull
  public final TextView tvCountDownHour;

  @NonNull
  public final TextView tvCountDownMinute;

  @NonNull
  public final TextView tvCountDownSecond;

  @NonNull
  public final TextView tvGetAmount;

  @NonNull
  public final TextView tvGetAmountHint;

  @NonNull
  public final TextView tvGiveAmount;

  /**
   * Typed RelativeLayout although the id starts with tv, so text methods are not available on this
   * field.
   */
  @NonNull
  public final RelativeLayout tvGiveContent;

  @NonNull
  public final AppTextView tvGiveRechargeAmount;

  /**
   * Takes the root and the twenty-one children in field order; only bind calls it, and only after
   * every lookup has succeeded.
   */
  private RepurchaseGiftPackBinding(@NonNull RelativeLayout rootView, @NonNull AppButton btnRecharge,
      @NonNull ImageView ivClose, @NonNull ImageView ivGiveArrow,
      @NonNull LinearLayout llCountDownHourRound, @NonNull LinearLayout llCountDownMinuteRound,
      @NonNull RelativeLayout rltAmountPercent, @NonNull LinearLayout rltCountDown,
      @NonNull RelativeLayout rltCountDownHour, @NonNull TextView rltCountDownHourRound01,
      @NonNull RelativeLayout rltCountDownMinute, @NonNull TextView rltCountDownMinuteRound01,
      @NonNull RelativeLayout rltCountDownSecond, @NonNull LeanTextView tvAmountPercent,
      @NonNull TextView tvCountDownHour, @NonNull TextView tvCountDownMinute,
      @NonNull TextView tvCountDownSecond, @NonNull TextView tvGetAmount,
      @NonNull TextView tvGetAmountHint, @NonNull TextView tvGiveAmount,
      @NonNull RelativeLayout tvGiveContent, @NonNull AppTextView tvGiveRechargeAmount) {
    this.root = rootView;
    this.btnRecharge = btnRecharge;
    this.ivClose = ivClose;
    this.ivGiveArrow = ivGiveArrow;
    this.llCountDownHourRound = llCountDownHourRound;
    this.llCountDownMinuteRound = llCountDownMinuteRound;
    this.rltAmountPercent = rltAmountPercent;
    this.rltCountDown = rltCountDown;
    this.rltCountDownHour = rltCountDownHour;
    this.rltCountDownHourRound01 = rltCountDownHourRound01;
    this.rltCountDownMinute = rltCountDownMinute;
    this.rltCountDownMinuteRound01 = rltCountDownMinuteRound01;
    this.rltCountDownSecond = rltCountDownSecond;
    this.tvAmountPercent = tvAmountPercent;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMinute = tvCountDownMinute;
    this.tvCountDownSecond = tvCountDownSecond;
    this.tvGetAmount = tvGetAmount;
    this.tvGetAmountHint = tvGetAmountHint;
    this.tvGiveAmount = tvGiveAmount;
    this.tvGiveContent = tvGiveContent;
    this.tvGiveRechargeAmount = tvGiveRechargeAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RepurchaseGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is neither given layout params from a container nor added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepurchaseGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false; with attachToParent true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_repurchase_gift_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepurchaseGiftPackBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // A layout missing both tv_count_down_second and tv_give_content breaks at
      // tv_count_down_second, the earlier of the two, so only that name appears in the message.
      id = R.id.btn_recharge;
      AppButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_give_arrow;
      ImageView ivGiveArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveArrow == null) {
        break missingId;
      }

      id = R.id.ll_count_down_hour_round;
      LinearLayout llCountDownHourRound = ViewBindings.findChildViewById(rootView, id);
      if (llCountDownHourRound == null) {
        break missingId;
      }

      id = R.id.ll_count_down_minute_round;
      LinearLayout llCountDownMinuteRound = ViewBindings.findChildViewById(rootView, id);
      if (llCountDownMinuteRound == null) {
        break missingId;
      }

      // From here the lookups mix RelativeLayout and LinearLayout types; a view of the wrong class
      // under a present id throws ClassCastException, not the missing-view NullPointerException.
      id = R.id.rlt_amount_percent;
      RelativeLayout rltAmountPercent = ViewBindings.findChildViewById(rootView, id);
      if (rltAmountPercent == null) {
        break missingId;
      }

      id = R.id.rlt_count_down;
      LinearLayout rltCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDown == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_hour;
      RelativeLayout rltCountDownHour = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownHour == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_hour_round_01;
      TextView rltCountDownHourRound01 = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownHourRound01 == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_minute;
      RelativeLayout rltCountDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownMinute == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_minute_round_01;
      TextView rltCountDownMinuteRound01 = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownMinuteRound01 == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_second;
      RelativeLayout rltCountDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownSecond == null) {
        break missingId;
      }

      id = R.id.tv_amount_percent;
      LeanTextView tvAmountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPercent == null) {
        break missingId;
      }

      // The three countdown digit texts are looked up after the amount percent, and the hint and
      // amount texts after them; reordering these steps changes only which id a broken layout
      // reports.
      id = R.id.tv_count_down_hour;
      TextView tvCountDownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownHour == null) {
        break missingId;
      }

      id = R.id.tv_count_down_minute;
      TextView tvCountDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownMinute == null) {
        break missingId;
      }

      id = R.id.tv_count_down_second;
      TextView tvCountDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownSecond == null) {
        break missingId;
      }

      id = R.id.tv_get_amount;
      TextView tvGetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAmount == null) {
        break missingId;
      }

      id = R.id.tv_get_amount_hint;
      TextView tvGetAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_give_amount;
      TextView tvGiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_give_content;
      RelativeLayout tvGiveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveContent == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-one children are present.
      id = R.id.tv_give_recharge_amount;
      AppTextView tvGiveRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveRechargeAmount == null) {
        break missingId;
      }

      // Argument order must match the constructor, and many neighbours share a type, such as
      // tvCountDownHour and tvCountDownMinute, so a swap compiles without warning.
      return new RepurchaseGiftPackBinding((RelativeLayout) rootView, btnRecharge, ivClose,
          ivGiveArrow, llCountDownHourRound, llCountDownMinuteRound, rltAmountPercent, rltCountDown,
          rltCountDownHour, rltCountDownHourRound01, rltCountDownMinute, rltCountDownMinuteRound01,
          rltCountDownSecond, tvAmountPercent, tvCountDownHour, tvCountDownMinute, tvCountDownSecond,
          tvGetAmount, tvGetAmountHint, tvGiveAmount, tvGiveContent, tvGiveRechargeAmount);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
