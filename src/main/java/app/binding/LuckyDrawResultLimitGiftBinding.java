/*
 * Gives typed access to the eighteen child views of the dialog_lucky_draw_result_limit_gift
 * layout, whose root must be a LinearLayout. The inflate overloads inflate the layout and pass its
 * root to bind; bind can also be called directly on a root that is already inflated. bind looks up
 * each child id in a fixed order and calls the private constructor only when all are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find. getRoot
 * returns that root, and every field is final after construction.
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
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class LuckyDrawResultLimitGiftBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; holds the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCountDownHourRound;

  @NonNull
  public final LinearLayout llCountDownMinuteRound;

  /**
   * Typed LinearLayout, while rltCountDownHour, rltCountDownMinute and rltCountDownSecond are
   * RelativeLayout; the view under rlt_count_down must match this type or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rltCountDown;

  @NonNull
  public final RelativeLayout rltCountDownHour;

  /**
   * A TextView rather than a layout, so the view under rlt_count_down_hour_round_01 must be a
   * TextView; the same holds for rltCountDownMinuteRound01.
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
   * Requires an AppTextView under text_confirm; a plain TextView there would fail the cast in
   * bind.
   */
  @NonNull
  public final AppTextView textConfirm;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView tvCountDownHour;

  @NonNull
  public final TextView tvCountDownMinute;

  @NonNull
  public final TextView tvCountDownSecond;

  /**
   * This field and the three AppCompatTextView fields below need views of that class or a subclass
   * in the layout.
   */
  @NonNull
  public final AppCompatTextView tvCountTime;

  @NonNull
  public final AppCompatTextView tvDepositValue;

  @NonNull
  public final AppCompatTextView tvGiveGiftsValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and every argument is non-null by the
   * time it arrives here.
   */
  private LuckyDrawResultLimitGiftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCountDownHourRound,
      @NonNull LinearLayout llCountDownMinuteRound, @NonNull LinearLayout rltCountDown,
      @NonNull RelativeLayout rltCountDownHour, @NonNull TextView rltCountDownHourRound01,
      @NonNull RelativeLayout rltCountDownMinute, @NonNull TextView rltCountDownMinuteRound01,
      @NonNull RelativeLayout rltCountDownSecond, @NonNull AppTextView textConfirm,
      @NonNull TextView textDetails, @NonNull TextView tvCountDownHour,
      @NonNull TextView tvCountDownMinute, @NonNull TextView tvCountDownSecond,
      @NonNull AppCompatTextView tvCountTime, @NonNull AppCompatTextView tvDepositValue,
      @NonNull AppCompatTextView tvGiveGiftsValue, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCountDownHourRound = llCountDownHourRound;
    this.llCountDownMinuteRound = llCountDownMinuteRound;
    this.rltCountDown = rltCountDown;
    this.rltCountDownHour = rltCountDownHour;
    this.rltCountDownHourRound01 = rltCountDownHourRound01;
    this.rltCountDownMinute = rltCountDownMinute;
    this.rltCountDownMinuteRound01 = rltCountDownMinuteRound01;
    this.rltCountDownSecond = rltCountDownSecond;
    this.textConfirm = textConfirm;
    this.textDetails = textDetails;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMinute = tvCountDownMinute;
    this.tvCountDownSecond = tvCountDownSecond;
    this.tvCountTime = tvCountTime;
    this.tvDepositValue = tvDepositValue;
    this.tvGiveGiftsValue = tvGiveGiftsValue;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers receive a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  /**
   * Finds all eighteen children of rootView by id and wraps them. A missing id throws
   * NullPointerException, a child of the wrong class throws ClassCastException during its lookup,
   * and a root that is not a LinearLayout throws ClassCastException at the final cast.
   */
  @NonNull
  public static LuckyDrawResultLimitGiftBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; the
    // sequence of lookups decides which id is reported when more than one is absent.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches only below rootView and returns null when no descendant has
      // this id.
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

      id = R.id.text_confirm;
      AppTextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.text_details;
      TextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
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

      id = R.id.tv_count_time;
      AppCompatTextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_deposit_value;
      AppCompatTextView tvDepositValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositValue == null) {
        break missingId;
      }

      id = R.id.tv_give_gifts_value;
      AppCompatTextView tvGiveGiftsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveGiftsValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup passed its null check. The argument order must track the
      // constructor's parameter list exactly, because several neighbouring parameters share a type
      // and a swap would still compile.
      return new LuckyDrawResultLimitGiftBinding((LinearLayout) rootView, ivClose,
          llCountDownHourRound, llCountDownMinuteRound, rltCountDown, rltCountDownHour,
          rltCountDownHourRound01, rltCountDownMinute, rltCountDownMinuteRound01,
          rltCountDownSecond, textConfirm, textDetails, tvCountDownHour, tvCountDownMinute,
          tvCountDownSecond, tvCountTime, tvDepositValue, tvGiveGiftsValue, tvTitle);
    }
    // Converts the numeric id into its package:id/name form, so a missing tv_title gives a message
    // ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static LuckyDrawResultLimitGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyDrawResultLimitGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_lucky_draw_result_limit_gift, parent, false);
    if (attachToParent) {
      // Callers must supply a non-null parent when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // The id checks in bind apply to freshly inflated layouts just as they do to roots passed in
    // by hand.
    return bind(root);
  }
}
