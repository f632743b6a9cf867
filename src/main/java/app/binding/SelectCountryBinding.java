/*
 * Binds the country-selection dialog layout to typed fields: a search EditText, a close image, a
 * PullToRefreshListView and two AppTextView labels. inflate creates the view tree from
 * R.layout.dialog_select_country and passes it to bind. bind looks up the five required children
 * in a fixed order and either builds the binding or throws NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshListView;
import com.brilaria.trade211.R;

/**
 * SelectCountryBinding —— {@code dialog_select_country.xml} 布局的强类型包装。
 *
 * - root：同根 LinearLayout
 * - 字段：1 个 EditText / 1 个 ImageView / 1 个 PullToRefreshListView / 2 个 AppTextView 控件
 */
public final class SelectCountryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Filled from et_search. This is the input field; search below is a different view, bound from
     * tv_search.
     */
    @NonNull
    public final EditText searchInput;

    /**
     * Filled from iv_country_close.
     */
    @NonNull
    public final ImageView countryClose;

    /**
     * Filled from pull_refresh_list and stored as the PullToRefreshListView found under that id.
     */
    @NonNull
    public final PullToRefreshListView refreshList;

    @NonNull
    public final AppTextView search;

    @NonNull
    public final AppTextView title;

    /**
     * Argument order must match the return statement in bind; the two AppTextView parameters share
     * a type, so swapping them would still compile.
     */
    private SelectCountryBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
                                 @NonNull ImageView ivCountryClose,
                                 @NonNull PullToRefreshListView pullRefreshList,
                                 @NonNull AppTextView tvSearch, @NonNull AppTextView tvTitle) {
        this.root = rootView;
        this.searchInput = etSearch;
        this.countryClose = ivCountryClose;
        this.refreshList = pullRefreshList;
        this.search = tvSearch;
        this.title = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectCountryBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each step records its id before searching, so a break reaches the throw
        // with id naming the first view that was not found.
        missingId:
        {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) break missingId;

            id = R.id.iv_country_close;
            ImageView ivCountryClose = ViewBindings.findChildViewById(rootView, id);
            if (ivCountryClose == null) break missingId;

            id = R.id.pull_refresh_list;
            // The assignment casts the found view, so the layout must declare
            // PullToRefreshListView for this id or a ClassCastException is thrown.
            PullToRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshList == null) break missingId;

            id = R.id.tv_search;
            AppTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) break missingId;

            id = R.id.tv_title;
            // The lookup is limited to views under rootView, so a tv_title id used in other
            // layouts does not interfere.
            AppTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new SelectCountryBinding((LinearLayout) rootView, etSearch, ivCountryClose,
                    pullRefreshList, tvSearch, tvTitle);
        }
        // For example, a missing et_search produces a message ending in :id/et_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCountryBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is done below, and attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_select_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws with the root already attached to
        // parent.
        return bind(root);
    }
}
