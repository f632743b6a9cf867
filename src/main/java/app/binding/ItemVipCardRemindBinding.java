/*
 * Holds direct references to the views of the item_vip_card_remind layout, whose top view is a
 * LinearLayout. bind casts that top view before any lookup, then requires a RecyclerView and two
 * TextViews. If one of them is missing, bind throws a NullPointerException naming its resource.
 * The cast top view fills both root and rlRoot. The inflate overloads create the tree from the
 * layout and always finish through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class ItemVipCardRemindBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout root;
    /**
     * Same instance as root; the constructor receives the cast top view twice.
     */
    @NonNull
    public final LinearLayout rlRoot;
    /**
     * Bound from the id rv, not from an id matching the field name.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvAddRemind;
    @NonNull
    public final TextView tvName;
    
    private ItemVipCardRemindBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout rlRoot, @NonNull final RecyclerView recyclerView, @NonNull final TextView tvAddRemind, @NonNull final TextView tvName) {
        this.root = rootView;
        this.rlRoot = rlRoot;
        this.recyclerView = recyclerView;
        this.tvAddRemind = tvAddRemind;
        this.tvName = tvName;
    }
    
    @NonNull
    public static ItemVipCardRemindBinding bind(@NonNull final View rootView) {
        // The cast comes before any lookup, so a top view that is not a LinearLayout fails with
        // ClassCastException even when all children exist.
        final LinearLayout linearLayout = (LinearLayout)rootView;
        // Tracks the id being looked up; if tv_add_remind is missing, id was just set to it and
        // the throw below names it.
        int id = R.id.rv;
        final RecyclerView recyclerView = ViewUtils.findViewByIdRecursive(rootView, R.id.rv);
        if (recyclerView != null) {
            id = R.id.tv_add_remind;
            final TextView textView = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_add_remind);
            if (textView != null) {
                id = R.id.tv_name;
                final TextView textView2 = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_name);
                if (textView2 != null) {
                    // The same linearLayout fills the root and rlRoot slots.
                    return new ItemVipCardRemindBinding(linearLayout, linearLayout, recyclerView, textView, textView2);
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @NonNull
    public static ItemVipCardRemindBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attach false here lets the parent, when given, provide layout parameters; the explicit
        // addView below does the attaching.
        final View root = inflater.inflate(R.layout.item_vip_card_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemVipCardRemindBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, (ViewGroup)null, false);
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
