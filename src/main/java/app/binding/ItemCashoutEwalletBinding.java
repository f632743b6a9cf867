/*
 * Binds the item_cashout_ewallet layout, whose root must be a LinearLayout. inflate builds the
 * tree and calls bind. bind finds eleven child views by ID in a fixed order and returns a binding
 * whose fields carry names different from the IDs, or throws with the first ID that was not found.
 * The fields are final and set once, so each binding holds the views of the one tree it was bound
 * to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;
import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.trade211.R;

public final class ItemCashoutEwalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * checkView and splitLine are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View checkView;

    @NonNull
    public final RoundImageView bankImage;

    @NonNull
    public final AppCompatImageView walletUnconfirmIcon;

    @NonNull
    public final LinearLayout cashoutMethodLine;

    @NonNull
    public final LinearLayout centerContentLayout;

    /**
     * walletLayout comes from ll_wallet and is typed ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout walletLayout;

    @NonNull
    public final TextView bankAccountText;

    @NonNull
    public final TextView bankNameText;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView unbundlingText;

    @NonNull
    public final View splitLine;

    /**
     * The parameters are named after the IDs and are stored under new names, for example imgBank
     * into bankImage, ivWalletUnConfirm into walletUnconfirmIcon and viewSpiltLine into splitLine.
     */
    private ItemCashoutEwalletBinding(@NonNull LinearLayout rootView, @NonNull View checkView,
            @NonNull RoundImageView imgBank, @NonNull AppCompatImageView ivWalletUnConfirm,
            @NonNull LinearLayout lineCashoutMethod, @NonNull LinearLayout llCenterContent,
            @NonNull ConstraintLayout llWallet, @NonNull TextView tvBankaccount,
            @NonNull TextView tvBankname, @NonNull TextView tvState, @NonNull TextView tvUnbundling,
            @NonNull View viewSpiltLine) {
        this.rootView = rootView;
        this.checkView = checkView;
        this.bankImage = imgBank;
        this.walletUnconfirmIcon = ivWalletUnConfirm;
        this.cashoutMethodLine = lineCashoutMethod;
        this.centerContentLayout = llCenterContent;
        this.walletLayout = llWallet;
        this.bankAccountText = tvBankaccount;
        this.bankNameText = tvBankname;
        this.stateText = tvState;
        this.unbundlingText = tvUnbundling;
        this.splitLine = viewSpiltLine;
    }

    @NonNull
    public static ItemCashoutEwalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it;
     * otherwise parent is used only to build the root's layout params.
     */
    @NonNull
    public static ItemCashoutEwalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cashout_ewallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, so a null result breaks out of missingId with id naming the
     * failed view. Reaching the return means all eleven views were found.
     */
    @NonNull
    public static ItemCashoutEwalletBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkView;
            View checkView = ViewUtils.findViewByIdRecursive(rootView, id);
            if (checkView == null) {
                break missingId;
            }

            id = R.id.img_bank;
            RoundImageView imgBank = ViewUtils.findViewByIdRecursive(rootView, id);
            if (imgBank == null) {
                break missingId;
            }

            // For example, if iv_wallet_un_confirm is absent, checkView and img_bank are found and
            // id is R.id.iv_wallet_un_confirm at the break. The message names that ID, and
            // line_cashout_method onward are not checked.
            id = R.id.iv_wallet_un_confirm;
            AppCompatImageView ivWalletUnConfirm = ViewUtils.findViewByIdRecursive(rootView, id);
            if (ivWalletUnConfirm == null) {
                break missingId;
            }

            id = R.id.line_cashout_method;
            LinearLayout lineCashoutMethod = ViewUtils.findViewByIdRecursive(rootView, id);
            if (lineCashoutMethod == null) {
                break missingId;
            }

            id = R.id.ll_center_content;
            LinearLayout llCenterContent = ViewUtils.findViewByIdRecursive(rootView, id);
            if (llCenterContent == null) {
                break missingId;
            }

            id = R.id.ll_wallet;
            ConstraintLayout llWallet = ViewUtils.findViewByIdRecursive(rootView, id);
            if (llWallet == null) {
                break missingId;
            }

            id = R.id.tv_bankaccount;
            TextView tvBankaccount = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvBankaccount == null) {
                break missingId;
            }

            id = R.id.tv_bankname;
            TextView tvBankname = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvBankname == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_unbundling;
            TextView tvUnbundling = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvUnbundling == null) {
                break missingId;
            }

            id = R.id.view_spilt_line;
            View viewSpiltLine = ViewUtils.findViewByIdRecursive(rootView, id);
            if (viewSpiltLine == null) {
                break missingId;
            }

            // The cast to LinearLayout comes after all lookups, so a root of another type fails
            // with ClassCastException and not with the missing-ID message.
            return new ItemCashoutEwalletBinding((LinearLayout) rootView, checkView, imgBank,
                    ivWalletUnConfirm, lineCashoutMethod, llCenterContent, llWallet, tvBankaccount,
                    tvBankname, tvState, tvUnbundling, viewSpiltLine);
        }
        // This line is reached only through a break, so id always holds the ID whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
