/*
 * Connects the views of the act_add_simulation_amount layout to typed fields: an amount EditText
 * with a delete icon, a back icon, an AmountKeyboardView, a RecyclerView of choices and several
 * TextViews. Callers get an instance from an inflate method, which builds the view tree and passes
 * its root to bind, or they call bind directly on a root that is already inflated. bind resolves
 * every id in a fixed order and either returns a fully populated binding or throws, so no field is
 * null afterwards. Every field is final and set only by the private constructor, so one binding
 * always reflects a single view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardView;
import com.brilaria.trade211.R;

public final class AddSimulationAmountBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is private and exposed through getRoot, which keeps its
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final ImageView etDelete;

    @NonNull
    public final ImageView goBack;

    @NonNull
    public final AmountKeyboardView keyboardView;

    @NonNull
    public final TintLinearLayout lineRoot;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RoundImageView rechargeIoc;

    @NonNull
    public final RecyclerView rvMoneyChoose;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final AppTextView tvDeposit;

    @NonNull
    public final TextView tvSymbol;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    @NonNull
    public final TextView viewRecommend;

    /**
     * Only bind calls this, and only after each argument has passed its null check, so the
     * references are stored without further checks.
     */
    private AddSimulationAmountBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
            @NonNull ImageView etDelete, @NonNull ImageView goBack,
            @NonNull AmountKeyboardView keyboardView, @NonNull TintLinearLayout lineRoot,
            @NonNull NestedScrollView scrollView, @NonNull RoundImageView rechargeIoc,
            @NonNull RecyclerView rvMoneyChoose, @NonNull TextView titleTv, @NonNull AppTextView tvDeposit,
            @NonNull TextView tvSymbol, @NonNull TextView tvTip, @NonNull TextView tvTitle,
            @NonNull View viewLine, @NonNull TextView viewRecommend) {
        this.rootView = rootView;
        this.etAmount = etAmount;
        this.etDelete = etDelete;
        this.goBack = goBack;
        this.keyboardView = keyboardView;
        this.lineRoot = lineRoot;
        this.scrollView = scrollView;
        this.rechargeIoc = rechargeIoc;
        this.rvMoneyChoose = rvMoneyChoose;
        this.titleTv = titleTv;
        this.tvDeposit = tvDeposit;
        this.tvSymbol = tvSymbol;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
        this.viewRecommend = viewRecommend;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up fifteen views under rootView and returns a binding that holds them. The first id
     * with no match stops the search and is reported in a NullPointerException. A view of the
     * wrong class under a matching id fails instead with ClassCastException at its assignment.
     */
    @NonNull
    public static AddSimulationAmountBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be reported by name.
        int id;
        // Each break leaves this block with id still set to the lookup that failed. Reaching the
        // return means every lookup succeeded, so the throw after the block runs only on a miss.
        missingId: {
            id = R.id.et_amount;
            // findChildViewById searches the children of rootView and returns null when rootView
            // is not a ViewGroup. A root of that kind therefore fails here, and et_amount is the
            // id reported.
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.et_del;
            ImageView etDelete = ViewBindings.findChildViewById(rootView, id);
            if (etDelete == null) {
                break missingId;
            }

            id = R.id.gobackView;
            ImageView goBack = ViewBindings.findChildViewById(rootView, id);
            if (goBack == null) {
                break missingId;
            }

            id = R.id.keyboard_view;
            AmountKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.line_root;
            TintLinearLayout lineRoot = ViewBindings.findChildViewById(rootView, id);
            if (lineRoot == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.recharge_ioc;
            RoundImageView rechargeIoc = ViewBindings.findChildViewById(rootView, id);
            if (rechargeIoc == null) {
                break missingId;
            }

            id = R.id.rv_money_choose;
            RecyclerView rvMoneyChoose = ViewBindings.findChildViewById(rootView, id);
            if (rvMoneyChoose == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv_deposit;
            AppTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvDeposit == null) {
                break missingId;
            }

            id = R.id.tv_symbol;
            TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbol == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_recommend;
            TextView viewRecommend = ViewBindings.findChildViewById(rootView, id);
            if (viewRecommend == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here, after all the lookups have passed.
            return new AddSimulationAmountBinding((LinearLayout) rootView, etAmount, etDelete, goBack,
                    keyboardView, lineRoot, scrollView, rechargeIoc, rvMoneyChoose, titleTv, tvDeposit,
                    tvSymbol, tvTip, tvTitle, viewLine, viewRecommend);
        }
        // getResourceName turns the numeric id into its qualified package:id/entry form. For
        // example, a missing et_del yields a message ending in ":id/et_del".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the layout_* attributes on the root are not resolved against a
     * container and the root is attached nowhere.
     */
    @NonNull
    public static AddSimulationAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddSimulationAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies LayoutParams and attaching is left to the
        // step below. When attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.act_add_simulation_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was added to parent.
        return bind(root);
    }
}
