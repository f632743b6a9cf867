/*
 * Holds typed references to the views of the dialog_high_reward_recharge_detain layout, a
 * RelativeLayout holding an ImageView and four text views. Callers either go through inflate or
 * pass an already built tree to bind. Either way, bind checks all five ids before building the
 * instance. If any is missing, it throws naming the first one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class HighRewardRechargeDetainBinding implements ViewBinding {
    @NonNull private final RelativeLayout root;

    @NonNull public final ImageView ivClose;
    @NonNull public final TextView tvContent;
    /**
     * Unlike the other text fields, this one is an AppTextView. A plain TextView under tv_deposit
     * makes bind throw ClassCastException.
     */
    @NonNull public final AppTextView tvDeposit;
    @NonNull public final TextView tvDesc;
    @NonNull public final TextView tvTitle;

    private HighRewardRechargeDetainBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull AppTextView tvDeposit,
            @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvDeposit = tvDeposit;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HighRewardRechargeDetainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HighRewardRechargeDetainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, so the returned view is the layout
        // root even when a parent is given.
        View root = inflater.inflate(R.layout.dialog_high_reward_recharge_detain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HighRewardRechargeDetainBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        int id;
        // Ids are checked in the order iv_close, tv_content, tv_deposit, tv_desc, tv_title. The
        // first absent one ends the search, and any later gaps go unreported.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_deposit;
            AppTextView tvDeposit = (AppTextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvDeposit == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all five children are found, so
            // a wrong root type fails last.
            return new HighRewardRechargeDetainBinding((RelativeLayout) rootView, ivClose, tvContent,
                    tvDeposit, tvDesc, tvTitle);
        }
        // The exception is thrown from bind itself, so inflate propagates it unchanged to its
        // caller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
