/*
 * Binds an inflated layout's arrow icon, RecyclerView, two text views and a divider to public
 * final fields. Both inflate overloads end in bind, which searches for each child by id in a fixed
 * order and calls the private constructor only when all five are found. The first missing id ends
 * bind with a NullPointerException that carries its resource name. A returned binding therefore
 * always holds non-null views, and getRoot hands back the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code layout_leverage_select_yk.xml}; root is {@link LinearLayout}.
 */
public final class LeverageSelectYkBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the child with id img_selectamount_rightarrow.
     */
    @NonNull
    public final ImageView selectAmountArrow;

    /**
     * Holds the RecyclerView with id recycler_amount; this binding sets nothing on it.
     */
    @NonNull
    public final RecyclerView amountRecycler;

    @NonNull
    public final TextView contractVolume;

    @NonNull
    public final TextView pointValue;

    /**
     * Holds the child with id view_spilt_leverage_select.
     */
    @NonNull
    public final View leverageSelectDivider;

    /**
     * Private, so every instance has passed bind's null checks; each parameter is stored once
     * under its shorter field name.
     */
    private LeverageSelectYkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSelectamountRightarrow,
            @NonNull RecyclerView recyclerAmount, @NonNull TextView tvContractVolume,
            @NonNull TextView tvPointValue, @NonNull View viewSpiltLeverageSelect) {
        this.rootView = rootView;
        this.selectAmountArrow = imgSelectamountRightarrow;
        this.amountRecycler = recyclerAmount;
        this.contractVolume = tvContractVolume;
        this.pointValue = tvPointValue;
        this.leverageSelectDivider = viewSpiltLeverageSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeverageSelectYkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent-derived layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeverageSelectYkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with false and attaches in a separate step; when attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_leverage_select_yk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeverageSelectYkBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it names the failed one; e.g. a
        // missing tv_contract_volume is reported even if tv_point_value is also missing.
        int id;
        missingId: {
            id = R.id.img_selectamount_rightarrow;
            // findChildViewById searches only below rootView, so if rootView is not a ViewGroup
            // this first lookup already fails and img_selectamount_rightarrow is the id reported.
            ImageView imgSelectamountRightarrow = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectamountRightarrow == null) {
                break missingId;
            }
            id = R.id.recycler_amount;
            RecyclerView recyclerAmount = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAmount == null) {
                break missingId;
            }
            id = R.id.tv_contract_volume;
            TextView tvContractVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvContractVolume == null) {
                break missingId;
            }
            id = R.id.tv_point_value;
            TextView tvPointValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPointValue == null) {
                break missingId;
            }
            id = R.id.view_spilt_leverage_select;
            View viewSpiltLeverageSelect = ViewBindings.findChildViewById(rootView, id);
            if (viewSpiltLeverageSelect == null) {
                break missingId;
            }
            // The cast to LinearLayout runs only after all lookups succeed and throws
            // ClassCastException for another root type.
            return new LeverageSelectYkBinding((LinearLayout) rootView, imgSelectamountRightarrow,
                    recyclerAmount, tvContractVolume, tvPointValue, viewSpiltLeverageSelect);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
