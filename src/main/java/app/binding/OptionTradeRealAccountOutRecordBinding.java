/*
 * Binds the view_option_trade_real_account_out_record layout, a LinearLayout containing a
 * PullToRefreshRecyclerView, to typed fields. inflate creates the view tree and bind resolves the
 * single required child, throwing a NullPointerException with the id's resource name when it is
 * absent.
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

public final class OptionTradeRealAccountOutRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final PullToRefreshRecyclerView pullToRefresh;

    private OptionTradeRealAccountOutRecordBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshRecyclerView realAccountOutPullToRefresh) {
        this.root = rootView;
        this.pullToRefresh = realAccountOutPullToRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionTradeRealAccountOutRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionTradeRealAccountOutRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params; attaching is the separate addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_option_trade_real_account_out_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionTradeRealAccountOutRecordBinding bind(@NonNull View rootView) {
        // With only one child there is no labeled block; id is kept in a variable solely to build
        // the error message below.
        int id = R.id.real_account_out_pull_to_refresh;
        PullToRefreshRecyclerView pullToRefresh = ViewBindings.findChildViewById(rootView, R.id.real_account_out_pull_to_refresh);
        if (pullToRefresh == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the layout's top view is not a LinearLayout.
        return new OptionTradeRealAccountOutRecordBinding((LinearLayout) rootView, pullToRefresh);
    }
}
