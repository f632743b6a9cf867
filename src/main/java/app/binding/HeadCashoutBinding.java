/*
 * Binds the head_cashout layout into an existing container instead of creating a separate root.
 * inflate attaches the inflated views directly to parent and then binds parent itself, so getRoot
 * returns that container. bind looks up fifteen views by resource ID in a fixed order and throws,
 * naming the first missing ID, when a lookup returns null. Most field names differ from the ID
 * names, and the constructor maps one to the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;
import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintImageView;
import com.brilaria.trade211.R;

import java.util.Objects;

public final class HeadCashoutBinding implements ViewBinding {
    /**
     * This is typed as a plain View because bind stores whatever view it is given without a cast;
     * when the binding is created through inflate, it is the parent passed in.
     */
    @NonNull
    private final View rootView;

    /**
     * getAllButton comes from bt_getall and inputMoney from ed_inputMoney.
     */
    @NonNull
    public final TextView getAllButton;

    @NonNull
    public final EditText inputMoney;

    /**
     * clearButton comes from et_clear_cashout and is a TintImageView.
     */
    @NonNull
    public final TintImageView clearButton;

    @NonNull
    public final LinearLayout feeInfoDetailLine;

    @NonNull
    public final LinearLayout inputMoneyLine;

    /**
     * splitOrderPrompt comes from line_split_order_prompt and is a TextView, while the other line_
     * IDs bind LinearLayouts.
     */
    @NonNull
    public final TextView splitOrderPrompt;

    @NonNull
    public final LinearLayout arrivalAmountLayout;

    @NonNull
    public final AppTextView feeTips;

    @NonNull
    public final TextView addCardOrWiretransferText;

    @NonNull
    public final TextView addEwalletTopText;

    @NonNull
    public final AppTextView arrivalAmount;

    @NonNull
    public final AppTextView cashoutJn;

    @NonNull
    public final TextView dollarText;

    @NonNull
    public final TextView inputTips;

    @NonNull
    public final TextView totalMoney;

    /**
     * The parameters follow the same order as the lookups in bind. Each parameter is named after
     * its ID and is stored in a field with a different name, for example btGetall into
     * getAllButton and tvTotalMoney into totalMoney.
     */
    private HeadCashoutBinding(@NonNull View rootView, @NonNull TextView btGetall,
            @NonNull EditText edInputMoney, @NonNull TintImageView etClearCashout,
            @NonNull LinearLayout lineFeeinfoDetail, @NonNull LinearLayout lineInputMoney,
            @NonNull TextView lineSplitOrderPrompt, @NonNull LinearLayout llArrivalAmount,
            @NonNull AppTextView textFeeTips, @NonNull TextView tvAddCardOrWiretransfer,
            @NonNull TextView tvAddEwalletTop, @NonNull AppTextView tvArrivalAmount,
            @NonNull AppTextView tvCashoutJn, @NonNull TextView tvDollar,
            @NonNull TextView tvInputTips, @NonNull TextView tvTotalMoney) {
        this.rootView = rootView;
        this.getAllButton = btGetall;
        this.inputMoney = edInputMoney;
        this.clearButton = etClearCashout;
        this.feeInfoDetailLine = lineFeeinfoDetail;
        this.inputMoneyLine = lineInputMoney;
        this.splitOrderPrompt = lineSplitOrderPrompt;
        this.arrivalAmountLayout = llArrivalAmount;
        this.feeTips = textFeeTips;
        this.addCardOrWiretransferText = tvAddCardOrWiretransfer;
        this.addEwalletTopText = tvAddEwalletTop;
        this.arrivalAmount = tvArrivalAmount;
        this.cashoutJn = tvCashoutJn;
        this.dollarText = tvDollar;
        this.inputTips = tvInputTips;
        this.totalMoney = tvTotalMoney;
    }

    /**
     * This variant has no attachToParent flag and no parent-less form, because the two-argument
     * LayoutInflater.inflate adds the inflated content to parent at once. requireNonNull throws
     * NullPointerException with the message "parent" before anything is inflated.
     */
    @NonNull
    public static HeadCashoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The value returned by inflate is not kept: with a non-null root and attachment it is
        // parent itself, which is what bind receives next.
        inflater.inflate(R.layout.head_cashout, parent);
        // If a lookup fails, the exception comes after the views were already added to parent, and
        // they stay there.
        return bind(parent);
    }

    /**
     * bind accepts any view under which all fifteen IDs are found. It stores the view as is, so
     * the root can be of any View type.
     */
    @NonNull
    public static HeadCashoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // For example, if tv_dollar is missing, the first twelve lookups succeed and id is
            // R.id.tv_dollar at the break, so the message names tv_dollar. tv_input_tips and
            // tv_totalMoney are never looked up.
            id = R.id.bt_getall;
            TextView btGetall = ViewUtils.findViewByIdRecursive(rootView, id);
            if (btGetall == null) {
                break missingId;
            }

            id = R.id.ed_inputMoney;
            EditText edInputMoney = ViewUtils.findViewByIdRecursive(rootView, id);
            if (edInputMoney == null) {
                break missingId;
            }

            id = R.id.et_clear_cashout;
            TintImageView etClearCashout = ViewUtils.findViewByIdRecursive(rootView, id);
            if (etClearCashout == null) {
                break missingId;
            }

            id = R.id.line_feeinfo_detail;
            LinearLayout lineFeeinfoDetail = ViewUtils.findViewByIdRecursive(rootView, id);
            if (lineFeeinfoDetail == null) {
                break missingId;
            }

            id = R.id.line_input_money;
            LinearLayout lineInputMoney = ViewUtils.findViewByIdRecursive(rootView, id);
            if (lineInputMoney == null) {
                break missingId;
            }

            id = R.id.line_split_order_prompt;
            TextView lineSplitOrderPrompt = ViewUtils.findViewByIdRecursive(rootView, id);
            if (lineSplitOrderPrompt == null) {
                break missingId;
            }

            id = R.id.ll_arrival_amount;
            LinearLayout llArrivalAmount = ViewUtils.findViewByIdRecursive(rootView, id);
            if (llArrivalAmount == null) {
                break missingId;
            }

            id = R.id.text_fee_tips;
            AppTextView textFeeTips = ViewUtils.findViewByIdRecursive(rootView, id);
            if (textFeeTips == null) {
                break missingId;
            }

            id = R.id.tv_add_card_or_wiretransfer;
            TextView tvAddCardOrWiretransfer = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvAddCardOrWiretransfer == null) {
                break missingId;
            }

            id = R.id.tv_add_ewallet_top;
            TextView tvAddEwalletTop = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvAddEwalletTop == null) {
                break missingId;
            }

            id = R.id.tv_arrival_amount;
            AppTextView tvArrivalAmount = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvArrivalAmount == null) {
                break missingId;
            }

            id = R.id.tv_cashout_jn;
            AppTextView tvCashoutJn = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvCashoutJn == null) {
                break missingId;
            }

            id = R.id.tv_dollar;
            TextView tvDollar = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvDollar == null) {
                break missingId;
            }

            id = R.id.tv_input_tips;
            TextView tvInputTips = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvInputTips == null) {
                break missingId;
            }

            id = R.id.tv_totalMoney;
            TextView tvTotalMoney = ViewUtils.findViewByIdRecursive(rootView, id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            // All fifteen views are non-null at this point, and rootView is passed through without
            // a cast.
            return new HeadCashoutBinding(rootView, btGetall, edInputMoney, etClearCashout,
                    lineFeeinfoDetail, lineInputMoney, lineSplitOrderPrompt, llArrivalAmount,
                    textFeeTips, tvAddCardOrWiretransfer, tvAddEwalletTop, tvArrivalAmount,
                    tvCashoutJn, tvDollar, tvInputTips, tvTotalMoney);
        }
        // id names the first missing view, and getResourceName expands it to the full resource
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
