/*
 * Binds one item view with a RelativeLayout root holding a check view, an icon inside a
 * RelativeLayout, a TintLinearLayout, title and content text, and a divider. bind looks up the
 * seven children in order, casts the root after all are found, and otherwise throws naming the
 * first ID not found. The inflate helpers create R.layout.item_recharge_content_new and route it
 * through bind, so an instance never has a missing field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RechargeContentBinding implements ViewBinding {
    /**
     * The bound view itself, cast to RelativeLayout in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 入金方式的勾选框*
     */
    @NonNull
    public final View checkView;
    /**
     * Found by R.id.fl_recharge_ioc and declared as RelativeLayout, so the layout element must be
     * one for the assignment in bind to succeed.
     */
    @NonNull
    public final RelativeLayout flRechargeIoc;
    /**
     * Found by R.id.line_root, third in bind's order; despite the name it is a child, not the
     * binding root.
     */
    @NonNull
    public final TintLinearLayout lineRoot;
    /**
     * Found by R.id.recharge_ioc, the fourth lookup.
     */
    @NonNull
    public final RoundImageView rechargeIoc;
    /**
     * 入金的提示内容*
     */
    @NonNull
    public final TextView tvContext;
    /**
     * Found by R.id.tv_title, checked after tv_context.
     */
    @NonNull
    public final TextView tvTitle;
    /**
     * 分割线*
     */
    @NonNull
    public final View viewSpilt;

    /**
     * Private; bind is the only caller and passes views it has already checked.
     */
    private RechargeContentBinding(@NonNull RelativeLayout rootView, @NonNull View checkView,
            @NonNull RelativeLayout flRechargeIoc, @NonNull TintLinearLayout lineRoot,
            @NonNull RoundImageView rechargeIoc, @NonNull TextView tvContext,
            @NonNull TextView tvTitle, @NonNull View viewSpilt) {
        this.rootView = rootView;
        this.checkView = checkView;
        this.flRechargeIoc = flRechargeIoc;
        this.lineRoot = lineRoot;
        this.rechargeIoc = rechargeIoc;
        this.tvContext = tvContext;
        this.tvTitle = tvTitle;
        this.viewSpilt = viewSpilt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeContentBinding bind(@NonNull View view) {
        int id;

        // id follows each lookup, so the exception names the first missing view in this order.
        id = R.id.checkView;
        View checkView = ViewBindings.findChildViewById(view, R.id.checkView);
        if (checkView != null) {
            id = R.id.fl_recharge_ioc;
            RelativeLayout fl_recharge_ioc = ViewBindings.findChildViewById(view, R.id.fl_recharge_ioc);
            if (fl_recharge_ioc != null) {
                id = R.id.line_root;
                TintLinearLayout line_root = ViewBindings.findChildViewById(view, R.id.line_root);
                if (line_root != null) {
                    id = R.id.recharge_ioc;
                    RoundImageView recharge_ioc = ViewBindings.findChildViewById(view, R.id.recharge_ioc);
                    if (recharge_ioc != null) {
                        id = R.id.tv_context;
                        TextView tv_context = ViewBindings.findChildViewById(view, R.id.tv_context);
                        if (tv_context != null) {
                            id = R.id.tv_title;
                            TextView tv_title = ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (tv_title != null) {
                                id = R.id.view_spilt;
                                View view_spilt = ViewBindings.findChildViewById(view, R.id.view_spilt);
                                if (view_spilt != null) {
                                    // All seven lookups have succeeded; only the root cast can
                                    // still fail, with ClassCastException.
                                    return new RechargeContentBinding((RelativeLayout) view,
                                            checkView,
                                            fl_recharge_ioc,
                                            line_root,
                                            recharge_ioc,
                                            tv_context,
                                            tv_title,
                                            view_spilt);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: checkView present, fl_recharge_ioc missing; the nest exits with id =
        // R.id.fl_recharge_ioc and the message ends in id/fl_recharge_ioc.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    @NonNull
    public static RechargeContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the item gets no parent LayoutParams and is not
        // attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RechargeContentBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View itemView = inflater.inflate(R.layout.item_recharge_content_new, parent, false);
        // attachToParent true needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }
}
