/*
 * Binds layout view_activity_sign_in, whose root is a ScrollView, to thirteen final fields: three
 * image views, two linear layouts, a RecyclerView, two relative layouts and five text views. Both
 * inflate overloads inflate the layout and delegate to bind. bind looks up each child by id in the
 * order written and either builds the binding or throws with the first missing id's resource name.
 * The result holds fixed references into one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class SignInBinding implements ViewBinding {
    @NonNull
    private final ScrollView root;

    @NonNull
    public final ImageView addSignInReminderIcon;

    @NonNull
    public final ImageView firstSignatureCloseIcon;

    @NonNull
    public final ImageView tipsCloseIcon;

    @NonNull
    public final LinearLayout addSignInReminderLayout;

    @NonNull
    public final LinearLayout remindTipsLayout;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final RelativeLayout contentRewardLayout;

    /**
     * Filled from id rlt_first_signature_reamk; the field names differ from the ids, so search the
     * layout by the ids used in bind.
     */
    @NonNull
    public final RCRelativeLayout firstSignatureRemarkLayout;

    @NonNull
    public final TextView firstSignatureRemarkText;

    @NonNull
    public final TextView signInAmountText;

    @NonNull
    public final TextView signInDayText;

    @NonNull
    public final TextView signInRedeemTipsText;

    @NonNull
    public final TextView toDaySignInAmountText;

    /**
     * Called only from bind once all thirteen lookups are non-null, so every field is set to a
     * found view.
     */
    private SignInBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAddSignInReminder,
            @NonNull ImageView ivFirstSignatureClose, @NonNull ImageView ivTipsClose,
            @NonNull LinearLayout llAddSignInReminder, @NonNull LinearLayout llRemindTips,
            @NonNull RecyclerView recyclerList, @NonNull RelativeLayout rltContentReward,
            @NonNull RCRelativeLayout rltFirstSignatureReamk, @NonNull TextView tvFirstSignatureReamk,
            @NonNull TextView tvSignInAmount, @NonNull TextView tvSignInDay, @NonNull TextView tvSignInRedeemTips,
            @NonNull TextView tvToDaySignInAmount) {
        this.root = rootView;
        this.addSignInReminderIcon = ivAddSignInReminder;
        this.firstSignatureCloseIcon = ivFirstSignatureClose;
        this.tipsCloseIcon = ivTipsClose;
        this.addSignInReminderLayout = llAddSignInReminder;
        this.remindTipsLayout = llRemindTips;
        this.recyclerList = recyclerList;
        this.contentRewardLayout = rltContentReward;
        this.firstSignatureRemarkLayout = rltFirstSignatureReamk;
        this.firstSignatureRemarkText = tvFirstSignatureReamk;
        this.signInAmountText = tvSignInAmount;
        this.signInDayText = tvSignInDay;
        this.signInRedeemTipsText = tvSignInRedeemTips;
        this.toDaySignInAmountText = tvToDaySignInAmount;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's layout_ attributes are dropped and the
        // root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching is done by the
        // explicit addView below, which throws if attachToParent is true and the parent is null.
        View root = inflater.inflate(R.layout.view_activity_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignInBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // The block exits early on the first null lookup, leaving id set to the child that failed;
        // later children are not looked up.
        missingId: {
            id = R.id.iv_add_sign_in_reminder;
            ImageView ivAddSignInReminder = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivAddSignInReminder == null) {
                break missingId;
            }

            id = R.id.iv_first_signature_close;
            ImageView ivFirstSignatureClose = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivFirstSignatureClose == null) {
                break missingId;
            }

            id = R.id.iv_tips_close;
            ImageView ivTipsClose = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivTipsClose == null) {
                break missingId;
            }

            id = R.id.ll_add_sign_in_reminder;
            LinearLayout llAddSignInReminder = ViewUtils.findViewByIdRecursive(rootView, id);
            if (llAddSignInReminder == null) {
                break missingId;
            }

            id = R.id.ll_remind_tips;
            LinearLayout llRemindTips = ViewUtils.findViewByIdRecursive(rootView, id);
            if (llRemindTips == null) {
                break missingId;
            }

            id = R.id.recycler_list;
            RecyclerView recyclerList = ViewUtils.findViewByIdRecursive(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.rlt_content_reward;
            RelativeLayout rltContentReward = ViewUtils.findViewByIdRecursive(rootView, id);
            if (rltContentReward == null) {
                break missingId;
            }

            id = R.id.rlt_first_signature_reamk;
            RCRelativeLayout rltFirstSignatureReamk = ViewUtils.findViewByIdRecursive(rootView, id);
            if (rltFirstSignatureReamk == null) {
                break missingId;
            }

            id = R.id.tv_first_signature_reamk;
            TextView tvFirstSignatureReamk = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvFirstSignatureReamk == null) {
                break missingId;
            }

            id = R.id.tv_sign_in_amount;
            TextView tvSignInAmount = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvSignInAmount == null) {
                break missingId;
            }

            id = R.id.tv_sign_in_day;
            TextView tvSignInDay = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvSignInDay == null) {
                break missingId;
            }

            id = R.id.tv_sign_in_redeem_tips;
            TextView tvSignInRedeemTips = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvSignInRedeemTips == null) {
                break missingId;
            }

            // This is the last of the thirteen lookups, so a missing tv_to_day_sign_in_amount is
            // reported only if every earlier child was found.
            id = R.id.tv_to_day_sign_in_amount;
            TextView tvToDaySignInAmount = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvToDaySignInAmount == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ScrollView, even when all thirteen
            // children were found.
            return new SignInBinding((ScrollView) rootView, ivAddSignInReminder, ivFirstSignatureClose,
                    ivTipsClose, llAddSignInReminder, llRemindTips, recyclerList, rltContentReward,
                    rltFirstSignatureReamk, tvFirstSignatureReamk, tvSignInAmount, tvSignInDay, tvSignInRedeemTips,
                    tvToDaySignInAmount);
        }
        // For example, if only recycler_list were absent, the five lookups before it pass, id
        // holds R.id.recycler_list, and the exception message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
