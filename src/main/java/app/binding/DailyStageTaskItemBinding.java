/*
 * Binds the eight required child views of the daily_stage_task_item layout to final fields: two
 * buttons, two icons, three text views and a progress bar, all under a FrameLayout root. bind
 * looks them up by id in a fixed order and constructs the binding only when every one is found.
 * inflate builds the layout and passes its root to bind. A missing id ends the lookup, and a
 * NullPointerException names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class DailyStageTaskItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button receiveButton;

  @NonNull
  public final Button tradeButton;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView stageTaskAmountText;

  /**
   * This field holds the view found under id tv_stage_task_complete_percent, which bind requires
   * to be a ProgressBar.
   */
  @NonNull
  public final ProgressBar stageTaskProgressBar;

  @NonNull
  public final TextView stageTaskCompleteValText;

  @NonNull
  public final TextView stageTaskNameText;

  /**
   * The parameter order matches the lookup order in bind. Each view is stored unchecked because
   * bind passes only non-null ones.
   */
  private DailyStageTaskItemBinding(@NonNull FrameLayout rootView, @NonNull Button btnReceive,
      @NonNull Button btnTrade, @NonNull ImageView ivProgress,
      @NonNull ImageView ivStatus, @NonNull TextView tvStageTaskAmt,
      @NonNull ProgressBar tvStageTaskCompletePercent,
      @NonNull TextView tvStageTaskCompleteVal,
      @NonNull TextView tvStageTaskName) {
    this.rootView = rootView;
    this.receiveButton = btnReceive;
    this.tradeButton = btnTrade;
    this.progressIcon = ivProgress;
    this.statusIcon = ivStatus;
    this.stageTaskAmountText = tvStageTaskAmt;
    this.stageTaskProgressBar = tvStageTaskCompletePercent;
    this.stageTaskCompleteValText = tvStageTaskCompleteVal;
    this.stageTaskNameText = tvStageTaskName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * For example, if btn_receive and btn_trade are found but iv_progress is not, the break leaves
   * id equal to R.id.iv_progress and the message reports that name. Later ids are not checked.
   */
  @NonNull
  public static DailyStageTaskItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.btn_receive;
      Button btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.btn_trade;
      Button btnTrade = ViewBindings.findChildViewById(rootView, id);
      if (btnTrade == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_stage_task_amt;
      TextView tvStageTaskAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTaskAmt == null) {
        break missingId;
      }

      // The found view is cast to ProgressBar at this assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      id = R.id.tv_stage_task_complete_percent;
      ProgressBar tvStageTaskCompletePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTaskCompletePercent == null) {
        break missingId;
      }

      id = R.id.tv_stage_task_complete_val;
      TextView tvStageTaskCompleteVal = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTaskCompleteVal == null) {
        break missingId;
      }

      id = R.id.tv_stage_task_name;
      TextView tvStageTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTaskName == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, and this cast is reached only once all eight children
      // exist.
      return new DailyStageTaskItemBinding((FrameLayout) rootView, btnReceive, btnTrade, ivProgress,
          ivStatus, tvStageTaskAmt, tvStageTaskCompletePercent, tvStageTaskCompleteVal,
          tvStageTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DailyStageTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout parameters from parent but leaves attaching to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.daily_stage_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyStageTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
