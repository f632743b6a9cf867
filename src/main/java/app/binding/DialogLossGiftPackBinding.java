/*
 * Binds the loss gift pack dialog, inflated from R.layout.dialog_loss_gift_pack_02, to twenty-two
 * typed child views. These are a recharge button, close and gift icons, countdown containers with
 * hour, minute and second texts, and recharge title and amount texts. inflate builds the tree, and
 * bind resolves each ID in a fixed sequence. Any layout change that drops or renames one of these
 * IDs makes every bind call throw. Each field is final and set once in the private constructor,
 * and getRoot returns the RelativeLayout root.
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

import com.common.lib.language.AppButton;
import com.brilaria.fastxtrend.view.LeanTextView;
import com.brilaria.trade211.R;

public final class DialogLossGiftPackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An AppButton, so bind requires the view under btn_recharge to be of that class.
   */
  @NonNull
  public final AppButton btnRecharge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGiftPackIcon;

  @NonNull
  public final LinearLayout llCountDownHourRound;

  @NonNull
  public final LinearLayout llCountDownMinuteRound;

  /**
   * Declared and looked up as a LinearLayout, so the element with ID rlt_count_down must be one
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout rltCountDown;

  @NonNull
  public final RelativeLayout rltCountDownHour;

  /**
   * A TextView, unlike the RelativeLayout containers that share its prefix; bind assigns it from
   * rlt_count_down_hour_round_01.
   */
  @NonNull
  public final TextView rltCountDownHourRound01;

  @NonNull
  public final RelativeLayout rltCountDownMinute;

  @NonNull
  public final TextView rltCountDownMinuteRound01;

  @NonNull
  public final RelativeLayout rltCountDownSecond;

  @NonNull
  public final RelativeLayout rltGiftPackImg;

  @NonNull
  public final RelativeLayout rltGiftPackLimitTime;

  @NonNull
  public final RelativeLayout rltRechargeContent;

  @NonNull
  public final TextView tvCountDownDesc;

  @NonNull
  public final TextView tvCountDownHour;

  @NonNull
  public final TextView tvCountDownMinute;

  @NonNull
  public final TextView tvCountDownSecond;

  /**
   * Typed as LeanTextView from com.brilaria.fastxtrend.view, so its ID must resolve to that class.
   */
  @NonNull
  public final LeanTextView tvGiftPackLimitTime;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvRechargeAmountDesc;

  @NonNull
  public final TextView tvRechargeTitle;

  /**
   * Parameter order matches the field order and the argument list in bind. Many parameters share a
   * type, so swapping two same-typed arguments would still compile and bind the wrong views.
   */
  private DialogLossGiftPackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppButton btnRecharge, @NonNull ImageView ivClose, @NonNull ImageView ivGiftPackIcon,
      @NonNull LinearLayout llCountDownHourRound, @NonNull LinearLayout llCountDownMinuteRound,
      @NonNull LinearLayout rltCountDown, @NonNull RelativeLayout rltCountDownHour,
      @NonNull TextView rltCountDownHourRound01, @NonNull RelativeLayout rltCountDownMinute,
      @NonNull TextView rltCountDownMinuteRound01, @NonNull RelativeLayout rltCountDownSecond,
      @NonNull RelativeLayout rltGiftPackImg, @NonNull RelativeLayout rltGiftPackLimitTime,
      @NonNull RelativeLayout rltRechargeContent, @NonNull TextView tvCountDownDesc,
      @NonNull TextView tvCountDownHour, @NonNull TextView tvCountDownMinute,
      @NonNull TextView tvCountDownSecond, @NonNull LeanTextView tvGiftPackLimitTime,
      @NonNull TextView tvRechargeAmount, @NonNull TextView tvRechargeAmountDesc,
      @NonNull TextView tvRechargeTitle) {
    // Plain assignments with no checks; the fields are non-null only because bind verifies every
    // view before calling this constructor.
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.ivClose = ivClose;
    this.ivGiftPackIcon = ivGiftPackIcon;
    this.llCountDownHourRound = llCountDownHourRound;
    this.llCountDownMinuteRound = llCountDownMinuteRound;
    this.rltCountDown = rltCountDown;
    this.rltCountDownHour = rltCountDownHour;
    this.rltCountDownHourRound01 = rltCountDownHourRound01;
    this.rltCountDownMinute = rltCountDownMinute;
    this.rltCountDownMinuteRound01 = rltCountDownMinuteRound01;
    this.rltCountDownSecond = rltCountDownSecond;
    this.rltGiftPackImg = rltGiftPackImg;
    this.rltGiftPackLimitTime = rltGiftPackLimitTime;
    this.rltRechargeContent = rltRechargeContent;
    this.tvCountDownDesc = tvCountDownDesc;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMinute = tvCountDownMinute;
    this.tvCountDownSecond = tvCountDownSecond;
    this.tvGiftPackLimitTime = tvGiftPackLimitTime;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeAmountDesc = tvRechargeAmountDesc;
    this.tvRechargeTitle = tvRechargeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLossGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller decides where the returned root goes, and the
    // inflater has no container from which to derive layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLossGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the dialog's own root, which bind needs;
    // addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loss_gift_pack_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLossGiftPackBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block lets any of the twenty-two checks jump straight to the throw below,
    // skipping the constructor call. id is updated before each lookup, so it always names the view
    // being checked.
    missingId: {
      // First check: if btn_recharge is absent, the exception names it even when later IDs are
      // missing too.
      id = R.id.btn_recharge;
      AppButton btnRecharge = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift_pack_icon;
      ImageView ivGiftPackIcon = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivGiftPackIcon == null) {
        break missingId;
      }

      // The hour and minute round rows are checked before their rlt_ containers, so this ID order,
      // not the layout's order, decides which missing ID is reported.
      id = R.id.ll_count_down_hour_round;
      LinearLayout llCountDownHourRound = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llCountDownHourRound == null) {
        break missingId;
      }

      id = R.id.ll_count_down_minute_round;
      LinearLayout llCountDownMinuteRound = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llCountDownMinuteRound == null) {
        break missingId;
      }

      id = R.id.rlt_count_down;
      LinearLayout rltCountDown = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltCountDown == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_hour;
      RelativeLayout rltCountDownHour = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltCountDownHour == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_hour_round_01;
      TextView rltCountDownHourRound01 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltCountDownHourRound01 == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_minute;
      RelativeLayout rltCountDownMinute = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltCountDownMinute == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_minute_round_01;
      TextView rltCountDownMinuteRound01 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltCountDownMinuteRound01 == null) {
        break missingId;
      }

      id = R.id.rlt_count_down_second;
      RelativeLayout rltCountDownSecond = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltCountDownSecond == null) {
        break missingId;
      }

      id = R.id.rlt_gift_pack_img;
      RelativeLayout rltGiftPackImg = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltGiftPackImg == null) {
        break missingId;
      }

      id = R.id.rlt_gift_pack_limit_time;
      RelativeLayout rltGiftPackLimitTime = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltGiftPackLimitTime == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_content;
      RelativeLayout rltRechargeContent = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltRechargeContent == null) {
        break missingId;
      }

      // From here the remaining checks are text views, except tv_gift_pack_limit_time, which must
      // be a LeanTextView.
      id = R.id.tv_count_down_desc;
      TextView tvCountDownDesc = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvCountDownDesc == null) {
        break missingId;
      }

      id = R.id.tv_count_down_hour;
      TextView tvCountDownHour = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvCountDownHour == null) {
        break missingId;
      }

      id = R.id.tv_count_down_minute;
      TextView tvCountDownMinute = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvCountDownMinute == null) {
        break missingId;
      }

      id = R.id.tv_count_down_second;
      TextView tvCountDownSecond = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvCountDownSecond == null) {
        break missingId;
      }

      id = R.id.tv_gift_pack_limit_time;
      // Assigned to LeanTextView without an explicit cast, so a view of another class under this
      // ID fails with ClassCastException rather than yielding null.
      LeanTextView tvGiftPackLimitTime = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvGiftPackLimitTime == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount;
      TextView tvRechargeAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount_desc;
      TextView tvRechargeAmountDesc = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvRechargeAmountDesc == null) {
        break missingId;
      }

      // Last check; getting past it means all twenty-two views were found.
      id = R.id.tv_recharge_title;
      TextView tvRechargeTitle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout, matching getRoot's
      // return type.
      return new DialogLossGiftPackBinding((RelativeLayout) rootView, btnRecharge, ivClose,
          ivGiftPackIcon, llCountDownHourRound, llCountDownMinuteRound, rltCountDown,
          rltCountDownHour, rltCountDownHourRound01, rltCountDownMinute, rltCountDownMinuteRound01,
          rltCountDownSecond, rltGiftPackImg, rltGiftPackLimitTime, rltRechargeContent,
          tvCountDownDesc, tvCountDownHour, tvCountDownMinute, tvCountDownSecond,
          tvGiftPackLimitTime, tvRechargeAmount, tvRechargeAmountDesc, tvRechargeTitle);
    }
    // Only reached through a break. getResourceName turns id into its full resource name, and
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
