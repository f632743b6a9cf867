/*
 * Binds the two children of the frag_purchase_record layout, the ll_empty LinearLayout and a
 * PullToRefreshRecyclerView, under its RelativeLayout root. inflate builds the tree and calls
 * bind, which looks up both ids and throws a NullPointerException naming the first absent one;
 * getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the frag_purchase_record layout.
 */
public final class PurchaseRecordBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final PullToRefreshRecyclerView pullToRefresh;

    private PurchaseRecordBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout llEmpty, @NonNull PullToRefreshRecyclerView pullToRefresh) {
        this.rootLayout = rootLayout;
        this.llEmpty = llEmpty;
        this.pullToRefresh = pullToRefresh;
    }

    @NonNull
    public static PurchaseRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean addToParent) {
        // attachToRoot is false, so parent only supplies layout params; addView runs only when
        // addToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.frag_purchase_record, parent, false);
        if (addToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseRecordBinding bind(@NonNull View view) {

        // Set before each lookup so the throw below names the missing view: with ll_empty found
        // and pull_to_refresh absent, the message names pull_to_refresh.
        int id;
        {
            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(view, id);
            if (llEmpty != null) {
                id = R.id.pull_to_refresh;
                PullToRefreshRecyclerView pullToRefresh = ViewBindings.findChildViewById(view, id);
                if (pullToRefresh != null) {
                    // The cast requires the layout root to be a RelativeLayout; any other root
                    // type throws ClassCastException here.
                    return new PurchaseRecordBinding((RelativeLayout) view, llEmpty, pullToRefresh);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
