/*
 * Binds the one text view of an inflated layout to transType and returns the FrameLayout root
 * through getRoot. Both inflate overloads end in bind, which fails with a NullPointerException
 * naming tv_trans_type when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code order_consult_sub_tab_item_multiple.xml}; root is {@link FrameLayout}.
 */
public final class OrderConsultSubTabItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView transType;

    /**
     * Private, so the only instances are those bind creates after its null check.
     */
    private OrderConsultSubTabItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTransType) {
        this.rootView = rootView;
        this.transType = tvTransType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderConsultSubTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so no parent-derived layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderConsultSubTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with false and attaches afterwards; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.order_consult_sub_tab_item_multiple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderConsultSubTabItemBinding bind(@NonNull View rootView) {
        // With a single required child there is no labelled block; the exception is thrown
        // directly and names this id.
        int id = R.id.tv_trans_type;
        TextView tvTransType = ViewBindings.findChildViewById(rootView, id);
        if (tvTransType == null) {
            String missingIdName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
        }
        // Cast after the lookup, so a FrameLayout-less root with a present tv_trans_type throws
        // ClassCastException here.
        return new OrderConsultSubTabItemBinding((FrameLayout) rootView, tvTransType);
    }
}
