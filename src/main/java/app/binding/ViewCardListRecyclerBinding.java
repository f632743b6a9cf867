/*
 * Binds the view_card_list_recycler layout: a RecyclerView, a RelativeLayout, a TextView and an
 * ImageView under a RelativeLayout root. Callers inflate through either overload, and both end in
 * bind. bind finds the four children by ID and builds the binding only when all exist. This class
 * sets no adapter or layout manager on the RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class ViewCardListRecyclerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView ivAmountAppointDateReceiveArrow;

    /**
     * Declared as RecyclerView, so the view with ID recycler_item_01 must be a RecyclerView, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerView recyclerItem01;

    @NonNull
    public final RelativeLayout rltAmountAppointDateReceive;

    @NonNull
    public final TextView tvAmountAppointDateReceive;

    private ViewCardListRecyclerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivAmountAppointDateReceiveArrow,
            @NonNull RecyclerView recyclerItem01,
            @NonNull RelativeLayout rltAmountAppointDateReceive,
            @NonNull TextView tvAmountAppointDateReceive) {
        this.root = rootView;
        this.ivAmountAppointDateReceiveArrow = ivAmountAppointDateReceiveArrow;
        this.recyclerItem01 = recyclerItem01;
        this.rltAmountAppointDateReceive = rltAmountAppointDateReceive;
        this.tvAmountAppointDateReceive = tvAmountAppointDateReceive;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewCardListRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the three-argument form is needed to attach it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCardListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the new root itself, which bind needs; with true, the
        // inflater would return the parent instead.
        View root = inflater.inflate(R.layout.view_card_list_recycler, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCardListRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out here with id still holding its own value, so the message
        // below names the right view.
        missingId: {
            id = R.id.iv_amount_appoint_date_receive_arrow;
            ImageView ivAmountAppointDateReceiveArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivAmountAppointDateReceiveArrow == null) {
                break missingId;
            }

            id = R.id.recycler_item_01;
            RecyclerView recyclerItem01 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerItem01 == null) {
                break missingId;
            }

            id = R.id.rlt_amount_appoint_date_receive;
            RelativeLayout rltAmountAppointDateReceive = ViewBindings.findChildViewById(rootView, id);
            if (rltAmountAppointDateReceive == null) {
                break missingId;
            }

            id = R.id.tv_amount_appoint_date_receive;
            TextView tvAmountAppointDateReceive = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountAppointDateReceive == null) {
                break missingId;
            }

            // All four children are present; the root cast requires a RelativeLayout at the top of
            // the layout.
            return new ViewCardListRecyclerBinding((RelativeLayout) rootView, ivAmountAppointDateReceiveArrow, recyclerItem01, rltAmountAppointDateReceive, tvAmountAppointDateReceive);
        }
        // getResourceName turns the int ID into a readable name; for the RecyclerView, that is a
        // name ending in id/recycler_item_01.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
