/*
 * Wraps a selectable row with one text view and one image view, found by id when the binding is
 * built. Inflate resolves the layout and hands its root to bind. bind either returns a binding
 * with both children set or throws an exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class FundsItemSourceSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The view under cb_funds_item must be a TextView or a subclass; otherwise the assignment in
   * bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView cbFundsItem;

  @NonNull
  public final ImageView cbFundsItemCheck;

  private FundsItemSourceSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cbFundsItem, @NonNull ImageView cbFundsItemCheck) {
    this.root = rootView;
    this.cbFundsItem = cbFundsItem;
    this.cbFundsItemCheck = cbFundsItemCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FundsItemSourceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundsItemSourceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.funds_item_souce_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundsItemSourceSelectBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cb_funds_item;
      // A row whose XML lacks cb_funds_item_check passes this lookup and then breaks out at the
      // next one, so the message names cb_funds_item_check.
      TextView cbFundsItem = ViewBindings.findChildViewById(rootView, id);
      if (cbFundsItem == null) {
        break missingId;
      }

      id = R.id.cb_funds_item_check;
      ImageView cbFundsItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbFundsItemCheck == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so the constructor never receives null.
      return new FundsItemSourceSelectBinding((RelativeLayout) rootView, cbFundsItem,
          cbFundsItemCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
