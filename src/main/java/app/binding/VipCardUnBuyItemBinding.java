/*
 * Binds a VIP card row whose root is a CardItemRelativeLayout holding a container, an amount label
 * and a date label. bind casts the root first, then resolves the three children in order and
 * throws with the first missing id. inflate only builds the layout and delegates to bind. The root
 * is exposed both by getRoot and by the public rltRootViewItem field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.module.vipcard.view.CardItemRelativeLayout;
import com.brilaria.trade211.R;

public final class VipCardUnBuyItemBinding implements ViewBinding {
  @NonNull
  private final CardItemRelativeLayout rootView;

  /**
   * Not looked up by id: it is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final CardItemRelativeLayout rltRootViewItem;

  @NonNull
  public final RelativeLayout rltUnBuy;

  @NonNull
  public final AppTextView tvAmount;

  @NonNull
  public final TextView tvDate;

  private VipCardUnBuyItemBinding(@NonNull CardItemRelativeLayout rootView,
      @NonNull CardItemRelativeLayout rltRootViewItem, @NonNull RelativeLayout rltUnBuy,
      @NonNull AppTextView tvAmount, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.rltRootViewItem = rltRootViewItem;
    this.rltUnBuy = rltUnBuy;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CardItemRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardUnBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCardUnBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view manually, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_vip_card_mall_content_un_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCardUnBuyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup and before id is set, so a root of another type throws
      // ClassCastException without any missing-view message.
      CardItemRelativeLayout rltRootViewItem = (CardItemRelativeLayout) rootView;

      id = R.id.rlt_un_buy;
      RelativeLayout rltUnBuy = ViewBindings.findChildViewById(rootView, id);
      if (rltUnBuy == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Both root arguments are the same view, cast once more here for the constructor.
      return new VipCardUnBuyItemBinding((CardItemRelativeLayout) rootView, rltRootViewItem,
          rltUnBuy, tvAmount, tvDate);
    }
    // id is one of rlt_un_buy, tv_amount or tv_date. The root is never reported as missing,
    // because it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
