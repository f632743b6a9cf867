/*
 * Binds the adapter_option_trade_help_tab layout: a RelativeLayout root holding the llItemTab
 * container and the tvItemTabText label. The inflate overloads create the view and hand it to
 * bind. bind requires both children and otherwise throws, naming the missing view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class AdapterOptionTradeHelpTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout llItemTab;

    @NonNull
    public final TextView tvItemTabText;

    private AdapterOptionTradeHelpTabBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llItemTab, @NonNull TextView tvItemTabText) {
        this.root = rootView;
        this.llItemTab = llItemTab;
        this.tvItemTabText = tvItemTabText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdapterOptionTradeHelpTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOptionTradeHelpTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachToParent is handled by hand below, and parent must be
        // non-null when it is true.
        View root = inflater.inflate(R.layout.adapter_option_trade_help_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterOptionTradeHelpTabBinding bind(@NonNull View rootView) {
        int id;
        // Break target for missing views. Each lookup sets id first, so the error path reports the
        // right name.
        missingId: {
            id = R.id.ll_item_tab;
            LinearLayout llItemTab = ViewBindings.findChildViewById(rootView, id);
            // If the container is missing, the label is never looked up, so the message names
            // ll_item_tab even when both are gone.
            if (llItemTab == null) {
                break missingId;
            }

            id = R.id.tv_item_tab_text;
            TextView tvItemTabText = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTabText == null) {
                break missingId;
            }

            // Both children were found. The root cast requires the layout's top element to be a
            // RelativeLayout, or ClassCastException is thrown here.
            return new AdapterOptionTradeHelpTabBinding((RelativeLayout) rootView, llItemTab, tvItemTabText);
        }
        // Converts the int ID, for example that of tv_item_tab_text, into a name ending in
        // id/tv_item_tab_text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
