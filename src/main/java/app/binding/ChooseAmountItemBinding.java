/*
 * Wraps the view tree of R.layout.item_choose_amount_vertical and holds typed references to its
 * LinearLayout root and seven child views. Both inflate overloads build the tree and pass it to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * when all of them are found, so a constructed binding never holds a null field. Callers keep the
 * binding and read its public fields instead of calling findViewById again.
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

public final class ChooseAmountItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is assigned only from a lookup in bind that succeeded, so none
   * is null on a constructed binding.
   */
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

  /**
   * Private, so the only way to get an instance is through bind, after every required child has
   * been found.
   */
  private ChooseAmountItemBinding(@NonNull LinearLayout rootView, @NonNull AppTextView btnText,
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

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use the
   * root as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ChooseAmountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAmountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Attaching separately below keeps the returned root the item
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.item_choose_amount_vertical, parent, false);
    // attachToParent true requires a non-null parent, because with null the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAmountItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor. id still holds
    // the id of the view that was not found.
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

      return new ChooseAmountItemBinding((LinearLayout) rootView, btnText, ivLittleFlames,
          rltRechargeAmount, rltRechargeItem, rltRewardsItem, tvGiveAmount, tvRechargeAmount);
    }
    // Reached only when a child is missing. Example: btn_text is found but iv_little_flames is
    // not, so id is R.id.iv_little_flames and the message ends with that id's resource name, in
    // <package>:id/iv_little_flames form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
