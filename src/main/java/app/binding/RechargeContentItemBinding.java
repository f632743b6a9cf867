/*
 * Binds the item_recharge_content layout, rooted at a LinearLayout, to nine typed views, including
 * a TintLinearLayout and a RoundImageView. Both inflate overloads build the tree and call bind.
 * bind looks up the ids in the same order as the fields and constructs the binding only when all
 * nine are found. The first missing id aborts with a NullPointerException naming it, so every
 * field of a returned instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.trade211.R;

public final class RechargeContentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Uses the same id resource, R.id.checkView, as CashoutMethodItemBinding; each lookup is
     * limited to the root it is given.
     */
    @NonNull
    public final View checkView;

    @NonNull
    public final RelativeLayout flRechargeIoc;

    /**
     * Found by the id line_root among the root's descendants, so it is a separate view from the
     * root; getRoot() returns a different object.
     */
    @NonNull
    public final TintLinearLayout lineRoot;

    /**
     * The view with id recharge_ioc must be a RoundImageView or subclass, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final RoundImageView rechargeIoc;

    @NonNull
    public final TextView tvContext;

    @NonNull
    public final TextView tvFreesecret;

    @NonNull
    public final TextView tvImmediatePayment;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewSpilt;

    /**
     * Private, so bind is the only caller, and each argument has already passed its null check.
     */
    private RechargeContentItemBinding(@NonNull LinearLayout rootView, @NonNull View checkView,
            @NonNull RelativeLayout flRechargeIoc, @NonNull TintLinearLayout lineRoot,
            @NonNull RoundImageView rechargeIoc, @NonNull TextView tvContext,
            @NonNull TextView tvFreesecret, @NonNull TextView tvImmediatePayment,
            @NonNull TextView tvTitle, @NonNull View viewSpilt) {
        this.rootView = rootView;
        this.checkView = checkView;
        this.flRechargeIoc = flRechargeIoc;
        this.lineRoot = lineRoot;
        this.rechargeIoc = rechargeIoc;
        this.tvContext = tvContext;
        this.tvFreesecret = tvFreesecret;
        this.tvImmediatePayment = tvImmediatePayment;
        this.tvTitle = tvTitle;
        this.viewSpilt = viewSpilt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent layout params are applied and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeContentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned; attaching, if requested, is done
        // in the next step.
        View root = inflater.inflate(R.layout.item_recharge_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeContentItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // If tv_freesecret is missing, the five views before it have been found, id equals
        // R.id.tv_freesecret at the break, and the last three ids are never looked up.
        missingId: {
            id = R.id.checkView;
            // findChildViewById returns null for an absent id and skips the root itself, so each
            // field must come from a descendant.
            View checkView = ViewBindings.findChildViewById(rootView, id);
            if (checkView == null) {
                break missingId;
            }

            id = R.id.fl_recharge_ioc;
            RelativeLayout flRechargeIoc = ViewBindings.findChildViewById(rootView, id);
            if (flRechargeIoc == null) {
                break missingId;
            }

            id = R.id.line_root;
            TintLinearLayout lineRoot = ViewBindings.findChildViewById(rootView, id);
            if (lineRoot == null) {
                break missingId;
            }

            id = R.id.recharge_ioc;
            RoundImageView rechargeIoc = ViewBindings.findChildViewById(rootView, id);
            if (rechargeIoc == null) {
                break missingId;
            }

            id = R.id.tv_context;
            TextView tvContext = ViewBindings.findChildViewById(rootView, id);
            if (tvContext == null) {
                break missingId;
            }

            id = R.id.tv_freesecret;
            TextView tvFreesecret = ViewBindings.findChildViewById(rootView, id);
            if (tvFreesecret == null) {
                break missingId;
            }

            id = R.id.tv_immediate_payment;
            TextView tvImmediatePayment = ViewBindings.findChildViewById(rootView, id);
            if (tvImmediatePayment == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_spilt;
            View viewSpilt = ViewBindings.findChildViewById(rootView, id);
            if (viewSpilt == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new RechargeContentItemBinding((LinearLayout) rootView, checkView,
                    flRechargeIoc, lineRoot, rechargeIoc, tvContext, tvFreesecret,
                    tvImmediatePayment, tvTitle, viewSpilt);
        }
        // The exception message uses getResourceName, which gives the package:type/entry form of
        // the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
