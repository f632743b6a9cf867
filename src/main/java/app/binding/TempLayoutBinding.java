/*
 * Holds typed references to the eighteen required views of the item_total_blunt_shut layout, whose
 * root must be a LinearLayout. The name of the inflated layout differs from the class name, so
 * bind expects exactly that layout's IDs. Both inflate methods end in bind, which searches the
 * root's children for each ID in a fixed order and throws at the first one missing. When every
 * lookup succeeds, the root is cast and all nineteen views go to the private constructor. The
 * fields are final and public, so callers read them directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class TempLayoutBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a LinearLayout; it is the view bind received, not one of the
     * eighteen children.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdvancedStatus;

    @NonNull
    public final ImageView ivNormalStatus;

    @NonNull
    public final LinearLayout llAccumulateOpen;

    @NonNull
    public final LinearLayout llAccumulateTrade;

    @NonNull
    public final LinearLayout llLeft;

    /**
     * Declared as RelativeLayout, unlike llLeft and the other ll fields, so the view with ID
     * ll_right must be a RelativeLayout or a subclass of it.
     */
    @NonNull
    public final RelativeLayout llRight;

    @NonNull
    public final TextView tvAccumulateOpenNumber;

    @NonNull
    public final TextView tvAccumulateOpenText;

    @NonNull
    public final TextView tvAccumulateTradeAmount;

    @NonNull
    public final TextView tvAccumulateTradeText;

    /**
     * Declared as AppTextView, as are tvNormalReceive and tvNormalTrade, so those three IDs must
     * resolve to that class rather than to a plain TextView.
     */
    @NonNull
    public final AppTextView tvAdvancedReceive;

    @NonNull
    public final TextView tvAdvancedRewardAmount;

    @NonNull
    public final AppTextView tvNormalReceive;

    @NonNull
    public final TextView tvNormalRewardAmount;

    @NonNull
    public final AppTextView tvNormalTrade;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvRightSubscript;

    @NonNull
    public final TextView tvToBeOpened;

    /**
     * Private, so bind is the only way to get an instance; every argument has already been checked
     * for null there.
     */
    private TempLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdvancedStatus,
            @NonNull ImageView ivNormalStatus, @NonNull LinearLayout llAccumulateOpen,
            @NonNull LinearLayout llAccumulateTrade, @NonNull LinearLayout llLeft,
            @NonNull RelativeLayout llRight, @NonNull TextView tvAccumulateOpenNumber,
            @NonNull TextView tvAccumulateOpenText, @NonNull TextView tvAccumulateTradeAmount,
            @NonNull TextView tvAccumulateTradeText, @NonNull AppTextView tvAdvancedReceive,
            @NonNull TextView tvAdvancedRewardAmount, @NonNull AppTextView tvNormalReceive,
            @NonNull TextView tvNormalRewardAmount, @NonNull AppTextView tvNormalTrade,
            @NonNull TextView tvNumber, @NonNull TextView tvRightSubscript,
            @NonNull TextView tvToBeOpened) {
        this.rootView = rootView;
        this.ivAdvancedStatus = ivAdvancedStatus;
        this.ivNormalStatus = ivNormalStatus;
        this.llAccumulateOpen = llAccumulateOpen;
        this.llAccumulateTrade = llAccumulateTrade;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvAccumulateOpenNumber = tvAccumulateOpenNumber;
        this.tvAccumulateOpenText = tvAccumulateOpenText;
        this.tvAccumulateTradeAmount = tvAccumulateTradeAmount;
        this.tvAccumulateTradeText = tvAccumulateTradeText;
        this.tvAdvancedReceive = tvAdvancedReceive;
        this.tvAdvancedRewardAmount = tvAdvancedRewardAmount;
        this.tvNormalReceive = tvNormalReceive;
        this.tvNormalRewardAmount = tvNormalRewardAmount;
        this.tvNormalTrade = tvNormalTrade;
        this.tvNumber = tvNumber;
        this.tvRightSubscript = tvRightSubscript;
        this.tvToBeOpened = tvToBeOpened;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the root is returned unattached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates item_total_blunt_shut with attachToParent false, so the inflater never attaches
        // it; addView below does that when asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_total_blunt_shut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break from anywhere in this block skips the return and goes to the error path, with id
        // holding the ID whose lookup failed.
        missingId: {
            id = R.id.iv_advanced_status;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment; a view of an unrelated class throws ClassCastException rather than being
            // reported as missing.
            ImageView ivAdvancedStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivAdvancedStatus == null) {
                break missingId;
            }

            id = R.id.iv_normal_status;
            ImageView ivNormalStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivNormalStatus == null) {
                break missingId;
            }

            id = R.id.ll_accumulate_open;
            LinearLayout llAccumulateOpen = ViewBindings.findChildViewById(rootView, id);
            if (llAccumulateOpen == null) {
                break missingId;
            }

            id = R.id.ll_accumulate_trade;
            LinearLayout llAccumulateTrade = ViewBindings.findChildViewById(rootView, id);
            if (llAccumulateTrade == null) {
                break missingId;
            }

            id = R.id.ll_left;
            LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            // If this lookup fails after the first five succeed, id is ll_right when the block
            // exits, so the message names ll_right; the later views are not searched.
            id = R.id.ll_right;
            RelativeLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.tv_accumulate_open_number;
            TextView tvAccumulateOpenNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAccumulateOpenNumber == null) {
                break missingId;
            }

            id = R.id.tv_accumulate_open_text;
            TextView tvAccumulateOpenText = ViewBindings.findChildViewById(rootView, id);
            if (tvAccumulateOpenText == null) {
                break missingId;
            }

            id = R.id.tv_accumulate_trade_amount;
            TextView tvAccumulateTradeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccumulateTradeAmount == null) {
                break missingId;
            }

            id = R.id.tv_accumulate_trade_text;
            TextView tvAccumulateTradeText = ViewBindings.findChildViewById(rootView, id);
            if (tvAccumulateTradeText == null) {
                break missingId;
            }

            id = R.id.tv_advanced_receive;
            AppTextView tvAdvancedReceive = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvancedReceive == null) {
                break missingId;
            }

            id = R.id.tv_advanced_reward_amount;
            TextView tvAdvancedRewardAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvancedRewardAmount == null) {
                break missingId;
            }

            id = R.id.tv_normal_receive;
            AppTextView tvNormalReceive = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalReceive == null) {
                break missingId;
            }

            id = R.id.tv_normal_reward_amount;
            TextView tvNormalRewardAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalRewardAmount == null) {
                break missingId;
            }

            id = R.id.tv_normal_trade;
            AppTextView tvNormalTrade = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalTrade == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_right_subscript;
            TextView tvRightSubscript = ViewBindings.findChildViewById(rootView, id);
            if (tvRightSubscript == null) {
                break missingId;
            }

            // This is the last of the eighteen lookups; getting past it means every required ID
            // exists under the root.
            id = R.id.tv_to_be_opened;
            TextView tvToBeOpened = ViewBindings.findChildViewById(rootView, id);
            if (tvToBeOpened == null) {
                break missingId;
            }

            // The root cast happens only after all lookups. A root that is not a LinearLayout
            // therefore fails with ClassCastException here, not with a missing-view message.
            return new TempLayoutBinding((LinearLayout) rootView, ivAdvancedStatus, ivNormalStatus,
                    llAccumulateOpen, llAccumulateTrade, llLeft, llRight, tvAccumulateOpenNumber,
                    tvAccumulateOpenText, tvAccumulateTradeAmount, tvAccumulateTradeText,
                    tvAdvancedReceive, tvAdvancedRewardAmount, tvNormalReceive,
                    tvNormalRewardAmount, tvNormalTrade, tvNumber, tvRightSubscript, tvToBeOpened);
        }
        // Converts the failing integer ID into its package-qualified resource name, so the
        // NullPointerException message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
