/*
 * Wraps the views of the frag_cashin_gift_pack_2 layout in an object whose final public fields
 * point straight at its child views, so callers do not need to look them up again. Control runs
 * from either inflate overload, which inflates the layout, attaches it to a parent if asked, and
 * hands the root to bind. bind looks up each required child by id in a fixed order and stops at
 * the first one it cannot find, throwing an exception that names that id. Only when every lookup
 * succeeds does it cast the root and call the private constructor, so a built instance never holds
 * a null field. Nothing is shared between instances; each binding holds only references to the
 * views of one inflated hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot. Each field is
 * assigned exactly once, in the constructor, and is final, so the references cannot be swapped
 * after binding.
 */
public final class CashinGiftPackBinding2 implements ViewBinding {
    /**
     * Root of the bound hierarchy, kept private and exposed only through getRoot. bind casts the
     * incoming view to RelativeLayout before storing it, so a root of any other class fails with
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbAgreement;

    /**
     * Typed as DeleteIconEditText, so the view found under et_amount must be that class or a
     * subclass; a plain EditText under this id would fail the cast in bind.
     */
    @NonNull
    public final DeleteIconEditText etAmount;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout framelayoutUnpaid;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCloseRechargeGiveReward;

    @NonNull
    public final ImageView ivHelpUp;

    @NonNull
    public final ImageView ivIconHelp;

    @NonNull
    public final ImageView ivKeyboardArrow;

    @NonNull
    public final ImageView ivKeyboardClose;

    @NonNull
    public final AmountKeyboardViewV3 keyboardView;

    @NonNull
    public final CustomGiftPackLinearLayout llKeyboard;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llNsv;

    @NonNull
    public final LinearLayout llPaymentMethod;

    @NonNull
    public final LinearLayout llQa;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final RelativeLayout rlAgreement;

    /**
     * Holds the view with id rl_recharge_give_reward_banner. It is a separate field from
     * rltRechargeGiveRewardBanner below, whose id begins rlt_, so both ids must exist in the
     * layout for bind to succeed.
     */
    @NonNull
    public final RCRelativeLayout rlRechargeGiveRewardBanner;

    @NonNull
    public final RelativeLayout rltRechargeGiveReward;

    @NonNull
    public final RCRelativeLayout rltRechargeGiveRewardBanner;

    @NonNull
    public final RelativeLayout rltRechargeGiveRewardText;

    @NonNull
    public final RecyclerView rvMoneyChoose;

    /**
     * Despite the rv prefix this field is a ListViewForScrollView, not a RecyclerView; code that
     * calls RecyclerView methods on it will not compile.
     */
    @NonNull
    public final ListViewForScrollView rvPaymentMethod;

    @NonNull
    public final RecyclerView rvQa;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvAgreementText;

    @NonNull
    public final AppTextView tvDeposit;

    @NonNull
    public final AppTextView tvDepositAnother;

    @NonNull
    public final TextView tvGiveAmount;

    @NonNull
    public final TextView tvLeftTitle;

    @NonNull
    public final TextView tvMoreQa;

    @NonNull
    public final TextView tvPaymentMethodText;

    @NonNull
    public final TextView tvRechargeGiveReward;

    @NonNull
    public final AppTextView tvRechargeGiveRewardBannerText;

    @NonNull
    public final TextView tvSymbol;

    @NonNull
    public final TextView tvTip;

