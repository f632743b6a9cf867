/*
 * Holds typed references to the LinearLayout root of R.layout.item_leverage_account_type and to
 * three of its children. inflate creates the tree and passes it to bind. bind finds iv_select,
 * ll_amount and text_amount in that order and constructs the binding only after all three are
 * found, so a binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class LeverageAccountTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final TextView textAmount;

  /**
   * Private, so every instance comes from a bind call in which all three lookups succeeded.
   */
  private LeverageAccountTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llAmount, @NonNull TextView textAmount) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llAmount = llAmount;
    this.textAmount = textAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeverageAccountTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null. The view is added after inflation, so
   * the returned binding's root is always the item view.
   */
  @NonNull
  public static LeverageAccountTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_leverage_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first child that is missing. The root is cast to
   * LinearLayout at construction, so any other root type throws ClassCastException instead.
   */
  @NonNull
  public static LeverageAccountTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      return new LeverageAccountTypeItemBinding((LinearLayout) rootView, ivSelect, llAmount,
          textAmount);
    }
    // Example: iv_select and ll_amount are found but text_amount is not, so id is R.id.text_amount
    // here and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
