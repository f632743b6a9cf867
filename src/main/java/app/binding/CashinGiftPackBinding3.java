/*
 * Wraps the views of layout frag_cashin_gift_pack_3 in one object with a typed final field for
 * each view. Control runs from inflate to bind to the private constructor: inflate builds the view
 * tree, bind looks up 44 required child views by id in a fixed order, and the constructor stores
 * them. If any lookup comes back null, bind stops at that id and throws a NullPointerException
 * naming it, so no binding object exists with a missing view. The object holds no other state, and
 * every field points into the same tree that getRoot returns.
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
import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.GridViewForScrollView;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.trade211.R;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the screen through getRoot.
 * The rest of its API is the public final view fields.
 */
public final class CashinGiftPackBinding3 implements ViewBinding {
    /**
     * Fields are grouped by view type rather than by screen position. Each one is set once in the
     * constructor, and bind has already checked it is not null.
     */
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final DeleteIconEditText amountInput;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final FrameLayout unpaidFrame;
    @NonNull
    public final GridViewForScrollView paymentMethodGrid;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView bannerGiftImage;
    @NonNull
    public final ImageView giftCenterImage;
    @NonNull
    public final ImageView keyboardArrowImage;
    @NonNull
    public final ImageView keyboardCloseImage;
    @NonNull
    public final ImageView oneMoneyArrowImage;
    @NonNull
    public final ImageView triangleImage;
    @NonNull
    public final CustomGiftPackLinearLayout keyboardLayout;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout nsvLayout;
    /**
     * Held as a TintLinearLayout rather than a plain LinearLayout, so tint-specific methods can be
     * called on it without a cast.
     */
    @NonNull
    public final TintLinearLayout oneMoneyBannerLayout;
    @NonNull
    public final LinearLayout paymentMethodLayout;
    @NonNull
    public final LinearLayout qaLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final NestedScrollView leftScrollView;
    @NonNull
    public final NestedScrollView rightScrollView;
    @NonNull
    public final RelativeLayout agreementLayout;
    @NonNull
    public final RecyclerView moneyChooseList;
    @NonNull
    public final RecyclerView packagesList;
    /**
     * Unlike its RecyclerView neighbours, this is a ListViewForScrollView, so it is fed through a
     * ListView-style adapter, not a RecyclerView.Adapter.
     */
    @NonNull
    public final ListViewForScrollView paymentMethodList;
    @NonNull
    public final RecyclerView qaList;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final TextView agreementDetailText;
    @NonNull
    public final AppTextView depositText;
    @NonNull
    public final AppTextView depositAnotherText;
    @NonNull
    public final TextView giveAmountText;
    @NonNull
    public final TextView leftTitleText;
    @NonNull
    public final TextView morePaymentMethodText;
    @NonNull
    public final TextView moreQaText;
    @NonNull
    public final MarqueeForeverTextView oneMoneyBannerText;
    @NonNull
    public final TextView oneMoneyCountDownText;
    @NonNull
    public final TextView paymentMethodText;
    @NonNull
    public final TextView symbolText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final View bottomView;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View tempView;
    /**
     * Kept private and exposed only through getRoot. It is the same object that was passed to
     * bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared after rootView, but its constructor parameter sits between ivTriangle and
     * llKeyboard. Field order and parameter order are independent, and only the parameter order
     * must match the call in bind.
     */
    @NonNull
    public final AmountKeyboardViewV3 keyboardView;

