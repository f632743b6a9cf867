/*
 * Binds the item_open_card_not_supported layout, a RelativeLayout root, to eight required
 * descendants: a ConstraintLayout, two ImageViews, two LinearLayouts, an AppCompatTextView and two
 * TextViews. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each id in a fixed order and stops at the first one missing, throwing a NullPointerException
 * with that id's resource name. Otherwise it builds the binding through the private constructor,
 * so every field refers to a view that was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OpenCardNotSupportedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clOpenCardLayout;

    /**
     * ivCustomerClabTip and tvCustomerClabTip share a name stem but are separate views found by
     * separate ids, iv_customer_clab_tip and tv_customer_clab_tip.
     */
    @NonNull
    public final ImageView ivCustomerClabTip;

    @NonNull
    public final ImageView ivOpenMessageHead;

    @NonNull
    public final LinearLayout llCustomTip;

    @NonNull
    public final LinearLayout llCustomTitleTip;

    @NonNull
    public final AppCompatTextView tvCustomerClabTip;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvOpenCardTitle;

    /**
     * The constructor is private; bind calls it only after all eight lookups succeed, which is why
     * every field can be marked non-null.
     */
    private OpenCardNotSupportedBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clOpenCardLayout, @NonNull ImageView ivCustomerClabTip,
            @NonNull ImageView ivOpenMessageHead, @NonNull LinearLayout llCustomTip,
            @NonNull LinearLayout llCustomTitleTip, @NonNull AppCompatTextView tvCustomerClabTip,
            @NonNull TextView tvCustomerName, @NonNull TextView tvOpenCardTitle) {
        this.rootView = rootView;
        this.clOpenCardLayout = clOpenCardLayout;
        this.ivCustomerClabTip = ivCustomerClabTip;
        this.ivOpenMessageHead = ivOpenMessageHead;
        this.llCustomTip = llCustomTip;
        this.llCustomTitleTip = llCustomTitleTip;
        this.tvCustomerClabTip = tvCustomerClabTip;
        this.tvCustomerName = tvCustomerName;
        this.tvOpenCardTitle = tvOpenCardTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenCardNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenCardNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, supplies layout parameters, and the view is attached afterwards only
        // if requested. This way bind always receives this layout's root, not the parent.
        View root = inflater.inflate(R.layout.item_open_card_not_supported, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenCardNotSupportedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup so that a failing break leaves the missing view's
            // id for the error message after the block.
            id = R.id.cl_open_card_layout;
            ConstraintLayout clOpenCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (clOpenCardLayout == null) {
                break missingId;
            }

            id = R.id.iv_customer_clab_tip;
            ImageView ivCustomerClabTip = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerClabTip == null) {
                break missingId;
            }

            id = R.id.iv_open_message_head;
            ImageView ivOpenMessageHead = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenMessageHead == null) {
                break missingId;
            }

            id = R.id.ll_custom_tip;
            LinearLayout llCustomTip = ViewBindings.findChildViewById(rootView, id);
            if (llCustomTip == null) {
                break missingId;
            }

            id = R.id.ll_custom_title_tip;
            LinearLayout llCustomTitleTip = ViewBindings.findChildViewById(rootView, id);
            if (llCustomTitleTip == null) {
                break missingId;
            }

            // tv_customer_clab_tip is looked up as an AppCompatTextView, unlike the two plain
            // TextView lookups after it. The view found for this id must be of that type.
            id = R.id.tv_customer_clab_tip;
            AppCompatTextView tvCustomerClabTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerClabTip == null) {
                break missingId;
            }

            id = R.id.tv_customer_name;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            // This is the last of the eight lookups. If only tv_open_card_title is absent, all
            // earlier lookups succeed and the exception names this id.
            id = R.id.tv_open_card_title;
            TextView tvOpenCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenCardTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. The cast runs after every lookup, so a wrong root
            // type throws ClassCastException rather than the missing-view error.
            return new OpenCardNotSupportedBinding((RelativeLayout) rootView, clOpenCardLayout,
                    ivCustomerClabTip, ivOpenMessageHead, llCustomTip, llCustomTitleTip,
                    tvCustomerClabTip, tvCustomerName, tvOpenCardTitle);
        }
        // This line is reached only by a break out of the block above, with id set to the first
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
