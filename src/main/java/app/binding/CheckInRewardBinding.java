/*
 * Binds the check-in reward item layout, whose root is a TintLinearLayout, to seven typed child
 * references. Inflation always goes through bind, which resolves each ID in turn and throws,
 * naming the first one that is absent. A returned binding therefore never holds a null view.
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
import app.viewbinding.ViewUtils;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class CheckInRewardBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind. The two TintLinearLayout fields below are separate
   * children found by ID, not this root.
   */
  @NonNull
  private final TintLinearLayout root;

  @NonNull
  public final ImageView checkInImage;

  @NonNull
  public final TintLinearLayout bottomLayout;

  @NonNull
  public final TintLinearLayout topLayout;

  @NonNull
  public final TextView dayOfWeekText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final View splitView;

  private CheckInRewardBinding(@NonNull TintLinearLayout rootView, @NonNull ImageView ivCheckInTask,
      @NonNull TintLinearLayout llBottom, @NonNull TintLinearLayout llTop,
      @NonNull TextView tvDayOfWeek, @NonNull TextView tvDayText, @NonNull TextView tvReward,
      @NonNull View viewSpilt) {
    this.root = rootView;
    this.checkInImage = ivCheckInTask;
    this.bottomLayout = llBottom;
    this.topLayout = llTop;
    this.dayOfWeekText = tvDayOfWeek;
    this.dayText = tvDayText;
    this.rewardText = tvReward;
    this.splitView = viewSpilt;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckInRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attachToParent is true. The root is then added
    // exactly once, by the addView below, and bind always receives the layout's own top view
    // rather than parent.
    View root = inflater.inflate(R.layout.item_check_in_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order image, bottom layout, top layout, day of week, day text, reward,
    // split view. id tracks the current step, so the exception reports the first gap in that
    // order.
    missingId: {
      id = R.id.iv_check_in_task;
      ImageView ivCheckInTask = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivCheckInTask == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      TintLinearLayout llBottom = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      TintLinearLayout llTop = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week;
      TextView tvDayOfWeek = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_day_text;
      TextView tvDayText = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvDayText == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.view_spilt;
      // Typed only as View, so the class of the view under this ID is not constrained.
      View viewSpilt = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewSpilt == null) {
        break missingId;
      }

      return new CheckInRewardBinding((TintLinearLayout) rootView, ivCheckInTask, llBottom, llTop,
          tvDayOfWeek, tvDayText, tvReward, viewSpilt);
    }
    // Reached only through a break; the successful path returns from inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
