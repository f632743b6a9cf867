/*
 * Binds the frag_option_trade_hold layout: a LinearLayout hold list, a RecyclerView and a tips
 * TextView, all under a RelativeLayout root. bind searches three child ids and reuses the root
 * itself as rlAll. inflate creates the tree and hands it to bind. A missing id ends binding with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OptionTradeHoldBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llHoldList;

    @NonNull
    public final RecyclerView recyclerViewHold;

    /**
     * The same object as the root returned by getRoot, not a separate child.
     */
    @NonNull
    public final RelativeLayout rlAll;

    @NonNull
    public final TextView tvEWalletTips;

    private OptionTradeHoldBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHoldList,
            @NonNull RecyclerView recyclerViewHold, @NonNull RelativeLayout rlAll,
            @NonNull TextView tvEWalletTips) {
        this.rootView = rootView;
        this.llHoldList = llHoldList;
        this.recyclerViewHold = recyclerViewHold;
        this.rlAll = rlAll;
        this.tvEWalletTips = tvEWalletTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionTradeHoldBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.ll_hold_list;
            LinearLayout llHoldList = ViewBindings.findChildViewById(rootView, id);
            if (llHoldList == null) {
                break missingId;
            }

            id = R.id.recycler_view_hold;
            RecyclerView recyclerViewHold = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHold == null) {
                break missingId;
            }

            // rlAll comes from a cast of the root rather than a search, because the child lookup
            // would not find the root itself. This cast throws ClassCastException for a root that
            // is not a RelativeLayout, before tv_e_wallet_tips is checked.
            RelativeLayout rlAll = (RelativeLayout) rootView;

            id = R.id.tv_e_wallet_tips;
            TextView tvEWalletTips = ViewBindings.findChildViewById(rootView, id);
            if (tvEWalletTips == null) {
                break missingId;
            }

            return new OptionTradeHoldBinding((RelativeLayout) rootView, llHoldList, recyclerViewHold,
                    rlAll, tvEWalletTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OptionTradeHoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionTradeHoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.frag_option_trade_hold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
