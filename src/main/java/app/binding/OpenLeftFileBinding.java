/*
 * Binds an inflated layout's icons, tip containers and text views to public final fields, and also
 * exposes the root itself as openLeftFile. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. bind calls the private constructor only when every lookup
 * succeeds. The first missing id ends bind with a NullPointerException carrying its resource name,
 * so a returned binding has no null fields.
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

import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code item_open_left_file.xml}; root is {@link RelativeLayout}.
 */
public final class OpenLeftFileBinding implements ViewBinding {

    /**
     * Same object as openLeftFile; exposed through getRoot with its RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the child with id iv_customer_clab_tip; the name is kept as the layout spells it.
     */
    @NonNull
    public final ImageView customerClabTipIcon;

    @NonNull
    public final ImageView openFileIcon;

    @NonNull
    public final ImageView openMessageHead;

    @NonNull
    public final LinearLayout customTip;

    @NonNull
    public final LinearLayout customTitleTip;

    /**
     * Assigned the root view itself in bind rather than a looked-up child, so it equals getRoot().
     */
    @NonNull
    public final RelativeLayout openLeftFile;

    /**
     * Declared AppCompatTextView, unlike the other text fields, so a plain TextView under
     * tv_customer_clab_tip fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView customerClabTip;

    @NonNull
    public final TextView customerName;

    @NonNull
    public final TextView openFileName;

    @NonNull
    public final TextView openFileSize;

    /**
     * Private, so every instance has passed bind's checks; iv-, ll-, rl- and tv-prefixed
     * parameters are stored under field names without the prefix.
     */
    private OpenLeftFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCustomerClabTip,
            @NonNull ImageView ivOpenFileIcon, @NonNull ImageView ivOpenMessageHead,
            @NonNull LinearLayout llCustomTip, @NonNull LinearLayout llCustomTitleTip,
            @NonNull RelativeLayout rlOpenLeftFile, @NonNull AppCompatTextView tvCustomerClabTip,
            @NonNull TextView tvCustomerName, @NonNull TextView tvOpenFileName,
            @NonNull TextView tvOpenFileSize) {
        this.rootView = rootView;
        this.customerClabTipIcon = ivCustomerClabTip;
        this.openFileIcon = ivOpenFileIcon;
        this.openMessageHead = ivOpenMessageHead;
        this.customTip = llCustomTip;
        this.customTitleTip = llCustomTitleTip;
        this.openLeftFile = rlOpenLeftFile;
        this.customerClabTip = tvCustomerClabTip;
        this.customerName = tvCustomerName;
        this.openFileName = tvOpenFileName;
        this.openFileSize = tvOpenFileSize;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenLeftFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not generated from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenLeftFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false and attaches separately, so parent only supplies layout params; parent must
        // be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.item_open_left_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenLeftFileBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break the message names the view that was not
        // found.
        int id;
        missingId: {
            // Ids are tried in alphabetical order and only the first gap is reported; e.g. if
            // ll_custom_tip and tv_open_file_size are both absent, the message names
            // ll_custom_tip.
            id = R.id.iv_customer_clab_tip;
            ImageView ivCustomerClabTip = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerClabTip == null) {
                break missingId;
            }
            id = R.id.iv_open_file_icon;
            ImageView ivOpenFileIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenFileIcon == null) {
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
            // The root is used directly because findChildViewById searches only below it. This
            // cast precedes the tv_ lookups, so a non-RelativeLayout root throws
            // ClassCastException before any of those ids is checked.
            RelativeLayout rlOpenLeftFile = (RelativeLayout) rootView;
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
            id = R.id.tv_open_file_name;
            TextView tvOpenFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenFileName == null) {
                break missingId;
            }
            id = R.id.tv_open_file_size;
            TextView tvOpenFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenFileSize == null) {
                break missingId;
            }
            // Casts the same root again; by this point the earlier cast has already proved its
            // type.
            return new OpenLeftFileBinding((RelativeLayout) rootView, ivCustomerClabTip, ivOpenFileIcon,
                    ivOpenMessageHead, llCustomTip, llCustomTitleTip, rlOpenLeftFile, tvCustomerClabTip,
                    tvCustomerName, tvOpenFileName, tvOpenFileSize);
        }
        // Resolves the failed id to its resource name for the exception message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
