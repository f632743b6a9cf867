/*
 * Holds typed references to the views of the layout_optiontrade_createsucc layout, so callers
 * reach them without repeated lookups. Both inflate methods inflate that layout and hand the
 * result to bind. bind looks up each child by ID in a fixed order and builds the instance only if
 * every one is found; otherwise it throws, naming the first ID it could not find. The root must be
 * a TintLinearLayout, and the same object is stored both as the private root and as the public
 * lineRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.trade211.R;

public final class LayoutOptiontradeCreatesuccBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as lineRoot, because bind passes rootView for
     * both.
     */
    @NonNull
    private final TintLinearLayout rootView;

    @NonNull
    public final ImageView imgOrdertype;

    @NonNull
    public final ImageView ivCardType;

    @NonNull
    public final TintLinearLayout lineRoot;

    @NonNull
    public final TextView textAmout;

    @NonNull
    public final TextView textContract;

    @NonNull
    public final TextView textCreateprice;

    @NonNull
    public final TextView tvOpenSuccess;

    private LayoutOptiontradeCreatesuccBinding(@NonNull TintLinearLayout rootView,
            @NonNull ImageView imgOrdertype, @NonNull ImageView ivCardType,
            @NonNull TintLinearLayout lineRoot, @NonNull TextView textAmout,
            @NonNull TextView textContract, @NonNull TextView textCreateprice,
            @NonNull TextView tvOpenSuccess) {
        this.rootView = rootView;
        this.imgOrdertype = imgOrdertype;
        this.ivCardType = ivCardType;
        this.lineRoot = lineRoot;
        this.textAmout = textAmout;
        this.textContract = textContract;
        this.textCreateprice = textCreateprice;
        this.tvOpenSuccess = tvOpenSuccess;
    }

    @Override
    @NonNull
    public TintLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptiontradeCreatesuccBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptiontradeCreatesuccBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout parameters;
        // attaching is done by addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_optiontrade_createsucc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptiontradeCreatesuccBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id at the first view
        // not found. For example, if img_ordertype is found but iv_card_type is not, the message
        // names iv_card_type and the later views are not searched.
        missingId: {
            id = R.id.img_ordertype;
            ImageView imgOrdertype = ViewBindings.findChildViewById(rootView, id);
            if (imgOrdertype == null) {
                break missingId;
            }

            id = R.id.iv_card_type;
            ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardType == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because ViewBindings.findChildViewById
            // searches only the root's children. A root of another type throws ClassCastException
            // here, after the first two lookups have succeeded.
            TintLinearLayout lineRoot = (TintLinearLayout) rootView;

            id = R.id.text_amout;
            TextView textAmout = ViewBindings.findChildViewById(rootView, id);
            if (textAmout == null) {
                break missingId;
            }

            id = R.id.text_contract;
            TextView textContract = ViewBindings.findChildViewById(rootView, id);
            if (textContract == null) {
                break missingId;
            }

            id = R.id.text_createprice;
            TextView textCreateprice = ViewBindings.findChildViewById(rootView, id);
            if (textCreateprice == null) {
                break missingId;
            }

            id = R.id.tv_open_success;
            TextView tvOpenSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenSuccess == null) {
                break missingId;
            }

            return new LayoutOptiontradeCreatesuccBinding((TintLinearLayout) rootView,
                    imgOrdertype, ivCardType, lineRoot, textAmout, textContract, textCreateprice,
                    tvOpenSuccess);
        }
        // Reached only through a break; getResourceName turns the integer ID into its
        // package-qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