    /**
     * Reached only from bind, which passes views positionally. Many parameters share a type, for
     * example more than a dozen TextViews, so swapping two of them in either place still compiles
     * but wires fields to the wrong views.
     */
    private CashinGiftPackBinding3(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgreement,
                                   @NonNull DeleteIconEditText etAmount, @NonNull FrameLayout frameLayout,
                                   @NonNull FrameLayout framelayoutUnpaid,
                                   @NonNull GridViewForScrollView gvPaymentMethod,
                                   @NonNull ImageView ivArrow, @NonNull ImageView ivBannerGift,
                                   @NonNull ImageView ivGiftCenter, @NonNull ImageView ivKeyboardArrow,
                                   @NonNull ImageView ivKeyboardClose, @NonNull ImageView ivOneMoneyArrow,
                                   @NonNull ImageView ivTriangle, @NonNull AmountKeyboardViewV3 keyboardView,
                                   @NonNull CustomGiftPackLinearLayout llKeyboard,
                                   @NonNull LinearLayout llLeft, @NonNull LinearLayout llNsv,
                                   @NonNull TintLinearLayout llOneMoneyBanner,
                                   @NonNull LinearLayout llPaymentMethod, @NonNull LinearLayout llQa,
                                   @NonNull LinearLayout llRight, @NonNull LinearLayout llRoot,
                                   @NonNull NestedScrollView nsvLeft, @NonNull NestedScrollView nsvRight,
                                   @NonNull RelativeLayout rlAgreement, @NonNull RecyclerView rvMoneyChoose,
                                   @NonNull RecyclerView rvPackages, @NonNull ListViewForScrollView rvPaymentMethod,
                                   @NonNull RecyclerView rvQa, @NonNull TextView tvAgreement,
                                   @NonNull TextView tvAgreementText, @NonNull AppTextView tvDeposit,
                                   @NonNull AppTextView tvDepositAnother, @NonNull TextView tvGiveAmount,
                                   @NonNull TextView tvLeftTitle, @NonNull TextView tvMorePaymentMethod,
                                   @NonNull TextView tvMoreQa, @NonNull MarqueeForeverTextView tvOneMoneyBanner,
                                   @NonNull TextView tvOneMoneyCountDown, @NonNull TextView tvPaymentMethodText,
                                   @NonNull TextView tvSymbol, @NonNull TextView tvTip,
                                   @NonNull View viewBottom, @NonNull View viewLine,
                                   @NonNull View viewTemp) {
        // Plain one-to-one assignments with no checks. Non-null values rest on bind having
        // rejected every missing view before this call.
        this.rootView = rootView;
        this.agreementCheckBox = cbAgreement;
        this.amountInput = etAmount;
        this.frameLayout = frameLayout;
        // Parameter names follow the layout ids and field names do not, for example
        // framelayoutUnpaid becomes unpaidFrame. Renaming one side means checking this mapping.
        this.unpaidFrame = framelayoutUnpaid;
        this.paymentMethodGrid = gvPaymentMethod;
        this.arrowImage = ivArrow;
        this.bannerGiftImage = ivBannerGift;
        this.giftCenterImage = ivGiftCenter;
        this.keyboardArrowImage = ivKeyboardArrow;
        this.keyboardCloseImage = ivKeyboardClose;
        this.oneMoneyArrowImage = ivOneMoneyArrow;
        this.triangleImage = ivTriangle;
        this.keyboardView = keyboardView;
        // Stored with its custom type, so the layout subclass's own methods need no cast.
        this.keyboardLayout = llKeyboard;
        this.leftLayout = llLeft;
        this.nsvLayout = llNsv;
        this.oneMoneyBannerLayout = llOneMoneyBanner;
        this.paymentMethodLayout = llPaymentMethod;
        this.qaLayout = llQa;
        this.rightLayout = llRight;
        this.rootLayout = llRoot;
        this.leftScrollView = nsvLeft;
        this.rightScrollView = nsvRight;
        this.agreementLayout = rlAgreement;
        this.moneyChooseList = rvMoneyChoose;
        this.packagesList = rvPackages;
        // The id-style name rvPaymentMethod feeds paymentMethodList, which is typed as a
        // ListViewForScrollView.
        this.paymentMethodList = rvPaymentMethod;
        this.qaList = rvQa;
        // tvAgreement goes to agreementText and tvAgreementText goes to agreementDetailText. These
        // two are easy to mix up when editing.
        this.agreementText = tvAgreement;
        this.agreementDetailText = tvAgreementText;
        this.depositText = tvDeposit;
        this.depositAnotherText = tvDepositAnother;
        this.giveAmountText = tvGiveAmount;
        this.leftTitleText = tvLeftTitle;
        this.morePaymentMethodText = tvMorePaymentMethod;
        this.moreQaText = tvMoreQa;
        this.oneMoneyBannerText = tvOneMoneyBanner;
        this.oneMoneyCountDownText = tvOneMoneyCountDown;
        this.paymentMethodText = tvPaymentMethodText;
        this.symbolText = tvSymbol;
        this.tipText = tvTip;
        this.bottomView = viewBottom;
        this.viewLine = viewLine;
        this.tempView = viewTemp;
    }

