/*
 * Binds the frag_trade_chance layout. bind finds ll_empty and pull_to_refresh, while the root
 * itself, cast to RelativeLayout, serves as both the binding root and contentLayout. A lookup that
 * returns null ends binding with an exception naming that ID, and inflate simply creates the tree
 * and hands it to bind.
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
import app.viewbinding.ViewUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

public final class FragTradeChanceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * contentLayout is the same object as rootView, so contentLayout and getRoot() return one
     * instance.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final PullToRefreshRecyclerView pullToRefresh;

    /**
     * The parameter names differ from the fields: llEmpty fills emptyLayout and llRoot fills
     * contentLayout.
     */
    private FragTradeChanceBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llEmpty, @NonNull RelativeLayout llRoot,
            @NonNull PullToRefreshRecyclerView pullToRefresh) {
        this.rootView = rootView;
        this.emptyLayout = llEmpty;
        this.contentLayout = llRoot;
        this.pullToRefresh = pullToRefresh;
    }

    @NonNull
    public static FragTradeChanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragTradeChanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // otherwise parent only shapes the layout params.
        View root = inflater.inflate(R.layout.frag_trade_chance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragTradeChanceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewUtils.findViewByIdRecursive(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            // The root view itself is the ll_root layout
            RelativeLayout llRoot = (RelativeLayout) rootView;

            // The cast of rootView just above runs before this lookup, so a root that is not a
            // RelativeLayout throws ClassCastException even when pull_to_refresh is missing.
            id = R.id.pull_to_refresh;
            PullToRefreshRecyclerView pullToRefresh = ViewUtils.findViewByIdRecursive(rootView, id);
            if (pullToRefresh == null) {
                break missingId;
            }

            return new FragTradeChanceBinding((RelativeLayout) rootView, llEmpty, llRoot,
                    pullToRefresh);
        }
        // id still holds the ID whose lookup returned null, and it is expanded to its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
