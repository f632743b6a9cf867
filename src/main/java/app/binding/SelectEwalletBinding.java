/*
 * Holds typed references to the views of the inflated dialog_select_add_ewallet layout, whose root
 * is a TintLinearLayout. Both inflate overloads end in bind, which looks up four child views by id
 * in order. It builds the binding only when all are present, and otherwise throws with the
 * resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

/**
 * 选择/添加电子钱包弹窗（dialog_select_add_ewallet）：钱包列表，选中后可继续。
 * 根布局为 {@link com.common.lib.tint.TintLinearLayout}。
 */
public final class SelectEwalletBinding implements ViewBinding {

    /**
     * Set from the root passed to bind, cast to TintLinearLayout; the cast runs after all four
     * lookups, so missing ids are reported before a wrong root type.
     */
    @NonNull
    private final TintLinearLayout rootView;

    @NonNull
    public final AppButton btnContinue;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final ImageView viewClose;

    private SelectEwalletBinding(
            @NonNull TintLinearLayout rootView,
            @NonNull AppButton btnContinue,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvDescription,
            @NonNull ImageView viewClose
    ) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.recyclerView = recyclerView;
        this.tvDescription = tvDescription;
        this.viewClose = viewClose;
    }

    @Override
    @NonNull
    public TintLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectEwalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectEwalletBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches here, so bind always receives this layout's root; addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_select_add_ewallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order btn_continue, recycler_view, tv_description, view_close; if several
     * are missing, the error names the earliest one in that order.
     */
    @NonNull
    public static SelectEwalletBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_continue;
            AppButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.view_close;
            ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
            if (viewClose == null) {
                break missingId;
            }
            // The cast is reached only when all four lookups have returned views; a root of
            // another type fails here with ClassCastException.
            return new SelectEwalletBinding(
                    (TintLinearLayout) rootView,
                    btnContinue,
                    recyclerView,
                    tvDescription,
                    viewClose
            );
        }
        // Reached only through a break; id holds the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
