/*
 * Binds an inflated item_vip_card_remind_child tree with two looked-up children, ivDelete and
 * tvTime, and exposes the root LinearLayout both as root and as rlRoot. bind throws, naming the
 * first id it cannot find, and both inflate paths end in bind.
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

import com.brilaria.trade211.R;

/**
 * Generated view binding for layout "item_vip_card_remind_child.xml".
 */
public final class VipCardRemindChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivDelete;

    /**
     * This is not a child lookup: bind assigns the cast root, so rlRoot and root are one object.
     */
    @NonNull
    public final LinearLayout rlRoot;

    @NonNull
    public final TextView tvTime;

    private VipCardRemindChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
            @NonNull LinearLayout rlRoot, @NonNull TextView tvTime) {
        this.root = rootView;
        this.ivDelete = ivDelete;
        this.rlRoot = rlRoot;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VipCardRemindChildBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }
            // The cast comes before tv_time is searched, so a root that is not a LinearLayout
            // throws ClassCastException even when tv_time exists.
            LinearLayout rlRoot = (LinearLayout) rootView;
            // If ivDelete is found but tv_time is not, id is R.id.tv_time at the break and the
            // message names it.
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            return new VipCardRemindChildBinding((LinearLayout) rootView, ivDelete, rlRoot, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VipCardRemindChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static VipCardRemindChildBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated row root as the returned view. The parent only supplies its
        // layout params.
        View view = inflater.inflate(R.layout.item_vip_card_remind_child, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
