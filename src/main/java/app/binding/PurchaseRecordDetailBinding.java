/*
 * Binds the item_purchase_record_detail layout, a LinearLayout root, to four required text views:
 * tv_amount, tv_desc, tv_profit_or_loss and tv_time. The root itself also serves as the rlRoot
 * field. bind casts the root first, then looks up the four ids in order, throwing a
 * NullPointerException naming the first missing one. The inflate overloads only inflate the
 * layout, optionally attach it, and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class PurchaseRecordDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * rlRoot is the same object as rootView and getRoot's result; bind passes one cast root for
     * both.
     */
    @NonNull
    public final LinearLayout rlRoot;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvProfitOrLoss;

    @NonNull
    public final TextView tvTime;

    /**
     * The constructor is private; bind is the only caller and runs it only after all four text
     * views are found.
     */
    private PurchaseRecordDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rlRoot, @NonNull TextView tvAmount, @NonNull TextView tvDesc,
            @NonNull TextView tvProfitOrLoss, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.rlRoot = rlRoot;
        this.tvAmount = tvAmount;
        this.tvDesc = tvDesc;
        this.tvProfitOrLoss = tvProfitOrLoss;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attaching separately gives parent-based layout parameters
        // while keeping root as the layout's own root. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_purchase_record_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseRecordDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view itself serves as rl_root.
            LinearLayout rlRoot = (LinearLayout) rootView;

            // The root cast just above happens before any lookup, so a root that is not a
            // LinearLayout fails with ClassCastException before any id is checked.
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The order is fixed. With tv_profit_or_loss and tv_time both missing, only
            // tv_profit_or_loss is reported.
            id = R.id.tv_profit_or_loss;
            TextView tvProfitOrLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitOrLoss == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // rlRoot is passed twice because the layout root fills both rootView and rlRoot.
            return new PurchaseRecordDetailBinding(rlRoot, rlRoot, tvAmount, tvDesc,
                    tvProfitOrLoss, tvTime);
        }
        // id still holds the failed lookup's id. getResourceName converts it to the full resource
        // name shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
