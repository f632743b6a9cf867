/*
 * Binds the item_leverage_select_yk layout, whose LinearLayout root holds an image, an inner
 * LinearLayout and a text view. Either inflate overload inflates the layout unattached, optionally
 * adds it to a parent, and calls bind. bind finds each child by ID in a set order. It throws a
 * NullPointerException naming the first ID not found, so a returned holder always has all three
 * views.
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

public final class LeverageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llAmount;

  /**
   * Found under R.id.text_amount. It is distinct from llAmount, which is the LinearLayout under
   * R.id.ll_amount.
   */
  @NonNull
  public final TextView textAmount;

  private LeverageSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llAmount, @NonNull TextView textAmount) {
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
  public static LeverageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped until the view is added with
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeverageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so the value passed to bind is the layout root. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_leverage_select_yk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeverageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup. If iv_select and text_amount are both absent, iv_select is
      // the one reported.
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

      // Cast to LinearLayout only after the three lookups succeed.
      return new LeverageSelectBinding((LinearLayout) rootView, ivSelect, llAmount, textAmount);
    }
    // The thrown message is the fixed prefix plus the resource name of the ID held in id at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
