/*
 * Binds a reward-rule fragment layout made of a RelativeLayout root, a nested TempLayoutBinding
 * for one child view, and a LinearLayout container. bind finds ll_temp, binds it as its own
 * sub-binding, then finds ll_webview, and throws naming whichever of the two IDs was not found.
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

public final class RewardRuleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * A nested binding, not a view; it is built from the child found by R.id.ll_temp.
     */
    @NonNull
    public final TempLayoutBinding llTemp;
    @NonNull
    public final LinearLayout llWebview;

    private RewardRuleBinding(@NonNull RelativeLayout rootView,
            @NonNull TempLayoutBinding llTemp, @NonNull LinearLayout llWebview) {
        this.rootView = rootView;
        this.llTemp = llTemp;
        this.llWebview = llWebview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardRuleBinding bind(@NonNull View view) {
        int id;

        // id tracks the lookup in progress, so the exception names the first missing view.
        id = R.id.ll_temp;
        View ll_temp = ViewBindings.findChildViewById(view, R.id.ll_temp);
        if (ll_temp != null) {
            // This nested bind runs before ll_webview is looked up, so anything it throws surfaces
            // first.
            TempLayoutBinding llTempBinding = TempLayoutBinding.bind(ll_temp);


            id = R.id.ll_webview;
            LinearLayout ll_webview = ViewBindings.findChildViewById(view, R.id.ll_webview);
            if (ll_webview != null) {
                return new RewardRuleBinding((RelativeLayout) view,
                        llTempBinding,
                        ll_webview);
            }
        }
        // Only ll_temp or ll_webview can be named here; a failure inside TempLayoutBinding.bind
        // never reaches this line.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @NonNull
    public static RewardRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RewardRuleBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates R.layout.frag_trade_reward_rule detached; attaching, when requested, happens
        // below and needs a non-null parent.
        View itemView = inflater.inflate(R.layout.frag_trade_reward_rule, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }
}