    /**
     * Returns the top RelativeLayout of the inflated tree, which is the view a fragment or
     * activity would show.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the layout root's own layout_ attributes have no parent to build
     * LayoutParams from. The caller must attach the root itself.
     */
    @NonNull
    public static CashinGiftPackBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashinGiftPackBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is requested. Passing the parent
        // still lets the inflater build LayoutParams for the root from its XML attributes.
        View root = inflater.inflate(R.layout.frag_cashin_gift_pack_3, parent, false);
        // The root is added to the parent before bind runs. bind searches only below the root, so
        // the parent's other children are never matched.
        if (attachToParent) {
            parent.addView(root);
        }
        // The returned binding wraps the same root that was just inflated and maybe attached.
        return bind(root);
    }

    /**
     * Works on any view tree already inflated from this layout, not just one made by inflate. The
     * lookups below all run in one fixed order and each must succeed.
     */
    @NonNull
    public static CashinGiftPackBinding3 bind(@NonNull View rootView) {
        // Always holds the id being looked up. When the search jumps out of the block, it still
        // names the view that was not found.
        int id;
        // Labeled block: every null check below uses break missingId to leave it early. Only the
        // final return exits normally, so reaching the code after the block always means a view
        // was missing.
        missingId: {
        id = R.id.cb_agreement;
        // findChildViewById searches the views under rootView. Its generic return type takes the
        // type of the variable, so a view of another class with this id throws ClassCastException
        // here rather than returning null.
        CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, R.id.cb_agreement);
        if (cbAgreement == null) {
            break missingId;
        }

        // Each step repeats one pattern: set id first, then look up, then check for null. Setting
        // id after the lookup would make the error name the previous view.
        id = R.id.et_amount;
        DeleteIconEditText etAmount = ViewBindings.findChildViewById(rootView, R.id.et_amount);
        if (etAmount == null) {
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

        id = R.id.iv_gift_center;
        ImageView ivGiftCenter = ViewBindings.findChildViewById(rootView, R.id.iv_gift_center);
        if (ivGiftCenter == null) {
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

        id = R.id.iv_triangle;
        ImageView ivTriangle = ViewBindings.findChildViewById(rootView, R.id.iv_triangle);
        if (ivTriangle == null) {
            break missingId;
        }

        // Requires the custom keyboard class. A plain View with this id fails the implied cast
        // rather than the null check.
        id = R.id.keyboard_view;
        AmountKeyboardViewV3 keyboardView = ViewBindings.findChildViewById(rootView, R.id.keyboard_view);
        if (keyboardView == null) {
            break missingId;
        }

        // Must be a CustomGiftPackLinearLayout. An ordinary LinearLayout with id ll_keyboard would
        // fail the cast here.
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

        id = R.id.ll_right;
        LinearLayout llRight = ViewBindings.findChildViewById(rootView, R.id.ll_right);
        if (llRight == null) {
            break missingId;
        }

        // ll_root is an inner LinearLayout found by id. It is separate from rootView, which is the
        // RelativeLayout passed in.
        id = R.id.ll_root;
        LinearLayout llRoot = ViewBindings.findChildViewById(rootView, R.id.ll_root);
        if (llRoot == null) {
            break missingId;
        }

        id = R.id.nsv_left;
        NestedScrollView nsvLeft = ViewBindings.findChildViewById(rootView, R.id.nsv_left);
        if (nsvLeft == null) {
            break missingId;
        }

        id = R.id.nsv_right;
        NestedScrollView nsvRight = ViewBindings.findChildViewById(rootView, R.id.nsv_right);
        if (nsvRight == null) {
            break missingId;
        }

        id = R.id.rl_agreement;
        RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, R.id.rl_agreement);
        if (rlAgreement == null) {
            break missingId;
        }

        id = R.id.rv_money_choose;
        RecyclerView rvMoneyChoose = ViewBindings.findChildViewById(rootView, R.id.rv_money_choose);
        if (rvMoneyChoose == null) {
            break missingId;
        }

        id = R.id.rv_packages;
        RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, R.id.rv_packages);
        if (rvPackages == null) {
            break missingId;
        }

        // The id starts with rv_, but the variable is a ListViewForScrollView. A RecyclerView
        // placed under this id in the layout would throw ClassCastException.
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

        // Both deposit labels are typed as AppTextView, so layouts must use that class for these
        // two ids.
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

        // Must be a MarqueeForeverTextView, matching the field type used by callers.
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

        // The last three lookups take plain View, so any view class under these ids passes. Only
        // their absence fails.
        id = R.id.view_bottom;
        View viewBottom = ViewBindings.findChildViewById(rootView, R.id.view_bottom);
        if (viewBottom == null) {
            break missingId;
        }

        id = R.id.view_line;
        View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
        if (viewLine == null) {
            break missingId;
        }

        // Final lookup. If it succeeds, control falls through to the constructor call and never
        // reaches the error path.
        id = R.id.view_temp;
        View viewTemp = ViewBindings.findChildViewById(rootView, R.id.view_temp);
        if (viewTemp == null) {
            break missingId;
        }

        // The root must be a RelativeLayout. Any other root type throws ClassCastException here,
        // after all 44 lookups have already succeeded.
        return new CashinGiftPackBinding3((RelativeLayout) rootView, cbAgreement, etAmount,
                frameLayout, framelayoutUnpaid, gvPaymentMethod, ivArrow, ivBannerGift,
                ivGiftCenter, ivKeyboardArrow, ivKeyboardClose, ivOneMoneyArrow, ivTriangle,
                keyboardView, llKeyboard, llLeft, llNsv, llOneMoneyBanner, llPaymentMethod, llQa,
                llRight, llRoot, nsvLeft, nsvRight, rlAgreement, rvMoneyChoose, rvPackages,
                rvPaymentMethod, rvQa, tvAgreement, tvAgreementText, tvDeposit, tvDepositAnother, tvGiveAmount,
                tvLeftTitle, tvMorePaymentMethod, tvMoreQa, tvOneMoneyBanner, tvOneMoneyCountDown,
                tvPaymentMethodText, tvSymbol, tvTip, viewBottom, viewLine, viewTemp);
        }
        // Reached only through a break, with id set to the first missing view. For example, if
        // et_amount is absent, the search stops after cb_agreement, and the name resolves as
        // package:id/et_amount.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with the full resource name instead of returning a partly filled binding. Because
        // the checks run in a fixed order, only the first missing view in that order is reported,
        // even if several are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
