/*
 * Binds the views of the frag_cash_out_auto layout to typed fields, so callers reach them without
 * repeated lookups. inflate and inflateWithParent inflate that layout and hand its root to bind,
 * and bind can also be called directly on a root already inflated from the same layout. bind
 * resolves each required child by id and stops with a NullPointerException naming the first id it
 * cannot find. Only after every check passes does it build the instance, whose fields never change
 * afterwards.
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
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.trade211.R;

/**
 * 提币页面根布局 viewBinding（frag_cash_out_auto.xml）。
 */
public final class CashOutAutoBinding implements ViewBinding {
    /**
     * The view given to bind, kept private and returned by getRoot; contentLayout holds this same
     * object, so the two fields never differ.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView moreBankImage;
    @NonNull
    public final TintLinearLayout addNewCardLine;
    @NonNull
    public final ListViewForScrollView bankList;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView limitExplainText;
    @NonNull
    public final TextView addWireTransferText;

    /**
     * Arguments are matched by position, and rootView and rootView2 share a type, as do the two
     * TextViews, so a swapped pair in bind would compile and bind the wrong views.
     */
    private CashOutAutoBinding(@NonNull RelativeLayout rootView,
                               @NonNull ImageView imgMorebank,
                               @NonNull TintLinearLayout lineAddNewcard,
                               @NonNull ListViewForScrollView listBank,
                               @NonNull RelativeLayout rootView2,
                               @NonNull TextView textLimitExplain,
                               @NonNull TextView tvAddWireTransfer) {
        this.rootLayout = rootView;
        this.moreBankImage = imgMorebank;
        this.addNewCardLine = lineAddNewcard;
        this.bankList = listBank;
        this.contentLayout = rootView2;
        this.limitExplainText = textLimitExplain;
        this.addWireTransferText = tvAddWireTransfer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CashOutAutoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CashOutAutoBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attachToRoot
        // is false, so inflate returns the layout root rather than the parent. A true
        // attachToParent with a null parent throws at addView before bind runs.
        View root = inflater.inflate(R.layout.frag_cash_out_auto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashOutAutoBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.img_morebank;
        // findChildViewById returns null when no view with this id lies below rootView; a view
        // found with the id but of another class fails this assignment with ClassCastException
        // instead.
        ImageView moreBankImage = ViewBindings.findChildViewById(rootView, id);
        if (moreBankImage == null) {
            // getResourceName turns the numeric id into its package:id/name form so the message
            // says which view is missing; the first missing view ends binding, and later ids are
            // not checked.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.line_add_newcard;
        TintLinearLayout addNewCardLine = ViewBindings.findChildViewById(rootView, id);
        if (addNewCardLine == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.list_bank;
        ListViewForScrollView bankList = ViewBindings.findChildViewById(rootView, id);
        if (bankList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // No lookup here: the root itself serves as the content layout, and this cast throws
        // ClassCastException if the layout's root is not a RelativeLayout.
        RelativeLayout contentLayout = (RelativeLayout) rootView;

        id = R.id.text_limit_explain;
        TextView textLimitExplain = ViewBindings.findChildViewById(rootView, id);
        if (textLimitExplain == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_add_wire_transfer;
        TextView tvAddWireTransfer = ViewBindings.findChildViewById(rootView, id);
        if (tvAddWireTransfer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new CashOutAutoBinding(
                (RelativeLayout) rootView,
                moreBankImage,
                addNewCardLine,
                bankList,
                contentLayout,
                textLimitExplain,
                tvAddWireTransfer
        );
    }
}
