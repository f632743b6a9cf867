/*
 * Holds typed references to the forty views that this binding needs from the act_cashin_vertical
 * layout, whose root is a RelativeLayout, so callers can reach them without repeated lookups.
 * Callers get an instance in one of two ways: through an inflate method, which builds the view
 * tree and hands its root to bind, or by calling bind directly on a tree that is already inflated.
 * bind looks up each view in a fixed order. It either returns a fully populated binding or throws,
 * naming the first view it could not find. Once built, the instance's fields never change, and
 * getRoot returns the top-level RelativeLayout.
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
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.fastxtrend.view.SignInFlowBannerView;
import com.brilaria.trade211.R;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. Instances are only
 * created inside bind because the constructor is private.
 */
public final class ActCashinVerticalBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. Its static type is
   * RelativeLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a view that bind has
   * already found, so none is null on a built instance. The references cannot be reassigned, but
   * the views they point to remain mutable.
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
  public final ImageView gobackView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBannerGift;

  @NonNull
  public final ImageView ivOneMoneyArrow;

  @NonNull
  public final TintLinearLayout llDepositRecommend;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llNsv;

  @NonNull
  public final TintLinearLayout llOneMoneyBanner;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RecyclerView rvMoneyChoose;

  /**
   * Declared as ListViewForScrollView even though the neighbouring rvMoneyChoose and rvQa are
   * RecyclerView, so code that uses it must go through that class's API rather than
   * RecyclerView's.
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

  @NonNull
  public final TextView tvBalance;

  /**
   * tvDeposit and tvDepositRecommend are typed AppTextView rather than plain TextView, so bind
   * requires the layout to hold that subclass under their ids.
   */
  @NonNull
  public final AppTextView tvDeposit;

  @NonNull
  public final TextView tvDepositFrom;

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

  @NonNull
  public final View viewLine;

  /**
   * Takes the root and every looked-up view in the same order as the fields. It is private, so the
   * only path to an instance is bind, which makes sure every argument is non-null before calling
   * it.
   */
  private ActCashinVerticalBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull DeleteIconEditText etAmount, @NonNull SignInFlowBannerView flowBannerView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView gobackView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBannerGift, @NonNull ImageView ivOneMoneyArrow,
      @NonNull TintLinearLayout llDepositRecommend, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llNsv, @NonNull TintLinearLayout llOneMoneyBanner,
      @NonNull LinearLayout llQa, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTop,
      @NonNull NestedScrollView nsv, @NonNull RelativeLayout rlAgreement,
      @NonNull RecyclerView rvMoneyChoose, @NonNull ListViewForScrollView rvPaymentMethod,
      @NonNull RecyclerView rvQa, @NonNull TextView titleTv, @NonNull TextView tvAgreement,
      @NonNull TextView tvAgreementText, @NonNull TextView tvBalance,
      @NonNull AppTextView tvDeposit, @NonNull TextView tvDepositFrom,
      @NonNull AppTextView tvDepositRecommend, @NonNull TextView tvFinancialSecurityCashin,
      @NonNull TextView tvGiveAmount, @NonNull TextView tvLeftTitle,
      @NonNull TextView tvMorePaymentMethod, @NonNull TextView tvMoreQa,
      @NonNull MarqueeForeverTextView tvOneMoneyBanner, @NonNull TextView tvOneMoneyCountDown,
      @NonNull TextView tvPaymentMethodText, @NonNull TextView tvRecommendAmount,
      @NonNull TextView tvRecommendAmountDescribe, @NonNull TextView tvSymbol,
      @NonNull TextView tvTip, @NonNull View viewLine) {
    // Plain field copies with no checks of their own; the non-null guarantees come entirely from
    // bind.
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.etAmount = etAmount;
    this.flowBannerView = flowBannerView;
    this.frameLayout = frameLayout;
    this.gobackView = gobackView;
    this.ivArrow = ivArrow;
    this.ivBannerGift = ivBannerGift;
    this.ivOneMoneyArrow = ivOneMoneyArrow;
    this.llDepositRecommend = llDepositRecommend;
    this.llLeft = llLeft;
    this.llNsv = llNsv;
    this.llOneMoneyBanner = llOneMoneyBanner;
    this.llQa = llQa;
    this.llRoot = llRoot;
    this.llTop = llTop;
    this.nsv = nsv;
    this.rlAgreement = rlAgreement;
    this.rvMoneyChoose = rvMoneyChoose;
    this.rvPaymentMethod = rvPaymentMethod;
    this.rvQa = rvQa;
    this.titleTv = titleTv;
    this.tvAgreement = tvAgreement;
    this.tvAgreementText = tvAgreementText;
    this.tvBalance = tvBalance;
    this.tvDeposit = tvDeposit;
    this.tvDepositFrom = tvDepositFrom;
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
  }

  /**
   * Satisfies ViewBinding by returning the same root view that bind received, and the same object
   * on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. Without a parent, the root's layout params from the
   * XML are not applied, and the caller must add the root to a hierarchy, for example through
   * setContentView.
   */
  @NonNull
  public static ActCashinVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates act_cashin_vertical and returns its binding. When attachToParent is true, parent must
   * be non-null because the code calls parent.addView on it; a null parent with a true flag fails
   * with a NullPointerException before bind runs.
   */
  @NonNull
  public static ActCashinVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent is still used to generate layout params for that root.
    View root = inflater.inflate(R.layout.act_cashin_vertical, parent, false);
    // Attaching by hand after inflation means the returned root is the inflated view in both
    // cases, which is the view bind needs to search.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the lookups behave the same
    // either way.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree. rootView must be a RelativeLayout that has every id
   * below somewhere among its descendants; a root of any other type fails at the cast when the
   * binding is created.
   */
  @NonNull
  public static ActCashinVerticalBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the error message below reports.
    int id;
    // Labelled block used as a forward jump: any failed lookup breaks out to the throw, and only a
    // run in which every lookup succeeds reaches the return inside it.
    missingId: {
      // Setting id before each lookup is what ties the error to the right view. For example, if
      // cb_agreement is present but et_amount is missing, id still equals R.id.et_amount when the
      // block is left.
      id = R.id.cb_agreement;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The result goes into a typed local, so a view of the wrong class under this id raises
      // ClassCastException instead of the missing-view error.
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      // A null means no child carries the id. Only the first missing id in this sequence is
      // reported, even if later ones are missing too. If rootView is not a ViewGroup at all, this
      // first lookup already returns null, so the error names cb_agreement.
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_amount;
      DeleteIconEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.flow_banner_view;
      SignInFlowBannerView flowBannerView = ViewBindings.findChildViewById(rootView, id);
      if (flowBannerView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gobackView;
      ImageView gobackview = ViewBindings.findChildViewById(rootView, id);
      if (gobackview == null) {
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

      id = R.id.iv_one_money_arrow;
      ImageView ivOneMoneyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOneMoneyArrow == null) {
        break missingId;
      }

      id = R.id.ll_deposit_recommend;
      TintLinearLayout llDepositRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llDepositRecommend == null) {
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

      id = R.id.ll_qa;
      LinearLayout llQa = ViewBindings.findChildViewById(rootView, id);
      if (llQa == null) {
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

      // Lookups run in alphabetical order of id name, so when several views are absent, the one
      // reported is the first name in that order, not the first in the layout.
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

      id = R.id.rv_money_choose;
      RecyclerView rvMoneyChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvMoneyChoose == null) {
        break missingId;
      }

      // The id is rv_payment_method but the local is a ListViewForScrollView, so the layout must
      // use that class under this id.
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

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      AppTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_deposit_from;
      TextView tvDepositFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositFrom == null) {
        break missingId;
      }

      id = R.id.tv_deposit_recommend;
      AppTextView tvDepositRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositRecommend == null) {
        break missingId;
      }

      id = R.id.tv_financial_security_cashin;
      TextView tvFinancialSecurityCashin = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancialSecurityCashin == null) {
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

      // view_line is fetched as a plain View, so any view class under this id is accepted. It is
      // the last check before the binding is built.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. The RelativeLayout cast is checked here, so
      // a root of another type passes every lookup and then fails with ClassCastException instead
      // of the missing-view error.
      return new ActCashinVerticalBinding((RelativeLayout) rootView, cbAgreement, etAmount,
          flowBannerView, frameLayout, gobackview, ivArrow, ivBannerGift, ivOneMoneyArrow,
          llDepositRecommend, llLeft, llNsv, llOneMoneyBanner, llQa, llRoot, llTop, nsv,
          rlAgreement, rvMoneyChoose, rvPaymentMethod, rvQa, titleTv, tvAgreement, tvAgreementText,
          tvBalance, tvDeposit, tvDepositFrom, tvDepositRecommend, tvFinancialSecurityCashin,
          tvGiveAmount, tvLeftTitle, tvMorePaymentMethod, tvMoreQa, tvOneMoneyBanner,
          tvOneMoneyCountDown, tvPaymentMethodText, tvRecommendAmount, tvRecommendAmountDescribe,
          tvSymbol, tvTip, viewLine);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, which ends in
    // id/et_amount in the example above, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view error is a NullPointerException. It is thrown from bind, and therefore from
    // both inflate methods too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
