/*
 * Binds the item_cash_out_result layout, a RelativeLayout root with an amount TextView and a
 * card-name TextView, to typed fields. inflate creates the tree, attaches it to parent only on
 * request, then delegates to bind. bind resolves both views in order and throws if either is
 * absent.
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
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

public final class ItemCashOutResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardName;

  private ItemCashOutResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashOutResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashOutResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when attachToParent is true; it is added afterwards,
    // so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_cash_out_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashOutResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      // A null lookup jumps out of the labeled block with id still holding the id just searched,
      // so the error names tv_amount and tv_card_name is never looked up.
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemCashOutResultBinding((RelativeLayout) rootView, tvAmount, tvCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
