/*
 * Wraps an inflated keyboard-item layout so callers reach its key text view and delete container
 * through typed fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands it to bind, which resolves both children or throws naming the first missing id;
 * getRoot then exposes the outer RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the grid_item_cashin_amount_keyboard layout.
 */
public final class CashInAmountKeyboardItemBinding implements ViewBinding {

    /**
     * Same object as the view passed to bind, cast to RelativeLayout; only getRoot exposes it.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final AppTextView btnKeys;

    @NonNull
    public final RelativeLayout rlDelete;

    private CashInAmountKeyboardItemBinding(@NonNull RelativeLayout rootLayout, @NonNull AppTextView btnKeys, @NonNull RelativeLayout rlDelete) {
        this.rootLayout = rootLayout;
        this.btnKeys = btnKeys;
        this.rlDelete = rlDelete;
    }

    @NonNull
    public static CashInAmountKeyboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean addToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters without
        // attaching, so the root is attached at most once, below, and only on request.
        View root = inflater.inflate(R.layout.grid_item_cashin_amount_keyboard, parent, false);
        if (addToParent) {
            // Precondition: a true addToParent needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashInAmountKeyboardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashInAmountKeyboardItemBinding bind(@NonNull View view) {

        // Holds the id being looked up, so a failed lookup is named exactly; if btn_keys is found
        // but rl_delete is not, id is R.id.rl_delete and the message names rl_delete.
        int id;
        {
            id = R.id.btn_keys;
            AppTextView btnKeys = ViewBindings.findChildViewById(view, id);
            if (btnKeys != null) {
                id = R.id.rl_delete;
                RelativeLayout rlDelete = ViewBindings.findChildViewById(view, id);
                if (rlDelete != null) {
                    // The cast assumes the layout's root is a RelativeLayout; any other root type
                    // fails here with a ClassCastException.
                    return new CashInAmountKeyboardItemBinding((RelativeLayout) view, btnKeys, rlDelete);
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