    /**
     * Declared as plain View, so any view class placed under view_line satisfies the lookup. The
     * same holds for viewTop below.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewTop;

    /**
     * Private, so the only way to build an instance is through bind, after every lookup has
     * returned non-null. Many parameters share a type, for example the eleven TextViews and seven
     * ImageViews. Because the order here must match the argument order in bind, two swapped
     * arguments of the same type would still compile but bind the wrong views.
     */
    private CashinGiftPackBinding2(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgreement,
            @NonNull DeleteIconEditText etAmount, @NonNull FrameLayout frameLayout,
            @NonNull FrameLayout framelayoutUnpaid, @NonNull ImageView ivArrow,
            @NonNull ImageView ivClose, @NonNull ImageView ivCloseRechargeGiveReward,
            @NonNull ImageView ivHelpUp, @NonNull ImageView ivIconHelp,
            @NonNull ImageView ivKeyboardArrow, @NonNull ImageView ivKeyboardClose,
            @NonNull AmountKeyboardViewV3 keyboardView, @NonNull CustomGiftPackLinearLayout llKeyboard,
            @NonNull LinearLayout llLeft, @NonNull LinearLayout llNsv,
            @NonNull LinearLayout llPaymentMethod, @NonNull LinearLayout llQa,
            @NonNull LinearLayout llRight, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTop,
            @NonNull NestedScrollView nsv, @NonNull RelativeLayout rlAgreement,
            @NonNull RCRelativeLayout rlRechargeGiveRewardBanner,
            @NonNull RelativeLayout rltRechargeGiveReward,
            @NonNull RCRelativeLayout rltRechargeGiveRewardBanner,
            @NonNull RelativeLayout rltRechargeGiveRewardText, @NonNull RecyclerView rvMoneyChoose,
            @NonNull ListViewForScrollView rvPaymentMethod, @NonNull RecyclerView rvQa,
            @NonNull TextView tvAgreement, @NonNull TextView tvAgreementText,
            @NonNull AppTextView tvDeposit, @NonNull AppTextView tvDepositAnother,
            @NonNull TextView tvGiveAmount, @NonNull TextView tvLeftTitle,
            @NonNull TextView tvMoreQa, @NonNull TextView tvPaymentMethodText,
            @NonNull TextView tvRechargeGiveReward,
            @NonNull AppTextView tvRechargeGiveRewardBannerText, @NonNull TextView tvSymbol,
            @NonNull TextView tvTip, @NonNull View viewLine, @NonNull View viewTop) {
        this.rootView = rootView;
        this.cbAgreement = cbAgreement;
        this.etAmount = etAmount;
        this.frameLayout = frameLayout;
        this.framelayoutUnpaid = framelayoutUnpaid;
        this.ivArrow = ivArrow;
        this.ivClose = ivClose;
        this.ivCloseRechargeGiveReward = ivCloseRechargeGiveReward;
        this.ivHelpUp = ivHelpUp;
        this.ivIconHelp = ivIconHelp;
        this.ivKeyboardArrow = ivKeyboardArrow;
        this.ivKeyboardClose = ivKeyboardClose;
        this.keyboardView = keyboardView;
        this.llKeyboard = llKeyboard;
        this.llLeft = llLeft;
        this.llNsv = llNsv;
        this.llPaymentMethod = llPaymentMethod;
        this.llQa = llQa;
        this.llRight = llRight;
        this.llRoot = llRoot;
        this.llTop = llTop;
        this.nsv = nsv;
        this.rlAgreement = rlAgreement;
        this.rlRechargeGiveRewardBanner = rlRechargeGiveRewardBanner;
        this.rltRechargeGiveReward = rltRechargeGiveReward;
        this.rltRechargeGiveRewardBanner = rltRechargeGiveRewardBanner;
        this.rltRechargeGiveRewardText = rltRechargeGiveRewardText;
        this.rvMoneyChoose = rvMoneyChoose;
        this.rvPaymentMethod = rvPaymentMethod;
        this.rvQa = rvQa;
        this.tvAgreement = tvAgreement;
        this.tvAgreementText = tvAgreementText;
        this.tvDeposit = tvDeposit;
        this.tvDepositAnother = tvDepositAnother;
        this.tvGiveAmount = tvGiveAmount;
        this.tvLeftTitle = tvLeftTitle;
        this.tvMoreQa = tvMoreQa;
        this.tvPaymentMethodText = tvPaymentMethodText;
        this.tvRechargeGiveReward = tvRechargeGiveReward;
        this.tvRechargeGiveRewardBannerText = tvRechargeGiveRewardBannerText;
        this.tvSymbol = tvSymbol;
        this.tvTip = tvTip;
        this.viewLine = viewLine;
        this.viewTop = viewTop;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to RelativeLayout. This is valid because
     * bind has already cast the root to that type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for when no parent is known yet. The view is returned detached, and the
     * caller must add getRoot to a container itself.
     */
    @NonNull
    public static CashinGiftPackBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not create layout params for the root from its
        // layout_ attributes. The root therefore gets its size only from the container it is later
        // added to.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null; otherwise addView below throws
     * NullPointerException. When attachToParent is false, parent may still be given so the root
     * gets layout params suited to it without being attached.
     */
    @NonNull
    public static CashinGiftPackBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because with true LayoutInflater returns the parent
        // rather than the layout root, and bind would then search the wrong view. Passing parent
        // here still lets the root receive layout params sized for that parent.
        View root = inflater.inflate(R.layout.frag_cashin_gift_pack_2, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation, so the root already has its layout params
            // when the parent receives it.
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view still throws even though the root is
        // already in parent's hierarchy at that point.
        return bind(root);
    }

    /**
     * rootView must be the root of frag_cashin_gift_pack_2, or a RelativeLayout whose subtree
     * holds every id checked below. Any id that is absent ends the method with an exception
     * instead of returning a partial binding.
     */
    @NonNull
    public static CashinGiftPackBinding2 bind(@NonNull View rootView) {
        // Looks up every required child view; the id of the first missing one is reported.
        int id;
        // The labeled block lets each failed check jump past the constructor call to the error
        // code at its end, with id still holding the failing id. Check order decides which id is
        // reported: if both et_amount and tv_tip were absent, the message would name et_amount,
        // since it is checked second.
        missingId: {
            // id is reassigned before every lookup, so at any break it names exactly the view that
            // was not found. Reordering an assignment after its lookup would report the previous
            // id instead.
            id = R.id.cb_agreement;
            // findChildViewById is generic, so the cast to CheckBox happens at this assignment. A
            // view of another class under this id throws ClassCastException here, not the
            // missing-view message. The same applies to every typed lookup below.
            CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreement == null) {
                break missingId;
            }

            id = R.id.et_amount;
            DeleteIconEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.framelayout_unpaid;
            FrameLayout framelayoutUnpaid = ViewBindings.findChildViewById(rootView, id);
            if (framelayoutUnpaid == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_close_recharge_give_reward;
            ImageView ivCloseRechargeGiveReward = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseRechargeGiveReward == null) {
                break missingId;
            }

            id = R.id.iv_help_up;
            ImageView ivHelpUp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelpUp == null) {
                break missingId;
            }

            id = R.id.iv_icon_help;
            ImageView ivIconHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivIconHelp == null) {
                break missingId;
            }

