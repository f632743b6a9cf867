/*
 * Binds the activity_select_mode layout, rooted in a TintLinearLayout, to two trade-option
 * containers, their starting-investment texts, a time text and a plain View. inflate creates the
 * view tree, and bind resolves the six children by id before constructing the binding. If an id
 * cannot be found, bind throws a NullPointerException with the resource name of the first missing
 * one. Fields are final and set only by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.lib.tint.TintLinearLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class SelectModeBinding implements ViewBinding {
    @NonNull
    private final TintLinearLayout rootView;

    @NonNull
    public final LinearLayout leverageTradeLayout;

    @NonNull
    public final LinearLayout quickTradeLayout;

    @NonNull
    public final TextView leverageStartingInvestment;

    @NonNull
    public final TextView quickStartingInvestment;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View tempView;

    /**
     * Reached only from bind after all six lookups return views.
     */
    private SelectModeBinding(@NonNull TintLinearLayout rootView, @NonNull LinearLayout llLeverageTrade,
            @NonNull LinearLayout llQuickTrade, @NonNull TextView tvLeverageStartingInvestment,
            @NonNull TextView tvQuickStartingInvestment, @NonNull TextView tvTime, @NonNull View viewTemp) {
        this.rootView = rootView;
        this.leverageTradeLayout = llLeverageTrade;
        this.quickTradeLayout = llQuickTrade;
        this.leverageStartingInvestment = tvLeverageStartingInvestment;
        this.quickStartingInvestment = tvQuickStartingInvestment;
        this.timeText = tvTime;
        this.tempView = viewTemp;
    }

    @Override
    @NonNull
    public TintLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectModeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root carries no container layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the check below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectModeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Lookup order is the leverage container, the quick container, their two texts, tv_time,
        // then view_temp; the first null ends the block.
        missingId: {
            id = R.id.ll_leverage_trade;
            LinearLayout llLeverageTrade = ViewUtils.findViewByIdRecursive(rootView, id);
            if (llLeverageTrade == null) {
                break missingId;
            }

            id = R.id.ll_quick_trade;
            LinearLayout llQuickTrade = ViewUtils.findViewByIdRecursive(rootView, id);
            if (llQuickTrade == null) {
                break missingId;
            }

            id = R.id.tv_leverage_starting_investment;
            TextView tvLeverageStartingInvestment = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvLeverageStartingInvestment == null) {
                break missingId;
            }

            id = R.id.tv_quick_starting_investment;
            TextView tvQuickStartingInvestment = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvQuickStartingInvestment == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_temp;
            View viewTemp = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewTemp == null) {
                break missingId;
            }

            // The root is cast to TintLinearLayout; a different root type throws
            // ClassCastException after all six lookups pass.
            return new SelectModeBinding((TintLinearLayout) rootView, llLeverageTrade, llQuickTrade,
                    tvLeverageStartingInvestment, tvQuickStartingInvestment, tvTime, viewTemp);
        }
        // Resolves id, still set to the failed lookup, into its resource name for the message; for
        // example, a missing tv_time gives a name ending in :id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
