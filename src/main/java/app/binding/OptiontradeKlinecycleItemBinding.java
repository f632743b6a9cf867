/*
 * Binds the optiontrade_klinecycle_item layout, whose LinearLayout root holds a single required
 * TextView, item_name. Inflating hands the new root to bind, which returns the binding or throws a
 * NullPointerException naming item_name if that view is absent.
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

public final class OptiontradeKlinecycleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemName;

    private OptiontradeKlinecycleItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemName) {
        this.rootView = rootView;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptiontradeKlinecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptiontradeKlinecycleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.optiontrade_klinecycle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptiontradeKlinecycleItemBinding bind(@NonNull View rootView) {
        int id = R.id.item_name;
        TextView itemName = ViewBindings.findChildViewById(rootView, id);
        if (itemName == null) {
            // With only one view to find, there is no labeled block; the known ID is turned into
            // its package-qualified resource name for the message.
            String missingId = rootView.getResources().getResourceName(R.id.item_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after the lookup, so a root that is not a LinearLayout throws
        // ClassCastException, not the missing-view error.
        return new OptiontradeKlinecycleItemBinding((LinearLayout) rootView, itemName);
    }
}
