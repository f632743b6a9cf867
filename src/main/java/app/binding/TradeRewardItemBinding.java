/*
 * Binds a reward-task row under a TintLinearLayout root: a tips icon, a progress bar with its
 * container, an amount container, an AppTextView button, nine text views and a line container.
 * inflate builds the layout and passes its root to bind. bind looks up the fifteen children in a
 * fixed order and stops at the first absent one. Otherwise every view is stored in a final public
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class TradeRewardItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its TintLinearLayout
   * type.
   */
  @NonNull
  private final TintLinearLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootLlAmountAdd;

  @NonNull
  public final AppTextView tvButton;

  @NonNull
  public final TextView tvCompleteTaskNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNotOpenDesc;

  @NonNull
  public final TextView tvReceiveNum;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvRewardText;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTotalTaskNum;

  @NonNull
  public final LinearLayout viewLine;

  private TradeRewardItemBinding(@NonNull TintLinearLayout rootView, @NonNull ImageView ivTips,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootLlAmountAdd, @NonNull AppTextView tvButton,
      @NonNull TextView tvCompleteTaskNum, @NonNull TextView tvDesc,
      @NonNull TextView tvNotOpenDesc, @NonNull TextView tvReceiveNum, @NonNull TextView tvReward,
      @NonNull TextView tvRewardDesc, @NonNull TextView tvRewardText, @NonNull TextView tvTaskName,
      @NonNull TextView tvTotalTaskNum, @NonNull LinearLayout viewLine) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.rootLlAmountAdd = rootLlAmountAdd;
    this.tvButton = tvButton;
    this.tvCompleteTaskNum = tvCompleteTaskNum;
    this.tvDesc = tvDesc;
    this.tvNotOpenDesc = tvNotOpenDesc;
    this.tvReceiveNum = tvReceiveNum;
    this.tvReward = tvReward;
    this.tvRewardDesc = tvRewardDesc;
    this.tvRewardText = tvRewardText;
    this.tvTaskName = tvTaskName;
    this.tvTotalTaskNum = tvTotalTaskNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public TintLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, which bind needs; parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_trade_reward, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeRewardItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each null lookup breaks here to the throw; only a layout with all fifteen views reaches the
    // return.
    missingId: {
      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      // findChildViewById searches only the root's descendants and returns null when no view has
      // this id.
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      // This names the same R class as the import, so it is an ordinary lookup like the others.
      id = com.brilaria.trade211.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root_ll_amount_add;
      LinearLayout rootLlAmountAdd = ViewBindings.findChildViewById(rootView, id);
      if (rootLlAmountAdd == null) {
        break missingId;
      }

      id = R.id.tv_button;
      // Typed as AppTextView, so a view with this id of another class throws ClassCastException
      // rather than counting as missing.
      AppTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_complete_task_num;
      TextView tvCompleteTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_not_open_desc;
      TextView tvNotOpenDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotOpenDesc == null) {
        break missingId;
      }

      id = R.id.tv_receive_num;
      TextView tvReceiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNum == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      TextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.tv_reward_text;
      TextView tvRewardText = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardText == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_total_task_num;
      TextView tvTotalTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTaskNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      LinearLayout viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a TintLinearLayout, or this cast throws ClassCastException.
      return new TradeRewardItemBinding((TintLinearLayout) rootView, ivTips, llProgress, progressBar,
          rootLlAmountAdd, tvButton, tvCompleteTaskNum, tvDesc, tvNotOpenDesc, tvReceiveNum,
          tvReward, tvRewardDesc, tvRewardText, tvTaskName, tvTotalTaskNum, viewLine);
    }
    // Lookups stop at the first miss. If tv_desc and tv_reward are both absent, id holds tv_desc's
    // id here and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
