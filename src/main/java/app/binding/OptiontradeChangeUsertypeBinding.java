/*
 * Holds typed references to the seventeen required child views of the optiontrade_change_usertype
 * layout, whose root is a ConstraintLayout. Either inflate method inflates that layout and passes
 * the root to bind. bind searches the root's children for each ID in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names that resource. If every
 * view is found, bind casts the root and passes all eighteen views to the private constructor. The
 * fields are final, so a binding keeps the same view references for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class OptiontradeChangeUsertypeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it already typed as
     * ConstraintLayout, so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgUserBalanceEWallet;

    @NonNull
    public final ImageView imgUserBalanceSimulation;

    @NonNull
    public final ImageView imgUserBalanceTruth;

    @NonNull
    public final LinearLayout lineUserEWallet;

    @NonNull
    public final LinearLayout lineUserSimulation;

    @NonNull
    public final LinearLayout lineUserTruth;

    @NonNull
    public final TextView textUserBalanceEWallet;

    /**
     * 用户余额
     */
    @NonNull
    public final TextView textUserBalanceSimulation;

    @NonNull
    public final TextView textUserBalanceTruth;

    /**
     * Declared as AppTextView rather than TextView, so the view found under tv_add_simulation must
     * be of that class; the same requirement applies to tvBuyCardEWallet and tvToDeposit.
     */
    @NonNull
    public final AppTextView tvAddSimulation;

    @NonNull
    public final TextView tvBalanceEWalletText;

    @NonNull
    public final AppTextView tvBuyCardEWallet;

    /**
     * 账户类型文本
     */
    @NonNull
    public final TextView tvDemoAccount;

    @NonNull
    public final TextView tvRealAccount;

    @NonNull
    public final AppTextView tvToDeposit;

    /**
     * A plain View field, so bind only checks that a view with this ID exists, not which subclass
     * it is; viewTop is handled the same way.
     */
    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewTop;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor itself only stores them.
     */
    private OptiontradeChangeUsertypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgUserBalanceEWallet, @NonNull ImageView imgUserBalanceSimulation,
            @NonNull ImageView imgUserBalanceTruth, @NonNull LinearLayout lineUserEWallet,
            @NonNull LinearLayout lineUserSimulation, @NonNull LinearLayout lineUserTruth,
            @NonNull TextView textUserBalanceEWallet, @NonNull TextView textUserBalanceSimulation,
            @NonNull TextView textUserBalanceTruth, @NonNull AppTextView tvAddSimulation,
            @NonNull TextView tvBalanceEWalletText, @NonNull AppTextView tvBuyCardEWallet,
            @NonNull TextView tvDemoAccount, @NonNull TextView tvRealAccount,
            @NonNull AppTextView tvToDeposit, @NonNull View viewBottom, @NonNull View viewTop) {
        this.rootView = rootView;
        this.imgUserBalanceEWallet = imgUserBalanceEWallet;
        this.imgUserBalanceSimulation = imgUserBalanceSimulation;
        this.imgUserBalanceTruth = imgUserBalanceTruth;
        this.lineUserEWallet = lineUserEWallet;
        this.lineUserSimulation = lineUserSimulation;
        this.lineUserTruth = lineUserTruth;
        this.textUserBalanceEWallet = textUserBalanceEWallet;
        this.textUserBalanceSimulation = textUserBalanceSimulation;
        this.textUserBalanceTruth = textUserBalanceTruth;
        this.tvAddSimulation = tvAddSimulation;
        this.tvBalanceEWalletText = tvBalanceEWalletText;
        this.tvBuyCardEWallet = tvBuyCardEWallet;
        this.tvDemoAccount = tvDemoAccount;
        this.tvRealAccount = tvRealAccount;
        this.tvToDeposit = tvToDeposit;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptiontradeChangeUsertypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root is returned unattached, and it is
        // not given layout parameters from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptiontradeChangeUsertypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; addView does it only when attachToParent is
        // true, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.optiontrade_change_usertype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptiontradeChangeUsertypeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives each failed lookup one shared exit: break jumps past the return
        // to the code that reports the ID last stored in id.
        missingId: {
            id = R.id.img_user_balance_e_wallet;
            // findChildViewById infers its return type from the variable, so a view with this ID
            // but of an unrelated class causes ClassCastException here instead of a missing-view
            // error.
            ImageView imgUserBalanceEWallet = ViewBindings.findChildViewById(rootView, id);
            if (imgUserBalanceEWallet == null) {
                break missingId;
            }

            id = R.id.img_user_balance_simulation;
            ImageView imgUserBalanceSimulation = ViewBindings.findChildViewById(rootView, id);
            if (imgUserBalanceSimulation == null) {
                break missingId;
            }

            id = R.id.img_user_balance_truth;
            ImageView imgUserBalanceTruth = ViewBindings.findChildViewById(rootView, id);
            if (imgUserBalanceTruth == null) {
                break missingId;
            }

            id = R.id.line_user_e_wallet;
            LinearLayout lineUserEWallet = ViewBindings.findChildViewById(rootView, id);
            if (lineUserEWallet == null) {
                break missingId;
            }

            id = R.id.line_user_simulation;
            LinearLayout lineUserSimulation = ViewBindings.findChildViewById(rootView, id);
            if (lineUserSimulation == null) {
                break missingId;
            }

            id = R.id.line_user_truth;
            LinearLayout lineUserTruth = ViewBindings.findChildViewById(rootView, id);
            if (lineUserTruth == null) {
                break missingId;
            }

            id = R.id.text_user_balance_e_wallet;
            TextView textUserBalanceEWallet = ViewBindings.findChildViewById(rootView, id);
            if (textUserBalanceEWallet == null) {
                break missingId;
            }

            id = R.id.text_user_balance_simulation;
            TextView textUserBalanceSimulation = ViewBindings.findChildViewById(rootView, id);
            if (textUserBalanceSimulation == null) {
                break missingId;
            }

            id = R.id.text_user_balance_truth;
            TextView textUserBalanceTruth = ViewBindings.findChildViewById(rootView, id);
            if (textUserBalanceTruth == null) {
                break missingId;
            }

            id = R.id.tv_add_simulation;
            AppTextView tvAddSimulation = ViewBindings.findChildViewById(rootView, id);
            if (tvAddSimulation == null) {
                break missingId;
            }

            id = R.id.tv_balance_e_wallet_text;
            TextView tvBalanceEWalletText = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceEWalletText == null) {
                break missingId;
            }

            id = R.id.tv_buy_card_e_wallet;
            AppTextView tvBuyCardEWallet = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyCardEWallet == null) {
                break missingId;
            }

            id = R.id.tv_demo_account;
            TextView tvDemoAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDemoAccount == null) {
                break missingId;
            }

            id = R.id.tv_real_account;
            TextView tvRealAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvRealAccount == null) {
                break missingId;
            }

            id = R.id.tv_to_deposit;
            AppTextView tvToDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvToDeposit == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // This is the last lookup; getting past it means all seventeen IDs were found.
            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // The root is cast only after all lookups have succeeded. A root that is not a
            // ConstraintLayout therefore throws ClassCastException here, and no missing-ID message
            // is produced.
            return new OptiontradeChangeUsertypeBinding((ConstraintLayout) rootView,
                    imgUserBalanceEWallet, imgUserBalanceSimulation, imgUserBalanceTruth,
                    lineUserEWallet, lineUserSimulation, lineUserTruth, textUserBalanceEWallet,
                    textUserBalanceSimulation, textUserBalanceTruth, tvAddSimulation,
                    tvBalanceEWalletText, tvBuyCardEWallet, tvDemoAccount, tvRealAccount,
                    tvToDeposit, viewBottom, viewTop);
        }
        // Reached only through a break, so id holds the first ID that was not found;
        // getResourceName turns it into a readable package-qualified name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
