/*
 * Binds the act_cashin_gift_pack_vertical layout's fifteen required child views, plus its
 * RelativeLayout root, to public final fields. Callers either inflate the layout through one of
 * the two inflate overloads or pass an existing root to bind, and both paths run the same lookups.
 * The lookups run in field order and stop at the first absent view, so the holder is built only
 * when every view is present and its fields are never null afterwards. A missing view ends in a
 * NullPointerException whose message carries the resource name of that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.fastxtrend.view.SignInFlowBannerView;
import com.brilaria.trade211.R;

public final class CashinGiftPackVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SignInFlowBannerView flowBannerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView gobackView;

  @NonNull
  public final ImageView ivBannerGift;

  @NonNull
  public final ImageView ivOneMoneyArrow;

  @NonNull
  public final TintLinearLayout llOneMoneyBanner;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final LinearLayout llTop;

  /**
   * rvPackage and rvQa are handed out as bare RecyclerViews; nothing in this class sets an adapter
   * or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final RecyclerView rvQa;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvFinancialSecurityCashin;

  @NonNull
  public final TextView tvMoreQa;

  @NonNull
  public final MarqueeForeverTextView tvOneMoneyBanner;

  @NonNull
  public final TextView tvOneMoneyCountDown;

  private CashinGiftPackVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull SignInFlowBannerView flowBannerView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView gobackView, @NonNull ImageView ivBannerGift,
      @NonNull ImageView ivOneMoneyArrow, @NonNull TintLinearLayout llOneMoneyBanner,
      @NonNull LinearLayout llQa, @NonNull LinearLayout llTop, @NonNull RecyclerView rvPackage,
      @NonNull RecyclerView rvQa, @NonNull TextView titleTv,
      @NonNull TextView tvFinancialSecurityCashin, @NonNull TextView tvMoreQa,
      @NonNull MarqueeForeverTextView tvOneMoneyBanner, @NonNull TextView tvOneMoneyCountDown) {
    this.rootView = rootView;
    this.flowBannerView = flowBannerView;
    this.frameLayout = frameLayout;
    this.gobackView = gobackView;
    this.ivBannerGift = ivBannerGift;
    this.ivOneMoneyArrow = ivOneMoneyArrow;
    this.llOneMoneyBanner = llOneMoneyBanner;
    this.llQa = llQa;
    this.llTop = llTop;
    this.rvPackage = rvPackage;
    this.rvQa = rvQa;
    this.titleTv = titleTv;
    this.tvFinancialSecurityCashin = tvFinancialSecurityCashin;
    this.tvMoreQa = tvMoreQa;
    this.tvOneMoneyBanner = tvOneMoneyBanner;
    this.tvOneMoneyCountDown = tvOneMoneyCountDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashinGiftPackVerticalBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // Each step below assigns id before its lookup, so when a lookup returns null and breaks out,
    // id names exactly that view; with flow_banner_view and frameLayout found but gobackView
    // absent, the message names gobackView and the remaining twelve lookups never run.
    missingId: {
      id = R.id.flow_banner_view;
      SignInFlowBannerView flowBannerView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (flowBannerView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewUtils.findViewByIdRecursive(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gobackView;
      ImageView gobackView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (gobackView == null) {
        break missingId;
      }

      id = R.id.iv_banner_gift;
      ImageView ivBannerGift = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivBannerGift == null) {
        break missingId;
      }

      id = R.id.iv_one_money_arrow;
      ImageView ivOneMoneyArrow = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivOneMoneyArrow == null) {
        break missingId;
      }

      id = R.id.ll_one_money_banner;
      TintLinearLayout llOneMoneyBanner = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llOneMoneyBanner == null) {
        break missingId;
      }

      id = R.id.ll_qa;
      LinearLayout llQa = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llQa == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_package;
      RecyclerView rvPackage = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.rv_qa;
      RecyclerView rvQa = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rvQa == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewUtils.findViewByIdRecursive(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_financial_security_cashin;
      TextView tvFinancialSecurityCashin = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvFinancialSecurityCashin == null) {
        break missingId;
      }

      id = R.id.tv_more_qa;
      TextView tvMoreQa = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvMoreQa == null) {
        break missingId;
      }

      id = R.id.tv_one_money_banner;
      MarqueeForeverTextView tvOneMoneyBanner = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvOneMoneyBanner == null) {
        break missingId;
      }

      id = R.id.tv_one_money_count_down;
      TextView tvOneMoneyCountDown = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvOneMoneyCountDown == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new CashinGiftPackVerticalBinding((RelativeLayout) rootView, flowBannerView, frameLayout,
          gobackView, ivBannerGift, ivOneMoneyArrow, llOneMoneyBanner, llQa, llTop, rvPackage,
          rvQa, titleTv, tvFinancialSecurityCashin, tvMoreQa, tvOneMoneyBanner,
          tvOneMoneyCountDown);
    }
    // getResourceName returns the full package:type/entry form, so the message tells which layout
    // ID was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CashinGiftPackVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is not attached, and its XML layout params are not applied
    // until a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashinGiftPackVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only serves to build layout params;
    // attaching happens in the next step, after inflation but before bind.
    View root = inflater.inflate(R.layout.act_cashin_gift_pack_vertical, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, yet a null parent with attachToParent true reaches
      // this call and throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }
}
