/*
 * Gives typed access to the views of the item_open_card_recharge layout: a RelativeLayout root and
 * 36 children, which include three AppButtons, assorted image views, LinearLayout and
 * RelativeLayout containers, many text views and two plain View lines. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child in declaration order. On
 * the first miss it throws a NullPointerException carrying the resource name of that ID. Otherwise
 * it passes every view to the private constructor, so a constructed binding never holds a null
 * field.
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
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

public final class OpenCardRechargeBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one shares its name with the constructor parameter, which is why
   * the constructor assigns it through this.rootView; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnJoinActivity keeps the same name as its ID-derived parameter, while the other two buttons
   * drop the btn prefix (btnRechargeOne becomes rechargeOne); search by both names when tracing a
   * button from the layout to its callers.
   */
  @NonNull
  public final AppButton btnJoinActivity;

  @NonNull
  public final AppButton rechargeOne;

  @NonNull
  public final AppButton rechargeTwo;

  /**
   * Declared as FrameLayout and filled from cl_open_card_layout; the field type, the constructor
   * parameter and the local in bind all carry this type, so changing the layout's container class
   * means editing all three.
   */
  @NonNull
  public final FrameLayout openCardLayout;

  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final ImageView customerClabTipImage;

  @NonNull
  public final ImageView openMessageHeadImage;

  /**
   * Every container from activityLayout to rechargeTypeLayout is a LinearLayout except
   * rechargeTwoLayout, which is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final LinearLayout activityEndTimeLayout;

  @NonNull
  public final LinearLayout customTipLayout;

  @NonNull
  public final LinearLayout customTitleTipLayout;

  @NonNull
  public final LinearLayout rechargeCashLayout;

  @NonNull
  public final LinearLayout rechargeCreditLayout;

  @NonNull
  public final LinearLayout rechargeEndTimeLayout;

  /**
   * A RelativeLayout among LinearLayout neighbours, looked up under ll_recharge_two; code that
   * casts its layout params must use the RelativeLayout kind.
   */
  @NonNull
  public final RelativeLayout rechargeTwoLayout;

  @NonNull
  public final LinearLayout rechargeTypeLayout;

  @NonNull
  public final TextView activityEndTimeText;

  @NonNull
  public final TextView activityStatusText;

  /**
   * The only text field declared as AppCompatTextView rather than TextView, so callers can use
   * AppCompat-specific text methods on it without a cast.
   */
  @NonNull
  public final AppCompatTextView customerClabTipText;

  @NonNull
  public final TextView customerNameText;

  /**
   * downTimeOneText and downTimeTwoText are distinct views with separate IDs and are filled
   * independently; nothing here ties either one to rechargeOne or rechargeTwo.
   */
  @NonNull
  public final TextView downTimeOneText;

  @NonNull
  public final TextView downTimeTwoText;

  @NonNull
  public final TextView enterActivityText;

  @NonNull
  public final TextView receivedText;

  /**
   * Each value text here has a separate partner field ending in LabText (received, rechargeDemand,
   * waitReceive), each with its own ID; bind checks both of a pair, so removing either one from
   * the layout fails binding.
   */
  @NonNull
  public final TextView receivedLabText;

  @NonNull
  public final TextView rechargeAmountText;

  @NonNull
  public final TextView rechargeCashText;

  @NonNull
  public final TextView rechargeCreditText;

  @NonNull
  public final TextView rechargeDemandText;

  @NonNull
  public final TextView rechargeDemandLabText;

  @NonNull
  public final TextView rechargeEndTimeText;

  @NonNull
  public final TextView rechargeStatusText;

  @NonNull
  public final TextView waitReceiveText;

  @NonNull
  public final TextView waitReceiveLabText;

  /**
   * Both glide lines are typed as plain View, so any widget placed under v_glide_line or
   * v_glide_line_activity satisfies the field type.
   */
  @NonNull
  public final View glideLine;

  @NonNull
  public final View glideLineActivity;

  /**
   * The parameter list is positional and long; many neighbours share the TextView type, so
   * swapping two of them in the call from bind would compile and silently misbind, for example
   * putting the cash text into the credit field.
   */
  private OpenCardRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppButton btnJoinActivity, @NonNull AppButton btnRechargeOne,
      @NonNull AppButton btnRechargeTwo, @NonNull FrameLayout clOpenCardLayout,
      @NonNull ImageView ivActivityImg, @NonNull ImageView ivCustomerClabTip,
      @NonNull ImageView ivOpenMessageHead, @NonNull LinearLayout llActivity,
      @NonNull LinearLayout llActivityEndTime, @NonNull LinearLayout llCustomTip,
      @NonNull LinearLayout llCustomTitleTip, @NonNull LinearLayout llRechargeCash,
      @NonNull LinearLayout llRechargeCredit, @NonNull LinearLayout llRechargeEndTime,
      @NonNull RelativeLayout llRechargeTwo, @NonNull LinearLayout llRechargeType,
      @NonNull TextView tvActivityEndTime, @NonNull TextView tvActivityStatus,
      @NonNull AppCompatTextView tvCustomerClabTip, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDownTimeOne, @NonNull TextView tvDownTimeTwo,
      @NonNull TextView tvEnterActivity, @NonNull TextView tvReceived,
      @NonNull TextView tvReceivedLab, @NonNull TextView tvRechargeAmount,
      @NonNull TextView tvRechargeCash, @NonNull TextView tvRechargeCredit,
      @NonNull TextView tvRechargeDemand, @NonNull TextView tvRechargeDemandLab,
      @NonNull TextView tvRechargeEndTime, @NonNull TextView tvRechargeStatus,
      @NonNull TextView tvWaitReceive, @NonNull TextView tvWaitReceiveLab,
      @NonNull View vGlideLine, @NonNull View vGlideLineActivity) {
    // The parameter rootView shadows the field, so this. is required; without it the assignment
    // would target the parameter and the final field would stay unassigned, which the compiler
    // rejects.
    this.rootView = rootView;
    this.btnJoinActivity = btnJoinActivity;
    this.rechargeOne = btnRechargeOne;
    this.rechargeTwo = btnRechargeTwo;
    this.openCardLayout = clOpenCardLayout;
    this.activityImageView = ivActivityImg;
    this.customerClabTipImage = ivCustomerClabTip;
    this.openMessageHeadImage = ivOpenMessageHead;
    this.activityLayout = llActivity;
    this.activityEndTimeLayout = llActivityEndTime;
    this.customTipLayout = llCustomTip;
    this.customTitleTipLayout = llCustomTitleTip;
    this.rechargeCashLayout = llRechargeCash;
    this.rechargeCreditLayout = llRechargeCredit;
    this.rechargeEndTimeLayout = llRechargeEndTime;
    this.rechargeTwoLayout = llRechargeTwo;
    this.rechargeTypeLayout = llRechargeType;
    this.activityEndTimeText = tvActivityEndTime;
    this.activityStatusText = tvActivityStatus;
    this.customerClabTipText = tvCustomerClabTip;
    this.customerNameText = tvCustomerName;
    this.downTimeOneText = tvDownTimeOne;
    this.downTimeTwoText = tvDownTimeTwo;
    this.enterActivityText = tvEnterActivity;
    this.receivedText = tvReceived;
    this.receivedLabText = tvReceivedLab;
    this.rechargeAmountText = tvRechargeAmount;
    this.rechargeCashText = tvRechargeCash;
    this.rechargeCreditText = tvRechargeCredit;
    this.rechargeDemandText = tvRechargeDemand;
    this.rechargeDemandLabText = tvRechargeDemandLab;
    this.rechargeEndTimeText = tvRechargeEndTime;
    this.rechargeStatusText = tvRechargeStatus;
    this.waitReceiveText = tvWaitReceive;
    this.waitReceiveLabText = tvWaitReceiveLab;
    this.glideLine = vGlideLine;
    this.glideLineActivity = vGlideLineActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root with no parent-derived layout params; the
    // caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own RelativeLayout root instead of the
    // parent, and a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.item_open_card_recharge, parent, false);
    // Attaching is done manually after inflating; a true flag requires a non-null parent because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception leaves with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static OpenCardRechargeBinding bind(@NonNull View rootView) {
    // Each missing view records its ID and leaves the block, so the error can name it.
    int id;
    // All 36 checks run in declaration order and the first null ends the block; with both
    // btn_recharge_two and tv_wait_receive missing, only btn_recharge_two is reported.
    missingId: {
      // Being first, this check decides the message when the wrong layout is passed entirely:
      // btn_join_activity will be named, even though every other ID may be missing too.
      AppButton btnJoinActivity = ViewUtils.findViewByIdRecursive(rootView, R.id.btn_join_activity);
      if (btnJoinActivity == null) {
        id = R.id.btn_join_activity;
        break missingId;
      }

      AppButton rechargeOne = ViewUtils.findViewByIdRecursive(rootView, R.id.btn_recharge_one);
      if (rechargeOne == null) {
        id = R.id.btn_recharge_one;
        break missingId;
      }

      AppButton rechargeTwo = ViewUtils.findViewByIdRecursive(rootView, R.id.btn_recharge_two);
      if (rechargeTwo == null) {
        id = R.id.btn_recharge_two;
        break missingId;
      }

      FrameLayout openCardLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.cl_open_card_layout);
      if (openCardLayout == null) {
        id = R.id.cl_open_card_layout;
        break missingId;
      }

      ImageView activityImageView = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_activity_img);
      if (activityImageView == null) {
        id = R.id.iv_activity_img;
        break missingId;
      }

      ImageView customerClabTipImage = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_customer_clab_tip);
      if (customerClabTipImage == null) {
        id = R.id.iv_customer_clab_tip;
        break missingId;
      }

      ImageView openMessageHeadImage = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_open_message_head);
      if (openMessageHeadImage == null) {
        id = R.id.iv_open_message_head;
        break missingId;
      }

      // The containers from ll_activity to ll_recharge_type are checked in the same order as their
      // fields, so the field list doubles as the order in which missing views are reported.
      LinearLayout activityLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_activity);
      if (activityLayout == null) {
        id = R.id.ll_activity;
        break missingId;
      }

      LinearLayout activityEndTimeLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_activity_end_time);
      if (activityEndTimeLayout == null) {
        id = R.id.ll_activity_end_time;
        break missingId;
      }

      LinearLayout customTipLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_custom_tip);
      if (customTipLayout == null) {
        id = R.id.ll_custom_tip;
        break missingId;
      }

      LinearLayout customTitleTipLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_custom_title_tip);
      if (customTitleTipLayout == null) {
        id = R.id.ll_custom_title_tip;
        break missingId;
      }

      LinearLayout rechargeCashLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_recharge_cash);
      if (rechargeCashLayout == null) {
        id = R.id.ll_recharge_cash;
        break missingId;
      }

      LinearLayout rechargeCreditLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_recharge_credit);
      if (rechargeCreditLayout == null) {
        id = R.id.ll_recharge_credit;
        break missingId;
      }

      LinearLayout rechargeEndTimeLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_recharge_end_time);
      if (rechargeEndTimeLayout == null) {
        id = R.id.ll_recharge_end_time;
        break missingId;
      }

      // The local is declared as RelativeLayout to match the field and the constructor parameter,
      // not LinearLayout like the surrounding containers.
      RelativeLayout rechargeTwoLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_recharge_two);
      if (rechargeTwoLayout == null) {
        id = R.id.ll_recharge_two;
        break missingId;
      }

      LinearLayout rechargeTypeLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_recharge_type);
      if (rechargeTypeLayout == null) {
        id = R.id.ll_recharge_type;
        break missingId;
      }

      TextView activityEndTimeText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_activity_end_time);
      if (activityEndTimeText == null) {
        id = R.id.tv_activity_end_time;
        break missingId;
      }

      TextView activityStatusText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_activity_status);
      if (activityStatusText == null) {
        id = R.id.tv_activity_status;
        break missingId;
      }

      // Declared as AppCompatTextView to match its field; the other text lookups all use TextView.
      AppCompatTextView customerClabTipText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_customer_clab_tip);
      if (customerClabTipText == null) {
        id = R.id.tv_customer_clab_tip;
        break missingId;
      }

      TextView customerNameText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_customer_name);
      if (customerNameText == null) {
        id = R.id.tv_customer_name;
        break missingId;
      }

      TextView downTimeOneText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_down_time_one);
      if (downTimeOneText == null) {
        id = R.id.tv_down_time_one;
        break missingId;
      }

      TextView downTimeTwoText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_down_time_two);
      if (downTimeTwoText == null) {
        id = R.id.tv_down_time_two;
        break missingId;
      }

      TextView enterActivityText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_enter_activity);
      if (enterActivityText == null) {
        id = R.id.tv_enter_activity;
        break missingId;
      }

      TextView receivedText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_received);
      if (receivedText == null) {
        id = R.id.tv_received;
        break missingId;
      }

      // Each Lab lookup follows its value lookup directly, so of a pair, the value view is
      // reported first when both are absent.
      TextView receivedLabText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_received_lab);
      if (receivedLabText == null) {
        id = R.id.tv_received_lab;
        break missingId;
      }

      TextView rechargeAmountText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_recharge_amount);
      if (rechargeAmountText == null) {
        id = R.id.tv_recharge_amount;
        break missingId;
      }

      TextView rechargeCashText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_recharge_cash);
      if (rechargeCashText == null) {
        id = R.id.tv_recharge_cash;
        break missingId;
      }

      TextView rechargeCreditText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_recharge_credit);
      if (rechargeCreditText == null) {
        id = R.id.tv_recharge_credit;
        break missingId;
      }

      TextView rechargeDemandText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_recharge_demand);
      if (rechargeDemandText == null) {
        id = R.id.tv_recharge_demand;
        break missingId;
      }

      TextView rechargeDemandLabText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_recharge_demand_lab);
      if (rechargeDemandLabText == null) {
        id = R.id.tv_recharge_demand_lab;
        break missingId;
      }

      TextView rechargeEndTimeText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_recharge_end_time);
      if (rechargeEndTimeText == null) {
        id = R.id.tv_recharge_end_time;
        break missingId;
      }

      TextView rechargeStatusText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_recharge_status);
      if (rechargeStatusText == null) {
        id = R.id.tv_recharge_status;
        break missingId;
      }

      TextView waitReceiveText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_wait_receive);
      if (waitReceiveText == null) {
        id = R.id.tv_wait_receive;
        break missingId;
      }

      TextView waitReceiveLabText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_wait_receive_lab);
      if (waitReceiveLabText == null) {
        id = R.id.tv_wait_receive_lab;
        break missingId;
      }

      // The two plain View lookups come last, so they are reported only after every button, image,
      // container and text view has been found.
      View glideLine = ViewUtils.findViewByIdRecursive(rootView, R.id.v_glide_line);
      if (glideLine == null) {
        id = R.id.v_glide_line;
        break missingId;
      }

      View glideLineActivity = ViewUtils.findViewByIdRecursive(rootView, R.id.v_glide_line_activity);
      if (glideLineActivity == null) {
        id = R.id.v_glide_line_activity;
        break missingId;
      }

      // Reached only when all 36 lookups succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout, and the argument order here must follow the constructor's
      // parameter order exactly.
      return new OpenCardRechargeBinding((RelativeLayout) rootView, btnJoinActivity, rechargeOne,
          rechargeTwo, openCardLayout, activityImageView, customerClabTipImage,
          openMessageHeadImage, activityLayout, activityEndTimeLayout, customTipLayout,
          customTitleTipLayout, rechargeCashLayout, rechargeCreditLayout, rechargeEndTimeLayout,
          rechargeTwoLayout, rechargeTypeLayout, activityEndTimeText, activityStatusText,
          customerClabTipText, customerNameText, downTimeOneText, downTimeTwoText,
          enterActivityText, receivedText, receivedLabText, rechargeAmountText, rechargeCashText,
          rechargeCreditText, rechargeDemandText, rechargeDemandLabText, rechargeEndTimeText,
          rechargeStatusText, waitReceiveText, waitReceiveLabText, glideLine, glideLineActivity);
    }
    // Maps the integer ID back to its package:type/entry name, so a missing tv_recharge_amount
    // yields "Missing required view with ID: <package>:id/tv_recharge_amount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
