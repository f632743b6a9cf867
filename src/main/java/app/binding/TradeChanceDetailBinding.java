/*
 * Binds the views of the frag_trade_chance_detail layout to typed, non-null public fields, so
 * callers read them by field instead of looking each one up. inflate builds the view tree from the
 * layout, optionally adds it to a parent, and hands it to bind. bind can also be called on a tree
 * inflated elsewhere. bind looks up 34 required IDs one after another, keeping the current ID in a
 * single variable. It constructs the object only if every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

/**
 * <p>frag_trade_chance_detail binding</p>
 */
public final class TradeChanceDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the incoming root to LinearLayout, so a
   * layout with a different top-level class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and is assigned once, in the private constructor, with a
   * view that bind has already checked for null. Code holding a built object can use them without
   * null checks.
   */
  @NonNull
  public final ImageView ivBug;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSell;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llToProduct;

  @NonNull
  public final LinearLayout llToTrade;

  @NonNull
  public final LinearLayout llToTradeBottom;

  /**
   * findChildViewById searches the whole subtree of each direct child of the root. Views nested
   * inside this scroll view are found by the same lookups as views placed directly under the root.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvAlternativeStrategies;

  @NonNull
  public final TextView tvBugPointDesc;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvComplianceStatement;

  @NonNull
  public final TextView tvCopyrightNotice;

  @NonNull
  public final TextView tvKeyPoint;

  @NonNull
  public final TextView tvKeyPointAnther;

  @NonNull
  public final TextView tvLegalDocument;

  @NonNull
  public final TextView tvParticipationPrice;

  @NonNull
  public final TextView tvPersonInCharge;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSellPointDesc;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvSupportAndResistanceLevels;

  @NonNull
  public final TextView tvTechnicalReview;

  @NonNull
  public final TextView tvTermOfInvestment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as AppTextView, so the view under tv_to_leverage must be that class or a subclass. A
   * plain TextView at this ID fails the assignment with a ClassCastException, not the missing-view
   * exception. The same applies to the three AppTextView fields after it.
   */
  @NonNull
  public final AppTextView tvToLeverage;

  @NonNull
  public final AppTextView tvToLeverageBottom;

  @NonNull
  public final AppTextView tvToQuick;

  @NonNull
  public final AppTextView tvToQuickBottom;

  @NonNull
  public final TextView tvTradingStrategy;

  @NonNull
  public final TextView tvWritingTime;

  /**
   * Typed as plain View, so any view class carrying view_temp is accepted.
   */
  @NonNull
  public final View viewTemp;

  /**
   * Private, so instances come only from bind. The long argument list holds many TextView
   * parameters in a row; their order must match the field assignments, because a swap would still
   * compile and silently bind the wrong view.
   */
  private TradeChanceDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBug,
      @NonNull ImageView ivClose, @NonNull ImageView ivSell, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llToProduct,
      @NonNull LinearLayout llToTrade, @NonNull LinearLayout llToTradeBottom,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvAlternativeStrategies,
      @NonNull TextView tvBugPointDesc, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvComplianceStatement, @NonNull TextView tvCopyrightNotice,
      @NonNull TextView tvKeyPoint, @NonNull TextView tvKeyPointAnther,
      @NonNull TextView tvLegalDocument, @NonNull TextView tvParticipationPrice,
      @NonNull TextView tvPersonInCharge, @NonNull TextView tvProduct,
      @NonNull TextView tvSellPointDesc, @NonNull TextView tvSellPrice,
      @NonNull TextView tvSupportAndResistanceLevels, @NonNull TextView tvTechnicalReview,
      @NonNull TextView tvTermOfInvestment, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull AppTextView tvToLeverage, @NonNull AppTextView tvToLeverageBottom,
      @NonNull AppTextView tvToQuick, @NonNull AppTextView tvToQuickBottom,
      @NonNull TextView tvTradingStrategy, @NonNull TextView tvWritingTime, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.ivBug = ivBug;
    this.ivClose = ivClose;
    this.ivSell = ivSell;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llToProduct = llToProduct;
    this.llToTrade = llToTrade;
    this.llToTradeBottom = llToTradeBottom;
    this.scrollview = scrollview;
    this.tvAlternativeStrategies = tvAlternativeStrategies;
    this.tvBugPointDesc = tvBugPointDesc;
    this.tvBuyPrice = tvBuyPrice;
    this.tvComplianceStatement = tvComplianceStatement;
    this.tvCopyrightNotice = tvCopyrightNotice;
    this.tvKeyPoint = tvKeyPoint;
    this.tvKeyPointAnther = tvKeyPointAnther;
    this.tvLegalDocument = tvLegalDocument;
    this.tvParticipationPrice = tvParticipationPrice;
    this.tvPersonInCharge = tvPersonInCharge;
    this.tvProduct = tvProduct;
    this.tvSellPointDesc = tvSellPointDesc;
    this.tvSellPrice = tvSellPrice;
    this.tvSupportAndResistanceLevels = tvSupportAndResistanceLevels;
    this.tvTechnicalReview = tvTechnicalReview;
    this.tvTermOfInvestment = tvTermOfInvestment;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvToLeverage = tvToLeverage;
    this.tvToLeverageBottom = tvToLeverageBottom;
    this.tvToQuick = tvToQuick;
    this.tvToQuickBottom = tvToQuickBottom;
    this.tvTradingStrategy = tvTradingStrategy;
    this.tvWritingTime = tvWritingTime;
    this.viewTemp = viewTemp;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout and returns the object bind received, so
   * callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach. The root's layout_* attributes from
   * the XML are left unresolved until the caller places the view in a container.
   */
  @NonNull
  public static TradeChanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeChanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent, which bind needs. Attaching is done by hand on the next lines. A true attachToParent
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.frag_trade_chance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeChanceDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read which ID was
    // being looked up when a check broke out.
    int id;
    // Each null check breaks out of this block to the exception code. Falling through to the end
    // never happens, because the block ends with a return.
    missingId:
    {
      id = R.id.iv_bug;
      // Returns null when no view beneath rootView has this ID. If rootView has no children, or is
      // not a ViewGroup, every lookup comes back null, and bind reports iv_bug, the first ID
      // checked.
      ImageView ivBug = ViewBindings.findChildViewById(rootView, id);
      if (ivBug == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sell;
      ImageView ivSell = ViewBindings.findChildViewById(rootView, id);
      if (ivSell == null) {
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

      id = R.id.ll_to_product;
      LinearLayout llToProduct = ViewBindings.findChildViewById(rootView, id);
      if (llToProduct == null) {
        break missingId;
      }

      id = R.id.ll_to_trade;
      LinearLayout llToTrade = ViewBindings.findChildViewById(rootView, id);
      if (llToTrade == null) {
        break missingId;
      }

      id = R.id.ll_to_trade_bottom;
      LinearLayout llToTradeBottom = ViewBindings.findChildViewById(rootView, id);
      if (llToTradeBottom == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_alternative_strategies;
      TextView tvAlternativeStrategies = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternativeStrategies == null) {
        break missingId;
      }

      id = R.id.tv_bug_point_desc;
      TextView tvBugPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBugPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_compliance_statement;
      TextView tvComplianceStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvComplianceStatement == null) {
        break missingId;
      }

      id = R.id.tv_copyright_notice;
      TextView tvCopyrightNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightNotice == null) {
        break missingId;
      }

      id = R.id.tv_key_point;
      TextView tvKeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyPoint == null) {
        break missingId;
      }

      id = R.id.tv_key_point_anther;
      TextView tvKeyPointAnther = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyPointAnther == null) {
        break missingId;
      }

      id = R.id.tv_legal_document;
      TextView tvLegalDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalDocument == null) {
        break missingId;
      }

      id = R.id.tv_participation_price;
      TextView tvParticipationPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipationPrice == null) {
        break missingId;
      }

      id = R.id.tv_person_in_charge;
      TextView tvPersonInCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInCharge == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_sell_point_desc;
      TextView tvSellPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_support_and_resistance_levels;
      TextView tvSupportAndResistanceLevels = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportAndResistanceLevels == null) {
        break missingId;
      }

      id = R.id.tv_technical_review;
      TextView tvTechnicalReview = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalReview == null) {
        break missingId;
      }

      id = R.id.tv_term_of_investment;
      TextView tvTermOfInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfInvestment == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_leverage;
      // The generic lookup infers AppTextView from the variable's type. The type check therefore
      // happens at this assignment, before the null check runs.
      AppTextView tvToLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvToLeverage == null) {
        break missingId;
      }

      id = R.id.tv_to_leverage_bottom;
      AppTextView tvToLeverageBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvToLeverageBottom == null) {
        break missingId;
      }

      id = R.id.tv_to_quick;
      AppTextView tvToQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvToQuick == null) {
        break missingId;
      }

      id = R.id.tv_to_quick_bottom;
      AppTextView tvToQuickBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvToQuickBottom == null) {
        break missingId;
      }

      id = R.id.tv_trading_strategy;
      TextView tvTradingStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingStrategy == null) {
        break missingId;
      }

      id = R.id.tv_writing_time;
      TextView tvWritingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWritingTime == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // Reached only after all 34 lookups returned non-null views, which is what lets the
      // constructor's non-null contract hold.
      return new TradeChanceDetailBinding((LinearLayout) rootView, ivBug, ivClose, ivSell, llLeft,
          llRight, llToProduct, llToTrade, llToTradeBottom, scrollview, tvAlternativeStrategies,
          tvBugPointDesc, tvBuyPrice, tvComplianceStatement, tvCopyrightNotice, tvKeyPoint,
          tvKeyPointAnther, tvLegalDocument, tvParticipationPrice, tvPersonInCharge, tvProduct,
          tvSellPointDesc, tvSellPrice, tvSupportAndResistanceLevels, tvTechnicalReview,
          tvTermOfInvestment, tvTime, tvTitle, tvToLeverage, tvToLeverageBottom, tvToQuick,
          tvToQuickBottom, tvTradingStrategy, tvWritingTime, viewTemp);
    }
    // Example: if tv_sell_price is the first absent ID in check order, id equals
    // R.id.tv_sell_price when the block is left. getResourceName then gives its full
    // package:type/entry name for the message. IDs checked later are not examined, so a layout
    // missing several views reports only one per call.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks a required view fails as soon as it is bound, before any
    // caller touches a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
