/*
 * Binds the frag_option_activity_list layout: a LinearLayout root with sixteen required
 * descendants of seven view types, each held in a public final field. inflate creates the tree and
 * hands its root to bind. bind checks every id in a fixed order and either builds the binding
 * through the private constructor or throws a NullPointerException naming the first absent id. All
 * lookups happen once, at bind time, so later code can use the fields without null checks as long
 * as the layout keeps every id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class OptionActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnActivityLottery;

  @NonNull
  public final LinearLayout btnActivitySignIn;

  @NonNull
  public final LinearLayout btnSignIn;

  @NonNull
  public final ImageView ivActivityCheckInRed;

  @NonNull
  public final ImageView ivActivityLotteryRed;

  @NonNull
  public final ImageView ivCheckInRed;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llProfitList;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView recyclerActivity;

  @NonNull
  public final FrameLayout rinkContent;

  @NonNull
  public final RelativeLayout rlActLossBack;

  @NonNull
  public final TextView tvCheckInAmountTip;

  @NonNull
  public final ImageView tvLossBackActRed;

  @NonNull
  public final TextView tvLossBackActTitle;

  /**
   * Private, so instances come only from bind, which passes only non-null views. The argument
   * order must match the call in bind, where same-typed neighbours such as the LinearLayouts could
   * be swapped without a compile error.
   */
  private OptionActivityListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnActivityLottery, @NonNull LinearLayout btnActivitySignIn,
      @NonNull LinearLayout btnSignIn, @NonNull ImageView ivActivityCheckInRed,
      @NonNull ImageView ivActivityLotteryRed, @NonNull ImageView ivCheckInRed,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llProfitList, @NonNull LinearLayout llRight,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView recyclerActivity,
      @NonNull FrameLayout rinkContent, @NonNull RelativeLayout rlActLossBack,
      @NonNull TextView tvCheckInAmountTip, @NonNull ImageView tvLossBackActRed,
      @NonNull TextView tvLossBackActTitle) {
    this.rootView = rootView;
    this.btnActivityLottery = btnActivityLottery;
    this.btnActivitySignIn = btnActivitySignIn;
    this.btnSignIn = btnSignIn;
    this.ivActivityCheckInRed = ivActivityCheckInRed;
    this.ivActivityLotteryRed = ivActivityLotteryRed;
    this.ivCheckInRed = ivCheckInRed;
    this.llLeft = llLeft;
    this.llProfitList = llProfitList;
    this.llRight = llRight;
    this.nsv = nsv;
    this.recyclerActivity = recyclerActivity;
    this.rinkContent = rinkContent;
    this.rlActLossBack = rlActLossBack;
    this.tvCheckInAmountTip = tvCheckInAmountTip;
    this.tvLossBackActRed = tvLossBackActRed;
    this.tvLossBackActTitle = tvLossBackActTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is detached and gets no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The addView
    // below attaches the root when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_option_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is found by searching the subtree under rootView. A match may sit at any depth, not
   * only as a direct child.
   */
  @NonNull
  public static OptionActivityListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Checks run in field order. A layout missing both btn_sign_in and tv_loss_back_act_title
      // reports btn_sign_in, and the later id is reported only once the first one is present.
      id = R.id.btn_activity_lottery;
      LinearLayout btnActivityLottery = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityLottery == null) {
        break missingId;
      }

      id = R.id.btn_activity_sign_in;
      LinearLayout btnActivitySignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnActivitySignIn == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      LinearLayout btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.iv_activity_check_in_red;
      ImageView ivActivityCheckInRed = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityCheckInRed == null) {
        break missingId;
      }

      id = R.id.iv_activity_lottery_red;
      ImageView ivActivityLotteryRed = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLotteryRed == null) {
        break missingId;
      }

      id = R.id.iv_check_in_red;
      ImageView ivCheckInRed = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInRed == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_profit_list;
      LinearLayout llProfitList = ViewBindings.findChildViewById(rootView, id);
      if (llProfitList == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.nsv;
      // findChildViewById is generic, so a view of a different class under this id surfaces as a
      // ClassCastException at this assignment, not as a null.
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.recycler_activity;
      RecyclerView recyclerActivity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerActivity == null) {
        break missingId;
      }

      id = R.id.rink_content;
      FrameLayout rinkContent = ViewBindings.findChildViewById(rootView, id);
      if (rinkContent == null) {
        break missingId;
      }

      id = R.id.rl_act_loss_back;
      RelativeLayout rlActLossBack = ViewBindings.findChildViewById(rootView, id);
      if (rlActLossBack == null) {
        break missingId;
      }

      id = R.id.tv_check_in_amount_tip;
      TextView tvCheckInAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInAmountTip == null) {
        break missingId;
      }

      id = R.id.tv_loss_back_act_red;
      // The result is typed ImageView here and in the field, so the layout must hold an ImageView
      // or a subclass under tv_loss_back_act_red. Otherwise this assignment throws
      // ClassCastException.
      ImageView tvLossBackActRed = ViewBindings.findChildViewById(rootView, id);
      if (tvLossBackActRed == null) {
        break missingId;
      }

      id = R.id.tv_loss_back_act_title;
      TextView tvLossBackActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLossBackActTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root cast runs only now,
      // after all sixteen lookups.
      return new OptionActivityListBinding((LinearLayout) rootView, btnActivityLottery,
          btnActivitySignIn, btnSignIn, ivActivityCheckInRed, ivActivityLotteryRed, ivCheckInRed,
          llLeft, llProfitList, llRight, nsv, recyclerActivity, rinkContent, rlActLossBack,
          tvCheckInAmountTip, tvLossBackActRed, tvLossBackActTitle);
    }
    // id still holds the value set just before the failing check. That is why each step assigns id
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
