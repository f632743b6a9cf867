/*
 * Gives typed access to the views of the dialog_loss_gift_pack_04 layout. inflate inflates the
 * layout and hands its root to bind; bind can also be used on a tree already inflated from that
 * layout. bind resolves twenty-three required children by ID in a fixed order. Once all are found,
 * it casts the root to RelativeLayout and builds the instance, so every public field of an
 * existing instance is non-null. Any missing child ends in a NullPointerException naming it, and
 * nothing besides these references is held.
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

/**
 * Layout bindings for layout: dialog_loss_gift_pack_04
 * */
public final class LossGiftPack04Binding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; it is rootView cast in bind, not found by ID.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed as AppButton, so the widget at btn_recharge must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppButton btnRecharge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGiveArrow;

  @NonNull
  public final LinearLayout llCountDownHourRound;

  @NonNull
  public final LinearLayout llCountDownMinuteRound;

  @NonNull
  public final RelativeLayout rltAmountPercent;

  /**
   * Declared as a LinearLayout; bind assigns the rlt_count_down lookup to this type, so the layout
   * must keep a LinearLayout there.
   */
  @NonNull
  public final LinearLayout rltCountDown;

  @NonNull
  public final RelativeLayout rltCountDownHour;

  /**
   * Declared as a TextView; the view at rlt_count_down_hour_round_01 must be one.
   */
  @NonNull
  public final TextView rltCountDownHourRound01;

  @NonNull
  public final RelativeLayout rltCountDownMinute;

  /**
   * Declared as a TextView; the view at rlt_count_down_minute_round_01 must be one.
   */
  @NonNull
  public final TextView rltCountDownMinuteRound01;

  @NonNull
  public final RelativeLayout rltCountDownSecond;

  /**
   * Typed as LeanTextView; a plain TextView under tv_amount_percent would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final LeanTextView tvAmountPercent;

  @NonNull
  public final TextView tvCountDownDesc;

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
   * Declared as a RelativeLayout, so only ViewGroup methods apply to it, not TextView ones.
   */
  @NonNull
  public final RelativeLayout tvGiveContent;

  /**
   * Typed as AppTextView; bind requires that class or a subclass at tv_give_recharge_amount.
   */
  @NonNull
  public final AppTextView tvGiveRechargeAmount;

  @NonNull
  public final TextView tvRechargeHint;

  /**
   * Private; bind calls it only after all twenty-three lookups succeed, so each argument is
   * non-null.
   */
  private LossGiftPack04Binding(@NonNull RelativeLayout rootView, @NonNull AppButton btnRecharge,
      @NonNull ImageView ivClose, @NonNull ImageView ivGiveArrow,
      @NonNull LinearLayout llCountDownHourRound, @NonNull LinearLayout llCountDownMinuteRound,
      @NonNull RelativeLayout rltAmountPercent, @NonNull LinearLayout rltCountDown,
      @NonNull RelativeLayout rltCountDownHour, @NonNull TextView rltCountDownHourRound01,
      @NonNull RelativeLayout rltCountDownMinute, @NonNull TextView rltCountDownMinuteRound01,
      @NonNull RelativeLayout rltCountDownSecond, @NonNull LeanTextView tvAmountPercent,
      @NonNull TextView tvCountDownDesc, @NonNull TextView tvCountDownHour,
      @NonNull TextView tvCountDownMinute, @NonNull TextView tvCountDownSecond,
      @NonNull TextView tvGetAmount, @NonNull TextView tvGetAmountHint,
      @NonNull TextView tvGiveAmount, @NonNull RelativeLayout tvGiveContent,
      @NonNull AppTextView tvGiveRechargeAmount, @NonNull TextView tvRechargeHint) {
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
    this.tvCountDownDesc = tvCountDownDesc;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMinute = tvCountDownMinute;
    this.tvCountDownSecond = tvCountDownSecond;
    this.tvGetAmount = tvGetAmount;
    this.tvGetAmountHint = tvGetAmountHint;
    this.tvGiveAmount = tvGiveAmount;
    this.tvGiveContent = tvGiveContent;
    this.tvGiveRechargeAmount = tvGiveRechargeAmount;
    this.tvRechargeHint = tvRechargeHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outermost RelativeLayout; every bound field was found below it.
    return root;
  }

  /**
   * Inflate a new instance of layout dialog_loss_gift_pack_04.xml.
   */
  @NonNull
  public static LossGiftPack04Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no container layout params and must
    // be added by the caller.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout dialog_loss_gift_pack_04.xml.
   *
   * If {@code attachToParent} is {@code true}, layout will be attached to {@code parent},
   * do not need to call addView.
   */
  @NonNull
  public static LossGiftPack04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns this layout's root instead of parent; parent,
    // when given, still supplies matching layout params.
    final View inflate = inflater.inflate(R.layout.dialog_loss_gift_pack_04, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it without
    // a check.
    if (attachToParent){parent.addView(inflate);}
    return bind(inflate);
  }

  /**
   * Bind an instance of layout dialog_loss_gift_pack_04.xml
   * with a {@link View}. Looks up the child views by their IDs.
   *
   * @param rootView A root view of a layout dialog_loss_gift_pack_04.xml
   */
  @NonNull
  public static LossGiftPack04Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a break leaves it set to the missing view's ID for
    // the message below.
    int id;
    // One exit for every failure: a null lookup breaks here, past the return. The order fixes
    // which ID is reported: if tv_count_down_hour and btn_recharge are both absent, btn_recharge
    // is named, since it is checked first.
    missingId:
    {
      id = R.id.btn_recharge;
      // Searches the views below rootView. The result's type is checked only by the assignment,
      // which throws ClassCastException rather than giving null for a wrong widget.
      AppButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if(btnRecharge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if(ivClose == null) {
        break missingId;
      }

      id = R.id.iv_give_arrow;
      ImageView ivGiveArrow = ViewBindings.findChildViewById(rootView, id);
      if(ivGiveArrow == null) {
        break missingId;
      }

      id = R.id.ll_count_down_hour_round;
      LinearLayout llCountDownHourRound = ViewBindings.findChildViewById(rootView, id);
      if(llCountDownHourRound == null) {
        break missingId;
      }

      id = R.id.ll_count_down_minute_round;
      LinearLayout llCountDownMinuteRound = ViewBindings.findChildViewById(rootView, id);
      if(llCountDownMinuteRound == null) {
        break missingId;
      }

      id = R.id.rlt_amount_percent;
      RelativeLayout rltAmountPercent = ViewBindings.findChildViewById(rootView, id);
      if(rltAmountPercent == null) {
        break missingId;
      }

      id = R.id.rlt_count_down;
      LinearLayout rltCountDown = ViewBindings.findChildViewById(rootView, id);
      if(rltCountDown == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_hour;
      RelativeLayout rltCountDownHour = ViewBindings.findChildViewById(rootView, id);
      if(rltCountDownHour == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_hour_round_01;
      TextView rltCountDownHourRound01 = ViewBindings.findChildViewById(rootView, id);
      if(rltCountDownHourRound01 == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_minute;
      RelativeLayout rltCountDownMinute = ViewBindings.findChildViewById(rootView, id);
      if(rltCountDownMinute == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_minute_round_01;
      TextView rltCountDownMinuteRound01 = ViewBindings.findChildViewById(rootView, id);
      if(rltCountDownMinuteRound01 == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_second;
      RelativeLayout rltCountDownSecond = ViewBindings.findChildViewById(rootView, id);
      if(rltCountDownSecond == null) {
        break missingId;
      }

      id = R.id.tv_amount_percent;
      LeanTextView tvAmountPercent = ViewBindings.findChildViewById(rootView, id);
      if(tvAmountPercent == null) {
        break missingId;
      }

      id = R.id.tv_count_down_desc;
      TextView tvCountDownDesc = ViewBindings.findChildViewById(rootView, id);
      if(tvCountDownDesc == null) {
        break missingId;
      }

      id = R.id.tv_count_down_hour;
      TextView tvCountDownHour = ViewBindings.findChildViewById(rootView, id);
      if(tvCountDownHour == null) {
        break missingId;
      }

      id = R.id.tv_count_down_minute;
      TextView tvCountDownMinute = ViewBindings.findChildViewById(rootView, id);
      if(tvCountDownMinute == null) {
        break missingId;
      }

      id = R.id.tv_count_down_second;
      TextView tvCountDownSecond = ViewBindings.findChildViewById(rootView, id);
      if(tvCountDownSecond == null) {
        break missingId;
      }

      id = R.id.tv_get_amount;
      TextView tvGetAmount = ViewBindings.findChildViewById(rootView, id);
      if(tvGetAmount == null) {
        break missingId;
      }

      id = R.id.tv_get_amount_hint;
      TextView tvGetAmountHint = ViewBindings.findChildViewById(rootView, id);
      if(tvGetAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_give_amount;
      TextView tvGiveAmount = ViewBindings.findChildViewById(rootView, id);
      if(tvGiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_give_content;
      RelativeLayout tvGiveContent = ViewBindings.findChildViewById(rootView, id);
      if(tvGiveContent == null) {
        break missingId;
      }

      id = R.id.tv_give_recharge_amount;
      AppTextView tvGiveRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if(tvGiveRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_hint;
      TextView tvRechargeHint = ViewBindings.findChildViewById(rootView, id);
      if(tvRechargeHint == null) {
        break missingId;
      }

      // The root cast comes last, so it runs only once all twenty-three children are found; a root
      // that is not a RelativeLayout then throws ClassCastException.
      return new LossGiftPack04Binding((RelativeLayout) rootView, btnRecharge, ivClose, ivGiveArrow,
          llCountDownHourRound, llCountDownMinuteRound, rltAmountPercent, rltCountDown,
          rltCountDownHour, rltCountDownHourRound01, rltCountDownMinute, rltCountDownMinuteRound01,
          rltCountDownSecond, tvAmountPercent, tvCountDownDesc, tvCountDownHour, tvCountDownMinute,
          tvCountDownSecond, tvGetAmount, tvGetAmountHint, tvGiveAmount, tvGiveContent,
          tvGiveRechargeAmount, tvRechargeHint);
    }
    // Reached only by a break. getResourceName turns the stored numeric id into a name of the form
    // package:id/tv_recharge_hint, so the error says which view was missing rather than giving a
    // bare number.
    final String resourceName = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with that name appended. A layout must
    // contain every view listed above for bind to succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
