/*
 * Binds the item_cashout_bank_card layout, a LinearLayout root with eleven required child views,
 * to typed public fields. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up each child by id in a fixed order, stops at the first one it cannot find and
 * throws, and otherwise hands the root and every found view to the private constructor. All fields
 * are final, so one binding always refers to the single view tree it was built from.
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
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.trade211.R;

/**
 * Callers read the public fields directly instead of calling findViewById. Each field is non-null
 * because bind throws before construction if any lookup fails.
 */
public final class CashOutBankCardBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View checkView;

    @NonNull
    public final RoundImageView imgBank;

    @NonNull
    public final AppCompatImageView ivWalletUnConfirm;

    @NonNull
    public final LinearLayout lineCashoutMethod;

    @NonNull
    public final LinearLayout llCenterContent;

    @NonNull
    public final ConstraintLayout llWallet;

    @NonNull
    public final TextView tvBankBalance;

    @NonNull
    public final TextView tvBankState;

    @NonNull
    public final TextView tvBankname;

    @NonNull
    public final TextView tvUnbundling;

    @NonNull
    public final View viewSpiltLine;

    /**
     * The constructor is private, so bind is the only way to build an instance, and bind runs only
     * after every required view has been found.
     */
    private CashOutBankCardBinding2(@NonNull LinearLayout rootView, @NonNull View checkView,
            @NonNull RoundImageView imgBank, @NonNull AppCompatImageView ivWalletUnConfirm,
            @NonNull LinearLayout lineCashoutMethod, @NonNull LinearLayout llCenterContent,
            @NonNull ConstraintLayout llWallet, @NonNull TextView tvBankBalance,
            @NonNull TextView tvBankState, @NonNull TextView tvBankname,
            @NonNull TextView tvUnbundling, @NonNull View viewSpiltLine) {
        this.rootView = rootView;
        this.checkView = checkView;
        this.imgBank = imgBank;
        this.ivWalletUnConfirm = ivWalletUnConfirm;
        this.lineCashoutMethod = lineCashoutMethod;
        this.llCenterContent = llCenterContent;
        this.llWallet = llWallet;
        this.tvBankBalance = tvBankBalance;
        this.tvBankState = tvBankState;
        this.tvBankname = tvBankname;
        this.tvUnbundling = tvUnbundling;
        this.viewSpiltLine = viewSpiltLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashOutBankCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build the root's layout parameters from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashOutBankCardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater create layout parameters
        // suited to parent without attaching the view. Attaching is done on the next lines so that
        // root stays the layout's own root; inflating with attach set to true would return the
        // parent instead.
        View root = inflater.inflate(R.layout.item_cashout_bank_card, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null for this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashOutBankCardBinding2 bind(@NonNull View rootView) {
        // id records the lookup in progress. When a lookup fails, break leaves the block with id
        // still set to the missing view's id, and the code after the block uses it for the error
        // message.
        int id;
        missingId: {
            id = R.id.checkView;
            // findChildViewById searches the root's descendants, not the root itself, so a null
            // result means no child in the inflated tree has this id.
            View checkView = ViewBindings.findChildViewById(rootView, id);
            if (checkView == null) {
                break missingId;
            }

            id = R.id.img_bank;
            RoundImageView imgBank = ViewBindings.findChildViewById(rootView, id);
            if (imgBank == null) {
                break missingId;
            }

            id = R.id.iv_wallet_un_confirm;
            AppCompatImageView ivWalletUnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (ivWalletUnConfirm == null) {
                break missingId;
            }

            id = R.id.line_cashout_method;
            LinearLayout lineCashoutMethod = ViewBindings.findChildViewById(rootView, id);
            if (lineCashoutMethod == null) {
                break missingId;
            }

            id = R.id.ll_center_content;
            LinearLayout llCenterContent = ViewBindings.findChildViewById(rootView, id);
            if (llCenterContent == null) {
                break missingId;
            }

            id = R.id.ll_wallet;
            ConstraintLayout llWallet = ViewBindings.findChildViewById(rootView, id);
            if (llWallet == null) {
                break missingId;
            }

            id = R.id.tv_bank_balance;
            TextView tvBankBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBankBalance == null) {
                break missingId;
            }

            // The first miss wins. If tv_bank_state and tv_unbundling were both absent, the
            // exception would name only tv_bank_state, because the later lookups never run.
            id = R.id.tv_bank_state;
            TextView tvBankState = ViewBindings.findChildViewById(rootView, id);
            if (tvBankState == null) {
                break missingId;
            }

            id = R.id.tv_bankname;
            TextView tvBankname = ViewBindings.findChildViewById(rootView, id);
            if (tvBankname == null) {
                break missingId;
            }

            id = R.id.tv_unbundling;
            TextView tvUnbundling = ViewBindings.findChildViewById(rootView, id);
            if (tvUnbundling == null) {
                break missingId;
            }

            id = R.id.view_spilt_line;
            View viewSpiltLine = ViewBindings.findChildViewById(rootView, id);
            if (viewSpiltLine == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. It runs only after all
            // eleven lookups succeed, so a root of another type causes a ClassCastException here,
            // not the missing-view exception.
            return new CashOutBankCardBinding2((LinearLayout) rootView, checkView, imgBank,
                    ivWalletUnConfirm, lineCashoutMethod, llCenterContent, llWallet, tvBankBalance,
                    tvBankState, tvBankname, tvUnbundling, viewSpiltLine);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // full package:type/entry name so the message is readable; it throws
        // Resources.NotFoundException if the id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
