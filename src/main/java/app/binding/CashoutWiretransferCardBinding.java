/*
 * Wraps an inflated wire-transfer cashout card layout as a set of typed, non-null view references.
 * bind walks the card's children in a fixed order, one ID at a time, and builds the object only
 * once all eleven required views are found; otherwise it throws naming the first ID that failed.
 * inflate and inflateWithParent create the views from R.layout.item_cashout_wiretransfer_card and
 * then pass them to bind, so every path yields a fully populated instance or an exception. The
 * fields are final and set once in the private constructor, so callers can read them but not
 * replace them.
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

import com.brilaria.fastxtrend.view.RoundImageView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CashoutWiretransferCardBinding implements ViewBinding {
    /**
     * Root of the card: the view passed to bind, cast to LinearLayout, rather than one found among
     * its children.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 勾选框*
     */
    @NonNull
    public final View checkView;
    /**
     * 银行卡图标*
     */
    @NonNull
    public final RoundImageView imgBank;
    /**
     * 钱包未确认*
     */
    @NonNull
    public final AppCompatImageView ivWalletUnConfirm;
    /**
     * Found by R.id.line_cashout_method; like every field here it is required, so a layout without
     * that ID makes bind throw.
     */
    @NonNull
    public final LinearLayout lineCashoutMethod;
    /**
     * Found by R.id.ll_center_content, the fifth lookup in bind.
     */
    @NonNull
    public final LinearLayout llCenterContent;
    /**
     * 钱包的布局*
     */
    @NonNull
    public final ConstraintLayout llWallet;
    /**
     * 出金银行的余额*
     */
    @NonNull
    public final TextView tvBankBalance;
    /**
     * 银行卡号*
     */
    @NonNull
    public final TextView tvBankaccount;
    /**
     * 银行名称*
     */
    @NonNull
    public final TextView tvBankname;
    /**
     * Found by R.id.tv_unbundling, the tenth and second-to-last lookup in bind.
     */
    @NonNull
    public final TextView tvUnbundling;
    /**
     * 分割线*
     */
    @NonNull
    public final View viewSpiltLine;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private CashoutWiretransferCardBinding(@NonNull LinearLayout rootView, @NonNull View checkView,
            @NonNull RoundImageView imgBank, @NonNull AppCompatImageView ivWalletUnConfirm,
            @NonNull LinearLayout lineCashoutMethod, @NonNull LinearLayout llCenterContent,
            @NonNull ConstraintLayout llWallet, @NonNull TextView tvBankBalance,
            @NonNull TextView tvBankaccount, @NonNull TextView tvBankname,
            @NonNull TextView tvUnbundling, @NonNull View viewSpiltLine) {
        this.rootView = rootView;
        this.checkView = checkView;
        this.imgBank = imgBank;
        this.ivWalletUnConfirm = ivWalletUnConfirm;
        this.lineCashoutMethod = lineCashoutMethod;
        this.llCenterContent = llCenterContent;
        this.llWallet = llWallet;
        this.tvBankBalance = tvBankBalance;
        this.tvBankaccount = tvBankaccount;
        this.tvBankname = tvBankname;
        this.tvUnbundling = tvUnbundling;
        this.viewSpiltLine = viewSpiltLine;
    }

    /**
     * Returns the root LinearLayout; this is the view callers add to a hierarchy, not any of the
     * child fields.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashoutWiretransferCardBinding bind(@NonNull View view) {
        int id;

        // id is set before every lookup so the exception names the first missing view; reordering
        // the checks changes which id is reported when several are missing.
        id = R.id.checkView;
        // findChildViewById searches the descendants of view, so an ID carried only by the root
        // itself is not matched here.
        View checkView = ViewBindings.findChildViewById(view, R.id.checkView);
        if (checkView != null) {
            id = R.id.img_bank;
            RoundImageView img_bank = ViewBindings.findChildViewById(view, R.id.img_bank);
            if (img_bank != null) {
                id = R.id.iv_wallet_un_confirm;
                AppCompatImageView iv_wallet_un_confirm = ViewBindings.findChildViewById(view, R.id.iv_wallet_un_confirm);
                if (iv_wallet_un_confirm != null) {
                    id = R.id.line_cashout_method;
                    LinearLayout line_cashout_method = ViewBindings.findChildViewById(view, R.id.line_cashout_method);
                    if (line_cashout_method != null) {
                        id = R.id.ll_center_content;
                        LinearLayout ll_center_content = ViewBindings.findChildViewById(view, R.id.ll_center_content);
                        if (ll_center_content != null) {
                            id = R.id.ll_wallet;
                            ConstraintLayout ll_wallet = ViewBindings.findChildViewById(view, R.id.ll_wallet);
                            if (ll_wallet != null) {
                                id = R.id.tv_bank_balance;
                                TextView tv_bank_balance = ViewBindings.findChildViewById(view, R.id.tv_bank_balance);
                                if (tv_bank_balance != null) {
                                    id = R.id.tv_bankaccount;
                                    TextView tv_bankaccount = ViewBindings.findChildViewById(view, R.id.tv_bankaccount);
                                    if (tv_bankaccount != null) {
                                        id = R.id.tv_bankname;
                                        TextView tv_bankname = ViewBindings.findChildViewById(view, R.id.tv_bankname);
                                        if (tv_bankname != null) {
                                            id = R.id.tv_unbundling;
                                            TextView tv_unbundling = ViewBindings.findChildViewById(view, R.id.tv_unbundling);
                                            if (tv_unbundling != null) {
                                                id = R.id.view_spilt_line;
                                                View view_spilt_line = ViewBindings.findChildViewById(view, R.id.view_spilt_line);
                                                if (view_spilt_line != null) {
                                                    // The cast runs only after all lookups succeed, so a
                                                    // root that is not a LinearLayout fails with
                                                    // ClassCastException rather than the missing-view
                                                    // exception.
                                                    return new CashoutWiretransferCardBinding((LinearLayout) view,
                                                            checkView,
                                                            img_bank,
                                                            iv_wallet_un_confirm,
                                                            line_cashout_method,
                                                            ll_center_content,
                                                            ll_wallet,
                                                            tv_bank_balance,
                                                            tv_bankaccount,
                                                            tv_bankname,
                                                            tv_unbundling,
                                                            view_spilt_line);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check fails, with id holding the failing ID; for example, if
        // tv_bankname and tv_unbundling are both absent, the nest stops at tv_bankname and the
        // message ends in id/tv_bankname.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));

    }

    /**
     * Inflates with no parent and no attaching, so the root gets no parent-derived LayoutParams
     * and the caller must add getRoot() itself.
     */
    @NonNull
    public static CashoutWiretransferCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CashoutWiretransferCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams from the
        // parent while leaving the actual add to the next step.
        View itemView = inflater.inflate(R.layout.item_cashout_wiretransfer_card, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(itemView);
        }
        // bind runs after any addView, so a missing view throws with the card already attached to
        // parent.
        return bind(itemView);
    }
}
