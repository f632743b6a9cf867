/*
 * Binds the view_option_trade_real_account_large_trade_record layout: a LinearLayout root that
 * must contain one PullToRefreshRecyclerView with ID real_account_large_trade_pull_to_refresh. The
 * inflate methods inflate the layout and hand it to bind. bind returns the binding or throws a
 * NullPointerException that names the missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

public final class ViewOptionTradeRealAccountLargeTradeRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as PullToRefreshRecyclerView, so the view with this ID must be of that class; an
     * unrelated class fails with ClassCastException in bind.
     */
    @NonNull
    public final PullToRefreshRecyclerView realAccountLargeTradePullToRefresh;

    private ViewOptionTradeRealAccountLargeTradeRecordBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshRecyclerView realAccountLargeTradePullToRefresh) {
        this.rootView = rootView;
        this.realAccountLargeTradePullToRefresh = realAccountLargeTradePullToRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOptionTradeRealAccountLargeTradeRecordBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOptionTradeRealAccountLargeTradeRecordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so only addView below attaches it, and only when
        // asked; that call requires a non-null parent.
        View root = inflater.inflate(R.layout.view_option_trade_real_account_large_trade_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOptionTradeRealAccountLargeTradeRecordBinding bind(@NonNull View rootView) {
        int id;
        // Uses the labeled-block form even for one view: a failed lookup breaks out to the shared
        // error path with id already set.
        missingId: {
            id = R.id.real_account_large_trade_pull_to_refresh;
            PullToRefreshRecyclerView realAccountLargeTradePullToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (realAccountLargeTradePullToRefresh == null) {
                break missingId;
            }

            // The root is cast after the lookup, so a non-LinearLayout root that still contains
            // the view throws ClassCastException here.
            return new ViewOptionTradeRealAccountLargeTradeRecordBinding((LinearLayout) rootView,
                    realAccountLargeTradePullToRefresh);
        }
        // Reached only when the lookup failed; getResourceName gives the package-qualified name of
        // real_account_large_trade_pull_to_refresh for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
