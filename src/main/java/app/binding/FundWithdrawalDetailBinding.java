/*
 * Collects typed references to the views of the dialog_fund_withdrawal_detail layout so callers
 * reach each child without their own lookups. A caller either inflates the layout through an
 * inflate overload, which hands the new root to bind, or passes an already inflated root straight
 * to bind. bind resolves twenty-four child ids in a fixed order and builds the object only once
 * every one of them is found. The first absent id ends the method with a NullPointerException that
 * names it. All fields are final and set once by the private constructor, and getRoot returns the
 * root cast to TintRelativeLayout.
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
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.trade211.R;

public final class FundWithdrawalDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view that was passed to bind, cast
   * to TintRelativeLayout.
   */
  @NonNull
  private final TintRelativeLayout rootView;

  @NonNull
  public final ImageView imgFundDetailClose;

  @NonNull
  public final ImageView ivTranslateStatus;

  @NonNull
  public final TintLinearLayout lineTitle;

  @NonNull
  public final LinearLayout llExamineDate;

  @NonNull
  public final LinearLayout llOrderId;

  @NonNull
  public final LinearLayout llTranslate;

  @NonNull
  public final TextView textCancleWithdrawal;

  /**
   * Typed AppTextView rather than TextView, so the view under tv_arrive_account must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppTextView tvArriveAccount;

  @NonNull
  public final TextView tvDepositAccount;

  @NonNull
  public final TextView tvDepositTime;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvDetailNotes;

  @NonNull
  public final TextView tvExamineDateText;

  @NonNull
  public final TextView tvLabelArriveAccount;

  @NonNull
  public final TextView tvLabelDepositAccount;

  @NonNull
  public final TextView tvLabelDepositTime;

  @NonNull
  public final TextView tvLabelMoney;

  @NonNull
  public final TextView tvLabelStatus;

  @NonNull
  public final TextView tvMoneyAmount;

  @NonNull
  public final TextView tvMoreTranslate;

  @NonNull
  public final TextView tvNotesText;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatusDesc;

  /**
   * Typed as plain View, so a view of any class under view_placeholder satisfies the lookup.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before calling here.
   */
  private FundWithdrawalDetailBinding(@NonNull TintRelativeLayout rootView,
      @NonNull ImageView imgFundDetailClose, @NonNull ImageView ivTranslateStatus,
      @NonNull TintLinearLayout lineTitle, @NonNull LinearLayout llExamineDate,
      @NonNull LinearLayout llOrderId, @NonNull LinearLayout llTranslate,
      @NonNull TextView textCancleWithdrawal, @NonNull AppTextView tvArriveAccount,
      @NonNull TextView tvDepositAccount, @NonNull TextView tvDepositTime,
      @NonNull TextView tvDetailName, @NonNull TextView tvDetailNotes,
      @NonNull TextView tvExamineDateText, @NonNull TextView tvLabelArriveAccount,
      @NonNull TextView tvLabelDepositAccount, @NonNull TextView tvLabelDepositTime,
      @NonNull TextView tvLabelMoney, @NonNull TextView tvLabelStatus, @NonNull TextView tvMoneyAmount,
      @NonNull TextView tvMoreTranslate, @NonNull TextView tvNotesText, @NonNull TextView tvOrderId,
      @NonNull TextView tvStatusDesc, @NonNull View viewPlaceholder) {
    // Only stores each reference; the constructor does no lookups or checks of its own.
    this.rootView = rootView;
    this.imgFundDetailClose = imgFundDetailClose;
    this.ivTranslateStatus = ivTranslateStatus;
    this.lineTitle = lineTitle;
    this.llExamineDate = llExamineDate;
    this.llOrderId = llOrderId;
    this.llTranslate = llTranslate;
    this.textCancleWithdrawal = textCancleWithdrawal;
    this.tvArriveAccount = tvArriveAccount;
    this.tvDepositAccount = tvDepositAccount;
    this.tvDepositTime = tvDepositTime;
    this.tvDetailName = tvDetailName;
    this.tvDetailNotes = tvDetailNotes;
    this.tvExamineDateText = tvExamineDateText;
    this.tvLabelArriveAccount = tvLabelArriveAccount;
    this.tvLabelDepositAccount = tvLabelDepositAccount;
    this.tvLabelDepositTime = tvLabelDepositTime;
    this.tvLabelMoney = tvLabelMoney;
    this.tvLabelStatus = tvLabelStatus;
    this.tvMoneyAmount = tvMoneyAmount;
    this.tvMoreTranslate = tvMoreTranslate;
    this.tvNotesText = tvNotesText;
    this.tvOrderId = tvOrderId;
    this.tvStatusDesc = tvStatusDesc;
    this.viewPlaceholder = viewPlaceholder;
  }

  /**
   * Fulfils ViewBinding with a covariant return type, so callers get the TintRelativeLayout
   * without casting.
   */
  @Override
  @NonNull
  public TintRelativeLayout getRoot() {
    return this.rootView;
  }

  /**
   * Looks up each required child of rootView by id and wraps them all. The root must be a
   * TintRelativeLayout, but that cast runs only after all twenty-four lookups have succeeded, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static FundWithdrawalDetailBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // id is reassigned before every lookup so that after a break it still holds the id that
    // failed; when several views are absent, the order of the lookups decides which one is
    // reported.
    missingId: {
      id = R.id.img_fund_detail_close;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view carries the id; a view of another class makes the implicit cast throw
      // ClassCastException instead of reaching the null check.
      ImageView imgFundDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (imgFundDetailClose == null) {
        break missingId;
      }

      id = R.id.iv_translate_status;
      ImageView ivTranslateStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateStatus == null) {
        break missingId;
      }

      id = R.id.line_title;
      TintLinearLayout lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.ll_examine_date;
      LinearLayout llExamineDate = ViewBindings.findChildViewById(rootView, id);
      if (llExamineDate == null) {
        break missingId;
      }

      id = R.id.ll_order_id;
      LinearLayout llOrderId = ViewBindings.findChildViewById(rootView, id);
      if (llOrderId == null) {
        break missingId;
      }

      id = R.id.ll_translate;
      LinearLayout llTranslate = ViewBindings.findChildViewById(rootView, id);
      if (llTranslate == null) {
        break missingId;
      }

      id = R.id.text_cancle_withdrawal;
      TextView textCancleWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (textCancleWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_arrive_account;
      AppTextView tvArriveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAccount == null) {
        break missingId;
      }

      id = R.id.tv_deposit_account;
      TextView tvDepositAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAccount == null) {
        break missingId;
      }

      id = R.id.tv_deposit_time;
      TextView tvDepositTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTime == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_detail_notes;
      TextView tvDetailNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailNotes == null) {
        break missingId;
      }

      id = R.id.tv_examine_date_text;
      TextView tvExamineDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvExamineDateText == null) {
        break missingId;
      }

      id = R.id.tv_label_arrive_account;
      TextView tvLabelArriveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelArriveAccount == null) {
        break missingId;
      }

      id = R.id.tv_label_deposit_account;
      TextView tvLabelDepositAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDepositAccount == null) {
        break missingId;
      }

      id = R.id.tv_label_deposit_time;
      TextView tvLabelDepositTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDepositTime == null) {
        break missingId;
      }

      id = R.id.tv_label_money;
      TextView tvLabelMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMoney == null) {
        break missingId;
      }

      id = R.id.tv_label_status;
      TextView tvLabelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStatus == null) {
        break missingId;
      }

      id = R.id.tv_money_amount;
      TextView tvMoneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAmount == null) {
        break missingId;
      }

      id = R.id.tv_more_translate;
      TextView tvMoreTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTranslate == null) {
        break missingId;
      }

      id = R.id.tv_notes_text;
      TextView tvNotesText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesText == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The arguments follow the constructor's parameter
      // order, and the two must change together if a view is added or removed.
      return new FundWithdrawalDetailBinding((TintRelativeLayout) rootView, imgFundDetailClose,
          ivTranslateStatus, lineTitle, llExamineDate, llOrderId, llTranslate,
          textCancleWithdrawal, tvArriveAccount, tvDepositAccount, tvDepositTime, tvDetailName,
          tvDetailNotes, tvExamineDateText, tvLabelArriveAccount, tvLabelDepositAccount,
          tvLabelDepositTime, tvLabelMoney, tvLabelStatus, tvMoneyAmount, tvMoreTranslate,
          tvNotesText, tvOrderId, tvStatusDesc, viewPlaceholder);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // tv_order_id gives a message ending in id/tv_order_id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; it signals a layout
    // that lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Overload with no parent: the root gets no layout params from a parent and is attached nowhere.
   */
  @NonNull
  public static FundWithdrawalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundWithdrawalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so root is always the layout's own root and never the parent, which
    // inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.dialog_fund_withdrawal_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // All id checks happen in bind, so an inflated layout that lacks a required view fails here
    // the same way a root passed in by hand would.
    return bind(root);
  }
}
