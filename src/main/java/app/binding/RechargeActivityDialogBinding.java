/*
 * Binds the recharge dialog layout to typed references for its recharge button, close icon, hour,
 * minute and second count-down containers with their text views, amount texts and title. Both
 * inflate overloads build the tree from R.layout.dialog_recharge_activity_01 and pass it to bind.
 * bind checks eighteen child IDs in a fixed order and constructs the binding only if every one
 * resolves. A single missing view stops the whole bind with an exception naming that ID, so a
 * constructed instance never has a null public field. The instance only holds references; callers
 * change the views through the fields.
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

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class RechargeActivityDialogBinding implements ViewBinding {
  /**
   * The root is an RCRelativeLayout, and getRoot returns it with that type, so callers need no
   * cast to use its own methods.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCountDownHourRound;

  @NonNull
  public final LinearLayout llCountDownMinuteRound;

  /**
   * Declared as a LinearLayout, unlike the RelativeLayout rlt fields. The widget the layout
   * declares for this ID must be assignable to it, because bind stores the found view here.
   */
  @NonNull
  public final LinearLayout rltCountDown;

  @NonNull
  public final RelativeLayout rltCountDownHour;

  @NonNull
  public final TextView rltCountDownHourRound01;

  @NonNull
  public final RelativeLayout rltCountDownMinute;

  @NonNull
  public final TextView rltCountDownMinuteRound01;

  @NonNull
  public final RelativeLayout rltCountDownSecond;

  @NonNull
  public final RelativeLayout rltRechargeAmountContent;

  @NonNull
  public final TextView tvCountDownDesc;

  @NonNull
  public final TextView tvCountDownHour;

  @NonNull
  public final TextView tvCountDownMinute;

  @NonNull
  public final TextView tvCountDownSecond;

  /**
   * This field and tvRechargeAmountRedundant are AppTextView instances, not plain TextViews, so
   * both IDs must keep that widget class in the layout.
   */
  @NonNull
  public final AppTextView tvRechargeAmount;

  @NonNull
  public final AppTextView tvRechargeAmountRedundant;

  @NonNull
  public final TextView tvTitleText;

  /**
   * Private, so instances come only from bind, which passes the views in field order. Adding a
   * view means adding a field, a parameter here and a lookup in bind.
   */
  private RechargeActivityDialogBinding(@NonNull RCRelativeLayout rootView,
      @NonNull TextView btnRecharge, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCountDownHourRound, @NonNull LinearLayout llCountDownMinuteRound,
      @NonNull LinearLayout rltCountDown, @NonNull RelativeLayout rltCountDownHour,
      @NonNull TextView rltCountDownHourRound01, @NonNull RelativeLayout rltCountDownMinute,
      @NonNull TextView rltCountDownMinuteRound01, @NonNull RelativeLayout rltCountDownSecond,
      @NonNull RelativeLayout rltRechargeAmountContent, @NonNull TextView tvCountDownDesc,
      @NonNull TextView tvCountDownHour, @NonNull TextView tvCountDownMinute,
      @NonNull TextView tvCountDownSecond, @NonNull AppTextView tvRechargeAmount,
      @NonNull AppTextView tvRechargeAmountRedundant, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.ivClose = ivClose;
    this.llCountDownHourRound = llCountDownHourRound;
    this.llCountDownMinuteRound = llCountDownMinuteRound;
    this.rltCountDown = rltCountDown;
    this.rltCountDownHour = rltCountDownHour;
    this.rltCountDownHourRound01 = rltCountDownHourRound01;
    this.rltCountDownMinute = rltCountDownMinute;
    this.rltCountDownMinuteRound01 = rltCountDownMinuteRound01;
    this.rltCountDownSecond = rltCountDownSecond;
    this.rltRechargeAmountContent = rltRechargeAmountContent;
    this.tvCountDownDesc = tvCountDownDesc;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMinute = tvCountDownMinute;
    this.tvCountDownSecond = tvCountDownSecond;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeAmountRedundant = tvRechargeAmountRedundant;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, a given parent only supplies layout params for the root. Attaching happens just
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recharge_activity_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is an RCRelativeLayout containing all eighteen IDs, whether it
   * came from inflate or was inflated elsewhere.
   */
  @NonNull
  public static RechargeActivityDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first lookup that returns null. Leaving it that
    // way always reaches the throw below, so only the return inside the block produces a binding.
    missingId:
    {
      // The fixed order of these lookups decides which ID is reported when several are missing. If
      // both btn_recharge and tv_title_text are absent, only btn_recharge is named.
      id = R.id.btn_recharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.rlt_count_down;
      // The generic result is cast to LinearLayout on assignment. If the layout declares an
      // incompatible widget for rlt_count_down, this line throws ClassCastException rather than
      // reporting a missing ID.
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

      id = R.id.rlt_recharge_amount_content;
      RelativeLayout rltRechargeAmountContent = ViewBindings.findChildViewById(rootView, id);
      if (rltRechargeAmountContent == null) {
        break missingId;
      }

      id = R.id.tv_count_down_desc;
      TextView tvCountDownDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDesc == null) {
        break missingId;
      }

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

      id = R.id.tv_recharge_amount;
      AppTextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount_redundant;
      AppTextView tvRechargeAmountRedundant = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmountRedundant == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast to RCRelativeLayout still throws
      // ClassCastException for a tree with a different root type, even when every child exists.
      return new RechargeActivityDialogBinding((RCRelativeLayout) rootView, btnRecharge, ivClose,
          llCountDownHourRound, llCountDownMinuteRound, rltCountDown, rltCountDownHour,
          rltCountDownHourRound01, rltCountDownMinute, rltCountDownMinuteRound01, rltCountDownSecond,
          rltRechargeAmountContent, tvCountDownDesc, tvCountDownHour, tvCountDownMinute,
          tvCountDownSecond, tvRechargeAmount, tvRechargeAmountRedundant, tvTitleText);
    }
    // getResourceName gives the package:type/entry form. For example, a missing tv_count_down_desc
    // yields a name ending in id/tv_count_down_desc.
    String missingId = rootView.getResources()
        .getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind are not forced to catch it,
    // and a layout missing a view fails at the call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
