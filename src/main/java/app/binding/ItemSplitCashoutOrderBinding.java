/*
 * Binds a layout with a LinearLayout root and two TextView children, tv_bank_card and tv_money,
 * exposed as final fields. inflate builds the tree and hands it to bind. bind either returns a
 * complete binding or throws, naming the missing id. No text or other state is set here.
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

import com.brilaria.trade211.R;

public final class ItemSplitCashoutOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvMoney;

  private ItemSplitCashoutOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBankCard, @NonNull TextView tvMoney) {
    this.root = rootView;
    this.tvBankCard = tvBankCard;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSplitCashoutOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitCashoutOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true; with the one-argument inflate
    // it stays detached until the caller adds getRoot() somewhere.
    View root = inflater.inflate(R.layout.item_split_cashout_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitCashoutOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemSplitCashoutOrderBinding((LinearLayout) rootView, tvBankCard, tvMoney);
    }
    // Reached only through a break, so id holds R.id.tv_bank_card or R.id.tv_money, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
