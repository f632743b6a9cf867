/*
 * Holds typed references to the views of the inflated frag_cash_out_bank_card layout. Both inflate
 * overloads end in bind, which looks up seven child views by id in a fixed order. It builds the
 * binding only if all of them are present, and otherwise throws with the first missing id. The
 * root view is held twice, as the private rootLayout behind getRoot and as the public
 * rootContainer, and both refer to the same RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.trade211.R;

/**
 * 提现银行卡页（frag_cash_out_bank_card）。
 *
 * <p>{@link #rootLayout}：根 {@link RelativeLayout}；{@link #listBank}：银行卡 {@link ListViewForScrollView}；
 * {@link #addNewWalletLayout} 添加新钱包入口；{@link #emptyBanksText}：无银行卡时提示；
 * {@link #limitExplainText}：限额说明；{@link #lineMorebank}/{@link #moreBankText}/{@link #splitLine}：更多银行行。
 */
public final class CashOutBankCardBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout lineMorebank;
    @NonNull
    public final ListViewForScrollView listBank;
    /**
     * Not a looked-up child: bind passes the cast root for both this field and rootLayout, so
     * rootContainer is the same object getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootContainer;
    /**
     * Bound from the text_add_newwallet id and assigned as a LinearLayout; a view of another type
     * under that id fails the assignment with ClassCastException.
     */
    @NonNull
    public final LinearLayout addNewWalletLayout;
    @NonNull
    public final TextView emptyBanksText;
    @NonNull
    public final TextView limitExplainText;
    @NonNull
    public final TextView moreBankText;
    /**
     * Bound from view_spilt_line and kept as a plain View, so a view of any type under that id is
     * accepted.
     */
    @NonNull
    public final View splitLine;

    private CashOutBankCardBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout lineMorebank,
            @NonNull ListViewForScrollView listBank,
            @NonNull RelativeLayout rootContainer,
            @NonNull LinearLayout addNewWalletLayout,
            @NonNull TextView emptyBanksText,
            @NonNull TextView limitExplainText,
            @NonNull TextView moreBankText,
            @NonNull View splitLine
    ) {
        this.rootLayout = rootLayout;
        this.lineMorebank = lineMorebank;
        this.listBank = listBank;
        this.rootContainer = rootContainer;
        this.addNewWalletLayout = addNewWalletLayout;
        this.emptyBanksText = emptyBanksText;
        this.limitExplainText = limitExplainText;
        this.moreBankText = moreBankText;
        this.splitLine = splitLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CashOutBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashOutBankCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here; attachment happens below through addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_cash_out_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashOutBankCardBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the message below names the view that broke
        // out of the block.
        int id;
        missingId: {
            id = R.id.line_morebank;
            LinearLayout lineMorebank = ViewBindings.findChildViewById(rootView, id);
            if (lineMorebank == null) {
                break missingId;
            }
            id = R.id.list_bank;
            ListViewForScrollView listBank = ViewBindings.findChildViewById(rootView, id);
            if (listBank == null) {
                break missingId;
            }
            // The root is cast before the remaining lookups, so a root that is not a
            // RelativeLayout throws ClassCastException even if a later id would have been missing.
            RelativeLayout rootContainer = (RelativeLayout) rootView;
            id = R.id.text_add_newwallet;
            LinearLayout addNewWalletLayout = ViewBindings.findChildViewById(rootView, id);
            if (addNewWalletLayout == null) {
                break missingId;
            }
            id = R.id.text_empty_banks;
            TextView emptyBanksText = ViewBindings.findChildViewById(rootView, id);
            if (emptyBanksText == null) {
                break missingId;
            }
            id = R.id.text_limit_explain;
            TextView limitExplainText = ViewBindings.findChildViewById(rootView, id);
            if (limitExplainText == null) {
                break missingId;
            }
            id = R.id.text_morebank;
            TextView moreBankText = ViewBindings.findChildViewById(rootView, id);
            if (moreBankText == null) {
                break missingId;
            }
            // This is the last lookup; if it passes, every view the constructor needs has been
            // found.
            id = R.id.view_spilt_line;
            View splitLine = ViewBindings.findChildViewById(rootView, id);
            if (splitLine == null) {
                break missingId;
            }
            // rootContainer fills both the first and the fourth parameter, so rootLayout and
            // rootContainer share one object.
            return new CashOutBankCardBinding(
                    rootContainer,
                    lineMorebank,
                    listBank,
                    rootContainer,
                    addNewWalletLayout,
                    emptyBanksText,
                    limitExplainText,
                    moreBankText,
                    splitLine
            );
        }
        // Reached only by a break, with id still holding the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
