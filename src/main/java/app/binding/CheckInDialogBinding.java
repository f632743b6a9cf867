/*
 * Binds the views of the app_dialog_check_in layout to final, typed fields, so callers can reach
 * its icons, progress layouts and bars, list, weekly scroll area and text views without looking
 * them up again. An instance comes from bind, which takes an existing root, or from inflate, which
 * builds the layout and then passes its root to bind. bind resolves thirty-two child ids in a
 * fixed order and calls the private constructor only after every lookup has returned a view. The
 * first id that is not found ends the search, and a NullPointerException reports it by its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintImageView;
import com.common.lib.tint.TintLinearLayout;
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.trade211.R;

/**
 * Instances are immutable holders. Every field is final and set once, and because the constructor
 * is private, the static bind method is the only way to create one.
 */
public final class CheckInDialogBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot. That method narrows the return type from
   * View to TintLinearLayout, so callers get the root's own type without a cast.
   */
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView nextRewardIcon;

  /**
   * This field is declared as TintImageView, so bind needs the view under iv_qe to be that class
   * and not just any ImageView.
   */
  @NonNull
  public final TintImageView qeIcon;

  @NonNull
  public final LinearLayout dailyTaskProgressLayout;

  @NonNull
  public final LinearLayout eqLayout;

  @NonNull
  public final LinearLayout extraRewardTipsLayout;

  @NonNull
  public final LinearLayout rightDailyLayout;

  /**
   * This field is filled from the view with id ll_right_weekly_top, and that view must be a
   * TintRelativeLayout for bind to succeed.
   */
  @NonNull
  public final TintRelativeLayout rightWeeklyTopLayout;

  @NonNull
  public final LinearLayout theWeekTaskProgressLayout;

  @NonNull
  public final LinearLayout weeklyTaskLayout;

  @NonNull
  public final LinearLayout weeklyTaskProgressLayout;

  @NonNull
  public final ProgressBar dailyTaskProgressBar;

  @NonNull
  public final ProgressBar theWeekTaskProgressBar;

  @NonNull
  public final ProgressBar weeklyTaskProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rightWeeklyLayout;

  @NonNull
  public final NestedScrollView rightWeeklyScrollView;

  @NonNull
  public final AppTextView checkInText;

  @NonNull
  public final TextView continuedTimeText;

  @NonNull
  public final TextView cycleText;

  @NonNull
  public final TextView dailyCheckInText;

  @NonNull
  public final TextView dailyCheckInTaskText;

  @NonNull
  public final TextView dailyTaskNumText;

  @NonNull
  public final AppTextView extraRewardText;

  @NonNull
  public final AppTextView nextRewardText;

  @NonNull
  public final AppTextView theWeekTaskText;

  @NonNull
  public final TextView theWeekTaskNumText;

  /**
   * This field holds the view with id tv_the_week_task_text. It is a different view from
   * theWeekTaskText, which holds tv_the_week_task.
   */
  @NonNull
  public final TextView theWeekTaskLabelText;

  @NonNull
  public final TextView toCompleteText;

  @NonNull
  public final TextView weekTaskDescText;

  @NonNull
  public final TextView weeklyTaskText;

  @NonNull
  public final TextView weeklyTaskNumText;

  /**
   * The constructor takes the root plus one argument per child view, in the same order that bind
   * looks them up. It stores the arguments without checks because bind passes only non-null views.
   */
  private CheckInDialogBinding(@NonNull TintLinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivNextReward, @NonNull TintImageView ivQe,
      @NonNull LinearLayout llDailyTaskProgress, @NonNull LinearLayout llEq,
      @NonNull LinearLayout llExtraRewardTips, @NonNull LinearLayout llRightDaily,
      @NonNull TintRelativeLayout llRightWeeklyTop,
      @NonNull LinearLayout llTheWeekTaskProgress, @NonNull LinearLayout llWeeklyTask,
      @NonNull LinearLayout llWeeklyTaskProgress, @NonNull ProgressBar pbDailyTask,
      @NonNull ProgressBar pbTheWeekTask, @NonNull ProgressBar pbWeeklyTask,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlRightWeekly,
      @NonNull NestedScrollView svRightWeekly, @NonNull AppTextView tvCheckIn,
      @NonNull TextView tvContinuedTime, @NonNull TextView tvCycle, @NonNull TextView tvDailyCheckIn,
      @NonNull TextView tvDailyCheckInTask, @NonNull TextView tvDailyTaskNum,
      @NonNull AppTextView tvExtraReward, @NonNull AppTextView tvNextReward,
      @NonNull AppTextView tvTheWeekTask, @NonNull TextView tvTheWeekTaskNum,
      @NonNull TextView tvTheWeekTaskText, @NonNull TextView tvToComplete,
      @NonNull TextView tvWeekTaskDesc, @NonNull TextView tvWeeklyTask,
      @NonNull TextView tvWeeklyTaskNum) {
    this.rootView = rootView;
    this.closeIcon = ivClose;
    this.nextRewardIcon = ivNextReward;
    this.qeIcon = ivQe;
    this.dailyTaskProgressLayout = llDailyTaskProgress;
    this.eqLayout = llEq;
    this.extraRewardTipsLayout = llExtraRewardTips;
    this.rightDailyLayout = llRightDaily;
    this.rightWeeklyTopLayout = llRightWeeklyTop;
    this.theWeekTaskProgressLayout = llTheWeekTaskProgress;
    this.weeklyTaskLayout = llWeeklyTask;
    this.weeklyTaskProgressLayout = llWeeklyTaskProgress;
    this.dailyTaskProgressBar = pbDailyTask;
    this.theWeekTaskProgressBar = pbTheWeekTask;
    this.weeklyTaskProgressBar = pbWeeklyTask;
    this.recyclerView = recyclerView;
    this.rightWeeklyLayout = rlRightWeekly;
    this.rightWeeklyScrollView = svRightWeekly;
    this.checkInText = tvCheckIn;
    this.continuedTimeText = tvContinuedTime;
    this.cycleText = tvCycle;
    this.dailyCheckInText = tvDailyCheckIn;
    this.dailyCheckInTaskText = tvDailyCheckInTask;
    this.dailyTaskNumText = tvDailyTaskNum;
    this.extraRewardText = tvExtraReward;
    this.nextRewardText = tvNextReward;
    this.theWeekTaskText = tvTheWeekTask;
    this.theWeekTaskNumText = tvTheWeekTaskNum;
    this.theWeekTaskLabelText = tvTheWeekTaskText;
    this.toCompleteText = tvToComplete;
    this.weekTaskDescText = tvWeekTaskDesc;
    this.weeklyTaskText = tvWeeklyTask;
    this.weeklyTaskNumText = tvWeeklyTaskNum;
  }

  /**
   * This returns the same root that bind received, as the TintLinearLayout it was cast to. It is
   * the view to add to a window or parent.
   */
  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  /**
   * bind matches each required child of rootView by id and stops at the first gap. For example, if
   * iv_close and iv_next_reward are found but iv_qe is not, the third check breaks out with id
   * still equal to R.id.iv_qe, and the thrown message names that resource. rootView must itself be
   * a TintLinearLayout, or the cast at the end throws ClassCastException once all children are
   * found.
   */
  @NonNull
  public static CheckInDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The labeled block gives every check one shared exit path. Normal completion never reaches
    // the lines after it, because the block ends in a return.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed and the message can name it.
      id = R.id.iv_close;
      // findChildViewById returns null when no view with the id is found. Its generic result is
      // cast to the declared type at this assignment, so a view of another class under the same id
      // throws ClassCastException instead of breaking out.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next_reward;
      ImageView ivNextReward = ViewBindings.findChildViewById(rootView, id);
      if (ivNextReward == null) {
        break missingId;
      }

      id = R.id.iv_qe;
      TintImageView ivQe = ViewBindings.findChildViewById(rootView, id);
      if (ivQe == null) {
        break missingId;
      }

      id = R.id.ll_daily_task_progress;
      LinearLayout llDailyTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (llDailyTaskProgress == null) {
        break missingId;
      }

      id = R.id.ll_eq;
      LinearLayout llEq = ViewBindings.findChildViewById(rootView, id);
      if (llEq == null) {
        break missingId;
      }

      id = R.id.ll_extra_reward_tips;
      LinearLayout llExtraRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (llExtraRewardTips == null) {
        break missingId;
      }

      id = R.id.ll_right_daily;
      LinearLayout llRightDaily = ViewBindings.findChildViewById(rootView, id);
      if (llRightDaily == null) {
        break missingId;
      }

      id = R.id.ll_right_weekly_top;
      TintRelativeLayout llRightWeeklyTop = ViewBindings.findChildViewById(rootView, id);
      if (llRightWeeklyTop == null) {
        break missingId;
      }

      id = R.id.ll_the_week_task_progress;
      LinearLayout llTheWeekTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (llTheWeekTaskProgress == null) {
        break missingId;
      }

      id = R.id.ll_weekly_task;
      LinearLayout llWeeklyTask = ViewBindings.findChildViewById(rootView, id);
      if (llWeeklyTask == null) {
        break missingId;
      }

      id = R.id.ll_weekly_task_progress;
      LinearLayout llWeeklyTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (llWeeklyTaskProgress == null) {
        break missingId;
      }

      id = R.id.pb_daily_task;
      ProgressBar pbDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (pbDailyTask == null) {
        break missingId;
      }

      id = R.id.pb_the_week_task;
      ProgressBar pbTheWeekTask = ViewBindings.findChildViewById(rootView, id);
      if (pbTheWeekTask == null) {
        break missingId;
      }

      id = R.id.pb_weekly_task;
      ProgressBar pbWeeklyTask = ViewBindings.findChildViewById(rootView, id);
      if (pbWeeklyTask == null) {
        break missingId;
      }

      // A new view needs a lookup here, a field, a constructor parameter, and an argument in the
      // matching position of the final constructor call.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_right_weekly;
      RelativeLayout rlRightWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rlRightWeekly == null) {
        break missingId;
      }

      id = R.id.sv_right_weekly;
      NestedScrollView svRightWeekly = ViewBindings.findChildViewById(rootView, id);
      if (svRightWeekly == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      AppTextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_continued_time;
      TextView tvContinuedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuedTime == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_daily_check_in;
      TextView tvDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_daily_check_in_task;
      TextView tvDailyCheckInTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCheckInTask == null) {
        break missingId;
      }

      id = R.id.tv_daily_task_num;
      TextView tvDailyTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_extra_reward;
      AppTextView tvExtraReward = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraReward == null) {
        break missingId;
      }

      id = R.id.tv_next_reward;
      AppTextView tvNextReward = ViewBindings.findChildViewById(rootView, id);
      if (tvNextReward == null) {
        break missingId;
      }

      id = R.id.tv_the_week_task;
      AppTextView tvTheWeekTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTheWeekTask == null) {
        break missingId;
      }

      id = R.id.tv_the_week_task_num;
      TextView tvTheWeekTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTheWeekTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_the_week_task_text;
      TextView tvTheWeekTaskText = ViewBindings.findChildViewById(rootView, id);
      if (tvTheWeekTaskText == null) {
        break missingId;
      }

      id = R.id.tv_to_complete;
      TextView tvToComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvToComplete == null) {
        break missingId;
      }

      id = R.id.tv_week_task_desc;
      TextView tvWeekTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_weekly_task;
      TextView tvWeeklyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyTask == null) {
        break missingId;
      }

      id = R.id.tv_weekly_task_num;
      TextView tvWeeklyTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyTaskNum == null) {
        break missingId;
      }

      // This line is reached only when all thirty-two lookups returned views. The root is cast
      // here, after the children are checked, so a root of the wrong type shows up as a
      // ClassCastException only when no child is missing.
      return new CheckInDialogBinding((TintLinearLayout) rootView, ivClose, ivNextReward, ivQe,
          llDailyTaskProgress, llEq, llExtraRewardTips, llRightDaily, llRightWeeklyTop,
          llTheWeekTaskProgress, llWeeklyTask, llWeeklyTaskProgress, pbDailyTask, pbTheWeekTask,
          pbWeeklyTask, recyclerView, rlRightWeekly, svRightWeekly, tvCheckIn, tvContinuedTime,
          tvCycle, tvDailyCheckIn, tvDailyCheckInTask, tvDailyTaskNum, tvExtraReward, tvNextReward,
          tvTheWeekTask, tvTheWeekTaskNum, tvTheWeekTaskText, tvToComplete, tvWeekTaskDesc,
          tvWeeklyTask, tvWeeklyTaskNum);
    }
    // getResourceName turns the failing numeric id kept in id into its package, type and entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means a layout without a required view fails here, so no binding with
    // a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This method inflates app_dialog_check_in and binds it. A given parent only supplies layout
   * parameters unless attachToParent is true, and then the parent must not be null.
   */
  @NonNull
  public static CheckInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, so attachToParent alone controls
    // the attach step below, while the parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.app_dialog_check_in, parent, false);
    // The root is attached before bind runs, so it is already in parent if bind then throws for a
    // missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the newly inflated tree, so a layout that lacks a required id fails here with
    // that id's name.
    return bind(root);
  }

  /**
   * This is the form without a parent. The root is inflated without layout parameters from a
   * container and is not attached to anything.
   */
  @NonNull
  public static CheckInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
