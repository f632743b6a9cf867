/*
 * Binds the dialog_recharge_detain layout, a RelativeLayout root with twelve required children, to
 * final fields. The inflate overloads build the tree, optionally add it to a parent, and pass it
 * to bind. bind looks up every child in a fixed order and builds the binding only when all are
 * found. The first missing id raises a NullPointerException carrying that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class DialogRechargeDetainBinding
implements ViewBinding {
    /**
     * Root of the tree given to bind, cast to RelativeLayout and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivRechargeTop;
    /**
     * Typed as LinearLayout, so the view at line_bg must be one or later code will fail the
     * assignment.
     */
    @NonNull
    public final LinearLayout lineBg;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCouponContent;
    @NonNull
    public final TextView tvCouponType;
    @NonNull
    public final TextView tvDeposit;
    @NonNull
    public final TextView tvPercentage;
    @NonNull
    public final TextView tvReward;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Twelve lookups nest one inside another. id is reassigned just before each find, so when a
     * find returns null the fall-through path reads the id of exactly that view.
     */
    @NonNull
    public static DialogRechargeDetainBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.iv_close;
        // findChildViewById searches below the passed root and returns null when no such child
        // exists; it does not throw.
        ImageView ivClose = ViewBindings.findChildViewById(view, R.id.iv_close);
        if (ivClose != null) {
            id = R.id.iv_recharge_top;
            ImageView ivRechargeTop = ViewBindings.findChildViewById(view, R.id.iv_recharge_top);
            if (ivRechargeTop != null) {
                id = R.id.line_bg;
                LinearLayout lineBg = ViewBindings.findChildViewById(view, R.id.line_bg);
                if (lineBg != null) {
                    id = R.id.ll_coupon;
                    LinearLayout llCoupon = ViewBindings.findChildViewById(view, R.id.ll_coupon);
                    if (llCoupon != null) {
                        id = R.id.tv_content;
                        TextView tvContent = ViewBindings.findChildViewById(view, R.id.tv_content);
                        if (tvContent != null) {
                            id = R.id.tv_coupon_content;
                            TextView tvCouponContent = ViewBindings.findChildViewById(view, R.id.tv_coupon_content);
                            if (tvCouponContent != null) {
                                id = R.id.tv_coupon_type;
                                TextView tvCouponType = ViewBindings.findChildViewById(view, R.id.tv_coupon_type);
                                if (tvCouponType != null) {
                                    id = R.id.tv_deposit;
                                    TextView tvDeposit = ViewBindings.findChildViewById(view, R.id.tv_deposit);
                                    if (tvDeposit != null) {
                                        id = R.id.tv_percentage;
                                        TextView tvPercentage = ViewBindings.findChildViewById(view, R.id.tv_percentage);
                                        if (tvPercentage != null) {
                                            id = R.id.tv_reward;
                                            TextView tvReward = ViewBindings.findChildViewById(view, R.id.tv_reward);
                                            if (tvReward != null) {
                                                id = R.id.tv_sub_title;
                                                TextView tvSubTitle = ViewBindings.findChildViewById(view, R.id.tv_sub_title);
                                                if (tvSubTitle != null) {
                                                    id = R.id.tv_title;
                                                    TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                                                    if (tvTitle != null) {
                                                        // The root cast happens only here, after every child
                                                        // is found. A root that is not a RelativeLayout
                                                        // throws ClassCastException on this line, not the
                                                        // NullPointerException below.
                                                        return new DialogRechargeDetainBinding((RelativeLayout)view, ivClose, ivRechargeTop, lineBg, llCoupon, tvContent, tvCouponContent, tvCouponType, tvDeposit, tvPercentage, tvReward, tvSubTitle, tvTitle);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_percentage is missing, id holds R.id.tv_percentage, and the message ends
        // with that resource's name. Lookups after it, such as tv_reward, never ran.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogRechargeDetainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root; a given viewGroup only
        // supplies layout params here.
        View view = layoutInflater.inflate(R.layout.dialog_recharge_detain, viewGroup, false);
        if (attachToParent) {
            // Adding needs a non-null viewGroup, so callers that pass true must also pass a
            // parent.
            viewGroup.addView(view);
        }
        return DialogRechargeDetainBinding.bind(view);
    }

    @NonNull
    public static DialogRechargeDetainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the root has no layout params from a parent until the caller
        // places it.
        return DialogRechargeDetainBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private DialogRechargeDetainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivRechargeTop, @NonNull LinearLayout lineBg, @NonNull LinearLayout llCoupon, @NonNull TextView tvContent, @NonNull TextView tvCouponContent, @NonNull TextView tvCouponType, @NonNull TextView tvDeposit, @NonNull TextView tvPercentage, @NonNull TextView tvReward, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivRechargeTop = ivRechargeTop;
        this.lineBg = lineBg;
        this.llCoupon = llCoupon;
        this.tvContent = tvContent;
        this.tvCouponContent = tvCouponContent;
        this.tvCouponType = tvCouponType;
        this.tvDeposit = tvDeposit;
        this.tvPercentage = tvPercentage;
        this.tvReward = tvReward;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }
}
