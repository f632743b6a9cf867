/*
 * Holds typed references to the submit button, close image, reward sections and texts of the
 * dialog_user_checked layout, whose root must be a LinearLayout. Both inflate overloads build the
 * tree and hand its root to bind. bind searches for sixteen child ids in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException that names it. When all are
 * found, it casts the root and passes everything to the constructor, which stores each view in the
 * field of the same name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class UserCheckedBinding implements ViewBinding {
    /**
     * Only needs to be a LinearLayout, while rewardLayout below must be a TintLinearLayout, so the
     * two type rules are checked separately.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppButton submitButton;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout demoRewardLayout;

    @NonNull
    public final LinearLayout orderfeeRewardLayout;

    @NonNull
    public final LinearLayout rechargeRewardLayout;

    /**
     * Bound from line_reward. The layout must declare it as TintLinearLayout or a subclass, or its
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TintLinearLayout rewardLayout;

    @NonNull
    public final RelativeLayout checkedBottomLayout;

    @NonNull
    public final TextView claimDownText;

    @NonNull
    public final TextView countDownText;

    /**
     * Bound from text_demo_reward_amount. Like the two recharge amount fields below it, it must be
     * an AppTextView, while its neighbours need only be TextView.
     */
    @NonNull
    public final AppTextView demoRewardAmountText;

    @NonNull
    public final TextView orderfeeRewardText;

    @NonNull
    public final AppTextView rechargeAmountText;

    @NonNull
    public final AppTextView rechargeRewardAmountText;

    @NonNull
    public final TextView rechargeRewardRateText;

    @NonNull
    public final TextView rewardTipsText;

    @NonNull
    public final TextView tips4TradeText;

    /**
     * Parameters are passed by position, and most share a type with several others, such as the
     * seven TextViews, so any reordering has to be made in bind as well.
     */
    private UserCheckedBinding(@NonNull LinearLayout rootView, @NonNull AppButton submitButton,
                               @NonNull ImageView closeImage, @NonNull LinearLayout demoRewardLayout,
                               @NonNull LinearLayout orderfeeRewardLayout,
                               @NonNull LinearLayout rechargeRewardLayout,
                               @NonNull TintLinearLayout rewardLayout,
                               @NonNull RelativeLayout checkedBottomLayout,
                               @NonNull TextView claimDownText, @NonNull TextView countDownText,
                               @NonNull AppTextView demoRewardAmountText,
                               @NonNull TextView orderfeeRewardText,
                               @NonNull AppTextView rechargeAmountText,
                               @NonNull AppTextView rechargeRewardAmountText,
                               @NonNull TextView rechargeRewardRateText,
                               @NonNull TextView rewardTipsText,
                               @NonNull TextView tips4TradeText) {
        root = rootView;
        this.submitButton = submitButton;
        this.closeImage = closeImage;
        this.demoRewardLayout = demoRewardLayout;
        this.orderfeeRewardLayout = orderfeeRewardLayout;
        this.rechargeRewardLayout = rechargeRewardLayout;
        this.rewardLayout = rewardLayout;
        this.checkedBottomLayout = checkedBottomLayout;
        this.claimDownText = claimDownText;
        this.countDownText = countDownText;
        this.demoRewardAmountText = demoRewardAmountText;
        this.orderfeeRewardText = orderfeeRewardText;
        this.rechargeAmountText = rechargeAmountText;
        this.rechargeRewardAmountText = rechargeRewardAmountText;
        this.rechargeRewardRateText = rechargeRewardRateText;
        this.rewardTipsText = rewardTipsText;
        this.tips4TradeText = tips4TradeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserCheckedBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // Sixteen lookups run in this order. If img_close and text_tips4_trade are both missing,
        // the message names img_close.
        missingId: {
            id = R.id.btn_submit;
            AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.line_demo_reward;
            LinearLayout lineDemoReward = ViewBindings.findChildViewById(rootView, id);
            if (lineDemoReward == null) {
                break missingId;
            }

            id = R.id.line_orderfee_reward;
            LinearLayout lineOrderfeeReward = ViewBindings.findChildViewById(rootView, id);
            if (lineOrderfeeReward == null) {
                break missingId;
            }

            id = R.id.line_recharge_reward;
            LinearLayout lineRechargeReward = ViewBindings.findChildViewById(rootView, id);
            if (lineRechargeReward == null) {
                break missingId;
            }

            // The type check here is stricter than for the other layouts, because the variable is
            // a TintLinearLayout.
            id = R.id.line_reward;
            TintLinearLayout lineReward = ViewBindings.findChildViewById(rootView, id);
            if (lineReward == null) {
                break missingId;
            }

            id = R.id.rel_checked_bottom;
            RelativeLayout relCheckedBottom = ViewBindings.findChildViewById(rootView, id);
            if (relCheckedBottom == null) {
                break missingId;
            }

            id = R.id.text_claim_down;
            TextView textClaimDown = ViewBindings.findChildViewById(rootView, id);
            if (textClaimDown == null) {
                break missingId;
            }

            id = R.id.text_count_down;
            TextView textCountDown = ViewBindings.findChildViewById(rootView, id);
            if (textCountDown == null) {
                break missingId;
            }

            // Same rule as line_reward: an AppTextView variable means a plain TextView in the
            // layout fails this assignment.
            id = R.id.text_demo_reward_amount;
            AppTextView textDemoRewardAmount = ViewBindings.findChildViewById(rootView, id);
            if (textDemoRewardAmount == null) {
                break missingId;
            }

            id = R.id.text_orderfee_reward;
            TextView textOrderfeeReward = ViewBindings.findChildViewById(rootView, id);
            if (textOrderfeeReward == null) {
                break missingId;
            }

            id = R.id.text_recharge_amount;
            AppTextView textRechargeAmount = ViewBindings.findChildViewById(rootView, id);
            if (textRechargeAmount == null) {
                break missingId;
            }

            id = R.id.text_recharge_reward_amount;
            AppTextView textRechargeRewardAmount = ViewBindings.findChildViewById(rootView, id);
            if (textRechargeRewardAmount == null) {
                break missingId;
            }

            id = R.id.text_recharge_reward_rate;
            TextView textRechargeRewardRate = ViewBindings.findChildViewById(rootView, id);
            if (textRechargeRewardRate == null) {
                break missingId;
            }

            id = R.id.text_reward_tips;
            TextView textRewardTips = ViewBindings.findChildViewById(rootView, id);
            if (textRewardTips == null) {
                break missingId;
            }

            id = R.id.text_tips4_trade;
            TextView textTips4Trade = ViewBindings.findChildViewById(rootView, id);
            if (textTips4Trade == null) {
                break missingId;
            }

            // The root is cast only after all sixteen children are found. A root that is not a
            // LinearLayout then fails with ClassCastException.
            return new UserCheckedBinding((LinearLayout) rootView, btnSubmit, imgClose,
                    lineDemoReward, lineOrderfeeReward, lineRechargeReward, lineReward,
                    relCheckedBottom, textClaimDown, textCountDown, textDemoRewardAmount,
                    textOrderfeeReward, textRechargeAmount, textRechargeRewardAmount,
                    textRechargeRewardRate, textRewardTips, textTips4Trade);
        }
        // Reached only through a break, so id is the failed lookup; its package:type/entry name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserCheckedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller owns the returned root and decides where it
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCheckedBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Parent supplies layout params for the root. Attach is false so that the inflated root,
        // not the parent, reaches bind.
        View root = inflater.inflate(R.layout.dialog_user_checked, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
