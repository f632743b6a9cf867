/*
 * Holds the amount and date texts for one row of the adapter_overnight_fee layout, whose root must
 * be a RelativeLayout. Both inflate overloads build a row and pass it to bind, which finds the two
 * texts and returns a binding or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OvernightFeeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView date;

    private OvernightFeeItemBinding(@NonNull RelativeLayout rootView,
                                    @NonNull TextView tvAmount, @NonNull TextView tvDate) {
        root = rootView;
        amount = tvAmount;
        date = tvDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static OvernightFeeItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // tv_amount is checked before tv_date, so a row missing both reports tv_amount.
        missingId: {
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails with ClassCastException here, after both
            // texts were found.
            return new OvernightFeeItemBinding((RelativeLayout) rootView, tvAmount, tvDate);
        }
        // id holds whichever lookup broke out, and its package:type/entry name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OvernightFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OvernightFeeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // For list rows the parent supplies layout params. Attach stays false so the row is
        // returned and the container adds it later.
        View root = inflater.inflate(R.layout.adapter_overnight_fee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
