/*
 * Binds the adapter_ewallet_account_record layout, whose RelativeLayout root carries four text
 * views, to final fields. Either inflate overload inflates the layout and calls bind. bind takes
 * the root itself as llChildRoot and then looks up tv_amount, tv_amount_desc, tv_date and tv_desc
 * in that order. The instance is built only when every lookup succeeds, and the first missing id
 * is reported in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class EwalletAccountRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, giving public field access to the root alongside getRoot.
     */
    @NonNull
    public final RelativeLayout llChildRoot;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvAmountDesc;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDesc;

    private EwalletAccountRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout llChildRoot, @NonNull TextView tvAmount,
            @NonNull TextView tvAmountDesc, @NonNull TextView tvDate, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.llChildRoot = llChildRoot;
        this.tvAmount = tvAmount;
        this.tvAmountDesc = tvAmountDesc;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EwalletAccountRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EwalletAccountRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_ewallet_account_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EwalletAccountRecordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // The root is used directly rather than searched for, because findChildViewById only
            // looks among the root's children. The cast needs no null check and throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout llChildRoot = (RelativeLayout) rootView;

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_amount_desc;
            TextView tvAmountDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountDesc == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The same root reference goes in twice, once as rootView and once as llChildRoot.
            return new EwalletAccountRecordBinding((RelativeLayout) rootView, llChildRoot, tvAmount,
                    tvAmountDesc, tvDate, tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
