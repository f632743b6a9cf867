/*
 * Holds typed references to the views of the frag_cashin layout, so callers reach each view
 * through a field instead of repeated lookups. Callers get an instance from inflate, which
 * inflates the layout and may attach it to a parent, or from bind, which takes a view tree that is
 * already inflated; both inflate overloads end in bind. bind looks up every required id below the
 * root in a fixed order and only calls the private constructor once all of them are found. If any
 * lookup fails, no instance is created and a NullPointerException naming the missing id is thrown.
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
 * Implements ViewBinding, whose one required method is getRoot; every field is final and set once
 * in the constructor, so a binding always refers to the same view tree and a newly inflated layout
 * needs a new binding.
 */
public final class FragCashinBinding implements ViewBinding {
  /**
   * Top of the bound tree, which bind casts to RelativeLayout; it is private and reached only
   * through getRoot, unlike the child views below.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set exactly once from its matching lookup in bind and is never null
   * after construction, because bind throws before constructing if any lookup returns null.
   */
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final DeleteIconEditText etAmount;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout framelayoutUnpaid;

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
  public final ImageView ivTriangle;

  @NonNull
  public final AmountKeyboardViewV3 keyboardView;

  /**
   * Typed as RelativeLayout even though its name starts like the LinearLayout fields, so any cast
   * of the child views' layout params under it must use RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout llDepositRecommend;

  @NonNull
  public final LinearLayout llDepositRecommendTip;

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
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlAgreement;

  /**
   * Found by a search below rootView, so it is a separate view object from the one getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvMoneyChoose;

  /**
   * Typed ListViewForScrollView, not RecyclerView like rvMoneyChoose and rvQa, so RecyclerView
   * methods such as setLayoutManager cannot be called through this field.
   */
  @NonNull
  public final ListViewForScrollView rvPaymentMethod;

  @NonNull
  public final RecyclerView rvQa;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementText;

  /**
   * Held only as a plain View, so any TextView method needs a cast whose safety depends on the
   * element actually declared with this id.
   */
  @NonNull
  public final View tvAgreementView;

  @NonNull
  public final AppTextView tvDeposit;

  @NonNull
  public final AppTextView tvDepositAnother;

  @NonNull
  public final AppTextView tvDepositBottom;

