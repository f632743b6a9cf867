/*
 * Wraps the item_cashout_selectmethod2addcard layout so callers reach its views through typed
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up five child ids in a fixed order and builds an instance only when
 * every one is found. The first missing id stops the lookups and is reported by name in a
 * NullPointerException, so a layout that drops or renames one of these views fails at bind time.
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

import com.brilaria.trade211.R;

public final class CashoutMethodItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View checkView;

    @NonNull
    public final LinearLayout lineCashoutMethod;

    @NonNull
    public final TextView tvMethodname;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final View viewSpiltLine;

    /**
     * Private, so bind is the only way to get an instance, and every field it sets holds a view
     * bind has already found non-null.
     */
    private CashoutMethodItemBinding(@NonNull LinearLayout rootView, @NonNull View checkView,
            @NonNull LinearLayout lineCashoutMethod, @NonNull TextView tvMethodname,
            @NonNull TextView tvStatus, @NonNull View viewSpiltLine) {
        this.rootView = rootView;
        this.checkView = checkView;
        this.lineCashoutMethod = lineCashoutMethod;
        this.tvMethodname = tvMethodname;
        this.tvStatus = tvStatus;
        this.viewSpiltLine = viewSpiltLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashoutMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashoutMethodItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, not the parent; a
        // non-null parent still supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.item_cashout_selectmethod2addcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashoutMethodItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A break out of this block skips the return and reaches the throw with id still set to
        // the failed lookup; if tv_status is absent, the message names R.id.tv_status, and
        // view_spilt_line is never checked.
        missingId: {
            id = R.id.checkView;
            View checkView = ViewBindings.findChildViewById(rootView, id);
            if (checkView == null) {
                break missingId;
            }

            id = R.id.line_cashout_method;
            LinearLayout lineCashoutMethod = ViewBindings.findChildViewById(rootView, id);
            if (lineCashoutMethod == null) {
                break missingId;
            }

            id = R.id.tv_methodname;
            TextView tvMethodname = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodname == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.view_spilt_line;
            View viewSpiltLine = ViewBindings.findChildViewById(rootView, id);
            if (viewSpiltLine == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout, or it throws
            // ClassCastException.
            return new CashoutMethodItemBinding((LinearLayout) rootView, checkView,
                    lineCashoutMethod, tvMethodname, tvStatus, viewSpiltLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
