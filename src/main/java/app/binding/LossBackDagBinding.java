/*
 * Holds typed references to the 23 required child views of loss_back_dag_layout under a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind. bind looks up each
 * child by ID in a fixed order, stops at the first one that is absent and throws
 * NullPointerException naming it. Every field is final and set once in the private constructor, so
 * a binding only exists when all 23 views were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.tint.TintLinearLayout;
import com.brilaria.fastxtrend.view.RightRoundRectFrameLayout;
import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;

public final class LossBackDagBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView infoTopBgImage;

  @NonNull
  public final ImageView actTipImage;

  @NonNull
  public final ImageView lossBackCloseImage;

  @NonNull
  public final LinearLayout infoTopDefaultLayout;

  @NonNull
  public final LinearLayout lossBackContentLayout;

  /**
   * lossBackRecordLayout and lossBackEmptyLayout are both TintLinearLayout, bound from
   * ll_loss_back_record and loss_back_empty respectively.
   */
  @NonNull
  public final TintLinearLayout lossBackRecordLayout;

  @NonNull
  public final TintLinearLayout lossBackEmptyLayout;

  @NonNull
  public final NestedScrollView rightScrollView;

  /**
   * Fields typed as custom classes such as XRadioGroup and RightRoundRectFrameLayout require the
   * view at that ID to be of that class. Otherwise the assignment in bind throws
   * ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final XRadioGroup lossBackTabGroup;

  @NonNull
  public final RadioButton lossBackTabInfoButton;

  @NonNull
  public final RadioButton lossBackTabRecordButton;

  /**
   * lossBackCloseBackground is a RelativeLayout from rl_loss_back_close_bg, a separate lookup from
   * the close ImageView.
   */
  @NonNull
  public final RelativeLayout lossBackCloseBackground;

  @NonNull
  public final RightRoundRectFrameLayout lossBackRoundLayout;

  @NonNull
  public final RecyclerView lossBackRecordList;

  /**
   * Nine TextView fields share one type, so which view lands in which field depends only on the
   * constructor argument order.
   */
  @NonNull
  public final TextView lossBackEmptyMessage;

  @NonNull
  public final TextView lossBackEmptyRechargeText;

  @NonNull
  public final TextView lossBackHighText;

  @NonNull
  public final TextView lossBackRebateText;

  @NonNull
  public final TextView lossBackRechargeText;

  @NonNull
  public final TextView lossBackRuleText;

  @NonNull
  public final TextView lossBackShowRecordText;

  @NonNull
  public final TextView lossBackStartText;

  @NonNull
  public final TextView tabInfoText;

  /**
   * Parameters are positional and many share a type, such as the nine TextViews. Reordering them
   * here or in bind still compiles but wires fields to the wrong views; bind passes them in the
   * same order as its lookups.
   */
  private LossBackDagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfoTopBg,
      @NonNull ImageView ivLossBackActTip, @NonNull ImageView ivLossBackClose,
      @NonNull LinearLayout llInfoTopDefaultView, @NonNull LinearLayout llLossBackContent,
      @NonNull TintLinearLayout llLossBackRecord, @NonNull TintLinearLayout lossBackEmpty,
      @NonNull NestedScrollView nsvRightScroll, @NonNull XRadioGroup rgLossBackTab,
      @NonNull RadioButton rgLossBackTabInfo, @NonNull RadioButton rgLossBackTabRecord,
      @NonNull RelativeLayout rlLossBackCloseBg,
      @NonNull RightRoundRectFrameLayout rrrflLossBackLayout,
      @NonNull RecyclerView rvLossBackRecord, @NonNull TextView tvLossBackEmptyMsg,
      @NonNull TextView tvLossBackEmptyRecharge, @NonNull TextView tvLossBackHigh,
      @NonNull TextView tvLossBackRebate, @NonNull TextView tvLossBackRecharge,
      @NonNull TextView tvLossBackRule, @NonNull TextView tvLossBackShowRecord,
      @NonNull TextView tvLossBackStart, @NonNull TextView tvTabInfo) {
    this.root = rootView;
    // Field names differ from the ID-based parameter names; for example, actTipImage takes
    // iv_loss_back_act_tip and tabInfoText takes tv_tab_info.
    this.infoTopBgImage = ivInfoTopBg;
    this.actTipImage = ivLossBackActTip;
    this.lossBackCloseImage = ivLossBackClose;
    this.infoTopDefaultLayout = llInfoTopDefaultView;
    this.lossBackContentLayout = llLossBackContent;
    this.lossBackRecordLayout = llLossBackRecord;
    this.lossBackEmptyLayout = lossBackEmpty;
    this.rightScrollView = nsvRightScroll;
    this.lossBackTabGroup = rgLossBackTab;
    this.lossBackTabInfoButton = rgLossBackTabInfo;
    this.lossBackTabRecordButton = rgLossBackTabRecord;
    this.lossBackCloseBackground = rlLossBackCloseBg;
    this.lossBackRoundLayout = rrrflLossBackLayout;
    this.lossBackRecordList = rvLossBackRecord;
    this.lossBackEmptyMessage = tvLossBackEmptyMsg;
    this.lossBackEmptyRechargeText = tvLossBackEmptyRecharge;
    this.lossBackHighText = tvLossBackHigh;
    this.lossBackRebateText = tvLossBackRebate;
    this.lossBackRechargeText = tvLossBackRecharge;
    this.lossBackRuleText = tvLossBackRule;
    this.lossBackShowRecordText = tvLossBackShowRecord;
    this.lossBackStartText = tvLossBackStart;
    this.tabInfoText = tvTabInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind cast to LinearLayout, typed narrower than View through the
    // covariant return.
    return root;
  }

  @NonNull
  public static LossBackDagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is inflated without parent layout params and
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LossBackDagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only provides layout params; when attachToParent is
    // true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.loss_back_dag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LossBackDagBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.iv_info_top_bg;
      // findChildViewById searches the root's descendants, so these views may sit at any depth,
      // not only directly under the root.
      ImageView ivInfoTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTopBg == null) {
        break missingId;
      }

      id = R.id.iv_loss_back_act_tip;
      ImageView ivLossBackActTip = ViewBindings.findChildViewById(rootView, id);
      if (ivLossBackActTip == null) {
        break missingId;
      }

      id = R.id.iv_loss_back_close;
      ImageView ivLossBackClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLossBackClose == null) {
        break missingId;
      }

      id = R.id.ll_info_top_default_view;
      LinearLayout llInfoTopDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (llInfoTopDefaultView == null) {
        break missingId;
      }

      id = R.id.ll_loss_back_content;
      LinearLayout llLossBackContent = ViewBindings.findChildViewById(rootView, id);
      if (llLossBackContent == null) {
        break missingId;
      }

      id = R.id.ll_loss_back_record;
      TintLinearLayout llLossBackRecord = ViewBindings.findChildViewById(rootView, id);
      if (llLossBackRecord == null) {
        break missingId;
      }

      id = R.id.loss_back_empty;
      TintLinearLayout lossBackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lossBackEmpty == null) {
        break missingId;
      }

      id = R.id.nsv_right_scroll;
      NestedScrollView nsvRightScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvRightScroll == null) {
        break missingId;
      }

      id = R.id.rg_loss_back_tab;
      XRadioGroup rgLossBackTab = ViewBindings.findChildViewById(rootView, id);
      if (rgLossBackTab == null) {
        break missingId;
      }

      // Despite the rg_ prefix, this ID and rg_loss_back_tab_record are typed as RadioButton, not
      // as the group.
      id = R.id.rg_loss_back_tab_info;
      RadioButton rgLossBackTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (rgLossBackTabInfo == null) {
        break missingId;
      }

      id = R.id.rg_loss_back_tab_record;
      RadioButton rgLossBackTabRecord = ViewBindings.findChildViewById(rootView, id);
      if (rgLossBackTabRecord == null) {
        break missingId;
      }

      id = R.id.rl_loss_back_close_bg;
      RelativeLayout rlLossBackCloseBg = ViewBindings.findChildViewById(rootView, id);
      if (rlLossBackCloseBg == null) {
        break missingId;
      }

      id = R.id.rrrfl_loss_back_layout;
      RightRoundRectFrameLayout rrrflLossBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (rrrflLossBackLayout == null) {
        break missingId;
      }

      // rv_loss_back_record feeds lossBackRecordList and is a separate view from the
      // ll_loss_back_record container looked up earlier.
      id = R.id.rv_loss_back_record;
      RecyclerView rvLossBackRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvLossBackRecord == null) {
        break missingId;
      }

      id = R.id.tv_loss_back_empty_msg;
      TextView tvLossBackEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLossBackEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_loss_back_empty_recharge;
      TextView tvLossBackEmptyRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvLossBackEmptyRecharge == null) {
        break missingId;
      }

      id = R.id.tv_loss_back_high;
      TextView tvLossBackHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvLossBackHigh == null) {
        break missingId;
      }

      id = R.id.tv_loss_back_rebate;
      TextView tvLossBackRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvLossBackRebate == null) {
        break missingId;
      }

      id = R.id.tv_loss_back_recharge;
      TextView tvLossBackRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvLossBackRecharge == null) {
        break missingId;
      }

      id = R.id.tv_loss_back_rule;
      TextView tvLossBackRule = ViewBindings.findChildViewById(rootView, id);
      if (tvLossBackRule == null) {
        break missingId;
      }

      id = R.id.tv_loss_back_show_record;
      TextView tvLossBackShowRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLossBackShowRecord == null) {
        break missingId;
      }

      id = R.id.tv_loss_back_start;
      TextView tvLossBackStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLossBackStart == null) {
        break missingId;
      }

      // tv_tab_info is the last lookup; only after it succeeds is the binding built, so a partly
      // present layout never yields an instance.
      id = R.id.tv_tab_info;
      TextView tvTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here
      // even though every child was found.
      return new LossBackDagBinding((LinearLayout) rootView, ivInfoTopBg, ivLossBackActTip,
          ivLossBackClose, llInfoTopDefaultView, llLossBackContent, llLossBackRecord, lossBackEmpty,
          nsvRightScroll, rgLossBackTab, rgLossBackTabInfo, rgLossBackTabRecord, rlLossBackCloseBg,
          rrrflLossBackLayout, rvLossBackRecord, tvLossBackEmptyMsg, tvLossBackEmptyRecharge,
          tvLossBackHigh, tvLossBackRebate, tvLossBackRecharge, tvLossBackRule, tvLossBackShowRecord,
          tvLossBackStart, tvTabInfo);
    }
    // If the first lookup fails, the message names iv_info_top_bg; if all but the last succeed, it
    // names tv_tab_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
