/*
 * Binds the dialog_bank_selection_vietnam_lastest layout to typed references for its search field,
 * clear button, list, empty-state views, title and close icon. The static inflate overloads create
 * the view tree and pass its root to bind. bind looks up each child by id and hands them all to
 * the private constructor, so every public field is set once and never reassigned. A lookup that
 * returns null stops binding and throws with that id's resource name, so callers get either a
 * complete binding or an exception, never a partial one. The root must be a ConstraintLayout, and
 * it also fills lineRootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.lib.language.AppEditText;
import com.common.lib.tint.TintImageView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.swipe.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class BankSelectionDialogBinding2 implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot; it is the same object that bind stores in
     * lineRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppEditText productSearchEdit;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TintImageView searchClearButton;

    @NonNull
    public final ConstraintLayout lineRootLayout;

    @NonNull
    public final LinearLayout dataEmptyLayout;

    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final TintLinearLayout searchLayout;

    @NonNull
    public final AppCompatTextView emptyTipsText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeImage;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null once a
     * binding exists; parameter names differ from the fields they fill.
     */
    private BankSelectionDialogBinding2(@NonNull ConstraintLayout rootView, @NonNull AppEditText etProductSearch,
            @NonNull ImageView ivEmpty, @NonNull TintImageView ivSearchDel, @NonNull ConstraintLayout lineRoot,
            @NonNull LinearLayout llDataEmpty, @NonNull SwipeRecyclerView recyclerView,
            @NonNull TintLinearLayout tlSearch, @NonNull AppCompatTextView tvEmptyTips, @NonNull TextView tvTitle,
            @NonNull ImageView viewClose) {
        this.rootView = rootView;
        this.productSearchEdit = etProductSearch;
        this.emptyImage = ivEmpty;
        this.searchClearButton = ivSearchDel;
        this.lineRootLayout = lineRoot;
        this.dataEmptyLayout = llDataEmpty;
        this.recyclerView = recyclerView;
        this.searchLayout = tlSearch;
        this.emptyTipsText = tvEmptyTips;
        this.titleText = tvTitle;
        this.closeImage = viewClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BankSelectionDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until
        // someone adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BankSelectionDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params for
        // the root without adding it. Attaching is done by hand below, so bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_bank_selection_vietnam_lastest, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankSelectionDialogBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Breaking out of this labelled block skips the constructor call and falls through to the
        // exception below, with id still holding the lookup that failed.
        missingId: {
            id = R.id.et_product_search;
            AppEditText etProductSearch = ViewUtils.findViewByIdRecursive(rootView, id);
            if (etProductSearch == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.iv_search_del;
            TintImageView ivSearchDel = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivSearchDel == null) {
                break missingId;
            }

            // The root view itself fills the lineRootLayout slot, with no id lookup; the cast
            // throws ClassCastException if the inflated root is not a ConstraintLayout, before the
            // later lookups run.
            ConstraintLayout llProductLine = (ConstraintLayout) rootView;

            id = R.id.ll_data_empty;
            LinearLayout llDataEmpty = ViewUtils.findViewByIdRecursive(rootView, id);
            if (llDataEmpty == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            SwipeRecyclerView recyclerView = ViewUtils.findViewByIdRecursive(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tl_search;
            TintLinearLayout tlSearch = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tlSearch == null) {
                break missingId;
            }

            id = R.id.tv_empty_tips;
            AppCompatTextView tvEmptyTips = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvEmptyTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_close;
            ImageView viewClose = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewClose == null) {
                break missingId;
            }

            return new BankSelectionDialogBinding2((ConstraintLayout) rootView, etProductSearch, ivEmpty, ivSearchDel,
                    llProductLine, llDataEmpty, recyclerView, tlSearch, tvEmptyTips, tvTitle, viewClose);
        }
        // Turns the failing id into its full resource name in package:type/entry form; for
        // example, a missing close icon yields a name ending in :id/view_close.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only after a break, so a layout that drops or renames a required view fails here
        // with its name rather than later at a field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
