/*
 * Binds the views of the dialog_option_trade_history_leverage layout, whose root is a
 * LinearLayout, to 29 typed public fields. inflate and inflateWithParent inflate that layout and
 * pass its root to bind, and bind can also be called on a root inflated elsewhere from the same
 * layout. bind looks up every child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Only then does it build the instance through the private
 * constructor. No view is optional, so every field is non-null once construction succeeds, and no
 * field changes afterwards.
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

/**
 * 杠杆交易历史详情弹窗 viewBinding
 */
public final class OptionTradeHistoryLeverageBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, held privately and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Image views come first in both the field list and the lookup order of bind; the order
     * matters only for which missing id gets reported first.
     */
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView tagIcon;
    /**
     * The four LinearLayout fields hold container layouts from the dialog and are bound under the
     * same null check as the leaf views.
     */
    @NonNull
    public final LinearLayout orderNumberLayout;
    @NonNull
    public final LinearLayout overnightDayLayout;
    @NonNull
    public final LinearLayout overnightDayTextLayout;
    @NonNull
    public final LinearLayout overnightFeeLayout;
    @NonNull
    public final TextView details;
    @NonNull
    public final TextView closePrice;
    /**
     * Declared as AppTextView, so the view at tv_close_time must be of that class or a subclass; a
     * view of another class there fails in bind with ClassCastException.
     */
    @NonNull
    public final AppTextView closeTime;
    @NonNull
    public final TextView closingMethod;
    @NonNull
    public final TextView direction;
    @NonNull
    public final TextView earnGuaranteeTip;
    @NonNull
    public final TextView investment;
    @NonNull
    public final TextView lever;
    @NonNull
    public final TextView leverType;
    /**
     * Another AppTextView; lots and lotsText are distinct views with their own ids, tv_lots and
     * tv_lots_text.
     */
    @NonNull
    public final AppTextView lots;
    @NonNull
    public final TextView lotsText;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView orderNumber;
    @NonNull
    public final TextView overnightDay;
    @NonNull
    public final TextView overnightDayText;
    @NonNull
    public final TextView overnightFee;
    @NonNull
    public final TextView overnightFeeText;
    @NonNull
    public final TextView pointValue;
    @NonNull
    public final TextView positionBuildingPrice;
    /**
     * The third AppTextView field, with the same class requirement as closeTime and lots.
     */
    @NonNull
    public final AppTextView positionBuildingTime;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView serviceCharges;

    /**
     * Parameters are positional, and 19 of them are declared TextView, so swapping two arguments
     * in bind compiles and silently binds the wrong views; keep that call in step with this list.
     */
    private OptionTradeHistoryLeverageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull ImageView ivTagIcon,
            @NonNull LinearLayout llOrderNumber, @NonNull LinearLayout llOvernightDay,
            @NonNull LinearLayout llOvernightDayText, @NonNull LinearLayout llOvernightFee,
            @NonNull TextView textDetails, @NonNull TextView tvClosePrice,
            @NonNull AppTextView tvCloseTime, @NonNull TextView tvClosingMethod,
            @NonNull TextView tvDirection, @NonNull TextView tvEarnGuaranteeTip,
            @NonNull TextView tvInvestment, @NonNull TextView tvLever,
            @NonNull TextView tvLeverType, @NonNull AppTextView tvLots,
            @NonNull TextView tvLotsText, @NonNull TextView tvName,
            @NonNull TextView tvOrderNumber, @NonNull TextView tvOvernightDay,
            @NonNull TextView tvOvernightDayText, @NonNull TextView tvOvernightFee,
            @NonNull TextView tvOvernightFeeText, @NonNull TextView tvPointValue,
            @NonNull TextView tvPositionBuildingPrice, @NonNull AppTextView tvPositionBuildingTime,
            @NonNull TextView tvPrice, @NonNull TextView tvServiceCharges) {
        // Each parameter is stored one to one under a field name without its iv, ll, tv or text
        // prefix.
        this.rootLayout = rootView;
        this.close = ivClose;
        this.icon = ivIcon;
        this.tagIcon = ivTagIcon;
        this.orderNumberLayout = llOrderNumber;
        this.overnightDayLayout = llOvernightDay;
        this.overnightDayTextLayout = llOvernightDayText;
        this.overnightFeeLayout = llOvernightFee;
        this.details = textDetails;
        this.closePrice = tvClosePrice;
        this.closeTime = tvCloseTime;
        this.closingMethod = tvClosingMethod;
        this.direction = tvDirection;
        this.earnGuaranteeTip = tvEarnGuaranteeTip;
        this.investment = tvInvestment;
        this.lever = tvLever;
        this.leverType = tvLeverType;
        this.lots = tvLots;
        this.lotsText = tvLotsText;
        this.name = tvName;
        this.orderNumber = tvOrderNumber;
        this.overnightDay = tvOvernightDay;
        this.overnightDayText = tvOvernightDayText;
        this.overnightFee = tvOvernightFee;
        this.overnightFeeText = tvOvernightFeeText;
        this.pointValue = tvPointValue;
        this.positionBuildingPrice = tvPositionBuildingPrice;
        this.positionBuildingTime = tvPositionBuildingTime;
        this.price = tvPrice;
        this.serviceCharges = tvServiceCharges;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, narrowing the View return type of ViewBinding.getRoot so
        // callers need no cast.
        return rootLayout;
    }

    @NonNull
    public static OptionTradeHistoryLeverageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateWithParent with no parent and no attachment; the root then carries no
        // layout params taken from a container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static OptionTradeHistoryLeverageBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attachToRoot stays false so inflate
        // returns the new root itself. With true it would return the parent, which bind cannot
        // bind against.
        View root = inflater.inflate(R.layout.dialog_option_trade_history_leverage, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; addView on null
            // throws before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionTradeHistoryLeverageBinding bind(@NonNull View rootView) {
        // A single id variable is reused for every lookup so the throw after each search reports
        // the id just tried.
        int id;
        id = R.id.iv_close;
        // findChildViewById returns null on no match; the generic result is cast to ImageView at
        // this assignment.
        ImageView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            // The message uses the full resource name of the id, in package:id/iv_close form,
            // because the raw int alone does not tell which view is missing.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_tag_icon;
        ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
        if (tagIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // From here on the container layouts are searched; a match may sit at any depth below the
        // root, but the root itself is not matched.
        id = R.id.ll_order_number;
        LinearLayout orderNumberLayout = ViewBindings.findChildViewById(rootView, id);
        if (orderNumberLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_overnight_day;
        LinearLayout overnightDayLayout = ViewBindings.findChildViewById(rootView, id);
        if (overnightDayLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_overnight_day_text;
        LinearLayout overnightDayTextLayout = ViewBindings.findChildViewById(rootView, id);
        if (overnightDayTextLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_overnight_fee;
        LinearLayout overnightFeeLayout = ViewBindings.findChildViewById(rootView, id);
        if (overnightFeeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_details;
        TextView details = ViewBindings.findChildViewById(rootView, id);
        if (details == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_close_price;
        TextView closePrice = ViewBindings.findChildViewById(rootView, id);
        if (closePrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_close_time;
        // The declared AppTextView type of this local decides the cast, so the id must resolve to
        // that class, not merely to some TextView.
        AppTextView closeTime = ViewBindings.findChildViewById(rootView, id);
        if (closeTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_closing_method;
        TextView closingMethod = ViewBindings.findChildViewById(rootView, id);
        if (closingMethod == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_direction;
        TextView direction = ViewBindings.findChildViewById(rootView, id);
        if (direction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Lookups run in the alphabetical order of the ids, as the fields do; adding a view means
        // adding a field, a constructor parameter, a block here and an argument below, all at
        // matching positions.
        id = R.id.tv_earn_guarantee_tip;
        TextView earnGuaranteeTip = ViewBindings.findChildViewById(rootView, id);
        if (earnGuaranteeTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_investment;
        TextView investment = ViewBindings.findChildViewById(rootView, id);
        if (investment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_lever;
        TextView lever = ViewBindings.findChildViewById(rootView, id);
        if (lever == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_lever_type;
        TextView leverType = ViewBindings.findChildViewById(rootView, id);
        if (leverType == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_lots;
        // Second AppTextView lookup, under the same class requirement as tv_close_time.
        AppTextView lots = ViewBindings.findChildViewById(rootView, id);
        if (lots == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_lots_text;
        TextView lotsText = ViewBindings.findChildViewById(rootView, id);
        if (lotsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_order_number;
        TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
        if (orderNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // overnightDay and overnightDayText are separate ids, as are overnightFee and
        // overnightFeeText; the layout must contain both views of each pair.
        id = R.id.tv_overnight_day;
        TextView overnightDay = ViewBindings.findChildViewById(rootView, id);
        if (overnightDay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_overnight_day_text;
        TextView overnightDayText = ViewBindings.findChildViewById(rootView, id);
        if (overnightDayText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_overnight_fee;
        TextView overnightFee = ViewBindings.findChildViewById(rootView, id);
        if (overnightFee == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_overnight_fee_text;
        TextView overnightFeeText = ViewBindings.findChildViewById(rootView, id);
        if (overnightFeeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_point_value;
        TextView pointValue = ViewBindings.findChildViewById(rootView, id);
        if (pointValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_position_building_price;
        TextView positionBuildingPrice = ViewBindings.findChildViewById(rootView, id);
        if (positionBuildingPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_position_building_time;
        // Last AppTextView lookup; a plain TextView at this id throws ClassCastException here
        // rather than the NullPointerException below.
        AppTextView positionBuildingTime = ViewBindings.findChildViewById(rootView, id);
        if (positionBuildingTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_price;
        TextView price = ViewBindings.findChildViewById(rootView, id);
        if (price == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Last lookup; getting past this check means all 29 children exist.
        id = R.id.tv_service_charges;
        TextView serviceCharges = ViewBindings.findChildViewById(rootView, id);
        if (serviceCharges == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast to LinearLayout only after every child has been found, so a root of
        // another class surfaces as ClassCastException once the id checks pass.
        return new OptionTradeHistoryLeverageBinding(
                (LinearLayout) rootView,
                close,
                icon,
                tagIcon,
                orderNumberLayout,
                overnightDayLayout,
                overnightDayTextLayout,
                overnightFeeLayout,
                details,
                closePrice,
                closeTime,
                closingMethod,
                direction,
                earnGuaranteeTip,
                investment,
                lever,
                leverType,
                lots,
                lotsText,
                name,
                orderNumber,
                overnightDay,
                overnightDayText,
                overnightFee,
                overnightFeeText,
                pointValue,
                positionBuildingPrice,
                positionBuildingTime,
                price,
                serviceCharges
        );
    }
}
