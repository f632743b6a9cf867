/*
 * Binds the leverage amount selector layout, a LinearLayout root holding an arrow image and a
 * RecyclerView, to typed references. Both inflate overloads end in bind, which requires both
 * children and throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class LeverageSelectBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Field is named imgSelectAmountRightArrow, while its layout ID is img_selectamount_rightarrow
   * and the constructor parameter keeps that casing.
   */
  @NonNull
  public final ImageView imgSelectAmountRightArrow;

  @NonNull
  public final RecyclerView recyclerAmount;

  private LeverageSelectBinding2(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelectamountRightarrow, @NonNull RecyclerView recyclerAmount) {
    this.root = rootView;
    this.imgSelectAmountRightArrow = imgSelectamountRightarrow;
    this.recyclerAmount = recyclerAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LeverageSelectBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeverageSelectBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the binding always wraps the inflated root and not the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.layout_leverage_select_yk2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeverageSelectBinding2 bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      // The arrow is looked up first, so when both views are absent the exception names
      // img_selectamount_rightarrow.
      id = R.id.img_selectamount_rightarrow;
      ImageView imgSelectAmountRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAmountRightArrow == null) {
        break missingId;
      }

      id = R.id.recycler_amount;
      RecyclerView recyclerAmount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAmount == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below the root.
      return new LeverageSelectBinding2((LinearLayout) rootView, imgSelectAmountRightArrow,
          recyclerAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