  @NonNull
  public final AppTextView tvDepositRecommend;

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
   * viewLine and viewQa are also held as plain View, so only base View methods such as visibility
   * changes are available through them without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewQa;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null; the
   * parameter order must match the call in bind, because many neighbouring parameters share a type
   * and a swapped pair would still compile but bind the wrong views.
   */
  private FragCashinBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull DeleteIconEditText etAmount, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout framelayoutUnpaid, @NonNull GridViewForScrollView gvPaymentMethod,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBannerGift,
      @NonNull ImageView ivKeyboardArrow, @NonNull ImageView ivKeyboardClose,
      @NonNull ImageView ivOneMoneyArrow, @NonNull ImageView ivTriangle,
      @NonNull AmountKeyboardViewV3 keyboardView, @NonNull RelativeLayout llDepositRecommend,
      @NonNull LinearLayout llDepositRecommendTip, @NonNull CustomGiftPackLinearLayout llKeyboard,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llNsv,
      @NonNull TintLinearLayout llOneMoneyBanner, @NonNull LinearLayout llPaymentMethod,
      @NonNull LinearLayout llQa, @NonNull LinearLayout llQaContent, @NonNull NestedScrollView nsv,
      @NonNull RelativeLayout rlAgreement, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvMoneyChoose, @NonNull ListViewForScrollView rvPaymentMethod,
      @NonNull RecyclerView rvQa, @NonNull TextView tvAgreement, @NonNull TextView tvAgreementText,
      @NonNull View tvAgreementView, @NonNull AppTextView tvDeposit,
      @NonNull AppTextView tvDepositAnother, @NonNull AppTextView tvDepositBottom,
      @NonNull AppTextView tvDepositRecommend, @NonNull TextView tvGiveAmount,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvMorePaymentMethod,
      @NonNull TextView tvMoreQa, @NonNull MarqueeForeverTextView tvOneMoneyBanner,
      @NonNull TextView tvOneMoneyCountDown, @NonNull TextView tvPaymentMethodText,
      @NonNull TextView tvRecommendAmount, @NonNull TextView tvRecommendAmountDescribe,
      @NonNull TextView tvSymbol, @NonNull TextView tvTip, @NonNull View viewLine,
      @NonNull View viewQa) {
    // Plain assignments with no checks of their own, so the non-null promise on every field
    // depends entirely on bind.
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.etAmount = etAmount;
    this.frameLayout = frameLayout;
    this.framelayoutUnpaid = framelayoutUnpaid;
    this.gvPaymentMethod = gvPaymentMethod;
    this.ivArrow = ivArrow;
    this.ivBannerGift = ivBannerGift;
    this.ivKeyboardArrow = ivKeyboardArrow;
    this.ivKeyboardClose = ivKeyboardClose;
    this.ivOneMoneyArrow = ivOneMoneyArrow;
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
    this.nsv = nsv;
    this.rlAgreement = rlAgreement;
    this.rlRoot = rlRoot;
    this.rvMoneyChoose = rvMoneyChoose;
    this.rvPaymentMethod = rvPaymentMethod;
    this.rvQa = rvQa;
    this.tvAgreement = tvAgreement;
    this.tvAgreementText = tvAgreementText;
    this.tvAgreementView = tvAgreementView;
    this.tvDeposit = tvDeposit;
    this.tvDepositAnother = tvDepositAnother;
    this.tvDepositBottom = tvDepositBottom;
    this.tvDepositRecommend = tvDepositRecommend;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCashinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCashinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; with a non-null parent the root still receives layout params built from that
    // parent.
    View root = inflater.inflate(R.layout.frag_cashin, parent, false);
    // Attaching by hand after inflation adds the root to parent using the params set during
    // inflation, while the local reference stays on the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout that lacks any required id fails the same way
    // whether it was just inflated or passed in by the caller.
    return bind(root);
  }

  @NonNull
  public static FragCashinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each break jumps past the return to the code after this block with id still holding the
    // failed lookup; for example, if cb_agreement is found but et_amount is absent, id holds
    // R.id.et_amount and the exception names that id.
    missingId: {
      id = R.id.cb_agreement;
      // findChildViewById searches the views below rootView and its result type is inferred from
      // the variable, so a view with this id but an incompatible class throws ClassCastException
      // at the assignment instead of taking the break.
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

      id = R.id.gv_payment_method;
      GridViewForScrollView gvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (gvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_banner_gift;
      ImageView ivBannerGift = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerGift == null) {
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

      id = R.id.iv_one_money_arrow;
      ImageView ivOneMoneyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOneMoneyArrow == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      // keyboardView must be an AmountKeyboardViewV3 or a subclass of it; a plain view with the
      // keyboard_view id fails at this assignment rather than reaching the constructor.
      id = R.id.keyboard_view;
      AmountKeyboardViewV3 keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.ll_deposit_recommend;
      RelativeLayout llDepositRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llDepositRecommend == null) {
        break missingId;
      }

      id = R.id.ll_deposit_recommend_tip;
      LinearLayout llDepositRecommendTip = ViewBindings.findChildViewById(rootView, id);
      if (llDepositRecommendTip == null) {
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

      id = R.id.ll_one_money_banner;
      TintLinearLayout llOneMoneyBanner = ViewBindings.findChildViewById(rootView, id);
      if (llOneMoneyBanner == null) {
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

      id = R.id.ll_qa_content;
      LinearLayout llQaContent = ViewBindings.findChildViewById(rootView, id);
      if (llQaContent == null) {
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

      // This lookup can only match views below rootView, so the rl_root id has to sit on a child
      // view for bind to succeed.
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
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

      // Declared as View, so any element type carrying this id passes the lookup; only a missing
      // id stops it.
      id = R.id.tv_agreement_view;
      View tvAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementView == null) {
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

      id = R.id.tv_deposit_bottom;
      AppTextView tvDepositBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositBottom == null) {
        break missingId;
      }

      id = R.id.tv_deposit_recommend;
      AppTextView tvDepositRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositRecommend == null) {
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

      id = R.id.tv_more_payment_method;
      TextView tvMorePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_more_qa;
      TextView tvMoreQa = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreQa == null) {
        break missingId;
      }

      id = R.id.tv_one_money_banner;
      MarqueeForeverTextView tvOneMoneyBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMoneyBanner == null) {
        break missingId;
      }

      id = R.id.tv_one_money_count_down;
      TextView tvOneMoneyCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMoneyCountDown == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_text;
      TextView tvPaymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodText == null) {
        break missingId;
      }

      id = R.id.tv_recommend_amount;
      TextView tvRecommendAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendAmount == null) {
        break missingId;
      }

      id = R.id.tv_recommend_amount_describe;
      TextView tvRecommendAmountDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendAmountDescribe == null) {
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
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Last of the checks, made in the same order as the fields are declared; once it passes,
      // every local reference is known to be non-null.
      id = R.id.view_qa;
      View viewQa = ViewBindings.findChildViewById(rootView, id);
      if (viewQa == null) {
        break missingId;
      }

      // The only way out of the block without an exception; the argument order mirrors the
      // constructor's parameter list, and the cast of rootView is the one step here not guarded by
      // a null check.
      return new FragCashinBinding((RelativeLayout) rootView, cbAgreement, etAmount, frameLayout,
          framelayoutUnpaid, gvPaymentMethod, ivArrow, ivBannerGift, ivKeyboardArrow,
          ivKeyboardClose, ivOneMoneyArrow, ivTriangle, keyboardView, llDepositRecommend,
          llDepositRecommendTip, llKeyboard, llLeft, llNsv, llOneMoneyBanner, llPaymentMethod,
          llQa, llQaContent, nsv, rlAgreement, rlRoot, rvMoneyChoose, rvPaymentMethod, rvQa,
          tvAgreement, tvAgreementText, tvAgreementView, tvDeposit, tvDepositAnother,
          tvDepositBottom, tvDepositRecommend, tvGiveAmount, tvLeftTitle, tvMorePaymentMethod,
          tvMoreQa, tvOneMoneyBanner, tvOneMoneyCountDown, tvPaymentMethodText, tvRecommendAmount,
          tvRecommendAmountDescribe, tvSymbol, tvTip, viewLine, viewQa);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry resource name, so the message stays readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException thrown before any binding object
    // exists, so no partly filled binding can escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
