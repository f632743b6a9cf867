/*
 * Wraps the dialog_cashin_to_be_paid layout, a LinearLayout root, and holds typed references to
 * thirteen views under it, among them a ListViewForScrollView, a close image and hour, minute and
 * second text views. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when every one is found.
 * The references are final and set once in the private constructor, so each stays tied to the tree
 * it was bound from.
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

import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.trade211.R;

public final class CashinToBePaidBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; callers reach it through getRoot, which returns it as
   * is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final RelativeLayout llRight;

  /**
   * Typed as ListViewForScrollView, so the view under rv_payment_method must be that class or a
   * subclass, or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final ListViewForScrollView rvPaymentMethod;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDepositGiveAmount;

  @NonNull
  public final TextView tvGiveAmount;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private CashinToBePaidBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDeposit, @NonNull RelativeLayout llRight,
      @NonNull ListViewForScrollView rvPaymentMethod, @NonNull TextView tvAmount,
      @NonNull TextView tvDeposit, @NonNull TextView tvDepositGiveAmount,
      @NonNull TextView tvGiveAmount, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvSecond, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDeposit = llDeposit;
    this.llRight = llRight;
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvAmount = tvAmount;
    this.tvDeposit = tvDeposit;
    this.tvDepositGiveAmount = tvDepositGiveAmount;
    this.tvGiveAmount = tvGiveAmount;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashinToBePaidBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attach, so no container's layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashinToBePaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cashin_to_be_paid, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException, because
    // parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashinToBePaidBinding bind(@NonNull View rootView) {
    // id records the lookup being attempted; breaking out of the labeled block leaves it holding
    // the first id not found, which the code after the block turns into the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_deposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, R.id.ll_deposit);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.ll_right;
      RelativeLayout llRight = ViewBindings.findChildViewById(rootView, R.id.ll_right);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      ListViewForScrollView rvPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.rv_payment_method);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      // Example: if tv_amount is absent but the four earlier views exist, id is R.id.tv_amount
      // when the break runs, and the thrown message ends with that id's resource name.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, R.id.tv_deposit);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_deposit_give_amount;
      TextView tvDepositGiveAmount = ViewBindings.findChildViewById(rootView, R.id.tv_deposit_give_amount);
      if (tvDepositGiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_give_amount;
      TextView tvGiveAmount = ViewBindings.findChildViewById(rootView, R.id.tv_give_amount);
      if (tvGiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, R.id.tv_hour);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, R.id.tv_minute);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, R.id.tv_second);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new CashinToBePaidBinding((LinearLayout) rootView, ivClose, llDeposit, llRight,
          rvPaymentMethod, tvAmount, tvDeposit, tvDepositGiveAmount, tvGiveAmount, tvHour, tvMinute,
          tvSecond, tvTime, tvTitle);
    }
    // Runs only after a break; getResourceName gives the full resource name for id, which is used
    // to name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
