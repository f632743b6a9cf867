/*
 * Holds typed references to the views of the frag_leverage_amount_choose layout that carry the IDs
 * looked up below, so callers reach them without repeated searches. Construction runs one way:
 * inflate delegates to inflateWithParent, which inflates the layout and hands its root to bind.
 * bind looks up each required child and calls the private constructor only when all of them are
 * found. A missing ID makes bind throw rather than return a partly filled object, so every public
 * field is non-null once an instance exists. getRoot returns the layout's LinearLayout root for
 * the caller to attach or display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.module.optiontrade.view.LeverageYKSelectView;
import com.brilaria.fastxtrend.module.optiontrade.view.SeekBarUtilV4;
import com.brilaria.fastxtrend.view.leverageKeyBoard.LeverageKeyboardView;
import com.brilaria.trade211.R;

/**
 * Unchanging after construction: every field is final and assigned once in the constructor.
 * Instances come only from the static factories, because the constructor is private.
 */
public final class LeverageAmountChooseBinding implements ViewBinding {
    /**
     * The inflated layout's top view, exposed only through getRoot. bind casts it to LinearLayout,
     * so the layout's root element must be a LinearLayout or subclass, or bind fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name matches the layout ID R.id.AmoutSelectView as written, unlike the snake_case
     * pattern of the other IDs. Renaming the field alone does not change the ID that bind looks
     * up.
     */
    @NonNull
    public final LeverageYKSelectView AmoutSelectView;

    @NonNull
    public final CheckBox cbUseCoupon;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final ImageView ivAccountTypeTips;

    /**
     * ivClose and ivDialogClose are bound from two distinct IDs, iv_close and iv_dialog_close, and
     * both must be present for bind to succeed.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCouponQa;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final ImageView ivStopLossOrProfitEdit;

    /**
     * Declared with a custom view class, so the element with ID keyboard_view must be that class
     * or a subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LeverageKeyboardView keyboardView;

    @NonNull
    public final LinearLayout lineOptionBalanceCoupon;

    @NonNull
    public final LinearLayout lineOptionCoupon;

    @NonNull
    public final LinearLayout llBtnArea;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llKeyboard;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final LinearLayout llSelectLever;

    @NonNull
    public final LinearLayout llSetStopLossOrProfit;

    @NonNull
    public final LinearLayout llStopLossOrProfit;

    @NonNull
    public final LinearLayout llStopPlAndLeverage;

    /**
     * The three TintLinearLayout fields are checked by bind in the order buy, deposit, sell. If
     * several are missing, only optiontrade_buy is reported.
     */
    @NonNull
    public final TintLinearLayout optiontradeBuy;

    @NonNull
    public final TintLinearLayout optiontradeDeposit;

    @NonNull
    public final TintLinearLayout optiontradeSell;

    /**
     * Typed with a class nested in SeekBarUtilV4, so the layout element with ID
     * stopProfitLossSeekBar must declare that nested class or a subclass of it.
     */
    @NonNull
    public final SeekBarUtilV4.StopProfitLossSeekBar stopProfitLossSeekBar;

    /**
     * A framework Switch, so the element with ID switch_open_order must be android.widget.Switch
     * or a subclass of it.
     */
    @NonNull
    public final Switch switchOpenOrder;

    @NonNull
    public final TextView tvAccountType;

    @NonNull
    public final TextView tvAmountEnd;

    /**
     * Bound from the ID tv_amount_end_anther, spelled as the field is; the two must change
     * together.
     */
    @NonNull
    public final TextView tvAmountEndAnther;

    @NonNull
    public final TextView tvBalanceCoupon;

    @NonNull
    public final TextView tvBuyPrice;

    @NonNull
    public final TextView tvBuyText;

    @NonNull
    public final TextView tvCanNotCheckCouponText;

    @NonNull
    public final TextView tvCouponText;

    @NonNull
    public final TextView tvFreeMargin;

    @NonNull
    public final TextView tvPriceBuy;

    @NonNull
    public final TextView tvPriceSell;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProfitPip;

    @NonNull
    public final TextView tvProfitPipText;

    @NonNull
    public final TextView tvSellPrice;

    @NonNull
    public final TextView tvSellText;

