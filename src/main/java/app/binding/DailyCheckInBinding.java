/*
 * Holds direct references to the thirteen child views of an inflated item_daily_check_in tree, so
 * callers don't have to look them up again. Every instance comes from bind. Both inflate methods
 * build the view tree, optionally add it to a parent, then pass it to bind. bind resolves each
 * child id in a fixed order and either constructs the binding with all of them or throws, naming
 * the first id it could not find. Nothing changes after construction.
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

/**
 * Generated view binding for layout "item_daily_check_in.xml".
 */
public final class DailyCheckInBinding implements ViewBinding {
    @NonNull
    private final TintLinearLayout root;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final ProgressBar progressBar;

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

    private DailyCheckInBinding(@NonNull TintLinearLayout rootView, @NonNull ImageView ivTips,
            @NonNull LinearLayout llProgress, @NonNull ProgressBar progressBar,
            @NonNull AppTextView tvButton, @NonNull TextView tvCompleteTaskNum,
            @NonNull TextView tvDesc, @NonNull TextView tvNotOpenDesc, @NonNull TextView tvReceiveNum,
            @NonNull TextView tvReward, @NonNull TextView tvRewardDesc,
            @NonNull TextView tvRewardText, @NonNull TextView tvTaskName,
            @NonNull TextView tvTotalTaskNum) {
        this.root = rootView;
        this.ivTips = ivTips;
        this.llProgress = llProgress;
        this.progressBar = progressBar;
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
    }

    @Override
    @NonNull
    public TintLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DailyCheckInBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The block can end only by break, because its sole normal exit is the return inside it.
        // So the code after it runs only when a lookup came back null. Labels have their own
        // namespace, so the later String named missingId does not clash with this label.
        missingId: {
            // id is set before each lookup so that, after a break, it names the view that failed.
            // For example, if only tv_desc is absent, the first five lookups succeed, id becomes
            // R.id.tv_desc, and the message reports that id.
            id = R.id.iv_tips;
            // findChildViewById searches the views below rootView, not rootView itself, and yields
            // null rather than throwing when the id is absent.
            ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }
            id = R.id.ll_progress;
            LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }
            // This is the fully qualified form of the same R class imported above, so it resolves
            // to the same id.
            id = com.brilaria.trade211.R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.tv_button;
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
            // The cast comes last, so a root of another type throws ClassCastException only after
            // all thirteen children were found.
            return new DailyCheckInBinding((TintLinearLayout) rootView, ivTips, llProgress,
                    progressBar, tvButton, tvCompleteTaskNum, tvDesc, tvNotOpenDesc, tvReceiveNum,
                    tvReward, tvRewardDesc, tvRewardText, tvTaskName, tvTotalTaskNum);
        }
        // getResourceName maps the numeric id back to its full name of the form package:id/entry,
        // so the message shows, for example, id/tv_desc rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DailyCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater nothing to build layout params from, so the root's
        // layout_ attributes in the XML are not turned into params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DailyCheckInBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when a parent exists. The parent only supplies layout params, and
        // the inflater then returns the inflated root rather than the parent, which is the view
        // bind needs.
        View view = inflater.inflate(R.layout.item_daily_check_in, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any addView, so if it throws, the view is already attached to parent.
        return bind(view);
    }
}
