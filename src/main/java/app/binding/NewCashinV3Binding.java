/*
 * Wraps the view tree of the act_new_cashin_v3 layout, whose top-level view must be a
 * RelativeLayout, and holds non-null typed references to ten of its descendants. Both inflate
 * overloads build the tree and pass its root to bind. bind resolves every required id before
 * calling the private constructor, so a binding is either complete or not created at all. The
 * fields are final and set once, so callers read them directly after construction and never need a
 * null check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.SignInFlowBannerView;
import com.brilaria.trade211.R;

public final class NewCashinV3Binding implements ViewBinding {
  /**
   * The inflated top-level view, private and reached through getRoot; its type is fixed by the
   * cast in bind.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from id fl_root, a descendant; this is not the same view as the private root field.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final SignInFlowBannerView flowBanner;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final FrameLayout unpaidFrame;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView rechargeRulesIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView financialSecurityCashinText;

  private NewCashinV3Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull SignInFlowBannerView flowBannerView, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout framelayoutRight, @NonNull FrameLayout framelayoutUnpaid,
      @NonNull ImageView gobackView, @NonNull ImageView ivRechargeRules,
      @NonNull LinearLayout llRoot, @NonNull TextView titleTv,
      @NonNull TextView tvFinancialSecurityCashin) {
    this.root = rootView;
    this.rootFrame = flRoot;
    this.flowBanner = flowBannerView;
    this.frame = frameLayout;
    this.rightFrame = framelayoutRight;
    this.unpaidFrame = framelayoutUnpaid;
    this.goBack = gobackView;
    this.rechargeRulesIcon = ivRechargeRules;
    this.rootLayout = llRoot;
    this.titleText = titleTv;
    this.financialSecurityCashinText = tvFinancialSecurityCashin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent and no attaching, so layout attributes on the layout's root element get no
   * parent to build layout params from.
   */
  @NonNull
  public static NewCashinV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCashinV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the layout root itself rather
    // than the parent; bind needs that root, and the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.act_new_cashin_v3, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCashinV3Binding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found; a full pass returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.fl_root;
      FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.flow_banner_view;
      SignInFlowBannerView flowBanner = ViewBindings.findChildViewById(rootView, id);
      if (flowBanner == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.framelayout_right;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.framelayout_unpaid;
      FrameLayout unpaidFrame = ViewBindings.findChildViewById(rootView, id);
      if (unpaidFrame == null) {
        break missingId;
      }

      id = R.id.gobackView;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.iv_recharge_rules;
      ImageView rechargeRulesIcon = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRulesIcon == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_financial_security_cashin;
      TextView financialSecurityCashinText = ViewBindings.findChildViewById(rootView, id);
      if (financialSecurityCashinText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new NewCashinV3Binding((RelativeLayout) rootView, rootFrame, flowBanner, frame,
          rightFrame, unpaidFrame, goBack, rechargeRulesIcon, rootLayout, titleText,
          financialSecurityCashinText);
    }
    // getResourceName returns the full name as package:id/entry, so a missing title_tv gives a
    // message ending in id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
