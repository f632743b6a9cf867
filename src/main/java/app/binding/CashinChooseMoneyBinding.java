/*
 * Gives typed, non-null access to the child views of the layout_cashin_choose_money layout, so
 * callers do not search the tree again. inflate builds the view tree from that layout and passes
 * its top view to bind. bind looks up the four required child ids in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. getRoot returns the
 * TintLinearLayout at the top of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.trade211.R;

public final class CashinChooseMoneyBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to TintLinearLayout, so a layout with any other top view type
     * fails with ClassCastException once all lookups have succeeded.
     */
    @NonNull
    private final TintLinearLayout root;

    @NonNull
    public final ImageView imgCashinTypeExpand;

    @NonNull
    public final LinearLayout lineQueOptionsExpand;

    @NonNull
    public final ListViewForScrollView listView;

    @NonNull
    public final TextView textCashinTypeExpand;

    private CashinChooseMoneyBinding(@NonNull TintLinearLayout rootView, @NonNull ImageView imgCashinTypeExpand,
            @NonNull LinearLayout lineQueOptionsExpand, @NonNull ListViewForScrollView listView,
            @NonNull TextView textCashinTypeExpand) {
        root = rootView;
        this.imgCashinTypeExpand = imgCashinTypeExpand;
        this.lineQueOptionsExpand = lineQueOptionsExpand;
        this.listView = listView;
        this.textCashinTypeExpand = textCashinTypeExpand;
    }

    @Override
    @NonNull
    public TintLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CashinChooseMoneyBinding bind(@NonNull View rootView) {
        // Id of the view being looked up, reported if it is missing
        int id;
        // id is set before each lookup, so when a lookup returns null control leaves the nested
        // ifs with id still naming that view. For example, if line_que_options_expand is absent,
        // id stays R.id.line_que_options_expand and listView is never looked up.
        id = R.id.img_cashin_type_expand;
        ImageView imgCashinTypeExpand = ViewBindings.findChildViewById(rootView, R.id.img_cashin_type_expand);
        if (imgCashinTypeExpand != null) {
            id = R.id.line_que_options_expand;
            LinearLayout lineQueOptionsExpand = ViewBindings.findChildViewById(rootView, R.id.line_que_options_expand);
            if (lineQueOptionsExpand != null) {
                id = R.id.listView;
                ListViewForScrollView listView = ViewBindings.findChildViewById(rootView, R.id.listView);
                if (listView != null) {
                    id = R.id.text_cashin_type_expand;
                    TextView textCashinTypeExpand = ViewBindings.findChildViewById(rootView, R.id.text_cashin_type_expand);
                    if (textCashinTypeExpand != null) {
                        return new CashinChooseMoneyBinding((TintLinearLayout) rootView, imgCashinTypeExpand, lineQueOptionsExpand, listView, textCashinTypeExpand);
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the int id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CashinChooseMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, because attaching there would return the parent
        // instead of the layout's own top view; passing parent still lets the root take layout
        // params from it.
        View root = inflater.inflate(R.layout.layout_cashin_choose_money, parent, false);
        // parent must be non-null whenever attachToParent is true, or this addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashinChooseMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
