/*
 * Binds the dialog_fund_reverse_detail layout: a close image, a translate row, label and value
 * text pairs for deposit time, money and status, an id title and value, and notes. inflate builds
 * the tree and passes it to bind, which checks fifteen child ids in a fixed order and packs the
 * views into one binding. If a child is missing, bind throws naming the first id it could not
 * find. Every field is final and set once in the private constructor, so a binding never changes
 * after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brilaria.trade211.R;

/**
 * Binding for @layout/dialog_fund_reverse_detail.
 */
public final class FundReverseDetailBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final com.common.lib.tint.TintLinearLayout rootView;

  /**
   * Looked up as img_fund_detail_close. The other fields here drop the iv_, ll_ or tv_ prefix of
   * their ids, and text fields gain a Text suffix.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView closeImage;

  @androidx.annotation.NonNull
  public final android.widget.ImageView translateStatusImage;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout translateLayout;

  /**
   * depositTimeText holds the value view tv_deposit_time, and labelDepositTimeText holds its label
   * tv_label_deposit_time. Money and status follow the same label and value split, with the status
   * value in tv_status_desc.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView depositTimeText;

  @androidx.annotation.NonNull
  public final android.widget.TextView detailNameText;

  @androidx.annotation.NonNull
  public final android.widget.TextView detailNotesText;

  /**
   * The only field typed AppTextView. bind's generic lookup is cast to this type at the call site,
   * so the layout element must be that class or a subclass, or bind fails with ClassCastException.
   */
  @androidx.annotation.NonNull
  public final com.common.lib.language.AppTextView detailsIdText;

  /**
   * Pairs with detailsIdText: this is the title view tv_details_id_title, and that one is the
   * value view tv_details_id_text.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView detailsIdTitleText;

  @androidx.annotation.NonNull
  public final android.widget.TextView labelDepositTimeText;

  @androidx.annotation.NonNull
  public final android.widget.TextView labelMoneyText;

  @androidx.annotation.NonNull
  public final android.widget.TextView labelStatusText;

  @androidx.annotation.NonNull
  public final android.widget.TextView moneyAmountText;

  /**
   * Filled from tv_more_translate. It sits alongside translateLayout (ll_translate) and
   * translateStatusImage (iv_translate_status); all three are looked up independently.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView moreTranslateText;

  /**
   * notesText comes from tv_notes_text and detailNotesText from tv_detail_notes, so they are two
   * separate views.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView notesText;

  @androidx.annotation.NonNull
  public final android.widget.TextView statusDescText;

  /**
   * Parameters keep the id-derived names and are assigned to the renamed fields one by one.
   * Swapping two TextView arguments would still compile but would bind the wrong views.
   */
  private FundReverseDetailBinding(@androidx.annotation.NonNull
      com.common.lib.tint.TintLinearLayout rootView, @androidx.annotation.NonNull
      android.widget.ImageView imgFundDetailClose, @androidx.annotation.NonNull
      android.widget.ImageView ivTranslateStatus, @androidx.annotation.NonNull
      android.widget.LinearLayout llTranslate, @androidx.annotation.NonNull
      android.widget.TextView tvDepositTime, @androidx.annotation.NonNull
      android.widget.TextView tvDetailName, @androidx.annotation.NonNull
      android.widget.TextView tvDetailNotes, @androidx.annotation.NonNull
      com.common.lib.language.AppTextView tvDetailsIdText, @androidx.annotation.NonNull
      android.widget.TextView tvDetailsIdTitle, @androidx.annotation.NonNull
      android.widget.TextView tvLabelDepositTime, @androidx.annotation.NonNull
      android.widget.TextView tvLabelMoney, @androidx.annotation.NonNull
      android.widget.TextView tvLabelStatus, @androidx.annotation.NonNull
      android.widget.TextView tvMoneyAmount, @androidx.annotation.NonNull
      android.widget.TextView tvMoreTranslate, @androidx.annotation.NonNull
      android.widget.TextView tvNotesText, @androidx.annotation.NonNull
      android.widget.TextView tvStatusDesc) {
    this.rootView = rootView;
    this.closeImage = imgFundDetailClose;
    this.translateStatusImage = ivTranslateStatus;
    this.translateLayout = llTranslate;
    this.depositTimeText = tvDepositTime;
    this.detailNameText = tvDetailName;
    this.detailNotesText = tvDetailNotes;
    this.detailsIdText = tvDetailsIdText;
    this.detailsIdTitleText = tvDetailsIdTitle;
    this.labelDepositTimeText = tvLabelDepositTime;
    this.labelMoneyText = tvLabelMoney;
    this.labelStatusText = tvLabelStatus;
    this.moneyAmountText = tvMoneyAmount;
    this.moreTranslateText = tvMoreTranslate;
    this.notesText = tvNotesText;
    this.statusDescText = tvStatusDesc;
  }

  @Override
  @androidx.annotation.NonNull
  public com.common.lib.tint.TintLinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FundReverseDetailBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FundReverseDetailBinding inflate(@androidx.annotation.NonNull
      LayoutInflater inflater, @androidx.annotation.Nullable
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout parameters. It is then added by
    // hand, which requires a non-null parent when attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.dialog_fund_reverse_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FundReverseDetailBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // id is updated before each lookup, so on any break it names the view that came back null. The
    // order of the fifteen steps decides which missing id gets reported.
    missingId: {
      id = R.id.img_fund_detail_close;
      android.widget.ImageView imgFundDetailClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgFundDetailClose == null) {
        break missingId;
      }

      id = R.id.iv_translate_status;
      android.widget.ImageView ivTranslateStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateStatus == null) {
        break missingId;
      }

      id = R.id.ll_translate;
      android.widget.LinearLayout llTranslate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llTranslate == null) {
        break missingId;
      }

      id = R.id.tv_deposit_time;
      android.widget.TextView tvDepositTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTime == null) {
        break missingId;
      }

      id = R.id.tv_detail_name;
      android.widget.TextView tvDetailName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_detail_notes;
      android.widget.TextView tvDetailNotes = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDetailNotes == null) {
        break missingId;
      }

      id = R.id.tv_details_id_text;
      com.common.lib.language.AppTextView tvDetailsIdText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsIdText == null) {
        break missingId;
      }

      id = R.id.tv_details_id_title;
      android.widget.TextView tvDetailsIdTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_deposit_time;
      android.widget.TextView tvLabelDepositTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDepositTime == null) {
        break missingId;
      }

      id = R.id.tv_label_money;
      android.widget.TextView tvLabelMoney = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMoney == null) {
        break missingId;
      }

      id = R.id.tv_label_status;
      android.widget.TextView tvLabelStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLabelStatus == null) {
        break missingId;
      }

      id = R.id.tv_money_amount;
      android.widget.TextView tvMoneyAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAmount == null) {
        break missingId;
      }

      id = R.id.tv_more_translate;
      android.widget.TextView tvMoreTranslate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTranslate == null) {
        break missingId;
      }

      id = R.id.tv_notes_text;
      android.widget.TextView tvNotesText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNotesText == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      android.widget.TextView tvStatusDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The root is cast here, so
      // a non-TintLinearLayout root fails only after all fifteen children were found.
      return new FundReverseDetailBinding((com.common.lib.tint.TintLinearLayout) rootView,
          imgFundDetailClose, ivTranslateStatus, llTranslate, tvDepositTime, tvDetailName,
          tvDetailNotes, tvDetailsIdText, tvDetailsIdTitle, tvLabelDepositTime, tvLabelMoney,
          tvLabelStatus, tvMoneyAmount, tvMoreTranslate, tvNotesText, tvStatusDesc);
    }
    // If tv_more_translate is missing, the twelve earlier lookups succeeded and the message names
    // tv_more_translate. tv_notes_text and tv_status_desc are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
