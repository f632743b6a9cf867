/*
 * Holds the views of the adapter_item_cashin_gift_details_list layout as typed final fields: a
 * LinearLayout root with two RCRelativeLayout containers and two TextViews. inflate builds the
 * view and hands it to bind. bind checks four ids in order and throws on the first one that is
 * absent. The rltRootView field is not looked up by id: it is the root itself, so it and getRoot
 * return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class AdapterItemCashinGiftDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCRelativeLayout rltGiveAmountText;

  @NonNull
  public final RCRelativeLayout rltRechargeAmountText;

  /**
   * Same instance as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rltRootView;

  @NonNull
  public final TextView tvGiveAmountText;

  @NonNull
  public final TextView tvRechargeAmountText;

  private AdapterItemCashinGiftDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull RCRelativeLayout rltGiveAmountText,
      @NonNull RCRelativeLayout rltRechargeAmountText, @NonNull LinearLayout rltRootView,
      @NonNull TextView tvGiveAmountText, @NonNull TextView tvRechargeAmountText) {
    this.rootView = rootView;
    this.rltGiveAmountText = rltGiveAmountText;
    this.rltRechargeAmountText = rltRechargeAmountText;
    this.rltRootView = rltRootView;
    this.tvGiveAmountText = tvGiveAmountText;
    this.tvRechargeAmountText = tvRechargeAmountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCashinGiftDetailsListBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id holding the id that wasn't found, which is used
    // below to build the error message.
    missingId: {
      id = R.id.rlt_give_amount_text;
      RCRelativeLayout rltGiveAmountText = ViewBindings.findChildViewById(rootView, id);
      if (rltGiveAmountText == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_amount_text;
      RCRelativeLayout rltRechargeAmountText = ViewBindings.findChildViewById(rootView, id);
      if (rltRechargeAmountText == null) {
        break missingId;
      }

      // The cast happens between the lookups. A root that isn't a LinearLayout therefore throws
      // ClassCastException here, even if a later id such as tv_give_amount_text is also absent.
      LinearLayout rltRootView = (LinearLayout) rootView;

      id = R.id.tv_give_amount_text;
      TextView tvGiveAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAmountText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount_text;
      TextView tvRechargeAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmountText == null) {
        break missingId;
      }

      return new AdapterItemCashinGiftDetailsListBinding((LinearLayout) rootView, rltGiveAmountText,
          rltRechargeAmountText, rltRootView, tvGiveAmountText, tvRechargeAmountText);
    }
    // For example, a layout lacking only tv_recharge_amount_text passes the first three lookups,
    // and the message then gives that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdapterItemCashinGiftDetailsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters only, and attached only by the explicit
    // addView below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_cashin_gift_details_list, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCashinGiftDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no parent-derived layout parameters and is left
    // for the caller to attach.
    return inflate(inflater, null, false);
  }
}
