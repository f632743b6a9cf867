/*
 * Binds the nine child views of an inflated layout to public final fields: a progress bar, plain
 * and AppTextView text views, and a divider view. Both inflate overloads end in bind, which
 * searches for each child by id in a fixed order. It builds the instance through the private
 * constructor only when all nine are found. The first absent id stops construction with a
 * NullPointerException carrying that id's resource name, so a returned binding always has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code item_invite_friend_reward_task.xml}; root is {@link LinearLayout}.
 */
public final class InviteFriendRewardTaskBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView rewardAmount;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final TextView taskProgress;

    /**
     * taskReceive, taskStatus and taskToDo are declared AppTextView, so in bind a plain TextView
     * under those ids fails the assignment with ClassCastException.
     */
    @NonNull
    public final AppTextView taskReceive;

    @NonNull
    public final AppTextView taskStatus;

    @NonNull
    public final TextView taskTitle;

    @NonNull
    public final AppTextView taskToDo;

    /**
     * Holds the child with id view_spilt; the field keeps that spelling.
     */
    @NonNull
    public final View viewSpilt;

    /**
     * Private, so instances come only from bind. The parameters keep the layout's tv_ names and
     * are stored under shorter fields, e.g. tvTaskToDo becomes taskToDo and tvRewardAmount becomes
     * rewardAmount.
     */
    private InviteFriendRewardTaskBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView tvRewardAmount, @NonNull TextView tvRewardText, @NonNull TextView tvTaskProgress,
            @NonNull AppTextView tvTaskReceive, @NonNull AppTextView tvTaskStatus,
            @NonNull TextView tvTaskTitle, @NonNull AppTextView tvTaskToDo, @NonNull View viewSpilt) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.rewardAmount = tvRewardAmount;
        this.rewardText = tvRewardText;
        this.taskProgress = tvTaskProgress;
        this.taskReceive = tvTaskReceive;
        this.taskStatus = tvTaskStatus;
        this.taskTitle = tvTaskTitle;
        this.taskToDo = tvTaskToDo;
        this.viewSpilt = viewSpilt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteFriendRewardTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root's layout params are not generated from any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteFriendRewardTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with false and calls addView separately, so parent only supplies layout params;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(com.brilaria.trade211.R.layout.item_invite_friend_reward_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteFriendRewardTaskBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a break leaves the block it still holds
        // the id that was not found.
        int id;
        missingId: {
            // Lookups run in this order, and only the first missing id is reported; e.g. if both
            // tv_reward_text and tv_task_title are absent, the message names tv_reward_text.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The fully qualified R here and below is the same class as the imported R used for
            // progress_bar, so both spellings resolve to the same ids.
            id = com.brilaria.trade211.R.id.tv_reward_amount;
            TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardAmount == null) {
                break missingId;
            }
            id = com.brilaria.trade211.R.id.tv_reward_text;
            TextView tvRewardText = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardText == null) {
                break missingId;
            }
            id = com.brilaria.trade211.R.id.tv_task_progress;
            TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskProgress == null) {
                break missingId;
            }
            id = com.brilaria.trade211.R.id.tv_task_receive;
            AppTextView tvTaskReceive = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskReceive == null) {
                break missingId;
            }
            id = com.brilaria.trade211.R.id.tv_task_status;
            AppTextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskStatus == null) {
                break missingId;
            }
            id = com.brilaria.trade211.R.id.tv_task_title;
            TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTitle == null) {
                break missingId;
            }
            id = com.brilaria.trade211.R.id.tv_task_to_do;
            AppTextView tvTaskToDo = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskToDo == null) {
                break missingId;
            }
            id = com.brilaria.trade211.R.id.view_spilt;
            View viewSpilt = ViewBindings.findChildViewById(rootView, id);
            if (viewSpilt == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new InviteFriendRewardTaskBinding((LinearLayout) rootView, progressBar, tvRewardAmount,
                    tvRewardText, tvTaskProgress, tvTaskReceive, tvTaskStatus, tvTaskTitle, tvTaskToDo, viewSpilt);
        }
        // Turns the numeric id into its resource name so the exception message names the missing
        // view.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
