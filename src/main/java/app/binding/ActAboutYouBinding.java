/*
 * Binds the views of the act_about_you layout to typed, final fields so callers do not repeat id
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind looks up the
 * twelve required child ids in a fixed order and calls the private constructor only when every one
 * is found. A missing id ends the lookup at once with a NullPointerException that names that id's
 * resource. Besides the root the instance holds only the looked-up views, and getRoot returns that
 * root, which must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.AboutYouSeekBar;
import com.brilaria.fastxtrend.view.CustomViewPager;
import com.brilaria.trade211.R;

public final class ActAboutYouBinding
implements ViewBinding {
    /**
     * Root of the bound tree, the same object that was passed to bind; it is reached only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout backLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBackRight;
    @NonNull
    public final LinearLayout llContinue;
    @NonNull
    public final RelativeLayout rlProgress;
    @NonNull
    public final AboutYouSeekBar sbAboutyouValue;
    @NonNull
    public final TextView tvContinue;
    @NonNull
    public final AppCompatTextView tvProcessTips;
    @NonNull
    public final TextView tvStep;
    @NonNull
    public final TextView tvStepSum;
    @NonNull
    public final AppCompatTextView tvTips;
    @NonNull
    public final CustomViewPager viewPager;

    /**
     * Each lookup is nested inside the previous one's null check, so the chain stops at the first
     * absent view and later lookups never run. The root is not one of the ids searched. It is only
     * cast at the end, so a root of another type gets through every lookup and then throws
     * ClassCastException.
     */
    @NonNull
    public static ActAboutYouBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.backLayout;
        // ViewBindings.findChildViewById returns null rather than throwing when the id is not
        // found below the root, and that null drives the nested checks.
        FrameLayout backLayout = ViewBindings.findChildViewById(view, R.id.backLayout);
        if (backLayout != null) {
            // id is updated before each lookup so that, if this lookup fails, the error path
            // reports this view and not the last one that was found.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.iv_back_right;
                ImageView ivBackRight = ViewBindings.findChildViewById(view, R.id.iv_back_right);
                if (ivBackRight != null) {
                    id = R.id.ll_continue;
                    LinearLayout llContinue = ViewBindings.findChildViewById(view, R.id.ll_continue);
                    if (llContinue != null) {
                        id = R.id.rl_progress;
                        RelativeLayout rlProgress = ViewBindings.findChildViewById(view, R.id.rl_progress);
                        if (rlProgress != null) {
                            id = R.id.sb_aboutyou_value;
                            AboutYouSeekBar sbAboutyouValue = ViewBindings.findChildViewById(view, R.id.sb_aboutyou_value);
                            if (sbAboutyouValue != null) {
                                id = R.id.tv_continue;
                                TextView tvContinue = ViewBindings.findChildViewById(view, R.id.tv_continue);
                                if (tvContinue != null) {
                                    id = R.id.tv_process_tips;
                                    AppCompatTextView tvProcessTips = ViewBindings.findChildViewById(view, R.id.tv_process_tips);
                                    if (tvProcessTips != null) {
                                        id = R.id.tv_step;
                                        TextView tvStep = ViewBindings.findChildViewById(view, R.id.tv_step);
                                        if (tvStep != null) {
                                            id = R.id.tv_step_sum;
                                            TextView tvStepSum = ViewBindings.findChildViewById(view, R.id.tv_step_sum);
                                            if (tvStepSum != null) {
                                                id = R.id.tv_tips;
                                                AppCompatTextView tvTips = ViewBindings.findChildViewById(view, R.id.tv_tips);
                                                if (tvTips != null) {
                                                    id = R.id.view_pager;
                                                    CustomViewPager viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
                                                    if (viewPager != null) {
                                                        // Reached only when all twelve views are non-null,
                                                        // which keeps the @NonNull promise on every public
                                                        // field.
                                                        return new ActAboutYouBinding((LinearLayout)view, backLayout, ivBack, ivBackRight, llContinue, rlProgress, sbAboutyouValue, tvContinue, tvProcessTips, tvStep, tvStepSum, tvTips, viewPager);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_step is absent, id still holds R.id.tv_step here, so the message ends
        // with that entry's full resource name. getResourceName itself throws
        // Resources.NotFoundException for an id it cannot resolve.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActAboutYouBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false. The parent, when given, only
        // supplies layout params, and attaching is done separately below. This way the returned
        // view is the layout's own root and not the parent.
        View view = layoutInflater.inflate(R.layout.act_about_you, viewGroup, false);
        if (attachToParent) {
            // attachToParent true needs a non-null viewGroup. The one-argument overload passes
            // null together with false, so it never reaches this line.
            viewGroup.addView(view);
        }
        // Binding runs after any attach, so a missing id throws while the view is already inside
        // the parent.
        return ActAboutYouBinding.bind(view);
    }

    @NonNull
    public static ActAboutYouBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from one and is left unattached for the
        // caller to place.
        return ActAboutYouBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind, which checks every view first, is the only way to build an instance.
     */
    private ActAboutYouBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backLayout, @NonNull ImageView ivBack, @NonNull ImageView ivBackRight, @NonNull LinearLayout llContinue, @NonNull RelativeLayout rlProgress, @NonNull AboutYouSeekBar sbAboutyouValue, @NonNull TextView tvContinue, @NonNull AppCompatTextView tvProcessTips, @NonNull TextView tvStep, @NonNull TextView tvStepSum, @NonNull AppCompatTextView tvTips, @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.ivBack = ivBack;
        this.ivBackRight = ivBackRight;
        this.llContinue = llContinue;
        this.rlProgress = rlProgress;
        this.sbAboutyouValue = sbAboutyouValue;
        this.tvContinue = tvContinue;
        this.tvProcessTips = tvProcessTips;
        this.tvStep = tvStep;
        this.tvStepSum = tvStepSum;
        this.tvTips = tvTips;
        this.viewPager = viewPager;
    }
}
