/*
 * Binds the views of the dialog_second_recharge layout, rooted at a RelativeLayout, to ten typed
 * child fields. inflate and inflateWithParent inflate the layout and pass its root to bind, which
 * can also be called on a root inflated elsewhere. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find, then builds the instance, whose fields
 * never change.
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

/**
 * 二次充值弹窗 viewBinding
 */
public final class SecondRechargeBinding implements ViewBinding {
    /**
     * The view passed to bind, kept private and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView rechargeTopIcon;
    /**
     * A RelativeLayout child found by the id line_bg, and a different object from rootLayout.
     */
    @NonNull
    public final RelativeLayout lineBackground;
    @NonNull
    public final LinearLayout couponLayout;
    @NonNull
    public final TextView couponContent;
    @NonNull
    public final TextView couponType;
    @NonNull
    public final TextView deposit;
    @NonNull
    public final TextView percentage;
    @NonNull
    public final TextView reward;
    @NonNull
    public final TextView title;

    /**
     * Arguments are matched by position and six of them are TextView, so bind must pass them in
     * exactly this order or views bind to the wrong fields without any error.
     */
    private SecondRechargeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivRechargeTop,
            @NonNull RelativeLayout lineBg, @NonNull LinearLayout llCoupon,
            @NonNull TextView tvCouponContent, @NonNull TextView tvCouponType,
            @NonNull TextView tvDeposit, @NonNull TextView tvPercentage,
            @NonNull TextView tvReward, @NonNull TextView tvTitle) {
        this.rootLayout = rootView;
        this.close = ivClose;
        this.rechargeTopIcon = ivRechargeTop;
        this.lineBackground = lineBg;
        this.couponLayout = llCoupon;
        this.couponContent = tvCouponContent;
        this.couponType = tvCouponType;
        this.deposit = tvDeposit;
        this.percentage = tvPercentage;
        this.reward = tvReward;
        this.title = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SecondRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateWithParent with a null parent and no attachment.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SecondRechargeBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, not the parent; the view is
        // attached by hand only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_second_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecondRechargeBinding bind(@NonNull View rootView) {
        // A single id variable is reused, so each failing check reports the id set just before it.
        int id;
        // R.id.iv_close is one app-wide constant, also looked up by the leverage dialog binding;
        // each binding searches only below its own root, so there is no clash.
        id = R.id.iv_close;
        ImageView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            // getResourceName gives the id's package:id/name form for the message; binding stops
            // at the first missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_recharge_top;
        ImageView rechargeTopIcon = ViewBindings.findChildViewById(rootView, id);
        if (rechargeTopIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.line_bg;
        // Typed lookup: a view at line_bg that is not a RelativeLayout fails with
        // ClassCastException here rather than returning null.
        RelativeLayout lineBackground = ViewBindings.findChildViewById(rootView, id);
        if (lineBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_coupon;
        LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
        if (couponLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_coupon_content;
        TextView couponContent = ViewBindings.findChildViewById(rootView, id);
        if (couponContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_coupon_type;
        TextView couponType = ViewBindings.findChildViewById(rootView, id);
        if (couponType == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_deposit;
        TextView deposit = ViewBindings.findChildViewById(rootView, id);
        if (deposit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_percentage;
        TextView percentage = ViewBindings.findChildViewById(rootView, id);
        if (percentage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_reward;
        TextView reward = ViewBindings.findChildViewById(rootView, id);
        if (reward == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_title;
        // Final check; past it all ten children are present.
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // rootView is cast only now, so a root of another class throws ClassCastException after
        // the child checks pass.
        return new SecondRechargeBinding(
                (RelativeLayout) rootView,
                close,
                rechargeTopIcon,
                lineBackground,
                couponLayout,
                couponContent,
                couponType,
                deposit,
                percentage,
                reward,
                title
        );
    }
}
