/*
 * Binds the views of the act_new_cashin layout to typed fields, so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each of 29 child ids in a fixed order and, only when all are present, passes them with
 * the root to the private constructor. The first id that yields no view ends the search and
 * surfaces as an exception naming that id, so an instance never holds a null view. Instances keep
 * only final references to the views and no other state.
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
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardView;
import com.brilaria.trade211.R;

public final class CashinBinding implements ViewBinding {
    /**
     * The layout's outermost view, kept private and exposed through getRoot. bind casts the view
     * it is given to RelativeLayout, so a root of any other class fails there with a
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is final and set once by the constructor from the lookup of its matching
     * id, so callers read these views directly and they cannot be swapped after binding.
     */
    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final DeleteIconEditText etAmount;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView gobackView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivCashinTipArrow;

    @NonNull
    public final ImageView ivCashinTipClose;

    @NonNull
    public final ImageView ivGuideAuthentication;

    @NonNull
    public final ImageView ivRechargeRules;

    @NonNull
    public final AmountKeyboardView keyboardView;

    @NonNull
    public final TintRelativeLayout llGuideAuthentication;

    @NonNull
    public final LinearLayout llSeizeASeat;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final RelativeLayout rlCashinTip;

    @NonNull
    public final RecyclerView rvMoneyChoose;

    /**
     * Declared and looked up as a ListViewForScrollView, so callers work with it through that
     * type, not as a RecyclerView like rvMoneyChoose.
     */
    @NonNull
    public final ListViewForScrollView rvPaymentMethod;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvAgreementText;

    @NonNull
    public final TextView tvCashinTipContent;

    @NonNull
    public final TextView tvCashinTipDeposit;

    @NonNull
    public final TextView tvCashinTipTitle;

    /**
     * Typed as AppTextView while the other text fields are plain TextView; bind requires the view
     * at tv_deposit to be of that class.
     */
    @NonNull
    public final AppTextView tvDeposit;

    @NonNull
    public final MarqueeForeverTextView tvGuideAuthentication;

    @NonNull
    public final TextView tvMorePaymentMethod;

    @NonNull
    public final TextView tvSymbol;

    @NonNull
    public final TextView tvTip;

    /**
     * Typed as plain View, so any view class at view_guide_seize_a_seat satisfies the lookup; the
     * same holds for viewLine.
     */
    @NonNull
    public final View viewGuideSeizeASeat;

    @NonNull
    public final View viewLine;

    /**
     * Private, so bind is the only way to obtain an instance. It stores the given references as
     * they are, and bind fills the parameters by position in this exact order.
     */
    private CashinBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgreement,
            @NonNull DeleteIconEditText etAmount, @NonNull FrameLayout frameLayout,
            @NonNull ImageView gobackView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivCashinTipArrow, @NonNull ImageView ivCashinTipClose,
            @NonNull ImageView ivGuideAuthentication, @NonNull ImageView ivRechargeRules,
            @NonNull AmountKeyboardView keyboardView,
            @NonNull TintRelativeLayout llGuideAuthentication,
            @NonNull LinearLayout llSeizeASeat, @NonNull NestedScrollView nsv,
            @NonNull RelativeLayout rlCashinTip, @NonNull RecyclerView rvMoneyChoose,
            @NonNull ListViewForScrollView rvPaymentMethod, @NonNull TextView titleTv,
            @NonNull TextView tvAgreement, @NonNull TextView tvAgreementText,
            @NonNull TextView tvCashinTipContent, @NonNull TextView tvCashinTipDeposit,
            @NonNull TextView tvCashinTipTitle, @NonNull AppTextView tvDeposit,
            @NonNull MarqueeForeverTextView tvGuideAuthentication,
            @NonNull TextView tvMorePaymentMethod, @NonNull TextView tvSymbol,
            @NonNull TextView tvTip, @NonNull View viewGuideSeizeASeat, @NonNull View viewLine) {
        this.rootView = rootView;
        this.cbAgreement = cbAgreement;
        this.etAmount = etAmount;
        this.frameLayout = frameLayout;
        this.gobackView = gobackView;
        this.ivArrow = ivArrow;
        this.ivCashinTipArrow = ivCashinTipArrow;
        this.ivCashinTipClose = ivCashinTipClose;
        this.ivGuideAuthentication = ivGuideAuthentication;
        this.ivRechargeRules = ivRechargeRules;
        this.keyboardView = keyboardView;
        this.llGuideAuthentication = llGuideAuthentication;
        this.llSeizeASeat = llSeizeASeat;
        this.nsv = nsv;
        this.rlCashinTip = rlCashinTip;
        this.rvMoneyChoose = rvMoneyChoose;
        this.rvPaymentMethod = rvPaymentMethod;
        this.titleTv = titleTv;
        this.tvAgreement = tvAgreement;
        this.tvAgreementText = tvAgreementText;
        this.tvCashinTipContent = tvCashinTipContent;
        this.tvCashinTipDeposit = tvCashinTipDeposit;
        this.tvCashinTipTitle = tvCashinTipTitle;
        this.tvDeposit = tvDeposit;
        this.tvGuideAuthentication = tvGuideAuthentication;
        this.tvMorePaymentMethod = tvMorePaymentMethod;
        this.tvSymbol = tvSymbol;
        this.tvTip = tvTip;
        this.viewGuideSeizeASeat = viewGuideSeizeASeat;
        this.viewLine = viewLine;
    }

    /**
     * Narrows ViewBinding's return type to RelativeLayout. The value is the same view passed to
     * bind, so it has a parent only if the caller or inflate attached it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the returned root is detached. Its own layout
     * attributes have no parent to generate params from until the caller adds it somewhere.
     */
    @NonNull
    public static CashinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false. The parent, when given, only supplies layout
        // params for the root, and attachment is done separately below, so the view bound is the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.act_new_cashin, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent; a null
            // parent here fails with a NullPointerException before bind runs.
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing id throws even though the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static CashinBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Lookups run in this fixed order, which decides the reported id when several are
            // absent. For example, with both et_amount and nsv missing, the chain stops at
            // et_amount and the message names only it.
            id = R.id.cb_agreement;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when nothing matches. Its generic result is cast on
            // assignment, so a view of the wrong class at this id throws ClassCastException
            // instead.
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

            id = R.id.gobackView;
            ImageView gobackView = ViewBindings.findChildViewById(rootView, id);
            if (gobackView == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_cashin_tip_arrow;
            ImageView ivCashinTipArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivCashinTipArrow == null) {
                break missingId;
            }

            id = R.id.iv_cashin_tip_close;
            ImageView ivCashinTipClose = ViewBindings.findChildViewById(rootView, id);
            if (ivCashinTipClose == null) {
                break missingId;
            }

            id = R.id.iv_guide_authentication;
            ImageView ivGuideAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideAuthentication == null) {
                break missingId;
            }

            id = R.id.iv_recharge_rules;
            ImageView ivRechargeRules = ViewBindings.findChildViewById(rootView, id);
            if (ivRechargeRules == null) {
                break missingId;
            }

            id = R.id.keyboard_view;
            AmountKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.ll_guide_authentication;
            TintRelativeLayout llGuideAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (llGuideAuthentication == null) {
                break missingId;
            }

            id = R.id.ll_seize_a_seat;
            LinearLayout llSeizeASeat = ViewBindings.findChildViewById(rootView, id);
            if (llSeizeASeat == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.rl_cashin_tip;
            RelativeLayout rlCashinTip = ViewBindings.findChildViewById(rootView, id);
            if (rlCashinTip == null) {
                break missingId;
            }

            id = R.id.rv_money_choose;
            RecyclerView rvMoneyChoose = ViewBindings.findChildViewById(rootView, id);
            if (rvMoneyChoose == null) {
                break missingId;
            }

            id = R.id.rv_payment_method;
            ListViewForScrollView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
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

            id = R.id.tv_cashin_tip_content;
            TextView tvCashinTipContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCashinTipContent == null) {
                break missingId;
            }

            id = R.id.tv_cashin_tip_deposit;
            TextView tvCashinTipDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvCashinTipDeposit == null) {
                break missingId;
            }

            id = R.id.tv_cashin_tip_title;
            TextView tvCashinTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCashinTipTitle == null) {
                break missingId;
            }

            id = R.id.tv_deposit;
            AppTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvDeposit == null) {
                break missingId;
            }

            id = R.id.tv_guide_authentication;
            MarqueeForeverTextView tvGuideAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideAuthentication == null) {
                break missingId;
            }

            id = R.id.tv_more_payment_method;
            TextView tvMorePaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvMorePaymentMethod == null) {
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

            id = R.id.view_guide_seize_a_seat;
            View viewGuideSeizeASeat = ViewBindings.findChildViewById(rootView, id);
            if (viewGuideSeizeASeat == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all 29 lookups succeeded. The arguments follow the constructor's
            // parameter order exactly, and since several share a type (nine are TextView), a
            // swapped pair would still compile.
            return new CashinBinding((RelativeLayout) rootView, cbAgreement, etAmount, frameLayout,
                    gobackView, ivArrow, ivCashinTipArrow, ivCashinTipClose, ivGuideAuthentication,
                    ivRechargeRules, keyboardView, llGuideAuthentication, llSeizeASeat, nsv,
                    rlCashinTip, rvMoneyChoose, rvPaymentMethod, titleTv, tvAgreement,
                    tvAgreementText, tvCashinTipContent, tvCashinTipDeposit, tvCashinTipTitle,
                    tvDeposit, tvGuideAuthentication, tvMorePaymentMethod, tvSymbol, tvTip,
                    viewGuideSeizeASeat, viewLine);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // a missing tv_tip is reported with the entry id/tv_tip, so the message names the layout
        // element rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is signalled as a NullPointerException carrying that name, so a caller that
        // catches it can see which view the layout lacked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
