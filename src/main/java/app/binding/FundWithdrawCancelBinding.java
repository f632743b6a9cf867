/*
 * Binds the item_fund_withdraw_cancel layout, a LinearLayout root, to four required descendants: a
 * TintLinearLayout with id line_root and text views with ids tv_card_number, tv_order_id and
 * tv_title. Inflating goes through bind. bind looks up the ids in that order, throws on the first
 * one missing, and otherwise builds an immutable binding around the root and the four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class FundWithdrawCancelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * lineRoot is found with findChildViewById, which skips the root itself, so this is a view
     * nested inside rootView and not the root.
     */
    @NonNull
    public final TintLinearLayout lineRoot;

    @NonNull
    public final TextView tvCardNumber;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private so that only bind, after every lookup succeeds, can create a
     * binding.
     */
    private FundWithdrawCancelBinding(@NonNull LinearLayout rootView,
            @NonNull TintLinearLayout lineRoot, @NonNull TextView tvCardNumber,
            @NonNull TextView tvOrderId, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.lineRoot = lineRoot;
        this.tvCardNumber = tvCardNumber;
        this.tvOrderId = tvOrderId;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundWithdrawCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FundWithdrawCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters from parent.
        // The manual addView below then attaches it only when asked, and parent must be non-null
        // in that case.
        View root = inflater.inflate(R.layout.item_fund_withdraw_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FundWithdrawCancelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id before the lookup so that a failing break carries the exact
            // missing id out of the block.
            id = R.id.line_root;
            TintLinearLayout lineRoot = ViewBindings.findChildViewById(rootView, id);
            if (lineRoot == null) {
                break missingId;
            }

            id = R.id.tv_card_number;
            TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            // The order is fixed. With both tv_order_id and tv_title missing, only tv_order_id is
            // reported.
            id = R.id.tv_order_id;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another root type throws ClassCastException here
            // instead of the missing-view error.
            return new FundWithdrawCancelBinding((LinearLayout) rootView, lineRoot, tvCardNumber, tvOrderId, tvTitle);
        }
        // This line is reached only when a lookup fails. The numeric id is converted to its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
