/*
 * Binds the layout_optiontrade_expandorder_info layout to fifteen typed child references plus its
 * LinearLayout root, so order rows can be filled without repeated findViewById calls. The
 * one-argument inflate delegates to the three-argument form, which inflates, optionally attaches,
 * then calls bind. bind looks up each child in a fixed order and builds the object only when every
 * one is present. If any is absent it throws a NullPointerException whose message names the first
 * missing id in that order. Instances hold only final references, so a new binding is needed
 * whenever the view tree is inflated again.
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

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class OptionTradeExpandOrderInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView imgOrderType;

    @NonNull
    public final ImageView ivCardType;

    @NonNull
    public final LinearLayout lineIsTest;

    @NonNull
    public final TextView textCreatePrice;

    @NonNull
    public final TextView textCreateTime;

    @NonNull
    public final TextView textExtraInfo;

    /**
     * An AppTextView rather than a plain TextView, and bind casts the found view to this type, so
     * the layout must declare that class for this id.
     */
    @NonNull
    public final AppTextView textOrderSp;

    @NonNull
    public final TextView textOrderSpPrice;

    /**
     * Bound from text_order_type, with an underscore before "type"; textOrderTypeLabel is bound
     * from text_ordertype, so the two ids differ by one character.
     */
    @NonNull
    public final AppTextView textOrderTypeValue;

    @NonNull
    public final TextView textOrderAmount;

    @NonNull
    public final TextView textOrderTypeLabel;

    /**
     * This field and the three below are bound from the tv_near_* ids in the layout.
     */
    @NonNull
    public final TextView nearExpectedProfit;

    @NonNull
    public final TextView nearInvestment;

    @NonNull
    public final TextView nearOpeningTime;

    @NonNull
    public final TextView nearTakeProfit;

    /**
     * Arguments are matched by position, not name, and several parameter names differ from the
     * fields they fill, so the call in bind must keep this exact order.
     */
    private OptionTradeExpandOrderInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgOrdertype, @NonNull ImageView ivCardType,
            @NonNull LinearLayout lineIsTest, @NonNull TextView textCreateprice,
            @NonNull TextView textCreatetime, @NonNull TextView textExtrainfo,
            @NonNull AppTextView textOrderSp, @NonNull TextView textOrderSpprice,
            @NonNull AppTextView textOrderType, @NonNull TextView textOrderamount,
            @NonNull TextView textOrdertype, @NonNull TextView tvNearExpectedProfit,
            @NonNull TextView tvNearInvestment, @NonNull TextView tvNearOpeningTime,
            @NonNull TextView tvNearTakeProfit) {
        this.root = rootView;
        this.imgOrderType = imgOrdertype;
        this.ivCardType = ivCardType;
        this.lineIsTest = lineIsTest;
        this.textCreatePrice = textCreateprice;
        this.textCreateTime = textCreatetime;
        this.textExtraInfo = textExtrainfo;
        this.textOrderSp = textOrderSp;
        this.textOrderSpPrice = textOrderSpprice;
        this.textOrderTypeValue = textOrderType;
        this.textOrderAmount = textOrderamount;
        this.textOrderTypeLabel = textOrdertype;
        this.nearExpectedProfit = tvNearExpectedProfit;
        this.nearInvestment = tvNearInvestment;
        this.nearOpeningTime = tvNearOpeningTime;
        this.nearTakeProfit = tvNearTakeProfit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionTradeExpandOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root gets no layout params from a parent until
        // someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionTradeExpandOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params; attaching happens
        // separately below, which means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_optiontrade_expandorder_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionTradeExpandOrderInfoBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        // Each step stores the id before looking it up, so a break leaves id naming the view that
        // was not found; when several views are absent, only the earliest in this order is
        // reported.
        missingId: {
            id = R.id.img_ordertype;
            ImageView imgOrderType = ViewBindings.findChildViewById(rootView, R.id.img_ordertype);
            if (imgOrderType == null) {
                break missingId;
            }

            id = R.id.iv_card_type;
            ImageView ivCardType = ViewBindings.findChildViewById(rootView, R.id.iv_card_type);
            if (ivCardType == null) {
                break missingId;
            }

            id = R.id.line_is_test;
            LinearLayout lineIsTest = ViewBindings.findChildViewById(rootView, R.id.line_is_test);
            if (lineIsTest == null) {
                break missingId;
            }

            id = R.id.text_createprice;
            TextView textCreatePrice = ViewBindings.findChildViewById(rootView, R.id.text_createprice);
            if (textCreatePrice == null) {
                break missingId;
            }

            id = R.id.text_createtime;
            TextView textCreateTime = ViewBindings.findChildViewById(rootView, R.id.text_createtime);
            if (textCreateTime == null) {
                break missingId;
            }

            id = R.id.text_extrainfo;
            TextView textExtraInfo = ViewBindings.findChildViewById(rootView, R.id.text_extrainfo);
            if (textExtraInfo == null) {
                break missingId;
            }

            id = R.id.text_order_sp;
            AppTextView textOrderSp = ViewBindings.findChildViewById(rootView, R.id.text_order_sp);
            if (textOrderSp == null) {
                break missingId;
            }

            id = R.id.text_order_spprice;
            TextView textOrderSpPrice = ViewBindings.findChildViewById(rootView, R.id.text_order_spprice);
            if (textOrderSpPrice == null) {
                break missingId;
            }

            // text_order_type and text_ordertype below are separate ids; swapping them would put
            // the value and the label in each other's fields.
            id = R.id.text_order_type;
            AppTextView textOrderTypeValue = ViewBindings.findChildViewById(rootView, R.id.text_order_type);
            if (textOrderTypeValue == null) {
                break missingId;
            }

            id = R.id.text_orderamount;
            TextView textOrderAmount = ViewBindings.findChildViewById(rootView, R.id.text_orderamount);
            if (textOrderAmount == null) {
                break missingId;
            }

            id = R.id.text_ordertype;
            TextView textOrderTypeLabel = ViewBindings.findChildViewById(rootView, R.id.text_ordertype);
            if (textOrderTypeLabel == null) {
                break missingId;
            }

            id = R.id.tv_near_expected_profit;
            TextView nearExpectedProfit = ViewBindings.findChildViewById(rootView, R.id.tv_near_expected_profit);
            if (nearExpectedProfit == null) {
                break missingId;
            }

            id = R.id.tv_near_investment;
            TextView nearInvestment = ViewBindings.findChildViewById(rootView, R.id.tv_near_investment);
            if (nearInvestment == null) {
                break missingId;
            }

            id = R.id.tv_near_opening_time;
            TextView nearOpeningTime = ViewBindings.findChildViewById(rootView, R.id.tv_near_opening_time);
            if (nearOpeningTime == null) {
                break missingId;
            }

            id = R.id.tv_near_take_profit;
            TextView nearTakeProfit = ViewBindings.findChildViewById(rootView, R.id.tv_near_take_profit);
            if (nearTakeProfit == null) {
                break missingId;
            }

            // The root cast needs no lookup because the root can never be missing, but it throws
            // ClassCastException if the layout's top view is not a LinearLayout.
            return new OptionTradeExpandOrderInfoBinding((LinearLayout) rootView, imgOrderType,
                    ivCardType, lineIsTest, textCreatePrice, textCreateTime, textExtraInfo,
                    textOrderSp, textOrderSpPrice, textOrderTypeValue, textOrderAmount,
                    textOrderTypeLabel, nearExpectedProfit, nearInvestment, nearOpeningTime,
                    nearTakeProfit);
        }
        // Only reached through a break; for example, if every view through text_order_spprice is
        // found but text_order_type is not, the message ends in id/text_order_type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
