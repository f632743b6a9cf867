/*
 * Binds the frag_option_trade_novice_task layout, giving typed access to a task RecyclerView,
 * several RCRelativeLayout containers, text views for completion, countdown, credit and
 * description, and an ActivitySignInView. inflate produces the LinearLayout root and hands it to
 * bind. bind resolves every child in a fixed order and fails on the first absent one with a
 * NullPointerException that names it. The root also serves as containerLayout, so getRoot and that
 * field return the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.module.optiontrade.view.ActivitySignInView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class NoviceTaskBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same object in containerLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerTask;

    @NonNull
    public final RCRelativeLayout rltContent;

    @NonNull
    public final RCRelativeLayout rltCreditContent;

    @NonNull
    public final RCRelativeLayout rltHandle;

    /**
     * Not found by id: bind assigns the root view itself, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView completeText;

    @NonNull
    public final TextView countdownText;

    /**
     * Declared as AppTextView rather than TextView, so a tv_credit_amount view of another class
     * throws ClassCastException when bind assigns it; the same holds for handlerText and
     * taskSuperscriptText.
     */
    @NonNull
    public final AppTextView creditAmountText;

    @NonNull
    public final TextView creditText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final AppTextView handlerText;

    @NonNull
    public final AppTextView taskSuperscriptText;

    @NonNull
    public final RCRelativeLayout activityLayout;

    /**
     * bind requires the view_activity_sign_in child to be an ActivitySignInView; the lookup is
     * typed by this variable.
     */
    @NonNull
    public final ActivitySignInView activitySignInView;

    /**
     * Private; only bind calls it, after all thirteen child lookups and the root cast succeeded.
     */
    private NoviceTaskBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerTask,
            @NonNull RCRelativeLayout rltContent, @NonNull RCRelativeLayout rltCreditContent,
            @NonNull RCRelativeLayout rltHandle, @NonNull LinearLayout containerLayout,
            @NonNull TextView completeText, @NonNull TextView countdownText,
            @NonNull AppTextView creditAmountText, @NonNull TextView creditText,
            @NonNull TextView descText, @NonNull AppTextView handlerText,
            @NonNull AppTextView taskSuperscriptText, @NonNull RCRelativeLayout activityLayout,
            @NonNull ActivitySignInView activitySignInView) {
        this.rootLayout = rootLayout;
        this.recyclerTask = recyclerTask;
        this.rltContent = rltContent;
        this.rltCreditContent = rltCreditContent;
        this.rltHandle = rltHandle;
        this.containerLayout = containerLayout;
        this.completeText = completeText;
        this.countdownText = countdownText;
        this.creditAmountText = creditAmountText;
        this.creditText = creditText;
        this.descText = descText;
        this.handlerText = handlerText;
        this.taskSuperscriptText = taskSuperscriptText;
        this.activityLayout = activityLayout;
        this.activitySignInView = activitySignInView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is left detached.
     */
    @NonNull
    public static NoviceTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then attaches
     * with addView on request; attachToParent true with a null parent throws NullPointerException.
     */
    @NonNull
    public static NoviceTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_option_trade_novice_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Thirteen child lookups run in a fixed order, and each null result breaks out of the labeled
     * block with id naming that view. For example, if recycler_task and rlt_content exist but
     * rlt_credit_content does not, the third check breaks, the message names rlt_credit_content,
     * and the later ids are never checked.
     */
    @NonNull
    public static NoviceTaskBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_task;
            RecyclerView recyclerTask = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTask == null) {
                break missingId;
            }

            id = R.id.rlt_content;
            RCRelativeLayout rltContent = ViewBindings.findChildViewById(rootView, id);
            if (rltContent == null) {
                break missingId;
            }

            id = R.id.rlt_credit_content;
            RCRelativeLayout rltCreditContent = ViewBindings.findChildViewById(rootView, id);
            if (rltCreditContent == null) {
                break missingId;
            }

            id = R.id.rlt_handle;
            RCRelativeLayout rltHandle = ViewBindings.findChildViewById(rootView, id);
            if (rltHandle == null) {
                break missingId;
            }

            // Cast after the first four lookups; a root that is not a LinearLayout throws
            // ClassCastException here instead of the missing-view exception.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.tv_complete_text;
            TextView completeText = ViewBindings.findChildViewById(rootView, id);
            if (completeText == null) {
                break missingId;
            }

            id = R.id.tv_countdown_text;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.tv_credit_amount;
            AppTextView creditAmountText = ViewBindings.findChildViewById(rootView, id);
            if (creditAmountText == null) {
                break missingId;
            }

            id = R.id.tv_credit_text;
            TextView creditText = ViewBindings.findChildViewById(rootView, id);
            if (creditText == null) {
                break missingId;
            }

            id = R.id.tv_desc_text;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_handler;
            AppTextView handlerText = ViewBindings.findChildViewById(rootView, id);
            if (handlerText == null) {
                break missingId;
            }

            id = R.id.tv_task_superscript;
            AppTextView taskSuperscriptText = ViewBindings.findChildViewById(rootView, id);
            if (taskSuperscriptText == null) {
                break missingId;
            }

            id = R.id.view_activity;
            RCRelativeLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
            if (activityLayout == null) {
                break missingId;
            }

            id = R.id.view_activity_sign_in;
            ActivitySignInView activitySignInView = ViewBindings.findChildViewById(rootView, id);
            if (activitySignInView == null) {
                break missingId;
            }

            return new NoviceTaskBinding((LinearLayout) rootView, recyclerTask, rltContent,
                    rltCreditContent, rltHandle, containerLayout, completeText, countdownText,
                    creditAmountText, creditText, descText, handlerText, taskSuperscriptText,
                    activityLayout, activitySignInView);
        }
        // Reached only through a break; converts the id left in id into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
