/*
 * Holds typed references to the twelve child views of the cashout result layout, whose root must
 * be a LinearLayout. Both inflate overloads build the layout and pass its top view to bind. bind
 * looks up each child ID in a fixed order. It either returns a binding with every field set or
 * throws an exception naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppButton;
import com.brilaria.trade211.R;

public final class CashoutResultBinding2 implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts the given view to LinearLayout, so any other root
   * type fails with a ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppButton submitButton;

  @NonNull
  public final ImageView stepDoneImage;

  @NonNull
  public final LinearLayout leftLine;

  @NonNull
  public final LinearLayout rightLine;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView arriveTimeText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView arrivalCountText;

  @NonNull
  public final View placeholderView;

  private CashoutResultBinding2(@NonNull LinearLayout rootView, @NonNull AppButton btnSubmit,
      @NonNull ImageView imgCashoutResStepdone, @NonNull LinearLayout lineLeftDone,
      @NonNull LinearLayout lineRightDone, @NonNull TextView textCashoutAccount,
      @NonNull TextView textCashoutArrivetime, @NonNull TextView textCashoutFee,
      @NonNull TextView textCashoutMoney, @NonNull TextView textCashoutResStepdoneSubtitle,
      @NonNull TextView textCashoutResStepdoneTitle, @NonNull TextView tvArrivalCcount,
      @NonNull View viewPlaceholder) {
    this.root = rootView;
    this.submitButton = btnSubmit;
    this.stepDoneImage = imgCashoutResStepdone;
    this.leftLine = lineLeftDone;
    this.rightLine = lineRightDone;
    this.accountText = textCashoutAccount;
    this.arriveTimeText = textCashoutArrivetime;
    this.feeText = textCashoutFee;
    this.moneyText = textCashoutMoney;
    this.subtitleText = textCashoutResStepdoneSubtitle;
    this.titleText = textCashoutResStepdoneTitle;
    this.arrivalCountText = tvArrivalCcount;
    this.placeholderView = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CashoutResultBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashoutResultBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent's
    // type while leaving the view detached. Attaching, when asked for, is done once by addView
    // below.
    View root = inflater.inflate(R.layout.act_cashout_resultdis, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashoutResultBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is overwritten before each lookup, so breaking out leaves it holding the ID that failed.
    // When several views are missing, only the earliest in this order is reported; for example, if
    // both the fee and money texts are absent, the fee ID is named.
    missingId: {
      id = R.id.btn_submit;
      AppButton btnSubmit = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_cashout_res_stepdone;
      ImageView imgCashoutResStepdone = ViewUtils.findViewByIdRecursive(rootView, id);
      if (imgCashoutResStepdone == null) {
        break missingId;
      }

      id = R.id.line_left_done;
      LinearLayout lineLeftDone = ViewUtils.findViewByIdRecursive(rootView, id);
      if (lineLeftDone == null) {
        break missingId;
      }

      id = R.id.line_right_done;
      LinearLayout lineRightDone = ViewUtils.findViewByIdRecursive(rootView, id);
      if (lineRightDone == null) {
        break missingId;
      }

      id = R.id.text_cashout_account;
      TextView textCashoutAccount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textCashoutAccount == null) {
        break missingId;
      }

      id = R.id.text_cashout_arrivetime;
      TextView textCashoutArrivetime = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textCashoutArrivetime == null) {
        break missingId;
      }

      id = R.id.text_cashout_fee;
      TextView textCashoutFee = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textCashoutFee == null) {
        break missingId;
      }

      id = R.id.text_cashout_money;
      TextView textCashoutMoney = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textCashoutMoney == null) {
        break missingId;
      }

      id = R.id.text_cashout_res_stepdone_subtitle;
      TextView textCashoutResStepdoneSubtitle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textCashoutResStepdoneSubtitle == null) {
        break missingId;
      }

      id = R.id.text_cashout_res_stepdone_title;
      TextView textCashoutResStepdoneTitle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (textCashoutResStepdoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_arrival_ccount;
      TextView tvArrivalCcount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvArrivalCcount == null) {
        break missingId;
      }

      // Typed only as View, so a view of any class with this ID satisfies the lookup.
      id = R.id.view_placeholder;
      View viewPlaceholder = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root cast is the last step, after all twelve children have been found.
      return new CashoutResultBinding2((LinearLayout) rootView, btnSubmit, imgCashoutResStepdone,
          lineLeftDone, lineRightDone, textCashoutAccount, textCashoutArrivetime, textCashoutFee,
          textCashoutMoney, textCashoutResStepdoneSubtitle, textCashoutResStepdoneTitle,
          tvArrivalCcount, viewPlaceholder);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
