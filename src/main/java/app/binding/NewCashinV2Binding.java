/*
 * Holds typed references to the views of the act_new_cashin_v2 layout, so callers reach each view
 * through a final field instead of repeated id lookups. Control enters through inflate, which
 * inflates that layout, optionally adds it to a parent and hands the root to bind; bind can also
 * be called directly on a root that is already inflated. bind looks up every required id under the
 * root and throws at the first lookup that returns null. When every lookup succeeds, it passes all
 * the views to the private constructor in one call. The resulting object only stores references
 * and keeps no other state.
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

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.GridViewForScrollView;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.fastxtrend.view.SignInFlowBannerView;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.trade211.R;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the RelativeLayout given to
 * bind. The constructor is private, so instances come only from bind, directly or through inflate.
 */
public final class NewCashinV2Binding implements ViewBinding {
    /**
     * The top view of the layout. bind casts the view it receives to RelativeLayout, so a root of
     * any other type fails with ClassCastException before this field is set.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public field below, this is set once by the constructor from a lookup in bind
     * that was checked for null, so a binding that exists never holds a null view reference.
     */
    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final DeleteIconEditText etAmount;

    @NonNull
    public final SignInFlowBannerView flowBannerView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout framelayoutUnpaid;

    @NonNull
    public final ImageView gobackView;

    @NonNull
    public final GridViewForScrollView gvPaymentMethod;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivBannerGift;

    @NonNull
    public final ImageView ivKeyboardArrow;

    @NonNull
    public final ImageView ivKeyboardClose;

    @NonNull
    public final ImageView ivOneMoneyArrow;

    @NonNull
    public final ImageView ivRechargeRules;

    @NonNull
    public final ImageView ivTriangle;

    @NonNull
    public final AmountKeyboardViewV3 keyboardView;

    @NonNull
    public final RelativeLayout llDepositRecommend;

    @NonNull
    public final LinearLayout llDepositRecommendTip;

    /**
     * Declared with the CustomGiftPackLinearLayout type, so callers get that class's members
     * without a cast; the lookup for ll_keyboard in bind enforces this type at runtime.
     */
    @NonNull
    public final CustomGiftPackLinearLayout llKeyboard;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llNsv;

    @NonNull
    public final TintLinearLayout llOneMoneyBanner;

    @NonNull
    public final LinearLayout llPaymentMethod;

    @NonNull
    public final LinearLayout llQa;

    @NonNull
    public final LinearLayout llQaContent;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final RelativeLayout rlAgreement;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RecyclerView rvMoneyChoose;

    /**
     * Typed as ListViewForScrollView, unlike rvMoneyChoose and rvQa, which are RecyclerView. Code
     * that uses this field must call that class's API, whatever the shared name prefix suggests.
     */
    @NonNull
    public final ListViewForScrollView rvPaymentMethod;

    @NonNull
    public final RecyclerView rvQa;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvAgreementText;

    /**
     * Held as a plain View even though its name starts like the TextView fields, so only View
     * methods are available here without a cast.
     */
    @NonNull
    public final View tvAgreementView;

