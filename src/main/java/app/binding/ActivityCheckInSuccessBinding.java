/*
 * Binds the check-in success layout to typed view references. Both inflate overloads end in bind,
 * which looks up six required child views by ID and wraps them with the root in one immutable
 * holder. If any ID is absent, bind throws a NullPointerException that names the first ID it could
 * not find.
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

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class ActivityCheckInSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to this type, so a root of any other
   * class raises a ClassCastException.
   */
  @NonNull
  private final TintLinearLayout root;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llPercentageReduction;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvNextAmount;

  @NonNull
  public final TextView tvPercentageReduction;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private ActivityCheckInSuccessBinding(@NonNull TintLinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llPercentageReduction,
      @NonNull TextView tvAmount, @NonNull TextView tvGotIt, @NonNull TextView tvNextAmount,
      @NonNull TextView tvPercentageReduction) {
    this.root = rootView;
    this.ivAdd = ivAdd;
    this.llPercentageReduction = llPercentageReduction;
    this.tvAmount = tvAmount;
    this.tvGotIt = tvGotIt;
    this.tvNextAmount = tvNextAmount;
    this.tvPercentageReduction = tvPercentageReduction;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below, so bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_check_in_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInSuccessBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view; if iv_add and ll_percentage_reduction are found but tv_amount is not, the
    // block exits there and the message names tv_amount.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_percentage_reduction;
      LinearLayout llPercentageReduction = ViewBindings.findChildViewById(rootView, id);
      if (llPercentageReduction == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tv_next_amount;
      TextView tvNextAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAmount == null) {
        break missingId;
      }

      id = R.id.tv_percentage_reduction;
      TextView tvPercentageReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageReduction == null) {
        break missingId;
      }

      return new ActivityCheckInSuccessBinding((TintLinearLayout) rootView, ivAdd,
          llPercentageReduction, tvAmount, tvGotIt, tvNextAmount, tvPercentageReduction);
    }
    // getResourceName yields a name of the form package:id/entry, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