    @NonNull
    public final TextView tvStopLoss;

    /**
     * Typed as AppTextView while its neighbours are plain TextViews, so this element in the layout
     * must be that class or a subclass for the cast in bind to pass.
     */
    @NonNull
    public final AppTextView tvStopLossAmount;

    @NonNull
    public final TextView tvStopProfit;

    @NonNull
    public final AppTextView tvStopProfitAmount;

    @NonNull
    public final TextView tvSymbol;

    @NonNull
    public final AppTextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleAndFee;

    @NonNull
    public final TextView tvTopDeposit;

    @NonNull
    public final TextView tvVolumeAndPointValue;

    /**
     * Typed as plain View, so any view type carrying ID view_line satisfies it. It is the last ID
     * that bind checks.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private so that instances come only from bind, which has already ensured every argument is
     * non-null. The constructor stores the references and does no validation of its own.
     */
    private LeverageAmountChooseBinding(@NonNull LinearLayout rootView,
            @NonNull LeverageYKSelectView AmoutSelectView, @NonNull CheckBox cbUseCoupon, @NonNull EditText etAmount,
            @NonNull ImageView ivAccountTypeTips, @NonNull ImageView ivClose, @NonNull ImageView ivCouponQa,
            @NonNull ImageView ivDialogClose, @NonNull ImageView ivStopLossOrProfitEdit, @NonNull LeverageKeyboardView keyboardView,
            @NonNull LinearLayout lineOptionBalanceCoupon, @NonNull LinearLayout lineOptionCoupon, @NonNull LinearLayout llBtnArea,
            @NonNull LinearLayout llEdit, @NonNull LinearLayout llKeyboard, @NonNull LinearLayout llLeft,
            @NonNull LinearLayout llRight, @NonNull LinearLayout llSelectLever, @NonNull LinearLayout llSetStopLossOrProfit,
            @NonNull LinearLayout llStopLossOrProfit, @NonNull LinearLayout llStopPlAndLeverage, @NonNull TintLinearLayout optiontradeBuy,
            @NonNull TintLinearLayout optiontradeDeposit, @NonNull TintLinearLayout optiontradeSell,
            @NonNull SeekBarUtilV4.StopProfitLossSeekBar stopProfitLossSeekBar, @NonNull Switch switchOpenOrder, @NonNull TextView tvAccountType,
            @NonNull TextView tvAmountEnd, @NonNull TextView tvAmountEndAnther, @NonNull TextView tvBalanceCoupon, @NonNull TextView tvBuyPrice,
            @NonNull TextView tvBuyText, @NonNull TextView tvCanNotCheckCouponText, @NonNull TextView tvCouponText, @NonNull TextView tvFreeMargin,
            @NonNull TextView tvPriceBuy, @NonNull TextView tvPriceSell, @NonNull TextView tvProductName, @NonNull TextView tvProfitPip,
            @NonNull TextView tvProfitPipText, @NonNull TextView tvSellPrice, @NonNull TextView tvSellText, @NonNull TextView tvStopLoss,
            @NonNull AppTextView tvStopLossAmount, @NonNull TextView tvStopProfit, @NonNull AppTextView tvStopProfitAmount,
            @NonNull TextView tvSymbol, @NonNull AppTextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvTitleAndFee,
            @NonNull TextView tvTopDeposit, @NonNull TextView tvVolumeAndPointValue, @NonNull View viewLine) {
        // The assignments mirror the parameter list one to one. Adding a view means adding a
        // field, a parameter, an assignment here, a lookup in bind and an argument in bind's
        // constructor call. Many parameters share a type, so the compiler cannot catch two
        // arguments swapped out of position.
        this.rootView = rootView;
        this.AmoutSelectView = AmoutSelectView;
        this.cbUseCoupon = cbUseCoupon;
        this.etAmount = etAmount;
        this.ivAccountTypeTips = ivAccountTypeTips;
        this.ivClose = ivClose;
        this.ivCouponQa = ivCouponQa;
        this.ivDialogClose = ivDialogClose;
        this.ivStopLossOrProfitEdit = ivStopLossOrProfitEdit;
        this.keyboardView = keyboardView;
        this.lineOptionBalanceCoupon = lineOptionBalanceCoupon;
        this.lineOptionCoupon = lineOptionCoupon;
        this.llBtnArea = llBtnArea;
        this.llEdit = llEdit;
        this.llKeyboard = llKeyboard;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.llSelectLever = llSelectLever;
        this.llSetStopLossOrProfit = llSetStopLossOrProfit;
        this.llStopLossOrProfit = llStopLossOrProfit;
        this.llStopPlAndLeverage = llStopPlAndLeverage;
        this.optiontradeBuy = optiontradeBuy;
        this.optiontradeDeposit = optiontradeDeposit;
        this.optiontradeSell = optiontradeSell;
        this.stopProfitLossSeekBar = stopProfitLossSeekBar;
        this.switchOpenOrder = switchOpenOrder;
        this.tvAccountType = tvAccountType;
        this.tvAmountEnd = tvAmountEnd;
        this.tvAmountEndAnther = tvAmountEndAnther;
        this.tvBalanceCoupon = tvBalanceCoupon;
        this.tvBuyPrice = tvBuyPrice;
        this.tvBuyText = tvBuyText;
        this.tvCanNotCheckCouponText = tvCanNotCheckCouponText;
        this.tvCouponText = tvCouponText;
        this.tvFreeMargin = tvFreeMargin;
        this.tvPriceBuy = tvPriceBuy;
        this.tvPriceSell = tvPriceSell;
        this.tvProductName = tvProductName;
        this.tvProfitPip = tvProfitPip;
        this.tvProfitPipText = tvProfitPipText;
        this.tvSellPrice = tvSellPrice;
        this.tvSellText = tvSellText;
        this.tvStopLoss = tvStopLoss;
        this.tvStopLossAmount = tvStopLossAmount;
        this.tvStopProfit = tvStopProfit;
        this.tvStopProfitAmount = tvStopProfitAmount;
        this.tvSymbol = tvSymbol;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvTitleAndFee = tvTitleAndFee;
        this.tvTopDeposit = tvTopDeposit;
        this.tvVolumeAndPointValue = tvVolumeAndPointValue;
        this.viewLine = viewLine;
    }

