/*
 * Holds typed references for one row of the adapter_real_account_out_record layout, whose root is
 * a LinearLayout. inflate builds the row and delegates to bind. In bind, the root itself doubles
 * as childRoot, while the amount, date, cancel, status and reward texts are found as children. A
 * missing child makes bind throw naming its resource id, so any built binding has all its view
 * references non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.tint.TintTextView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RealAccountOutRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind takes it by casting the root instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout childRoot;

  @NonNull
  public final TextView moneyAmountText;

  @NonNull
  public final TextView moneyDateText;

  @NonNull
  public final TintTextView recordCancelText;

  @NonNull
  public final TintTextView recordStatusText;

  @NonNull
  public final TextView rewardText;

  private RealAccountOutRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childRoot, @NonNull TextView moneyAmountText,
      @NonNull TextView moneyDateText, @NonNull TintTextView recordCancelText,
      @NonNull TintTextView recordStatusText, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.childRoot = childRoot;
    this.moneyAmountText = moneyAmountText;
    this.moneyDateText = moneyDateText;
    this.recordCancelText = recordCancelText;
    this.recordStatusText = recordStatusText;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealAccountOutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row root gets no LayoutParams until an adapter or container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealAccountOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that root is the row itself. Attaching afterwards throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.adapter_real_account_out_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealAccountOutRecordBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    missingId: {
      // Taken by cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child is present.
      LinearLayout childRoot = (LinearLayout) rootView;

      id = R.id.tv_money_amount;
      TextView moneyAmountText = ViewBindings.findChildViewById(rootView, id);
      if (moneyAmountText == null) {
        break missingId;
      }

      id = R.id.tv_money_date;
      TextView moneyDateText = ViewBindings.findChildViewById(rootView, id);
      if (moneyDateText == null) {
        break missingId;
      }

      // findChildViewById returns its result cast to the declared type, so a view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      id = R.id.tv_record_cancel;
      TintTextView recordCancelText = ViewBindings.findChildViewById(rootView, id);
      if (recordCancelText == null) {
        break missingId;
      }

      id = R.id.tv_record_status;
      TintTextView recordStatusText = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusText == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      return new RealAccountOutRecordBinding((LinearLayout) rootView, childRoot, moneyAmountText,
          moneyDateText, recordCancelText, recordStatusText, rewardText);
    }
    // Only reached through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