            id = R.id.iv_keyboard_arrow;
            ImageView ivKeyboardArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivKeyboardArrow == null) {
                break missingId;
            }

            id = R.id.iv_keyboard_close;
            ImageView ivKeyboardClose = ViewBindings.findChildViewById(rootView, id);
            if (ivKeyboardClose == null) {
                break missingId;
            }

            id = R.id.keyboard_view;
            // The numeric keypad view is looked up like any other child; bind does nothing to
            // connect it to etAmount, so any link between the two must be set up by the caller.
            AmountKeyboardViewV3 keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.ll_keyboard;
            CustomGiftPackLinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (llKeyboard == null) {
                break missingId;
            }

            id = R.id.ll_left;
            LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.ll_nsv;
            LinearLayout llNsv = ViewBindings.findChildViewById(rootView, id);
            if (llNsv == null) {
                break missingId;
            }

            id = R.id.ll_payment_method;
            LinearLayout llPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (llPaymentMethod == null) {
                break missingId;
            }

            id = R.id.ll_qa;
            LinearLayout llQa = ViewBindings.findChildViewById(rootView, id);
            if (llQa == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.rl_agreement;
            RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
            if (rlAgreement == null) {
                break missingId;
            }

            id = R.id.rl_recharge_give_reward_banner;
            RCRelativeLayout rlRechargeGiveRewardBanner = ViewBindings.findChildViewById(rootView, id);
            if (rlRechargeGiveRewardBanner == null) {
                break missingId;
            }

            id = R.id.rlt_recharge_give_reward;
            RelativeLayout rltRechargeGiveReward = ViewBindings.findChildViewById(rootView, id);
            if (rltRechargeGiveReward == null) {
                break missingId;
            }

            id = R.id.rlt_recharge_give_reward_banner;
            RCRelativeLayout rltRechargeGiveRewardBanner = ViewBindings.findChildViewById(rootView, id);
            if (rltRechargeGiveRewardBanner == null) {
                break missingId;
            }

            id = R.id.rlt_recharge_give_reward_text;
            RelativeLayout rltRechargeGiveRewardText = ViewBindings.findChildViewById(rootView, id);
            if (rltRechargeGiveRewardText == null) {
                break missingId;
            }

            id = R.id.rv_money_choose;
            RecyclerView rvMoneyChoose = ViewBindings.findChildViewById(rootView, id);
            if (rvMoneyChoose == null) {
                break missingId;
            }

            id = R.id.rv_payment_method;
            // The assignment target is ListViewForScrollView, so a RecyclerView placed under
            // rv_payment_method would fail the cast here, even though its id reads like the other
            // rv_ ids.
            ListViewForScrollView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.rv_qa;
            RecyclerView rvQa = ViewBindings.findChildViewById(rootView, id);
            if (rvQa == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_agreement_text;
            TextView tvAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementText == null) {
                break missingId;
            }

            id = R.id.tv_deposit;
            AppTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvDeposit == null) {
                break missingId;
            }

            id = R.id.tv_deposit_another;
            AppTextView tvDepositAnother = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositAnother == null) {
                break missingId;
            }

            id = R.id.tv_give_amount;
            TextView tvGiveAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvGiveAmount == null) {
                break missingId;
            }

            id = R.id.tv_left_title;
            TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftTitle == null) {
                break missingId;
            }

            id = R.id.tv_more_qa;
            TextView tvMoreQa = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreQa == null) {
                break missingId;
            }

            id = R.id.tv_payment_method_text;
            TextView tvPaymentMethodText = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMethodText == null) {
                break missingId;
            }

            id = R.id.tv_recharge_give_reward;
            TextView tvRechargeGiveReward = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeGiveReward == null) {
                break missingId;
            }

            id = R.id.tv_recharge_give_reward_banner_text;
            AppTextView tvRechargeGiveRewardBannerText = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeGiveRewardBannerText == null) {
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

            id = R.id.view_line;
            // A View target accepts any class, so this lookup fails only when the id is absent,
            // never on type.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The cast of rootView to
            // RelativeLayout happens only here, after all children were found, so a root of the
            // wrong type is reported only once every id is present.
            return new CashinGiftPackBinding2((RelativeLayout) rootView, cbAgreement, etAmount,
                    frameLayout, framelayoutUnpaid, ivArrow, ivClose, ivCloseRechargeGiveReward,
                    ivHelpUp, ivIconHelp, ivKeyboardArrow, ivKeyboardClose, keyboardView, llKeyboard,
                    llLeft, llNsv, llPaymentMethod, llQa, llRight, llRoot, llTop, nsv, rlAgreement,
                    rlRechargeGiveRewardBanner, rltRechargeGiveReward, rltRechargeGiveRewardBanner,
                    rltRechargeGiveRewardText, rvMoneyChoose, rvPaymentMethod, rvQa, tvAgreement,
                    tvAgreementText, tvDeposit, tvDepositAnother, tvGiveAmount, tvLeftTitle,
                    tvMoreQa, tvPaymentMethodText, tvRechargeGiveReward, tvRechargeGiveRewardBannerText,
                    tvSymbol, tvTip, viewLine, viewTop);
        }
        // Turns the numeric id into its resource name, in package:type/entry form, so the message
        // shows a readable name instead of an integer. The id always comes from R, so the
        // resources of the root's context can resolve it.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resource name. A caller that wants to
        // recover from a mismatched layout must catch that type, because bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
