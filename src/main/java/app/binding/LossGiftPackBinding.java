/*
 * Holds direct references to the views of the dialog_loss_gift_pack_01 layout, whose root is a
 * RelativeLayout. Both inflate methods build the tree from that layout and pass its root to bind.
 * bind looks up the seventeen child views by id and passes them to the private constructor. If any
 * lookup fails, bind throws a NullPointerException naming the first missing id rather than
 * returning an object with empty fields.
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
import com.brilaria.trade211.R;

public final class LossGiftPackBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts its argument to RelativeLayout, so the
   * layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppButton btnRecharge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAskItem;

  /**
   * Typed RelativeLayout, unlike llAskItem, which is a LinearLayout; the layout must declare a
   * RelativeLayout under ll_effective_time_item, and the same holds for llEquityItem below.
   */
  @NonNull
  public final RelativeLayout llEffectiveTimeItem;

  @NonNull
  public final RelativeLayout llEquityItem;

  @NonNull
  public final RelativeLayout rltCompensatePiece;

  @NonNull
  public final RelativeLayout rltContent;

  @NonNull
  public final RelativeLayout rltTitle;

  /**
   * This field, tvCompensateAmount and tvTitle are typed AppTextView, while the other text fields
   * are plain TextView. Changing the layout element for any of these ids to another class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppTextView tvAmountSecurity;

  @NonNull
  public final TextView tvAskItemTitle;

  @NonNull
  public final AppTextView tvCompensateAmount;

  @NonNull
  public final TextView tvCompensateTitle;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvEffectiveTimeTitle;

  @NonNull
  public final TextView tvEquityText;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final AppTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null.
   */
  private LossGiftPackBinding(@NonNull RelativeLayout rootView, @NonNull AppButton btnRecharge,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAskItem,
      @NonNull RelativeLayout llEffectiveTimeItem, @NonNull RelativeLayout llEquityItem,
      @NonNull RelativeLayout rltCompensatePiece, @NonNull RelativeLayout rltContent,
      @NonNull RelativeLayout rltTitle, @NonNull AppTextView tvAmountSecurity,
      @NonNull TextView tvAskItemTitle, @NonNull AppTextView tvCompensateAmount,
      @NonNull TextView tvCompensateTitle, @NonNull TextView tvEffectiveTime,
      @NonNull TextView tvEffectiveTimeTitle, @NonNull TextView tvEquityText,
      @NonNull TextView tvRechargeAmount, @NonNull AppTextView tvTitle) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.ivClose = ivClose;
    this.llAskItem = llAskItem;
    this.llEffectiveTimeItem = llEffectiveTimeItem;
    this.llEquityItem = llEquityItem;
    this.rltCompensatePiece = rltCompensatePiece;
    this.rltContent = rltContent;
    this.rltTitle = rltTitle;
    this.tvAmountSecurity = tvAmountSecurity;
    this.tvAskItemTitle = tvAskItemTitle;
    this.tvCompensateAmount = tvCompensateAmount;
    this.tvCompensateTitle = tvCompensateTitle;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvEffectiveTimeTitle = tvEffectiveTimeTitle;
    this.tvEquityText = tvEquityText;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the root's layout_ attributes from the XML
   * are then not applied as layout params.
   */
  @NonNull
  public static LossGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LossGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for building layout params; adding to it is done separately below
    // and only on request.
    View root = inflater.inflate(R.layout.dialog_loss_gift_pack_01, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LossGiftPackBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error below.
    int id;
    // The order of lookups fixes which id is reported when several views are absent: the earliest
    // in this sequence wins.
    missingId: {
      // findChildViewById searches only the tree under rootView, so an id such as iv_close that
      // other layouts also use resolves to the view in this dialog.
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

      id = R.id.ll_ask_item;
      LinearLayout llAskItem = ViewBindings.findChildViewById(rootView, id);
      if (llAskItem == null) {
        break missingId;
      }

      id = R.id.ll_effective_time_item;
      RelativeLayout llEffectiveTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (llEffectiveTimeItem == null) {
        break missingId;
      }

      id = R.id.ll_equity_item;
      RelativeLayout llEquityItem = ViewBindings.findChildViewById(rootView, id);
      if (llEquityItem == null) {
        break missingId;
      }

      id = R.id.rlt_compensate_piece;
      RelativeLayout rltCompensatePiece = ViewBindings.findChildViewById(rootView, id);
      if (rltCompensatePiece == null) {
        break missingId;
      }

      id = R.id.rlt_content;
      RelativeLayout rltContent = ViewBindings.findChildViewById(rootView, id);
      if (rltContent == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount_security;
      AppTextView tvAmountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_ask_item_title;
      TextView tvAskItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAskItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_compensate_amount;
      AppTextView tvCompensateAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensateAmount == null) {
        break missingId;
      }

      id = R.id.tv_compensate_title;
      TextView tvCompensateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensateTitle == null) {
        break missingId;
      }

      id = R.id.tv_effective_time;
      TextView tvEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTime == null) {
        break missingId;
      }

      id = R.id.tv_effective_time_title;
      TextView tvEffectiveTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_equity_text;
      TextView tvEquityText = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount;
      TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new LossGiftPackBinding((RelativeLayout) rootView, btnRecharge, ivClose, llAskItem,
          llEffectiveTimeItem, llEquityItem, rltCompensatePiece, rltContent, rltTitle,
          tvAmountSecurity, tvAskItemTitle, tvCompensateAmount, tvCompensateTitle, tvEffectiveTime,
          tvEffectiveTimeTitle, tvEquityText, tvRechargeAmount, tvTitle);
    }
    // Converts the numeric id left by the failed lookup into its resource name. For example, if
    // only tv_title is absent, every earlier lookup passes, id still holds R.id.tv_title, and the
    // message ends with a name of the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
