/*
 * Binds a ranking screen made of:
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;

public final class OptionTradeRankBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed as RelativeLayout; the view under iv_rank_rule must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivRankRule;

  /**
   * Holds a nested binding built from the child under layout_exception, not the view itself.
   */
  @NonNull
  public final FragOptiontradeNonetworkBinding layoutException;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RadioButton rgRankCountry;

  @NonNull
  public final RadioButton rgRankGlobal;

  @NonNull
  public final XRadioGroup rgRankTab;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvProfitDesc;

  private OptionTradeRankBinding2(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ivRankRule, @NonNull FragOptiontradeNonetworkBinding layoutException,
      @NonNull LinearLayout llRight, @NonNull RadioButton rgRankCountry,
      @NonNull RadioButton rgRankGlobal, @NonNull XRadioGroup rgRankTab,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvProfitDesc) {
    this.root = rootView;
    this.ivRankRule = ivRankRule;
    this.layoutException = layoutException;
    this.llRight = llRight;
    this.rgRankCountry = rgRankCountry;
    this.rgRankGlobal = rgRankGlobal;
    this.rgRankTab = rgRankTab;
    this.rlHead = rlHead;
    this.tvProfitDesc = tvProfitDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionTradeRankBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionTradeRankBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_option_trade_rank_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionTradeRankBinding2 bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_rank_rule;
      RelativeLayout ivRankRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRankRule == null) {
        break missingId;
      }

      id = R.id.layout_exception;
      // Fetched as a plain View because it is only passed on to the nested bind; a null here is
      // reported as layout_exception before that bind is ever called.
      View layoutException = ViewBindings.findChildViewById(rootView, id);
      if (layoutException == null) {
        break missingId;
      }
      // The nested bind runs before ll_right is checked, so any exception it raises is thrown
      // ahead of the missing-view error for later ids.
      FragOptiontradeNonetworkBinding binding_layoutException = FragOptiontradeNonetworkBinding.bind(layoutException);

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rg_rank_country;
      RadioButton rgRankCountry = ViewBindings.findChildViewById(rootView, id);
      if (rgRankCountry == null) {
        break missingId;
      }

      id = R.id.rg_rank_global;
      RadioButton rgRankGlobal = ViewBindings.findChildViewById(rootView, id);
      if (rgRankGlobal == null) {
        break missingId;
      }

      // XRadioGroup is looked up separately from its two buttons; with rg_rank_global absent, the
      // break happens before rg_rank_tab is even searched.
      id = R.id.rg_rank_tab;
      XRadioGroup rgRankTab = ViewBindings.findChildViewById(rootView, id);
      if (rgRankTab == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_profit_desc;
      TextView tvProfitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitDesc == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping same-typed pairs such as
      // ivRankRule and rlHead would compile but bind the wrong views.
      return new OptionTradeRankBinding2((RelativeLayout) rootView, ivRankRule,
          binding_layoutException, llRight, rgRankCountry, rgRankGlobal, rgRankTab, rlHead,
          tvProfitDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
