/*
 * Binds the views of the adapter_real_account_capital_flow_child_record layout to typed fields.
 * inflate builds that layout and passes it to bind. bind requires five child views by id and
 * throws, naming the first one absent. The root LinearLayout is exposed twice, through getRoot and
 * as llChildRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.tint.TintTextView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class CapitalFlowChildBinding implements ViewBinding {
    @NonNull private final LinearLayout root;

    /**
     * Refers to the same object as root, not to a child view; bind assigns the cast root view to
     * it.
     */
    @NonNull public final LinearLayout llChildRoot;
    /**
     * Both amount fields are TintTextView, so a plain TextView under tv_all_amount or tv_amount
     * makes bind throw ClassCastException.
     */
    @NonNull public final TintTextView tvAllAmount;
    @NonNull public final TintTextView tvAmount;
    @NonNull public final TextView tvDate;
    @NonNull public final TextView tvDesc;
    @NonNull public final TextView tvTypeName;

    private CapitalFlowChildBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llChildRoot, @NonNull TintTextView tvAllAmount,
            @NonNull TintTextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvDesc,
            @NonNull TextView tvTypeName) {
        this.root = rootView;
        this.llChildRoot = llChildRoot;
        this.tvAllAmount = tvAllAmount;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CapitalFlowChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CapitalFlowChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view and from returning the parent.
        // Attachment happens through addView, and only when it is requested.
        View root = inflater.inflate(R.layout.adapter_real_account_capital_flow_child_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CapitalFlowChildBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        int id;
        missingId: {
            // The root is cast first and is not looked up, so a root that is not a LinearLayout
            // throws before any id is checked. The root can never be the reported missing view,
            // and id is still unset at this point.
            LinearLayout llChildRoot = (LinearLayout) rootView;

            id = R.id.tv_all_amount;
            TintTextView tvAllAmount = (TintTextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvAllAmount == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TintTextView tvAmount = (TintTextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = (TextView) ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            // rootView is cast again for root, so root and llChildRoot end up holding the same
            // view.
            return new CapitalFlowChildBinding((LinearLayout) rootView, llChildRoot, tvAllAmount,
                    tvAmount, tvDate, tvDesc, tvTypeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
