/*
 * Wraps the cash-out layout in typed fields. inflate builds the view tree from
 * R.layout.frag_cash_out_hk and hands it to bind, which looks up the two required children by id
 * and throws with the missing id's resource name if either is absent. The root view is stored
 * twice, as root and as container, so both fields refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.trade211.R;

/**
 * CashOutHkBinding —— {@code frag_cash_out_hk.xml} 布局的强类型包装。
 *
 * - root：同根 RelativeLayout（container 字段也指向它）
 * - 字段：1 个 TintLinearLayout / 1 个 ListViewForScrollView 控件
 */
public final class CashOutHkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TintLinearLayout addNewCard;

    @NonNull
    public final ListViewForScrollView bankList;

    @NonNull
    public final RelativeLayout container;

    /**
     * Private, so instances come only from bind, which has already checked both children for null;
     * in that path rootView and containerView are the same view.
     */
    private CashOutHkBinding(@NonNull RelativeLayout rootView,
                             @NonNull TintLinearLayout lineAddNewcard,
                             @NonNull ListViewForScrollView listBank,
                             @NonNull RelativeLayout containerView) {
        this.root = rootView;
        this.addNewCard = lineAddNewcard;
        this.bankList = listBank;
        this.container = containerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CashOutHkBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id into id before searching, so when a break leaves this block, id
        // holds the first view that was not found and the throw below can name it.
        missingId:
        {
            id = R.id.line_add_newcard;
            // findChildViewById returns null when no view under rootView has this id; the
            // assignment also casts, so a view of another class throws ClassCastException here.
            TintLinearLayout lineAddNewcard = ViewBindings.findChildViewById(rootView, id);
            if (lineAddNewcard == null) break missingId;

            id = R.id.list_bank;
            ListViewForScrollView listBank = ViewBindings.findChildViewById(rootView, id);
            if (listBank == null) break missingId;

            // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
            return new CashOutHkBinding((RelativeLayout) rootView, lineAddNewcard, listBank,
                    (RelativeLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CashOutHkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashOutHkBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach false so the inflater can still build layout params for the
        // root from it; attaching is done by hand below, and attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.frag_cash_out_hk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
