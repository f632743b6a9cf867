/*
 * Holds typed references to the eleven views of the act_cash_out layout, whose root is a
 * LinearLayout. Callers either inflate the layout through this class or pass an already inflated
 * tree to bind. bind looks up each required view in a fixed order and builds the binding only when
 * every lookup succeeds. The first lookup that returns null stops the search, and bind throws a
 * NullPointerException naming that view's resource id, so a layout edit that drops or renames an
 * id fails at bind time rather than at first use of the field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.module.funds.view.InterceptTouchTabLayout;
import com.brilaria.fastxtrend.view.CustomViewPager;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.trade211.R;

public final class ActCashOutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is the same view
   * the caller passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout backLayout;

  /**
   * Bound from R.id.gobackView, whose name does not match the field's, so a rename in the layout
   * must be mirrored in bind rather than here.
   */
  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView guideAuthenticationIcon;

  @NonNull
  public final ImageView withdrawalIcon;

  @NonNull
  public final LinearLayout cashoutTitleLine;

  @NonNull
  public final TintRelativeLayout guideAuthenticationLayout;

  @NonNull
  public final InterceptTouchTabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MarqueeForeverTextView guideAuthenticationText;

  @NonNull
  public final View marginLine;

  /**
   * Bound from R.id.vp.
   */
  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each public
   * field stays non-null for the binding's whole life.
   */
  private ActCashOutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout backLayout,
      @NonNull ImageView goBack, @NonNull ImageView guideAuthenticationIcon,
      @NonNull ImageView withdrawalIcon, @NonNull LinearLayout cashoutTitleLine,
      @NonNull TintRelativeLayout guideAuthenticationLayout,
      @NonNull InterceptTouchTabLayout tabLayout, @NonNull TextView titleText,
      @NonNull MarqueeForeverTextView guideAuthenticationText, @NonNull View marginLine,
      @NonNull CustomViewPager viewPager) {
    this.root = rootView;
    this.backLayout = backLayout;
    this.goBack = goBack;
    this.guideAuthenticationIcon = guideAuthenticationIcon;
    this.withdrawalIcon = withdrawalIcon;
    this.cashoutTitleLine = cashoutTitleLine;
    this.guideAuthenticationLayout = guideAuthenticationLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.guideAuthenticationText = guideAuthenticationText;
    this.marginLine = marginLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout params
   * for the root; use the three-argument form when the view will sit inside a known ViewGroup.
   */
  @NonNull
  public static ActCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and is done by hand below, so the returned View is the layout root itself
    // and not the parent.
    View root = inflater.inflate(R.layout.act_cash_out, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCashOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
      int id;
      // Any failed lookup breaks out of this labeled block, skips the constructor call and lands
      // on the error path below with id still holding the failed lookup's id. The String declared
      // after the block reuses the label's name; Java keeps labels in their own namespace, so the
      // two do not clash.
      missingId: {
          // Lookups run in the order written and stop at the first miss, so with two ids missing
          // only the earlier one is reported and fixing it reveals the next.
          id = R.id.backLayout;
          FrameLayout backLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.backLayout);
          if (backLayout == null) {
              break missingId;
          }

          id = R.id.gobackView;
          ImageView goBack = ViewUtils.findViewByIdRecursive(rootView, R.id.gobackView);
          if (goBack == null) {
              break missingId;
          }

          id = R.id.iv_guide_authentication;
          ImageView guideAuthenticationIcon = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_guide_authentication);
          if (guideAuthenticationIcon == null) {
              break missingId;
          }

          id = R.id.iv_withdradwal;
          ImageView withdrawalIcon = ViewUtils.findViewByIdRecursive(rootView, R.id.iv_withdradwal);
          if (withdrawalIcon == null) {
              break missingId;
          }

          id = R.id.line_cashout_title;
          LinearLayout cashoutTitleLine = ViewUtils.findViewByIdRecursive(rootView, R.id.line_cashout_title);
          if (cashoutTitleLine == null) {
              break missingId;
          }

          id = R.id.ll_guide_authentication;
          TintRelativeLayout guideAuthenticationLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.ll_guide_authentication);
          if (guideAuthenticationLayout == null) {
              break missingId;
          }

          id = R.id.tab_layout;
          InterceptTouchTabLayout tabLayout = ViewUtils.findViewByIdRecursive(rootView, R.id.tab_layout);
          if (tabLayout == null) {
              break missingId;
          }

          id = R.id.title_tv;
          TextView titleText = ViewUtils.findViewByIdRecursive(rootView, R.id.title_tv);
          if (titleText == null) {
              break missingId;
          }

          id = R.id.tv_guide_authentication;
          MarqueeForeverTextView guideAuthenticationText = ViewUtils.findViewByIdRecursive(rootView, R.id.tv_guide_authentication);
          if (guideAuthenticationText == null) {
              break missingId;
          }

          id = R.id.view_margin_line;
          View marginLine = ViewUtils.findViewByIdRecursive(rootView, R.id.view_margin_line);
          if (marginLine == null) {
              break missingId;
          }

          id = R.id.vp;
          CustomViewPager viewPager = ViewUtils.findViewByIdRecursive(rootView, R.id.vp);
          if (viewPager == null) {
              break missingId;
          }

          // The cast throws ClassCastException if the caller passes a view that is not a
          // LinearLayout, such as a child of this layout; bind expects the layout's own root.
          return new ActCashOutBinding((LinearLayout) rootView, backLayout, goBack,
              guideAuthenticationIcon, withdrawalIcon, cashoutTitleLine, guideAuthenticationLayout,
              tabLayout, titleText, guideAuthenticationText, marginLine, viewPager);
      }
      // Example: if every view up to tab_layout is found but title_tv is missing, id holds
      // R.id.title_tv here and the message ends with that id's full resource name in the
      // package:id/title_tv form.
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