    /**
     * Meets the ViewBinding contract with the narrower LinearLayout return type, a covariant
     * override, so callers get LinearLayout methods without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
     * and attaching is left to the caller.
     */
    @NonNull
    public static LeverageAmountChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, since parent.addView
     * is then called on it directly. With attachToParent false, a null parent is accepted.
     */
    @NonNull
    public static LeverageAmountChooseBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
        // than parent. Passing parent still lets LayoutInflater build LayoutParams of the parent's
        // type from the root's layout_ attributes. Inflating with true would return parent
        // instead, and bind would cast and search the wrong view.
        View root = inflater.inflate(R.layout.frag_leverage_amount_choose, parent, false);
        // Attaching is done by hand after inflation. addView appends the root as the last child of
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached. If an ID is missing, the exception is thrown with
        // the root already added to parent.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as its tree holds every required ID and
     * its root is a LinearLayout. All lookups happen once here, so the binding keeps the views
     * found at this moment and does not follow later changes to the tree.
     */
    @NonNull
    public static LeverageAmountChooseBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Because it is set before each search, it still
        // names the failing view when control leaves the labeled block.
        int id;
        // A labeled block used as a single failure exit. Any null lookup breaks out to the throw
        // below, and success returns from inside the block, so code after the block runs only when
        // a view was missing.
        missingId: {
            id = R.id.AmoutSelectView;
            // findChildViewById searches the descendants of rootView, not rootView itself. The
            // result is cast to the declared local type at this assignment, so a wrong element
            // type fails here with ClassCastException, not with the missing-view message.
            LeverageYKSelectView AmoutSelectView = ViewBindings.findChildViewById(rootView, id);
            // Each check runs before the next lookup, so the search stops at the first missing ID
            // and only that one is reported. For example, if both et_amount and tv_tip are absent,
            // the message names et_amount, since it is checked earlier.
            if (AmoutSelectView == null) {
                break missingId;
            }
            id = R.id.cb_use_coupon;
            CheckBox cbUseCoupon = ViewBindings.findChildViewById(rootView, id);
            if (cbUseCoupon == null) {
                break missingId;
            }
            id = R.id.et_amount;
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }
            id = R.id.iv_account_type_tips;
            ImageView ivAccountTypeTips = ViewBindings.findChildViewById(rootView, id);
            if (ivAccountTypeTips == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_coupon_qa;
            ImageView ivCouponQa = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponQa == null) {
                break missingId;
            }
            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogClose == null) {
                break missingId;
            }
            id = R.id.iv_stop_loss_or_profit_edit;
            ImageView ivStopLossOrProfitEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivStopLossOrProfitEdit == null) {
                break missingId;
            }
            id = R.id.keyboard_view;
            LeverageKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }
            id = R.id.line_option_balance_coupon;
            LinearLayout lineOptionBalanceCoupon = ViewBindings.findChildViewById(rootView, id);
            if (lineOptionBalanceCoupon == null) {
                break missingId;
            }
            id = R.id.line_option_coupon;
            LinearLayout lineOptionCoupon = ViewBindings.findChildViewById(rootView, id);
            if (lineOptionCoupon == null) {
                break missingId;
            }
            id = R.id.ll_btn_area;
            LinearLayout llBtnArea = ViewBindings.findChildViewById(rootView, id);
            if (llBtnArea == null) {
                break missingId;
            }
            id = R.id.ll_edit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }
            id = R.id.ll_keyboard;
            LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (llKeyboard == null) {
                break missingId;
            }
            id = R.id.ll_left;
            LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }
            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }
            id = R.id.ll_select_lever;
            LinearLayout llSelectLever = ViewBindings.findChildViewById(rootView, id);
            if (llSelectLever == null) {
                break missingId;
            }
            id = R.id.ll_set_stop_loss_or_profit;
            LinearLayout llSetStopLossOrProfit = ViewBindings.findChildViewById(rootView, id);
            if (llSetStopLossOrProfit == null) {
                break missingId;
            }
            id = R.id.ll_stop_loss_or_profit;
            LinearLayout llStopLossOrProfit = ViewBindings.findChildViewById(rootView, id);
            if (llStopLossOrProfit == null) {
                break missingId;
            }
            id = R.id.ll_stop_pl_and_leverage;
            LinearLayout llStopPlAndLeverage = ViewBindings.findChildViewById(rootView, id);
            if (llStopPlAndLeverage == null) {
                break missingId;
            }
            id = R.id.optiontrade_buy;
            TintLinearLayout optiontradeBuy = ViewBindings.findChildViewById(rootView, id);
            if (optiontradeBuy == null) {
                break missingId;
            }
            id = R.id.optiontrade_deposit;
            TintLinearLayout optiontradeDeposit = ViewBindings.findChildViewById(rootView, id);
            if (optiontradeDeposit == null) {
                break missingId;
            }
            id = R.id.optiontrade_sell;
            TintLinearLayout optiontradeSell = ViewBindings.findChildViewById(rootView, id);
            if (optiontradeSell == null) {
                break missingId;
            }
            // The ID is camelCase here, matching the field name. The lookup uses the layout's ID
            // exactly as declared.
            id = R.id.stopProfitLossSeekBar;
            SeekBarUtilV4.StopProfitLossSeekBar stopProfitLossSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (stopProfitLossSeekBar == null) {
                break missingId;
            }
            id = R.id.switch_open_order;
            Switch switchOpenOrder = ViewBindings.findChildViewById(rootView, id);
            if (switchOpenOrder == null) {
                break missingId;
            }
            id = R.id.tv_account_type;
            TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountType == null) {
                break missingId;
            }
            id = R.id.tv_amount_end;
            TextView tvAmountEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountEnd == null) {
                break missingId;
            }
            id = R.id.tv_amount_end_anther;
            TextView tvAmountEndAnther = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountEndAnther == null) {
                break missingId;
            }
            id = R.id.tv_balance_coupon;
            TextView tvBalanceCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceCoupon == null) {
                break missingId;
            }
            id = R.id.tv_buy_price;
            TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyPrice == null) {
                break missingId;
            }
            id = R.id.tv_buy_text;
            TextView tvBuyText = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyText == null) {
                break missingId;
            }
            id = R.id.tv_can_not_check_coupon_text;
            TextView tvCanNotCheckCouponText = ViewBindings.findChildViewById(rootView, id);
            if (tvCanNotCheckCouponText == null) {
                break missingId;
            }
            id = R.id.tv_coupon_text;
            TextView tvCouponText = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponText == null) {
                break missingId;
            }
            id = R.id.tv_free_margin;
            TextView tvFreeMargin = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeMargin == null) {
                break missingId;
            }
            id = R.id.tv_price_buy;
            TextView tvPriceBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceBuy == null) {
                break missingId;
            }
            id = R.id.tv_price_sell;
            TextView tvPriceSell = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceSell == null) {
                break missingId;
            }
            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }
            id = R.id.tv_profit_pip;
            TextView tvProfitPip = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitPip == null) {
                break missingId;
            }
            id = R.id.tv_profit_pip_text;
            TextView tvProfitPipText = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitPipText == null) {
                break missingId;
            }
            id = R.id.tv_sell_price;
            TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSellPrice == null) {
                break missingId;
            }
            id = R.id.tv_sell_text;
            TextView tvSellText = ViewBindings.findChildViewById(rootView, id);
            if (tvSellText == null) {
                break missingId;
            }
            id = R.id.tv_stop_loss;
            TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvStopLoss == null) {
                break missingId;
            }
            // Assigned to an AppTextView local, so a plain TextView with ID tv_stop_loss_amount
            // would fail this cast even though it is found.
            id = R.id.tv_stop_loss_amount;
            AppTextView tvStopLossAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvStopLossAmount == null) {
                break missingId;
            }
            id = R.id.tv_stop_profit;
            TextView tvStopProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvStopProfit == null) {
                break missingId;
            }
            id = R.id.tv_stop_profit_amount;
            AppTextView tvStopProfitAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvStopProfitAmount == null) {
                break missingId;
            }
            id = R.id.tv_symbol;
            TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbol == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            AppTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_title_and_fee;
            TextView tvTitleAndFee = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAndFee == null) {
                break missingId;
            }
            id = R.id.tv_top_deposit;
            TextView tvTopDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvTopDeposit == null) {
                break missingId;
            }
            id = R.id.tv_volume_and_point_value;
            TextView tvVolumeAndPointValue = ViewBindings.findChildViewById(rootView, id);
            if (tvVolumeAndPointValue == null) {
                break missingId;
            }
            // The last lookup. Passing this check means every required view was found, and control
            // falls through to the constructor call.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast on rootView throws
            // ClassCastException if the root is another type, and the arguments must stay in the
            // constructor's parameter order.
            return new LeverageAmountChooseBinding((LinearLayout) rootView, AmoutSelectView, cbUseCoupon,
                    etAmount, ivAccountTypeTips, ivClose, ivCouponQa, ivDialogClose, ivStopLossOrProfitEdit,
                    keyboardView, lineOptionBalanceCoupon, lineOptionCoupon, llBtnArea, llEdit, llKeyboard,
                    llLeft, llRight, llSelectLever, llSetStopLossOrProfit, llStopLossOrProfit,
                    llStopPlAndLeverage, optiontradeBuy, optiontradeDeposit, optiontradeSell,
                    stopProfitLossSeekBar, switchOpenOrder, tvAccountType, tvAmountEnd, tvAmountEndAnther,
                    tvBalanceCoupon, tvBuyPrice, tvBuyText, tvCanNotCheckCouponText, tvCouponText,
                    tvFreeMargin, tvPriceBuy, tvPriceSell, tvProductName, tvProfitPip, tvProfitPipText,
                    tvSellPrice, tvSellText, tvStopLoss, tvStopLossAmount, tvStopProfit, tvStopProfitAmount,
                    tvSymbol, tvTip, tvTitle, tvTitleAndFee, tvTopDeposit, tvVolumeAndPointValue, viewLine);
        }
        // getResourceName turns the numeric ID left in id into its full resource name in
        // package:type/entry form, so the message names the layout ID rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with that name appended. No binding is returned, so
        // callers never receive an object with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
