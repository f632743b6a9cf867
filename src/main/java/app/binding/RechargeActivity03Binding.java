/*
 * Wraps the dialog_recharge_activity_03 layout, whose root and one inner container are
 * RCRelativeLayout, and holds eleven child references: a recharge TextView, close and header
 * images, a countdown text, and amount and hint texts. Either inflate overload builds the tree and
 * passes it to bind, which looks up each child by id in declaration order. If every lookup
 * succeeds, the private constructor stores them all. Otherwise bind throws a NullPointerException
 * naming the first id it could not find.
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

public final class RechargeActivity03Binding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout rootView;

  /**
   * Typed as TextView, so any TextView or subclass under btn_recharge satisfies the lookup.
   */
  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopHead;

  /**
   * The same RCRelativeLayout type as the root, but a separate view found by id beneath it.
   */
  @NonNull
  public final RCRelativeLayout rltAmountInfoContent;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvReceivedAmount;

  @NonNull
  public final TextView tvReceivedAmountHint;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvRechargeAmountHint;

  @NonNull
  public final TextView tvRechargeHint;

  @NonNull
  public final TextView tvTitleHint;

  private RechargeActivity03Binding(@NonNull RCRelativeLayout rootView,
      @NonNull TextView btnRecharge, @NonNull ImageView ivClose, @NonNull ImageView ivTopHead,
      @NonNull RCRelativeLayout rltAmountInfoContent, @NonNull TextView tvCountDown,
      @NonNull TextView tvReceivedAmount, @NonNull TextView tvReceivedAmountHint,
      @NonNull TextView tvRechargeAmount, @NonNull TextView tvRechargeAmountHint,
      @NonNull TextView tvRechargeHint, @NonNull TextView tvTitleHint) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.ivClose = ivClose;
    this.ivTopHead = ivTopHead;
    this.rltAmountInfoContent = rltAmountInfoContent;
    this.tvCountDown = tvCountDown;
    this.tvReceivedAmount = tvReceivedAmount;
    this.tvReceivedAmountHint = tvReceivedAmountHint;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeAmountHint = tvRechargeAmountHint;
    this.tvRechargeHint = tvRechargeHint;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeActivity03Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; placing getRoot() into a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeActivity03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_activity_03, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeActivity03Binding bind(@NonNull View rootView) {
    // After a break, id still holds the failing lookup's id; for example, if tv_count_down is
    // absent, the first four views are found, id is R.id.tv_count_down, and the exception message
    // names it.
    int id;
    missingId: {
      id = R.id.btn_recharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, R.id.btn_recharge);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_head;
      ImageView ivTopHead = ViewBindings.findChildViewById(rootView, R.id.iv_top_head);
      if (ivTopHead == null) {
        break missingId;
      }

      // The container is looked up as RCRelativeLayout; a different view type under this id throws
      // ClassCastException instead of reaching the missing-id path.
      id = R.id.rlt_amount_info_content;
      RCRelativeLayout rltAmountInfoContent = ViewBindings.findChildViewById(rootView, R.id.rlt_amount_info_content);
      if (rltAmountInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, R.id.tv_count_down);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_received_amount;
      TextView tvReceivedAmount = ViewBindings.findChildViewById(rootView, R.id.tv_received_amount);
      if (tvReceivedAmount == null) {
        break missingId;
      }

      id = R.id.tv_received_amount_hint;
      TextView tvReceivedAmountHint = ViewBindings.findChildViewById(rootView, R.id.tv_received_amount_hint);
      if (tvReceivedAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount;
      TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, R.id.tv_recharge_amount);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount_hint;
      TextView tvRechargeAmountHint = ViewBindings.findChildViewById(rootView, R.id.tv_recharge_amount_hint);
      if (tvRechargeAmountHint == null) {
        break missingId;
      }

      id = R.id.tv_recharge_hint;
      TextView tvRechargeHint = ViewBindings.findChildViewById(rootView, R.id.tv_recharge_hint);
      if (tvRechargeHint == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, R.id.tv_title_hint);
      if (tvTitleHint == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this throws ClassCastException if the layout's
      // outermost view is not an RCRelativeLayout.
      return new RechargeActivity03Binding((RCRelativeLayout) rootView, btnRecharge, ivClose,
          ivTopHead, rltAmountInfoContent, tvCountDown, tvReceivedAmount, tvReceivedAmountHint,
          tvRechargeAmount, tvRechargeAmountHint, tvRechargeHint, tvTitleHint);
    }
    // Reached only through a break; the resource name of id is appended to the fixed prefix to
    // form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
