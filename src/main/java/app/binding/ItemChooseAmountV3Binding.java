/*
 * Binds an inflated item layout rooted in a LinearLayout to seven typed child references: three
 * AppTextView texts, one ImageView, one RelativeLayout and two nested LinearLayouts. inflate
 * builds the view tree and hands its root to bind, which resolves every child in one pass and
 * either returns a complete instance or throws, so holders can use each field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class ItemChooseAmountV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView btnText;

  @NonNull
  public final ImageView ivLittleFlames;

  @NonNull
  public final RelativeLayout rltRechargeAmount;

  @NonNull
  public final LinearLayout rltRechargeItem;

  @NonNull
  public final LinearLayout rltRewardsItem;

  @NonNull
  public final AppTextView tvGiveAmount;

  @NonNull
  public final AppTextView tvRechargeAmount;

  private ItemChooseAmountV3Binding(@NonNull LinearLayout rootView, @NonNull AppTextView btnText,
      @NonNull ImageView ivLittleFlames, @NonNull RelativeLayout rltRechargeAmount,
      @NonNull LinearLayout rltRechargeItem, @NonNull LinearLayout rltRewardsItem,
      @NonNull AppTextView tvGiveAmount, @NonNull AppTextView tvRechargeAmount) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.ivLittleFlames = ivLittleFlames;
    this.rltRechargeAmount = rltRechargeAmount;
    this.rltRechargeItem = rltRechargeItem;
    this.rltRewardsItem = rltRewardsItem;
    this.tvGiveAmount = tvGiveAmount;
    this.tvRechargeAmount = tvRechargeAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A root that is not a ViewGroup makes every lookup return null, so the exception then names
   * btn_text, the first id tried. If an id occurs twice among the descendants, the match found
   * first in child order is the one bound.
   */
  @NonNull
  public static ItemChooseAmountV3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.btn_text;
      AppTextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.iv_little_flames;
      ImageView ivLittleFlames = ViewBindings.findChildViewById(rootView, id);
      if (ivLittleFlames == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_amount;
      RelativeLayout rltRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rltRechargeAmount == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_item;
      // The generic lookup is cast to the local's declared class on assignment, so a view of
      // another class under this id throws ClassCastException here instead of taking the
      // missing-view path; the declared type, not the field name, sets what the layout must
      // contain.
      LinearLayout rltRechargeItem = ViewBindings.findChildViewById(rootView, id);
      if (rltRechargeItem == null) {
        break missingId;
      }

      id = R.id.rlt_rewards_item;
      LinearLayout rltRewardsItem = ViewBindings.findChildViewById(rootView, id);
      if (rltRewardsItem == null) {
        break missingId;
      }

      id = R.id.tv_give_amount;
      AppTextView tvGiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount;
      AppTextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root itself must also be a
      // LinearLayout or this cast fails.
      return new ItemChooseAmountV3Binding((LinearLayout) rootView, btnText, ivLittleFlames,
          rltRechargeAmount, rltRechargeItem, rltRewardsItem, tvGiveAmount, tvRechargeAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChooseAmountV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAmountV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build LayoutParams for the parent's
    // type, and still returns the layout's root rather than parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_choose_amount_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
