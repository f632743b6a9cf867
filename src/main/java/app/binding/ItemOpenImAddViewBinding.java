/*
 * Binds item_open_im_add_view, whose root must be a LinearLayout, and exposes the image and text
 * views found by iv_open_add and tv_open_add. inflate creates the tree, optionally adds it to a
 * parent, and hands it to bind. bind throws with the resource name of whichever ID returned null
 * first.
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
import app.viewbinding.ViewUtils;
import com.brilaria.trade211.R;

/**
 * {@link ViewBinding} implementation for the <b>item_open_im_add_view</b> layout file.
 */
public final class ItemOpenImAddViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView openAddIcon;

    @NonNull
    public final TextView openAddText;

    /**
     * ivOpenAdd is stored as openAddIcon and tvOpenAdd as openAddText.
     */
    private ItemOpenImAddViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivOpenAdd, @NonNull TextView tvOpenAdd) {
        this.rootView = rootView;
        this.openAddIcon = ivOpenAdd;
        this.openAddText = tvOpenAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOpenImAddViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only shapes the layout params during inflation. When attachToParent
     * is true, parent must be non-null because addView is called on it before binding.
     */
    @NonNull
    public static ItemOpenImAddViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_open_im_add_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOpenImAddViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: if iv_open_add is missing, the break fires at once with id equal to
            // R.id.iv_open_add, and tv_open_add is never looked up.
            id = R.id.iv_open_add;
            ImageView ivOpenAdd = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivOpenAdd == null) {
                break missingId;
            }

            id = R.id.tv_open_add;
            TextView tvOpenAdd = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvOpenAdd == null) {
                break missingId;
            }

            // The cast to LinearLayout comes after both lookups, so a root of another type fails
            // with ClassCastException instead of the missing-ID message.
            return new ItemOpenImAddViewBinding((LinearLayout) rootView, ivOpenAdd, tvOpenAdd);
        }
        // id holds the ID of the lookup that returned null, and getResourceName turns it into the
        // full resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
