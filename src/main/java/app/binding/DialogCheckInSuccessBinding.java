/*
 * Binds the check-in success dialog layout, R.layout.app_dialog_check_in_successed, to typed
 * fields: an add icon, a percentage-reduction row and four text views. inflate creates the tree
 * and delegates to bind. bind resolves six IDs in a fixed order and either builds the binding or
 * throws, naming the first ID it could not find. The root is a TintLinearLayout, so getRoot
 * returns that type rather than a plain LinearLayout.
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
import app.viewbinding.ViewUtils;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class DialogCheckInSuccessBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, whose return type is TintLinearLayout.
   */
  @NonNull
  private final TintLinearLayout rootView;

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

  private DialogCheckInSuccessBinding(@NonNull TintLinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llPercentageReduction, @NonNull TextView tvAmount,
      @NonNull TextView tvGotIt, @NonNull TextView tvNextAmount,
      @NonNull TextView tvPercentageReduction) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static DialogCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root rather than the
    // parent, which is what bind needs; addView then attaches it, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_dialog_check_in_successed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInSuccessBinding bind(@NonNull View rootView) {

    int id;
    // Lookups run iv_add, ll_percentage_reduction, tv_amount, tv_got_it, tv_next_amount,
    // tv_percentage_reduction. If tv_amount and tv_got_it are both missing, id holds tv_amount
    // when the first break fires, so only that one is reported.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_percentage_reduction;
      LinearLayout llPercentageReduction = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llPercentageReduction == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView tvGotIt = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tv_next_amount;
      TextView tvNextAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvNextAmount == null) {
        break missingId;
      }

      id = R.id.tv_percentage_reduction;
      TextView tvPercentageReduction = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvPercentageReduction == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a TintLinearLayout or a
      // subclass of it.
      return new DialogCheckInSuccessBinding((TintLinearLayout) rootView, ivAdd,
          llPercentageReduction, tvAmount, tvGotIt, tvNextAmount, tvPercentageReduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
