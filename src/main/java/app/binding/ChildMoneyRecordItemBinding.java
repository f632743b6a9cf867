/*
 * Holds typed references to the views of one money record row, built either by inflating the row
 * layout or by binding an already inflated row. inflate always goes through bind, which looks up
 * each required child by ID in a fixed order and throws on the first one that is missing. A
 * returned binding therefore never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintTextView;
import com.brilaria.trade211.R;

public final class ChildMoneyRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts the root view itself rather than looking up a child.
   */
  @NonNull
  public final LinearLayout childRootLayout;

  @NonNull
  public final TextView moneyAmountText;

  @NonNull
  public final TextView moneyDateText;

  @NonNull
  public final TintTextView recordDepositText;

  @NonNull
  public final TintTextView recordStatusText;

  @NonNull
  public final TextView rewardText;

  private ChildMoneyRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChildRoot, @NonNull TextView tvMoneyAmount,
      @NonNull TextView tvMoneyDate, @NonNull TintTextView tvRecordDeposit,
      @NonNull TintTextView tvRecordStatus, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.childRootLayout = llChildRoot;
    this.moneyAmountText = tvMoneyAmount;
    this.moneyDateText = tvMoneyDate;
    this.recordDepositText = tvRecordDeposit;
    this.recordStatusText = tvRecordStatus;
    this.rewardText = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildMoneyRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildMoneyRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the row take layout parameters from parent.
    // Attachment is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_child_money_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildMoneyRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, when a lookup fails and the block is left early,
    // it still holds the ID of the missing view for the error message below.
    missingId: {
      // The cast throws ClassCastException if the inflated layout's root is not a LinearLayout.
      LinearLayout llChildRoot = (LinearLayout) rootView;

      id = R.id.tv_money_amount;
      TextView tvMoneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAmount == null) {
        break missingId;
      }

      id = R.id.tv_money_date;
      TextView tvMoneyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDate == null) {
        break missingId;
      }

      id = R.id.tv_record_deposit;
      TintTextView tvRecordDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDeposit == null) {
        break missingId;
      }

      id = R.id.tv_record_status;
      TintTextView tvRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStatus == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new ChildMoneyRecordItemBinding((LinearLayout) rootView, llChildRoot, tvMoneyAmount,
          tvMoneyDate, tvRecordDeposit, tvRecordStatus, tvReward);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing tv_reward is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
