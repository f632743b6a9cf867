/*
 * Binds an inflated layout's check view, icon container, tinted line, round icon, four text views
 * and divider to public final fields. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. bind builds the instance through the private constructor only when
 * all of them are found. The first missing id ends bind with a NullPointerException carrying its
 * resource name, so every field of a returned binding is non-null.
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

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code item_recharge_type_content.xml}; root is {@link LinearLayout}.
 */
public final class RechargeTypeContentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the child with the camel-case id checkView, the only id here not in underscore form.
     */
    @NonNull
    public final View checkView;

    /**
     * Holds the RelativeLayout with id fl_recharge_ioc.
     */
    @NonNull
    public final RelativeLayout rechargeContainer;

    /**
     * Found among the root's descendants by id line_root, so it is a different view from the one
     * getRoot returns.
     */
    @NonNull
    public final TintLinearLayout lineRoot;

    /**
     * Holds the RoundImageView with id recharge_ioc; a view of another class under that id fails
     * the assignment in bind.
     */
    @NonNull
    public final RoundImageView rechargeIcon;

    @NonNull
    public final TextView context;

    /**
     * Holds the child with id tv_freesecret.
     */
    @NonNull
    public final TextView freeSecret;

    @NonNull
    public final TextView immediatePayment;

    @NonNull
    public final TextView title;

    @NonNull
    public final View viewSpilt;

    /**
     * Private, so instances come only from bind; flRechargeIoc, rechargeIoc and the tv-prefixed
     * parameters are stored under differently named fields.
     */
    private RechargeTypeContentBinding(@NonNull LinearLayout rootView, @NonNull View checkView,
            @NonNull RelativeLayout flRechargeIoc, @NonNull TintLinearLayout lineRoot,
            @NonNull RoundImageView rechargeIoc, @NonNull TextView tvContext, @NonNull TextView tvFreesecret,
            @NonNull TextView tvImmediatePayment, @NonNull TextView tvTitle, @NonNull View viewSpilt) {
        this.rootView = rootView;
        this.checkView = checkView;
        this.rechargeContainer = flRechargeIoc;
        this.lineRoot = lineRoot;
        this.rechargeIcon = rechargeIoc;
        this.context = tvContext;
        this.freeSecret = tvFreesecret;
        this.immediatePayment = tvImmediatePayment;
        this.title = tvTitle;
        this.viewSpilt = viewSpilt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeTypeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params generated from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeTypeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false and attaches separately, so parent only supplies layout params; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recharge_type_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeTypeContentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the one that failed.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss; e.g. if tv_context and
            // tv_title are both absent, only tv_context is named.
            id = R.id.checkView;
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
            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new RechargeTypeContentBinding((LinearLayout) rootView, checkView, flRechargeIoc, lineRoot,
                    rechargeIoc, tvContext, tvFreesecret, tvImmediatePayment, tvTitle, viewSpilt);
        }
        // Converts the failed id to its resource name so the NullPointerException message
        // identifies the missing view.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
