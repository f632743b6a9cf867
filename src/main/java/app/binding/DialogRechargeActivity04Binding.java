/*
 * Binds the recharge dialog layout, whose RCRelativeLayout root holds a recharge control typed as
 * TextView, close and top-head images, an inner RCRelativeLayout and seven more text views for the
 * countdown, give and recharge amounts and hints. Callers either inflate it or bind an existing
 * tree. In both cases bind resolves all eleven children in a fixed order before the private
 * constructor stores them in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class DialogRechargeActivity04Binding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout root;

  /**
   * Typed as TextView, so click handling and text setting on it go through TextView's API.
   */
  @NonNull
  public final TextView rechargeButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView topHeadIcon;

  /**
   * amountInfoContent shares the root's class but is a separate descendant found by id, unlike the
   * root itself.
   */
  @NonNull
  public final RCRelativeLayout amountInfoContent;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView giveAmountText;

  @NonNull
  public final TextView giveAmountHintText;

  @NonNull
  public final TextView rechargeAmountText;

  @NonNull
  public final TextView rechargeAmountHintText;

  @NonNull
  public final TextView rechargeHintText;

  @NonNull
  public final TextView titleHintText;

  private DialogRechargeActivity04Binding(@NonNull RCRelativeLayout rootView,
      @NonNull TextView btnRecharge, @NonNull ImageView ivClose, @NonNull ImageView ivTopHead,
      @NonNull RCRelativeLayout rltAmountInfoContent, @NonNull TextView tvCountDown,
      @NonNull TextView tvGiveAmount, @NonNull TextView tvGiveAmountHint,
      @NonNull TextView tvRechargeAmount, @NonNull TextView tvRechargeAmountHint,
      @NonNull TextView tvRechargeHint, @NonNull TextView tvTitleHint) {
    this.root = rootView;
    this.rechargeButton = btnRecharge;
    this.closeIcon = ivClose;
    this.topHeadIcon = ivTopHead;
    this.amountInfoContent = rltAmountInfoContent;
    this.countDownText = tvCountDown;
    this.giveAmountText = tvGiveAmount;
    this.giveAmountHintText = tvGiveAmountHint;
    this.rechargeAmountText = tvRechargeAmount;
    this.rechargeAmountHintText = tvRechargeAmountHint;
    this.rechargeHintText = tvRechargeHint;
    this.titleHintText = tvTitleHint;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRechargeActivity04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeActivity04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflater a basis for layout parameters only; attaching waits for the
    // explicit addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_recharge_activity_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeActivity04Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The eleven lookups run in declaration order, and the first null leaves the block, so once
    // one view is missing the later views are never searched.
    missingId: {
      id = R.id.btn_recharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_head;
      ImageView ivTopHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHead == null) {
        break missingId;
      }

      id = R.id.rlt_amount_info_content;
      // The lookup is generic, so a view with this id that is not an RCRelativeLayout fails with a
      // ClassCastException at this assignment instead of producing the missing-view message.
      RCRelativeLayout rltAmountInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (rltAmountInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_give_amount;
      TextView tvGiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_give_amount_hint;
      TextView tvGiveAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount;
      TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount_hint;
      TextView tvRechargeAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_recharge_hint;
      TextView tvRechargeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeHint == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      // Example: with all eleven children present but a root that is not an RCRelativeLayout, this
      // cast throws ClassCastException after every lookup has already succeeded.
      return new DialogRechargeActivity04Binding((RCRelativeLayout) rootView, btnRecharge, ivClose,
          ivTopHead, rltAmountInfoContent, tvCountDown, tvGiveAmount, tvGiveAmountHint,
          tvRechargeAmount, tvRechargeAmountHint, tvRechargeHint, tvTitleHint);
    }
    // id holds the last id assigned, which is the one whose lookup returned null; for a missing
    // tv_count_down the message names that entry even though the four earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
