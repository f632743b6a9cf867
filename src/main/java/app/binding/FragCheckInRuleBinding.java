/*
 * Binds the frag_check_in_rule layout, a RelativeLayout root with two required children. One is an
 * included layout at ll_temp, wrapped in its own TempLayoutBinding; the other is a LinearLayout at
 * ll_webview. inflate builds the tree and calls bind, which throws a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class FragCheckInRuleBinding
implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * A nested binding for the included layout rather than a view; its views are reached through
     * this object.
     */
    @NonNull
    public final TempLayoutBinding llTemp;
    @NonNull
    public final LinearLayout llWebview;

    @NonNull
    public static FragCheckInRuleBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.ll_temp;
        // Fetched as plain View because it is handed to TempLayoutBinding.bind rather than stored
        // directly.
        View llTempView = ViewBindings.findChildViewById(view, R.id.ll_temp);
        if (llTempView != null) {
            // The nested bind runs before ll_webview is looked up, so any exception it throws
            // surfaces before ll_webview is checked.
            TempLayoutBinding llTemp = TempLayoutBinding.bind(llTempView);
            // Unlike the other lookups, id is not set before this find; it is set only after the
            // find fails.
            LinearLayout llWebview = ViewBindings.findChildViewById(view, R.id.ll_webview);
            if (llWebview != null) {
                return new FragCheckInRuleBinding((RelativeLayout)view, llTemp, llWebview);
            }
            // Reached only when ll_temp exists and ll_webview does not. Setting id here gives the
            // same message as setting it before the lookup.
            id = R.id.ll_webview;
        }
        // Example: with ll_temp missing, id is still R.id.ll_temp and the message names that
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragCheckInRuleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root; an attach, if asked for,
        // needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.frag_check_in_rule, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FragCheckInRuleBinding.bind(view);
    }

    @NonNull
    public static FragCheckInRuleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return FragCheckInRuleBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private FragCheckInRuleBinding(@NonNull RelativeLayout rootView, @NonNull TempLayoutBinding llTemp, @NonNull LinearLayout llWebview) {
        this.rootView = rootView;
        this.llTemp = llTemp;
        this.llWebview = llWebview;
    }
}
