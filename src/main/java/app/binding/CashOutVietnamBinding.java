/*
 * Wraps the view tree of the frag_cash_out_vietnam layout in an object whose public final fields
 * point at its views, so callers reach each view without repeated lookups. inflate builds the tree
 * and passes its root to bind. bind finds each required view by id and fails with a
 * NullPointerException naming the first id it cannot find. It then hands the views to the private
 * constructor. The root view is stored twice: it backs getRoot() and is also exposed as the
 * rootLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.trade211.R;

/**
 * 越南銀行卡列表
 */
public final class CashOutVietnamBinding implements ViewBinding {

    /**
     * Refers to the same object as rootLayout, because bind passes the cast root view for both
     * constructor parameters.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView imgMorebank;
    @NonNull
    public final TintLinearLayout lineAddNewcard;
    @NonNull
    public final ListViewForScrollView listBank;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvAddWireTransfer;

    /**
     * The constructor is private, so bind is the only place that creates an instance and every
     * field is set once from views that have already been checked.
     */
    private CashOutVietnamBinding(@NonNull RelativeLayout root,
                                  @NonNull ImageView imgMorebank,
                                  @NonNull TintLinearLayout lineAddNewcard,
                                  @NonNull ListViewForScrollView listBank,
                                  @NonNull RelativeLayout rootLayout,
                                  @NonNull TextView tvAddWireTransfer) {
        this.root = root;
        this.imgMorebank = imgMorebank;
        this.lineAddNewcard = lineAddNewcard;
        this.listBank = listBank;
        this.rootLayout = rootLayout;
        this.tvAddWireTransfer = tvAddWireTransfer;
    }

    @NonNull
    public static CashOutVietnamBinding bind(@NonNull View rootView) {
        // Holds the id only to build the error message; it is assigned just before each throw and
        // never read otherwise.
        int id;

        ImageView imgMorebank = (ImageView) ViewUtils.findViewByIdRecursive(rootView, R.id.img_morebank);
        // Lookups run in field order and stop at the first missing view. A view that exists but
        // has an unexpected class passes the null check and instead fails on the cast with a
        // ClassCastException.
        if (imgMorebank == null) { id = R.id.img_morebank; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        TintLinearLayout lineAddNewcard = (TintLinearLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.line_add_newcard);
        if (lineAddNewcard == null) { id = R.id.line_add_newcard; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        ListViewForScrollView listBank = (ListViewForScrollView) ViewUtils.findViewByIdRecursive(rootView, R.id.list_bank);
        if (listBank == null) { id = R.id.list_bank; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        // No lookup is needed here because the root itself is used. If the root is not a
        // RelativeLayout, this cast throws before tv_add_wire_transfer is ever checked.
        RelativeLayout rootLayout = (RelativeLayout) rootView;

        TextView tvAddWireTransfer = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_add_wire_transfer);
        if (tvAddWireTransfer == null) { id = R.id.tv_add_wire_transfer; throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id)); }

        return new CashOutVietnamBinding(rootLayout, imgMorebank, lineAddNewcard, listBank, rootLayout, tvAddWireTransfer);
    }

    @NonNull
    public static CashOutVietnamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. Attaching is done on the next line, only when the caller asks
        // for it.
        View view = inflater.inflate(R.layout.frag_cash_out_vietnam, parent, false);
        // With attachToParent true, parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    @NonNull
    public static CashOutVietnamBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root
        // element's layout_ attributes are not applied and the view stays detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
