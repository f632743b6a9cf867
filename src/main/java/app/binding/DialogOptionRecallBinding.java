/*
 * Binds the dialog_option_recall layout: a LinearLayout root holding a close image, a coupon
 * container and five text views. The inflate overloads create the tree and pass its root to bind.
 * bind finds the seven children by id in declaration order and builds the binding only when all of
 * them exist; otherwise it throws a NullPointerException naming the first absent id.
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

public final class DialogOptionRecallBinding implements ViewBinding {
    @NonNull private final LinearLayout root;

    @NonNull public final ImageView closeImage;

    @NonNull public final LinearLayout couponLayout;

    @NonNull public final TextView couponContent;

    @NonNull public final TextView couponType;

    @NonNull public final TextView deposit;

    @NonNull public final TextView percentage;

    @NonNull public final TextView reward;

    private DialogOptionRecallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout llCoupon, @NonNull TextView tvCouponContent,
            @NonNull TextView tvCouponType, @NonNull TextView tvDeposit,
            @NonNull TextView tvPercentage, @NonNull TextView tvReward) {
        this.root = rootView;
        this.closeImage = ivClose;
        this.couponLayout = llCoupon;
        this.couponContent = tvCouponContent;
        this.couponType = tvCouponType;
        this.deposit = tvDeposit;
        this.percentage = tvPercentage;
        this.reward = tvReward;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not applied to any container
     * and the view stays detached.
     */
    @NonNull
    public static DialogOptionRecallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOptionRecallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than parent;
        // attaching happens separately below, so bind still gets the dialog's own root.
        final View view = inflater.inflate(R.layout.dialog_option_recall, parent, false);
        // parent must be non-null whenever this flag is true, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static DialogOptionRecallBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // If tv_deposit and tv_reward are both missing, the tv_deposit check breaks first, so
            // id holds tv_deposit and only that id is reported.
            id = R.id.iv_close;
            final ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.ll_coupon;
            final LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }

            id = R.id.tv_coupon_content;
            final TextView couponContent = ViewBindings.findChildViewById(rootView, id);
            if (couponContent == null) {
                break missingId;
            }

            id = R.id.tv_coupon_type;
            final TextView couponType = ViewBindings.findChildViewById(rootView, id);
            if (couponType == null) {
                break missingId;
            }

            id = R.id.tv_deposit;
            final TextView deposit = ViewBindings.findChildViewById(rootView, id);
            if (deposit == null) {
                break missingId;
            }

            id = R.id.tv_percentage;
            final TextView percentage = ViewBindings.findChildViewById(rootView, id);
            if (percentage == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            final TextView reward = ViewBindings.findChildViewById(rootView, id);
            if (reward == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // a ClassCastException here.
            return new DialogOptionRecallBinding((LinearLayout) rootView, closeImage, couponLayout,
                    couponContent, couponType, deposit, percentage, reward);
        }
        // When only ll_coupon is missing, the message carries its full resource name, ending in
        // id/ll_coupon.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
