/*
 * Binds the fund cash-out reversal detail dialog: a TintLinearLayout root with fifteen child
 * views, namely two ImageViews, one LinearLayout, one AppTextView and eleven TextViews. inflate
 * creates the tree from the layout resource and passes its root to bind. bind finds each child by
 * id in field order, stops at the first one that is absent, and builds the binding only when all
 * are present. Every field is final and set once in the private constructor, so the binding never
 * changes which views it refers to.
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
import com.brilaria.trade211.R;

public final class DialogFundCashoutReverseDetailBinding implements ViewBinding {
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final ImageView imgFundDetailClose;

  @NonNull
  public final ImageView ivTranslateStatus;

  /**
   * findChildViewById returns an unchecked generic type. If the view with id ll_translate is not a
   * LinearLayout, the assignment in bind throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout llTranslate;

  @NonNull
  public final TextView tvDepositTime;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvDetailNotes;

  /**
   * This is the one text field typed as AppTextView. The layout must declare that class for
   * tv_details_id_text, otherwise bind fails on the implicit cast.
   */
  @NonNull
  public final AppTextView tvDetailsIdText;

  @NonNull
  public final TextView tvDetailsIdTitle;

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
  public final TextView tvStatusDesc;

  /**
   * The parameter order matches the argument order in bind's return statement. With fifteen
   * similar views, most of them TextView, swapping two arguments still compiles and connects the
   * wrong widget to a field.
   */
  private DialogFundCashoutReverseDetailBinding(@NonNull TintLinearLayout rootView,
      @NonNull ImageView imgFundDetailClose, @NonNull ImageView ivTranslateStatus,
      @NonNull LinearLayout llTranslate, @NonNull TextView tvDepositTime,
      @NonNull TextView tvDetailName, @NonNull TextView tvDetailNotes,
      @NonNull AppTextView tvDetailsIdText, @NonNull TextView tvDetailsIdTitle,
      @NonNull TextView tvLabelDepositTime, @NonNull TextView tvLabelMoney,
      @NonNull TextView tvLabelStatus, @NonNull TextView tvMoneyAmount,
      @NonNull TextView tvMoreTranslate, @NonNull TextView tvNotesText,
      @NonNull TextView tvStatusDesc) {
    this.rootView = rootView;
    this.imgFundDetailClose = imgFundDetailClose;
    this.ivTranslateStatus = ivTranslateStatus;
    this.llTranslate = llTranslate;
    this.tvDepositTime = tvDepositTime;
    this.tvDetailName = tvDetailName;
    this.tvDetailNotes = tvDetailNotes;
    this.tvDetailsIdText = tvDetailsIdText;
    this.tvDetailsIdTitle = tvDetailsIdTitle;
    this.tvLabelDepositTime = tvLabelDepositTime;
    this.tvLabelMoney = tvLabelMoney;
    this.tvLabelStatus = tvLabelStatus;
    this.tvMoneyAmount = tvMoneyAmount;
    this.tvMoreTranslate = tvMoreTranslate;
    this.tvNotesText = tvNotesText;
    this.tvStatusDesc = tvStatusDesc;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFundCashoutReverseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFundCashoutReverseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is attached only by the addView
    // call, and only when attachToParent is true; passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_fund_cashout_reverse_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFundCashoutReverseDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The fifteen lookups run in the order the fields are declared. For example, if
    // img_fund_detail_close and iv_translate_status are found but ll_translate is not, id equals
    // R.id.ll_translate at the break and the thrown message names that resource; later ids are
    // never checked.
    missingId: {
      id = R.id.img_fund_detail_close;
      ImageView imgFundDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (imgFundDetailClose == null) {
        break missingId;
      }

      id = R.id.iv_translate_status;
      ImageView ivTranslateStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateStatus == null) {
        break missingId;
      }

      id = R.id.ll_translate;
      LinearLayout llTranslate = ViewBindings.findChildViewById(rootView, id);
      if (llTranslate == null) {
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

      id = R.id.tv_details_id_text;
      AppTextView tvDetailsIdText = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsIdText == null) {
        break missingId;
      }

      id = R.id.tv_details_id_title;
      TextView tvDetailsIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsIdTitle == null) {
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

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      // Every local here is non-null, because each null result breaks out before this point. The
      // cast of rootView assumes a TintLinearLayout root.
      return new DialogFundCashoutReverseDetailBinding((TintLinearLayout) rootView,
          imgFundDetailClose, ivTranslateStatus, llTranslate, tvDepositTime, tvDetailName,
          tvDetailNotes, tvDetailsIdText, tvDetailsIdTitle, tvLabelDepositTime, tvLabelMoney,
          tvLabelStatus, tvMoneyAmount, tvMoreTranslate, tvNotesText, tvStatusDesc);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
