/*
 * Wraps the dialog_guidance_after_successful_initial_recharge layout, whose root is a
 * LinearLayout, and exposes eighteen child views. These are a recharge button, a close image, text
 * views for title, content and amount, and containers and text views for an hour, minute and
 * second countdown. The inflate overloads inflate the layout and hand the root to bind, which
 * resolves every id in the order the fields are declared. If all resolve, one instance holds them
 * for the caller; otherwise bind throws naming the first absent id, and no partial binding is
 * returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

public final class RechargeGuidanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppButton btnRecharge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCountDownHourRound;

  @NonNull
  public final LinearLayout llCountDownMinuteRound;

  /**
   * Declared as LinearLayout despite its rlt prefix; the field types, not the names, tell which
   * widget class bind casts each lookup to.
   */
  @NonNull
  public final LinearLayout rltCountDown;

  @NonNull
  public final FrameLayout rltCountDownHour;

  /**
   * A TextView, unlike the FrameLayout fields rltCountDownHour and rltCountDownMinute next to it;
   * changing the widget in the layout means changing this type and the matching local in bind
   * together.
   */
  @NonNull
  public final TextView rltCountDownHourRound01;

  @NonNull
  public final FrameLayout rltCountDownMinute;

  @NonNull
  public final TextView rltCountDownMinuteRound01;

  @NonNull
  public final FrameLayout rltCountDownSecond;

  @NonNull
  public final RelativeLayout rltGiftPackImg;

  @NonNull
  public final LinearLayout rltRechargeContent;

  @NonNull
  public final TextView tvCountDownHour;

  @NonNull
  public final TextView tvCountDownMinute;

  @NonNull
  public final TextView tvCountDownSecond;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvRechargeContent;

  @NonNull
  public final TextView tvRechargeTitle;

  /**
   * Private so that instances exist only after bind has found all eighteen views; the constructor
   * does no checks of its own.
   */
  private RechargeGuidanceBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnRecharge,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCountDownHourRound,
      @NonNull LinearLayout llCountDownMinuteRound, @NonNull LinearLayout rltCountDown,
      @NonNull FrameLayout rltCountDownHour, @NonNull TextView rltCountDownHourRound01,
      @NonNull FrameLayout rltCountDownMinute, @NonNull TextView rltCountDownMinuteRound01,
      @NonNull FrameLayout rltCountDownSecond, @NonNull RelativeLayout rltGiftPackImg,
      @NonNull LinearLayout rltRechargeContent, @NonNull TextView tvCountDownHour,
      @NonNull TextView tvCountDownMinute, @NonNull TextView tvCountDownSecond,
      @NonNull TextView tvRechargeAmount, @NonNull TextView tvRechargeContent,
      @NonNull TextView tvRechargeTitle) {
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
    this.rltGiftPackImg = rltGiftPackImg;
    this.rltRechargeContent = rltRechargeContent;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMinute = tvCountDownMinute;
    this.tvCountDownSecond = tvCountDownSecond;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeContent = tvRechargeContent;
    this.tvRechargeTitle = tvRechargeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrower than the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static RechargeGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is built without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the LinearLayout
    // root itself, which bind needs; the root is then added to parent separately.
    View root = inflater.inflate(R.layout.dialog_guidance_after_successful_initial_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeGuidanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if ll_count_down_hour_round is absent, btn_recharge and iv_close resolve, id is set
    // to ll_count_down_hour_round, the null check breaks out, and the message names that id while
    // the fifteen later lookups never run.
    missingId: {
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
      LinearLayout rltCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDown == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_hour;
      FrameLayout rltCountDownHour = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownHour == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_hour_round_01;
      // The lookup is cast to TextView at this assignment, so a view of another class under this
      // id throws ClassCastException instead of a missing-view error.
      TextView rltCountDownHourRound01 = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownHourRound01 == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_minute;
      FrameLayout rltCountDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownMinute == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_minute_round_01;
      TextView rltCountDownMinuteRound01 = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownMinuteRound01 == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_second;
      FrameLayout rltCountDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (rltCountDownSecond == null) {
        break missingId;
      }

      id = R.id.rlt_gift_pack_img;
      RelativeLayout rltGiftPackImg = ViewBindings.findChildViewById(rootView, id);
      if (rltGiftPackImg == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_content;
      LinearLayout rltRechargeContent = ViewBindings.findChildViewById(rootView, id);
      if (rltRechargeContent == null) {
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
      TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_content;
      TextView tvRechargeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeContent == null) {
        break missingId;
      }

      id = R.id.tv_recharge_title;
      TextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a missing id is always reported
      // before a wrong root class.
      return new RechargeGuidanceBinding((LinearLayout) rootView, btnRecharge, ivClose,
          llCountDownHourRound, llCountDownMinuteRound, rltCountDown, rltCountDownHour,
          rltCountDownHourRound01, rltCountDownMinute, rltCountDownMinuteRound01, rltCountDownSecond,
          rltGiftPackImg, rltRechargeContent, tvCountDownHour, tvCountDownMinute, tvCountDownSecond,
          tvRechargeAmount, tvRechargeContent, tvRechargeTitle);
    }
    // getResourceName gives the full package:type/entry name of id; the exception type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
