/*
 * Gives typed access to the views of the act_cashin layout, whose root must be a RelativeLayout.
 * The inflate overloads build that tree and pass it to bind. bind resolves twenty-one children by
 * id in a fixed order, takes the root itself as rl, then hands all of them to the private
 * constructor. Once built, the binding only stores references, and its fields are final. A binding
 * therefore stays tied to the one tree it was made from, and a fresh tree needs a fresh bind call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class CashinBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the same object is also published as rl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final AppButton btnSubmit;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView gobackView;

  @NonNull
  public final ImageView ivCashinCurrency;

  @NonNull
  public final ImageView ivRechargeRules;

  @NonNull
  public final FrameLayout lineFragcontanier;

  /**
   * Despite the ll prefix, llBottom and llTop are RelativeLayouts; the field types follow the
   * layout, not the names.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llBottomAmount;

  @NonNull
  public final LinearLayout llCashinCurrency;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RelativeLayout llTop;

  /**
   * Not looked up by id: bind assigns the root view here, so rl and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView textCashinCurrencyleft;

  @NonNull
  public final TextView textCashinCurrencyright;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final AppTextView tvExchangRate;

  @NonNull
  public final AppTextView tvRechargeAmount;

  @NonNull
  public final AppTextView tvRewardAmount;

  @NonNull
  public final AppTextView tvTotalAmount;

  private CashinBinding2(@NonNull RelativeLayout rootView, @NonNull LinearLayout backLayout,
      @NonNull AppButton btnSubmit, @NonNull CheckBox cbAgreement, @NonNull FrameLayout flTop,
      @NonNull ImageView gobackView, @NonNull ImageView ivCashinCurrency,
      @NonNull ImageView ivRechargeRules, @NonNull FrameLayout lineFragcontanier,
      @NonNull RelativeLayout llBottom, @NonNull LinearLayout llBottomAmount,
      @NonNull LinearLayout llCashinCurrency, @NonNull LinearLayout llCenter,
      @NonNull RelativeLayout llTop, @NonNull RelativeLayout rl,
      @NonNull TextView textCashinCurrencyleft, @NonNull TextView textCashinCurrencyright,
      @NonNull TextView titleTv, @NonNull TextView tvAgreement, @NonNull AppTextView tvExchangRate,
      @NonNull AppTextView tvRechargeAmount, @NonNull AppTextView tvRewardAmount,
      @NonNull AppTextView tvTotalAmount) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.btnSubmit = btnSubmit;
    this.cbAgreement = cbAgreement;
    this.flTop = flTop;
    this.gobackView = gobackView;
    this.ivCashinCurrency = ivCashinCurrency;
    this.ivRechargeRules = ivRechargeRules;
    this.lineFragcontanier = lineFragcontanier;
    this.llBottom = llBottom;
    this.llBottomAmount = llBottomAmount;
    this.llCashinCurrency = llCashinCurrency;
    this.llCenter = llCenter;
    this.llTop = llTop;
    this.rl = rl;
    this.textCashinCurrencyleft = textCashinCurrencyleft;
    this.textCashinCurrencyright = textCashinCurrencyright;
    this.titleTv = titleTv;
    this.tvAgreement = tvAgreement;
    this.tvExchangRate = tvExchangRate;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRewardAmount = tvRewardAmount;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashinBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root from its layout_
    // attributes, so they are dropped until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashinBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params of the
    // parent's type for the root, while the attach step is left to the lines below. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_cashin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashinBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labelled block lets each failed check leave with a single break. The label shares its
    // name with the String local below, which Java allows because labels and variables live in
    // separate namespaces.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants but never the
      // root itself, and returns null when nothing matches.
      id = R.id.backLayout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      // The lookup is generic, so the type check happens at this assignment. A view with this id
      // that is not an AppButton throws ClassCastException rather than being reported as a missing
      // id.
      AppButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.gobackView;
      ImageView gobackView = ViewBindings.findChildViewById(rootView, id);
      if (gobackView == null) {
        break missingId;
      }

      id = R.id.iv_cashin_currency;
      ImageView ivCashinCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCashinCurrency == null) {
        break missingId;
      }

      id = R.id.iv_recharge_rules;
      ImageView ivRechargeRules = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeRules == null) {
        break missingId;
      }

      id = R.id.line_fragcontanier;
      FrameLayout lineFragcontanier = ViewBindings.findChildViewById(rootView, id);
      if (lineFragcontanier == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_amount;
      LinearLayout llBottomAmount = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAmount == null) {
        break missingId;
      }

      id = R.id.ll_cashin_currency;
      LinearLayout llCashinCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llCashinCurrency == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The root has no lookup because findChildViewById skips rootView itself. id is left
      // unchanged here, so this step can never be the one reported as missing.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.text_cashin_currencyleft;
      TextView textCashinCurrencyleft = ViewBindings.findChildViewById(rootView, id);
      if (textCashinCurrencyleft == null) {
        break missingId;
      }

      id = R.id.text_cashin_currencyright;
      TextView textCashinCurrencyright = ViewBindings.findChildViewById(rootView, id);
      if (textCashinCurrencyright == null) {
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

      id = R.id.tv_exchang_rate;
      AppTextView tvExchangRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangRate == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount;
      AppTextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_reward_amount;
      AppTextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      AppTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // rootView and rl are the same object here; the cast fails with ClassCastException unless
      // act_cashin's root is a RelativeLayout.
      return new CashinBinding2((RelativeLayout) rootView, backLayout, btnSubmit, cbAgreement,
          flTop, gobackView, ivCashinCurrency, ivRechargeRules, lineFragcontanier, llBottom,
          llBottomAmount, llCashinCurrency, llCenter, llTop, rl, textCashinCurrencyleft,
          textCashinCurrencyright, titleTv, tvAgreement, tvExchangRate, tvRechargeAmount,
          tvRewardAmount, tvTotalAmount);
    }
    // Reached only through a break, with id set to the first lookup that returned null. For
    // example, if every view up to ll_top exists but text_cashin_currencyleft does not, the
    // message names that id and no later view is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