    /**
     * The four deposit labels are typed AppTextView rather than TextView. If the layout declares
     * one of these ids with a class that is not AppTextView or a subclass of it, the typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppTextView tvDeposit;

    @NonNull
    public final AppTextView tvDepositAnother;

    @NonNull
    public final AppTextView tvDepositBottom;

    @NonNull
    public final AppTextView tvDepositRecommend;

    @NonNull
    public final TextView tvFinancialSecurityCashin;

    @NonNull
    public final TextView tvGiveAmount;

    @NonNull
    public final TextView tvLeftTitle;

    @NonNull
    public final TextView tvMorePaymentMethod;

    @NonNull
    public final TextView tvMoreQa;

    @NonNull
    public final MarqueeForeverTextView tvOneMoneyBanner;

    @NonNull
    public final TextView tvOneMoneyCountDown;

    @NonNull
    public final TextView tvPaymentMethodText;

    @NonNull
    public final TextView tvRecommendAmount;

    @NonNull
    public final TextView tvRecommendAmountDescribe;

    @NonNull
    public final TextView tvSymbol;

    @NonNull
    public final TextView tvTip;

    /**
     * Held as a plain View like viewQa below. bind only checks that a view with this id exists and
     * places no requirement on its class.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewQa;

    /**
     * Private, and called only by bind after every lookup succeeds. The parameter order must match
     * the argument order at the return in bind exactly. Many parameters share a type, among them
     * eight ImageView, seven LinearLayout and fourteen TextView parameters, so a swap would still
     * compile but would store views under the wrong fields.
     */
    private NewCashinV2Binding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgreement,
            @NonNull DeleteIconEditText etAmount, @NonNull SignInFlowBannerView flowBannerView,
            @NonNull FrameLayout frameLayout, @NonNull FrameLayout framelayoutUnpaid,
            @NonNull ImageView gobackView, @NonNull GridViewForScrollView gvPaymentMethod,
            @NonNull ImageView ivArrow, @NonNull ImageView ivBannerGift, @NonNull ImageView ivKeyboardArrow,
            @NonNull ImageView ivKeyboardClose, @NonNull ImageView ivOneMoneyArrow,
            @NonNull ImageView ivRechargeRules, @NonNull ImageView ivTriangle,
            @NonNull AmountKeyboardViewV3 keyboardView, @NonNull RelativeLayout llDepositRecommend,
            @NonNull LinearLayout llDepositRecommendTip, @NonNull CustomGiftPackLinearLayout llKeyboard,
            @NonNull LinearLayout llLeft, @NonNull LinearLayout llNsv,
            @NonNull TintLinearLayout llOneMoneyBanner, @NonNull LinearLayout llPaymentMethod,
            @NonNull LinearLayout llQa, @NonNull LinearLayout llQaContent, @NonNull LinearLayout llTitle,
            @NonNull NestedScrollView nsv, @NonNull RelativeLayout rlAgreement,
            @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvMoneyChoose,
            @NonNull ListViewForScrollView rvPaymentMethod, @NonNull RecyclerView rvQa,
            @NonNull TextView titleTv, @NonNull TextView tvAgreement, @NonNull TextView tvAgreementText,
            @NonNull View tvAgreementView, @NonNull AppTextView tvDeposit,
            @NonNull AppTextView tvDepositAnother, @NonNull AppTextView tvDepositBottom,
            @NonNull AppTextView tvDepositRecommend, @NonNull TextView tvFinancialSecurityCashin,
            @NonNull TextView tvGiveAmount, @NonNull TextView tvLeftTitle,
            @NonNull TextView tvMorePaymentMethod, @NonNull TextView tvMoreQa,
            @NonNull MarqueeForeverTextView tvOneMoneyBanner, @NonNull TextView tvOneMoneyCountDown,
            @NonNull TextView tvPaymentMethodText, @NonNull TextView tvRecommendAmount,
            @NonNull TextView tvRecommendAmountDescribe, @NonNull TextView tvSymbol,
            @NonNull TextView tvTip, @NonNull View viewLine, @NonNull View viewQa) {
        // Assignments only: no view is configured and no listener is set here, so building the
        // binding leaves the view hierarchy unchanged.
        this.rootView = rootView;

        this.cbAgreement = cbAgreement;

        this.etAmount = etAmount;

        this.flowBannerView = flowBannerView;

        this.frameLayout = frameLayout;

        this.framelayoutUnpaid = framelayoutUnpaid;

        this.gobackView = gobackView;

        this.gvPaymentMethod = gvPaymentMethod;

        this.ivArrow = ivArrow;

        this.ivBannerGift = ivBannerGift;

        this.ivKeyboardArrow = ivKeyboardArrow;

        this.ivKeyboardClose = ivKeyboardClose;

        this.ivOneMoneyArrow = ivOneMoneyArrow;

        this.ivRechargeRules = ivRechargeRules;

        this.ivTriangle = ivTriangle;

        this.keyboardView = keyboardView;

        this.llDepositRecommend = llDepositRecommend;

        this.llDepositRecommendTip = llDepositRecommendTip;

        this.llKeyboard = llKeyboard;

        this.llLeft = llLeft;

        this.llNsv = llNsv;

        this.llOneMoneyBanner = llOneMoneyBanner;

        this.llPaymentMethod = llPaymentMethod;

        this.llQa = llQa;

        this.llQaContent = llQaContent;

        this.llTitle = llTitle;

        this.nsv = nsv;

        this.rlAgreement = rlAgreement;

        this.rlRoot = rlRoot;

        this.rvMoneyChoose = rvMoneyChoose;

        this.rvPaymentMethod = rvPaymentMethod;

        this.rvQa = rvQa;

        this.titleTv = titleTv;

        this.tvAgreement = tvAgreement;

        this.tvAgreementText = tvAgreementText;

        this.tvAgreementView = tvAgreementView;

        this.tvDeposit = tvDeposit;

        this.tvDepositAnother = tvDepositAnother;

        this.tvDepositBottom = tvDepositBottom;

        this.tvDepositRecommend = tvDepositRecommend;

        this.tvFinancialSecurityCashin = tvFinancialSecurityCashin;

        this.tvGiveAmount = tvGiveAmount;

        this.tvLeftTitle = tvLeftTitle;

        this.tvMorePaymentMethod = tvMorePaymentMethod;

        this.tvMoreQa = tvMoreQa;

        this.tvOneMoneyBanner = tvOneMoneyBanner;

        this.tvOneMoneyCountDown = tvOneMoneyCountDown;

        this.tvPaymentMethodText = tvPaymentMethodText;

        this.tvRecommendAmount = tvRecommendAmount;

        this.tvRecommendAmountDescribe = tvRecommendAmountDescribe;

        this.tvSymbol = tvSymbol;

        this.tvTip = tvTip;

        this.viewLine = viewLine;

        this.viewQa = viewQa;

    }

    /**
     * Returns the same RelativeLayout that bind received. The narrowed return type, compared with
     * ViewBinding's View, lets callers use RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false). With no parent, the layout_ attributes on the
     * root are not resolved against any container, and the caller must attach the returned root
     * itself.
     */
    @NonNull
    public static NewCashinV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws NullPointerException after inflation has already happened.
     */
    @NonNull
    public static NewCashinV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attach, even when the caller asks to attach, so inflate returns
        // the layout's own root rather than the parent, which bind needs. parent is still used
        // here to build layout params for the root.
        View root = inflater.inflate(R.layout.act_new_cashin_v2, parent, false);
        // Attachment is done by hand after inflation, so the root becomes the last child of parent
        // and carries the layout params created on the line above.
        if(attachToParent) {
            parent.addView(root);
        }
        // The inflated root then goes through the same checks as any root passed to bind directly,
        // so both entry points fail the same way when a view is absent.
        return bind(root);
    }

    /**
     * Accepts any root whose subtree holds all 53 ids below. A failure in any single lookup aborts
     * the whole call, so no partly filled binding is ever returned. For example, a root that lacks
     * only view_qa passes the first 52 lookups, then stops at the last one and throws an error
     * naming view_qa.
     */
    @NonNull
    public static NewCashinV2Binding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Labeled block: every break missingId skips the return at the end of the block and falls
        // through to the throw, with id still holding the last id that was tried.
        missingId: {
            id = R.id.cb_agreement;
            // findChildViewById returns a generic type, so the assignment to a typed local carries
            // an implicit cast. If the view at this id is of an unrelated class, that cast throws
            // ClassCastException here instead of yielding null.
            CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, R.id.cb_agreement);
            if (cbAgreement == null) {
                break missingId;
            }

            // Lookups run in field order, so when several views are absent only the first is
            // reported. A root lacking both et_amount and tv_tip breaks here with id set to
            // et_amount, and tv_tip is never checked.
            id = R.id.et_amount;
            DeleteIconEditText etAmount = ViewBindings.findChildViewById(rootView, R.id.et_amount);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.flow_banner_view;
            SignInFlowBannerView flowBannerView = ViewBindings.findChildViewById(rootView, R.id.flow_banner_view);
            if (flowBannerView == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.framelayout_unpaid;
            FrameLayout framelayoutUnpaid = ViewBindings.findChildViewById(rootView, R.id.framelayout_unpaid);
            if (framelayoutUnpaid == null) {
                break missingId;
            }

            id = R.id.gobackView;
            ImageView gobackView = ViewBindings.findChildViewById(rootView, R.id.gobackView);
            if (gobackView == null) {
                break missingId;
            }

            id = R.id.gv_payment_method;
            GridViewForScrollView gvPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.gv_payment_method);
            if (gvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_banner_gift;
            ImageView ivBannerGift = ViewBindings.findChildViewById(rootView, R.id.iv_banner_gift);
            if (ivBannerGift == null) {
                break missingId;
            }

            id = R.id.iv_keyboard_arrow;
            ImageView ivKeyboardArrow = ViewBindings.findChildViewById(rootView, R.id.iv_keyboard_arrow);
            if (ivKeyboardArrow == null) {
                break missingId;
            }

            id = R.id.iv_keyboard_close;
            ImageView ivKeyboardClose = ViewBindings.findChildViewById(rootView, R.id.iv_keyboard_close);
            if (ivKeyboardClose == null) {
                break missingId;
            }

            id = R.id.iv_one_money_arrow;
            ImageView ivOneMoneyArrow = ViewBindings.findChildViewById(rootView, R.id.iv_one_money_arrow);
            if (ivOneMoneyArrow == null) {
                break missingId;
            }

            id = R.id.iv_recharge_rules;
            ImageView ivRechargeRules = ViewBindings.findChildViewById(rootView, R.id.iv_recharge_rules);
            if (ivRechargeRules == null) {
                break missingId;
            }

            id = R.id.iv_triangle;
            ImageView ivTriangle = ViewBindings.findChildViewById(rootView, R.id.iv_triangle);
            if (ivTriangle == null) {
                break missingId;
            }

            id = R.id.keyboard_view;
            AmountKeyboardViewV3 keyboardView = ViewBindings.findChildViewById(rootView, R.id.keyboard_view);
            if (keyboardView == null) {
                break missingId;
            }

            // ll_deposit_recommend is read as RelativeLayout even though its field name starts
            // like the LinearLayout fields. The type named here, not the name, decides which class
            // the layout must declare.
            id = R.id.ll_deposit_recommend;
            RelativeLayout llDepositRecommend = ViewBindings.findChildViewById(rootView, R.id.ll_deposit_recommend);
            if (llDepositRecommend == null) {
                break missingId;
            }

            id = R.id.ll_deposit_recommend_tip;
            LinearLayout llDepositRecommendTip = ViewBindings.findChildViewById(rootView, R.id.ll_deposit_recommend_tip);
            if (llDepositRecommendTip == null) {
                break missingId;
            }

            id = R.id.ll_keyboard;
            CustomGiftPackLinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, R.id.ll_keyboard);
            if (llKeyboard == null) {
                break missingId;
            }

            id = R.id.ll_left;
            LinearLayout llLeft = ViewBindings.findChildViewById(rootView, R.id.ll_left);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.ll_nsv;
            LinearLayout llNsv = ViewBindings.findChildViewById(rootView, R.id.ll_nsv);
            if (llNsv == null) {
                break missingId;
            }

            id = R.id.ll_one_money_banner;
            TintLinearLayout llOneMoneyBanner = ViewBindings.findChildViewById(rootView, R.id.ll_one_money_banner);
            if (llOneMoneyBanner == null) {
                break missingId;
            }

            id = R.id.ll_payment_method;
            LinearLayout llPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.ll_payment_method);
            if (llPaymentMethod == null) {
                break missingId;
            }

            id = R.id.ll_qa;
            LinearLayout llQa = ViewBindings.findChildViewById(rootView, R.id.ll_qa);
            if (llQa == null) {
                break missingId;
            }

            id = R.id.ll_qa_content;
            LinearLayout llQaContent = ViewBindings.findChildViewById(rootView, R.id.ll_qa_content);
            if (llQaContent == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, R.id.ll_title);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.rl_agreement;
            RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, R.id.rl_agreement);
            if (rlAgreement == null) {
                break missingId;
            }

            // rl_root is looked up under rootView like every other id and is stored separately
            // from rootView. getRoot returns rootView, never this view.
            id = R.id.rl_root;
            RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, R.id.rl_root);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.rv_money_choose;
            RecyclerView rvMoneyChoose = ViewBindings.findChildViewById(rootView, R.id.rv_money_choose);
            if (rvMoneyChoose == null) {
                break missingId;
            }

            // The view declared under rv_payment_method must be a ListViewForScrollView or a
            // subclass. A RecyclerView at this id would fail the implicit cast rather than be
            // reported as missing.
            id = R.id.rv_payment_method;
            ListViewForScrollView rvPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.rv_payment_method);
            if (rvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.rv_qa;
            RecyclerView rvQa = ViewBindings.findChildViewById(rootView, R.id.rv_qa);
            if (rvQa == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, R.id.tv_agreement);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_agreement_text;
            TextView tvAgreementText = ViewBindings.findChildViewById(rootView, R.id.tv_agreement_text);
            if (tvAgreementText == null) {
                break missingId;
            }

            // Accepted as any View, so the class declared for tv_agreement_view in the layout can
            // change without breaking this lookup.
            id = R.id.tv_agreement_view;
            View tvAgreementView = ViewBindings.findChildViewById(rootView, R.id.tv_agreement_view);
            if (tvAgreementView == null) {
                break missingId;
            }

            id = R.id.tv_deposit;
            AppTextView tvDeposit = ViewBindings.findChildViewById(rootView, R.id.tv_deposit);
            if (tvDeposit == null) {
                break missingId;
            }

            id = R.id.tv_deposit_another;
            AppTextView tvDepositAnother = ViewBindings.findChildViewById(rootView, R.id.tv_deposit_another);
            if (tvDepositAnother == null) {
                break missingId;
            }

            id = R.id.tv_deposit_bottom;
            AppTextView tvDepositBottom = ViewBindings.findChildViewById(rootView, R.id.tv_deposit_bottom);
            if (tvDepositBottom == null) {
                break missingId;
            }

            id = R.id.tv_deposit_recommend;
            AppTextView tvDepositRecommend = ViewBindings.findChildViewById(rootView, R.id.tv_deposit_recommend);
            if (tvDepositRecommend == null) {
                break missingId;
            }

            id = R.id.tv_financial_security_cashin;
            TextView tvFinancialSecurityCashin = ViewBindings.findChildViewById(rootView, R.id.tv_financial_security_cashin);
            if (tvFinancialSecurityCashin == null) {
                break missingId;
            }

            id = R.id.tv_give_amount;
            TextView tvGiveAmount = ViewBindings.findChildViewById(rootView, R.id.tv_give_amount);
            if (tvGiveAmount == null) {
                break missingId;
            }

            id = R.id.tv_left_title;
            TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, R.id.tv_left_title);
            if (tvLeftTitle == null) {
                break missingId;
            }

            id = R.id.tv_more_payment_method;
            TextView tvMorePaymentMethod = ViewBindings.findChildViewById(rootView, R.id.tv_more_payment_method);
            if (tvMorePaymentMethod == null) {
                break missingId;
            }

            id = R.id.tv_more_qa;
            TextView tvMoreQa = ViewBindings.findChildViewById(rootView, R.id.tv_more_qa);
            if (tvMoreQa == null) {
                break missingId;
            }

            id = R.id.tv_one_money_banner;
            MarqueeForeverTextView tvOneMoneyBanner = ViewBindings.findChildViewById(rootView, R.id.tv_one_money_banner);
            if (tvOneMoneyBanner == null) {
                break missingId;
            }

            id = R.id.tv_one_money_count_down;
            TextView tvOneMoneyCountDown = ViewBindings.findChildViewById(rootView, R.id.tv_one_money_count_down);
            if (tvOneMoneyCountDown == null) {
                break missingId;
            }

            id = R.id.tv_payment_method_text;
            TextView tvPaymentMethodText = ViewBindings.findChildViewById(rootView, R.id.tv_payment_method_text);
            if (tvPaymentMethodText == null) {
                break missingId;
            }

            id = R.id.tv_recommend_amount;
            TextView tvRecommendAmount = ViewBindings.findChildViewById(rootView, R.id.tv_recommend_amount);
            if (tvRecommendAmount == null) {
                break missingId;
            }

            id = R.id.tv_recommend_amount_describe;
            TextView tvRecommendAmountDescribe = ViewBindings.findChildViewById(rootView, R.id.tv_recommend_amount_describe);
            if (tvRecommendAmountDescribe == null) {
                break missingId;
            }

            id = R.id.tv_symbol;
            TextView tvSymbol = ViewBindings.findChildViewById(rootView, R.id.tv_symbol);
            if (tvSymbol == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
            if (viewLine == null) {
                break missingId;
            }

            // Last check. Once it passes, every local holds a non-null view and the return below
            // is reached.
            id = R.id.view_qa;
            View viewQa = ViewBindings.findChildViewById(rootView, R.id.view_qa);
            if (viewQa == null) {
                break missingId;
            }

            // The arguments follow the lookup order. The root is cast to RelativeLayout only here,
            // after every child has been found, so a root of the wrong type surfaces as
            // ClassCastException. When children are also absent, the missing-view error comes
            // first.
            return new NewCashinV2Binding((RelativeLayout) rootView, cbAgreement, etAmount,
                    flowBannerView, frameLayout, framelayoutUnpaid, gobackView, gvPaymentMethod,
                    ivArrow, ivBannerGift, ivKeyboardArrow, ivKeyboardClose, ivOneMoneyArrow,
                    ivRechargeRules, ivTriangle, keyboardView, llDepositRecommend,
                    llDepositRecommendTip, llKeyboard, llLeft, llNsv, llOneMoneyBanner,
                    llPaymentMethod, llQa, llQaContent, llTitle, nsv, rlAgreement, rlRoot,
                    rvMoneyChoose, rvPaymentMethod, rvQa, titleTv, tvAgreement, tvAgreementText,
                    tvAgreementView, tvDeposit, tvDepositAnother, tvDepositBottom,
                    tvDepositRecommend, tvFinancialSecurityCashin, tvGiveAmount, tvLeftTitle,
                    tvMorePaymentMethod, tvMoreQa, tvOneMoneyBanner, tvOneMoneyCountDown,
                    tvPaymentMethodText, tvRecommendAmount, tvRecommendAmountDescribe, tvSymbol,
                    tvTip, viewLine, viewQa);
        }
        // Reached only through a break. Turns the numeric id of the failed lookup into its
        // readable resource name, in the form package:id/entry, so the message names the absent
        // layout entry instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers of bind and inflate receive either a
        // complete binding or an exception. There is never a null result to check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
